<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Settings: systems (the server configuration SettingsAction read or stored, the errors it saved). --%>
<html:html>
<head><title>VIDA</title></head>
<body>
<ul>
<html:messages id="message">
  <li><bean:write name="message"/></li>
</html:messages>
</ul>
<ul id="settingsTabs">
<li class="<bean:write name="settingsForm" property="systems"/>"><a href="settings.do?actionEvent=systems&amp;submitAction=">systems</a></li>
<li class="<bean:write name="settingsForm" property="diagnostic"/>"><a href="settings.do?actionEvent=diagnostic&amp;submitAction=">diagnostic</a></li>
<li class="<bean:write name="settingsForm" property="vin"/>"><a href="settings.do?actionEvent=vin&amp;submitAction=">vin</a></li>
</ul>
<ul>
<li>admin: <bean:write name="settingsForm" property="isAdminStr"/></li>
<li>VCC internal: <bean:write name="settingsForm" property="isVCCInternal"/></li>
<li>subscription expire time: <bean:write name="settingsForm" property="subscriptionExpireTime"/></li>
<li>unregistered: <bean:write name="settingsForm" property="unregistrerExecuted"/></li>
</ul>
<html:form action="/settings">
  <html:hidden property="actionEvent" value="systems"/>
  session timeout <html:text property="sessionTimeout"/>
  DMS timeout <html:text property="dmsTimeout"/>
  max recent VINs <html:select property="maxRecentVIN"><html:options name="settingsForm" property="numberOfRecentVinsList"/></html:select>
  dealer logotype <html:text property="dealerLogotypeFileLocation"/>
  colour code filtration <html:checkbox property="colourCodeFiltrationEnabled"/>
  online DMS <html:checkbox property="onlineDMSEnabled"/>
  <html:submit property="submitAction" value="save"/>
  <html:submit property="submitAction" value="ok"/>
  <html:submit property="submitAction" value="unregistrer"/>
</html:form>
</body>
</html:html>
