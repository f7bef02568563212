/*
 * Holds the fields of the TIE report pages between requests and lets TieReportAction steer the
 * flow through actionEvent, whose value names both the step the action runs and the forward it
 * shows. Report type, email fields, chosen and available log files, symptom choices, TIE
 * availability and URL, and error flags all live here. clean() returns everything except
 * actionEvent to a fresh state after a report is sent or mailed, and toString() gives a text dump
 * for debug logging.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class TieReportForm extends ActionForm {
    public static final String NORMALERROR = "normalError";
    public static final String EMAIL = "EMAIL";
    public static final String SERVICE_PRODUCT_REPORT = "SPR";
    public static final String VEHICLE_REPORT = "VR";
    /**
     * Starts empty; the action compares it with event names and also writes it to move from one
     * step to the next.
     */
    private String actionEvent = "";
    private List availableFiles = new ArrayList();
    private String dtcList = "";
    private String emailTo = "";
    private String errorMessage = "";
    /**
     * Starts true and is set back to true by clean(); the action sets it false for most error
     * cases.
     */
    private boolean tieErrorMessage = true;
    /**
     * Starts as an empty array, but clean() sets it to null, so readers must handle both.
     */
    private String[] fileNames = new String[0];
    private String message = "";
    /**
     * Defaults to "VR"; the action sends any other value as "SPR", and "EMAIL" is the choice that
     * leads to the email page.
     */
    private String reportType = VEHICLE_REPORT;
    private String subject = "";
    private String cscId = "";
    private boolean tieAvailable = false;
    private String tieUrl = "";
    private List symptoms;

    /**
     * reset all fields
     */
    public void clean() {
        // actionEvent is left untouched so the action can still pick its forward after clearing.
        availableFiles = new ArrayList();
        dtcList = "";
        emailTo = "";
        errorMessage = "";
        tieErrorMessage = true;
        fileNames = null;
        message = "";
        reportType = VEHICLE_REPORT;
        subject = "";
        cscId = "";
        tieAvailable = false;
        tieUrl = "";
        symptoms = null;
    }

    public String getActionEvent() {
        return this.actionEvent;
    }

    public List getAvailableFiles() {
        return this.availableFiles;
    }

    public String getCscId() {
        return this.cscId;
    }

    public String getDtcList() {
        return this.dtcList;
    }

    public String getEmailTo() {
        return this.emailTo;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String[] getFileNames() {
        return this.fileNames;
    }

    /**
     * True only for a non-null array with at least one name, so both the null left by clean() and
     * the empty default read as false.
     */
    public boolean getHasSelectedFiles() {
        if (fileNames != null && fileNames.length > 0) {
            return true;
        }

        return false;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReportType() {
        return this.reportType;
    }

    public String getSubject() {
        return this.subject;
    }

    public List getSymptoms() {
        return this.symptoms;
    }

    public String getTieUrl() {
        return this.tieUrl;
    }

    public boolean isTieAvailable() {
        return this.tieAvailable;
    }

    public boolean isTieErrorMessage() {
        return tieErrorMessage;
    }

    public void setActionEvent(String string) {
       this.actionEvent = string;
    }

    public void setAvailableFiles(List list) {
        this.availableFiles = list;
    }

    public void setCscId(String string) {
        this.cscId = string;
    }

    public void setDtcList(String string) {
        this.dtcList = string;
    }

    public void setEmailTo(String string) {
        this.emailTo = string;
    }

    public void setErrorMessage(String string) {
        this.errorMessage = string;
    }

    public void setFileNames(String[] string) {
    	// A null argument is stored as an empty array, so right after this setter the getter does
    	// not return null.
    	if (string != null) {
            this.fileNames = string;
    	} else {
    		this.fileNames = new String[0];
    	}
    }

    public void setMessage(String string) {
        this.message = string;
    }

    public void setReportType(String string) {
        this.reportType = string;
    }

    public void setSubject(String string) {
        this.subject = string;
    }

    public void setSymptoms(List list) {
        this.symptoms = list;
    }

    public void setTieAvailable(boolean b) {
        this.tieAvailable = b;
    }

    public void setTieErrorMessage(boolean b) {
        tieErrorMessage = b;
    }

    public void setTieUrl(String string) {
        this.tieUrl = string;
    }

    /**
     * Method in case we want to display this object as a string
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("TieReportForm - to String:\n");
        sb.append("\n\temailTo:\t");
        sb.append(emailTo);
        sb.append("\n\tsubject:\t");
        sb.append(subject);
        sb.append("\n\tmessage:\t");
        sb.append(message);
        sb.append("\n\ttieAvailable:\t");
        sb.append(tieAvailable);
        sb.append("\n\tactionEvent:\t");
        sb.append(actionEvent);
        sb.append("\n\treportType:\t");
        sb.append(reportType);
        sb.append("\n");
        sb.append("DtcList:\t");
        sb.append(dtcList);
        sb.append("\n");
        // fileNames is null after clean(), and availableFiles can be null when the action found no
        // log files.
        if (fileNames != null) {
        	sb.append("\tfileNames:\n");
        	for (int i = 0; i < fileNames.length; i++) {
        		sb.append("\t\t" + i + "->" + fileNames[i]);
        	}
         	sb.append("\n");
        }
        if (availableFiles != null) {
        	sb.append("\tavaliableFiles:\n");
        	for (int i = 0; i < availableFiles.size(); i++) {
        		sb.append("\t\t" + i + "->" + availableFiles.get(i).toString());
        	}
        	sb.append("\n");
        }
        return sb.toString();
    }
}
