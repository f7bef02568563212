package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;

import java.sql.SQLException;

/**
 * The Class CountryHandler.
 * 
 * <p>
 * Handles business functionality for {@link com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO
 * CountryVO}.
 */
public class CountryHandler implements ICountryHandler {

    /**
     * Find country by primary key.
     * 
     * @return CountryVO
     * 
     * @param id the country id
     * @see CountryDAO#findByPrimaryKey(String)
     */
    public CountryVO findByPrimaryKey(String id) throws VidaException {

        try {
            CountryVO vo = null;
            // As in AdminRuleHandler, a missing country yields null, not an exception.
            vo = DAOFactory.singleton().getCountryDAO().findByPrimaryKey(id);
            if (vo != null) {
                return vo;
            } else {
                return null;
            }
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }


	/**
	 * Adds the country.
	 * 
	 * @param vo 
	 * @return CountryVO 
	 */
	public CountryVO insert(CountryVO vo) throws VidaException {
		try {
			// SQLException from insert is translated; other VidaExceptions pass through undeclared
			// catch.
			return DAOFactory.singleton().getCountryDAO().insert(vo);
		} catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
	}

	/**
	 * Update.
	 * 
	 * @param vo 
	 * @return the CountryVO
	 * @see CountryDAO#update(CountryVO)
	 */
	public CountryVO update(CountryVO vo) throws VidaException {
        try {
				// The explicit VidaException catch only rethrows, so DAO VidaExceptions reach the
				// caller unchanged.
				return DAOFactory.singleton().getCountryDAO().update(vo);
		} catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException e) {
		    throw  e;
		}
	}

	/**
	 * Delete.
	 * 
	 * @param vo 
	 * @see CountryDAO#delete(CountryVO)
	 */
	public void delete(CountryVO vo) throws VidaException {
		try {
			// Deletes using the whole VO; translation follows the same rule as update.
			DAOFactory.singleton().getCountryDAO().delete(vo);
		} catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException e) {
			throw  e;
		}
	}

	/**
	 * Check if a country exists.
	 * 
	 * @param id the country id (String)
	 * @return true if country exists
	 * 
	 * @see CountryDAO#checkExistence(String)
	 */
	public boolean checkExistence(String id) throws VidaException {
		
		try {
			// Returns the DAO's existence flag; database errors surface as VidaException.
			return DAOFactory.singleton().getCountryDAO().checkExistence(id);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
        }
	}

}
