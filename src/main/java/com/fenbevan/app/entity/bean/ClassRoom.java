/*
 * Holds a reply shaped as body, then a classRoom list, then entries with an address text and two
 * ints, with msg and success alongside. There are only getters and setters, with no parsing or
 * checks, so whatever fills it has to match these field names.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class ClassRoom {

    private BodyBean body;
    private String msg;
    /**
     * An int here, unlike the boolean success in the other reply beans, so code reading it
     * compares numbers rather than testing a flag.
     */
    private int success;

    public BodyBean getBody() {
        return body;
    }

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

    public static class BodyBean {
        /**
         * Null until set; there is no default empty list.
         */
        private List<ClassRoomBean> classRoom;

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        public void setClassRoom(List<ClassRoomBean> classRoom) {
            this.classRoom = classRoom;
        }

        public static class ClassRoomBean {

            private String courseAddr;
            private int roomSum;
            private int roomType;

            public String getCourseAddr() {
                return courseAddr;
            }

            public void setCourseAddr(String courseAddr) {
                this.courseAddr = courseAddr;
            }

            public int getRoomSum() {
                return roomSum;
            }

            public void setRoomSum(int roomSum) {
                this.roomSum = roomSum;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }
        }
    }
}
