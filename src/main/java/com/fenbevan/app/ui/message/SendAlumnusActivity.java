/*
 * Composes and posts an item with text, images, or both. Image paths picked in the image selector
 * come back through onActivityResult and are copied into imagePaths, which backs the grid adapter.
 * The send button picks a path from whether images and text exist. Text alone goes straight to
 * sendAlumnus. With images, upDatePic or upDatePicAndContent first compresses and uploads each
 * file, joins the returned CDN URLs with commas, then calls sendAlumnus. sendAlumnus posts JSON
 * with imgUrl and comment and, on success, broadcasts a "success" intent and finishes the
 * activity.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.UpDatePicBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ImageAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.EmojiConvertUtil;
import com.fenbevan.app.util.FileUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendAlumnusActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Assigned in init after the send listener is attached. The listener can only fire once init
     * has returned, so it does not see null.
     */
    private ArrayList<String> imagePaths = null;
    @Bind(R.id.noScrollgridview)
    GridView gv;
    private ImageAdapter gridAdapter;
    @Bind(R.id.et_content)
    EditText etContent;
    /**
     * Ends up holding the last path in the upload loop; its name is passed as the first argument
     * to PicUpDate.
     */
    private File file;
    private String content;
    /**
     * Shared buffer for joining uploaded URLs, reset with setLength(0) in each upload response.
     */
    private StringBuilder sb;
    private int size;
    /**
     * Read from SharedPreferences key "uuid" (default empty) and sent with every sendAlumnus
     * request.
     */
    private String uuId;

    public static void startAction(BaseActivity activity){
        Intent intent = new Intent(activity,SendAlumnusActivity.class);
        // Uses plain startActivity, not startActivityByLeft.
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_alumnus;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        sb = new StringBuilder();
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("发校友圈")
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightText("发送")
                .setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size and content are captured at click time. The four checks below cover every
                // combination of images present or absent and text empty or not, so at most one
                // send path runs.
                size = imagePaths.size();
                content = etContent.getText().toString();
                if(size==0&&TextUtils.isEmpty(content)){
                    ToastUtil.showNorToast("请编辑内容");
                    return;
                }
                if(size==0&&!TextUtils.isEmpty(content)){
                    // In the text-only path the text is emoji-encoded here. The image-and-text
                    // path encodes it only after the upload finishes.
                    content = EmojiConvertUtil.encode(etContent.getText().toString()) ;
                    sendAlumnus(content,null);
                }
                // Images without text end in sendAlumnus with a null comment.
                if(size>0&&TextUtils.isEmpty(content)){
                    upDatePic();
                }
                if(size>0&&!TextUtils.isEmpty(content)){
                    upDatePicAndContent();
                }
                //设置发表到校友圈
            }
        });
        imagePaths = new ArrayList<>();
        gridAdapter = new ImageAdapter(mContext,imagePaths);
        gv.setOnItemClickListener(this);

        gv.setAdapter(gridAdapter);
        // 初始化
        gridAdapter.setList(imagePaths);
    }

    private void upDatePic(){
        new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each image is compressed, then sent under key "imgfile" plus its index, e.g. three
        // images give imgfile0, imgfile1 and imgfile2. If compression throws, the error is printed
        // and that image is skipped, so its key is absent from the request.
        for (int i = 0; i < imagePaths.size(); i++) {
            file = new File(imagePaths.get(i));
            File compressToFile = null;
            try {
                compressToFile = new Compressor(this).compressToFile(file);
                // 把图片转成字节流发送
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressToFile);
                // key为imgfile+序号
                MultipartBody.Part part = MultipartBody.Part.createFormData("imgfile" + i, file.getName(), imageBody);
                parts.add(part);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // file now points at the last path, so that file's name is sent alongside all the parts.
        Api.getDefault(ApiType.UPLOAD).PicUpDate(file.getName(), parts).enqueue(new Callback<UpDatePicBean>() {
            private List<UpDatePicBean.ValueBean.SavedBean> saved;
            private UpDatePicBean.ValueBean.SavedBean.InfoBean info;
            private String cdnUrl;

            @Override
            public void onResponse(Call<UpDatePicBean> call, Response<UpDatePicBean> response) {
                // Only a 200 with a body continues. The URLs are joined as "a,b," and the last
                // comma is then removed, giving "a,b", which becomes imgUrl.
                if(response.code()==200&&response.body()!=null){
                    saved = response.body().getValue().getSaved();
                    sb.setLength(0);
                    for(int i=0;i<saved.size();i++) {
                        info = saved.get(i).getInfo();
                        cdnUrl = info.getCdnUrl();
                        sb.append(cdnUrl).append(",");
                    }
                    sb.deleteCharAt(sb.length()-1);
                    sendAlumnus(null,sb.toString());
                }
            }

            @Override
            public void onFailure(Call<UpDatePicBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }
    /**
     * Callers pass a null content for images only, and a null url for text only. Both go into the
     * map unchanged.
     */
    private void sendAlumnus(String content,String url){
        // The progress dialog starts only at this step; the image upload before it runs without
        // one. Every outcome below stops it.
        startProgressDialog();

        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("imgUrl", url);
        map.put("comment", content);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.LIULINAGBANG).sendAlumnus(uuId,requestBody).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if(response.code()==200&&response.body()!=null){
                    stopProgressDialog();
                    // On success, an Intent with action "success" is sent through ReceiverUtils
                    // before the activity finishes.
                    ReceiverUtils.sendBroadcast(mContext,new Intent("success"));
                    AppManager.getAppManager().finishActivity();
                } else {
                    stopProgressDialog();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap at the position equal to the image count opens the selector; lower positions
        // do nothing. The selector allows the camera and up to 9 picks, preselects the current
        // imagePaths, and uses request code 2, which onActivityResult checks.
        if (position == getDataSize())
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(9)

                    .setSelected(imagePaths)
                    .setViewImage(false)//多选时不预览
                    .start(this,2);
    }

    private int getDataSize() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    protected void onDestroy() {
        // Runs FileUtils.deleteDir before the base class is destroyed.
        FileUtils.deleteDir();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2 from onItemClick and ignores a null data Intent. The
        // selected paths are read from "select_result".
        if(requestCode == 2){
            if(data != null){
                loadAdpater(data.getStringArrayListExtra("select_result"));
            }
        }
    }
    private void loadAdpater(ArrayList<String> paths){
        if (imagePaths == null){
            imagePaths = new ArrayList<>();
        }
        // The list is cleared and refilled in place, so the object given to ImageAdapter and read
        // by the send button stays the same. The selection replaces, not adds to, the earlier
        // images.
        imagePaths.clear();
        imagePaths.addAll(paths);
        // 初始化
        gridAdapter.setList(imagePaths);
    }
    /**
     * Same compress-and-upload steps as upDatePic, but after the upload the text is read again and
     * encoded, so edits made while the upload runs are included.
     */
    private void  upDatePicAndContent(){
        new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            file = new File(imagePaths.get(i));
            File compressToFile = null;
            try {
                compressToFile = new Compressor(this).compressToFile(file);
                // 把图片转成字节流发送
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressToFile);
                // key为imgfile+序号
                MultipartBody.Part part = MultipartBody.Part.createFormData("imgfile" + i, file.getName(), imageBody);
                parts.add(part);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Api.getDefault(ApiType.UPLOAD).PicUpDate(file.getName(), parts).enqueue(new Callback<UpDatePicBean>() {
            private List<UpDatePicBean.ValueBean.SavedBean> saved;
            private UpDatePicBean.ValueBean.SavedBean.InfoBean info;
            private String cdnUrl;

            @Override
            public void onResponse(Call<UpDatePicBean> call, Response<UpDatePicBean> response) {
                if(response.code()==200&&response.body()!=null){
                    saved = response.body().getValue().getSaved();
                    sb.setLength(0);
                    for(int i=0;i<saved.size();i++) {
                        info = saved.get(i).getInfo();
                        cdnUrl = info.getCdnUrl();
                        sb.append(cdnUrl).append(",");
                    }
                    sb.deleteCharAt(sb.length()-1);
                    // The text comes from the EditText at response time, not from the content
                    // captured at click time.
                    content = EmojiConvertUtil.encode(etContent.getText().toString()) ;
                    sendAlumnus(content,sb.toString());
                }
            }

            @Override
            public void onFailure(Call<UpDatePicBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }
}
