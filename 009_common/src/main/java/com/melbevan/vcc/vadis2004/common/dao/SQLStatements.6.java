package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

	/**
	 * Lists the models not linked to any other default group (fkCountry is null) apart from the
	 * group bound to the single parameter. Models already in that group therefore stay available
	 * while it is being edited. Default groups need their own statement because "fkCountry = ?"
	 * never matches null.
	 */
	public String MODEL_FETCH_AVAILABLE_FOR_DEFAULTCOUNTRYMODELGROUP = "select " +
			"M.id," +
			" M.objversion," +
			" M.changed," +
			" M.cid," +
			" M.model from MODELS M where M.id not in (  " +
			"SELECT M1.id " +
			"\tFROM Models M1, ModelGroups MG, ModelGroup_Models MM " +
			"\tWHERE MG.fkCountry IS NULL " +
			"\t\t  AND MG.id <> ? " +
			"\t\t  AND MG.Id = MM.fkModelGroup " +
			"\t\t  AND M1.id = MM.fkModel ) order by M.model DESC";


	/**
	 * Same as the default-group version, but scoped to one country. The first parameter is the
	 * country and the second is the group to leave out.
	 */
	public String MODEL_FETCH_AVAILABLE_FOR_COUNTRYMODELGROUP = "select " +
			"M.id," +
			" M.objversion," +
			" M.changed," +
			" M.cid," +
			" M.model from MODELS M where M.id not in (  " +
			"SELECT M1.id " +
			"\tFROM Models M1, ModelGroups MG, ModelGroup_Models MM " +
			"\tWHERE MG.fkCountry = ? " +
			"\t\t  AND MG.id <> ? " +
			"\t\t  AND MG.Id = MM.fkModelGroup " +
			"\t\t  AND M1.id = MM.fkModel ) order by M.model DESC";



	/**
	 * A model linked to several matching groups comes back once per group, because there is no
	 * distinct.
	 */
	public String MODEL_FIND_BY_DEFAULTCOUNTRYMODELGOUPS_ANDNOTMODELGROUP = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry is NULL " +
					"AND MG.id <> ? " + 
					"AND MG.Id = MM.fkModelGroup " + 
					"AND M.id = MM.fkModel ORDER BY M.model DESC";

	public String MODEL_FIND_BY_COUNTRYMODELGROUPS_ANDNOTMODELGROUP = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry = ? " +
					"AND MG.id <> ? " +
					"AND MG.Id = MM.fkModelGroup " +
					"AND M.id = MM.fkModel ORDER BY M.model DESC";
	
	public String MODEL_FIND_BY_DEFAULTCOUNTRYMODELGROUPS = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry is NULL " +
					"AND MG.Id = MM.fkModelGroup " + 
					"AND M.id = MM.fkModel ORDER BY M.model DESC";
					
	public String MODEL_FIND_BY_COUNTRYMODELGROUPS = "select M.id, M.objversion, M.changed, M.cid, M.model " +
									"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
									"WHERE MG.fkCountry = ? " +
									"AND MG.Id = MM.fkModelGroup " +
									"AND M.id = MM.fkModel ORDER BY M.model DESC";

	public String MODEL_SINGLE_FETCH_BY_MODEL = "select " +
			"M.id," +
			" M.objversion," +
			" M.changed," +
			" M.cid," +
			" M.model from MODELS M where M.model = ? ";

	public String MODEL_INSERT = "insert into MODELS (" +
			"id," +
			" objversion," +
			" changed," +
			" cid," +
			" model) values(?, ?, ?, ?, ?)";


	/**
	 * Updates and deletes match on both id and the old objversion, so a row changed by someone
	 * else since it was read is not touched and the statement reports zero rows. The new
	 * objversion is set first and the old one is bound last, after id.
	 */
	public String MODEL_UPDATE = "update MODELS set cid = ?, model = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String MODEL_DELETE = "delete from MODELS where id = ? and objversion = ?";

	/**
	 * Returns the models in a user's filter by joining through USERMODELFILTERS, ordered by model
	 * descending.
	 */
	public String MODEL_USERFILTER_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from USERMODELFILTERS UF, MODELS M where UF.fkUser = ? AND UF.fkModel = M.id order by M.model DESC";
	public String MODEL_MODELGROUP_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELGROUP_MODELS MM, MODELS M where MM.fkModelGroup = ? AND MM.fkModel = M.id order by M.model DESC";

	public String MODELGROUP_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.id = ?";
	
	public String MODELGROUP_FETCH_ALL = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M order by M.fkCountry, M.name";
	public String MODELGROUP_FETCH_ALL_BY_COUNTRY = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.fkCountry = ? order by M.name";
	public String MODELGROUP_FETCH_ALL_BY_DEFAULTCOUNTRY = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.fkCountry is null order by M.name";
		
	/**
	 * Returns the model groups linked to one customer subscription, ordered by name.
	 */
	public String MODELGROUP_CUSTOMERSUBSCRIPTIONFILTER_FETCH = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from CUSTOMERSUBSCRIPTION_MODELGROUPS CF, MODELGROUPS M where CF.fkCustomerSubscription = ? AND CF.fkModelGroup = M.id order by M.name";
	
	public String MODELGROUP_INSERT = "insert into MODELGROUPS (id, objversion, changed, name, description, fkCountry) values(?, ?, ?, ?, ?, ?)";
	public String MODELGROUP_UPDATE = "update MODELGROUPS set name = ?, description = ?, fkCountry = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String MODELGROUP_DELETE = "delete from MODELGROUPS where id = ? and objversion = ?";
	/**
	 * Clears the subscription links that point to the group, for use before the group is deleted.
	 */
	public String MODELGROUP_CUSTOMERSUBSCRIPTION_DELETE = "delete from CUSTOMERSUBSCRIPTION_MODELGROUPS where fkModelGroup = ?";
	
	public String MODELGROUP_MODELS_INSERT = "insert into MODELGROUP_MODELS (id, objversion, changed, fkModelGroup, fkModel) values(?, ?, ?, ?, ?)";
	/**
	 * Removes only the links of the group whose objversion equals the bound value.
	 */
	public String MODELGROUP_MODELS_DELETE = "delete from MODELGROUP_MODELS where fkModelGroup = ? and objversion = ?";

	public String MODELGROUP_PACKAGEPERCENTAGE_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType from MODELGROUP_PACKAGETYPEPERCENTAGES M where M.id = ?";
	/**
	 * The inner join on package type leaves out percentages whose package type row is missing.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUP = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, PT.type from MODELGROUP_PACKAGETYPEPERCENTAGES M, SUBSCRIPTIONPACKAGETYPES PT where M.fkModelGroup = ? AND M.fkSubscriptionPackageType = PT.id order by PT.type";
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUPANDPACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType from MODELGROUP_PACKAGETYPEPERCENTAGES M where M.fkModelGroup = ? AND M.fkSubscriptionPackageType = ? ";
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where M.fkSubscriptionPackageType = ? AND M.fkModelGroup = MG.id order by MG.name";
	/**
	 * The first parameter is the country and the second is the package type. The default-country
	 * variant below takes only the package type.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_COUNTRY_AND_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where MG.fkCountry = ? AND MG.id = M.fkModelGroup AND M.fkSubscriptionPackageType = ? order by MG.name";
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_DEFAULTCOUNTRY_AND_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where MG.fkCountry is null and MG.id = M.fkModelGroup and M.fkSubscriptionPackageType = ? order by MG.name";


	public String MODELGROUP_PACKAGEPERCENTAGE_INSERT = "insert into MODELGROUP_PACKAGETYPEPERCENTAGES (id, objversion, changed, pricePercentage, fkModelGroup, fkSubscriptionPackageType) values(?, ?, ?, ?, ?, ?)";
	public String MODELGROUP_PACKAGEPERCENTAGE_UPDATE = "update MODELGROUP_PACKAGETYPEPERCENTAGES set pricePercentage = ?, fkModelGroup = ?, fkSubscriptionPackageType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String MODELGROUP_PACKAGEPERCENTAGE_DELETE = "delete from MODELGROUP_PACKAGETYPEPERCENTAGES where id = ? and objversion = ?";

	/**
	 * Removes every percentage row for one package type, regardless of objversion.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_DELETE_BY_PACKAGETYPE = "delete from MODELGROUP_PACKAGETYPEPERCENTAGES where fkSubscriptionPackageType = ?";

	public String ORDERTRANSACTIONS_SINGLE_FETCH = "select " +
			"Id," +
			"TransactionId," +
			"TransactionOrderLineId," +
			"TransactionDate," +
			"StoreFrontSystem," +
			"PartnerId," +
			"Country," +
			"CustomerType," +
			"CompanyName," +
			"TransactionCost," +
			" TransactionPrice," +
			"action," +
			"Name," +
			"ASConfig," +
			"StartDate," +
			"EndDate," +
			"IsContinuous," +
			"fkCustomerOrg," +
			"fkCustomerSubscription," +
			"fkSiteLicence,"+
			"Changed," +
			"ObjVersion from OrderTransactions where id = ?";

	public String ORDERTRANSACTIONS_FETCH_ALL = "select "+
													"Id," + 
													"TransactionId," + 
													"TransactionOrderLineId," + 
													"TransactionDate," + 
													"StoreFrontSystem," + 
													"PartnerId," + 
													"Country," + 
													"CustomerType," + 
													"CompanyName," + 
													"TransactionCost," + 
													" TransactionPrice," + 
													"action," + 
													"Name," + 
													"ASConfig," + 
													"StartDate," + 
													"EndDate," + 
													"IsContinuous," + 
													"fkCustomerOrg," + 
													"fkCustomerSubscription," + 
													"fkSiteLicence," +
													"Changed," + 
													"ObjVersion from OrderTransactions";

	public String ORDERTRANSACTIONS_FETCH_ALL_BY_TRANSACTIONID = "select "+
													"Id," + 
													"TransactionId," + 
													"TransactionOrderLineId," + 
													"TransactionDate," + 
													"StoreFrontSystem," + 
													"PartnerId," + 
													"Country," + 
													"CustomerType," + 
													"CompanyName," + 
													"TransactionCost," + 
													" TransactionPrice," + 
													"action," + 
													"Name," + 
													"ASConfig," + 
													"StartDate," + 
													"EndDate," + 
													"IsContinuous," + 
													"fkCustomerOrg," + 
													"fkCustomerSubscription," + 
													"fkSiteLicence," +
													"Changed," + 
													"ObjVersion from OrderTransactions where TransactionId = ? order by TransactionOrderLineId";


	/**
	 * Both date bounds are inclusive. StoreFrontSystem is matched with LIKE, so the caller
	 * supplies any wildcards. Rows are ordered so that the lines of one transaction are adjacent.
	 */
	public String ORDERTRANSACTIONS_FETCH_ALL_FOR_COST_PRICE_REPORT = "select " +
			"Country," + 
			"StoreFrontSystem," +
			"PartnerId," +
			"CustomerType," +
			"CompanyName," + 
			"action," +
			"TransactionId," +
			"TransactionOrderLineId," +
			"TransactionDate," +
			"TransactionCost," +
			" TransactionPrice," +
			"ASConfig," + 
			"Name," + 
			"StartDate," + 
			"EndDate," + 
			"IsContinuous " + 
			"from OrderTransactions " + 
			"where TransactionDate >= ? and TransactionDate <= ? and StoreFrontSystem like ? " + 
			"order by TransactionId, TransactionOrderLineId";
			
	
	/**
	 * The insert binds Id, Changed and ObjVersion first, followed by the other 19 columns, which
	 * makes 22 placeholders. The update below places Changed and ObjVersion after fkSiteLicence
	 * instead, so the two bind orders differ.
	 */
	public String ORDERTRANSACTIONS_INSERT = "INSERT INTO OrderTransactions ("+
													"Id, " + 
													"Changed, " + 
													"ObjVersion, " + 	
													"TransactionId, " + 
													"TransactionOrderLineId, " + 
													"TransactionDate, " + 
													"StoreFrontSystem, " + 
													"PartnerId, " + 
													"Country, " + 
													"CustomerType, " + 
													"CompanyName, " + 
													"TransactionCost, " + 
													"TransactionPrice, " + 
													"Action, " + 
													"Name, " + 
													"ASConfig, " + 
													"StartDate, " + 
													"EndDate, " + 
													"IsContinuous, " + 
													"fkCustomerOrg, " + 
													"fkCustomerSubscription, " + 
													"fkSiteLicence" + 
													") " + 
													"VALUES(" + 
													"?, ?, ?, " +
													"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + 
													")";

	/**
	 * This statement has 23 placeholders: 21 SET values, then id, then the old objVersion.
	 */
	public String ORDERTRANSACTIONS_UPDATE =     "UPDATE OrderTransactions SET " +
														"TransactionId = ?, "+ 
														"TransactionOrderLineId = ?, "+ 
														"TransactionDate = ?, " + 
														"StoreFrontSystem = ?, " + 
														"PartnerId = ?, " + 
														"Country = ?, " + 
														"CustomerType = ?, " + 
														"CompanyName = ?, " + 
														"TransactionCost = ?, " + 
														"TransactionPrice = ?, " + 
														"Action = ?, " + 
														"Name = ?, " + 
														"ASConfig = ?, "+ 
														"StartDate = ?, " + 
														"EndDate = ?, " + 
														"IsContinuous = ?, " + 
														"fkCustomerOrg = ?, " + 
														"fkCustomerSubscription = ?, " + 
														"fkSiteLicence = ?, " + 
														"Changed = ?, " + 
														"ObjVersion = ? " + 
														"WHERE id = ? and objVersion = ?"; 
	public String ORDERTRANSACTIONS_DELETE = "delete from OrderTransactions where id = ? and objversion = ?";

	/**
	 * "where 1 = 1" lets every optional filter below be appended as " and ..." without checking
	 * whether it is the first condition. "top 500" caps the rows, and distinct applies to the
	 * three selected columns only.
	 */
	public String ORDERTRANSACTIONS_SEARCH = "select " +
			"distinct top 500 " +
			"TransactionId," +
			"PartnerId," +
			"TransactionDate " +
			"from OrderTransactions where 1 = 1 ";

	/**
	 * Each search fragment starts and ends with a space so it can be appended directly to
	 * ORDERTRANSACTIONS_SEARCH. Each one adds exactly one placeholder, bound in the order the
	 * fragments are appended.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_SUBSCRIPTIONID = " and fkCustomerSubscription = ? ";
	public String ORDERTRANSACTIONS_SEARCH_BY_SITELICENCEID = " and fkSiteLicence = ? ";
	public String ORDERTRANSACTIONS_SEARCH_BY_TRANSACTIONID = " and TransactionId = ? ";
	public String ORDERTRANSACTIONS_SEARCH_BY_STOREFRONTSYSTEM = " and StoreFrontSystem like ? ";
	public String ORDERTRANSACTIONS_SEARCH_BY_PARTNERID = " and PartnerId like ? ";
	/**
	 * The date range filters on Changed, not on TransactionDate. Both bounds are inclusive.
	 */
	public String ORDERTRANSACTIONS_SEARCH_FROMDATE = " and Changed >= ? ";
	public String ORDERTRANSACTIONS_SEARCH_TODATE = " and Changed <= ? ";
	/**
	 * This must be the last fragment appended, after all the filters.
	 */
	public String ORDERTRANSACTIONS_SEARCH_ORDER_DESC = " order by TransactionDate desc ";


	/**
	* PARTNER GROUP
	*/
	public String PARTNERGROUP_SINGLE_FETCH = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description," +
			" LEX.fkLanguage," +
			" L.languagecode from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where P.id = ? AND P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";


	public String PARTNERGROUP_SINGLE_FETCH_BY_CODE = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description," +
			" LEX.fkLanguage," +
			" L.languagecode from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where P.partnerGroupCode = ? AND P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";

	/**
	 * Returns at most the descriptions in the bound language. There are no rows if the group has
	 * no description in that language.
	 */
	public String PARTNERGROUP_SINGLE_FETCH_BY_LANGUAGE = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX where P.id = ? AND P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * Groups without a description in the bound language are left out.
	 */
	public String PARTNERGROUP_FETCH_ALL = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX where P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by P.partnerGroupCode";
	public String PARTNERGROUP_INSERT = "insert into PARTNERGROUPS (" +
			"id," +
			" objversion," +
			" changed," +
			" partnerGroupCode," +
			" fkLexiconId) values(?, ?, ?, ?, ?)";


	public String PARTNERGROUP_UPDATE = "update PARTNERGROUPS set partnerGroupCode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String PARTNERGROUP_DELETE = "delete from PARTNERGROUPS where id = ? and objversion = ?";


	/**
	* PIE CLIENT ID SERIES
	*/
	public String PIECLIENTIDSERIE_SINGLE_FETCH = "select " +
			"A.id," +
			" A.objversion," +
			" A.changed," +
			" A.lastusedclientid from PIECLIENTIDSERIE A where A.id = ? ";


	public String PIECLIENTIDSERIE_FETCH_ALL = "select " +
			"A.id," +
			" A.objversion," +
			" A.changed," +
			" A.lastusedclientid from PIECLIENTIDSERIE A order by A.id";

	public String PIECLIENTIDSERIE_INSERT = "insert into PIECLIENTIDSERIE (" +
			"id," +
			" objversion," +
			" changed," +
			" lastusedclientid) values(?, ?, ?, ?)";


	public String PIECLIENTIDSERIE_UPDATE = "update PIECLIENTIDSERIE set lastusedclientid = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String PIECLIENTIDSERIE_DELETE = "delete from PIECLIENTIDSERIE where id = ? and objversion = ?";
	
	/**
	 * PIE Client ID Queue
	 */
	public String PIECLIENTIDQUEUE_SINGLE_FETCH = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.id = ?";

	/**
	 * Returns the oldest queued entry by changed, or no row when the queue is empty.
	 */
	public String PIECLIENTIDQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P order by P.changed ";
		
	public String PIECLIENTIDQUEUE_SINGLE_FETCH_BY_PIECLIENT = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.pieClientId = ?";

	public String PIECLIENTIDQUEUE_FETCH_BY_PIECLIENT = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.pieClientId = ? ORDER BY P.pieAction";
	
	public String PIECLIENTIDQUEUE_FETCH_ALL = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P";
	
	public String PIECLIENTIDQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from PIECLIENTIDQUEUE P";
	
	/**
	 * The column order here (id, changed, objversion, ...) differs from the order used by the
	 * update below.
	 */
	public String PIECLIENTIDQUEUE_INSERT = "insert into PIECLIENTIDQUEUE " +
			"(id, changed,objversion,pieClientId, pieAction, countryCode, customerNo, districtNo) " +
			"values(?,?,?,?,?,?,?,?)";

	public String PIECLIENTIDQUEUE_UPDATE = "update PIECLIENTIDQUEUE set " +
			"pieClientId=?, pieAction=?, countryCode=?, customerNo=?, districtNo=?, changed=?,objversion=? " +
			"where id=? and objversion = ?";

	public String PIECLIENTIDQUEUE_DELETE = "delete from PIECLIENTIDQUEUE where id=? and objversion = ?";
	
	/**
	 * PUBLICATIONS
	 */
	public String PUBLICATION_SINGLE_FETCH = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.parentPublicationTitle," +
			" P.publicationTitle," +
			" P.fkPublicationType," +
			" P.info from PUBLICATIONS P where P.id = ? ";
	
	public String PUBLICATION_SINGLE_FETCH_BY_PUBLICATIONTITLE = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.parentPublicationTitle," +
			" P.publicationTitle," +
			" P.fkPublicationType," +
			" P.info from PUBLICATIONS P where P.publicationTitle = ? ";
	
	public String PUBLICATION_FETCH_ALL = "select " +
		"P.id," +
		" P.objversion," +
		" P.changed," +
		" P.parentPublicationTitle," +
		" P.publicationTitle," +
		" P.fkPublicationType," +
		" P.info from PUBLICATIONS P  order by P.publicationTitle";


	/**
	 * Rows where parentPublicationTitle is null are also excluded, since null <> '' is not true in
	 * SQL.
	 */
	public String PUBLICATION_FETCH_UPDATES = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.parentPublicationTitle," +
			" P.publicationTitle," +
			" P.fkPublicationType," +
			" P.info from PUBLICATIONS P  where P.parentPublicationTitle <> '' order by P.publicationTitle";

	/**
	 * This uses the JDBC call escape syntax and is meant for a CallableStatement.
	 */
	public String PUBLICATION_FETCH_AVAILABLE_UPDATES_STD_PROCEDURE = "{call GetUpdates(?,?)}";

	public String PUBLICATION_FETCH_AVAILABLE_UPDATES_BY_COUNTRY_CUSTOMERTYPE_STD_PROCEDURE = "{call GetUpdatesByCountryCustomerType(?,?,?,?)}";

	/**
	 * Always returns one row. lastSequenceNo is null when the language has no publications.
	 */
	public String PUBLICATION_FETCH_LAST_SEQUENCENO = "select MAX (P.sequenceNo) AS lastSequenceNo " +
			"from PUBLICATIONS P  where P.fkLanguage = ?";

	public String PUBLICATION_INSERT = "insert into PUBLICATIONS (" +
			"id, " +
			"objversion, " +
			"changed, " +
			"parentPublicationTitle, " +
			"publicationTitle, " +
			"fkPublicationType, " +
			"info) values(?, ?, ?, ?, ?, ?, ?)";

	public String PUBLICATION_UPDATE = "update PUBLICATIONS set " +
			"parentPublicationTitle=?, " +
			"publicationTitle=?, " +
			"fkPublicationType=?, " +
			"info=?, " +
			"objversion = ?, " +
			"changed = ? " +
			"where id = ? and objversion = ?";

	public String PUBLICATION_DELETE = "delete from PUBLICATIONS where id = ? and objversion = ?";

	/**
	 * This insert has no id column. Rows are identified by the publication and customer type pair.
	 */
	public String PUBLICATION_ALLOWEDCUSTOMERTYPES_INSERT = "insert into PUBLICATION_ALLOWEDCUSTOMERTYPES (objversion, changed, fkPublication, fkCustomerType ) values(?, ?, ?, ?)";

	/**
	 * Deletes only the rows whose objversion equals the bound value.
	 */
	public String PUBLICATION_ALLOWEDCUSTOMERTYPES_DELETE = "delete from PUBLICATION_ALLOWEDCUSTOMERTYPES where fkPublication = ? and objversion = ?";

	public String PUBLICATION_ALLOWEDCOUNTRIES_INSERT = "insert into PUBLICATION_ALLOWEDCOUNTRIES (objversion, changed, fkPublication, fkCountry ) values(?, ?, ?, ?)";

	public String PUBLICATION_ALLOWEDCOUNTRIES_DELETE = "delete from PUBLICATION_ALLOWEDCOUNTRIES where fkPublication = ? and objversion = ?";
}
