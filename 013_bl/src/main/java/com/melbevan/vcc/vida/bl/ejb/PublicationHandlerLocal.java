package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPublicationHandler;

import javax.ejb.EJBLocalObject;

/**
 * Session Bean Local interface.
 */
public interface PublicationHandlerLocal 
extends EJBLocalObject, IPublicationHandler 
{

}
