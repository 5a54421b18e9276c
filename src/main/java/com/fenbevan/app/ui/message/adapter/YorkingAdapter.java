/*
 * Renders a list of booking events where each row shows either its left block or its right block,
 * depending on the element's role, with a status text and a detail text chosen by its tchstatus.
 * Rows are inflated once per position, cached in mHashMap and rebound on every getView call, and
 * convertView is ignored. In the role-0 block, the tchstatus-5 branch also stores the shown day
 * time in teaTime, which getDayTime returns to callers.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.YorkingBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;

public class YorkingAdapter extends BaseAdapter {
    private Context context;
    private List<YorkingBean.BodyBean.YueKeJingChenBean> mList;
    /**
     * Maps a position to its inflated row; entries stay for the adapter's lifetime, and each
     * position is bound again on every call.
     */
    private HashMap<Integer, View> mHashMap = new HashMap<>();
    private LayoutInflater mInflater;
/**
 * Holds the day time from the most recently bound role-0, tchstatus-5 row; it is null until such a
 * row binds, and which row it reflects depends on the order in which rows were drawn.
 */
private String teaTime;
    public YorkingAdapter(Context mContext, List<YorkingBean.BodyBean.YueKeJingChenBean> yueKeJingChen) {
        super();
        context = mContext;
        mList = yueKeJingChen;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Always equals mList.size(); the list must be non-null, since size() is called on it
        // directly.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View item;
        ViewHolder viewHolder;
        // Reuse is keyed by position only, and convertView is never used.
        if (mHashMap.get(position) == null) {
            viewHolder = new ViewHolder();
            item = mInflater.inflate(R.layout.item_yorking, null);
            viewHolder.leftLayout = (LinearLayout) item.findViewById(R.id.left_layout);
            viewHolder.headLeft = (CircleImageView) item.findViewById(R.id.head_left);
            viewHolder.tvProjectName = (TextView) item.findViewById(R.id.tv_project_name);
            viewHolder.tvProjectStatus = (TextView) item.findViewById(R.id.tv_project_status);
            viewHolder.tvProjectChange2 = (TextView) item.findViewById(R.id.tv_project_change);
            viewHolder.tvProjectTime = (TextView) item.findViewById(R.id.tv_project_time);

            viewHolder.rightLayout = (LinearLayout) item.findViewById(R.id.right_layout);
            viewHolder.headRight = (CircleImageView) item.findViewById(R.id.head_right);
            viewHolder.tvTeacherName = (TextView) item.findViewById(R.id.tv_teacher_name);
            viewHolder.tvTeaStatus = (TextView) item.findViewById(R.id.tv_tea_status);
            viewHolder.tvTeaChange2 = (TextView) item.findViewById(R.id.tv_tea_change);
            viewHolder.tvTeaTime = (TextView) item.findViewById(R.id.tv_tea_time);
            mHashMap.put(position, item);
            item.setTag(viewHolder);
        } else {
            item = mHashMap.get(position);
            viewHolder = (ViewHolder) item.getTag();
        }
        // Role 1 shows the left block and hides the right one, role 0 does the reverse, and any
        // other role leaves both visibilities and contents as they were.
        if (mList.get(position).getRole() == 1) {
//            从机构来的
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.GONE);
            ImageLoaderUtils.displaySmallPhoto(context, viewHolder.headLeft, mList.get(position).getCompressimg());
            viewHolder.tvProjectName.setText(mList.get(position).getDirectorName());
            // The day time must be non-null here because contains is called on it; commas become
            // line breaks, so "9:00,14:00" shows as two lines.
            if (mList.get(position).getTchstatus() == 1 ) {
//                等同意
                viewHolder.tvProjectStatus.setText("发起约课邀请");
                String time = mList.get(position).getDaytime();
                if (time.contains(","))
                {
                viewHolder.tvProjectChange2.setText(time.replaceAll(",","\n"));
                }
                else {
                    viewHolder.tvProjectChange2.setText(time) ;
                }
            } else if (mList.get(position).getTchstatus() == 4) {
//               同意
                viewHolder.tvProjectStatus.setText("同意");
                // Unlike tchstatus 1, the day time is shown as given, without splitting it at
                // commas.
                viewHolder.tvProjectChange2.setText(mList.get(position).getDaytime());
            } else if (mList.get(position).getTchstatus() == 6||mList.get(position).getTchstatus() == 8) {
//               修改
                viewHolder.tvProjectStatus.setText("修改");
                // Statuses 6 and 8 share the same label and show the result text unprefixed.
                viewHolder.tvProjectChange2.setText(mList.get(position).getResult());
            }
            else if (mList.get(position).getTchstatus() == 7) {
//               拒绝
                viewHolder.tvProjectStatus.setText("拒绝");
                // Statuses 7 and 9 show the result after a fixed reason prefix.
                viewHolder.tvProjectChange2.setText("原因:" + mList.get(position).getResult());
            } else if (mList.get(position).getTchstatus() == 9) {
//               撤销
                viewHolder.tvProjectStatus.setText("撤销");
                viewHolder.tvProjectChange2.setText("原因:" + mList.get(position).getResult());
            }else if (mList.get(position).getTchstatus() == 10) {
//               撤销
                viewHolder.tvProjectStatus.setText("撤销");
                // Status 10 hides the detail view instead of setting its text.
                viewHolder.tvProjectChange2.setVisibility(View.GONE);
            }
            // The creation time is set for every tchstatus within role 1, including the ones not
            // handled above.
            viewHolder.tvProjectTime.setText(mList.get(position).getCreateTime());
        } else if (mList.get(position).getRole() == 0) {
//            从老师过来
            viewHolder.leftLayout.setVisibility(View.GONE);
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displaySmallPhoto(context, viewHolder.headRight, mList.get(position).getCompressimg());
            viewHolder.tvTeacherName.setText(mList.get(position).getTchName());
            // Only tchstatus 3, 4 and 5 are handled for role 0; other values keep the previous
            // status and detail texts.
            if (mList.get(position).getTchstatus() == 3) {
//                拒绝邀请
                viewHolder.tvTeaStatus.setText("拒绝邀请");
                viewHolder.tvTeaChange2.setVisibility(View.GONE);
            } else if (mList.get(position).getTchstatus() == 4) {
                viewHolder.tvTeaStatus.setText("同意上课时间");
                viewHolder.tvTeaChange2.setText(mList.get(position).getDaytime());
//同意
            } else if (mList.get(position).getTchstatus() == 5) {
//                拒绝
                viewHolder.tvTeaStatus.setText("拒绝,推荐时间");
                 // Writes the shared field rather than a local, which is what makes the value
                 // readable through getDayTime; a null day time throws at contains.
                 teaTime = mList.get(position).getDaytime();
                if (teaTime.contains(","))
                {
                    viewHolder.tvTeaChange2.setText(teaTime.replaceAll(",","\n"));
                }
                else {
                    viewHolder.tvTeaChange2.setText(teaTime) ;
                }
            }
            // The creation time is set regardless of which tchstatus branch ran.
            viewHolder.tvTeaTime.setText(mList.get(position).getCreateTime());
        }
        return item;
    }
    /**
     * Returns whatever the last tchstatus-5 bind stored, or null if none has happened yet.
     */
    public String getDayTime(){
       return  teaTime;
    }

    /**
     * Groups the child views of both blocks, so one holder serves a row whichever role it
     * displays.
     */
    class ViewHolder {
        //         从机构过来的
        LinearLayout leftLayout;
        CircleImageView headLeft;
        TextView tvProjectName;
        //        项目状态
        TextView tvProjectStatus;
        //        改变值
        TextView tvProjectChange2;
        TextView tvProjectTime;
        //    从老师过来的
        LinearLayout rightLayout;
        CircleImageView headRight;
        TextView tvTeacherName;
        //        项目状态
        TextView tvTeaStatus;
        //        改变值
        TextView tvTeaChange2;
        TextView tvTeaTime;
    }
}
