/*
 * Presents a bottom sheet of share targets and sends a title, description and link to WeChat chat,
 * WeChat Moments or QQ. Each constructor reduces one kind of content bean to the shared fields
 * shareUrl, title and desc, plus a textMessage holding a fixed header line and a JSON object with
 * a type code and the bean's serialized form. onCreate builds the target list and hides both
 * WeChat entries when WeChat is not installed. A tap dismisses the dialog and routes to toWeChat
 * or shareToQQ, which read those fields. The context passed in must be an Activity, and it must be
 * a BaseActivity for the not-installed toasts.
 */
package com.fenbevan.app.ui.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.CustomCourseBean;
import com.fenbevan.app.entity.bean.CustomTrainBean;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.entity.bean.PublicActionDetailBean;
import com.fenbevan.app.entity.type.CustomMsgType;
import com.fenbevan.app.entity.type.ShareType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.util.ToastUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends AlertDialog implements BaseRecyclerAdapter.OnRecyclerViewItemClickListener {



    private IRecyclerView mRecyclerView;
    private ShareAdapter mAdapter;
    /**
     * Share targets in the order the adapter shows them; onItemClick indexes it by the tapped
     * position, so it must stay in step with what the adapter displays.
     */
    private List<ShareType> mDatas = new ArrayList<>();
    //qq
    private Tencent mTencent;
    private String title;
    private String desc;
    /**
     * Rebuilt by each share call, so only the most recent request's bundle is kept.
     */
    private Bundle params;
    private Context mContext;
    private String shareUrl;
    /**
     * Every constructor builds it as the header, CRLF, then {"type":<code>,"content":<bean JSON>};
     * for a course, that is the header followed by the COURSE code and the CustomCourseBean
     * serialized by Gson.
     */
    private String textMessage;

    /**
     * Course content shares the course's own share URL, name and intro, tagged with the COURSE
     * type code.
     */
    public ShareDialog(Context context, CourseBean courseBean) {
        super(context);
        mContext = context;
        CustomCourseBean customCourseBean = new CustomCourseBean(courseBean);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.COURSE.getValue() + ",\"content\":" + gson.toJson(customCourseBean) + "}";
        shareUrl = courseBean.getShareUrl();
        title = courseBean.getName();
        desc = courseBean.getIntro();

    }
    public ShareDialog(Context context, IntrolBean introlBean) {
        super(context);
        mContext = context;
        CustomTrainBean customTrainBean = new CustomTrainBean(introlBean);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.TRAIN.getValue() + ",\"content\":" + gson.toJson(customTrainBean) + "}";
        shareUrl = introlBean.getHtmlUrl();
        title = introlBean.getTitle();
        desc = introlBean.getInstro();
    }
    /**
     * Sets the same fields as the IntrolBean constructor above; the int argument only selects this
     * overload, which tags the message with SIGNIN instead of TRAIN.
     */
    public ShareDialog(Context context, IntrolBean introlBean,int i) {
        super(context);
        mContext = context;
        CustomTrainBean customTrainBean = new CustomTrainBean(introlBean);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.SIGNIN.getValue() + ",\"content\":" + gson.toJson(customTrainBean) + "}";
        shareUrl = introlBean.getHtmlUrl();
        title = introlBean.getTitle();
        desc = introlBean.getInstro();
    }

    /**
     * Takes the public-action variant of IntrolBean, uses its share URL, and tags it with the LIVE
     * type code.
     */
    public ShareDialog(Context mContext, PublicActionDetailBean.BodyBean.IntrolBean introlBean){
        super(mContext);
        this.mContext = mContext;
        CustomTrainBean customTrainBean = new CustomTrainBean(introlBean);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.LIVE.getValue() + ",\"content\":" + gson.toJson(customTrainBean) + "}";
        shareUrl = introlBean.getShareUrl();
        title = introlBean.getTitle();
        desc = introlBean.getInstro();
    }

    public ShareDialog(Context context, LiveBean liveBean) {
        super(context);
        mContext = context;
        CustomCourseBean customCourseBean = new CustomCourseBean(liveBean);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.LIVE.getValue() + ",\"content\":" + gson.toJson(customCourseBean) + "}";
        shareUrl = liveBean.getLiveShareUrl();
        title = liveBean.getName();
        desc = liveBean.getIntro();
    }

    /**
     * For playback audio, the shared link is the MP3 URL itself and the description is fixed text
     * rather than a field of the bean; ccrid and isLookBack only feed the CustomCourseBean.
     */
    public ShareDialog(Context mContext, LookBackDetail.BodyBean.LookBackDetailBean lookBackDetailBean,int ccrid,boolean isLookBack){
        super(mContext);
        this.mContext = mContext;
        CustomCourseBean customCourseBean = new CustomCourseBean(lookBackDetailBean,ccrid,isLookBack);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.LIVE.getValue() + ",\"content\":" + gson.toJson(customCourseBean) + "}";
        shareUrl = lookBackDetailBean.getMp3Url();
        title = lookBackDetailBean.getVideoName();
        desc = "精彩音频";
    }

    public ShareDialog(Context mContext, LookBackDetail.BodyBean.RoomDetailBean roomDetail, int ccrid, boolean isLookBack) {
        super(mContext);
        this.mContext = mContext;
        CustomCourseBean customCourseBean = new CustomCourseBean(roomDetail,ccrid,isLookBack);
        Gson gson = new Gson();
        textMessage = "DE2F665374912E19\r\n" + "{\"type\":" + CustomMsgType.LIVE.getValue() + ",\"content\":" + gson.toJson(customCourseBean) + "}";
        shareUrl = roomDetail.getShareUrl();
        title = roomDetail.getName();
        desc = roomDetail.getIntro();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        //Param1 是你申请的Appid，param2是Context上下文
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);


        mRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);

        for (ShareType shareType : ShareType.array()) {
            // A type is kept when WeChat is installed, or when it is neither WECHAT nor MOMENTS;
            // without WeChat only the other types, such as QQ, are listed. The install check runs
            // again for every type in the loop.
            if (isWXAppInstalledAndSupported() || (shareType != ShareType.WECHAT && shareType != ShareType.MOMENTS)) {
                mDatas.add(shareType);
            }
        }

        mAdapter = new ShareAdapter(getContext(), mDatas);
        // Four columns, scrolling vertically.
        RecyclerViewInit.init(getContext(), mRecyclerView, mAdapter, new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dismissed before dispatching, so the dialog closes whatever follows, including the
        // not-installed toasts.
        dismiss();
        if (mDatas.get(position) == ShareType.WECHAT) {
            // Checked again at tap time rather than trusting the list built in onCreate; the toast
            // branch casts mContext to BaseActivity.
            if (isWXAppInstalledAndSupported()) {
                toWeChat(false);
            } else
                ((BaseActivity) mContext).showShortToast(mContext.getString(R.string.toast_wechat_unavilible));
        } else if (mDatas.get(position) == ShareType.MOMENTS) {
            if (isWXAppInstalledAndSupported()) {
                toWeChat(true);
            } else
                ((BaseActivity) mContext).showShortToast(mContext.getString(R.string.toast_wechat_unavilible));
        } else if (mDatas.get(position) == ShareType.QQ) {

            if (isQQClientAvailable(mContext)) {
                shareToQQ();
            } else
                ((BaseActivity) mContext).showShortToast(mContext.getString(R.string.toast_qq_unavilible));
        }
    }

    /**
     * Sends a web-page message with the link, title, description and the launcher icon as
     * thumbnail; isMoments picks the timeline scene over a single chat.
     */
    private void toWeChat(boolean isMoments) {
        String url = shareUrl;
        //初始化一个 WXWebPageObj，填充url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        //用 WXWebPageObj对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;
        //msg.thumbdata就是缩略图的数组，分享的图片就是这个：）
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        // bmpToByteArray recycles the bitmap, so thumb must not be used after this line.
        msg.thumbData = bmpToByteArray(thumb);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Distinct per millisecond: "webpage" followed by the current millisecond count, so
        // "webpage" plus 1234 gives "webpage1234".
        req.transaction = buildTransaction("webpage");//用于唯一标志一个请求
        req.message = msg;
        //设置分享到朋友圈或会话
        req.scene = isMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //最后调用api的接口
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    @Override
    public void show() {
        // Runs first because show() triggers onCreate on the first call; the window is then pinned
        // to the bottom at full display width with content height and the bottom_dialog animation.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.bottom_dialog);
        window.setAttributes(params);
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect and the whole bitmap is encoded at
        // its full size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Frees the bitmap's pixels, so callers must pass a bitmap they no longer need.
        bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect here; the bytes have already been
            // copied into result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private boolean isWXAppInstalledAndSupported() {
        // Creates a fresh API instance on every call, and the result comes from isWXAppInstalled
        // alone.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Scans every installed package for the exact QQ package name and returns false when the list
     * is null or no entry matches. Because it is static, it needs only a Context.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void shareToQQ() {
        //分享类型
        params = new Bundle();
        // The default type sends a text-and-image card that opens TARGET_URL when tapped; its
        // image is fetched from the network URL below, not from app resources.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);//标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);//摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);//内容地址
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.shareapp.example/images/ic_launcher.png");//网络图片地址　　
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");//应用名称
        // The cast requires mContext to be an Activity; MyIUiListener reports the outcome as a
        // toast.
        mTencent.shareToQQ((Activity) mContext, params, new MyIUiListener());
    }

    //QQ空间
    private void shareToQZone() {

        // Uses the same title, summary and link as shareToQQ but no type, image or app-name keys,
        // and sends them through the same shareToQQ call.
        params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);//标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);//摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);//内容地址
        mTencent.shareToQQ((Activity) mContext, params, new MyIUiListener());
    }


    /**
     * Turns each share outcome into one short toast for success, failure or cancel.
     */
    class MyIUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort("取消分享");
        }
    }
}
