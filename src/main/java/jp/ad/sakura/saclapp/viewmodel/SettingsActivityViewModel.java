/*
 * Routes the settings screen's data-binding click handlers to the SettingsActivity passed to the
 * constructor. Each handler either calls the matching activity method with the clicked view, or
 * asks the activity to open a fixed SakuraWebPageUrl constant. The activity reference is fixed at
 * construction.
 */
package jp.ad.sakura.saclapp.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.BaseObservable;

import jp.ad.sakura.saclapp.activity.SettingsActivity;

public class SettingsActivityViewModel extends BaseObservable {
    /**
     * Set once in the constructor and never replaced.
     */
    private final SettingsActivity activity;
    public String appVersionName = "0.1.2-fa77507";

    public SettingsActivityViewModel(SettingsActivity view) {
        activity = view;
    }

    /**
     * Throws IllegalStateException when the view model was built with a null activity, so callers
     * never receive null.
     */
    public Activity getActivity() {
        if (activity != null) {
            return activity;
        } else {
            throw new IllegalStateException("No view attached");
        }
    }

    /**
     * Passes the clicked view unchanged to the activity's handler of the same name.
     */
    public void onClickAccountButton(View view) {
        activity.onClickAccountButton(view);
    }

    public void onClickAboutOssButton(View view) {
        activity.onClickAboutOssButton(view);
    }

    /**
     * Each of these opens one of the activity's fixed external pages.
     */
    public void onClickFeedbackButton(View view) {
        activity.showExternalWebPage(SettingsActivity.SakuraWebPageUrl.URL_SAKURA_SACLAPP_USERVOICE);
    }

    public void onClickPrivacyPolicyButton(View view) {
        activity.showExternalWebPage(SettingsActivity.SakuraWebPageUrl.URL_SAKURA_PRIVACY_POLICY);
    }

    public void onClickAgreementButton(View view) {
        activity.showExternalWebPage(SettingsActivity.SakuraWebPageUrl.URL_SAKURA_AGREEMENT);
    }

    public void onClickManualButton(View view) {
        activity.showExternalWebPage(SettingsActivity.SakuraWebPageUrl.URL_SAKURA_SACLAPP_MANUAL);
    }
}
