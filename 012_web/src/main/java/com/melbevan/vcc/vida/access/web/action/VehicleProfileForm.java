/*
 * Holds the state of a vehicle profile page as a Struts form bean: the VIN (whole, and split into
 * an 11-character start plus chassis number), registration, work order and customer numbers, and
 * for each vehicle component a chosen id, its description and the option lists the page offers.
 * Setters normalise input (upper-casing, splitting a 17-character VIN), and several boolean flags
 * are mirrored as "true"/"false" strings so the page can round-trip them. Derived getters compute
 * whether the DMS and QW90 query buttons are enabled, and validate checks the split VIN before
 * joining it back through setVin. The clear methods cascade from the widest reset to the
 * narrowest.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Paired state is kept in step by the setters: overrideVin with overrideVinStr, pageShown with
 * pageShownStr, and vin with vinStart plus chassiNr when a 17-character VIN is set.
 */
public class VehicleProfileForm extends AccessActionForm {
	/**
	 * String keys for page events and messages; several are handed to the page through the
	 * getActionEvent getters, so changing a value here changes what the page receives.
	 */
	public static final String BODY_CHANGE = "bodyChange";
	public static final String CARMODEL_CHANGE = "carModelChange";
	public static final String CLEAR_VEHICLE_PROFILE = "clearvehicleProfile";

	public static final String OVERRIDE_VIN = "overrideVin";
	public static final String DETAILERROR = "vehicledetailError";
	public static final String DETAILINFO = "vehicledetailInfo";
	public final static String ENGINE_CHANGE = "engineChange";
	public static final String MODELYEAR_CHANGE = "yearModelChange";
	public static final String VIN_PARTNERGROUP_CHANGE = "vinPartnerGroupChange";
	/**
	 * Key under which validate files both of its invalid-VIN errors.
	 */
	public static final String NORMALERROR = "normalError";
	/**
	 * A run of HTML non-breaking-space entities, returned as-is by getOptionDefaultValue.
	 */
	private static final String OPTION_DEFAULT_VALUE = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	public static final String QUERYDMS = "queryDMS";
	public static final String QUERYQW90 = "queryQw90";
	public static final String READ_VEHICLE = "readVehicle";
	public static final String SEARCH_FOR_HISTORY_VIN = "searchForHstoryVin";
	public static final String SEARCH_FOR_VEHICLE_PROFILE = "searchForVehicleProfile";
	public static final String DECODE_VIN = "decodeVin";
	public static final String STEERING_CHANGE = "steeringChange";
	public static final String TRANSMISSION_CHANGE = "transmissionChange";
	/**
	 * The only string forms the Str flag setters and getters produce; the carModel, modelYear and
	 * vinPartnerGroup Str setters compare against TRUE case-sensitively, while the overrideVin and
	 * pageShown ones ignore case.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	// Properties
	private String actionEvent;
	private String body;
	private String bodyDesc;

	private List bodyIdList = new ArrayList();
	private List bodyList = new ArrayList();
	/**
	 * Kept as a string flag; the boolean overload of setIsProfileInSession maps true and false
	 * onto TRUE and FALSE.
	 */
	private String isProfileInSession = FALSE;
	private String carModel;
	/**
	 * Exposed to the page as a string through getCarModelChosenStr and read back through
	 * setCarModelChosenStr.
	 */
	private boolean carModelChosen = false;
	private String carModelDesc;
	private List carModelIdList = new ArrayList();
	private String carModelImagePath = "";
	/**
	 * List of car models to be shown in web page.
	 */
	private List carModelList = new ArrayList();
	private String chassiNr;

	private String diagnosticSerialNumber = "";
	/**
	 * Created eagerly because getCanFindVehicleDmsByVin, setCanFindVehicleDmsByVin and
	 * getEnableQueryDMS read this field directly instead of going through the lazy
	 * getDmsCacheForm, so they need it to be non-null.
	 */
	private DMSCacheForm dmsCacheForm = new DMSCacheForm();
	private String dmsSystemName = "DMS";
	private String engine;
	private String engineDesc;
	private List engineIdList = new ArrayList();
	private List engineList = new ArrayList();
	private String historyVin;

	private String modelYear;
	private boolean modelYearChosen = false;
	private String modelYearDesc;
	private Collection modelYearIdList = new ArrayList();
	private Collection modelYearList = new ArrayList();
	private String vinPartnerGroup;
	private boolean vinPartnerGroupChosen = false;
	private String vinPartnerGroupDesc;
	private Collection vinPartnerGroupIdList = new ArrayList();
	private Collection vinPartnerGroupList = new ArrayList();
	private boolean pageShown = false;
	/**
	 * String mirror of pageShown; setPageShown writes both, and setPageShownStr routes through
	 * setPageShown so they cannot drift apart.
	 */
	private String pageShownStr = FALSE;
	private String readErrorFromVehicle;
	private String readVinFromVehicle;
	private String regNr;
	private String specialVehicle;
	private String specialVehicleDesc;
	private Collection specialVehicleList = new ArrayList();
	private String steering;
	private String steeringDesc;
	private List steeringIdList = new ArrayList();
	private List steeringList = new ArrayList();
	private String transmission;
	private String transmissionDesc;
	private List transmissionIdList = new ArrayList();
	private List transmissionList = new ArrayList();
	private String vehicleComponentChangeAction;
	private String vehicleComponentChangeDesc;
	/**
	 * Stays null until getVehicleDetailsForm is first called, which then creates one on demand.
	 */
	private VehicleDetailsForm vehicleDetailsForm;
	private String vehicleIdChosen;
	private String vin;
	private String vinSearch;
	private String vinStart;
	private String workOrderNr;
	private String customerNr;
	/**
	 * Comma-joined "vin,partnerGroup" string, rebuilt by setHistoryVin and setVinPartnerGroup.
	 */
	private String vinAndPartnerGroup;
	private Collection recentVehicleList;
	private boolean overrideVin = false;
	private boolean transmissionVinDecodingEnabled = false;

	/**
	 * string type of <code>overrideVin</code>. Used during forwarding
	 * parameters to web page.
	 */
	private String overrideVinStr = FALSE;

	private String carModelAjax;

	/**
	 * Widest reset: wipes the VIN parts, history VIN and flags, then cascades into
	 * clearVehicleInfo and clearVehicleSpec. vinStart and chassiNr are cleared explicitly because
	 * setVin("") leaves them alone, and getVin would otherwise rebuild a VIN from them.
	 */
	public void clear() {
		setVin("");
		setVinStart("");
		setChassiNr("");
		setHistoryVin("");
		setOverrideVin(false);
		setIsProfileInSession(false);
		clearVehicleInfo();
	}

	/**
	 * Clears the identifying numbers and the details form, then the component choices, but keeps
	 * the VIN.
	 */
	public void clearVehicleInfo() {
		setRegNr("");
		setWorkOrderNr("");
		setCustomerNr("");
		// Setting null means the next getVehicleDetailsForm call hands back a fresh, empty form.
		setVehicleDetailsForm(null);
		clearVehicleSpec();

	}

	/**
	 * Resets only the chosen ids, descriptions, chosen flags, image path and serial number; the
	 * option lists, the partner group and the VIN stay as they are.
	 */
	public void clearVehicleSpec() {
		setCarModel("");
		setCarModelDesc("");
		setCarModelImagePath("");
		setDiagnosticSerialNumber("");
		setModelYear("");
		setModelYearDesc("");
		setEngine("");
		setEngineDesc("");
		setTransmission("");
		setTransmissionDesc("");
		setSteering("");
		setSteeringDesc("");
		setBody("");
		setBodyDesc("");
		setSpecialVehicle("");
		setSpecialVehicleDesc("");
		setCarModelChosen(false);
		setModelYearChosen(false);

	}

	public String getActionEvent() {
		return actionEvent;
	}

	/**
	 * Return the event constants so the page can read them as bean properties.
	 */
	public String getActionEventCarModelChange() {
		return CARMODEL_CHANGE;
	}

	public String getActionEventClearVehicleProfile() {
		return CLEAR_VEHICLE_PROFILE;
	}

	public String getActionEventDecodeVin() {
		return DECODE_VIN;
	}

	public String getActionEventQueryQw90() {
		return QUERYQW90;
	}

	public String getBody() {
		return body;
	}

	public String getBodyDesc() {
		return bodyDesc;
	}

	public List getBodyIdList() {
		return bodyIdList;
	}

	public List getBodyList() {
		return bodyList;
	}

	/**
	 * Delegates straight to the cache form's field, so it needs dmsCacheForm to be non-null.
	 */
	public String getCanFindVehicleDmsByVin() {
		return dmsCacheForm.getCanFindVehicleDetailsByVin();
	}

	public String getCarModel() {
		return carModel;
	}

	public String getCarModelAjax() {
		return carModelAjax;
	}

	/**
	 * Converts the boolean to TRUE or FALSE for the page.
	 */
	public String getCarModelChosenStr() {
		if (carModelChosen) {
			return TRUE;
		} else {
			return FALSE;
		}
	}

	public String getCarModelDesc() {
		return carModelDesc;
	}

	public List getCarModelIdList() {
		return carModelIdList;
	}
/*
 * change the CarModelIdList to String so that the form can be populated correctly on JSP
 */
	public String getCarModelIdListAsString() {
		// The stored list must be an ArrayList of Strings because of the casts; the items are
		// joined with ", " and the trailing separator is cut off afterwards.
		ArrayList list = (ArrayList) this.getCarModelIdList();
		StringBuffer sBuffer = new StringBuffer("");
		   Iterator iter = list.iterator();
        while (iter.hasNext()) {
        	sBuffer.append((String)iter.next());
        	sBuffer.append(", ");
        }
 
		// An empty list returns early, because cutting two characters from an empty buffer would
		// fail.
		if (list.isEmpty()) {
			return "";
		}
		   
		// For ids "1" and "2" the buffer holds "1, 2, " and the result is "1, 2".
		return sBuffer.substring(0, sBuffer.length()- 2);
	}
	
	public String getCarModelImagePath() {
		return carModelImagePath;
	}

	public List getCarModelList() {
		return carModelList;
	}
/*
 * change the carModelList to String type in order to populate on the JSP page
 */
	public String getCarModelListAsString() {
		 // Each item is wrapped in single quotes: the buffer starts with a quote and every item is
		 // followed by "', '".
		 ArrayList list = (ArrayList) this.getCarModelList();
		   StringBuffer sBuffer = new StringBuffer("'");
		   Iterator iter = list.iterator();
            while (iter.hasNext()) {
            	sBuffer.append((String)iter.next());
            	sBuffer.append("', '");
            }

		if (list.isEmpty()) {
			return "";
		}

		// For items A and B the buffer is "'A', 'B', '" and dropping the last three characters
		// gives "'A', 'B'"; an empty list returned "" above before this cut.
		return sBuffer.substring(0,sBuffer.length()-3) ;
	}

	public String getChassiNr() {
		return chassiNr;
	}

	public String getCustomerNr() {
		return customerNr;
	}
	
	public String getCustomerNrAsString() {
		// Gives "" instead of null so the value can be written out directly.
		String customerNrAsString= customerNr;
		if (customerNrAsString == null)
			customerNrAsString="";
		
		return customerNrAsString;
	}

	public String getDiagnosticSerialNumber() {
		return diagnosticSerialNumber;
	}

	/**
	 * Executed to determine whether query DMS button is disabled or not
	 */
	public String getDisableQueryDMS() {
		// Inverts getEnableQueryDMS: only an exact FALSE turns into TRUE, anything else gives
		// FALSE.
		String enableQDms = getEnableQueryDMS();
		String answer = FALSE;
		if (enableQDms.equals(FALSE)) {
			answer = TRUE;
		}
		return answer;
	}

	/**
	 * Executed to determine whether query QW90 button is disabled or not
	 */
	public String getDisableQueryQW90() {
		// Same inversion as getDisableQueryDMS, applied to the QW90 answer.
		String enableQW90 = getEnableQueryQW90();
		String answer = FALSE;
		if (enableQW90.equals(FALSE)) {
			answer = TRUE;
		}
		return answer;
	}

	public DMSCacheForm getDmsCacheForm() {
		// Rebuilds the cache form if setDmsCacheForm stored null.
		if (this.dmsCacheForm == null) {
			this.dmsCacheForm = new DMSCacheForm();
		}
		return this.dmsCacheForm;
	}

	public String getDmsSystemName() {
		return dmsSystemName;
	}

	/**
	 * Checks the first matching case only: with a 17-character VIN the answer depends solely on
	 * the DMS cache flag, and registration or work order numbers are not consulted even if the
	 * flag is false. Without such a VIN, a non-blank registration or work order number enables the
	 * query.
	 */
	public String getEnableQueryDMS() {
		boolean answer = false;
		// getVin can return a VIN built from vinStart and chassiNr, so a split VIN that joins to
		// 17 characters also counts here.
		if (isValueSomething(getVin()) && getVin().length() == 17) {
			if (dmsCacheForm.isCanFindVehicleDetailsByVin()) {
				answer = true;
			}
		} else if (isValueSomething(getRegNr())) {
			answer = true;
		} else {
			// Whitespace-only work order numbers count as empty, as in isValueSomething.
			if (getWorkOrderNr() != null && getWorkOrderNr().trim().length() > 0) {
				answer = true;
			}
		}
		String answerString = null;
		if (answer) {
			answerString = TRUE;
		} else {
			answerString = FALSE;
		}
		return answerString;
	}

	public String getEnableQueryQW90() {
		boolean answer = false;
		// A 17-character VIN enables the query on length alone, with no trimming; otherwise
		// chassis number, car model and model year must all be non-blank.
		if (getVin() != null && getVin().length() == 17) {
			answer = true;
		} else if (isValueSomething(getChassiNr()) && isValueSomething(getCarModel()) && isValueSomething(getModelYear())) {
			answer = true;
		}
		String answerString = null;
		if (answer) {
			answerString = TRUE;
		} else {
			answerString = FALSE;
		}
		return answerString;
	}

	public String getEngine() {
		return engine;
	}

	public String getEngineDesc() {
		return engineDesc;
	}

	public List getEngineIdList() {
		return engineIdList;
	}

	public List getEngineList() {
		return engineList;
	}

	public String getFalseString() {
		return FALSE;
	}

	public String getHistoryVin() {
		return historyVin;
	}

	public String getIsProfileInSession() {
		return this.isProfileInSession;
	}

	

	public String getModelYear() {
		return modelYear;
	}

	public String getModelYearChosenStr() {
		if (modelYearChosen) {
			return TRUE;
		} else {
			return FALSE;
		}
	}

	public String getModelYearDesc() {
		return modelYearDesc;
	}

	public Collection getModelYearIdList() {
		return modelYearIdList;
	}

	public Collection getModelYearList() {
		return modelYearList;
	}

	public String getOptionDefaultValue() {
		return VehicleProfileForm.OPTION_DEFAULT_VALUE;
	}

	public String getOverrideVinStr() {
		return overrideVinStr;
	}

	public String getPageShownStr() {
		return this.pageShownStr;
	}

	public String getReadErrorFromVehicle() {
		return readErrorFromVehicle;
	}

	public String getReadVinFromVehicle() {
		return readVinFromVehicle;
	}

	public Collection getRecentVehicleList() {
		return recentVehicleList;
	}

	public String getRegNr() {
		return regNr;
	}
	
	public String getRegNrAsString() {
		String regNrAsString= regNr;
		if (regNrAsString == null)
			regNrAsString = "";
		
		return regNrAsString;
	}

	public String getSpecialVehicle() {
		return specialVehicle;
	}

	public String getSpecialVehicleDesc() {
		// Fills the description lazily when it is blank and a special vehicle id is set, looking
		// the id up in specialVehicleList.
		if ((specialVehicleDesc == null || specialVehicleDesc.trim().length() == 0) && specialVehicle != null) {
			if (specialVehicle.trim().length() > 0 && specialVehicleList != null) {
				Iterator it = specialVehicleList.iterator();
				String result = null;
				AbstractVehicleComponentVO temp = null;
				// Stops at the first element whose id, converted to a string, equals
				// specialVehicle; the elements must be AbstractVehicleComponentVO because of the
				// cast.
				while (it.hasNext() && result == null) {
					temp = (AbstractVehicleComponentVO) it.next();
					if (specialVehicle.equals(String.valueOf(temp.getId()))) {
						result = temp.getDescription();
						// The found description is cached in the field, so later calls return it
						// without searching; if nothing matches, the blank description is returned
						// unchanged.
						specialVehicleDesc = temp.getDescription();
					}
				}

			}
		}
		return specialVehicleDesc;
	}

	public Collection getSpecialVehicleList() {
		return specialVehicleList;
	}

	public String getSteering() {
		return steering;
	}

	public String getSteeringDesc() {
		return steeringDesc;
	}

	public List getSteeringIdList() {
		return steeringIdList;
	}

	public List getSteeringList() {
		return steeringList;
	}

	public String getTransmission() {
		return transmission;
	}

	public String getTransmissionDesc() {
		return transmissionDesc;
	}

	public List getTransmissionIdList() {
		return transmissionIdList;
	}

	public List getTransmissionList() {
		return transmissionList;
	}

	public String getTrueString() {
		return TRUE;
	}

	public String getVehicleComponentChangeAction() {
		return vehicleComponentChangeAction;
	}

	public String getVehicleComponentChangeDesc() {
		return vehicleComponentChangeDesc;
	}

	public VehicleDetailsForm getVehicleDetailsForm() {

		if (vehicleDetailsForm == null) {
			vehicleDetailsForm = new VehicleDetailsForm();
		}
		return vehicleDetailsForm;
	}

	public String getVehicleIdChosen() {
		return vehicleIdChosen;
	}

	public String getVin() {

		// When no VIN is stored but both halves are non-blank, the VIN is built on the fly and not
		// stored.
		if ((vin == null || vin.length() == 0) && getVinStart() != null && getVinStart().trim().length() > 0
				&& getChassiNr() != null && getChassiNr().trim().length() > 0) {
			// With vinStart "AAAAAAAAAAA" and chassiNr "123456" this returns "AAAAAAAAAAA123456";
			// a stored non-empty vin always wins over the halves.
			return new StringBuffer(String.valueOf(getVinStart())).append(getChassiNr()).toString();
		} else {
			return vin;
		}
	}

	public String getVinAndPartnerGroup() {
		return vinAndPartnerGroup;
	}

	public String getVinPartnerGroup() {
		return vinPartnerGroup;
	}

	public String getVinPartnerGroupDesc() {
		return vinPartnerGroupDesc;
	}

	public Collection getVinPartnerGroupIdList() {
		return vinPartnerGroupIdList;
	}

	public Collection getVinPartnerGroupList() {
		return vinPartnerGroupList;
	}

	public String getVinSearch() {
		return vinSearch;
	}

	public String getVinStart() {
		return vinStart;
	}

	public String getWorkOrderNr() {
		return workOrderNr;
	}

	public String getWorkOrderNrAsString() {
		return (workOrderNr == null) ? "" : workOrderNr;
	}

	/**
	 * True if chassi nr exists.
	 */
	public boolean hasChassiNr() {
		// Reads the field directly, so a whitespace-only chassis number counts as absent.
		return isValueSomething(this.chassiNr);
	}

	public boolean isCarModelChosen() {
		return carModelChosen;
	}

	public boolean isModelYearChosen() {
		return modelYearChosen;
	}

	public boolean isOverrideVin() {
		return overrideVin;
	}

	public boolean isPageShown() {
		return pageShown;
	}

	/**
	 * True only for a non-null string with at least one non-whitespace character.
	 */
	private boolean isValueSomething(String s) {
		boolean answer = false;
		if (s != null && s.trim().length() > 0) {
			answer = true;
		}
		return answer;
	}

	/**
	 * The map methods copy a component's id (as a string) and description into the matching pair
	 * of fields; a null component clears both to "".
	 */
	void mapBodyStyle(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setBody(id);
		setBodyDesc(desc);
	}

	void mapCarModel(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setCarModel(id);
		setCarModelDesc(desc);
	}

	void mapEngine(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setEngine(id);
		setEngineDesc(desc);
	}

	void mapModelYear(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setModelYear(id);
		setModelYearDesc(desc);
	}

	void mapSpecialVehicle(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setSpecialVehicle(id);
		setSpecialVehicleDesc(desc);
	}

	void mapSteering(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setSteering(id);
		setSteeringDesc(desc);
	}

	void mapTransmission(AbstractVehicleComponentVO vehicleComponent) {
		String id = "";
		String desc = "";
		if (vehicleComponent != null) {
			id = String.valueOf(vehicleComponent.getId());
			desc = vehicleComponent.getDescription();
		}
		setTransmission(id);
		setTransmissionDesc(desc);
	}

	public void setActionEvent(String value) {
		actionEvent = value;
	}

	public void setBody(String value) {
		body = value;
	}

	public void setBodyDesc(String value) {
		bodyDesc = value;
	}

	public void setBodyIdList(List list) {
		bodyIdList = list;
	}

	public void setBodyList(List list) {
		bodyList = list;
	}

	/**
	 * Writes through to the cache form, which must be non-null here.
	 */
	public void setCanFindVehicleDmsByVin(String value) {
		dmsCacheForm.setCanFindVehicleDetailsByVin(value);
	}

	public void setCarModel(String value) {
		carModel = value;
	}

	public void setCarModelAjax(String model) {
		this.carModelAjax = model;
	}

	public void setCarModelChosen(boolean flag) {
		carModelChosen = flag;
	}

	/**
	 * Case-sensitive: only the exact string TRUE sets the flag, so "TRUE" or "yes" leave it false.
	 */
	public void setCarModelChosenStr(String value) {
		if (TRUE.equals(value)) {
			carModelChosen = true;
		} else {
			carModelChosen = false;
		}
	}

	public void setCarModelDesc(String value) {
		carModelDesc = value;
	}

	public void setCarModelIdList(List list) {
		carModelIdList = list;
	}

	public void setCarModelImagePath(String value) {
		carModelImagePath = value;
	}

	public void setCarModelList(List list) {
		carModelList = list;
	}

	/**
	 * Chassis numbers, registration numbers and VIN starts are stored upper-cased so later
	 * comparisons and the joined VIN use one case.
	 */
	public void setChassiNr(String value) {
		if (value != null) {
			value = value.toUpperCase();
		}
		chassiNr = value;
	}

	public void setCustomerNr(String value) {
		customerNr = value;
	}

	public void setDiagnosticSerialNumber(String value) {
		diagnosticSerialNumber = value;
	}

	public void setDmsCacheForm(DMSCacheForm form) {
		this.dmsCacheForm = form;
	}

	public void setDmsSystemName(String value) {
		dmsSystemName = value;
	}

	public void setEngine(String value) {
		engine = value;
	}

	public void setEngineDesc(String value) {
		engineDesc = value;
	}

	public void setEngineIdList(List list) {
		engineIdList = list;
	}

	public void setEngineList(List list) {
		engineList = list;
	}

	public void setHistoryVin(String value) {
		historyVin = value;
		// Rebuilds the combined string from the history VIN and current partner group, replacing
		// whatever setVinPartnerGroup wrote last.
		setVinAndPartnerGroup(this.historyVin, vinPartnerGroup);
	}

	public void setIsProfileInSession(String value) {
		this.isProfileInSession = value;
	}

	/**
	 * Boolean overload that stores the flag through the string setter as TRUE or FALSE.
	 */
	public void setIsProfileInSession(boolean flag) {
		if (flag) {
			setIsProfileInSession(TRUE);
		} else {
			setIsProfileInSession(FALSE);
		}
	}

	public void setModelYear(String value) {
		modelYear = value;
	}

	public void setModelYearChosen(boolean flag) {
		modelYearChosen = flag;
	}

	public void setModelYearChosenStr(String value) {
		if (TRUE.equals(value)) {
			modelYearChosen = true;
		} else {
			modelYearChosen = false;
		}
	}

	public void setModelYearDesc(String value) {
		modelYearDesc = value;
	}

	public void setModelYearIdList(Collection collection) {
		modelYearIdList = collection;
	}

	public void setModelYearList(Collection list) {
		modelYearList = list;
	}

	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so later code cannot add to or
	 * remove from it.
	 */
	public void setModelYearList(String[] values) {
		modelYearList = Arrays.asList(values);
	}

	public void setTransmissionVinDecodingEnabled(boolean flag) {
		this.transmissionVinDecodingEnabled = flag;
	}

	public void setOverrideVin(boolean flag) {
		this.overrideVin = flag;
		if (flag) {
			this.overrideVinStr = TRUE;
		} else {
			this.overrideVinStr = FALSE;
		}
	}

	/**
	 * Stores the string as given, so "TRUE" stays in overrideVinStr while overrideVin becomes true
	 * through the case-insensitive check.
	 */
	public void setOverrideVinStr(String value) {
		this.overrideVinStr = value;
		if (TRUE.equalsIgnoreCase(value)) {
			this.overrideVin = true;
		} else {
			this.overrideVin = false;
		}
	}

	public void setPageShown(boolean flag) {
		this.pageShown = flag;
		this.pageShownStr = flag ? TRUE : FALSE;
	}

	/**
	 * Any value other than a case-insensitive "true" turns the flag off, and setPageShown rewrites
	 * the string as TRUE or FALSE.
	 */
	public void setPageShownStr(String value) {
		if (TRUE.equalsIgnoreCase(value)) {
			setPageShown(true);
		} else {
			setPageShown(false);
		}
	}

	public void setReadErrorFromVehicle(String value) {
		readErrorFromVehicle = value;
	}

	public void setReadVinFromVehicle(String value) {
		readVinFromVehicle = value;
	}

	public void setRecentVehicleList(Collection collection) {
		recentVehicleList = collection;
	}

	public void setRegNr(String value) {
		if (value != null) {
			value = value.toUpperCase();
		}
		regNr = value;
	}

	public void setSpecialVehicle(String value) {
		specialVehicle = value;
	}

	public void setSpecialVehicleDesc(String value) {
		specialVehicleDesc = value;
	}

	public void setSpecialVehicleList(Collection list) {
		specialVehicleList = list;
	}

	public void setSteering(String value) {
		steering = value;
	}

	public void setSteeringDesc(String value) {
		steeringDesc = value;
	}

	public void setSteeringIdList(List list) {
		steeringIdList = list;
	}

	public void setSteeringList(List list) {
		steeringList = list;
	}

	public void setTransmission(String value) {
		transmission = value;
	}

	public void setTransmissionDesc(String value) {
		transmissionDesc = value;
	}

	public void setTransmissionIdList(List list) {
		transmissionIdList = list;

	}

	public void setTransmissionList(List list) {
		transmissionList = list;
	}

	public void setVehicleComponentChangeAction(String value) {
		vehicleComponentChangeAction = value;
	}

	public void setVehicleComponentChangeDesc(String value) {
		vehicleComponentChangeDesc = value;
	}

	public void setVehicleDetailsForm(VehicleDetailsForm form) {
		this.vehicleDetailsForm = form;
	}

	public void setVehicleIdChosen(String value) {
		vehicleIdChosen = value;
	}

	/**
	 * Stores the value as given; only a 17-character VIN is upper-cased and split into its first
	 * 11 characters (vinStart) and last 6 (chassiNr).
	 */
	public void setVin(String value) {
		vin = value;

		// Null or other lengths leave vinStart and chassiNr untouched, so the old halves survive a
		// short or empty VIN.
		if (vin != null && vin.length() == 17) {
			vin = vin.toUpperCase();
			String vinStart = vin.substring(0, 11);
			String chassiNr = vin.substring(11, 17);
			setVinStart(vinStart);
			setChassiNr(chassiNr);
		}
	}

	public void setVinAndPartnerGroup(String vin, String vinPartnerGroup) {
		// A null vin or group is written as the text "null", so a null VIN with group G gives
		// "null,G".
		vinAndPartnerGroup = new StringBuffer(String.valueOf(vin)).append(",").append(vinPartnerGroup).toString();
	}

	public void setVinPartnerGroup(String value) {
		vinPartnerGroup = value;
		// Uses the stored vin field, not getVin, so a VIN that only exists as vinStart plus
		// chassiNr is not included.
		setVinAndPartnerGroup(vin, vinPartnerGroup);
	}

	public void setVinPartnerGroupChosen(boolean flag) {
		vinPartnerGroupChosen = flag;
	}

	public void setVinPartnerGroupChosenStr(String value) {
		if (TRUE.equals(value)) {
			vinPartnerGroupChosen = true;
		} else {
			vinPartnerGroupChosen = false;
		}
	}

	public void setVinPartnerGroupDesc(String value) {
		vinPartnerGroupDesc = value;
	}

	public void setVinPartnerGroupIdList(Collection collection) {
		vinPartnerGroupIdList = collection;
	}

	public void setVinPartnerGroupList(Collection list) {
		vinPartnerGroupList = list;

	}

	public void setVinPartnerGroupList(String[] values) {
		vinPartnerGroupList = Arrays.asList(values);
	}

	public void setVinSearch(String value) {
		vinSearch = value;
	}

	public void setVinStart(String value) {

		if (value != null) {
			value = value.toUpperCase();
		}
		vinStart = value;
	}

	public void setWorkOrderNr(String value) {
		workOrderNr = value;
	}

	/**
	 * Calling this has side effects: getVehicleDetailsForm creates a details form if none exists,
	 * and getSpecialVehicleDesc may cache a description.
	 */
	public String toString() {
		StringBuffer answer = new StringBuffer();
		answer.append(new StringBuffer("\n actionEvent: ").append(getActionEvent()).toString());
		answer.append(new StringBuffer("\n body: ").append(getBody()).toString());
		answer.append(new StringBuffer("\n bodyDesc: ").append(getBodyDesc()).toString());
		answer.append(new StringBuffer("\n carModel: ").append(getCarModel()).toString());
		answer.append(new StringBuffer("\n carModelDesc: ").append(getCarModelDesc()).toString());
		answer.append(new StringBuffer("\n carModelImagePath: ").append(getCarModelImagePath()).toString());
		answer.append(new StringBuffer("\n carModelChosen: ").append(isCarModelChosen()).toString());
		answer.append(new StringBuffer("\n chassiNr: ").append(getChassiNr()).toString());
		answer.append(new StringBuffer("\n diagnosticSerialNumber: ").append(getDiagnosticSerialNumber()).toString());
		answer.append(new StringBuffer("\n engine: ").append(getEngine()).toString());
		answer.append(new StringBuffer("\n engineDesc: ").append(getEngineDesc()).toString());
		answer.append(new StringBuffer("\n historyVin: ").append(getHistoryVin()).toString());
		answer.append(new StringBuffer("\n modelYear: ").append(getModelYear()).toString());
		answer.append(new StringBuffer("\n modelYearDesc: ").append(getModelYearDesc()).toString());
		answer.append(new StringBuffer("\n modelYearChosen: ").append(isModelYearChosen()).toString());
		answer.append(new StringBuffer("\n regNr: ").append(getRegNr()).toString());
		answer.append(new StringBuffer("\n steering: ").append(getSteering()).toString());
		answer.append(new StringBuffer("\n steeringdesc: ").append(getSteeringDesc()).toString());
		answer.append(new StringBuffer("\n specialvehicle: ").append(getSpecialVehicle()).toString());
		answer.append(new StringBuffer("\n specialvehicledesc: ").append(getSpecialVehicleDesc()).toString());
		answer.append(new StringBuffer("\n transmission: ").append(getTransmission()).toString());
		answer.append(new StringBuffer("\n transmissionDesc: ").append(getTransmissionDesc()).toString());
		answer.append(new StringBuffer("\n vehicleComponentChangeAction: ").append(getVehicleComponentChangeAction())
				.toString());
		answer.append(new StringBuffer("\n vehicleComponentChangeDesc: ").append(getVehicleComponentChangeDesc())
				.toString());
		answer.append(new StringBuffer("\n vehicleIdChosen: ").append(getVehicleIdChosen()).toString());
		answer.append(new StringBuffer("\n vin: ").append(getVin()).toString());
		answer.append(new StringBuffer("\n vinSearch: ").append(getVinSearch()).toString());
		answer.append(new StringBuffer("\n vinStart: ").append(getVinStart()).toString());
		// The size calls need every id list and the special vehicle list to be non-null, so a
		// setter given null makes this method throw.
		answer.append(new StringBuffer("\n carmodelList size: ").append(getCarModelIdList().size()).toString());
		answer.append(new StringBuffer("\n modelyearList size: ").append(getModelYearIdList().size()).toString());
		answer.append(new StringBuffer("\n partnerGroupList size: ").append(getVinPartnerGroupIdList().size())
				.toString());
		answer.append(new StringBuffer("\n engineList size: ").append(getEngineIdList().size()).toString());
		answer.append(new StringBuffer("\n transmissionList size: ").append(getTransmissionIdList().size()).toString());
		answer.append(new StringBuffer("\n steeringList size: ").append(getSteeringIdList().size()).toString());
		answer.append(new StringBuffer("\n bodystyleList size: ").append(getBodyIdList().size()).toString());
		answer.append(new StringBuffer("\n specialVehicleList size:").append(getSpecialVehicleList().size()).toString());
		if (getVehicleDetailsForm() != null) {
			answer.append(new StringBuffer("\n vehicleDetailsform: ").append(vehicleDetailsForm.toString()).toString());
		} else {
			answer.append("\n vehicleDetailsform: null");
		}
		return answer.toString();
	}

	/**
	 * Checks the split VIN entered on the page and, when both halves pass, joins them into vin; a
	 * whole VIN typed directly is not checked here.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest httpServletRequest) {
		ActionErrors errors = new ActionErrors();

		boolean vinError = false;

		// begin validation fields
		boolean chassiNrGood = false;
		boolean vinStartGood = false;

		// start validate chassiNr
		if (chassiNr != null && chassiNr.length() > 0) {
			try {
				// The chassis number must parse as an int, so "123456" passes while "12A456" sets
				// vinError.
				Integer.parseInt(chassiNr);
				chassiNrGood = true;
			} catch (NumberFormatException e) {
				vinError = true;
			}

		}
		// end validate chassiNr

		// start validate vinStart
		if (vinStart != null && vinStart.length() > 0) {
			// A non-empty VIN start must be exactly 11 characters and needs a non-empty chassis
			// number beside it.
			if (vinStart.length() == 11 && chassiNr != null && chassiNr.length() != 0) {
				vinStartGood = true;
			} else {
				vinError = true;
			}
		}
		// end validate vinStart
		// end validate fields
		if (vinError) {
			// Both error messages go under the same NORMALERROR key.
			errors.add(NORMALERROR, new ActionError("error.lblInvalidVin"));
			errors.add(NORMALERROR, new ActionError("error.invalidVin"));
		} else {
			// Joining only happens when both halves are present and valid; for "AAAAAAAAAAA" plus
			// "123456" setVin receives 17 characters and re-splits them into the same halves. A
			// valid chassis number with an empty VIN start gives no error and leaves vin
			// unchanged.
			if (chassiNrGood && vinStartGood) {
				setVin(new StringBuffer(String.valueOf(vinStart)).append(chassiNr).toString());
			}
		}

		return errors;
	}

}
