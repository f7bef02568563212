/*
 * Stand-in for the central administration's licence key service (LicenceKeyHandler), which can't
 * be had here. It always refuses: it answers no key for any user, so no licence is ever issued.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler;

import javax.jws.WebService;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler")
public class LicenceKeyHandlerStandIn implements LicenceKeyHandler {

    public byte[] getLicenceKeyByUserId(String userId) {
        return null;
    }
}
