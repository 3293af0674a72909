/*
 * Supplies Korean text for the AWXML error codes as a ListResourceBundle, so a Korean-locale
 * lookup of a code such as AWXML-ERR-NUM-100003 returns a localized message. The code keeps one
 * static two-column table of code and message. getContents hands that table to the
 * ListResourceBundle machinery, which builds its key map from it and answers getString and
 * getObject calls. Messages hold numbered placeholders such as {0} and {1}, which some caller
 * fills with arguments; this class only stores the patterns and does no formatting.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _ko name suffix when the requested locale is
 * Korean. A key missing from the table is looked up in the parent bundle with the same base name.
 * When no bundle in the chain has the key, getString throws MissingResourceException.
 */
public class AWExceptionMessageResources_ko	extends ListResourceBundle
{


   /**
    * Each row is a pair of a String key and its message, and ListResourceBundle requires both to
    * be non-null. If a key appears twice, the later row overwrites the earlier one in the lookup
    * map, so every code should stay unique. Keys are numbered codes grouped by their leading
    * digits, with blank lines between groups. The last two codes, 990000 and 999999, take one
    * argument and none. Placeholders follow java.text.MessageFormat syntax. For example,
    * formatting the 100000 pattern with the arguments "SALES" and a cause text puts SALES where
    * {0} stands and the cause text where {1} stands. Patterns with no braces, such as 100003 or
    * 999999, come back unchanged. A new code must use the same key string here and in the other
    * locale bundles of this base name, or lookups in those locales fall back to the parent bundle.
    */
   static final Object[][] contents =	{

	{ "AWXML-ERR-NUM-000000",		"분석 작업 영역 {0}을(를) 생성하는 중 오류 발생" },
	{ "AWXML-ERR-NUM-000001",		"분석 작업 영역 {0}을(를) 연결하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-100000",	"{0} 큐브를 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-100001",		"{0} 큐브를 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-100002",		"STANDARD 또는 COMPRESSED는 부적합한 희소 유형입니다." },
	{ "AWXML-ERR-NUM-100003",		"큐브에 차원이 없습니다." },
	{ "AWXML-ERR-NUM-100004",	"큐브에 기본 합계 정의가 있어야 합니다." },
	{ "AWXML-ERR-NUM-100005",	"CubeDimRef에 차원 참조 {0}이(가) 누락되었습니다." },
	{ "AWXML-ERR-NUM-100006",		"이미 {0} 큐브에 속하는 차원: {1}" },
	{ "AWXML-ERR-NUM-100007",		"{0} 큐브를 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-110000",	"합계 정의 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110001",		"합계 정의 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110002",	"상위 합계 정의 {0}의 중복되는 차원 참조: {1}" },
	{ "AWXML-ERR-NUM-110003",	"합계 계층 사양 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110004",	"합계 계층 사양 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110005",	"합계 모델 참조 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110006",	"합계 모델 참조 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-110007",			"{0}이(가) 부적합한 합계 연산자입니다." },
	{ "AWXML-ERR-NUM-110008",			"합계 계층 사양 {0}은(는) 계층의 차원 또는 목록을 제공해야 합니다." },

	{ "AWXML-ERR-NUM-120000",	"할당 정의 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-120001",	"할당 정의 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-120002",		"할당 계층 사양 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-120003",		"할당 계층 사양 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-120004",		"상위 할당 정의 {0}의 중복되는 차원 참조: {1}" },
	{ "AWXML-ERR-NUM-120005",			"{0}이(가) 부적합한 할당 연산자입니다." },

	{ "AWXML-ERR-NUM-130000",	"예측 정의 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-130001",		"예측 정의 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-140000", "측정 단위 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-140001",   "측정 단위 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-140002",	"측정 단위 {0}에 대해 부적합한 자동 해결 값입니다. AUTO_SOLVE, NO_AUTO_SOLVE 또는 DEFAULT 값을 사용할 수 있습니다." },
	{ "AWXML-ERR-NUM-140003",  "측정 단위에서 참조된 차원이 {0} 큐브에 속하지 않습니다." },
	{ "AWXML-ERR-NUM-140004",	"측정 단위 {0}을(를) 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-150000", "OLAP 측정 단위 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-150001",   "OLAP 측정 단위 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-150002", "OLAP 측정 단위 정의 {0}에 대해 제공된 매개변수가 없습니다." },

	{ "AWXML-ERR-NUM-160000", "파생된 측정 단위 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-160001",   "파생된 측정 단위 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-160002",    "파생된 측정 단위 {0}을(를) 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-200000",	"{0} 차원을 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200001",		"{0} 차원을 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200002",	"시간 차원 {0}에 대한 종료 날짜 속성이 누락되었습니다." },
	{ "AWXML-ERR-NUM-200003",	"시간 차원 {0}에 대한 시간 범위 속성이 누락되었습니다." },
	{ "AWXML-ERR-NUM-200004",		"계산된 요소 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200005",		"계산된 요소 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200006",		"계산된 요소 {0}을(를) 변경하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200007",		"계산된 요소 참조 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200008",		"계산된 요소 참조 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-200009",		"{0} 차원을 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-210000",	"{0} 속성을 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-210001",		"{0} 속성을 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-210002",	"속성 분류 {0}을(를) 설정하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-210003",		"속성 데이터 유형 {0}을(를) 설정하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-210004",		"{0} 속성을 생성하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-215000",	"속성 프로젝션 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-215001",		"속성 프로젝션 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-220000",	"{0} 레벨을 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-220001",		"{0} 레벨을 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-220002",		"{0} 레벨을 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-230000",	"{0} 계층을 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-230001",		"{0} 계층을 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-230002",		"{0} 계층을 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-235000",	"HierarchyLevel {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-235001",		"HierarchyLevel {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-235002",	"HierarchyLevel {0}에 레벨이 누락되었습니다." },

	{ "AWXML-ERR-NUM-300000",	"SolveGroup {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-300001",	"SolveGroup {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-310000",	"합계 해결 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-310001",		"합계 해결 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-320000",	"할당 해결 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-320001",		"할당 해결 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-320002",			"할당 해결 {0}의 누락된 구성 요소: {1}" },

	{ "AWXML-ERR-NUM-330000",	"예측 해결 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-330001",		"예측 해결 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-400000",	"DimensionMapGroup {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400001",		"DimensionMapGroup {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400002",			"DimensionKeyMap {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400003",				"DimensionKeyMap {0}을(를) 변경하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400004",				"DimensionKeyMap {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400005",		"DimensionParentMap {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400006",		"DimensionParentMap {0}에 설정된 계층이 없습니다." },
	{ "AWXML-ERR-NUM-400007",			"DimensionParentMap {0}을(를) 변경하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400008",			"DimensionParentMap {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400009",		"AttributeSourceExpression {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400010",			"AttributeSourceExpression {0}을(를) 변경하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400011",			"AttributeSourceExpression {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-400012",			"맵에 {0} 속성에 대한 참조가 있어야 합니다." },

	{ "AWXML-ERR-NUM-500000",		"CubeMapGroup {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500001",			"CubeMapGroup {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500002",			"MeasureMap {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500003",			"MeasureMap {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500004",			"MeasureMap {0}에 대해 제공된 대상 측정 단위가 없습니다." },
	{ "AWXML-ERR-NUM-500005",			"MeasureMap {0}을(를) 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-500006",			"큐브 차원 맵 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500007",			"큐브 차원 맵 {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-500008",			"큐브 차원 맵 {0}을(를) 변경하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-600000",		"{0} 모델을 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-600001",		"{0} 모델을 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-600002",		"모델에 차원 참조 {0}이(가) 누락되었습니다." },
	{ "AWXML-ERR-NUM-600003",		"모델 차원 참조 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-600004",		"모델 차원 참조 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-700000",		"{1} 객체에 대한 {0} 작업을 실패했습니다." },
	{ "AWXML-ERR-NUM-700001",		"{0}이(가) 적합한 작업이 아닙니다." },

	{ "AWXML-ERR-NUM-800000",	"MeasureFolder {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-800001",	"MeasureFolder {0}을(를) 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-800002",	"다른 MeasureFolder만 측정 단위 폴더를 소유할 수 있습니다." },

	{ "AWXML-ERR-NUM-900000",	"참조된 객체 {0}이(가) {1} 모음에 없습니다." },
	{ "AWXML-ERR-NUM-900001", "참조된 객체 {0}의 유형이 {1}이(가) 아닙니다." },
	{ "AWXML-ERR-NUM-900002",			"{0}과(와) {1}에 대한 상위 객체가 일치하지 않습니다." },
	{ "AWXML-ERR-NUM-900003",			"YES 또는 NO 값을 사용할 수 있습니다." },

	{ "AWXML-ERR-NUM-900004",		"부적합한 분석 작업 영역 모드" },
	{ "AWXML-ERR-NUM-900005",		"{0}이(가) 부적합한 키워드입니다." },
	{ "AWXML-ERR-NUM-900006",		   "{0} 이름이 존재합니다." },
	{ "AWXML-ERR-NUM-900007",			"속성 객체가 {0}에서 허용되지 않습니다." },
	{ "AWXML-ERR-NUM-900008",	"분석 작업 영역 명령 결과를 읽어 들이는 중 오류 발생" },

	{ "AWXML-ERR-NUM-900009",	"도구 확장 속성 {0}을(를) 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-900010",	"도구 확장 속성 {0}을(를) 삭제하는 중 오류 발생: {1}" },

	{ "AWXML-ERR-NUM-900011",			          "{0} 언어가 현재 AW에서 지원되지 않습니다." },
	{ "AWXML-ERR-NUM-900012",			  "기본 언어 {0}을(를) 설정하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-900013",		   "{0} 언어를 생성하는 중 오류 발생: {1}" },
 	{ "AWXML-ERR-NUM-900014",		       "{0} 언어를 삭제하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-900015",		   "{0} 인덱스를 생성하는 중 오류 발생: {1}" },
	{ "AWXML-ERR-NUM-900016",		       "{0} 인덱스를 삭제하는 중 오류 발생: {1}" },

        { "AWXML-ERR-NUM-990000",                           "내부 오류: {0}" },
	{ "AWXML-ERR-NUM-999999",     "일반 오류" }

    };

   /**
    * ListResourceBundle calls this method when it first needs a key and builds its lookup map from
    * the result. Later lookups are served from that map rather than from this array.
    */
   public Object[][] getContents()
    {

	    // Every call returns the same static array instance rather than a copy. A change to its
	    // rows therefore affects every caller holding it, though a bundle whose map is already
	    // built does not see that change.
	    return contents;

    } // getContents()


} // AWExceptionMessageResources_ko
