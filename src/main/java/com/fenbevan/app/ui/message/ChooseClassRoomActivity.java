/*
 * Shows a list of classrooms fetched from the DOMAIN API, lets the user narrow it by a typed
 * search, and returns the chosen room's address to the calling screen. init sets up the title bar,
 * pull-to-refresh, row clicks and the search button, then loads the full list. getClssRoom and the
 * search handler both replace classRoom and the adapter together, and only when a non-empty list
 * arrives. The search button alternates on showResult between running a search and restoring the
 * full list, and a row tap finishes with result code 6.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassRoom;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ClassRoomAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择教室
 */
public class ChooseClassRoomActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Package-private because the matching ViewBinder assigns these fields directly; init reads
     * both, so they must be bound before it runs.
     */
    @Bind(R.id.lv_york)
    ListView lvYork;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private ClassRoomAdapter adapter;
    /**
     * Rows behind the current adapter; onItemClick indexes it by position, and every assignment is
     * followed by a new adapter built from it, so the two stay aligned.
     */
    private List<ClassRoom.BodyBean.ClassRoomBean> classRoom;
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * True when the next click on tvSearchClass should run a search, false when it should cancel
     * the search and reload the full list.
     */
    private boolean showResult = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_class_room;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mSmartRefreshLayout.setEnableRefresh(true);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        new TitleBarBuilder(this).setTitleText(R.string.choose_room).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // Each pull reloads the list, but finishRefresh runs right after the request is queued, so
        // the pull indicator closes before the response and the progress dialog covers the wait.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getClssRoom();
                mSmartRefreshLayout.finishRefresh();
            }
        });

        lvYork.setOnItemClickListener(this);
        tvSearchClass.setOnClickListener(this);
        // Initial load, made after all listeners are in place.
        getClssRoom();
    }

    /**
     * Passes null as the query, where the search passes the typed text. The progress dialog stays
     * up until either callback runs; a 200 with a null body section or an empty list leaves the
     * previous rows on screen.
     */
    private void getClssRoom() {
        startProgressDialog();
        Call<ClassRoom> classRoomCall = Api.getDefault(ApiType.DOMAIN).getClassRoom(null);
        classRoomCall.enqueue(new Callback<ClassRoom>() {
            @Override
            public void onResponse(Call<ClassRoom> call, Response<ClassRoom> response) {
                stopProgressDialog();
                // Only status 200 is treated as success; any other code shows the generic error
                // toast.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        List<ClassRoom.BodyBean.ClassRoomBean> rooms = response.body().getBody().getClassRoom();
                        if (rooms != null && rooms.size() > 0) {
                            classRoom = rooms;
                            adapter = new ClassRoomAdapter(mContext, classRoom);
                            lvYork.setAdapter(adapter);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ClassRoom> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * The list view's adapter was built from classRoom, so position indexes the same list; tapping
     * the third row returns classRoom.get(2)'s address under "room".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.putExtra("room" ,classRoom.get(position).getCourseAddr());
        setResult(6, intent);
        finish();
    }
    @Override
    public void onClick(View view) {
        // Search mode: the button becomes "取消" and loses its background before the typed text is
        // checked.
        if (showResult) {
            startProgressDialog();
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // An empty box closes the dialog and shows a prompt, yet showResult still flips below,
            // so the next click takes the reset branch although no search ran.
            if (!searchInfo.getText().toString().isEmpty()) {
                // The title bar shows the search text while results are displayed.
                new TitleBarBuilder(this).setTitleText(searchInfo.getText().toString());
                Call<ClassRoom> classRoomCall = Api.getDefault(ApiType.DOMAIN).getClassRoom(searchInfo.getText().toString());
                classRoomCall.enqueue(new Callback<ClassRoom>() {
                    @Override
                    public void onResponse(Call<ClassRoom> call, Response<ClassRoom> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                List<ClassRoom.BodyBean.ClassRoomBean> rooms = response.body().getBody().getClassRoom();
                                if (rooms != null && rooms.size() > 0) {
                                    classRoom = rooms;
                                    adapter = new ClassRoomAdapter(mContext, classRoom);
                                    lvYork.setAdapter(adapter);
                                }
                            }
                        } else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassRoom> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                stopProgressDialog();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }

        } else {
            // Reset mode: reloads the full list, clears the box, restores "搜索" with its background
            // and rebuilds the title bar with the original title and back action.
            getClssRoom();
            searchInfo.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.choose_room).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity();
                }
            });
        }
        // Flips after either branch, so clicks alternate between search and reset.
        showResult = showResult ? false : true;
    }
}
