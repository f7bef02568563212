package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPublicationLanguageHandler;

import javax.ejb.EJBLocalObject;

/**
 * Session Bean Local interface.
 */
public interface PublicationLanguageHandlerLocal 
extends EJBLocalObject, IPublicationLanguageHandler 
{
}
