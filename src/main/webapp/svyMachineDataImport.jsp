<%@ page contentType="text/html; charset=UTF-8" %>
<% pageContext.setAttribute("t", ((SVY.common.TakokugoBean)session.getAttribute("SVY_takokugo")).getTexts()); %>
<html>
<head><title>${t.BTN_IMPORT}</title></head>
<body>
<h1>${t.BTN_IMPORT}</h1>
<form action="svyImport" method="post">
<p>${t.XML_FILE_PATH} <input type="text" name="xml_file_path" size="60"></p>
<button type="submit" name="SVY_import_dispNum" value="1">${t.BTN_IMPORT}</button>
<button type="submit" name="SVY_import_dispNum" value="0">${t.BTN_BACK}</button>
</form>
</body>
</html>
