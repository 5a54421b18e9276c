/*
 * Edit text that draws a gray underline over its normal drawing, 2 px above the bottom edge, from
 * x = 0 to the width minus 2; for a 40 px high field the line is at y = 38. The paint is built
 * once and reused on every draw.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class CusTomLineEditText extends EditText {

    private Paint paint = new Paint();

    public CusTomLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight() - 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
