/*
 * Form screen for adding one schedule entry on the date passed in by the caller. init fills the
 * hour and minute with the current system time and reads the stored uuid and the date. The title
 * and address rows open an InputDialog whose callback writes the text back into the row. Finish
 * checks the fields, posts them as JSON through Api.addSchedule and shows a loading dialog while
 * it waits. On HTTP 200 it returns the entry to the caller as an OwnPlanBean under "result" with
 * result code 888, then closes.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AddScheduleBean;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.CalendarUtil;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCalendarDetailActivity extends BaseActivity{

    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvFinish)
    TextView tvFinish;
    @Bind(R.id.tv_add_calendar_title)
    TextView tvAddCalendarTitle;
    @Bind(R.id.ll_add_calendar_title)
    LinearLayout llAddCalendarTitle;
    @Bind(R.id.tv_add_calendar_address)
    TextView tvAddCalendarAddress;
    @Bind(R.id.ll_add_calendar_address)
    LinearLayout llAddCalendarAddress;
    @Bind(R.id.et_add_calendar_desc)
    EditText etAddCalendarDesc;
    @Bind(R.id.et_add_calendar_hour)
    EditText etAddCalendarHour;
    @Bind(R.id.et_add_calendar_minute)
    EditText etAddCalendarMinute;
    /**
     * The caller must check for this value to tell a saved entry apart from Cancel or Back.
     * Neither of those calls setResult.
     */
    private int resultCode=888;
    private InputDialog inputDialog;
    private String calendarAdd;
    private String calendarTitle;
    private String calendarDesc;
    private String date;
    private String calendarMinute;
    private String calendarHour;
    private String times;
    private String dayTime;
    private String uuid;
    /**
     * Built only after a successful save, and only to carry the result back to the caller.
     */
    private NewScheduleBean.BodyBean.OwnPlanBean listInfoTchCourseBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_calendar_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        etAddCalendarHour.setText(CalendarUtil.getSystemHour());
        etAddCalendarMinute.setText(CalendarUtil.getSystemMinute());
        // A missing uuid becomes "". It is then passed unchanged as the first argument of
        // addSchedule.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // When the "dayTime" extra is missing or empty, saveData passes validation but then does
        // nothing, with no toast and no request.
        date = getIntent().getStringExtra("dayTime");
    }
    @OnClick({R.id.ll_add_calendar_title, R.id.ll_add_calendar_address,R.id.tvCancel, R.id.tvFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_calendar_title:
                showInputTitleDialog();
                break;
            case R.id.ll_add_calendar_address:
                showinputDialog();
                break;
            case R.id.tvCancel:
                // Closes without setResult, so the caller gets the default result and no data.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tvFinish:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * A new InputDialog replaces the field on each open. An empty reply is ignored, so the earlier
     * title stays.
     */
    private void showInputTitleDialog(){
        inputDialog = new InputDialog(mContext, new InputDialog.OnTitleBackListener() {
            @Override
            public void onTitleBack(String text) {
                if(!TextUtils.isEmpty(text)){
                    tvAddCalendarTitle.setText(text);
                }

            }
        });
        inputDialog.show();

    }


    /**
     * Works like the title dialog, but registers the address listener type. An empty reply keeps
     * the previous address.
     */
    private void showinputDialog (){
        inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(String text) {
                if(!TextUtils.isEmpty(text)){
                    tvAddCalendarAddress.setText(text);
                }
            }
        });
        inputDialog.show();

    }
    /**
     * The checks run in order: hour, minute, then title. Only the first failure is toasted.
     * Address and description may stay empty and are sent as empty strings.
     */
    private void saveData() {
        if(TextUtils.isEmpty(etAddCalendarHour.getText())){
            ToastUtil.showNorToast("请填写时间");
        }else if(TextUtils.isEmpty(etAddCalendarMinute.getText())){
            ToastUtil.showNorToast("请填写时间");
        }else if(TextUtils.isEmpty(tvAddCalendarTitle.getText())){
            ToastUtil.showNorToast("请填写名称");
        }else{
            if(!TextUtils.isEmpty(date)){
                calendarHour = etAddCalendarHour.getText().toString();
                calendarMinute = etAddCalendarMinute.getText().toString();
                calendarTitle = tvAddCalendarTitle.getText().toString();
                calendarAdd = tvAddCalendarAddress.getText().toString();
                if(etAddCalendarDesc.getText()!=null){
                    calendarDesc = etAddCalendarDesc.getText().toString();
                }else{
                    calendarDesc="";
                }
                // The values are joined without padding. For example, hour "9" and minute "5" give
                // "9:5", and hour "14" and minute "30" give "14:30".
                times = calendarHour+":"+calendarMinute;
                // Shown before the request. Both callback paths cancel it, so it never outlives
                // the call.
                LoadingDialog.showDialogForLoading(this);
                Gson gson = new Gson();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("date", date);
                map.put("times", times);
                map.put("name", calendarTitle);
                map.put("place", calendarAdd);
                map.put("remarks", calendarDesc);
                // Gson writes the map as one flat JSON object with five string values, for example
                // {"date":…,"times":"9:5","name":…,"place":…,"remarks":…}. HashMap does not fix
                // the key order.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        gson.toJson(map));
                // Asynchronous: saveData returns right away. With Retrofit on Android, the
                // callbacks run on the main thread, so they can touch views.
                Api.getDefault(ApiType.DOMAIN).addSchedule(uuid, requestBody).enqueue(new Callback<AddScheduleBean>() {
                    @Override
                    public void onResponse(Call<AddScheduleBean> call, Response<AddScheduleBean> response) {
                        // Only a 200 finishes; any other status closes the loading dialog and shows an
                        // error so the user can try again. The returned entry is
                        // built from the local form values, not from the response body.
                        if(response.code()==200){
                            LoadingDialog.cancelDialogForLoading();
                            listInfoTchCourseBean = new NewScheduleBean.BodyBean.OwnPlanBean();
                            listInfoTchCourseBean.setName(calendarTitle);
                            listInfoTchCourseBean.setAddress(calendarAdd);
                            listInfoTchCourseBean.setHour(calendarHour);
                            listInfoTchCourseBean.setMemo(calendarDesc);
                            listInfoTchCourseBean.setMinute(calendarMinute);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The bean travels as a Serializable, so the caller reads it with
                            // getSerializableExtra("result").
                            bundle.putSerializable("result", listInfoTchCourseBean);
                            intent.putExtras(bundle);
                            AddCalendarDetailActivity.this.setResult(resultCode, intent);
                            AppManager.getAppManager().finishActivity();
                        }else{
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showErrorToast();
                        }

                    }

                    @Override
                    public void onFailure(Call<AddScheduleBean> call, Throwable t) {
                        // Network or parsing failures land here. The form stays open, so the user
                        // can press Finish again.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            }

        }


    }
}
