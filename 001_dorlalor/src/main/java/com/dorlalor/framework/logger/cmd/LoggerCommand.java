/*
 * LoggerCommand does the Logger command's work on a node and reports each outcome in a
 * CommandResponse named Logger.COMMAND_NAME. execute dispatches on the "action" argument to
 * changeLoggerPriority. That method reads the category and priority name, converts the name
 * through LoggerManager.strPriorityToLevel to a log4j Priority int, and applies it with
 * LoggerManager.changeLoggerPriority. testBeforeExecution is a dry run: it checks that the
 * category is a known logger, applies the new priority, then puts the saved priority back. On an
 * exception, both methods try to restore the priority they saved and return a FAILED response.
 */
package com.dorlalor.framework.logger.cmd;

import com.dorlalor.sdk.framework.cmd.CommandResponse;
import com.dorlalor.sdk.framework.cmd.ICommand;
import com.dorlalor.sdk.framework.logger.LoggerManager;

import java.util.Properties;

import org.apache.log4j.Priority;

/**
 * LoggerCommand class is an implementation of 
 * com.dorlalor.sdk.framework.cmd.ICommand interface
 *
 * 
 * @see		com.dorlalor.sdk.framework.cmd.ICommand
 */
public class LoggerCommand implements ICommand
{
	/* (non-Javadoc)
	 * @see com.dorlalor.sdk.framework.cmd.ICommand#execute(java.util.Properties)
	 */
	public CommandResponse execute(Properties a_commandArguments)
	{
		// Stays null unless the action matches, so any other action value makes execute return
		// null.
		CommandResponse commandResponse = null;
		
	    // The "action" key must be present, because equalsIgnoreCase is called on it directly.
	    // Logger.checkArgumentsValidity fills this key with the default action when it is absent.
	    String sLoggerAction = 
		  a_commandArguments.getProperty("action");

	    // The match ignores case, so "CHANGELOGGERPRIORITY" also selects the priority change.
	    if(sLoggerAction.equalsIgnoreCase(Logger.CHANGE_LOGGER_PRIORITY_ACTION))
	    {
	    	commandResponse = changeLoggerPriority(a_commandArguments);
	    }
	    
	    return commandResponse;
	}

	/* (non-Javadoc)
	 * @see com.dorlalor.sdk.framework.cmd.ICommand#testBeforeExecution(java.util.Properties)
	 */
	public CommandResponse testBeforeExecution(Properties a_commandArguments)
	{
        // These start as empty strings so that the catch block can build its messages and attempt
        // a restore even if the exception came before they were assigned.
        String sLoggerCategory = "";
        String sLoggerPriority = "";
        String sCurrLoggerPriority = ""; 
        
	    CommandResponse commandResponse = new CommandResponse();
	    commandResponse.setCommandName(Logger.COMMAND_NAME);
	    
	    try
	    {
        sLoggerCategory = 
      	  a_commandArguments.getProperty(Logger.CATEGORY_ARGUMENT);

        // Only categories listed by LoggerManager.getLoggers() are tested. An unknown category
        // leaves every priority untouched and yields STATUS_FAILED with fault details.
        if(LoggerManager.getLoggers().contains(sLoggerCategory))
        {                
            sLoggerPriority = 
          	  a_commandArguments.getProperty(Logger.PRIORITY_ARGUMENT);
                        
            com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.DEBUG_PRIORITY, 
                    "commandlines.debug",
                    "try to change logger " + sLoggerCategory + 
                    " priority to " + sLoggerPriority);

            // save the current logger priority, for rollback
            sCurrLoggerPriority = LoggerManager.getLoggerPriority(sLoggerCategory);
            
            // change logger priority
            LoggerManager.changeLoggerPriority (sLoggerCategory, ((Priority)LoggerManager.strPriorityToLevel(sLoggerPriority)).toInt());
            
            // The priority is saved before it is changed, so the trace messages and the restore
            // below can report and reapply the original value.
            com.dorlalor.sdk.framework.logger.Logger.trace(this, "test for changing logger " + sLoggerCategory + 
                    " priority to " + sLoggerPriority + " was successed.");

            com.dorlalor.sdk.framework.logger.Logger.trace(this, "changing logger " + sLoggerCategory + 
                    " priority back to " + sCurrLoggerPriority);
            
            // restore the current logger priority
            LoggerManager.changeLoggerPriority (sLoggerCategory, ((Priority)LoggerManager.strPriorityToLevel(sCurrLoggerPriority)).toInt());
                        
            // OK is set only after the change and the restore have both completed without an
            // exception.
            commandResponse.setStatus(CommandResponse.STATUS_OK);
        }
        else
        {
            // logger name does not exist
            commandResponse.setStatus(CommandResponse.STATUS_FAILED);
            String sExceptionMessage = 
                "Test failed: Cannot perform logger priority change, Logger: " + 
                sLoggerCategory + " does not exist.";
            commandResponse.setFaultDetails(sExceptionMessage);
            com.dorlalor.sdk.framework.logger.Logger.trace(this, sExceptionMessage);
        }
	    }
	    catch(Exception ex)
	    {
	    	// The exception field receives just the exception's class name, while the fault
	    	// details add the requested priority and the exception message.
	    	commandResponse.setStatus(CommandResponse.STATUS_FAILED);
        	commandResponse.setException(ex.getClass().getName());        
	    	String sFaultDetails = "Test failed: Failed to change logger priority to "
	    		+ sLoggerPriority + ". Exception = " + ex.getMessage();
            commandResponse.setFaultDetails(sFaultDetails);
            
            // The restore sits in its own try, so a second failure is only logged and the FAILED
            // response is still returned.
            try
            {
                // restore the current logger priority
               LoggerManager.changeLoggerPriority(sLoggerCategory, ((Priority)LoggerManager.strPriorityToLevel(sCurrLoggerPriority)).toInt());
            }
            catch(Exception e)
            {
                com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.ERROR_PRIORITY, 
                        "commandlines.error", 
                              "Exception: " + e.toString());
            }
            // The warning passes the category and the exception message as separate arguments,
            // after the restore attempt has finished.
            com.dorlalor.sdk.framework.logger.Logger.log (this, com.dorlalor.sdk.framework.logger.Logger.WARN_PRIORITY, "commandlines.warn", 
                    sLoggerCategory, ex.getMessage());
	    }
	    return commandResponse;
	}

    /**
     * Performs the real priority change. The current priority is read first so that a failure
     * later in the method can roll back to it.
     */
    private CommandResponse changeLoggerPriority(Properties a_commandArguments)
    {
    	CommandResponse commandResponse = new CommandResponse();
        commandResponse.setCommandName(Logger.COMMAND_NAME);

        String sLoggerCategory = "";
        String currLoggerPriority = "";
        String sLoggerPriority = "";
        int priority;		
        
    	try
    	{

    		sLoggerCategory = 
    			a_commandArguments.getProperty(Logger.CATEGORY_ARGUMENT);

		    // get the current priority
	        currLoggerPriority = LoggerManager.getLoggerPriority (sLoggerCategory);
	        // This debug line records the starting priority before anything is changed.
	        com.dorlalor.sdk.framework.logger.Logger.log(this, 
	        		com.dorlalor.sdk.framework.logger.Logger.DEBUG_PRIORITY, "trace", 
	                "the current logger ("+sLoggerCategory+") priority is: " + 
	                currLoggerPriority);
    		
    		sLoggerPriority = 
    			a_commandArguments.getProperty(Logger.PRIORITY_ARGUMENT);
                        
			com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.DEBUG_PRIORITY, 
					"trace",
			        "try to change Logger (" + sLoggerCategory + ") priority to " + 
			        sLoggerPriority + ".");
            
            // change logger priority
	        priority = ((Priority)LoggerManager.strPriorityToLevel(sLoggerPriority)).toInt();
	        LoggerManager.changeLoggerPriority(sLoggerCategory, priority);

        	// The details text set here is what Logger.main prints after "INFO" when the status is
        	// OK.
        	commandResponse.setStatus(CommandResponse.STATUS_OK);
        	commandResponse.setDetails("Priority for logger " + sLoggerCategory + " was changed successfully.");
        }
        catch(Exception ex)
        {
        	com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.ERROR_PRIORITY, 
        			"commandlines.error", 
                    "Exception: " + ex.toString());
        	com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.ERROR_PRIORITY, 
        			"commandlines.error", 
                    "Rolling back to previous priority");        
        	// A failure anywhere from reading the category to applying the priority ends here,
        	// with toString of the exception stored as the exception text.
        	commandResponse.setStatus(CommandResponse.STATUS_FAILED);
        	commandResponse.setException(ex.toString());
            commandResponse.setFaultDetails("Failed to change priority for logger " + sLoggerCategory + 
            		". Rolling back to use previous priority.");
            try
            {
               // The rollback parses the saved priority as an integer string. Any exception from
               // this call is only logged, and the FAILED response is still returned.
               LoggerManager.changeLoggerPriority(sLoggerCategory, Integer.parseInt(currLoggerPriority));
            }
            catch(Exception e)
            {
                com.dorlalor.sdk.framework.logger.Logger.log(this, com.dorlalor.sdk.framework.logger.Logger.ERROR_PRIORITY, 
                		"commandlines.error", 
                        "Exception: " + e.toString());
            }
        }
    	// The returned response is never null: it is either OK with details or FAILED with
    	// exception and fault details.
    	return commandResponse;
    }
 
}
