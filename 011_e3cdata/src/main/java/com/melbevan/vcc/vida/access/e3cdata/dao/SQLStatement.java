/*
 * Holds the SQL text for the data-access code in this package as package-private string constants,
 * written in SQL Server syntax (WITH (NOLOCK) hints, dbo-qualified functions, OPTION hints). Most
 * statements are finished parameterized statements whose ? markers are bound in order. Some also
 * contain text tokens in braces, or a single #, that must be replaced with literal lists before
 * the text is valid SQL. Several statements feed one another: some return internal NODE_ID values,
 * and others take those values as their parent or node parameters.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

/**
 * The fields are instance members rather than static, so reading them needs an instance of this
 * class; the implicit no-argument constructor is the only way to create one.
 */
class SQLStatement {
	/**
	 * Binds the language id first, then the external node id. The external id is resolved to the
	 * internal NODE_ID through the join, so a node with no title in that language returns no rows.
	 */
	final String FETCH_TOCNODETITLES_BY_NODEID_AND_LANGUAGEID = "SELECT TOC_NODE_TITLES.TITLE_TEXT FROM TOC_NODES WITH (NOLOCK) INNER  JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_NODES.EXTERNAL_NODE_ID = ?)";
	/**
	 * Binds four values: language id, external node id, function group label, then the internal
	 * parent node id. The title comes from the document's parent node, while the label is checked
	 * on that parent's own hierarchy parent. DISTINCT collapses the duplicate rows the joins can
	 * produce.
	 */
	final String FETCH_PARENT_TOCNODETITLES_BY_NODEID_LANGUAGEID_AND_PARRENTNODEID = "SELECT DISTINCT TOC_NODE_TITLES.TITLE_TEXT, TOC_NODES_1.FUNCTION_GROUP_LABEL  FROM TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) INNER JOIN  TOC_NODES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.NODE_ID = TOC_NODES.NODE_ID INNER JOIN  TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = TOC_NODE_TITLES.NODE_ID INNER JOIN  TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_TITLES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN  TOC_NODES TOC_NODES_1  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID 	WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_NODES.EXTERNAL_NODE_ID = ?)   AND (TOC_NODES_1.FUNCTION_GROUP_LABEL = ?) 	AND TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID=?";

	/**
	 * Binds a single orientation path and returns the function group label of every node whose
	 * hierarchy row has that exact path.
	 */
	final String FETCH_FUNCTIONGROUP_BY_ORIENTATIONPATH = "SELECT TOC_NODES.FUNCTION_GROUP_LABEL FROM TOC_NODE_HIERARCHY  WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODE_HIERARCHY.ORIENTATION_PATH = ?)";
	/**
	 * The inner query maps the given external node id to the internal ids of every parent that
	 * lists it as a document. The outer query translates those internal ids back to external ids,
	 * returning one row per parent node.
	 */
	final String FETCH_EXTERNALTOCNODESI_BY_SS = "SELECT EXTERNAL_NODE_ID FROM TOC_NODES  WITH (NOLOCK) WHERE (NODE_ID IN (SELECT TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID FROM TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODES.EXTERNAL_NODE_ID = ?)))";

	/**
	 * Returns exactly one row with column CountServinfosub. The value is the number of document
	 * links under the bound internal parent id, counted only when that parent's TYPE is 2. An
	 * unknown parent or a parent of another type gives 0, not an empty result.
	 */
	final String FETCH_COUNT_OF_SS_BY_SI_NODE_ID = "SELECT  COUNT(*) AS CountServinfosub FROM TOC_NODE_SI_DOCUMENTS INNER JOIN TOC_NODES ON TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = ?) AND (TOC_NODES.TYPE = 2)";

	/**
	 * Links the node at the bound orientation path to catalogue components through matching
	 * function group paths. Because the WHERE clause tests a TOC_NODE_HIERARCHY column, only rows
	 * where the outer join found a hierarchy row are returned.
	 */
	final String FETCH_COMPONENTPATH_FROM_CATALOGUECOMPONENTS = "Select CatalogueComponents.ComponentPath AS ORIENTATION_PATH  From CatalogueComponents  WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH left outer JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID Where  TOC_NODE_HIERARCHY.ORIENTATION_PATH = ?";
	/**
	 * Binds an internal NODE_ID. The component path is returned under the alias ORIENTATION_PATH,
	 * the same label used by the neighbouring statements.
	 */
	final String FETCH_COMPONENTPATH_FROM_TOC_NODES_BY_NODEID = "Select CatalogueComponents.ComponentPath AS ORIENTATION_PATH From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH Where  TOC_NODES.NODE_ID = ?";
	/**
	 * Performs the reverse of the orientation-path lookup, going from a component path to
	 * orientation paths. A matching TOC node that has no hierarchy row still yields a row, with a
	 * null ORIENTATION_PATH.
	 */
	final String FETCH_COMPONENTPATH_FROM_TOC_NODES_BY_COMPONENTPATH = "Select  TOC_NODE_HIERARCHY.ORIENTATION_PATH AS ORIENTATION_PATH From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH LEFT OUTER JOIN  TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID Where  CatalogueComponents.ComponentPath = ?";
	/**
	 * Uses the same joins as the previous statement but returns TOC_NODES.NODE_ID under the alias
	 * ORIENTATION_PATH. A reader of that column therefore gets a node id, not a path.
	 */
	final String FETCH_SINGLE_COMPONENTPATH_FROM_TOC_NODES_BY_COMPONENTPATH = "Select  TOC_NODES.NODE_ID AS ORIENTATION_PATH  From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH LEFT OUTER JOIN  TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID Where  CatalogueComponents.ComponentPath = ? ";

	/**
	 * Both {cataloguecomponentids} tokens must be replaced with the same id list. Both ? markers
	 * take the language id, bound in order for the part-item branch and then the component's own
	 * description branch. UNION drops identical key/description pairs, but a component with
	 * different texts in the two branches yields two rows.
	 */
	final String FETCH_COMPONENT_DESCRIPTION = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description FROM PartItems  WITH (NOLOCK) INNER JOIN  CatalogueComponents  WITH (NOLOCK) ON PartItems.Id = CatalogueComponents.fkPartItem INNER JOIN Lexicon  WITH (NOLOCK) ON PartItems.DescriptionId = Lexicon.DescriptionId WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) AND Lexicon.fkLanguage=?  union SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description FROM Lexicon  WITH (NOLOCK) INNER JOIN  CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.DescriptionId = Lexicon.DescriptionId WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) AND Lexicon.fkLanguage=?";
	/**
	 * Binds one language id and keeps only descriptions with descriptiontypeid 3. Ordering by
	 * COMPONENT_KEY and then SequenceId returns a component's several description lines next to
	 * each other, in sequence.
	 */
	final String FETCH_COMPONENT_DESCRIPTION2 = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon_1.Description FROM CatalogueComponents WITH (NOLOCK) INNER JOIN ComponentDescriptions WITH (NOLOCK) ON CatalogueComponents.Id = ComponentDescriptions.fkCatalogueComponent INNER JOIN Lexicon Lexicon_1 WITH (NOLOCK) ON ComponentDescriptions.DescriptionId = Lexicon_1.DescriptionId WHERE (CatalogueComponents.Id IN ({cataloguecomponentids})) AND (Lexicon_1.fkLanguage = ?) AND descriptiontypeid=3 ORDER BY COMPONENT_KEY, ComponentDescriptions.SequenceId";
	/**
	 * Uses the token {componentids}, not {cataloguecomponentids}, so it must be substituted
	 * separately. It returns every description type, with DescriptionTypeId as the column that
	 * tells them apart, ordered per component by SequenceId.
	 */
	final String FETCH_COMPONENT_NOTE_DESCRIPTION = "SELECT ComponentDescriptions.fkCatalogueComponent AS COMPONENT_KEY, Lexicon.Description, ComponentDescriptions.DescriptionTypeId FROM Lexicon  WITH (NOLOCK) INNER JOIN ComponentDescriptions  WITH (NOLOCK) ON ComponentDescriptions.DescriptionId=Lexicon.DescriptionId WHERE ComponentDescriptions.fkCatalogueComponent IN ({componentids}) AND Lexicon.fkLanguage=? order by  COMPONENT_KEY, ComponentDescriptions.SequenceId ";
	/**
	 * Binds four values in this order: language for getSectionDescription, user id for the comment
	 * join, parent component id, and language for the section's lexicon entry. ItemNumber 'ns' is
	 * returned as an empty string. CommentIndicator counts the user's comments on that item number
	 * through the GROUP BY, and is 0 when there are none. Children appear only if their section
	 * component has a lexicon entry in the bound language.
	 */
	final String FETCH_COMPONENTS_FOR_DOCUMENT = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, CatalogueComponents.TypeId, CatalogueComponents.PSCode AS PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey, CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, case (PartItems.ItemNumber) when 'ns' then '' else PartItems.ItemNumber end AS ItemNumber, CatalogueComponents.SequenceId,count(User_PersonalComments.TargetElementId) as CommentIndicator, EPC.dbo.getSectionDescription(CatalogueComponents.TargetComponentId, ?, '') as TargetDescription, CatalogueComponents.IndentationType FROM CatalogueComponents  WITH (NOLOCK) LEFT OUTER JOIN PartItems  WITH (NOLOCK) ON CatalogueComponents.fkPartItem=PartItems.Id INNER JOIN CatalogueComponents as SectionComponent ON CatalogueComponents.ParentComponentId=SectionComponent.Id INNER JOIN Lexicon  WITH (NOLOCK) ON SectionComponent.DescriptionId=Lexicon.DescriptionId LEFT OUTER JOIN User_PersonalComments  WITH (NOLOCK) ON PartItems.ItemNumber = User_PersonalComments.TargetElementId AND User_PersonalComments.fkUserId =? WHERE (CatalogueComponents.ParentComponentId = ?) AND Lexicon.fkLanguage=?  GROUP BY CatalogueComponents.Id, CatalogueComponents.TypeId,          CatalogueComponents.PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey,          CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, PartItems.ItemNumber,CatalogueComponents.SequenceId, CatalogueComponents.IndentationType ORDER BY CatalogueComponents.SequenceId ";

	/**
	 * The first value is matched with LIKE, so wildcards in it take effect. The second value is
	 * passed to GetValidProfilesForSelected. The statement returns the internal ids of matching
	 * nodes with at least one valid profile; an empty result means no match.
	 */
	final String CHECK_VEHICLE_PROFILE_ON_SS = "SELECT TN.node_id FROM TOC_NODES TN  WITH (NOLOCK), TOC_NODE_PROFILES TNP  WITH (NOLOCK)WHERE TN.external_node_id LIKE ? AND TN.node_id = TNP.node_id AND TNP.profile_id IN (SELECT profileId FROM BaseData.dbo.GetValidProfilesForSelected(?))";

	/**
	 * Six ? markers, in order: qualifier title language, node title language, qualifier type, a
	 * qualifier id selected as a literal, the same id tested against {qualifierList}, and
	 * attachment language. {profileList} appears twice and {qualifierList} three times.
	 * IS_PERMITTED is the string 'true' when the qualifier falls in any of the three union
	 * branches. A missing attachment gives a null PATH, while several attachments repeat the
	 * qualifier row. Results are ordered by QUALIFIER_TYPE.
	 */
	final String FETCH_QUALIFIER_LIST = "SELECT TOC_QUALIFIERS.QUALIFIER_ID, TOC_QUALIFIERS.QUALIFIER_CODE, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIERS.QUALIFIER_GROUP_ID, TOC_QUALIFIERS.QUALIFIER_TYPE, TOC_QUALIFIER_GROUPS.NAME, TOC_QUALIFIER_ATTACHMENTS.PATH, CASE WHEN PERMITTED_QUALIFIERS.QUALIFIER_ID IS NULL THEN 'false' ELSE 'true' END AS IS_PERMITTED  FROM TOC_QUALIFIERS WITH (NOLOCK) INNER JOIN TOC_QUALIFIER_GROUPS  WITH (NOLOCK) ON TOC_QUALIFIER_GROUPS.QUALIFIER_GROUP_ID = TOC_QUALIFIERS.QUALIFIER_GROUP_ID  INNER JOIN TOC_QUALIFIER_TITLES  WITH (NOLOCK) ON TOC_QUALIFIER_TITLES.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID  AND TOC_QUALIFIER_TITLES.LANGUAGE_ID = ? LEFT OUTER JOIN (  SELECT distinct TOC_NODE_QUALIFIERS.QUALIFIER_ID FROM TOC_NODE_PROFILES  WITH (NOLOCK)   INNER JOIN TOC_NODE_QUALIFIERS  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID    INNER JOIN TOC_QUALIFIERS  WITH (NOLOCK) ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_NODE_QUALIFIERS.QUALIFIER_ID   INNER JOIN BaseData.dbo.GetValidProfilesForSelected({profileList}) as UsersSelectedProfileIds    ON TOC_NODE_PROFILES.PROFILE_ID = UsersSelectedProfileIds.ProfileId    INNER JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_TITLES.NODE_ID 	AND TOC_NODE_TITLES.LANGUAGE_ID = ?   INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID   WHERE TOC_QUALIFIERS.QUALIFIER_ID in ({qualifierList})   UNION  SELECT TOC_QUALIFIERS.QUALIFIER_ID FROM TOC_QUALIFIERS  WITH (NOLOCK) WHERE TOC_QUALIFIERS.QUALIFIER_TYPE = ?  and TOC_QUALIFIERS.QUALIFIER_ID   in ({qualifierList})   UNION  SELECT DISTINCT ? AS QUALIFIER_ID  FROM ComponentConditions  WITH (NOLOCK)   INNER JOIN BaseData.dbo.GetValidProfilesForSelected({profileList}) as UsersSelectedProfileIds ON ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId     INNER JOIN VirtualToShared  WITH (NOLOCK) ON ComponentConditions.fkCatalogueComponent=VirtualToShared.fkCatalogueComponent     WHERE ?  in ({qualifierList})   )  AS PERMITTED_QUALIFIERS ON TOC_QUALIFIERS.QUALIFIER_ID = PERMITTED_QUALIFIERS.QUALIFIER_ID  LEFT OUTER JOIN TOC_QUALIFIER_ATTACHMENTS  WITH (NOLOCK) ON TOC_QUALIFIER_ATTACHMENTS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID    AND TOC_QUALIFIER_ATTACHMENTS.LANGUAGE_ID = ?  ORDER BY TOC_QUALIFIERS.QUALIFIER_TYPE";

	/**
	 * Binds the user id and then the target element id. The target element id is the same value
	 * that the component query joins against PartItems.ItemNumber. Comment bodies are returned
	 * oldest first, by CreationDate.
	 */
	final String FETCH_COMPONENT_COMMENTS = "SELECT User_PersonalComments.CommentBody AS COMMENT_BODY FROM User_PersonalComments  WITH (NOLOCK) WHERE User_PersonalComments.fkUserId = ?  AND User_PersonalComments.TargetElementId = ? ORDER BY User_PersonalComments.CreationDate ";

	/**
	 * The IN list holds a single placeholder, so each execution matches exactly one bound code
	 * value.
	 */
	final String FETCH_QUALIFIER_CODE_AND_ID = "SELECT QUALIFIER_ID, QUALIFIER_CODE FROM TOC_QUALIFIERS  WITH (NOLOCK) WHERE QUALIFIER_CODE IN (?)";
	/**
	 * The element name is the fixed Unicode literal N'IE_ID', so only the element value is bound.
	 * Every TN_KEY row with that value is returned.
	 */
	final String FETCH_TOKENRANGE_BY_EXTERNAL_NODE_ID = "SELECT TN_KEY FROM TN_RT_SEARCHRESULTS  WITH (NOLOCK) WHERE (ELEMENT_NAME = N'IE_ID') AND (ELEMENT_VALUE = ?)";
	/**
	 * Binds six values: external node id, language id, and internal parent node id, then the same
	 * three again for the second half. Languages is cross-joined but filtered to one Id, so
	 * LanguageCode is constant across the rows. The first half reaches the parent through document
	 * links and the second through the hierarchy. Column labels come from the first SELECT.
	 */
	final String FETCH_XMLATTRIBUTES_BY_CATCOMPONENTS_AND_LANGUAGEID_AND_PARENTTOCNODEID = "SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle AS V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_ID FROM Languages  WITH (NOLOCK),TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? UNION SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_IDn FROM Languages WITH (NOLOCK),TOC_NODES  WITH (NOLOCK)INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODES.NODE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.PARENT_NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? order by TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID";
	/**
	 * Same six-parameter layout as the query above, adding the parent's version number; the first
	 * half takes profiles from the document node rather than from its parent.
	 */
	final String FETCH_XMLATTRIBUTES_BY_CATCOMPONENTS_AND_LANGUAGEID_AND_PARENTTOCNODEID_NEW = "SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle AS V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_ID, PARENT_NODES.VERSION_NUMBER AS PARENT_VERSION_NUMBER FROM Languages  WITH (NOLOCK),TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? UNION SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_ID, PARENT_NODES.VERSION_NUMBER AS PARENT_VERSION_NUMBER FROM Languages  WITH (NOLOCK),TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODES.NODE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.PARENT_NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? order by TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID";

	/**
	 * Binds an external node id and returns the nevis_id column of the matching TOC_NODES rows.
	 */
	final String FETCH_VCCNUMBER_BY_EXTERNAL_NODEID = "SELECT nevis_id FROM TOC_NODES WITH (NOLOCK) WHERE external_node_id = ?";
	/**
	 * Yields the internal NODE_ID form that the statements with parent-node or NODE_ID parameters
	 * take, such as the parent title and XML attribute queries.
	 */
	final String FETCH_NODEID_BY_EXTERNAL_NODEID = "SELECT NODE_ID FROM TOC_NODES WITH (NOLOCK) WHERE external_node_id = ?";
	/**
	 * Binds the node title language, the qualifier title language, and then NEVIS_ID. Profiles,
	 * titles and qualifiers all come from the parent node, so each combination is one row: two
	 * profiles and three qualifiers give six rows. The two TITLE_TEXT columns share a label and
	 * must be read by position.
	 */
	final String XML_SEARCH_BY_VCC_ID = "SELECT TOC_NODES.NODE_ID, TOC_NODES.EXTERNAL_NODE_ID, PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID, TOC_NODE_PROFILES.PROFILE_ID, Profiles.FullTitle AS V_PROFILE, TOC_NODE_HIERARCHY.ORIENTATION_PATH, TOC_NODE_HIERARCHY.ASSEMBLY_LEVEL, TOC_NODES_1.FUNCTION_GROUP_LABEL, TOC_NODE_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIERS.QUALIFIER_ID, TOC_NODES.NEVIS_ID FROM TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID INNER JOIN TOC_NODES PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID INNER JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID INNER JOIN TOC_NODE_QUALIFIERS  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID INNER JOIN TOC_QUALIFIERS  WITH (NOLOCK) ON TOC_NODE_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID INNER JOIN TOC_QUALIFIER_TITLES  WITH (NOLOCK) ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIER_TITLES.QUALIFIER_ID INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN TOC_NODES TOC_NODES_1  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_QUALIFIER_TITLES.LANGUAGE_ID = ?) AND (TOC_NODES.NEVIS_ID = ?)";
	/**
	 * Binds six values: the same three as the previous search, then the same three again. The
	 * first half takes profiles from the document node itself. The second half matches nodes of
	 * TYPE 3 directly by NEVIS_ID and returns a null PARENT_NODE_ID.
	 */
	final String XML_SEARCH_BY_VCC_ID_NODE = "SELECT TOC_NODES.NODE_ID, TOC_NODES.EXTERNAL_NODE_ID, PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,  TOC_NODE_PROFILES.PROFILE_ID, Profiles.FullTitle AS V_PROFILE, TOC_NODE_HIERARCHY.ORIENTATION_PATH, TOC_NODE_HIERARCHY.ASSEMBLY_LEVEL,  TOC_NODES_1.FUNCTION_GROUP_LABEL, TOC_NODE_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIERS.QUALIFIER_ID,  TOC_NODES.NEVIS_ID  FROM   TOC_NODES  WITH (NOLOCK)  INNER JOIN TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID  INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID  INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID  INNER JOIN TOC_NODES PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID =  TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID  INNER JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID  INNER JOIN TOC_NODE_QUALIFIERS  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID  INNER JOIN TOC_QUALIFIERS  WITH (NOLOCK) ON TOC_NODE_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID  INNER JOIN TOC_QUALIFIER_TITLES  WITH (NOLOCK) ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIER_TITLES.QUALIFIER_ID  INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID  INNER JOIN TOC_NODES TOC_NODES_1  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID  WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_QUALIFIER_TITLES.LANGUAGE_ID = ?)  AND (TOC_NODES.NEVIS_ID = ?) union SELECT TOC_NODES.NODE_ID, TOC_NODES.EXTERNAL_NODE_ID, null as PARENT_NODE_ID,  TOC_NODE_PROFILES.PROFILE_ID,Profiles.FullTitle as V_PROFILE,TOC_NODE_HIERARCHY.ORIENTATION_PATH, TOC_NODE_HIERARCHY.ASSEMBLY_LEVEL,  TOC_NODES_1.FUNCTION_GROUP_LABEL, TOC_NODE_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.QUALIFIER_ID,  TOC_NODES.NEVIS_ID  FROM TOC_NODES  INNER JOIN TOC_NODE_HIERARCHY ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID  INNER JOIN TOC_NODE_TITLES ON TOC_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID  INNER JOIN TOC_NODE_QUALIFIERS ON TOC_NODES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID  INNER JOIN TOC_QUALIFIERS ON TOC_NODE_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID  INNER JOIN TOC_NODE_PROFILES ON TOC_NODES.NODE_ID = TOC_NODE_PROFILES.NODE_ID  INNER JOIN Profiles ON TOC_NODE_PROFILES.PROFILE_ID = Profiles.Id  INNER JOIN TOC_QUALIFIER_TITLES ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIER_TITLES.QUALIFIER_ID  INNER JOIN TOC_NODES TOC_NODES_1  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID  WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_QUALIFIER_TITLES.LANGUAGE_ID = ?)  AND (TOC_NODES.NEVIS_ID = ?) AND (TOC_NODES.TYPE = 3)";
	/**
	 * Takes no bound parameters: the # must be replaced with the profile list text. Profiles
	 * absent from EffectivityTree simply produce no row.
	 */
	final String FETCH_VALID_PROFILE_EFFECTIVITY=  "SELECT VehicleProfile FROM EffectivityTree WHERE (VehicleProfile IN (#))";
	/**
	 * Binds a language code rather than a language id, then the symptom, then the argument to
	 * GetValidProfilesForSelected. The map is matched on the first 16 characters of
	 * EXTERNAL_NODE_ID, so every node sharing that prefix matches. OPTION (MAXDOP 1) limits the
	 * plan to one processor.
	 */
	final String SYMPTOM_NODES_MAP = "SELECT distinct TOC_NODE_SYMPTOM_MAP.symptom, TOC_NODE_SYMPTOM_MAP.profile, TOC_NODES.EXTERNAL_NODE_ID AS ie, TOC_NODE_TITLES.TITLE_TEXT, Profiles.FullTitle, Profiles.NavTitle FROM TOC_NODE_TITLES INNER JOIN TOC_NODES ON TOC_NODE_TITLES.NODE_ID = TOC_NODES.NODE_ID INNER JOIN TOC_NODE_SYMPTOM_MAP ON LEFT(TOC_NODES.EXTERNAL_NODE_ID,16) = TOC_NODE_SYMPTOM_MAP.ie INNER JOIN Profiles ON TOC_NODE_SYMPTOM_MAP.profile = Profiles.Id INNER JOIN Languages ON TOC_NODE_TITLES.LANGUAGE_ID = Languages.Id WHERE (Languages.Code = ?) and (TOC_NODE_SYMPTOM_MAP.symptom = ?) AND (TOC_NODE_SYMPTOM_MAP.profile IN (SELECT * FROM BaseData.dbo.GetValidProfilesForSelected(?) )) OPTION (MAXDOP 1)";
}
