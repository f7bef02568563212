package com.dorlalor.framework.management.jmx;

import com.dorlalor.framework.jmx.IEnigmaMBeanDelegate;

/**
 *  Management interface for core server
   */
public interface ICoreServerMBeanDelegate extends IEnigmaMBeanDelegate
{

}
