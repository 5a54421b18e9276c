// Stand-in for the Easemob (Hyphenate) chat SDK's com.hyphenate.EMCallBack, written for this project
// (the served SDK needs native libraries and the Easemob cloud).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
