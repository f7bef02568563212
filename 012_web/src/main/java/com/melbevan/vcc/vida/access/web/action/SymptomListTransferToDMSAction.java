package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.SessionHelper;
import com.melbevan.vcc.vida.access.web.WebHelper;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;
import com.melbevan.vcc.vida.dms.client.impl.DMSSettings;
import com.melbevan.vcc.vida.dms.client.impl.ICscCode;
import com.melbevan.vcc.vida.dms.client.impl.IOrderNumberResult;
import com.melbevan.vcc.vida.dms.client.impl.IResult;
import com.melbevan.vcc.vida.dms.client.impl.exception.DMSException;

import java.io.IOException;
import java.util.ArrayList;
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
 * 
 * Action that posts the selected Symptons/VideoItems/CSCCodes to the DMS
 * After the posting has told if the operation was complete and the orderNumber
 * is shown from the DMS
 * 
 */
public class SymptomListTransferToDMSAction extends Action
{
    private static Logger log = Logger.getLogger(SymptomListTransferToDMSAction.class);
    private static String ORDER_TYPE_CSC = "sendCSC";
    private static String ORDER_TYPE_WORK_ORDER = "newWorkOrder";
    
    private static void checkResultWarning(ActionErrors a_Errors, IResult result, String a_DmsName)
    {
    	// Only an "IS_WARNING" result adds messages here; any other value adds nothing, and the
    	// caller goes on as if the call succeeded.
    	if("IS_WARNING".equals(result.getIsTransactionOk()))
    	{
    		a_Errors.add("normalError",
                    new ActionError("error.lblDMSErrorMessage", a_DmsName));		

    		// The second message uses the DMS error code and text as the message key.
    		a_Errors.add("normalError",
                    new ActionError(result.getErrorCode() + " - " +
                    		result.getErrorMessage()));
    	}

    }

    
    /**
     * Opens a new work order in the DMS and returns its order number. A DMSException is rethrown
     * as VidaException with the same message.
     */
    private static String createWorkOrder(ActionErrors a_Errors, HttpServletRequest a_Request, String licenseNr, String customerNo, String customerName, String orderRef) throws VidaException
    {
    	log.debug("Creating workorder");
    	WebHelper web = new WebHelper();
    	SessionHelper session = web.getSessionHelper();
    	
        // Get UserVO
        UserSessionVO userVO = session.getUserSessionVO(a_Request);

        // Get DMS
        DMSImplFactory dms = DMSImplFactory.getInstance();

        // DMSCache
        DMSCacheForm dmsVO = session.getDmsCacheForm(a_Request);

        // DMS Settings
        DMSSettings dmsSettings = new DMSSettings();
        // The credentials, URL and properties all come from the user's session, so the DMS call
        // acts as the logged-in user.
        dmsSettings.setUserId(userVO.getDMSUserId());
        dmsSettings.setUserPassword(userVO.getDMSPassword());
        dmsSettings.setDmsUrl(userVO.getDmsAndProxyUrl());
        dmsSettings.setDmsProperties(userVO.getDmsUserSettings());
        try
        {
        	IOrderNumberResult ordRes = dms.createWorkOrder(dmsVO, dmsSettings, licenseNr, customerNo, customerName, orderRef);
        	IResult result = ordRes.getResult();
         	checkResultWarning(a_Errors, result, dmsVO.getSystemName());
        	
         	return ordRes.getOrderNumber();
        }
        catch(DMSException dex)
        {
        	log.error("Error occured when creating createWorkOrder in dms:", dex);
        	throw new VidaException(dex.getMessage());
        }
    }

    
    /**
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping a_Mapping, ActionForm a_Form,
        HttpServletRequest a_Request, HttpServletResponse a_Response) throws IOException,
        ServletException
    {
        log.info("Starting SymptonListAction");

        ActionForward actionForward = a_Mapping.findForward("success");
        ActionErrors errors = new ActionErrors();   
        // read order number and orderType (which type of rows to sent to the dms)
        String orderNo = a_Request.getParameter("orderNumber");
        String orderType = a_Request.getParameter("orderType");
        String customerNo = a_Request.getParameter("customerNumber");
        String customerName = a_Request.getParameter("customerName");
        String orderRef = a_Request.getParameter("orderRef");
           
        try
        {
        	UserSessionVO userVO = SessionHandler.getUserVO(a_Request);
        	LanguageSessionVO langVO = userVO.getLanguageSession();
        	
        	// For a new work order, the created number replaces the orderNumber parameter, and the
        	// CSC codes below are sent against that new number.
        	if(ORDER_TYPE_WORK_ORDER.equals(orderType))
        	{
        		//Open a new orderNumber in the dms and update the variable orderNo
        		VehicleSpecVO vehSpecVO = SessionHandler.getVehicleSpecVO(a_Request);
        		// This fails if the session has no vehicle spec; the failure is caught below and
        		// shown as a DMS error.
        		orderNo = createWorkOrder(errors, a_Request, vehSpecVO.getRegistrationNumber(), customerNo, customerName, orderRef);
        	}
        	
        	// Any other order type sends nothing, yet it still reaches the success messages, with
        	// the orderNumber parameter as given, which may be null.
        	if(ORDER_TYPE_WORK_ORDER.equals(orderType) || ORDER_TYPE_CSC.equals(orderType))
        	{
        		//Update the order with CscCodes when creating new workorder or creating a new order with CscCodes only
	            ICscCode[] cscCodes = populateCscParams(a_Request, langVO);		
	    		sendCscCodes(errors, a_Request, cscCodes, orderNo);
        	}
        	
            DMSCacheForm dmsVO = SessionHandler.getDmsCacheForm(a_Request);

            // All okay if we get here
            errors.add("infoError", new ActionError("information.lblOperationComplete", dmsVO.getSystemName()));
            // After a warning, these success messages are added next to the warning messages.
            errors.add("infoError", new ActionError("information.orderNumber", dmsVO.getSystemName(), orderNo));
        }
        // DMSException and VidaException are caught by the exception below
        catch (Exception ex)
        {
            // Errors have occurred
            log.error("What happened ", ex);

            WebHelper web = new WebHelper();
        	SessionHelper session = web.getSessionHelper();
        	// The error path reads the DMS cache form again, so it also needs that form in the
        	// session.
        	DMSCacheForm dmsVO = session.getDmsCacheForm(a_Request);
            // Setting error message
            errors.add("normalError", new ActionError("error.lblDMSErrorMessage", dmsVO.getSystemName()));

            // Setting error message from exception thrown by dms
            errors.add("normalError", new ActionError(ex.getMessage()));
            
        }
        
        // Errors do not change the target; every outcome forwards to "success", and the messages
        // show what happened.
        actionForward = a_Mapping.findForward("success");

        // Saves errors
        if (!errors.isEmpty())
        {
            saveErrors(a_Request, errors);
        }
        
        return actionForward;
    }
    
    /**
     * Populate the symptoms and other items
     * @param a_Request
     * @param langVO
     * @return the csc codes of the session's symptom list
     * @throws VidaException
     */
    private ICscCode[] populateCscParams(HttpServletRequest a_Request, LanguageSessionVO langVO) throws VidaException
    {
    	SymptonListForm form = new SymptonListForm();
    	SymptonListHelper helper = new SymptonListHelper();

		VehicleSpecVO vehSpecVO = SessionHandler.getVehicleSpecVO(a_Request);
		// Needs a vehicle spec in the session. Its id list is copied before use, so the helper
		// cannot change the session's list.
		log.debug("Session list: " + vehSpecVO.getIdList().size());
		helper.fillWithSymptonComponentList(form, 
							SessionHandler.getSymptomColl(a_Request), 
							langVO.getLanguageCode(), 
							new ArrayList(vehSpecVO.getIdList()));
		
        List list = form.getSymptonCompList();
        log.debug("Listform list: " + list.size());
		
        // Each entry in the form's list must implement ICscCode, or toArray throws
        // ArrayStoreException.
        return (ICscCode[]) list.toArray(new ICscCode[0]);
    }
    
	/**
	 * Send the selected items to the DMS cscCode
	 * 
	 * @param a_Errors
	 * @param a_Request
	 * @param a_CscCode
	 * @param orderNr
	 * @throws VidaException
	 */
	private static void sendCscCodes(ActionErrors a_Errors, HttpServletRequest a_Request, ICscCode[] a_CscCode, String orderNr)
			throws VidaException
	{
		log.debug("Sending csc codes to the dms");

		WebHelper web = new WebHelper();
    	SessionHelper session = web.getSessionHelper();
    	
        // Get UserVO
        UserSessionVO userVO = session.getUserSessionVO(a_Request);

        // Get DMS
        DMSImplFactory dms = DMSImplFactory.getInstance();

        // DMSCache
        DMSCacheForm dmsVO = session.getDmsCacheForm(a_Request);

        // DMS Settings
        DMSSettings dmsSettings = new DMSSettings();
        dmsSettings.setUserId(userVO.getDMSUserId());
        dmsSettings.setUserPassword(userVO.getDMSPassword());
        dmsSettings.setDmsUrl(userVO.getDmsAndProxyUrl());
        dmsSettings.setDmsProperties(userVO.getDmsUserSettings());
        try 
        {
        	// A DMSException from this call is logged with the work-order message text, although
        	// it comes from sending CSC codes.
        	IResult result = dms.sendCSCCodes(dmsVO, dmsSettings, a_CscCode, orderNr);
        	checkResultWarning(a_Errors, result, dmsVO.getSystemName());
        }
        catch(DMSException dex)
        {
        	log.error("Error occured when creating createWorkOrder in dms:", dex);
        	throw new VidaException(dex.getMessage());
        }
    }
}
