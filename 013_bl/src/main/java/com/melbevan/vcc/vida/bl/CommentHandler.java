/*
 * Writes user comments by passing each delete, insert or update straight to the user-comment DAO
 * from the DAOFactory singleton, and turns any SQLException into the VidaException built by
 * DatabaseExceptionChecker.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentVO;

import java.sql.SQLException;

/**
 * Implementation of CommentHandler.
 * 
 * @see ICommentHandler
 *
 */
public class CommentHandler implements ICommentHandler {

    /**
     * {@inheritDoc}
     * @see com.melbevan.vcc.vida.bl.ICommentHandler
     */
    public void deleteUserComment(String commentId) throws VidaException {
        try {
            // The handler has no fields and fetches the DAO from the factory on every call.
            DAOFactory.singleton().getUserCommentDAO().delete(commentId);
        } catch (SQLException e) {
            // check returns the exception rather than throwing it, so this throw is what leaves
            // the method.
            throw  DatabaseExceptionChecker.check(e);
        }
    }
    
    /**
     * {@inheritDoc}
     * @see com.melbevan.vcc.vida.bl.ICommentHandler
     */
    public void addUserComment(UserCommentVO userCommentVO) throws VidaException {
        try {
            // Nothing goes back to the caller: success shows only as the absence of a
            // VidaException.
            DAOFactory.singleton().getUserCommentDAO().insert(userCommentVO);
        } catch (SQLException e) {
            throw  DatabaseExceptionChecker.check(e);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.melbevan.vcc.vida.bl.ICommentHandler
     */
    public void updateUserComment(UserCommentVO userCommentVO) throws VidaException {
        try {
            DAOFactory.singleton().getUserCommentDAO().update(userCommentVO);
        } catch (SQLException e) {
            throw  DatabaseExceptionChecker.check(e);
        }
    }

}
