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
<logic:iterate id="symptom" name="tieReportForm" property="symptoms">
  <p><html:radio property="cscId" idName="symptom" value="cscCode"/> <bean:write name="symptom" property="cscCode"/> <bean:write name="symptom" property="componentFunction"/> <bean:write name="symptom" property="jobNumber"/></p>
</logic:iterate>
  <html:text property="dtcList"/>
  <html:submit property="actionEvent" value="continue"/>
</html:form>
</body>
</html:html>
