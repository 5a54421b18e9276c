/*
 * Carries three lists of live-stream entries plus a plain list of integer ids, all under body.
 * LiveFutureBean and LiveIngBean have the same four fields, id, name, compressurl and starttime,
 * and LookBackBean adds watchnum. The three share no base type, so a method written for one cannot
 * take the others. No list has an initializer, so an absent list is null rather than empty.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 直播列表：预告、直播中、回看
 */
public class LiveListBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<LiveFutureBean> liveFuture;
        private List<LiveIngBean> liveIng;
        private List<LookBackBean> lookBack;
        /**
         * Holds boxed Integers; nothing here links these ids to the entries in the other lists.
         */
        private List<Integer> liveId;

        public List<LiveFutureBean> getLiveFuture() {
            return liveFuture;
        }

        public List<LiveIngBean> getLiveIng() {
            return liveIng;
        }

        public List<LookBackBean> getLookBack() {
            return lookBack;
        }

        public List<Integer> getLiveId() {
            return liveId;
        }

        public static class LiveFutureBean {
            /**
             * id is int here, unlike the boxed Integer ids in liveId.
             */
            private int id;
            private String name;
            private String compressurl;
            /**
             * starttime is kept as text and must be parsed before any time arithmetic.
             */
            private String starttime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCompressurl() {
                return compressurl;
            }

            public String getStarttime() {
                return starttime;
            }
        }

        public static class LiveIngBean {
            private int id;
            private String name;
            private String compressurl;
            private String starttime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCompressurl() {
                return compressurl;
            }

            public String getStarttime() {
                return starttime;
            }
        }

        public static class LookBackBean {
            private int id;
            private String name;
            private String compressurl;
            private String starttime;
            /**
             * int, so a missing count reads as 0.
             */
            private int watchnum;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCompressurl() {
                return compressurl;
            }

            public String getStarttime() {
                return starttime;
            }

            public int getWatchnum() {
                return watchnum;
            }
        }
    }
}
