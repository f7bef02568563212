<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>VIDA</title></head>
<body>Registration</body>
</html>
