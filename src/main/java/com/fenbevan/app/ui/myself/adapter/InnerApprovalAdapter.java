/*
 * Renders one class's course entries as approval rows and lets a row's buttons either open an
 * approval detail screen or post a new approval request. Each `getView` call reads the login
 * token, a last-approver flag and a wxpId setting from `SharedPreferences`. It then builds or
 * reuses the row cached for that position and fills amounts, labels and buttons from the entry's
 * status and apply type. Clicks that need a money amount open an `InputDialog` and hand the text
 * to one of three Retrofit senders, which broadcast "refresh" on success. In checkbox mode,
 * selected course ids, teacher ids and type flags are kept in parallel lists that the host reads
 * through the getters.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApprovalClassDetail;
import com.fenbevan.app.entity.bean.ApprovalClassListBean;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.AddClassActivity;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InnerApprovalAdapter extends BaseAdapter {
    private static final int PROJECT = 1;
    /**
     * Passed to ApproverDetailActivity for rows whose pay was already sent or whose process is
     * finished; rows still in approval or rejected pass the literal 1 instead.
     */
    private static final int CANNOTCANCLE = 2;
    /**
     * Row data; each entry's checked flag lives on the bean itself, so a redraw restores the
     * checkbox from it.
     */
    private List<ApprovalClassDetail.ValueBean.ListBean> mList;
    private List<ApprovalClassListBean.ValueBean.ListBean> parentList;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Maps a position to the row view inflated for it. Entries are only ever added, so each
     * position keeps its own view for the adapter's lifetime and the ListView's recycled view is
     * not used.
     */
    private Map<Integer, View> mHashMap;
    private int parentPos;
    private String className;
    /**
     * Token read on every bind and passed as the first argument of each request sent from this
     * adapter.
     */
    private String uuid;
    /**
     * True selects the status-button layout; false selects the checkbox selection layout with
     * amounts and apply labels hidden.
     */
    private boolean send;
    /**
     * Written by a button click just before use; the dialog callbacks read this shared field when
     * the user confirms, not when the dialog opened.
     */
    private int courseId;
    private String teacherId;
    /**
     * Parallel to listTeachId and listType: the three lists are appended and trimmed together so
     * one index describes one checked course.
     */
    private List<String> listCourseId;
    private List<Long> listClassId;
    private boolean type;
    private List<Boolean> listType;
    /**
     * Not changed anywhere in this class; passed as is to the detail activities.
     */
    private boolean isShow = true;
    private boolean isBuShui = true;
    /**
     * Chooses between LastApproverDetailActivity and ApproverDetailActivity when a row's button
     * opens details.
     */
    private boolean lastApproval;
    private String dollar;
    private String oriClassId;
    private String attId;
    private List<String> listDollar;
    private List<String> listJoinAppoint;
    private List<String> listOriClassId;
    private List<String> listTeachId;
    private List<String> listAttId;
    private String joinappiont;
    /**
     * Class id from the constructor, sent as "classid" in every request body.
     */
    private int classId;
    private String id;
    /**
     * Read on every bind with a default of 0; the value 9 switches the row to the three-payment
     * layout, forces an amount prompt for first and second approvals, and hides the checkbox.
     */
    private int wxpid;
    private String[] split;
    private String approvalJoinId;
    /**
     * Holds only the most recently opened amount dialog; a new click replaces it.
     */
    private InputDialog inputDialog;

    /**
     * Keeps the caller's lists by reference, so changes the caller makes to them appear after the
     * next notifyDataSetChanged; all selection lists start empty.
     */
    public InnerApprovalAdapter(Context mContext, List<ApprovalClassListBean.ValueBean.ListBean> allApprove,
                                List<ApprovalClassDetail.ValueBean.ListBean> allApproveList
            , int parentPos, String className, boolean send, int id) {
        mList = allApproveList;
        parentList = allApprove;
        context = mContext;
        this.parentPos = parentPos;
        this.className = className;
        this.send = send;
        this.classId = id;
        mInflater = LayoutInflater.from(context);
        this.listClassId = new ArrayList<>();
        this.listCourseId = new ArrayList<>();
        this.listType = new ArrayList<>();
        this.listDollar = new ArrayList<>();
        this.listJoinAppoint = new ArrayList<>();
        this.listOriClassId = new ArrayList<>();
        this.listTeachId = new ArrayList<>();
        this.listAttId = new ArrayList<>();
        this.mHashMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Count is simply the size of mList, so mList must not be null.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row bean.
        return position;

    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id of 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHolder = new ViewHoler();
        // Re-read on every bind so a change to the stored values shows on the next redraw;
        // defaults are "", false and 0.
        uuid = (String) SharedPreferencesUtil.get(context, "uuid", "");
        lastApproval = (boolean) SharedPreferencesUtil.get(context, "isLastApproval", false);
        wxpid = (int) SharedPreferencesUtil.get(context, "wxpId", 0);
        // A position is inflated once; later binds of the same position take the cached view and
        // its holder from the tag.
        if (mHashMap.get(position) == null) {
            viewHolder = new ViewHoler();
            // Inflating with a null parent means the root layout_ attributes of the item layout
            // are not applied by the inflater.
            convertView = mInflater.inflate(R.layout.new_item_approval_child, null);
            //老师姓名
            viewHolder.tvTeacherName = convertView.findViewById(R.id.tv_teacher_name);
            //老师手机号
            viewHolder.tvPhone = convertView.findViewById(R.id.tv_phone);
            //课程名称
            viewHolder.tvCourseName = convertView.findViewById(R.id.tv_course_name);
            //课程日期
            viewHolder.tvCourseDate = convertView.findViewById(R.id.tv_course_date);
            //课程时间
            viewHolder.tvCourseTime = convertView.findViewById(R.id.tv_course_time);
            //发起审批
            viewHolder.tvSendApprove = convertView.findViewById(R.id.tv_send_approve);
            //发起补税
            viewHolder.tvSendBuShui = convertView.findViewById(R.id.tv_send_bushui);
            //选择审批的多选框
            viewHolder.checkBox = convertView.findViewById(R.id.cb_choose);
            //增加课程的图标
            viewHolder.ivAddCourse = convertView.findViewById(R.id.iv_add_course);
            //申请金额
            viewHolder.tvApply = convertView.findViewById(R.id.tv_apply_num);
            //审批类型（一次、二次、补税）
            viewHolder.tvAptType = convertView.findViewById(R.id.tv_aptType);
            //审批前课酬
            viewHolder.tvMoneyBefore = convertView.findViewById(R.id.tv_course_money_before);
            //审批后课酬
            viewHolder.tvMoneyAfter = convertView.findViewById(R.id.tv_course_money_after);
            //课酬
            viewHolder.tvCourseMoneySend = convertView.findViewById(R.id.tv_course_money_send);
            //补税
            viewHolder.tvCourseMoneyBushui = convertView.findViewById(R.id.tv_course_money_bushui);
            //审批前布局
            viewHolder.llMoneyBefore = convertView.findViewById(R.id.ll_money_before);
            //审批后布局
            viewHolder.llMoneyAfter = convertView.findViewById(R.id.ll_money_after);
            //课酬布局和补税布局
            viewHolder.llMoneySend = convertView.findViewById(R.id.ll_money_send);
            viewHolder.llMoneyBushui = convertView.findViewById(R.id.ll_money_bushui);
            //申请
            viewHolder.llApply = convertView.findViewById(R.id.ll_apply);
            //wxpId 为 9 时显示的布局
            viewHolder.llWXP = convertView.findViewById(R.id.ll_wxp);
            //第一次发课酬
            viewHolder.llFirstSend = convertView.findViewById(R.id.ll_first_send);
            //第二次发课酬
            viewHolder.llSecondSend = convertView.findViewById(R.id.ll_second_send);
            //第三次发课酬
            viewHolder.llThirdSend = convertView.findViewById(R.id.ll_third_send);
            //第一次发课酬的值
            viewHolder.tvFirstSend = convertView.findViewById(R.id.tv_first_send);
            //第二次发课酬的值
            viewHolder.tvSecondSend = convertView.findViewById(R.id.tv_second_send);
            //第三次发课酬的值
            viewHolder.tvThirdSend = convertView.findViewById(R.id.tv_third_send);
            //第二次发起按钮
            viewHolder.tvSecondSendApprove = convertView.findViewById(R.id.tv_second_send_approve);
            //有替换班级时显示
            viewHolder.tvDai = convertView.findViewById(R.id.tv_dai);
            // The tag carries the holder so the else branch can recover the views without another
            // findViewById pass.
            mHashMap.put(position, convertView);
            convertView.setTag(viewHolder);
        } else {
            convertView = mHashMap.get(position);
            viewHolder = (ViewHoler) convertView.getTag();
        }
        // These four texts are set from the bean first; the checks further down may overwrite the
        // send amount with a later payment.
        viewHolder.tvMoneyBefore.setText(String.valueOf(mList.get(position).getTeacherbf()) == null ? "" :
                String.valueOf(mList.get(position).getTeacherbf()));
        viewHolder.tvMoneyAfter.setText(String.valueOf(mList.get(position).getTeacheraf()) == null ? "" :
                String.valueOf(mList.get(position).getTeacheraf()));
        viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getOneactual()) == null ? "" :
                String.valueOf(mList.get(position).getOneactual()));
        viewHolder.tvCourseMoneyBushui.setText(String.valueOf(mList.get(position).getBsactual()) == null ? "" :
                String.valueOf(mList.get(position).getBsactual()));
        // Apply type 0, 1 and 2 map to the first approval, tax supplement and second approval
        // labels; any other value leaves the label unchanged.
        switch (mList.get(position).getAptType()) {

            case 0:
                viewHolder.tvAptType.setText("一次审批");
                break;
            case 1:
                viewHolder.tvAptType.setText("补税");
                break;
            case 2:
                viewHolder.tvAptType.setText("二次审批");
                break;
        }
        // A replacement class id marks the row with tvDai and takes away the add-course icon,
        // since the two share the same spot in the logic.
        if (mList.get(position).getReplaceClassid() != null) {
            viewHolder.tvDai.setVisibility(View.VISIBLE);
            viewHolder.ivAddCourse.setVisibility(View.GONE);
        } else {
            viewHolder.tvDai.setVisibility(View.GONE);
            viewHolder.ivAddCourse.setVisibility(View.VISIBLE);
        }
        // In send mode the add-course icon is always hidden, whatever the replacement check above
        // decided.
        if (send) {
            viewHolder.ivAddCourse.setVisibility(View.GONE);
        }
        viewHolder.llApply.setVisibility(View.VISIBLE);
        // The three checks run in order and each positive value overwrites the previous one, so
        // the shown amount follows bsapply over twoapply over oneapply; for oneapply 100, twoapply
        // 50 and bsapply 0 the row shows 50.
        if (mList.get(position).getOneapply() > 0) {
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getOneapply()));
        }
        if (mList.get(position).getTwoapply() > 0) {
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getTwoapply()));
        }
        if (mList.get(position).getBsapply() > 0) {
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getBsapply()));
        }
        // Same overwrite order for actual payments: with oneactual 80 and twoactual 40 the send
        // text ends as 40, replacing the value set at the top of the method.
        if (mList.get(position).getOneactual() > 0) {
            viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getOneactual()));
        }
        if (mList.get(position).getTwoactual() > 0) {
            viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getTwoactual()));
        }
        if (mList.get(position).getBsactual() > 0) {
            viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getBsactual()));
        }
        // With wxpId 9 and send mode, the single send line is replaced by up to three payment
        // lines; each line is only made visible when its amount is positive and is never hidden
        // here, which relies on each position having its own cached view.
        if (wxpid == 9) {
            if (send) {
                viewHolder.llWXP.setVisibility(View.VISIBLE);
                viewHolder.llMoneySend.setVisibility(View.GONE);
                viewHolder.llMoneyBushui.setVisibility(View.GONE);
                viewHolder.ivAddCourse.setVisibility(View.GONE);
                viewHolder.llMoneyAfter.setVisibility(View.VISIBLE);
                if (mList.get(position).getOneactual() > 0) {
                    viewHolder.llFirstSend.setVisibility(View.VISIBLE);
                    String oneactual = String.valueOf(mList.get(position).getOneactual());
                    viewHolder.tvFirstSend.setText(oneactual);
                }
                if (mList.get(position).getTwoactual() > 0) {
                    viewHolder.llSecondSend.setVisibility(View.VISIBLE);
                    viewHolder.tvSecondSend.setText(String.valueOf(mList.get(position).getTwoactual()));
                }
                if (mList.get(position).getBsactual() > 0) {
                    viewHolder.llThirdSend.setVisibility(View.VISIBLE);
                    viewHolder.tvThirdSend.setText(String.valueOf(mList.get(position).getBsactual()));
                }
            }
        } else {
            // Outside wxpId 9 the send line appears only when the first payment is positive.
            viewHolder.llWXP.setVisibility(View.GONE);
            if (mList.get(position).getOneactual() > 0) {
                viewHolder.llMoneySend.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llMoneySend.setVisibility(View.GONE);
            }
            viewHolder.tvCourseMoneyBushui.setVisibility(View.VISIBLE);
        }

        // The main button starts visible on every bind because statuses 5 and 6 hide it and the
        // cached view would otherwise keep it hidden.
        viewHolder.tvSendApprove.setVisibility(View.VISIBLE);
        if (send) {
            // Status picks the text and background of the main button and whether the tax button
            // shows; statuses with no case keep whatever the cached view last showed.
            switch (mList.get(position).getStatus()) {
                //发起审批
                case 0://未审批
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_send_approve);
                    viewHolder.tvSendApprove.setText("发起审批");
                    break;
                case 1://审批中
                case 9:
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_1);
                    viewHolder.tvSendApprove.setText("审批中");
                    break;
                case 2://已拒绝
                case 10:
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_add_friend);
                    viewHolder.tvSendApprove.setText("已拒绝");
                    break;
                case 3://课酬已发
                    // Both branches label the paid state the same way; only wxpId 9 also reveals
                    // the tax button, without setting its text.
                    if (wxpid == 9) {
                        viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                        viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                        viewHolder.tvSendApprove.setText("课酬已发");
                    } else {
                        viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                        viewHolder.tvSendApprove.setText("课酬已发");
                    }
                    break;
                case 4:
                // Both 4 and 11 offer the tax supplement button in yellow next to the paid label.
                case 11: // 待补税
                    viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("课酬已发");
                    viewHolder.llMoneyAfter.setVisibility(View.VISIBLE);
                    viewHolder.tvSendBuShui.setText("发起补税");
                    viewHolder.tvSendBuShui.setBackgroundResource(R.drawable.bt_bg_yellow);
                    break;
                // While the tax supplement is in progress the main button is hidden and only the
                // tax button shows its state.
                case 5://补税中
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("课酬已发");
                    viewHolder.tvSendApprove.setVisibility(View.GONE);
                    viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                    viewHolder.tvSendBuShui.setBackgroundResource(R.drawable.bt_bg_1);
                    viewHolder.tvSendBuShui.setText("补 税 中 ");
                    break;
                case 6://补税被拒
                    viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("课酬已发");
                    viewHolder.tvSendApprove.setVisibility(View.GONE);
                    viewHolder.tvSendBuShui.setBackgroundResource(R.drawable.bt_add_friend);
                    viewHolder.tvSendBuShui.setText("补税被拒");
                    break;
                case 7://补税完成
                    viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("课酬已发");
                    viewHolder.tvSendBuShui.setText("补税完成");
                    viewHolder.tvSendBuShui.setBackgroundResource(R.drawable.bt_bg_dc);
                    break;
                // Status 8 reuses the tax button as the entry point for a second approval; its
                // click handler starts that request.
                case 8://发起二次
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("课酬已发");
                    viewHolder.tvSendBuShui.setVisibility(View.VISIBLE);
                    viewHolder.tvSendBuShui.setText("发起审批");
                    viewHolder.tvSendBuShui.setBackgroundResource(R.drawable.bt_send_approve);
                    break;
                case 12:
                    viewHolder.tvSendApprove.setBackgroundResource(R.drawable.bt_bg_2);
                    viewHolder.tvSendApprove.setText("审批完成");
                    break;
            }
        } else {
            // Checkbox mode: amounts, apply line and type label are hidden, and the box takes its
            // state from the bean.
            viewHolder.llMoneySend.setVisibility(View.GONE);
            viewHolder.llMoneyBushui.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(mList.get(position).isChecked());
            viewHolder.llApply.setVisibility(View.GONE);
            viewHolder.tvAptType.setVisibility(View.GONE);
        }
        viewHolder.tvTeacherName.setText(mList.get(position).getTeachername());
        viewHolder.tvPhone.setText(mList.get(position).getMobile());
        viewHolder.tvCourseName.setText(mList.get(position).getShortname());
        viewHolder.tvCourseTime.setText(mList.get(position).getStarttime() + "-" + mList.get(position).getEndtime());
        viewHolder.tvCourseDate.setText(mList.get(position).getDate());
        // Brings the selection lists in line with the bean during bind, so an entry checked but
        // never drawn is not in the lists. On removal the index is found before the course id is
        // dropped; with course ids [11, 12, 13] and 12 unchecked, index 1 is removed from the
        // teacher and type lists, then "12" goes.
        if (mList.get(position).isChecked()) {
            viewHolder.checkBox.setChecked(true);
            if (!listCourseId.contains(String.valueOf(mList.get(position).getId()))) {
                listCourseId.add(String.valueOf(mList.get(position).getId()));
                listTeachId.add(String.valueOf(mList.get(position).getTeacherid()));
                listType.add(mList.get(position).getType());
            }
        } else {
            viewHolder.checkBox.setChecked(false);
            if (listCourseId.contains(String.valueOf(mList.get(position).getId()))) {
                listTeachId.remove(listCourseId.indexOf(String.valueOf(mList.get(position).getId())));
                listType.remove(listCourseId.indexOf(String.valueOf(mList.get(position).getId())));
                listCourseId.remove(String.valueOf(mList.get(position).getId()));
            }
        }
        // Opens the add-course screen for this row; the context must be a BaseActivity because of
        // the cast.
        viewHolder.ivAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassActivity.startAction((BaseActivity) context, mList.get(position).getTeachername(),
                        mList.get(position).getClassname(), mList.get(position).getShortname(), mList.get(position).getDate()
                        , mList.get(position).getId());
            }
        });
        // Main button click; position is the final parameter of this bind, so each listener acts
        // on its own row.
        viewHolder.tvSendApprove.setOnClickListener(new View.OnClickListener() {
            private ApprovalClassDetail.ValueBean.ListBean allApproveListBean;

            @Override
            public void onClick(View v) {
                // Updates the shared courseId and teacherId before any branch, since the dialog
                // callbacks and detail screens read them.
                allApproveListBean = mList.get(position);
                courseId = allApproveListBean.getId();
                teacherId = String.valueOf(allApproveListBean.getTeacherid());
                // Status 0 starts a first approval, in-progress and rejected statuses open details
                // with 1, and paid or finished statuses open details with CANNOTCANCLE; other
                // statuses, such as 11, do nothing on this button.
                switch (allApproveListBean.getStatus()) {
                    case 0:
                        // With wxpId 9 an amount is always asked for, whatever the entry's type.
                        if (wxpid == 9) {
                            inputDialog = new InputDialog(context, new InputDialog.OnMoneyBackListener() {
                                @Override
                                public void onMoneyBack(String backMsg) {
                                    // Empty text only shows a hint; the dialog's text is sent as
                                    // is, with no number check in this path.
                                    if (!TextUtils.isEmpty(backMsg)) {
                                        sendOneApprove(7, classId, courseId, backMsg, joinappiont, oriClassId, teacherId, attId);
                                    } else {
                                        ToastUtil.showShort("请输入金额");
                                    }
                                }
                            }, "请输入金额", true);
                            inputDialog.show();
                        } else {
                            // A type-true entry sends at once with the dollar field instead of
                            // prompting; a type-false entry asks for the amount.
                            if (allApproveListBean.getType()) {
                                sendOneApprove(7, classId, courseId, dollar, joinappiont, oriClassId, teacherId, attId);
                            } else {
                                inputDialog = new InputDialog(context, new InputDialog.OnMoneyBackListener() {
                                    @Override
                                    public void onMoneyBack(String backMsg) {
                                        if (!TextUtils.isEmpty(backMsg)) {
                                            sendOneApprove(7, classId, courseId, backMsg, joinappiont, oriClassId, teacherId, attId);
                                        } else {
                                            ToastUtil.showShort("请输入金额");
                                        }
                                    }
                                }, "请输入金额", true);
                                inputDialog.show();
                            }
                        }
                        break;
                    case 1://审批中
                    case 2://已拒绝
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                        // Last approvers get the LastApproverDetailActivity screen with the two
                        // flags; others get the general detail screen.
                        if (lastApproval) {
                            LastApproverDetailActivity.startAction((BaseActivity) context, className, courseId, isShow, isBuShui, allApproveListBean.getStatus());
                        } else {
                            ApproverDetailActivity.startAction((BaseActivity) context, className, courseId, 1, allApproveListBean.getStatus());
                        }
                        break;
                    case 3://课酬已发
                    case 4://待补税
                    case 7://补税完成
                    case 8:
                    case 12:
                        if (lastApproval) {
                            LastApproverDetailActivity.startAction((BaseActivity) context, className, courseId, isShow, isBuShui, allApproveListBean.getStatus());
                        } else {
                            ApproverDetailActivity.startAction((BaseActivity) context, className, courseId, CANNOTCANCLE, allApproveListBean.getStatus());
                        }
                        break;
                }
            }
        });
        // Tax button click; its cases overlap the main button's, but it also passes isBuShui to
        // the detail screen and handles 4, 8 and 11 itself.
        viewHolder.tvSendBuShui.setOnClickListener(new View.OnClickListener() {
            private ApprovalClassDetail.ValueBean.ListBean allApproveListBean;

            @Override
            public void onClick(View v) {
                allApproveListBean = mList.get(position);
                courseId = allApproveListBean.getId();
                teacherId = String.valueOf(allApproveListBean.getTeacherid());
                switch (allApproveListBean.getStatus()) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                        ApproverDetailActivity.startAction((BaseActivity) context, className, courseId, 1, allApproveListBean.getStatus(), isBuShui);
                        break;
                    case 3://课酬已发
                    case 7://补税完成
                        if (lastApproval) {
                            LastApproverDetailActivity.startAction((BaseActivity) context, className, courseId, isShow, isBuShui, allApproveListBean.getStatus());
                        } else {
                            ApproverDetailActivity.startAction((BaseActivity) context, className, courseId, CANNOTCANCLE, allApproveListBean.getStatus(), isBuShui);
                        }
                        break;
                    case 4: // 待补税
                    case 11:
                        // Pending tax supplement, status 4 or 11: the entered amount goes to
                        // sendSupplementary, with a hint if left empty.
                        inputDialog = new InputDialog(context, new InputDialog.OnMoneyBackListener() {
                            @Override
                            public void onMoneyBack(String backMsg) {
                                if (!TextUtils.isEmpty(backMsg)) {
                                    sendSupplementary(4, classId, courseId, backMsg, joinappiont, oriClassId, teacherId, attId);
                                } else {
                                    ToastUtil.showShort("请输入补税金额");
                                }
                            }
                        }, "请输入金额", true);
                        inputDialog.show();
                        break;
                    case 8: //二次审批
                        // A second approval is only started here when wxpId is 9; for any other
                        // wxpId status 8 does nothing on this button.
                        if (wxpid == 9) {
                            inputDialog = new InputDialog(context, new InputDialog.OnMoneyBackListener() {
                                @Override
                                public void onMoneyBack(String backMsg) {
                                    if (!TextUtils.isEmpty(backMsg)) {
                                        sendTwoApprove(7, classId, courseId, backMsg, joinappiont, oriClassId, teacherId, attId);
                                    } else {
                                        ToastUtil.showShort("请输入金额");
                                    }
                                }
                            }, "请输入金额", true);
                            inputDialog.show();
                        }

                        break;
                }
            }
        });
        // The contains check keeps each course id in the lists at most once, even if the listener
        // fires repeatedly for the same state. On a cached view, the listener from the previous
        // bind is still attached when setChecked runs above. It belongs to the same position, so
        // it updates the same entries. The bean's checked flag follows the box, so a redraw keeps
        // the user's choice.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mList.get(position).setChecked(isChecked);
                if (isChecked) {
                    if (!listCourseId.contains(String.valueOf(mList.get(position).getId()))) {
                        listCourseId.add(String.valueOf(mList.get(position).getId()));
                        listTeachId.add(String.valueOf(mList.get(position).getTeacherid()));
                        listType.add(mList.get(position).getType());
                    }
                } else {
                    if (listCourseId.contains(String.valueOf(mList.get(position).getId()))) {
                        listType.remove(listCourseId.indexOf(String.valueOf(mList.get(position).getId())));
                        listCourseId.remove(String.valueOf(mList.get(position).getId()));
                        listTeachId.remove(String.valueOf(mList.get(position).getTeacherid()));
                    }
                }
            }
        });
        // Only type-true entries show a selectable box; INVISIBLE keeps its space so rows stay
        // aligned.
        if (mList.get(position).getType()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }
        // Runs last, so with wxpId 9 the box is hidden even for type-true entries.
        if (wxpid == 9) {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // Always the cached view for this position, not the convertView passed in.
        return convertView;
    }

    public List<Long> getClassIdList() {
        // Returns the live list, so the caller sees later changes and its own edits affect this
        // adapter.
        return listClassId;
    }

    public List<String> getCourseIdList() {
        // Course ids of checked rows in the order they were checked or first bound as checked, one
        // entry per id thanks to the contains checks.
        return listCourseId;
    }

    /**
     * These flags follow the same add and remove steps as the course ids, so the flag at an index
     * belongs to the course id at that index.
     */
    public List<Boolean> getType() {
        return listType;
    }

    public List<String> getDollarList() {
        return listDollar;
    }

    public List<String> getJoinAppointList() {
        return listJoinAppoint;
    }

    public List<String> getOriClassIdList() {
        return listOriClassId;
    }

    public List<String> getTeacherIdList() {
        // Teacher ids in step with getCourseIdList by index.
        return listTeachId;
    }

    public List<String> getAttIdList() {
        return listAttId;
    }

    /**
     * Posts a first approval as JSON with "courseids", "classid" and "apply"; the amount goes as
     * the raw string it was given.
     */
    private void sendOneApprove(int approvType, int classId, int courseId, String dollar, String joinappiont,
                                String oriClassId, String teacherId, String attId) {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseids", courseId);
        map.put("classid", classId);
        map.put("apply", dollar);
        // Gson turns the map into the request body; the UTF-8 JSON media type is set explicitly.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks on
        // the main thread, so toasts and broadcasts are made there.
        Api.getDefault(ApiType.DOMAIN).getSendApproval(uuid, requestBody)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        // Only HTTP 200 with a body counts as success: the server message is shown
                        // and "refresh" is broadcast so a listening screen can reload; a 200
                        // without a body shows nothing.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ToastUtil.showShort(response.body().getMessage());
                                ReceiverUtils.sendBroadcast(context, new Intent("refresh"));
                            }
                        } else {
                            // Any non-200 code gets a fixed hint that the request failed, possibly
                            // because the amount was too large.
                            ToastUtil.showShort("请求失败，可能金额过大");
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });

    }

    /**
     * Posts a second approval with the same keys as the first, but the amount is parsed to a
     * double before sending.
     */
    private void sendTwoApprove(int approvType, int classId, int courseId, String dollar, String joinappiont,
                                String oriClassId, String teacherId, String attId) {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseids", courseId);
        map.put("classid", classId);
        // Text that is not a number, such as "12a", shows a hint and sends nothing, as the callback
        // has only checked that the text is not empty. Input like "1e3" is accepted and sent as 1000.0.
        try {
            map.put("apply", Double.parseDouble(dollar));
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入金额");
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.DOMAIN).getSendSecond(uuid, requestBody)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        // Unlike the first approval, a non-200 reply shows nothing; success shows
                        // the message in a dialog rather than a toast.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ToastUtil.showNormalDialog(context, response.body().getMessage());
                                ReceiverUtils.sendBroadcast(context, new Intent("refresh"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Posts a tax supplement with the same body layout as the second approval, to a separate
     * endpoint.
     */
    private void sendSupplementary(int approvType, int classId, int courseId, String dollar, String joinappiont,
                                   String oriClassId, String teacherId, String attId) {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseids", courseId);
        map.put("classid", classId);
        // The amount is parsed the same way as for a second approval, so non-numeric text stops
        // before any request is made.
        try {
            map.put("apply", Double.parseDouble(dollar));
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入金额");
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        // Reply handling matches sendTwoApprove: a dialog and a "refresh" broadcast on 200 with a
        // body, a shared error toast on network failure.
        Api.getDefault(ApiType.DOMAIN).getSendSupplementary(uuid, requestBody)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ToastUtil.showNormalDialog(context, response.body().getMessage());
                                ReceiverUtils.sendBroadcast(context, new Intent("refresh"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Holds the views of one row so binding can reach them through the view's tag instead of
     * repeated lookups.
     */
    class ViewHoler {
        //老师姓名
        private TextView tvTeacherName;
        //老师手机号
        private TextView tvPhone;
        //课程名称
        private TextView tvCourseName;
        //课程日期
        private TextView tvCourseDate;
        //课程时间
        private TextView tvCourseTime;
        //发起审批
        private TextView tvSendApprove;
        //发起补税
        private TextView tvSendBuShui;
        //选择审批的多选框
        private CheckBox checkBox;
        //增加课程的图标
        private ImageView ivAddCourse;
        //申请金额
        private TextView tvApply;
        //审批类型（一次、二次、补税）
        private TextView tvAptType;
        //审批前课酬
        private TextView tvMoneyBefore;
        //审批后课酬
        private TextView tvMoneyAfter;
        //课酬
        private TextView tvCourseMoneySend;
        //补税
        private TextView tvCourseMoneyBushui;
        //申请
        private LinearLayout llApply;
        //审批前布局
        private LinearLayout llMoneyBefore;
        //审批后布局
        private LinearLayout llMoneyAfter;
        //课酬布局
        private LinearLayout llMoneySend;
        //补税布局
        private LinearLayout llMoneyBushui;
        //wxpId 为 9 时显示的布局
        private LinearLayout llWXP;
        //第一次发课酬
        private LinearLayout llFirstSend;
        //第二次发课酬
        private LinearLayout llSecondSend;
        //第三次发课酬
        private LinearLayout llThirdSend;
        //第一次发课酬的值
        private TextView tvFirstSend;
        //第二次发课酬的值
        private TextView tvSecondSend;
        //第三次发课酬的值
        private TextView tvThirdSend;
        //第二次审批
        private TextView tvSecondSendApprove;
        //有替换班级时显示
        private TextView tvDai;
    }
}
