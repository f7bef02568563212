<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><vida:title screenId="registrationWizardForward"/></head>
<body>
<vida:actionButton id="registrationWizardUrl" href="${loginForm.registrationWizardUrl}">${loginForm.registrationWizardUrl}</vida:actionButton>
</body>
</html>
