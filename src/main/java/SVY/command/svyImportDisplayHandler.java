/*
 * Handles the import screen according to its SVY_import_dispNum parameter. Value 0 returns to the
 * top page. Value 1 clears the session machine data, loads an uploaded XML file into it,
 * recalculates the dependent equipment, counts integrated drive units and forwards to the machine
 * page. The machine data and user info objects used here are inherited from Handler.
 */
package SVY.command;

import SVY.DOMMachineData;
import SVY.spindle.SpindleDataBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class svyImportDisplayHandler extends Handler {

	/**
	 * コンストラクタ
	 *
	 * @param invoker ハンドラを呼び出すサーブレット
	 */
	public svyImportDisplayHandler(HttpServlet invoker) {
		super(invoker);
	}
	/**
	 * ハンドラでの処理<br>
	 * 呼び出し画面を判断して該当画面へ遷移する
	 */
	protected void executeSub(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {

		// 呼び出し画面判断データの読み込み
		int SVY_import_display_Num = (Integer.parseInt(request.getParameter("SVY_import_dispNum")));

		// TOP画面へ戻る
		if (SVY_import_display_Num == 0) {

			invoker.getServletContext().getRequestDispatcher("/svyTop.jsp")
						.forward(request, response);

		// XMLデータのインポート
		} else if (SVY_import_display_Num == 1) {

			//アップロードされたXMLファイルのフルパス取得
			String filePath = request.getParameter("xml_file_path");
			
			//インポート前にマシンデータをクリア
			svyMachineData.svyMachineDataClear();
			
			// 初期メモ入れ
			svyMachineData.svyResultAllMemoInit();

			// A failed import is caught and flagged with 1 so that the recalculation and the
			// forward below still run, on whatever data the clear and the partial import left
			// behind.
			try{
				// Data import
				DOMMachineData domMachineData = new DOMMachineData();
				domMachineData.importXML(request,response,filePath);

			}catch(Exception e){
				// XMLデータ取り込み失敗フラグの設定
				svyMachineData.setImportFlag(1);
				System.out.println("XML Data Restore Error !!");
				e.printStackTrace();
			}

			//Import後ただちに各種再計算を実行
			// サーボ、スピンドル、電源、マルチアンプ、一体型ドライブ機器の再設定・再計算
			boolean servoRecalcuration_flag = svyMachineData.svyServoReCalculation(true);
			boolean spindleReSetting_flag = svyMachineData.svySpindleReSetting();
			
			if (servoRecalcuration_flag && spindleReSetting_flag && svyMachineData.svyPowerSupplyReCalculation()){
				svyMachineData.svyMultiAmpReCalculation();
				svyMachineData.svyIntegratedDriveUnitReCalculation();
			}
			
			//一体型ドライブ機器の数量カウント
			int integratedDriveUnitNum = 0;
			// Counts the spindles that are flagged as multi-axis integrated drive units; for
			// example, 3 spindles with 2 flagged give 2.
			for(int i = 0;i < svyMachineData.getMaxSpindleNum();i++){
				if (((SpindleDataBean)svyMachineData.getSpindleArray().get(i)).isMultiAxisIntegratedDriveUnit()){
					integratedDriveUnitNum++;
				}
			}
			
				// The same count goes to both user info and machine data, keeping the two in
				// agreement.
				svyUserInfo.setIntegratedDriveUnitNum(integratedDriveUnitNum);
			
				svyMachineData.setMaxIntegratedDriveUnitNum(integratedDriveUnitNum);
			
			invoker.getServletContext().getRequestDispatcher("/svyMachine.jsp")
						.forward(request, response);
		}
	}
}
