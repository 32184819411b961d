package com.kazakago.cryptore;

/** Stand-in for the Cryptore library: the cipher algorithm part of a transformation. */
public enum CipherAlgorithm {
    RSA("RSA");

    final String rawValue;

    CipherAlgorithm(String rawValue) {
        this.rawValue = rawValue;
    }
}
