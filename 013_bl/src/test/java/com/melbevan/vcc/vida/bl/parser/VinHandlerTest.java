package com.melbevan.vcc.vida.bl.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.junit.Test;

/**
 * The rules a VIN goes through before and while it becomes a vehicle spec.
 */
public class VinHandlerTest {

    @Test
    public void decodeRefusesVinsThatAreNotSeventeenCharactersBeforeAnyLookup() {
        // null, empty, 16 and 18 characters; each must fail on the length rule, since no database
        // is set up here.
        String[] bad = {null, "", "YV1LS61F2Y266722", "YV1LS61F2Y26672270"};
        for (String vin : bad) {
            try {
                VinHandler.decodeVIN(vin, true, "1001");
                fail("accepted " + vin);
            } catch (VidaException e) {
                // the verification message, not a database failure
                assertTrue(e.getMessage(), e.getMessage().contains("VIN"));
            }
        }
    }

    @Test
    public void vehicleSpecTakesChassisNumberFromTheLastSixCharactersOfAFullVin() {
        VehicleSpecVO spec = new VehicleSpecVO();
        // A 17-character VIN is upper-cased, and its last six characters, "667227", become the
        // chassis number.
        spec.setVin("yv1ls61f2y2667227");
        assertEquals("YV1LS61F2Y2667227", spec.getVin());
        assertEquals("667227", spec.getChassiNr());

        VehicleSpecVO shortSpec = new VehicleSpecVO();
        // A 16-character VIN is kept as given, lower case included, and gets no chassis number.
        shortSpec.setVin("yv1ls61f2y266722");
        assertEquals("yv1ls61f2y266722", shortSpec.getVin());
        assertNull(shortSpec.getChassiNr());
    }
}
