/*
 * Converts the machine configuration held in two session beans, a UserInfoBean under SVY_userInfo
 * and a svyMachineDataBean under SVY_machineData, to and from an XML document whose root SVY
 * element carries a version attribute. Export builds one MACHINE_INFO element, then one element
 * per servo axis, spindle, tool spindle, other motor, power supply and integrated drive unit, each
 * with a 1-based no attribute, and streams the result to the HTTP response as a download. Import
 * parses a file, stores the root version in input_version, and restores the sections in a fixed
 * order, machine counts first, each through a flat map from tag name to text. The restore methods
 * compare input_version against thresholds, supplying defaults for tags that older files lack and
 * rewriting values whose encoding changed. Both public entry points reload the bean fields from
 * the session before any private method runs, and the private methods rely on that.
 */
package SVY;

import SVY.common.SystemConfig;
import SVY.common.UserInfoBean;
import SVY.common.Utility;
import SVY.othermotor.OtherMotorDataBean;
import SVY.powersupply.PowerSupplyDataBean;
import SVY.spindle.SpindleDataBean;
import SVY.toolspindle.ToolSpindleDataBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public class DOMMachineData {

	/**
	 * Character set used both to decode the imported file and as the ENCODING output property of
	 * the exported XML, so a file written by export is read back with the same charset on import.
	 */
	private final String enc = "UTF-8";

	/**
	 * Session user bean holding the machine-level names and counts; reassigned from the session at
	 * the start of importXML and exportXML, so the private methods below work on the bean of the
	 * request being handled.
	 */
	private UserInfoBean svyUserInfo;

	/**
	 * Session machine bean owning the per-axis values and the spindle, tool spindle, other motor,
	 * power supply and integrated drive unit data; the create methods read it and the restore
	 * methods write into it in place, so an import changes session state directly.
	 */
	private svyMachineDataBean svyMachineData;

	/**
	 * Format version of the file being imported, parsed from the root version attribute; only
	 * importXML sets it, and the restore methods compare it against 3.5, 3.6, 3.8, 4.0, 5.0, 5.1
	 * and 5.4 to decide which tags to read and which values to default or remap.
	 */
	private double input_version;

	/**
	 * Reads the XML file at filePath and overwrites the session beans with its contents; parse,
	 * I/O and number-format failures propagate to the caller as exceptions.
	 */
	public void importXML(HttpServletRequest request,
            HttpServletResponse response, String filePath )
			throws Exception {
		HttpSession mySession = request.getSession();
		// The beans are fetched before parsing so the restore methods write into the objects the
		// session already holds; no new bean is created and nothing is stored back with
		// setAttribute.
		svyUserInfo = (UserInfoBean) mySession.getAttribute("SVY_userInfo");
		svyMachineData = (svyMachineDataBean) mySession
				.getAttribute("SVY_machineData");
		// The DOCTYPE feature is set on the factory before newDocumentBuilder is called, because
		// factory features apply to builders created afterwards; a file containing a DOCTYPE makes
		// parse throw.
		DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
		// DOCTYPE宣言（外部エンティティ）を拒否する
		dbfactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		InputSource is = null;
		InputStreamReader reader = null;
        // The reader is created outside the try, so a missing or unreadable file throws from the
        // FileInputStream constructor before anything needs closing; once it exists, the finally
        // block closes it whether or not parsing succeeds. Because the parser receives a character
        // stream, it decodes with enc and does not act on an encoding named in the XML
        // declaration.
        reader = new InputStreamReader(new FileInputStream(filePath), enc);
		is = new InputSource(reader);
		DocumentBuilder docbuilder;
		Document document;
		Element root;

		try {
			docbuilder = dbfactory.newDocumentBuilder();
			// Parsing completes before the finally block runs, so the whole DOM is in memory and
			// the file handle is released before any bean is touched.
			document = docbuilder.parse(is);
		} finally {
			// 読み込みの成否にかかわらずファイルを閉じる
			reader.close();
		}
		root = document.getDocumentElement();
		// An absent version attribute yields empty text and a non-numeric one fails the same way;
		// either makes parseDouble throw here, before any restore method has written to the beans.
		// Example: version="5.4" gives 5.4, which takes the newest branch of every version gate
		// below.
		input_version = Double.parseDouble(root.getAttribute("version"));

		// Machine data is restored first because it sets the maximum counts on both beans, and the
		// later spindle, tool spindle and other motor restores read those counts when remapping
		// cross-references. Nothing is staged or rolled back: a failure in a later section leaves
		// the earlier sections already written to the session beans.
		restoreMachineData(document);
		restoreServoData(document);
		restoreSpindleData(document);
		// Tool spindles come after spindles, so the spindle remap uses the tool spindle count from
		// MACHINE_INFO, while the other motors restored next see any count that
		// restoreToolSpindleData raised.
		restoreToolSpindleData(document);
		restoreOtherMotorData(document);
		restorePowerSupplyData(document);
		restoreIntegratedDriveUnitData(document);
	}

	/**
	 * Serializes the session beans into XML and writes it to the response as a file download; any
	 * failure while building or writing is printed and rethrown as an IOException.
	 */
	public void exportXML(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		HttpSession mySession = request.getSession();
		svyUserInfo = (UserInfoBean) mySession.getAttribute("SVY_userInfo");
		svyMachineData = (svyMachineDataBean) mySession
				.getAttribute("SVY_machineData");

		String machineName = svyUserInfo.getMachineNameDisp();
		// The download name is the display machine name with characters removed by
		// fileNameSanitize, followed by ".xml"; for example "Line-1/A.B" becomes "Line-1AB.xml".
		String FileName = fileNameSanitize(machineName) + ".xml";
		try {
			// A new factory per export; no parser features are set because this builder only
			// creates an empty document and parses nothing.
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docbuilder;
			Document document;
			Element root;

			docbuilder = dbfactory.newDocumentBuilder();
			// A fresh empty document, so nothing from an earlier import or export is carried over.
			document = docbuilder.newDocument();

			root = document.createElement("SVY");
			// The version written here is what importXML later reads into input_version, so it
			// decides which branch of each version gate the restore methods take when this file is
			// imported again.
			root.setAttribute("version", SystemConfig.getVersionXML());
			document.appendChild(root);
			// MACHINE_INFO is appended first; import finds it by tag name rather than position,
			// but it must exist because restoreMachineData reads the first such element
			// unconditionally.
			root.appendChild(createMachineElement(document));

			// Each loop runs from 1 up to the count stored in svyMachineData and writes elements
			// in ascending number order; a count of zero writes no element of that kind. The loop
			// number becomes both the no attribute and the inner number tag, and import uses the
			// inner tag to pick the target slot.
			for (int i=1; i<=svyMachineData.getMaxAxisNum(); i++) {
				root.appendChild(createServoElement(document, i));
			}

			for (int i=1; i<=svyMachineData.getMaxSpindleNum(); i++) {
				root.appendChild(createSpindleElement(document, i));
			}

			for (int i=1; i<=svyMachineData.getMaxToolSpindleNum(); i++) {
				root.appendChild(createToolSpindleElement(document, i));
			}

			for (int i = 1; i <= svyMachineData.getMaxOtherMotorNum(); i++) {
				root.appendChild(createOtherMotorElement(document, i));
			}

			for (int i = 1; i <= svyMachineData.getMaxPowerSupplyNum(); i++) {
				root.appendChild(createPowerSupplyElement(document, i));
			}

			for (int i = 1; i <= svyMachineData.getMaxIntegratedDriveUnitNum(); i++) {
				root.appendChild(createIntegratedDriveUnitElement(document,i));
			}

			// The content type and Content-Disposition header are set before the output stream is
			// obtained and anything is written, since headers cannot change once the response body
			// is committed.
			response.setContentType("text/xml");
			response.setHeader("Content-Disposition","attachment; filename=\"" + URLEncoder.encode(FileName, "UTF8") +"\"");

			// The stream is supplied by the servlet container and is not closed here; the
			// transformer writes the complete document into it.
			OutputStream out = response.getOutputStream();
			StreamResult sr = new StreamResult(out);
			TransformerFactory tfactory = TransformerFactory.newInstance();
			// A transformer created without a stylesheet performs an identity copy of the DOM; no
			// indentation property is set, so no whitespace is inserted between elements and
			// re-importing the output adds no "#text" entries to the maps built by
			// convertXMLToMap.
			Transformer transformer = tfactory.newTransformer();
			// Declaring enc as the output encoding matches the charset importXML decodes with, so
			// names containing non-ASCII characters survive a round trip.
			transformer.setOutputProperty(OutputKeys.ENCODING,enc);
			transformer.transform(new DOMSource(document),sr);

		} catch (Exception e) {
			// Any exception, including one thrown by a bean getter or by the transformer, is
			// printed and wrapped, so callers handle a single IOException type.
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	/**
	 * 指定された名前のElementノードを作成し、指定された文字列のTextノードを追加したものを戻します。
	 *
	 * @param document
	 *            Documentオブジェクト
	 * @param elementName
	 *            作成するElementノードの名前
	 * @param textValue
	 *            elementに追加するTextノードの文字列
	 * @return 追加されたTextノードを持つElementノード
	 */
	private Element createTextElement( Document document, String elementName,
			String textValue) {
		// String overload, chosen for getters that return text; the serializer escapes markup
		// characters such as < and & in text nodes, so free text such as customer names survives a
		// round trip.
		Element element = document.createElement(elementName);
		Text textnode = document.createTextNode(textValue);
		element.appendChild(textnode);
		// The element is returned unattached; each caller appends it to its own section element.
		return element;
	}
	
	/**
	 * 指定された名前のElementノードを作成し、指定された数値のTextノードを追加したものを戻します。
	 *
	 * @param document
	 *            Documentオブジェクト
	 * @param name
	 *            作成するElementノードの名前
	 * @param value
	 *            elementに追加するTextノードの数値
	 * @return 追加されたTextノードを持つElementノード
	 */
	private Element createTextElement(Document document, String name, Number value) {
		// Number overload: primitive getters are boxed and resolve here, and String.valueOf
		// produces Java's default text, so int 3 becomes "3" and double 300 becomes "300.0". The
		// restore side must parse each tag with a matching type, because new Integer("300.0")
		// throws.
		Element element = document.createElement(name);
		Text textnode = document.createTextNode(String.valueOf(value));
		element.appendChild(textnode);
		return element;
	}

	/**
	 * Machine-level tags come from svyUserInfo, while exportXML's loops use the counts in
	 * svyMachineData; restoreMachineDataSub writes the same counts to both beans, so the two agree
	 * after an import.
	 */
	private Element createMachineElement(Document document) throws Exception {
		Element machine = document.createElement("MACHINE_INFO");

		// These tag names, including the spelling CUSTMER_NAME, are the keys restoreMachineDataSub
		// looks up, so renaming a tag on one side alone breaks import.
		machine.appendChild(createTextElement(document, "CUSTMER_NAME", svyUserInfo.getCustmerName()));
		machine.appendChild(createTextElement(document, "MACHINE_KIND_ID", svyUserInfo.getMachineKindId()));
		machine.appendChild(createTextElement(document, "MACHINE_KIND", svyUserInfo.getMachineKind()));
		machine.appendChild(createTextElement(document, "MACHINE_NAME", svyUserInfo.getMachineName()));
		machine.appendChild(createTextElement(document, "MAX_AXIS_NUM", svyUserInfo.getAxisNum()));
		machine.appendChild(createTextElement(document, "MAX_SPINDLE_NUM", svyUserInfo.getSpindleNum()));
		machine.appendChild(createTextElement(document, "MAX_TOOLSPINDLE_NUM", svyUserInfo.getToolSpindleNum()));
		machine.appendChild(createTextElement(document, "MAX_OTHER_MOTOR_NUM", svyUserInfo.getOtherMotorNum()));
		machine.appendChild(createTextElement(document, "MAX_POWERSUPPLY_NUM", svyUserInfo.getPowerSupplyNum()));
		machine.appendChild(createTextElement(document, "MAX_INTEGRATED_DRIVE_UNIT_NUM", svyUserInfo.getIntegratedDriveUnitNum()));

		return machine;
	}
	
	/**
	 * Writes one SERVO element for axis axisNum. The getters below take no axis number, so the
	 * setAxisNum call is what ties them to this axis and must come before them.
	 */
	private Element createServoElement(Document document, int axisNum) throws Exception {

		Element elementServo = null;

		elementServo = document.createElement("SERVO");
		// Import does not read the no attribute; restoreServoDataSub selects the axis from the
		// AXIS_NUM tag inside the element.
		elementServo.setAttribute("no", Integer.toString(axisNum));
		// Several tags are named differently from the getters that feed them: COOLING_TYPE holds
		// getCoolingTypeId, KAGENSOKU_TOKUSEI holds getDoujiKagensokuJiku, CONNECT_PS_NO holds
		// getAxisConnectPowerSupply, and MOTOR_TYPE and AMP_TYPE hold the _OK getters;
		// restoreServoDataSub reads them back through setCoolingTypeId, setDoujiKagensokuJiku,
		// setConnectedPowerSupply, setMotorType and setAmpType.
		svyMachineData.setAxisNum(axisNum);

		// 軸連番
		elementServo.appendChild(createTextElement(document, "AXIS_NUM", axisNum));
		// 軸名称
		elementServo.appendChild(createTextElement(document, "AXIS_NAME", svyMachineData.getAxisName()));
		// 軸種類
		elementServo.appendChild(createTextElement(document, "AXIS_KIND", svyMachineData.getAxisKind()));
		// 軸種類ID
		elementServo.appendChild(createTextElement(document, "AXIS_KIND_ID", svyMachineData.getAxisKindId()));
		// 傾斜角度
		elementServo.appendChild(createTextElement(document, "KEISYA_KAKUDO", svyMachineData.getKeisyaKakudo()));
		// アンプ種類
		elementServo.appendChild(createTextElement(document, "AMP_SERIES", svyMachineData.getAmpSeries()));
		// アンプ種類ID
		elementServo.appendChild(createTextElement(document, "AMP_SERIES_ID", svyMachineData.getAmpSeriesId()));
		// モータ冷却方式ID
		elementServo.appendChild(createTextElement(document, "COOLING_TYPE", svyMachineData.getCoolingTypeId()));
		// 早送り速度
		elementServo.appendChild(createTextElement(document, "RAPID_SPEED", svyMachineData.getRapidSpeed()));
		// 時定数
		elementServo.appendChild(createTextElement(document, "JITEISUU", svyMachineData.getJiteisuu()));
		// 位置決め頻度
		elementServo.appendChild(createTextElement(document, "ICHIGIME_HINDO", svyMachineData.getIchigimeHindo()));
		// 減速機有無
		elementServo.appendChild(createTextElement(document, "GENSOKUKI_ARI", svyMachineData.getGensokukiAri()));
		// 減速比→回転数
		elementServo.appendChild(createTextElement(document, "GENSOKUHI_KAITENSUU", svyMachineData.getGensokuhiKaitensuu()));
		// 減速比
		elementServo.appendChild(createTextElement(document, "GENSOKUHI", svyMachineData.getGensokuhi()));
		// モータギア部イナーシャ
		elementServo.appendChild(createTextElement(document, "MOTOR_GEAR_INASYA", svyMachineData.getMotorGearInasya()));
		// 機械ギア部イナーシャ
		elementServo.appendChild(createTextElement(document, "KIKAI_GEAR_INASYA", svyMachineData.getKikaiGearInasya()));
		// 減速機イナーシャ
		elementServo.appendChild(createTextElement(document, "GENSOKUKI_INASYA", svyMachineData.getGensokukiInasya()));
		// 負荷イナーシャ
		elementServo.appendChild(createTextElement(document, "FUKAJIKU_INASYA", svyMachineData.getFukajikuInasya()));
		// 負荷：最大摩擦トルク
		elementServo.appendChild(createTextElement(document, "FUKAJIKU_MAX_MASATU_TORQUE", svyMachineData.getFukajikuMaxMasatuTorque()));
		// 負荷：不平衡力トルク
		elementServo.appendChild(createTextElement(document, "FUKAJIKU_MAX_UNBALANCE_TORQUE", svyMachineData.getFukajikuMaxUnbalanceTorque()));
		// 負荷：必要最大切削トルク
		elementServo.appendChild(createTextElement(document, "FUKAJIKU_MAX_SESSAKU_TORQUE", svyMachineData.getFukajikuMaxSessakuTorque()));
		// ﾈｼﾞ軸径
		elementServo.appendChild(createTextElement(document, "NEJI_KEI", svyMachineData.getNejiKei()));
		// ﾈｼﾞ軸長さ
		elementServo.appendChild(createTextElement(document, "NEJI_NAGASA", svyMachineData.getNejiNagasa()));
		// ﾈｼﾞ軸ﾋﾟｯﾁ
		elementServo.appendChild(createTextElement(document, "NEJI_PITCH", svyMachineData.getNejiPitch()));
		// 連結部イナーシャ
		elementServo.appendChild(createTextElement(document, "COUPLING_INASYA", svyMachineData.getCouplingInasya()));
		// 移動物重量
		elementServo.appendChild(createTextElement(document, "IDOUBUTSU_WEIGHT", svyMachineData.getIdoubutsuWeight()));
		// カウンターバランス有無
		elementServo.appendChild(createTextElement(document, "COUNTER_BALANCE_ARI", svyMachineData.getCounterBalanceAri()));
		// カウンター入力
		elementServo.appendChild(createTextElement(document, "COUNTER_BALANCE_WEIGHT_INPUT", svyMachineData.getCounterBalanceWeight_input()));
		// カウンター重量
		elementServo.appendChild(createTextElement(document, "COUNTER_BALANCE_WEIGHT", svyMachineData.getCounterBalanceWeight()));
		// モータ最大切削トルク
		elementServo.appendChild(createTextElement(document, "MOTOR_MAX_SESSAKU_TORQUE", svyMachineData.getMotorMaxSessakuTorque()));
		// 切削デューティー
		elementServo.appendChild(createTextElement(document, "SESSAKU_DUTY", svyMachineData.getSessakuDuty()));
		// モータ駆動システム1
		elementServo.appendChild(createTextElement(document, "MOTOR_KUDO_SYSTEM_1", svyMachineData.getMotorKudoSystem1()));
		// モータ駆動システム2
		elementServo.appendChild(createTextElement(document, "MOTOR_KUDO_SYSTEM_2", svyMachineData.getMotorKudoSystem2()));
		// 摩擦係数入力タイプ
		elementServo.appendChild(createTextElement(document, "MASATSU_TYPE", svyMachineData.getMasatsuType()));
		// 摩擦係数入力タイプID
		elementServo.appendChild(createTextElement(document, "MASATSU_TYPE_ID", svyMachineData.getMasatsuTypeId()));
		// 摩擦係数
		elementServo.appendChild(createTextElement(document, "MASATSU_KEISUU", svyMachineData.getMasatsuKeisuu()));
		// ブレーキ有無
		elementServo.appendChild(createTextElement(document, "MOTOR_BRAKE_ARI", svyMachineData.getMotorBrakeAri()));
		// 移動方向ID
		elementServo.appendChild(createTextElement(document, "IDOU_HOUKOU_ID", svyMachineData.getIdouHoukouId()));
		// １回転移動量
		elementServo.appendChild(createTextElement(document, "IN_ONE_KAITEN_IDOURYO", svyMachineData.getIn_oneKaitenIdouryo()));
		// 全負荷イナーシャ
		elementServo.appendChild(createTextElement(document, "IN_ZEN_FUKA_INASYA", svyMachineData.getIn_zenfukaInasya()));
		// 摩擦トルク
		elementServo.appendChild(createTextElement(document, "IN_MASATSU_TORQUE", svyMachineData.getIn_masatsuTorque()));
		// 不平衡トルク
		elementServo.appendChild(createTextElement(document, "IN_UNBALANCE_TORQUE", svyMachineData.getIn_unbalanceTorque()));
		// 最大切削トルク
		elementServo.appendChild(createTextElement(document, "IN_MAX_SESSAKU_TORQUE", svyMachineData.getIn_maxSessakuTorque()));
		// 搭載工具数
		elementServo.appendChild(createTextElement(document, "TOUSAI_TOOL_HONSUU", svyMachineData.getTousaiToolHonsuu()));
		// 工具間隔
		elementServo.appendChild(createTextElement(document, "TOOL_KANKAKU", svyMachineData.getToolKankaku()));
		// 最大工具重量
		elementServo.appendChild(createTextElement(document, "MAX_TOOL_WEIGHT", svyMachineData.getMaxToolWeight()));
		// 工具ホルダ重量
		elementServo.appendChild(createTextElement(document, "TOOL_HOLDER_WEIGHT", svyMachineData.getToolHolderWeight()));
		// チェーン重量
		elementServo.appendChild(createTextElement(document, "CHAIN_WEIGHT", svyMachineData.getChainWeight()));
		// 軸の摩擦トルク
		elementServo.appendChild(createTextElement(document, "AXIS_MASATSU_TORQUE", svyMachineData.getAxisMasatsuTorque()));
		// 軸の不平衡トルク
		elementServo.appendChild(createTextElement(document, "AXIS_UNBALANCE_TORQUE", svyMachineData.getAxisUnbalanceTorque()));
		// ｻｰﾎﾞOFFフラグ
		elementServo.appendChild(createTextElement(document, "SERVO_OFF_FLAG", svyMachineData.getServoOffFlag()));
		// ピニオン直径
		elementServo.appendChild(createTextElement(document, "PINION_CYOKKEI", svyMachineData.getPinionCyokkei()));
		// ピニオンイナーシャ
		elementServo.appendChild(createTextElement(document, "PINION_INASYA", svyMachineData.getPinionInasya()));
		// 搬送重量
		elementServo.appendChild(createTextElement(document, "MAX_HANSOU_WEIGHT", svyMachineData.getMaxHansouWeight()));
		// 直線軸摩擦力
		elementServo.appendChild(createTextElement(document, "CYOKUSEN_MASATSURYOKU", svyMachineData.getCyokusenMasatsuryoku()));
		// 軸構成ID
		elementServo.appendChild(createTextElement(document, "JIKU_KOUSEI_ID", svyMachineData.getJikuKouseiId()));
		// 負荷イナーシャ倍率
		elementServo.appendChild(createTextElement(document, "FUKA_INASYA_BAIRITU_UP_ID", svyMachineData.getFukaInasyaBairituUpId()));
		// パレット重量
		elementServo.appendChild(createTextElement(document, "PALETTE_WEIGHT", svyMachineData.getPaletteWeight()));
		// パレットＸ軸長さ
		elementServo.appendChild(createTextElement(document, "PALETTE_X_JIKU_LENGTH", svyMachineData.getPaletteXjikuLength()));
		// パレットＹ軸長さ
		elementServo.appendChild(createTextElement(document, "PALETTE_Y_JIKU_LENGTH", svyMachineData.getPaletteYjikuLength()));
		// 最大ワーク重量
		elementServo.appendChild(createTextElement(document, "MAX_WORK_WEIGHT", svyMachineData.getMaxWorkWeight()));
		// 回転半径
		elementServo.appendChild(createTextElement(document, "KAITEN_HANKEI", svyMachineData.getKaitenHankei()));
		// 剛性度使用有無
		elementServo.appendChild(createTextElement(document, "KOUSEIDO_SIYOU", svyMachineData.getKouseidoSiyou()));
		// 位置制御
		elementServo.appendChild(createTextElement(document, "ICHI_CONTROL", svyMachineData.getIchiControl()));
		// 位置ループゲイン
		elementServo.appendChild(createTextElement(document, "ICHI_LOOP_GAIN", svyMachineData.getIchiLoopGain()));
		// 時定数(パラメータ設定用)
		elementServo.appendChild(createTextElement(document, "PARAM_JITEISUU", svyMachineData.getParamJiteisuu()));
		// SJI加減速
		elementServo.appendChild(createTextElement(document, "SJI_KAGENSOKU", svyMachineData.getSjiKagensoku()));
		// SHG制御
		elementServo.appendChild(createTextElement(document, "SHG_SEIGYO", svyMachineData.getShgSeigyo()));
		// トルク使用率
		elementServo.appendChild(createTextElement(document, "MAX_TORQUE_SIYOURITU", svyMachineData.getMaxTorqueSiyouritu()));
		// 連続実効負荷判定値
		elementServo.appendChild(createTextElement(document, "RENZOKU_JIKOU_FUKA_HANTEITI", svyMachineData.getRenzokuJikkouFukaHanteiti()));
		// 切削トルク変換率
		elementServo.appendChild(createTextElement(document, "SESSAKU_TORQUE_HENKANRITU", svyMachineData.getSessakuTorqueHenkanritu()));
		// モータシリーズ限定
		elementServo.appendChild(createTextElement(document, "MOTOR_SERIES_GENTEI", svyMachineData.getMotorSeriesGentei()));
		// モータシリーズID
		elementServo.appendChild(createTextElement(document, "MOTOR_SERIES_ID", svyMachineData.getMotorSeriesId()));
		// 指定モータID
		elementServo.appendChild(createTextElement(document, "SITEI_MOTOR_ID", svyMachineData.getSiteiMotorId()));
		// 指定モータ名
		elementServo.appendChild(createTextElement(document, "SITEI_MOTOR_NAME", svyMachineData.getSiteiMotorName()));
		// イナーシャ種別ID
		elementServo.appendChild(createTextElement(document, "INASYA_KIND_ID", svyMachineData.getInasyaKindId()));
		// イナーシャ単位種別ID
		elementServo.appendChild(createTextElement(document, "INASYA_TANI_KIND_ID", svyMachineData.getInasyaTaniKindId()));
		// イナーシャ数値
		elementServo.appendChild(createTextElement(document, "INASYA_DATA", svyMachineData.getInasyaData()));
		// トルク種別ID
		elementServo.appendChild(createTextElement(document, "TORQUE_KIND_ID", svyMachineData.getTorqueKindId()));
		// トルク数値
		elementServo.appendChild(createTextElement(document, "TORQUE_DATA", svyMachineData.getTorqueData()));
		// 推力種別ID
		elementServo.appendChild(createTextElement(document, "FORCE_KIND_ID", svyMachineData.getForceKindId()));
		// 推力数値
		elementServo.appendChild(createTextElement(document, "FORCE_DATA", svyMachineData.getForceData()));
		// 接続電源番号
		elementServo.appendChild(createTextElement(document, "CONNECT_PS_NO", svyMachineData.getAxisConnectPowerSupply()));
		// 同時加減速軸
		elementServo.appendChild(createTextElement(document, "KAGENSOKU_TOKUSEI", svyMachineData.getDoujiKagensokuJiku()));
		// マルチアンプ形式
		elementServo.appendChild(createTextElement(document, "MULTI_AMP_TYPE", svyMachineData.getMultiAmpType()));
		// マルチR形式
		elementServo.appendChild(createTextElement(document, "MULTI_R_TYPE", svyMachineData.getMultiRType()));
		// 2軸目
		elementServo.appendChild(createTextElement(document, "OTHER_AXIS_2", svyMachineData.getOtherAxis2nd()));
		// 3軸目
		elementServo.appendChild(createTextElement(document, "OTHER_AXIS_3", svyMachineData.getOtherAxis3rd()));
		// 再入力軸名称
		elementServo.appendChild(createTextElement(document, "RE_AXIS_NAME", svyMachineData.getRe_AxisName()));
		// 再入力軸種類ID
		elementServo.appendChild(createTextElement(document, "RE_AXIS_KIND_ID", svyMachineData.getRe_AxisKindId()));
		// 再入力軸種類
		elementServo.appendChild(createTextElement(document, "RE_AXIS_KIND", svyMachineData.getRe_AxisKind()));
		// 再入力アンプ種類ID
		elementServo.appendChild(createTextElement(document, "RE_AMP_SERIES_ID", svyMachineData.getRe_AmpSeriesId()));
		// 再入力モータブレーキ有無
		elementServo.appendChild(createTextElement(document, "RE_MOTOR_BRAKE_ARI", svyMachineData.getRe_MotorBrakeAri()));
		// 再入力モータ冷却方式ID
		elementServo.appendChild(createTextElement(document, "RE_COOLING_TYPE", svyMachineData.getRe_CoolingTypeId()));
		// 再入力モータ駆動システム2
		elementServo.appendChild(createTextElement(document, "RE_MOTOR_KUDO_SYSTEM_2", svyMachineData.getRe_MotorKudoSystem2()));
		// 再入力早送り速度
		elementServo.appendChild(createTextElement(document, "RE_RAPID_SPEED", svyMachineData.getRe_RapidSpeed()));
		// モータID
		elementServo.appendChild(createTextElement(document, "MOTOR_ID", svyMachineData.getMotorId()));
		// モータ型名
		elementServo.appendChild(createTextElement(document, "MOTOR_TYPE", svyMachineData.getMotorTypeDisp_OK()));
		// アンプID
		elementServo.appendChild(createTextElement(document, "AMP_ID", svyMachineData.getAmpId()));
		// アンプ型名
		elementServo.appendChild(createTextElement(document, "AMP_TYPE", svyMachineData.getAmpTypeDisp_OK()));
		// 結果Rの型名
		elementServo.appendChild(createTextElement(document, "SELECT_R_TYPE", svyMachineData.getSelect_R_Type()));
		// hrv3剛性度使用有無
		elementServo.appendChild(createTextElement(document, "H_KOUSEIDO_SIYOU", svyMachineData.getH_kouseidoSiyou()));
		// hrv3負荷イナーシャ倍率
		elementServo.appendChild(createTextElement(document, "H_FUKA_INASYA_BAIRITU_UP_ID", svyMachineData.getH_fukaInasyaBairituUpId()));
		// hrv3モータシリーズ
		elementServo.appendChild(createTextElement(document, "H_MOTOR_SERIES_ID", svyMachineData.getH_motorSeriesId()));
		// hrv3指定モータ
		elementServo.appendChild(createTextElement(document, "H_SITEI_MOTOR_ID", svyMachineData.getH_siteiMotorId()));
		// 直接入力画面フラグ
		elementServo.appendChild(createTextElement(document, "DIRECT_INPUT_FLAG", svyMachineData.getDirectInputFlag()));

		// Every servo tag is written regardless of axis kind, which is what lets
		// restoreServoDataSub parse most of them unconditionally.
		return elementServo;
	}


	/**
	 * Writes one SPINDLE element for the 1-based spindleNum.
	 */
	private Element createSpindleElement(Document document, int spindleNum) throws Exception {

		Element elementSpindle = null;

		elementSpindle = document.createElement("SPINDLE");
		elementSpindle.setAttribute("no", Integer.toString(spindleNum));

		// The spindle list is 0-based, so spindle n is read from index n-1; for example spindle 1
		// reads index 0, and the list must hold at least getMaxSpindleNum() entries for the export
		// loop to finish.
		SpindleDataBean sp = (SpindleDataBean) svyMachineData.getSpindleArray().get(spindleNum-1);
		
		// 主軸連番
		elementSpindle.appendChild(createTextElement(document, "SPINDLE_NUM", spindleNum));
		// 入力データタイプ
		elementSpindle.appendChild(createTextElement(document, "INPUT_DATA_TYPE", sp.getInputDataType()));
		// 主軸名称
		elementSpindle.appendChild(createTextElement(document, "JIKUMEISYO", sp.getJikuMeisyo()));
		// 主軸表示名称
		elementSpindle.appendChild(createTextElement(document, "JIKUMEISYO_DISP", sp.getJikuMeisyoDisp()));
		// 主軸アンプ種類ID
		elementSpindle.appendChild(createTextElement(document, "SPAMP_SERIES_ID", sp.getAmpSeriesId()));
		// 主軸アンプ種類
		elementSpindle.appendChild(createTextElement(document, "SPAMP_SERIES", sp.getAmpSeries()));
		// 加減速特性
		elementSpindle.appendChild(createTextElement(document, "KAGENSOKU_TOKUSEI", sp.getKagensokuTokusei()));
		// 巻線切替設定
		elementSpindle.appendChild(createTextElement(document, "MAKISEN_KIRIKAE", sp.getMakisenKirikae()));
		// モータ型名
		elementSpindle.appendChild(createTextElement(document, "SPMOTOR_TYPE", sp.getMotorType()));
		// アンプID
		elementSpindle.appendChild(createTextElement(document, "SPAMP_ID", sp.getAmpId()));
		// アンプ型名
		elementSpindle.appendChild(createTextElement(document, "SPAMP_TYPE", sp.getAmpType()));
		// 連続出力
		elementSpindle.appendChild(createTextElement(document, "RENZOKU_OUTPUT", sp.getRenzokuOutput()));
		// 定格出力
		elementSpindle.appendChild(createTextElement(document, "TEIKAKU_OUTPUT", sp.getTeikakuOutput()));
		// 定格出力時間
		elementSpindle.appendChild(createTextElement(document, "TEIKAKU_JIKAN", sp.getTeikakuJikan()));
		// 加減速出力
		elementSpindle.appendChild(createTextElement(document, "KAGENSOKU_OUTPUT", sp.getKagensokuOutput()));
		// 定格回転数
		elementSpindle.appendChild(createTextElement(document, "RATED_SPEED", sp.getRatedSpeed()));
		// 定格最大回転数
		elementSpindle.appendChild(createTextElement(document, "RATED_MAX_SPEED", sp.getRatedMaxSpeed()));
		// 最大回転数
		elementSpindle.appendChild(createTextElement(document, "MAX_SPEED", sp.getMaxSpeed()));
		// 低速巻線連続出力
		elementSpindle.appendChild(createTextElement(document, "LOW_RENZOKU_OUTPUT", sp.getLowRenzokuOutput()));
		// 低速巻線定格出力
		elementSpindle.appendChild(createTextElement(document, "LOW_TEIKAKU_OUTPUT", sp.getLowTeikakuOutput()));
		// 低速巻線定格出力時間
		elementSpindle.appendChild(createTextElement(document, "LOW_TEIKAKU_JIKAN", sp.getLowTeikakuJikan()));
		// 低速巻線加減速出力
		elementSpindle.appendChild(createTextElement(document, "LOW_KAGENSOKU_OUTPUT", sp.getLowKagensokuOutput()));
		// 低速巻線定格回転数
		elementSpindle.appendChild(createTextElement(document, "LOW_RATED_SPEED", sp.getLowRatedSpeed()));
		// 低速巻線定格最大回転数
		elementSpindle.appendChild(createTextElement(document, "LOW_RATED_MAX_SPEED", sp.getLowRatedMaxSpeed()));
		// 低速巻線最大回転数
		elementSpindle.appendChild(createTextElement(document, "LOW_MAX_SPEED", sp.getLowMaxSpeed()));
		// 高速巻線連続出力
		elementSpindle.appendChild(createTextElement(document, "HIGH_RENZOKU_OUTPUT", sp.getHighRenzokuOutput()));
		// 高速巻線定格出力
		elementSpindle.appendChild(createTextElement(document, "HIGH_TEIKAKU_OUTPUT", sp.getHighTeikakuOutput()));
		// 高速巻線定格出力時間
		elementSpindle.appendChild(createTextElement(document, "HIGH_TEIKAKU_JIKAN", sp.getHighTeikakuJikan()));
		// 高速巻線加減速出力
		elementSpindle.appendChild(createTextElement(document, "HIGH_KAGENSOKU_OUTPUT", sp.getHighKagensokuOutput()));
		// 高速巻線定格回転数
		elementSpindle.appendChild(createTextElement(document, "HIGH_RATED_SPEED", sp.getHighRatedSpeed()));
		// 高速巻線定格最大回転数
		elementSpindle.appendChild(createTextElement(document, "HIGH_RATED_MAX_SPEED", sp.getHighRatedMaxSpeed()));
		// 高速巻線最大回転数
		elementSpindle.appendChild(createTextElement(document, "HIGH_MAX_SPEED", sp.getHighMaxSpeed()));
		// モータイナーシャ
		elementSpindle.appendChild(createTextElement(document, "MOTOR_INASYA", sp.getMotorInasya()));
		// 負荷イナーシャ
		elementSpindle.appendChild(createTextElement(document, "FUKA_INASYA", sp.getFukaInasya()));
		// 摩擦トルク
		elementSpindle.appendChild(createTextElement(document, "MASATSU_TORQUE", sp.getMasatsuTorque()));
		// 加速開始速度
		elementSpindle.appendChild(createTextElement(document, "KASOKU_START_SPEED", sp.getKasokuStartSpeed()));
		// ＰＬＯＴ
		elementSpindle.appendChild(createTextElement(document, "PLOT", sp.getPlot()));
		// 巻線切替速度
		elementSpindle.appendChild(createTextElement(document, "KIRIKAE_SPEED", sp.getKirikaeSpeed()));
		// ヒステリシス
		elementSpindle.appendChild(createTextElement(document, "HYSTERISIS", sp.getHysterisis()));
		// ベース遮断時間
		elementSpindle.appendChild(createTextElement(document, "BASE_SHADAN_JIKAN", sp.getBaseShadanJikan()));
		// 回生抵抗ID
		elementSpindle.appendChild(createTextElement(document, "KAISEITEIKO_ID", sp.getKaiseiTeikoId()));
		// 回生抵抗型名
		elementSpindle.appendChild(createTextElement(document, "KAISEITEIKO_TYPE", sp.getKaiseiTeikoType()));
		// 接続電源番号
		elementSpindle.appendChild(createTextElement(document, "CONNECT_PS_NO", sp.getSpConnectedPowerSupply()));
		// マルチ主軸アンプ形式
		elementSpindle.appendChild(createTextElement(document, "MULTI_SPAMP_TYPE", sp.getMultiAmpType()));
		// 他の主軸番号
		elementSpindle.appendChild(createTextElement(document, "OTHER_SPINDLE_NO", sp.getOtherSpindleNo()));
		// 定格出力切替
		elementSpindle.appendChild(createTextElement(document, "TEIKAKU_OUTPUT_KIRIKAE", sp.getTeikakuOutputKirikae()));
		// モータ負荷時間率
		elementSpindle.appendChild(createTextElement(document, "PER_ED_FUKA_JIKANRITSU", sp.getPerEdFukaJikanritsu()));
		// 低速巻線モータ負荷時間率
		elementSpindle.appendChild(createTextElement(document, "LOW_PER_ED_FUKA_JIKANRITSU", sp.getLowPerEdFukaJikanritsu()));
		// 高速巻線モータ負荷時間率
		elementSpindle.appendChild(createTextElement(document, "HIGH_PER_ED_FUKA_JIKANRITSU", sp.getHighPerEdFukaJikanritsu()));
		// 高速巻線定格出力切替
		elementSpindle.appendChild(createTextElement(document, "HIGH_TEIKAKU_OUTPUT_KIRIKAE", sp.getHighTeikakuOutputKirikae()));
		// 加減速出力%
		elementSpindle.appendChild(createTextElement(document, "KAGENSOKU_OUTPUT_PERCENT", sp.getKagensokuOutputPercent()));
		// 低速巻線加減速出力%
		elementSpindle.appendChild(createTextElement(document, "LOW_KAGENSOKU_OUTPUT_PERCENT", sp.getLowKagensokuOutputPercent()));
		// 高速巻線加減速出力%
		elementSpindle.appendChild(createTextElement(document, "HIGH_KAGENSOKU_OUTPUT_PERCENT", sp.getHighKagensokuOutputPercent()));

		// Besides the base values, the element carries the low- and high-winding variants and the
		// eight tags that restoreSpindleDataSub reads only from files of version 5.0 or later.
		return elementSpindle;
	}


	/**
	 * Writes one TOOLSPINDLE element; unlike the spindle list, the bean is obtained through
	 * getToolSpindleDataBean with the 1-based number passed unchanged.
	 */
	private Element createToolSpindleElement(Document document, int toolSpindleNum)
			throws Exception {

		Element elementSpindle = null;

		elementSpindle = document.createElement("TOOLSPINDLE");
		elementSpindle.setAttribute("no", Integer.toString(toolSpindleNum));

		ToolSpindleDataBean toolSpindleData = svyMachineData.getToolSpindleDataBean(toolSpindleNum);
		
		// 工具主軸連番
		elementSpindle.appendChild(createTextElement(document, "TOOLSPINDLE_NUM", toolSpindleNum));
		// 軸名称
		elementSpindle.appendChild(createTextElement(document, "JIKUMEISYO", toolSpindleData.getJikuMeisyo()));
		// 軸表示名称
		elementSpindle.appendChild(createTextElement(document, "JIKUMEISYO_DISP", toolSpindleData.getJikuMeisyoDisp()));
		// モータID
		elementSpindle.appendChild(createTextElement(document, "MOTOR_ID", toolSpindleData.getMotorId()));
		// モータ型名
		elementSpindle.appendChild(createTextElement(document, "MOTOR_TYPE", toolSpindleData.getMotorType()));
		// アンプ種類ID
		elementSpindle.appendChild(createTextElement(document, "AMP_SERIES_ID", toolSpindleData.getAmpSeriesId()));
		// アンプID
		elementSpindle.appendChild(createTextElement(document, "AMP_ID", toolSpindleData.getAmpId()));
		// アンプ型名
		elementSpindle.appendChild(createTextElement(document, "AMP_TYPE", toolSpindleData.getAmpType()));
		// 定格出力
		elementSpindle.appendChild(createTextElement(document, "TEIKAKU_OUTPUT", toolSpindleData.getTeikakuOutput()));
		// 瞬時最大出力
		elementSpindle.appendChild(createTextElement(document, "SYUNJI_MAX_OUTPUT", toolSpindleData.getSyunjiMaxOutput()));
		// 幅
		elementSpindle.appendChild(createTextElement(document, "WIDTH", toolSpindleData.getWidth()));
		// 接続電源番号
		elementSpindle.appendChild(createTextElement(document, "CONNECT_PS_NO", toolSpindleData.getConnectedPowerSupplyNo()));
		// マルチアンプ番号
		elementSpindle.appendChild(createTextElement(document, "MULTI_AMP_ID", toolSpindleData.getMultiAmpId()));
		// マルチアンプ形式
		elementSpindle.appendChild(createTextElement(document, "MULTI_AMP_TYPE", toolSpindleData.getMultiAmpType()));
		// マルチアンプ幅
		elementSpindle.appendChild(createTextElement(document, "MULTI_AMP_WIDTH", toolSpindleData.getMultiAmpWidth()));
		// 同時選択主軸
		elementSpindle.appendChild(createTextElement(document, "OTHER_TOOL_SPINDLE_NO", toolSpindleData.getOtherToolSpindleNo()));

		// OTHER_TOOL_SPINDLE_NO is written as stored; on import the spindle count is added to it
		// only for qualifying files older than 5.4.
		return elementSpindle;
	}


	/**
	 * Writes one OTHER_MOTOR element, fetching the bean by its 1-based number as the tool spindle
	 * export does.
	 */
	private Element createOtherMotorElement(Document document, int otherMotorNum)
			throws Exception {

		Element elementOther = null;

		elementOther = document.createElement("OTHER_MOTOR");
		elementOther.setAttribute("no", Integer.toString(otherMotorNum));

		// JIKU_MEISYO is filled from getJikuMeisyoDisp, and restoreOtherMotorDataSub passes that
		// text to setJikuMeisyo, so after a round trip the name field holds what the display
		// getter returned.
		OtherMotorDataBean otherMotorData = svyMachineData.getOtherMotorDataBean(otherMotorNum);
		
		// その他の軸連番
		elementOther.appendChild(createTextElement(document, "OTHER_MOTOR_NUM", otherMotorNum));
		// 軸名称
		elementOther.appendChild(createTextElement(document, "JIKU_MEISYO", otherMotorData.getJikuMeisyoDisp()));
		// 軸種類
		elementOther.appendChild(createTextElement(document, "JIKU_SYURUI", otherMotorData.getJikuSyurui()));
		// 軸種類ID
		elementOther.appendChild(createTextElement(document, "JIKU_SYURUI_ID", otherMotorData.getJikuSyuruiId()));
		// アンプ種類ID
		elementOther.appendChild(createTextElement(document, "AMP_SERIES_ID", otherMotorData.getAmpSeriesId()));
		// アンプID
		elementOther.appendChild(createTextElement(document, "AMP_ID", otherMotorData.getAmpId()));
		// アンプ型名
		elementOther.appendChild(createTextElement(document, "AMP_TYPE", otherMotorData.getAmpType()));
		// モータ型名
		elementOther.appendChild(createTextElement(document, "MOTOR_TYPE", otherMotorData.getMotorType()));
		// 定格出力
		elementOther.appendChild(createTextElement(document, "TEIKAKU_OUTPUT", otherMotorData.getTeikakuOutput()));
		// 瞬時最大出力
		elementOther.appendChild(createTextElement(document, "SYUNJI_MAX_OUTPUT", otherMotorData.getSyunjiMaxOutput()));
		// 幅
		elementOther.appendChild(createTextElement(document, "WIDTH", otherMotorData.getWidth()));
		// 接続電源番号
		elementOther.appendChild(createTextElement(document, "CONNECT_PS_NO", otherMotorData.getConnectedPowerSupplyNo()));
		// 同時加減速軸
		elementOther.appendChild(createTextElement(document, "KAGENSOKU_TOKUSEI", otherMotorData.getDoujiKagensokuJiku()));
		// マルチアンプ番号
		elementOther.appendChild(createTextElement(document, "MULTI_AMP_ID", otherMotorData.getMultiAmpId()));
		// マルチアンプ形式
		elementOther.appendChild(createTextElement(document, "MULTI_AMP_TYPE", otherMotorData.getMultiAmpType()));
		// マルチアンプ幅
		elementOther.appendChild(createTextElement(document, "MULTI_AMP_WIDTH", otherMotorData.getMultiAmpWidth()));
		// 2軸目
		elementOther.appendChild(createTextElement(document, "OTHER_AXIS_2", otherMotorData.getOtherAxis2nd()));
		// 3軸目
		elementOther.appendChild(createTextElement(document, "OTHER_AXIS_3", otherMotorData.getOtherAxis3rd()));

		return elementOther;
	}


	/**
	 * Writes one POWERSUPPLY element from index powerSupplyNum-1 of the power supply list;
	 * BUILT_IN_NUM and BIG_CAPACITY_SELECT_STANDARD are always written but are read back only from
	 * files of version 5.1 and 5.0 or later respectively.
	 */
	private Element createPowerSupplyElement(Document document,
			int powerSupplyNum) throws Exception {

		Element elementPowerSupply = null;

		elementPowerSupply = document.createElement("POWERSUPPLY");
		elementPowerSupply.setAttribute("no", Integer.toString(powerSupplyNum));

		PowerSupplyDataBean ps = (PowerSupplyDataBean) svyMachineData.getPowerSupplyArray().get(powerSupplyNum-1);
		
		// 電源連番
		elementPowerSupply.appendChild(createTextElement(document, "POWERSUPPLY_NUM", powerSupplyNum));
		// 内蔵連番
		elementPowerSupply.appendChild(createTextElement(document, "BUILT_IN_NUM", ps.getBuiltInNo()));
		// 電源型番
		elementPowerSupply.appendChild(createTextElement(document, "POWERSUPPLY_TYPE", ps.getPowerSupplyType()));
		// リアクタ型名
		elementPowerSupply.appendChild(createTextElement(document, "REACTOR_TYPE", ps.getRe_reactorType()));
		// 容量選定基準
		elementPowerSupply.appendChild(createTextElement(document, "BIG_CAPACITY_SELECT_STANDARD", ps.getBigCapacitySelectStandard()));

		return elementPowerSupply;
	}

	/**
	 * Writes one INTEGRATED_DRIVE_UNIT element from index n-1 of the integrated drive unit list.
	 * The inner tags reuse POWERSUPPLY_NUM, POWERSUPPLY_TYPE and REACTOR_TYPE; import keeps the
	 * two kinds apart because each restore collects only elements with its own parent tag name.
	 */
	private Element createIntegratedDriveUnitElement(Document document, int powerSupplyNum) throws Exception {

		Element elementIntegratedDriveUnit = null;

		elementIntegratedDriveUnit = document.createElement("INTEGRATED_DRIVE_UNIT");
		elementIntegratedDriveUnit.setAttribute("no", Integer.toString(powerSupplyNum));

		// Only the type and reactor values are exported for these units, matching the two values
		// restoreIntegratedDriveUnitDataSub sets.
		PowerSupplyDataBean ps = (PowerSupplyDataBean) svyMachineData.getIntegratedDriveUnitArray().get(powerSupplyNum-1);
		// 電源連番
		elementIntegratedDriveUnit.appendChild(createTextElement(document, "POWERSUPPLY_NUM", powerSupplyNum));
		// 電源型番
		elementIntegratedDriveUnit.appendChild(createTextElement(document, "POWERSUPPLY_TYPE", ps.getPowerSupplyType()));
		// リアクタ型名
		elementIntegratedDriveUnit.appendChild(createTextElement(document, "REACTOR_TYPE", ps.getRe_reactorType()));

		return elementIntegratedDriveUnit;
	}

	/**
	 * Restores the machine-level data from the first MACHINE_INFO element in the document; with no
	 * such element item(0) returns null and getChildNodes throws a NullPointerException.
	 */
	private void restoreMachineData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("MACHINE_INFO");
		NodeList childNodeList = infoNodeList.item(0).getChildNodes();
		// Only the direct children of MACHINE_INFO become map entries, keyed by tag name.
		HashMap machineInfoMap = convertXMLToMap(childNodeList);
		// The parsed values go straight into the session beans; there is no separate validation
		// pass.
		restoreMachineDataSub(machineInfoMap);
	}

	/**
	 * Parses the machine counts and writes identical values to both beans. MACHINE_KIND_ID,
	 * MAX_AXIS_NUM, MAX_SPINDLE_NUM and MAX_POWERSUPPLY_NUM are required: a missing key passes
	 * null to new Integer, which throws NumberFormatException. The tool spindle, other motor and
	 * integrated drive unit counts are optional and default to 0.
	 */
	private void restoreMachineDataSub(Map map) {

		String custmerName = "";
		String machineName = "";
		int maxAxisNum;
		int maxSpindleNum;
		int maxToolSpindleNum;
		int maxOtherMotorNum;
		int maxPowerSupplyNum;
		int maxIntegratedDriveUnitNum;

		maxAxisNum = (new Integer((String) map.get("MAX_AXIS_NUM"))).intValue();

		// Text values are stored as found; a missing CUSTMER_NAME, MACHINE_KIND or MACHINE_NAME
		// gives null rather than an exception.
		custmerName = (String) map.get("CUSTMER_NAME");
		int machineKindId = (new Integer((String) map.get("MACHINE_KIND_ID"))).intValue();
		String machineKind = (String) map.get("MACHINE_KIND");
		machineName = (String) map.get("MACHINE_NAME");
		maxAxisNum = (new Integer((String) map.get("MAX_AXIS_NUM"))).intValue();
		maxSpindleNum = (new Integer((String) map.get("MAX_SPINDLE_NUM"))).intValue();
		
		// containsKey lets files without this tag still import; the count then starts at 0, and
		// restoreToolSpindleData raises it to the number of TOOLSPINDLE elements actually present.
		// Example: no MAX_TOOLSPINDLE_NUM tag but two TOOLSPINDLE elements ends with a count of 2
		// on both beans.
		if(map.containsKey("MAX_TOOLSPINDLE_NUM")){
			maxToolSpindleNum = (new Integer((String) map.get("MAX_TOOLSPINDLE_NUM"))).intValue();
		}
		else{
			maxToolSpindleNum = 0;
		}
		
		// Same defaulting for other motors; restoreOtherMotorData likewise raises the 0 to the
		// number of OTHER_MOTOR elements in the file.
		if(map.containsKey("MAX_OTHER_MOTOR_NUM")){
			maxOtherMotorNum = (new Integer((String) map.get("MAX_OTHER_MOTOR_NUM"))).intValue();
		}
		else{
			maxOtherMotorNum = 0;
		}
		
		// The power supply count has no presence check, so every importable file must carry
		// MAX_POWERSUPPLY_NUM, and restorePowerSupplyData does not adjust it from the element
		// count.
		maxPowerSupplyNum = (new Integer((String) map.get("MAX_POWERSUPPLY_NUM"))).intValue();

		// Integrated drive units default to 0 when the tag is absent, and unlike the tool spindle
		// and other motor counts, no later step raises this count from the number of elements.
		if (map.containsKey("MAX_INTEGRATED_DRIVE_UNIT_NUM")) {
			maxIntegratedDriveUnitNum = (new Integer(
					(String) map.get("MAX_INTEGRATED_DRIVE_UNIT_NUM")))
					.intValue();
		} else {
			maxIntegratedDriveUnitNum = 0;
		}

		// svyUserInfo receives the counts that MACHINE_INFO is exported from, while svyMachineData
		// receives the counts that exportXML loops over and that the later remaps read; setting
		// both keeps a re-export consistent with this import.
		svyUserInfo.setCustmerName(custmerName);
		svyUserInfo.setMachineKindId(machineKindId);
		svyUserInfo.setMachineKind(machineKind);
		svyUserInfo.setMachineName(machineName);
		svyUserInfo.setAxisNum(maxAxisNum);
		svyUserInfo.setSpindleNum(maxSpindleNum);
		svyUserInfo.setToolSpindleNum(maxToolSpindleNum);
		svyUserInfo.setOtherMotorNum(maxOtherMotorNum);
		svyUserInfo.setPowerSupplyNum(maxPowerSupplyNum);
		svyUserInfo.setIntegratedDriveUnitNum(maxIntegratedDriveUnitNum);

		// These counts bound the export loops and the cross-reference ranges checked in
		// restoreSpindleDataSub and restoreOtherMotorDataSub.
		svyMachineData.setMaxAxisNum(maxAxisNum);
		svyMachineData.setMaxSpindleNum(maxSpindleNum);
		svyMachineData.setMaxToolSpindleNum(maxToolSpindleNum);
		svyMachineData.setMaxOtherMotorNum(maxOtherMotorNum);
		svyMachineData.setMaxPowerSupplyNum(maxPowerSupplyNum);
		svyMachineData.setMaxIntegratedDriveUnitNum(maxIntegratedDriveUnitNum);

	}

	/**
	 * Restores every SERVO element in document order. The AXIS_NUM tag inside each element picks
	 * the axis, so element order and the no attribute do not matter, and when two elements share
	 * an AXIS_NUM the later one's values remain.
	 */
	private void restoreServoData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("SERVO");
		// The document is not modified inside the loop, so the length of this NodeList stays fixed
		// while iterating.
		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap servoMap = convertXMLToMap(childNodeList);
			restoreServoDataSub(servoMap);
			servoMap.clear();
		}

	}

	/**
	 * Reads one servo map into the axis named by AXIS_NUM. Tags parsed before the version checks
	 * are required in every file: a missing integer tag throws NumberFormatException from new
	 * Integer(null), a missing decimal tag throws NullPointerException from new Double(null), and
	 * either ends the import midway. Text tags may be absent and arrive as null.
	 */
	private void restoreServoDataSub(Map map) {

		// These initial values are what the axis keeps for fields that the version gates below
		// skip; for example a 3.4 file leaves coolingTypeId, both motor drive systems,
		// ichiControl, re_coolingTypeId and re_motorKudoSystem2 at 0 and re_rapidSpeed at 0.0.
		String axisName="";
		String axisKind="";
		int coolingTypeId=0;
		int motorKudoSystem1 =0;
		int motorKudoSystem2=0;
		String masatsuType="";
		int ichiControl=0;
        String re_axisName="";
        String re_axisKind="";
        int re_coolingTypeId=0;
        int re_motorKudoSystem2=0;
        double re_rapidSpeed=0.0;
        String motorType="";
        String ampType="";
        String select_R_Type="";
		
		// Integer tags are parsed strictly as decimal integers, so text such as "3.0" throws;
		// export writes int values through String.valueOf without a fraction, which keeps these
		// parses working.
		int axisNum = (new Integer((String) map.get("AXIS_NUM"))).intValue();
		axisName = (String) map.get("AXIS_NAME");
		axisKind = (String) map.get("AXIS_KIND");
		int axisKindId = (new Integer((String) map.get("AXIS_KIND_ID")))
				.intValue();
		// Decimal tags go through new Double, which also accepts integer text such as "5", so
		// these tags parse whether the exported value had a fraction or not.
		double keisyaKakudo = (new Double((String) map.get("KEISYA_KAKUDO")))
				.doubleValue();
		String ampSeries = (String) map.get("AMP_SERIES");
		int ampSeriesId = (new Integer((String) map.get("AMP_SERIES_ID")))
				.intValue();
		double rapidSpeed = (new Double((String) map.get("RAPID_SPEED")))
				.doubleValue();
		double jiteisuu = (new Double((String) map.get("JITEISUU")))
				.doubleValue();
		double ichigimeHindo = (new Double((String) map
				.get("ICHIGIME_HINDO"))).doubleValue();
		int gensokukiAri = (new Integer((String) map.get("GENSOKUKI_ARI")))
				.intValue();
		double gensokuhiKaitensuu = (new Double((String) map
				.get("GENSOKUHI_KAITENSUU"))).doubleValue();
		double gensokuhi = (new Double((String) map.get("GENSOKUHI")))
				.doubleValue();
		double motorGearInasya = (new Double((String) map
				.get("MOTOR_GEAR_INASYA"))).doubleValue();
		double kikaiGearInasya = (new Double((String) map
				.get("KIKAI_GEAR_INASYA"))).doubleValue();
		double gensokukiInasya = (new Double((String) map
				.get("GENSOKUKI_INASYA"))).doubleValue();
		double fukajikuInasya = (new Double((String) map
				.get("FUKAJIKU_INASYA"))).doubleValue();
		double fukajikuMaxMasatuTorque = (new Double((String) map
				.get("FUKAJIKU_MAX_MASATU_TORQUE"))).doubleValue();
		double fukajikuMaxUnbalanceTorque = (new Double((String) map
				.get("FUKAJIKU_MAX_UNBALANCE_TORQUE"))).doubleValue();
		double fukajikuMaxSessakuTorque = (new Double((String) map
				.get("FUKAJIKU_MAX_SESSAKU_TORQUE"))).doubleValue();
		double nejiKei = (new Double((String) map.get("NEJI_KEI")))
				.doubleValue();
		double nejiNagasa = (new Double((String) map.get("NEJI_NAGASA")))
				.doubleValue();
		double nejiPitch = (new Double((String) map.get("NEJI_PITCH")))
				.doubleValue();
		double couplingInasya = (new Double((String) map
				.get("COUPLING_INASYA"))).doubleValue();
		double idoubutsuWeight = (new Double((String) map
				.get("IDOUBUTSU_WEIGHT"))).doubleValue();
		int counterBalanceAri = (new Integer((String) map
				.get("COUNTER_BALANCE_ARI"))).intValue();
		double counterBalanceWeight_input = (new Double((String) map
				.get("COUNTER_BALANCE_WEIGHT_INPUT"))).doubleValue();
		double counterBalanceWeight = (new Double((String) map
				.get("COUNTER_BALANCE_WEIGHT"))).doubleValue();
		double motorMaxSessakuTorque = (new Double((String) map
				.get("MOTOR_MAX_SESSAKU_TORQUE"))).doubleValue();
		double sessakuDuty = (new Double((String) map.get("SESSAKU_DUTY")))
				.doubleValue();
		masatsuType = (String) map.get("MASATSU_TYPE");
		int masatsuTypeId = (new Integer((String) map.get("MASATSU_TYPE_ID")))
				.intValue();
		double masatsuKeisuu = (new Double((String) map.get("MASATSU_KEISUU")))
				.doubleValue();
		int motorBrakeAri = (new Integer((String) map.get("MOTOR_BRAKE_ARI")))
				.intValue();
		int idouHoukouId = (new Integer((String) map.get("IDOU_HOUKOU_ID")))
				.intValue();
		double in_oneKaitenIdouryo = (new Double((String) map
				.get("IN_ONE_KAITEN_IDOURYO"))).doubleValue();
		double in_zenfukaInasya = (new Double((String) map
				.get("IN_ZEN_FUKA_INASYA"))).doubleValue();
		double in_masatsuTorque = (new Double((String) map
				.get("IN_MASATSU_TORQUE"))).doubleValue();
		double in_unbalanceTorque = (new Double((String) map
				.get("IN_UNBALANCE_TORQUE"))).doubleValue();
		double in_maxSessakuTorque = (new Double((String) map
				.get("IN_MAX_SESSAKU_TORQUE"))).doubleValue();
		int tousaiToolHonsuu = (new Integer((String) map
				.get("TOUSAI_TOOL_HONSUU"))).intValue();
		double toolKankaku = (new Double((String) map.get("TOOL_KANKAKU")))
				.doubleValue();
		double maxToolWeight = (new Double((String) map.get("MAX_TOOL_WEIGHT")))
				.doubleValue();
		double toolHolderWeight = (new Double((String) map
				.get("TOOL_HOLDER_WEIGHT"))).doubleValue();
		double chainWeight = (new Double((String) map.get("CHAIN_WEIGHT")))
				.doubleValue();
		double axisMasatsuTorque = (new Double((String) map
				.get("AXIS_MASATSU_TORQUE"))).doubleValue();
		double axisUnbalanceTorque = (new Double((String) map
				.get("AXIS_UNBALANCE_TORQUE"))).doubleValue();
		int servoOffFlag = (new Integer((String) map.get("SERVO_OFF_FLAG")))
				.intValue();
		double pinionCyokkei = (new Double((String) map.get("PINION_CYOKKEI")))
				.doubleValue();
		double pinionInasya = (new Double((String) map.get("PINION_INASYA")))
				.doubleValue();
		double maxHansouWeight = (new Double((String) map
				.get("MAX_HANSOU_WEIGHT"))).doubleValue();
		double cyokusenMasatsuryoku = (new Double((String) map
				.get("CYOKUSEN_MASATSURYOKU"))).doubleValue();
		int jikuKouseiId = (new Integer((String) map.get("JIKU_KOUSEI_ID")))
				.intValue();
		int fukaInasyaBairituUpId = (new Integer((String) map
				.get("FUKA_INASYA_BAIRITU_UP_ID"))).intValue();
		double paletteWeight = (new Double((String) map.get("PALETTE_WEIGHT")))
				.doubleValue();
		double paletteXjikuLength = (new Double((String) map
				.get("PALETTE_X_JIKU_LENGTH"))).doubleValue();
		double paletteYjikuLength = (new Double((String) map
				.get("PALETTE_Y_JIKU_LENGTH"))).doubleValue();
		double maxWorkWeight = (new Double((String) map
				.get("MAX_WORK_WEIGHT"))).doubleValue();
		double kaitenHankei = (new Double((String) map.get("KAITEN_HANKEI")))
				.doubleValue();
		int kouseidoSiyou = (new Integer((String) map.get("KOUSEIDO_SIYOU")))
				.intValue();
		
		int ichiLoopGain= (new Integer((String) map.get("ICHI_LOOP_GAIN")))
					.intValue();
		double sjiKagensoku = (new Double((String) map.get("SJI_KAGENSOKU")))
				.doubleValue();
		int shgSeigyo = (new Integer((String) map.get("SHG_SEIGYO")))
				.intValue();
		double maxTorqueSiyouritu = (new Double((String) map.get("MAX_TORQUE_SIYOURITU")))
				.doubleValue();
		// Declared without a value because both branches of the 3.6 gate below assign it.
		double renzokuJikkouFukaHanteiti;
		double sessakuTorqueHenkanritu = (new Double((String) map.get("SESSAKU_TORQUE_HENKANRITU")))
				.doubleValue();
		int motorSeriesGentei = (new Integer((String) map.get("MOTOR_SERIES_GENTEI")))
				.intValue();
		int motorSeriesId = (new Integer((String) map.get("MOTOR_SERIES_ID")))
				.intValue();
		int siteiMotorId = (new Integer((String) map.get("SITEI_MOTOR_ID")))
				.intValue();		
		String siteiMotorName = (String) map.get("SITEI_MOTOR_NAME");
		int inasyaKindId = (new Integer((String) map.get("INASYA_KIND_ID")))
				.intValue();
		int inasyaTaniKindId = (new Integer((String) map.get("INASYA_TANI_KIND_ID")))
				.intValue();
		double inasyaData = (new Double((String) map.get("INASYA_DATA")))
				.doubleValue();
		int torqueKindId = (new Integer((String) map.get("TORQUE_KIND_ID")))
				.intValue();
		double torqueData = (new Double((String) map.get("TORQUE_DATA")))
				.doubleValue();		
		int forceKindId = (new Integer((String) map.get("FORCE_KIND_ID")))
				.intValue();
		double forceData = (new Double((String) map.get("FORCE_DATA")))
				.doubleValue();
		int connectedPowerSupply = (new Integer((String) map.get("CONNECT_PS_NO")))
				.intValue();
		int kagensokuTokusei = (new Integer((String) map.get("KAGENSOKU_TOKUSEI")))
				.intValue();
		String multiAmpType = (String) map.get("MULTI_AMP_TYPE");
		String multiRType = (String) map.get("MULTI_R_TYPE");
		int otherAxis2nd = (new Integer((String) map.get("OTHER_AXIS_2")))
				.intValue();
		int otherAxis3rd = (new Integer((String) map.get("OTHER_AXIS_3")))
				.intValue();
		re_axisName = (String) map.get("RE_AXIS_NAME");
	    int re_axisKindId = (new Integer((String) map.get("RE_AXIS_KIND_ID"))).intValue();
		re_axisKind = (String) map.get("RE_AXIS_KIND");
	    int re_ampSeriesId = (new Integer((String) map.get("RE_AMP_SERIES_ID"))).intValue();
	    int re_motorBrakeAri = (new Integer((String) map.get("RE_MOTOR_BRAKE_ARI"))).intValue();
		int motorId = (new Integer((String) map.get("MOTOR_ID")))
				.intValue();
		motorType = (String) map.get("MOTOR_TYPE");
		int ampId = (new Integer((String) map.get("AMP_ID")))
				.intValue();
		ampType = (String) map.get("AMP_TYPE");
		select_R_Type = (String) map.get("SELECT_R_TYPE");
		int h_kouseidoSiyou = (new Integer((String) map.get("H_KOUSEIDO_SIYOU"))).intValue();
		int h_fukaInasyaBairituUpId = (new Integer((String) map.get("H_FUKA_INASYA_BAIRITU_UP_ID"))).intValue();
		int h_motorSeriesId = (new Integer((String) map.get("H_MOTOR_SERIES_ID"))).intValue();
		int h_siteiMotorId = (new Integer((String) map.get("H_SITEI_MOTOR_ID"))).intValue();
		int directInputFlag = (new Integer((String) map.get("DIRECT_INPUT_FLAG"))).intValue();

		// Files from version 3.5 on must carry these seven tags; older files skip them and keep
		// the defaults set at the top of the method. Example: input_version 3.4 gives ichiControl
		// 0 and re_rapidSpeed 0.0 whatever the file contains.
		if (input_version >= 3.5) {
			ichiControl = (new Integer((String) map.get("ICHI_CONTROL")))
					.intValue();
			coolingTypeId = (new Integer((String) map.get("COOLING_TYPE")))
					.intValue();

			motorKudoSystem1 = (new Integer((String) map.get("MOTOR_KUDO_SYSTEM_1")))
			.intValue();
			motorKudoSystem2 = (new Integer((String) map.get("MOTOR_KUDO_SYSTEM_2")))
			.intValue();
			
	        re_coolingTypeId = (new Integer((String) map.get("RE_COOLING_TYPE"))).intValue(); 
	        re_motorKudoSystem2 = (new Integer((String) map.get("RE_MOTOR_KUDO_SYSTEM_2"))).intValue();
	        re_rapidSpeed = (new Double((String) map.get("RE_RAPID_SPEED"))).doubleValue();
		}

		double paramJiteisuu;
		// Files before 3.6 lack both tags: the time constant then defaults by axis kind and the
		// other value is fixed at 80.0. Example: a 3.5 file with AXIS_KIND_ID 7 gets paramJiteisuu
		// 500.0, with AXIS_KIND_ID 2 it gets 300.0, and both get renzokuJikkouFukaHanteiti 80.0.
		if (input_version >= 3.6) {
			paramJiteisuu = (new Double((String) map.get("PARAM_JITEISUU"))).doubleValue();
			renzokuJikkouFukaHanteiti = (new Double((String) map.get("RENZOKU_JIKOU_FUKA_HANTEITI"))).doubleValue();
		} else {
		    if(axisKindId == 7){
		        paramJiteisuu = 500.0;
		    } else {
		        paramJiteisuu = 300.0;
		    }

		    renzokuJikkouFukaHanteiti = 80.0;
		}

		// Applies only when the file predates 3.8 and the re-entered amp series id, not
		// AMP_SERIES_ID, equals 12; CONNECT_PS_NO is then replaced with 0. Example: a 3.7 file
		// with RE_AMP_SERIES_ID 12 and CONNECT_PS_NO 2 restores 0, while the same values in a 3.8
		// file restore 2.
		if(input_version < 3.8 && re_ampSeriesId == 12){
		    connectedPowerSupply = 0;
		}
		
		// Files before 4.0 get these exact-match string replacements; any other value, and every
		// value in a 4.0 or later file, passes through unchanged. equals is called on the parsed
		// strings, so for such files AMP_TYPE and AMP_SERIES must be present or a
		// NullPointerException ends the import.
		if (input_version < 4.0) {
		    // Example: in a 3.9 file AMP_TYPE "MDS-DM-SPVX-xxx80" is restored as
		    // "MDS-DM-SPVXF-xxx80", and "MDS-DM-SPV3-200120" as "MDS-DM-SPV3F-200120".
		    if(ampType.equals("MDS-DM-SPVX-xxx80")){
		        ampType = "MDS-DM-SPVXF-xxx80";
		    }else if(ampType.equals("MDS-DM-SPV3-200120")){
                ampType = "MDS-DM-SPV3F-200120";
		    }
		    // The series field has its own mapping: "MDS-DM-SPVX" becomes "MDS-DM-SPVXF" and
		    // "MDS-DM-SPV3-200120" becomes "MDS-DM-SPV3F-200120".
		    if(ampSeries.equals("MDS-DM-SPVX")){
	            ampSeries = "MDS-DM-SPVXF";
		    }else if(ampSeries.equals("MDS-DM-SPV3-200120")){
                ampSeries = "MDS-DM-SPV3F-200120";
		    }
		}
		
		// The axis number is set first so the four init calls and every setter below act on this
		// axis, and it is set only after every tag has parsed, so a parse failure leaves the axis
		// untouched; the inits run before the setters, so whatever they reset cannot overwrite the
		// restored values.
		svyMachineData.setAxisNum(axisNum);
		svyMachineData.svyAxisFlagInit();
		svyMachineData.svyAxisInputInit();
		svyMachineData.svyAxisParameterInit();
		svyMachineData.svyAxisResultInit();

		svyMachineData.setAxisName(axisName);
		svyMachineData.setAxisKind(axisKind);
		svyMachineData.setAxisKindId(axisKindId);
		svyMachineData.setKeisyaKakudo(keisyaKakudo);
		svyMachineData.setAmpSeries(ampSeries);
		svyMachineData.setAmpSeriesId(ampSeriesId);
		// coolingTypeId here and the two motor drive systems below come from the 3.5 gate and stay
		// 0 for older files.
		svyMachineData.setCoolingTypeId(coolingTypeId);
		svyMachineData.setRapidSpeed(rapidSpeed);
		svyMachineData.setJiteisuu(jiteisuu);
		svyMachineData.setIchigimeHindo(ichigimeHindo);
		svyMachineData.setGensokukiAri(gensokukiAri);
		svyMachineData.setGensokuhiKaitensuu(gensokuhiKaitensuu);
		svyMachineData.setGensokuhi(gensokuhi);
		svyMachineData.setMotorGearInasya(motorGearInasya);
		svyMachineData.setKikaiGearInasya(kikaiGearInasya);
		svyMachineData.setGensokukiInasya(gensokukiInasya);
		svyMachineData.setFukajikuInasya(fukajikuInasya);
		svyMachineData.setFukajikuMaxMasatuTorque(fukajikuMaxMasatuTorque);
		svyMachineData.setFukajikuMaxUnbalanceTorque(fukajikuMaxUnbalanceTorque);
		svyMachineData.setFukajikuMaxSessakuTorque(fukajikuMaxSessakuTorque);
		svyMachineData.setNejiKei(nejiKei);
		svyMachineData.setNejiNagasa(nejiNagasa);
		svyMachineData.setNejiPitch(nejiPitch);
		svyMachineData.setCouplingInasya(couplingInasya);
		svyMachineData.setIdoubutsuWeight(idoubutsuWeight);
		svyMachineData.setCounterBalanceAri(counterBalanceAri);
		svyMachineData.setCounterBalanceWeight_input(counterBalanceWeight_input);
		svyMachineData.setCounterBalanceWeight(counterBalanceWeight);
		svyMachineData.setMotorMaxSessakuTorque(motorMaxSessakuTorque);
		svyMachineData.setSessakuDuty(sessakuDuty);

		svyMachineData.setMotorKudoSystem1(motorKudoSystem1);
		svyMachineData.setMotorKudoSystem2(motorKudoSystem2);
		svyMachineData.setMasatsuType(masatsuType);
		svyMachineData.setMasatsuTypeId(masatsuTypeId);
		svyMachineData.setMasatsuKeisuu(masatsuKeisuu);
		svyMachineData.setMotorBrakeAri(motorBrakeAri);
		svyMachineData.setIdouHoukouId(idouHoukouId);
		svyMachineData.setIn_oneKaitenIdouryo(in_oneKaitenIdouryo);
		svyMachineData.setIn_zenfukaInasya(in_zenfukaInasya);
		svyMachineData.setIn_masatsuTorque(in_masatsuTorque);
		svyMachineData.setIn_unbalanceTorque(in_unbalanceTorque);
		svyMachineData.setIn_maxSessakuTorque(in_maxSessakuTorque);
		svyMachineData.setTousaiToolHonsuu(tousaiToolHonsuu);
		svyMachineData.setToolKankaku(toolKankaku);
		svyMachineData.setMaxToolWeight(maxToolWeight);
		svyMachineData.setToolHolderWeight(toolHolderWeight);
		svyMachineData.setChainWeight(chainWeight);
		svyMachineData.setAxisMasatsuTorque(axisMasatsuTorque);
		svyMachineData.setAxisUnbalanceTorque(axisUnbalanceTorque);
		svyMachineData.setServoOffFlag(servoOffFlag);
		svyMachineData.setPinionCyokkei(pinionCyokkei);
		svyMachineData.setPinionInasya(pinionInasya);
		svyMachineData.setMaxHansouWeight(maxHansouWeight);
		svyMachineData.setCyokusenMasatsuryoku(cyokusenMasatsuryoku);
		svyMachineData.setJikuKouseiId(jikuKouseiId);
		svyMachineData.setFukaInasyaBairituUpId(fukaInasyaBairituUpId);
		svyMachineData.setPaletteWeight(paletteWeight);
		svyMachineData.setPaletteXjikuLength(paletteXjikuLength);
		svyMachineData.setPaletteYjikuLength(paletteYjikuLength);
		svyMachineData.setMaxWorkWeight(maxWorkWeight);
		svyMachineData.setKaitenHankei(kaitenHankei);
		svyMachineData.setKouseidoSiyou(kouseidoSiyou);
		svyMachineData.setIchiControl(ichiControl);
		svyMachineData.setIchiLoopGain(ichiLoopGain);
		// paramJiteisuu here and renzokuJikkouFukaHanteiti below may be the defaults chosen by the
		// 3.6 gate rather than file values.
		svyMachineData.setParamJiteisuu(paramJiteisuu);
		svyMachineData.setSjiKagensoku(sjiKagensoku);
		svyMachineData.setShgSeigyo(shgSeigyo);
		
		svyMachineData.setMaxTorqueSiyouritu(maxTorqueSiyouritu);
		svyMachineData.setRenzokuJikkouFukaHanteiti(renzokuJikkouFukaHanteiti);
		svyMachineData.setSessakuTorqueHenkanritu(sessakuTorqueHenkanritu);
		
		svyMachineData.setMotorSeriesGentei(motorSeriesGentei);
		svyMachineData.setMotorSeriesId(motorSeriesId);
		svyMachineData.setSiteiMotorId(siteiMotorId);
		svyMachineData.setSiteiMotorName(siteiMotorName);
		svyMachineData.setInasyaKindId(inasyaKindId);
		svyMachineData.setInasyaTaniKindId(inasyaTaniKindId);
		svyMachineData.setInasyaData(inasyaData);
		svyMachineData.setTorqueKindId(torqueKindId);
		svyMachineData.setTorqueData(torqueData);
		svyMachineData.setForceKindId(forceKindId);
		svyMachineData.setForceData(forceData);
		// May be the 0 forced by the 3.8 rule rather than the CONNECT_PS_NO value in the file.
		svyMachineData.setConnectedPowerSupply(connectedPowerSupply);
		// The KAGENSOKU_TOKUSEI tag feeds setDoujiKagensokuJiku, mirroring createServoElement,
		// which writes that tag from getDoujiKagensokuJiku.
		svyMachineData.setDoujiKagensokuJiku(kagensokuTokusei);
		svyMachineData.setMultiAmpType(multiAmpType);
		svyMachineData.setMultiRType(multiRType);
		svyMachineData.setOtherAxis2nd(otherAxis2nd);
		svyMachineData.setOtherAxis3rd(otherAxis3rd);
        svyMachineData.setRe_AxisName(re_axisName);
        svyMachineData.setRe_AxisKindId(re_axisKindId);
        svyMachineData.setRe_AxisKind(re_axisKind);
        svyMachineData.setRe_AmpSeriesId(re_ampSeriesId);
        svyMachineData.setRe_MotorBrakeAri(re_motorBrakeAri);
        svyMachineData.setRe_CoolingTypeId(re_coolingTypeId);
        svyMachineData.setRe_MotorKudoSystem2(re_motorKudoSystem2);
        svyMachineData.setRe_RapidSpeed(re_rapidSpeed);
		svyMachineData.setMotorId(motorId);
		// MOTOR_TYPE and AMP_TYPE were exported from the _OK getters and come back through the
		// plain setters; AMP_TYPE may already have been renamed by the 4.0 rule.
		svyMachineData.setMotorType(motorType);
		svyMachineData.setAmpId(ampId);
		svyMachineData.setAmpType(ampType);
		svyMachineData.setSelect_R_Type(select_R_Type);
		svyMachineData.setH_kouseidoSiyou(h_kouseidoSiyou);
		svyMachineData.setH_fukaInasyaBairituUpId(h_fukaInasyaBairituUpId);
		svyMachineData.setH_motorSeriesId(h_motorSeriesId);
		svyMachineData.setH_siteiMotorId(h_siteiMotorId);
		svyMachineData.setDirectInputFlag(directInputFlag);
		
		// Set after the values of each restored axis; this class only ever sets it to 1.
		svyMachineData.setSaveDataRestoreFlag(1);
	}

	/**
	 * Restores every SPINDLE element in document order; SPINDLE_NUM inside each element selects
	 * the list slot, so later duplicates overwrite earlier ones.
	 */
	private void restoreSpindleData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("SPINDLE");
		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap spindleMap = convertXMLToMap(childNodeList);
			restoreSpindleDataSub(spindleMap);
			spindleMap.clear();
		}

	}

	/**
	 * Reads one spindle map into slot SPINDLE_NUM-1 of the spindle list. Required tags fail the
	 * same way as in the servo restore, and the remaps depend on input_version and on the counts
	 * set by restoreMachineDataSub.
	 */
	private void restoreSpindleDataSub(Map map) {

		String spJikuMeisyo="";
		String spJikuMeisyoDisp="";
		String spAmpSeries="";
		String spMotorType="";
		String spAmpType="";
		String kaiseiTeikoType="";
		String spMultiAmpType="";
		

		// SPINDLE_NUM 1 maps to list index 0 further down; a number with no slot in the list makes
		// that lookup fail after all tags have parsed.
		int spindleNum = (new Integer((String) map.get("SPINDLE_NUM"))).intValue();
		int spInputDataType = (new Integer((String) map.get("INPUT_DATA_TYPE"))).intValue();
		spJikuMeisyo = (String) map.get("JIKUMEISYO");
		spJikuMeisyoDisp = (String) map.get("JIKUMEISYO_DISP");
		int spAmpSeriesId = (new Integer((String) map.get("SPAMP_SERIES_ID"))).intValue();
		spAmpSeries = (String) map.get("SPAMP_SERIES");
		int spKagensokuTokusei = (new Integer((String) map.get("KAGENSOKU_TOKUSEI"))).intValue();
		int spMakisenKirikae = (new Integer((String) map.get("MAKISEN_KIRIKAE"))).intValue();
		spMotorType = (String) map.get("SPMOTOR_TYPE");
		int spAmpId = (new Integer((String) map.get("SPAMP_ID"))).intValue();
		spAmpType = (String) map.get("SPAMP_TYPE");
		double spRenzokuOutput = (new Double((String) map.get("RENZOKU_OUTPUT"))).doubleValue();
		double spTeikakuOutput = (new Double((String) map.get("TEIKAKU_OUTPUT"))).doubleValue();
		int spTeikakuJikan = (new Integer((String) map.get("TEIKAKU_JIKAN"))).intValue();
		double spKagensokuOutput = (new Double((String) map.get("KAGENSOKU_OUTPUT"))).doubleValue();
		double spRatedSpeed = (new Double((String) map.get("RATED_SPEED"))).doubleValue();
		double spRatedMaxSpeed = (new Double((String) map.get("RATED_MAX_SPEED"))).doubleValue();
		double spMaxSpeed = (new Double((String) map.get("MAX_SPEED"))).doubleValue();
		double spLowRenzokuOutput = (new Double((String) map.get("LOW_RENZOKU_OUTPUT"))).doubleValue();
		double spLowTeikakuOutput = (new Double((String) map.get("LOW_TEIKAKU_OUTPUT"))).doubleValue();
		int spLowTeikakuJikan = (new Integer((String) map.get("LOW_TEIKAKU_JIKAN"))).intValue();
		double spLowKagensokuOutput = (new Double((String) map.get("LOW_KAGENSOKU_OUTPUT"))).doubleValue();
		double spLowRatedSpeed = (new Double((String) map.get("LOW_RATED_SPEED"))).doubleValue();
		double spLowRatedMaxSpeed = (new Double((String) map.get("LOW_RATED_MAX_SPEED"))).doubleValue();
		double spLowMaxSpeed = (new Double((String) map.get("LOW_MAX_SPEED"))).doubleValue();
		double spHighRenzokuOutput = (new Double((String) map.get("HIGH_RENZOKU_OUTPUT"))).doubleValue();
		double spHighTeikakuOutput = (new Double((String) map.get("HIGH_TEIKAKU_OUTPUT"))).doubleValue();
		int spHighTeikakuJikan = (new Integer((String) map.get("HIGH_TEIKAKU_JIKAN"))).intValue();
		double spHighKagensokuOutput = (new Double((String) map.get("HIGH_KAGENSOKU_OUTPUT"))).doubleValue();
		double spHighRatedSpeed = (new Double((String) map.get("HIGH_RATED_SPEED"))).doubleValue();
		double spHighRatedMaxSpeed = (new Double((String) map.get("HIGH_RATED_MAX_SPEED"))).doubleValue();
		double spHighMaxSpeed = (new Double((String) map.get("HIGH_MAX_SPEED"))).doubleValue();
		double spMotorInasya = (new Double((String) map.get("MOTOR_INASYA"))).doubleValue();
		double spFukaInasya = (new Double((String) map.get("FUKA_INASYA"))).doubleValue();
		double spMasatsuTorque = (new Double((String) map.get("MASATSU_TORQUE"))).doubleValue();
		double spKasokuStartSpeed = (new Double((String) map.get("KASOKU_START_SPEED"))).doubleValue();
		double spPlot = (new Double((String) map.get("PLOT"))).doubleValue();
		double spKirikaeSpeed = (new Double((String) map.get("KIRIKAE_SPEED"))).doubleValue();
		double spHysterisis = (new Double((String) map.get("HYSTERISIS"))).doubleValue();
		double spBaseShadanJikan= (new Double((String) map.get("BASE_SHADAN_JIKAN"))).doubleValue();
		int kaiseiTeikoId = (new Integer((String) map.get("KAISEITEIKO_ID"))).intValue();
		kaiseiTeikoType = (String) map.get("KAISEITEIKO_TYPE");
		int spConnectedPowerSupply = (new Integer((String) map.get("CONNECT_PS_NO"))).intValue();
		spMultiAmpType = (String) map.get("MULTI_SPAMP_TYPE");
		int otherSpindleNo = (new Integer((String) map.get("OTHER_SPINDLE_NO"))).intValue();

		
		// Before 3.8, a spindle whose amp series id is 17 has CONNECT_PS_NO replaced with 0.
		// Example: a 3.7 file with SPAMP_SERIES_ID 17 and CONNECT_PS_NO 1 restores 0; a 3.8 file
		// keeps 1.
		if (input_version < 3.8) {
		    if(spAmpSeriesId == 17){
		        spConnectedPowerSupply = 0;	
		    }
		}
		
		// Exact-match renames for files before 4.0; equals is called on the parsed values, so such
		// files must carry SPAMP_TYPE and SPAMP_SERIES or a NullPointerException ends the import.
		if (input_version < 4.0) {
		    // Example: in a 3.9 file SPAMP_TYPE "MDS-DM-SPVX-16080" becomes "MDS-DM-SPVXF-16080";
		    // a value not listed in this chain is kept.
		    if(spAmpType.equals("MDS-DM-SPVX-10080")){
		        spAmpType = "MDS-DM-SPVXF-10080";
		    }else if(spAmpType.equals("MDS-DM-SPVX-16080")){
                spAmpType = "MDS-DM-SPVXF-16080";
            }else if(spAmpType.equals("MDS-DM-SPVX-20080")){
                spAmpType = "MDS-DM-SPVXF-20080";
            }else if(spAmpType.equals("MDS-DM-SPV3-200120")){
                spAmpType = "MDS-DM-SPV3F-200120";
            }
		    // The series mapping differs from the type mapping: "MDS-DM-SPVX-xxx80" becomes
		    // "MDS-DM-SPVXF-xxx80" and "MDS-DM-SPV3-200120" becomes "MDS-DM-SPV3F-200120"; other
		    // values stay.
		    if(spAmpSeries.equals("MDS-DM-SPVX-xxx80")){
	            spAmpSeries = "MDS-DM-SPVXF-xxx80";
	        }else if(spAmpSeries.equals("MDS-DM-SPV3-200120")){
                spAmpSeries = "MDS-DM-SPV3F-200120";
            }
		}
		// Left unassigned here because each branch of the 5.0 gate assigns all eight.
		int spTeikakuOutputKirikae;
		int spPerEdFukaJikanritsu;
		int spLowPerEdFukaJikanritsu;
		int spHighPerEdFukaJikanritsu;
		int spHighTeikakuOutputKirikae;
		int spKagensokuOutputPercent;
		int spLowKagensokuOutputPercent;
		int spHighKagensokuOutputPercent;

        // Files before 5.0 lack these eight tags, so all eight are set to 0; files from 5.0 on
        // must carry every one of them. Example: a 4.9 file restores all eight as 0 even if the
        // tags happen to be present.
        if (input_version < 5.0) {
        	spTeikakuOutputKirikae = 0;
        	spPerEdFukaJikanritsu = 0;
        	spLowPerEdFukaJikanritsu = 0;
        	spHighPerEdFukaJikanritsu = 0;
        	spHighTeikakuOutputKirikae = 0;
    		spKagensokuOutputPercent = 0;
    		spLowKagensokuOutputPercent = 0;
    		spHighKagensokuOutputPercent = 0;
        } else {
        	spTeikakuOutputKirikae= (new Integer((String) map.get("TEIKAKU_OUTPUT_KIRIKAE"))).intValue();
        	spPerEdFukaJikanritsu= (new Integer((String) map.get("PER_ED_FUKA_JIKANRITSU"))).intValue();
        	spLowPerEdFukaJikanritsu= (new Integer((String) map.get("LOW_PER_ED_FUKA_JIKANRITSU"))).intValue();
        	spHighPerEdFukaJikanritsu= (new Integer((String) map.get("HIGH_PER_ED_FUKA_JIKANRITSU"))).intValue();
        	spHighTeikakuOutputKirikae= (new Integer((String) map.get("HIGH_TEIKAKU_OUTPUT_KIRIKAE"))).intValue();
    		spKagensokuOutputPercent = (new Integer((String) map.get("KAGENSOKU_OUTPUT_PERCENT"))).intValue();
    		spLowKagensokuOutputPercent = (new Integer((String) map.get("LOW_KAGENSOKU_OUTPUT_PERCENT"))).intValue();
    		spHighKagensokuOutputPercent = (new Integer((String) map.get("HIGH_KAGENSOKU_OUTPUT_PERCENT"))).intValue();
        }
		
		// The slot is fetched only after every tag has parsed, so a parse failure leaves this
		// spindle untouched; svySpindleInputInit runs before the setters so whatever it resets
		// cannot overwrite the restored values.
		SpindleDataBean sp = (SpindleDataBean) svyMachineData.getSpindleArray().get(spindleNum-1);
		sp.svySpindleInputInit();

		sp.setInputDataType(spInputDataType);
		sp.setJikuMeisyo(spJikuMeisyo);
		sp.setJikuMeisyoDisp(spJikuMeisyoDisp);
		sp.setAmpSeriesId(spAmpSeriesId);
		sp.setAmpSeries(spAmpSeries);
		sp.setKagensokuTokusei(spKagensokuTokusei);
		sp.setMakisenKirikae(spMakisenKirikae);
		sp.setMotorType(spMotorType);
		sp.setAmpId(spAmpId);
		sp.setAmpType(spAmpType);

		sp.setRenzokuOutput(spRenzokuOutput);
		sp.setTeikakuOutput(spTeikakuOutput);
		sp.setTeikakuJikan(spTeikakuJikan);
		sp.setKagensokuOutput(spKagensokuOutput);
		sp.setRatedSpeed(spRatedSpeed);
		sp.setRatedMaxSpeed(spRatedMaxSpeed);
		sp.setMaxSpeed(spMaxSpeed);
		sp.setLowRenzokuOutput(spLowRenzokuOutput);
		sp.setLowTeikakuOutput(spLowTeikakuOutput);
		sp.setLowTeikakuJikan(spLowTeikakuJikan);
		sp.setLowKagensokuOutput(spLowKagensokuOutput);
		sp.setLowRatedSpeed(spLowRatedSpeed);
		sp.setLowRatedMaxSpeed(spLowRatedMaxSpeed);
		sp.setLowMaxSpeed(spLowMaxSpeed);
		sp.setHighRenzokuOutput(spHighRenzokuOutput);
		sp.setHighTeikakuOutput(spHighTeikakuOutput);
		sp.setHighTeikakuJikan(spHighTeikakuJikan);
		sp.setHighKagensokuOutput(spHighKagensokuOutput);
		sp.setHighRatedSpeed(spHighRatedSpeed);
		sp.setHighRatedMaxSpeed(spHighRatedMaxSpeed);
		sp.setHighMaxSpeed(spHighMaxSpeed);
		sp.setMotorInasya(spMotorInasya);
		sp.setFukaInasya(spFukaInasya);
		sp.setMasatsuTorque(spMasatsuTorque);
		sp.setKasokuStartSpeed(spKasokuStartSpeed);
		sp.setPlot(spPlot);
		sp.setKirikaeSpeed(spKirikaeSpeed);
		sp.setHysterisis(spHysterisis);
		sp.setBaseShadanJikan(spBaseShadanJikan);
		sp.setKaiseiTeikoId(kaiseiTeikoId);
		sp.setKaiseiTeikoType(kaiseiTeikoType);
		sp.setSpConnectedPowerSupply(spConnectedPowerSupply);
		sp.setMultiAmpType(spMultiAmpType);
		// The stored other spindle number may be replaced by the 5.4 remap just below.
		sp.setOtherSpindleNo(otherSpindleNo);
		sp.setTeikakuOutputKirikae(spTeikakuOutputKirikae);
		sp.setPerEdFukaJikanritsu(spPerEdFukaJikanritsu);
		sp.setLowPerEdFukaJikanritsu(spLowPerEdFukaJikanritsu);
		sp.setHighPerEdFukaJikanritsu(spHighPerEdFukaJikanritsu);
		sp.setHighTeikakuOutputKirikae(spHighTeikakuOutputKirikae);
		sp.setKagensokuOutputPercent(spKagensokuOutputPercent);
		sp.setLowKagensokuOutputPercent(spLowKagensokuOutputPercent);
		sp.setHighKagensokuOutputPercent(spHighKagensokuOutputPercent);

		// For files before 5.4, a positive other-spindle reference lying just past the spindle
		// range, within the other motor range, is shifted by the tool spindle count when the amp
		// series qualifies. Example: 2 spindles, 3 other motors, 1 tool spindle: OTHER_SPINDLE_NO
		// 4 lies in 3..5 and becomes 5, while 2 stays 2. The tool spindle count used here is the
		// MACHINE_INFO value, because restoreToolSpindleData runs later.
		if(input_version < 5.4 && otherSpindleNo > 0){
		    // The series check reads getAmpModelSeriesId from the bean after the setters above,
		    // not the parsed SPAMP_SERIES_ID value directly.
		    if(Utility.isMultiToolSpindleAndSpindle(sp.getAmpModelSeriesId())){
		        if(otherSpindleNo > svyMachineData.getMaxSpindleNum() &&
		           otherSpindleNo <= svyMachineData.getMaxSpindleNum() + svyMachineData.getMaxOtherMotorNum()){
		            sp.setOtherSpindleNo(otherSpindleNo + svyMachineData.getMaxToolSpindleNum());
		        }
		    }
		}
	}

	/**
	 * Restores every TOOLSPINDLE element, first raising the tool spindle count on both beans when
	 * the file holds more elements than MACHINE_INFO declared; the count is not lowered. Example:
	 * a declared count of 1 with three elements present becomes 3.
	 */
	private void restoreToolSpindleData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("TOOLSPINDLE");
		// The count is raised before the loop, so both beans report a count covering every element
		// while each one is restored and when restoreOtherMotorData later reads
		// getMaxToolSpindleNum.
		if(infoNodeList.getLength() > svyUserInfo.getToolSpindleNum()){
			svyUserInfo.setToolSpindleNum(infoNodeList.getLength());
			svyMachineData.setMaxToolSpindleNum(infoNodeList.getLength());
		}
		
		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap toolSpindleMap = convertXMLToMap(childNodeList);
			restoreToolSpindleDataSub(toolSpindleMap);
			toolSpindleMap.clear();
		}

	}

	/**
	 * Reads one tool spindle map; TOOLSPINDLE_NUM chooses the bean through getToolSpindleDataBean,
	 * and every numeric tag is required.
	 */
	private void restoreToolSpindleDataSub(Map map) {

		// 工具主軸連番
		int toolSpindleNum = (new Integer((String) map
				.get("TOOLSPINDLE_NUM"))).intValue();
		// 軸名称
		String jikuMeisyo = (String) map.get("JIKUMEISYO");
		// 軸表示名称
		String jikuMeisyoDisp = (String) map.get("JIKUMEISYO_DISP");
		// モータID
		int motorId = (new Integer((String) map.get("MOTOR_ID"))).intValue();
		// モータ型名
		String motorType = (String) map.get("MOTOR_TYPE");
		// アンプ種類ID
		int ampSeriesId = (new Integer((String) map
				.get("AMP_SERIES_ID"))).intValue();
		// アンプID
		int ampId = (new Integer((String) map.get("AMP_ID"))).intValue();
		// アンプ型名
		String ampType = (String) map.get("AMP_TYPE");
		
		// 定格出力
		double teikakuOutput = (new Double((String) map
				.get("TEIKAKU_OUTPUT"))).doubleValue();
		// 瞬時最大出力
		double syunjiMaxOutput = (new Double((String) map
				.get("SYUNJI_MAX_OUTPUT"))).doubleValue();
		// 幅
		int width = (new Integer((String) map.get("WIDTH"))).intValue();
		// 接続電源番号
		int connectedPowerSupplyNo = (new Integer((String) map
				.get("CONNECT_PS_NO"))).intValue();
		// マルチアンプ番号
		int multiAmpId = (new Integer((String) map.get("MULTI_AMP_ID")))
				.intValue();
		// マルチアンプ形式
		String multiAmpType = (String) map.get("MULTI_AMP_TYPE");
		// マルチアンプ幅
		int multiAmpWidth = (new Integer((String) map.get("MULTI_AMP_WIDTH")))
				.intValue();
		// 同時選択主軸
		int otherToolSpindleNo = (new Integer((String) map
				.get("OTHER_TOOL_SPINDLE_NO"))).intValue();

		// For files before 5.4 with a qualifying amp series and a nonzero multi amp id, the other
		// tool spindle number is shifted by the spindle count, with no range check, unlike the
		// spindle and other motor remaps. Example: 2 spindles and OTHER_TOOL_SPINDLE_NO 1 gives 3;
		// with MULTI_AMP_ID 0 it stays 1.
		if(input_version < 5.4){
		    if(Utility.isMultiToolSpindleAndSpindle(ampSeriesId)){
		        if(multiAmpId > 0){
		            otherToolSpindleNo += svyMachineData.getMaxSpindleNum();
		        }
		    }
		}

		// The bean is fetched after parsing and remapping, so a parse failure leaves it untouched.
		ToolSpindleDataBean toolSpindleData = svyMachineData.getToolSpindleDataBean(toolSpindleNum);

		// The init runs before the setters, so whatever it resets cannot overwrite the restored
		// values.
		toolSpindleData.svyToolSpindleInputInit();
		
		toolSpindleData.setJikuMeisyo(jikuMeisyo);
		toolSpindleData.setJikuMeisyoDisp(jikuMeisyoDisp);
		toolSpindleData.setMotorId(motorId);
		toolSpindleData.setMotorType(motorType);
		toolSpindleData.setAmpSeriesId(ampSeriesId);
		// The series id and its display counterpart both receive the same parsed AMP_SERIES_ID.
		toolSpindleData.setAmpSeriesIdDisp(ampSeriesId);
		toolSpindleData.setAmpId(ampId);
		toolSpindleData.setAmpType(ampType);
		toolSpindleData.setTeikakuOutput(teikakuOutput);
		toolSpindleData.setSyunjiMaxOutput(syunjiMaxOutput);
		toolSpindleData.setWidth(width);
		toolSpindleData.setConnectedPowerSupplyNo(connectedPowerSupplyNo);
		toolSpindleData.setMultiAmpId(multiAmpId);
		toolSpindleData.setMultiAmpType(multiAmpType);
		toolSpindleData.setMultiAmpWidth(multiAmpWidth);
		toolSpindleData.setOtherToolSpindleNo(otherToolSpindleNo);

		// The result flag is derived rather than read from the file: 1 only when both the amp id
		// and the motor id are nonzero, otherwise 0. Example: AMP_ID 5 with MOTOR_ID 0 gives 0.
		if( ((toolSpindleData.getAmpId() != 0) && (toolSpindleData.getMotorId() != 0))){
	    	toolSpindleData.setResultSetting(1);
	    } else {
		    toolSpindleData.setResultSetting(0);
	    }
	}

	/**
	 * Restores every OTHER_MOTOR element, raising both other motor counts to the element count
	 * when it is larger. This runs after the tool spindle restore, so the remap in
	 * restoreOtherMotorDataSub sees both the raised tool spindle count and this raised count.
	 */
	private void restoreOtherMotorData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("OTHER_MOTOR");
		if(infoNodeList.getLength() > svyUserInfo.getOtherMotorNum()){
			svyUserInfo.setOtherMotorNum(infoNodeList.getLength());
			svyMachineData.setMaxOtherMotorNum(infoNodeList.getLength());
		}

		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap otherMotorMap = convertXMLToMap(childNodeList);
			restoreOtherMotorDataSub(otherMotorMap);
			otherMotorMap.clear();
		}

	}

	/**
	 * Reads one other motor map; OTHER_MOTOR_NUM picks the bean through getOtherMotorDataBean, and
	 * every numeric tag is required.
	 */
	private void restoreOtherMotorDataSub(Map map) {

		// その他軸連番
		int otherMotorNum = (new Integer((String) map.get("OTHER_MOTOR_NUM")))
				.intValue();
		// 軸名称
		String jikuMeisyo = (String) map.get("JIKU_MEISYO");
		// 軸種類
		String jikuSyurui = (String) map.get("JIKU_SYURUI");
		// 軸種類ID
		int jikuSyuruiId = (new Integer((String) map.get("JIKU_SYURUI_ID")))
				.intValue();
		// アンプ種類ID
		int ampSeriesId = (new Integer((String) map.get("AMP_SERIES_ID")))
				.intValue();
		// アンプID
		int ampId = (new Integer((String) map.get("AMP_ID"))).intValue();
		// アンプ型名
		String ampType = (String) map.get("AMP_TYPE");
		// モータ型名
		String motorType = (String) map.get("MOTOR_TYPE");
		// 定格出力
		double teikakuOutput = (new Double((String) map.get("TEIKAKU_OUTPUT")))
				.doubleValue();
		// 瞬時最大出力
		double syunjiMaxOutput = (new Double((String) map.get("SYUNJI_MAX_OUTPUT")))
				.doubleValue();
		// 幅
		int width = ( new Integer((String) map.get("WIDTH")))
				.intValue();
		// 接続電源番号
		int connectedPowerSupplyNo = (new Integer((String) map.get("CONNECT_PS_NO")))
				.intValue();
		// 同時加減速軸
		int doujiKagensokuJiku = (new Integer((String) map
				.get("KAGENSOKU_TOKUSEI"))).intValue();
		// マルチアンプ番号
		int multiAmpId = (new Integer((String) map.get("MULTI_AMP_ID")))
				.intValue();
		// マルチアンプ形式
		String multiAmpType = (String) map.get("MULTI_AMP_TYPE");
		// マルチアンプ幅
		int multiAmpWidth = (new Integer((String) map
				.get("MULTI_AMP_WIDTH"))).intValue();
		// ２軸目
		int otherAxis2nd = (new Integer(
				(String) map.get("OTHER_AXIS_2"))).intValue();
		// ３軸目
		int otherAxis3rd = (new Integer(
				(String) map.get("OTHER_AXIS_3"))).intValue();
		
		// For files before 5.4, OTHER_AXIS_2 is shifted by the tool spindle count only when all
		// four hold: MULTI_AMP_ID above 0, JIKU_SYURUI_ID equal to 900, a qualifying amp series,
		// and a value just past the spindle range within the other motor range. Example: 2
		// spindles, 3 other motors, 1 tool spindle: OTHER_AXIS_2 3 becomes 4, while 6 is out of
		// range and stays. OTHER_AXIS_3 is not shifted.
		if(input_version < 5.4){
		    if(multiAmpId > 0){
		        if(jikuSyuruiId == 900){
		            if(Utility.isMultiToolSpindleAndSpindle(ampSeriesId)){
		                if(otherAxis2nd > svyMachineData.getMaxSpindleNum() &&
		                   otherAxis2nd <= (svyMachineData.getMaxSpindleNum() + svyMachineData.getMaxOtherMotorNum())){
	                        otherAxis2nd += svyMachineData.getMaxToolSpindleNum();
		                }
		            }
		        }
		    }
		}

		// Fetched after every tag has parsed, so a parse failure leaves this motor untouched.
		OtherMotorDataBean otherMotorData = svyMachineData.getOtherMotorDataBean(otherMotorNum);

		otherMotorData.svyOtherMotorInputInit();

		// The JIKU_MEISYO text, which export took from the display getter, goes into the plain
		// name setter.
		otherMotorData.setJikuMeisyo(jikuMeisyo);
		otherMotorData.setJikuSyurui(jikuSyurui);
		otherMotorData.setJikuSyuruiId(jikuSyuruiId);
		otherMotorData.setAmpSeriesId(ampSeriesId);
		otherMotorData.setAmpId(ampId);
		otherMotorData.setAmpType(ampType);
		otherMotorData.setMotorType(motorType);
		otherMotorData.setTeikakuOutput(teikakuOutput);
		otherMotorData.setSyunjiMaxOutput(syunjiMaxOutput);
		otherMotorData.setWidth(width);
		otherMotorData.setConnectedPowerSupplyNo(connectedPowerSupplyNo);
		otherMotorData.setDoujiKagensokuJiku(doujiKagensokuJiku);
		otherMotorData.setMultiAmpId(multiAmpId);
		otherMotorData.setMultiAmpType(multiAmpType);
		otherMotorData.setMultiAmpWidth(multiAmpWidth);
		otherMotorData.setOtherAxis2nd(otherAxis2nd);
		otherMotorData.setOtherAxis3rd(otherAxis3rd);
		
	    // The result flag is derived: 1 only when the amp id is nonzero, the motor type is
	    // non-null and non-empty, and both outputs are nonzero. Example: AMP_ID 3, a motor type
	    // present, TEIKAKU_OUTPUT 0.5 and SYUNJI_MAX_OUTPUT 0 gives 0. The checks read values back
	    // through the bean getters, so they see whatever the setters stored.
	    if ((otherMotorData.getAmpId() != 0)&&
	    	(otherMotorData.getMotorType() != null)&&
	    	!("".equals(otherMotorData.getMotorType()))&&
	    	(otherMotorData.getTeikakuOutput() != 0) &&
	    	(otherMotorData.getSyunjiMaxOutput() != 0)) { 
	    	otherMotorData.setResultSetting(1);
	    } else {
	    	otherMotorData.setResultSetting(0);
	    }

	}

		/**
		 * Restores every POWERSUPPLY element in document order; unlike the tool spindle and other
		 * motor restores, no count is raised, so each POWERSUPPLY_NUM in the file must have a slot
		 * in the power supply list.
		 */
		private void restorePowerSupplyData(Document document) {
		NodeList infoNodeList = document.getElementsByTagName("POWERSUPPLY");
		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap psMap = convertXMLToMap(childNodeList);

			restorePowerSupplyDataSub(psMap);
			psMap.clear();
		}
	}

	/**
	 * Reads one power supply map into slot POWERSUPPLY_NUM-1, running both init calls before any
	 * value is set.
	 */
	private void restorePowerSupplyDataSub(Map map) {

		String powerSupplyType = "";
		String reactorType = "";
		int bigCapacitySelectStandard;
		int builtInNum;

		// POWERSUPPLY_NUM is the only numeric tag required in every version; if it is missing, new
		// Integer(null) throws NumberFormatException.
		int powerSupplyNum = (new Integer((String) map.get("POWERSUPPLY_NUM"))).intValue();
		powerSupplyType = (String) map.get("POWERSUPPLY_TYPE");
		reactorType = (String) map.get("REACTOR_TYPE");

		// Files before 5.0 lack BIG_CAPACITY_SELECT_STANDARD, and it defaults to 1 rather than 0.
		if (input_version < 5.0) {
			bigCapacitySelectStandard = 1;
        } else {
        	bigCapacitySelectStandard = (new Integer((String) map.get("BIG_CAPACITY_SELECT_STANDARD"))).intValue();
        }

		// Files before 5.1 lack BUILT_IN_NUM, which then defaults to 0. Example: a 5.0 file reads
		// BIG_CAPACITY_SELECT_STANDARD from the file but still gets BUILT_IN_NUM 0, while a 4.9
		// file defaults both, to 1 and 0.
		if (input_version < 5.1) {
			builtInNum = 0;
        } else {
			builtInNum = (new Integer((String) map.get("BUILT_IN_NUM"))).intValue();
        }

		PowerSupplyDataBean ps = (PowerSupplyDataBean) svyMachineData
				.getPowerSupplyArray().get(powerSupplyNum - 1);
		// Both inits run before the setters, so whatever they reset cannot overwrite the restored
		// values.
		ps.svyPowerSupplyInputInit();
		ps.svyPowerSupplyResultInit();

		// The slot's own number is set from the file here, unlike the integrated drive unit
		// restore, which sets only the type and the reactor.
		ps.setPowerSupplyNo(powerSupplyNum);
		ps.setBuiltInNo(builtInNum);

		ps.setPowerSupplyType(powerSupplyType);
		ps.setRe_reactorType(reactorType);
		ps.setBigCapacitySelectStandard(bigCapacitySelectStandard);
	}

	/**
	 * Restores every INTEGRATED_DRIVE_UNIT element into the separate integrated drive unit list;
	 * no count is raised, so each POWERSUPPLY_NUM inside must have a slot in that list.
	 */
	private void restoreIntegratedDriveUnitData(Document document) {
		NodeList infoNodeList = document
				.getElementsByTagName("INTEGRATED_DRIVE_UNIT");
		for (int j = 0; j < infoNodeList.getLength(); j++) {
			NodeList childNodeList = infoNodeList.item(j).getChildNodes();
			HashMap psMap = convertXMLToMap(childNodeList);

			this.restoreIntegratedDriveUnitDataSub(psMap);
			psMap.clear();
		}
	}

	/**
	 * Reads one unit map; POWERSUPPLY_NUM is the only required tag, and a missing type or reactor
	 * is stored as null.
	 */
	private void restoreIntegratedDriveUnitDataSub(Map map) {

		String powerSupplyType = "";
		String reactorType = "";

		int powerSupplyNum = new Integer((String) map.get("POWERSUPPLY_NUM"))
				.intValue();
		powerSupplyType = (String) map.get("POWERSUPPLY_TYPE");
		reactorType = (String) map.get("REACTOR_TYPE");

		// The same 1-based to 0-based conversion as the power supply restore, applied to
		// getIntegratedDriveUnitArray instead.
		PowerSupplyDataBean ps = (PowerSupplyDataBean) svyMachineData
				.getIntegratedDriveUnitArray().get(powerSupplyNum - 1);
		ps.svyPowerSupplyInputInit();
		ps.svyPowerSupplyResultInit();

		ps.setPowerSupplyType(powerSupplyType);
		ps.setRe_reactorType(reactorType);
	}

	/**
	 * Flattens the direct children of one section element into a raw map from node name to text
	 * content, so callers cast each value to String. Whitespace and comment children land under
	 * the names "#text" and "#comment", which no lookup uses. An element's value is all text
	 * beneath it, and an empty element yields empty text, which the numeric constructors reject.
	 */
	private HashMap convertXMLToMap(NodeList childNodeList) {
		HashMap map = new HashMap();

		for (int i = 0; i < childNodeList.getLength(); i++) {
			Node ndTemp = childNodeList.item(i);
			// put overwrites on a repeated key, so when two children share a tag name the later
			// one wins.
			map.put(ndTemp.getNodeName(), ndTemp.getTextContent());
		}
		return map;
	}

    /**
     * Removes backslash, slash, colon, asterisk, question mark, angle brackets, pipe and every dot
     * from the name; null is returned as is. Example: "A/B:C.1" becomes "ABC1".
     */
    public String fileNameSanitize(String inData) {
        String tmpData = inData;

        if(tmpData != null) {
            // replaceAll takes a regular expression, so the single backslash is written as four
            // characters in Java source, and *, ? and | are escaped to match literally.
            tmpData = tmpData.replaceAll("\\\\","");
            tmpData = tmpData.replaceAll("/","");
            tmpData = tmpData.replaceAll(":","");
            tmpData = tmpData.replaceAll("\\*","");
            tmpData = tmpData.replaceAll("\\?","");
            tmpData = tmpData.replaceAll("<","");
            tmpData = tmpData.replaceAll(">","");
            tmpData = tmpData.replaceAll("\\|","");
            // The dot is escaped because an unescaped "." matches every character and would empty
            // the name; removing dots leaves the ".xml" added by exportXML as the only dot in the
            // download name.
            tmpData = tmpData.replaceAll("\\.","");
        }
        return tmpData;
    }

}
