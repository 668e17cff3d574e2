<%@ page contentType="text/html; charset=UTF-8" %>
<% pageContext.setAttribute("t", ((SVY.common.TakokugoBean)session.getAttribute("SVY_takokugo")).getTexts()); %>
<html>
<head><title>${t.TOP_TITLE}</title></head>
<body>
<h1>${t.TOP_TITLE}</h1>
<form action="svyTop" method="post">
<table>
<tr><td>${t.LANGUAGE}</td><td><select name="LangId">
  <option value="0" ${SVY_takokugo.nowLangId == 0 ? 'selected' : ''}>日本語</option>
  <option value="1" ${SVY_takokugo.nowLangId == 1 ? 'selected' : ''}>English</option>
</select></td></tr>
<tr><td>${t.CUSTMER_NAME}</td><td><input type="text" name="custmer_name" value="${SVY_userInfo.custmerName}"></td></tr>
<tr><td>${t.MACHINE_KIND}</td><td><select name="machine_kind_id">
  <option value="1" ${SVY_userInfo.machineKindId == 1 ? 'selected' : ''}>${t.MACHINE_KIND_1}</option>
  <option value="3" ${SVY_userInfo.machineKindId == 3 ? 'selected' : ''}>${t.MACHINE_KIND_3}</option>
</select></td></tr>
<tr><td>${t.MACHINE_NAME}</td><td><input type="text" name="machine_name" value="${SVY_userInfo.machineName}"></td></tr>
<tr><td>${t.AXIS_NUM}</td><td><input type="text" name="axis_num" value="${SVY_userInfo.axisNum}"></td></tr>
</table>
<button type="submit" name="SVY_top_dispNum" value="0">${t.BTN_LANGUAGE}</button>
<button type="submit" name="SVY_top_dispNum" value="1">${t.BTN_MACHINE}</button>
<button type="submit" name="SVY_top_dispNum" value="2">${t.BTN_LIST}</button>
<button type="submit" name="SVY_top_dispNum" value="3">${t.BTN_DOWNLOAD}</button>
<button type="submit" name="SVY_top_dispNum" value="5">${t.BTN_IMPORT}</button>
<button type="submit" name="SVY_top_dispNum" value="4">${t.BTN_EXIT}</button>
</form>
</body>
</html>
