/*
 * Lets the user pick one discount from a list passed in the intent and returns it to the caller.
 * init reads the serialized "discount" list and either shows it through TicketAdapter or shows
 * ivNull when the list is absent. onItemClick marks the tapped entry as the only checked one,
 * stores its derate and discountId, and finishes with them as result extras.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TicketAndSourceBean;
import com.fenbevan.app.ui.find.adapter.TicketAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 优惠券
 */

public class TicketActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.iv_null)
    ImageView      ivNull;
    @Bind(R.id.general_list)
    ListView       gengralList;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    /**
     * Supplied by the caller under "discount" and never fetched here, so the screen shows only
     * what the caller sent.
     */
    private List<TicketAndSourceBean.BodyBean.DiscountBean> discountBeen;
    private TicketAdapter adapter;
    private String        money; //选中的优惠金额
    private int           discountId; //选中的优惠券id

    @Override
    public int getLayoutId() {
        return R.layout.general_listview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("选择优惠券")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        discountBeen = (List<TicketAndSourceBean.BodyBean.DiscountBean>) getIntent().getSerializableExtra("discount");
        // Refresh is switched on here and off again below, so the list ends up with
        // pull-to-refresh disabled.
        fresh.setEnableRefresh(true);
        // With no extra, no adapter is set and ivNull becomes the empty view. An empty list still
        // gets an adapter, with zero rows.
        if (discountBeen != null) setData();
        else gengralList.setEmptyView(ivNull);
        fresh.setEnableRefresh(false);
        gengralList.setOnItemClickListener(this);
    }

    private void setData() {
        adapter = new TicketAdapter(mContext, discountBeen);
        gengralList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int currentNum = -1;
        // Every entry is unchecked first, so only the tapped one stays checked.
        for (int i = 0; i < discountBeen.size(); i++) {
                discountBeen.get(i).setChecked(false);
        }
        if (currentNum == -1) {
            discountBeen.get(position).setChecked(true);
        } else {
            if (currentNum == position) {
                for (int i = 0; i < discountBeen.size(); i++) {
                    discountBeen.get(i).setChecked(false);
                }
            } else if (currentNum != position) {
                for (int i = 0; i < discountBeen.size(); i++) {
                    discountBeen.get(i).setChecked(false);
                }
                discountBeen.get(position).setChecked(true);
            }
        }

        // The tapped row's derate string and discount id are sent back under "money" and
        // "discountId" with result code 0, and then the activity finishes at once.
        money = discountBeen.get(position).getDerate();
        discountId = discountBeen.get(position).getDiscountId();
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("money", money);
        intent.putExtra("discountId",discountId);
        setResult(0,intent);
        finish();
    }
}
