/*
 * Binds the teacher-list screen's views for ButterKnife. bind looks up each required view by id in
 * source, casts it and stores it in the matching field of target. For the four tappable views
 * (tv_all, tv_eva, tv_count, rl_screen) it also attaches a debounced click listener that forwards
 * to target.onViewClicked. unbind nulls the same eight fields. The activity's fields stay null
 * until bind has run.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to TeacherResActivity and the binder sits in the same package, so the
 * package-private fields can be assigned directly.
 */
public class TeacherResActivity$$ViewBinder<T extends TeacherResActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id; the one
        // looked-up view then gets both the field and the click handler.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'tvAll'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once and does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_eva, "field 'tvEva' and method 'onViewClicked'");
        target.tvEva = (TextView) finder.castView(view, R.id.tv_eva, "field 'tvEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are bound as fields only; the filter icon has no handler of its own,
        // and taps on the filter area arrive through rl_screen.
        view = finder.findRequiredView(source, R.id.iv_screen, "field 'ivScreen'");
        target.ivScreen = (ImageView) finder.castView(view, R.id.iv_screen, "field 'ivScreen'");
        view = finder.findRequiredView(source, R.id.lv_course_table, "field 'lvCourseTable'");
        target.lvCourseTable = (ListView) finder.castView(view, R.id.lv_course_table, "field 'lvCourseTable'");
        view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
        target.fresh = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'fresh'");
        view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onViewClicked'");
        target.rlScreen = (RelativeLayout) finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is typed View, so the looked-up view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order; the listeners set there are not
        // removed here.
        target.tvAll = null;
        target.tvEva = null;
        target.tvCount = null;
        target.ivScreen = null;
        target.lvCourseTable = null;
        target.fresh = null;
        target.rlScreen = null;
        target.view = null;
    }
}
