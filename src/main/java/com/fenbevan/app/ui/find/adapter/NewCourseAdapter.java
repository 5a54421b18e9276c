/*
 * RecyclerView adapter for a grid of course cards, each showing the course image, teacher name,
 * course name and a price label, with taps forwarded to an optional OnItemClickListener.
 * onBindViewHolder first sizes the image height from the screen width, then loads the picture
 * through ImageLoaderUtils and fills the text fields. The listener must be set before holders are
 * created, since onCreateViewHolder attaches the click handler only when one is present.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CourseListBean;
import com.fenbevan.app.util.ScreenUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class NewCourseAdapter extends RecyclerView.Adapter<NewCourseAdapter.MyViewHolder> {

    private Context mContext;
    private List<CourseListBean.BodyBean.PagelistBean.ResultBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Holds the LayoutParams of whichever holder is being bound, so its value only means something
     * during a single onBindViewHolder call.
     */
    private LinearLayout.LayoutParams params;
    public NewCourseAdapter(Context mContext, List<CourseListBean.BodyBean.PagelistBean.ResultBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The cast requires the image's parent in item_new_course to be a LinearLayout, otherwise
        // it throws a ClassCastException.
        params = (LinearLayout.LayoutParams)holder.ivCourse.getLayoutParams();
        // The height is half of the screen width minus 15, using integer division, so a width of
        // 1080 gives (1080 - 15) / 2 = 532.
        params.height = (ScreenUtil.getScreenWidth(mContext) - 15) / 2;
        holder.ivCourse.setLayoutParams(params);
        ImageLoaderUtils.displayWithoutCrop(mContext,holder.ivCourse,mDatas.get(position).getPrimaryimg());
        holder.tvName.setText(mDatas.get(position).getTchname());
        // A non-null fee is shown after a ¥ prefix in the b6192 color, so a fee of "99" reads "¥
        // 99", while a null fee shows 免费 in the btn_green_noraml color.
        if (mDatas.get(position).getFee() != null){
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("¥ " + mDatas.get(position).getFee());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.b6192));
        }else {
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("免费");
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.btn_green_noraml));
        }
        holder.tvCourseName.setText(mDatas.get(position).getName());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_course, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        if(listener != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so after recycling or item moves it
                    // still matches the card that was tapped.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,position);
                }
            });
        }
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvName,tvMoney,tvCourseName;
        ImageView ivCourse;


        public MyViewHolder(View view) {
            super(view);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvName = (TextView) view.findViewById(R.id.tv_teacher_name);
            ivCourse = (ImageView) view.findViewById(R.id.iv_course);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        }
    }

    private OnItemClickListener listener;

    /**
     * This only affects holders created after the call, and rows already on screen keep whatever
     * click handler they were given.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
