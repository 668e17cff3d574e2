/*
 * Serializable bean for one other-motor axis. It holds the axis name and kind, the amp series and
 * amp, motor type, two output values, width, connected power supply number, multi-amp id, type and
 * width, second and third axis links, and a result flag. Text fields start as "" and numbers as 0.
 * svyOtherMotorInputInit restores those defaults for every field except resultSetting, so a reset
 * clears the inputs but keeps any earlier selection flag.
 */
package SVY.othermotor;

import java.io.Serializable;

/**
 * その他の軸データを表すJava Beans
 */
public class OtherMotorDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String jikuMeisyo = "";
    private String jikuSyurui = "";
    /**
     * The id and the jikuSyurui text are set independently; nothing in this bean keeps them in
     * step.
     */
    private int jikuSyuruiId;
    private int ampSeriesId;
    private int ampId;
    private String ampType = "";
    private String motorType = "";
    private double teikakuOutput;
    private double syunjiMaxOutput;
    private int width;
    private int connectedPowerSupplyNo;
    private int doujiKagensokuJiku;
    /**
     * The multi-amp fields are kept apart from ampId, ampType and width, so a single amp and a
     * multi-amp choice can be held at the same time.
     */
    private int multiAmpId;
    private String multiAmpType = "";
    private int multiAmpWidth;
    private int otherAxis2nd;
    private int otherAxis3rd;

    /** 選定結果（1:選定済） */
    private int resultSetting;

    /**
     * 入力データの初期化
     */
    public void svyOtherMotorInputInit() {
        // Each value matches its field initializer, so a reset bean reads like a newly created one
        // apart from resultSetting.
        jikuMeisyo = "";
        jikuSyurui = "";
        jikuSyuruiId = 0;
        ampSeriesId = 0;
        ampId = 0;
        ampType = "";
        motorType = "";
        teikakuOutput = 0.0;
        syunjiMaxOutput = 0.0;
        width = 0;
        connectedPowerSupplyNo = 0;
        doujiKagensokuJiku = 0;
        multiAmpId = 0;
        multiAmpType = "";
        multiAmpWidth = 0;
        otherAxis2nd = 0;
        otherAxis3rd = 0;
    }

    /**
     * The getter is named Disp but returns the raw jikuMeisyo, and there is no getJikuMeisyo; as a
     * JavaBean property, jikuMeisyoDisp is therefore read-only and jikuMeisyo is write-only.
     */
    public String getJikuMeisyoDisp() { return jikuMeisyo; }
    public void setJikuMeisyo(String aValue) { jikuMeisyo = aValue; }
    public String getJikuSyurui() { return jikuSyurui; }
    public void setJikuSyurui(String aValue) { jikuSyurui = aValue; }
    public int getJikuSyuruiId() { return jikuSyuruiId; }
    public void setJikuSyuruiId(int aValue) { jikuSyuruiId = aValue; }
    public int getAmpSeriesId() { return ampSeriesId; }
    public void setAmpSeriesId(int aValue) { ampSeriesId = aValue; }
    public int getAmpId() { return ampId; }
    public void setAmpId(int aValue) { ampId = aValue; }
    public String getAmpType() { return ampType; }
    public void setAmpType(String aValue) { ampType = aValue; }
    public String getMotorType() { return motorType; }
    public void setMotorType(String aValue) { motorType = aValue; }
    public double getTeikakuOutput() { return teikakuOutput; }
    public void setTeikakuOutput(double aValue) { teikakuOutput = aValue; }
    public double getSyunjiMaxOutput() { return syunjiMaxOutput; }
    public void setSyunjiMaxOutput(double aValue) { syunjiMaxOutput = aValue; }
    public int getWidth() { return width; }
    public void setWidth(int aValue) { width = aValue; }
    public int getConnectedPowerSupplyNo() { return connectedPowerSupplyNo; }
    public void setConnectedPowerSupplyNo(int aValue) { connectedPowerSupplyNo = aValue; }
    public int getDoujiKagensokuJiku() { return doujiKagensokuJiku; }
    public void setDoujiKagensokuJiku(int aValue) { doujiKagensokuJiku = aValue; }
    public int getMultiAmpId() { return multiAmpId; }
    public void setMultiAmpId(int aValue) { multiAmpId = aValue; }
    public String getMultiAmpType() { return multiAmpType; }
    public void setMultiAmpType(String aValue) { multiAmpType = aValue; }
    public int getMultiAmpWidth() { return multiAmpWidth; }
    public void setMultiAmpWidth(int aValue) { multiAmpWidth = aValue; }
    public int getOtherAxis2nd() { return otherAxis2nd; }
    public void setOtherAxis2nd(int aValue) { otherAxis2nd = aValue; }
    public int getOtherAxis3rd() { return otherAxis3rd; }
    public void setOtherAxis3rd(int aValue) { otherAxis3rd = aValue; }
    public int getResultSetting() { return resultSetting; }
    public void setResultSetting(int aValue) { resultSetting = aValue; }
}
