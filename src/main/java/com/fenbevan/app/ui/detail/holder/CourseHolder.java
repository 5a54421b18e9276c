/*
 * Binds one schedule entry to a list row, showing its day text followed by a period-of-day label.
 */
package com.fenbevan.app.ui.detail.holder;

import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ScheduleBean;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class CourseHolder extends IViewHolder<ScheduleBean>{

    public CourseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ScheduleBean data) {
        super.setData(data);
        String str = data.getDays();
        // Codes 1, 2 and 3 append the morning, afternoon and evening labels; any other code, such
        // as 0, leaves the day text unchanged.
        if(data.getAcinterval()==1){
            str+=" 早上";
        }else if(data.getAcinterval()==2){
            str+=" 下午";
        }else if(data.getAcinterval()==3){
            str+=" 晚上";
        }
        setText(R.id.tv_item_time, str);

    }
}
