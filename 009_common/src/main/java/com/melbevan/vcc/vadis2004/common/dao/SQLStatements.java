/*
 * Holds the SQL text a data-access layer runs against a relational database, one String field per
 * statement, grouped table by table into single fetches, list fetches, inserts, updates, deletes,
 * history searches and queue handling. Nothing here runs SQL: a caller reads a field from an
 * instance, prepares it and binds the '?' markers by position starting at 1, so the order of the
 * markers in each text is the contract with that caller. Most updates and deletes match on both id
 * and objversion, so a writer holding a stale version changes zero rows instead of overwriting
 * newer data. Many fetches join LEXICONID_DESCRIPTIONS to return translated descriptions, and some
 * fields are fragments (AND clauses, joins, ORDER BY suffixes) that only work when concatenated
 * onto a base query ending in WHERE 1=1 or an open where clause.
 */
package com.melbevan.vcc.vadis2004.common.dao;

/**
 * The class has no constructor, methods or static members, so every statement is read through an
 * instance; the fields are instance fields, so reassigning one on one instance leaves the same
 * field on every other instance untouched.
 */
public class SQLStatements 
{
	/**
	 * One marker, the AS config id. The inner joins yield one row per language in which the
	 * config's lexicon id has a description, ordered by language code, so a caller can gather
	 * every translation in one pass; a config with no description rows returns nothing even though
	 * the ASCONFIG row exists.
	 */
	public String ASCONFIG_SINGLE_FETCH 	=
														"select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.fkLanguage, LEX.description, L.languagecode from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX, "+
														"LANGUAGES L "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = L.id order by L.languageCode";

	/**
	 * Two markers: 1 is the config id, 2 is the language id. Only the description in that one
	 * language comes back, so a missing translation yields no row at all rather than a row with a
	 * null description.
	 */
	public String ASCONFIG_SINGLE_FETCH_BY_LANGAUGE	= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

	/**
	 * Looks the config up by its type value instead of its id; marker 1 is the asConfigType,
	 * marker 2 the language id for the description.
	 */
	public String ASCONFIG_SINGLE_FETCH_BY_ASCONFIGTYPE	= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.asConfigType = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

	/**
	 * One marker, the language id. Every config with a description in that language is listed,
	 * sorted by asConfigType; configs lacking that translation are left out by the inner join.
	 */
	public String ASCONFIG_FETCH_ALL 			= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? order by A.asConfigType";

	/**
	 * Two markers: 1 is the subscription package id, 2 the language id. Only configs linked to the
	 * package through SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS appear, each once per link row, sorted
	 * by asConfigType.
	 */
	public String ASCONFIG_FETCH_ALL_BY_SUBSCRIPTIONPACKAGE = "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX, "+
														"SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS SP "+
														"where SP.fkSubscriptionPackage = ? and "+
														"SP.fkASConfig = A.id AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? order by A.asConfigType";

															// ID , OBJVERSION, CHANGED, ASCONFIGTYPE, FKLEXICONID

	public String ASCONFIG_INSERT 				= 	"insert into ASCONFIG (id, objversion, changed, asConfigType, fkLexiconId) values(?, ?, ?, ?, ?)";
															// ASCONFIGTYPE = ? FKLEXICONID = ? OBJVERSION = ? CHANGED = ? ID = ? OBJVERSION = ?
	public String ASCONFIG_UPDATE				=	"update ASCONFIG set asConfigType = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
															// ID = ? OBJVERSION = ?
	public String ASCONFIG_DELETE				=	"delete from ASCONFIG where id = ? and objversion = ?";

															// ID , OBJVERSION, CHANGED, SYNCID, COMPUTERNAME, PIECLIENTID,
															//FKASCONFIG, FKCUSTOMERORG
	public String ASINSTANCE_SINGLE_FETCH 		= 	"select A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
															" from ASINSTANCE A where A.id = ?";

	/**
	 * One marker, the PIEClientId. The column list and order match ASINSTANCE_SINGLE_FETCH, so
	 * rows from either statement have the same shape and can be read the same way.
	 */
	public String ASINSTANCE_SINGLE_FETCH_BY_CLIENTID 		= 	"select A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
			" from ASINSTANCE A where A.PIEClientId = ?";

	/**
	 * No markers; returns every instance sorted by computerName.
	 */
	public String ASINSTANCE_FETCH_ALL			=	"select A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														" from ASINSTANCE A " +
														" order by A.computerName";

	/**
	 * One marker, the customer subscription id. DISTINCT keeps an instance once even if
	 * CUSTOMERSUBSCRIPTION_ASINSTANCES links it to that subscription more than once.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION 	= 	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														"from ASINSTANCE A, CUSTOMERSUBSCRIPTION_ASINSTANCES SA where SA.fkCustomerSubscription = ? and " +
														"SA.fkASInstance = A.id order by A.computerName";

	/**
	 * One marker, the customer org id; results are sorted by computerName.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_CUSTOMERORG	=	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														"from ASINSTANCE A " +
														"where A.fkCustomerOrg = ? order by A.computerName";


	/**
	 * No markers. A comparison such as fkCustomerOrg = ? never matches a NULL column in SQL, so
	 * instances with no org need this separate IS NULL statement.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_NULLCUSTOMERORG	=	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
			"from ASINSTANCE A " +
			"where A.fkCustomerOrg is null order by A.computerName";


	/**
	 * One marker, the user's row id as stored in CUSTOMERSUBSCRIPTION_USERS.fkUser. The chain goes
	 * user link, subscription, instance link, instance; DISTINCT collapses an instance reached
	 * through several of the user's subscriptions into one row.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_USER	=	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg  "+
														"from ASINSTANCE A, CUSTOMERSUBSCRIPTION_ASINSTANCES SA, CUSTOMERSUBSCRIPTIONS CS, CUSTOMERSUBSCRIPTION_USERS SU "+
														"where su.fkUser = ? and "+
														"su.fkCustomerSubscription = cs.id and "+
														"cs.id = SA.fkCustomerSubscription and SA.fkASInstance = A.id "+
														"order by A.computerName";
																// ID, OBJVERSION, CHANGED, SYNCID, COMPUTERNAME, PIECLIENTID,
																//FKASCONFIG, FKCUSTOMERORG

	public String ASINSTANCE_INSERT				= 	"insert into ASINSTANCE (id, objversion, changed, syncId, computerName, PIEClientId, fkASConfig, fkCustomerOrg " +
															") values(?, ?, ?, ?, ?, ?, ?, ?)";
															// SYNCID = ?, COMPUTERNAME = ?, PIECLIENTID = ?, FKASCONFIG = ?, FKCUSTOMERORG, OBJVERSION = ?, CHANGED = ? ID = ?, OBJVERSION = ?
	public String ASINSTANCE_UPDATE				=	"update ASINSTANCE set syncId = ?, computerName = ?, PIEClientId = ?, fkASConfig = ?, fkCustomerOrg=?, objversion = ?, changed = ? where id = ? and objversion = ?";
															// ID, OBJVERSION
	public String ASINSTANCE_DELETE				=	"delete from ASINSTANCE where id = ? and objversion = ?";
															// FKASINSTANCE
	public String ASINSTANCE_SUBSCRIPTIONS_DELETE=	"delete from CUSTOMERSUBSCRIPTION_ASINSTANCES where fkASInstance = ?";

	//ASInstance history look up
	public String ASINSTANCE_FINDLATEST			= 	"SELECT top 1 * FROM ASInstance_History WHERE Id = ? ORDER BY modTime DESC";
	/**
	 * One marker, the HistoryId. SELECT * returns the history table's columns in its declared
	 * order, so readers should fetch by column name.
	 */
	public String ASINSTANCEHISTORY_SINGLE_FETCH = 	"SELECT * FROM ASInstance_History WHERE HistoryId = ?";
	/**
	 * Ten markers in the listed column order: HistoryId, Id, ComputerName, SyncId, PIEClientId,
	 * ASConfig, fkCustomerOrg, ModAction, ModUser, ModTime; the last three record who changed the
	 * instance, how and when.
	 */
	public String ASINSTANCEHISTORY_INSERT		= 	"INSERT INTO ASInstance_History (HistoryId, Id, ComputerName, SyncId, PIEClientId, ASConfig, fkCustomerOrg, ModAction, ModUser, ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Base for history searches without the authority function. It lists both tables with no join
	 * predicate; the link to COH comes only from ASINSTANCEHISTORY_SEARCH_PARTNERID, and DISTINCT
	 * folds the repeated pairs back to one row per history entry. TOP 500 caps the result.
	 */
	public String ASINSTANCEHISTORY_SEARCH_BY_VCC = 	"SELECT DISTINCT TOP 500 A.HistoryId, A.Id, A.ComputerName, A.PIEClientId, A.ModAction, A.ModUser, A.ModTime FROM ASInstance_History A, CustomerOrgs_History COH WHERE 1=1 ";
	/**
	 * Base for history searches restricted by SearchHistoryAuthority; its one marker is the
	 * function argument and therefore always binds first, before the values of any appended AND
	 * fragments. Only history rows whose org id the function returns survive the join.
	 */
	public String ASINSTANCEHISTORY_SEARCH		= 	"SELECT DISTINCT TOP 500 A.HistoryId, A.Id, A.ComputerName, A.PIEClientId, A.ModAction, A.ModUser, A.ModTime FROM ASInstance_History A "+
																"join CustomerOrgs_History COH on A.fkCustomerOrg = COH.Id "+
																"join dbo.SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId "+
																"WHERE 1=1 ";
	
	/**
	 * Appended after a base ending in WHERE 1=1; one marker, the instance id, matched exactly.
	 */
	public String ASINSTANCEHISTORY_SEARCH_ID 			=	"AND A.Id = ? ";
	/**
	 * One marker holding a LIKE pattern; the caller adds any wildcards, e.g. binding 'WS%' matches
	 * every computer name starting with WS.
	 */
	public String ASINSTANCEHISTORY_SEARCH_COMPUTERNAME 	=	"AND A.ComputerName LIKE ? ";
	/**
	 * The CAST turns PIEClientId into text so a LIKE pattern can match part of it, e.g. binding
	 * '12%' matches client ids 12, 120 and 1234.
	 */
	public String ASINSTANCEHISTORY_SEARCH_PIECLIENTID 	=	"AND CAST(A.PIEClientId AS NVARCHAR) LIKE ? ";
	/**
	 * One marker, the modification action value, compared exactly.
	 */
	public String ASINSTANCEHISTORY_SEARCH_ACTION 		=	"AND A.ModAction = ? ";
	/**
	 * Inclusive lower bound on modTime; combined with ASINSTANCEHISTORY_SEARCH_TODATE it gives a
	 * closed range, so a row stamped exactly at either bound is kept.
	 */
	public String ASINSTANCEHISTORY_SEARCH_FROMDATE 		=	"AND A.modTime >= ? ";
	/**
	 * Inclusive upper bound on modTime; one marker.
	 */
	public String ASINSTANCEHISTORY_SEARCH_TODATE 		=	"AND A.modTime <= ? ";
	/**
	 * Starts with a space and ends the text, so it must be appended after every AND fragment;
	 * newest changes come first.
	 */
	public String ASINSTANCEHISTORY_SEARCH_ORDER 		=	" ORDER BY A.modTime DESC";
	/**
	 * Carries its own join predicate between A and COH as well as the LIKE test, so with the VCC
	 * base this fragment is what ties each instance history row to its org's history rows.
	 */
	public String ASINSTANCEHISTORY_SEARCH_PARTNERID 	=	"AND A.fkCustomerOrg = COH.Id AND COH.partnerId LIKE ? ";
	/**
	 * One marker, a HistoryId. The self-join finds that row's entity Id and returns every history
	 * row of the same Id, newest first; e.g. binding the id of the third of five edits returns all
	 * five.
	 */
	public String ASINSTANCEHISTORY_FINDVERSIONS 		=	"SELECT a1.* FROM ASInstance_History a1 INNER JOIN ASInstance_History a2 ON a1.Id = a2.Id and a2.historyId = ? ORDER By a1.ModTime DESC";
	
	/**
	 * The marker sits where TOP takes its row count, so it binds first and caps the batch; only
	 * rows with isSentToVDW = 0 are read, oldest modTime first, so repeated batches work through
	 * the backlog in time order.
	 */
	public String ASINSTANCEHISTORY_FETCH_ALL_NOT_SENT_TO_VDW = "SELECT\tTOP ? * FROM dbo.ASInstance_History A WHERE A.isSentToVDW = 0 ORDER BY A.modTime";
	/**
	 * Two markers: 1 is the flag value to store, 2 the HistoryId of the row to mark.
	 */
	public String ASINSTANCEHISTORY_UPDATE_SET_SENT_TO_VDW 	 = "update dbo.ASInstance_History set isSentToVDW = ? where historyId = ? ";
	/**
	 * No markers and no where clause: every history row is flagged unsent again, so the next
	 * unsent fetch starts over from the oldest entry.
	 */
	public String ASINSTANCEHISTORY_UPDATE_RESET_ALL_SENT_TO_VDW 	 = "update dbo.ASInstance_History set isSentToVDW = 0 ";



	/**
	 * One marker, the admin rule id; returns one row per translation of the rule's description,
	 * ordered by language code.
	 */
	public String ADMINRULE_SINGLE_FETCH 	=	"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, "+
														"LEX.fkLanguage, LEX.description, L.languagecode from ADMINRULES A, "+
														"LEXICONID_DESCRIPTIONS LEX, "+
														"LANGUAGES L "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = L.id order by L.languageCode";

	/**
	 * Two markers: rule id, then language id; no row comes back if that language has no
	 * description.
	 */
	public String ADMINRULE_SINGLE_FETCH_BY_LANGAUGE	= "select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, "+
														"LEX.description from ADMINRULES A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

	/**
	 * One marker, the language id; rules without a description in that language drop out, and the
	 * rest are sorted by ruleCode.
	 */
	public String ADMINRULE_FETCH_ALL 			= "select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, "+
														"LEX.description from ADMINRULES A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? order by A.ruleCode";

															// ID, OBJVERSION, CHANGED, RULECODE, FKLEXICONID

	public String ADMINRULE_INSERT 				= 	"insert into ADMINRULES (id, objversion, changed, ruleCode, fkLexiconId) values(?, ?, ?, ?, ?)";
															// RULECODE = ? FKLEXICONID = ? OBJVERSION = ? CHANGED = ? ID = ? OBJVERSION = ?
	public String ADMINRULE_UPDATE				=	"update ADMINRULES set ruleCode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
															// ID = ? OBJVERSION = ?
	public String ADMINRULE_DELETE				=	"delete from ADMINRULES where id = ? and objversion = ?";

															// ID, OBJVERSION, CHANGED, ARTID, NAME, DESCRIPTION, WEIGHT, VALIDFROM, FKARTICLETYPE

	public String ARTICLE_SINGLE_FETCH 			= 	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A where A.id = ?";

	/**
	 * No markers; every article sorted by name.
	 */
	public String ARTICLE_FETCH_ALL				=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A order by A.name";

	/**
	 * One marker, the article type id; sorted by name.
	 */
	public String ARTICLE_FETCH_ALL_BY_ARTICLETYPE	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A where A.fkArticleType = ? order by A.name";

	/**
	 * One marker, a date; the test is strict, so an article whose validFrom equals the bound date
	 * is excluded.
	 */
	public String ARTICLE_FETCH_ALL_VALIDFROM	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A where A.validFrom < ? order by A.name";

	/**
	 * One marker, the publication package id; only articles linked through
	 * PUBLICATIONPACKAGE_ARTICLES are returned, sorted by name.
	 */
	public String ARTICLE_FETCH_ALL_BY_PUBLICATIONPACKAGE	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A, PUBLICATIONPACKAGE_ARTICLES PPA where PPA.fkPublicationPackage = ? and " +
															"PPA.fkArticle = A.id order by A.name";

	/**
	 * Nine markers in the listed order, starting with id, objversion and changed and ending with
	 * fkArticleType.
	 */
	public String ARTICLE_INSERT 				= 	"insert into ARTICLES (id, objversion, changed, artId, name, description, weight, validFrom, fkArticleType " +
															") values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Ten markers: six new column values, then the new objversion and changed, then id and the
	 * objversion the caller last read. If another writer has already raised the stored version,
	 * the where clause matches nothing and zero rows are updated.
	 */
	public String ARTICLE_UPDATE					=	"update ARTICLES set artId = ?, name = ?, description = ?, weight = ?, validFrom = ?, fkArticleType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
															// ID, OBJVERSION
	public String ARTICLE_DELETE					=	"delete from ARTICLES where id = ? and objversion = ?";

															// ID, OBJVERSION, CHANGED, TYPE, DESCRIPTION
	public String ARTICLETYPE_SINGLE_FETCH 		= 	"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A where A.id = ? ";
	/**
	 * No markers; every article type sorted by type.
	 */
	public String ARTICLETYPE_FETCH_ALL			=	"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A order by A.type";
	/**
	 * Five markers: id, objversion, changed, type, description.
	 */
	public String ARTICLETYPE_INSERT 			= 	"insert into ARTICLETYPES (id, objversion, changed, type, description) values(?, ?, ?, ?, ?)";
	/**
	 * Six markers: type, description, new objversion, changed, id, old objversion.
	 */
	public String ARTICLETYPE_UPDATE				=	"update ARTICLETYPES set type = ?, description = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and the objversion last read; a stale version deletes nothing.
	 */
	public String ARTICLETYPE_DELETE				=	"delete from ARTICLETYPES where id = ? and objversion = ?";




	/**
	 * No markers; returns log rows still flagged 0, newest creationdate first.
	 */
	public String CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS = "select id, logEntry, sentToVoccs from clientlog where sentToVoccs = 0 order by creationdate desc";
	/**
	 * One marker, the log id; the sent flag is always set to the literal 1, so this statement
	 * cannot reset it.
	 */
	public String CLIENTLOG_UPDATE = "update clientlog set senttovoccs = 1 where id = ?";


	//-----------------------------------------------------------------------
	// CONTINUOUSPERIODDETAILS
	//-----------------------------------------------------------------------
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH		=	"select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description, L.languagecode from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX, "+
																		"LANGUAGES L "+
																		"where C.Id = ? AND "+
																		"C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = L.id order by L.languagecode";

	/**
	 * Two markers: detail id, then language id. Unlike CONTINUOUSPERIODDETAIL_SINGLE_FETCH it
	 * returns no languagecode, only the one description and its language id.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH_BY_LANGAUGE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.Id = ?  AND "+
																		"C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	/**
	 * Four markers: period id, the date, the same date again, then language id, because the date
	 * appears twice in the where clause. A detail matches if its StartDate equals the date or the
	 * date lies between StartDate and EndDate inclusive; e.g. with a detail running 1 Jan to 31
	 * Mar, binding 31 Mar matches. The equality test also catches a detail whose EndDate is NULL
	 * when the date is exactly its StartDate, which BETWEEN alone would not.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_DATE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? and (startDate = ? or ? between startDate and enddate) "+
																		"AND C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	/**
	 * Four markers: period id, first invoice date, last invoice date, language id; BETWEEN is
	 * inclusive at both ends.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_FROMINVOICEDATE_TOINVOICE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? and C.InvoiceDate between ? and ? "+
																		"AND C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	/**
	 * One marker, the language id; details across all periods sorted by SeqNo.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL 			= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * Three markers: period id, PeriodYear, language id; sorted by SeqNo within that year.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD_AND_YEAR 	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description " +
																		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX "+
																		" where C.fkContinuousPeriod = ? and C.PeriodYear = ? and C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * Two markers: period id, language id; all years of the period sorted by SeqNo.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD 	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? AND "+
																		"C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * Ten markers in the order id, ObjVersion, Changed, fkContinuousPeriod, PeriodYear, SeqNo,
	 * InvoiceDate, StartDate, EndDate, fkLexiconId.
	 */
	public String CONTINUOUSPERIODDETAIL_INSERT = "insert into CONTINUOUSPERIODDETAILS (id,ObjVersion,Changed,fkContinuousPeriod,PeriodYear,"+
		"SeqNo,InvoiceDate,StartDate,EndDate,fkLexiconId) values(?, ?, ?, ?, ?, ?, ?, ? ,?, ?)";

	/**
	 * Eleven markers: seven column values, new objversion, changed, then id and the objversion
	 * last read for the optimistic check.
	 */
	public String CONTINUOUSPERIODDETAIL_UPDATE ="update CONTINUOUSPERIODDETAILS set fkContinuousPeriod = ?, "+
		"PeriodYear = ?, SeqNo = ?, InvoiceDate = ?, StartDate = ?, EndDate = ?, fkLexiconId = ?, objversion = ?, changed = ? "+
		"where id = ? and objversion = ?";// ID = ? OBJVERSION = ?


	/**
	 * Two markers, id and objversion; a stale version deletes nothing.
	 */
	public String CONTINUOUSPERIODDETAIL_DELETE ="delete from CONTINUOUSPERIODDETAILS where id = ? and objversion = ?";


	//-----------------------------------------------------------------------
	// CONTINUOUSPERIODS
	//-----------------------------------------------------------------------
	public String CONTINUOUSPERIOD_SINGLE_FETCH		=	"select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																"LEX.fkLanguage, LEX.description, L.languagecode from CONTINUOUSPERIODS C, "+
																"LEXICONID_DESCRIPTIONS LEX, "+
																"LANGUAGES L "+
																"where C.id = ? AND "+
																"C.fkLexiconId = LEX.fkLexiconId AND "+
																"LEX.fkLanguage = L.id order by L.languagecode";

	/**
	 * Two markers: period id, language id.
	 */
	public String CONTINUOUSPERIOD_SINGLE_FETCH_BY_LANGAUGE	= "select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODS C, "+
																"LEXICONID_DESCRIPTIONS LEX "+
																"where C.id = ? AND "+
																"C.fkLexiconId = LEX.fkLexiconId AND "+
																"LEX.fkLanguage = ?";

	/**
	 * One marker, the language id; sorted by ContinuousType.
	 */
	public String CONTINUOUSPERIOD_FETCH_ALL 			= "select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODS C, "+
																"LEXICONID_DESCRIPTIONS LEX "+
																"where C.fkLexiconId = LEX.fkLexiconId AND "+
																"LEX.fkLanguage = ? order by C.ContinuousType";

	/**
	 * Five markers: id, ObjVersion, Changed, ContinuousType, fkLexiconId.
	 */
	public String CONTINUOUSPERIOD_INSERT 				= 	"insert into CONTINUOUSPERIODS (id,ObjVersion,Changed,ContinuousType,fkLexiconId) values(?, ?, ?, ?, ?)";
	/**
	 * Six markers: ContinuousType, fkLexiconId, new objversion, changed, id, old objversion.
	 */
	public String CONTINUOUSPERIOD_UPDATE				=	"update CONTINUOUSPERIODS set ContinuousType = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String CONTINUOUSPERIOD_DELETE				=	"delete from CONTINUOUSPERIODS where id = ? and objversion = ?";


																// ID, OBJVERSION, CHANGED, COUNTRYCODE, DISTREMAIL
	public String COUNTRY_SINGLE_FETCH 		= 				"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.fkLanguage, LEX.description, L.languagecode from COUNTRIES C, "+
																	"LEXICONID_DESCRIPTIONS LEX, "+
																	"LANGUAGES L "+
																	"where C.id = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = L.id order by L.languagecode";

	/**
	 * Two markers: country id, language id; returns the single translated description.
	 */
	public String COUNTRY_SINGLE_FETCH_BY_LANGAUGE	= "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.description from COUNTRIES C, "+

																	"LEXICONID_DESCRIPTIONS LEX "+
																	"where C.id = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = ? ";

	/**
	 * The column is upper-cased but the marker is not, so the caller must bind an upper-case code:
	 * binding 'SE' matches stored 'se', 'Se' and 'SE', while binding 'se' matches nothing. Marker
	 * 2 is the language id.
	 */
	public String COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE	= "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.description from COUNTRIES C, "+
																	"LEXICONID_DESCRIPTIONS LEX "+
																	"where upper(C.countrycode) = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = ? ";

	



	//countries (COUNTRIES)
	public String COUNTRY_FETCH_ALL = "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail,"
		+" C.fkLexiconId, LEX.description"
		+" from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX"
		+" where C.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by LEX.description";	
	
	/**
	 * Six markers: id, objversion, changed, countrycode, distrEmail, fkLexiconId.
	 */
	public String COUNTRY_INSERT = "insert into COUNTRIES (id, objversion, changed, countrycode, distrEmail, fkLexiconId) values(?, ?, ?, ?, ?, ?)";

	/**
	 * Seven markers: countrycode, distrEmail, fkLexiconId, new objversion, changed, id, old
	 * objversion.
	 */
	public String COUNTRY_UPDATE = "update COUNTRIES set countrycode = ?, distrEmail = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Two markers, id and objversion.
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
	 * Six markers, but here Changed and ObjVersion come last, after the three foreign keys, unlike
	 * most inserts in this class where they follow id.
	 */
	public String COUNTRY_DELIVERYTYPE_INSERT = "insert into Country_DeliveryTypes (id,fkCountry,fkCustomerType,fkDeliveryType,Changed,ObjVersion) values(?, ?, ?, ?, ?, ?)";
	/**
	 * Seven markers: fkCountry, fkCustomerType, fkDeliveryType, new objversion, changed, id, old
	 * objversion.
	 */
	public String COUNTRY_DELIVERYTYPE_UPDATE = "update Country_DeliveryTypes set fkCountry = ?, fkCustomerType = ?, fkDeliveryType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * One marker, the country id; removes every cross-over row of that country without any version
	 * check.
	 */
	public String COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY = "delete from Country_DeliveryTypes where fkCountry = ?";
	/**
	 * Two markers, id and objversion; removes one row only if its version is unchanged.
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
	 * Two markers: customer type id, language id.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE  = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description"
														  +" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
														  +" where C.id = ?"
														  +" AND C.fkLexiconId = LEX.fkLexiconId" 
														  +" AND LEX.fkLanguage = ? ";
	
	/**
	 * Uses LIKE on the upper-cased type, so the bound pattern must be upper-case and may carry
	 * wildcards; more than one type can match despite the single-fetch name, e.g. 'DEAL%' matches
	 * every type starting with DEAL.
	 */
	public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE  = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, C.fkLexiconId, LEX.description"
		  +" from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX"
		  +" where upper(C.type) like ?"
		  +" AND C.fkLexiconId = LEX.fkLexiconId" 
		  +" AND LEX.fkLanguage = ? ";
	
	/**
	 * One marker, the language id; sorted by type.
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
	 * Two markers: publication id, language id; only types linked through
	 * PUBLICATION_ALLOWEDCUSTOMERTYPES appear.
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
	 * Two markers: the webshop customer type id, then language id; the cross-reference table maps
	 * the webshop value to the internal customer type.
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
	 * Six markers: id, objversion, changed, type, partnerpfx, fkLexiconId.
	 */
	public String CUSTOMERTYPE_INSERT = "insert into CUSTOMERTYPES (id, objversion, changed, type, partnerpfx, fkLexiconId) values(?, ?, ?, ?, ?, ?)";
	
    /**
     * Seven markers: type, partnerpfx, fkLexiconId, new objversion, changed, id, old objversion.
     */
    public String CUSTOMERTYPE_UPDATE = "update CUSTOMERTYPES set type = ?, partnerpfx = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
    
    /**
     * Two markers, id and objversion.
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
	 * Two markers: delivery type id, language id.
	 */
	public String DELIVERYTYPE_SINGLE_FETCH_BY_LANGAUGE  = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
		  +" from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"
		  +" where D.id = ?"
		  +" AND D.fkLexiconId = LEX.fkLexiconId" 
		  +" AND LEX.fkLanguage = ? ";

	/**
	 * One marker, the language id; sorted by type.
	 */
	public String DELIVERYTYPE_FETCH_ALL = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
			+" from DELIVERYTYPES D, LEXICONID_DESCRIPTIONS LEX"
			+" where D.fkLexiconId = LEX.fkLexiconId"
			+" AND LEX.fkLanguage = ?"
			+" order by D.type";


	/**
	 * Five markers: id, objversion, changed, type, fkLexiconId.
	 */
	public String DELIVERYTYPE_INSERT = "insert into DELIVERYTYPES (id, objversion, changed, type, fkLexiconId) values(?, ?, ?, ?, ?)";
		/**
		 * Six markers: type, fkLexiconId, new objversion, changed, id, old objversion.
		 */
		public String DELIVERYTYPE_UPDATE = "update DELIVERYTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
		/**
		 * Two markers, id and objversion.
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
	 * Two markers: distribution type id, then language id. Unlike the other by-language fetches it
	 * also joins LANGUAGES, so each row carries the languagecode too.
	 */
	public String DISTRIBUTIONTYPE_SINGLE_FETCH_BY_LANGAUGE =
			"select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"+
		    " where D.id = ? AND D.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? AND LEX.fkLanguage = L.id ";
	

	/**
	 * One marker, the language id; sorted by type.
	 */
	public String DISTRIBUTIONTYPE_FETCH_ALL = "select D.id, D.objversion, D.changed, D.type, D.fkLexiconId, LEX.description"
		+" from DISTRIBUTIONTYPES D, LEXICONID_DESCRIPTIONS LEX"
		+" where D.fkLexiconId = LEX.fkLexiconId"
		+" AND LEX.fkLanguage = ?"
		+" order by D.type";


	/**
	 * Five markers: id, objversion, changed, type, fkLexiconId.
	 */
	public String DISTRIBUTIONTYPE_INSERT = "insert into DISTRIBUTIONTYPES (id, objversion, changed, type, fkLexiconId) values(?, ?, ?, ?, ?)";
	/**
	 * Six markers: type, fkLexiconId, new objversion, changed, id, old objversion.
	 */
	public String DISTRIBUTIONTYPE_UPDATE = "update DISTRIBUTIONTYPES set type = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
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
	 * One marker, the partnerId. PARTNERGROUPS and CUSTOMERTYPES are joined though none of their
	 * columns are selected, so they act as filters: an org whose partner group or customer type
	 * row is missing is not returned.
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
	 * No markers and no joins, so every org comes back unordered. An ORDER BY suffix appended here
	 * can only name C columns; CUSTOMERORG_ORDER_BY_COMPANYNAME, _PARTNERID and _PARENTORG fit,
	 * the ones naming PG, CT or CY do not.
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
    * Stored-procedure call in the JDBC escape syntax, run through a callable statement; two
    * markers for the procedure's two arguments.
    */
   public String CUSTOMERORG_FETCH_FOR_COMPLETE_TREE_LIST_BY_CUSTOMERFROM_CUSTOMERTO = "{call GetCustomerOrgsForTreeList(?,?)}";

	/**
	 * One marker, the parent org id. PG.partnerGroupCode and CT.type are selected so that
	 * CUSTOMERORG_ORDER_BY_PARTNERGROUP and _CUSTOMERTYPE can be appended; there is no ORDER BY,
	 * so the caller picks one.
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
	 * No markers; the IS NULL test finds top-level orgs, which fkOrgParent = ? could never match.
	 * Append one of the ORDER BY suffixes to sort.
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
	 * Sorts by partner group code, then company name as a tie-break; needs a base that has the PG
	 * alias.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERGROUP = " order by PG.partnerGroupCode, C.companyName ";
	/**
	 * Sorts by customer type, then company name; needs the CT alias.
	 */
	public String CUSTOMERORG_ORDER_BY_CUSTOMERTYPE = " order by CT.type, C.companyName ";
	/**
	 * Sorts by country code, then company name; needs the CY alias, present in the search bases
	 * and the by-customer-type and by-district fetches.
	 */
	public String CUSTOMERORG_ORDER_BY_COUNTRYCODE = " order by CY.countrycode, C.companyName ";
	/**
	 * Sorts by partnerId only, so orgs sharing a partnerId come back in no fixed order.
	 */
	public String CUSTOMERORG_ORDER_BY_PARTNERID = " order by C.partnerId ";
	/**
	 * Groups orgs by parent, then by company name within each parent.
	 */
	public String CUSTOMERORG_ORDER_BY_PARENTORG = " order by C.fkOrgParent, C.companyName ";

	/**
	 * Thirty-seven markers, grouped three per line to match the column list: id, objversion,
	 * changed first, then the contact, URL and id fields, the flags, the foreign keys, the address
	 * fields, and us_state last.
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

	/**
	 * Holds the SQL text for customer orgs, their DVD languages, their history and customer
	 * subscriptions. The fields are public, non-final strings, so any holder of an instance can change
	 * the text it will run. The search fragments are meant to be appended to a matching base query in
	 * the order the bound values are set.
	 */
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
     * Two markers, id and objversion; a stale version deletes nothing.
     */
    public String CUSTOMERORG_DELETE = "delete from CUSTOMERORGS where id = ? and objversion = ?";
    /**
     * No where clause: every row of CustomerOrgs is removed.
     */
    public String CUSTOMERORG_DELETE_ALL = "DELETE FROM CustomerOrgs";


	// CUSTOMERORG_DVDLANGUAGES
	public String CUSTOMERORG_DVDLANGUAGES_INSERT =
		"insert into CUSTOMERORG_DVDLANGUAGES " +
		"(objversion, changed, fkCustomerOrg, fkLanguage, noOfDVDs) " +
		"values(?, ?, ?, ?, ?)";
	/**
	 * One marker, the org id; clears all DVD-language rows of that org at once, with no version
	 * check.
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
	 * Same columns, joins and ordering as CUSTOMERORG_FIND_ALL_FOR_ITPAC_FILE but without the
	 * delivery-type filter, so four markers: AS config id, the end-date cutoff, the
	 * transaction-date cutoff, then language id for the country description. A subscription counts
	 * while it ends after the cutoff or is continuous, and while its transaction date is null,
	 * later than the cutoff, or it is activated. Each org appears once per DVD language, so orgs
	 * with no CUSTOMERORG_DVDLANGUAGES rows are left out; rows are sorted by partnerId, org id,
	 * then language.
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
     * Base for org searches: the where clause is open and ends with a space, so AND fragments are
     * appended in the order their values are bound. The inner joins to PG, CT and CY drop orgs
     * missing any of those rows; TOP 500 caps the result and DISTINCT removes repeats.
     */
    public String CUSTOMERORG_SEARCH_BY_X_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countrycode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY where C.fkPartnerGroup = PG.id AND C.fkCustomerType = CT.id AND " +
                    "C.fkCountries = CY.id ";

    /**
     * Holds a single marker, so as written it compares fkOrgParent with exactly one bound parent
     * id.
     */
    public String CUSTOMERORG_SEARCH_BY_PARENT = "AND C.fkOrgParent in ( ? ) ";
    public String CUSTOMERORG_SEARCH_BY_NULLPARENT = "";
    /**
     * The column is upper-cased, so the bound pattern must be upper-case, e.g. 'AB12%'.
     */
    public String CUSTOMERORG_SEARCH_BY_PARTNERID = "AND upper(C.partnerId) like ? ";
    /**
     * One marker, an exact org id.
     */
    public String CUSTOMERORG_SEARCH_BY_ID = "AND C.id = ? ";
    /**
     * Upper-case LIKE pattern on company name; the caller supplies wildcards.
     */
    public String CUSTOMERORG_SEARCH_BY_COMPANYNAME = "AND upper(C.companyName) like ? ";
    /**
     * Two markers in this order: district pattern, then customer pattern, both upper-case.
     */
    public String CUSTOMERORG_SEARCH_BY_DISTRICT_CUSTOMER = "AND upper(C.district) like ? AND upper(C.customer) like ? ";
    /**
     * One marker, the country id.
     */
    public String CUSTOMERORG_SEARCH_BY_COUNTRY = "AND C.fkCountries = ? ";
    /**
     * One marker, a customer type id, matched exactly.
     */
    public String CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPE = "AND C.fkCustomerType = ? ";
    /**
     * Two markers; an org matches if its type equals either value.
     */
    public String CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPES = "AND (C.fkCustomerType = ? OR C.fkCustomerType = ?) ";
    /**
     * One marker; keeps orgs of any other customer type.
     */
    public String CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPE = "AND C.fkCustomerType != ? ";
    /**
     * Two markers; keeps orgs whose type is neither value.
     */
    public String CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPES = "AND C.fkCustomerType != ? AND C.fkCustomerType != ? ";
    /**
     * One marker, the partner group id.
     */
    public String CUSTOMERORG_SEARCH_BY_PARTNERGROUP = "AND C.fkPartnerGroup = ? ";
    /**
     * One marker, the distribution type id.
     */
    public String CUSTOMERORG_SEARCH_BY_DISTRIBUTIONTYPE = "AND C.fkDistributionType = ? ";
    /**
     * One marker, the delivery type id.
     */
    public String CUSTOMERORG_SEARCH_BY_DELIVERYTYPE = "AND C.fkDeliveryType = ? ";

    /**
     * Search base that joins ASINSTANCE, so only orgs with at least one instance can match; an org
     * with several matching instances is folded to one row by DISTINCT. Use it with
     * CUSTOMERORG_SEARCH_BY_COMPUTERNAME or _PIE_CLIENTID, which name the A alias.
     */
    public String CUSTOMERORG_SEARCH_BY_X_ASINSTANCE_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, ASINSTANCE A where C.fkPartnerGroup = PG.id AND " +
					"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND A.fkCustomerOrg = C.id ";

    /**
     * Upper-case LIKE pattern on the instance's computer name; needs the ASINSTANCE search base.
     */
    public String CUSTOMERORG_SEARCH_BY_COMPUTERNAME = "AND upper(A.computerName) like ? ";
    /**
     * Casts the client id to text so a LIKE pattern can match part of it, e.g. '55%'; needs the
     * ASINSTANCE search base.
     */
    public String CUSTOMERORG_SEARCH_BY_PIE_CLIENTID = "AND CAST(A.PIEClientID as NVARCHAR) LIKE ? ";
    
    /**
     * Search base that joins USERS, so an org matches through any of its users; DISTINCT keeps it
     * once.
     */
    public String CUSTOMERORG_SEARCH_BY_X_USER_NOSORT = "select distinct TOP 500 " +
    		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
    		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
    		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
			"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
			"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, USERS U where C.fkPartnerGroup = PG.id AND " +
				"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND U.fkCustomerOrg = C.id ";

    /**
     * Upper-case LIKE pattern on the user id; needs the USERS search base.
     */
    public String CUSTOMERORG_SEARCH_BY_USERID = "AND upper(U.userid) like ? ";
    /**
     * Upper-case LIKE pattern on the user email; needs the USERS search base.
     */
    public String CUSTOMERORG_SEARCH_BY_USER_EMAIL = "AND upper(U.email) like ? ";
        
    /**
     * Search base that joins CustomerSubscriptions, so an org matches through any of its
     * subscriptions.
     */
    public String CUSTOMERORG_SEARCH_BY_X_CUSTOMERSUBSCRIPTION_NOSORT = "select distinct TOP 500 " +
        		"C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, " +
        		"C.suspended, C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, " +
        		"C.fkPartnerGroup, C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, C.address1, C.address2, C.address3, C.city, C.zipCode, " +
				"C.companyName, C.phoneNo, C.faxNo, C.us_state, PG.partnerGroupCode, CT.type as CT_TYPE, CY.countryCode as CY_COUNTRYCODE " +
				"from CUSTOMERORGS C, PARTNERGROUPS PG, CUSTOMERTYPES CT, COUNTRIES CY, CustomerSubscriptions CS where C.fkPartnerGroup = PG.id AND " +
					"C.fkCustomerType = CT.id AND C.fkCountries = CY.id AND CS.fkCustomerOrg = C.id ";
    /**
     * No marker; matches subscriptions whose transactionId is either NULL or an empty string,
     * since an equality test alone would miss the NULLs.
     */
    public String CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID_NULL = "AND (CS.transactionId is null OR CS.transactionId = '') ";
    /**
     * Upper-case LIKE pattern on the subscription's transactionId; needs the subscription search
     * base.
     */
    public String CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID = "AND upper(CS.transactionId) like ? ";
  
	

	// CUSTOMERORG_HISTORY
	public String CUSTOMERORGSHISTORY_SINGLE_FETCH =
		"SELECT * FROM CUSTOMERORGS_HISTORY WHERE HistoryId = ? ";
	
	/**
	 * One marker, the org Id; TOP 1 with modTime descending returns the newest history entry, and
	 * when two entries share the newest modTime the query does not fix which one wins.
	 */
	public String CUSTOMERORGSHISTORY_FINDLATEST =
		"SELECT top 1 * FROM CUSTOMERORGS_HISTORY WHERE Id = ? ORDER BY modTime DESC";
	
	/**
	 * Thirty markers in the listed order. PartnerGroup and CustomerType hold codes rather than
	 * ids, as CUSTOMERORGSHISTORY_FETCH_ALL_NOT_SENT_TO_VDW joins them to PartnerGroupCode and
	 * CustomerTypes.Type; ModAction, ModUser and ModTime close the list.
	 */
	public String CUSTOMERORGHISTORY_INSERT =
		"INSERT INTO CustomerOrgs_History (HistoryId, Id, ContactName, ContactEmail, PhoneNo, FaxNo, " +
		"Address1, Address2, Address3, City, ZipCode, US_State, CompanyName, DMSUrl, DMSUrlCAS, QW90Id, " +
		"PartnerId, District, Customer, Suspended, PartnerGroup, CustomerOrgLanguage, Country, DeliveryType, " +
		"DistributionType, CustomerType, fkOrgParent, ModAction, ModUser, ModTime) " +
		"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * Base for org history searches filtered by SearchHistoryAuthority; its marker is the function
	 * argument and binds before any AND fragment value.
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
	
	/**
	 * One marker, the org Id, compared exactly.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_ID =
		"AND id = ? ";
	
	/**
	 * LIKE pattern on CompanyName; the caller supplies wildcards.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_COMPANYNAME = 
		"AND CompanyName LIKE ? ";
	
	/**
	 * LIKE pattern on Customer.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_CUSTOMER = 
		"AND Customer LIKE ? ";
	
	/**
	 * LIKE pattern on District.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_DISTRICT = 
		"AND District LIKE ? ";
	
	/**
	 * LIKE pattern on PartnerId; unlike the ASINSTANCE and USER history versions, no join is
	 * needed because the org history table holds PartnerId itself.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_PARTNERID = 
		"AND PartnerId LIKE ? ";
	
	/**
	 * One marker, the action value, compared exactly.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_ACTION = 
		"AND ModAction = ? ";
		
	/**
	 * Inclusive lower bound on modTime.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_FROMDATE =
		"AND modTime >= ? ";
	
	/**
	 * Inclusive upper bound on modTime.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_TODATE = 
		"AND modTime <= ? ";
	
	/**
	 * Must be appended last; newest changes first.
	 */
	public String CUSTOMERORGHISTORY_SEARCH_ORDER = 
		" ORDER BY modTime DESC";
	
	/**
	 * One marker, a HistoryId; returns every history row of the same org Id, newest first.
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
     * Two markers: flag value to store, then the HistoryId.
     */
    public String CUSTOMERORGSHISTORY_UPDATE_SET_SENT_TO_VDW = "update dbo.CustomerOrgs_History set isSentToVDW = ? where historyId = ? ";

    /**
     * No markers; flags every org history row unsent again.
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
     * No markers. Each subscription is joined to its org to add partnerId, and the list is sorted
     * by partnerId, name, then endDate; a subscription without a matching org row is left out.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig, " +
		"CO.partnerId from CUSTOMERSUBSCRIPTIONS C, CUSTOMERORGS CO where C.fkCustomerOrg = CO.id order by CO.partnerId, C.name, C.endDate"; 

    /**
     * One marker, the user's row id; only subscriptions linked through CUSTOMERSUBSCRIPTION_USERS
     * appear.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_USER =
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C, CUSTOMERSUBSCRIPTION_USERS SU where SU.fkUser = ? AND SU.fkCustomerSubscription = C.id order by C.name, C.endDate"; 

    /**
     * Two markers: user id, then a date; endDate must be strictly earlier, so a subscription
     * ending on the bound date itself is not counted as expired.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_EXPIRED_BY_USER =
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, " +
		" C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C, CUSTOMERSUBSCRIPTION_USERS SU where SU.fkUser = ? AND SU.fkCustomerSubscription = C.id AND C.endDate < ? " +
		"order by C.name, C.endDate"; 

    /**
     * One marker, the org id; sorted by name, then endDate.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem,  " +
		"C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C " +
		"where C.fkCustomerOrg = ? order by C.name, C.endDate"; 

    /**
     * Same rows as CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG without an ORDER BY, so a caller
     * appends one of the CUSTOMERSUBSCRIPTION_ORDER_BY suffixes.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOSORT = 
		"select " +
		"C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem,  " +
		"C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig " +
		"from CUSTOMERSUBSCRIPTIONS C " +
		"where C.fkCustomerOrg = ? "; 


    // Customer Subscription
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOT_SUSPENDED_AND_ACTIVATED =
        "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C "
        + "where C.fkCustomerOrg = ? and suspended = 0 and activated = 1 and enddate >= ? order by C.name, C.endDate";
    /**
     * Two markers: org id, then a date; keeps unsuspended, activated subscriptions with endDate on
     * or after that date, and leaves sorting to an appended suffix.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOT_SUSPENDED_AND_ACTIVATED_NOSORT =
        "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C "
        + "where C.fkCustomerOrg = ? and suspended = 0 and activated = 1 and enddate >= ? ";

    /**
     * Ascending by name, with endDate as the tie-break; every sort suffix names the C alias, so it
     * only fits bases that alias the subscription table as C.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_ASC = " order by C.name ASC, C.endDate ";
    /**
     * Ascending by endDate, then by name.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_ASC = " order by C.endDate ASC, C.name ";
    /**
     * Ascending by AS config id, then name and endDate.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_ASC = " order by C.fkASConfig ASC, C.name, C.endDate ";
    /**
     * Ascending by last change, then name and endDate.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_ASC = " order by C.changed ASC, C.name, C.endDate ";

    /**
     * Only the first key is descending; the endDate tie-break stays ascending.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_DESC = " order by C.name DESC, C.endDate ";
    /**
     * Descending by endDate; names within the same end date stay ascending.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_DESC = " order by C.endDate DESC, C.name ";
    /**
     * Descending by AS config id; the name and endDate tie-breaks stay ascending.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_DESC = " order by C.fkASConfig DESC, C.name, C.endDate ";
    /**
     * Descending by last change; the tie-breaks stay ascending.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_DESC = " order by C.changed DESC, C.name, C.endDate ";

    /**
     * Four markers: org id, first invoice date, last invoice date, end-date cutoff. A subscription
     * qualifies when it is continuous, activated, unsuspended and not yet invoiced, and either a
     * period detail of its time option has an invoice date inside the window while the
     * subscription ends before that detail's end, or it ends on or before the cutoff. E.g. a
     * detail invoiced 15 Mar and ending 30 Jun, with a window of 1 to 31 Mar, picks up a
     * subscription ending 31 Mar.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_FOR_RENEWAL_BY_CUSTOMERORG_FROMINVOICEDATE_TOINVOICEDATE =
        "select CS.id, CS.objversion, CS.changed, CS.name, CS.startDate, CS.endDate, CS.noOfLicences, CS.activated, CS.suspended, CS.storeFrontSystem, "
        + " CS.transactionId, CS.transactionOrderLineId, CS.transactionCost, CS.transactionPaidPrice, CS.transactionDate, CS.invoiceSent, CS.continoues, CS.allowDraftModels, "
        + "CS.fkCustomerOrg, CS.fkSubscriptionOption, CS.fkASConfig from CustomerSubscriptions CS where fkSubscriptionOption in "
        + "(select SO.id from SubscriptionOptions SO inner join TimeOptions T on SO.fkTimeOption = T.id inner join ContinuousPeriodDetails C on T.fkContinuousPeriod = C.fkContinuousPeriod where (CS.fkCustomerOrg = ? and ((C.invoiceDate between ? and ? and CS.endDate < C.endDate) or CS.endDate <= ?)) and CS.activated = 1 and CS.suspended = 0 and CS.invoiceSent = 0 and CS.Continoues = 1)";

    /**
     * Two markers, an inclusive start-date range. The inner joins to SubscriptionOptions and
     * TimeOptions also drop subscriptions without an option or time option; results are grouped by
     * org.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_STARTDATE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C inner join SubscriptionOptions SO on C.fkSubscriptionOption = SO.id inner join TimeOptions T on SO.fkTimeOption = T.id where C.suspended = 0 and C.activated = 1 and C.invoiceSent = 0 and C.startDate between ? and ? order by C.fkCustomerOrg";
    /**
     * As CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_STARTDATE but the inclusive range applies to endDate.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ENDDATE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C inner join SubscriptionOptions SO on C.fkSubscriptionOption = SO.id inner join TimeOptions T on SO.fkTimeOption = T.id where C.suspended = 0 and C.activated = 1 and C.invoiceSent = 0 and C.endDate between ? and ? order by C.fkCustomerOrg";
    /**
     * Two markers: instance id, then org id; the org test keeps only that org's subscriptions
     * linked to the instance.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ASINSTANCE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTION_ASINSTANCES CA, CUSTOMERSUBSCRIPTIONS C where CA.fkAsInstance = ? and CA.fkCustomerSubscription = C.id and C.fkCustomerOrg = ?";

    /**
     * No markers; one row whose count column is named number_of_invoice_sent.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_INVOICE_SENT_COUNT = "select count(*) as number_of_invoice_sent from CustomerSubscriptions where invoiceSent = 1";

    /**
     * Twenty-one markers in the listed column order, from id, objversion and changed through
     * fkCustomerOrg, fkSubscriptionOption and fkASConfig.
     */
    public String CUSTOMERSUBSCRIPTION_INSERT = "insert into CUSTOMERSUBSCRIPTIONS "
        + "(id, objversion, changed, name, startDate, endDate, noOfLicences, activated, suspended, storeFrontSystem,  transactionId, "
        + "transactionOrderLineId, transactionCost, transactionPaidPrice, transactionDate, invoiceSent, continoues, allowDraftModels, "
        + "fkCustomerOrg, fkSubscriptionOption, fkASConfig) "
        + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Twenty-two markers: eighteen column values from name to fkASConfig, then new objversion and
     * changed, then id and the objversion last read.
     */
    public String CUSTOMERSUBSCRIPTION_UPDATE = "update CUSTOMERSUBSCRIPTIONS "
        + "set name = ?, startDate = ?, endDate = ?, noOfLicences = ?, activated=?, suspended=?, storeFrontSystem=?, transactionId = ?, transactionOrderLineId = ?, "
        + "transactionCost = ?, transactionPaidPrice = ?, transactionDate = ?, invoiceSent = ?, continoues=?,"
        + "allowDraftModels = ?, fkCustomerOrg = ?, fkSubscriptionOption=?, fkASConfig=?,"
        + "objversion = ?, changed = ? "
        + "where id = ? and objversion = ?";
    /**
     * Four markers: the new option id, then AS config, customer type and country to select
     * subscriptions. Only subscriptions whose current option uses a continuous time option are
     * moved; objversion and changed are left as they were.
     */
    public String CUSTOMERSUBSCRIPTION_SET_SUBSCRIPTIONOPTION_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY =
        "update CustomerSubscriptions "
        + "set fkSubscriptionOption = ? "
        + "from CustomerSubscriptions CS "
        + "join CustomerOrgs CO on CS.fkCustomerOrg = CO.id "
        + "join SubscriptionOptions SO on CS.fkSubscriptionOption = SO.id "
        + "join TimeOptions T on SO.fkTimeOption = T.id and T.isContinuous = 1 "
        + "where CS.fkASConfig = ? and CO.fkCustomerType = ? and CO.fkCountries = ?";
    /**
     * Two markers, id and objversion.
     */
    public String CUSTOMERSUBSCRIPTION_DELETE = "delete from CUSTOMERSUBSCRIPTIONS where id = ? and objversion = ?";

    /**
     * Two markers: subscription id, model group id.
     */
    public String CUSTOMERSUBSCRIPTION_MODELGROUP_INSERT = "insert into CUSTOMERSUBSCRIPTION_MODELGROUPS (fkCustomerSubscription, fkModelGroup) values(?, ?)";
    /**
     * Clears every model-group link of one subscription; with no per-link delete, changing the set
     * means clearing it and inserting each member again.
     */
    public String CUSTOMERSUBSCRIPTION_MODELGROUP_DELETE = "delete from CUSTOMERSUBSCRIPTION_MODELGROUPS where fkCustomerSubscription = ?";

    /**
     * Two markers: subscription id, user row id.
     */
    public String CUSTOMERSUBSCRIPTION_USER_INSERT = "insert into CUSTOMERSUBSCRIPTION_USERS (fkCustomerSubscription, fkUser) values(?, ?)";
    /**
     * Clears every user link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_USER_DELETE = "delete from CUSTOMERSUBSCRIPTION_USERS where fkCustomerSubscription = ?";

    /**
     * Two markers: subscription id, instance id.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_INSERT = "insert into CUSTOMERSUBSCRIPTION_ASINSTANCES (fkCustomerSubscription, fkASInstance) values(?, ?)";
    /**
     * Clears every instance link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_DELETE = "delete from CUSTOMERSUBSCRIPTION_ASINSTANCES where fkCustomerSubscription = ?";

    /**
     * Two markers: subscription id, package id.
     */
    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_INSERT = "insert into CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES (fkCustomerSubscription, fkSubscriptionPackage) values(?, ?)";
    /**
     * Clears every package link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES where fkCustomerSubscription = ?";

    /**
     * Two markers: subscription id, language id.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGES_INSERT = "insert into CUSTOMERSUBSCRIPTION_LANGUAGES (fkCustomerSubscription, fkLanguage) values(?, ?)";
    /**
     * Clears every language link of one subscription.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGES_DELETE = "delete from CUSTOMERSUBSCRIPTION_LANGUAGES where fkCustomerSubscription = ?";

    /**
     * One marker, the HistoryId; the explicit column list fixes the twenty-seven columns and their
     * order.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH = "SELECT HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,"
        + "AllowDraftModels,StoreFrontSystem,TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency,TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime "
        + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE HistoryId = ?";
    /**
     * One marker, the subscription Id; TOP 1 by newest modTime.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDLATEST = "SELECT top 1 HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,"
        + "AllowDraftModels,StoreFrontSystem,TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency,TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime "
        + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE Id = ? ORDER BY modTime DESC";
    /**
     * Twenty-seven markers in the column order of CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH, with
     * ModAction, ModUser and ModTime last.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_INSERT = "INSERT INTO CUSTOMERSUBSCRIPTIONS_HISTORY (HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels, "
        + "StoreFrontSystem,TransactionId,TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency, TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,"
        + "ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Search base with no where clause. Pieces go on in this order: the optional authority join
     * (its marker binds first), the optional user or instance history joins,
     * CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WHERE, the AND fragments, then the ORDER suffix.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH = "SELECT DISTINCT TOP 500 CSH.HistoryId, CSH.Id, CSH.Name, CSH.PartnerId, CSH.ModAction, CSH.ModUser, CSH.ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY CSH ";
    /**
     * One marker, the SearchHistoryAuthority argument; must come before SEARCH_WHERE so its value
     * binds ahead of every filter value.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WITH_AUTHORITY_ON = "join dbo.SearchHistoryAuthority(?) SHA on CSH.fkCustomerOrg = SHA.customerOrgId ";
    /**
     * Joins user history on both HistoryId and subscription id; needed before
     * CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID, which names CSUH.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_USER_HISTORY = "join CUSTOMERSUBSCRIPTION_USERS_HISTORY CSUH on CSH.HistoryId = CSUH.HistoryId and CSH.id = CSUH.CustomerSubscriptionId ";
    /**
     * Joins instance history on both keys; needed before
     * CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID, which names CSAH.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_ASINSTANCES_HISTORY = "join CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY CSAH on CSH.HistoryId = CSAH.HistoryId and CSH.id = CSAH.CustomerSubscriptionId ";
    /**
     * Ends the join section; the always-true 1=1 lets every filter start with AND whether or not
     * others were added.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WHERE = "WHERE 1=1 ";
    /**
     * LIKE pattern on PartnerId.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_PARTNERID = "AND CSH.PartnerId LIKE ? ";
    /**
     * One marker, the action value.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ACTION = "AND CSH.ModAction = ? ";
    /**
     * LIKE pattern on TransactionId.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONID = "AND CSH.TransactionId like ? ";
    /**
     * LIKE pattern on Name.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_NAME = "AND CSH.Name like ? ";
    /**
     * One marker, the subscription Id.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ID = "AND CSH.Id = ? ";
    /**
     * One marker, the InvoiceSent value.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_INVOICESENT = "AND CSH.InvoiceSent = ? ";
    /**
     * LIKE pattern on StoreFrontSystem.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_STOREFRONTSYSTEM = "AND CSH.StoreFrontSystem like ? ";
    /**
     * LIKE pattern on the user id in user history; only valid after the user history join.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID = "AND CSUH.UserId like ? ";
    /**
     * Exact client id in instance history; only valid after the instance history join.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID = "AND CSAH.PIEClientId = ? ";
    /**
     * Columns here are qualified with CSH, so joined tables with columns of the same names do not
     * clash.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONS_ONLY = "AND CSH.modUser is null and CSH.transactionDate is not null and CSH.invoiceSent = 0 ";
    /**
     * Inclusive lower bound on modTime.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_FROMDATE = "AND CSH.modTime >= ? ";
    /**
     * Inclusive upper bound on modTime.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TODATE = "AND CSH.modTime <= ? ";
    /**
     * Must be appended last; newest first.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ORDER = " ORDER BY CSH.modTime DESC";
    /**
     * One marker, a HistoryId; returns every history row of the same subscription Id, newest
     * first.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDVERSIONS = "SELECT c1.* FROM CUSTOMERSUBSCRIPTIONS_HISTORY c1 INNER JOIN CUSTOMERSUBSCRIPTIONS_HISTORY c2 ON c1.Id = c2.Id and c2.historyId = ? ORDER By c1.ModTime DESC";

    // History ASInstances
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime from CustomerSubscription_ASInstances_History where HistoryId = ? and CustomerSubscriptionId = ? order by ComputerName";
    /**
     * Eight markers: HistoryId, CustomerSubscriptionId, Id, ComputerName, PieClientId, ModAction,
     * ModUser, ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_INSERT = "INSERT INTO CustomerSubscription_ASInstances_History (HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    // History Language
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime from CustomerSubscription_Language_History where HistoryId = ? and CustomerSubscriptionId = ? order by LanguageCode";
    /**
     * Seven markers: HistoryId, CustomerSubscriptionId, Id, LanguageCode, ModAction, ModUser,
     * ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_INSERT = "INSERT INTO CustomerSubscription_Language_History (HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";
    // History Packages
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime from CustomerSubscription_SubscriptionPackages_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    /**
     * Eight markers: HistoryId, CustomerSubscriptionId, Id, TypeDef, Name, ModAction, ModUser,
     * ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_INSERT = "INSERT INTO CustomerSubscription_SubscriptionPackages_History (HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    // History Excluded ModelGroups
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime from CustomerSubscription_ExcludedModelGroups_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    /**
     * Seven markers: HistoryId, CustomerSubscriptionId, Id, Name, ModAction, ModUser, ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_INSERT = "INSERT INTO CustomerSubscription_ExcludedModelGroups_History (HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";
    // History User
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime from CustomerSubscription_Users_History where HistoryId = ? and CustomerSubscriptionId = ? order by UserId";
    /**
     * Seven markers: HistoryId, CustomerSubscriptionId, Id, Userid, ModAction, ModUser, ModTime.
     */
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_INSERT = "INSERT INTO CustomerSubscription_Users_History (HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    // Dms Cache
    public String DMSCACHE_FETCH_BY_USER_ID = "SELECT dmsCacheKey, dmsCacheValue, synchdate FROM DmsCache WHERE fkUserId = ?";
    /**
     * No column list, so the four values bind in the table's declared column order, which the
     * statement itself does not spell out.
     */
    public String DMSCACHE_INSERT = "INSERT INTO DmsCache VALUES(?, ?, ?, ?)";
    /**
     * One marker, the user id; removes all cache entries of that user.
     */
    public String DMSCACHE_DELETE = "DELETE FROM DmsCache WHERE fkUserId = ?";
    /**
     * No where clause: empties the cache for every user.
     */
    public String DMSCACHE_DELETE_ALL = "DELETE FROM DmsCache";

    // Functionality
    public String FUNCTIONALITY_SINGLE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";
    /**
     * Two markers: functionality id, language id.
     */
    public String FUNCTIONALITY_SINGLE_FETCH_BY_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
    /**
     * Two markers: functionality code, language id.
     */
    public String FUNCTIONALITY_FETCH_BY_CODE_AND_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.functionalitycode = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
    /**
     * One marker, the language id; sorted by functionality code.
     */
    public String FUNCTIONALITY_FETCH_ALL = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.fkLexiconId = LEX.fkLexiconId and LEX.fkLanguage = ? order by F.functionalitycode";



	// Functionality SQL statements
	public String FUNCTIONALITY_SUBSCRIPTIONPACKAGE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where FF.fkSubscriptionPackage = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * Two markers: package type definition id, language id.
	 */
	public String FUNCTIONALITY_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where FF.fkSubscriptionPackageTypeDef = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * Two markers: user row id, language id; only functionalities in the user's filter appear.
	 */
	public String FUNCTIONALITY_USERFILTER_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from USERFUNCTIONALITYFILTERS UF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where UF.fkUser = ? AND UF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * Five markers: id, objversion, changed, functionalitycode, fkLexiconId.
	 */
	public String FUNCTIONALITY_INSERT = "insert into FUNCTIONALITIES (id, objversion, changed, functionalitycode, fkLexiconId) values(?, ?, ?, ?, ?)";
	/**
	 * Six markers: functionalitycode, fkLexiconId, new objversion, changed, id, old objversion.
	 */
	public String FUNCTIONALITY_UPDATE = "update FUNCTIONALITIES set functionalitycode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String FUNCTIONALITY_DELETE = "delete from FUNCTIONALITIES where id = ? and objversion = ?";
	
	// GPSSPartNumberTranslation SQL statemens
	public String GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where id = ?";
	/**
	 * One marker, the org id; sorted by fictivePartNumber.
	 */
	public String GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where fkCustomerOrg = ? order by fictivePartNumber";	
	/**
	 * Seven markers: id, objversion, changed, fkCustomerOrg, fictivePartNumber, actualPartNumber,
	 * Description.
	 */
	public String GPSSPARTNUMBERTRANSLATION_INSERT = "insert into GPSSPartNumberTranslation (id, objversion, changed, fkCustomerOrg, fictivePartNumber, actualPartNumber, Description) values(?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Eight markers: four values, new objversion, changed, id, old objversion.
	 */
	public String GPSSPARTNUMBERTRANSLATION_UPDATE = "update GPSSPartNumberTranslation set fkCustomerOrg = ?, fictivePartNumber = ?, actualPartNumber = ?, Description = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Matches on id alone, so the row is removed whatever its objversion.
	 */
	public String GPSSPARTNUMBERTRANSLATION_DELETE = "delete from GPSSPartNumberTranslation where id = ?";
	/**
	 * One marker, the org id; removes all of that org's translations.
	 */
	public String GPSSPARTNUMBERTRANSLATION_DELETE_ALL = "delete from GPSSPartNumberTranslation where fkCustomerOrg = ?";	

	// IndependentProperties SQL statements
	public String INDEPENDENTPROPERTIES_SINGLE_FETCH = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties where id = ?";
	/**
	 * No markers; sorted by id.
	 */
	public String INDEPENDENTPROPERTIES_FETCH_ALL = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties order by id";
	/**
	 * Seven markers: id, objversion, changed, Prefix, District, Customer, LastUsedId.
	 */
	public String INDEPENDENTPROPERTIES_INSERT = "insert into IndependentProperties (id, objversion, changed, Prefix,District,Customer,LastUsedId) values(?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Eight markers; the objversion check means two callers that read the same LastUsedId cannot
	 * both store their next value.
	 */
	public String INDEPENDENTPROPERTIES_UPDATE = "update IndependentProperties set Prefix = ?, District = ?, Customer = ?, LastUsedId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String INDEPENDENTPROPERTIES_DELETE = "delete from IndependentProperties where id = ? and objversion = ?";
	
	// IndependentDefaultSC SQL statements	
	public String INDEPENDENTDEFAULTSC_SINGLE_FETCH = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where id = ?";
	/**
	 * One marker, the country id.
	 */
	public String INDEPENDENTDEFAULTSC_SINGLE_FETCH_BY_COUNTRY = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where fkCountry = ?";
	/**
	 * One marker, the language id for the country description; rows whose country lacks that
	 * translation drop out, and there is no ORDER BY.
	 */
	public String INDEPENDENTDEFAULTSC_FETCH_ALL = "select IDCS.id,IDCS.fkCountry,IDCS.fkCustomerOrg,IDCS.Changed,IDCS.ObjVersion,Lex1.description from Independent_DefaultSC IDCS " +
                                                   "join Countries C on IDCS.fkCountry = C.id join LEXICONID_DESCRIPTIONS LEX1 on C.fkLexiconId = LEX1.fkLexiconId and LEX1.fkLanguage = ? ";
	/**
	 * Five markers: id, objversion, changed, fkCountry, fkCustomerOrg.
	 */
	public String INDEPENDENTDEFAULTSC_INSERT = "insert into Independent_DefaultSC (id, objversion, changed, fkCountry,fkCustomerOrg) values(?, ?, ?, ?, ?)";
    /**
     * Six markers: fkCountry, fkCustomerOrg, new objversion, changed, id, old objversion.
     */
    public String INDEPENDENTDEFAULTSC_UPDATE = "update Independent_DefaultSC set fkCountry = ?, fkCustomerOrg = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String INDEPENDENTDEFAULTSC_DELETE = "delete from Independent_DefaultSC where id = ? and objversion = ?";
	
	// InstalledLanguage SQL statements		
	public String INSTALLEDLANGUAGE_SINGLE_FETCH = "select IL.id, IL.objversion, IL.changed, IL.description, IL.fkInstalledPublication, IL.fkLanguage from INSTALLEDLANGUAGE IL where IL.id = ? ";
	/**
	 * One marker, the installed publication id; sorted by language id.
	 */
	public String INSTALLEDLANGUAGE_FETCH_BY_INSTALLEDPUBLICATIONID = "select IL.id, IL.objversion, IL.changed, IL.description, IL.fkInstalledPublication, IL.fkLanguage from INSTALLEDLANGUAGE IL where IL.fkInstalledPublication = ? order by IL.fkLanguage";
	/**
	 * Six markers; fkLanguage comes before fkInstalledPublication here, the reverse of
	 * INSTALLEDLANGUAGE_UPDATE.
	 */
	public String INSTALLEDLANGUAGE_INSERT = "insert into INSTALLEDLANGUAGE (id, objversion, changed, description, fkLanguage, fkInstalledPublication) values(?, ?, ?, ?, ?, ?)";
	/**
	 * Seven markers; fkInstalledPublication comes before fkLanguage here, the reverse of the
	 * insert.
	 */
	public String INSTALLEDLANGUAGE_UPDATE = "update INSTALLEDLANGUAGE set description=?, fkInstalledPublication=?, fkLanguage=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String INSTALLEDLANGUAGE_DELETE = "delete from INSTALLEDLANGUAGE where id = ? and objversion = ?";	
	
	// InstalledPublication SQL statements
	public String INSTALLEDPUBLICATION_SINGLE_FETCH = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP where IP.id = ? ";
	/**
	 * Matches on publicationTitle despite the name; one marker.
	 */
	public String INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP where IP.publicationTitle = ? ";
	/**
	 * No markers; sorted by title.
	 */
	public String INSTALLEDPUBLICATION_FETCH_ALL = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP order by IP.publicationTitle";
	/**
	 * Five markers: id, objversion, changed, publicationTitle, description.
	 */
	public String INSTALLEDPUBLICATION_INSERT = "insert into INSTALLEDPUBLICATION (id, objversion, changed, publicationTitle, description) values(?, ?, ?, ?, ? )";
	/**
	 * Six markers: title, description, new objversion, changed, id, old objversion.
	 */
	public String INSTALLEDPUBLICATION_UPDATE = "update INSTALLEDPUBLICATION set publicationTitle=?, description=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String INSTALLEDPUBLICATION_DELETE = "delete from INSTALLEDPUBLICATION where id = ? and objversion = ?";	
	
	// InstalledUpdate SQL statements
	public String INSTALLEDUPDATE_FETCH_ALL = "select id, fkinstalledpublication, updatetitle, installdate from installedupdate order by installdate";
	/**
	 * One marker, the update id.
	 */
	public String INSTALLEDUPDATE_SINGLE_FETCH ="select id, fkinstalledpublication, updatetitle, installdate from installedupdate where id = ?";

	// Language SQL statements
	public String LANGUAGE_SINGLE_FETCH = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.id = ?";
	/**
	 * One marker, the cid value.
	 */
	public String LANGUAGE_SINGLE_FETCH_BY_CID = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.cid = ?";
	/**
	 * One marker, an exact language code.
	 */
	public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGECODE = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.languagecode = ?";
	/**
	 * Two markers: the language id to fetch, then the language its name is translated into.
	 */
	public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGE= "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where L.id = ? AND L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	/**
	 * Each language's name is the description in the language bound to the marker, so the whole
	 * list is labelled in one display language.
	 */
	public String LANGUAGE_FETCH_ALL = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? and L.languagecode != 'bn-BN' order by L.languagecode";	//Excluded 'bn-BN' language			
	/**
	 * Two markers: subscription id, display language id.
	 */
	public String LANGUAGE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX, CUSTOMERSUBSCRIPTION_LANGUAGES CL where CL.fkCustomerSubscription = ? AND CL.fkLanguage = L.id AND L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by L.languagecode ";								
	/**
	 * Two markers: org id, display language id; noOfDVDs comes from the org's DVD-language row.
	 */
	public String LANGUAGE_FETCH_BY_CUSTOMERORG = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description, C_DVDL.noOfDVDs from CustomerOrg_DVDLanguages C_DVDL, LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where C_DVDL.fkCustomerOrg = ? AND C_DVDL.fkLanguage = L.id AND  L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by L.languagecode";
	/**
	 * No markers and no lexicon join, so rows carry no description.
	 */
	public String LANGUAGE_FETCH_AVAILABLE_LANGUAGES = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L order by L.languagecode";
	/**
	 * One marker; a count of 0 means no language has that id.
	 */
	public String LANGUAGE_COUNT_BY_LANGUAGE_ID = "select count(*) from LANGUAGES where id = ?";
	/**
	 * Six markers: id, objversion, changed, languagecode, cid, fkLexiconId.
	 */
	public String LANGUAGE_INSERT = "insert into LANGUAGES (id, objversion, changed, languagecode, cid, fkLexiconId) values(?, ?, ?, ?, ?, ?)";
	/**
	 * Seven markers: languagecode, cid, fkLexiconId, new objversion, changed, id, old objversion.
	 */
	public String LANGUAGE_UPDATE = "update LANGUAGES set languagecode = ?, cid = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String LANGUAGE_DELETE = "delete from LANGUAGES where id = ? and objversion = ?";
	
	// LexiconID_Description SQL statements
	public String LEXICONID_DESCRIPTION_FETCH = "select LEX.fkLexiconId, LEX.fkLanguage, LEX.description, LEX.changed, LEX.objVersion, L.languagecode from LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where LEX.fkLexiconId = ? AND LEX.fkLanguage = L.id order by L.languagecode";
	/**
	 * Two markers: lexicon id, language id.
	 */
	public String LEXICONID_DESCRIPTION_FETCH_BY_LANGAUGE = "select LEX.fkLexiconId, LEX.fkLanguage, LEX.description, LEX.changed, LEX.objVersion, L.languagecode from LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where LEX.fkLexiconId = ? AND LEX.fkLanguage = ? AND LEX.fkLanguage = L.id ";
	/**
	 * Five markers in the order fkLexiconId, fkLanguage, objversion, changed, description.
	 */
	public String LEXICONID_DESCRIPTION_INSERT = "insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, objversion, changed, description ) values(?, ?, ?, ?, ?)";
	/**
	 * One marker; removes the descriptions in every language of one lexicon id.
	 */
	public String LEXICONID_DESCRIPTION_DELETE = "delete from LEXICONID_DESCRIPTIONS where fkLexiconId = ?";
	
	// LexiconID SQL statemens
	public String LEXICONID_INSERT = "insert into LEXICONIDS (id, objversion, changed, sourceEntity) values(?, ?, ?, ?)";
	/**
	 * Matches on id alone; the descriptions of that id are removed separately with
	 * LEXICONID_DESCRIPTION_DELETE.
	 */
	public String LEXICONID_DELETE = "delete from LEXICONIDS where id = ?";	
	
	//LicenseKeyQueue SQL statements
	public String LICENSEKEYQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE\tL order by L.priority, L.changed ";
	/**
	 * One marker, the user id string.
	 */
	public String LICENSEKEYQUEUE_SINGLE_FETCH_BY_USERID = "select L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE L where userid = ?";
	/**
	 * No markers and no ORDER BY.
	 */
	public String LICENSEKEYQUEUE_FETCH_ALL = "select L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE L";
	/**
	 * One row whose count column is named number_in_queue.
	 */
	public String LICENSEKEYQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from LICENSEKEYQUEUE L";
	/**
	 * Four markers in the order changed, objversion, userid, priority.
	 */
	public String LICENSEKEYQUEUE_INSERT = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) values(?,?,?,?)";
	/**
	 * Four markers: changed timestamp, priority, end-date cutoff, model group id. It queues each
	 * user of an org in a country returned by FindCountryIdsByModelGroupId who holds a
	 * subscription ending after the cutoff; DISTINCT gives one row per user, objversion starts at
	 * 0, and users already in the queue are skipped.
	 */
	public String LICENSEKEYQUEUE_INSERT_BULK_MODELGROUP = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) " +
														   "(select distinct ?, 0, U.userId, ? from Users U " +
														   "join CustomerOrgs CO on U.fkCustomerOrg = CO.id " +
														   "join CustomerSubscriptions CS on CO.id = CS.fkCustomerOrg and CS.endDate > ? " +
														   "join CustomerSubscription_Users CSU on CS.id = CSU.fkCustomerSubscription and U.id = CSU.fkUser " +
														   "join (select countryId from FindCountryIdsByModelGroupId(?)) C on CO.fkCountries = C.countryId " +
														   "where U.userId not in (select userId from LicenseKeyQueue))";
	/**
	 * Four markers: changed timestamp, priority, package id, end-date cutoff. Users linked to a
	 * subscription that holds the package and ends after the cutoff are queued once each, skipping
	 * users already queued.
	 */
	public String LICENSEKEYQUEUE_INSERT_BULK_SUBSCRIPTIONPACKAGE = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) " +
														   			 "(select distinct ?, 0, U.userId, ? from USERS U, CUSTOMERSUBSCRIPTION_USERS SU, CUSTOMERSUBSCRIPTIONS S, CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES SP " + 
														   			 "where SP.fkSubscriptionPackage = ? AND SP.fkCustomerSubscription = S.id AND S.endDate > ? AND S.id = SU.fkCustomerSubscription AND SU.fkUser = U.id AND U.userId not in (select userId from LICENSEKEYQUEUE) )";
	/**
	 * Five markers: priority, changed, new objversion, userid, old objversion.
	 */
	public String LICENSEKEYQUEUE_UPDATE = "update LICENSEKEYQUEUE set priority=?, changed=?,objversion=? where userid=? and objversion = ?";
	/**
	 * Two markers, userid and objversion.
	 */
	public String LICENSEKEYQUEUE_DELETE = "delete from LICENSEKEYQUEUE where userid=? and objversion = ?";																											
	
	// MenuPricing_MarketFactor SQL statements
	public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor where id = ?";
	/**
	 * One marker, the country id.
	 */
	public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH_BY_COUNTRY = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor where fkCountries = ?";
	/**
	 * No markers; sorted by country id.
	 */
	public String MENUPRICINGMARKETFACTOR_FETCH_ALL = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor order by fkCountries";
	/**
	 * Five markers: id, objversion, changed, fkCountries, Factor.
	 */
	public String MENUPRICINGMARKETFACTOR_INSERT = "insert into MenuPricing_MarketFactor (id, objversion, changed, fkCountries, Factor) values(?, ?, ?, ?, ?)";
	/**
	 * Five markers: fkCountries, Factor, objversion, changed, id; the where clause has id only, so
	 * the stored objversion is not compared.
	 */
	public String MENUPRICINGMARKETFACTOR_UPDATE = "update MenuPricing_MarketFactor set fkCountries = ?, Factor = ?, objversion = ?, changed = ? where id = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MENUPRICINGMARKETFACTOR_DELETE = "delete from MenuPricing_MarketFactor where id = ? and objversion = ?";
	
	// MenuPricingVSTGOperationPrices SQL statements
	public String MENUPRICING_VSTGOPERATIONPRICES_SINGLE_FETCH = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate where id = ?";
	/**
	 * One marker, the org id; sorted by price.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL_BY_CUSTOMERORG = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate where fkCustomerOrg = ? order by price";
	/**
	 * No markers; sorted by org id.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate order by fkCustomerOrg";
	/**
	 * Five markers: id, objversion, changed, price, fkCustomerOrg.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_INSERT = "insert into MenuPricingCustomerOrgLabourRate (id, objversion, changed, price, fkCustomerOrg) values(?, ?, ?, ?, ?)";
	/**
	 * Five markers; matches on id alone, so the stored objversion is not compared.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_UPDATE = "update MenuPricingCustomerOrgLabourRate set price = ?, fkCustomerOrg = ?, objversion = ?, changed = ? where id = ?";
	/**
	 * Matches on id alone.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_DELETE = "delete from MenuPricingCustomerOrgLabourRate where id = ?";
	/**
	 * One marker, the org id; removes all of that org's rates.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_DELETE_ALL = "delete from MenuPricingCustomerOrgLabourRate where fkCustomerOrg = ?";
	
	//MessageErrors SQL statements
	public String MESSAGEERRORS_SINGLE_FETCH = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors where id = ?";
	/**
	 * No markers; newest change first.
	 */
	public String MESSAGEERRORS_FETCH_ALL = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors order by Changed desc";
	/**
	 * One marker, the message type; newest first.
	 */
	public String MESSAGEERRORS_FETCH_ALL_BY_MESSAGETYPE = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors " +
			                                               "where MessageType = ? order by Changed desc";
	/**
	 * One row whose count column is named number_in_queue.
	 */
	public String MESSAGEERRORS_FETCH_ALL_COUNT = "select count(*) as number_in_queue from MessageErrors";
	/**
	 * Nine markers, with changed before objversion: id, changed, objversion, MessageId,
	 * MessageType, MessageDate, MessageBody, MessageException, SystemIdentifier.
	 */
	public String MESSAGEERRORS_INSERT = "insert into MessageErrors (id,changed,objversion,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier) " +
			                             "values(?,?,?,?,?,?,?,?,?)";
	/**
	 * Ten markers: six values, changed, new objversion, id, old objversion.
	 */
	public String MESSAGEERRORS_UPDATE = "update MessageErrors set MessageId=?, MessageType=?, MessageDate=?, MessageBody=?, MessageException=?, SystemIdentifier=?, changed=?, objversion=? where id=? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MESSAGEERRORS_DELETE = "delete from MessageErrors where id=? and objversion = ?";	
	
	//MessageOrderQueue SQL statements
	public String MESSAGEORDERQUEUE_SINGLE_FETCH = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue where id = ?";
	/**
	 * No markers; TOP 1 ordered by changed ascending returns the oldest queued message, so the
	 * queue is read first in, first out.
	 */
	public String MESSAGEORDERQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue order by changed ";
	/**
	 * No markers; newest first.
	 */
	public String MESSAGEORDERQUEUE_FETCH_ALL = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue order by Changed desc";
	/**
	 * One marker, the message type.
	 */
	public String MESSAGEORDERQUEUE_FETCH_ALL_BY_MESSAGETYPE = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue " +
			                                                   "where MessageType = ? order by Changed desc";
	/**
	 * One row whose count column is named number_in_queue.
	 */
	public String MESSAGEORDERQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from MessageOrderQueue";	
	/**
	 * Eight markers, with changed before objversion.
	 */
	public String MESSAGEORDERQUEUE_INSERT = "insert into MessageOrderQueue (id,changed,objversion,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier) " +
			                                 "values(?,?,?,?,?,?,?,?)";
	/**
	 * Nine markers: five values, changed, new objversion, id, old objversion.
	 */
	public String MESSAGEORDERQUEUE_UPDATE = "update MessageOrderQueue set MessageId=?, MessageType=?, MessageDate=?, MessageBody=?, SystemIdentifier=?, changed=?, objversion=? where id=? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MESSAGEORDERQUEUE_DELETE = "delete from MessageOrderQueue where id=? and objversion = ?";					
	
	// Model SQL statements
	public String MODEL_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELS M where M.id = ? ";
	/**
	 * No markers; sorted by model name descending.
	 */
	public String MODEL_FETCH_ALL = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELS M order by M.model DESC";	
	


	/**
	 * One marker, the id of the default model group being edited. Models already in any other
	 * default group (fkCountry NULL) are excluded, while models in the edited group stay
	 * available; e.g. with groups G1 holding M1 and G2 holding M2, editing G1 offers M1 and any
	 * ungrouped model but not M2.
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
	 * Two markers: country id, then the id of the group being edited; the same exclusion as the
	 * default-country version, limited to that country's groups.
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
	 * One marker, the group to exclude; lists models in every other default group, repeating a
	 * model once per group it belongs to.
	 */
	public String MODEL_FIND_BY_DEFAULTCOUNTRYMODELGOUPS_ANDNOTMODELGROUP = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry is NULL " +
					"AND MG.id <> ? " + 
					"AND MG.Id = MM.fkModelGroup " + 
					"AND M.id = MM.fkModel ORDER BY M.model DESC";

	/**
	 * Two markers: country id, group id to exclude.
	 */
	public String MODEL_FIND_BY_COUNTRYMODELGROUPS_ANDNOTMODELGROUP = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry = ? " +
					"AND MG.id <> ? " +
					"AND MG.Id = MM.fkModelGroup " +
					"AND M.id = MM.fkModel ORDER BY M.model DESC";
	
	/**
	 * No markers; a model in several default groups appears once per group.
	 */
	public String MODEL_FIND_BY_DEFAULTCOUNTRYMODELGROUPS = "select M.id, M.objversion, M.changed, M.cid, M.model " +
					"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
					"WHERE MG.fkCountry is NULL " +
					"AND MG.Id = MM.fkModelGroup " + 
					"AND M.id = MM.fkModel ORDER BY M.model DESC";
					
	/**
	 * One marker, the country id.
	 */
	public String MODEL_FIND_BY_COUNTRYMODELGROUPS = "select M.id, M.objversion, M.changed, M.cid, M.model " +
									"from MODELS M, MODELGROUPS MG, MODELGROUP_MODELS MM " +
									"WHERE MG.fkCountry = ? " +
									"AND MG.Id = MM.fkModelGroup " +
									"AND M.id = MM.fkModel ORDER BY M.model DESC";

	/**
	 * One marker, the exact model name.
	 */
	public String MODEL_SINGLE_FETCH_BY_MODEL = "select " +
			"M.id," +
			" M.objversion," +
			" M.changed," +
			" M.cid," +
			" M.model from MODELS M where M.model = ? ";

	/**
	 * Five markers: id, objversion, changed, cid, model.
	 */
	public String MODEL_INSERT = "insert into MODELS (" +
			"id," +
			" objversion," +
			" changed," +
			" cid," +
			" model) values(?, ?, ?, ?, ?)";


	/**
	 * Six markers: cid, model, new objversion, changed, id, old objversion.
	 */
	public String MODEL_UPDATE = "update MODELS set cid = ?, model = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MODEL_DELETE = "delete from MODELS where id = ? and objversion = ?";

	/**
	 * One marker, the user row id.
	 */
	public String MODEL_USERFILTER_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from USERMODELFILTERS UF, MODELS M where UF.fkUser = ? AND UF.fkModel = M.id order by M.model DESC";
	/**
	 * One marker, the model group id.
	 */
	public String MODEL_MODELGROUP_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELGROUP_MODELS MM, MODELS M where MM.fkModelGroup = ? AND MM.fkModel = M.id order by M.model DESC";

	/**
	 * One marker, the group id.
	 */
	public String MODELGROUP_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.id = ?";
	
	/**
	 * No markers; grouped by country, then name.
	 */
	public String MODELGROUP_FETCH_ALL = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M order by M.fkCountry, M.name";
	/**
	 * One marker, the country id.
	 */
	public String MODELGROUP_FETCH_ALL_BY_COUNTRY = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.fkCountry = ? order by M.name";
	/**
	 * No markers; the IS NULL test selects default groups, which fkCountry = ? could never match.
	 */
	public String MODELGROUP_FETCH_ALL_BY_DEFAULTCOUNTRY = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from MODELGROUPS M where M.fkCountry is null order by M.name";
		
	/**
	 * One marker, the subscription id.
	 */
	public String MODELGROUP_CUSTOMERSUBSCRIPTIONFILTER_FETCH = "select M.id, M.objversion, M.changed, M.name, M.description, M.fkCountry from CUSTOMERSUBSCRIPTION_MODELGROUPS CF, MODELGROUPS M where CF.fkCustomerSubscription = ? AND CF.fkModelGroup = M.id order by M.name";
	
	/**
	 * Six markers: id, objversion, changed, name, description, fkCountry.
	 */
	public String MODELGROUP_INSERT = "insert into MODELGROUPS (id, objversion, changed, name, description, fkCountry) values(?, ?, ?, ?, ?, ?)";
	/**
	 * Seven markers: name, description, fkCountry, new objversion, changed, id, old objversion.
	 */
	public String MODELGROUP_UPDATE = "update MODELGROUPS set name = ?, description = ?, fkCountry = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MODELGROUP_DELETE = "delete from MODELGROUPS where id = ? and objversion = ?";
	/**
	 * One marker; removes the group from every subscription's filter.
	 */
	public String MODELGROUP_CUSTOMERSUBSCRIPTION_DELETE = "delete from CUSTOMERSUBSCRIPTION_MODELGROUPS where fkModelGroup = ?";
	
	/**
	 * Five markers: id, objversion, changed, fkModelGroup, fkModel.
	 */
	public String MODELGROUP_MODELS_INSERT = "insert into MODELGROUP_MODELS (id, objversion, changed, fkModelGroup, fkModel) values(?, ?, ?, ?, ?)";
	/**
	 * Two markers: group id and objversion; only link rows carrying that objversion are removed,
	 * others of the same group stay.
	 */
	public String MODELGROUP_MODELS_DELETE = "delete from MODELGROUP_MODELS where fkModelGroup = ? and objversion = ?";

	/**
	 * One marker, the percentage row id.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType from MODELGROUP_PACKAGETYPEPERCENTAGES M where M.id = ?";
	/**
	 * One marker, the model group id; rows carry the package type and are sorted by it.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUP = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, PT.type from MODELGROUP_PACKAGETYPEPERCENTAGES M, SUBSCRIPTIONPACKAGETYPES PT where M.fkModelGroup = ? AND M.fkSubscriptionPackageType = PT.id order by PT.type";
	/**
	 * Two markers: model group id, package type id.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUPANDPACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType from MODELGROUP_PACKAGETYPEPERCENTAGES M where M.fkModelGroup = ? AND M.fkSubscriptionPackageType = ? ";
	/**
	 * One marker, the package type id; sorted by group name.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where M.fkSubscriptionPackageType = ? AND M.fkModelGroup = MG.id order by MG.name";
	/**
	 * Two markers: country id, package type id.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_COUNTRY_AND_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where MG.fkCountry = ? AND MG.id = M.fkModelGroup AND M.fkSubscriptionPackageType = ? order by MG.name";
	/**
	 * One marker, the package type id; limited to default groups.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_DEFAULTCOUNTRY_AND_PACKAGETYPE = "select M.id, M.objversion, M.changed, M.pricePercentage, M.fkModelGroup, M.fkSubscriptionPackageType, MG.name from MODELGROUP_PACKAGETYPEPERCENTAGES M, MODELGROUPS MG where MG.fkCountry is null and MG.id = M.fkModelGroup and M.fkSubscriptionPackageType = ? order by MG.name";


	/**
	 * Six markers: id, objversion, changed, pricePercentage, fkModelGroup,
	 * fkSubscriptionPackageType.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_INSERT = "insert into MODELGROUP_PACKAGETYPEPERCENTAGES (id, objversion, changed, pricePercentage, fkModelGroup, fkSubscriptionPackageType) values(?, ?, ?, ?, ?, ?)";
	/**
	 * Seven markers: three values, new objversion, changed, id, old objversion.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_UPDATE = "update MODELGROUP_PACKAGETYPEPERCENTAGES set pricePercentage = ?, fkModelGroup = ?, fkSubscriptionPackageType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_DELETE = "delete from MODELGROUP_PACKAGETYPEPERCENTAGES where id = ? and objversion = ?";

	/**
	 * One marker; removes every percentage of a package type, with no version check.
	 */
	public String MODELGROUP_PACKAGEPERCENTAGE_DELETE_BY_PACKAGETYPE = "delete from MODELGROUP_PACKAGETYPEPERCENTAGES where fkSubscriptionPackageType = ?";

	/**
	 * One marker, the transaction row id; the column list fixes twenty-two columns ending with
	 * Changed and ObjVersion.
	 */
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

	/**
	 * No markers and no ORDER BY.
	 */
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

	/**
	 * One marker, the transactionId; each order line comes back in line-id order.
	 */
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
	 * Three markers: first and last transaction date, both inclusive, then a LIKE pattern on
	 * StoreFrontSystem; '%' selects every system.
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
	 * Columns go Id, Changed, ObjVersion, then nineteen transaction columns ending with
	 * fkSiteLicence; here Changed precedes ObjVersion.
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
	 * Twenty-three markers: nineteen values, Changed, the new ObjVersion, then id and the
	 * objVersion last read.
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
	/**
	 * Two markers, id and objversion.
	 */
	public String ORDERTRANSACTIONS_DELETE = "delete from OrderTransactions where id = ? and objversion = ?";

	/**
	 * Search base ending in WHERE 1 = 1; the filters that follow start with ' and', and TOP 500
	 * caps distinct transactions.
	 */
	public String ORDERTRANSACTIONS_SEARCH = "select " +
			"distinct top 500 " +
			"TransactionId," +
			"PartnerId," +
			"TransactionDate " +
			"from OrderTransactions where 1 = 1 ";

	/**
	 * One marker, the subscription id.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_SUBSCRIPTIONID = " and fkCustomerSubscription = ? ";
	/**
	 * One marker, the site licence id.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_SITELICENCEID = " and fkSiteLicence = ? ";
	/**
	 * One marker, an exact transactionId.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_TRANSACTIONID = " and TransactionId = ? ";
	/**
	 * LIKE pattern on StoreFrontSystem.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_STOREFRONTSYSTEM = " and StoreFrontSystem like ? ";
	/**
	 * LIKE pattern on PartnerId.
	 */
	public String ORDERTRANSACTIONS_SEARCH_BY_PARTNERID = " and PartnerId like ? ";
	/**
	 * Filters on Changed, not TransactionDate, even though results are sorted by TransactionDate.
	 */
	public String ORDERTRANSACTIONS_SEARCH_FROMDATE = " and Changed >= ? ";
	/**
	 * Inclusive upper bound on Changed.
	 */
	public String ORDERTRANSACTIONS_SEARCH_TODATE = " and Changed <= ? ";
	/**
	 * Must be appended last; newest transaction date first.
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


	/**
	 * One marker, the partner group code; one row per language of its description.
	 */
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
	 * Two markers: group id, language id.
	 */
	public String PARTNERGROUP_SINGLE_FETCH_BY_LANGUAGE = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX where P.id = ? AND P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

	/**
	 * One marker, the language id; sorted by group code.
	 */
	public String PARTNERGROUP_FETCH_ALL = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.partnerGroupCode," +
			" P.fkLexiconId," +
			" LEX.description from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX where P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by P.partnerGroupCode";
	/**
	 * Five markers: id, objversion, changed, partnerGroupCode, fkLexiconId.
	 */
	public String PARTNERGROUP_INSERT = "insert into PARTNERGROUPS (" +
			"id," +
			" objversion," +
			" changed," +
			" partnerGroupCode," +
			" fkLexiconId) values(?, ?, ?, ?, ?)";


	/**
	 * Six markers: code, fkLexiconId, new objversion, changed, id, old objversion.
	 */
	public String PARTNERGROUP_UPDATE = "update PARTNERGROUPS set partnerGroupCode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Two markers, id and objversion.
	 */
	public String PARTNERGROUP_DELETE = "delete from PARTNERGROUPS where id = ? and objversion = ?";


	/**
	* PIE CLIENT ID SERIES
	*/
	public String PIECLIENTIDSERIE_SINGLE_FETCH = "select " +
			"A.id," +
			" A.objversion," +
			" A.changed," +
			" A.lastusedclientid from PIECLIENTIDSERIE A where A.id = ? ";


	/**
	 * No markers; sorted by id.
	 */
	public String PIECLIENTIDSERIE_FETCH_ALL = "select " +
			"A.id," +
			" A.objversion," +
			" A.changed," +
			" A.lastusedclientid from PIECLIENTIDSERIE A order by A.id";

	/**
	 * Four markers: id, objversion, changed, lastusedclientid.
	 */
	public String PIECLIENTIDSERIE_INSERT = "insert into PIECLIENTIDSERIE (" +
			"id," +
			" objversion," +
			" changed," +
			" lastusedclientid) values(?, ?, ?, ?)";


	/**
	 * Five markers: new last id, new objversion, changed, id, old objversion. If two callers both
	 * read last id 100 at version 7, the first to write 101 moves the version on, and the second
	 * matches zero rows instead of handing out 101 again.
	 */
	public String PIECLIENTIDSERIE_UPDATE = "update PIECLIENTIDSERIE set lastusedclientid = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

	/**
	 * Two markers, id and objversion.
	 */
	public String PIECLIENTIDSERIE_DELETE = "delete from PIECLIENTIDSERIE where id = ? and objversion = ?";
	
	/**
	 * PIE Client ID Queue
	 */
	public String PIECLIENTIDQUEUE_SINGLE_FETCH = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.id = ?";

	/**
	 * No markers; oldest changed first.
	 */
	public String PIECLIENTIDQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P order by P.changed ";
		
	/**
	 * One marker; a client can have several queue rows, so this can return more than one.
	 */
	public String PIECLIENTIDQUEUE_SINGLE_FETCH_BY_PIECLIENT = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.pieClientId = ?";

	/**
	 * One marker; all rows of the client sorted by action.
	 */
	public String PIECLIENTIDQUEUE_FETCH_BY_PIECLIENT = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P where P.pieClientId = ? ORDER BY P.pieAction";
	
	/**
	 * No markers and no ORDER BY.
	 */
	public String PIECLIENTIDQUEUE_FETCH_ALL = "select " +
			"P.id, P.pieClientId, P.pieAction, P.countryCode, P.customerNo, P.districtNo, P.changed, P.objversion " +
			"from PIECLIENTIDQUEUE P";
	
	/**
	 * One row whose count column is named number_in_queue.
	 */
	public String PIECLIENTIDQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from PIECLIENTIDQUEUE P";
	
	/**
	 * Eight markers, with changed before objversion.
	 */
	public String PIECLIENTIDQUEUE_INSERT = "insert into PIECLIENTIDQUEUE " +
			"(id, changed,objversion,pieClientId, pieAction, countryCode, customerNo, districtNo) " +
			"values(?,?,?,?,?,?,?,?)";

	/**
	 * Nine markers: five values, changed, new objversion, id, old objversion.
	 */
	public String PIECLIENTIDQUEUE_UPDATE = "update PIECLIENTIDQUEUE set " +
			"pieClientId=?, pieAction=?, countryCode=?, customerNo=?, districtNo=?, changed=?,objversion=? " +
			"where id=? and objversion = ?";

	/**
	 * Two markers, id and objversion.
	 */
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
	
	/**
	 * One marker, the exact title.
	 */
	public String PUBLICATION_SINGLE_FETCH_BY_PUBLICATIONTITLE = "select " +
			"P.id," +
			" P.objversion," +
			" P.changed," +
			" P.parentPublicationTitle," +
			" P.publicationTitle," +
			" P.fkPublicationType," +
			" P.info from PUBLICATIONS P where P.publicationTitle = ? ";
	
	/**
	 * No markers; sorted by title.
	 */
	public String PUBLICATION_FETCH_ALL = "select " +
		"P.id," +
		" P.objversion," +
		" P.changed," +
		" P.parentPublicationTitle," +
		" P.publicationTitle," +
		" P.fkPublicationType," +
		" P.info from PUBLICATIONS P  order by P.publicationTitle";


	/**
	 * No markers; keeps rows with a non-empty parent title, and rows whose parent title is NULL
	 * also fail the <> test and are left out.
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
	 * Stored-procedure call in JDBC escape syntax with two arguments.
	 */
	public String PUBLICATION_FETCH_AVAILABLE_UPDATES_STD_PROCEDURE = "{call GetUpdates(?,?)}";

	/**
	 * Stored-procedure call with four arguments.
	 */
	public String PUBLICATION_FETCH_AVAILABLE_UPDATES_BY_COUNTRY_CUSTOMERTYPE_STD_PROCEDURE = "{call GetUpdatesByCountryCustomerType(?,?,?,?)}";

	/**
	 * One marker, the language id; MAX gives one row, holding NULL when that language has no
	 * publications.
	 */
	public String PUBLICATION_FETCH_LAST_SEQUENCENO = "select MAX (P.sequenceNo) AS lastSequenceNo " +
			"from PUBLICATIONS P  where P.fkLanguage = ?";

	/**
	 * Seven markers: id, objversion, changed, parent title, title, type id, info.
	 */
	public String PUBLICATION_INSERT = "insert into PUBLICATIONS (" +
			"id, " +
			"objversion, " +
			"changed, " +
			"parentPublicationTitle, " +
			"publicationTitle, " +
			"fkPublicationType, " +
			"info) values(?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Eight markers: four values, new objversion, changed, id, old objversion.
	 */
	public String PUBLICATION_UPDATE = "update PUBLICATIONS set " +
			"parentPublicationTitle=?, " +
			"publicationTitle=?, " +
			"fkPublicationType=?, " +
			"info=?, " +
			"objversion = ?, " +
			"changed = ? " +
			"where id = ? and objversion = ?";

	/**
	 * Two markers, id and objversion.
	 */
	public String PUBLICATION_DELETE = "delete from PUBLICATIONS where id = ? and objversion = ?";

	/**
	 * Four markers: objversion, changed, publication id, customer type id.
	 */
	public String PUBLICATION_ALLOWEDCUSTOMERTYPES_INSERT = "insert into PUBLICATION_ALLOWEDCUSTOMERTYPES (objversion, changed, fkPublication, fkCustomerType ) values(?, ?, ?, ?)";

	/**
	 * Two markers: publication id and objversion; only links with that objversion are removed.
	 */
	public String PUBLICATION_ALLOWEDCUSTOMERTYPES_DELETE = "delete from PUBLICATION_ALLOWEDCUSTOMERTYPES where fkPublication = ? and objversion = ?";

	/**
	 * Four markers: objversion, changed, publication id, country id.
	 */
	public String PUBLICATION_ALLOWEDCOUNTRIES_INSERT = "insert into PUBLICATION_ALLOWEDCOUNTRIES (objversion, changed, fkPublication, fkCountry ) values(?, ?, ?, ?)";

	/**
	 * Two markers: publication id and objversion.
	 */
	public String PUBLICATION_ALLOWEDCOUNTRIES_DELETE = "delete from PUBLICATION_ALLOWEDCOUNTRIES where fkPublication = ? and objversion = ?";

	/**
	 * SQL statement texts for the publication, puls, qualifier info type, recent VIN,
	 * renewal queue and site licence tables.
	 */

    public String PUBLICATIONLANGUAGE_SINGLE_FETCH = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.id = ? ";

    /**
     * Two markers: publication id, language id.
     */
    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID_LANGAUGEID = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.fkPublication = ? AND PL.fkLanguage = ?";

    /**
     * No markers and no ORDER BY.
     */
    public String PUBLICATIONLANGUAGE_FETCH_ALL = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL ";

    /**
     * One marker, the publication id.
     */
    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.fkPublication = ? ";

    /**
     * Two markers: publication id and objversion.
     */
    public String PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION = "delete from PUBLICATIONLANGUAGE where fkPublication = ? and objversion = ?";

    /**
     * Twelve markers: id, objversion, changed, fkLanguage, fkPublication, then the seven file and
     * status columns.
     */
    public String PUBLICATIONLANGUAGE_INSERT = "insert into PUBLICATIONLANGUAGE (id, objversion, changed, " +
               "fkLanguage, fkPublication, publishDate, publicationSize, checkSum, publicationFilename, info, status, severity ) " +
               "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Thirteen markers: nine values, new objversion, changed, id, old objversion.
     */
    public String PUBLICATIONLANGUAGE_UPDATE = "update PUBLICATIONLANGUAGE set " +
               "fkLanguage=?, fkPublication=?, publishDate=?, publicationSize=?, checkSum=?, publicationFilename = ?, " +
               "info=?, status=?, severity=?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String PUBLICATIONLANGUAGE_DELETE = "delete from PUBLICATIONLANGUAGE where id = ? and objversion = ?";


    /**
     * One marker, the type id.
     */
    public String PUBLICATIONTYPE_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P where P.id = ? ";

    /**
     * One marker, the exact type value.
     */
    public String PUBLICATIONTYPE_SINGLE_FETCH_BY_TYPE = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P where P.type = ? ";

    /**
     * No markers; sorted by type.
     */
    public String PUBLICATIONTYPE_FETCH_ALL = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P order by P.type";

    /**
     * Five markers: id, objversion, changed, type, description.
     */
    public String PUBLICATIONTYPE_INSERT =
            "insert into PUBLICATIONTYPES (id, objversion, changed, type, description) " +
                    "values(?, ?, ?, ?, ?)";

    /**
     * Six markers: type, description, new objversion, changed, id, old objversion.
     */
    public String PUBLICATIONTYPE_UPDATE = "update PUBLICATIONTYPES set " +
               "type = ?, description = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String PUBLICATIONTYPE_DELETE = "delete from PUBLICATIONTYPES where id = ? and objversion = ?";


    /**
     * One marker, the package id.
     */
    public String PUBLICATIONPACKAGE_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P where P.id = ?";

    /**
     * No markers; sorted by name.
     */
    public String PUBLICATIONPACKAGE_FETCH_ALL = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P " +
            "order by P.name";

    /**
     * One marker, the publication id.
     */
    public String PUBLICATIONPACKAGE_FETCH_ALL_BY_PUBLICATION = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P where P.fkPublication = ? " +
            "order by P.name";


    /**
     * Two markers: country id, then a date. Among packages allowed in that country and valid
     * strictly before the date, TOP 1 with validFrom descending returns the most recent; e.g.
     * packages valid from 1 Jan and 1 Apr, queried for 15 Mar, give the 1 Jan one.
     */
    public String PUBLICATIONPACKAGE_FETCH_LASTESTVALID = "select TOP 1 P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P, PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PC " +
            "where PC.fkCountry = ? AND PC.fkPublicationPackage = P.id AND P.validFrom < ? " +
            "order by P.validFrom DESC ";


    /**
     * Eight markers: id, objversion, changed, name, description, versionSuffix, validFrom,
     * fkPublication.
     */
    public String PUBLICATIONPACKAGE_INSERT = "insert into PUBLICATIONPACKAGES (id, objversion, changed, " +
            "name, description, versionSuffix, validFrom, fkPublication ) " +
            "values(?, ?, ?, ?, ?, ?, ?, ?)";


    /**
     * Nine markers: five values, new objversion, changed, id, old objversion.
     */
    public String PUBLICATIONPACKAGE_UPDATE = "update PUBLICATIONPACKAGES set " +
               "name = ?, description = ?, versionSuffix = ?, validFrom = ?, fkPublication = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String PUBLICATIONPACKAGE_DELETE = "delete from PUBLICATIONPACKAGES where id = ? and objversion = ?";


    // publicationpackage articles
    public String PUBLICATIONPACKAGE_ARTICLES_INSERTT = "insert into PUBLICATIONPACKAGE_ARTICLES (objversion, changed, " +
            "fkPublicationPackage, fkArticle ) " +
            "values(?, ?, ?, ?)";

    /**
     * Two markers: package id and objversion; only links carrying that objversion are removed.
     */
    public String PUBLICATIONPACKAGE_ARTICLES_DELETEE = "delete from PUBLICATIONPACKAGE_ARTICLES where fkPublicationPackage = ? and objversion = ?";

    // publicationpackage allowed countries
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES (objversion, changed, " +
            "fkPublicationPackage, fkCountry ) " +
            "values(?, ?, ?, ?)";

    /**
     * Two markers: package id and objversion.
     */
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES where fkPublicationPackage = ? and objversion = ?";

    
    /**
     * One marker, the row id.
     */
    public String PULS_SINGLE_FETCH = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where id = ?";

    /**
     * Two markers: district number, customer number; newest first.
     */
    public String PULS_FETCH_ALL_BY_DISTRICT_CUSTOMER = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where districtNumber = ? and customerNumber = ? order by P.changed desc";

    /**
     * Same filter with TOP 1, so only the newest row comes back.
     */
    public String PULS_FETCH_LATEST_BY_DISTRICT_CUSTOMER = "select top 1 P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where districtNumber = ? and customerNumber = ? order by P.changed desc";

    /**
     * No markers; rows with no processeddate, grouped by district and customer.
     */
    public String PULS_FETCH_ALL_FOR_PROCESS = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where processeddate is null order by P.districtNumber, P.customerNumber";

    /**
     * Same text as PULS_FETCH_ALL_FOR_PROCESS, so both return the same unprocessed rows.
     */
    public String PULS_FETCH_ALL_FOR_MESSAGELIST = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where processeddate is null order by P.districtNumber, P.customerNumber";

    /**
     * No markers; sorted by district, customer, then start and end date.
     */
    public String PULS_FETCH_ALL = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P  order by P.districtNumber, P.customerNumber, P.startDate, P.endDate";

    /**
     * Ten markers, with changed before objversion.
     */
    public String PULS_INSERT = "insert into puls (id,changed,objversion,districtNumber,customerNumber,countrycode,startdate,enddate,godsreceivername,processeddate) values(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Eleven markers: seven values, changed, new objversion, id, old objversion.
     */
    public String PULS_UPDATE = "update puls set districtNumber=?, customerNumber=?, countrycode=?, startdate=?,enddate=?,godsreceivername=?,processeddate=?,changed=?,objversion=? where id=? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String PULS_DELETE = "delete from puls where id=? and objversion = ?";


    /**
     * One marker, the type id; one row per translation.
     */
    public String QUALINFOTYPE_SINGLE_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " +
            "where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * Two markers: type id, language id.
     */
    public String QUALINFOTYPE_SINGLE_FETCH_BY_LANGUAGE = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Two markers: qualifier code, language id.
     */
    public String QUALINFOTYPE_FETCH_BY_CODE_AND_LANGUAGE = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.qualifierCode = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * One marker, the language id; sorted by qualifier code.
     */
    public String QUALINFOTYPE_FETCH_ALL = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    /**
     * Two markers: package type id, language id.
     */
    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPE_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.fkSubscriptionPackageType = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    /**
     * Two markers: package type definition id, language id.
     */
    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where QF.fkSubscriptionPackageTypeDef = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    /**
     * Two markers: user row id, language id.
     */
    public String QUALINFOTYPE_USERFILTER_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from USERQUALINFOTYPEFILTERS QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where QF.fkUser = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";


    /**
     * Seven markers: id, objversion, changed, qualifierCode, cid, package type id, fkLexiconId.
     */
    public String QUALINFOTYPE_INSERT = "insert into QUALINFOTYPES (id, objversion, changed, " +
            "qualifierCode, cid, fkSubscriptionPackageType, fkLexiconId) " +
            "values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Eight markers: four values, new objversion, changed, id, old objversion.
     */
    public String QUALINFOTYPE_UPDATE = "update QUALINFOTYPES set " +
               "qualifierCode = ?, cid = ?," +
               "fkSubscriptionPackageType = ?, fkLexiconId = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String QUALINFOTYPE_DELETE = "delete from QUALINFOTYPES where id = ? and objversion = ?";

    
    /**
     * No where clause: empties the symptom table.
     */
    public String RECENTSYMPTOM_DELETE_ALL = "DELETE FROM recentsymptoms";

    /**
     * One marker, the recent VIN id.
     */
    public String RECENTSYMPTOM_DELETE_BY_RECENTVINID = "DELETE FROM recentsymptoms WHERE fkrecentvins= ? ";

    /**
     * One marker, the recent VIN id.
     */
    public String RECENTSYMPTOM_FETCH_BY_RECENTVINID = "SELECT fkrecentvins,symptomid,cscsymptom,jobno FROM recentsymptoms WHERE fkrecentvins= ? ";
  
    /**
     * Four markers: recent VIN id, SymptomId, CscSymptom, JobNo.
     */
    public String RECENTSYMPTOM_INSERT = "INSERT INTO RecentSymptoms (fkRecentVins,SymptomId,CscSymptom,JobNo) VALUES(?,?,?,?)";


    /**
     * One marker, the row id.
     */
    public String RECENTVIN_SINGLE_FETCH = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.id = ? ";

    /**
     * No markers; most recently changed first.
     */
    public String RECENTVIN_FETCH_ALL = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R  " +
            "order by R.changed desc";

    /**
     * One marker, the user row id; most recent first.
     */
    public String RECENTVIN_FETCH_ALL_BY_USER = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.fkUser = ? " +
            "order by R.changed desc";

    /**
     * Two markers: user id, VIN.
     */
    public String RECENTVIN_FETCH_BY_USER_AND_VIN = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.fkUser = ?  AND R.vin = ? " +
            "order by R.changed desc";

    /**
     * Ten markers; OverrideVin is last here, while RECENTVIN_UPDATE binds it fifth.
     */
    public String RECENTVIN_INSERT = "insert into RECENTVINS (id, objversion, changed, " +
                      "VIN, chassisNumber, registrationNumber, fkUser, TransmissionVinDecodingEnabled, fkPartnerGroup, OverrideVin) " +
               "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Eleven markers: VIN, chassis, registration, user, OverrideVin, new objversion, changed, the
     * two flag columns, then id and old objversion.
     */
    public String RECENTVIN_UPDATE = "update RECENTVINS set " +
               "VIN=?, chassisNumber=?, registrationNumber=?, fkUser=?, OverrideVin = ?, objversion = ?, changed = ?, TransmissionVinDecodingEnabled = ?, fkPartnerGroup = ? " +
               "where id = ? and objversion = ?";
    
    /**
     * Three markers: changed, id, objversion; it refreshes the timestamp only and keeps the stored
     * objversion, though it still checks it.
     */
    public String RECENTVIN_UPDATE_CHANGED = "update RECENTVINS set " +
    		"changed = ? " +
    		"where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String RECENTVIN_DELETE = "delete from RECENTVINS where id = ? and objversion = ?";

    /**
     * One marker; removes all of one user's recent VINs.
     */
    public String RECENTVIN_DELETE_ALL_BY_USER = "delete from RECENTVINS where fkUser = ?";
    
    /**
     * One marker, the user id; removes the user's row with the oldest changed value, so together
     * with RECENTVIN_UPDATE_CHANGED the least recently touched VIN goes first.
     */
    public String RECENTVIN_DELETE_LAST_USED_BY_USER = "delete from recentvins where id = (select top 1 id from RECENTVINS where fkUser = ? order by changed)";

    /**
     * Two markers: user id, VIN.
     */
    public String RECENTVIN_DELETE_BY_USER_AND_VIN = "delete from recentvins where fkuser = ? and vin = ?";

    /**
     * No where clause: empties the recent VIN table.
     */
    public String RECENTVIN_DELETE_ALL = "DELETE FROM RecentVins";


    /**
     * One marker, the recent VIN id.
     */
    public String RECENTVINS_OVERRIDDEN_FETCH_BY_VIN = "select fkRecentVin, fkVehicleModel, fkModelYear, fkEngine, fkTransmission from recentVinsOverridden where fkrecentVin = ?";
    
    /**
     * No column list, so the five values bind in the table's declared column order.
     */
    public String RECENTVINS_OVERRIDDEN_INSERT = "insert into recentVinsOverridden values (?, ?, ?, ?, ?)";

    /**
     * One marker, the recent VIN id.
     */
    public String RECENTVINS_OVERRIDDEN_DELETE = "delete from recentVinsOverridden where fkRecentVin = ?";

    /**
     * The '#' is not a bind marker, so it has to be replaced with text before preparing, e.g. '?,
     * ?, ?' for three ids, each then bound in turn.
     */
    public String RECENTVINS_OVERRIDDEN_DELETE_BY_RECENT_VIN_LIST = "delete from recentVinsOverridden where fkRecentVin in (#)";

    /**
     * No where clause: empties the table.
     */
    public String RECENTVINS_OVERRIDDEN_DELETE_ALL = "delete from recentVinsOverridden";


    /**
     * No ORDER BY, so the query itself does not fix which queued row comes back first.
     */
    public String RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 fkCustomerOrg,Changed,ObjVersion from renewalqueue";

    /**
     * One marker, the org id.
     */
    public String RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG = "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE where fkCustomerOrg = ?";

    /**
     * No markers and no ORDER BY.
     */
    public String RENEWALQUEUE_FETCH_ALL="select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE";

    /**
     * One row whose count column is named number_in_queue.
     */
    public String RENEWALQUEUE_FETCH_ALL_COUNT="select count(*) as number_in_queue from RENEWALQUEUE";

    /**
     * Three markers: org id, changed, objversion.
     */
    public String RENEWALQUEUE_INSERT="insert into RENEWALQUEUE (fkCustomerOrg,Changed,ObjVersion) values(?,?,?)";

    /**
     * Three markers: first invoice date, last invoice date, end cutoff. Each org with a
     * continuous, activated, unsuspended, uninvoiced subscription that is due is queued once,
     * stamped with the database clock and objversion 0; here the cutoff test is strict (endDate <
     * ?), while
     * CUSTOMERSUBSCRIPTION_FETCH_ALL_FOR_RENEWAL_BY_CUSTOMERORG_FROMINVOICEDATE_TOINVOICEDATE uses
     * <=.
     */
    public String RENEWALQUEUE_INSERT_ALL_FOR_INVOICE = "insert into renewalqueue (fkCustomerOrg,Changed,ObjVersion) " +
            "(select a.fkCustomerOrg,getdate(),0 from ( (select distinct fkCustomerOrg from CustomerSubscriptions CS where fkSubscriptionOption " +
            "in (select SO.id from SubscriptionOptions SO inner join TimeOptions T on SO.fkTimeOption = T.id " +
            "inner join ContinuousPeriodDetails C on T.fkContinuousPeriod = C.fkContinuousPeriod where " +
            "((C.invoiceDate between ? and ? and CS.endDate < C.endDate) or CS.endDate < ?)  and CS.activated = 1  and CS.suspended = 0 " +
            " and CS.invoiceSent = 0  and CS.Continoues = 1 ))) a)";

    /**
     * Sets the three values on the one row keyed by fkCustomerOrg, only while it still holds the
     * objversion read, as RENEWALQUEUE_DELETE matches it.
     */
    public String RENEWALQUEUE_UPDATE = "update RENEWALQUEUE set " +
               "fkCustomerOrg=?, Changed=?, ObjVersion=? where fkCustomerOrg=? and objversion = ?";

    /**
     * Two markers: org id and objversion.
     */
    public String RENEWALQUEUE_DELETE = "delete from RENEWALQUEUE where fkCustomerOrg=? and objversion = ?";


    /**
     * One marker, the licence id.
     */
    public String SITELICENCE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.id = ? ";

    /**
     * Three markers: org id, the date, the same date again. A licence is current if the date falls
     * inclusively within its start and end, or it has started and has no end, or it has no start;
     * e.g. start 1 Jan with NULL end is current on 1 Jun.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? " +
            "and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null) " +
            "order by S.fkASConfig, S.startDate";

    /**
     * Two markers: org id, AS config id.
     */
    public String SITELICENCE_FETCH_ALL_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate, " +
            "S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ? " +
            "order by S.fkASConfig, S.startDate";

    /**
     * Three markers: org id, AS config id, date; keeps licences ending on or after the date, or
     * with no end.
     */
    public String SITELICENCE_FETCH_ALLFUTURE_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ?" +
            " and (? <= S.endDate or S.endDate is null) " +
            "order by S.fkASConfig, S.startDate";

    /**
     * Four markers: org id, AS config id, the date, the same date again; same current rule as
     * SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ?" +
            " and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null) " +
            "order by S.fkASConfig, S.startDate";


    /**
     * Ten markers: id, objversion, changed, then the seven licence columns.
     */
    public String SITELICENCE_INSERT = "insert into SITELICENCES (id, objversion, changed, " +
            "transactionId, transactionOrderLineId, transactionPaidPrice, startDate, endDate, " +
            "fkCustomerOrg, fkASConfig) " +
            "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Eleven markers: seven values, new objversion, changed, id, old objversion.
     */
    public String SITELICENCE_UPDATE = "update SITELICENCES set " +
                       "transactionId = ?, transactionOrderLineId = ?, transactionPaidPrice = ?, startDate = ?, endDate = ?, " +
                       "fkCustomerOrg = ?, fkASConfig = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String SITELICENCE_DELETE = "delete from SITELICENCES where id = ? and objversion = ?";

    /**
     * One marker; removes every licence of the org without a version check.
     */
    public String SITELICENCE_DELETE_BY_CUSTOMERORG = "delete from SITELICENCES where fkCustomerOrg = ? ";


	/**
	 * Holds public String constants with SQL text used by the DAO classes.
	 */

    // ##########################################################################
    // SiteLicence Options

    public String SITELICENCEOPTIONS_SINGLE_FETCH = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where id = ?";

    /**
     * Two markers: AS config id, customer type id.
     */
    public String SITELICENCEOPTIONS_FETCH_SINGLE_BY_ASCONFIG_CUSTOMERTYPE = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where fkASConfig = ? and fkCustomerType = ?";

    /**
     * One marker, the customer type id.
     */
    public String SITELICENCEOPTIONS_FETCH_ALL_BY_CUSTOMERTYPE = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions where fkCustomerType = ?";

    /**
     * No markers and no ORDER BY.
     */
    public String SITELICENCEOPTIONS_FETCH_ALL = "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from "
            + "SitelicenceOptions";

    /**
     * Five markers: Id, fkASConfig, fkCustomerType, Changed, ObjVersion.
     */
    public String SITELICENCEOPTIONS_INSERT = "insert into SitelicenceOptions (Id,fkASConfig,fkCustomerType,Changed,ObjVersion) "
            + "values (?,?,?,?,?)";

    /**
     * Six markers, with Changed before ObjVersion: config, type, changed, new version, id, old
     * version.
     */
    public String SITELICENCEOPTIONS_UPDATE = "update SitelicenceOptions set fkASConfig = ?, fkCustomerType = ?, Changed = ?, "
            + "ObjVersion = ? where id = ? and ObjVersion = ?";

    /**
     * Matches on id alone.
     */
    public String SITELICENCEOPTIONS_DELETE = "delete from SitelicenceOptions where id = ?";

    // #########################################################################
    // Sitelicence Prices

    public String SITELICENCE_PRICE_SINGLE_FETCH = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where id = ? ";

    /**
     * No markers and no ORDER BY.
     */
    public String SITELICENCE_PRICE_FETCH_ALL = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES ";

    /**
     * Two markers, the date twisted into the same current rule as the site licence fetches; sorted
     * by start date.
     */
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "(? between startDate and endDate or "
            + "(? >= startDate and endDate is NULL) or "
            + "startDate is null) "
            + "order by startDate";

    /**
     * Three markers: option id, date, date.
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
     * Two markers: option id, date; keeps prices ending on or after the date or with no end.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_SITELICENCEOPTION = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption = ? and "
            + "(? <= endDate or "
            + "endDate is null) "
            + "order by startDate";

    /**
     * Two markers: AS config id, date; the subquery gathers every option of that config.
     */
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG = "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,"
            + "yearPrice,startDate,endDate,changed,objVersion from "
            + "SITELICENCEPRICES where "
            + "fkSiteLicenceOption in (select id from SiteLicenceOptions where fkASConfig = ?) and "
            + "(? <= endDate or "
            + "endDate is null) "
            + "order by startDate";

    /**
     * Three markers: AS config id, customer type id, date.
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
     * Nine markers; fkReplacesId comes before fkReplacedById here, the reverse of
     * SITELICENCE_PRICE_UPDATE.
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
     * Ten markers; fkReplacedById comes first here, the reverse of the insert, then option,
     * yearPrice, dates, new objversion, changed, id, old objversion.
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

    /**
     * Two markers, id and objversion.
     */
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

    /**
     * No markers; the same columns as the single fetch, oldest change first.
     */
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
     * Twenty-nine markers; publishAreaUrl is bound last, although the fetches read publishAreaURL
     * as the fifth column.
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
     * Thirty markers: twenty-five settings, objversion, changed, publishAreaUrl as the
     * twenty-eighth, then id and the objversion last read.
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

    /**
     * Two markers, id and objversion.
     */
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

    /**
     * No markers and no ORDER BY.
     */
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
     * Eight markers; ForceNewInstallation is not listed, so the insert leaves that column to
     * whatever the table supplies.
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
     * Nine markers: four values, new objversion, changed, forceSynch, id, old objversion;
     * ForceNewInstallation is not set here either.
     */
    public String SERVERCONSISTENCY_UPDATE = "update SERVERCONSISTENCY set fkInstalledPublication=?,"
            + " fkInstalledUpdate=?, "
            + "lastClientLog=?, "
            + "lastLogin=?, "
            + "objversion=?, "
            + "changed=?, "
            + "forceSynch=? "
            + "where id=? and objversion=?";

    /**
     * Two markers, id and objversion.
     */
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
     * Two markers: type id, language id.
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
     * Two markers: pieId, language id.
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

    /**
     * One marker, the language id; sorted by pieId.
     */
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
     * Two markers: package id, language id.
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
     * Two markers: package type definition id, language id.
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

    /**
     * Five markers: id, objversion, changed, pieId, fkLexiconId.
     */
    public String SOFTWAREPRODUCTTYPE_INSERT = "insert into SOFTWAREPRODUCTTYPES ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "pieId, "
            + "fkLexiconId) "
            + "values(?, ?, ?, ?, ?)";

    /**
     * Six markers: pieId, fkLexiconId, new objversion, changed, id, old objversion.
     */
    public String SOFTWAREPRODUCTTYPE_UPDATE = "update SOFTWAREPRODUCTTYPES set "
            + "pieId = ?, "
            + "fkLexiconId = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? "
            + "and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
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
     * Two markers: country id, customer type id.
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

    /**
     * No markers; sorted by id.
     */
    public String STOREFRONTLINK_FETCH_ALL = "select id, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem, "
            + "changed, "
            + "objVersion "
            + "from "
            + "StoreFrontLinks "
            + "order by id";

    /**
     * Six markers: id, objversion, changed, country, customer type, storefront system.
     */
    public String STOREFRONTLINK_INSERT = "insert into StoreFrontLinks "
            + "(id, "
            + "objversion, "
            + "changed, "
            + "fkCountry, "
            + "fkCustomerType, "
            + "fkStoreFrontSystem) "
            + "values(?, ?, ?, ?, ?, ?)";

    /**
     * Seven markers: three values, new objversion, changed, id, old objversion.
     */
    public String STOREFRONTLINK_UPDATE = "update StoreFrontLinks set "
            + "fkCountry = ?, "
            + "fkCustomerType = ?, "
            + "fkStoreFrontSystem = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String STOREFRONTLINK_DELETE = "delete from StoreFrontLinks "
            + "where id = ? and objversion = ?";

    // ##########################################################################
    // Storefront system

    public String STOREFRONTSYSTEM_SINGLE_FETCH = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems where id = ?";

    /**
     * One marker, the SystemMapping value.
     */
    public String STOREFRONTSYSTEM_SINGLE_FETCH_BY_SYSTEMMAPPING = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems where SystemMapping = ?";

    /**
     * No markers; sorted by id.
     */
    public String STOREFRONTSYSTEM_FETCH_ALL = "select id,name,link,webServiceUrl,SystemMapping,"
            + "changed,objVersion from StoreFrontSystems order by id";

    /**
     * Seven markers: id, objversion, changed, name, link, webServiceUrl, SystemMapping.
     */
    public String STOREFRONTSYSTEM_INSERT = "insert into StoreFrontSystems "
            + "(id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "link, "
            + "webServiceUrl, "
            + "SystemMapping) "
            + "values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Eight markers: four values, new objversion, changed, id, old objversion.
     */
    public String STOREFRONTSYSTEM_UPDATE = "update StoreFrontSystems set "
            + "name = ?, "
            + "link = ?, "
            + "webServiceUrl = ?, "
            + "SystemMapping = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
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
     * The name is upper-cased but the marker is not, so the caller binds an upper-case name.
     */
    public String STRUTSACTIONFORMCLASS_SINGLE_FETCH_BYNAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S "
            + "where upper(S.name) = ? ";

    /**
     * No markers; sorted by name.
     */
    public String STRUTSACTIONFORMCLASS_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S order by S.name";

    /**
     * One marker, the user permission id.
     */
    public String STRUTSACTIONFORMCLASS_FETCH_BY_USERPERMISSIONS = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.className "
            + "from STRUTSACTIONFORMCLASSES S, USERPERMISSION_STRUTSACTIONFORMCLASSES UPS "
            + "where UPS.fkUserPermission = ? AND UPS.fkStrutsActionFormClass = S.Id order by S.name";

    /**
     * Six markers: id, objversion, changed, name, description, className.
     */
    public String STRUTSACTIONFORMCLASS_INSERT = "insert into STRUTSACTIONFORMCLASSES ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "description, "
            + "className) "
            + "values(?, ?, ?, ?, ?, ?)";

    /**
     * Seven markers: three values, new objversion, changed, id, old objversion.
     */
    public String STRUTSACTIONFORMCLASS_UPDATE = "update STRUTSACTIONFORMCLASSES set "
            + "name = ?, "
            + "description = ?, "
            + "className = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String STRUTSACTIONFORMCLASS_DELETE = "delete from STRUTSACTIONFORMCLASSES "
            + "where id = ? and objversion = ?";

    /**
     * Four markers: objversion, changed, form class id, action id.
     */
    public String STRUTSACTIONFORMCLASS_ACTIONS_INSERT = "insert into STRUTSACTIONFORMCLASS_STRUTSACTIONS "
            + "(objversion, "
            + "changed, "
            + "fkStrutsActionFormClass, "
            + "fkStrutsAction) "
            + "values(?, ?, ?, ?)";

    /**
     * One marker; removes every action link of the form class.
     */
    public String STRUTSACTIONFORMCLASS_ACTIONS_DELETE = "delete from STRUTSACTIONFORMCLASS_STRUTSACTIONS "
            + "where fkStrutsActionFormClass = ?";

    /**
     * Two markers; removes a single form class and action pair.
     */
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
     * The caller binds an upper-case name.
     */
    public String STRUTSACTION_SINGLE_FETCH_BY_NAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S "
            + "where upper(S.name) = ? ";

    /**
     * No markers; sorted by name.
     */
    public String STRUTSACTION_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description "
            + "from STRUTSACTIONS S order by S.name";

    /**
     * One marker, the form class id.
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

    /**
     * Five markers: id, objversion, changed, name, description.
     */
    public String STRUTSACTION_INSERT = "insert into STRUTSACTIONS ("
            + "id, "
            + "objversion, "
            + "changed, "
            + "name, "
            + "description) "
            + "values(?, ?, ?, ?, ?)";

    /**
     * Six markers: name, description, new objversion, changed, id, old objversion.
     */
    public String STRUTSACTION_UPDATE = "update STRUTSACTIONS set "
            + "name = ?, "
            + "description = ?, "
            + "objversion = ?, "
            + "changed = ? "
            + "where id = ? and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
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
     * The caller binds an upper-case name.
     */
    public String STRUTSPAGEELEMENT_SINGLE_FETCH_BY_NAME = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.fkStrutsActionFormClass "
            + "from STRUTSPAGEELEMENTS S "
            + "where upper(S.name) = ? ";

    /**
     * No markers; sorted by name.
     */
    public String STRUTSPAGEELEMENT_FETCH_ALL = "select S.id, "
            + "S.objversion, "
            + "S.changed, "
            + "S.name, "
            + "S.description, "
            + "S.fkStrutsActionFormClass "
            + "from STRUTSPAGEELEMENTS S order by S.name";



  /**
   * One marker, the form class id.
   */
  public String STRUTSPAGEELEMENT_FETCH_BY_ACTIONFORMCLASS = "select S.id, S.objversion, S.changed, S.name, "
      + "S.description, S.fkStrutsActionFormClass "
      + "from STRUTSPAGEELEMENTS S "
      + "where S.fkStrutsActionFormClass = ? " + "order by S.name";

  /**
   * Five markers: permission, form class, permission, form class, permission. The first branch
   * returns elements with their stored permissionType; the second returns the form class's other
   * elements with type 0, dropping any element that already has a row for this permission under
   * any form class. UNION removes duplicate rows, and the final ORDER BY sorts the combined result
   * by form name, then element name.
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
   * Three markers, each the user permission id; same two-branch shape as the form-class version,
   * across every form class granted to the permission.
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

  /**
   * Six markers: id, objversion, changed, name, description, form class id.
   */
  public String STRUTSPAGEELEMENT_INSERT = "insert into STRUTSPAGEELEMENTS "
      + "(id, objversion, changed, name, description, fkStrutsActionFormClass) "
      + "values(?, ?, ?, ?, ?, ?)";

  /**
   * Seven markers: three values, new objversion, changed, id, old objversion.
   */
  public String STRUTSPAGEELEMENT_UPDATE = "update STRUTSPAGEELEMENTS "
      + "set name = ?, description = ?, fkStrutsActionFormClass = ?, objversion = ?, changed = ? "
      + "where id = ? " + "and objversion = ?";

  /**
   * Two markers, id and objversion.
   */
  public String STRUTSPAGEELEMENT_DELETE = "delete from STRUTSPAGEELEMENTS " + "where id = ? "
      + "and objversion = ?";

  /**
   * One marker, the type id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S "
      + "where S.id = ? ";

  /**
   * No markers; sorted by type.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_ALL = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S " + "order by S.Type";

  /**
   * One marker, the exact type value.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FETCH_BY_TYPE = "select S.id, S.objversion, S.changed, "
      + "S.Type, S.description " + "from SUBSCRIPTIONPACKAGETYPES S "
      + "where S.Type = ? ";

  /**
   * Five markers: id, objversion, changed, type, description.
   */
  public String SUBSCRIPTIONPACKAGETYPE_INSERT = "insert into SUBSCRIPTIONPACKAGETYPES "
      + "(id, objversion, changed, " + "type, description) " + "values(?, ?, ?, ?, ?)";

  /**
   * Six markers: type, description, new objversion, changed, id, old objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_UPDATE = "update SUBSCRIPTIONPACKAGETYPES "
      + "set type = ?, description = ?, " + "objversion = ?, changed = ? " + "where id = ? "
      + "and objversion = ?";

  /**
   * Two markers, id and objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_DELETE = "delete from SUBSCRIPTIONPACKAGETYPES " + "where id = ? "
      + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package type id, functionality id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkFunctionality) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package type id and objversion; only links carrying that version are removed.
   */
  public String SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_FUNCTIONALITIES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package type id, qualifier type id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkQualInfoType) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package type id and objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_QUALINFOTYPES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package type id, software product type id.
   */
  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageType, fkSoftwareProductType) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package type id and objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPE_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackageType = ? " + "and objversion = ?";

  /**
   * One marker, the definition id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_SINGLE_FETCH = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "where S.id = ? ";

  /**
   * No markers; sorted by name.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_ALL = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "order by S.name";

  /**
   * One marker, the exact name.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FETCH_BY_NAME = "select S.id, S.objversion, S.changed, "
      + "S.name, S.description, " + "S.fkSubscriptionPackageType "
      + "from SUBSCRIPTIONPACKAGETYPEDEFS S " + "where S.name = ? ";

  /**
   * Six markers: id, objversion, changed, name, description, package type id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEFS "
      + "(id, objversion, changed, " + "name, description, " + "fkSubscriptionPackageType) "
      + "values(?, ?, ?, ?, ?, ?)";

  /**
   * Seven markers: three values, new objversion, changed, id, old objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_UPDATE = "update SUBSCRIPTIONPACKAGETYPEDEFS "
      + "set name = ?, description = ?, fkSubscriptionPackageType = ?, " + "objversion = ?, changed = ? "
      + "where id = ? " + "and objversion = ?";

  /**
   * Two markers, id and objversion.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEFS " + "where id = ? "
      + "and objversion = ?";

  /**
   * Four markers: objversion, changed, definition id, functionality id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkFunctionality) " + "values(?, ?, ?, ?)";

  /**
   * Two markers; removes one definition and functionality pair, unlike the package type deletes,
   * which clear by version.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkFunctionality = ?";

  /**
   * Four markers: objversion, changed, definition id, qualifier type id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkQualInfoType) " + "values(?, ?, ?, ?)";

  /**
   * Two markers; removes one definition and qualifier pair.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkQualInfoType = ?";

  /**
   * Four markers: objversion, changed, definition id, software product type id.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackageTypeDef, fkSoftwareProductType) " + "values(?, ?, ?, ?)";

  /**
   * Two markers; removes one definition and product type pair.
   */
  public String SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackageTypeDef = ? "
      + "and fkSoftwareProductType = ?";

  /**
   * Three markers: package id, language for the description (fkLexiconId), language for the name
   * (fkNameLexiconId, returned as lex_name); normally both languages are the same value.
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
   * Two markers: description language, name language; sorted by the translated name.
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

  /**
   * Three markers: description language, name language, product status id.
   */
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
   * Three markers: package type id, description language, name language.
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
   * Three markers: subscription id, description language, name language.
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
   * Six markers: status id, country id, AS config id, customer type id, description language, name
   * language. A package appears only if it is allowed for all three of the country, config and
   * customer type; sorted by package type, then name.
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
   * Nine markers: id, objversion, changed, the two lexicon ids, the two definition ids, status id,
   * shortDescription.
   */
  public String SUBSCRIPTIONPACKAGE_INSERT = "insert into SUBSCRIPTIONPACKAGES " + "("
      + "id, objversion, changed, "
      + "fkNameLexiconId, fkLexiconId, "
      + "fkSubscriptionPackageTypeDef, "
      + "fkRequiredSubscriptionPackageTypeDef, "
      + "fkSubscriptionProductStatus, " + "shortDescription " + ") " + "values(?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * Ten markers: six values, new objversion, changed, id, old objversion.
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

  /**
   * Two markers, id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_DELETE = "delete from SUBSCRIPTIONPACKAGES " + "where id = ? " + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package id, country id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkCountry) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package id, AS config id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkASConfig) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Four markers: objversion, changed, package id, customer type id.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkCustomerType) " + "values(?, ?, ?, ?)";

  /**
   * Two markers: package id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Five markers: objversion, changed, package id, package type id, functionality id.
   */
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_INSERT = "insert into SUBSCRIPTIONPACKAGE_FUNCTIONALITIES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkSubscriptionPackageType, fkFunctionality) "
      + "values(?, ?, ?, ?, ?)";

  /**
   * Two markers: package id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_DELETE = "delete from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Five markers: objversion, changed, package id, package type id, software product type id.
   */
  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_INSERT = "insert into SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES "
      + "(objversion, changed, " + "fkSubscriptionPackage, fkSubscriptionPackageType, fkSoftwareProductType) "
      + "values(?, ?, ?, ?, ?)";

  /**
   * Two markers: package id and objversion.
   */
  public String SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_DELETE = "delete from SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES "
      + "where fkSubscriptionPackage = ? " + "and objversion = ?";

  /**
   * Three markers: the new package id, the old package id, the new package id again. Every
   * subscription holding the old package gets a link to the new one unless it already has it, and
   * DISTINCT keeps one insert per subscription; e.g. subscriptions S1 and S2 holding old P1, with
   * S2 already holding new P2, give one new row (S1, P2).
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
   * One marker, a package id; returns each user id linked to a subscription holding that package,
   * once.
   */
  public String SUBSCRIPTIONPACKAGE_REPLACE_FINDUSERIDS = "select distinct U.userId "
      + "from USERS U, CUSTOMERSUBSCRIPTION_USERS CU, CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES CP "
      + "where U.id = CU.fkUser " + "and CU.fkCustomerSubscription = CP.fkCustomerSubscription "
      + "and CP.fkSubscriptionPackage = ? ";

  /**
   * One marker; removes every subscription link to that package, with no version check.
   */
  public String SUBSCRIPTIONPACKAGE_REPLACE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES "
      + "where fkSubscriptionPackage = ? ";

  /**
   * One marker, the price row id.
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
   * No markers; sorted by StartDate.
   */
  public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALL = "select id,fkSubscriptionOption,fkSubscriptionPackage,"
      + "fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion "
      + "from SubscriptionPackage_Prices " + "order by StartDate";


	// Subscription package prices
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ?";
	/**
	 * Two markers: option id, package id; newest StartDate first.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION_PACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ? and fkSubscriptionPackage = ? order by StartDate desc";
	/**
	 * One marker, the package id.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionPackage = ?";
	/**
	 * Three markers: option id, date, date. AND binds tighter than OR, so the test reads: date
	 * within StartDate..EndDate, or (started and open-ended), or no StartDate.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption =  ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	/**
	 * Three markers: package id, date, date; same current rule.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionPackage =  ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	/**
	 * Four markers: option id, package id, date, date.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ? and fkSubscriptionPackage = ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	
	/**
	 * Eleven markers: id, objversion, changed, option, package, replaces, replaced by, Cost,
	 * Price, StartDate, EndDate.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_INSERT = "insert into SUBSCRIPTIONPACKAGE_PRICES (id, objversion, changed, fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId, fkReplacedById,Cost,Price,StartDate,EndDate) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Twelve markers: eight values, new objversion, changed, id, old objversion.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_UPDATE = "update SUBSCRIPTIONPACKAGE_PRICES set fkSubscriptionOption = ?, fkSubscriptionPackage = ?, fkReplacesId = ?, fkReplacedById = ?, Cost = ?, Price = ?, StartDate = ?, EndDate = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Two markers; removes every price of one option and package pair.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ? and fkSubscriptionPackage = ?";
	/**
	 * One marker; removes every price of an option.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ?";
	/**
	 * One marker; removes every price of a package.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONPACKAGE = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionPackage = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE = "delete from SUBSCRIPTIONPACKAGE_PRICES where id = ? and objversion = ?";

	// SubscriptionLength
	public String SUBSCRIPTIONLENGTH_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.days " +
													"from SUBSCRIPTIONLENGTHS S " +
													"where S.id = ? ";
	/**
	 * No markers; sorted by number of days.
	 */
	public String SUBSCRIPTIONLENGTH_FETCH_ALL =   "select S.id, S.objversion, S.changed, S.days " +
													" from SUBSCRIPTIONLENGTHS S  order by S.days";
	/**
	 * Four markers: id, objversion, changed, days.
	 */
	public String SUBSCRIPTIONLENGTH_INSERT = "insert into SUBSCRIPTIONLENGTHS (id, objversion, changed, days) values(?, ?, ?, ?)";
	/**
	 * Five markers: days, new objversion, changed, id, old objversion.
	 */
	public String SUBSCRIPTIONLENGTH_UPDATE = "update SUBSCRIPTIONLENGTHS set days = ?, objversion = ?, changed = ? " +
													"where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String SUBSCRIPTIONLENGTH_DELETE = "delete from SUBSCRIPTIONLENGTHS where id = ? and objversion = ?";

	
	// SubscriptionOptions
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where id = ?";
	/**
	 * Three markers: AS config id, time option id, customer type id.
	 */
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH_BY_ASCONFIG_TIMEOPTION_CUSTOMERTYPE = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where fkASConfig = ? and fkTimeOption = ? and fkCustomerType = ?";


	/**
	 * One marker, the country id.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_COUNTRY = "select SO.id, SO.fkASConfig, SO.fkTimeOption, SO.fkCustomerType, SO.Changed, SO.ObjVersion from subscriptionOptions SO "
															 + "inner join subscriptionOption_Countries SOC on SO.id = SOC.fkSubscriptionOption "
															 + "where SOC.fkCountry = ?";

	/**
	 * Two markers: AS config id, customer type id.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_ASCONFIG_CUSTOMERTYPE = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where fkASConfig = ? and fkCustomerType = ?";

	/**
	 * Two markers: AS config id, customer type id. SL.days is returned under the name description
	 * so these rows read like the continuous-period variants, where description is the translated
	 * period name.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description from subscriptionOptions SO " +
													  	   "inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
														   "where SO.fkASConfig = ? and SO.fkCustomerType = ? order by SL.days";
	
	/**
	 * Three markers: AS config id, customer type id, country id; sorted by days.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description from subscriptionOptions SO " +
			  												   "inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
			  												   "inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
			  												   "where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? order by SL.days ";

	/**
	 * Three markers: AS config id, customer type id, language id for the period name.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description  " +  
															 "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id " +
															 "inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
															 "inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId " +
															 "where SO.fkASConfig = ? and SO.fkCustomerType = ? and L.fkLanguage = ? order by L.description";
	
	/**
	 * Four markers: AS config id, customer type id, country id, language id.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description " + 
			   "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id " +
			   "inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
			   "inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId " +
			   "inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
			   "where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? and L.fkLanguage = ? order by L.description";
		
	
	/**
	 * Five markers: customer type, AS config, customer type, AS config, option id. The option row
	 * comes back only if it has at least one price and no released package allowed for that type
	 * and config lacks a price for it; an empty result means some released package has no price
	 * there, or the option has no prices at all.
	 */
	public String SUBSCRIPTIONOPTIONS_VALIDATE_SUBSCRIPTIONPACKAGE_PRICES_BY_SUBSCRIPTIONOPTION = "SELECT * "+
			"FROM SubscriptionOptions SO " +
			"WHERE (Id IN (SELECT DISTINCT (PP.fkSubscriptionOption) FROM SubscriptionPackage_Prices PP WHERE NOT EXISTS " +
			"(SELECT * FROM SubscriptionPackages P JOIN SubscriptionPackage_AllowedCustomerTypes ACT ON P.id = ACT.fkSubscriptionPackage " +
			"JOIN SubscriptionPackage_AllowedASConfigs AAC ON P.id = AAC.fkSubscriptionPackage " +
			"WHERE ACT.fkCustomerType = ? and AAC.fkASConfig = ? AND P.fkSubscriptionProductStatus IN (SELECT id FROM SubscriptionProductStatus WHERE status = 'RELEASED') " +
			"AND P.id IN (SELECT id FROM SubscriptionPackages P2 JOIN SubscriptionPackage_AllowedCustomerTypes ACT2 ON P2.id = ACT2.fkSubscriptionPackage " +
			"JOIN SubscriptionPackage_AllowedASConfigs AAC2 ON P2.id = AAC2.fkSubscriptionPackage " +
			"WHERE ACT2.fkCustomerType = ? and AAC2.fkASConfig = ? AND NOT EXISTS (SELECT * FROM SubscriptionPackage_Prices PP2 WHERE (PP.fkSubscriptionOption = PP2.fkSubscriptionOption) AND (PP2.fkSubscriptionPackage = P2.id)))))) " +
			"AND (Id = ?)";
	/**
	 * No markers and no ORDER BY.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions";
	/**
	 * Six markers: id, ObjVersion, Changed, fkASConfig, fkTimeOption, fkCustomerType.
	 */
	public String SUBSCRIPTIONOPTIONS_INSERT = "insert into SubscriptionOptions (id,ObjVersion,Changed,fkASConfig,fkTimeOption,fkCustomerType) values (?,?,?,?,?,?)";
	/**
	 * One marker, the time option id. One option is inserted for every pair of AS config and
	 * customer type, each with a new id, the database clock and version 0; e.g. 3 configs and 4
	 * types add 12 rows, without checking for existing pairs.
	 */
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_POSSIBLE_FOR_TIMEOPTION = "insert into subscriptionOptions (id,fkASConfig,fkCustomerType,fkTimeOption,Changed,ObjVersion) "+
									"(select newid(),a.id,b.id,?,getdate(),0 from (select id from asconfig) a, (select id from customerTypes) b)";
	/**
	 * Seven markers: config, time option, type, Changed, new ObjVersion, id, old ObjVersion.
	 */
	public String SUBSCRIPTIONOPTIONS_UPDATE = "update SubscriptionOptions  set fkASConfig = ?, fkTimeOption = ?, fkCustomerType = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE = "delete from SubscriptionOptions where id = ? and objversion = ?";
	/**
	 * One marker; removes every country link of an option.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_ALL_COUNTRIES = "delete from SubscriptionOption_Countries where fkSubscriptionOption = ?";
	/**
	 * Two markers: option id, country id.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_SUBSCRIPTIONOPTION_COUNTRY = "delete from subscriptionOption_Countries where fkSubscriptionOption = ? and fkCountry = ?";
	/**
	 * Three markers: country id, AS config id, customer type id; removes that country from every
	 * matching option.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_COUNTRY_ASCONFIG_CUSTOMERTYPE = "delete from subscriptionOption_Countries where fkCountry = ? and fkSubscriptionOption in (select id from SubscriptionOptions where fkASConfig = ? and fkCustomerType = ?)";
	/**
	 * One marker; removes the country from every option.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY = "delete from subscriptionOption_Countries where fkCountry = ?";
	/**
	 * Four markers: country id, option id, Changed, ObjVersion.
	 */
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_COUNTRIES = "insert into SubscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";
	/**
	 * Same text as SUBSCRIPTIONOPTIONS_INSERT_ALL_COUNTRIES.
	 */
	public String SUBSCRIPTIONOPTIONS_INSERT_COUNTRY = "insert into subscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";


	// SubscriptionProductStatus
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S where S.id = ? ";
	/**
	 * One marker, the exact status value.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH_BYSTATUS = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S where S.status = ? ";
	/**
	 * No markers; sorted by status.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_FETCH_ALL = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S  order by S.status";
	/**
	 * Five markers: id, objversion, changed, status, description.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_INSERT = "insert into SUBSCRIPTIONPRODUCTSTATUS (id, objversion, changed, status, description) values(?, ?, ?, ?, ?)";
	/**
	 * Six markers: status, description, new objversion, changed, id, old objversion.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_UPDATE = "update SUBSCRIPTIONPRODUCTSTATUS set status = ?, description = ?, objversion = ?, changed = ? " +
												"where id = ? and objversion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_DELETE = "delete from SUBSCRIPTIONPRODUCTSTATUS where id = ? and objversion = ?";

	
	// TimeOptions
	public String TIMEOPTIONS_SINGLE_FETCH = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions where id = ?";
	/**
	 * One marker, the continuous period id.
	 */
	public String TIMEOPTIONS_SINGLE_FETCH_BY_CONTINUOUSPERIOD = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions  where fkContinuousPeriod = ?";
	/**
	 * No markers and no ORDER BY.
	 */
	public String TIMEOPTIONS_FETCH_ALL = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions";
	/**
	 * Six markers: id, ObjVersion, Changed, isContinuous, length id, period id.
	 */
	public String TIMEOPTIONS_INSERT = "insert into TimeOptions (id,ObjVersion,Changed,isContinuous,fkSubscriptionLength,fkcontinuousPeriod) values (?,?,?,?,?,?)";
	/**
	 * Seven markers: three values, Changed, new ObjVersion, id, old ObjVersion.
	 */
	public String TIMEOPTIONS_UPDATE = "update TimeOptions  set isContinuous = ?, fkSubscriptionLength = ?, fkcontinuousPeriod = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?";
	/**
	 * Two markers, id and objversion.
	 */
	public String TIMEOPTIONS_DELETE = "delete from TimeOptions where id = ? and objversion = ?";
	
	
	// UserComments
	public String USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE = 
			"SELECT  CommentId,fkUserId,TargetElementId,TargetTypeId,CommentTitle,CommentBody,fkVehicleProfile, CreationDate,ModifiedDate " +
			"FROM User_PersonalComments " +
			"WHERE User_PersonalComments.fkUserId = ? " +
			"AND User_PersonalComments.TargetElementId = ? " +
			"AND User_PersonalComments.TargetTypeId = ? " +
			"ORDER BY CreationDate";

	
	// UserShoppingLists
	//Insert
	public final String USERSHOPPINGLIST_ADD = 
			"INSERT INTO user_shoppingLists (fkUser,ShoppingListName,Changed)"+ 
			" values (?,?,?) ";
	//Fetch
	public final String USERSHOPPINGLIST_FETCH_BY_ID =
	    "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber, Changed " +
	    "FROM       User_ShoppingLists " +
	    "WHERE     Id = ?";
	/**
	 * One marker, the user id; sorted by list name.
	 */
	public final String USERSHOPPINGLIST_FETCH_BY_USER = 
	"SELECT Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
	"FROM User_ShoppingLists  " +
	"WHERE fkUser=? ORDER BY ShoppingListName ";
	/**
	 * One marker, the user id; TOP 1 with Id descending returns the user's list with the highest
	 * Id.
	 */
	public final String USERSHOPPINGLIST_GET_LAST_BY_USER = 
	"SELECT top 1 Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
	"FROM User_ShoppingLists " +
	"WHERE fkUser=? ORDER BY Id DESC";

	//UsershoppingListParts
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST=
			"SELECT Vin,PartNumber " +
			"FROM user_shoppingListParts  " +
			"WHERE fkShoppingList=? " +
			"AND isSoftwareProduct=1 ";
	/**
	 * The single marker inside in( ) binds one value, so as written it selects at most one part id
	 * from the list.
	 */
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST_AND_IDLIST=
			"SELECT Vin,PartNumber " +
			"FROM user_shoppingListParts  " +
			"WHERE fkShoppingList=? " +
			"AND isSoftwareProduct=1 " +
			"AND id in(?)";
	
	/**
	 * Sixteen markers in the listed column order, ending with changed; the text ends with a
	 * semicolon.
	 */
	public final String USERSHOPPINGLISTPARTS_INSERT = "INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed) " +
			" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

	/**
	 * Two markers: language id for the part description, then the shopping list id. The left join
	 * keeps parts with no catalogue item, which then carry a NULL nonManualPartDesc; the NOLOCK
	 * hints read without taking shared locks, so uncommitted rows can be seen.
	 */
	public final String FETCH_USERPARTLIST_BY_LANGUAGE_FKPARTLIST = "SELECT user_shoppingListParts.id, user_shoppingListParts.isAddedManually, user_shoppingListParts.partNumber, user_shoppingListParts.sectionCode, user_shoppingListParts.chassisNumber, user_shoppingListParts.vin, user_shoppingListParts.registrationNumber, user_shoppingListParts.isSoftwareProduct, user_shoppingListParts.isAddedToSoftwareManager, user_shoppingListParts.description, " +
			"user_shoppingListParts.quantity, user_shoppingListParts.price, user_shoppingListParts.jobnumber, user_shoppingListParts.partsPrefix, user_shoppingListParts.selectedVehicleProfile, e3c_data.dbo.Lexicon.description as nonManualPartDesc , BaseData.dbo.GetProfilesFullTitle(SelectedVehicleProfile) as ProfileDesc "+
			"FROM user_shoppingListParts  WITH (NOLOCK) "+
			"LEFT JOIN e3c_data.dbo.PartItems  WITH (NOLOCK) "+ 
			"INNER JOIN e3c_data.dbo.Lexicon  WITH (NOLOCK) "+
			"ON e3c_data.dbo.PartItems.DescriptionId = e3c_data.dbo.Lexicon.DescriptionId AND e3c_data.dbo.Lexicon.fkLanguage = ? ON PartNumber = e3c_data.dbo.PartItems.ItemNumber "+
			"WHERE fkShoppingList = ? "+
			"ORDER BY user_shoppingListParts.Id";
	
	// SubscriptionProfileIds
	public String USERSSUBSCRIPTIONPROFILEIDS_FETCH_ALL_BY_USER = "select uapi.profileId from USERSSUBSCRIPTIONPROFILEIDS uapi where uapi.userId = ? order by uapi.profileId";
	/**
	 * Two markers: user id, profile id.
	 */
	public String USERSSUBSCRIPTIONPROFILEIDS_INSERT = "insert into USERSSUBSCRIPTIONPROFILEIDS (userId, profileId) values(?, ?)";
	/**
	 * One marker; removes all of the user's subscription profile ids.
	 */
	public String USERSSUBSCRIPTIONPROFILEIDS_DELETE = "delete from USERSSUBSCRIPTIONPROFILEIDS where userId = ?";

	// UserSelectedProfileIds
	public String USERSSELECTEDPROFILEIDS_FETCH_ALL_BY_USER = 
		"select uspi.profileId from USERSSELECTEDPROFILEIDS uspi where uspi.userId = ? order by uspi.profileId";
	/**
	 * Two markers: user id, profile id.
	 */
	public String USERSSELECTEDPROFILEIDS_INSERT = "insert into USERSSELECTEDPROFILEIDS (userId, profileId) values(?, ?)";
	/**
	 * One marker; removes all of the user's selected profile ids.
	 */
	public String USERSSELECTEDPROFILEIDS_DELETE = "delete from USERSSELECTEDPROFILEIDS where userId = ?";
	
	// User
	public String USER_SINGLE_FETCH = 
		"select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, " +
		"U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, " +
		"U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup from USERS U " +
		"where U.id = ?";

	/**
	 * One marker, the login userId string rather than the row id.
	 */
	public String USER_SINGLE_FETCH_BY_USERID = 
			"select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, " +
			"U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, " +
			"U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup from USERS U " +
			"where U.userId = ?";


	/**
	 * Holds SQL statement texts, among them those for users, user history, user DMS
	 * settings, user permissions, user roles, webshop customer type
	 * cross-references, properties, statistics reports, email templates and VIN
	 * partner group data.
	 */
    public String USER_FETCH_ALL_BY_CUSTOMERORG =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U " +
        "where U.fkCustomerOrg = ? " +
        "order by U.lastName, U.firstName";

    /**
     * One marker, the subscription id. This list includes licenceKey between fkUserRoles and
     * fkLanguage, which USER_FETCH_ALL_BY_CUSTOMERORG does not select, so column positions after
     * fkUserRoles differ between the two.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.licenceKey, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U, CUSTOMERSUBSCRIPTION_USERS SU " +
        "where SU.fkCustomerSubscription = ? " +
        	"and SU.fkUser = U.id " +
        "order by U.lastName, U.firstName";

    /**
     * Three markers: org id, isActive value, isSuspended value.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERORG_AND_STATUS =
        "select " +
            "U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.userId, " +
            "U.firstName, " +
            "U.lastName, " +
            "U.password, " +
            "U.isActive, " +
            "U.isSuspended, " +
            "U.email, " +
            "U.phone, " +
            "U.mobilePhone, " +
            "U.TIEUserId, " +
            "U.TIEPassword, " +
            "U.DMSUserId, " +
            "U.DMSPassword, " +
            "U.DMSDefaultPrefix, " +
            "U.DMSURL, " +
            "U.fkAdminRule, " +
            "U.fkCustomerOrg, " +
            "U.fkUserRoles, " +
            "U.licenceKey, " +
            "U.fkLanguage, " +
            "U.fkUserPermission, " +
            "U.fkPartnerGroup " +
        "from USERS U " +
        "where U.fkCustomerOrg = ? " +
        "and U.isActive = ? " +
        "and U.isSuspended = ? " +
        "order by U.lastName, U.firstName";

    /**
     * Twenty-five markers in the listed order, with licenceKey fifth.
     */
    public String USER_INSERT =
        "insert into USERS (" +
            "id, " +
            "objversion, " +
            "changed, " +
            "userId, " +
            "licenceKey, " +
            "firstName, " +
            "lastName, " +
            "password, " +
            "isActive, " +
            "isSuspended, " +
            "email, " +
            "phone, " +
            "mobilePhone, " +
            "TIEUserId, " +
            "TIEPassword, " +
            "DMSUserId, " +
            "DMSPassword, " +
            "DMSDefaultPrefix, " +
            "DMSURL, " +
            "fkAdminRule, " +
            "fkCustomerOrg, " +
            "fkUserRoles, " +
            "fkLanguage, " +
            "fkUserPermission, " +
            "U.fkPartnerGroup" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    /**
     * Twenty-six markers: twenty-two values from userId to fkPartnerGroup, new objversion,
     * changed, id, old objversion.
     */
    public String USER_UPDATE =
        "update USERS set " +
            "userId = ?, " +
            "licenceKey = ?, " +
            "firstName = ?, " +
            "lastName = ?, " +
            "password = ?, " +
            "isActive = ?, " +
            "isSuspended = ?, " +
            "email = ?, " +
            "phone = ?, " +
            "mobilePhone = ?, " +
            "TIEUserId = ?, " +
            "TIEPassword = ?, " +
            "DMSUserId = ?, " +
            "DMSPassword = ?, " +
            "DMSDefaultPrefix = ?, " +
            "DMSURL = ?, " +
            "fkAdminRule = ?, " +
            "fkCustomerOrg = ?, " +
            "fkUserRoles = ?, " +
            "fkLanguage = ?, " +
            "fkUserPermission = ?, " +
            "fkPartnerGroup = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String USER_DELETE =
        "delete from USERS where " +
            "id = ? " +
        "and objversion = ?";
    
    /**
     * No where clause: removes every user.
     */
    public String USER_DELETE_ALL =
        "delete from USERS";

    /**
     * Twenty-three markers in the listed order; no password columns are recorded in the history
     * row.
     */
    public String USERHISTORY_INSERT =
        "insert into USERS_HISTORY (" +
        	"historyId, " +
            "id, " +
            "userId, " +
            "licenseKey, " +
            "firstName, " +
            "lastName, " +
            "isActive, " +
            "isSuspended, " +
            "email, " +
            "phone, " +
            "mobilePhone, " +
            "DMSUserId, " +
            "DMSDefaultPrefix, " +
            "DMSURL, " +
            "TIEUserId, " +
            "adminRule, " +
            "fkCustomerOrg, " +
            "userRole, " +
            "userLanguage, " +
            "userPermission, " +
            "modAction, " +
            "modUser, " +
            "modTime" +
        ") values(" +
        	"?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    /**
     * One marker, the HistoryId.
     */
    public String USERHISTORY_SINGLE_FETCH =
            "SELECT * FROM USERS_HISTORY " +
            "WHERE HistoryId = ?";
    
    /**
     * One marker, the user row id; newest entry first.
     */
    public String USERHISTORY_FINDLATEST = 
    	"SELECT top 1 * FROM USERS_HISTORY " +
    	"WHERE Id = ? " +
    	"ORDER BY modTime DESC";
    
    /**
     * Base without the authority function; the two tables are linked only when
     * USERHISTORY_SEARCH_PARTNERID is appended, and DISTINCT folds the repeated pairs otherwise
     * produced.
     */
    public String USERHISTORY_SEARCH_BY_VCC =
    	"SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime " +
    	"FROM USERS_HISTORY U, CUSTOMERORGS_HISTORY COH " +
    	"WHERE 1=1 ";
    
    /**
     * The one marker is the SearchHistoryAuthority argument and binds before any AND fragment
     * value.
     */
    public String USERHISTORY_SEARCH =
    	"SELECT DISTINCT TOP 500 U.HistoryId, U.Id, U.UserId, U.FirstName, U.LastName, U.Email, U.Phone, U.ModAction, U.ModUser, U.ModTime " +
    	"FROM USERS_HISTORY U join CUSTOMERORGS_HISTORY COH on U.fkCustomerOrg = COH.Id join SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId " +
    	"WHERE 1=1 ";

    /**
     * One marker, the user row id.
     */
    public String USERHISTORY_SEARCH_ID =
    	"AND U.Id = ? ";
    	
    /**
     * LIKE pattern on UserId.
     */
    public String USERHISTORY_SEARCH_USERID =
    	"AND U.UserId LIKE ? ";
    	
    /**
     * LIKE pattern on FirstName.
     */
    public String USERHISTORY_SEARCH_FIRSTNAME =
    	"AND U.FirstName LIKE ? ";
    	
    /**
     * LIKE pattern on LastName.
     */
    public String USERHISTORY_SEARCH_LASTNAME =
    	"AND U.LastName LIKE ? ";
    	
    /**
     * LIKE pattern on Email.
     */
    public String USERHISTORY_SEARCH_EMAIL =
    	"AND U.Email LIKE ? ";
    	
    /**
     * One marker, the action value.
     */
    public String USERHISTORY_SEARCH_ACTION =
    	"AND U.ModAction = ? ";
    	
    /**
     * Inclusive lower bound on modTime.
     */
    public String USERHISTORY_SEARCH_FROMDATE =
    	"AND U.modTime >= ? ";
    	
    /**
     * Inclusive upper bound on modTime.
     */
    public String USERHISTORY_SEARCH_TODATE =
    	"AND U.modTime <= ? ";
    	
    /**
     * Adds the join predicate to COH as well as the LIKE test, so with the VCC base this is what
     * links users to org history.
     */
    public String USERHISTORY_SEARCH_PARTNERID =
    	"AND U.fkCustomerOrg = COH.Id " +
    	"AND COH.partnerId LIKE ? ";

    /**
     * One marker, a HistoryId; every history row of the same user Id, newest first.
     */
    public String USERHISTORY_FINDVERSIONS =
    	"SELECT u1.* FROM Users_History u1 " + 
    		"INNER JOIN Users_History u2 ON u1.Id = u2.Id and u2.historyId = ? " +
    		"ORDER By u1.ModTime DESC";  

    /**
     * Must be appended last; newest first.
     */
    public String USERHISTORY_SEARCH_ORDER =
    	" ORDER BY U.modTime DESC";
    		
    /**
     * One marker, the user row id.
     */
    public String USER_DMSSETTING_FETCH =
        "select " +
            "US.dmsKey, " +
            "US.dmsValue, " +
            "US.fkUser " +
        "from USER_DMSSETTINGS US " +
        "where fkUser = ?";

    /**
     * Three markers: dmsKey, dmsValue, user id.
     */
    public String USER_DMSSETTING_INSERT =
        "insert into USER_DMSSETTINGS (" +
            "dmsKey, " +
            "dmsValue, " +
            "fkUser" +
        ") values(" +
            "?, " +
            "?, " +
            "?)";

    /**
     * One marker; removes all of one user's DMS settings.
     */
    public String USER_DMSSETTING_DELETE =
        "delete from USER_DMSSETTINGS where " +
        "fkUser = ?";

    /**
     * No where clause: removes every user's DMS settings.
     */
    public String USER_DMSSETTING_DELETE_ALL =
        "DELETE FROM User_DMSSettings";

    /**
     * One marker, the series id.
     */
    public String USERIDDRAFTSERIE_SINGLE_FETCH =
        "select " +
            "A.id, " +
            "A.objversion, " +
            "A.changed, " +
            "A.lastuseduserid " +
    	"from USERIDDRAFTSERIE A " +
    	"where A.id = ? ";

    /**
     * No markers; sorted by id.
     */
    public String USERIDDRAFTSERIE_FETCH_ALL =
    	"select " +
            "A.id, " +
            "A.objversion, " +
            "A.changed, " +
            "A.lastuseduserid " +
        "from USERIDDRAFTSERIE A " +
        "order by A.id";

    /**
     * Four markers: id, objversion, changed, lastuseduserid.
     */
    public String USERIDDRAFTSERIE_INSERT =
    	"insert into USERIDDRAFTSERIE (" +
            "id, " +
            "objversion, " +
            "changed, " +
            "lastuseduserid" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";

    /**
     * Five markers: new last id, new objversion, changed, id, old objversion; a caller working
     * from a stale read matches zero rows instead of reusing an id.
     */
    public String USERIDDRAFTSERIE_UPDATE =
    	"update USERIDDRAFTSERIE set " +
            "lastuseduserid = ?, " +
    		"objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String USERIDDRAFTSERIE_DELETE =
    	"delete from USERIDDRAFTSERIE where " +
            "id = ? " +
        "and objversion = ?";

    /**
     * One marker; unlinks the user from every subscription.
     */
    public String USER_SUBSCRIPTIONS_DELETE =
        "delete from CUSTOMERSUBSCRIPTION_USERS " +
        "where fkUser = ?";

    /**
     * Four markers: objversion, changed, user id, functionality id.
     */
    public String USER_FUNCTIONALITYFILTER_INSERT =
    	"insert into USERFUNCTIONALITYFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkFunctionality" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
    
    /**
     * Two markers: user id and objversion; only filter rows carrying that version are removed.
     */
    public String USER_FUNCTIONALITYFILTER_DELETE =
    	"delete from USERFUNCTIONALITYFILTERS where " +
            "fkUser = ? " +
        "and objversion = ?";

    /**
     * Four markers: objversion, changed, user id, model id.
     */
    public String USER_MODELFILTER_INSERT =
        "insert into USERMODELFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkModel" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
        /**
         * Two markers: user id and objversion.
         */
        public String USER_MODELFILTER_DELETE =
            "delete from USERMODELFILTERS where " +
                "fkUser = ? " +
            "and objversion = ?";

    /**
     * Four markers: objversion, changed, user id, qualifier type id.
     */
    public String USER_QUALINFOTYPEFILTER_INSERT =
        "insert into USERQUALINFOTYPEFILTERS (" +
            "objversion, " +
            "changed, " +
            "fkUser, " +
            "fkQualInfoType" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
	/**
	 * Two markers: user id and objversion.
	 */
	public String USER_QUALINFOTYPEFILTER_DELETE =
        "delete from USERQUALINFOTYPEFILTERS where " +
            "fkUser = ? " +
        "and objversion = ?";
    
    /**
     * One marker, the permission id.
     */
    public String USERPERMISSION_SINGLE_FETCH =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " +
        "where U.id = ? " + 
        "order by U.name"; 
     
     /**
      * The name is upper-cased, so the caller binds an upper-case name.
      */
     public String USERPERMISSION_SINGLE_FETCH_BY_NAME =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " +
        "where upper(U.name) = ? " + 
        "order by U.name"; 

     /**
      * No markers; sorted by name.
      */
     public String USERPERMISSION_FETCH_ALL =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "order by U.name"; 

     /**
      * One marker, the customer type id.
      */
     public String USERPERMISSION_FETCH_BY_CUSTOMERTYPE =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "where U.fkCustomerType = ? " + 
        "order by U.name";     

    /**
     * One marker, the customer type id; with no ORDER BY, TOP 1 does not fix which row wins if
     * several of the type are flagged default.
     */
    public String USERPERMISSION_SINGLE_FETCH_DEFAULT =
        "select top 1 U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.name, " +
        "U.description, " +
        "U.isDefault, " +
        "U.fkCustomerType " +
        "from USERPERMISSIONS U " + 
        "where U.isDefault = 1 " + 
        "and U.fkCustomerType = ? ";

  /**
   * One marker, the user row id; returns the permission the user points to.
   */
  public String USERPERMISSION_FETCH_BY_USER = "select U.id, " + "U.objversion, " + "U.changed, " + "U.name, "
      + "U.description, " + "U.isDefault, " + "U.fkCustomerType "
      + "from USERPERMISSIONS U, USERS USR where USR.id = ? " + "AND USR.fkUserPermission = U.id ";

    /**
     * One marker; clears the default flag on every permission of the customer type, so saving one
     * permission with isDefault 1 afterwards leaves exactly one default for
     * USERPERMISSION_SINGLE_FETCH_DEFAULT to find.
     */
    public String USERPERMISSION_RESET_DEFAULT =
        "update USERPERMISSIONS set " +
        "isDefault = 0 where " + 
        "fkCustomerType = ? ";

    /**
     * Seven markers: id, objversion, changed, name, description, isDefault, fkCustomerType.
     */
    public String USERPERMISSION_INSERT =
    	"insert into USERPERMISSIONS (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "name, " +
        "description, " +
        "isDefault, " +
        "fkCustomerType" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

    /**
     * Eight markers: four values, new objversion, changed, id, old objversion.
     */
    public String USERPERMISSION_UPDATE =
    	"update USERPERMISSIONS set " +
    	"name = ?, " +
            "description = ?, " +
            "isDefault = ?, " +
            "fkCustomerType = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String USERPERMISSION_DELETE =
        "delete from USERPERMISSIONS where " +
            "id = ? " +
        	"and objversion = ?";      
       

    /**
     * Four markers: objversion, changed, permission id, form class id.
     */
    public String USERPERMISSION_ACTIONFORMCLASSES_INSERT =
        "insert into USERPERMISSION_STRUTSACTIONFORMCLASSES (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    /**
     * Two markers: permission id and objversion.
     */
    public String USERPERMISSION_ACTIONFORMCLASSES_DELETE =
        "delete from USERPERMISSION_STRUTSACTIONFORMCLASSES where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    /**
     * Five markers: objversion, changed, permission id, form class id, action id.
     */
    public String USERPERMISSION_ACTIONS_INSERT =
        "insert into USERPERMISSION_STRUTSACTIONS (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass, " +
            "fkStrutsAction" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    /**
     * Two markers: permission id and objversion.
     */
    public String USERPERMISSION_ACTIONS_DELETE =
        "delete from USERPERMISSION_STRUTSACTIONS where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    /**
     * Six markers: objversion, changed, permission id, form class id, page element id,
     * permissionType.
     */
    public String USERPERMISSION_PAGEELEMENT_INSERT =
        "insert into USERPERMISSION_STRUTSPAGEELEMENTS (" +
            "objversion, " +
            "changed, " +
            "fkUserPermission, " +
            "fkStrutsActionFormClass, " +
            "fkStrutsPageElement, " +
            "permissionType" +
        ") values(" +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?)";
        
    /**
     * Two markers: permission id and objversion.
     */
    public String USERPERMISSION_PAGEELEMENT_DELETE =
        "delete from USERPERMISSION_STRUTSPAGEELEMENTS where " +
            "fkUserPermission = ? " +
        "and objversion = ?";

    /**
     * One marker; removes the element from every permission.
     */
    public String USERPERMISSION_PAGEELEMENT_DELETE_BY_STRUTSPAGEELEMENT =
        "delete from USERPERMISSION_STRUTSPAGEELEMENTS where " +
            "fkStrutsPageElement = ?";

    /**
     * One marker, the role id; one row per translation.
     */
    public String USERROLE_SINGLE_FETCH =
        "select U.id, " +
        "U.objversion, " +
        "U.changed, " +
        "U.role, " +
        "U.fkCustomerType, " +
        "U.fkLexiconId, " +
        "LEX.description, " +
        "LEX.fkLanguage, " +
        "L.languagecode " +
        "from USERROLES U, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " + 
        "where U.id = ? AND " +
        "U.fkLexiconId = LEX.fkLexiconId AND " +
        "LEX.fkLanguage = L.id " +
        "order by L.languagecode"; 

    /**
     * Two markers: role id, language id.
     */
    public String USERROLE_SINGLE_FETCH_BY_LANGUAGE =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            "from USERROLES U, LEXICONID_DESCRIPTIONS LEX " + 
            "where U.id = ? AND " +
            "U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? "; 

    /**
     * One marker, the language id; sorted by role.
     */
    public String USERROLE_FETCH_ALL =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            " from USERROLES U, LEXICONID_DESCRIPTIONS LEX " +
            "where U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? " +
            "order by U.role"; 
    
    
    /**
     * Two markers: customer type id, language id.
     */
    public String USERROLE_FETCH_BY_CUSTOMERTYPE =
            "select U.id, " +
            "U.objversion, " +
            "U.changed, " +
            "U.role, " +
            "U.fkCustomerType, " +
            "U.fkLexiconId, " +
            "LEX.description " +
            " from USERROLES U, LEXICONID_DESCRIPTIONS LEX " +
            "where U.fkCustomerType = ? AND " +
            "U.fkLexiconId = LEX.fkLexiconId AND " +
            "LEX.fkLanguage = ? " +
            "order by U.role"; 

    /**
     * Six markers: id, objversion, changed, role, fkCustomerType, fkLexiconId.
     */
    public String USERROLE_INSERT =
    	"insert into USERROLES (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "role, " +
        "fkCustomerType, " +
        "fkLexiconId" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

    /**
     * Seven markers: three values, new objversion, changed, id, old objversion.
     */
    public String USERROLE_UPDATE =
    	"update USERROLES set " +
    	"role = ?, " +
    	"fkCustomerType = ?, " +
    	"fkLexiconId = ?, " +
            "objversion = ?, " +
            "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

    /**
     * Two markers, id and objversion.
     */
    public String USERROLE_DELETE =
        "delete from USERROLES where " +
            "id = ? " +
        	"and objversion = ?";          

    /*****************************************************************************
     * WEBSHOPCUSTOMERTYPEXREF
     */
    public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "where C.id = ?"; 
     
	/**
	 * One marker, the webshop customer type id.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "where C.webshopcustomertypeid = ?"; 
     
	/**
	 * One marker, the internal customer type id.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_CUSTOMERTYPE =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WebShopCustomerTypeXref C " +
        "where fkCustomerType = ?"; 

	/**
	 * No markers; sorted by webshop id.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_FETCH_ALL =
        "select C.id, " +
        "C.objversion, " +
        "C.changed, " +
        "C.webshopcustomertypeid, " +
        "C.fkCustomerType " +
        "from WEBSHOPCUSTOMERTYPEXREF C " +
        "order by C.webshopcustomertypeid"; 

	/**
	 * Five markers: id, objversion, changed, webshop id, customer type id.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_INSERT =
    	"insert into WEBSHOPCUSTOMERTYPEXREF (" +
        "id, " +
        "objversion, " +
        "changed, " +
        "webshopcustomertypeid, " +
        "fkCustomerType" +
        ") values(" +
        "?, " +
        "?, " +
        "?, " +
        "?, " +
        "?)";

	/**
	 * Six markers: webshop id, customer type id, new objversion, changed, id, old objversion.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_UPDATE =
    	"update WEBSHOPCUSTOMERTYPEXREF set " +
    	"webshopcustomertypeid = ?, " +
    	"fkCustomerType = ?, " +
        "objversion = ?, " +
        "changed = ? " +
        "where id = ? " +
        "and objversion = ?";

	/**
	 * Two markers, id and objversion.
	 */
	public String WEBSHOPCUSTOMERTYPEXREF_DELETE =
        "delete from WEBSHOPCUSTOMERTYPEXREF where " +
            "id = ? " +
        	"and objversion = ?";          

	/*****************************************************************************
	 * VIDAPROPERTY
	 */
	 public String VIDAPROPERTY_SINGLE_FETCH_BY_KEY =
		"select P.propertyKey, " +
		"P.propertyValue " +
		"from VIDAPROPERTIES P " +
		"where P.propertyKey = ? "; 
	 
	 /**
	  * No markers; sorted by key.
	  */
	 public String VIDAPROPERTY_FETCH_ALL =
		"select P.propertyKey, " +
		"P.propertyValue " +
		"from VIDAPROPERTIES P " +
		"order by P.propertyKey";

	 /**
	  * Two markers: key, value.
	  */
	 public String VIDAPROPERTY_INSERT =
	 	"insert into VIDAPROPERTIES (" +
		"propertyKey, " +
		"propertyValue" +
		") values(" +
		"?, " +
		"?)";

	 /**
	  * Two markers, value first and key second, the reverse of the insert.
	  */
	 public String VIDAPROPERTY_UPDATE =
	 	"update VIDAPROPERTIES set " +
		"propertyValue = ? " +
		"where propertyKey = ? ";
	 
	 /**
	  * One marker, the key.
	  */
	 public String VIDAPROPERTY_DELETE =
	     "delete from VIDAPROPERTIES where " +
	     "propertyKey = ? ";          

	 /*****************************************************************************
	  * EDWPROPERTY
	  */
   public String EDWPROPERTY_SINGLE_FETCH_BY_KEY =
       "select P.propertyKey, " +
       "P.propertyValue " +
       "from EDWPROPERTIES P " +
       "where P.propertyKey = ? "; 
    
    /**
     * No markers; sorted by key.
     */
    public String EDWPROPERTY_FETCH_ALL =
       "select P.propertyKey, " +
       "P.propertyValue " +
       "from EDWPROPERTIES P " +
       "order by P.propertyKey";

    /**
     * Two markers: key, value.
     */
    public String EDWPROPERTY_INSERT =
        "insert into EDWPROPERTIES (" +
        "propertyKey, " +
        "propertyValue" +
        ") values(" +
        "?, " +
        "?)";

    /**
     * Two markers, value first and key second.
     */
    public String EDWPROPERTY_UPDATE =
        "update EDWPROPERTIES set " +
        "propertyValue = ? " +
        "where propertyKey = ? ";
    
    /**
     * One marker, the key.
     */
    public String EDWPROPERTY_DELETE =
        "delete from EDWPROPERTIES where " +
        "propertyKey = ? ";     	
	 
	/*****************************************************************************
	 * STATISTICSREPORTER_REPORT
	 */
	public String STATISTICSREPORTER_REPORT_FETCH_ALL = 
		"SELECT Id, Name, Description, Query, URL, PageElementName, targetMarkets FROM Reports ORDER BY Name";

	/**
	 * One marker, the report id.
	 */
	public String STATISTICSREPORTER_REPORT_SINGLE_FETCH = 
		"SELECT Id, Name, Description, Query, URL, PageElementName, targetMarkets FROM Reports WHERE Id = ?";

	 /**
	  * Three markers: first and last transaction date, both inclusive, then a storefront LIKE
	  * pattern. Only history rows with no ModUser, a transaction date and no invoice sent are
	  * read; the left join keeps rows whose org no longer exists, with companyName NULL.
	  */
	 public String STATISTICSREPORTER_REPORT_COST_PRICE = 
		 "select CSH.country,CSH.storeFrontSystem,CSH.partnerId,CSH.customerType,CO.companyName, " +
		 "CSH.modAction, " +
		 "CSH.transactionID, " + 
		 "CSH.transactionDate, " + 
		 "CSH.transactionCost, " + 
		 "CSH.transactionPaidPrice, " + 
		 "CSH.ASConfig, " + 
		 "CSH.name, " + 
		 "CSH.startDate, " + 
		 "CSH.endDate, " +
		 "CSH.continoues " +
		 "from " +
		 "CustomerSubscriptions_history CSH left join CustomerOrgs CO on CSH.fkCustomerOrg = CO.id " +
		 "where " +
		 "CSH.modUser is null " + 
		 "and CSH.transactionDate is not null " + 
		 "and CSH.transactionDate >= ? " + 
		 "and CSH.transactionDate <= ? " + 
		 "and CSH.invoiceSent = 0 " +
		 "and CSH.storeFrontSystem like ? " + 
		 "order by CSH.transactionDate";

	/*******************************************************************************
	 * EMAIL TEMPLATES
	 */
	public String EMAILTEMPLATE_FETCH_BY_ID  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE Id = ?";

	/**
	 * Two markers: the template type name, then the language id. The type is resolved by a
	 * subquery compared with =, so more than one type row with that name makes the statement fail
	 * rather than pick one.
	 */
	public String EMAILTEMPLATE_FETCH_BY_TYPE_LANG  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?) " +
		"AND fkLanguage = ?";

	/**
	 * One marker, the template type name; returns the template flagged default for that type.
	 */
	public String EMAILTEMPLATE_FETCH_DEFAULT  =
		"SELECT Id, fkEmailTemplateType, fkLanguage, Subject, Body, IsDefault, IsHtml, Changed, ObjVersion " +
		"FROM EmailTemplates " +
		"WHERE IsDefault = 1 " +
		"AND fkEmailTemplateType = (SELECT Id FROM EmailTemplateTypes WHERE Type = ?)";
	
	/******************************************************************************
	 * VINPARTNERGROUPCOUNTRY
	 **/
	public String VINPARTNERGROUPCOUNTRY_SINGLE_FETCH  = 
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.id = ? "; 

	/**
	 * No markers; oldest change first.
	 */
	public String VINPARTNERGROUPCOUNTRY_FETCH_ALL  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"order by V.changed"; 
	
	/**
	 * One marker, the VIN partner group id.
	 */
	public String VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.fkVinPartnerGroup = ? " +
		"order by V.changed"; 

	/**
	 * One marker, the country id.
	 */
	public String VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.fkCountry, " +
		"V.fkVinPartnerGroup " +
		"from VinPartnerGroupCountries V " +
		"where V.fkCountry = ? " +
		"order by V.changed"; 
	
	/******************************************************************************
	 * VINPARTNERGROUP
	 **/
	public String VINPARTNERGROUP_SINGLE_FETCH  = 
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"where id = ? "; 

	/**
	 * No markers; oldest change first.
	 */
	public String VINPARTNERGROUP_FETCH_ALL  =
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"order by changed"; 
	
	/**
	 * One marker, the partner group id.
	 */
	public String VINPARTNERGROUP_FETCH_BY_PARTNERGROUP  =
		"select " +
		"id, " +
		"objversion, " +
		"changed, " +
		"VinPartnerGroupCode, " +
		"fkPartnerGroup, " +
		"decodePos9 " +
		"from VinPartnerGroups " +
		"where fkPartnerGroup = ? " +
		"order by changed"; 
	
	/**
	 * One marker, the country id.
	 */
	public String VINPARTNERGROUP_FETCH_BY_COUNTRY  =
		"select " +
		"V.id, " +
		"V.objversion, " +
		"V.changed, " +
		"V.VinPartnerGroupCode, " +
		"V.fkPartnerGroup, " +
		"V.decodePos9 " +
		"from VinPartnerGroups V " +
		"join VinPartnerGroupCountry C on V.fkPartnerGroup = C.Id " +
		"where C.fkCountry = ? "; 

	/**
	 * No markers and no where clause; unlike the other instance fetches it reads fkComputerInfo
	 * and no computerName.
	 */
	public String ASINSTANCE_FETCH = "select id, objversion, changed, syncId, fkComputerInfo, " +
			"PIEClientId, fkASConfig, fkCustomerOrg from ASINSTANCE";    
	/**
	 * No markers; every computerInfo row with all columns.
	 */
	public String COMPUTERINFO_SINGLE_FETCH = "select * from computerInfo";
	/**
	 * No where clause: empties computerInfo.
	 */
	public String COMPUTERINFO_DELETE = "delete from computerInfo";
    /**
     * One marker, the row id.
     */
    public String RECENTVIN_OVERRIDDEN_FETCH_BY_ID =
        "select id, fkVehicleModel, fkModelYear, fkEngine, fkTransmission from recentVinOverridden where id = ?";
    /**
     * No column list, so the five values bind in the table's declared column order.
     */
    public String RECENTVIN_OVERRIDDEN_INSERT =
    "insert into recentVinOverridden values (?, ?, ?, ?, ?)";
    /**
     * One marker, the row id.
     */
    public String RECENTVIN_OVERRIDDEN_DELETE =
    "delete from recentVinOverridden where id = ?";
    // '#' is a placeholder for the list of ids
    public String RECENTVIN_OVERRIDDEN_DELETE_BY_ID_LIST =
    "delete from recentVinOverridden where id in (#)";
    /**
     * No where clause: empties the table.
     */
    public String RECENTVIN_OVERRIDDEN_DELETE_ALL =
        "delete from recentVinOverridden";
  /** SESSIONCACHE */
  public String SESSIONCACHE_FETCH_BY_USERID = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?)";
  /**
   * Two markers: user id, session id; a row back means that session is the one cached for the
   * user.
   */
  public String SESSIONCACHE_FETCH_BY_VO = "SELECT UserId, SessionId " + "FROM SessionCache "
      + "WHERE (UserId = ?) and (SessionId = ?)";
  /**
   * Two markers, session id first and user id second, the reverse of the insert's order.
   */
  public String SESSIONCACHE_UPDATE = "UPDATE SessionCache set SessionId = ? " + "WHERE (UserId = ?)";
  /**
   * Two markers: user id, session id.
   */
  public String SESSIONCACHE_INSERT = "INSERT INTO SessionCache (UserId, SessionId) " + "VALUES (?, ?)";
  /**
   * One marker; removes the user's cached session.
   */
  public String SESSIONCACHE_DELETE_BY_USERID = "DELETE FROM SessionCache " + "WHERE (UserId = ?)";
  /**
   * No where clause: removes every cached session.
   */
  public String SESSIONCACHE_DELETE_ALL = "DELETE FROM SessionCache";

}
