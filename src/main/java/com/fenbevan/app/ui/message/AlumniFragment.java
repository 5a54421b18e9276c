/*
 * Shows an alumni directory page that loads, through Api, either a CCE contact list or an alumni
 * list, choosing between them by the role and the fenbevan flag stored in SharedPreferences. On
 * the alumni path, each entry gets a first letter from CharacterParser and the list is sorted by
 * it with AlumniPinyinComparator before being bound to InnerAdapter. InnerAdapter's section
 * lookups drive both the letter headers in the rows and the MyLetterSortView jump index.
 * Pull-to-refresh and a "success" broadcast reload whichever list the current role selects. Item
 * clicks index selectCCE or friendList by that same role test, so the adapter on screen and the
 * test must agree.
 */
package com.fenbevan.app.ui.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.entity.bean.SchoolFellowBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;
import com.fenbevan.app.ui.message.adapter.CCEAdapter;
import com.fenbevan.app.ui.view.MyLetterSortView;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.CharacterParser;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *
 * 校友录
 *
 * */
public class AlumniFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = AlumniFragment.class.getName();

    private ListView mListView;

    private InnerAdapter adapter;

    private SmartRefreshLayout mSmartRefreshLayout;

    private InputMethodManager inputMethodManager;

    private TextView tv_mid_letter;

    private MyLetterSortView right_letter;// 右侧字母

    /**
     * Holds the sorted alumni rows. InnerAdapter keeps this same list object, so reordering it
     * here reorders what the ListView shows.
     */
    private List<SchoolFellowBean.BodyBean.QueryschoolfellowBean> friendList;

    private CCEAdapter cceAdapter;

    /**
     * Holds the CCE rows from the latest response. onItemClick reads it by row position whenever
     * the role test picks the CCE branch.
     */
    private List<ClassMember.BodyBean.SelectCCEBean> selectCCE;

    /**
     * Holds the stored role value, which is 0 when nothing has been saved. It is compared against
     * RoleType values in every branch that chooses between the two lists.
     */
    private Integer classIdentify;

    /**
     * Serves as scratch space shared by every getView call. It holds the current row's label
     * string split on spaces.
     */
    private String[] userLable;

    /**
     * Is read only in init and decides only the first load. Refresh, the broadcast and clicks use
     * Session type instead.
     */
    private boolean fenbevan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alumni_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        // initView must run before setLinstener, because the listeners attach to the views that
        // initView looks up.
        initView(view);

        setLinstener();

        //获取身份角色
        classIdentify = (Integer) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        fenbevan = (Boolean) SharedPreferencesUtil.get(mContext, "fenbevan", false);

    }

    /**
     * Only a non-empty alumni response sets this to false. A CCE load or an empty alumni list
     * leaves it true, so the load repeats each time the page becomes visible again.
     */
    private boolean isFirstInit = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on first visibility rather than in init. The role and fenbevan flag read in init
        // choose the list: teachers and ALLSHOW2 users get the CCE contact list without the letter
        // index.
        if (isVisibleToUser && isFirstInit) {
            if (fenbevan) {
                if (classIdentify == RoleType.TEACHER.getValue() || classIdentify == RoleType.ALLSHOW2.getValue()) {
                    initCCE();
                    right_letter.setVisibility(View.GONE);
                } else {
                    initData();
                    right_letter.setVisibility(View.VISIBLE);
                }
            } else {
                initData();
                right_letter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        // Re-read on each resume so refresh and item clicks follow the current role. The fenbevan
        // flag is not re-read.
        super.onResume();
       //获取身份角色
        classIdentify = (Integer) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
    }


    /**
     * Replaces the list content with CCE contacts. A null body or a null selectCCE leaves the
     * current adapter in place.
     */
    private void initCCE() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .getCCE()
                .enqueue(new Callback<ClassMember>() {
                    @Override
                    public void onResponse(Call<ClassMember> call, Response<ClassMember> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                selectCCE = response.body().getBody().getSelectCCE();
                                if (selectCCE != null) {
                                    // Each response creates a new adapter over selectCCE, which
                                    // onItemClick indexes.
                                    cceAdapter = new CCEAdapter(mContext, selectCCE);
                                    mListView.setAdapter(cceAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassMember> call, Throwable t) {

                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });

    }

    /**
     * Wires four handlers: row clicks, pull-to-refresh, hiding the keyboard on list touch, and
     * jumping to a letter from the side index.
     */
    private void setLinstener() {
        mListView.setOnItemClickListener(this);
        // finishRefresh runs right after the request is enqueued, so the pull indicator closes
        // before the reply arrives. The progress dialog covers the wait instead.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The branch here comes from Session type, while the first load used the stored
                // fenbevan flag.
                if (Session.newInstance().type) {
                    if (classIdentify == RoleType.TEACHER.getValue() || classIdentify == RoleType.ALLSHOW2.getValue()) {
                        initCCE();
                    } else {
                        initData();
                    }
                } else initData();


                //关闭刷新状态
                mSmartRefreshLayout.finishRefresh();
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard from the focused view unless the window's soft input mode is
                // exactly SOFT_INPUT_STATE_HIDDEN.
                if (getActivity().getWindow().getAttributes().softInputMode
                        != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and still
                // delivers item clicks.
                return false;
            }
        });


        //根据字母定位列表
        right_letter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter == null) {
                    // adapter stays null until an alumni response arrives. Touches before then,
                    // and touches in CCE mode when no alumni list was ever loaded, change nothing.
                    return;
                }
                // Uses only the first character of the touched letter. A letter with no matching
                // row returns -1, and the current scroll position is kept.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any "success" broadcast reloads the list that matches the current role.
            if (Session.newInstance().type && (classIdentify == RoleType.TEACHER.getValue() || classIdentify == RoleType.ALLSHOW2.getValue())) {
                initCCE();
            } else {
                initData();
            }
        }
    };


    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.lv_course_table);
        // Gets the keyboard service from the host activity. The touch listener uses it to close
        // the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh);
        tv_mid_letter = (TextView) view.findViewById(R.id.tv_mid_letter);
        right_letter = (MyLetterSortView) view.findViewById(R.id.right_letter);
        right_letter.setTextView(tv_mid_letter);

        //接收广播 刷新学友列表
        IntentFilter filter = new IntentFilter("success");
        // Registers the receiver on the host activity, so it must be unregistered with the same
        // activity; onDestroy does this.
        getActivity().registerReceiver(receiver, filter);

        mSmartRefreshLayout.setEnableRefresh(true);
    }

    /**
     * Replaces the list content with alumni rows. A non-200 code, a null body or a null list
     * leaves the current adapter unchanged.
     */
    private void initData() {

        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .getSchoolFellowList()
                .enqueue(new Callback<SchoolFellowBean>() {
                    @Override
                    public void onResponse(Call<SchoolFellowBean> call, Response<SchoolFellowBean> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                friendList = response.body().getBody().getQueryschoolfellow();

                                if (friendList != null) {
                                    if (friendList.size() > 0) {
                                        adapter = new InnerAdapter(friendList);
                                        for (int i = 0; i < friendList.size(); i++) {
                                            // Derives the first letter as the uppercase first
                                            // character of the trimmed name's getSelling result.
                                            // For example, a result of "li ming" gives "L", which
                                            // the headers and the jump index then match against.
                                            String firstLetter = CharacterParser.getInstance().getSelling(friendList.get(i).getName().trim()).toUpperCase().substring(0, 1);
                                            friendList.get(i).setSortLetters(firstLetter);
                                        }
                                        // The comparator looks only at the first letter.
                                        // Collections.sort is stable, so names with the same
                                        // letter keep the server's order.
                                        Collections.sort(friendList, new AlumniPinyinComparator());


                                        // The adapter was built before the sort, but it shares
                                        // friendList, so it shows the sorted order.
                                        mListView.setAdapter(adapter);

                                        isFirstInit = false;

                                    } else {
                                        // For an empty list, an adapter with zero rows still
                                        // replaces any earlier content, and isFirstInit stays
                                        // true.
                                        adapter = new InnerAdapter(friendList);
                                        mListView.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SchoolFellowBean> call, Throwable t) {
                        stopProgressDialog();

                        ToastUtil.showErrorToast();
                    }
                });
    }


    /**
     * Position indexes selectCCE when Session type is set and the role is TEACHER or ALLSHOW2;
     * otherwise it indexes friendList. For alumni, the checks run in this order: usrid 0 means the
     * user is unregistered; DEFAULTUSER needs a non-null count of at least 80; after that,
     * classType 1 or 3 shows no message and any other classType shows the restricted-profile
     * toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Session.newInstance().type) {
            if (classIdentify == RoleType.TEACHER.getValue() || classIdentify == RoleType.ALLSHOW2.getValue()){
                // Only a CCE contact click leads to a phone call.
                String mobile = selectCCE.get(position).getMobile();
                call(mobile);
            } else {
                if (friendList.get(position).getUsrid() != 0) {
                    if (classIdentify == RoleType.DEFAULTUSER.getValue()) {
                        if (Session.newInstance().user.getCount() != null) {
                            // Parses count as a decimal integer. "80" passes to the class check,
                            // while "79" opens the complete-your-profile dialog.
                            if (Integer.parseInt(Session.newInstance().user.getCount()) >= 80) {
                                if (friendList.get(position).getClassType() == 1 || friendList.get(position).getClassType() == 3) {

                                } else
                                    ToastUtil.showToastWithImg("对不起,此学员是党政机关干部,您无权查看", R.mipmap.general_icon_place);
                            } else {
                                //完善个人资料
                                finishMyInfo(position);
                            }
                        } else {
                            //仅限学员查看
                            ToastUtil.showNormalDialog(mContext, "仅限学员查看");
                        }
                    } else {
                        if (friendList.get(position).getClassType() == 1 || friendList.get(position).getClassType() == 3) {

                        } else
                            ToastUtil.showToastWithImg("对不起,此学员是党政机关干部,您无权查看", R.mipmap.general_icon_place);
                    }
                } else {
                    //用户未注册app
                    ToastUtil.showToastWithImg("用户未注册app", R.mipmap.general_icon_place);
                }

            }
        } else {
            // Runs the same alumni checks as the Session-type branch above, for sessions whose
            // type is false.
            if (friendList.get(position).getUsrid() != 0) {
                if (classIdentify == RoleType.DEFAULTUSER.getValue()) {
                    if (Session.newInstance().user.getCount() != null) {
                        if (Integer.parseInt(Session.newInstance().user.getCount()) >= 80) {
                            if (friendList.get(position).getClassType() == 1 || friendList.get(position).getClassType() == 3) {

                            } else
                                ToastUtil.showToastWithImg("对不起,此学员是党政机关干部,您无权查看", R.mipmap.general_icon_place);
                        } else {
                            //完善个人资料
                            finishMyInfo(position);
                        }
                    } else {
                        //仅限学员查看
                        ToastUtil.showNormalDialog(mContext, "仅限学员查看");
                    }
                } else {
                    if (friendList.get(position).getClassType() == 1 || friendList.get(position).getClassType() == 3) {

                    } else
                        ToastUtil.showToastWithImg("对不起,此学员是党政机关干部,您无权查看", R.mipmap.general_icon_place);
                }
            } else {
                //用户未注册app
                ToastUtil.showToastWithImg("用户未注册app", R.mipmap.general_icon_place);
            }
        }


    }

    /**
     * Places the call only if CALL_PHONE is already granted when the row is clicked. Otherwise the
     * user is either asked for the permission or sent to settings.
     */
    private void call(String mobile) {
        //判断是否具有权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, the user gets a toast and the app's details
            // settings screen instead of a new system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale((BaseActivity) mContext,
                    Manifest.permission.CALL_PHONE)) {
                //判断是否需要向用户解释为什么需要申请该权限
                Toast.makeText(mContext, "请授权！", Toast.LENGTH_LONG).show();

                // The action string and the "package" Uri scheme open the system settings page for
                // this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);
            } else {
                //请求权限
                ActivityCompat.requestPermissions((BaseActivity) mContext,
                        new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // Builds a "tel:" Uri from the raw mobile string; ACTION_CALL then dials it directly
            // rather than opening the dialer.
            Uri phoneNum = Uri.parse("tel:" + mobile);
            intent.setData(phoneNum);
            mContext.startActivity(intent);
        }
    }

    /*
     *
     * 完善个人资料
     * */
    private void finishMyInfo(int position) {
        // Builds a dialog that names the tapped alumnus. The positive button opens
        // UserInfoActivity, and the negative button only dismisses the dialog.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage("对不起,您的个人信息不够完善,无法查看(" + friendList.get(position).getName() + ")的资料");
        normalDialog.setPositiveButton("完善资料",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UserInfoActivity.startAction((BaseActivity) mContext);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        // 显示
        normalDialog.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in initView, on the same host activity.
        super.onDestroy();
        //注销广播
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * tvTime and tvDes look up the same view id, tv_des; only tvDes is written, and it receives
     * the work unit.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvTime;
        CircleImageView ivPhoto;
        TextView tvClassAbb;
        TextView tvIdentity;
        TextView headView;
        TextView tvDes;
        LabelsView labelsView;
    }

    /**
     * Binds alumni rows and answers letter-section queries over the same list, which it shares
     * with friendList.
     */
    private class InnerAdapter extends BaseAdapter {
        private List<SchoolFellowBean.BodyBean.QueryschoolfellowBean> userList;
        private List<String> lableList;

        public InnerAdapter(List<SchoolFellowBean.BodyBean.QueryschoolfellowBean> friendList) {
            userList = friendList;
            lableList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return userList == null ? 0 : userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Keeps one inflated row per position for the adapter's lifetime instead of using
         * convertView. Each position therefore always gets back its own view and ViewHolder.
         */
        private HashMap<Integer, View> mHashMap = new HashMap<>();

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            View view;
            ViewHolder holder;

            // Inflates and caches a row the first time its position is drawn; later calls for that
            // position reuse the cached view.
            if (mHashMap.get(position) == null) {
                //不存在缓存view
                view = LayoutInflater.from(mContext).inflate(R.layout.class_member_item, null);
                holder = new ViewHolder();

                holder.tvName = (TextView) view.findViewById(R.id.tv);
                holder.tvTime = (TextView) view.findViewById(R.id.tv_des);
                holder.ivPhoto = (CircleImageView) view.findViewById(R.id.iv_head);
                holder.tvClassAbb = (TextView) view.findViewById(R.id.class_abb);
                holder.tvIdentity = (TextView) view.findViewById(R.id.tv_identity);
                holder.headView = (TextView) view.findViewById(R.id.header);
                holder.tvDes = (TextView) view.findViewById(R.id.tv_des);
                holder.labelsView = (LabelsView) view.findViewById(R.id.labels);
                view.setTag(holder);

                mHashMap.put(position, view);
            } else {
                //复用已经存在的View
                view = mHashMap.get(position);
                holder = (ViewHolder) view.getTag();
            }

            holder.tvName.setText(userList.get(position).getName());
            holder.tvClassAbb.setText(userList.get(position).getClassName());
            holder.tvIdentity.setText(userList.get(position).getRole());
            holder.tvDes.setText(userList.get(position).getWorkunit());

            // A null compressimg loads the bundled user_icon2 image; otherwise Glide loads the
            // given image into the round photo view.
            if (userList.get(position).getCompressimg() == null) {
                Glide.with(mContext)
                        .load(R.mipmap.user_icon2)
                        .into(holder.ivPhoto);
            } else {

                Glide.with(mContext)
                        .load(userList.get(position).getCompressimg())
                        .into(holder.ivPhoto);
            }


            // Shows the letter header only on the first row of each letter. With sorted letters A,
            // A, B, rows 0 and 2 show headers and row 1 hides its header.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                holder.headView.setVisibility(View.VISIBLE);
                holder.headView.setText(userList.get(position).getSortLetters());
            } else {
                holder.headView.setVisibility(View.GONE);
            }

            if (userList.get(position).getUserLable() != null) {
                if (userList.get(position).getUserLable().length() > 0) {
                    // Splits the label string on single spaces. setLabels runs after each token is
                    // added, so the last call shows the full list, for example two labels for "a
                    // b".
                    userLable = userList.get(position).getUserLable().split(" ");
                    lableList.clear();
                    for (int i = 0; i < userLable.length; i++) {

                        lableList.add(userLable[i]);
                        holder.labelsView.setLabels(lableList);
                    }
                }
            }


            return view;
        }


        public int getSectionForPosition(int position) {

            // Returns the character code of the row's sort letter as the section number. That
            // letter is already uppercase from initData.
            return userList.get(position).getSortLetters().charAt(0);
        }

        @SuppressLint("DefaultLocale")
        public int getPositionForSection(int section) {
            // Scans linearly for the first row whose uppercased sort letter equals the section
            // code, so the cost grows with list size.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = userList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);

                if (firstChar == section) {
                    return i;
                }
            }
            //-1不匹配的section值
            return -1;
        }

    }
}
