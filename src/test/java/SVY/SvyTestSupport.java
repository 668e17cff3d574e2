/*
 * Base for tests that drive the application through its controller servlet. Before each test it
 * builds a temporary web root, a mock servlet context on it, a fresh session and an initialized
 * servlet. It also empties four tables in the new database. call sends a POST through
 * servlet.service with the shared session, so handlers see state left by earlier calls. sql and
 * query use dbAccess for the new database, and oldSql uses an in-memory H2 database named svyold.
 * md, user and takokugo read the beans that handlers store in the session.
 */
package SVY;

import SVY.command.svyControllerServlet;
import SVY.common.TakokugoBean;
import SVY.common.UserInfoBean;
import SVY.common.dao.dbAccess;

import java.io.File;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * テスト共通：コントローラサーブレットとセッション、テスト用DB
 * （Webアプリのルートは temp/a/b/c/web、データブックフォルダは temp/a/databook）
 */
public abstract class SvyTestSupport {

    /**
     * JUnit creates and deletes this folder around each test, so files and the web root never
     * outlive a test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected File webRoot;
    protected MockServletContext context;
    protected MockHttpSession session;
    protected svyControllerServlet servlet;

    @Before
    public void setUpServlet() throws Exception {
        // Tests that add a databook create it under temp/a, so this nesting must stay in step with
        // those paths.
        webRoot = new File(temp.getRoot(), "a/b/c/web");
        webRoot.mkdirs();
        context = new MockServletContext("file:" + webRoot.getPath(), new FileSystemResourceLoader());
        session = new MockHttpSession(context);
        servlet = new svyControllerServlet();
        servlet.init(new MockServletConfig(context));
        // Clears the four tables before each test so rows from earlier tests cannot change counts
        // or lists.
        sql("DELETE FROM SVY_CONF", "DELETE FROM SVY_SP_AMP_MST", "DELETE FROM SVY_AMP_SERIES_MST",
            "DELETE FROM SVY_MACHINE_DATA");
    }

    /** サーブレットパスのハンドラをパラメータ（名前, 値, ...）で実行する */
    protected MockHttpServletResponse call(String path, String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", path);
        request.setServletPath(path);
        request.setSession(session);
        // Arguments are read as name/value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        // After the first request the session is marked not new, as a container would for a
        // returning client.
        session.setNew(false);
        return response;
    }

    /** 新DBでSQLを実行する */
    protected static void sql(String... statements) throws SQLException {
        dbAccess dbAcc = new dbAccess();
        try {
            Statement stmt = dbAcc.getConnection().createStatement();
            for (String s : statements) {
                stmt.execute(s);
            }
        } finally {
            dbAcc.disposeConnection();
        }
    }

    /** 新DBの問い合わせ結果（1行1列目） */
    protected static Object query(String sql) throws SQLException {
        dbAccess dbAcc = new dbAccess();
        try {
            ResultSet rs = dbAcc.getConnection().createStatement().executeQuery(sql);
            // The result of next is ignored. An empty result makes getObject throw SQLException
            // instead of returning null.
            rs.next();
            return rs.getObject(1);
        } finally {
            dbAcc.disposeConnection();
        }
    }

    /** 旧DBでSQLを実行する */
    protected static void oldSql(String... statements) throws SQLException {
        // Each call opens its own connection. DB_CLOSE_DELAY=-1 keeps the in-memory database alive
        // after closing, so tables created in one call remain for the next and for the code under
        // test.
        Statement stmt = DriverManager.getConnection("jdbc:h2:mem:svyold;DB_CLOSE_DELAY=-1", "sa", "").createStatement();
        try {
            for (String s : statements) {
                stmt.execute(s);
            }
        } finally {
            // Closes the connection through the statement, even when a statement fails.
            stmt.getConnection().close();
        }
    }

    protected svyMachineDataBean md() {
        return (svyMachineDataBean)session.getAttribute("SVY_machineData");
    }

    protected UserInfoBean user() {
        return (UserInfoBean)session.getAttribute("SVY_userInfo");
    }

    protected TakokugoBean takokugo() {
        return (TakokugoBean)session.getAttribute("SVY_takokugo");
    }
}
