package com.melbevan.vcc.vida.bl.rules;

import com.melbevan.vcc.vida.bl.vo.Qw90VO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Apply special rules that must be applied to models at qw90.
 */
public class Qw90Rules {

    private static Logger log = Logger.getLogger(Qw90Rules.class);
    /**
     * The pattern is anchored and uses matches(), so only model names starting with "S40" or "V40"
     * qualify; "XS40" does not.
     */
    private static Pattern pattern = Pattern.compile("^[SV]40.*");


    /**
     * This rule is for X40 vehicles. If VIN contains "18" or "24" at the sixth and seventh positions
     * The Chassis code should be "DYNAMIC" otherwise the chassis code should be "COMFORT".
     * This only applies to S40 and V40 vehicles model year 1996 to 2000.
     *
     * @param qw90VO
     * @param vehicleModel
     * @param modelYear
     * @return the modified qw90VO
     */
    public Qw90VO applyRuleX40(Qw90VO qw90VO, String vehicleModel, String modelYear) {

        try {
            //A missing model year is treated as year 0
            if (modelYear == null) {
                modelYear = "0";
            }

            // A non-numeric model year throws NumberFormatException, which is caught below, so the
            // VO is returned unchanged.
            int year = Integer.parseInt(modelYear);

            //The X40 S40 or V40 vehicles...
            Matcher matcher = pattern.matcher(vehicleModel);
            if (matcher.matches() && year >= 1996 && year <= 2000) {
                String vin = qw90VO.getVin();
                if (vin == null || vin.equals("")) {
                    log.error("Unable to find VIN on QW90VO: " + qw90VO.toString());
                } else {
                    // Takes the sixth and seventh characters (indexes 5 and 6); for "YV1VS1858"
                    // this gives "85". A VIN shorter than seven characters throws
                    // StringIndexOutOfBoundsException, which the catch below does not handle.
                    String engineCodeInVin = vin.substring(5, 7);
                    if (engineCodeInVin.equals("18") || engineCodeInVin.equals("24")) {
                        qw90VO.setChassisCode("DYNAMIC");
                    } else {
                        qw90VO.setChassisCode("COMFORT");
                    }
                }
            }
        } catch (NumberFormatException nfe) {
            log.error("NumberFormatException caught when applying X40 rule for modelYear " + modelYear, nfe);
        }

        // The same instance is changed in place and returned, so callers may ignore the return
        // value.
        return qw90VO;
    }
}
