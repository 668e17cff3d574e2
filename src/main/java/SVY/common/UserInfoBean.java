/*
 * Session bean for a user's machine header: login and customer names, machine kind and name, save
 * comment, and counts of axes, spindles, tool spindles, other motors, power supplies and
 * integrated drive units. Strings start as "" and counts as 0, so getters never return null until
 * a setter stores one. svyTakokugoSyori swaps the machine kind label for the current language's
 * text, reading the language bean that Handler.initialize places in the session.
 */
package SVY.common;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ユーザ情報（マシン情報）を表すJava Beans
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String loginName = "";
    private String custmerName = "";
    /**
     * Used only to build the text key in svyTakokugoSyori; it is set separately from machineKind,
     * and nothing here keeps the two consistent.
     */
    private int machineKindId;
    private String machineKind = "";
    private String machineName = "";
    private String saveComment = "";
    private int axisNum;
    private int spindleNum;
    private int toolSpindleNum;
    private int otherMotorNum;
    private int powerSupplyNum;
    private int integratedDriveUnitNum;

    /**
     * マシン種別名を現在の国語にする（国語データが無い場合はそのまま）
     */
    public void svyTakokugoSyori(HttpServletRequest request, HttpServletResponse response) {
        // Needs an SVY_takokugo attribute in the session; without one svyTakokugo is null and the
        // next line throws NullPointerException.
        TakokugoBean svyTakokugo = (TakokugoBean)request.getSession().getAttribute("SVY_takokugo");
        // The key comes from the kind id, e.g. id 3 looks up "MACHINE_KIND_3"; when the loaded
        // texts lack that key, machineKind keeps its previous value, including "" if it was never
        // set.
        String text = (String)svyTakokugo.getTexts().get("MACHINE_KIND_" + machineKindId);
        if (text != null) {
            machineKind = text;
        }
    }

    /**
     * 表示用マシン名を返します。
     */
    public String getMachineNameDisp() { return machineName; }

    public String getLoginName() { return loginName; }
    public void setLoginName(String aValue) { loginName = aValue; }
    public String getCustmerName() { return custmerName; }
    public void setCustmerName(String aValue) { custmerName = aValue; }
    public int getMachineKindId() { return machineKindId; }
    public void setMachineKindId(int aValue) { machineKindId = aValue; }
    public String getMachineKind() { return machineKind; }
    public void setMachineKind(String aValue) { machineKind = aValue; }
    public String getMachineName() { return machineName; }
    public void setMachineName(String aValue) { machineName = aValue; }
    public String getSaveComment() { return saveComment; }
    public void setSaveComment(String aValue) { saveComment = aValue; }
    public int getAxisNum() { return axisNum; }
    public void setAxisNum(int aValue) { axisNum = aValue; }
    public int getSpindleNum() { return spindleNum; }
    public void setSpindleNum(int aValue) { spindleNum = aValue; }
    public int getToolSpindleNum() { return toolSpindleNum; }
    public void setToolSpindleNum(int aValue) { toolSpindleNum = aValue; }
    public int getOtherMotorNum() { return otherMotorNum; }
    public void setOtherMotorNum(int aValue) { otherMotorNum = aValue; }
    public int getPowerSupplyNum() { return powerSupplyNum; }
    public void setPowerSupplyNum(int aValue) { powerSupplyNum = aValue; }
    public int getIntegratedDriveUnitNum() { return integratedDriveUnitNum; }
    public void setIntegratedDriveUnitNum(int aValue) { integratedDriveUnitNum = aValue; }
}
