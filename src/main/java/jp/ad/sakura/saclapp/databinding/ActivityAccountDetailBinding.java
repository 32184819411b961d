/*
 * Gives typed access to the views of the account detail layout and to one view model. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_account_detail. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views, hands them to the
 * constructor and implements setViewModel, which stores mViewModel for getViewModel to return.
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
import jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel;

/**
 * Binding for R.layout.activity_account_detail: the fields of one account and the select, show
 * permission and delete buttons, all driven by one bindable view model.
 */
public abstract class ActivityAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDetailAccountId;

  @NonNull
  public final TextView accountDetailAccountName;

  @NonNull
  public final TextView accountDetailCode;

  @NonNull
  public final Button accountDetailDeleteButton;

  @NonNull
  public final TextView accountDetailMemberCode;

  @NonNull
  public final Button accountDetailSelectButton;

  @NonNull
  public final Button accountDetailShowPermissionButton;

  /**
   * Set through setViewModel, and null until the first call.
   */
  @Bindable
  protected AccountDetailActivityViewModel mViewModel;

  /**
   * The subclass looks up each view and passes it in, so every final field is set once here.
   * _localFieldCount is the number of observable objects ViewDataBinding tracks for this binding.
   */
  protected ActivityAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountDetailAccountId, TextView accountDetailAccountName,
      TextView accountDetailCode, Button accountDetailDeleteButton,
      TextView accountDetailMemberCode, Button accountDetailSelectButton,
      Button accountDetailShowPermissionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailAccountId = accountDetailAccountId;
    this.accountDetailAccountName = accountDetailAccountName;
    this.accountDetailCode = accountDetailCode;
    this.accountDetailDeleteButton = accountDetailDeleteButton;
    this.accountDetailMemberCode = accountDetailMemberCode;
    this.accountDetailSelectButton = accountDetailSelectButton;
    this.accountDetailShowPermissionButton = accountDetailShowPermissionButton;
  }

  /**
   * Null is allowed. The implementation then clears the texts and click listeners on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable AccountDetailActivityViewModel viewModel);

  @Nullable
  public AccountDetailActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout parameters of the inflated root view.
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, null, false, component);
  }

  public static ActivityAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from activity_account_detail; the result is cast to this
    // type.
    return (ActivityAccountDetailBinding)bind(component, view, R.layout.activity_account_detail);
  }
}
