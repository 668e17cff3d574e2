/*
 * Loads the saved-machine list of the logged-in user into a CachedRowSet that stays on the bean
 * for display. The login name comes from the session's SVY_userInfo bean.
 */
package SVY.save;

import SVY.common.PoolManager;
import SVY.common.UserInfoBean;
import SVY.common.dao.dbAccess;
import SVY.common.exception.svyException;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.rowset.CachedRowSet;

/**
 * 保存されたマシンデータの一覧
 */
public class svyMachineDataSaveBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 保存リスト（新しい順） */
    private CachedRowSet machineDataList;

    /**
     * ログイン名の保存リストを読み込む
     */
    public void svyMachineDataSaveList(HttpServletRequest request, HttpServletResponse response)
        throws svyException {
        // The session must hold SVY_userInfo; otherwise the getLoginName call below throws
        // NullPointerException.
        UserInfoBean svyUserInfo = (UserInfoBean)request.getSession().getAttribute("SVY_userInfo");
        dbAccess dbAcc = new dbAccess();
        try {
            PreparedStatement stmt = dbAcc.getConnection().prepareStatement(
                "SELECT SAVE_ID, CUSTMER_NAME, MACHINE_NAME, SAVE_COMMENT, SAVE_DATE FROM SVY_MACHINE_DATA"
                + " WHERE LOGIN_NAME = ? ORDER BY SAVE_DATE DESC, SAVE_ID DESC");
            stmt.setString(1, svyUserInfo.getLoginName());
            // A disconnected CachedRowSet is filled because the connection is closed in finally,
            // and the rows must stay readable after that.
            CachedRowSet rowSet = PoolManager.getCachedRowSet();
            rowSet.populate(stmt.executeQuery());
            // Assigned only after populate succeeds, so on an SQLException the previous list, or
            // null, is kept.
            machineDataList = rowSet;
        } catch (SQLException e) {
            throw new svyException(e);
        } finally {
            dbAcc.disposeConnection();
        }
    }

    public CachedRowSet getMachineDataList() {
        return machineDataList;
    }
}
