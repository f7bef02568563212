/*
 * Looks up the symptom component nodes for a query through the language's ServiceDAOFactory and
 * its CscSymptomDocumentDAO. A null factory or a null DAO is logged and leaves the result an empty
 * list. An SQLException is logged with its message and replaced by the exception that
 * DatabaseExceptionChecker.check returns, which is then thrown.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.CscSymptomDocumentDAO;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.CscSymptomDocumentQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CscComponentNodeReader {

	private static Logger log = Logger.getLogger(CscComponentNodeReader.class);


	public List findSymptonComponentList(CscSymptomDocumentQueryVO cscvo,String languageCode) throws VidaException  {
		// Starts as an empty ArrayList so callers still get a list, not null, when either lookup
		// step yields null.
		List answer = new ArrayList();
		try {
			ServiceDAOFactory serviceDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (serviceDAOFactory != null) {
				CscSymptomDocumentDAO csc_symptondao = serviceDAOFactory.getCscSymptomDocumentDAO();
				if(csc_symptondao != null){
				answer = csc_symptondao.getCscSymptomTocNodes(cscvo,languageCode);
				}else{
					log.error("CscSymptomDocumentDAO is null");
				}
				
			} else {
				log.error("serviceDAOFactory is null");
			}
		} catch (SQLException sqle) {
			log.error("SQLException caught trying to find symptonComponentList: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return answer;
	}

}
