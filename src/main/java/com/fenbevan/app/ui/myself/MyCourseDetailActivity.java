/*
 * Shows one course record: its date, address, before and after amounts and a status, with the
 * course name as the title. startAction packs the values into intent extras, init reads them back
 * under the same keys, and setData writes them into the bound TextViews.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class MyCourseDetailActivity extends BaseActivity {

    @Bind(R.id.tv_my_money_detail_date)
    TextView tvMyMoneyDetailDate;
    @Bind(R.id.tv_my_money_detail_addr)
    TextView tvMyMoneyDetailAddr;
    @Bind(R.id.tv_my_money_detail_before)
    TextView tvMyMoneyDetailBefore;
    @Bind(R.id.tv_my_money_detail_after)
    TextView tvMyMoneyDetailAfter;
    @Bind(R.id.tv_my_money_detail_status)
    TextView tvMyMoneyDetailStatus;
    private Intent mIntent;
    private String dayTime;
    private String courseAddr;
    private String courseName;
    private double beforeDollar;
    private double afterDollar;
    /**
     * 0 shows 未发 in the status view; any other value, such as 1 or -1, shows 已发.
     */
    private int dollarType;

    /**
     * These keys must match the ones init reads. A key spelled differently there yields the
     * default instead of the passed value.
     */
    public static void startAction(BaseActivity activity, String dayTime, String courseAddr,
                                   double beforeDollar, double afterDollar, int dollarType, String courseName) {
        Intent intent = new Intent(activity, MyCourseDetailActivity.class);
        intent.putExtra("dayTime", dayTime);
        intent.putExtra("courseAddr", courseAddr);
        intent.putExtra("courseName", courseName);
        intent.putExtra("beforeDollar", beforeDollar);
        intent.putExtra("afterDollar", afterDollar);
        intent.putExtra("dollarType", dollarType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        dayTime = mIntent.getStringExtra("dayTime");
        courseAddr = mIntent.getStringExtra("courseAddr");
        courseName = mIntent.getStringExtra("courseName");
        // Missing amount extras come back as 0.0 and a missing type as 0, so a caller that omits
        // them gets 0.0 amounts and the 未发 status.
        beforeDollar = mIntent.getDoubleExtra("beforeDollar", 0.0);
        afterDollar = mIntent.getDoubleExtra("afterDollar", 0.0);
        dollarType = mIntent.getIntExtra("dollarType", 0);
        // courseName is null if the extra was absent, and it is passed to the title as-is.
        new TitleBarBuilder(this).setBackgroudColor(0)
                .setTitleText(courseName)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        setData();
    }

    private void setData() {
        // A null or empty date or address leaves that view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(dayTime)) {
            tvMyMoneyDetailDate.setText(dayTime);
        }
        if (!TextUtils.isEmpty(courseAddr)) {
            tvMyMoneyDetailAddr.setText(courseAddr);
        }
        // String.valueOf of a double always yields text; for example, 12.5 becomes "12.5" and an
        // absent extra becomes "0.0", so the amount is always written.
        if (!TextUtils.isEmpty(String.valueOf(beforeDollar))) {
            tvMyMoneyDetailBefore.setText(String.valueOf(beforeDollar));
        }
        if (!TextUtils.isEmpty(String.valueOf(afterDollar))) {
            tvMyMoneyDetailAfter.setText(String.valueOf(afterDollar));
        }
        if (!TextUtils.isEmpty(String.valueOf(dollarType))) {
            if (dollarType == 0) {
                tvMyMoneyDetailStatus.setText("未发");
            } else {
                tvMyMoneyDetailStatus.setText("已发");
            }
        }
    }
}
