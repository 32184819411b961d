package com.kazakago.cryptore;

/** Stand-in for the Cryptore library: plain text of one decryption. */
public class DecryptResult {
    private final byte[] bytes;

    DecryptResult(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
