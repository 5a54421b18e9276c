/*
 * Lists the user's teachers as an alphabetical list and acts on a tapped teacher according to the
 * mode the caller passed in. The list comes from an asynchronous getTeacherList request, either
 * the full list or one filtered by the search box. On success each teacher is tagged with the
 * uppercase first letter of its pinyin name, sorted, and bound to the ListView. The letter sidebar
 * uses those tags to scroll the list. The search button toggles between running a search and
 * cancelling it, which reloads the full list. A broadcast on the "id" receiver closes the screen.
 */
package com.fenbevan.app.ui.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.fenbevan.app.ui.myself.adapter.TeacherNameAdapter;
import com.fenbevan.app.ui.view.MyLetterSortView;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.CharacterParser;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherNameListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Teacher rows from the last successful non-empty response. Item clicks read from this list by
     * position, so it has to be in the same order the adapter shows.
     */
    private List<NewTeacherListBean.ValueBean.ListBean> teachCourses;
    private ListView mListView;
    private TeacherNameAdapter adapter;
    /**
     * Mode read from the "flag" extra in init. Values 1 to 4 pick which screen an item click
     * opens. Any other value, including 0 when the extra is absent, makes the screen return the
     * chosen teacher to its caller.
     */
    private int flag;
    private static final int MONEY = 1;
    private static final int COURSE = 2;
    private static final int EVALUATION = 3;
    private static final int DETAIL = 4;
    private EditText searchInfo;
    private TextView tvSearchClass;
    private SmartRefreshLayout mSmartRefreshLayout;
    private String uuid;
    private InputMethodManager inputMethodManager;
    /**
     * When true, the next click on tvSearchClass runs a search; when false, it cancels the search
     * and reloads the full list. onClick flips it at the end of every click.
     */
    private boolean showResult = true;
    private MyLetterSortView right_letter;
    private TextView tv_mid_letter;

    /**
     * The flag value chooses the item-click behaviour described at the flag field.
     */
    public static void startAction(BaseActivity activity, int flag) {
        Intent intent = new Intent(activity, TeacherNameListActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Falls back to an empty string when no uuid is stored. The value is sent with every list
        // request.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Any broadcast registered under "id" finishes this screen. onDestroy unregisters the
        // receiver.
        ReceiverUtils.registerReceiver(mContext, "id", receiver);
        flag = getIntent().getIntExtra("flag", 0);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mListView = (ListView) findViewById(R.id.lv_course_table);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        mSmartRefreshLayout.setEnableRefresh(true);
        tv_mid_letter = (TextView) findViewById(R.id.tv_mid_letter);
        right_letter = (MyLetterSortView) findViewById(R.id.right_letter);
        // The sidebar shows the letter being touched in the centred tv_mid_letter view.
        right_letter.setTextView(tv_mid_letter);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(R.string.tea_name)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // initData only enqueues the request, so adapter stays null until the response arrives.
        // The sidebar handler checks for that case.
        initData();
        setLinstener();
    }

    private void setLinstener() {
        tvSearchClass.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData returns as soon as the call is enqueued, so the pull indicator is
                // stopped at once. The loading dialog covers the wait for the response.
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard when the list is touched, but only if the window's soft input
                // mode is not the hidden state and some view has focus. Returning false lets the
                // list still scroll and handle clicks.
                if (getWindow().getAttributes().softInputMode !=
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(TeacherNameListActivity.this
                                        .getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        right_letter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                // Looks up the section by the touched letter's first character. A result of -1
                // means no teacher has that sort letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, flag 3 opens MyEvaluationActivity with the tapped teacher's id as a
                // string. DETAIL instead passes the id, name and head image URL.
                if (flag == MONEY) {
                    MyMoneyActivity.startAction((BaseActivity) mContext, String.valueOf(teachCourses.get(i).getId()));
                } else if (flag == COURSE) {
                    MyCourseActivity.startAction((BaseActivity) mContext, String.valueOf(teachCourses.get(i).getId()));
                } else if (flag == EVALUATION) {
                    MyEvaluationActivity.startAction((BaseActivity) mContext, String.valueOf(teachCourses.get(i).getId()));
                } else if (flag == DETAIL) {
                    TeacherResDetailActivity.startAction((BaseActivity) mContext, teachCourses.get(i).getId(),teachCourses.get(i).getName(),teachCourses.get(i).getHeadurl());
                } else {
                    // Default branch, for example flag 0: returns teacherName and teacherId with
                    // result code 2 and closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("teacherName", teachCourses.get(i).getName());
                    intent.putExtra("teacherId", teachCourses.get(i).getId());
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Requests the full list (null search term) and shows the loading dialog until the callback
     * runs. A null body or an unsuccessful response gives a no-data toast. A successful response
     * with no value only closes the dialog. Neither case touches the list or adapter already
     * shown.
     */
    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN)
                .getTeacherList(uuid, null)
                .enqueue(new Callback<NewTeacherListBean>() {
                    @Override
                    public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.body() != null && response.body().isSuccess()) {
                            if (response.body().getValue() != null) {
                                teachCourses = response.body().getValue().getList();
                                if (teachCourses != null && teachCourses.size() > 0) {
                                    adapter = new TeacherNameAdapter(mContext, teachCourses);
                                    for (int i = 0; i < teachCourses.size(); i++) {
                                        // 开始排序
                                        String pinyin = CharacterParser.getInstance().getSelling(teachCourses.get(i).getName());
                                        // The sort letter is the first character of the uppercased
                                        // pinyin, so a pinyin of "zhang" gives "Z". This needs
                                        // getSelling to return a non-empty string.
                                        String sortString = pinyin.toUpperCase().substring(0, 1);
                                        teachCourses.get(i).setSortLetters(sortString);
                                    }
                                    // 排序
                                    Collections.sort(teachCourses, new PinyinComparator() {
                                    });
                                    mListView.setAdapter(adapter);
                                    LoadingDialog.cancelDialogForLoading();
                                } else {
                                    ToastUtil.showNorToast("暂无数据");
                                }
                            }
                        } else {
                            ToastUtil.showNorToast("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                        // On a network failure the dialog is closed and an error toast is shown;
                        // the current list is kept.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Finishes the activity on any broadcast it receives, without reading the intent's contents.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }

    @Override
    public void onClick(View view) {
        // Search branch: shows the dialog and relabels the button as the cancel action before
        // checking the input.
        if (showResult) {
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // With empty input, no request is sent and a prompt toast is shown. showResult still
            // flips, so the next click takes the cancel branch.
            if (!TextUtils.isEmpty(searchInfo.getText().toString())) {
                // Replaces the title with the search text while results are shown.
                TitleBarBuilder titleBarBuilder = new TitleBarBuilder(this);
                titleBarBuilder
                        .setTitleText(searchInfo.getText().toString());
                Api.getDefault(ApiType.DOMAIN)
                        .getTeacherList(uuid, searchInfo.getText().toString())
                        .enqueue(new Callback<NewTeacherListBean>() {
                            @Override
                            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                                LoadingDialog.cancelDialogForLoading();
                                if (response.body() != null && response.body().isSuccess()) {
                                    LoadingDialog.cancelDialogForLoading();
                                    if (response.body().getValue() != null) {
                                        teachCourses = response.body().getValue().getList();
                                        if (teachCourses != null && teachCourses.size() > 0) {
                                            adapter = new TeacherNameAdapter(mContext, teachCourses);
                                            for (int i = 0; i < teachCourses.size(); i++) {
                                                // 开始排序
                                                String pinyin = CharacterParser.getInstance().getSelling(teachCourses.get(i).getName());
                                                String sortString = pinyin.toUpperCase().substring(0, 1);
                                                teachCourses.get(i).setSortLetters(sortString);
                                            }
                                            // 排序
                                            Collections.sort(teachCourses, new PinyinComparator() {
                                            });
                                            mListView.setAdapter(adapter);
                                            LoadingDialog.cancelDialogForLoading();
                                        } else {
                                            // When a search finds nothing, the adapter and the
                                            // ListView are cleared. This makes the sidebar handler
                                            // return early and leaves no stale rows to tap.
                                            adapter = null;
                                            mListView.setAdapter(null);
                                            ToastUtil.showShort("暂无数据");
                                        }
                                    }
                                } else {
                                    ToastUtil.showShort("暂无数据");
                                }
                            }

                            @Override
                            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtil.showErrorToast();
                            }
                        });
            } else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            // Cancel branch: reloads the full list, clears the input, and restores the button
            // label, its background and the original title bar.
            initData();
            searchInfo.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this)
                    .setBackgroudColor(0)
                    .setTitleText(R.string.tea_name)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        showResult = !showResult;
    }
}
