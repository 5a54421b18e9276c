/*
 * Collection hub screen: a title bar with a back button and two rows that open either the
 * collected live list or the collected course list. Row clicks arrive through the generated
 * binder, and the screen keeps no other state.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class CollectionClassActivity extends BaseActivity {
    @Bind(R.id.bt_collection_live)
    RelativeLayout btCollectionLive;
    @Bind(R.id.bt_collection_course)
    RelativeLayout btCollectionCourse;
    @BindString(R.string.title_collection)
    String strTitle;


    public static void startAction(BaseActivity context) {
        Intent intent = new Intent(context, CollectionClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_class;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    @OnClick({R.id.bt_collection_live, R.id.bt_collection_course})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (view.getId()) {
            case R.id.bt_collection_live:
                // mContext is cast because both starters take a BaseActivity.
                CollectionLiveActivity.startAction((BaseActivity) mContext);
                break;
            case R.id.bt_collection_course:
                CollectionActivity.startAction((BaseActivity) mContext);
                break;
            default:
                break;
        }
    }
}
