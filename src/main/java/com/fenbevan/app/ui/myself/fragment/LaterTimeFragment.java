/*
 * Shows attendance details for one course in a list built from a single request. init only finds
 * the list view. A caller then invokes getDatas with a course id, which reads the user id and asks
 * the server for the details. On a 200 reply with a value, it sets a new LaterTimeAdapter over the
 * returned list. No paging or refresh is offered.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.CheckAttendDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.LaterTimeAdapter;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaterTimeFragment extends BaseFragment {
    /**
     * Assigned in init and used by getDatas's callback, so getDatas must be called after init has
     * run.
     */
    private ListView mListView;
    private String uuid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        mListView = (ListView) view.findViewById(R.id.lv_attendance);
    }

    public void getDatas(int courseId, int flag) {
        // Re-read on every call, so a uuid stored since the last call is the one sent.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Each successful call replaces the list's adapter instead of adding to it.
        Api.getDefault(ApiType.DOMAIN).checkDetailAttend(uuid, courseId, 1).enqueue(new Callback<CheckAttendDetailBean>() {
            @Override
            public void onResponse(Call<CheckAttendDetailBean> call, Response<CheckAttendDetailBean> response) {
                // Non-200 replies and null values leave the list as it was; a failed request only
                // shows a toast.
                if(response.code()==200){
                    if(response.body().getValue()!=null){
                        List<CheckAttendDetailBean.ValueBean.ListBean> studenlist = response.body().getValue().getList();
                        mListView.setAdapter(new LaterTimeAdapter(getActivity(),studenlist));
                    }
                }

            }

            @Override
            public void onFailure(Call<CheckAttendDetailBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }
}
