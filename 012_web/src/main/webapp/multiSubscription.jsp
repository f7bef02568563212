<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html:html>
<head><vida:title screenId="multiSubscription"/></head>
<body>
<vida:errors/>
<html:form action="/multiSubscription">
<ul>
<logic:iterate id="subscription" name="loginForm" property="validSubscriptionList">
  <li><html:radio property="subscriptionId" idName="subscription" value="id"/> <bean:write name="subscription" property="id"/> <bean:write name="subscription" property="name"/></li>
</logic:iterate>
</ul>
<html:submit/>
</html:form>
</body>
</html:html>
