/*
 * Supplies fixed build information: version strings assembled from constant parts, the deployment
 * style and checks on it, plus the image directory path for a web request. Every value except the
 * image path comes from compile-time constants, so those results are the same on every call.
 */
package SVY.common;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * システム設定情報クラス
 *  
 *  ・システムのバージョン情報取得
 */
public final class SystemConfig {

    /** メジャーバージョンを保持します */
    private static final int MAJOR_VERSION = 5;

    /** マイナーバージョンを保持します */
    private static final int MINOR_VERSION = 4;

    /** メンテナンスバージョンを保持します */
    private static final int MAINTENANCE_VERSION = 0;

    /** リビジョンを保持します */
    private static final String REVISION = "";

    /** システム構成を保持します */
    private static final String SYSTEM_STYLE = "Standalone";


    /** コンストラクタを隠蔽します */
    private SystemConfig() {
    }


    /**
     * バージョン情報取得ロジック
     * 
     * @return バージョン情報
     */
    public static String getVersionString() {
        StringBuffer buffer = new StringBuffer();
        // Minor and maintenance parts are appended with no dot between them, so 5, 4 and 0 give
        // "Ver.5.40".
        buffer.append("Ver.").append(MAJOR_VERSION).append(".").append(MINOR_VERSION)
                .append(MAINTENANCE_VERSION);
        // A " rev." suffix is added only when REVISION has text.
        if (REVISION.length() != 0) {
            buffer.append(" rev.").append(REVISION);
        }
        return buffer.toString();
    }


    /**
     * ＸＭＬフォーマット用バージョン情報取得ロジック
     * 
     * @return バージョン情報
     */
    public static String getVersionXML() {
        StringBuffer buffer = new StringBuffer();
        // Same digits as getVersionString without the "Ver." prefix or revision, so 5, 4 and 0
        // give "5.40".
        buffer.append(MAJOR_VERSION).append(".").append(MINOR_VERSION)
                .append(MAINTENANCE_VERSION);
        return buffer.toString();
    }


    /**
     * システム構成取得ロジック
     * 
     * @return システム構成
     */
    public static String getSystemStyle() {
        return SYSTEM_STYLE;
    }


    /**
     * 構成条件判定ロジック
     * 
     * @return 構成条件がStandaloneである場合はtrue、それ以外はfalseを返却します。
     */
    public static boolean isSystemStyleStandalone() {
        // The "Test" style counts as both Standalone and Web, so this check and isSystemStyleWeb
        // both return true for it.
        if (("Standalone".equals(getSystemStyle()) || ("Test"
                .equals(getSystemStyle())))) {
            return true;
        }
        return false;
    }


    /**
     * 構成条件判定ロジック
     * 
     * @return 構成条件がWebである場合はtrue、それ以外はfalseを返却します。
     */
    public static boolean isSystemStyleWeb() {
        if (("Web".equals(getSystemStyle()) || ("Test".equals(getSystemStyle())))) {
            return true;
        }
        return false;
    }


    /**
     * 画像ファイル保存ディレクトリを返します
     * @param aReqObj リクエストオブジェクト
     * @return 画像ディレクトリのパス（末尾に区切り文字付き）
     */
    public static String getImagesDir(HttpServletRequest aReqObj) {
        // Resolves the "images" folder inside the web application root through the servlet context
        // and appends the platform separator, so callers can append a file name directly.
        return aReqObj.getSession().getServletContext().getRealPath("images")
                + File.separator;
    }
}
