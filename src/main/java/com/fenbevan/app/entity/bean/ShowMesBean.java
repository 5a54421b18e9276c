/*
 * Wraps a list of like and comment notices as body.seeMessage; each entry carries the commenter's
 * avatar, name and class, the post image, the text and a timestamp. Nothing in these classes
 * assigns a field, so any level left unfilled reads as null. Callers walking body, then
 * seeMessage, then an entry must check each step.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 系统消息(校友圈的点赞和评论)
 */
public class ShowMesBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<SeeMessageBean> seeMessage;

        public List<SeeMessageBean> getSeeMessage() {
            return seeMessage;
        }

        public static class SeeMessageBean {

            private String compressimg;//头像
            private String imgUrl;//动态图片
            private String commentUserName;
            private String commentClassName;
            private String likeAndComment;//点赞或评论内容
            /**
             * Kept as a string; the class does no date parsing or formatting.
             */
            private String commentCreateTime;

            public String getCompressimg() {
                return compressimg;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public String getCommentClassName() {
                return commentClassName;
            }

            public String getLikeAndComment() {
                return likeAndComment;
            }

            public String getCommentCreateTime() {
                return commentCreateTime;
            }
        }
    }
}
