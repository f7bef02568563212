<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><title>VIDA</title></head>
<body>
<vida:errors/>
<%-- the symptoms of the chosen symptom type, function groups and component --%>
<p id="orientation">
  <bean:write name="symptonListForm" property="rootText"/> /
  <bean:write name="symptonListForm" property="funcGroup1Text"/> /
  <bean:write name="symptonListForm" property="funcGroup2Text"/> /
  <bean:write name="symptonListForm" property="componentText"/>
</p>
<form action="<%= request.getContextPath() %>/addToSymptomList.do" method="post">
<input type="hidden" name="actionEvent" value="add"/>
<table id="symptoms">
<logic:iterate name="symptonListForm" property="symptonCompList" id="row" type="com.melbevan.vcc.vida.access.web.action.SymptonComponentForm">
<tr>
  <td><input type="checkbox" name="id" value="<bean:write name="row" property="id"/>:<bean:write name="row" property="csc"/>"/></td>
  <td><bean:write name="row" property="csc"/></td>
  <td><bean:write name="row" property="deviation"/></td>
  <td><bean:write name="row" property="component1"/></td>
  <td><bean:write name="row" property="component2"/></td>
  <td>
  <logic:iterate name="row" property="symptomComponentNodes" id="node" type="com.melbevan.vcc.vida.access.web.action.SymptonComponentNodeForm">
    <div><bean:write name="node" property="nodeTitle"/> (<bean:write name="node" property="profileNavTitle"/>)</div>
  </logic:iterate>
  </td>
</tr>
</logic:iterate>
</table>
<input type="submit" value="add"/>
</form>
</body>
</html>
