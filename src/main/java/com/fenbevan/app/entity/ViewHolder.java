package com.fenbevan.app.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.util.DisplayUtil;

/**
 * ViewHolder通用委托类
 */
public class ViewHolder {
    /**
     * This caches views by id, so findViewById runs once per id for this holder's inflated layout.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    /**
     * item  位置
     */
    private int mPostion;
    /**
     * ViewHolder构造函数
     * @param context 上下文
     * @param parent  父布局
     * @param layoutid 布局id
     * @param postion  listview的item位置
     */
    public ViewHolder(Context context,ViewGroup parent,int layoutid,int postion){
        mPostion=postion;
        mViews=new SparseArray<View>();
        mConvertView= LayoutInflater.from(context).inflate(layoutid,parent,false);
        // The holder is stored as the view's tag, and get() reads it back when this view is passed
        // in again as a recycled convertview.
        mConvertView.setTag(this);
    }

    /**
     * 利用缓存convertView  返回ViewHolder实例
     * @param context 上下文
     * @param convertview 缓存
     * @param parent 父布局
     * @param layoutid 布局id
     * @param postion 位置
     * @return
     */
    public static ViewHolder get(Context context,View convertview,ViewGroup parent,int layoutid,int postion){
        // A null convertview means there is nothing to recycle, so a new layout is inflated.
        // Otherwise the holder stored in the tag is returned as it is.
        if(convertview==null){
            return new ViewHolder(context,parent,layoutid,postion);
        }else{
            return (ViewHolder) convertview.getTag();
        }
    }

    /**
     * 根据控件id 返回控件实体 T是所有继承view的 返回类型强转  去除频繁强转
     * @param viewid 控件id
     * @return
     */
    public <T extends View> T getView(int viewid){
        View view=mViews.get(viewid);
        // A null entry means the id has not been looked up yet. If findViewById also finds
        // nothing, the null is stored and the lookup repeats on the next call.
        if(view==null){
            view=mConvertView.findViewById(viewid);
            mViews.put(viewid,view);
        }
        // This cast is unchecked. A wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    /**
     * 获取viewhorder缓冲布局
     * @return
     */
    public View getmConvertView(){
        return mConvertView;
    }


    /**
     * 设置文本
     * @param viewId 控件id
     * @param text 文本
     * @return
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tView = getView(viewId);
        tView.setText(text);
        return this;//给本类对象  仅供链式编程使用 即可以holder.setText().setImageResource();
    }

    /**
     * 设置图片
     * @param viewId 控件id
     * @param resId 资源id
     * @return
     */
    public ViewHolder setimage(int viewId, int resId) {
        ImageView img = getView(viewId);
        // This sets the background, not the image source.
        img.setBackgroundResource(resId);
        return this;
    }

    /**
     * 圆形图片 待定
     * @param viewId
     * @param imgurl
     * @param name
     * @return
     */
    public ViewHolder setCircleImage(int viewId, String imgurl,String name) {
        return this;
    }

    /**
     *
     * @param context
     * @param viewId 控件id
     * @param resId 图片资源
     * @param text 文本
     * @return
     */
    public ViewHolder setMtText(Context context, int viewId, int resId, String text) {
        TextView mt = (TextView) getView(viewId);
        // The resource id is written as the img src so the ImageGetter can parse it back into an
        // int. text is also read as HTML, so any img src inside it must be a numeric id or
        // parseInt throws NumberFormatException.
        String str= "<img src=\"" + resId + "\" /> "+text;
        mt.setText(Html.fromHtml(str, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = null;
                int id = Integer.parseInt(source);
                d = getmConvertView().getResources().getDrawable(id);
                // Every inline icon is drawn at 35x20 dp, whatever its own size.
                d.setBounds(0, 0, DisplayUtil.dip2px(35.0F), DisplayUtil.dip2px(20.0F));
                return d;
            }
        }, null));
        return this;
    }

    /**
     * 设置visivility
     * @param viewid 控件id
     * @param visivility 可见性
     * @return
     */
    public ViewHolder setVisibility(int viewid,int visivility){
        View view=getView(viewid);
        view.setVisibility(visivility);
        return this;
    }

    /**
     * 设置事件
     * @param viewId 控件id
     * @param listener 事件监听
     * @return
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    /**
     * 设置adapter
     * @param viewId 控件id
     * @param adapter 适配器
     * @return
     */
    public ViewHolder setAdapter(int viewId, Adapter adapter) {
        // The view must be an AdapterView, or this raw cast throws ClassCastException.
        AdapterView<Adapter> view = (AdapterView) getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId,int Resid){
        View view = getView(viewId);
        view.setBackgroundResource(Resid);
        return this;
    }

    public ViewHolder setTextColor(int viewId,int ColorId){
        TextView tv = getView(viewId);
        // The value goes straight to setTextColor, so it must be a color value, not a color
        // resource id.
        tv.setTextColor(ColorId);
        return this;
    }

    public ViewHolder setedTexthint(int viewId,String str){
        // The view must be an EditText.
        EditText editText = getView(viewId);
        editText.setHint(str);
        return this;
    }
}
