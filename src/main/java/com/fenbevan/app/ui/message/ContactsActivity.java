/*
 * Hosts a contacts hub: two rows open the new-friend request and friend list screens, three tabs
 * switch among three fragments already placed in the layout, and a search box opens search
 * results. ButterKnife fills the view fields, and init collects the fragments into mFragments in
 * tab order and shows the classmate tab. onViewClicked recolours the tab labels and calls
 * changeFragment with the matching index. The activity's own onClick serves only the search
 * button.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.ui.view.SeachTitleBuilder;
import com.fenbevan.app.util.ToastUtil;

public class ContactsActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "ContactsActivity";

    private SeachTitleBuilder mSeachTitleBuilder;

    /**
     * Filled by the ViewBinder; init reads edtSearch and tvSearchSearch, so binding must be done
     * before init runs.
     */
    @Bind(R.id.ll_activity_contacts_newfriend)
    LinearLayout llActivityContactsNewfriend;
    @Bind(R.id.ll_activity_contacts_myfriend)
    LinearLayout llActivityContactsMyfriend;
    @Bind(R.id.tv_contacts_recommend)
    TextView tvContactsRecommend;
    @Bind(R.id.tv_contacts_classmate)
    TextView tvContactsClassmate;
    @Bind(R.id.tv_contacts_alumni)
    TextView tvContactsAlumni;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.tv_search_search)
    TextView tvSearchSearch;
    private RecommendFragment recommendFragment;
    private ClassmateFragment classmateFragment;
    private AlumniFragment alumniFragment;
    /**
     * Index 0 is recommend, 1 classmate and 2 alumni; the indices passed in onViewClicked and the
     * loop in changeFragment rely on this order.
     */
    private BaseFragment[] mFragments;

    @Bind(R.id.rl_contacts_recommend)
    RelativeLayout rlContactsRecommend;
    @Bind(R.id.rl_contacts_classmate)
    RelativeLayout rlContactsClassmate;
    @Bind(R.id.rl_contacts_alumni)
    RelativeLayout rlContactsAlumni;

    /**
     * Takes no extras, so callers pass nothing but the launching activity.
     */
    public static void startAction(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, ContactsActivity.class);
        baseActivity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // Sized for the three tabs before the fragments are looked up.
        mFragments = new BaseFragment[3];
        edtSearch.setHint("找公司/找人/找服务/找产品");
        mSeachTitleBuilder = new SeachTitleBuilder(this);
        mSeachTitleBuilder.setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AppManager.getAppManager().finishActivity();

            }
        })
                .setRightOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                    }
                });

        // Fragments are found by their ids in the inflated layout rather than created here, and
        // each cast assumes its id holds the matching fragment type.
        recommendFragment = (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.frag_recommend);
        classmateFragment = (ClassmateFragment) getSupportFragmentManager().findFragmentById(R.id.frag_classmate);
        alumniFragment = (AlumniFragment) getSupportFragmentManager().findFragmentById(R.id.frag_alumni);

        mFragments[0] = recommendFragment;

        mFragments[1] = classmateFragment;
        mFragments[2] = alumniFragment;

        // Only the classmate label is coloured here; the other two keep their current colour until
        // a tab is clicked.
        tvContactsClassmate.setTextColor(Color.BLUE);
        // Index 1 is the classmate slot, so the first visible fragment matches the blue label.
        changeFragment(1);

        tvSearchSearch.setOnClickListener(this);
    }

    /**
     * Each tab branch sets its own label blue and the other two gray before switching, so exactly
     * one label is highlighted after any tab click.
     */
    @OnClick({R.id.ll_activity_contacts_newfriend, R.id.ll_activity_contacts_myfriend, R.id.rl_contacts_recommend, R.id.rl_contacts_classmate, R.id.rl_contacts_alumni})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_activity_contacts_newfriend) {
            ApplyMsgActivity.startAction((BaseActivity) mContext);
        } else if (id == R.id.ll_activity_contacts_myfriend) {
            ContactsListActivity.startAction((BaseActivity) mContext);
        } else if (id == R.id.rl_contacts_recommend) {
            tvContactsClassmate.setTextColor(Color.GRAY);
            tvContactsAlumni.setTextColor(Color.GRAY);
            tvContactsRecommend.setTextColor(Color.BLUE);
            changeFragment(0);
        } else if (id == R.id.rl_contacts_classmate) {
            tvContactsClassmate.setTextColor(Color.BLUE);
            tvContactsAlumni.setTextColor(Color.GRAY);
            tvContactsRecommend.setTextColor(Color.GRAY);
            changeFragment(1);
        } else if (id == R.id.rl_contacts_alumni) {
            tvContactsClassmate.setTextColor(Color.GRAY);
            tvContactsAlumni.setTextColor(Color.BLUE);
            tvContactsRecommend.setTextColor(Color.GRAY);
            changeFragment(2);
        }
    }

    /**
     * Shows the fragment at index, which loads on its visible hint, and hides the rest. An index
     * outside 0 to 2 hides all three.
     */
    private void changeFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
                // Only the shown fragment gets setUserVisibleHint(true); hidden ones are not set
                // to false, so they keep whatever hint they last had.
                mFragments[i].setUserVisibleHint(true);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        // commit schedules the transaction rather than running it at once, so the show and hide
        // take effect on a later pass of the main thread.
        ft.commit();
    }

    @Override
    public void onClick(View view) {
        // Empty text shows the prompt toast asking for search input. Any other text, even only
        // spaces, is passed unchanged to SearchResultActivity.
        if (!edtSearch.getText().toString().isEmpty()) {
            SearchResultActivity.startAction((BaseActivity) mContext, edtSearch.getText().toString());
        } else {
            ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
        }
    }
}
