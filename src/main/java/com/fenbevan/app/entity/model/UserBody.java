/*
 * Profile of a student or teacher that an edit screen fills through setters and submits through
 * getBodyMap as string form fields. Some fields only have getters and are shown, not edited.
 * Numeric choices are boxed Integers, so an unset one stays null and is dropped from the map. The
 * class is Serializable, and every field is a String, Integer or int.
 */
package com.fenbevan.app.entity.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户资料（学员/老师），编辑时整体作为表单提交
 */
public class UserBody implements Serializable {
    /**
     * Boxed, so a null id is left out of the map rather than sent as 0.
     */
    private Integer id;
    /**
     * imaccount, headimg and compressimg have getters only and are never put in the form map.
     */
    private String imaccount;//环信账号
    private String headimg;
    private String compressimg;
    /**
     * Primitive and absent from getBodyMap, so status is never submitted from here.
     */
    private int status;
    private String name;
    /**
     * Stays null until setSex is called. The setter takes an int, so once set, sex cannot be
     * cleared back to null through this class.
     */
    private Integer sex;
    private String phone;
    private String email;
    private String regName;//所在地区
    private String homeAddress;
    private String resume;//个人简介
    private String companyName;
    private String position;//职位
    /**
     * Scale and nature are sent as their integer codes; for example, companyScale 3 becomes the
     * string "3".
     */
    private Integer companyScale;//公司规模 CompanyScaleType
    private Integer companyNature;//公司性质 CompanyNatureType
    private String companySummary;
    private String background;//教育背景
    private String researchfield;//研究领域
    private String classiccourse;//经典课程
    private String customerservice;//服务客户

    public Integer getId() {
        return id;
    }

    public String getImaccount() {
        return imaccount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosition() {
        return position;
    }

    /**
     * 公司职位，即 position
     */
    public void setCompanyPosition(String position) {
        // This is the only setter for position, and its value is submitted under the key position.
        this.position = position;
    }

    public Integer getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(int companyScale) {
        this.companyScale = companyScale;
    }

    public Integer getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(int companyNature) {
        this.companyNature = companyNature;
    }

    public String getCompanySummary() {
        return companySummary;
    }

    public void setCompanySummary(String companySummary) {
        this.companySummary = companySummary;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getResearchfield() {
        return researchfield;
    }

    public void setResearchfield(String researchfield) {
        this.researchfield = researchfield;
    }

    public String getClassiccourse() {
        return classiccourse;
    }

    public void setClassiccourse(String classiccourse) {
        this.classiccourse = classiccourse;
    }

    public String getCustomerservice() {
        return customerservice;
    }

    public void setCustomerservice(String customerservice) {
        this.customerservice = customerservice;
    }

    /**
     * 编辑资料提交的表单参数，为空的项不提交
     */
    public Map<String, String> getBodyMap() {
        Map<String, String> map = new HashMap<>();
        // Every entry goes through put, so only non-null fields appear. Even the id is optional
        // here, unlike in SignUpBody.
        put(map, "id", id);
        put(map, "name", name);
        put(map, "sex", sex);
        put(map, "phone", phone);
        put(map, "email", email);
        put(map, "regName", regName);
        put(map, "homeAddress", homeAddress);
        put(map, "resume", resume);
        put(map, "companyName", companyName);
        // The key is position even though the setter is setCompanyPosition.
        put(map, "position", position);
        put(map, "companyScale", companyScale);
        put(map, "companyNature", companyNature);
        put(map, "companySummary", companySummary);
        put(map, "background", background);
        put(map, "researchfield", researchfield);
        put(map, "classiccourse", classiccourse);
        put(map, "customerservice", customerservice);
        return map;
    }

    /**
     * Skips null only; an empty string is still sent as an empty value, and Integer codes become
     * decimal strings.
     */
    private static void put(Map<String, String> map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }
}
