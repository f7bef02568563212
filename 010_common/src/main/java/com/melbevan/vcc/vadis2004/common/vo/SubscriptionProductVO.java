package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;

import java.util.List;
import java.util.Vector;

/**
 * Subscription product value object. The no-arg constructor fills every list and nested VO, so
 * none of them is null until a setter passes null.
 */
public class SubscriptionProductVO extends EntityVO implements IPromptable {
    private String articleNumber = "";
    private String name = "";
    private String description = "";
    private boolean continoues = false;
    private int maxNoOfLicences = 0;
    private ASConfigVO asConfig = null;
    private SubscriptionProductStatusVO subscriptionProductStatus = null;
    private List subscriptionPackages = null;
    private List subscriptionPrices = null;
    private List countryFilter = null;
    private List languageFilter = null;
    private List subscriptionLengthFilter = null;
    private List modelGroupFilter = null;
    private List customerTypeFilter = null;

    /** Constructor for SubscriptionProductVO.
     */
    public SubscriptionProductVO() {
        super();
        this.asConfig = new ASConfigVO();
        this.subscriptionProductStatus = new SubscriptionProductStatusVO();
        this.subscriptionPackages = new Vector();
        this.subscriptionPrices = new Vector();
        this.subscriptionLengthFilter = new Vector();
        this.countryFilter = new Vector();
        this.modelGroupFilter = new Vector();
        this.customerTypeFilter = new Vector();
        this.languageFilter = new Vector();
    }

    /**
     * Orders by name; a null name set through setName makes this throw NullPointerException.
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionProductVO)) throw new ClassCastException();

        SubscriptionProductVO vo = (SubscriptionProductVO) obj;
        return this.getName().compareTo(vo.getName());
    }

    /**
     * Returns the asConfig.
     *
     * @return ASConfigVO
     */
    public ASConfigVO getASConfig() {
        return asConfig;
    }

    /**
     * Returns the articleNumber.
     *
     * @return String
     */
    public String getArticleNumber() {
        return articleNumber;
    }

    /**
     * Returns the continoues.
     *
     * @return boolean
     */
    public boolean getContinoues() {
        return continoues;
    }

    /**
     * Returns the countryFilter.
     *
     * @return List
     */
    public List getCountryFilter() {
        return countryFilter;
    }

    /**
     * Returns the customerTypeFilter.
     *
     * @return List
     */
    public List getCustomerTypeFilter() {
        return customerTypeFilter;
    }

    /**
     * Returns the description.
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get the key-field for the VO, e.g. name
     *
     * @return String the key
     */
    public String getKey() {
        return this.getName();
    }

    /**
     * Returns the languageFilter.
     *
     * @return List
     */
    public List getLanguageFilter() {
        return languageFilter;
    }

    /**
     * Returns the maxNoOfLicences.
     *
     * @return int
     */
    public int getMaxNoOfLicences() {
        return maxNoOfLicences;
    }

    /**
     * Returns the modelGroupFilter.
     *
     * @return List
     */
    public List getModelGroupFilter() {
        return modelGroupFilter;
    }

    /**
     * Returns the name.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the subscriptionLengthFilter.
     *
     * @return List
     */
    public List getSubscriptionLengthFilter() {
        return subscriptionLengthFilter;
    }

    /**
     * Returns the subscriptionPackages.
     *
     * @return List
     */
    public List getSubscriptionPackages() {
        return subscriptionPackages;
    }

    /**
     * Returns the subscriptionPrices.
     *
     * @return List
     */
    public List getSubscriptionPrices() {
        return subscriptionPrices;
    }

    /**
     * Returns the subscriptionProductStatus.
     *
     * @return SubscriptionProductStatusVO
     */
    public SubscriptionProductStatusVO getSubscriptionProductStatus() {
        return subscriptionProductStatus;
    }

    /**
     * Sets the asConfig.
     *
     * @param asConfig The asConfig to set
     */
    public void setASConfig(ASConfigVO asConfig) {
        this.asConfig = asConfig;
    }

    /**
     * Sets the articleNumber.
     *
     * @param articleNumber The articleNumber to set
     */
    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    /**
     * Sets the continoues.
     *
     * @param continoues The continoues to set
     */
    public void setContinoues(boolean continoues) {
        this.continoues = continoues;
    }

    /**
     * Sets the countryFilter.
     *
     * @param countryFilter The countryFilter to set
     */
    public void setCountryFilter(List countryFilter) {
        this.countryFilter = countryFilter;
    }

    /**
     * Sets the customerTypeFilter.
     *
     * @param customerTypeFilter The customerTypeFilter to set
     */
    public void setCustomerTypeFilter(List customerTypeFilter) {
        this.customerTypeFilter = customerTypeFilter;
    }

    /**
     * Sets the description.
     *
     * @param description The description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the languageFilter.
     *
     * @param languageFilter The languageFilter to set
     */
    public void setLanguageFilter(List languageFilter) {
        this.languageFilter = languageFilter;
    }

    /**
     * Sets the maxNoOfLicences.
     *
     * @param maxNoOfLicences The maxNoOfLicences to set
     */
    public void setMaxNoOfLicences(int maxNoOfLicences) {
        this.maxNoOfLicences = maxNoOfLicences;
    }

    /**
     * Sets the modelGroupFilter.
     *
     * @param modelGroupFilter The modelGroupFilter to set
     */
    public void setModelGroupFilter(List modelGroupFilter) {
        this.modelGroupFilter = modelGroupFilter;
    }

    /**
     * Sets the name.
     *
     * @param name The name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the subscriptionLengthFilter.
     *
     * @param subscriptionLengthFilter The subscriptionLengthFilter to set
     */
    public void setSubscriptionLengthFilter(List subscriptionLengthFilter) {
        this.subscriptionLengthFilter = subscriptionLengthFilter;
    }

    /**
     * Sets the subscriptionPackages.
     *
     * @param subscriptionPackages The subscriptionPackages to set
     */
    public void setSubscriptionPackages(List subscriptionPackages) {
        this.subscriptionPackages = subscriptionPackages;
    }

    /**
     * Sets the subscriptionPrices.
     *
     * @param subscriptionPrices The subscriptionPrices to set
     */
    public void setSubscriptionPrices(List subscriptionPrices) {
        this.subscriptionPrices = subscriptionPrices;
    }

    /**
     * Sets the subscriptionProductStatus.
     *
     * @param subscriptionProductStatus The subscriptionProductStatus to set
     */
    public void setSubscriptionProductStatus(SubscriptionProductStatusVO subscriptionProductStatus) {
        this.subscriptionProductStatus = subscriptionProductStatus;
    }
}
