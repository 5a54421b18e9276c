/*
 * Lets the user rename a group. startAction passes the GroupBean as a serializable extra, and init
 * shows its current name in the title and in the edit field. saveGroupName sends the new name to
 * the server; only on success is the name set on the GroupBean and saved to the local database
 * before the screen closes. On failure a toast shows the first callback argument.
 */
package com.fenbevan.app.ui.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;

public class SetGroupNameActivity extends BaseActivity {
    @Bind(R.id.edt_reset_group_name)
    EditTextWithDelete edtGroupName;
    private GroupBean group;

    /**
     * The "group" key must match the one init reads; the bean travels as a Serializable extra.
     */
    public static void startAction(BaseActivity activity, GroupBean groupBean) {
        Intent intent = new Intent(activity, SetGroupNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", groupBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_group_name;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Starting this screen without the "group" extra fails here.
        group = (GroupBean) getIntent().getExtras().getSerializable("group");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(group.getName())
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // Prefilled with the current name so that the user edits it rather than retyping it.
        edtGroupName.setText(group.getName());
    }

    @OnClick(R.id.btn_reset_group_name)
    protected void saveGroupName() {
        // The text is sent exactly as typed, read once at send time and reused on success.
        final String name = getGroupName();
        Api.getDefault(ApiType.DOMAIN)
                .groupNameModify(group.getCrid(), name)
                .enqueue(new CallbackAdapter(new HttpRequestBack() {
                    @Override
                    public void hrbSuccess(Object... obj) {
                        // The name changes locally only after the server accepts it. Saving to the
                        // database is what lets GroupChatDetailActivity show the new name when it
                        // resumes.
                        group.setName(name);
                        DemoDBManager.getInstance().saveGroup(group);
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void hrbFailure(Object... obj) {
                        // The first argument is cast to String and used as the message.
                        showShortToast((String) obj[0]);
                    }
                }));
    }

    private String getGroupName() {
        return edtGroupName.getText().toString();
    }
}
