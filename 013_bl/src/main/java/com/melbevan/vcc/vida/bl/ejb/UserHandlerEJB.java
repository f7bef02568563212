/*
 * Wraps UserHandler as an EJB 2 session bean. Each of its six business methods builds a new
 * UserHandler through getComponent, forwards its argument and returns the handler's result as is.
 * getComponent declares no checked exceptions, so no exception translation happens here. The
 * lifecycle callbacks only pass the session context to the base class.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.UserHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class UserHandlerEJB extends EJBBase implements SessionBean, IUserHandler
{
  static final long serialVersionUID = 7547762873795815701L;

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
   */
  @Override
  public void setSessionContext(SessionContext ctx)
  {
    setContext(ctx);
  }
  /**
   * The key string is passed through untouched, with no trimming or null check.
   */
  @Override
  public UserVO findByPrimaryKey(String userId) throws VidaException {
    IUserHandler userHandler = getComponent();
    return userHandler.findByPrimaryKey(userId);
  }
  @Override
  public UserVO findByUserId(String userId) throws VidaException {
	  try{
		    // Both branches return the handler's value, so a null from the handler reaches the
		    // caller as null rather than as an exception.
		    UserVO userVO = null;
		    IUserHandler userHandler = getComponent();
		    userVO = userHandler.findByUserId(userId);
		    if(userVO!= null ){
		      return userVO;
		    } else {
		      return null;
		    }
	  }
	  finally{}
  }
  @Override
  public UserVO insert(UserVO userVO) throws VidaException {
    IUserHandler userHandler = getComponent();
    return userHandler.insert(userVO);
  }
  @Override
  public UserVO update(UserVO userVO) throws VidaException {
    IUserHandler userHandler = getComponent();
    return userHandler.update(userVO);
  }
  /**
   * Deletion takes the whole value object, unlike the session cache bean, which deletes by an id
   * string.
   */
  @Override
  public void delete(UserVO userVO) throws VidaException {
    IUserHandler userHandler = getComponent();
    userHandler.delete(userVO);
  }
  @Override
  public void deleteAll() throws VidaException {
    IUserHandler userHandler = getComponent();
    userHandler.deleteAll();
  }

  /**
   * No checked exceptions are declared, which is why these business methods need no catch blocks.
   */
  private IUserHandler getComponent()
  {
    return new UserHandler();
  }
  /**
   * EJB create.
   */
  public void ejbCreate()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#ejbRemove()
   */
  @Override
  public void ejbRemove()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#ejbActivate()
   */
  @Override
  public void ejbActivate()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#ejbPassivate()
   */
  @Override
  public void ejbPassivate()
  {
    // do nothing
  }

}
