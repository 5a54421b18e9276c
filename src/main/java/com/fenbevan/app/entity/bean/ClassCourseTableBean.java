/*
 * Models a JSON reply as a three-level tree that Gson fills by reflection: the outer envelope
 * carries success, code and message plus one ValueBean, the ValueBean carries a total and a list
 * of ListBean entries, and each ListBean carries its own list of ClasscoursesBean entries. Each
 * level has a static objectFromData that parses a string straight into that level with a fresh
 * Gson, so a caller can parse the whole reply or one nested fragment. JSON keys must match the
 * field names exactly, since a default Gson applies no naming policy. Absent keys leave ints at 0,
 * booleans false and references null.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.Gson;

import java.util.List;

public class ClassCourseTableBean {

	private boolean success;
	private int code;
	private ValueBean value;
	private String message;

	/**
	 * Returns null when str is null and throws Gson's JsonSyntaxException on malformed JSON; a
	 * reply without a value key still parses but leaves getValue() null, so callers must check it
	 * before walking down the tree.
	 */
	public static ClassCourseTableBean objectFromData(String str) {

		return new Gson().fromJson(str, ClassCourseTableBean.class);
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
		 * Taken as sent in the JSON and never recomputed, so it can differ from list.size(), e.g.
		 * total 40 with ten entries in list.
		 */
		private int total;
		/**
		 * Null, not empty, when the key is missing; only an empty JSON array gives an empty list.
		 */
		private List<ListBean> list;

		/**
		 * Parses only the inner value object, so the input must start at that object; given the
		 * whole reply, Gson skips the unknown envelope keys and returns a ValueBean with total 0
		 * and list null.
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

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			private int id;
			private int addid;
			private int adddepid;
			private int classifyid;
			private String name;
			private String shortname;
			private String explain;
			private int classtchid;
			private int projecttchid;
			/**
			 * Object-typed fields take whatever JSON shape arrives: Gson turns a number into a
			 * Double, a string into a String, an object into a map and null into null, so a
			 * parentid of 12 comes back as Double 12.0 and a cast to Integer fails.
			 */
			private Object parentid;
			private Object classtchname;
			private Object projecttchname;
			private Object addname;
			private Object isapproval;
			private String crowd;
			/**
			 * Gson builds the ClasscoursesBean elements from the declared generic type, and leaves
			 * the list null if the key is absent.
			 */
			private List<ClasscoursesBean> classcourses;
			/**
			 * timeDisplay and time are plain fields with no derivation between them here; each
			 * holds only what the JSON or a setter put in, so setting time never updates
			 * timeDisplay.
			 */
			private String timeDisplay;
			/**
			 * Stored as long, so a JSON number too large for an int still fits here, while the
			 * same number in an int field makes Gson fail the parse.
			 */
			private long time;
			/**
			 * Public and without accessors, yet Gson still fills it from a key named isMore
			 * because it reads every non-static, non-transient field; when the key is absent it
			 * starts false.
			 */
			public boolean isMore;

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

			public int getAdddepid() {
				return adddepid;
			}

			public void setAdddepid(int adddepid) {
				this.adddepid = adddepid;
			}

			public int getClassifyid() {
				return classifyid;
			}

			public void setClassifyid(int classifyid) {
				this.classifyid = classifyid;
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

			public String getCrowd() {
				return crowd;
			}

			public void setCrowd(String crowd) {
				this.crowd = crowd;
			}

			public String getExplain() {
				return explain;
			}

			public void setExplain(String explain) {
				this.explain = explain;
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

			public Object getParentid() {
				return parentid;
			}

			public void setParentid(Object parentid) {
				this.parentid = parentid;
			}

			public Object getClasstchname() {
				return classtchname;
			}

			public void setClasstchname(Object classtchname) {
				this.classtchname = classtchname;
			}

			public Object getProjecttchname() {
				return projecttchname;
			}

			public void setProjecttchname(Object projecttchname) {
				this.projecttchname = projecttchname;
			}

			public Object getAddname() {
				return addname;
			}

			public void setAddname(Object addname) {
				this.addname = addname;
			}

			public Object getIsapproval() {
				return isapproval;
			}

			public void setIsapproval(Object isapproval) {
				this.isapproval = isapproval;
			}

			public List<ClasscoursesBean> getClasscourses() {
				return classcourses;
			}

			public void setClasscourses(List<ClasscoursesBean> classcourses) {
				this.classcourses = classcourses;
			}

			public static class ClasscoursesBean {

				private int id;
				private int classid;
				private Object replaceClassid;
				private int teacherid;
				private String name;
				private String shortname;
				private Object pdfid;
				private Object headurl;
				private Object classroomid;
				private String classroomname;
				/**
				 * A JSON true or false maps directly and a quoted "true" is parsed from its text,
				 * but a number such as 1 makes Gson throw and fails the whole parse.
				 */
				private boolean type;
				private String date;
				private int timeslot;
				private Object start;
				private String starttime;
				private Object end;
				private String endtime;
				/**
				 * Unlike ListBean.time, which is a long, this time is an Object, so a number such
				 * as 1500 arrives as Double 1500.0 and needs converting before use as a long.
				 */
				private Object time;
				private Object timeDisplay;
				private Object addid;
				private Object addname;
				private int approvalstatus;
				private Object classtchid;
				private Object projecttchid;
				private String pdf;
				private int approvals;
				private String teachername;
				private Object teachertype;
				/**
				 * bf and af are doubles, so an integer in the JSON such as 3 reads as 3.0, and a
				 * missing key reads as 0.0, which cannot be told apart from a zero that was sent.
				 */
				private double bf;
				private double af;
				private Object idcard;
				private Object bank;
				private Object banknum;
				private Object signinid;
				/**
				 * Mapped only from a JSON key spelled codeStr exactly; a key in another case or
				 * with an underscore is ignored and the field stays null.
				 */
				private String codeStr;

				/**
				 * Lets a caller parse one course entry without its enclosing reply; like the other
				 * objectFromData methods it creates a new Gson on each call.
				 */
				public static ClasscoursesBean objectFromData(String str) {

					return new Gson().fromJson(str, ClasscoursesBean.class);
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

				public int getTeacherid() {
					return teacherid;
				}

				public void setTeacherid(int teacherid) {
					this.teacherid = teacherid;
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

				public int getApprovalstatus() {
					return approvalstatus;
				}

				public void setApprovalstatus(int approvalstatus) {
					this.approvalstatus = approvalstatus;
				}

				public Object getAddname() {
					return addname;
				}

				public void setAddname(Object addname) {
					this.addname = addname;
				}

				public Object getClasstchid() {
					return classtchid;
				}

				public void setClasstchid(Object classtchid) {
					this.classtchid = classtchid;
				}

				public Object getProjecttchid() {
					return projecttchid;
				}

				public void setProjecttchid(Object projecttchid) {
					this.projecttchid = projecttchid;
				}

				public String getPdf() {
					return pdf;
				}

				public void setPdf(String pdf) {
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

				public String getTeachername() {
					return teachername;
				}

				public void setTeachername(String teachername) {
					this.teachername = teachername;
				}

				public Object getHeadurl() {
					return headurl;
				}

				public void setHeadurl(Object headurl) {
					this.headurl = headurl;
				}

				public Object getTeachertype() {
					return teachertype;
				}

				public void setTeachertype(Object teachertype) {
					this.teachertype = teachertype;
				}

				public double getBf() {
					return bf;
				}

				public void setBf(double bf) {
					this.bf = bf;
				}

				public double getAf() {
					return af;
				}

				public void setAf(double af) {
					this.af = af;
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

				public Object getSigninid() {
					return signinid;
				}

				public void setSigninid(Object signinid) {
					this.signinid = signinid;
				}

				public String getCodeStr() {
					return codeStr;
				}

				public void setCodeStr(String codeStr) {
					this.codeStr = codeStr;
				}
			}
		}
	}
}
