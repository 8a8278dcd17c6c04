/*
 * Mutable model of one note row: its NoteEnum type, string resource ids for the title and hint,
 * and the note the user has typed.
 */
package com.cydeno.zainhr.view.businessCard;

import com.cydeno.zainhr.view.loans.NoteEnum;

public class CardItem {

    public NoteEnum type;
    public int titleRes;
    public int hintRes;
    public String note;

    public CardItem(){}

    public CardItem(NoteEnum type, int titleRes, int hintRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.hintRes = hintRes;
    }
}
