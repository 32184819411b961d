/*
 * Declares the three text views and the news variable for the news item layout, with static
 * helpers that inflate R.layout.adapter_news or bind an existing view and return this type.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones that take it. setNews is abstract; getNews returns mNews, so an implementation
 * has to store the value there for the getter to see it.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.News;

public abstract class AdapterNewsBinding extends ViewDataBinding {
	@NonNull
	public final TextView dashboardInformationsItemCategory;
	@NonNull
	public final TextView dashboardInformationsItemDate;
	@NonNull
	public final TextView dashboardInformationsItemTitle;
	/**
	 * Bindable, so setting it can be announced with notifyPropertyChanged under the news
	 * property's BR id.
	 */
	@Bindable
	protected News mNews;

	/**
	 * The three views arrive already mapped by the subclass and are kept as public final fields
	 * for direct access.
	 */
	protected AdapterNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dashboardInformationsItemCategory, TextView dashboardInformationsItemDate, TextView dashboardInformationsItemTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dashboardInformationsItemCategory = dashboardInformationsItemCategory;
		this.dashboardInformationsItemDate = dashboardInformationsItemDate;
		this.dashboardInformationsItemTitle = dashboardInformationsItemTitle;
	}

	public static AdapterNewsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AdapterNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view was inflated from adapter_news; a binding for any other layout
		// would fail the cast.
		return (AdapterNewsBinding)bind(bindingComponent, view, R.layout.adapter_news);
	}

	@NonNull
	public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot false, the parent, if given, supplies layout parameters only and the
		// item is not added to it.
		return ViewDataBinding.<AdapterNewsBinding>inflateInternal(inflater, R.layout.adapter_news, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes no parent, so the item view stays detached and gets no layout parameters from a
		// parent.
		return ViewDataBinding.<AdapterNewsBinding>inflateInternal(inflater, R.layout.adapter_news, null, false, bindingComponent);
	}

	@Nullable
	public News getNews() {
		return this.mNews;
	}

	public abstract void setNews(@Nullable News news);
}
