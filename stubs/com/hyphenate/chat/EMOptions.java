// Stand-in for the Easemob (Hyphenate) chat SDK's com.hyphenate.chat.EMOptions, written for this project.
// The in-process stand-in has nothing to configure.
package com.hyphenate.chat;

public class EMOptions {
}
