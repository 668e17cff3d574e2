/*
 * Holds the data for one machine's motor and amplifier selection as a serializable bean: a list of
 * axis records plus lists of spindle, tool spindle, other motor, power supply and integrated drive
 * unit beans. Each axis record bundles four parts (flags, input, parameter data and selection
 * result) and a memo. All per-axis getters and setters act on the axis chosen by axisNum, so
 * callers must call setAxisNum first, and the matching setMax... methods must have grown the lists
 * before any entry is read. The re-calculation methods walk each list up to its max count, fill in
 * derived values or numbering, and return true only when every entry checked passes.
 */
package SVY;

import SVY.common.TakokugoBean;
import SVY.othermotor.OtherMotorDataBean;
import SVY.powersupply.PowerSupplyDataBean;
import SVY.spindle.SpindleDataBean;
import SVY.spindle.calc.CalculateRatedOutput;
import SVY.toolspindle.ToolSpindleDataBean;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * マシンデータを表すJava Beans<br>
 * 軸のデータは setAxisNum で選択した軸に対して読み書きする
 */
public class svyMachineDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 軸のフラグ */
    private static class svyAxisFlag implements Serializable {
        /**
         * The nested records implement Serializable because they live inside axisArray, which is
         * serialized with the bean; a non-serializable element would make serializing the whole
         * bean fail.
         */
        private static final long serialVersionUID = 1L;
        /**
         * All three flags default to 0 and change only through the selected-axis accessors or
         * svyAxisFlagInit.
         */
        int servoOffFlag;
        int directInputFlag;
        int saveDataRestoreFlag;
    }

    /** 軸の入力データ */
    private static class svyAxisInput implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * String fields start as "" so a fresh axis never returns null from its getters; a setter
         * given null stores null as is.
         */
        String axisName = "";
        String axisKind = "";
        int axisKindId;
        double keisyaKakudo;
        String ampSeries = "";
        int ampSeriesId;
        int coolingTypeId;
        double rapidSpeed;
        double jiteisuu;
        double ichigimeHindo;
        /**
         * gensokukiAri is checked against 1 by svyServoReCalculation; only then is
         * gensokuhiKaitensuu copied into result.gensokuhi.
         */
        int gensokukiAri;
        double gensokuhiKaitensuu;
        double motorGearInasya;
        double kikaiGearInasya;
        double gensokukiInasya;
        double fukajikuInasya;
        double fukajikuMaxMasatuTorque;
        double fukajikuMaxUnbalanceTorque;
        double fukajikuMaxSessakuTorque;
        double nejiKei;
        double nejiNagasa;
        double nejiPitch;
        double couplingInasya;
        double idoubutsuWeight;
        int counterBalanceAri;
        /**
         * Read only when counterBalanceAri is 1, in which case svyServoReCalculation copies it
         * into result.counterBalanceWeight.
         */
        double counterBalanceWeight_input;
        double motorMaxSessakuTorque;
        double sessakuDuty;
        int motorKudoSystem1;
        int motorKudoSystem2;
        String masatsuType = "";
        int masatsuTypeId;
        double masatsuKeisuu;
        int motorBrakeAri;
        int idouHoukouId;
        double in_oneKaitenIdouryo;
        double in_zenfukaInasya;
        double in_masatsuTorque;
        double in_unbalanceTorque;
        double in_maxSessakuTorque;
        int tousaiToolHonsuu;
        double toolKankaku;
        double maxToolWeight;
        double toolHolderWeight;
        double chainWeight;
        double axisMasatsuTorque;
        double axisUnbalanceTorque;
        double pinionCyokkei;
        double pinionInasya;
        double maxHansouWeight;
        double cyokusenMasatsuryoku;
        int jikuKouseiId;
        int fukaInasyaBairituUpId;
        double paletteWeight;
        double paletteXjikuLength;
        double paletteYjikuLength;
        double maxWorkWeight;
        double kaitenHankei;
        int kouseidoSiyou;
    }

    /** 軸のパラメータ設定用データ */
    private static class svyAxisParameter implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Integer ids and numbers here default to 0, and svyAxisParameterInit restores those
         * defaults by replacing the whole record.
         */
        int ichiControl;
        int ichiLoopGain;
        double paramJiteisuu;
        double sjiKagensoku;
        int shgSeigyo;
        double maxTorqueSiyouritu;
        double renzokuJikkouFukaHanteiti;
        double sessakuTorqueHenkanritu;
        int motorSeriesGentei;
        int motorSeriesId;
        int siteiMotorId;
        String siteiMotorName = "";
        int inasyaKindId;
        int inasyaTaniKindId;
        double inasyaData;
        int torqueKindId;
        double torqueData;
        int forceKindId;
        double forceData;
        /**
         * A 1-based power supply number; svyPowerSupplyReCalculation checks only that it does not
         * exceed maxPowerSupplyNum, so the default 0 passes.
         */
        int connectedPowerSupply;
        int doujiKagensokuJiku;
        /**
         * svyMultiAmpReCalculation copies this value from one axis to the axes named in
         * otherAxis2nd and otherAxis3rd.
         */
        String multiAmpType = "";
        String multiRType = "";
        /**
         * Both hold 1-based axis numbers; any value outside 1..maxAxisNum, including the default
         * 0, is skipped by svyMultiAmpReCalculation.
         */
        int otherAxis2nd;
        int otherAxis3rd;
        String re_AxisName = "";
        int re_AxisKindId;
        String re_AxisKind = "";
        int re_AmpSeriesId;
        int re_MotorBrakeAri;
        int re_CoolingTypeId;
        int re_MotorKudoSystem2;
        double re_RapidSpeed;
        int h_kouseidoSiyou;
        int h_fukaInasyaBairituUpId;
        int h_motorSeriesId;
        int h_siteiMotorId;
    }

    /** 軸の選定結果 */
    private static class svyAxisResult implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * An id of 0 means nothing is selected; svyServoReCalculation returns false if either
         * motorId or ampId is 0 on any axis it checks.
         */
        int motorId;
        String motorType = "";
        int ampId;
        String ampType = "";
        String select_R_Type = "";
        /**
         * Both values are derived from the input record each time svyServoReCalculation runs, so
         * values set directly are overwritten on the next run.
         */
        double counterBalanceWeight;
        double gensokuhi;
    }

    /** 軸データ */
    private static class svyAxisData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each of the four parts is replaced with a fresh object by its Init method, so resetting
         * one part leaves the other three and the memo untouched.
         */
        svyAxisFlag flag = new svyAxisFlag();
        svyAxisInput input = new svyAxisInput();
        svyAxisParameter parameter = new svyAxisParameter();
        svyAxisResult result = new svyAxisResult();
        /**
         * Filled only by svyResultAllMemoInit; the bean exposes a getter for it but no setter.
         */
        String resultMemo = "";
    }

    /** 選択中の軸番号（1～） */
    private int axisNum = 1;

    /**
     * The max counts are the logical sizes; the lists can be longer because the setters only grow
     * them, and every loop here is bounded by these counts, not by list size.
     */
    private int maxAxisNum;
    private int maxSpindleNum;
    private int maxToolSpindleNum;
    private int maxOtherMotorNum;
    private int maxPowerSupplyNum;
    private int maxIntegratedDriveUnitNum;

    /**
     * Raw lists; each getter and loop casts the elements to the bean type that the matching
     * setMax... method adds.
     */
    private ArrayList axisArray = new ArrayList();
    private ArrayList spindleArray = new ArrayList();
    private ArrayList toolSpindleArray = new ArrayList();
    private ArrayList otherMotorArray = new ArrayList();
    private ArrayList powerSupplyArray = new ArrayList();
    private ArrayList integratedDriveUnitArray = new ArrayList();

    /** XMLデータ取り込み失敗フラグ（1:失敗） */
    private int importFlag;

    /** 画面の国語データ */
    private TakokugoBean svyTakokugo;

    /**
     * Converts a 1-based axis number to a list index, so axis(1) reads index 0; a number below 1
     * or beyond the list size makes ArrayList.get throw IndexOutOfBoundsException.
     */
    private svyAxisData axis(int n) { return (svyAxisData)axisArray.get(n - 1); }
    /**
     * These helpers read axisNum on each call, so changing the selected axis redirects every
     * per-axis accessor at once.
     */
    private svyAxisFlag flag() { return axis(axisNum).flag; }
    private svyAxisInput input() { return axis(axisNum).input; }
    private svyAxisParameter parameter() { return axis(axisNum).parameter; }
    private svyAxisResult result() { return axis(axisNum).result; }

    // 選択中の軸の各データの初期化
    public void svyAxisFlagInit() { axis(axisNum).flag = new svyAxisFlag(); }
    /**
     * Replacing the record resets every input field to 0 or "" for the selected axis only.
     */
    public void svyAxisInputInit() { axis(axisNum).input = new svyAxisInput(); }
    public void svyAxisParameterInit() { axis(axisNum).parameter = new svyAxisParameter(); }
    public void svyAxisResultInit() { axis(axisNum).result = new svyAxisResult(); }

    /**
     * 全データの初期化（件数はそのまま）
     */
    public void svyMachineDataClear() {
        // Clearing and then calling each setter with its current count rebuilds every list with
        // fresh beans. For example, with maxAxisNum 3 and ten axis entries in the list, the result
        // is exactly three new svyAxisData. axisNum is not reset, so it can still point past a
        // list that is now shorter.
        axisArray.clear();
        spindleArray.clear();
        toolSpindleArray.clear();
        otherMotorArray.clear();
        powerSupplyArray.clear();
        integratedDriveUnitArray.clear();
        setMaxAxisNum(maxAxisNum);
        setMaxSpindleNum(maxSpindleNum);
        setMaxToolSpindleNum(maxToolSpindleNum);
        setMaxOtherMotorNum(maxOtherMotorNum);
        setMaxPowerSupplyNum(maxPowerSupplyNum);
        setMaxIntegratedDriveUnitNum(maxIntegratedDriveUnitNum);
        // Also clears the import-failure state, so a failed import does not carry over into the
        // cleared data.
        importFlag = 0;
    }

    /**
     * 全軸・全電源の選定結果の初期化
     */
    public void svyInitResultAll_ps() {
        // Axis numbers run 1..maxAxisNum through axis(), while power supplies are indexed
        // 0..maxPowerSupplyNum-1 directly; both loops cover the same logical count.
        for (int i = 1; i <= maxAxisNum; i++) {
            axis(i).result = new svyAxisResult();
        }
        for (int i = 0; i < maxPowerSupplyNum; i++) {
            ((PowerSupplyDataBean)powerSupplyArray.get(i)).svyPowerSupplyResultInit();
        }
    }

    /**
     * セッションの国語データを画面の国語とする
     */
    public void svyTakokugoSyori(HttpServletRequest request, HttpServletResponse response) {
        // getSession() with no argument creates a session if none exists. A missing attribute
        // leaves svyTakokugo null, which svyResultAllMemoInit treats as no initial memo; the
        // response is not used.
        svyTakokugo = (TakokugoBean)request.getSession().getAttribute("SVY_takokugo");
    }

    /**
     * 全軸のメモを初期メモにする
     */
    public void svyResultAllMemoInit() {
        // Read once, outside the loop, so every axis gets the same text. If svyTakokugo is null or
        // its texts have no MEMO_INIT entry, each memo becomes "".
        String memo = svyTakokugo == null ? null : (String)svyTakokugo.getTexts().get("MEMO_INIT");
        for (int i = 1; i <= maxAxisNum; i++) {
            axis(i).resultMemo = memo == null ? "" : memo;
        }
    }

    /**
     * サーボの再計算（全軸または選択中の軸）
     * @return 対象の全軸でモータとアンプが選定済ならtrue
     */
    public boolean svyServoReCalculation(boolean allAxis) {
        // Starts true and becomes false if any axis checked lacks a motor or an amp.
        boolean result = true;
        // With allAxis false and axisNum 2, from and to are both 2, so only axis 2 is handled.
        // With allAxis true and maxAxisNum 3, the loop covers axes 1 to 3. If the count is 0, the
        // loop is empty and the method returns true.
        int from = allAxis ? 1 : axisNum;
        int to = allAxis ? maxAxisNum : axisNum;
        for (int i = from; i <= to; i++) {
            svyAxisData axis = axis(i);
            // For example, counterBalanceAri 1 with an input weight of 12.5 gives 12.5, and any
            // other flag value gives 0.0.
            axis.result.counterBalanceWeight = axis.input.counterBalanceAri == 1 ? axis.input.counterBalanceWeight_input : 0.0;
            // When gensokukiAri is not 1, the ratio falls back to 1.0 rather than 0, so any later
            // product with it leaves the value unchanged.
            axis.result.gensokuhi = axis.input.gensokukiAri == 1 ? axis.input.gensokuhiKaitensuu : 1.0;
            // The loop does not stop at the first unselected axis, so the derived values above are
            // refreshed on every axis in range.
            if (axis.result.motorId == 0 || axis.result.ampId == 0) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 主軸の定格出力の再計算（アンプ選定済の主軸）
     * @return 対象の全主軸が適用範囲内ならtrue
     */
    public boolean svySpindleReSetting() {
        // Spindles without a selected amp (ampId 0) are skipped and cannot make the result false.
        // With no spindles, the method returns true.
        boolean result = true;
        for (int i = 0; i < maxSpindleNum; i++) {
            SpindleDataBean sp = (SpindleDataBean)spindleArray.get(i);
            if (sp.getAmpId() != 0) {
                // A new calculator is built for each spindle bean; the check below reads that
                // spindle's resultSetting right after the calculation runs.
                new CalculateRatedOutput(sp).svyCalculateRatedOutput();
                // Any resultSetting other than 1 marks the overall result false, but the remaining
                // spindles are still recalculated.
                if (sp.getResultSetting() != 1) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 電源の再設定
     * @return 接続電源番号がすべて存在する電源を指していればtrue
     */
    public boolean svyPowerSupplyReCalculation() {
        boolean result = true;
        // Renumbers power supplies by list position, so index 0 becomes number 1; this keeps the
        // numbers in step with maxPowerSupplyNum, which the checks below compare against.
        for (int i = 0; i < maxPowerSupplyNum; i++) {
            ((PowerSupplyDataBean)powerSupplyArray.get(i)).setPowerSupplyNo(i + 1);
        }
        for (int i = 1; i <= maxAxisNum; i++) {
            // The non-short-circuit &= keeps every check running. With maxPowerSupplyNum 2, an
            // axis connected to 3 makes the result false, while 0 or 2 pass, since only the upper
            // bound is checked.
            result &= axis(i).parameter.connectedPowerSupply <= maxPowerSupplyNum;
        }
        for (int i = 0; i < maxSpindleNum; i++) {
            result &= ((SpindleDataBean)spindleArray.get(i)).getSpConnectedPowerSupply() <= maxPowerSupplyNum;
        }
        // Tool spindles and other motors use 1-based getters, so these loops start at 1, unlike
        // the 0-based spindle loop above.
        for (int i = 1; i <= maxToolSpindleNum; i++) {
            result &= getToolSpindleDataBean(i).getConnectedPowerSupplyNo() <= maxPowerSupplyNum;
        }
        for (int i = 1; i <= maxOtherMotorNum; i++) {
            result &= getOtherMotorDataBean(i).getConnectedPowerSupplyNo() <= maxPowerSupplyNum;
        }
        return result;
    }

    /**
     * マルチアンプの再設定（2軸目・3軸目の軸に形式を合わせる）
     */
    public void svyMultiAmpReCalculation() {
        // Axes are processed in order, so copies can chain. If axis 1 names axis 2 and axis 2
        // names axis 3, then axis 2 first takes axis 1's type, and axis 3 then takes that same
        // value from axis 2.
        for (int i = 1; i <= maxAxisNum; i++) {
            svyAxisParameter parameter = axis(i).parameter;
            int[] others = {parameter.otherAxis2nd, parameter.otherAxis3rd};
            for (int j = 0; j < others.length; j++) {
                // The range check keeps axis() from being called with 0 or a number past
                // maxAxisNum.
                if (others[j] >= 1 && others[j] <= maxAxisNum) {
                    axis(others[j]).parameter.multiAmpType = parameter.multiAmpType;
                }
            }
        }
    }

    /**
     * 一体型ドライブ機器の再設定（一体型ドライブ機器の主軸の順に）
     */
    public void svyIntegratedDriveUnitReCalculation() {
        // k counts spindles that use an integrated drive unit, so units are numbered 1..k in
        // spindle order. For example, if spindles 1 and 3 qualify, unit 1 takes spindle 1's amp
        // type and unit 2 takes spindle 3's. Units beyond k are left as they were.
        int k = 0;
        for (int i = 0; i < maxSpindleNum; i++) {
            SpindleDataBean sp = (SpindleDataBean)spindleArray.get(i);
            if (sp.isMultiAxisIntegratedDriveUnit()) {
                k++;
                // The list grows on demand here, but maxIntegratedDriveUnitNum is not updated.
                if (integratedDriveUnitArray.size() < k) {
                    integratedDriveUnitArray.add(new PowerSupplyDataBean());
                }
                PowerSupplyDataBean unit = (PowerSupplyDataBean)integratedDriveUnitArray.get(k - 1);
                unit.setPowerSupplyNo(k);
                unit.setPowerSupplyType(sp.getAmpType());
            }
        }
    }

    public int getAxisNum() { return axisNum; }
    /**
     * No range check is made here; the value is only validated when an accessor indexes axisArray
     * through axis().
     */
    public void setAxisNum(int aValue) { axisNum = aValue; }
    public int getMaxAxisNum() { return maxAxisNum; }
    /**
     * Only grows the list. Lowering the count keeps the extra axes, and raising it again reuses
     * them with their old data. For example, going from 3 to 1 and back to 3 brings back axes 2
     * and 3 unchanged; svyMachineDataClear is the way to start them fresh.
     */
    public void setMaxAxisNum(int aValue) {
        maxAxisNum = aValue;
        while (axisArray.size() < aValue) {
            axisArray.add(new svyAxisData());
        }
    }
    public int getMaxSpindleNum() { return maxSpindleNum; }
    public void setMaxSpindleNum(int aValue) {
        maxSpindleNum = aValue;
        // Same grow-only rule as the axis list; new spindles are appended as default beans.
        while (spindleArray.size() < aValue) {
            spindleArray.add(new SpindleDataBean());
        }
    }
    public int getMaxToolSpindleNum() { return maxToolSpindleNum; }
    public void setMaxToolSpindleNum(int aValue) {
        maxToolSpindleNum = aValue;
        while (toolSpindleArray.size() < aValue) {
            toolSpindleArray.add(new ToolSpindleDataBean());
        }
    }
    public int getMaxOtherMotorNum() { return maxOtherMotorNum; }
    public void setMaxOtherMotorNum(int aValue) {
        maxOtherMotorNum = aValue;
        while (otherMotorArray.size() < aValue) {
            otherMotorArray.add(new OtherMotorDataBean());
        }
    }
    public int getMaxPowerSupplyNum() { return maxPowerSupplyNum; }
    public void setMaxPowerSupplyNum(int aValue) {
        maxPowerSupplyNum = aValue;
        // New power supplies get no number here; svyPowerSupplyReCalculation assigns numbers by
        // position.
        while (powerSupplyArray.size() < aValue) {
            powerSupplyArray.add(new PowerSupplyDataBean());
        }
    }
    public int getMaxIntegratedDriveUnitNum() { return maxIntegratedDriveUnitNum; }
    public void setMaxIntegratedDriveUnitNum(int aValue) {
        maxIntegratedDriveUnitNum = aValue;
        // This list is also extended by svyIntegratedDriveUnitReCalculation, independently of this
        // count.
        while (integratedDriveUnitArray.size() < aValue) {
            integratedDriveUnitArray.add(new PowerSupplyDataBean());
        }
    }
    /**
     * These return the bean's own lists, so changes made by a caller act on the stored data
     * directly, and the size can exceed the matching max count.
     */
    public ArrayList getSpindleArray() { return spindleArray; }
    public ArrayList getPowerSupplyArray() { return powerSupplyArray; }
    public ArrayList getIntegratedDriveUnitArray() { return integratedDriveUnitArray; }
    /**
     * n is 1-based, matching the loops in svyPowerSupplyReCalculation; n = 1 returns index 0.
     */
    public ToolSpindleDataBean getToolSpindleDataBean(int n) { return (ToolSpindleDataBean)toolSpindleArray.get(n - 1); }
    public OtherMotorDataBean getOtherMotorDataBean(int n) { return (OtherMotorDataBean)otherMotorArray.get(n - 1); }
    public int getImportFlag() { return importFlag; }
    /**
     * svyMachineDataClear sets this back to 0.
     */
    public void setImportFlag(int aValue) { importFlag = aValue; }

    // 選択中の軸のメモ
    public String getResultMemo() { return axis(axisNum).resultMemo; }

    // 選択中の軸のフラグ
    public int getServoOffFlag() { return flag().servoOffFlag; }
    /**
     * Like every setter below, this writes to the axis selected by axisNum at the time of the
     * call.
     */
    public void setServoOffFlag(int aValue) { flag().servoOffFlag = aValue; }
    public int getDirectInputFlag() { return flag().directInputFlag; }
    public void setDirectInputFlag(int aValue) { flag().directInputFlag = aValue; }
    public int getSaveDataRestoreFlag() { return flag().saveDataRestoreFlag; }
    public void setSaveDataRestoreFlag(int aValue) { flag().saveDataRestoreFlag = aValue; }

    // 選択中の軸の入力データ
    public String getAxisName() { return input().axisName; }
    /**
     * Input values are stored without checks; derived values are worked out from them only when
     * svyServoReCalculation runs.
     */
    public void setAxisName(String aValue) { input().axisName = aValue; }
    public String getAxisKind() { return input().axisKind; }
    public void setAxisKind(String aValue) { input().axisKind = aValue; }
    public int getAxisKindId() { return input().axisKindId; }
    public void setAxisKindId(int aValue) { input().axisKindId = aValue; }
    public double getKeisyaKakudo() { return input().keisyaKakudo; }
    public void setKeisyaKakudo(double aValue) { input().keisyaKakudo = aValue; }
    public String getAmpSeries() { return input().ampSeries; }
    public void setAmpSeries(String aValue) { input().ampSeries = aValue; }
    public int getAmpSeriesId() { return input().ampSeriesId; }
    public void setAmpSeriesId(int aValue) { input().ampSeriesId = aValue; }
    public int getCoolingTypeId() { return input().coolingTypeId; }
    public void setCoolingTypeId(int aValue) { input().coolingTypeId = aValue; }
    public double getRapidSpeed() { return input().rapidSpeed; }
    public void setRapidSpeed(double aValue) { input().rapidSpeed = aValue; }
    public double getJiteisuu() { return input().jiteisuu; }
    public void setJiteisuu(double aValue) { input().jiteisuu = aValue; }
    public double getIchigimeHindo() { return input().ichigimeHindo; }
    public void setIchigimeHindo(double aValue) { input().ichigimeHindo = aValue; }
    public int getGensokukiAri() { return input().gensokukiAri; }
    /**
     * Only the value 1 counts as present in svyServoReCalculation; any other value forces
     * gensokuhi to 1.0.
     */
    public void setGensokukiAri(int aValue) { input().gensokukiAri = aValue; }
    public double getGensokuhiKaitensuu() { return input().gensokuhiKaitensuu; }
    public void setGensokuhiKaitensuu(double aValue) { input().gensokuhiKaitensuu = aValue; }
    public double getMotorGearInasya() { return input().motorGearInasya; }
    public void setMotorGearInasya(double aValue) { input().motorGearInasya = aValue; }
    public double getKikaiGearInasya() { return input().kikaiGearInasya; }
    public void setKikaiGearInasya(double aValue) { input().kikaiGearInasya = aValue; }
    public double getGensokukiInasya() { return input().gensokukiInasya; }
    public void setGensokukiInasya(double aValue) { input().gensokukiInasya = aValue; }
    public double getFukajikuInasya() { return input().fukajikuInasya; }
    public void setFukajikuInasya(double aValue) { input().fukajikuInasya = aValue; }
    public double getFukajikuMaxMasatuTorque() { return input().fukajikuMaxMasatuTorque; }
    public void setFukajikuMaxMasatuTorque(double aValue) { input().fukajikuMaxMasatuTorque = aValue; }
    public double getFukajikuMaxUnbalanceTorque() { return input().fukajikuMaxUnbalanceTorque; }
    public void setFukajikuMaxUnbalanceTorque(double aValue) { input().fukajikuMaxUnbalanceTorque = aValue; }
    public double getFukajikuMaxSessakuTorque() { return input().fukajikuMaxSessakuTorque; }
    public void setFukajikuMaxSessakuTorque(double aValue) { input().fukajikuMaxSessakuTorque = aValue; }
    public double getNejiKei() { return input().nejiKei; }
    public void setNejiKei(double aValue) { input().nejiKei = aValue; }
    public double getNejiNagasa() { return input().nejiNagasa; }
    public void setNejiNagasa(double aValue) { input().nejiNagasa = aValue; }
    public double getNejiPitch() { return input().nejiPitch; }
    public void setNejiPitch(double aValue) { input().nejiPitch = aValue; }
    public double getCouplingInasya() { return input().couplingInasya; }
    public void setCouplingInasya(double aValue) { input().couplingInasya = aValue; }
    public double getIdoubutsuWeight() { return input().idoubutsuWeight; }
    public void setIdoubutsuWeight(double aValue) { input().idoubutsuWeight = aValue; }
    public int getCounterBalanceAri() { return input().counterBalanceAri; }
    /**
     * Only the value 1 counts as present; any other value makes the derived counterBalanceWeight
     * 0.0.
     */
    public void setCounterBalanceAri(int aValue) { input().counterBalanceAri = aValue; }
    public double getCounterBalanceWeight_input() { return input().counterBalanceWeight_input; }
    public void setCounterBalanceWeight_input(double aValue) { input().counterBalanceWeight_input = aValue; }
    public double getMotorMaxSessakuTorque() { return input().motorMaxSessakuTorque; }
    public void setMotorMaxSessakuTorque(double aValue) { input().motorMaxSessakuTorque = aValue; }
    public double getSessakuDuty() { return input().sessakuDuty; }
    public void setSessakuDuty(double aValue) { input().sessakuDuty = aValue; }
    public int getMotorKudoSystem1() { return input().motorKudoSystem1; }
    public void setMotorKudoSystem1(int aValue) { input().motorKudoSystem1 = aValue; }
    public int getMotorKudoSystem2() { return input().motorKudoSystem2; }
    public void setMotorKudoSystem2(int aValue) { input().motorKudoSystem2 = aValue; }
    public String getMasatsuType() { return input().masatsuType; }
    public void setMasatsuType(String aValue) { input().masatsuType = aValue; }
    public int getMasatsuTypeId() { return input().masatsuTypeId; }
    public void setMasatsuTypeId(int aValue) { input().masatsuTypeId = aValue; }
    public double getMasatsuKeisuu() { return input().masatsuKeisuu; }
    public void setMasatsuKeisuu(double aValue) { input().masatsuKeisuu = aValue; }
    public int getMotorBrakeAri() { return input().motorBrakeAri; }
    public void setMotorBrakeAri(int aValue) { input().motorBrakeAri = aValue; }
    public int getIdouHoukouId() { return input().idouHoukouId; }
    public void setIdouHoukouId(int aValue) { input().idouHoukouId = aValue; }
    public double getIn_oneKaitenIdouryo() { return input().in_oneKaitenIdouryo; }
    public void setIn_oneKaitenIdouryo(double aValue) { input().in_oneKaitenIdouryo = aValue; }
    public double getIn_zenfukaInasya() { return input().in_zenfukaInasya; }
    public void setIn_zenfukaInasya(double aValue) { input().in_zenfukaInasya = aValue; }
    public double getIn_masatsuTorque() { return input().in_masatsuTorque; }
    public void setIn_masatsuTorque(double aValue) { input().in_masatsuTorque = aValue; }
    public double getIn_unbalanceTorque() { return input().in_unbalanceTorque; }
    public void setIn_unbalanceTorque(double aValue) { input().in_unbalanceTorque = aValue; }
    public double getIn_maxSessakuTorque() { return input().in_maxSessakuTorque; }
    public void setIn_maxSessakuTorque(double aValue) { input().in_maxSessakuTorque = aValue; }
    public int getTousaiToolHonsuu() { return input().tousaiToolHonsuu; }
    public void setTousaiToolHonsuu(int aValue) { input().tousaiToolHonsuu = aValue; }
    public double getToolKankaku() { return input().toolKankaku; }
    public void setToolKankaku(double aValue) { input().toolKankaku = aValue; }
    public double getMaxToolWeight() { return input().maxToolWeight; }
    public void setMaxToolWeight(double aValue) { input().maxToolWeight = aValue; }
    public double getToolHolderWeight() { return input().toolHolderWeight; }
    public void setToolHolderWeight(double aValue) { input().toolHolderWeight = aValue; }
    public double getChainWeight() { return input().chainWeight; }
    public void setChainWeight(double aValue) { input().chainWeight = aValue; }
    public double getAxisMasatsuTorque() { return input().axisMasatsuTorque; }
    public void setAxisMasatsuTorque(double aValue) { input().axisMasatsuTorque = aValue; }
    public double getAxisUnbalanceTorque() { return input().axisUnbalanceTorque; }
    public void setAxisUnbalanceTorque(double aValue) { input().axisUnbalanceTorque = aValue; }
    public double getPinionCyokkei() { return input().pinionCyokkei; }
    public void setPinionCyokkei(double aValue) { input().pinionCyokkei = aValue; }
    public double getPinionInasya() { return input().pinionInasya; }
    public void setPinionInasya(double aValue) { input().pinionInasya = aValue; }
    public double getMaxHansouWeight() { return input().maxHansouWeight; }
    public void setMaxHansouWeight(double aValue) { input().maxHansouWeight = aValue; }
    public double getCyokusenMasatsuryoku() { return input().cyokusenMasatsuryoku; }
    public void setCyokusenMasatsuryoku(double aValue) { input().cyokusenMasatsuryoku = aValue; }
    public int getJikuKouseiId() { return input().jikuKouseiId; }
    public void setJikuKouseiId(int aValue) { input().jikuKouseiId = aValue; }
    public int getFukaInasyaBairituUpId() { return input().fukaInasyaBairituUpId; }
    public void setFukaInasyaBairituUpId(int aValue) { input().fukaInasyaBairituUpId = aValue; }
    public double getPaletteWeight() { return input().paletteWeight; }
    public void setPaletteWeight(double aValue) { input().paletteWeight = aValue; }
    public double getPaletteXjikuLength() { return input().paletteXjikuLength; }
    public void setPaletteXjikuLength(double aValue) { input().paletteXjikuLength = aValue; }
    public double getPaletteYjikuLength() { return input().paletteYjikuLength; }
    public void setPaletteYjikuLength(double aValue) { input().paletteYjikuLength = aValue; }
    public double getMaxWorkWeight() { return input().maxWorkWeight; }
    public void setMaxWorkWeight(double aValue) { input().maxWorkWeight = aValue; }
    public double getKaitenHankei() { return input().kaitenHankei; }
    public void setKaitenHankei(double aValue) { input().kaitenHankei = aValue; }
    public int getKouseidoSiyou() { return input().kouseidoSiyou; }
    public void setKouseidoSiyou(int aValue) { input().kouseidoSiyou = aValue; }

    // 選択中の軸のパラメータ設定用データ
    public int getIchiControl() { return parameter().ichiControl; }
    public void setIchiControl(int aValue) { parameter().ichiControl = aValue; }
    public int getIchiLoopGain() { return parameter().ichiLoopGain; }
    public void setIchiLoopGain(int aValue) { parameter().ichiLoopGain = aValue; }
    public double getParamJiteisuu() { return parameter().paramJiteisuu; }
    public void setParamJiteisuu(double aValue) { parameter().paramJiteisuu = aValue; }
    public double getSjiKagensoku() { return parameter().sjiKagensoku; }
    public void setSjiKagensoku(double aValue) { parameter().sjiKagensoku = aValue; }
    public int getShgSeigyo() { return parameter().shgSeigyo; }
    public void setShgSeigyo(int aValue) { parameter().shgSeigyo = aValue; }
    public double getMaxTorqueSiyouritu() { return parameter().maxTorqueSiyouritu; }
    public void setMaxTorqueSiyouritu(double aValue) { parameter().maxTorqueSiyouritu = aValue; }
    public double getRenzokuJikkouFukaHanteiti() { return parameter().renzokuJikkouFukaHanteiti; }
    public void setRenzokuJikkouFukaHanteiti(double aValue) { parameter().renzokuJikkouFukaHanteiti = aValue; }
    public double getSessakuTorqueHenkanritu() { return parameter().sessakuTorqueHenkanritu; }
    public void setSessakuTorqueHenkanritu(double aValue) { parameter().sessakuTorqueHenkanritu = aValue; }
    public int getMotorSeriesGentei() { return parameter().motorSeriesGentei; }
    public void setMotorSeriesGentei(int aValue) { parameter().motorSeriesGentei = aValue; }
    public int getMotorSeriesId() { return parameter().motorSeriesId; }
    public void setMotorSeriesId(int aValue) { parameter().motorSeriesId = aValue; }
    public int getSiteiMotorId() { return parameter().siteiMotorId; }
    public void setSiteiMotorId(int aValue) { parameter().siteiMotorId = aValue; }
    public String getSiteiMotorName() { return parameter().siteiMotorName; }
    public void setSiteiMotorName(String aValue) { parameter().siteiMotorName = aValue; }
    public int getInasyaKindId() { return parameter().inasyaKindId; }
    public void setInasyaKindId(int aValue) { parameter().inasyaKindId = aValue; }
    public int getInasyaTaniKindId() { return parameter().inasyaTaniKindId; }
    public void setInasyaTaniKindId(int aValue) { parameter().inasyaTaniKindId = aValue; }
    public double getInasyaData() { return parameter().inasyaData; }
    public void setInasyaData(double aValue) { parameter().inasyaData = aValue; }
    public int getTorqueKindId() { return parameter().torqueKindId; }
    public void setTorqueKindId(int aValue) { parameter().torqueKindId = aValue; }
    public double getTorqueData() { return parameter().torqueData; }
    public void setTorqueData(double aValue) { parameter().torqueData = aValue; }
    public int getForceKindId() { return parameter().forceKindId; }
    public void setForceKindId(int aValue) { parameter().forceKindId = aValue; }
    public double getForceData() { return parameter().forceData; }
    public void setForceData(double aValue) { parameter().forceData = aValue; }
    /**
     * The getter and setter names differ, so under JavaBeans introspection they form two separate
     * properties: a read-only axisConnectPowerSupply and a write-only connectedPowerSupply.
     */
    public int getAxisConnectPowerSupply() { return parameter().connectedPowerSupply; }
    public void setConnectedPowerSupply(int aValue) { parameter().connectedPowerSupply = aValue; }
    public int getDoujiKagensokuJiku() { return parameter().doujiKagensokuJiku; }
    public void setDoujiKagensokuJiku(int aValue) { parameter().doujiKagensokuJiku = aValue; }
    public String getMultiAmpType() { return parameter().multiAmpType; }
    /**
     * A value set here can be overwritten by svyMultiAmpReCalculation when another axis names this
     * one as its second or third axis.
     */
    public void setMultiAmpType(String aValue) { parameter().multiAmpType = aValue; }
    public String getMultiRType() { return parameter().multiRType; }
    public void setMultiRType(String aValue) { parameter().multiRType = aValue; }
    public int getOtherAxis2nd() { return parameter().otherAxis2nd; }
    /**
     * Store a 1-based axis number; 0 leaves the link unused.
     */
    public void setOtherAxis2nd(int aValue) { parameter().otherAxis2nd = aValue; }
    public int getOtherAxis3rd() { return parameter().otherAxis3rd; }
    public void setOtherAxis3rd(int aValue) { parameter().otherAxis3rd = aValue; }
    public String getRe_AxisName() { return parameter().re_AxisName; }
    public void setRe_AxisName(String aValue) { parameter().re_AxisName = aValue; }
    public int getRe_AxisKindId() { return parameter().re_AxisKindId; }
    public void setRe_AxisKindId(int aValue) { parameter().re_AxisKindId = aValue; }
    public String getRe_AxisKind() { return parameter().re_AxisKind; }
    public void setRe_AxisKind(String aValue) { parameter().re_AxisKind = aValue; }
    public int getRe_AmpSeriesId() { return parameter().re_AmpSeriesId; }
    public void setRe_AmpSeriesId(int aValue) { parameter().re_AmpSeriesId = aValue; }
    public int getRe_MotorBrakeAri() { return parameter().re_MotorBrakeAri; }
    public void setRe_MotorBrakeAri(int aValue) { parameter().re_MotorBrakeAri = aValue; }
    public int getRe_CoolingTypeId() { return parameter().re_CoolingTypeId; }
    public void setRe_CoolingTypeId(int aValue) { parameter().re_CoolingTypeId = aValue; }
    public int getRe_MotorKudoSystem2() { return parameter().re_MotorKudoSystem2; }
    public void setRe_MotorKudoSystem2(int aValue) { parameter().re_MotorKudoSystem2 = aValue; }
    public double getRe_RapidSpeed() { return parameter().re_RapidSpeed; }
    public void setRe_RapidSpeed(double aValue) { parameter().re_RapidSpeed = aValue; }
    public int getH_kouseidoSiyou() { return parameter().h_kouseidoSiyou; }
    public void setH_kouseidoSiyou(int aValue) { parameter().h_kouseidoSiyou = aValue; }
    public int getH_fukaInasyaBairituUpId() { return parameter().h_fukaInasyaBairituUpId; }
    public void setH_fukaInasyaBairituUpId(int aValue) { parameter().h_fukaInasyaBairituUpId = aValue; }
    public int getH_motorSeriesId() { return parameter().h_motorSeriesId; }
    public void setH_motorSeriesId(int aValue) { parameter().h_motorSeriesId = aValue; }
    public int getH_siteiMotorId() { return parameter().h_siteiMotorId; }
    public void setH_siteiMotorId(int aValue) { parameter().h_siteiMotorId = aValue; }

    // 選択中の軸の選定結果
    public int getMotorId() { return result().motorId; }
    /**
     * Setting 0 marks the motor as unselected for svyServoReCalculation.
     */
    public void setMotorId(int aValue) { result().motorId = aValue; }
    /**
     * The getter name does not match setMotorType, so JavaBeans sees motorTypeDisp_OK as read-only
     * and motorType as write-only; ampType below follows the same pattern.
     */
    public String getMotorTypeDisp_OK() { return result().motorType; }
    public void setMotorType(String aValue) { result().motorType = aValue; }
    public int getAmpId() { return result().ampId; }
    /**
     * Setting 0 marks the amp as unselected for svyServoReCalculation.
     */
    public void setAmpId(int aValue) { result().ampId = aValue; }
    public String getAmpTypeDisp_OK() { return result().ampType; }
    public void setAmpType(String aValue) { result().ampType = aValue; }
    public String getSelect_R_Type() { return result().select_R_Type; }
    public void setSelect_R_Type(String aValue) { result().select_R_Type = aValue; }
    public double getCounterBalanceWeight() { return result().counterBalanceWeight; }
    /**
     * Overwritten on the next svyServoReCalculation for this axis.
     */
    public void setCounterBalanceWeight(double aValue) { result().counterBalanceWeight = aValue; }
    public double getGensokuhi() { return result().gensokuhi; }
    /**
     * After svyAxisResultInit or svyInitResultAll_ps this reads 0 until svyServoReCalculation sets
     * it to 1.0 or to the input ratio.
     */
    public void setGensokuhi(double aValue) { result().gensokuhi = aValue; }
}
