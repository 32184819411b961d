package com.kazakago.cryptore;

/** Stand-in for the Cryptore library: the padding part of a transformation. */
public enum EncryptionPadding {
    RSA_PKCS1("PKCS1Padding");

    final String rawValue;

    EncryptionPadding(String rawValue) {
        this.rawValue = rawValue;
    }
}
