package com.melbevan.vcc.vida.bl.carcom;

import com.melbevan.vcc.vida.bl.exception.CscCompareCarcomException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CarcomDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CscSymptomDAO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.RecentSymptomFromCodeQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Business Logic responsible for handling Symptom lookups and mappings
 *
 */
public class SymptonReader {

    private static Logger log = Logger.getLogger(SymptonReader.class);


    /**
     * Looks up symptoms for the given query.
     * Uses CarcomDAOFactory to retrieve a CscSymptomDAO
     * @param query The symptom query
     * @return A List of CscSymptomVO; empty if the DAO is not available
     * @throws VidaException when an SQL exception occurs
     */
    public List<CscSymptomVO> findSymptonComponentList( CscSymptomQueryVO query ) throws VidaException {
        List<CscSymptomVO> answer = new ArrayList<CscSymptomVO>();

        try {

            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscSymptomDAO csc_symptondao = carcomDAOFactory.getCscSymptomDAO();
                if (csc_symptondao != null) {
                  // The DAO result replaces the empty default list, so whatever the DAO returns is
                  // passed through unchanged.
                  answer = csc_symptondao.getCSCSymptom(query);
                } else {
                    log.error("carcomAttributeDAO is null");
                }
            } else {
                log.error("carcomDAOFactory is null");
            }


        } catch ( SQLException sqle ) {
            log.error("SQLException caught trying to find symptonComponentList: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Same lookup as the query variant but by symptom ids and language; returns an empty list when
     * the factory or DAO is null.
     */
    public List<CscSymptomVO> findSymptonComponentList( String lang, String[] ids ) throws VidaException {
        List<CscSymptomVO> answer = new ArrayList<CscSymptomVO>();

        try {

            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null ) {
                CscSymptomDAO csc_symptondao = carcomDAOFactory.getCscSymptomDAO();
                if (csc_symptondao != null) {
                  answer = csc_symptondao.getCSCSymptomByIds(lang, ids);
                } else {
                    log.error("carcomAttributeDAO is null");
                }
            } else {
                log.error("carcomDAOFactory is null");
            }


        } catch ( SQLException sqle ) {
            log.error("SQLException caught trying to find symptonComponentList: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }
    /**
     * This mthod obtains the Relevant symptom ID for a list of recent symptom
     * @param symptom The array of cscSymptomCode of the symptom
     * @return a List of RecentSymptomVO containing the symptomId, jobNumber and cscSymptom.
     * @throws VidaException when an SQL exception occurs or a CSC code is not found
     */
    public List<RecentSymptomVO> findRecentSymptonByCodeList(RecentSymptomFromCodeQueryVO[] symptom) throws VidaException {
        List<RecentSymptomVO> answer = new ArrayList<RecentSymptomVO>();
        // Stays an empty map when the factory or DAO is null, so any non-empty input then fails on
        // its first code.
        Map result = new HashMap();
        RecentSymptomFromCodeQueryVO[] symptomVO = symptom;
        try {
            CarcomDAOFactory carcomDAOFactory = CarcomDAOFactory.singleton();
            if (carcomDAOFactory != null) {
                CscSymptomDAO csc_symptondao = carcomDAOFactory.getCscSymptomDAO();
                if (csc_symptondao != null) {
                    result = csc_symptondao.getRecentSymptomByCodes(symptomVO);
                } else {
                    log.error("carcomAttributeDAO is null");
                }
            } else {
                log.error("carcomDAOFactory is null");
            }
        } catch (SQLException sqle) {
            log.error("SQLException caught trying to find symptonComponentList: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        // A null input array fails here with a NullPointerException, after the DAO has already
        // been called.
        log.info(String.valueOf(symptomVO.length));
        for (int i = 0; i < symptomVO.length; i++) {
            // Output keeps input order, and a code repeated in the input yields one entry per
            // occurrence.
            String key = symptomVO[i].getCscCode();
            String sympId = null;
            if (result.containsKey(key)) {
                sympId = (String) result.get(key);
                RecentSymptomVO recentVO = new RecentSymptomVO();
                recentVO.setCscsymptom(key);
                recentVO.setJobno(symptomVO[i].getJobNumber());
                recentVO.setSymptomId(sympId);
                answer.add(recentVO);
                log.debug("remap key " + key + " with symptom id " + sympId + " to RecentSymptomVO");
            } else {
                //the CSC code is not in the database
                log.error("The CSCCode (" + key + ") is not found in the carcom database");
                // Thrown after earlier matches were built, so those matches are discarded.
                throw new CscCompareCarcomException();
            }
        }

        return answer;
    }

}
