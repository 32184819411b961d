/*
 * Decodes at most one QR code per frame with ZXing, while Play services may return several
 * barcodes in a frame.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Play services vision library's barcode detector, decoding QR codes with ZXing.
 * Formats other than {@link Barcode#QR_CODE} are not decoded.
 */
public class BarcodeDetector extends Detector<Barcode> {
    private final int barcodeFormats;

    private BarcodeDetector(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    /** Returns at most one barcode, under key 0. */
    @Override
    public SparseArray<Barcode> detect(int[] argbPixels, int width, int height) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        if ((barcodeFormats & Barcode.QR_CODE) == 0) {
            return barcodes;
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argbPixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(bitmap, hints);
            barcodes.put(0, new Barcode(result.getText()));
        } catch (ReaderException e) {
            // No QR code in this frame.
        }
        return barcodes;
    }

    public static class Builder {
        /**
         * Left unset it stays 0 and nothing is decoded, whereas in Play services 0 means all
         * formats.
         */
        private int barcodeFormats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int barcodeFormats) {
            this.barcodeFormats = barcodeFormats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(barcodeFormats);
        }
    }
}
