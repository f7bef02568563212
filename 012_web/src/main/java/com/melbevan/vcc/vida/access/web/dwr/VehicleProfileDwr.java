package com.melbevan.vcc.vida.access.web.dwr;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;
import com.melbevan.vcc.vida.access.web.action.VehicleProfileActionHelper;
import com.melbevan.vcc.vida.access.web.dwr.vo.VehicleComponentJs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Class handles DWR requests from Vehicle Profile page interactions
 */
public class VehicleProfileDwr 
{
	
	private static Logger log = Logger.getLogger(VehicleProfileDwr.class);

	private static final String DEFAULT_ID = "0";
	/**
	 * Twenty spaces as the placeholder description. Its id "0" is what setSelected uses to
	 * recognise the default entry.
	 */
	private static final String OPTION_DEFAULT_VALUE_20 = "                    ";
	/**
	 * One shared instance goes into every returned list. setSelected never marks it, so its
	 * selected flag stays false across requests.
	 */
	private static final VehicleComponentJs defaultComponent = 
					new VehicleComponentJs(DEFAULT_ID, OPTION_DEFAULT_VALUE_20);
	
	/**
	 * Get the List of Body Styles by the selected Car Model and Model Year
	 */
	public Object[] getBodyStyles(String partnerGroupId, String vehicleModelId, String modelYearId) 
	{
		// The default entry is added first, so it is always element 0 of the returned array. If
		// the lookup fails, it is the only element, and the result is never null.
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getBodyStyles(partnerGroupId, vehicleModelId, modelYearId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			// addAll only runs after mapToJsVO has finished. A failure anywhere in the lookup or
			// mapping therefore leaves just the default entry.
			log.error("Exception caught when fetching bodyStyles: ", e);
		}
		return compList.toArray();
	}
	
	/**
	 * Get the Car Model image path by the selected vehicleModelId
	 */
	public String getCarModelPath(String vehicleModelId) 
	{
		String answer = null;
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			answer = helper.getCarModelPath(vehicleModelId);
		} 
		catch (Exception e) 
		{
			log.error(new StringBuffer("Exception caught when fetching vehicle model image car model: ").append(vehicleModelId).toString(), e);
		}
		// A null from the helper and an exception both fall back to the image name blank.jpg.
		if (answer == null)
			answer = "blank.jpg";
		return answer;
	}
	    
    private Collection getCollectionwithDefaultComponent()
    {
        Collection componentListToAddto = new ArrayList();
        componentListToAddto.add(defaultComponent);
        return componentListToAddto;
    }
        
	/**
	 * Get the List of Engines by the selected Car Model and Model Year
	 */
	public Object[] getEngines(String partnerGroupId, String vehicleModelId, String modelYearId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getEngines(partnerGroupId, vehicleModelId, modelYearId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching engine: ", e);
		}
		return compList.toArray();
	}

	/**
	 * Get the List of Engines by the selected Car Model, Model Year, and Transmission
	 */
	public Object[] getEnginesByTransmission(String partnerGroupId, String vehicleModelId, String modelYearId, String transmissionId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getEngines(partnerGroupId, vehicleModelId, modelYearId, transmissionId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching engine: ", e);
		}
		return compList.toArray();
	}

	/**
	 * Get the List of Model Years by the selected Car Model
	 */
	public Object[] getModelYears(String partnerGroupId, String vehicleModelId) 
	{
		Collection modelYearList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			modelYearList.addAll(mapToJsVO(helper.getModelYears(partnerGroupId, vehicleModelId)));
			modelYearList = setSelected(modelYearList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching vehicle model by car model: ", e);
		}
		return modelYearList.toArray();
	}
	
	/**
	 * Get the List of Model Years by the selected Car Model and Chassi number
	 */
	public Object[] getModelYearsByChassi(String partnerGroupId, String vehicleModelId, int chassi) 
	{
		Collection modelYearList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			modelYearList.addAll(mapToJsVO(helper.getModelYears(partnerGroupId, vehicleModelId, chassi)));
			modelYearList = setSelected(modelYearList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching vehicle model by chassi: ", e);
		}
		return modelYearList.toArray();
	}
	
	
	/**
	 * Get the List of Special Vehicle types by the selected Car Model and Model Year
	 */
	public Object[] getSpecialVehicles(String partnerGroupId, String vehicleModelId, String modelYearId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getSpecialVehicles(partnerGroupId, vehicleModelId, modelYearId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching bodyStyles: ", e);
		}
		return compList.toArray();
	}

	/**
	 * Get the List of Steerings by the selected Car Model and Model Year
	 */
	public Object[] getSteerings(String partnerGroupId, String vehicleModelId, String modelYearId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getSteerings(partnerGroupId, vehicleModelId, modelYearId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching steering: ", e);
		}
		return compList.toArray();
	}

	/**
	 * Get the List of Transmissions by the selected Car Model and Model Year
	 */
	public Object[] getTransmissions(String partnerGroupId, String vehicleModelId, String modelYearId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getTransmissions(partnerGroupId, vehicleModelId, modelYearId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching transmissions: ", e);
		}
		return compList.toArray();
	}
	
	/**
	 * Get the List of Transmissions by the selected CarModel, ModelYear, Engine
	 */
	public Object[] getTransmissionsByEngine(String partnerGroupId, String vehicleModelId, String modelYearId, String engineId) 
	{
		Collection compList = this.getCollectionwithDefaultComponent();
		try 
		{		
			VehicleProfileActionHelper helper = new VehicleProfileActionHelper();
			compList.addAll(mapToJsVO(helper.getTransmissions(partnerGroupId, vehicleModelId, modelYearId, engineId)));
			compList = setSelected(compList);
		} 
		catch (Exception e) 
		{
			log.error("Exception caught when fetching transmissions: ", e);
		}
		return compList.toArray();
	}
	
	/**
	 * Function to map IvehicleComponentVO to VehicleComponentJs
	 */
	private Collection mapToJsVO(Collection vehicleCompColl)
	{
		Collection answer = new ArrayList();
		Iterator it = vehicleCompColl.iterator();
		while(it.hasNext())
		{
			answer.add(new VehicleComponentJs((IvehicleComponentVO)it.next()));
		}
		return answer;
	}
	
	// when there is only one real option besides the default, mark it selected
	private Collection setSelected(Collection coll){
		Collection answer = new ArrayList();
		// In this branch a new list is built, but it holds the same objects, so the selected flag
		// is set on the instances the caller already holds.
		if (coll.size()==2){
			Iterator it = coll.iterator();
			while(it.hasNext())
			{
			    VehicleComponentJs vehicleComponentJs = (VehicleComponentJs) it.next();
			    if (DEFAULT_ID.equals(vehicleComponentJs.getId())){
				answer.add(vehicleComponentJs);
				// leave selected false
			    }else{
				vehicleComponentJs.setSelected(true);
				answer.add(vehicleComponentJs);	
			    }
			}
		}else{
		    answer = coll;
		}
		return answer;
	}
	
}
