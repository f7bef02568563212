package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.io.Serializable;

/**
 * History record for one user linked to a customer subscription. It stores the user's record id,
 * the login user id and the subscription's action.
 */
public class CustomerSubscriptionUserHistoryVO  extends HistoryVO implements Serializable {
    private String m_customerSubscriptionId = "";
    private String m_userId = "";


    public CustomerSubscriptionUserHistoryVO() {
        super();
    }

	

    /**
     * @param vo
     * @param customerSubscriptionVO
     */
    public CustomerSubscriptionUserHistoryVO(UserVO vo, CustomerSubscriptionVO customerSubscriptionVO) {
        super();
        // The action comes from the subscription, not from the user.
        this.setAction(customerSubscriptionVO.getModAction());
        // The id is the user's record id, while userId holds the user's own user id. These are two
        // separate values.
        this.setId(vo.getId());
        this.setCustomerSubscriptionId(customerSubscriptionVO.getId());
        this.setUserId(vo.getUserId());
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
     * Gets the user id.
     *
     * @return Returns the userId.
     */
    public String getUserId() {
        return this.m_userId;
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
     * Sets the user id.
     *
     * @param userId The userId to set.
     */
    public void setUserId(String userId) {
        this.m_userId = userId;
    }

}
