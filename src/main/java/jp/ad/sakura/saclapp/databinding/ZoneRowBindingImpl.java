/*
 * Shows one zone's label in a row, plus a check image only when that row's zone is the selected
 * one. setSelectedZone and setZone store their value, set bit 0x1 or 0x2, and request a rebind,
 * while invalidateAll sets 0x4 for a full refresh. executeBindings reads the label and content
 * description again only on 0x2 or 0x4, but it recomputes the check visibility on any of the three
 * bits. No observables are registered, so changes inside a Zone show only after a setter is called
 * again.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

@SuppressWarnings("unchecked")
public class ZoneRowBindingImpl extends ZoneRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ZoneRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the RelativeLayout root and its two bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZoneRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since neither variable is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zoneName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets both the 0x6 and the 0x7 masks, so every view is rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectedZone == variableId) {
            setSelectedZone((jp.ad.sakura.saclapp.model.Zone) variable);
        }
        else if (BR.zone == variableId) {
            setZone((jp.ad.sakura.saclapp.model.Zone) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than selectedZone or zone, leaving the binding
            // unchanged.
            return variableSet;
    }

    public void setSelectedZone(@Nullable jp.ad.sakura.saclapp.model.Zone SelectedZone) {
        this.mSelectedZone = SelectedZone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedZone);
        super.requestRebind();
    }
    public void setZone(@Nullable jp.ad.sakura.saclapp.model.Zone Zone) {
        this.mZone = Zone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.zone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no case can match, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int selectedZoneEqualsZoneViewVISIBLEViewGONE = 0;
        boolean selectedZoneEqualsZone = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock means a setter call during the pass sets
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        jp.ad.sakura.saclapp.model.Zone selectedZone = this.mSelectedZone;
        jp.ad.sakura.saclapp.model.Zone zone = this.mZone;
        java.lang.String zoneLabel = null;
        java.lang.String zoneLabelContentDesc = null;
        java.lang.String imageViewAndroidStringContentDescSelectedZoneZoneLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 = zone set or full refresh. The label and content description depend only on
            // zone.
            if((dirtyFlags & 0x6L) != 0) {
                if(zone != null) {
                    zoneLabel = zone.getLabel();
                    zoneLabelContentDesc = zone.getLabel();
                }
                // Formatted even when zone is null, in which case null is passed as the format
                // argument.
                imageViewAndroidStringContentDescSelectedZoneZoneLabel = imageView.getResources().getString(R.string.content_desc_selected_zone, zoneLabelContentDesc);
            }
            // Compares references, not equals, so a separate Zone object with the same content
            // does not count as selected. Two nulls compare equal, so the check shows while both
            // are unset.
            selectedZoneEqualsZone = (selectedZone == zone);

            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x8 only record which branch was taken, and only in the local
                // copy.
                if(selectedZoneEqualsZone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // The check mark is shown only on the selected zone's row
            selectedZoneEqualsZoneViewVISIBLEViewGONE = selectedZoneEqualsZone ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The label and content description change only when the zone itself was set or on a full
        // refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(imageViewAndroidStringContentDescSelectedZoneZoneLabel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneName, zoneLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on 0x1 as well, so a change to the selection alone updates the check without
            // touching the label.
            this.imageView.setVisibility(selectedZoneEqualsZoneViewVISIBLEViewGONE);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll then replaces this
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
