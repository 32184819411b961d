/*
 * Fills an account row from an Account. setAccount stores the account and sets a dirty bit;
 * executeBindings later shows the name and member code, shows the selected icon with a content
 * description built from the name, and hides the whole row unless both strings are present. The
 * binding registers no observable fields, so later changes inside the Account object reach the
 * views only when setAccount or invalidateAll is called again. Dirty bits 1 and 2 record those two
 * triggers, and higher bits are set during a pass to record which branch each condition took.
 */
package jp.ad.sakura.saclapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.Account;

public class AdapterAccountBindingImpl extends AdapterAccountBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags;

    public AdapterAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2], (ConstraintLayout)bindings[0]);
        // All bits are set here until invalidateAll narrows the value to 2.
        this.mDirtyFlags = -1L;
        this.accountsAccountName.setTag(null);
        this.accountsAvailable.setTag(null);
        this.accountsMemberCode.setTag(null);
        this.linearLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.account == variableId) {
            this.setAccount((Account)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAccount(@Nullable Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copy and clear under the lock, so a setter called during the pass marks a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String accountAccountName = null;
        Account account = this.mAccount;
        String accountsAvailableContentDescription = null;
        int linearLayoutVisibility = 0;
        int accountIsSelectedVisibility = 0;
        String accountMemberCode = null;
        boolean accountIsSelected = false;
        boolean accountMemberCodeNotNull = false;
        boolean accountMemberCodeAndNameNotNull = false;
        // A null account leaves the name and member code null and isSelected false, which hides
        // both the icon and the row and clears both texts.
        if ((dirtyFlags & 3L) != 0L) {
            if (account != null) {
                accountAccountName = account.accountName;
                accountMemberCode = account.memberCode;
                accountIsSelected = account.isSelected;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (accountIsSelected) {
                    // Bits 64 and 128 record the unselected or selected branch. Bits set inside
                    // executeBindings live only in the local copy and are never stored back.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // The string resource is formatted with the account name as its argument, even when
            // that name is null.
            accountsAvailableContentDescription = this.accountsAvailable.getResources().getString(R.string.content_description_selected_account, accountAccountName);
            accountMemberCodeNotNull = accountMemberCode != null;
            // The icon shows only for the selected account.
            accountIsSelectedVisibility = accountIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 8 records a non-null member code and bit 4 a null one; the combined test
                // below reads bit 8.
                if (accountMemberCodeNotNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // the row is shown only when both the member code and the account name are set
        accountMemberCodeAndNameNotNull = (dirtyFlags & 8L) != 0L && accountAccountName != null;
        // Example: with member code "A1" and name "x", bit 8 is set and the name is non-null, so
        // the row becomes VISIBLE. With a null member code, bit 4 is set instead and the row is
        // GONE whatever the name.
        if ((dirtyFlags & 3L) != 0L) {
            if (!accountMemberCodeNotNull) {
                accountMemberCodeAndNameNotNull = false;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (accountMemberCodeAndNameNotNull) {
                    // Bits 16 and 32 record whether the row was hidden or shown.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            linearLayoutVisibility = accountMemberCodeAndNameNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.accountsAccountName, accountAccountName);
            this.accountsAvailable.setVisibility(accountIsSelectedVisibility);
            TextViewBindingAdapter.setText(this.accountsMemberCode, accountMemberCode);
            this.linearLayout.setVisibility(linearLayoutVisibility);
            // The content description is set only when the build SDK int is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.accountsAvailable.setContentDescription(accountsAvailableContentDescription);
            }
        }

    }
}
