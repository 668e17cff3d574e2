/*
 * Checks that version-up with no old database changes neither the configuration value nor the
 * machine data table. It also checks that getConfData reads SVY_CONF rows inserted later, giving
 * 0.0 for an absent id.
 */
package SVY.save;

import static org.junit.Assert.assertEquals;

import SVY.SvyTestSupport;

import org.junit.Test;

/**
 * DBバージョンアップ（旧DBが無い場合）と設定データ
 */
public class svyMachineDataVerUpforSABeanTest extends SvyTestSupport {

    @Test
    public void versionUpWithoutOldDatabaseDoesNothing() throws Exception {
        svyMachineDataVerUpforSABean bean = new svyMachineDataVerUpforSABean();
        assertEquals(0.0, bean.getConfData(2), 0);
        bean.svyMachineDataVersionUp();
        assertEquals(0.0, bean.getConfData(2), 0);
        assertEquals(0L, query("SELECT COUNT(*) FROM SVY_MACHINE_DATA"));
        sql("INSERT INTO SVY_CONF VALUES (3, 2.5)");
        assertEquals(2.5, bean.getConfData(3), 0);
    }
}
