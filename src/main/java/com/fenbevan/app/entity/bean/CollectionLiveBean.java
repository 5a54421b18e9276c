/*
 * Lists favourited live replays, nested three deep as body.lookBacks.result. Each result holds an
 * id, a name, a start time string, an image URL, an intro and a teacher name. Every level starts
 * as null, so reaching the list needs checks on body and lookBacks first.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 收藏的直播回看
 */
public class CollectionLiveBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private LookBacksBean lookBacks;

        public LookBacksBean getLookBacks() {
            return lookBacks;
        }

        public static class LookBacksBean {
            /**
             * result sits in its own wrapper rather than on body, so getLookBacks() must be
             * non-null before getResult() is called.
             */
            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            public static class ResultBean {
                private int id;
                private String name;
                /**
                 * starttime is text; nothing here parses it into a date.
                 */
                private String starttime;
                private String compressurl;
                private String intro;
                private String tchName;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getCompressurl() {
                    return compressurl;
                }

                public String getIntro() {
                    return intro;
                }

                public String getTchName() {
                    return tchName;
                }
            }
        }
    }
}
