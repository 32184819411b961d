/*
 * Keeps the server detail screen's text views in step with a bound server record and a view
 * model's power status. Setters and the view model's change callback only OR bits into mDirtyFlags
 * under this object's lock and request a rebind. executeBindings later takes and clears those bits
 * in one locked step. It reads the server fields when 0x2 or 0x8 is set and the power status when
 * 0x1, 0x4 or 0x8 is set, then writes only the views fed by the inputs that changed. Only the view
 * model is observed, as local field 0, so edits inside a Server object show only after setServer
 * is called again.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;

/**
 * Binds the server detail screen. mDirtyFlags bits: 0x1 view model replaced or all its properties
 * changed, 0x2 server replaced, 0x4 view model powerStatus changed, 0x8 full refresh. Bits from
 * 0x10 upward only record which branch a condition took during one pass.
 */
@SuppressWarnings("unchecked")
public class FragmentServerInformationBindingImpl extends FragmentServerInformationBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 16 to 25 of the array mapBindings fills, so views that take no
     * bound values still reach the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_server_detail_name, 16);
        sViewsWithIds.put(R.id.label_server_detail_description, 17);
        sViewsWithIds.put(R.id.server_detail_status, 18);
        sViewsWithIds.put(R.id.label_server_detail_enable_state, 19);
        sViewsWithIds.put(R.id.label_server_detail_ip_address, 20);
        sViewsWithIds.put(R.id.label_server_detail_plan, 21);
        sViewsWithIds.put(R.id.label_server_detail_nic, 22);
        sViewsWithIds.put(R.id.label_server_detail_created_at, 23);
        sViewsWithIds.put(R.id.label_server_detail_modified_at, 24);
        sViewsWithIds.put(R.id.label_server_detail_change_state_at, 25);
    }
    /**
     * Slot 15 is not passed to the superclass constructor, so this class keeps its own reference
     * for writing the status-changed time.
     */
    @NonNull
    private final android.widget.TextView mboundView15;

    public FragmentServerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of slots, 0 to 25, that mapBindings must fill for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentServerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single view model registration
        // at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the tag on each bound view, dropping the marker mapBindings read when it filled
        // the array.
        this.labelServerDetailHostName.setTag(null);
        this.labelServerDetailHostSystemVersion.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.serverDetailCreatedAt.setTag(null);
        this.serverDetailDescription.setTag(null);
        this.serverDetailEnableState.setTag(null);
        this.serverDetailHostName.setTag(null);
        this.serverDetailHostSystemVersion.setTag(null);
        this.serverDetailId.setTag(null);
        this.serverDetailIpAddress.setTag(null);
        this.serverDetailLayout.setTag(null);
        this.serverDetailModifiedAt.setTag(null);
        this.serverDetailName.setTag(null);
        this.serverDetailNic.setTag(null);
        this.serverDetailPlanName.setTag(null);
        this.serverDetailPower.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full refresh, so every bound view is written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone meets both masks, since 0x8 & 0xa = 0x8 and
                // 0x8 & 0xd = 0x8, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Branch bits from 0x10 up never reach mDirtyFlags,
            // because executeBindings sets them only on its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for an id this layout has no variable for. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.server == variableId) {
            setServer((jp.ad.sakura.saclapp.model.entity.ServerResponse.Server) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServer(@Nullable jp.ad.sakura.saclapp.model.entity.ServerResponse.Server Server) {
        // Server is not observed, so replacing the whole object is the only way its fields are
        // read again.
        this.mServer = Server;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.server);
        // Schedules a pass through the base class rather than binding at once, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel ViewModel) {
        // Registering at index 0 moves the property listener from any previous view model to this
        // one, so later powerStatus changes arrive through onFieldChange. With null, no view model
        // is observed.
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
        // Index 0 is the only registered observable, and every other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel ViewModel, int fieldId) {
        // BR._all means all properties changed. It sets the same bit as replacing the view
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects bindings, so it
            // schedules a rebind.
            return true;
        }
        else if (fieldId == BR.powerStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other view model properties do not feed this layout, so no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null or false when its source object is null, so the matching text view
        // is then cleared.
        java.lang.String serverAvailability = null;
        jp.ad.sakura.saclapp.model.entity.ServerResponse.Server.Instance serverInstance = null;
        jp.ad.sakura.saclapp.model.entity.ServerResponse.Server.Interface interfaceData = null;
        java.lang.String interfaceIpAddress = null;
        jp.ad.sakura.saclapp.model.entity.ServerResponse.Server.Instance.Host instanceHost = null;
        java.lang.String serverInstanceHostName = null;
        java.lang.String serverInstanceModifiedAt = null;
        jp.ad.sakura.saclapp.model.entity.ServerResponse.Server.ServerPlan serverServerPlan = null;
        jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel viewModel = mViewModel;
        java.lang.String serverInstanceFormattedStatusChangedAt = null;
        java.util.List<jp.ad.sakura.saclapp.model.entity.ServerResponse.Server.Interface> serverInterfaces = null;
        java.lang.String serverServerPlanName = null;
        boolean viewModelPowerStatusDownServerDetailHostNameAndroidStringServerInstanceStatusDow = false;
        java.lang.String serverCreatedAt = null;
        boolean serverHasIpAddress = false;
        java.lang.String viewModelPowerStatus = null;
        jp.ad.sakura.saclapp.model.entity.ServerResponse.Server server = mServer;
        boolean viewModelPowerStatusDownLabelServerDetailHostNameAndroidStringServerInstanceStatu = false;
        int serverDetailHostNameAndroidViewGoneViewVISIBLE = 0;
        boolean viewModelPowerStatusDownLabelServerDetailHostSystemVersionAndroidStringServerInst = false;
        int labelServerDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE = 0;
        java.lang.String serverName = null;
        boolean viewModelPowerStatusDownServerDetailHostSystemVersionAndroidStringServerInstanceSt = false;
        int serverDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE = 0;
        java.lang.String serverDescription = null;
        int labelServerDetailHostNameAndroidViewGoneAndroidViewVISIBLE = 0;
        java.lang.String interfaceDriver = null;
        java.lang.String serverInstanceHostSystemVersion = null;
        java.lang.String serverId = null;

        // 0xa = server replaced (0x2) or full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                if (server != null) {
                    serverAvailability = server.availability;
                    serverInstance = server.instance;
                    serverName = server.name;
                    serverDescription = server.description;
                    serverCreatedAt = server.getFormattedCreatedAt();
                    serverId = server.id;
                    serverServerPlan = server.serverPlan;
                    interfaceDriver = server.interfaceDriver;
                    serverHasIpAddress = server.hasIpAddress();
                }

                // Records in the local copy which IP branch applies: 0x80 when the server has an
                // address, 0x40 otherwise. With a null server, serverHasIpAddress stays false and
                // 0x40 is set.
                if((dirtyFlags & 0xaL) != 0) {
                    if(serverHasIpAddress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Instance, plan and host are each null-checked in turn, so a missing link leaves
                // the values below it null instead of throwing.
                if (serverInstance != null) {
                    instanceHost = serverInstance.host;
                    serverInstanceModifiedAt = serverInstance.getFormattedModifiedAt();
                    serverInstanceFormattedStatusChangedAt = serverInstance.getFormattedStatusChangedAt();
                }

                if (serverServerPlan != null) {
                    serverServerPlanName = serverServerPlan.name;
                }

                if (instanceHost != null) {
                    serverInstanceHostName = instanceHost.name;
                    serverInstanceHostSystemVersion = instanceHost.systemVersion;
                }
        }

        // 0xd = view model replaced (0x1), its powerStatus changed (0x4), or full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelPowerStatus = viewModel.getPowerStatus();
                }

            // With a null view model or a null status, all four flags stay false and the host
            // views become visible.
            if (viewModelPowerStatus != null) {
                // The same server_instance_status_down string is fetched through each view's
                // resources and must match exactly and case-sensitively. Example: a status equal
                // to that string makes all four flags true and hides both host labels and both
                // host values.
                viewModelPowerStatusDownServerDetailHostNameAndroidStringServerInstanceStatusDow = viewModelPowerStatus.equals(this.serverDetailHostName.getResources().getString(R.string.server_instance_status_down));
                viewModelPowerStatusDownLabelServerDetailHostNameAndroidStringServerInstanceStatu = viewModelPowerStatus.equals(this.labelServerDetailHostName.getResources().getString(R.string.server_instance_status_down));
                viewModelPowerStatusDownLabelServerDetailHostSystemVersionAndroidStringServerInst = viewModelPowerStatus.equals(this.labelServerDetailHostSystemVersion.getResources().getString(R.string.server_instance_status_down));
                viewModelPowerStatusDownServerDetailHostSystemVersionAndroidStringServerInstanceSt = viewModelPowerStatus.equals(this.serverDetailHostSystemVersion.getResources().getString(R.string.server_instance_status_down));
            }

                // Each pair of bits records in the local copy which side of the matching
                // comparison was taken.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPowerStatusDownServerDetailHostNameAndroidStringServerInstanceStatusDow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPowerStatusDownLabelServerDetailHostNameAndroidStringServerInstanceStatu) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPowerStatusDownLabelServerDetailHostSystemVersionAndroidStringServerInst) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPowerStatusDownServerDetailHostSystemVersionAndroidStringServerInstanceSt) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Host details are hidden while the server is powered down
                serverDetailHostNameAndroidViewGoneViewVISIBLE = viewModelPowerStatusDownServerDetailHostNameAndroidStringServerInstanceStatusDow ? android.view.View.GONE : android.view.View.VISIBLE;
                serverDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE = viewModelPowerStatusDownServerDetailHostSystemVersionAndroidStringServerInstanceSt ? android.view.View.GONE : android.view.View.VISIBLE;
                labelServerDetailHostNameAndroidViewGoneAndroidViewVISIBLE = viewModelPowerStatusDownLabelServerDetailHostNameAndroidStringServerInstanceStatu ? android.view.View.GONE : android.view.View.VISIBLE;
                labelServerDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE = viewModelPowerStatusDownLabelServerDetailHostSystemVersionAndroidStringServerInst ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x80 is set only in a pass that saw 0x2 or 0x8 and found that the server has an IP
        // address.
        if ((dirtyFlags & 0x80L) != 0) {

                if (server != null) {
                    serverInterfaces = server.interfaces;
                }

                if (serverInterfaces != null) {
                    // get(0) throws IndexOutOfBoundsException on an empty list. This step runs
                    // only after server.hasIpAddress() returned true.
                    interfaceData = serverInterfaces.get(0);
                }

                if (interfaceData != null) {
                    interfaceIpAddress = interfaceData.ipAddress;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Without an address, the placeholder string is shown in place of the interface
                // lookup, which did not run.
                if (!serverHasIpAddress) {
                    interfaceIpAddress = this.serverDetailIpAddress.getResources().getString(R.string.server_detail_ip_address_empty_text);
                }
        }
        else {
                // Outside a server refresh this value goes unused, since the IP text view is
                // written only under the same 0xa mask.
                interfaceIpAddress = null;
        }
        // Visibility and the power text are written only when the view model side changed, so a
        // setServer call alone leaves them as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            this.labelServerDetailHostName.setVisibility(labelServerDetailHostNameAndroidViewGoneAndroidViewVISIBLE);
            this.labelServerDetailHostSystemVersion.setVisibility(labelServerDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE);
            this.serverDetailHostName.setVisibility(serverDetailHostNameAndroidViewGoneViewVISIBLE);
            this.serverDetailHostSystemVersion.setVisibility(serverDetailHostSystemVersionAndroidViewGoneAndroidViewVISIBLE);
            // The data binding TextView adapter skips setText when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailPower, viewModelPowerStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, serverInstanceFormattedStatusChangedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailCreatedAt, serverCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailDescription, serverDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailEnableState, serverAvailability);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailHostName, serverInstanceHostName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailHostSystemVersion, serverInstanceHostSystemVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailId, serverId);
            // Shows either the first interface's IP address or the empty-address placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailIpAddress, interfaceIpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailModifiedAt, serverInstanceModifiedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailName, serverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailNic, interfaceDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverDetailPlanName, serverServerPlanName);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll then replaces this
     * with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
