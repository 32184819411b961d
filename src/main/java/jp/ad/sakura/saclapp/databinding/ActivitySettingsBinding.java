/*
 * Gives typed access to the views of the settings screen: eight text views, one account container
 * and one view model. The static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_settings. They pass
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass resolves
 * the views, passes them to the constructor and implements setViewModel; getViewModel returns
 * whatever was stored.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel;

/**
 * Binding for R.layout.activity_settings. It exposes the settings rows that have ids and holds
 * one bindable view model.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView settingsAboutOss;

  @NonNull
  public final TextView settingsAboutPrivacy;

  /**
   * Unlike the other fields, this is a LinearLayout, a container rather than a single text view.
   */
  @NonNull
  public final LinearLayout settingsAccount;

  @NonNull
  public final TextView settingsAccountRegister;

  @NonNull
  public final TextView settingsAccountShow;

  @NonNull
  public final TextView settingsAgreement;

  @NonNull
  public final TextView settingsFeedback;

  @NonNull
  public final TextView settingsLogout;

  /**
   * Null until setViewModel is first called; getViewModel returns it as stored.
   */
  @Bindable
  protected SettingsActivityViewModel mViewModel;

  /**
   * Each view is assigned once from the subclass's lookup. _localFieldCount is the number of
   * observable objects ViewDataBinding tracks.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionName, TextView settingsAboutOss, TextView settingsAboutPrivacy,
      LinearLayout settingsAccount, TextView settingsAccountRegister, TextView settingsAccountShow,
      TextView settingsAgreement, TextView settingsFeedback, TextView settingsLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionName = appVersionName;
    this.settingsAboutOss = settingsAboutOss;
    this.settingsAboutPrivacy = settingsAboutPrivacy;
    this.settingsAccount = settingsAccount;
    this.settingsAccountRegister = settingsAccountRegister;
    this.settingsAccountShow = settingsAccountShow;
    this.settingsAgreement = settingsAgreement;
    this.settingsFeedback = settingsFeedback;
    this.settingsLogout = settingsLogout;
  }

  public abstract void setViewModel(@Nullable SettingsActivityViewModel viewModel);

  @Nullable
  public SettingsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout parameters of the inflated root view.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_settings; the result is cast to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
