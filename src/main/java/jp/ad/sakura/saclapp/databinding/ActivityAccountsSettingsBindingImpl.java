package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

/**
 * mDirtyFlags bits: 0x1 the included binding changed, 0x2 view model replaced or all its
 * properties changed, 0x4 full refresh. The included binding does the list work itself; this
 * class only hands it the view model and runs its pending bindings.
 */
@SuppressWarnings("unchecked")
public class ActivityAccountsSettingsBindingImpl extends ActivityAccountsSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is a direct child of the root (slot 0) and its binding goes to slot 1.
        // mapBindings finds it by the "layout/content_accounts_settings_0" tag of its root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_accounts_settings"},
            new int[] {1},
            new int[] {R.layout.content_accounts_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAccountsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAccountsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the included binding, 1 the view model.
        super(bindingComponent, root, 2
            , (jp.ad.sakura.saclapp.databinding.ContentAccountsSettingsBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        // Rebind requests of the included binding are routed through this one.
        setContainedBinding(this.contentAccountsSettings);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        contentAccountsSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentAccountsSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentAccountsSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentAccountsSettings((jp.ad.sakura.saclapp.databinding.ContentAccountsSettingsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentAccountsSettings(jp.ad.sakura.saclapp.databinding.ContentAccountsSettingsBinding ContentAccountsSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel ViewModel, int fieldId) {
        // Only a whole-object change matters here. accountAdapter is observed by the included
        // binding itself.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentAccountsSettings.setViewModel(viewModel);
        }
        executeBindingsOn(contentAccountsSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
