/*
 * Holds one evaluation response parsed from JSON with Gson. The outer object carries a success
 * flag, a numeric code and a message, and its value member nests a ValueBean with record ids, a
 * score and many aggregate counters. Both classes have a static objectFromData that builds a fresh
 * Gson and maps JSON keys onto fields by their exact names. Renaming any field therefore makes
 * that key drop silently on parse, and the field keeps its Java default of false, 0, 0.0 or null.
 * The getters and setters only read and write fields, with no checks.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

public class EvaBean {

    private boolean success;
    private int code;
    private String message;
    /**
     * Null when the response has no value object or holds JSON null there, so check it before
     * reading any nested counter.
     */
    private ValueBean value;

    /**
     * Parses a whole response string. Gson returns null for null input and throws
     * JsonSyntaxException on malformed JSON, so callers must handle both before calling isSuccess.
     * A key missing from the JSON leaves its field at the default; for example, {"code":200} gives
     * success false and value null.
     */
    public static EvaBean objectFromData(String str) {

        return new Gson().fromJson(str, EvaBean.class);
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
     * Maps the inner value object, and can also be parsed directly through its own objectFromData
     * from a string holding only that object.
     */
    public static class ValueBean {

        /**
         * Fields typed Object take whatever JSON type arrives. Gson turns a number into a Double,
         * a string into a String and a nested object into a map, so callers must check the runtime
         * type before casting; an id sent as 12 comes back as 12.0.
         */
        private Object id;
        private Object time;
        private Object timeDisplay;
        private Object classid;
        private Object courseid;
        private Object studentid;
        private Object teacherid;
        /**
         * The int and double fields stay 0 when their key is missing or null. Parsing throws
         * JsonSyntaxException when the key holds a non-numeric string, or when a fractional number
         * reaches an int field.
         */
        private int fraction;
        private Object impression;
        private Object content;
        /**
         * A double, unlike the int fraction, so a value such as 4.5 parses here but would be
         * rejected by an int field.
         */
        private double totalFraction;
        private int totalfracPeople;
        /**
         * Four int counters, separate from the Object-typed impression field; each is read and
         * written on its own.
         */
        private int impression1;
        private int impression2;
        private int impression3;
        private int impression4;
        /**
         * The JSON key must be spelled exactly tatalStars for this field to fill, and the getter
         * and setter keep the same spelling.
         */
        private int tatalStars;
        /**
         * Five independent int counters. No code here ties them to tatalStars, so any total must
         * be read from that field or computed by the caller.
         */
        private int oneStars;
        private int twoStars;
        private int threeStars;
        private int fourStars;
        private int fiveStars;
        private Object studentname;
        /**
         * Unlike the Object fields, the String fields reject a JSON object or array with a
         * JsonSyntaxException instead of accepting it.
         */
        private String teachername;
        private String headurl;
        private int teaching;
        private String coursename;
        private int serviceStudent;
        private Object classname;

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

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public double getTotalFraction() {
            return totalFraction;
        }

        public void setTotalFraction(double totalFraction) {
            this.totalFraction = totalFraction;
        }

        public int getTotalfracPeople() {
            return totalfracPeople;
        }

        public void setTotalfracPeople(int totalfracPeople) {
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

        public int getTatalStars() {
            return tatalStars;
        }

        public void setTatalStars(int tatalStars) {
            this.tatalStars = tatalStars;
        }

        public int getOneStars() {
            return oneStars;
        }

        public void setOneStars(int oneStars) {
            this.oneStars = oneStars;
        }

        public int getTwoStars() {
            return twoStars;
        }

        public void setTwoStars(int twoStars) {
            this.twoStars = twoStars;
        }

        public int getThreeStars() {
            return threeStars;
        }

        public void setThreeStars(int threeStars) {
            this.threeStars = threeStars;
        }

        public int getFourStars() {
            return fourStars;
        }

        public void setFourStars(int fourStars) {
            this.fourStars = fourStars;
        }

        public int getFiveStars() {
            return fiveStars;
        }

        public void setFiveStars(int fiveStars) {
            this.fiveStars = fiveStars;
        }

        public Object getStudentname() {
            return studentname;
        }

        public void setStudentname(Object studentname) {
            this.studentname = studentname;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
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

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }


        public int getServiceStudent() {
            return serviceStudent;
        }

        public void setServiceStudent(int serviceStudent) {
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
