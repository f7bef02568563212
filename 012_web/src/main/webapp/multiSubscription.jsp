<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html:html>
<head><title>VIDA</title></head>
<body>
<ul>
<logic:iterate id="subscription" name="loginForm" property="validSubscriptionList">
  <li><bean:write name="subscription" property="id"/> <bean:write name="subscription" property="name"/></li>
</logic:iterate>
</ul>
</body>
</html:html>
