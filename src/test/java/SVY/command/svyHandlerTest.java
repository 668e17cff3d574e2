/*
 * Exercises each screen end to end: requests go through the controller servlet with one shared
 * session. Tests then check the forwarded or redirected URL, the session beans and database rows.
 * /svyMain starts a session. /svyTop with a display number picks the next screen: 0 top, 1 machine
 * input, 2 saved list, 3 download, 4 exit, 5 import. The round-trip test fills beans by reflection
 * with distinct values, downloads them as XML, and imports them into a new session. It then
 * compares every getter.
 */
package SVY.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import SVY.SvyTestSupport;
import SVY.svyMachineDataBean;
import SVY.common.UserInfoBean;
import SVY.common.Utility;
import SVY.othermotor.OtherMotorDataBean;
import SVY.powersupply.PowerSupplyDataBean;
import SVY.save.svyMachineDataSaveBean;
import SVY.spindle.SpindleDataBean;
import SVY.toolspindle.ToolSpindleDataBean;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.sql.rowset.CachedRowSet;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * 画面の各処理（コントローラサーブレットからハンドラまで）
 */
public class svyHandlerTest extends SvyTestSupport {

    /**
     * Posts the top screen with fixed language 1, customer "ACME" and machine name "M/1.0". Only
     * the screen number, machine kind and axis count vary.
     */
    private MockHttpServletResponse top(String dispNum, String machineKindId, String axisNum) throws Exception {
        return call("/svyTop", "SVY_top_dispNum", dispNum, "LangId", "1", "custmer_name", "ACME",
            "machine_kind_id", machineKindId, "machine_name", "M/1.0", "axis_num", axisNum);
    }

    @Test
    public void factoryCreatesNamedHandlerWithInvoker() {
        // The factory maps the name "svyImport" to svyImportDisplayHandler and gives it the
        // servlet as its invoker.
        Handler handler = HandlerFactory.getInstance().getHandler("svyImport", servlet);
        assertTrue(handler instanceof svyImportDisplayHandler);
        assertSame(servlet, handler.invoker);
    }

    @Test
    public void startCutsDatabookAndVersionsUpOldDatabase() throws Exception {
        // Builds a two-page book.pdf in temp/a/databook, where the start handler looks for
        // databooks.
        File databook = new File(temp.getRoot(), "a/databook");
        databook.mkdirs();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(new File(databook, "book.pdf")));
        document.open();
        document.add(new Paragraph("1"));
        document.newPage();
        document.add(new Paragraph("2"));
        document.close();
        // Old-database tables with one saved row, which the first start is expected to copy into
        // the new database.
        oldSql("CREATE TABLE SVY_CONF (CONF_ID INT, PARAMETER DOUBLE)",
            "CREATE TABLE SVY_MACHINE_DATA (SAVE_ID INT, LOGIN_NAME VARCHAR, CUSTMER_NAME VARCHAR, MACHINE_NAME VARCHAR,"
            + " SAVE_COMMENT VARCHAR, SAVE_DATE TIMESTAMP, MACHINE_DATA CLOB)",
            "INSERT INTO SVY_MACHINE_DATA VALUES (7, 'SVY', 'ACME', 'M1', 'c', TIMESTAMP '2020-01-02 03:04:05', '<SVY/>')");
        try {
            // The first start forwards to the top screen and sets login SVY. It cuts book.pdf into
            // doc/databook/book_1.pdf and book_2.pdf under the web root and records the book in
            // svyDatabook.properties. It also copies the old row and writes 1.0 for SVY_CONF id 2.
            MockHttpServletResponse response = call("/svyMain", "LangId", "1");
            assertEquals("/svyTop.jsp", response.getForwardedUrl());
            assertEquals("SVY", user().getLoginName());
            assertEquals("Lathe", takokugo().getTexts().get("MACHINE_KIND_3"));
            File page1 = new File(webRoot, "doc/databook/book_1.pdf");
            assertTrue(page1.isFile());
            assertTrue(new File(webRoot, "doc/databook/book_2.pdf").isFile());
            assertTrue(Utility.loadProperties(new File(databook, "svyDatabook.properties").getPath())
                .containsKey("book.pdf"));
            assertEquals(1.0, query("SELECT PARAMETER FROM SVY_CONF WHERE CONF_ID = 2"));
            assertEquals(1L, query("SELECT COUNT(*) FROM SVY_MACHINE_DATA WHERE LOGIN_NAME = 'SVY' AND CUSTMER_NAME = 'ACME'"
                + " AND SAVE_DATE = TIMESTAMP '2020-01-02 03:04:05' AND MACHINE_DATA = '<SVY/>'"));

            // 2回目：変更の無いデータブックは切り出さず、バージョンアップもしない
            page1.delete();
            // page1 stays missing, which shows the unchanged book was not cut again. A count of 1
            // shows the old row was not copied twice.
            call("/svyMain", "LangId", "1");
            assertFalse(page1.exists());
            assertEquals(1L, query("SELECT COUNT(*) FROM SVY_MACHINE_DATA"));
        } finally {
            // Old tables are dropped because the in-memory database outlives the test.
            oldSql("DROP TABLE SVY_CONF", "DROP TABLE SVY_MACHINE_DATA");
        }
    }

    @Test
    public void languageAndMachineInfoAreSet() throws Exception {
        // A start without LangId still lets the top screen set language 1 and the machine fields.
        // axis_num 2 becomes both the user's axis count and the bean's maximum.
        call("/svyMain");
        MockHttpServletResponse response = top("0", "3", "2");
        assertEquals("/svyTop.jsp", response.getForwardedUrl());
        assertEquals(1, takokugo().getNowLangId());
        assertEquals("Lathe", takokugo().getTexts().get("MACHINE_KIND_3"));
        assertEquals("ACME", user().getCustmerName());
        assertEquals(3, user().getMachineKindId());
        assertEquals("M/1.0", user().getMachineName());
        assertEquals(2, user().getAxisNum());
        assertEquals(2, md().getMaxAxisNum());
    }

    @Test
    public void machineInputSetsDefaultAxisNamesAndResetsResultsOnAxisCountChange() throws Exception {
        call("/svyMain", "LangId", "1");
        // Machine kind 3 with three axes gives default names X, Z and "", and each axis starts as
        // "Not selected".
        assertEquals("/svyMachine.jsp", top("1", "3", "3").getForwardedUrl());
        svyMachineDataBean md = md();
        String[] lathe = {"X", "Z", ""};
        for (int i = 1; i <= 3; i++) {
            md.setAxisNum(i);
            assertEquals(lathe[i - 1], md.getAxisName());
            assertEquals("Not selected", md.getResultMemo());
        }
        md.setAxisNum(1);
        md.setMotorId(5);
        // 軸数が同じなら結果はそのまま、名前のある軸もそのまま
        top("1", "1", "3");
        // Switching to kind 1 with the same three axes keeps motor 5 and the named axes. Empty
        // axis 3 takes kind 1's third default, "Z".
        md.setAxisNum(1);
        assertEquals(5, md.getMotorId());
        md.setAxisNum(2);
        assertEquals("Z", md.getAxisName());
        md.setAxisNum(3);
        assertEquals("Z", md.getAxisName());
        // Changing the axis count from 3 to 4 resets results, so motor 5 becomes 0.
        top("1", "1", "4");
        md.setAxisNum(1);
        assertEquals(0, md.getMotorId());

        // A new session has no earlier names, so kind 1 with three axes gives X, Y and Z.
        session = new MockHttpSession(context);
        call("/svyMain", "LangId", "1");
        top("1", "1", "3");
        String[] center = {"X", "Y", "Z"};
        for (int i = 1; i <= 3; i++) {
            md().setAxisNum(i);
            assertEquals(center[i - 1], md().getAxisName());
        }
    }

    @Test
    public void savedListHoldsLoginRowsNewestFirst() throws Exception {
        // Only rows for login SVY are listed, newest first. "new" (2021) comes before "old"
        // (2020), and the MSW row is left out.
        sql("INSERT INTO SVY_MACHINE_DATA (LOGIN_NAME, CUSTMER_NAME, MACHINE_NAME, SAVE_COMMENT, SAVE_DATE) VALUES"
            + " ('SVY', 'A', 'old', '', TIMESTAMP '2020-01-01 00:00:00'),"
            + " ('SVY', 'B', 'new', '', TIMESTAMP '2021-01-01 00:00:00'),"
            + " ('MSW', 'C', 'other', '', TIMESTAMP '2022-01-01 00:00:00')");
        call("/svyMain");
        assertEquals("/svyMachineInfoList.jsp", top("2", "1", "2").getForwardedUrl());
        CachedRowSet rs = ((svyMachineDataSaveBean)session.getAttribute("SVY_machineDataSave")).getMachineDataList();
        assertTrue(rs.next());
        assertEquals("new", rs.getString("MACHINE_NAME"));
        assertTrue(rs.next());
        assertEquals("old", rs.getString("MACHINE_NAME"));
        assertFalse(rs.next());
    }

    @Test
    public void screensAndBackButtons() throws Exception {
        call("/svyMain");
        assertEquals("/svyDownload.jsp", top("3", "1", "2").getForwardedUrl());
        assertEquals("/svyMachineDataImport.jsp", top("5", "1", "2").getForwardedUrl());
        // Screen number 0 on the import and download screens returns to the top screen.
        assertEquals("/svyTop.jsp", call("/svyImport", "SVY_import_dispNum", "0").getForwardedUrl());
        assertEquals("/svyTop.jsp", call("/svyDownload", "SVY_download_dispNum", "0").getForwardedUrl());
    }

    @Test
    public void exitInvalidatesSessionAndRedirectsWithLanguage() throws Exception {
        // Screen 4 invalidates the session and redirects to the start URL carrying the language.
        call("/svyMain", "LangId", "1");
        MockHttpServletResponse response = top("4", "1", "2");
        assertTrue(session.isInvalid());
        assertEquals("./svyMain?LangId=1", response.getRedirectedUrl());
    }

    /** setter に順に違う値を入れる（除外名以外） */
    private static int fill(Object bean, int n, String... skip) throws Exception {
        List skipList = Arrays.asList(skip);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterTypes().length == 1
                && !skipList.contains(m.getName().substring(3))) {
                Class type = m.getParameterTypes()[0];
                n++;
                m.invoke(bean, type == int.class ? (Object)n : type == double.class ? (Object)(n + 0.5) : "v" + n);
            }
        }
        return n;
    }

    /** getter の値が同じこと（除外名以外） */
    private static void assertBeanEquals(Object expected, Object actual, String... skip) throws Exception {
        List skipList = Arrays.asList(skip);
        for (Method m : expected.getClass().getMethods()) {
            if (m.getName().startsWith("get") && m.getParameterTypes().length == 0
                && m.getDeclaringClass() != Object.class && !skipList.contains(m.getName().substring(3))) {
                assertEquals(m.getName(), m.invoke(expected), m.invoke(actual));
            }
        }
    }

    @Test
    public void exportedMachineDataImportsBackWithSpindleResults() throws Exception {
        // An SP amp row with id 10 lets spindle results be computed for amp 10 below.
        sql("INSERT INTO SVY_SP_AMP_MST (SP_AMP_ID, MINIMUM_CAPACITY, BETA_750W, BETA_11000W) VALUES (10, 1.0, 1, 1)");
        call("/svyMain", "LangId", "1");
        top("1", "3", "2");
        UserInfoBean user = user();
        svyMachineDataBean md = md();
        // One of each unit keeps the arrays small and the index-0 lookups valid.
        user.setSpindleNum(1);
        user.setToolSpindleNum(1);
        user.setOtherMotorNum(1);
        user.setPowerSupplyNum(1);
        md.setMaxSpindleNum(1);
        md.setMaxToolSpindleNum(1);
        md.setMaxOtherMotorNum(1);
        md.setMaxPowerSupplyNum(1);
        int n = 0;
        // Count, cursor and import-flag setters are skipped so filling cannot change the bean's
        // structure.
        for (int i = 1; i <= 2; i++) {
            md.setAxisNum(i);
            n = fill(md, n, "AxisNum", "MaxAxisNum", "MaxSpindleNum", "MaxToolSpindleNum", "MaxOtherMotorNum",
                "MaxPowerSupplyNum", "MaxIntegratedDriveUnitNum", "ImportFlag");
        }
        md.svyServoReCalculation(true);
        SpindleDataBean sp = (SpindleDataBean)md.getSpindleArray().get(0);
        // Computed results are skipped by fill and checked separately after import. The setters
        // below overwrite filled values with ones the calculation accepts.
        n = fill(sp, n, "Calc_motorOutput", "MinAppropriateRange", "MaxAppropriateRange", "ResultSetting");
        sp.setAmpId(10);
        sp.setMakisenKirikae(0);
        sp.setTeikakuOutputKirikae(0);
        sp.setTeikakuJikan(3);
        sp.setTeikakuOutput(11.0);
        sp.setRenzokuOutput(2.0);
        // fill skips ResultSetting, so it is set to 1 here to check that it survives the round
        // trip.
        n = fill(md.getToolSpindleDataBean(1), n, "ResultSetting");
        md.getToolSpindleDataBean(1).setResultSetting(1);
        n = fill(md.getOtherMotorDataBean(1), n, "ResultSetting");
        md.getOtherMotorDataBean(1).setResultSetting(1);
        PowerSupplyDataBean ps = (PowerSupplyDataBean)md.getPowerSupplyArray().get(0);
        fill(ps, n, "PowerSupplyNo");
        ps.setPowerSupplyNo(1);

        MockHttpServletResponse download = call("/svyDownload", "SVY_download_dispNum", "1");
        assertEquals("text/xml", download.getContentType());
        // The download file name comes from machine name "M/1.0" with the slash and dot dropped:
        // "M10.xml".
        assertEquals("attachment; filename=\"M10.xml\"", download.getHeader("Content-Disposition"));
        File file = temp.newFile("M10.xml");
        FileUtils.writeByteArrayToFile(file, download.getContentAsByteArray());

        // A fresh session shows that everything compared afterwards comes from the file.
        session = new MockHttpSession(context);
        call("/svyMain", "LangId", "1");
        top("5", "1", "0");
        MockHttpServletResponse response = call("/svyImport", "SVY_import_dispNum", "1", "xml_file_path", file.getPath());
        assertEquals("/svyMachine.jsp", response.getForwardedUrl());
        assertEquals(0, md().getImportFlag());
        assertBeanEquals(user, user());
        for (int i = 1; i <= 2; i++) {
            md.setAxisNum(i);
            md().setAxisNum(i);
            // The two array getters are compared element by element below. SaveDataRestoreFlag is
            // expected to read 1 after import rather than the filled value.
            assertBeanEquals(md, md(), "ResultMemo", "SaveDataRestoreFlag", "SpindleArray", "PowerSupplyArray",
                "IntegratedDriveUnitArray");
            assertEquals(1, md().getSaveDataRestoreFlag());
        }
        SpindleDataBean restored = (SpindleDataBean)md().getSpindleArray().get(0);
        assertBeanEquals(sp, restored, "Calc_motorOutput", "MinAppropriateRange", "MaxAppropriateRange", "ResultSetting");
        // These results come from the calculation run on import, not from the file, so they are
        // asserted with their own values.
        assertEquals(5.5, restored.getCalc_motorOutput(), 1e-9);
        assertEquals(0.4, restored.getMinAppropriateRange(), 0);
        assertEquals(11.0, restored.getMaxAppropriateRange(), 0);
        assertEquals(1, restored.getResultSetting());
        assertBeanEquals(md.getToolSpindleDataBean(1), md().getToolSpindleDataBean(1));
        assertBeanEquals(md.getOtherMotorDataBean(1), md().getOtherMotorDataBean(1));
        assertBeanEquals(ps, md().getPowerSupplyArray().get(0));
    }

    @Test
    public void badFileSetsImportFlag() throws Exception {
        File file = temp.newFile("bad.xml");
        FileUtils.writeStringToFile(file, "<x/>", "UTF-8");
        call("/svyMain");
        top("1", "1", "2");
        // A well-formed file that is not machine data still forwards to the machine screen, but
        // the import flag reads 1 instead of 0.
        MockHttpServletResponse response = call("/svyImport", "SVY_import_dispNum", "1", "xml_file_path", file.getPath());
        assertEquals("/svyMachine.jsp", response.getForwardedUrl());
        assertEquals(1, md().getImportFlag());
    }
}
