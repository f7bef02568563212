/*
 * Local client view exposing the IUserRoleHandler operations through the container.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IUserRoleHandler;

import javax.ejb.EJBLocalObject;

public interface UserRoleHandlerLocal extends EJBLocalObject, IUserRoleHandler
{
}
