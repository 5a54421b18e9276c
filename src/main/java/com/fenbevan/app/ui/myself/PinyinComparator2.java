/*
 * Applies the same ordering as PinyinComparator to student list entries: blank strings first, then
 * ordering by the upper-cased first character alone.
 */
package com.fenbevan.app.ui.myself;

import android.annotation.SuppressLint;

import com.fenbevan.app.entity.bean.StudentInfoBean;
import com.fenbevan.app.util.CharacterParser;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<StudentInfoBean.ValueBean.ListBean> {
    @SuppressLint("DefaultLocale")
    @Override
    public int compare(StudentInfoBean.ValueBean.ListBean s, StudentInfoBean.ValueBean.ListBean t1) {
        String s1 = CharacterParser.getInstance().getSelling(s.getName());
        String s2 = CharacterParser.getInstance().getSelling(t1.getName());

        // When both strings are blank the result is 0. When only one is blank, that entry goes
        // first: -1 when s is blank, 1 when t1 is.
        if (isEmpty(s1) && isEmpty(s2)) {
            return 0;
        } else if (isEmpty(s1)) {
            return -1;
        } else if (isEmpty(s2)) {
            return 1;
        } else {
            String str1 = "";
            String str2 = "";
            try {
                str1 = CharacterParser.getInstance().getSelling(s.getName()).toUpperCase().substring(0, 1);
                // Two names whose strings begin with the same letter, such as 'Z' and 'Z', return
                // 0, so their order is left to the sort.
                str2 = CharacterParser.getInstance().getSelling(t1.getName()).toUpperCase().substring(0, 1);
            } catch (Exception e) {
            }
            return str1.compareTo(str2);
        }
    }

    /**
     * trim() runs first, so a string made only of spaces counts as blank and sorts to the front.
     */
    private boolean isEmpty(String s1) {
        return "".equals(s1.trim());
    }
}
