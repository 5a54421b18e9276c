/*
 * Holds a parsed server reply as three nested levels: an outer envelope with a success flag, a
 * numeric code and a message, a value record of mixed loosely typed fields, and a list of
 * evaluation records inside that value. Each level has its own static objectFromData that hands
 * JSON text to a new Gson instance, so the whole tree can be parsed from the outer class or any
 * inner level parsed alone, with Gson building nested objects and the list from the declared field
 * types. Gson matches fields to JSON keys by their exact Java names, so renaming any field changes
 * which key it reads. The getters and setters only read and write those fields.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Outer envelope; the payload sits under the JSON key "value" and is built as a ValueBean by Gson.
 */
public class ApproverProgressBean {

    /**
     * Primitive fields fall back to Java defaults when their key is absent or null, so a missing
     * "success" reads as false and a missing "code" as 0, indistinguishable from a real false or
     * 0.
     */
    private boolean success;
    private int code;
    private String message;
    /**
     * Stays null when the reply has no "value" key, so callers must null-check getValue() before
     * reading it.
     */
    private ValueBean value;

    /**
     * Gson returns null for null input and throws JsonSyntaxException for malformed text or a
     * value whose JSON type cannot fit its field. Keys with no matching field are skipped without
     * error.
     */
    public static ApproverProgressBean objectFromData(String str) {

        return new Gson().fromJson(str, ApproverProgressBean.class);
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
     * Declared static so it needs no enclosing ApproverProgressBean instance, which lets Gson and
     * its own objectFromData construct it on its own.
     */
    public static class ValueBean {

        /**
         * Gson reads JSON into an Object-typed field using its default mapping: numbers become
         * Double, text becomes String, true/false become Boolean, objects become maps and arrays
         * become lists. For example "id": 42 arrives as the Double 42.0, and its toString() is
         * "42.0" rather than "42".
         */
        private Object id;
        private Object time;
        private Object timeDisplay;
        private Object addid;
        private Object classid;
        private Object replaceClassid;
        private Object teacherid;
        /**
         * Double fields read as 0.0 when their key is missing or null, so a 0.0 here may mean
         * either a real zero or no data.
         */
        private double teacherbf;
        private double teacheraf;
        /**
         * Gson's String handling also accepts a bare JSON number, so "name": 5 yields the text
         * "5". A JSON object or array in this key makes parsing fail.
         */
        private String name;
        private String shortname;
        private Object pdfid;
        private Object classroomid;
        private Object type;
        private String date;
        /**
         * Gson reads int fields as whole numbers only; a value such as 2.5 makes the whole parse
         * throw JsonSyntaxException, while a missing key leaves 0.
         */
        private int timeslot;
        private Object start;
        /**
         * "start" and "starttime" are separate JSON keys with separate types, Object and String;
         * the same holds for "end" and "endtime".
         */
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
        private Object classname;
        private int singn;
        private int evaluate;
        private int student;
        private Object headurl;
        private Object mobile;
        private double oneactual;
        private double bsactual;
        private double twoactual;
        /**
         * Gson reads the element type EvaluatesBean from this field's generic signature and fills
         * a list of EvaluatesBean. A JSON [] gives an empty list, but a missing key leaves null,
         * so check for null before iterating.
         */
        private List<EvaluatesBean> evaluates;

        /**
         * Expects the bare value object without the envelope. If the whole reply is passed, none
         * of its top-level keys match this class's fields, so they are skipped and every field
         * keeps its default.
         */
        public static ValueBean objectFromData(String str) {

            return new Gson().fromJson(str, ValueBean.class);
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

        public Object getClassname() {
            return classname;
        }

        public void setClassname(Object classname) {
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
         * Hands back the stored list itself, so adding or removing elements through the result
         * changes this bean's contents.
         */
        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<EvaluatesBean> evaluates) {
            this.evaluates = evaluates;
        }

        /**
         * One element of the evaluates array; as with ValueBean, it is static so Gson and its own
         * objectFromData can build it without an outer instance.
         */
        public static class EvaluatesBean {

            private Object id;
            private Object time;
            /**
             * Declared String here but Object in ValueBean, so the same numeric "timeDisplay" key
             * arrives as text such as "7" in this class and as the Double 7.0 in ValueBean.
             */
            private String timeDisplay;
            private Object classid;
            private Object courseid;
            private Object studentid;
            private Object teacherid;
            /**
             * Int fields here follow the same rule as in ValueBean: missing gives 0, and a
             * fractional number aborts the parse.
             */
            private int fraction;
            private Object impression;
            private String content;
            private Object totalFraction;
            private Object totalfracPeople;
            /**
             * impression1 to impression4 are four separate int keys, apart from the Object-typed
             * "impression" key above.
             */
            private int impression1;
            private int impression2;
            private int impression3;
            private int impression4;
            private String studentname;
            private Object teachername;
            private String headurl;
            private int teaching;
            private Object coursename;
            private Object serviceStudent;
            private Object classname;

            /**
             * Parses a single JSON object. Passing the whole evaluates array fails, because Gson
             * expects an object start for this type and throws JsonSyntaxException.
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

            public Object getClassname() {
                return classname;
            }

            public void setClassname(Object classname) {
                this.classname = classname;
            }
        }
    }
}
