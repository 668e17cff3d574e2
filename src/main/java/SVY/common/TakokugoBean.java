/*
 * Session bean that holds the current language id and the key-to-text map for it. svyTakokugoData
 * must be called after setNowLangId before getTexts reflects the new language, and until the first
 * load the map is empty.
 */
package SVY.common;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 国語データ（0:日本語、1:英語）を表すJava Beans
 */
public class TakokugoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 現在の国語Id */
    private int nowLangId;

    /** 国語データ（キー → 文字列） */
    private HashMap texts = new HashMap();

    public int getNowLangId() {
        return nowLangId;
    }

    public void setNowLangId(int aValue) {
        nowLangId = aValue;
    }

    /**
     * 現在の国語Idの国語データを svyTakokugo_<国語Id>.properties (UTF-8) から読み込む
     */
    public void svyTakokugoData() throws IOException {
        Properties prop = new Properties();
        // The resource name comes from the id, e.g. id 1 loads /svyTakokugo_1.properties; if that
        // resource is absent the stream is null and the reader constructor throws.
        InputStreamReader reader = new InputStreamReader(
            getClass().getResourceAsStream("/svyTakokugo_" + nowLangId + ".properties"), "UTF-8");
        try {
            prop.load(reader);
        } finally {
            reader.close();
        }
        // The map is replaced, not merged, so keys from the previous language do not linger.
        texts = new HashMap(prop);
    }

    /**
     * 国語データを返します（画面用）。
     */
    public Map getTexts() {
        return texts;
    }
}
