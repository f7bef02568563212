package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.CommentHandler;
import com.melbevan.vcc.vida.bl.ICommentHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the user comments; each call is passed to a new CommentHandler.
 */
public class CommentHandlerEJB extends EJBBase implements SessionBean {

    public void deleteUserComment(String cscId) throws VidaException {
        getComponent().deleteUserComment(cscId);
    }

    public void addUserComment(UserCommentVO commentVO) throws VidaException {
        getComponent().addUserComment(commentVO);
    }

    public void updateUserComment(UserCommentVO commentVO) throws VidaException {
        getComponent().updateUserComment(commentVO);
    }

    /**
     * A new handler is made on every call, so the bean keeps no handler between calls.
     */
    private ICommentHandler getComponent() {
        return new CommentHandler();
    }

    /**
     * The lifecycle callbacks are empty because the bean holds nothing that needs setting up or
     * saving.
     */
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}

    public void setSessionContext(SessionContext a_context) {
        // The container's context is passed on to EJBBase.
        setContext(a_context);
    }
}
