/*
 * Holds the Japanese-locale message catalog for the storage manager and formats its entries into
 * coded messages. Each public constant is a numeric string key. The private table pairs each key
 * with a message template, and getContents hands that table to ListResourceBundle for lookup. The
 * two static getResourceString helpers fetch a template from whatever bundle the caller supplies,
 * optionally fill its placeholders, and prefix the result with the product code and the key.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Japanese locales because of its _ja suffix. Any
 * key missing here falls back to the parent bundle that getBundle attaches.
 */
public class BIStorageManagerBundle_ja extends ListResourceBundle {
	
	
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
	 * build its key lookup, so entries should not be changed after loading.
	 */
	public Object[][] getContents() {
		return sMessageStrings;
	}
	
	/**
	 * The key strings double as the numeric code shown in formatted messages. Each must stay
	 * unique, and must match a row in sMessageStrings and in every other locale's bundle.
	 */
	public static final String EXC_EMPTY_NAME = "14550";
	public static final String EXC_NO_PARENTFOLDER = "14551";
	public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
	public static final String CNSTR_NO_FOLDERID = "14553";
	public static final String EXC_NO_NEW_FOLDERID = "14554";
	public static final String EXC_FOLDER_NOT_FOUND = "14555";
	public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
	public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
	public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
	public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
	public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
	public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
	public static final String LOG_EMPTY_STATEAGENT = "14562";
	public static final String LOG_ATTR_IGNORED = "14563";
	public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
	public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
	public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
	public static final String EXC_NULL_NAME = "14567";
	public static final String EXC_OBJECT_ID_NULL = "14568";
	public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
	public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
	public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
	public static final String LOG_OPERATION_IGNORED = "14572";
	public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
	public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
	public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
	public static final String EXC_ENTRIES_NOT_NULL = "14576";
	public static final String LOG_ENTRY_IGNORED = "14577";
	public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
	public static final String EXC_EMPTY_USER = "14579";
	public static final String EXC_EMPTY_PRIVILEGE = "14580";
	public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
	public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
    public static final String LOG_NO_CHILD_STATEAGENT = "14583"	;
	public static final String EXC_CIRCULAR_REFERENCE = "14584";
    public static final String EXC_INVALID_ASSOC_ID = "14585";
    public static final String EXC_NO_ROOT_FOLDER = "14586";
	public static final String EXC_INVALID_NAME = "14587";
	public static final String EXC_INVALID_SCOPE = "14588";
	public static final String EXC_INVALID_PATH = "14589";

	
	/**
	 * Each row is {key, template}. Templates with {0}, {1} or {2} expect arguments through the
	 * three-argument getResourceString. LOG_ATTR_IGNORED_WRONG_DATATYPE takes three: the attribute
	 * key, the received type and the expected type.
	 */
	private static final Object[][] sMessageStrings = {
		
		{EXC_EMPTY_NAME,  
			"名前引数はnullか空です; フォルダ名もしくはオブジェクト名が与えられませんでした。"},
		{EXC_NO_PARENTFOLDER, 
			"新規フォルダを作成する親フォルダを見つけることができません。"},
		{CNSTR_NO_ACTIVE_ADAPTER, 
			"BIStoragemanagerImplにはアクティブなアダプタがありません。"},
		{CNSTR_NO_FOLDERID,  
			"BIStoragemanagerImplにはフォルダ識別子がありません。"},
		{EXC_NO_NEW_FOLDERID, 
			"フォルダ識別子が返されませんでした。"},
		{EXC_FOLDER_NOT_FOUND, 
			"フォルダが見つかりません。"},
		{EXC_NAME_NOT_BOUND_TO_FOLDER,  
			"フォルダに名前がバインドされていません。"},
		{EXC_OBJECT_NOT_STATEAGENT,  
			"オブジェクトはStateAgentではありません。"},
		{EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,  
			"集合StateAgentオブジェクトの1つが名前付きオブジェクトでしたが、オブジェクト識別子がありません。"},
		{EXC_NO_OBJECT_TYPE_SPECIFIED,  
			"StateAgentもしくは集合StateAgentオブジェクトはOBJECT_TYPEが指定されていません。"},
		{EXC_NO_UPDATEATTRIBUTES,  
			"StorageManager属性は更新されていません。"},
		{EXC_ERROR_BUILDING_FULL_PATHNAME, 
			"フォルダの絶対パス名の作成でエラーが発生しました。"},
		{LOG_EMPTY_STATEAGENT,  
			"StateAgentがnullだったため、属性をマージできませんでした。"},
		{LOG_ATTR_IGNORED, 
			"属性キーが無効だったため、キー{0}が指定されている属性が無視されました。"},
		{EXC_OBJECT_NAME_TO_LONG,  
			"オブジェクト名が長すぎます。"},
		{LOG_ATTR_IGNORED_NO_VALUE, 
			"属性値を持っていなかったため、キー{0}が指定されている属性が無視されました。"},
		{LOG_ATTR_IGNORED_WRONG_DATATYPE, 
			"指定された属性値が無効なデータ型だったため、キー{0}が指定されているAttributeは無視されました: 受け取ったデータ型は{1}ですが、期待されたデータ型は{2}です。"},
		{EXC_NULL_NAME,  
			"名前属性はnullでした; フォルダもしくはオブジェクト名が与えられませんでした。"},
		{EXC_OBJECT_ID_NULL,  
			"オブジェクト識別子はNULLでした。"},
		{EXC_NOT_FOUND_EXCEPTION,  
			"オブジェクトが見つかりません: おそらくアクセスがないか、オブジェクトがもはや存在していません。"},
		{EXC_PATHNAME_NOT_THE_SAME, 
			"以前の中間パス名と新しい名前が一致しません。"},
		{EXC_NEW_NAME_IS_THE_SAME, 
			"新しい名前は以前の名前と同じです。"},
		{LOG_OPERATION_IGNORED,  
			"キー{0}を指定した属性変更操作は無視されました。この操作がサポートされていないためです。"},
		{LOG_ATTRIBUTE_READONLY_IGNORED,  
			"キー{0}を指定した属性が無視されました。これは読取専用属性のためです。"},
		{EXC_NOT_ALLOWED_ON_ROOT,  
			"操作はルート・フォルダに対しては許可されていません。"},
		{EXC_DIRECTORY_NOT_FOUND, 
			"検索を実行するフォルダが見つかりません。"},
		{EXC_ENTRIES_NOT_NULL, 
			"エントリが指定されていません。NULLにしないでください。"},
		{LOG_ENTRY_IGNORED, 
			"エントリ{0}は無視されました。AclEntryの実装ではないか、ユーザーか権限のいずれかが指定されていませんでした。"},
		{LOG_CANNOT_CHANGE_OWN_ENTRY,  
			"エントリ{0}は無視されました。ユーザーは自己の権限を変更できません。"},
		{EXC_EMPTY_USER, 
			"ユーザー引数はnullにできません。"},
		{EXC_EMPTY_PRIVILEGE, 
			"権限引数はnullにできません。"},
	    {EXC_TARGET_EMPTY_NOT_FOLDER, 
			"ターゲットはnullか、BIStorageManagerImplではありません。"},
	    {EXC_UNSUPPORTED_COPY_MODE,   
			"サポートされないコピー・モード操作です。"},
        {LOG_NO_CHILD_STATEAGENT, 
        	"子StateAgentが指定されていません; 集合番号{0}は無視されました。"},
        {EXC_CIRCULAR_REFERENCE, 
			"StateAgent集合ツリーで循環参照があります。"},
		{EXC_INVALID_ASSOC_ID, 
			"無効なアソシエーションIDです。"},
        {EXC_NO_ROOT_FOLDER, 
            "接続の初期化でエラーです。ルート・フォルダを取得できませんでした。"},
		{EXC_INVALID_NAME, 
			"オブジェクトの名前は次のいずれの文字も含むことができません: {0}"},
		{EXC_INVALID_SCOPE,
				"SearchableAttributeで指定されているスコープは、有効ではありません。スコープは、非nullで、文字列が空ではないことが必要です。"},
		{EXC_INVALID_PATH,
						"指定したパス名は無効です。'/'で始まるパス名はサポートされていません。"}
	};
	
	/**
	 * Looks up the template and inserts it unformatted as argument {2}. Any placeholders therefore
	 * stay literal, and its text is not parsed as a pattern. rb.getString throws
	 * MissingResourceException for an unknown key. For example, key "14568" yields "BIB-14568 "
	 * followed by that entry's text.
	 */
	public static String getResourceString(String messageKey,
			ResourceBundle rb) {
		return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), messageKey, rb.getString(messageKey)});
	}
	
	/**
	 * Runs two MessageFormat passes. The first fills the looked-up template with args. The second
	 * adds the prefix. For example, key "14563" with args {"size"} puts "size" at {0}, giving
	 * "BIB-14563 " plus the filled message. Extra args are ignored, and missing ones leave their
	 * placeholder text in place.
	 */
	public static String getResourceString(String messageKey, Object[] args, ResourceBundle rb) {
		String message = MessageFormat.format(rb.getString(messageKey), args);
		return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), messageKey, message});
	}

	/**
	 * Fills slot {0} of the format string, so every formatted message starts with this code.
	 */
	static String getProductCode() {
		return "BIB";
	}

	/**
	 * Slots are {0} product code, {1} message key, {2} message text. Keys are passed as Strings,
	 * so MessageFormat prints them verbatim with no digit grouping.
	 */
	static String getFormatString() {
		return "{0}-{1} {2}";
	}
}
