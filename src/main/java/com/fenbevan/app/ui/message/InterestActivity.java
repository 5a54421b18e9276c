/*
 * Shows the interest groups fetched from the server as a tappable list and opens a group chat for
 * the tapped group. `init` builds the title bar and then calls `initData`, which queues an
 * asynchronous Retrofit request. A successful response stores the groups through `DemoDBManager`,
 * binds them to an `InterestAdapter` and installs the click handler. A failed request is only
 * logged, so the list stays without an adapter and shows nothing.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterestActivity extends BaseActivity {
    private static final String TAG = InterestActivity.class.getName();
    private ListView lvInterest;

    private LayoutInflater mInflater;

    /**
     * Opens this screen from any `BaseActivity` through that activity's `startActivityByLeft`.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, InterestActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        lvInterest = (ListView) findViewById(R.id.lv_interest);

        // The back arrow finishes the current activity through `AppManager` instead of calling
        // `finish` directly.
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("兴趣群").setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData();
    }

    private void initData() {
        Api.getDefault(ApiType.DOMAIN).getInterestList().enqueue(new Callback<InterestBean>() {
            // Holds the list that was handed to the adapter, so the click handler resolves a
            // tapped position against the same rows the user sees.
            private List<InterestBean.BodyBean.GroupsBean> groups;

            @Override
            public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                // Only a response with a body is shown, so a reply without one leaves the list
                // empty, just as a network failure does.
                if (response != null && response.body() != null) {
                    groups = response.body().getBody().getGroups();
                    // The groups are saved locally before the list is bound, so the local copy is
                    // written even if the user never taps a row.
                    DemoDBManager.getInstance().saveGroup(groups);
                    // Retrofit on Android delivers callbacks on the main thread, which is why the
                    // adapter can be set here directly.
                    lvInterest.setAdapter(new InterestAdapter(groups));
                    // The row position maps one-to-one onto an index in `groups`: tapping the
                    // third row opens the chat for `groups.get(2)`.
                    lvInterest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // chat type 2: group chat
                            ChatActivity.startAction(InterestActivity.this,groups.get(position).getExtragid(),Integer.valueOf(2));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<InterestBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });

    }

    /**
     * Adapts the group list to the `ListView`, with one row per group showing a fixed image and
     * the group name.
     */
    private class InterestAdapter extends BaseAdapter {

        private List<InterestBean.BodyBean.GroupsBean> inerestList;

        public InterestAdapter(List<InterestBean.BodyBean.GroupsBean> list) {
            inerestList = list;
        }

        @Override
        public int getCount() {
            return inerestList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated only when `convertView` is null, and otherwise
         * the holder is read back from the row's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // The row is inflated without a parent, so it is not attached here and the
                // `ListView` adds it itself.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend, null);
                holder = new ViewHolder();

                holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_name);
                holder.head = (ImageView) convertView.findViewById(R.id.img_item_avatar);

                // Storing the holder as the tag lets later calls skip the `findViewById` lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.head.setImageResource(R.mipmap.news_bg_class);
            holder.tvName.setText(inerestList.get(position).getGname());
            return convertView;
        }
    }

    /**
     * Caches a row's avatar and name views so that recycled rows can be rebound without searching
     * the view tree again.
     */
    private static class ViewHolder {
        ImageView head;
        TextView tvName;
    }
}
