/*
 * Parses the home-screen response into three lists held by value. These are carousel slides with
 * image and article links, pinned items with article links, and the full article feed, whose items
 * differ by a type string. On feed items, playing is the only field with a setter, kept for local
 * playback.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 首页数据：轮播、置顶和全部文章
 */
public class NewHomeFragmentBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        /**
         * Each of the three lists is null when its key is missing, so callers must check all three
         * independently.
         */
        private List<CarouselsBean> carousels;//轮播
        private List<IsTopsBean> isTops;//置顶
        private List<AllsBean> alls;//全部

        public List<CarouselsBean> getCarousels() {
            return carousels;
        }

        public List<IsTopsBean> getIsTops() {
            return isTops;
        }

        public List<AllsBean> getAlls() {
            return alls;
        }

        public static class CarouselsBean {

            private int id;
            private String title;
            private String imgurl;//图片地址
            private String likeurl;//文章地址

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getLikeurl() {
                return likeurl;
            }
        }

        public static class IsTopsBean {

            private int id;
            private String title;
            private String likeurl;//文章地址

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLikeurl() {
                return likeurl;
            }
        }

        public static class AllsBean {

            private int id;
            private String title;
            /**
             * A plain string, not an enum, so unknown values parse without error, and
             * String.equals comparisons against the listed names are case-sensitive.
             */
            private String type;//smallImg bigImg video audio
            private String imgurl;
            private String avurl;//音视频地址
            private String author;
            private String timeDisplay;
            private String likeurl;
            /**
             * Resets to false on every parse, so reloading the feed drops any playing state set
             * earlier; the old item objects must be kept to keep the flag.
             */
            private boolean playing;//本地播放状态

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getAvurl() {
                return avurl;
            }

            public String getAuthor() {
                return author;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public String getLikeurl() {
                return likeurl;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
