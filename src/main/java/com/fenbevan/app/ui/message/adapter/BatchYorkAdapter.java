/*
 * Lists teachers as checkboxes and records which ones are checked as a list of teacher-id strings.
 * getView binds each recycled CheckBox to the teacher at its position and sets its check state
 * from that list. It also installs a listener that adds or removes the id as the user toggles the
 * box. getIdList hands that same list to the caller.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.YorkingTeacher;

import java.util.ArrayList;
import java.util.List;

public class BatchYorkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<YorkingTeacher.BodyBean.TeacherListBean> mList;
    /**
     * Selected teacher ids as strings. They outlive the views, so a row's check state survives
     * recycling.
     */
    private List<String> id;

    public BatchYorkAdapter(Context mContext, List<YorkingTeacher.BodyBean.TeacherListBean> teacherList) {
        this.mList = teacherList;
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
        id = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_choose_teacher, null);
            holder = new ViewHolder();
            holder.cb_name = (CheckBox) view.findViewById(R.id.cb_name);    //老师姓名

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.cb_name.setText(mList.get(position).getTchName());
        // Detach the previous row's listener first. Otherwise setChecked on a recycled view would
        // fire it and add or remove the old position's id.
        holder.cb_name.setOnCheckedChangeListener(null);
        holder.cb_name.setChecked(id.contains(String.valueOf(mList.get(position).getTchId())));

        // A new listener on each bind captures this position, so a toggle updates the id of the
        // teacher now shown.
        holder.cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    id.add(String.valueOf(mList.get(position).getTchId()));
                }else {
                    id.remove(String.valueOf(mList.get(position).getTchId()));
                }
            }
        });

        return view;
    }

    /**
     * Returns the live list, not a copy; later toggles change what the caller holds.
     */
    public List<String> getIdList(){
        return id;
    }

    private static class ViewHolder {
        CheckBox cb_name;
    }
}
