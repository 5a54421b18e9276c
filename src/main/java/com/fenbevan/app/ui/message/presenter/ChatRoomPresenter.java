/*
 * Loads the group chat rooms, marks each as a group chat, saves them to the local database and
 * passes them to the view. onStart calls onRefresh, which resets the page state and sets the
 * refresh flag before fetching. onLoadMore clears the flag, and the view reads it through
 * isRefresh. hasMore works from the page object stored by the last successful load.
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ChatRoomContract;

public class ChatRoomPresenter extends ChatRoomContract.Presenter {

    /**
     * Replaced by an empty page on refresh and by the parsed page after each successful load.
     * hasMore reads it.
     */
    private PageBean<GroupBean> pageBean;

    //数据是否刷新
    private boolean isRefresh = false;

    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    public void getChatRoomList() {
        mModel.getChatRoomList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    Gson gson = new Gson();
                    JsonObject jsonObject = (JsonObject) objects[0];

                    if (jsonObject==null){
                        mView.showError(PlaceHolderType.SERVER_ERROR);
                    }else {
                        // The page is read from the "list" member of the response, not from the
                        // top-level object.
                        pageBean = gson.fromJson(jsonObject.get("list"), new TypeToken<PageBean<GroupBean>>() {
                        }.getType());

                        // A total of zero shows the no-data placeholder, and nothing is saved or
                        // returned to the view.
                        if (pageBean.getTotal()==0){
                            mView.showError(PlaceHolderType.NODATA);
                        }else {
                            for (GroupBean group:pageBean.getResult()) {
                                // Every room is given the group chat type before saving, so the
                                // stored and displayed items carry the same type.
                                group.setType(ChatType.GROUP.getValue());
                            }

                            DemoDBManager.getInstance().saveGroupList(pageBean.getResult());
                            mView.returnChatRoomsList(pageBean.getResult());
                        }
                    }
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    // Failure messages go to the base class handler.
                    handleFailMsg((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        this.pageBean=new PageBean<>();
        isRefresh = true;
        getChatRoomList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getChatRoomList();
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }
}
