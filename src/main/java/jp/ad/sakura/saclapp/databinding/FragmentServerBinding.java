/*
 * Ties the fragment_server layout to its server ListView, a swipe-to-refresh container, an
 * empty-state LinearLayout with an image and two text views, and a ServerFragmentViewModel for the
 * layout's expressions. The static factories inflate or bind the layout through ViewDataBinding
 * helpers keyed by R.layout.fragment_server. A concrete subclass locates the six views and decides
 * how setViewModel affects them. Callers can reach each view directly through the public final
 * fields.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel;

public abstract class FragmentServerBinding extends ViewDataBinding {
  @NonNull
  public final TextView appendMsgTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout serverEmptyView;

  @NonNull
  public final SwipeRefreshLayout serverListSwipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected ServerFragmentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, so a subclass must pass each located
   * view to the matching parameter.
   */
  protected FragmentServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appendMsgTextView, ImageView imageView, ListView listView,
      LinearLayout serverEmptyView, SwipeRefreshLayout serverListSwipeRefreshLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appendMsgTextView = appendMsgTextView;
    this.imageView = imageView;
    this.listView = listView;
    this.serverEmptyView = serverEmptyView;
    this.serverListSwipeRefreshLayout = serverListSwipeRefreshLayout;
    this.textView = textView;
  }

  /**
   * Accepts null; what a change of model triggers is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable ServerFragmentViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public ServerFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is returned
    // detached.
    return ViewDataBinding.<FragmentServerBinding>inflateInternal(inflater, R.layout.fragment_server, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentServerBinding>inflateInternal(inflater, R.layout.fragment_server, null, false, component);
  }

  public static FragmentServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil reuses a binding already attached to view or creates one for this layout id,
    // and the cast narrows the result to this type.
    return (FragmentServerBinding)bind(component, view, R.layout.fragment_server);
  }
}
