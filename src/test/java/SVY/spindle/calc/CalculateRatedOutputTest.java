/*
 * Feeds a SpindleDataBean through CalculateRatedOutput and checks what it writes back into the
 * bean: the motor output, the appropriate range and the result setting. calc() reruns the
 * calculation on the same bean, so each assertion reflects every setter applied before it.
 */
package SVY.spindle.calc;

import static org.junit.Assert.assertEquals;

import SVY.SvyTestSupport;
import SVY.spindle.SpindleDataBean;

import org.junit.Before;
import org.junit.Test;

/**
 * 定格出力計算（マスタ：アンプ1は 0.75kW～11kW、アンプ2は最小容量3kW・適用列なし）
 */
public class CalculateRatedOutputTest extends SvyTestSupport {

    private SpindleDataBean sp = new SpindleDataBean();

    @Before
    public void insertMaster() throws Exception {
        sql("INSERT INTO SVY_SP_AMP_MST (SP_AMP_ID, MINIMUM_CAPACITY, BETA_750W, BETA_3700W, BETA_11000W)"
            + " VALUES (1, 0.1, 1, 1, 1), (2, 3.0, 0, 0, 0)");
        sp.setAmpId(1);
    }

    private double calc() {
        new CalculateRatedOutput(sp).svyCalculateRatedOutput();
        return sp.getCalc_motorOutput();
    }

    @Test
    public void coefficientByRatedTimeOrDuty() {
        sp.setTeikakuOutput(10.0);
        // Expected coefficient for each rated time index from 0 to 10. For example, index 1 turns
        // output 10.0 into 2.0.
        double[] byTime = {1.0, 0.2, 0.4, 0.5, 0.6, 0.7, 0.8, 0.8, 0.9, 0.9, 1.0};
        for (int t = 0; t < byTime.length; t++) {
            sp.setTeikakuJikan(t);
            assertEquals("time " + t, 10.0 * byTime[t], calc(), 1e-9);
        }
        sp.setTeikakuOutputKirikae(1);
        // Duty values straddle each boundary: 9 gives 1.0, 10 to 19 give 0.7, 20 to 29 give 0.9
        // and 30 gives 1.0.
        int[] duty = {9, 10, 19, 20, 29, 30};
        double[] byDuty = {1.0, 0.7, 0.7, 0.9, 0.9, 1.0};
        for (int i = 0; i < duty.length; i++) {
            sp.setPerEdFukaJikanritsu(duty[i]);
            assertEquals("duty " + duty[i], 10.0 * byDuty[i], calc(), 1e-9);
        }
        // 巻線切替ありは高速巻線の値
        sp.setMakisenKirikae(1);
        sp.setHighTeikakuOutput(6.0);
        sp.setHighTeikakuJikan(2);
        // The high-speed fields replace the normal ones here. 6.0 at time 2 times 0.4 gives 2.4,
        // and duty 15 gives 6.0 times 0.7, which is 4.2.
        assertEquals(2.4, calc(), 1e-9);
        sp.setHighTeikakuOutputKirikae(1);
        sp.setHighPerEdFukaJikanritsu(15);
        assertEquals(4.2, calc(), 1e-9);
    }

    @Test
    public void outputIsNotBelowContinuousOutputOrMinimumCapacity() {
        sp.setTeikakuOutput(4.0);
        sp.setTeikakuJikan(1);
        sp.setRenzokuOutput(2.0);
        // 4.0 at time 1 gives 0.8, which is raised to the continuous output 2.0. Amp 2 then lifts
        // the result to its 3.0 minimum capacity.
        assertEquals(2.0, calc(), 0);
        sp.setAmpId(2);
        assertEquals(3.0, calc(), 0);
        sp.setMakisenKirikae(1);
        sp.setAmpId(1);
        sp.setHighRenzokuOutput(1.5);
        // With winding switching, the floor is the high-speed continuous output 1.5, not the
        // normal 2.0.
        assertEquals(1.5, calc(), 0);
    }

    @Test
    public void appropriateRangeAndResult() {
        sp.setTeikakuOutput(11.0);
        calc();
        // Amp 1's columns span 0.4 to 11.0. So 11.0 gives result 1, while 11.1 and even 0.4 give
        // 2.
        assertEquals(0.4, sp.getMinAppropriateRange(), 0);
        assertEquals(11.0, sp.getMaxAppropriateRange(), 0);
        assertEquals(1, sp.getResultSetting());
        sp.setTeikakuOutput(11.1);
        calc();
        assertEquals(2, sp.getResultSetting());
        sp.setTeikakuOutput(0.4);
        calc();
        assertEquals(2, sp.getResultSetting());
        // 適用列が無い
        sp.setAmpId(2);
        calc();
        // With no applicable column the maximum range stays 0.0 and the result is 2.
        assertEquals(0.0, sp.getMaxAppropriateRange(), 0);
        assertEquals(2, sp.getResultSetting());
        // マスタに無いアンプはそのまま
        sp.setAmpId(3);
        sp.setTeikakuOutput(5.0);
        // An amp with no master row leaves the bean as it was, so the 3.0 from the amp 2 run
        // remains instead of 5.0.
        assertEquals(3.0, calc(), 0);
    }
}
