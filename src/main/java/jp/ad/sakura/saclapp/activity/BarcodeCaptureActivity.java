/*
 * Scans QR codes with the back camera through the Play services vision API and returns the raw
 * value it reads as the activity result under KEY_EXTRA_RESULT_BARCODE. With camera permission,
 * onCreate registers the surface callback and builds the detector and CameraSource; without it, it
 * asks for permission and builds them once the grant arrives. The camera starts when the surface
 * is created, and again in onResume while the surfaceCreated flag shows the surface still exists.
 * onPause stops the camera and onDestroy releases it. A detection stores its text on this
 * activity's own intent, sets that intent as the result and finishes.
 */
package jp.ad.sakura.saclapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import jp.ad.sakura.saclapp.R;

public class BarcodeCaptureActivity extends AppCompatActivity {

  /**
   * Request code for the Play services error dialog shown from startCameraSource.
   */
  private static final int RC_HANDLE_GMS = 9001;
  /**
   * Request code matched in onRequestPermissionsResult.
   */
  private static final int RC_HANDLE_CAMERA_PERM = 2;
  private static final String TAG = "Barcode-reader";

  private CameraSource cameraSource;
  private SurfaceView surfaceView;
  /**
   * Shared between the surface callback and onResume: it is true between surfaceCreated and
   * surfaceDestroyed, so onResume restarts the camera only when a surface exists.
   */
  private boolean surfaceCreated = false;
  public static final String KEY_EXTRA_RESULT_BARCODE = "EXTRA_RESULT_BARCODE";

  private void requestCameraPermission() {
    final String[] permissions = new String[]{Manifest.permission.CAMERA};

    // When no rationale needs showing, the system prompt is requested at once.
    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
        Manifest.permission.CAMERA)) {
      ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
      return;
    }

    final Activity thisActivity = this;
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityCompat.requestPermissions(thisActivity, permissions, RC_HANDLE_CAMERA_PERM);
      }
    };

    // When a rationale is shown, both the snackbar's OK action and a tap anywhere on the top
    // layout send the same permission request.
    View activityLayout = findViewById(R.id.topLayout);
    activityLayout.setOnClickListener(listener);
    Snackbar.make(surfaceView, R.string.br_permission_camera_rationale,
        Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_ok, listener)
            .show();
  }

  /**
   * Only QR_CODE is decoded, and results go to detectorProcessor; the source uses the back camera
   * with autofocus. It is built but not started, because starting waits for a surface.
   */
  private void setupCameraSource() {
    BarcodeDetector barcodeDetector =
        new BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build();
    barcodeDetector.setProcessor(detectorProcessor);
    cameraSource = new CameraSource.Builder(this, barcodeDetector)
        .setAutoFocusEnabled(true)
        .setFacing(CameraSource.CAMERA_FACING_BACK)
        .build();
  }

  private void startCameraSource(SurfaceHolder surfaceHolder) {
    int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        getApplicationContext());
    // If Play services is missing or unusable, the platform error dialog appears; the method still
    // goes on to the cameraSource check.
    if (code != ConnectionResult.SUCCESS) {
      Dialog dlg
          = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
      dlg.show();
    }

    // Null while permission has not been granted yet, or after an earlier start failed.
    if (cameraSource == null) {
      return;
    }

    try {
      cameraSource.start(surfaceHolder);
    }
    catch (IOException | SecurityException e) {
      Log.e(TAG, "", e);
      cameraSource.release();
      cameraSource = null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.utils_activity_barcode_capture);

    surfaceView = findViewById(R.id.surface_view);
    surfaceView.getHolder().addCallback(surfaceCallback);

    if (cameraSource == null) {
      int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      if (rc == PackageManager.PERMISSION_GRANTED) {
        setupCameraSource();
      } else {
        requestCameraPermission();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (cameraSource != null) {
      cameraSource.release();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  /**
   * Callback for the result from requesting permissions. This method
   * is invoked for every call on {@link #requestPermissions(String[], int)}.
   * <p>
   * <strong>Note:</strong> It is possible that the permissions request interaction
   * with the user is interrupted. In this case you will receive empty permissions
   * and results arrays which should be treated as a cancellation.
   * </p>
   *
   * @param requestCode The request code passed in {@link #requestPermissions(String[], int)}.
   * @param permissions The requested permissions. Never null.
   * @param grantResults The grant results for the corresponding permissions
   *     which is either {@link PackageManager#PERMISSION_GRANTED}
   *     or {@link PackageManager#PERMISSION_DENIED}. Never null.
   * @see #requestPermissions(String[], int)
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    if (requestCode != RC_HANDLE_CAMERA_PERM) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }

    // An interrupted request gives empty arrays and is handled as a denial.
    if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      setupCameraSource();
      return;
    }

    // On denial, the dialog's OK closes the scanner without setting a result.
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.app_name)
        .setMessage(R.string.br_no_camera_permission)
        .setPositiveButton(R.string.action_ok, listener)
        .show();
  }

  /**
   * Returns the raw value of a detected barcode as the activity result and finishes.
   */
  private Detector.Processor<Barcode> detectorProcessor =
      new Detector.Processor<Barcode>() {
        @Override
        public void release() {
        }
        @Override
        public void receiveDetections(Detector.Detections<Barcode> detections) {
          // Each detected item writes the same extra key and sets the result again, so when
          // several codes arrive together the last one written is the value returned.
          for (int i = 0; i < detections.getDetectedItems().size(); i++) {
            int key = detections.getDetectedItems().keyAt(i);
            String text = detections.getDetectedItems().get(key).rawValue;
            BarcodeCaptureActivity.this.getIntent().putExtra(KEY_EXTRA_RESULT_BARCODE, text);
            BarcodeCaptureActivity.this.setResult(Activity.RESULT_OK, getIntent());
            BarcodeCaptureActivity.this.finish();
          }
        }
      };


  /**
   * The preview surface's lifecycle drives the camera: creation sets the flag and starts the
   * source, and destruction clears the flag.
   */
  @RequiresPermission(Manifest.permission.CAMERA)
  private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
      surfaceCreated = true;
      try {
        startCameraSource(surfaceHolder);
      }
      catch (SecurityException se) {
        Log.e(TAG, "", se);
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      surfaceCreated = false;
    }
  };

  @Override
  public void onResume() {
    super.onResume();

    // Covers returning after onPause stopped the camera while the surface remained.
    if (surfaceCreated) {
      startCameraSource(surfaceView.getHolder());
    }
  }
}
