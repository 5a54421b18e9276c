// Stand-in for the Easemob (Hyphenate) chat SDK's com.hyphenate.chat.EMMessageBody, written for this project.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
