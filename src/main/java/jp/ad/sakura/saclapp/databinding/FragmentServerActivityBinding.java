/*
 * Ties the fragment_server_activity layout to a graphs container and three ListViews for server,
 * disk and interface graphs. It holds a ServerResponse.Server under the bindable name server. The
 * static factories inflate or bind that layout through ViewDataBinding helpers keyed by
 * R.layout.fragment_server_activity. The concrete subclass locates the views and implements
 * setServer.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

/**
 * Every view field is final and non-null once construction finishes, so callers can fill the lists
 * directly.
 */
public abstract class FragmentServerActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityGraphsLayout;

  @NonNull
  public final ListView diskActivityGraphsListView;

  /**
   * fragmentServerActivity is the layout's root, taken from slot 0 of the subclass's mapped views.
   */
  @NonNull
  public final ConstraintLayout fragmentServerActivity;

  @NonNull
  public final ListView interfaceActivityGraphsListView;

  @NonNull
  public final ListView serverActivityGraphsListView;

  /**
   * Written by the subclass's setServer and read back through getServer.
   */
  @Bindable
  protected ServerResponse.Server mServer;

  /**
   * Views are passed in alphabetical order of their field names, not layout order; the subclass
   * must match each array slot to the right parameter.
   */
  protected FragmentServerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityGraphsLayout, ListView diskActivityGraphsListView,
      ConstraintLayout fragmentServerActivity, ListView interfaceActivityGraphsListView,
      ListView serverActivityGraphsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGraphsLayout = activityGraphsLayout;
    this.diskActivityGraphsListView = diskActivityGraphsListView;
    this.fragmentServerActivity = fragmentServerActivity;
    this.interfaceActivityGraphsListView = interfaceActivityGraphsListView;
    this.serverActivityGraphsListView = serverActivityGraphsListView;
  }

  /**
   * The implementing class stores the value without refreshing any view.
   */
  public abstract void setServer(@Nullable ServerResponse.Server server);

  /**
   * Returns null until setServer has been called.
   */
  @Nullable
  public ServerResponse.Server getServer() {
    return mServer;
  }

  @NonNull
  public static FragmentServerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the view comes back
    // detached.
    return ViewDataBinding.<FragmentServerActivityBinding>inflateInternal(inflater, R.layout.fragment_server_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root to a container.
    return ViewDataBinding.<FragmentServerActivityBinding>inflateInternal(inflater, R.layout.fragment_server_activity, null, false, component);
  }

  public static FragmentServerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil reuses a binding already attached to view or creates one for this layout id,
    // and the cast narrows the result.
    return (FragmentServerActivityBinding)bind(component, view, R.layout.fragment_server_activity);
  }
}
