/*
 * Application subclass that opens the shared Orma database at launch and checks each resumed
 * activity through lifecycle callbacks. The callbacks record the most recently started activity.
 * Until the current terms version is agreed, they send the user to UsageAttentionActivity. After
 * that, a toast and AccountsSettingsActivity follow whenever no account is registered or none is
 * selected. Static getters expose the application instance and the database, and both are null
 * until onCreate has run.
 */
package jp.ad.sakura.saclapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.github.gfx.android.orma.AccessThreadConstraint;

import jp.ad.sakura.saclapp.activity.AccountDetailActivity;
import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.activity.BarcodeCaptureActivity;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.OrmaDatabase;

public class SaclApp extends MultiDexApplication {
    private static SaclApp application;
    private static OrmaDatabase db;
    SaclAppActivityLifecycleCallbacks activityLifecycleCallbacks;

    private class SaclAppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Set in onActivityStarted, which comes before onActivityResumed, so checkAccountExistence
         * launches from the activity being resumed. It is never cleared when an activity stops.
         */
        private Activity currentActivity;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        private SaclAppActivityLifecycleCallbacks() {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Until agreement, every resume outside UsageAttentionActivity starts that activity
            // again. The attention screen itself is let through so it does not relaunch itself.
            if (!SaclApp.this.isAgreed()) {
                if (!(activity instanceof UsageAttentionActivity)) {
                    UsageAttentionActivity.start(activity);
                    return;
                }
                return;
            }
            // The exempt screens are where accounts are added or selected, where terms are agreed,
            // and barcode capture. Checking them would restart account settings while the user is
            // still inside that flow.
            if (!(activity instanceof AccountsSettingsActivity) && !(activity instanceof AccountDetailActivity) && !(activity instanceof UsageAttentionActivity) && !(activity instanceof BarcodeCaptureActivity)) {
                SaclApp.this.checkAccountExistence();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public Activity getCurrentActivity() {
        return this.activityLifecycleCallbacks.currentActivity;
    }

    public static SaclApp getApplication() {
        return application;
    }

    public static OrmaDatabase getDb() {
        return db;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        application = this;
        // AccessThreadConstraint.NONE for both reads and writes lets callers query and write the
        // database from the main thread.
        db = OrmaDatabase.builder(this).name("SACLAPP").readOnMainThread(AccessThreadConstraint.NONE).writeOnMainThread(AccessThreadConstraint.NONE).build();
        this.activityLifecycleCallbacks = new SaclAppActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
    }

    private boolean isAgreed() {
        // Agreement holds only when the stored int equals TERMS_VERSION. A missing key reads as
        // -1, so it fails. Raising TERMS_VERSION to 2 makes a stored 1 fail too, and the user must
        // agree again.
        return UsageAttentionActivity.TERMS_VERSION == getApplication().getApplicationContext().getSharedPreferences(UsageAttentionActivity.KEY_PREF_DB_NAME, Context.MODE_PRIVATE).getInt(UsageAttentionActivity.KEY_PREF_AGREED_TERMS_VERSION, -1);
    }

    private void checkAccountExistence() {
        int messageResId;
        // Three outcomes: no accounts gives the registration message, accounts with none selected
        // gives the selection message, and a selected account returns without any action.
        if (!Account.isAnyAccountExist()) {
            messageResId = R.string.msg_dialog_exiting_accounts_settings_without_registration;
        } else if (Account.isSelectedAccountExist()) {
            return;
        } else {
            messageResId = R.string.msg_dialog_exiting_accounts_settings_without_selecting;
        }
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
        // Started from the tracked activity rather than from this Application context.
        AccountsSettingsActivity.start(getCurrentActivity());
    }
}
