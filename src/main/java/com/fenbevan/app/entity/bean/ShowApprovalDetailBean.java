/*
 * Parses an approval detail response with Gson and exposes it through plain accessors. An envelope
 * of success, code and message wraps a ValueBean, which carries a list of EvaluatesBean records.
 * Each of the three levels has a static objectFromData that maps a JSON string onto that class by
 * field name, so any level can be parsed from its own JSON text. Many fields are typed Object, so
 * their runtime type depends on the JSON that Gson reads. The rest are Strings, ints and doubles,
 * which keep Java defaults when a key is missing.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

public class ShowApprovalDetailBean {

    /**
     * A boolean, so a missing key leaves it false, the same as an explicit false; code is likewise
     * 0 when absent.
     */
    private boolean success;
    private int code;
    private String message;
    /**
     * Null when the JSON has no value key or value is JSON null, so check it before reading nested
     * fields.
     */
    private ValueBean value;

    /**
     * Keys match fields by exact name, since no field carries a naming annotation. Unknown keys
     * are ignored and missing ones keep their defaults. A null input returns null, and malformed
     * JSON makes Gson throw JsonSyntaxException. For example, {"success":true,"code":200} yields
     * success true, code 200, message null and value null.
     */
    public static ShowApprovalDetailBean objectFromData(String str) {

        // Each call creates a new Gson, so no state is shared between parses.
        return new Gson().fromJson(str, ShowApprovalDetailBean.class);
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
     * Detail record for one approval. It mixes fixed-type fields with Object fields whose JSON
     * shape is not pinned down here.
     */
    public static class ValueBean {

        /**
         * With a default Gson, an Object field receives a Double for any JSON number, a String for
         * a string, a Boolean, a Map for an object, a List for an array, or null. For example,
         * "id": 12 arrives as the Double 12.0, so casting getId() to Integer throws
         * ClassCastException.
         */
        private Object id;
        private Object time;
        private Object timeDisplay;
        private Object addid;
        private Object classid;
        private Object replaceClassid;
        private Object teacherid;
        /**
         * teacherbf and teacheraf, like oneactual, bsactual and twoactual below, are doubles that
         * read as 0.0 when missing; nothing here sums or compares them.
         */
        private double teacherbf;
        private double teacheraf;
        private String name;
        private String shortname;
        private Object pdfid;
        private Object classroomid;
        private Object type;
        /**
         * date, starttime and endtime are Strings stored as received, while start and end are
         * Object; no code here parses them or relates them to one another.
         */
        private String date;
        /**
         * Ints such as timeslot, status, approvals, singn, evaluate and student default to 0 when
         * their keys are absent, so 0 also stands for missing.
         */
        private int timeslot;
        private Object start;
        private String starttime;
        private Object end;
        private String endtime;
        private int status;
        private Object replacename;
        private String teachername;
        private Object nickname;
        private Object idcard;
        private Object bank;
        private Object banknum;
        private Object pdf;
        private Object classroomname;
        private int approvals;
        private String classname;
        private int singn;
        private int evaluate;
        private int student;
        private Object headurl;
        private Object mobile;
        private double oneactual;
        private double bsactual;
        private double twoactual;
        /**
         * Null rather than empty when the key is missing. Gson fills it with EvaluatesBean
         * instances because it reads the element type from the field's declared generic type.
         */
        private List<EvaluatesBean> evaluates;

        /**
         * Parses the value object alone, for JSON text that holds only this object rather than the
         * full envelope. Null input and malformed JSON behave as in the outer objectFromData.
         */
        public static ValueBean objectFromData(String str) {

            return new Gson().fromJson(str, ValueBean.class);
        }

        /**
         * Returns the value exactly as Gson produced it, so callers must check its runtime type,
         * for instance Number, before converting.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public Object getTimeDisplay() {
            return timeDisplay;
        }

        public void setTimeDisplay(Object timeDisplay) {
            this.timeDisplay = timeDisplay;
        }

        public Object getAddid() {
            return addid;
        }

        public void setAddid(Object addid) {
            this.addid = addid;
        }

        public Object getClassid() {
            return classid;
        }

        public void setClassid(Object classid) {
            this.classid = classid;
        }

        public Object getReplaceClassid() {
            return replaceClassid;
        }

        public void setReplaceClassid(Object replaceClassid) {
            this.replaceClassid = replaceClassid;
        }

        public Object getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(Object teacherid) {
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

        public Object getPdfid() {
            return pdfid;
        }

        public void setPdfid(Object pdfid) {
            this.pdfid = pdfid;
        }

        public Object getClassroomid() {
            return classroomid;
        }

        public void setClassroomid(Object classroomid) {
            this.classroomid = classroomid;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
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

        public Object getStart() {
            return start;
        }

        public void setStart(Object start) {
            this.start = start;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public Object getEnd() {
            return end;
        }

        public void setEnd(Object end) {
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

        public int getStudent() {
            return student;
        }

        public void setStudent(int student) {
            this.student = student;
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

        /**
         * Returns the stored list itself, so changes a caller makes through it show up in this
         * bean.
         */
        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<EvaluatesBean> evaluates) {
            this.evaluates = evaluates;
        }

        /**
         * One evaluation entry. fraction, teaching and impression1 through impression4 are ints,
         * while impression, totalFraction and totalfracPeople are Object and take whatever type
         * the JSON supplies.
         */
        public static class EvaluatesBean {

            private Object id;
            private Object time;
            /**
             * Unlike in ValueBean, timeDisplay and headurl are Strings here, so a JSON object or
             * array under these keys makes Gson throw instead of storing it.
             */
            private String timeDisplay;
            private Object classid;
            private Object courseid;
            private Object studentid;
            private Object teacherid;
            /**
             * An int, so a JSON value with a fractional part, such as 4.5, fails to parse rather
             * than being rounded.
             */
            private int fraction;
            private Object impression;
            private String content;
            private Object totalFraction;
            private Object totalfracPeople;
            private int impression1;
            private int impression2;
            private int impression3;
            private int impression4;
            /**
             * studentname is a String, while teachername and coursename are Object, so only
             * studentname can be read without a type check.
             */
            private String studentname;
            private Object teachername;
            private String headurl;
            private int teaching;
            private Object coursename;
            private Object serviceStudent;
            private String classname;

            /**
             * Parses one evaluation from its own JSON text, with the same null and error behavior
             * as the other two parsers.
             */
            public static EvaluatesBean objectFromData(String str) {

                return new Gson().fromJson(str, EvaluatesBean.class);
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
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

            public Object getStudentid() {
                return studentid;
            }

            public void setStudentid(Object studentid) {
                this.studentid = studentid;
            }

            public Object getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(Object teacherid) {
                this.teacherid = teacherid;
            }

            public int getFraction() {
                return fraction;
            }

            public void setFraction(int fraction) {
                this.fraction = fraction;
            }

            public Object getImpression() {
                return impression;
            }

            public void setImpression(Object impression) {
                this.impression = impression;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Object-typed, so a numeric total arrives as a Double and must be converted before
             * any integer use.
             */
            public Object getTotalFraction() {
                return totalFraction;
            }

            public void setTotalFraction(Object totalFraction) {
                this.totalFraction = totalFraction;
            }

            public Object getTotalfracPeople() {
                return totalfracPeople;
            }

            public void setTotalfracPeople(Object totalfracPeople) {
                this.totalfracPeople = totalfracPeople;
            }

            public int getImpression1() {
                return impression1;
            }

            public void setImpression1(int impression1) {
                this.impression1 = impression1;
            }

            public int getImpression2() {
                return impression2;
            }

            public void setImpression2(int impression2) {
                this.impression2 = impression2;
            }

            public int getImpression3() {
                return impression3;
            }

            public void setImpression3(int impression3) {
                this.impression3 = impression3;
            }

            public int getImpression4() {
                return impression4;
            }

            public void setImpression4(int impression4) {
                this.impression4 = impression4;
            }

            public String getStudentname() {
                return studentname;
            }

            public void setStudentname(String studentname) {
                this.studentname = studentname;
            }

            public Object getTeachername() {
                return teachername;
            }

            public void setTeachername(Object teachername) {
                this.teachername = teachername;
            }

            public String getHeadurl() {
                return headurl;
            }

            public void setHeadurl(String headurl) {
                this.headurl = headurl;
            }

            public int getTeaching() {
                return teaching;
            }

            public void setTeaching(int teaching) {
                this.teaching = teaching;
            }

            public Object getCoursename() {
                return coursename;
            }

            public void setCoursename(Object coursename) {
                this.coursename = coursename;
            }

            public Object getServiceStudent() {
                return serviceStudent;
            }

            public void setServiceStudent(Object serviceStudent) {
                this.serviceStudent = serviceStudent;
            }

            /**
             * A String, as in ValueBean, and neither bean links the two classname values.
             */
            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }
        }
    }
}
