/*
 * A centred icon that flips a checked state, plays a one-second pulse animation and then tells an
 * optional listener. The state lives in the child CheckedImageView's isChecked field, which
 * isChecked and setChecked read and write directly. checkChange, reached from performClick and
 * toggle, is the only path that animates and calls the listener. setChecked changes the state
 * silently.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.fenbevan.app.R;
import com.fenbevan.app.util.anim.AnimHelper;
import com.fenbevan.app.util.anim.PulseAnimator;

public class CheckableIconView extends FrameLayout implements Checkable {

    protected CheckedImageView imageView;

    protected OnCheckedListener onCheckedListener;

    protected Context context;

    protected int padding;

    protected Drawable checkedDrawable;

    protected Drawable cancelDrawable;

    public CheckableIconView(Context context) {
        this(context, null);
    }

    public CheckableIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        // The icon is read from index 0 of the CheckableIconView styleable. The TypedArray is
        // recycled right after, so it must not be used past this point.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckableIconView);
        checkedDrawable = ta.getDrawable(0);
        ta.recycle();

        // The view starts non-clickable, so touches do not reach performClick until clicking is
        // enabled; setting an OnClickListener does that.
        setClickable(false);

        imageView = new CheckedImageView(context);
        imageView.setImageDrawable(checkedDrawable);

        // The image keeps its own size and is centred inside the frame.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        addView(imageView, flp);
    }

    @Override
    public boolean performClick() {
        // The state flips before super runs the click listener, so that listener already sees the
        // new isChecked value.
        checkChange();
        return super.performClick();
    }

    @Override
    public void toggle() {
        checkChange();
    }

    /**
     * Inverts the current state, for example true becomes false. Both branches play the same
     * pulse, so the animation does not show which direction the state moved.
     */
    public void checkChange() {
        if (imageView.isChecked) {
            imageView.setChecked(false);
            AnimHelper.with(new PulseAnimator()).duration(1000).playOn(imageView);
        } else {
            imageView.setChecked(true);
            AnimHelper.with(new PulseAnimator()).duration(1000).playOn(imageView);
        }

        // The listener receives the state after the flip. With no listener set, the flip still
        // happens.
        if (onCheckedListener != null)
            onCheckedListener.onChecked(imageView.isChecked);
    }

    @Override
    public boolean isChecked() {
        return imageView.isChecked;
    }

    @Override
    public void setChecked(boolean isCheacked) {
        imageView.setChecked(isCheacked);
    }

    /**
     * Only one listener is kept; passing null removes it.
     */
    public void setOnCheckedListener(OnCheckedListener praiseCheckedListener) {
        this.onCheckedListener = praiseCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

}
