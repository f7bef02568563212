/*
 * Stand-in for the central integration server's TIE service (TIEService), which can't be had
 * here: it keeps each report it receives (the TIE user name and the report data) in the order of
 * arrival and accepts it.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.tie.service.TIEServiceIntf;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieRequest;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieResponse;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.tie.service.TIEServiceIntf")
public class TieStandIn implements TIEServiceIntf {

    private final List<TieRequest> reports = new ArrayList<TieRequest>();

    public TieResponse sendDataToTie(TieRequest parameters) {
        synchronized (reports) {
            reports.add(parameters);
        }
        TieResponse response = new TieResponse();
        TieResponse.IsTransactionOk ok = new TieResponse.IsTransactionOk();
        ok.setValue("IS_OK");
        response.setIsTransactionOk(ok);
        response.setErrorCode("0");
        response.setErrorMessage("");
        return response;
    }

    List<TieRequest> getReports() {
        synchronized (reports) {
            return new ArrayList<TieRequest>(reports);
        }
    }
}
