/*
 * Gson-backed model of an approval detail response: objectFromData turns a JSON string into the
 * top-level object, whose value holds one approval record with an approvalinfoList of entries and
 * a classCourseList of class sessions. Gson fills fields by name through reflection, not through
 * the setters, so a JSON key lands only in a field of identical spelling and unknown keys are
 * dropped. Fields typed Object receive whatever Gson builds: a String, a Double for any number, a
 * Boolean, a list, a map or null. Primitives left without a value keep 0 or false; boxed ones stay
 * null.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

public class ApprovalDetail {


    /**
     * success : true
     * code : 0
     * message : SUCCESS
     * value : {...}
     */

    private boolean success;
    /**
     * code and message arrive alongside success; the sample pairs success true with code 0 and
     * message SUCCESS, but this class checks none of them against the others.
     */
    private int code;
    private String message;
    /**
     * value is null when the JSON has no value key or sends value as null, so check it before
     * reading the record.
     */
    private ValueBean value;

    /**
     * Builds a fresh Gson per call and parses str; null or empty input gives null and malformed
     * JSON throws JsonSyntaxException, so callers must handle both before calling isSuccess.
     */
    public static ApprovalDetail objectFromData(String str) {

        return new Gson().fromJson(str, ApprovalDetail.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Static, so each instance needs no enclosing ApprovalDetail and Gson can create it on its
     * own; the same holds for the two list element types below.
     */
    public static class ValueBean {
        /**
         * id : 1029
         * approvalInfoStatus : 0
         * time : 1500624000000
         * timeDisplay : 2017-07-21 16:00
         * addid : 0
         * type : 1
         * status : 0
         * explain : null
         * people : null
         * approvalList : null
         * classtchid : 0
         * apname : null
         * projecttchid : 22
         * apply : 0.01
         * classid : 1225
         * approvalinfoList : [...]
         * firstPeopleId : 3
         * lastPeopleId : null
         * classCourseList : [...]
         */

        private int id;
        private int approvalInfoStatus;
        /**
         * time is a long because sample values such as 1500624000000 exceed int's maximum of
         * 2147483647; timeDisplay carries a separate text form and nothing here derives one from
         * the other.
         */
        private long time;
        private String timeDisplay;
        private int addid;
        private int type;
        /**
         * type and status are primitive ints, so a missing or null key reads 0, the same as the
         * sample's sent 0; approvalInfoStatus behaves the same way.
         */
        private int status;
        /**
         * explain, people, approvalList and apname are Object because the sample only shows null;
         * a string then arrives as String, an object as a map and an array as a list, so check the
         * runtime type before casting.
         */
        private Object explain;
        private Object people;
        private Object approvalList;
        private int classtchid;
        private Object apname;
        private int projecttchid;
        /**
         * apply is a double (sample 0.01), so sums of several apply values can drift in the last
         * digits; round before display.
         */
        private double apply;
        private int classid;
        /**
         * firstPeopleId and lastPeopleId are Object too: the sample's 3 arrives as Double 3.0, not
         * Integer, so compare numerically, for example with ((Number) x).intValue(), rather than
         * with equals(3).
         */
        private Object firstPeopleId;
        private Object lastPeopleId;
        /**
         * Gson fills each list with element beans; a list is null rather than empty when its key
         * is missing or null, so check it before iterating.
         */
        private List<ApprovalinfoListBean> approvalinfoList;
        private List<ClassCourseListBean> classCourseList;
        /**
         * courseids and approverid do not appear in the sample, so unless the server sends them
         * they read null and 0 after parsing.
         */
        private String courseids;
        private int approverid;

        /**
         * Parses str straight into a ValueBean, for JSON that holds only the value object rather
         * than the whole response; null, empty and malformed input behave as in
         * ApprovalDetail.objectFromData.
         */
        public static ValueBean objectFromData(String str) {

            return new Gson().fromJson(str, ValueBean.class);
        }

        public int getApprovalInfoStatus() {
            return approvalInfoStatus;
        }

        public void setApprovalInfoStatus(int approvalInfoStatus) {
            this.approvalInfoStatus = approvalInfoStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTimeDisplay() {
            return timeDisplay;
        }

        public void setTimeDisplay(String timeDisplay) {
            this.timeDisplay = timeDisplay;
        }

        public int getAddid() {
            return addid;
        }

        public void setAddid(int addid) {
            this.addid = addid;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }
        public String getCourseids() {
            return courseids;
        }

        public void setCourseids(String courseids) {
            this.courseids = courseids;
        }

        public int getApproverid() {
            return approverid;
        }

        public void setApproverid(int approverid) {
            this.approverid = approverid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getExplain() {
            return explain;
        }

        public void setExplain(Object explain) {
            this.explain = explain;
        }

        public Object getPeople() {
            return people;
        }

        public void setPeople(Object people) {
            this.people = people;
        }

        public Object getApprovalList() {
            return approvalList;
        }

        public void setApprovalList(Object approvalList) {
            this.approvalList = approvalList;
        }

        public int getClasstchid() {
            return classtchid;
        }

        public void setClasstchid(int classtchid) {
            this.classtchid = classtchid;
        }

        public int getProjecttchid() {
            return projecttchid;
        }

        public void setProjecttchid(int projecttchid) {
            this.projecttchid = projecttchid;
        }

        public Object getApname() {
            return apname;
        }

        public void setApname(Object apname) {
            this.apname = apname;
        }

        public double getApply() {
            return apply;
        }

        public void setApply(double apply) {
            this.apply = apply;
        }

        public Object getFirstPeopleId() {
            return firstPeopleId;
        }

        public void setFirstPeopleId(Object firstPeopleId) {
            this.firstPeopleId = firstPeopleId;
        }

        public Object getLastPeopleId() {
            return lastPeopleId;
        }

        public void setLastPeopleId(Object lastPeopleId) {
            this.lastPeopleId = lastPeopleId;
        }

        public List<ApprovalinfoListBean> getApprovalinfoList() {
            return approvalinfoList;
        }

        public void setApprovalinfoList(List<ApprovalinfoListBean> approvalinfoList) {
            this.approvalinfoList = approvalinfoList;
        }

        public List<ClassCourseListBean> getClassCourseList() {
            return classCourseList;
        }

        public void setClassCourseList(List<ClassCourseListBean> classCourseList) {
            this.classCourseList = classCourseList;
        }

        /**
         * One element of approvalinfoList, holding a name, an approver id, apply and actual
         * amounts, a type and status, and optional comment, reply and head image fields.
         */
        public static class ApprovalinfoListBean {
            /**
             * id : 5335
             * time : null
             * timeDisplay : 2017-07-21 15:44
             * addid : null
             * type : 1
             * status : 0
             * appid : 1029
             * classid : 1225
             * courseid : null
             * name : 示例用户
             * approverid : 3
             * apply : 0.1
             * actual : 0
             * date : null
             */

            private int id;
            /**
             * time, addid, appid, classid, courseid and date are Object because the sample shows
             * some of them as null; numbers among them arrive as Double, so appid 1029 reads back
             * as 1029.0.
             */
            private Object time;
            private String timeDisplay;
            private Object addid;
            private int type;
            private int status;
            private Object appid;
            private Object classid;
            /**
             * approverid is a boxed Long, so a null or missing key stays null and unboxing
             * getApproverid() into a long without a null check throws NullPointerException; the
             * sample's 3 becomes 3L.
             */
            private Long approverid;
            private Object courseid;
            private String name;
            private double apply;
            private double actual;
            private Object date;
            /**
             * comment, replyId, replyName and headimgurl are absent from the sample, so they read
             * null, 0, null and null unless the server sends them.
             */
            private String comment;
            private long replyId;
            private String replyName;
            private String headimgurl;

            /**
             * Parses a single approvalinfoList element from its own JSON string, with the same
             * null, empty and malformed-input behavior as the other objectFromData methods.
             */
            public static ApprovalinfoListBean objectFromData(String str) {

                return new Gson().fromJson(str, ApprovalinfoListBean.class);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getTime() {
                return time;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public void setTimeDisplay(String timeDisplay) {
                this.timeDisplay = timeDisplay;
            }

            public Object getAddid() {
                return addid;
            }

            public void setAddid(Object addid) {
                this.addid = addid;
            }

            public Object getAppid() {
                return appid;
            }

            public void setAppid(Object appid) {
                this.appid = appid;
            }

            public Object getClassid() {
                return classid;
            }

            public void setClassid(Object classid) {
                this.classid = classid;
            }

            public Object getCourseid() {
                return courseid;
            }

            public void setCourseid(Object courseid) {
                this.courseid = courseid;
            }

            public Long getApproverid() {
                return approverid;
            }

            public void setApproverid(Long approverid) {
                this.approverid = approverid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
            public long getReplyId() {
                return replyId;
            }

            public void setReplyId(long replyId) {
                this.replyId = replyId;
            }

            /**
             * Gson reads the replyName field directly, so this getter's lower-case r has no effect
             * on parsing; callers must use this exact name.
             */
            public String getreplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getApply() {
                return apply;
            }

            public void setApply(double apply) {
                this.apply = apply;
            }

            /**
             * actual is a primitive double, so a null or missing actual reads 0.0 and can't be
             * told apart from a real zero such as the sample's 0.
             */
            public double getActual() {
                return actual;
            }

            public void setActual(double actual) {
                this.actual = actual;
            }

            public Object getDate() {
                return date;
            }

            public void setDate(Object date) {
                this.date = date;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }

        /**
         * One element of classCourseList: a class session with ids, names, a date, start and end
         * values in both number and text form, teacher and classroom details, and per-session
         * amounts.
         */
        public static class ClassCourseListBean {
            /**
             * id : 1173
             * time : null
             * timeDisplay : 2017-07-21 08:09
             * addid : 0
             * classid : 1225
             * replaceClassid : null
             * teacherid : 3
             * teacherbf : 0
             * teacheraf : 0
             * name : MIS-计算机信息管理
             * shortname : MIS-
             * pdfid : 257
             * classroomid : 1034
             * timeslot : 11
             * type : 0
             * date : 2017-07-24
             * start : 1020
             * starttime : 17:00
             * end : 1080
             * endtime : 18:00
             * status : 0
             * replacename : null
             * teachername : 示例用户
             * singn : 3
             * nickname : 示例用户
             * evaluate : 3
             * idcard : 000000000000000000
             * bank : 招商银行
             * banknum : 0000000000000000
             * pdf : null
             * classroomname : 魔镜教室
             * approvals : 0
             * classname : 系统测试-1号班
             * approval_type : 0
             */

            private int id;
            /**
             * time is a primitive long, so the sample's null leaves it at 0, while replaceClassid
             * below is a boxed Long and stays null instead.
             */
            private long time;
            private String timeDisplay;
            private int addid;
            private int classid;
            private Long replaceClassid;
            private int teacherid;
            private double teacherbf;
            private double teacheraf;
            private String name;
            private String shortname;
            /**
             * pdfid is an int (sample 257), while pdf itself is an Object that the sample sends as
             * null.
             */
            private int pdfid;
            private int classroomid;
            /**
             * The server sends type as a number (0 in the sample), so it is read as an int and
             * isType() tells whether it is non-zero.
             */
            private int type;
            /**
             * date is kept as the string the server sends, in yyyy-MM-dd form in the sample;
             * nothing here parses it.
             */
            private String date;
            /**
             * timeslot is an int (sample 11); this class does not check it against start or end.
             */
            private int timeslot;
            /**
             * start and end are numbers sent next to the starttime and endtime strings (sample
             * 1020 with 17:00, 1080 with 18:00); both forms are stored as given and nothing here
             * keeps them in step.
             */
            private long start;
            private String starttime;
            private long end;
            private String endtime;
            private int status;
            private Object replacename;
            private String teachername;
            private int singn;
            /**
             * nickname, idcard, bank, banknum and classroomname are Object although the sample
             * sends text for them; Gson then stores a String, so a (String) cast works for string
             * values but fails for a value sent as a bare number, which arrives as Double.
             */
            private Object nickname;
            private int evaluate;
            private Object idcard;
            private Object bank;
            private Object banknum;
            private Object pdf;
            private Object classroomname;
            private int approvals;
            private String classname;
            /**
             * headurl and mobile are Object as well and are not in the sample, so they read null
             * until the server sends them.
             */
            private Object  headurl;
            private Object mobile;
            /**
             * The six amount fields oneactual to twoapply are not in the sample and read 0.0 when
             * absent; each is a primitive double, so absence and a sent zero look the same.
             */
            private double oneactual;
            private double bsactual;
            private double twoactual;
            private double oneapply;
            private double bsapply;
            private double twoapply;
            /**
             * aptType is not in the sample; the sample's approval_type key matches no field name
             * here and Gson drops keys without a matching field, so aptType stays 0 unless the
             * server sends aptType itself.
             */
            private int aptType;

            public Object getHeadurl() {
                return headurl;

            }

            public void setHeadurl(Object headurl) {
                this.headurl = headurl;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }


            /**
             * Parses one classCourseList element from its own JSON string, with the same null,
             * empty and malformed-input behavior as the other objectFromData methods.
             */
            public static ClassCourseListBean objectFromData(String str) {

                return new Gson().fromJson(str, ClassCourseListBean.class);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public void setTimeDisplay(String timeDisplay) {
                this.timeDisplay = timeDisplay;
            }

            public int getAddid() {
                return addid;
            }

            public void setAddid(int addid) {
                this.addid = addid;
            }

            public int getClassid() {
                return classid;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public Long getReplaceClassid() {
                return replaceClassid;
            }

            public void setReplaceClassid(Long replaceClassid) {
                this.replaceClassid = replaceClassid;
            }

            public int getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(int teacherid) {
                this.teacherid = teacherid;
            }

            public double getTeacherbf() {
                return teacherbf;
            }

            public void setTeacherbf(double teacherbf) {
                this.teacherbf = teacherbf;
            }

            public double getTeacheraf() {
                return teacheraf;
            }

            public void setTeacheraf(double teacheraf) {
                this.teacheraf = teacheraf;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public int getPdfid() {
                return pdfid;
            }

            public void setPdfid(int pdfid) {
                this.pdfid = pdfid;
            }

            public int getClassroomid() {
                return classroomid;
            }

            public void setClassroomid(int classroomid) {
                this.classroomid = classroomid;
            }

            /**
             * Returns true for any non-zero type, so 1 and 2 both read true, while the sample's 0
             * reads false.
             */
            public boolean isType() {
                return type != 0;
            }

            /**
             * Stores 1 for true and 0 for false, so a value such as 2 from the server becomes 1
             * after setType(isType()); only zero versus non-zero survives.
             */
            public void setType(boolean type) {
                this.type = type ? 1 : 0;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getTimeslot() {
                return timeslot;
            }

            public void setTimeslot(int timeslot) {
                this.timeslot = timeslot;
            }

            public long getStart() {
                return start;
            }

            public void setStart(long start) {
                this.start = start;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public long getEnd() {
                return end;
            }

            public void setEnd(long end) {
                this.end = end;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getReplacename() {
                return replacename;
            }

            public void setReplacename(Object replacename) {
                this.replacename = replacename;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getIdcard() {
                return idcard;
            }

            public void setIdcard(Object idcard) {
                this.idcard = idcard;
            }

            public Object getBank() {
                return bank;
            }

            public void setBank(Object bank) {
                this.bank = bank;
            }

            public Object getBanknum() {
                return banknum;
            }

            public void setBanknum(Object banknum) {
                this.banknum = banknum;
            }

            public Object getPdf() {
                return pdf;
            }

            public void setPdf(Object pdf) {
                this.pdf = pdf;
            }

            public Object getClassroomname() {
                return classroomname;
            }

            public void setClassroomname(Object classroomname) {
                this.classroomname = classroomname;
            }

            public int getApprovals() {
                return approvals;
            }

            public void setApprovals(int approvals) {
                this.approvals = approvals;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public int getSingn() {
                return singn;
            }

            public void setSingn(int singn) {
                this.singn = singn;
            }

            public int getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(int evaluate) {
                this.evaluate = evaluate;
            }

            public double getOneactual() {
                return oneactual;
            }

            public void setOneactual(double oneactual) {
                this.oneactual = oneactual;
            }

            public double getBsactual() {
                return bsactual;
            }

            public void setBsactual(double bsactual) {
                this.bsactual = bsactual;
            }

            public double getTwoactual() {
                return twoactual;
            }

            public void setTwoactual(double twoactual) {
                this.twoactual = twoactual;
            }

            public double getOneapply() {
                return oneapply;
            }

            public void setOneapply(double oneapply) {
                this.oneapply = oneapply;
            }

            public double getTwoapply() {
                return twoapply;
            }

            public void setTwoapply(double twoapply) {
                this.twoapply = twoapply;
            }

            public double getBsapply() { return bsapply; }

            public void setBsapply(double bsapply) {
                this.bsapply = bsapply;
            }
            public int getAptType() {
                return aptType;
            }

            public void setAptType(int aptType) {
                this.aptType = aptType;
            }
        }
    }
}
