/*
 * Builds preconfigured AlertDialog builders for callers to finish and show: a cancelable close
 * dialog, a non-cancelable yes/no dialog, and a yes/no dialog whose No button sends the current
 * task to the background.
 */
package jp.ad.sakura.saclapp.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public class DialogCreator {

    public static AlertDialog.Builder createOkDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setPositiveButton(R.string.action_close, null)
                .setCancelable(true);
    }

    /**
     * Yes has no listener, so it only dismisses the dialog; callers such as the account detail
     * view model replace it with their own positive button.
     */
    public static AlertDialog.Builder createYesNoDialog(Context context, DialogInterface.OnClickListener cancelClickListener) {
        return new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.yes, null)
                .setNegativeButton(android.R.string.no, cancelClickListener)
                .setCancelable(false);
    }

    public static AlertDialog.Builder createAccountNotFoundDialog(Context context, @StringRes int messageId) {
        return createYesNoDialog(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Moves the task to the back instead of finishing the activity; the true argument
                // lets this work even when the current activity is not the task root.
                SaclApp.getApplication().getCurrentActivity().moveTaskToBack(true);
            }
        }).setMessage(messageId);
    }

}
