package com.cs.learnhindi.ui;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
