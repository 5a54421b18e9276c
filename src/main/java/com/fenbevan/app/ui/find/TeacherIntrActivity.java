/*
 * Shows a detail screen with four intro text fields and a title bar whose back image closes the
 * activity. startAction passes an int id in the intent, and init stores it in the id field. The
 * TeacherIntrContract.View methods and the bound onClick have empty bodies, so nothing in this
 * class fills the text fields.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.PersonBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.find.contract.TeacherIntrContract;
import com.fenbevan.app.ui.find.model.TeacherIntrModel;
import com.fenbevan.app.ui.find.presenter.TeacherIntrPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

/**
 * 老师详情
 */

public class TeacherIntrActivity extends BaseActivity<TeacherIntrPresenter, TeacherIntrModel> implements TeacherIntrContract.View {

    @Bind(R.id.tv_intr_exstr)
    TextView tvIntrExstr;
    @Bind(R.id.tv_intr_goodatstr)
    TextView tvIntrGoodatstr;
    @Bind(R.id.tv_intr_classstr)
    TextView tvIntrClassstr;
    @Bind(R.id.tv_intr_stustr)
    TextView tvIntrStustr;
    /**
     * Boxed from the "id" extra in init; it is 0 when the extra is missing.
     */
    Integer   id;
    /**
     * 启动入口
     *
     * @param fromActivity
     */
    public static void startAction(BaseActivity fromActivity,int id) {
        // startActivityByLeft is inherited from BaseActivity. The id goes under the "id" key that
        // init reads.
        Intent intent = new Intent(fromActivity, TeacherIntrActivity.class);
        intent.putExtra("id",id);
        fromActivity.startActivityByLeft(intent);
    }

    /**
     * 获取布局ID
     **/
    @Override
    public int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void init() {
        // getIntExtra returns 0 when no "id" extra was sent, so a launch without startAction gives
        // id 0.
        id= getIntent().getIntExtra("id",0);
            new TitleBarBuilder(this)
                    .setBackgroudColor(0)
                    .setLeftImage(R.mipmap.me_btn_left)
                    .setTitleText(getString(R.string.dp_teacher_txt))
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Back closes the activity through AppManager, not through a direct
                            // finish().
                            AppManager.getAppManager().finishActivity();
                        }
                    });

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void rerurnlistdata(List<PersonBean> listdatas) {

    }

    @Override
    public void showError(PlaceHolderType placeholder) {

    }

    @OnClick(R.id.ly_title_leftbutton)
    public void onClick() {
    }
}
