package com.google.android.gms.vision;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Play services vision library's camera source. The "camera" is the image file
 * named by the system property {@value #CAMERA_PROPERTY}, read again for every frame. While
 * started, a background thread takes a frame every {@value #FRAME_INTERVAL_MS} ms (the first one
 * at once) and runs the detector on it; detections are handed to the detector's processor on the
 * main looper. A missing or unreadable file yields no frame.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final String CAMERA_PROPERTY = "saclapp.camera";
    public static final long FRAME_INTERVAL_MS = 200;

    private final Context context;
    private final Detector<?> detector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread worker;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /** Starts taking frames; a source already started keeps running. Needs the CAMERA permission. */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Camera permission is not granted");
        }
        if (worker == null) {
            worker = new Thread(this::runFrames, "CameraSource");
            worker.setDaemon(true);
            worker.start();
        }
        return this;
    }

    public void stop() {
        Thread thread = worker;
        worker = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    private void runFrames() {
        Thread self = Thread.currentThread();
        while (worker == self) {
            deliver(self, detect(detector));
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static <T> SparseArray<T> detect(Detector<T> detector) {
        String path = System.getProperty(CAMERA_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return new SparseArray<>();
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) {
                return new SparseArray<>();
            }
            int width = image.getWidth();
            int height = image.getHeight();
            return detector.detect(image.getRGB(0, 0, width, height, null, 0, width), width, height);
        } catch (IOException e) {
            return new SparseArray<>();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Thread frameThread, final SparseArray<?> items) {
        if (items.size() == 0) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Frames taken before a stop are dropped.
                if (worker == frameThread) {
                    ((Detector<Object>) detector).receiveDetections((SparseArray<Object>) items);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.context = context;
            this.detector = detector;
        }

        /** A stand-in camera has no focus; accepted and ignored. */
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        /** There is one stand-in camera; the facing is accepted and ignored. */
        public Builder setFacing(int facing) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(context, detector);
        }
    }
}
