/*
 * A small tag view that inflates one of two layouts into itself and exposes its text view for a
 * label. A defStyle or flag of 0 picks layout_viewtag; any other value picks layout_tag_teacher
 * with 12 sp text.
 */
package com.fenbevan.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;

@SuppressLint("NewApi")
public class ViewTag extends LinearLayout {

	private Context context;
	private LinearLayout ly1;
	private LinearLayout ly2;
	public TextView tvTag;
	public ImageView imgTag;

	public ViewTag(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public ViewTag(final Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public ViewTag(final Context context) {
		super(context);
		init(context, null, 0);
	}

	/**
	 * The int goes on to init only to choose a layout; the superclass gets no style here.
	 */
	public ViewTag(final Context context, int flag) {
		super(context);
		init(context, null, flag);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		// The three-argument constructor also sends its defStyle here, so a non-zero style from
		// XML gets the teacher layout too.
		if (defStyle == 0) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.layout_viewtag, this, true);
			ly1 = (LinearLayout) findViewById(R.id.ly_tag_cw);
			tvTag = (TextView) findViewById(R.id.tv_tag_name);
		} else {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.layout_tag_teacher, this, true);
			tvTag = (TextView) findViewById(R.id.tv_tag_teach_name);
			tvTag.setTextSize(12);
		}

	}

	public void setImagGone() {
		imgTag.setVisibility(View.GONE);
	}

	public void setTitle(String title) {
		// tvTag comes from whichever layout was inflated, so the label lands in either variant.
		tvTag.setText(title);
	}

	public void setLayout2() {
		ly2.setVisibility(View.GONE);
		ly1.setVisibility(View.VISIBLE);
	}
}
