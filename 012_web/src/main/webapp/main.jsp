<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>VIDA</title></head>
<body><bean:write name="loginForm" property="username"/></body>
</html>
