/*
 * Parses a public event's detail response. The body holds the event itself, the names and avatars
 * of people who signed up, a file suffix and a share link. Inside the event, only suffix and
 * shareUrl have setters, so those two can be replaced after parsing while every other field stays
 * as received.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 公开活动详情 / 报名用户头像
 */
public class PublicActionDetailBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private IntrolBean introl;//活动详情
        /**
         * Null when the key is absent; an empty list means no sign-ups were returned, and its size
         * need not match perNum.
         */
        private List<UserPortraitBean> userPortrait;//报名用户
        private String prefix;//文件后缀
        private String htmlUrl;//分享地址

        public IntrolBean getIntrol() {
            return introl;
        }

        public List<UserPortraitBean> getUserPortrait() {
            return userPortrait;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public static class IntrolBean {

            /**
             * A boxed Integer, so it is null rather than 0 when the response omits it, and
             * unboxing it into an int then throws NullPointerException.
             */
            private Integer ecid;
            private String title;
            private String instro;//简介
            private String address;
            /**
             * Kept as a raw string; nothing here parses it into a date.
             */
            private String allTime;
            private String endTime;//报名截止时间
            /**
             * Both counts default to 0 when absent. For example, perNum 12 with restrictPer 50
             * leaves 38 places, but this bean computes no such difference.
             */
            private int perNum;//已报名人数
            private int restrictPer;//限报人数
            private int status;//1 收费
            /**
             * A String, so it must be parsed before any sum; status, not this field, carries the
             * paid flag.
             */
            private String trainCost;//费用
            private String mobile;
            private int classType;//3 公开活动
            private String h5UrlDetail;
            private String filename;
            private String file;
            /**
             * Writable, unlike the other event fields, so a caller may overwrite the parsed value.
             */
            private String suffix;
            private String shareUrl;

            public Integer getEcid() {
                return ecid;
            }

            public String getTitle() {
                return title;
            }

            public String getInstro() {
                return instro;
            }

            public String getAddress() {
                return address;
            }

            public String getAllTime() {
                return allTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getPerNum() {
                return perNum;
            }

            public int getRestrictPer() {
                return restrictPer;
            }

            public int getStatus() {
                return status;
            }

            public String getTrainCost() {
                return trainCost;
            }

            public String getMobile() {
                return mobile;
            }

            public int getClassType() {
                return classType;
            }

            public String getH5UrlDetail() {
                return h5UrlDetail;
            }

            public String getFilename() {
                return filename;
            }

            public String getFile() {
                return file;
            }

            public String getSuffix() {
                return suffix;
            }

            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        public static class UserPortraitBean {

            private String name;
            private String createTime;
            private String compressimg;//头像

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCompressimg() {
                return compressimg;
            }
        }
    }
}
