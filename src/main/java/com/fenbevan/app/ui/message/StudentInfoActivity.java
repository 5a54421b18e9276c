/*
 * Shows the students of one course fetched from the server, lets the user search them by name,
 * and, when allowed, edits a student's name and mobile number. init reads the login uuid and the
 * intent extras, wires the list to StudentAdapter and loads everything. Every query rewrites the
 * shared students list in place and notifies the adapter. A successful edit reruns the current
 * search so the list shows the new values.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.StudentInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.bean.SignInBean;
import com.fenbevan.app.ui.myself.PinyinComparator2;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：  某节课的学员名单（按姓名拼音排序，可按姓名搜索）。
 * canEdit 为 true 时点击学员可修改其姓名和手机号
 */
public class StudentInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lvStudent;
    private EditText editText;
    private TextView tvSearch;
    private String uuid;
    /**
     * Parsed from the string extra set by startAction and sent with every query.
     */
    private Integer courseId;
    private boolean canEdit;
    /**
     * Backing list read directly by StudentAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current data.
     */
    private List<StudentInfoBean.ValueBean.ListBean> students = new ArrayList<>();
    private StudentAdapter adapter;

    /**
     * courseId travels as a string and is parsed back to an integer in init.
     */
    public static void startAction(BaseActivity activity, String courseId, boolean canEdit) {
        Intent intent = new Intent(activity, StudentInfoActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // The extra must be a decimal string; a missing or non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        courseId = Integer.valueOf(getIntent().getStringExtra("courseId"));
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("学员信息")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        lvStudent = (ListView) findViewById(R.id.lv_student);
        editText = (EditText) findViewById(R.id.edit_text);
        tvSearch = (TextView) findViewById(R.id.tv_search_class);
        adapter = new StudentAdapter();
        // The adapter is attached before the first load, so the response only has to notify it.
        lvStudent.setAdapter(adapter);
        lvStudent.setOnItemClickListener(this);
        tvSearch.setOnClickListener(this);
        // A null name asks the server for all students of the course.
        initData(null);
    }

    /**
     * name 为空时取全部学员
     */
    private void initData(String name) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).showStudentInfo(uuid, courseId, name).enqueue(new Callback<StudentInfoBean>() {
            @Override
            public void onResponse(Call<StudentInfoBean> call, Response<StudentInfoBean> response) {
                stopProgressDialog();
                // Clearing comes before the response check, so a non-200 code or an unsuccessful
                // body also empties the list and shows the no-data toast.
                students.clear();
                if (response.code() == 200 && response.body() != null && response.body().isSuccess()
                        && response.body().getValue() != null && response.body().getValue().getList() != null) {
                    students.addAll(response.body().getValue().getList());
                    // Results are reordered with PinyinComparator2 before display, so row
                    // positions follow the sorted order, not the server's.
                    Collections.sort(students, new PinyinComparator2());
                }
                if (students.isEmpty()) {
                    ToastUtil.showNorToast("暂无数据");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<StudentInfoBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Blank input is sent as null, not as an empty name: for example "  " trims to "" and
        // becomes null, which loads the full list.
        String name = editText.getText().toString().trim();
        initData(TextUtils.isEmpty(name) ? null : name);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (canEdit) {
            // position indexes students directly because StudentAdapter maps rows one to one onto
            // it; without canEdit, taps do nothing.
            showEditDialog(students.get(position));
        }
    }

    /**
     * 修改学员姓名和手机号
     */
    private void showEditDialog(final StudentInfoBean.ValueBean.ListBean student) {
        // The dialog is built in code from two stacked fields prefilled with the student's current
        // name and mobile.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(mContext);
        etName.setHint("姓名");
        etName.setText(student.getName());
        final EditText etMobile = new EditText(mContext);
        etMobile.setHint("手机号");
        etMobile.setText(student.getMobile());
        layout.addView(etName);
        layout.addView(etMobile);
        new AlertDialog.Builder(mContext)
                .setTitle("修改学员信息")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id comes from the captured row object, while name and mobile are
                        // read and trimmed when the confirm button is pressed.
                        changePhone(student.getId(), etMobile.getText().toString().trim(), etName.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void changePhone(Integer id, String mobile, String name) {
        // Both values are required; an empty name or mobile stops here with a toast and no
        // request.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(name)) {
            ToastUtil.showNorToast("姓名和手机号不能为空");
            return;
        }
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).changePhone(uuid, id, mobile, name).enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                stopProgressDialog();
                if (response.code() == 200 && response.body() != null) {
                    // The server's message is shown on any 200 response, success or not; only
                    // success triggers a reload.
                    ToastUtil.showNorToast(response.body().getMessage());
                    if (response.body().isSuccess()) {
                        // Reuses the search handler, so the reload keeps whatever filter is
                        // currently typed in the search box.
                        onClick(tvSearch);
                    }
                }
            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Two-line rows of name and mobile over the outer students list; item ids are simply
     * positions.
     */
    private class StudentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows skip inflation; both text views are looked up and rewritten on
                // every bind.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_info, parent, false);
            }
            StudentInfoBean.ValueBean.ListBean student = students.get(position);
            ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(student.getName());
            ((TextView) convertView.findViewById(R.id.tv_student_mobile)).setText(student.getMobile());
            return convertView;
        }
    }
}
