/*
 * Exercises the shared helpers against the test database and servlet mocks inherited from
 * SvyTestSupport. It covers the request language fallback, a property file round trip, the series
 * flag lookup and the old-database probe. It also covers named pools, the cached row set and the
 * fixed system configuration values. Each test sets up its own rows, files or in-memory database.
 */
package SVY.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import SVY.SvyTestSupport;
import SVY.common.dao.dbAccessOldDB;

import java.io.File;
import java.sql.DriverManager;
import java.util.Map;
import java.util.Properties;

import javax.sql.rowset.CachedRowSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * 共通部品（Utility、PoolManager、SystemConfig、旧DBの接続確認）
 */
public class CommonTest extends SvyTestSupport {

    @Test
    public void langIdDefaultsToJapanese() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // An absent LangId and an empty one both fall back to "0". A fresh request is built next
        // because addParameter appends values, so "1" would otherwise sit behind the empty value.
        assertEquals("0", Utility.getLangId(request));
        request.addParameter("LangId", "");
        assertEquals("0", Utility.getLangId(request));
        request = new MockHttpServletRequest();
        request.addParameter("LangId", "1");
        assertEquals("1", Utility.getLangId(request));
    }

    @Test
    public void propertiesAreEmptyUntilSaved() throws Exception {
        String filename = new File(temp.getRoot(), "svyDatabook.properties").getPath();
        // The file under the temporary root does not exist yet, and loading it is expected to give
        // an empty set rather than an exception.
        assertTrue(Utility.loadProperties(filename).isEmpty());
        Properties prop = new Properties();
        prop.setProperty("book.pdf", "123");
        Utility.saveProperties(filename, prop);
        // Reading back after saveProperties shows the value was written to the same path.
        assertEquals("123", Utility.loadProperties(filename).getProperty("book.pdf"));
    }

    @Test
    public void multiToolSpindleAndSpindleSeries() throws Exception {
        // Series 50 carries flag 1 and series 51 flag 0. Series 52 has no row, and the helper
        // answers false for it just as for 0.
        sql("INSERT INTO SVY_AMP_SERIES_MST VALUES (50, 1), (51, 0)");
        assertTrue(Utility.isMultiToolSpindleAndSpindle(50));
        assertFalse(Utility.isMultiToolSpindleAndSpindle(51));
        assertFalse(Utility.isMultiToolSpindleAndSpindle(52));
    }

    @Test
    public void oldDatabaseIsConnectableOnlyWithConfTable() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
        // table created below is still there for the second probe.
        String url = "jdbc:h2:mem:probe;DB_CLOSE_DELAY=-1";
        dbAccessOldDB oldDb = new dbAccessOldDB();
        // A successful connection alone is not enough: without an SVY_CONF table the probe reports
        // false.
        assertFalse(oldDb.isOldDbConnectOK("org.h2.Driver", url, "sa", ""));
        DriverManager.getConnection(url, "sa", "").createStatement()
            .execute("CREATE TABLE SVY_CONF (CONF_ID INT, PARAMETER DOUBLE)");
        assertTrue(oldDb.isOldDbConnectOK("org.h2.Driver", url, "sa", ""));
        // An unknown URL scheme and an unloadable driver class both yield false rather than an
        // exception.
        assertFalse(oldDb.isOldDbConnectOK("org.h2.Driver", "jdbc:nothing:x", "sa", ""));
        assertFalse(oldDb.isOldDbConnectOK("no.such.Driver", url, "sa", ""));
    }

    @Test
    public void namedPoolsAndCachedRowSet() throws Exception {
        Map pool = PoolManager.getPool("svyTest");
        pool.put("key", "value");
        assertSame(pool, PoolManager.getPool("svyTest"));
        assertNotSame(pool, PoolManager.getPool("svyOther"));
        // clearPool empties the existing map and returns true only while the name is registered. A
        // second call returns false, and the next getPool builds a new map.
        assertTrue(PoolManager.clearPool("svyTest"));
        assertTrue(pool.isEmpty());
        assertFalse(PoolManager.clearPool("svyTest"));
        assertNotSame(pool, PoolManager.getPool("svyTest"));

        CachedRowSet rowSet = PoolManager.getCachedRowSet();
        // Each call hands out a new row set, so callers never share a cursor.
        assertNotSame(rowSet, PoolManager.getCachedRowSet());
        // The unnamed in-memory URL gives a throwaway database that only supplies a one-row result
        // set to populate from.
        rowSet.populate(DriverManager.getConnection("jdbc:h2:mem:", "sa", "").createStatement().executeQuery("SELECT 7"));
        assertTrue(rowSet.next());
        assertEquals(7, rowSet.getInt(1));
    }

    @Test
    public void systemConfigVersionsAndStyle() {
        assertEquals("Ver.5.40", SystemConfig.getVersionString());
        assertEquals("5.40", SystemConfig.getVersionXML());
        assertEquals("Standalone", SystemConfig.getSystemStyle());
        assertTrue(SystemConfig.isSystemStyleStandalone());
        assertFalse(SystemConfig.isSystemStyleWeb());
        MockHttpServletRequest request = new MockHttpServletRequest(context);
        // The images path is resolved under the web root prepared by the support class and ends
        // with the platform separator.
        assertEquals(new File(webRoot, "images").getPath() + File.separator, SystemConfig.getImagesDir(request));
    }
}
