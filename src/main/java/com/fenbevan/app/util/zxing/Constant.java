/*
 * Shared request codes and the intent-extra key for QR scanning.
 */
package com.fenbevan.app.util.zxing;

public class Constant {


    public static final int REQ_QR_CODE = 11002;

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";


    public static final int REQ_PERM_CAMERA = 11003;
}
