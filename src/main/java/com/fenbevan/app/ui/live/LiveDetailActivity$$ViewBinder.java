/*
 * Binds LiveDetailActivity's view fields and click handlers to the views of a layout source. bind
 * looks up each required view by id through the Finder, casts it to the field's type and stores it
 * on the target. For ids tied to a handler, it also sets a debouncing click listener that forwards
 * to that handler on the target. unbind nulls the same fourteen fields that bind assigned and
 * leaves the listeners on the views.
 */
package com.fenbevan.app.ui.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.NEVideoView;
import com.fenbevan.app.ui.view.viewpager.ViewPagerIndicator;

@SuppressWarnings("unchecked")
public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the text passed with each id names the field or
        // method, so a missing or mistyped view produces an error that points at the binding.
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = (FrameLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
        // This view backs both a field and the shared onClick handler, so it is cast for the field
        // first and then receives the listener.
        view = (View) finder.findRequiredView(source, R.id.imgbtn_live_play, "field 'imgbtnLivePlay' and method 'onClick'");
        target.imgbtnLivePlay = (ImageButton) finder.castView(view, R.id.imgbtn_live_play, "field 'imgbtnLivePlay'");
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so the activity's
        // handler is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_video_bg, "field 'imgVideoBg'");
        target.imgVideoBg = (ImageView) finder.castView(view, R.id.img_video_bg, "field 'imgVideoBg'");
        view = (View) finder.findRequiredView(source, R.id.tv_payfor, "field 'tvPayfor' and method 'toPay'");
        target.tvPayfor = (TextView) finder.castView(view, R.id.tv_payfor, "field 'tvPayfor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPay();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_unfull, "field 'lyUnfull'");
        target.lyUnfull = (LinearLayout) finder.castView(view, R.id.ly_unfull, "field 'lyUnfull'");
        view = (View) finder.findRequiredView(source, R.id.vpi_live, "field 'vpiLive'");
        target.vpiLive = (ViewPagerIndicator) finder.castView(view, R.id.vpi_live, "field 'vpiLive'");
        view = (View) finder.findRequiredView(source, R.id.vp_live_Profile, "field 'vpLiveProfile'");
        target.vpLiveProfile = (ViewPager) finder.castView(view, R.id.vp_live_Profile, "field 'vpLiveProfile'");
        // The field is declared as a plain View, so no cast step is needed.
        view = (View) finder.findRequiredView(source, R.id.buffering_prompt, "field 'mLoadView'");
        target.mLoadView = view;
        view = (View) finder.findRequiredView(source, R.id.ly_live_firend, "field 'lyLiveFriend'");
        target.lyLiveFriend = (LinearLayout) finder.castView(view, R.id.ly_live_firend, "field 'lyLiveFriend'");
        view = (View) finder.findRequiredView(source, R.id.vv_livedetail, "field 'mVideoView'");
        target.mVideoView = (NEVideoView) finder.castView(view, R.id.vv_livedetail, "field 'mVideoView'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_lock, "field 'imgLock' and method 'lock'");
        target.imgLock = (ImageView) finder.castView(view, R.id.img_lock, "field 'imgLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lock();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_friend, "field 'tvFrinedNum'");
        target.tvFrinedNum = (TextView) finder.castView(view, R.id.tv_friend, "field 'tvFrinedNum'");
        // These three ids bind only a handler and no field; all of them go to the same onClick,
        // which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only field references are cleared here; click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.layoutRoot = null;
        target.webView = null;
        target.imgbtnLivePlay = null;
        target.imgVideoBg = null;
        target.tvPayfor = null;
        target.lyUnfull = null;
        target.vpiLive = null;
        target.vpLiveProfile = null;
        target.mLoadView = null;
        target.lyLiveFriend = null;
        target.mVideoView = null;
        target.tvToolTitle = null;
        target.imgLock = null;
        target.tvFrinedNum = null;
    }
}
