/*
 * Implements the server-activity binding by mapping the layout's five views once and passing them
 * up to the base class. No model value flows into any view. setServer only stores the server,
 * onFieldChange never reports a change, and executeBindings just clears the dirty mask. The mask
 * matters only to hasPendingBindings, which stays true from construction until the first binding
 * pass runs.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

public class FragmentServerActivityBindingImpl extends FragmentServerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to array slots 1 to 4, while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_graphs_layout, 1);
        sViewsWithIds.put(R.id.server_activity_graphs_list_view, 2);
        sViewsWithIds.put(R.id.disk_activity_graphs_list_view, 3);
        sViewsWithIds.put(R.id.interface_activity_graphs_list_view, 4);
    }

    public FragmentServerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentServerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 reserves no observable slots, which matches onFieldChange always returning
        // false. The slot order 1,3,0,4,2 follows the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ListView) bindings[4]
            , (android.widget.ListView) bindings[2]
            );
        // Clears the root's mapping tag, then attaches this binding to the root for later bind
        // lookups.
        this.fragmentServerActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so a pass is still pending after
                // construction.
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
        if (BR.server == variableId) {
            setServer((jp.ad.sakura.saclapp.model.entity.ServerResponse.Server) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServer(@Nullable jp.ad.sakura.saclapp.model.entity.ServerResponse.Server Server) {
        this.mServer = Server;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a pass is clearing the mask, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
