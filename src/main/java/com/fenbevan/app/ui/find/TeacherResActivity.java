/*
 * Shows a paged list of teachers fetched through teacherList, and lets the user re-sort it by
 * evaluation or by class count, filter it through a popup, search by name and open a teacher's
 * detail screen. The first-page queries initData, sceen, evaSort and countSort each replace
 * teachCourses with the response, build a new adapter and advance lastId. evaLoadMore and
 * courseLoadMore append page lastId, chosen by sortType. The filter fields are shared state: popup
 * controls write them, Confirm sends them, and sorts and appends reuse them. initData, reset and
 * popup dismissal clear some or all of them, and flag records whether the popup counts as open.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.entity.bean.TeaResScreenBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.find.adapter.TeaResScreenAdapter;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.myself.adapter.TeaResAdapter;
import com.fenbevan.app.ui.view.MyGridView;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ScreenUtil;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherResActivity extends BaseActivity{

    @Bind(R.id.tv_all)
   TextView tvAll;
    @Bind(R.id.tv_eva)
    TextView tvEva;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_screen)
    ImageView ivScreen;
    @Bind(R.id.lv_course_table)
    ListView lvCourseTable;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    /**
     * Tri-state type filter: true after the first type button, false after the second, null when
     * none is chosen.
     */
    private Boolean teaType;
    /**
     * Label options returned by teaRescouceScreen; a tapped grid position indexes into this list.
     */
    private List<TeaResScreenBean.ValueBean.ListBean> lableName;
    /**
     * Page sent by the first-page queries; nothing in this class sets it to anything but 1, while
     * appends send lastId instead.
     */
    private int pageId=1;//默认page
    /**
     * Page the next load-more requests. A first-page load with a non-empty list adds 1, so after a
     * reset to 1 it becomes 2; each append whose list is non-null adds 1 more.
     */
    private int lastId=1;//下次加载时的page
    /**
     * Read from preferences only in initData and reused by every later query, so initData runs in
     * init before any listener can start another request.
     */
    private String uuid;
    /**
     * ASC or DESC once the evaluation tab has been tapped; evaLoadMore sends it, and refresh and
     * 全部 leave it as it was.
     */
    private String evaStyle="";//上课评价排序
    /**
     * ASC or DESC while count sort is active; 全部, refresh and sceen set it back to empty, and
     * courseLoadMore sends it in every case.
     */
    private String countStyle="";//上课次数排序
    /**
     * Direction for the next evaluation tap: false gives DESC and then flips, so repeated taps go
     * DESC, ASC, DESC.
     */
    private boolean evaMode =false; //上课评价排序方式
    /**
     * Same toggle for the count tab; each of the other tabs and the filter tap set it to false, so
     * the next count tap starts at DESC.
     */
    private boolean countMode=false;//上课次数排序方式
    @Bind(R.id.rl_screen)
    RelativeLayout rlScreen;//筛选
    @Bind(R.id.view)
    View view;
    private TeaResAdapter adapter;
    private List<NewTeacherListBean.ValueBean.ListBean> teachCourses;
    /**
     * True while the filter popup counts as closed; rl_screen taps toggle it, and the dismiss
     * listener clears filters only while it is false.
     */
    private boolean flag=true;
    /**
     * 0 unsorted or filtered, 1 evaluation order, 2 count order; only 1 routes load-more to
     * evaLoadMore.
     */
    private int sortType=0;
    private InputDialog inputDialog;
    private Integer classIdentify;
    private TeaResScreenAdapter teaResScreenAdapter;
    private PopupWindow popupWindow;
    /**
     * Filter values sent to teacherList, null when unset; bfStart and bfEnd are set in pairs by
     * the four price buttons, avgUp and avgLow come from the two text boxes on Confirm.
     */
    private String teaLable=null;
    private String bfStart=null;
    private String bfEnd=null;
    private String avgUp=null;
    private String avgLow=null;
    private String timeslot=null;
    private int typePos=-1;
    private int moneyPos=-1;
    /**
     * Label grid selection kept across popup openings so getScreen can re-highlight it; -1 means
     * none.
     */
    private int lablePos=-1;
    private MyGridView gvTeacherLable;
    private int screenWidth;
    private Button btnTeacherMoney0, btnTeacherMoney1, btnTeacherMoney2, btnTeacherMoney3;
    private Button btnResetConfirm, btnConfirm;
    private Button rbTeacherTypeOne, rbTeacherTypeTwo, rbTeacherTimeOne, rbTeacherTimeTwo, rbTeacherTimeThree;
    private EditText etStartMoney, etEndMoney;
    /**
     * User type from preferences; a logged-in user with value 5 sees the count tab and the filter
     * area.
     */
    private int isAdmin;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, TeacherResActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tea_resource2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Title bar: the right icon opens the name-search dialog, and the left icon calls
        // AppManager's finishActivity.
        new TitleBarBuilder(this)
                .setTitleText("师资库")
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightImage(R.mipmap.home_icon_search)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showinputDialog();
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        classIdentify = (Integer) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        isAdmin = (int) SharedPreferencesUtil.get(mContext, "isAdmin", 0);
        fresh.setEnableRefresh(true);
        fresh.setEnableLoadMore(true);//开启上拉加载
        // 全部 starts highlighted because the first load is the unsorted list.
        tvAll.setTextColor(getResources().getColor(R.color.b6192));
        ivScreen.setImageResource(R.mipmap.course_choose);
        // initData also reads uuid for all later queries, so it runs before setLinstener enables
        // refresh and load-more.
        initData();
        setLinstener();
        // A logged-in user with isAdmin other than 5 loses both the count tab and the filter area;
        // a logged-out user loses only the count tab, and rlScreen keeps its layout visibility.
        if(LoginManager.getInstance().isLogin()){
            if (isAdmin == 5) {//根据用户类型判断显隐
                tvCount.setVisibility(View.VISIBLE);
                rlScreen.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
                rlScreen.setVisibility(View.GONE);
            }
        }else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Search results open on a separate screen; empty input does nothing, and the list here is
     * left as it is either way.
     */
    private void showinputDialog() {
        inputDialog = new InputDialog(true,"请输入教师名字",mContext,new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(String text) {
                if(!TextUtils.isEmpty(text)){
                TeaResSearchResultActivity.startAction((BaseActivity) mContext,text);
                }
            }
        });
        inputDialog.show();
    }

    /**
     * Wires pull-to-refresh, load-more and row taps; init calls it once, after the first query has
     * been started.
     */
    private void setLinstener() {
        // Refresh returns to the unsorted list, resets tab colours and closes an open popup.
        // As with 全部, the sort is dropped, and lastId starts again at 1 before the reload
        // advances it.
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                countMode = false;
                evaMode = false;
                lastId = 1;
                sortType=0;
                countStyle="";
                // initData also nulls all seven filter fields, so a refresh drops any active
                // filter as well as the sort.
                initData();
                tvAll.setTextColor(getResources().getColor(R.color.b6192));
                tvEva.setTextColor(getResources().getColor(R.color.a1));
                tvCount.setTextColor(getResources().getColor(R.color.a1));
                ivScreen.setImageResource(R.mipmap.course_choose);
                if(popupWindow!=null&&popupWindow.isShowing()){popupWindow.dismiss();}
                // finishRefresh runs at once, before the enqueued request answers; the progress
                // dialog covers the wait.
                fresh.finishRefresh();
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // sortType 0 and 2 both go through courseLoadMore, which sends countStyle; after
                // 全部, refresh or a filter that is empty, so this is the append path for unsorted
                // and filtered lists too.
                if(sortType==1){
                    evaLoadMore(lastId);
                }else {
                    courseLoadMore(lastId);
                }
                // The load-more indicator is closed right away, not when the response arrives.
                fresh.finishLoadMore();
            }
        });
        lvCourseTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ivScreen.setImageResource(R.mipmap.course_choose);
                // flag is set true before dismissing, so the dismiss listener skips its clearing,
                // and the four fields are cleared here instead; a row tap while the popup shows
                // only closes it.
                flag = true;
                if(popupWindow!=null&&popupWindow.isShowing()){
                    bfStart=null;
                    bfEnd=null;
                    teaLable=null;
                    teaType=null;
                    popupWindow.dismiss();
                }else {
                    // Position i indexes teachCourses, the list the current adapter was built
                    // from.
                    TeacherResDetailActivity.startAction((BaseActivity) mContext,teachCourses.get(i).getId(), teachCourses.get(i).getName(), teachCourses.get(i).getHeadurl());
                }
            }
        });
    }

    /**
     * Loads page pageId with no sort and no filters after clearing the filter fields. On a
     * non-empty list it replaces the rows; on an empty list the old rows stay and only a toast
     * shows.
     */
    private void initData() {
        startProgressDialog();
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        teaLable=null;
        timeslot=null;
        bfStart=null;
        bfEnd=null;
        teaType=null;
        avgUp=null;
        avgLow=null;
        // The twelve arguments follow one order everywhere in this class: uuid, evaluation order,
        // count order, a slot null in every call here, page, label, time slot, price start, price
        // end, type, average upper, average lower.
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,null,null,null,pageId,null,null,null,null,null,null,null).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                // Only status 200 is read as data; any other status hides the dialog and shows
                // 暂无数据.
                if(response.code()==200) {
                    stopProgressDialog();
                    if(response.body().getValue()!=null) {
                        List<NewTeacherListBean.ValueBean.ListBean> list = response.body().getValue().getList();
                        if (list != null && list.size() > 0) {
                            teachCourses = list;
                            // Moves lastId to the next page, e.g. from 1 to 2 after a reset, so
                            // the first load-more asks for page 2.
                            lastId = lastId + 1;
                            adapter = new TeaResAdapter(mContext, teachCourses);
                            lvCourseTable.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort("暂无数据");
                        }
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }
            }
            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
    /**
     * Appends page rownum in evaluation order, with the filters the list was loaded with.
     */
    private void evaLoadMore(int rownum){
        // Sends evaStyle, the current filters and page rownum, which the caller takes from lastId.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,evaStyle,null,null,rownum,teaLable,timeslot,bfStart,bfEnd,teaType,avgUp,avgLow).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                if(response.code()==200) {
                    stopProgressDialog();
                    if(response.body().getValue()!=null && response.body().getValue().getList()!=null) {
                        // Adds the page to teachCourses and redraws with notifyDataSetChanged; a
                        // non-null but empty list still moves lastId on, e.g. from 3 to 4.
                        teachCourses.addAll(response.body().getValue().getList());
                        lastId = lastId + 1;
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }
            }

            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();    //关闭等待窗口
                ToastUtil.showErrorToast();
            }
        });
    }


    /**
     * Appends page rownum in count order, with the filters as in evaLoadMore.
     */
    private void courseLoadMore(int rownum){
        startProgressDialog();
        // Sends countStyle in the count slot, empty after 全部, refresh or a filter, together with
        // the current filters and page rownum.
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,null,countStyle,null,rownum,teaLable,timeslot,bfStart,bfEnd,teaType,avgUp,avgLow).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                if(response.code()==200) {
                    stopProgressDialog();
                    if(response.body().getValue()!=null && response.body().getValue().getList()!=null) {
                        teachCourses.addAll(response.body().getValue().getList());
                        lastId = lastId + 1;
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }
            }

            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();    //关闭等待窗口
                ToastUtil.showErrorToast();
            }
        });
    }



    /**
     * First resets all three tab colours and the filter icon, then highlights the tapped tab and
     * starts its query.
     */
    @OnClick({R.id.tv_all, R.id.tv_eva, R.id.tv_count, R.id.rl_screen})
    public void onViewClicked(View view) {
        tvAll.setTextColor(getResources().getColor(R.color.a1));
        tvEva.setTextColor(getResources().getColor(R.color.a1));
        tvCount.setTextColor(getResources().getColor(R.color.a1));
        ivScreen.setImageResource(R.mipmap.course_choose);
        switch (view.getId()) {
            // countMode false gives DESC and then flips to true, so the next tap gives ASC;
            // evaMode is cleared so a later evaluation tap starts at DESC again.
            case R.id.tv_count:
                evaMode = false;
                tvCount.setTextColor(getResources().getColor(R.color.b6192));
                if(countMode){
                    countStyle="ASC";
                }else {
                    countStyle="DESC";
                }
                // lastId goes back to 1 before countSort, so a successful response leaves it at 2
                // for the first append.
                lastId=1;
                sortType=2;
                countSort(countStyle);
                countMode=!countMode;
                break;
            case R.id.tv_all:
                countMode = false;
                evaMode = false;
                // The same reset as pull-to-refresh plus pageId back to 1; initData also clears
                // the filters.
                pageId=1;
                lastId = 1;
                sortType=0;
                countStyle="";
                tvAll.setTextColor(getResources().getColor(R.color.b6192));
                initData();
                break;
            case R.id.tv_eva:
                countMode = false;
                tvEva.setTextColor(getResources().getColor(R.color.b6192));
                // evaMode false gives DESC and then flips; countMode is cleared. Unlike the count
                // tab, this also sets pageId back to 1 before evaSort, and the current filters
                // stay in force.
                if(evaMode){
                    evaStyle="ASC";
                }else {
                    evaStyle="DESC";
                }
                lastId=1;
                sortType=1;
                pageId=1;
                evaSort(evaStyle);
                evaMode=!evaMode;
                break;
            case R.id.rl_screen:
                countMode = false;
                evaMode = false;
                // flag true means closed: the tap fetches label options, and getScreen opens the
                // popup when they arrive. flag false means open: the tap closes the popup, and
                // because flag is set true first, the dismiss listener keeps the chosen filters.
                if (flag) {
                    getScreen();
                    ivScreen.setImageResource(R.mipmap.choose_checked);
                    flag = false;
                } else {
                    ivScreen.setImageResource(R.mipmap.course_choose);
                    flag = true;
                    if(popupWindow!=null&&popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Fetches label options each time the popup is opened and builds the popup only on a 200
     * response with a body.
     */
    private void getScreen() {
        Api.getDefault(ApiType.DOMAIN).teaRescouceScreen().enqueue(new Callback<TeaResScreenBean>() {
            @Override
            public void onResponse(Call<TeaResScreenBean> call, Response<TeaResScreenBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    // showPopupWindow must come first because it inflates the layout that owns
                    // gvTeacherLable, which the adapter is set on next.
                    showPopupWindow();
                    lableName = response.body().getValue().getList();
                    if (lableName != null && lableName.size() > 0) {
                        teaResScreenAdapter = new TeaResScreenAdapter(mContext, lableName);
                        gvTeacherLable.setAdapter(teaResScreenAdapter);
                        // Re-highlights the label chosen in an earlier opening; lablePos -1
                        // highlights none.
                        teaResScreenAdapter.changeState(lablePos);
                    }
                } else {
                    // A bad status or a failure puts the toggle and icon back, so the next tap
                    // tries again.
                    flag = true;
                    ivScreen.setImageResource(R.mipmap.course_choose);
                }
            }

            @Override
            public void onFailure(Call<TeaResScreenBean> call, Throwable t) {
                flag = true;
                ivScreen.setImageResource(R.mipmap.course_choose);
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Inflates a new popup on every call and rebinds each control, so button highlights start from
     * the layout each time while the filter fields keep their values.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popuplayout, null);

        //老师标签
        gvTeacherLable = (MyGridView) contentView.findViewById(R.id.gv_teacher_lable);
        //老师类型
        rbTeacherTypeOne = (Button) contentView.findViewById(R.id.radioButton_teacher_type_one);
        rbTeacherTypeTwo = (Button) contentView.findViewById(R.id.radioButton_teacher_type_two);
        //老师课节
        rbTeacherTimeOne = (Button) contentView.findViewById(R.id.radioButton1_timeslot_one);
        rbTeacherTimeTwo = (Button) contentView.findViewById(R.id.radioButton1_timeslot_two);
        rbTeacherTimeThree = (Button) contentView.findViewById(R.id.radioButton1_timeslot_three);
        //老师课价
        btnTeacherMoney0 = (Button) contentView.findViewById(R.id.popuplayout_0);
        btnTeacherMoney1 = (Button) contentView.findViewById(R.id.popuplayout_3001);
        btnTeacherMoney2 = (Button) contentView.findViewById(R.id.popuplayout_5001);
        btnTeacherMoney3 = (Button) contentView.findViewById(R.id.popuplayout_10000);
        //老师平均课价
        etStartMoney = (EditText) contentView.findViewById(R.id.start_money);
        etEndMoney = (EditText) contentView.findViewById(R.id.end_money);

        //重置|确认
        btnResetConfirm = (Button) contentView.findViewById(R.id.btn_reset_confirm);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);

        // Width is three quarters of the screen: for 1080 px, 1080 - 1080/4 = 810.
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        screenWidth = ScreenUtil.getScreenWidth(mContext) - screenWidth / 4;
        // Height wraps the content; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Any dismissal while flag is still false drops price, label and type and resets the
        // toggle; time slot and averages are kept. The closing paths that set flag true first skip
        // this, and a refresh does not.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!flag) {
                    bfStart=null;
                    bfEnd=null;
                    teaLable=null;
                    teaType=null;
                    ivScreen.setImageResource(R.mipmap.course_choose);
                    flag = true;
                }
            }
        });
        // On API 24 and up the popup is placed by gravity at the window's bottom right with no
        // offset; below that it drops down under ivScreen.
        if (Build.VERSION.SDK_INT >= 24) {
            //API 24 及以上按位置显示
            int[] mLocation = new int[2];
            ivScreen.getLocationInWindow(mLocation);
            popupWindow.showAtLocation(ivScreen, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        } else {
            //低版本以下拉方式显示
            popupWindow.showAsDropDown(ivScreen);
        }

        // The two type buttons act as a radio pair by swapping background and text colour; teaType
        // holds the choice until a reset, dismissal or initData clears it.
        rbTeacherTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teaType = true;
                rbTeacherTypeOne.setBackgroundResource(R.drawable.screen_item_selector);
                rbTeacherTypeOne.setTextColor(getResources().getColor(R.color.white));
                rbTeacherTypeTwo.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTypeTwo.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        rbTeacherTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teaType = false;
                rbTeacherTypeOne.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTypeOne.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTypeTwo.setBackgroundResource(R.drawable.screen_item_selector);
                rbTeacherTypeTwo.setTextColor(getResources().getColor(R.color.white));
            }
        });


        //老师标签
        gvTeacherLable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes lableName, the list the grid adapter was built from; the
                // label's name, not its index, becomes the filter value.
                lablePos = position;
                teaResScreenAdapter.changeState(lablePos);
                teaLable= lableName.get(position).getName();
            }
        });


        //老师课节
        rbTeacherTimeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three time-slot buttons work as a radio group, setting timeslot to the
                // strings 0, 1 and 2.
                timeslot= "0";
                rbTeacherTimeOne.setBackgroundResource(R.drawable.screen_item_selector);
                rbTeacherTimeOne.setTextColor(getResources().getColor(R.color.white));
                rbTeacherTimeTwo.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeTwo.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeThree.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeThree.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        rbTeacherTimeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeslot= "1";
                rbTeacherTimeOne.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeOne.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeTwo.setBackgroundResource(R.drawable.screen_item_selector);
                rbTeacherTimeTwo.setTextColor(getResources().getColor(R.color.white));
                rbTeacherTimeThree.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeThree.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        rbTeacherTimeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeslot= "2";
                rbTeacherTimeOne.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeOne.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeTwo.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeTwo.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeThree.setBackgroundResource(R.drawable.screen_item_selector);
                rbTeacherTimeThree.setTextColor(getResources().getColor(R.color.white));
            }
        });

        //老师课价
        btnTeacherMoney0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each price button sets a start and end pair, here 0 to 3000; the others give
                // 3001 to 5000, 5001 to 10000 and 10000 to 100000.
                bfStart="0";
                bfEnd="3000";
                btnTeacherMoney0.setBackgroundResource(R.drawable.screen_item_selector);
                btnTeacherMoney1.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney2.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney3.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney0.setTextColor(getResources().getColor(R.color.white));
                btnTeacherMoney1.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney2.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney3.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        btnTeacherMoney1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bfStart="3001";
                bfEnd="5000";
                btnTeacherMoney1.setBackgroundResource(R.drawable.screen_item_selector);
                btnTeacherMoney0.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney2.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney3.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney1.setTextColor(getResources().getColor(R.color.white));
                btnTeacherMoney0.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney2.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney3.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        btnTeacherMoney2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bfStart="5001";
                bfEnd="10000";
                btnTeacherMoney2.setBackgroundResource(R.drawable.screen_item_selector);
                btnTeacherMoney0.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney1.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney3.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney2.setTextColor(getResources().getColor(R.color.white));
                btnTeacherMoney0.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney1.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney3.setTextColor(getResources().getColor(R.color.f6f));
            }
        });

        btnTeacherMoney3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bfStart="10000";
                bfEnd="100000";
                btnTeacherMoney3.setBackgroundResource(R.drawable.screen_item_selector);
                btnTeacherMoney0.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney1.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney2.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney3.setTextColor(getResources().getColor(R.color.white));
                btnTeacherMoney0.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney1.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney2.setTextColor(getResources().getColor(R.color.f6f));
            }
        });
        //重置
        btnResetConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads page pageId with every filter null, then clears price, label, type,
                // time slot and average state. lablePos is not touched here.
                startProgressDialog();
                // sceen gets literal nulls, so the query does not depend on the field clearing
                // that follows.
                sceen(null,null,null,null,null,null,null);//重置筛选条件
                bfStart=null;
                bfEnd=null;
                teaLable=null;
                teaType=null;
                timeslot=null;
                avgUp=null;
                avgLow=null;
                etStartMoney.setText("");
                etEndMoney.setText("");
                teaResScreenAdapter.changeState(-1);
                btnTeacherMoney0.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney1.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney2.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney3.setBackgroundResource(R.drawable.screen_item);
                btnTeacherMoney0.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney1.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney2.setTextColor(getResources().getColor(R.color.f6f));
                btnTeacherMoney3.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeOne.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeTwo.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeThree.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTypeOne.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTypeTwo.setBackgroundResource(R.drawable.screen_item);
                rbTeacherTimeOne.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeTwo.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTimeThree.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTypeOne.setTextColor(getResources().getColor(R.color.f6f));
                rbTeacherTypeTwo.setTextColor(getResources().getColor(R.color.f6f));
            }
        });
        //确认
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes with flag already true, so the dismiss listener leaves the
                // filters that are sent next.
                if(popupWindow.isShowing()){
                    ivScreen.setImageResource(R.mipmap.course_choose);
                    flag = true;
                    popupWindow.dismiss();
                    // An empty box gives null; otherwise the text goes as typed, e.g. 200 in the
                    // start box and 500 in the end box give avgLow 200 and avgUp 500.
                    if(!TextUtils.isEmpty(etEndMoney.getText().toString())){
                        avgUp=etEndMoney.getText().toString();
                    }else {
                        avgUp=null;
                    }
                    if(!TextUtils.isEmpty(etStartMoney.getText().toString())){
                        avgLow=etStartMoney.getText().toString();
                    }else {
                        avgLow=null;
                    }
                    // A price range with no time slot is refused with a toast and no query is
                    // sent, although the popup has already closed; otherwise the filter query
                    // runs.
                    if(bfStart!=null&&bfEnd!=null&&timeslot==null){
                        ToastUtil.showShort("有课酬时，课酬类型必须选择");
                    }else {
                        startProgressDialog();
                        sceen(teaType,teaLable,bfStart,bfEnd,avgUp,avgLow,timeslot);
                    }
                }
            }
        });
    }
    /**
     * Loads page pageId with the given filters and no sort, replacing the rows; the arguments are
     * sent, not the fields.
     */
    private void sceen(Boolean teaType, String teaLable, String bfStart, String bfEnd,String avgUp, String avgLow,String timeslot){
        // A new filtered list starts paging over, unsorted; the response moves lastId to 2.
        lastId=1;
        sortType=0;
        countStyle="";
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,null,null,null,pageId,teaLable,timeslot,bfStart,bfEnd,teaType,avgUp,avgLow).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                if(response.code()==200){
                    stopProgressDialog();
                    if(response.body().getValue()!=null) {
                        List<NewTeacherListBean.ValueBean.ListBean> list = response.body().getValue().getList();
                        if (list != null && list.size()>0) {
                            // setAdapter with a new adapter draws the new list, so no
                            // notifyDataSetChanged is needed here.
                            teachCourses = list;
                            lastId=lastId+1;
                            adapter = new TeaResAdapter(mContext, teachCourses);
                            lvCourseTable.setAdapter(adapter);
                        }else {
                            ToastUtil.showShort("暂无数据");
                        }
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }

            }
            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });

    }


    /*上课评价点击*/
    private void evaSort(String evaStyle){
        // Loads page pageId in evaStyle order with the current filters and replaces the rows; the
        // caller has set lastId to 1, so success leaves it at 2.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,evaStyle,null,null,pageId,teaLable,timeslot,bfStart,bfEnd,teaType,avgUp,avgLow).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                if(response.code()==200){
                    stopProgressDialog();
                    if(response.body().getValue()!=null) {
                        List<NewTeacherListBean.ValueBean.ListBean> list = response.body().getValue().getList();
                        if (list != null && list.size()>0) {
                            teachCourses = list;
                            adapter = new TeaResAdapter(mContext, teachCourses);
                            lastId=lastId+1;
                            lvCourseTable.setAdapter(adapter);
                        }else {
                            ToastUtil.showShort("暂无数据");
                        }
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }
            }

            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /*上课次数排序*/
    private void countSort(String countStyle){
        // Loads page pageId in countStyle order with the current filters and replaces the rows;
        // the caller has set lastId to 1, so success leaves it at 2.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).teacherList(uuid,null,countStyle,null,pageId,teaLable,timeslot,bfStart,bfEnd,teaType,avgUp,avgLow).enqueue(new Callback<NewTeacherListBean>() {
            @Override
            public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                if(response.code()==200) {
                    stopProgressDialog();
                    if(response.body().getValue()!=null) {
                        List<NewTeacherListBean.ValueBean.ListBean> list = response.body().getValue().getList();
                        if (list != null && list.size()>0) {
                            teachCourses = list;
                            lastId=lastId+1;
                            adapter = new TeaResAdapter(mContext, teachCourses);
                            lvCourseTable.setAdapter(adapter);
                        }else {
                            ToastUtil.showShort("暂无数据");
                        }
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showShort("暂无数据");
                }
            }

            @Override
            public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * The back key is consumed: with the popup open it goes to onKeyDown(), otherwise the activity
     * finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (popupWindow!=null&&popupWindow.isShowing()) {
                    onKeyDown();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the popup on back: it clears price, label and type and sets flag true before
     * dismissing, so the dismiss listener does nothing more. popupWindow must not be null; the
     * only caller checks this.
     */
    public void onKeyDown() {
        if (popupWindow.isShowing()) {
            bfStart=null;
            bfEnd=null;
            teaLable=null;
            teaType=null;
            ivScreen.setImageResource(R.mipmap.course_choose);
            flag = true;
            popupWindow.dismiss();
        }


    }

}
