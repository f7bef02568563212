<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><title>VIDA</title>
<script type="text/javascript">
function showChildren(id) {
  var e = document.getElementById(id);
  if (e) { e.style.display = (e.style.display == 'none') ? '' : 'none'; }
}
</script>
</head>
<body>
<vida:errors/>
<%-- the orientation the action took from the session (orentationFromSession) --%>
<p id="orientation">
  <bean:write name="symptonTocForm" property="orentationFromSession"/>
  <bean:write name="symptonTocForm" property="rootId"/>
  <bean:write name="symptonTocForm" property="funcGroupId1"/>
  <bean:write name="symptonTocForm" property="funcGroupId2"/>
  <bean:write name="symptonTocForm" property="componentid"/>
</p>
<%-- level 1: the symptom types --%>
<logic:iterate name="symptonTocForm" property="rootList" id="root" type="com.melbevan.vcc.vida.access.web.action.SymptonTocForm">
<vida:symptonToc id="${root.id}" onclick="showChildren" onclickArg1="${root.childrenId}" cssClass="level${root.level}" orientationPath="${root.id}"><bean:write name="root" property="description"/></vida:symptonToc>
</logic:iterate>
<%-- levels 2 and 3: the function groups, one container per parent --%>
<logic:iterate name="symptonTocForm" property="childrenList" id="container" type="com.melbevan.vcc.vida.access.web.action.SymptonTocForm">
<div id="<bean:write name="container" property="id"/>">
<logic:iterate name="container" property="childrenList" id="node" type="com.melbevan.vcc.vida.access.web.action.SymptonTocForm">
<vida:symptonToc id="${node.id}" onclick="showChildren" onclickArg1="${node.childrenId}" cssClass="level${node.level}" orientationPath="${node.id}"><bean:write name="node" property="description"/></vida:symptonToc>
</logic:iterate>
</div>
</logic:iterate>
<%-- the components: each opens the symptom list of its path --%>
<logic:iterate name="symptonTocForm" property="componentList" id="container" type="com.melbevan.vcc.vida.access.web.action.SymptonComponentTocForm">
<div id="<bean:write name="container" property="id"/>">
<logic:iterate name="container" property="componentList" id="component" type="com.melbevan.vcc.vida.access.web.action.SymptonComponentTocForm">
<vida:symptonToc id="${component.uniqueId}" onclick="showChildren" onclickArg1="${component.uniqueId}" cssClass="component" orientationPath="${component.uniqueId}"><a href="<%= request.getContextPath() %>/symptonList.do?rootId=<bean:write name="component" property="rootId"/>&amp;funcGroupId1=<bean:write name="component" property="firstLevelId"/>&amp;funcGroupId2=<bean:write name="component" property="secondLevelId"/>&amp;componentid=<bean:write name="component" property="id"/>"><bean:write name="component" property="description"/></a></vida:symptonToc>
</logic:iterate>
</div>
</logic:iterate>
</body>
</html>
