package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds SQL statement texts, among them those for users, user history, user DMS
 * settings, user permissions, user roles, webshop customer type
 * cross-references, properties, statistics reports, email templates and VIN
 * partner group data.
 */
public class SQLStatements
{    
    /**
     * All users of one customer org, sorted by last name and then first name. The column order
     * here is what result readers index by.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERORG =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U " +
        "where U.fkCustomerOrg = ? " +
        "order by U.lastName, U.firstName";

    /**
     * Users are reached through the CUSTOMERSUBSCRIPTION_USERS link table. A user linked twice to
     * the same subscription comes back twice.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.licenceKey, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U, CUSTOMERSUBSCRIPTION_USERS SU " +
        "where SU.fkCustomerSubscription = ? " +
        	"and SU.fkUser = U.id " +
        "order by U.lastName, U.firstName";

    /**
     * isActive and isSuspended are bound as exact values, so both must be given. Neither acts as a
     * wildcard.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERORG_AND_STATUS =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.licenceKey, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U " +
        "where U.fkCustomerOrg = ? " +
        "and U.isActive = ? " +
        "and U.isSuspended = ? " +
        "order by U.lastName, U.firstName";

    public String USER_INSERT =
        "insert into USERS (" +
            "id, " +
            "objversion, " +
            "changed, " +
            "userId, " +
            "licenceKey, " +
            "firstName, " +
            "lastName, " +
            "password, " +
            "isActive, " +
            "isSuspended, " +
            "email, " +
            "phone, " +
            "mobilePhone, " +
            "TIEUserId, " +
            "TIEPassword, " +
            "DMSUserId, " +
            "DMSPassword, " +
            "DMSDefaultPrefix, " +
            "DMSURL, " +
            "fkAdminRule, " +
            "fkCustomerOrg, " +
            "fkUserRoles, " +
            "fkLanguage, " +
            "fkUserPermission, " +
            "U.fkPartnerGroup" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    /**
     * Optimistic locking: the row changes only when both id and the objversion read earlier still
     * match, so zero affected rows means the row was changed or removed by someone else. Bind
     * order is the 22 new column values, then the new objversion, the changed time, the id and
     * lastly the old objversion.
     */
    public String USER_UPDATE =
        "update USERS set " +
            "userId = ?, " +
            "licenceKey = ?, " +
            "firstName = ?, " +
            "lastName = ?, " +
            "password = ?, " +
            "isActive = ?, " +
            "isSuspended = ?, " +
            "email = ?, " +
            "phone = ?, " +
            "mobilePhone = ?, " +
            "TIEUserId = ?, " +
            "TIEPassword = ?, " +
            "DMSUserId = ?, " +
            "DMSPassword = ?, " +
            "DMSDefaultPrefix = ?, " +
            "DMSURL = ?, " +
            "fkAdminRule = ?, " +
            "fkCustomerOrg = ?, " +
            "fkUserRoles = ?, " +
            "fkLanguage = ?, " +
            "fkUserPermission = ?, " +
            "fkPartnerGroup = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    /**
     * Deletes only when objversion still matches, with the same optimistic check as USER_UPDATE.
     */
    public String USER_DELETE =
        "delete from USERS where " +
            "id = ? " +
        "and objversion = ?";
    
    /**
     * No where clause, so every row in USERS is removed.
     */
    public String USER_DELETE_ALL =
        "delete from USERS";

    /**
     * Writes a snapshot row. historyId is bound first, and modAction, modUser and modTime record
     * who changed the user, when, and how.
     */
    public String USERHISTORY_INSERT =
        "insert into USERS_HISTORY (" +
        	"historyId, " +
            "id, " +
            "userId, " +
            "licenseKey, " +
            "firstName, " +
            "lastName, " +
            "isActive, " +
            "isSuspended, " +
            "email, " +
            "phone, " +
            "mobilePhone, " +
            "DMSUserId, " +
            "DMSDefaultPrefix, " +
            "DMSURL, " +
            "TIEUserId, " +
            "adminRule, " +
            "fkCustomerOrg, " +
            "userRole, " +
            "userLanguage, " +
            "userPermission, " +
            "modAction, " +
            "modUser, " +
            "modTime" +
        ") values(" +
        	"?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    public String USERHISTORY_SINGLE_FETCH =
            "SELECT * FROM USERS_HISTORY " +
            "WHERE HistoryId = ?";
    
    /**
     * Returns the newest history entry for a user id. If two entries share the same modTime, which
     * one is returned is not defined by the query.
     */
    public String USERHISTORY_FINDLATEST = 
    	"SELECT top 1 * FROM USERS_HISTORY " +
    	"WHERE Id = ? " +
    	"ORDER BY modTime DESC";
    
    /**
     * Same select as USERHISTORY_SEARCH, but USERS_HISTORY and CUSTOMERORGS_HISTORY are listed
     * without a join condition. Unless USERHISTORY_SEARCH_PARTNERID is appended, every user row
     * pairs with every org row, and DISTINCT over the selected user columns brings that back to
     * one row per history entry.
     */
    public String USERHISTORY_SEARCH_BY_VCC =
    	"SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime " +
    	"FROM USERS_HISTORY U, CUSTOMERORGS_HISTORY COH " +
    	"WHERE 1=1 ";
    
    /**
     * Base text for a dynamic search. It ends in "WHERE 1=1 " so every USERHISTORY_SEARCH_*
     * fragment can be appended as an "AND ..." clause without checking whether it is the first.
     * The SearchHistoryAuthority(?) argument is the first parameter to bind, and the joins keep
     * only history rows whose customer org that function returns. TOP 500 caps the result whatever
     * filters are added.
     */
    public String USERHISTORY_SEARCH =
    	"SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime " +
    	"FROM USERS_HISTORY U join CUSTOMERORGS_HISTORY COH on U.fkCustomerOrg = COH.Id join SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId " +
    	"WHERE 1=1 ";

    /**
     * Each search fragment starts with AND and ends with a space so fragments can be concatenated
     * in any order. Parameters must be bound in the same order the fragments were appended.
     */
    public String USERHISTORY_SEARCH_ID =
    	"AND U.Id = ? ";
    	
    /**
     * LIKE uses the value as given, so the caller adds any % or _ wildcards. Without them this is
     * an exact match.
     */
    public String USERHISTORY_SEARCH_USERID =
    	"AND U.UserId LIKE ? ";
    	
    public String USERHISTORY_SEARCH_FIRSTNAME =
    	"AND U.FirstName LIKE ? ";
    	
    public String USERHISTORY_SEARCH_LASTNAME =
    	"AND U.LastName LIKE ? ";
    	
    public String USERHISTORY_SEARCH_EMAIL =
    	"AND U.Email LIKE ? ";
    	
    public String USERHISTORY_SEARCH_ACTION =
    	"AND U.ModAction = ? ";
    	
    /**
     * Both date bounds are inclusive. With only FROMDATE or only TODATE appended, the other side
     * is open.
     */
    public String USERHISTORY_SEARCH_FROMDATE =
    	"AND U.modTime >= ? ";
    	
    public String USERHISTORY_SEARCH_TODATE =
    	"AND U.modTime <= ? ";
    	
    /**
     * Adds the user-to-org join itself, so with the VCC base text this fragment is what ties the
     * two tables together. The partner id is matched with LIKE.
     */
    public String USERHISTORY_SEARCH_PARTNERID =
    	"AND U.fkCustomerOrg = COH.Id " +
    	"AND COH.partnerId LIKE ? ";

    /**
     * Given any one historyId, returns every history entry of the same user id, newest first,
     * including the given entry itself.
     */
    public String USERHISTORY_FINDVERSIONS =
    	"SELECT u1.* FROM Users_History u1 " + 
    		"INNER JOIN Users_History u2 ON u1.Id = u2.Id and u2.historyId = ? " +
    		"ORDER By u1.ModTime DESC";  

    /**
     * Appended last, after all filter fragments. The leading space keeps it apart from the
     * previous fragment.
     */
    public String USERHISTORY_SEARCH_ORDER =
    	" ORDER BY U.modTime DESC";
    		
    public String USER_DMSSETTING_FETCH =
        "select " +
            "US.dmsKey, " +
            "US.dmsValue, " +
            "US.fkUser " +
        "from USER_DMSSETTINGS US " +
        "where fkUser = ?";

    public String USER_DMSSETTING_INSERT =
        "insert into USER_DMSSETTINGS (" +
            "dmsKey, " +
            "dmsValue, " +
            "fkUser" +
        ") values(" +
            "?, " +
            "?, " +
            "?)";

    /**
     * Removes every DMS setting of the user, not a single key.
     */
    public String USER_DMSSETTING_DELETE =
        "delete from USER_DMSSETTINGS where " +
        "fkUser = ?";

    /**
     * No where clause, so this clears the settings of all users.
     */
    public String USER_DMSSETTING_DELETE_ALL =
        "DELETE FROM User_DMSSettings";

    public String USERIDDRAFTSERIE_SINGLE_FETCH =
        "select " +
            "A.id, " +
            "A.objversion, " +
            "A.changed, " +
            "A.lastuseduserid " +
    	"from USERIDDRAFTSERIE A " +
    	"where A.id = ? ";

    public String USERIDDRAFTSERIE_FETCH_ALL =
    	"select " +
            "A.id, " +
            "A.objversion, " +
            "A.changed, " +
            "A.lastuseduserid " +
        "from USERIDDRAFTSERIE A " +
        "order by A.id";

    public String USERIDDRAFTSERIE_INSERT =
    	"insert into USERIDDRAFTSERIE (" +
            "id, " +
            "objversion, " +
            "changed, " +
            "lastuseduserid" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    /**
     * Optimistic update keyed on id and the old objversion, bound last. Zero affected rows means
     * the series was changed concurrently.
     */
    public String USERIDDRAFTSERIE_UPDATE =
    	"update USERIDDRAFTSERIE set " +
            "lastuseduserid = ?, " +
    		"objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    public String USERIDDRAFTSERIE_DELETE =
    	"delete from USERIDDRAFTSERIE where " +
            "id = ? " +
        "and objversion = ?";

    /**
     * Removes all subscription links of the user, not the subscriptions themselves.
     */
    public String USER_SUBSCRIPTIONS_DELETE =
        "delete from CUSTOMERSUBSCRIPTION_USERS " +
        "where fkUser = ?";

    /**
     * No id column is inserted, so the key is either generated by the database or formed from the
     * user and functionality columns.
     */
    public String USER_FUNCTIONALITYFILTER_INSERT =
    	"insert into USERFUNCTIONALITYFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkFunctionality" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
    
    /**
     * Removes only filter rows whose objversion equals the bound value. Filter rows of the user
     * stored with another objversion stay in place. The same applies to the model, qualification
     * type and permission link deletes below.
     */
    public String USER_FUNCTIONALITYFILTER_DELETE =
    	"delete from USERFUNCTIONALITYFILTERS where " +
            "fkUser = ? " +
        "and objversion = ?";

    public String USER_MODELFILTER_INSERT =
        "insert into USERMODELFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkModel" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
        public String USER_MODELFILTER_DELETE =
            "delete from USERMODELFILTERS where " +
                "fkUser = ? " +
            "and objversion = ?";

    public String USER_QUALINFOTYPEFILTER_INSERT =
        "insert into USERQUALINFOTYPEFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkQualInfoType" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
	public String USER_QUALINFOTYPEFILTER_DELETE =
        "delete from USERQUALINFOTYPEFILTERS where " +
            "fkUser = ? " +
        "and objversion = ?";
    
    public String USERPERMISSION_SINGLE_FETCH =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " +
        "where U.id = ? " + 
        "order by U.name"; 
     
     /**
      * The name column is upper-cased before comparing, so the bound value must already be upper
      * case or nothing matches. For example "Admin" never matches; "ADMIN" matches "admin",
      * "Admin" and "ADMIN".
      */
     public String USERPERMISSION_SINGLE_FETCH_BY_NAME =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " +
        "where upper(U.name) = ? " + 
        "order by U.name"; 

     public String USERPERMISSION_FETCH_ALL =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "order by U.name"; 

     public String USERPERMISSION_FETCH_BY_CUSTOMERTYPE =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "where U.fkCustomerType = ? " + 
        "order by U.name";     

    /**
     * No order by is given, so when more than one default exists for the customer type the row
     * returned is not fixed.
     */
    public String USERPERMISSION_SINGLE_FETCH_DEFAULT =
        "select top 1 U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "where U.isDefault = 1 " + 
        "and U.fkCustomerType = ? ";

    /**
     * Joins the permission to the user through fkUserPermission, so at most the one permission the
     * user points to is returned.
     */
    public String USERPERMISSION_FETCH_BY_USER =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U, USER USR where " + 
        "USR.id = ? AND " +
        "USR.fkUserPermission = U.id ";

    /**
     * Clears isDefault on every permission of the customer type. SINGLE_FETCH_DEFAULT uses TOP 1,
     * so if several rows are flagged it returns any one of them.
     */
    public String USERPERMISSION_RESET_DEFAULT =
        "update USERPERMISSIONS set " +
        "isDefault = 0 where " + 
        "fkCustomerType = ? ";

    public String USERPERMISSION_INSERT =
    	"insert into USERPERMISSIONS (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "name, " +
        "description, " +
        "isDefault, " +
        "fkCustomerType" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

    /**
     * Same optimistic pattern as USER_UPDATE. The new objversion and changed time come before the
     * id and the old objversion.
     */
    public String USERPERMISSION_UPDATE =
    	"update USERPERMISSIONS set " +
    	"name = ?, " +
            "description = ?, " +
            "isDefault = ?, " +
            "fkCustomerType = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    public String USERPERMISSION_DELETE =
        "delete from USERPERMISSIONS where " +
            "id = ? " +
        	"and objversion = ?";      
       

    public String USERPERMISSION_ACTIONFORMCLASSES_INSERT =
        "insert into USERPERMISSION_STRUTSACTIONFORMCLASSES (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    public String USERPERMISSION_ACTIONFORMCLASSES_DELETE =
        "delete from USERPERMISSION_STRUTSACTIONFORMCLASSES where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    public String USERPERMISSION_ACTIONS_INSERT =
        "insert into USERPERMISSION_STRUTSACTIONS (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass, " +
            "fkStrutsAction" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    public String USERPERMISSION_ACTIONS_DELETE =
        "delete from USERPERMISSION_STRUTSACTIONS where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    public String USERPERMISSION_PAGEELEMENT_INSERT =
        "insert into USERPERMISSION_STRUTSPAGEELEMENTS (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass, " +
            "fkStrutsPageElement, " +
            "permissionType" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    public String USERPERMISSION_PAGEELEMENT_DELETE =
        "delete from USERPERMISSION_STRUTSPAGEELEMENTS where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    /**
     * Deletes by page element across all permissions, with no objversion check.
     */
    public String USERPERMISSION_PAGEELEMENT_DELETE_BY_STRUTSPAGEELEMENT =
        "delete from USERPERMISSION_STRUTSPAGEELEMENTS where " +
            "fkStrutsPageElement = ?";

    /**
     * Returns one row per language that has a description for the role, ordered by language code.
     * A role with no description in LEXICONID_DESCRIPTIONS yields no rows, because the joins are
     * inner joins.
     */
    public String USERROLE_SINGLE_FETCH =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.role, " +
        "U.fkCustomerType, " +
        "U.fkLexiconId, " +
        "LEX.description, " +
        "LEX.fkLanguage, " +
        "L.languagecode " +
        "from USERROLES U, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " + 
        "where U.id = ? AND " +
        "U.fkLexiconId = LEX.fkLexiconId AND " +
        "LEX.fkLanguage = L.id " +
        "order by L.languagecode"; 

    /**
     * Yields no row when the role has no description in the bound language, even if the role
     * exists.
     */
    public String USERROLE_SINGLE_FETCH_BY_LANGUAGE =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            "from USERROLES U, LEXICONID_DESCRIPTIONS LEX " + 
            "where U.id = ? AND " +
            "U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? "; 

    /**
     * Only roles that have a description in the bound language are returned. Roles lacking that
     * translation are silently left out.
     */
    public String USERROLE_FETCH_ALL =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            " from USERROLES U, LEXICONID_DESCRIPTIONS LEX " +
            "where U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? " +
            "order by U.role"; 
    
    
    public String USERROLE_FETCH_BY_CUSTOMERTYPE =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            " from USERROLES U, LEXICONID_DESCRIPTIONS LEX " +
            "where U.fkCustomerType = ? AND " +
            "U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? " +
            "order by U.role"; 

    /**
     * The id is supplied by the caller, not generated by the statement.
     */
    public String USERROLE_INSERT =
    	"insert into USERROLES (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "role, " +
        "fkCustomerType, " +
        "fkLexiconId" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

    public String USERROLE_UPDATE =
    	"update USERROLES set " +
    	"role = ?, " +
    	"fkCustomerType = ?, " +
    	"fkLexiconId = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    public String USERROLE_DELETE =
        "delete from USERROLES where " +
            "id = ? " +
        	"and objversion = ?";          

    /*****************************************************************************
     * WEBSHOPCUSTOMERTYPEXREF
     */
    public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "where C.id = ?"; 
     
	public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "where C.webshopcustomertypeid = ?"; 
     
	/**
	 * Matches on customer type, so if several cross-references share one type, all of them are
	 * returned.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_CUSTOMERTYPE =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WebShopCustomerTypeXref C " +
        "where fkCustomerType = ?"; 

	public String WEBSHOPCUSTOMERTYPEXREF_FETCH_ALL =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "order by C.webshopcustomertypeid"; 

	public String WEBSHOPCUSTOMERTYPEXREF_INSERT =
    	"insert into WEBSHOPCUSTOMERTYPEXREF (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "webshopcustomertypeid, " +
        "fkCustomerType" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

	public String WEBSHOPCUSTOMERTYPEXREF_UPDATE =
    	"update WEBSHOPCUSTOMERTYPEXREF set " +
    	"webshopcustomertypeid = ?, " +
    	"fkCustomerType = ?, " +
        "objversion = ?, " +
        "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

	public String WEBSHOPCUSTOMERTYPEXREF_DELETE =
        "delete from WEBSHOPCUSTOMERTYPEXREF where " +
            "id = ? " +
        	"and objversion = ?";          

	/*****************************************************************************
	 * VIDAPROPERTY
	 */
	 public String VIDAPROPERTY_SINGLE_FETCH_BY_KEY =
		"select P.propertyKey, " +
		"P.propertyValue " +
		"from VIDAPROPERTIES P " +
		"where P.propertyKey = ? "; 
	 
	 public String VIDAPROPERTY_FETCH_ALL =
		"select P.propertyKey, " +
		"P.propertyValue " +
		"from VIDAPROPERTIES P " +
		"order by P.propertyKey";

	 public String VIDAPROPERTY_INSERT =
	 	"insert into VIDAPROPERTIES (" +
		"propertyKey, " +
		"propertyValue" +
		") values(" +
		"?, " +
		"?)";

	 /**
	  * Keyed by propertyKey only, with no objversion check, so the last writer wins. Bind the
	  * value first, then the key. An unknown key updates nothing and does not insert.
	  */
	 public String VIDAPROPERTY_UPDATE =
	 	"update VIDAPROPERTIES set " +
		"propertyValue = ? " +
		"where propertyKey = ? ";
	 
	 public String VIDAPROPERTY_DELETE =
	     "delete from VIDAPROPERTIES where " +
	     "propertyKey = ? ";          

	 /*****************************************************************************
	  * EDWPROPERTY
	  */
   public String EDWPROPERTY_SINGLE_FETCH_BY_KEY =
       "select P.propertyKey, " +
       "P.propertyValue " +
       "from EDWPROPERTIES P " +
       "where P.propertyKey = ? "; 
    
    public String EDWPROPERTY_FETCH_ALL =
       "select P.propertyKey, " +
       "P.propertyValue " +
       "from EDWPROPERTIES P " +
       "order by P.propertyKey";

    public String EDWPROPERTY_INSERT =
        "insert into EDWPROPERTIES (" +
        "propertyKey, " +
        "propertyValue" +
        ") values(" +
        "?, " +
        "?)";

    /**
     * Same as VIDAPROPERTY_UPDATE: value first, then key, last writer wins, and a missing key
     * changes nothing.
     */
    public String EDWPROPERTY_UPDATE =
        "update EDWPROPERTIES set " +
        "propertyValue = ? " +
        "where propertyKey = ? ";
    
    public String EDWPROPERTY_DELETE =
        "delete from EDWPROPERTIES where " +
        "propertyKey = ? ";     	
	 
	/*****************************************************************************
	 * STATISTICSREPORTER_REPORT
	 */
	public String STATISTICSREPORTER_REPORT_FETCH_ALL = 
		"SELECT Id, Name, Description, Query, URL, PageElementName, targetMarkets FROM Reports ORDER BY Name";

	/**
	 * Reads one report by id. Query holds SQL text stored in the table.
	 */
	public String STATISTICSREPORTER_REPORT_SINGLE_FETCH = 
		"SELECT Id, Name, Description, Query, URL, PageElementName, targetMarkets FROM Reports WHERE Id = ?";

	 /**
	  * Rows with a non-null modUser or invoiceSent other than 0 are excluded. Both transaction
	  * date bounds are inclusive. storeFrontSystem is matched with LIKE, so binding "%" selects
	  * every system. The left join keeps subscription rows whose org no longer exists, with
	  * companyName null.
	  */
	 public String STATISTICSREPORTER_REPORT_COST_PRICE = 
		 "select CSH.country,CSH.storeFrontSystem,CSH.partnerId,CSH.customerType,CO.companyName, " +
		 "CSH.modAction, " +
		 "CSH.transactionID, " + 
		 "CSH.transactionDate, " + 
		 "CSH.transactionCost, " + 
		 "CSH.transactionPaidPrice, " + 
		 "CSH.ASConfig, " + 
		 "CSH.name, " + 
		 "CSH.startDate, " + 
		 "CSH.endDate, " +
		 "CSH.continoues " +
		 "from " +
		 "CustomerSubscriptions_history CSH left join CustomerOrgs CO on CSH.fkCustomerOrg = CO.id " +
		 "where " +
		 "CSH.modUser is null " + 
		 "and CSH.transactionDate is not null " + 
		 "and CSH.transactionDate >= ? " + 
		 "and CSH.transactionDate <= ? " + 
		 "and CSH.invoiceSent = 0 " +
		 "and CSH.storeFrontSystem like ? " + 
		 "order by CSH.transactionDate";

	/*******************************************************************************
	 * EMAIL TEMPLATES
	 */
	public String EMAILTEMPLATE_FETCH_BY_ID  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE Id = ?";

	/**
	 * The subquery must yield at most one EmailTemplateTypes row for the type. If it yields more,
	 * the database raises an error. If it yields none, nothing is returned.
	 */
	public String EMAILTEMPLATE_FETCH_BY_TYPE_LANG  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?) " +
		"AND fkLanguage = ?";

	/**
	 * If several templates of the type are flagged default, all of them are returned.
	 */
	public String EMAILTEMPLATE_FETCH_DEFAULT  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE IsDefault = 1 " +
		"AND fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?)";
	
	/******************************************************************************
	 * VINPARTNERGROUPCOUNTRY
	 **/
	public String VINPARTNERGROUPCOUNTRY_SINGLE_FETCH  = 
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.id = ? "; 

	/**
	 * Ordered by the changed timestamp, so the list is oldest change first rather than by id.
	 */
	public String VINPARTNERGROUPCOUNTRY_FETCH_ALL  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"order by V.changed"; 
	
	public String VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.fkVinPartnerGroup = ? " +
		"order by V.changed"; 

	public String VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.fkCountry = ? " +
		"order by V.changed"; 
	
	/******************************************************************************
	 * VINPARTNERGROUP
	 **/
	public String VINPARTNERGROUP_SINGLE_FETCH  = 
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"where id = ? "; 

	public String VINPARTNERGROUP_FETCH_ALL  =
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"order by changed"; 
	
	public String VINPARTNERGROUP_FETCH_BY_PARTNERGROUP  =
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"where fkPartnerGroup = ? " +
		"order by changed"; 
	
	/**
	 * Joins VinPartnerGroupCountry on V.fkPartnerGroup = C.Id, so the rows depend on those two
	 * columns holding the same values. No order is given.
	 */
	public String VINPARTNERGROUP_FETCH_BY_COUNTRY  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.VinPartnerGroupCode, " +
		"V.fkPartnerGroup, " +
		"V.decodePos9 " +
		"from VinPartnerGroups V " +
		"join VinPartnerGroupCountry C on V.fkPartnerGroup = C.Id " +
		"where C.fkCountry = ? "; 
}
