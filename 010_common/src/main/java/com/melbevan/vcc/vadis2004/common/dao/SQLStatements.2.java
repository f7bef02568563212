package com.melbevan.vcc.vadis2004.common.dao;

/**
 * SQL text constants for customer types, delivery types, distribution types
 * and customer organisations.
 */
public class SQLStatements 
{
	//**************************************************************************/	
	// CUSTOMERTYPE	
	//**************************************************************************/	
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID_AND_LANGUAGE = 
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description "+
		" from WEBSHOPCUSTOMERTYPEXREF WT, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"+
		" where WT.webShopCustomerTypeId = ?"+
		" AND WT.fkCustomerType = C.id" +
		" AND C.fkLexiconId = LEX.fkLexiconId" +
		" AND LEX.fkLanguage = ?"+
		" order by C.type";
	public String CUSTOMERTYPE_INSERT =
		"insert into CUSTOMERTYPES (id, objversion, changed, type, partnerpfx, fkLexiconId) " +
		"values(?, ?, ?, ?, ?, ?)";
	public String CUSTOMERTYPE_UPDATE = 
	    "update CUSTOMERTYPES set type = ?, partnerpfx = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String CUSTOMERTYPE_DELETE =
		"delete from CUSTOMERTYPES where id = ? and objversion = ?";

	//**************************************************************************/	
	// DELIVERYTYPE	
	//**************************************************************************/		
	public String DELIVERYTYPE_SINGLE_FETCH =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";
	public String DELIVERYTYPE_SINGLE_FETCH_BY_LANGAUGE =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	public String DELIVERYTYPE_FETCH_ALL =
		"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		" where D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by D.type"; 
	public String DELIVERYTYPE_INSERT =
	"insert into DELIVERYTYPES (id, objversion, changed, type, fkLexiconId) " +
		"values(?, ?, ?, ?, ?)";
	public String DELIVERYTYPE_UPDATE = 
	    "update DELIVERYTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String DELIVERYTYPE_DELETE =
		"delete from DELIVERYTYPES where id = ? and objversion = ?";

	//**************************************************************************/	
	// DISTRIBUTIONTYPE	
	//**************************************************************************/		
	public String DISTRIBUTIONTYPE_SINGLE_FETCH =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";
	public String DISTRIBUTIONTYPE_SINGLE_FETCH_BY_LANGAUGE =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? AND LEX.fkLanguage = L.id ";
	public String DISTRIBUTIONTYPE_FETCH_ALL =
		"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		" where D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by D.type"; 
	public String DISTRIBUTIONTYPE_INSERT =
	"insert into DISTRIBUTIONTYPES (id, objversion, changed, type, fkLexiconId) " +
		"values(?, ?, ?, ?, ?)";
	public String DISTRIBUTIONTYPE_UPDATE = 
	    "update DISTRIBUTIONTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String DISTRIBUTIONTYPE_DELETE =
		"delete from DISTRIBUTIONTYPES where id = ? and objversion = ?";

	//**************************************************************************/	
	// CUSTOMERORGS	
	//**************************************************************************/	
	public String CUSTOMERORG_SINGLE_FETCH = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.id = ? AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	public String CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.partnerId = ? AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	public String CUSTOMERORG_FETCH_ALL = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, C.fkDeliveryType, C.fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state "+
		"from CUSTOMERORGS C "; 
	public String CUSTOMERORG_FETCH_ALL_BY_CUSTOMERTYPE = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION " +
		"from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI " +
		"where C.fkCustomerType = ? AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	public String CUSTOMERORG_FETCH_ALL_BY_DISTRICT_CUSTOMER = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION " +
		"from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI " +
		"where C.district = ? AND C.customer = ? AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	//CUSTOMERORGS -> stored procedures
	public String CUSTOMERORG_FETCH_COMPLETE_HIERARCHY_BY_PARENT = 
		"{call GetHierarchy(?)}";
	public String CUSTOMERORG_FETCH_FOR_COMPLETE_TREE_LIST_BY_CUSTOMERFROM_CUSTOMERTO = 
			"{call GetCustomerOrgsForTreeList(?,?)}";

	public String CUSTOMERORG_FETCH_ALL_BY_PARENT_NOSORT = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.fkOrgParent = ? AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	public String CUSTOMERORG_FETCH_ALL_BY_NULLPARENT_NOSORT = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.fkOrgParent is null AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	public String CUSTOMERORG_ORDER_BY_COMPANYNAME = " order by C.companyName ";
	public String CUSTOMERORG_ORDER_BY_PARTNERGROUP = " order by PG.partnerGroupCode, C.companyName ";
	public String CUSTOMERORG_ORDER_BY_CUSTOMERTYPE = " order by CT.type, C.companyName ";
	public String CUSTOMERORG_ORDER_BY_COUNTRYCODE = " order by CY.countrycode, C.companyName ";
	public String CUSTOMERORG_ORDER_BY_PARTNERID = " order by C.partnerId ";
	public String CUSTOMERORG_ORDER_BY_PARENTORG = " order by C.fkOrgParent, C.companyName ";

	public String CUSTOMERORG_INSERT =
		"insert into CUSTOMERORGS (id, objversion, changed, created, contactName, contactEmail, "+
		"DMSurl, DMSurlCAS, TIEurl, QW90Id, ParmaId, WSLSiteId, partnerId, district, customer, "+
		"suspended, isDMSavailableOnCAS, useProxyForDMSOnAIOC, NotAllowedToBuySubscriptions, FetchPriceFromMP, "+
		"ShowIndependentOrderButton, fkOrgParent, fkCustomerType, fkPartnerGroup, " +
		"fkLanguage, fkCountries, fkDeliveryType, fkDistributionType, address1, address2, address3, city, "+
		"zipCode, companyName, phoneNo, faxNo, us_state)"+
		"values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	public String CUSTOMERORG_UPDATE = 
	    "update CUSTOMERORGS set contactName = ?, contactEmail = ?, DMSurl = ?, DMSurlCAS = ?, TIEurl = ?, QW90Id = ?, ParmaId = ?, "+
	    "WSLSiteId=?, partnerId=?, district=?, customer=?, suspended=?, isDMSavailableOnCAS=?, useProxyForDMSOnAIOC=?, NotAllowedToBuySubscriptions = ?, " +
	    "FetchPriceFromMP = ?, ShowIndependentOrderButton = ?, fkOrgParent = ?, fkCustomerType = ?, fkPartnerGroup = ?, " +
	    "fkLanguage = ?, fkCountries = ?, fkDeliveryType=?, fkDistributionType=?,address1 = ?, address2 = ?, Address3 = ?, city = ?, " +
	    "zipCode = ?, companyName = ?, phoneNo = ?, " +
	    "faxNo = ?, us_state=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String CUSTOMERORG_DELETE = 
		"delete from CUSTOMERORGS where id = ? and objversion = ?";	
	public String CUSTOMERORG_DELETE_ALL = 
		"DELETE FROM CustomerOrgs";	
	public String CUSTOMERORG_DVDLANGUAGES_INSERT =
		"insert into CUSTOMERORG_DVDLANGUAGES (objversion, changed, fkCustomerOrg, fkLanguage, noOfDVDs) " +
		"values(?, ?, ?, ?, ?)";
	public String CUSTOMERORG_DVDLANGUAGES_DELETE =
		"delete from CUSTOMERORG_DVDLANGUAGES where fkCustomerOrg = ?";

	public String CUSTOMERORG_FIND_ALL_FOR_ITPAC_FILE =
		"SELECT C.id, C.fkOrgParent, C.contactName, C.contactEmail, C.partnerId, C.district, " + 
		"C.customer, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, " + 
		"C.faxNo, C.us_state, C.fkDeliveryType, " +
		"DY.type as DY_TYPE, C.fkDistributionType, DI.type as DI_TYPE, C.fkCountries, CY.countryCode as CY_COUNTRYCODE, " +
		"LEX.description as CY_DESCRIPTION, C_DVDS.fkLanguage as DVD_LANGID, C_DVDS.noOfDVDs, " +
		"LANG.languageCode as DVD_LANGCODE, C.fkCustomerType AS CUST_ID " +
		"FROM CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, CUSTOMERORG_DVDLANGUAGES C_DVDS, DELIVERYTYPES AS DY, DISTRIBUTIONTYPES AS DI, LANGUAGES AS LANG " +
		"WHERE C.id IN( " +
		"\tSELECT C2.id " +
		"\tFROM CUSTOMERORGS C2, CUSTOMERSUBSCRIPTIONS CS2 " +
		"\tWHERE C2.fkDeliveryType = ? " +
		"\tAND C2.id = CS2.fkCustomerOrg " +
		"\tAND CS2.fkASConfig = ? " +
		"\tAND (CS2.enddate > ? OR CS2.continoues = 1) " +
		"   AND (CS2.transactionDate is null OR CS2.transactionDate > ? OR CS2.activated = 1) " +
		")" +
		"AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
		"AND C.id = C_DVDS.fkCustomerOrg AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C_DVDS.fkLanguage = LANG.id " +
		"ORDER by C.partnerId, C.id, C_DVDS.fkLanguage ";	

	public String CUSTOMERORG_FIND_ALL_FOR_DISTRIBUTION_PUBLICATIONPACKAGE_EXPORT =
		"SELECT C.id, C.fkOrgParent, C.contactName, C.contactEmail, C.partnerId, C.district, " + 
			"C.customer, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, " + 
			"C.faxNo, C.us_state, C.fkDeliveryType, " +
			"DY.type as DY_TYPE, C.fkDistributionType, DI.type as DI_TYPE, C.fkCountries, CY.countryCode as CY_COUNTRYCODE, " +
			"LEX.description as CY_DESCRIPTION, C_DVDS.fkLanguage as DVD_LANGID, C_DVDS.noOfDVDs, " +
			"LANG.languageCode as DVD_LANGCODE, C.fkCustomerType AS CUST_ID " +
			"FROM CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, CUSTOMERORG_DVDLANGUAGES C_DVDS, DELIVERYTYPES AS DY, DISTRIBUTIONTYPES AS DI, LANGUAGES AS LANG " +
			"WHERE C.id IN( " +
			"\tSELECT C2.id " +
			"\tFROM CUSTOMERORGS C2, CUSTOMERSUBSCRIPTIONS CS2 " +
			"\tWHERE C2.id = CS2.fkCustomerOrg " +
			"\tAND CS2.fkASConfig = ? " +
			"\tAND (CS2.enddate > ? OR CS2.continoues = 1) " +
			"   AND (CS2.transactionDate is null OR CS2.transactionDate > ? OR CS2.activated = 1) " +
			")" +
			"AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
			"AND C.id = C_DVDS.fkCustomerOrg AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C_DVDS.fkLanguage = LANG.id " +
			"ORDER by C.partnerId, C.id, C_DVDS.fkLanguage ";	

	public String CUSTOMERORG_SEARCH_BY_X_NOSORT = 
	"select distinct TOP 500 C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
	"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countrycode as CY_COUNTRYCODE " +
	"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY "+
	"where C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id AND C.fkCountries = CY.id ";
	public String CUSTOMERORG_SEARCH_BY_PARENT = "AND C.fkOrgParent in ( ? ) ";
	public String CUSTOMERORG_SEARCH_BY_NULLPARENT = "";
	public String CUSTOMERORG_SEARCH_BY_PARTNERID = "AND upper(C.partnerId) like ? ";

}
