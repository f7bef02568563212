package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds SQL statement strings, among them the statements for the AS instance,
 * admin rule, article, article type, client log, computer info, continuous
 * period, country and customer type tables.
 */
public class SQLStatements {

	public String ASINSTANCE_FETCH = "select id, objversion, changed, syncId, fkComputerInfo, " +
			"PIEClientId, fkASConfig, fkCustomerOrg from ASINSTANCE";    
    public String ASINSTANCE_INSERT = "insert into ASINSTANCE (" +
            "id, objversion, changed, syncId, fkComputerInfo, PIEClientId, " +
            "fkASConfig, fkCustomerOrg )" +
            " values(?, ?, ?, ?, ?, ?, ?, ?)";
    public String ASINSTANCE_UPDATE = "update ASINSTANCE set syncId = ?, " +
    		"fkComputerInfo = ?, PIEClientId = ?, fkASConfig = ?, fkCustomerOrg=?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";
    public String ASINSTANCE_DELETE = "delete from ASINSTANCE where id = ? and objversion = ?";
            
	public String ADMINRULE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.fkLanguage, " +
		"LEX.description, L.languagecode from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " +
		"where A.id = ? AND A.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = L.id order by L.languageCode";

	public String ADMINRULE_SINGLE_FETCH_BY_LANGAUGE =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.description " +
		"from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX where A.id = ? " +
		"AND A.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	public String ADMINRULE_FETCH_ALL =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.description " +
		"from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX where A.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by A.ruleCode";	
	
		
	public String ARTICLE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
		"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A where A.id = ?";

	public String ARTICLE_FETCH_ALL =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A order by A.name";

	public String ARTICLE_FETCH_ALL_BY_ARTICLETYPE =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType " +
			"from ARTICLES A where A.fkArticleType = ? order by A.name";

	public String ARTICLE_FETCH_ALL_VALIDFROM =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A " +
			"where A.validFrom < ? order by A.name";

	public String ARTICLE_FETCH_ALL_BY_PUBLICATIONPACKAGE =
		"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, " +
		"A.validFrom, A.fkArticleType from ARTICLES A, PUBLICATIONPACKAGE_ARTICLES PPA " +
		"where PPA.fkPublicationPackage = ? and PPA.fkArticle = A.id order by A.name";
	
	public String ARTICLE_INSERT = "insert into ARTICLES (id, objversion, changed, artId, name, " +
            "description, weight, validFrom, fkArticleType )" +
            " values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	public String ARTICLE_UPDATE = "update ARTICLES set artId = ?, " +
			"name = ?, description = ?, weight = ?, validFrom = ?, fkArticleType = ?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";

	public String ARTICLE_DELETE = "delete from ARTICLES where id = ? and objversion = ?";
	
	
	public String ARTICLETYPE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A where A.id = ? ";	
	
	public String ARTICLETYPE_FETCH_ALL =
			"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A order by A.type";	

	public String ARTICLETYPE_INSERT = "insert into ARTICLETYPES (id, objversion, changed, type, description)" +
            " values(?, ?, ?, ?, ?)";
	
	public String ARTICLETYPE_UPDATE = "update ARTICLETYPES set type = ?, description = ?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";

	public String ARTICLETYPE_DELETE = "delete from ARTICLETYPES where id = ? and objversion = ?";

	public String CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS =
		"select id, logEntry, sentToVoccs from clientlog where sentToVoccs = 0 order by creationdate desc";
	
	public String CLIENTLOG_UPDATE =
		"update clientlog set senttovoccs = 1 where id = ?";

	
	public String COMPUTERINFO_SINGLE_FETCH = "select * from computerInfo";

	public String COMPUTERINFO_DELETE = "delete from computerInfo";

	/*
	 * CONTINUOUSPERIODDETAIL queries
	 * 
	 */	
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description, L.languagecode " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L "+
		"where C.Id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = L.id order by L.languagecode";

	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH_BY_LANGAUGE =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX " +
		"where C.Id = ?  AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ?";

	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_DATE =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate," +
		"C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? and (startDate = ? or ? between startDate and enddate) " +
		"AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ?";
	
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_FROMINVOICEDATE_TOINVOICE = 
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? and C.InvoiceDate between ? and ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?";
		
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";		

	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD_AND_YEAR =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX  " +	
		"where C.fkContinuousPeriod = ? and C.PeriodYear = ? and C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";

	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";
	
	public String CONTINUOUSPERIODDETAIL_INSERT = "insert into CONTINUOUSPERIODDETAILS " +
		"(id,ObjVersion,Changed,fkContinuousPeriod,PeriodYear,SeqNo,InvoiceDate,StartDate," +
		"EndDate,fkLexiconId) values(?, ?, ?, ?, ?, ?, ?, ? ,?, ?)";
	
	public String CONTINUOUSPERIODDETAIL_UPDATE = "update CONTINUOUSPERIODDETAILS set " +			
		"fkContinuousPeriod = ?, PeriodYear = ?, SeqNo = ?, InvoiceDate = ?, StartDate = ?," +
		" EndDate = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	
	public String CONTINUOUSPERIODDETAIL_DELETE = "delete from CONTINUOUSPERIODDETAILS where id = ? and objversion = ?";


	/*
	 * CONTINUOUSPERIOD queries
	 * 
	 */
	public String CONTINUOUSPERIOD_SINGLE_FETCH =
		"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, " +
		"LEX.description, L.languagecode " +
		"from CONTINUOUSPERIODS C, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L "+
		"where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = L.id order by L.languagecode";

	public String CONTINUOUSPERIOD_SINGLE_FETCH_BY_LANGAUGE =
		"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, " +
		"LEX.description from CONTINUOUSPERIODS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.id = ? AND C.fkLexiconId = LEX.fkLexiconId "+
		"AND LEX.fkLanguage = ?";
	
	public String CONTINUOUSPERIOD_FETCH_ALL =
		"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, " +
		"LEX.description from CONTINUOUSPERIODS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by C.ContinuousType";
	
	public String CONTINUOUSPERIOD_INSERT = "insert into CONTINUOUSPERIODS " +
		"(id,ObjVersion,Changed,ContinuousType,fkLexiconId) values(?, ?, ?, ?, ?)";
	
	public String CONTINUOUSPERIOD_UPDATE = "update CONTINUOUSPERIODS set " +			
		"ContinuousType = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	
	public String CONTINUOUSPERIOD_DELETE = "delete from CONTINUOUSPERIODS where id = ? and objversion = ?";
	
	/*
	 * COUNTRY queries
	 * 
	 */
	public String COUNTRY_SINGLE_FETCH =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, " +
		"LEX.fkLanguage, LEX.description, " +
		"L.languagecode from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

	public String COUNTRY_SINGLE_FETCH_BY_LANGAUGE =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "  +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	public String COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, " +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX " +
		"where upper(C.countrycode) = ?" +
		" AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	
	public String COUNTRY_FETCH_ALL =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, " +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by LEX.description";	
	
	public String COUNTRY_INSERT = "insert into COUNTRIES (id, objversion, changed, countrycode, distrEmail, fkLexiconId)" +
	            " values(?, ?, ?, ?, ?, ?)";	

	public String COUNTRY_UPDATE = "update COUNTRIES set countrycode = ?, distrEmail = ?, " +
	        "fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	public String COUNTRY_DELETE = "delete from COUNTRIES where id = ? and objversion = ?";

	public String COUNTRY_FETCH_BY_SUBSCRIPTIONPACKAGE = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES CF, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where CF.fkSubscriptionPackage = ? AND " +
	        "CF.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	public String COUNTRY_FETCH_BY_PUBLICATIONPACKAGE = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PPC, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where PPC.fkPublicationPackage = ? AND " +
	        "PPC.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	public String COUNTRY_FETCH_BY_PUBLICATION = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from PUBLICATION_ALLOWEDCOUNTRIES PPC, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where PPC.fkPublication = ? AND " +
	        "PPC.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	
	public String COUNTRY_FETCH_BY_SUBSCRIPTIONOPTION = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from SUBSCRIPTIONOPTION_COUNTRIES SC, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where SC.fkSubscriptionOption = ? AND " +
	        "SC.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";
	
	/*
	 * COUNTRY_DELIVERYTYPE queries
	 */
	public String COUNTRY_DELIVERYTYPE_SINGLE_FETCH =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes where id =  ?";
	
	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY_AND_CUSTOMERTYPE =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes where fkCountry = ? AND fkCustomerType = ? ";		
	
	public String COUNTRY_DELIVERYTYPE_FETCH_ALL =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes ";		

	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes where fkCountry = ?";		
	
	public String COUNTRY_DELIVERYTYPE_INSERT = "insert into " +
		"Country_DeliveryTypes (id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion) " +
		"values(?, ?, ?, ?, ?, ?)";
	
	public String COUNTRY_DELIVERYTYPE_UPDATE = "update " +
		"Country_DeliveryTypes set fkCountry = ?, fkCustomerType = ?, fkDeliveryType = ?, " +
		"objversion = ?, changed = ? where id = ? and objversion = ?";
	
	public String COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY = "delete from Country_DeliveryTypes where fkCountry = ?";
	
	public String COUNTRY_DELIVERYTYPE_DELETE = "delete from Country_DeliveryTypes " +
		"where id = ? and objversion = ?";
	
	/*
	 * CUSTOMERTYPE queries
	 * 
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, " +
		"LEX.fkLanguage, LEX.description, L.languagecode from CUSTOMERTYPES C, " +
		"LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where C.id = ? AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = L.id order by L.languagecode";

	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, " +
		"LEX.description " +
		"from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		"from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where upper(C.type) like ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	
	public String CUSTOMERTYPE_FETCH_ALL =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";	
		
	public String CUSTOMERTYPE_FETCHALLBY_SUBSCRIPTIONPACKAGE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES SC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX " +
		"where SC.fkSubscriptionPackage = ? AND SC.fkCustomerType = C.id AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";

	public String CUSTOMERTYPE_FETCH_ALL_BY_PUBLICATION =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from PUBLICATION_ALLOWEDCUSTOMERTYPES PC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX " +
		"where PC.fkPublication = ? AND PC.fkCustomerType = C.id AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";

}
