/*
 * Reads qualifier data from TOC_QUALIFIERS, either as a code-to-id map or as a list of QualifierVO
 * objects that carry title, group, attachment path and a flag for whether the qualifier is
 * permitted for the selected profiles. Each query runs through ResultCreator, and the DataSet that
 * comes back is walked row by row with hasCurrentRow, getCurrentRow and moveToNextRow. List values
 * are spliced into the SQL text by two helpers that double single quotes. Scalar values are bound
 * as ordered parameters instead.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.access.e3cdata.vo.QualifierListQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.QualifierVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Data Access Object for retrieving data from the TOC_Qualifiers table.
 *    
 */
public class TocQualifiersDAO {
	private SQLStatement sql;
	/**
	 * Built during class initialisation through loadClass, which turns a ClassNotFoundException
	 * into a NoClassDefFoundError.
	 */
	private static Logger log = Logger.getLogger( loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocQualifiersDAO") );

    private static final String PROFILETOKEN = "{profileList}";
    private static final String QUALIFIERTOKEN = "{qualifierList}";
    private static final String COMMA = ",";
    private static final String COMMAFNUTT = "','";
	
	private TocQualifiersDAO() { }
	
	/**
	 * Package-private, so only code in this package can create an instance. The no-argument
	 * constructor above is private.
	 */
	TocQualifiersDAO(SQLStatement sql) {
		this.sql = sql;
	}

	/**
	 * Gets a Map containing qualifier Ids and codes.
	 * 
	 */
	public Map getQualifierCodesAndIds(String qualifierCodes) throws SQLException {

		StringBuffer searchForCodeAndIdQuery = new StringBuffer("SELECT QUALIFIER_ID, QUALIFIER_CODE FROM TOC_QUALIFIERS  WITH (NOLOCK) "+
				"WHERE QUALIFIER_CODE<>'0?  ");
		int indexOfTarget =searchForCodeAndIdQuery.indexOf("?");
		// The caller's text replaces the first '?' directly, right after "'0", rather than being
		// bound as a parameter, so it has to be SQL that finishes the WHERE clause.
		searchForCodeAndIdQuery.replace(indexOfTarget, indexOfTarget+1, qualifierCodes);
		log.debug(searchForCodeAndIdQuery.toString());
		Map map = new HashMap();
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocQualifiersDAO"), searchForCodeAndIdQuery.toString());
		while (ds.hasCurrentRow()) {
			RowSet rs = ds.getCurrentRow();
			// Column 1 is the code and is used as the key, and column 0 is the id and is used as
			// the value. If a code appears twice, the later row overwrites the earlier one.
			map.put(rs.getString(1), rs.getString(0));
			ds.moveToNextRow();
		}
		return map;
	}
	
	public List getQualifierList(QualifierListQueryVO qualifierListQueryVO) throws SQLException {
		log.debug("starting getQualifierList");
		
		String query = "SELECT TOC_QUALIFIERS.QUALIFIER_ID, TOC_QUALIFIERS.QUALIFIER_CODE, TOC_QUALIFIER_TITLES.TITLE_TEXT, TOC_QUALIFIERS.QUALIFIER_GROUP_ID, TOC_QUALIFIERS.QUALIFIER_TYPE, TOC_QUALIFIER_GROUPS.NAME, TOC_QUALIFIER_ATTACHMENTS.PATH, CASE WHEN PERMITTED_QUALIFIERS.QUALIFIER_ID IS NULL THEN 'false' ELSE 'true' END AS IS_PERMITTED  FROM TOC_QUALIFIERS WITH (NOLOCK) INNER JOIN TOC_QUALIFIER_GROUPS  WITH (NOLOCK) ON TOC_QUALIFIER_GROUPS.QUALIFIER_GROUP_ID = TOC_QUALIFIERS.QUALIFIER_GROUP_ID  INNER JOIN TOC_QUALIFIER_TITLES  WITH (NOLOCK) ON TOC_QUALIFIER_TITLES.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID  AND TOC_QUALIFIER_TITLES.LANGUAGE_ID = ? LEFT OUTER JOIN (  SELECT distinct TOC_NODE_QUALIFIERS.QUALIFIER_ID FROM TOC_NODE_PROFILES  WITH (NOLOCK)   INNER JOIN TOC_NODE_QUALIFIERS  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_QUALIFIERS.NODE_ID    INNER JOIN TOC_QUALIFIERS  WITH (NOLOCK) ON TOC_QUALIFIERS.QUALIFIER_ID = TOC_NODE_QUALIFIERS.QUALIFIER_ID   INNER JOIN BaseData.dbo.GetValidProfilesForSelected({profileList}) as UsersSelectedProfileIds    ON TOC_NODE_PROFILES.PROFILE_ID = UsersSelectedProfileIds.ProfileId    INNER JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_TITLES.NODE_ID \tAND TOC_NODE_TITLES.LANGUAGE_ID = ?   INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID   WHERE TOC_QUALIFIERS.QUALIFIER_ID in ({qualifierList})   UNION  SELECT TOC_QUALIFIERS.QUALIFIER_ID FROM TOC_QUALIFIERS  WITH (NOLOCK) WHERE TOC_QUALIFIERS.QUALIFIER_TYPE = ?  and TOC_QUALIFIERS.QUALIFIER_ID   in ({qualifierList})   UNION  SELECT DISTINCT ? AS QUALIFIER_ID  FROM ComponentConditions  WITH (NOLOCK)   INNER JOIN BaseData.dbo.GetValidProfilesForSelected({profileList}) as UsersSelectedProfileIds ON ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId     INNER JOIN VirtualToShared  WITH (NOLOCK) ON ComponentConditions.fkCatalogueComponent=VirtualToShared.fkCatalogueComponent     WHERE ?  in ({qualifierList})   )  AS PERMITTED_QUALIFIERS ON TOC_QUALIFIERS.QUALIFIER_ID = PERMITTED_QUALIFIERS.QUALIFIER_ID  LEFT OUTER JOIN TOC_QUALIFIER_ATTACHMENTS  WITH (NOLOCK) ON TOC_QUALIFIER_ATTACHMENTS.QUALIFIER_ID = TOC_QUALIFIERS.QUALIFIER_ID    AND TOC_QUALIFIER_ATTACHMENTS.LANGUAGE_ID = ?  ORDER BY TOC_QUALIFIERS.QUALIFIER_TYPE";
		
		String vpCommaSep = objectsCommaSeparated(qualifierListQueryVO.getVehicleProfileList());
		// All profiles become one quoted string argument to GetValidProfilesForSelected. For
		// example, profiles A and B give 'A,B', and a null or empty list gives ''.
		query = StringFormatting.replace(query, PROFILETOKEN, new StringBuffer("'").append(vpCommaSep).append("'").toString());
		
		// Each qualifier id is quoted on its own for the IN lists. For example, ids 1 and 2 give
		// '1','2'.
		String qualifierFnuttComma = objectsFnuttCommaSeparated(qualifierListQueryVO.getQualifierIdList());
		query = StringFormatting.replace(query, QUALIFIERTOKEN, qualifierFnuttComma);
		List queryParam = new ArrayList();
		
		String langId = qualifierListQueryVO.getLanguageId();
		String type = qualifierListQueryVO.getType();
		String qualifier = qualifierListQueryVO.getQualifier();
		// The order has to match the '?' placeholders in the query: qualifier title language, node
		// title language, qualifier type, qualifier as selected id, qualifier in the WHERE test,
		// and attachment language.
		queryParam.add(langId);
		queryParam.add(langId);
		queryParam.add(type);
		queryParam.add(qualifier);
		queryParam.add(qualifier);
		queryParam.add(langId);
		List answer = new ArrayList();
		try {
			ResultCreator rc = new ResultCreator();
			log.debug(new StringBuffer("Running query '").append(query).append("' with queryParam ").append(queryParam).toString());
			DataSet ds = rc.getResult(loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocQualifiersDAO"), query, queryParam);
			while (ds.hasCurrentRow()) {
				QualifierVO temp = new QualifierVO();
				RowSet rs = ds.getCurrentRow();
				temp.setId(rs.getString(0));
				temp.setCode(rs.getString(1));
				temp.setTitleText(rs.getString(2));
				temp.setGroupId(rs.getString(3));
				temp.setType(rs.getString(4));
				temp.setName(rs.getString(5));
				temp.setPath(rs.getString(6));
				String permittedString = rs.getString(7);
				// IS_PERMITTED is 'true' only when the LEFT OUTER JOIN found the id in
				// PERMITTED_QUALIFIERS. Any other value, including null, gives false.
				if ("true".equalsIgnoreCase(permittedString)) {
					temp.setPermitted(true);
				} else {
					temp.setPermitted(false);
				}
				answer.add(temp);			
				ds.moveToNextRow();
			}
		} catch (SQLException sqle) {
			// The error is logged here and then rethrown, so the caller still handles it. Errors
			// that happen while the query text is being built are not caught here.
			log.error("Problem getting qualifiers ", sqle);
			throw sqle;
		}
		
		log.debug(new StringBuffer(String.valueOf(answer.size())).append(" qualifiers were found").toString());
		return answer;
	}
	
    /**
     * Used both for the logger and as the class argument to ResultCreator.getResult.
     */
    static Class loadClass(String className){
        try {
            return Class.forName(className);
        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
    
    /**
     * Given a list of objects will return a String containing all the objects
     * concatenated and separated by commas.
     */
    private String objectsCommaSeparated(List objectList) {
		StringBuffer answer = new StringBuffer();
		// A null list gives an empty string rather than an exception. No comma is appended after
		// the last element.
		if (objectList != null) {
			Iterator objectIt = objectList.iterator();
			while (objectIt.hasNext()) {
				// quotes are doubled since the result is placed inside an SQL string literal
				answer.append(String.valueOf(objectIt.next()).replace("'", "''")); 
				if (objectIt.hasNext()) {
					answer.append(COMMA);
				}
			}
		}
		return answer.toString();
    }
    
    /**
     * Given a list of objects will return a String containing all the objects
     * concatenated and separated by a fnutt comma.
     */
    private String objectsFnuttCommaSeparated(List objectList) {
		// Get a list of qualifier IDs so that they can be inserted into the query
		Iterator objectIt = objectList.iterator();
		// The outer quotes are added here, and each separator closes one literal and opens the
		// next. An empty list gives ''.
		StringBuffer answer = new StringBuffer("'");
		while (objectIt.hasNext()) {
			// quotes are doubled since each value is placed inside an SQL string literal
			answer.append(String.valueOf(objectIt.next()).replace("'", "''")); 
			if (objectIt.hasNext()) {
				answer.append(COMMAFNUTT);
			}
		}
		answer.append("'");
		return answer.toString();    	
    }
}
