package com.fenbevan.app.ui.myself.adapter;

/**
 * 评价结果列表的旧适配器。MyCourseEvaResultActivity 和 ShowMyEvaResultFragment 只声明了这个类型的字段，
 * 列表实际由 TeacherEvaAdapter2 显示，因此这里没有成员。
 */
public class ShowEvaResAdapter {
}
