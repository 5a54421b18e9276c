/*
 * Shows one teacher's profile: phone, email, type, fees, bank number, introduction, course list
 * and customer cases, fetched from the server by the teacher id passed in the arguments. init
 * reads the session uuid and role values from shared preferences, starts the request, sets the
 * visibility of the cv_tea_info card and installs long-press copy handlers. The request callback
 * fills the bound views, attaches an adapter to each list, and then stretches each list to the
 * summed height of its rows with setListViewHeightBasedOnChildren. init and the callback use the
 * bound fields without null checks, so they rely on those fields having been bound.
 */
package com.fenbevan.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.TeacherResourceBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.adapter.CourseAdapter;
import com.fenbevan.app.ui.adapter.CourseAdapter2;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDetailFragment2 extends BaseFragment {


    @Bind(R.id.tv_tea_phone)
    TextView tvTeaPhone;
    @Bind(R.id.tv_tea_emai)
    TextView tvTeaEmai;
    @Bind(R.id.tv_tea_type)
    TextView tvTeaType;
    @Bind(R.id.tv_tea_idcard)
    TextView tvTeaIdcard;
    @Bind(R.id.tv_tea_money_before)
    TextView tvTeaMoneyBefore;
    @Bind(R.id.tv_tea_money_after)
    TextView tvTeaMoneyAfter;
    @Bind(R.id.tv_tea_bank_num)
    TextView tvTeaBankNum;
    @Bind(R.id.cv_tea_info)
    CardView cvTeaInfo;
    @Bind(R.id.tv_tea_intro)
    TextView tvTeaIntro;
    @Bind(R.id.lv_teacher_course)
    ListView lvTeacherCourse;
    @Bind(R.id.lv_teacher_cases)
    ListView lvTeacherCases;
    private int id;
    private List<TeacherResourceBean.ValueBean.PdfBean> courseList;
    private String customerservice;
    private Bundle arguments;
    private boolean fenbevan;
    private String uuid;
    private int adamin;
    private int classIdentity;
    private String intro;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_res_detail2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        arguments = getArguments();
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // The server id comes from the "tchId" argument, is 0 when the key is absent, and is sent
        // as a string.
        id = arguments.getInt("tchId");
        fenbevan = (Boolean) SharedPreferencesUtil.get(mContext, "fenbevan", false);
        adamin = (Integer) SharedPreferencesUtil.get(mContext, "isAdmin", 0);
        classIdentity = (Integer) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        initData();
        // The card is shown only to a logged-in user whose stored isAdmin value is 5, and a
        // missing value reads as 0, which hides it; for a user who is not logged in, the
        // visibility is left as the layout sets it.
        if (LoginManager.getInstance().isLogin()) {
            if (adamin == 5) {
                cvTeaInfo.setVisibility(View.VISIBLE);
            } else {
                cvTeaInfo.setVisibility(View.GONE);
            }
        }
        copyInfo();
    }

    /**
     * Each handler copies to the system clipboard and shows a toast only when there is text to
     * copy. The introduction handler copies the intro field, while the others copy the view's text
     * as it stands at press time. Every handler returns false, so the long click is not consumed
     * and the view's further long-click handling, such as a context menu, can still run.
     */
    private void copyInfo() {
        tvTeaIntro.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(intro)) {
                    cm.setText(intro);
                    ToastUtil.showNorToast("文本已经复制，快去粘贴吧");
                }
                return false;
            }
        });
        tvTeaPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(tvTeaPhone.getText())) {
                    cm.setText(tvTeaPhone.getText());
                    ToastUtil.showNorToast("文本已经复制，快去粘贴吧");
                }
                return false;
            }
        });
        tvTeaIdcard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(tvTeaIdcard.getText())) {
                    cm.setText(tvTeaIdcard.getText());
                    ToastUtil.showNorToast("文本已经复制，快去粘贴吧");
                }
                return false;
            }
        });
        tvTeaBankNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(tvTeaBankNum.getText())) {
                    cm.setText(tvTeaBankNum.getText());
                    ToastUtil.showNorToast("文本已经复制，快去粘贴吧");
                }
                return false;
            }
        });
    }

    private void initData() {
        // The dialog is dismissed in onFailure and on any HTTP response.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getTeaResDetail(uuid, String.valueOf(id)).enqueue(new Callback<TeacherResourceBean>() {
            @Override
            public void onResponse(Call<TeacherResourceBean> call, Response<TeacherResourceBean> response) {
                stopProgressDialog();
                // Any non-200 code shows an error toast, but a 200 with a null body is ignored
                // without a message. In the branch below, a null text field leaves whatever the
                // view already shows.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        TeacherResourceBean.ValueBean tchList = response.body().getValue();
                        //电话
                        if (tchList.getMobile() != null) {
                            tvTeaPhone.setText(tchList.getMobile());
                        }
                        //邮件
                        if (tchList.getEmail() != null) {
                            tvTeaEmai.setText(tchList.getEmail());
                        }
                        // 类型
                        if (tchList.isType()) {
                            tvTeaType.setText("校内");
                        } else {
                            tvTeaType.setText("校外");
                        }
                        //身份
                        if (tchList.getIdcard() != null) {
                            tvTeaIdcard.setText(tchList.getIdcard());
                        }
                        // Fees are shown only when positive; zero or a negative value shows 未公开
                        // instead of a number.
                        if (tchList.getHalfbf() > 0) {
                            tvTeaMoneyBefore.setText(String.valueOf(tchList.getHalfbf()));
                        } else {
                            tvTeaMoneyBefore.setText("未公开");
                        }
                        if (tchList.getHalfaf() > 0) {
                            tvTeaMoneyAfter.setText(String.valueOf(tchList.getHalfaf()));
                        } else {
                            tvTeaMoneyAfter.setText("未公开");
                        }
                        // 银行卡号
                        if (tchList.getBanknum() != null) {
                            tvTeaBankNum.setText(tchList.getBanknum());
                        }
                        // 老师介绍
                        if (!TextUtils.isEmpty(tchList.getIntroduce())) {
                            // intro is stored only when non-empty, so a long-press on it before
                            // the response arrives, or with an empty introduction, copies nothing.
                            intro = tchList.getIntroduce();
                            tvTeaIntro.setText(intro);
                        }
                        // 课程列表
                        if (tchList.getPdf().size() > 0 && tchList.getPdf().get(0).getName() != null) {
                            // Reached only when the course list is non-empty and its first entry
                            // has a name; otherwise the ListView gets no adapter and is not
                            // resized.
                            courseList = tchList.getPdf();
                            lvTeacherCourse.setAdapter(new CourseAdapter(mContext, courseList));
                            setListViewHeightBasedOnChildren(lvTeacherCourse);
                        }
                        // 客户服务案例
                        if (tchList.getCustomer() != null) {
                            // The customer cases arrive as one string, which CourseAdapter2
                            // receives whole; only a null value skips this list.
                            customerservice = tchList.getCustomer();
                            lvTeacherCases.setAdapter(new CourseAdapter2(mContext, customerservice));
                            setListViewHeightBasedOnChildren(lvTeacherCases);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<TeacherResourceBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                stopProgressDialog();
            }
        });
    }

    /**
     * Fixes the ListView's height to the total height of its rows, so it shows every row at once
     * instead of scrolling on its own. Each row view is built from the adapter and measured with
     * measure(0, 0), meaning unspecified width and height, so each row takes the size of its
     * content. A row that the adapter returns as null adds no height.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem == null) {
                continue;
            }
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted once per gap, so count − 1 times, including for null rows. For
        // example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
