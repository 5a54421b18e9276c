/*
 * Shows the attendance detail list for one course in a ListView, using checkDetailAttend with a
 * fixed status argument of 2. init only looks up the ListView. The caller must then call getDatas,
 * whose reply sets a new NoTimeAdapter on that view each time.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.CheckAttendDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.NoTimeAdapter;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 未到---出勤
 */

public class NoTimeFragment extends BaseFragment {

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

	/**
	 * Must run after init, since the reply sets its adapter on mListView. The stored uuid is read
	 * again on every call.
	 */
	public void getDatas(int courseId, int flag) {
		uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
		Api.getDefault(ApiType.DOMAIN).checkDetailAttend(uuid, courseId, 2).enqueue(new Callback<CheckAttendDetailBean>() {
			@Override
			public void onResponse(Call<CheckAttendDetailBean> call, Response<CheckAttendDetailBean> response) {
				// The list is only replaced on a 200 reply that carries a value; otherwise the
				// previous adapter, if any, stays.
				if (response.code() == 200 && response.body().getValue() != null) {
					List<CheckAttendDetailBean.ValueBean.ListBean> studenlist = response.body().getValue().getList();
					mListView.setAdapter(new NoTimeAdapter(getActivity(), studenlist));

				}
			}

			@Override
			public void onFailure(Call<CheckAttendDetailBean> call, Throwable t) {
				ToastUtil.showErrorToast();
			}
		});
	}
}
