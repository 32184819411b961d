/*
 * Shows one shared spinner dialog while network calls run and closes it when the last non-silent
 * call ends. showProgress and dismissProgress post their work to the main thread, where they
 * update a count of calls in progress under the instance lock. setSilent adjusts a separate count
 * of calls that should not show the dialog. A dialog opens only when the non-silent count reaches
 * one and the silent count has not changed since the previous update, and it closes when calls and
 * silent calls balance. Each showProgress needs a matching dismissProgress, and each
 * setSilent(true) needs a later setSilent(false).
 */
package jp.ad.sakura.saclapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public class ProgressDialogIndicator {

    @SuppressLint("StaticFieldLeak")
    private static ProgressDialogIndicator instance = new ProgressDialogIndicator();
    /**
     * Sentinel meaning no dialog is showing; dismissProgressInternal compares against it by
     * reference.
     */
    private static ProgressDialog NO_PROGRESSING = null;
    /**
     * Counts calls started through showProgress that dismissProgress has not yet ended.
     */
    private int communicatingCounter = 0;
    /**
     * Counts calls currently marked silent; subtracting it from communicatingCounter gives the
     * calls that want the dialog.
     */
    private int silentCommunicatingCounter = 0;
    /**
     * Holds the silent count seen at the last show or dismiss; if it differs, silent mode changed
     * in between and showProgress skips opening the dialog.
     */
    private int beforeSilentCommunicatingCounter = 0;
    private ProgressDialog progressDialog = NO_PROGRESSING;
    /**
     * Activity the dialog was created on, whose state decides whether dismiss is still allowed.
     */
    private Activity handlingActivity;

    private void dismissProgressInternal() {
        // Dismisses only while the owning activity is alive, but always clears the reference so a
        // new dialog can be created later.
        if (progressDialog != NO_PROGRESSING) {
            if (handlingActivity != null &&
                    !handlingActivity.isFinishing() &&
                    !handlingActivity.isDestroyed()) {
                progressDialog.dismiss();
            }
            progressDialog = NO_PROGRESSING;
        }
    }

    /**
     * Returns the single shared instance, so every caller updates the same counters.
     */
    public static ProgressDialogIndicator getInstance() {
        return instance;
    }

    public void dismissProgress() {

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ProgressDialogIndicator.this) {
                    // 通信中フラグを降ろす
                    communicatingCounter--;

                    // Records the silent count so the next showProgress can tell whether silent
                    // mode changed since this call.
                    beforeSilentCommunicatingCounter = silentCommunicatingCounter;

                    // サイレント通信中は解除しない
                    if ((communicatingCounter - silentCommunicatingCounter) == 0) {
                        dismissProgressInternal();
                    }
                }
            }
        });
    }


    /**
     * サイレントモードにする。
     *
     * @param isSilent サイレントモードにするならtrue, しないならfalse
     */
    public void setSilent(boolean isSilent) {
        if (isSilent) {
            // サイレント通信中にする
            silentCommunicatingCounter++;
        } else {
            // サイレント通信を終了する
            silentCommunicatingCounter--;
        }
    }

    /**
     * Posting to the main looper keeps dialog work on the UI thread and runs show and dismiss
     * requests in the order they were posted.
     */
    public void showProgress() {

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {

                synchronized (ProgressDialogIndicator.this) {
                    // 通信中フラグを立てる
                    communicatingCounter++;

                    // 複数通信開始時チェック
                    if ((communicatingCounter - silentCommunicatingCounter) == 1) {
                        // 同時に複数のリクエストを送らない場合のみ

                        // サイレントの解除直後チェック
                        if (silentCommunicatingCounter != beforeSilentCommunicatingCounter) {
                            // 前のtickの前にサイレントモードになったり解除されたりした
                            // 通信中とみなさずtickバッファを初期化する
                        } else {
                            Activity currentActivity = SaclApp.getApplication().getCurrentActivity();
                            // This return skips the snapshot update at the end, so the call is
                            // still counted but no dialog opens.
                            if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                                return;
                            }
                            // Drops any dialog left over from an earlier activity before a new one
                            // opens, checking the activity that showed it.
                            dismissProgressInternal();
                            handlingActivity = currentActivity;

                            ProgressDialog dialog = new ProgressDialog(currentActivity, R.style.AppProgressDialogStyle);
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setMessage(currentActivity.getString(R.string.dialog_msg_communicating));
                            // Not cancelable, so the user cannot close the spinner with the back
                            // button and only dismissProgress closes it.
                            dialog.setCancelable(false);
                            dialog.show();

                            progressDialog = dialog;
                        }
                    }

                    // Runs on every path except the early return, keeping the snapshot current for
                    // the next comparison.
                    beforeSilentCommunicatingCounter = silentCommunicatingCounter;

                }
            }
        });
    }
}
