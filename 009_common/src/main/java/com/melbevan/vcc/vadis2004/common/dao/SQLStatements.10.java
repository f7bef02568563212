package com.melbevan.vcc.vadis2004.common.dao;

public class SQLStatements 
{

	// Subscription package prices
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ?";
	/**
	 * Newest StartDate comes first, so the first row is the latest starting price. Null StartDate
	 * rows sort where the database puts nulls in descending order.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION_PACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ? and fkSubscriptionPackage = ? order by StartDate desc";
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionPackage = ?";
	/**
	 * The date parameter is bound twice, once for the BETWEEN test and once for the open-ended
	 * test. A row with a null StartDate always counts as current, whatever its EndDate.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption =  ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	/**
	 * Same current-price test as the option query, so the date is bound twice after the package
	 * id.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionPackage =  ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	/**
	 * Binds option, package, then the date twice. Several overlapping date ranges can all match,
	 * so more than one row may come back.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = "select id,fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId,fkReplacedById,Cost,Price,StartDate,EndDate,Changed,ObjVersion from SubscriptionPackage_Prices where fkSubscriptionOption = ? and fkSubscriptionPackage = ? \tand (? between StartDate and EndDate or ? >= StartDate and EndDate is NULL or StartDate is null)";
	
	public String SUBSCRIPTIONPACKAGE_PRICE_INSERT = "insert into SUBSCRIPTIONPACKAGE_PRICES (id, objversion, changed, fkSubscriptionOption,fkSubscriptionPackage,fkReplacesId, fkReplacedById,Cost,Price,StartDate,EndDate) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Optimistic locking: the last parameter is the version read earlier and the ninth is the new
	 * one. If another writer changed the row first, zero rows are updated.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_UPDATE = "update SUBSCRIPTIONPACKAGE_PRICES set fkSubscriptionOption = ?, fkSubscriptionPackage = ?, fkReplacesId = ?, fkReplacedById = ?, Cost = ?, Price = ?, StartDate = ?, EndDate = ?, objversion = ?, changed = ? where id = ? and objversion = ?";
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ? and fkSubscriptionPackage = ?";
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionOption = ?";
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONPACKAGE = "delete from SUBSCRIPTIONPACKAGE_PRICES where fkSubscriptionPackage = ?";
	/**
	 * Deletes nothing if the version no longer matches, so a zero count means the row was changed
	 * or removed meanwhile.
	 */
	public String SUBSCRIPTIONPACKAGE_PRICE_DELETE = "delete from SUBSCRIPTIONPACKAGE_PRICES where id = ? and objversion = ?";

	// SubscriptionLength
	public String SUBSCRIPTIONLENGTH_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.days " +
													"from SUBSCRIPTIONLENGTHS S " +
													"where S.id = ? ";
	/**
	 * Sorted by day count, shortest first.
	 */
	public String SUBSCRIPTIONLENGTH_FETCH_ALL =   "select S.id, S.objversion, S.changed, S.days " +
													" from SUBSCRIPTIONLENGTHS S  order by S.days";
	public String SUBSCRIPTIONLENGTH_INSERT = "insert into SUBSCRIPTIONLENGTHS (id, objversion, changed, days) values(?, ?, ?, ?)";
	/**
	 * Optimistic locking: the fourth parameter is the id, the fifth the version read earlier. A
	 * zero update count means a conflict.
	 */
	public String SUBSCRIPTIONLENGTH_UPDATE = "update SUBSCRIPTIONLENGTHS set days = ?, objversion = ?, changed = ? " +
													"where id = ? and objversion = ?";
	public String SUBSCRIPTIONLENGTH_DELETE = "delete from SUBSCRIPTIONLENGTHS where id = ? and objversion = ?";

	
	// SubscriptionOptions
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where id = ?";
	public String SUBSCRIPTIONOPTIONS_SINGLE_FETCH_BY_ASCONFIG_TIMEOPTION_CUSTOMERTYPE = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where fkASConfig = ? and fkTimeOption = ? and fkCustomerType = ?";


	/**
	 * An option linked to the country more than once would appear more than once.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_COUNTRY = "select SO.id, SO.fkASConfig, SO.fkTimeOption, SO.fkCustomerType, SO.Changed, SO.ObjVersion from subscriptionOptions SO "
															 + "inner join subscriptionOption_Countries SOC on SO.id = SOC.fkSubscriptionOption "
															 + "where SOC.fkCountry = ?";

	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_ASCONFIG_CUSTOMERTYPE = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions where fkASConfig = ? and fkCustomerType = ?";

	/**
	 * The subscription length days are returned under the alias description so the same row
	 * mapping as the continuous-period query can read them. Options whose time option has no
	 * subscription length are left out by the inner joins.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description from subscriptionOptions SO " +
													  	   "inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
														   "where SO.fkASConfig = ? and SO.fkCustomerType = ? order by SL.days";
	
	/**
	 * An option linked to the country more than once would appear more than once.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion, SL.days as description from subscriptionOptions SO " +
			  												   "inner join timeoptions T on SO.fkTimeOption = T.id inner join subscriptionLengths SL on t.fkSubscriptionLength = SL.id " +
			  												   "inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
			  												   "where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? order by SL.days ";

	/**
	 * Only options whose time option has a continuous period with a description in the bound
	 * language are returned. Bind order is ASConfig, customer type, language.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description  " +  
															 "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id " +
															 "inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
															 "inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId " +
															 "where SO.fkASConfig = ? and SO.fkCustomerType = ? and L.fkLanguage = ? order by L.description";
	
	/**
	 * Bind order is ASConfig, customer type, country, language.
	 */
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY = "select SO.id, SO.fkASConfig,SO.fkTimeOption,SO.fkCustomerType,SO.Changed,SO.ObjVersion,L.description " + 
			   "from subscriptionOptions SO inner join timeoptions T on SO.fkTimeOption = T.id " +
			   "inner join continuousPeriods CP on t.fkContinuousPeriod = CP.id " +
			   "inner join lexiconId_Descriptions L on CP.fkLexiconId = L.fkLexiconId " +
			   "inner join subscriptionOption_Countries SOT on SO.id = SOT.fkSubscriptionOption " +
			   "where SO.fkASConfig = ? and SO.fkCustomerType = ? and SOT.fkCountry = ? and L.fkLanguage = ? order by L.description";
		
	
	/**
	 * Returns the row for the given option id only if that option has at least one price row and
	 * some released package allowed for the customer type and ASConfig has no price row under that
	 * option. An empty result means every such package is priced. Bind order is customer type,
	 * ASConfig, customer type, ASConfig, option id.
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
	public String SUBSCRIPTIONOPTIONS_FETCH_ALL = "select id,fkASConfig,fkTimeOption,fkCustomerType,Changed,ObjVersion from SubscriptionOptions";
	public String SUBSCRIPTIONOPTIONS_INSERT = "insert into SubscriptionOptions (id,ObjVersion,Changed,fkASConfig,fkTimeOption,fkCustomerType) values (?,?,?,?,?,?)";
	/**
	 * Adds one option for every ASConfig and customer type pair, all pointing to the bound time
	 * option, with a fresh id, the current time and version 0. Running it twice for the same time
	 * option inserts a second full set.
	 */
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_POSSIBLE_FOR_TIMEOPTION = "insert into subscriptionOptions (id,fkASConfig,fkCustomerType,fkTimeOption,Changed,ObjVersion) "+
									"(select newid(),a.id,b.id,?,getdate(),0 from (select id from asconfig) a, (select id from customerTypes) b)";
	/**
	 * The sixth parameter is the id and the seventh the old version, and zero rows updated means
	 * another writer won.
	 */
	public String SUBSCRIPTIONOPTIONS_UPDATE = "update SubscriptionOptions  set fkASConfig = ?, fkTimeOption = ?, fkCustomerType = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?";
	public String SUBSCRIPTIONOPTIONS_DELETE = "delete from SubscriptionOptions where id = ? and objversion = ?";
	public String SUBSCRIPTIONOPTIONS_DELETE_ALL_COUNTRIES = "delete from SubscriptionOption_Countries where fkSubscriptionOption = ?";
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_SUBSCRIPTIONOPTION_COUNTRY = "delete from subscriptionOption_Countries where fkSubscriptionOption = ? and fkCountry = ?";
	/**
	 * Removes the country link only from options matching both ASConfig and customer type. Bind
	 * order is country, ASConfig, customer type.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_COUNTRY_ASCONFIG_CUSTOMERTYPE = "delete from subscriptionOption_Countries where fkCountry = ? and fkSubscriptionOption in (select id from SubscriptionOptions where fkASConfig = ? and fkCustomerType = ?)";
	/**
	 * Removes the country from every subscription option at once.
	 */
	public String SUBSCRIPTIONOPTIONS_DELETE_COUNTRY = "delete from subscriptionOption_Countries where fkCountry = ?";
	public String SUBSCRIPTIONOPTIONS_INSERT_ALL_COUNTRIES = "insert into SubscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";
	public String SUBSCRIPTIONOPTIONS_INSERT_COUNTRY = "insert into subscriptionOption_Countries (fkCountry,fkSubscriptionOption,Changed,ObjVersion) values (?,?,?,?)";


	// SubscriptionProductStatus
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S where S.id = ? ";
	public String SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH_BYSTATUS = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S where S.status = ? ";
	public String SUBSCRIPTIONPRODUCTSTATUS_FETCH_ALL = "select S.id, S.objversion, S.changed, S.status, S.description from SUBSCRIPTIONPRODUCTSTATUS S  order by S.status";
	public String SUBSCRIPTIONPRODUCTSTATUS_INSERT = "insert into SUBSCRIPTIONPRODUCTSTATUS (id, objversion, changed, status, description) values(?, ?, ?, ?, ?)";
	/**
	 * The last parameter is the version read earlier, and zero rows updated means a conflict.
	 */
	public String SUBSCRIPTIONPRODUCTSTATUS_UPDATE = "update SUBSCRIPTIONPRODUCTSTATUS set status = ?, description = ?, objversion = ?, changed = ? " +
												"where id = ? and objversion = ?";
	public String SUBSCRIPTIONPRODUCTSTATUS_DELETE = "delete from SUBSCRIPTIONPRODUCTSTATUS where id = ? and objversion = ?";

	
	// TimeOptions
	public String TIMEOPTIONS_SINGLE_FETCH = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions where id = ?";
	public String TIMEOPTIONS_SINGLE_FETCH_BY_CONTINUOUSPERIOD = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions  where fkContinuousPeriod = ?";
	public String TIMEOPTIONS_FETCH_ALL = "select id,isContinuous,fkSubscriptionLength,fkcontinuousPeriod,Changed,ObjVersion from TimeOptions";
	public String TIMEOPTIONS_INSERT = "insert into TimeOptions (id,ObjVersion,Changed,isContinuous,fkSubscriptionLength,fkcontinuousPeriod) values (?,?,?,?,?,?)";
	/**
	 * The sixth parameter is the id and the seventh the old version, and zero rows updated means a
	 * conflict.
	 */
	public String TIMEOPTIONS_UPDATE = "update TimeOptions  set isContinuous = ?, fkSubscriptionLength = ?, fkcontinuousPeriod = ?, Changed = ?, ObjVersion= ? where id = ? and ObjVersion = ?";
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
			"SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber " +
			"FROM       User_ShoppingLists " +
			"WHERE     Id = ?"   ;
	public final String USERSHOPPINGLIST_FETCH_BY_USER=
			"SELECT Id,fkUser,ShoppingListName,ShoppingListNumber " +
			"FROM User_ShoppingLists  " +
			"WHERE fkUser=? " +
			"ORDER BY ShoppingListName "; 
	/**
	 * Treats the highest Id as the most recent list, which holds only while ids increase with each
	 * insert. The top 1 syntax is SQL Server specific.
	 */
	public final String USERSHOPPINGLIST_GET_LAST_BY_USER=
			"SELECT top 1 Id,fkUser,ShoppingListName,ShoppingListNumber " +
			"FROM User_ShoppingLists " +
			"WHERE fkUser=? " +
			"ORDER BY Id DESC";

	//UsershoppingListParts
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST=
			"SELECT Vin,PartNumber " +
			"FROM user_shoppingListParts  " +
			"WHERE fkShoppingList=? " +
			"AND isSoftwareProduct=1 ";
	/**
	 * A single placeholder binds one value, so in(?) matches one id and not a list.
	 */
	public final String USERSHOPPINGLISTPARTS_BY_USERSHOPPINGLIST_AND_IDLIST=
			"SELECT Vin,PartNumber " +
			"FROM user_shoppingListParts  " +
			"WHERE fkShoppingList=? " +
			"AND isSoftwareProduct=1 " +
			"AND id in(?)";
	
	/**
	 * The trailing semicolon is part of the statement text sent to the driver. Sixteen parameters,
	 * in the column order listed.
	 */
	public final String USERSHOPPINGLISTPARTS_INSERT = "INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed) " +
			" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

	/**
	 * The Lexicon join sits inside the left join, so a part number with no PartItems row, or with
	 * no description in the given language, still comes back, with nonManualPartDesc null. NOLOCK
	 * reads may see uncommitted rows. Bind order is language first, then shopping list.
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
	public String USERSSUBSCRIPTIONPROFILEIDS_INSERT = "insert into USERSSUBSCRIPTIONPROFILEIDS (userId, profileId) values(?, ?)";
	/**
	 * Removes all of the user's profile ids, which lets the list be rewritten with a fresh set of
	 * inserts.
	 */
	public String USERSSUBSCRIPTIONPROFILEIDS_DELETE = "delete from USERSSUBSCRIPTIONPROFILEIDS where userId = ?";

	// UserSelectedProfileIds
	public String USERSSELECTEDPROFILEIDS_FETCH_ALL_BY_USER = 
		"select uspi.profileId from USERSSELECTEDPROFILEIDS uspi where uspi.userId = ? order by uspi.profileId";
	public String USERSSELECTEDPROFILEIDS_INSERT = "insert into USERSSELECTEDPROFILEIDS (userId, profileId) values(?, ?)";
	/**
	 * Removes all selected profile ids for the user before a new set is inserted.
	 */
	public String USERSSELECTEDPROFILEIDS_DELETE = "delete from USERSSELECTEDPROFILEIDS where userId = ?";
	
	// User
	public String USER_SINGLE_FETCH = 
		"select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, " +
		"U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, " +
		"U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup from USERS U " +
		"where U.id = ?";

	/**
	 * Looks up by the login userId column, not the primary key id, and returns the stored password
	 * fields.
	 */
	public String USER_SINGLE_FETCH_BY_USERID = 
			"select U.id, U.objversion, U.changed, U.userId, U.firstName, U.lastName, U.password, U.isActive, U.isSuspended, U.email, " +
			"U.phone, U.mobilePhone, U.TIEUserId, U.TIEPassword, U.DMSUserId, U.DMSPassword, U.DMSDefaultPrefix, U.DMSURL, U.fkAdminRule, U.fkCustomerOrg, U.fkUserRoles, " +
			"U.licenceKey, U.fkLanguage, U.fkUserPermission, U.fkPartnerGroup from USERS U " +
			"where U.userId = ?";

	}
