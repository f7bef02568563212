<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html:html>
<head><title>VIDA</title></head>
<body>
<ul>
<html:messages id="message">
  <li><bean:write name="message"/></li>
</html:messages>
</ul>
<p>error: <bean:write name="tieReportForm" property="errorMessage"/> <bean:write name="tieReportForm" property="tieUrl"/></p>
<logic:equal name="tieReportForm" property="tieErrorMessage" value="true"><p>tieErrorMessage</p></logic:equal>
<html:form action="/tieReport">
  <html:submit property="actionEvent" value="startup"/>
</html:form>
</body>
</html:html>
