/*
 * Opens JDBC connections to an older database whose driver, URL and credentials are set through
 * dbinit, either directly or from the DbOldConnectInfo singleton via dbAccessOldDB2. getConnection
 * keeps the connection it opens in the public conn field so that disposeConnection can close it
 * later. Connection details must be set first, or getConnection throws. isOldDbConnectOK tests a
 * given set of details by connecting and preparing a query on SVY_CONF, and leaves those details
 * set afterwards.
 */
package SVY.common.dao;

import SVY.common.DbOldConnectInfo;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

public class dbAccessOldDB implements Serializable{
	private static final long serialVersionUID = 8304522396807974517L;
	private String       driver;
    private String       jdbcurl;
    private String       user;
    private String       password;

    public Connection conn = null;

    /**
     * Stays false until dbinit has run; getConnection checks it.
     */
    private boolean      initialized = false;

    // 旧DBの接続情報を取得してセットする
    public void dbAccessOldDB2(){

        // This is an ordinary method, not a constructor, so it has to be called explicitly before
        // getConnection.
        DbOldConnectInfo dboldConnectInfo = DbOldConnectInfo.getInstance();

        String driver = dboldConnectInfo.getDriver();
        String url = dboldConnectInfo.getJdbcurl();
        String user = dboldConnectInfo.getUser();
        String pass = dboldConnectInfo.getPassword();

        dbinit(driver, url, user, pass);

    }

    //db接続情報をセットする
   public void dbinit (
           String driver,
           String jdbcurl,
           String user,
           String password) {
       this.driver   = driver;
       this.jdbcurl  = jdbcurl;
       this.user     = user;
       this.password = password;
       

       initialized = true;
   }


   /**
    * コネクション取得
    * @return 取得したコネクション
    */
   public Connection getConnection() {

       // conn is reset before each attempt, so after a failure it holds null rather than an
       // earlier connection.
       conn = null;

       if ( ! initialized ) {
           throw new RuntimeException("システムの初期化中です。");
       }

       try {
           // Loads the driver class by name so that it registers with DriverManager; SQL and
           // class-loading failures are rethrown unchecked.
           Class.forName(driver);
           conn = DriverManager.getConnection(
               jdbcurl, user, password);

           return conn;
       } catch ( SQLException e) {
           throw new RuntimeException( e);
       } catch ( ClassNotFoundException e) {
           throw new RuntimeException( e);
       }

   }


   /**
    * コネクション解放
    */
   public void disposeConnection() {

       try {
           // Does nothing when no connection was opened; afterwards conn still refers to the
           // closed connection.
           if ( conn != null ) {
               conn.close();
           }
       } catch ( SQLException e) {
           throw new RuntimeException( e);
       }
   }

   public boolean isOldDbConnectOK(String driver,
           String jdbcurl,
           String user,
           String password){

       // The tested details are stored before connecting, so they stay in effect even when the
       // test fails.
       dbinit(driver, jdbcurl, user, password);

       try {
           conn = null;

           Class.forName(driver);
           conn = DriverManager.getConnection(
               jdbcurl, user, password);

           // SVY_CONFへのステートメントを作成して接続を確認
           conn.prepareStatement("select PARAMETER from SVY_CONF");

       } catch (JdbcSQLException JdbcEx) {
           // Any driver, connection or statement-preparation failure returns false; the finally
           // block closes the connection in every case.
           return false;
       } catch (SQLException SqlEx) {
           return false;
       } catch (ClassNotFoundException CNFEx) {
           return false;
       } finally {
           disposeConnection();
       }

       return true;

   }


}
