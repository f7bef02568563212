/*
 * Reads table-of-contents node data from SQL Server tables with NOLOCK hints and turns it into a
 * value object or a single string. fetchXmlAttributeVO opens its own connection through Database.
 * It binds the query object's three values twice into a UNION query and folds every row into one
 * XmlAttributeVO. The two lookup methods go through ResultCreator instead and map an external node
 * id to one column of TOC_NODES. Calls share no state beyond the logger, so they need no
 * particular order.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class XmlAttributeDAO {

	/**
	 * The class is resolved by name when the field is initialised, so a failure surfaces as
	 * NoClassDefFoundError from loadClass while the DAO is being constructed.
	 */
	Logger log = Logger.getLogger( loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.XmlAttributeDAO") );

	SQLStatement sql;
	
	
	private XmlAttributeDAO(){	
	}
	

	public XmlAttributeDAO(SQLStatement sql) {
		this.sql = sql;
	}

    /**
     * Turns the checked ClassNotFoundException into an Error with the same message, so the field
     * initialiser that calls it needs no throws clause.
     */
    static Class loadClass(String className){
        try {
            return Class.forName(className);
        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
    
	/**
	 * Returns an empty XmlAttributeVO, not null, when no row matches.
	 */
	public XmlAttributeVO fetchXmlAttributeVO(XmlAttributeQueryVO queryVO) throws SQLException{
		
		PreparedStatement ps;
		ResultSet rs = null;
		Connection conn;
		XmlAttributeVO answer = new XmlAttributeVO();
		
				
		conn = Database.getConnection(this.getClass());
		 // Both UNION branches select the same ten columns in the same order. The first reaches
		 // the parent through TOC_NODE_SI_DOCUMENTS and the second through TOC_NODE_HIERARCHY.
		 // UNION also drops rows that both branches return identically.
		 ps = conn.prepareStatement("SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle AS V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_ID, PARENT_NODES.VERSION_NUMBER AS PARENT_VERSION_NUMBER FROM Languages  WITH (NOLOCK),TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODE_SI_DOCUMENTS.NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? UNION SELECT TOC_NODE_PROFILES.PROFILE_ID,TOC_NODES.EXTERNAL_NODE_ID,PARENT_NODES.EXTERNAL_NODE_ID AS PARENT_NODE_ID,TOC_NODES.IE_DATE AS IEDate,TOC_NODES.NEVIS_ID,Profiles.FullTitle V_PROFILE,Languages.Code AS LanguageCode,TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID AS PARENT_EXTERNAL_NODE_ID, PARENT_NODES.VERSION_NUMBER AS PARENT_VERSION_NUMBER FROM Languages  WITH (NOLOCK),TOC_NODES  WITH (NOLOCK) INNER JOIN TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN TOC_NODE_PROFILES  WITH (NOLOCK) ON TOC_NODE_PROFILES.NODE_ID = TOC_NODES.NODE_ID INNER JOIN TOC_NODES AS PARENT_NODES  WITH (NOLOCK) ON PARENT_NODES.NODE_ID = TOC_NODE_HIERARCHY.PARENT_NODE_ID INNER JOIN Profiles  WITH (NOLOCK) ON Profiles.Id = TOC_NODE_PROFILES.PROFILE_ID WHERE TOC_NODES.EXTERNAL_NODE_ID = ? AND Languages.Id = ? AND PARENT_NODES.NODE_ID=? order by TOC_NODES.VERSION_NUMBER,PARENT_NODES.NEVIS_ID");	            

		 try {
			 // Parameters 1 to 3 feed the first branch, and 4 to 6 repeat the same values for the
			 // second branch; Languages.Id is bound from the language code.
			 ps.setString(1,queryVO.getExternalNodeId());
			 log.info(queryVO.getExternalNodeId());
			 ps.setString(2,queryVO.getLanguageCode());
			 log.info(queryVO.getLanguageCode());
			 ps.setString(3,queryVO.getParentNodeId());
			 log.info(queryVO.getParentNodeId());
			 ps.setString(4,queryVO.getExternalNodeId());
			 ps.setString(5,queryVO.getLanguageCode());
			 ps.setString(6,queryVO.getParentNodeId());
			 rs = ps.executeQuery();
			 
			 // The HashSets drop repeated parent values, which arise when a node has several
			 // profiles. They keep no order, so the ORDER BY is not carried into them.
			 Set parentNodeIdSet = new HashSet();
			 Set parentExternalNodeIdSet = new HashSet();
			 Set parentVersionNumberSet = new HashSet();

			 // Only the first row fills the single-valued fields; later rows contribute only
			 // profile and parent columns.
			 if ( rs.next()) {
			 XmlAttributeVO temp = new XmlAttributeVO();
			 
			 // Column positions follow the SELECT list: 1 profile id, 3 parent node id, 6 profile
			 // title, 9 parent NEVIS id, 10 parent version number.
			 int index =1;
			 temp.addProfileId(rs.getString(index++));
			 temp.setExternalNodeId(rs.getString(index++));
			 parentNodeIdSet.add(rs.getString(index++));
			 temp.setIeDate(rs.getString(index++));
			 temp.setNevisDocumentId(rs.getString(index++));
			 temp.addVProfile(rs.getString(index++));
			 temp.setLanguageCode(rs.getString(index++));
			 temp.setVersionNumber(rs.getString(index++));
			 parentExternalNodeIdSet.add(rs.getString(index++));
			 // getObject keeps the driver's own type for the version number instead of converting
			 // it to a string.
			 parentVersionNumberSet.add(rs.getObject(index++));

			 // Continues from the second row. For example, three rows with profiles A, B and C
			 // give one addProfileId call above this loop and two inside it.
			 while (rs.next()) {
			 temp.addProfileId(rs.getString(1));
			 temp.addVProfile(rs.getString(6));
			 parentNodeIdSet.add(rs.getString(3));
			 parentExternalNodeIdSet.add(rs.getString(9));
			 parentVersionNumberSet.add(rs.getObject(10));
			 }

			 temp.setParentExternalNodeId(parentExternalNodeIdSet);
			 temp.setParentNodeId((parentNodeIdSet));
			 temp.setParentVersionNumber(parentVersionNumberSet);
			 answer = temp;
			 } // end of if
		 }// end of try
		 finally{
			    // The nested finally closes the connection even if closing the result set or the
			    // statement throws.
			    try{
	    			 if (rs != null)
	    				 rs.close();
	    			 ps.close();

					  }
			    finally{
	    			  conn.close();

			    }
		 }// end of finally
		 return answer;

	}//end of fetchXmlAttributeVO

	
	/**
	 * Returns the NODE_ID on exactly one match; otherwise it returns a message string in place of
	 * an id, and both cases are plain Strings.
	 */
	public String findNodeIdByExternalNodeId(String externalNodeId) throws SQLException {
		ResultCreator rsc = new ResultCreator();
		List queryList = new ArrayList();
		queryList.add(externalNodeId);
		
		DataSet dataSet = rsc.getResult(this.getClass(), "SELECT NODE_ID FROM TOC_NODES WITH (NOLOCK) WHERE external_node_id = ?", queryList);
		RowSet currentRow = null;
		
		String nodeId = null;
		
		// The more-than-one check comes first, so a duplicated external id yields the logged
		// message even though a current row exists.
		int count = dataSet.getNumberOfRows();
		if (count > 1) {
			nodeId = new StringBuffer("More than one VCC number found for externalNodeId ").append(externalNodeId).toString();
			log.error(nodeId);
			
		} else if (dataSet.hasCurrentRow()) {
			currentRow = dataSet.getCurrentRow();
			nodeId = currentRow.getString(0);
		} else {
			// A missing match is not logged, unlike the duplicate case.
			nodeId = new StringBuffer("No VCC number found for externalNodeId ").append(externalNodeId).toString();
		}
		return nodeId;
	}



	/**
	 * Same lookup and messages as findNodeIdByExternalNodeId, but returns nevis_id instead of
	 * NODE_ID.
	 */
	public String findVCCNumberByExternalNodeId(String externalNodeId) throws SQLException {
		ResultCreator rsc = new ResultCreator();
		List queryList = new ArrayList();
		queryList.add(externalNodeId);
		
		DataSet dataSet = rsc.getResult(this.getClass(), "SELECT nevis_id FROM TOC_NODES WITH (NOLOCK) WHERE external_node_id = ?", queryList);
		RowSet currentRow = null;
		
		String vccNumber = null;
		
		int count = dataSet.getNumberOfRows();
		if (count > 1) {
			vccNumber = new StringBuffer("More than one VCC number found for externalNodeId ").append(externalNodeId).toString();
			log.error(vccNumber);
			
		} else if (dataSet.hasCurrentRow()) {
			currentRow = dataSet.getCurrentRow();
			vccNumber = currentRow.getString(0);
		} else {
			vccNumber = new StringBuffer("No VCC number found for externalNodeId ").append(externalNodeId).toString();
		}
		return vccNumber;
	}

}
