<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html:html>
<head><vida:title screenId="registrationWizard"/></head>
<body>
<dl>
  <dt>computerName</dt><dd><bean:write name="loginForm" property="computerName"/></dd>
  <dt>isRegistered</dt><dd><bean:write name="loginForm" property="isRegistered"/></dd>
  <dt>registrationWizardUrl</dt><dd><bean:write name="loginForm" property="registrationWizardUrl"/></dd>
</dl>
<html:form action="/registrationWizard">
  <html:text property="username"/>
  <html:hidden property="actionEvent" value="register"/>
  <html:submit/>
</html:form>
<vida:actionButton href="registrationWizardForward.do">registrationWizardForward</vida:actionButton>
</body>
</html:html>
