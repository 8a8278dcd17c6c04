/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.cydeno.zainhr.view.main.zgiving;

public interface GivingActionListener {
}
