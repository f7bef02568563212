package com.melbevan.vcc.vida.bl.carcom;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CarcomDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CscTocDAO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.ComponentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscTocObjectVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.Functiongroup2QueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.FunctiongroupQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.SymptomtypeQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a business logic wrapper around Carcom TOC data retrieval
 */
public class TocReader {

    /**
     * Every method here is static and follows the same pattern: a null factory or null DAO is
     * logged and yields an empty list, not an exception.
     */
    private static Logger log = Logger.getLogger(TocReader.class);

    /**
     * Carcom Symptomtype TOC
     * @param query - Supply a SymptomtypeQueryVO to this function to implement the query.
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @exception VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getSymptomtype( SymptomtypeQueryVO query ) throws VidaException {

        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO != null) {
                    // The DAO's list replaces the default, so an empty result means either no data
                    // or a missing DAO; callers cannot tell these apart.
                    answer = cscTocDAO.getSymptomtype(query);
                } else {
                    log.error("CscTocDAO is null");
                }
            } else {
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            // SQL failures are never swallowed; they are rethrown as the VidaException built by
            // DatabaseExceptionChecker.
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }


    /**
     * Carcom Functiongroup TOC
     *
     * @param query The parameters to use for the search.  Must be a FunctiongroupQueryVO object
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @exception VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getFunctionGroup( FunctiongroupQueryVO query ) throws VidaException {

        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO != null) {
                    answer = cscTocDAO.getFunctionGroup(query);
                } else {
                    log.error("CscTocDAO is null");
                }
            } else {
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            // The log text names getSymptomtype, although this method queries function groups.
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Carcom FunctionGroup2 TOC
     *
     * @param query A Functiongroup2QueryVO with the parameters to obtain the search
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @exception VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getFunctionGroup2( Functiongroup2QueryVO query )  throws VidaException {

        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO !=null) {
                    answer = cscTocDAO.getFunctionGroup2(query);
                }else{
                    log.error("CscTocDAO is null");
                }
            }else{
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            // The log text names getSymptomtype, although this method queries FunctionGroup2.
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Carcom Components
     *
     * @param query A ComponentQueryVO
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @exception VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getComponent( ComponentQueryVO query ) throws VidaException {

        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO !=null) {
                    answer = cscTocDAO.getComponent(query);
                }else{
                    log.error("CscTocDAO is null");
                }
            }else{
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            // The log text names getSymptomtype, although this method queries components.
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Carcom Components and Functions
     * @param query The search parameters to use.  Must be a SymptomtypeQueryVO
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @throws VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getComponentAndFunction( SymptomtypeQueryVO query ) throws VidaException {

        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO !=null) {
                    answer = cscTocDAO.getComponentAndFunction(query);
                }else{
                    log.error("CscTocDAO is null");
                }
            }else{
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            // Component-and-function lookup reuses SymptomtypeQueryVO as its parameter type.
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }


    /**
     * Search for and return SymptomTypes for CompFunc.
     * @param componentFunctionId The componentfunction id
     * @param langIdentifier   The language to use for the search
     * @return A list of CscTocObjectVO. An empty list will be returned if no data is found.
     * @throws VidaException This exception is thrown when an SQL exception occurs.
     */
    public static List<CscTocObjectVO> getSymptomTypesForCompFunc( String componentFunctionId, String langIdentifier ) throws VidaException {
        List<CscTocObjectVO> answer = new ArrayList<CscTocObjectVO>();

        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscTocDAO cscTocDAO = carcomDAOFactory.getCscTocDAO();
                if (cscTocDAO !=null) {
                    // Both ids are passed straight through; null handling is left to the DAO.
                    answer = cscTocDAO.getSymptomTypesForCompFunc(componentFunctionId, langIdentifier);
                }else{
                    log.error("CscTocDAO is null");
                }
            }else{
                log.error("CarcomDAOFactory is null");
            }
        } catch( SQLException sqle ) {
            log.error("SQLException caught trying to find getSymptomtype: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

}
