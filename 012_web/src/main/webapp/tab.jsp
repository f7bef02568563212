<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<%-- The tab TabAction forwarded to (request parameter tab) is marked chosen by TabTag; then each tab
     of the session's tabForm with its state, a link for each tab that is not disabled. --%>
<vida:tab tabName="${param.tab}"/>
<html>
<head><title>VIDA</title></head>
<body>
<bean:parameter id="tab" name="tab" value=""/>
<h1 id="tab"><bean:write name="tab"/></h1>
<ul>
<logic:iterate id="name" type="java.lang.String" collection="<%= new String[] {\"start\", \"diagnostic\", \"software\", \"information\", \"vehicleProfile\", \"search\", \"partsList\"} %>">
<% String event = "vehicleProfile".equals(name) ? "vehicleprofile" : name; %>
<li id="<%= name %>" class="<bean:write name="tabForm" property="<%= name %>"/>">
<logic:notEqual name="tabForm" property="<%= name %>" value="disabled"><a href="tab.do?tabActionEvent=<%= event %>"><%= name %></a></logic:notEqual>
<logic:equal name="tabForm" property="<%= name %>" value="disabled"><%= name %></logic:equal>
</li>
</logic:iterate>
</ul>
<ul>
<li>subscribeMenuPricing: <bean:write name="tabForm" property="subscribeMenuPricing"/></li>
<li>subscribeReadoutVehicle: <bean:write name="tabForm" property="subscribeReadoutVehicle"/></li>
<li>tieEnabled: <bean:write name="tabForm" property="tieEnabled"/></li>
<li>emailEnabled: <bean:write name="tabForm" property="emailEnabled"/></li>
</ul>
<a href="settings.do?actionEvent=startup">settings</a>
<a href="synchronize.do">synchronize</a>
</body>
</html>
