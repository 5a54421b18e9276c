/*
 * Shows a two-column category picker. The left column lists top-level categories; the right column
 * holds, for each of them, a group made of the category plus its children. Callers pass the flat
 * category list with setData and then call initialize, which builds both lists and inflates the
 * layout. Scrolling the right list moves and highlights the matching left row, tapping a left row
 * scrolls the right list to that group, and taps on right items reach the setVpClickListener
 * listener as an id.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.entity.model.CwCateModel;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.adapter.AdapterPopCateOne;
import com.fenbevan.app.ui.adapter.AdapterPopCateTwo;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ValuePicker extends LinearLayout {
    private Context mContext;// 上下文
    private LayoutInflater mInflater;
    public OnClickListener mListener;

    // views
    vpClickLisenter vpitemclick;
    private IRecyclerView lvLeft;  // 左边列表
    private IRecyclerView lvRight; // 右边列表
    private Button btnConfirm;//确认按钮
    private AdapterPopCateOne adapterPopCateOne;
    private AdapterPopCateTwo adapterPopCateTwo;
    private String mCurLeft;// 左边当前显示的值
    private String mCurRight;// 右边当前显示的值
    private int mPosLeft = -1;// 左边当前选择的位置
    private int mPosRight = -1;// 右边当前选择的位置

    /**
     * The flat input from setData: entries with pid 0 are top-level, and the others carry their
     * parent's id in pid.
     */
    private List<CwCataBean> listData = new ArrayList<>();
    /**
     * listLeft and listRight grow together, one entry each per top-level category, so position n
     * in one matches position n in the other.
     */
    private List<CwCataBean> listLeft = new ArrayList<>();
    private List<CwCateModel> listRight = new ArrayList<>();

    public ValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ValuePicker(Context context) {
        super(context);
        init(context);
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        mContext = context;
    }

    public void initialize() {
        initData();
        initView();
    }

    /**
     * Copies the entries into the picker's own list, so later changes to the caller's list don't
     * reach it. It must run before initialize, which reads this list.
     */
    public void setData(List<CwCataBean> list) {
        listData.clear();
        listData.addAll(list);
    }

    /**
     * Walks listData once, in order. A top-level entry goes to listLeft and starts a group in
     * listRight whose first item is a copy of itself. A child is copied into the group whose id
     * equals its pid, but only if that parent came earlier. For example, [A(id 1, pid 0), B(id 5,
     * pid 1)] gives left [A] and right [group 1: A, B]; with B listed first, B is left out.
     */
    private void initData() {
        CwCateModel cwm = new CwCateModel();
        cwm.setId(null);
        List<CwCataBean> cwb = new ArrayList<>();
        CwCataBean comm = new CwCataBean();
        comm.setId(null);
        cwb.add(comm);
        cwm.setCwCataList(cwb);
        if (listData != null) {
            int len = listData.size();
            for (int i = 0; i < len; i++) {
                if (listData.get(i).getPid().intValue() != 0) {
                    CwCataBean comm1 = new CwCataBean();
                    comm1.setName(listData.get(i).getName());
                    comm1.setId(listData.get(i).getId());
                    for (int x = 0; x < listRight.size(); x++) {
                        if (listData.get(i).getPid().intValue() == listRight.get(x).getId().intValue()) {
                            listRight.get(x).getCwCataList().add(comm1);
                        }
                    }
                } else {
                    listLeft.add(listData.get(i));
                    CwCateModel cwm1 = new CwCateModel();
                    cwm1.setName(listData.get(i).getName());
                    cwm1.setCpid(listData.get(i).getCpid());
                    cwm1.setId(listData.get(i).getId());
                    cwm1.setPid(listData.get(i).getPid());
                    List<CwCataBean> cwb1 = new ArrayList<>();
                    CwCataBean comm1 = new CwCataBean();
                    comm1.setName(listData.get(i).getName());
                    comm1.setId(listData.get(i).getId());
                    cwb1.add(comm1);
                    cwm1.setCwCataList(cwb1);
                    listRight.add(cwm1);
                }
            }
        }
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        // Inflates into this view itself, so the picker's children come from item_pop_category.
        View parent = mInflater.inflate(R.layout.item_pop_category, this);
        lvLeft = (IRecyclerView) parent.findViewById(R.id.irc_pop_cate);
        lvRight = (IRecyclerView) parent.findViewById(R.id.irc_pop_gory);
        lvLeft.setLoadMoreEnabled(false);
        lvRight.setLoadMoreEnabled(false);
        lvRight.setRefreshing(false);
        adapterPopCateOne = new AdapterPopCateOne(mContext, listLeft);
        adapterPopCateTwo = new AdapterPopCateTwo(mContext, listRight);
        lvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        lvRight.setLayoutManager(new LinearLayoutManager(mContext));
        lvLeft.setIAdapter(adapterPopCateOne);
        lvRight.setIAdapter(adapterPopCateTwo);
        // Right-side taps pass the category id on to the listener from setVpClickListener, so that
        // listener should be set before the user can tap.
        adapterPopCateTwo.setClickListener(new AdapterPopCateTwo.clickLisenter() {
            @Override
            public void onItemClick(Integer id) {
              vpitemclick.onItemClick(id);
            }
        });
        // When the right list's scroll state changes, the left list follows. It scrolls to the
        // right list's first visible index, pulls that row to its top edge, and highlights it.
        lvRight.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获取第一个可见view的位置
                    final int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // 获取最后一个可见view的位置
                    final int last = linearManager.findLastVisibleItemPosition();
                    if (last == (listRight.size() - 1)) {
                        lvLeft.smoothScrollToPosition(last);
                    }
                    if (firstItemPosition == 0) {
                        lvLeft.smoothScrollToPosition(0);
                    }
                    lvLeft.smoothScrollToPosition(firstItemPosition);
                    if (firstItemPosition <= listLeft.size() - 1) {
                        int leftFirst = ((LinearLayoutManager) lvLeft.getLayoutManager()).findFirstVisibleItemPosition();
                        // Child indexes count only views on screen, so the position becomes a
                        // child index by subtracting the first visible position. For example, with
                        // left rows 1 to 6 shown, position 3 is child 2. A null child means the
                        // row is not laid out.
                        View leftChild = lvLeft.getChildAt(firstItemPosition - leftFirst);
                        if (leftChild != null) {
                            lvLeft.scrollBy(0, leftChild.getTop());
                        }
                    }
                    adapterPopCateOne.setCheckPos(firstItemPosition);
                }
            }
        });
        // Tapping a left row highlights it and brings the matching right group to the top.
        adapterPopCateOne.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapterPopCateOne.setCheckPos(position);
                lvRight.smoothScrollToPosition(position);
                final RecyclerView.LayoutManager layoutManager = lvRight.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    final int firstItem = linearManager.findFirstVisibleItemPosition();
                    final int lastItem = linearManager.findLastVisibleItemPosition();
                    // A group at or above the first visible row is jumped to directly. A visible
                    // group is scrolled up by its top offset, and a group below the screen is
                    // jumped to and then smooth-scrolled.
                    if (position <= firstItem) {
                        lvRight.scrollToPosition(position);
                    } else if (position <= lastItem) {
                        // For example, with first visible 2 and tapped 4, child 2 is that group's
                        // view, and scrolling by its top moves it to the top edge.
                        int top = lvRight.getChildAt(position - firstItem).getTop();
                        lvRight.scrollBy(0, top);
                    } else {
                        lvRight.scrollToPosition(position);
                        lvRight.smoothScrollToPosition(position);
                    }
                }
            }
        });
    }

    /**
     * @param leftValue the current left value, as a string.
     */
    public void setLeftValue(String leftValue) {
        mCurLeft = leftValue;
    }

    public String getRightValue() {
        return mCurRight;
    }

    /**
     * @param rightValue the current right value, as a string.
     */
    public void setRightValue(String rightValue) {
        mCurRight = rightValue;
    }

    //  点击监听
    public interface vpClickLisenter {
        void onItemClick(Integer vpid);
    }
    //设置点击监听
    public void setVpClickListener(vpClickLisenter lister) {
        vpitemclick = lister;
    }

}
