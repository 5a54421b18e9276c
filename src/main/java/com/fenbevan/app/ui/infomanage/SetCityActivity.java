/*
 * Shows the child cities of a parent CityBean and returns the one the user taps. startAction
 * launches this screen for a result, with the parent in the extras. init reads the parent, titles
 * the screen with its name and loads its children from the local database. An item tap finishes
 * with RESULT_OK and puts the city's full name under "city".
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.infomanage.adapter.CityListAdapter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class SetCityActivity extends BaseActivity {

	@Bind(R.id.rv_city)
	IRecyclerView mRecyclerView;
	
	private CityListAdapter mAdapter;
	private List<CityBean> mDatas = new ArrayList<>();
	
	private TitleBarBuilder mTitle;
	private CityBean parent;

	public static void startAction(BaseActivity activity, CityBean city) {
		Intent intent = new Intent(activity, SetCityActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("parent", city);
		intent.putExtras(bundle);
		// The caller sees request code 0 in onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_setcity;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	protected void init() {
		// This requires the intent to carry extras with a "parent" entry, which startAction puts
		// there.
		parent = (CityBean) getIntent().getExtras().getSerializable("parent");
		mTitle = new TitleBarBuilder(this)
		.setBackgroudColor(0)
				.setTitleText(parent.getName())
				.setLeftImage(R.mipmap.me_btn_left)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppManager.getAppManager().finishActivity();
					}
				});
		// This replaces the empty list built at construction. The click handler reads from the
		// same list the adapter received, so item positions line up.
		mDatas = DemoDBManager.getInstance().getCityByParentId(parent.getId());
		mAdapter = new CityListAdapter(this, mDatas);

		RecyclerViewInit.init(SetCityActivity.this, mRecyclerView, mAdapter);
		mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent();
				intent.putExtra("city", mDatas.get(position).getAllname());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
