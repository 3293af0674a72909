/*
 * Supplies Traditional Chinese (Taiwan) text for query messages and labels through Java's
 * ListResourceBundle lookup. Each entry pairs an English lookup key with the string shown for the
 * zh_TW locale. ListResourceBundle calls getContents on the first lookup and builds its key map
 * from the returned table. Some keys are repeated unchanged as values, such as "QueryManager" and
 * "UndoCount", so those names read the same in this locale as in the key.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the requested locale is zh_TW. A key that is
 * not found here falls through to the parent bundle in the chain, if one exists.
 */
public class QueryCommonBundle_zh_TW extends ListResourceBundle {
	/**
	 * Each row is {key, value}, and the key must match the caller's text exactly, including case
	 * and trailing punctuation, as in "Could not copy event: " with its colon and space. Values
	 * like "{0} 小計" carry numbered placeholders in java.text.MessageFormat form, so formatting the
	 * "Subtotal" value with the argument "Sales" gives "Sales 小計". The error values keep their BIB
	 * code prefix in front of the translated text.
	 */
	static final Object[][] resourceArray= {
		{"Query", "查詢"},
		{"QueryManager", "QueryManager"},
		{"AutoUpdate", "AutoUpdate"},
		{"Database", "資料庫"},
		{"queryManager", "queryManager"},
		{"SuppressColumns", "SuppressColumns"},
		{"SuppressRows", "SuppressRows"},
		{"SuppressPages", "SuppressPages"},
		{"Grand Total", "總計"},
		{"Subtotal", "{0} 小計"},
		{"Invalid edge for suppression", "BIB-9000 抑制的邊軸無效。"},
		{"No Suppression", "不抑制"},
		{"Suppress NA Only", "僅抑制 NA"},		
		{"Suppress Zero Only","僅抑制零"},
		{"Suppress NA and Zero", "抑制 NA 和零"},		
			
		{"UndoCount", "UndoCount"},
		{"No constructor that takes a QueryManagerObject type","BIB-9004 沒有使用 QueryManagerObject 類型的建構函式。"},
		{"Could not find createComponentObject on BISession object", "BIB-9005 無法在 BISession 物件上呼叫 createComponentObject。"},
		{"Could not copy event: ", "BIB-9006 無法複製事件：{0}。"},		
		{"measure argument must not be null in initCubeQuery", "BIB-9007 initCubeQuery 中的計量引數不可為空值。"},		
		{"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 initQuery 中的維度和計量引數均不可為空值。"},		
		{"Could not create cursor", "BIB-9009 Oracle OLAP 無法建立游標。"},
		{"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 邊軸、維度和索引：{0}、{1} 和 {2} 之超元游標的索引超出範圍。"},		
		{"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 邊軸和維度：{0} 和 {1} 之描述資料游標的維度超出範圍。"},		
		{"Measures", "計量"},
		{"DefaultColumnCount", "DefaultColumnCount"},
		{"DefaultRowCount", "DefaultRowCount"},
		{"Selection argument must not be null", "BIB-9012 選擇引數不能為空值。"},		
		{"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 複製時無法建立 QueryManager 的新執行處理或子類別。"},		
		{"Dimension argument must not be null in setUniverse", "BIB-9014 setUniverse 中的維度引數不可為空值。"},	
		{"Invalid dimension in getUniverseSelection", "BIB-9015 getUniverseSelection 中的維度無效。"},	
		{"Could not find property", "BIB-9016 找不到特性。"},	
		{"Could not redo", "BIB-9017 無法重做。"},			
		{"QueryManager has not been set", "BIB-9018 尚未設定 QueryManager 特性。"},			
		{"No BISession object set", "BIB-9020 未設定 BISession 物件。"},			
		{"Middle tier proxy not set", "BIB-9021 未設定中間層代理主機；使用 QueryManager 前必須先呼叫 setSession。"},			
		{"Could not construct a new BISession object.", "BIB-9022 無法建構新的 BISession 物件。"},
		{"Could not call setDeploymentOption on new BISession object", "BIB-9023 無法在新 BINSession 物件上呼叫 setDeploymentOption。"},
		{"Could not call connect on new BISession object", "BIB-9024 無法在新 BISession 物件上呼叫連線。"},
		{"Could not call createComponentObject on BISession object", "BIB-9025 無法在 BISession 物件上呼叫 createComponentObject。"},
		{"Could not find getApplicationModule in BISession class", "BIB-9026 無法在 BISession 類別中找到 getApplicationModule。"},
		{"Call to createComponentObject on BISession object failed.", "BIB-9029 在 BISession 物件上呼叫 createComponentObject 失敗。"},
		{"Cloning not supported in design time.", "BIB-9030 設計時不支援複製。"},
		{"Could not initialize application module, middle tier, or get proxy", "BIB-9031 無法起始應用程式模組或中間層，或無法取得代理主機。"},
		{"Invalid measure specified", "BIB-9032 指定的計量無效：{0}。"},
		{"Invalid hierarchy specified", "BIB-9033 指定的階層無效：{0}。"},
		{"Invalid metadata specified", "BIB-9034 指定的描述資料無效。"},
		{"Could not undo", "BIB-9036 無法還原。"},		
		{"Dimension argument must not be null in setTotal", "BIB-9037 setTotal 的維度參數必須為空值。"},
		{"Invalid dimension in getTotal", "BIB-9038 getTotal 中的維度無效。"},
		{"Bad edge argument", "BIB-9039 邊軸參數無效或沒有版面配置。"},
		{"Bad layer argument", "BIB-9040 無效的層參數。"},
		{"Cannot total the measure dimension", "BIB-9041 無法總計計量維度。"},
		{"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager 無法傳回計量維度。"},
		{"Illegal property value", "BIB-9043 無效的特性值。"}
	};

	@Override
	protected Object[][] getContents() {
		// Returns the shared static table itself rather than a copy; ListResourceBundle reads it
		// while building its lookup map.
		return resourceArray;
	}
}
