package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * History record for one subscription package in a customer subscription. It stores the package
 * id, its type name, its name and the subscription's action.
 */
public class CustomerSubscriptionPackageHistoryVO  extends HistoryVO implements Serializable {

    private String m_customerSubscriptionId = "";
    private String m_typeDef = "";
    private String m_name = "";


    public CustomerSubscriptionPackageHistoryVO() {
        super();
    }

    /**
     * @param vo
     * @param customerSubscriptionVO
     */
     public CustomerSubscriptionPackageHistoryVO(SubscriptionPackageVO vo, CustomerSubscriptionVO customerSubscriptionVO) {
         super();
         // The action comes from the subscription, not from the package.
         this.setAction(customerSubscriptionVO.getModAction());
         this.setId(vo.getId());
         this.setCustomerSubscriptionId(customerSubscriptionVO.getId());
         // Only the name of the type is stored. The package must have a type, or this throws
         // NullPointerException.
         this.setTypeDef(vo.getSubscriptionPackageTypeDef().getName());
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
     * Gets the type def.
     *
     * @return Returns the typeDef.
     */
    public String getTypeDef() {
        return this.m_typeDef;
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

    /**
     * Sets the type def.
     *
     * @param typeDef The typeDef to set.
     */
    public void setTypeDef(String typeDef) {
        this.m_typeDef = typeDef;
    }

}
