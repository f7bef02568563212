/*
 * Loads a user by user id and swaps its partly filled references for full records, each read again
 * by id through the other readers. These are the role, the customer organisation with its country,
 * language and partner group, and the user's own partner group, language and admin rule.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;

/**
 * facade to access the UserDAO
 */
public class UserReader {

    /**
     * get the UserVO for the userId
     * @param userId - the userId to the UserVO
     * @return UserVO
     */
    public static UserVO getUserVO(String userId) throws VidaException {
        UserVO userVO = null;
        try{
	        userVO = DAOFactory.singleton().getUserDAO().findByUserId(userId);
	        
	        // A missing user returns null with no further lookups. The role is the only reference
	        // checked for null, so the other references must be set on the stored user or a
	        // NullPointerException follows.
	        if(userVO != null){
	            UserRoleVO userRole = userVO.getUserRole();
	            if(userRole != null){
	                userRole = UserRoleReader.getUserRoleVO(userRole.getId());
	                userVO.setUserRole(userRole);
	            }
	            
	            CustomerOrgVO customerOrgVO = CustomerOrgReader.getCustomerOrgVO(userVO.getCustomerOrg().getId());
	    		customerOrgVO.setCountry(CountryReader.getCountryVO(customerOrgVO.getCountry().getId()));
	    		customerOrgVO.setLanguage(LanguageReader.getLanguageVO(customerOrgVO.getLanguage().getId()));
	    		customerOrgVO.setPartnerGroup(PartnerGroupReader.getPartnerGroupVO(customerOrgVO.getPartnerGroup().getId()));
	    		
	    		// The user's partner group is read by its own id, separately from the
	    		// organisation's partner group.
	    		PartnerGroupVO pg = PartnerGroupReader.getPartnerGroupVO(userVO.getPartnerGroup().getId());
	    		userVO.setPartnerGroup(pg);
	    		userVO.setCustomerOrg(customerOrgVO);
	    		
	    		LanguageVO languageVO = LanguageReader.getLanguageVO(userVO.getLanguage().getId());
	    		userVO.setLanguage(languageVO);
	    		
	    		AdminRuleVO adminRuleVO = AdminRuleReader.getAdminRuleVO(userVO.getAdminRule().getId());
	    		userVO.setAdminRule(adminRuleVO);
	        }
        } catch (SQLException sqle) {
			// An SQLException from any of these reads, including those from readers that simply
			// declare it, is converted here.
			throw DatabaseExceptionChecker.check(sqle);
		}
        return userVO;
    }
}
