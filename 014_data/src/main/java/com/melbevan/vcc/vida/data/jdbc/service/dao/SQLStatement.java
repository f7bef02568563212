/*
 * Holds the SQL Server query text used by the DAO layer as final instance fields, so callers need
 * an instance of the class to read them; there are no methods or shared state. Each query takes
 * its inputs through JDBC ? markers that must be bound in the order they appear in the text. Most
 * queries narrow rows by joining the table function BaseData.dbo.GetValidProfilesForSelected on a
 * bound value. The table-of-contents queries form a drill-down: each level filters by the function
 * group picked at the level above, from functionGroup1 down to functionGroup3.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

/**
 * This file contains the SQL Statements used in the DAO implementation to
 * interact with the database.
 *
 */
public class SQLStatement {

    /**
     * Binds two values: first the symptom, then the value passed to GetValidProfilesForSelected.
     * Only profile ids returned by that function survive the IN test. The inner join to Document
     * drops symptom mappings that have no document row.
     */
    final String SYMPTOM_DOCUMENT_MAP = ("SELECT     SymptomIEMap.Symptom, SymptomIEMap.ProfileId, Document.chronicleId, Document.title, "
            + "BaseData.dbo.getProfilesFullTitle(SymptomIEMap.ProfileId) as FullTitle, "
            + "BaseData.dbo.getProfileNavTitle(SymptomIEMap.ProfileId) as NavTitle "
            + "FROM         SymptomIEMap INNER JOIN                      "
            + "Document ON SymptomIEMap.fkDocument = Document.id "
            + "WHERE     SymptomIEMap.Symptom = ? "
            + "AND SymptomIEMap.ProfileId "
            + "IN (SELECT     * "
            + "FROM          BaseData.dbo.GetValidProfilesForSelected(?) "
            + "GetValidProfilesForSelected)");

    /**
     * The single ? is bound as one value, so the IN clause compares qualifierCode against exactly
     * that one value. NOLOCK reads without taking shared locks, so uncommitted rows can be
     * returned.
     */
    final String FETCH_QUALIFIER_CODE_AND_ID = "SELECT     id, qualifierCode "
            + "FROM         Qualifier WITH (NOLOCK) "
            + "WHERE     (qualifierCode IN (?))";

    /**
     * Looks up one qualifier by its id and returns its code and title alongside it.
     */
    final String FETCH_QUALIFIER_TITLE = "SELECT q.id, q.qualifierCode, q.title FROM Qualifier q where q.id = ?";

    /**
     * The {profileList} and {qualifierList} tokens are not JDBC markers: text must be put in their
     * place before the statement is prepared. The three ? markers are then bound in order: a
     * qualifierType, an id selected as Id, and an id tested against the qualifier list.
     * IS_PERMITTED is the string 'true' when the qualifier's id comes out of any branch of the
     * PERMITTED_QUALIFIERS union, and 'false' otherwise.
     */
    final String FETCH_QUALIFIER_LIST
            = "SELECT Qualifier.Id, Qualifier.qualifierCode, Qualifier.title, Qualifier.fkQualifierGroup, "
            + "\t Qualifier.qualifierType, QualifierGroup.NAME, QualifierAttachment.url, "
            + "\t CASE WHEN PERMITTED_QUALIFIERS.Id IS NULL THEN 'false' ELSE 'true' END AS IS_PERMITTED  "
            + "\t FROM Qualifier WITH (NOLOCK) INNER JOIN QualifierGroup  WITH (NOLOCK) ON QualifierGroup.id = Qualifier.fkQualifierGroup "
            + "\t LEFT OUTER JOIN ( "
            + "\t\tselect distinct q.id "
            + "\t\tfrom Qualifier q WITH (NOLOCK) inner join TreeItem ti WITH (NOLOCK) on q.id = ti.fkQualifier inner join TreeItemProfile tip WITH (NOLOCK) on ti.id = tip.fkTreeItem "
            + "\t\tinner join BaseData.dbo.GetValidProfilesForSelected({profileList}) AS p ON  "
            + "\t\t                                                   tip.profileId = p.ProfileId "
            + "\t\tWHERE      (q.id IN ({qualifierList})) and ti.isServinfo = 0  and q.Visible = 1 "
            + "\t\t\t\t\tunion "
            + "\t\tselect distinct q.id "
            + "\t\tfrom Qualifier q WITH (NOLOCK) inner join TreeItem ti WITH (NOLOCK) on q.id = ti.fkQualifier inner join TreeItemProfile tip WITH (NOLOCK) on ti.id = tip.fkTreeItem "
            + "\t\tinner join BaseData.dbo.GetValidProfilesForSelected({profileList}) AS p ON  "
            + "\t\t\t\t\t                                                   tip.profileId = p.ProfileId "
            + "\t\t\t\t\tinner join TreeItemDocument tid WITH (NOLOCK) on ti.id = tid.fkTreeItem inner join Document d WITH (NOLOCK) on tid.projectDocumentTo = d.projectDocumentId "
            + "\t\t\t\t\tinner join DocumentProfile dp WITH (NOLOCK) on d.id = dp.fkDocument "
            + "\t\tinner join BaseData.dbo.GetValidProfilesForSelected({profileList}) AS p2 ON "
            + "\t\t                                                   dp.profileId = p2.ProfileId "
            + "\t\tWHERE      (q.id IN ({qualifierList})) and ti.isServinfo = 1 and q.Visible = 1 "
            + "\t  UNION "
            + "\t  SELECT Qualifier.Id FROM Qualifier  WITH (NOLOCK) WHERE Qualifier.qualifierType = ? "
            + "\t  and Qualifier.Id   in ({qualifierList}) "
            + "\t  UNION "
            + "\t  SELECT DISTINCT ? AS Id "
            + "\t  FROM EPC.dbo.ComponentConditions  WITH (NOLOCK) "
            + "\t   INNER JOIN BaseData.dbo.GetValidProfilesForSelected({profileList}) as UsersSelectedProfileIds "
            + "ON EPC.dbo.ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId "
            + "\t   INNER JOIN EPC.dbo.VirtualToShared  WITH (NOLOCK) ON EPC.dbo.ComponentConditions.fkCatalogueComponent=EPC.dbo.VirtualToShared.fkCatalogueComponent "
            + "\t     WHERE ?  in ({qualifierList}) "
            + "\t  ) "
            + "\t  AS PERMITTED_QUALIFIERS ON Qualifier.Id = PERMITTED_QUALIFIERS.Id "
            + "\t  LEFT OUTER JOIN QualifierAttachment  WITH (NOLOCK) ON QualifierAttachment.fkQualifier = Qualifier.Id    where Qualifier.Visible = 1 "
            + "\t  ORDER BY Qualifier.qualifierType";

    /**
     * Binds five values in this order: profiles, profiles, qualifier id, profiles, qualifier id.
     * The first branch keeps service-info items only when a linked document also has a valid
     * profile. The second branch checks only the tree item's profile. UNION removes duplicate
     * groups that appear in both branches. The title column joins code and text with a space, so
     * code 2 with title Engine gives "2 Engine". ORDER BY 1 sorts on the functionGroup column.
     */
    final String FETCH_TOC_TOP_LEVEL = "SELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title "
            + "\t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN "
            + "\t\t\t                      TreeItemDocument WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN "
            + "\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN "
            + "\t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup1 = FunctionGroupText.functionGroup INNER JOIN "
            + "\t\t\t                      [Document]  WITH (NOLOCK) INNER JOIN "
            + "\t\t\t\t\t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN "
            + "\t\t\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  "
            + "\t\t\t\t\t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId "
            + "\t\t\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.isServInfo = 1) "
            + "\t\t\t\t\tUNION "
            + "\t\t\tSELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title "
            + "\t\t\t\t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN "
            + "\t\t\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN "
            + "\t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup1 = FunctionGroupText.functionGroup "
            + "\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.isServInfo = 0) "
            + "\t\t\tORDER BY 1";

    /**
     * Mirrors FETCH_TOC_TOP_LEVEL one level down: it lists functionGroup2 entries under the
     * functionGroup1 value chosen there. Binds seven values: profiles, profiles, qualifier id,
     * functionGroup1, profiles, qualifier id, functionGroup1.
     */
    final String FETCH_TOC_FIRST_LEVEL = "SELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title "
            + "\t\tFROM         TreeItem WITH (NOLOCK) INNER JOIN "
            + "\t\t\t                      TreeItemDocument  WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN "
            + "\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN "
            + "\t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup2 = FunctionGroupText.functionGroup INNER JOIN "
            + "\t\t\t                      [Document] INNER JOIN "
            + "\t\t\t\t\t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN "
            + "\t\t\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  "
            + "\t\t\t\t\t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId "
            + "\t\t\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND TreeItem.functionGroup1 = ? AND (TreeItem.isServInfo = 1) "
            + "\t\t\t\t\tUNION "
            + "\t\t\tSELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title "
            + "\t\t\t\t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN "
            + "\t\t\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN "
            + "\t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup2 = FunctionGroupText.functionGroup "
            + "\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND TreeItem.functionGroup1 = ? AND (TreeItem.isServInfo = 0) "
            + "\t\t\tORDER BY 1";

    /**
     * Binds seven values in the same order as FETCH_TOC_FIRST_LEVEL, with functionGroup2 in place
     * of functionGroup1. The left join to FunctionGroupText keeps tree items whose functionGroup3
     * is null; their group columns come back null. When getProfileNavTitle returns text, the title
     * becomes "Title, NavTitle" and profileId is filled. Otherwise profileId is an empty string.
     * Because the join runs once per valid profile, one tree item can yield several rows with
     * different suffixes.
     */
    final String FETCH_TOC_SECOND_LEVEL = "SELECT DISTINCT  "
            + "\t                      FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS fgtitle, TreeItem.id, TreeItem.chronicleId, "
            + "\t                      CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(p.ProfileId)  "
            + "\t                      ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN p.ProfileId ELSE '' END AS profileId, "
            + "\t                      TreeItem.isServInfo "
            + "\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN "
            + "\t                      TreeItemDocument  WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN "
            + "\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN "
            + "\t                      [Document]  WITH (NOLOCK) INNER JOIN "
            + "\t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN "
            + "\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  "
            + "\t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId LEFT OUTER JOIN "
            + "\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup3 = FunctionGroupText.functionGroup "
            + "\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup2 = ?) AND (TreeItem.isServInfo = 1) "
            + "\tUNION "
            + "\t\t\t "
            + "\tSELECT DISTINCT  "
            + "\t                      FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS fgtitle, TreeItem.id, TreeItem.chronicleId, "
            + "\t                      CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(p.ProfileId)  "
            + "\t                      ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN p.ProfileId ELSE '' END AS profileId, "
            + "\t                      TreeItem.isServInfo "
            + "\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN "
            + "\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN "
            + "\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON "
            + "\t                      TreeItemProfile.profileId = p.ProfileId LEFT OUTER JOIN "
            + "\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup3 = FunctionGroupText.functionGroup "
            + "\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup2 = ?) AND (TreeItem.isServInfo = 0) "
            + "\tORDER BY  functionGroup,title";

    /**
     * Returns only the tree items that sit directly under the chosen functionGroup2, because
     * functionGroup3 IS NULL. Binds seven values: profiles, profiles, qualifier id,
     * functionGroup2, profiles, qualifier id, functionGroup2. The title and profileId columns use
     * the same navigation-title suffix rule as FETCH_TOC_SECOND_LEVEL. The result is sorted by the
     * combined title.
     */
    final String FETCH_TOC_SECOND_LEVEL_DOCUMENTS
            = " SELECT DISTINCT TreeItem.id, TreeItem.chronicleId,CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId,TreeItem.isServInfo  "
            + "FROM         TreeItem  WITH (NOLOCK) INNER JOIN                   TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN                   BaseData.dbo.GetValidProfilesForSelected(?) profiles ON                   TreeItemProfile.profileId = profiles.ProfileId INNER JOIN "
            + "\t\t\t\t   TreeItemDocument  WITH (NOLOCK) on TreeItemDocument.fkTreeItem = TreeItem.id inner join Document  WITH (NOLOCK) on TreeItemDocument.projectDocumentTo = Document.projectDocumentId inner join DocumentProfile  WITH (NOLOCK) on Document.id = DocumentProfile.fkDocument INNER JOIN \t\t\t       BaseData.dbo.GetValidProfilesForSelected(?) profiles2 ON   \t\t\t       DocumentProfile.profileId = profiles2.ProfileId  WHERE     (TreeItem.isServinfo = 1) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 IS NULL) AND                   (TreeItem.functionGroup2 = ?) UNION  SELECT DISTINCT TreeItem.id, TreeItem.chronicleId,CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId,TreeItem.isServInfo  FROM         TreeItem  WITH (NOLOCK) INNER JOIN                   TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN                   BaseData.dbo.GetValidProfilesForSelected(?) profiles ON                   TreeItemProfile.profileId = profiles.ProfileId  WHERE     (TreeItem.isServinfo = 0) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 IS NULL) AND                   (TreeItem.functionGroup2 = ?) ORDER BY title";

    /**
     * Same shape and parameter order as FETCH_TOC_SECOND_LEVEL_DOCUMENTS, but filters on
     * functionGroup3 = ? to return the tree items inside one third-level group. Again,
     * service-info items also need a document with a valid profile.
     */
    final String FETCH_TOC_THIRD_LEVEL_DOCUMENTS
            = " SELECT DISTINCT TreeItem.id, TreeItem.chronicleId, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL     THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId, TreeItem.isServInfo FROM         TreeItem  WITH (NOLOCK) INNER JOIN     TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN     BaseData.dbo.GetValidProfilesForSelected(?) profiles ON TreeItemProfile.profileId = profiles.ProfileId INNER JOIN \t TreeItemDocument  WITH (NOLOCK) on TreeItemDocument.fkTreeItem = TreeItem.id inner join Document  WITH (NOLOCK) on TreeItemDocument.projectDocumentTo = Document.projectDocumentId inner join DocumentProfile  WITH (NOLOCK) on Document.id = DocumentProfile.fkDocument INNER JOIN \t BaseData.dbo.GetValidProfilesForSelected(?) profiles2 ON   \t DocumentProfile.profileId = profiles2.ProfileId  WHERE     (TreeItem.isServinfo = 1) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 = ?)  UNION  SELECT DISTINCT TreeItem.id, TreeItem.chronicleId, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL     THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId, TreeItem.isServInfo FROM         TreeItem  WITH (NOLOCK) INNER JOIN     TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN     BaseData.dbo.GetValidProfilesForSelected(?) profiles ON TreeItemProfile.profileId = profiles.ProfileId  WHERE     (TreeItem.isServinfo = 0) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 = ?) ORDER BY title";

    /**
     * Binds the profiles value first and the tree item id second. The nested ON clauses join
     * TreeItemDocument to Document to DocumentProfile, and only then apply the profile function.
     * As a result, only documents with at least one valid profile are listed. DISTINCT collapses
     * repeats caused by several matching profiles.
     */
    final String FETCH_TOC_SI_DOCUMENT_CHILDS
            = "SELECT DISTINCT TreeItemDocument.fkTreeItem, Document.chronicleId, Document.title, conditionType  FROM         BaseData.dbo.GetValidProfilesForSelected(?) profiles INNER JOIN               TreeItemDocument  WITH (NOLOCK) INNER JOIN               Document  WITH (NOLOCK) INNER JOIN               DocumentProfile  WITH (NOLOCK) ON Document.id = DocumentProfile.fkDocument ON TreeItemDocument.projectDocumentTo = Document.projectDocumentId ON               profiles.ProfileId = DocumentProfile.profileId  WHERE     (TreeItemDocument.fkTreeItem = ?)  ORDER BY conditionType, title";

    /**
     * The first ? is the profile id given to getProfileNavTitle, and the second is the tree item
     * id. The functionGroup column prefers FunctionGroup3 and falls back to FunctionGroup2. For
     * example, a null FunctionGroup3 with FunctionGroup2 of 30 gives 30.
     */
    final String FETCH_TREEITEM_INFO
            = "SELECT     TreeItem.id, TreeItem.chronicleId, TreeItem.isServInfo, CASE WHEN FunctionGroup3 IS NOT NULL  THEN FunctionGroup3 ELSE FunctionGroup2 END AS functionGroup, TreeItem.Title, BaseData.dbo.getProfileNavTitle(?) AS navTitle, fkQualifier  FROM         TreeItem  WHERE     (TreeItem.id = ?)";

    /**
     * Same columns and parameter order as FETCH_TREEITEM_INFO, but matched on chronicleId, so
     * every tree item sharing that chronicleId is returned.
     */
    final String FETCH_TREEITEM_INFO_BY_CHRONICLE_ID
            = "SELECT     TreeItem.id, TreeItem.chronicleId, TreeItem.isServInfo, CASE WHEN FunctionGroup3 IS NOT NULL  THEN FunctionGroup3 ELSE FunctionGroup2 END AS functionGroup, TreeItem.Title, BaseData.dbo.getProfileNavTitle(?) AS navTitle, fkQualifier  FROM         TreeItem   WHERE     (TreeItem.chronicleId = ?)";

    /**
     * Looks up a document by chronicleId with no profile filter. A chronicleId held by several
     * Document rows yields one row for each.
     */
    final String FETCH_XML_CONTENT
            = "SELECT     Document.id, Document.XmlContent, fkDocumentType, conditionType FROM Document WHERE (Document.chronicleId = ?)";

    /**
     * Binds the profiles value, then the source chronicleId twice. Document_1 is the linking
     * document, and Document is the link target reached through projectDocumentTo. Targets with
     * hasSibling = 1 are kept only for valid profiles and carry a navTitle and profileId. Targets
     * with hasSibling = 0 skip the profile check and return nulls in those columns. elementTitle
     * is empty when the trimmed targetTitle equals the trimmed document title. For example, "
     * Brakes " against "Brakes" gives an empty string.
     */
    final String FETCH_DOCUMENT_LINKS
            = "SELECT DISTINCT Document.id, Document.chronicleId, DocumentLink.elementFrom, DocumentLink.elementTo, Document.title,               "
            + "BaseData.dbo.getProfileNavTitle(DocumentProfile_1.profileId) AS navTitle, DocumentProfile_1.profileId, DocumentLink.isInclusion               "
            + ", case when rtrim(ltrim(DocumentLink.targetTitle)) = rtrim(ltrim(Document.title)) then '' else DocumentLink.targetTitle end as elementTitle     "
            + "FROM         DocumentLink  WITH (NOLOCK) INNER JOIN                "
            + "Document  WITH (NOLOCK) ON DocumentLink.projectDocumentTo = Document.projectDocumentId INNER JOIN               "
            + "DocumentProfile DocumentProfile_1  WITH (NOLOCK) ON Document.id = DocumentProfile_1.fkDocument INNER JOIN               "
            + "BaseData.dbo.GetValidProfilesForSelected(?) profiles ON profiles.ProfileId = DocumentProfile_1.profileId INNER JOIN               "
            + "Document Document_1  WITH (NOLOCK) ON DocumentLink.fkDocument = Document_1.id      "
            + "WHERE     (Document_1.chronicleId = ?) and Document.hasSibling = 1     "
            + "union  "
            + "\tSELECT DISTINCT Document.id, Document.chronicleId, DocumentLink.elementFrom, DocumentLink.elementTo, Document.title,               "
            + "null AS navTitle, null, DocumentLink.isInclusion               "
            + ", case when rtrim(ltrim(DocumentLink.targetTitle)) = rtrim(ltrim(Document.title)) then '' else DocumentLink.targetTitle end as elementTitle     "
            + "FROM         DocumentLink  WITH (NOLOCK) INNER JOIN                "
            + "Document  WITH (NOLOCK) ON DocumentLink.projectDocumentTo = Document.projectDocumentId INNER JOIN               "
            + "Document Document_1  WITH (NOLOCK) ON DocumentLink.fkDocument = Document_1.id      "
            + "WHERE     (Document_1.chronicleId = ?) and Document.hasSibling = 0     "
            + "order by Document.id, DocumentLink.elementFrom, BaseData.dbo.getProfileNavTitle(DocumentProfile_1.profileId)";

    /**
     * Appended last to both XML search variants so the sort always ends the statement, including
     * after the extra profile join.
     */
    private final String ORDER_BY = " order by chronicleId, treeItemId";

    /**
     * Binds the four arguments of getSearchHits first. The derived table keeps at most 200
     * distinct hits, chosen in functionGroup2, functionGroup3 order, before the join to
     * DocumentProfile. After that join, each hit repeats once per profile, so more than 200 rows
     * can come back. FunctionGroup falls back from functionGroup3 to functionGroup2.
     */
    private final String XML_SEARCH_BASE = "SELECT d.chronicleId, d.title, vp.description, dp.profileId, d.treeItemid, d.isServInfo, "
            + "CASE WHEN d.functionGroup3 IS NULL THEN d.functionGroup2 ELSE d.functionGroup3 END AS FunctionGroup, d.qualifierTitle, d.qualifierId "
            + "FROM DocumentProfile AS dp INNER JOIN (SELECT DISTINCT TOP (200) * from getSearchHits(?, ?, ?, ?) order by functionGroup2, functionGroup3) AS d ON dp.fkDocument = d.id "
            + "INNER JOIN basedata.dbo.VehicleProfile AS vp ON dp.profileId = vp.Id";

    /**
     * Needs only the four getSearchHits values and returns hits for every profile a document
     * carries.
     */
    public final String XML_SEARCH_WITH_PROFILE_OFF = XML_SEARCH_BASE + ORDER_BY;

    /**
     * Needs a fifth value, the profiles argument, bound after the four search values. The inner
     * join drops any hit row whose profile is not returned by GetValidProfilesForSelected.
     */
    public final String XML_SEARCH_WITH_PROFILE_ON = XML_SEARCH_BASE + " INNER JOIN basedata.dbo.GetValidProfilesForSelected(?) AS p ON p.ProfileId = vp.Id" + ORDER_BY;

    /**
     * Returns the same columns in the same order as XML_SEARCH_BASE, so its rows can be read the
     * same way. Binds the VCC number three times. The first branch matches non-service-info tree
     * items that share the document's chronicleId. The second matches service-info items linked
     * through TreeItemDocument. The third matches service-info items by the tree item's own
     * vccNumber. Only visible qualifiers count, no profile filter applies, and each row repeats
     * once per document profile.
     */
    final String XML_VCC_ID_SEARCH
            = "select d.chronicleId, d.title, vp.description, dp.profileId, d.treeItemid, d.isServInfo,   "
            + "CASE WHEN d.functionGroup3 IS NULL THEN d.functionGroup2 ELSE d.functionGroup3 END AS FunctionGroup, d.qualifierTitle, d.qualifierId from "
            + "(  "
            + "SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   "
            + "\t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3          "
            + "FROM          [Document] AS d inner join                                 "
            + "TreeItem AS ti ON d.chronicleId = ti.chronicleId  and ti.isServinfo = 0 INNER JOIN                                 "
            + "Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where d.vccNumber = ?  "
            + "union  "
            + "SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   "
            + "\t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3          "
            + "FROM          [Document] AS d inner join  "
            + "\t\t\t\t\tTreeItemDocument tid on tid.projectdocumentTo = d.projectDocumentId Inner JOIN                                 "
            + "TreeItem AS ti ON tid.fkTreeItem = ti.id and ti.isServinfo = 1 INNER JOIN                                 "
            + "Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where d.vccNumber = ?  "
            + "union  "
            + "SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   "
            + "\t\t\t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3  "
            + "FROM          [Document] AS d inner join  "
            + "\t\t\t\tTreeItemDocument tid on tid.projectdocumentTo = d.projectDocumentId Inner JOIN                               "
            + "TreeItem AS ti ON tid.fkTreeItem = ti.id and ti.isServinfo = 1 INNER JOIN                               "
            + "Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where ti.vccNumber = ?  "
            + ") d inner join   DocumentProfile dp on d.id = dp.fkDocument INNER JOIN  BaseData.dbo.VehicleProfile vp ON vp.Id = dp.profileId  order by chronicleid, treeitemid, description";

    /**
     * Binds the chronicleId three times, then a pattern for TreeItem.Id LIKE. The first branch
     * yields each profile row with null parent columns. The second adds the tree item sharing the
     * chronicleId as parent. The third adds tree items linked through TreeItemDocument whose id
     * matches the pattern. Parentless rows therefore appear next to parent rows. UNION removes
     * exact duplicates, and rows are sorted by profile title.
     */
    final String FETCH_XMLATTRIBUTES
            = "SELECT document.chronicleId, document.VCCNumber, document.version, document.IEDate, null as parent_chronicleId, null as parent_VCCNumber, null as parent_Version, BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId) as profileTitle FROM Document INNER JOIN DocumentProfile ON Document.id = DocumentProfile.fkDocument WHERE (Document.chronicleId = ?) union "
            + "SELECT document.chronicleId, document.VCCNumber, document.version, document.IEDate, TreeItem.chronicleId as parent_chronicleId, TreeItem.VCCNumber as parent_VCCNumber, TreeItem.version as parent_Version, BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId) as profileTitle FROM Document INNER JOIN TreeItem ON Document.chronicleId = TreeItem.chronicleId INNER JOIN DocumentProfile ON Document.id = DocumentProfile.fkDocument WHERE (Document.chronicleId = ?) "
            + "UNION select document.chronicleId, document.VccNumber, document.version, document.IEDate, TreeItem.chronicleId as parent_chronicleId, TreeItem.VCCNumber as parent_VCCNumber, TreeItem.version as parent_Version, BaseData.dbo.getProfileFullTitle(documentProfile.profileId) as profileTitle from treeItemDocument inner join treeItem on treeItemDocument.fkTreeItem = treeItem.id inner join document on treeItemDocument.projectDocumentTo = document.projectDocumentId inner join documentProfile on document.id = documentProfile.fkDocument WHERE (Document.chronicleId = ?) and TreeItem.Id like ? order by BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId)";

    /**
     * Binds one resource type id. The join to resourcetype only drops resources whose type row
     * does not exist.
     */
    final String FETCH_RESOURCE_BY_FORMAT = "select filename, Title, ResourceData from resource r inner join resourcetype rt on r.fkResourceType = rt.id where r.fkResourceType = ?";

    /**
     * Binds a document chronicleId and returns the chronicleId of each tree item linked to that
     * document through TreeItemDocument. There is no DISTINCT, so several links give repeated
     * values.
     */
    final String FETCH_SI_CHRONICLE_BY_SS
            = "SELECT TreeItem.chronicleId  "
            + "FROM TreeItem INNER JOIN    "
            + "TreeItemDocument ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN   "
            + "[Document] ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId  "
            + "WHERE     ([Document].chronicleId = ?)";

    /**
     * Binds the profiles value first, then the tree item chronicleId. Returns the same column list
     * as FETCH_DOCUMENT_BY_CRONICLE, limited to linked documents that have a valid profile.
     * DISTINCT merges rows repeated by several matching profiles.
     */
    final String FETCH_SS_CRONICLE_BY_SI
            = "SELECT DISTINCT [Document].id, [Document].chronicleId, [Document].projectDocumentId, [Document].fkQualifier, [Document].version, [Document].vccNumber,              "
            + "[Document].nevisId, [Document].IEDate, [Document].fkDocumentType, [Document].conditionType, [Document].path, [Document].title  "
            + "FROM         TreeItem INNER JOIN               "
            + "TreeItemDocument ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN               "
            + "[Document] ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId INNER JOIN               "
            + "DocumentProfile ON Document.id = DocumentProfile.fkDocument  "
            + "\t\t\t\tinner join BaseData.dbo.GetValidProfilesForSelected(?) vp on vp.profileId = DocumentProfile.profileid  "
            + "WHERE     (TreeItem.chronicleId = ?)";

    /**
     * The single ? is a string passed to fn_split along with a comma argument. The result holds
     * each droppedword text that matches a value column of that function's output.
     */
    final String FETCH_DROPPED_WORD = "select text from droppedword where text in (select value from fn_split(?, ','))";

    /**
     * Binds one chronicleId with no profile filter. It shares its column list with
     * FETCH_SS_CRONICLE_BY_SI, so one row reader can serve both queries.
     */
    final String FETCH_DOCUMENT_BY_CRONICLE = "SELECT DISTINCT [Document].id, [Document].chronicleId, [Document].projectDocumentId, [Document].fkQualifier, [Document].version, [Document].vccNumber,              "
            + "[Document].nevisId, [Document].IEDate, [Document].fkDocumentType, [Document].conditionType, [Document].path, [Document].title  "
            + "FROM         [Document]  "
            + "WHERE     ([Document].chronicleId = ?)";
}
