/*
 * Shows the list of users that the getMorePeople call returns for an id. The caller passes the id
 * and a count in the intent, and init reads both, puts the count in the title and starts the
 * request. The asynchronous response hands the returned portrait list to an adapter on the bound
 * list view. A failed call, a null response or a null list leaves the list empty. The adapter
 * inflates one row layout per item and fills the name, date and image through a ViewHolder stored
 * as the row's tag.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.PublicActionDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeopleCountActivity extends BaseActivity {
    @Bind(R.id.lv_more_people_count)
    ListView lvMorePeopleCount;
    /**
     * perNum is only shown in the title and does not limit how many rows are shown.
     */
    private int perNum;
    private int id;

    /**
     * Both values travel as intent extras and are read back in init under the same keys, "id" and
     * "perNum".
     */
    public static void startAction(BaseActivity mContext, Integer id, int perNum) {
        Intent intent = new Intent(mContext, PeopleCountActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("perNum", perNum);
        mContext.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_people_count;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Missing extras fall back to 0, so the title reads "报名(0)" and the request is sent for id
        // 0.
        perNum = getIntent().getIntExtra("perNum", 0);
        id = getIntent().getIntExtra("id", 0);
        TitleBarBuilder builder = new TitleBarBuilder(PeopleCountActivity.this);
        builder.setBackgroudColor(1)
                .setTitleText("报名(" + perNum + ")").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        initData(id);
    }

    private void initData(int id) {
        Api.getDefault(ApiType.DOMAIN).getMorePeople(id).enqueue(new Callback<PublicActionDetailBean>() {
            private List<PublicActionDetailBean.BodyBean.UserPortraitBean> userPortrait;

            @Override
            public void onResponse(Call<PublicActionDetailBean> call, Response<PublicActionDetailBean> response) {
                // The response must carry a body; onFailure is empty, so network errors give no
                // feedback and leave the list unset.
                if (response != null && response.body() != null) {
                    userPortrait = response.body().getBody().getUserPortrait();
                    if (userPortrait != null) {
                        // The adapter keeps this list reference, and the list is only passed on
                        // when it is non-null, so getCount can call size() without a null check.
                        lvMorePeopleCount.setAdapter(new MorePeopleCountAdapter(userPortrait));
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicActionDetailBean> call, Throwable t) {

            }
        });
    }

    private class MorePeopleCountAdapter extends BaseAdapter {

        private List<PublicActionDetailBean.BodyBean.UserPortraitBean> list;

        public MorePeopleCountAdapter(List<PublicActionDetailBean.BodyBean.UserPortraitBean> userPortrait) {
            this.list = userPortrait;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // This returns the position number itself, not the list entry at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            int i = 0;
            ViewHolder holder = null;
            if (view == null) {
                // A new row is inflated only when there is no recycled view to reuse; it is
                // inflated without a parent.
                view = LayoutInflater.from(mContext).inflate(R.layout.more_people_item, null);
            }
            if (i == 0) {
                holder = new ViewHolder();
                holder.tv_name = (TextView) view.findViewById(R.id.tv_people_count);
                holder.icon = (ImageView) view.findViewById(R.id.iv_people_count);
                holder.tv_date = (TextView) view.findViewById(R.id.tv_people_date);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Name and creation time are read from the entry at this position, and the image is
            // set just below.
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_date.setText(list.get(position).getCreateTime());
            // When an entry has no compressed image, Glide.clear empties the ImageView, so a
            // recycled row does not keep the previous user's picture.
            if (list.get(position).getCompressimg() != null) {
                Glide.with(mContext).load(list.get(position).getCompressimg()).into(holder.icon);
            } else {
                Glide.clear(holder.icon);
            }
            return view;
        }
    }

    /**
     * Holds the three child views of one row so they can be stored on the row through setTag.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_date;
        ImageView icon;
    }
}
