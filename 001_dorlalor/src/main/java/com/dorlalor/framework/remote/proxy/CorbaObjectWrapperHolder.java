/*
 * Streamable holder that lets a CorbaObjectWrapper travel as a CORBA out or inout value; reading,
 * writing and type lookup all delegate to CorbaObjectWrapperHelper, with value as the only state.
 */
package com.dorlalor.framework.remote.proxy;

public final class CorbaObjectWrapperHolder implements org.omg.CORBA.portable.Streamable
{
  public CorbaObjectWrapper value = null;
  
  public CorbaObjectWrapperHolder() {}
  
  public CorbaObjectWrapperHolder(CorbaObjectWrapper initialValue)
  {
    value = initialValue;
  }
  
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CorbaObjectWrapperHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CorbaObjectWrapperHelper.write(o, value);
  }
  
  public org.omg.CORBA.TypeCode _type()
  {
    return CorbaObjectWrapperHelper.type();
  }

}
