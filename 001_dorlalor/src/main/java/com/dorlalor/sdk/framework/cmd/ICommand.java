package com.dorlalor.sdk.framework.cmd;

import java.util.Properties;

/**
 *  An interface with 1 method for command execution.
 *
*/

public interface ICommand
{
    /**
     *  Executes command and returns command's response.
     *
     *  @param a_arguments properties for command execution.
     *
     *  @return an object that holds all information about command's action result.
    */

    public CommandResponse execute( Properties a_arguments );

    /**
     *  Runs the command's checks without performing its action (the first stage of a command
     *  sent with the testBefore argument).
     *
     *  @param a_arguments properties for command execution.
     *
     *  @return an object that holds the result of the checks.
    */
    public CommandResponse testBeforeExecution( Properties a_arguments );
}
