package com.dorlalor.framework.component;

/**
 * Interface for releasing resources
 *
 */
public interface IRelease
{
  /**
   * Frees resources held by the implementing object.
   */
  void release();
}
