/*
 * Maps the numeric persistence error keys to Korean message text for Java's ResourceBundle lookup.
 * The constants name the keys, and getContents hands the key/text table to ListResourceBundle,
 * which builds its lookup map from it on first use.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Korean locale by its _ko suffix. A key missing
 * here is looked up in the parent bundle instead.
 */
public class PersistenceCommonBundle_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return this.sMessageStrings;
  }

  /**
   * Each constant matches the key of one row in sMessageStrings. Because they are compile-time
   * constants, callers get the values inlined, so changing a key means recompiling those callers.
   */
  public static final String EXC_INVALID_NAME = "14050";
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR = "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
  public static final String EXC_COPY_ERR = "14070";
  public static final String EXC_INVALID_COPY_MODE = "14071";
  public static final String EXC_MOVE_ERR = "14072";
  public static final String EXC_NOT_CONTEXT = "14073";
  public static final String EXC_INVALID_TARGET = "14074";
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  public static final String EXC_PARTIAL_RESULT = "14080";
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
  public static final String EXC_NO_SUCH_ELEMENT = "14082";
  public static final String EXC_ATTR_MOD = "14085";
  public static final String EXC_INVALID_TARGET_NAME = "14086";
  public static final String EXC_OP_NO_SUPPORT = "14098";
  public static final String EXC_UNKNOWN = "14099";
  /**
   * Each row is a {key, text} pair. A null key or value makes ListResourceBundle throw
   * NullPointerException when it loads the table. The {0}, {1} and {2} slots in rows 14066 and
   * 14067 stay literal until the caller formats the text.
   */
  private static final Object[][] sMessageStrings = { { "14050", "이름이 부적합함. 이름이 빈 문자열이면 안됩니다." }, { "14052", "폴더가 닫혔을 수 있습니다." }, { "14053", "초기 컨텍스트를 생성할 수 없습니다." }, { "14060", "바인드하는 중 오류가 발생했습니다." }, { "14061", "컨텍스트를 바인드할 수 없음" }, { "14062", "지속 가능한 객체를 바인드해야 합니다." }, { "14065", "조회하는 중 오류가 발생했습니다." }, { "14066", "메소드 {0}, 구성 요소 클래스 {1}, 예외 사항 {2}에서 바인드하는 중 상주 가능 객체에 예외 사항이 발생했습니다." }, { "14067", "메소드 {0}, 구성 요소 클래스 {1}, 예외 사항 {2}에서 조회하는 중 상주 가능 객체에 예외 사항이 발생했습니다." }, { "14070", "복사 작업 중 오류가 발생했습니다." }, { "14071", "부적합한 복사 모드입니다." }, { "14072", "이동 작업 중 오류가 발생했습니다." }, { "14073", "분석된 경로는 폴더가 아닙니다." }, { "14074", "부적합한 대상 객체가 지정되었습니다." }, { "14075", "부적합한 식별자가 지정되었습니다." }, { "14076", "식별자 수가 대상 객체 수와 일치하지 않습니다." }, { "14080", "모든 검색 결과가 반환되지는 않았습니다." }, { "14081", "최대 크기 제한을 초과했습니다." }, { "14082", "해당 요소가 존재하지 않습니다." }, { "14085", "속성을 추가, 제거, 수정하는 중 오류가 발생했습니다." }, { "14086", "대상 이름이 부적합합니다. 이름이 비어 있으면 안됩니다." }, { "14098", "이 작업은 현재 지원되지 않습니다." }, { "14099", "알 수 없는 이름 지정 예외 사항입니다." } };
}
