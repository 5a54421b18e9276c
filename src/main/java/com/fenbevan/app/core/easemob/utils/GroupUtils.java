/*
 * Records chat groups in the local database through DemoDBManager and fills group views from them.
 * Group data enters the database via getGroupFromMessage, which copies attributes off an incoming
 * message. setGroupName later reads the record back by IM id and falls back to showing the raw IM
 * id.
 */
package com.fenbevan.app.core.easemob.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class GroupUtils {
    /**
     * 从db读取
     *
     * @param imId
     */
    public static GroupBean getGroupByIMId(String imId) {

        // The result may be null, so callers such as setGroupName check it before reading the
        // name.
        GroupBean group = DemoDBManager.getInstance().getGroupByIMId(imId);
        if (group == null) {
            group = null;
        }
        return group;
    }

    /**
     * 从消息解析
     *
     * @param msg
     */
    public static GroupBean getGroupFromMessage(EMMessage msg) {
        GroupBean group = new GroupBean();

        // Missing attributes default to an empty string or 0, so a message without group
        // attributes still yields a bean, and that bean is saved.
        group.setExtraRid(msg.getStringAttribute("ChatGroupIMId", ""));
        group.setCrid(msg.getIntAttribute("ChatGroupId", 0));
        group.setType(msg.getIntAttribute("ChatType", 0));
        group.setName(msg.getStringAttribute("ChatGroupNick", ""));

        // Saves on every call, so parsing a message also writes or refreshes the database copy.
        DemoDBManager.getInstance().saveGroup(group);
        return group;
    }

    public static void setGroupName(String imId, TextView tv) {
        if (tv != null) {
            GroupBean group = getGroupByIMId(imId);
            // Shows the IM id instead when no group is stored or the stored group has no name.
            if (group != null && group.getName() != null) {
                tv.setText(group.getName());
            } else {
                tv.setText(imId);
            }
        }
    }

    public static void setGroupAvatar(Context context, String imId, ImageView imageView) {
        ImageLoaderUtils.displayRoundedCornersAvatar(context, imageView, "", context.getResources().getDrawable(R.mipmap.news_bg_class));
    }

}
