/*
 * Declares the view fields and the account variable for the account row layout, along with static
 * helpers that inflate R.layout.adapter_account or bind an already inflated view and return this
 * type. The overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated overloads that take one. setAccount is abstract; since getAccount returns
 * mAccount, an implementation has to store the value there for the getter to see it.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.Account;

public abstract class AdapterAccountBinding extends ViewDataBinding {
	@NonNull
	public final TextView accountsAccountName;
	@NonNull
	public final ImageView accountsAvailable;
	@NonNull
	public final TextView accountsMemberCode;
	@NonNull
	public final ConstraintLayout linearLayout;
	/**
	 * Marked bindable so that setting it can be announced with notifyPropertyChanged under
	 * BR.account.
	 */
	@Bindable
	protected Account mAccount;

	/**
	 * _localFieldCount is the number of observable slots the subclass registers.
	 */
	protected AdapterAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountsAccountName, ImageView accountsAvailable, TextView accountsMemberCode, ConstraintLayout linearLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountsAccountName = accountsAccountName;
		this.accountsAvailable = accountsAvailable;
		this.accountsMemberCode = accountsMemberCode;
		this.linearLayout = linearLayout;
	}

	public static AdapterAccountBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AdapterAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view was inflated from adapter_account; a binding for any other
		// layout would fail the cast.
		return (AdapterAccountBinding)bind(bindingComponent, view, R.layout.adapter_account);
	}

	@NonNull
	public static AdapterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AdapterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return ViewDataBinding.<AdapterAccountBinding>inflateInternal(inflater, R.layout.adapter_account, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static AdapterAccountBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AdapterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent and attachToRoot false, the row is created detached and gets no layout
		// parameters from a parent.
		return ViewDataBinding.<AdapterAccountBinding>inflateInternal(inflater, R.layout.adapter_account, null, false, bindingComponent);
	}

	@Nullable
	public Account getAccount() {
		return this.mAccount;
	}

	public abstract void setAccount(@Nullable Account account);
}
