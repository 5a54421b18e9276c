/*
 * Parses the alumni feed: value holds a list of posts. Each post has an author, images, text, like
 * and comment counts, the caller's like state and the comments themselves. Posts and comments are
 * Serializable and carry setters for likes, counts and comment fields, so a post can be changed in
 * place and passed on without reparsing. isMore is a public client-only field for whether a post's
 * comments are expanded.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 校友圈
 */
public class SeeAlumnusBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条校友圈动态
         */
        public static class ListBean implements Serializable {

            private int id;
            private String uniqueId;//发布人
            private String nickname;
            private String headimgurl;
            private String classname;
            /**
             * For example, "a.jpg,b.jpg" split on a comma gives two images; null means the key was
             * absent.
             */
            private String imgUrl;//图片，逗号分隔
            private String comment;//内容
            private String likes;//点赞人昵称
            /**
             * likeNum and commentNum are separate from the likes string and the comments list;
             * updating one through its setter does not change the other.
             */
            private int likeNum;
            private int commentNum;
            /**
             * Mapped by the field name isLike; the accessors are named isIsLike and setIsLike, so
             * renaming them does not change the response key.
             */
            private boolean isLike;//自己是否已点赞
            private String timeDisplay;
            private List<CommentsBean> comments;
            /**
             * Not private and has no accessor. It resets to false on each parse, so a refresh
             * collapses every post's comments.
             */
            public boolean isMore;//评论是否展开(本地)

            public int getId() {
                return id;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getClassname() {
                return classname;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getComment() {
                return comment;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            /**
             * 一条评论或回复
             */
            public static class CommentsBean implements Serializable {

                /**
                 * Boxed, so it stays null on a CommentsBean created with new, since no setter
                 * fills it.
                 */
                private Integer id;
                private String uid;//评论人
                private String pid;
                private String username;
                private String replyuid;//被回复人
                private String replusername;
                private String comment;
                private String timeDisplay;

                public Integer getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getPid() {
                    return pid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setReplyuid(String replyuid) {
                    this.replyuid = replyuid;
                }

                public String getReplusername() {
                    return replusername;
                }

                public void setReplusername(String replusername) {
                    this.replusername = replusername;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setTimeDisplay(String timeDisplay) {
                    this.timeDisplay = timeDisplay;
                }
            }
        }
    }
}
