/*
 * Lets the user pick up to five tags for a profile, starting from a space-separated tag string
 * passed in the intent. It loads the available tag groups into an expandable list. A tapped child
 * tag is added to chooseLables, and tapping a chosen tag in the LabelsView removes it. Saving
 * joins the chosen tags with spaces and posts them; on a 200 response it sets result code 5 and
 * closes the screen.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.LablesBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.adapter.MyLablesAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LableChooseActivity extends BaseActivity {
    @Bind(R.id.labels)
    LabelsView labels;//用户选择的标签
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.ex_lv_my_lables)
    ExpandableListView exLvMyLables;
    /**
     * This is filled by initData's response, and the child-click handler indexes it by group and
     * child position.
     */
    private List<LablesBean.BodyBean.LableUserBean> lableUser;
    private MyLablesAdapter adapter;
    /**
     * Kept in the same order as the LabelsView, so a label's click position is also its index
     * here.
     */
    private List<String> chooseLables;//选择标签的集合
    private String userLables;//从上一页面传来的数据
    private StringBuilder sb;
    private String[] split;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_lable;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        //展示用户标签
        chooseLables = new ArrayList<>();
        //添加 用户修改的
        userLables = getIntent().getStringExtra("userLables");
        // A null or empty extra leaves the chosen list empty and leaves the divider lines
        // untouched.
        if (userLables != null && userLables.length() > 0) {
            // String.split drops trailing empty strings, so "a b " splits to [a, b]. A double
            // space does not get the same treatment: "a  b" gives [a, , b].
            split = userLables.split(" ");
            for (int i = 0; i < split.length; i++) {
                chooseLables.add(split[i]);
                labels.setLabels(chooseLables);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }
        }
        new TitleBarBuilder(this)
                .setTitleText(R.string.class_course_table)
                .setLeftImage(R.mipmap.back_red_icon)
                .setTitleText("选择标签")
                .setRightTextBg("保存标签")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveLables();
                    }

                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData();
    }

    private void saveLables() {
        sb = new StringBuilder();
        // An empty selection never reaches the server; the user gets a prompt instead.
        if (chooseLables != null && chooseLables.size() > 0) {
            for (int i = 0; i < chooseLables.size(); i++) {
                // Each tag is followed by a space, so [a, b] is sent as "a b " with a trailing
                // space, the same separator init splits on.
                sb.append(chooseLables.get(i) + " ");
            }
            // The loading dialog is cancelled in both callbacks, so it closes whether the call
            // succeeds, returns an error code or fails.
            LoadingDialog.showDialogForLoading(this);
            Api.getDefault(ApiType.DOMAIN).saveLables(sb.toString()).enqueue(new retrofit2.Callback<LablesBean>() {
                @Override
                public void onResponse(Call<LablesBean> call, Response<LablesBean> response) {
                    LoadingDialog.cancelDialogForLoading();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ToastUtil.showToastWithImgAndSuc(response.body().getMsg());
                            // Result code 5 is set only when the status is 200 and the body is
                            // present.
                            setResult(5);
                            AppManager.getAppManager().finishActivity();
                        }
                    } else {
                        ToastUtil.showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<LablesBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                    LoadingDialog.cancelDialogForLoading();
                }
            });

        } else {
            ToastUtil.showNorToast("请选择标签");
        }
    }

    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getLablesList().enqueue(new retrofit2.Callback<LablesBean>() {
            @Override
            public void onResponse(Call<LablesBean> call, Response<LablesBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The adapter is built only when the response holds a tag list; until then
                        // the list has no child rows to tap.
                        lableUser = response.body().getBody().getLableUser();
                        if (lableUser != null) {
                            adapter = new MyLablesAdapter(mContext, lableUser);
                            exLvMyLables.setAdapter(adapter);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<LablesBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                LoadingDialog.cancelDialogForLoading();
            }
        });
        // Listeners are attached right away, before the asynchronous tag list arrives.
        initListener();

    }

    private void initListener() {
        //设置列表点击事件
        exLvMyLables.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                // Once five tags are chosen, further taps are ignored without a message. Below
                // that limit, tapping a tag already in the list shows a toast instead of adding a
                // duplicate.
                if (chooseLables.size() < 5) {
                    if (chooseLables.contains(lableUser.get(groupPosition).getUserLable().get(childPosition).getSonLable())) {
                        ToastUtil.showNorToast("您已选择此标签");
                    } else {
                        //把选中标签放入集合
                        chooseLables.add(lableUser.get(groupPosition).getUserLable().get(childPosition).getSonLable());
                        labels.setLabels(chooseLables);
                    }
                }
                return true;
            }
        });

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                //删除标签
                if (chooseLables.size() > 0) {
                    // position comes from the LabelsView, which was last given chooseLables, so it
                    // indexes the same list.
                    chooseLables.remove(position);
                    labels.setLabels(chooseLables);
                    // Removing the last tag hides the divider lines again, mirroring how adding a
                    // tag shows them.
                    if (chooseLables.size() == 0) {
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

}
