/*
 * Checks that utilOutputData has an open connection ready before the subclass hook runs. It also
 * checks that a connection failure surfaces as a RuntimeException caused by an SQLException. The
 * formatting helpers for padding and digit rounding are covered too.
 */
package syveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

/**
 * 出力データの共通処理
 */
public class UtilOutputDataBeanTest {

    /** 接続済のコネクションを記録するサブクラス */
    static class TestOutputData extends UtilOutputDataBean {
        Connection conn;

        protected void utilOutputDataSub() throws Exception {
            // Keeps the connection so the test can close it afterwards. The assertion shows it is
            // already open when the hook runs.
            conn = dbAcc.conn;
            assertFalse(conn.isClosed());
        }
    }

    @Test
    public void outputDataConnectsBeforeSubclass() throws Exception {
        TestOutputData data = new TestOutputData();
        data.utilOutputData();
        data.conn.close();
    }

    @Test
    public void failedConnectionStopsBeforeSubclass() throws Exception {
        // Deregistering the driver that accepts H2 URLs makes the connection fail. The finally
        // block registers it again so later tests can connect.
        Driver driver = DriverManager.getDriver("jdbc:h2:mem:");
        DriverManager.deregisterDriver(driver);
        try {
            new TestOutputData().utilOutputData();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof SQLException);
        } finally {
            DriverManager.registerDriver(driver);
        }
    }

    @Test
    public void formatSpaceAndRounding() {
        TestOutputData data = new TestOutputData();
        // Width 5 yields four leading spaces before "12", six characters in all. A string already
        // longer than the width is returned unchanged.
        assertEquals("    12", data.utilFormatSpace("12", 5));
        assertEquals("123456", data.utilFormatSpace("123456", 5));
        assertEquals(3.14, data.utilYukoKeta(3.14159, 2), 1e-9);
        // 2.5 at zero digits rounds up to 3.0, negatives keep their sign, and 3e9, beyond int
        // range, passes through intact.
        assertEquals(3.0, data.utilYukoKeta(2.5, 0), 0);
        assertEquals(-3.14, data.utilYukoKeta(-3.14159, 2), 1e-9);
        assertEquals(3e9, data.utilYukoKeta(3e9, 0), 0);
    }
}
