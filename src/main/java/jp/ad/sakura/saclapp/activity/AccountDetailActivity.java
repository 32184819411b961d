/*
 * Shows one stored account, looked up by the record id passed in the launching intent. The title
 * is the member code and account name, and an up button closes the screen. onCreate must bind the
 * view model and give it the account before setupActionBar runs, because the title is read from
 * that account. showPermissionDialog reads the account's auth token and asks the account service
 * for its auth status. On success it builds a dialog whose bold titles come from makeTextBold and
 * whose external permission line comes from createExternalPermissionMessage.
 */
package jp.ad.sakura.saclapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.ActivityAccountDetailBinding;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.entity.AuthStatus;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.utils.DialogCreator;
import jp.ad.sakura.saclapp.viewmodel.AccountDetailActivityViewModel;

import retrofit2.Response;

public class AccountDetailActivity extends AppCompatActivity {

  /**
   * Substrings searched for in the external permission value returned by the auth status request.
   */
  private static final String EXTERNAL_PERMISSION_BILL = "bill";
  private static final String EXTERNAL_PERMISSION_CDN = "cdn";

  private AccountDetailActivityViewModel viewModel;
  private static final String KEY_EXTRA_ACCOUNT_RECORD_ID = "EXTRA_ACCOUNT_RECORD_ID";

  /**
   * Entry point for other screens; the id is stored under KEY_EXTRA_ACCOUNT_RECORD_ID, which
   * onCreate reads back.
   */
  public static void start(Context context, long accountRecordId) {
    Intent intent = new Intent(context, AccountDetailActivity.class);
    intent.putExtra(KEY_EXTRA_ACCOUNT_RECORD_ID, accountRecordId);
    context.startActivity(intent);
  }

  /**
   * Maps the raw value by substring search, so order and separators don't matter: "bill,cdn" gives
   * the bill and cdn labels joined by ", ", "cdn" gives the cdn label alone, and a value
   * containing neither gives the none label.
   */
  private String createExternalPermissionMessage(String externalPermission) {
    String permissionMessage = "";
    if (externalPermission.contains(EXTERNAL_PERMISSION_BILL) &&
        externalPermission.contains(EXTERNAL_PERMISSION_CDN)) {

      permissionMessage =
          getString(R.string.label_account_external_permission_bill) + ", " +
          getString(R.string.label_account_external_permission_cdn);

    } else {

      if (externalPermission.contains(EXTERNAL_PERMISSION_BILL)) {
        permissionMessage = getString(R.string.label_account_external_permission_bill);
      } else if (externalPermission.contains(EXTERNAL_PERMISSION_CDN)) {
        permissionMessage = getString(R.string.label_account_external_permission_cdn);
      } else {
        permissionMessage = getString(R.string.label_account_external_permission_none);
      }

    }
    return permissionMessage;
  }

  private CharSequence makeTextBold(@StringRes int stringId) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(getString(stringId));
    StyleSpan bold = new StyleSpan(Typeface.BOLD);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge unstyled, so when
    // TextUtils.concat joins this with " : \n..." only the title stays bold.
    ssb.setSpan(bold, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ssb;
  }

  private void setupActionBar() {
    setTitle(viewModel.getAccount().memberCode + ":" + viewModel.getAccount().accountName);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityAccountDetailBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_account_detail);
    viewModel = new AccountDetailActivityViewModel(this);
    binding.setViewModel(viewModel);

    Account account = null;
    // -1L is the default when the extra can't be read as a long, and it is treated like a missing
    // extra; both leave account null.
    if (getIntent().hasExtra(KEY_EXTRA_ACCOUNT_RECORD_ID)) {
      long id = getIntent().getLongExtra(KEY_EXTRA_ACCOUNT_RECORD_ID, -1L);
      if (id != -1L) {
        account = Account.getById(id);
      }
    }
    // Returning right after finish keeps setAccount and setupActionBar from running, and
    // setupActionBar would dereference the missing account.
    if (account == null) {
      Toast.makeText(this, R.string.msg_account_not_found, Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    viewModel.setAccount(account);

    setupActionBar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow enabled in setupActionBar arrives as android.R.id.home and just closes this
    // screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  public void showPermissionDialog() {
    String authToken;
    // If the token can't be read, a toast reports it and no request is sent.
    try {
      authToken = viewModel.getAccount().getAuthToken();
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(this, R.string.msg_account_info_is_broken, Toast.LENGTH_SHORT).show();
      return;
    }

    ApiServiceFactory.getAccountServiceWithoutToken()
        .getAuthStatusWithoutToken(authToken)
        .enqueue(new CommonCallback<AuthStatus>() {
          @Override
          public boolean onErrorStatus(Response<AuthStatus> response) {
            // 401 and 403 each get their own explanatory dialog and make this return false; any
            // other code returns true and is left to CommonCallback.
            if (response.code() == 401) {
              DialogCreator.createOkDialog(AccountDetailActivity.this)
                  .setMessage(R.string.message_account_detail_api_key_is_invalid)
                  .show();
              return false;
            } else if (response.code() == 403) {
              DialogCreator.createOkDialog(AccountDetailActivity.this)
                  .setMessage(R.string.message_account_detail_api_key_does_not_have_permission_to_access)
                  .show();
              return false;
            }
            return true;
          }

          @Override
          public void onSuccess(AuthStatus authStatus) {
            // Each section is a bold title, " : ", a line break and the value; TextUtils.concat
            // keeps the bold span from makeTextBold.
            CharSequence permissionText =
                TextUtils.concat(
                    makeTextBold(R.string.label_account_permission_title),
                    " : \n" + authStatus.permission.getValue());

            CharSequence externalPermissionText =
                TextUtils.concat(
                    makeTextBold(R.string.label_account_external_permission_title),
                    " : \n" + createExternalPermissionMessage(authStatus.externalPermission));

            DialogCreator.createOkDialog(AccountDetailActivity.this)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(TextUtils.concat(
                    permissionText,
                    "\n",
                    externalPermissionText
                ))
                .show();
          }
        });

  }
}
