<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><title>VIDA</title></head>
<body>
<vida:errors/>
<%-- the symptoms of the vehicle profile, with their job numbers --%>
<form action="<%= request.getContextPath() %>/addToSymptomList.do" method="post">
<table id="symptomList">
<logic:iterate name="symptonListForm" property="symptonCompList" id="row" indexId="i" type="com.melbevan.vcc.vida.access.web.action.SymptonComponentForm">
<tr>
  <td><input type="checkbox" name="id" value="<bean:write name="row" property="id"/>:<bean:write name="row" property="csc"/>"/></td>
  <td><bean:write name="row" property="csc"/></td>
  <td><bean:write name="row" property="deviation"/></td>
  <td><input type="hidden" name="compList[<%= i %>].id" value="<bean:write name="row" property="id"/>"/>
      <input type="text" name="compList[<%= i %>].jobNumber" value="<bean:write name="row" property="jobNumber" ignore="true"/>"/></td>
</tr>
</logic:iterate>
</table>
<button type="submit" name="actionEvent" value="del">del</button>
<button type="submit" name="actionEvent" value="delall">delall</button>
<button type="submit" name="actionEvent" value="save">save</button>
</form>
<form action="<%= request.getContextPath() %>/addToSymptomList.do" method="post">
  <input type="hidden" name="actionEvent" value="addCSC"/>
  <input type="text" name="newCSCCode"/>
  <input type="text" name="newJobNum"/>
  <input type="submit" value="addCSC"/>
</form>
<form action="<%= request.getContextPath() %>/symptomListTransferToDMS.do" method="post">
  <input type="radio" name="orderType" value="newWorkOrder"/>
  <input type="radio" name="orderType" value="sendCSC"/>
  <input type="text" name="orderNumber"/>
  <input type="text" name="customerNumber"/>
  <input type="text" name="customerName"/>
  <input type="text" name="orderRef"/>
  <input type="submit"/>
</form>
</body>
</html>
