/*
 * Reads catalogue components from the database through ResultCreator queries and turns the rows
 * into value objects. getComponentPath resolves a TOC orientation path to one component path.
 * getComponentsForDocument loads the children of a parent component in four stages: the base rows,
 * then their descriptions, then the additional type-3 descriptions, then each child's personal
 * comments for the user. The later stages reuse the component keys from the first stage. Those
 * keys become an IN list of ? placeholders built by placeholders, and the returned rows are
 * matched back to the value objects by key.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.access.e3cdata.vo.DocumentComponentQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.DocumentComponentVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class CatalogueComponentDAO {
    SQLStatement sql;

    /**
     * Private, so instances can only be created with an SQLStatement through the package-visible
     * constructor below.
     */
    private CatalogueComponentDAO(){}

    /**
     * @param newSql is the object that will be used to access the database
     */
    CatalogueComponentDAO(SQLStatement newSql) {
        this.sql = newSql;
    }

    private static Logger log = Logger.getLogger(TocNodeTitlesDAO.class);
    /**
     * Token written into the SQL text and replaced with a comma-separated ? list of matching
     * length before each query that filters on component ids.
     */
    private static String CAT_COMP_IDS = "{cataloguecomponentids}";

    /**
     * Returns the component path of the catalogue component whose TOC node has the given orientation path.
     *
     * @param nodeId The node ids forming the orientation path.
     * @return The component path, or an empty string if none is found.
     */
    public String getComponentPath(List nodeId) throws SQLException {
        // Stays empty when no row matches.
        String answer = "";

        // Joins the ids with commas, so [12, 7, 3] becomes "12,7,3". The whole string is bound as
        // one parameter and compared with ORIENTATION_PATH, so the list order must match the
        // stored path.
        java.lang.StringBuffer queryString = new java.lang.StringBuffer();
        Iterator it = nodeId.iterator();
        while(it.hasNext()){
            queryString.append(it.next());
            if(it.hasNext()){
                queryString.append(",");
            }
        }

        ResultCreator rsc = new ResultCreator();
        DataSet ds = rsc.getResult(getClass(),"Select CatalogueComponents.ComponentPath AS ORIENTATION_PATH " +
            " From CatalogueComponents  WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH " +
            "left outer JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID Where  TOC_NODE_HIERARCHY.ORIENTATION_PATH = ?", queryString.toString());
        // Only the first row is read; any further matches are ignored.
        if (ds.hasCurrentRow()) {
            answer = ds.getCurrentRow().getString(0);
        }

        log.debug(new java.lang.StringBuffer("nodeId:").append(queryString.toString()).append(" gives componentpath ").append(answer).toString());
        return answer;
    }

    /**
     * Gets array of Component VOs for the specified parent component id.
     * The VOs will contain information about the children of the parent component.
     *
     * @param catalogueComponentQueryVO Query specifies a parent component key, an language and a user id.
     * @return Array of Component VOs.
     * If no children are found then an array of length 0 is returned.
     */
    public DocumentComponentVO[] getComponentsForDocument(DocumentComponentQueryVO catalogueComponentQueryVO) throws SQLException{

        DocumentComponentVO[] catalogueComponentVO;
        catalogueComponentVO = null;

        // The parameter order follows the ? marks in the query: the language for
        // getSectionDescription, the user id for the comment join, the parent component id, and
        // then the language for the Lexicon filter.
        List queryList = new ArrayList();
        queryList.add(catalogueComponentQueryVO.getLanguageId());
        queryList.add(catalogueComponentQueryVO.getUserId());
        queryList.add(catalogueComponentQueryVO.getParentNodeId());
        queryList.add(catalogueComponentQueryVO.getLanguageId());

        // CommentIndicator counts the user's comments on each item number. The GROUP BY lists
        // every non-aggregated column, so the count is per component, and rows come back in
        // SequenceId order.
        String query = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, " +
                    "CatalogueComponents.TypeId, " +
                    "CatalogueComponents.PSCode AS PSCode, " +
                    "CatalogueComponents.Quantity, " +
                    "CatalogueComponents.HotspotKey, " +
                    "CatalogueComponents.TargetComponentId, " +
                    "CatalogueComponents.IndentationLevel, " +
                    "case (PartItems.ItemNumber) when 'ns' then '' else PartItems.ItemNumber end AS ItemNumber, " +
                    "CatalogueComponents.SequenceId," +
                    "count(User_PersonalComments.TargetElementId) as CommentIndicator, " +
                    "EPC.dbo.getSectionDescription(CatalogueComponents.TargetComponentId, ?, '') as TargetDescription, " +
                    "CatalogueComponents.IndentationType " +
                    "FROM CatalogueComponents  WITH (NOLOCK) " +
                    "LEFT OUTER JOIN PartItems  WITH (NOLOCK) ON CatalogueComponents.fkPartItem=PartItems.Id " +
                    "INNER JOIN CatalogueComponents as SectionComponent ON CatalogueComponents.ParentComponentId=SectionComponent.Id " +
                    "INNER JOIN Lexicon  WITH (NOLOCK) ON SectionComponent.DescriptionId=Lexicon.DescriptionId " +
                    "LEFT OUTER JOIN User_PersonalComments  WITH (NOLOCK) ON PartItems.ItemNumber = User_PersonalComments.TargetElementId AND User_PersonalComments.fkUserId =? " +
                    "WHERE (CatalogueComponents.ParentComponentId = ?) AND Lexicon.fkLanguage=? " +
                    " GROUP BY CatalogueComponents.Id, CatalogueComponents.TypeId,          CatalogueComponents.PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey,          CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, PartItems.ItemNumber,CatalogueComponents.SequenceId, CatalogueComponents.IndentationType " +
                    "ORDER BY CatalogueComponents.SequenceId ";

        ResultCreator rsc = new ResultCreator();
        DataSet ds = rsc.getResult(getClass(),query, queryList);

        RowSet rs = null;

        int numberofRows = ds.numberOfRows;
        // The array is sized from the row count, so the loop below fills each slot exactly once.
        catalogueComponentVO = new DocumentComponentVO[numberofRows];
        int index = 0;
        while(ds.hasCurrentRow()) {
            rs = ds.getCurrentRow();
            catalogueComponentVO[index] = new DocumentComponentVO();
            // Map the columns of the result set to value objects
            catalogueComponentVO[index].setComponentKey(rs.getString(0));
            catalogueComponentVO[index].setTypeId(rs.getString(1));
            catalogueComponentVO[index].setPsCode(rs.getString(2));
            catalogueComponentVO[index].setQuantity(rs.getString(3));
            catalogueComponentVO[index].setHotspotKey(rs.getString(4));
            catalogueComponentVO[index].setTargetComponentId(rs.getString(5));
            catalogueComponentVO[index].setIndentationLevel(rs.getString(6));
            // The CASE in the query has already turned an item number of 'ns' into an empty
            // string.
            catalogueComponentVO[index].setItemNumnber(rs.getString(7));
            catalogueComponentVO[index].setSequenceId(rs.getInt(8));
            catalogueComponentVO[index].setCommentIndicator(rs.getString(9));
            catalogueComponentVO[index].setTargetDescription(rs.getString(10));
            catalogueComponentVO[index].setIndentationType(rs.getString(11));
            ds.moveToNextRow();
            index++;
        }

        // Keys are collected in SequenceId order and feed the IN lists of the next two queries.
        List compKeyList = new ArrayList();
        final int noOfComponents = catalogueComponentVO.length;
        for (int i=0; i < noOfComponents; i++) {
            compKeyList.add(catalogueComponentVO[i].getComponentKey());
        }

        // With no children, the empty array is returned here and none of the key-filtered queries
        // run.
        if (noOfComponents == 0) {
            return catalogueComponentVO;
        }

        // For three keys this is "?,?,?". The same string fills both IN lists of the union below.
        String cataloguecomponentids = placeholders(compKeyList.size());
        query = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description " +
            "FROM PartItems  WITH (NOLOCK) INNER JOIN  " +
            "CatalogueComponents  WITH (NOLOCK) ON PartItems.Id = CatalogueComponents.fkPartItem " +
            "INNER JOIN Lexicon  WITH (NOLOCK) ON PartItems.DescriptionId = Lexicon.DescriptionId " +
            "WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) " +
            "AND Lexicon.fkLanguage=?  union " +
            "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description " +
            "FROM Lexicon  WITH (NOLOCK) INNER JOIN  " +
            "CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.DescriptionId = Lexicon.DescriptionId " +
            "WHERE CatalogueComponents.Id IN ({cataloguecomponentids}) " +
            "AND Lexicon.fkLanguage=?";
        query = StringFormatting.replace(query, CAT_COMP_IDS, cataloguecomponentids);
        // Values are bound in ? order across the two union halves: keys, language, keys, language.
        // Keys A, B with language L give [A, B, L, A, B, L].
        List langList = new ArrayList();
        final String langId = catalogueComponentQueryVO.getLanguageId();
        langList.addAll(compKeyList);
        langList.add(langId);
        langList.addAll(compKeyList);
        langList.add(langId);
        ds = rsc.getResult(getClass(),query, langList);
        // Each row is matched to its value object by a linear scan over all components. If a key
        // gets descriptions from both union halves, setDescription keeps whichever row is read
        // last.
        while(ds.hasCurrentRow()) {
            rs = ds.getCurrentRow();
            final String componentKey = rs.getString(0);
            for (int i=0; i < noOfComponents; i++) {
                if (componentKey.equals(catalogueComponentVO[i].getComponentKey())) {
                    catalogueComponentVO[i].setDescription(rs.getString(1));
                }
            }
            ds.moveToNextRow();
        }

        //select additional descriptions (description type 3)
        query = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon_1.Description FROM CatalogueComponents WITH (NOLOCK) "
                + "INNER JOIN ComponentDescriptions WITH (NOLOCK) ON CatalogueComponents.Id = ComponentDescriptions.fkCatalogueComponent "
                + "INNER JOIN Lexicon Lexicon_1 WITH (NOLOCK) ON ComponentDescriptions.DescriptionId = Lexicon_1.DescriptionId "
                + "WHERE (CatalogueComponents.Id IN ({cataloguecomponentids})) AND (Lexicon_1.fkLanguage = ?) AND descriptiontypeid=3 ORDER BY COMPONENT_KEY, ComponentDescriptions.SequenceId";
        query = StringFormatting.replace(query, CAT_COMP_IDS, cataloguecomponentids);
        // The keys come first and the language last, matching the single IN list and the one
        // language ?.
        List descParams = new ArrayList(compKeyList);
        descParams.add(langId);
        ds = rsc.getResult(getClass(),query, descParams);
        // addDescription appends, and the query orders by key and then SequenceId, so each object
        // collects its extra descriptions in sequence order.
        while(ds.hasCurrentRow()) {
            rs = ds.getCurrentRow();
            final String componentKey = rs.getString(0);
            for (int i=0; i < noOfComponents; i++) {
                if (componentKey.equals(catalogueComponentVO[i].getComponentKey())) {
                   catalogueComponentVO[i].addDescription(rs.getString(1));
                }
            }
            ds.moveToNextRow();
        }

        //select comments
        for (int i = 0; i < catalogueComponentVO.length; i++){
            // queryList is cleared and refilled with the user id and item number for each
            // component, so one comment query runs per child.
            queryList.clear();
            queryList.add(catalogueComponentQueryVO.getUserId());
            queryList.add(catalogueComponentVO[i].getItemNumnber());
            query = "SELECT User_PersonalComments.CommentBody AS COMMENT_BODY FROM User_PersonalComments  WITH (NOLOCK) " +
                        "WHERE User_PersonalComments.fkUserId = ?  AND User_PersonalComments.TargetElementId = ? " +
                            "ORDER BY User_PersonalComments.CreationDate ";

            ds = rsc.getResult(getClass(),query, queryList);
            ArrayList comments = new ArrayList();
            while(ds.hasCurrentRow()) {
                rs = ds.getCurrentRow();
                String commentBody = rs.getString(0);
                comments.add(commentBody);
                ds.moveToNextRow();
            }
            // Every component gets its own list of comments, ordered by CreationDate and empty
            // when the user has none for that item number.
            catalogueComponentVO[i].setPersonalComments(comments);
        }

        return catalogueComponentVO;
    }

    /**
     * Builds count ? marks separated by commas: 4 gives "?,?,?,?" and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append("?");
        }
        return buffer.toString();
    }

}
