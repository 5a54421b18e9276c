/*
 * Wires the views of a TeacherDetailFragment layout into its fields through ButterKnife. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it, and
 * routes avatar image clicks to bigAvatar through a debouncing listener. unbind nulls the same
 * twelve fields, so the fragment keeps no view references after teardown, but it leaves the
 * avatar's click listener attached.
 */
package com.fenbevan.app.ui.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class TeacherDetailFragment$$ViewBinder<T extends TeacherDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these ids has to exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.lv_zhuanjia_des, "field 'lvZhuanjiaDes'");
    target.lvZhuanjiaDes = finder.castView(view, R.id.lv_zhuanjia_des, "field 'lvZhuanjiaDes'");
    view = finder.findRequiredView(source, R.id.lv_techang, "field 'lvTechang'");
    target.lvTechang = finder.castView(view, R.id.lv_techang, "field 'lvTechang'");
    view = finder.findRequiredView(source, R.id.lv_course, "field 'lvCourse'");
    target.lvCourse = finder.castView(view, R.id.lv_course, "field 'lvCourse'");
    view = finder.findRequiredView(source, R.id.lv_custom, "field 'lvCustom'");
    target.lvCustom = finder.castView(view, R.id.lv_custom, "field 'lvCustom'");
    // One lookup serves two purposes: it fills the imgAvatar field and it is the click target for
    // bigAvatar, which is why the description names both.
    view = finder.findRequiredView(source, R.id.img_info_avatar, "field 'imgAvatar' and method 'bigAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_info_avatar, "field 'imgAvatar'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // quick double tap on the avatar therefore opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bigAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_info_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_info_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_info_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_info_regname, "field 'tvRegname'");
    target.tvRegname = finder.castView(view, R.id.tv_info_regname, "field 'tvRegname'");
    view = finder.findRequiredView(source, R.id.tv_techinfo_intro, "field 'tvTechinfoIntro'");
    target.tvTechinfoIntro = finder.castView(view, R.id.tv_techinfo_intro, "field 'tvTechinfoIntro'");
    view = finder.findRequiredView(source, R.id.tv_techinfo_good, "field 'tvTechinfoGood'");
    target.tvTechinfoGood = finder.castView(view, R.id.tv_techinfo_good, "field 'tvTechinfoGood'");
    view = finder.findRequiredView(source, R.id.tv_techinfo_class, "field 'tvTechinfoClass'");
    target.tvTechinfoClass = finder.castView(view, R.id.tv_techinfo_class, "field 'tvTechinfoClass'");
    view = finder.findRequiredView(source, R.id.tv_techinfo_stu, "field 'tvTechinfoStu'");
    target.tvTechinfoStu = finder.castView(view, R.id.tv_techinfo_stu, "field 'tvTechinfoStu'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same set, so each of them is null between unbind
    // and the next bind.
    target.lvZhuanjiaDes = null;
    target.lvTechang = null;
    target.lvCourse = null;
    target.lvCustom = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvRegname = null;
    target.tvTechinfoIntro = null;
    target.tvTechinfoGood = null;
    target.tvTechinfoClass = null;
    target.tvTechinfoStu = null;
  }
}
