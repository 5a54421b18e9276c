/*
 * Reuses the course comment row layout and binding for live comments, which works because the live
 * comment ResultBean extends the course one.
 */
package com.fenbevan.app.ui.live.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.LiveCommentBean;

import java.util.List;

/**
 * 直播评论列表：头像、昵称、内容、时间，行与课程评论相同
 */
public class NewCommentAdapter extends NewCcourseCommentAdapter {

    public NewCommentAdapter(Context mContext, List<LiveCommentBean.BodyBean.PageCommentBean.ResultBean> mDatas) {
        super(mContext, mDatas);
    }
}
