package com.dorlalor.Titan.crb;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Common part of the client stubs of the core server's interfaces: sends one request and turns a
 * TitanExceptionCrb reply into the exception.
 */
abstract class CrbStub extends org.omg.CORBA.portable.ObjectImpl
{
    /**
     * Writes the request's arguments after the operation name; call takes null for an operation
     * without arguments.
     */
    interface Arguments
    {
        void write(OutputStream a_out);
    }

    private final String[] m_ids;

    CrbStub(String a_sId)
    {
        m_ids = new String[] { a_sId };
    }

    /**
     * The array is cloned, so a caller that changes the returned ids leaves the stub's own
     * unchanged.
     */
    public String[] _ids()
    {
        return m_ids.clone();
    }

    /** sends the operation and returns the reply; the caller releases it with _releaseReply */
    InputStream call(String a_sOperation, Arguments a_arguments) throws TitanExceptionCrb
    {
        // A RemarshalException makes the request be built and sent again, so Arguments.write may
        // run more than once per call.
        while (true)
        {
            try
            {
                // true asks for a reply, so _invoke waits for it even when the operation has no
                // result.
                OutputStream out = _request(a_sOperation, true);
                if (a_arguments != null)
                {
                    a_arguments.write(out);
                }
                return _invoke(out);
            }
            catch (ApplicationException e)
            {
                // The reply is released on both paths below, after the exception has been read
                // from it.
                InputStream in = e.getInputStream();
                try
                {
                    // The stream still starts with the repository id, which read skips; any other
                    // user exception id is reported as MARSHAL.
                    if (TitanExceptionCrb.ID.equals(e.getId()))
                    {
                        throw TitanExceptionCrb.read(in);
                    }
                    throw new MARSHAL(e.getId());
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch (RemarshalException e)
            {
                // sent again, as the ORB asks
            }
        }
    }

    /** operation with a string argument and no result */
    void callVoid(String a_sOperation, final String a_sArgument) throws TitanExceptionCrb
    {
        _releaseReply(call(a_sOperation, a_sArgument == null ? null : new Arguments() {
            public void write(OutputStream a_out)
            {
                a_out.write_string(a_sArgument);
            }
        }));
    }

    /** operation whose result is an object reference of the given stub class */
    org.omg.CORBA.Object callObject(String a_sOperation, final String a_sArgument, Class a_stubClass)
        throws TitanExceptionCrb
    {
        InputStream in = call(a_sOperation, a_sArgument == null ? null : new Arguments() {
            public void write(OutputStream a_out)
            {
                a_out.write_string(a_sArgument);
            }
        });
        try
        {
            // Without a stub class the result is a plain reference, not a typed stub.
            return a_stubClass == null ? in.read_Object() : in.read_Object(a_stubClass);
        }
        finally
        {
            _releaseReply(in);
        }
    }

    /** narrows a reference to the stub class whose interface has the given id */
    static org.omg.CORBA.Object narrow(org.omg.CORBA.Object a_obj, String a_sId, Class a_stubClass)
    {
        // a_obj must not be null; the helpers return null before calling this.
        if (!a_obj._is_a(a_sId))
        {
            throw new org.omg.CORBA.BAD_PARAM("not a " + a_sId);
        }
        try
        {
            // The stub class needs a no-argument constructor and must extend CrbStub; reflective
            // failures become BAD_PARAM.
            CrbStub stub = (CrbStub) a_stubClass.getDeclaredConstructor().newInstance();
            // The new stub shares the delegate, so it is the same remote object under the narrowed
            // type.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) a_obj)._get_delegate());
            return stub;
        }
        catch (ReflectiveOperationException e)
        {
            throw new org.omg.CORBA.BAD_PARAM(e.toString());
        }
    }
}
