/*
 * Opens JDBC connections to the main database using the driver, jdbcurl, user and password keys of
 * the svyDB bundle. getConnection keeps the connection in conn so that disposeConnection can close
 * it, and callers pair the two in try/finally.
 */
package SVY.common.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * 新DBへのアクセスオブジェクト（接続情報は svyDB.properties）
 */
public class dbAccess implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Public, so a caller can reuse the last opened connection, as svyMachineDataVerUpforSABean
     * does for its MERGE.
     */
    public Connection conn = null;

    /**
     * コネクション取得
     * @return 取得したコネクション
     */
    public Connection getConnection() {
        // The bundle is read on every call, and Class.forName loads the driver class before
        // DriverManager is asked for a connection.
        ResourceBundle resource = ResourceBundle.getBundle("svyDB");
        try {
            Class.forName(resource.getString("driver"));
            // Each call opens a new connection and overwrites conn, so disposeConnection closes
            // only the most recent one.
            conn = DriverManager.getConnection(resource.getString("jdbcurl"),
                resource.getString("user"), resource.getString("password"));
            return conn;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * コネクション解放
     */
    public void disposeConnection() {
        try {
            // The null check lets disposeConnection run in a finally block even when getConnection
            // threw before assigning conn.
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
