/*
 * Declares the view fields and bindable variables for the server information layout, plus static
 * entry points that create a binding either by inflating the layout or by binding an already
 * inflated view. Each of the 25 view fields is assigned once in the constructor from views that
 * the concrete subclass passes in. The server and view model variables can be read here but are
 * set only through the abstract setters.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;
import jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel;

public abstract class FragmentServerInformationBinding extends ViewDataBinding {
  /**
   * The 11 labelServerDetail fields are the caption views and the 14 serverDetail fields that
   * follow hold the layout's value and container views; all are final and assigned once in the
   * constructor.
   */
  @NonNull
  public final TextView labelServerDetailChangeStateAt;

  @NonNull
  public final TextView labelServerDetailCreatedAt;

  @NonNull
  public final TextView labelServerDetailDescription;

  @NonNull
  public final TextView labelServerDetailEnableState;

  @NonNull
  public final TextView labelServerDetailHostName;

  @NonNull
  public final TextView labelServerDetailHostSystemVersion;

  @NonNull
  public final TextView labelServerDetailIpAddress;

  @NonNull
  public final TextView labelServerDetailModifiedAt;

  @NonNull
  public final TextView labelServerDetailName;

  @NonNull
  public final TextView labelServerDetailNic;

  @NonNull
  public final TextView labelServerDetailPlan;

  @NonNull
  public final TextView serverDetailCreatedAt;

  @NonNull
  public final TextView serverDetailDescription;

  @NonNull
  public final TextView serverDetailEnableState;

  @NonNull
  public final TextView serverDetailHostName;

  @NonNull
  public final TextView serverDetailHostSystemVersion;

  @NonNull
  public final TextView serverDetailId;

  @NonNull
  public final TextView serverDetailIpAddress;

  @NonNull
  public final ConstraintLayout serverDetailLayout;

  @NonNull
  public final TextView serverDetailModifiedAt;

  @NonNull
  public final TextView serverDetailName;

  @NonNull
  public final TextView serverDetailNic;

  @NonNull
  public final TextView serverDetailPlanName;

  @NonNull
  public final TextView serverDetailPower;

  @NonNull
  public final LinearLayout serverDetailStatus;

  /**
   * Backing fields for the two layout variables; getServer and getViewModel return them as stored,
   * so both are null until a setter runs.
   */
  @Bindable
  protected ServerResponse.Server mServer;

  @Bindable
  protected ServerInformationViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable objects the subclass
   * watches; the view arguments are stored as given, in the same order as the fields.
   */
  protected FragmentServerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelServerDetailChangeStateAt,
      TextView labelServerDetailCreatedAt, TextView labelServerDetailDescription,
      TextView labelServerDetailEnableState, TextView labelServerDetailHostName,
      TextView labelServerDetailHostSystemVersion, TextView labelServerDetailIpAddress,
      TextView labelServerDetailModifiedAt, TextView labelServerDetailName,
      TextView labelServerDetailNic, TextView labelServerDetailPlan, TextView serverDetailCreatedAt,
      TextView serverDetailDescription, TextView serverDetailEnableState,
      TextView serverDetailHostName, TextView serverDetailHostSystemVersion,
      TextView serverDetailId, TextView serverDetailIpAddress, ConstraintLayout serverDetailLayout,
      TextView serverDetailModifiedAt, TextView serverDetailName, TextView serverDetailNic,
      TextView serverDetailPlanName, TextView serverDetailPower, LinearLayout serverDetailStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelServerDetailChangeStateAt = labelServerDetailChangeStateAt;
    this.labelServerDetailCreatedAt = labelServerDetailCreatedAt;
    this.labelServerDetailDescription = labelServerDetailDescription;
    this.labelServerDetailEnableState = labelServerDetailEnableState;
    this.labelServerDetailHostName = labelServerDetailHostName;
    this.labelServerDetailHostSystemVersion = labelServerDetailHostSystemVersion;
    this.labelServerDetailIpAddress = labelServerDetailIpAddress;
    this.labelServerDetailModifiedAt = labelServerDetailModifiedAt;
    this.labelServerDetailName = labelServerDetailName;
    this.labelServerDetailNic = labelServerDetailNic;
    this.labelServerDetailPlan = labelServerDetailPlan;
    this.serverDetailCreatedAt = serverDetailCreatedAt;
    this.serverDetailDescription = serverDetailDescription;
    this.serverDetailEnableState = serverDetailEnableState;
    this.serverDetailHostName = serverDetailHostName;
    this.serverDetailHostSystemVersion = serverDetailHostSystemVersion;
    this.serverDetailId = serverDetailId;
    this.serverDetailIpAddress = serverDetailIpAddress;
    this.serverDetailLayout = serverDetailLayout;
    this.serverDetailModifiedAt = serverDetailModifiedAt;
    this.serverDetailName = serverDetailName;
    this.serverDetailNic = serverDetailNic;
    this.serverDetailPlanName = serverDetailPlanName;
    this.serverDetailPower = serverDetailPower;
    this.serverDetailStatus = serverDetailStatus;
  }

  /**
   * Abstract, so setting a variable always goes through the subclass, while the getters only
   * return the stored field.
   */
  public abstract void setServer(@Nullable ServerResponse.Server server);

  @Nullable
  public ServerResponse.Server getServer() {
    return mServer;
  }

  public abstract void setViewModel(@Nullable ServerInformationViewModel viewModel);

  @Nullable
  public ServerInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component held by DataBindingUtil; with attachToRoot true the inflated layout
   * is added to root.
   */
  @NonNull
  public static FragmentServerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads reach inflateInternal with the fragment_server_information layout
    // id; this one inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentServerInformationBinding>inflateInternal(inflater, R.layout.fragment_server_information, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentServerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServerInformationBinding>inflateInternal(inflater, R.layout.fragment_server_information, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentServerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast relies on the view having
    // been inflated from fragment_server_information.
    return (FragmentServerInformationBinding)bind(component, view, R.layout.fragment_server_information);
  }
}
