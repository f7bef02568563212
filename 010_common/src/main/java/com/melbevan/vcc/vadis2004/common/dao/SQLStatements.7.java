package com.melbevan.vcc.vadis2004.common.dao;

/**
 * SQL text constants for subscription package prices, subscription options,
 * lengths, product statuses, time options, users, user comments and shopping lists.
 */
public class SQLStatements {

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

	public final String USERSHOPPINGLIST_ADD = 
	    "INSERT INTO user_shoppingLists (fkUser,ShoppingListName,Changed) values (?,?,?) ";

	public final String USERSHOPPINGLIST_FETCH_BY_ID =
	    "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber, Changed " +
	    "FROM       User_ShoppingLists " +
	    "WHERE     Id = ?";

	public final String USERSHOPPINGLIST_FETCH_BY_USER = 
	"SELECT Id,fkUser,ShoppingListName,ShoppingListNumber,Changed " + 
	"FROM User_ShoppingLists  " +
	"WHERE fkUser=? ORDER BY ShoppingListName ";
	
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

	public final String USERSHOPPINGLISTPARTS_INSERT = 
	"INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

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
	    

public String USERSSUBSCRIPTIONPROFILEIDS_FETCH_ALL_BY_USER = 
		   "select uapi.profileId from USERSSUBSCRIPTIONPROFILEIDS uapi where uapi.userId = ? order by uapi.profileId";
    
	public String USERSSUBSCRIPTIONPROFILEIDS_INSERT = 
		   "insert into USERSSUBSCRIPTIONPROFILEIDS (userId, profileId) values(?, ?)";

	public String USERSSUBSCRIPTIONPROFILEIDS_DELETE =
		   "delete from USERSSUBSCRIPTIONPROFILEIDS where userId = ?";
 	
	public String USERSSELECTEDPROFILEIDS_FETCH_ALL_BY_USER = 
		   "select uspi.profileId from USERSSELECTEDPROFILEIDS uspi where uspi.userId = ? order by uspi.profileId";
   
	public String USERSSELECTEDPROFILEIDS_INSERT = 
			"insert into USERSSELECTEDPROFILEIDS (userId, profileId) values(?, ?)";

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
	
}
