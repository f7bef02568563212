package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ILanguageHandler;

import javax.ejb.EJBLocalObject;

/**
 * Local interface to the EJB object.
 */
public interface LanguageHandlerLocal extends EJBLocalObject, ILanguageHandler 
{
}
