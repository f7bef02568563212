/*
 * Reads catalogue component records and turns them into value objects. findById uses a plain JDBC
 * connection. The other queries go through ResultCreator, whose DataSet is walked with
 * hasCurrentRow, getCurrentRow and moveToNextRow. getComponentsForDocument chains several queries:
 * it loads a parent node's child components, then fills in descriptions, appended type-3
 * descriptions and each item's personal comments, matching rows back to components by key.
 * getComponentDescriptions loads descriptions for given keys and rewrites percent markers as
 * superscript HTML through static patterns that the public constructor sets.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.CatalogueComponentVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.ComponentNoteDescriptionQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.ComponentNoteDescriptionVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatalogueComponentDAO {
    
    private SQLStatement sql;
    /**
     * Both IN clauses of the description union in getComponentsForDocument contain this token. It
     * is swapped for a placeholder list before the query runs.
     */
    private static String CAT_COMP_IDS = "{cataloguecomponentids}";
    /**
     * Used only by getComponentDescriptions, where it is replaced by one placeholder per requested
     * key.
     */
    private final static String COMPONENTIDTOKEN = "{componentids}";
    
    /**
     * These patterns and replacements are static, so every instance shares them.
     * handleSpecialStringText needs the public constructor to have run at least once before it is
     * called.
     */
    private static Pattern supPatternExp = null;
    private static Pattern supPatternCelsius = null;
    private static Pattern supPatternFahrenheit = null;
    
    private static String supSubstitutionExp = null;
    private static String supSubstitutionCelsius = null;
    private static String supSubstitutionFahrenheit = null;
    
    private CatalogueComponentDAO() {
        
    }
    
    public CatalogueComponentDAO(SQLStatement sql) {
        this.sql = sql;
        // The group captures exactly one digit, which the exponent substitution reinserts as $1.
        // The Celsius and Fahrenheit substitutions contain no group reference and are inserted as
        // written.
        supPatternExp = Pattern.compile("%(\\d)");
        supPatternCelsius = Pattern.compile("%C");
        supPatternFahrenheit = Pattern.compile("%F");
        supSubstitutionExp = "<sup>$1</sup>";
        supSubstitutionCelsius = "<sup>o</sup>C";
        supSubstitutionFahrenheit = "<sup>o</sup>F";
        
    }

	/**
	 * Returns the CatalogueComponentVO that represents the record with
	 * the specified id.
	 *
	 * @param   id    the primary key that identifies the searched element
	 * @return  a <CODE>CatalogueComponentVO</CODE> instance
	 * @exception   SQLException   if a database access error occurs
	 */

    public CatalogueComponentVO findById(int id) throws SQLException {
        // When no row has the id, this default-constructed object is returned, not null.
        CatalogueComponentVO answer = new CatalogueComponentVO();
        Connection conn = Database.getReadOnlyConnection(this.getClass());
        // Columns are read by position below, so the select list must keep the order that setter
        // indices 1 to 18 expect.
        PreparedStatement ps = conn.prepareStatement("SELECT id, typeid, PSCode, code, ComponentPath, fkPartItem, AssemblyLevel, ParentComponentId, Quantity, HotspotKey, SequenceId, IndentationLevel, DescriptionId, FunctionGroupLabel, FunctionGroupPath, TargetComponentId, VCCSectionId, VersionUpdate FROM CatalogueComponents WHERE id = ?" );
        ResultSet rs = null;
        try {
            ps.setInt(1,id);
            rs = ps.executeQuery();
            if (rs.next()) {
                answer.setId(rs.getInt(1));
                answer.setTypeId(rs.getInt(2));
                answer.setPSCode(rs.getString(3));
                answer.setCode(rs.getString(4));
                answer.setComponentPath(rs.getString(5));
                answer.setFkPartItem(rs.getInt(6));
                answer.setAssemblyLevel(rs.getInt(7));
                answer.setParentComponentId(rs.getInt(8));
                answer.setQuantity(rs.getInt(9));
                answer.setHotspotKey(rs.getString(10));
                answer.setSequenceId(rs.getInt(11));
                answer.setIndentationLevel(rs.getInt(12));
                answer.setDescriptionId(rs.getInt(13));
                answer.setFunctionGroupLabel(rs.getString(14));
                answer.setFunctionGroupPath(rs.getString(15));
                answer.setTargetComponentId(rs.getInt(16));
                answer.setVCCSectionId(rs.getString(17));
                answer.setVersionUpdate(rs.getString(18));
            }
        } finally {
            // The nested finally closes the connection even if closing the result set or the
            // statement throws.
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        return answer;
    }

    /**
	 * Returns the function group that represents the record with
	 * the specified id.
	 *
	 * @param   id    the primary key that identifies the searched element
	 * @return  a <CODE>String</CODE> instance, or null if no row is found
	 * @exception   SQLException   if a database access error occurs
	 */
    public String findFunctionGroupById(String id) throws SQLException {
        String functionGroup = null;
        // This is a self-join through VirtualToShared. The label comes from the linked parent
        // component (alias CatalogueComponents_1), not from the component with the given id.
        String sqlString = "SELECT CatalogueComponents_1.FunctionGroupLabel" +
                " FROM CatalogueComponents INNER JOIN VirtualToShared ON " +
                "CatalogueComponents.Id = VirtualToShared.fkCatalogueComponent INNER JOIN " +
                "CatalogueComponents CatalogueComponents_1 " +
                "ON VirtualToShared.fkCatalogueComponent_Parent = CatalogueComponents_1.Id" +
                " WHERE CatalogueComponents.Id = ?" ;
        
        ResultCreator rc = new ResultCreator();
        DataSet ds = rc.getResult(this.getClass(), sqlString, id );
        
        // Only the first row is used. RowSet columns are indexed from 0 here, unlike the 1-based
        // ResultSet in findById.
        if ( ds.hasCurrentRow() ) {
            RowSet rs = ds.getCurrentRow();
            functionGroup = rs.getString(0);
        }
        
        return functionGroup;
    }
    
    public DocumentComponentVO [] getComponentsForDocument( 
            DocumentComponentQueryVO catalogueComponentQueryVO ) 
    throws SQLException,VidaException {
    	
    	DocumentComponentVO [] catalogueComponentVO = null; 

        // Values follow the placeholders in order: language for getSectionDescription, user for
        // the comment join, parent node for the WHERE clause, then language again for the lexicon
        // filter.
        List<String> queryList = new ArrayList<String>();
        queryList.add( catalogueComponentQueryVO.getLanguageId() );
        queryList.add( catalogueComponentQueryVO.getUserId() );
        queryList.add( catalogueComponentQueryVO.getParentNodeId() );
        queryList.add( catalogueComponentQueryVO.getLanguageId() );

        // Grouping by every selected component column lets CommentIndicator count this user's
        // comments per item number. An item number of 'ns' comes back as an empty string, and rows
        // are ordered by SequenceId.
        String query = 
	        "SELECT CatalogueComponents.Id AS COMPONENT_KEY, CatalogueComponents.TypeId, CatalogueComponents.PSCode AS PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey, CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, case (PartItems.ItemNumber) when 'ns' then '' else PartItems.ItemNumber end AS ItemNumber, CatalogueComponents.SequenceId," +
	        "count(AccessServer.dbo.User_PersonalComments.TargetElementId) as CommentIndicator, EPC.dbo.getSectionDescription(CatalogueComponents.TargetComponentId, ?, '') as TargetDescription, CatalogueComponents.IndentationType " +
	        "FROM CatalogueComponents  WITH (NOLOCK) " +
	        "LEFT OUTER JOIN PartItems  WITH (NOLOCK) ON CatalogueComponents.fkPartItem=PartItems.Id " +
	        "INNER JOIN CatalogueComponents as SectionComponent ON CatalogueComponents.ParentComponentId=SectionComponent.Id " +
	        "INNER JOIN Lexicon  WITH (NOLOCK) ON SectionComponent.DescriptionId=Lexicon.DescriptionId " +
            "LEFT OUTER JOIN AccessServer.dbo.User_PersonalComments  WITH (NOLOCK) ON PartItems.ItemNumber = AccessServer.dbo.User_PersonalComments.TargetElementId AND AccessServer.dbo.User_PersonalComments.fkUserId =? "+
            "WHERE (CatalogueComponents.ParentComponentId = ?) AND Lexicon.fkLanguage=?  "+
            "GROUP BY CatalogueComponents.Id, CatalogueComponents.TypeId," +
            "          CatalogueComponents.PSCode, CatalogueComponents.Quantity, CatalogueComponents.HotspotKey," +
            "          CatalogueComponents.TargetComponentId, CatalogueComponents.IndentationLevel, PartItems.ItemNumber,CatalogueComponents.SequenceId, CatalogueComponents.IndentationType "+
            "ORDER BY CatalogueComponents.SequenceId ";
        
        ResultCreator rsc = new ResultCreator();
        DataSet ds = rsc.getResult(this.getClass(),query,queryList);
        RowSet rs = null;
        
        int numberofRows = ds.getNumberOfRows();
        // The array is sized from the row count, and index advances once per row, so the loop
        // fills each slot in query order.
        catalogueComponentVO = new DocumentComponentVO[numberofRows];
        int index = 0;
        
        while( ds.hasCurrentRow() ) {
            rs = ds.getCurrentRow();
            catalogueComponentVO[index] = new DocumentComponentVO();
            catalogueComponentVO[index].setComponentKey(rs.getString(0));
            catalogueComponentVO[index].setTypeId(rs.getString(1));
            catalogueComponentVO[index].setPsCode(rs.getString(2));
            catalogueComponentVO[index].setQuantity(rs.getString(3));
            catalogueComponentVO[index].setHotspotKey(rs.getString(4));
            catalogueComponentVO[index].setTargetComponentId(rs.getString(5));
            catalogueComponentVO[index].setIndentationLevel(rs.getString(6));
            catalogueComponentVO[index].setItemNumber(rs.getString(7));
            catalogueComponentVO[index].setSequenceId(rs.getInt(8));
            catalogueComponentVO[index].setCommentIndicator(rs.getString(9));
            catalogueComponentVO[index].setTargetDescription(rs.getString(10));
            catalogueComponentVO[index].setIndentationType(rs.getString(11));

            ds.moveToNextRow();
            index++;
        }
        
        //Query to get the PartItem/Catalog Component Description 1 
        List<String> compKeyList =  new ArrayList<String>();
        
        // Keys are collected in array order and reused as the IN-list parameters of both
        // description queries that follow.
        int noOfComponents = catalogueComponentVO.length;
        for ( int i = 0; i < noOfComponents; i++ ) {
        	compKeyList.add(catalogueComponentVO[i].getComponentKey());
        }
        
        // Returning here means the later queries never get an IN clause with no placeholders.
        if ( noOfComponents == 0 ) {
        	return catalogueComponentVO;
        }
        
        // Three components give "?,?,?".
        String cataloguecomponentids = placeholders(compKeyList.size());
        
        
        // The first branch takes the description of the linked part item; the second takes the
        // component's own description. Both are filtered to the requested language.
        query = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description " +
        		"FROM PartItems  WITH (NOLOCK) INNER JOIN  CatalogueComponents  WITH (NOLOCK) ON PartItems.Id = CatalogueComponents.fkPartItem " +
        		"INNER JOIN Lexicon  WITH (NOLOCK) ON PartItems.DescriptionId = Lexicon.DescriptionId " +
        		"WHERE CatalogueComponents.Id IN ("+CAT_COMP_IDS+") AND Lexicon.fkLanguage=?  "+
        		"union " +
        		"SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon.Description " +
        		"FROM Lexicon  WITH (NOLOCK) INNER JOIN  CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.DescriptionId = Lexicon.DescriptionId " +
        		"WHERE CatalogueComponents.Id IN ("+CAT_COMP_IDS+") AND Lexicon.fkLanguage=?";
        
        query = StringFormatting.replace(query, CAT_COMP_IDS, cataloguecomponentids );
        
        // Parameters must match placeholder order: keys, language, keys, language. With three keys
        // this list holds eight values.
        List<String> langList =  new ArrayList<String>();
        String langId=catalogueComponentQueryVO.getLanguageId();
        langList.addAll( compKeyList );
        langList.add( langId );
        langList.addAll( compKeyList );
        langList.add( langId );
                
        ds = rsc.getResult(this.getClass(),query,langList);
        
        while( ds.hasCurrentRow() ) {
        	rs = ds.getCurrentRow();
        	String componentKey = rs.getString(0);
        	
        	// Each row is matched to its component by a linear scan. If both union branches return
        	// a row for the same component, the row read later overwrites the earlier description.
        	for ( int i = 0; i < noOfComponents; i++ ) {
        		if ( componentKey.equals( catalogueComponentVO[i].getComponentKey() ) ) {
        			catalogueComponentVO[i].setDescription(rs.getString(1));
        		}
        	}
        	ds.moveToNextRow();
        }
        
        // Only description type 3 is loaded here. Ordering by key and then SequenceId keeps each
        // component's appended descriptions in sequence order.
        query = "SELECT CatalogueComponents.Id AS COMPONENT_KEY, Lexicon_1.Description " +
        		"FROM CatalogueComponents WITH (NOLOCK) INNER JOIN ComponentDescriptions WITH (NOLOCK) ON CatalogueComponents.Id = ComponentDescriptions.fkCatalogueComponent " +
        		"INNER JOIN Lexicon Lexicon_1 WITH (NOLOCK) ON ComponentDescriptions.DescriptionId = Lexicon_1.DescriptionId " +
        		"WHERE (CatalogueComponents.Id IN ("+CAT_COMP_IDS+")) AND (Lexicon_1.fkLanguage = ?) AND descriptiontypeid=3 " +
        		"ORDER BY COMPONENT_KEY, ComponentDescriptions.SequenceId";
        
        query = StringFormatting.replace( query, CAT_COMP_IDS, cataloguecomponentids );
        // Copies the keys and appends the language, so the IN placeholders come first and the
        // language filter last.
        List<String> descriptionParams = new ArrayList<String>( compKeyList );
        descriptionParams.add( langId );
        ds = rsc.getResult( this.getClass(), query, descriptionParams );
        
        while( ds.hasCurrentRow() ) {
        	rs = ds.getCurrentRow();
        	String componentKey = rs.getString(0);
        	
        	for ( int i = 0; i < noOfComponents; i++ ) {
        		if ( componentKey.equals( catalogueComponentVO[i].getComponentKey() ) ) {
        			// addDescription adds to the component's list instead of replacing it, so a
        			// component can collect several type-3 descriptions.
        			catalogueComponentVO[i].addDescription(rs.getString(1));
        			
        		}
        	}
        	ds.moveToNextRow();
        }
        
        // One query runs per component to load the user's comments for that item number, ordered
        // by CreationDate. queryList is cleared and refilled as user id, then item number.
        for (int i =0; i < catalogueComponentVO.length; i++) {
            queryList.clear();
            queryList.add( catalogueComponentQueryVO.getUserId() );
            queryList.add( catalogueComponentVO[i].getItemNumber());
            
            query = "SELECT AccessServer.dbo.User_PersonalComments.CommentBody AS COMMENT_BODY "+
                    "FROM AccessServer.dbo.User_PersonalComments  WITH (NOLOCK) WHERE AccessServer.dbo.User_PersonalComments.fkUserId = ?  "+
                    "AND AccessServer.dbo.User_PersonalComments.TargetElementId = ? ORDER BY AccessServer.dbo.User_PersonalComments.CreationDate ";
                    
            ds = rsc.getResult(this.getClass(),query,queryList );
            // A new list is made for each component, so a component with no matching comments gets
            // its own empty list.
            ArrayList<String> comments = new ArrayList<String>();
            while( ds.hasCurrentRow() ) {
                rs = ds.getCurrentRow();
                String commentBody = rs.getString(0);
                comments.add( commentBody );
                ds.moveToNextRow();
            }
            catalogueComponentVO[i].setPersonalComments(comments);
        }
        return catalogueComponentVO;
    }
    
    public ComponentNoteDescriptionVO[] getComponentDescriptions( 
    		ComponentNoteDescriptionQueryVO componentDescriptionQueryVO ) 
    throws SQLException {
    	ComponentNoteDescriptionVO [] answer = null;
    	
    	// The keys keep their array order. Followed by the language id, they line up with the IN
    	// placeholders and then the fkLanguage filter.
    	Collection<String> componentKeys = Arrays.asList(componentDescriptionQueryVO.getComponentKeys());
        String componentKeyArg = placeholders(componentKeys.size());
        
        List<String> queryParameters = new ArrayList<String>( componentKeys );
        queryParameters.add( componentDescriptionQueryVO.getLanguageId() );
        
        ResultCreator rsc = new ResultCreator();
        
        String query =
        	"SELECT ComponentDescriptions.fkCatalogueComponent AS COMPONENT_KEY, Lexicon.Description, ComponentDescriptions.DescriptionTypeId "+
			"FROM Lexicon  WITH (NOLOCK) INNER JOIN ComponentDescriptions  WITH (NOLOCK) ON ComponentDescriptions.DescriptionId=Lexicon.DescriptionId "+
        	"WHERE ComponentDescriptions.fkCatalogueComponent IN ("+COMPONENTIDTOKEN+") AND Lexicon.fkLanguage=? "+
			"order by  COMPONENT_KEY, ComponentDescriptions.SequenceId ";
        
        query = StringFormatting.replace( query, COMPONENTIDTOKEN, componentKeyArg );
        
        DataSet ds = rsc.getResult(this.getClass(),query,queryParameters);
          
        // When ResultCreator returns null, answer stays null, and the method returns null instead
        // of an empty array.
        if ( ds != null ) {
	    	int numberOfRows = ds.getNumberOfRows();
	    	// One value object is made per returned row, so a component with several descriptions
	    	// appears once for each of them.
	    	answer = new ComponentNoteDescriptionVO[numberOfRows];
	    	RowSet rs = null;
	    	int index = 0;

	    	while( ds.hasCurrentRow() ) {
	    	    rs = ds.getCurrentRow();
	    	    answer[index] = new ComponentNoteDescriptionVO();
	    	    answer[index].setComponentKey(rs.getString(0));
	    	    String description = rs.getString(1);
	    	    // The superscript markup is applied before storing, so callers receive HTML-ready
	    	    // text.
	    	    description = handleSpecialStringText(description);
	    	    answer[index].setDescription(description);
	    	    answer[index].setTypeId(rs.getString(2));
	    	    ds.moveToNextRow();
	    	    index++;
	    	}
        }
	    
        return answer;
    }
    
    /**
     * Joins count question marks with commas. A count of zero gives an empty string and a count of
     * one gives a single question mark.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        return sb.toString();
    }
    
    /**
     * Null and empty strings are returned unchanged. Otherwise the exponent, Celsius and
     * Fahrenheit patterns are replaced in that order. For example, "10%3 at 90%C" becomes
     * "10<sup>3</sup> at 90<sup>o</sup>C".
     */
    public String handleSpecialStringText(String description){
    	if( description != null && !description.equals("")){
        	Matcher matcher = supPatternExp.matcher(description);
        	// Only one digit is captured, so "%12" becomes "<sup>1</sup>2". The second digit stays
        	// outside the tag.
        	description = matcher.replaceAll(supSubstitutionExp);
        	
        	matcher = supPatternCelsius.matcher(description);
        	description = matcher.replaceAll(supSubstitutionCelsius);
        	
        	matcher = supPatternFahrenheit.matcher(description);
        	// Each replaceAll works on the output of the step before, so all three markers can be
        	// rewritten in one description.
        	description = matcher.replaceAll(supSubstitutionFahrenheit);
        	
    	}
    	return description;
    }
}
