/*
 * Declares an empty interface with no members.
 */
package com.cydeno.zainhr.view.main.chat.contract;

public interface ChatContract {

}
