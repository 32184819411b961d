package com.kazakago.cryptore;

/** Stand-in for the Cryptore library: the block mode part of a transformation. */
public enum BlockMode {
    ECB("ECB");

    final String rawValue;

    BlockMode(String rawValue) {
        this.rawValue = rawValue;
    }
}
