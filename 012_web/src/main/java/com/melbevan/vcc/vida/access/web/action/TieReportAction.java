/*
 * Drives a multi-step web flow that collects diagnostic log files, a symptom code and trouble
 * codes, and delivers them as a VADISData report either straight to a TIE web service or by email
 * through a mail-transmitter service. Each request runs execute once. A chain of blocks keyed on
 * the form's actionEvent runs in order, and several blocks rewrite that event so later blocks in
 * the same request pick it up, for example "symptom" turning into "continue" and then "send".
 * Selected file names persist between requests in an HTTP session attribute, and the VADISData
 * itself comes from the session through TieActionHelper. Errors collected on the way decide the
 * final forward.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.impl.MailTransmitHelper;
import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterResult;
import com.melbevan.vcc.vida.data.webservices.tie.impl.TIEIntegration;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieAttachment;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieSystemInfo;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.VADISData;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieResponse;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *  Struts Action for sending TIE reports
 */

public class TieReportAction extends Action {
    /**
     * Session attribute key under which the array of chosen log file names is kept between
     * requests; it is removed when the flow restarts and once a report moves on to a direct send.
     */
    private static final String TIE_REPORT_FORM_FILE_NAMES = "TieReportFormFileNames";
    private static Logger log = Logger.getLogger(TieReportAction.class);



    /**
     * Adds the CSC symptom code to the VADISData object
     *
     * @param cscSymptomCode the CSC symptom code String
     * @param data           the VADISData object
     */
    private void addCscSymptomCodeToVadisData(String cscSymptomCode, VADISData data) {
        // The symptom code list is replaced, not appended to, so the report carries only this one
        // code; code "X" gives a one-element list even if the session data held other codes
        // before.
        List cscCodeCol = new ArrayList();

        cscCodeCol.add(cscSymptomCode);
        // The TieSystemInfo is changed in place and then set back on the same VADISData object.
        TieSystemInfo tieSystemInfo = data.getSystem_info();
        tieSystemInfo.setSymptom_codes(cscCodeCol);
        data.setSystem_info(tieSystemInfo);

        // Logs the whole report as XML at info level after each symptom update.
        log.info(data.toXml());
    }    /**
     * It processes the incoming TIE request, depending on what the user did last. i.e.
     * If there is only one CSC, then this one is used
     * If there are more CSC's, then a different page will display for the user to make the correct
     * selection. The user will make a selection and the CSC will then come in via this method
     *
     * @param mapping  the map that stores the links between the JSP and this Action
     * @param form     the form beantype bean to use to communicate with the JSP
     * @param request  the HTTPServletRequest
     * @param response the HTTPServletResponse
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        
        log.info("Starting TieReportAction");
        
        // Collects messages from every step; at the end a non-empty set sends the user to an error
        // page instead of the page named by actionEvent.
        ActionErrors errors = new ActionErrors();

        TieReportForm reportForm = (TieReportForm) form;

        try {
            ActionForward forward = null;

            // A null or empty TIE user id marks TIE as unavailable for the page; clean() later
            // resets this flag to false after a send.
            String tieUserNum = SessionHandler.getUserVO(request).getTIEUserId();
            log.debug("enter method (" + tieUserNum + ")");

            if (tieUserNum == null || "".equals(tieUserNum)) {
                reportForm.setTieAvailable(false);
            } else {
                reportForm.setTieAvailable(true);
            }
            
            // Restarting the flow drops any remembered file selection; for "save_selectfiles" the
            // names just submitted are stored again by the next block, so only the new selection
            // survives.
            if (reportForm.getActionEvent().equals("startup")
            		||reportForm.getActionEvent().equals("save_selectfiles")) {
            	request.getSession().removeAttribute(TIE_REPORT_FORM_FILE_NAMES);
                forward = mapping.findForward("startup");
            }

            // keep the selected file names in the session and fall back to them
            // when the form has none
            
            String[] selectedFiles = reportForm.getFileNames();
            // Names posted with this request replace the remembered ones. With none posted, the
            // remembered array, possibly null, is loaded back into the form, where setFileNames
            // turns null into an empty array while the local variable stays null.
            if (selectedFiles != null && selectedFiles.length > 0) {
            	log.debug("get file names from session");
            	request.getSession().setAttribute(TIE_REPORT_FORM_FILE_NAMES, selectedFiles);
            } else {
            	log.debug("no file names in session");
            	selectedFiles = (String[])request.getSession().getAttribute(TIE_REPORT_FORM_FILE_NAMES);
            	reportForm.setFileNames(selectedFiles);
            }
            
            if (reportForm.getActionEvent().equals("selectfiles")) {
                // If the enigma.home property is not set, String.valueOf yields the text "null" as
                // the start of the path.
                String basePath =
                    new StringBuffer(String.valueOf(System.getProperty("enigma.home"))).append("/System/Log/").toString();

                List availableFiles = TieActionHelper.getLogfiles(basePath);

                // When the System/Log folder gave a list, the two-argument overload is called with
                // that list and the Diagnostics folder; only when it gave null is the Diagnostics
                // folder listed on its own.
                if (availableFiles != null) {
                    TieActionHelper.getLogfiles(availableFiles,
                            new StringBuffer(basePath).append("Diagnostics/").toString());
                } else {
                    // diag files
                    availableFiles =
                        TieActionHelper.getLogfiles(new StringBuffer(basePath).append("Diagnostics/").toString());
                }

                reportForm.setAvailableFiles(availableFiles);

                // A null list sends the user back to the start page instead of the file chooser.
                if (availableFiles != null) {
                    forward = mapping.findForward("selectfiles");
                } else {
                    forward = mapping.findForward("startup");
                }
            }

            if (reportForm.getActionEvent().equals("symptom")) {
                // check the CSCS
                Collection cscs = null;
                
                try {
                    // A NullPointerException from the lookup is treated the same as having no
                    // symptoms.
                    cscs = SessionHandler.getSymptomColl(request);
                } catch (java.lang.NullPointerException e) {
                    cscs = null;
                }

                // Defaults to "continue", which the block below handles in this same request; this
                // is what happens when there is no symptom collection or it is empty.
                forward = mapping.findForward("continue");
                reportForm.setActionEvent("continue");

                if (cscs != null) {
                    // With exactly one symptom the choice page is skipped: its code goes into the
                    // form, the event becomes "send", and the send block below runs in this
                    // request using the files already read into selectedFiles.
                    if (cscs.size() == 1) {
                        // only one symptom, so no choice here
                        RecentSymptomVO location = (RecentSymptomVO) cscs.iterator().next();
                        String cscId = location.getCscsymptom();
                        forward = mapping.findForward("send");
                        reportForm.setCscId(cscId);
                        reportForm.setActionEvent("send");
                        request.getSession().removeAttribute(TIE_REPORT_FORM_FILE_NAMES);
                    } else if (cscs.size() > 1) {
                        // With two or more symptoms the user is shown the list from
                        // populateCscParams and comes back in a later request with a chosen cscId.
                        forward = mapping.findForward("symptom");
                        reportForm.setSymptoms(TieActionHelper.populateCscParams(request));
                        reportForm.setActionEvent("symptom");
                    }
                }
            }

            if (reportForm.getActionEvent().equals("continue")) {
                // Email reports stop at the page where the user enters address, subject and
                // message; any other type goes on to a direct send in this request.
                if (TieReportForm.EMAIL.equals(reportForm.getReportType())) {
                    forward = mapping.findForward("email");
                    reportForm.setActionEvent("email");
                } else {
                    forward = mapping.findForward("send");
                    reportForm.setActionEvent("send");
                    request.getSession().removeAttribute(TIE_REPORT_FORM_FILE_NAMES);
                }
            }

            if (reportForm.getActionEvent().equals("ok")) {
            	forward = mapping.findForward("send");
            }

            // Sending the report by email
            if (reportForm.getActionEvent().equals("send_email")) {
                UserSessionVO user = SessionHandler.getUserVO(request);
                String userFromEmail = user.getEmail();
                
                // An empty sender address adds an error and switches the event to "email_error";
                // the report is still built below, but the mail call is skipped because errors is
                // no longer empty.
                if ("".equals(userFromEmail)) {
                    errors.add(TieReportForm.NORMALERROR, new ActionError("errors.email", "\"\""));
                    reportForm.setActionEvent("email_error");
                }
                
                // The session's VADISData object is modified in place with the symptom, trouble
                // codes and request type.
                VADISData vadisData = TieActionHelper.getVADISDataFromSession(request);

                String cscSymptomCode = reportForm.getCscId();
                if (cscSymptomCode != null && cscSymptomCode.length() > 0) {
                	// add csc symptom to VADISData object
                	addCscSymptomCodeToVadisData(cscSymptomCode, vadisData);
                }

                String dtcString = reportForm.getDtcList();
                if (dtcString != null && dtcString.length() > 0) {
                    vadisData.getVehicle_information().setDtcs(dtcString);
                }

                // Only "VR" is kept; any other report type, including "EMAIL", is sent as "SPR".
                if (TieReportForm.VEHICLE_REPORT.equals(reportForm.getReportType())) {
                    vadisData.setRequest_type(TieReportForm.VEHICLE_REPORT);
                } else {
                    vadisData.setRequest_type(TieReportForm.SERVICE_PRODUCT_REPORT);
                }

                List selectedFileNames = new ArrayList();
                
                // selectedFiles is null when neither the request nor the session held names, which
                // leaves the mail with an empty list of files.
                if (selectedFiles != null) {
                    selectedFileNames = Arrays.asList(selectedFiles);
                }

                if (errors.size() == 0) {
                    String[] mailto = new String[1];
                    mailto[0] = reportForm.getEmailTo();
                    log.info("Mail to: " + reportForm.getEmailTo());
                    log.debug("Mail from: " + userFromEmail);
                    log.info("Subject: " + reportForm.getSubject());
                    log.debug("Message: " + reportForm.getMessage());
                    log.debug("VADISData xml: " + vadisData.toXml());
                    UserSessionVO userSession = SessionHandler.getUserVO(request);
                    // MailTransmitter endpoint: integration URL, service path and service name
                    ServerConfigVO serverConfigVO = CacheHandler.getServerConfigVO();
                    // The three parts are joined with no separator, so any slash between them has
                    // to come from the configured values.
                    String mailUrl = serverConfigVO.getIntegrationUrl() + serverConfigVO.getMailTransmitterServiceName() + "MailTransmitterService";
                    // Off a CAS server the URL is rewritten through ProxyUtils with the user's id.
                    if (!VidaConfig.isCASServer()) {
                        mailUrl = ProxyUtils.addUrlAndUserIdToUrl(mailUrl, userSession.getUserId());
                    }
                    // Subject and message are turned back into ISO-8859-1 bytes and decoded as
                    // UTF-8, which recovers characters whose UTF-8 bytes were read as single
                    // Latin-1 characters; "Ã©" becomes "é".
                    MailTransmitterResult result =
                        MailTransmitHelper.sendEMail(Arrays.asList(mailto),
                            new String(reportForm.getSubject().getBytes("ISO-8859-1"), "UTF-8"),
                            new String(reportForm.getMessage().getBytes("ISO-8859-1"), "UTF-8"),
                            selectedFileNames, vadisData, userFromEmail, userSession.getUserId(), mailUrl);
                    // Only result code 100 counts as success; every other code adds an error.
                    if (!result.getResultCode().equals(BigInteger.valueOf(100))) {
                        // For code 105 with a "Too Large:" message, the text after the first colon
                        // is shown as the size: "Too Large:7.2" gives "7.2", shown against the
                        // fixed limit "5.0".
                        if (result.getResultCode().equals(BigInteger.valueOf(105)) &&
                            result.getResultMessage().startsWith("Too Large:")) {
                            String msg = result.getResultMessage();
                            String fileSize = msg.substring(msg.indexOf(":")+1);
                            errors.add(TieReportForm.NORMALERROR, new ActionError("error.filesTooLarge", "5.0", fileSize));
                            log.error("Logfiles too large. " + fileSize +" Mb. Can not sent report.");
                        } else {
                            errors.add(TieReportForm.NORMALERROR,
                                new ActionError("error.unknown",
                                    "When sending email: " + result.getResultCode() + ": " + result.getResultMessage()));
                        }

                        // The final error branch forwards to "email_error" for this event, which
                        // keeps the user on the email page.
                        reportForm.setActionEvent("email_error");
                    }
                }
                // Clears the form fields but not actionEvent, which still names the page chosen
                // below; the session's file list is left in place on this path.
                reportForm.clean();
            }

            if (reportForm.getActionEvent().equals("send")) {
                // Reached from a direct "send" request, from a single-symptom "symptom" step or
                // from a non-email "continue" step.
                VADISData vadisData = TieActionHelper.getVADISDataFromSession(request);

                String cscSymptomCode = reportForm.getCscId();
                if (cscSymptomCode != null && cscSymptomCode.length() > 0) {
                	// add csc symptom to VADISData object
                	addCscSymptomCodeToVadisData(cscSymptomCode, vadisData);
                }

                String dtcString = reportForm.getDtcList();
                if (dtcString != null && dtcString.length() > 0) {
                    vadisData.getVehicle_information().setDtcs(dtcString);
                }

                List selectedFileNames = new ArrayList();
                
                if (selectedFiles != null) {
                    selectedFileNames = Arrays.asList(selectedFiles);

                    // Each chosen name is handed to TieActionHelper.addAttachment together with
                    // the report.
                    Iterator itr = selectedFileNames.iterator();

                    while (itr.hasNext()) {
                        String fileName = (String) itr.next();
                        TieActionHelper.addAttachment(vadisData, fileName);
                    }
                }

                vadisData.setRequest_type(reportForm.getReportType());

                // Overrides the value set just above: "VR" stays, and every other type becomes
                // "SPR".
                if (TieReportForm.VEHICLE_REPORT.equals(reportForm.getReportType())) {
                    vadisData.setRequest_type(TieReportForm.VEHICLE_REPORT);
                } else {
                    vadisData.setRequest_type(TieReportForm.SERVICE_PRODUCT_REPORT);
                }

                boolean tooLargeFile = false;
                // Every attachment is checked without stopping at the first, so each oversized one
                // adds its own error and log line.
                Iterator attacheIte = vadisData.getAttachments().getAttachments().iterator();
                
                while (attacheIte.hasNext()) {
                	TieAttachment tieAattachment = (TieAttachment)attacheIte.next();
                	
                	// The limit applies to the length of the attachment's XML form: 5120000
                	// characters, which is 50 units of 102400.
                	if (tieAattachment.toXml().length() > 5120000) {
                		// Integer division truncates before the float division, which leaves one
                		// decimal: an XML length of 6000000 gives 6000000 / 102400 = 58, then 5.8.
                		float fileSize = tieAattachment.toXml().length() / 102400 / 10.0F;
                		errors.add(TieReportForm.NORMALERROR, new ActionError("error.filesTooLarge", "5.0", Float.toString(fileSize)));
                		log.error("Logfile too large: " + tieAattachment.getFile_name() + ", " + fileSize + " Mb. Can not sent report.");
                		tooLargeFile = true;
                	}
                }

                // With any oversized attachment nothing is sent to TIE.
                if (!tooLargeFile) {
                	TieResponse tieResponse = null;
                	
	                try {
	                	UserSessionVO userSession = SessionHandler.getUserVO(request);
	                    // The TIE endpoint comes from the user's customer organisation.
	                    tieResponse = TIEIntegration.sendData(vadisData, userSession.getUserId(), userSession.getCustomerOrg().getTIEUrl());
	                } catch (WebServiceCommunicationException wse) {
	                    errors.add(TieReportForm.NORMALERROR, new ActionError("error.connectingCAS", wse.getMessage()));
	                    log.error("WebServiceCommunicationException during TIE communication: " + wse.getMessage());
	                } catch (DatabaseException dbe) {
	                	errors.add(TieReportForm.NORMALERROR, new ActionError("error.noTie", dbe.getMessage()));
	                	log.error("DB Exception during TIE communication: " + dbe.getMessage());
	                }
	
	                // A null response means one of the catch blocks above has already recorded the
	                // error.
	                if (tieResponse == null) {
	                    // the communication error has already been added
	                } else if (tieResponse.getIsTransactionOk().getValue().equals("IS_FATAL_ERROR")) {
	                	reportForm.setErrorMessage(tieResponse.getErrorMessage());
	                    reportForm.setActionEvent("error");
	                	
	                    log.error("Sending to TIE: \n" + vadisData.toXml());
	                    log.error("Is ok: " + tieResponse.getIsTransactionOk());
	                    log.error("Error code: " + tieResponse.getErrorCode());
	                    log.error("Error message: " + tieResponse.getErrorMessage());
	
	                    // Code "100" shows the TIE message and sets tieErrorMessage to true; "103"
	                    // and "104" both give the plain no-TIE error; any other code shows the TIE
	                    // message with the flag false.
	                    if ("100".equals(tieResponse.getErrorCode())) {
	                        errors.add(TieReportForm.NORMALERROR,
	                            new ActionError("error.unknown", tieResponse.getErrorMessage()));
	                        reportForm.setTieErrorMessage(true);
	                    } else if ("103".equals(tieResponse.getErrorCode())) {
	                    	reportForm.setTieErrorMessage(false);
	                    	errors.add(TieReportForm.NORMALERROR, new ActionError("error.noTie"));
	                    } else if ("104".equals(tieResponse.getErrorCode())) {
	                    	reportForm.setTieErrorMessage(false);
	                    	errors.add(TieReportForm.NORMALERROR, new ActionError("error.noTie"));
	                    } else {
	                    	reportForm.setTieErrorMessage(false);
	                        errors.add(TieReportForm.NORMALERROR, new ActionError("error.unknown", tieResponse.getErrorMessage()));
	                    }
	                    
	                    log.error("Is ok: " + tieResponse.getIsTransactionOk());
	                    log.error("Error code: " + tieResponse.getErrorCode());
	                    log.error("Error message: " + tieResponse.getErrorMessage());
	                } else {
	                    log.info("Sending to TIE: \n" + vadisData.toXml());
	                    log.info("Is ok: " + tieResponse.getIsTransactionOk());
	                    log.info("Error code: " + tieResponse.getErrorCode());
	                    log.info("Error message: " + tieResponse.getErrorMessage());
	                }
                }
                
                // Runs whether or not the send worked; the TIE URL is set after it because clean()
                // blanks that field.
                reportForm.clean();
                
                // set the tie url
                String tieUrl = SessionHandler.getUserVO(request).getCustomerOrg().getTIEUrl();
                reportForm.setTieUrl(tieUrl);
            }

            // Error pages take precedence over the page named by actionEvent; the "email_error"
            // event gets its own page, and every other event becomes "error".
            if (errors.size() > 0) {
                saveErrors(request, errors);

                if (!"email_error".equals(reportForm.getActionEvent())) {
                    forward = mapping.findForward("error");
                    reportForm.setActionEvent("error");
                } else {
                    forward = mapping.findForward("email_error");
                    reportForm.setTieErrorMessage(false);
                }
            } else {
                // With no errors the page is looked up by the event's name, so each event value
                // that can reach this point needs a forward of the same name in the mapping.
                forward = mapping.findForward(reportForm.getActionEvent());
            }
            // Trouble codes are cleared on every pass that gets here, so they are not carried into
            // the next request.
            reportForm.setDtcList("");
            
            log.debug("(" + forward.getName() + ")tieReportForm is:\n" + reportForm.toString());

            return forward;
        } catch (Exception generalE) {
            log.error("Other exception during TieAction execution: " + generalE.getMessage(), generalE);
            errors.add(TieReportForm.NORMALERROR, new ActionError("error.unknown", "Other error"));
            reportForm.setTieErrorMessage(false);
            saveErrors(request, errors);
            reportForm.setActionEvent("error");
            return mapping.findForward("error");
        }
    }

}
