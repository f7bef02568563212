package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * VO containing the properties of a customer subscription.
 */
public class CustomerSubscriptionVO extends EntityVO implements IPromptable {
    private String name = "";
    private Date startDate = null;
    private Date endDate = null;
    private int noOfLicences = 0;
    private boolean isActivated = false;
    private boolean isSuspended = false;
    private boolean isInvoiceSent = false;
    private String storeFrontSystem = "";
    private String transactionId = "";
    private String transactionOrderLineId = "";
    private String transactionCost = "";
    private String transactionPaidPrice = "";
    private Date transactionDate = null;

    private boolean continoues = false;
    private boolean allowDraftModels = false;

    private CustomerOrgVO customerOrg = null;
    private SubscriptionOptionsVO subscriptionOptionsVO = null;
    private ASConfigVO asConfig = null;

    private List allUsers = null;
    private List allASInstances = null;
    private List excludedModelGroups = null;
    private List allSubscriptionPackages = null;
    private List allLanguages = null;

    /*
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
        // Any object that is not a CustomerSubscriptionVO is rejected with ClassCastException, so
        // lists mixing subscriptions with other types cannot be sorted.
        if (!(obj instanceof CustomerSubscriptionVO)) {
            throw new ClassCastException();
        }
        // Ordering uses only the start date. A null start date on this object, or on the other
        // one, throws NullPointerException, so every subscription must have a start date set
        // before sorting.
        CustomerSubscriptionVO vo = (CustomerSubscriptionVO) obj;

        // Sort by start-date
        return getStartDate().compareTo(vo.getStartDate());
    }

    /**
     * Returns the ASConfig.
     *
     * @return ASConfig
     */
    public ASConfigVO getASConfig() {
        // Created on first access so callers never see null.
        if (asConfig == null) {
            asConfig = new ASConfigVO();
        }
        return asConfig;
    }

    /**
     * Returns the isActivated.
     *
     * @return boolean
     */
    public boolean getActivated() {
        return isActivated;
    }

    /**
     * Returns the allASInstances.
     *
     * @return allASInstances
     */
    public List getAllASInstances() {
        // The list getters create an empty Vector the first time they are read. Callers may add to
        // the returned list in place, and the change stays on this object.
        if (allASInstances == null) {
            allASInstances = new Vector();
        }
        return allASInstances;
    }

    /**
     * Method getAllLanguages.
     *
     * @return languages
     */
    public List getAllLanguages() {
        if (allLanguages == null) {
            allLanguages = new Vector();
        }
        return allLanguages;
    }

    /**
     * Returns the allSubscriptionPackages.
     *
     * @return allSubscriptionPackages
     */
    public List getAllSubscriptionPackages() {
        if (allSubscriptionPackages == null) {
            allSubscriptionPackages = new Vector();
        }
        return allSubscriptionPackages;
    }

    /**
     * Returns the allUsers.
     *
     * @return allUsers
     */
    public List getAllUsers() {
        if (allUsers == null) {
            allUsers = new Vector();
        }
        return allUsers;
    }

    /**
     * Returns the allowDraftModels.
     *
     * @return boolean
     */
    public boolean getAllowDraftModels() {
        return allowDraftModels;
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
     * Returns the customerOrg.
     *
     * @return CustomerOrg
     */
    public CustomerOrgVO getCustomerOrg() {
        // Created on first access. A setter call with null clears it again, and the next get then
        // builds a fresh empty CustomerOrgVO.
        if (customerOrg == null) {
            customerOrg = new CustomerOrgVO();
        }
        return customerOrg;
    }

    /**
     * Method getDescription.
     *
     * @return String
     */
    public String getDescription() {
        // The description comes from the ASConfig. Calling this creates an empty ASConfigVO as a
        // side effect if none is set.
        return getASConfig().getDescription();
    }

    /**
     * Returns the endDate.
     *
     * @return endDate as Date
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returns the excludedModelGroups.
     *
     * @return excludedModelGroups
     */
    public List getExcludedModelGroups() {
        if (excludedModelGroups == null) {
            excludedModelGroups = new Vector();
        }
        return excludedModelGroups;
    }

    /**
     * Returns the isInvoiceSent.
     *
     * @return boolean
     */
    public boolean getInvoiceSent() {
        return isInvoiceSent;
    }

    /**
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        // The prompt key is the name, so two subscriptions with the same name share the same key.
        return getName();
    }

    /**
     * Returns the name.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the noOfLicences.
     *
     * @return int
     */
    public int getNoOfLicences() {
        return noOfLicences;
    }

    /**
     * Returns the startDate.
     *
     * @return startDate as Date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Gets the storeFrontSystem.
     *
     * @return Returns a String
     */
    public String getStoreFrontSystem() {
        return storeFrontSystem;
    }

    /**
     * Returns the subscriptionOptions.
     *
     * @return SubscriptionOptions
     */
    public SubscriptionOptionsVO getSubscriptionOptionsVO() {
        if (subscriptionOptionsVO == null) {
            subscriptionOptionsVO = new SubscriptionOptionsVO();
        }
        return subscriptionOptionsVO;
    }

    /**
     * Returns the isSuspended.
     *
     * @return boolean
     */
    public boolean getSuspended() {
        return isSuspended;
    }

    /**
     * Gets the transactionCost.
     *
     * @return Returns a String
     */
    public String getTransactionCost() {
        return transactionCost;
    }

    /**
     * Returns the transactionDate.
     *
     * @return transactionDate
     */
    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * Returns the transactionId.
     *
     * @return transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Returns the transactionOrderLineId.
     *
     * @return transactionOrderLineId
     */
    public String getTransactionOrderLineId() {
        return transactionOrderLineId;
    }

    /**
     * Gets the transactionPaidPrice.
     *
     * @return Returns a String
     */
    public String getTransactionPaidPrice() {
        return transactionPaidPrice;
    }

    /**
     * Sets the ASConfig.
     *
     * @param asConfig The ASConfig to set
     */
    public void setASConfig(ASConfigVO asConfig) {
        this.asConfig = asConfig;
    }

    /**
     * Sets the isActivated.
     *
     * @param activated The isActivated to set
     */
    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    /**
     * Sets the allASInstances.
     *
     * @param allASInstances The allASInstances to set
     */
    public void setAllASInstances(List allASInstances) {
        this.allASInstances = allASInstances;
    }

    /**
     * Sets the allLanguages.
     *
     * @param list The allLanguages to set
     */
    public void setAllLanguages(List list) {
        allLanguages = list;
    }

    /**
     * Sets the allSubscriptionPackages.
     *
     * @param allSubscriptionPackages The allSubscriptionPackages to set
     */
    public void setAllSubscriptionPackages(List allSubscriptionPackages) {
        this.allSubscriptionPackages = allSubscriptionPackages;
    }

    /**
     * Sets the allUsers.
     *
     * @param allUsers The allUsers to set
     */
    public void setAllUsers(List allUsers) {
        this.allUsers = allUsers;
    }

    /**
     * Sets the allowDraftModels.
     *
     * @param b The allowDraftModels to set
     */
    public void setAllowDraftModels(boolean b) {
        allowDraftModels = b;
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
     * Sets the customerOrg.
     *
     * @param customerOrg The CustomerOrg to set
     */
    public void setCustomerOrg(CustomerOrgVO customerOrg) {
        this.customerOrg = customerOrg;
    }

    /**
     * Sets the endDate.
     *
     * @param endDate The endDate to set as Date
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Sets the excludedModelGroups.
     *
     * @param excludedModelGroups The excludedModelGroups to set
     */
    public void setExcludedModelGroups(List excludedModelGroups) {
        this.excludedModelGroups = excludedModelGroups;
    }

    /**
     * Sets the isInvoiceSent.
     *
     * @param invoiceSent The isInvoiceSent to set
     */
    public void setInvoiceSent(boolean invoiceSent) {
        isInvoiceSent = invoiceSent;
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
     * Sets the noOfLicences.
     *
     * @param noOfLicences The noOfLicences to set
     */
    public void setNoOfLicences(int noOfLicences) {
        this.noOfLicences = noOfLicences;
    }

    /**
     * Sets the startDate.
     *
     * @param startDate The startDate to set as Date
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Sets the storeFrontSystem.
     *
     * @param string The storeFrontSystem to set
     */
    public void setStoreFrontSystem(String string) {
        storeFrontSystem = string;
    }

    /**
     * Sets the subscriptionOptions.
     *
     * @param subscriptionOptionsVO The SubscriptionOptions to set
     */
    public void setSubscriptionOptionsVO(SubscriptionOptionsVO subscriptionOptionsVO) {
        this.subscriptionOptionsVO = subscriptionOptionsVO;
    }

    /**
     * Sets the isSuspended.
     *
     * @param suspended The isSuspended to set
     */
    public void setSuspended(boolean suspended) {
        isSuspended = suspended;
    }

    /**
     * Sets the transactionCost.
     *
     * @param string The transactionCost to set
     */
    public void setTransactionCost(String string) {
        transactionCost = string;
    }

    /**
     * Sets the transactionDate.
     *
     * @param transactionDate The transactionDate to set
     */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Sets the transactionId.
     *
     * @param transactionId The transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Sets the transactionOrderLineId.
     *
     * @param transactionOrderLineId The transactionOrderLineId to set
     */
    public void setTransactionOrderLineId(String transactionOrderLineId) {
        this.transactionOrderLineId = transactionOrderLineId;
    }

    /**
     * Sets the transactionPaidPrice.
     *
     * @param transactionPaidPrice The transactionPaidPrice to set
     */
    public void setTransactionPaidPrice(String transactionPaidPrice) {
        this.transactionPaidPrice = transactionPaidPrice;
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The objects and lists are read through the lazy getters, so any that were never set or
        // read, or were set to null, are created empty first.
        StringBuffer sb = new StringBuffer();

        sb.append("\nCustomerSubscription - Start\n");
        sb.append("Id: ").append(this.getId()).append("\n");
        sb.append("ObjVersion: ").append(this.getObjVersion()).append("\n");
        sb.append("Changed: ").append(DateHelper.formatDateAndTime(getChanged())).append("\n");

        sb.append("Name: ").append(name).append("\n");

        // customerOrg, subscriptionOptionsVO and asConfig are created by their getters if missing.
        sb.append("CustomerOrg Id: ").append(getCustomerOrg().getId()).append("\n");
        sb.append("CustomerOrg PartnerId: ").append(getCustomerOrg().getPartnerId()).append("\n");
        sb.append("SubscriptionOption id: ").append(getSubscriptionOptionsVO().getId()).append("\n");
        sb.append("ASConfig: ").append(getASConfig().getAsConfigType()).append("\n");

        // The dates may be null, and then the label is printed with an empty value.
        sb.append("StartDate: ");
        if (startDate != null) {
            sb.append(DateHelper.formatDate(startDate));
        }
        sb.append("\n");
        sb.append("EndDate: ");
        if (endDate != null) {
            sb.append(DateHelper.formatDate(endDate));
        }
        sb.append("\n");
        sb.append("NoOfLicences: ").append(noOfLicences).append("\n");

        sb.append("isActivated: ").append(isActivated).append("\n");
        sb.append("isInvoiceSent: ").append(isInvoiceSent).append("\n");
        sb.append("isSuspended: ").append(isSuspended).append("\n");
        // transactionCost is not printed.
        sb.append("isAllowDraftModels: ").append(getAllowDraftModels()).append("\n");
        sb.append("transactionId: ").append(transactionId).append("\n");
        sb.append("transactionOrderLineId: ").append(transactionOrderLineId).append("\n");
        sb.append("transactionPaidPrice: ").append(transactionPaidPrice).append("\n");
        sb.append("transactionDate: ");
        if (transactionDate != null) {
            sb.append(DateHelper.formatDate(transactionDate));
        }
        sb.append("\n");
        sb.append("isContinoues: ").append(continoues).append("\n");

        //Lists ********************         
        UserVO user = null;
        ASInstanceVO instance = null;
        ModelGroupVO modelGroup = null;
        SubscriptionPackageVO subscriptionPackage = null;
        LanguageVO languageVO = null;

        //Users 
        sb.append("\nUsers (").append(getAllUsers().size()).append(")\n");
        // Every element must be a UserVO, or the cast throws ClassCastException. The other list
        // loops below likewise require ASInstanceVO, ModelGroupVO, SubscriptionPackageVO and
        // LanguageVO elements.
        for (Iterator itrUsers = getAllUsers().iterator(); itrUsers.hasNext();) {
            user = (UserVO) itrUsers.next();

            sb.append(" user: ").append(user.getId()).append(", ").append(user.getUserId()).append("\n");
        }

        //ASInstances 
        sb.append("\nASInstances (").append(getAllASInstances().size()).append(")\n");
        for (Iterator itrASInstances = getAllASInstances().iterator(); itrASInstances.hasNext();) {
            instance = (ASInstanceVO) itrASInstances.next();

            sb.append(" instance: ").append(instance.getId()).append(", ").append(instance.getPIEClientId()).append(
                "\n");
        }

        //ModelGroups 
        sb.append("\nModelGroups (").append(getExcludedModelGroups().size()).append(")\n");
        for (Iterator itrModelGroups = getExcludedModelGroups().iterator(); itrModelGroups.hasNext();) {
            modelGroup = (ModelGroupVO) itrModelGroups.next();

            sb.append(" modelGroup: ").append(modelGroup.getId()).append(", ").append(modelGroup.getName()).append(
                "\n");
        }

        //SubscriptionPackages 
        sb.append("\nSubscriptionPackages (").append(getAllSubscriptionPackages().size()).append(")\n");
        for (Iterator itrPackages = getAllSubscriptionPackages().iterator(); itrPackages.hasNext();) {
            subscriptionPackage = (SubscriptionPackageVO) itrPackages.next();

            sb.append(" subscriptionPackage: ").append(subscriptionPackage.getId()).append(", ").append(
                subscriptionPackage.getName()).append("\n");
        }

        //Languages 
        sb.append("\nLanguages (").append(getAllLanguages().size()).append(")\n");
        for (Iterator itrLanguages = getAllLanguages().iterator(); itrLanguages.hasNext();) {
            languageVO = (LanguageVO) itrLanguages.next();

            sb.append(" language: ").append(languageVO.getId()).append(", ").append(languageVO.getLanguageCode()).append(
                "\n");
        }

        sb.append("CustomerSubscription - End\n");

        return sb.toString();
    }
}
