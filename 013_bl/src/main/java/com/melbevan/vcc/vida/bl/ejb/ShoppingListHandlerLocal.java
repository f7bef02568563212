package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IShoppingListHandler;

import javax.ejb.EJBLocalObject;

/**
 * ShoppingListHandlerLocal
 */
public interface ShoppingListHandlerLocal extends IShoppingListHandler, EJBLocalObject
{
}
