/*
 * Renewal queue entry tied to one CustomerOrgVO. Ordering uses the changed value inherited from
 * EntityVO, while equality depends on sharing the same customer organisation object.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class RenewalQueueVO extends EntityVO {

    private CustomerOrgVO customerOrgVO = null;

    public RenewalQueueVO() {

        super();
    }

    /**
     * Returns 0 if same; negative if this object is less than pObj;
     * positive if this object is greater than pObj
     */
    public int compareTo(Object object) throws ClassCastException {

        if (object instanceof RenewalQueueVO) {
            RenewalQueueVO o = (RenewalQueueVO) object;
            // Entries sort by getChanged() from EntityVO, and any other type is rejected with
            // ClassCastException.
            return getChanged().compareTo(o.getChanged());
        } else {
            throw new ClassCastException();
        }
    }

    public boolean equals(Object object) {

        if (object != null && (object instanceof RenewalQueueVO)) {
            RenewalQueueVO o = (RenewalQueueVO) object;
            // Uses == rather than equals, so a match needs the very same CustomerOrgVO instance.
            // Because the getter creates one when unset, two fresh entries compare unequal.
            return (this.getCustomerOrgVO() == o.getCustomerOrgVO());
        } else {
            return false;
        }
    }

    public CustomerOrgVO getCustomerOrgVO() {
        if (customerOrgVO == null) {
            customerOrgVO = new CustomerOrgVO();
        }
        return customerOrgVO;
    }

    public void setCustomerOrgVO(CustomerOrgVO customerOrgVO) {
        this.customerOrgVO = customerOrgVO;
    }

}
