// Stand-in for the Easemob (Hyphenate) chat SDK's com.hyphenate.chat.EMTextMessageBody, written for this
// project.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
