// Stand-in for ChatMessageView (not served): gives the words of a message's status.
package com.github.bassaer.chatmessageview.util;

public interface IMessageStatusTextFormatter {

    String getStatusText(int status, boolean isRightMessage);
}
