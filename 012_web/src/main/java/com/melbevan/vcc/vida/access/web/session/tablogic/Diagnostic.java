package com.melbevan.vcc.vida.access.web.session.tablogic;

import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;

/**
 * Decides whether diagnostics are enabled for a vehicle spec. It reads the descriptions of model,
 * model year, engine and transmission and returns true only when all four are present and
 * non-blank; a null spec or any missing part gives false.
 */
public class Diagnostic
{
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
		
			String engine = null;
			
			if (vehicleSpecVO.getEngineVO() != null)
			{
				engine = vehicleSpecVO.getEngineVO().getDescription();
			}
						
			String transmission = null;
			
			if (vehicleSpecVO.getTransmissionVO() != null)
			{
				transmission = vehicleSpecVO.getTransmissionVO().getDescription();
			}					
			
			if ( this.isValueSomething(model) && 
				 this.isValueSomething(modelYear) &&
				 this.isValueSomething(engine) && 
				 this.isValueSomething(transmission) ) 
			{
				answer = true;
			}								
		}
		
		return answer;			
	}
	
	/**
	 * Blank means null or only whitespace, so " " trims to length 0 and counts as missing.
	 */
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
