package com.melbevan.vcc.vida.eupdatelaunch;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Stand-in for the eUpdate launcher, the desktop program that downloads and installs updates on a
 * workstation installation. When the system property <code>vida.eupdate.command</code> names a
 * program it is started with the action ("check" or "install") and the user id; otherwise there
 * is no eUpdate client on this machine and the request is only logged.
 */
public class EUpdateLaunch {
    private static final Logger log = Logger.getLogger(EUpdateLaunch.class);

    public static void launchEUpdate(String userId) throws IOException {
        launch("check", userId);
    }

    public static void launchInstallationOfDownloadedEUpdates(String userId) throws IOException {
        launch("install", userId);
    }

    private static void launch(String action, String userId) throws IOException {
        String command = System.getProperty("vida.eupdate.command");
        if (command == null || command.length() == 0) {
            log.info("No eUpdate client installed, skipping " + action + " for user " + userId);
            return;
        }
        new ProcessBuilder(command, action, String.valueOf(userId)).inheritIO().start();
    }
}
