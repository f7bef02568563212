package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

	/**
	 * SQL statements for the table: SITELICENCEPRICES
	 */

	public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ?) and (? <= endDate or endDate is null) order by startDate";

	public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG_AND_CUSTOMERTYPE = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ? and fkCustomerType = ?) and (? <= endDate or endDate is null) order by startDate";

	public String SITELICENCE_PRICE_INSERT = "insert into SITELICENCEPRICES (id,objversion,changed,fkReplacesId, fkReplacedById, fkSiteLicenceOption,yearPrice,startDate,endDate) values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	public String SITELICENCE_PRICE_UPDATE = "update SITELICENCEPRICES set fkReplacedById = ?, fkReplacesId = ?, fkSiteLicenceOption = ?, yearPrice = ?, startDate = ?, endDate = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String SITELICENCE_PRICE_DELETE = "delete from SITELICENCEPRICES where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SERVERCONFIG
	 */

	public String SERVERCONFIG_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, S.integrationUserId, S.integrationPassword, S.dmsTimeout, S.maxRecentVIN, S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, S.qw90ServiceName, S.dasigServiceName, S.mailTransmitterServiceName, S.spScriptServiceName, S.sWODLServiceName, S.systemPollerServiceName, S.tieServiceName, S.clientInfoServiceName, S.droServiceName, S.baseDataURL from SERVERCONFIG S where S.id = ? ";

	public String SERVERCONFIG_FETCH_ALL = "select S.id, S.objversion, S.changed, S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, S.integrationUserId, S.integrationPassword, S.dmsTimeout, S.maxRecentVIN, S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, S.qw90ServiceName, S.dasigServiceName, S.mailTransmitterServiceName, S.spScriptServiceName, S.sWODLServiceName, S.systemPollerServiceName, S.tieServiceName, S.clientInfoServiceName, S.droServiceName, S.baseDataURL from SERVERCONFIG S  order by S.changed";

	public String SERVERCONFIG_INSERT = "insert into SERVERCONFIG (id, objversion, changed, proxyServletURL, administrationURL, inboxPath, integrationURL, integrationUserId, integrationPassword, dmsTimeout, maxRecentVIN, sessionTimeOut, dealerLogotypeFileLocation, comPort, qw90ServiceName, dasigServiceName, values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	public String SERVERCONFIG_UPDATE = "update SERVERCONFIG set proxyServletURL=?, administrationURL=?, inboxPath=?, integrationURL=?, integrationUserId=?, integrationPassword=?, dmsTimeout=?, maxRecentVIN=?, sessionTimeOut=?, dealerLogotypeFileLocation=?, comPort=?, qw90ServiceName=?, dasigServiceName=?, mailTransmitterServiceName=?, spScriptServiceName=?, sWODLServiceName=?, systemPollerServiceName=?, tieServiceName=?, clientInfoServiceName=?, droServiceName=?, baseDataURL=?, objversion=?, changed=?, publishAreaUrl = ? where id=? and objversion=?";

	public String SERVERCONFIG_DELETE = "delete from SERVERCONFIG where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SERVERCONSISTENCY
	 */

	public String SERVERCONSISTENCY_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, S.lastLogin, S.forceSynch, S.ForceNewInstallation from SERVERCONSISTENCY S where S.id = ? ";

	public String SERVERCONSISTENCY_FETCH_ALL = "select S.id, S.objversion, S.changed, S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, S.lastLogin, S.forceSynch, S.ForceNewInstallation from SERVERCONSISTENCY S";

	public String SERVERCONSISTENCY_INSERT = "insert into SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, fkInstalledUpdate, lastClientLog, lastLogin, forceSynch) values(?, ?, ?, ?, ?, ?, ?, ?)";

	public String SERVERCONSISTENCY_UPDATE = "update SERVERCONSISTENCY set fkInstalledPublication=?, fkInstalledUpdate=?, lastClientLog=?, lastLogin=?, objversion=?, changed=?, forceSynch=? where id=? and objversion=?";

	public String SERVERCONSISTENCY_DELETE = "delete from SERVERCONSISTENCY where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SOFTWAREPRODUCTTYPES
	 */

	public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where S.id = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

	public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH_BY_LANGAUGE = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where S.id = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	public String SOFTWAREPRODUCTTYPE_FETCH_BY_PIEID_AND_LANGAUGE = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where S.pieId = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	public String SOFTWAREPRODUCTTYPE_FETCH_ALL = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where "
			+ "S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	public String SOFTWAREPRODUCTTYPE_PACKAGE_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from "
			+ "SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES SF, SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where SF.fkSubscriptionPackage = ? "
			+ "AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	public String SOFTWAREPRODUCTTYPE_PACKAGETYPEDEF_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from "
			+ "SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES SF, SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where SF.fkSubscriptionPackageTypeDef = ? "
			+ "AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	public String SOFTWAREPRODUCTTYPE_INSERT = "insert into SOFTWAREPRODUCTTYPES (id, objversion, changed, pieId, fkLexiconId) values(?, ?, ?, ?, ?)";

	public String SOFTWAREPRODUCTTYPE_UPDATE = "update SOFTWAREPRODUCTTYPES set pieId = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String SOFTWAREPRODUCTTYPE_DELETE = "delete from SOFTWAREPRODUCTTYPES where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STOREFRONTLINKS
	 */

	public String STOREFRONTLINK_SINGLE_FETCH = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks where id = ?";

	public String STOREFRONTLINK_SINGLE_FETCH_BY_COUNTRY_CUSTOMERTYPE = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks where fkCountry = ? and fkCustomerType = ? ";

	public String STOREFRONTLINK_FETCH_ALL = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks order by id";

	public String STOREFRONTLINK_INSERT = "insert into StoreFrontLinks (id, objversion, changed, fkCountry, fkCustomerType, fkStoreFrontSystem) values(?, ?, ?, ?, ?, ?)";

	public String STOREFRONTLINK_UPDATE = "update StoreFrontLinks set fkCountry = ?, fkCustomerType = ?, fkStoreFrontSystem = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String STOREFRONTLINK_DELETE = "delete from StoreFrontLinks where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STOREFRONTSYSTEMS
	 */

	public String STOREFRONTSYSTEM_SINGLE_FETCH = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems where id = ?";

	public String STOREFRONTSYSTEM_SINGLE_FETCH_BY_SYSTEMMAPPING = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems where SystemMapping = ?";

	public String STOREFRONTSYSTEM_FETCH_ALL = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems order by id";

	public String STOREFRONTSYSTEM_INSERT = "insert into StoreFrontSystems (id, objversion, changed, name, link, webServiceUrl, SystemMapping) values(?, ?, ?, ?, ?, ?, ?)";

	public String STOREFRONTSYSTEM_UPDATE = "update StoreFrontSystems set name = ?, link = ?, webServiceUrl = ?, SystemMapping = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String STOREFRONTSYSTEM_DELETE = "delete from StoreFrontSystems where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STRUTSACTIONFORMCLASSES
	 */

	public String STRUTSACTIONFORMCLASS_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S where S.id = ? ";

	public String STRUTSACTIONFORMCLASS_SINGLE_FETCH_BYNAME = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S where upper(S.name) = ? ";

	public String STRUTSACTIONFORMCLASS_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES "
			+ "S order by S.name";

	public String STRUTSACTIONFORMCLASS_FETCH_BY_USERPERMISSIONS = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S,"
			+ " USERPERMISSION_STRUTSACTIONFORMCLASSES UPS where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = S.Id order by S.name";

	public String STRUTSACTIONFORMCLASS_INSERT = "insert into STRUTSACTIONFORMCLASSES (id, objversion, changed, name, description, className) values(?, ?, ?, ?, ?, ?)";

	public String STRUTSACTIONFORMCLASS_UPDATE = "update STRUTSACTIONFORMCLASSES set name = ?, description = ?, className = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String STRUTSACTIONFORMCLASS_DELETE = "delete from STRUTSACTIONFORMCLASSES where id = ? and objversion = ?";

	public String STRUTSACTIONFORMCLASS_ACTIONS_INSERT = "insert into STRUTSACTIONFORMCLASS_STRUTSACTIONS (objversion, changed, fkStrutsActionFormClass, fkStrutsAction) values(?, ?, ?, ?)";

	public String STRUTSACTIONFORMCLASS_ACTIONS_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS where fkStrutsActionFormClass = ?";
	public String STRUTSACTIONFORMCLASS_ACTION_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS where fkStrutsActionFormClass = ? and fkStrutsAction = ?";

	/**
	 * SQL statements for the table: STRUTSACTIONS
	 */

	public String STRUTSACTION_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S where S.id = ? ";

	public String STRUTSACTION_SINGLE_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S where upper(S.name) = ? ";

	public String STRUTSACTION_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S order by S.name";

	public String STRUTSACTION_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S, "
			+ "STRUTSACTIONFORMCLASS_STRUTSACTIONS SA where SA.fkStrutsActionFormClass = ? AND SA.fkStrutsAction = S.Id order by S.name";

	public String STRUTSACTION_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description, UPS.fkStrutsActionFormClass, " +
			"1 as permitted, SAF.name as formName from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, USERPERMISSION_STRUTSACTIONS UPS where UPS.fkUserPermission = ? AND " +
			"UPS.fkStrutsActionFormClass = ? AND UPS.fkStrutsAction = S.Id AND UPS.fkStrutsActionFormClass = SAF.id " +
			"UNION " +
			"select S.id, S.objversion, S.changed, S.name, S.description, SAFA.fkStrutsActionFormClass, 0 as permitted, " +
			"SAF.name as formName from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, STRUTSACTIONFORMCLASS_STRUTSACTIONS SAFA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "+
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass= ? AND UPS.fkStrutsActionFormClass = SAF.id AND SAF.id = SAFA.fkStrutsActionFormClass " +
			"AND SAFA.fkStrutsAction = S.id AND S.id not in( " +
			"select fkStrutsAction from USERPERMISSION_STRUTSACTIONS where fkUserPermission = ? AND fkStrutsActionFormClass = ? ) " +
			"order by SAF.name, S.name ";

	public String STRUTSACTION_FETCH_BY_USERPERMISSION = "select S.id, S.objversion, S.changed, S.name, S.description, UPS.fkStrutsActionFormClass, 1 as permitted," +
			" SAF.name as formName from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, USERPERMISSION_STRUTSACTIONS UPS " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsAction = S.Id AND UPS.fkStrutsActionFormClass = SAF.id " +
			"UNION " +
			"select S.id, S.objversion, S.changed, S.name, S.description, SAFA.fkStrutsActionFormClass, 0 as permitted, SAF.name as formName from STRUTSACTIONS S," +
			" STRUTSACTIONFORMCLASSES SAF, STRUTSACTIONFORMCLASS_STRUTSACTIONS SAFA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = SAF.id AND SAF.id = SAFA.fkStrutsActionFormClass " +
			"AND SAFA.fkStrutsAction = S.id AND S.id not in( " +
			"select fkStrutsAction from USERPERMISSION_STRUTSACTIONS where fkUserPermission = ? AND fkStrutsActionFormClass = SAFA.fkStrutsActionFormClass) " +
			"order by SAF.name, S.name ";

	public String STRUTSACTION_INSERT = "insert into STRUTSACTIONS (id, objversion, changed, name, description) values(?, ?, ?, ?, ?)";

	public String STRUTSACTION_UPDATE = "update STRUTSACTIONS set name = ?, description = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String STRUTSACTION_DELETE = "delete from STRUTSACTIONS where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STRUTSPAGEELEMENTS
	 */

	public String STRUTSPAGEELEMENT_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S where S.id = ? ";

	public String STRUTSPAGEELEMENT_SINGLE_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S where upper(S.name) = ? ";

	public String STRUTSPAGEELEMENT_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S order by S.name";

	public String STRUTSPAGEELEMENT_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from "
			+ "STRUTSPAGEELEMENTS S where S.fkStrutsActionFormClass = ? order by S.name";

	public String STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass, " +
			"UPS.permissionType, SA.name as formName from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSPAGEELEMENTS UPS " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = ? AND UPS.fkStrutsPageElement = S.id " +
			" AND UPS.fkStrutsActionFormClass = SA.id " +
			"UNION " +
			"select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass, 0, SA.name as formName " +
			"from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS  " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = ? AND UPS.fkStrutsActionFormClass = SA.id AND SA.id = S.fkStrutsActionFormClass " +
			"AND S.id not in( " +
			"select fkStrutsPageElement from USERPERMISSION_STRUTSPAGEELEMENTS where fkUserPermission = ? ) " +
			"order by SA.name, S.name ";

	public String STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass, " +
			"UPS.permissionType, SA.name as formName from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSPAGEELEMENTS UPS " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsPageElement = S.id AND UPS.fkStrutsActionFormClass = SA.id " +
			" UNION " +
			"select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass, 0, SA.name as formName " +
			"from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS " +
			"where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = SA.id AND SA.id = S.fkStrutsActionFormClass " +
			"AND S.id not in( " +
			"select fkStrutsPageElement from USERPERMISSION_STRUTSPAGEELEMENTS where fkUserPermission = ? ) " +
			"order by SA.name, S.name";

	public String STRUTSPAGEELEMENT_INSERT = "insert into STRUTSPAGEELEMENTS (id, objversion, changed, name, description, fkStrutsActionFormClass) values(?, ?, ?, ?, ?, ?)";

}
