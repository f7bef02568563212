<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><title>VIDA</title></head>
<body>
<vida:errors/>
<p>tab: <bean:write name="vehicleProfileTabForm" property="tab"/></p>
<logic:present name="symptomOrientation" scope="session">
<dl id="symptomOrientation">
  <dt>rootId</dt><dd><bean:write name="symptomOrientation" property="rootId"/></dd>
  <dt>functionGroup1</dt><dd><bean:write name="symptomOrientation" property="funcGroupId1"/></dd>
  <dt>functionGroup2</dt><dd><bean:write name="symptomOrientation" property="funcGroupId2"/></dd>
  <dt>componentFunction</dt><dd><bean:write name="symptomOrientation" property="componentid"/></dd>
  <dt>cscId</dt><dd><bean:write name="symptomOrientation" property="cscId"/></dd>
</dl>
</logic:present>
<form action="<%= request.getContextPath() %>/symptomOrientation.do" method="post">
  <input type="text" name="rootId"/>
  <input type="text" name="functionGroup1"/>
  <input type="text" name="functionGroup2"/>
  <input type="text" name="componentFunction"/>
  <input type="text" name="cscId"/>
  <input type="submit"/>
</form>
<a href="<%= request.getContextPath() %>/symptonToc.do">symptonToc</a>
</body>
</html>
