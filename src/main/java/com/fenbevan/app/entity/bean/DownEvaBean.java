/*
 * Models a JSON reply with the same envelope as the course-table bean (success, code, message,
 * value), whose value holds a total and a list of flat entries. Gson fills every level by matching
 * field names, and each level offers a static objectFromData to parse a string at that depth.
 * Nothing is computed from the fields; every getter returns what parsing or a setter stored.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

public class DownEvaBean {

	private boolean success;
	private int code;
	private ValueBean value;
	private String message;

	/**
	 * Null input returns null and malformed JSON throws Gson's JsonSyntaxException; an absent
	 * value key leaves getValue() null.
	 */
	public static DownEvaBean objectFromData(String str) {

		return new Gson().fromJson(str, DownEvaBean.class);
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
		 * Read as sent and not tied to list.size(): a reply with total 25 and five entries keeps
		 * 25 here.
		 */
		private int total;
		private List<ListBean> list;

		public static ValueBean objectFromData(String str) {

			return new Gson().fromJson(str, ValueBean.class);
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			/**
			 * Typed Object, so Gson turns a JSON id of 7 into Double 7.0, a quoted "7" into a
			 * String and null into null; callers must handle each form before treating it as an
			 * int.
			 */
			private Object id;
			private Object time;
			/**
			 * A String while time is an Object; neither is derived from the other here, so each
			 * shows only what the JSON carried.
			 */
			private String timeDisplay;
			private Object classid;
			private Object courseid;
			private Object studentid;
			private Object teacherid;
			/**
			 * An int, so a missing key and an explicit 0 both read as 0, and a fractional JSON
			 * value such as 4.5 makes Gson throw rather than round.
			 */
			private int fraction;
			private Object impression;
			private String content;
			/**
			 * totalFraction and totalfracPeople are Objects stored as sent, not computed from
			 * fraction across the list.
			 */
			private Object totalFraction;
			private Object totalfracPeople;
			/**
			 * impression1 to impression4 are four separate ints filled from keys of exactly those
			 * names; the Object-typed impression field is parsed independently and nothing here
			 * keeps them consistent.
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
			private String classname;

			/**
			 * Parses one entry on its own; passing the whole envelope instead gives an entry with
			 * every field at its default, because Gson skips keys it has no field for.
			 */
			public static ListBean objectFromData(String str) {

				return new Gson().fromJson(str, ListBean.class);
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

			public String getClassname() {
				return classname;
			}

			public void setClassname(String classname) {
				this.classname = classname;
			}
		}
	}
}
