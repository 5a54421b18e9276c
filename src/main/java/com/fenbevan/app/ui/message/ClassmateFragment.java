/*
 * Shows a pull-to-refresh list holding either the user's classmates or a list of teachers, chosen
 * from two values kept in shared preferences. init reads those values and wires the listeners. The
 * first load happens when the fragment becomes visible to a logged-in user, and a pull repeats the
 * same choice. Each load replaces the list's adapter with a fresh one built from the response. A
 * tap opens the detail screen for that row, indexing the list filled by the matching load;
 * classmate rows come from the inner ContactAdapter and teacher rows from TeacherAdapter.
 */
package com.fenbevan.app.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.entity.bean.TeacherListBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.fenbevan.app.ui.message.adapter.TeacherAdapter;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists classmates, or teachers when fenbevan is set and classIdentify is TEACHER or ALLSHOW2.
 */
public class ClassmateFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Stays true until a load returns a non-empty list, so each time the page becomes visible it
     * requests again until some data has been shown; failures and empty results do not clear it.
     */
    private boolean isFirstInit = true;
    private ListView listView;
    private ContactAdapter contactsAdapter;
    private LayoutInflater mInflater;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * teachNameList and classMember are the lists onItemClick indexes. Each is reassigned on every
     * 200 response with a body, even when the new list turns out empty.
     */
    private List<TeacherListBean.BodyBean.TeachNameListBean> teachNameList;
    private TeacherAdapter adapter;
    private int adamin;
    private List<ClassMember.BodyBean.ClassMemberBean> classMember;
    //老师身份判断
    private int classIdentify;
    /**
     * Defaults to false when unset, which forces the classmate list whatever classIdentify holds.
     */
    private boolean fenbevan;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classmate;
    }


    @Override
    public void initPresenter() {
    }

    @Override
    protected void init(View view) {
        listView = (ListView) view.findViewById(R.id.lv_classmate);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh);
        //开启下拉刷新功能  SmartRefreshLayout
        mSmartRefreshLayout.setEnableRefresh(true);
        // Used by ContactAdapter to inflate its rows.
        mInflater = LayoutInflater.from(mContext);
        //获取身份角色
        classIdentify = (Integer) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        fenbevan = (Boolean) SharedPreferencesUtil.get(mContext, "fenbevan", false);
        setLinstener();
    }


    private void setLinstener() {
        listView.setOnItemClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same selection as setUserVisibleHint. Teachers load only when fenbevan is true
                // and classIdentify equals TEACHER or ALLSHOW2. For example, fenbevan true with
                // any other role, or fenbevan false with TEACHER, loads classmates.
                if (fenbevan) {
                    if (classIdentify == RoleType.TEACHER.getValue() || classIdentify== RoleType.ALLSHOW2.getValue()) {
                        initTeacher();
                    } else {
                        initData();
                    }
                } else {
                    initData();

                }
                // Called right after the request is queued, so the refresh indicator closes before
                // the response arrives and the list updates later.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page is shown, the user is logged in and no non-empty list has
        // loaded yet. If this runs before init has read the preferences, fenbevan is still false,
        // so the classmate list is requested.
        if (isVisibleToUser && isFirstInit && LoginManager.getInstance().isLogin()) {
            if (fenbevan) {

                if (classIdentify == RoleType.TEACHER.getValue() || classIdentify== RoleType.ALLSHOW2.getValue()) {
                    initTeacher();
                } else {
                    initData();
                }

            } else {
                initData();

            }

        }
    }

    private void initTeacher() {
        // Null is passed for all nine parameters of teaRescouce. The response is read only when it
        // is a 200 with both an outer and an inner body.
        Api.getDefault(ApiType.DOMAIN).teaRescouce(null, null, null, null, null, null, null, null, null).enqueue(new Callback<TeacherListBean>() {
            @Override
            public void onResponse(Call<TeacherListBean> call, Response<TeacherListBean> response) {
                if (response.code() == 200 && response.body() != null && response.body().getBody() != null) {
                    teachNameList = response.body().getBody().getTeachNameList();
                    // A null or empty list leaves the existing adapter and isFirstInit unchanged.
                    if (teachNameList != null && teachNameList.size() > 0) {
                        isFirstInit = false;
                        adapter = new TeacherAdapter(mContext, teachNameList);
                        listView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherListBean> call, Throwable t) {
                // Failures only show the generic error toast; a later pull or visibility change is
                // what retries.
                ToastUtil.showErrorToast();
            }
        });
    }

    private void initData() {
        Api.getDefault(ApiType.DOMAIN).getClassmate().enqueue(new Callback<ClassMember>() {
            @Override
            public void onResponse(Call<ClassMember> call, Response<ClassMember> response) {
                if (response.code() == 200 && response.body() != null && response.body().getBody() != null) {
                    classMember = response.body().getBody().getClassMember();
                    if (classMember != null && classMember.size() > 0) {
                        isFirstInit = false;
                        // A new ContactAdapter per load also starts with an empty per-position
                        // view cache, so every row is rebuilt from the new data.
                        contactsAdapter = new ContactAdapter(classMember);
                        listView.setAdapter(contactsAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassMember> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes teachNameList or classMember using the same fenbevan and classIdentify
        // test as the loads, so the tapped list and the indexed list agree while those values are
        // unchanged since init. The teacher branch passes ID, name and image; the classmate branch
        // passes mobile, class ID, user ID, status and image.
        if (fenbevan) {

            if (classIdentify == RoleType.TEACHER.getValue() || classIdentify == RoleType.ALLSHOW2.getValue()) {
                TeacherResDetailActivity.startAction((BaseActivity) mContext, teachNameList.get(position).getTchId(), teachNameList.get(position).getTchName(), teachNameList.get(position).getCompressimg());
            } else {
                NewClassMemberInfoActivity.startAction((BaseActivity) mContext, classMember.get(position).getMobile(), classMember.get(position).getClassId(), classMember.get(position).getUserId(), classMember.get(position).getStatus(),classMember.get(position).getCompressimg());
            }

        } else {
            NewClassMemberInfoActivity.startAction((BaseActivity) mContext, classMember.get(position).getMobile(), classMember.get(position).getClassId(), classMember.get(position).getUserId(), classMember.get(position).getStatus(),classMember.get(position).getCompressimg());
        }
    }


    /**
     * Builds one classmate row per entry of the list it was given; getItem and getItemId both
     * return the position itself rather than the member.
     */
    private class ContactAdapter extends BaseAdapter {
        private List<ClassMember.BodyBean.ClassMemberBean> mList;
        /**
         * Caches one inflated row per position and ignores convertView, so each position keeps its
         * own view for the adapter's lifetime and a row is never reused for another member.
         */
        private HashMap<Integer, View> mHashMap = new HashMap<>();
        /**
         * Shared across rows and cleared before each row's labels are filled.
         */
        private List<String> lableList;
        private String[] userLable;

        public ContactAdapter(List<ClassMember.BodyBean.ClassMemberBean> maybeKnowPerson) {
            this.mList = maybeKnowPerson;
            lableList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view;
            ViewHolder holder;
            if (mHashMap.get(position) == null) {
                view = mInflater.inflate(R.layout.class_member_item, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) view.findViewById(R.id.tv);
                holder.tvDes = (TextView) view.findViewById(R.id.tv_des);
                holder.ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
                holder.tvAbb = (TextView) view.findViewById(R.id.class_abb);
                holder.tvRole=(TextView) view.findViewById(R.id.tv_identity);
                holder.labelsView =(LabelsView) view.findViewById(R.id.labels);
                view.setTag(holder);
                mHashMap.put(position, view);
            } else {
                view = mHashMap.get(position);
                holder = (ViewHolder) view.getTag();
            }
            // Rows without a compressed image URL show the bundled user_icon2 instead.
            if (mList.get(position).getCompressimg() !=null){
                Glide.with(mContext).load(mList.get(position).getCompressimg()).into(holder.ivHead);
            }else {
                Glide.with(mContext).load(R.mipmap.user_icon2).into(holder.ivHead);
            }

            //给用户标签赋值
            if (mList.get(position).getUserLable()!=null&& mList.get(position).getUserLable().length()>0){
                userLable = mList.get(position).getUserLable().split(" ");
                lableList.clear();
                for (int i=0;i<userLable.length;i++) {
                    lableList.add(userLable[i]);
                    holder.labelsView.setLabels(lableList);
                }

            }

            holder.tvName.setText(mList.get(position).getUserName());
            holder.tvDes.setText(mList.get(position).getWorkUnit());
            holder.tvAbb.setText(mList.get(position).getClassName());
            holder.tvRole.setText(mList.get(position).getRole());
            return view;
        }
    }
    /**
     * Holds a row's child views on its tag, so a cached row is refilled without repeating the
     * findViewById lookups.
     */
    private static class ViewHolder {
        TextView tvName;
        TextView tvDes;
        CircleImageView ivHead;
        TextView tvAbb;
        TextView tvRole;
        LabelsView labelsView;

    }


}
