/*
 * Drives the app's phone login screen, lets the backend answer, and then checks the Hyphenate
 * EMClient session that the login opened: the current user, a conversation's last message and its
 * unread count. login() fills and taps the login form; chatWith() builds ChatActivity from the
 * extras the chat screen reads. Each test starts its own backend from a data folder and shuts it
 * down in finally, so a failed assertion does not leave the server running for the next test.
 * Order matters: the login has to settle before EMClient is queried, because the IM account comes
 * from the login answer and not from the typed phone number.
 */
package com.fenbevan.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginActivity2;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * The chat session: the app's own phone login (LoginActivity2) logs in to the chat stand-in with the IM
 * account the login answer carries; a text sent on the chat screen lands in that user's conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    /**
     * Types a phone number and code and taps login. The backend's data folder decides whether the
     * answer is accepted, so the same helper serves both the accepted and the rejected test.
     */
    private static void login(BackendStandIn backend) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(LoginActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_vercode)).setText("1234");
        screen.findViewById(R.id.bt_phone_login).performClick();
        // Settling against the backend lets the login request be answered and the chat login that
        // follows it finish before the caller reads EMClient.
        AppRun.settle(backend);
    }

    /**
     * Opens the chat screen with the extras it reads: the peer id, a chat type of 1, an empty
     * preset message and group id 0. The checks then look up the same peer id as an
     * EMConversationType.Chat conversation.
     */
    private static Activity chatWith(String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userId", user);
        intent.putExtra("chatType", Integer.valueOf(1));
        intent.putExtra("message", "");
        intent.putExtra("groupId", 0);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void textSentAfterLoginLandsInTheConversation() throws Exception {
        // The data folder picks the backend's answers; with "chat" the login is accepted and
        // carries the IM user stu100.
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/chat");
        try {
            login(backend);
            // The chat user is the IM account from the login answer, not the phone number typed
            // into the form.
            assertEquals("stu100", EMClient.getInstance().getCurrentUser());

            Activity chat = chatWith("tea200");
            ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天上课吗");
            chat.findViewById(R.id.btn_send).performClick();
            // Sending is asynchronous, so the test waits a second before it reads the
            // conversation.
            AppRun.wait(Duration.ofSeconds(1));

            // The last argument, false, does not create a missing conversation, so the send itself
            // must have created it.
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation("tea200", EMConversation.EMConversationType.Chat, false);
            EMMessage sent = conversation.getLastMessage();
            assertEquals("明天上课吗", ((EMTextMessageBody) sent.getBody()).getMessage());
            assertEquals("stu100", sent.getFrom());
            // A message the user sent does not count as unread, so the count stays 0.
            assertEquals(0, conversation.getUnreadMsgCount());
            // The text must also be shown in the chat's message list, not only stored.
            assertTrue(AppRun.screenText(chat).contains("明天上课吗"));
        } finally {
            // Shutting the server down in finally frees it even when an assertion above fails.
            backend.shutdown();
        }
    }

    @Test
    public void receivedTextStaysUnreadUntilItsChatOpensAndLogoutEndsTheSession() throws Exception {
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/chat");
        try {
            login(backend);
            // An incoming text from tea300 is saved straight into the local store without any
            // network traffic, which makes it the conversation's one unread message.
            EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            received.setFrom("tea300");
            received.addBody(new EMTextMessageBody("记得交作业"));
            EMClient.getInstance().chatManager().saveMessage(received);
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation("tea300", EMConversation.EMConversationType.Chat, false);
            assertEquals(1, conversation.getUnreadMsgCount());

            // Opening that peer's chat marks its messages read; the one-second wait lets this
            // happen before the count is read again.
            chatWith("tea300");
            AppRun.wait(Duration.ofSeconds(1));
            assertEquals(0, conversation.getUnreadMsgCount());

            // Logging out through the app's LoginManager must also end the IM session: afterwards
            // there is no current user and no local conversation.
            LoginManager.getInstance().logOut();
            assertNull(EMClient.getInstance().getCurrentUser());
            assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void rejectedLoginDoesNotLogInToChat() throws Exception {
        // With the "chat-rejected" data the login answer is refused, so no chat login may follow
        // it.
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/chat-rejected");
        try {
            login(backend);
            assertNull(EMClient.getInstance().getCurrentUser());
        } finally {
            backend.shutdown();
        }
    }
}
