/*
 * Struts action that either forwards straight to "load" or builds VADIS data from the session and
 * sends it to TIE. Before sending, it adds CSC symptom codes from the session, adds any DTCs from
 * the form and marks the request as "TJS". The TIE URL comes from the user's customer
 * organisation. The form's action event is the name of the forward: failures rewrite it to "error"
 * and add ActionErrors, which are saved on the request before the forward is chosen.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.data.webservices.tie.impl.TIEIntegration;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieSystemInfo;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.VADISData;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieResponse;

import java.io.IOException;
import java.util.ArrayList;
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
 * This class is the class that is responsible for 
 * providing the forwards and the output handling for 
 * the Tie functionality
 */ 
public class TieAction extends Action {
    private static Logger log = Logger.getLogger(TieAction.class);

    /**
       * This method adds the CSC Symptom codes to VADISData, extracting them from session objects
       */
    private void addCscSymptomCodesToVadisData(HttpServletRequest request, VADISData vadisData) {
    // Holds one entry per session symptom, in iteration order; duplicate and null codes are kept
    // as they are.
    List cscCodeCol = new ArrayList();
    Collection symptomCol = null;
    // A NullPointerException from the session lookup is treated like an absent collection, so the
    // system info is left untouched.
    try {
        symptomCol = SessionHandler.getSymptomColl(request);
    } catch (NullPointerException npe) {
      symptomCol = null;
    }
    if (symptomCol != null) {
          Iterator symptomIt = symptomCol.iterator();
          while(symptomIt.hasNext()) {
          	// Every element is cast to RecentSymptomVO; any other type throws ClassCastException,
          	// which reaches the outer catch in execute and gives the "error" forward.
          	String csc = ((RecentSymptomVO) symptomIt.next()).getCscsymptom();
          	cscCodeCol.add(csc);
          }
          // The new list replaces the system info's symptom codes rather than adding to them; the
          // same object is then set back on the VADIS data.
          TieSystemInfo systemInfo = vadisData.getSystem_info();
          systemInfo.setSymptom_codes(cscCodeCol);
          vadisData.setSystem_info(systemInfo);
    }
    // The XML is logged at info level even when no symptoms were found.
    log.info(vadisData.toXml());
  }


  /**
   * Sends the session's VADIS data to TIE and forwards according to the response.
   *
   */
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
          throws IOException, ServletException {
      log.debug("Starting TieAction");
      TieForm tieActionForm = (TieForm)actionForm;
      ActionForward af = null;
      String desc = tieActionForm.getActionEvent();

      log.debug(desc);
      //create an error collection to be used throughout the
      //TieAction
      ActionErrors errors = new ActionErrors();

      try {
          // A null action event throws here, and the outer catch turns it into the "error"
          // forward.
          if (desc.equals("load")) {
              af = actionMapping.findForward("load");
          }else {
              // The URL is stored on the form and is also the endpoint that is passed to sendData
              // below.
              String tieUrl = SessionHandler.getUserVO(request).getCustomerOrg().getTIEUrl();
              tieActionForm.setTieUrl(tieUrl);
              
              VADISData vadisData = null;
              // The form's IE-open flag is handed on to the helper that builds the data from the
              // session.
              vadisData = TieActionHelper.getVADISDataFromSession(request, tieActionForm.isIEOpen());

              //add CSC Symptom Codes to vadisData
	      addCscSymptomCodesToVadisData(request, vadisData);
  
	      //add DTCs passed in the form, if any
	      String dtcs = tieActionForm.getDtcList();
          // A null or empty DTC string leaves the vehicle information's DTCs as the helper set
          // them.
          if (dtcs != null && dtcs.length() > 0) {
            vadisData.getVehicle_information().setDtcs(dtcs);
		  } 

              vadisData.setRequest_type("TJS");
              TieResponse tieResponse = null;

                  // Each catch records an error and leaves tieResponse null, so control falls
                  // through to the null check below instead of leaving the method.
                  try {
                      UserSessionVO vo = SessionHandler.getUserVO(request);
                      tieResponse = TIEIntegration.sendData(vadisData, vo.getUserId(), tieUrl);
                  } catch (WebServiceCommunicationException wse) {
                      errors.add("normalError", new ActionError("error.connectingCAS", wse.getMessage()));
                      log.error("WebServiceCommunicationException during TIE communication: " + wse.getMessage());
                  } catch (DatabaseException dbe) {
                      errors.add("normalError", new ActionError("error.noTie", dbe.getMessage()));
                      log.error("DB Exception during TIE communication: " + dbe.getMessage());
                  } catch (Exception e){
            		  errors.add("normalError", new ActionError("error.noTie", e.getMessage()));
                      log.error("Other during TIE communication: " + e.getMessage());
            	  }
                  // A missing or fatal response switches the action event to "error", so the
                  // forward lookup below goes to the error page.
                  if (tieResponse == null) {
                      tieActionForm.setActionEvent("error");
                  } else if ("IS_FATAL_ERROR".equals(tieResponse.getIsTransactionOk().getValue())) {
                      tieActionForm.setErrorMessage(tieResponse.getErrorMessage());
                      tieActionForm.setActionEvent("error");
                      // Codes 103 and 104 add "error.noTie" without the TIE message. Code 100 adds
                      // "error.unknown" with the message and leaves the tieErrorMessage flag
                      // unchanged. Every other code also adds "error.unknown" with the message but
                      // clears the flag.
                      if ("100".equals(tieResponse.getErrorCode())) {
                          errors.add("normalError", new ActionError("error.unknown", tieResponse.getErrorMessage()));
                      } else if("103".equals(tieResponse.getErrorCode())) {
                          tieActionForm.setTieErrorMessage(false);
                          errors.add("normalError", new ActionError("error.noTie"));
                      } else if("104".equals(tieResponse.getErrorCode())) {
                          tieActionForm.setTieErrorMessage(false);
                          errors.add("normalError", new ActionError("error.noTie"));
                      } else {
                          tieActionForm.setTieErrorMessage(false);
                          errors.add("normalError", new ActionError("error.unknown", tieResponse.getErrorMessage()));
                      }
                      log.error("Is ok: " + tieResponse.getIsTransactionOk());
                      log.error("Error code: " + tieResponse.getErrorCode());
                      log.error("Error message: " + tieResponse.getErrorMessage());
                  } else {
                      // On success the action event keeps its submitted value, so the forward of
                      // that name is chosen.
                      log.debug("Is ok: " + tieResponse.getIsTransactionOk());
                      log.debug("Error code: " + tieResponse.getErrorCode());
                      log.debug("Error message: " + tieResponse.getErrorMessage());
                  }

          }
          // save the collected errors
          this.saveErrors(request, errors);
          // On the "load" path the errors saved here are empty, and this lookup replaces the
          // forward from the "load" branch with the forward of the same name.
          af = actionMapping.findForward(tieActionForm.getActionEvent());
      } catch (Exception e) {

          // Errors gathered before the exception stay in the collection and are saved with the
          // general error.
          log.error("Other exception during TieAction execution: " + e.getMessage(), e);
          errors.add("normalError", new ActionError("error.unknown", "Other error"));
          tieActionForm.setTieErrorMessage(false);
          //report a general error on Exception
          this.saveErrors(request, errors);
          af = actionMapping.findForward("error");
          tieActionForm.setActionEvent("error");

      }

      // This is null when the mapping has no forward matching the action event.
      return af;

  }

}
