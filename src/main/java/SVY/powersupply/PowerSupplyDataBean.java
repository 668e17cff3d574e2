/*
 * Bean for one power supply: supply number, built-in number, selected type, reactor type, and a
 * large-capacity selection standard. Input and result are reset separately:
 * svyPowerSupplyInputInit clears the reactor type and built-in number and puts the standard back
 * to 1, while svyPowerSupplyResultInit clears only the type. Neither reset touches powerSupplyNo.
 */
package SVY.powersupply;

import java.io.Serializable;

/**
 * 電源（一体型ドライブ機器）データを表すJava Beans
 */
public class PowerSupplyDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int powerSupplyNo;
    private int builtInNo;
    private String powerSupplyType = "";
    private String re_reactorType = "";
    /**
     * Defaults to 1, not 0, and svyPowerSupplyInputInit puts 1 back.
     */
    private int bigCapacitySelectStandard = 1;

    /**
     * 入力データの初期化
     */
    public void svyPowerSupplyInputInit() {
        re_reactorType = "";
        builtInNo = 0;
        bigCapacitySelectStandard = 1;
    }

    /**
     * 選定結果の初期化
     */
    public void svyPowerSupplyResultInit() {
        powerSupplyType = "";
    }

    public int getPowerSupplyNo() { return powerSupplyNo; }
    public void setPowerSupplyNo(int aValue) { powerSupplyNo = aValue; }
    public int getBuiltInNo() { return builtInNo; }
    public void setBuiltInNo(int aValue) { builtInNo = aValue; }
    public String getPowerSupplyType() { return powerSupplyType; }
    public void setPowerSupplyType(String aValue) { powerSupplyType = aValue; }
    public String getRe_reactorType() { return re_reactorType; }
    public void setRe_reactorType(String aValue) { re_reactorType = aValue; }
    public int getBigCapacitySelectStandard() { return bigCapacitySelectStandard; }
    public void setBigCapacitySelectStandard(int aValue) { bigCapacitySelectStandard = aValue; }
}
