package com.melbevan.vcc.vadis2004.common.vo;

/**
 * Class which is used to wrap extra properties around a customer subscription.
 */
public class CustomerSubscriptionWrapperVO extends CustomerSubscriptionVO {
    private int numberOfDays = 0;
    private int extraNumberOfLicences = 0;
    private boolean isExistingSubscription = false;
    private String shortDescription = "";
    private String deliveryType = "";

    public static final String DELIVERY_TYPE_PHYSICAL = "Physical";
    public static final String DELIVERY_TYPE_ELECTRONIC = "Electronic";
    /**
     * Constructor for CustomerSubscriptionWrapperVO.
     */
    public CustomerSubscriptionWrapperVO() {
        super();
    }

    /**
     * Constructor for CustomerSubscriptionWrapperVO, copying an existing subscription.
     * @param vo
     */
    public CustomerSubscriptionWrapperVO(CustomerSubscriptionVO vo) {
        super();

        // The source's getters run lazy creation first, so the copy never holds null lists or
        // child VOs, even when the source had none.
        this.setActivated(vo.getActivated());
        this.setAllASInstances(vo.getAllASInstances());
        this.setAllLanguages(vo.getAllLanguages());
        this.setAllowDraftModels(vo.getAllowDraftModels());
        this.setAllSubscriptionPackages(vo.getAllSubscriptionPackages());
        this.setAllUsers(vo.getAllUsers());
        this.setASConfig(vo.getASConfig());
        this.setChanged(vo.getChanged());
        this.setContinoues(vo.getContinoues());
        this.setCustomerOrg(vo.getCustomerOrg());
        this.setEndDate(vo.getEndDate());
        this.setExcludedModelGroups(vo.getExcludedModelGroups());
        this.setId(vo.getId());
        this.setInvoiceSent(vo.getInvoiceSent());
        this.setModAction(vo.getModAction());
        this.setName(vo.getName());
        this.setNoOfLicences(vo.getNoOfLicences());
        this.setObjVersion(vo.getObjVersion());
        this.setStartDate(vo.getStartDate());
        this.setStoreFrontSystem(vo.getStoreFrontSystem());
        this.setSubscriptionOptionsVO(vo.getSubscriptionOptionsVO());
        this.setSuspended(vo.getSuspended());
        this.setTransactionCost(vo.getTransactionCost());
        this.setTransactionDate(vo.getTransactionDate());
        this.setTransactionId(vo.getTransactionId());
        this.setTransactionOrderLineId(vo.getTransactionOrderLineId());
        this.setTransactionPaidPrice(vo.getTransactionPaidPrice());

        // A copy always counts as an existing subscription and starts with zero extra licences and
        // zero days. The no-arg constructor leaves the flag false.
        setExistingSubscription(true);
        setExtraNumberOfLicences(0);
        setNumberOfDays(0);
    }

    /**
     * Gets the deliveryType.
     * @return Returns a String
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * Returns the extraNumberOfLicences.
     * @return int
     */
    public int getExtraNumberOfLicences() {
        return extraNumberOfLicences;
    }

    /**
     * Returns the numberOfDays.
     * @return int
     */
    public int getNumberOfDays() {
        return numberOfDays;
    }

    /**
     * Gets the shortDescription.
     * @return Returns a String
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns the isExistingSubscription.
     * @return boolean
     */
    public boolean isExistingSubscription() {
        return isExistingSubscription;
    }

    /**
     * Sets the deliveryType.
     * @param deliveryType The deliveryType to set
     */
    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Sets the isExistingSubscription.
     * @param isExistingSubscription The isExistingSubscription to set
     */
    public void setExistingSubscription(boolean isExistingSubscription) {
        this.isExistingSubscription = isExistingSubscription;
    }

    /**
     * Sets the extraNumberOfLicences.
     * @param extraNumberOfLicences The extraNumberOfLicences to set
     */
    public void setExtraNumberOfLicences(int extraNumberOfLicences) {
        this.extraNumberOfLicences = extraNumberOfLicences;
    }

    /**
     * Sets the numberOfDays.
     * @param numberOfDays The numberOfDays to set
     */
    public void setNumberOfDays(int numberOfDays) {
        this.numberOfDays = numberOfDays;
    }

    /**
     * Sets the shortDescription.
     * @param shortDescription The shortDescription to set
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
