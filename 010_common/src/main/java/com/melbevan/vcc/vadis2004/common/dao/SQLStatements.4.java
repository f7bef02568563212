package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Holds SQL statement strings used by the data access objects.
 */
public class SQLStatements {

    /* Publication type */
    public String PUBLICATIONTYPE_DELETE = "delete from PUBLICATIONTYPES where id = ? and objversion = ?";

    /* Publication package */
    public String PUBLICATIONPACKAGE_SINGLE_FETCH =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " where P.id = ?";
    public String PUBLICATIONPACKAGE_FETCH_ALL =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " order by P.name";
    public String PUBLICATIONPACKAGE_FETCH_ALL_BY_PUBLICATION =
    "select P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P"
    + " where P.fkPublication = ?"
    + " order by P.name";
    public String PUBLICATIONPACKAGE_FETCH_LASTESTVALID =
    "select TOP 1 P.id, P.objversion, P.changed, P.name, P.description, P.versionSuffix, P.validFrom, P.fkPublication"
    + " from PUBLICATIONPACKAGES P, PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES PC"
    + " where PC.fkCountry = ? AND"
    + " PC.fkPublicationPackage = P.id AND P.validFrom < ? order by P.validFrom DESC ";
    public String PUBLICATIONPACKAGE_INSERT =
    "insert into PUBLICATIONPACKAGES (id, objversion, changed, name, description, versionSuffix, validFrom, fkPublication ) values(?, ?, ?, ?, ?, ?, ?, ?)";
    public String PUBLICATIONPACKAGE_UPDATE =
    "update PUBLICATIONPACKAGES set name = ?, description = ?, versionSuffix = ?, validFrom = ?, fkPublication = ?, objversion = ?, changed = ?"
    + " where id = ? and objversion = ?";
    public String PUBLICATIONPACKAGE_DELETE =
    "delete from PUBLICATIONPACKAGES where id = ? and objversion = ?";

    /* Publication package Articles */
    public String PUBLICATIONPACKAGE_ARTICLES_INSERTT =
        "insert into PUBLICATIONPACKAGE_ARTICLES (objversion, changed, fkPublicationPackage, fkArticle ) values(?, ?, ?, ?)";
    public String PUBLICATIONPACKAGE_ARTICLES_DELETEE =
        "delete from PUBLICATIONPACKAGE_ARTICLES where fkPublicationPackage = ? and objversion = ?";

    /* Publication package Allowed Countries */
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_INSERT =
        "insert into PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES (objversion, changed, fkPublicationPackage, fkCountry ) values(?, ?, ?, ?)";
    public String PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_DELETE =
        "delete from PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES where fkPublicationPackage = ? and objversion = ?";

    /* PULS */
    public String PULS_SINGLE_FETCH =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where id = ?";
    public String PULS_FETCH_ALL_BY_DISTRICT_CUSTOMER =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where districtNumber = ? and customerNumber = ?"
        + " order by P.changed desc";
    public String PULS_FETCH_LATEST_BY_DISTRICT_CUSTOMER =
        "select top 1 P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where districtNumber = ? and customerNumber = ?"
        + " order by P.changed desc";
    public String PULS_FETCH_ALL_FOR_PROCESS =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where processeddate is null"
        + " order by P.districtNumber, P.customerNumber";
    public String PULS_FETCH_ALL_FOR_MESSAGELIST =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P"
        + " where processeddate is null"
        + " order by P.districtNumber, P.customerNumber";
    public String PULS_FETCH_ALL =
        "select P.id,P.districtNumber,P.customerNumber,P.countrycode,P.startdate,P.enddate,P.godsreceivername,P.processeddate,P.changed,P.objversion"
        + " from puls P "
        + " order by P.districtNumber, P.customerNumber, P.startDate, P.endDate";
    public String PULS_INSERT =
        "insert into puls (id,changed,objversion,districtNumber,customerNumber,countrycode,startdate,enddate,godsreceivername,processeddate)"
        + " values(?,?,?,?,?,?,?,?,?,?)";
    public String PULS_UPDATE =
        "update puls set districtNumber=?, customerNumber=?, countrycode=?, startdate=?,enddate=?,godsreceivername=?,processeddate=?,changed=?,objversion=?"
        + " where id=? and objversion = ?";
    public String PULS_DELETE =
        "delete from puls where id=? and objversion = ?";

    /* Qualification Info Type */
    public String QUALINFOTYPE_SINGLE_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode"
          + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L"
          + " where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    public String QUALINFOTYPE_SINGLE_FETCH_BY_LANGUAGE =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
          + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
          + " where Q.id = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String QUALINFOTYPE_FETCH_BY_CODE_AND_LANGUAGE =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.qualifierCode = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String QUALINFOTYPE_FETCH_ALL =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPE_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where Q.fkSubscriptionPackageType = ? AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    public String QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPEDEF_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from SUBSCRIPTIONPACKAGETYPEDEF_QUALINFOTYPES QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where QF.fkSubscriptionPackageTypeDef = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    public String QUALINFOTYPE_USERFILTER_FETCH =
    "select Q.id, Q.objversion, Q.changed, Q.qualifierCode, Q.cid, Q.fkSubscriptionPackageType, Q.fkLexiconId, LEX.description"
        + " from USERQUALINFOTYPEFILTERS QF, QUALINFOTYPES Q, LEXICONID_DESCRIPTIONS LEX"
        + " where QF.fkUser = ? AND QF.fkQualInfoType = Q.id AND Q.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ?"
        + " order by Q.qualifierCode";

    public String QUALINFOTYPE_INSERT =
    "insert into QUALINFOTYPES (id, objversion, changed, qualifierCode, cid, fkSubscriptionPackageType, fkLexiconId)"
         + " values(?, ?, ?, ?, ?, ?, ?)";
    public String QUALINFOTYPE_UPDATE =
    "update QUALINFOTYPES set qualifierCode = ?, cid = ?,fkSubscriptionPackageType = ?, fkLexiconId = ?, objversion = ?, changed = ?"
          + " where id = ? and objversion = ?";
    public String QUALINFOTYPE_DELETE =
    "delete from QUALINFOTYPES where id = ? and objversion = ?";

    /* Recent Symptom */
    public String RECENTSYMPTOM_DELETE_ALL =
        "DELETE FROM recentsymptoms";
    public String RECENTSYMPTOM_DELETE_BY_RECENTVINID =
        "DELETE FROM recentsymptoms WHERE fkrecentvins= ? ";
    public String RECENTSYMPTOM_FETCH_BY_RECENTVINID =
        "SELECT fkrecentvins,symptomid,cscsymptom,jobno FROM recentsymptoms WHERE fkrecentvins= ? ";
    public String RECENTSYMPTOM_INSERT =
        "INSERT INTO RecentSymptoms (fkRecentVins,SymptomId,CscSymptom,JobNo) VALUES(?,?,?,?)";

    /* Recent Vin */
    public String RECENTVIN_SINGLE_FETCH =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R where R.id = ? ";
    public String RECENTVIN_FETCH_ALL =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R "
        + " order by R.changed desc";
    public String RECENTVIN_FETCH_ALL_BY_USER =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R"
        + " where R.fkUser = ?"
        + " order by R.changed desc";
    public String RECENTVIN_FETCH_BY_USER_AND_VIN =
        "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup"
        + " from RECENTVINS R"
        + " where R.fkUser = ? "
        + " AND R.vin = ? order by R.changed desc";
    public String RECENTVIN_INSERT =
        "insert into RECENTVINS (id, objversion, changed, VIN, chassisNumber, registrationNumber, fkUser, fkPartnerGroup, fkRecentVinOverridden)"
        + " values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
    public String RECENTVIN_UPDATE =
          "update RECENTVINS set VIN=?, chassisNumber=?, registrationNumber=?, fkUser=?, fkRecentVinOverridden = ?, objversion = ?, changed = ?, fkPartnerGroup = ?"
          + " where id = ? and objversion = ?";
    public String RECENTVIN_UPDATE_CHANGED =
        "update RECENTVINS set changed = ? where id = ? and objversion = ?";
    public String RECENTVIN_DELETE =
        "delete from RECENTVINS where id = ? and objversion = ?";
    public String RECENTVIN_DELETE_ALL_BY_USER =
        "delete from RECENTVINS where fkUser = ?";
    // removes the least recently changed entry of the user
    public String RECENTVIN_DELETE_LAST_USED_BY_USER =
        "delete from RECENTVINS where id = (select top 1 id from RECENTVINS where fkUser = ? order by changed)";
    public String RECENTVIN_DELETE_BY_USER_AND_VIN =
        "delete from RECENTVINS where fkuser = ? and vin = ?";
    public String RECENTVIN_DELETE_ALL =
        "DELETE FROM RECENTVINS";

    /* Recent Vin Overridden */
    public String RECENTVIN_OVERRIDDEN_FETCH_BY_ID =
        "select id, fkVehicleModel, fkModelYear, fkEngine, fkTransmission from recentVinOverridden where id = ?";
    public String RECENTVIN_OVERRIDDEN_INSERT =
    "insert into recentVinOverridden values (?, ?, ?, ?, ?)";
    public String RECENTVIN_OVERRIDDEN_DELETE =
    "delete from recentVinOverridden where id = ?";
    // '#' is a placeholder for the list of ids
    public String RECENTVIN_OVERRIDDEN_DELETE_BY_ID_LIST =
    "delete from recentVinOverridden where id in (#)";
    public String RECENTVIN_OVERRIDDEN_DELETE_ALL =
        "delete from recentVinOverridden";

    /* Renewal Queue */
    public String RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM =
        "select top 1 fkCustomerOrg,Changed,ObjVersion from renewalqueue";
    public String RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG =
        "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE where fkCustomerOrg = ?";
    public String RENEWALQUEUE_FETCH_ALL =
        "select fkCustomerOrg,Changed,ObjVersion from RENEWALQUEUE";
    public String RENEWALQUEUE_FETCH_ALL_COUNT =
        "select count(*) as number_in_queue from RENEWALQUEUE";
    public String RENEWALQUEUE_INSERT =
        "insert into RENEWALQUEUE (fkCustomerOrg,Changed,ObjVersion) values(?,?,?)";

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
    public String RENEWALQUEUE_UPDATE =
        "update RENEWALQUEUE set fkCustomerOrg=?, Changed=?, ObjVersion=?";
    public String RENEWALQUEUE_DELETE =
        "delete from RENEWALQUEUE where fkCustomerOrg=? and objversion = ?";

    /* SiteLicence */
    public String SITELICENCE_SINGLE_FETCH =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S where S.id = ? ";
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null)"
        + " order by S.fkASConfig, S.startDate";
    public String SITELICENCE_FETCH_ALL_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + " S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ?"
        + " order by S.fkASConfig, S.startDate";
    public String SITELICENCE_FETCH_ALLFUTURE_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ? and (? <= S.endDate or S.endDate is null)"
        + " order by S.fkASConfig, S.startDate";
    public String SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG_AND_TYPE =
        "select S.id, S.objversion, S.changed, S.transactionId, S.transactionOrderLineId, S.transactionPaidPrice,"
        + " S.startDate, S.endDate,"
        + "        S.fkCustomerOrg, S.fkASConfig from SITELICENCES S"
        + " where S.fkCustomerOrg = ? and S.fkASConfig = ? and (? between S.startDate and S.endDate or (? >= S.startDate and S.endDate is NULL) or S.startDate is null)"
        + " order by S.fkASConfig, S.startDate";
    public String SITELICENCE_INSERT =
        "insert into SITELICENCES (id, objversion, changed, transactionId, transactionOrderLineId, transactionPaidPrice, startDate, endDate, fkCustomerOrg, fkASConfig) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    public String SITELICENCE_UPDATE =
        "update SITELICENCES set transactionId = ?, transactionOrderLineId = ?, transactionPaidPrice = ?, "
        + "startDate = ?, endDate = ?, fkCustomerOrg = ?, "
        + "fkASConfig = ?, objversion = ?, changed = ?"
        + " where id = ? and objversion = ?";
    public String SITELICENCE_DELETE =
        "delete from SITELICENCES where id = ? and objversion = ?";
    public String SITELICENCE_DELETE_BY_CUSTOMERORG =
        "delete from SITELICENCES where fkCustomerOrg = ? ";

    /* SiteLicenceOption */
    public String SITELICENCEOPTIONS_SINGLE_FETCH =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where id = ?";
    public String SITELICENCEOPTIONS_FETCH_SINGLE_BY_ASCONFIG_CUSTOMERTYPE =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where fkASConfig = ? and fkCustomerType = ?";
    public String SITELICENCEOPTIONS_FETCH_ALL_BY_CUSTOMERTYPE =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions where fkCustomerType = ?";
    public String SITELICENCEOPTIONS_FETCH_ALL =
        "select Id,fkASConfig,fkCustomerType,Changed,ObjVersion from SitelicenceOptions";

    public String SITELICENCEOPTIONS_INSERT =
        "insert into SitelicenceOptions (Id,fkASConfig,fkCustomerType,Changed,ObjVersion) values (?,?,?,?,?)";

    public String SITELICENCEOPTIONS_UPDATE =
        "update SitelicenceOptions set fkASConfig = ?, fkCustomerType = ?, Changed = ?, ObjVersion = ? where id = ? and ObjVersion = ?";

    public String SITELICENCEOPTIONS_DELETE =
        "delete from SitelicenceOptions where id = ?";

    /* SiteLicencePrice */
    public String SITELICENCE_PRICE_SINGLE_FETCH =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES where id = ? ";
    public String SITELICENCE_PRICE_FETCH_ALL =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from SITELICENCEPRICES ";
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where (? between startDate and endDate or (? >= startDate and endDate is NULL) or startDate is null)"
        + " order by startDate";
    public String SITELICENCE_PRICE_FETCH_ALLCURRENT_BY_SITELICENCEOPTION =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where fkSiteLicenceOption = ? and (? between startDate and endDate or (? >= startDate and endDate is NULL) or startDate is null)"
        + " order by startDate";
    public String SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_SITELICENCEOPTION =
        "select id,fkReplacedById,fkReplacesId,fkSiteLicenceOption,yearPrice,startDate,endDate,changed,objVersion from"
        + " SITELICENCEPRICES where fkSiteLicenceOption = ? and (? <= endDate or endDate is null)"
        + " order by startDate";
}
