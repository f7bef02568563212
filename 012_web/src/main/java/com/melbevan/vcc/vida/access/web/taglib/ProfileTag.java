/*
 * Prints the vehicle profile held in the HTTP session as one element, a span unless setTagName
 * changes it. doEndTag gets the VehicleSpecVO through SessionHandler. It appends the descriptions
 * of model, model year, engine, transmission, steering and special vehicle, then the VIN and
 * chassis number, and skips each part that is null or blank. With no profile in the session, the
 * element holds the fixed text "VIDA - ".
 */
package com.melbevan.vcc.vida.access.web.taglib;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;

import java.io.IOException;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>ProfileTag.java</code> Display the vehicle profile of the session
 */
public class ProfileTag extends TagSupport
{    
  private static final String DELIMETER = ",&nbsp";
  /**
   * The same name is used for the opening and the closing tag, so setTagName changes both.
   */
  private String tagName= "span";
  
  /**
   * @param _abstractVehicleComponentVO
   * @param delimeter
   * @param titleBuffer 
   **/    
  private void appendToBuffer(AbstractVehicleComponentVO _abstractVehicleComponentVO, String delimeter, StringBuffer titleBuffer )
  {
    // A null component adds nothing. Otherwise its description goes through the text overload,
    // which applies the blank check.
    if(_abstractVehicleComponentVO !=null)
    {
      appendToBuffer(_abstractVehicleComponentVO.getDescription(),delimeter, titleBuffer);
    }
  }
    
  /**
   * @param _text
   * @param delimeter
   * @param titleBuffer 
   **/  
  private void appendToBuffer(String  _text, String delimeter, StringBuffer titleBuffer)
  {
    // Blank text is skipped together with its delimiter, so missing parts leave no empty ,&nbsp
    // entries.
    if(_text!=null && _text.trim().length() > 0)
    {  
      titleBuffer.append(delimeter);
      titleBuffer.append(_text);
    }

  }

  public int doEndTag()
  {
  
    HttpSession httpSession = this.pageContext.getSession();
    VehicleSpecVO vehicleSpecVO = SessionHandler.getVehicleSpecVO(httpSession);
    try
    {
      StringBuffer title = new StringBuffer("<"+tagName+">");
      if(vehicleSpecVO!=null)
      {
        // The model is added with no delimiter. If it is absent, the next part starts with
        // ",&nbsp".
        appendToBuffer(vehicleSpecVO.getVehicleModelVO(),"", title );        
        // With model XC90, no model year and engine D5, the element holds XC90,&nbspD5.
        appendToBuffer(vehicleSpecVO.getModelYearVO(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getEngineVO(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getTransmissionVO(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getSteeringVO(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getSpecialVehicleVO(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getVin(),DELIMETER, title);
        appendToBuffer(vehicleSpecVO.getChassiNr(),DELIMETER, title);
      }
      else
      {
        title.append("VIDA - ");
      }
      title.append("</" + tagName+">");
      // A failed write is ignored, and the page is still evaluated.
      this.pageContext.getOut().println(title.toString());
    }
    catch(IOException exception)
    {

    }
    return EVAL_PAGE;
  }  
    
    /** 
	 * Method setTagName.
	 * @param _tagName
	 */
	public void setTagName(String _tagName)
	{
	  tagName= _tagName;
	}

}
