/*
 * Connects ApproverActivity's tab views to its fields and sends every tab click to one handler.
 * bind looks up each view by id, failing with the quoted description if the layout lacks it, and
 * stores it in the matching target field. For the five tab rows it also installs a listener that
 * forwards the clicked view to onViewClicked. unbind clears the fourteen stored fields. Because it
 * writes the fields directly, they must stay non-private and in the same package.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ApproverActivity$$ViewBinder<T extends ApproverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error about a missing view
    // reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.rl_wait_for_approval, "field 'rlWaitForApproval' and method 'onViewClicked'");
    target.rlWaitForApproval = finder.castView(view, R.id.rl_wait_for_approval, "field 'rlWaitForApproval'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run two
    // fragment transactions back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_finish_approval, "field 'rlFinishApproval' and method 'onViewClicked'");
    target.rlFinishApproval = finder.castView(view, R.id.rl_finish_approval, "field 'rlFinishApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The content frame, the five labels and the five indicator images are bound without
    // listeners. ApproverActivity recolours the labels and shows or hides the images whenever a
    // tab is clicked.
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.img_tv0, "field 'mImageView0'");
    target.mImageView0 = finder.castView(view, R.id.img_tv0, "field 'mImageView0'");
    view = finder.findRequiredView(source, R.id.img_tv1, "field 'mImageView1'");
    target.mImageView1 = finder.castView(view, R.id.img_tv1, "field 'mImageView1'");
    view = finder.findRequiredView(source, R.id.img_tv2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.img_tv2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.img_tv3, "field 'mImageView3'");
    target.mImageView3 = finder.castView(view, R.id.img_tv3, "field 'mImageView3'");
    view = finder.findRequiredView(source, R.id.img_tv4, "field 'mImageView4'");
    target.mImageView4 = finder.castView(view, R.id.img_tv4, "field 'mImageView4'");
    // rl_yet and rl_message_notice get a click listener but no field, so onViewClicked can tell
    // them apart only by view id. The same single handler serves all five rows.
    view = finder.findRequiredView(source, R.id.rl_yet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message_notice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fourteen stored fields are cleared; the two click-only rows never had a field.
   */
  @Override public void unbind(T target) {
    target.rlWaitForApproval = null;
    target.rlFinishApproval = null;
    target.rlMessage = null;
    target.idContent = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.mImageView0 = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mImageView4 = null;
  }
}
