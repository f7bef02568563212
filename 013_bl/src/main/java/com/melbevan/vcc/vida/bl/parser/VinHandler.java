/*
 * Decodes a 17 character VIN through base data DAOs into choice lists of model years, body styles,
 * engines, transmissions and steering. Those lists are narrowed to what the model, model years and
 * partner group allow, and any single remaining choice is copied into a VehicleSpecVO. vinHandling
 * is the entry point: it may swap in a test VIN when debug logging is on, then calls the
 * two-argument decodeVIN. That form picks whether transmissions take part and hands over to the
 * three-argument form, which verifies the VIN and filters the result in place.
 * orderVehicleSpecList separately keeps a per-user list of at most ten recent vehicles in step
 * with the recent VIN store.
 */
package com.melbevan.vcc.vida.bl.parser;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.basedata.ModelYearReader;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BodyStyleDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.EngineDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.TransmissionDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class VinHandler {
    /**
     * VIN length.
     */
    public static final int VIN_LENGTH = 17;

    /**
     * Maximum number of recent vins.
     * 
     */
    public static final int MAX_RECENTVINS = 10;

    private static Logger log = Logger.getLogger(VinHandler.class);

    /**
     *
     * @param vin
     *            - VIN as String to use for decode
     * @param decodeWithTransmission
     *            - True means that we will use the transmission as well to get
     *            a more specific result
     * @param partnerGroupId
     *            - select on partner group id
     * @return VehicleProfileChoiceContainerVO - VO with data from decoding the
     *         VIN
     * @throws VidaException
     *             - VidaException
     *
     */
    public static VehicleProfileChoiceContainerVO decodeVIN(String vin,
            boolean decodeWithTransmission, String partnerGroupId)
            throws VidaException {
        // The format check runs before any database access, so a null, empty or wrongly sized VIN
        // fails with VidaException and no query is made.
        verifyVIN(vin);
        VehicleProfileChoiceContainerVO vo = null;
        try {
            vo = BasedataDAOFactory.singleton().getVinDAO().findByVin(vin,
                    partnerGroupId);
            // A VIN with no match is only logged, so callers get null and must check for it.
            if (vo != null) {
                // Keep only the component objects valid for the selected
                // partner group
                validateComponentsForPartnerGroup(vo, partnerGroupId,
                        decodeWithTransmission);
            } else {
                log.error("Unable to find vehicle with VIN: " + vin);
            }
            return vo;
        } catch (SQLException sqle) {
            // SQL failures reach the caller as the VidaException DatabaseExceptionChecker builds
            // from them, which is why only VidaException is declared.
            throw DatabaseExceptionChecker.check(sqle);
        }

    }

    /**
     * Decodes a VIN.
     * 
     * @param vin
     *            Vehicle identification number
     * @param vinPartnerGroup
     *            The vehicle partner group
     * @return VehicleProfileChoiceContainerVO - VO with data from decoding the
     *         VIN
     * @throws VidaException
     *             If any error occurs retrieving the vehicle data
     */
    public static VehicleProfileChoiceContainerVO decodeVIN(String vin,
            String vinPartnerGroup) throws VidaException {

        boolean decodeWithTransmission = false;
        // Partner groups "1001" and "1003" decode without transmission filtering, and every other
        // group decodes with it. equals is called on vinPartnerGroup, so a null group throws
        // NullPointerException.
        if (vinPartnerGroup.equals("1001") || vinPartnerGroup.equals("1003")) {
            decodeWithTransmission = false;
        } else {
            decodeWithTransmission = true;
        }

        return decodeVIN(vin, decodeWithTransmission, vinPartnerGroup);
    }

    public static void verifyVIN(String vin) throws VidaException {
        // The empty check runs first, so it gets its own message; a VIN of 16 or 18 characters
        // fails the second check instead.
        if ((vin == null) || ("".equals(vin))) {
            throw new VidaException("VIN cannot be null or empty");
        } else if (vin.length() != VIN_LENGTH) {
            throw new VidaException("Invalid length of VIN " + vin
                    + ", must be " + VIN_LENGTH + " characters");
        }
    }

    /**
     * Narrows the decoded component lists of vpcc in place to those allowed for its model, model
     * years and partner group. Nothing happens unless model years and a model are present.
     */
    protected static void validateComponentsForPartnerGroup(
            VehicleProfileChoiceContainerVO vpcc, String partnerGroupId,
            boolean decodeWithTransmission) throws VidaException {
        Collection myList = vpcc.getModelYearList();
        VehicleModelVO vm = vpcc.getVehicleModelVO();
        if ((myList != null) && (myList.size() != 0) && (vm != null)) {
            VehicleProfileSearchVO vpSearch = new VehicleProfileSearchVO();
            for (Iterator it = vpcc.getModelYearList().iterator(); it.hasNext();) {
                vpSearch.addModelYearVO((ModelYearVO) it.next());
            }

            vpSearch.setVehicleModelVO(vpcc.getVehicleModelVO());
            try {
                // If the partner group cannot be read, the error is logged and vpcc is returned
                // unfiltered rather than failing the decode.
                vpSearch.setPartnerGroupVO(BasedataDAOFactory.singleton()
                        .getPartnerGroupBaseDataDAO().findById(partnerGroupId));
            } catch (SQLException e) {
                log.error(
                        "Error when getting partnergroup vo: " + e.getMessage(),
                        e);
                return;
            }

            // Body style
            Collection<AbstractVehicleComponentVO> bsList = vpcc.getBodyStyleList();
            if ((bsList != null) && (bsList.size() > 0)) {
                BodyStyleDAO bsDao = BasedataDAOFactory.singleton()
                        .getBodyStyleDAO();

                Collection allowedBsList = null;
                try {
                    allowedBsList = bsDao
                            .getCollectionByVehicleProfileSearch(vpSearch);
                } catch (SQLException e) {
                    log.error("Error when getting bodystyle collection: "
                            + e.getMessage());
                    throw DatabaseExceptionChecker.check(e);
                }
                // Removals go to a copy while the original is iterated, which avoids a
                // ConcurrentModificationException. A null allowed list skips filtering and keeps
                // every body style, and matching relies on BodyStyleVO equals.
                Iterator i = bsList.iterator();
                Collection<AbstractVehicleComponentVO> modifiedBsList = new ArrayList<AbstractVehicleComponentVO>(
                        bsList);
                while (i.hasNext() && (allowedBsList != null)) {
                    BodyStyleVO bs = (BodyStyleVO) i.next();
                    if (!allowedBsList.contains(bs)) {
                        modifiedBsList.remove(bs);
                    }
                }
                vpcc.setBodyStyleList(modifiedBsList);
            }

            // The transmission count is taken before any engine filtering so that a later drop to
            // one transmission can be detected. The transmission list must not be null here.
            int orgTransSize = vpcc.getTransmissionList().size();

            // Engine
            if (decodeWithTransmission) {
                setAllowedEngineList(vpcc, vpSearch);
            }
            // The engine count is taken after the optional engine filtering, and an empty engine
            // list at this point aborts the decode.
            int orgEngSize = vpcc.getEngineList().size();
            if (orgEngSize == 0) {
                throw new VidaException("No engine was found");
            }

            // Transmission
            setAllowedTransmissionList(vpcc, vpSearch, decodeWithTransmission);
            // The two filters feed each other. If transmissions went from, say, three to one,
            // engines are filtered again against that single transmission. Then, if the engine
            // count taken above was two or more and only one engine is left, transmissions are
            // filtered once more for that engine.
            if (orgTransSize > 1 && vpcc.getTransmissionList().size() == 1) {
                setAllowedEngineList(vpcc, vpSearch);
            }
            if (orgEngSize > 1 && vpcc.getEngineList().size() == 1) {
                setAllowedTransmissionList(vpcc, vpSearch,
                        decodeWithTransmission);
            }
        }
    }

    /**
     * Replaces the transmission list of vpcc. With decodeWithTransmission it keeps only decoded
     * transmissions that are also allowed; otherwise it takes the allowed list as is, including
     * entries the decode did not return.
     */
    private static void setAllowedTransmissionList(
            VehicleProfileChoiceContainerVO vpcc,
            VehicleProfileSearchVO vpSearch, boolean decodeWithTransmission)
            throws VidaException {
        Collection<AbstractVehicleComponentVO> transList = vpcc
                .getTransmissionList();

        if ((transList != null) && (transList.size() > 0)) {
            TransmissionDAO transDao = BasedataDAOFactory.singleton()
                    .getTransmissionDAO();
            Collection<AbstractVehicleComponentVO> allowedTransList = null;
            try {
                // Get the list of allowed transmissions for a selected
                // engine (the filtered one from the list of engines
                // before)
                Collection engList = vpcc.getEngineList();
                // With exactly one engine left, the allowed transmissions are those for that
                // engine; otherwise the query uses only the search criteria.
                if (engList.size() == 1) {
                    Iterator it = engList.iterator();
                    allowedTransList = transDao
                            .getCollectionByVehicleProfileSearch(vpSearch,
                                    (EngineVO) it.next());
                } else {
                    allowedTransList = transDao
                            .getCollectionByVehicleProfileSearch(vpSearch);
                }
            } catch (SQLException e) {
                log.error("Error when getting transmission collection: "
                        + e.getMessage());
                throw DatabaseExceptionChecker.check(e);
            }
            Collection<AbstractVehicleComponentVO> modifiedTransmissionList = null;
            if (decodeWithTransmission) {
                // Keep only the decoded transmissions that are allowed
                Iterator i = transList.iterator();
                // A HashSet copy is used, so duplicates collapse, the original order is not kept,
                // and membership depends on TransmissionVO equals and hashCode.
                modifiedTransmissionList = new HashSet<AbstractVehicleComponentVO>(
                        transList);

                while (i.hasNext() && (allowedTransList != null)) {
                    TransmissionVO vo = (TransmissionVO) i.next();
                    if (!allowedTransList.contains(vo)) {
                        modifiedTransmissionList.remove(vo);
                    }
                }

            } else {
                // Without transmission decoding, the decoded list is discarded and replaced by the
                // allowed list from base data.
                modifiedTransmissionList = allowedTransList;
            }
            vpcc.setTransmissionList(modifiedTransmissionList);
        }
    }

    /**
     * Keeps only those engines of vpcc that base data allows for the search, narrowed to one
     * transmission when the transmission list holds exactly one. A null or empty engine list is
     * left as it is.
     */
    private static void setAllowedEngineList(
            VehicleProfileChoiceContainerVO vpcc,
            VehicleProfileSearchVO vpSearch) throws VidaException {

        Collection<AbstractVehicleComponentVO> engList = vpcc.getEngineList();
        if ((engList != null) && (engList.size() > 0)) {
            EngineDAO engDao = BasedataDAOFactory.singleton().getEngineDAO();

            Collection allowedEngList = null;
            try {
                // Get the list of allowed engines for a selected
                // transmission (the filtered one from the list of
                // transmissons before)
                Collection transList = vpcc.getTransmissionList();
                if (transList.size() == 1) {
                    Iterator it = transList.iterator();
                    allowedEngList = engDao.getCollectionByVehiclProfileSearch(
                            vpSearch, (TransmissionVO) it.next());
                } else {
                    allowedEngList = engDao
                            .getCollectionByVehicleProfileSearch(vpSearch);
                }
            } catch (SQLException e) {
                log.error("Error when getting engine collection: "
                        + e.getMessage());
                throw DatabaseExceptionChecker.check(e);
            }
            Iterator i = engList.iterator();
            // An ArrayList copy keeps the decoded order and lets entries be removed while the
            // original is iterated. A null allowed list leaves every engine in place.
            Collection<AbstractVehicleComponentVO> modifiedEngList = new ArrayList<AbstractVehicleComponentVO>(
                    engList);
            while (i.hasNext() && (allowedEngList != null)) {
                EngineVO vo = (EngineVO) i.next();
                if (!allowedEngList.contains(vo)) {
                    modifiedEngList.remove(vo);
                }
            }
            vpcc.setEngineList(modifiedEngList);

        }
    }

    /**
     * Builds a VehicleSpecVO for the VIN and partner group and fills only the fields that the
     * decode resolved to exactly one choice; fields with several or no choices stay unset.
     */
    public static VehicleSpecVO vinHandling(String vin,
            final String partnerGroupId) throws VidaException {

        final VehicleSpecVO vehicleSpecVO = new VehicleSpecVO();
        log.debug("Lets handle VIN: " + vin);

        vehicleSpecVO.setVin(vin);
        vehicleSpecVO.setPartnerGroup(partnerGroupId);

        /*
         * In debug mode a 17 character VIN starting with a digit is replaced
         * by a fixed test VIN
         */
        if (log.isDebugEnabled() && (vin != null) && !"".equals(vin)) {
            if (Character.isDigit(vin.charAt(0))) { // first char is digit
                if (vin.length() == VIN_LENGTH) {
                    String generatedVin = vinGenerator(vin);
                    // A mapped VIN of any other length is ignored, so decoding goes on with the
                    // VIN as given.
                    if (generatedVin.length() == VIN_LENGTH) {
                        vin = generatedVin;
                        vehicleSpecVO.setVin(vin);
                    }
                    // Else probably not a valid test vin..
                }

            }
        }

        /*
         * Vehicle decoding for the given partner group
         */

        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVOfromVinSearch = null;
        // The two-argument decodeVIN verifies the VIN, so a wrong length throws here. A null
        // result leaves only the VIN and partner group set on the returned spec.
        vehicleProfileChoiceContainerVOfromVinSearch = VinHandler.decodeVIN(
                vin, partnerGroupId);

        /*
         * Copy the unambiguous decoded values into the vehicle spec
         */

        if (vehicleProfileChoiceContainerVOfromVinSearch != null) {
            log.debug(vehicleProfileChoiceContainerVOfromVinSearch.toString());

            // Vehicle Model
            final VehicleModelVO carModelFromVinSearch = vehicleProfileChoiceContainerVOfromVinSearch
                    .getVehicleModelVO();
            final List<String> modelIdList = new ArrayList<String>();
            modelIdList.add(String.valueOf(carModelFromVinSearch.getId()));
            final List<String> modelDescList = new ArrayList<String>();
            modelDescList.add(carModelFromVinSearch.getDescription());
            vehicleSpecVO.setVehicleModelVO(carModelFromVinSearch);

            // ModelYear
            final Collection<ModelYearVO> modelYearList = vehicleProfileChoiceContainerVOfromVinSearch
                    .getModelYearList();

            if ((modelYearList != null) && (modelYearList.size() > 0)
                    && (modelYearList.size() == 1)) {
                // The model year is read again by id through ModelYearReader instead of using the
                // decoded VO directly.
                final ModelYearVO modelYearVO = modelYearList.iterator().next();
                vehicleSpecVO
                        .setModelYearVO(ModelYearReader.getModelYearVOById(
                                modelYearVO.getId()));
            }

            // Engine
            Collection engineList = vehicleProfileChoiceContainerVOfromVinSearch
                    .getEngineList();
            // As with the model year, engine, transmission and steering are set only when exactly
            // one candidate remains, so an ambiguous decode leaves them unset.
            if ((engineList != null) && (engineList.size() > 0)
                    && (engineList.size() == 1)) {
                final EngineVO engine = (EngineVO) engineList.iterator().next();
                vehicleSpecVO.setEngineVO(engine);
            }

            // Transmission
            final Collection transmissionList = vehicleProfileChoiceContainerVOfromVinSearch
                    .getTransmissionList();
            if ((transmissionList != null) && (transmissionList.size() > 0)
                    && (transmissionList.size() == 1)) {
                final TransmissionVO transmissionVO = (TransmissionVO) transmissionList
                        .iterator().next();
                vehicleSpecVO.setTransmissionVO(transmissionVO);
            }

            // Steering
            final Collection steeringList = vehicleProfileChoiceContainerVOfromVinSearch
                    .getSteeringList();
            if ((steeringList != null) && (steeringList.size() > 0)
                    && (steeringList.size() == 1)) {
                final SteeringVO steeringVO = (SteeringVO) steeringList
                        .iterator().next();
                vehicleSpecVO.setSteeringVO(steeringVO);
            }

        }
        return vehicleSpecVO;

    }

    /**
     * Maps a test VIN to a fixed VIN chosen by its first character.
     * @param vin the vin
     *            
     * @return String - the mapped VIN, or the given VIN if no mapping exists
     */
    public static String vinGenerator(final String vin) {
        // test vin redirects
        String answer = null;

        // Only the first character picks the mapping; the rest of the given VIN plays no part in
        // the result.
        if (vin.startsWith("1")) {
            answer = "YV1LZ56DXY2736349";
        } else if (vin.startsWith("2")) {
            answer = "YV1LW5642W2360395";
        } else if (vin.startsWith("3")) {
            answer = "YV1945866W1234629";
        } else if (vin.startsWith("4")) {
            answer = "YV1LS61F2Y2667227";
        } else if (vin.startsWith("5")) {
            answer = "YV1SW61P212048331";
        } else if (vin.startsWith("6")) {
            answer = "YV1LW65F2Y683325";
        } else if (vin.startsWith("7")) {
            answer = "YV1RS65P212000500";
        } else if (vin.startsWith("8")) {
            answer = "YV1RS65P922122056";
        } else if (vin.startsWith("9")) {
            answer = "YV1TS61R91193741";
        } else if (vin.startsWith("0")) {
            answer = "YV1RS59G242370046";
        } else {
            // Any other first character, and the empty string, returns the given VIN unchanged.
            answer = vin;
        }
        return answer;
    }

    /**
     * Manual run that points the database configuration at a properties file through a system
     * property, then decodes two VINs, once with and once without transmission filtering.
     */
    public static void main(String[] args) {
        try {
            System.setProperty("app.database.properties",
                    "C:\\temp\\AIOC_database.properties");
            VinHandler.decodeVIN("YV1TS61F2Y1065654", true, "1001");
            VinHandler.decodeVIN("YV1KS960XV1104523", false, "1001");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
    *
    * @param originalList
    *            - list of VehicleSpecVO
    * @param voToAdd
    *            - VehicleSpecVO that will be added in list
    * @param userVo
    *            - UserVO with info about user
    * @param fromRecentVin
    *            - boolean value that show if it is from recent vin
    * @return List<VehicleSpecVO> ordered list
    * @throws VidaException
    *             - VidaException
    * @throws SQLException
    *             - SQLException
    */
   public static synchronized List<VehicleSpecVO> orderVehicleSpecList(
           final List<VehicleSpecVO> originalList,
           final VehicleSpecVO voToAdd, final UserVO userVo,
           final boolean fromRecentVin) throws VidaException, SQLException {
       // A new list is built and returned, so originalList is not reordered or shortened. The
       // method is synchronized on the class, so concurrent callers update the recent VIN store
       // one at a time.
       final List<VehicleSpecVO> vehList = new ArrayList<VehicleSpecVO>();

       final BlProvider blProvider = BlProviderFactory.getBlProvider();
       final IRecentVINHandler vinHandler = blProvider.getRecentVinHandler();

       boolean isAdded = false;

       for (VehicleSpecVO tmpSpec : originalList) {
           // An entry with the same VIN moves to the front. When coming from the recent list the
           // stored entry is kept; otherwise voToAdd takes its place and inherits its symptom
           // collection.
           if (tmpSpec.getVin().equals(voToAdd.getVin())) {

               if (fromRecentVin) {
                   vehList.add(0, tmpSpec);
               } else {
                   voToAdd.setSymptomColl(tmpSpec.getSymptomColl());
                   vehList.add(0, voToAdd);
                   tmpSpec = voToAdd;
               }

               // In the non-recent case tmpSpec is now voToAdd itself, so this only refreshes the
               // comm tool fields of a stored entry reopened from the recent list.
               if (tmpSpec.getCommTool() != null
                       && !tmpSpec.getCommTool().equals(voToAdd.getCommTool())) {
                   tmpSpec.setCommTool(voToAdd.getCommTool());
                   tmpSpec.setCommToolStatus(voToAdd.getCommToolStatus());
                   tmpSpec.setCommToolSWDL(voToAdd.isCommToolSWDL());
               }
               isAdded = true;
               // Each match also updates the order of that VIN in the store. If several entries
               // share the VIN, each is moved to index 0 in turn, so the last one ends up first.
               vinHandler.updateRecentVINOrder(userVo, tmpSpec);

           } else {
               vehList.add(tmpSpec);
           }
       }
       // A VIN not yet in the list goes to the front and is inserted into the store for the user.
       if (!isAdded) {
           vehList.add(0, voToAdd);
           vinHandler.insert(userVo, voToAdd);
       }

       // Entries beyond MAX_RECENTVINS are dropped from the end and deleted from the store. For
       // example, ten entries plus a new VIN give eleven, so the last one is removed. An entry
       // without a VIN is dropped from the list only.
       while (vehList.size() > MAX_RECENTVINS) {
           final VehicleSpecVO tmpSpec = vehList.get(vehList.size() - 1);
           if (tmpSpec != null && tmpSpec.getVin() != null) {
               vinHandler.deleteByUserAndVin(userVo, tmpSpec.getVin());
           }
           vehList.remove(vehList.size() - 1);
       }

       return vehList;
   }
}
