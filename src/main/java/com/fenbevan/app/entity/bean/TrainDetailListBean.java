/*
 * Holds one training detail result. msg and success come first, then a BodyBean that carries
 * endtime, htmlUrl and prefix strings plus one IntrolBean. IntrolBean is a flat record of strings
 * and ints. No value is parsed or combined, so times, costs and counts stay as raw strings, and
 * joining prefix to anything is left to the caller.
 */
package com.fenbevan.app.entity.bean;

public class TrainDetailListBean {

    private String msg;
    private int success;

    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The body holds one IntrolBean, not a list; getIntrol is null until setIntrol runs.
     */
    public static class BodyBean {
        private String endtime;
        private String htmlUrl;
        private IntrolBean introl;
        /**
         * prefix is stored on its own; neither htmlUrl nor any IntrolBean string is built from it
         * in this class.
         */
        private String prefix;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public IntrolBean getIntrol() {
            return introl;
        }

        public void setIntrol(IntrolBean introl) {
            this.introl = introl;
        }


        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        /**
         * trainCost, trainNum and trainPer are Strings, so arithmetic on them needs parsing, and
         * empty or non-numeric text is accepted as set.
         */
        public static class IntrolBean {

            private String instro;
            private String createtime;
            private int ecid;
            /**
             * The field is named endTime but its accessors are getEndtime and setEndtime, so
             * property-based access sees endtime while field-based access sees endTime; the body's
             * own endtime field is a separate value.
             */
            private String endTime;
            private String trainPho;
            /**
             * h5UrlDetail is kept apart from the body's htmlUrl; nothing here copies one into the
             * other.
             */
            private String h5UrlDetail;
            /**
             * id, ecid and remiid are primitive ints and read 0 when never set.
             */
            private int id;
            private int remiid;
            private String title;
            private String trainCost;
            private String trainNum;
            private String trainPer;
            /**
             * file and filename are two independent strings; setting one leaves the other
             * unchanged.
             */
            private String file;
            private String filename;

            public String getInstro() {
                return instro;
            }

            public void setInstro(String instro) {
                this.instro = instro;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getEcid() {
                return ecid;
            }

            public void setEcid(int ecid) {
                this.ecid = ecid;
            }

            public String getEndtime() {
                return endTime;
            }

            public void setEndtime(String endTime) {
                this.endTime = endTime;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getH5UrlDetail() {
                return h5UrlDetail;
            }

            public void setH5UrlDetail(String h5UrlDetail) {
                this.h5UrlDetail = h5UrlDetail;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRemiid() {
                return remiid;
            }

            public void setRemiid(int remiid) {
                this.remiid = remiid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTrainCost() {
                return trainCost;
            }

            public void setTrainCost(String trainCost) {
                this.trainCost = trainCost;
            }

            public String getTrainNum() {
                return trainNum;
            }

            public void setTrainNum(String trainNum) {
                this.trainNum = trainNum;
            }

            public String getTrainPer() {
                return trainPer;
            }

            public void setTrainPer(String trainPer) {
                this.trainPer = trainPer;
            }

            public String getTrainPho() {
                return trainPho;
            }

            public void setTrainPho(String trainPho) {
                this.trainPho = trainPho;
            }
        }
    }
}
