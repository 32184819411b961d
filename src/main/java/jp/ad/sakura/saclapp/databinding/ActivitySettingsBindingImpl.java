/*
 * Binds the settings screen layout to a SettingsActivityViewModel. The constructor locates the
 * eleven views, and setViewModel stores and observes the model and marks it dirty. executeBindings
 * later copies the model's appVersionName into one text view and attaches six click listeners that
 * forward to the model's click handlers. Changes are recorded as bits in mDirtyFlags under the
 * object's lock, and executeBindings consumes and clears them in one pass before writing to any
 * view. The listener objects are created once and reused, each pointed at whatever model was
 * current at the last binding pass.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Null because this layout splices in no included bound layouts; mapBindings receives it as
     * is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // these three take slots 8 to 10, and the views in slots 0 to 7 are found through their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_account, 8);
        sViewsWithIds.put(R.id.settings_account_register, 9);
        sViewsWithIds.put(R.id.settings_logout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 3 that executeBindings gives the manual-button listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private ActivitySettingsBindingImpl.OnClickListenerImpl mViewModelOnClickAccountButtonAndroidViewViewOnClickListener;
    private ActivitySettingsBindingImpl.OnClickListenerImpl1 mViewModelOnClickManualButtonAndroidViewViewOnClickListener;
    private ActivitySettingsBindingImpl.OnClickListenerImpl2 mViewModelOnClickAgreementButtonAndroidViewViewOnClickListener;
    private ActivitySettingsBindingImpl.OnClickListenerImpl3 mViewModelOnClickAboutOssButtonAndroidViewViewOnClickListener;
    private ActivitySettingsBindingImpl.OnClickListenerImpl4 mViewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener;
    private ActivitySettingsBindingImpl.OnClickListenerImpl5 mViewModelOnClickFeedbackButtonAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the view model changed and bit 0x2 means a
     * full rebind was requested.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: slot 0, which setViewModel registers for
        // the view model and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer mark the
        // views; setRootTag then tags the root for this binding.
        this.appVersionName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.settingsAboutOss.setTag(null);
        this.settingsAboutPrivacy.setTag(null);
        this.settingsAccountShow.setTag(null);
        this.settingsAgreement.setTag(null);
        this.settingsFeedback.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even if no view model is ever
        // set. With a null model the version text is cleared and no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x2 alone is enough because
                // every view write in executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setter, until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id other than BR.viewModel returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel ViewModel) {
        // Registers slot 0 to observe the new model, so its notifications later arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinding is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Notifications for
        // single properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any view is touched. A change that
        // arrives during this pass therefore sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionName = null;
        jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAccountButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickManualButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickFeedbackButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAgreementButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAboutOssButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener = null;

        // Either bit triggers the work: the flags are 0x2 after invalidateAll and 0x1 after
        // setViewModel, and both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local stays null, so the writes below clear the
                // version text and remove all six listeners.
                if (viewModel != null) {
                    // read viewModel::onClickAccountButton
                    viewModelOnClickAccountButtonAndroidViewViewOnClickListener = (((mViewModelOnClickAccountButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAccountButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl()) : mViewModelOnClickAccountButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickManualButton
                    viewModelOnClickManualButtonAndroidViewViewOnClickListener = (((mViewModelOnClickManualButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickManualButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl1()) : mViewModelOnClickManualButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.appVersionName
                    viewModelAppVersionName = viewModel.appVersionName;
                    // read viewModel::onClickAgreementButton
                    viewModelOnClickAgreementButtonAndroidViewViewOnClickListener = (((mViewModelOnClickAgreementButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreementButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl2()) : mViewModelOnClickAgreementButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAboutOssButton
                    viewModelOnClickAboutOssButtonAndroidViewViewOnClickListener = (((mViewModelOnClickAboutOssButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAboutOssButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl3()) : mViewModelOnClickAboutOssButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickPrivacyPolicyButton
                    viewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener = (((mViewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl4()) : mViewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickFeedbackButton
                    viewModelOnClickFeedbackButtonAndroidViewViewOnClickListener = (((mViewModelOnClickFeedbackButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFeedbackButtonAndroidViewViewOnClickListener = new ActivitySettingsBindingImpl.OnClickListenerImpl5()) : mViewModelOnClickFeedbackButtonAndroidViewViewOnClickListener).setValue(viewModel));
                }

        }
            // All seven views are written together whenever either bit was set; there is no
            // per-property update, since only whole-object notifications mark the binding dirty.
            if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionName, viewModelAppVersionName);
                this.mboundView3.setOnClickListener(viewModelOnClickManualButtonAndroidViewViewOnClickListener);
                this.settingsAboutOss.setOnClickListener(viewModelOnClickAboutOssButtonAndroidViewViewOnClickListener);
                this.settingsAboutPrivacy.setOnClickListener(viewModelOnClickPrivacyPolicyButtonAndroidViewViewOnClickListener);
                this.settingsAccountShow.setOnClickListener(viewModelOnClickAccountButtonAndroidViewViewOnClickListener);
                this.settingsAgreement.setOnClickListener(viewModelOnClickAgreementButtonAndroidViewViewOnClickListener);
                this.settingsFeedback.setOnClickListener(viewModelOnClickFeedbackButtonAndroidViewViewOnClickListener);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to. setValue returns null for a null model, so in that
         * case callers get no listener instead of this object.
         */
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccountButton(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onClickManualButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl1 setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickManualButton(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickAgreementButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl2 setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAgreementButton(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickAboutOssButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl3 setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAboutOssButton(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickPrivacyPolicyButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl4 setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacyPolicyButton(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickFeedbackButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value;
        public OnClickListenerImpl5 setValue(jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFeedbackButton(arg0);
        }
    }
}
