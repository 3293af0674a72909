/*
 * Supplies the Korean texts for eight error messages of the Discoverer-based storage manager
 * through the standard ResourceBundle mechanism. ResourceBundle.getBundle picks this class for a
 * Korean locale and calls getContents once, on the first lookup. It then builds its own
 * key-to-text table from the returned pairs, so getString("14854") yields the Korean "object not
 * found" sentence.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_ko extends ListResourceBundle
{
    /**
     * These numeric key strings are what callers pass to getString. Every locale bundle shown uses
     * the same values, so one key finds the matching sentence in whichever language is chosen.
     */
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    /**
     * Each row is a {key, message} pair, and the trailing comma adds no ninth row. getString does
     * not fill the {0} in the EXC_CANNOT_INIT_SM text, so a caller must substitute the reason
     * itself, for example with MessageFormat.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "워크시트를 로드할 수 없습니다."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "워크북을 로드할 수 없습니다."},
        {EXC_AUTHENTICATION_DRIVER,               "플러그인할 수 있는 인증 드라이버에 예외 사항이 발생했습니다."},
        {EXC_PLUGGABLE_DRIVER,                    "플러그인할 수 있는 접속 드라이버에 예외 사항이 발생했습니다."},
        {EXC_OBJ_NOT_FOUND,                       "객체를 찾을 수 없습니다."},
        {EXC_OP_NOT_SUPPORTED,                    "이 작업은 현재 지원되지 않습니다."},
        {EXC_CANNOT_INIT_SM,                      "Discoverer 기반 저장 영역 관리자를 초기화할 수 없습니다. 원인: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Discoverer 기반 저장 영역 관리자는 워크북을 저장할 수 없습니다."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These are not rows of sMessageStrings, so getString cannot find them by key. Callers read
     * them directly as English fields, identical in every bundle.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Hands back the shared static array itself rather than a copy.
      return(sMessageStrings);
    }
}
