package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds public String constants with SQL text used by the DAO classes.
 */
public class SQLStatements {

    // ##########################################################################
    // SiteLicence Options

    public String SITELICENCEOPTIONS_SINGLE_FETCH = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where id = ?";

    public String SITELICENCEOPTIONS_FETCH_SINGLE_BY_ASCONFIG_CUSTOMERTYPE = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where fkASConfig = ? and fkCustomerType = ?";

    public String SITELICENCEOPTIONS_FETCH_ALL_BY_CUSTOMERTYPE = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where fkCustomerType = ?";

    public String SITELICENCEOPTIONS_FETCH_ALL = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions";

    public String SITELICENCEOPTIONS_INSERT = "insert into SitelicenceOptions (Id,fkASConfig,fkCustomerType,Changed,ObjVersion) "
            + "values (?,?,?,?,?)";

    /**
     * This is an optimistic-lock update. The first four parameters are the new values, including
     * the new ObjVersion. Then come the id and the ObjVersion the caller last read. If no row is
     * updated, the row was changed or deleted in the meantime.
     */
    public String SITELICENCEOPTIONS_UPDATE = "update SitelicenceOptions set fkASConfig = ?, fkCustomerType = ?, Changed = ?, "
            + "ObjVersion = ? where id = ? and ObjVersion = ?";

    /**
     * Unlike the other delete statements in this class, this one matches on id only, so it deletes
     * the row whatever its ObjVersion is.
     */
    public String SITELICENCEOPTIONS_DELETE = "delete from SitelicenceOptions where id = ?";

    // #########################################################################
    // Sitelicence Prices

    public String SITELICENCE_PRICE_SINGLE_FETCH = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where id = ? ";

    public String SITELICENCE_PRICE_FETCH_ALL = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES ";

    /**
     * Both date parameters must be bound to the same reference date. The BETWEEN check includes
     * both startDate and endDate. A row with a null endDate is open-ended once it has started. A
     * row with a null startDate always matches, whatever its endDate is. For a row running from
     * day 10 to day 20, any reference date from 10 through 20 matches it. Where rows with a null
     * startDate sort is left to the database.
     */
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "(? between startDate and endDate or "
            + "(? >= startDate and endDate is NULL) or "
            + "startDate is null) "
            + "order by startDate";

    /**
     * This is the same date window as SITELICENCE_PRICE_FETCH_ALLCURRENT, restricted to one site
     * licence option. Bind the option id first, then the same reference date twice.
     */
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT_BY_SITELICENCEOPTION = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption = ? and "
            + "(? between startDate and endDate or "
            + "(? >= startDate and endDate is NULL) or "
            + "startDate is null) "
            + "order by startDate";

    /**
     * This returns every price that has not ended before the reference date, so prices that are
     * current now are included as well as later ones. A null endDate always matches. Rows are not
     * filtered on startDate.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_SITELICENCEOPTION = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption = ? and "
            + "(? <= endDate or "
            + "endDate is null) "
            + "order by startDate";

    /**
     * The option ids come from a subquery on fkASConfig, so prices of every customer type for that
     * configuration are returned. Bind the configuration id first, then the reference date.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ?) and "
            + "(? <= endDate or "
            + "endDate is null) "
            + "order by startDate";

    /**
     * Parameter order is fkASConfig, fkCustomerType, then the reference date. The date filter is
     * the same not-yet-ended rule as the other ALLFUTURE statements.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG_AND_CUSTOMERTYPE = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption in (select id from SiteLicenceOptions"
            + " where fkASConfig = ? and fkCustomerType = ?) and "
            + "(? <= endDate or "
            + "endDate is null) "
            + "order by startDate";

    /**
     * The column order here differs from the select and update statements. objversion and changed
     * come second and third, and fkReplacesId comes before fkReplacedById. Bind the parameters in
     * this order.
     */
    public String SITELICENCE_PRICE_INSERT = "insert into SITELICENCEPRICES "
            + "(id,"
            + "objversion,"
            + "changed,"
            + "fkReplacesId, "
            + "fkReplacedById, "
            + "fkSiteLicenceOption,"
            + "yearPrice,"
            + "startDate,"
            + "endDate) "
            + "values(?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * fkReplacedById comes before fkReplacesId here, the reverse of the insert. The last two
     * parameters are the id and the expected old objversion, after the new objversion and changed.
     */
    public String SITELICENCE_PRICE_UPDATE = "update SITELICENCEPRICES set "
            + "fkReplacedById = ?, "
            + "fkReplacesId = ?, "
            + "fkSiteLicenceOption = ?, "
            + "yearPrice = ?, "
            + "startDate = ?, "
            + "endDate = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    public String SITELICENCE_PRICE_DELETE = "delete from SITELICENCEPRICES where id = ? and objversion = ?";

    // #########################################################################
    // Server Config

    public String SERVERCONFIG_SINGLE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.proxyServletURL, "
            + "S.publishAreaURL, "
            + "S.administrationURL, "
            + "S.inboxPath, "
            + "S.integrationURL, "
            + "S.integrationUserId, "
            + "S.integrationPassword, "
            + "S.onlineDMSEnabled, "
            + "S.dmsTimeout, "
            + "S.colourCodeFiltrationEnabled, "
            + "S.maxRecentVIN, "
            + "S.sessionTimeOut, "
            + "S.dealerLogotypeFileLocation, "
            + "S.isModemAvailable, "
            + "S.isLANAvailable, "
            + "S.comPort, "
            + "S.qw90ServiceName, "
            + "S.dasigServiceName, "
            + "S.mailTransmitterServiceName, "
            + "S.spScriptServiceName, "
            + "S.sWODLServiceName, "
            + "S.systemPollerServiceName, "
            + "S.tieServiceName, "
            + "S.clientInfoServiceName, "
            + "S.droServiceName, "
            + "S.baseDataURL "
            + "from SERVERCONFIG S "
            + "where S.id = ? ";

    public String SERVERCONFIG_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.proxyServletURL, "
            + "S.publishAreaURL, "
            + "S.administrationURL, "
            + "S.inboxPath, "
            + "S.integrationURL, "
            + "S.integrationUserId, "
            + "S.integrationPassword, "
            + "S.onlineDMSEnabled, "
            + "S.dmsTimeout, "
            + "S.colourCodeFiltrationEnabled, "
            + "S.maxRecentVIN, "
            + "S.sessionTimeOut, "
            + "S.dealerLogotypeFileLocation, "
            + "S.isModemAvailable, "
            + "S.isLANAvailable, "
            + "S.comPort, "
            + "S.qw90ServiceName, "
            + "S.dasigServiceName, "
            + "S.mailTransmitterServiceName, "
            + "S.spScriptServiceName, "
            + "S.sWODLServiceName, "
            + "S.systemPollerServiceName, "
            + "S.tieServiceName, "
            + "S.clientInfoServiceName, "
            + "S.droServiceName, "
            + "S.baseDataURL "
            + "from SERVERCONFIG S "
            + " order by S.changed";

    /**
     * publishAreaUrl is the last column here, while the select statements read publishAreaURL
     * fifth. The list has 29 columns and 29 placeholders. Adding a column needs a placeholder too,
     * or the statement fails.
     */
    public String SERVERCONFIG_INSERT = "insert into SERVERCONFIG (id, "
            + "objversion, "
            + "changed, "
            + "proxyServletURL, "
            + "administrationURL, "
            + "inboxPath, "
            + "integrationURL, "
            + "integrationUserId, "
            + "integrationPassword, "
            + "onlineDMSEnabled, "
            + "dmsTimeout, "
            + "colourCodeFiltrationEnabled, "
            + "maxRecentVIN, "
            + "sessionTimeOut, "
            + "dealerLogotypeFileLocation, "
            + "isModemAvailable, "
            + "isLANAvailable, "
            + "comPort, "
            + "qw90ServiceName, "
            + "dasigServiceName, "
            + "mailTransmitterServiceName, "
            + "spScriptServiceName, "
            + "sWODLServiceName, "
            + "systemPollerServiceName, "
            + "tieServiceName, "
            + "clientInfoServiceName, "
            + "droServiceName, "
            + "baseDataURL, "
            + "publishAreaUrl) "
            + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Parameters 1 to 25 are the settings in the listed order, 26 is the new objversion, 27 is
     * changed and 28 is publishAreaUrl. Parameter 29 is the id and parameter 30 is the expected
     * old objversion. No updated row means a stale version or a missing row.
     */
    public String SERVERCONFIG_UPDATE = "update SERVERCONFIG set "
            + "proxyServletURL=?, "
            + "administrationURL=?, "
            + "inboxPath=?, "
            + "integrationURL=?, "
            + "integrationUserId=?, "
            + "integrationPassword=?, "
            + "onlineDMSEnabled=?, "
            + "dmsTimeout=?, "
            + "colourCodeFiltrationEnabled=?, "
            + "maxRecentVIN=?, "
            + "sessionTimeOut=?, "
            + "dealerLogotypeFileLocation=?, "
            + "isModemAvailable=?, "
            + "isLANAvailable=?, "
            + "comPort=?, "
            + "qw90ServiceName=?, "
            + "dasigServiceName=?, "
            + "mailTransmitterServiceName=?, "
            + "spScriptServiceName=?, "
            + "sWODLServiceName=?, "
            + "systemPollerServiceName=?, "
            + "tieServiceName=?, "
            + "clientInfoServiceName=?, "
            + "droServiceName=?, "
            + "baseDataURL=?, "
            + "objversion=?, "
            + "changed=?, "
            + "publishAreaUrl = ? "
            + "where id=? and objversion=?";

    public String SERVERCONFIG_DELETE = "delete from SERVERCONFIG where id = ? and objversion = ?";

    // #########################################################################
    // Server Consistency

    public String SERVERCONSISTENCY_SINGLE_FETCH = "select S.id,"
            + " S.objversion, "
            + "S.changed, "
            + "S.fkInstalledPublication, "
            + "S.fkInstalledUpdate, "
            + "S.lastClientLog, "
            + "S.lastLogin, "
            + "S.forceSynch, "
            + "S.ForceNewInstallation "
            + "from SERVERCONSISTENCY S "
            + "where S.id = ? ";

    public String SERVERCONSISTENCY_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.fkInstalledPublication, "
            + "S.fkInstalledUpdate, "
            + "S.lastClientLog, "
            + "S.lastLogin, "
            + "S.forceSynch, "
            + "S.ForceNewInstallation "
            + "from SERVERCONSISTENCY S";

    /**
     * ForceNewInstallation is not in the column list, so a new row gets the column's database
     * default.
     */
    public String SERVERCONSISTENCY_INSERT = "insert into SERVERCONSISTENCY (id, "
            + "objversion, "
            + "changed, "
            + "fkInstalledPublication, "
            + "fkInstalledUpdate, "
            + "lastClientLog, "
            + "lastLogin, "
            + "forceSynch) "
            + "values(?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * forceSynch is set after objversion and changed, so it is the seventh parameter. The id is
     * eighth and the expected old objversion is ninth.
     */
    public String SERVERCONSISTENCY_UPDATE = "update SERVERCONSISTENCY set fkInstalledPublication=?,"
            + " fkInstalledUpdate=?, "
            + "lastClientLog=?, "
            + "lastLogin=?, "
            + "objversion=?, "
            + "changed=?, "
            + "forceSynch=? "
            + "where id=? and objversion=?";

    public String SERVERCONSISTENCY_DELETE = "delete from SERVERCONSISTENCY where id = ? and objversion = ?";

    // ########################################################################
    // SoftwareproductType

    public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.pieId, " 
            + "S.fkLexiconId, " 
            + "LEX.description, " 
            + "LEX.fkLanguage, " 
            + "L.languagecode "
            + "from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " 
            + "where S.id = ? AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * The second parameter is a language id, compared with LEX.fkLanguage, not a language code. If
     * the type has no description in that language, no row is returned.
     */
    public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH_BY_LANGAUGE = "select S.id, "
            + "S.objversion, " 
            + "S.changed, " 
            + "S.pieId, " 
            + "S.fkLexiconId, "
            + "LEX.description "
            + "from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX "
            + "where S.id = ? AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * pieId is not constrained to be unique by this query. Every matching type that has a
     * description in the given language is returned.
     */
    public String SOFTWAREPRODUCTTYPE_FETCH_BY_PIEID_AND_LANGAUGE = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.pieId, "
            + "S.fkLexiconId, "
            + "LEX.description "
            + "from "
            + "SOFTWAREPRODUCTTYPES S, "
            + "LEXICONID_DESCRIPTIONS LEX "
            + "where S.pieId = ? AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String SOFTWAREPRODUCTTYPE_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.pieId, "
            + "S.fkLexiconId, "
            + "LEX.description "
            + "from "
            + "SOFTWAREPRODUCTTYPES S, "
            + "LEXICONID_DESCRIPTIONS LEX "
            + "where S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

    /**
     * Parameter order is the subscription package id, then the language id. Types without a
     * description in that language are left out.
     */
    public String SOFTWAREPRODUCTTYPE_PACKAGE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.pieId, "
            + "S.fkLexiconId, "
            + "LEX.description "
            + "from "
            + "SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES SF, "
            + "SOFTWAREPRODUCTTYPES S, "
            + "LEXICONID_DESCRIPTIONS LEX "
            + "where SF.fkSubscriptionPackage = ? AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = "
            + "LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

    /**
     * Parameter order is the package type definition id, then the language id. Types without a
     * description in that language are left out.
     */
    public String SOFTWAREPRODUCTTYPE_PACKAGETYPEDEF_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.pieId, "
            + "S.fkLexiconId, "
            + "LEX.description "
            + "from "
            + "SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES SF, "
            + "SOFTWAREPRODUCTTYPES S, "
            + "LEXICONID_DESCRIPTIONS LEX "
            + "where SF.fkSubscriptionPackageTypeDef = ? AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = "
            + "LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

    public String SOFTWAREPRODUCTTYPE_INSERT = "insert into SOFTWAREPRODUCTTYPES ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "pieId, "
            + "fkLexiconId) "
            + "values(?, ?, ?, ?, ?)";

    public String SOFTWAREPRODUCTTYPE_UPDATE = "update SOFTWAREPRODUCTTYPES set "
            + "pieId = ?, "
            + "fkLexiconId = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? "
            + "and objversion = ?";

    public String SOFTWAREPRODUCTTYPE_DELETE = "delete from SOFTWAREPRODUCTTYPES "
            + "where id = ? and objversion = ?";

    // #########################################################################
    // StoreFrontLink

    public String STOREFRONTLINK_SINGLE_FETCH = "select id, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem, "
            + "changed, "
            + "objVersion "
            + "from "
            + "StoreFrontLinks "
            + "where id = ?";

    /**
     * If several links share a country and customer type, every one of them is returned, so
     * callers expecting one row see only what they read first.
     */
    public String STOREFRONTLINK_SINGLE_FETCH_BY_COUNTRY_CUSTOMERTYPE = "select id, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem, "
            + "changed, "
            + "objVersion "
            + "from "
            + "StoreFrontLinks "
            + "where fkCountry = ? and fkCustomerType = ? ";

    public String STOREFRONTLINK_FETCH_ALL = "select id, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem, "
            + "changed, "
            + "objVersion "
            + "from "
            + "StoreFrontLinks "
            + "order by id";

    public String STOREFRONTLINK_INSERT = "insert into StoreFrontLinks "
            + "(id, "
            + "objversion, "
            + "changed, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem) "
            + "values(?, ?, ?, ?, ?, ?)";

    public String STOREFRONTLINK_UPDATE = "update StoreFrontLinks set "
            + "fkCountry = ?, "
            + "fkCustomerType = ?, "
            + "fkStoreFrontSystem = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    public String STOREFRONTLINK_DELETE = "delete from StoreFrontLinks "
            + "where id = ? and objversion = ?";

    // ##########################################################################
    // Storefront system

    public String STOREFRONTSYSTEM_SINGLE_FETCH = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems where id = ?";

    /**
     * This matches SystemMapping exactly. The result may hold more than one row if mappings
     * repeat.
     */
    public String STOREFRONTSYSTEM_SINGLE_FETCH_BY_SYSTEMMAPPING = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems where SystemMapping = ?";

    public String STOREFRONTSYSTEM_FETCH_ALL = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems order by id";

    public String STOREFRONTSYSTEM_INSERT = "insert into StoreFrontSystems "
            + "(id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "link, "
            + "webServiceUrl, "
            + "SystemMapping) "
            + "values(?, ?, ?, ?, ?, ?, ?)";

    public String STOREFRONTSYSTEM_UPDATE = "update StoreFrontSystems set "
            + "name = ?, "
            + "link = ?, "
            + "webServiceUrl = ?, "
            + "SystemMapping = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    public String STOREFRONTSYSTEM_DELETE = "delete from StoreFrontSystems "
            + "where id = ? and objversion = ?";

    // #########################################################################
    // StrutsActionFormClass

    public String STRUTSACTIONFORMCLASS_SINGLE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S "
            + "where S.id = ? ";

    /**
     * Only the column is upper-cased, so the caller must pass the name already in upper case or
     * nothing matches.
     */
    public String STRUTSACTIONFORMCLASS_SINGLE_FETCH_BYNAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S "
            + "where upper(S.name) = ? ";

    public String STRUTSACTIONFORMCLASS_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S order by S.name";

    /**
     * This returns the form classes linked to one user permission. A form class appears once for
     * each link row.
     */
    public String STRUTSACTIONFORMCLASS_FETCH_BY_USERPERMISSIONS = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = S.Id order by S.name";

    public String STRUTSACTIONFORMCLASS_INSERT = "insert into STRUTSACTIONFORMCLASSES ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "description, "
            + "className) "
            + "values(?, ?, ?, ?, ?, ?)";

    public String STRUTSACTIONFORMCLASS_UPDATE = "update STRUTSACTIONFORMCLASSES set "
            + "name = ?, "
            + "description = ?, "
            + "className = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    public String STRUTSACTIONFORMCLASS_DELETE = "delete from STRUTSACTIONFORMCLASSES "
            + "where id = ? and objversion = ?";

    /**
     * There is no id column, so the link row is identified by its two foreign keys.
     */
    public String STRUTSACTIONFORMCLASS_ACTIONS_INSERT = "insert into STRUTSACTIONFORMCLASS_STRUTSACTIONS "
            + "(objversion, "
            + "changed, "
            + "fkStrutsActionFormClass, "
            + "fkStrutsAction) "
            + "values(?, ?, ?, ?)";

    /**
     * This removes every action link of the form class at once.
     * STRUTSACTIONFORMCLASS_ACTION_DELETE removes a single link.
     */
    public String STRUTSACTIONFORMCLASS_ACTIONS_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS "
            + "where fkStrutsActionFormClass = ?";

    public String STRUTSACTIONFORMCLASS_ACTION_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS "
            + "where fkStrutsActionFormClass = ? and fkStrutsAction = ?";

    // ############################################################
    // StrutsAction

    public String STRUTSACTION_SINGLE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S "
            + "where S.id = ? ";

    /**
     * The caller must pass the name in upper case, because only the column side is upper-cased.
     */
    public String STRUTSACTION_SINGLE_FETCH_BY_NAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S "
            + "where upper(S.name) = ? ";

    public String STRUTSACTION_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S order by S.name";

    /**
     * This returns the actions linked to one form class, through the link table.
     */
    public String STRUTSACTION_FETCH_BY_ACTIONFORMCLASS = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S, STRUTSACTIONFORMCLASS_STRUTSACTIONS SA "
            + "where SA.fkStrutsActionFormClass = ? AND SA.fkStrutsAction = S.Id order by S.name";

    /**
     * Permitted actions (permitted = 1) of a user permission for one form class, united with the
     * form class's remaining actions (permitted = 0).
     */
    public String STRUTSACTION_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "UPS.fkStrutsActionFormClass, "
            + "1 as permitted, "
            + "SAF.name as formName "
            + "from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, USERPERMISSION_STRUTSACTIONS UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = ? AND UPS.fkStrutsAction = S.Id AND "
            + "UPS.fkStrutsActionFormClass = SAF.id "
            + "UNION "
            + "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "SAFA.fkStrutsActionFormClass, "
            + "0 as permitted, "
            + "SAF.name as formName "
            + "from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, STRUTSACTIONFORMCLASS_STRUTSACTIONS SAFA, "
            + "USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass= ? AND "
            + "UPS.fkStrutsActionFormClass = SAF.id AND SAF.id = SAFA.fkStrutsActionFormClass AND "
            + "SAFA.fkStrutsAction = S.id AND S.id not in( select fkStrutsAction "
            + "from USERPERMISSION_STRUTSACTIONS where fkUserPermission = ? AND fkStrutsActionFormClass = ? ) order by SAF.name, S.name ";

    /**
     * Permitted actions (permitted = 1) of a user permission over all its form classes, united with
     * those form classes' remaining actions (permitted = 0).
     */
    public String STRUTSACTION_FETCH_BY_USERPERMISSION = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "UPS.fkStrutsActionFormClass, "
            + "1 as permitted, "
            + "SAF.name as formName "
            + "from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, USERPERMISSION_STRUTSACTIONS UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsAction = S.Id AND "
            + "UPS.fkStrutsActionFormClass = SAF.id "
            + "UNION "
            + "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "SAFA.fkStrutsActionFormClass, "
            + "0 as permitted, "
            + "SAF.name as formName "
            + "from STRUTSACTIONS S, STRUTSACTIONFORMCLASSES SAF, STRUTSACTIONFORMCLASS_STRUTSACTIONS SAFA, "
            + "USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = SAF.id AND "
            + "SAF.id = SAFA.fkStrutsActionFormClass AND "
            + "SAFA.fkStrutsAction = S.id AND S.id not in( select fkStrutsAction "
            + "from USERPERMISSION_STRUTSACTIONS where fkUserPermission = ? AND fkStrutsActionFormClass = SAFA.fkStrutsActionFormClass) order by SAF.name, S.name ";

    public String STRUTSACTION_INSERT = "insert into STRUTSACTIONS ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "description) "
            + "values(?, ?, ?, ?, ?)";

    public String STRUTSACTION_UPDATE = "update STRUTSACTIONS set "
            + "name = ?, "
            + "description = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    public String STRUTSACTION_DELETE = "delete from STRUTSACTIONS "
            + "where id = ? and objversion = ?";

    // #########################################################################
    // StrutsPageElement

    public String STRUTSPAGEELEMENT_SINGLE_FETCH = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.fkStrutsActionFormClass "
            + "from STRUTSPAGEELEMENTS S "
            + "where S.id = ? ";

    /**
     * The caller must pass the name in upper case, as with the other BY_NAME lookups.
     */
    public String STRUTSPAGEELEMENT_SINGLE_FETCH_BY_NAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.fkStrutsActionFormClass "
            + "from STRUTSPAGEELEMENTS S "
            + "where upper(S.name) = ? ";

    public String STRUTSPAGEELEMENT_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.fkStrutsActionFormClass "
            + "from STRUTSPAGEELEMENTS S order by S.name";


}
