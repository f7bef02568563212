package com.dorlalor.framework.remote.proxy;

/**
 * Marshalling of the CorbaObjectWrapper struct: the helper class name, then the object reference.
 */
public abstract class CorbaObjectWrapperHelper
{
  private static final String ID = "IDL:com/dorlalor/framework/remote/proxy/CorbaObjectWrapper:1.0";

  private static org.omg.CORBA.TypeCode s_typeCode = null;

  public static String id()
  {
    return ID;
  }

  /**
   * synchronized so the lazily built TypeCode is created only once across threads.
   */
  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (s_typeCode == null)
    {
      // The argument-less ORB.init() gives the singleton ORB, which is enough to create TypeCodes.
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // Member order must match read and write: helper class name first, then the reference; a
      // bound of 0 is an unbounded string.
      org.omg.CORBA.StructMember[] members = {
        new org.omg.CORBA.StructMember("m_sHelperClassName", orb.create_string_tc(0), null),
        new org.omg.CORBA.StructMember("m_CorbaStub", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_objref), null)
      };
      s_typeCode = orb.create_struct_tc(ID, "CorbaObjectWrapper", members);
    }
    return s_typeCode;
  }

  public static CorbaObjectWrapper read(org.omg.CORBA.portable.InputStream a_in)
  {
    CorbaObjectWrapper value = new CorbaObjectWrapper();
    value.m_sHelperClassName = a_in.read_string();
    value.m_CorbaStub = a_in.read_Object();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream a_out, CorbaObjectWrapper a_value)
  {
    a_out.write_string(a_value.m_sHelperClassName);
    a_out.write_Object(a_value.m_CorbaStub);
  }
}
