package com.google.android.gms.vision.barcode;

/** Stand-in for the Play services vision library: one decoded barcode. */
public class Barcode {
    public static final int QR_CODE = 256;

    /** The barcode's content as encoded. */
    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
