/*
 * Lists teachers with head photo, name, lecture count, comment count and average score. The
 * constructor reads the role values from SharedPreferences once, and getView uses them to pick one
 * of two row layouts whenever it inflates a row. Because the values never change afterwards, every
 * row uses the same layout and recycled rows always match it. Child views are found through a
 * ButterKnife-bound ViewHolder kept in the row tag.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class TeaResAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewTeacherListBean.ValueBean.ListBean> list;
    /**
     * Stored as an Integer and unboxed when compared with int literals in getView.
     */
    private Integer classIdentify;
    private int isAdmin;

    public TeaResAdapter(Context context, List<NewTeacherListBean.ValueBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
        // Identity values are read only when the "fenbevan" flag is true. Otherwise both are 0,
        // which selects item_teacher_res2.
        if ((boolean) SharedPreferencesUtil.get(context, "fenbevan", false)) {
            classIdentify = (Integer) SharedPreferencesUtil.get(context, "classIdentify", 0);
            isAdmin = (int) SharedPreferencesUtil.get(context, "isAdmin", 0);
        } else {
            classIdentify = 0;
            isAdmin = 0;
        }
    }

    @Override
    public int getCount() {
        // Requires a non-null list; an empty list yields 0.
        return list.size()>0?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // isAdmin 5 always gets item_teacher_res. Otherwise classIdentify 0, 1 or 6 selects
            // item_teacher_res2 and any other value selects item_teacher_res. For example, isAdmin
            // 0 with classIdentify 3 gives item_teacher_res, while the constructor's default of 0
            // for both gives item_teacher_res2.
            if (isAdmin == 5){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_res, null);
            }else {
                if (classIdentify == 0 || classIdentify == 1 | classIdentify == 6) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_res2, null);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_res, null);
                }
            }
            // Binding happens once per inflated row; a recycled row reuses its bound holder from
            // the tag.
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoaderUtils.displaySmallPhoto(mContext, holder.ivItemHead, list.get(position).getHeadurl());
        holder.tvItemName.setText(list.get(position).getName());
        // String.valueOf turns the count into text; if getComment returns an int, passing it
        // straight to setText would make TextView treat it as a string resource id.
        holder.tvEvaCount.setText(String.valueOf(list.get(position).getComment()));
        // A teaching count above 0 shows as 共N讲, so 12 gives 共12讲; 0 or less shows the 暂无评分 label.
        if (list.get(position).getTeaching() > 0) {
            holder.tvCourseCount.setText("共" + list.get(position).getTeaching() + "讲");

        } else {
            holder.tvCourseCount.setText("暂无评分");
        }
        // A score above 0 gets a 分 suffix, so 8 gives 8分; 0 or less shows 暂无评分.
        if (list.get(position).getEvaluate() > 0) {
            holder.tvAvg.setText(list.get(position).getEvaluate() + "分");

        } else {
            holder.tvAvg.setText("暂无评分");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_item_head)
        CircleImageView ivItemHead;
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.tv_course_count)
        TextView tvCourseCount;
        @Bind(R.id.tv_eva_count)
        TextView tvEvaCount;
        @Bind(R.id.tv_avg)
        TextView tvAvg;
        @Bind(R.id.iv)
        ImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
