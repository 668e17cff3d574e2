<%@ page contentType="text/html; charset=UTF-8" import="SVY.svyMachineDataBean,SVY.spindle.SpindleDataBean,SVY.powersupply.PowerSupplyDataBean,java.util.Map" %>
<%
svyMachineDataBean md = (svyMachineDataBean)session.getAttribute("SVY_machineData");
Map t = ((SVY.common.TakokugoBean)session.getAttribute("SVY_takokugo")).getTexts();
pageContext.setAttribute("t", t);
%>
<html>
<head><title>${t.MACHINE_TITLE}</title></head>
<body>
<h1>${t.MACHINE_TITLE}</h1>
<% if (md.getImportFlag() == 1) { %><p>${t.IMPORT_ERROR}</p><% } %>
<p>${t.CUSTMER_NAME}: ${SVY_userInfo.custmerName} / ${t.MACHINE_KIND}: ${SVY_userInfo.machineKind} / ${t.MACHINE_NAME}: ${SVY_userInfo.machineName}</p>
<h2>${t.AXIS}</h2>
<table border="1">
<tr><th>No</th><th>${t.AXIS_NAME}</th><th>${t.AXIS_KIND}</th><th>${t.MOTOR_TYPE}</th><th>${t.AMP_TYPE}</th><th>${t.MEMO}</th></tr>
<% for (int i = 1; i <= md.getMaxAxisNum(); i++) { md.setAxisNum(i); %>
<tr><td><%= i %></td><td><%= md.getAxisName() %></td><td><%= md.getAxisKind() %></td><td><%= md.getMotorTypeDisp_OK() %></td><td><%= md.getAmpTypeDisp_OK() %></td><td><%= md.getResultMemo() %></td></tr>
<% } %>
</table>
<h2>${t.SPINDLE}</h2>
<table border="1">
<tr><th>No</th><th>${t.AXIS_NAME}</th><th>${t.AMP_TYPE}</th><th>${t.MOTOR_OUTPUT}</th><th>${t.APPROPRIATE_RANGE}</th><th>${t.RESULT}</th></tr>
<% for (int i = 0; i < md.getMaxSpindleNum(); i++) { SpindleDataBean sp = (SpindleDataBean)md.getSpindleArray().get(i); %>
<tr><td><%= i + 1 %></td><td><%= sp.getJikuMeisyo() %></td><td><%= sp.getAmpType() %></td><td><%= sp.getCalc_motorOutput() %></td>
<td><%= sp.getMinAppropriateRange() %> - <%= sp.getMaxAppropriateRange() %></td><td><%= sp.getResultSetting() == 0 ? "" : t.get("RESULT_" + sp.getResultSetting()) %></td></tr>
<% } %>
</table>
<h2>${t.POWER_SUPPLY}</h2>
<table border="1">
<% for (int i = 0; i < md.getMaxPowerSupplyNum(); i++) { PowerSupplyDataBean ps = (PowerSupplyDataBean)md.getPowerSupplyArray().get(i); %>
<tr><td><%= i + 1 %></td><td><%= ps.getPowerSupplyType() %></td></tr>
<% } %>
</table>
<h2>${t.INTEGRATED_DRIVE_UNIT}</h2>
<table border="1">
<% for (int i = 0; i < md.getMaxIntegratedDriveUnitNum(); i++) { PowerSupplyDataBean ps = (PowerSupplyDataBean)md.getIntegratedDriveUnitArray().get(i); %>
<tr><td><%= i + 1 %></td><td><%= ps.getPowerSupplyType() %></td></tr>
<% } %>
</table>
<form action="svyImport" method="post">
<button type="submit" name="SVY_import_dispNum" value="0">${t.BTN_BACK}</button>
</form>
</body>
</html>
