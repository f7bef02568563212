package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

  /**
   * StrutsPageElement SQL statements.
   */
  public String STRUTSPAGEELEMENT_UPDATE = "update STRUTSPAGEELEMENTS set name = ?, description = ?, " +
  		"fkStrutsActionFormClass = ?, objversion = ?, changed = ? " +
  		"where id = ? and objversion = ?";
  public String STRUTSPAGEELEMENT_DELETE = "delete from STRUTSPAGEELEMENTS " +
	  "where id = ? and objversion = ?";   
          
  /**
   * SubscriptionPackageType SQL statements.
   */
  public String SUBSCRIPTIONPACKAGETYPE_SINGLE_FETCH = "select S.id, " +
      "S.objversion, " +
	  "S.changed, " +
	  "S.Type, " +
	  "S.description " +
	  "from SUBSCRIPTIONPACKAGETYPES S " +
	  "where S.id = ? ";
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_ALL = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.Type, " +
	  "S.description " +
	  "from SUBSCRIPTIONPACKAGETYPES S " +
	  "order by S.Type";
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_BY_TYPE = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.Type, " +
	  "S.description " +
	  "from SUBSCRIPTIONPACKAGETYPES S " +
	  "where S.Type = ? ";
  public String SUBSCRIPTIONPACKAGETYPE_INSERT = "insert into SUBSCRIPTIONPACKAGETYPES (id, " +
	  "objversion, " +
	  "changed, " +
	  "type, " +
	  "description)" + 
	  " values(?, ?, ?, ?, ?)" ;
  public String SUBSCRIPTIONPACKAGETYPE_UPDATE = "update SUBSCRIPTIONPACKAGETYPES set type = ?, description = ?, " +
	  "objversion = ?, changed = ? " +
	  "where id = ? and objversion = ?";
  public String SUBSCRIPTIONPACKAGETYPE_DELETE = "delete from SUBSCRIPTIONPACKAGETYPES " +
	  "where id = ? and objversion = ?";  
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkFunctionality) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES " +
  		"where fkSubscriptionPackageType = ? and objversion = ?";
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkQualInfoType) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES " +
  		"where fkSubscriptionPackageType = ? and objversion = ?";  
  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES " +
  		"where fkSubscriptionPackageType = ? and objversion = ?";  
  
    
  /**
   * SubscriptionPackageTypeDefs SQL statements.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_SINGLE_FETCH = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.name, " +
	  "S.description, " +
	  "S.fkSubscriptionPackageType " +
	  "from SUBSCRIPTIONPACKAGETYPEDEFS S " +
	  "where S.id = ? ";
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_ALL = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.name, " +
	  "S.description, " +
	  "S.fkSubscriptionPackageType " +
	  "from SUBSCRIPTIONPACKAGETYPEDEFS S " +
	  "order by S.name";
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_BY_NAME = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.name, " +
	  "S.description, " +
	  "S.fkSubscriptionPackageType " +
	  "from SUBSCRIPTIONPACKAGETYPEDEFS S " +
	  "where S.name = ? ";
  public String SUBSCRIPTIONPACKAGETYPEDEF_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEFS (id, " +
	  "objversion, " +
	  "changed, " +
	  "name, " +
	  "description, " +
	  "fkSubscriptionPackageType)" + 
	  " values(?, ?, ?, ?, ?, ?)" ;
  public String SUBSCRIPTIONPACKAGETYPEDEF_UPDATE = "update SUBSCRIPTIONPACKAGETYPEDEFS set name = ?, description = ?, " +
	  "fkSubscriptionPackageType = ?, " +
	  "objversion = ?, changed = ? " +
	  "where id = ? and objversion = ?";
  public String SUBSCRIPTIONPACKAGETYPEDEF_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEFS " +
	  "where id = ? and objversion = ?";  
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkFunctionality) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES " +
  		"where fkSubscriptionPackageTypeDef = ? and fkFunctionality = ?";
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkQualInfoType) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES " +
  		"where fkSubscriptionPackageTypeDef = ? and fkQualInfoType = ?";  
  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES " +
  		"where fkSubscriptionPackageTypeDef = ? and fkSoftwareProductType = ?";  
  
      
  /**
   * SubscriptionPackage SQL statements.
   */
  
  	// Names and descriptions are joined in from LEXICONID_DESCRIPTIONS in the given language;
  	// the name comes back in the lex_name column.
  	
  public String SUBSCRIPTIONPACKAGE_SINGLE_FETCH_BY_LANGAUGE = "select S.id, " +
  	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +  	  
	  "S.shortDescription " +	  
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2 " + 
	  "where S.id = ? AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? ";
	  
  public String SUBSCRIPTIONPACKAGE_FETCH_ALL = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +	  
	  "S.shortDescription " +
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2 " + 
	  "where S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? "
	  + "order by lex_name";
  
  public String SUBSCRIPTIONPACKAGE_FETCH_BY_STATUS = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +
	  "S.shortDescription " +
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2 " + 
	  "where S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? "
	  + "AND S.fkSubscriptionProductStatus = ? "
	  + "order by lex_name";
  
  public String SUBSCRIPTIONPACKAGE_FETCH_BY_PACKAGETYPE = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +	  
	  "S.shortDescription " +
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, SUBSCRIPTIONPACKAGETYPEDEFS SPD " + 
	  "where S.fkSubscriptionPackageTypeDef = SPD.id AND SPD.fkSubscriptionPackageType = ? "
	  + "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? "
	  + "order by lex_name";
  
  public String SUBSCRIPTIONPACKAGE_FETCH_BY_CUSTOMERSUBSCRIPTION = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +
	  "S.shortDescription " +
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, " + 
	  "CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CP " + 
	  "where CP.fkCustomerSubscription = ? and CP.fkSubscriptionPackage = S.id "
	  + "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? "
	  + "order by lex_name";
  
  public String SUBSCRIPTIONPACKAGE_FETCH_ALLOWED = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.fkNameLexiconId, " +
	  "S.fkLexiconId, " +
	  "LEX.description, " +
	  "LEX2.description as lex_name," +
	  "S.fkSubscriptionPackageTypeDef, " +
	  "S.fkRequiredSubscriptionPackageTypeDef, " +
	  "S.fkSubscriptionProductStatus, " +	  
	  "S.shortDescription " +
	  "from SUBSCRIPTIONPACKAGES S, LEXICONID_DESCRIPTIONS LEX, LEXICONID_DESCRIPTIONS LEX2, " + 
	  "SUBSCRIPTIONPACKAGETYPEDEFS SP, SUBSCRIPTIONPACKAGETYPES SPT," +
	  "SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES AC, " + 
	  "SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS AAS, " +
	  "SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES ACT " +
	  "where S.fkSubscriptionPackageTypeDef = SP.id " +
	  "AND S.fkSubscriptionProductStatus = ? " +
	  "AND SP.fkSubscriptionPackageType = SPT.id " +
	  "AND AC.fkSubscriptionPackage = S.id " +
	  "AND AC.fkCountry = ? " +
	  "AND AAS.fkSubscriptionPackage = S.id " +
	  "AND AAS.fkASConfig = ? " +
	  "AND ACT.fkSubscriptionPackage = S.id " +
	  "AND ACT.fkCustomerType = ? " +
	  "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "
	  + "AND S.fkNameLexiconId = LEX2.fkLexiconId AND LEX2.fkLanguage = ? "
	  + "order by SPT.type, lex_name" ;

  
  public String SUBSCRIPTIONPACKAGE_INSERT = "insert into SUBSCRIPTIONPACKAGES (id, " +
	  "objversion, " +
	  "changed, " +
	  "fkNameLexiconId, " +
	  "fkLexiconId, " +
	  "fkSubscriptionPackageTypeDef, " +
	  "fkRequiredSubscriptionPackageTypeDef, " + 
	  "fkSubscriptionProductStatus, " +	
	  "shortDescription " +
	  ")" + 
	  " values(?, ?, ?, ?, ?, ?, ?, ?, ?)" ;

  
	public String SUBSCRIPTIONPACKAGE_UPDATE = "update SUBSCRIPTIONPACKAGES set " +
	    "fkNameLexiconId=?, " + 
		"fkLexiconId=?, " +
		"fkSubscriptionPackageTypeDef=?, " +
		"fkRequiredSubscriptionPackageTypeDef=?, " + 
		"fkSubscriptionProductStatus=?, " + 
		"shortDescription = ?, " + 
		"objversion=?, changed=? " + 
		"where id=? and objversion=?";
 
  public String SUBSCRIPTIONPACKAGE_DELETE = "delete from SUBSCRIPTIONPACKAGES " +
	  "where id = ? and objversion = ?";  
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES " +
  		"(objversion, changed, fkSubscriptionPackage, fkCountry) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS " +
  		"(objversion, changed, fkSubscriptionPackage, fkASConfig) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS " +
  		"where fkSubscriptionPackage = ? and objversion = ?";   
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES " +
  		"(objversion, changed, fkSubscriptionPackage, fkCustomerType) " +
	  "values(?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";   
  
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackage, fkSubscriptionPackageType, fkFunctionality) " +
	  "values(?, ?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";  
  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackage, fkSubscriptionPackageType, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?, ?)";
  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";  


  // Adds the first given package to each customer subscription that holds the second
  // given package but not the third.
  public String SUBSCRIPTIONPACKAGE_REPLACE_INSERT = "insert into CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES " +
		  "(fkCustomerSubscription, fkSubscriptionPackage) " +
		  "( SELECT DISTINCT fkCustomerSubscription, ? from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES " + 
		  "  WHERE fkCustomerSubscription IN( " + 
		  "    select CS_SP1.fkCustomerSubscription from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CS_SP1 " + 
		  "    where CS_SP1.fkSubscriptionPackage = ?)" + 
		  "   AND fkCustomerSubscription NOT IN( " + 
		  "    select CS_SP2.fkCustomerSubscription from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CS_SP2" + 
		  "    where CS_SP2.fkSubscriptionPackage = ?)" +
		  " ) ";	  

	// Get list of UserIDs of users whose customer subscriptions hold the package
  public String SUBSCRIPTIONPACKAGE_REPLACE_FINDUSERIDS = "select distinct U.userId from USERS U, CUSTOMERSUBSCRIPTION_USERS CU, " +
  "CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CP where U.id = CU.fkUser and CU.fkCustomerSubscription = CP.fkCustomerSubscription " +
  "and CP.fkSubscriptionPackage = ? ";

  // Delete all customer subscription links to the package
  public String SUBSCRIPTIONPACKAGE_REPLACE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES " +
	"where fkSubscriptionPackage = ? ";


/**
   * SubscriptionPackage Prices database SQL statements.
   */
  public String SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH = "select " +
  	  "id," +
	  "fkSubscriptionOption," +
	  "fkSubscriptionPackage," +
	  "fkReplacesId," +
	  "fkReplacedById," +
	  "Cost," +
	  "Price," +
	  "StartDate," +
	  "EndDate," +
	  "Changed," +
	  "ObjVersion " +
	  "from SubscriptionPackage_Prices where id =  ?";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH_LAST_PRICE_BY_SUBSCRIPTIONOPTION_PACKAGE =
	  "select top 1 id," +
	  "fkSubscriptionOption," +
	   "fkSubscriptionPackage," +
	   "fkReplacesId," +
	   "fkReplacedById," +
	   "Cost," +
	   "Price," +
	   "StartDate," +
	   "EndDate," +
	   "Changed," +
	   "ObjVersion " +
	   "from SubscriptionPackage_Prices where fkSubscriptionOption = ? and fkSubscriptionPackage = ? " +
	   "and endDate is null order by StartDate desc";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALL = "select " + 
  		"id," +
  		"fkSubscriptionOption," +
  		"fkSubscriptionPackage," +
  		"fkReplacesId," +
  		"fkReplacedById," +
  		"Cost," +
  		"Price," +
  		"StartDate," +
  		"EndDate," +
  		"Changed," +
  		"ObjVersion from SubscriptionPackage_Prices order by StartDate";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION = "select " + 
  		"id," +
  		"fkSubscriptionOption," +
  		"fkSubscriptionPackage," +
  		"fkReplacesId," +
  		"fkReplacedById," +
  		"Cost," +
  		"Price," +
  		"StartDate," +
  		"EndDate," +
  		"Changed," +
  		"ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ?";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION_PACKAGE = "select " + 
  		"id," +
  		"fkSubscriptionOption," +
  		"fkSubscriptionPackage," +
  		"fkReplacesId," +
  		"fkReplacedById," +
  		"Cost," +
  		"Price," +
  		"StartDate," +
  		"EndDate," +
  		"Changed," +
  		"ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ? " +
  		"and fkSubscriptionPackage = ? order by StartDate desc";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONPACKAGE = "select " + 
  		"id," +
  		"fkSubscriptionOption," +
  		"fkSubscriptionPackage," +
  		"fkReplacesId," +
  		"fkReplacedById," +
  		"Cost," +
  		"Price," +
  		"StartDate," +
  		"EndDate," +
  		"Changed," +
  		"ObjVersion from SubscriptionPackage_Prices where fkSubscriptionPackage = ?";  
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION =   
  	  "select " +
  	  "id," +
	  "fkSubscriptionOption," +
	   "fkSubscriptionPackage," +
	   "fkReplacesId," +
	   "fkReplacedById," +
	   "Cost," +
	   "Price," +
	   "StartDate," +
	   "EndDate," +
	   "Changed," +
	   "ObjVersion " +
	   "from SubscriptionPackage_Prices where fkSubscriptionOption =  ? " +
	   "\tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
  
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONPACKAGE =   
	  	  "select " +
	  	  "id," +
		  "fkSubscriptionOption," +
		   "fkSubscriptionPackage," +
		   "fkReplacesId," +
		   "fkReplacedById," +
		   "Cost," +
		   "Price," +
		   "StartDate," +
		   "EndDate," +
		   "Changed," +
		   "ObjVersion " +
		   "from SubscriptionPackage_Prices where fkSubscriptionPackage =  ? " +
		   "\tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
  
}
