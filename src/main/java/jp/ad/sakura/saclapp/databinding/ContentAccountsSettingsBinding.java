/*
 * Declares the typed view handles and the view model slot for the accounts settings body, and
 * offers static factories that either inflate the layout or attach to a view that is already
 * inflated. Each factory without a component argument passes DataBindingUtil's default component
 * on to its deprecated twin, which calls into ViewDataBinding. The concrete subclass supplies
 * setViewModel and the code that pushes the model's values into these views.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel;

/**
 * Binding for R.layout.content_accounts_settings, the body of the accounts screen: a link to the
 * registration guide and the list of registered accounts.
 */
public abstract class ContentAccountsSettingsBinding extends ViewDataBinding {
  /**
   * Once a model is bound, taps on this view go to the model's onClickHowToRegister.
   */
  @NonNull
  public final TextView accountsHowToRegister;

  /**
   * Gets its adapter and its item click listener from the bound view model, and is given a null
   * adapter while no model is set.
   */
  @NonNull
  public final ListView accountsListView;

  /**
   * Set through setViewModel, and null until the first call.
   */
  @Bindable
  protected AccountsSettingsActivityViewModel mViewModel;

  protected ContentAccountsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountsHowToRegister, ListView accountsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsHowToRegister = accountsHowToRegister;
    this.accountsListView = accountsListView;
  }

  /**
   * Implementations store the model, watch it for property changes and schedule a rebind. Passing
   * null clears the listeners and the adapter on the next pass.
   */
  public abstract void setViewModel(@Nullable AccountsSettingsActivityViewModel viewModel);

  @Nullable
  public AccountsSettingsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentAccountsSettingsBinding>inflateInternal(inflater, R.layout.content_accounts_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAccountsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view stays detached until the
    // caller places it.
    return ViewDataBinding.<ContentAccountsSettingsBinding>inflateInternal(inflater, R.layout.content_accounts_settings, null, false, component);
  }

  public static ContentAccountsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAccountsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentAccountsSettingsBinding)bind(component, view, R.layout.content_accounts_settings);
  }
}
