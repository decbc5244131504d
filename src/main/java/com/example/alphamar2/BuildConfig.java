package com.example.alphamar2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
