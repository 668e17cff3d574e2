/*
 * Checks that importing machine-data XML with an older version attribute runs the conversion for
 * that version. The @Before method builds session beans with two axes, two spindles, and one each
 * of tool spindle, other motor and power supply, then exports them once to XML. Each test rewrites
 * only the version attribute and imports into a fresh bean. It then checks that fields are
 * cleared, renamed or shifted just below a version threshold and kept at the threshold itself.
 * JUnit runs the superclass @Before first, so tables are already emptied when exportFixture
 * inserts its row.
 */
package SVY;

import static org.junit.Assert.assertEquals;

import SVY.common.SystemConfig;
import SVY.common.UserInfoBean;
import SVY.othermotor.OtherMotorDataBean;
import SVY.powersupply.PowerSupplyDataBean;
import SVY.spindle.SpindleDataBean;
import SVY.toolspindle.ToolSpindleDataBean;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * 古いバージョンのファイルのインポート時の変換
 */
public class DOMMachineDataVersionTest extends SvyTestSupport {

    /**
     * Exported document decoded as UTF-8, shared by every importAs call in the test.
     */
    private String xml;

    /**
     * Replaces the inherited session field, then stores both beans under the keys that export and
     * import read from.
     */
    private MockHttpServletRequest request(UserInfoBean user, svyMachineDataBean md) {
        session = new MockHttpSession(context);
        session.setAttribute("SVY_userInfo", user);
        session.setAttribute("SVY_machineData", md);
        MockHttpServletRequest request = new MockHttpServletRequest(context);
        request.setSession(session);
        return request;
    }

    /**
     * Spindle numbers are 1-based: n = 1 reads list index 0.
     */
    private static SpindleDataBean spindle(svyMachineDataBean md, int n) {
        return (SpindleDataBean)md.getSpindleArray().get(n - 1);
    }

    private static PowerSupplyDataBean powerSupply(svyMachineDataBean md) {
        return (PowerSupplyDataBean)md.getPowerSupplyArray().get(0);
    }

    @Before
    public void exportFixture() throws Exception {
        // Registers amp series 50, the series given below to spindle 2, the tool spindle and the
        // other motor.
        sql("INSERT INTO SVY_AMP_SERIES_MST VALUES (50, 1)");
        UserInfoBean user = new UserInfoBean();
        user.setAxisNum(2);
        user.setSpindleNum(2);
        user.setToolSpindleNum(1);
        user.setOtherMotorNum(1);
        user.setPowerSupplyNum(1);
        svyMachineDataBean md = new svyMachineDataBean();
        md.setMaxAxisNum(2);
        md.setMaxSpindleNum(2);
        md.setMaxToolSpindleNum(1);
        md.setMaxOtherMotorNum(1);
        md.setMaxPowerSupplyNum(1);

        md.setAxisNum(1);
        md.setAxisKindId(7);
        md.setRe_AmpSeriesId(12);
        md.setConnectedPowerSupply(1);
        md.setIchiControl(1);
        md.setCoolingTypeId(2);
        md.setMotorKudoSystem1(3);
        md.setMotorKudoSystem2(4);
        md.setRe_CoolingTypeId(5);
        md.setRe_MotorKudoSystem2(6);
        md.setRe_RapidSpeed(7.5);
        md.setParamJiteisuu(100);
        md.setRenzokuJikkouFukaHanteiti(50);
        md.setGensokuhi(2.5);
        md.setCounterBalanceWeight(40);
        md.setAmpType("MDS-DM-SPVX-xxx80");
        md.setAmpSeries("MDS-DM-SPVX");
        // From here the setters write axis 2, which gets the SPV3 amp and power supply 1.
        md.setAxisNum(2);
        md.setConnectedPowerSupply(1);
        md.setAmpType("MDS-DM-SPV3-200120");
        md.setAmpSeries("MDS-DM-SPV3-200120");

        // Spindle 1 gets series 17 and eight output-switching fields valued 1 to 8, so each
        // field's clearing shows up separately.
        SpindleDataBean sp = spindle(md, 1);
        sp.setAmpSeriesId(17);
        sp.setSpConnectedPowerSupply(1);
        sp.setAmpType("MDS-DM-SPVX-10080");
        sp.setAmpSeries("MDS-DM-SPVX-xxx80");
        sp.setTeikakuOutputKirikae(1);
        sp.setPerEdFukaJikanritsu(2);
        sp.setLowPerEdFukaJikanritsu(3);
        sp.setHighPerEdFukaJikanritsu(4);
        sp.setHighTeikakuOutputKirikae(5);
        sp.setKagensokuOutputPercent(6);
        sp.setLowKagensokuOutputPercent(7);
        sp.setHighKagensokuOutputPercent(8);
        // Spindle 2 uses series 50 with reference 3, the value the pre-5.4 shift changes.
        sp = spindle(md, 2);
        sp.setAmpSeriesId(50);
        sp.setOtherSpindleNo(3);
        sp.setAmpType("MDS-DM-SPV3-200120");
        sp.setAmpSeries("MDS-DM-SPV3-200120");

        ToolSpindleDataBean tool = md.getToolSpindleDataBean(1);
        tool.setAmpSeriesId(50);
        tool.setMultiAmpId(1);
        tool.setOtherToolSpindleNo(1);
        OtherMotorDataBean other = md.getOtherMotorDataBean(1);
        other.setAmpSeriesId(50);
        other.setMultiAmpId(1);
        other.setJikuSyuruiId(900);
        other.setOtherAxis2nd(3);
        // Built-in number 2 and capacity standard 0 differ from the values the old-version imports
        // produce: 0 and 1.
        powerSupply(md).setBuiltInNo(2);
        powerSupply(md).setBigCapacitySelectStandard(0);

        MockHttpServletResponse response = new MockHttpServletResponse();
        // Export runs only once per test; every import starts from this same XML.
        new DOMMachineData().exportXML(request(user, md), response);
        xml = new String(response.getContentAsByteArray(), "UTF-8");
    }

    /** バージョンを書き換えたファイルを新しいセッションにインポートする */
    private svyMachineDataBean importAs(String version) throws Exception {
        // Replacement only happens if the exported attribute matches the current version text
        // exactly. Otherwise the file imports as the current version and no conversion runs.
        File file = temp.newFile();
        FileUtils.writeStringToFile(file, xml.replace("version=\"" + SystemConfig.getVersionXML() + "\"",
            "version=\"" + version + "\""), "UTF-8");
        svyMachineDataBean md = new svyMachineDataBean();
        // Imports into a blank user and bean, so every value checked comes from the file.
        new DOMMachineData().importXML(request(new UserInfoBean(), md), new MockHttpServletResponse(), file.getPath());
        // Points the axis cursor at axis 1 so assertions read axis 1 unless a test switches it.
        md.setAxisNum(1);
        return md;
    }

    @Test
    public void importKeepsReductionRatioAndCounterBalanceWeight() throws Exception {
        // At the current version, reduction ratio and counter-balance weight come back unchanged.
        svyMachineDataBean md = importAs(SystemConfig.getVersionXML());
        assertEquals(2.5, md.getGensokuhi(), 0);
        assertEquals(40.0, md.getCounterBalanceWeight(), 0);
    }

    @Test
    public void before35DropsCoolingDriveAndReInputFields() throws Exception {
        // At 3.4 the cooling, drive and re-input values read back as zero. At 3.5 they keep their
        // exported values, such as 1 and 7.5.
        svyMachineDataBean md = importAs("3.4");
        assertEquals(0, md.getIchiControl());
        assertEquals(0, md.getCoolingTypeId());
        assertEquals(0, md.getMotorKudoSystem1());
        assertEquals(0, md.getMotorKudoSystem2());
        assertEquals(0, md.getRe_CoolingTypeId());
        assertEquals(0, md.getRe_MotorKudoSystem2());
        assertEquals(0.0, md.getRe_RapidSpeed(), 0);
        md = importAs("3.5");
        assertEquals(1, md.getIchiControl());
        assertEquals(7.5, md.getRe_RapidSpeed(), 0);
    }

    @Test
    public void before36UsesFixedTimeConstantAndLoadJudgement() throws Exception {
        // At 3.5 the exported 100 and 50 are replaced on axis 1 with 500 and 80, and axis 2 reads
        // 300. At 3.6 the exported values stay.
        svyMachineDataBean md = importAs("3.5");
        assertEquals(500.0, md.getParamJiteisuu(), 0);
        assertEquals(80.0, md.getRenzokuJikkouFukaHanteiti(), 0);
        md.setAxisNum(2);
        assertEquals(300.0, md.getParamJiteisuu(), 0);
        md = importAs("3.6");
        assertEquals(100.0, md.getParamJiteisuu(), 0);
        assertEquals(50.0, md.getRenzokuJikkouFukaHanteiti(), 0);
    }

    @Test
    public void before38DisconnectsSeries12AxesAndSeries17Spindles() throws Exception {
        // At 3.7 only the series-12 axis and the series-17 spindle lose their power-supply
        // connection (1 to 0). Axis 2 keeps 1.
        svyMachineDataBean md = importAs("3.7");
        assertEquals(0, md.getAxisConnectPowerSupply());
        assertEquals(0, spindle(md, 1).getSpConnectedPowerSupply());
        md.setAxisNum(2);
        assertEquals(1, md.getAxisConnectPowerSupply());
        md = importAs("3.8");
        assertEquals(1, md.getAxisConnectPowerSupply());
        assertEquals(1, spindle(md, 1).getSpConnectedPowerSupply());
    }

    @Test
    public void before40RenamesAmps() throws Exception {
        // At 3.9 amp names gain an F after the series part. For example, "MDS-DM-SPVX-10080"
        // becomes "MDS-DM-SPVXF-10080" and "MDS-DM-SPV3-200120" becomes "MDS-DM-SPV3F-200120". At
        // 4.0 the names stay as exported.
        svyMachineDataBean md = importAs("3.9");
        assertEquals("MDS-DM-SPVXF-xxx80", md.getAmpTypeDisp_OK());
        assertEquals("MDS-DM-SPVXF", md.getAmpSeries());
        assertEquals("MDS-DM-SPVXF-10080", spindle(md, 1).getAmpType());
        assertEquals("MDS-DM-SPVXF-xxx80", spindle(md, 1).getAmpSeries());
        assertEquals("MDS-DM-SPV3F-200120", spindle(md, 2).getAmpType());
        md.setAxisNum(2);
        assertEquals("MDS-DM-SPV3F-200120", md.getAmpTypeDisp_OK());
        assertEquals("MDS-DM-SPV3F-200120", md.getAmpSeries());
        md = importAs("4.0");
        assertEquals("MDS-DM-SPVX-xxx80", md.getAmpTypeDisp_OK());
        assertEquals("MDS-DM-SPVX-10080", spindle(md, 1).getAmpType());
    }

    @Test
    public void before50ClearsOutputSwitchingAndDefaultsCapacityStandard() throws Exception {
        // At 4.9 all eight output-switching fields are zeroed, and the capacity standard exported
        // as 0 reads back as 1.
        svyMachineDataBean md = importAs("4.9");
        SpindleDataBean sp = spindle(md, 1);
        assertEquals(0, sp.getTeikakuOutputKirikae());
        assertEquals(0, sp.getPerEdFukaJikanritsu());
        assertEquals(0, sp.getLowPerEdFukaJikanritsu());
        assertEquals(0, sp.getHighPerEdFukaJikanritsu());
        assertEquals(0, sp.getHighTeikakuOutputKirikae());
        assertEquals(0, sp.getKagensokuOutputPercent());
        assertEquals(0, sp.getLowKagensokuOutputPercent());
        assertEquals(0, sp.getHighKagensokuOutputPercent());
        assertEquals(1, powerSupply(md).getBigCapacitySelectStandard());
        md = importAs("5.0");
        assertEquals(1, spindle(md, 1).getTeikakuOutputKirikae());
        assertEquals(8, spindle(md, 1).getHighKagensokuOutputPercent());
        assertEquals(0, powerSupply(md).getBigCapacitySelectStandard());
    }

    @Test
    public void before51ClearsBuiltInNumber() throws Exception {
        // Built-in number 2 survives only from 5.1 on.
        assertEquals(0, powerSupply(importAs("5.0")).getBuiltInNo());
        assertEquals(2, powerSupply(importAs("5.1")).getBuiltInNo());
    }

    @Test
    public void before54ShiftsMultiAmpReferencesPastToolSpindles() throws Exception {
        // At 5.3, spindle 2's reference 3 becomes 4, the tool spindle's 1 becomes 3 and the other
        // motor's 3 becomes 4. At 5.4 all three stay as exported.
        svyMachineDataBean md = importAs("5.3");
        assertEquals(4, spindle(md, 2).getOtherSpindleNo());
        assertEquals(3, md.getToolSpindleDataBean(1).getOtherToolSpindleNo());
        assertEquals(4, md.getOtherMotorDataBean(1).getOtherAxis2nd());
        md = importAs("5.4");
        assertEquals(3, spindle(md, 2).getOtherSpindleNo());
        assertEquals(1, md.getToolSpindleDataBean(1).getOtherToolSpindleNo());
        assertEquals(3, md.getOtherMotorDataBean(1).getOtherAxis2nd());
    }
}
