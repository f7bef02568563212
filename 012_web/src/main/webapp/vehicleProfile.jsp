<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html:html>
<head><title>VIDA</title></head>
<body>
<p id="profile"><vida:profile tagName="span"/></p>
<ul>
<html:messages id="message">
  <li><bean:write name="message"/></li>
</html:messages>
</ul>
<html:form action="/vehicleProfile">
  <%-- readVehicle, queryDMS, queryQw90, searchForVin, searchForHstoryVin, vinPartnerGroupChange,
       clearvehicleProfile, overrideVin, engineChange, transmissionChange --%>
  actionEvent <html:text property="actionEvent"/>
  <%-- searchForVehicleProfile --%>
  vehicleComponentChangeAction <html:text property="vehicleComponentChangeAction"/>
  vehicleComponentChangeDesc <html:text property="vehicleComponentChangeDesc"/>
  <html:hidden property="carModelChosenStr"/>
  <html:hidden property="modelYearChosenStr"/>
  <html:hidden property="overrideVinStr"/>
  <%-- the chosen components' descriptions, which the stored profile carries --%>
  <html:hidden property="carModelDesc"/>
  <html:hidden property="modelYearDesc"/>
  <html:hidden property="engineDesc"/>
  <html:hidden property="transmissionDesc"/>
  <html:hidden property="bodyDesc"/>
  <html:hidden property="steeringDesc"/>
  <html:hidden property="specialVehicleDesc"/>
  <p>
  <%-- the VIN is typed into vinStart and chassiNr, which the form checks; vin is shown and posted empty
       (a posted VIN would be split over them in no fixed order; the action reads vin, joined from them) --%>
  vin <bean:write name="vehicleProfileForm" property="vin"/><input type="hidden" name="vin" value=""/>
  vinStart <html:text property="vinStart"/>
  chassiNr <html:text property="chassiNr"/>
  regNr <html:text property="regNr"/>
  workOrderNr <html:text property="workOrderNr"/>
  readVinFromVehicle <html:text property="readVinFromVehicle"/>
  readErrorFromVehicle <html:text property="readErrorFromVehicle"/>
  </p>
  <p>
  vinPartnerGroup <html:select property="vinPartnerGroup"><html:options property="vinPartnerGroupIdList" labelProperty="vinPartnerGroupList"/></html:select>
  historyVin <html:select property="historyVin">
    <logic:notEmpty name="vehicleProfileForm" property="recentVehicleList">
      <bean:define id="recentVehicleList" name="vehicleProfileForm" property="recentVehicleList" type="java.util.Collection"/>
      <html:options collection="recentVehicleList" property="vin" labelProperty="vin"/>
    </logic:notEmpty>
  </html:select>
  </p>
  <p>
  carModel <html:select property="carModel"><html:option value=""/><html:options property="carModelIdList" labelProperty="carModelList"/></html:select>
  modelYear <html:select property="modelYear"><html:option value=""/><html:options property="modelYearIdList" labelProperty="modelYearList"/></html:select>
  engine <html:select property="engine"><html:option value=""/><html:options property="engineIdList" labelProperty="engineList"/></html:select>
  transmission <html:select property="transmission"><html:option value=""/><html:options property="transmissionIdList" labelProperty="transmissionList"/></html:select>
  body <html:select property="body"><html:option value=""/><html:options property="bodyIdList" labelProperty="bodyList"/></html:select>
  steering <html:select property="steering"><html:option value=""/><html:options property="steeringIdList" labelProperty="steeringList"/></html:select>
  specialVehicle <html:select property="specialVehicle"><html:option value=""/>
    <logic:notEmpty name="vehicleProfileForm" property="specialVehicleList">
      <bean:define id="specialVehicleList" name="vehicleProfileForm" property="specialVehicleList" type="java.util.Collection"/>
      <html:options collection="specialVehicleList" property="id" labelProperty="description"/>
    </logic:notEmpty>
  </html:select>
  </p>
  <html:submit/>
</html:form>
<h2>Profile</h2>
<dl id="chosen">
  <dt>carModel</dt><dd id="carModelDesc"><bean:write name="vehicleProfileForm" property="carModelDesc"/></dd>
  <dt>modelYear</dt><dd id="modelYearDesc"><bean:write name="vehicleProfileForm" property="modelYearDesc"/></dd>
  <dt>engine</dt><dd id="engineDesc"><bean:write name="vehicleProfileForm" property="engineDesc"/></dd>
  <dt>transmission</dt><dd id="transmissionDesc"><bean:write name="vehicleProfileForm" property="transmissionDesc"/></dd>
  <dt>profile in session</dt><dd id="isProfileInSession"><bean:write name="vehicleProfileForm" property="isProfileInSession"/></dd>
</dl>
<h2>Recent VINs</h2>
<ul id="recentVins">
<logic:notEmpty name="vehicleProfileForm" property="recentVehicleList">
<logic:iterate id="recent" name="vehicleProfileForm" property="recentVehicleList">
  <li><bean:write name="recent" property="vin"/> <bean:write name="recent" property="vehicleModelDesc"/> <bean:write name="recent" property="modelYearDesc"/></li>
</logic:iterate>
</logic:notEmpty>
</ul>
<h2>Vehicle details</h2>
<logic:present name="vehicleProfileForm" property="vehicleDetailsForm">
<dl id="vehicleDetails">
  <dt>errorMessage</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.errorMessage"/></dd>
  <dt>licencePlate</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.licencePlate"/></dd>
  <dt>chassisCode</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.chassisCode"/></dd>
  <dt>color</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.color"/></dd>
  <dt>marketCode</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.marketCode"/></dd>
  <dt>salesVersion</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.salesVersion"/></dd>
  <dt>dmsVin</dt><dd><bean:write name="vehicleProfileForm" property="vehicleDetailsForm.dmsVin"/></dd>
</dl>
</logic:present>
<p>DMS <bean:write name="vehicleProfileForm" property="dmsSystemName"/></p>
</body>
</html:html>
