// Stand-in for ChatMessageView's demo bot (not served): answers a message, greeting a greeting and echoing the rest.
package com.github.bassaer.chatmessageview.util;

import java.util.Locale;

public class ChatBot {

    public static String talk(String username, String message) {
        String text = message == null ? "" : message.trim();
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.startsWith("hello") || lower.startsWith("hi")) {
            return "Hello " + username + "!";
        }
        if (text.endsWith("?")) {
            return "Good question, " + username + ". What do you think?";
        }
        return username + ", you said: " + text;
    }
}
