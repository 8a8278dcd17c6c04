/*
 * Empty type used as the element of the template adapter's item list.
 */
package com.cydeno.zainhr.template.recyclerview;

public class RecyclerItem {
}
