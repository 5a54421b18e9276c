/*
 * Shows a single titled section listing replay entries for the live named by the "liveId" intent
 * extra. init reads the extras, builds the title bar, then enqueues a Retrofit request. On a
 * response with a body, the returned list is wrapped in one LookBackSection, added to a
 * SectionedRecyclerViewAdapter, and attached to the RecyclerView with a vertical
 * LinearLayoutManager. The section fills an ItemViewHolder for each entry and a HeaderViewHolder
 * for its title, with the header's more icon hidden. Tapping an entry starts NewLookBackActivity
 * with that entry's id, name and start time.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MoreLookBackBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 回看列表
 */
public class GetMoreLookBackList extends BaseActivity {
    /**
     * The fully qualified class name serves as the log tag for both request callbacks.
     */
    private static final String TAG = GetMoreLookBackList.class.getName();

    /**
     * Assigned by the generated binder from R.id.lookback_rl and set back to null by its unbind.
     */
    @Bind(R.id.lookback_rl)
    RecyclerView recyclerView;
    /**
     * Created only in onResponse, so it stays null if the request fails or returns no body.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    private int id;
    private CharSequence liveId;

    @Override
    public int getLayoutId() {
        return R.layout.more_lookback_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("id",0);
        // This is null when the extra is missing, and it is cast to String for the request below.
        liveId = getIntent().getCharSequenceExtra("liveId");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(getString(R.string.newlive_txt))
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The request is made once per init, on the DOMAIN API, with the live id as its only
        // argument.
        Call<MoreLookBackBean> call = Api.getDefault(ApiType.DOMAIN).getMoreLookBackList((String) liveId);
        // enqueue returns at once, and on Android Retrofit delivers both callbacks on the main
        // thread, so the RecyclerView can be updated directly inside them.
        call.enqueue(new Callback<MoreLookBackBean>() {

            private List<MoreLookBackBean.BodyBean.LookBacksBean> lookBackList;

            @Override
            public void onResponse(Call<MoreLookBackBean> call, Response<MoreLookBackBean> response) {
                // Retrofit gives a null body for non-2xx responses, so server errors also fall
                // through to the "no data" toast.
                if (response != null && response.body() != null) {
                    Log.e(TAG, "onResponse: " + response.body().getMsg());
                    lookBackList = response.body().getBody().getLookBacks();

                    // An existing adapter is reused, so each further successful response would add
                    // another section below the first.
                    if (sectionAdapter == null) {
                        sectionAdapter = new SectionedRecyclerViewAdapter();
                    }

                    sectionAdapter.addSection(new LookBackSection(getString(R.string.newlive_txt),lookBackList));
                    // The layout manager and adapter are attached only after data arrives, so the
                    // list shows nothing until then.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(sectionAdapter);
                } else {
                    ToastUtil.showNorToast("暂无数据");
                }

            }

            @Override
            public void onFailure(Call<MoreLookBackBean> call, Throwable t) {
                // Transport or conversion failures land here: the cause is logged and a
                // network-error toast is shown.
                Log.e(TAG, "onFailure: ", t);
                ToastUtil.showNorToast("网络错误");
            }
        });
    }

    /**
     * A section built from one title and one list; its parameters name only the item layout,
     * section_ex5_item.
     */
    private class LookBackSection extends StatelessSection {

        String title;
        List<MoreLookBackBean.BodyBean.LookBacksBean> list;

        LookBackSection(String title, List<MoreLookBackBean.BodyBean.LookBacksBean> list) {
            super(new SectionParameters.Builder(R.layout.section_ex5_item).build());

            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            // The item count comes straight from the list returned by the server.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_title.setText(list.get(position).getName());
            // The play count is appended to a fixed suffix; for example, a watchnum of 12 shows
            // "12次播放".
            itemHolder.bt_times.setText(list.get(position).getWatchnum() + "次播放");
            ImageLoaderUtils.display(getApplicationContext(), itemHolder.imageView, list.get(position).getCompressurl());
            itemHolder.tvt_time.setText(list.get(position).getStarttime());
            id = list.get(position).getId();
            //点击事件
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras "ccrid", "tv_title" and "time" carry the tapped entry's id, name
                    // and start time.
                    Intent intent = new Intent(mContext, NewLookBackActivity.class);
                    intent.putExtra("ccrid",list.get(position).getId());
                    intent.putExtra("tv_title",list.get(position).getName());
                    intent.putExtra("time",list.get(position).getStarttime());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            // Passing true hides the header's more icon.
            return new HeaderViewHolder(view,true);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.tvTitle.setText(title);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivMore;

        HeaderViewHolder(View view, boolean b) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            // GONE, not INVISIBLE, so the hidden icon also takes up no space in the header.
            if (b){
                ivMore.setVisibility(View.GONE);
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row is kept so that it can serve as the click target in onBindItemViewHolder.
         */
        private final View rootView;
        private ImageView imageView;
        private final TextView tv_title;
        private final TextView bt_times;
        private TextView tvt_time;

        ItemViewHolder(View view) {
            super(view);
            rootView = view;
            imageView = (ImageView) view.findViewById(R.id.img_home_live_header);
            tv_title = (TextView) view.findViewById(R.id.live_title);
            bt_times = (TextView) view.findViewById(R.id.times);
            tvt_time = (TextView) view.findViewById(R.id.date);
        }
    }
}
