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
<logic:equal name="tieReportForm" property="tieAvailable" value="false"><p>tieAvailable: false</p></logic:equal>
<logic:equal name="tieReportForm" property="hasSelectedFiles" value="true">
<ul>
<logic:iterate id="fileName" name="tieReportForm" property="fileNames">
  <li><bean:write name="fileName"/></li>
</logic:iterate>
</ul>
</logic:equal>
<html:form action="/tieReport">
  <html:select property="reportType">
    <html:option value="VR">VR</html:option>
    <html:option value="SPR">SPR</html:option>
    <html:option value="EMAIL">EMAIL</html:option>
  </html:select>
  <html:text property="dtcList"/>
  <html:submit property="actionEvent" value="selectfiles"/>
  <html:submit property="actionEvent" value="symptom"/>
</html:form>
</body>
</html:html>
