<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Settings: diagnostic (the VCT and J2534 settings of SettingsForm). --%>
<html:html>
<head><title>VIDA</title></head>
<body>
<ul id="settingsTabs">
<li class="<bean:write name="settingsForm" property="systems"/>"><a href="settings.do?actionEvent=systems&amp;submitAction=">systems</a></li>
<li class="<bean:write name="settingsForm" property="diagnostic"/>"><a href="settings.do?actionEvent=diagnostic&amp;submitAction=">diagnostic</a></li>
<li class="<bean:write name="settingsForm" property="vin"/>"><a href="settings.do?actionEvent=vin&amp;submitAction=">vin</a></li>
</ul>
<ul>
<li>VCT update: <bean:write name="settingsForm" property="vctUpdatePath"/></li>
<li>J2534 configuration: <bean:write name="settingsForm" property="j2534ConfigAppLaunchControlUrl"/></li>
</ul>
<html:form action="/settings">
  <html:hidden property="actionEvent" value="diagnostic"/>
  VCT COM port <html:select property="vctComPort"><html:options name="settingsForm" property="comPortList"/></html:select>
  connection <html:text property="diagnosticConnection"/>
  J2534 device <html:text property="j2534DeviceName"/>
  J2534 configuration path <html:text property="j2534ConfigurationPath"/>
  <html:submit property="submitAction" value="ok"/>
</html:form>
</body>
</html:html>
