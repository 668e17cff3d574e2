/*
 * Keeps a process-wide registry of named maps that callers use as shared object pools, and also
 * hands out new CachedRowSet instances. A pool is created on its first getPool request and
 * dropped, contents included, by clearPool. The registry and every pool are synchronized maps, so
 * single get and put calls on them are thread-safe.
 */
package SVY.common;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.rowset.CachedRowSet;

/**
 * プールマネージャクラス(static)
 */
public class PoolManager implements Serializable
{
    /** 
     * シリアルバージョンID
     */
    private static final long serialVersionUID = 1L;

    /** プールの辞書
     * [key] Object プール名
     * [value] Map プール
     */
    private static Map<String, Map<Object, Object> > poolsPool = Collections.synchronizedMap(new HashMap<String, Map<Object, Object> >());

    /**
     * 名前つきプールがすでに存在していれば返します。
     * 無ければ作成して返します。
     * @param aName プール名
     * @return プール
     */
    public static synchronized Map<Object, Object> getPool(String aName) {
        // Lookup and insert both run under the class lock, so concurrent getPool calls for a new
        // name create only one map and all of them receive it.
        Map<Object, Object> pool = poolsPool.get(aName);

        if (null == pool) {
            pool = Collections.synchronizedMap(new HashMap<Object, Object >());
            poolsPool.put(aName, pool);
        }

        return pool;
    }

    /**
     * 名前つきプールを削除します。
     * プール内に入っているオブジェクトも消去しますので、注意してください。
     * @param aName プール名
     * @return 削除できた場合にはtrue
     */
    public static boolean clearPool(String aName) {
        boolean hasClear = false;

        // The map is emptied as well as unregistered, so callers still holding it see it empty; a
        // later getPool with the same name creates a fresh map.
        Map<Object, Object> pool = poolsPool.get(aName);
        if (null != pool) {
            pool.clear();
            poolsPool.remove(aName);
            hasClear = true;
        }

        return hasClear;
    }

    /**
     * 新しくCachedRowSetImplのインスタンスを取得します。
     * @return インスタンス
     */
    public static CachedRowSet getCachedRowSet() {
        CachedRowSet rowSet = null;

        try {
            // Loads the JDK implementation class by name; any failure to load or instantiate it is
            // rethrown unchecked.
            rowSet = (CachedRowSet)Class.forName("com.sun.rowset.CachedRowSetImpl").newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }

        return rowSet;
    }

}
