/*
 * Lists a teacher's course entries, one row per element of the supplied list, and turns each row's
 * status code into a label, a background and a click target. getView inflates a row once per
 * position and keeps it in mHashMap, so later calls for that position reuse the same View and only
 * rebind its texts and listeners. Tapping the status label opens ChooseTimeActvitity for status 0
 * or NewYorkingActivity for the other handled statuses, the student-info label opens
 * StudentInfoActivity, and the contact label opens a call dialog. All of these click paths cast
 * the stored Context to BaseActivity, so the adapter must be built with a BaseActivity.
 */
package com.fenbevan.app.ui.message.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TeacherYorkBean;
import com.fenbevan.app.ui.message.ChooseTimeActvitity;
import com.fenbevan.app.ui.message.NewYorkingActivity;
import com.fenbevan.app.ui.message.StudentInfoActivity;

import java.util.HashMap;
import java.util.List;

public class TeacherYorkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list reference as given, so getCount, each bind and each click read its
     * current contents rather than a snapshot.
     */
    private List<TeacherYorkBean.BodyBean.ClassifyAllBean0720> mList;
    /**
     * Maps a list position to the row View inflated for it; entries are never removed, so every
     * position ever shown keeps its View for the adapter's lifetime.
     */
    private HashMap<Integer, View> mHashMap;

    public TeacherYorkAdapter(Context mContext, List<TeacherYorkBean.BodyBean.ClassifyAllBean0720> classifyAll) {
        super();
        this.context = mContext;
        mList = classifyAll;
        mInflater = LayoutInflater.from(context);
        mHashMap = new HashMap<Integer, View>();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so callers of getItem get back the index they
        // passed.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View item_View = null;
        ViewHolder viewHolder = null;
        // convertView is not consulted; reuse depends only on whether this position already has a
        // cached View.
        if (mHashMap.get(position) == null) {
            // Inflating with a null parent means the layout root's own layout_ attributes are not
            // applied to the row.
            item_View = mInflater.inflate(R.layout.item_teacher_york, null);
            viewHolder = new ViewHolder();
            viewHolder.tvClassName = (TextView) item_View.findViewById(R.id.tv_teacher_york_class_name);
            viewHolder.tvPeople = (TextView) item_View.findViewById(R.id.tv_teacher_york_people);//班级
            viewHolder.tvDate = (TextView) item_View.findViewById(R.id.tv_teacher_york_date);
            viewHolder.tvCourseName = (TextView) item_View.findViewById(R.id.tv_teacher_york_course_name);
            viewHolder.tvStatus = (TextView) item_View.findViewById(R.id.tv_teacher_york_status);
            viewHolder.tvCharge = (TextView) item_View.findViewById(R.id.tv_teacher_york_charge);
            viewHolder.tvAddr = (TextView) item_View.findViewById(R.id.tv_addr);
            viewHolder.tvStudentInfo = (TextView) item_View.findViewById(R.id.tv_teacher_york_student_info);
            // The tag carries the ViewHolder so the cached branch can recover the child views
            // without calling findViewById again.
            item_View.setTag(viewHolder);
            mHashMap.put(position, item_View);
        } else {
            item_View = mHashMap.get(position);
            viewHolder = (ViewHolder) item_View.getTag();
        }
        // Binding runs on both branches, so a cached row always shows the current list element at
        // this position.
        viewHolder.tvClassName.setText(mList.get(position).getClassName());
        viewHolder.tvPeople.setText(mList.get(position).getTchgroup());
        viewHolder.tvDate.setText(mList.get(position).getTime());
        viewHolder.tvCourseName.setText(mList.get(position).getCourseName());
        // Status 0 and statuses 3 or 7 share the bt_add_friend background, while 4, 9 and 10 share
        // york_finish; 9 and 10 also get the same label. Any other status sets nothing, so the
        // label keeps the text and background it had from the layout or from an earlier bind.
        if (mList.get(position).getStatus() == 0) {
            viewHolder.tvStatus.setText("有约课");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bt_add_friend);
        } else if (mList.get(position).getStatus() == 2) {
            viewHolder.tvStatus.setText("约课中");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.yorking_ba);
        } else if (mList.get(position).getStatus() == 4) {
            viewHolder.tvStatus.setText("已约课");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.york_finish);
        } else if (mList.get(position).getStatus() == 7 || mList.get(position).getStatus() == 3) {
            viewHolder.tvStatus.setText("已拒绝");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bt_add_friend);
        } else if (mList.get(position).getStatus() == 9) {
            viewHolder.tvStatus.setText("已撤销");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.york_finish);
        } else if (mList.get(position).getStatus() == 10) {
            viewHolder.tvStatus.setText("已撤销");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.york_finish);
        }
        // Head name and mobile are joined with no separator; for example, "A" and "123" show as
        // "A123".
        viewHolder.tvCharge.setText(mList.get(position).getHeadName() + mList.get(position).getMobile());
        viewHolder.tvAddr.setText("地址:" + mList.get(position).getCourseAddr());
        // Listeners are replaced on every bind and capture the final position, and the status is
        // read again at click time rather than when the listener was set.
        viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status with no matching branch makes the tap do nothing.
                if (mList.get(position).getStatus() == 0) {
//                    发起约课
                    ChooseTimeActvitity.startAction((BaseActivity) context, mList.get(position).getJoinAppoint(), mList.get(position).getCourseId(), 0, mList.get(position).getTchId(), Integer.parseInt(mList.get(position).getClassId()));
                } else if (mList.get(position).getStatus() == 2) {
//                    约课中
                    NewYorkingActivity.startAction((BaseActivity) context, Integer.parseInt(mList.get(position).getClassId()), mList.get(position).getCourseId(), mList.get(position).getJoinAppoint(), String.valueOf(mList.get(position).getStatus()), mList.get(position).getTchId());
                } else if (mList.get(position).getStatus() == 4) {
//                    约课完成
                    NewYorkingActivity.startAction((BaseActivity) context, Integer.parseInt(mList.get(position).getClassId()), mList.get(position).getCourseId(), mList.get(position).getJoinAppoint(), String.valueOf(mList.get(position).getStatus()), mList.get(position).getTchId());
                } else if (mList.get(position).getStatus() == 7 || mList.get(position).getStatus() == 3) {
//                    拒绝
                    NewYorkingActivity.startAction((BaseActivity) context, Integer.parseInt(mList.get(position).getClassId()), mList.get(position).getCourseId(), mList.get(position).getJoinAppoint(), String.valueOf(mList.get(position).getStatus()), mList.get(position).getTchId());
                } else if (mList.get(position).getStatus() == 9) {
//                    已撤销
                    NewYorkingActivity.startAction((BaseActivity) context, Integer.parseInt(mList.get(position).getClassId()), mList.get(position).getCourseId(), mList.get(position).getJoinAppoint(), String.valueOf(mList.get(position).getStatus()), mList.get(position).getTchId());
                } else if (mList.get(position).getStatus() == 10) {
//                    已撤销
                    NewYorkingActivity.startAction((BaseActivity) context, Integer.parseInt(mList.get(position).getClassId()), mList.get(position).getCourseId(), mList.get(position).getJoinAppoint(), String.valueOf(mList.get(position).getStatus()), mList.get(position).getTchId());
                }
            }
        });
        viewHolder.tvStudentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the course id converted to a String together with the flag false.
                StudentInfoActivity.startAction((BaseActivity) context, String.valueOf(mList.get(position).getCourseId()), false);
            }
        });
        viewHolder.tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw mobile string is handed to the dialog; the head name shown beside it is
                // not used.
                showNormalDialog(mList.get(position).getMobile());
            }
        });
        return item_View;
    }


    /**
     * Static, so each holder keeps no reference to the adapter; it only caches child views.
     */
    private static class ViewHolder {
        TextView tvClassName;
        TextView tvPeople;
        //课程概要
        TextView tvDate;
        TextView tvCourseName;
        //学生信息
        TextView tvStudentInfo;
        //负责人
        TextView tvCharge;
        //地址
        TextView tvAddr;
        //状态
        TextView tvStatus;
    }

    /**
     * Builds a dialog with a single negative button that places a call to mobile, first running
     * the CALL_PHONE permission check on each tap.
     */
    private void showNormalDialog(final String mobile) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle("请选择操作");
        normalDialog.setNegativeButton("打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //                                打电话
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // When Android says a rationale should be shown, the code shows a toast and
                    // opens this app's settings page instead of asking through the system prompt.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((BaseActivity) context, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
//                               跳转到权限设置界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a "package:" URI from the app's own package name, which tells the
                        // settings screen which app's details to show.
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);

                    } else {
                        // Request code 0 is the code the activity gets back with the permission
                        // result; no call is made in this tap.
                        ActivityCompat.requestPermissions((BaseActivity) context, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    }
                } else {
                    Intent intent = new Intent();
                    //指定action
                    intent.setAction(Intent.ACTION_CALL);
                    //指定Uri
                    Uri phoneNum = Uri.parse("tel:" + mobile);
                    intent.setData(phoneNum);
                    //开始执行意图
                    context.startActivity(intent);
                }
            }
        });
        normalDialog.show();
    }
}
