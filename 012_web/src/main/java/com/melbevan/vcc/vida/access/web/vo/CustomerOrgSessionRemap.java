/*
 * Copies a customer organisation field by field between the session value object and the data
 * value object, in both directions, and builds a new result object each time without changing its
 * input. The two forms differ in customer type and parent organisation: the session form stores
 * only their ids as strings, and the data form holds objects. Going to the session form reads
 * getId from those objects. Going back wraps each id in a new object that holds only that id. The
 * other values pass straight through the getters and setters.
 */
package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

/**
 * Helper class to remap SESSION CustomerOrgSessionVO to the 
 * non-sesssion CustomerOrgVO for methods calls that are
 * not session enabled.
 * 
 * @see CustomerOrgSessionVO
 * @see CustomerOrgVO
 */
public class CustomerOrgSessionRemap {
	
	/**
	 * Remap the non-session CustomerOrgVO to the session enabled CustomerOrgSessionVO
	 * 
	 * @param customerOrgVO
	 */
	public CustomerOrgSessionVO remap(CustomerOrgVO customerOrgVO) {
		CustomerOrgSessionVO customerOrgSessionVO = new CustomerOrgSessionVO();
		customerOrgSessionVO.setId(customerOrgVO.getId());
		customerOrgSessionVO.setAllUsers(customerOrgVO.getAllUsers());
		customerOrgSessionVO.setContactName(customerOrgVO.getContactName());
		customerOrgSessionVO.setDMSUrl(customerOrgVO.getDMSUrl());
		// The getter and setter names differ in case here, and the boolean getter is
		// getIsDMSAvailableOnCAS rather than an is-method; keep this pairing when renaming either
		// side.
		customerOrgSessionVO.setDmsUrlCAS(customerOrgVO.getDMSUrlCAS());
		customerOrgSessionVO.setDMSavailableOnCAS(customerOrgVO.getIsDMSAvailableOnCAS());
		customerOrgSessionVO.setUseProxyForDMSOnAIOC(customerOrgVO.getUseProxyForDMSOnAIOC());
		customerOrgSessionVO.setCountry(customerOrgVO.getCountry());
		// getCustomerType and getOrgParent are dereferenced, so the data object must carry both
		// objects or this call throws NullPointerException.
		customerOrgSessionVO.setCustomerType(customerOrgVO.getCustomerType().getId());
		customerOrgSessionVO.setLanguage(customerOrgVO.getLanguage());
		customerOrgSessionVO.setOrgParent(customerOrgVO.getOrgParent().getId());
		customerOrgSessionVO.setPartnerGroup(customerOrgVO.getPartnerGroup());
		customerOrgSessionVO.setSuspended(customerOrgVO.isSuspended());
		customerOrgSessionVO.setMainAdress(customerOrgVO.getMainAdress());
		customerOrgSessionVO.setParmaId(customerOrgVO.getParmaId());
		customerOrgSessionVO.setPartnerId(customerOrgVO.getPartnerId());
		customerOrgSessionVO.setQW90Id(customerOrgVO.getQW90Id());
		customerOrgSessionVO.setTIEUrl(customerOrgVO.getTIEUrl());
		customerOrgSessionVO.setWSLSiteId(customerOrgVO.getWSLSiteId());
		customerOrgSessionVO.setCustomer(customerOrgVO.getCustomer());
		customerOrgSessionVO.setDistrict(customerOrgVO.getDistrict());
		// objVersion is carried over in both directions, so a round trip keeps the same version
		// value.
		customerOrgSessionVO.setObjVersion(customerOrgVO.getObjVersion());

		return customerOrgSessionVO;
	}
	
	/**
	 * Remap the session enabled CustomeOrgSessionVO to the non-session CustomerOrgVO
	 * 
	 * @param customerOrgSessionVO
	 */
	public CustomerOrgVO remap(CustomerOrgSessionVO customerOrgSessionVO) {
		CustomerOrgVO customerOrgVO = new CustomerOrgVO();
		customerOrgVO.setId(customerOrgSessionVO.getId());
		customerOrgVO.setAllUsers(customerOrgSessionVO.getAllUsers());
		customerOrgVO.setContactName(customerOrgSessionVO.getContactName());
		customerOrgVO.setDMSUrl(customerOrgSessionVO.getDMSUrl());
		customerOrgVO.setDMSUrlCAS(customerOrgSessionVO.getDmsUrlCAS());
		customerOrgVO.setIsDMSAvailableOnCAS(customerOrgSessionVO.isDMSavailableOnCAS());
		customerOrgVO.setUseProxyForDMSOnAIOC(customerOrgSessionVO.isUseProxyForDMSOnAIOC());
		customerOrgVO.setCountry(customerOrgSessionVO.getCountry());
		customerOrgVO.setLanguage(customerOrgSessionVO.getLanguage());
		// These objects hold only the id; their other fields keep their defaults. For example, a
		// parent id P1 comes back as a new CustomerOrgVO with id P1 and nothing else, not the
		// original parent object.
		CustomerTypeVO customerTypeVO = new CustomerTypeVO();
		customerTypeVO.setId(customerOrgSessionVO.getCustomerType());
		customerOrgVO.setCustomerType(customerTypeVO);
		CustomerOrgVO customerOrgVOParent = new CustomerOrgVO();
		customerOrgVOParent.setId(customerOrgSessionVO.getOrgParent());
		customerOrgVO.setOrgParent(customerOrgVOParent);
		customerOrgVO.setPartnerGroup(customerOrgSessionVO.getPartnerGroup());
		customerOrgVO.setSuspended(customerOrgSessionVO.isSuspended());
		customerOrgVO.setMainAdress(customerOrgSessionVO.getMainAdress());
		customerOrgVO.setParmaId(customerOrgSessionVO.getParmaId());
		customerOrgVO.setPartnerId(customerOrgSessionVO.getPartnerId());
		customerOrgVO.setQW90Id(customerOrgSessionVO.getQW90Id());
		customerOrgVO.setTIEUrl(customerOrgSessionVO.getTIEUrl());
		customerOrgVO.setWSLSiteId(customerOrgSessionVO.getWSLSiteId());
		customerOrgVO.setCustomer(customerOrgSessionVO.getCustomer());
		customerOrgVO.setDistrict(customerOrgSessionVO.getDistrict());
		customerOrgVO.setObjVersion(customerOrgSessionVO.getObjVersion()); 		
		
		return customerOrgVO;
	}

}
