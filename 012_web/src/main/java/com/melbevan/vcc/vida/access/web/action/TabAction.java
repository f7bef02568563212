package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * When the menu is loaded in the portal, each time a user clicks on a menu
 * tab, the TabAction will be triggered. It will determine how to forward the
 * user and the state of the page.
 * 
 */
public class TabAction extends Action
{
    /**
     * Logger.
     */
    private static Logger log = Logger.getLogger(
            TabAction.class);

    /**
     * Key name only; this class does not read or write it.
     */
    public static final String CAME_FROM_INFORMATION = "cameFromInformation";

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // Errors are logged at fatal level and the method then returns null, leaving Struts
        // without a forward.
        log.info("Starting TabAction");

        // init of forward
        ActionForward forward = null;

        // initialize
        log.debug("Let's see what tabs to show...");

        try
        {
            // Assumes the mapping is configured with a TabForm; any other form type ends up in the
            // catch below.
            TabForm tabForm = (TabForm) form;

            // retrieve action event out of follow request
            String actionEventForm = tabForm.getTabActionEvent();

            // reset tab form, enable all tabs
            reset(tabForm);

            boolean authorized = false;
            // A missing event is treated as startup, which recomputes all tab states from the
            // subscription.
            if ((actionEventForm == null)
                || actionEventForm.equals("startup"))
            {
                // new request to show tabs
                tabForm.setTabActionEvent("startup");

                // determine what tabs to show
                startup(tabForm, request);

                // Startup always lands on the start tab and counts as authorized.
                tabForm.setStart(TabForm.CHOOSEN);
                authorized = true;
            }
            else
            {
                // authorized either authorize either not authorize
                authorized = tabForm.setTabChoosen(actionEventForm);
            }

            // Unknown events and disabled tabs both come back unauthorized and are sent to the
            // start forward instead.
            if (authorized)
            {
                // Deactivate the diagnostic fault trace on the search and information tabs
                if ("search".equals(actionEventForm) || "information".equals(actionEventForm))
                {
                    // Uses the raw request event, so on startup (event null) this branch is
                    // skipped.
                    SessionHandler.setDiagnosticFaultTraceActive(request, false);
                }
                
                // forward to a certain action
                forward = mapping.findForward(tabForm.getTabActionEvent());
            }
            else
            {
                // forward to a certain action
                forward = mapping.findForward(tabForm.getActionEventStart());
            }

            log.debug("TabForm is: " + tabForm.toString());
            log.debug("Let's forward with " + tabForm.getTabActionEvent());

        }
        catch (Exception e)
        {
            log.fatal("Exception caught: ", e);
        }

        return forward;
    }

    /**
     * Re-enable all tabs that are not disabled.
     */
    private void reset(TabForm tabForm)
    {
        tabForm.enable();
    }

    /**
     * Determine the tab states from the user's subscription and session.
     */
    private void startup(TabForm tabForm, HttpServletRequest request)
    {
        // Get subscription from session
        IUserSubscription userSubscription = SessionHandler.getUserSubscription(request);

        // diagnostic
        tabForm.setDiagnostic(TabForm.DISABLED);
        // Diagnostic and information are always set DISABLED at startup regardless of
        // subscription; the subscription check only clears the subscribe flag.
        if (!userSubscription.isFunctionalityAllowed("DIAG_MGR"))
        {
            tabForm.dontSubscribeDiagnostic();
        }

        // software
        if (!userSubscription.isFunctionalityAllowed("SW_MGR"))
        {
            tabForm.setSoftware(TabForm.DISABLED);
            tabForm.dontSubscribeSoftware();
        }

        // information
        tabForm.setInformation(TabForm.DISABLED);
        // Same as diagnostic: the tab is disabled unconditionally and the flag only records
        // whether it is subscribed.
        if (!userSubscription.isFunctionalityAllowed("INFO_MGR"))
        {
            tabForm.dontSubscribeInformation();
        }

        // parts list
        if (!userSubscription.isFunctionalityAllowed("PARTS_LIST"))
        {
            tabForm.dontSubscribePartsList();
            tabForm.setPartsList(TabForm.DISABLED);
        }

        // vehicle profile
        if (!userSubscription.isFunctionalityAllowed("SET_VEHICLE_PROFILE"))
        {
            tabForm.setVehicleProfile(TabForm.DISABLED);
            tabForm.dontSubscribeVehicleprofile();
        }

        // search
        if (!userSubscription.isFunctionalityAllowed("SEARCH"))
        {
            tabForm.setSearch(TabForm.DISABLED);
            tabForm.dontSubscribeSearch();
        }

        // menupricing mp_gpss
        if (!userSubscription.isFunctionalityAllowed("MP_GPSS"))
        {
            // The three MP flags only feed getSubscribeMenuPricing, which stays true while any one
            // of them is subscribed.
            tabForm.dontSubscribeMpGpss();
        }

        // menupricing mp_price
        if (!userSubscription.isFunctionalityAllowed("MP_PRICE"))
        {
            tabForm.dontSubscribeMpPrice();
        }
        // menupricing mp_vst
        if (!userSubscription.isFunctionalityAllowed("MP_VST"))
        {
            tabForm.dontSubscribeMpVst();
        }
        
        // read out vehicle
        if (!userSubscription.isFunctionalityAllowed("READ_OUT_VEHICLE"))
        {
            tabForm.setSubscribeReadoutVehicle(false);
        }
        
        // Default tie information from session
        UserSessionVO userSessionVO = SessionHandler.getUserVO(request);
        // Assumes the session user and its customer org are present; a null here throws and is
        // caught by execute.
        String tieUrl = userSessionVO.getCustomerOrg().getTIEUrl();

        // TIE stays enabled only when both a non-blank TIE user id and a non-blank TIE url exist.
        if (userSessionVO.getTIEUserId() == null
            || userSessionVO.getTIEUserId().trim().length() == 0
            || tieUrl == null
            || tieUrl.trim().length() == 0)
        {
            tabForm.setTieEnabled(false);
        }

        // Default email information
        if (userSessionVO.getEmail() == null
            || userSessionVO.getEmail().equals(""))
        {
            tabForm.setEmailEnabled(false);
        }
        
        // Restrict the tabs while the synch management lock is active
        try
        {
            // Runs after the subscription checks so the lock overrides them; a missing login form
            // is logged and leaves the subscription-based states in place.
            LoginForm loginForm = SessionHandler.getLoginForm(request);
            if (loginForm.getLockSynch())
            {
                // set Tie button to grey
                tabForm.setTieEnabled(false);

                // set Email to grey
                tabForm.setEmailEnabled(false);

                // disable diagnostic and information
                tabForm.dontSubscribeDiagnostic();
                tabForm.setDiagnostic(TabForm.DISABLED);
                tabForm.dontSubscribeInformation();
                tabForm.setInformation(TabForm.DISABLED);

                // disable these buttons
                tabForm.dontSubscribePartsList();
                tabForm.setPartsList(TabForm.DISABLED);

                tabForm.setSearch(TabForm.DISABLED);
                tabForm.dontSubscribeSearch();

                tabForm.setSoftware(TabForm.DISABLED);
                tabForm.dontSubscribeSoftware();

                tabForm.setVehicleProfile(TabForm.DISABLED);
                tabForm.dontSubscribeVehicleprofile();

            }
        }
        catch (Exception e)
        {
            log.error("Error during synch mgmt: " + e.getMessage(), e);
        }
    }
}
