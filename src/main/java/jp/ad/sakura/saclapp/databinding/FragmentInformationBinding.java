/*
 * Ties the fragment_information layout to its tab strip and view pager, and holds an
 * InformationFragmentViewModel for the layout's expressions. Callers get an instance from one of
 * the static inflate or bind factories. Each factory ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_information, while the concrete subclass supplies the located views and the
 * setViewModel behaviour.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.InformationFragmentViewModel;

public abstract class FragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected InformationFragmentViewModel mViewModel;

  /**
   * Receives views that the subclass has already found in the tree. _localFieldCount tells the
   * base class how many observable slots to reserve for change listeners.
   */
  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Each subclass decides whether assigning a model also marks views dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable InformationFragmentViewModel viewModel);

  @Nullable
  public InformationFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component, so ordinary callers never pass one.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params, and the inflated view is
    // returned detached.
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, null, false, component);
  }

  public static FragmentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the binding already attached to view or creates one for this layout
    // id; the cast narrows that result to this type.
    return (FragmentInformationBinding)bind(component, view, R.layout.fragment_information);
  }
}
