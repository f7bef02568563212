package com.melbevan.vcc.vida.access.web.action;

import org.apache.struts.action.ActionForm;

/**
 * Form of the TIE action: the posted event, DTCs and whether the information element is open,
 * and the TIE URL and error shown back on the page.
 */
public class TieForm extends ActionForm {
    /**
     * Text fields start as empty strings, so the getters never return null before a post sets
     * them.
     */
    private String actionEvent = "";
    private String dtcList = "";
    private boolean IEOpen = false;
    private String errorMessage = "";
    /**
     * Starts true, so a fresh form reports the TIE error flag as set until an action clears it.
     */
    private boolean tieErrorMessage = true;
    private String tieUrl = "";

    public String getActionEvent() {
        return this.actionEvent;
    }

    public void setActionEvent(String actionEvent) {
        this.actionEvent = actionEvent;
    }

    public String getDtcList() {
        return this.dtcList;
    }

    public void setDtcList(String dtcList) {
        this.dtcList = dtcList;
    }

    public boolean isIEOpen() {
        return this.IEOpen;
    }

    public void setIEOpen(boolean IEOpen) {
        this.IEOpen = IEOpen;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isTieErrorMessage() {
        return this.tieErrorMessage;
    }

    public void setTieErrorMessage(boolean tieErrorMessage) {
        this.tieErrorMessage = tieErrorMessage;
    }

    public String getTieUrl() {
        return this.tieUrl;
    }

    public void setTieUrl(String tieUrl) {
        this.tieUrl = tieUrl;
    }
}
