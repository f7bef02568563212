/*
 * Two-step contract: getCreationProperties parses configuration into a map, which createProxy
 * later uses to build a proxy.
 */
package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.util.HashMap;

interface IProxyCreator
{

    public HashMap getCreationProperties(IConfiguration a_configuration) throws Exception;

    public Object createProxy(Object a_implObject, HashMap a_creationProperties, HashMap a_additionalParams) throws Exception;


}
