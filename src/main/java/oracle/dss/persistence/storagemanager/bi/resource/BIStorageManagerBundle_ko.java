/*
 * Holds the Korean texts of the storage manager's numbered messages as a ListResourceBundle, and
 * turns a message code into one prefixed line. The String constants carry the codes 14550 to
 * 14589, and each appears exactly once as a key in sMessageStrings, the table that getContents
 * hands to the ListResourceBundle lookup. Both static getResourceString overloads read the text
 * for a code from whatever ResourceBundle they are given. They then join the product code, the
 * code and that text through the pattern from getFormatString, so a result reads as BIB-14555
 * followed by the text. Only the overload taking tokens fills the text's {n} placeholders first.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup, and it hands back the single static
     * table, not a fresh array per call.
     */
    @Override
    public Object[][] getContents()
    {
        return sMessageStrings;
    }
    // message codes
    public static final String  EXC_EMPTY_NAME      = "14550";
    /**
     * Each code is a five-digit numeric string that serves both as the bundle key in
     * sMessageStrings and as the number printed after BIB- by getResourceString. The table rows
     * reference these constants, so a changed value moves its row with it.
     */
    public static final String  EXC_NO_PARENTFOLDER = "14551";
    public static final String  CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String  CNSTR_NO_FOLDERID       = "14553";
    public static final String  EXC_NO_NEW_FOLDERID     = "14554";
    public static final String  EXC_FOLDER_NOT_FOUND    = "14555";
    public static final String  EXC_NAME_NOT_BOUND_TO_FOLDER    = "14556";
    public static final String  EXC_OBJECT_NOT_STATEAGENT   = "14557";
    public static final String  EXC_USER_VISIBLE_HAS_NO_OBJECT_ID   = "14558";
    public static final String  EXC_NO_OBJECT_TYPE_SPECIFIED        = "14559";
    public static final String  EXC_NO_UPDATEATTRIBUTES             = "14560";
    public static final String  EXC_ERROR_BUILDING_FULL_PATHNAME    = "14561";
    public static final String  LOG_EMPTY_STATEAGENT                = "14562";
    public static final String  LOG_ATTR_IGNORED                    = "14563";
    public static final String  EXC_OBJECT_NAME_TO_LONG             = "14564";
    public static final String  LOG_ATTR_IGNORED_NO_VALUE           = "14565";
    /**
     * Its text has three placeholders, {0} for the attribute key, {1} for the received data type
     * and {2} for the expected one, so it needs the token overload with three tokens in that
     * order.
     */
    public static final String  LOG_ATTR_IGNORED_WRONG_DATATYPE     = "14566";
    public static final String  EXC_NULL_NAME                       = "14567";
    public static final String  EXC_OBJECT_ID_NULL                  = "14568";
    public static final String  EXC_NOT_FOUND_EXCEPTION             = "14569";
    public static final String  EXC_PATHNAME_NOT_THE_SAME           = "14570";
    public static final String  EXC_NEW_NAME_IS_THE_SAME            = "14571";
    public static final String  LOG_OPERATION_IGNORED               = "14572";
    public static final String  LOG_ATTRIBUTE_READONLY_IGNORED      = "14573";
    public static final String  EXC_NOT_ALLOWED_ON_ROOT             = "14574";
    public static final String  EXC_DIRECTORY_NOT_FOUND             = "14575";
    // AclEntry
    public static final String  EXC_ENTRIES_NOT_NULL                = "14576";
    /**
     * LOG_ENTRY_IGNORED and LOG_CANNOT_CHANGE_OWN_ENTRY put the entry into {0}, while
     * EXC_EMPTY_USER and EXC_EMPTY_PRIVILEGE take no tokens.
     */
    public static final String  LOG_ENTRY_IGNORED                   = "14577";
    public static final String  LOG_CANNOT_CHANGE_OWN_ENTRY         = "14578";
    public static final String  EXC_EMPTY_USER                      = "14579";
    public static final String  EXC_EMPTY_PRIVILEGE                 = "14580";
    public static final String  EXC_TARGET_EMPTY_NOT_FOLDER         = "14581";
    public static final String  EXC_UNSUPPORTED_COPY_MODE           = "14582";
    public static final String  LOG_NO_CHILD_STATEAGENT             = "14583";
    public static final String  EXC_CIRCULAR_REFERENCE              = "14584";
    public static final String  EXC_INVALID_ASSOC_ID                = "14585";
    public static final String  EXC_NO_ROOT_FOLDER                  = "14586"; 
    public static final String  EXC_INVALID_NAME                    = "14587"; 
    public static final String  EXC_INVALID_SCOPE                   = "14588";
    public static final String  EXC_INVALID_PATH                    = "14589";


    /**
     * Rows are {code, text} pairs keyed by the constants above. Texts with placeholders, such as
     * LOG_ATTR_IGNORED or EXC_INVALID_NAME, belong with the token overload of getResourceString,
     * because the plain overload passes the text as a MessageFormat argument and leaves a {0} in
     * it as literal characters.
     */
    private static final Object[][] sMessageStrings =
        {{ EXC_EMPTY_NAME,"이름 인수가 널이거나 비어 있음. 제공된 폴더나 객체 이름이 없습니다."},
         { EXC_NO_PARENTFOLDER, "새 폴더를 생성할 상위 폴더를 찾을 수 없습니다."},
         { CNSTR_NO_ACTIVE_ADAPTER,"BIStoragemanagerImpl에 활성 어댑터가 없습니다."},
         { CNSTR_NO_FOLDERID,"BIStoragemanagerImpl에 폴더 식별자가 없습니다."},
         { EXC_NO_NEW_FOLDERID,"반환된 폴더 식별자가 없습니다."},
         { EXC_FOLDER_NOT_FOUND,"폴더를 찾을 수 없습니다."},
         { EXC_NAME_NOT_BOUND_TO_FOLDER,"이름이 폴더로 바인드되지 않았습니다."},
         { EXC_OBJECT_NOT_STATEAGENT,"객체가 StateAgent가 아닙니다."},
         { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"합계 StateAgent 객체 중 하나가 이름이 지정된 객체지만 객체 식별자를 가지고 있지 않습니다."},
         { EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent 또는 합계 StateAgent 객체 중 하나가 지정된 OBJECT_TYPE을 가지고 있지 않습니다."},
         { EXC_NO_UPDATEATTRIBUTES, "갱신된 StorageManager 속성이 없습니다."},
         { EXC_ERROR_BUILDING_FULL_PATHNAME, "폴더에 대한 전체 경로명을 작성하는 중 오류가 발생했습니다."},
         { LOG_EMPTY_STATEAGENT, "StateAgent가 널이기 때문에 속성을 병합할 수 없습니다."},
         { LOG_ATTR_IGNORED, "속성 키가 부적합하기 때문에 {0} 키를 사용하는 속성은 무시됩니다."},
         { EXC_OBJECT_NAME_TO_LONG, "객체 이름이 너무 깁니다."},       
         { LOG_ATTR_IGNORED_NO_VALUE, "속성값을 포함하지 않기 때문에 {0} 키를 사용하는 속성은 무시됩니다."},       
         { LOG_ATTR_IGNORED_WRONG_DATATYPE, "지정된 속성값에 잘못된 데이터 유형이 있기 때문에 {0} 키를 사용하는 속성은 무시됨. 데이터 유형 {1}을(를) 수신했지만 데이터 유형 {2}이(가) 와야 합니다."},
         { EXC_NULL_NAME, "이름 인수가 널임. 제공된 폴더나 객체 이름이 없습니다." },
         { EXC_OBJECT_ID_NULL, "객체 식별자 인수가 널입니다." },
         { EXC_NOT_FOUND_EXCEPTION, "객체를 찾을 수 없음. 액세스가 없거나 객체가 더 이상 존재하지 않을 수 있습니다." },
         { EXC_PATHNAME_NOT_THE_SAME, "이전 이름과 새 이름의 중간 경로명이 일치하지 않습니다." },
         { EXC_NEW_NAME_IS_THE_SAME, "새 이름이 이전 이름과 동일합니다." },
         { LOG_OPERATION_IGNORED, "작업이 지원되지 않기 때문에 {0} 키를 사용하는 속성 수정 작업은 무시됩니다." },
         { LOG_ATTRIBUTE_READONLY_IGNORED, "읽기 전용 속성이기 때문에 {0} 키를 사용하는 속성은 무시됩니다." },
         { EXC_NOT_ALLOWED_ON_ROOT, "작업은 루트 폴더에서 허용되지 않습니다." },      
         { EXC_DIRECTORY_NOT_FOUND, "검색을 수행할 폴더를 찾을 수 없습니다." },
         { EXC_ENTRIES_NOT_NULL, "제공된 항목이 없습니다. 널이면 안됩니다." },
         { LOG_ENTRY_IGNORED, "{0} 항목은 무시됨. AclEntry를 구현하지 않았거나 지정된 사용자 권한이 없습니다."},
         { LOG_CANNOT_CHANGE_OWN_ENTRY, "{0} 항목은 무시됨. 사용자가 자신의 권한을 변경할 수 없습니다."},
         { EXC_EMPTY_USER, "사용자 인수는 널일 수 없습니다."},
         { EXC_EMPTY_PRIVILEGE, "권한 인수는 널일 수 없습니다."},
         { EXC_TARGET_EMPTY_NOT_FOLDER, "대상이 널이거나 BIStorageManagerImpl이 아닙니다."},
         { EXC_UNSUPPORTED_COPY_MODE, "지원되지 않는 복사 모드 작업입니다."},
         { LOG_NO_CHILD_STATEAGENT, "지정된 하위 StateAgent 없음. 합계 번호 {0}은(는) 무시됩니다."},
         { EXC_CIRCULAR_REFERENCE, "StateAgent 합계 트리에 순환 참조가 있습니다."},
         { EXC_INVALID_ASSOC_ID, "부적합한 연관 식별자입니다."},         
         { EXC_NO_ROOT_FOLDER, "접속을 초기화하는 중 오류 발생. 루트 폴더를 검색할 수 없습니다."},
         { EXC_INVALID_NAME, "객체 이름은 다음 문자 포함 불가: {0}"},
         { EXC_INVALID_SCOPE, "SearchableAttribute에 지정된 범위가 부적합합니다. 널이 아니고 비어 있지 않은 문자열이어야 합니다."},
         { EXC_INVALID_PATH, "지정된 경로명이 적합하지 않습니다. 경로명은 '/'로 시작할 수 없습니다."},
        };

    /**
     * Returns a resource String for the Message Code without any substitution
     * parameters. Optionally, the messages for the provided code could have
     * substitution parameters. In this case, this signature would not be used.
     * @param msgCode Message Code
     * @return The corresponding message for the Message Code.
     */

    public static String getResourceString(String msgCode, ResourceBundle rb)
    {
        // msgCode is used twice: as the key for rb.getString and as the {1} value in the printed
        // prefix.
        String msgFormatStr = getFormatString();
        // rb.getString throws MissingResourceException when the bundle has no entry for msgCode,
        // so the code must exist in the bundle passed in, which need not be this class.
        Object[] elements = {getProductCode(),
                             msgCode,
                             rb.getString(msgCode)};
        // For EXC_FOLDER_NOT_FOUND this gives BIB-14555, one space, then the Korean text; braces
        // or quotes inside the text are copied as they are.
        return MessageFormat.format(msgFormatStr, elements);
    }

    /**
     * Returns a formatted String for the Message Code. The resulting message
     * follows the following format: (Product Prefix) + (Message Code) +
     * (Message).
     * @param msgCode Message Code
     * @param msgTokens substitution parameters for the message.
     * @return The corresponding message for the Message Code with replacements.
     */

    public static String getResourceString(String msgCode, 
                                           Object[] msgTokens, 
                                           ResourceBundle rb)
    {
        // Here the text is itself the pattern: msgTokens[0] replaces {0}, msgTokens[1] replaces
        // {1}, and so on. With LOG_ATTR_IGNORED and tokens {"size"}, size lands where {0} stood
        // before the prefix is added.
        String message =  MessageFormat.format(rb.getString(msgCode), msgTokens);
        String msgFormatStr = getFormatString();
        Object[] elements = {getProductCode(),
                             msgCode,
                             message};        
        // The second format wraps the already filled message, so for that example the output
        // starts with BIB-14563 and a space.
        return MessageFormat.format(msgFormatStr, elements);
    }

    /**
     * Returns the product code for this Resources file
     * @return Resources file specific product code.
     */

    static String getProductCode()
    {
        // make this bundle file specific.
        return "BIB";
    }

    /**
     * Returns the format string used to format the messages final String.
     * @return format string used to format the messages final String. 
     */

    static String getFormatString()
    {
        // Index 0 is the product code, 1 the message code and 2 the message text in both
        // overloads, so a different layout here changes every formatted message.
        return "{0}-{1} {2}";
    }

}
