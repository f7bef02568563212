package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds the parameterised SQL text used by the DAO layer; every "?" is a JDBC positional
 * parameter, so callers must bind values in the exact left-to-right order the placeholders appear.
 * Fields are public and non-final, so any holder of an instance can replace a statement.
 */
public class SQLStatements {
  public String STRUTSPAGEELEMENT_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, "
      + "S.description, S.fkStrutsActionFormClass "
      + "from STRUTSPAGEELEMENTS S "
      + "where S.fkStrutsActionFormClass = ? " + "order by S.name";

  /**
   * Union of explicit element permissions and, for the whole form granted to the user, every
   * element of that form without its own entry, reported with permissionType 0. Binds five
   * parameters in order: user permission, form class, user permission, form class, user
   * permission. The inner NOT IN filters by user permission only, so an element with an explicit
   * entry under any form class is left out of the second half.
   */
  public String STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS = "select S.id, S.objversion, "
      + "S.changed, S.name, " + "S.description, S.fkStrutsActionFormClass, UPS.permissionType, SA.name as formName "
      + "from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSPAGEELEMENTS UPS "
      + "where UPS.fkUserPermission = ? " + "AND UPS.fkStrutsActionFormClass = ? "
      + "AND UPS.fkStrutsPageElement = S.id "
      + " AND UPS.fkStrutsActionFormClass = SA.id "
      + "UNION "
      + "select S.id, S.objversion, S.changed, S.name, "
      + "S.description, S.fkStrutsActionFormClass, 0, SA.name as formName "
      + "from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
      + " where UPS.fkUserPermission = ? " + "AND UPS.fkStrutsActionFormClass = ? "
      + "AND UPS.fkStrutsActionFormClass = SA.id "
      + "AND SA.id = S.fkStrutsActionFormClass "
      + "AND S.id not in( "
      + "select fkStrutsPageElement "
      + "from USERPERMISSION_STRUTSPAGEELEMENTS "
      + "where fkUserPermission = ? " + ") " + "order by SA.name, S.name ";

  /**
   * Same union as the form-scoped query but across all form classes; binds the user permission
   * three times. Rows with an explicit element permission carry its permissionType, the rest carry
   * 0. UNION removes duplicate rows, and the order by refers to the column aliases of the first
   * select.
   */
  public String STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION = "select S.id, S.objversion, "
      + "S.changed, S.name, "
      + "S.description, S.fkStrutsActionFormClass, UPS.permissionType, SA.name as formName "
      + "from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSPAGEELEMENTS UPS "
      + "where UPS.fkUserPermission = ? "
      + "AND UPS.fkStrutsPageElement = S.id "
      + "AND UPS.fkStrutsActionFormClass = SA.id "
      + " "
      + "UNION "
      + "select S.id, S.objversion, S.changed, S.name, "
      + "S.description, S.fkStrutsActionFormClass, 0, SA.name as formName "
      + "from STRUTSPAGEELEMENTS S, STRUTSACTIONFORMCLASSES SA, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
      + "where UPS.fkUserPermission = ? " + "AND UPS.fkStrutsActionFormClass = SA.id "
      + "AND SA.id = S.fkStrutsActionFormClass "
      + "AND S.id not in( "
      + "select fkStrutsPageElement "
      + "from USERPERMISSION_STRUTSPAGEELEMENTS "
      + "where fkUserPermission = ? " + ") " + "order by SA.name, S.name";

  public String STRUTSPAGEELEMENT_INSERT = "insert into STRUTSPAGEELEMENTS "
      + "(id, objversion, changed, name, description, fkStrutsActionFormClass) "
      + "values(?, ?, ?, ?, ?, ?)";

  /**
   * Optimistic locking: the last parameter is the objversion the caller read, and the new
   * objversion is bound earlier in the set list. An update count of 0 means the row was changed or
   * removed by someone else since it was read. Binding order is name, description, form class, new
   * objversion, changed, id, old objversion.
   */
  public String STRUTSPAGEELEMENT_UPDATE = "update STRUTSPAGEELEMENTS "
      + "set name = ?, description = ?, fkStrutsActionFormClass = ?, objversion = ?, changed = ? "
      + "where id = ? " + "and objversion = ?";

  /**
   * Deletes only when the stored objversion still matches, so a stale caller deletes nothing
   * rather than removing a newer row.
   */
  public String STRUTSPAGEELEMENT_DELETE = "delete from STRUTSPAGEELEMENTS " + "where id = ? "
      + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S "
      + "where S.id = ? ";

  public String SUBSCRIPTIONPACKAGETYPE_FETCH_ALL = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S " + "order by S.Type";

  public String SUBSCRIPTIONPACKAGETYPE_FETCH_BY_TYPE = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S "
      + "where S.Type = ? ";

  public String SUBSCRIPTIONPACKAGETYPE_INSERT = "insert into SUBSCRIPTIONPACKAGETYPES "
      + "(id, objversion, changed, " + "type, description) " + "values(?, ?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPE_UPDATE = "update SUBSCRIPTIONPACKAGETYPES "
      + "set type = ?, description = ?, " + "objversion = ?, changed = ? " + "where id = ? "
      + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPE_DELETE = "delete from SUBSCRIPTIONPACKAGETYPES " + "where id = ? "
      + "and objversion = ?";

  /**
   * Link rows carry no id of their own; the link is identified by the package type and
   * functionality pair.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkFunctionality) " + "values(?, ?, ?, ?)";

  /**
   * Removes all functionality links of a package type whose objversion matches the bound value, so
   * links with a different objversion stay in place. The type-def variants below delete one link
   * by its pair of keys instead.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkQualInfoType) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkSoftwareProductType) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPEDEF_SINGLE_FETCH = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "where S.id = ? ";

  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_ALL = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "order by S.name";

  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "where S.name = ? ";

  public String SUBSCRIPTIONPACKAGETYPEDEF_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEFS "
      + "(id, objversion, changed, " + "name, description, " + "fkSubscriptionPackageType) "
      + "values(?, ?, ?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPEDEF_UPDATE = "update SUBSCRIPTIONPACKAGETYPEDEFS "
      + "set name = ?, description = ?, fkSubscriptionPackageType = ?, " + "objversion = ?, changed = ? "
      + "where id = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPEDEF_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEFS " + "where id = ? "
      + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkFunctionality) " + "values(?, ?, ?, ?)";

  /**
   * Unlike the package type link deletes, this removes a single link chosen by both keys, with no
   * objversion check.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkFunctionality = ?";

  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkQualInfoType) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkQualInfoType = ?";

  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkSoftwareProductType) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkSoftwareProductType = ?";

  /**
   * Fetches one package with its description and name resolved through two lexicon joins. Binds
   * id, then the language for the description, then the language for the name. An inner join is
   * used, so a package lacking text in the requested language for either lexicon entry returns no
   * row at all.
   */
  public String SUBSCRIPTIONPACKAGE_SINGLE_FETCH_BY_LANGAUGE = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, " + "S.shortDescription " + "from SUBSCRIPTIONPACKAGES S, "
      + "LEXICONID_DESCRIPTIONS LEX, "
      + "LEXICONID_DESCRIPTIONS LEX2 " + "where S.id = ? " + "AND S.fkLexiconId = LEX.fkLexiconId "
      + "AND LEX.fkLanguage = ? "
      + "AND S.fkNameLexiconId = LEX2.fkLexiconId " + "AND LEX2.fkLanguage = ? ";

  /**
   * Binds the description language then the name language. Packages missing text in either
   * language are left out, and rows are sorted by the resolved name alias lex_name.
   */
  public String SUBSCRIPTIONPACKAGE_FETCH_ALL = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, "
      + "S.shortDescription "
      + "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2 "
      + "where S.fkLexiconId = LEX.fkLexiconId " + "AND LEX.fkLanguage = ? " + "AND S.fkNameLexiconId = LEX2.fkLexiconId "
      + "AND LEX2.fkLanguage = ? "
      + "order by lex_name";

  public String SUBSCRIPTIONPACKAGE_FETCH_BY_STATUS = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, "
      + "S.shortDescription "
      + "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2 "
      + "where S.fkLexiconId = LEX.fkLexiconId " + "AND LEX.fkLanguage = ? " + "AND S.fkNameLexiconId = LEX2.fkLexiconId "
      + "AND LEX2.fkLanguage = ? " + "AND S.fkSubscriptionProductStatus = ? "
      + "order by lex_name";

  /**
   * Filters through the type definition to its package type. Parameter order is package type,
   * description language, name language.
   */
  public String SUBSCRIPTIONPACKAGE_FETCH_BY_PACKAGETYPE = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, "
      + "S.shortDescription "
      + "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, SUBSCRIPTIONPACKAGETYPEDEFS SPD "
      + "where S.fkSubscriptionPackageTypeDef = SPD.id "
      + "AND SPD.fkSubscriptionPackageType = ? "
      + "AND S.fkLexiconId = LEX.fkLexiconId "
      + "AND LEX.fkLanguage = ? "
      + "AND S.fkNameLexiconId = LEX2.fkLexiconId " + "AND LEX2.fkLanguage = ? " + "order by lex_name";

  /**
   * Lists the packages linked to one customer subscription; binds the customer subscription, then
   * the two languages.
   */
  public String SUBSCRIPTIONPACKAGE_FETCH_BY_CUSTOMERSUBSCRIPTION = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, "
      + "S.shortDescription "
      + "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, "
      + "CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CP " + "where CP.fkCustomerSubscription = ? "
      + "and CP.fkSubscriptionPackage = S.id "
      + "AND S.fkLexiconId = LEX.fkLexiconId "
      + "AND LEX.fkLanguage = ? " + "AND S.fkNameLexiconId = LEX2.fkLexiconId " + "AND LEX2.fkLanguage = ? "
      + "order by lex_name";

  /**
   * A package is returned only if it has the given status and matching rows in all three
   * allowed-tables for country, AS config and customer type. Binds status, country, AS config,
   * customer type, description language, name language. Sorted by package type, then name.
   */
  public String SUBSCRIPTIONPACKAGE_FETCH_ALLOWED = "select S.id, S.objversion, S.changed, "
      + "S.fkNameLexiconId, S.fkLexiconId, "
      + "LEX.description, "
      + "LEX2.description as lex_name,"
      + "S.fkSubscriptionPackageTypeDef, "
      + "S.fkRequiredSubscriptionPackageTypeDef, "
      + "S.fkSubscriptionProductStatus, "
      + "S.shortDescription "
      + "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, SUBSCRIPTIONPACKAGETYPEDEFS SP, "
      + "SUBSCRIPTIONPACKAGETYPES SPT,"
      + "SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES AC, SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS AAS, SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES ACT "
      + "where S.fkSubscriptionPackageTypeDef = SP.id " + "AND S.fkSubscriptionProductStatus = ? "
      + "AND SP.fkSubscriptionPackageType = SPT.id "
      + "AND AC.fkSubscriptionPackage = S.id "
      + "AND AC.fkCountry = ? "
      + "AND AAS.fkSubscriptionPackage = S.id "
      + "AND AAS.fkASConfig = ? "
      + "AND ACT.fkSubscriptionPackage = S.id "
      + "AND ACT.fkCustomerType = ? "
      + "AND S.fkLexiconId = LEX.fkLexiconId "
      + "AND LEX.fkLanguage = ? " + "AND S.fkNameLexiconId = LEX2.fkLexiconId " + "AND LEX2.fkLanguage = ? "
      + "order by SPT.type, lex_name";

  /**
   * Nine parameters in column order; the id is supplied by the caller, not generated by this
   * statement.
   */
  public String SUBSCRIPTIONPACKAGE_INSERT = "insert into SUBSCRIPTIONPACKAGES " + "("
      + "id, objversion, changed, "
      + "fkNameLexiconId, fkLexiconId, "
      + "fkSubscriptionPackageTypeDef, "
      + "fkRequiredSubscriptionPackageTypeDef, "
      + "fkSubscriptionProductStatus, " + "shortDescription " + ") " + "values(?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * Binding order is the five keys, shortDescription, new objversion, changed, id, then the
   * objversion the caller read. A count of 0 signals a concurrent change.
   */
  public String SUBSCRIPTIONPACKAGE_UPDATE = "update SUBSCRIPTIONPACKAGES set "
      + "fkNameLexiconId=?, fkLexiconId=?, "
      + "fkSubscriptionPackageTypeDef=?, "
      + "fkRequiredSubscriptionPackageTypeDef=?, "
      + "fkSubscriptionProductStatus=?, "
      + "shortDescription = ?, "
      + "objversion=?, "
      + "changed=? "
      + "where id=? and objversion=?";

  public String SUBSCRIPTIONPACKAGE_DELETE = "delete from SUBSCRIPTIONPACKAGES " + "where id = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkCountry) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkASConfig) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkCustomerType) " + "values(?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * These link rows also carry the package type, so the caller must supply it alongside the
   * package and functionality.
   */
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkSubscriptionPackageType, fkFunctionality) "
      + "values(?, ?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkSubscriptionPackageType, fkSoftwareProductType) "
      + "values(?, ?, ?, ?, ?)";

  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Adds the replacing package to every customer subscription that holds the old package and does
   * not already hold the new one, so no duplicate link is created. Binds the new package id as the
   * selected value, then the old package id, then the new package id again for the NOT IN check.
   */
  public String SUBSCRIPTIONPACKAGE_REPLACE_INSERT = "insert into CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES "
      + "(fkCustomerSubscription, fkSubscriptionPackage) ( "
      + "SELECT DISTINCT fkCustomerSubscription, ? from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES "
      + "  WHERE fkCustomerSubscription IN( "
      + "    select CS_SP1.fkCustomerSubscription from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CS_SP1 "
      + "    where CS_SP1.fkSubscriptionPackage = ?) "
      + "  AND fkCustomerSubscription NOT IN( "
      + "    select CS_SP2.fkCustomerSubscription from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CS_SP2 "
      + "   where CS_SP2.fkSubscriptionPackage = ?) " + ") ";

  /**
   * Lists the distinct user ids of all users on customer subscriptions that hold the given
   * package, for example to notify them before its links are removed.
   */
  public String SUBSCRIPTIONPACKAGE_REPLACE_FINDUSERIDS = "select distinct U.userId "
      + "from USERS U, CUSTOMERSUBSCRIPTION_USERS CU, CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CP "
      + "where U.id = CU.fkUser " + "and CU.fkCustomerSubscription = CP.fkCustomerSubscription "
      + "and CP.fkSubscriptionPackage = ? ";

  /**
   * Removes every customer subscription link to the given package, with no objversion check;
   * running the replace insert first keeps subscriptions from being left without the replacement.
   */
  public String SUBSCRIPTIONPACKAGE_REPLACE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES "
      + "where fkSubscriptionPackage = ? ";

  /**
   * Column names here are mixed case while other statements use lowercase; this only works when
   * the database resolves identifiers case-insensitively.
   */
  public String SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH = "select id,fkSubscriptionOption,fkSubscriptionPackage,"
      + "fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion " + "from SubscriptionPackage_Prices "
      + "where id =  ?";

  /*
   * Query to fetch the most recent active subscriptionpackage price for a package and option.
   */
  public String SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH_LAST_PRICE_BY_SUBSCRIPTIONOPTION_PACKAGE = "select top 1 id,fkSubscriptionOption,fkSubscriptionPackage,"
      + "fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion "
      + "from SubscriptionPackage_Prices "
      + "where fkSubscriptionOption = ? "
      + "and fkSubscriptionPackage = ? " + "and endDate is null " + "order by StartDate desc";

  /**
   * Returns every price row for all packages and options, oldest start date first, with no
   * filtering on end date.
   */
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALL = "select id,fkSubscriptionOption,fkSubscriptionPackage,"
      + "fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion "
      + "from SubscriptionPackage_Prices " + "order by StartDate";
}
