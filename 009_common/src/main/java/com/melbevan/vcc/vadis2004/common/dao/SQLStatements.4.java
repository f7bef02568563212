package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements {

    // Customer Subscription
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOT_SUSPENDED_AND_ACTIVATED =
        "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C "
        + "where C.fkCustomerOrg = ? and suspended = 0 and activated = 1 and enddate >= ? order by C.name, C.endDate";
    /**
     * Same filter as the sorted variant but with no order by, so one of the
     * CUSTOMERSUBSCRIPTION_ORDER_BY_* fragments can be appended. Each fragment starts with a space
     * so the concatenation stays valid SQL.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOT_SUSPENDED_AND_ACTIVATED_NOSORT =
        "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C "
        + "where C.fkCustomerOrg = ? and suspended = 0 and activated = 1 and enddate >= ? ";

    /**
     * Every order fragment adds secondary keys after the chosen column so rows with equal primary
     * values still come back in a stable order.
     */
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_ASC = " order by C.name ASC, C.endDate ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_ASC = " order by C.endDate ASC, C.name ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_ASC = " order by C.fkASConfig ASC, C.name, C.endDate ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_ASC = " order by C.changed ASC, C.name, C.endDate ";

    public String CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_DESC = " order by C.name DESC, C.endDate ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_DESC = " order by C.endDate DESC, C.name ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_DESC = " order by C.fkASConfig DESC, C.name, C.endDate ";
    public String CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_DESC = " order by C.changed DESC, C.name, C.endDate ";

    /**
     * The subquery is correlated on CS, so the customer org, activated, suspended, invoiceSent and
     * Continoues filters are applied per outer row. Parameters: customer org, invoice-date range
     * from and to, then a cutoff date; a subscription qualifies if a continuous period's invoice
     * date falls in the range and the subscription ends before that period's end, or if it already
     * ends on or before the cutoff.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_FOR_RENEWAL_BY_CUSTOMERORG_FROMINVOICEDATE_TOINVOICEDATE =
        "select CS.id, CS.objversion, CS.changed, CS.name, CS.startDate, CS.endDate, CS.noOfLicences, CS.activated, CS.suspended, CS.storeFrontSystem, "
        + " CS.transactionId, CS.transactionOrderLineId, CS.transactionCost, CS.transactionPaidPrice, CS.transactionDate, CS.invoiceSent, CS.continoues, CS.allowDraftModels, "
        + "CS.fkCustomerOrg, CS.fkSubscriptionOption, CS.fkASConfig from CustomerSubscriptions CS where fkSubscriptionOption in "
        + "(select SO.id from SubscriptionOptions SO inner join TimeOptions T on SO.fkTimeOption = T.id inner join ContinuousPeriodDetails C on T.fkContinuousPeriod = C.fkContinuousPeriod where (CS.fkCustomerOrg = ? and ((C.invoiceDate between ? and ? and CS.endDate < C.endDate) or CS.endDate <= ?)) and CS.activated = 1 and CS.suspended = 0 and CS.invoiceSent = 0 and CS.Continoues = 1)";

    /**
     * Joins to SubscriptionOptions and TimeOptions drop subscriptions whose option or time option
     * rows are missing, even though no columns from them are selected. Ordered by customer org so
     * callers can group results per org.
     */
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_STARTDATE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C inner join SubscriptionOptions SO on C.fkSubscriptionOption = SO.id inner join TimeOptions T on SO.fkTimeOption = T.id where C.suspended = 0 and C.activated = 1 and C.invoiceSent = 0 and C.startDate between ? and ? order by C.fkCustomerOrg";
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ENDDATE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTIONS C inner join SubscriptionOptions SO on C.fkSubscriptionOption = SO.id inner join TimeOptions T on SO.fkTimeOption = T.id where C.suspended = 0 and C.activated = 1 and C.invoiceSent = 0 and C.endDate between ? and ? order by C.fkCustomerOrg";
    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ASINSTANCE = "select C.id, C.objversion, C.changed, C.name, C.startDate, C.endDate, C.noOfLicences, C.activated, C.suspended, C.storeFrontSystem, "
        + " C.transactionId, C.transactionOrderLineId, C.transactionCost, C.transactionPaidPrice, C.transactionDate, C.invoiceSent, C.continoues, C.allowDraftModels, "
        + "C.fkCustomerOrg, C.fkSubscriptionOption, C.fkASConfig from CUSTOMERSUBSCRIPTION_ASINSTANCES CA, CUSTOMERSUBSCRIPTIONS C where CA.fkAsInstance = ? and CA.fkCustomerSubscription = C.id and C.fkCustomerOrg = ?";

    public String CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_INVOICE_SENT_COUNT = "select count(*) as number_of_invoice_sent from CustomerSubscriptions where invoiceSent = 1";

    /**
     * Parameter order follows the column list: id, objversion, changed first, then the data
     * columns, then the three foreign keys; 21 placeholders for 21 columns.
     */
    public String CUSTOMERSUBSCRIPTION_INSERT = "insert into CUSTOMERSUBSCRIPTIONS "
        + "(id, objversion, changed, name, startDate, endDate, noOfLicences, activated, suspended, storeFrontSystem,  transactionId, "
        + "transactionOrderLineId, transactionCost, transactionPaidPrice, transactionDate, invoiceSent, continoues, allowDraftModels, "
        + "fkCustomerOrg, fkSubscriptionOption, fkASConfig) "
        + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Optimistic locking: the last two parameters are the id and the objversion the caller read,
     * and the new objversion is bound just before changed. If another writer bumped objversion
     * first, no row matches and the update count is zero, which callers must treat as a conflict
     * rather than success.
     */
    public String CUSTOMERSUBSCRIPTION_UPDATE = "update CUSTOMERSUBSCRIPTIONS "
        + "set name = ?, startDate = ?, endDate = ?, noOfLicences = ?, activated=?, suspended=?, storeFrontSystem=?, transactionId = ?, transactionOrderLineId = ?, "
        + "transactionCost = ?, transactionPaidPrice = ?, transactionDate = ?, invoiceSent = ?, continoues=?,"
        + "allowDraftModels = ?, fkCustomerOrg = ?, fkSubscriptionOption=?, fkASConfig=?,"
        + "objversion = ?, changed = ? "
        + "where id = ? and objversion = ?";
    /**
     * Uses the update ... from ... join form, which is SQL Server syntax. Only subscriptions whose
     * current option has a continuous time option are changed; parameters are the new option id,
     * then AS config, customer type and country.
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
     * Same optimistic check as the update: a stale objversion deletes nothing and returns a count
     * of zero.
     */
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

    public String CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH = "SELECT HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,"
        + "AllowDraftModels,StoreFrontSystem,TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency,TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime "
        + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE HistoryId = ?";
    /**
     * SELECT top 1 with ORDER BY modTime DESC returns the most recent history row for the
     * subscription id, or no row if it has no history.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDLATEST = "SELECT top 1 HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,"
        + "AllowDraftModels,StoreFrontSystem,TransactionId, TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency,TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,ModUser,ModTime "
        + "FROM CUSTOMERSUBSCRIPTIONS_HISTORY WHERE Id = ? ORDER BY modTime DESC";
    public String CUSTOMERSUBSCRIPTIONHISTORY_INSERT = "INSERT INTO CUSTOMERSUBSCRIPTIONS_HISTORY (HistoryId,Id,Name,StartDate,EndDate,NoOfLicences,Continoues,InvoiceSent,Suspended,Activated,AllowDraftModels, "
        + "StoreFrontSystem,TransactionId,TransactionOrderLineId,TransactionCost,TransactionPaidPrice,Currency, TransactionDate,Length,ASConfig,PartnerId,CustomerType,Country,fkCustomerOrg,ModAction,"
        + "ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The search is assembled by appending, in order: optional authority join, optional history
     * joins, the WHERE 1=1 fragment, any number of AND filters, then the order clause. WHERE 1=1
     * lets every filter start with AND whether or not others precede it. TOP 500 caps the result
     * size.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH = "SELECT DISTINCT TOP 500 CSH.HistoryId, CSH.Id, CSH.Name, CSH.PartnerId, CSH.ModAction, CSH.ModUser, CSH.ModTime FROM CUSTOMERSUBSCRIPTIONS_HISTORY CSH ";
    /**
     * The single parameter goes to the table-valued function, so it must be bound before any
     * filter parameters that follow in the assembled statement.
     */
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
    /**
     * Only valid when the user history join was appended; otherwise CSUH is not defined.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID = "AND CSUH.UserId like ? ";
    /**
     * Only valid when the AS instances history join was appended; otherwise CSAH is not defined.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID = "AND CSAH.PIEClientId = ? ";
    /**
     * Columns here are unqualified; they resolve to CSH only while no joined table has columns of
     * the same names.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONS_ONLY = "AND modUser is null and transactionDate is not null and invoiceSent = 0 ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_FROMDATE = "AND CSH.modTime >= ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TODATE = "AND CSH.modTime <= ? ";
    public String CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ORDER = " ORDER BY CSH.modTime DESC";
    /**
     * The self join finds the subscription id of the given history row, then returns every history
     * version of that subscription, newest first.
     */
    public String CUSTOMERSUBSCRIPTIONHISTORY_FINDVERSIONS = "SELECT c1.* FROM CUSTOMERSUBSCRIPTIONS_HISTORY c1 INNER JOIN CUSTOMERSUBSCRIPTIONS_HISTORY c2 ON c1.Id = c2.Id and c2.historyId = ? ORDER By c1.ModTime DESC";

    // History ASInstances
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime from CustomerSubscription_ASInstances_History where HistoryId = ? and CustomerSubscriptionId = ? order by ComputerName";
    public String CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_INSERT = "INSERT INTO CustomerSubscription_ASInstances_History (HistoryId,CustomerSubscriptionId,Id,ComputerName, PieClientId,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    // History Language
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime from CustomerSubscription_Language_History where HistoryId = ? and CustomerSubscriptionId = ? order by LanguageCode";
    public String CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_INSERT = "INSERT INTO CustomerSubscription_Language_History (HistoryId,CustomerSubscriptionId,Id,LanguageCode,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";
    // History Packages
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime from CustomerSubscription_SubscriptionPackages_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    public String CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_INSERT = "INSERT INTO CustomerSubscription_SubscriptionPackages_History (HistoryId,CustomerSubscriptionId,Id,TypeDef,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    // History Excluded ModelGroups
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime from CustomerSubscription_ExcludedModelGroups_History where HistoryId = ? and CustomerSubscriptionId = ? order by Name";
    public String CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_INSERT = "INSERT INTO CustomerSubscription_ExcludedModelGroups_History (HistoryId,CustomerSubscriptionId,Id,Name,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";
    // History User
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_FIND_ALL = "SELECT HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime from CustomerSubscription_Users_History where HistoryId = ? and CustomerSubscriptionId = ? order by UserId";
    public String CUSTOMERSUBSCRIPTION_USERS_HISTORY_INSERT = "INSERT INTO CustomerSubscription_Users_History (HistoryId,CustomerSubscriptionId,Id,Userid,ModAction,ModUser,ModTime) VALUES (?, ?, ?, ?, ?, ?, ?)";

    // Dms Cache
    public String DMSCACHE_FETCH_BY_USER_ID = "SELECT dmsCacheKey, dmsCacheValue, synchdate FROM DmsCache WHERE fkUserId = ?";
    /**
     * No column list, so the four parameters must match the table's column order exactly; adding a
     * column to DmsCache breaks this insert.
     */
    public String DMSCACHE_INSERT = "INSERT INTO DmsCache VALUES(?, ?, ?, ?)";
    public String DMSCACHE_DELETE = "DELETE FROM DmsCache WHERE fkUserId = ?";
    /**
     * Removes every user's cached entries, unlike DMSCACHE_DELETE which is limited to one user.
     */
    public String DMSCACHE_DELETE_ALL = "DELETE FROM DmsCache";

    // Functionality
    public String FUNCTIONALITY_SINGLE_FETCH = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id order by L.languagecode";
    /**
     * Second parameter is the language id, not a language code; no match for that language yields
     * no row.
     */
    public String FUNCTIONALITY_SINGLE_FETCH_BY_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.id = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
    public String FUNCTIONALITY_FETCH_BY_CODE_AND_LANGUAGE = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.functionalitycode = ? AND F.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
    public String FUNCTIONALITY_FETCH_ALL = "select F.id, F.objversion, F.changed, F.functionalitycode, F.fkLexiconId, LEX.description from FUNCTIONALITIES F, LEXICONID_DESCRIPTIONS LEX where F.fkLexiconId = LEX.fkLexiconId and LEX.fkLanguage = ? order by F.functionalitycode";

}
