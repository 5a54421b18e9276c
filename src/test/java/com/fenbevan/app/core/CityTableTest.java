package com.fenbevan.app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.service.CityInitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The city table: the app's start asks for service.CityInitService, which the test runs the way the
 * host would; the table then lists the provinces (parent id 1) and each province's cities.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTableTest {

    /** Runs the service the app asked to start and waits for its worker thread. */
    private static void runStartedService(Intent started) {
        Robolectric.buildService(CityInitService.class, started).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    @Test
    public void appStartFillsProvincesAndTheirCities() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CityInitService.class.getName(), started.getComponent().getClassName());
        runStartedService(started);

        List<CityBean> provinces = DemoDBManager.getInstance().getCityByParentId(1);
        assertEquals(34, provinces.size());
        CityBean hebei = provinces.get(2);
        assertEquals("河北省", hebei.getName());
        List<CityBean> cities = DemoDBManager.getInstance().getCityByParentId(hebei.getId());
        assertEquals(4, cities.size());
        assertEquals("石家庄市", cities.get(0).getName());
        assertEquals("河北省石家庄市", cities.get(0).getAllname());
    }
}
