package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Each field is a JDBC statement text whose ? markers are bound by position. Any change to a
 * column list or marker order must be matched by every caller that binds parameters or reads
 * columns by index.
 */
public class SQLStatements {

	//countries (COUNTRIES)
	public String COUNTRY_FETCH_ALL = "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail,"
		+" C.fkLexiconId, LEX.description"
		+" from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";	
	
	/**
	 * Parameter order is id, objversion, changed, countrycode, distrEmail, fkLexiconId. The
	 * lexicon id must already exist, or the joined fetches above will not return the country.
	 */
	public String COUNTRY_INSERT = "insert into COUNTRIES (id, objversion, changed, countrycode, distrEmail, fkLexiconId) values(?, ?, ?, ?, ?, ?)";

	/**
	 * The where clause checks both id and the old objversion, so the row changes only if nobody
	 * has updated it since it was read. The new objversion is bound before id and the old
	 * objversion after it. An update count of zero means the row is stale or gone.
	 */
	public String COUNTRY_UPDATE = "update COUNTRIES set countrycode = ?, distrEmail = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * The delete uses the same version check as the update, so a stale objversion deletes nothing
	 * and returns a count of zero.
	 */
	public String COUNTRY_DELETE ="delete from COUNTRIES where id = ? and objversion = ?";

	//fetch countries which are tied to a Subscription Package(COUNTRY_FETCH_BY_SUBSCRIPTIONPACKAGE)
	public String COUNTRY_FETCH_BY_SUBSCRIPTIONPACKAGE = "select C.id, C.objversion, C.changed, C.countrycode,"
		+" C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, LEX.description"
		+" from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES CF, COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where CF.fkSubscriptionPackage = ? AND CF.fkCountry = C.id AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";

	//fetch countries which are tied to a Publication Package
	public String COUNTRY_FETCH_BY_PUBLICATIONPACKAGE = "select C.id, C.objversion, C.changed, C.countrycode,"
		+" C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, LEX.description"
		+" from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PPC, COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where PPC.fkPublicationPackage = ? AND PPC.fkCountry = C.id AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";

	//fetch countries which are tied to a  Publication
	public String COUNTRY_FETCH_BY_PUBLICATION = "select C.id, C.objversion, C.changed, C.countrycode,"
		+" C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, LEX.description"
		+" from PUBLICATION_ALLOWEDCOUNTRIES PPC, COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where PPC.fkPublication = ? AND PPC.fkCountry = C.id AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";

	//fetch countries which are tied to a SubscriptionOption
	public String COUNTRY_FETCH_BY_SUBSCRIPTIONOPTION = "select C.id, C.objversion, C.changed, C.countrycode,"
		+" C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, LEX.description"
		+" from SUBSCRIPTIONOPTION_COUNTRIES SC, COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where SC.fkSubscriptionOption = ? AND SC.fkCountry = C.id AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";
	   
   //Country/Delivery Type cross overs
	public String COUNTRY_DELIVERYTYPE_SINGLE_FETCH = "select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion from Country_DeliveryTypes where id =  ?";
	
	//Fetch by country and customer type xRef
	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY_AND_CUSTOMERTYPE = "select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion from Country_DeliveryTypes where fkCountry = ? AND fkCustomerType = ? ";

	//Country/Delivery Type cross overs
	public String COUNTRY_DELIVERYTYPE_FETCH_ALL = "select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion from Country_DeliveryTypes ";
			
	// Fetch cross overs by Country
	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY = "select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion from Country_DeliveryTypes where fkCountry = ?";

			
	/**
	 * The column order here matches the select statements above, with Changed before ObjVersion.
	 * The six markers follow that order.
	 */
	public String COUNTRY_DELIVERYTYPE_INSERT = "insert into Country_DeliveryTypes (id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion) values(?, ?, ?, ?, ?, ?)";
	/**
	 * The update uses an optimistic version check. The new objversion and changed come before id
	 * and the expected old objversion.
	 */
	public String COUNTRY_DELIVERYTYPE_UPDATE = "update Country_DeliveryTypes set fkCountry = ?, fkCustomerType = ?, fkDeliveryType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * This removes every cross reference for one country without a version check. It must run
	 * before the country itself is deleted if the table keeps a foreign key to it.
	 */
	public String COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY = "delete from Country_DeliveryTypes where fkCountry = ?";
	/**
	 * This is a single row delete guarded by objversion. It affects zero rows if the version has
	 * moved on.
	 */
	public String COUNTRY_DELIVERYTYPE_DELETE = "delete from Country_DeliveryTypes where id = ? and objversion = ?";
			

	//Customer Type (CUSTOMERTYPES)
	public String CUSTOMERTYPE_SINGLE_FETCH = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode"
		+" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"
		+" where C.id = ?"
		+" AND C.fkLexiconId = LEX.fkLexiconId" 
		+" AND LEX.fkLanguage = L.id"
		+" order by L.languagecode";

	
	/**
	 * The join to LEXICONID_DESCRIPTIONS is an inner join. If there is no description in the
	 * requested language, no row comes back, even though the customer type exists.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE  = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description"
														  +" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
														  +" where C.id = ?"
														  +" AND C.fkLexiconId = LEX.fkLexiconId" 
														  +" AND LEX.fkLanguage = ? ";
	
	/**
	 * The match is made with upper(C.type) like ?, so the caller must pass an upper-case pattern.
	 * The pattern may contain % wildcards, and it can match more than one row.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE  = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description"
		  +" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		  +" where upper(C.type) like ?"
		  +" AND C.fkLexiconId = LEX.fkLexiconId" 
		  +" AND LEX.fkLanguage = ? ";
	
	/**
	 * Types without a description in the given language are left out of the list. The first marker
	 * is the language id.
	 */
	public String CUSTOMERTYPE_FETCH_ALL = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId,"
		+" LEX.description "
		+" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		+" where C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?" 
		+" order by C.type";

	//Fetch by SubscriptionPackage (CUSTOMERTYPE_FETCHALLBY_SUBSCRIPTIONPACKAGE)
	public String CUSTOMERTYPE_FETCHALLBY_SUBSCRIPTIONPACKAGE = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId,"
		+" LEX.description "
		+" from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES SC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		+" where SC.fkSubscriptionPackage = ?" 
		+" AND SC.fkCustomerType = C.id"
		+" AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?" 
		+" order by C.type";

	/**
	 * The first marker is the publication id and the second is the language id. A customer type
	 * appears once for each link row in PUBLICATION_ALLOWEDCUSTOMERTYPES.
	 */
	public String CUSTOMERTYPE_FETCH_ALL_BY_PUBLICATION = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId,"
		+" LEX.description "
		+" from PUBLICATION_ALLOWEDCUSTOMERTYPES PC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		+" where PC.fkPublication = ?" 
		+" AND PC.fkCustomerType = C.id"
		+" AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?" 
		+" order by C.type";

	/**
	 * The result is ordered by type, so if WEBSHOPCUSTOMERTYPEXREF maps one webshop id to several
	 * customer types, all of them come back. Callers that take only the first row get the
	 * alphabetically first type.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID_AND_LANGUAGE = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId,"
		+" LEX.description "
		+" from WEBSHOPCUSTOMERTYPEXREF WT, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		+" where WT.webShopCustomerTypeId = ?" 
		+" AND WT.fkCustomerType = C.id"
		+" AND C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?" 
		+" order by C.type";


	/**
	 * Parameter order is id, objversion, changed, type, partnerpfx, fkLexiconId.
	 */
	public String CUSTOMERTYPE_INSERT = "insert into CUSTOMERTYPES (id, objversion, changed, type, partnerpfx, fkLexiconId) values(?, ?, ?, ?, ?, ?)";
	
    /**
     * The new values come first, then id, then the objversion that was read. A result of zero rows
     * means a concurrent change has happened.
     */
    public String CUSTOMERTYPE_UPDATE = "update CUSTOMERTYPES set type = ?, partnerpfx = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
    
    /**
     * This is a version checked delete. Zero rows affected means the row is stale or already gone.
     */
    public String CUSTOMERTYPE_DELETE = "delete from CUSTOMERTYPES where id = ? and objversion = ?";    
    
   //Delivery Type (DELIVERYTYPES)statements
	public String DELIVERYTYPE_SINGLE_FETCH = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId,"
		+" LEX.description, LEX.fkLanguage, L.languagecode"
		+" from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"
		+" where D.id = ?"
		+" AND D.fkLexiconId = LEX.fkLexiconId" 
		+" AND LEX.fkLanguage = L.id"
		+" order by L.languageCode";

	/**
	 * One row is returned per id in the requested language, or none if that language has no
	 * description.
	 */
	public String DELIVERYTYPE_SINGLE_FETCH_BY_LANGAUGE  = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
		  +" from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"
		  +" where D.id = ?"
		  +" AND D.fkLexiconId = LEX.fkLexiconId" 
		  +" AND LEX.fkLanguage = ? ";

	/**
	 * The only marker is the language id. The result is sorted by the type code, not by the
	 * translated description.
	 */
	public String DELIVERYTYPE_FETCH_ALL = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
			+" from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"
			+" where D.fkLexiconId = LEX.fkLexiconId"
			+" AND LEX.fkLanguage = ?"
			+" order by D.type";


	/**
	 * Parameter order is id, objversion, changed, type, fkLexiconId.
	 */
	public String DELIVERYTYPE_INSERT = "insert into DELIVERYTYPES (id, objversion, changed, type, fkLexiconId) values(?, ?, ?, ?, ?)";
		/**
		 * The new type, lexicon id, objversion and changed come first, followed by id and the
		 * expected old objversion.
		 */
		public String DELIVERYTYPE_UPDATE = "update DELIVERYTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
		/**
		 * The row is deleted only if objversion still matches.
		 */
		public String DELIVERYTYPE_DELETE = "delete from DELIVERYTYPES where id = ? and objversion = ?";

	//Distriution type (DISTRIBUTIONTYPES)statements
	public String DISTRIBUTIONTYPE_SINGLE_FETCH = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId,"
		+" LEX.fkLanguage, LEX.description, L.languagecode"
		+" from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"
		+" where D.id = ?"
		+" AND D.fkLexiconId = LEX.fkLexiconId" 
		+" AND LEX.fkLanguage = L.id"
		+" order by L.languageCode";
	
	/**
	 * The first marker is the distribution type id and the second is the language id.
	 */
	public String DISTRIBUTIONTYPE_SINGLE_FETCH_BY_LANGAUGE  = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId,"
							+" LEX.fkLanguage, LEX.description, L.languagecode"
							+" from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX"
							+" where D.id = ?"
							+" AND D.fkLexiconId = LEX.fkLexiconId" 
							+" AND LEX.fkLanguage = ? ";
	

	/**
	 * This is sorted by the type code. Types lacking a description in the requested language are
	 * dropped.
	 */
	public String DISTRIBUTIONTYPE_FETCH_ALL = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
		+" from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX"
		+" where D.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by D.type";


	/**
	 * The five markers follow the column list: id, objversion, changed, type, fkLexiconId.
	 */
	public String DISTRIBUTIONTYPE_INSERT = "insert into DISTRIBUTIONTYPES (id, objversion, changed, type, fkLexiconId) values(?, ?, ?, ?, ?)";
	/**
	 * This is an optimistic update. The old objversion is the last marker.
	 */
	public String DISTRIBUTIONTYPE_UPDATE = "update DISTRIBUTIONTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * This is a version checked delete, returning zero rows on mismatch.
	 */
	public String DISTRIBUTIONTYPE_DELETE = "delete from DISTRIBUTIONTYPES where id = ? and objversion = ?";

    //customer organizations (CUSTOMERORGS)statements
	public String CUSTOMERORG_SINGLE_FETCH = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state"
		+" from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT"
		+" where C.id = ?"
		+" AND C.fkPartnerGroup = PG.id"
		+" AND C.fkCustomerType = CT.id ";

	/**
	 * partnerId is matched exactly. The inner joins to PARTNERGROUPS and CUSTOMERTYPES drop orgs
	 * whose foreign keys have no matching row.
	 */
	public String CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state"
		+" from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT"
		+" where C.partnerId = ?"
		+" AND C.fkPartnerGroup = PG.id"
		+" AND C.fkCustomerType = CT.id ";
	
	/**
	 * This query has no joins and no ordering. It is the only org list that returns orgs
	 * regardless of partner group, customer type or language.
	 */
	public String CUSTOMERORG_FETCH_ALL = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, C.fkDeliveryType, C.fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state"
		+" from CUSTOMERORGS C ";


	//Fetch customer orgs by specific customer type
	public String CUSTOMERORG_FETCH_ALL_BY_CUSTOMERTYPE = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION"
		+" from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI"
		+" where C.fkCustomerType = ?"
		+" AND C.fkDeliveryType = DY.id"
		+" AND C.fkDistributionType = DI.id"	
		+" AND C.fkCountries = CY.id"
		+" AND CY.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ? ";
  
  //Fetch customer orgs by district and customer
	public String CUSTOMERORG_FETCH_ALL_BY_DISTRICT_CUSTOMER = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION"
		+" from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI"
		+" where C.district = ?"
		+" AND C.customer = ?"
		+" AND C.fkDeliveryType = DY.id"
		+" AND C.fkDistributionType = DI.id"	
		+" AND C.fkCountries = CY.id"
		+" AND CY.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ? ";	

   //Stored procedure call for the customer hierarchy below a parent org
   public String CUSTOMERORG_FETCH_COMPLETE_HIERARCHY_BY_PARENT = "{call GetHierarchy(?)}";

   /**
    * This uses the JDBC escape syntax for a procedure call. The two markers are the customer-from
    * and customer-to bounds passed to the procedure.
    */
   public String CUSTOMERORG_FETCH_FOR_COMPLETE_TREE_LIST_BY_CUSTOMERFROM_CUSTOMERTO = "{call GetCustomerOrgsForTreeList(?,?)}";

	/**
	 * This query has no order by, so one of the ORDER_BY fragments below can be appended. It
	 * exposes the PG and CT aliases those fragments use.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_PARENT_NOSORT = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE"
		+" from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT"
		+" where C.fkOrgParent = ?"
		+" AND C.fkPartnerGroup = PG.id"
		+" AND C.fkCustomerType = CT.id ";
		
	/**
	 * Root orgs are selected with "is null", because "= ?" bound to null would match nothing. This
	 * query has no marker at all.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_NULLPARENT_NOSORT = "select C.id, C.objversion, C.changed,"
		+" C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer,"
		+" C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP,"
		+" C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType,"
		+" C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType,"
		+" C.address1, C.address2, C.address3, C.city, C.zipCode,"
		+" C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE"
		+" from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT"
		+" where C.fkOrgParent is null"
		+" AND C.fkPartnerGroup = PG.id"
		+" AND C.fkCustomerType = CT.id ";

	//Order by statements
	public String CUSTOMERORG_ORDER_BY_COMPANYNAME = " order by C.companyName ";
	/**
	 * This fragment needs alias PG in the base query. It works with the NOSORT statements, not
	 * with the by-customertype or by-district queries.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERGROUP = " order by PG.partnerGroupCode, C.companyName ";
	/**
	 * This fragment needs alias CT, which only the NOSORT statements define.
	 */
	public String CUSTOMERORG_ORDER_BY_CUSTOMERTYPE = " order by CT.type, C.companyName ";
	/**
	 * This fragment needs alias CY, which only the by-customertype and by-district queries join.
	 */
	public String CUSTOMERORG_ORDER_BY_COUNTRYCODE = " order by CY.countrycode, C.companyName ";
	/**
	 * Sorting is by partnerId alone, so ties keep whatever order the database returns.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERID = " order by C.partnerId ";
	/**
	 * In the NOSORT queries, which filter on one parent, the parent sort key is constant. The
	 * order then comes from companyName.
	 */
	public String CUSTOMERORG_ORDER_BY_PARENTORG = " order by C.fkOrgParent, C.companyName ";

	/**
	 * There are 37 columns and 37 markers: twelve groups of three, plus one. Adding a column means
	 * adding both a name and a ?, and binding it in the same position. For example, us_state is
	 * bound as parameter 37.
	 */
	public String CUSTOMERORG_INSERT = "insert into CUSTOMERORGS"
		+" (id, objversion, changed,"
		+" created, contactName, contactEmail, DMSurl, DMSurlCAS, TIEurl, QW90Id, ParmaId, WSLSiteId, partnerId,"
		+" district, customer, suspended,"
		+" isDMSavailableOnCAS, useProxyForDMSOnAIOC, NotAllowedToBuySubscriptions,"
		+" FetchPriceFromMP, ShowIndependentOrderButton, fkOrgParent, fkCustomerType,"
		+" fkPartnerGroup, fkLanguage, fkCountries, fkDeliveryType, fkDistributionType,"
		+" address1, address2, address3, city, zipCode, companyName, phoneNo, faxNo, us_state)"
		+"values("
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?, ?, ?,"
		+" ?)";
}
