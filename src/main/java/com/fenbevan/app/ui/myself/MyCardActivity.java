/*
 * Shows a student card with the name and head image passed in by startAction. The values travel as
 * the "name" and "compressimg" intent extras. init reads them back and shows them in textView and
 * ivMyCardHead. A share-button click reaches onViewClicked through Butter Knife.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class MyCardActivity extends BaseActivity {
    @Bind(R.id.iv_my_card_head)
    CircleImageView ivMyCardHead;
    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.bt_share_my_card)
    Button btShareMyCard;
    @Bind(R.id.tv_my_card_name)
    TextView textView;

    private String name;
    private String compressimg;

    /**
     * imgUrl is stored under the key "compressimg", and init must read it with that same key. An
     * extra that was not supplied reaches init as null.
     */
    public static void startAction(BaseActivity activity, String imgUrl, String name) {
        Intent intent = new Intent(activity, MyCardActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("compressimg", imgUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText(R.string.my_student_card).setLeftImage(R.mipmap
                .back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        //接收传值：我的名字、头像
        name = getIntent().getStringExtra("name");
        compressimg = getIntent().getStringExtra("compressimg");
        //设置我的名字
        textView.setText(name);
        //设置头像
        ImageLoaderUtils.display(this, ivMyCardHead, compressimg, R.mipmap.user_icon2);
    }

    @OnClick(R.id.bt_share_my_card)
    public void onViewClicked() {
    }
}
