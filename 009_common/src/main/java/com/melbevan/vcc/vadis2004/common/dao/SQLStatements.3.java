package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds the SQL text for customer orgs, their DVD languages, their history and customer
 * subscriptions. The fields are public, non-final strings, so any holder of an instance can change
 * the text it will run. The search fragments are meant to be appended to a matching base query in
 * the order the bound values are set.
 */
public class SQLStatements
{
	// CustomerOrgs
	public String CUSTOMERORG_UPDATE =
		"update CUSTOMERORGS " +
		"set contactName = ?, contactEmail = ?, DMSurl = ?, DMSurlCAS = ?, TIEurl = ?, QW90Id = ?, ParmaId = ?, " +
		"WSLSiteId=?, partnerId=?, district=?, customer=?, suspended=?, isDMSavailableOnCAS=?, useProxyForDMSOnAIOC=?, NotAllowedToBuySubscriptions = ?, FetchPriceFromMP = ?, ShowIndependentOrderButton = ?, " +
		"fkOrgParent = ?, fkCustomerType = ?, fkPartnerGroup = ?, fkLanguage = ?, fkCountries = ?, fkDeliveryType=?, fkDistributionType=?," +
		"address1 = ?, address2 = ?, Address3 = ?, city = ?, zipCode = ?, companyName = ?, phoneNo = ?, faxNo = ?, us_state=?, " +
		"objversion = ?, changed = ? " +
		"where id = ? and objversion = ?";
    /**
     * Deletes only when objversion still matches. Zero affected rows means the row is gone or was
     * changed since it was read; it is not an error at SQL level.
     */
    public String CUSTOMERORG_DELETE = "delete from CUSTOMERORGS where id = ? and objversion = ?";
    /**
     * Has no WHERE clause. It removes every customer org row.
     */
    public String CUSTOMERORG_DELETE_ALL = "DELETE FROM CustomerOrgs";


	// CUSTOMERORG_DVDLANGUAGES
	public String CUSTOMERORG_DVDLANGUAGES_INSERT =
		"insert into CUSTOMERORG_DVDLANGUAGES " +
		"(objversion, changed, fkCustomerOrg, fkLanguage, noOfDVDs) " +
		"values(?, ?, ?, ?, ?)";
	/**
	 * Removes all DVD language rows of one org. Running it before re-inserting with
	 * CUSTOMERORG_DVDLANGUAGES_INSERT replaces the set instead of adding duplicates.
	 */
	public String CUSTOMERORG_DVDLANGUAGES_DELETE = "delete from CUSTOMERORG_DVDLANGUAGES where fkCustomerOrg = ?";

	/**
	 * Customer orgs with the given delivery type that have a current subscription for the given AS config,
	 * listed once per DVD language together with country, delivery and distribution type.
	 */
	public String CUSTOMERORG_FIND_ALL_FOR_ITPAC_FILE =  "SELECT " +
			"C.id, " +
			"C.fkOrgParent, " +
			"C.contactName, " +
			"C.contactEmail, " +
			"C.partnerId, " +
			"C.district, " +
			"C.customer, " +
			"C.address1, " +
			"C.address2, " +
			"C.address3, " +
			"C.city, " +
			"C.zipCode, " +
			"C.companyName, " +
			"C.phoneNo, " +
			"C.faxNo, " +
			"C.us_state, " +
			"C.fkDeliveryType, " +
			"DY.type as DY_TYPE, " +
			"C.fkDistributionType, " +
			"DI.type as DI_TYPE, " +
			"C.fkCountries, " +
			"CY.countryCode as CY_COUNTRYCODE, " +
			"LEX.description as CY_DESCRIPTION, " +
			"C_DVDS.fkLanguage as DVD_LANGID, " +
			"C_DVDS.noOfDVDs, "	+
			"LANG.languageCode as DVD_LANGCODE, " +
			"C.fkCustomerType AS CUST_ID " +
			"FROM " +
			"CUSTOMERORGS C, " +
			"COUNTRIES CY, " +
			"LEXICONID_DESCRIPTIONS LEX, " +
			"CUSTOMERORG_DVDLANGUAGES C_DVDS, " +
			"DELIVERYTYPES AS DY, " +
			"DISTRIBUTIONTYPES AS DI, " +
			"LANGUAGES AS LANG " +
			"WHERE " +
			"C.id IN( " +
			"\tSELECT " +
			"C2.id " +
			"\tFROM " +
			"CUSTOMERORGS C2, " +
			"CUSTOMERSUBSCRIPTIONS CS2 " +
			"\tWHERE " +
			"C2.fkDeliveryType = ? " +
			"\tAND C2.id = CS2.fkCustomerOrg " +
			"\tAND CS2.fkASConfig = ? " +
			"\tAND (CS2.enddate > ? OR CS2.continoues = 1) "+
			"   AND (CS2.transactionDate is null OR CS2.transactionDate > ? OR CS2.activated = 1) " +
			")" +
			"AND C.fkCountries = CY.id " +
			"AND CY.fkLexiconId = LEX.fkLexiconId " +
			"AND LEX.fkLanguage = ? " +
			"AND C.id = C_DVDS.fkCustomerOrg " +
			"AND C.fkDeliveryType = DY.id " +
			"AND C.fkDistributionType = DI.id " +
			"AND C_DVDS.fkLanguage = LANG.id " +
			"ORDER by " +
			"C.partnerId, " +
			"C.id, " +
			"C_DVDS.fkLanguage ";


	/**
	 * Same result shape and ordering as CUSTOMERORG_FIND_ALL_FOR_ITPAC_FILE but without the
	 * delivery type filter, so it has one parameter fewer. The order is AS config, date for
	 * enddate, date for transactionDate, then lexicon language. An org is listed once per DVD
	 * language row. Orgs with no DVD language row, or no lexicon text in that language, drop out
	 * of the inner joins.
	 */
	public String CUSTOMERORG_FIND_ALL_FOR_DISTRIBUTION_PUBLICATIONPACKAGE_EXPORT =  "SELECT " +
			"C.id, " +
			"C.fkOrgParent, " +
			"C.contactName, " +
			"C.contactEmail, " +
			"C.partnerId, " +
			"C.district, " +
			"C.customer, " +
			"C.address1, " +
			"C.address2, " +
			"C.address3, " +
			"C.city, " +
			"C.zipCode, " +
			"C.companyName, " +
			"C.phoneNo, " +
			"C.faxNo, " +
			"C.us_state, " +
			"C.fkDeliveryType, " +
			"DY.type as DY_TYPE, " +
			"C.fkDistributionType, " +
			"DI.type as DI_TYPE, " +
			"C.fkCountries, " +
			"CY.countryCode as CY_COUNTRYCODE, " +
			"LEX.description as CY_DESCRIPTION, " +
			"C_DVDS.fkLanguage as DVD_LANGID, " +
			"C_DVDS.noOfDVDs, "	+
			"LANG.languageCode as DVD_LANGCODE, " +
			"C.fkCustomerType AS CUST_ID " +
			"FROM " +
			"CUSTOMERORGS C, " +
			"COUNTRIES CY, " +
			"LEXICONID_DESCRIPTIONS LEX, " +
			"CUSTOMERORG_DVDLANGUAGES C_DVDS, " +
			"DELIVERYTYPES AS DY, " +
			"DISTRIBUTIONTYPES AS DI, " +
			"LANGUAGES AS LANG " +
			"WHERE " +
			"C.id IN( " +
			"\tSELECT " +
			"C2.id " +
			"\tFROM " +
			"CUSTOMERORGS C2, " +
			"CUSTOMERSUBSCRIPTIONS CS2 " +
			"\tWHERE " +
			"C2.id = CS2.fkCustomerOrg " +
			"\tAND CS2.fkASConfig = ? " +
			"\tAND (CS2.enddate > ? OR CS2.continoues = 1) "+
			"   AND (CS2.transactionDate is null OR CS2.transactionDate > ? OR CS2.activated = 1) " +
			")" +
			"AND C.fkCountries = CY.id " +
			"AND CY.fkLexiconId = LEX.fkLexiconId " +
			"AND LEX.fkLanguage = ? " +
			"AND C.id = C_DVDS.fkCustomerOrg " +
			"AND C.fkDeliveryType = DY.id " +
			"AND C.fkDistributionType = DI.id " +
			"AND C_DVDS.fkLanguage = LANG.id " +
			"ORDER by " +
			"C.partnerId, " +
			"C.id, " +
			"C_DVDS.fkLanguage ";




        
    /**
     * Base for the customer org search. The fixed WHERE ends without a trailing AND, so every
     * appended fragment must start with "AND ". DISTINCT with TOP 500 caps the result at 500 rows,
     * and without ORDER BY which 500 are returned is not defined. fkDeliveryType and
     * fkDistributionType are unqualified and rely on being unique across the joined tables.
     */
    public String CUSTOMERORG_SEARCH_BY_X_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countrycode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY where C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id AND " +
                    "C.fkCountries = CY.id ";

    /**
     * A single placeholder inside IN binds one value, so this matches exactly one parent id, not a
     * list.
     */
    public String CUSTOMERORG_SEARCH_BY_PARENT = "AND C.fkOrgParent in ( ? ) ";
    /**
     * An empty fragment, so choosing it adds no parent condition at all rather than testing for a
     * null parent.
     */
    public String CUSTOMERORG_SEARCH_BY_NULLPARENT = "";
    /**
     * The column is uppercased but the bound pattern is not. For a match the caller must pass an
     * uppercase value with its own % wildcards, for example "AB%".
     */
    public String CUSTOMERORG_SEARCH_BY_PARTNERID = "AND upper(C.partnerId) like ? ";
    public String CUSTOMERORG_SEARCH_BY_ID = "AND C.id = ? ";
    public String CUSTOMERORG_SEARCH_BY_COMPANYNAME = "AND upper(C.companyName) like ? ";
    public String CUSTOMERORG_SEARCH_BY_DISTRICT_CUSTOMER = "AND upper(C.district) like ? AND upper(C.customer) like ? ";
    public String CUSTOMERORG_SEARCH_BY_COUNTRY = "AND C.fkCountries = ? ";
    public String CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPE = "AND C.fkCustomerType = ? ";
    /**
     * Binds two customer type ids. An org matches if it has either one.
     */
    public String CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPES = "AND (C.fkCustomerType = ? OR C.fkCustomerType = ?) ";
    public String CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPE = "AND C.fkCustomerType != ? ";
    /**
     * Binds two customer type ids. An org is excluded if it has either one.
     */
    public String CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPES = "AND C.fkCustomerType != ? AND C.fkCustomerType != ? ";
    public String CUSTOMERORG_SEARCH_BY_PARTNERGROUP = "AND C.fkPartnerGroup = ? ";
    public String CUSTOMERORG_SEARCH_BY_DISTRIBUTIONTYPE = "AND C.fkDistributionType = ? ";
    public String CUSTOMERORG_SEARCH_BY_DELIVERYTYPE = "AND C.fkDeliveryType = ? ";

    /**
     * Same columns as CUSTOMERORG_SEARCH_BY_X_NOSORT, joined to ASINSTANCE so the computer name
     * and PIE client filters can be used. An org with several instances would repeat without
     * DISTINCT. An org with no instance never appears, even when no instance filter is added.
     */
    public String CUSTOMERORG_SEARCH_BY_X_ASINSTANCE_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, ASINSTANCE A where C.fkPartnerGroup = PG.id AND " +
					"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND A.fkCustomerOrg = C.id ";

    public String CUSTOMERORG_SEARCH_BY_COMPUTERNAME = "AND upper(A.computerName) like ? ";
    /**
     * PIEClientID is cast to NVARCHAR so it can be matched with LIKE. A partial pattern such as
     * "%12%" therefore works on a non-text column.
     */
    public String CUSTOMERORG_SEARCH_BY_PIE_CLIENTID = "AND CAST(A.PIEClientID as NVARCHAR) LIKE ? ";
    
    /**
     * Same column list, joined to USERS. Orgs without any user are left out even when only org
     * filters are appended.
     */
    public String CUSTOMERORG_SEARCH_BY_X_USER_NOSORT = "select distinct TOP 500 " +
    		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
    		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
    		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
			"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
			"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, USERS U where C.fkPartnerGroup = PG.id AND " +
				"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND U.fkCustomerOrg = C.id ";

    public String CUSTOMERORG_SEARCH_BY_USERID = "AND upper(U.userid) like ? ";
    public String CUSTOMERORG_SEARCH_BY_USER_EMAIL = "AND upper(U.email) like ? ";
        
    /**
     * Same column list, joined to CustomerSubscriptions. Only orgs with at least one subscription
     * can be returned.
     */
    public String CUSTOMERORG_SEARCH_BY_X_CUSTOMERSUBSCRIPTION_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, CustomerSubscriptions CS where C.fkPartnerGroup = PG.id AND " +
					"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND CS.fkCustomerOrg = C.id ";
    /**
     * Treats a null and an empty transactionId alike as having no web shop transaction.
     */
    public String CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID_NULL = "AND (CS.transactionId is null OR CS.transactionId = '') ";
    public String CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID = "AND upper(CS.transactionId) like ? ";
  
	

	// CUSTOMERORG_HISTORY
	public String CUSTOMERORGSHISTORY_SINGLE_FETCH =
		"SELECT * FROM CUSTOMERORGS_HISTORY WHERE HistoryId = ? ";
	
	/**
	 * Returns the newest history row for an org id by modTime. It returns nothing if the org has
	 * no history.
	 */
	public String CUSTOMERORGSHISTORY_FINDLATEST =
		"SELECT top 1 * FROM CUSTOMERORGS_HISTORY WHERE Id = ? ORDER BY modTime DESC";
	
	/**
	 * Thirty placeholders in the listed column order. HistoryId is supplied by the caller, not
	 * generated here.
	 */
	public String CUSTOMERORGHISTORY_INSERT =
		"INSERT INTO CustomerOrgs_History (HistoryId, Id, ContactName, ContactEmail, PhoneNo, FaxNo, " +
		"Address1, Address2, Address3, City, ZipCode, US_State, CompanyName, DMSUrl, DMSUrlCAS, QW90Id, " +
		"PartnerId, District, Customer, Suspended, PartnerGroup, CustomerOrgLanguage, Country, DeliveryType, " +
		"DistributionType, CustomerType, fkOrgParent, ModAction, ModUser, ModTime) " +
		"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * Rows are limited to the orgs returned by dbo.SearchHistoryAuthority for the first bound
	 * value. "WHERE 1=1" lets every CUSTOMERORGHISTORY_SEARCH_* fragment start with AND.
	 * CUSTOMERORGHISTORY_SEARCH_ORDER goes last.
	 */
	public String CUSTOMERORGHISTORY_SEARCH =
		"SELECT DISTINCT TOP 500 HistoryId, Id, ContactName, CompanyName, PartnerId, District, Customer, Country, CustomerType, ModAction, ModUser, ModTime "+ 
		"FROM CustomerOrgs_History COH " +
		"join dbo.SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId " +
		"WHERE 1=1 ";
	/**
	 * Search queries for VCC (without SearchHistoryAuthority).
	 */
	public String CUSTOMERORGHISTORY_SEARCH_BY_VCC =
		"SELECT DISTINCT TOP 500 HistoryId, Id, ContactName, CompanyName, PartnerId, District, Customer, Country, CustomerType, ModAction, ModUser, ModTime "+
		"FROM CustomerOrgs_History " +
		"WHERE 1=1 ";
	
	public String CUSTOMERORGHISTORY_SEARCH_ID =
		"AND id = ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_COMPANYNAME = 
		"AND CompanyName LIKE ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_CUSTOMER = 
		"AND Customer LIKE ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_DISTRICT = 
		"AND District LIKE ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_PARTNERID = 
		"AND PartnerId LIKE ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_ACTION = 
		"AND ModAction = ? ";
		
	/**
	 * Inclusive bound. Together with SEARCH_TODATE it keeps rows where modTime is at or after the
	 * from value and at or before the to value.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_FROMDATE =
		"AND modTime >= ? ";
	
	public String CUSTOMERORGHISTORY_SEARCH_TODATE = 
		"AND modTime <= ? ";
	
	/**
	 * Starts with a space and has no AND, so it must come after all filter fragments.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_ORDER = 
		" ORDER BY modTime DESC";
	
	/**
	 * Given one history id, returns every history row of the same org, newest first. This includes
	 * the row itself.
	 */
	public String CUSTOMERORGHISTORY_FINDVERSIONS =
		"SELECT c1.* " +
		"FROM CustomerOrgs_History c1 " +
		"INNER JOIN CustomerOrgs_History c2 " +
		"ON c1.Id = c2.Id and c2.historyId = ? " +
		"ORDER By c1.ModTime DESC";
    
    /**
     * History rows not yet sent to VDW, joined with the English partner group name and customer type name.
     */
    public String CUSTOMERORGSHISTORY_FETCH_ALL_NOT_SENT_TO_VDW =
    	"SELECT\t" +
    	"TOP ? " +
    	"dbo.CustomerOrgs_History.*, " +
    	"dbo.LexiconId_Descriptions.Description AS PartnerGroupName, " +
    	"LexiconId_Descriptions_1.Description AS CustomerTypeName " +
		"FROM dbo.LexiconId_Descriptions " +
		"INNER JOIN dbo.PartnerGroups ON dbo.LexiconId_Descriptions.fkLexiconId = dbo.PartnerGroups.fkLexiconId " +
		"INNER JOIN dbo.Languages ON dbo.LexiconId_Descriptions.fkLanguage = dbo.Languages.Id " +
		"INNER JOIN dbo.CustomerOrgs_History ON dbo.PartnerGroups.PartnerGroupCode = dbo.CustomerOrgs_History.PartnerGroup " +
		"INNER JOIN dbo.CustomerTypes ON dbo.CustomerOrgs_History.CustomerType = dbo.CustomerTypes.Type " +
		"INNER JOIN dbo.LexiconId_Descriptions LexiconId_Descriptions_1 ON dbo.CustomerTypes.fkLexiconId = LexiconId_Descriptions_1.fkLexiconId " +
		"INNER JOIN dbo.Languages Languages_1 ON LexiconId_Descriptions_1.fkLanguage = Languages_1.Id " +
		"WHERE (dbo.Languages.LanguageCode = 'en-GB') AND (Languages_1.LanguageCode = 'en-GB') AND CustomerOrgs_History.isSentToVDW = 0 " +
		"ORDER BY CustomerOrgs_History.modTime";
    
    /**
     * The caller binds the flag value, so the same statement can mark a row as sent or clear the
     * mark.
     */
    public String CUSTOMERORGSHISTORY_UPDATE_SET_SENT_TO_VDW = "update dbo.CustomerOrgs_History set isSentToVDW = ? where historyId = ? ";

    /**
     * Has no WHERE clause. It clears the sent flag on every history row, so all of them are picked
     * up again by CUSTOMERORGSHISTORY_FETCH_ALL_NOT_SENT_TO_VDW.
     */
    public String CUSTOMERORGSHISTORY_UPDATE_RESET_ALL_SENT_TO_VDW = "update dbo.CustomerOrgs_History set isSentToVDW = 0 ";
    
    // CUSTOMER SUBSCRIPTIONS

	
	public String CUSTOMERSUBSCRIPTION_SINGLE_FETCH = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		"C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C " +
		"where C.id = ? ";
       
    /**
     * Returns subscriptions only for existing orgs, because of the inner join. They are sorted by
     * partnerId, then by name and end date.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig, " +
		"CO.partnerId from CUSTOMERSUBSCRIPTIONS C, CUSTOMERORGS CO where C.fkCustomerOrg = CO.id order by CO.partnerId, C.name, C.endDate"; 

    /**
     * Subscriptions linked to one user through CUSTOMERSUBSCRIPTION_USERS.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_USER =
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C, CUSTOMERSUBSCRIPTION_USERS SU where SU.fkUser = ? AND SU.fkCustomerSubscription = C.id order by C.name, C.endDate"; 

    /**
     * Second parameter is the cut-off date. Only subscriptions whose endDate is strictly before it
     * are returned.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_EXPIRED_BY_USER =
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionLength, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C, CUSTOMERSUBSCRIPTION_USERS SU where SU.fkUser = ? AND SU.fkCustomerSubscription = C.id AND C.endDate < ? " +
		"order by C.name, C.endDate"; 

    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem,  " +
		"C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C " +
		"where C.fkCustomerOrg = ? order by C.name, C.endDate"; 

    /**
     * Same as CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG but without ORDER BY, so the row order
     * is not defined.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOSORT = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem,  " +
		"C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C " +
		"where C.fkCustomerOrg = ? "; 
}
