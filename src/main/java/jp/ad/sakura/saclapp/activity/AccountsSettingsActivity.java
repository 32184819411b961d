/*
 * Lists registered accounts through its view model and adds new ones from a scanned QR code. The
 * floating button starts BarcodeCaptureActivity for a result. onActivityResult parses the returned
 * text as JSON into ApiKeyQr, builds an Account, rejects duplicates and asks the account service
 * for the auth status. On success it fills in the account's fields, saves and selects it, and
 * reloads the list. Leaving by back or up goes through checkAccountExistence, which finishes only
 * once at least one account exists and one is selected.
 */
package jp.ad.sakura.saclapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.ActivityAccountsSettingsBinding;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.ApiKeyQr;
import jp.ad.sakura.saclapp.model.Zone;
import jp.ad.sakura.saclapp.model.entity.AuthStatus;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.utils.DialogCreator;
import jp.ad.sakura.saclapp.viewmodel.AccountsSettingsActivityViewModel;

import retrofit2.Response;

public class AccountsSettingsActivity extends AppCompatActivity {

  /**
   * Request code that ties the scanner launch to its branch in onActivityResult; other codes fall
   * through to the superclass.
   */
  private static final int RC_BARCODE_CAPTURE = 9000;

  private AccountsSettingsActivityViewModel viewModel;

  public static void start(Context context) {
    Intent intent = new Intent(context, AccountsSettingsActivity.class);
    context.startActivity(intent);
  }

  /**
   * Two blocking cases are checked in order: no registered accounts at all, then accounts but none
   * selected; each shows its own dialog and keeps the screen open.
   */
  private void checkAccountExistence() {
    if (Account.getAll().size() == 0) {
      DialogCreator.createAccountNotFoundDialog(this,
          R.string.msg_dialog_exiting_accounts_settings_without_registration).show();
      return;
    }

    Account account = Account.getSelectedAccount();
    if (account == null) {
      DialogCreator.createAccountNotFoundDialog(this,
          R.string.msg_dialog_exiting_accounts_settings_without_selecting).show();
      return;
    }

    finish();
  }

  private void setupActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setTitle(R.string.title_activity_accounts_settings);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityAccountsSettingsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_accounts_settings);
    viewModel = new AccountsSettingsActivityViewModel(this);
    binding.setViewModel(viewModel);

    setupActionBar();

    FloatingActionButton fab = findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(AccountsSettingsActivity.this, BarcodeCaptureActivity.class);
        startActivityForResult(intent, RC_BARCODE_CAPTURE);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == RC_BARCODE_CAPTURE && resultCode == Activity.RESULT_OK) {
      // The raw QR text put there by BarcodeCaptureActivity's detector processor.
      String qrText = data.getStringExtra(BarcodeCaptureActivity.KEY_EXTRA_RESULT_BARCODE);
      ApiKeyQr apiKeyQr = null;
      try {
        apiKeyQr = new Gson().fromJson(qrText, ApiKeyQr.class);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      if (apiKeyQr != null && apiKeyQr.isValid()) {

        Account account;
        try {
          account = new Account(apiKeyQr);
        } catch (Exception e) {
          e.printStackTrace();
          Toast
              .makeText(this, R.string.msg_failed_to_register_account, Toast.LENGTH_SHORT)
              .show();
          return;
        }

        // Duplicates are rejected before any network request is made.
        if (Account.isExist(account)) {
          Toast
              .makeText(this, R.string.msg_api_key_has_already_been_registered, Toast.LENGTH_SHORT)
              .show();
          return;
        }

        String authToken;
        try {
          authToken = account.getAuthToken();
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(this, R.string.msg_account_info_is_broken, Toast.LENGTH_SHORT).show();
          authToken = "";
        }

        ApiServiceFactory.getAccountServiceWithoutToken()
            .getAuthStatusWithoutToken(authToken)
            .enqueue(new CommonCallback<AuthStatus>() {
              @Override
              public boolean onErrorStatus(Response<AuthStatus> response) {
                Toast.makeText(AccountsSettingsActivity.this,
                    R.string.msg_accounts_account_registration_has_failed,
                    Toast.LENGTH_SHORT).show();
                return false;
              }

              @Override
              public void onSuccess(AuthStatus authStatus) {
                // Zone permission counts as enabled unless remark.zonePermission.is1a is exactly
                // "none". Any null along that chain also counts as enabled, so a response without
                // remark gives true, while is1a of "none" gives false.
                account.isIs1aEnabled =
                    authStatus.account.remark == null
                        || authStatus.account.remark.zonePermission == null
                        || authStatus.account.remark.zonePermission.is1a == null
                        || !authStatus.account.remark.zonePermission.is1a.equals("none");
                // A newly registered account starts on the tk1a zone.
                account.selectedZoneId = Zone.tk1a.name();
                account.accountName = authStatus.account.name;
                account.code = authStatus.account.code;
                account._class = authStatus.account._class;
                account.memberCode = authStatus.member.code;
                account.memberClass = authStatus.member._class;
                // The account is saved and made the selected one, then the list is reloaded so the
                // new row and selection show.
                account.save();
                account.select();
                viewModel.loadAccountList();
                Snackbar.make(findViewById(R.id.fab),
                    R.string.msg_accounts_account_has_registered,
                    Snackbar.LENGTH_LONG).setAction("Action", null).show();
              }
            });
      } else {
        Toast.makeText(this, R.string.br_qr_is_not_valid, Toast.LENGTH_SHORT).show();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    checkAccountExistence();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      checkAccountExistence();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume refreshes the list after returning from the scanner or from other
    // screens.
    viewModel.loadAccountList();
  }
}
