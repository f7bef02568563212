<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/vida.tld" prefix="vida" %>
<html>
<head><title>VIDA</title></head>
<body>
<%-- the messages of the transfer: the DMS's answer, the order number or the DMS error --%>
<vida:errors/>
<a href="<%= request.getContextPath() %>/addToSymptomList.do">symptomList</a>
</body>
</html>
