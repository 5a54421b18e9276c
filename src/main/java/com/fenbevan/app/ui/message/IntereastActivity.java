/*
 * Shows interest groups fetched from the server, lets the user pick up to five labels across all
 * groups, and posts the picks back. init creates the pick list and title bar, then initData
 * requests the groups. On a good reply, setData fills up to eight title and LabelsView pairs and
 * attaches a select listener to each one. Every listener reads and writes the shared chooseLables
 * and refusedLables lists, which keep the cap of five. The save button runs saveLables, which
 * joins the picks with spaces, sends them and, on success, sets result code 8 and closes the
 * screen.
 */
package com.fenbevan.app.ui.message;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.IntreastBean;
import com.fenbevan.app.entity.bean.LablesBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntereastActivity extends BaseActivity {
    /**
     * These fields are filled by IntereastActivity$$ViewBinder. The digit in each name pairs a
     * group title with its LabelsView and with entry i of the server list in setData.
     */
    @Bind(R.id.tv_group_name0)
    TextView tvGroupName0;
    @Bind(R.id.label0)
    LabelsView label0;
    @Bind(R.id.tv_group_name1)
    TextView tvGroupName1;
    @Bind(R.id.label1)
    LabelsView label1;
    @Bind(R.id.tv_group_name2)
    TextView tvGroupName2;
    @Bind(R.id.label2)
    LabelsView label2;
    @Bind(R.id.tv_group_name3)
    TextView tvGroupName3;
    @Bind(R.id.label3)
    LabelsView label3;
    @Bind(R.id.tv_group_name4)
    TextView tvGroupName4;
    @Bind(R.id.label4)
    LabelsView label4;
    @Bind(R.id.tv_group_name5)
    TextView tvGroupName5;
    @Bind(R.id.label5)
    LabelsView label5;
    @Bind(R.id.tv_group_name6)
    TextView tvGroupName6;
    @Bind(R.id.label6)
    LabelsView label6;
    @Bind(R.id.tv_group_name7)
    TextView tvGroupName7;
    @Bind(R.id.label7)
    LabelsView label7;
    /**
     * Bound together with onViewClicked; a tap starts saveLables.
     */
    @Bind(R.id.bt_save_intreast)
    Button btSaveIntreast;


    /**
     * Holds the space-joined picks for the save request. saveLables replaces it with a new builder
     * on each call, so text from an earlier attempt is never sent again.
     */
    private StringBuilder sb;
    /**
     * Son-label texts currently accepted, in pick order. The listeners keep its size at five or
     * fewer by refusing a pick once it already holds five. Equal strings picked in different
     * groups each get their own entry.
     */
    private List<String> chooseLables;
    /**
     * Chips whose pick was refused at the cap, so deselecting them leaves chooseLables alone.
     */
    private final List<TextView> refusedLables = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binder looks up, or binding throws.
        return R.layout.activity_intreast;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Both must exist before initData runs, because the select listeners added in setData
        // write into chooseLables.
        sb = new StringBuilder();
        chooseLables = new ArrayList<>();
        //设置标题栏
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(R.string.my_intreast)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon closes the screen through AppManager without calling
                        // setResult, so the caller never gets the code 8 that a successful save
                        // sets.
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Called last, after the title bar is built; the groups appear only when the reply
        // arrives.
        initData();
    }

    private void initData() {
        // Both callbacks close the dialog opened here, whatever the outcome.
        startProgressDialog();
        // enqueue sends the request asynchronously, and on Android Retrofit runs the callbacks on
        // the main thread, so they can touch the views directly.
        Api.getDefault(ApiType.DOMAIN)
                .getIntreastList()
                .enqueue(new Callback<IntreastBean>() {
                    // Holds the list between reading it from the body and passing it to setData.
                    private List<IntreastBean.BodyBean.InterestLableBean> interestLable;

                    @Override
                    public void onResponse(Call<IntreastBean> call, Response<IntreastBean> response) {
                        // Only a 200 code is handled. Any other code closes the progress dialog
                        // and draws no groups.
                        stopProgressDialog();
                        if (response.code() == 200) {
                            // A 200 reply with no body draws nothing and shows no toast.
                            if (response.body() != null) {

                                interestLable = response.body().getBody().getInterestLable();
                                // A null or empty list draws nothing. A non-empty list goes to
                                // setData, which draws up to eight entries.
                                if (interestLable != null && interestLable.size() > 0) {
                                    setData(interestLable);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IntreastBean> call, Throwable t) {
                        stopProgressDialog();
                        // Retrofit calls this for network and parse failures; no groups are drawn
                        // and the generic error toast appears.
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Binds group i of the list to tvGroupName{i}/label{i} for i = 0..7. A list shorter than eight
     * stops at its last group and leaves the rest as the layout shows them; entries past index 7
     * are never shown.
     */
    private void setData(final List<IntreastBean.BodyBean.InterestLableBean> interestLable) {
        //0
        tvGroupName0.setText(interestLable.get(0).getParentLable());
        // Group 0 is bound without a size check because setData is only called with a non-empty
        // list. The text provider shows each child's son label on its chip.
        label0.setLabels(interestLable.get(0).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        // All eight listeners follow the same rule. If chooseLables already holds five picks, the
        // new pick is refused, the chip gets label_bg2 and it is recorded in refusedLables;
        // otherwise the chip's text is appended. Example: after five picks, a sixth shows the
        // toast and the count stays at 5.
        label0.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    // size() > 4 means the fifth pick is still accepted, since the size is 4
                    // before it is added, and the sixth is the first one refused.
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        // The refused chip gets the second drawable pair so it looks different
                        // from accepted picks; its text never enters chooseLables.
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        // position indexes the same user-label list passed to setLabels above, so
                        // it yields the text of the chip that changed.
                        chooseLables.add(interestLable.get(0).getUserLable().get(position).getSonLable());
                    }
                } else {
                    // On deselect, the default background and text colour are restored for both
                    // accepted and refused chips.
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    // Removes the first equal string. A refused pick was never added, so the
                    // list does not change.
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(0).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //1
        if (interestLable.size() < 2) {
            // With only one group, groups 1 to 7 get no text, labels or listeners. Each later
            // block repeats this check with the next size, so a list of n entries binds indexes 0
            // to n-1.
            return;
        }
        // Group 1 and each later group repeat group 0's steps; only the index differs.
        tvGroupName1.setText(interestLable.get(1).getParentLable());
        label1.setLabels(interestLable.get(1).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label1.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(1).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(1).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //2
        if (interestLable.size() < 3) {
            return;
        }
        tvGroupName2.setText(interestLable.get(2).getParentLable());
        label2.setLabels(interestLable.get(2).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label2.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(2).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(2).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //3
        if (interestLable.size() < 4) {
            // Example: a list of three groups returns here, so tvGroupName3 to tvGroupName7 keep
            // whatever the layout gives them.
            return;
        }
        tvGroupName3.setText(interestLable.get(3).getParentLable());
        label3.setLabels(interestLable.get(3).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label3.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(3).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(3).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //4
        if (interestLable.size() < 5) {
            return;
        }
        tvGroupName4.setText(interestLable.get(4).getParentLable());
        label4.setLabels(interestLable.get(4).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label4.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        // refusedLables is shared by all groups, so a chip refused here is still
                        // recognised when it is deselected, even if picks in other groups were
                        // removed in the meantime.
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(4).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(4).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //5
        if (interestLable.size() < 6) {
            return;
        }
        tvGroupName5.setText(interestLable.get(5).getParentLable());
        label5.setLabels(interestLable.get(5).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label5.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(5).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        // If a refused chip is deselected after room has opened up, it was never
                        // counted, so nothing is removed here. The user must pick it again for it
                        // to be counted.
                        chooseLables.remove(interestLable.get(5).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //6
        if (interestLable.size() < 7) {
            return;
        }
        tvGroupName6.setText(interestLable.get(6).getParentLable());
        label6.setLabels(interestLable.get(6).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label6.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(6).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        // remove(Object) drops only the first equal string. If two groups offer
                        // the same text and both were picked, deselecting either one lowers the
                        // count by exactly one.
                        chooseLables.remove(interestLable.get(6).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
        //7
        if (interestLable.size() < 8) {
            // With eight or more groups this check passes and group 7 is bound.
            return;
        }
        tvGroupName7.setText(interestLable.get(7).getParentLable());
        label7.setLabels(interestLable.get(7).getUserLable(), new LabelsView.LabelTextProvider<IntreastBean.BodyBean.InterestLableBean.UserLableBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IntreastBean.BodyBean.InterestLableBean.UserLableBean data) {
                return data.getSonLable();
            }
        });
        label7.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (chooseLables.size() > 4) {
                        ToastUtil.showNorToast("爱好太多啦...");
                        label.setBackgroundResource(R.drawable.label_bg2);
                        label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color2));
                        refusedLables.add(label);
                    } else {
                        chooseLables.add(interestLable.get(7).getUserLable().get(position).getSonLable());
                    }
                } else {
                    label.setBackgroundResource(R.drawable.label_bg);
                    label.setTextColor(getResources().getColorStateList(R.drawable.label_text_color));
                    if (!refusedLables.remove(label)) {
                        chooseLables.remove(interestLable.get(7).getUserLable().get(position).getSonLable());
                    }
                }
            }
        });
    }

    /**
     * The binder's debounced click listener on the save button calls this.
     */
    @OnClick(R.id.bt_save_intreast)
    public void onViewClicked() {

        saveLables();
    }

    /**
     * Sends the accepted picks; with none, it shows a toast and makes no request. Refused chips
     * are never sent because their text never enters chooseLables.
     */
    private void saveLables() {
        sb = new StringBuilder();
        if (chooseLables != null && chooseLables.size() > 0) {
            for (int i = 0; i < chooseLables.size(); i++) {
                // Each pick is followed by a space, so the sent string ends with one. Example:
                // picks "a" and "b" become "a b ".
                sb.append(chooseLables.get(i) + " ");
            }
            // The dialog is opened only when a request will actually be made, so the empty branch
            // has nothing to close.
            startProgressDialog();
            Api.getDefault(ApiType.DOMAIN)
                    .saveIntreastLables(sb.toString())
                    .enqueue(new Callback<LablesBean>() {
                        @Override
                        public void onResponse(Call<LablesBean> call, Response<LablesBean> response) {
                            // Only a 200 code with a body closes the screen. Other codes close the
                            // dialog, keep the screen and show the error toast.
                            stopProgressDialog();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    ToastUtil.showToastWithImgAndSuc(response.body().getMsg());
                                    // Result code 8 tells the caller the save succeeded; the
                                    // screen is then closed through AppManager.
                                    setResult(8);
                                    AppManager.getAppManager().finishActivity();
                                }
                            } else {
                                ToastUtil.showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<LablesBean> call, Throwable t) {
                            // On a network or parse failure the screen stays open with the picks
                            // unchanged, so save can be pressed again. Here the dialog is closed
                            // through LoadingDialog.cancelDialogForLoading.
                            ToastUtil.showErrorToast();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    });
        } else {
            // Also shown after every earlier pick has been deselected, since chooseLables is then
            // empty.
            ToastUtil.showNorToast("请选择标签");
        }
    }
}
