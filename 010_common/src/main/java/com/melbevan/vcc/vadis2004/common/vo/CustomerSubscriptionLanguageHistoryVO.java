package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * History record for one language attached to a customer subscription. It stores the language id
 * and code and the subscription's action.
 */
public class CustomerSubscriptionLanguageHistoryVO  extends HistoryVO implements Serializable {
    private String m_customerSubscriptionId = "";
    private String m_languageCode = "";


    public CustomerSubscriptionLanguageHistoryVO() {
        super();
    }

	

    /**
     * @param vo
     * @param customerSubscriptionVO
     */
    public CustomerSubscriptionLanguageHistoryVO(LanguageVO vo, CustomerSubscriptionVO customerSubscriptionVO) {
        super();
        // The action comes from the subscription's modification action, so all language records
        // for one change share it.
        this.setAction(customerSubscriptionVO.getModAction());
        // The history id is the language's id, not the subscription's id.
        this.setId(vo.getId());
        this.setCustomerSubscriptionId(customerSubscriptionVO.getId());
        this.setLanguageCode(vo.getLanguageCode());
    }

    /**
     * Gets the customer subscription id.
     *
     * @return Returns the customerSubscriptionId.
     */
    public String getCustomerSubscriptionId() {
        return this.m_customerSubscriptionId;
    }

    /**
     * Gets the language code.
     *
     * @return Returns the languageCode.
     */
    public String getLanguageCode() {
        return this.m_languageCode;
    }

    /**
     * Sets the customer subscription id.
     *
     * @param customerSubscriptionId The customerSubscriptionId to set.
     */
    public void setCustomerSubscriptionId(String customerSubscriptionId) {
        this.m_customerSubscriptionId = customerSubscriptionId;
    }

    /**
     * Sets the language code.
     *
     * @param languageCode The languageCode to set.
     */
    public void setLanguageCode(String languageCode) {
        this.m_languageCode = languageCode;
    }

}
