/*
 * Supplies Korean display text for the calculation client as a java.util.ListResourceBundle.
 * Public String constants name the lookup keys, the package-level m_resources table pairs each key
 * with its text, and getContents hands that table to the ListResourceBundle machinery. Keys come
 * in three kinds: error codes of the form BIB-150nn; number-format keys whose values are either a
 * format type name or a pattern string; and literal keys for wizard titles, buttons, labels,
 * calculation-type descriptions and calculator tooltips. Nothing here formats text, so messages
 * holding {0} or {1} stay literal until a caller substitutes arguments.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The _ko suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle with this
 * base name and a Korean locale selects this class. A key absent here is then sought in the parent
 * bundle for the base name, if one exists. Keys match by exact string equality. A key spelled
 * differently here than at the call site is therefore not found in this class, and getObject
 * throws MissingResourceException once no bundle in the chain holds it.
 */
public class CalculationClientBundle_ko extends ListResourceBundle
{
    /**
     * Format-type name that a number-format type key may carry. In this bundle's table all three
     * type keys carry NUMBER_FORMAT_TYPE_BIBEANS instead of this value, so switching a Korean
     * format to this type means changing that table entry.
     */
    public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
    /**
     * Alternative format-type name. It is public, so code outside the class can compare a type
     * value read from the bundle against it without repeating the literal.
     */
    public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
    /**
     * The format-type name referenced by all three *_NUMBER_FORMAT_TYPE rows in m_resources.
     * Because those rows use the constant and not a literal, changing this string also changes the
     * value returned for those keys.
     */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

    // Exception properties
    public static final String BIB_EXCEPTION = "BIB-";
    /**
     * Error keys are the BIB- prefix followed by a five-digit number. Here they run consecutively
     * from 15000 to 15033, one per message, and the code itself is the key passed to getString.
     * Keep each code in step with the BIB_EXCEPTION prefix, since a changed code makes lookups of
     * the old code miss. Message for 15000: the MetaDataManager property was not set; it has no
     * placeholder.
     */
    public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
    /**
     * Paired message: no persistent connection to the MetaDataManager has been specified. It has
     * no placeholder, so the text is returned ready to show.
     */
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
    /**
     * Paired message: a calculation step could not be retrieved from the given MetaDataManager
     * object. The text names no step, so only the code identifies the failure.
     */
    public static final String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
    /**
     * Paired message: QueryContext is not set. Like 15000 it reports a missing property and takes
     * no argument.
     */
    public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
    /**
     * Paired message: the ObjectNode linked to the calculation could not be retrieved. The code,
     * not the text, separates this case from 15007, whose message concerns an ObjectNode for given
     * XML.
     */
    public static final String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004";
    /**
     * Paired message: the XML could not be retrieved from the calculation ObjectNode; no
     * placeholder.
     */
    public static final String EXC_XML_NOT_LOADED = "BIB-15005";
    /**
     * Paired message covers two cases in one text: the XML string is null, or it has length zero.
     */
    public static final String EXC_XML_INVALID = "BIB-15006";
    /**
     * Paired message: no ObjectNode could be retrieved for the specified calculation XML. See
     * 15004 for the related case without XML.
     */
    public static final String EXC_OBJECTNODE_XML_INVALID = "BIB-15007";
    /**
     * Paired message: the specified look could not be applied; no placeholder.
     */
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
    /**
     * Paired message: the custom measure could not be saved to the specified folder, which the
     * text does not name.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";
    /**
     * Paired message: no custom measure could be created for the specified calculation step.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";
    /**
     * Paired message: the folder could not be retrieved from the calculation step.
     */
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-15011";
    /**
     * Paired message: a calculation that has not been defined cannot be edited; no placeholder.
     */
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-15012";
    /**
     * Generic text saying an unexpected error occurred. It has no placeholder, so it carries no
     * detail about the cause.
     */
    public static final String EXC_UNEXPECTED_ERROR = "BIB-15013";
    /**
     * Paired message: the measure operand could not be updated.
     */
    public static final String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
    /**
     * Paired message: no valid time dimension could be found; no placeholder.
     */
    public static final String EXC_BAD_TIME_DIMENSION = "BIB-15015";
    /**
     * Paired message: the calculation panel that uses the data could not be initialized.
     */
    public static final String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
    /**
     * Paired message: the specified operand is invalid or was not found, one text for both
     * outcomes.
     */
    public static final String EXC_BAD_OPERAND = "BIB-15017";
    /**
     * Paired message: division by zero is not allowed. The same Korean text also appears under the
     * calculator key CALCBUILDER_CALCULATORDIVBYZERO, so editing one entry does not change the
     * other.
     */
    public static final String EXC_DIVIDE_BY_ZERO = "BIB-15018";
    /**
     * Although it is grouped with the error codes, its text is a question: {0} already exists,
     * replace it? The single placeholder receives the name of the existing item.
     */
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-15019";
    /**
     * Paired message: a calculation cannot be saved under the name {0}, because that name is used
     * in the current calculation itself. The one placeholder takes the rejected name.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-15020";
    /**
     * Paired message says a calculation name may not contain the following characters. {0}
     * receives those characters and ends the text after the colon.
     */
    public static final String EXC_INVALID_NAME = "BIB-15021";
    /**
     * Null-name counterpart of 15021: the calculation name must not be null; no placeholder.
     */
    public static final String EXC_INVALID_NAME_NULL = "BIB-15022";
    /**
     * Longest error text in the table. Calculations cannot be created or edited because the query
     * holds no numeric measures, followed by advice to change the query so it includes one.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
    /**
     * Load failure that names the calculation through {0}. 15025 is the same text with no
     * identifier and 15026 identifies by ID, so a caller picks among the three by what it knows.
     */
    public static final String EXC_LOAD_CALC_NAME = "BIB-15024";
    /**
     * Load failure with no placeholder, usable when neither a name nor an ID is at hand.
     */
    public static final String EXC_LOAD_CALC = "BIB-15025";
    /**
     * Load failure in which {0} receives the calculation ID.
     */
    public static final String EXC_LOAD_CALC_ID = "BIB-15026";
    /**
     * Paired message: an invalid measure was specified, with {0} as the measure; the text ends in
     * a period after the placeholder.
     */
    public static final String EXC_INVALID_MEASURE = "BIB-15027";
    /**
     * Same shape as 15027, but {0} is an invalid member instead of a measure.
     */
    public static final String EXC_INVALID_MEMBER = "BIB-15028";
    /**
     * First of the calculated-member codes, 15029 to 15033. This one says a dimension-based
     * calculated member could not be created for the given calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";
    /**
     * Paired message: the dimension-based calculated member could not be evaluated for the given
     * calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
    /**
     * Paired message: one or more steps of the calculated member are invalid. It does not say
     * which steps, and it has no placeholder.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
    /**
     * Paired message: the dimension-based calculated member could not be saved for the given
     * calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";
    /**
     * Highest code in the range. Paired message: the evaluator object for the calculated member
     * could not be instantiated.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";

    /**
     * Key whose value names the type under which the PERCENT_NUMBER_FORMAT_STRING pattern is meant
     * to be read; the table maps it to the BIBeans type. The pairing is by name only: nothing in
     * this class links a type key to its string key, so a reader of the bundle must fetch both.
     */
    public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
    /**
     * Key for the percent pattern. Its value is the default pattern with further characters
     * appended, and it is returned as plain text; this class never parses it.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
    /**
     * Type key for the default number format; the table also maps it to the BIBeans type.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
    /**
     * Key for the default pattern. The percent and currency patterns are built from this same
     * base, so a change here does not carry over to them; each row holds its own literal.
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
    /**
     * Type key for the currency format, mapped to the BIBeans type like the other two type keys.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
    /**
     * Key for the currency pattern, which is the default pattern with one leading character added.
     * It is stored verbatim like the other patterns.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

   /* package */ static final Object[][] m_resources = {
            
            // Keys for Exception properties
            {EXC_METADATAMANAGER_NOT_SET, "MetaDataManager 속성이 설정되지 않았습니다."},
            {EXC_PERSISTENCE_NOT_SET, "MetaDataManager에 대한 상주 접속이 지정되지 않았습니다."},
            {EXC_CALCSTEP_NOT_FOUND, "지정된 MetaDataManager 객체에서 계산 단계를 검색할 수 없습니다."},
            {EXC_QUERYCONTEXT_NOT_SET, "QueryContext가 설정되지 않았습니다."},
            {EXC_OBJECTNODE_NOT_CREATED, "계산과 연관된 ObjectNode를 검색할 수 없습니다."},
            {EXC_XML_NOT_LOADED, "계산 ObjectNode에서 XML을 검색할 수 없습니다."},
            {EXC_XML_INVALID, "XML 문자열은 널이거나 길이가 0입니다."},
            {EXC_OBJECTNODE_XML_INVALID, "지정된 계산 XML과 연관된 ObjectNode를 검색할 수 없습니다."},
            {EXC_LOOKANDFEEL_NOT_APPLIED, "지정된 모양을 적용할 수 없습니다."},
            {EXC_CUSTOMMEASURE_NOT_SAVED, "사용자 정의 측정 단위를 지정된 폴더에 저장할 수 없습니다."},
            {EXC_CUSTOMMEASURE_NOT_CREATED, "지정된 계산 단계에 대한 사용자 정의 측정 단위를 생성할 수 없습니다."},
            {EXC_FOLDER_NOT_FOUND, "계산 단계에서 폴더를 검색할 수 없습니다."},
            {EXC_CALCSTEP_NOT_SET, "정의되지 않은 계산을 편집할 수 없습니다."},
            {EXC_UNEXPECTED_ERROR, "예상치 않은 오류가 발생했습니다."},
            {EXC_BAD_MEASURE_OPERAND, "측정 단위 피연산자를 갱신할 수 없습니다."},
            {EXC_BAD_TIME_DIMENSION, "적합한 시간 차원을 찾을 수 없습니다."},
            {EXC_INITIALIZE_STEPVIEW_DATA, "데이터를 사용하는 계산 패널을 초기화할 수 없습니다."},
            {EXC_BAD_OPERAND, "지정된 피연산자가 부적합하거나 찾을 수 없습니다."},
            {EXC_DIVIDE_BY_ZERO, "0으로 나눌 수 없습니다."},
            {EXC_OVERWRITE_CALCULATION, "{0}이(가) 존재합니다. 바꾸겠습니까?"},
            {EXC_CIRCULAR_REFERENCE, "{0} 이름이 현재 계산 자체에 사용되고 있기 때문에 이 이름으로 계산을 저장할 수 없습니다."},
            {EXC_INVALID_NAME, "계산 이름에 다음 문자를 사용할 수 없음: {0}"},
            {EXC_INVALID_NAME_NULL, "계산 이름은 널일 수 없습니다."},
            {EXC_NO_MEASURES_AVAILABLE, "질의가 숫자 측정 단위를 포함하지 않기 때문에 계산을 생성하거나 편집할 수 없습니다. 숫자 측정 단위를 포함하도록 질의를 수정하십시오."},
            {EXC_LOAD_CALC_NAME, "이름이 {0}인 계산을 제대로 로드할 수 없습니다."},
            {EXC_LOAD_CALC, "계산을 제대로 로드할 수 없습니다."},
            {EXC_LOAD_CALC_ID, "ID가 {0}인 계산을 제대로 로드할 수 없습니다."},
            {EXC_INVALID_MEASURE, "부적합한 측정 단위가 지정됨: {0}."},
            {EXC_INVALID_MEMBER, "부적합한 요소가 지정됨: {0}."},
            {EXC_CALCMEMBER_NOT_CREATED, "지정된 계산 단계에 대해 차원 기반의 계산된 요소를 생성할 수 없습니다."},
            {EXC_CALCMEMBER_NOT_EVALUATED, "지정된 계산 단계에 대해 차원 기반의 계산된 요소를 평가할 수 없습니다."},
            {EXC_CALCMEMBER_INVALID_STEP, "계산된 요소에 대해 하나 이상의 단계가 부적합합니다."},
            {EXC_CALCMEMBER_NOT_SAVED, "지정된 계산 단계에 대해 차원 기반의 계산된 요소를 저장할 수 없습니다."},
            {EXC_CALCMEMBER_STEPEVALUATOR, "계산된 요소에 대해 평가자 객체를 인스턴스화할 수 없습니다."},
            {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
            {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
            {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
            {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
            {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
            {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
            {"defaultWizardTitle", "계산 마법사"},
            {"defaultCalcMemberWizardTitle", "계산된 요소 마법사"},
            {"btnOK", "확인"},
            {"btnApply", "적용"},
            {"btnCancel", "취소"},
            {"btnHelp", "도움말"},
            {"btnClose", "닫기"},
            {"btnYes", "예"},
            {"btnNo", "아니오"},
            {"btnMultiMeas", "여러 측정 단위..."},
            {"btnOptions", "옵션(&I)..."},
            {"btnBrowse", "찾아보기(&R)..."},
            {"btnNext", "다음"},
            {"btnBack", "뒤로"},
            {"btnFinish", "완료"},
            {"tblHdrLblDimension", "차원"},
            {"tblHdrLblDescription", "설명"},
            {"titleChooseDim", "차원 선택"},
            {"descriptionChooseDim", "계산을 추가하고자 하는 차원을 선택하십시오."},
            {"tblHdrLblHierarchy", "계층"},
            {"tblHdrLblHierarchyDesc", "설명"},
            {"titleChooseHierarchy", "계층 선택"},
            {"descriptionChooseHierarchy", "계산이 준하는 계층을 선택하십시오."},
            {"tblHdrLblLevel", "레벨"},
            {"tblHdrLblLevelDesc", "설명"},
            {"titleChooseLevel", "레벨 선택"},
            {"descriptionChooseLevel", "계산이 준하는 레벨을 선택하십시오."},
            {"tblHdrLblFunction", "함수"},
            {"titleChooseFunction", "함수 선택"},
            {"descriptionChooseFunction", "사용자 정의 표현식에 추가하고자 하는 함수를 선택하십시오."},

            {"CALCBUILDER_WELCOMETITLE", "계산 마법사 시작"},
            {"CALCBUILDER_WELCOMEINFO", "이 작성기는 계산을 생성할 수 있도록 합니다. 계산을 생성하면 테이블, 크로스탭 또는 그래프에 계산을 표시하는 것을 포함하여 다른 항목처럼 사용할 수 있습니다."},
            {"CALCBUILDER_WELCOMESTEP1", "단계 1 - 계산에 이름을 지정하고 계산 유형을 선택하십시오."},
            {"CALCBUILDER_WELCOMESTEP2", "단계 2 - 항목을 선택하고 값을 입력하여 계산을 정의하십시오."},
            {"CALCBUILDER_WELCOMESTEP3", "단계 3 - 계산을 저장할 위치를 선택하십시오."},
            {"CALCBUILDER_WELCOMESTEP4", "단계 4 - 계층에 계산을 추가하십시오."},
            {"CALCMEMBERBUILDER_WELCOMETITLE", "계산된 요소 마법사 시작"},
            {"CALCMEMBERBUILDER_WELCOMEINFO", "이 작성기를 사용하여 계산된 요소를 생성할 수 있습니다. 계산된 요소를 생성하면 테이블, 크로스탭 또는 그래프에 계산된 요소를 표시하는 것을 포함하여 다른 차원 요소처럼 사용할 수 있습니다."},
            {"CALCMEMBERBUILDER_WELCOMESTEP1", "단계 1 - 계산된 요소를 정의할 차원 요소를 선택하십시오."},
            {"CALCMEMBERBUILDER_WELCOMESTEP2", "단계 2 - 계산된 요소의 값을 계산하는 방법을 지정하십시오."},
            {"CALCMEMBERBUILDER_WELCOMESTEP3", "단계 3 - 계산된 요소를 저장할 위치를 선택하십시오."},
            {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "계산 방법 지정"},
            {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "선택된 요소 집계"},
            {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "사용자 정의 표현식 생성"},
            {"CALCMEMBERBUILDER_DIMLISTTITLE", "요소 선택"},
            {"CALCMEMBERBUILDER_DIMLISTNOTE", "[사용 가능] 목록에서 [요소], [조건] 및 [저장된 선택 사항]을 선택하고 [선택됨] 목록으로 이동하여 계산된 요소에 포함할 {0}을(를) 지정하십시오."},
            {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "사용자 정의 표현식 지정"},
            {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "합계 방법 지정"},
            {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"},
            {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "값 계산 방법을 지정하십시오."},
            {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "선택된 요소 자동 집계"},
            {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "시작 시 요소 선택 재실행"},
            {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "요소 더하기 및 빼기"},
            {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "측정 단위별 기본값"},
            {"CALCMEMBERBUILDER_AGGREGATE_SUM", "합계"},
            {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "평균"},
            {"CALCMEMBERBUILDER_AGGREGATE_MIN", "최소값"},
            {"CALCMEMBERBUILDER_AGGREGATE_MAX", "최대값"},
            {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "개수"},
            {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "합계 방법:"},
            {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "함수:"},
            {"CALCMEMBERBUILDER_SAVECALCINFO", "계산된 요소에 대한 이름 및 설명을 입력하십시오."},
            {"CALCMEMBERBUILDER_SAVECALCWHERE", "계산된 이 요소를 저장할 위치 선택(&W)"},
            {"CALCBUILDER_NAMETYPETITLE", "이름 및 유형"},
            {"CALCBUILDER_NAMEWHATDIM", "이 계산을 추가하고자 하는 차원은 무엇입니까?"},
            {"CALCBUILDER_NAMEDIMNAME", "{0}에 계산을 추가하십시오."},
            {"CALCBUILDER_NAMEWHATCALC", "이 계산의 이름을 무엇으로 지정하겠습니까?(&W)"},
            {"CALCBUILDER_NAMEWHATCALCTYPE", "생성하고자 하는 계산 유형은 무엇입니까?"},
            {"CALCBUILDER_NAMECALCTYPE", "계산 유형(&C):"},
            {"CALCBUILDER_NAMECALCDESC", "설명"},
            {"CALCBUILDER_NAMECALCTYPEDEFDESC", "선택된 계산 유형에 대한 설명입니다."},
            {"custAggPanelTitle", "집계"},
            {"custAggPanelDesc", "사용자 정의 합계에 사용할 항목을 선택하십시오."},
            {"custAggQueryOptions", "이 합계가 사용될 때마다 이 질의를 재실행하겠습니까?"},
            {"custAggRerunQuery", "예, 매번 질의 재실행"},
            {"custAggUseSameList", "아니오, 항상 동일한 목록 사용"},
            {"CALCBUILDER_TMPLSHOWFORMULA", "공식 표시"},
            {"CALCBUILDER_CALCULATION", "계산"},
            {"CALCBUILDER_TMPLWANNACUSTOMIZE", "이 계산을 사용자가 정의하겠습니까?"},
            {"titleMultiMeasure", "여러 측정 단위 계산"},
            {"infoMultiMeasure1", "계산이 준하는 측정 단위를 선택하십시오."},
            {"infoMultiMeasure2", "새 계산은 선택된 각 측정 단위에 준하여 생성됩니다."},
            {"fromTitleMultiMeasure", "사용 가능한 측정 단위"},
            {"toTitleMultiMeasure", "선택된 측정 단위"},
            {"formulaDlgTitle", "공식 표시"},
            {"custAggTemplateDesc", "사용자 정의 합계에서 항목의 합계는 어떤 방법으로 구합니까?"},
            {"customCalcWizardTitle", "계산 사용자 정의"},
            {"customCalcTabbedTitle", "공식"},
            {"customCalcWizardLabel", "항목 또는 함수를 선택하거나, 계산기를 사용하거나, 공식을 입력하여 계산을 사용자가 정의하십시오."},
            {"customCalcTabbedLabel", "계산 공식 사용자 정의"},
            {"CALCBUILDER_CUSTCALCLABEL", "계산 공식:"},
            {"unknownToken", "다음 항목은 인식할 수 없습니다."},
            {"unknownTokenContinue", "계속하겠습니까?"},
            {"customizeExprInfo", "계산을 사용자가 정의하면 {0} 탭으로 돌아가지 못할 수 있습니다."},
            {"customizeExprWarning", "변경 사항이 {0} 계산과 호환되지 않습니다. 변경 사항을 유지하면 더 이상 {1}(으)로 편집할 수 없습니다. 변경 사항을 유지하겠습니까?"},
            {"customizeExprWarning2", "변경 사항이 계산 템플리트와 호환되지 않습니다. 변경 사항을 유지하면 더 이상 템플리트로 편집할 수 없습니다. 변경 사항을 유지하겠습니까?"},
            {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "항목"},
            {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "간단히..."},
            {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "측정 단위"},
            {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "차원"},
            {"confirmCustomCalc", "계산에 변경된 모든 사항이 손실됩니다. 계속하겠습니까?"},
            {"qualifyTitle", "아래의 각 차원에 대해 계산이 준하는 {0} 값을 지정하십시오."},
            {"qualifyDimColTitle", "차원"},
            {"qualifyDimMemberTitle", "에 대한 기본 계산"},
            {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "함수"},
            {"CALCBUILDER_CALCULATORTITLE", "계산기"},
            {"CALCBUILDER_CALCTOOLTIPDISPLAY", "계산기 표시"},
            {"CALCBUILDER_CALCULATORBACK", "뒤로"},
            {"CALCBUILDER_CALCTOOLTIPBACK", "백스페이스"},
            {"CALCBUILDER_CALCULATORCE", "CE"},
            {"CALCBUILDER_CALCTOOLTIPCE", "화면 지우기"},
            {"CALCBUILDER_CALCULATORCLEAR", "지우기"},
            {"CALCBUILDER_CALCTOOLTIPCLEAR", "계산기 지우기"},
            {"CALCBUILDER_CALCTOOLTIPNUMBER", "숫자"},
            {"CALCBUILDER_CALCTOOLTIPCHSIGN", "기호 변경"},
            {"CALCBUILDER_CALCTOOLTIPDECIMAL", "소수점"},
            {"CALCBUILDER_CALCTOOLTIPDIVIDE", "나누기"},
            {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "곱하기"},
            {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "빼기"},
            {"CALCBUILDER_CALCTOOLTIPADD", "더하기"},
            {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "비율"},
            {"CALCBUILDER_CALCTOOLTIPCALCULATE", "계산"},
            {"CALCBUILDER_CALCTOOLTIPLPAREN", "왼쪽 괄호"},
            {"CALCBUILDER_CALCTOOLTIPRPAREN", "오른쪽 괄호"},
            {"CALCBUILDER_CALCULATORRESULT", "결과"},
            {"CALCBUILDER_CALCULATOREXPRESSION", "표현식"},
            {"CALCBUILDER_CALCULATOREVALERROR", "표현식을 평가하는 중 오류가 발생했습니다."},
            {"CALCBUILDER_CALCULATORDIVBYZERO", "0으로 나눌 수 없습니다."},
            {"savePanelWizardTitle", "저장"},
            {"savePanelTabbedTitle", "일반 사항"},
            {"CALCBUILDER_SAVECALCINFO", "계산에 대한 이름 및 설명을 입력하십시오."},
            {"CALCBUILDER_SAVECALCNAME", "이름(&N):"},
            {"CALCBUILDER_SAVECALCSHORTNAME", "짧은 레이블(&S):"},
            {"CALCBUILDER_SAVECALCLONGNAME", "긴 레이블(&L):"},
            {"CALCBUILDER_SAVECALCMULTIMEAS", "참고: 계산이 준하는 측정 단위의 짧은 이름과 긴 이름은 사용자가 입력한 짧은 이름과 긴 이름에 추가됩니다."},
            {"CALCBUILDER_SAVECALCDESCRIPTION", "설명(&D):"},
            {"CALCBUILDER_SAVECALCWHERE", "현재 계산을 저장할 위치(&W)"},
            {"CALCBUILDER_SAVECALCCURQUERY", "현재 질의의 일부로만 저장"},
            {"CALCBUILDER_SAVECALCINFOLDER", "저장 위치:"},
            {"defaultSavedLocation", "<루트>/"},
            {"rootFolder", ""},
            {"Advanced Arithmetic", "고급 산술"},
            {"Basic Arithmetic", "기본 산술"},
            {"Custom", "사용자 정의"},
            {"Financial", "재무"},
            {"Prior/Future Comparison", "이전/이후 비교"},
            {"Time Frame", "시간 프레임"},
            {"MeasureLbl", "측정 단위(&M):"},
            {"MovingInclPreviousLbl", "이전 포함(&P)"},
            {"fiscalYearLbl", "회계 연도"},
            {"calendarYearLbl", "달력 연도"},
            {"baseMeasureLbl", "기본 측정 단위:"},
            {"targetMeasureLbl", "대상 측정 단위:"},
            {"TimeOver", "대상(&O):"},
            {"TimeIn", "위치(&I):"},
            {"OverTimeIn", "대상 time 계층(&O):"},
            {"LagTitle", "다음에 대한 이전 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagTimePanel", "이전 값 반환:"},
            {"LagPeriodTitle", "시작(&R):"},
            {"LagYearAgoLbl", "이전 연도(&Y)"},
            {"LagPeriodAgoLbl", "이전 기간(&P)"},
            {"LagPercentTitle", "다음에 대한 비율 차이를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagPercentTimePanel", "값에 준한 비율 차이 계산:"},
            {"LagPercentPeriodTitle", "시작(&R):"},
            {"LagPercentYearAgoLbl", "이전 연도(&Y)"},
            {"LagPercentPeriodAgoLbl", "이전 기간(&P)"},
            {"LagDifferenceTitle", "다음에 대한 차이를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagDifferenceTimePanel", "값에 준한 차이 계산:"},
            {"LagDifferencePeriodTitle", "시작(&R):"},
            {"LagDifferenceYearAgoLbl", "이전 연도(&Y)"},
            {"LagDifferencePeriodAgoLbl", "이전 기간(&P)"},
            {"LeadTitle", "다음에 대한 이후 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LeadTimePanel", "반환값:"},
            {"LeadPeriodTitle", "시작(&R):"},
            {"LeadYearAheadLbl", "다음 연도(&Y)"},
            {"LeadPeriodAheadLbl", "다음 기간(&P)"},
            {"LagLevelTitle", "다음에 대한 이전 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagLevelTimePanel", "이전 값 반환:"},
            {"LagLevelPeriodTitle", "다음까지 뒤로 이동(&G):"},
            {"LagLevelYearAgoLbl", "이전 연도(&Y)"},
            {"LagLevelPeriodAgoLbl", "이전 기간(&P)"},
            {"LagPercentLevelTitle", "다음에 대한 비율 차이를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagPercentLevelTimePanel", "값에 준한 비율 차이 계산:"},
            {"LagPercentLevelPeriodTitle", "다음까지 뒤로 이동(&G):"},
            {"LagPercentLevelYearAgoLbl", "이전 연도(&Y)"},
            {"LagPercentLevelPeriodAgoLbl", "이전 기간(&P)"},
            {"LagDifferenceLevelTitle", "다음에 대한 차이를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LagDifferenceLevelTimePanel", "값에 준한 차이 계산:"},
            {"LagDifferenceLevelPeriodTitle", "다음까지 뒤로 이동(&G):"},
            {"LagDifferenceLevelYearAgoLbl", "이전 연도(&Y)"},
            {"LagDifferenceLevelPeriodAgoLbl", "이전 기간(&P)"},
            {"LeadLevelTitle", "다음에 대한 이후 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"LeadLevelTimePanel", "반환값:"},
            {"LeadLevelPeriodTitle", "다음까지 앞으로 이동(&G):"},
            {"LeadLevelYearAgoLbl", "이전 연도(&Y)"},
            {"LeadLevelPeriodAheadLbl", "다음 기간(&P)"},
            {"yearToDateTitle", "다음에 대한 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"yearToDateTimePanel", "연도를 날짜 값으로 계산:"},
            {"yearToDatePeriodTitle", "회계 연도 또는 달력 연도에 준하여 값을 계산하겠습니까?"},
            {"yearToGoBaseMeasTitle", "다음에 대한 [이동할 연도]를 계산하는 측정 단위는 무엇입니까?"},
            {"yearToGoTargetMeasTitle", "이 측정 단위에 대한 대상 값을 포함하는 측정 단위는 무엇입니까?"},
            {"yearToGoPeriodTitle", "회계 연도 또는 달력 연도에 준하여 값을 계산하겠습니까?"},
            {"PeriodToDateTitle", "다음에 대한 값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"PeriodToDateTimePanel", "기간별 누계 값 계산:"},
            {"PeriodToDateLevel", "레벨(&T):"},
            {"MovingAvgTitle", "다음에 대한 이동 평균을 계산하는 측정 단위는 무엇입니까?"},
            {"MovingAvgTimePanel", "값에 준한 이동 평균 계산:"},
            {"MovingAvgPeriodTitle", "이동 평균에 포함하고자 하는 시간 간격은 어느 정도입니까?"},
            {"MovingMinTitle", "다음에 대한 이동 최소값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"MovingMinTimePanel", "값에 준한 이동 최소값 계산:"},
            {"MovingMinPeriodTitle", "얼마만큼의 시간 간격을 이동 최소값에 포함하고자 합니까?"},
            {"MovingMaxTitle", "다음에 대한 이동 최대값을 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"MovingMaxTimePanel", "값에 준한 이동 최대값 계산:"},
            {"MovingMaxPeriodTitle", "얼마만큼의 시간 간격을 이동 최대값에 포함하고자 합니까?"},
            {"MovingTotalTitle", "다음에 대한 이동 합계를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"MovingTotalTimePanel", "값에 준한 이동 합계 계산:"},
            {"MovingTotalPeriodTitle", "얼마만큼의 시간 간격을 이동 합계에 포함하고자 합니까?"},
            {"cumulativeTotalTitle", "다음에 대한 누적 합계를 계산하고자 하는 측정 단위는 무엇입니까?"},
            {"cumTotalDimension", "대상(&O):"},
            {"cumTotalOverTimeIn", "대상 time 계층(&O):"},
            {"cumTotalHierarchy", "위치(&I):"},
            {"cumTotalLevel", "레벨(&T):"},
            {"cumTotalStartDimMember", "시작 위치(&S):"},
            {"cumTotalWithinLevel", "레벨(&V):"},
            {"cumTotalWithin", "이내:"},
            {"cumTotalWithinParent", "상위(&P)"},
            {"cumTotalWithinTotal", "합계(&L)"},
            {"cumTotalMeasure", "축적(&C):"},
            {"AdditionLeftOp", "추가(&D):"},
            {"AdditionRightOp", "대상(&T):"},
            {"SubtractionLeftOp", "값(&V):"},
            {"SubtractionRightOp", "빼기(&M):"},
            {"MultiplicationLeftOp", "곱하기(&M):"},
            {"MultiplicationRightOp", "기준(&Y):"},
            {"DivisionLeftOp", "나누기(&D):"},
            {"DivisionRightOp", "기준(&Y):"},
            {"RatioLeftOp", "비율(&R):"},
            {"RatioRightOp", "대상(&T):"},
            {"cumulativeTotalShortDesc", "누적 합계"},
            {"cumulativeTotalMediumDesc", "누적 합계"},
            {"cumulativeTotalLongDesc", "각 레벨의 기간별 측정 단위 데이터의 누적 합계를 반환합니다."},
            {"indexMeasure", "인덱스(&X):"},
            {"indexDimension", "다음(&O):"},
            {"indexHierarchy", "위치(&I):"},
            {"indexTimeStartAt", "다음에 대한 시작 시간(&G):"},
            {"indexTimeStartAtMany", "시작 시간(&G):"},
            {"indexBaseDimMemberTitle", "{0}에 준한 대상(&E):"},
            {"indexBaseDimMemberDefTitle", "다음에 준함(&E):"},
            {"indexBaseDimMemberFor", "대상(&R):"},
            {"PercentMarkupLeftOp", "다음에 대한 비율 표시(&P):"},
            {"PercentMarkupRightOp", "시작(&R):"},
            {"PercentVarianceLeftOp", "기본 측정 단위(&E):"},
            {"PercentVarianceRightOp", "대상 측정 단위(&T):"},
            {"rankDimension", "순위(&R):"},
            {"rankHierarchy", "위치(&I):"},
            {"rankLevel", "레벨(&T):"},
            {"rankMeasure", "다음에 준함(&E):"},
            {"rankOrder", "순서(&O):"},
            {"rankWithin", "이내:"},
            {"rankWithinLevel", "레벨(&V)"},
            {"rankWithinParent", "상위(&P)"},
            {"rankWithinTotal", "합계(&L)"},
            {"rankAscending", "최하위에서 최상위로"},
            {"rankDescending", "최상위에서 최하위로"},
            {"shareMeasName", "공유(&E):"},
            {"shareDimension", "대상(&O):"},
            {"shareDimensionMember", "대상(&O):"},
            {"shareHierarchy", "위치(&I):"},
            {"shareRelativeTo", "비율:"},
            {"shareTotal", "합계(&T)"},
            {"shareParent", "상위(&P)"},
            {"shareLevel", "레벨(&V):"},
            {"shareMember", "요소(&M):"},
            {"VarianceLeftOp", "기본 측정 단위(&E):"},
            {"VarianceRightOp", "대상 측정 단위(&T):"},
            {"allLevels", "모든 레벨"},
            {"listHierarchy", "목록"},
            {"CustomShortDesc", "사용자 정의"},
            {"CustomMediumDesc", "사용자 정의"},
            {"CustomLongDesc", "항목 또는 함수를 선택하거나 공식을 입력하여 스크래치에서 계산을 생성합니다."},
            {"LagShortDesc", "이전 값"},
            {"LagMediumDesc", "이전 값"},
            {"LagLongDesc", "이전 기간의 측정 단위 값을 반환합니다."},
            {"LagDifferenceShortDesc", "이전 기간과의 차이"},
            {"LagDifferenceMediumDesc", "이전 기간과의 차이"},
            {"LagDifferenceLongDesc", "측정 단위의 현재 값과 이전 기간 값 간의 차이를 반환합니다."},
            {"LagPercentShortDesc", "이전 간격과의 비율 차이"},
            {"LagPercentMediumDesc", "이전 간격과의 비율 차이"},
            {"LagPercentLongDesc", "측정 단위의 현재 값과 이전 기간 값 간의 비율 차이"},
            {"LeadShortDesc", "이후 값"},
            {"LeadMediumDesc", "이후 값"},
            {"LeadLongDesc", "이후 기간 동안의 항목 값을 반환합니다."},
            {"LagLevelShortDesc", "이전 값"},
            {"LagLevelMediumDesc", "이전 값"},
            {"LagLevelLongDesc", "이전 기간의 측정 단위 값을 반환합니다."},
            {"LagDifferenceLevelShortDesc", "이전 기간과의 차이"},
            {"LagDifferenceLevelMediumDesc", "이전 기간과의 차이"},
            {"LagDifferenceLevelLongDesc", "측정 단위의 현재 값과 이전 기간 값 간의 차이를 반환합니다."},
            {"LagPercentLevelShortDesc", "이전 간격과의 비율 차이"},
            {"LagPercentLevelMediumDesc", "이전 간격과의 비율 차이"},
            {"LagPercentLevelLongDesc", "측정 단위의 현재 값과 이전 기간 값 간의 비율 차이"},
            {"LeadLevelShortDesc", "이후 값"},
            {"LeadLevelMediumDesc", "이후 값"},
            {"LeadLevelLongDesc", "이후 기간 동안의 항목 값을 반환합니다."},
            {"PeriodToDateShortDesc", "기간별 누계"},
            {"PeriodToDateMediumDesc", "기간별 누계"},
            {"PeriodToDateLongDesc", "누적 측정 단위 데이터를 생성하려면 기간별 측정 단위 데이터를 합계합니다."},
            {"YearToDateShortDesc", "연간 누계"},
            {"YearToDateMediumDesc", "연간 누계"},
            {"YearToDateLongDesc", "누적 측정 단위 데이터를 생성하려면 기간별 측정 단위 데이터를 합계합니다."},
            {"YearToGoShortDesc", "이동할 연도"},
            {"YearToGoMediumDesc", "이동할 연도"},
            {"YearToGoLongDesc", "현재 연간 날짜 값과 해당 연도에 대한 대상 간의 차이를 계산합니다."},
            {"MovingAverageShortDesc", "이동 평균"},
            {"MovingAverageMediumDesc", "이동 평균"},
            {"MovingAverageLongDesc", "적상 기간 동안의 측정 단위 평균을 반환합니다."},
            {"MovingMinimumShortDesc", "이동 최소값"},
            {"MovingMinimumMediumDesc", "이동 최소값"},
            {"MovingMinimumLongDesc", "적상 기간 동안의 측정 단위 최소값을 반환합니다."},
            {"MovingMaximumShortDesc", "이동 최대값"},
            {"MovingMaximumMediumDesc", "이동 최대값"},
            {"MovingMaximumLongDesc", "적상 기간 동안의 측정 단위 최대값을 반환합니다."},
            {"MovingTotalShortDesc", "이동 합계"},
            {"MovingTotalMediumDesc", "이동 합계"},
            {"MovingTotalLongDesc", "적상 기간 동안의 측정 단위 총계를 반환합니다."},
            {"timeCalcPeriods", "기간"},
            {"timeCalcPeriodsAgo", "이전 기간"},
            {"timeCalcPeriodsAhead", "이후 기간"},
            {"timeCalcDay", "일"},
            {"timeCalcWeek", "주"},
            {"timeCalcMonth", "월"},
            {"timeCalcQuarter", "분기"},
            {"timeCalcYear", "연도"},
            {"Addition", "+"},
            {"AdditionShortDesc", "더하기"},
            {"AdditionMediumDesc", "더하기"},
            {"AdditionLongDesc", "두 개의 측정 단위 또는 하나의 측정 단위와 숫자를 더합니다."},
            {"Division", "/"},
            {"DivisionShortDesc", "나누기"},
            {"DivisionMediumDesc", "나누기"},
            {"DivisionLongDesc", "두 개의 측정 단위 또는 하나의 측정 단위와 숫자로 나누기를 수행합니다."},
            {"Multiplication", "*"},
            {"MultiplicationShortDesc", "곱하기"},
            {"MultiplicationMediumDesc", "곱하기"},
            {"MultiplicationLongDesc", "두 개의 측정 단위 또는 하나의 측정 단위와 숫자를 곱합니다."},
            {"Subtraction", "-"},
            {"SubtractionShortDesc", "빼기"},
            {"SubtractionMediumDesc", "빼기"},
            {"SubtractionLongDesc", "두 개의 측정 단위 또는 하나의 측정 단위와 숫자로 빼기를 수행합니다."},
            {"RatioShortDesc", "비율"},
            {"RatioMediumDesc", "비율"},
            {"RatioLongDesc", "한 측정 단위를 다른 측정 단위로 나누기를 수행합니다."},
            {"DifferenceShortDesc", "차이"},
            {"DifferenceMediumDesc", "차이"},
            {"DifferenceLongDesc", "두 항목 사이의 차이를 계산합니다."},
            {"IndexShortDesc", "인덱스"},
            {"IndexMediumDesc", "인덱스"},
            {"IndexLongDesc", "측정 단위 값의 비율을 해당 측정 단위에 대한 기준 요소 값의 비율로 반환합니다."},
            {"PercentDiffShortDesc", "비율 차이"},
            {"PercentDiffMediumDesc", "비율 차이"},
            {"PercentDiffLongDesc", "두 항목 사이의 비율 차이를 계산합니다."},
            {"PercentMarkupShortDesc", "비율 표시"},
            {"PercentMarkupMediumDesc", "비율 표시"},
            {"PercentMarkupLongDesc", "두 측정 단위 사이의 비율 표시를 반환합니다."},
            {"PercentVarianceShortDesc", "비율 분산"},
            {"PercentVarianceMediumDesc", "비율 분산"},
            {"PercentVarianceLongDesc", "두 측정 단위 사이의 비율 차이를 반환합니다."},
            {"RankShortDesc", "순위"},
            {"RankMediumDesc", "순위"},
            {"RankLongDesc", "지정된 측정 단위 값을 기준으로 각 차원 요소의 숫자 순위 값을 반환합니다."},
            {"ShareShortDesc", "공유"},
            {"ShareMediumDesc", "공유"},
            {"ShareLongDesc", "측정 단위 값과 다른 차원 요소 또는 레벨의 동일한 측정 단위 값의 비율을 반환합니다."},
            {"VarianceShortDesc", "분산"},
            {"VarianceMediumDesc", "분산"},
            {"VarianceLongDesc", "두 측정 단위 사이의 차이를 반환합니다."},
            {"NPVShortDesc", "순 현재 값"},
            {"NPVMediumDesc", "순 현재 값"},
            {"NPVLongDesc", "일련의 현금 흐름 값의 순 현재 값을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"IRRShortDesc", "내부 반환율"},
            {"IRRMediumDesc", "내부 반환율"},
            {"IRRLongDesc", "일련의 현금 흐름 값과 연관된 내부 반환율을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"DeprDeclShortDesc", "감가상각 감소"},
            {"DeprDeclMediumDesc", "감가상각 감소"},
            {"DeprDeclLongDesc", "체감잔액법을 사용하여 일련의 자산에 대한 감가상각 비용을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"DeprStShortDesc", "감가상각 정액"},
            {"DeprStMediumDesc", "감가상각 정액"},
            {"DeprStLongDesc", "정액법을 사용하여 일련의 자산에 대한 감가상각 비용을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"DeprCombShortDesc", "감가상각 조합"},
            {"DeprCombMediumDesc", "감가상각 조합"},
            {"DeprCombLongDesc", "체감잔액법과 정액법의 조합을 사용하여 일련의 자산에 대한 감가상각 비용을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"DeprSoydShortDesc", "감가상각 연수합계"},
            {"DeprSoydMediumDesc", "감가상각 연수합계"},
            {"DeprSoydLongDesc", "연수합계법을 사용하여 일련의 자산에 대한 감가상각 비용을 계산합니다.\n\n현재 지원되지 않습니다."},
            {"GrowthRateShortDesc", "성장률"},
            {"GrowthRateMediumDesc", "성장률"},
            {"GrowthRateLongDesc", "시간에 따른 복합 성장률을 반환합니다.\n\n현재 지원되지 않습니다."},
            {"AggregateShortDesc", "Custom Aggregate"},
            {"AggregateMediumDesc", "사용자 정의 합계"},
            {"AggregateLongDesc", "사용자 정의 합계 단계를 생성합니다."},
            {"TotalShortDesc", "합계"},
            {"TotalMediumDesc", "합계"},
            {"TotalLongDesc", "표현식에 대한 모든 값의 합계입니다."},
            {"AverageShortDesc", "평균"},
            {"AverageMediumDesc", "평균"},
            {"AverageLongDesc", "표현식에 대한 모든 값의 평균입니다."},
            {"MinimumShortDesc", "최소값"},
            {"MinimumMediumDesc", "최소값"},
            {"MinimumLongDesc", "표현식의 더 작은 값입니다."},
            {"MaximumShortDesc", "최대값"},
            {"MaximumMediumDesc", "최대값"},
            {"MaximumLongDesc", "표현식의 더 큰 값입니다."},
            {"CountShortDesc", "개수"},
            {"CountMediumDesc", "개수"},
            {"CountLongDesc", "표현식에 대한 값의 개수입니다."},
            {"PercentOfTotalShortDesc", "총 비율"},
            {"PercentOfTotalMediumDesc", "총 비율"},
            {"PercentOfTotalLongDesc", "표현식의 각 값에 대한 총 비율을 계산합니다."}
   };
    
    /**
     * Return the contents of this bundle as an Object array.
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle requires every row to be a two-element {key, value} pair whose first
        // element is a String, and it builds its lookup from this array. The same static array is
        // returned on every call. Because m_resources is package-level, classes in this package
        // can also read the Korean table directly without going through ResourceBundle lookup or
        // its parent fallback.
        return m_resources;
    }
}
