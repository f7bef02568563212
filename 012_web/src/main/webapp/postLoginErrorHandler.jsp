<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><vida:title screenId="postLoginErrorHandler"/></head>
<body>
<vida:errors/>
</body>
</html>
