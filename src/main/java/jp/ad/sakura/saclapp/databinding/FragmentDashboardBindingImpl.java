/*
 * Observes the dashboard view model and records, as dirty bits, whether the account, the usage fee
 * or the whole model changed. Each rebind pass then updates only the views that depend on those
 * bits. The account drives the name, the member code and the visibility of the is1a button. The
 * fee drives the formatted fee text, and the model itself drives the single click listener shared
 * by the four zone buttons. Setters and change callbacks only mark bits and request a rebind, and
 * executeBindings reads and clears the bits under the lock before it touches any view.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

/**
 * mDirtyFlags bits: 0x1 view model replaced or all its properties changed, 0x2 account changed,
 * 0x4 usageFee changed, 0x8 full refresh. 0x10/0x20 only record a branch result during one pass.
 */
@SuppressWarnings("unchecked")
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private FragmentDashboardBindingImpl.OnClickListenerImpl mViewModelOnClickZoneButtonAndroidViewViewOnClickListener;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1-2 the account, 3 the fee, 4-7 the zone buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The zone buttons come from slots 5, 6, 4 and 7, in that order, for is1a, is1b, tk1a and
     * tk1v. The slot numbers follow the layout rather than the field order, so reordering these
     * casts would swap buttons.
     */
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view model is the only observed object, in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // The tags only served mapBindings in locating each view, so they are cleared once the
        // views are held in fields.
        this.dashboardAccountName.setTag(null);
        this.dashboardMemberCode.setTag(null);
        this.dashboardUsageFee.setTag(null);
        this.dashboardZoneIs1a.setTag(null);
        this.dashboardZoneIs1b.setTag(null);
        this.dashboardZoneTk1a.setTag(null);
        this.dashboardZoneTk1v.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because of the full refresh, the first pass with no model yet writes null labels, a fee
        // formatted from 0 and a hidden is1a button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three masks that executeBindings tests (0xb, 0xd and 0x9),
                // so every view group is rewritten.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel ViewModel) {
        // Moves the observer to the new model, so that notifications from a replaced model stop
        // marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel ViewModel, int fieldId) {
        // A change to every property is handled like a new model, which refreshes the account
        // views, the fee and the listener.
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
        else if (fieldId == BR.usageFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties feed no view here, so they do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change made during this
            // pass schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountAccountName = null;
        java.lang.String viewModelAccountMemberCode = null;
        boolean viewModelAccountIsIs1aEnabled = false;
        int viewModelAccountIsIs1aEnabledViewVISIBLEViewGONE = 0;
        int viewModelUsageFee = 0;
        java.lang.String dashboardUsageFeeAndroidStringDashboardUsageFeeFormatViewModelUsageFee = null;
        jp.ad.sakura.saclapp.model.Account viewModelAccount = null;
        jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickZoneButtonAndroidViewViewOnClickListener = null;

        // 0xf is any of the four real bits. The branch bits 0x10 and 0x20 are only set further
        // down in this same pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is viewModel, account or everything.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    if (viewModelAccount != null) {
                        // read viewModel.account.accountName
                        viewModelAccountAccountName = viewModelAccount.accountName;
                        // read viewModel.account.memberCode
                        viewModelAccountMemberCode = viewModelAccount.memberCode;
                        // read viewModel.account.isIs1aEnabled
                        viewModelAccountIsIs1aEnabled = viewModelAccount.isIs1aEnabled;
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelAccountIsIs1aEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // The is1a button shows only for an account allowed to use that zone, and
                    // stays hidden while no account is set.
                    viewModelAccountIsIs1aEnabledViewVISIBLEViewGONE = ((viewModelAccountIsIs1aEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is viewModel, usageFee or everything.
            if ((dirtyFlags & 0xdL) != 0) {

                    // Runs only when the model or the fee changed. For example, an account change
                    // alone (0x2 & 0xd is 0) skips this block and keeps the fee text as it was.
                    if (viewModel != null) {
                        // read viewModel.usageFee
                        viewModelUsageFee = viewModel.getUsageFee();
                    }


                    // Formatted even with no view model, so the fee reads as 0 until a bill
                    // arrives.
                    dashboardUsageFeeAndroidStringDashboardUsageFeeFormatViewModelUsageFee = dashboardUsageFee.getResources().getString(R.string.dashboard_usage_fee_format, viewModelUsageFee);
            }
            // 0x9 is viewModel or everything. All four zone buttons share one listener, because
            // onClickZoneButton tells the zones apart by the clicked button's text.
            if ((dirtyFlags & 0x9L) != 0) {

                    // Runs only when the model itself changed or everything did. An account change
                    // alone (0x2 & 0x9 is 0) keeps the current listener.
                    if (viewModel != null) {
                        // read viewModel::onClickZoneButton
                        viewModelOnClickZoneButtonAndroidViewViewOnClickListener = (((mViewModelOnClickZoneButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickZoneButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickZoneButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // A fee change alone (0x4 & 0xb is 0) skips these three writes, so the name, the
            // member code and the is1a visibility keep their last values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardAccountName, viewModelAccountAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardMemberCode, viewModelAccountMemberCode);
            // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
            this.dashboardZoneIs1a.setVisibility(viewModelAccountIsIs1aEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardUsageFee, dashboardUsageFeeAndroidStringDashboardUsageFeeFormatViewModelUsageFee);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // When no model is set, the listener is null, and this removes the click handler from
            // all four buttons.
            this.dashboardZoneIs1a.setOnClickListener(viewModelOnClickZoneButtonAndroidViewViewOnClickListener);
            this.dashboardZoneIs1b.setOnClickListener(viewModelOnClickZoneButtonAndroidViewViewOnClickListener);
            this.dashboardZoneTk1a.setOnClickListener(viewModelOnClickZoneButtonAndroidViewViewOnClickListener);
            this.dashboardZoneTk1v.setOnClickListener(viewModelOnClickZoneButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onClickZoneButton on the model last passed to setValue.
         */
        private jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel value;
        public OnClickListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model makes the buttons get no listener at all, rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the model the clicked button itself, unchanged.
            this.value.onClickZoneButton(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
