/*
 * Pairs a CORBA object reference with a helper class name in one public-field IDL entity that can
 * be marshalled as a single value.
 */
package com.dorlalor.framework.remote.proxy;

public final class CorbaObjectWrapper implements org.omg.CORBA.portable.IDLEntity
{
  public String m_sHelperClassName = null;
	public org.omg.CORBA.Object m_CorbaStub = null;
	
	public CorbaObjectWrapper() {}
	
	public CorbaObjectWrapper(String _m_sHelperClassName, org.omg.CORBA.Object _m_CorbaStub)
	{
		m_sHelperClassName = _m_sHelperClassName;
		m_CorbaStub = _m_CorbaStub;
	}
}
