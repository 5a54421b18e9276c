/*
 * Shows a teacher's profile: the avatar, name, sex, registration name and four text sections. The
 * host passes a UserBody to bindData, which stores it and renders it through setView. The views
 * exist only after onCreateView has bound them through ButterKnife, so bindData has to come after
 * that. Tapping the avatar opens a full-size viewer on the stored body's head image, so a body
 * must have been bound first.
 */
package com.fenbevan.app.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ImageBean;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.ui.widget.photo.ViewPagerActivity;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class TeacherDetailFragment extends BaseFragment{
    @Bind(R.id.img_info_avatar)
    ImageView imgAvatar;
    @Bind(R.id.tv_info_name)
    TextView tvName;
    @Bind(R.id.tv_info_sex)
    TextView tvSex;
    @Bind(R.id.tv_info_regname)
    TextView tvRegname;
    @Bind(R.id.tv_techinfo_intro)
    TextView tvTechinfoIntro;
    @Bind(R.id.tv_techinfo_good)
    TextView tvTechinfoGood;
    @Bind(R.id.tv_techinfo_class)
    TextView tvTechinfoClass;
    @Bind(R.id.tv_techinfo_stu)
    TextView tvTechinfoStu;

    @Bind(R.id.lv_zhuanjia_des)
    LinearLayout lvZhuanjiaDes;
    @Bind(R.id.lv_techang)
    LinearLayout lvTechang;
    @Bind(R.id.lv_course)
    LinearLayout lvCourse;
    @Bind(R.id.lv_custom)
    LinearLayout lvCustom;

    /**
     * Holds the last profile passed to bindData. It is null until then, and both setView and
     * bigAvatar read it directly.
     */
    private UserBody body;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_teacher_detail;
    }

    @Override
    protected void init(View view){

    }

    @Override
    public void initPresenter(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The base class inflates the layout named by getLayoutId. Binding here fills the @Bind
        // fields that setView writes to.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    public void bindData(UserBody body){
        this.body = body;
        setView();
    }

    private void setView(){
        // The placeholder drawable is built from the user's name and handed to the loader along
        // with the compressed avatar path.
        ImageLoaderUtils.displayRoundedCornersAvatar(mContext, imgAvatar, body.getCompressimg(), PlaceHolder.createDrawable(mContext,
                body.getName()));
        // Each text is set only when the value is present. An empty or null value leaves whatever
        // text the view already had, including text from an earlier bindData call.
        if(!TextUtils.isEmpty(body.getName())) tvName.setText(body.getName());
        // Sex is checked only for null and is then mapped to display text by SexType.
        if(body.getSex() !=null) tvSex.setText(SexType.getStringByValue(body.getSex()));
        if(!TextUtils.isEmpty(body.getRegName())) tvRegname.setText(body.getRegName());
        if(!TextUtils.isEmpty(body.getBackground())) tvTechinfoIntro.setText(body.getBackground());
        if(!TextUtils.isEmpty(body.getResearchfield())) tvTechinfoGood.setText(body.getResearchfield());
        if(!TextUtils.isEmpty(body.getClassiccourse())) tvTechinfoClass.setText(body.getClassiccourse());
        if(!TextUtils.isEmpty(body.getCustomerservice())) tvTechinfoStu.setText(body.getCustomerservice());

        // A status of 3 hides all four section containers. No branch ever sets them VISIBLE, so a
        // later bind with a different status leaves them hidden.
        if (body.getStatus() == 3){
            lvZhuanjiaDes.setVisibility(View.GONE);
            lvTechang.setVisibility(View.GONE);
            lvCourse.setVisibility(View.GONE);
            lvCustom.setVisibility(View.GONE);
        }

}
    /**
     * Opens ViewPagerActivity on the head image's source path. The cast requires mContext to be a
     * BaseActivity.
     */
    @OnClick({ R.id.img_info_avatar })
    protected void bigAvatar(){
        ImageBean imageBean = new ImageBean();
        imageBean.setSourcepath(body.getHeadimg());
        imageBean.setCompresspath(body.getCompressimg());
        ViewPagerActivity.startAction(((BaseActivity) mContext), imageBean.getSourcepath());
    }

}
