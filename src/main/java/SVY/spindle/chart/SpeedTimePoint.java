/*
 * Holds one mutable speed/time sample for a speed-time chart, with speed in min-1 and time in
 * seconds; the no-argument form starts at (0, 0).
 */
package SVY.spindle.chart;

/**
 *  上限速度-時間データ（スピード時間線図用）を表すJava Beans
 */
public class SpeedTimePoint {
    private double speed;
    private double time;
    
    /**
     * コンストラクタ 
     */
    public SpeedTimePoint(double speed, double time) {
        this.speed = speed;
        this.time = time;
    }
    
    /**
     * コンストラクタ 
     */
    public SpeedTimePoint() {
        this.speed = 0.0;
        this.time = 0.0;
    }
    
    /**
     * スピード値を返します。
     * @return スピード値(min-1)
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * 表示用に整数化したスピード値を返します。
     * @return スピード値(min-1)
     */
    public String getSpeedDisp() {
        // The cast truncates toward zero instead of rounding, so 1499.9 is shown as "1499".
        return (int) speed + "";
    }

    
    /**
     * 時間を返します。
     * @return 時間(s)
     */
    public double getTime() {
        return time;
    }
    
    /**
     * スピード値をセットします。
     * @param aValue スピード値(min-1)
     */
    public void setSpeed(double aValue) {
        speed = aValue;
    }
    
    /**
     * 時間をセットします。
     * @param aValue 時間(s)
     */
    public void setTime(double aValue) {
        time = aValue;
    }    
    
    /**
     * 文字列を出力します。
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints both values unformatted, e.g. "(speed, time)=(1500.0, 2.5)".
        sb.append("(speed, time)=(").append(speed).append(", ").append(time).append(")");
        return sb.toString();
    }
}
