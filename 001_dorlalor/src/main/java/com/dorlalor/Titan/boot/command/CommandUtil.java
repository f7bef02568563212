package com.dorlalor.Titan.boot.command;

import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class has tools to parse commandLine arguments
 */
public class CommandUtil 
{
	/** Help key used to detect help from the arguments and display the help */
    public static final String HELP_KEY        = "-help";
    public static final String USAGE_KEY        = "usage";  
    public static final String DESCR_KEY		= "desc";
    public static final String ARGUMENT_KEY	    = "arg";
    public static final String KEY_DELIMITER	= ".";
	
	
    /**
     * Parses the entered command arguments, the first argument in the command arguments
     * is the action name and the properties following it are the arguments to the action.<p>
     * For example: if the entered command is:<p>
     * <code>addUser -name John -password 1234</code><p>
     * The first argument in the command is the action name (addUser),
     * the props will be name = John and password = 1234
     */
    public static Properties parse(String[] a_args) throws IllegalArgumentException
    {
		
        Properties rc = new Properties();
		
        // Get the number of arguments
        int length = a_args.length;
		
        // If there are less than 1 argument or the first argument
        // starts with "-"
        if (length < 1 || a_args[0].startsWith("-"))
            throw new IllegalArgumentException("Illegal arguments");
		
        int i = 1;
        while (i < length)
        {
            // Skip the "-" in the argument
            String argKey = a_args[i++].substring(1);
			
            String argValue = null;
			
            // If there is no more arguments or if the following argument
            // starts with "-"
            if (i == length || a_args[i].startsWith("-"))
                // Set true as the argument value
                argValue = Boolean.TRUE.toString();
            else
                // Set the next arguments as the arguments value
                argValue = a_args[i++];
						
			
            // A repeated key keeps its last value.
            rc.setProperty(argKey, argValue);
			
            // If there are more arguments follows the current properties, 
            // there is an error.
            if ((i < length) && !a_args[i].startsWith("-"))
                throw new IllegalArgumentException("Illegal arguments");
        }
		
        return rc;
    }
    
    /**
     * this method returns the help according to the command help properties object
     * @param a_help
     * @param a_sCommandName
     * @return String - the command help string
     */
    public static String getHelp(Properties a_help, String a_sCommandName)
    {
        String commandHelp = "";
        if(a_help != null)
        {
            // Help keys follow the pattern <command>.desc, <command>.arg,
            // <command>.<arg>.desc/usage/arg and <command>.<arg>.<sub>.desc.
            String commandPrefix = a_sCommandName + CommandUtil.KEY_DELIMITER;
            String commandDesc = a_help.getProperty(commandPrefix + CommandUtil.DESCR_KEY);
            if(commandDesc!=null)
                commandHelp += commandDesc +"\n";
            

            // check if the command contains args
            String commandArg = a_help.getProperty(a_sCommandName + CommandUtil.KEY_DELIMITER +
                                         CommandUtil.ARGUMENT_KEY);
            if(commandArg == null)
                return commandHelp;
            
                                        
            // The .arg value is a whitespace-separated list of names, for example "name password"
            // gives two entries.
            StringTokenizer strTok = new StringTokenizer(commandArg);
            ArrayList commandArgList = new ArrayList();
            while(strTok.hasMoreElements())
            {
                commandArgList.add(strTok.nextToken());
            }
                            

            for(int i =0;i<commandArgList.size();i++)
            {
                // add the desc string
                String actionDesc = a_help.getProperty(commandPrefix + (String)commandArgList.get(i) + CommandUtil.KEY_DELIMITER+ CommandUtil.DESCR_KEY);
                if(actionDesc !=null)
                    commandHelp += actionDesc +"\n";

                // add the usage string
                String actionUsage = a_help.getProperty(commandPrefix + (String)commandArgList.get(i) + CommandUtil.KEY_DELIMITER + CommandUtil.USAGE_KEY);
                if(actionUsage != null)
                    commandHelp += actionUsage +"\n";

                // add the args desc string
                String actionArg = a_help.getProperty(commandPrefix + (String)commandArgList.get(i) + CommandUtil.KEY_DELIMITER +CommandUtil.ARGUMENT_KEY);
                if(actionArg == null)
                    continue;
                
                StringTokenizer actionStrTok = new StringTokenizer(actionArg);
                ArrayList actionArgList = new ArrayList();
                while(actionStrTok.hasMoreTokens())
                {
                    actionArgList.add(actionStrTok.nextToken());
                }
                            

                for(int j =0; j<actionArgList.size();j++)
                {
                    String actionArgDesc = a_help.getProperty(commandPrefix + (String)commandArgList.get(i) + CommandUtil.KEY_DELIMITER +
                                                                   (String)actionArgList.get(j) + CommandUtil.KEY_DELIMITER + CommandUtil.DESCR_KEY);
                                
                    // Sub-arguments without a description are left out silently, so the printed
                    // list can be shorter than the .arg list.
                    if(actionArgDesc != null)
                    {
                        // add the key
                        commandHelp += (String)actionArgList.get(j) +"\t";
                        // add the value
                        commandHelp += actionArgDesc +"\n";
                    }
                }
            }
        }
        return commandHelp;
    }
}
