/*
 * Backs the vehicle profile web actions by moving vehicle data between the web form, the vehicle
 * spec, the search VOs and the QW90 and DMS detail VOs. Choice lists come from base-data readers
 * and ManageVehicleComponents, always through a search VO built from a partner group id, a model
 * id, one or more model years and an optional chassis number. Two outside sources can fill the
 * form. For the dealer management system, getDMSData runs first and fillFormWithDmsData follows.
 * The QW90 web service is queried by getQw90Data, whose replies pass through the private remap and
 * a business rule. Recent VIN upkeep goes through the handler from BlProviderFactory, and the
 * class keeps no state besides its static logger, so its methods can be called in any order.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SpecialVehicleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.access.VinPartnerGroupReader;
import com.melbevan.vcc.vida.bl.basedata.BodyStyleReader;
import com.melbevan.vcc.vida.bl.basedata.EngineReader;
import com.melbevan.vcc.vida.bl.basedata.ManageVehicleComponents;
import com.melbevan.vcc.vida.access.bl.basedata.ManageVehicleProfileId;
import com.melbevan.vcc.vida.bl.basedata.ModelYearReader;
import com.melbevan.vcc.vida.bl.basedata.SpecialVehicleReader;
import com.melbevan.vcc.vida.bl.basedata.SteeringReader;
import com.melbevan.vcc.vida.bl.basedata.TransmissionReader;
import com.melbevan.vcc.vida.bl.basedata.impl.VehicleModelReader;
import com.melbevan.vcc.vida.bl.carcom.SymptonReader;
import com.melbevan.vcc.vida.bl.parser.StructuredNotesHandler;
import com.melbevan.vcc.vida.bl.rules.Qw90Rules;
import com.melbevan.vcc.vida.bl.vo.DmsVO;
import com.melbevan.vcc.vida.bl.vo.Qw90VO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.RecentSymptomFromCodeQueryVO;
import com.melbevan.vcc.vida.bl.exception.NotImplementedException;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.bl.util.StringEncoderUtils;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdService;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdServiceIntf;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleRequest;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleResponse;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;
import com.melbevan.vcc.vida.dms.client.impl.DMSSettings;
import com.melbevan.vcc.vida.dms.client.impl.ICid;
import com.melbevan.vcc.vida.dms.client.impl.ICscCode;
import com.melbevan.vcc.vida.dms.client.impl.IResult;
import com.melbevan.vcc.vida.dms.client.impl.IVehicle;
import com.melbevan.vcc.vida.dms.client.impl.IVehicleDetailsResult;
import com.melbevan.vcc.vida.dms.client.impl.IWorkOrderInfo;
import com.melbevan.vcc.vida.dms.client.impl.exception.DMSException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceClient;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

/**
 * The instance methods need no setup because every reader, handler and manager is created inside
 * each call. The static methods (the remap family, fillFormWithDmsData,
 * populateSymptomsFromDMSResult) can be used without an instance, and the instance methods reuse
 * them.
 */
public class VehicleProfileActionHelper {


    /**
     * Shared by the static and instance methods. Lookups log their result counts at debug level
     * and failures at error level; getQw90Data also logs each received vehicle field when debug is
     * on.
     */
    private static Logger log = Logger.getLogger(VehicleProfileActionHelper.class);

    /**
     * Update recent VIN order
     * @param vehicleSpecVO
     * @param userSessionVO
     */
    protected void changeRecentVinOrder(VehicleSpecVO vehicleSpecVO,  UserSessionVO userSessionVO) {
        // The recent VIN handler works on a UserVO, so the session user is converted first and
        // passed to the handler together with the spec.
        UserSessionRemap remap = new UserSessionRemap();
        UserVO userVO = remap.remap(userSessionVO);
        try {
            BlProvider blProvider = BlProviderFactory.getBlProvider();
            IRecentVINHandler recentVINHandler = blProvider.getRecentVinHandler();
            // A VidaException from the provider or from the update is logged and swallowed, so the
            // caller cannot tell whether the order changed.
            recentVINHandler.updateRecentVINOrder(userVO,vehicleSpecVO);
        } catch (VidaException e) {
            log.error("VidaException caught when updating recentVins: ", e);
        }
    }


    /**
     * Looks up the vehicle profile ids matching the given vehicle spec
     * and stores them in the vehicle spec.
     * @param vehicleSpecVO
     */
    public void complementWithIdList(VehicleSpecVO vehicleSpecVO) throws VidaException{
        // The spec's components are copied as id strings into a fresh profile VO, with the chassis
        // number as both ends of the range, and that VO is the search key for the id list.
        VehicleProfileVO vehicleProfileVOorg = new VehicleProfileVO();
        Collection vehicleList = new ArrayList();
        remap(vehicleSpecVO, vehicleProfileVOorg);
        // The ArrayList created just above is replaced by this result before anything reads it.
        vehicleList = new ManageVehicleProfileId().findVehicleProfileIdList(vehicleProfileVOorg);
        // Whatever the lookup returns overwrites any id list the spec held before; a VidaException
        // from the lookup leaves the spec unchanged.
        vehicleSpecVO.setIdList(vehicleList);
    }



    /**
     * Delete a recent vin from the user's list of recent vins
     * @param id
     * @param vin
     * @throws Exception
     */
    public void deleteRecentVinByUserAndVin(String id, String vin) throws Exception {
        // Unlike saveVehicleList, the user is passed as a plain id string and any exception,
        // checked or not, reaches the caller.
        BlProvider blProvider = BlProviderFactory.getBlProvider();
        IRecentVINHandler recentVinHandler = blProvider.getRecentVinHandler();
        recentVinHandler.deleteByUserAndVin(id, vin);
    }


    /**
     *  Fill form with data from dealer management system
     * @param vehicleProfileForm
     * @param dmsvo
     * @return
     * @throws VidaException
     */
    public static boolean fillFormWithDmsData(VehicleProfileForm vehicleProfileForm, DmsVO dmsvo) throws VidaException {

        // Use vehicleDetailsForm to present dmsvo
        remap(dmsvo, vehicleProfileForm.getVehicleDetailsForm());

        // Get all remapped entities
        // Make sure we flag if it was actually valid answer
        if (dmsvo.getType() != null) {
            // Only a non-null type or model year marks the choice as made; a null leaves any
            // earlier flag as it was, because neither flag is set to false here.
            vehicleProfileForm.setCarModelChosen(true);
        }
        if (dmsvo.getModelYear() != null) {
            // The model year flag is only recorded; unlike the car model flag it does not decide
            // whether the model year lookup below runs.
            vehicleProfileForm.setModelYearChosen(true);
        }

        String vehicleModelId = null;
        String bodystyleId = null;
        String engineId = null;
        String modelYearId = null;
        String steeringId = null;
        String transmissionId = null;

        if (vehicleProfileForm.isCarModelChosen()) {
            // The model id is looked up only while the car model flag is set, and that flag may
            // still be true from earlier use of the form. The other five readers run on every
            // call, even when the DMS value is null. Each reader resolves its value by CID or by
            // description. A VidaException from any of them leaves the method after the details
            // form and flags were written but before any id field below is set.
            vehicleModelId = new VehicleModelReader().getIdByCidOrDescription(dmsvo.getType());
        }
        bodystyleId = (new BodyStyleReader()).getIdByCidOrDescription(dmsvo.getBodystyle());
        engineId = (new EngineReader()).getIdByCidOrDescription(dmsvo.getEngineCode());
        modelYearId = new ModelYearReader().getIdByCidOrDescription(dmsvo.getModelYear());
        steeringId = (new SteeringReader()).getIdByCidOrDescription(dmsvo.getSteeringCode());
        transmissionId = (new TransmissionReader()).getIdByCidOrDescription(dmsvo.getTransmissionCode());

        // The guard keeps the six string builds from running when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug(new StringBuffer("Remapped vehicleModel ").append(dmsvo.getType()).append(" to ").append(vehicleModelId).toString());
            log.debug(new StringBuffer("Remapped bodystyle ").append(dmsvo.getBodystyle()).append(" to ").append(bodystyleId).toString());
            log.debug(new StringBuffer("Remapped engine ").append(dmsvo.getEngineCode()).append(" to ").append(engineId).toString());
            log.debug(new StringBuffer("Remapped modelYear ").append(dmsvo.getModelYear()).append(" to ").append(modelYearId).toString());
            log.debug(new StringBuffer("Remapped steering ").append(dmsvo.getSteeringCode()).append(" to ").append(steeringId).toString());
            log.debug(new StringBuffer("Remapped transmission ").append(dmsvo.getTransmissionCode()).append(" to ").append(transmissionId).toString());
        }

        // Set the remapped ids
        vehicleProfileForm.setCarModel(vehicleModelId);
        // The resolved ids are passed to the form as they are, so a reader that found nothing
        // hands its result straight into the form's choice.
        vehicleProfileForm.setModelYear(modelYearId);
        vehicleProfileForm.setBody(bodystyleId);
        vehicleProfileForm.setEngine(engineId);

        // Set rest
        vehicleProfileForm.setRegNr(dmsvo.getLicenseNumber());
        vehicleProfileForm.setSteering(steeringId);
        vehicleProfileForm.setTransmission(transmissionId);
        // The VIN, registration and customer number are taken from the DMS values as they are,
        // with no lookup.
        vehicleProfileForm.setVin(dmsvo.getVin());
        vehicleProfileForm.setCustomerNr(dmsvo.getCustomerId());

        // Chassi nr preprocessing, if < 6 in lenght, add 0s to the front
        String chassiNr = dmsvo.getChassiNo();

        // Example: DMS chassis "1234" gives numberOfPads 2; inserting "0" at index 0 and then at
        // index 1 yields "001234". A chassis of six or more characters is left as it is. An empty
        // string is padded too and becomes "000000", so it passes the length check below and is
        // set on the form.
        if(chassiNr != null && chassiNr.length() < 6){
                int numberOfPads = 6 - chassiNr.length();
                StringBuffer buf = new StringBuffer(chassiNr);
                for (int i = 0; i < numberOfPads; i++) {
                    buf.insert(i,"0");
                }
                chassiNr = buf.toString();
                log.debug(new StringBuffer("Prefixed chassi number with 0's: ").append(chassiNr).toString());
        }
        // Set the prefixed chassi number
        if (chassiNr != null && chassiNr.length() > 0) {
            // A null chassis number leaves the form's current chassis value in place.
            vehicleProfileForm.setChassiNr(chassiNr);
        }
        // The method always returns true. Failures show up only as a VidaException from the
        // readers.
        return true;
    }

    /**
     * Re-encodes from Latin-1 to UTF-8 only the three free-text fields the user types
     * (registration, work order and customer numbers); the id fields and the VIN are left alone.
     */
    public static void fixUTF8InForm(VehicleProfileForm vehicleProfileForm) {
        vehicleProfileForm.setRegNr(StringEncoderUtils.convertLatin1toUTF8(vehicleProfileForm.getRegNr()));
        vehicleProfileForm.setWorkOrderNr(StringEncoderUtils.convertLatin1toUTF8(vehicleProfileForm.getWorkOrderNr()));
        vehicleProfileForm.setCustomerNr(StringEncoderUtils.convertLatin1toUTF8(vehicleProfileForm.getCustomerNr()));
    }


    /**
     * Get all vehicle models for a partnergroup
     * @param partnerGroupId
     * @throws VidaException
     */
    public Collection getAllmodels(String partnerGroupId) throws VidaException {

        // A null or blank partner group id leaves the VO at the id it holds by default, and that
        // default is what the reader receives as text. A non-numeric id throws
        // NumberFormatException, which is not wrapped.
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        Collection answer = null;
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        answer = new VehicleModelReader().getVehicleModelListByPartnergroup(String.valueOf(partnerGroupVO.getId()));
        // The reader result may be null; that case is logged and null is returned as is.
        if (answer != null) {
            log.debug(new StringBuffer(String.valueOf(answer.size()))
            .append(" vehicle models found when user has partnergroupID ")
            .append(partnerGroupId).toString());
        }
        else {
            log.debug(new StringBuffer("No vehicle models found when user has partnergroupID ")
            .append(partnerGroupId).toString());
        }
        return answer;
    }

    /**
     * Model year and model ids must be numeric, otherwise Integer.parseInt throws
     * NumberFormatException unwrapped. The partner group, model and single model year are packed
     * into a search VO by prepareVehicleProfileSearchVO and handed to the body style reader.
     */
    public Collection getBodyStyles(String partnerGroupId, String vehicleModelId, String vehicleModelYearId) throws VidaException {
        ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId, vehicleModelId, modelYearVO);
        Collection answer =  (new BodyStyleReader()).getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * Get the car model path
     * @param vehicleModelId
     * @return
     * @throws VidaException
     */
    public String getCarModelPath(String vehicleModelId) throws VidaException{
        VehicleModelVO vehicleModelVO;
        String answer = null;
        // The model id must be numeric. Null is returned when the reader finds no model for that
        // id, so callers must check before using the path.
        vehicleModelVO = VehicleModelReader.getVehicleModelById(Integer.parseInt(vehicleModelId));
        if (vehicleModelVO != null) {
            answer = vehicleModelVO.getImagePath();
        }
        return answer;
    }

    /**
     * Get information from Dealer management system, if available
     * @param errors
     * @param userVO
     * @param vin
     * @param regNo
     * @param workOrderNo
     * @return
     * @throws VidaException
     */
    public DmsVO getDMSData(ActionErrors errors, UserSessionVO userVO, String vin, String regNo, String workOrderNo, DMSCacheForm dmsCacheForm) throws VidaException{
        IVehicle vehicle = null;
        IVehicleDetailsResult result = null;
        DmsVO dmsVO = null;
        // The combined DMS and proxy URL from the session decides whether a DMS is configured at
        // all; when it is null or blank the method returns null without contacting anything and
        // adds no error.
        String dmsUrl = userVO.getDmsAndProxyUrl();
        if (VehicleProfileActionHelper.isValueSomething(dmsUrl)) {
            try {
                DMSImplFactory dms = DMSImplFactory.getInstance();

                // The settings carry the session user's DMS credentials and properties. The same
                // cache form goes to each lookup and also says which lookups the DMS supports.
                DMSSettings settings = new DMSSettings();
                settings.setUserId(userVO.getDMSUserId());
                settings.setUserPassword(userVO.getDMSPassword());
                settings.setDmsUrl(dmsUrl);
                settings.setDmsProperties(userVO.getDmsUserSettings());

                // Different ways to get information, catch the order of retrieval
                if (vin != null && !"".equals(vin) && dmsCacheForm.isCanFindVehicleDetailsByVin()) {
                    // VIN wins over registration number, which wins over work order number. A
                    // value is used only when it is non-empty and the cache form says the DMS can
                    // search by it. Example: an empty VIN and a registration "ABC123" with licence
                    // search supported gives a licence lookup, even when a work order number was
                    // also given.
                    result = dms.findVehicleDetailsByVin(dmsCacheForm, settings, vin);
                } else if (regNo != null && !"".equals(regNo) && dmsCacheForm.isCanFindVehicleDetailsByLicenseNumber()) {
                    result = dms.findVehicleDetailsByLicenseNumber(dmsCacheForm, settings, regNo);
                } else if (workOrderNo != null && !"".equals(workOrderNo) && dmsCacheForm.isCanFindVehicleDetailsByWorkOrderId()) {
                    result = dms.findVehicleDetailsByWorkOrderId(dmsCacheForm, settings, workOrderNo);
                } else {
                    // No lookup supported by the DMS for the given input
                    throw new NotImplementedException("The method findVehicleDetailsByVin is not implemented in DMS");
                }
                // A null result ends the lookup with a null DmsVO and no message. A result without
                // a vehicle still has its warning checked below but returns null.
                if (result != null) {
                    vehicle = result.getVehicle();
                    if (vehicle != null) {
                        dmsVO = new DmsVO();

                        // String.valueOf turns these values into text; for a null object reference
                        // the stored text is "null", not a null value.
                        dmsVO.setAssemblyPlant(String.valueOf(vehicle.getAssemblyPlant()));
                        dmsVO.setBodystyle(String.valueOf(vehicle.getBodyStyle()));
                        dmsVO.setBrakesCode(vehicle.getBrakesCode());
                        dmsVO.setChassiNo(vehicle.getChassisNumber());
                        dmsVO.setChassisCode(vehicle.getChassisCode());
                        // Engine and gearbox codes arrive as CID objects and only their value is
                        // stored; when the CID is null the DmsVO field stays unset.
                        ICid tempCid = vehicle.getEngineCode();
                        if (tempCid != null) {
                            dmsVO.setEngineCode(vehicle.getEngineCode().getValue());
                        }
                        dmsVO.setExteriorColorCode(String.valueOf(vehicle.getExteriorColorCode()));
                        tempCid = vehicle.getGearboxCode();
                        if (tempCid != null) {
                            dmsVO.setGearboxCode(vehicle.getGearboxCode().getValue());
                        }
                        dmsVO.setInteriorColorCode(vehicle.getInteriorColorCode());
                        dmsVO.setLicenseNumber(vehicle.getLicenseNumber());
                        dmsVO.setMarketCode(vehicle.getMarketCode());
                        dmsVO.setMileage(vehicle.getMileage());
                        dmsVO.setMileageUoM(vehicle.getMileageMeasure());
                        // Model year, steering code and structure week are stored as text so that
                        // fillFormWithDmsData can resolve them by CID or description.
                        dmsVO.setModelYear(String.valueOf(vehicle.getModelYear()));
                        dmsVO.setSteeringCode(String.valueOf(vehicle.getSteeringCode()));
                        dmsVO.setStructureWeek(String.valueOf(vehicle.getStructureWeek()));
                        dmsVO.setSuspensionCode(vehicle.getSuspensionCode());
                        dmsVO.setVin(vehicle.getVIN());
                        dmsVO.setType(vehicle.getType());
                        // The customer id is copied only when both the customer and its id are
                        // present.
                        if (vehicle.getCustomer() != null) {
                            if (vehicle.getCustomer().getCustomerId() != null) {
                                dmsVO.setCustomerId(vehicle.getCustomer().getCustomerId());
                            }

                        }

                    }

                    // Handle recently accessed symptoms if existing
                    // Will throw exception if something fails, should stop flow
                    if (dmsVO != null) {
                        // Any failure while loading symptoms surfaces as a VidaException and
                        // aborts the whole DMS lookup.
                        dmsVO.setRecentSymptomList(populateSymptomsFromDMSResult(result.getWorkOrderInfo()));
                    }

                    // Check for warning from DMS integration
                    IResult iresult = result.getResult();
                    // A warning is shown but does not stop the flow: two messages go under the
                    // "normalError" key, first one naming the DMS system and then the error code
                    // and message, and the DmsVO is still returned. Any other transaction state
                    // adds nothing here.
                    if (iresult != null) {
                        if ("IS_WARNING".equals(iresult.getIsTransactionOk())) {
                            errors.add("normalError", new ActionError("error.lblDMSErrorMessage", dmsCacheForm.getSystemName()));
                            errors.add("normalError", new ActionError(new StringBuffer(String.valueOf(iresult.getErrorCode())).append(" - ").append(iresult.getErrorMessage()).append("\n").toString()));

                        }
                    }
                }
            } catch (DMSException dex) {
                // Something went wrong when talking to the DMS
                log.error("Error occured when getting profile from dms:", dex);

                // Throw to stop flow and present error
                throw new VidaException(dex.getMessage());
            }
        }
        // A null return means no DMS is configured, the DMS gave no result, or the result held no
        // vehicle.
        return dmsVO;
    }


    /**
     * Get all engines for models, model years
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getEngines(String partnerGroupId, String vehicleModelId, String vehicleModelYearId) throws VidaException {
        // Same search as getBodyStyles, answered by the engine reader; a non-numeric model year id
        // throws NumberFormatException unwrapped.
        ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        Collection answer =  (new EngineReader()).getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * Get all engines for models, model years and transmission
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getEngines(String partnerGroupId, String vehicleModelId, String vehicleModelYearId, String transmissionId) throws VidaException {
        // The catch covers every parse in the block, including the model year and model ids. Any
        // non-numeric id therefore comes back as a VidaException that carries the transmission id
        // text and the original exception as its cause.
        try {
            ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
            VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
            // The transmission id is trimmed before parsing, so " 12 " is read as 12.
            int transmissionNo = Integer.parseInt(transmissionId.trim());
            TransmissionVO transmissionVO = new TransmissionVO(transmissionNo);
            // The engine reader uses a separate method here, which takes the transmission VO as a
            // second filter.
            Collection answer =  (new EngineReader()).getEngineCollectionByVehicleProfileSearch(vehicleProfileSearchVO, transmissionVO);
            return answer;
        } catch (NumberFormatException nfe) {
            throw new VidaException(new StringBuffer("TransmissionId must be a number:").append(transmissionId).toString(), nfe);
        }
    }

    /**
     * Get all model years fulfilling the search criteria
     * @return
     * @throws VidaException
     */
    private Collection getModelYears(VehicleProfileSearchVO vehicleProfileSearchVO) throws VidaException {
        // Shared by both public getModelYears overloads, which differ only in whether a chassis
        // number is put into the search.
        Collection answer = ModelYearReader.getModelYearListByVehicleProfileSearch(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * Get all model years for the given partnergroup ID
     * @return
     * @throws VidaException
     */
    public Collection getModelYears(String partnerGroupId, String vehicleModelId) throws VidaException {
        // The search VO is built inline rather than through prepareVehicleProfileSearchVO because
        // no model year is known yet; the model id must be numeric and a blank partner group keeps
        // the VO's default id.
        Collection answer = null;
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleModelId));
        VehicleProfileSearchVO vehicleProfileSearchVO = new VehicleProfileSearchVO();
        vehicleProfileSearchVO.setPartnerGroupVO(partnerGroupVO);
        vehicleProfileSearchVO.setVehicleModelVO(vehicleModelVO);
        answer = this.getModelYears(vehicleProfileSearchVO);
        if (answer != null) {
            log.debug(new StringBuffer(String.valueOf(answer.size()))
            .append(" model years found when user has partnergroupID = ")
            .append(partnerGroupId).toString());
        }
        else {
            log.debug(new StringBuffer("No model years found when user has partnergroupID = ")
            .append(partnerGroupId).toString());
        }
        return answer;
    }


    /**
     * Get all model years fulfilling the search criteria
     * @return
     * @throws VidaException
     */
    public Collection getModelYears(String partnerGroupId, String vehicleModelId, int chassiNo) throws VidaException {
        // The chassis number is set whatever its value, so zero reaches the reader as is. The
        // collection-based prepareVehicleProfileSearchVO, by contrast, skips a chassis number that
        // is not positive.
        Collection answer = null;
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleModelId));
        VehicleProfileSearchVO vehicleProfileSearchVO = new VehicleProfileSearchVO();
        vehicleProfileSearchVO.setPartnerGroupVO(partnerGroupVO);
        vehicleProfileSearchVO.setVehicleModelVO(vehicleModelVO);
        vehicleProfileSearchVO.setChassiNo(chassiNo);
        answer = this.getModelYears(vehicleProfileSearchVO);
        if (answer != null) {
            log.debug(new StringBuffer(String.valueOf(answer.size()))
            .append(" model years found when user has partnergroupID = ")
            .append(partnerGroupId)
            .append(" and chassi ")
            .append(chassiNo).toString());
        }
        else {
            log.debug(new StringBuffer("No model years found when user has partnergroupID = ")
            .append(partnerGroupId)
            .append(" and chassi ")
            .append(chassiNo).toString());
        }
        return answer;
    }

    public Qw90VO[] getQw90Data(VehicleProfileForm vehicleProfileForm, String userId) throws VidaException {

        log.info("Getting data from QW90");


        List QW90List = new ArrayList();
        String cid = null;
        int id = 0;
        // The form's model id is turned into the model's CID, which is what the QW90 request
        // carries. A null, empty or "0" id means no model was picked, and the request then goes
        // out with a null model. A VidaException from this lookup propagates unwrapped because it
        // runs before the try block.
        String vehicleModelId = vehicleProfileForm.getCarModel();

        // If there was made a selection on model then do a lookup
        if (vehicleModelId != null && !"".equals(vehicleModelId) && !"0".equals(vehicleModelId)) {
            id = Integer.parseInt(vehicleModelId);

            log.debug(new StringBuffer("Trying to find CID for vehicle model: ").append(id).toString());  // This gives the id
            cid = Integer.toString(VehicleModelReader.getVehicleModelById(id).getCid());
        }

        log.debug(new StringBuffer("Vehicle model CID: ").append(cid).toString());

        // VIN, chassis number, registration number and model year description are taken straight
        // from the form.
        QW90VehicleRequest qw90VehicleRequest = new QW90VehicleRequest();
        qw90VehicleRequest.setVin(vehicleProfileForm.getVin());
        qw90VehicleRequest.setChassisNo(vehicleProfileForm.getChassiNr());
        qw90VehicleRequest.setVehicleModel(cid);
        qw90VehicleRequest.setRegNum(vehicleProfileForm.getRegNr());
        qw90VehicleRequest.setModelYear(vehicleProfileForm.getModelYearDesc());

        // Example: a VIN of 10 characters is dropped from the request, so the search relies on the
        // other fields; a VIN of exactly 17 characters is kept.
        if(qw90VehicleRequest.getVin().length() != 17){
            // Only send complete VINs to QW90
            qw90VehicleRequest.setVin(null);
        }

        QW90EvdServiceIntf qw90Service;

        // Everything from building the endpoint to mapping the reply is inside this try. Any
        // exception, checked or not, including one from the rule, is logged with its message and
        // rethrown as a VidaException that wraps it.
        try{
            // The generated client's annotation supplies the namespace and name for the QName used
            // to build the port.
            WebServiceClient client = QW90EvdService.class.getAnnotation(WebServiceClient.class);
            String server = CacheHandler.getServerConfigVO().getQW90Url();
            String service = "QW90EvdServicePort";

            // The endpoint is the configured QW90 server joined with the port name. The WSDL
            // itself comes from WsdlUrlBuilder, and the endpoint property set below replaces the
            // address the WSDL gives.
            String location = StringFormatting.pathCombinder(server,service);

            // On an AIOC server the call is routed through the proxy, with the user id added to
            // the URL.
            if(VidaConfig.isAIOCServer()){
                log.debug("Using proxy for QW90");
                location = ProxyUtils.addUrlAndUserIdToUrl(location, userId);
            }

            log.debug(new StringBuffer("URL to QW90: ").append(location).toString());

            qw90Service = new QW90EvdService(WsdlUrlBuilder.getQw90Url(),
                    new QName(client.targetNamespace(), client.name())).getQW90EvdServicePort();
            ((BindingProvider) qw90Service).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, location);

            QW90VehicleResponse qW90VehicleResponseVO = qw90Service.queryQw90GetVehicleDetails(qw90VehicleRequest);
            if (qW90VehicleResponseVO != null) {
                // The response list is copied into an array, which is logged field by field at
                // debug level and then mapped one element at a time.
                QW90VehicleVO[] qw90VehicleVOarray = qW90VehicleResponseVO.getQW90VehicleVO().toArray(new QW90VehicleVO[0]);
                if (qw90VehicleVOarray != null) {
                    if(log.isDebugEnabled()){
                      log.debug(new StringBuffer("QW90 response length: ").append(qw90VehicleVOarray.length).toString());
                      for (int i = 0; i < qw90VehicleVOarray.length; i++) {
                          log.debug(new StringBuffer("Received from QW90: ChassisCode: ").append(qw90VehicleVOarray[i].getChassisCode()).toString());
                          log.debug(new StringBuffer("Received from QW90: ChassisNo: ").append(qw90VehicleVOarray[i].getChassisNo()).toString());
                          log.debug(new StringBuffer("Received from QW90: Colour: ").append(qw90VehicleVOarray[i].getVehicleColorCode()).toString());
                          log.debug(new StringBuffer("Received from QW90: LicensePlate:").append(qw90VehicleVOarray[i].getLicensePlate()).toString());
                          log.debug(new StringBuffer("Received from QW90: MarketCode: ").append(qw90VehicleVOarray[i].getMarketCode()).toString());
                          log.debug(new StringBuffer("Received from QW90: SalesVersion: ").append(qw90VehicleVOarray[i].getSalesVersion()).toString());
                          log.debug(new StringBuffer("Received from QW90: SpeedoUnit: ").append(qw90VehicleVOarray[i].getSpeedoUnit()).toString());
                          log.debug(new StringBuffer("Received from QW90: Upholstery: ").append(qw90VehicleVOarray[i].getUpholsteryInteriorCode()).toString());
                          log.debug(new StringBuffer("Received from QW90: VIN: ").append(qw90VehicleVOarray[i].getVin()).toString());
                      }
                    }

                    Qw90VO temp = null;
                    Qw90Rules qw90Rules = null;

                    // Each vehicle gets a fresh Qw90VO and a fresh rule object. The private remap
                    // trims the colour and upholstery codes, and applyRuleX40 then gets the form's
                    // model and model year descriptions and returns the VO that is kept.
                    for(int i = 0; i < qw90VehicleVOarray.length; i++) {
                        QW90VehicleVO qw90VehicleVO = qw90VehicleVOarray[i];
                        temp = new Qw90VO();
                        remap(qw90VehicleVO, temp);
                        //Apply business rule
                        qw90Rules = new Qw90Rules();
                        temp = qw90Rules.applyRuleX40(temp, vehicleProfileForm.getCarModelDesc(), vehicleProfileForm.getModelYearDesc());

                        QW90List.add(temp);
                        log.debug(new StringBuffer("Found vehicle in QW90 with license plate: ").append(qw90VehicleVO.getLicensePlate()).toString());

                    }
                } else {
                    log.debug("Nothing recieved from QW90");
                }
            }else {
                log.debug("Nothing recieved from QW90");
            }
        } catch (Exception ex) {
            log.error(new StringBuffer("Exception caught: ").append(ex.getMessage()).toString());
            throw new VidaException(ex);
        }

        // An empty result is returned as null rather than as an empty array, so callers must check
        // for null.
        if (QW90List.size() > 0) {
            return (Qw90VO[]) QW90List.toArray(new Qw90VO[QW90List.size()]);
        } else {
            return null;
        }
    }


    /**
     * Get all special vehicles for models, model years
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getSpecialVehicles(String partnerGroupId, String vehicleModelId, String vehicleModelYearId) throws VidaException {
        // Same search as getBodyStyles, answered by the special vehicle reader.
        ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        Collection answer =  (new SpecialVehicleReader()).getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * Get all steeringss for models, model years
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getSteerings(String partnerGroupId, String vehicleModelId, String vehicleModelYearId) throws VidaException {
        // Same search as getBodyStyles, answered by the steering reader.
        ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        Collection answer =  (new SteeringReader()).getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * Get all transmissions for models, model years
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getTransmissions(String partnerGroupId, String vehicleModelId, String vehicleModelYearId) throws VidaException {
        // Same search as getBodyStyles, answered by the transmission reader; a non-numeric model
        // year or model id throws NumberFormatException unwrapped.
        ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        Collection answer =  (new TransmissionReader()).getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        return answer;
    }

    /**
     * Get all transmissions for models, model years and engine
     * @param partnerGroupId
     * @param vehicleModelId
     * @param vehicleModelYearId
     * @return
     * @throws VidaException
     */
    public Collection getTransmissions(String partnerGroupId, String vehicleModelId, String vehicleModelYearId, String engineId) throws VidaException {
        // As in the engine overload with a transmission, the catch covers every parse in the
        // block. Any non-numeric id becomes a VidaException carrying the engine id text, and the
        // engine id is trimmed before parsing.
        try {
            ModelYearVO modelYearVO = new ModelYearVO(Integer.parseInt(vehicleModelYearId));
            VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
            int engineNo = Integer.parseInt(engineId.trim());
            EngineVO engineVO = new EngineVO(engineNo);
            // The transmission reader takes the engine VO as a second filter in this call.
            Collection answer =  (new TransmissionReader()).getCollection(vehicleProfileSearchVO, engineVO);
            return answer;
        } catch (NumberFormatException nfe) {
            throw new VidaException(new StringBuffer("EngineId must be a number:").append(engineId).toString(), nfe);
        }
    }


    /**
     * Each of the four getVehicleProfileChoiceContainer overloads only chooses how the search VO
     * is built: one model year or several, with or without a chassis number. Each then asks
     * ManageVehicleComponents for all component choices in one container.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainer(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO  = this.getVehicleProfileChoiceContainerVO(vehicleProfileSearchVO);
        return vehicleProfileChoiceContainerVO;
    }


    /**
     * The single-year builder sets the chassis number even when it is zero or negative.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainer(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, int chassiNo) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO, chassiNo);
        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO  = this.getVehicleProfileChoiceContainerVO(vehicleProfileSearchVO);
        return vehicleProfileChoiceContainerVO;
    }

    /**
     * The model year collection is stored on the search VO as it is given.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainer(String partnerGroupId, String vehicleModelId, Collection modelYearList) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearList);
        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO  = this.getVehicleProfileChoiceContainerVO(vehicleProfileSearchVO);
        return vehicleProfileChoiceContainerVO;
    }

    /**
     * Each model year is added one by one and the chassis number is set only when positive; every
     * element must be a ModelYearVO or the cast fails.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainer(String partnerGroupId, String vehicleModelId, Collection modelYearColl, int chassiNo) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearColl, chassiNo);
        VehicleProfileChoiceContainerVO vehicleProfileChoiceContainerVO  = this.getVehicleProfileChoiceContainerVO(vehicleProfileSearchVO);
        return vehicleProfileChoiceContainerVO;
    }


    /**
     *
     * @param vehicleProfileSearchVO
     * @param engineId
     * @return
     * @throws VidaException
     */
    private VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByEngine(VehicleProfileSearchVO vehicleProfileSearchVO, String engineId) throws VidaException {
        // The engine id stays a string here; narrowing the choices to those that fit it is left to
        // ManageVehicleComponents.
        ManageVehicleComponents manageVehicleComponents = new ManageVehicleComponents();
        VehicleProfileChoiceContainerVO answer = manageVehicleComponents.getVehicleComponentsByEngine(vehicleProfileSearchVO, engineId);
        return answer;
    }



    /**
     * The four public ByEngine overloads mirror the plain container overloads but send the search
     * and the engine id to the engine-filtered manager call.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByEngine(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, String engineId) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        return  getVehicleProfileChoiceContainerByEngine(vehicleProfileSearchVO, engineId);
    }



    /**
     * Chassis number passed through the single-year builder, which sets it without checking its
     * sign.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByEngine(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, String engineId, int chassiNo) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO, chassiNo);
        return getVehicleProfileChoiceContainerByEngine(vehicleProfileSearchVO, engineId);

    }

    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByEngine(String partnerGroupId, String vehicleModelId, Collection modelYearList, String engineId) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearList);
        return getVehicleProfileChoiceContainerByEngine(vehicleProfileSearchVO, engineId);

    }


    /**
     * Chassis number passed through the collection builder, which ignores it unless it is
     * positive.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByEngine(String partnerGroupId, String vehicleModelId, Collection modelYearList, String engineId, int chassiNo) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId, vehicleModelId, modelYearList, chassiNo);
        return getVehicleProfileChoiceContainerByEngine(vehicleProfileSearchVO, engineId);
    }



    /**
     *
     * @param vehicleProfileSearchVO
     * @param transmissionId
     * @return
     * @throws VidaException
     */
    private VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByTransmission(VehicleProfileSearchVO vehicleProfileSearchVO, String transmissionId) throws VidaException {
        // The transmission id stays a string here; narrowing the choices to those that fit it is
        // left to ManageVehicleComponents.
        ManageVehicleComponents manageVehicleComponents = new ManageVehicleComponents();
        VehicleProfileChoiceContainerVO answer = manageVehicleComponents.getVehicleComponentsByTransmission(vehicleProfileSearchVO, transmissionId);
        return answer;
    }

    /**
     * The two public ByTransmission overloads take a single model year only, with or without a
     * chassis number.
     */
    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByTransmission(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, String transmissionId) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO);
        return getVehicleProfileChoiceContainerByTransmission(vehicleProfileSearchVO, transmissionId);
    }


    public  VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerByTransmission(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, String transmissionId, int chassiNo) throws VidaException {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId,vehicleModelId, modelYearVO, chassiNo);
        return getVehicleProfileChoiceContainerByTransmission(vehicleProfileSearchVO, transmissionId);
    }


    /**
     * Common end point of the plain container overloads; a fresh ManageVehicleComponents is
     * created for every call.
     */
    private VehicleProfileChoiceContainerVO getVehicleProfileChoiceContainerVO(VehicleProfileSearchVO vehicleProfileSearchVO) throws VidaException {
        ManageVehicleComponents manageVehicleComponents = new ManageVehicleComponents();
        VehicleProfileChoiceContainerVO answer = manageVehicleComponents.getVehicleComponents(vehicleProfileSearchVO);
        return answer;
    }


    /**
     * A SQLException is logged and null is returned, so callers get null both when the reader
     * returns null and when the query fails.
     */
    public Collection getVinPartnerGroups() throws VidaException {
        Collection answer = null;
        try {
            answer = VinPartnerGroupReader.getAllVinPartnerGroupVO();
            if (answer != null) {
                log.debug(new StringBuffer(String.valueOf(answer.size()))
                .append(" vin partner groups found.").toString());
            }
            else {
                log.debug("No vin partner groups found.");
            }
        } catch (SQLException se) {
            log.error("SQLException caught: ", se);
        }
        return answer;
    }

    /**
     * True only for a non-null value with at least one character left after trimming; "  " gives
     * false, " x " gives true.
     */
    private static boolean isValueSomething(String value) {
        boolean answer = false;
        if (value != null && value.trim().length() > 0) {
            answer = true;
        }
        return answer;
    }


    /**
     * Builds  symptons from DMS Result
     * @param workOrderInfo work order info from the DMS result
     * @throws VidaException
     */
    public static List populateSymptomsFromDMSResult(IWorkOrderInfo workOrderInfo) throws VidaException{

        // Returns null, not an empty list, when there is no work order info or it holds no CSC
        // codes.
        List col = null;
        try{
            if (workOrderInfo != null) {
                ICscCode[] cscCode = workOrderInfo.getCscCodes();
                if (cscCode != null && cscCode.length > 0) {
                    // One query VO per CSC code, in the same order, each carrying the code and its
                    // job number, so that the reader answers for all codes in one call.
                    RecentSymptomFromCodeQueryVO[] query = new RecentSymptomFromCodeQueryVO[cscCode.length];
                    for(int k = 0; k < cscCode.length; k++){// loop that iterates through the list of csc codes //
                        query[k] = new RecentSymptomFromCodeQueryVO(cscCode[k].getCscCode());
                        query[k].setJobNumber(cscCode[k].getJobNumber());
                        log.debug(new StringBuffer("Retrieving csc code (").append(query[k].toString()).append(") from dms").toString());
                    }

                    SymptonReader reader = new SymptonReader();
                    col = reader.findRecentSymptonByCodeList(query);
                }
            }
        }catch(Exception ex){
            // Any exception, including one from the reader, is wrapped in a VidaException;
            // getDMSData lets it end the whole DMS lookup.
            throw new VidaException(ex);
        }

        return col;
    }


    /**
     * All search builders share these rules: a null or blank partner group leaves the partner
     * group VO at its default id, and a non-numeric partner group or model id throws
     * NumberFormatException.
     */
    private VehicleProfileSearchVO prepareVehicleProfileSearchVO(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO) {
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleModelId));
        VehicleProfileSearchVO vehicleProfileSearchVO = new VehicleProfileSearchVO();
        vehicleProfileSearchVO.setPartnerGroupVO(partnerGroupVO);
        // Adds the one year to the search's model years instead of replacing them with a list.
        vehicleProfileSearchVO.addModelYearVO(modelYearVO);
        vehicleProfileSearchVO.setVehicleModelVO(vehicleModelVO);
        return vehicleProfileSearchVO;
    }


    /**
     * Reuses the single-year builder, then sets the chassis number without checking its sign.
     */
    private VehicleProfileSearchVO prepareVehicleProfileSearchVO(String partnerGroupId, String vehicleModelId, ModelYearVO modelYearVO, int chassiNo) {
        VehicleProfileSearchVO vehicleProfileSearchVO = prepareVehicleProfileSearchVO(partnerGroupId, vehicleModelId, modelYearVO);
        vehicleProfileSearchVO.setChassiNo(chassiNo);
        return vehicleProfileSearchVO;
    }


    /**
     * Same as the single-year builder, but the whole collection is stored through
     * setModelYearList.
     */
    private VehicleProfileSearchVO prepareVehicleProfileSearchVO(String partnerGroupId, String vehicleModelId, Collection modelYearList) {
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleModelId));
        VehicleProfileSearchVO vehicleProfileSearchVO = new VehicleProfileSearchVO();
        vehicleProfileSearchVO.setPartnerGroupVO(partnerGroupVO);
        vehicleProfileSearchVO.setModelYearList(modelYearList);
        vehicleProfileSearchVO.setVehicleModelVO(vehicleModelVO);
        return vehicleProfileSearchVO;
    }


    /**
     * Unlike the builder above, the years are added one at a time and the collection must not be
     * null. A chassis number of zero or below is left unset.
     */
    private VehicleProfileSearchVO prepareVehicleProfileSearchVO(String partnerGroupId, String vehicleModelId, Collection modelYearColl, int chassiNo) {
        PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
        if (partnerGroupId != null && partnerGroupId.trim().length() > 0) {
            partnerGroupVO.setId(Integer.parseInt(partnerGroupId));
        }
        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleModelId));
        VehicleProfileSearchVO vehicleProfileSearchVO = new VehicleProfileSearchVO();
        vehicleProfileSearchVO.setPartnerGroupVO(partnerGroupVO);
        Iterator it = modelYearColl.iterator();
        while(it.hasNext()){
            vehicleProfileSearchVO.addModelYearVO((ModelYearVO)it.next());
        }
        vehicleProfileSearchVO.setVehicleModelVO(vehicleModelVO);
        if (chassiNo > 0) {
            vehicleProfileSearchVO.setChassiNo(chassiNo);
        }
        return vehicleProfileSearchVO;
    }


    /***********************************************************************************************
     *
     *                                          Remap
     *
     **********************************************************************************************/


    public static void remap(DmsVO dmsvo, VehicleDetailsForm vehicleDetailsForm) {
        // A null DmsVO leaves the details form untouched; otherwise every Dms-prefixed field of
        // the form is overwritten, nulls included.
        if (dmsvo != null) {
            vehicleDetailsForm.setDmsAssemblyPlant(dmsvo.getAssemblyPlant());
            vehicleDetailsForm.setDmsBodyStyle(dmsvo.getBodystyle());
            vehicleDetailsForm.setDmsBrakesCode(dmsvo.getBrakesCode());
            vehicleDetailsForm.setDmsChassisCode(dmsvo.getChassisCode());
            vehicleDetailsForm.setDmsChassiNr(dmsvo.getChassiNo());
            vehicleDetailsForm.setDmsEngineCode(dmsvo.getEngineCode());
            vehicleDetailsForm.setDmsExteriorColorCode(dmsvo.getExteriorColorCode());
            vehicleDetailsForm.setDmsGearBoxCode(dmsvo.getGearboxCode());
            vehicleDetailsForm.setDmsInteriorColorCode(dmsvo.getInteriorColorCode());
            vehicleDetailsForm.setDmsLicenseNumber(dmsvo.getLicenseNumber());
            vehicleDetailsForm.setDmsMarketCode(dmsvo.getMarketCode());
            vehicleDetailsForm.setDmsSteeringCode(dmsvo.getSteeringCode());
            vehicleDetailsForm.setDmsStructureWeek(dmsvo.getStructureWeek());
            vehicleDetailsForm.setDmsSuspensionCode(dmsvo.getSuspensionCode());
            vehicleDetailsForm.setDmsTransmissionCode(dmsvo.getTransmissionCode());
            vehicleDetailsForm.setDmsType(dmsvo.getType());
            vehicleDetailsForm.setDmsTypeId(dmsvo.getTypeId());
            vehicleDetailsForm.setDmsVin(dmsvo.getVin());
        }
    }


    /**
     * This method is used to transfer the QW90 data to the Vehicle Details Form
     * @param qw90vo
     * @param vehicleDetailsForm
     */
    public static void remap(Qw90VO qw90vo,VehicleDetailsForm vehicleDetailsForm) {
        // Only the QW90 fields of the details form are written, so DMS data already on the form
        // survives.
        if (qw90vo != null) {

            vehicleDetailsForm.setLicencePlate(qw90vo.getLicensePlate());
            vehicleDetailsForm.setSpeedoUnit(qw90vo.getSpeedoUnit());
            vehicleDetailsForm.setSalesVersion(qw90vo.getSalesVersion());
            vehicleDetailsForm.setMarketCode(qw90vo.getMarketCode());
            vehicleDetailsForm.setColor(qw90vo.getVehicleColorCode());
            vehicleDetailsForm.setUpholstery(qw90vo.getUpholsteryInteriorCode());
            vehicleDetailsForm.setChassisCode(qw90vo.getChassisCode());
            vehicleDetailsForm.setSteering(qw90vo.getSteeringCode());
        }
    }

    /**
     * This method transfers the steering data from QW90 to the Vehicle Profile Form.
     * @param qw90vo
     * @param vehicleProfileForm
     */
    public static void remap(Qw90VO qw90vo, VehicleProfileForm vehicleProfileForm) {
        // Worked example: QW90 code "7" with a null form steering sets "1001", and code "12" sets
        // "1002". A form steering of "1001" is kept whatever the code. The code must be numeric
        // when non-empty or Integer.parseInt throws NumberFormatException, and qw90vo must not be
        // null.
        String steering = qw90vo.getSteeringCode();
        String vehSteering = vehicleProfileForm.getSteering();
        // Even QW90 steering codes map to steering 1002, odd ones to 1001
        if(steering != null && !steering.equals("")) {
        	if(vehSteering == null || !vehSteering.startsWith("100")) { // Keep a steering already set to a 100x value
        		if((Integer.parseInt(steering)%2) == 0){
        			vehicleProfileForm.setSteering("1002");
        		} else {
        			vehicleProfileForm.setSteering("1001");
        		}
        	}
        }
    }

    /**
     * Model and model year are required, and their ids are always written. Engine, body style,
     * transmission and steering are copied only when present, and each VO is read through
     * AbstractVehicleComponentVO for its id.
     */
    public static void remap(VehicleSpecVO vehicleSpecVO,  VehicleProfileVO vehicleProfileVO) {
       vehicleProfileVO.setPartnerGroup(vehicleSpecVO.getPartnerGroup());
       vehicleProfileVO.setVehicleModel(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getVehicleModelVO()).getId()));
       vehicleProfileVO.setModelYear(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getModelYearVO()).getId()));
       if (vehicleSpecVO.getEngineVO() != null) {
           vehicleProfileVO.setEngine(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getEngineVO()).getId()));
       }
       if (vehicleSpecVO.getBodyStyleVO() != null) {
           vehicleProfileVO.setBodyStyle(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getBodyStyleVO()).getId()));
       }
       if (vehicleSpecVO.getTransmissionVO() != null) {
           vehicleProfileVO.setTransmission(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getTransmissionVO()).getId()));
       }
       if (vehicleSpecVO.getSteeringVO() != null) {
           vehicleProfileVO.setSteering(String.valueOf(((AbstractVehicleComponentVO)vehicleSpecVO.getSteeringVO()).getId()));
       }
       // The same chassis number is used for both ends of the range, so the range covers that
       // single value.
       vehicleProfileVO.setChassiNoFrom(vehicleSpecVO.getChassiNr());
       vehicleProfileVO.setChassiNoTo(vehicleSpecVO.getChassiNr());
    }


    /**
     * This method is used remap from VehicleSpecVO to VehicleProfileForm
     * @param vehicleSpecVO
     * @param vehicleProfileForm
     */
    public static void remap(VehicleSpecVO vehicleSpecVO, VehicleProfileForm vehicleProfileForm, UserSessionVO userVO){
        // Fills the form from a stored spec. Model and model year are marked as chosen and the
        // model lists are cut down to the spec's one model.
        VehicleModelVO vehicleModel = vehicleSpecVO.getVehicleModelVO();

        List modelIdList = new ArrayList();
        List modelDescList = new ArrayList();
        // Single-element id and description lists make the model selection offer only the spec's
        // model.
        modelIdList.add(String.valueOf(((AbstractVehicleComponentVO) vehicleModel).getId()));
        modelDescList.add(((AbstractVehicleComponentVO) vehicleModel).getDescription());
        vehicleProfileForm.setCarModelIdList(modelIdList);
        vehicleProfileForm.setCarModelList(modelDescList);

        vehicleProfileForm.setCarModel(((AbstractVehicleComponentVO) vehicleModel).getIdString());
        vehicleProfileForm.setCarModelChosen(true);
        vehicleProfileForm.setCarModelDesc(((AbstractVehicleComponentVO) vehicleModel).getDescription());
        vehicleProfileForm.setCarModelImagePath(vehicleModel.getImagePath());
        vehicleProfileForm.setModelYear(((AbstractVehicleComponentVO) vehicleSpecVO.getModelYearVO()).getIdString());
        vehicleProfileForm.setModelYearChosen(true);
        vehicleProfileForm.setModelYearDesc(((AbstractVehicleComponentVO) vehicleSpecVO.getModelYearVO()).getDescription());

        vehicleProfileForm.setVinAndPartnerGroup(vehicleSpecVO.getVin(), vehicleSpecVO.getPartnerGroup());
        vehicleProfileForm.setVinPartnerGroup(vehicleSpecVO.getPartnerGroup());
        vehicleProfileForm.setVinPartnerGroupChosen(true);
        // The partner group description is looked up from the session user's current partner
        // group, not from the spec's partner group set just above.
        vehicleProfileForm.setVinPartnerGroupDesc(CacheHandler.getPartnerGroupCodeById(userVO.getCurrentPartnerGroup()));


        // Car model and model year are set a second time, with the same values as above.
        vehicleProfileForm.setCarModel(((AbstractVehicleComponentVO) vehicleSpecVO.getVehicleModelVO()).getIdString());
        vehicleProfileForm.setModelYear(((AbstractVehicleComponentVO) vehicleSpecVO.getModelYearVO()).getIdString());
        if (vehicleSpecVO.getEngineVO() != null) {
            vehicleProfileForm.setEngine(((AbstractVehicleComponentVO) vehicleSpecVO.getEngineVO()).getIdString());
        }
        if (vehicleSpecVO.getBodyStyleVO() != null) {
            vehicleProfileForm.setBody(((AbstractVehicleComponentVO) vehicleSpecVO.getBodyStyleVO()).getIdString());
        }
        if (vehicleSpecVO.getTransmissionVO() != null) {
            vehicleProfileForm.setTransmission(((AbstractVehicleComponentVO) vehicleSpecVO.getTransmissionVO()).getIdString());
        }
        if (vehicleSpecVO.getSteeringVO() != null) {
            vehicleProfileForm.setSteering(((AbstractVehicleComponentVO) vehicleSpecVO.getSteeringVO()).getIdString());
        }
        if (vehicleSpecVO.getSpecialVehicleVO() != null) {
            vehicleProfileForm.setSpecialVehicle(((AbstractVehicleComponentVO) vehicleSpecVO.getSpecialVehicleVO()).getIdString());
        }

        // A missing registration number becomes an empty string; the other text fields are copied
        // as they are, nulls included.
        vehicleProfileForm.setRegNr((vehicleSpecVO.getRegistrationNumber() != null) ? vehicleSpecVO.getRegistrationNumber() : "");

        vehicleProfileForm.setWorkOrderNr(vehicleSpecVO.getWorkOrderNr());
        vehicleProfileForm.setCustomerNr(vehicleSpecVO.getCustomerNr());
        vehicleProfileForm.setVin(vehicleSpecVO.getVin());
        vehicleProfileForm.setChassiNr(vehicleSpecVO.getChassiNr());

        vehicleProfileForm.setDiagnosticSerialNumber(vehicleSpecVO.getDiagnosticSerialNumber());
        vehicleProfileForm.setOverrideVin(vehicleSpecVO.isVinOverridden());

        VehicleDetailsForm vehicleDetailsForm = vehicleProfileForm.getVehicleDetailsForm();

        // The details form is created only when QW90 or DMS data exists. Both remaps write into
        // the same details form, QW90 first, and because they set different fields both sets
        // survive.
        if (vehicleSpecVO.getQw90vo() != null) {
            if (vehicleDetailsForm == null) {
                vehicleDetailsForm = new VehicleDetailsForm();
            }
            remap(vehicleSpecVO.getQw90vo(),vehicleDetailsForm);
            vehicleProfileForm.setVehicleDetailsForm(vehicleDetailsForm);
        }
        if (vehicleSpecVO.getDmsvo() != null) {
            if (vehicleDetailsForm == null) {
                vehicleDetailsForm = new VehicleDetailsForm();
            }
            remap(vehicleSpecVO.getDmsvo(),vehicleDetailsForm);
            vehicleProfileForm.setVehicleDetailsForm(vehicleDetailsForm);
        }
    }


    /**
     * This method is used to transfer the dms data from VehicleDetailsForm to DmsVO
     * @param vehicleDetailsForm
     * @param dmsvo
     */
    public static void remap(VehicleDetailsForm vehicleDetailsForm, DmsVO dmsvo) {

            // The caller must pass non-null objects; every DMS field is copied back, nulls
            // included.
            dmsvo.setAssemblyPlant(vehicleDetailsForm.getDmsAssemblyPlant());
            dmsvo.setBodystyle(vehicleDetailsForm.getDmsBodyStyle());
            dmsvo.setBrakesCode(vehicleDetailsForm.getDmsBrakesCode());
            dmsvo.setChassisCode(vehicleDetailsForm.getDmsChassisCode());
            dmsvo.setChassiNo(vehicleDetailsForm.getDmsChassiNr());
            dmsvo.setEngineCode(vehicleDetailsForm.getDmsEngineCode());
            dmsvo.setExteriorColorCode(vehicleDetailsForm.getDmsExteriorColorCode());
            dmsvo.setGearboxCode(vehicleDetailsForm.getDmsGearBoxCode());
            dmsvo.setInteriorColorCode(vehicleDetailsForm.getDmsInteriorColorCode());
            dmsvo.setLicenseNumber(vehicleDetailsForm.getDmsLicenseNumber());
            dmsvo.setMarketCode(vehicleDetailsForm.getDmsMarketCode());
            dmsvo.setSteeringCode(vehicleDetailsForm.getDmsSteeringCode());
            dmsvo.setStructureWeek(vehicleDetailsForm.getDmsStructureWeek());
            dmsvo.setSuspensionCode(vehicleDetailsForm.getDmsSuspensionCode());
            dmsvo.setTransmissionCode(vehicleDetailsForm.getDmsTransmissionCode());
            dmsvo.setTypeId(vehicleDetailsForm.getDmsTypeId());
            dmsvo.setType(vehicleDetailsForm.getDmsType());
            dmsvo.setVin(vehicleDetailsForm.getDmsVin());
    }


    /**
     * This method is used to transfer the qw90 data from VehicleDetailsForm to Qw90VO
     * @param vehicleDetailsForm
     * @param qw90vo
     */
    public static void remap(VehicleDetailsForm vehicleDetailsForm, Qw90VO qw90vo) {

            // This mirrors remap(Qw90VO, VehicleDetailsForm), with steering copied back as the raw
            // code.
            qw90vo.setLicensePlate(vehicleDetailsForm.getLicencePlate());
            qw90vo.setSpeedoUnit(vehicleDetailsForm.getSpeedoUnit());
            qw90vo.setSalesVersion(vehicleDetailsForm.getSalesVersion());
            qw90vo.setMarketCode(vehicleDetailsForm.getMarketCode());
            qw90vo.setVehicleColorCode(vehicleDetailsForm.getColor());
            qw90vo.setUpholsteryInteriorCode(vehicleDetailsForm.getUpholstery());
            qw90vo.setChassisCode(vehicleDetailsForm.getChassisCode());
            qw90vo.setSteeringCode(vehicleDetailsForm.getSteering());
            // A present upholstery code is also parsed into the list of valid codes. A parse
            // failure is only logged and leaves that list as it was.
            if(vehicleDetailsForm.getUpholstery() != null){
                try {
                    String list = StructuredNotesHandler.parseUpholstery(vehicleDetailsForm.getUpholstery());
                    qw90vo.setValidUpholsteryCodes(list);
                } catch (VidaException ve) {
                    log.error("VidaException caught: ", ve);
                }
            }
    }





    /**
     * This method is used to transfer a complete VehicleSpec from a (web) Form to a new VO.
     * @param vehicleProfileForm
     * @return
     */
    public static VehicleSpecVO remap(VehicleProfileForm vehicleProfileForm) {
        // Builds a new spec from the form. The car model must be numeric. The model year is
        // skipped only when null, so an empty year string throws NumberFormatException. Engine,
        // transmission, steering, body and special vehicle are skipped when null or blank.
        VehicleSpecVO vehicleSpecVO = new VehicleSpecVO();

        VehicleModelVO vehicleModelVO = new VehicleModelVO(Integer.parseInt(vehicleProfileForm.getCarModel()));
        vehicleModelVO.setDescription(vehicleProfileForm.getCarModelDesc());
        vehicleSpecVO.setVehicleModelVO(vehicleModelVO);

        String modelYear = vehicleProfileForm.getModelYear();
        if (modelYear != null) {
            ModelYearVO modelYearVO =  new ModelYearVO(Integer.parseInt(modelYear));
            modelYearVO.setDescription(vehicleProfileForm.getModelYearDesc());
            vehicleSpecVO.setModelYearVO(modelYearVO);
        }

        String engine = vehicleProfileForm.getEngine();
        if (engine != null && engine.trim().length() > 0) {
            EngineVO engineVO =  new EngineVO(Integer.parseInt(engine));
            engineVO.setDescription(vehicleProfileForm.getEngineDesc());
            vehicleSpecVO.setEngineVO(engineVO);
        }

        String transmission = vehicleProfileForm.getTransmission();
        if (transmission != null && transmission.trim().length() > 0) {
            TransmissionVO transmissionVO = new TransmissionVO(Integer.parseInt(transmission));
            transmissionVO.setDescription(vehicleProfileForm.getTransmissionDesc());
            vehicleSpecVO.setTransmissionVO(transmissionVO);
        }


        String steering = vehicleProfileForm.getSteering();
        if (steering != null && steering.trim().length() > 0) {
            SteeringVO steeringVO = new SteeringVO(Integer.parseInt(steering));
            steeringVO.setDescription(vehicleProfileForm.getSteeringDesc());
            vehicleSpecVO.setSteeringVO(steeringVO);
        }

        String body = vehicleProfileForm.getBody();
        if (body != null && body.trim().length() > 0) {
            BodyStyleVO bodyStyleVO = new BodyStyleVO(Integer.parseInt(body));
            bodyStyleVO.setDescription(vehicleProfileForm.getBodyDesc());
            vehicleSpecVO.setBodyStyleVO(bodyStyleVO);
        }

        String spVehicle = vehicleProfileForm.getSpecialVehicle();
        if (spVehicle != null && spVehicle.trim().length() > 0) {
            SpecialVehicleVO specialVehicleVO = new SpecialVehicleVO(Integer.parseInt(spVehicle));
            specialVehicleVO.setDescription(vehicleProfileForm.getSpecialVehicleDesc());
            vehicleSpecVO.setSpecialVehicleVO(specialVehicleVO);
        }

        // VIN and chassis number are copied without padding or length checks.
        String vin = vehicleProfileForm.getVin();
        vehicleSpecVO.setVin(vin);

        String chassiNr = vehicleProfileForm.getChassiNr();
        vehicleSpecVO.setChassiNr(chassiNr);

        vehicleSpecVO.setRegistrationNumber(vehicleProfileForm.getRegNr());
        vehicleSpecVO.setPartnerGroup(vehicleProfileForm.getVinPartnerGroup());

        vehicleSpecVO.setDiagnosticSerialNumber(vehicleProfileForm.getDiagnosticSerialNumber());
        vehicleSpecVO.setVinOverridden(vehicleProfileForm.isOverrideVin());

        //Set QW90 and DMS details
        if (vehicleProfileForm.getVehicleDetailsForm() != null && vehicleProfileForm.getVehicleDetailsForm().isHasData()) {
            // Detail data is copied only when the details form says it holds data; both remaps
            // write into the VOs that the new spec returns from getQw90vo and getDmsvo.
            remap(vehicleProfileForm.getVehicleDetailsForm(), vehicleSpecVO.getQw90vo());
            remap(vehicleProfileForm.getVehicleDetailsForm(), vehicleSpecVO.getDmsvo());
        }

        vehicleSpecVO.setCustomerNr(vehicleProfileForm.getCustomerNr());
        vehicleSpecVO.setWorkOrderNr(vehicleProfileForm.getWorkOrderNr());
        return vehicleSpecVO;
    }


    /**
     * Transfer info from a QW90 service response vehicle to qw90vo
     * @param qw90VehicleVO
     * @param qw90vo
     */
    private static void remap(QW90VehicleVO qw90VehicleVO, Qw90VO qw90vo) {
        // Converts one raw QW90 response vehicle. The steering code comes from the steering gear
        // product number, which remap(Qw90VO, VehicleProfileForm) later reads for parity.
        qw90vo.setLicensePlate(qw90VehicleVO.getLicensePlate());
        qw90vo.setSpeedoUnit(qw90VehicleVO.getSpeedoUnit());
        qw90vo.setSalesVersion(qw90VehicleVO.getSalesVersion());
        qw90vo.setMarketCode(qw90VehicleVO.getMarketCode());
        qw90vo.setChassisCode(qw90VehicleVO.getChassisCode());
        qw90vo.setVin(qw90VehicleVO.getVin());
        qw90vo.setSteeringCode(qw90VehicleVO.getSteeringGearProdNo());
        String color = qw90VehicleVO.getVehicleColorCode();
        // Colour is cut to its first three characters. Example: "ABCDE" gives "ABC", while "AB" is
        // logged and replaced by the error text.
        if (color.length() < 3) {
        	log.error(new StringBuffer("Invalid length of exterior color code received from QW90: ").append(color).toString());
        	color = "Error: Invalid length";
        } else {
        	color = color.substring(0, 3);
        }

        qw90vo.setVehicleColorCode(color);
        String upholsteryCode = qw90VehicleVO.getUpholsteryInteriorCode();
        // The upholstery code is kept only when it has at least four characters, and then it is
        // cut to the first four. A code of fewer than four characters is replaced by the error text,
        // and that text is then passed to the parser below.
        if (upholsteryCode.length() >= 4) {
        	// Example: "R1234X" becomes "R123".
        	upholsteryCode = upholsteryCode.substring(0, 4);
        } else {
        	log.error(new StringBuffer("Invalid length of upholstery code received from QW90: ").append(upholsteryCode).toString());
        	upholsteryCode = "Error: Invalid length";
        }
        qw90vo.setUpholsteryInteriorCode(upholsteryCode);
        if(upholsteryCode != null){
            try {
                // A parse failure is logged and leaves the valid upholstery codes unset, so the
                // mapping still completes.
                String list = StructuredNotesHandler.parseUpholstery(upholsteryCode);
                qw90vo.setValidUpholsteryCodes(list);
            } catch (VidaException ve) {
                log.error("VidaException caught when parsing upholstery codes: ", ve);
            }
        }
    }





    /**
     * Only the first element of the array is recorded, so the array must hold at least one
     * element. The optional VIN to remove is deleted before the insert. A VidaException from
     * either step is logged and swallowed, so a failed delete also skips the insert.
     */
    protected void saveVehicleList(VehicleSpecVO[] vehicleSpecVOs, UserSessionVO userSessionVO, VehicleSpecVO vehicleSpecVOToRemove) {
        UserSessionRemap remap = new UserSessionRemap();
        UserVO userVO = remap.remap(userSessionVO);
        // insert recent VIN
        try {
            BlProvider blProvider = BlProviderFactory.getBlProvider();
            IRecentVINHandler recentVINHandler = blProvider.getRecentVinHandler();
            if (vehicleSpecVOToRemove != null) {
                recentVINHandler.deleteByUserAndVin(userVO, vehicleSpecVOToRemove.getVin());
            }
            recentVINHandler.insert(userVO, vehicleSpecVOs[0]);
        } catch (VidaException ve) {
            log.error("VidaException caught when updating recentVins: ", ve);
        }
    }

	/**
	 * This updates a recentVin
	 * @param recentVINVO
	 */
	public void updateRecentVin(RecentVINVO recentVINVO) throws Exception{
		// Any exception from the provider or the update reaches the caller, unlike in
		// saveVehicleList and changeRecentVinOrder.
		BlProvider blProvider = BlProviderFactory.getBlProvider();
		blProvider.getRecentVinHandler().update(recentVINVO);	

	}

}
