/*
 * Model for the common list; its getDatas receives paging arguments and a result callback.
 */
package com.fenbevan.app.ui.common;

import com.fenbevan.app.net.api.HttpRequestBack;

public class CommonListModel  implements CommonListContract.model{

    @Override
    public void getDatas(Integer pageNum, Integer pageSize, HttpRequestBack hrk) {
        //TODO 网络请求 回调接口
    }
}
