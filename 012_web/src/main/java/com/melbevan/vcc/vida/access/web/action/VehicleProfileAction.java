/*
 * Builds the vehicle-profile page as a Struts action. It reads the form's action event and runs
 * one branch for it: read a VIN from the vehicle, query the DMS or QW90, search a VIN or history
 * VIN, change partner group, clear the profile or override the VIN. VIN decoding goes through
 * vinHandling, which takes the decoded choices and then tops up empty lists from a database choice
 * container. When no VIN is decoded, the cascading dropdowns are rebuilt step by step: car models,
 * then model years once a model is chosen, then components once a model year is chosen. A finished
 * profile goes through setVehicleProfileInSession, which makes it the session's current
 * VehicleSpecVO, moves it to the head of the recent-vehicle array and persists that array via
 * VehicleProfileActionHelper. Several values are read and written across requests: the session
 * user's current partner group, the recent-vehicle array, the DMS cache form, and the symptom list
 * and customer number.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVinOverriddenVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SpecialVehicleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.access.bl.access.PartListManager;
import com.melbevan.vcc.vida.bl.access.RecentVinReader;
import com.melbevan.vcc.vida.bl.access.RecentVinOverriddenReader;
import com.melbevan.vcc.vida.bl.basedata.EngineReader;
import com.melbevan.vcc.vida.bl.basedata.ModelYearReader;
import com.melbevan.vcc.vida.bl.basedata.TransmissionReader;
import com.melbevan.vcc.vida.bl.basedata.impl.VehicleModelReader;
import com.melbevan.vcc.vida.bl.parser.VinHandler;
import com.melbevan.vcc.vida.bl.vo.DmsVO;
import com.melbevan.vcc.vida.bl.vo.Qw90VO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.bl.exception.NotImplementedException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.bl.exception.WebServiceRemoteException;
import com.melbevan.vcc.vida.access.web.session.ILocalSettingsLocal;
import com.melbevan.vcc.vida.access.web.session.SessionFactory;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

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
import org.apache.struts.config.ForwardConfig;

/**
 * The action keeps only static fields, so every piece of per-request data travels in the form, the
 * request or the session rather than in the action instance.
 */
public class VehicleProfileAction extends Action
{
    /**
     * Forward used for the normal path and for every caught exception, so errors are shown on the
     * same page the user came from.
     */
    private static final String SUCCESS = "success";
    /**
     * The debug level of this logger also changes behaviour: vinHandling replaces digit-leading
     * VINs only when debug is enabled.
     */
    private static Logger log = Logger.getLogger(VehicleProfileAction.class);
    /** Request attribute: the symptoms the DMS returned, put in session at the end of execute. */
    private static final String RECENT_SYMPTOMS = "VehicleProfileAction.recentSymptoms";

    /**
     * Passing null makes the session hold no current vehicle spec. The recent-vehicle array is
     * left untouched, so the history dropdown keeps its entries after a clear or an override.
     */
    private void clearVehicleProfileInSession(final HttpServletRequest httpServletRequest)
    {
        SessionHandler.setVehicleSpecAndChangeStatus(httpServletRequest,null);
    }

    //if vin already is in recentVinList, it needs to be deleted
    //from form and recentVinList in session
    private void deleteVehicleProfileInFormAndSession(VehicleProfileForm form, HttpServletRequest req)
    {
        //delete the vehicleSpecVO in sessionlist
        SessionHandler.setVehicleSpecVO(req, null);
        //delete the vin from form and vinList specVO[] in session must be lowered in size

        VehicleSpecVO[] vehicleSpecs = SessionHandler.getVehicleSpecArray(req);
        // Rebuilds the recent array without the entry whose VIN equals the form VIN, using
        // case-sensitive String.equals. The other entries keep their relative order, and the array
        // shrinks by the number of matches.
        List newVehicleList = new ArrayList();
        for (int i = 0; i<vehicleSpecs.length; i++)
        {
            if (vehicleSpecs[i] != null && vehicleSpecs[i].getVin().equals(form.getVin()) )
            {
                log.info("Removing VIN "+form.getVin()+" in VehicleSpec list in session");
            }
            else
            {
                newVehicleList.add(vehicleSpecs[i]);
                log.debug("Added VIN "+vehicleSpecs[i].getVin()+" to new list");
            }
        }

        // Only the session copy changes here. setOverriddenProfileInFormAndSession deletes the
        // stored recent VIN through the helper just before calling this method.
        SessionHandler.setVehicleSpecArray(req,
                (VehicleSpecVO[]) newVehicleList.toArray(new VehicleSpecVO[newVehicleList.size()]));

    }
    
    /**
     * Runs in four phases. On first entry (null event) it refills the form from the session
     * profile. It then loads partner groups and runs the branch for the event. If no VIN was
     * decoded, it rebuilds the cascading lists. Finally it fills the recent list, saves errors and
     * copies symptoms, customer number and the profile flag. Every branch that completes, and the
     * catch-all at the end, ends on the success forward.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws ServletException, IOException
    {
        log.info("Starting VehicleProfileAction");
        VehicleProfileForm vehicleProfileForm = (VehicleProfileForm) actionForm;
        UserSessionVO user = SessionHandler.getUserVO(httpServletRequest);
        // Default forward; both the normal end of the try block and its catch-all replace it with
        // the success forward.
        ActionForward actionForward = actionMapping.findForward("failure");
        // collects all the error messages
        ActionErrors actionErrors = new ActionErrors();

            DMSCacheForm dmsCacheForm;
    
            // The DMS cache form comes from the session and is shared with the form, including its
            // system name used in error messages. Any failure is only logged, and the null check
            // at the end of execute installs an empty cache form if none was set.
            try
            {
                dmsCacheForm = SessionHandler.getDmsCacheForm(httpServletRequest);
                vehicleProfileForm.setDmsCacheForm(dmsCacheForm);
                vehicleProfileForm.setDmsSystemName(dmsCacheForm.getSystemName());
            }
            catch (Exception e)
            {
                // Nothing to worry about right now, catching so it doesn't crash
                log.error("Problem setting dmsCacheForm", e);
            }
    
            // Depending on which button we clicked in search page we do different stuff
    
            boolean enteringPageWithVPinScope = false;
            // Set by whichever branch decodes or maps a VIN. When it stays false, the block after
            // the dispatch rebuilds all dropdown lists from the current form selections.
            boolean vinFound = false;
            final String formActionEvent = vehicleProfileForm.getActionEvent();
            // Find out if we have got a vehicle profile in session that's related to the search
            VehicleSpecVO vehicleSpecVOsession = SessionHandler.getVehicleSpecVO(httpServletRequest);
            // A null event means the page was opened without pressing a button. The user's current
            // partner group is preselected, and the local transmission VIN-decoding setting is
            // copied onto the form.
            if (formActionEvent == null)
            {
                vehicleProfileForm.setVinPartnerGroup(user.getCurrentPartnerGroup());
                ILocalSettingsLocal localSettingsLocal = SessionFactory.getLocalSettings();
                boolean transmissionVINDecodingEnabled = localSettingsLocal.getTransmissionVINDecodingEnabled(user);
           	    log.debug( "LocalSettings says that transmissionVindecoding is "+transmissionVINDecodingEnabled );
           	    vehicleProfileForm.setTransmissionVinDecodingEnabled(transmissionVINDecodingEnabled);
                // Only a session profile with a non-blank VIN is replayed. An overridden VIN is
                // rebuilt from the stored override record, because decoding would ignore the
                // manual choices; any other VIN is decoded again under the current partner group.
                if (vehicleSpecVOsession != null && formActionEvent == null
						&& vehicleSpecVOsession.getVin() != null
						&& vehicleSpecVOsession.getVin().trim().length() > 0)
                {
                    vehicleProfileForm.setVin(vehicleSpecVOsession.getVin());
                    vehicleProfileForm.setOverrideVin(vehicleSpecVOsession.isVinOverridden());
                                       
                    // A VidaException here is only logged. vinFound then stays false, so the lists
                    // are rebuilt further down and the page still renders.
                    try {
                        if (vehicleProfileForm.isOverrideVin())
                        {
                            log.info("VIN in form is overridden, getting the overridden values");
                            vinFound = this.setOverriddenProfileInFormAndSession(vehicleProfileForm, httpServletRequest, user, actionErrors);
                        }
                        else{
                            log.info("Decoding VIN in form");
                            vinFound = vinHandling(vehicleProfileForm, user.getCurrentPartnerGroup());
                        }
                    }
                    catch (VidaException ve)
                    {
                        log.error("VidaException caught when decoding VIN: ", ve);

                    }
                    
                    
                }               
            }
                                  
    
            // Locale and user details are read here only for debug logging; nothing below uses
            // them.
            Locale locale = SessionHandler.getCurrentLocale(httpServletRequest);
            log.debug("Locale info: country: "+locale.getCountry()+" language: "+locale.getLanguage());
            if (user!=null)
            {
                log.debug("User: "+user.toString());
            }
            log.debug(vehicleProfileForm.toString());
            if (vehicleSpecVOsession!=null)
            {
                log.debug("VehicleSpecVo found in session: "+vehicleSpecVOsession.toString());
            }
    
            // Fills the partner-group dropdown; its id list and code list are built in the same
            // order by getVinPartnerGroupList.
            try
            {
    
                // We get global parts of the vehicle price list for combo
                // boxes
                getVinPartnerGroupList(vehicleProfileForm);
                
                //if we only have one choice we must fill it
                if (vehicleProfileForm.getVinPartnerGroupIdList().size() == 1){
                	// With exactly one partner group, index 0 of the code list and index 0 of the
                	// id list describe the same group because both lists are filled in one loop.
                	// That group is preselected and flagged as chosen.
                	Object[] vinPartnerGroupDescList = vehicleProfileForm.getVinPartnerGroupList().toArray();
                	Object[] vinPartnerGroupIdList = vehicleProfileForm.getVinPartnerGroupIdList().toArray();
                	vehicleProfileForm.setVinPartnerGroup(String.valueOf(String.valueOf((vinPartnerGroupIdList[0]))));
                	vehicleProfileForm.setVinPartnerGroupDesc(String.valueOf(String.valueOf((vinPartnerGroupDescList[0]))));
                	//the field still remains disabled
                	vehicleProfileForm.setVinPartnerGroupChosenStr("true");
                }
                else if (vehicleProfileForm.getVinPartnerGroup() != null && !"".equals(vehicleProfileForm.getVinPartnerGroup()))
                {
                	//the field is enabled
                	vehicleProfileForm.setVinPartnerGroupChosenStr("true");
                }
                else
                {
                	// No group selected and several available: the page is told no partner group
                	// has been chosen yet.
                	vehicleProfileForm.setVinPartnerGroupChosenStr("false");
                }
                
                // Read before dispatch because the readVehicle branch passes it on. Only a
                // 17-character value is treated as a VIN there.
                final String readVinFromVehicle = vehicleProfileForm.getReadVinFromVehicle();
                                   
                // The current vinFound (possibly set by the first-entry replay) is passed in and
                // returned unchanged when the vehicle supplied no 17-character VIN.
                if ("readVehicle".equals(formActionEvent)) {
                    vinFound = readVinFromVehicle(httpServletRequest,
							vehicleProfileForm, actionErrors, vinFound,
							user, readVinFromVehicle);
                }// Did we get a vehicleprofile from session

				else if (vehicleSpecVOsession != null
						&& !isValueSomething(formActionEvent)) {
                    // Reached when no button was pressed and a profile is in session. The form is
                    // remapped from that spec, and enteringPageWithVPinScope makes the model-year
                    // and component lists load below even though the user chose nothing on this
                    // request.
                    log.debug("Entering page with vehicleInSessionScope");
                    VehicleProfileActionHelper.remap(vehicleSpecVOsession, vehicleProfileForm, user);
                    enteringPageWithVPinScope = true;
                }
                else if ("queryDMS".equals(formActionEvent))
                {
    
                    // The DMS can return data without a VIN, for example only customer or order
                    // details. In that case nothing is decoded or stored, and the lists are
                    // rebuilt from whatever the DMS mapping put in the form.
                    final boolean dmsAnswer;
                    //Se we got an answer from DMS or not?
                    //and were at least one VIN found  
                    try
                    {
                        // queryDMS returns the result of filling the form from the DMS answer;
                        // false adds a not-found error naming the DMS system.
                        dmsAnswer = queryDMS(httpServletRequest, vehicleProfileForm, user, actionErrors);

                        if (!dmsAnswer)
                        {
                            log.debug("No info found in DMS");
                            actionErrors.add("normalError", new ActionError("error.NotFoundInDms", vehicleProfileForm.getDmsSystemName() ));
                        }
                        else if (isValueSomething(vehicleProfileForm.getVin()))
                        {
                            // search and set  vehicle profile
                            vinFound = vinHandling(vehicleProfileForm, user.getCurrentPartnerGroup());
                        }
                        // A decoded VIN is stored as the current profile. A VIN that fails to
                        // decode is wiped from the form together with the details, so the invalid
                        // value is not shown back as if it were accepted.
                        if (vinFound)
                        {
                            setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
                            user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
                        }
                        else if(isValueSomething(vehicleProfileForm.getVin()))
                        {
                            log.debug("VIN probably not valid in USA with checkum");
                            //in case of a not valid VIN we should cleare the rest
                            vehicleProfileForm.setVehicleDetailsForm(new VehicleDetailsForm());
                            vehicleProfileForm.setVin("");
                            vehicleProfileForm.setVinStart("");
                            actionErrors.add("normalError", new ActionError("error.lblInvalidVin"));
                            actionErrors.add("normalError", new ActionError("error.invalidVin"));
                        }
                    }
                    catch (WebServiceCommunicationException wsce)
                    {
                        // Errors are saved and the forward set here, but the catch sits inside
                        // this branch, so control still continues to the list rebuilding and final
                        // steps; the same ActionErrors object is saved again at the end.
                        log.error("WebServiceCommunicationException caught: ",wsce);
                        DMSCacheForm dmsCacheForm1 = vehicleProfileForm.getDmsCacheForm();
                        actionErrors.add("normalError", new ActionError("error.lblNoDmsConnection", dmsCacheForm1.getSystemName() ));
                        actionErrors.add("normalError", new ActionError("error.noDmsConnection", dmsCacheForm1.getSystemName() ));
                        this.saveErrors(httpServletRequest, actionErrors);
                        actionForward = actionMapping.findForward(SUCCESS);
                    }
                    
                    catch (Exception e)
                    {
                        log.error("Exception caught: ",e);
                        DMSCacheForm dmsCacheForm1 = vehicleProfileForm.getDmsCacheForm();
                        actionErrors.add("normalError", new ActionError("error.lblDMSErrorMessage", dmsCacheForm1.getSystemName() ));
                        // The exception message itself is used as the ActionError key, so the page
                        // shows whatever the message resources hold for that text.
                        actionErrors.add("normalError", new ActionError(e.getMessage() ));
                        this.saveErrors(httpServletRequest, actionErrors);
                        actionForward = actionMapping.findForward(SUCCESS);
                    }
    
                }
                // try to find the vin
                else if ("queryQw90".equals(formActionEvent))
                {
                    log.debug("Lets search in QW90 ");
                    // queryQw90 returns a VIN only when QW90 answers with exactly one vehicle; for
                    // several, none or a connection error it returns null and adds its own
                    // messages.
                    final String qw90vin = queryQw90(httpServletRequest, vehicleProfileForm, actionErrors);
                    log.debug("VIN received from QW90: "+qw90vin);
                    //Did we get a VIN from QW90?
                    if (qw90vin != null && !isValueSomething(vehicleProfileForm.getVin()))
                    {
                        vehicleProfileForm.setVin(qw90vin);
                        log.debug("Let's search for qw90vin in our database");
                    }
                    //if we have a vin and no override has been made
                    if (isValueSomething(vehicleProfileForm.getVin()) && !vehicleProfileForm.isOverrideVin())
                    {
                        // search for the vin
                        vinFound = vinHandling(vehicleProfileForm, (user.getCurrentPartnerGroup()));
                        log.debug("VIN found: "+vinFound);
                        if (vinFound)
                        {
                            setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
                            user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
                        }
                        else{
                            log.debug("VIN probably not valid in USA with checkum");
                            //in case of a not valid VIN we should cleare the rest
                            vehicleProfileForm.setVehicleDetailsForm(new VehicleDetailsForm());
                            vehicleProfileForm.setVin("");
                            vehicleProfileForm.setVinStart("");
                            actionErrors.add("normalError", new ActionError("error.lblInvalidVin"));
                            actionErrors.add("normalError", new ActionError("error.invalidVin"));
                        }
                    }
                }
    
                //User wants to search for vin
                else if ("searchForVin".equals(formActionEvent))
                {
                    // Previous vehicle choices and details are cleared first so that values from
                    // an earlier vehicle cannot survive a new decode.
                    log.debug("User want to search for vin");
                    vehicleProfileForm.clearVehicleInfo();
                    vehicleProfileForm.setVehicleDetailsForm(null);
                    
                    //we are in a situation where a VIN needs not be decoded
                    if (vehicleProfileForm.isOverrideVin())
                    {
                        // Override mode: nothing is decoded, vinFound stays false and the
                        // dropdowns are rebuilt from the user's manual selections below.
                        log.info("VIN is entered but VIN decoding is set to off, i.e. VIN is overridden");
                    }
                    else			
                    {
                    	String partnerGroup = user.getCurrentPartnerGroup();
	                    vinFound = vinHandling(vehicleProfileForm, partnerGroup);
	                    
	                    if (!vinFound)
	                    {
	                        actionErrors.add("normalError", new ActionError("error.lblInvalidVin"));
	                        actionErrors.add("normalError", new ActionError("error.invalidVin"));
	                    }
	                    else if (isValueSomething(vehicleProfileForm.getModelYear()))
	                    {
	                        setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
	                        user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
	                    }    
                    }
                }
    
                //User has selected a VIN from the dropdown list containing historical VIN's
                else if ("searchForHstoryVin".equals(formActionEvent))
                {
                    log.debug("User has selected a vin number from the history list");

                	// A partner group picked in the form takes precedence and is written into the
                	// session user before any lookup. Every later lookup in this request, and in
                	// later requests, then uses that group.
                	String pgCode = null;
                	//if the user have changed part group code in the part group select box we must update the user object
                	//before doing any search in the db
                	if (vehicleProfileForm.getVinPartnerGroup() != null && !vehicleProfileForm.getVinPartnerGroup().equals(""))
                	{
                		pgCode = vehicleProfileForm.getVinPartnerGroup();
                	}
                	else //else we don't have to update the value
                	{
                		pgCode = user.getCurrentPartnerGroup();
                	}
                	user.setCurrentPartnerGroup(pgCode);
                	
                	//vin is overridden
                    if (vehicleProfileForm.isOverrideVin())
                    {
                    	// Overridden history VINs are rebuilt from the stored override record
                    	// instead of being decoded.
                    	vinFound = this.setOverriddenProfileInFormAndSession(vehicleProfileForm, httpServletRequest, user, actionErrors);
                    }

                    else{
                       vinFound = searchForHistoryVin(httpServletRequest,
								vehicleProfileForm, user);
                    
                    }
                }
                else if ("vinPartnerGroupChange".equals(formActionEvent))
                {
					// The details form is dropped and the user's current partner group is replaced
					// with the selected one. The VIN is saved before clearVehicleInfo so it can be
					// decoded again under the new group.
					log.debug("User want to change partner group for vin");
					vehicleProfileForm.setVehicleDetailsForm(null);
					String partnerGroupId = vehicleProfileForm.getVinPartnerGroup();
					//reset the current partner group from the previous partner group to the new one
					user.setCurrentPartnerGroup(partnerGroupId);
					String vin = vehicleProfileForm.getVin();
					vehicleProfileForm.clearVehicleInfo();

					if (vin != null && !"".equals(vin)) {
						vinFound = vinHandling(vehicleProfileForm, user.getCurrentPartnerGroup());
						if (!vinFound) {
							actionErrors.add("normalError", new ActionError("error.lblInvalidVin"));
							actionErrors.add("normalError", new ActionError("error.invalidVin"));
						} else if (isValueSomething(vehicleProfileForm.getModelYear())) {
							// Stored with the newly selected group id, the same value just set on
							// the user.
							setVehicleProfileInSession(httpServletRequest,
									vehicleProfileForm, partnerGroupId, user
											.getMaxRecentVINs(), user.getUserId());
						}
					}
				}
                //User wants to clear vehicleprofile
                else if ("clearvehicleProfile".equals(formActionEvent))
                {
                    //clear data
                    vehicleProfileForm.clear();
                    // Removes both the form data and the session's current spec. The user's
                    // partner group then goes back to its original value, and the form selection
                    // is set to the base partner group's id and cid so the dropdown matches.
                    clearVehicleProfileInSession(httpServletRequest);
                    vehicleProfileForm.setIsProfileInSession("false");
                    //reset the current partner group to the original one
                    user.setCurrentPartnerGroupToOriginal();
                    vehicleProfileForm.setVinPartnerGroup(user.getPartnerGroupVOBasedata().getId());
                    vehicleProfileForm.setVinPartnerGroupDesc(user.getPartnerGroupVOBasedata().getCid());
                }
                else if ("overrideVin".equals(formActionEvent))
                {
                    //we are in the situation where the VIN is overridden
                    vehicleProfileForm.clearVehicleSpec();
                    // The override flag makes later searches skip VIN decoding and lets the user
                    // build the profile by hand; the old session profile is dropped so it does not
                    // mix with the manual one.
                    vehicleProfileForm.setOverrideVin(true);
                    clearVehicleProfileInSession(httpServletRequest);
                    log.info("Overriding VIN decoding");
                }
    
                
                
                // A decoded VIN has already filled every list inside vinHandling, so only the
                // chosen flags are set. Any other outcome rebuilds the cascade: car models always,
                // then model years, then components.
                if (vinFound)
                {
                    vehicleProfileForm.setCarModelChosenStr("true");
                    vehicleProfileForm.setModelYearChosenStr("true");
                }
                else
                {
                    log.debug("The page is reloaded vin: "+vehicleProfileForm.getVin());
                    // The car-model list is limited by the user's subscription, see
                    // getCarModelList.
                    getCarModelList(user.getCurrentPartnerGroup(), vehicleProfileForm, SessionHandler.getUserSubscription(httpServletRequest));
                    //lets set the carModelDesc and imagePath
                                        
                    final String carModelId = vehicleProfileForm.getCarModel();
                    if (carModelId != null && carModelId.length()>0)
                    {
                        // The model id must be numeric. A non-numeric value throws
                        // NumberFormatException, which the catch-all at the end turns into an
                        // error.unknown message.
                        final VehicleModelVO vehicleModelVO = VehicleModelReader
                            .getVehicleModelById( Integer.parseInt(carModelId) );
                        vehicleProfileForm.setCarModelDesc(vehicleModelVO.getDescription());
                        vehicleProfileForm.setCarModelImagePath(vehicleModelVO.getImagePath());
                    }
    
                    if (vehicleProfileForm.isCarModelChosen() || enteringPageWithVPinScope)
                    {
                        // A chassis number narrows the model years unless the VIN is overridden.
                        // If that narrowing yields nothing, getModelYearList adds wrong-chassis
                        // errors and leaves the list empty.
                        if (vehicleProfileForm.getChassiNr() != null && vehicleProfileForm.getChassiNr().trim().length() > 0 
                        		&& !vehicleProfileForm.isOverrideVin())
                        {
                            getModelYearList(user.getCurrentPartnerGroup(), vehicleProfileForm.getCarModel(), vehicleProfileForm.getChassiNr(), vehicleProfileForm, actionErrors);
                        }
                        else
                        {
                            getModelYearList(user.getCurrentPartnerGroup(), vehicleProfileForm.getCarModel(), vehicleProfileForm);
                        }
                        vehicleProfileForm.setCarModelChosenStr("true");
                        //if we have only one choice we could skip this step
                        if (vehicleProfileForm.getModelYearIdList().size() == 1){
                        	// Exactly one model year: it is preselected from index 0 of the
                        	// parallel id and description lists.
                        	Object[] modelyearDescList = vehicleProfileForm.getModelYearList().toArray();
                        	Object[] modelyearIdList = vehicleProfileForm.getModelYearIdList().toArray();
                        	vehicleProfileForm
								.setModelYear(String.valueOf(String.valueOf((modelyearIdList[0]))));
                        	vehicleProfileForm
								.setModelYearDesc(String.valueOf(String.valueOf((modelyearDescList[0]))));
                            vehicleProfileForm.setModelYearChosenStr("true");
                            // Component lists are loaded here only when isModelYearChosen() is
                            // false and the page was not entered with a session profile. In the
                            // other cases the block below loads them.
                            if (!vehicleProfileForm.isModelYearChosen() && !enteringPageWithVPinScope)
                            {
                                getVehicleSpecLists(user.getCurrentPartnerGroup(), vehicleProfileForm);
                            }
    
                        }
                        else if (vehicleProfileForm.getModelYear() != null && !"".equals(vehicleProfileForm.getModelYear()))
                        {
                        	// With several model years, the chosen flag follows whether the form
                        	// already holds a model-year value.
                        	vehicleProfileForm.setModelYearChosenStr("true");
                        }
                        else
                        {
                        	vehicleProfileForm.setModelYearChosenStr("false");
                        }
                    }
                    // engineChange and transmissionChange match no branch of the dispatch above,
                    // so they always arrive here with vinFound false. They are compared against
                    // the action event, while the search button is detected through
                    // vehicleComponentChangeAction.
                    if (vehicleProfileForm.isModelYearChosen() || enteringPageWithVPinScope)
                    {
                        log.debug("Lets search for the rest ");
                        final String vehicleComponentChangeAction = vehicleProfileForm.getVehicleComponentChangeAction();
                        // After an engine change, the remaining choices are narrowed by that
                        // engine. The description shown for the engine is the text the page sent
                        // with the change.
                        if ("engineChange".equalsIgnoreCase(formActionEvent))
                        //user changeded engine, the engineYear and carModel decides which transmission, steering,  yearmodels and  body that can exist
                        {
                            log.debug("Engine vehicleComponent Chosen");
                            getVehicleSpecListsByEngine(user.getCurrentPartnerGroup(), vehicleProfileForm);
                            vehicleProfileForm.setEngineDesc(vehicleProfileForm.getVehicleComponentChangeDesc());
                        }
                        else if ("transmissionChange".equalsIgnoreCase(formActionEvent))
                        //user changeded transmission, the transmissionYear and carModel decides which engine, steering,  yearmodels and  body that can exist
                        {
                            log.debug("Transmission vehicleComponent Chosen");
                            getVehicleSpecListsByTransmission(user.getCurrentPartnerGroup(), vehicleProfileForm);
                            vehicleProfileForm.setTransmissionDesc(vehicleProfileForm.getVehicleComponentChangeDesc());
                        }
                        else if ("searchForVehicleProfile".equalsIgnoreCase(vehicleComponentChangeAction))
                        // We have clicked on Search button on Vehicle Page
                        {
                            // Search button: a typed, non-overridden VIN is decoded again,
                            // otherwise the component lists are refreshed. In both cases the
                            // form's current choices are stored as the session profile.
                            if (vehicleProfileForm.getVin() != null && vehicleProfileForm.getVin().length() != 0 && !vehicleProfileForm.isOverrideVin()) // check  if there exist a earlier entered vin
                            {
                                vinFound = vinHandling(vehicleProfileForm, user.getCurrentPartnerGroup());
                            }
                            else
                            {
                                getVehicleSpecLists(user.getCurrentPartnerGroup(), vehicleProfileForm);
                            }
    
                            setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
                            user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
                            //we have to write in form when a vehicle is made
                            vehicleProfileForm.setIsProfileInSession("true");
                        }
    
                        else
                        {
                            log.debug("No vehicleComponent Chosen");
                            getVehicleSpecLists(user.getCurrentPartnerGroup(), vehicleProfileForm);
                        }
    
                        vehicleProfileForm.setCarModelChosenStr("true");
                        vehicleProfileForm.setModelYearChosenStr("true");
                    }
                }
    
                // Fills the history dropdown from the session array only when no earlier step has
                // set it; setVehicleProfileInSession sets it itself.
                if (vehicleProfileForm.getRecentVehicleList() == null  || vehicleProfileForm.getRecentVehicleList().size() == 0)
                {
                    List vehicleSpecList = getVehicleListFromSession(httpServletRequest);
                    if (vehicleSpecList.size() > 0)
                    {
                        vehicleProfileForm.setRecentVehicleList(RecentVehicleForm.valueOf(vehicleSpecList));
                    }
                }
                log.debug("vehicleprofileForm before forward "+vehicleProfileForm.toString());
                                
                // saveErrors is called only when something was added, so an earlier saved set from
                // the DMS branch is not replaced by an empty one.
                if (!actionErrors.isEmpty())
                {
                    this.saveErrors(httpServletRequest, actionErrors);
                }

                actionForward = actionMapping.findForward(SUCCESS);

                // queryDMS left the symptom collection on the request. It is copied into the
                // session here, after all other processing, and exists only on DMS requests that
                // returned data.
                Collection recentSymptoms = (Collection) httpServletRequest.getAttribute(RECENT_SYMPTOMS);
                if(recentSymptoms != null){
                	log.info("add dms symptoms to session: "+recentSymptoms);
	                SessionHandler.setCscSymptomList(httpServletRequest, recentSymptoms);
                }
	                
                // The customer number is copied to the session only when the form has one, so an
                // earlier number is not cleared by null.
                if(vehicleProfileForm.getCustomerNr() != null){
                	SessionHandler.setCustomerNr(httpServletRequest, vehicleProfileForm.getCustomerNr());
                }
                
                // The flag is recomputed from the session at the end and replaces any value set by
                // a branch above, so it always reflects whether a current spec exists.
                if (SessionHandler.getVehicleSpecVO(httpServletRequest) == null){
                	vehicleProfileForm.setIsProfileInSession("false");
                }else{
                	vehicleProfileForm.setIsProfileInSession("true"); 
                }
            }
                // Catching any unknown exceptions
                catch (Exception e)
                {
                    // Any exception from the main block, including NumberFormatException from id
                    // or chassis parsing, becomes error.unknown carrying the exception message,
                    // and the page is still rendered.
                    log.fatal("Exception caught: ", e);
                    actionErrors.add("normalError", new ActionError("error.unknown", e.getMessage()));
                    this.saveErrors(httpServletRequest, actionErrors);
                    actionForward = actionMapping.findForward(SUCCESS);
                }

            // Guarantees the page always has a DMS cache form and system name, even when reading
            // it from the session failed at the start.
            if (vehicleProfileForm.getDmsCacheForm() == null)
            {
                DMSCacheForm cacheForm = new DMSCacheForm();
                cacheForm.setSystemName("");
                vehicleProfileForm.setDmsCacheForm(cacheForm);
                vehicleProfileForm.setDmsSystemName("");
                log.info("Forward is "+((ForwardConfig)actionForward).toString());
            }
        return actionForward;

    }

    /**
     * Body styles fill the parallel description and id lists; unlike engine, transmission and
     * model year, a single option is not preselected.
     */
    private void fillFormWithBodyInfo(VehicleProfileForm vehicleProfileForm, Collection bodyList){
        List bodyDesc = new ArrayList();
        List bodyId = new ArrayList();
        fillListsFromVehicleComponentCollection(bodyList, bodyDesc, bodyId);
        
        vehicleProfileForm.setBodyList(bodyDesc);
        vehicleProfileForm.setBodyIdList(bodyId);
    }

    private void fillFormWithEngineInfo(VehicleProfileForm vehicleProfileForm, Collection engineList){
        List engineDesc = new ArrayList();
        List engineId = new ArrayList();
        fillListsFromVehicleComponentCollection(engineList, engineDesc, engineId);
        vehicleProfileForm.setEngineList(engineDesc);
        vehicleProfileForm.setEngineIdList(engineId);
        // A single engine is preselected only when the form has no engine yet, so an engine the
        // user already picked is never overwritten here.
        if (engineId.size() == 1 && (vehicleProfileForm.getEngine()==null || "".equals(vehicleProfileForm.getEngine())))
        {
			vehicleProfileForm.setEngine(String.valueOf(engineId.get(0)));
			vehicleProfileForm.setEngineDesc(String.valueOf(engineDesc.get(0)));
        }
    }

    private void fillFormWithModelYearInfo(VehicleProfileForm vehicleProfileForm, Collection modelYearList){
        List modelYearDesc = new ArrayList();
        List modelYearId = new ArrayList();
        fillListsFromVehicleComponentCollection(modelYearList, modelYearDesc, modelYearId);
        vehicleProfileForm.setModelYearList(modelYearDesc);
        vehicleProfileForm.setModelYearIdList(modelYearId);
        if (modelYearId.size() == 1)
        {
            vehicleProfileForm.setModelYear(String.valueOf(modelYearId.get(0)));
            vehicleProfileForm.setModelYearDesc(String.valueOf(modelYearDesc.get(0)));
        }
    }

    /**
     * Special vehicles are stored as the collection itself, not split into description and id
     * lists like the other components.
     */
    private void fillFormWithSpecialVehicleInfo(VehicleProfileForm vehicleProfileForm, Collection specialVehicleList){
        // In this function we set the specialvehicle info on the form
        vehicleProfileForm.setSpecialVehicleList(specialVehicleList);
    }

    private void fillFormWithSteeringInfo(VehicleProfileForm vehicleProfileForm, Collection steeringList){
        List steeringDesc = new ArrayList();
        List steeringId = new ArrayList();
        fillListsFromVehicleComponentCollection(steeringList, steeringDesc, steeringId);

        vehicleProfileForm.setSteeringList(steeringDesc);
        vehicleProfileForm.setSteeringIdList(steeringId);
    }

    private void fillFormWithTransmissionInfo(VehicleProfileForm vehicleProfileForm, Collection transmissionList){
        List transmissionDesc = new ArrayList();
        List transmissionId = new ArrayList();
        fillListsFromVehicleComponentCollection(transmissionList, transmissionDesc, transmissionId);

        vehicleProfileForm.setTransmissionList(transmissionDesc);
        vehicleProfileForm.setTransmissionIdList(transmissionId);
        // A single transmission is always preselected and replaces any transmission already in the
        // form; engine uses a stricter rule.
        if (transmissionId.size() == 1)
        {
            vehicleProfileForm.setTransmission(String.valueOf(transmissionId.get(0)));
            vehicleProfileForm.setTransmissionDesc(String.valueOf(transmissionDesc.get(0)));
        }
    }

    /**
     * For each of five component types, a non-empty list from the VIN decode wins and is left as
     * vinHandling set it, while a null or empty one is replaced from the database container.
     * Passing null for the VIN container, as the getVehicleSpecLists methods do, fills all five
     * from the database. Example: the decode gave one engine and no transmissions, so the engine
     * list stays and the transmission list comes from the database. Model years are not handled
     * here.
     */
    private void fillFormWithVehicleComponentInfo(VehicleProfileForm vehicleProfileForm,
            VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO, VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVOfromVinSearch){

        Collection list = null;
        list = (vehicleProfileChoiceContainerVOfromVinSearch!=null)?vehicleProfileChoiceContainerVOfromVinSearch.getEngineList():null;
        if ((list!=null && list.isEmpty()) || list==null){
            Collection engineList = vehicleProfileChoiceContainerVO.getEngineList();
            fillFormWithEngineInfo(vehicleProfileForm, engineList);
        }
        
        list = (vehicleProfileChoiceContainerVOfromVinSearch!=null)?vehicleProfileChoiceContainerVOfromVinSearch.getTransmissionList():null;
        if ((list!=null && list.isEmpty())||list==null){
            Collection transmissionList = vehicleProfileChoiceContainerVO.getTransmissionList();
            fillFormWithTransmissionInfo(vehicleProfileForm, transmissionList);
        }
        
        list = (vehicleProfileChoiceContainerVOfromVinSearch!=null)?vehicleProfileChoiceContainerVOfromVinSearch.getBodyStyleList():null;
        if ((list!=null && list.isEmpty())||list==null){
            Collection bodyList = vehicleProfileChoiceContainerVO.getBodyStyleList();
            fillFormWithBodyInfo(vehicleProfileForm, bodyList);
        }
        
        list = (vehicleProfileChoiceContainerVOfromVinSearch!=null)?vehicleProfileChoiceContainerVOfromVinSearch.getSteeringList():null;
        if ((list!=null && list.isEmpty())||list==null){
            Collection steeringList = vehicleProfileChoiceContainerVO.getSteeringList();
            fillFormWithSteeringInfo(vehicleProfileForm, steeringList);
        }
        
        list = (vehicleProfileChoiceContainerVOfromVinSearch!=null)?vehicleProfileChoiceContainerVOfromVinSearch.getSpecialVehicleList():null;
        if ((list!=null && list.isEmpty())||list==null){
            Collection spVehicleList = vehicleProfileChoiceContainerVO.getSpecialVehicleList();
            fillFormWithSpecialVehicleInfo(vehicleProfileForm, spVehicleList);
        }
        
    }

    /**
     * Each element must be an AbstractVehicleComponentVO. Ids are stored as strings so they
     * compare with the string ids the form uses. A null collection adds nothing, and callers then
     * store empty lists.
     */
    private void fillListsFromVehicleComponentCollection(Collection vehicleComponentList, List descList, List idList){

        if (vehicleComponentList!=null)
        {
            Iterator componentIt = vehicleComponentList.iterator();
            while(componentIt.hasNext())
            {
                AbstractVehicleComponentVO vehicleComponentVO = (AbstractVehicleComponentVO) componentIt.next();
                descList.add(vehicleComponentVO.getDescription());
                idList.add(String.valueOf(vehicleComponentVO.getId()));
            }
        }
        else
        {
            return;
        }
    }

    /**
     * Models come from the partner group. If the subscription names included models, only models
     * whose cid, turned into a string, is in that collection are kept. Example: a model with cid
     * 240 passes only if the collection holds the string "240". A null or empty collection shows
     * every model.
     */
    private void getCarModelList(final String partnerGroupId, final VehicleProfileForm vehicleProfileForm, IUserSubscription iUserSubscription) throws VidaException
    {
        try{
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            Collection allModelVOList = vehicleProfileActionHelper.
                                            getAllmodels(partnerGroupId);
            Iterator allModelVOIt = allModelVOList.iterator();
            List answerDesc = new ArrayList();
            List answerId = new ArrayList();
            
            Collection includedModelList = iUserSubscription.getIncludedModelCIDCollection();
            if (includedModelList!=null && includedModelList.size() > 0)
            {
                log.debug("Subscription contains includedModels, let's show only those");
                while (allModelVOIt.hasNext())
                {
                    
                    VehicleModelVO modelVO = (VehicleModelVO) allModelVOIt.next();
                    if (includedModelList.contains(String.valueOf(modelVO.getCid())))
                    {
                        answerDesc.add(modelVO.getDescription());
                        answerId.add(String.valueOf(modelVO.getId()));
                    }
                }
            }
            else
            {
                log.debug("Subscription allows all models to be shown");
                while (allModelVOIt.hasNext())
                {
                    VehicleModelVO modelVO = (VehicleModelVO) allModelVOIt.next();
                    answerDesc.add(modelVO.getDescription());
                    answerId.add(String.valueOf(modelVO.getId()));
                }
                    
            }
            vehicleProfileForm.setCarModelList(answerDesc);
            vehicleProfileForm.setCarModelIdList(answerId);
        }
        catch (VidaException ve){
            log.error("VidaException caught: "+ve.getMessage());
            throw ve;
        }
    }

    /**
     * Loads every model year of the model within the partner group into the parallel description
     * and id lists, replacing the previous lists.
     */
    private void getModelYearList(final String partnerGroupId, final String vehicleModelId,
    		final VehicleProfileForm vehicleProfileForm) throws VidaException
    {   	
        try{
           
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            Collection modelYearVOList = vehicleProfileActionHelper.
                                        getModelYears(partnerGroupId, vehicleModelId);
            Iterator modelVOIt = modelYearVOList.iterator();
            List answer = new ArrayList();
            List answerId = new ArrayList();

            while (modelVOIt.hasNext())
            {
                ModelYearVO modelYearVO = (ModelYearVO) modelVOIt.next();
                answer.add(modelYearVO.getDescription());
                answerId.add(String.valueOf(modelYearVO.getId()));
            }

            vehicleProfileForm.setModelYearList(answer);
            vehicleProfileForm.setModelYearIdList(answerId);
        }
        catch (VidaException ve)
        {
            log.error(ve.getStackTraceString());
            throw ve;
        }
    }
    
 // This method lets to get modelyear based on the combination of partnergroupid , de modelid and the chassis

	private boolean getModelYearList(final String partnerGroupId, final String vehicleModelId, String chassiNr,
			final VehicleProfileForm vehicleProfileForm, ActionErrors actionErrors) throws VidaException {

		// Same as the two-argument overload, but narrowed by the chassis number, which must parse
		// as an int. An empty result still clears both lists and adds the wrong-chassis errors.
		boolean answer = false;

		try {

			VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
			Collection modelYearVOList = vehicleProfileActionHelper.getModelYears(partnerGroupId, vehicleModelId, Integer.parseInt(chassiNr));
			Iterator modelVOIt = modelYearVOList.iterator();

			List modelYearList = new ArrayList();
			List modelYearIdList = new ArrayList();
			if (modelVOIt.hasNext()) {
				while (modelVOIt.hasNext()) {
					ModelYearVO modelYearVO = (ModelYearVO) modelVOIt.next();
					modelYearList.add(modelYearVO.getDescription());
					modelYearIdList.add(String.valueOf(modelYearVO.getId()));
				}
			} else {
	            actionErrors.add("normalError", new ActionError("error.lblWrongChassis"));
	            actionErrors.add("normalError", new ActionError("error.wrongChassis")); 
			}
			vehicleProfileForm.setModelYearList(modelYearList);
			vehicleProfileForm.setModelYearIdList(modelYearIdList);

		} catch (VidaException ve) {
			log.error(ve.getStackTraceString());
			throw ve;
		}
		return answer;
	}

	// This method fetch the vehicleProfileList that is stored in session 
    private List getVehicleListFromSession(final HttpServletRequest httpServletRequest)
    {
        // Returns a new mutable ArrayList, so callers can add, reorder or drop entries without
        // touching the session array until they store it. A missing array gives an empty list.
        final VehicleSpecVO[] vehicleSpecs = SessionHandler
            .getVehicleSpecArray(httpServletRequest);
        final List vehicleProfileList;
        if (vehicleSpecs == null)
        {
            vehicleProfileList = new ArrayList();
        }
        else
        {
            vehicleProfileList = new ArrayList(Arrays.asList(vehicleSpecs));
        }
        return vehicleProfileList;
    }

    /**
     * The form's model year must be a numeric id; it is wrapped as the only entry of the
     * model-year list. The chassis-aware lookup is used only when the form has a chassis number.
     */
    private void getVehicleSpecLists(final String partnerGroupId, final VehicleProfileForm vehicleProfileForm)
        throws VidaException
    {
        try{
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO = null;

            ArrayList modelYearList = new ArrayList();
            modelYearList.add(new ModelYearVO( Integer.parseInt(vehicleProfileForm.getModelYear()) ));
            
            // the chassis is only used when the form has one
            if (vehicleProfileForm.hasChassiNr())
            {
                vehicleProfileChoiceContainerVO = vehicleProfileActionHelper.
                getVehicleProfileChoiceContainer (partnerGroupId,vehicleProfileForm.getCarModel(),
                    modelYearList, Integer.parseInt(vehicleProfileForm.getChassiNr()));
            }
            else
            {
                vehicleProfileChoiceContainerVO = vehicleProfileActionHelper.
                getVehicleProfileChoiceContainer (partnerGroupId,vehicleProfileForm.getCarModel(),
                    modelYearList);
            }
            fillFormWithVehicleComponentInfo(vehicleProfileForm, vehicleProfileChoiceContainerVO, null);
        }
        catch (VidaException ve)
        {
            log.error("VidaException caught when getting VehicleSpecList: "+ve.getMessage());
            throw ve;
        }   
    }

    private void getVehicleSpecListsByEngine(final String partnerGroupId, final VehicleProfileForm vehicleProfileForm)
        throws VidaException
    {
        try
        {
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO = null;
            
            ArrayList modelYearList = new ArrayList();
            // Same single-model-year list as getVehicleSpecLists. The form's engine id is passed
            // on, so the other lists only hold combinations that exist with that engine.
            ModelYearVO modelYearVO = new ModelYearVO();
            modelYearVO.setId( Integer.parseInt(vehicleProfileForm.getModelYear()) );
            modelYearList.add(modelYearVO);
            
            //if we have got a chassis
            if ( vehicleProfileForm.hasChassiNr())
            {
	            vehicleProfileChoiceContainerVO = vehicleProfileActionHelper
	                    .getVehicleProfileChoiceContainerByEngine( partnerGroupId,
	                    		vehicleProfileForm.getCarModel(),
	                            modelYearList, vehicleProfileForm.getEngine(), Integer.parseInt(vehicleProfileForm.getChassiNr()) );
            }
            //we do not have a chassi
            else
            {
                vehicleProfileChoiceContainerVO = vehicleProfileActionHelper
                    .getVehicleProfileChoiceContainerByEngine( partnerGroupId,
                    		vehicleProfileForm.getCarModel(),
                            modelYearList, vehicleProfileForm.getEngine() );
            }
            fillFormWithVehicleComponentInfo(vehicleProfileForm, vehicleProfileChoiceContainerVO, null);
        }
        catch (VidaException ve)
        {
            log.error(ve.getStackTraceString());
            throw ve;
        }
    }

    private void getVehicleSpecListsByTransmission(final String partnerGroupId, final VehicleProfileForm vehicleProfileForm)
        throws VidaException
    {
        try
        {
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO = null;
            
            // The transmission lookup takes a single ModelYearVO instead of a list; otherwise it
            // mirrors the engine variant.
            ModelYearVO modelYearVO = new ModelYearVO( Integer.parseInt(vehicleProfileForm.getModelYear()) );
            
            if ( (vehicleProfileForm.hasChassiNr()) )
            {
                vehicleProfileChoiceContainerVO = vehicleProfileActionHelper
                    .getVehicleProfileChoiceContainerByTransmission( partnerGroupId,
                    		vehicleProfileForm.getCarModel(),
                            modelYearVO, vehicleProfileForm.getTransmission(), Integer.parseInt(vehicleProfileForm.getChassiNr()));
            }
            else
            {
                vehicleProfileChoiceContainerVO = vehicleProfileActionHelper
                    .getVehicleProfileChoiceContainerByTransmission( partnerGroupId,
                    		vehicleProfileForm.getCarModel(),
                        modelYearVO, vehicleProfileForm.getTransmission() );
            }
            fillFormWithVehicleComponentInfo(vehicleProfileForm, vehicleProfileChoiceContainerVO, null);
        }

        catch (VidaException ve)
        {
            log.error("VidaException caught when getting VehicleSpecList by transmission: "+ve.getMessage());
            throw ve;
        }
    }

    /**
     * Partner groups fill two parallel lists: codes as display text and group ids as strings. Both
     * are built in one loop, so equal indexes belong together.
     */
    private void getVinPartnerGroupList(VehicleProfileForm vehicleProfileForm)
    throws VidaException
    {
        try{
            VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
            Collection vinPartnerGroupVOList = vehicleProfileActionHelper.
                                            getVinPartnerGroups();
            Iterator pGrpVOIt = vinPartnerGroupVOList.iterator();
            List answer = new ArrayList();
            List answerId = new ArrayList();

            while (pGrpVOIt.hasNext())
            {
                VinPartnerGroupVO vinPartnerGroupVO = (VinPartnerGroupVO) pGrpVOIt.next();
                answer.add(vinPartnerGroupVO.getVinPartnerGroupCode());
                answerId.add(String.valueOf(vinPartnerGroupVO.getVinPartnerGroup()));
            }

            vehicleProfileForm.setVinPartnerGroupList(answer);
            vehicleProfileForm.setVinPartnerGroupIdList(answerId);
        }
        catch (VidaException ve){
            log.error(ve.getStackTraceString());
            throw ve;
        }
    }

    /**
     * True only for a non-null value with at least one non-whitespace character. Example: "  "
     * gives false, " A1 " gives true.
     */
    private boolean isValueSomething(String s)
    {
        boolean answer = false;
        if ( s != null && s.trim().length() >0)
        {
            answer = true;
        }
        return answer;
    }

    /**
     * Finds the first session spec with the given VIN, which must not be null, and copies its
     * model, year and components into the form; a null registration number becomes "". A match
     * also moves that spec to the head of the list, trims it to maxRecentVin and persists it.
     * Without a match, session and store are untouched and the result is false.
     */
    private boolean mapFromVehicleSpecList(final String vin, final VehicleProfileForm vehicleProfileForm, final HttpServletRequest httpServletRequest, final int maxRecentVin)
        throws VidaException
    {
        List vehicleSpecList = getVehicleListFromSession(httpServletRequest);
        final Iterator vehicleSpecIt = vehicleSpecList.iterator();
        boolean vinFound = false;
        VehicleSpecVO temp = null;
        while ( vehicleSpecIt.hasNext() && !vinFound )
        {
            temp = (VehicleSpecVO) vehicleSpecIt.next();
            if ( vin.equals(temp.getVin()) )
            {
                VehicleModelVO vehicleModelVO = temp.getVehicleModelVO();
                final String regNr = temp.getRegistrationNumber();
                if (regNr != null)
                {
                	vehicleProfileForm.setRegNr(regNr);
                }
                else
                {
                	vehicleProfileForm.setRegNr("");	
                }
                vehicleProfileForm.mapCarModel(vehicleModelVO);
                ModelYearVO modelYearVO = temp.getModelYearVO();
                vehicleProfileForm.mapModelYear(modelYearVO);
                EngineVO engineVO = temp.getEngineVO();
                vehicleProfileForm.mapEngine(engineVO);
                TransmissionVO transmissionVO = temp.getTransmissionVO();
                vehicleProfileForm.mapTransmission(transmissionVO);
                SteeringVO steeringVO = temp.getSteeringVO();
                vehicleProfileForm.mapSteering(steeringVO);
                BodyStyleVO bodyStyleVO = temp.getBodyStyleVO();
                vehicleProfileForm.mapBodyStyle(bodyStyleVO);
                SpecialVehicleVO specialVehicleVO = temp.getSpecialVehicleVO();
                vehicleProfileForm.mapSpecialVehicle(specialVehicleVO);
                vinFound = true;
            }
        }
        if ( vinFound )
        {
            // The form's action event is passed on, so a history selection only changes the stored
            // order while other events save the full list.
            vehicleSpecList = reOrderVehicleProfileList( temp, vehicleSpecList, maxRecentVin);
            setVehicleListInSessionAndStore(httpServletRequest, vehicleSpecList, vehicleProfileForm.getActionEvent(),null);
        }
        return vinFound;
    }

	/**
	 * Makes sure a details form exists before the helper call, which receives the form's VIN,
	 * registration and work-order numbers together with the DMS cache form. The result is whatever
	 * fillFormWithDmsData returns, or false when the DMS had no data.
	 */
	private boolean queryDMS(HttpServletRequest httpServletRequest, VehicleProfileForm vehicleProfileForm,
			UserSessionVO userVO, ActionErrors actionErrors)
			throws WebServiceCommunicationException, WebServiceRemoteException,
			NotImplementedException, VidaException, SQLException {
		log.debug("Searching for vehicle or customer details in DMS");

		VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
		boolean answer = false;

		DMSCacheForm dmsCacheForm = vehicleProfileForm.getDmsCacheForm();

		if (vehicleProfileForm.getVehicleDetailsForm() == null) {
			vehicleProfileForm.setVehicleDetailsForm(new VehicleDetailsForm());
		}

		DmsVO dmsVO = vehicleProfileActionHelper.getDMSData(
						actionErrors, userVO, vehicleProfileForm.getVin(),
						vehicleProfileForm.getRegNr(), vehicleProfileForm
						.getWorkOrderNr(), dmsCacheForm);
		if (dmsVO != null)// Found data in DMS, lets remap
		{
			log.debug("DMS data found, let's remap...");
			answer = VehicleProfileActionHelper.fillFormWithDmsData(
					vehicleProfileForm, dmsVO);
			// the symptoms are put in session later by execute
			httpServletRequest.setAttribute(RECENT_SYMPTOMS, dmsVO.getRecentSymptomList());
			// The symptom list now lives on the request attribute only. It is cleared on the VO
			// after the handoff, and execute moves it into the session.
			dmsVO.setRecentSymptomList(null);
		} else {
			log.info("No data found in DMS");
			answer = false;
		}
		log.debug("Returning from DMS: " + answer);
		return answer;

	}

    // This function searches for data in QW90
    private String queryQw90(final HttpServletRequest httpServletRequest, final VehicleProfileForm vehicleProfileForm, final ActionErrors actionErrors)
    {
        // Collects QW90 results into a fresh details form and returns a VIN only for a single hit.
        // When fetching throws VidaException, connection errors are added and the method returns
        // before the details form is attached, so the form keeps its previous details.
        String qw90vin = null;
        log.debug("Searching VehicleDetails in QW90");
        final VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
        VehicleDetailsForm form = new VehicleDetailsForm();

        final Qw90VO[] qw90vo;
        try
        {
            UserSessionVO vo = SessionHandler.getUserVO( httpServletRequest );
            qw90vo = vehicleProfileActionHelper
                    .getQw90Data(vehicleProfileForm, vo.getUserId());
        }
        catch (VidaException ve)
        {
            log.error("VidaException caught: ",ve);
            actionErrors.add("vehicledetailError", new ActionError("error.lblNoQw90Connection"));
            actionErrors.add("vehicledetailError", new ActionError("error.noQw90Connection"));
            return null;
        }
        //Did we get an answer
        if (qw90vo != null)
        {
            // The user's base partner group, not the current one, is used to decode the VINs
            // listed for multiple hits.
            String partnerGroupId = SessionHandler.getUserVO(httpServletRequest).getPartnerGroupVOBasedata().getId();
            // Was there several found, the qw90 answer array will be bigger than 1
            if (qw90vo.length > 1)
            {
                // Each hit becomes one line of model description, its model years separated by
                // commas, then the VIN. Example: a hit decoded to one model with two years gives
                // "description year1, year2: VIN".
                log.info("More than one vehicle found in QW90");
                StringBuffer errorMsg = new StringBuffer("");
                try
                {
                    errorMsg.append("Multiple vehicles found: \n");
                    for (int n = 0; n < qw90vo.length; n++)
                    {
                        VehicleProfileChoiceContainerVO vehicleProfileVO = VinHandler.decodeVIN(qw90vo[n].getVin(), partnerGroupId);
                        errorMsg.append("\n");
                        errorMsg.append(vehicleProfileVO.getVehicleModelVO().getDescription());
                        errorMsg.append(" ");
	                    Iterator iter = vehicleProfileVO.getModelYearList().iterator();
	                    while(iter.hasNext())
	                    {
	                        ModelYearVO vo = (ModelYearVO)iter.next();
	    	                errorMsg.append(vo.getDescription());
	    	                if ( iter.hasNext())
	    	                {
	    	                    errorMsg.append(", ");
	    	                }
	                    }
	                    errorMsg.append(": ");
	                    errorMsg.append(qw90vo[n].getVin());
                    }
                    log.debug(errorMsg.toString());
                    form.setErrorMessage(errorMsg.toString());
                }
                catch(VidaException vadis)
                {
                    log.error("VidaException caught: "+vadis.getMessage(), vadis);
                    errorMsg = new StringBuffer("ERROR: Unable to parse result from QW90");
                    form.setErrorMessage(errorMsg.toString());
                    actionErrors.add("vehicledetailError", new ActionError("error.unknown", "Vehicledetails more than one vehicle"));
                }
                finally
                {
                    // Runs after both the listing and the parse failure. The text built so far, or
                    // the failure text, is added as an ActionError key under the details-error
                    // property.
                    actionErrors.add("vehicledetailError", new ActionError(errorMsg.toString()));
                }
            }
            else if (qw90vo.length == 1)
            {
                //We present the result on the vehicleDetails page
                log.debug("Found one vehicle, lets remap to the form ");
                // One hit: the same QW90 record fills both the details page and the vehicle
                // profile form.
                VehicleProfileActionHelper.remap( qw90vo[0], form);

                // Here we map from qw90vo =>transfer data to vehicleprofile
                VehicleProfileActionHelper.remap(qw90vo[0],vehicleProfileForm);
                qw90vin = qw90vo[0].getVin();
                log.info("Found one vehicle in QW90 with VIN "+qw90vin);
            }
            else
            {
                log.info("No vehicle found in QW90");
                form.setErrorMessage("No vehicle found in QW90");
                // Both the empty-array case and the null case add an informational message rather
                // than an error.
                actionErrors.add("vehicledetailInfo", new ActionError("information.lblnoVehicleDetailsFound"));
            }
        }
        else
        {
            form.setErrorMessage("No data recieved from QW90");
            actionErrors.add("vehicledetailInfo", new ActionError("information.lblNoVehicleDetailsFound"));
        }
        vehicleProfileForm.setVehicleDetailsForm(form);
        return qw90vin;
    }

    /**
     * The VehicleSpecVO is put on the first index of the regenerated list,
     * <br>followed by the other VehicleSpecVO's in the <b>vehicleProfileList</b> that have another VIN.
     * <br>The length of the list will be at most the user specific max length.
     * @param vehicleSpecVO
     * @param vehicleProfileList
     * @param maxRecentVin
     * @return the reordered list
     */
    private List reOrderVehicleProfileList(VehicleSpecVO vehicleSpecVO, List vehicleProfileList, int maxRecentVin)
    {
        // Example: maxRecentVin 3, list [A, B, C, D], spec B. The new list starts [B] and max is
        // 2. A is added (count 1), B is skipped as equal, and C is added (count 2), which ends the
        // loop with [B, A, C]. With maxRecentVin 1 or less, only the given spec remains.
        List newVehicleProfileList = new ArrayList();
        newVehicleProfileList.add(vehicleSpecVO);
        Iterator vehicleProfileIt = vehicleProfileList.iterator();
        int index = 0;
        int max = maxRecentVin - 1;
        String vin = vehicleSpecVO.getVin();
        while (vehicleProfileIt.hasNext() && index < max)
        {
            VehicleSpecVO temp = (VehicleSpecVO) vehicleProfileIt.next(); 
            //vehicle in new list may not have the same vin as the vehicle being put on pole position in the list
            if ( !vin.equals(temp.getVin()) )
            {
                newVehicleProfileList.add(temp);
                index++;
            }
        }
        return newVehicleProfileList;
    }

    private boolean readVinFromVehicle( HttpServletRequest httpServletRequest,
                                        VehicleProfileForm vehicleProfileForm, final ActionErrors actionErrors,
                                        boolean vinFound, UserSessionVO user, String readVinFromVehicle)
                   throws VidaException, ServletException
    {
        // Exactly 17 characters counts as a VIN: it is decoded and, on success, stored as the
        // profile. Anything else, including a 17-character value of blanks, goes to the else
        // branch.
        if ( isValueSomething(readVinFromVehicle) && readVinFromVehicle.length() == 17)
        {
            log.debug("ReadVehicle has been pushed, we have a VIN: "+ readVinFromVehicle);
            vehicleProfileForm.setVin(readVinFromVehicle);
            vehicleProfileForm.setVehicleDetailsForm(null);

            // search for vin
            vinFound = vinHandling(vehicleProfileForm, (user.getCurrentPartnerGroup()));

            if ( vinFound)
            {
                setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
                                           user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
            }
        }
        else
        {
            //No VIN found (but maybe there was a error)
            log.debug("ReadVehicle has been pushed but no VIN returned: "+vehicleProfileForm.getReadVinFromVehicle());
            log.info("Returned from ReadVin component: "+vehicleProfileForm.getReadErrorFromVehicle() );

            if (isValueSomething(readVinFromVehicle))
            {
                // A non-VIN value from the vehicle is kept as the diagnostic serial number instead
                // of being discarded.
                vehicleProfileForm.setDiagnosticSerialNumber(readVinFromVehicle);
            }

            String readErrorFromVehicle = vehicleProfileForm.getReadErrorFromVehicle();
            if (isValueSomething(readErrorFromVehicle))
            {
                final Collection errorMessages = new ArrayList();
                // Each element that stringDivider puts into the collection, with a comma as
                // separator, becomes its own ActionError key. An empty result, like a blank error
                // string, produces the generic error.unknown message.
                StringFormatting.stringDivider(readErrorFromVehicle, ",", errorMessages);
                final Iterator errorMessagesIt = errorMessages.iterator();
                if (errorMessagesIt.hasNext())
                {
                    while ( errorMessagesIt.hasNext())
                    {
                        actionErrors.add("normalError", new ActionError(String.valueOf(errorMessagesIt.next())));
                    }
                }
                else
                {
                    log.error("No vin and no error from reading vehicle");
                    actionErrors.add("normalError", new ActionError("error.unknown","No vin and no error from reading vehicle"));
                }
            }
            else
            {
                log.error("No vin and no error from reading vehicle");
                actionErrors.add("normalError", new ActionError("error.unknown","No vin and no error from reading vehicle"));
            }
        }
        return vinFound;
    }

    /** 
    *
    * @param httpServletRequest
    * @param vehicleProfileForm
    * @param user
    * @return true if the VIN could be decoded
    * @throws VidaException
    */
    private boolean searchForHistoryVin(final HttpServletRequest httpServletRequest,
                                        VehicleProfileForm vehicleProfileForm, UserSessionVO user)throws VidaException, ServletException
    {
        // The history VIN becomes the form VIN. mapFromVehicleSpecList fills the form from the
        // matching session spec, moves it to the front and records the new order. Its boolean is
        // then replaced by the decode result, so only a decodable VIN is stored as the current
        // profile.
        vehicleProfileForm.setVehicleDetailsForm(null);
        vehicleProfileForm.setVin(vehicleProfileForm.getHistoryVin());
  
        boolean vinFound = mapFromVehicleSpecList(vehicleProfileForm.getHistoryVin(), vehicleProfileForm, httpServletRequest, user.getMaxRecentVINs());

        // search for the vin
        vinFound = vinHandling(vehicleProfileForm, (user.getCurrentPartnerGroup()));
        
        if (vinFound)
        {
            setVehicleProfileInSession(httpServletRequest, vehicleProfileForm, user.getCurrentPartnerGroup(),
            		user.getMaxRecentVINs(), user.getUserId());
        }
        return vinFound;
    }
 
    /**
     * Rebuilds a profile whose VIN was entered with decoding switched off. The stored recent-VIN
     * row for user and VIN leads to the override record, whose foreign keys give model, model
     * year, engine and transmission. Returns true only when that record exists and the profile was
     * stored. A VidaException is logged and gives false.
     */
    private boolean setOverriddenProfileInFormAndSession(VehicleProfileForm vehicleProfileForm, HttpServletRequest httpServletRequest, UserSessionVO user, ActionErrors actionErrors)
    throws ServletException
    {
        boolean result = false;
        try {
            log.info("VIN "+vehicleProfileForm.getVin()+" is overridden");
            // The form VIN is taken from the history selection, so the session spec and the stored
            // rows are looked up by that value.
            vehicleProfileForm.setVin(vehicleProfileForm.getHistoryVin());

            mapFromVehicleSpecList(vehicleProfileForm.getVin(), vehicleProfileForm, httpServletRequest, user.getMaxRecentVINs());
            RecentVINVO recentVinVO = RecentVinReader.getRecentVinByUserAndVin(user.getId(), vehicleProfileForm.getVin());
            
            if (recentVinVO != null) {
                RecentVinOverriddenVO overriddenVO;
                overriddenVO = RecentVinOverriddenReader.getRecentVinOverriddenByRecentVinId(recentVinVO.getId());
                
                // A recent VIN without its override record cannot be rebuilt. The user gets an
                // override error, and the entry is deleted from the store and from the session
                // list so it does not appear again; deletion failures are only logged.
                if (overriddenVO == null)
                {
                    log.error("OverriddenVO is null for recentVIN: "+recentVinVO.getVIN());
                    actionErrors.add("normalError", new ActionError("error.lblInvalidVin"));
                    actionErrors.add("normalError", new ActionError("error.vinOverrideError"));
                    
                    try {
                        new VehicleProfileActionHelper().deleteRecentVinByUserAndVin(user.getId(), vehicleProfileForm.getVin());
                        log.info("Deleted recentVIN in database: "+vehicleProfileForm.getVin());
                        deleteVehicleProfileInFormAndSession(vehicleProfileForm, httpServletRequest);
                        log.info("Deleted VehicleSpec from session: "+vehicleProfileForm.getVin());
                        
                    } 
                    
                    catch (Exception e)
                    {
                        log.error("Exception caught when deleting recent VIN "+vehicleProfileForm.getVin()+" on userId: "+ user.getUserId(), e);
                    }
                }
                else
                {   
                    //carModel
                    final VehicleModelVO vehicleModelVO = VehicleModelReader.getVehicleModelById(overriddenVO.getFkVehicleModel());
                    // The model list is cut down to the one model from the override record, so the
                    // dropdown offers nothing else.
                    List modelIdList = new ArrayList();
                    List modelDescList = new ArrayList();
                    modelIdList.add(String.valueOf(vehicleModelVO.getId())); 
                    modelDescList.add(vehicleModelVO.getDescription());
                    vehicleProfileForm.setCarModel(vehicleModelVO.getIdString());
                    vehicleProfileForm.setCarModelDesc(vehicleModelVO.getDescription());
                    vehicleProfileForm.setCarModelIdList(modelIdList);
                    vehicleProfileForm.setCarModelList(modelDescList);
                    vehicleProfileForm.setCarModelImagePath(vehicleModelVO.getImagePath());
                    
                    //modelYear
                    final ModelYearVO modelYearVO = ModelYearReader.getModelYearVOById(overriddenVO.getFkModelYear());
                    // A one-entry list makes fillFormWithModelYearInfo select that model year.
                    // getVehicleSpecLists below relies on this, because it parses the form's model
                    // year.
                    List modelYearList = new ArrayList();
                    modelYearList.add(modelYearVO);
                    fillFormWithModelYearInfo(vehicleProfileForm, modelYearList);
                    
                    //engine
                    final EngineVO engineVO = EngineReader.getEngineVOById(overriddenVO.getFkEngine());
                    // An engine id that resolves to no engine falls back to the full component
                    // lists for model and year; the transmission below uses the same fallback.
                    if (engineVO != null)
                    {
                        List engineList = new ArrayList();
                        engineList.add(engineVO);
	                    fillFormWithEngineInfo(vehicleProfileForm, engineList);
                    }
                    else
                    {
                        getVehicleSpecLists(user.getCurrentPartnerGroup(), vehicleProfileForm);
                    }
                    
                    //transmission
                    final TransmissionVO transmissionVO = TransmissionReader.getTransmissionVOById(overriddenVO.getFkTransmission());
                    if (transmissionVO != null)
                    {
                        List transmissionList = new ArrayList();
                        transmissionList.add(transmissionVO);
                        fillFormWithTransmissionInfo(vehicleProfileForm, transmissionList);
                    }
                    else
                    {
                        getVehicleSpecLists(user.getCurrentPartnerGroup(), vehicleProfileForm);
                    }
                    
                    // Stored with the user's current partner group, which the history branch may
                    // have just changed.
                    setVehicleProfileInSession(httpServletRequest, vehicleProfileForm,
                            user.getCurrentPartnerGroup(), user.getMaxRecentVINs(), user.getUserId());
                    result = true;
                }
            }
            else
            {
                // With no recent-VIN row, the session entry for this VIN is dropped and the result
                // stays false.
                this.deleteVehicleProfileInFormAndSession(vehicleProfileForm, httpServletRequest );
                log.error("RecentVin is null, deleting vehicleProfile in form and session");
            }
        } 

        catch (VidaException ve)
        {
            log.error("VidaException caught when setting overridden profile in form: ", ve);
        }
    
        return result;
    }
    
    
    private void setVehicleListInSessionAndStore( final HttpServletRequest httpServletRequest, List vehicleProfileList, final String actionEvent, final VehicleSpecVO vehicleSpecVOToRemove)
        throws VidaException
    {
        VehicleSpecVO[] vehicleSpecVOs;
        // Session and store are kept in the same order: the session gets the array first, then the
        // helper persists it.
        vehicleSpecVOs = (VehicleSpecVO[]) vehicleProfileList.toArray( new VehicleSpecVO[vehicleProfileList.size()] );
        SessionHandler.setVehicleSpecArray(httpServletRequest, vehicleSpecVOs);
        UserSessionVO userSessionVO = SessionHandler.getUserVO(httpServletRequest);
        VehicleProfileActionHelper vpHelper = new VehicleProfileActionHelper();
        
        // A history selection only changes the stored position of the first entry, so the list
        // must be non-empty. Other events save the whole list and pass the spec that dropped out
        // so the store can remove it.
        if (actionEvent!=null && actionEvent.equals("searchForHstoryVin"))
        {
        vpHelper.changeRecentVinOrder(vehicleSpecVOs[0], userSessionVO);
        }
        else
        {
            vpHelper.saveVehicleList(vehicleSpecVOs, userSessionVO, vehicleSpecVOToRemove);
        }
			 
    }
        
    
    /**
     * First we fill the vehicleSpecVO from the vehicleProfileForm
     * Then we search for the vehicle model in DataBase
     * and put the vehicle first in the recent vehicle list
     * @param httpServletRequest
     * @param vehicleProfileForm
     * @param partnerGroupCode
     * @param maxRecentVin
     * @param userId
     * @throws ServletException
     * @throws VidaException
     */
    private void setVehicleProfileInSession(final HttpServletRequest httpServletRequest, final VehicleProfileForm vehicleProfileForm,
            final String partnerGroupCode, int maxRecentVin, String userId
            ) throws ServletException, VidaException
    {
        
        // The spec is built from the form and tagged with the partner group. A failed model lookup
        // is only logged, which leaves the spec without a model VO. The id-list complement also
        // only logs failures, so storing continues in both cases.
        VehicleSpecVO vehicleSpecVO = VehicleProfileActionHelper.remap(vehicleProfileForm);
        vehicleSpecVO.setPartnerGroup(partnerGroupCode);

        VehicleModelVO vm;
        try
        {
	        vm = VehicleModelReader.getVehicleModelById(Integer.parseInt(vehicleProfileForm.getCarModel()));
	        vehicleSpecVO.setVehicleModelVO(vm);
        }
        catch ( Exception e )
        {
            log.error("Error when getting cid from db: "+e.getMessage());
        }
        // The vehicle will be stored as an recentVin in database
        // Lets complement it with the idList
        try
        {
            new VehicleProfileActionHelper().complementWithIdList(vehicleSpecVO);
        }
        catch (VidaException ve)
        {
            log.error("VidaException caught: ", ve);
        }
        // We put it on first place in the list, we get old list from session
        SessionHandler.setVehicleSpecAndChangeStatus(httpServletRequest,vehicleSpecVO);
        // Besides setting the current spec, the session is marked as changed so other parts of the
        // session state can react to the new vehicle.
        SessionHandler.setVehicleProfileChanged(httpServletRequest);
        
        log.debug("vehicleprofileIdList to set in session "+vehicleSpecVO.getIdList());
        
        // gets the shopping list for the user
    	PartListManager managePartList = new PartListManager();
    	// The user's most recent part list becomes the current shopping list every time a profile
    	// is stored.
    	UserPartListVO userPartListVO = managePartList.fetchLastByUser(userId);
    	String shoppingListId = userPartListVO.getId();
    	
		// Stores the user's shopping list as a session object
    	SessionHandler.setCurrentShoppingListId(httpServletRequest,
				shoppingListId);
        
        log.debug("The following vehicle has been put in session "+vehicleSpecVO.toString());
        String vin = vehicleProfileForm.getVin();
        VehicleSpecVO vehicleSpecToRemove = null;
        // Only a profile with a non-blank VIN enters the recent list. Profiles built without a VIN
        // become the current spec but stay out of the history.
        if (vin != null && vin.trim().length() > 0 )
        {
            log.debug("VIN into session list vin= "+vin);
            List vehicleProfileList = getVehicleListFromSession(httpServletRequest);
            // The list from getVehicleListFromSession is a copy, so adding to it does not touch
            // the session until setVehicleListInSessionAndStore stores it.
            if (vehicleProfileList.size() == 0)
            {
                vehicleProfileList.add(vehicleSpecVO);
            }
            else
            {
                // The new spec goes first, followed by up to maxRecentVin minus 1 entries with
                // other VINs. Example: maxRecentVin 3, list [A, B, C], new spec B2 with B's VIN.
                // The result is [B2, A, C], B's symptoms carry over to B2, and B is passed on as
                // the spec to remove.
                List newVehicleProfileList = new ArrayList();
                newVehicleProfileList.add(vehicleSpecVO);
                Iterator vehicleProfileIt = vehicleProfileList.iterator();
                int index = 0;
                int max = maxRecentVin - 1;
                while (vehicleProfileIt.hasNext() && index < max)
                {
                    VehicleSpecVO temp = (VehicleSpecVO) vehicleProfileIt.next();
                    //if vin is for another vehicle, then it is kept
                    if ( !vin.equals(temp.getVin()) )
                    {
                        newVehicleProfileList.add(temp);
                        index++;
                    }
                    else
                    {
                        // An older entry for the same VIN is dropped, but its symptom collection
                        // is moved onto the new head spec so it is not lost.
                        vehicleSpecToRemove = temp;
                        VehicleSpecVO tempvehicleSpecVO = (VehicleSpecVO)newVehicleProfileList.get(0);
                        tempvehicleSpecVO.setSymptomColl(temp.getSymptomColl());
                        newVehicleProfileList.set(0, tempvehicleSpecVO);
                    }
                }
                vehicleProfileList = newVehicleProfileList;
	            // if the old list was longer than the new one, the next vehicle falls out of the list
	            if (vehicleProfileIt.hasNext())
		        {
		        	// Example: maxRecentVin 2, list [A, B, C], new spec D. The loop keeps only A,
		        	// so B is next and is passed on as the spec to remove from the store.
		        	vehicleSpecToRemove = (VehicleSpecVO)vehicleProfileIt.next();
		        }
            }
            setVehicleListInSessionAndStore( httpServletRequest, vehicleProfileList, vehicleProfileForm.getActionEvent(), vehicleSpecToRemove);
            vehicleProfileForm.setRecentVehicleList(RecentVehicleForm. valueOf(vehicleProfileList));
            log.debug("vehicleIdList has been added to session");
        }
    }
    
    /**
     * Maps the first digit of the VIN to a fixed replacement VIN and returns null for any other
     * first character. vinHandling calls it only for VINs that start with a digit.
     */
    private String vinGenerator(String vin)
    {
    	String answer = null;
		if( vin.startsWith("1"))
		{
			answer = "YV1LZ56DXY2736349";
		}
		else if( vin.startsWith("2"))
		{
			answer = "YV1LW5642W2360395";
		}
		else if( vin.startsWith("3"))
		{
			answer = "YV1945866W1234629";
		}
		else if( vin.startsWith("4"))
		{
			answer = "YV1LS61F2Y2667227";
		}
		else if( vin.startsWith("5"))
		{
			answer = "YV1SW61P212048331";
		}
		else if( vin.startsWith("6"))
		{
			answer = "YV1LW65F2Y683325";
		}
		else if( vin.startsWith("7"))
		{
			answer = "YV1RS65P212000500";
		}
		else if( vin.startsWith("8"))
		{
			answer = "YV1RS65P922122056";
		}
		else if( vin.startsWith("9"))
		{
			answer = "YV1TS61R91193741";
		}
		else if( vin.startsWith("0"))
		{
			answer = "YV1RS59G242370046";
		}
		
		return answer;
    }
    
    /**
     * Decodes the form VIN for the partner group. A failed decode is only logged and returns
     * false. On success, the model is fixed to the decoded one and each decoded component list is
     * copied into the form, with single entries preselected. Lists the decode left empty are then
     * filled from a chassis-aware database lookup. Returns true unless decoding failed.
     */
    private boolean vinHandling(VehicleProfileForm vehicleProfileForm, String partnerGroupId) throws VidaException
    {
        log.debug("Lets search for VIN: "+ vehicleProfileForm.getVin() );
        String vin = vehicleProfileForm.getVin();
        
        //in debug mode a 17 character VIN starting with a digit is replaced by a test VIN
        if (log.isDebugEnabled() && vin != null && !"".equals(vin))
        {
        	// Only a 17-character VIN starting with a digit is replaced, and only while debug
        	// logging is on.
        	if (Character.isDigit(vin.charAt(0)) && vin.length() == 17)
        	{
                String generatedVin = vinGenerator(vin);
                // The replacement is used only when it is itself 17 characters long; otherwise the
                // entered VIN is decoded unchanged.
                if (generatedVin.length() == 17)
                {
                	vin = generatedVin;
                	vehicleProfileForm.setVin(generatedVin);
                }
        	}
        }
        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVOfromVinSearch = null;
        try{
            vehicleProfileChoiceContainerVOfromVinSearch = VinHandler.decodeVIN(vin, partnerGroupId);
        }
        catch (VidaException ve){
            log.error("Unable to find VIN "+vin,ve);
        }
        boolean answer = false;

        if (vehicleProfileChoiceContainerVOfromVinSearch != null)
        {
            log.debug(vehicleProfileChoiceContainerVOfromVinSearch.toString());
            final VehicleModelVO carModelFromVinSearch = vehicleProfileChoiceContainerVOfromVinSearch.getVehicleModelVO();
            // Kept as a string because the database lookups below take the model id as a string.
            final String carModelIdFromVinSearch = String.valueOf(carModelFromVinSearch.getId());
            //carModel
            List modelIdList = new ArrayList();
            modelIdList.add(String.valueOf(carModelFromVinSearch.getId()));
            List modelDescList = new ArrayList();
            modelDescList.add(carModelFromVinSearch.getDescription());
            vehicleProfileForm.setCarModel(String.valueOf(carModelFromVinSearch.getId()));
            vehicleProfileForm.setCarModelDesc(carModelFromVinSearch.getDescription());
            vehicleProfileForm.setCarModelImagePath(carModelFromVinSearch.getImagePath());
            vehicleProfileForm.setCarModelIdList(modelIdList);
            vehicleProfileForm.setCarModelList(modelDescList);

            //modelYearList
            final Collection modelYearList = vehicleProfileChoiceContainerVOfromVinSearch.getModelYearList();
            if (modelYearList != null && modelYearList.size()>0)
            {
                // A single decoded model year is mapped as the selection. The call below fills the
                // dropdown and selects the year again.
                if (modelYearList.size() == 1)
                {
                    final ModelYearVO modelYearVO = (ModelYearVO)modelYearList.iterator().next();
                    vehicleProfileForm.mapModelYear(modelYearVO);
                }
                fillFormWithModelYearInfo(vehicleProfileForm, modelYearList);
            }
            final Collection engineList =  vehicleProfileChoiceContainerVOfromVinSearch.getEngineList();
            if (engineList != null && engineList.size()>0)
            {
                if (engineList.size() == 1)
                {
                    final EngineVO engine = (EngineVO)engineList.iterator().next();
                    vehicleProfileForm.mapEngine(engine);
                }
                // fillFormWithEngineInfo keeps an engine already in the form, so the engine just
                // mapped from a single result survives the list fill.
                fillFormWithEngineInfo(vehicleProfileForm, engineList);
            }
            final Collection transmissionList = vehicleProfileChoiceContainerVOfromVinSearch.getTransmissionList();
            if (transmissionList != null && transmissionList.size()>0)
            {
                if (transmissionList.size() == 1)
                {
                    final TransmissionVO transmissionVO = (TransmissionVO)transmissionList.iterator().next();
                    vehicleProfileForm.mapTransmission(transmissionVO);
                }
                fillFormWithTransmissionInfo(vehicleProfileForm, transmissionList);

            }
            final Collection steeringList = vehicleProfileChoiceContainerVOfromVinSearch.getSteeringList();
            if (steeringList != null && steeringList.size()>0)
            {
                if (steeringList.size() == 1)
                {
                    final SteeringVO steeringVO = (SteeringVO) steeringList.iterator().next();
                    vehicleProfileForm.mapSteering(steeringVO);
                }

                fillFormWithSteeringInfo(vehicleProfileForm, steeringList);
            }

            final Collection bodyList = vehicleProfileChoiceContainerVOfromVinSearch.getBodyStyleList();
            if (bodyList != null && bodyList.size()>0)
            {
                if (bodyList.size() == 1)
                {
                    final BodyStyleVO bodyVO = (BodyStyleVO) bodyList.iterator().next();
                    vehicleProfileForm.mapBodyStyle(bodyVO);
                }

                fillFormWithBodyInfo(vehicleProfileForm, bodyList);
            }
            final Collection spVehicleList = vehicleProfileChoiceContainerVOfromVinSearch.getSpecialVehicleList();
            if (spVehicleList != null && spVehicleList.size()>0)
            {
                if (spVehicleList.size() == 1)
                {
                    final SpecialVehicleVO spVehicleVO = (SpecialVehicleVO) spVehicleList.iterator().next();
                    vehicleProfileForm.mapSpecialVehicle(spVehicleVO);
                }

                fillFormWithSpecialVehicleInfo(vehicleProfileForm, spVehicleList); 
            }
            
            //narrow down the choices for engine, body, transmission and steering using the chassis
            log.debug("Only model and model year decides what to search for");
                // From here the form must hold a numeric chassis number: both lookups parse it as
                // an int, and a NumberFormatException goes straight to the caller.
                VehicleProfileActionHelper vehicleProfileActionHelper = new VehicleProfileActionHelper();
                VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVODb=null;

                //there is only one engine in the list.
			if (engineList != null && engineList.size() == 1) {
				Iterator iter = engineList.iterator();
				EngineVO engineVO = (EngineVO) iter.next();
                    // A single decoded engine narrows the database choices to that engine. Several
                    // or none use the general lookup for model, model years and chassis.
                    vehicleProfileChoiceContainerVODb = vehicleProfileActionHelper
                            .getVehicleProfileChoiceContainerByEngine( partnerGroupId,
									carModelIdFromVinSearch, modelYearList,
									engineVO.getIdString(), Integer
											.parseInt(vehicleProfileForm
													.getChassiNr()));
			} 
			else {
                vehicleProfileChoiceContainerVODb = vehicleProfileActionHelper
                        .getVehicleProfileChoiceContainer (partnerGroupId,
								carModelIdFromVinSearch, modelYearList, 
								Integer.parseInt(vehicleProfileForm.getChassiNr()));
				}

                
                //This method will fill the combo boxes BUT will not override info that is already there
                fillFormWithVehicleComponentInfo(vehicleProfileForm, vehicleProfileChoiceContainerVODb, vehicleProfileChoiceContainerVOfromVinSearch);

            // Reached only after a successful decode. A VidaException from the database lookups
            // propagates instead of returning false.
            answer = true;
        }
        return answer;
    }
}
