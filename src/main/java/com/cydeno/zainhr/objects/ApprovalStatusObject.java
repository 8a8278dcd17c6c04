package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * A request's approval status: its id (see Constants.RequestStatus) and English name.
 */
public class ApprovalStatusObject implements Serializable {
    private int approvalStatusId;
    /**
     * An English name only; no other language is held.
     */
    private String nameEn;

    public int getApprovalStatusId() {
        return approvalStatusId;
    }

    public String getNameEn() {
        return nameEn;
    }
}
