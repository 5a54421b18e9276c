/*
 * Inflates a guide page layout into itself and offers setters for its image, title and content.
 * Every constructor leads to the three-argument one, which attaches the layout and looks up the
 * three child views. The setters can therefore be called right after construction. Each text
 * setter has both a resource-id form and a String form.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;

public class GuideView extends FrameLayout {
    private Context context;
    private ImageView imageView;
    private TextView tvTitle;
    private TextView tvContent;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot set to true, the inflated views become children of this frame, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_guide_view, this, true);
        imageView = (ImageView) findViewById(R.id.img_guide);
        tvTitle = (TextView) findViewById(R.id.tv_guide_title);
        tvContent = (TextView) findViewById(R.id.tv_guide_content);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String content) {
        tvTitle.setText(content);
    }

    public void setContent(int resId) {
        tvContent.setText(resId);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * This sets the image shown by the ImageView, not the background of this view.
     */
    public void setBackgroud(int resId) {
        imageView.setImageResource(resId);
    }
}
