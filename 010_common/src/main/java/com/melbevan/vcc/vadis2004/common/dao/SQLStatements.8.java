package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

  /** USERS */
  public String USER_FETCH_ALL_BY_CUSTOMERORG_AND_STATUS = "select U.id, U.objversion, U.changed, " + "U.userId, "
      + "U.firstName, " + "U.lastName, " + "U.password, " + "U.isActive, " + "U.isSuspended, " + "U.email, "
      + "U.phone, " + "U.mobilePhone, " + "U.TIEUserId, " + "U.TIEPassword, " + "U.DMSUserId, " + "U.DMSPassword, "
      + "U.DMSDefaultPrefix, " + "U.DMSURL, " + "U.fkAdminRule, " + "U.fkCustomerOrg, " + "U.fkUserRoles, "
      + "U.licenceKey, " + "U.fkLanguage, " + "U.fkUserPermission, " + "U.fkPartnerGroup "
      + "from USERS U where U.fkCustomerOrg = ? and " + "U.isActive = ? and " + "U.isSuspended = ? "
      + "order by U.lastName, " + "U.firstName";

  public String USER_INSERT = "insert into USERS (" + "id, " + "objversion, " + "changed, " + "userId, " + "licenceKey, "
      + "firstName, " + "lastName, " + "password, " + "isActive, " + "isSuspended, " + "email, " + "phone, "
      + "mobilePhone, " + "TIEUserId, " + "TIEPassword, " + "DMSUserId, " + "DMSPassword, " + "DMSDefaultPrefix, "
      + "DMSURL, " + "fkAdminRule, " + "fkCustomerOrg, " + "fkUserRoles, "
      + "fkLanguage, " + "fkUserPermission, " + "U.fkPartnerGroup" + ") values(?, ?, ?, ?, " + "?, ?, ?, ?, ?, ?, "
      + "?, ?, ?, ?, ?, "
      + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + ")";

  public String USER_UPDATE = "update USERS set " + "userId = ?, " + "licenceKey = ?, " + "firstName = ?, "
      + "lastName = ?, " + "password = ?, " + "isActive = ?, " + "isSuspended = ?, " + "email = ?, " + "phone = ?, "
      + "mobilePhone = ?, " + "TIEUserId = ?, " + "TIEPassword = ?, " + "DMSUserId = ?, " + "DMSPassword = ?, "
      + "DMSDefaultPrefix = ?, " + "DMSURL = ?, " + "fkAdminRule = ?, " + "fkCustomerOrg = ?, " + "fkUserRoles = ?, "
      + "fkLanguage = ?, " + "fkUserPermission = ?, " + "fkPartnerGroup = ?, " + "objversion = ?, "
      + "changed = ? where id = ? and objversion = ?";

  public String USER_DELETE = "delete from USERS " + "where id = ? and objversion = ?";

  public String USER_DELETE_ALL = "delete from USERS";

  public String USERHISTORY_INSERT = "insert into USERS_HISTORY (" + "historyId, " + "id, " + "userId, "
      + "licenseKey, " + "firstName, " + "lastName, " + "isActive, " + "isSuspended, " + "email, " + "phone, "
      + "mobilePhone, " + "DMSUserId, " + "DMSDefaultPrefix, " + "DMSURL, " + "TIEUserId, " + "adminRule, "
      + "fkCustomerOrg, " + "userRole, " + "userLanguage, "
      + "userPermission, " + "modAction, " + "modUser, " + "modTime)"
      + " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
      + "?, ?, ?, ?)";

  public String USERHISTORY_SINGLE_FETCH = "SELECT * FROM USERS_HISTORY WHERE HistoryId = ?";

  public String USERHISTORY_FINDLATEST = "SELECT top 1 * FROM USERS_HISTORY " + "WHERE Id = ? " + "ORDER BY modTime DESC";

  public String USERHISTORY_SEARCH_BY_VCC = "SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, "
      + "U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, " + "U.ModUser, U.ModTime "
      + "FROM USERS_HISTORY U, CUSTOMERORGS_HISTORY COH WHERE 1=1 ";

  public String USERHISTORY_SEARCH = "SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, "
      + "U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime "
      + "FROM USERS_HISTORY U join CUSTOMERORGS_HISTORY COH on U.fkCustomerOrg = COH.Id "
      + "join SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId " + "WHERE 1=1 ";

  public String USERHISTORY_SEARCH_ID = "AND U.Id = ? ";

  public String USERHISTORY_SEARCH_USERID = "AND U.UserId LIKE ? ";

  public String USERHISTORY_SEARCH_FIRSTNAME = "AND U.FirstName LIKE ? ";

  public String USERHISTORY_SEARCH_LASTNAME = "AND U.LastName LIKE ? ";

  public String USERHISTORY_SEARCH_EMAIL = "AND U.Email LIKE ? ";

  public String USERHISTORY_SEARCH_ACTION = "AND U.ModAction = ? ";

  public String USERHISTORY_SEARCH_FROMDATE = "AND U.modTime >= ? ";

  public String USERHISTORY_SEARCH_TODATE = "AND U.modTime <= ? ";

  public String USERHISTORY_SEARCH_PARTNERID = "AND U.fkCustomerOrg = COH.Id AND COH.partnerId LIKE ? ";

  public String USERHISTORY_FINDVERSIONS = "SELECT u1.* FROM Users_History u1 "
      + "INNER JOIN Users_History u2 ON u1.Id = u2.Id " + "and u2.historyId = ? ORDER By u1.ModTime DESC";

  public String USERHISTORY_SEARCH_ORDER = " ORDER BY U.modTime DESC";

  public String USER_DMSSETTING_FETCH = "select US.dmsKey, " + "US.dmsValue, " + "US.fkUser "
      + "from USER_DMSSETTINGS US " + "where fkUser = ?";

  public String USER_DMSSETTING_INSERT = "insert into USER_DMSSETTINGS (" + "dmsKey, " + "dmsValue, " + "fkUser"
      + ") " + "values(?, ?, ?)";

  public String USER_DMSSETTING_DELETE = "delete from USER_DMSSETTINGS " + "where fkUser = ?";

  public String USER_DMSSETTING_DELETE_ALL = "DELETE FROM User_DMSSettings";

  public String USERIDDRAFTSERIE_SINGLE_FETCH = "select A.id, " + "A.objversion, " + "A.changed, "
      + "A.lastuseduserid " + "from USERIDDRAFTSERIE A " + "where A.id = ? ";

  public String USERIDDRAFTSERIE_FETCH_ALL = "select A.id, " + "A.objversion, " + "A.changed, " + "A.lastuseduserid "
      + "from USERIDDRAFTSERIE A " + "order by A.id";

  public String USERIDDRAFTSERIE_INSERT = "insert into USERIDDRAFTSERIE (" + "id, " + "objversion, " + "changed, "
      + "lastuseduserid" + ") " + "values(?, ?, ?, ?)";

  public String USERIDDRAFTSERIE_UPDATE = "update USERIDDRAFTSERIE set " + "lastuseduserid = ?, " + "objversion = ?, "
      + "changed = ? " + "where id = ? and objversion = ?";

  public String USERIDDRAFTSERIE_DELETE = "delete from USERIDDRAFTSERIE " + "where id = ? and objversion = ?";

  public String USER_SUBSCRIPTIONS_DELETE = "delete from CUSTOMERSUBSCRIPTION_USERS where fkUser = ?";

  public String USER_FUNCTIONALITYFILTER_INSERT = "insert into USERFUNCTIONALITYFILTERS (" + "objversion, "
      + "changed, " + "fkUser, " + "fkFunctionality" + ")" + " values(?, ?, ?, ?)";

  public String USER_FUNCTIONALITYFILTER_DELETE = "delete from USERFUNCTIONALITYFILTERS "
      + "where fkUser = ? and objversion = ?";

  public String USER_MODELFILTER_INSERT = "insert into USERMODELFILTERS (" + "objversion, " + "changed, " + "fkUser, "
      + "fkModel" + ")" + " values(?, ?, ?, ?)";

  public String USER_MODELFILTER_DELETE = "delete from USERMODELFILTERS " + "where fkUser = ? and objversion = ?";

  public String USER_QUALINFOTYPEFILTER_INSERT = "insert into USERQUALINFOTYPEFILTERS (" + "objversion, " + "changed, "
      + "fkUser, " + "fkQualInfoType" + ")" + " values(?, ?, ?, ?)";

  public String USER_QUALINFOTYPEFILTER_DELETE = "delete from USERQUALINFOTYPEFILTERS "
      + "where fkUser = ? and objversion = ?";

  /** USERPERMISSIONS */
  public String USERPERMISSION_SINGLE_FETCH = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.id = ? order by U.name";

  public String USERPERMISSION_SINGLE_FETCH_BY_NAME = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where upper(U.name) = ? order by U.name";

  public String USERPERMISSION_FETCH_ALL = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType " + "from USERPERMISSIONS U order by U.name";

  public String USERPERMISSION_FETCH_BY_CUSTOMERTYPE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.fkCustomerType = ? order by U.name";

  public String USERPERMISSION_SINGLE_FETCH_DEFAULT = "select top 1 U.id, " + "U.objversion, " + "U.changed, "
      + "U.name, " + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.isDefault = 1 and U.fkCustomerType = ? ";

  public String USERPERMISSION_FETCH_BY_USER = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U, USERS USR where USR.id = ? " + "AND USR.fkUserPermission = U.id ";

  public String USERPERMISSION_RESET_DEFAULT = "update USERPERMISSIONS set isDefault = 0 "
      + "where fkCustomerType = ? ";

  public String USERPERMISSION_INSERT = "insert into USERPERMISSIONS (" + "id, " + "objversion, " + "changed, "
      + "name, " + "description, " + "isDefault, " + "fkCustomerType" + ") "
      + "values(?, ?, ?, ?, ?, ?, ?)";

  public String USERPERMISSION_UPDATE = "update USERPERMISSIONS set " + "name = ?, " + "description = ?, "
      + "isDefault = ?, " + "fkCustomerType = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  public String USERPERMISSION_DELETE = "delete from USERPERMISSIONS " + "where id = ? and objversion = ?";

  public String USERPERMISSION_ACTIONFORMCLASSES_INSERT = "insert into USERPERMISSION_STRUTSACTIONFORMCLASSES ("
      + "objversion, " + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass" + ") "
      + "values(?, ?, ?, ?)";

  public String USERPERMISSION_ACTIONFORMCLASSES_DELETE = "delete from USERPERMISSION_STRUTSACTIONFORMCLASSES "
      + "where fkUserPermission = ? and objversion = ?";

  public String USERPERMISSION_ACTIONS_INSERT = "insert into USERPERMISSION_STRUTSACTIONS (" + "objversion, "
      + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass, " + "fkStrutsAction" + ") "
      + "values(?, ?, ?, ?, ?)";

  public String USERPERMISSION_ACTIONS_DELETE = "delete from USERPERMISSION_STRUTSACTIONS "
      + "where fkUserPermission = ? and objversion = ?";

  public String USERPERMISSION_PAGEELEMENT_INSERT = "insert into USERPERMISSION_STRUTSPAGEELEMENTS ("
      + "objversion, " + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass, " + "fkStrutsPageElement, "
      + "permissionType" + ") " + "values(?, ?, ?, ?, ?, ?)";

  public String USERPERMISSION_PAGEELEMENT_DELETE = "delete from USERPERMISSION_STRUTSPAGEELEMENTS "
      + "where fkUserPermission = ? and objversion = ?";

  public String USERPERMISSION_PAGEELEMENT_DELETE_BY_STRUTSPAGEELEMENT = "delete from "
      + "USERPERMISSION_STRUTSPAGEELEMENTS " + "where fkStrutsPageElement = ?";

  /** USERROLES */
  public String USERROLE_SINGLE_FETCH = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description, " + "LEX.fkLanguage, " + "L.languagecode "
      + "from USERROLES U, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where U.id = ? AND "
      + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

  public String USERROLE_SINGLE_FETCH_BY_LANGUAGE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description " + "from USERROLES U, LEXICONID_DESCRIPTIONS LEX "
      + "where U.id = ? AND " + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

  public String USERROLE_FETCH_ALL = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description " + " from USERROLES U, LEXICONID_DESCRIPTIONS LEX where "
      + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by U.role";

  public String USERROLE_FETCH_BY_CUSTOMERTYPE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, " + "U.fkLexiconId, " + "LEX.description " + " from USERROLES U, LEXICONID_DESCRIPTIONS LEX "
      + "where U.fkCustomerType = ? AND " + "U.fkLexiconId = LEX.fkLexiconId AND " + "LEX.fkLanguage = ? order by U.role";

  public String USERROLE_INSERT = "insert into USERROLES (" + "id, " + "objversion, " + "changed, " + "role, "
      + "fkCustomerType, "
      + "fkLexiconId) " + "values(?, ?, ?, ?, ?, ?)";

  public String USERROLE_UPDATE = "update USERROLES set " + "role = ?, "
      + "fkCustomerType = ?, "
      + "fkLexiconId = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  public String USERROLE_DELETE = "delete from USERROLES " + "where id = ? and objversion = ?";

 /** WEBSHOPCUSTOMERTYPEXREF */
  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH = "select C.id, " + "C.objversion, " + "C.changed, "
      + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C where C.id = ?";

  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID = "select C.id, " + "C.objversion, "
      + "C.changed, " + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C where C.webshopcustomertypeid = ?";

  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_CUSTOMERTYPE = "select C.id, " + "C.objversion, "
      + "C.changed, " + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WebShopCustomerTypeXref C where fkCustomerType = ?";

  public String WEBSHOPCUSTOMERTYPEXREF_FETCH_ALL = "select C.id, " + "C.objversion, " + "C.changed, "
      + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C order by C.webshopcustomertypeid";

  public String WEBSHOPCUSTOMERTYPEXREF_INSERT = "insert into WEBSHOPCUSTOMERTYPEXREF (" + "id, " + "objversion, "
      + "changed, " + "webshopcustomertypeid, " + "fkCustomerType" + ") " + "values(?, ?, ?, ?, ?)";

  public String WEBSHOPCUSTOMERTYPEXREF_UPDATE = "update WEBSHOPCUSTOMERTYPEXREF set " + "webshopcustomertypeid = ?, "
      + "fkCustomerType = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  public String WEBSHOPCUSTOMERTYPEXREF_DELETE = "delete from WEBSHOPCUSTOMERTYPEXREF " + "where id = ? and objversion = ?";

  /** VIDAPROPERTIES */
  public String VIDAPROPERTY_SINGLE_FETCH_BY_KEY = "select P.propertyKey, " + "P.propertyValue "
      + "from VIDAPROPERTIES P where P.propertyKey = ? ";

  public String VIDAPROPERTY_FETCH_ALL = "select P.propertyKey, " + "P.propertyValue " + "from VIDAPROPERTIES P "
      + "order by P.propertyKey";

  public String VIDAPROPERTY_INSERT = "insert into VIDAPROPERTIES (" + "propertyKey, " + "propertyValue" + ") "
      + "values(?, ?)";

  public String VIDAPROPERTY_UPDATE = "update VIDAPROPERTIES set " + "propertyValue = ? " + "where propertyKey = ? ";

  public String VIDAPROPERTY_DELETE = "delete from VIDAPROPERTIES " + "where propertyKey = ? ";

  /** EDWPROPERTIES */
  public String EDWPROPERTY_SINGLE_FETCH_BY_KEY = "select P.propertyKey, " + "P.propertyValue "
      + "from EDWPROPERTIES P where P.propertyKey = ? ";

  public String EDWPROPERTY_FETCH_ALL = "select P.propertyKey, " + "P.propertyValue " + "from EDWPROPERTIES P "
      + "order by P.propertyKey";

  public String EDWPROPERTY_INSERT = "insert into EDWPROPERTIES (" + "propertyKey, " + "propertyValue" + ") "
      + "values(?, ?)";

  public String EDWPROPERTY_UPDATE = "update EDWPROPERTIES set " + "propertyValue = ? " + "where propertyKey = ? ";

  public String EDWPROPERTY_DELETE = "delete from EDWPROPERTIES " + "where propertyKey = ? ";

  /** STATISTICSREPORTS */
  public String STATISTICSREPORTER_REPORT_FETCH_ALL = "SELECT Id, Name, Description, Query, URL, PageElementName, "
      + "targetMarkets " + "FROM Reports " + "ORDER BY Name";

  public String STATISTICSREPORTER_REPORT_SINGLE_FETCH = "SELECT Id, Name, Description, Query, URL, "
      + "PageElementName, targetMarkets " + "FROM Reports " + "WHERE Id = ?";

  public String STATISTICSREPORTER_REPORT_COST_PRICE = "select CSH.country,CSH.storeFrontSystem,CSH.partnerId,CSH.customerType,CO.companyName, "
      + "CSH.modAction, CSH.transactionID, CSH.transactionDate, CSH.transactionCost, CSH.transactionPaidPrice, "
      + "CSH.ASConfig, CSH.name, CSH.startDate, CSH.endDate, CSH.continoues "
      + "from CustomerSubscriptions_history CSH " + "left join CustomerOrgs CO on CSH.fkCustomerOrg = CO.id "
      + "where CSH.modUser is null and CSH.transactionDate is not null "
      + "and CSH.transactionDate >= ? "
      + "and CSH.transactionDate <= ? "
      + "and CSH.invoiceSent = 0 "
      + "and CSH.storeFrontSystem like ? "
      + "order by CSH.transactionDate";

  /** EMAILTEMPLATES */
  public String EMAILTEMPLATE_FETCH_BY_ID = "SELECT Id, fkEmailTemplateType, fkLanguage, Subject, "
      + "Body, IsDefault, IsHtml, Changed, ObjVersion " + "FROM EmailTemplates " + "WHERE Id = ?";

  public String EMAILTEMPLATE_FETCH_BY_TYPE_LANG = "SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, "
      + "IsDefault, IsHtml, Changed, ObjVersion " + "FROM EmailTemplates " + "WHERE fkEmailTemplateType = "
      + "(SELECT Id FROM EmailTemplateTypes WHERE Type = ?) " + "AND fkLanguage = ?";

  public String EMAILTEMPLATE_FETCH_DEFAULT = "SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, "
      + "IsDefault, IsHtml, Changed, ObjVersion " + "FROM EmailTemplates " + "WHERE IsDefault = 1 AND "
      + "fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?)";

  /*
   * VINPARTNERGROUPCOUNTRIES
   */
  public String VINPARTNERGROUPCOUNTRY_SINGLE_FETCH = "select V.id, " + "V.objversion, " + "V.changed, " + "V.fkCountry, "
      + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V " + "where V.id = ? ";

  public String VINPARTNERGROUPCOUNTRY_FETCH_ALL = "select V.id, " + "V.objversion, " + "V.changed, " + "V.fkCountry, "
      + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V " + "order by V.changed";

  public String VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.fkCountry, " + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V "
      + "where V.fkVinPartnerGroup = ? " + "order by V.changed";

  public String VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.fkCountry, " + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V "
      + "where V.fkCountry = ? " + "order by V.changed";

  /*
   * VINPARTNERGROUPS
   */
  public String VINPARTNERGROUP_SINGLE_FETCH = "select id, " + "objversion, " + "changed, " + "VinPartnerGroupCode, "
      + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups " + "where id = ? ";

  public String VINPARTNERGROUP_FETCH_ALL = "select id, " + "objversion, " + "changed, " + "VinPartnerGroupCode, "
      + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups " + "order by changed";

  public String VINPARTNERGROUP_FETCH_BY_PARTNERGROUP = "select id, " + "objversion, " + "changed, "
      + "VinPartnerGroupCode, " + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups "
      + "where fkPartnerGroup = ? " + "order by changed";

  public String VINPARTNERGROUP_FETCH_BY_COUNTRY = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.VinPartnerGroupCode, " + "V.fkPartnerGroup, V.decodePos9 "
      + "from VinPartnerGroups V join VinPartnerGroupCountry C "
      + "on V.fkPartnerGroup = C.Id where C.fkCountry = ? ";

  /** SESSIONCACHE */
  public String SESSIONCACHE_FETCH_BY_USERID = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?)";

  public String SESSIONCACHE_FETCH_BY_VO = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?) and (SessionId = ?)";

  public String SESSIONCACHE_UPDATE = "UPDATE SessionCache set SessionId = ? " + "WHERE (UserId = ?)";

  public String SESSIONCACHE_INSERT = "INSERT INTO SessionCache (UserId, SessionId) " + "VALUES (?, ?)";

  public String SESSIONCACHE_DELETE_BY_USERID = "DELETE FROM SessionCache " + "WHERE (UserId = ?)";

  public String SESSIONCACHE_DELETE_ALL = "DELETE FROM SessionCache";
}
