/*
 * Drives svyMachineDataBean through clearing, result resets and the recalculation passes over
 * axes, spindles, power supplies and drive units. Per-axis fields read and write whichever axis
 * setAxisNum last selected. Because of that, each test sets the max counts first and then selects
 * an axis before touching its values.
 */
package SVY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import SVY.powersupply.PowerSupplyDataBean;
import SVY.spindle.SpindleDataBean;

import org.junit.Test;

/**
 * マシンデータの初期化と再計算
 */
public class svyMachineDataBeanTest extends SvyTestSupport {

    private svyMachineDataBean md = new svyMachineDataBean();

    private SpindleDataBean spindle(int n) {
        // n is 1-based, so spindle(1) is list entry 0. The tests size the list with
        // setMaxSpindleNum before fetching.
        return (SpindleDataBean)md.getSpindleArray().get(n - 1);
    }

    private PowerSupplyDataBean powerSupply(int n) {
        return (PowerSupplyDataBean)md.getPowerSupplyArray().get(n - 1);
    }

    @Test
    public void clearResetsEverythingButCounts() {
        md.setMaxAxisNum(2);
        md.setMaxSpindleNum(1);
        md.setMaxPowerSupplyNum(1);
        md.setAxisNum(2);
        md.setAxisName("Y");
        md.setIchiControl(1);
        md.setServoOffFlag(1);
        md.setMotorId(3);
        spindle(1).setAmpId(4);
        powerSupply(1).setPowerSupplyType("PS");
        md.setImportFlag(1);
        md.svyMachineDataClear();
        // Reselecting axis 2 reads its fields after the clear. Inputs and flags are back to
        // defaults, while the max counts survive.
        md.setAxisNum(2);
        assertEquals("", md.getAxisName());
        assertEquals(0, md.getIchiControl());
        assertEquals(0, md.getServoOffFlag());
        assertEquals(0, md.getMotorId());
        assertEquals(0, spindle(1).getAmpId());
        assertEquals("", powerSupply(1).getPowerSupplyType());
        // The big-capacity selection standard comes back as 1, not 0.
        assertEquals(1, powerSupply(1).getBigCapacitySelectStandard());
        assertEquals(0, md.getImportFlag());
        assertEquals(2, md.getMaxAxisNum());
    }

    @Test
    public void initResultAllResetsOnlyResults() {
        md.setMaxAxisNum(1);
        md.setMaxPowerSupplyNum(1);
        md.setAxisNum(1);
        md.setAxisName("X");
        md.setAmpType("A");
        powerSupply(1).setPowerSupplyType("PS");
        powerSupply(1).setRe_reactorType("R");
        // Only result fields such as the amp type display and power supply type are reset. Inputs
        // such as the axis name and reactor type are kept.
        md.svyInitResultAll_ps();
        assertEquals("X", md.getAxisName());
        assertEquals("", md.getAmpTypeDisp_OK());
        assertEquals("", powerSupply(1).getPowerSupplyType());
        assertEquals("R", powerSupply(1).getRe_reactorType());
    }

    @Test
    public void servoReCalculationDerivesCounterBalanceAndRatio() {
        md.setMaxAxisNum(2);
        md.setAxisNum(1);
        md.setCounterBalanceAri(1);
        md.setCounterBalanceWeight_input(12.5);
        md.setGensokukiAri(1);
        md.setGensokuhiKaitensuu(3.0);
        md.setMotorId(1);
        md.setAmpId(1);
        md.setAxisNum(2);
        md.setCounterBalanceWeight_input(9.0);
        md.setGensokuhiKaitensuu(4.0);
        md.setMotorId(1);

        // 選択中の軸だけ（アンプ未選定）
        assertFalse(md.svyServoReCalculation(false));
        assertEquals(0.0, md.getCounterBalanceWeight(), 0);
        assertEquals(1.0, md.getGensokuhi(), 0);
        md.setAxisNum(1);
        assertEquals(0.0, md.getGensokuhi(), 0);

        // Axis 1 has both flags on, so its inputs 12.5 and 3.0 are carried through. Passing true
        // covers all axes and fails until axis 2 also gets an amp.
        assertTrue(md.svyServoReCalculation(false));
        assertEquals(12.5, md.getCounterBalanceWeight(), 0);
        assertEquals(3.0, md.getGensokuhi(), 0);
        assertFalse(md.svyServoReCalculation(true));
        md.setAxisNum(2);
        md.setAmpId(2);
        assertTrue(md.svyServoReCalculation(true));
    }

    @Test
    public void spindleReSettingCalculatesSpindlesWithAmp() throws Exception {
        sql("INSERT INTO SVY_SP_AMP_MST (SP_AMP_ID, MINIMUM_CAPACITY, BETA_750W, BETA_11000W) VALUES (10, 1.0, 1, 1)");
        md.setMaxSpindleNum(2);
        spindle(2).setAmpId(10);
        spindle(2).setTeikakuOutput(5.0);
        // Spindle 1 has no amp, so it is skipped and keeps result 0. Raising spindle 2 to 20.0
        // puts it beyond the 11 kW column, which turns the return value false.
        assertTrue(md.svySpindleReSetting());
        assertEquals(0, spindle(1).getResultSetting());
        assertEquals(1, spindle(2).getResultSetting());
        spindle(2).setTeikakuOutput(20.0);
        assertFalse(md.svySpindleReSetting());
    }

    @Test
    public void powerSupplyReCalculationNumbersSuppliesAndChecksConnections() {
        md.setMaxAxisNum(1);
        md.setMaxSpindleNum(1);
        md.setMaxToolSpindleNum(1);
        md.setMaxOtherMotorNum(1);
        md.setMaxPowerSupplyNum(2);
        md.setAxisNum(1);
        md.setConnectedPowerSupply(2);
        // Supplies are numbered 1 and 2 in list order. Each later case moves the out-of-range
        // number 3 to another kind of consumer and restores the previous one, and each case is
        // expected to fail the check.
        assertTrue(md.svyPowerSupplyReCalculation());
        assertEquals(1, powerSupply(1).getPowerSupplyNo());
        assertEquals(2, powerSupply(2).getPowerSupplyNo());

        md.setConnectedPowerSupply(3);
        assertFalse(md.svyPowerSupplyReCalculation());
        md.setConnectedPowerSupply(0);
        spindle(1).setSpConnectedPowerSupply(3);
        assertFalse(md.svyPowerSupplyReCalculation());
        spindle(1).setSpConnectedPowerSupply(1);
        md.getToolSpindleDataBean(1).setConnectedPowerSupplyNo(3);
        assertFalse(md.svyPowerSupplyReCalculation());
        md.getToolSpindleDataBean(1).setConnectedPowerSupplyNo(1);
        md.getOtherMotorDataBean(1).setConnectedPowerSupplyNo(3);
        assertFalse(md.svyPowerSupplyReCalculation());
    }

    @Test
    public void multiAmpTypeIsSharedWithOtherAxes() {
        md.setMaxAxisNum(3);
        md.setAxisNum(1);
        md.setMultiAmpType("MA");
        md.setOtherAxis2nd(2);
        md.setOtherAxis3rd(4);
        md.setAxisNum(3);
        md.setMultiAmpType("C");
        // The recalculation copies axis 1's multi-axis amp type to its named partner axis 2. Axis
        // 3 is not named and keeps "C". Axis 4 lies beyond the three axes and does not stop the
        // call.
        md.svyMultiAmpReCalculation();
        md.setAxisNum(2);
        assertEquals("MA", md.getMultiAmpType());
        md.setAxisNum(3);
        assertEquals("C", md.getMultiAmpType());
    }

    @Test
    public void integratedDriveUnitsFollowTheirSpindles() {
        md.setMaxSpindleNum(3);
        spindle(1).setAmpSeries("MDS-DM-SPVXF");
        spindle(1).setAmpType("T1");
        spindle(2).setAmpSeries("MDS-D-SP");
        spindle(3).setAmpSeries("MDS-DM-SPV3F-200120");
        spindle(3).setAmpType("T3");
        // Spindles 1 and 3 produce drive units and spindle 2's series does not. Units are numbered
        // in spindle order, so spindle 3's type lands in unit 2.
        md.svyIntegratedDriveUnitReCalculation();
        assertEquals(2, md.getIntegratedDriveUnitArray().size());
        PowerSupplyDataBean unit = (PowerSupplyDataBean)md.getIntegratedDriveUnitArray().get(1);
        assertEquals(2, unit.getPowerSupplyNo());
        assertEquals("T3", unit.getPowerSupplyType());
        assertEquals("T1", ((PowerSupplyDataBean)md.getIntegratedDriveUnitArray().get(0)).getPowerSupplyType());
    }
}
