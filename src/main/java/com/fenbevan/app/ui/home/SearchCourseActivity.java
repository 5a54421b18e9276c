/*
 * Search screen with two label groups: hot searches fetched from the server, and a search history
 * kept as one comma-separated string in SPUtils under the key "hisLabels". The StringBuilder sb
 * mirrors that stored string. Every new search, whether typed and submitted from the keyboard or
 * picked from the hot labels, appends "term," to sb, writes sb back, rebuilds the history labels
 * through initHisLbels and opens SearchResActivity with the term. Clicking a history label
 * searches again without changing history, and the delete icon clears history after a confirmation
 * dialog.
 */
package com.fenbevan.app.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.HotSearchBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.SPUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCourseActivity extends BaseActivity{
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.hot_labels)
    LabelsView hotLabels;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.his_labels)
    LabelsView hisLabels;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    /**
     * Hot search items from the last successful response; null until then. Label positions index
     * into this list.
     */
    private List<HotSearchBean.ValueBean.ListBean> hotlist;
    private String inputContent;
    /**
     * History as one string in which every term is followed by a comma, duplicates included; it
     * mirrors the stored hisLabels value.
     */
    private StringBuilder sb;
    private String labels;
    private String[] split;
    /**
     * History labels as shown: the terms of sb with duplicates removed, first occurrence first.
     * Label positions index into this list.
     */
    private List<String> tempList;
    /**
     * Text of the most recently rendered history label. When history is empty, the only label is
     * the placeholder, so this equals the placeholder.
     */
    private String hisLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // sb must exist before the history and the listeners use it; it goes on from the stored
        // history, so a new search adds to it.
        sb = new StringBuilder((String) SPUtils.get(mContext, "hisLabels", ""));
        initHotSearch();
        initListener();
        initHisLbels();
    }

    /**
     * Rebuilds tempList from scratch and resets the history labels. Example: sb "a,b,a," splits to
     * a, b, a (split drops the trailing empty part), and the labels show a, b.
     */
    private void initHisLbels() {
        tempList = new ArrayList<>();
        if (sb.length()>0) {
            split = sb.toString().split(",");
            if (split != null && split.length>0) {
                for (int i = 0; i < split.length; i++) {
                    if (!tempList.contains(split[i])) {
                        tempList.add(split[i]);
                    }
                }

            }
        }else {
            // With empty history, the stored value is read with the placeholder as its default, so
            // when nothing is stored the group shows that single placeholder label.
            labels = SPUtils.get(mContext, "hisLabels", "快去搜索吧").toString();
            split = labels.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!tempList.contains(split[i])) {
                    tempList.add(split[i]);
                }
            }
        }
        hisLabels.setLabels(tempList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                hisLabel = data;
                return data;
            }
        });
    }

    /**
     * The request is asynchronous; the hot labels stay empty unless the reply is HTTP 200 with a
     * body holding a non-empty list.
     */
    private void initHotSearch() {
        Api.getDefault(ApiType.DOMAIN).getHotSearch().enqueue(new Callback<HotSearchBean>() {
            @Override
            public void onResponse(Call<HotSearchBean> call, Response<HotSearchBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        hotlist = response.body().getValue().getList();
                        if (hotlist != null && hotlist.size() > 0){
                            hotLabels.setLabels(hotlist, new LabelsView.LabelTextProvider<HotSearchBean.ValueBean.ListBean>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, HotSearchBean.ValueBean.ListBean data) {
                                    return data.getName();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HotSearchBean> call, Throwable t) {
                // A failed request only shows the error toast; the hot labels stay as they were.
                ToastUtil.showErrorToast();
            }
        });
    }

    private void initListener() {
        hotLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Picking a hot label counts as a search: the term goes into history and is
                // stored, and the history labels are rebuilt before the results screen opens.
                sb.append(hotlist.get(position).getName()).append(",");
                SPUtils.put(mContext,"hisLabels",sb.toString());
                initHisLbels();
                SearchResActivity.startAction((BaseActivity) mContext,hotlist.get(position).getName());
            }
        });
        hisLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Searching from history leaves the history unchanged.
                SearchResActivity.startAction((BaseActivity) mContext,tempList.get(position));
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action or on the Enter key. Returning true consumes
                // both, even when the input is empty and nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only ACTION_UP searches, so the down and up events of one Enter press do not
                    // both add to history; the keyboard's send action comes without an event.
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()){
                        case KeyEvent.ACTION_UP:
                            inputContent = etContent.getText().toString().trim();
                            // Blank or whitespace-only input is neither stored nor searched.
                            if (inputContent.isEmpty()) {
                                break;
                            }
                            sb.append(inputContent).append(",");
                            SPUtils.put(mContext,"hisLabels",sb.toString());
                            initHisLbels();
                            SearchResActivity.startAction((BaseActivity) mContext,inputContent);
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit hides the search icon and the hint, including an edit that empties the
                // field.
                ivSearch.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_delete:
              // There is nothing to delete when only the placeholder is shown, so a toast appears
              // instead of the dialog.
              if ("快去搜索吧".equals(hisLabel)){
                  ToastUtil.showNorToast("没有可删除的历史");
              }else {
                  showNormalDialog();
              }
                break;
            default:
                break;
        }
    }

    private void showNormalDialog(){
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mContext);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("您确定要清空历史吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming clears the stored preferences through SPUtils, empties sb and
                        // rebuilds the labels, which then fall back to the placeholder.
                        SPUtils.clear(mContext);
                        sb.delete(0,sb.length());
                        initHisLbels();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
}
