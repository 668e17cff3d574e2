/*
 * Dispatches top-page actions by the SVY_top_dispNum parameter. 0 switches language and reloads
 * the top page; 1 opens machine input after giving blank axes default names; 2 lists saved machine
 * data; 3 opens downloads; 4 ends the session and redirects to the main servlet; 5 opens import.
 * The language bean is taken from or put into the session first, and both user info and machine
 * data run their language step before the action is read. Cases 0, 1 and 2 copy the customer name,
 * machine kind, machine name and axis count from the form, and clear the save comment.
 */
package SVY.command;

import SVY.common.TakokugoBean;
import SVY.common.Utility;
import SVY.common.exception.svyException;
import SVY.save.svyMachineDataSaveBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class svyTopDisplayHandler extends Handler {

    /**
     * コンストラクタ
     *
     * @param invoker ハンドラを呼び出すサーブレット
     */
    public svyTopDisplayHandler(HttpServlet invoker) {
        super(invoker);
    }

    /**
     * ハンドラでの処理<br>
     * 呼び出し画面を判断して該当画面へ遷移する
     */
    protected void executeSub(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // スローアウェイオブジェクトの作成
        TakokugoBean svyTakokugo;

        // セッションより、スローアウェイオブジェクトを取得
        if (mySession.isNew() || mySession.getAttribute("SVY_takokugo") == null) {
            // A new session, or one without SVY_takokugo, gets a fresh language bean stored there.
            // Otherwise the stored bean is reused, so the chosen language lasts across requests.
            svyTakokugo = new TakokugoBean();
            mySession.setAttribute("SVY_takokugo", svyTakokugo);
        } else {
            svyTakokugo = (TakokugoBean)mySession.getAttribute("SVY_takokugo");
        }

        /* ---- 各セッションオブジェクトから必要な情報を取り出す ---- */
        svyUserInfo.svyTakokugoSyori(request, response);

        // These steps run for every action before the action number is parsed. A missing or
        // non-numeric SVY_top_dispNum makes parseInt throw NumberFormatException after they have
        // run.
        svyMachineData.svyTakokugoSyori(request, response);

        // 呼び出し画面判断データの読み込み
        int SVY_top_display_Num = (Integer.parseInt(request.getParameter("SVY_top_dispNum")));

        // 国語切り替え画面
        if (SVY_top_display_Num == 0) {

            // 国語Idの読み込み
            int newLangId = Integer.parseInt(Utility.getLangId(request));
            //読み込んだ国語Idを各セットする
            svyTakokugo.setNowLangId(newLangId);
            // 各種国語データをセットする
            svyTakokugo.svyTakokugoData();

            // お客さま名の読み込み
            String newCustmerName = request.getParameter("custmer_name");
            // In case 0 the new language is applied before the form values are stored, so the
            // reloaded top page shows both.
            svyUserInfo.setCustmerName(newCustmerName);

            // 対象マシン種別の読み込み
            int newMachineKindId = Integer.parseInt(request.getParameter("machine_kind_id"));
            svyUserInfo.setMachineKindId(newMachineKindId);

            // 対象マシン名の読み込み
            String newMachineName = request.getParameter("machine_name");
            svyUserInfo.setMachineName(newMachineName);

            // 保存用コメントの初期化
            svyUserInfo.setSaveComment("");

            // 制御軸軸数の読み込み
            int newAxisNum = Integer.parseInt(request.getParameter("axis_num"));
            svyUserInfo.setAxisNum(newAxisNum);
            // The axis count is written to both user info and machine data; each of cases 0, 1 and
            // 2 keeps this pair in step.
            svyMachineData.setMaxAxisNum(newAxisNum);

            // TOP画面へ遷移する
            invoker.getServletContext().getRequestDispatcher("/svyTop.jsp").forward(request, response);
        }

        // 切り替え画面
        if (SVY_top_display_Num == 1) {

            // お客さま名の読み込み
            String newCustmerName = request.getParameter("custmer_name");
            svyUserInfo.setCustmerName(newCustmerName);

            // 対象マシン種別の読み込み
            int newMachineKindId = Integer.parseInt(request.getParameter("machine_kind_id"));
            svyUserInfo.setMachineKindId(newMachineKindId);

            // 対象マシン名の読み込み
            String newMachineName = request.getParameter("machine_name");
            svyUserInfo.setMachineName(newMachineName);

            // 保存用コメントの初期化
            svyUserInfo.setSaveComment("");

            // 制御軸軸数の変更前判定用
            int oldAxisNum = svyUserInfo.getAxisNum();

            // 制御軸軸数の読み込み
            int newAxisNum = Integer.parseInt(request.getParameter("axis_num"));
            // The old count was read just before this overwrite and is compared at the end to
            // decide whether results must be reset.
            svyUserInfo.setAxisNum(newAxisNum);
            svyMachineData.setMaxAxisNum(newAxisNum);

            // The default naming below uses the count as machine data reports it after the update.
            int maxAxisNum = svyMachineData.getMaxAxisNum();

            // ---未設定の軸名に既定の軸名をセット（マシン種別により異なる）
            if (newMachineKindId == 3) {
                if (maxAxisNum >= 1) {
                    svyMachineData.setAxisNum(1);
                    if ("".equals(svyMachineData.getAxisName())) {
                        svyMachineData.setAxisName("X");
                    }
                }

                if (maxAxisNum >= 2) {
                    svyMachineData.setAxisNum(2);
                    if ("".equals(svyMachineData.getAxisName())) {
                        svyMachineData.setAxisName("Z");
                    }
                }

                if (maxAxisNum >= 3) {
                    for (int i = 3; i <= maxAxisNum; i++) {
                        svyMachineData.setAxisNum(i);
                        if ("".equals(svyMachineData.getAxisName())) {
                            svyMachineData.setAxisName("");
                        }
                    }
                }
            } else {
                // For every kind other than 3, for example 5 blank axes give X, Y and Z on axes 1
                // to 3, and axes 4 and 5 stay blank.
                if (maxAxisNum >= 1) {
                    svyMachineData.setAxisNum(1);
                    if ("".equals(svyMachineData.getAxisName())) {
                        svyMachineData.setAxisName("X");
                    }
                }

                if (maxAxisNum >= 2) {
                    svyMachineData.setAxisNum(2);
                    if ("".equals(svyMachineData.getAxisName())) {
                        svyMachineData.setAxisName("Y");
                    }
                }

                if (maxAxisNum >= 3) {
                    svyMachineData.setAxisNum(3);
                    if ("".equals(svyMachineData.getAxisName())) {
                        svyMachineData.setAxisName("Z");
                    }
                }

                if (maxAxisNum >= 4) {
                    for (int i = 4; i <= maxAxisNum; i++) {
                        svyMachineData.setAxisNum(i);
                        if ("".equals(svyMachineData.getAxisName())) {
                            svyMachineData.setAxisName("");
                        }
                    }
                }
            }

            // 初期メモ入れ
            svyMachineData.svyResultAllMemoInit();

            // 軸数が変更されたならば計算結果を初期化する
            if (oldAxisNum != newAxisNum) {
                // Results are reset only when the axis count changes, for example from 3 to 4.
                // Resubmitting the same count keeps earlier calculations.
                svyMachineData.svyInitResultAll_ps();
            }
            // マシン関連情報の入力画面へ遷移する
            invoker.getServletContext().getRequestDispatcher("/svyMachine.jsp").forward(request, response);

        // 読み込み画面
        } else if (SVY_top_display_Num == 2) {
        	// スローアウェイオブジェクトの作成
        	svyMachineDataSaveBean svyMachineDataSave;
        	// セッションより、スローアウェイオブジェクトを取得
            mySession = request.getSession();
        	// The save bean is cached in the session under SVY_machineDataSave. A listing error is
        	// only logged, so the form values are still stored and the list page still opens.
        	if (mySession.isNew() || mySession.getAttribute("SVY_machineDataSave") == null) {
        		svyMachineDataSave = new svyMachineDataSaveBean();
                mySession.setAttribute("SVY_machineDataSave", svyMachineDataSave);
        	} else {
        		svyMachineDataSave = (svyMachineDataSaveBean)mySession.getAttribute("SVY_machineDataSave");
        	}
        	try {
        		svyMachineDataSave.svyMachineDataSaveList(request,response);
        	} catch (svyException e) {
            	System.out.println("Machine Data List Error !!" + e);
        	}

        	// お客さま名の読み込み
            String newCustmerName = request.getParameter("custmer_name");
            svyUserInfo.setCustmerName(newCustmerName);

            // 対象マシン種別の読み込み
            int newMachineKindId = Integer.parseInt(request.getParameter("machine_kind_id"));
            svyUserInfo.setMachineKindId(newMachineKindId);

            // 対象マシン名の読み込み
            String newMachineName = request.getParameter("machine_name");
            svyUserInfo.setMachineName(newMachineName);

            // 保存用コメントの初期化
            svyUserInfo.setSaveComment("");

            // 制御軸軸数の読み込み
            int newAxisNum = Integer.parseInt(request.getParameter("axis_num"));
            svyUserInfo.setAxisNum(newAxisNum);
            svyMachineData.setMaxAxisNum(newAxisNum);

            // マシン関連情報の保存リスト画面へ遷移する
            invoker.getServletContext().getRequestDispatcher("/svyMachineInfoList.jsp").forward(request, response);
         // ダウンロード画面
        } else if (SVY_top_display_Num == 3) {
            // ダウンロード画面へ遷移する
            invoker.getServletContext().getRequestDispatcher("/svyDownload.jsp").forward(request, response);
         // 終了画面
        } else if (SVY_top_display_Num == 4) {
            // セッション無効化
            int oldLangId = svyTakokugo.getNowLangId();
            // The language id is read before invalidation so that it survives the session's end.
            // It is passed as LangId in the redirect so the main page opens in the same language.
            mySession.invalidate();

            // メイン画面へ遷移する
            response.sendRedirect("./svyMain?LangId=" + oldLangId);
        } else if (SVY_top_display_Num == 5) {
            // インポート画面へ遷移する
            invoker.getServletContext().getRequestDispatcher("/svyMachineDataImport.jsp").forward(request, response);
        }
    }
}
