/*
 * Holds two String query parameters for a part list, enigamLanguageCode and fkPartListId, and both
 * stay null until set.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class PartListQueryVO {

    private String enigamLanguageCode;
    private String fkPartListId;

    /**
     * Leerer Kontruktor
     */
    public PartListQueryVO() {
    }

    public String getEnigamLanguageCode() {
        return enigamLanguageCode;
    }

    public String getFkPartListId() {
        return fkPartListId;
    }

    public void setEnigamLanguageCode(String enigamLanguageCode) {
        this.enigamLanguageCode = enigamLanguageCode;
    }

    public void setFkPartListId(String fkPartListId) {
        this.fkPartListId = fkPartListId;
    }
}
