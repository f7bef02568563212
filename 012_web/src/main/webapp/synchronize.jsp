<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Synchronized: the user id SynchronizeAction passes on, for the login. --%>
<html:html>
<head><title>VIDA</title></head>
<body>
<form action="login.do" method="post">
  <input type="text" name="username" value="<bean:write name="synchronizeForm" property="username"/>"/>
  <input type="submit"/>
</form>
</body>
</html:html>
