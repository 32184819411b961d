/*
 * Binds a ServerFragmentViewModel to the server list screen. It fills the list's adapter, sends
 * item clicks, scrolls and pull-to-refresh back to the view model, and shows the empty view only
 * when the list is known to be empty. Setting the view model, or a change notification from it,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose bits are set. Bits 0x1, 0x2, 0x4 and
 * 0x8 stand for view model, serverAdapter, hasListUpdated and everything; higher bits are set only
 * inside executeBindings to record which branch a value took.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

@SuppressWarnings("unchecked")
public class FragmentServerBindingImpl extends FragmentServerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Each number is the view's slot in the
        // array that mapBindings fills; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.appendMsgTextView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private FragmentServerBindingImpl.OnRefreshListenerImpl mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
    /**
     * Listener stubs are created on the first bind with a non-null view model and then reused,
     * with only their target view model swapped, so a rebind does not allocate new listeners.
     */
    private FragmentServerBindingImpl.OnScrollImpl mViewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll;
    private FragmentServerBindingImpl.OnScrollStateChangedImpl mViewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged;

    public FragmentServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model is watched, at field
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings matched, now that these views are held in
        // fields.
        this.listView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serverEmptyView.setTag(null);
        this.serverListSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every bound view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x8,
                // either directly or through the 0x10/0x20 branch bits it causes to be set, so
                // this one bit makes every view update run.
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
            setViewModel((jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel ViewModel) {
        // Registers the new object as observed field 0, so its property notifications arrive in
        // onFieldChange; passing null drops the watch on the previous view model.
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
        // Only field 0 exists; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel ViewModel, int fieldId) {
        // Maps a notification to a dirty bit. Returning true tells the base class to schedule a
        // rebind, while an unknown property id returns false and changes nothing. For example, a
        // notification for serverAdapter sets 0x2, which reruns setAdapter and the empty-view
        // visibility but not the listener setup.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.serverAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasListUpdated) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelServerAdapterEmpty = false;
        androidx.databinding.adapters.AbsListViewBindingAdapter.OnScroll viewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll = null;
        boolean viewModelHasListUpdated = false;
        jp.ad.sakura.saclapp.adapter.ServerAdapter viewModelServerAdapter = null;
        jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel viewModel = mViewModel;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        androidx.databinding.adapters.AbsListViewBindingAdapter.OnScrollStateChanged viewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xfL) != 0) {
                    // A null view model leaves the adapter null, which later counts as not empty.
                    if (viewModel != null) {
                        // read viewModel.serverAdapter
                        viewModelServerAdapter = viewModel.getServerAdapter();
                    }
                if (viewModelServerAdapter != null) {
                    // read viewModel.serverAdapter.empty
                    viewModelServerAdapterEmpty = viewModelServerAdapter.isEmpty();
                }
                if((dirtyFlags & 0xfL) != 0) {
                    // 0x20 marks an empty adapter, the only case in which hasListUpdated is read
                    // below; 0x10 marks an adapter that is non-empty or null.
                    if(viewModelServerAdapterEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Listeners depend only on which view model is set, so they are rebuilt on bit 0x1 or
            // the all bit, not on property changes.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null view model all three listeners stay null, so the views receive
                    // null and their previous listeners are replaced.
                    if (viewModel != null) {
                        // read viewModel::onRefresh
                        viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(viewModel));
                        // read viewModel::onScroll
                        viewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll = (((mViewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll == null) ? (mViewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll = new OnScrollImpl()) : mViewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll).setValue(viewModel));
                        // read viewModel::onScrollStateChanged
                        viewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged = (((mViewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged == null) ? (mViewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged = new OnScrollStateChangedImpl()) : mViewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasListUpdated
                viewModelHasListUpdated = viewModel.getHasListUpdated();
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Forces false when the adapter is non-empty or null. Example: an adapter with 3 rows
            // and hasListUpdated true gives false, so the empty view is GONE; an adapter with 0
            // rows and hasListUpdated true gives VISIBLE.
            if(!viewModelServerAdapterEmpty) {
                    viewModelHasListUpdated = false;
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelHasListUpdated) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

                // 0xb covers the view model, serverAdapter and all bits, so a hasListUpdated
                // change alone does not reset the adapter.
                if ((dirtyFlags & 0xbL) != 0) {

                    this.listView.setAdapter(viewModelServerAdapter);
                }
                if ((dirtyFlags & 0x9L) != 0) {

                    // The view model itself is the item click listener; a null view model clears
                    // it.
                    this.listView.setOnItemClickListener(viewModel);
                    androidx.databinding.adapters.AbsListViewBindingAdapter.setOnScroll(this.listView, viewModelOnScrollAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScroll
                        , viewModelOnScrollStateChangedAndroidxDatabindingAdaptersAbsListViewBindingAdapterOnScrollStateChanged
                    );
                    this.serverListSwipeRefreshLayout.setOnRefreshListener(viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
                }
                if ((dirtyFlags & 0xfL) != 0) {

                    this.serverEmptyView.setVisibility(viewModelHasListUpdated ? android.view.View.VISIBLE : android.view.View.GONE);
                }
    }
    // Listener Stub Implementations
    public static class OnScrollImpl implements androidx.databinding.adapters.AbsListViewBindingAdapter.OnScroll{
        /**
         * The view model that calls are forwarded to. setValue returns null for a null argument,
         * so the binding installs no listener at all rather than one with no target.
         */
        private jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value;
        public OnScrollImpl setValue(jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onScroll(android.widget.AbsListView arg0, int arg1, int arg2, int arg3) {
            this.value.onScroll(arg0, arg1, arg2, arg3); 
       }
    }
    /**
     * Same pattern as OnScrollImpl, forwarding scroll state changes to the view model.
     */
    public static class OnScrollStateChangedImpl implements androidx.databinding.adapters.AbsListViewBindingAdapter.OnScrollStateChanged{
        private jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value;
        public OnScrollStateChangedImpl setValue(jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onScrollStateChanged(android.widget.AbsListView arg0, int arg1) {
            this.value.onScrollStateChanged(arg0, arg1); 
       }
    }
    /**
     * Same pattern for pull-to-refresh, calling onRefresh on the view model.
     */
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value;
        public OnRefreshListenerImpl setValue(jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.value.onRefresh(); 
       }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
