<%@ page contentType="text/html; charset=UTF-8" import="javax.sql.rowset.CachedRowSet" %>
<%
pageContext.setAttribute("t", ((SVY.common.TakokugoBean)session.getAttribute("SVY_takokugo")).getTexts());
CachedRowSet rs = ((SVY.save.svyMachineDataSaveBean)session.getAttribute("SVY_machineDataSave")).getMachineDataList();
%>
<html>
<head><title>${t.BTN_LIST}</title></head>
<body>
<h1>${t.BTN_LIST}</h1>
<table border="1">
<tr><th>No</th><th>${t.CUSTMER_NAME}</th><th>${t.MACHINE_NAME}</th><th>${t.SAVE_COMMENT}</th><th>${t.SAVE_DATE}</th></tr>
<% if (rs != null) { rs.beforeFirst(); while (rs.next()) { %>
<tr><td><%= rs.getInt("SAVE_ID") %></td><td><%= rs.getString("CUSTMER_NAME") %></td><td><%= rs.getString("MACHINE_NAME") %></td><td><%= rs.getString("SAVE_COMMENT") %></td><td><%= rs.getTimestamp("SAVE_DATE") %></td></tr>
<% } } %>
</table>
<form action="svyImport" method="post">
<button type="submit" name="SVY_import_dispNum" value="0">${t.BTN_BACK}</button>
</form>
</body>
</html>
