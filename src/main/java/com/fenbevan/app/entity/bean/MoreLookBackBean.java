/*
 * Carries a message and, under body.lookBacks, replay entries with the five fields described
 * below, all read-only.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 群内活动的全部回看记录
 */
public class MoreLookBackBean {

    /**
     * msg sits beside body, so it can be read even when body is null.
     */
    private String msg;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<LookBacksBean> lookBacks;

        public List<LookBacksBean> getLookBacks() {
            return lookBacks;
        }

        public static class LookBacksBean {

            /**
             * id and watchnum read as 0 when absent, and starttime stays text.
             */
            private int id;
            private String name;//回看名称
            private int watchnum;//播放次数
            private String compressurl;//封面图
            private String starttime;//开始时间

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getWatchnum() {
                return watchnum;
            }

            public String getCompressurl() {
                return compressurl;
            }

            public String getStarttime() {
                return starttime;
            }
        }
    }
}
