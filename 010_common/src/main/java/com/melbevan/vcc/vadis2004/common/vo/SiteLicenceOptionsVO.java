package com.melbevan.vcc.vadis2004.common.vo;

/**
 * Pairs an ASConfigVO with a CustomerTypeVO. The getters create empty ones on first use, so they
 * never return null.
 */
public class SiteLicenceOptionsVO extends EntityVO
  implements Comparable
{
  private ASConfigVO asConfigVO = null;
  private CustomerTypeVO customerTypeVO = null;

  /**
    * Returns 0 if same; negative if this object is less than pObj;
    * positive if this object is greater than pObj
    * @throws ClassCastException
    */
  public int compareTo(Object pObject)
    throws ClassCastException
  {
    if (pObject instanceof SiteLicenceOptionsVO)
    {
      SiteLicenceOptionsVO o = (SiteLicenceOptionsVO)pObject;
      return (this.getId().compareTo(o.getId()));
    }
    else
    {
      throw new ClassCastException();

    } //else

  } //compareTo

  public ASConfigVO getAsConfigVO() {
    if (asConfigVO == null) {
      asConfigVO = new ASConfigVO();
    }
    return asConfigVO;
  }

  public CustomerTypeVO getCustomerTypeVO() {
    if (customerTypeVO == null) {
      customerTypeVO = new CustomerTypeVO();
    }
    return customerTypeVO;
  }

  /**
   * A null set here is replaced by a new empty ASConfigVO on the next get.
   */
  public void setAsConfigVO(ASConfigVO asConfigVO) {
    this.asConfigVO = asConfigVO;
  }

  public void setCustomerTypeVO(CustomerTypeVO customerTypeVO) {
    this.customerTypeVO = customerTypeVO;
  }

}
