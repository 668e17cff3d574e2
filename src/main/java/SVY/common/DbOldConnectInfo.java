/*
 * Eager singleton that reads the old database's driver, JDBC URL, user and password from the svyDB
 * resource bundle.
 */
package SVY.common;

import java.util.ResourceBundle;

/**
 * 旧DBの接続情報（svyDB.properties の old.* キー）
 */
public class DbOldConnectInfo {

    private static DbOldConnectInfo instance = new DbOldConnectInfo();
    /**
     * Loaded once during class initialization, so a missing bundle makes that initialization fail,
     * and a missing key makes the matching getter throw MissingResourceException.
     */
    private ResourceBundle resource = ResourceBundle.getBundle("svyDB");

    private DbOldConnectInfo() {}

    public static DbOldConnectInfo getInstance() {
        return instance;
    }

    public String getDriver() {
        return resource.getString("old.driver");
    }

    public String getJdbcurl() {
        return resource.getString("old.jdbcurl");
    }

    public String getUser() {
        return resource.getString("old.user");
    }

    public String getPassword() {
        return resource.getString("old.password");
    }
}
