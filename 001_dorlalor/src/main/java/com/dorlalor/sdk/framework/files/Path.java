package com.dorlalor.sdk.framework.files;

import com.dorlalor.sdk.framework.configuration.StringResolver;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Path with resolved variables (such as ${enigma.home}) and "/" as separator.
 */
public class Path
{
	/**
	 * Holds the raw text until normalize, then the normalized form.
	 */
	private StringBuffer m_sPath;

    // Normalized path, valid while m_bIsNormalized is true
    private String m_sResultPath;

    /**
     * Cleared by concat so the next toString normalizes again.
     */
    private boolean m_bIsNormalized;

    private static final String ENIGMA_HOME = "${enigma.home}";

    public Path(String a_sPath)
    {
    	// A null path is treated as empty, which normalizes to "".
    	if (a_sPath == null)
    		a_sPath = "";

        m_sPath = new StringBuffer (a_sPath);
        m_bIsNormalized = false;
        m_sResultPath= null;
    }

    /**
     * Appends a path segment, separated by "/".
     * @param a_sPath - segment to append
     * @return this path
     */
    public Path concat(String a_sPath)
    {
        if ( (a_sPath != null) && (a_sPath.length() > 0) )
        {
	        // No separator is added to an empty path, so concat never creates a leading "/".
	        if ( m_sPath.length() > 0 )
	        	m_sPath.append( "/" + a_sPath );
	        else
	        	m_sPath.append( a_sPath );

	        m_bIsNormalized = false;
        }

        return(this);
    }

    public String toString()
    {
    	if (!m_bIsNormalized)
    		normalize();

    	return m_sResultPath;
    }

    /**
     * Resolves variables and rewrites the path with single "/" separators,
     * keeping a leading "/" or a UNC "\\" prefix.
     */
	    private void normalize()
	    {
            String sPreffix = "" ;
            String path = resolvePath ( m_sPath.toString() );

            // A "\\" UNC prefix must survive, since tokenizing below would drop empty segments.
            if (path.startsWith("\\\\"))
            {
                // UNC paths are rejected when the platform separator is "/".
                if (File.separator.equals("/"))
                    throw new RuntimeException("Not permitted UNIX path");
                sPreffix = "\\\\";
            }

            path = path.replace('\\', '/');

            if(sPreffix.length() == 0 && path.startsWith("/"))
            	sPreffix = "/";

            // StringTokenizer skips empty tokens, so "a//b/" becomes "a/b".
            StringTokenizer tok = new StringTokenizer( path, "/" );

            // The buffer is rewritten in place, so later concat appends to the normalized form.
            m_sPath.delete( 0, m_sPath.length() );

            boolean isFirst = true;

            m_sPath.append(sPreffix);

            while ( tok.hasMoreTokens() )
            {
                if (!isFirst)
                    m_sPath.append( "/" );

                m_sPath.append(tok.nextToken());
                isFirst = false;
            }

            m_sResultPath   = m_sPath.toString();
            m_bIsNormalized = true;
	    }

    /**
     * Resolves variables in the path.
     * @param aPath
     * @return result path
     */
    protected String resolvePath(String aPath)
    {
      return StringResolver.resolve(aPath);
    }

    /**
     * Returns the path with the resolved ${enigma.home} prefix replaced by the variable.
     */
    public String unresolvePath()
    {
        String sPath   = this.toString();
        String sUnresolvedPath = null;
		// The home variable is resolved and normalized the same way, so the prefix test compares
		// like with like.
		final String sEnigmaHomePrefix = new Path(ENIGMA_HOME).toString();

		// toString never returns null, so in practice the startsWith branch decides.
		if ( sEnigmaHomePrefix == null )
		{
			sUnresolvedPath = sPath;
		}
		else
		if (sPath.startsWith(sEnigmaHomePrefix))
		{
			// Example: with home "/opt/e", "/opt/e/conf" becomes "${enigma.home}/conf".
			sUnresolvedPath = ENIGMA_HOME + sPath.substring( sEnigmaHomePrefix.length() );
		}
		else
		{
			sUnresolvedPath = sPath;
		}

        return ( sUnresolvedPath );
    }
}
