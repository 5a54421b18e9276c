package com.fenbevan.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Thin wrappers over LocalBroadcastManager, so receivers and broadcasts stay inside this app's
 * process.
 */
public class ReceiverUtils {
	/**
	 * A null receiver registers nothing and returns null. Otherwise the same receiver is returned
	 * so the caller can keep it to unregister later.
	 */
	public static BroadcastReceiver registerReceiver(Context context, String action1, String action2, BroadcastReceiver receiver) {
		if(receiver == null) {
			receiver = null;
		} else {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(action1);
			intentFilter.addAction(action2);
			LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
		}
		return receiver;
	}
	
	/**
	 * Same as the two-action form, but with three actions in one filter.
	 */
	public static BroadcastReceiver registerReceiver(Context context, String action1, String action2, String action3, BroadcastReceiver receiver) {
		if(receiver == null) {
			receiver = null;
		} else {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(action1);
			intentFilter.addAction(action2);
			intentFilter.addAction(action3);
			LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
		}
		return receiver;
	}

	/**
	 * Same as the two-action form, but with a single action.
	 */
	public static BroadcastReceiver registerReceiver(Context context, String action1, BroadcastReceiver receiver) {
		if(receiver == null) {
			receiver = null;
		} else {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(action1);
			LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
		}
		return receiver;
	}

	/**
	 * A null receiver is ignored. Pair each registration made above with a call here.
	 */
	public static void unregisterReceiver(Context context, BroadcastReceiver mReceiver) {
		if(mReceiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
		}
	}

	public static void sendBroadcast(Context context, Intent intent) {
		if(intent != null) {
			// A null intent is ignored. Only receivers registered through LocalBroadcastManager
			// get this broadcast.
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
}
