/*
 * Drives a toolbar title bar. The constructor finds the bar by id in an activity or a view, looks
 * up its buttons, hides the optional parts and puts a centred title text view, made in code, into
 * the content area. Setters then show, fill or recolour single parts and return the builder for
 * chaining. The stored background choice decides the text colour that later title setters use, so
 * setBackgroudColor should come before setTitleText, and any setTitleColor after both. Setters
 * that fill the content area clear it first, so the last such call wins.
 */
package com.fenbevan.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;

public class TitleBarBuilder {

    private View layout;
    /**
     * These are the values setBackgroudColor tests for; any other value gets the purple scheme.
     */
    public static final int WHITE = 0;
    public static final int BALCK = 1;
    private Toolbar mToolbar;
    private LinearLayout lyLeftButton;// 标题栏头部大layout
    private LinearLayout lyRightButton;// 标题栏右边大layout
    private LinearLayout lyContent;// 标题栏内容大layout
    private LinearLayout lyRightButtonTwo;// 标题栏第二个图标大layout
    private LinearLayout lyMidSearch;
    /**
     * The title size in sp, applied once when the title view is created.
     */
    private static final int SIZE_TITLE = 16;
    private TextView tvTitle;
    private TextView tvRightTwo;
    private TextView tv_scan;
    private TextView contacts;
    private TextView tvRight; // 标题栏右边文字
    private ImageView imgLeft;// 标题栏头部图标
    private ImageView imgRight;// 标题栏尾部图标
    private ImageView imgRightTwo;// 标题栏第二个图标
    private View viewUnread;
    /**
     * Starts at 0, which equals WHITE, so title setters use the dark text colour until
     * setBackgroudColor picks another scheme.
     */
    private int backgroudColor = 0;
    private Context mContext = null;

    public TitleBarBuilder(Activity context) {
        mContext = context;
        layout = context.findViewById(R.id.tb_title);
        init();
    }

    public TitleBarBuilder(View view) {
        mContext = view.getContext();
        layout = view.findViewById(R.id.tb_title);
        init();
    }

    /**
     * Several optional parts start hidden, so a screen shows only what its setters switch on: the
     * unread marker, second right icon, right text, left icon, left label, right icon and middle
     * search. The contacts label and the second right layout keep whatever visibility the layout
     * gives them.
     */
    private void init() {
        tv_scan = (TextView) layout.findViewById(R.id.tv_scan);
        contacts = (TextView) layout.findViewById(R.id.contacts);
        // The bar and the toolbar share one id, and findViewById on a view checks the view itself
        // first. So this returns the bar view that the constructor found.
        mToolbar = (Toolbar) layout.findViewById(R.id.tb_title);
        imgLeft = (ImageView) layout.findViewById(R.id.ly_title_leftimg);
        imgRight = (ImageView) layout.findViewById(R.id.ly_title_rightimg);
        tvRight = (TextView) layout.findViewById(R.id.ly_title_righttxt);
        tvRightTwo = (TextView) layout.findViewById(R.id.ly_title_righttxt_two);
        lyLeftButton = (LinearLayout) layout.findViewById(R.id.ly_title_leftbutton);
        lyRightButton = (LinearLayout) layout.findViewById(R.id.ly_title_rightbutton);
        lyContent = (LinearLayout) layout.findViewById(R.id.ly_title_content);
        lyRightButtonTwo = (LinearLayout) layout.findViewById(R.id.ly_title_rightbutton_two);
        imgRightTwo = (ImageView) layout.findViewById(R.id.ly_title_rightimg_two);
        viewUnread = layout.findViewById(R.id.tv_item_unread);
        lyMidSearch = (LinearLayout) layout.findViewById(R.id.ly_title_search);
        viewUnread.setVisibility(View.GONE);
        imgRightTwo.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        imgLeft.setVisibility(View.GONE);
        tv_scan.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
        lyMidSearch.setVisibility(View.GONE);
        // The title view is built in code, not taken from the layout, so the setters below can
        // remove it from the content area and add it back.
        tvTitle = new TextView(mContext);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_TITLE);
        lyContent.addView(tvTitle);

    }

    /**
     * There are three schemes: WHITE gives a white bar with dark grey text, BALCK a black bar with
     * white text, and any other value a purple bar with dark grey text. The value is stored so the
     * title setters can choose their text colour later.
     */
    public TitleBarBuilder setBackgroudColor(int color) {
        backgroudColor = color;
        if (backgroudColor == WHITE) {
            tvTitle.setTextColor(Color.rgb(76, 76, 76));    //标题字体颜色
            mToolbar.setBackgroundColor(Color.rgb(255, 255, 255));
        } else if (backgroudColor == BALCK) {
            tvTitle.setTextColor(Color.rgb(255, 255, 255));  //标题字体颜色
            mToolbar.setBackgroundColor(Color.rgb(0, 0, 0));
        } else {
            tvTitle.setTextColor(Color.rgb(76, 76, 76));  //标题字体颜色
            mToolbar.setBackgroundColor(Color.rgb(126, 87, 228)); //标题背景色
        }
        return this;
    }

    public TitleBarBuilder setTitleText(String txt) {
        // Clearing first drops a view set by setTitleView and keeps the title view from being
        // added twice; adding a view that already has a parent throws.
        lyContent.removeAllViews();
        tvTitle.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        // This colour replaces the one set by setBackgroudColor. Only WHITE keeps dark text, so a
        // bar given purple by some other value ends up with white title text.
        if (backgroudColor == WHITE) {
            tvTitle.setTextColor(Color.rgb(25, 25, 25));  //首页标题字体颜色
        } else {
            tvTitle.setTextColor(Color.rgb(255, 255, 255));  //标题字体颜色
        }
        tvTitle.setText(txt);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TruncateAt.END);
        lyContent.addView(tvTitle);
        return this;
    }

    public TitleBarBuilder setTitleColor(int resId) {
        tvTitle.setTextColor(resId);
        return this;
    }

    public TitleBarBuilder setRightTextColor(int resId) {
        tvRight.setTextColor(resId);
        return this;
    }

    public TitleBarBuilder setTitleView(View view) {
        lyContent.removeAllViews();
        lyContent.addView(view);
        return this;
    }

    /**
     * Works like the string version, but does not hide on empty text and does not set the one-line
     * limit or end ellipsis. Those stay as an earlier call left them.
     */
    public TitleBarBuilder setTitleText(int resId) {
        String txt = mContext.getResources().getString(resId);
        lyContent.removeAllViews();
        if (backgroudColor == WHITE) {
            tvTitle.setTextColor(Color.rgb(25, 25, 25));
        } else {
            tvTitle.setTextColor(Color.rgb(255, 255, 255));
        }
        tvTitle.setText(txt);
        lyContent.addView(tvTitle);
        return this;
    }

    public TitleBarBuilder setLeftImage(int resId) {
        imgLeft.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imgLeft.setImageResource(resId);
        // Only this icon also shows the left label, with fixed text in red. Other ids do not hide
        // the label again.
        if (resId == R.mipmap.home_icon_scan) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_scan.setText(" 签到");
            tv_scan.setTextColor(Color.rgb(187, 24, 31));
        }
        return this;
    }

    public TitleBarBuilder setRightImage(int resId) {
        imgRight.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imgRight.setImageResource(resId);
        // Only this icon also shows the contacts label, with fixed text in red. Other ids leave
        // that label as it was.
        if (resId == R.mipmap.news_icon_contacts) {
            contacts.setVisibility(View.VISIBLE);
            contacts.setText("联系人 ");
            contacts.setTextColor(Color.rgb(187, 24, 31));
        }
        return this;
    }

    /**
     * The id works only as a switch: any positive value shows the middle search area, and zero or
     * less hides it.
     */
    public TitleBarBuilder setMidSearch(int resId) {
        lyMidSearch.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBarBuilder setRightTwoImage(int resId) {
        // Shows or hides both the second right layout and its icon, so its click area goes along
        // with the icon.
        lyRightButtonTwo.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imgRightTwo.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imgRightTwo.setImageResource(resId);
        return this;
    }

    /**
     * The right text variants differ only in styling. This one applies the bgtextview background
     * and leaves the colour alone; setRightText2 uses dark grey on white; setRightTextBg uses blue
     * text on the daochu background; setRightTextBg2 uses blue text at size 15 with no background.
     */
    public TitleBarBuilder setRightText(String txt) {
        tvRight.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.bgtextview);
        tvRight.setText(txt);
        return this;
    }

    public TitleBarBuilder setLeftText(String txt) {
        tv_scan.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tv_scan.setTextColor(Color.parseColor("#C11920"));
        tv_scan.setText(txt);
        return this;
    }

    public TitleBarBuilder setRightText2(String txt) {
        tvRight.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#444444"));
        tvRight.setBackgroundResource(R.color.white);
        tvRight.setText(txt);
        return this;
    }

    public TitleBarBuilder setRightTextBg(String txt) {
        tvRight.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tvRight.setText(txt);
        tvRight.setTextColor(Color.parseColor("#0b9fe5"));
        tvRight.setBackgroundResource(R.drawable.daochu);
        return this;
    }

    public TitleBarBuilder setRightTextBg2(String txt) {
        tvRight.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tvRight.setText(txt);
        // setTextSize with a bare number uses sp units.
        tvRight.setTextSize(15);
        tvRight.setBackground(null);
        tvRight.setTextColor(Color.parseColor("#4a90e2"));
        return this;
    }

    public TitleBarBuilder setRightText(int resId) {
        // Text is set only for a positive id; otherwise the view is hidden and keeps its old text.
        tvRight.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        if (resId > 0) tvRight.setText(resId);
        return this;
    }

    public TitleBarBuilder setLeftOnClickListener(OnClickListener listener) {
        lyLeftButton.setOnClickListener(listener);
        return this;
    }

    public TitleBarBuilder setRightOnClickListener(OnClickListener listener) {
        lyRightButton.setOnClickListener(listener);
        return this;
    }

    public TitleBarBuilder setRighttwoOnClickListener(OnClickListener listener) {
        lyRightButtonTwo.setOnClickListener(listener);
        return this;
    }

    public TitleBarBuilder setMidSearchOnClickListener(OnClickListener listener) {
        lyMidSearch.setOnClickListener(listener);
        return this;
    }

    public View getTitleContentView() {
        View view = null;
        // Returns the first child, which may be a caller's view from setTitleView. When the area
        // is empty, it adds the title, and setTitleText("") then removes and re-adds it with empty
        // text and hides it. The view returned in that case starts GONE.
        if (lyContent.getChildCount() > 0) {
            view = lyContent.getChildAt(0);
        } else {
            lyContent.addView(tvTitle);
            setTitleText("");
            view = tvTitle;
        }
        return view;
    }

    public TextView getRightTxtView() {
        return tvRight;
    }

    public TextView getRightTwoTxtView() {
        return tvRightTwo;
    }

    public LinearLayout getRightLayout() {
        return lyRightButton;
    }

    public LinearLayout getRightTwoLayout() {
        return lyRightButtonTwo;
    }

    public View getView() {
        return mToolbar;
    }

    public ImageView getRightImageView() {
        return imgRight;
    }

    public ImageView getRightTwoImageView() {
        return imgRightTwo;
    }

    public View getUnreadView() {
        return viewUnread;
    }
}
