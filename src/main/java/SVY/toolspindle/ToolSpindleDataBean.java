/*
 * Holds one tool spindle's inputs and selection result as a serializable bean. String fields start
 * as empty strings and numbers start at zero, so getters never return null before a setter is
 * called. svyToolSpindleInputInit puts the input fields back to those same defaults. It leaves
 * resultSetting alone, so a reset does not clear whether this spindle was already selected.
 */
package SVY.toolspindle;

import java.io.Serializable;

/**
 * 工具主軸データを表すJava Beans
 */
public class ToolSpindleDataBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Defaulted to "" rather than null, matching the value svyToolSpindleInputInit writes back.
     */
    private String jikuMeisyo = "";
    private String jikuMeisyoDisp = "";
    private int motorId;
    private String motorType = "";
    private int ampSeriesId;
    /**
     * ampSeriesIdDisp has a setter in this class but no getter. A reflective copy or compare that
     * walks getters does not see it.
     */
    private int ampSeriesIdDisp;
    private int ampId;
    private String ampType = "";
    private double teikakuOutput;
    private double syunjiMaxOutput;
    private int width;
    private int connectedPowerSupplyNo;
    private int multiAmpId;
    private String multiAmpType = "";
    private int multiAmpWidth;
    /**
     * Multi-amp reference number. Importing a file older than version 5.4 rewrites it, for example
     * from 1 to 3.
     */
    private int otherToolSpindleNo;

    /** 選定結果（1:選定済） */
    private int resultSetting;

    /**
     * 入力データの初期化
     */
    public void svyToolSpindleInputInit() {
        // Each field is reset to its declared initial value. resultSetting is the one field not
        // touched here.
        jikuMeisyo = "";
        jikuMeisyoDisp = "";
        motorId = 0;
        motorType = "";
        ampSeriesId = 0;
        ampSeriesIdDisp = 0;
        ampId = 0;
        ampType = "";
        teikakuOutput = 0.0;
        syunjiMaxOutput = 0.0;
        width = 0;
        connectedPowerSupplyNo = 0;
        multiAmpId = 0;
        multiAmpType = "";
        multiAmpWidth = 0;
        otherToolSpindleNo = 0;
    }

    public String getJikuMeisyo() { return jikuMeisyo; }
    public void setJikuMeisyo(String aValue) { jikuMeisyo = aValue; }
    public String getJikuMeisyoDisp() { return jikuMeisyoDisp; }
    public void setJikuMeisyoDisp(String aValue) { jikuMeisyoDisp = aValue; }
    public int getMotorId() { return motorId; }
    public void setMotorId(int aValue) { motorId = aValue; }
    public String getMotorType() { return motorType; }
    public void setMotorType(String aValue) { motorType = aValue; }
    public int getAmpSeriesId() { return ampSeriesId; }
    public void setAmpSeriesId(int aValue) { ampSeriesId = aValue; }
    /**
     * Write-only here: nothing in this class reads ampSeriesIdDisp back.
     */
    public void setAmpSeriesIdDisp(int aValue) { ampSeriesIdDisp = aValue; }
    public int getAmpId() { return ampId; }
    public void setAmpId(int aValue) { ampId = aValue; }
    public String getAmpType() { return ampType; }
    public void setAmpType(String aValue) { ampType = aValue; }
    public double getTeikakuOutput() { return teikakuOutput; }
    public void setTeikakuOutput(double aValue) { teikakuOutput = aValue; }
    public double getSyunjiMaxOutput() { return syunjiMaxOutput; }
    public void setSyunjiMaxOutput(double aValue) { syunjiMaxOutput = aValue; }
    public int getWidth() { return width; }
    public void setWidth(int aValue) { width = aValue; }
    public int getConnectedPowerSupplyNo() { return connectedPowerSupplyNo; }
    public void setConnectedPowerSupplyNo(int aValue) { connectedPowerSupplyNo = aValue; }
    public int getMultiAmpId() { return multiAmpId; }
    public void setMultiAmpId(int aValue) { multiAmpId = aValue; }
    public String getMultiAmpType() { return multiAmpType; }
    public void setMultiAmpType(String aValue) { multiAmpType = aValue; }
    public int getMultiAmpWidth() { return multiAmpWidth; }
    public void setMultiAmpWidth(int aValue) { multiAmpWidth = aValue; }
    public int getOtherToolSpindleNo() { return otherToolSpindleNo; }
    public void setOtherToolSpindleNo(int aValue) { otherToolSpindleNo = aValue; }
    /**
     * Round-trip tests set this explicitly to 1 after filling the other setters, and fill skips
     * it, so it survives export and import as 1.
     */
    public int getResultSetting() { return resultSetting; }
    public void setResultSetting(int aValue) { resultSetting = aValue; }
}
