package com.melbevan.vcc.vadis2004.common.dao;

/**
 * SQL statement texts for the publication, puls, qualifier info type, recent VIN,
 * renewal queue and site licence tables.
 */
public class SQLStatements {

    public String PUBLICATIONLANGUAGE_SINGLE_FETCH = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.id = ? ";

    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID_LANGAUGEID = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.fkPublication = ? AND PL.fkLanguage = ?";

    public String PUBLICATIONLANGUAGE_FETCH_ALL = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL ";

    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID = "select PL.id, PL.objversion, PL.changed, " +
            "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, PL.info, PL.status, PL.severity, " +
            "PL.fkLanguage, PL.fkPublication from PUBLICATIONLANGUAGE PL where PL.fkPublication = ? ";

    /**
     * Deletes only rows of the publication whose objversion equals the given one, so rows at
     * another version stay.
     */
    public String PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION = "delete from PUBLICATIONLANGUAGE where fkPublication = ? and objversion = ?";

    public String PUBLICATIONLANGUAGE_INSERT = "insert into PUBLICATIONLANGUAGE (id, objversion, changed, " +
               "fkLanguage, fkPublication, publishDate, publicationSize, checkSum, publicationFilename, info, status, severity ) " +
               "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Parameter order differs from the insert. The new objversion and changed come after the data
     * columns, and the last two bind id and the expected old objversion. An update that matches no
     * row means the row changed or vanished since it was read.
     */
    public String PUBLICATIONLANGUAGE_UPDATE = "update PUBLICATIONLANGUAGE set " +
               "fkLanguage=?, fkPublication=?, publishDate=?, publicationSize=?, checkSum=?, publicationFilename = ?, " +
               "info=?, status=?, severity=?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    public String PUBLICATIONLANGUAGE_DELETE = "delete from PUBLICATIONLANGUAGE where id = ? and objversion = ?";


    public String PUBLICATIONTYPE_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P where P.id = ? ";

    public String PUBLICATIONTYPE_SINGLE_FETCH_BY_TYPE = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P where P.type = ? ";

    public String PUBLICATIONTYPE_FETCH_ALL = "select P.id, P.objversion, P.changed, " +
            "P.type, P.description " +
            "from PUBLICATIONTYPES P order by P.type";

    public String PUBLICATIONTYPE_INSERT =
            "insert into PUBLICATIONTYPES (id, objversion, changed, type, description) " +
                    "values(?, ?, ?, ?, ?)";

    public String PUBLICATIONTYPE_UPDATE = "update PUBLICATIONTYPES set " +
               "type = ?, description = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    public String PUBLICATIONTYPE_DELETE = "delete from PUBLICATIONTYPES where id = ? and objversion = ?";


    public String PUBLICATIONPACKAGE_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P where P.id = ?";

    public String PUBLICATIONPACKAGE_FETCH_ALL = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P " +
            "order by P.name";

    public String PUBLICATIONPACKAGE_FETCH_ALL_BY_PUBLICATION = "select P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P where P.fkPublication = ? " +
            "order by P.name";


    /**
     * Returns the single package, allowed in the given country, with the latest validFrom strictly
     * before the given date. A package valid exactly at that instant is excluded. TOP 1 ties the
     * statement to a dialect that supports it.
     */
    public String PUBLICATIONPACKAGE_FETCH_LASTESTVALID = "select TOP 1 P.id, P.objversion, P.changed, " +
            "P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication " +
            "from PUBLICATIONPACKAGES P, PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PC " +
            "where PC.fkCountry = ? AND PC.fkPublicationPackage = P.id AND P.validFrom < ? " +
            "order by P.validFrom DESC ";


    public String PUBLICATIONPACKAGE_INSERT = "insert into PUBLICATIONPACKAGES (id, objversion, changed, " +
            "name, description, versionSuffix, validFrom, fkPublication ) " +
            "values(?, ?, ?, ?, ?, ?, ?, ?)";


    public String PUBLICATIONPACKAGE_UPDATE = "update PUBLICATIONPACKAGES set " +
               "name = ?, description = ?, versionSuffix = ?, validFrom = ?, fkPublication = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    public String PUBLICATIONPACKAGE_DELETE = "delete from PUBLICATIONPACKAGES where id = ? and objversion = ?";


    // publicationpackage articles
    public String PUBLICATIONPACKAGE_ARTICLES_INSERTT = "insert into PUBLICATIONPACKAGE_ARTICLES (objversion, changed, " +
            "fkPublicationPackage, fkArticle ) " +
            "values(?, ?, ?, ?)";

    /**
     * Like the allowed-countries delete, only link rows carrying the given objversion are removed.
     */
    public String PUBLICATIONPACKAGE_ARTICLES_DELETEE = "delete from PUBLICATIONPACKAGE_ARTICLES where fkPublicationPackage = ? and objversion = ?";

    // publicationpackage allowed countries
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_INSERT = "insert into PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES (objversion, changed, " +
            "fkPublicationPackage, fkCountry ) " +
            "values(?, ?, ?, ?)";

    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_DELETE = "delete from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES where fkPublicationPackage = ? and objversion = ?";

    
    public String PULS_SINGLE_FETCH = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where id = ?";

    public String PULS_FETCH_ALL_BY_DISTRICT_CUSTOMER = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where districtNumber = ? and customerNumber = ? order by P.changed desc";

    /**
     * Returns the most recently changed row for the district and customer. The table is named in
     * lower case here while others use upper case, which only matters on a case-sensitive
     * collation.
     */
    public String PULS_FETCH_LATEST_BY_DISTRICT_CUSTOMER = "select top 1 P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where districtNumber = ? and customerNumber = ? order by P.changed desc";

    public String PULS_FETCH_ALL_FOR_PROCESS = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where processeddate is null order by P.districtNumber, P.customerNumber";

    /**
     * Identical text to PULS_FETCH_ALL_FOR_PROCESS. Both return unprocessed rows, where
     * processeddate is null.
     */
    public String PULS_FETCH_ALL_FOR_MESSAGELIST = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P where processeddate is null order by P.districtNumber, P.customerNumber";

    public String PULS_FETCH_ALL = "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion from puls P  order by P.districtNumber, P.customerNumber, P.startDate, P.endDate";

    public String PULS_INSERT = "insert into puls (id,changed,objversion,districtNumber,customerNumber,countrycode,startdate,enddate,godsreceivername,processeddate) values(?,?,?,?,?,?,?,?,?,?)";

    public String PULS_UPDATE = "update puls set districtNumber=?, customerNumber=?, countrycode=?, startdate=?,enddate=?,godsreceivername=?,processeddate=?,changed=?,objversion=? where id=? and objversion = ?";

    public String PULS_DELETE = "delete from puls where id=? and objversion = ?";


    /**
     * Returns one row per language that has a lexicon description, so a single id yields several
     * rows ordered by language code. An id with no description returns nothing, because of the
     * inner join.
     */
    public String QUALINFOTYPE_SINGLE_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " +
            "where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * Yields nothing when no description exists in the requested language, even if the
     * QUALINFOTYPES row exists.
     */
    public String QUALINFOTYPE_SINGLE_FETCH_BY_LANGUAGE = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String QUALINFOTYPE_FETCH_BY_CODE_AND_LANGUAGE = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.qualifierCode = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String QUALINFOTYPE_FETCH_ALL = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPE_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where Q.fkSubscriptionPackageType = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where QF.fkSubscriptionPackageTypeDef = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";

    public String QUALINFOTYPE_USERFILTER_FETCH = "select Q.id, Q.objversion, Q.changed, " +
            "Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description " +
            "from USERQUALINFOTYPEFILTERS QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX " +
            "where QF.fkUser = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? " +
            "order by Q.qualifierCode";


    public String QUALINFOTYPE_INSERT = "insert into QUALINFOTYPES (id, objversion, changed, " +
            "qualifierCode, cid, fkSubscriptionPackageType, fkLexiconId) " +
            "values(?, ?, ?, ?, ?, ?, ?)";

    public String QUALINFOTYPE_UPDATE = "update QUALINFOTYPES set " +
               "qualifierCode = ?, cid = ?," +
               "fkSubscriptionPackageType = ?, fkLexiconId = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    public String QUALINFOTYPE_DELETE = "delete from QUALINFOTYPES where id = ? and objversion = ?";

    
    public String RECENTSYMPTOM_DELETE_ALL = "DELETE FROM recentsymptoms";

    public String RECENTSYMPTOM_DELETE_BY_RECENTVINID = "DELETE FROM recentsymptoms WHERE fkrecentvins= ? ";

    public String RECENTSYMPTOM_FETCH_BY_RECENTVINID = "SELECT fkrecentvins,symptomid,cscsymptom,jobno FROM recentsymptoms WHERE fkrecentvins= ? ";
  
    public String RECENTSYMPTOM_INSERT = "INSERT INTO RecentSymptoms (fkRecentVins,SymptomId,CscSymptom,JobNo) VALUES(?,?,?,?)";


    public String RECENTVIN_SINGLE_FETCH = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.id = ? ";

    public String RECENTVIN_FETCH_ALL = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R  " +
            "order by R.changed desc";

    public String RECENTVIN_FETCH_ALL_BY_USER = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.fkUser = ? " +
            "order by R.changed desc";

    public String RECENTVIN_FETCH_BY_USER_AND_VIN = "select R.id, R.objversion, R.changed, " +
            "R.VIN, R.chassisNumber, R.registrationNumber, R.OverrideVin, R.fkUser, R.TransmissionVinDecodingEnabled, R.fkPartnerGroup " +
            "from RECENTVINS R where R.fkUser = ?  AND R.vin = ? " +
            "order by R.changed desc";

    public String RECENTVIN_INSERT = "insert into RECENTVINS (id, objversion, changed, " +
                      "VIN, chassisNumber, registrationNumber, fkUser, TransmissionVinDecodingEnabled, fkPartnerGroup, OverrideVin) " +
               "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The bind order differs from RECENTVIN_INSERT. OverrideVin comes before objversion and
     * changed, then the transmission flag and partner group, then id and the expected old
     * objversion.
     */
    public String RECENTVIN_UPDATE = "update RECENTVINS set " +
               "VIN=?, chassisNumber=?, registrationNumber=?, fkUser=?, OverrideVin = ?, objversion = ?, changed = ?, TransmissionVinDecodingEnabled = ?, fkPartnerGroup = ? " +
               "where id = ? and objversion = ?";
    
    /**
     * Only changed is updated and objversion stays as it is, so the caller binds the same
     * objversion it read and later versioned updates still match.
     */
    public String RECENTVIN_UPDATE_CHANGED = "update RECENTVINS set " +
    		"changed = ? " +
    		"where id = ? and objversion = ?";

    public String RECENTVIN_DELETE = "delete from RECENTVINS where id = ? and objversion = ?";

    /**
     * Removes recent VINs with no version check. recentVinsOverridden rows that refer to them are
     * not removed by this statement.
     */
    public String RECENTVIN_DELETE_ALL_BY_USER = "delete from RECENTVINS where fkUser = ?";
    
    /**
     * Removes at most one row, the user's recent VIN with the oldest changed value, since the
     * subquery orders ascending and takes TOP 1. If the user has no rows, the subquery yields NULL
     * and nothing is deleted.
     */
    public String RECENTVIN_DELETE_LAST_USED_BY_USER = "delete from recentvins where id = (select top 1 id from RECENTVINS where fkUser = ? order by changed)";

    public String RECENTVIN_DELETE_BY_USER_AND_VIN = "delete from recentvins where fkuser = ? and vin = ?";

    public String RECENTVIN_DELETE_ALL = "DELETE FROM RecentVins";


    public String RECENTVINS_OVERRIDDEN_FETCH_BY_VIN = "select fkRecentVin, fkVehicleModel, fkModelYear, fkEngine, fkTransmission from recentVinsOverridden where fkrecentVin = ?";
    
    /**
     * No column list is given, so the five values bind in the table's own column order. Adding or
     * reordering columns in recentVinsOverridden breaks this insert silently or loudly.
     */
    public String RECENTVINS_OVERRIDDEN_INSERT = "insert into recentVinsOverridden values (?, ?, ?, ?, ?)";

    public String RECENTVINS_OVERRIDDEN_DELETE = "delete from recentVinsOverridden where fkRecentVin = ?";

    /**
     * The # is not a JDBC parameter and must be replaced with the id list text before the
     * statement is prepared. An empty list leaves "in ()", which is not valid SQL, so callers need
     * at least one id.
     */
    public String RECENTVINS_OVERRIDDEN_DELETE_BY_RECENT_VIN_LIST = "delete from recentVinsOverridden where fkRecentVin in (#)";

    public String RECENTVINS_OVERRIDDEN_DELETE_ALL = "delete from recentVinsOverridden";


    /**
     * There is no order by, so which queue row TOP 1 returns is up to the database and is not
     * guaranteed to be the oldest entry.
     */
    public String RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM = "select top 1 fkCustomerOrg,Changed,ObjVersion from renewalqueue";

    public String RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG = "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE where fkCustomerOrg = ?";

    public String RENEWALQUEUE_FETCH_ALL="select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE";

    /**
     * The single column is aliased number_in_queue, so readers can fetch it by that name.
     */
    public String RENEWALQUEUE_FETCH_ALL_COUNT="select count(*) as number_in_queue from RENEWALQUEUE";

    public String RENEWALQUEUE_INSERT="insert into RENEWALQUEUE (fkCustomerOrg,Changed,ObjVersion) values(?,?,?)";

    /**
     * Queues every distinct customer organisation with an activated, not suspended, not invoiced,
     * continuous subscription whose invoice date falls in the period given by the first two
     * parameters while its end date precedes the period end, or whose end date precedes the third
     * parameter. Rows enter with changed set to getdate() and objversion 0. An organisation
     * already in the queue is not filtered out here.
     */
    public String RENEWALQUEUE_INSERT_ALL_FOR_INVOICE = "insert into renewalqueue (fkCustomerOrg,Changed,ObjVersion) " +
            "(select a.fkCustomerOrg,getdate(),0 from ( (select distinct fkCustomerOrg from CustomerSubscriptions CS where fkSubscriptionOption " +
            "in (select SO.id from SubscriptionOptions SO inner join TimeOptions T on SO.fkTimeOption = T.id " +
            "inner join ContinuousPeriodDetails C on T.fkContinuousPeriod = C.fkContinuousPeriod where " +
            "((C.invoiceDate between ? and ? and CS.endDate < C.endDate) or CS.endDate < ?)  and CS.activated = 1  and CS.suspended = 0 " +
            " and CS.invoiceSent = 0  and CS.Continoues = 1 ))) a)";

    /**
     * This update has no where clause, so every row in RENEWALQUEUE receives the same three
     * values. It is not keyed by fkCustomerOrg and does no objversion check, unlike
     * RENEWALQUEUE_DELETE.
     */
    public String RENEWALQUEUE_UPDATE = "update RENEWALQUEUE set " +
               "fkCustomerOrg=?, Changed=?, ObjVersion=?";

    public String RENEWALQUEUE_DELETE = "delete from RENEWALQUEUE where fkCustomerOrg=? and objversion = ?";


    public String SITELICENCE_SINGLE_FETCH = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.id = ? ";

    /**
     * The date parameter is bound twice and both need the same value. A licence counts as current
     * when the date lies within its range, when it has started and has no end date, or when its
     * start date is null, which matches regardless of the date.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? " +
            "and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null) " +
            "order by S.fkASConfig, S.startDate";

    public String SITELICENCE_FETCH_ALL_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate, " +
            "S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ? " +
            "order by S.fkASConfig, S.startDate";

    /**
     * Returns licences not yet ended at the given date, including open-ended ones, so licences
     * running now count as well as those starting later.
     */
    public String SITELICENCE_FETCH_ALLFUTURE_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ?" +
            " and (? <= S.endDate or S.endDate is null) " +
            "order by S.fkASConfig, S.startDate";

    /**
     * Same current-licence rule as SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG, narrowed to one
     * fkASConfig. The third and fourth parameters take the same date.
     */
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG_AND_TYPE = "select S.id, S.objversion, S.changed, " +
            "S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice, S.startDate, S.endDate," +
            "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.fkCustomerOrg = ? and S.fkASConfig = ?" +
            " and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null) " +
            "order by S.fkASConfig, S.startDate";


    public String SITELICENCE_INSERT = "insert into SITELICENCES (id, objversion, changed, " +
            "transactionId, transactionOrderLineId, transactionPaidPrice, startDate, endDate, " +
            "fkCustomerOrg, fkASConfig) " +
            "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public String SITELICENCE_UPDATE = "update SITELICENCES set " +
                       "transactionId = ?, transactionOrderLineId = ?, transactionPaidPrice = ?, startDate = ?, endDate = ?, " +
                       "fkCustomerOrg = ?, fkASConfig = ?, objversion = ?, changed = ? " +
               "where id = ? and objversion = ?";

    public String SITELICENCE_DELETE = "delete from SITELICENCES where id = ? and objversion = ?";

    public String SITELICENCE_DELETE_BY_CUSTOMERORG = "delete from SITELICENCES where fkCustomerOrg = ? ";

}
