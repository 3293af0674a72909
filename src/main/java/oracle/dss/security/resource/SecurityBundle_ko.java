/*
 * Holds the Korean texts for the same security message codes and driver labels, and offers the
 * same static helpers for turning a bundle entry into a display line. ListResourceBundle calls
 * getContents to load the static table, then serves key lookups from it. getResourceString may be
 * given any ResourceBundle and fetches the key from that bundle. The one-argument-list overload
 * first substitutes args into the fetched text, and then both overloads build "product-key text"
 * from getProductCode and getFormatString.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_ko extends ListResourceBundle
{
    @Override
	public Object[][] getContents() { return sMessageStrings; }

    /**
     * Keys such as "17101" are message codes whose texts carry a {0} slot; keys such as
     * "OLAP_AUTH_DRIVER" name labels with no slots.
     */
    private static final Object[][] sMessageStrings =
    {
      { "17100", "구성 설정이 지정되지 않았습니다." },
      { "17101", "구성 파일 {0}을(를) 찾을 수 없습니다." },
      { "17102", "필수 항목으로 BISession 객체가 채워지지 않았습니다." },
      { "17103", "구성 파일을 읽는 중 예외 사항이 발생했습니다." },
      { "17104", "플러그인할 수 있는 인증 드라이버 클래스 이름이 지정되지 않았습니다." },
      { "17105", "플러그인할 수 있는 접속 드라이버 클래스 이름이 지정되지 않았습니다." },
      { "17106", "구성 설정에 필수 항목이 누락됨. 드라이버에 해당되는 5개 항목을 지정하십시오."},
      { "17107", "다음 이유로 인해 부적합한 구성 파일 설정: {0}." },
      { "17108", "행 번호 {0}의 첫번째 필드가 부적합합니다." },
      { "17109", "행 번호 {0}에 부적합한 두번째 필드가 있습니다." },
      { "17110", "행 번호 {0}에 부적합한 세번째 필드가 있습니다." },
      { "17111", "행 번호 {0}에 부적합한 네번째 필드가 있습니다." },
      { "17112", "구성 파일이 초기화되지 않았습니다." },
      { "17113", "다음 이유로 인해 작업 진행 불가: {0} " },
      { "17114", "플러그인할 수 있는 사용자 커뮤니티 드라이버 클래스 이름이 지정되지 않았습니다." },
      { "17115", "플러그인할 수 있는 사용자 커뮤니티는 세션에 대해서만 지정될 수 있습니다."},
      { "17116", "플러그인할 수 있는 사용자 커뮤니티 드라이버 클래스 {0}을(를) 찾을 수 없습니다." },
      { "17148", "부적합한 입력 스트림입니다." },
      { "17149", "알 수 없거나 예상치 않은 SQLException 예외 사항입니다." },
      { "17150", "알 수 없거나 예상치 않은 Java 예외 사항입니다." },
      { "17200", "플러그인할 수 있는 인증 드라이버 클래스 {0}을(를) 찾을 수 없습니다." },
      { "17201", "{0} 클래스를 인스턴스화할 수 없습니다." },
      { "17202", "{0} 레벨 인증을 실패했습니다." },
      { "17204", "BISession은 BISecurityConstants.BIUSER를 포함하지 않습니다." },
      { "17250", "플러그인할 수 있는 접속 드라이버 클래스 {0}을(를) 찾을 수 없습니다." },
      { "17251", "드라이버 클래스 {0}을(를) 인스턴스화할 수 없습니다." },
      { "17252", "접속 유형 {0}을(를) 실패했습니다." },
      { "17254", "RDBMS 사용자 정보가 지정되지 않았습니다." },
      { "17255", "경량 사용자 정보가 지정되지 않았습니다." },
      { "17300", "DAD 파일 {0}을(를) 찾을 수 없습니다." },
      { "17301", "DAD 파일이 초기화되지 않았습니다." },
      { "17302", "DAD 파일 이름이 지정되지 않았습니다." },
      { "17309", "알 수 없거나 예상치 않은 Java 예외 사항이 발생했습니다." },
      { "17310", "DAD 파일은 항목당 셋 이상의 필드를 포함합니다." },
      { "17311", "다음 이유로 인해 부적합한 DAD 파일 설정: {0}" },
      { "17312", "DAD 파일은 항목당 둘 미만의 필드를 포함합니다." },
      { "17313", "DAD 파일은 부적합한 필드를 포함합니다." },
      { "17314", "다음 이유로 인해 DAD 파일의 Unobfuscation 실패: {0}." },
      { "MIDDLE_TIER", "BI Beans 중간 계층" },
        { "OLAP_AUTH_DRIVER", "OLAP 인증 드라이버" },
      { "REPOS_AUTH_DRIVER", "BI Beans 카탈로그 인증 드라이버" },
      { "OLAP_CONN_DRIVER", "OLAP 접속 드라이버" },
      { "REPOS_CONN_DRIVER", "BI Beans 카탈로그 접속 드라이버" },
        { "FEWER_FIELDS", "모든 필드가 지정되지는 않았습니다." },
      { "NULL_ARGS", "인수가 널입니다." }
    };

    /**
    * Get the resource string
    *
    * @param key - The message key
    * @param bundle - The bundle to look the key up in
    * @return The message resource
    */
    public static String getResourceString(String key, ResourceBundle bundle)
    {
        // Placeholders in the fetched text are not filled, because the text is inserted as a value
        // rather than parsed as a pattern. For key "17112" the result is "BIB-17112 " plus the
        // text. A key missing from the bundle makes getString throw MissingResourceException.
        return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
    }

    /**
    * Get the resource string
    *
    * @param key - The message key
    * @param args - The substitution arguments
    * @param bundle - The bundle to look the key up in
    * @return The message resource
    */
    public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
    {
        // Formats the fetched text as a pattern; key "17251" with args {"X"} puts X where {0}
        // stood.
        String temp = MessageFormat.format(bundle.getString(key), args);
        // Wraps the filled text, giving "BIB-17251 " followed by it.
        return MessageFormat.format(getFormatString(), getProductCode(), key, temp);
    }

    static String getProductCode()
    {
      return "BIB";
    }

    static String getFormatString()
    {
      // Argument 0 is the product code, 1 the key and 2 the message, matching the call order
      // above; the hyphen and space are the only separators.
      return "{0}-{1} {2}";
    }
}
