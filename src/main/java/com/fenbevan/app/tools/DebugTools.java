/*
 * Static debug hooks: a constant DEBUG flag set to false, plus e, d and test methods whose bodies
 * are empty.
 */
package com.fenbevan.app.tools;

public class DebugTools {
    private static final String TAG = "DebugUtils";
    public static final boolean DEBUG = false;

    public static void e(String info) {
    }

    public static void d(String info) {
    }

    public static void test() {
    }
}
