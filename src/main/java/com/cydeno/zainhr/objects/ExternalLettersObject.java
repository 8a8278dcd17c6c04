/*
 * Serializable bean for an external letter request, holding an id, the recipient text and an
 * integer language code.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class ExternalLettersObject implements Serializable {


    private String externalLettersId;
    private String toWhom;
    private int language;

    public ExternalLettersObject() {
    }

    public String getToWhom() {
        return toWhom;
    }

    public void setToWhom(String toWhom) {
        this.toWhom = toWhom;
    }

    public String getExternalLettersId() {
        return externalLettersId;
    }

    public void setExternalLettersId(String externalLettersId) {
        this.externalLettersId = externalLettersId;
    }

    /**
     * Reads the language field, which is 0 until setLangauge is called.
     */
    public int getLangauge() {
        return language;
    }

    public void setLangauge(int language) {
        this.language = language;
    }
}
