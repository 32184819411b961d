package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for the Play services vision library: finds items of type T in a camera frame and hands
 * non-empty results to the registered processor.
 */
public abstract class Detector<T> {
    private Processor<T> processor;

    /** Finds items in one ARGB frame; the result is empty when there are none. */
    public abstract SparseArray<T> detect(int[] argbPixels, int width, int height);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Passes detected items to the processor; an empty array is not passed on. */
    public void receiveDetections(SparseArray<T> items) {
        if (processor != null && items.size() > 0) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
