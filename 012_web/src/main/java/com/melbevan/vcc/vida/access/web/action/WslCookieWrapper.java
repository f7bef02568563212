/*
 * Creates cookie wrappers through giveMeAnInstance. It first tries the superclass constructor
 * without a name and, if that throws, retries with the name "WSLX".
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.wsl.SecurityAuthException;
import com.melbevan.wsl.WSLCookie;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class WslCookieWrapper extends WSLCookie {
  /**
   * Holds the class object used to name the logger; classForName fills it while the logger field
   * is initialised.
   */
  static Class wslCookieWrapperClass;
  private static Logger log =
    Logger.getLogger(wslCookieWrapperClass != null ?
                     wslCookieWrapperClass :
                     (wslCookieWrapperClass =
                        classForName("com.melbevan.vcc.vida.access.web.action.WslCookieWrapper")));

  private WslCookieWrapper(HttpServletRequest request)
    throws SecurityAuthException {
    super(request);
  }

  private WslCookieWrapper(HttpServletRequest request, String name)
    throws SecurityAuthException {
    super(request, name);
  }

  /**
   * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so the call can appear
   * in a static field initialiser.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch( ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static WslCookieWrapper giveMeAnInstance(HttpServletRequest request)
    throws SecurityAuthException {
    WslCookieWrapper wslCookieWrapper = null;

    try {
      wslCookieWrapper = new WslCookieWrapper(request);
    } catch (Exception e) {
      // The first failure is logged only when VidaConfig reports a CAS server. If the retry also
      // throws, its SecurityAuthException reaches the caller.
      if (VidaConfig.isCASServer()) {
        log.error("Error getting Ford-WSL cookie: " + e.getMessage());
      }
      wslCookieWrapper = new WslCookieWrapper(request, "WSLX");
    }

    return wslCookieWrapper;
  }
}
