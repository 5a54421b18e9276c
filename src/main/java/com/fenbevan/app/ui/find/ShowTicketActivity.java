/*
 * Shows a ticket: the order id passed by startAction as text, and one of two images chosen by the
 * isVerif flag. A title bar whose back button closes the activity sits above them.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class ShowTicketActivity extends BaseActivity {


    @Bind(R.id.tv_ID)
    TextView tvID;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    private String id;
    private int isVerif;

    public static void startAction(BaseActivity mActivity, String payOrderId, int isVerif) {

        Intent intent = new Intent(mActivity, ShowTicketActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("isVerif", isVerif);
        mActivity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_ticket;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("payOrderId");
        isVerif = getIntent().getIntExtra("isVerif", 0);
        // Without a payOrderId extra, the text view keeps its layout text.
        if (id!=null) tvID.setText("ID: " + id);
        // The ticket image appears only for 0, which is also the value when the extra is absent;
        // any other value, such as 1, shows the verified image.
        if (isVerif==0) {
            ivBg.setImageResource(R.mipmap.ticket);
        }else{
            ivBg.setImageResource(R.mipmap.verified);
        }
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setLeftImage(R.mipmap.me_btn_left)
                .setTitleText("我的票证")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }


}
