package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ASINSTANCE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
            + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTION_ASINSTANCES CA, CUSTOMERSUBSCRIPTIONS C where CA.fkAsInstance = ? and CA.fkCustomerSubscription = C.id and C.fkCustomerOrg = ?";

    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_INVOICE_SENT_COUNT = "select count(*) as number_of_invoice_sent from CustomerSubscriptions where invoiceSent = 1";

    public String CUSTOMERSUBSCRIPTION_INSERT = "insert into CUSTOMERSUBSCRIPTIONS (id, objversion, changed, name, startDate, endDate, noOfLicences, activated, suspended, storeFrontSystem, "
            + " transactionId, transactionOrderLineId, transactionCost, transactionPaidPrice, transactionDate, invoiceSent, continoues, allowDraftModels, fkCustomerOrg, fkSubscriptionOption, fkASConfig) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTION_UPDATE = "update CUSTOMERSUBSCRIPTIONS set name = ?, startDate = ?, endDate = ?, noOfLicences = ?, activated=?, suspended=?, storeFrontSystem=?, transactionId = ?, transactionOrderLineId = ?, transactionCost = ?, transactionPaidPrice = ?, "
            + "transactionDate = ?, invoiceSent = ?, continoues=?,allowDraftModels = ?, fkCustomerOrg = ?, fkSubscriptionOption=?, fkASConfig=?,objversion = ?, changed = ? where id = ? and objversion = ?";

    public String CUSTOMERSUBSCRIPTION_SET_SUBSCRIPTIONOPTION_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "update CustomerSubscriptions "
            + "set fkSubscriptionOption = ? "
            + "from CustomerSubscriptions CS join CustomerOrgs CO on CS.fkCustomerOrg = CO.id join SubscriptionOptions SO on CS.fkSubscriptionOption = SO.id join "
            + "TimeOptions T on SO.fkTimeOption = T.id and T.isContinuous = 1 where CS.fkASConfig = ? and CO.fkCustomerType = ? and CO.fkCountries = ?";

    public String CUSTOMERSUBSCRIPTION_DELETE = "delete from CUSTOMERSUBSCRIPTIONS where id = ? and objversion = ?";

    public String CUSTOMERSUBSCRIPTION_MODELGROUP_INSERT = "insert into CUSTOMERSUBSCRIPTION_MODELGROUPS (fkCustomerSubscription, fkModelGroup) values(?, ?)";

    public String CUSTOMERSUBSCRIPTION_MODELGROUP_DELETE = "delete from CUSTOMERSUBSCRIPTION_MODELGROUPS where fkCustomerSubscription = ?";

    public String CUSTOMERSUBSCRIPTION_USER_INSERT = "insert into CUSTOMERSUBSCRIPTION_USERS (fkCustomerSubscription, fkUser) values(?, ?)";

    public String CUSTOMERSUBSCRIPTION_USER_DELETE = "delete from CUSTOMERSUBSCRIPTION_USERS where fkCustomerSubscription = ?";

    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_INSERT = "insert into CUSTOMERSUBSCRIPTION_ASINSTANCES (fkCustomerSubscription, fkASInstance) values(?, ?)";

    public String CUSTOMERSUBSCRIPTION_ASINSTANCE_DELETE = "delete from CUSTOMERSUBSCRIPTION_ASINSTANCES where fkCustomerSubscription = ?";

    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_INSERT = "insert into CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES (fkCustomerSubscription, fkSubscriptionPackage) values(?, ?)";

    public String CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_DELETE = "delete from CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGES where fkCustomerSubscription = ?";

    public String CUSTOMERSUBSCRIPTION_LANGUAGES_INSERT = "insert into CUSTOMERSUBSCRIPTION_LANGUAGES (fkCustomerSubscription, fkLanguage) values(?, ?)";

    public String CUSTOMERSUBSCRIPTION_LANGUAGES_DELETE = "delete from CUSTOMERSUBSCRIPTION_LANGUAGES where fkCustomerSubscription = ?";

    public String CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH =
            "SELECT HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels,StoreFrontSystem," +
                    "TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency," +
                    "TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country," +
                    "fkCustomerOrg,ModAction,ModUser,ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE HistoryId = ?";

    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDLATEST =
            "SELECT top 1 HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels,StoreFrontSystem," +
                    "TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency," +
                    "TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country," +
                    "fkCustomerOrg,ModAction,ModUser,ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE Id = ? ORDER BY modTime DESC";

    public String CUSTOMERSUBSCRIPTIONHISTORY_INSERT = "INSERT INTO CUSTOMERSUBSCRIPTIONS_HISTORY (" +
            "HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent," +
            "Suspended,Activated,AllowDraftModels, StoreFrontSystem,TransactionId,TransactionOrderLineId," +
            "TransactionCost,TransactionPaidPrice,Currency, TransactionDate," +
            "Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime" +
            ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH = "SELECT DISTINCT TOP 500 CSH.HistoryId, CSH.Id, CSH.Name, CSH.PartnerId, CSH.ModAction, CSH.ModUser, CSH.ModTime "
            + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY CSH ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WITH_AUTHORITY_ON = "join dbo.SearchHistoryAuthority(?) SHA on CSH.fkCustomerOrg = SHA.customerOrgId ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_USER_HISTORY = "join CUSTOMERSUBSCRIPTION_USERS_HISTORY CSUH on CSH.HistoryId = CSUH.HistoryId and CSH.id = CSUH.CustomerSubscriptionId ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_ASINSTANCES_HISTORY = "join CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY CSAH on CSH.HistoryId = CSAH.HistoryId and CSH.id = CSAH.CustomerSubscriptionId ";

    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WHERE = "WHERE 1=1 ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_PARTNERID = "AND CSH.PartnerId LIKE ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ACTION = "AND CSH.ModAction = ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONID = "AND CSH.TransactionId like ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_NAME = "AND CSH.Name like ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ID = "AND CSH.Id = ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_INVOICESENT = "AND CSH.InvoiceSent = ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_STOREFRONTSYSTEM = "AND CSH.StoreFrontSystem like ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID = "AND CSUH.UserId like ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID = "AND CSAH.PIEClientId = ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONS_ONLY = "AND modUser is null and transactionDate is not null and invoiceSent = 0 ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_FROMDATE = "AND CSH.modTime >= ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TODATE = "AND CSH.modTime <= ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ORDER = " ORDER BY CSH.modTime DESC";

    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDVERSIONS =
            "SELECT c1.* FROM CUSTOMERSUBSCRIPTIONS_HISTORY c1 INNER JOIN CUSTOMERSUBSCRIPTIONS_HISTORY c2 ON c1.Id = c2.Id and c2.historyId = ? ORDER By c1.ModTime DESC";

    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime "
            + "from CustomerSubscription_ASInstances_History "
            + "where HistoryId = ? and CustomerSubscriptionId = ? order by ComputerName";
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_ASInstances_History (HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_Language_History where HistoryId = ? and CustomerSubscriptionId = ? order by LanguageCode";
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_Language_History (HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_SubscriptionPackages_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_SubscriptionPackages_History (HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_ExcludedModelGroups_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_ExcludedModelGroups_History (HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_FIND_ALL =
            "SELECT HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime " +
                    "from CustomerSubscription_Users_History where HistoryId = ? and CustomerSubscriptionId = ? order by UserId";
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_INSERT =
            "INSERT INTO CustomerSubscription_Users_History (HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    public String DMSCACHE_FETCH_BY_USER_ID = "SELECT dmsCacheKey, dmsCacheValue, synchdate FROM DmsCache WHERE fkUserId = ?";
    public String DMSCACHE_INSERT = "INSERT INTO DmsCache VALUES(?, ?, ?, ?)";
    public String DMSCACHE_DELETE = "DELETE FROM DmsCache WHERE fkUserId = ?";
    public String DMSCACHE_DELETE_ALL = "DELETE FROM DmsCache";

    public String FUNCTIONALITY_SINGLE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L "
            + "where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";

    public String FUNCTIONALITY_SINGLE_FETCH_BY_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String FUNCTIONALITY_FETCH_BY_CODE_AND_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where F.functionalitycode = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    public String FUNCTIONALITY_FETCH_ALL =
            "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
                    + "where F.fkLexiconId = LEX.fkLexiconId and LEX.fkLanguage = ? order by F.functionalitycode";

    public String FUNCTIONALITY_SUBSCRIPTIONPACKAGE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from SUBSCRIPTIONPACKAGE_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where FF.fkSubscriptionPackage = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    public String FUNCTIONALITY_SUBSCRIPTIONPACKAGETYPEDEF_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITIES FF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where FF.fkSubscriptionPackageTypeDef = ? AND FF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    public String FUNCTIONALITY_USERFILTER_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description "
            + "from USERFUNCTIONALITYFILTERS UF, FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX "
            + "where UF.fkUser = ? AND UF.fkfunctionality = F.id AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? order by F.functionalitycode";

    public String FUNCTIONALITY_INSERT = "insert into FUNCTIONALITIES (id, objversion, changed, functionalitycode, fkLexiconId) values(?, ?, ?, ?, ?)";

    public String FUNCTIONALITY_UPDATE = "update FUNCTIONALITIES set functionalitycode = ?, fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

    public String FUNCTIONALITY_DELETE = "delete from FUNCTIONALITIES where id = ? and objversion = ?";

    public String GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where id = ?";

    public String GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG = "select Id,fkCustomerOrg,fictivePartNumber,actualPartNumber,Description,Changed,ObjVersion from GPSSPartNumberTranslation where fkCustomerOrg = ? order by fictivePartNumber";

    public String GPSSPARTNUMBERTRANSLATION_INSERT = "insert into GPSSPartNumberTranslation (id, objversion, changed, fkCustomerOrg, fictivePartNumber, actualPartNumber, Description) values(?, ?, ?, ?, ?, ?, ?)";

    public String GPSSPARTNUMBERTRANSLATION_UPDATE = "update GPSSPartNumberTranslation set fkCustomerOrg = ?, fictivePartNumber = ?, actualPartNumber = ?, actualPartNumber = ?, objversion = ?, changed = ? where id = ?";

    public String GPSSPARTNUMBERTRANSLATION_DELETE = "delete from GPSSPartNumberTranslation where id = ?";

    public String GPSSPARTNUMBERTRANSLATION_DELETE_ALL = "delete from GPSSPartNumberTranslation where fkCustomerOrg = ?";

    public String INDEPENDENTPROPERTIES_SINGLE_FETCH = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties where id = ?";

    public String INDEPENDENTPROPERTIES_FETCH_ALL = "select Id,Prefix,District,Customer,LastUsedId,Changed,ObjVersion from IndependentProperties order by id";

    public String INDEPENDENTPROPERTIES_INSERT = "insert into IndependentProperties (id, objversion, changed, Prefix,District,Customer,LastUsedId) values(?, ?, ?, ?, ?, ?, ?)";

    public String INDEPENDENTPROPERTIES_UPDATE = "update IndependentProperties set Prefix = ?, District = ?, Customer = ?, LastUsedId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

    public String INDEPENDENTPROPERTIES_DELETE = "delete from IndependentProperties where id = ? and objversion = ?";

    public String INDEPENDENTDEFAULTSC_SINGLE_FETCH = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where id = ?";

    public String INDEPENDENTDEFAULTSC_SINGLE_FETCH_BY_COUNTRY = "select Id,fkCountry,fkCustomerOrg,Changed,ObjVersion from Independent_DefaultSC where fkCountry = ?";

}
