<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><vida:title screenId="logOut"/>
<script type="text/javascript">
<bean:write name="logOutForm" property="javascript" filter="false"/>
</script>
</head>
<body>
<p>openedMenupricing: <bean:write name="logOutForm" property="openedMenupricing"/></p>
<vida:actionButtonInput type="button" name="closeVida" javaScriptName="closeVida">closeVida</vida:actionButtonInput>
</body>
</html>
