// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (not served; needs native
// libraries and the Baidu cloud). It never gets a fix, so its listeners are never called.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /**
     * No location service here: starting makes no fix and delivers nothing.
     */
    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }
}
