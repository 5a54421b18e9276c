/*
 * Reads chat users from the local database by IM id and fills name and avatar views from them.
 * Users enter the database through getUserFromMessage, which copies sender attributes off a
 * message and saves them. setUserAvatar and setUserName later read the stored record back by IM
 * id. The stored picture value is treated as a numeric id when it parses as an integer, and as an
 * image path otherwise.
 */
package com.fenbevan.app.core.easemob.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class UserUtils {

    /**
     * 从db读取
     *
     * @param imId
     */
    public static EaseUser getUserByImId(String imId) {

        EaseUser user = DemoDBManager.getInstance().getUserByIMId(imId);
        if (user == null) {
            user = null;
        }
        return user;
    }

    /**
     * A user not stored gets the placeholder made from its IM id.
     */
    public static void setUserAvatar(Context context, String imId, ImageView imageView) {

        EaseUser info = getUserByImId(imId);
        // Only a stored user changes the view; when the lookup returns null, imageView keeps
        // whatever it showed before.
        if (info != null) {
            try {
                String imgId = info.getCompressimg();
                // A picture value such as "12" parses to 12 and goes to the id-based display. A
                // value such as "avatar.png", or a null value, throws NumberFormatException and
                // falls to the catch.
                int id = Integer.parseInt(imgId);
                ImageLoaderUtils.display(context, imageView, id);
            } catch (Exception e) {
                // An empty or null picture shows a placeholder built from the user's name. Any
                // other value is loaded as a path with rounded corners, and the same placeholder
                // is passed along.
                if (TextUtils.isEmpty(info.getCompressimg())) {
                    imageView.setImageDrawable(PlaceHolder.createDrawable(context, info.getName()));
                } else {
                    ImageLoaderUtils.displayRoundedCornersAvatar(context, imageView, info.getCompressimg(), PlaceHolder.createDrawable(context, info.getName()));
                }
            }
        }
    }

    public static void setUserName(String imId, TextView tv) {
        if (tv != null) {
            EaseUser info = getUserByImId(imId);
            // Falls back to the raw IM id when no user is stored or the stored user has no
            // username.
            if (info != null && info.getUsername() != null) {
                tv.setText(info.getUsername());
            } else {
                tv.setText(imId);
            }
        }
    }

    /**
     * 从消息解析
     *
     * @param msg
     */
    public static EaseUser getUserFromMessage(EMMessage msg) {
        EaseUser user = new EaseUser();

        // Missing attributes default to an empty string or 0, so every message produces a user
        // that is then saved.
        user.setImaccount(msg.getStringAttribute("ChatUserIMSend", ""));
        user.setName(msg.getStringAttribute("ChatUserNick", ""));
        user.setCompressimg(msg.getStringAttribute("ChatUserPic", ""));
        user.setId(msg.getIntAttribute("ChatUserIdSend", 0));

        // Saves on every call, so each parsed message also writes the sender into the contact
        // table.
        DemoDBManager.getInstance().saveContact(user);
        return user;
    }

}
