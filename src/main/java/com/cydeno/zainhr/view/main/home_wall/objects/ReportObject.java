/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class ReportObject implements Serializable {
}
