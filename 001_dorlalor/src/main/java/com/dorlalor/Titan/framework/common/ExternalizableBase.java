/*
 * Gives subclasses Java externalization by handing the whole object to Externalizer for both
 * writing and reading, so the stream layout is whatever Externalizer derives from the concrete
 * object. The public ver field is initialised from s_version, which is 0.
 */
package com.dorlalor.Titan.framework.common;

import com.dorlalor.Titan.framework.utils.Externalizer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ExternalizableBase implements Externalizable
{
    //--------------------------------------------------------------------------
    // Protected
    //--------------------------------------------------------------------------
    
    protected static final int s_version = 0;
    
    //--------------------------------------------------------------------------
    // Public
    //--------------------------------------------------------------------------
    
    public int ver = s_version;

    //--------------------------------------------------------------------------
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // writeExternal and readExternal must stay symmetric: readExternal fills this existing
        // instance in place from a stream that writeExternal produced.
        Externalizer.writeStruct(out, this);
    }
    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        Externalizer.readStruct(in, this);
    }
    
    //--------------------------------------------------------------------------
}
