package com.raldanex.EliminateStar_cancelTotal.cmgc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
