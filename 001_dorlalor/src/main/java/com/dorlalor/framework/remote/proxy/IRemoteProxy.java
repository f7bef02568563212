package com.dorlalor.framework.remote.proxy;

/**
 * Interface should be implemented by any "remote" method invocation object.
 */
public interface IRemoteProxy {
  /**
   * Sets which service provider is used to look up remote components.
   */
  public void setServiceProviderName(String a_sServiceProviderName);
}
