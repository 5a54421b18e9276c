/*
 * Shows live items as up to three headed sections in one vertical RecyclerView, built from the
 * getLiveList2 response. init configures the list and calls initData, and every pull-to-refresh
 * calls initData again; its callback rebuilds the sections inside one shared
 * SectionedRecyclerViewAdapter and sets that adapter on the list. Sections come in a fixed order,
 * liveIng then liveFuture then lookBack, and share one item holder type and one header holder
 * type. The comma-joined liveId string built in the callback is handed to the lookBack section,
 * whose header opens GetMoreLookBackList with it, while row taps open LiveActivity or
 * NewLookBackActivity.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LiveListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.GetMoreLookBackList;
import com.fenbevan.app.ui.live.LiveActivity;
import com.fenbevan.app.ui.live.NewLookBackActivity;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveFindFragment extends BaseFragment {

    /**
     * Filled from id_swipe_ly by the generated view binder and cleared to null by its unbind.
     */
    @Bind(R.id.id_swipe_ly)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Looked up by findViewById in init rather than through the binder.
     */
    private RecyclerView recyclerView;
    /**
     * Null until the first successful response; after that the same instance is kept and refilled
     * on each reload.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * These three lists are replaced whole by each successful response; a null or empty one yields
     * no section.
     */
    private List<LiveListBean.BodyBean.LiveFutureBean> liveFuture;
    private List<LiveListBean.BodyBean.LiveIngBean> liveIng;
    private List<LiveListBean.BodyBean.LookBackBean> lookBack;
    /**
     * Ids from the response, joined with commas into sb.
     */
    private List<Integer> liveId;
    private LiveListBean.BodyBean body;
    /**
     * A fresh builder is made on every successful response, and that same instance goes to the
     * response's LookBackSection, which reads it only when its more icon is tapped.
     */
    private StringBuilder sb;
    private int id;
    private boolean flag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_live;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets a vertical LinearLayoutManager on the list, starts the first load and then makes each
     * pull-to-refresh reload the same way.
     */
    @Override
    protected void init(View view) {
        mSmartRefreshLayout.setEnableRefresh(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // enqueue returns at once, so the refresh indicator is closed before the reload's
                // response has arrived.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取直播数据
     */
    private void initData() {

        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        Api.getDefault(ApiType.DOMAIN).getLiveList2().enqueue(new Callback<LiveListBean>() {
            @Override
            public void onResponse(Call<LiveListBean> call, Response<LiveListBean> response) {
                // Only a 200 status is acted on; any other status leaves everything as it is.
                if (response.code() == 200) {

                    stopProgressDialog();
                    // A 200 response with a null body section adds no sections and sets no
                    // adapter, and neither does one that comes after the fragment was left.
                    if (response.body().getBody() != null && isAdded()) {
                        body = response.body().getBody();
                        liveFuture = body.getLiveFuture();
                        liveIng = body.getLiveIng();
                        lookBack = body.getLookBack();
                        liveId = body.getLiveId();

                        sb = new StringBuilder();
                        // With a null liveId sb stays empty, and the look-back header then passes
                        // an empty string on.
                        if (liveId != null) {
                            // For liveId [3, 7, 12] the loop builds 3,7,12, with a trailing comma,
                            // which the next step strips to 3,7,12.
                            for (int i = 0; i < liveId.size(); i++) {
                                sb.append(liveId.get(i)).append(",");
                            }
                            // The length check covers an empty liveId, where sb stays empty and
                            // deleteCharAt would throw.
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);//去掉最后一个逗号
                            }
                            String news = sb.toString();

                        }
                        // The adapter is created once and reused on refresh. Its old sections are
                        // removed only now that new data has arrived, so a failed reload keeps them.
                        if (sectionAdapter == null) {
                            sectionAdapter = new SectionedRecyclerViewAdapter();
                        }
                        sectionAdapter.removeAllSections();
                        // Each section is added only when its list is non-null and non-empty, so a
                        // section's list is never null when getContentItemsTotal reads its size,
                        // and no header shows without rows.
                        if (liveIng != null && liveIng.size() > 0) {
                            LiveFindFragment.LiveingSection liveingSection = new LiveFindFragment.LiveingSection(getString(R.string.top_rated_movies_topic), liveIng);
                            sectionAdapter.addSection(liveingSection);
                        }
                        if (liveFuture != null && liveFuture.size() > 0) {
                            LiveFindFragment.LiveFutureSection liveFutureSection = new LiveFindFragment.LiveFutureSection(getString(R.string.most_popular_movies_topic), liveFuture);
                            sectionAdapter.addSection(liveFutureSection);
                        }
                        if (lookBack != null && lookBack.size() > 0) {
                            // The lookBack section takes sb by reference, holding the joined ids
                            // built above.
                            LiveFindFragment.LookBackSection lookBackSection = new LiveFindFragment.LookBackSection(getString(R.string.newlive_txt), lookBack, sb);
                            sectionAdapter.addSection(lookBackSection);
                        }
                        if (sectionAdapter != null) {
                            // Setting the adapter again, even the same instance, makes the
                            // RecyclerView drop its current rows and bind fresh ones from the new
                            // sections.
                            recyclerView.setAdapter(sectionAdapter);
                        }
                    }
                }

            }

            // On a network or conversion failure the progress dialog is closed and a generic error
            // toast is shown; the list is not touched.
            @Override
            public void onFailure(Call<LiveListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Section for the liveFuture list, using section_ex5_item rows under a section_ex5_header
     * header with its more icon hidden.
     */
    private class LiveFutureSection extends StatelessSection {

        String title;
        List<LiveListBean.BodyBean.LiveFutureBean> list;

        LiveFutureSection(String title, List<LiveListBean.BodyBean.LiveFutureBean> list) {
            super(new SectionParameters.Builder(R.layout.section_ex5_item)
                    .headerResourceId(R.layout.section_ex5_header)
                    .build());

            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            // list is non-null here because onResponse only builds a section for a non-empty list.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new LiveFindFragment.ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position counts from zero within this section, not within the whole adapter, so it
            // indexes list directly.
            LiveFindFragment.ItemViewHolder itemHolder = (LiveFindFragment.ItemViewHolder) holder;

            // Rows in this section get a fixed background colour and fixed text on the times label
            // instead of data from the item.
            itemHolder.bt_times.setBackgroundColor(Color.parseColor("#457454"));
            itemHolder.bt_times.setText("火爆预约中");
            itemHolder.tv_title.setText(list.get(position).getName());
            Glide.with(mContext).load(list.get(position).getCompressurl()).into(itemHolder.imageView);
            itemHolder.tvt_time.setText(list.get(position).getStarttime());
            // A final local lets the listener capture the row's id; each bind sets a new listener,
            // so a recycled row opens the item it now shows.
            final int id = list.get(position).getId();
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs mContext to be a BaseActivity at click time.
                    LiveActivity.startAction((BaseActivity) mContext, id);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            // true hides the header's more icon, so this section offers no more action.
            return new LiveFindFragment.HeaderViewHolder(view, true);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            LiveFindFragment.HeaderViewHolder headerHolder = (LiveFindFragment.HeaderViewHolder) holder;
            headerHolder.tvTitle.setText(title);

        }
    }

    /**
     * Section for the liveIng list, built like LiveFutureSection but filling tv_des with fixed
     * text and not setting the times label.
     */
    private class LiveingSection extends StatelessSection {

        String title;
        List<LiveListBean.BodyBean.LiveIngBean> list;

        LiveingSection(String title, List<LiveListBean.BodyBean.LiveIngBean> list) {
            super(new SectionParameters.Builder(R.layout.section_ex5_item)
                    .headerResourceId(R.layout.section_ex5_header)
                    .build());

            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new LiveFindFragment.ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            LiveFindFragment.ItemViewHolder itemHolder = (LiveFindFragment.ItemViewHolder) holder;
            itemHolder.tv_title.setText(list.get(position).getName());
            itemHolder.tv_des.setText("浙江大学西溪校区");
            Glide.with(mContext).load(list.get(position).getCompressurl()).into(itemHolder.imageView);
            itemHolder.tvt_time.setText(list.get(position).getStarttime());
            final int id = list.get(position).getId();
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveActivity.startAction((BaseActivity) mContext, id);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new LiveFindFragment.HeaderViewHolder(view, true);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            LiveFindFragment.HeaderViewHolder headerHolder = (LiveFindFragment.HeaderViewHolder) holder;
            headerHolder.tvTitle.setText(title);

        }
    }

    /**
     * One holder type serves rows of all three sections; it looks up the five child views of
     * section_ex5_item once, so each bind only sets values.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private ImageView imageView;
        private final TextView tv_title;
        private final TextView tv_des;
        private final android.widget.TextView bt_times;
        private TextView tvt_time;

        ItemViewHolder(View view) {
            super(view);

            rootView = view;
            imageView = (ImageView) view.findViewById(R.id.img_home_live_header);
            tv_title = (TextView) view.findViewById(R.id.live_title);
            tv_des = (TextView) view.findViewById(R.id.live_des);
            bt_times = (TextView) view.findViewById(R.id.times);
            tvt_time = (TextView) view.findViewById(R.id.date);
        }
    }

    /**
     * Holder for section_ex5_header; passing ispopular as true hides the more icon, while false
     * leaves it as the layout sets it so LookBackSection can hook a click to it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final ImageView ivMore;

        HeaderViewHolder(View view, boolean ispopular) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            if (ispopular) {
                ivMore.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Section for the lookBack list; unlike the other two it keeps its header's more icon, and row
     * taps open NewLookBackActivity rather than LiveActivity.
     */
    private class LookBackSection extends StatelessSection {

        String title;
        List<LiveListBean.BodyBean.LookBackBean> list;
        StringBuilder sb;

        LookBackSection(String title, List<LiveListBean.BodyBean.LookBackBean> list, StringBuilder sb) {
            super(new SectionParameters.Builder(R.layout.section_ex5_item)
                    .headerResourceId(R.layout.section_ex5_header)
                    .build());
            this.sb = sb;
            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new LiveFindFragment.ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LiveFindFragment.ItemViewHolder itemHolder = (LiveFindFragment.ItemViewHolder) holder;
            itemHolder.tv_title.setText(list.get(position).getName());
            // The watch count is printed ahead of a fixed suffix on the times label.
            itemHolder.bt_times.setText(list.get(position).getWatchnum() + "正回看");
            Glide.with(mContext).load(list.get(position).getCompressurl()).into(itemHolder.imageView);
            itemHolder.tvt_time.setText(list.get(position).getStarttime());
            id = list.get(position).getId();
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads list.get(position) only when tapped, using the
                    // section-relative position captured at bind time, and sends that item's id,
                    // name and start time as the ccrid, tv_title and time extras.
                    Intent intent = new Intent(mContext, NewLookBackActivity.class);
                    intent.putExtra("ccrid", list.get(position).getId());
                    intent.putExtra("tv_title", list.get(position).getName());
                    intent.putExtra("time", list.get(position).getStarttime());

                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            // false keeps the more icon visible for the listener set in onBindHeaderViewHolder.
            return new LiveFindFragment.HeaderViewHolder(view, false);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            LiveFindFragment.HeaderViewHolder headerHolder = (LiveFindFragment.HeaderViewHolder) holder;
            headerHolder.tvTitle.setText(title);
            headerHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more icon opens GetMoreLookBackList with the id field and the joined id
                    // string.
                    Intent intent = new Intent(mContext, GetMoreLookBackList.class);
                    intent.putExtra("id", id);
                    // The comma-joined ids go as a String, which GetMoreLookBackList reads back.
                    intent.putExtra("liveId", sb.toString());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
