/*
 * Holds the SQL text that the EPC data access objects get through their constructors and read as
 * fields. Each '?' is a JDBC parameter that must be bound in the order it appears in the text.
 * Most statements read CatalogueComponents and join Lexicon on a language id to get localized
 * text, and several call server-side functions such as getSectionDescription and
 * getProfileFullTitle. FETCH_COMPONENT_DESCRIPTION and FETCH_COMPONENT_DESCRIPTION2 contain a
 * {cataloguecomponentids} placeholder, and FETCH_COMPONENT_NOTE_DESCRIPTION contains
 * {componentids}. These placeholders are not JDBC parameters, so a caller must replace them with
 * an id list before preparing the statement. Joins marked WITH (NOLOCK) read without taking shared
 * locks.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

/**
 * SQL statements used by the EPC data access objects.
 *
 */
class SQLStatement {

    /**
     * Calls the scalar function with two bound values and a literal empty third argument.
     * SectionDescriptionFunctionDAO binds the component id first and the language id second, then
     * reads column 1 of the first row only.
     */
    public final String GETSECTIONDESCRIPTION_FUNCTION =
            "SELECT dbo.getSectionDescription(?, ?, '')";

    /**
     * Fetches at most one catalogue component, by id. A reader that reads columns by position
     * depends on the column order listed here.
     */
    public final String GET_CATALOGUECOMPONENT_BY_ID =
            "SELECT id, typeid, PSCode, code, ComponentPath, fkPartItem, AssemblyLevel, ParentComponentId, Quantity, HotspotKey, SequenceId, "
                    + "IndentationLevel, DescriptionId, FunctionGroupLabel, FunctionGroupPath, TargetComponentId, VCCSectionId, VersionUpdate "
                    + "FROM CatalogueComponents WHERE id = ?";

    /**
     * The RIGHT OUTER JOIN keeps a component even when it has no structured notes; such a
     * component comes back as one row with NULL note type and NULL note value. The IN clause has a
     * single marker, so exactly one bound value is compared against the id.
     */
    public final String FETCH_EPCFILTERING_BY_CATCOMPONENTS =
            "SELECT CatalogueComponents.Id, StructuredNoteValues.fkStructuredNoteType, StructuredNoteValues.NoteValue "
                    + "FROM StructuredNoteValues INNER JOIN StructuredNotes ON StructuredNoteValues.Id = StructuredNotes.fkStructuredNoteValues "
                    + "INNER JOIN StructuredNoteTypes ON StructuredNoteValues.fkStructuredNoteType = StructuredNoteTypes.Id RIGHT OUTER JOIN "
                    + "CatalogueComponents ON StructuredNotes.fkCatalogueComponent = CatalogueComponents.Id "
                    + "WHERE (CatalogueComponents.Id IN (?))";

    /**
     * The first '?' is the component id and the second is the language id. Languages is joined by
     * comma with no join condition and is filtered only by its id, so it adds just the language
     * code to each row. Because the joins to DBVersion, ComponentAttachments and AttachmentData
     * are inner joins, a component with no matching version or no attachment returns no rows. A
     * component with several attachments returns one row per attachment.
     */
    public final String FETCH_EPCATTRIBUTES_BY_CATCOMPONENTS_AND_LANGUAGEID =
            "SELECT CatalogueComponents.Id AS ComponentId,"
                    + "VCCSectionId as SECTION_NUMBER,"
                    + "Languages.Code AS LanguageCode,"
                    + "CatalogueComponents.Code AS NevisDocumentId,"
                    + "CatalogueComponents.VersionUpdate AS VadisVersionNumber,"
                    + "DBVersion.VersionDate AS IEDate,"
                    + "AttachmentData.URL as FILE_NAME,"
                    + "AttachmentData.MIME as FILE_EXT,"
                    + "CatalogueComponents.NEVISVersion AS DOCUMENT_VERSION "
                    + "FROM Languages, CatalogueComponents INNER JOIN "
                    + "DBVersion ON CatalogueComponents.VersionUpdate=DBVersion.Version "
                    + "INNER JOIN ComponentAttachments ON CatalogueComponents.Id = ComponentAttachments.fkCatalogueComponent "
                    + "INNER JOIN AttachmentData ON ComponentAttachments.fkAttachmentData = AttachmentData.Id "
                    + "WHERE CatalogueComponents.Id=? AND Languages.Id=?";

    /**
     * DISTINCT returns each full profile title once per component, even when several conditions
     * point to the same profile. ORDER BY 1 sorts on that single result column.
     */
    public final String GETPROFILEFULLTITLE_BY_COMPONENTCONDITION =
            "SELECT DISTINCT BaseData.dbo.getProfileFullTitle(ComponentConditions.fkProfile) AS FullTitle "
                    + "FROM ComponentConditions "
                    + "WHERE ComponentConditions.fkCatalogueComponent=? order by 1";

    /**
     * JDBC call escape for the FreeTextSearch procedure. All ten markers must be set, in the
     * procedure's parameter order.
     */
    public final String EPC_SEARCH =
            "{call dbo.FreeTextSearch(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}";

    /**
     * The first '?' is the second argument of getSectionDescription in the select list, and the
     * second '?' is the VCC section id in the WHERE clause. Because every join is an inner join, a
     * matching component yields one row per VirtualToShared parent link times one row per
     * condition profile. Components that have no parent link or no condition are left out.
     */
    public final String EPC_SEARCH_BY_VCC_ID =
            "SELECT     p.Id AS DocId, fg.ComponentPath AS OrientationPath, fg.FunctionGroupLabel, dbo.getSectionDescription(p.Id, ?, '') AS Title, "
                    + "fg.Id AS ParentComponentId, ComponentConditions.fkProfile, BaseData.dbo.getProfileFullTitle(ComponentConditions.fkProfile) AS Expr1 "
                    + "FROM         CatalogueComponents p INNER JOIN "
                    + "VirtualToShared vs ON p.Id = vs.fkCatalogueComponent INNER JOIN "
                    + "CatalogueComponents fg ON fg.Id = vs.fkCatalogueComponent_Parent INNER JOIN "
                    + "ComponentConditions ON p.Id = ComponentConditions.fkCatalogueComponent "
                    + "WHERE     (p.VCCSectionId = ?)";

    /**
     * Reads every note type with no filter. StructuredNoteTypesDAO scans all the rows in Java for
     * a param match.
     */
    public final String EPC_FETCH_STRUCTURED_NOTE_TYPES =
            "SELECT id, param FROM structurednotetypes";

    /**
     * Self-join: CatalogueComponents_1 is the parent reached through VirtualToShared. The label
     * returned therefore belongs to the parent, with one row per parent link of the given
     * component.
     */
    public final String FETCH_FUNCTION_GROUP_LABEL_BY_CATCOMPONENTS =
            "SELECT CatalogueComponents_1.FunctionGroupLabel FROM CatalogueComponents INNER JOIN VirtualToShared ON CatalogueComponents.Id = VirtualToShared.fkCatalogueComponent INNER JOIN CatalogueComponents CatalogueComponents_1 ON VirtualToShared.fkCatalogueComponent_Parent = CatalogueComponents_1.Id "
                    + "WHERE CatalogueComponents.Id = ?";

    /**
     * Lists the table of contents children of one parent as a UNION of two selects, and takes 13
     * markers in this order. The first branch takes: language/section arguments (2), Lexicon
     * language, the fn_SplitWithLevel level, the profile selection and the parent id. The second
     * branch takes: language/section arguments (2), the profile selection, Lexicon language, the
     * parent id and language/section arguments again (2). Type 3 rows are titled by
     * getSectionDescription; all other rows are titled by label plus a space plus the Lexicon
     * text. Only the second branch adds ", " and the profile nav title, and fills ProfileId when
     * that title exists. The second branch also drops children whose section description is NULL.
     * UNION removes rows repeated across branches, and ORDER BY TypeId DESC puts type 3 before
     * type 2 before sorting by title.
     */
    public final String FETCH_TOC_ELEMENTS =
            "SELECT  "
                    + "DISTINCT   "
                    + "CatalogueComponents.Id AS ComponentId, "
                    + "CatalogueComponents.TypeId AS DATATYPE, "
                    + "CatalogueComponents.PSCode AS PSCode,  "
                    + "            CatalogueComponents.Code AS Code, CatalogueComponents.ComponentPath AS ComponentPath, "
                    + "CatalogueComponents.fkPartItem AS ItemNumber,  "
                    + "            CatalogueComponents.AssemblyLevel AS AssemblyLevel, CatalogueComponents.ParentComponentId AS ParentComponentId,  "
                    + "             CatalogueComponents.Quantity AS Quantity, CatalogueComponents.HotspotKey AS HotspotKey, CatalogueComponents.SequenceId AS SequenceId, "
                    + "            '' AS ProfileId, CASE WHEN CatalogueComponents.TypeId = 3 THEN EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?)  "
                    + "             ELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description END AS title,  "
                    + "             CatalogueComponents.FunctionGroupPath AS FunctionGroupPath, '' AS StructuredNoteId,  "
                    + "             CatalogueComponents.TargetComponentId AS TargetComponentId, CatalogueComponents.VersionUpdate AS VersionUpdate"
                    + " FROM  "
                    + "        CatalogueComponents WITH (NOLOCK) INNER JOIN  "
                    + "            Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId "
                    + "AND Lexicon.fkLanguage = ? INNER JOIN "
                    + "\t  VirtualToShared WITH (NOLOCK) on CatalogueComponents.Id = dbo.fn_SplitWithLevel(VirtualToShared.AlternateComponentPath, ?) INNER JOIN "
                    + "   ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN"
                    + "   basedata.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON"
                    + "   ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId  "
                    + "   "
                    + "   WHERE     CatalogueComponents.ParentComponentId = ? AND CatalogueComponents.TypeId = 2 "
                    + "UNION "
                    + "SELECT     CatalogueComponents.Id AS ComponentId, CatalogueComponents.TypeId AS DATATYPE, CatalogueComponents.PSCode AS PSCode,  "
                    + "             CatalogueComponents.Code AS Code, VirtualToShared.AlternateComponentPath AS ComponentPath, CatalogueComponents.fkPartItem AS ItemNumber,  "
                    + "             CatalogueComponents.AssemblyLevel AS AssemblyLevel, VirtualToShared.fkCatalogueComponent_Parent AS ParentComponentId,  "
                    + "             CatalogueComponents.Quantity AS Quantity, CatalogueComponents.HotspotKey AS HotspotKey, CatalogueComponents.SequenceId AS SequenceId, "
                    + "             CASE WHEN BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile) IS NOT NULL THEN ComponentConditions.fkProfile ELSE '' END AS ProfileId,  "
                    + "             CASE WHEN CatalogueComponents.TypeId = 3 THEN EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?) "
                    + "             ELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description END + CASE WHEN BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile)  "
                    + "             IS NOT NULL THEN ', ' + BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile) ELSE '' END AS TITLE,  "
                    + "             CatalogueComponents.FunctionGroupPath AS FunctionGroupPath, '' AS StructuredNoteId,  "
                    + "             CatalogueComponents.TargetComponentId AS TargetComponentId, CatalogueComponents.VersionUpdate AS VersionUpdate"
                    + " FROM  "
                    + "        CatalogueComponents WITH (NOLOCK) INNER JOIN "
                    + "             VirtualToShared WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = CatalogueComponents.Id INNER JOIN  "
                    + "             ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN "
                    + "             BaseData.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON  "
                    + "             ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId INNER JOIN "
                    + "             Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId AND Lexicon.fkLanguage = ? "
                    + "WHERE     VirtualToShared.fkCatalogueComponent_Parent = ? AND EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?) IS NOT NULL "
                    + "ORDER BY CatalogueComponents.TypeId DESC, title";

    // Top-level table of contents entries: like FETCH_TOC_ELEMENTS, but at path level 0
    public final String FETCH_TOC_TOP_ELEMENTS =
            "Select DISTINCT CatalogueComponents.Id AS ComponentId, "
                    + "\tCatalogueComponents.TypeId AS DATATYPE, "
                    + "    \tCatalogueComponents.PSCode AS PSCode, "
                    + "       CatalogueComponents.Code AS Code, "
                    + "       CatalogueComponents.ComponentPath AS ComponentPath, "
                    + "\tCatalogueComponents.fkPartItem AS ItemNumber, "
                    + "       CatalogueComponents.AssemblyLevel AS AssemblyLevel, "
                    + "     \tCatalogueComponents.ParentComponentId AS ParentComponentId, "
                    + " \tCatalogueComponents.Quantity AS Quantity, "
                    + "       CatalogueComponents.HotspotKey AS HotspotKey, "
                    + "       CatalogueComponents.SequenceId AS SequenceId, "
                    + "       '' AS ProfileId, "
                    + "       CASE WHEN CatalogueComponents.TypeId = 3 "
                    + "\tTHEN EPC.dbo.getSectionDescription(CatalogueComponents.Id,? , ?) "
                    + "\tELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description "
                    + "\tEND AS title, "
                    + "       CatalogueComponents.FunctionGroupPath AS FunctionGroupPath, "
                    + "\t'' AS StructuredNoteId, "
                    + "       CatalogueComponents.TargetComponentId AS TargetComponentId, "
                    + "\tCatalogueComponents.VersionUpdate AS VersionUpdate "
                    + "     From CatalogueComponents  WITH (NOLOCK) "
                    + "\tINNER JOIN Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId "
                    + "\tAND  Lexicon.fkLanguage = ? "
                    + "     INNER JOIN  VirtualToShared WITH (NOLOCK) on CatalogueComponents.Id = dbo.fn_SplitWithLevel(VirtualToShared.AlternateComponentPath, 0) INNER JOIN "
                    + "   ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN "
                    + "   basedata.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON "
                    + "   ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId "
                    + "     \tWhere  CatalogueComponents.TypeId = 2 "
                    + " \tORDER BY CatalogueComponents.TypeId DESC,title";

    /**
     * Unions two sources of description text for the same components. The first source is the
     * component's part item description, and the second is the component's own DescriptionId.
     * {cataloguecomponentids} appears twice, and both occurrences must get the same id list. Each
     * of the two '?' takes the language id. UNION collapses identical pairs, so a component whose
     * two texts are equal yields one row, and one whose texts differ yields two.
     */
    final String FETCH_COMPONENT_DESCRIPTION =
            "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description FROM PartItems  WITH (NOLOCK) INNER JOIN "
                    + " CatalogueComponents  WITH (NOLOCK) ON PartItems.Id = CatalogueComponents.fkPartItem"
                    + " INNER JOIN Lexicon  WITH (NOLOCK) ON PartItems.DescriptionId = Lexicon.DescriptionId"
                    + " WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) AND Lexicon.fkLanguage=?"
                    + " union"
                    + " SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description FROM Lexicon  WITH (NOLOCK) INNER JOIN "
                    + " CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.DescriptionId = Lexicon.DescriptionId"
                    + " WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) AND Lexicon.fkLanguage=?";

    /**
     * Keeps only descriptions of type 3 from ComponentDescriptions. Sorting by component key and
     * then SequenceId returns the several descriptions of one component together, in sequence. The
     * placeholder appears once and the single '?' is the language id.
     */
    final String FETCH_COMPONENT_DESCRIPTION2 =
            "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon_1.Description"
                    + " FROM         CatalogueComponents WITH (NOLOCK) INNER JOIN"
                    + " ComponentDescriptions WITH (NOLOCK) ON CatalogueComponents.Id = ComponentDescriptions.fkCatalogueComponent"
                    + " INNER JOIN Lexicon Lexicon_1 WITH (NOLOCK) ON ComponentDescriptions.DescriptionId = Lexicon_1.DescriptionId"
                    + " WHERE (CatalogueComponents.Id IN ({cataloguecomponentids}))"
                    + " AND (Lexicon_1.fkLanguage = ?)"
                    + " AND descriptiontypeid=3"
                    + " ORDER BY COMPONENT_KEY, ComponentDescriptions.SequenceId";

    /**
     * Reads personal comments from the AccessServer database, binding the user id first and the
     * target element id second. The comments come back oldest first by CreationDate.
     */
    final String FETCH_COMPONENT_COMMENTS =
            "SELECT AccessServer.dbo.User_PersonalComments.CommentBody AS COMMENT_BODY "
                    + "FROM AccessServer.dbo.User_PersonalComments  WITH (NOLOCK) WHERE AccessServer.dbo.User_PersonalComments.fkUserId = ? "
                    + " AND AccessServer.dbo.User_PersonalComments.TargetElementId = ? "
                    + "ORDER BY AccessServer.dbo.User_PersonalComments.CreationDate ";

    /**
     * Lists the children of one section in SequenceId order. The bind order is: language id for
     * getSectionDescription of the target, user id for the comment join, parent component id, and
     * language id for the Lexicon join. The LEFT JOIN on PartItems keeps components that have no
     * part item, and the item number 'ns' is shown as an empty string. Joining Lexicon on the
     * parent section returns rows only when that section has text in the bound language.
     * CommentIndicator counts the user's comments whose TargetElementId equals the item number;
     * COUNT of a column skips NULLs, so it is 0 when there are none. Every non-aggregated column
     * appears in the GROUP BY.
     */
    final String FETCH_COMPONENTS_FOR_DOCUMENT =
            "SELECT CatalogueComponents.Id AS COMPONENT_KEY, CatalogueComponents.TypeId, CatalogueComponents.PSCode AS PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey, CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, "
                    + " case (PartItems.ItemNumber) when 'ns' then '' else PartItems.ItemNumber end AS ItemNumber, CatalogueComponents.SequenceId,"
                    + "count(AccessServer.dbo.User_PersonalComments.TargetElementId) as CommentIndicator, "
                    + "EPC.dbo.getSectionDescription(CatalogueComponents.TargetComponentId, ?, '') as TargetDescription, CatalogueComponents.IndentationType"
                    + " FROM CatalogueComponents  WITH (NOLOCK) LEFT OUTER JOIN PartItems  WITH (NOLOCK) "
                    + " ON CatalogueComponents.fkPartItem=PartItems.Id "
                    + "INNER JOIN CatalogueComponents as SectionComponent"
                    + " ON CatalogueComponents.ParentComponentId=SectionComponent.Id "
                    + "INNER JOIN Lexicon  WITH (NOLOCK) ON SectionComponent.DescriptionId=Lexicon.DescriptionId "
                    + "LEFT OUTER JOIN AccessServer.dbo.User_PersonalComments  WITH (NOLOCK) "
                    + "ON PartItems.ItemNumber = AccessServer.dbo.User_PersonalComments.TargetElementId AND "
                    + "AccessServer.dbo.User_PersonalComments.fkUserId =? "
                    + "WHERE (CatalogueComponents.ParentComponentId = ?) AND Lexicon.fkLanguage=? "
                + " GROUP BY CatalogueComponents.Id, CatalogueComponents.TypeId, "
         + "         CatalogueComponents.PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey, "
         + "         CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, PartItems.ItemNumber,CatalogueComponents.SequenceId, CatalogueComponents.IndentationType"
         + " ORDER BY CatalogueComponents.SequenceId ";
            
    /**
     * Returns all description types for the components in {componentids}, unlike
     * FETCH_COMPONENT_DESCRIPTION2, which keeps only type 3. DescriptionTypeId is included so
     * callers can tell the types apart. Rows are grouped by component and ordered by SequenceId,
     * and the single '?' is the language id. The placeholder here is {componentids}, not
     * {cataloguecomponentids}.
     */
    final String FETCH_COMPONENT_NOTE_DESCRIPTION = "SELECT ComponentDescriptions.fkCatalogueComponent AS COMPONENT_KEY, "
            + "Lexicon.Description, ComponentDescriptions.DescriptionTypeId FROM Lexicon  WITH (NOLOCK) "
            + "INNER JOIN ComponentDescriptions  WITH (NOLOCK) ON ComponentDescriptions.DescriptionId=Lexicon.DescriptionId "
            + "WHERE ComponentDescriptions.fkCatalogueComponent IN ({componentids}) AND Lexicon.fkLanguage=? "
            + "order by  COMPONENT_KEY, ComponentDescriptions.SequenceId ";
    
 //fetch for figure and title
   final String FETCH_COMPONENT_TITEL_AND_IMAGE =
            "SELECT     fg.FunctionGroupLabel, dbo.getSectionDescription(p.Id, ?, '') AS Title, BaseData.dbo.getProfileNavTitle(?) AS ExpandedTitle, "
          + " AttachmentData.URL AS imageName, AttachmentData.MIME AS imageExtension "
          + " FROM            CatalogueComponents p LEFT OUTER JOIN "
          + "             (SELECT     fg1.FunctionGroupLabel, fkCatalogueComponent "
          + "   FROM          VirtualToShared vs INNER JOIN "
          + "                                     CatalogueComponents fg1 ON fg1.Id = vs.fkCatalogueComponent_Parent) fg ON p.id = fg.fkCatalogueComponent INNER JOIN "
          + "                ComponentAttachments ON p.Id = ComponentAttachments.fkCatalogueComponent INNER JOIN "
          + "                AttachmentData ON ComponentAttachments.fkAttachmentData = AttachmentData.Id "
          + " WHERE     (p.Id = ?)";
    
}
