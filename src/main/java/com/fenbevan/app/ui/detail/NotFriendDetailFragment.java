/*
 * Shows a read-only profile for a user given as a UserBody: a rounded avatar with a placeholder
 * built from the name, plus name, sex, position and resume. Callers push the data through bindData
 * after the views are bound, and tapping the avatar opens the full image in ViewPagerActivity.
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
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.ui.widget.photo.ViewPagerActivity;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class NotFriendDetailFragment extends BaseFragment {
    @Bind(R.id.img_info_avatar)
    ImageView imgAvatar;
    @Bind(R.id.tv_info_name)
    TextView tvName;
    @Bind(R.id.tv_info_sex)
    TextView tvSex;
    @Bind(R.id.tv_info_position)
    TextView tvPosition;
    @Bind(R.id.tv_info_resume)
    TextView tvResume;
    private UserBody body;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_friend_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {

    }

    /**
     * Must come after view binding because setView writes into the bound views; body is kept so
     * that bigAvatar can read the image paths later.
     */
    public void bindData(UserBody body) {
        this.body = body;
        setView();
    }

    private void setView() {
        ImageLoaderUtils.displayRoundedCornersAvatar(mContext, imgAvatar, body.getCompressimg(),
                PlaceHolder.createDrawable(mContext, body.getName()));
        // Each text is set only when a value is present, so a null or empty field leaves the
        // view's current text; sex is checked for null instead because it is a value mapped
        // through SexType.
        if (!TextUtils.isEmpty(body.getName())) {
            tvName.setText(body.getName());
        }
        if (body.getSex() != null) {
            tvSex.setText(SexType.getStringByValue(body.getSex()));
        }
        if (!TextUtils.isEmpty(body.getResume())) {
            tvResume.setText(body.getResume());
        }
        if (!TextUtils.isEmpty(body.getRegName())) {
            tvPosition.setText(body.getRegName());
        }
    }

    @OnClick(R.id.img_info_avatar)
    protected void bigAvatar() {
        ImageBean imageBean = new ImageBean();
        imageBean.setSourcepath(body.getHeadimg());
        imageBean.setCompresspath(body.getCompressimg());
        // mContext is cast to BaseActivity, so the fragment must be hosted by one; only the
        // full-size source path is passed to the viewer.
        ViewPagerActivity.startAction((BaseActivity) mContext, imageBean.getSourcepath());
    }
}
