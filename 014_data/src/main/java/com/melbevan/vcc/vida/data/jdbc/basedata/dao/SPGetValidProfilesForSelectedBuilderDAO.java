package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SPGetValidProfilesForSelectedBuilderDAO{
	
	Logger log = Logger.getLogger(SPGetValidProfilesForSelectedBuilderDAO.class);
	
	private SQLStatement sql;
	
	private SPGetValidProfilesForSelectedBuilderDAO (){
		
	}

	public SPGetValidProfilesForSelectedBuilderDAO (SQLStatement sql) {
		this.sql = sql;
	}
	
	
	/**
	 * Runs the SP dbo.getValidProfilesForSelectedBuilder with a
	 * comma-delimited list of the selected profile IDs.
	 * Does nothing if the list is null or empty.
	 * 
	 * @param List selectedProfileList A List of profile IDs.
	 * @throws SQLException
	 */
    public void runSPGetValidProfilesForSelected(List selectedProfileList) throws SQLException {
    	
    	// When the list is null or empty, no connection is opened and nothing is run.
    	if( selectedProfileList != null && selectedProfileList.size() > 0 ){
    	
    		// Get a String containing comma-delimited list of Profile IDs.
    		StringBuffer queryString = new StringBuffer();
			// Builds a list such as "12,15,20" from the items, calling String.valueOf on each one;
			// no separator comes after the last item.
			for(Iterator selectedProleIt=selectedProfileList.iterator(); selectedProleIt.hasNext(); ){
				queryString.append( String.valueOf( selectedProleIt.next() ) );
				if(selectedProleIt.hasNext()){
					queryString.append(",");
				}
			}		
			
			
			// The procedure is called on a read-only connection, and its result is neither read
			// nor returned.
			Connection con = Database.getReadOnlyConnection(this.getClass());
			CallableStatement cs = null;
			 
	        try {
	            sql.getClass();
	        	cs = con.prepareCall("{call dbo.getValidProfilesForSelectedBuilder(?)}");
	        	cs.setString(1, queryString.toString());
	        	// execute the sp
	            cs.execute();	            
	            
	        } finally {
	        	try{
	        		// cs stays null when prepareCall throws; the SQLException then goes on.
	        		if (cs != null) {
	        			cs.close();
	        		}
	        	}finally{
	        		con.close();
	        	}
	        }
    	}  
    	
        
    }

}
