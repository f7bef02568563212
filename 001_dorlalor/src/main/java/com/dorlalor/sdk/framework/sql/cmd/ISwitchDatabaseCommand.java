/*
 * Declares a command contract that switches to a named database and may throw SQLException.
 */
package com.dorlalor.sdk.framework.sql.cmd;

import java.sql.SQLException;

public interface ISwitchDatabaseCommand
{
    public static final String UID = "SwitchDatabaseCommand";

    public void switchDatabase(String a_sDatabaseName)
        throws SQLException;
}
