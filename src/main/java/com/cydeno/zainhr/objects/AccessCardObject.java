package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * The access-card part of a request.
 */
public class AccessCardObject implements Serializable {
}
