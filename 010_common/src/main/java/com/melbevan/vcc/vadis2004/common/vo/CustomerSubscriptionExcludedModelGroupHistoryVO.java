package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * History record for one model group excluded from a customer subscription. It stores the model
 * group id, its name and the subscription's action.
 */
public class CustomerSubscriptionExcludedModelGroupHistoryVO  extends HistoryVO implements Serializable {
    private String m_customerSubscriptionId = "";
    private String m_name = "";


    public CustomerSubscriptionExcludedModelGroupHistoryVO() {
        super();
    }

    /**
     * @param vo
     * @param customerSubscriptionVO
     */
    public CustomerSubscriptionExcludedModelGroupHistoryVO(ModelGroupVO vo, CustomerSubscriptionVO customerSubscriptionVO) {
        // The action comes from the subscription, not from the model group, so every record made
        // from one change shares the same action.
        super();
        this.setAction(customerSubscriptionVO.getModAction());
        // The history id is the model group's id. The subscription id is kept separately.
        this.setId(vo.getId());
        this.setCustomerSubscriptionId(customerSubscriptionVO.getId());
        this.setName(vo.getName());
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
     * Gets the name.
     *
     * @return Returns the name.
     */
    public String getName() {
        return this.m_name;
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
     * Sets the name.
     *
     * @param name The name to set.
     */
    public void setName(String name) {
        this.m_name = name;
    }
	

}
