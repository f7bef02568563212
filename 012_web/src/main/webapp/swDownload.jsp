<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><vida:title screenId="swDownload"/></head>
<body>swDownload</body>
</html>
