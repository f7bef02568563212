/*
 * Presents user-role operations as an EJB 2 session bean. Its five business methods (lookup by
 * key, insert, update, delete and an existence check) each forward to a UserRoleHandler built for
 * that call. Results and VidaException pass through unchanged. The class declares only
 * SessionBean; in EJB 2 the container dispatches local-interface calls to bean methods with the
 * same signature.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IUserRoleHandler;
import com.melbevan.vcc.vida.bl.UserRoleHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class UserRoleHandlerEJB extends EJBBase implements SessionBean
{
  /**
   * Pinned because session beans are Serializable.
   */
  static final long serialVersionUID = -4653548710457872495L;

  public UserRoleVO findByPrimaryKey(String userId) throws VidaException {
    IUserRoleHandler userRoleHandler = getComponent();
    return userRoleHandler.findByPrimaryKey(userId);
  }

  public UserRoleVO insert(UserRoleVO userVO) throws VidaException {
    IUserRoleHandler userRoleHandler = getComponent();
    return userRoleHandler.insert(userVO);
  }

  public UserRoleVO update(UserRoleVO UserRoleVO) throws VidaException {
    IUserRoleHandler userRoleHandler = getComponent();
    return userRoleHandler.update(UserRoleVO);
  }

  public void delete(UserRoleVO UserRoleVO) throws VidaException {
    IUserRoleHandler userRoleHandler = getComponent();
    userRoleHandler.delete(UserRoleVO);
  }

  /**
   * Returns the handler's boolean for the given name unchanged; nothing is cached, so every call
   * reaches the handler.
   */
  public boolean checkExistence(String name) throws VidaException {
    IUserRoleHandler userRoleHandler = getComponent();
    return userRoleHandler.checkExistence(name);
  }

  private IUserRoleHandler getComponent()
  {
    // A new instance per call, so no handler state survives between requests.
    return new UserRoleHandler();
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
  public void ejbRemove()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#ejbActivate()
   */
  public void ejbActivate()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#ejbPassivate()
   */
  public void ejbPassivate()
  {
    // do nothing
  }

  /* (non-Javadoc)
   * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
   */
  public void setSessionContext(SessionContext ctx)
  {
    // The container calls this before any business method; the context goes to the base class.
    setContext(ctx);
  }


}
