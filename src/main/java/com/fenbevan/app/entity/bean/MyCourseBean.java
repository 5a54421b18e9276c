/*
 * Models a course-list reply: a boolean success, a numeric code, a message, and a value holding a
 * total and a list of course entries. Each of the three classes has a static objectFromData that
 * builds a fresh Gson and parses a JSON string straight into that type, so a caller can parse the
 * full reply or just one fragment. Gson fills fields by reflection, not through the setters, so
 * the field names are the JSON keys, and renaming a field silently leaves it at its default. Keys
 * absent from the JSON leave false, 0 or null, and keys with no matching field are ignored.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 我的课程数据实体
 */
public class MyCourseBean {

    /**
     * Declared boolean, so the JSON must carry true or false; the boolean rules noted at the type
     * field apply here too.
     */
    private boolean success;
    /**
     * Numeric status code parsed alongside success; nothing here relates the two values.
     */
    private int code;
    private String message;
    /**
     * Null when the JSON has no value key or the key holds null, so check it before reading total
     * or list.
     */
    private ValueBean value;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON or on
     * a value that doesn't fit its field. Otherwise it returns a new instance. A new Gson is
     * created on each call.
     */
    public static MyCourseBean objectFromData(String str) {

        return new Gson().fromJson(str, MyCourseBean.class);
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

    public static class ValueBean {

        /**
         * Parsed separately from list; nothing here keeps total equal to list.size().
         */
        private int total;
        private List<ListBean> list;

        /**
         * Same parse as the outer objectFromData, but for JSON whose top level is the value object
         * itself.
         */
        public static ValueBean objectFromData(String str) {

            return new Gson().fromJson(str, ValueBean.class);
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the parsed list, which Gson builds as an ArrayList, or null when the key was
         * absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One course entry. Fields typed Object take whatever Gson's default handling builds for
         * the JSON value: null, a String, a Boolean, a Double for any number, a LinkedTreeMap for
         * an object, or an ArrayList for an array.
         */
        public static class ListBean {

            private int id;
            /**
             * Declared long, so values past the int limit of 2,147,483,647 fit; start and end are
             * long for the same reason, while the int fields throw on such numbers.
             */
            private long time;
            private String timeDisplay;
            private int addid;
            private int classid;
            /**
             * Object field: a JSON 5 arrives as Double 5.0, so casting the result to Integer
             * throws ClassCastException, while ((Number) value).intValue() gives 5.
             */
            private Object replaceClassid;
            /**
             * String field: Gson also accepts a JSON number here and keeps its text, so 12 becomes
             * "12".
             */
            private String unionClassid;
            private Object ids;
            private Object unionCourseid;
            private int teacherid;
            /**
             * teacherbf and teacheraf are doubles read as given; no code here derives anything
             * from them.
             */
            private double teacherbf;
            private double teacheraf;
            private String name;
            private String shortname;
            private int pdfid;
            private int classroomid;
            /**
             * Boolean field: Gson accepts JSON true or false, or a string that
             * Boolean.parseBoolean reads; a number such as 1 throws.
             */
            private boolean type;
            private String date;
            private int timeslot;
            /**
             * start/starttime and end/endtime each pair a number with a text form. Both are read
             * independently, and nothing checks that they agree.
             */
            private long start;
            private String starttime;
            private long end;
            private String endtime;
            private int status;
            private Object replacename;
            private Object teachername;
            private String nickname;
            /**
             * idcard, bank and banknum are Object fields: a JSON string yields a String and a
             * number yields a Double.
             */
            private Object idcard;
            private Object bank;
            private Object banknum;
            private Object pdf;
            private String classroomname;
            private int approvals;
            private String classname;
            private String classShortName;
            private String crowd;
            /**
             * Int count stored under the name singn; an absent key reads 0, the same as an
             * explicit 0.
             */
            private int singn;
            private int evaluate;
            private int student;
            /**
             * Read as given; average is not computed here from evaluate or student.
             */
            private double average;
            private Object headurl;
            private Object mobile;
            /**
             * The one, bs and two groups each hold an applied and an actual amount as double, plus
             * a date as Object; the code relates none of them.
             */
            private double oneapply;
            private double oneactual;
            private Object onedate;
            private double bsapply;
            private double bsactual;
            private Object bsdate;
            private double twoapply;
            private double twoactual;
            private Object twodate;
            private Object evaluates;
            private int aptType;
            private Object replaceId;
            /**
             * signinid and evaluateid are boolean despite their names, so the JSON must carry true
             * or false, not an id number.
             */
            private boolean signinid;
            private boolean evaluateid;
            private Object codeStr;

            /**
             * Parses a single course entry, with the same null and failure rules as
             * MyCourseBean.objectFromData.
             */
            public static ListBean objectFromData(String str) {

                return new Gson().fromJson(str, ListBean.class);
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

            public Object getReplaceClassid() {
                return replaceClassid;
            }

            public void setReplaceClassid(Object replaceClassid) {
                this.replaceClassid = replaceClassid;
            }

            public String getUnionClassid() {
                return unionClassid;
            }

            public void setUnionClassid(String unionClassid) {
                this.unionClassid = unionClassid;
            }

            public Object getIds() {
                return ids;
            }

            public void setIds(Object ids) {
                this.ids = ids;
            }

            public Object getUnionCourseid() {
                return unionCourseid;
            }

            public void setUnionCourseid(Object unionCourseid) {
                this.unionCourseid = unionCourseid;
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
             * Gson ignores accessors, so the is-prefixed getters for boolean fields play no part
             * in parsing.
             */
            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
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

            public Object getTeachername() {
                return teachername;
            }

            public void setTeachername(Object teachername) {
                this.teachername = teachername;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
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

            public String getClassroomname() {
                return classroomname;
            }

            public void setClassroomname(String classroomname) {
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

            public String getClassShortName() {
                return classShortName;
            }

            public void setClassShortName(String classShortName) {
                this.classShortName = classShortName;
            }

            public String getCrowd() {
                return crowd;
            }

            public void setCrowd(String crowd) {
                this.crowd = crowd;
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

            public int getStudent() {
                return student;
            }

            public void setStudent(int student) {
                this.student = student;
            }

            public double getAverage() {
                return average;
            }

            public void setAverage(double average) {
                this.average = average;
            }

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

            public double getOneapply() {
                return oneapply;
            }

            public void setOneapply(double oneapply) {
                this.oneapply = oneapply;
            }

            public double getOneactual() {
                return oneactual;
            }

            public void setOneactual(double oneactual) {
                this.oneactual = oneactual;
            }

            public Object getOnedate() {
                return onedate;
            }

            public void setOnedate(Object onedate) {
                this.onedate = onedate;
            }

            public double getBsapply() {
                return bsapply;
            }

            public void setBsapply(double bsapply) {
                this.bsapply = bsapply;
            }

            public double getBsactual() {
                return bsactual;
            }

            public void setBsactual(double bsactual) {
                this.bsactual = bsactual;
            }

            public Object getBsdate() {
                return bsdate;
            }

            public void setBsdate(Object bsdate) {
                this.bsdate = bsdate;
            }

            public double getTwoapply() {
                return twoapply;
            }

            public void setTwoapply(double twoapply) {
                this.twoapply = twoapply;
            }

            public double getTwoactual() {
                return twoactual;
            }

            public void setTwoactual(double twoactual) {
                this.twoactual = twoactual;
            }

            public Object getTwodate() {
                return twodate;
            }

            public void setTwodate(Object twodate) {
                this.twodate = twodate;
            }

            public Object getEvaluates() {
                return evaluates;
            }

            public void setEvaluates(Object evaluates) {
                this.evaluates = evaluates;
            }

            public int getAptType() {
                return aptType;
            }

            public void setAptType(int aptType) {
                this.aptType = aptType;
            }

            public Object getReplaceId() {
                return replaceId;
            }

            public void setReplaceId(Object replaceId) {
                this.replaceId = replaceId;
            }

            public boolean isSigninid() {
                return signinid;
            }

            public void setSigninid(boolean signinid) {
                this.signinid = signinid;
            }

            public boolean isEvaluateid() {
                return evaluateid;
            }

            public void setEvaluateid(boolean evaluateid) {
                this.evaluateid = evaluateid;
            }

            public Object getCodeStr() {
                return codeStr;
            }

            public void setCodeStr(Object codeStr) {
                this.codeStr = codeStr;
            }
        }
    }
}
