/*
 * Hosts a MyCalendarView, registers itself as that view's listener, and shows a toast with the
 * date the user long-presses. The static startAcition helper launches it through BaseActivity's
 * startActivityByLeft. The title bar's back button finishes it through AppManager.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.MyCalendarView;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewCalendarActivity extends BaseActivity implements MyCalendarView.NewCalendarListener {

    private MyCalendarView myCalendarView;

    public static void startAcition(BaseActivity mContext) {
        Intent intent = new Intent(mContext, NewCalendarActivity.class);
        mContext.startActivityByLeft(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        myCalendarView = (MyCalendarView) findViewById(R.id.calendarView);
        // Assigned directly to the view's field, which makes this activity the receiver of
        // onItemLongPress.
        myCalendarView.listener = this;


        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("日程表")
                .setRightImage(R.mipmap.home_icon_add)
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

    }

    @Override
    public void onItemLongPress(Date day) {
        // getDateInstance uses the default style of the default locale, so the toast's date format
        // follows the device's locale.
        DateFormat df = SimpleDateFormat.getDateInstance();
        Toast.makeText(this, df.format(day), Toast.LENGTH_LONG).show();
    }
}
