/*
 * Declares a single operation reporting a delegate's state.
 */
package com.dorlalor.framework.jmx;

public interface IEnigmaMBeanDelegate
{

    String getState();

}
