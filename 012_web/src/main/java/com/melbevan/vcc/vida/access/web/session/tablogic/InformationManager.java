/*
 * Decides whether the information tab is enabled, from either a vehicle profile's model and model
 * year strings or a vehicle spec's model and model year descriptions. Both overloads come down to
 * the same check: true only when model and model year are both non-blank. Engine and transmission
 * are ignored, and a null argument gives false.
 */
package com.melbevan.vcc.vida.access.web.session.tablogic;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;

public class InformationManager
{
	public boolean enable(VehicleProfileVO vehicleProfileVO)
	{
		boolean answer = false;
		
		if (vehicleProfileVO != null)
		{
			String model = vehicleProfileVO.getVehicleModel();
			String modelYear = vehicleProfileVO.getModelYear();
			answer = this.enable(model, modelYear);			
		}
		
		return answer;
	}
		
	public boolean enable(VehicleSpecVO vehicleSpecVO)
	{
		boolean answer = false;
		
		if (vehicleSpecVO != null)
		{
			String model = null;
			
			if (vehicleSpecVO.getVehicleModelVO() != null)
			{
				model = vehicleSpecVO.getVehicleModelVO().getDescription();
			}
			
			String modelYear = null;
			
			if (vehicleSpecVO.getModelYearVO() != null)
			{
				modelYear = vehicleSpecVO.getModelYearVO().getDescription();
			}
			answer = this.enable(model, modelYear);			
		}
		
		return answer;
	}
	
	/**
	 * Shared rule for both public overloads; a missing VO part arrives here as null and fails the
	 * check.
	 */
	private boolean enable(String model, String modelYear)
	{
		boolean answer = false;
		
		if ( this.isValueSomething(model) && this.isValueSomething(modelYear) ) 
		{
			answer = true;
		}		
		
		return answer;
	}
	
	private boolean isValueSomething(String s)
	{
		boolean answer = false;
		
		if ( s != null && s.trim().length() > 0 )
		{
			answer = true;
		}
		
		return answer;
	}	
}
