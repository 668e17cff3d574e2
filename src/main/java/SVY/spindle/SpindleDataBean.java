/*
 * Serializable bean for one spindle's input and the results computed from it. Output, time and
 * speed values come in a base set and in low- and high-prefixed sets of the same quantities.
 * makisenKirikae selects between the base and high sets through the Calc getters, so a caller gets
 * one value whatever the winding setting. svySpindleInputInit restores every input field to its
 * default and does not touch the four result fields.
 */
package SVY.spindle;

import java.io.Serializable;

/**
 * 主軸データを表すJava Beans
 */
public class SpindleDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    // 入力データ
    private int inputDataType;
    /**
     * jikuMeisyo and jikuMeisyoDisp are separate strings, each with its own setter; unlike the
     * other beans here, the display name is stored, not derived from the plain name.
     */
    private String jikuMeisyo = "";
    private String jikuMeisyoDisp = "";
    /**
     * Returned both by getAmpSeriesId and by getAmpModelSeriesId, so the two getters always agree.
     */
    private int ampSeriesId;
    /**
     * ampSeries is the string that isMultiAxisIntegratedDriveUnit checks for a fixed prefix.
     */
    private String ampSeries = "";
    private int kagensokuTokusei;
    /**
     * Exactly 1 makes the Calc getters return the high fields; any other value, including 0, 2 or
     * a negative number, makes them return the base fields.
     */
    private int makisenKirikae;
    private String motorType = "";
    private int ampId;
    private String ampType = "";
    /**
     * Base set: the output and speed values are doubles, while teikakuJikan is an int.
     */
    private double renzokuOutput;
    private double teikakuOutput;
    private int teikakuJikan;
    private double kagensokuOutput;
    private double ratedSpeed;
    private double ratedMaxSpeed;
    private double maxSpeed;
    /**
     * The low set mirrors the base set field for field, but no getter in this class selects it
     * automatically, so callers must read it explicitly.
     */
    private double lowRenzokuOutput;
    private double lowTeikakuOutput;
    private int lowTeikakuJikan;
    private double lowKagensokuOutput;
    private double lowRatedSpeed;
    private double lowRatedMaxSpeed;
    private double lowMaxSpeed;
    /**
     * The high set, which is what the Calc getters return when makisenKirikae is 1.
     */
    private double highRenzokuOutput;
    private double highTeikakuOutput;
    private int highTeikakuJikan;
    private double highKagensokuOutput;
    private double highRatedSpeed;
    private double highRatedMaxSpeed;
    private double highMaxSpeed;
    private double motorInasya;
    private double fukaInasya;
    private double masatsuTorque;
    private double kasokuStartSpeed;
    private double plot;
    private double kirikaeSpeed;
    private double hysterisis;
    private double baseShadanJikan;
    /**
     * The id and the kaiseiTeikoType text are set independently and are reset together to 0 and
     * "".
     */
    private int kaiseiTeikoId;
    private String kaiseiTeikoType = "";
    private int spConnectedPowerSupply;
    private String multiAmpType = "";
    private int otherSpindleNo;
    /**
     * The int variants are not uniform: teikakuOutputKirikae has only a base and a high form,
     * while perEdFukaJikanritsu and kagensokuOutputPercent have base, low and high.
     */
    private int teikakuOutputKirikae;
    private int perEdFukaJikanritsu;
    private int lowPerEdFukaJikanritsu;
    private int highPerEdFukaJikanritsu;
    private int highTeikakuOutputKirikae;
    private int kagensokuOutputPercent;
    private int lowKagensokuOutputPercent;
    private int highKagensokuOutputPercent;

    // 定格出力計算結果
    private double calc_motorOutput;
    /**
     * These values and resultSetting change only through their setters; no method in this bean
     * computes them or checks that the minimum is not above the maximum.
     */
    private double minAppropriateRange;
    private double maxAppropriateRange;
    private int resultSetting;

    /**
     * 入力データの初期化
     */
    public void svySpindleInputInit() {
        // Each value matches its field initializer, 0 for numbers and "" for strings, so after a
        // reset the inputs read like a new bean while earlier results remain.
        inputDataType = 0;
        jikuMeisyo = "";
        jikuMeisyoDisp = "";
        ampSeriesId = 0;
        ampSeries = "";
        kagensokuTokusei = 0;
        makisenKirikae = 0;
        motorType = "";
        ampId = 0;
        ampType = "";
        renzokuOutput = 0.0;
        teikakuOutput = 0.0;
        teikakuJikan = 0;
        kagensokuOutput = 0.0;
        ratedSpeed = 0.0;
        ratedMaxSpeed = 0.0;
        maxSpeed = 0.0;
        lowRenzokuOutput = 0.0;
        lowTeikakuOutput = 0.0;
        lowTeikakuJikan = 0;
        lowKagensokuOutput = 0.0;
        lowRatedSpeed = 0.0;
        lowRatedMaxSpeed = 0.0;
        lowMaxSpeed = 0.0;
        highRenzokuOutput = 0.0;
        highTeikakuOutput = 0.0;
        highTeikakuJikan = 0;
        highKagensokuOutput = 0.0;
        highRatedSpeed = 0.0;
        highRatedMaxSpeed = 0.0;
        highMaxSpeed = 0.0;
        motorInasya = 0.0;
        fukaInasya = 0.0;
        masatsuTorque = 0.0;
        kasokuStartSpeed = 0.0;
        plot = 0.0;
        kirikaeSpeed = 0.0;
        hysterisis = 0.0;
        baseShadanJikan = 0.0;
        kaiseiTeikoId = 0;
        kaiseiTeikoType = "";
        spConnectedPowerSupply = 0;
        multiAmpType = "";
        otherSpindleNo = 0;
        teikakuOutputKirikae = 0;
        perEdFukaJikanritsu = 0;
        lowPerEdFukaJikanritsu = 0;
        highPerEdFukaJikanritsu = 0;
        highTeikakuOutputKirikae = 0;
        kagensokuOutputPercent = 0;
        lowKagensokuOutputPercent = 0;
        highKagensokuOutputPercent = 0;
    }

    // 計算に使う値（巻線切替ありの場合は高速巻線の値）
    public double getTeikakuOutputCalc() { return makisenKirikae == 1 ? highTeikakuOutput : teikakuOutput; }
    /**
     * Example: with makisenKirikae 1, highTeikakuJikan 30 and teikakuJikan 15, the result is 30;
     * with makisenKirikae 0 it is 15.
     */
    public int getTeikakuJikanCalc() { return makisenKirikae == 1 ? highTeikakuJikan : teikakuJikan; }
    /**
     * Same selection rule as the other Calc getters, read from the int fields.
     */
    public int getPerEdFukaJikanritsuCalc() { return makisenKirikae == 1 ? highPerEdFukaJikanritsu : perEdFukaJikanritsu; }
    /**
     * Example: makisenKirikae 2 does not count as switching, so renzokuOutput is returned even if
     * highRenzokuOutput is set.
     */
    public double getRenzokuOutputCalc() { return makisenKirikae == 1 ? highRenzokuOutput : renzokuOutput; }

    /**
     * アンプのシリーズIdを返します。
     */
    public int getAmpModelSeriesId() { return ampSeriesId; }

    /**
     * 一体型ドライブ機器のアンプかどうか
     */
    public boolean isMultiAxisIntegratedDriveUnit() { return ampSeries.startsWith("MDS-DM-SPV"); }

    public int getInputDataType() { return inputDataType; }
    public void setInputDataType(int aValue) { inputDataType = aValue; }
    public String getJikuMeisyo() { return jikuMeisyo; }
    public void setJikuMeisyo(String aValue) { jikuMeisyo = aValue; }
    public String getJikuMeisyoDisp() { return jikuMeisyoDisp; }
    public void setJikuMeisyoDisp(String aValue) { jikuMeisyoDisp = aValue; }
    /**
     * getAmpModelSeriesId returns this same field under a second name.
     */
    public int getAmpSeriesId() { return ampSeriesId; }
    public void setAmpSeriesId(int aValue) { ampSeriesId = aValue; }
    public String getAmpSeries() { return ampSeries; }
    /**
     * The initializer and reset keep ampSeries at "", but a null passed here makes
     * isMultiAxisIntegratedDriveUnit throw NullPointerException. Because startsWith is
     * case-sensitive, a lower-case value or a leading space gives false.
     */
    public void setAmpSeries(String aValue) { ampSeries = aValue; }
    public int getKagensokuTokusei() { return kagensokuTokusei; }
    public void setKagensokuTokusei(int aValue) { kagensokuTokusei = aValue; }
    public int getMakisenKirikae() { return makisenKirikae; }
    /**
     * Changing the flag only changes which stored fields the Calc getters read; no values are
     * copied between the base and high sets.
     */
    public void setMakisenKirikae(int aValue) { makisenKirikae = aValue; }
    public String getMotorType() { return motorType; }
    public void setMotorType(String aValue) { motorType = aValue; }
    public int getAmpId() { return ampId; }
    public void setAmpId(int aValue) { ampId = aValue; }
    public String getAmpType() { return ampType; }
    public void setAmpType(String aValue) { ampType = aValue; }
    public double getRenzokuOutput() { return renzokuOutput; }
    public void setRenzokuOutput(double aValue) { renzokuOutput = aValue; }
    public double getTeikakuOutput() { return teikakuOutput; }
    public void setTeikakuOutput(double aValue) { teikakuOutput = aValue; }
    public int getTeikakuJikan() { return teikakuJikan; }
    public void setTeikakuJikan(int aValue) { teikakuJikan = aValue; }
    public double getKagensokuOutput() { return kagensokuOutput; }
    public void setKagensokuOutput(double aValue) { kagensokuOutput = aValue; }
    public double getRatedSpeed() { return ratedSpeed; }
    public void setRatedSpeed(double aValue) { ratedSpeed = aValue; }
    public double getRatedMaxSpeed() { return ratedMaxSpeed; }
    public void setRatedMaxSpeed(double aValue) { ratedMaxSpeed = aValue; }
    public double getMaxSpeed() { return maxSpeed; }
    public void setMaxSpeed(double aValue) { maxSpeed = aValue; }
    public double getLowRenzokuOutput() { return lowRenzokuOutput; }
    public void setLowRenzokuOutput(double aValue) { lowRenzokuOutput = aValue; }
    public double getLowTeikakuOutput() { return lowTeikakuOutput; }
    public void setLowTeikakuOutput(double aValue) { lowTeikakuOutput = aValue; }
    public int getLowTeikakuJikan() { return lowTeikakuJikan; }
    public void setLowTeikakuJikan(int aValue) { lowTeikakuJikan = aValue; }
    public double getLowKagensokuOutput() { return lowKagensokuOutput; }
    public void setLowKagensokuOutput(double aValue) { lowKagensokuOutput = aValue; }
    public double getLowRatedSpeed() { return lowRatedSpeed; }
    public void setLowRatedSpeed(double aValue) { lowRatedSpeed = aValue; }
    public double getLowRatedMaxSpeed() { return lowRatedMaxSpeed; }
    public void setLowRatedMaxSpeed(double aValue) { lowRatedMaxSpeed = aValue; }
    public double getLowMaxSpeed() { return lowMaxSpeed; }
    public void setLowMaxSpeed(double aValue) { lowMaxSpeed = aValue; }
    public double getHighRenzokuOutput() { return highRenzokuOutput; }
    public void setHighRenzokuOutput(double aValue) { highRenzokuOutput = aValue; }
    public double getHighTeikakuOutput() { return highTeikakuOutput; }
    public void setHighTeikakuOutput(double aValue) { highTeikakuOutput = aValue; }
    public int getHighTeikakuJikan() { return highTeikakuJikan; }
    public void setHighTeikakuJikan(int aValue) { highTeikakuJikan = aValue; }
    public double getHighKagensokuOutput() { return highKagensokuOutput; }
    public void setHighKagensokuOutput(double aValue) { highKagensokuOutput = aValue; }
    public double getHighRatedSpeed() { return highRatedSpeed; }
    public void setHighRatedSpeed(double aValue) { highRatedSpeed = aValue; }
    public double getHighRatedMaxSpeed() { return highRatedMaxSpeed; }
    public void setHighRatedMaxSpeed(double aValue) { highRatedMaxSpeed = aValue; }
    public double getHighMaxSpeed() { return highMaxSpeed; }
    public void setHighMaxSpeed(double aValue) { highMaxSpeed = aValue; }
    public double getMotorInasya() { return motorInasya; }
    public void setMotorInasya(double aValue) { motorInasya = aValue; }
    public double getFukaInasya() { return fukaInasya; }
    public void setFukaInasya(double aValue) { fukaInasya = aValue; }
    public double getMasatsuTorque() { return masatsuTorque; }
    public void setMasatsuTorque(double aValue) { masatsuTorque = aValue; }
    public double getKasokuStartSpeed() { return kasokuStartSpeed; }
    public void setKasokuStartSpeed(double aValue) { kasokuStartSpeed = aValue; }
    public double getPlot() { return plot; }
    public void setPlot(double aValue) { plot = aValue; }
    public double getKirikaeSpeed() { return kirikaeSpeed; }
    public void setKirikaeSpeed(double aValue) { kirikaeSpeed = aValue; }
    public double getHysterisis() { return hysterisis; }
    public void setHysterisis(double aValue) { hysterisis = aValue; }
    public double getBaseShadanJikan() { return baseShadanJikan; }
    public void setBaseShadanJikan(double aValue) { baseShadanJikan = aValue; }
    public int getKaiseiTeikoId() { return kaiseiTeikoId; }
    public void setKaiseiTeikoId(int aValue) { kaiseiTeikoId = aValue; }
    public String getKaiseiTeikoType() { return kaiseiTeikoType; }
    public void setKaiseiTeikoType(String aValue) { kaiseiTeikoType = aValue; }
    public int getSpConnectedPowerSupply() { return spConnectedPowerSupply; }
    public void setSpConnectedPowerSupply(int aValue) { spConnectedPowerSupply = aValue; }
    public String getMultiAmpType() { return multiAmpType; }
    public void setMultiAmpType(String aValue) { multiAmpType = aValue; }
    public int getOtherSpindleNo() { return otherSpindleNo; }
    public void setOtherSpindleNo(int aValue) { otherSpindleNo = aValue; }
    public int getTeikakuOutputKirikae() { return teikakuOutputKirikae; }
    public void setTeikakuOutputKirikae(int aValue) { teikakuOutputKirikae = aValue; }
    public int getPerEdFukaJikanritsu() { return perEdFukaJikanritsu; }
    public void setPerEdFukaJikanritsu(int aValue) { perEdFukaJikanritsu = aValue; }
    public int getLowPerEdFukaJikanritsu() { return lowPerEdFukaJikanritsu; }
    public void setLowPerEdFukaJikanritsu(int aValue) { lowPerEdFukaJikanritsu = aValue; }
    public int getHighPerEdFukaJikanritsu() { return highPerEdFukaJikanritsu; }
    public void setHighPerEdFukaJikanritsu(int aValue) { highPerEdFukaJikanritsu = aValue; }
    public int getHighTeikakuOutputKirikae() { return highTeikakuOutputKirikae; }
    public void setHighTeikakuOutputKirikae(int aValue) { highTeikakuOutputKirikae = aValue; }
    public int getKagensokuOutputPercent() { return kagensokuOutputPercent; }
    public void setKagensokuOutputPercent(int aValue) { kagensokuOutputPercent = aValue; }
    public int getLowKagensokuOutputPercent() { return lowKagensokuOutputPercent; }
    public void setLowKagensokuOutputPercent(int aValue) { lowKagensokuOutputPercent = aValue; }
    public int getHighKagensokuOutputPercent() { return highKagensokuOutputPercent; }
    public void setHighKagensokuOutputPercent(int aValue) { highKagensokuOutputPercent = aValue; }
    public double getCalc_motorOutput() { return calc_motorOutput; }
    public void setCalc_motorOutput(double aValue) { calc_motorOutput = aValue; }
    public double getMinAppropriateRange() { return minAppropriateRange; }
    public void setMinAppropriateRange(double aValue) { minAppropriateRange = aValue; }
    public double getMaxAppropriateRange() { return maxAppropriateRange; }
    public void setMaxAppropriateRange(double aValue) { maxAppropriateRange = aValue; }
    /**
     * Not cleared by svySpindleInputInit, so a flag set by an earlier result survives an input
     * reset.
     */
    public int getResultSetting() { return resultSetting; }
    public void setResultSetting(int aValue) { resultSetting = aValue; }
}
