package com.dorlalor.sdk.framework.cmd;

import com.dorlalor.Titan.framework.utils.StringUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 *  Class that corresponds for running URL connection to servlet in the separate thread.
*/

class ConnectionThread implements Runnable
{
    private Thread  connectionThread = null;
    private String  m_sCommandUrl;
    private String  m_sNodeId;
    private Map     m_NodesResponses;
    /**
     * $1 and $2 are replaced in run() with the escaped exception message and a fixed detail text.
     */
    private String  m_sFaultMessage  = "<Command><Status>STATUS_FAILED</Status><Fault><Exception>$1</Exception><FaultDetails>$2</FaultDetails></Fault></Command>";
    
/**
 *  Creates a connection for the given node and command URL.
 */
    ConnectionThread( String a_sNodeId, String a_sCommandUrl, Map a_NodesResponses )
    {
        m_sNodeId        = a_sNodeId;
        m_sCommandUrl    = a_sCommandUrl;
        m_NodesResponses = a_NodesResponses;
    }
/**
 *  Starts thread that runs http connection.
*/
    void start()
    {
        // Calling start more than once starts only one thread.
        if ( connectionThread != null )
            return;

        // The thread is named after the node id, which is also the key of this node's reply in the
        // shared map.
        connectionThread = new Thread( this, m_sNodeId );
        connectionThread.start();
    }
/**
 *  Executes connection per servlet and puts gained reply to special map.
*/
    public void run()
    {
        String sServletReply = "";

        try
        {
            // Open connection to the command URL.
            //
            URL url = new URL( m_sCommandUrl );
            URLConnection urlConn = url.openConnection();

            BufferedReader rd =
                new BufferedReader( new InputStreamReader( urlConn.getInputStream(), "UTF-8" ) );

            String sReplyLine = null;

            while( ( sReplyLine = rd.readLine() ) != null )
            {
                // Each line gets a trailing newline, so the reply always ends with "\n" when it
                // has any lines.
                sServletReply += sReplyLine + "\n";
            }

            rd.close();
        }
        catch( Exception e )
        {
            // Convert quotes and apostrophes inside error message.
            //
            String sApos = new String( new char[]{ '\u0092' } );
            String suApos = new String( new char[]{ '\u2019' } );

            String[] from = new String[]{ "\"", "&", "<", ">", "@", sApos, suApos };
            String[] to   = new String[]{ "&#34;", "&#38;", "&#60;", "&#62;", "&#64;", "&apos;", "&apos;" };

            // The message is escaped before it is placed inside the XML fault template. For
            // example, a<b becomes a&#60;b.
            String sExceptionMessage = StringUtil.translate( e.getMessage(), from, to );

            // Format fault message.
            //
            String[] faultFrom = new String[]{ "$1", "$2" };
            String[] faultTo   = new String[]{ sExceptionMessage, "Connection to servlet failed." };

            sServletReply = StringUtil.translate( m_sFaultMessage, faultFrom, faultTo );
        }
        finally
        {
            // The map is shared by several connection threads, so each put locks on it. A reader
            // should lock on the same map. A reply is stored even after a failure, so every
            // started node gets an entry.
            synchronized( m_NodesResponses )
            {
                m_NodesResponses.put( m_sNodeId, sServletReply );
            }
        }
    }
}
