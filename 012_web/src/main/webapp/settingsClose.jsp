<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Settings closed: the settings dialog is left; back to the tabs. --%>
<html>
<head><title>VIDA</title></head>
<body>
<p id="closed">settings closed</p>
<a href="tab.do?tabActionEvent=start">start</a>
</body>
</html>
