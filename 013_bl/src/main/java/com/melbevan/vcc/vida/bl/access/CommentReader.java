/*
 * Fetches one user's comments on one element. It fills a UserCommentQueryVO with the user name,
 * the element id and the fixed TYPE, then hands it to the UserCommentDAO's findAll. On an
 * SQLException it logs the query arguments and the driver message at debug level, then throws what
 * DatabaseExceptionChecker.check returns.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.UserCommentDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CommentReader {
    private static Logger log = Logger.getLogger(CommentReader.class);
    /**
     * the comment type
     */
    
    private static final String TYPE ="2";
    
    public static List getUserComment(String userName,String elementId) throws VidaException{
		List answer = new ArrayList();
		
		UserCommentQueryVO userCommentQueryVO = new UserCommentQueryVO();
		userCommentQueryVO.setUserName(userName);
		userCommentQueryVO.setElementId(elementId);
		// The type id is always TYPE, and callers have no parameter to ask for another type.
		userCommentQueryVO.setTypeId(TYPE);
		try {
			UserCommentDAO userCommentDAO = DAOFactory.singleton().getUserCommentDAO();
			
			// The empty list made above is replaced by the DAO's result, and a failure throws, so
			// that empty list is never what gets returned.
			answer = userCommentDAO.findAll(userCommentQueryVO);
		} catch (SQLException sql) {
			log.debug("error getting userComments queryargs: "+userCommentQueryVO.toString());
			log.debug("Error message: "+ sql.getMessage());	
			throw DatabaseExceptionChecker.check(sql);
		}
		return answer;
	}
}
