/*
 * Holds one reply to a look-back detail request: an envelope of body, msg and an int success flag,
 * where body pairs a single room description with a list of per-recording entries. The classes
 * carry no logic. Every getter hands back the exact reference its setter stored, with no copying,
 * so edits made through a returned list show up in the bean. Each type that a field points to
 * implements Serializable, which Java serialization needs for every object it reaches, so the
 * whole tree can be written out as one graph. Unset ints read 0 and unset references read null.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回看详情
 */

public class LookBackDetail implements Serializable {

    /**
     * Payload of the reply; it is null until set, so code must check it before reaching roomDetail
     * or lookBackDetail.
     */
    private BodyBean body;
    private String msg;
    /**
     * Status as an int rather than a boolean; a reply that never set it reads 0, the same as one
     * that set 0 explicitly.
     */
    private int success;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole payload reference; the previous BodyBean is dropped, not merged with the
     * new one.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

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

    /**
     * Second level of the reply: one room description plus its list of entries. Both start null
     * and are set independently, so either can be present without the other.
     */
    public static class BodyBean implements Serializable {

        private RoomDetailBean roomDetail;
        private List<LookBackDetailBean> lookBackDetail;

        public RoomDetailBean getRoomDetail() {
            return roomDetail;
        }

        public void setRoomDetail(RoomDetailBean roomDetail) {
            this.roomDetail = roomDetail;
        }

        /**
         * Returns the stored list itself. A missing list (null) and an empty list (size 0) are
         * different cases, and code iterating it must handle both.
         */
        public List<LookBackDetailBean> getLookBackDetail() {
            return lookBackDetail;
        }

        public void setLookBackDetail(List<LookBackDetailBean> lookBackDetail) {
            this.lookBackDetail = lookBackDetail;
        }

        /**
         * Describes the room as flat fields: counters and ids as int, text and times as String.
         * Times such as createtime, starttime and time stay as text and are never parsed here, so
         * any ordering or arithmetic on them needs parsing by the caller.
         */
        public static class RoomDetailBean implements Serializable {
            private String musicRslviName;
            private int agreenum;
            private int ccatid;
            private String ccatname;
            private int ccrid;
            private int ccrstatus;
            private int clicknum;
            private int cmmtnum;
            private int collect;
            private String createtime;
            private int cwid;
            /**
             * Kept as a String, not a number, so the value passes through exactly as given and
             * must be parsed before any sum or comparison.
             */
            private String fee;
            private String intro;
            private int isown;
            private int laid;
            private int ltid;
            private String name;
            private int rslviid;
            private String shareUrl;
            private String starttime;
            private int status;
            private String tchintro;
            private String tchname;
            private int topRslviid;
            private int videoType;
            private int viptype;
            private int watchNum;
            private String time ;

            public String getMusicRslviName() {
                return musicRslviName;
            }

            public void setMusicRslviName(String musicRslviName) {
                this.musicRslviName = musicRslviName;
            }

            /**
             * The setters for ltid, laid, time and watchNum sit here and their getters near the
             * end of the class; each pair still reads and writes the same single field.
             */
            public void setLtid(int ltid) {
                this.ltid = ltid;
            }

            public void setLaid(int laid) {
                this.laid = laid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWatchNum(int watchNum) {
                this.watchNum = watchNum;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public int getAgreenum() {
                return agreenum;
            }

            public void setAgreenum(int agreenum) {
                this.agreenum = agreenum;
            }

            public int getCcatid() {
                return ccatid;
            }

            public void setCcatid(int ccatid) {
                this.ccatid = ccatid;
            }

            public String getCcatname() {
                return ccatname;
            }

            public void setCcatname(String ccatname) {
                this.ccatname = ccatname;
            }

            public int getCcrid() {
                return ccrid;
            }

            public void setCcrid(int ccrid) {
                this.ccrid = ccrid;
            }

            public int getCcrstatus() {
                return ccrstatus;
            }

            public void setCcrstatus(int ccrstatus) {
                this.ccrstatus = ccrstatus;
            }

            public int getClicknum() {
                return clicknum;
            }

            public void setClicknum(int clicknum) {
                this.clicknum = clicknum;
            }

            public int getCmmtnum() {
                return cmmtnum;
            }

            public void setCmmtnum(int cmmtnum) {
                this.cmmtnum = cmmtnum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getCwid() {
                return cwid;
            }

            public void setCwid(int cwid) {
                this.cwid = cwid;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getIsown() {
                return isown;
            }

            public void setIsown(int isown) {
                this.isown = isown;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRslviid() {
                return rslviid;
            }

            public void setRslviid(int rslviid) {
                this.rslviid = rslviid;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTchintro() {
                return tchintro;
            }

            public void setTchintro(String tchintro) {
                this.tchintro = tchintro;
            }

            public String getTchname() {
                return tchname;
            }

            public void setTchname(String tchname) {
                this.tchname = tchname;
            }

            public int getTopRslviid() {
                return topRslviid;
            }

            public void setTopRslviid(int topRslviid) {
                this.topRslviid = topRslviid;
            }

            public int getVideoType() {
                return videoType;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public int getViptype() {
                return viptype;
            }

            public void setViptype(int viptype) {
                this.viptype = viptype;
            }

            public int getLtid() {
                return ltid;
            }

            public int getLaid() {
                return laid;
            }

            public String getTime() {
                return time;
            }

            public int getWatchNum() {
                return watchNum;
            }
        }

        /**
         * One element of lookBackDetail. The two comment counters, commCount and commentCount, are
         * separate fields; nothing here keeps them equal, so code must read whichever one the data
         * fills.
         */
        public static class LookBackDetailBean implements Serializable {

            private int audioId;
            private int collect;
            private int commCount;
            private int commentCount;
            private String createTime;
            private String downloadurl;
            private String extrapalyurl;
            private String extraurl;
            private int isFree;
            private int size;
            private int thumb;
            private int type;
            /**
             * Stored as double, so a fractional length survives; an unset value reads 0.0.
             */
            private double videoLength;
            private String videoName;
            /**
             * mp3Url and headUrl have getters but no setters, so only code that writes fields
             * directly, such as a reflection-based mapper, can fill them. An object built only
             * through setters returns null for both.
             */
            private String mp3Url;
            private String headUrl;

            public int getAudioId() {
                return audioId;
            }

            public void setAudioId(int audioId) {
                this.audioId = audioId;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public int getCommCount() {
                return commCount;
            }

            public void setCommCount(int commCount) {
                this.commCount = commCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getThumb() {
                return thumb;
            }

            public void setThumb(int thumb) {
                this.thumb = thumb;
            }

            public String getDownloadurl() {
                return downloadurl;
            }

            public void setDownloadurl(String downloadurl) {
                this.downloadurl = downloadurl;
            }

            public String getExtrapalyurl() {
                return extrapalyurl;
            }

            public void setExtrapalyurl(String extrapalyurl) {
                this.extrapalyurl = extrapalyurl;
            }

            public String getExtraurl() {
                return extraurl;
            }

            public void setExtraurl(String extraurl) {
                this.extraurl = extraurl;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(double videoLength) {
                this.videoLength = videoLength;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getMp3Url() {
                return mp3Url;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            /**
             * Declares no members and does not implement Serializable. No field in this file has
             * this type, so serializing the tree never reaches it.
             */
            public static class CreateTimeBean  {


            }
        }
    }
}
