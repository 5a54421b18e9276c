/*
 * Button that draws two centered text lines over its normal content. The first is the tag from
 * attribute index 0, in red at 14 px. The second is the num value from index 1, in gray at 12 px
 * and 35 px lower. Sizes are raw pixels.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import com.fenbevan.app.R;

public class CustomButton extends Button {

    String tag;
    String num;

    /**
     * This constructor leaves tag and num null; a null tag is drawn as empty text.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        //得到配置文件值
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.test);
        //对属性赋值
        tag = ta.getString(0);
        num = ta.getString(1);
        // Recycling returns the typed array for reuse, so it must come after both reads.
        ta.recycle();//注意回收
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        textPaint.setTextSize(14);
        textPaint.setColor(Color.parseColor("#b6192e"));
        String tagText = tag == null ? "" : tag;
        float length = textPaint.measureText(tagText);
        // The cast applies before halving: width 200 with text 40.5 wide gives 159.5, cast to 159,
        // then 79.
        int tagX = (int) (getWidth() - length) / 2;
        // This y is the text baseline, so the tag sits just above the vertical middle.
        int tagY = getHeight() / 2;
        canvas.drawText(tagText, tagX, tagY, textPaint);


        Paint countPaint = new Paint();
        countPaint.setTextSize(12);
        countPaint.setColor(Color.parseColor("#a1a1a1"));
        float countLength = countPaint.measureText(num + "");
        int countX = (int) (getWidth() - countLength) / 2;
        int countY = getHeight() / 2 + 35;
        canvas.drawText(num + "", countX, countY, countPaint);
    }
}
