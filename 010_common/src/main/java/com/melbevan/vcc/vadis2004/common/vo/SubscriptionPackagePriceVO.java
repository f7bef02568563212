package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

/**
 * Price of a subscription package for a date range. Its equals reports overlapping ranges for the
 * same options and package, not field equality.
 */
public class SubscriptionPackagePriceVO extends EntityVO {

    private Date startDate = null;
    private Date endDate = null;
    private SubscriptionOptionsVO subscriptionOptionsVO;
    private SubscriptionPackageVO subscriptionPackage;
    private int cost = 0;
    private int price = 0;
    private String replacedById = "";
    private String replacesId = "";

    /**
     * Both references start non-null so that compareTo and equals can dereference them without
     * checks. Setting either to null breaks that.
     */
    public SubscriptionPackagePriceVO() {
        this.subscriptionOptionsVO = new SubscriptionOptionsVO();
        this.subscriptionPackage = new SubscriptionPackageVO();
    }
    
    /**
     * Vergleicht nach Optionen, dann nach Paket, dann nach Startdatum.
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionPackagePriceVO)) {
            throw new ClassCastException();
        }

        final SubscriptionPackagePriceVO vo = (SubscriptionPackagePriceVO)obj;
        // Ordering is by options id, then package, then start date. A null start date reaches the
        // final compareTo and throws NullPointerException.
        int icompareResult = getSubscriptionOptions().compareTo( vo.getSubscriptionOptions() );
        if ( icompareResult == 0 ) {
            icompareResult = getSubscriptionPackage().compareTo( vo.getSubscriptionPackage() );
            if ( icompareResult == 0 ) {
                return getStartDate().compareTo( vo.getStartDate() );
            }
        }
        
        return icompareResult;
    }    
    
    /**
     * Prueft ob sich zwei Datumsbereiche schneiden
     * und liefert true, wenn dies der Fall ist.
     */
    public boolean equals(Object obj) {

        if (!(obj instanceof SubscriptionPackagePriceVO) ) {
            return false;
        } 
        else {
            SubscriptionPackagePriceVO vo = (SubscriptionPackagePriceVO)obj;

            if (!getSubscriptionOptions().equals(vo.getSubscriptionOptions())) return false;
            if (!getSubscriptionPackage().equals(vo.getSubscriptionPackage())) return false;
            
            //Ganz offen, entweder, Start oder Enddatum ist leer
            if (getStartDate()==null || vo.getStartDate()==null) return true;
            if (getEndDate()==null || vo.getEndDate()==null ) return true;
            
            //Teil vom anderen
            if (
                (getStartDate().after(vo.getStartDate()) && getStartDate().before(vo.getEndDate())) 
                || (getEndDate().after(vo.getStartDate()) && getEndDate().before(vo.getEndDate())) 
                || (vo.getStartDate().after(getStartDate()) && vo.getStartDate().before(getEndDate())) 
                    ) return true;
            
            //Start oder Enddatum sind nicht eindeutig
            if (getStartDate().equals(vo.getStartDate()) || getEndDate().equals(vo.getEndDate())) return true;

            //bei allen anderen Faellen liegen sie sich nicht im Weg
            return false;
        }
    }

    /**
     * @return the cost
     */
    public int getCost() {
        return this.cost;
    }
    
    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }
    
    /**
     * @return the endDate as string
     */
    public String getEndDateAsString() {
        return DateHelper.formatDate(this.endDate);
    }

    /**
     * @return the price
     */
    public int getPrice() {
        return this.price;
    }

    /**
     * @return the replacedById
     */
    public String getReplacedById() {
        return replacedById;
    }

    /**
     * @return the replacesId
     */
    public String getReplacesId() {
        return replacesId;
    }
    
    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return this.startDate;
    }
    
    /**
     * @return the startDate as string
     */
    public String getStartDateAsString() {
        return DateHelper.formatDate(this.startDate);
    }

    /**
     * @return the subscriptionOptions
     */
    public SubscriptionOptionsVO getSubscriptionOptions() {
        return this.subscriptionOptionsVO;
    }

    /**
     * @return the subscriptionPackage
     */
    public SubscriptionPackageVO getSubscriptionPackage() {
        return this.subscriptionPackage;
    }
    
    /**
     * @param cost
     */
    public void setCost(int cost) {
        this.cost = cost;
    }
    
    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    /**
     * @param endDate
     */
    public void setEndDateAsString(String endDate) {
        this.endDate = DateHelper.parseDate(endDate);
    }

    /**
     * @param yearPrice the price to set
     */
    public void setPrice(int yearPrice) {
        this.price = yearPrice;
    }

    /**
     * @param replacedById the replacedById to set
     */
    public void setReplacedById(String replacedById) {
        this.replacedById = replacedById;
    }

    /**
     * @param replacesId the replacesId to set
     */
    public void setReplacesId(String replacesId) {
        this.replacesId = replacesId;
    }
    
    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    
    /**
     * @param startDate
     */
    public void setStartDateAsString(String startDate) {
        this.startDate = DateHelper.parseDate(startDate);
    }

    /**
     * @param subscriptionOptions the subscriptionOptions to set
     */
    public void setSubscriptionOptions(SubscriptionOptionsVO subscriptionOptions) {
        this.subscriptionOptionsVO = subscriptionOptions;
    }

    /**
     * @param softwarePackage the subscriptionPackage to set
     */
    public void setSubscriptionPackage(SubscriptionPackageVO softwarePackage) {
        this.subscriptionPackage = softwarePackage;
    }
}
