/*
 * Implements the news-list binding by feeding the model's NewsAdapter into the layout's ListView,
 * both as the adapter and as the item click listener. setViewModel registers the model in
 * observable slot 0, sets dirty bit 0x1 and requests a rebind. Later, executeBindings reads the
 * adapter whenever bit 0x1 or the invalidate bit 0x2 is set. A whole-object change reported
 * through onFieldChange also sets 0x1, so the adapter is re-read on the next pass.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.viewmodel.NewsListFragmentViewModel;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The ListView has no id, so it is found through its binding tag rather than through an id
     * map.
     */
    @NonNull
    private final android.widget.ListView mboundView1;

    public FragmentNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root in slot 0 and the tagged ListView in slot 1. sViewsWithIds
        // is null because no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags used during mapping on both bound views.
        this.fragmentServerActivity.setTag(null);
        this.mboundView1 = (android.widget.ListView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root so bind calls on the same view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still satisfies the 0x3 test in executeBindings, so the first
                // pass reads the adapter.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((NewsListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListFragmentViewModel ViewModel) {
        // Registration must come before assigning the field, so that change reports for the new
        // model land in slot 0 and the previous model's listener is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, then asks for a
        // pass that picks up the new adapter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NewsListFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NewsListFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1 and returns true; other property ids are not
            // tracked.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. Bits set by another thread
        // after this point survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsListFragmentViewModel viewModel = mViewModel;
        jp.ad.sakura.saclapp.adapter.NewsAdapter viewModelNewsAdapter = null;

        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x3 is nonzero, so the adapter is
        // read. A null model leaves viewModelNewsAdapter null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newsAdapter
                        viewModelNewsAdapter = viewModel.getNewsAdapter();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same adapter object serves as the list's data source and its click handler. With
            // a null model, both are set to null, which empties the list.
            this.mboundView1.setAdapter(viewModelNewsAdapter);
            this.mboundView1.setOnItemClickListener(viewModelNewsAdapter);
        }
    }
    /**
     * All bits set at start means a pass is pending even before the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
