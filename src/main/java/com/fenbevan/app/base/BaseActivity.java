/*
 * Base activity for the presenter/model pattern. onCreate inflates the subclass layout, binds
 * views with ButterKnife, builds the presenter and model by reflection from the subclass's generic
 * arguments, and registers the WeChat API. It then pushes the activity onto AppManager and only
 * after that calls initPresenter and init. onDestroy lets the presenter clean up and removes the
 * activity from the stack. newTypeArgument is shared with BaseFragment, and the remaining helpers
 * delegate to LoadingDialog, ToastUtil, startActivity and AppManager.
 */
package com.fenbevan.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Activity基类：加载布局、绑定控件、按泛型参数创建Presenter和Model
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity {
    public P mPresenter;
    public M mModel;
    public Context mContext;
    public IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // Index 0 is P and index 1 is M in the BaseActivity declaration. Either one stays null
        // when the subclass leaves it generic or names an abstract class or interface.
        mPresenter = newTypeArgument(this, BaseActivity.class, 0);
        mModel = newTypeArgument(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // 微信
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 先入栈：initPresenter/init 里就可能用 AppManager 结束当前页（如 SplashActivity）
        AppManager.getAppManager().addActivity(this);
        initPresenter();
        init();
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before the framework teardown. The stack entry is removed
        // afterwards, and that removal does nothing if finishActivity already took the entry out.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 连接Presenter与View、Model
     */
    public abstract void initPresenter();

    /**
     * 初始化界面
     */
    protected abstract void init();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 按子类声明的泛型参数创建实例，未声明时为null
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Object owner, Class<?> base, int index) {
        // Walks up from the runtime class to the direct subclass of base, reads that class's
        // generic superclass, and creates the type argument at index through its no-arg
        // constructor. For example, with a subclass declared as extends BaseActivity<FooPresenter,
        // FooModel>, index 1 yields a new FooModel. It returns null when no type arguments are
        // declared or when the argument is a type variable, an abstract class or an interface. A
        // missing or inaccessible constructor surfaces as a RuntimeException.
        Class<?> cls = owner.getClass();
        while (cls.getSuperclass() != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (!(arg instanceof Class) || Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
            return null;
        }
        try {
            return (T) ((Class<?>) arg).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void showShortToast(String text) {
        ToastUtil.showShort(text);
    }

    public void showShortToast(int resId) {
        ToastUtil.showShort(getString(resId));
    }

    public void showLongToast(String text) {
        ToastUtil.showLong(text);
    }

    public void showToastWithImgAndSuc(String text) {
        ToastUtil.showToastWithImgAndSuc(text);
    }

    public void startActivityByLeft(Intent intent) {
        startActivity(intent);
    }

    public void startActivityByRight(Intent intent) {
        startActivity(intent);
    }

    public void startActivityForResultByLeft(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void finishByDown() {
        AppManager.getAppManager().finishActivity(this);
    }

    public void finishByRight() {
        AppManager.getAppManager().finishActivity(this);
    }
}
