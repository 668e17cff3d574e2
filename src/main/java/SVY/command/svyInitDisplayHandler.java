/*
 * Serves the first request of a session. It sets the login name from the system style and loads
 * language data. It then splits changed PDF databooks from a databook folder three levels above
 * the web root into doc/databook. In standalone mode it runs a data version-up when needed, and
 * finally it forwards to the top page. Split times are kept in svyDatabook.properties in the
 * source folder, so a PDF is cut again only after its file time moves past the recorded value.
 */
package SVY.command;

import SVY.common.SystemConfig;
import SVY.common.Utility;
import SVY.common.exception.svyException;
import SVY.save.svyMachineDataVerUpforSABean;

import com.lowagie.text.DocumentException;

import databookcutter.PdfCutter;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;

public class svyInitDisplayHandler extends Handler {

    /**
     * コンストラクタ
     *
     * @param invoker ハンドラを呼び出すサーブレット
     */
    public svyInitDisplayHandler(HttpServlet invoker) {
        super(invoker);
    }

    /**
     * 初期化
     */
    protected void initialize(HttpServletRequest request, HttpServletResponse response) {
        // セッションの取得
        mySession = request.getSession(true);
        // mySession is assigned with getSession(true) before the base initialization, so a session
        // exists even on a request that arrives without one.
        super.initialize(request, response);
    }

    /**
     * ハンドラでの処理<br>
     * 初期表示処理
     */
    protected void executeSub(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // システムスタイルによる処理振分け
        String system_style = SystemConfig.getSystemStyle();
        // Web mode takes the container-authenticated user, which is null when the request is not
        // authenticated. Standalone uses a fixed name, and any other style gets a different fixed
        // name.
        if ("Web".equals(system_style)) {
            svyUserInfo.setLoginName(request.getRemoteUser());
        } else if ("Standalone".equals(system_style)) {
            svyUserInfo.setLoginName("SVY");
        } else {
            svyUserInfo.setLoginName("MSW");
        }

        // 各種国語データをセットする
        svyTakokugo.setNowLangId(Integer.parseInt(Utility.getLangId(request)));
        // 国語データの設定
        svyTakokugo.svyTakokugoData();

        // -----------------------------------------------databookの切り出し---------------------------------------------
        // PDFのデータブック切り出し
        PdfCutter pdfCutter = new PdfCutter(request);
        // データブックフォルダの取得
        String databookBasePath = new File(request.getSession().getServletContext().getRealPath("/"), "../../../databook")
            + File.separator;
        // 切り出したデータブック格納用フォルダの取得
        String databookWorkPath = request.getSession().getServletContext().getRealPath("doc/databook")
            + File.separator;
        // データブックフォルダの情報を取得する
        File[] databookFiles = new File(databookBasePath).listFiles();
        // listFiles returns null when the databook folder is missing or is not a directory;
        // splitting and saving the properties are then skipped entirely.
        if (databookFiles != null) {
            // プロパティ情報の取得
            String filename = new File(request.getSession().getServletContext()
                    .getRealPath("/"), "../../../databook")
                + File.separator + "svyDatabook.properties";

            Properties prop = Utility.loadProperties(filename);

            // プロパティファイル情報が空の場合、切り出したデータブック格納用フォルダをクリーンする
            if (prop.isEmpty()) {
                // With no recorded times, every PDF below counts as changed, so old split output
                // is cleared before it is produced again.
                File workFolder = new File(databookWorkPath);
                if (workFolder.isDirectory()) {
                    FileUtils.cleanDirectory(workFolder);
                }
            }
            // データブックフォルダ内の更新されたPDFファイルを切り出す
            for (int i = 0; i < databookFiles.length; i++) {
                // Unseen files default to 0, so they are always split. For example, a recorded
                // value of 1000 with lastModified 1500 triggers a split, while equal times skip
                // the file.
                if (databookFiles[i].isFile() && databookFiles[i].getName().toLowerCase().endsWith(".pdf")
                    && databookFiles[i].lastModified() > Long.parseLong(prop.getProperty(databookFiles[i].getName(), "0"))) {
                    // A split error is only logged. The file's time is still recorded afterwards,
                    // so that PDF is not tried again until it changes.
                    try {
                        pdfCutter.cut(databookWorkPath, databookFiles[i].getCanonicalPath());
                    } catch (DocumentException e) {
                        System.out.println("DataBook Split Error !!" + e.getMessage());
                        e.printStackTrace();
                    }
                    // プロパティ情報の更新
                    prop.setProperty(databookFiles[i].getName(), Long.toString(databookFiles[i].lastModified()));
                }
            }
            // Saved on every pass through this block, so the times recorded above carry over to
            // the next session start.
            Utility.saveProperties(filename, prop);
        }
        // スタンドアロンバージョンの場合
        if ("Standalone".equals(system_style)) {
            // The version-up bean is stored under SVY_machineDataVerUp, so later requests in the
            // same session reuse it instead of creating another.
            svyMachineDataVerUpforSABean svyMachineDataVerUpSA;
            // セッションにバージョンアップ用オブジェクトが存在しない場合は、生成する
            if (mySession.isNew() || mySession.getAttribute("SVY_machineDataVerUp") == null) {
                svyMachineDataVerUpSA = new svyMachineDataVerUpforSABean();
                // セッションにセットする
                mySession.setAttribute("SVY_machineDataVerUp", svyMachineDataVerUpSA);
            } else {
                svyMachineDataVerUpSA = (svyMachineDataVerUpforSABean)mySession.getAttribute("SVY_machineDataVerUp");
            }

            try {
                // 設定データが0の場合はDBのバージョンアップを行う
                double svyAssembleData = svyMachineDataVerUpSA.getConfData(2);
                // Configuration entry 2 reading exactly zero triggers the version-up. A
                // svyException is only logged, and the top page is shown either way.
                if (svyAssembleData == 0) {
                    svyMachineDataVerUpSA.svyMachineDataVersionUp();
                }
            } catch (svyException e) {
                System.out.println("DB version up Error !!" + e);
            }
        }
        // TOP画面へ遷移する
        invoker.getServletContext().getRequestDispatcher("/svyTop.jsp").forward(request, response);
    }
}
