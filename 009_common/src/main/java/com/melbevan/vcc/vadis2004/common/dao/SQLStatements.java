package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements 
{
	/**
	 * This returns one row per language that has a description for the config's lexicon id. Rows
	 * are sorted by language code, and the first five columns repeat on every row. If no
	 * description exists, no row is returned, not even the config itself.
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
	 * The inner join to LEXICONID_DESCRIPTIONS means a config with no description in the requested
	 * language yields no row at all.
	 */
	public String ASCONFIG_SINGLE_FETCH_BY_LANGAUGE	= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

	public String ASCONFIG_SINGLE_FETCH_BY_ASCONFIGTYPE	= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.asConfigType = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

	public String ASCONFIG_FETCH_ALL 			= "select A.id, A.objversion, A.changed, A.asConfigType, A.fkLexiconId, "+
														"LEX.description from ASCONFIG A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? order by A.asConfigType";

	/**
	 * Only configs allowed by the given subscription package are returned. The first parameter is
	 * the package and the second is the language.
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

	public String ASINSTANCE_SINGLE_FETCH_BY_CLIENTID 		= 	"select A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
			" from ASINSTANCE A where A.PIEClientId = ?";

	public String ASINSTANCE_FETCH_ALL			=	"select A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														" from ASINSTANCE A " +
														" order by A.computerName";

	/**
	 * DISTINCT removes duplicate rows that the link table would produce if it held the same
	 * instance twice for one subscription.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION 	= 	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														"from ASINSTANCE A, CUSTOMERSUBSCRIPTION_ASINSTANCES SA where SA.fkCustomerSubscription = ? and " +
														"SA.fkASInstance = A.id order by A.computerName";

	public String ASINSTANCE_FETCH_ALL_BY_CUSTOMERORG	=	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
														"from ASINSTANCE A " +
														"where A.fkCustomerOrg = ? order by A.computerName";


	/**
	 * A row with no org cannot match "fkCustomerOrg = ?" with a null bound value, so this separate
	 * "is null" form is needed.
	 */
	public String ASINSTANCE_FETCH_ALL_BY_NULLCUSTOMERORG	=	"select distinct A.id, A.objversion, A.changed, A.syncId, A.computerName, A.PIEClientId, A.fkASConfig, A.fkCustomerOrg " +
			"from ASINSTANCE A " +
			"where A.fkCustomerOrg is null order by A.computerName";


	/**
	 * An instance reachable through several of the user's subscriptions appears only once because
	 * of DISTINCT. The user parameter is matched against CUSTOMERSUBSCRIPTION_USERS.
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
	 * This returns every column with select *, so the reader must use column names, not positions.
	 */
	public String ASINSTANCEHISTORY_SINGLE_FETCH = 	"SELECT * FROM ASInstance_History WHERE HistoryId = ?";
	public String ASINSTANCEHISTORY_INSERT		= 	"INSERT INTO ASInstance_History (HistoryId, Id, ComputerName, SyncId, PIEClientId, ASConfig, fkCustomerOrg, ModAction, ModUser, ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * "WHERE 1=1" lets the caller append any mix of the "AND ..." fragments below without tracking
	 * whether a condition came first. CustomerOrgs_History is listed with no join condition, so
	 * its rows multiply the result until the partner-id fragment adds the link; DISTINCT folds the
	 * repeats back.
	 */
	public String ASINSTANCEHISTORY_SEARCH_BY_VCC = 	"SELECT DISTINCT TOP 500 A.HistoryId, A.Id, A.ComputerName, A.PIEClientId, A.ModAction, A.ModUser, A.ModTime FROM ASInstance_History A, CustomerOrgs_History COH WHERE 1=1 ";
	/**
	 * The single parameter goes to dbo.SearchHistoryAuthority, so it must be bound before any
	 * parameter from an appended fragment. Only history rows whose customer org comes back from
	 * that function are returned. TOP 500 caps the rows, and it applies after the appended ORDER
	 * BY, so the newest 500 are kept.
	 */
	public String ASINSTANCEHISTORY_SEARCH		= 	"SELECT DISTINCT TOP 500 A.HistoryId, A.Id, A.ComputerName, A.PIEClientId, A.ModAction, A.ModUser, A.ModTime FROM ASInstance_History A "+
																"join CustomerOrgs_History COH on A.fkCustomerOrg = COH.Id "+
																"join dbo.SearchHistoryAuthority(?) SHA on COH.id = SHA.customerOrgId "+
																"WHERE 1=1 ";
	
	/**
	 * The fragments from here on start with "AND" and end with a space, so they can be
	 * concatenated in any order after "WHERE 1=1 ". The caller binds their parameters in the same
	 * order as the fragments were appended.
	 */
	public String ASINSTANCEHISTORY_SEARCH_ID 			=	"AND A.Id = ? ";
	public String ASINSTANCEHISTORY_SEARCH_COMPUTERNAME 	=	"AND A.ComputerName LIKE ? ";
	/**
	 * The cast lets a LIKE pattern match a client id stored as a non-text column. For example, the
	 * pattern '12%' matches 1234.
	 */
	public String ASINSTANCEHISTORY_SEARCH_PIECLIENTID 	=	"AND CAST(A.PIEClientId AS NVARCHAR) LIKE ? ";
	public String ASINSTANCEHISTORY_SEARCH_ACTION 		=	"AND A.ModAction = ? ";
	public String ASINSTANCEHISTORY_SEARCH_FROMDATE 		=	"AND A.modTime >= ? ";
	public String ASINSTANCEHISTORY_SEARCH_TODATE 		=	"AND A.modTime <= ? ";
	/**
	 * This has a leading space and must be appended last, after all the AND fragments.
	 */
	public String ASINSTANCEHISTORY_SEARCH_ORDER 		=	" ORDER BY A.modTime DESC";
	/**
	 * This repeats the A/COH link that the VCC search leaves out, then filters on partnerId.
	 */
	public String ASINSTANCEHISTORY_SEARCH_PARTNERID 	=	"AND A.fkCustomerOrg = COH.Id AND COH.partnerId LIKE ? ";
	/**
	 * The self-join takes the Id of the given history row and returns every history version of
	 * that same instance, newest first.
	 */
	public String ASINSTANCEHISTORY_FINDVERSIONS 		=	"SELECT a1.* FROM ASInstance_History a1 INNER JOIN ASInstance_History a2 ON a1.Id = a2.Id and a2.historyId = ? ORDER By a1.ModTime DESC";
	
	/**
	 * TOP ? takes the row limit as the first bound parameter, so the caller binds the limit before
	 * anything else. Rows come out oldest modTime first, so a limited batch always takes the
	 * earliest unsent history rows.
	 */
	public String ASINSTANCEHISTORY_FETCH_ALL_NOT_SENT_TO_VDW = "SELECT\tTOP ? * FROM dbo.ASInstance_History A WHERE A.isSentToVDW = 0 ORDER BY A.modTime";
	/**
	 * The first parameter is the flag value, so the same statement can mark a row sent or unsent.
	 * The second parameter is the historyId.
	 */
	public String ASINSTANCEHISTORY_UPDATE_SET_SENT_TO_VDW 	 = "update dbo.ASInstance_History set isSentToVDW = ? where historyId = ? ";
	/**
	 * This has no where clause, so every history row is marked unsent again and the next fetch of
	 * unsent rows starts over from the oldest.
	 */
	public String ASINSTANCEHISTORY_UPDATE_RESET_ALL_SENT_TO_VDW 	 = "update dbo.ASInstance_History set isSentToVDW = 0 ";



	/**
	 * Like the ASCONFIG single fetch, this gives one row per language, ordered by language code.
	 */
	public String ADMINRULE_SINGLE_FETCH 	=	"select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, "+
														"LEX.fkLanguage, LEX.description, L.languagecode from ADMINRULES A, "+
														"LEXICONID_DESCRIPTIONS LEX, "+
														"LANGUAGES L "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = L.id order by L.languageCode";

	public String ADMINRULE_SINGLE_FETCH_BY_LANGAUGE	= "select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, "+
														"LEX.description from ADMINRULES A, "+
														"LEXICONID_DESCRIPTIONS LEX "+
														"where A.id = ? AND "+
														"A.fkLexiconId = LEX.fkLexiconId AND "+
														"LEX.fkLanguage = ? ";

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

	public String ARTICLE_FETCH_ALL				=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A order by A.name";

	public String ARTICLE_FETCH_ALL_BY_ARTICLETYPE	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A where A.fkArticleType = ? order by A.name";

	/**
	 * The comparison is strict, so an article whose validFrom equals the bound date is excluded.
	 */
	public String ARTICLE_FETCH_ALL_VALIDFROM	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A where A.validFrom < ? order by A.name";

	public String ARTICLE_FETCH_ALL_BY_PUBLICATIONPACKAGE	=	"select A.id, A.objversion, A.changed, A.artId, A.name, A.description, A.weight, A.validFrom, A.fkArticleType " +
															"from ARTICLES A, PUBLICATIONPACKAGE_ARTICLES PPA where PPA.fkPublicationPackage = ? and " +
															"PPA.fkArticle = A.id order by A.name";

	public String ARTICLE_INSERT 				= 	"insert into ARTICLES (id, objversion, changed, artId, name, description, weight, validFrom, fkArticleType " +
															") values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Parameter order follows the column list: the six data fields, then the new objversion and
	 * changed, then id and the old objversion. The where clause only matches the row if its stored
	 * objversion still equals the old one, so zero updated rows means the row changed or was
	 * removed since it was read.
	 */
	public String ARTICLE_UPDATE					=	"update ARTICLES set artId = ?, name = ?, description = ?, weight = ?, validFrom = ?, fkArticleType = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
															// ID, OBJVERSION
	public String ARTICLE_DELETE					=	"delete from ARTICLES where id = ? and objversion = ?";

															// ID, OBJVERSION, CHANGED, TYPE, DESCRIPTION
	public String ARTICLETYPE_SINGLE_FETCH 		= 	"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A where A.id = ? ";
	public String ARTICLETYPE_FETCH_ALL			=	"select A.id, A.objversion, A.changed, A.type, A.description from ARTICLETYPES A order by A.type";
	public String ARTICLETYPE_INSERT 			= 	"insert into ARTICLETYPES (id, objversion, changed, type, description) values(?, ?, ?, ?, ?)";
	public String ARTICLETYPE_UPDATE				=	"update ARTICLETYPES set type = ?, description = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String ARTICLETYPE_DELETE				=	"delete from ARTICLETYPES where id = ? and objversion = ?";




	/**
	 * The newest entries come first. The query uses no row limit, so every unsent entry is
	 * returned.
	 */
	public String CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS = "select id, logEntry, sentToVoccs from clientlog where sentToVoccs = 0 order by creationdate desc";
	/**
	 * The flag is set to a fixed 1; this statement can never set it back to 0.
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

	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH_BY_LANGAUGE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.Id = ?  AND "+
																		"C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	/**
	 * The date parameter is bound twice, at the second and third placeholders. The "startDate = ?"
	 * check also matches a period whose endDate is null, which BETWEEN alone would miss. If
	 * periods overlap, more than one row can match.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_DATE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? and (startDate = ? or ? between startDate and enddate) "+
																		"AND C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	/**
	 * BETWEEN includes both ends, so invoice dates equal to either bound are returned.
	 */
	public String CONTINUOUSPERIODDETAIL_SINGLE_FETCH__BY_CONTINUOUSPERIOD_FROMINVOICEDATE_TOINVOICE	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? and C.InvoiceDate between ? and ? "+
																		"AND C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ?";

	public String CONTINUOUSPERIODDETAIL_FETCH_ALL 			= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * The parameters are the period, then the year, then the language. The result is ordered by
	 * SeqNo within that year.
	 */
	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD_AND_YEAR 	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description " +
																		"from CONTINUOUSPERIODDETAILS C, LEXICONID_DESCRIPTIONS LEX "+
																		" where C.fkContinuousPeriod = ? and C.PeriodYear = ? and C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	public String CONTINUOUSPERIODDETAIL_FETCH_ALL_BY_CONTINUOUSPERIOD 	= "select C.Id,C.fkContinuousPeriod,C.PeriodYear,C.SeqNo,C.InvoiceDate,C.StartDate,C.EndDate,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																		"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODDETAILS C, "+
																		"LEXICONID_DESCRIPTIONS LEX "+
																		"where C.fkContinuousPeriod = ? AND "+
																		"C.fkLexiconId = LEX.fkLexiconId AND "+
																		"LEX.fkLanguage = ? order by C.SeqNo";

	/**
	 * The column order here differs from the select column order. id, ObjVersion and Changed come
	 * first.
	 */
	public String CONTINUOUSPERIODDETAIL_INSERT = "insert into CONTINUOUSPERIODDETAILS (id,ObjVersion,Changed,fkContinuousPeriod,PeriodYear,"+
		"SeqNo,InvoiceDate,StartDate,EndDate,fkLexiconId) values(?, ?, ?, ?, ?, ?, ?, ? ,?, ?)";

	/**
	 * This has the same optimistic check as the other updates: the last parameter is the
	 * objversion that was read, and zero affected rows signals a conflicting change.
	 */
	public String CONTINUOUSPERIODDETAIL_UPDATE ="update CONTINUOUSPERIODDETAILS set fkContinuousPeriod = ?, "+
		"PeriodYear = ?, SeqNo = ?, InvoiceDate = ?, StartDate = ?, EndDate = ?, fkLexiconId = ?, objversion = ?, changed = ? "+
		"where id = ? and objversion = ?";// ID = ? OBJVERSION = ?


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

	public String CONTINUOUSPERIOD_SINGLE_FETCH_BY_LANGAUGE	= "select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODS C, "+
																"LEXICONID_DESCRIPTIONS LEX "+
																"where C.id = ? AND "+
																"C.fkLexiconId = LEX.fkLexiconId AND "+
																"LEX.fkLanguage = ?";

	public String CONTINUOUSPERIOD_FETCH_ALL 			= "select C.Id,C.ContinuousType,C.fkLexiconId,C.Changed,C.ObjVersion, "+
																"LEX.fkLanguage, LEX.description from CONTINUOUSPERIODS C, "+
																"LEXICONID_DESCRIPTIONS LEX "+
																"where C.fkLexiconId = LEX.fkLexiconId AND "+
																"LEX.fkLanguage = ? order by C.ContinuousType";

	public String CONTINUOUSPERIOD_INSERT 				= 	"insert into CONTINUOUSPERIODS (id,ObjVersion,Changed,ContinuousType,fkLexiconId) values(?, ?, ?, ?, ?)";
	public String CONTINUOUSPERIOD_UPDATE				=	"update CONTINUOUSPERIODS set ContinuousType = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String CONTINUOUSPERIOD_DELETE				=	"delete from CONTINUOUSPERIODS where id = ? and objversion = ?";


																// ID, OBJVERSION, CHANGED, COUNTRYCODE, DISTREMAIL
	public String COUNTRY_SINGLE_FETCH 		= 				"select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.fkLanguage, LEX.description, L.languagecode from COUNTRIES C, "+
																	"LEXICONID_DESCRIPTIONS LEX, "+
																	"LANGUAGES L "+
																	"where C.id = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = L.id order by L.languagecode";

	public String COUNTRY_SINGLE_FETCH_BY_LANGAUGE	= "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.description from COUNTRIES C, "+

																	"LEXICONID_DESCRIPTIONS LEX "+
																	"where C.id = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = ? ";

	/**
	 * countrycode is upper-cased only on the column side, so the caller must pass the code already
	 * in upper case or nothing matches.
	 */
	public String COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE	= "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, C.fkLexiconId, "+
																	"LEX.description from COUNTRIES C, "+
																	"LEXICONID_DESCRIPTIONS LEX "+
																	"where upper(C.countrycode) = ? AND "+
																	"C.fkLexiconId = LEX.fkLexiconId AND "+
																	"LEX.fkLanguage = ? ";

	

}
