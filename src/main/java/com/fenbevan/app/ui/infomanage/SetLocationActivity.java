/*
 * Lets the user set their region. The UserBody passed in the intent fills the chosen-region label,
 * Baidu location fixes fill the current-location label, and the province list is read from the
 * local database. Tapping the location row copies the located text into the chosen label. Tapping
 * a province opens SetCityActivity, and the city it returns arrives in onActivityResult. Both
 * paths end in saveLocation, which writes the name into the body and sends it through the student
 * or teacher edit call. On success the screen returns RESULT_OK to its caller and closes.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.infomanage.adapter.CityListAdapter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.Session;

import java.util.ArrayList;
import java.util.List;

public class SetLocationActivity extends BaseActivity {

    @Bind(R.id.tv_relocation_location)
    TextView tvRelocationLocation;
    @Bind(R.id.tv_relocation_selectlocatoin)
    TextView tvRelocationSelectlocatoin;
    @Bind(R.id.rv_set_location)
    IRecyclerView mRecyclerView;

    @BindString(R.string.title_location)
    String strTitle;

    private UserBody body;
    private CityListAdapter mAdapter;
    /**
     * Holds the province rows. setProvince replaces this list, so the click handler indexes the
     * same list the adapter was built with.
     */
    private List<CityBean> mDatas = new ArrayList<CityBean>();

    /**
     * Created in init, started in onResume and stopped in onDestroy. The null checks guard any of
     * those calls made while it is still unset.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener mListener = new MyLocationListenner();

    /**
     * The caller must pass a non-null body, because init reads it back under the same "body" key
     * and dereferences it. The caller receives the outcome in its onActivityResult with request
     * code 0.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_location;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        //初始化标题栏
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // This is the object saveLocation edits and sends, so it must be read here before any
        // click or result can use it.
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        if (!TextUtils.isEmpty(body.getRegName())) {
            tvRelocationSelectlocatoin.setText(body.getRegName());
        }

        // The listener is registered before the options are applied and before start in onResume.
        // That order means the first fix is delivered to MyLocationListenner.
        mLocationClient = new LocationClient(BaseApplication.getAppContext());
        mLocationClient.registerLocationListener(mListener);
        initLocation();
        setProvince();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        // Asks for a fix every 1000 ms until the client is stopped. The listener, however,
        // unregisters itself after the first usable fix.
        int span = 1000;
        option.setScanSpan(span);// 设置发起连续定位请求的间隔
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(true);// 设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);// 设置是否需要位置语义化结果，可以在BDLocation
        // .getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果，可以在BDLocation
        // .getPoiList里得到
        option.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    private void setProvince() {
        // Loads the rows whose parent id is 1 from the local city table. These rows are the
        // entries listed on this screen.
        mDatas = DemoDBManager.getInstance().getCityByParentId(1);
        mAdapter = new CityListAdapter(this, mDatas);

        RecyclerViewInit.init(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped CityBean to SetCityActivity. The city name it sends back is
                // handled in onActivityResult.
                SetCityActivity.startAction(SetLocationActivity.this, mDatas.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        if (mLocationClient != null) {
            // Starts location requests each time the screen comes to the front. They are stopped
            // only in onDestroy.
            mLocationClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 选择当前地址
     */
    @OnClick(R.id.ly_relocation_location)
    protected void locationSelect() {
        // Copies whatever the location label shows. If no fix has arrived yet, the label still
        // holds its layout text, and that text is what gets saved.
        tvRelocationSelectlocatoin.setText(tvRelocationLocation.getText().toString());
        saveLocation(getLocationCity());
    }

    /**
     * Reads the chosen-region label, so every caller must set that label before calling
     * saveLocation.
     */
    private String getLocationCity() {
        return tvRelocationSelectlocatoin.getText().toString();
    }

    private void saveLocation(String str) {
        // The body is changed before the request is sent, so after a failure the local body still
        // holds the new region name.
        body.setRegName(str);
        CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... obj) {
                SetLocationActivity.this.setResult(Activity.RESULT_OK, null);
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void hrbFailure(Object... obj) {
                // The failure callback is expected to pass the error message as a String in its
                // first argument.
                showShortToast((String) obj[0]);
            }
        });

        // Students are saved through edit and every other role through editTch. Both calls receive
        // the body's full field map.
        if (Session.newInstance().user.getClassIdentify() == RoleType.STUDENT.getValue()) {
            Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
        } else {
            Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request that comes back with RESULT_OK is treated as a city pick. The name is read
        // from the "city" extra, shown, and saved at once.
        if (resultCode == Activity.RESULT_OK) {
            tvRelocationSelectlocatoin.setText(data.getStringExtra("city"));
            saveLocation(getLocationCity());
        }
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Skips fixes with no usable province or city, including those where the value is the
         * literal text "null". A usable fix with province "Guangdong" and city "Shenzhen" shows as
         * "GuangdongShenzhen".
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null ||
                    location.getProvince() == null || location.getProvince().equals("null") ||
                    location.getCity() == null || location.getCity().equals("null")) {
                return;
            }
            tvRelocationLocation.setText(location.getProvince() + location.getCity());
            Log.d("map", "On location change received:" + location);
            Log.d("map", "addr:" + location.getAddrStr());
            // The listener removes itself after the first usable fix. From then on the label stays
            // fixed, even though the client keeps requesting fixes.
            mLocationClient.unRegisterLocationListener(mListener);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
