package com.fenbevan.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 通讯录联系人
 *
 */
public class ContactsUtil {
    /**
     * Only the number column is queried, and the SIM lookup uses the same column name.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.NUMBER };

    /**
     * Both getters append to this shared buffer, so numbers build up across calls until clearSb is
     * called.
     */
    private static StringBuilder sbPhoneNum = new StringBuilder();

    /**得到手机通讯录联系人信息**/
    public static String getPhoneContacts(Context paramContext) {
        ContentResolver resolver = paramContext.getContentResolver();

        // 获取手机联系人
        List<HashMap<String, String>> list = new ArrayList<>();
        try {
            // Any exception, such as a missing contacts permission, is printed. Whatever was
            // appended before it is still returned.
            Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    //得到手机号码
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
                    //当手机号码为空的或者为空字段时 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    // Each number is followed by a comma, so a non-empty result ends with one, for
                    // example "123,456,".
                    sbPhoneNum.append(phoneNumber+",");

                }
                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns every number appended since the last clearSb, not only the ones from this call.
        return sbPhoneNum.toString();
    }

    /**得到手机SIM卡联系人信息**/
    public static String getSIMContacts(Context paramContext) {
        ContentResolver resolver = paramContext.getContentResolver();

        // 获取Sim卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        List<HashMap<String, String>> list = new ArrayList<>();
        try {
            // If the SIM provider returns no cursor, the buffer is left unchanged.
            Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    //得到手机号码
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
                    //当手机号码为空的或者为空字段时 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    sbPhoneNum.append(phoneNumber+",");

                }
                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbPhoneNum.toString();
    }

    /*  清空SB*/
    public static void clearSb() {
        // Call this before a fresh read so earlier results are not included.
        if (sbPhoneNum.length() > 0){
            sbPhoneNum.delete(0,sbPhoneNum.length());

        }

    }

}
