package com.melbevan.vcc.vida.access.web.action;

/**
 * 
 * This class collects the check for the tabs (enabled/disabled) in one object.
 * 
 */
public class TabForm extends AccessActionForm
{

    /**
     * Enumerator to define default different states for a tab.
     */
    public final static String DISABLED = "disabled";

    /**
     * Enumerator to define default different states for a tab.
     */
    public final static String ENABLED = "enabled";

    /**
     * Enumerator to define default different states for a tab.
     */
    public final static String CHOOSEN = "choosen";

    /**
     * Define default names for the tabs.
     */
    private final static String START = "start";

    /**
     * Define default names for the tabs.
     */
    private final static String DIAGNOSTIC = "diagnostic";

    /**
     * Define default names for the tabs.
     */
    private final static String SOFTWARE = "software";

    /**
     * Define default names for the tabs.
     */
    private final static String INFORMATION = "information";

    /**
     * Define default names for the tabs.
     */
    private final static String VEHICLEPROFILE = "vehicleprofile";

    /**
     * Define default names for the tabs.
     */
    private final static String SEARCH = "search";

    /**
     * Define default names for the tabs.
     */
    private final static String PARTSLIST = "partsList";
    /** parse event action */
    private String tabActionEvent;

    /** Is tab enabled or disabled */
    private String start = ENABLED;

    /** Is tab enabled or disabled */
    private String diagnostic = ENABLED;

    /** Is tab enabled or disabled */
    private String software = ENABLED;

    /** Is tab enabled or disabled */
    private String information = ENABLED;

    /** Is tab enabled or disabled */
    private String vehicleprofile = ENABLED;

    /** Is tab enabled or disabled */
    private String search = ENABLED;

    /** Is tab enabled or disabled */
    private String partsList = ENABLED;

    /** subscribe to diagnostics (Diagnostic) */
    private boolean subscribeDiagnostic = true;

    /** subscribe to software (Software) */
    private boolean subscribeSoftware = true;

    /** subscribe to information (Information) */
    private boolean subscribeInformation = true;

    /** subscribe to vehicle profile (Vehicle Profile) */
    private boolean subscribeVehicleprofile = true;

    /** subscribe to search (Search) */
    private boolean subscribeSearch = true;

    /** subscribe to part list (Part List) */
    private boolean subscribePartslist = true;
    
    /** subscribe to read out vehicle */
    private boolean readoutVehicle = true;


    /** subscribe to vst list */
    private boolean subscribeMpVst = true;

    /** subscribe to price list */
    private boolean subscribeMpPrice = true;

    /** subscribe to gpss list */
    private boolean subscribeMpGpss = true;

    /** Tie knowledge enabled or not */
    private boolean tieEnabled = true;

    /** Email enabled or not */
    private boolean emailEnabled = true;

    /**
     * 
     * @return subscribeDiagnostic
     */
    public boolean doesSubscribeDiagnostic()
    {
        return this.subscribeDiagnostic;
    }

    /**
     * 
     * @return subscribeInformation
     */
    public boolean doesSubscribeInformation()
    {
        return this.subscribeInformation;
    }

    /**
     * 
     * @return subscribeMpGpss
     */
    public boolean doesSubscribeMpGpss()
    {
        return this.subscribeMpGpss;
    }

    /**
     * 
     * @return subscribeMpPrice
     */
    public boolean doesSubscribeMpPrice()
    {
        return this.subscribeMpPrice;
    }

    /**
     * 
     * @return subscribeMpVst
     */
    public boolean doesSubscribeMpVst()
    {
        return this.subscribeMpVst;
    }

    /**
     * 
     * @return subscribePartsList
     */
    public boolean doesSubscribePartsList()
    {
        return this.subscribePartslist;
    }

    /**
     * 
     * @return subscribeSearch
     */
    public boolean doesSubscribeSearch()
    {
        return this.subscribeSearch;
    }

    /**
     * 
     * @return subscribeSoftware
     */
    public boolean doesSubscribeSoftware()
    {
        return this.subscribeSoftware;
    }

    /**
     * 
     * @return subscribeVehicleprofile
     */
    public boolean doesSubscribeVehicleprofile()
    {
        return this.subscribeVehicleprofile;
    }

    /**
     * disable the diagnostic tab.
     */
    public void dontSubscribeDiagnostic()
    {
        this.subscribeDiagnostic = false;
    }

    /**
     * disable the information tab.
     */
    public void dontSubscribeInformation()
    {
        this.subscribeInformation = false;
    }

    /**
     * disable the gpss tab.
     */
    public void dontSubscribeMpGpss()
    {
        subscribeMpGpss = false;
    }

    /**
     * disable the price tab.
     */
    public void dontSubscribeMpPrice()
    {
        subscribeMpPrice = false;
    }

    /**
     * disable the vst tab.
     */
    public void dontSubscribeMpVst()
    {
        subscribeMpVst = false;
    }

    /**
     * disable the part list tab.
     */
    public void dontSubscribePartsList()
    {
        subscribePartslist = false;
    }

    /**
     * disable the search tab.
     */
    public void dontSubscribeSearch()
    {
        subscribeSearch = false;
    }

    /**
     * disable the software tab.
     */
    public void dontSubscribeSoftware()
    {
        subscribeSoftware = false;
    }

    /**
     * disable the vehicle profile tab.
     */
    public void dontSubscribeVehicleprofile()
    {
        subscribeVehicleprofile = false;
    }

    /**
     * enable all tabs that are not disabled.
     */
    public void enable()
    {
        // Tabs that were not DISABLED, including CHOOSEN ones, go back to ENABLED; DISABLED is
        // sticky until set explicitly.
        if (!DISABLED.equals(this.start))
        {
            this.start = ENABLED;
        }
        if (!DISABLED.equals(this.diagnostic))
        {
            this.diagnostic = ENABLED;
        }
        if (!DISABLED.equals(this.software))
        {
            this.software = ENABLED;
        }
        if (!DISABLED.equals(this.information))
        {
            this.information = ENABLED;
        }
        if (!DISABLED.equals(this.vehicleprofile))
        {
            this.vehicleprofile = ENABLED;
        }
        if (!DISABLED.equals(this.search))
        {
            this.search = ENABLED;
        }
        if (!DISABLED.equals(this.partsList))
        {
            this.partsList = ENABLED;
        }
    }

    /**
     * get the action event for diagnostic.
     * @return String
     */
    public String getActionEventDiagnostic()
    {
        return DIAGNOSTIC;
    }

    /**
     * get the action event for information.
     * @return String
     */
    public String getActionEventInformation()
    {
        return INFORMATION;
    }

    /**
     * get the action event for parts list.
     * @return String
     */
    public String getActionEventPartsList()
    {
        return PARTSLIST;
    }

    /**
     * get the action event for search.
     * @return String
     */
    public String getActionEventSearch()
    {
        return SEARCH;
    }

    /**
     * get the action event for software.
     * @return String
     */
    public String getActionEventSoftware()
    {
        return SOFTWARE;
    }

    /**
     * get the action event for start.
     * @return String
     */
    public String getActionEventStart()
    {
        return START;
    }

    /**
     * get the action event for vehicle profile.
     * @return String
     */
    public String getActionEventVehicleProfile()
    {
        return VEHICLEPROFILE;
    }

    /**
     * get the diagnostic state.
     * @return String
     */
    public String getDiagnostic()
    {
        return this.diagnostic;
    }

    /**
     * get email enabled true/false.
     * @return boolean
     */
    public boolean getEmailEnabled()
    {
        return this.emailEnabled;
    }

    /**
     * get the information state.
     * @return String
     */
    public String getInformation()
    {
        return this.information;
    }

    /**
     * get the parts list state.
     * @return String
     */
    public String getPartsList()
    {
        return this.partsList;
    }
    
    /**
     * get whether the parts list is enabled.
     * @return String
     */
    public String getPartsListEnabled()
    {
        boolean answer = false;
        if (ENABLED.equals(getPartsList()))
        {
            answer = true;
        }
        // Returned as the text "true" or "false"; a CHOOSEN parts list reports "false".
        return String.valueOf(answer);
    }

    /**
     * Get the search state.
     * @return String
     */
    public String getSearch()
    {
        return this.search;
    }

    /**
     * Get the software state.
     * @return String
     */
    public String getSoftware()
    {
        return this.software;
    }

    /**
     * Get the start state.
     * @return String
     */
    public String getStart()
    {
        return this.start;
    }

    /**
     * 
     * @return subscribeDiagnostic
     */
    public boolean getSubscribeDiagnostic()
    {
        return doesSubscribeDiagnostic();
    }
    
    /**
     * Return true if at least one MP subscription is on.
     * @return boolean
     */
    public boolean getSubscribeMenuPricing()
    {
        // Example: gpss off, price off, vst on gives true; only all three off gives false.
        boolean answer = true;
        if (!subscribeMpGpss
                && !subscribeMpPrice && !subscribeMpVst)
        {
            answer = false;
        }
        return answer;
    }
    
    /**
     * Is read out vehicle subscribed.
     * @return boolean
     */
    public boolean getSubscribeReadoutVehicle()
    {
        return this.readoutVehicle;
    }

    /**
     * Get the action event.
     * @return String
     */
    public String getTabActionEvent()
    {
        return this.tabActionEvent;
    }

    /**
     * get external tie enabled true/false.
     * @return boolean
     */
    public boolean getTieEnabled()
    {
        return this.tieEnabled;
    }

    /**
     * get the vehicle profile state.
     * @return String
     */
    public String getVehicleProfile()
    {
        return this.vehicleprofile;
    }

    /**
     * is the action event valid.
     * @param tabActionEvent
     * @return boolean
     */
    public boolean isActionEventValid(String tabActionEvent)
    {
        // init
        boolean answer = false;

        // check parameters
        if (tabActionEvent != null)
        {

            // Valid names are the seven tab names; "startup" is not one of them.
            if (getActionEventDiagnostic().equals(tabActionEvent)
                || getActionEventInformation().equals(tabActionEvent)
                || getActionEventPartsList().equals(tabActionEvent)
                || getActionEventSearch().equals(tabActionEvent)
                || getActionEventSoftware().equals(tabActionEvent)
                || getActionEventStart().equals(tabActionEvent)
                || getActionEventVehicleProfile().equals(tabActionEvent))
            {
                answer = true;
            }
        }
        return answer;
    }

    /**
     * Set the diagnostic state.
     * @param value
     */
    public void setDiagnostic(String value)
    {
        this.diagnostic = value;
    }

    /**
     * Set email enabled true/false.
     * @param enabled
     */
    public void setEmailEnabled(boolean enabled)
    {
        this.emailEnabled = enabled;
    }

    /**
     * Set the information state.
     * @param value
     */
    public void setInformation(String value)
    {
        this.information = value;
    }

    /**
     * Set the parts list state.
     * @param value
     */
    public void setPartsList(String value)
    {
        this.partsList = value;
    }

    /**
     * Set the search state.
     * @param value
     */
    public void setSearch(String value)
    {
        this.search = value;
    }

    /**
     * Set the software state.
     * @param value
     */
    public void setSoftware(String value)
    {
        this.software = value;
    }

    /**
     * Set the start state.
     * @param value
     */
    public void setStart(String value)
    {
        this.start = value;
    }

    /**
     * 
     * @param enabled
     */
    public void setSubscribeReadoutVehicle(boolean enabled)
    {
        readoutVehicle = enabled;
    }

    /**
     * Set the action event.
     * @param value
     */
    public void setTabActionEvent(String value)
    {
        this.tabActionEvent = value;
    }

    /**
     * Set the tab to be choosen.
     * @param actionEventForm
     * @return boolean
     */
    public boolean setTabChoosen(String actionEventForm)
    {
        // init
        boolean authorized = false;

        // check tab and set it to choosen
        if (actionEventForm.equals(getActionEventStart()))
        {
            // authorize when not disabled
            if (!getStart().equals(DISABLED))
            {
                // Authorization fails only for DISABLED; an ENABLED or already CHOOSEN tab is
                // accepted.
                setStart(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventDiagnostic()))
        {
            // authorize when not disabled
            if (!getDiagnostic().equals(DISABLED))
            {
                setDiagnostic(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventSoftware()))
        {
            // authorize when not disabled
            if (!getSoftware().equals(DISABLED))
            {
                setSoftware(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventInformation()))
        {
            // authorize when not disabled
            if (!getInformation().equals(DISABLED))
            {
                setInformation(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventVehicleProfile()))
        {
            // authorize when not disabled
            if (!getVehicleProfile().equals(DISABLED))
            {
                setVehicleProfile(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventSearch()))
        {
            // authorize when not disabled
            if (!getSearch().equals(DISABLED))
            {
                setSearch(CHOOSEN);
                authorized = true;
            }
        }
        else if (actionEventForm.equals(getActionEventPartsList()))
        {
            // authorize when not disabled
            if (!getPartsList().equals(DISABLED))
            {
                setPartsList(CHOOSEN);
                authorized = true;
            }
        }

        // An unknown event name falls through every branch and returns false without changing any
        // state.
        return authorized;
    }

    /**
     * Set tie enabled true/false.
     * @param enabled
     */
    public void setTieEnabled(boolean enabled)
    {
        this.tieEnabled = enabled;
    }

    /**
     * Set the vehicle profile state.
     * @param value
     */
    public void setVehicleProfile(String value)
    {
        this.vehicleprofile = value;
    }

    /**
     * To String of object.
     * @return String
     */
    public String toString()
    {
        // init
        StringBuffer answer = new StringBuffer("start: ");

        // write put all tabs
        answer.append(getStart());
        answer.append("\n");
        answer.append("diagnostic: ");
        answer.append(getDiagnostic());
        answer.append("\n");
        answer.append("software: ");
        answer.append(getSoftware());
        answer.append("\n");
        answer.append("information: ");
        answer.append(getInformation());
        answer.append("\n");
        answer.append("vehicleProfile: ");
        answer.append(getVehicleProfile());
        answer.append("\n");
        answer.append("search: ");
        answer.append(getSearch());
        answer.append("\n");
        // Parts list and the subscribe flags are not included in this dump.
        answer.append("tabActionEvent: ");
        answer.append(getTabActionEvent());

        return answer.toString();
    }

}
