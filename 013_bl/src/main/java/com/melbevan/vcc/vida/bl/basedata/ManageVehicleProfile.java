/*
 * Works out which vehicle profiles are valid for a set of selected profile ids by calling a
 * database function through BasedataDAOFactory. It either returns that valid set or picks the
 * first document profile found in it. Both static methods log SQLException and convert it into
 * VidaException.
 */
package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ManageVehicleProfile {
    
    private static Logger log = Logger.getLogger(ManageVehicleProfile.class);
   
    public ManageVehicleProfile(){
        // Doesn't do anything
    }
       
    /**
     * documentProfileIdList is raw. Each element is turned into a String with String.valueOf
     * before matching, so an Integer 42 matches the valid id "42".
     */
    public static String findValidProfile(List documentProfileIdList,
        List<String> vehicleProfileIds)throws VidaException{
        
        log.debug("Trying to find ValidProfile ");
        // An empty string means no document profile is valid; it is returned when the list is
        // empty or nothing in it matches.
        String foundProfile = ""; 
        try {          
                     
            BasedataDAOFactory basedataDAOFactory = BasedataDAOFactory.singleton();
            Collection validProfiles = basedataDAOFactory
                .getFunctionGetValidProfilesForSelectedDAO()
                .runGetValidProfilesForSelected(vehicleProfileIds);         
            boolean validProfileFound = false;
            Iterator documentProfileIdIt = documentProfileIdList.iterator();
            // Stops at the first match, so list order decides the result when several profiles are
            // valid. For example, list [7, 3] with valid set {3, 7} returns "7".
            while (documentProfileIdIt.hasNext() && !validProfileFound) {
                String tempProfileId = String.valueOf(documentProfileIdIt.next());
                if(validProfiles.contains(tempProfileId)){   
                    validProfileFound = true;
                    foundProfile = tempProfileId;
                }
            }                
        } catch (SQLException sqle) {  
            log.error("Caught SqlException: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
            
        } 
        return foundProfile;        
    }          
   
    /**
     * Runs the same database function as findValidProfile but returns the whole valid set without
     * matching it against any document list.
     */
    public static Collection<String> getValidProfileForSelected(
        List<String> vehicleProfileIds)
        throws VidaException{
    
        log.debug("Running getValidProfileForSelected");
        Collection<String> answer = null;  
        try {
        
            BasedataDAOFactory basedataDAOFactory = BasedataDAOFactory.singleton();
             answer = basedataDAOFactory
                 .getFunctionGetValidProfilesForSelectedDAO()
                 .runGetValidProfilesForSelected(vehicleProfileIds);
            
        } catch(SQLException sqle) {
           
            log.error("Caught SqlException: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        } 
       
       // Null is returned only if the DAO call itself returned null.
       return answer;
    }

}// ManageVehicleProfile
