/*
 * Computes a spindle motor's rated output for the selected amplifier and decides whether it falls
 * inside that amplifier's applicable range. It takes the bean's calculated rated output and scales
 * it down by a duty factor. It then raises the result to at least the continuous output and the
 * master row's minimum capacity. The range comes from which BETA_nnnW columns of the
 * SVY_SP_AMP_MST row are positive. The output, the range bounds and a setting result of 1 (inside)
 * or 2 (outside) are written back into the same bean; if no master row matches the amplifier ID,
 * the bean is left unchanged.
 */
package SVY.spindle.calc;

import SVY.common.dao.dbAccess;
import SVY.spindle.SpindleDataBean;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 定格出力計算クラス
 * （システムと実際にお客様が使われる電動機・ドライブでの、負荷トルク・負荷慣性・減速比・定格出力を基準に、
 *  適用範囲、定格出力、定格回転速度を算出するクラス）
 */
public class CalculateRatedOutput {

    //JavaBean
    private SpindleDataBean spindleData;

    /**
     * コンストラクタ
     */
    public CalculateRatedOutput(SpindleDataBean anIbean) {
        // Holds the caller's bean, which svyCalculateRatedOutput reads and then updates in place.
        spindleData = anIbean;
    }

    /**
     * Opens its own connection for each call and releases the result set, statement and connection
     * in finally; SQL errors are rethrown unchecked.
     */
    public void svyCalculateRatedOutput() {

        PreparedStatement    stmt = null;
        ResultSet            rs   = null;
        dbAccess             dbAcc = null;

        try {
            String sql = "SELECT * FROM SVY_SP_AMP_MST WHERE SP_AMP_ID = ?";

            dbAcc = new dbAccess();

            //Connection
            dbAcc.getConnection();

            stmt = dbAcc.conn.prepareStatement(sql);

            stmt.setInt(1, spindleData.getAmpId());

            // クエリ
            rs = stmt.executeQuery();

            // Only the first matching row is used; without one, nothing is written to the bean.
            if(rs.next()) {

            double spindleMotorRatedOutput = spindleData.getTeikakuOutputCalc();
            //巻線切替なしで定格出力切替が0、または巻線切替ありで高速側定格出力切替が0の場合
            int makisenKirikae = spindleData.getMakisenKirikae();
            int teikakuOutputKirikae = spindleData.getTeikakuOutputKirikae();
            int highTeikakuOutputKirikae = spindleData.getHighTeikakuOutputKirikae();
            // The rating-time factor applies when the winding-switch flag is 0 and the
            // rated-output switch flag is 0, or when the winding-switch flag is 1 and the
            // high-speed switch flag is 0; every other combination uses the %ED factor instead.
            if((makisenKirikae==0 && teikakuOutputKirikae==0)
                    || (makisenKirikae==1 && highTeikakuOutputKirikae==0)) {
                // Maps the rating-time code to a factor: 1→0.2, 2→0.4, 3→0.5, 4→0.6, 5→0.7, 6 or
                // 7→0.8, 8 or 9→0.9, any other value→1.0. For example, code 4 with an output of
                // 5.5 gives 3.3.
                int teikakuJikan = spindleData.getTeikakuJikanCalc();
                double teikakuJikanKeisu = 0.0;
                if(teikakuJikan==1){
                    teikakuJikanKeisu = 0.2;
                }
                else if(teikakuJikan==2){
                    teikakuJikanKeisu = 0.4;
                }
                else if(teikakuJikan==3){
                    teikakuJikanKeisu = 0.5;
                }
                else if(teikakuJikan==4){
                    teikakuJikanKeisu = 0.6;
                }
                else if(teikakuJikan==5){
                    teikakuJikanKeisu = 0.7;
                }
                else if(teikakuJikan==6 || teikakuJikan==7){
                    teikakuJikanKeisu = 0.8;
                }
                else if(teikakuJikan==8 || teikakuJikan==9) {
                    teikakuJikanKeisu = 0.9;
                }
                else{
                    teikakuJikanKeisu = 1.0;
                }
                spindleMotorRatedOutput*=teikakuJikanKeisu;
            }else{
                int perEdFukaJikanritsu = spindleData.getPerEdFukaJikanritsuCalc();
                double perEdTeikakuOutputKeisu = 0.0;
                // A %ED value from 10 up to but not including 20 gives 0.7, and 20 to 29 gives
                // 0.9; anything else, including values below 10, keeps the full output. For
                // example, 25 with 7.5 gives 6.75.
                if(perEdFukaJikanritsu>=10 && perEdFukaJikanritsu<20) {
                    perEdTeikakuOutputKeisu = 0.7;
                }
                else if(perEdFukaJikanritsu>=20 && perEdFukaJikanritsu<30) {
                    perEdTeikakuOutputKeisu = 0.9;
                }else {
                    perEdTeikakuOutputKeisu = 1.0;
                }
                spindleMotorRatedOutput*=perEdTeikakuOutputKeisu;
            }
            // The output is raised to at least the continuous output and then to at least the
            // master's minimum capacity, in that order.
            if(spindleMotorRatedOutput<spindleData.getRenzokuOutputCalc()) {
                spindleMotorRatedOutput = spindleData.getRenzokuOutputCalc();
            }
            double dbMST_minimum_capacity = rs.getDouble("MINIMUM_CAPACITY");

            // マスタの最小容量を下回る場合は最小容量とする
            if(dbMST_minimum_capacity>spindleMotorRatedOutput){
                spindleMotorRatedOutput = dbMST_minimum_capacity;
            }

            //The range of betaKeisu is 0.4～75kw
            double[] betaKeisu = {0.0, 0.4, 0.75, 1.5, 2.2, 3.7, 5.5, 7.5, 11.0, 15.0,
                                   18.5, 22.0, 26.0, 30.0, 37.0, 45.0, 55.0, 75.0};
            boolean isSettingMinAppropriateRange = false;

            double minAppropriateRange = 0.0;
            double maxAppropriateRange = 0.0;
            // Starts at index 1 so betaKeisu[i-1] is always valid; entry 0.0 serves only as the
            // lower bound when the 0.4 kW column is the first positive one.
            for(int i=1; i<betaKeisu.length; i++) {
                StringBuilder columnName = new StringBuilder();
                // Column names use kW times 1000 as an int, e.g. 0.75 gives "BETA_750W" and 18.5
                // gives "BETA_18500W".
                columnName.append("BETA_").append((int) (betaKeisu[i]*1000)).append("W");
                if(rs.getDouble(columnName.toString())>0.0){
                    // 最初に値を持つ列の一つ前の容量を最小とする
                    if(isSettingMinAppropriateRange!=true) {
                        // The minimum is the capacity just below the first positive column and the
                        // maximum is the last positive column. So positive 2.2 and 3.7 columns
                        // give a range of 1.5 to 3.7; zero columns between positive ones do not
                        // split the range.
                        minAppropriateRange = betaKeisu[i-1];
                        isSettingMinAppropriateRange = true;
                    }
                    maxAppropriateRange = betaKeisu[i];
                }
            }
            //計算した定格出力
            spindleData.setCalc_motorOutput(spindleMotorRatedOutput);
            //適用範囲（最小）
            spindleData.setMinAppropriateRange(minAppropriateRange);
            //適用範囲（最大）
            spindleData.setMaxAppropriateRange(maxAppropriateRange);

            //定格出力が適用範囲内かどうか
            if(spindleMotorRatedOutput>minAppropriateRange && spindleMotorRatedOutput<=maxAppropriateRange) {
                // The range is open at the bottom and closed at the top: with a range of 1.5 to
                // 3.7, an output of 1.5 gives 2 and 3.7 gives 1. When no column is positive, both
                // bounds stay 0.0 and the result is 2.
                spindleData.setResultSetting(1);
            }
            else {
                spindleData.setResultSetting( 2 );
            }

        }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        finally {

            // RSのクローズ、例外処理なし
            if ( rs != null ) try { rs.close();rs=null; } catch(SQLException ex) {}
            // Closes in reverse order of opening; close errors on the result set and statement are
            // ignored so that the connection is still released.
            if ( stmt != null ) try { stmt.close();stmt = null; } catch(SQLException ex) {}
            if (dbAcc != null){
                dbAcc.disposeConnection();
            }
        }
    }
}
