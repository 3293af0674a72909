/*
 * Supplies Traditional Chinese message texts for the JDBC adapter's storage errors through the
 * standard ListResourceBundle lookup, keyed both by numeric message ids and by symbolic names. The
 * static helpers work with any ResourceBundle passed to them. They fetch a text by id, optionally
 * fill its {n} placeholders, and wrap the result as product code, id and text using one fixed
 * MessageFormat pattern. The bundle contents and the helpers share no state beyond that constant
 * code and pattern.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Bundle for the zh_TW locale; ResourceBundle.getBundle selects it when the requested locale
 * matches, and getString then looks keys up in the table at the end of the class.
 */
public class JdbcAdapterBundle_zh_TW extends ListResourceBundle
{
    @Override
    public Object[][] getContents() 
    {
        // Returns the shared static table itself rather than a copy; ListResourceBundle reads it
        // to build its key lookup, so every row must hold a key and a non-null value.
        return sMessageStrings;
    }

    // Resource Bundle Utilities
    //********************************************************************************
    public static String getResourceString(String resourceId, boolean showLogId, 
                                           ResourceBundle resourceBundle)
    {
        String resString;
        
        // The product code and id prefix are added only when showLogId is true; otherwise the raw
        // bundle text is returned, and any {0} placeholders in it stay unfilled. For id 14681 the
        // prefixed form is BIB-14681, a space, then the text.
        if ( showLogId )
        resString = getResourceString(resourceId, resourceBundle);
        else 
        resString = resourceBundle.getString(resourceId);
        
        return resString;
    }
    //********************************************************************************
    /**
        Returns the resource string associated with the specified id in 
        the specified resource bundle.

        @param resourceId   resouce id
        @param resourceBundle   The resource bundle to use.

    */
    public static String getResourceString(String resourceId, 
                                           ResourceBundle resourceBundle)
    {
        // The bundle text is passed as argument {2}, so any braces inside it are copied literally
        // rather than parsed as placeholders; an id absent from the bundle makes getString throw
        // MissingResourceException before any formatting happens.
        return MessageFormat.format(getFormatString(),
                            getProductCode(),
                            resourceId,
                            resourceBundle.getString(resourceId));
    }
    //********************************************************************************
    /**
        Returns the resurce string associated with the specified id in 
        the specified resource bundle. The params can be used for associated
        resource string.

        @param resourceId   resouce id
        @param params   The arguments for the resource string.
        @param resourceBundle   The resource bundle to use.

    */
    public static String getResourceString(String resourceId, Object[] params, 
                                           ResourceBundle resourceBundle)
    {
        // The placeholders are filled first, using the bundle text as the pattern. For id 14672
        // with params {"x", "NAME"}, both {0} and {1} are replaced, and only then is the BIB-14672
        // prefix added by the second format call.
        String resString = MessageFormat.format(resourceBundle.getString(resourceId),
                            params);
        // The already-filled text goes in as a plain argument here, so the params are applied
        // exactly once, and their values are not parsed again as a pattern.
        return MessageFormat.format(getFormatString(),
                            getProductCode(),
                            resourceId,
                            resString);
    }
    //********************************************************************************
    // Product code placed in front of the message id
    static String getProductCode()
    {
        return "BIB";
    }
    //********************************************************************************
    // Pattern: product code, message id, message text
    static String getFormatString()
    {
        // The argument positions must line up with the calls above, which always pass the product
        // code, then the id, then the text; reordering either side would swap parts of every
        // prefixed message.
        return "{0}-{1} {2}";
    }
    //********************************************************************************
    //Resource Bundle strings
    private static final Object[][] sMessageStrings = {
        {"14650", "環境引數是空值。"},
        {"14651", "未指定安全驅動程式管理程式。"},
        {"14652", "隨插即用的認證驅動程式發生異常狀況。"},
        {"14653", "隨插即用的連線驅動程式發生異常狀況。"},
        {"14654", "隨插即用的群體驅動程式發生異常狀況。"},
        {"14655", "無法起始應用 RDBMS 的儲存體管理程式，原因：{0}"},
        {"14656", "找不到或未完成 BI Beans Catalog 綱要"},
        {"14657", "偵測到 BI Beans Catalog 綱要的不相容版本。PLSQL 版本為 {0} 而 Java 版本為 {1}。"},
        {"14665", "未指定屬性 {0}。"},
        {"14666", "修改項目不能是空值。"},
        {"14667", "未提供屬性 {0} 的修改值。"},
        {"14668", "屬性 {0} 有多個值。"},
        {"14669", "插入一次以上的屬性 {0}。"},
        {"14670", "無法修改物件；名稱已經存在。"},
        {"14671", "使用者無法修改屬性 {0}。"},
        {"14672", "提供給屬性 {1} 的值 {0} 無效。"},
        {"14673", "查詢超過時間限制。"},
        {"14674", "物件不能重新繫結為資料夾。"},
        {"14676", "關係 ID 的數目與關聯的數目不相符。"},
        {"14679", "找不到關聯。"},
        {"14680", "物件階層中有循環參照。"},
        {"14681", "無效的資料夾路徑。"},
        {"14682", "在連結作業中未指定資料夾 ID。"},
        {"14683", "已經有兩個物件之間的關係。"},
        {"14684", "使用者群體驅動程式是空值。"},
        {"14685", "未提供關聯 ID 的值。"},
        {"14686", "關聯值不是「字串」類型。"},
        {"14687", "此作業的指定引數無效。"},
        {"14688", "複製作業無效；無法複製根資料夾。"},
        {"14689", "無法解除連結資料夾。"},
        {"14690", "無效的移動作業；目標資料夾是來源資料夾的子資料夾。"},
        {"14691", "移動作業無效；無法移動根資料夾。"},
        {"14692", "無效的複製作業；目標資料夾是來源資料夾的子資料夾。"},
        {"14694", "不支援的作業 {0}。"},
        {"14695", "資料夾的權限不足。"},
        {"14696", "來源資料夾的權限不足。"},
        {"14697", "目標資料夾的權限不足。"},
        {"14698", "階層內之資料夾的權限不足。"},
        {"14699", "使用者沒有此資料夾的權限。"},
        {"14700", "沒有來源資料夾的權限。"},
        {"14701", "沒有目標資料夾的權限。"},
        {"14702", "階層中沒有資料夾權限。"},
        {"14703", "無效的權限。"},
        {"14715", "找不到根資料夾。"},
        {"14716", "找不到資料夾"},
        {"14717", "找不到來源資料夾。"},
        {"14718", "找不到目標資料夾。"},
        {"14719", "找不到上層資料夾。"},
        {"14720", "目標不是資料夾。"},
        {"14721", "已經有資料夾。"},
        {"14722", "資料夾有相依資料夾"},
        {"14723", "無法刪除資料夾。"},
        {"14724", "找不到指定的路徑。"},
        {"14725", "找不到物件."},
        {"14726", "此資料夾中已經有物件。"},
        {"14727", "物件有相依物件。"},
        {"14728", "找不到來源物件。"},
        {"14729", "找不到目標物件。"},
        {"14730", "指定階層中指定的物件不存在。物件無法持續。"},
        {"14731", "物件階層含有沒有 OBJECT_ID 屬性值的指定物件。"},
        {"14732", "匿名物件不能被指定的物件和匿名物件共用。"},
        {"14733", "資料夾路徑名稱超過 2000 個字元。"},
        {"14734", "已經有指定之 ID 的物件。"},
        {"14735", "BIUser 無效。"},
        {"14736", "BIUser 不存在 BI Beans Catalog 中。"},
        {"14737", "已經有 BIUser。"},
        {"14738", "BIUser 未指定。"},
        {"14739", "在 BI Beans Catalog 中找不到下列使用者：{0}。"},
        {"14740", "交易時發生錯誤。"},
        {"14741", "確認時發生錯誤。"},
        {"14742", "倒回時發生錯誤。"},
        {"14745", "無法識別或非預期的傳回值。"},
        {"14746", "發生不明或非預期的 SQLException。"},
        {"14747", "發生不明或非預期的 NamingException。"},
        {"14748", "發生不明或非預期的 Java 程式實際執行異常狀況。"},
        {"14749", "發生不明或非預期的 Java 異常狀況。"},
        {"14750","無法進行關聯作業，原因：{0}"},
        {"14751","關聯作業無法進行。"}, 
        {"14752","無法進行取消關聯作業，原因：{0}"}, 
        {"14753","取消關聯作業無法進行。"}, 
        {"14754","無效的複製類型。"}, 
        {"14755","呼叫 getAllUsers 時，使用者群體驅動程式發生異常狀況。"}, 
        {"14756","述詞包含無效的屬性 {0}"}, 
        {"14757","SearchableAttribute 述詞包含的範圍無效."}, 
        {"14758","ApplicationAttribute 索引鍵無效。"}, 
        {"14759","指定的地區設定無效。"},            
        
        {"UNKNOWN_SQLEXCEPTION_OCCURRED", "發生不明或非預期的 SQLException。"},
        {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "指定的安全驅動程式管理程式不是 SecurityDriverManager 類型。"},
        {"CONNECTION_FAILED", "無法建立連線。"},
        {"NULL_ATTRIBUTE", "空值屬性"},
        {"NO_ASSOCIATION", "關聯不存在。"},
        {"TARGET_SAME_AS_SOURCE", "目標物件與來源物件相同。"},
        {"ASSOCIATION_EXISTS", "已經有此 ID 的關聯存在。"},
        {"UNKNOWN", "未知"},
    };
    //********************************************************************************
}
