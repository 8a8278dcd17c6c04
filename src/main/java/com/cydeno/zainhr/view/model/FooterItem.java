/*
 * Empty marker; RewardAdapter shows each instance as the request-person button row.
 */
package com.cydeno.zainhr.view.model;

public class FooterItem {
}
