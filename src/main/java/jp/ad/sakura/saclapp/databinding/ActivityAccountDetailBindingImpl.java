/*
 * Keeps the account detail views in step with an AccountDetailActivityViewModel. setViewModel and
 * the model's property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the account's four
 * strings into the text views. When the model itself changed, it also points three reusable click
 * listeners at that model. The constructor ends with invalidateAll, so the first pass binds
 * everything even before any model is set.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;

/**
 * mDirtyFlags bits: 0x1 view model replaced or all its properties changed, 0x2 account changed,
 * 0x4 full refresh.
 */
@SuppressWarnings("unchecked")
public class ActivityAccountDetailBindingImpl extends ActivityAccountDetailBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that
     * mapBindings finds only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ActivityAccountDetailBindingImpl.OnClickListenerImpl mViewModelOnClickSelectButtonAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind with a non-null model and reused after
     * that; setValue points them at whichever model is current.
     */
    private ActivityAccountDetailBindingImpl.OnClickListenerImpl1 mViewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener;
    private ActivityAccountDetailBindingImpl.OnClickListenerImpl2 mViewModelOnClickDeleteButtonAndroidViewViewOnClickListener;

    public ActivityAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1-4 the account texts, 5-7 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order from mapBindings differs from the argument order: account id is slot 3, name
     * 1, code 4, delete 7, member code 2, select 5 and show permission 6.
     */
    private ActivityAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view model is the only observed object, in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // mapBindings has already read the tags to locate the views, so each bound view's tag is
        // reset to null here.
        this.accountDetailAccountId.setTag(null);
        this.accountDetailAccountName.setTag(null);
        this.accountDetailCode.setTag(null);
        this.accountDetailDeleteButton.setTag(null);
        this.accountDetailMemberCode.setTag(null);
        this.accountDetailSelectButton.setTag(null);
        this.accountDetailShowPermissionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because both masks that executeBindings
                // tests, 0x7 and 0x5, include 0x4 and so redo everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; it zeroes the flags when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel ViewModel) {
        // Moves the property-change registration in local field 0 to the new model, so its changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // mViewModel is @Bindable, so observers of this binding also hear of the new model.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change dirtied this binding and a rebind
        // is needed; unknown local fields return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel ViewModel, int fieldId) {
        // A change of all properties is handled like a new model (0x1), so the listeners are
        // rebound as well as the texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.account) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountAccountName = null;
        java.lang.String viewModelAccountMemberCode = null;
        java.lang.String viewModelAccountAccountId = null;
        java.lang.String viewModelAccountCode = null;
        jp.ad.sakura.saclapp.model.Account viewModelAccount = null;
        jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickSelectButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickDeleteButtonAndroidViewViewOnClickListener = null;

        // Example: after only an account change, dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so the
        // texts are reread, while 0x2 & 0x5 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // A null account clears every text; the buttons then show a not-found message.
                if (viewModelAccount != null) {
                    // read viewModel.account.accountName
                    viewModelAccountAccountName = viewModelAccount.accountName;
                    // read viewModel.account.memberCode
                    viewModelAccountMemberCode = viewModelAccount.memberCode;
                    // read viewModel.account.accountId
                    viewModelAccountAccountId = viewModelAccount.accountId;
                    // read viewModel.account.code
                    viewModelAccountCode = viewModelAccount.code;
                }
            // 0x5 is viewModel or everything. The listeners depend only on which view model is
            // set, not on its account.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model the three locals stay null, and the setOnClickListener
                    // calls below remove the buttons' listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickSelectButton
                        viewModelOnClickSelectButtonAndroidViewViewOnClickListener = (((mViewModelOnClickSelectButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSelectButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSelectButtonAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickShowPermissionButton
                        viewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener = (((mViewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickDeleteButton
                        viewModelOnClickDeleteButtonAndroidViewViewOnClickListener = (((mViewModelOnClickDeleteButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickDeleteButtonAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickDeleteButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDetailAccountId, viewModelAccountAccountId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDetailAccountName, viewModelAccountAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDetailCode, viewModelAccountCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDetailMemberCode, viewModelAccountMemberCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs only when the model was replaced, all its properties changed, or on a full
            // refresh. The listener objects were already pointed at the current model above.
            this.accountDetailDeleteButton.setOnClickListener(viewModelOnClickDeleteButtonAndroidViewViewOnClickListener);
            this.accountDetailSelectButton.setOnClickListener(viewModelOnClickSelectButtonAndroidViewViewOnClickListener);
            this.accountDetailShowPermissionButton.setOnClickListener(viewModelOnClickShowPermissionButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onClickSelectButton on the model last passed to setValue.
         */
        private jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a missing model yields no
         * listener.
         */
        public OnClickListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after setValue with a non-null model, so value is set
            // by the time a click arrives here.
            this.value.onClickSelectButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickShowPermissionButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value;
        public OnClickListenerImpl1 setValue(jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShowPermissionButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickDeleteButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value;
        public OnClickListenerImpl2 setValue(jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDeleteButton(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
