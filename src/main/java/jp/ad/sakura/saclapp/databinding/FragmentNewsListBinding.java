/*
 * Ties the fragment_news_list layout to its root ConstraintLayout, exposed as
 * fragmentServerActivity, and holds a NewsListFragmentViewModel for the layout's expressions. The
 * static factories inflate or bind that layout through ViewDataBinding helpers. The concrete
 * subclass decides how setting the model reaches the list view.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.NewsListFragmentViewModel;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentServerActivity;

  @Bindable
  protected NewsListFragmentViewModel mViewModel;

  /**
   * fragmentServerActivity is the layout's root, which the subclass takes from slot 0 of its
   * mapped views.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentServerActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentServerActivity = fragmentServerActivity;
  }

  /**
   * Accepts null; the implementing class then binds a null adapter on the next pass.
   */
  public abstract void setViewModel(@Nullable NewsListFragmentViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public NewsListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  public static FragmentNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil reuses a binding already attached to view or creates one for this layout id.
    return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
