/*
 * Copies saved machine data from the old database into the new one. svyMachineDataVersionUp checks
 * that the old database can be reached, inserts every SVY_MACHINE_DATA row into the new database
 * and then records SVY_CONF id 2 as 1. getConfData reads a SVY_CONF value by id.
 */
package SVY.save;

import SVY.common.DbOldConnectInfo;
import SVY.common.dao.dbAccess;
import SVY.common.dao.dbAccessOldDB;
import SVY.common.exception.svyException;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * スタンドアロン版のDBバージョンアップ（旧DBの保存データを新DBへ移す）
 */
public class svyMachineDataVerUpforSABean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 設定データの取得
     * @param confId 設定Id
     * @return 設定データ（無い場合は0）
     */
    public double getConfData(int confId) throws svyException {
        dbAccess dbAcc = new dbAccess();
        try {
            PreparedStatement stmt = dbAcc.getConnection().prepareStatement(
                "SELECT PARAMETER FROM SVY_CONF WHERE CONF_ID = ?");
            stmt.setInt(1, confId);
            ResultSet rs = stmt.executeQuery();
            // With no row the result is 0, which looks the same as a stored 0.
            return rs.next() ? rs.getDouble(1) : 0;
        } catch (SQLException e) {
            throw new svyException(e);
        } finally {
            dbAcc.disposeConnection();
        }
    }

    /**
     * 旧DBの保存データを新DBへ移し、設定データ2を1にする（旧DBが無い場合は何もしない）
     */
    public void svyMachineDataVersionUp() throws svyException {
        DbOldConnectInfo info = DbOldConnectInfo.getInstance();
        dbAccessOldDB oldDbAcc = new dbAccessOldDB();
        // If the old database cannot be reached, the method returns before any new-database
        // connection is opened.
        if (!oldDbAcc.isOldDbConnectOK(info.getDriver(), info.getJdbcurl(), info.getUser(), info.getPassword())) {
            return;
        }
        oldDbAcc.dbAccessOldDB2();
        dbAccess dbAcc = new dbAccess();
        try {
            ResultSet rs = oldDbAcc.getConnection().createStatement().executeQuery(
                "SELECT LOGIN_NAME, CUSTMER_NAME, MACHINE_NAME, SAVE_COMMENT, SAVE_DATE, MACHINE_DATA FROM SVY_MACHINE_DATA");
            PreparedStatement stmt = dbAcc.getConnection().prepareStatement(
                "INSERT INTO SVY_MACHINE_DATA (LOGIN_NAME, CUSTMER_NAME, MACHINE_NAME, SAVE_COMMENT, SAVE_DATE, MACHINE_DATA)"
                + " VALUES (?, ?, ?, ?, ?, ?)");
            while (rs.next()) {
                for (int i = 1; i <= 6; i++) {
                    // Columns are copied by position: column 5, SAVE_DATE, goes as a Timestamp and
                    // the other five, MACHINE_DATA included, go as strings; SAVE_ID is not in
                    // either column list.
                    stmt.setObject(i, i == 5 ? (Object)rs.getTimestamp(i) : rs.getString(i));
                }
                // Rows are inserted one at a time, so an SQLException partway through stops the
                // copy before the flag below is written.
                stmt.executeUpdate();
            }
            // バージョンアップ済
            stmt = dbAcc.conn.prepareStatement("MERGE INTO SVY_CONF (CONF_ID, PARAMETER) KEY (CONF_ID) VALUES (?, ?)");
            stmt.setInt(1, 2);
            stmt.setDouble(2, 1);
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new svyException(e);
        } finally {
            // Both connections are closed whether the copy succeeds or throws.
            oldDbAcc.disposeConnection();
            dbAcc.disposeConnection();
        }
    }
}
