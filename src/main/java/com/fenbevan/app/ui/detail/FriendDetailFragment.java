/*
 * Shows a user's profile. The host hands in a UserBody through bindData, which stores it and fills
 * the views. The avatar is loaded with a name-based placeholder, and the coded values for sex,
 * company scale and company nature are turned into text through their type lookups. Each text
 * field is set only when its value is present. Tapping the avatar opens the head image in
 * ViewPagerActivity.
 */
package com.fenbevan.app.ui.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ImageBean;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.CompanyNatureType;
import com.fenbevan.app.entity.type.CompanyScaleType;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.ui.widget.photo.ViewPagerActivity;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class FriendDetailFragment extends BaseFragment {
    /**
     * Set only by bindData; bigAvatar reads it, so the avatar tap relies on bindData having run.
     */
    private UserBody body;

    @Bind(R.id.img_info_avatar)
    ImageView imgAvatar;
    @Bind(R.id.tv_info_name)
    TextView tvName;
    @Bind(R.id.tv_info_sex)
    TextView tvSex;
    @Bind(R.id.tv_info_phone)
    TextView tvPhone;
    @Bind(R.id.tv_info_email)
    TextView tvEmail;
    @Bind(R.id.tv_info_regname)
    TextView tvRegname;
    @Bind(R.id.tv_info_resume)
    TextView tvResume;
    @Bind(R.id.img_info_company)
    TextView tvCompany;
    @Bind(R.id.tv_info_position)
    TextView tvPosition;
    @Bind(R.id.tv_info_scale)
    TextView tvScale;
    @Bind(R.id.tv_info_nature)
    TextView tvNature;
    @Bind(R.id.tv_info_summary)
    TextView edtSummary;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {

    }

    /**
     * Must be called after the views are bound, because setView writes to them directly.
     */
    public void bindData(UserBody body) {
       this.body = body;
       setView();
    }

    private void setView() {
        // The rounded avatar uses the compressed image, with a placeholder drawn from the user's
        // name.
        ImageLoaderUtils.displayRoundedCornersAvatar(mContext, imgAvatar, body.getCompressimg(),
                PlaceHolder.createDrawable(mContext, body.getName()));

        // An empty or null value skips the setText, so the layout's existing text stays for that
        // field.
        if (!TextUtils.isEmpty(body.getName())){
            tvName.setText(body.getName());
        }
        // Sex, company scale and company nature are checked for null and then mapped through their
        // type's getStringByValue.
        if (body.getSex() != null){
            tvSex.setText(SexType.getStringByValue(body.getSex()));
        }
        if (!TextUtils.isEmpty(body.getPhone())){
            tvPhone.setText(body.getPhone());
        }
        if (!TextUtils.isEmpty(body.getEmail())){
            tvEmail.setText(body.getEmail());
        }
        if (!TextUtils.isEmpty(body.getCompanyName())){
            tvCompany.setText(body.getCompanyName());
        }
        if (!TextUtils.isEmpty(body.getResume())){
            tvResume.setText(body.getResume());
        }
        if (!TextUtils.isEmpty(body.getRegName())){
            tvRegname.setText(body.getRegName());
        }
        if (!TextUtils.isEmpty(body.getPosition())){
            tvPosition.setText(body.getPosition());
        }
        if (body.getCompanyScale() != null ){
            tvScale.setText(CompanyScaleType.getStringByValue(body.getCompanyScale()));
        }
        if (body.getCompanyNature() != null ){
            tvNature.setText(CompanyNatureType.getStringByValue(body.getCompanyNature()));
        }
        if (!TextUtils.isEmpty(body.getCompanySummary())){
            edtSummary.setText(body.getCompanySummary());
        }

    }

    @OnClick(R.id.img_info_avatar)
    protected void bigAvatar() {
        // The bean carries both paths, but only the source path, set from headimg, is passed on.
        ImageBean imageBean= new ImageBean();
        imageBean.setSourcepath(body.getHeadimg());
        imageBean.setCompresspath(body.getCompressimg());
        // mContext is cast to BaseActivity, so the fragment must be hosted by one.
        ViewPagerActivity.startAction((BaseActivity) mContext, imageBean.getSourcepath());
    }
}
