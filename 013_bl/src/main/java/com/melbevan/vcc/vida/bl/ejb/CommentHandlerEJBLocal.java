package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ICommentHandler;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of CommentHandlerEJB Session Bean 
 * 
 */
public interface CommentHandlerEJBLocal extends ICommentHandler,
		EJBLocalObject {
}
