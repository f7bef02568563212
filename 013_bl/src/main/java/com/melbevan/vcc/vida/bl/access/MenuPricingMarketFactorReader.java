/*
 * Reads menu pricing market factors through the DAOFactory singleton, either by primary key or by
 * country. On an SQLException each method logs the search key and the driver message at error
 * level, then throws what DatabaseExceptionChecker.check returns.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class MenuPricingMarketFactorReader {
	 private static Logger log = Logger.getLogger(MenuPricingMarketFactorReader.class); 
	public static MenuPricingMarketFactorVO findByPrimaryKey(String id)throws VidaException{
		MenuPricingMarketFactorVO answer = null;
		try {
			answer = DAOFactory.singleton().getMenuPricingMarketFactorDAO().findByPrimaryKey(id);
		} catch (SQLException sqle) {
			log.error("SQLException caught trying to find MenuPricingMarketFactorVO by id: "+id+"\n"+sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
    }
	/**
	 * The error message is built from vo.toString(), so the argument must be non-null for the
	 * failure path to log and convert the exception.
	 */
	public static MenuPricingMarketFactorVO findByCountryVO(CountryVO vo)throws VidaException{
		MenuPricingMarketFactorVO answer = null;
		try {
			answer = DAOFactory.singleton().getMenuPricingMarketFactorDAO().findByCountryVO(vo);
		} catch (SQLException sqle) {
			log.error("SQLException caught trying to find MenuPricingMarketFactorVO by countryvo: "+vo.toString()+"\n"+sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
	}
		
}
