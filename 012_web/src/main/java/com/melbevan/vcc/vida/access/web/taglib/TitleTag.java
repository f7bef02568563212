/*
 * Writes an HTML title element at the end of the tag, built from session data. When a vehicle
 * specification is in the session, the title lists the model, the screenId attribute, model year,
 * engine, transmission, steering, special vehicle, VIN and chassis number. Without one, it starts
 * with "VIDA - ". In both cases the publication version from CacheHandler and the user's language
 * code follow. Each part goes through appendToBuffer, which drops null or blank parts together
 * with their separator.
 */
package com.melbevan.vcc.vida.access.web.taglib;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.TagSupport;

public class TitleTag extends TagSupport {
  /**
   * Placed after every non-blank part except the language code, so a title without a language code
   * ends with this separator.
   */
  private static final String DELIMETER = ","+"&nbsp";
  private String screenId;

	/**
	 * A null component is skipped. Otherwise its description is appended under the same null and
	 * blank check as plain text.
	 */
	private void appendToBuffer(AbstractVehicleComponentVO abstractVehicleComponentVO, String ending, StringBuffer titleBuffer) {
			
				
		if (abstractVehicleComponentVO != null) {
			appendToBuffer(abstractVehicleComponentVO.getDescription(), ending, titleBuffer);
		}	
		
	}
	
	private void appendToBuffer(String text, String ending, StringBuffer titleBuffer) {
		
		if (text != null && text.trim().length() > 0) {
			titleBuffer.append(text);
			titleBuffer.append(ending);
		}	

	}
	
  public int doEndTag(){
		
		HttpSession httpSession = this.pageContext.getSession();
		VehicleSpecVO vehicleSpecVO = SessionHandler.getVehicleSpecVO(httpSession);
		UserSessionVO userSessionVo = SessionHandler.getUserVO(httpSession);
		
		try {
			StringBuffer title = new StringBuffer("<title>");
			if (vehicleSpecVO != null) {
				appendToBuffer(((VehicleVO)vehicleSpecVO).getVehicleModelVO(), DELIMETER, title);
				// The screen id sits between the model and the model year; for model X, screen S
				// and year Y the title begins X,&nbspS,&nbspY,&nbsp.
				appendToBuffer(this.screenId, DELIMETER, title);
				appendToBuffer(((VehicleVO)vehicleSpecVO).getModelYearVO(), DELIMETER, title);
				appendToBuffer(((VehicleVO)vehicleSpecVO).getEngineVO(), DELIMETER, title);
				appendToBuffer(((VehicleVO)vehicleSpecVO).getTransmissionVO(), DELIMETER, title);
				appendToBuffer(((VehicleVO)vehicleSpecVO).getSteeringVO(), DELIMETER, title);
				appendToBuffer(((VehicleVO)vehicleSpecVO).getSpecialVehicleVO(), DELIMETER, title);
				appendToBuffer(vehicleSpecVO.getVin(), DELIMETER, title);	
				appendToBuffer(vehicleSpecVO.getChassiNr(), DELIMETER, title);
				
			}
			else {
				title.append("VIDA - ");
			}
			appendToBuffer(CacheHandler.getPublicationVersion(), DELIMETER, title);
			if ((userSessionVo != null) && 
					(userSessionVo.getLanguageSession() != null)) {
				// The ending is empty so the language code is the last text before the closing
				// tag. This line is reached only when both the user session and its language
				// session exist.
				appendToBuffer(userSessionVo.getLanguageSession().getLanguageCode(), "", title);
			}
				
			title.append("</title>");
			this.pageContext.getOut().println(title.toString());
		}	
		catch( IOException e ){
    }	
		
    return this.EVAL_PAGE;
  }	
	
	public void setScreenId(String value) {
		this.screenId = value;
	}
}
