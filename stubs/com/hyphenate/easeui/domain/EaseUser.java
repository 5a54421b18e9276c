// Stand-in for EaseUI's com.hyphenate.easeui.domain.EaseUser, written for this project. The project used
// its own EaseUser: a contact as the server sends it (Gson-mapped fields) and as DemoDBManager stores it.
package com.hyphenate.easeui.domain;

import android.icu.text.Transliterator;
import android.text.TextUtils;

public class EaseUser {

    /** 专业（班级）类型，与 ChatType.CLASS 相同 */
    private static final int TYPE_CLASS = 2;

    private static Transliterator toLatin;

    private Integer id;
    private Integer usrid;
    private Integer friendid;
    private Integer role;
    private Integer type;
    private Integer cruid;
    private int selected;
    private String extragid;
    private String name;
    private String username;
    private String imaccount;
    private String compressimg;
    private String headimg;
    private String phone;

    public EaseUser() {
    }

    public EaseUser(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUsrid() {
        return usrid;
    }

    public Integer getFriendid() {
        return friendid;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCruid(int cruid) {
        this.cruid = cruid;
    }

    public int getSelected() {
        return selected;
    }

    public String getExtragid() {
        return extragid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 显示名：服务器没有给 username 时用 name
     */
    public String getUsername() {
        return username != null ? username : name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public void setCompressimg(String compressimg) {
        this.compressimg = compressimg;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 通讯录分组字母：班级为"班级"，其余取名字首字的拼音首字母（A-Z），取不到为"#"
     */
    public String getInitialLetter() {
        if (type != null && type == TYPE_CLASS) {
            return "班级";
        }
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1);
        String latin = latin(first);
        char letter = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    private static synchronized String latin(String text) {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin.transliterate(text);
    }
}
