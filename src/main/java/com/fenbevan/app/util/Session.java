package com.fenbevan.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.fenbevan.app.entity.bean.UserInfoBean;
import com.fenbevan.app.entity.model.CityDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 用户session信息管理.
 */
public class Session {
    public int sex;
    private String sessionid = "";
    public boolean isFirstLoad = true;
    public boolean loaded = false;
    public boolean loginCheck = false;
    /**
     * These flags are static, so they are shared across the process rather than tied to the
     * instance.
     */
    public static boolean soundandvibration = true;
    public static boolean isAcceptPushMessages = true;
    public UserInfoBean.ValueBean.FenbevanUserBean user = new UserInfoBean.ValueBean.FenbevanUserBean();
    public UserInfoBean.ValueBean.UserBean student = new UserInfoBean.ValueBean.UserBean();
    public UserInfoBean.ValueBean.FenbevanUserBean fenbevanUser = new UserInfoBean.ValueBean.FenbevanUserBean();
    public String fenbevanUid;
    public boolean type = false;
    public List<CityDataModel> listcitydata=null;
    public String iwxcode="";//临时微信code
    /**
     * PDFDownload sends this value as the JSESSIONID cookie.
     */
    public String access_token="";//登录后返回的Jsession
    public String openid="";
    public String weChatName="";
    public String unionid="";
    public String cliDesc="android";

    private static Session session;

    //单例模式
    public static Session newInstance() {
        if (null == session) {
            synchronized (Session.class) {
                if (null == session) {
                    session = new Session();
                }
            }
        }
        return session;
    }

    //城市列表
    public List<CityDataModel> getCity(JsonArray citydata) {
        List<CityDataModel> lcd = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < citydata.size(); i++) {
            CityDataModel cdm = gson.fromJson(citydata.get(i), CityDataModel.class);
            lcd.add(cdm);
        }
        return lcd;
    }
}
