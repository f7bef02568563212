/*
 * Holds descriptive vehicle data as strings, plus a ready-made <dtcs> XML fragment, and renders
 * them as a <vehicle_information> element. Each string field is written only when non-empty, in a
 * fixed order. The element collapses to a self-closing tag when none of those fields is set. The
 * setters ignore null, so a field keeps its previous value when null is passed; only setDtcs
 * stores whatever it is given.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

/**
 * Contains information about the vehicle. 
 */

public class TieVehicleInformation
{
	/**
	 * Fields start empty, so a new instance renders as <vehicle_information/> until a setter
	 * supplies a value.
	 */
	private String type = "";
	private String model_year = "";
	private String engine = "";
	private String gearbox = "";
	private String sales_version = "";
	private String steering = "";
	private String bodystyle = "";
	private String plant = "";
	private String chassis = "";
	private String structure_week = "";
	private String vin = "";
	private String milage = "";
	private String odometer = "";
	private String license_plate = "";
	private String dtcs = ""; //the <dtcs> xml, appended as is.
	
	public TieVehicleInformation()
	{
	}
	
	public String getBodystyle()
	{
		return bodystyle;
	}
	public String getChassis()
	{
		return chassis;
	}
	public String getEngine()
	{
		return engine;
	}
	public String getGearbox()
	{
		return gearbox;
	}
	public String getLicense_plate()
	{
		return license_plate;
	}
	public String getMilage()
	{
		return milage;
	}
	public String getModel_year()
	{
		return model_year;
	}
	public String getOdometer()
	{
		return odometer;
	}
	public String getPlant()
	{
		return plant;
	}
	public String getSales_version()
	{
		return sales_version;
	}
	public String getSteering()
	{
		return steering;
	}
	public String getStructure_week()
	{
		return structure_week;
	}
	public String getType()
	{
		return type;
	}
	public String getVin()
	{
		return vin;
	}
	/**
	 * Because null is ignored, a caller cannot clear a field this way; passing "" is what removes
	 * the element from the output.
	 */
	public void setBodystyle(String value)
	{
		if(value != null)
		{
			bodystyle = value;
		}
	}
	public void setChassis(String value)
	{
		if(value != null)
		{
			chassis = value;
		}
	}
	public void setEngine(String value)
	{
		if(value != null)
		{
			engine = value;
		}
	}
	public void setGearbox(String value)
	{
		if(value != null)
		{
			gearbox = value;
		}
	}
	public void setLicense_plate(String value)
	{
		if(value != null)
		{
			license_plate = value;
		}
	}
	public void setMilage(String value)
	{
		if(value != null)
		{
			milage = value;
		}
	}
	public void setModel_year(String value)
	{
		if(value != null)
		{
			model_year = value;
		}
	}
	public void setOdometer(String value)
	{
		if(value != null)
		{
			odometer = value;
		}
	}
	public void setPlant(String value)
	{
		if(value != null)
		{
			plant = value;
		}
	}
	public void setSales_version(String value)
	{
		if(value != null)
		{
			sales_version = value;
		}
	}
	public void setSteering(String value)
	{
		if(value != null)
		{
			steering = value;
		}
	}
	public void setStructure_week(String value)
	{
		if(value != null)
		{
			structure_week = value;
		}
	}
	public void setType(String value)
	{
		if(value != null)
		{
			type = value;
		}
	}
	public void setVin(String value)
	{
		if(value != null)
		{
			vin = value;
		}
	}
	
	/**
	 * Entity-escapes &, <, >, " and ' so each value stays text inside its element; for example,
	 * "5<6" is written as "5&lt;6".
	 */
	private static String escapeXml(Object value)
	{
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for(int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch(c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * The output is assembled before the emptiness check and thrown away when no plain field was
	 * written. Example: with only vin "ABC" set, the result is
	 * "<vehicle_information>\n<vin>ABC</vin>\n</vehicle_information>\n".
	 */
	public String toXml()
	{
		StringBuffer answer = new StringBuffer();
		
        answer.append("<vehicle_information>\n");
		
		// If we have any kind of vehicle info, then print the tags as well. Otherwise, print an empty tag.
		boolean atLeastOneField = false;
		// We have a field for every tag, so if we have at least one field with a value, then we also show the tag.
		if(type != null && type.length() > 0)
		{
			answer.append("<type>");
			answer.append(escapeXml(type));
			answer.append("</type>\n");
			// Every plain field sets the flag; the dtcs fragment further down is the one input
			// that does not.
			atLeastOneField = true;
		}
		
		if(model_year != null && model_year.length() > 0)
		{
			answer.append("<model_year>");
			answer.append(escapeXml(model_year));
			answer.append("</model_year>\n");
			atLeastOneField = true;
		}
		
		if(engine != null && engine.length() > 0)
		{
			answer.append("<engine>");
			answer.append(escapeXml(engine));
			answer.append("</engine>\n");
			atLeastOneField = true;
		}
		
		if(gearbox != null && gearbox.length() > 0)
		{
			answer.append("<gearbox>");
			answer.append(escapeXml(gearbox));
			answer.append("</gearbox>\n");
			atLeastOneField = true;
		}
		
		if(sales_version != null && sales_version.length() > 0)
		{
			answer.append("<sales_version>");
			answer.append(escapeXml(sales_version));
			answer.append("</sales_version>\n");
			atLeastOneField = true;
		}
		
		if(steering != null && steering.length() > 0)
		{
			answer.append("<steering>");
			answer.append(escapeXml(steering));
			answer.append("</steering>\n");
			atLeastOneField = true;
		}
		
		if(bodystyle != null && bodystyle.length() > 0)
		{
			answer.append("<bodystyle>");
			answer.append(escapeXml(bodystyle));
			answer.append("</bodystyle>\n");
			atLeastOneField = true;
		}
		
		if(plant != null && plant.length() > 0)
		{
			answer.append("<plant>");
			answer.append(escapeXml(plant));
			answer.append("</plant>\n");
			atLeastOneField = true;
		}
		
		if(chassis != null && chassis.length() > 0)
		{
			answer.append("<chassis>");
			answer.append(escapeXml(chassis));
			answer.append("</chassis>\n");
			atLeastOneField = true;
		}
		
		if(structure_week != null && structure_week.length() > 0)
		{
			answer.append("<structure_week>");
			answer.append(escapeXml(structure_week));
			answer.append("</structure_week>\n");
			atLeastOneField = true;
		}
		
		if(vin != null && vin.length() > 0)
		{
			answer.append("<vin>");
			answer.append(escapeXml(vin));
			answer.append("</vin>\n");
			atLeastOneField = true;
		}
		
		if(milage != null && milage.length() > 0)
		{
			answer.append("<milage>");
			answer.append(escapeXml(milage));
			answer.append("</milage>\n");
			atLeastOneField = true;
		}
		
		if(odometer != null && odometer.length() > 0)
		{
			answer.append("<odometer>");
			answer.append(escapeXml(odometer));
			answer.append("</odometer>\n");
			atLeastOneField = true;
		}
		
		if(license_plate != null && license_plate.length() > 0)
		{
			answer.append("<license_plate>");
			answer.append(escapeXml(license_plate));
			answer.append("</license_plate>\n");
			atLeastOneField = true;
		}
		
		// Only a fragment longer than 14 characters is inserted, and it goes in without escaping
		// because it is already markup. It does not set atLeastOneField, so when every other field
		// is empty the fragment is dropped and the self-closing tag is returned.
		if(dtcs != null && dtcs.length() > 14)
		{
			answer.append(dtcs);
		}
		
		// The closing tag is written even when the self-closing form is returned below; in that
		// case this text is simply discarded.
		answer.append("</vehicle_information>\n");
		
		// If we found no values we return an "empty" tag.
		if(atLeastOneField)
		{
			return answer.toString();
		}
		else
		{
			return "<vehicle_information/>\n";
		}
		
	}

	public String getDtcs()
	{
		return dtcs;
	}

	/**
	 * Unlike the other setters, this one stores null as given; the null check in toXml then leaves
	 * the fragment out.
	 */
	public void setDtcs(String value)
	{
		this.dtcs = value;
	}



}
