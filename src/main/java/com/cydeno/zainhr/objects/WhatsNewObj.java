/*
 * Bare holder of a title and description, read and written directly through public fields.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class WhatsNewObj implements Serializable {

    public String title;
    public String description;


}
