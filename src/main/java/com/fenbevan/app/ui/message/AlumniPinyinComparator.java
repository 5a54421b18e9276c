/*
 * Orders alumni entries by the uppercase first letter of each name's CharacterParser spelling,
 * placing entries with blank spellings first.
 */
package com.fenbevan.app.ui.message;

import android.annotation.SuppressLint;

import com.fenbevan.app.entity.bean.SchoolFellowBean;
import com.fenbevan.app.util.CharacterParser;

import java.util.Comparator;

public class AlumniPinyinComparator implements Comparator<SchoolFellowBean.BodyBean.QueryschoolfellowBean> {
    @SuppressLint("DefaultLocale")
    @Override
    public int compare(SchoolFellowBean.BodyBean.QueryschoolfellowBean o1, SchoolFellowBean.BodyBean.QueryschoolfellowBean o2) {

        // When both spellings are blank, the entries are equal; a single blank spelling sorts
        // before any non-blank one.
        int flag = 0;
        String py1 = CharacterParser.getInstance().getSelling(o1.getName());
        String py2 = CharacterParser.getInstance().getSelling(o2.getName());


        // 判断是否为空""
        if (isEmpty(py1) && isEmpty(py2)) {

            return flag;

        } else if (isEmpty(py1)) {

            return -1;

        } else if (isEmpty(py2)) {

            return 1;

        } else {
            String str1 = "";
            String str2 = "";

            try {
                // Only the first letter counts. "wang" and "wu" compare equal, while "li" against
                // "wang" gives "L".compareTo("W"), a negative result.
                str1 = CharacterParser.getInstance().getSelling(o1.getName()).toUpperCase().substring(0, 1);
                str2 = CharacterParser.getInstance().getSelling(o2.getName()).toUpperCase().substring(0, 1);

            } catch (Exception e) {

            }

            flag = str1.compareTo(str2);
            return flag;

        }
    }

    /**
     * Treats a whitespace-only spelling as empty, because it is trimmed before the comparison.
     */
    private boolean isEmpty(String s) {
        return "".equals(s.trim());// 去除字符串中的空格
    }
}
