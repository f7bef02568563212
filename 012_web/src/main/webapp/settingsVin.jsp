<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Settings: VIN (the vehicle profile is cleared; the number of recent VINs kept). --%>
<html:html>
<head><title>VIDA</title></head>
<body>
<ul id="settingsTabs">
<li class="<bean:write name="settingsForm" property="systems"/>"><a href="settings.do?actionEvent=systems&amp;submitAction=">systems</a></li>
<li class="<bean:write name="settingsForm" property="diagnostic"/>"><a href="settings.do?actionEvent=diagnostic&amp;submitAction=">diagnostic</a></li>
<li class="<bean:write name="settingsForm" property="vin"/>"><a href="settings.do?actionEvent=vin&amp;submitAction=">vin</a></li>
</ul>
<html:form action="/settings">
  <html:hidden property="actionEvent" value="vin"/>
  max recent VINs <html:select property="maxRecentVIN"><html:options name="settingsForm" property="numberOfRecentVinsList"/></html:select>
  <html:submit property="submitAction" value="save"/>
  <html:submit property="submitAction" value="ok"/>
</html:form>
</body>
</html:html>
