/*
 * Exception thrown by FileManager that carries the paths of every entry whose operation failed.
 */
package com.dorlalor.sdk.framework.files;

import com.dorlalor.sdk.framework.FrameworkException;

import java.util.ArrayList;

/**
 * Error raised by FileManager operations; collects the paths that failed.
 */
public class FileManagerException extends FrameworkException
{
    /**
     * Filled by setPath, which wraps each path in a Path, and by setPathArray. getPaths returns
     * this same list.
     */
    private ArrayList m_paths = new ArrayList();
    
    public FileManagerException(String a_sMessage)
    {
        super(a_sMessage);
    }
    
    public FileManagerException(Throwable a_rootCause)
    {
        super(a_rootCause);
    }

    public FileManagerException(String a_sMessage, Throwable a_rootCause)
    {
        super(a_sMessage, a_rootCause);
    }

    public ArrayList getPaths()
    {
        return m_paths;
    }

    void setPath(String a_sPath)
    {
        m_paths.add(new Path(a_sPath));
    }
    
    void setPathArray(ArrayList a_paths)
    {
        // Copies the elements as they are, so merged child paths stay Path objects.
        for (int i=0, length = a_paths.size(); i<length; i++)
        {
            m_paths.add(a_paths.get(i));
        }
    }
}
