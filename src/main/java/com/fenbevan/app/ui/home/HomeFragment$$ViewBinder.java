/*
 * Connects a HomeFragment to its layout. bind looks up each required view by id in source, casts
 * it into the matching target field, and gives four views a debouncing click listener that
 * forwards to target.onViewClicked: the search bar, the right title image, the teacher-resource
 * image and ll_right_img. unbind sets back to null every field that bind filled, so the fragment
 * stops holding those views. A layout that lacks any of these ids makes findRequiredView throw, so
 * bind must run against the fragment's inflated view.
 */
package com.fenbevan.app.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this id, so an error for a
    // missing view says which binding failed. The one local is reused for each lookup.
    view = finder.findRequiredView(source, R.id.ly_title_search, "field 'lyTitleSearch' and method 'onViewClicked'");
    target.lyTitleSearch = finder.castView(view, R.id.ly_title_search, "field 'lyTitleSearch'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_title_rightimg, "field 'lyTitleRightimg' and method 'onViewClicked'");
    target.lyTitleRightimg = finder.castView(view, R.id.ly_title_rightimg, "field 'lyTitleRightimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_pager_title, "field 'tvPagerTitle'");
    target.tvPagerTitle = finder.castView(view, R.id.tv_pager_title, "field 'tvPagerTitle'");
    view = finder.findRequiredView(source, R.id.lineLayout_dot, "field 'lineLayoutDot'");
    target.lineLayoutDot = finder.castView(view, R.id.lineLayout_dot, "field 'lineLayoutDot'");
    view = finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'");
    target.lvTop = finder.castView(view, R.id.lv_top, "field 'lvTop'");
    view = finder.findRequiredView(source, R.id.iv_tea_res, "field 'ivTeaRes' and method 'onViewClicked'");
    target.ivTeaRes = finder.castView(view, R.id.iv_tea_res, "field 'ivTeaRes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_all, "field 'lvAll'");
    target.lvAll = finder.castView(view, R.id.lv_all, "field 'lvAll'");
    view = finder.findRequiredView(source, R.id.new_home_fragment_srl, "field 'newHomeFragmentSrl'");
    target.newHomeFragmentSrl = finder.castView(view, R.id.new_home_fragment_srl, "field 'newHomeFragmentSrl'");
    // ll_right_img only gets a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_right_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners stay attached to their views.
    target.lyTitleSearch = null;
    target.lyTitleRightimg = null;
    target.viewPager = null;
    target.tvPagerTitle = null;
    target.lineLayoutDot = null;
    target.lvTop = null;
    target.ivTeaRes = null;
    target.lvAll = null;
    target.newHomeFragmentSrl = null;
  }
}
