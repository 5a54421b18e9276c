package com.fenbevan.app.core.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.core.jpush.msg.MessageBody;
import com.fenbevan.app.core.jpush.msg.MessageType;
import com.fenbevan.app.entity.bean.JpushBean;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.myself.ApproverActivity;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;

import java.text.ParseException;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts: registration, custom messages, notifications received, and
 * notifications opened.
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = JpushReceiver.class.getName();
    private MessageBody body;
    private boolean isLastApproval;
    /**
     * These fields only hold values during a single onReceive call and carry no state between
     * broadcasts.
     */
    private SharedPreferences spInfo,spCouse,spYork,spSystem,spEva,spMessage,spAppove,spApply,spMoney;
    private int pushType;
    private SharedPreferences.Editor editorInfo,editorCourse,editorYork,editorSystem,editorEva,etMessage,editorApprove,editorApply,editorMoney;
    private String string;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // The flag is read on every broadcast, before dispatch, because the notification-opened
        // path uses it to choose the approval detail screen.
        isLastApproval = (boolean) SharedPreferencesUtil.get(context, "isLastApproval", false);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 注册id无需处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String str=bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            try {
                // The raw string is saved only if parsing succeeds without throwing. If the body
                // is null, pushType access throws and the catch only logs.
                body = gson.fromJson(str, MessageBody.class);
                //保存推送的原始数据
                spInfo= context.getSharedPreferences("pushInfo", Context.MODE_PRIVATE);
                editorInfo = spInfo.edit();
                editorInfo.putString("pushInfo",str);
                editorInfo.commit();
                //按pushType记录对应类别的新消息标记
                pushType = body.getPushType();
                // Each category writes the pushType itself into its own preferences file as a
                // new-message marker. For example, type 3 stores 3 under "course", so that file
                // records which of 2, 3 or 5 arrived last. Type 4, and types above 11, write no
                // marker.
                if(pushType == 1){
                    spYork = context.getSharedPreferences("york", Context.MODE_PRIVATE);
                    editorYork= spYork.edit();
                    editorYork.putInt("york", pushType).commit();
                }else if(pushType == 2 || pushType==3 || pushType==5){
                    spCouse = context.getSharedPreferences("course", Context.MODE_PRIVATE);
                    editorCourse = spCouse.edit();
                    editorCourse.putInt("course",pushType).commit();
                }else if(pushType == 6){
                    spSystem=context.getSharedPreferences("system",Context.MODE_PRIVATE);
                    editorSystem=spSystem.edit();
                    editorSystem.putInt("system",pushType).commit();
                }else if(pushType == 8){
                    spMoney=context.getSharedPreferences("money",Context.MODE_PRIVATE);
                    editorMoney=spMoney.edit();
                    editorMoney.putInt("money",pushType).commit();
                }else if(pushType == 7){
                    spApply=context.getSharedPreferences("apply",Context.MODE_PRIVATE);
                    editorApply=spApply.edit();
                    editorApply.putInt("apply",pushType).commit();
                }else if(pushType == 9){
                    spAppove=context.getSharedPreferences("approve",Context.MODE_PRIVATE);
                    editorApprove=spAppove.edit();
                    editorApprove.putInt("approve",pushType).commit();
                }else if(pushType == 10){
                    spEva=context.getSharedPreferences("eva",Context.MODE_PRIVATE);
                    editorEva=spEva.edit();
                    editorEva.putInt("eva",pushType).commit();
                }else if(pushType == 11){
                    spMessage=context.getSharedPreferences("message",Context.MODE_PRIVATE);
                    etMessage=spMessage.edit();
                    etMessage.putInt("message",pushType).commit();
                }
            } catch (Exception e) {
                LogUtils.logd("自定义消息转换失败");
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Every received notification is counted as a SYSTEM message, whatever its payload.
            MessageBody body=new MessageBody(MessageType.SYSTEM.getValue());
            try {
                receiveMessage(body);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Toast t;
            t = Toast.makeText(context, "收到一条通知", Toast.LENGTH_SHORT);
            //显示在顶部
            t.setGravity(Gravity.TOP, 0, 0);
            t.show();


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson=new Gson();
            JpushBean bean = gson.fromJson(extras, JpushBean.class);
            // page selects the target screen, and id is forwarded as the approval join id.
            int page = bean.getPage();
            int idJpush = bean.getId();
            openNotification(context,bundle,page,idJpush);

        } else {
            LogUtils.logd(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receiveMessage2(MessageBody body) {
        EventBus.getDefault().post(body);
    }


    /**
     * The alert text is sent under "bundle" through ReceiverUtils, not by starting an activity.
     */
    private void openYork(Context context, Bundle bundle) {
        Intent i=new Intent();
        i.putExtra("bundle",bundle.getString(JPushInterface.EXTRA_ALERT));
        ReceiverUtils.sendBroadcast(context,i);
    }

    private void openMyCourseTable(Context context, Bundle bundle) {
        Intent i = new Intent(context, MyCourseTableActivity.class);
        i.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_ALERT));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    private void openSystemNotification(Context context, Bundle bundle) {
        Intent i = new Intent(context, NewMainActivity.class);
        i.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_ALERT));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    //累加未读数，保存推送消息并通过EventBus分发
    private void receiveMessage(MessageBody body) throws ParseException {
        int type = body.getType();
        int count = DemoDBManager.getInstance().getPushMsgUnreadCountByType(type);
        body.setCount(count + 1);
        DemoDBManager.getInstance().savePushMessage(body);
        EventBus.getDefault().post(body);
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * For types 1 to 3, NewMainActivity is started before the detail screen so that it sits
     * beneath it. Type 1 opens the last-approver or regular approver detail, based on
     * isLastApproval. Types 2 and 3 both open ApproverActivity. Any other type opens only the main
     * screen.
     */
    private void openNotification(Context context, Bundle bundle, int type, int addType) {
        Intent intent;
        if (type == 1) {
            Intent i = new Intent(context, NewMainActivity.class);
            i.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
            if (isLastApproval) {
                intent = new Intent(context, LastApproverDetailActivity.class);
                intent.putExtra("approvjoinId", addType);
            } else {
                intent = new Intent(context, ApproverDetailActivity.class);
                intent.putExtra("approvjoinId", addType);
            }
        } else if (type == 2) {
            Intent i = new Intent(context, NewMainActivity.class);
            i.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);

            intent = new Intent(context, ApproverActivity.class);
            intent.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (type == 3) {
            Intent i = new Intent(context, NewMainActivity.class);
            i.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);

            intent = new Intent(context, ApproverActivity.class);
            intent.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else {
            intent = new Intent(context, NewMainActivity.class);
            intent.putExtra("bundle", bundle.getString(JPushInterface.EXTRA_EXTRA));

        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes any
        // activities above it. NEW_TASK is required to start from the receiver's context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

}
