/*
 * Describes each placeholder screen state as three Android resource ids: an icon, a title string
 * and a content string. The constants pass these ids to the constructor, which stores them in
 * final fields read by getIcon, getTitle and getContent. Several states share one icon. Only
 * EMPTY_PURCHASE_RECORD, EMPTY_WATCH_RECORD and EMPTY_COMMENT use a content id other than
 * placeholder_empty. isLoading checks for the LOADING state and accepts null.
 */
package com.fenbevan.app.entity.type;

import com.fenbevan.app.R;

public enum  PlaceHolderType {

    /**
     * 正在加载
     */
    LOADING(R.drawable.gif_loading,R.string.placeholder_empty,R.string.placeholder_empty),

    /**
     * 暂无数据
     */
    NODATA(R.mipmap.placeholder_find,R.string.placeholder_nodata_title,R.string.placeholder_empty),
    /**
     * 服务端异常
     */
    SERVER_ERROR(R.drawable.general_icon_place, R.string.placeholder_server_error_title,R.string.placeholder_empty),
    /**
     * 没有购买记录
     */
    EMPTY_PURCHASE_RECORD(R.drawable.me_placeholder_purchase_record,R.string.placeholder_purchase_title,R.string.placeholder_purchase_content),
    /**
     * 没有收藏记录
     */
    EMPTY_COLLECTION(R.drawable.me_placeholder_collection, R.string.placeholder_collect_title,R.string.placeholder_empty),
    /**
     * 没有观看记录
     */
    EMPTY_WATCH_RECORD(R.drawable.me_placeholder_watch_record, R.string.placeholder_watchrecord_title,R.string.placeholder_watchrecord_content),
    /**
     * 没有点赞消息
     */
    EMPTY_COMMENT(R.drawable.me_placeholder_watch_record, R.string.placeholder_comment_title,R.string.placeholder_comment_content),


    /**
     * 本地搜索
     */
    PLACE_SEARCH(R.mipmap.ph_search,R.string.placeholder_empty,R.string.placeholder_empty),

    /**
     * 没有新朋友
     */
    NO_NEW_FRIEND(R.drawable.me_placeholder_watch_record, R.string.placeholder_newfriend_title,R.string.placeholder_empty),

    /**
     * 没有群
     */
    NO_GROUP(R.drawable.me_placeholder_watch_record,R.string.placeholder_group_title,R.string.placeholder_empty),

    /**
     * 没有系统消息
     */
    EMPTY_SYSTEM_MESSAGE(R.drawable.me_placeholder_purchase_record,R.string.placeholder_system_msg_title,R.string.placeholder_empty),


    /**
     * 网络不可用
     */
    NONETWORK(R.drawable.general_icon_place,R.string.placeholder_nonetwork_title,R.string.placeholder_empty),;

    /**
     * Holds either a drawable or a mipmap id, since the constants use both resource types.
     */
    private final int icon;
    private final int title;
    private final int content;

    /**
     * Argument order is icon, title, content; swapping the two string ids would show the content
     * text in the title slot.
     */
    PlaceHolderType(int drawableid,int titleResid,int contentResid){
        this.icon = drawableid;
        this.title = titleResid;
        this.content = contentResid;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getContent() {
        return content;
    }

    public static boolean isLoading(PlaceHolderType type){
        // Compares by reference, which is exact for enum constants; a null type simply returns
        // false.
        return LOADING == type;
    }
}
