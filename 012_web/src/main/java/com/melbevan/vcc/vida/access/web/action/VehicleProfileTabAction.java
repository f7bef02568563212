/*
 * Chooses the page for a tab request by reading the tab selection from its form and returning the
 * matching forward from the Struts mapping.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class VehicleProfileTabAction extends Action {

  //*****************************************************************
  /**
   * Processes the request to execute the associated command.
   */
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
          throws ServletException, IOException {

    // The cast assumes this action is mapped to a VehicleProfileTabForm; any other form type
    // throws ClassCastException.
    VehicleProfileTabForm vehicleProfileTabForm = (VehicleProfileTabForm) form;

    ActionForward actionForward = null;
    // The symptom tab is checked before the symptom list. Anything else, including a differently
    // cased value such as "Sympton", falls back to the vehicleprofile forward.
    if (vehicleProfileTabForm.isSymptonChoosen()) {
      actionForward = mapping.findForward("sympton");
    } else {
      if (vehicleProfileTabForm.isSymptonListChoosen()) {
        actionForward = mapping.findForward("symptonlist");
      } else {
        actionForward = mapping.findForward("vehicleprofile");
      }
    }

    return actionForward;
  }


}
