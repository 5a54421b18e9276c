// Stand-in for the Easemob (Hyphenate) chat SDK's com.hyphenate.EMConnectionListener, written for this
// project. The in-process chat stand-in calls onConnected when a user logs in.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
