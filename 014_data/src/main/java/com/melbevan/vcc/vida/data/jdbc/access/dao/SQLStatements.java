/*
 * Holds the SQL text for the data-access code, as one public String field per statement, grouped
 * by table and named after the table and the action. Each value is bound through a positional '?'
 * placeholder, counted from 1 in the order the placeholders appear in the text, so the caller's
 * bind order must follow the text exactly. Most updates and deletes end in 'where id = ? and
 * objversion = ?', which works as a version check: the caller passes the objversion it read, and
 * if the row's objversion has changed since then, no row matches and the update count is zero.
 * Those updates also set a new objversion in the same statement. The fields are instance members
 * with no shared state; the shopping-list statements are final, and the rest can be reassigned on
 * an instance.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

/**
 * Keeps all the sql statements needed for the Config Dao classes.
 * 
 * 
 */
public class SQLStatements {
    
    /**
     * Has no where clause, so it returns every ASINSTANCE row in whatever order the database
     * yields. The selected columns follow the same order that ASINSTANCE_INSERT uses for its eight
     * values.
     */
    public String ASINSTANCE_FETCH = "select id, objversion, changed, syncId, fkComputerInfo, PIEClientId, fkASConfig, fkCustomerOrg from ASINSTANCE";
    /**
     * Binds eight values in column order: id, objversion and changed first, then syncId,
     * fkComputerInfo, PIEClientId, fkASConfig and fkCustomerOrg.
     */
    public String ASINSTANCE_INSERT = "insert into ASINSTANCE (id, objversion, changed, syncId, fkComputerInfo, PIEClientId, fkASConfig, fkCustomerOrg ) values(?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Bind order puts the five data columns first, then the new objversion (6) and changed (7),
     * then id (8) and the objversion the caller read (9). Mixing up 6 and 9 turns the version
     * check around, so the update would only match rows already carrying the new version.
     */
    public String ASINSTANCE_UPDATE = "update ASINSTANCE set syncId = ?, fkComputerInfo = ?, PIEClientId = ?, fkASConfig = ?, fkCustomerOrg=?, objversion = ?, changed = ? where id = ? and objversion = ?";
    /**
     * Removes the row only when both id and the caller's objversion match; with a stale objversion
     * it deletes nothing and reports zero rows.
     */
    public String ASINSTANCE_DELETE = "delete from ASINSTANCE where id = ? and objversion = ?";

    /**
     * Returns one row per language that has a description for the rule's lexicon id, sorted by
     * language code. Each row repeats the rule columns and adds fkLanguage, description and
     * languagecode. Because of the inner joins, a rule with no description rows yields no rows at
     * all, so an empty result does not prove that the id is absent from ADMINRULES.
     */
    public String ADMINRULE_SINGLE_FETCH = "select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, " + 
                                           "LEX.fkLanguage, LEX.description, L.languagecode from ADMINRULES " +
                                           "A, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where A.id = ? " +
                                           "AND A.fkLexiconId = LEX.fkLexiconId AND " +
                                           "LEX.fkLanguage = L.id order by L.languageCode";

    /**
     * Takes the rule id first and the language id second. It returns nothing when the rule has no
     * description in that language, even if the rule row exists.
     */
    public String ADMINRULE_SINGLE_FETCH_BY_LANGAUGE = "select A.id, A.objversion, A.changed, A.ruleCode, " +
                                                       "A.fkLexiconId, LEX.description from ADMINRULES A, " +
                                                       "LEXICONID_DESCRIPTIONS LEX where A.id = ? AND " +
                                                       "A.fkLexiconId = LEX.fkLexiconId " +
                                                       "AND LEX.fkLanguage = ? "; 

    /**
     * Its single placeholder is the language id. It lists the rules that have a description in
     * that language, ordered by ruleCode, and the join leaves out any rule without one.
     */
    public String ADMINRULE_FETCH_ALL = "select A.id, A.objversion, A.changed, A.ruleCode, A.fkLexiconId, " + 
                                        "LEX.description from ADMINRULES A, LEXICONID_DESCRIPTIONS LEX where " +
                                        "A.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "+
                                        "order by A.ruleCode";

    /**
     * Selects only rows whose sentToVoccs flag is 0, newest creationdate first. After
     * CLIENTLOG_UPDATE sets the flag to 1 for an id, that row no longer appears here.
     */
    public String CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS = "select id, logEntry, sentToVoccs from " +
                                                          "clientlog where sentToVoccs = 0 order by " +
                                                          "creationdate desc";

    /**
     * Sets the flag to 1 regardless of its current value, so running it twice for the same id
     * gives the same result; an unknown id updates zero rows.
     */
    public String CLIENTLOG_UPDATE = "update clientlog set senttovoccs = 1 where id = ?";
        
    /**
     * Uses select * with no filter, so it returns every row, and the column positions follow the
     * table definition rather than a list in this text.
     */
    public String COMPUTERINFO_SINGLE_FETCH = "select * from computerInfo";
    /**
     * Has no where clause and clears the whole table.
     */
    public String COMPUTERINFO_DELETE = "delete from computerInfo";

    /**
     * Works like ADMINRULE_SINGLE_FETCH for COUNTRIES: one row per described language, ordered by
     * languagecode, and no rows when the country has no descriptions.
     */
    public String COUNTRY_SINGLE_FETCH = "select C.id, C.objversion, C.changed, C.countrycode, " + 
                                         "C.distrEmail, C.fkLexiconId, LEX.fkLanguage, LEX.description, " + 
                                         "L.languagecode from COUNTRIES C, LEXICONID_DESCRIPTIONS LEX, " + 
                                         "LANGUAGES L where C.id = ? AND C.fkLexiconId = LEX.fkLexiconId " + 
                                         "AND LEX.fkLanguage = L.id order by L.languagecode";

    /**
     * Binds the country id, then the language id.
     */
    public String COUNTRY_SINGLE_FETCH_BY_LANGAUGE = "select C.id, C.objversion, C.changed, C.countrycode, " + 
                                     "C.distrEmail, C.fkLexiconId, LEX.description from COUNTRIES C, " + 
                                     "LEXICONID_DESCRIPTIONS LEX where C.id = ? AND " + 
                                     "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Compares upper(C.countrycode) with the bound value, so the caller must pass the code in
     * upper case. For example, stored 'se' and 'SE' both match a bound 'SE', while a bound 'se'
     * matches neither. The language id comes second.
     */
    public String COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE = "select C.id, C.objversion, C.changed, C.countrycode, " + 
                                     "C.distrEmail, C.fkLexiconId, LEX.description from COUNTRIES C, " + 
                                     "LEXICONID_DESCRIPTIONS LEX where upper(C.countrycode) = ? AND " + 
                                     "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Sorts by the description in the requested language, so the same countries can come back in a
     * different order for each language id.
     */
    public String COUNTRY_FETCH_ALL = "select C.id, C.objversion, C.changed, C.countrycode, C.distrEmail, " + 
                                      "C.fkLexiconId, LEX.description from COUNTRIES C, LEXICONID_DESCRIPTIONS " + 
                                      "LEX where C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "+
                                      "order by LEX.description";

    /**
     * Binds six values: id, objversion, changed, countrycode, distrEmail, fkLexiconId.
     */
    public String COUNTRY_INSERT = "insert into COUNTRIES (id, objversion, changed, countrycode, " + 
                                   "distrEmail, fkLexiconId) values(?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: countrycode (1), distrEmail (2), fkLexiconId (3), new objversion (4), changed
     * (5), id (6), old objversion (7).
     */
    public String COUNTRY_UPDATE = "update COUNTRIES set countrycode = ?, distrEmail = ?, " + 
                                   "fkLexiconId = ?, objversion = ?, changed = ? where id = ? and objversion = ?";

    public String COUNTRY_DELETE = "delete from COUNTRIES where id = ? and objversion = ?";

    /**
     * Adds partnerpfx to the columns returned, otherwise following the same one-row-per-language
     * pattern as the other single fetches, ordered by languagecode.
     */
    public String CUSTOMERTYPE_SINGLE_FETCH = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, " + 
                                              "C.fkLexiconId, LEX.fkLanguage, LEX.description, L.languagecode from CUSTOMERTYPES C, " + 
                                              "LEXICONID_DESCRIPTIONS LEX, LANGUAGES L where C.id = ? " + 
                                              "AND C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = L.id " +
                                              "order by L.languagecode";

    public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE = "select C.id, C.objversion, C.changed, C.type, " +   
                                                          "C.partnerpfx, " +
                                                          "C.fkLexiconId, LEX.description from CUSTOMERTYPES C, " + 
                                                          "LEXICONID_DESCRIPTIONS LEX where C.id = ? AND " + 
                                                          "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Compares upper(C.type) with LIKE, so the first parameter is a pattern in upper case: '%' and
     * '_' act as wildcards, and a value such as 'AB%' matches types 'abc' and 'ABX'. A value
     * without wildcards behaves as an equality test. The language id comes second.
     */
    public String CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE = "select C.id, C.objversion, C.changed, C.type, " +   
                                                          "C.partnerpfx, " +
                                                          "C.fkLexiconId, LEX.description from CUSTOMERTYPES C, " + 
                                                          "LEXICONID_DESCRIPTIONS LEX where upper(C.type) like ? AND " + 
                                                          "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";
    
    /**
     * Its single placeholder is the language id. Results are ordered by type, and the join leaves
     * out customer types that have no description in that language.
     */
    public String CUSTOMERTYPE_FETCH_ALL = "select C.id, C.objversion, C.changed, C.type, C.partnerpfx, " +   
                                           "C.fkLexiconId, LEX.description "+
                                           " from CUSTOMERTYPES C, LEXICONID_DESCRIPTIONS LEX where " + 
                                           "C.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "+
                                           "order by C.type";

    public String CUSTOMERTYPE_INSERT = "insert into CUSTOMERTYPES (id, objversion, changed, type, " + 
                                        "partnerpfx, fkLexiconId) values(?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: type (1), partnerpfx (2), fkLexiconId (3), new objversion (4), changed (5), id
     * (6), old objversion (7).
     */
    public String CUSTOMERTYPE_UPDATE = "update CUSTOMERTYPES set type = ?, partnerpfx = ?, fkLexiconId = ?, objversion = ?, " + 
                                        "changed = ? where id = ? and objversion = ?";

    public String CUSTOMERTYPE_DELETE = "delete from CUSTOMERTYPES where id = ? and objversion = ?";
    
    /**
     * Joins PARTNERGROUPS and CUSTOMERTYPES only as filters, since none of their columns is
     * selected. An organisation whose fkPartnerGroup or fkCustomerType has no matching row is
     * therefore not returned, even when its CUSTOMERORGS row exists.
     */
    public String CUSTOMERORG_SINGLE_FETCH = 
        "select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, " +
        "C.DMSurlCAS, " +
        "C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, " + 
        "C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, " + 
        "C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, " + 
        "C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, " + 
        "C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " + 
        "from CUSTOMERORGS C, PARTNERGROUPS PG, " + 
        "CUSTOMERTYPES CT " + 
        "where C.id = ? " + 
        "AND C.fkPartnerGroup = PG.id " + 
        "AND C.fkCustomerType = CT.id ";

    /**
     * Uses the same column list and the same join filters as CUSTOMERORG_SINGLE_FETCH, but selects
     * by partnerId. More than one row comes back if several organisations share a partnerId.
     */
    public String CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID = 
    "select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, " + 
    "C.DMSurlCAS, " +
    "C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, " + 
    "C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, " + 
    "C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, " + 
    "C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, " + 
    "C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " + 
    "from CUSTOMERORGS C, PARTNERGROUPS PG, " + 
    "CUSTOMERTYPES CT " + 
    "where C.partnerId = ? " + 
    "AND C.fkPartnerGroup = PG.id " + 
    "AND C.fkCustomerType = CT.id ";

    /**
     * Reads CUSTOMERORGS alone, with no join and no order, so it returns every organisation,
     * including those that the joined single fetches would filter out. The row order is not
     * defined.
     */
    public String CUSTOMERORG_FETCH_ALL = 
    "select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, " + 
    "C.DMSurlCAS, C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, " + 
    "C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, " + 
    "C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, " + 
    "C.fkLanguage, C.fkCountries, C.fkDeliveryType, C.fkDistributionType, " + 
    "C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state " + 
    "from CUSTOMERORGS C ";

    /**
     * Binds the customer type id, then the language id. Besides the organisation columns it
     * returns DY_TYPE, DI_TYPE, the country code and CY_DESCRIPTION, the country description in
     * that language. Through the inner joins, an organisation missing a delivery type, a
     * distribution type, a country, or a country description in that language is left out.
     */
    public String CUSTOMERORG_FETCH_ALL_BY_CUSTOMERTYPE = 
        "select C.id, C.objversion, C.changed, C.created, C.contactName, C.contactEmail, C.DMSurl, " + 
        "C.DMSurlCAS, " +
        "C.TIEurl, C.QW90Id, C.ParmaId, C.WSLSiteId, C.partnerId, C.district, C.customer, C.suspended, " + 
        "C.isDMSavailableOnCAS, C.useProxyForDMSOnAIOC, C.NotAllowedToBuySubscriptions, " + 
        "C.FetchPriceFromMP, C.ShowIndependentOrderButton, C.fkOrgParent, C.fkCustomerType, C.fkPartnerGroup, " + 
        "C.fkLanguage, C.fkCountries, fkDeliveryType, fkDistributionType, " + 
        "C.address1, C.address2, C.address3, C.city, C.zipCode, C.companyName, C.phoneNo, C.faxNo, C.us_state, " + 
        "DY.type as DY_TYPE, DI.type as DI_TYPE, CY.countrycode, LEX.description as CY_DESCRIPTION " + 
        "from CUSTOMERORGS C, COUNTRIES CY, LEXICONID_DESCRIPTIONS LEX, " + 
        "DELIVERYTYPES DY, DISTRIBUTIONTYPES DI " + 
        "where C.fkCustomerType = ? " + 
        "AND C.fkDeliveryType = DY.id " + 
        "AND C.fkDistributionType = DI.id " + 
        "AND C.fkCountries = CY.id " + 
        "AND CY.fkLexiconId = LEX.fkLexiconId " + 
        "AND LEX.fkLanguage = ? ";

    /**
     * Lists 37 columns and 37 placeholders, but the placeholder groups in the values clause do not
     * line up with the column groups, so positions must be counted across the whole list. For
     * example, fkOrgParent is parameter 22 and us_state is parameter 37.
     */
    public String CUSTOMERORG_INSERT = 
        "insert into CUSTOMERORGS (" + 
            "id, objversion, changed, created, " + 
            "contactName, contactEmail, DMSurl, DMSurlCAS, TIEurl, " + 
            "QW90Id, ParmaId, WSLSiteId, partnerId, district, customer, " + 
            "suspended, isDMSavailableOnCAS, useProxyForDMSOnAIOC, " + 
            "NotAllowedToBuySubscriptions, FetchPriceFromMP, " + 
            "ShowIndependentOrderButton, fkOrgParent, fkCustomerType, " + 
            "fkPartnerGroup, fkLanguage, fkCountries, fkDeliveryType, fkDistributionType, " + 
            "address1, address2, address3, city, " + 
            "zipCode, companyName, phoneNo, faxNo, us_state)" + 
            "values( " +
            "?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, ?, ?, ?" +
            ")";

    /**
     * Updates 33 data columns and leaves id and created unchanged; then come the new objversion
     * (34), changed (35), id (36) and old objversion (37). For example, partnerId is parameter 9,
     * and fkCountries is parameter 22.
     */
    public String CUSTOMERORG_UPDATE = 
        "update CUSTOMERORGS set contactName = ?, contactEmail = ?, " + 
        "DMSurl = ?, DMSurlCAS = ?, TIEurl = ?, QW90Id = ?, ParmaId = ?, WSLSiteId=?, partnerId=?, " +
        "district=?, customer=?, suspended=?, isDMSavailableOnCAS=?, " + 
        "useProxyForDMSOnAIOC=?, NotAllowedToBuySubscriptions = ?, " + 
        "FetchPriceFromMP = ?, ShowIndependentOrderButton = ?, " + 
        "fkOrgParent = ?, fkCustomerType = ?, fkPartnerGroup = ?, fkLanguage = ?, " +  
        "fkCountries = ?, fkDeliveryType=?, fkDistributionType=?," + 
        "address1 = ?, address2 = ?, Address3 = ?, city = ?, " +  
        "zipCode = ?, companyName = ?, phoneNo = ?, faxNo = ?, us_state=?, " + 
        "objversion = ?, changed = ? where id = ? and objversion = ?";

    /**
     * Applies the version check, so it deletes only when both id and objversion match.
     */
    public String CUSTOMERORG_DELETE = "delete from CUSTOMERORGS where id = ? and objversion = ?";
    /**
     * Has no where clause and removes every organisation row.
     */
    public String CUSTOMERORG_DELETE_ALL = "DELETE FROM CustomerOrgs";

    /**
     * Returns a single translation by id; unlike most single fetches here, it lists objversion
     * last and changed before it.
     */
    public String GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH = "select " + 
                                                            "Id," + 
                                                            "fkCustomerOrg," + 
                                                            "fictivePartNumber," + 
                                                            "actualPartNumber," + 
                                                            "Description," + 
                                                            "Changed," + 
                                                            "ObjVersion " + 
                                                            "from GPSSPartNumberTranslation where id = ?";

    /**
     * Its single placeholder is the customer organisation id. Rows come back ordered by
     * fictivePartNumber.
     */
    public String GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG = "select " + 
                                                                        "Id," + 
                                                                        "fkCustomerOrg," + 
                                                                        "fictivePartNumber," + 
                                                                        "actualPartNumber," + 
                                                                        "Description," + 
                                                                        "Changed," + 
                                                                        "ObjVersion " + 
                                                                        "from GPSSPartNumberTranslation where " + 
                                                                        "fkCustomerOrg = ? order by fictivePartNumber";

    /**
     * Binds seven values: id, objversion, changed, fkCustomerOrg, fictivePartNumber,
     * actualPartNumber, Description.
     */
    public String GPSSPARTNUMBERTRANSLATION_INSERT = "insert into GPSSPartNumberTranslation (" + 
                                                     "id, objversion, changed, " + 
                                                     "fkCustomerOrg, fictivePartNumber, actualPartNumber, Description) " + 
                                                     "values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: fkCustomerOrg (1), fictivePartNumber (2), actualPartNumber (3), Description (4),
     * new objversion (5), changed (6), id (7), old objversion (8).
     */
    public String GPSSPARTNUMBERTRANSLATION_UPDATE = "update GPSSPartNumberTranslation set " + 
                                                     "fkCustomerOrg = ?, fictivePartNumber = ?, " + 
                                                     "actualPartNumber = ?, Description = ?, " + 
                                                     "objversion = ?, changed = ? " + 
                                                     "where id = ? and objversion = ?";

    /**
     * Matches on id alone, so it removes the row whatever objversion it holds.
     */
    public String GPSSPARTNUMBERTRANSLATION_DELETE = "delete from GPSSPartNumberTranslation where id = ?";
    
    /**
     * Removes all translations belonging to one customer organisation; with an id that has none,
     * it affects zero rows.
     */
    public String GPSSPARTNUMBERTRANSLATION_DELETE_ALL = "delete from GPSSPartNumberTranslation " + 
                                                         "where fkCustomerOrg = ?";

    /**
     * Reads the description stored on the INSTALLEDLANGUAGE row itself, without any lexicon join,
     * so the row is returned even when no description exists elsewhere.
     */
    public String INSTALLEDLANGUAGE_SINGLE_FETCH = "select IL.id, IL.objversion, IL.changed, " +
                                               "IL.description, IL.fkInstalledPublication, IL.fkLanguage " + 
                                               "from INSTALLEDLANGUAGE IL where IL.id = ? ";

    /**
     * Its single placeholder is the installed publication id. Rows come back ordered by
     * fkLanguage.
     */
    public String INSTALLEDLANGUAGE_FETCH_BY_INSTALLEDPUBLICATIONID = "select IL.id, IL.objversion, IL.changed, " + 
                                               "IL.description, IL.fkInstalledPublication, IL.fkLanguage "+ 
                                               "from INSTALLEDLANGUAGE IL where IL.fkInstalledPublication = ? "+
                                               "order by IL.fkLanguage";

    /**
     * Column order is description (4), fkLanguage (5), fkInstalledPublication (6), which differs
     * from INSTALLEDLANGUAGE_UPDATE. Binding both statements from one shared sequence would swap
     * the two foreign keys.
     */
    public String INSTALLEDLANGUAGE_INSERT = "insert into INSTALLEDLANGUAGE (id, objversion, changed, " + 
                                         "description, fkLanguage, fkInstalledPublication) " + 
                                         "values(?, ?, ?, ?, ?, ?)";

    /**
     * Here fkInstalledPublication is parameter 2 and fkLanguage is parameter 3; after them come
     * the new objversion (4), changed (5), id (6) and old objversion (7).
     */
    public String INSTALLEDLANGUAGE_UPDATE = "update INSTALLEDLANGUAGE set description=?, " + 
                                         "fkInstalledPublication=?, fkLanguage=?, " +
                                         "objversion = ?, changed = ? where id = ? and objversion = ?";

    public String INSTALLEDLANGUAGE_DELETE = "delete from INSTALLEDLANGUAGE where id = ? and objversion = ?";    

    public String INSTALLEDPUBLICATION_SINGLE_FETCH = "select IP.id, IP.objversion, IP.changed, " +
                                                  "IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP "+
                                                  "where IP.id = ? ";

    /**
     * Filters on publicationTitle, so the bound value is a title, matched exactly.
     */
    public String INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID = "select IP.id, IP.objversion, IP.changed, " +
                                                  "IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP "+
                                                  "where IP.publicationTitle = ? ";

    /**
     * Has no parameter and returns every installed publication, ordered by title.
     */
    public String INSTALLEDPUBLICATION_FETCH_ALL = "select IP.id, IP.objversion, IP.changed, " +
                                                   "IP.publicationTitle, IP.description from INSTALLEDPUBLICATION IP "+
                                                   "order by IP.publicationTitle";

    /**
     * Binds five values: id, objversion, changed, publicationTitle, description.
     */
    public String INSTALLEDPUBLICATION_INSERT = "insert into INSTALLEDPUBLICATION (id, objversion, changed, " +
                                                "publicationTitle, description)"+
                                                " values(?, ?, ?, ?, ? )";

    /**
     * Bind order: publicationTitle (1), description (2), new objversion (3), changed (4), id (5),
     * old objversion (6).
     */
    public String INSTALLEDPUBLICATION_UPDATE = "update INSTALLEDPUBLICATION set publicationTitle=?, " +
                                                "description=?, " + 
                                                "objversion = ?, changed = ? where id = ? and objversion = ?";   
                                        
    public String INSTALLEDPUBLICATION_DELETE =  "delete from INSTALLEDPUBLICATION where id = ? and objversion = ?";  

    /**
     * Returns every installed update, oldest installdate first. No objversion or changed column is
     * selected, and no statement here writes installedupdate.
     */
    public String INSTALLEDUPDATE_FETCH_ALL = "select id, fkinstalledpublication, updatetitle, installdate " +
                                              "from installedupdate order by installdate";   

    public String INSTALLEDUPDATE_SINGLE_FETCH = "select id, fkinstalledpublication, updatetitle, installdate " +
                                                 "from installedupdate where id = ?";   


    /**
     * Has no lexicon join, so the language row is returned even when it has no description in any
     * language.
     */
    public String LANGUAGE_SINGLE_FETCH = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId from LANGUAGES L where L.id = ?";

    /**
     * Looks the language up by its cid column; the other columns match LANGUAGE_SINGLE_FETCH.
     */
    public String LANGUAGE_SINGLE_FETCH_BY_CID = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId from LANGUAGES L where L.cid = ?";

    public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGECODE = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId from LANGUAGES L where L.languagecode = ?";

    /**
     * Takes two language ids: first the language to read, then the language of the description to
     * join. Binding (3, 1) returns language 3's row together with the description stored for
     * language 1, or no row if that description is missing.
     */
    public String LANGUAGE_SINGLE_FETCH_BY_LANGUAGE = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX " +
                                       "where L.id = ? AND " +
                                       "L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Its single placeholder is the language id for descriptions. It excludes the row whose
     * languagecode is 'bn-BN' and orders by languagecode.
     */
    public String LANGUAGE_FETCH_ALL = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId, LEX.description from LANGUAGES L, LEXICONID_DESCRIPTIONS LEX " +
                                       "where L.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? and L.languagecode != 'bn-BN' " +
                                       "order by L.languagecode";

    /**
     * Has no parameter and no description join, so it lists every language row, including 'bn-BN',
     * ordered by languagecode.
     */
    public String LANGUAGE_FETCH_AVAILABLE_LANGUAGES = "select L.id, L.objversion, L.changed, L.languagecode, " +
                                       "L.cid, L.fkLexiconId from LANGUAGES L " +
                                       "order by L.languagecode";

    /**
     * count(*) always yields exactly one row, holding 0 when no language has that id, so the
     * caller reads the count rather than checking whether a row came back.
     */
    public String LANGUAGE_COUNT_BY_LANGUAGE_ID = "select count(*) from LANGUAGES where id = ?";

    public String LANGUAGE_INSERT = "insert into LANGUAGES (id, objversion, changed, languagecode, " +
                                    "cid, fkLexiconId) values(?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: languagecode (1), cid (2), fkLexiconId (3), new objversion (4), changed (5), id
     * (6), old objversion (7).
     */
    public String LANGUAGE_UPDATE = "update LANGUAGES set languagecode = ?, cid = ?, fkLexiconId = ?, " +
                                    "objversion = ?, changed = ? where id = ? and objversion = ?";

    public String LANGUAGE_DELETE = "delete from LANGUAGES where id = ? and objversion = ?";

    /**
     * Returns every description stored for one lexicon id, with languagecode, ordered by that
     * code. Descriptions whose fkLanguage has no LANGUAGES row are dropped by the join.
     */
    public String LEXICONID_DESCRIPTION_FETCH = "select LEX.fkLexiconId, LEX.fkLanguage, " + 
                                   "LEX.description, LEX.changed, LEX.objVersion, " +
                                   "L.languagecode from LEXICONID_DESCRIPTIONS "+
                                   "LEX, LANGUAGES L where LEX.fkLexiconId = ? AND "+
                                   "LEX.fkLanguage = L.id order by L.languagecode";
    
    /**
     * Binds the lexicon id, then the language id. The join to LANGUAGES still applies, so a
     * description with an unknown language comes back empty.
     */
    public String LEXICONID_DESCRIPTION_FETCH_BY_LANGAUGE = "select LEX.fkLexiconId, LEX.fkLanguage, " + 
                                   "LEX.description, LEX.changed, LEX.objVersion, " +
                                   "L.languagecode from LEXICONID_DESCRIPTIONS "+
                                   "LEX, LANGUAGES L where LEX.fkLexiconId = ? AND "+
                                   "LEX.fkLanguage = ? AND " +
                                   "LEX.fkLanguage = L.id ";
    
    /**
     * Its column order puts fkLexiconId and fkLanguage before objversion and changed, unlike the
     * id-first inserts elsewhere. Bind order: fkLexiconId (1), fkLanguage (2), objversion (3),
     * changed (4), description (5).
     */
    public String LEXICONID_DESCRIPTION_INSERT = "insert into LEXICONID_DESCRIPTIONS (fkLexiconId, " + 
                                                 "fkLanguage, objversion, changed, description ) " +
                                                 "values(?, ?, ?, ?, ?)";
    
    /**
     * Removes the descriptions of one lexicon id in all languages at once.
     */
    public String LEXICONID_DESCRIPTION_DELETE = "delete from LEXICONID_DESCRIPTIONS where fkLexiconId = ?";                    

    /**
     * Binds four values: id, objversion, changed, sourceEntity.
     */
    public String LEXICONID_INSERT = "insert into LEXICONIDS (id, objversion, changed, sourceEntity) " + 
                                     "values(?, ?, ?, ?)";

    /**
     * Matches on id only, with no version check.
     */
    public String LEXICONID_DELETE = "delete from LEXICONIDS where id = ?";                    

    public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH = "select " + 
                                                         "id," + 
                                                         "fkCountries," + 
                                                         "Factor," + 
                                                         "Changed," + 
                                                         "ObjVersion " + 
                                                         "from MenuPricing_MarketFactor where id = ?";
    
    /**
     * Looks the factor up by country id; if several rows share a country, all of them come back.
     */
    public String MENUPRICINGMARKETFACTOR_SINGLE_FETCH_BY_COUNTRY = "select " + 
                                                         "id," + 
                                                         "fkCountries," + 
                                                         "Factor," + 
                                                         "Changed," + 
                                                         "ObjVersion " + 
                                                         "from MenuPricing_MarketFactor where fkCountries = ?";
    
    /**
     * Has no parameter and returns every factor row, ordered by fkCountries.
     */
    public String MENUPRICINGMARKETFACTOR_FETCH_ALL = "select id,fkCountries,Factor,Changed,ObjVersion " +
                                                      "from MenuPricing_MarketFactor "+
                                                      "order by fkCountries";

    /**
     * Binds five values: id, objversion, changed, fkCountries, Factor.
     */
    public String MENUPRICINGMARKETFACTOR_INSERT = "insert into MenuPricing_MarketFactor (" + 
                                                   "id, objversion, changed, " + 
                                                   "fkCountries, Factor) " + 
                                                   "values(?, ?, ?, ?, ?)";
    
    /**
     * Bind order: fkCountries (1), Factor (2), new objversion (3), changed (4), id (5). It matches
     * on id alone, so it applies whatever objversion the row currently holds.
     */
    public String MENUPRICINGMARKETFACTOR_UPDATE = "update MenuPricing_MarketFactor set " + 
                                                   "fkCountries = ?, Factor = ?, " + 
                                                   "objversion = ?, changed = ? where id = ?";

    /**
     * Unlike the matching update, the delete checks objversion, so it needs the version the caller
     * read.
     */
    public String MENUPRICINGMARKETFACTOR_DELETE = "delete from MenuPricing_MarketFactor where id = ? and objversion = ?";                    

    /**
     * Reads MenuPricingCustomerOrgLabourRate by id; the other MENUPRICING_VSTGOPERATIONPRICES
     * statements use the same table and the same five columns.
     */
    public String MENUPRICING_VSTGOPERATIONPRICES_SINGLE_FETCH = "select " + 
                                                                 "id,price,fkCustomerOrg,Changed,ObjVersion " + 
                                                                 "from MenuPricingCustomerOrgLabourRate where id = ?";
    
    /**
     * Its single placeholder is the customer organisation id. Rows come back in ascending price
     * order.
     */
    public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL_BY_CUSTOMERORG = "select " + 
                                                                             "id,price,fkCustomerOrg,Changed,ObjVersion " + 
                                                                             "from MenuPricingCustomerOrgLabourRate " +
                                                                             "where fkCustomerOrg = ? order by price";

    public String MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL = "select " + 
                                                             "id,price,fkCustomerOrg,Changed,ObjVersion " + 
                                                             "from MenuPricingCustomerOrgLabourRate " +
                                                             "order by fkCustomerOrg";

    /**
     * Binds five values: id, objversion, changed, price, fkCustomerOrg.
     */
    public String MENUPRICING_VSTGOPERATIONPRICES_INSERT = "insert into MenuPricingCustomerOrgLabourRate" + 
                                                           " (id, objversion, changed, price," + 
                                                           " fkCustomerOrg) " + 
                                                           "values(?, ?, ?, ?, ?)";

    /**
     * Bind order: price (1), fkCustomerOrg (2), new objversion (3), changed (4), id (5). There is
     * no objversion condition in the where clause.
     */
    public String MENUPRICING_VSTGOPERATIONPRICES_UPDATE = "update MenuPricingCustomerOrgLabourRate set" + 
                                                           " price = ?, fkCustomerOrg = ?,"+ 
                                                           " objversion = ?, changed = ? where id = ?";

    public String MENUPRICING_VSTGOPERATIONPRICES_DELETE = "delete from MenuPricingCustomerOrgLabourRate "+
                                                           "where id = ?";
    
    /**
     * Removes all rates of one customer organisation.
     */
    public String MENUPRICING_VSTGOPERATIONPRICES_DELETE_ALL = "delete from MenuPricingCustomerOrgLabourRate "+
                                                           "where fkCustomerOrg = ?";
    
    /**
     * Follows the same one-row-per-language pattern as the other single fetches. It returns
     * description before fkLanguage, so column positions differ from COUNTRY_SINGLE_FETCH.
     */
    public String PARTNERGROUP_SINGLE_FETCH = "select P.id, P.objversion, P.changed, P.partnerGroupCode, " + 
                                              "P.fkLexiconId, LEX.description, LEX.fkLanguage, " + 
                                              "L.languagecode from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX, " + 
                                              "LANGUAGES L where P.id = ? AND P.fkLexiconId = LEX.fkLexiconId "+ 
                                              "AND LEX.fkLanguage = L.id order by L.languageCode";

    /**
     * Uses the same columns and joins as PARTNERGROUP_SINGLE_FETCH, keyed on partnerGroupCode
     * instead of id.
     */
    public String PARTNERGROUP_SINGLE_FETCH_BY_CODE = "select P.id, P.objversion, P.changed, P.partnerGroupCode, " + 
                                              "P.fkLexiconId, LEX.description, LEX.fkLanguage, " + 
                                              "L.languagecode from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX, " + 
                                              "LANGUAGES L where P.partnerGroupCode = ? AND P.fkLexiconId = LEX.fkLexiconId "+ 
                                              "AND LEX.fkLanguage = L.id order by L.languageCode";

    /**
     * Binds the partner group id, then the language id.
     */
    public String PARTNERGROUP_SINGLE_FETCH_BY_LANGUAGE = "select P.id, P.objversion, P.changed, P.partnerGroupCode, " + 
                                                  "P.fkLexiconId, LEX.description from PARTNERGROUPS P, " + 
                                                  "LEXICONID_DESCRIPTIONS LEX where P.id = ? AND " + 
                                                  "P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? ";

    /**
     * Its single placeholder is the language id. Groups come back ordered by partnerGroupCode.
     */
    public String PARTNERGROUP_FETCH_ALL = "select P.id, P.objversion, P.changed, P.partnerGroupCode, " + 
                                           "P.fkLexiconId, LEX.description from PARTNERGROUPS P, LEXICONID_DESCRIPTIONS LEX " +
                                           "where P.fkLexiconId = LEX.fkLexiconId AND LEX.fkLanguage = ? "+
                                           "order by P.partnerGroupCode";

    public String PARTNERGROUP_INSERT = "insert into PARTNERGROUPS (id, objversion, changed, " + 
                                       "partnerGroupCode, fkLexiconId) values(?, ?, ?, ?, ?)";

    /**
     * Bind order: partnerGroupCode (1), fkLexiconId (2), new objversion (3), changed (4), id (5),
     * old objversion (6).
     */
    public String PARTNERGROUP_UPDATE = "update PARTNERGROUPS set partnerGroupCode = ?, fkLexiconId = ?, " + 
                                        "objversion = ?, changed = ? where id = ? and objversion = ?";

    public String PARTNERGROUP_DELETE = "delete from PARTNERGROUPS where id = ? and objversion = ?";    

    public String PUBLICATION_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " + 
                                            "P.parentPublicationTitle, P.publicationTitle, P.fkPublicationType, P.info "+
                                            "from PUBLICATIONS P where P.id = ? ";

    /**
     * Matches publicationTitle exactly.
     */
    public String PUBLICATION_SINGLE_FETCH_BY_PUBLICATIONTITLE = "select P.id, P.objversion, P.changed, " + 
                                            "P.parentPublicationTitle, P.publicationTitle, P.fkPublicationType, P.info "+
                                            "from PUBLICATIONS P where P.publicationTitle = ? ";

    public String PUBLICATION_FETCH_ALL = "select P.id, P.objversion, P.changed, " + 
                                          "P.parentPublicationTitle, P.publicationTitle, P.fkPublicationType, P.info "+
                                          "from PUBLICATIONS P " + 
                                          " order by P.publicationTitle";

    /**
     * The '<>' test keeps only rows whose parentPublicationTitle is set and non-empty; rows with a
     * null parent are excluded too, because a comparison with null is never true. Results are
     * ordered by publicationTitle.
     */
    public String PUBLICATION_FETCH_UPDATES = "select P.id, P.objversion, P.changed, " + 
                                          "P.parentPublicationTitle, P.publicationTitle, P.fkPublicationType, P.info "+
                                          "from PUBLICATIONS P " + 
                                          " where P.parentPublicationTitle <> '' order by P.publicationTitle";

    /**
     * Binds seven values: id, objversion, changed, parentPublicationTitle, publicationTitle,
     * fkPublicationType, info.
     */
    public String PUBLICATION_INSERT = "insert into PUBLICATIONS (id, objversion, changed, " + 
                                       "parentPublicationTitle, publicationTitle, " +
                                       "fkPublicationType, info) " +
                                       "values(?, ?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: parentPublicationTitle (1), publicationTitle (2), fkPublicationType (3), info
     * (4), new objversion (5), changed (6), id (7), old objversion (8).
     */
    public String PUBLICATION_UPDATE = "update PUBLICATIONS set parentPublicationTitle=?, " + 
                                        "publicationTitle=?, " + 
                                        "fkPublicationType=?, " + 
                                        "info=?, " + 
                                        "objversion = ?, changed = ? where id = ? and objversion = ?";   
                                        
    public String PUBLICATION_DELETE =  "delete from PUBLICATIONS where id = ? and objversion = ?";    


    public String PUBLICATIONLANGUAGE_SINGLE_FETCH = "select PL.id, PL.objversion, PL.changed, " +
                                                     "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, " +
                                                     "PL.info, PL.status, PL.severity, PL.fkLanguage, " +
                                                     "PL.fkPublication from " +
                                                     "PUBLICATIONLANGUAGE PL where PL.id = ? ";

    /**
     * Binds the publication id, then the language id.
     */
    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID_LANGAUGEID = "select PL.id, PL.objversion, PL.changed, " +
                                                                 "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, " +
                                                                 "PL.info, PL.status, PL.severity, PL.fkLanguage, " +
                                                                 "PL.fkPublication " +
                                                                 "from PUBLICATIONLANGUAGE PL " +
                                                                 "where PL.fkPublication = ? " +
                                                                 "AND PL.fkLanguage = ?";

    /**
     * Has no filter or order, so it returns every publication-language row in an undefined order.
     */
    public String PUBLICATIONLANGUAGE_FETCH_ALL = "select PL.id, PL.objversion, PL.changed, " +
                                                              "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, " +
                                                              "PL.info, PL.status, PL.severity, PL.fkLanguage, " +
                                                              "PL.fkPublication " +
                                                              "from PUBLICATIONLANGUAGE PL ";

    public String PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID = "select PL.id, PL.objversion, PL.changed, " +
                                                              "PL.publishDate, PL.publicationSize, PL.checkSum, PL.publicationFilename, " +
                                                              "PL.info, PL.status, PL.severity, PL.fkLanguage, " +
                                                              "PL.fkPublication " +
                                                              "from PUBLICATIONLANGUAGE PL " +
                                                              "where PL.fkPublication = ? ";

    /**
     * Deletes only the rows of the publication whose objversion equals the bound value; rows of
     * the same publication carrying another objversion stay.
     */
    public String PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION = "delete from PUBLICATIONLANGUAGE where fkPublication = ? and objversion = ?";   

    /**
     * Binds twelve values. fkLanguage and fkPublication are parameters 4 and 5, while the fetches
     * return them last, so the read order cannot be reused for the insert.
     */
    public String PUBLICATIONLANGUAGE_INSERT = "insert into PUBLICATIONLANGUAGE (id, objversion, changed, " +
                                               "fkLanguage, " +
                                               "fkPublication, " +
                                               "publishDate, " +
                                               "publicationSize, " +
                                               "checkSum, " +
                                               "publicationFilename, " +
                                               "info, " +
                                               "status, " +
                                               "severity " +
                                               ") " +
                                               "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";


    /**
     * Binds nine data columns, then the new objversion (10), changed (11), id (12) and old
     * objversion (13).
     */
    public String PUBLICATIONLANGUAGE_UPDATE = "update PUBLICATIONLANGUAGE set " + 
                                               "fkLanguage=?, " +
                                               "fkPublication=?, " +
                                               "publishDate=?, " +
                                               "publicationSize=?, " +
                                               "checkSum=?, " +
                                               "publicationFilename = ?, " +
                                               "info=?, " +
                                               "status=?, " +
                                               "severity=?, " +
                                               "objversion = ?, changed = ? where id = ? and objversion = ?";
                                        
    public String PUBLICATIONLANGUAGE_DELETE =  "delete from PUBLICATIONLANGUAGE where id = ? and objversion = ?";    

    public String PUBLICATIONTYPE_SINGLE_FETCH = "select P.id, P.objversion, P.changed, " + 
                                                           "P.type, P.description " + 
                                                           "from PUBLICATIONTYPES P where P.id = ? ";

    /**
     * Matches the type column exactly.
     */
    public String PUBLICATIONTYPE_SINGLE_FETCH_BY_TYPE = "select P.id, P.objversion, P.changed, " + 
                                                           "P.type, P.description " + 
                                                           "from PUBLICATIONTYPES P where P.type = ? ";

    public String PUBLICATIONTYPE_FETCH_ALL =  "select P.id, P.objversion, P.changed, " + 
                                               "P.type, P.description " + 
                                               "from PUBLICATIONTYPES P " + 
                                               "order by P.type";

    public String PUBLICATIONTYPE_INSERT = "insert into PUBLICATIONTYPES (id, objversion, changed, " + 
                                       "type, description) " +
                                       "values(?, ?, ?, ?, ?)";

    /**
     * Bind order: type (1), description (2), new objversion (3), changed (4), id (5), old
     * objversion (6).
     */
    public String PUBLICATIONTYPE_UPDATE = "update PUBLICATIONTYPES set type = ?, description = ?, " + 
                                        "objversion = ?, changed = ? where id = ? and objversion = ?";   
                                        
    public String PUBLICATIONTYPE_DELETE =  "delete from PUBLICATIONTYPES where id = ? and objversion = ?";    
    
    /**
     * Has no where clause and clears every recent-symptom row.
     */
    public String RECENTSYMPTOM_DELETE_ALL = "DELETE FROM recentsymptoms";
    /**
     * Removes the symptoms linked to one recent-VIN id, which is the same key
     * RECENTSYMPTOM_FETCH_BY_RECENTVINID reads by.
     */
    public String RECENTSYMPTOM_DELETE_BY_RECENTVINID = "DELETE FROM recentsymptoms WHERE fkrecentvins= ? ";
    public String RECENTSYMPTOM_FETCH_BY_RECENTVINID = "SELECT fkrecentvins,symptomid,cscsymptom,jobno FROM recentsymptoms WHERE fkrecentvins= ? ";
    /**
     * Binds four values: fkRecentVins, SymptomId, CscSymptom, JobNo. The statement has no id,
     * objversion or changed column.
     */
    public String RECENTSYMPTOM_INSERT = "INSERT INTO RecentSymptoms (fkRecentVins,SymptomId,CscSymptom,JobNo) VALUES(?,?,?,?)";
        
    public String RECENTVIN_SINGLE_FETCH = "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup " +
                             "from RECENTVINS R " +
                             "where R.id = ? ";

    /**
     * Has no parameter and lists the recent VINs of all users, most recently changed first.
     */
    public String RECENTVIN_FETCH_ALL = "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup " +
                                            "from RECENTVINS R " +
                                            " order by R.changed desc";

    /**
     * WITH (NOLOCK) reads without waiting on locks, so the list can include rows from transactions
     * that have not committed yet. Results come newest first.
     */
    public String RECENTVIN_FETCH_ALL_BY_USER = "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup " +
    "from RECENTVINS R WITH (NOLOCK) " +
    "where R.fkUser = ? order by R.changed desc";
    
    /**
     * Binds the user id, then the VIN. Several rows can match, and they come back newest first.
     */
    public String RECENTVIN_FETCH_BY_USER_AND_VIN = "select R.id, R.objversion, R.changed, R.VIN, R.chassisNumber, R.registrationNumber, R.fkRecentVinOverridden, R.fkUser, R.fkPartnerGroup " +
                             "from RECENTVINS R WITH (NOLOCK) where R.fkUser = ?  AND R.vin = ? order by R.changed desc";
    
    /**
     * Column order ends with fkUser (7), fkPartnerGroup (8), fkRecentVinOverridden (9), which
     * differs from the select order, so the values have to be bound by this list.
     */
    public String RECENTVIN_INSERT = "insert into RECENTVINS (id, objversion, changed, VIN, " + 
                                       "chassisNumber, registrationNumber, fkUser, fkPartnerGroup, fkRecentVinOverridden) " +
                                       "values(?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: VIN (1), chassisNumber (2), registrationNumber (3), fkUser (4),
     * fkRecentVinOverridden (5), new objversion (6), changed (7), fkPartnerGroup (8), id (9), old
     * objversion (10). Here fkPartnerGroup follows changed instead of sitting with the data
     * columns.
     */
    public String RECENTVIN_UPDATE = "update RECENTVINS set VIN=?, " + 
                                       "chassisNumber=?, registrationNumber=?, fkUser=?, fkRecentVinOverridden = ?, " + 
                                       "objversion = ?, changed = ?, fkPartnerGroup = ? where id = ? and objversion = ?";

    /**
     * Sets the timestamp (so the entry moves to the front of the newest-first lists), the
     * overridden vehicle data and the partner group, as RecentVINDAO.updateChanged binds them.
     */
    public String RECENTVIN_UPDATE_CHANGED = "update RECENTVINS set changed = ?, fkRecentVinOverridden = ?, " + 
                                       "fkPartnerGroup = ? where id = ?";   
                                        
    public String RECENTVIN_DELETE =  "delete from RECENTVINS where id = ? and objversion = ?";    

    /**
     * Removes every recent VIN of one user without checking versions.
     */
    public String RECENTVIN_DELETE_ALL_BY_USER =  "delete from RECENTVINS where fkUser = ?";

    /**
     * The subquery orders that user's rows by changed ascending and takes the top one, so it
     * removes the least recently changed entry. If the user has no rows, the subquery yields null,
     * 'id = null' matches nothing, and zero rows are deleted.
     */
    public String RECENTVIN_DELETE_LAST_USED_BY_USER =  "delete from RECENTVINS where id = " + 
                                                        "(select top 1 id from RECENTVINS where fkUser = ? order by changed)";

    /**
     * Removes every row of that user with that VIN, whatever their objversion.
     */
    public String RECENTVIN_DELETE_BY_USER_AND_VIN =  "delete from RECENTVINS where fkuser = ? and vin = ?";
    
    public String RECENTVIN_DELETE_ALL = "DELETE FROM RECENTVINS";

    /**
     * Returns the overridden vehicle data for one id: fkVehicleModel, fkModelYear, fkEngine and
     * fkTransmission.
     */
    public String RECENTVIN_OVERRIDDEN_FETCH_BY_ID =  "select id, fkVehicleModel, fkModelYear, fkEngine, fkTransmission " +
                                          "from recentVinOverridden where id = ?";   

    /**
     * Lists no columns, so the five values go to the table's columns in their defined order. That
     * order is expected to match the select above: id, fkVehicleModel, fkModelYear, fkEngine,
     * fkTransmission.
     */
    public String RECENTVIN_OVERRIDDEN_INSERT = "insert into recentVinOverridden values (?, ?, ?, ?, ?)";

    public String RECENTVIN_OVERRIDDEN_DELETE = "delete from recentVinOverridden where id = ?";

    // '#' is a placeholder for the id list
    public String RECENTVIN_OVERRIDDEN_DELETE_BY_ID_LIST = "delete from recentVinOverridden where id in (#)";

    public String RECENTVIN_OVERRIDDEN_DELETE_ALL = "delete from recentVinOverridden";

    /**
     * Returns 26 columns for one configuration row, starting with id, objversion and changed and
     * ending with baseDataURL. publishAreaURL comes fifth here, but holds a different position in
     * the insert and the update.
     */
    public String SERVERCONFIG_SINGLE_FETCH = "select S.id, S.objversion, S.changed, " +
                                               "S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, " +
                                               "S.integrationUserId, S.integrationPassword, " + 
                                               "S.dmsTimeout, S.maxRecentVIN, " +
                                               "S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, " +
                                               "S.qw90ServiceName, S.pieServiceName, S.dasigServiceName, " +
                                               "S.mailTransmitterServiceName, S.spScriptServiceName, " + 
                                               "S.sWODLServiceName, " + 
                                               "S.systemPollerServiceName, " + 
                                               "S.tieServiceName, " + 
                                               "S.clientInfoServiceName, " + 
                                               "S.droServiceName, " + 
                                               "S.baseDataURL " + 
                                               "from SERVERCONFIG S where S.id = ? ";

    /**
     * Has no parameter and returns every configuration row, oldest changed first.
     */
    public String SERVERCONFIG_FETCH_ALL = "select S.id, S.objversion, S.changed, " +
                                            "S.proxyServletURL, S.publishAreaURL, S.administrationURL, S.inboxPath, S.integrationURL, " +
                                            "S.integrationUserId, S.integrationPassword, " + 
                                            "S.dmsTimeout, S.maxRecentVIN, " +
                                            "S.sessionTimeOut, S.dealerLogotypeFileLocation, S.comPort, " +
                                            "S.qw90ServiceName, S.pieServiceName, S.dasigServiceName, " +
                                            "S.mailTransmitterServiceName, " +
                                            "S.spScriptServiceName, " +
                                            "S.sWODLServiceName, " + 
                                            "S.systemPollerServiceName, " + 
                                            "S.tieServiceName, " + 
                                            "S.clientInfoServiceName, " + 
                                            "S.droServiceName, " + 
                                            "S.baseDataURL " + 
                                            "from SERVERCONFIG S " +
                                            " order by S.changed";

    /**
     * Lists 26 columns and 26 placeholders. publishAreaUrl is parameter 23, between tieServiceName
     * and clientInfoServiceName, rather than next to proxyServletURL as in the fetches.
     */
    public String SERVERCONFIG_INSERT = "insert into SERVERCONFIG (id, objversion, changed, " + 
                                        "proxyServletURL, administrationURL, inboxPath, " + 
                                        "integrationURL, " + 
                                        "integrationUserId, integrationPassword, " +
                                        "dmsTimeout, maxRecentVIN, " + 
                                        "sessionTimeOut, dealerLogotypeFileLocation, comPort, " + 
                                        "qw90ServiceName, pieServiceName, dasigServiceName, " + 
                                        "mailTransmitterServiceName, spScriptServiceName, swodlServiceName, " + 
                                        "systemPollerServiceName, " + 
                                        "tieServiceName, publishAreaUrl, " + 
                                        "clientInfoServiceName, " + 
                                        "droServiceName, " + 
                                        "baseDataURL) " +                                        
                                        "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + 
                                        "?, ?, ?, ?)";

    /**
     * Binds 22 data columns from proxyServletURL to baseDataURL, then the new objversion (23),
     * changed (24), publishAreaUrl (25), id (26) and old objversion (27).
     */
    public String SERVERCONFIG_UPDATE = "update SERVERCONFIG set "+
                                        "proxyServletURL=?, administrationURL=?, inboxPath=?, integrationURL=?, integrationUserId=?, "+ 
                                        "integrationPassword=?, dmsTimeout=?, maxRecentVIN=?, sessionTimeOut=?, "+ 
                                        "dealerLogotypeFileLocation=?, comPort=?, qw90ServiceName=?, pieServiceName=?,dasigServiceName=?, " + 
                                        "mailTransmitterServiceName=?, spScriptServiceName=?, sWODLServiceName=?, systemPollerServiceName=?, "+ 
                                        "tieServiceName=?, clientInfoServiceName=?, droServiceName=?, baseDataURL=?, objversion=?, changed=?, publishAreaUrl = ? "+ 
                                        "where id=? and objversion=?";

    public String SERVERCONFIG_DELETE =  "delete from SERVERCONFIG where id = ? and objversion = ?";    

    /**
     * Returns ten columns, including ForceNewInstallation and difference, which
     * SERVERCONSISTENCY_INSERT and SERVERCONSISTENCY_UPDATE do not write.
     */
    public String SERVERCONSISTENCY_SINGLE_FETCH = "select S.id, S.objversion, S.changed, " +
                                            "S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, " +
                                            "S.lastLogin, S.forceSynch, S.ForceNewInstallation, S.difference " +
                                            "from SERVERCONSISTENCY S where S.id = ? ";

    public String SERVERCONSISTENCY_FETCH_ALL = "select S.id, S.objversion, S.changed, " +
                                            "S.fkInstalledPublication, S.fkInstalledUpdate, S.lastClientLog, " +
                                            "S.lastLogin, S.forceSynch, S.ForceNewInstallation, S.difference " +
                                            "from SERVERCONSISTENCY S";


    /**
     * Binds eight values: id, objversion, changed, fkInstalledPublication, fkInstalledUpdate,
     * lastClientLog, lastLogin, forceSynch. The difference and ForceNewInstallation columns are
     * left to the table's defaults.
     */
    public String SERVERCONSISTENCY_INSERT = "insert into SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, " + 
                                             "fkInstalledUpdate, lastClientLog, lastLogin, forceSynch) " + 
                                             "values(?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: fkInstalledPublication (1), fkInstalledUpdate (2), lastClientLog (3), lastLogin
     * (4), new objversion (5), changed (6), forceSynch (7), id (8), old objversion (9).
     */
    public String SERVERCONSISTENCY_UPDATE = "update SERVERCONSISTENCY set fkInstalledPublication=?, fkInstalledUpdate=?, lastClientLog=?, " + 
                                             "lastLogin=?, objversion=?, changed=?, forceSynch=? where id=? and objversion=?"; 

    public String SERVERCONSISTENCY_DELETE =  "delete from SERVERCONSISTENCY where id = ? and objversion = ?";    

    /** Narrow updates: the named values, then id and the objversion the caller read. */
    public String SERVERCONSISTENCY_UPDATE_LAST_LOGIN = "update SERVERCONSISTENCY set lastLogin = ?, changed = getdate() " +
                                             "where id = ? and objversion = ?";

    /**
     * Binds lastClientLog, forceSynch, id and objversion. It checks objversion but does not change
     * it, and changed comes from the database clock via getdate(). A later full update with the
     * same objversion therefore still matches.
     */
    public String SERVERCONSISTENCY_UPDATE_CLIENT_LOG = "update SERVERCONSISTENCY set lastClientLog = ?, forceSynch = ?, " +
                                             "changed = getdate() where id = ? and objversion = ?";

    /**
     * Binds the difference value, the id and the objversion. Like the other narrow updates, it
     * leaves objversion unchanged and stamps changed with getdate().
     */
    public String SERVERCONSISTENCY_UPDATE_SERVERCLIENT_TIME_DIFF = "update SERVERCONSISTENCY set difference = ?, " +
                                             "changed = getdate() where id = ? and objversion = ?";

    /**
     * Binds the user id, the target element id and the target type id. Comments come back oldest
     * CreationDate first.
     */
    public String USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE = "SELECT CommentId, " +
                "fkUserId, " +
                "TargetElementId, " +
                "TargetTypeId, " +
                "CommentBody, " +
                "CreationDate, " +
                "ModifiedDate FROM User_PersonalComments " +
                "WHERE " +
                "User_PersonalComments.fkUserId = ? " +
                "AND User_PersonalComments.TargetElementId = ? " +
                "AND User_PersonalComments.TargetTypeId = ? " + 
                "ORDER BY CreationDate";

    /**
     * Finds a comment's id from the user id and the exact CreationDate. USERCOMMENTS_INSERT
     * supplies no CommentId, so the database assigns the id. Two comments by the same user with an
     * identical CreationDate would both match.
     */
    public String USERCOMMENTS_FETCH_ID_BY_USERID_AND_CREATIONDATE = "SELECT CommentId FROM User_PersonalComments " +
                "WHERE " +
                "User_PersonalComments.fkUserId = ? " +
                "AND User_PersonalComments.CreationDate = ?";

    /**
     * Bind order: CommentBody (1), ModifiedDate (2), CommentId (3). There is no version condition,
     * so the last writer wins.
     */
    public String USERCOMMENTS_UPDATE_BY_COMMENTID = "UPDATE User_PersonalComments " +
                "SET CommentBody =  ?, ModifiedDate = ? " + 
                "WHERE " +
                "User_PersonalComments.CommentId = ?";

    public String USERCOMMENTS_DELETE_BY_COMMENTID = "DELETE FROM User_PersonalComments " +
                "WHERE " +
                "User_PersonalComments.CommentId = ?";

    /**
     * Binds five values: fkUserId, TargetElementId, TargetTypeId, CommentBody, CreationDate.
     * ModifiedDate is left to the table's default until USERCOMMENTS_UPDATE_BY_COMMENTID sets it.
     */
    public String USERCOMMENTS_INSERT = "INSERT INTO User_PersonalComments (fkUserId, TargetElementId, " +
                                        "TargetTypeId, CommentBody, CreationDate) values (?,?,?,?,?)"; 

    /**
     * Removes every part of one shopping list; the list row itself is deleted separately by
     * USERSHOPPINGLIST_DELETE.
     */
    public final String USERSHOPPINGLISTPARTS_DELETE_BY_SHOPPINGLIST = "DELETE from user_shoppinglistparts  "+
                                                                        "WHERE fkShoppingList= ?";


    /**
     * Binds the shopping list id, then the part number, and sets isAddedToSoftwareManager to 1 on
     * every part of that list with that number. This can affect more than one row.
     */
    public final String USERSHOPPINGLISTPARTS_UPDATE_SENTTO_SWMGR =  "UPDATE user_shoppinglistparts SET "+
                                                                     "isAddedToSoftwareManager=1  "+
                                                                     "WHERE fkShoppingList= ? AND PartNumber = ?";

    public final String USERSHOPPINGLISTPARTS_REMOVE_PARTS = "DELETE FROM user_shoppingListParts " + 
                                                             "WHERE Id in (?)";

    /**
     * max() returns one row even when the user has no lists, and ShoppingListNumber is then null.
     * For lists numbered 1, 2 and 5, the result is 5.
     */
    public final String USERSHOPPINGLIST_GET_MAX_NUMBER = "SELECT max(ShoppingListNumber) as ShoppingListNumber " +
                                                          "FROM user_shoppingLists WHERE fkUser=?";

    /**
     * Bind order: ShoppingListNumber (1), Id (2). It also sets Changed from the database clock;
     * the embedded tab is only whitespace.
     */
    public final String USERSHOPPINGLIST_UPDATE_SHOPPINGLIST_NUMBER = "UPDATE user_shoppingLists " +
                                                                       "\tSET ShoppingListNumber=? " + 
                                                                       ",Changed = getDate()" +
                                                                       " WHERE Id=?";

    /**
     * Bind order: ShoppingListName (1), Id (2). Changed is set by getDate().
     */
    public final String USERSHOPPINGLIST_RENAME = "UPDATE user_shoppingLists SET ShoppingListName=? " + 
                                            " ,Changed = getDate() " +
                                            "WHERE Id=? "; 

    public final String USERSHOPPINGLIST_DELETE = "DELETE FROM user_shoppingLists WHERE Id=?";

    /**
     * Binds only fkUser and ShoppingListName. Id and ShoppingListNumber are not supplied, and
     * Changed is set by getDate().
     */
    public final String USERSHOPPINGLIST_ADD = "INSERT INTO user_shoppingLists " + 
                                               "(fkUser,ShoppingListName,Changed) " + 
                                               "values (?, ?, getDate())";

    public final String USERSHOPPINGLIST_FETCH_BY_ID = "SELECT " + 
                                                       "Id, fkUser, ShoppingListName, ShoppingListNumber, Changed " + 
                                                       "FROM User_ShoppingLists " + 
                                                       "WHERE Id = ?";

    /**
     * Its single placeholder is the user id. Lists come back ordered by name, not by number.
     */
    public final String USERSHOPPINGLIST_FETCH_BY_USER = "SELECT " + 
                                                       "Id,fkUser,ShoppingListName,ShoppingListNumber, Changed " + 
                                                       "FROM User_ShoppingLists " +
                                                       " WHERE fkUser=?" + 
                                                       " ORDER BY ShoppingListName " ;

    /**
     * Returns the user's list with the highest Id, read WITH (NOLOCK), so it can see rows that are
     * not yet committed.
     */
    public final String USERSHOPPINGLIST_GET_LAST_BY_USER = "SELECT top 1 " + 
                                                            "Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
                                                            "FROM User_ShoppingLists WITH (NOLOCK)" +
                                                            " WHERE fkUser=?" + 
                                                            " ORDER BY Id DESC";

    /**
     * Returns only Vin and PartNumber, and only for parts flagged isSoftwareProduct = 1 on the
     * given list.
     */
    public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST = "SELECT " + 
                                                                     "Vin,PartNumber FROM user_shoppingListParts " + 
                                                                     " WHERE fkShoppingList=?" + 
                                                                     " AND isSoftwareProduct=1 ";

    /**
     * Applies the same filters as USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST, with a further
     * restriction on id.
     */
    public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST_AND_IDLIST = "SELECT " + 
                                                                     "Vin,PartNumber FROM user_shoppingListParts " + 
                                                                     " WHERE fkShoppingList=?" + 
                                                                     " AND isSoftwareProduct=1 AND id in(?)";

    /**
     * Lists 16 columns and 16 placeholders; for example, vin is parameter 7, price is 12 and
     * changed is 16. The text ends with a semicolon inside the string.
     */
    public final String USERSHOPPINGLISTPARTS_INSERT = "INSERT into user_shoppinglistparts (fkShoppingList, "+ 
                                                        "isAddedManually,  "+ 
                                                        "partNumber, "+ 
                                                        "sectionCode, " + 
                                                        "selectedVehicleProfile, "+ 
                                                        "chassisNumber, "+ 
                                                        "vin, "+ 
                                                        "registrationNumber, " +  
                                                        "isSoftwareProduct, "+ 
                                                        "description, "+ 
                                                        "quantity, "+ 
                                                        "price, " +
                                                        "jobNumber, " + 
                                                        "partsPrefix, "+ 
                                                        "isAddedToSoftwareManager, "+ 
                                                        "changed) "+ 
                                                        " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

    /**
     * Bind order: Quantity (1), JobNumber (2), PartsPrefix (3), Changed (4), Id (5). Other part
     * columns are left unchanged.
     */
    public final String USERSHOPPINGLISTPART_UPDATE = "UPDATE    User_ShoppingListParts  "+
                                                                    "SET "+
                                                                    "             Quantity = ?, JobNumber = ?, PartsPrefix = ?, Changed = ? "+
                                                                    " WHERE     (Id = ?)";

    /**
     * The first placeholder is the language id, inside the ON clause, and the second is the
     * shopping list id. PartItems is inner-joined to Lexicon and then left-joined to the parts, so
     * every part row is kept and nonManualPartDesc is null when no item with that number has a
     * description in that language. If several PartItems rows share an ItemNumber, the part row is
     * repeated. ProfileDesc comes from GetProfilesFullTitle on SelectedVehicleProfile, and rows
     * are ordered by part Id.
     */
    public final String FETCH_USERPARTLIST_BY_LANGUAGE_FKPARTLIST = "SELECT user_shoppingListParts.id, "+
                                                                    "user_shoppingListParts.isAddedManually, "+
                                                                    "user_shoppingListParts.partNumber, "+
                                                                    "user_shoppingListParts.sectionCode, "+
                                                                    "user_shoppingListParts.chassisNumber, "+
                                                                    "user_shoppingListParts.vin, "+
                                                                    "user_shoppingListParts.registrationNumber, "+
                                                                    "user_shoppingListParts.isSoftwareProduct, "+
                                                                    "user_shoppingListParts.isAddedToSoftwareManager, "+
                                                                    "user_shoppingListParts.description, "+
                                                                    "user_shoppingListParts.quantity, "+
                                                                    "user_shoppingListParts.price, "+
                                                                    "user_shoppingListParts.jobnumber, "+
                                                                    "user_shoppingListParts.partsPrefix, "+
                                                                    "user_shoppingListParts.selectedVehicleProfile, "+
                                                                    "epc.dbo.Lexicon.description as nonManualPartDesc , "+
                                                                    "BaseData.dbo.GetProfilesFullTitle(SelectedVehicleProfile) as ProfileDesc "+
                                                                    "FROM user_shoppingListParts  WITH (NOLOCK) "+
                                                                    "LEFT JOIN epc.dbo.PartItems  WITH (NOLOCK) INNER JOIN epc.dbo.Lexicon  WITH (NOLOCK) "+
                                                                    "ON epc.dbo.PartItems.DescriptionId = epc.dbo.Lexicon.DescriptionId AND epc.dbo.Lexicon.fkLanguage = ? ON "+
                                                                    "PartNumber = epc.dbo.PartItems.ItemNumber "+
                                                                    "WHERE fkShoppingList = ? "+
                                                                    "ORDER BY user_shoppingListParts.Id";


    /**
     * Only touches the list's changed timestamp, using the database clock.
     */
    public String USERSHOPPINGLIST_CHANGE_DATE = "update user_shoppinglists set changed = getdate() where id = ?";

    /**
     * Returns 27 columns for one user, including the password columns and licenceKey, which sits
     * between fkUserRoles and fkLanguage.
     */
    public String USER_SINGLE_FETCH = "select U.id, U.objversion, U.changed, " + 
                                      "U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, " + 
                                      "U.email, U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, " +
                                      "U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " + 
                                      "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.licenceKey, U.fkLanguage, " + 
                                      "U.fkUserPermission, U.fkPartnerGroup, U.IsPriceWithVAT, U.TIEURL " + 
                                      "from USERS U where U.id = ?";

    /**
     * Uses the same columns as USER_SINGLE_FETCH, but matches the userId column instead of the
     * numeric id.
     */
    public String USER_SINGLE_FETCH_BY_USERID = "select U.id, U.objversion, U.changed, " + 
                                      "U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, " + 
                                      "U.email, U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, " +
                                      "U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " + 
                                      "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.licenceKey, U.fkLanguage, " + 
                                      "U.fkUserPermission, U.fkPartnerGroup, U.IsPriceWithVAT, U.TIEURL " + 
                                      "from USERS U where U.userId = ?";

    /**
     * Does not select licenceKey, so from fkLanguage onward each column sits one position earlier
     * than in the single fetches. Users come back ordered by last name, then first name.
     */
    public String USER_FETCH_ALL_BY_CUSTOMERORG = "select U.id, U.objversion, U.changed, " + 
                                      "U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, " + 
                                      "U.email, U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, " +
                                      "U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, " + 
                                      "U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, U.fkLanguage, " + 
                                      "U.fkUserPermission, U.fkPartnerGroup, U.IsPriceWithVAT, U.TIEURL " + 
                                      "from USERS U " + 
                                      "where U.fkCustomerOrg = ? " + 
                                      "order by U.lastName, U.firstName";
    /**
     * Binds 26 values; licenceKey is parameter 5, right after userId, and TIEURL is parameter 26.
     * fkUserPermission is not written by this statement.
     */
    public String USER_INSERT = "insert into USERS (id, objversion, changed, userId, licenceKey, firstName, lastName, " + 
                                "password, isActive, isSuspended, email, phone, mobilePhone, " + 
                                "TIEUserId, TIEPassword, " +
                                "DMSUserId, DMSPassword, DMSDefaultPrefix, DMSURL, " + 
                                "fkAdminRule, fkCustomerOrg, fkUserRoles, fkLanguage, U.fkPartnerGroup, U.IsPriceWithVAT, TIEURL) " + 
                                "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; 

    /**
     * Parameter order: 22 data columns, new objversion, changed, TIEURL, id, old objversion.
     */
    public String USER_UPDATE = "update USERS set userId = ?, " + 
                                "licenceKey = ?, " +
                                "firstName = ?, lastName = ?, password = ?, " + 
                                "isActive = ?, isSuspended = ?, " + 
                                "email = ?, phone = ?, mobilePhone = ?, " + 
                                "TIEUserId = ?, TIEPassword = ?, " +
                                "DMSUserId = ?, DMSPassword = ?, DMSDefaultPrefix = ?, " + 
                                "DMSURL = ?, " + 
                                "fkAdminRule = ?, fkCustomerOrg = ?, fkUserRoles = ?, " + 
                                "fkLanguage = ?, fkPartnerGroup = ?, IsPriceWithVAT = ?, " +
                                "objversion = ?, changed = ?, TIEURL = ? where id = ? and objversion = ?";

    /**
     * Deletes only when both id and objversion match the caller's values.
     */
    public String USER_DELETE = "delete from USERS where id = ? and objversion = ?";

    /**
     * Has no where clause and removes every user row.
     */
    public String USER_DELETE_ALL = "delete from USERS";

    /**
     * Returns the key/value pairs stored for one user, in no defined order.
     */
    public String USER_DMSSETTING_FETCH = "select US.dmsKey, US.dmsValue, US.fkUser " +
                                          "from USER_DMSSETTINGS US where fkUser = ?";

    /**
     * Binds dmsKey, dmsValue, fkUser. No statement here updates a single key, so changing one pair
     * means deleting that user's rows and inserting them again.
     */
    public String USER_DMSSETTING_INSERT = "insert into USER_DMSSETTINGS (dmsKey, dmsValue, fkUser) " + 
                                           "values(?, ?, ?)";

    /**
     * Removes all DMS settings of one user.
     */
    public String USER_DMSSETTING_DELETE = "delete from USER_DMSSETTINGS where fkUser = ?"; 
    
    /**
     * Has no where clause and clears settings for all users.
     */
    public String USER_DMSSETTING_DELETE_ALL = "DELETE FROM User_DMSSettings";

    /**
     * Follows the one-row-per-language pattern, adding fkCustomerType to the role columns, ordered
     * by languagecode.
     */
    public String USERROLE_SINGLE_FETCH = "select U.id, U.objversion, U.changed, U.role, " +
                                       "U.fkCustomerType, U.fkLexiconId, LEX.description, LEX.fkLanguage, L.languagecode" +
                                       " from USERROLES U, LEXICONID_DESCRIPTIONS LEX, LANGUAGES L " +
                                       "where U.id = ? " +
                                       "AND U.fkLexiconId = LEX.fkLexiconId " +
                                       "AND LEX.fkLanguage = L.id order by L.languagecode";

    public String USERROLE_SINGLE_FETCH_BY_LANGUAGE = "select U.id, U.objversion, U.changed, U.role, " +
                                       "U.fkCustomerType, U.fkLexiconId, LEX.description" +
                                       " from USERROLES U, LEXICONID_DESCRIPTIONS LEX " +
                                       "where U.id = ? " +
                                       "AND U.fkLexiconId = LEX.fkLexiconId " +
                                       "AND LEX.fkLanguage = ? ";

    public String USERROLE_FETCH_ALL = "select U.id, U.objversion, U.changed, U.role, " +
                                       "U.fkCustomerType, U.fkLexiconId, LEX.description " + 
                                       " from USERROLES U, LEXICONID_DESCRIPTIONS LEX "+
                                       "where U.fkLexiconId = LEX.fkLexiconId " +
                                       "AND LEX.fkLanguage = ? "+
                                       "order by U.role";

    /**
     * Binds the customer type id, then the language id. Roles come back ordered by role.
     */
    public String USERROLE_FETCH_BY_CUSTOMERTYPE = "select U.id, U.objversion, U.changed, U.role, " +
                                       "U.fkCustomerType, U.fkLexiconId, LEX.description " + 
                                       " from USERROLES U, LEXICONID_DESCRIPTIONS LEX "+
                                       "where U.fkCustomerType = ? " + 
                                       "AND U.fkLexiconId = LEX.fkLexiconId " +
                                       "AND LEX.fkLanguage = ? "+
                                       "order by U.role";

    public String USERROLE_INSERT = "insert into USERROLES (id, objversion, changed, role, " + 
                                    "fkCustomerType, fkLexiconId) " + 
                                    "values(?, ?, ?, ?, ?, ?)";

    /**
     * Bind order: role (1), fkCustomerType (2), fkLexiconId (3), new objversion (4), changed (5),
     * id (6), old objversion (7).
     */
    public String USERROLE_UPDATE = "update USERROLES set role = ?, " +
                                    "fkCustomerType = ?, fkLexiconId = ?, " + 
                                    "objversion = ?, changed = ? where id = ? and objversion = ?";

    public String USERROLE_DELETE = "delete from USERROLES where id = ? and objversion = ?";

    public String VINPARTNERGROUPCOUNTRY_SINGLE_FETCH = "select V.id, V.objversion, V.changed, " +
                                              "V.fkCountry, V.fkVinPartnerGroup " +
                                              "from VinPartnerGroupCountries V " + 
                                              "where V.id = ? ";

    /**
     * Has no parameter and returns every group-country link, oldest changed first.
     */
    public String VINPARTNERGROUPCOUNTRY_FETCH_ALL = "select V.id, V.objversion, V.changed, " +
                                              "V.fkCountry, V.fkVinPartnerGroup " +
                                               "from VinPartnerGroupCountries V order by V.changed";

    /**
     * Its single placeholder is the VIN partner group id. Links come back oldest changed first.
     */
    public String VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP = "select V.id, V.objversion, V.changed, " +
                                              "V.fkCountry, V.fkVinPartnerGroup " +
                                               "from VinPartnerGroupCountries V " + 
                                               "where V.fkVinPartnerGroup = ? " + 
                                               "order by V.changed";

    /**
     * Its single placeholder is the country id. Links come back oldest changed first.
     */
    public String VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY = "select V.id, V.objversion, V.changed, " +
                                              "V.fkCountry, V.fkVinPartnerGroup " +
                                               "from VinPartnerGroupCountries V " + 
                                               "where V.fkCountry = ? " + 
                                               "order by V.changed";


    public String VINPARTNERGROUP_SINGLE_FETCH = "select id, objversion, changed, " +
                                              "VinPartnerGroupCode, fkPartnerGroup, decodePos9 " + 
                                              "from VinPartnerGroups " +
                                              "where id = ? ";

    public String VINPARTNERGROUP_FETCH_ALL = "select id, objversion, changed, " +
                                              "VinPartnerGroupCode, fkPartnerGroup, decodePos9 " + 
                                              "from VinPartnerGroups " + 
                                              "order by changed";

    /**
     * Its single placeholder is the partner group id; the query reads VinPartnerGroups without any
     * join.
     */
    public String VINPARTNERGROUP_FETCH_BY_PARTNERGROUP = "select id, objversion, changed, " +
                                              "VinPartnerGroupCode, fkPartnerGroup, decodePos9 " + 
                                              "from VinPartnerGroups " + 
                                              "where fkPartnerGroup = ? " +
                                              "order by changed";

    /**
     * Joins the groups to their country links and keeps those linked to the bound country. A group
     * linked to that country more than once appears once per link, and there is no order by.
     */
    public String VINPARTNERGROUP_FETCH_BY_COUNTRY = "select V.id, V.objversion, V.changed, " +
                                              "V.VinPartnerGroupCode, V.fkPartnerGroup, V.decodePos9 " + 
                                              "from VinPartnerGroups V " +
                                              "join VinPartnerGroupCountries C " +
                                              "on V.id = C.fkVinPartnerGroup " +
                                              "where C.fkCountry = ? ";

    public String SESSIONCACHE_FETCH_BY_USERID = "SELECT UserId, SessionId FROM SessionCache WHERE (UserId = ?)";
    /**
     * Binds UserId, then SessionId, and returns a row only when that pair is stored.
     */
    public String SESSIONCACHE_FETCH_BY_VO = "SELECT UserId, SessionId FROM SessionCache WHERE (UserId = ?) and (SessionId = ?)";
    /**
     * Bind order is SessionId (1), then UserId (2), the reverse of SESSIONCACHE_INSERT. An unknown
     * user updates zero rows, and no row is created.
     */
    public String SESSIONCACHE_UPDATE = "UPDATE SessionCache set SessionId = ? WHERE (UserId = ?)";
    /**
     * Binds UserId, then SessionId.
     */
    public String SESSIONCACHE_INSERT = "INSERT INTO SessionCache (UserId, SessionId) VALUES (?, ?)";
    public String SESSIONCACHE_DELETE_BY_USERID = "DELETE FROM SessionCache WHERE (UserId = ?)";
    public String SESSIONCACHE_DELETE_ALL = "DELETE FROM SessionCache";

    /**
     * Uses select * with no filter, so it returns every row with the columns in table order.
     */
    public String APPLICATIONPROPERTY_FETCH_ALL = "Select * FROM ApplicationProperty";
}
