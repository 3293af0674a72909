/*
 * Supplies Korean message text for catalog storage errors as a fixed key-to-text table, and
 * formats messages from any given bundle as product code, key and text. ListResourceBundle looks
 * up keys in the table returned by getContents. The static getResourceString overloads read a key
 * from the bundle passed in and wrap it with the pattern from getFormatString and the code from
 * getProductCode.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class JdbcAdapterBundle_ko extends ListResourceBundle 
{

  /**
   * Returns the shared static array itself, so every lookup sees the same table that the class
   * builds once.
   */
  public Object[][] getContents()
    {
      return sMessageStrings;
  }
    /**
     * Each row pairs a key with its text. Most keys are numeric codes, and a few are symbolic
     * names. Braced numbers such as {0} are MessageFormat slots that only the substitutions
     * overload fills.
     */
    private static final Object[][] sMessageStrings = 
    {
      { "14650", "환경 인수는 널입니다."},
			{ "14651", "보안 드라이버 관리자가 지정되지 않았습니다."},
			{ "14652", "플러그인할 수 있는 인증 드라이버에 예외 사항이 발생했습니다."},
			{ "14653", "플러그인할 수 있는 접속 드라이버에 예외 사항이 발생했습니다."},
			{ "14654", "플러그인할 수 있는 사용자 커뮤니티 드라이버에 예외 사항이 발생했습니다."},
			{ "14655", "다음 이유로 인해 RDBMS 기반 저장 영역 관리자 초기화 불가: {0}"},
			{ "14656", "BI Beans 카탈로그 스키마가 없거나 불완전함"},
			{ "14657", "호환되지 않는 BI Beans 카탈로그 스키마 버전을 감지했습니다. PLSQL 버전은 {0}이고 Java 버전은 {1}입니다."},
			{"14665", "{0} 속성이 지정되지 않았습니다."},
			{"14666", "수정 항목은 널일 수 없습니다."},
			{"14667", "수정 값이 {0} 속성에 대해 제공되지 않았습니다."},
			{"14668", "{0} 속성에 대해 다중 값이 존재합니다."},
			{"14669", "{0} 속성이 두 번 이상 삽입되었습니다."},
			{"14670", "객체를 수정할 수 없음. 이름이 존재합니다."},
			{"14671", "{0} 속성은 사용자에 의해 수정될 수 없습니다."},
			{"14672", "{1} 속성에 대해 제공된 {0} 값이 부적합합니다."},
			{"14673", "질의에 대한 시간 제한을 초과했습니다."},
			{"14674", "객체를 폴더로 다시 바인드할 수 없습니다."},
			{"14676", "관계 식별자 수가 연관 수와 일치하지 않습니다."},
			{"14679", "연관을 찾을 수 없습니다."},
			{"14680", "객체 계층에 순환 참조가 존재합니다."},
			{"14681", "부적합한 폴더 경로입니다."},
			{"14682", "폴더 ID가 바인드 작업에 지정되지 않았습니다."},
			{"14683", "두 객체 간의 관계가 존재합니다."},
			{"14684", "사용자 커뮤니티 드라이버가 널입니다."},
			{"14685", "연관 식별자에 대한 값이 제공되지 않았습니다."},
			{"14686", "연관 값이 문자열 유형이 아닙니다."},
			{"14687", "이 작업에 대해 지정된 인수가 부적합합니다."},
			{"14688", "잘못된 복사 작업. 루트 폴더를 복사할 수 없습니다."},
			{"14689", "폴더의 바인드를 해제할 수 없습니다."},
			{"14690", "잘못된 이동 작업. 대상 폴더가 소스 폴더의 하위 폴더입니다."},
			{"14691", "잘못된 이동 작업. 루트 폴더를 이동할 수 없습니다."},
			{"14692", "부적합한 복사 작업. 대상 폴더가 소스 폴더의 하위 폴더입니다."},
			{"14694", "{0} 작업이 지원되지 않습니다."},
			{"14695", "폴더에 대한 권한이 부족합니다."},
			{"14696", "소스 폴더에 대한 권한이 부족합니다."},
			{"14697", "대상 폴더에 대한 권한이 부족합니다."},
			{"14698", "계층의 폴더에 대한 권한이 부족합니다."},
			{"14699", "사용자에게 이 폴더에 대한 권한이 없습니다."},
			{"14700", "소스 폴더에 대한 권한이 없습니다."},
			{"14701", "대상 폴더에 대한 권한이 없습니다."},
			{"14702", "계층의 폴더에 대한 권한이 없습니다."},
			{"14703", "부적합한 권한입니다."},
			{"14715", "루트 폴더를 찾을 수 없습니다."},
			{"14716", "폴더를 찾을 수 없음"},
			{"14717", "소스 폴더를 찾을 수 없습니다."},
			{"14718", "대상 폴더를 찾을 수 없습니다."},
			{"14719", "상위 폴더를 찾을 수 없습니다."},
			{"14720", "대상이 폴더가 아닙니다."},
			{"14721", "폴더가 존재합니다."},
			{"14722", "폴더에 종속 항목 있음"},
			{"14723", "폴더를 삭제할 수 없습니다."},
			{"14724", "지정된 경로를 찾을 수 없습니다."},
			{"14725", "객체를 찾을 수 없습니다."},
			{"14726", "객체가 이 폴더에 존재합니다."},
			{"14727", "객체에 종속 항목이 있습니다."},
			{"14728", "소스 객체를 찾을 수 없습니다."},
			{"14729", "대상 객체를 찾을 수 없습니다."},
			{"14730", "지정된 계층에 명명된 객체가 존재하지 않습니다. 객체가 지속될 수 없습니다."},
			{"14731", "객체 계층은 OBJECT_ID 속성값을 가지지 않는 이름이 지정된 객체를 포함합니다."},
			{"14732", "익명 객체는 이름이 지정된 객체와 익명 객체에 의해 공유될 수 없습니다."},
			{"14733", "폴더 경로명이 2000자를 초과했습니다."},
			{"14734", "지정된 ID를 가진 객체가 존재합니다."},
			{"14735", "BIUser가 적합하지 않습니다."},
			{"14736", "BIUser가 BI Beans 카탈로그에 존재하지 않습니다."},
			{"14737", "BIUser가 하나 이상입니다."},
			{"14738", "BIUser가 지정되지 않았습니다."},
			{"14739", "BI Beans 카탈로그에서 다음 사용자 찾기 불가: {0}."},
			{"14740", "트랜잭션 중 오류가 발생했습니다."},
			{"14741", "커밋 시 오류가 발생했습니다."},
			{"14742", "롤백 시 오류가 발생했습니다."},
			{"14745", "인식할 수 없거나 예상치 않은 반환값입니다."},
			{"14746", "알 수 없거나 예상치 않은 SQLException이 발생했습니다."},
			{"14747", "알 수 없거나 예상치 않은 NamingException이 발생했습니다."},
			{"14748", "알 수 없거나 예상치 않은 Java 런타임 예외 사항이 발생했습니다."},
			{"14749", "알 수 없거나 예상치 않은 Java 예외 사항이 발생했습니다."},
			{"14750", "다음 이유로 인해 연관 작업 진행 불가: {0}"},
			{"14751", "연관 작업을 진행할 수 없습니다."},
			{"14752", "다음 이유로 인해 분리 작업 진행 불가: {0}"},
			{"14753", "분리 작업을 진행할 수 없습니다."},
			{"14754", "부적합한 복사 유형입니다."},
			{"14755", "getAllUsers를 호출할 때 사용자 커뮤니티 드라이버에 예외 사항이 발생했습니다."},
			{"14756", "술어가 부적합한 속성 {0}을(를) 포함합니다."},
			{"14757", "SearchableAttribute 술어가 부적합한 범위를 포함합니다."},
			{"14758", "ApplicationAttribute 키가 부적합합니다."},
			{"14759", "지정된 로케일이 부적합합니다."},
			{"UNKNOWN_SQLEXCEPTION_OCCURRED", "알 수 없거나 예상치 않은 SQLException이 발생했습니다."},
			{"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "지정된 보안 드라이버 관리자가 SecurityDriverManager 유형이 아닙니다."},
			{"CONNECTION_FAILED", "접속을 설정할 수 없습니다."},
			{"NULL_ATTRIBUTE", "널 속성"},
			{"NO_ASSOCIATION", "연관이 존재하지 않습니다."},
			{"TARGET_SAME_AS_SOURCE", "대상 객체가 소스 객체와 동일합니다."},
			{"ASSOCIATION_EXISTS", "해당 식별자를 가진 연관이 존재합니다."},
			{"UNKNOWN", "알 수 없음"}

    };
  /**
   * Builds "{0}-{1} {2}" from the product code, the key and the raw text. For key "14650" the
   * result is "BIB-14650 " followed by that text. Any {0} in the text stays literal, because the
   * text is inserted as an argument and is not parsed as a pattern. ResourceBundle.getString
   * throws MissingResourceException for an unknown key.
   */
  public static String getResourceString( String key , ResourceBundle resources ) 
	{
	    String fmt = getFormatString();
	    String productCode = getProductCode();   
	    String msg = resources.getString( key );
	    Object[] args = new Object[]{ productCode , key , msg };
	    return MessageFormat.format( fmt , args );

	}
	/**
	 * Fills the text's own slots first, then wraps the result. For key "14665" with substitutions
	 * {"X"}, the text has "X" in its {0} slot, and the output starts with "BIB-14665 ". The order
	 * matters, because wrapping first would leave the inner slots unfilled. MessageFormat treats
	 * single quotes in the text as escapes.
	 */
	public static String getResourceString( String key , 
																				 Object[] substitutions , ResourceBundle resources )
	  {
	    String msg = MessageFormat.format( resources.getString( key ) , substitutions );
	    String fmt = getFormatString();
	    String productCode = getProductCode();   
	    Object[] args = 
	      new Object[]{ productCode, key , msg };
    	return MessageFormat.format( fmt, args);
	}

	static String getProductCode()
	{
    	return "BIB";
	}

	/**
	 * The pattern's slots are, in order, the product code, the key and the message text. The
	 * overloads build their argument arrays in that order.
	 */
	static String getFormatString()
	{
    	return "{0}-{1} {2}";
	}
 /**
  * When format is false, the bare text is returned with no prefix and no substitution. When format
  * is true, the call goes to the two-argument overload, so the output is "BIB-key text".
  */
 public static String getResourceString( String key, boolean format, ResourceBundle resources )
  {
     if( format )
     return getResourceString( key, resources );
     else
     return resources.getString( key );
  }
}
