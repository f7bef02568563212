/*
 * Local client view exposing the IUserHandler operations through the container.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IUserHandler;

import javax.ejb.EJBLocalObject;

public interface UserHandlerLocal extends EJBLocalObject, IUserHandler
{
}
