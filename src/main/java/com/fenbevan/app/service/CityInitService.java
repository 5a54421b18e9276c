/*
 * Runs DemoDBManager's city initialisation on the IntentService worker thread whenever a non-null
 * intent is delivered; the intent's contents are not read.
 */
package com.fenbevan.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.fenbevan.app.core.easemob.db.DemoDBManager;

public class CityInitService extends IntentService {

    public CityInitService() {
        super("CityInitService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            DemoDBManager.getInstance().initCity();
        }
    }

}
