/*
 * Shows a dialog with one user's profile, sized to 80% of the screen in each direction. The
 * constructor inflates the layout and at once starts an asynchronous request for the user's
 * details. On a 200 response the callback fills the avatar, account, name, sex, masked phone and
 * email views. Any other status, or a failed request, shows a toast instead.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.InfoDialogBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户信息dialog
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView ivHead;
    private TextView tvAccount;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvPhone;
    private TextView tvEmail;
    private LinearLayout lvTeacherDes;
    /**
     * This must be set before init runs, because init sends it in the request.
     */
    private Integer userId;

    public InfoDialog(Context context, Integer usrid) {
        super(context);
        mContext = context;
        userId = usrid;
        // init must run after mContext and userId are assigned, since it inflates the layout with
        // the context and requests the user by that ID.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.info_dialog, null);
        setContentView(view);
        Window dialog = getWindow();
        //获得dialog的window窗口
        WindowManager.LayoutParams lp = dialog.getAttributes();
        //获得window窗口的属性
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        //获取屏幕尺寸,密度信息
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕宽度的0.8
        // For example, on a 1080 by 1920 pixel screen the dialog becomes 864 by 1536.
        lp.height = (int) (d.heightPixels * 0.8); // 高度设置为屏幕的0.8
        dialog.setAttributes(lp);
        ivHead = (ImageView) view.findViewById(R.id.img_info_avatar);
        tvAccount = (TextView) view.findViewById(R.id.tv_info_account);
        tvName = (TextView) view.findViewById(R.id.tv_info_name);
        tvSex = (TextView) view.findViewById(R.id.tv_info_sex);
        tvPhone = (TextView) view.findViewById(R.id.tv_info_phone);
        tvEmail = (TextView) view.findViewById(R.id.tv_info_email);
        lvTeacherDes = (LinearLayout) view.findViewById(R.id.ly_info_resume);
        lvTeacherDes.setOnClickListener(this);
        Api.getDefault(ApiType.DOMAIN).getDialogInfo(userId).enqueue(new Callback<InfoDialogBean>() {
            private InfoDialogBean.BodyBean body;
            private InfoDialogBean.BodyBean.DetailBean detail;

            @Override
            public void onResponse(Call<InfoDialogBean> call, Response<InfoDialogBean> response) {
                // Only status 200 counts as success; any other HTTP code, including other 2xx
                // codes, shows the not-found toast.
                if (response.code() == 200) {
                    body = response.body().getBody();
                    detail = body.getDetail();
                    // When the body holds no detail, the views stay as inflated and no message is
                    // shown.
                    if (detail != null) {
                        Glide.with(mContext).load(detail.getCompressimg()).into(ivHead);
                        tvAccount.setText(detail.getAccount());
                        tvName.setText(detail.getName());
                        // Sex values 1 and 2 pick one of two labels; any other value hides the
                        // field rather than showing text.
                        if (detail.getSex() == 1) {
                            tvSex.setText("男");
                        } else if (detail.getSex() == 2) {
                            tvSex.setText("女");
                        } else {
                            tvSex.setVisibility(View.GONE);
                        }
                        //手机号中间4位隐藏
                        String s = detail.getPhone() == null ? null
                                : detail.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        // The mask needs three digits, then four, then four more. An 11-digit
                        // number such as 12345678901 becomes 123****8901, shorter numbers pass
                        // through unchanged, and a null phone leaves the view empty.
                        tvPhone.setText(s);
                        tvEmail.setText(detail.getEmail());
                    }
                } else {
                    ToastUtil.showNorToast("抱歉!未找到用户信息");
                }

            }

            @Override
            public void onFailure(Call<InfoDialogBean> call, Throwable t) {
                ToastUtil.showNorToast("抱歉!获取用户信息失败,请检查网络");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Tapping the resume row only shows a toast.
        ToastUtil.showNorToast("介绍");
    }
}
