/*
 * Keeps the SQL text for the data access layer as public String fields. Each field is a statement
 * for a JDBC prepared or callable statement, and the caller binds its '?' markers in the order
 * they appear in the text. Most update and delete statements end in 'where id = ? and objversion =
 * ?', so a write changes a row only while the stored objversion still equals the value the caller
 * read; the new objversion and changed values are bound earlier in the same statement. Lookup
 * tables keep their texts in LEXICONID_DESCRIPTIONS, so many fetches join on fkLexiconId and
 * filter by a language id. Some fields are fragments, such as order-by suffixes and 'AND ...'
 * conditions, that are appended to a base query ending in a where clause. The fields are instance
 * fields, mostly not final, and the text uses dialect-specific syntax such as TOP, getdate() and
 * newid().
 */
package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds SQL statement strings, among them the statements for the AS instance,
 * admin rule, article, article type, client log, computer info, continuous
 * period, country and customer type tables.
 */
public class SQLStatements {

	/**
	 * Has no where clause, so every AS instance row comes back. The column order here is the order
	 * a positional reader gets.
	 */
	public String ASINSTANCE_FETCH = "select id, objversion, changed, syncId, fkComputerInfo, " +
			"PIEClientId, fkASConfig, fkCustomerOrg from ASINSTANCE";    
    /**
     * Eight placeholders follow the column list, from id and objversion through fkCustomerOrg.
     */
    public String ASINSTANCE_INSERT = "insert into ASINSTANCE (" +
            "id, objversion, changed, syncId, fkComputerInfo, PIEClientId, " +
            "fkASConfig, fkCustomerOrg )" +
            " values(?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Binds the five data columns first, then the new objversion and changed, then id and the
     * objversion the caller last read. Example: a row read with objversion 3 is written with new
     * objversion 4 and old value 3. A second writer still holding 3 then matches no row, and its
     * update count is zero instead of an error.
     */
    public String ASINSTANCE_UPDATE = "update ASINSTANCE set syncId = ?, " +
    		"fkComputerInfo = ?, PIEClientId = ?, fkASConfig = ?, fkCustomerOrg=?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";
    /**
     * The version check works as in the update: a stale objversion makes this delete affect zero
     * rows rather than raise an error.
     */
    public String ASINSTANCE_DELETE = "delete from ASINSTANCE where id = ? and objversion = ?";
            
	/**
	 * Joins LANGUAGES, so the result has one row for each language that holds a description for
	 * the rule's lexicon id. All these rows carry the same rule columns and are sorted by language
	 * code. A rule with texts in three languages yields three rows; a rule with no description
	 * yields none.
	 */
	public String ADMINRULE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.fkLanguage, " +
		"LEX.description, L.languagecode from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " +
		"where A.id = ? AND A.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = L.id order by L.languageCode";

	/**
	 * Parameters are the rule id and the language id. Returns only rows for that language, and
	 * nothing when the rule exists but has no text in that language.
	 */
	public String ADMINRULE_SINGLE_FETCH_BY_LANGAUGE =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.description " +
		"from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX where A.id = ? " +
		"AND A.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * The only placeholder is the language id. Rules with no description in that language drop
	 * out, because the join is an inner join.
	 */
	public String ADMINRULE_FETCH_ALL =
		"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, LEX.description " +
		"from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX where A.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by A.ruleCode";	
	
		
	/**
	 * Articles have no lexicon join, so name and description are read straight from ARTICLES.
	 */
	public String ARTICLE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
		"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A where A.id = ?";

	/**
	 * Takes no parameters and returns every article sorted by name.
	 */
	public String ARTICLE_FETCH_ALL =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A order by A.name";

	/**
	 * The placeholder is the article type id; results are sorted by article name.
	 */
	public String ARTICLE_FETCH_ALL_BY_ARTICLETYPE =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType " +
			"from ARTICLES A where A.fkArticleType = ? order by A.name";

	/**
	 * The comparison is strict, so an article whose validFrom equals the bound value is not
	 * returned.
	 */
	public String ARTICLE_FETCH_ALL_VALIDFROM =
			"select A.id, A.objversion, A.changed, A.artId, A.name, " + 
			"A.description, A.weight, A.validFrom, A.fkArticleType from ARTICLES A " +
			"where A.validFrom < ? order by A.name";

	/**
	 * Reaches articles through the PUBLICATIONPACKAGE_ARTICLES link table; the placeholder is the
	 * publication package id. With no distinct, an article linked twice to the same package
	 * appears twice.
	 */
	public String ARTICLE_FETCH_ALL_BY_PUBLICATIONPACKAGE =
		"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, " +
		"A.validFrom, A.fkArticleType from ARTICLES A, PUBLICATIONPACKAGE_ARTICLES PPA " +
		"where PPA.fkPublicationPackage = ? and PPA.fkArticle = A.id order by A.name";
	
	/**
	 * Nine placeholders in column order, ending with fkArticleType.
	 */
	public String ARTICLE_INSERT = "insert into ARTICLES (id, objversion, changed, artId, name, " +
            "description, weight, validFrom, fkArticleType )" +
            " values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * Binding order: artId, name, description, weight, validFrom, fkArticleType, new objversion,
	 * changed, id, then the objversion that was read.
	 */
	public String ARTICLE_UPDATE = "update ARTICLES set artId = ?, " +
			"name = ?, description = ?, weight = ?, validFrom = ?, fkArticleType = ?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Deletes one article only when both the id and the read objversion match the stored row.
	 */
	public String ARTICLE_DELETE = "delete from ARTICLES where id = ? and objversion = ?";
	
	
	/**
	 * Article types have no lexicon text; the description column is read directly.
	 */
	public String ARTICLETYPE_SINGLE_FETCH =
		"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A where A.id = ? ";	
	
	/**
	 * Takes no parameters and sorts by the type column.
	 */
	public String ARTICLETYPE_FETCH_ALL =
			"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A order by A.type";	

	/**
	 * Five placeholders: id, objversion, changed, type, description.
	 */
	public String ARTICLETYPE_INSERT = "insert into ARTICLETYPES (id, objversion, changed, type, description)" +
            " values(?, ?, ?, ?, ?)";
	
	/**
	 * Binds type, description, new objversion, changed, id, then the old objversion.
	 */
	public String ARTICLETYPE_UPDATE = "update ARTICLETYPES set type = ?, description = ?, "
            + "objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * A stale objversion deletes nothing.
	 */
	public String ARTICLETYPE_DELETE = "delete from ARTICLETYPES where id = ? and objversion = ?";

	/**
	 * Reads the log entries whose sentToVoccs flag is still 0, newest creationdate first. Entries
	 * with any other flag value are skipped.
	 */
	public String CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS =
		"select id, logEntry, sentToVoccs from clientlog where sentToVoccs = 0 order by creationdate desc";
	
	/**
	 * Sets the flag to 1 for one entry, which takes it out of the result of the previous query.
	 * There is no version check, so running it again leaves the row unchanged.
	 */
	public String CLIENTLOG_UPDATE =
		"update clientlog set senttovoccs = 1 where id = ?";

	
	/**
	 * Despite the single-fetch name, the statement has no filter and uses select *. It returns
	 * every computerInfo row, with columns in table order.
	 */
	public String COMPUTERINFO_SINGLE_FETCH = "select * from computerInfo";

	/**
	 * Has no where clause, so every computerInfo row is removed.
	 */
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

	/**
	 * Bound values are the detail id, then the language id. Unlike the plain single fetch, it does
	 * not join LANGUAGES, so no language code comes back.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH_BY_LANGAUGE =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX " +
		"where C.Id = ?  AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ?";

	/**
	 * Four placeholders: continuous period id, the date twice, then the language id. The separate
	 * startDate = ? test also matches a detail whose enddate is null; the between test cannot
	 * match such a row, because a comparison with null is unknown. Example: a detail starting on
	 * the bound day with no end date is found by the first branch only.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_DATE =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate," +
		"C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? and (startDate = ? or ? between startDate and enddate) " +
		"AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ?";
	
	/**
	 * Placeholders are the continuous period id, the lower invoice date, the upper invoice date
	 * and the language id. between includes both ends, so a detail invoiced exactly on either
	 * bound is returned.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_FROMINVOICEDATE_TOINVOICE = 
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? and C.InvoiceDate between ? and ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?";
		
	/**
	 * Lists details of every continuous period that have text in the given language. They are
	 * ordered by SeqNo alone, so details of different periods interleave by sequence number.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";		

	/**
	 * Placeholders are the continuous period id, the period year and the language id. Results
	 * follow SeqNo within that one year.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD_AND_YEAR =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, " +
		"LEXICONID_DESCRIPTIONS LEX  " +	
		"where C.fkContinuousPeriod = ? and C.PeriodYear = ? and C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * Works like the year variant without the year filter, so all years of the period come back
	 * sorted only by SeqNo.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD =
		"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId," +
		"C.Changed,C.ObjVersion, LEX.fkLanguage, LEX.description " +
		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkContinuousPeriod = ? AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.SeqNo";
	
	/**
	 * Ten placeholders. ObjVersion and Changed come right after id, before fkContinuousPeriod.
	 */
	public String CONTINUOUSPERIODDETAIL_INSERT = "insert into CONTINUOUSPERIODDETAILS " +
		"(id,ObjVersion,Changed,fkContinuousPeriod,PeriodYear,SeqNo,InvoiceDate,StartDate," +
		"EndDate,fkLexiconId) values(?, ?, ?, ?, ?, ?, ?, ? ,?, ?)";
	
	/**
	 * Binds fkContinuousPeriod, PeriodYear, SeqNo, InvoiceDate, StartDate, EndDate and
	 * fkLexiconId, then the new objversion, changed, id and the old objversion.
	 */
	public String CONTINUOUSPERIODDETAIL_UPDATE = "update CONTINUOUSPERIODDETAILS set " +			
		"fkContinuousPeriod = ?, PeriodYear = ?, SeqNo = ?, InvoiceDate = ?, StartDate = ?," +
		" EndDate = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	
	/**
	 * Removes one detail only when its objversion still equals the bound value.
	 */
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

	/**
	 * Binds the period id, then the language id. Returns nothing if the period has no description
	 * in that language.
	 */
	public String CONTINUOUSPERIOD_SINGLE_FETCH_BY_LANGAUGE =
		"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, " +
		"LEX.description from CONTINUOUSPERIODS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.id = ? AND C.fkLexiconId = LEX.fkLexiconId "+
		"AND LEX.fkLanguage = ?";
	
	/**
	 * The placeholder is the language id; periods without text in it are left out, and the rest
	 * sort by ContinuousType.
	 */
	public String CONTINUOUSPERIOD_FETCH_ALL =
		"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, LEX.fkLanguage, " +
		"LEX.description from CONTINUOUSPERIODS C, LEXICONID_DESCRIPTIONS LEX " +
		"where C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by C.ContinuousType";
	
	/**
	 * Five placeholders in the order id, ObjVersion, Changed, ContinuousType, fkLexiconId.
	 */
	public String CONTINUOUSPERIOD_INSERT = "insert into CONTINUOUSPERIODS " +
		"(id,ObjVersion,Changed,ContinuousType,fkLexiconId) values(?, ?, ?, ?, ?)";
	
	/**
	 * Binds ContinuousType and fkLexiconId, then the new objversion, changed, id and the old
	 * objversion.
	 */
	public String CONTINUOUSPERIOD_UPDATE = "update CONTINUOUSPERIODS set " +			
		"ContinuousType = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	
	/**
	 * A stale objversion leaves the period in place and affects zero rows.
	 */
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

	/**
	 * Binds the country id, then the language id. This variant does not return fkLanguage or the
	 * language code.
	 */
	public String COUNTRY_SINGLE_FETCH_BY_LANGAUGE =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "  +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * The stored code is upper-cased before the comparison, so the first parameter must already be
	 * upper case. Binding "AB" finds a row stored as "ab" or "AB"; binding "ab" finds nothing. The
	 * second parameter is the language id.
	 */
	public String COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, " +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX " +
		"where upper(C.countrycode) = ?" +
		" AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	
	/**
	 * Unlike most lookup lists here, this one sorts by the translated description rather than by a
	 * code, so the order changes with the language bound.
	 */
	public String COUNTRY_FETCH_ALL =
		"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, " +
		"LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by LEX.description";	
	
	/**
	 * Six placeholders in column order, with fkLexiconId last.
	 */
	public String COUNTRY_INSERT = "insert into COUNTRIES (id, objversion, changed, countrycode, distrEmail, fkLexiconId)" +
	            " values(?, ?, ?, ?, ?, ?)";	

	/**
	 * Binds countrycode, distrEmail, fkLexiconId, the new objversion, changed, id, then the old
	 * objversion.
	 */
	public String COUNTRY_UPDATE = "update COUNTRIES set countrycode = ?, distrEmail = ?, " +
	        "fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Deletes the country row only; it does not touch any link rows that refer to it.
	 */
	public String COUNTRY_DELETE = "delete from COUNTRIES where id = ? and objversion = ?";

	/**
	 * Placeholders are the subscription package id, then the language id. Countries come from the
	 * SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES link rows and sort by their translated name.
	 */
	public String COUNTRY_FETCH_BY_SUBSCRIPTIONPACKAGE = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES CF, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where CF.fkSubscriptionPackage = ? AND " +
	        "CF.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	/**
	 * Same shape through PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES; the first placeholder is the
	 * publication package id.
	 */
	public String COUNTRY_FETCH_BY_PUBLICATIONPACKAGE = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PPC, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where PPC.fkPublicationPackage = ? AND " +
	        "PPC.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	/**
	 * Uses the PUBLICATION_ALLOWEDCOUNTRIES link table keyed by publication id. The alias PPC is
	 * reused from the package variant.
	 */
	public String COUNTRY_FETCH_BY_PUBLICATION = "select C.id, C.objversion, C.changed, " +
	        "C.countrycode, C.distrEmail, C.fkLexiconId, LEX.fkLexiconId, " +
	        "LEX.description from PUBLICATION_ALLOWEDCOUNTRIES PPC, COUNTRIES C, " +
	        "LEXICONID_DESCRIPTIONS LEX where PPC.fkPublication = ? AND " +
	        "PPC.fkCountry = C.id AND " +
	        "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by " +
	        "LEX.description";

	
	/**
	 * Uses the SUBSCRIPTIONOPTION_COUNTRIES link table; the first placeholder is the subscription
	 * option id, the second the language id.
	 */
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
	
	/**
	 * Placeholders are the country id and the customer type id. All matching rows come back, with
	 * no ordering.
	 */
	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY_AND_CUSTOMERTYPE =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes where fkCountry = ? AND fkCustomerType = ? ";		
	
	/**
	 * Takes no parameters and has no order by, so the database decides the row order.
	 */
	public String COUNTRY_DELIVERYTYPE_FETCH_ALL =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes ";		

	/**
	 * The placeholder is the country id; rows for every customer type of that country are
	 * returned.
	 */
	public String COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY =
		"select id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion " +
		"from Country_DeliveryTypes where fkCountry = ?";		
	
	/**
	 * Columns are bound as id, fkCountry, fkCustomerType, fkDeliveryType, Changed, ObjVersion.
	 * Changed comes before ObjVersion here.
	 */
	public String COUNTRY_DELIVERYTYPE_INSERT = "insert into " +
		"Country_DeliveryTypes (id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion) " +
		"values(?, ?, ?, ?, ?, ?)";
	
	/**
	 * Binds fkCountry, fkCustomerType, fkDeliveryType, the new objversion, changed, id, then the
	 * old objversion.
	 */
	public String COUNTRY_DELIVERYTYPE_UPDATE = "update " +
		"Country_DeliveryTypes set fkCountry = ?, fkCustomerType = ?, fkDeliveryType = ?, " +
		"objversion = ?, changed = ? where id = ? and objversion = ?";
	
	/**
	 * Removes all rows for a country, whatever their customer type, with no version check.
	 */
	public String COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY = "delete from Country_DeliveryTypes where fkCountry = ?";
	
	/**
	 * Removes a single row, and only when its objversion still matches.
	 */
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

	/**
	 * Binds the customer type id, then the language id. Returns no row if there is no description
	 * in that language.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, " +
		"LEX.description " +
		"from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where C.id = ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * Uses like on the upper-cased type, so the first parameter is an upper-case pattern in which
	 * % and _ act as wildcards. Example: "AB%" matches types beginning with ab in any case. The
	 * second parameter is the language id.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		"from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where upper(C.type) like ? " +
		"AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	
	/**
	 * The placeholder is the language id; results sort by the type code.
	 */
	public String CUSTOMERTYPE_FETCH_ALL =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";	
		
	/**
	 * Placeholders are the subscription package id and the language id. Customer types come from
	 * SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES.
	 */
	public String CUSTOMERTYPE_FETCHALLBY_SUBSCRIPTIONPACKAGE =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES SC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX " +
		"where SC.fkSubscriptionPackage = ? AND SC.fkCustomerType = C.id AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";

	/**
	 * Placeholders are the publication id and the language id; the link table is
	 * PUBLICATION_ALLOWEDCUSTOMERTYPES.
	 */
	public String CUSTOMERTYPE_FETCH_ALL_BY_PUBLICATION =
		"select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description " +
		" from PUBLICATION_ALLOWEDCUSTOMERTYPES PC, CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX " +
		"where PC.fkPublication = ? AND PC.fkCustomerType = C.id AND C.fkLexiconId = LEX.fkLexiconId " +
		"AND LEX.fkLanguage = ? order by C.type";


	/**
	 * SQL text constants for customer types, delivery types, distribution types
	 * and customer organisations.
	 */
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
	/**
	 * Six placeholders: id, objversion, changed, type, partnerpfx, fkLexiconId.
	 */
	public String CUSTOMERTYPE_INSERT =
		"insert into CUSTOMERTYPES (id, objversion, changed, type, partnerpfx, fkLexiconId) " +
		"values(?, ?, ?, ?, ?, ?)";
	/**
	 * Binds type, partnerpfx, fkLexiconId, the new objversion, changed, id, then the old
	 * objversion.
	 */
	public String CUSTOMERTYPE_UPDATE = 
	    "update CUSTOMERTYPES set type = ?, partnerpfx = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Deletes the customer type only when the read objversion still matches.
	 */
	public String CUSTOMERTYPE_DELETE =
		"delete from CUSTOMERTYPES where id = ? and objversion = ?";

	//**************************************************************************/	
	// DELIVERYTYPE	
	//**************************************************************************/		
	public String DELIVERYTYPE_SINGLE_FETCH =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";
	/**
	 * Binds the delivery type id, then the language id. No language code is returned.
	 */
	public String DELIVERYTYPE_SINGLE_FETCH_BY_LANGAUGE =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	/**
	 * The only placeholder is the language id; results sort by type.
	 */
	public String DELIVERYTYPE_FETCH_ALL =
		"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		" where D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by D.type"; 
	/**
	 * Five placeholders: id, objversion, changed, type, fkLexiconId.
	 */
	public String DELIVERYTYPE_INSERT =
	"insert into DELIVERYTYPES (id, objversion, changed, type, fkLexiconId) " +
		"values(?, ?, ?, ?, ?)";
	/**
	 * Binds type, fkLexiconId, the new objversion, changed, id, then the old objversion.
	 */
	public String DELIVERYTYPE_UPDATE = 
	    "update DELIVERYTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * A stale objversion deletes nothing.
	 */
	public String DELIVERYTYPE_DELETE =
		"delete from DELIVERYTYPES where id = ? and objversion = ?";

	//**************************************************************************/	
	// DISTRIBUTIONTYPE	
	//**************************************************************************/		
	public String DISTRIBUTIONTYPE_SINGLE_FETCH =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languageCode";
	/**
	 * Placeholders are the distribution type id and the language id. Unlike the delivery type
	 * variant, it also joins LANGUAGES and returns fkLanguage and languagecode.
	 */
	public String DISTRIBUTIONTYPE_SINGLE_FETCH_BY_LANGAUGE =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? AND LEX.fkLanguage = L.id ";
	/**
	 * The only placeholder is the language id; results sort by type.
	 */
	public String DISTRIBUTIONTYPE_FETCH_ALL =
		"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX"+
		" where D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by D.type"; 
	/**
	 * Five placeholders in column order.
	 */
	public String DISTRIBUTIONTYPE_INSERT =
	"insert into DISTRIBUTIONTYPES (id, objversion, changed, type, fkLexiconId) " +
		"values(?, ?, ?, ?, ?)";
	/**
	 * Binds type, fkLexiconId, the new objversion, changed, id, then the old objversion.
	 */
	public String DISTRIBUTIONTYPE_UPDATE = 
	    "update DISTRIBUTIONTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Needs both id and objversion to match.
	 */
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
	/**
	 * Returns the same columns as the single fetch by id, keyed on partnerId instead. The joins to
	 * PARTNERGROUPS and CUSTOMERTYPES add no columns, but they drop an organisation whose partner
	 * group or customer type row is missing. If several organisations share a partnerId, all of
	 * them are returned.
	 */
	public String CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.partnerId = ? AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	/**
	 * Has no joins and no filter, so every organisation comes back, including those with no
	 * partner group or customer type. The text ends after the from clause, so only an order suffix
	 * that uses alias C fits it.
	 */
	public String CUSTOMERORG_FETCH_ALL = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, C.fkDeliveryType, C.fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state "+
		"from CUSTOMERORGS C "; 
	/**
	 * Placeholders are the customer type id and the language id. Inner joins to delivery type,
	 * distribution type and country leave out an organisation whose key to any of them is null or
	 * points to no row. The country name comes back as CY_DESCRIPTION, and the CY alias lets the
	 * country-code order suffix be appended.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_CUSTOMERTYPE = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION " +
		"from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI " +
		"where C.fkCustomerType = ? AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	/**
	 * Placeholders are the district, the customer and the language id. The joins and extra columns
	 * match the customer-type variant.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_DISTRICT_CUSTOMER = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION " +
		"from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, DELIVERYTYPES DY, DISTRIBUTIONTYPES DI " +
		"where C.district = ? AND C.customer = ? AND C.fkDeliveryType = DY.id AND C.fkDistributionType = DI.id AND C.fkCountries = CY.id AND CY.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	//CUSTOMERORGS -> stored procedures
	public String CUSTOMERORG_FETCH_COMPLETE_HIERARCHY_BY_PARENT = 
		"{call GetHierarchy(?)}";
	/**
	 * Uses the JDBC escape syntax for calling a stored procedure with two arguments, bound in
	 * order. The columns of the result are set by the procedure.
	 */
	public String CUSTOMERORG_FETCH_FOR_COMPLETE_TREE_LIST_BY_CUSTOMERFROM_CUSTOMERTO = 
			"{call GetCustomerOrgsForTreeList(?,?)}";

	/**
	 * The placeholder is the parent organisation id. The text ends in a where clause with no
	 * order, so an order suffix can be appended. PG and CT are aliased here, so the partner-group
	 * and customer-type suffixes fit; the country-code suffix does not, because CY is not joined.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_PARENT_NOSORT = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.fkOrgParent = ? AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	/**
	 * Tests fkOrgParent with is null and takes no parameters, because a comparison with = null
	 * would never match.
	 */
	public String CUSTOMERORG_FETCH_ALL_BY_NULLPARENT_NOSORT = 
		"select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
		"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE " +
		"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT "+
		"where C.fkOrgParent is null AND C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id ";
	/**
	 * Every order suffix starts with a space, so it can be joined directly onto a base query
	 * ending in a condition.
	 */
	public String CUSTOMERORG_ORDER_BY_COMPANYNAME = " order by C.companyName ";
	/**
	 * Needs alias PG in the base query; company name breaks ties within a partner group.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERGROUP = " order by PG.partnerGroupCode, C.companyName ";
	/**
	 * Sorts on CT.type directly, so the base query must join CUSTOMERTYPES as CT.
	 */
	public String CUSTOMERORG_ORDER_BY_CUSTOMERTYPE = " order by CT.type, C.companyName ";
	/**
	 * Needs alias CY. The customer-type, district/customer and search queries define it; the
	 * parent-based queries do not.
	 */
	public String CUSTOMERORG_ORDER_BY_COUNTRYCODE = " order by CY.countrycode, C.companyName ";
	/**
	 * Sorts by partnerId alone, with no company-name tie-break.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERID = " order by C.partnerId ";
	/**
	 * Organisations with a null fkOrgParent sort together, at whichever end the database places
	 * nulls.
	 */
	public String CUSTOMERORG_ORDER_BY_PARENTORG = " order by C.fkOrgParent, C.companyName ";

	/**
	 * One placeholder per listed column, in list order from id through us_state. created is set
	 * here and is not in the update statement, so it keeps its insert value.
	 */
	public String CUSTOMERORG_INSERT =
		"insert into CUSTOMERORGS (id, objversion, changed, created, contactName, contactEmail, "+
		"DMSurl, DMSurlCAS, TIEurl, QW90Id, ParmaId, WSLSiteId, partnerId, district, customer, "+
		"suspended, isDMSavailableOnCAS, useProxyForDMSOnAIOC, NotAllowedToBuySubscriptions, FetchPriceFromMP, "+
		"ShowIndependentOrderButton, fkOrgParent, fkCustomerType, fkPartnerGroup, " +
		"fkLanguage, fkCountries, fkDeliveryType, fkDistributionType, address1, address2, address3, city, "+
		"zipCode, companyName, phoneNo, faxNo, us_state)"+
		"values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Binding starts at contactName and runs in list order to us_state, then the new objversion,
	 * changed, id and the old objversion. Neither id nor created is changed.
	 */
	public String CUSTOMERORG_UPDATE = 
	    "update CUSTOMERORGS set contactName = ?, contactEmail = ?, DMSurl = ?, DMSurlCAS = ?, TIEurl = ?, QW90Id = ?, ParmaId = ?, "+
	    "WSLSiteId=?, partnerId=?, district=?, customer=?, suspended=?, isDMSavailableOnCAS=?, useProxyForDMSOnAIOC=?, NotAllowedToBuySubscriptions = ?, " +
	    "FetchPriceFromMP = ?, ShowIndependentOrderButton = ?, fkOrgParent = ?, fkCustomerType = ?, fkPartnerGroup = ?, " +
	    "fkLanguage = ?, fkCountries = ?, fkDeliveryType=?, fkDistributionType=?,address1 = ?, address2 = ?, Address3 = ?, city = ?, " +
	    "zipCode = ?, companyName = ?, phoneNo = ?, " +
	    "faxNo = ?, us_state=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Removes one organisation only when the read objversion matches.
	 */
	public String CUSTOMERORG_DELETE = 
		"delete from CUSTOMERORGS where id = ? and objversion = ?";	
	/**
	 * Has no filter and no version check, so every organisation row goes.
	 */
	public String CUSTOMERORG_DELETE_ALL = 
		"DELETE FROM CustomerOrgs";	
	/**
	 * There is no id column: a DVD language row is identified by organisation and language. Values
	 * are objversion, changed, organisation id, language id and DVD count.
	 */
	public String CUSTOMERORG_DVDLANGUAGES_INSERT =
		"insert into CUSTOMERORG_DVDLANGUAGES (objversion, changed, fkCustomerOrg, fkLanguage, noOfDVDs) " +
		"values(?, ?, ?, ?, ?)";
	/**
	 * Removes every DVD language row of one organisation at once.
	 */
	public String CUSTOMERORG_DVDLANGUAGES_DELETE =
		"delete from CUSTOMERORG_DVDLANGUAGES where fkCustomerOrg = ?";

	/**
	 * Placeholders in order: delivery type id, AS config id, two dates, and the language id for
	 * the country name. The inner select picks organisations with a subscription on that AS config
	 * that ends after the first date or is continuous. That subscription must also have no
	 * transaction date, a transaction date after the second date, or be activated. The outer query
	 * returns one row per organisation and DVD language, so two DVD languages give two rows and
	 * none gives no row; the sort keeps each organisation's rows together.
	 */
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

	/**
	 * Works like the previous export query without the delivery-type filter. Its four placeholders
	 * are the AS config id, the end-date value, the transaction-date value and the language id.
	 */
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

	/**
	 * Base for the organisation search. It ends with a join condition, so the 'AND ...' fragments
	 * below can follow, then an order suffix. distinct and TOP 500 cap the result at 500 rows.
	 * Because TOP applies after sorting, the appended suffix decides which 500 are kept.
	 */
	public String CUSTOMERORG_SEARCH_BY_X_NOSORT = 
	"select distinct TOP 500 C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, " +
	"C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countrycode as CY_COUNTRYCODE " +
	"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY "+
	"where C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id AND C.fkCountries = CY.id ";
	/**
	 * Appended to the search base. The in list holds a single placeholder, which binds one parent
	 * id.
	 */
	public String CUSTOMERORG_SEARCH_BY_PARENT = "AND C.fkOrgParent in ( ? ) ";
	public String CUSTOMERORG_SEARCH_BY_NULLPARENT = "";
	/**
	 * The partnerId is upper-cased before the like test, so the bound pattern must be upper case,
	 * with % and _ as wildcards.
	 */
	public String CUSTOMERORG_SEARCH_BY_PARTNERID = "AND upper(C.partnerId) like ? ";



    /**
     * Placeholders are the AS instance id, then the customer organisation id. Subscriptions come
     * through the CUSTOMERSUBSCRIPTION_ASINSTANCES link and must also belong to that organisation.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ASINSTANCE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
            + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTION_ASINSTANCES CA, CUSTOMERSUBSCRIPTIONS C where CA.fkAsInstance = ? and CA.fkCustomerSubscription = C.id and C.fkCustomerOrg = ?";

    /**
     * Always returns a single row, with the count in number_of_invoice_sent; the count is 0 when
     * no subscription has invoiceSent = 1.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_INVOICE_SENT_COUNT = "select count(*) as number_of_invoice_sent from CustomerSubscriptions where invoiceSent = 1";

    /**
     * Twenty-one placeholders in column-list order, id first and fkASConfig last.
     */
    public String CUSTOMERSUBSCRIPTION_INSERT = "insert into CUSTOMERSUBSCRIPTIONS (id, objversion, changed, name, startDate, endDate, noOfLicences, activated, suspended, storeFrontSystem, "
            + " transactionId, transactionOrderLineId, transactionCost, transactionPaidPrice, transactionDate, invoiceSent, continoues, allowDraftModels, fkCustomerOrg, fkSubscriptionOption, fkASConfig) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Binds name through fkASConfig in list order, then the new objversion, changed, id and the
     * old objversion.
     */
    public String CUSTOMERSUBSCRIPTION_UPDATE = "update CUSTOMERSUBSCRIPTIONS set name = ?, startDate = ?, endDate = ?, noOfLicences = ?, activated=?, suspended=?, storeFrontSystem=?, transactionId = ?, transactionOrderLineId = ?, transactionCost = ?, transactionPaidPrice = ?, "
            + "transactionDate = ?, invoiceSent = ?, continoues=?,allowDraftModels = ?, fkCustomerOrg = ?, fkSubscriptionOption=?, fkASConfig=?,objversion = ?, changed = ? where id = ? and objversion = ?";

    /**
     * An update with joins. Placeholders are the new subscription option id, the AS config id, the
     * customer type id and the country id. A subscription is changed only if its current option's
     * time option has isContinuous = 1 and its organisation has that customer type and country.
     * objversion and changed are left as they were.
     */
    public String CUSTOMERSUBSCRIPTION_SET_SUBSCRIPTIONOPTION_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "update CustomerSubscriptions "
            + "set fkSubscriptionOption = ? "
            + "from CustomerSubscriptions CS join CustomerOrgs CO on CS.fkCustomerOrg = CO.id join SubscriptionOptions SO on CS.fkSubscriptionOption = SO.id join "
            + "TimeOptions T on SO.fkTimeOption = T.id and T.isContinuous = 1 where CS.fkASConfig = ? and CO.fkCustomerType = ? and CO.fkCountries = ?";

    /**
     * Deletes the subscription row only; its link rows are removed by the link delete statements
     * below.
     */
    public String CUSTOMERSUBSCRIPTION_DELETE = "delete from CUSTOMERSUBSCRIPTIONS where id = ? and objversion = ?";

    /**
     * Link rows carry no id or version columns, only the two keys.
     */
    public String CUSTOMERSUBSCRIPTION_MODELGROUP_INSERT = "insert into CUSTOMERSUBSCRIPTION_MODELGROUPS (fkCustomerSubscription, fkModelGroup) values(?, ?)";

    /**
     * Removes every model group link of one subscription, with no version check.
     */
    public String CUSTOMERSUBSCRIPTION_MODELGROUP_DELETE = "delete from CUSTOMERSUBSCRIPTION_MODELGROUPS where fkCustomerSubscription = ?";

    /**
     * Two values: subscription id, then user id.
     */
    public String CUSTOMERSUBSCRIPTION_USER_INSERT = "insert into CUSTOMERSUBSCRIPTION_USERS (fkCustomerSubscription, fkUser) values(?, ?)";

    /**
     * Removes every user link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_USER_DELETE = "delete from CUSTOMERSUBSCRIPTION_USERS where fkCustomerSubscription = ?";

    /**
     * Two values: subscription id, then AS instance id.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_INSERT = "insert into CUSTOMERSUBSCRIPTION_ASINSTANCES (fkCustomerSubscription, fkASInstance) values(?, ?)";

    /**
     * Removes every AS instance link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_DELETE = "delete from CUSTOMERSUBSCRIPTION_ASINSTANCES where fkCustomerSubscription = ?";

    /**
     * Two values: subscription id, then subscription package id.
     */
    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_INSERT = "insert into CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES (fkCustomerSubscription, fkSubscriptionPackage) values(?, ?)";

    /**
     * Removes every package link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES where fkCustomerSubscription = ?";

    /**
     * Two values: subscription id, then language id.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGES_INSERT = "insert into CUSTOMERSUBSCRIPTION_LANGUAGES (fkCustomerSubscription, fkLanguage) values(?, ?)";

    /**
     * Removes every language link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGES_DELETE = "delete from CUSTOMERSUBSCRIPTION_LANGUAGES where fkCustomerSubscription = ?";

    /**
     * Reads one history row by its own HistoryId; the Id column holds the subscription that the
     * row records.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH =
            "SELECT HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels,StoreFrontSystem," +
                    "TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency," +
                    "TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country," +
                    "fkCustomerOrg,ModAction,ModUser,ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE HistoryId = ?";

    /**
     * Takes the subscription Id and returns its most recent history row by modTime. Returns no row
     * when the subscription has no history.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDLATEST =
            "SELECT top 1 HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels,StoreFrontSystem," +
                    "TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency," +
                    "TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country," +
                    "fkCustomerOrg,ModAction,ModUser,ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE Id = ? ORDER BY modTime DESC";

    /**
     * Twenty-seven placeholders in column order, from HistoryId to ModAction, ModUser and ModTime.
     * The history row stores ASConfig, PartnerId, CustomerType and Country in columns of their
     * own.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_INSERT = "INSERT INTO CUSTOMERSUBSCRIPTIONS_HISTORY (" +
            "HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent," +
            "Suspended,Activated,AllowDraftModels, StoreFrontSystem,TransactionId,TransactionOrderLineId," +
            "TransactionCost,TransactionPaidPrice,Currency, TransactionDate," +
            "Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime" +
            ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Search base. Join fragments and then the WHERE 1=1 fragment come first, followed by any
     * 'AND' conditions and finally the order suffix. Example build: base, JOIN_USER_HISTORY,
     * WHERE, USERID, ORDER. distinct with TOP 500 caps the hits.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH = "SELECT DISTINCT TOP 500 CSH.HistoryId, CSH.Id, CSH.Name, CSH.PartnerId, CSH.ModAction, CSH.ModUser, CSH.ModTime "
            + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY CSH ";
    /**
     * Has its own placeholder, the argument to the SearchHistoryAuthority table function. Markers
     * are numbered left to right, so it is bound before the placeholders of any later condition.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WITH_AUTHORITY_ON = "join dbo.SearchHistoryAuthority(?) SHA on CSH.fkCustomerOrg = SHA.customerOrgId ";
    /**
     * Needed whenever the USERID condition is used, because that condition names alias CSUH. The
     * join matches on both history id and subscription id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_USER_HISTORY = "join CUSTOMERSUBSCRIPTION_USERS_HISTORY CSUH on CSH.HistoryId = CSUH.HistoryId and CSH.id = CSUH.CustomerSubscriptionId ";
    /**
     * Needed whenever the CLIENTID condition is used, because that condition names alias CSAH.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_ASINSTANCES_HISTORY = "join CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY CSAH on CSH.HistoryId = CSAH.HistoryId and CSH.id = CSAH.CustomerSubscriptionId ";

    /**
     * 1=1 is always true, so every condition can start with AND whether or not another condition
     * comes before it.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WHERE = "WHERE 1=1 ";
    /**
     * A like test, so the bound value may carry % or _ wildcards.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_PARTNERID = "AND CSH.PartnerId LIKE ? ";
    /**
     * Exact match on the action value.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ACTION = "AND CSH.ModAction = ? ";
    /**
     * A like test on the transaction id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONID = "AND CSH.TransactionId like ? ";
    /**
     * A like test on the subscription name.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_NAME = "AND CSH.Name like ? ";
    /**
     * Exact match on the subscription id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ID = "AND CSH.Id = ? ";
    /**
     * Exact match on the invoiceSent flag.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_INVOICESENT = "AND CSH.InvoiceSent = ? ";
    /**
     * A like test on the store front system.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_STOREFRONTSYSTEM = "AND CSH.StoreFrontSystem like ? ";
    /**
     * Needs the user history join; it is a like test on the user id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID = "AND CSUH.UserId like ? ";
    /**
     * Needs the AS instance history join; it is an exact match on the client id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID = "AND CSAH.PIEClientId = ? ";
    /**
     * Has no placeholder. Keeps history rows with no modUser, a transaction date, and invoiceSent
     * 0.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONS_ONLY = "AND modUser is null and transactionDate is not null and invoiceSent = 0 ";
    /**
     * Inclusive lower bound on modTime.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_FROMDATE = "AND CSH.modTime >= ? ";
    /**
     * Inclusive upper bound on modTime.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TODATE = "AND CSH.modTime <= ? ";
    /**
     * Starts with a space and must be appended last.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ORDER = " ORDER BY CSH.modTime DESC";

    /**
     * Given one history id, the self-join returns every history row of the same subscription,
     * newest first, including the given row. Example: a subscription with four history rows yields
     * all four for any one of their history ids.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDVERSIONS =
            "SELECT c1.* FROM CUSTOMERSUBSCRIPTIONS_HISTORY c1 INNER JOIN CUSTOMERSUBSCRIPTIONS_HISTORY c2 ON c1.Id = c2.Id and c2.historyId = ? ORDER By c1.ModTime DESC";

    /**
     * Placeholders are the history id and the subscription id. Returns the AS instances recorded
     * at that history point, sorted by computer name.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime "
            + "from CustomerSubscription_ASInstances_History "
            + "where HistoryId = ? and CustomerSubscriptionId = ? order by ComputerName";
    /**
     * Eight placeholders in column order, from HistoryId to ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_ASInstances_History (HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Placeholders are the history id and the subscription id; rows sort by language code.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_Language_History where HistoryId = ? and CustomerSubscriptionId = ? order by LanguageCode";
    /**
     * Seven placeholders in column order.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_Language_History (HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * Placeholders are the history id and the subscription id; rows sort by package name.
     */
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_SubscriptionPackages_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    /**
     * Eight placeholders, including TypeDef and Name.
     */
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_SubscriptionPackages_History (HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Placeholders are the history id and the subscription id; rows sort by model group name.
     */
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_ExcludedModelGroups_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    /**
     * Seven placeholders in column order.
     */
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_ExcludedModelGroups_History (HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * Placeholders are the history id and the subscription id; rows sort by user id.
     */
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_Users_History where HistoryId = ? and CustomerSubscriptionId = ? order by UserId";
    /**
     * Seven placeholders in column order.
     */
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_Users_History (HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * The placeholder is the user id. Returns one row per cache key the user holds.
     */
    public String DMSCACHE_FETCH_BY_USER_ID = "SELECT dmsCacheKey, dmsCacheValue, synchdate FROM DmsCache WHERE fkUserId = ?";
    /**
     * Has no column list, so the four values must follow the table's column order.
     */
    public String DMSCACHE_INSERT = "INSERT INTO DmsCache VALUES(?, ?, ?, ?)";
    /**
     * Removes every cache entry of one user.
     */
    public String DMSCACHE_DELETE = "DELETE FROM DmsCache WHERE fkUserId = ?";
    /**
     * Removes every cache entry of every user.
     */
    public String DMSCACHE_DELETE_ALL = "DELETE FROM DmsCache";

    /**
     * Returns one row per language that has a description, sorted by language code.
     */
    public String FUNCTIONALITY_SINGLE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L "
            + "where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * Binds the functionality id, then the language id.
     */
    public String FUNCTIONALITY_SINGLE_FETCH_BY_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Binds the functionality code, then the language id.
     */
    public String FUNCTIONALITY_FETCH_BY_CODE_AND_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where F.functionalitycode = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * The only placeholder is the language id; results sort by functionality code.
     */
    public String FUNCTIONALITY_FETCH_ALL =
            "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
                    + "where F.fkLexiconId = LEX.fkLexiconId and LEX.fkLanguage = ? order by F.functionalitycode";

    /**
     * Placeholders are the subscription package id and the language id.
     */
    public String FUNCTIONALITY_SUBSCRIPTIONPACKAGE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where FF.fkSubscriptionPackage = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    /**
     * Placeholders are the package type definition id and the language id.
     */
    public String FUNCTIONALITY_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where FF.fkSubscriptionPackageTypeDef = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    /**
     * Placeholders are the user id and the language id. Returns the functionalities listed in that
     * user's filter rows.
     */
    public String FUNCTIONALITY_USERFILTER_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from USERFUNCTIONALITYFILTERS UF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where UF.fkUser = ? AND UF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    /**
     * Five placeholders in column order.
     */
    public String FUNCTIONALITY_INSERT = "insert into FUNCTIONALITIES (id, objversion, changed, functionalitycode, fkLexiconId) values(?, ?, ?, ?, ?)";

    /**
     * Binds functionalitycode, fkLexiconId, the new objversion, changed, id, then the old
     * objversion.
     */
    public String FUNCTIONALITY_UPDATE = "update FUNCTIONALITIES set functionalitycode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

    /**
     * Requires a matching objversion.
     */
    public String FUNCTIONALITY_DELETE = "delete from FUNCTIONALITIES where id = ? and objversion = ?";

    /**
     * The placeholder is the translation id.
     */
    public String GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where id = ?";

    /**
     * The placeholder is the organisation id; results sort by fictive part number.
     */
    public String GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where fkCustomerOrg = ? order by fictivePartNumber";

    /**
     * Seven placeholders. The insert order is id, objversion, changed, then the data columns,
     * which differs from the select order.
     */
    public String GPSSPARTNUMBERTRANSLATION_INSERT = "insert into GPSSPartNumberTranslation (id, objversion, changed, fkCustomerOrg, fictivePartNumber, actualPartNumber, Description) values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Unlike most updates here, the where clause matches on id alone. The row is written whatever
     * its stored objversion, and the bound objversion simply replaces it.
     */
    public String GPSSPARTNUMBERTRANSLATION_UPDATE = "update GPSSPartNumberTranslation set fkCustomerOrg = ?, fictivePartNumber = ?, actualPartNumber = ?, Description = ?, objversion = ?, changed = ? where id = ?";

    /**
     * Deletes by id alone, with no version check.
     */
    public String GPSSPARTNUMBERTRANSLATION_DELETE = "delete from GPSSPartNumberTranslation where id = ?";

    /**
     * Removes every translation of one organisation.
     */
    public String GPSSPARTNUMBERTRANSLATION_DELETE_ALL = "delete from GPSSPartNumberTranslation where fkCustomerOrg = ?";

    /**
     * The placeholder is the id.
     */
    public String INDEPENDENTPROPERTIES_SINGLE_FETCH = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties where id = ?";

    /**
     * Takes no parameters and sorts by id.
     */
    public String INDEPENDENTPROPERTIES_FETCH_ALL = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties order by id";

    /**
     * Seven placeholders, with LastUsedId last.
     */
    public String INDEPENDENTPROPERTIES_INSERT = "insert into IndependentProperties (id, objversion, changed, Prefix,District,Customer,LastUsedId) values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Binds Prefix, District, Customer, LastUsedId, the new objversion, changed, id, then the old
     * objversion. Example: two callers both read LastUsedId 41 with objversion 5. The first to
     * write 42 with objversion 6 succeeds; the second's where objversion = 5 finds no row.
     */
    public String INDEPENDENTPROPERTIES_UPDATE = "update IndependentProperties set Prefix = ?, District = ?, Customer = ?, LastUsedId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

    /**
     * A stale objversion deletes nothing.
     */
    public String INDEPENDENTPROPERTIES_DELETE = "delete from IndependentProperties where id = ? and objversion = ?";

    /**
     * The placeholder is the id.
     */
    public String INDEPENDENTDEFAULTSC_SINGLE_FETCH = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where id = ?";

    /**
     * The placeholder is the country id; every row for that country is returned.
     */
    public String INDEPENDENTDEFAULTSC_SINGLE_FETCH_BY_COUNTRY = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where fkCountry = ?";


	/**
	 * Holds SQL statement strings used by the data access objects.
	 */

    /* Publication type */
    public String PUBLICATIONTYPE_DELETE = "delete from PUBLICATIONTYPES where id = ? and objversion = ?";

    /* Publication package */
    public String PUBLICATIONPACKAGE_SINGLE_FETCH =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " where P.id = ?";
    /**
     * Takes no parameters and sorts by package name.
     */
    public String PUBLICATIONPACKAGE_FETCH_ALL =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " order by P.name";
    /**
     * The placeholder is the publication id; results sort by name.
     */
    public String PUBLICATIONPACKAGE_FETCH_ALL_BY_PUBLICATION =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " where P.fkPublication = ?"
    + " order by P.name";
    /**
     * Placeholders are the country id and a date. Returns the one package allowed for the country
     * whose validFrom is latest while still strictly before the date. Example: packages valid from
     * day 1 and day 10, queried with day 5, return the day-1 package.
     */
    public String PUBLICATIONPACKAGE_FETCH_LASTESTVALID =
    "select TOP 1 P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P, PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PC"
    + " where PC.fkCountry = ? AND"
    + " PC.fkPublicationPackage = P.id AND P.validFrom < ? order by P.validFrom DESC ";
    /**
     * Eight placeholders in column order, ending with fkPublication.
     */
    public String PUBLICATIONPACKAGE_INSERT =
    "insert into PUBLICATIONPACKAGES (id, objversion, changed, name, description, versionSuffix, validFrom, fkPublication ) values(?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Binds name, description, versionSuffix, validFrom, fkPublication, the new objversion,
     * changed, id, then the old objversion.
     */
    public String PUBLICATIONPACKAGE_UPDATE =
    "update PUBLICATIONPACKAGES set name = ?, description = ?, versionSuffix = ?, validFrom = ?, fkPublication = ?, objversion = ?, changed = ?"
    + " where id = ? and objversion = ?";
    /**
     * Removes one package if its objversion matches.
     */
    public String PUBLICATIONPACKAGE_DELETE =
    "delete from PUBLICATIONPACKAGES where id = ? and objversion = ?";

    /* Publication package Articles */
    public String PUBLICATIONPACKAGE_ARTICLES_INSERTT =
        "insert into PUBLICATIONPACKAGE_ARTICLES (objversion, changed, fkPublicationPackage, fkArticle ) values(?, ?, ?, ?)";
    /**
     * Removes the package's article links only where the link's objversion equals the bound value.
     * Example: links inserted with objversion 0 stay when 1 is bound.
     */
    public String PUBLICATIONPACKAGE_ARTICLES_DELETEE =
        "delete from PUBLICATIONPACKAGE_ARTICLES where fkPublicationPackage = ? and objversion = ?";

    /* Publication package Allowed Countries */
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_INSERT =
        "insert into PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES (objversion, changed, fkPublicationPackage, fkCountry ) values(?, ?, ?, ?)";
    /**
     * The same objversion rule applies to the allowed-country links of the package.
     */
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_DELETE =
        "delete from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES where fkPublicationPackage = ? and objversion = ?";

    /* PULS */
    public String PULS_SINGLE_FETCH =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where id = ?";
    /**
     * Placeholders are the district number and the customer number; newest changed first.
     */
    public String PULS_FETCH_ALL_BY_DISTRICT_CUSTOMER =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where districtNumber = ? and customerNumber = ?"
        + " order by P.changed desc";
    /**
     * Returns only the newest row by changed for that district and customer.
     */
    public String PULS_FETCH_LATEST_BY_DISTRICT_CUSTOMER =
        "select top 1 P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where districtNumber = ? and customerNumber = ?"
        + " order by P.changed desc";
    /**
     * Unprocessed rows are those with a null processeddate; results sort by district and customer.
     */
    public String PULS_FETCH_ALL_FOR_PROCESS =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where processeddate is null"
        + " order by P.districtNumber, P.customerNumber";
    /**
     * Has the same text as PULS_FETCH_ALL_FOR_PROCESS, so editing one leaves the other unchanged.
     */
    public String PULS_FETCH_ALL_FOR_MESSAGELIST =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where processeddate is null"
        + " order by P.districtNumber, P.customerNumber";
    /**
     * Takes no parameters and sorts by district, customer, start date and end date.
     */
    public String PULS_FETCH_ALL =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P "
        + " order by P.districtNumber, P.customerNumber, P.startDate, P.endDate";
    /**
     * Column order is id, changed, objversion, with changed before objversion.
     */
    public String PULS_INSERT =
        "insert into puls (id,changed,objversion,districtNumber,customerNumber,countrycode,startdate,enddate,godsreceivername,processeddate)"
        + " values(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Binding ends with changed, objversion, id and the old objversion; changed comes before
     * objversion, unlike most updates here.
     */
    public String PULS_UPDATE =
        "update puls set districtNumber=?, customerNumber=?, countrycode=?, startdate=?,enddate=?,godsreceivername=?,processeddate=?,changed=?,objversion=?"
        + " where id=? and objversion = ?";
    /**
     * Requires a matching objversion.
     */
    public String PULS_DELETE =
        "delete from puls where id=? and objversion = ?";

    /* Qualification Info Type */
    public String QUALINFOTYPE_SINGLE_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode"
          + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"
          + " where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * Binds the type id, then the language id.
     */
    public String QUALINFOTYPE_SINGLE_FETCH_BY_LANGUAGE =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
          + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
          + " where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Binds the qualifier code, then the language id.
     */
    public String QUALINFOTYPE_FETCH_BY_CODE_AND_LANGUAGE =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.qualifierCode = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * The only placeholder is the language id; results sort by qualifier code.
     */
    public String QUALINFOTYPE_FETCH_ALL =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    /**
     * Placeholders are the package type id and the language id. The package type is a direct
     * foreign key in QUALINFOTYPES.
     */
    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPE_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.fkSubscriptionPackageType = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    /**
     * Placeholders are the package type definition id and the language id; the link table is
     * SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES.
     */
    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPEDEF_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where QF.fkSubscriptionPackageTypeDef = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    /**
     * Placeholders are the user id and the language id; the link table is USERQUALINFOTYPEFILTERS.
     */
    public String QUALINFOTYPE_USERFILTER_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from USERQUALINFOTYPEFILTERS QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where QF.fkUser = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    /**
     * Seven placeholders in column order.
     */
    public String QUALINFOTYPE_INSERT =
    "insert into QUALINFOTYPES (id, objversion, changed, qualifierCode, cid, fkSubscriptionPackageType, fkLexiconId)"
         + " values(?, ?, ?, ?, ?, ?, ?)";
    /**
     * Binds qualifierCode, cid, fkSubscriptionPackageType, fkLexiconId, the new objversion,
     * changed, id, then the old objversion.
     */
    public String QUALINFOTYPE_UPDATE =
    "update QUALINFOTYPES set qualifierCode = ?, cid = ?,fkSubscriptionPackageType = ?, fkLexiconId = ?, objversion = ?, changed = ?"
          + " where id = ? and objversion = ?";
    /**
     * A stale objversion deletes nothing.
     */
    public String QUALINFOTYPE_DELETE =
    "delete from QUALINFOTYPES where id = ? and objversion = ?";

    /* Recent Symptom */
    public String RECENTSYMPTOM_DELETE_ALL =
        "DELETE FROM recentsymptoms";
    /**
     * Removes every symptom of one recent-VIN entry.
     */
    public String RECENTSYMPTOM_DELETE_BY_RECENTVINID =
        "DELETE FROM recentsymptoms WHERE fkrecentvins= ? ";
    /**
     * Returns one row per symptom stored for the recent-VIN entry.
     */
    public String RECENTSYMPTOM_FETCH_BY_RECENTVINID =
        "SELECT fkrecentvins,symptomid,cscsymptom,jobno FROM recentsymptoms WHERE fkrecentvins= ? ";
    /**
     * Four values; symptom rows have no id column of their own.
     */
    public String RECENTSYMPTOM_INSERT =
        "INSERT INTO RecentSymptoms (fkRecentVins,SymptomId,CscSymptom,JobNo) VALUES(?,?,?,?)";

    /* Recent Vin */
    public String RECENTVIN_SINGLE_FETCH =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R where R.id = ? ";
    /**
     * Takes no parameters and returns the most recently changed entries first.
     */
    public String RECENTVIN_FETCH_ALL =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R "
        + " order by R.changed desc";
    /**
     * The placeholder is the user id; newest changed first.
     */
    public String RECENTVIN_FETCH_ALL_BY_USER =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R"
        + " where R.fkUser = ?"
        + " order by R.changed desc";
    /**
     * Placeholders are the user id and the VIN, an exact match.
     */
    public String RECENTVIN_FETCH_BY_USER_AND_VIN =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R"
        + " where R.fkUser = ? "
        + " AND R.vin = ? order by R.changed desc";
    /**
     * Nine placeholders. fkRecentVinOverridden is last here, though the select lists it before
     * fkUser.
     */
    public String RECENTVIN_INSERT =
        "insert into RECENTVINS (id, objversion, changed, VIN, chassisNumber, registrationNumber, fkUser, fkPartnerGroup, fkRecentVinOverridden)"
        + " values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Binds VIN, chassisNumber, registrationNumber, fkUser, fkRecentVinOverridden, the new
     * objversion, changed, fkPartnerGroup, id and the old objversion. fkPartnerGroup comes after
     * changed.
     */
    public String RECENTVIN_UPDATE =
          "update RECENTVINS set VIN=?, chassisNumber=?, registrationNumber=?, fkUser=?, fkRecentVinOverridden = ?, objversion = ?, changed = ?, fkPartnerGroup = ?"
          + " where id = ? and objversion = ?";
    /**
     * Touches only changed. objversion must still match but is not raised, so the same value stays
     * valid for later writes.
     */
    public String RECENTVIN_UPDATE_CHANGED =
        "update RECENTVINS set changed = ? where id = ? and objversion = ?";
    /**
     * Requires a matching objversion.
     */
    public String RECENTVIN_DELETE =
        "delete from RECENTVINS where id = ? and objversion = ?";
    /**
     * Removes all of a user's entries with no version check.
     */
    public String RECENTVIN_DELETE_ALL_BY_USER =
        "delete from RECENTVINS where fkUser = ?";
    // removes the least recently changed entry of the user
    public String RECENTVIN_DELETE_LAST_USED_BY_USER =
        "delete from RECENTVINS where id = (select top 1 id from RECENTVINS where fkUser = ? order by changed)";
    /**
     * Removes every row for that user and VIN pair.
     */
    public String RECENTVIN_DELETE_BY_USER_AND_VIN =
        "delete from RECENTVINS where fkuser = ? and vin = ?";
    /**
     * Removes every recent-VIN row.
     */
    public String RECENTVIN_DELETE_ALL =
        "DELETE FROM RECENTVINS";

    /* Recent Vin Overridden */
    public String RECENTVIN_OVERRIDDEN_FETCH_BY_ID =
        "select id, fkVehicleModel, fkModelYear, fkEngine, fkTransmission from recentVinOverridden where id = ?";
    /**
     * Has no column list, so the five values follow the table's column order.
     */
    public String RECENTVIN_OVERRIDDEN_INSERT =
    "insert into recentVinOverridden values (?, ?, ?, ?, ?)";
    /**
     * Deletes by id alone.
     */
    public String RECENTVIN_OVERRIDDEN_DELETE =
    "delete from recentVinOverridden where id = ?";
    // '#' is a placeholder for the list of ids
    public String RECENTVIN_OVERRIDDEN_DELETE_BY_ID_LIST =
    "delete from recentVinOverridden where id in (#)";
    /**
     * Removes every row.
     */
    public String RECENTVIN_OVERRIDDEN_DELETE_ALL =
        "delete from recentVinOverridden";

    /* Renewal Queue */
    public String RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM =
        "select top 1 fkCustomerOrg,Changed,ObjVersion from renewalqueue";
    /**
     * The placeholder is the organisation id, which is the queue key.
     */
    public String RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG =
        "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE where fkCustomerOrg = ?";
    /**
     * Takes no parameters and has no order by.
     */
    public String RENEWALQUEUE_FETCH_ALL =
        "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE";
    /**
     * Always returns one row, with the count in number_in_queue.
     */
    public String RENEWALQUEUE_FETCH_ALL_COUNT =
        "select count(*) as number_in_queue from RENEWALQUEUE";
    /**
     * Three values, keyed by the organisation.
     */
    public String RENEWALQUEUE_INSERT =
        "insert into RENEWALQUEUE (fkCustomerOrg,Changed,ObjVersion) values(?,?,?)";

    /**
     * Placeholders are the start and end of the invoice-date window, then a date compared with the
     * subscription end date. The correlated subquery keeps subscriptions that are continuous,
     * activated, not suspended and not yet invoiced. Each must either have an invoice date inside
     * the window and a period end after the subscription end, or end before the third value. Each
     * qualifying organisation is queued once, with changed set to the database time and objversion
     * 0.
     */
    public String RENEWALQUEUE_INSERT_ALL_FOR_INVOICE =
        "insert into renewalqueue (fkCustomerOrg,Changed,ObjVersion)"
        + " (select a.fkCustomerOrg,getdate(),0 from"
        + " ( (select distinct fkCustomerOrg"
            + " from CustomerSubscriptions CS"
            + " where fkSubscriptionOption in (select SO.id"
            + " from SubscriptionOptions SO"
            + " inner join TimeOptions T on SO.fkTimeOption = T.id"
            + " inner join ContinuousPeriodDetails C on T.fkContinuousPeriod = C.fkContinuousPeriod"
            + " where ((C.invoiceDate between ? and ? and CS.endDate < C.endDate) or CS.endDate < ?) "
            + " and CS.activated = 1 "
            + " and CS.suspended = 0 "
            + " and CS.invoiceSent = 0 "
            + " and CS.Continoues = 1 ))) a)"
        ;
    /**
     * Placeholders are the new organisation id, changed and objversion, then the current
     * organisation id and its read objversion. This update can change the key column itself.
     */
    public String RENEWALQUEUE_UPDATE =
        "update RENEWALQUEUE set fkCustomerOrg=?, Changed=?, ObjVersion=? where fkCustomerOrg=? and objversion = ?";
    /**
     * Removes the queue entry only if its objversion still matches.
     */
    public String RENEWALQUEUE_DELETE =
        "delete from RENEWALQUEUE where fkCustomerOrg=? and objversion = ?";

    /* SiteLicence */
    public String SITELICENCE_SINGLE_FETCH =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.id = ? ";
    /**
     * Placeholders are the organisation id, then the date twice. A licence counts as current when
     * the date lies inside its range, when it started on or before the date with no end, or when
     * it has no start date. Results sort by AS config, then start date.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null)"
        + " order by S.fkASConfig, S.startDate";
    /**
     * Placeholders are the organisation id and the AS config id; every period is returned.
     */
    public String SITELICENCE_FETCH_ALL_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + " S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ?"
        + " order by S.fkASConfig, S.startDate";
    /**
     * Placeholders are the organisation id, the AS config id and a date. Returns licences not yet
     * ended on that date, open-ended ones included, so both current and future licences appear.
     */
    public String SITELICENCE_FETCH_ALLFUTURE_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ? and (? <= S.endDate or S.endDate is null)"
        + " order by S.fkASConfig, S.startDate";
    /**
     * Placeholders are the organisation id, the AS config id and the date twice; uses the same
     * current test as the organisation-only variant.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ? and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null)"
        + " order by S.fkASConfig, S.startDate";
    /**
     * Ten placeholders in column order.
     */
    public String SITELICENCE_INSERT =
        "insert into SITELICENCES (id, objversion, changed, transactionId, transactionOrderLineId, transactionPaidPrice, startDate, endDate, fkCustomerOrg, fkASConfig) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Binds transactionId, transactionOrderLineId, transactionPaidPrice, startDate, endDate,
     * fkCustomerOrg, fkASConfig, the new objversion, changed, id, then the old objversion.
     */
    public String SITELICENCE_UPDATE =
        "update SITELICENCES set transactionId = ?, transactionOrderLineId = ?, transactionPaidPrice = ?, "
        + "startDate = ?, endDate = ?, fkCustomerOrg = ?, "
        + "fkASConfig = ?, objversion = ?, changed = ?"
        + " where id = ? and objversion = ?";
    /**
     * Requires a matching objversion.
     */
    public String SITELICENCE_DELETE =
        "delete from SITELICENCES where id = ? and objversion = ?";
    /**
     * Removes all licences of an organisation with no version check.
     */
    public String SITELICENCE_DELETE_BY_CUSTOMERORG =
        "delete from SITELICENCES where fkCustomerOrg = ? ";

    /* SiteLicenceOption */
    public String SITELICENCEOPTIONS_SINGLE_FETCH =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where id = ?";
    /**
     * Binds the AS config id, then the customer type id.
     */
    public String SITELICENCEOPTIONS_FETCH_SINGLE_BY_ASCONFIG_CUSTOMERTYPE =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where fkASConfig = ? and fkCustomerType = ?";
    /**
     * The placeholder is the customer type id.
     */
    public String SITELICENCEOPTIONS_FETCH_ALL_BY_CUSTOMERTYPE =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where fkCustomerType = ?";
    /**
     * Takes no parameters and has no order by.
     */
    public String SITELICENCEOPTIONS_FETCH_ALL =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions";

    /**
     * Column order is Id, fkASConfig, fkCustomerType, Changed, ObjVersion.
     */
    public String SITELICENCEOPTIONS_INSERT =
        "insert into SitelicenceOptions (Id,fkASConfig,fkCustomerType,Changed,ObjVersion) values (?,?,?,?,?)";

    /**
     * Binds fkASConfig, fkCustomerType, Changed, the new ObjVersion, id, then the old ObjVersion.
     * Changed comes before the version here.
     */
    public String SITELICENCEOPTIONS_UPDATE =
        "update SitelicenceOptions set fkASConfig = ?, fkCustomerType = ?, Changed = ?, ObjVersion = ? where id = ? and ObjVersion = ?";

    /**
     * Deletes by id alone, with no version check.
     */
    public String SITELICENCEOPTIONS_DELETE =
        "delete from SitelicenceOptions where id = ?";

    /* SiteLicencePrice */
    public String SITELICENCE_PRICE_SINGLE_FETCH =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where id = ? ";
    /**
     * Takes no parameters and has no order by.
     */
    public String SITELICENCE_PRICE_FETCH_ALL =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES ";
    /**
     * Both placeholders take the same date. An open-ended price matches any date on or after its
     * start, and a price with no start date matches every date.
     */
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where (? between startDate and endDate or (? >= startDate and endDate is NULL) or startDate is null)"
        + " order by startDate";
    /**
     * Placeholders are the site licence option id, then the date twice; uses the same current
     * test.
     */
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT_BY_SITELICENCEOPTION =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where fkSiteLicenceOption = ? and (? between startDate and endDate or (? >= startDate and endDate is NULL) or startDate is null)"
        + " order by startDate";
    /**
     * Placeholders are the option id and a date. Returns prices whose end is on or after the date
     * or that have no end.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_SITELICENCEOPTION =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where fkSiteLicenceOption = ? and (? <= endDate or endDate is null)"
        + " order by startDate";


	/**
	 * SQL statements for the table: SITELICENCEPRICES
	 */

	public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ?) and (? <= endDate or endDate is null) order by startDate";

	/**
	 * Placeholders are the AS config id, the customer type id and a date. Reaches prices through
	 * the options defined for that pair.
	 */
	public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG_AND_CUSTOMERTYPE = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ? and fkCustomerType = ?) and (? <= endDate or endDate is null) order by startDate";

	/**
	 * The insert binds fkReplacesId before fkReplacedById.
	 */
	public String SITELICENCE_PRICE_INSERT = "insert into SITELICENCEPRICES (id,objversion,changed,fkReplacesId, fkReplacedById, fkSiteLicenceOption,yearPrice,startDate,endDate) values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The update binds fkReplacedById before fkReplacesId, the reverse of the insert. Code that
	 * binds both must swap these two positions between the two statements.
	 */
	public String SITELICENCE_PRICE_UPDATE = "update SITELICENCEPRICES set fkReplacedById = ?, fkReplacesId = ?, fkSiteLicenceOption = ?, yearPrice = ?, startDate = ?, endDate = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Requires a matching objversion.
	 */
	public String SITELICENCE_PRICE_DELETE = "delete from SITELICENCEPRICES where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SERVERCONFIG
	 */

	public String SERVERCONFIG_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, S.integrationUserId, S.integrationPassword, S.dmsTimeout, S.maxRecentVIN, S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, S.qw90ServiceName, S.dasigServiceName, S.mailTransmitterServiceName, S.spScriptServiceName, S.sWODLServiceName, S.systemPollerServiceName, S.tieServiceName, S.clientInfoServiceName, S.droServiceName, S.baseDataURL from SERVERCONFIG S where S.id = ? ";

	/**
	 * Takes no parameters and orders the configurations by changed.
	 */
	public String SERVERCONFIG_FETCH_ALL = "select S.id, S.objversion, S.changed, S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, S.integrationUserId, S.integrationPassword, S.dmsTimeout, S.maxRecentVIN, S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, S.qw90ServiceName, S.dasigServiceName, S.mailTransmitterServiceName, S.spScriptServiceName, S.sWODLServiceName, S.systemPollerServiceName, S.tieServiceName, S.clientInfoServiceName, S.droServiceName, S.baseDataURL from SERVERCONFIG S  order by S.changed";

	/**
	 * The column list puts publishAreaUrl last, after baseDataURL, although the selects read it
	 * second. There are 25 placeholders.
	 */
	public String SERVERCONFIG_INSERT = "insert into SERVERCONFIG (id, objversion, changed, proxyServletURL, administrationURL, inboxPath, integrationURL, integrationUserId, integrationPassword, dmsTimeout, maxRecentVIN, sessionTimeOut, dealerLogotypeFileLocation, comPort, qw90ServiceName, dasigServiceName, mailTransmitterServiceName, spScriptServiceName, sWODLServiceName, systemPollerServiceName, tieServiceName, clientInfoServiceName, droServiceName, baseDataURL, publishAreaUrl) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Binds the data columns through baseDataURL, then objversion, changed, publishAreaUrl, id and
	 * the old objversion.
	 */
	public String SERVERCONFIG_UPDATE = "update SERVERCONFIG set proxyServletURL=?, administrationURL=?, inboxPath=?, integrationURL=?, integrationUserId=?, integrationPassword=?, dmsTimeout=?, maxRecentVIN=?, sessionTimeOut=?, dealerLogotypeFileLocation=?, comPort=?, qw90ServiceName=?, dasigServiceName=?, mailTransmitterServiceName=?, spScriptServiceName=?, sWODLServiceName=?, systemPollerServiceName=?, tieServiceName=?, clientInfoServiceName=?, droServiceName=?, baseDataURL=?, objversion=?, changed=?, publishAreaUrl = ? where id=? and objversion=?";

	/**
	 * Requires a matching objversion.
	 */
	public String SERVERCONFIG_DELETE = "delete from SERVERCONFIG where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SERVERCONSISTENCY
	 */

	public String SERVERCONSISTENCY_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, S.lastLogin, S.forceSynch, S.ForceNewInstallation from SERVERCONSISTENCY S where S.id = ? ";

	/**
	 * Takes no parameters and has no order by.
	 */
	public String SERVERCONSISTENCY_FETCH_ALL = "select S.id, S.objversion, S.changed, S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, S.lastLogin, S.forceSynch, S.ForceNewInstallation from SERVERCONSISTENCY S";

	/**
	 * Eight placeholders with forceSynch last. ForceNewInstallation, which the selects read, is
	 * not among the inserted columns.
	 */
	public String SERVERCONSISTENCY_INSERT = "insert into SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, fkInstalledUpdate, lastClientLog, lastLogin, forceSynch) values(?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Binds fkInstalledPublication, fkInstalledUpdate, lastClientLog, lastLogin, objversion,
	 * changed, forceSynch, id, then the old objversion. forceSynch comes after changed.
	 */
	public String SERVERCONSISTENCY_UPDATE = "update SERVERCONSISTENCY set fkInstalledPublication=?, fkInstalledUpdate=?, lastClientLog=?, lastLogin=?, objversion=?, changed=?, forceSynch=? where id=? and objversion=?";

	/**
	 * Requires a matching objversion.
	 */
	public String SERVERCONSISTENCY_DELETE = "delete from SERVERCONSISTENCY where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: SOFTWAREPRODUCTTYPES
	 */

	public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where S.id = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

	/**
	 * Binds the id, then the language id.
	 */
	public String SOFTWAREPRODUCTTYPE_SINGLE_FETCH_BY_LANGAUGE = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where S.id = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * Binds the pieId, then the language id.
	 */
	public String SOFTWAREPRODUCTTYPE_FETCH_BY_PIEID_AND_LANGAUGE = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where S.pieId = ? "
			+ "AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * The only placeholder is the language id; results sort by pieId.
	 */
	public String SOFTWAREPRODUCTTYPE_FETCH_ALL = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where "
			+ "S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	/**
	 * Placeholders are the subscription package id and the language id.
	 */
	public String SOFTWAREPRODUCTTYPE_PACKAGE_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from "
			+ "SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES SF, SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where SF.fkSubscriptionPackage = ? "
			+ "AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	/**
	 * Placeholders are the package type definition id and the language id.
	 */
	public String SOFTWAREPRODUCTTYPE_PACKAGETYPEDEF_FETCH = "select S.id, S.objversion, S.changed, S.pieId, S.fkLexiconId, LEX.description from "
			+ "SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES SF, SOFTWAREPRODUCTTYPES S, LEXICONID_DESCRIPTIONS LEX where SF.fkSubscriptionPackageTypeDef = ? "
			+ "AND SF.fkSoftwareProductType = S.id AND S.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by S.pieId";

	/**
	 * Five placeholders in column order.
	 */
	public String SOFTWAREPRODUCTTYPE_INSERT = "insert into SOFTWAREPRODUCTTYPES (id, objversion, changed, pieId, fkLexiconId) values(?, ?, ?, ?, ?)";

	/**
	 * Binds pieId, fkLexiconId, the new objversion, changed, id, then the old objversion.
	 */
	public String SOFTWAREPRODUCTTYPE_UPDATE = "update SOFTWAREPRODUCTTYPES set pieId = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Requires a matching objversion.
	 */
	public String SOFTWAREPRODUCTTYPE_DELETE = "delete from SOFTWAREPRODUCTTYPES where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STOREFRONTLINKS
	 */

	public String STOREFRONTLINK_SINGLE_FETCH = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks where id = ?";

	/**
	 * Binds the country id, then the customer type id.
	 */
	public String STOREFRONTLINK_SINGLE_FETCH_BY_COUNTRY_CUSTOMERTYPE = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks where fkCountry = ? and fkCustomerType = ? ";

	/**
	 * Takes no parameters and sorts by id.
	 */
	public String STOREFRONTLINK_FETCH_ALL = "select id, fkCountry, fkCustomerType, fkStoreFrontSystem, changed, objVersion from StoreFrontLinks order by id";

	/**
	 * Six placeholders: id, objversion, changed, then the three keys.
	 */
	public String STOREFRONTLINK_INSERT = "insert into StoreFrontLinks (id, objversion, changed, fkCountry, fkCustomerType, fkStoreFrontSystem) values(?, ?, ?, ?, ?, ?)";

	/**
	 * Binds the three keys, the new objversion, changed, id, then the old objversion.
	 */
	public String STOREFRONTLINK_UPDATE = "update StoreFrontLinks set fkCountry = ?, fkCustomerType = ?, fkStoreFrontSystem = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Requires a matching objversion.
	 */
	public String STOREFRONTLINK_DELETE = "delete from StoreFrontLinks where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STOREFRONTSYSTEMS
	 */

	public String STOREFRONTSYSTEM_SINGLE_FETCH = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems where id = ?";

	/**
	 * The placeholder is compared with SystemMapping exactly.
	 */
	public String STOREFRONTSYSTEM_SINGLE_FETCH_BY_SYSTEMMAPPING = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems where SystemMapping = ?";

	/**
	 * Takes no parameters and sorts by id.
	 */
	public String STOREFRONTSYSTEM_FETCH_ALL = "select id,name,link,webServiceUrl,SystemMapping,changed,objVersion from StoreFrontSystems order by id";

	/**
	 * Seven placeholders in column order.
	 */
	public String STOREFRONTSYSTEM_INSERT = "insert into StoreFrontSystems (id, objversion, changed, name, link, webServiceUrl, SystemMapping) values(?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Binds name, link, webServiceUrl, SystemMapping, the new objversion, changed, id, then the
	 * old objversion.
	 */
	public String STOREFRONTSYSTEM_UPDATE = "update StoreFrontSystems set name = ?, link = ?, webServiceUrl = ?, SystemMapping = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Requires a matching objversion.
	 */
	public String STOREFRONTSYSTEM_DELETE = "delete from StoreFrontSystems where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STRUTSACTIONFORMCLASSES
	 */

	public String STRUTSACTIONFORMCLASS_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S where S.id = ? ";

	/**
	 * The name is upper-cased before the comparison, so the bound name must be upper case.
	 */
	public String STRUTSACTIONFORMCLASS_SINGLE_FETCH_BYNAME = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S where upper(S.name) = ? ";

	/**
	 * Takes no parameters and sorts by name.
	 */
	public String STRUTSACTIONFORMCLASS_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES "
			+ "S order by S.name";

	/**
	 * The placeholder is the user permission id; form classes come through
	 * USERPERMISSION_STRUTSACTIONFORMCLASSES.
	 */
	public String STRUTSACTIONFORMCLASS_FETCH_BY_USERPERMISSIONS = "select S.id, S.objversion, S.changed, S.name, S.description, S.className from STRUTSACTIONFORMCLASSES S,"
			+ " USERPERMISSION_STRUTSACTIONFORMCLASSES UPS where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = S.Id order by S.name";

	/**
	 * Six placeholders in column order.
	 */
	public String STRUTSACTIONFORMCLASS_INSERT = "insert into STRUTSACTIONFORMCLASSES (id, objversion, changed, name, description, className) values(?, ?, ?, ?, ?, ?)";

	/**
	 * Binds name, description, className, the new objversion, changed, id, then the old
	 * objversion.
	 */
	public String STRUTSACTIONFORMCLASS_UPDATE = "update STRUTSACTIONFORMCLASSES set name = ?, description = ?, className = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Requires a matching objversion.
	 */
	public String STRUTSACTIONFORMCLASS_DELETE = "delete from STRUTSACTIONFORMCLASSES where id = ? and objversion = ?";

	/**
	 * Four values: objversion, changed, form class id, action id.
	 */
	public String STRUTSACTIONFORMCLASS_ACTIONS_INSERT = "insert into STRUTSACTIONFORMCLASS_STRUTSACTIONS (objversion, changed, fkStrutsActionFormClass, fkStrutsAction) values(?, ?, ?, ?)";

	/**
	 * Removes every action link of one form class.
	 */
	public String STRUTSACTIONFORMCLASS_ACTIONS_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS where fkStrutsActionFormClass = ?";
	/**
	 * Removes a single link chosen by the form class and action pair.
	 */
	public String STRUTSACTIONFORMCLASS_ACTION_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS where fkStrutsActionFormClass = ? and fkStrutsAction = ?";

	/**
	 * SQL statements for the table: STRUTSACTIONS
	 */

	public String STRUTSACTION_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S where S.id = ? ";

	/**
	 * The bound name must be upper case, because the stored name is upper-cased.
	 */
	public String STRUTSACTION_SINGLE_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S where upper(S.name) = ? ";

	/**
	 * Takes no parameters and sorts by name.
	 */
	public String STRUTSACTION_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S order by S.name";

	/**
	 * The placeholder is the form class id; actions come through the link table.
	 */
	public String STRUTSACTION_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description from STRUTSACTIONS S, "
			+ "STRUTSACTIONFORMCLASS_STRUTSACTIONS SA where SA.fkStrutsActionFormClass = ? AND SA.fkStrutsAction = S.Id order by S.name";

	/**
	 * Six placeholders: permission, form class, permission, form class, permission, form class.
	 * The first branch returns actions granted explicitly to the permission, with permitted 1. The
	 * second returns the other actions of a form class granted to the permission, with permitted
	 * 0, excluding those already in the first branch. UNION removes duplicate rows, and results
	 * sort by form name, then action name.
	 */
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

	/**
	 * Three placeholders, all the permission id. The exclusion subquery is tied to each row's form
	 * class through SAFA. So an action granted explicitly under one form class still shows as 0
	 * under another granted form class that also contains it.
	 */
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

	/**
	 * Five placeholders in column order.
	 */
	public String STRUTSACTION_INSERT = "insert into STRUTSACTIONS (id, objversion, changed, name, description) values(?, ?, ?, ?, ?)";

	/**
	 * Binds name, description, the new objversion, changed, id, then the old objversion.
	 */
	public String STRUTSACTION_UPDATE = "update STRUTSACTIONS set name = ?, description = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Requires a matching objversion.
	 */
	public String STRUTSACTION_DELETE = "delete from STRUTSACTIONS where id = ? and objversion = ?";

	/**
	 * SQL statements for the table: STRUTSPAGEELEMENTS
	 */

	public String STRUTSPAGEELEMENT_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S where S.id = ? ";

	/**
	 * The bound name must be upper case.
	 */
	public String STRUTSPAGEELEMENT_SINGLE_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S where upper(S.name) = ? ";

	/**
	 * Takes no parameters and sorts by name.
	 */
	public String STRUTSPAGEELEMENT_FETCH_ALL = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from STRUTSPAGEELEMENTS S order by S.name";

	/**
	 * The placeholder is the form class id.
	 */
	public String STRUTSPAGEELEMENT_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, S.description, S.fkStrutsActionFormClass from "
			+ "STRUTSPAGEELEMENTS S where S.fkStrutsActionFormClass = ? order by S.name";

	/**
	 * Five placeholders: permission, form class, permission, form class, permission. Explicitly
	 * permitted page elements come with their stored permissionType; the other elements of a
	 * granted form class get 0. The exclusion subquery filters by permission only, not by form
	 * class.
	 */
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

	/**
	 * Three placeholders, all the permission id. Uses the same two-branch shape as the form-class
	 * variant, across every form class.
	 */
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

	/**
	 * Six placeholders, ending with the form class id.
	 */
	public String STRUTSPAGEELEMENT_INSERT = "insert into STRUTSPAGEELEMENTS (id, objversion, changed, name, description, fkStrutsActionFormClass) values(?, ?, ?, ?, ?, ?)";



  /**
   * StrutsPageElement SQL statements.
   */
  public String STRUTSPAGEELEMENT_UPDATE = "update STRUTSPAGEELEMENTS set name = ?, description = ?, " +
  		"fkStrutsActionFormClass = ?, objversion = ?, changed = ? " +
  		"where id = ? and objversion = ?";
  /**
   * Removes one page element only if its objversion matches.
   */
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
  /**
   * Takes no parameters and sorts by Type.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_ALL = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.Type, " +
	  "S.description " +
	  "from SUBSCRIPTIONPACKAGETYPES S " +
	  "order by S.Type";
  /**
   * Exact match on Type.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_BY_TYPE = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.Type, " +
	  "S.description " +
	  "from SUBSCRIPTIONPACKAGETYPES S " +
	  "where S.Type = ? ";
  /**
   * Five placeholders in column order.
   */
  public String SUBSCRIPTIONPACKAGETYPE_INSERT = "insert into SUBSCRIPTIONPACKAGETYPES (id, " +
	  "objversion, " +
	  "changed, " +
	  "type, " +
	  "description)" + 
	  " values(?, ?, ?, ?, ?)" ;
  /**
   * Binds type, description, the new objversion, changed, id, then the old objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_UPDATE = "update SUBSCRIPTIONPACKAGETYPES set type = ?, description = ?, " +
	  "objversion = ?, changed = ? " +
	  "where id = ? and objversion = ?";
  /**
   * Requires a matching objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_DELETE = "delete from SUBSCRIPTIONPACKAGETYPES " +
	  "where id = ? and objversion = ?";  
  /**
   * Four values: objversion, changed, package type id, functionality id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkFunctionality) " +
	  "values(?, ?, ?, ?)";
  /**
   * Removes a type's functionality links whose objversion equals the bound value; links with
   * another objversion stay.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES " +
  		"where fkSubscriptionPackageType = ? and objversion = ?";
  /**
   * Four values: objversion, changed, package type id, qualifier info type id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkQualInfoType) " +
	  "values(?, ?, ?, ?)";
  /**
   * Uses the same objversion filter as the functionality links.
   */
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES " +
  		"where fkSubscriptionPackageType = ? and objversion = ?";  
  /**
   * Four values, with the software product type id last.
   */
  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackageType, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?)";
  /**
   * Uses the same objversion filter on the software product type links.
   */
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
  /**
   * Takes no parameters and sorts by name.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_ALL = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.name, " +
	  "S.description, " +
	  "S.fkSubscriptionPackageType " +
	  "from SUBSCRIPTIONPACKAGETYPEDEFS S " +
	  "order by S.name";
  /**
   * Exact match on the definition name.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_BY_NAME = "select S.id, " +
	  "S.objversion, " +
	  "S.changed, " +
	  "S.name, " +
	  "S.description, " +
	  "S.fkSubscriptionPackageType " +
	  "from SUBSCRIPTIONPACKAGETYPEDEFS S " +
	  "where S.name = ? ";
  /**
   * Six placeholders, with fkSubscriptionPackageType last.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEFS (id, " +
	  "objversion, " +
	  "changed, " +
	  "name, " +
	  "description, " +
	  "fkSubscriptionPackageType)" + 
	  " values(?, ?, ?, ?, ?, ?)" ;
  /**
   * Binds name, description, fkSubscriptionPackageType, the new objversion, changed, id, then the
   * old objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_UPDATE = "update SUBSCRIPTIONPACKAGETYPEDEFS set name = ?, description = ?, " +
	  "fkSubscriptionPackageType = ?, " +
	  "objversion = ?, changed = ? " +
	  "where id = ? and objversion = ?";
  /**
   * Requires a matching objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEFS " +
	  "where id = ? and objversion = ?";  
  /**
   * Four values: objversion, changed, type definition id, functionality id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkFunctionality) " +
	  "values(?, ?, ?, ?)";
  /**
   * Unlike the package-type link deletes, this removes a single link chosen by type definition and
   * functionality, with no version check.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES " +
  		"where fkSubscriptionPackageTypeDef = ? and fkFunctionality = ?";
  /**
   * Four values, ending with the qualifier info type id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkQualInfoType) " +
	  "values(?, ?, ?, ?)";
  /**
   * Removes a single link by the type definition and qualifier info type pair.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES " +
  		"where fkSubscriptionPackageTypeDef = ? and fkQualInfoType = ?";  
  /**
   * Four values, ending with the software product type id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackageTypeDef, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?)";
  /**
   * Removes a single link by the type definition and software product type pair.
   */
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
	  
  /**
   * Two placeholders, both language ids. The first picks the description text; the second picks
   * the name text, returned as lex_name. A package missing either text in the bound language is
   * left out, and results sort by the translated name.
   */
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
  
  /**
   * Placeholders are the description language, the name language and the product status id.
   */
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
  
  /**
   * Placeholders are the package type id, the description language and the name language. The type
   * is reached through the package's type definition.
   */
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
  
  /**
   * Placeholders are the customer subscription id, the description language and the name language.
   */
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
  
  /**
   * Six placeholders: product status id, country id, AS config id, customer type id, description
   * language, name language. A package is returned only if it has link rows for the country, the
   * AS config and the customer type alike. Results sort by package type, then translated name.
   */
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

  
  /**
   * Nine placeholders in column order, ending with shortDescription.
   */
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

  
	/**
	 * Binds fkNameLexiconId, fkLexiconId, the two type definition keys,
	 * fkSubscriptionProductStatus, shortDescription, the new objversion, changed, id, then the old
	 * objversion.
	 */
	public String SUBSCRIPTIONPACKAGE_UPDATE = "update SUBSCRIPTIONPACKAGES set " +
	    "fkNameLexiconId=?, " + 
		"fkLexiconId=?, " +
		"fkSubscriptionPackageTypeDef=?, " +
		"fkRequiredSubscriptionPackageTypeDef=?, " + 
		"fkSubscriptionProductStatus=?, " + 
		"shortDescription = ?, " + 
		"objversion=?, changed=? " + 
		"where id=? and objversion=?";
 
  /**
   * Requires a matching objversion.
   */
  public String SUBSCRIPTIONPACKAGE_DELETE = "delete from SUBSCRIPTIONPACKAGES " +
	  "where id = ? and objversion = ?";  
  /**
   * Four values: objversion, changed, package id, country id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES " +
  		"(objversion, changed, fkSubscriptionPackage, fkCountry) " +
	  "values(?, ?, ?, ?)";
  /**
   * Removes the package's country links whose objversion equals the bound value.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";
  /**
   * Four values, ending with the AS config id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS " +
  		"(objversion, changed, fkSubscriptionPackage, fkASConfig) " +
	  "values(?, ?, ?, ?)";
  /**
   * Uses the same objversion filter on the AS config links.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS " +
  		"where fkSubscriptionPackage = ? and objversion = ?";   
  /**
   * Four values, ending with the customer type id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES " +
  		"(objversion, changed, fkSubscriptionPackage, fkCustomerType) " +
	  "values(?, ?, ?, ?)";
  /**
   * Uses the same objversion filter on the customer type links.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";   
  
  /**
   * Five values: the package type id is stored alongside the package and the functionality.
   */
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_FUNCTIONALITIES " +
  		"(objversion, changed, fkSubscriptionPackage, fkSubscriptionPackageType, fkFunctionality) " +
	  "values(?, ?, ?, ?, ?)";
  /**
   * Removes the package's functionality links that carry the bound objversion.
   */
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES " +
  		"where fkSubscriptionPackage = ? and objversion = ?";  
  /**
   * Five values, again including the package type id.
   */
  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES " +
  		"(objversion, changed, fkSubscriptionPackage, fkSubscriptionPackageType, fkSoftwareProductType) " +
	  "values(?, ?, ?, ?, ?)";
  /**
   * Removes the package's software product type links that carry the bound objversion.
   */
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
  
  /**
   * Placeholders are the subscription option id and the package id. Among prices with no end date,
   * it returns the one with the latest StartDate; there is no row when every price for the pair
   * has an end date.
   */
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
  
  /**
   * Takes no parameters and sorts by StartDate.
   */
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
  
  /**
   * The placeholder is the subscription option id; there is no ordering.
   */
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
  
  /**
   * Placeholders are the option id and the package id; latest StartDate first.
   */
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
  
  /**
   * The placeholder is the package id; there is no ordering.
   */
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
  
  /**
   * Placeholders are the option id, then the date twice. AND binds tighter than OR, so the
   * unparenthesised middle test reads as (? >= StartDate and EndDate is NULL). The outer
   * parentheses keep the whole date test tied to the option filter. Example: a price starting on
   * day 1 with no end matches a query date of day 20.
   */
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
  
  /**
   * Uses the same date test as the option variant, filtered on the package id instead.
   */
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
  

	/**
	 * SQL text constants for subscription package prices, subscription options,
	 * lengths, product statuses, time options, users, user comments and shopping lists.
	 */

	/**
	* Statement for fetch all current prices by given subscription option and package
	* Gets subscription price whose period covers the given date. Thus the price 
	* which can be applied to a customer at the time of purchasing the subscription package.
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = 
	   "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion " +
	   "from SubscriptionPackage_Prices " +
	   "where fkSubscriptionOption = ? and fkSubscriptionPackage = ? " +
	   "\tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";

	/**
	* Create a new subscription package price record
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_INSERT = 
	    "insert into SUBSCRIPTIONPACKAGE_PRICES (id, objversion, changed, fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId, fkReplacedById,Cost,Price,StartDate,EndDate) " +
	    "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	* Update a subscription package price
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_UPDATE = 
	    "update SUBSCRIPTIONPACKAGE_PRICES " +
	    "set fkSubscriptionOption = ?, fkSubscriptionPackage = ?, fkReplacesId = ?, fkReplacedById = ?, Cost = ?, Price = ?, StartDate = ?, EndDate = ?, " +
	    "objversion = ?, changed = ? " +
	    "where id = ? and objversion = ?";

	/**
	* Delete all price objects by subscription option and subscription package
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = 
	    "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ? and fkSubscriptionPackage = ?";

	/**
	* Delete all price objects by subscription option
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION = 
	    "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ?";
	/**
	* Delete all price objects by subscription package
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONPACKAGE = 
	    "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionPackage = ?";

	/**
	* Delete a subscription package price object
	**/
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE = 
	    "delete from SUBSCRIPTIONPACKAGE_PRICES where id = ? and objversion = ?";


	
	/**
	* Statement to fetch a single subscription length
	**/
	public String SUBSCRIPTIONLENGTH_SINGLE_FETCH = 
	    "select S.id, S.objversion, S.changed, S.days " +
	    "from SUBSCRIPTIONLENGTHS S " +
	    "where S.id = ? ";

	/**
	* Statement to fetch all subscription lengths
	**/
	public String SUBSCRIPTIONLENGTH_FETCH_ALL = 
	    "select S.id, S.objversion, S.changed, S.days " +
	    " from SUBSCRIPTIONLENGTHS S " +
	    " order by S.days";

	/**
	* Create a new subscription length record
	**/
	public String SUBSCRIPTIONLENGTH_INSERT = 
	    "insert into SUBSCRIPTIONLENGTHS (id, objversion, changed, days) " +
	    "values(?, ?, ?, ?)";

	/**
	* Update a subscription length
	**/
	public String SUBSCRIPTIONLENGTH_UPDATE = 
	    "update SUBSCRIPTIONLENGTHS " +
	    "set days = ?, objversion = ?, changed = ? " +
	    "where id = ? and objversion = ?";

	/**
	* Delete a subscription length
	**/
	public String SUBSCRIPTIONLENGTH_DELETE = 
	    "delete from SUBSCRIPTIONLENGTHS where id = ? and objversion = ?";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH = 
	"select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion " +
	"from SubscriptionOptions " +
	"where id = ?";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH_BY_ASCONFIG_TIMEOPTION_CUSTOMERTYPE = 
	"select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion " +
	"from SubscriptionOptions " +
	"where fkASConfig = ? and fkTimeOption = ? and fkCustomerType = ?";
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_COUNTRY = 
	    "select SO.id, SO.fkASConfig, SO.fkTimeOption, SO.fkCustomerType, SO.Changed, SO.ObjVersion " +
	    "from subscriptionOptions SO inner join subscriptionOption_Countries SOC on SO.id = SOC.fkSubscriptionOption " +
		"where SOC.fkCountry = ?";
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_ASCONFIG_CUSTOMERTYPE = 
	"select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion " +
	"from SubscriptionOptions " +
	"where fkASConfig = ? and fkCustomerType = ?";
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE = 
	    "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description " +
	    "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
	    "where SO.fkASConfig = ? and SO.fkCustomerType = ? " +
	    "order by SL.days";
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = 
	    "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description " +
	    "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
	    "inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
	    "where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? " +
	    "order by SL.days ";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE = 
	"select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description  " +
	"from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
	"inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId " +
	"where SO.fkASConfig = ? and SO.fkCustomerType = ? and L.fkLanguage = ? " +
	"order by L.description";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = 
	    "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description " +
	    "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
	    "inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
		"where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? and L.fkLanguage = ? " +
		"order by L.description";

/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_VALIDATE_SUBSCRIPTIONPACKAGE_PRICES_BY_SUBSCRIPTIONOPTION = 
	    "SELECT * " +
	    "FROM SubscriptionOptions SO " +
	    "WHERE (Id IN " +
	    "(SELECT DISTINCT (PP.fkSubscriptionOption) " +
	    "FROM SubscriptionPackage_Prices PP " +
	    "WHERE NOT EXISTS " +
	    "(SELECT * " +
	    "FROM SubscriptionPackages P JOIN " +
	    "SubscriptionPackage_AllowedCustomerTypes ACT ON P.id = ACT.fkSubscriptionPackage JOIN " +
	    "SubscriptionPackage_AllowedASConfigs AAC ON P.id = AAC.fkSubscriptionPackage " +
	    "WHERE ACT.fkCustomerType = ? and AAC.fkASConfig = ? AND P.fkSubscriptionProductStatus IN " +
	    "(SELECT id FROM SubscriptionProductStatus WHERE status = 'RELEASED') AND P.id IN " +
	    "(SELECT id " +
	    "FROM SubscriptionPackages P2 JOIN " +
	    "SubscriptionPackage_AllowedCustomerTypes ACT2 ON P2.id = ACT2.fkSubscriptionPackage JOIN " +
	    "SubscriptionPackage_AllowedASConfigs AAC2 ON P2.id = AAC2.fkSubscriptionPackage " +
	    "WHERE ACT2.fkCustomerType = ? and AAC2.fkASConfig = ? AND " +
	    "NOT EXISTS " +
	    "(SELECT * " +
	    "FROM SubscriptionPackage_Prices PP2 " +
	    "WHERE (PP.fkSubscriptionOption = PP2.fkSubscriptionOption) AND " +
	    "(PP2.fkSubscriptionPackage = P2.id)))))) AND " +
	    "(Id = ?)";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL = 
	"select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion " +
	"from SubscriptionOptions";
	
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_INSERT = 
	   "insert into SubscriptionOptions (id,ObjVersion,Changed,fkASConfig,fkTimeOption,fkCustomerType) " +
	   "values (?,?,?,?,?,?)";
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_POSSIBLE_FOR_TIMEOPTION = 
	    "insert into subscriptionOptions (id,fkASConfig,fkCustomerType,fkTimeOption,Changed,ObjVersion) " +
	
	    "(select newid(),a.id,b.id,?,getdate(),0 " +
	    "from (select id from asconfig) a, (select id from customerTypes) b)";

	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_UPDATE = 
	"update SubscriptionOptions  " + 
	"set fkASConfig = ?, fkTimeOption = ?, fkCustomerType = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?" ;
	
	/**
	* Statements for SubscriptionOptions
	**/
	public String SUBSCRIPTIONOPTIONS_DELETE = 
	   "delete from SubscriptionOptions where id = ? and objversion = ?";
	
	/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_DELETE_ALL_COUNTRIES = "delete from SubscriptionOption_Countries where fkSubscriptionOption = ?";

	/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_SUBSCRIPTIONOPTION_COUNTRY = 
	    "delete from subscriptionOption_Countries where fkSubscriptionOption = ? and fkCountry = ?";

/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_COUNTRY_ASCONFIG_CUSTOMERTYPE = 
	    "delete from subscriptionOption_Countries where fkCountry = ? and fkSubscriptionOption in (select id from SubscriptionOptions where fkASConfig = ? and fkCustomerType = ?)";

	/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY =
	    "delete from subscriptionOption_Countries where fkCountry = ?";
	
	/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_COUNTRIES = 
	"insert into SubscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";

	/**
	* Statements for SubscriptionOptions Countries
	**/
	public String SUBSCRIPTIONOPTIONS_INSERT_COUNTRY =
	"insert into subscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";

	/**
	* Statement to fetch a single subscription product status
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH = 
	    "select S.id, S.objversion, S.changed, S.status, S.description " +
	    "from SUBSCRIPTIONPRODUCTSTATUS S " +
	    "where S.id = ? ";

	/**
	* Statement to fetch a single subscription product status
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH_BYSTATUS = 
	    "select S.id, S.objversion, S.changed, S.status, S.description " +
	    "from SUBSCRIPTIONPRODUCTSTATUS S " +
	    "where S.status = ? ";

	/**
	* Statement to fetch all subscription product statuses
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_FETCH_ALL = 
	    "select S.id, S.objversion, S.changed, S.status, S.description " +
	    " from SUBSCRIPTIONPRODUCTSTATUS S " +
	    " order by S.status";

	/**
	* Create a new subscription product status
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_INSERT = 
	    "insert into SUBSCRIPTIONPRODUCTSTATUS (id, objversion, changed, status, description) " +
	    "values(?, ?, ?, ?, ?)";

	/**
	* Update a subscription product status
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_UPDATE = 
	    "update SUBSCRIPTIONPRODUCTSTATUS " +
	    "set status = ?, description = ?, objversion = ?, changed = ? " +
	    "where id = ? and objversion = ?";

	/**
	* Delete a subscription product status
	**/
	public String SUBSCRIPTIONPRODUCTSTATUS_DELETE = 
	    "delete from SUBSCRIPTIONPRODUCTSTATUS where id = ? and objversion = ?";

/**
	* Statement to fetch a single timeoption
	**/
	public String TIMEOPTIONS_SINGLE_FETCH = 
	"select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion " + 
	"from TimeOptions " + 
	"where id = ?";
	
	/**
	* Statement to fetch a single timeoption
	**/
	public String TIMEOPTIONS_SINGLE_FETCH_BY_CONTINUOUSPERIOD = 
	"select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion " + 
	"from TimeOptions " + 
	" where fkContinuousPeriod = ?";
	
	/**
	* Statement to fetch all timeoptions
	**/
	public String TIMEOPTIONS_FETCH_ALL = 
	"select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion " + 
	"from TimeOptions";
	

	/**
	* Create a new TimeOption
	**/
	public String TIMEOPTIONS_INSERT = 
	   "insert into TimeOptions (id,ObjVersion,Changed,isContinuous,fkSubscriptionLength,fkcontinuousPeriod) " +
	   "values (?,?,?,?,?,?)";
		
	/**
	* Statement to update a TimeOption
	**/
	public String TIMEOPTIONS_UPDATE = 
	"update TimeOptions  " + 
	"set isContinuous = ?, fkSubscriptionLength = ?, fkcontinuousPeriod = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?";
	
	/**
	* Statement to delete a TimeOption
	**/
	public String TIMEOPTIONS_DELETE = 
	   "delete from TimeOptions where id = ? and objversion = ?";

	/**
	* Fetch all personal comments for the given user id, pageElement name and page type name.
	* Ordered by creation date.
	**/
    public String USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE =
	"SELECT  " +
		"CommentId," +
		"fkUserId," +
		"TargetElementId," +
		"TargetTypeId," +
		"CommentTitle," +
		"CommentBody," +
		"fkVehicleProfile, " +
		"CreationDate," +
		"ModifiedDate " +
	"FROM User_PersonalComments " +
	"WHERE User_PersonalComments.fkUserId = ? " +
	"AND User_PersonalComments.TargetElementId = ? " +
	"AND User_PersonalComments.TargetTypeId = ? " +
	"ORDER BY CreationDate";

	/**
	 * Supplies only the user, the list name and changed; this statement sets neither Id nor
	 * ShoppingListNumber.
	 */
	public final String USERSHOPPINGLIST_ADD = 
	    "INSERT INTO user_shoppingLists (fkUser,ShoppingListName,Changed) values (?,?,?) ";

	/**
	 * The placeholder is the list Id.
	 */
	public final String USERSHOPPINGLIST_FETCH_BY_ID =
	    "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber, Changed " +
	    "FROM       User_ShoppingLists " +
	    "WHERE     Id = ?";

	/**
	 * The placeholder is the user id; lists sort by name.
	 */
	public final String USERSHOPPINGLIST_FETCH_BY_USER = 
	"SELECT Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
	"FROM User_ShoppingLists  " +
	"WHERE fkUser=? ORDER BY ShoppingListName ";
	
	/**
	 * Returns the user's list with the highest Id, and no row when the user has no list.
	 */
	public final String USERSHOPPINGLIST_GET_LAST_BY_USER = 
	"SELECT top 1 Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
	"FROM User_ShoppingLists " +
	"WHERE fkUser=? ORDER BY Id DESC";

	/**
	* Select all software product parts of a shopping list
	*/
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST = 
	"SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 ";

	/**
	* Select all software product parts of a shopping list with a given Id list
	*/
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST_AND_IDLIST = 
	"SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 AND id in(?)";

	/**
	 * Sixteen placeholders in column-list order, from fkShoppingList to changed; the text ends
	 * with a semicolon.
	 */
	public final String USERSHOPPINGLISTPARTS_INSERT = 
	"INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

	/**
	 * Placeholders are the language id first, since it sits in the inner join condition, then the
	 * shopping list id. The nested LEFT JOIN over PartItems and Lexicon keeps every part of the
	 * list. A part with no matching item, or no description in that language, still comes back
	 * with nonManualPartDesc null. NOLOCK hints read these tables without shared locks; the
	 * profile title comes from a function in the BaseData database. Rows follow the part Id.
	 */
	public final String FETCH_USERPARTLIST_BY_LANGUAGE_FKPARTLIST = 
	    "SELECT user_shoppingListParts.id, user_shoppingListParts.isAddedManually, user_shoppingListParts.partNumber, user_shoppingListParts.sectionCode, " + 
	    "user_shoppingListParts.chassisNumber, user_shoppingListParts.vin, user_shoppingListParts.registrationNumber, " +
	    "user_shoppingListParts.isSoftwareProduct, user_shoppingListParts.isAddedToSoftwareManager, " + 
	    "user_shoppingListParts.description, user_shoppingListParts.quantity, user_shoppingListParts.price, user_shoppingListParts.jobnumber, " +
	    "user_shoppingListParts.partsPrefix, user_shoppingListParts.selectedVehicleProfile, e3c_data.dbo.Lexicon.description as nonManualPartDesc , " +
            "BaseData.dbo.GetProfilesFullTitle(SelectedVehicleProfile) as ProfileDesc " +
	    "FROM user_shoppingListParts  WITH (NOLOCK) LEFT JOIN e3c_data.dbo.PartItems  WITH (NOLOCK) INNER JOIN e3c_data.dbo.Lexicon  WITH (NOLOCK) " + 
	    "ON e3c_data.dbo.PartItems.DescriptionId = e3c_data.dbo.Lexicon.DescriptionId AND e3c_data.dbo.Lexicon.fkLanguage = ? " +
	    "ON PartNumber = e3c_data.dbo.PartItems.ItemNumber " +
	    "WHERE fkShoppingList = ? " +
	    "ORDER BY user_shoppingListParts.Id";
	    

/**
 * The placeholder is the user id; profile ids sort ascending.
 */
public String USERSSUBSCRIPTIONPROFILEIDS_FETCH_ALL_BY_USER = 
		   "select uapi.profileId from USERSSUBSCRIPTIONPROFILEIDS uapi where uapi.userId = ? order by uapi.profileId";
    
	/**
	 * Two values: user id, then profile id.
	 */
	public String USERSSUBSCRIPTIONPROFILEIDS_INSERT = 
		   "insert into USERSSUBSCRIPTIONPROFILEIDS (userId, profileId) values(?, ?)";

	/**
	 * Removes all subscription profile ids of one user.
	 */
	public String USERSSUBSCRIPTIONPROFILEIDS_DELETE =
		   "delete from USERSSUBSCRIPTIONPROFILEIDS where userId = ?";
 	
	/**
	 * The placeholder is the user id; profile ids sort ascending.
	 */
	public String USERSSELECTEDPROFILEIDS_FETCH_ALL_BY_USER = 
		   "select uspi.profileId from USERSSELECTEDPROFILEIDS uspi where uspi.userId = ? order by uspi.profileId";
   
	/**
	 * Two values: user id, then profile id.
	 */
	public String USERSSELECTEDPROFILEIDS_INSERT = 
			"insert into USERSSELECTEDPROFILEIDS (userId, profileId) values(?, ?)";

	/**
	 * Removes all selected profile ids of one user.
	 */
	public String USERSSELECTEDPROFILEIDS_DELETE =
			"delete from USERSSELECTEDPROFILEIDS where userId = ?";
	
	/**
	 * Statements for Users
	 */
	public String USER_SINGLE_FETCH = 
	    "select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, U.phone, U.mobilePhone, " +
	    "U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " +
	    "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup " +
	    "from USERS U " +
	    "where U.id = ?";

	/**
	 * Statements for Users
	 */
	public String USER_SINGLE_FETCH_BY_USERID = 
	    "select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, U.phone, U.mobilePhone, " +
	    "U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " +
	    "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup " +
	    "from USERS U " +
	    "where U.userId = ?";

	/**
	 * Statements for Users
	 */
	public String USER_FETCH_ALL_BY_CUSTOMERORG = 
	    "select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, U.phone, U.mobilePhone, " +
	    "U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " +
	    "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup " +
	    "from USERS U where U.fkCustomerOrg = ? " +
	    "order by U.lastName, U.firstName";

	/**
	 * Statements for Users
	 */
	public String USER_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION = 
	    "select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, U.phone, U.mobilePhone, " +
	    "U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " +
	    "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup " +
	    "from USERS U, CUSTOMERSUBSCRIPTION_USERS SU where SU.fkCustomerSubscription = ? and SU.fkUser = U.id order by U.lastName, U.firstName";
	


  /** USERS */
  public String USER_FETCH_ALL_BY_CUSTOMERORG_AND_STATUS = "select U.id, U.objversion, U.changed, " + "U.userId, "
      + "U.firstName, " + "U.lastName, " + "U.password, " + "U.isActive, " + "U.isSuspended, " + "U.email, "
      + "U.phone, " + "U.mobilePhone, " + "U.TIEUserId, " + "U.TIEPassword, " + "U.DMSUserId, " + "U.DMSPassword, "
      + "U.DMSDefaultPrefix, " + "U.DMSURL, " + "U.fkAdminRule, " + "U.fkCustomerOrg, " + "U.fkUserRoles, "
      + "U.licenceKey, " + "U.fkLanguage, " + "U.fkUserPermission, " + "U.fkPartnerGroup "
      + "from USERS U where U.fkCustomerOrg = ? and " + "U.isActive = ? and " + "U.isSuspended = ? "
      + "order by U.lastName, " + "U.firstName";

  /**
   * Twenty-five placeholders. licenceKey is bound fifth, right after userId, though the selects
   * read it near the end.
   */
  public String USER_INSERT = "insert into USERS (" + "id, " + "objversion, " + "changed, " + "userId, " + "licenceKey, "
      + "firstName, " + "lastName, " + "password, " + "isActive, " + "isSuspended, " + "email, " + "phone, "
      + "mobilePhone, " + "TIEUserId, " + "TIEPassword, " + "DMSUserId, " + "DMSPassword, " + "DMSDefaultPrefix, "
      + "DMSURL, " + "fkAdminRule, " + "fkCustomerOrg, " + "fkUserRoles, "
      + "fkLanguage, " + "fkUserPermission, " + "U.fkPartnerGroup" + ") values(?, ?, ?, ?, " + "?, ?, ?, ?, ?, ?, "
      + "?, ?, ?, ?, ?, "
      + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + ")";

  /**
   * Binds userId, licenceKey and the other data columns in list order through fkPartnerGroup, then
   * the new objversion, changed, id and the old objversion.
   */
  public String USER_UPDATE = "update USERS set " + "userId = ?, " + "licenceKey = ?, " + "firstName = ?, "
      + "lastName = ?, " + "password = ?, " + "isActive = ?, " + "isSuspended = ?, " + "email = ?, " + "phone = ?, "
      + "mobilePhone = ?, " + "TIEUserId = ?, " + "TIEPassword = ?, " + "DMSUserId = ?, " + "DMSPassword = ?, "
      + "DMSDefaultPrefix = ?, " + "DMSURL = ?, " + "fkAdminRule = ?, " + "fkCustomerOrg = ?, " + "fkUserRoles = ?, "
      + "fkLanguage = ?, " + "fkUserPermission = ?, " + "fkPartnerGroup = ?, " + "objversion = ?, "
      + "changed = ? where id = ? and objversion = ?";

  /**
   * Requires a matching objversion.
   */
  public String USER_DELETE = "delete from USERS " + "where id = ? and objversion = ?";

  /**
   * Has no filter, so every user row goes.
   */
  public String USER_DELETE_ALL = "delete from USERS";

  /**
   * Twenty-three placeholders. The history row stores adminRule, userRole, userLanguage and
   * userPermission in columns of their own, and it has no password columns.
   */
  public String USERHISTORY_INSERT = "insert into USERS_HISTORY (" + "historyId, " + "id, " + "userId, "
      + "licenseKey, " + "firstName, " + "lastName, " + "isActive, " + "isSuspended, " + "email, " + "phone, "
      + "mobilePhone, " + "DMSUserId, " + "DMSDefaultPrefix, " + "DMSURL, " + "TIEUserId, " + "adminRule, "
      + "fkCustomerOrg, " + "userRole, " + "userLanguage, "
      + "userPermission, " + "modAction, " + "modUser, " + "modTime)"
      + " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
      + "?, ?, ?, ?)";

  /**
   * Uses select *, so column order follows the table definition.
   */
  public String USERHISTORY_SINGLE_FETCH = "SELECT * FROM USERS_HISTORY WHERE HistoryId = ?";

  /**
   * Takes the user's entity Id and returns the newest history row by modTime.
   */
  public String USERHISTORY_FINDLATEST = "SELECT top 1 * FROM USERS_HISTORY " + "WHERE Id = ? " + "ORDER BY modTime DESC";

  /**
   * Search base with no authority function. The two tables are related only when
   * USERHISTORY_SEARCH_PARTNERID is appended. Without it, each user history row pairs with every
   * organisation history row, and distinct folds the pairs back to one row per user history row,
   * capped at 500.
   */
  public String USERHISTORY_SEARCH_BY_VCC = "SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, "
      + "U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, " + "U.ModUser, U.ModTime "
      + "FROM USERS_HISTORY U, CUSTOMERORGS_HISTORY COH WHERE 1=1 ";

  /**
   * The one placeholder here is the SearchHistoryAuthority argument and comes before any condition
   * placeholders. Only history rows whose organisation is in that function's result survive the
   * join.
   */
  public String USERHISTORY_SEARCH = "SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, "
      + "U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime "
      + "FROM USERS_HISTORY U join CUSTOMERORGS_HISTORY COH on U.fkCustomerOrg = COH.Id "
      + "join SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId " + "WHERE 1=1 ";

  /**
   * Exact match on the user's entity Id.
   */
  public String USERHISTORY_SEARCH_ID = "AND U.Id = ? ";

  /**
   * A like test, so % and _ act as wildcards.
   */
  public String USERHISTORY_SEARCH_USERID = "AND U.UserId LIKE ? ";

  /**
   * A like test on the first name.
   */
  public String USERHISTORY_SEARCH_FIRSTNAME = "AND U.FirstName LIKE ? ";

  /**
   * A like test on the last name.
   */
  public String USERHISTORY_SEARCH_LASTNAME = "AND U.LastName LIKE ? ";

  /**
   * A like test on the email.
   */
  public String USERHISTORY_SEARCH_EMAIL = "AND U.Email LIKE ? ";

  /**
   * Exact match on the action.
   */
  public String USERHISTORY_SEARCH_ACTION = "AND U.ModAction = ? ";

  /**
   * Inclusive lower bound on modTime.
   */
  public String USERHISTORY_SEARCH_FROMDATE = "AND U.modTime >= ? ";

  /**
   * Inclusive upper bound on modTime.
   */
  public String USERHISTORY_SEARCH_TODATE = "AND U.modTime <= ? ";

  /**
   * Also states the join between U and COH, which the plain search base needs. With the authority
   * base, that condition is already in the join.
   */
  public String USERHISTORY_SEARCH_PARTNERID = "AND U.fkCustomerOrg = COH.Id AND COH.partnerId LIKE ? ";

  /**
   * Given one history id, the self-join returns every history row of the same user, newest first.
   */
  public String USERHISTORY_FINDVERSIONS = "SELECT u1.* FROM Users_History u1 "
      + "INNER JOIN Users_History u2 ON u1.Id = u2.Id " + "and u2.historyId = ? ORDER By u1.ModTime DESC";

  /**
   * Starts with a space and must be appended last.
   */
  public String USERHISTORY_SEARCH_ORDER = " ORDER BY U.modTime DESC";

  /**
   * The placeholder is the user id; returns one row per setting key.
   */
  public String USER_DMSSETTING_FETCH = "select US.dmsKey, " + "US.dmsValue, " + "US.fkUser "
      + "from USER_DMSSETTINGS US " + "where fkUser = ?";

  /**
   * Three values: key, value, user id.
   */
  public String USER_DMSSETTING_INSERT = "insert into USER_DMSSETTINGS (" + "dmsKey, " + "dmsValue, " + "fkUser"
      + ") " + "values(?, ?, ?)";

  /**
   * Removes all settings of one user.
   */
  public String USER_DMSSETTING_DELETE = "delete from USER_DMSSETTINGS " + "where fkUser = ?";

  /**
   * Removes every setting of every user.
   */
  public String USER_DMSSETTING_DELETE_ALL = "DELETE FROM User_DMSSettings";

  /**
   * The placeholder is the series id.
   */
  public String USERIDDRAFTSERIE_SINGLE_FETCH = "select A.id, " + "A.objversion, " + "A.changed, "
      + "A.lastuseduserid " + "from USERIDDRAFTSERIE A " + "where A.id = ? ";

  /**
   * Takes no parameters and sorts by id.
   */
  public String USERIDDRAFTSERIE_FETCH_ALL = "select A.id, " + "A.objversion, " + "A.changed, " + "A.lastuseduserid "
      + "from USERIDDRAFTSERIE A " + "order by A.id";

  /**
   * Four placeholders, with lastuseduserid last.
   */
  public String USERIDDRAFTSERIE_INSERT = "insert into USERIDDRAFTSERIE (" + "id, " + "objversion, " + "changed, "
      + "lastuseduserid" + ") " + "values(?, ?, ?, ?)";

  /**
   * Binds lastuseduserid, the new objversion, changed, id, then the old objversion. When two
   * writers both read objversion 7, only the first update with old value 7 changes a row.
   */
  public String USERIDDRAFTSERIE_UPDATE = "update USERIDDRAFTSERIE set " + "lastuseduserid = ?, " + "objversion = ?, "
      + "changed = ? " + "where id = ? and objversion = ?";

  /**
   * Requires a matching objversion.
   */
  public String USERIDDRAFTSERIE_DELETE = "delete from USERIDDRAFTSERIE " + "where id = ? and objversion = ?";

  /**
   * Removes the user from every customer subscription at once.
   */
  public String USER_SUBSCRIPTIONS_DELETE = "delete from CUSTOMERSUBSCRIPTION_USERS where fkUser = ?";

  /**
   * Four values: objversion, changed, user id, functionality id.
   */
  public String USER_FUNCTIONALITYFILTER_INSERT = "insert into USERFUNCTIONALITYFILTERS (" + "objversion, "
      + "changed, " + "fkUser, " + "fkFunctionality" + ")" + " values(?, ?, ?, ?)";

  /**
   * Removes the user's functionality filters that carry the bound objversion.
   */
  public String USER_FUNCTIONALITYFILTER_DELETE = "delete from USERFUNCTIONALITYFILTERS "
      + "where fkUser = ? and objversion = ?";

  /**
   * Four values, ending with the model id.
   */
  public String USER_MODELFILTER_INSERT = "insert into USERMODELFILTERS (" + "objversion, " + "changed, " + "fkUser, "
      + "fkModel" + ")" + " values(?, ?, ?, ?)";

  /**
   * Removes the user's model filters that carry the bound objversion.
   */
  public String USER_MODELFILTER_DELETE = "delete from USERMODELFILTERS " + "where fkUser = ? and objversion = ?";

  /**
   * Four values, ending with the qualifier info type id.
   */
  public String USER_QUALINFOTYPEFILTER_INSERT = "insert into USERQUALINFOTYPEFILTERS (" + "objversion, " + "changed, "
      + "fkUser, " + "fkQualInfoType" + ")" + " values(?, ?, ?, ?)";

  /**
   * Removes the user's qualifier filters that carry the bound objversion.
   */
  public String USER_QUALINFOTYPEFILTER_DELETE = "delete from USERQUALINFOTYPEFILTERS "
      + "where fkUser = ? and objversion = ?";

  /** USERPERMISSIONS */
  public String USERPERMISSION_SINGLE_FETCH = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.id = ? order by U.name";

  /**
   * The bound name must be upper case, because the stored name is upper-cased.
   */
  public String USERPERMISSION_SINGLE_FETCH_BY_NAME = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where upper(U.name) = ? order by U.name";

  /**
   * Takes no parameters and sorts by name.
   */
  public String USERPERMISSION_FETCH_ALL = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType " + "from USERPERMISSIONS U order by U.name";

  /**
   * The placeholder is the customer type id.
   */
  public String USERPERMISSION_FETCH_BY_CUSTOMERTYPE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.fkCustomerType = ? order by U.name";

  /**
   * Returns one default permission for the customer type. If several are flagged as default, no
   * order by fixes which one comes back.
   */
  public String USERPERMISSION_SINGLE_FETCH_DEFAULT = "select top 1 U.id, " + "U.objversion, " + "U.changed, "
      + "U.name, " + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U where U.isDefault = 1 and U.fkCustomerType = ? ";

  /**
   * The placeholder is the user's id; the permission is found through USERS.fkUserPermission.
   */
  public String USERPERMISSION_FETCH_BY_USER = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U, USERS USR where USR.id = ? " + "AND USR.fkUserPermission = U.id ";

  /**
   * Clears the default flag on every permission of the customer type. After it, saving one
   * permission with isDefault 1 leaves that permission the only default the default fetch can
   * find.
   */
  public String USERPERMISSION_RESET_DEFAULT = "update USERPERMISSIONS set isDefault = 0 "
      + "where fkCustomerType = ? ";

  /**
   * Seven placeholders in column order.
   */
  public String USERPERMISSION_INSERT = "insert into USERPERMISSIONS (" + "id, " + "objversion, " + "changed, "
      + "name, " + "description, " + "isDefault, " + "fkCustomerType" + ") "
      + "values(?, ?, ?, ?, ?, ?, ?)";

  /**
   * Binds name, description, isDefault, fkCustomerType, the new objversion, changed, id, then the
   * old objversion.
   */
  public String USERPERMISSION_UPDATE = "update USERPERMISSIONS set " + "name = ?, " + "description = ?, "
      + "isDefault = ?, " + "fkCustomerType = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  /**
   * Requires a matching objversion.
   */
  public String USERPERMISSION_DELETE = "delete from USERPERMISSIONS " + "where id = ? and objversion = ?";

  /**
   * Four values: objversion, changed, permission id, form class id.
   */
  public String USERPERMISSION_ACTIONFORMCLASSES_INSERT = "insert into USERPERMISSION_STRUTSACTIONFORMCLASSES ("
      + "objversion, " + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass" + ") "
      + "values(?, ?, ?, ?)";

  /**
   * Removes the permission's form class links that carry the bound objversion.
   */
  public String USERPERMISSION_ACTIONFORMCLASSES_DELETE = "delete from USERPERMISSION_STRUTSACTIONFORMCLASSES "
      + "where fkUserPermission = ? and objversion = ?";

  /**
   * Five values, ending with the form class id and the action id.
   */
  public String USERPERMISSION_ACTIONS_INSERT = "insert into USERPERMISSION_STRUTSACTIONS (" + "objversion, "
      + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass, " + "fkStrutsAction" + ") "
      + "values(?, ?, ?, ?, ?)";

  /**
   * Removes the permission's action links that carry the bound objversion.
   */
  public String USERPERMISSION_ACTIONS_DELETE = "delete from USERPERMISSION_STRUTSACTIONS "
      + "where fkUserPermission = ? and objversion = ?";

  /**
   * Six values, with permissionType last.
   */
  public String USERPERMISSION_PAGEELEMENT_INSERT = "insert into USERPERMISSION_STRUTSPAGEELEMENTS ("
      + "objversion, " + "changed, " + "fkUserPermission, " + "fkStrutsActionFormClass, " + "fkStrutsPageElement, "
      + "permissionType" + ") " + "values(?, ?, ?, ?, ?, ?)";

  /**
   * Removes the permission's page element links that carry the bound objversion.
   */
  public String USERPERMISSION_PAGEELEMENT_DELETE = "delete from USERPERMISSION_STRUTSPAGEELEMENTS "
      + "where fkUserPermission = ? and objversion = ?";

  /**
   * Removes the page element's rows under every permission, with no version check.
   */
  public String USERPERMISSION_PAGEELEMENT_DELETE_BY_STRUTSPAGEELEMENT = "delete from "
      + "USERPERMISSION_STRUTSPAGEELEMENTS " + "where fkStrutsPageElement = ?";

  /** USERROLES */
  public String USERROLE_SINGLE_FETCH = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description, " + "LEX.fkLanguage, " + "L.languagecode "
      + "from USERROLES U, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where U.id = ? AND "
      + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

  /**
   * Binds the role id, then the language id.
   */
  public String USERROLE_SINGLE_FETCH_BY_LANGUAGE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description " + "from USERROLES U, LEXICONID_DESCRIPTIONS LEX "
      + "where U.id = ? AND " + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

  /**
   * The only placeholder is the language id; results sort by role.
   */
  public String USERROLE_FETCH_ALL = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, "
      + "U.fkLexiconId, " + "LEX.description " + " from USERROLES U, LEXICONID_DESCRIPTIONS LEX where "
      + "U.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by U.role";

  /**
   * Placeholders are the customer type id and the language id.
   */
  public String USERROLE_FETCH_BY_CUSTOMERTYPE = "select U.id, " + "U.objversion, " + "U.changed, " + "U.role, "
      + "U.fkCustomerType, " + "U.fkLexiconId, " + "LEX.description " + " from USERROLES U, LEXICONID_DESCRIPTIONS LEX "
      + "where U.fkCustomerType = ? AND " + "U.fkLexiconId = LEX.fkLexiconId AND " + "LEX.fkLanguage = ? order by U.role";

  /**
   * Six placeholders in column order.
   */
  public String USERROLE_INSERT = "insert into USERROLES (" + "id, " + "objversion, " + "changed, " + "role, "
      + "fkCustomerType, "
      + "fkLexiconId) " + "values(?, ?, ?, ?, ?, ?)";

  /**
   * Binds role, fkCustomerType, fkLexiconId, the new objversion, changed, id, then the old
   * objversion.
   */
  public String USERROLE_UPDATE = "update USERROLES set " + "role = ?, "
      + "fkCustomerType = ?, "
      + "fkLexiconId = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  /**
   * Requires a matching objversion.
   */
  public String USERROLE_DELETE = "delete from USERROLES " + "where id = ? and objversion = ?";

 /** WEBSHOPCUSTOMERTYPEXREF */
  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH = "select C.id, " + "C.objversion, " + "C.changed, "
      + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C where C.id = ?";

  /**
   * The placeholder is the external customer type id.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID = "select C.id, " + "C.objversion, "
      + "C.changed, " + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C where C.webshopcustomertypeid = ?";

  /**
   * The placeholder is the customer type id.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_CUSTOMERTYPE = "select C.id, " + "C.objversion, "
      + "C.changed, " + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WebShopCustomerTypeXref C where fkCustomerType = ?";

  /**
   * Takes no parameters and sorts by the external customer type id.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_FETCH_ALL = "select C.id, " + "C.objversion, " + "C.changed, "
      + "C.webshopcustomertypeid, " + "C.fkCustomerType "
      + "from WEBSHOPCUSTOMERTYPEXREF C order by C.webshopcustomertypeid";

  /**
   * Five placeholders in column order.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_INSERT = "insert into WEBSHOPCUSTOMERTYPEXREF (" + "id, " + "objversion, "
      + "changed, " + "webshopcustomertypeid, " + "fkCustomerType" + ") " + "values(?, ?, ?, ?, ?)";

  /**
   * Binds webshopcustomertypeid, fkCustomerType, the new objversion, changed, id, then the old
   * objversion.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_UPDATE = "update WEBSHOPCUSTOMERTYPEXREF set " + "webshopcustomertypeid = ?, "
      + "fkCustomerType = ?, " + "objversion = ?, " + "changed = ? " + "where id = ? and objversion = ?";

  /**
   * Requires a matching objversion.
   */
  public String WEBSHOPCUSTOMERTYPEXREF_DELETE = "delete from WEBSHOPCUSTOMERTYPEXREF " + "where id = ? and objversion = ?";

  /** VIDAPROPERTIES */
  public String VIDAPROPERTY_SINGLE_FETCH_BY_KEY = "select P.propertyKey, " + "P.propertyValue "
      + "from VIDAPROPERTIES P where P.propertyKey = ? ";

  /**
   * Takes no parameters and returns every key and value, sorted by key.
   */
  public String VIDAPROPERTY_FETCH_ALL = "select P.propertyKey, " + "P.propertyValue " + "from VIDAPROPERTIES P "
      + "order by P.propertyKey";

  /**
   * Two values: key, then value.
   */
  public String VIDAPROPERTY_INSERT = "insert into VIDAPROPERTIES (" + "propertyKey, " + "propertyValue" + ") "
      + "values(?, ?)";

  /**
   * Binds the value first, then the key. There is no version check, and an unknown key updates no
   * row.
   */
  public String VIDAPROPERTY_UPDATE = "update VIDAPROPERTIES set " + "propertyValue = ? " + "where propertyKey = ? ";

  /**
   * Deletes by key alone.
   */
  public String VIDAPROPERTY_DELETE = "delete from VIDAPROPERTIES " + "where propertyKey = ? ";

  /** EDWPROPERTIES */
  public String EDWPROPERTY_SINGLE_FETCH_BY_KEY = "select P.propertyKey, " + "P.propertyValue "
      + "from EDWPROPERTIES P where P.propertyKey = ? ";

  /**
   * Takes no parameters and returns every key and value, sorted by key.
   */
  public String EDWPROPERTY_FETCH_ALL = "select P.propertyKey, " + "P.propertyValue " + "from EDWPROPERTIES P "
      + "order by P.propertyKey";

  /**
   * Two values: key, then value.
   */
  public String EDWPROPERTY_INSERT = "insert into EDWPROPERTIES (" + "propertyKey, " + "propertyValue" + ") "
      + "values(?, ?)";

  /**
   * Binds the value first, then the key; an unknown key updates no row.
   */
  public String EDWPROPERTY_UPDATE = "update EDWPROPERTIES set " + "propertyValue = ? " + "where propertyKey = ? ";

  /**
   * Deletes by key alone.
   */
  public String EDWPROPERTY_DELETE = "delete from EDWPROPERTIES " + "where propertyKey = ? ";

  /** STATISTICSREPORTS */
  public String STATISTICSREPORTER_REPORT_FETCH_ALL = "SELECT Id, Name, Description, Query, URL, PageElementName, "
      + "targetMarkets " + "FROM Reports " + "ORDER BY Name";

  /**
   * The placeholder is the report id.
   */
  public String STATISTICSREPORTER_REPORT_SINGLE_FETCH = "SELECT Id, Name, Description, Query, URL, "
      + "PageElementName, targetMarkets " + "FROM Reports " + "WHERE Id = ?";

  /**
   * Placeholders are the transaction date from and to, both inclusive, then a like pattern for the
   * store front. The left join keeps history rows whose organisation no longer exists in
   * CustomerOrgs, with companyName null. The filters match the history search's transactions-only
   * condition.
   */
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

  /**
   * Placeholders are the template type text and the language id. The = against the subquery needs
   * at most one EmailTemplateTypes row with that Type; if none matches, no template is returned.
   */
  public String EMAILTEMPLATE_FETCH_BY_TYPE_LANG = "SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, "
      + "IsDefault, IsHtml, Changed, ObjVersion " + "FROM EmailTemplates " + "WHERE fkEmailTemplateType = "
      + "(SELECT Id FROM EmailTemplateTypes WHERE Type = ?) " + "AND fkLanguage = ?";

  /**
   * Returns every template flagged as default for the type, so several may come back if more than
   * one is flagged.
   */
  public String EMAILTEMPLATE_FETCH_DEFAULT = "SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, "
      + "IsDefault, IsHtml, Changed, ObjVersion " + "FROM EmailTemplates " + "WHERE IsDefault = 1 AND "
      + "fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?)";

  /*
   * VINPARTNERGROUPCOUNTRIES
   */
  public String VINPARTNERGROUPCOUNTRY_SINGLE_FETCH = "select V.id, " + "V.objversion, " + "V.changed, " + "V.fkCountry, "
      + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V " + "where V.id = ? ";

  /**
   * Takes no parameters and orders rows by changed.
   */
  public String VINPARTNERGROUPCOUNTRY_FETCH_ALL = "select V.id, " + "V.objversion, " + "V.changed, " + "V.fkCountry, "
      + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V " + "order by V.changed";

  /**
   * The placeholder is the VIN partner group id; results are ordered by changed.
   */
  public String VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.fkCountry, " + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V "
      + "where V.fkVinPartnerGroup = ? " + "order by V.changed";

  /**
   * The placeholder is the country id; results are ordered by changed.
   */
  public String VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.fkCountry, " + "V.fkVinPartnerGroup " + "from VinPartnerGroupCountries V "
      + "where V.fkCountry = ? " + "order by V.changed";

  /*
   * VINPARTNERGROUPS
   */
  public String VINPARTNERGROUP_SINGLE_FETCH = "select id, " + "objversion, " + "changed, " + "VinPartnerGroupCode, "
      + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups " + "where id = ? ";

  /**
   * Takes no parameters and orders rows by changed.
   */
  public String VINPARTNERGROUP_FETCH_ALL = "select id, " + "objversion, " + "changed, " + "VinPartnerGroupCode, "
      + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups " + "order by changed";

  /**
   * The placeholder is the partner group id; results are ordered by changed.
   */
  public String VINPARTNERGROUP_FETCH_BY_PARTNERGROUP = "select id, " + "objversion, " + "changed, "
      + "VinPartnerGroupCode, " + "fkPartnerGroup, decodePos9 " + "from VinPartnerGroups "
      + "where fkPartnerGroup = ? " + "order by changed";

  /**
   * The placeholder is the country id.
   */
  public String VINPARTNERGROUP_FETCH_BY_COUNTRY = "select V.id, " + "V.objversion, " + "V.changed, "
      + "V.VinPartnerGroupCode, " + "V.fkPartnerGroup, V.decodePos9 "
      + "from VinPartnerGroups V join VinPartnerGroupCountry C "
      + "on V.fkPartnerGroup = C.Id where C.fkCountry = ? ";

  /** SESSIONCACHE */
  public String SESSIONCACHE_FETCH_BY_USERID = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?)";

  /**
   * Returns the row only when both the user id and the session id match; binds the user first,
   * then the session.
   */
  public String SESSIONCACHE_FETCH_BY_VO = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?) and (SessionId = ?)";

  /**
   * Binds the new session id first, then the user id. A user with no row gets none, because an
   * update creates no rows.
   */
  public String SESSIONCACHE_UPDATE = "UPDATE SessionCache set SessionId = ? " + "WHERE (UserId = ?)";

  /**
   * Two values: user id, then session id.
   */
  public String SESSIONCACHE_INSERT = "INSERT INTO SessionCache (UserId, SessionId) " + "VALUES (?, ?)";

  /**
   * Removes the cache entry of one user.
   */
  public String SESSIONCACHE_DELETE_BY_USERID = "DELETE FROM SessionCache " + "WHERE (UserId = ?)";

  /**
   * Has no filter, so every session cache row goes.
   */
  public String SESSIONCACHE_DELETE_ALL = "DELETE FROM SessionCache";
}
