package com.kazakago.cryptore;

/** Stand-in for the Cryptore library: cipher text of one encryption. */
public class EncryptResult {
    private final byte[] bytes;

    EncryptResult(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
