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
<logic:iterate id="file" name="tieReportForm" property="availableFiles">
  <p><html:multibox property="fileNames"><bean:write name="file" property="path"/></html:multibox> <bean:write name="file" property="name"/></p>
</logic:iterate>
  <html:text property="dtcList"/>
  <html:submit property="actionEvent" value="save_selectfiles"/>
  <html:submit property="actionEvent" value="symptom"/>
</html:form>
</body>
</html:html>
