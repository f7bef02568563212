package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultContainer;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultRowVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchVehicleProfileVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Runs a query to find document nodes for a given VCC id.
 */
public class XmlVccIdSearchDAO {
    /**
     * Only set by the public constructor; every query in this class goes through ResultCreator, so
     * this field is kept but not read here.
     */
    private SQLStatement sql;

    private static Logger log = Logger.getLogger(XmlVccIdSearchDAO.class);

    /**
     * Normally this is not called. Intended to prevent use of the default constructor.
     */
    private XmlVccIdSearchDAO() {
        super();
    }

    /**
     * Constructs an XmlVccIdSearchDAO object.
     * 
     */
    public XmlVccIdSearchDAO(SQLStatement newSql) {
        super();
        this.sql = newSql;

    }

    /**
     * Forms the query that will be sent to SQL based on the specified search criteria. Stores the query result in a
     * XmlSearchResultContainer and returns that object.
     * 
     * @param vccId the VCC id to search for
     * @param languageId the language id used for titles
     * @param languageCode the language code prefixed to the doc IE id in the token lookup
     * @return the container holding one row per doc IE id
     * @throws SQLException
     */
    public XmlSearchResultContainer executeVccIdSearch(String vccId, int languageId, String languageCode)
            throws SQLException {
        
        if (log.isDebugEnabled()) {
            log.debug(new StringBuffer( "executeVccIdSearch vccId: ").append( vccId )
                    .append( "\tlanguageId: ").append( languageId )
                    .append( "\tlanguageCode: ").append( languageCode)
                    .toString());
        }
        
        String query=null;
        ResultCreator rsc=null;

        // The order of parameters must match the placeholders: each half of the UNION takes the
        // node title language, the qualifier title language, then the VCC id. That gives six
        // values, and dropping or swapping one shifts every bind after it.
        ArrayList parameterList = new ArrayList();

        parameterList.add( new Integer(languageId) );
        parameterList.add( new Integer(languageId) );
        parameterList.add(vccId);

        parameterList.add( new Integer(languageId) );
        parameterList.add( new Integer(languageId) );
        parameterList.add(vccId);

        
        XmlSearchResultContainer answer = new XmlSearchResultContainer();

        // Iterate through the rows, forming one new XmlSearchResultRowVO for each doc IE id and appending that
        // object to the container; every row adds its vehicle profile to the current object.
        XmlSearchResultRowVO rowVo = null;
        XmlSearchVehicleProfileVO vp;

        rsc = new ResultCreator();
        // UNION (not UNION ALL) removes duplicate rows across the two halves. The second half
        // returns a null PARENT_NODE_ID and only nodes of TYPE 3. The column positions are read by
        // index below, so both halves must keep the same column order.
        query =
            "SELECT TOC_NODES.NODE_ID, TOC_NODES.EXTERNAL_NODE_ID, PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID, "
                + " TOC_NODE_PROFILES.PROFILE_ID, Profiles.FullTitle AS V_PROFILE, TOC_NODE_HIERARCHY.ORIENTATION_PATH, "
                + "TOC_NODE_HIERARCHY.ASSEMBLY_LEVEL, "
                + " TOC_NODES_1.FUNCTION_GROUP_LABEL, TOC_NODE_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIERS.QUALIFIER_ID, "
                + " TOC_NODES.NEVIS_ID "+
                  " FROM   TOC_NODES "+
                  " WITH (NOLOCK) "+
                  " INNER JOIN TOC_NODE_SI_DOCUMENTS "+
                  " WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID "+
                  " INNER JOIN TOC_NODE_PROFILES "+
                  " WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID "+
                  " INNER JOIN Profiles "+
                  " WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID "+
                  " INNER JOIN TOC_NODES PARENT_NODES "+
                  " WITH (NOLOCK) ON PARENT_NODES.NODE_ID = "+
                  " TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID "+
                  " INNER JOIN TOC_NODE_TITLES "+
                  " WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID "+
                  " INNER JOIN TOC_NODE_QUALIFIERS "+
                  " WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID "+
                  " INNER JOIN TOC_QUALIFIERS "+
                  " WITH (NOLOCK) ON TOC_NODE_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID "+
                  " INNER JOIN TOC_QUALIFIER_TITLES "+
                  " WITH (NOLOCK) ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIER_TITLES.QUALIFIER_ID "+
                  " INNER JOIN TOC_NODE_HIERARCHY "+
                  " WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID "+
                  " INNER JOIN TOC_NODES TOC_NODES_1 "+
                  " WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID "+
                  " WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_QUALIFIER_TITLES.LANGUAGE_ID = ?) "+
                  " AND (TOC_NODES.NEVIS_ID = ?) "+
            "union " +
            "SELECT TOC_NODES.NODE_ID, TOC_NODES.EXTERNAL_NODE_ID, null as PARENT_NODE_ID, "+
            " TOC_NODE_PROFILES.PROFILE_ID,Profiles.FullTitle as V_PROFILE,TOC_NODE_HIERARCHY.ORIENTATION_PATH, "+ 
            "TOC_NODE_HIERARCHY.ASSEMBLY_LEVEL,  "+ 
            "TOC_NODES_1.FUNCTION_GROUP_LABEL, TOC_NODE_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIER_TITLES.QUALIFIER_ID,  "+ 
            "TOC_NODES.NEVIS_ID  " +
            "FROM TOC_NODES  " +
            "INNER JOIN TOC_NODE_HIERARCHY ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID  "+ 
            "INNER JOIN TOC_NODE_TITLES ON TOC_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID  "+
            "INNER JOIN TOC_NODE_QUALIFIERS ON TOC_NODES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID  "+
            "INNER JOIN TOC_QUALIFIERS ON TOC_NODE_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID  " +  
            "INNER JOIN TOC_NODE_PROFILES ON TOC_NODES.NODE_ID = TOC_NODE_PROFILES.NODE_ID  "+ 
            "INNER JOIN Profiles ON TOC_NODE_PROFILES.PROFILE_ID = Profiles.Id  "+
            "INNER JOIN TOC_QUALIFIER_TITLES ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_QUALIFIER_TITLES.QUALIFIER_ID  "+ 
            "INNER JOIN TOC_NODES TOC_NODES_1  " +
            "WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID  "+
            "WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_QUALIFIER_TITLES.LANGUAGE_ID = ?) "+
            " AND (TOC_NODES.NEVIS_ID = ?) AND (TOC_NODES.TYPE = 3)" +
            " ORDER BY 2";
        // Rows are grouped by EXTERNAL_NODE_ID only while they arrive next to each other. The
        // query orders by EXTERNAL_NODE_ID (column 2), so rows for one id arrive adjacent and
        // that id gets one row object.
        DataSet result = rsc.getResult(this.getClass(), query, parameterList);

        XmlSearchResultRowVO lastRow = null;

        while (result.hasCurrentRow()) {
            RowSet currentRow = result.getCurrentRow();
            String docIeId = currentRow.getString(1);
            // A new row object starts on the first row or when the doc IE id changes. A null id in
            // column 1 would throw here once a previous row exists.
            if ((lastRow == null) || (!docIeId.equals(lastRow.getDocIeId()))) {
                rowVo = new XmlSearchResultRowVO();
                answer.appendRow(rowVo);
                rowVo.setDocId(currentRow.getString(0));
                rowVo.setDocIeId(currentRow.getString(1));
                rowVo.setParentDocId(currentRow.getString(2));
                rowVo.setOrientationPath(currentRow.getString(5));
                rowVo.setAssemblyLevel(currentRow.getString(6));
                rowVo.setFunctionGroup(currentRow.getString(7));
                rowVo.setDocTitle(currentRow.getString(8));
                rowVo.setQualifierTitle(currentRow.getString(9));
                // Columns 3 and 4 (profile id and profile title) are not set here. They vary per
                // row and are gathered into the vehicle profile set below.
                rowVo.setQualifierId(currentRow.getString(10));
            
                // replace the doc id with the token key found in the search results table
                // set up query
                ResultCreator rsc_token = new ResultCreator();
                String query_token = 
                    "SELECT TN_KEY FROM TN_RT_SEARCHRESULTS "+
                    " WITH (NOLOCK) WHERE (ELEMENT_NAME = N'IE_ID') AND (ELEMENT_VALUE = ?)";
                ArrayList parameterList_token = new ArrayList();
                // The lookup key is the language code followed directly by the doc IE id, with no
                // separator. For example, "en-GB" and "X123" give "en-GBX123". A null language
                // code becomes the text "null" through String.valueOf.
                parameterList_token.add( new StringBuffer(String.valueOf(languageCode)).append(rowVo.getDocIeId()).toString());
                
                             
                // execute statement
                DataSet result_token = rsc_token.getResult(this.getClass(), query_token, parameterList_token);

                // Only the first matching token key is used. If there is no match, the doc id
                // keeps the NODE_ID from column 0.
                if (result_token.hasCurrentRow()) {
                    rowVo.setDocId(result_token.getCurrentRow().getString(0)); 
                }
            }
            String profileId = currentRow.getString(3);
            String profileDesc = currentRow.getString(4);
            // Every result row adds a profile, including the row that created the object. Because
            // the set is a TreeSet, equal profiles collapse into one, based on how the profile
            // object orders itself.
            vp = new XmlSearchVehicleProfileVO();
            vp.setTitle(profileDesc);
            vp.setId(profileId);
            TreeSet vps = rowVo.getVehicleProfileVOs();
            vps.add( vp );
            lastRow = rowVo;
            result.moveToNextRow();
        }

        return answer;
    }

}
