/*
 * Declares the zone row binding: an image view and a zone name view, the bound selectedZone and
 * zone values with their getters, and factories that inflate or bind the zone_row layout. The
 * setters are abstract, and ZoneRowBindingImpl's versions store into mSelectedZone and mZone,
 * which the getters return. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work through ViewDataBinding.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.Zone;

public abstract class ZoneRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView zoneName;

  @Bindable
  protected Zone mSelectedZone;

  @Bindable
  protected Zone mZone;

  /**
   * _localFieldCount is how many observables the subclass will register, and ZoneRowBindingImpl
   * passes 0.
   */
  protected ZoneRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView zoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.zoneName = zoneName;
  }

  public abstract void setSelectedZone(@Nullable Zone selectedZone);

  @Nullable
  public Zone getSelectedZone() {
    return mSelectedZone;
  }

  public abstract void setZone(@Nullable Zone zone);

  @Nullable
  public Zone getZone() {
    return mZone;
  }

  @NonNull
  public static ZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZoneRowBinding>inflateInternal(inflater, R.layout.zone_row, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ZoneRowBinding>inflateInternal(inflater, R.layout.zone_row, null, false, component);
  }

  public static ZoneRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZoneRowBinding)bind(component, view, R.layout.zone_row);
  }
}
