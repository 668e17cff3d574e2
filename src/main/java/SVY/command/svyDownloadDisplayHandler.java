/*
 * Acts on the download screen's SVY_download_dispNum parameter: 0 forwards to the top page, 1
 * exports the machine data as XML, and any other number leaves the response unwritten. A missing
 * or non-numeric parameter makes Integer.parseInt throw NumberFormatException.
 */
package SVY.command;

import SVY.DOMMachineData;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class svyDownloadDisplayHandler extends Handler {

	/**
	 * コンストラクタ
	 *
	 * @param invoker ハンドラを呼び出すサーブレット
	 */
	public svyDownloadDisplayHandler(HttpServlet invoker) {
		super(invoker);
	}
	/**
	 * ハンドラでの処理<br>
	 * 呼び出し画面を判断して該当画面へ遷移する
	 */
	protected void executeSub(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {

		// 呼び出し画面判断データの読み込み
		int SVY_download_display_Num = (Integer.parseInt(request.getParameter("SVY_download_dispNum")));

		// TOP画面へ戻る
		if (SVY_download_display_Num == 0) {

			invoker.getServletContext().getRequestDispatcher("/svyTop.jsp")
						.forward(request, response);

		// XMLデータのエクスポート
		} else if (SVY_download_display_Num == 1) {

			// UserInfoBean replaces its machine kind with the current language's text, and the
			// machine data bean gets the same language step before DOMMachineData writes the
			// export.
			svyUserInfo.svyTakokugoSyori(request, response);
			svyMachineData.svyTakokugoSyori(request, response);

			new DOMMachineData().exportXML(request, response);
		}
	}
}
