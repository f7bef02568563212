package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;

import java.util.List;
import java.util.Vector;

/**
 * Groups an AS configuration, a time option, a customer type and a country list. Getters create
 * empty defaults lazily instead of returning null.
 */
public class SubscriptionOptionsVO extends EntityVO implements IPromptable, Comparable {

    private ASConfigVO asConfigVO        = null;              // Zugehoerige AS-Konfiguration
    private TimeOptionVO timeOptionVO    = null;              // Die zugehoerige Option
    private CustomerTypeVO customerTypeVO   = null;           // Der Kundentyp der Optionen
    private String description           = "";                // Beschreibung
    private List allCountries            = null;              // Alle Laender
    
    public SubscriptionOptionsVO() {
        
    }
    
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionOptionsVO)) {
            throw new ClassCastException();
        }
        
        final SubscriptionOptionsVO vo = (SubscriptionOptionsVO) obj;
        
        // Orders by the inherited id. A null id on this object throws NullPointerException.
        return this.getId().compareTo(vo.getId());
                      
    }          

    /**
     * @return the allCountries
     */
    public List getAllCountries() {
        // Creates the list on first access, so callers can add to it directly.
        // setAllCountries(null) resets it to a fresh empty list on the next get.
        if (allCountries == null) allCountries = new Vector();
        return this.allCountries;
    }

    /**
     * @return the asConfigVO
     */
    public ASConfigVO getAsConfigVO() {
        // After setAsConfigVO(null), this getter returns a new empty instance rather than null.
        // The same holds for the other lazy getters.
        if (asConfigVO == null) asConfigVO = new ASConfigVO();
        return this.asConfigVO;
    }

    /**
     * @return the customerTypeVO
     */
    public CustomerTypeVO getCustomerTypeVO() {
        if (customerTypeVO == null) customerTypeVO = new CustomerTypeVO();
        return this.customerTypeVO;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
     */
    public String getDescription() {
        return this.description;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return this.getId();
    }

    /**
     * @return the timeOptionVO
     */
    public TimeOptionVO getTimeOptionVO() {
        if (timeOptionVO == null) timeOptionVO = new TimeOptionVO();
        return this.timeOptionVO;
    }

    /**
     * @param allCountries the allCountries to set
     */
    public void setAllCountries(List allCountries) {
        this.allCountries = allCountries;
    }

    /**
     * @param asConfigVO the asConfigVO to set
     */
    public void setAsConfigVO(ASConfigVO asConfigVO) {
        this.asConfigVO = asConfigVO;
    }

    /**
     * @param customerTypeVO the customerTypeVO to set
     */
    public void setCustomerTypeVO(CustomerTypeVO customerTypeVO) {
        this.customerTypeVO = customerTypeVO;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param timeOptionVO the timeOptionVO to set
     */
    public void setTimeOptionVO(TimeOptionVO timeOptionVO) {
        this.timeOptionVO = timeOptionVO;
    }             
}
