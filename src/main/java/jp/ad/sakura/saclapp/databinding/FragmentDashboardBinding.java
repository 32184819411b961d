/*
 * Declares typed handles for the dashboard's account labels, fee label and four zone buttons, plus
 * the view model slot. It also offers static factories that inflate fragment_dashboard or attach
 * to a view that is already inflated. Factories without a component argument forward
 * DataBindingUtil's default component to their deprecated counterparts, which call into
 * ViewDataBinding. The subclass implements setViewModel and copies the model's values into these
 * views.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel;

/**
 * Binding for R.layout.fragment_dashboard: the selected account, its usage fee and one button
 * per zone, all driven by one bindable view model.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Shows the account name, and is given null text while the model or its account is missing.
   */
  @NonNull
  public final TextView dashboardAccountName;

  @NonNull
  public final TextView dashboardMemberCode;

  /**
   * Shows the fee formatted through dashboard_usage_fee_format, which reads 0 when no model is
   * set.
   */
  @NonNull
  public final TextView dashboardUsageFee;

  /**
   * Of the four zone buttons, only this one has bound visibility. It is GONE unless the current
   * account has isIs1aEnabled set.
   */
  @NonNull
  public final Button dashboardZoneIs1a;

  /**
   * Its visibility is never set by the binding. It shares one click listener with the other three
   * zone buttons.
   */
  @NonNull
  public final Button dashboardZoneIs1b;

  @NonNull
  public final Button dashboardZoneTk1a;

  @NonNull
  public final Button dashboardZoneTk1v;

  /**
   * Set through setViewModel, and null until the first call.
   */
  @Bindable
  protected DashboardFragmentViewModel mViewModel;

  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dashboardAccountName, TextView dashboardMemberCode, TextView dashboardUsageFee,
      Button dashboardZoneIs1a, Button dashboardZoneIs1b, Button dashboardZoneTk1a,
      Button dashboardZoneTk1v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardAccountName = dashboardAccountName;
    this.dashboardMemberCode = dashboardMemberCode;
    this.dashboardUsageFee = dashboardUsageFee;
    this.dashboardZoneIs1a = dashboardZoneIs1a;
    this.dashboardZoneIs1b = dashboardZoneIs1b;
    this.dashboardZoneTk1a = dashboardZoneTk1a;
    this.dashboardZoneTk1v = dashboardZoneTk1v;
  }

  /**
   * Implementations store the model, observe it for changes to account and usageFee, and schedule
   * a rebind.
   */
  public abstract void setViewModel(@Nullable DashboardFragmentViewModel viewModel);

  @Nullable
  public DashboardFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view still
    // has to be added by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
