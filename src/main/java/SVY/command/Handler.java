/*
 * Base for request handlers: execute first ties the handler to an HTTP session and makes sure the
 * user info, machine data and language beans exist there, then passes control to the subclass's
 * executeSub. The three beans are stored as session attributes under fixed keys, so any code that
 * reads those keys sees the same objects these fields point at. executeSub can rely on every field
 * being set.
 */
package SVY.command;

import SVY.common.TakokugoBean;
import SVY.common.UserInfoBean;
import SVY.svyMachineDataBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * ハンドラの基底クラス
 */
public abstract class Handler {

    /** ハンドラを呼び出すサーブレット */
    protected HttpServlet invoker;

    /** セッション */
    protected HttpSession mySession;

    /** ユーザ情報 */
    protected UserInfoBean svyUserInfo;

    /** マシンデータ */
    protected svyMachineDataBean svyMachineData;

    /** 国語データ */
    protected TakokugoBean svyTakokugo;

    /**
     * コンストラクタ
     *
     * @param invoker ハンドラを呼び出すサーブレット
     */
    public Handler(HttpServlet invoker) {
        this.invoker = invoker;
    }

    /**
     * 初期化<br>
     * セッションと各セッションオブジェクトを取得する（無ければ生成してセットする）
     */
    protected void initialize(HttpServletRequest request, HttpServletResponse response) {
        // The session is looked up only while mySession is null; once set, it is not refreshed
        // from later requests passed to the same instance.
        if (mySession == null) {
            mySession = request.getSession(true);
        }
        // Each bean is read by its key and created and stored only when absent, so its state
        // carries across requests in one session.
        svyUserInfo = (UserInfoBean)mySession.getAttribute("SVY_userInfo");
        if (svyUserInfo == null) {
            svyUserInfo = new UserInfoBean();
            mySession.setAttribute("SVY_userInfo", svyUserInfo);
        }
        svyMachineData = (svyMachineDataBean)mySession.getAttribute("SVY_machineData");
        if (svyMachineData == null) {
            svyMachineData = new svyMachineDataBean();
            mySession.setAttribute("SVY_machineData", svyMachineData);
        }
        svyTakokugo = (TakokugoBean)mySession.getAttribute("SVY_takokugo");
        if (svyTakokugo == null) {
            svyTakokugo = new TakokugoBean();
            mySession.setAttribute("SVY_takokugo", svyTakokugo);
        }
    }

    /**
     * ハンドラの実行
     */
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // initialize must come first because executeSub reads the bean fields it fills.
        initialize(request, response);
        executeSub(request, response);
    }

    /**
     * サブクラスでの処理
     */
    protected abstract void executeSub(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException;
}
