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
<p>sent: <bean:write name="tieReportForm" property="actionEvent"/> <bean:write name="tieReportForm" property="tieUrl"/></p>
<html:form action="/tieReport">
  <html:submit property="actionEvent" value="ok"/>
  <html:submit property="actionEvent" value="startup"/>
</html:form>
</body>
</html:html>
