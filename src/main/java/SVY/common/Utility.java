/*
 * Static helpers: reading the LangId parameter with a default, loading and storing Properties
 * files on disk, and a database lookup that tells whether an amp series is flagged as a multi
 * tool-spindle/spindle series.
 */
package SVY.common;

import SVY.common.dao.dbAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * 共通ユーティリティクラス(static)
 */
public class Utility {

    private Utility() {}

    /**
     * 国語Idの取得（未指定の場合は "0"）
     */
    public static String getLangId(HttpServletRequest request) {
        // Missing and empty parameters both give "0"; any other value is returned as sent, without
        // checking that it is numeric.
        String langId = request.getParameter("LangId");
        if (langId == null || "".equals(langId)) {
            return "0";
        }
        return langId;
    }

    /**
     * プロパティファイルの読み込み（ファイルが無い場合は空）
     */
    public static Properties loadProperties(String filename) throws IOException {
        Properties prop = new Properties();
        // A missing path or a directory yields empty Properties instead of an exception.
        if (new File(filename).isFile()) {
            InputStream in = new FileInputStream(filename);
            try {
                prop.load(in);
            } finally {
                in.close();
            }
        }
        return prop;
    }

    /**
     * プロパティファイルの書き込み
     */
    public static void saveProperties(String filename, Properties prop) throws IOException {
        // FileOutputStream creates or truncates the file, so the previous contents are fully
        // replaced by the given Properties.
        OutputStream out = new FileOutputStream(filename);
        try {
            prop.store(out, null);
        } finally {
            out.close();
        }
    }

    /**
     * 工具主軸・主軸マルチアンプのシリーズかどうか
     */
    public static boolean isMultiToolSpindleAndSpindle(int ampSeriesId) {
        dbAccess dbAcc = new dbAccess();
        try {
            // A connection is opened for each call and closed in the finally block, and an
            // SQLException is rethrown as an unchecked RuntimeException.
            PreparedStatement stmt = dbAcc.getConnection().prepareStatement(
                "SELECT MULTI_TOOLSPINDLE_SPINDLE FROM SVY_AMP_SERIES_MST WHERE AMP_SERIES_ID = ?");
            stmt.setInt(1, ampSeriesId);
            ResultSet rs = stmt.executeQuery();
            // True only when a row exists and its flag is exactly 1; no row, a 0 or a SQL NULL
            // (which getInt reads as 0) all give false.
            return rs.next() && rs.getInt(1) == 1;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            dbAcc.disposeConnection();
        }
    }
}
