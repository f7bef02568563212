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
<html:form action="/tie">
  <html:hidden property="actionEvent" value="send"/>
  <html:text property="dtcList"/>
  <html:checkbox property="IEOpen"/>
  <html:submit/>
</html:form>
</body>
</html:html>
