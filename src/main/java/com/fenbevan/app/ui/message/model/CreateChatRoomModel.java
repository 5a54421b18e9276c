/*
 * Wraps the DOMAIN API calls used to build chat rooms: loading friends for a room id, creating a
 * room from member ids, and inviting members to an existing room. Each call is asynchronous.
 */
package com.fenbevan.app.ui.message.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.CreateChatRoomContract;

import java.util.List;

public class CreateChatRoomModel implements CreateChatRoomContract.Model {
    @Override
    public void getFriendList(Integer crid, HttpRequestBack hrb) {
        Api.getDefault(ApiType.DOMAIN).getFriendList(crid).enqueue(new CallbackAdapter(hrb));
    }

    @Override
    public void createChatRoom(List<Integer> memberlis, HttpRequestBack hrb) {
        // The member id list is passed as is to create. The callback fires once the call
        // completes.
        Api.getDefault(ApiType.DOMAIN).create(memberlis).enqueue(new CallbackAdapter(hrb));
    }

    @Override
    public void inviteFriend(int crid, List<Integer> memberlist, HttpRequestBack hrb) {
        Api.getDefault(ApiType.DOMAIN).invite(crid, memberlist).enqueue(new CallbackAdapter(hrb));
    }
}
