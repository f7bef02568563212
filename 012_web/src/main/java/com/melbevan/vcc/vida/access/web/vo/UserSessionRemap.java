/*
 * Converts between the stored user object and the session user, in both directions. The forward
 * remap copies the scalar fields, hands customer organisation and language to their own remappers,
 * rebuilds the role as a UserRoleSessionVO, and then resolves the partner group and admin rule
 * through readers and the cache. The reverse remap copies the same scalars back, rebuilds the
 * UserRoleVO, and fetches the partner group from the session's current partner group id. Checked
 * failures from these lookups are logged, and the partly filled object is still returned.
 */
package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.access.AdminRuleReader;
import com.melbevan.vcc.vida.bl.access.PartnerGroupReader;
import com.melbevan.vcc.vida.access.bl.basedata.PartnerGroupBasedataReader;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This class is responsible for remapping <code>UserVO</code> to <code>UserSessionVO</code> and vice versa.
 * 
 */
public class UserSessionRemap {
    
    private static Logger log = Logger.getLogger(UserSessionRemap.class);
    
    /**
     * Converts a <code>UserVO</code> to a <code>UserSessionVO</code>.
     * 
     * @param userVO
     * @return <code>UserSessionVO</code>
     */
    public UserSessionVO remap(UserVO userVO) {
        UserSessionVO userSessionVO = new UserSessionVO();
        
        // copy values from the UserVO to the UserSessionVO.
        userSessionVO.setId(userVO.getId());
        userSessionVO.setDMSDefaultPrefix(userVO.getDMSDefaultPrefix());
        userSessionVO.setDMSPassword(userVO.getDMSPassword());
        userSessionVO.setDMSUserId(userVO.getDMSUserId());
        userSessionVO.setDmsUrl(userVO.getDMSURL());
        userSessionVO.setDmsUserSettings(userVO.getDMSUserSettings());
        userSessionVO.setEmail(userVO.getEmail());
        userSessionVO.setFirstName(userVO.getFirstName());
        userSessionVO.setFunctionalityFilter(userVO.getFunctionalityFilter());
        
        // Activity is carried through setActive or setInActive rather than a boolean setter, and
        // the reverse remap reads it back with isActive.
        if (userVO.getIsActive()){
            userSessionVO.setActive();
        } else {
            userSessionVO.setInActive();
        }
        userSessionVO.setIsSuspended(userVO.getIsSuspended());
        userSessionVO.setLastName(userVO.getLastName());
        userSessionVO.setLicenceKey(userVO.getLicenceKey());
        userSessionVO.setMobilePhone(userVO.getMobilePhone());
        userSessionVO.setModelFilter(userVO.getModelFilter());
        userSessionVO.setPassword(userVO.getPassword());
        userSessionVO.setPhone(userVO.getPhone());
        userSessionVO.setQualInfoTypeFilter(userVO.getQualInfoTypeFilter());
        userSessionVO.setTIEPassword(userVO.getTIEPassword());
        userSessionVO.setTIEUserId(userVO.getTIEUserId());
        userSessionVO.setUserId(userVO.getUserId());
        // Customer organisation is converted by CustomerOrgSessionRemap in both directions.
        userSessionVO.setCustomerOrg(new CustomerOrgSessionRemap().remap(userVO.getCustomerOrg()));
        userSessionVO.setLanguageSession(new LanguageSessionRemap().remap(userVO.getLanguage()));
        userSessionVO.setObjVersion(userVO.getObjVersion());
        
        // set userRole
        UserRoleVO ur = userVO.getUserRole();
        // The user role must be non-null, because this copy runs outside the try block and a null
        // role throws.
        UserRoleSessionVO urs = new UserRoleSessionVO();
        urs.setChanged(ur.getChanged());
        urs.setId(ur.getId());
        urs.setLexiconId(ur.getLexiconId());
        urs.setObjVersion(ur.getObjVersion());
        urs.setRole(ur.getRole());
        userSessionVO.setFkUserRole(urs);
				
		// Only VidaException and SQLException are caught, and the steps run in order. If the
		// base-data lookup fails, the partner group ids and admin role are also skipped and stay
		// at their defaults.
		try {
            // get the partnergroupVOBasedata from the database.
            String accesspartnerGroupCode = userVO.getPartnerGroup().getPartnerGroupCode();
            // The partner group is read by its code; a null partner group would throw an unchecked
            // exception that this block does not catch.
            userSessionVO.setPartnerGroupVOBasedata(PartnerGroupBasedataReader.findPartnerGroupByCid(accesspartnerGroupCode));
            
            // Original and current partner group start as the same cached id. The reverse remap
            // reads only the current one, so a change to it later in the session is written back,
            // while the original keeps the value from this remap.
            userSessionVO.setOriginalPartnerGroup(CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));
            userSessionVO.setCurrentPartnerGroup(CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));
            // get the AdminRule and set the corresponding rule code.
            AdminRuleVO adminRuleVO = AdminRuleReader.getAdminRuleVO(userVO.getAdminRule().getId());
            // Only the rule code is kept in the session; the reverse remap sets no admin rule on
            // the UserVO.
            userSessionVO.setAdminRole(adminRuleVO.getRuleCode());
        } catch (VidaException ve) {
            log.error("VidaException caught: Could not get AdminRule for user: ", ve);
        }catch(SQLException e){
            log.error("SQLException caught: Could not get AdminRule for user: ", e);
        }
        
        return userSessionVO;
    }
    
    /**
     * Converts a <code>UserSessionVO</code> to a <code>UserVO</code>.
     * 
     * @param userSessionVO
     * @return <code>UserVO</code>
     */
    public UserVO remap(UserSessionVO userSessionVO) {
        
        // The language is not copied in this direction, unlike in the forward remap.
        UserVO userVO = new UserVO();
        
        // copy values from the userSessionVO to the UserVO.
        userVO.setId(userSessionVO.getId());
        userVO.setDMSDefaultPrefix(userSessionVO.getDMSDefaultPrefix());
        userVO.setDMSPassword(userSessionVO.getDMSPassword());
        userVO.setDMSUserId(userSessionVO.getDMSUserId());
        userVO.setDMSUserSettings(userSessionVO.getDmsUserSettings());
        userVO.setDMSURL(userSessionVO.getDmsUrl());
        userVO.setEmail(userSessionVO.getEmail());
        userVO.setFirstName(userSessionVO.getFirstName());
        userVO.setCustomerOrg(new CustomerOrgSessionRemap().remap(userSessionVO.getCustomerOrg()));
        userVO.setFunctionalityFilter(userSessionVO.getFunctionalityFilter());
        userVO.setIsActive(userSessionVO.isActive());
        userVO.setIsSuspended(userSessionVO.getIsSuspended());
        userVO.setLastName(userSessionVO.getLastName());
        userVO.setLicenceKey(userSessionVO.getLicenceKey());
        userVO.setMobilePhone(userSessionVO.getMobilePhone());
        userVO.setModelFilter(userSessionVO.getModelFilter());
        userVO.setPassword(userSessionVO.getPassword());
        userVO.setPhone(userSessionVO.getPhone());
        userVO.setQualInfoTypeFilter(userSessionVO.getQualInfoTypeFilter());
        userVO.setTIEPassword(userSessionVO.getTIEPassword());
        userVO.setTIEUserId(userSessionVO.getTIEUserId());
        userVO.setUserId(userSessionVO.getUserId());
        userVO.setObjVersion(userSessionVO.getObjVersion());
        
        // set userRole
        UserRoleSessionVO urs = userSessionVO.getFkUserRole();
        UserRoleVO ur = new UserRoleVO();
        ur.setChanged(urs.getChanged());
        ur.setId(urs.getId());
        ur.setLexiconId(urs.getLexiconId());
        ur.setObjVersion(urs.getObjVersion());
        ur.setRole(urs.getRole());
        userVO.setUserRole(ur);
        try {
            // The current partner group id is turned back into a code through the cache, and that
            // code is passed to the reader for the full partner group object. On SQLException the
            // UserVO is returned without a partner group.
            String accesspartnerGroupId = userSessionVO.getCurrentPartnerGroup();
            userVO.setPartnerGroup(PartnerGroupReader.getPartnerGroupVOByCode(CacheHandler.getPartnerGroupCodeById(accesspartnerGroupId)));
        } catch (SQLException e){
            log.error(new StringBuffer("SQL Exception: ").append(e.getMessage()).toString(),e);
        }
        
        return userVO;
    }

}
