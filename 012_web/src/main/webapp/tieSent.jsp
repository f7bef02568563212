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
<p>sent: <bean:write name="tieForm" property="actionEvent"/> <bean:write name="tieForm" property="tieUrl"/></p>
<html:form action="/tie">
  <html:hidden property="actionEvent" value="load"/>
  <html:submit/>
</html:form>
</body>
</html:html>
