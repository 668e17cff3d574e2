<%@ page contentType="text/html; charset=UTF-8" %>
<% pageContext.setAttribute("t", ((SVY.common.TakokugoBean)session.getAttribute("SVY_takokugo")).getTexts()); %>
<html>
<head><title>${t.BTN_DOWNLOAD}</title></head>
<body>
<h1>${t.BTN_DOWNLOAD}</h1>
<form action="svyDownload" method="post">
<button type="submit" name="SVY_download_dispNum" value="1">${t.BTN_DOWNLOAD}</button>
<button type="submit" name="SVY_download_dispNum" value="0">${t.BTN_BACK}</button>
</form>
</body>
</html>
