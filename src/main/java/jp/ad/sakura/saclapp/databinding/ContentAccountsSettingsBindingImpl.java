/*
 * Watches the bound view model, turns its property notifications into dirty bits, and on the next
 * rebind pass copies the model's adapter and two click handlers into the views. setViewModel and
 * onChangeViewModel only set bits and ask for a rebind. executeBindings reads and clears those
 * bits under the lock and then applies only the view updates they call for. The listener objects
 * are created once and reused, each time pointed at whichever model is current.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;

/**
 * mDirtyFlags bits: 0x1 view model replaced or all its properties changed, 0x2 accountAdapter
 * changed, 0x4 full refresh.
 */
@SuppressWarnings("unchecked")
public class ContentAccountsSettingsBindingImpl extends ContentAccountsSettingsBinding  {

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
    private ContentAccountsSettingsBindingImpl.OnClickListenerImpl mViewModelOnClickHowToRegisterAndroidViewViewOnClickListener;
    private ContentAccountsSettingsBindingImpl.OnItemClickListenerImpl mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener;

    /**
     * mapBindings walks the inflated tree and returns the views in slot order. No included layouts
     * and no extra id lookups are involved, since both tables are null.
     */
    public ContentAccountsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the registration link, 2 the account list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentAccountsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view model is the only observed object, in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        // The tags only let mapBindings find each view, so they are cleared once the views are
        // held in fields.
        this.accountsHowToRegister.setTag(null);
        this.accountsListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with a full refresh means the first pass runs even before any model is set, and
        // it installs null listeners and a null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 passes every mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known to this binding. Any other id returns false, so the
        // caller can tell that the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel ViewModel) {
        // Moves the property observer from the old model to the new one, so that changes on a
        // replaced model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding's own viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel. No other field is
                // observed.
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as a new model, and
        // the listeners are refreshed too.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadAccountList notifies accountAdapter after every reload, so the list is
        // handed the adapter again and redraws.
        else if (fieldId == BR.accountAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // No other property of the model feeds a view here, so it needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a change that arrives
            // during this pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ad.sakura.saclapp.adapter.AccountAdapter viewModelAccountAdapter = null;
        jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickHowToRegisterAndroidViewViewOnClickListener = null;
        android.widget.AdapterView.OnItemClickListener viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = null;

        // 0x7 covers all three bits, so the adapter is read again after any change. For example,
        // flags of just 0x2 read the adapter again but fail the 0x5 test below, which leaves the
        // listeners alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.accountAdapter
                    viewModelAccountAdapter = viewModel.getAccountAdapter();
                }
            // 0x5 is viewModel or everything. The listeners depend only on which view model is
            // set, not on its properties.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onClickHowToRegister
                        viewModelOnClickHowToRegisterAndroidViewViewOnClickListener = (((mViewModelOnClickHowToRegisterAndroidViewViewOnClickListener == null) ? (mViewModelOnClickHowToRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickHowToRegisterAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onItemClick
                        viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = (((mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener == null) ? (mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = new OnItemClickListenerImpl()) : mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.accountsHowToRegister.setOnClickListener(viewModelOnClickHowToRegisterAndroidViewViewOnClickListener);
            this.accountsListView.setOnItemClickListener(viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model the adapter is null, and the list shows no rows.
            this.accountsListView.setAdapter(viewModelAccountAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onClickHowToRegister on the model last passed to setValue.
         */
        private jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel value;
        public OnClickListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, so the
            // view is not left holding a listener with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHowToRegister(arg0); 
        }
    }
    /**
     * Same pattern, forwarding list taps to onItemClick.
     */
    public static class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
        private jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel value;
        public OnItemClickListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3) {
            // Passes all four arguments through unchanged, so the model sees the tapped position
            // and the row id.
            this.value.onItemClick(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
