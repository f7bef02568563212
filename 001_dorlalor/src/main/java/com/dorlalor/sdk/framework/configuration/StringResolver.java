package com.dorlalor.sdk.framework.configuration;

import com.dorlalor.sdk.framework.management.Context;

import java.util.Map;

/**
 * Supports ${SOMETHING} syntax in a Configuration Strings
 * In order to resolve the corresponding property
 * 
 */
public class StringResolver
{
	//***************************************************************************/
    // VARIABLES
    //***************************************************************************/
    
    /**
     * CURLY_BRACE_RESOLVER_OPEN opens a supported property string
     * f.i ${property_name}
     */ 
    public static final String CURLY_BRACE_RESOLVER_OPEN  = "${";
    /**
     * CURLY_BRACE_RESOLVER_CLOSE closes a supported property string
     * f.i ${property_name}
     */       
    public static final String CURLY_BRACE_RESOLVER_CLOSE = "}";
    
    /**
     * APPLICATION_NAME_PROPERTY represents the key of the property 
     * name of this running application
     */
    public static final String APPLICATION_NAME_PROPERTY = "enigma.app.name";
    /**
     * TITLE_NAME_PROPERTY represents the key of the property 
     * name of this running title
     */
    public static final String TITLE_NAME_PROPERTY = "enigma.title.name";

    /**
     * APPLICATION_HOME_PROPERTY represents the key of the property 
     * name of this app home dir
     */
    public static final String APPLICATION_HOME_PROPERTY = "enigma.app.home";
    /**
     * TITLE_HOME_PROPERTY represents the key of the property 
     * name of this title home dir
     */
    public static final String TITLE_HOME_PROPERTY = "enigma.title.home";

    /**
     * Keys of the operating system name, type and file extension properties
     */
    public static final String TITAN_OS_NAME = "enigma.os.name";
    public static final String TITAN_OS_TYPE = "enigma.os.type";
    public static final String TITAN_OS_EXT_EXE = "enigma.os.ext.exe";
    public static final String TITAN_OS_EXT_CMD = "enigma.os.ext.cmd";

    /** The OS name system variable */
    static final String m_sOsName    = Context.getProperty( "os.name" );

    /** Flag to keep track of Windows OS */
    static final boolean m_isWindows = m_sOsName.startsWith( "Windows" );

    //***************************************************************************/
    // PUBLIC METHODS
    //***************************************************************************/
    /**
     * Same as resolve(String, Map) without overrides
     */
    public static String resolve(String a_sText)
    {
        return resolve(a_sText, null);
    }
    

    /**
     * This method resolves strings with "${}" tokens,
     * taking values from the special placeholders, the given overrides
     * and the context properties
     */
    public static String resolve
    (
        final String a_sText,
        final Map    a_overrides
    )
    {
        String result = "";
        int rightOffset = 0;
        int currentOffset = 0;

    // Each pass copies literal text up to the next "${" and then replaces one token. Empty input
    // returns "". Null input throws.
    loop:
        while (rightOffset < a_sText.length())
        {
            int leftOffset = a_sText.indexOf(CURLY_BRACE_RESOLVER_OPEN, rightOffset);

            if (leftOffset >= 0)
            {
                // Copies the literal text between the previous token and this one.
                result += a_sText.substring(currentOffset, leftOffset);
                currentOffset = leftOffset;
                // The first "}" after "${" closes the token, so braces cannot nest.
                rightOffset = a_sText.indexOf(CURLY_BRACE_RESOLVER_CLOSE, leftOffset);

                if (rightOffset >= 0)
                {
                    String propertyName = a_sText.substring(leftOffset + CURLY_BRACE_RESOLVER_OPEN.length(), rightOffset);
                    String propertyValue = null;

                    if ( propertyName.equals( APPLICATION_NAME_PROPERTY ) )
                    {
                        propertyValue = Context.getProperty( "ApplicationName" );
                    }
                    else if ( propertyName.equals( TITLE_NAME_PROPERTY ) )
                    {
                        // Get the type of this application.
                        String sType = Context.getProperty( "Type" );

                        if ( sType != null && sType.equals( "Title" ) )
                        {
                            // This is a title.
                            propertyValue = Context.getProperty( "ID" );

                            // Drops the ".Title.<Layer>" suffix from the ID. For example,
                            // "shop.Title.Prod" with Layer "Prod" becomes "shop". A match at
                            // position 0 is left as is.
                            int index = propertyValue.indexOf( "." + sType + "." + Context.getProperty( "Layer" ) );

                            if ( index > 0 )
                            {
                                propertyValue = propertyValue.substring( 0, index );
                            }
                        }
                    }
                    else if ( propertyName.equals( APPLICATION_HOME_PROPERTY ) )
                    {
                        propertyValue = Context.getProperty( "ApplicationConfigDir" );

                        if (propertyValue != null)
                        {
                            // Strip the config layer part from the application config dir.
                            //
                            int index = propertyValue.indexOf( "/" + "Config" + "/" + Context.getProperty( "Layer" ) );

                            if ( index > 0 )
                            {
                                propertyValue = propertyValue.substring( 0, index );
                            }
                        }
                    }
                    else if ( propertyName.equals( TITLE_HOME_PROPERTY ) )
                    {
                        // Get the type of this application.
                        String sType = Context.getProperty( "Type" );

                        if ( sType != null && sType.equals( "Title" ) )
                        {
                            // This is a title.
                            propertyValue = Context.getProperty( "HomeDir" );
                        }
                    }
                    else if ( propertyName.equals( TITAN_OS_NAME ) )
                    {
                        // Every os.name beginning with "Windows", such as "Windows 10", is
                        // reported as just "Windows".
                        if (m_isWindows)
                        {
                            propertyValue = "Windows";
                        }
                        else
                        {
                            propertyValue = m_sOsName;
                        }
                    }
                    else if ( propertyName.equals( TITAN_OS_TYPE ) )
                    {
                        if (m_isWindows)
                        {
                            propertyValue = "Windows";
                        }
                        else
                        {
                            propertyValue = "Unix";
                        }
                    }
                    else if ( propertyName.equals( TITAN_OS_EXT_EXE ) )
                    {
                        if (m_isWindows)
                        {
                            propertyValue = ".exe";
                        }
                        else
                        {
                            propertyValue = "";
                        }
                    }
                    else if ( propertyName.equals( TITAN_OS_EXT_CMD ) )
                    {
                        if (m_isWindows)
                        {
                            propertyValue = ".bat";
                        }
                        else
                        {
                            propertyValue = ".sh";
                        }
                    }
                    // Try the overrides
                    if ( a_overrides != null && a_overrides.get( propertyName ) != null )
                    {
                        Object value = a_overrides.get( propertyName );
                        if ( value instanceof String )
                        {
                            propertyValue = ( String ) value;
                        }
                    }

                    if ( propertyValue == null )
                    {
                        // no special placeholder with this name was found, we now check the
                        // local properties

                        if ( propertyName.equals( "" ) )
                        {
                            propertyValue = "";
                        }
                        else
                        {
                            propertyValue = Context.getProperty( propertyName );
                        }
                    }

                    if (propertyValue == null)
                    {
                        // An unresolved token is copied with its braces. For example,
                        // "${missing}/x" stays "${missing}/x".
                        result += a_sText.substring(leftOffset, rightOffset + 1);
                    }
                    else
                    {
                        result += propertyValue;
                    }

                    // Both offsets move past the "}", so the next search and the next literal copy
                    // start after this token.
                    currentOffset = ++rightOffset;
                }
                else

                {
                    /** No other curly braces. Append 'nested' like any regular text. */
                    result += a_sText.substring(leftOffset);
                    break loop;
                }
            }
            else
            {
                /** Nothing more to substitute. Just append remaining text verbatim. **/
                result += a_sText.substring(rightOffset);
                break loop;
            }
        }

        return result;
    }

}
