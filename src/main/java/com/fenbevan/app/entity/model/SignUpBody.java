/*
 * Sign-up form for one project: construct it with the project id, call the setters for the fields
 * the user filled in, then call getBodyMap to get the string form parameters.
 */
package com.fenbevan.app.entity.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目报名表单
 */
public class SignUpBody {
    private int id;//项目id
    private String name;
    private String phone;
    private String email;
    private String position;
    private String company;
    /**
     * Boxed so an unset sex stays null and is left out of the map. setSex autoboxes its int, so
     * once set it cannot go back to null.
     */
    private Integer sex;

    public SignUpBody(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 表单参数，未填写的项不提交
     */
    public Map<String, String> getBodyMap() {
        Map<String, String> map = new HashMap<>();
        // The id is a primitive, so it is always sent, even when it is 0.
        map.put("id", String.valueOf(id));
        put(map, "name", name);
        put(map, "phone", phone);
        put(map, "email", email);
        put(map, "position", position);
        put(map, "company", company);
        put(map, "sex", sex);
        return map;
    }

    /**
     * Skips null only; an empty string is still sent as an empty parameter, and numbers become
     * their decimal text.
     */
    private static void put(Map<String, String> map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }
}
