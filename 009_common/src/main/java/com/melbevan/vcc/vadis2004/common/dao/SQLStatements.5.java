package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds the SQL text for the data access layer as public instance fields. Each "?" is a JDBC
 * positional parameter, so callers must bind values in exactly the order the placeholders appear.
 * Changing a column order here means changing every caller that binds it.
 */
public class SQLStatements {        

	// Functionality SQL statements
	public String FUNCTIONALITY_SUBSCRIPTIONPACKAGE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where FF.fkSubscriptionPackage = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * The join on LEX.fkLanguage is an inner join. A functionality with no description in the
	 * requested language is left out rather than returned with a null description.
	 */
	public String FUNCTIONALITY_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where FF.fkSubscriptionPackageTypeDef = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * Same language filtering as above: rows without a description in the given language are
	 * dropped.
	 */
	public String FUNCTIONALITY_USERFILTER_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from USERFUNCTIONALITYFILTERS UF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where UF.fkUser = ? AND UF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";
	/**
	 * Bind order is id, objversion, changed, then the entity columns.
	 */
	public String FUNCTIONALITY_INSERT = "insert into FUNCTIONALITIES (id, objversion, changed, functionalitycode, fkLexiconId) values(?, ?, ?, ?, ?)";
	/**
	 * New values come first, then the id and the objversion the caller last read. If another
	 * writer has already changed objversion, no row matches and the update affects 0 rows. Callers
	 * can read that count as a conflict.
	 */
	public String FUNCTIONALITY_UPDATE = "update FUNCTIONALITIES set functionalitycode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	/**
	 * Deletes nothing (0 rows) when the stored objversion differs from the one bound.
	 */
	public String FUNCTIONALITY_DELETE = "delete from FUNCTIONALITIES where id = ? and objversion = ?";
	
	// GPSSPartNumberTranslation SQL statemens
	public String GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where id = ?";
	/**
	 * Ordered by fictivePartNumber, so callers see translations sorted by the fictive number.
	 */
	public String GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where fkCustomerOrg = ? order by fictivePartNumber";	
	public String GPSSPARTNUMBERTRANSLATION_INSERT = "insert into GPSSPartNumberTranslation (id, objversion, changed, fkCustomerOrg, fictivePartNumber, actualPartNumber, Description) values(?, ?, ?, ?, ?, ?, ?)";
	public String GPSSPARTNUMBERTRANSLATION_UPDATE = "update GPSSPartNumberTranslation set fkCustomerOrg = ?, fictivePartNumber = ?, actualPartNumber = ?, actualPartNumber = ?, objversion = ?, changed = ? where id = ?";
	public String GPSSPARTNUMBERTRANSLATION_DELETE = "delete from GPSSPartNumberTranslation where id = ?";
	/**
	 * Removes every translation of the given customer org in one statement.
	 */
	public String GPSSPARTNUMBERTRANSLATION_DELETE_ALL = "delete from GPSSPartNumberTranslation where fkCustomerOrg = ?";	

	// IndependentProperties SQL statements
	public String INDEPENDENTPROPERTIES_SINGLE_FETCH = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties where id = ?";
	/**
	 * Returns every row with no filter, ordered by id.
	 */
	public String INDEPENDENTPROPERTIES_FETCH_ALL = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties order by id";
	public String INDEPENDENTPROPERTIES_INSERT = "insert into IndependentProperties (id, objversion, changed, Prefix,District,Customer,LastUsedId) values(?, ?, ?, ?, ?, ?, ?)";
	public String INDEPENDENTPROPERTIES_UPDATE = "update IndependentProperties set Prefix = ?, District = ?, Customer = ?, LastUsedId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String INDEPENDENTPROPERTIES_DELETE = "delete from IndependentProperties where id = ? and objversion = ?";
	
	// IndependentDefaultSC SQL statements	
	public String INDEPENDENTDEFAULTSC_SINGLE_FETCH = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where id = ?";
	public String INDEPENDENTDEFAULTSC_SINGLE_FETCH_BY_COUNTRY = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where fkCountry = ?";
	/**
	 * The language is the only parameter and sits in the join condition. Countries with no
	 * description in that language drop out. There is no order by, so row order is not fixed.
	 */
	public String INDEPENDENTDEFAULTSC_FETCH_ALL = "select IDCS.id,IDCS.fkCountry,IDCS.fkCustomerOrg,IDCS.Changed,IDCS.ObjVersion,Lex1.description from Independent_DefaultSC IDCS " +
                                                   "join Countries C on IDCS.fkCountry = C.id join LEXICONID_DESCRIPTIONS LEX1 on C.fkLexiconId = LEX1.fkLexiconId and LEX1.fkLanguage = ? ";
	public String INDEPENDENTDEFAULTSC_INSERT = "insert into Independent_DefaultSC (id, objversion, changed, fkCountry,fkCustomerOrg) values(?, ?, ?, ?, ?)";
    public String INDEPENDENTDEFAULTSC_UPDATE = "update Independent_DefaultSC set fkCountry = ?, fkCustomerOrg = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String INDEPENDENTDEFAULTSC_DELETE = "delete from Independent_DefaultSC where id = ? and objversion = ?";
	
	// InstalledLanguage SQL statements		
	public String INSTALLEDLANGUAGE_SINGLE_FETCH = "select IL.id, IL.objversion, IL.changed, IL.description, IL.fkInstalledPublication, IL.fkLanguage from INSTALLEDLANGUAGE IL where IL.id = ? ";
	/**
	 * Ordered by language id, not by language code.
	 */
	public String INSTALLEDLANGUAGE_FETCH_BY_INSTALLEDPUBLICATIONID = "select IL.id, IL.objversion, IL.changed, IL.description, IL.fkInstalledPublication, IL.fkLanguage from INSTALLEDLANGUAGE IL where IL.fkInstalledPublication = ? order by IL.fkLanguage";
	public String INSTALLEDLANGUAGE_INSERT = "insert into INSTALLEDLANGUAGE (id, objversion, changed, description, fkLanguage, fkInstalledPublication) values(?, ?, ?, ?, ?, ?)";
	public String INSTALLEDLANGUAGE_UPDATE = "update INSTALLEDLANGUAGE set description=?, fkInstalledPublication=?, fkLanguage=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String INSTALLEDLANGUAGE_DELETE = "delete from INSTALLEDLANGUAGE where id = ? and objversion = ?";	
	
	// InstalledPublication SQL statements
	public String INSTALLEDPUBLICATION_SINGLE_FETCH = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP where IP.id = ? ";
	/**
	 * Despite the constant's name, this filters on publicationTitle.
	 */
	public String INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP where IP.publicationTitle = ? ";
	public String INSTALLEDPUBLICATION_FETCH_ALL = "select IP.id, IP.objversion, IP.changed, IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP order by IP.publicationTitle";
	public String INSTALLEDPUBLICATION_INSERT = "insert into INSTALLEDPUBLICATION (id, objversion, changed, publicationTitle, description) values(?, ?, ?, ?, ? )";
	public String INSTALLEDPUBLICATION_UPDATE = "update INSTALLEDPUBLICATION set publicationTitle=?, description=?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String INSTALLEDPUBLICATION_DELETE = "delete from INSTALLEDPUBLICATION where id = ? and objversion = ?";	
	
	// InstalledUpdate SQL statements
	public String INSTALLEDUPDATE_FETCH_ALL = "select id, fkinstalledpublication, updatetitle, installdate from installedupdate order by installdate";
	/**
	 * Unlike most entities here, these statements read no objversion or changed columns.
	 */
	public String INSTALLEDUPDATE_SINGLE_FETCH ="select id, fkinstalledpublication, updatetitle, installdate from installedupdate where id = ?";

	// Language SQL statements
	public String LANGUAGE_SINGLE_FETCH = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.id = ?";
	public String LANGUAGE_SINGLE_FETCH_BY_CID = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.cid = ?";
	public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGECODE = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L where L.languagecode = ?";
	public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGE= "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where L.id = ? AND L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
	public String LANGUAGE_FETCH_ALL = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? and L.languagecode != 'bn-BN' order by L.languagecode";	//Excluded 'bn-BN' language			
	public String LANGUAGE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX, CUSTOMERSUBSCRIPTION_LANGUAGES CL where CL.fkCustomerSubscription = ? AND CL.fkLanguage = L.id AND L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by L.languagecode ";								
	/**
	 * Returns one extra column, noOfDVDs, as the eighth column after the description. Readers of
	 * this result must expect it there.
	 */
	public String LANGUAGE_FETCH_BY_CUSTOMERORG = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId, LEX.description, C_DVDL.noOfDVDs from CustomerOrg_DVDLanguages C_DVDL, LANGUAGES L, LEXICONID_DESCRIPTIONS LEX where C_DVDL.fkCustomerOrg = ? AND C_DVDL.fkLanguage = L.id AND  L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by L.languagecode";
	public String LANGUAGE_FETCH_AVAILABLE_LANGUAGES = "select L.id, L.objversion, L.changed, L.languagecode, L.cid, L.fkLexiconId from LANGUAGES L order by L.languagecode";
	/**
	 * Yields a single count row. 0 means no language with that id exists, and 1 means it does.
	 */
	public String LANGUAGE_COUNT_BY_LANGUAGE_ID = "select count(*) from LANGUAGES where id = ?";
	public String LANGUAGE_INSERT = "insert into LANGUAGES (id, objversion, changed, languagecode, cid, fkLexiconId) values(?, ?, ?, ?, ?, ?)";
	public String LANGUAGE_UPDATE = "update LANGUAGES set languagecode = ?, cid = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String LANGUAGE_DELETE = "delete from LANGUAGES where id = ? and objversion = ?";
	
	// LexiconID_Description SQL statements
	public String LEXICONID_DESCRIPTION_FETCH = "select LEX.fkLexiconId, LEX.fkLanguage, LEX.description, LEX.changed, LEX.objVersion, L.languagecode from LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where LEX.fkLexiconId = ? AND LEX.fkLanguage = L.id order by L.languagecode";
	/**
	 * Returns at most the one description for the given lexicon id and language. It also carries
	 * the language code.
	 */
	public String LEXICONID_DESCRIPTION_FETCH_BY_LANGAUGE = "select LEX.fkLexiconId, LEX.fkLanguage, LEX.description, LEX.changed, LEX.objVersion, L.languagecode from LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where LEX.fkLexiconId = ? AND LEX.fkLanguage = ? AND LEX.fkLanguage = L.id ";
	public String LEXICONID_DESCRIPTION_INSERT = "insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, objversion, changed, description ) values(?, ?, ?, ?, ?)";
	/**
	 * Removes the descriptions for every language of the lexicon id, not just one. The
	 * descriptions refer to LEXICONIDS through fkLexiconId.
	 */
	public String LEXICONID_DESCRIPTION_DELETE = "delete from LEXICONID_DESCRIPTIONS where fkLexiconId = ?";
	
	// LexiconID SQL statemens
	public String LEXICONID_INSERT = "insert into LEXICONIDS (id, objversion, changed, sourceEntity) values(?, ?, ?, ?)";
	/**
	 * Deletes by id alone, without any objversion check.
	 */
	public String LEXICONID_DELETE = "delete from LEXICONIDS where id = ?";	
	
	//LicenseKeyQueue SQL statements
	public String LICENSEKEYQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE\tL order by L.priority, L.changed ";
	public String LICENSEKEYQUEUE_SINGLE_FETCH_BY_USERID = "select L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE L where userid = ?";
	public String LICENSEKEYQUEUE_FETCH_ALL = "select L.userid, L.priority, L.changed, L.objversion from LICENSEKEYQUEUE L";
	/**
	 * The count comes back under the column alias number_in_queue.
	 */
	public String LICENSEKEYQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from LICENSEKEYQUEUE L";
	/**
	 * This table has no id column. Rows are identified by userid, as in the update and delete
	 * below.
	 */
	public String LICENSEKEYQUEUE_INSERT = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) values(?,?,?,?)";
	/**
	 * Bind order is the changed time, then the priority, then the subscription end cutoff, then
	 * the model group id. Only subscriptions ending strictly after the cutoff qualify. Every new
	 * row starts at objversion 0. "distinct" gives one row per user even when several
	 * subscriptions match. Users already in the queue are skipped, so running this twice adds no
	 * duplicates.
	 */
	public String LICENSEKEYQUEUE_INSERT_BULK_MODELGROUP = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) " +
														   "(select distinct ?, 0, U.userId, ? from Users U " +
														   "join CustomerOrgs CO on U.fkCustomerOrg = CO.id " +
														   "join CustomerSubscriptions CS on CO.id = CS.fkCustomerOrg and CS.endDate > ? " +
														   "join CustomerSubscription_Users CSU on CS.id = CSU.fkCustomerSubscription and U.id = CSU.fkUser " +
														   "join (select countryId from FindCountryIdsByModelGroupId(?)) C on CO.fkCountries = C.countryId " +
														   "where U.userId not in (select userId from LicenseKeyQueue))";
	/**
	 * Bind order is the changed time, then the priority, then the subscription package id, then
	 * the end cutoff. This is not the same order as the model group variant above. Duplicates are
	 * prevented the same way, by "distinct" and by skipping users already queued.
	 */
	public String LICENSEKEYQUEUE_INSERT_BULK_SUBSCRIPTIONPACKAGE = "insert into LICENSEKEYQUEUE (changed,objversion,userid,priority) " +
														   			 "(select distinct ?, 0, U.userId, ? from USERS U, CUSTOMERSUBSCRIPTION_USERS SU, CUSTOMERSUBSCRIPTIONS S, CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES SP " + 
														   			 "where SP.fkSubscriptionPackage = ? AND SP.fkCustomerSubscription = S.id AND S.endDate > ? AND S.id = SU.fkCustomerSubscription AND SU.fkUser = U.id AND U.userId not in (select userId from LICENSEKEYQUEUE) )";
	/**
	 * Matches on userid plus the objversion last read. A concurrent change makes this affect 0
	 * rows.
	 */
	public String LICENSEKEYQUEUE_UPDATE = "update LICENSEKEYQUEUE set priority=?, changed=?,objversion=? where userid=? and objversion = ?";
	public String LICENSEKEYQUEUE_DELETE = "delete from LICENSEKEYQUEUE where userid=? and objversion = ?";																											
	
	// MenuPricing_MarketFactor SQL statements
	public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor where id = ?";
	public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH_BY_COUNTRY = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor where fkCountries = ?";
	public String MENUPRICINGMARKETFACTOR_FETCH_ALL = "select id,fkCountries,Factor,Changed,ObjVersion from MenuPricing_MarketFactor order by fkCountries";
	public String MENUPRICINGMARKETFACTOR_INSERT = "insert into MenuPricing_MarketFactor (id, objversion, changed, fkCountries, Factor) values(?, ?, ?, ?, ?)";
	public String MENUPRICINGMARKETFACTOR_UPDATE = "update MenuPricing_MarketFactor set fkCountries = ?, Factor = ?, objversion = ?, changed = ? where id = ?";
	public String MENUPRICINGMARKETFACTOR_DELETE = "delete from MenuPricing_MarketFactor where id = ? and objversion = ?";
	
	// MenuPricingVSTGOperationPrices SQL statements
	public String MENUPRICING_VSTGOPERATIONPRICES_SINGLE_FETCH = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate where id = ?";
	public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL_BY_CUSTOMERORG = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate where fkCustomerOrg = ? order by price";
	public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL = "select id,price,fkCustomerOrg,Changed,ObjVersion from MenuPricingCustomerOrgLabourRate order by fkCustomerOrg";
	public String MENUPRICING_VSTGOPERATIONPRICES_INSERT = "insert into MenuPricingCustomerOrgLabourRate (id, objversion, changed, price, fkCustomerOrg) values(?, ?, ?, ?, ?)";
	public String MENUPRICING_VSTGOPERATIONPRICES_UPDATE = "update MenuPricingCustomerOrgLabourRate set price = ?, fkCustomerOrg = ?, objversion = ?, changed = ? where id = ?";
	public String MENUPRICING_VSTGOPERATIONPRICES_DELETE = "delete from MenuPricingCustomerOrgLabourRate where id = ?";
	/**
	 * Removes every labour rate row of the given customer org at once.
	 */
	public String MENUPRICING_VSTGOPERATIONPRICES_DELETE_ALL = "delete from MenuPricingCustomerOrgLabourRate where fkCustomerOrg = ?";
	
	//MessageErrors SQL statements
	public String MESSAGEERRORS_SINGLE_FETCH = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors where id = ?";
	/**
	 * Newest first, ordered by changed descending.
	 */
	public String MESSAGEERRORS_FETCH_ALL = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors order by Changed desc";
	public String MESSAGEERRORS_FETCH_ALL_BY_MESSAGETYPE = "select id,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier,Changed,ObjVersion from MessageErrors " +
			                                               "where MessageType = ? order by Changed desc";
	public String MESSAGEERRORS_FETCH_ALL_COUNT = "select count(*) as number_in_queue from MessageErrors";
	public String MESSAGEERRORS_INSERT = "insert into MessageErrors (id,changed,objversion,MessageId,MessageType,MessageDate,MessageBody,MessageException,SystemIdentifier) " +
			                             "values(?,?,?,?,?,?,?,?,?)";
	public String MESSAGEERRORS_UPDATE = "update MessageErrors set MessageId=?, MessageType=?, MessageDate=?, MessageBody=?, MessageException=?, SystemIdentifier=?, changed=?, objversion=? where id=? and objversion = ?";
	public String MESSAGEERRORS_DELETE = "delete from MessageErrors where id=? and objversion = ?";	
	
	//MessageOrderQueue SQL statements
	public String MESSAGEORDERQUEUE_SINGLE_FETCH = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue where id = ?";
	/**
	 * Takes the single oldest message by changed time, first in, first out. An empty queue returns
	 * no row.
	 */
	public String MESSAGEORDERQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue order by changed ";
	public String MESSAGEORDERQUEUE_FETCH_ALL = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue order by Changed desc";
	public String MESSAGEORDERQUEUE_FETCH_ALL_BY_MESSAGETYPE = "select id,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier,Changed,ObjVersion from MessageOrderQueue " +
			                                                   "where MessageType = ? order by Changed desc";
	public String MESSAGEORDERQUEUE_FETCH_ALL_COUNT = "select count(*) as number_in_queue from MessageOrderQueue";	
	public String MESSAGEORDERQUEUE_INSERT = "insert into MessageOrderQueue (id,changed,objversion,MessageId,MessageType,MessageDate,MessageBody,SystemIdentifier) " +
			                                 "values(?,?,?,?,?,?,?,?)";
	public String MESSAGEORDERQUEUE_UPDATE = "update MessageOrderQueue set MessageId=?, MessageType=?, MessageDate=?, MessageBody=?, SystemIdentifier=?, changed=?, objversion=? where id=? and objversion = ?";
	public String MESSAGEORDERQUEUE_DELETE = "delete from MessageOrderQueue where id=? and objversion = ?";					
	
	// Model SQL statements
	public String MODEL_SINGLE_FETCH = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELS M where M.id = ? ";
	/**
	 * Models are ordered by name in descending order.
	 */
	public String MODEL_FETCH_ALL = "select M.id, M.objversion, M.changed, M.cid, M.model from MODELS M order by M.model DESC";	
	
}
