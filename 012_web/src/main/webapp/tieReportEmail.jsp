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
<html:form action="/tieReport">
  <html:hidden property="reportType"/>
  <html:hidden property="cscId"/>
  <html:text property="emailTo"/>
  <html:text property="subject"/>
  <html:textarea property="message"/>
  <html:text property="dtcList"/>
  <html:submit property="actionEvent" value="send_email"/>
</html:form>
</body>
</html:html>
