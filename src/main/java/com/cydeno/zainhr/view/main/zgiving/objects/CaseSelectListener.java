/*
 * Receives the CaseObj picked from a row; InternalCasesAdapter hands it to every CaseViewHolder.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

public interface CaseSelectListener {
    void onCaseSelected(CaseObj caseObj);
}
