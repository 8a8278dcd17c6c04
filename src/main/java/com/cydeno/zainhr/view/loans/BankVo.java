/*
 * Serializable bank entry: an id, a name and two separate yes/no check flags.
 */
package com.cydeno.zainhr.view.loans;

import java.io.Serializable;

public class BankVo implements Serializable
{

    public int     bankId;
    public String  bankName;
    public boolean yesIschecked;
    public boolean noIschecked;

}
