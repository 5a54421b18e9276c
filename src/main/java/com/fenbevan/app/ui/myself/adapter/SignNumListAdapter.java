/*
 * Lists the students of an attendance check with avatar, rank number, name, attendance status and
 * time. Rows are not taken from convertView. Instead getView keeps one row per position in
 * mHashMap, inflates it the first time that position is drawn and hands back the same row on later
 * calls, rebinding every field from mList each time. A null list counts as empty.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CheckAttendBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class SignNumListAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Position-to-row cache; it gains one entry per position ever drawn and is never cleared, so
     * each position keeps its own row object for the adapter's lifetime.
     */
    private HashMap<Integer,View> mHashMap = new HashMap<Integer, View>();
    private LayoutInflater mInflater;
    private List<CheckAttendBean.ValueBean.StudenlistBean> mList;

    public SignNumListAdapter(BaseActivity baseActivity, List<CheckAttendBean.ValueBean.StudenlistBean> checkAttend) {
        this.mContext = baseActivity;
        this.mList = checkAttend;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // The cache, not convertView, decides whether to inflate; for example, scrolling back to
        // position 3 returns the same row built for it earlier.
        if(mHashMap.get(position) == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_num,null);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tv_item_name);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_item_date);
            holder.tvStatus = (TextView) view.findViewById(R.id.tv_item_status);
            holder.tvNum = (TextView) view.findViewById(R.id.tv_item_position);
            holder.circleImageView = (CircleImageView) view.findViewById(R.id.iv_item_head);
            mHashMap.put(position,view);
            view.setTag(holder);
        }else {
            view = mHashMap.get(position);
            holder = (ViewHolder) view.getTag();
        }
        // A missing head image URL loads the bundled user_icon drawable instead.
        if (mList.get(position).getHeadimgurl() != null) {
            Glide.with(mContext).load(mList.get(position).getHeadimgurl()).into(holder.circleImageView);
        } else {
            Glide.with(mContext).load(R.mipmap.user_icon).into(holder.circleImageView);
        }
        // position + 1 is computed before "." is appended, so position 0 shows "1.".
        holder.tvNum.setText(position + 1 + ".");
        holder.tvName.setText(mList.get(position).getStudentname());
        // The type is turned into a string and compared with "0", "1" and "2", giving 准点, 迟到 and
        // 缺课; for example type 1 becomes "1" and shows 迟到. Any other value leaves the status as
        // last set on this position's row, or the layout's text on first use.
        String type = String.valueOf(mList.get(position).getType());
        if ("0".equals(type)) {
            holder.tvStatus.setText("准点");
        } else if ("1".equals(type)) {
            holder.tvStatus.setText("迟到");
        } else if ("2".equals(type)) {
            holder.tvStatus.setText("缺课");
        }
        holder.tvTime.setText(mList.get(position).getTimeDisplay());
        return view;
    }

    class ViewHolder {
        TextView tvNum;
        TextView tvName;
        TextView tvStatus;
        TextView tvTime;
        CircleImageView circleImageView;
    }
}
