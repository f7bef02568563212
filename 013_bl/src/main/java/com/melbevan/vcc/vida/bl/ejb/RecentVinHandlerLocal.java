/*
 * Local view that joins the recent-VIN handler methods with EJBLocalObject.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IRecentVINHandler;

import javax.ejb.EJBLocalObject;

public interface RecentVinHandlerLocal 
extends IRecentVINHandler, EJBLocalObject 
{
}
