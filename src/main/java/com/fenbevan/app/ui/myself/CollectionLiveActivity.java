/*
 * Shows the user's collected live look-back sessions in a list fetched from the server, and lets
 * the user open one or remove it. init sets up the empty view and title bar, then initData
 * requests page pageNum. On a 200 reply, the result list is stored in a field and handed to the
 * adapter, which keeps that same instance. Tapping a row opens NewLookBackActivity with that row's
 * id, name and start time. Long-pressing a row shows a popup whose button calls cancelCollect,
 * which on success removes the item from the shared list and refreshes the adapter.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CollectionLiveBean;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.NewLookBackActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionLiveActivity extends BaseActivity {

    @Bind(R.id.lv1)
    ListView lv1;
    @Bind(R.id.iv_null_classlist1)
    ImageView ivNull;
    @Bind(R.id.pb)
    ProgressBar pb;

    @BindString(R.string.title_collection_live)
    String strTitle;

    /**
     * Page number sent with the list request; it starts at 1 and nothing in this class changes it,
     * so only the first page is fetched.
     */
    private int pageNum = 1;
    /**
     * Wrapper from the last successful list response; result is read from the same object.
     */
    private CollectionLiveBean.BodyBean.LookBacksBean lookBacks;
    /**
     * Rows of the current list, shared with the adapter; cancelCollect removes entries from it,
     * and the click handlers index into it by position.
     */
    private List<CollectionLiveBean.BodyBean.LookBacksBean.ResultBean> result;
    private CollectionLiveAdapter collectionLiveAdapter;

    /**
     * Launches this screen from another activity with no extras.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, CollectionLiveActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.classlist1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // With an empty view set, the list shows ivNull whenever the adapter has no rows,
        // including after the last item is removed.
        lv1.setEmptyView(ivNull);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // Runs after the title bar is built; the bound views are already available.
        initData();
    }

    private void initData() {

        // The progress bar is hidden again on every outcome: a 200 reply, any other code, or a
        // network failure.
        pb.setVisibility(View.VISIBLE);
        Call<CollectionLiveBean> collectLiveList = Api.getDefault(ApiType.DOMAIN).getCollectLiveList(pageNum);
        collectLiveList.enqueue(new Callback<CollectionLiveBean>() {
            @Override
            public void onResponse(Call<CollectionLiveBean> call, Response<CollectionLiveBean> response) {
                // Only HTTP 200 counts as success; any other code hides the progress bar and shows
                // the generic error toast.
                if (response.code() == 200) {
                    result = response.body().getBody().getLookBacks().getResult();
                    lookBacks = response.body().getBody().getLookBacks();
                    pb.setVisibility(View.GONE);
                    // The adapter stores this list reference rather than a copy, so removals made
                    // in cancelCollect show up after notifyDataSetChanged.
                    collectionLiveAdapter = new CollectionLiveAdapter(result);
                    lv1.setAdapter(collectionLiveAdapter);
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, NewLookBackActivity.class);
                            // position indexes result directly; adapter rows map one to one onto
                            // list entries in order.
                            intent.putExtra("ccrid",result.get(position).getId());
                            intent.putExtra("tv_title",result.get(position).getName());
                            intent.putExtra("time",result.get(position).getStarttime());
                            mContext.startActivity(intent);
                        }
                    });

                    // 长按收藏记录进行取消操作
                    lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_delete, null);
                            // The true argument makes the popup focusable; together with a
                            // background and outside touch enabled, tapping elsewhere dismisses
                            // it.
                            final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            TextView tvPopClear = (TextView) popView.findViewById(R.id.tv_pop_clear);
                            tvPopClear.setText(R.string.btn_cancle_collect);
                            ColorDrawable cd = new ColorDrawable(0x000000);
                            popupWindow.setBackgroundDrawable(cd);
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setFocusable(true);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());

                            // measure(0, 0) passes unspecified specs, so the popup's natural width
                            // is known before it is shown and can be used for centering.
                            popView.measure(0, 0);
                            int popupWidth = popView.getMeasuredWidth();
                            int[] location = new int[2];
                            // 获得位置
                            view.getLocationInWindow(location);
                            // x centers the popup over the pressed row. For a row at x=0, 1080
                            // wide, and a popup 300 wide: 0 + 540 - 150 = 390. y is the row's top
                            // edge in the window.
                            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1]);

                            // 点击取消收藏
                            tvPopClear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 取消收藏
                                    cancelCollect(result.get(position));
                                    popupWindow.dismiss();//弹窗消失
                                }
                            });

                            // Returning true consumes the long press, so the item click listener
                            // does not also fire.
                            return true;
                        }
                    });
                } else {
                    pb.setVisibility(View.GONE);
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<CollectionLiveBean> call, Throwable t) {
                pb.setVisibility(View.GONE);
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Calls the collect endpoint with the item's id while a loading dialog is shown; a null item
     * does nothing. The dialog is cancelled on every outcome.
     */
    private void cancelCollect(final CollectionLiveBean.BodyBean.LookBacksBean.ResultBean resultBean) {
        if (resultBean != null) {
            LoadingDialog.showDialogForLoading(this);
            Api.getDefault(ApiType.DOMAIN).collect(resultBean.getId()).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {

                    if (response.code() == 200) {
                        LoadingDialog.cancelDialogForLoading();
                        // remove matches with equals and drops the first equal entry; if the item
                        // is already gone, the list is left as it was.
                        if (result.contains(resultBean)) {
                            result.remove(resultBean);
                        }
                        // The adapter reads this same list, so the refresh redraws without the
                        // removed row; if it was the last row, the empty view appears.
                        collectionLiveAdapter.notifyDataSetChanged();
                        showToastWithImgAndSuc(getString(R.string.toast_cancel_success));

                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showToastWithImg("取消失败", 0);
                    }

                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();

                }
            });
        }
    }


    /**
     * Adapter over the list passed in, rendering one item_collection_record row per entry.
     */
    private class CollectionLiveAdapter extends BaseAdapter {
        private List<CollectionLiveBean.BodyBean.LookBacksBean.ResultBean> list;

        public CollectionLiveAdapter(List<CollectionLiveBean.BodyBean.LookBacksBean.ResultBean> result) {
            this.list = result;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int i = 0;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_record, null);
            }
            ViewHolder holder;
            if (i == 0) {
                holder = new ViewHolder();
                holder.lySelectable = (LinearLayout) convertView.findViewById(R.id.ly_selectable);
                holder.cbSelested = (CheckBox) convertView.findViewById(R.id.cb_selected);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_time);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_content);
                holder.tvTeacher = (TextView) convertView.findViewById(R.id.tv_item_teacher);
                holder.imgPic = (ImageView) convertView.findViewById(R.id.img_item_pic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Each row fills its image, title, start time, intro and teacher name from the entry
            // at position; Glide loads the image URL into imgPic.
            Glide.with(mContext).load(list.get(position).getCompressurl()).into(holder.imgPic);
            holder.tvTitle.setText(list.get(position).getName());
            holder.tvTime.setText(list.get(position).getStarttime());

            holder.tvContent.setText(list.get(position).getIntro());

            holder.tvTeacher.setText(list.get(position).getTchName());

            return convertView;
        }
    }

    /**
     * Holds the child views of one row, attached to the row view as its tag.
     */
    class ViewHolder {
        private LinearLayout lySelectable;

        private CheckBox cbSelested;
        private ImageView imgPic; //直播图片

        private TextView tvTitle; // 题目
        private TextView tvTime; // 播放时间
        private TextView tvContent; // 内容
        private TextView tvTeacher; //老师
    }


}
