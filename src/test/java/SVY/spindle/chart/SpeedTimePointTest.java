/*
 * Checks that the speed display truncates toward zero rather than rounding, and that a default
 * point prints both fields as zero.
 */
package SVY.spindle.chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 上限速度-時間データ
 */
public class SpeedTimePointTest {

    @Test
    public void speedDisplayTruncatesAndTextShowsBoth() {
        assertEquals("1499", new SpeedTimePoint(1499.9, 1.0).getSpeedDisp());
        assertEquals("0", new SpeedTimePoint(-0.5, 1.0).getSpeedDisp());
        assertEquals("(speed, time)=(0.0, 0.0)", new SpeedTimePoint().toString());
    }
}
