/*
 * Gives typed access to the accounts settings layout. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_accounts_settings, using DataBindingUtil.getDefaultComponent() when no
 * component is passed. A concrete subclass resolves the included binding and the button, passes
 * them to the constructor and implements setViewModel, whose stored value getViewModel returns.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel;

/**
 * Binding for R.layout.activity_accounts_settings. It holds the binding of the included
 * content_accounts_settings layout, the add button and one bindable view model, which the
 * implementation passes on to the included binding.
 */
public abstract class ActivityAccountsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ContentAccountsSettingsBinding contentAccountsSettings;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Set through setViewModel, and null until the first call.
   */
  @Bindable
  protected AccountsSettingsActivityViewModel mViewModel;

  /**
   * contentAccountsSettings is the included layout's own binding object, not a view; the subclass
   * takes it from mapBindings and passes it in.
   */
  protected ActivityAccountsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentAccountsSettingsBinding contentAccountsSettings,
      FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentAccountsSettings = contentAccountsSettings;
    this.fab = fab;
  }

  /**
   * Null is allowed; the model handed on to the included binding is then null as well.
   */
  public abstract void setViewModel(@Nullable AccountsSettingsActivityViewModel viewModel);

  @Nullable
  public AccountsSettingsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout parameters of the inflated root view.
    return ViewDataBinding.<ActivityAccountsSettingsBinding>inflateInternal(inflater, R.layout.activity_accounts_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityAccountsSettingsBinding>inflateInternal(inflater, R.layout.activity_accounts_settings, null, false, component);
  }

  public static ActivityAccountsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from activity_accounts_settings; the result is cast to this
    // type.
    return (ActivityAccountsSettingsBinding)bind(component, view, R.layout.activity_accounts_settings);
  }
}
