/*
 * Supplies Simplified Chinese text for the calculation client. It holds error messages keyed by
 * BIB-150xx codes, number-format settings, and labels, titles and descriptions for the calculation
 * and calculated-member wizards, the calculator, and the calculation templates and functions.
 * Because the class extends ListResourceBundle, ResourceBundle.getBundle can create it through its
 * public no-argument constructor when the zh_CN locale is requested. The base class then calls
 * getContents to build its key lookup from the static two-column table. The public constants give
 * callers fixed key strings for error codes and format settings; every other key exists only as a
 * literal in the table, so callers must spell it exactly.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The class name carries the language and country suffix, which is how ResourceBundle.getBundle
 * matches it to the zh_CN locale. Keys missing here are looked up in the parent bundle that
 * getBundle links in. If no bundle in that chain has the key, getString throws
 * MissingResourceException.
 */
public class CalculationClientBundle_zh_CN extends ListResourceBundle
{
	/**
	 * A public no-argument constructor is required because ResourceBundle.getBundle creates bundle
	 * classes reflectively through exactly this constructor; making it non-public or adding
	 * parameters would stop the bundle from loading.
	 */
	public CalculationClientBundle_zh_CN() 
	{
		// No state is set here; all content comes from the static table returned by getContents.
		super();
	}
	
	
    /**
     * Tags that name a number-format kind. The format-type entries in the table below store one of
     * these tags as their value, so a caller can tell how to read the paired format string.
     */
    public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
    /**
     * Tag for a second format kind. It is not referenced by any entry in this bundle's table.
     */
    public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
    /**
     * Every format-type entry in this bundle's table (percent, default and currency) uses this
     * tag, so all three format strings here are meant to be read as this kind.
     */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";
    
    /**
     * Every EXC_ code below starts with this prefix followed by a five-digit number, so the prefix
     * separates error-code keys from the label keys in the same table.
     */
    public static final String BIB_EXCEPTION                 = "BIB-";
    /**
     * The table below writes each error-code key as a literal string, not through these constants,
     * so a constant's value and its table key must match character for character or the lookup
     * misses. The codes run without gaps from 15000 to 15033, and each has exactly one row in the
     * table, in the same order.
     */
    public static final String EXC_METADATAMANAGER_NOT_SET   = "BIB-15000";
    public static final String EXC_PERSISTENCE_NOT_SET       = "BIB-15001";
    public static final String EXC_CALCSTEP_NOT_FOUND        = "BIB-15002";
    public static final String EXC_QUERYCONTEXT_NOT_SET      = "BIB-15003";
    public static final String EXC_OBJECTNODE_NOT_CREATED    = "BIB-15004";        
    public static final String EXC_XML_NOT_LOADED            = "BIB-15005";
    public static final String EXC_XML_INVALID               = "BIB-15006";
    public static final String EXC_OBJECTNODE_XML_INVALID    = "BIB-15007";       
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED   = "BIB-15008";
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED   = "BIB-15009";    
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010"; 
    public static final String EXC_FOLDER_NOT_FOUND          = "BIB-15011";
    public static final String EXC_CALCSTEP_NOT_SET          = "BIB-15012";
    /**
     * Generic message with no placeholder, for failures that none of the more specific codes
     * describe.
     */
    public static final String EXC_UNEXPECTED_ERROR     	 = "BIB-15013";
    public static final String EXC_BAD_MEASURE_OPERAND       = "BIB-15014"; 
    public static final String EXC_BAD_TIME_DIMENSION        = "BIB-15015"; 
    public static final String EXC_INITIALIZE_STEPVIEW_DATA  = "BIB-15016";
    public static final String EXC_BAD_OPERAND          	 = "BIB-15017";
    /**
     * Its text is the same as the calculator's CALCBUILDER_CALCULATORDIVBYZERO entry, but the two
     * are separate keys, so changing one translation does not change the other.
     */
    public static final String EXC_DIVIDE_BY_ZERO            = "BIB-15018";    
    /**
     * The message for this code contains a {0} placeholder for the existing name and asks a yes/no
     * question about replacing it. The bundle returns the pattern with the placeholder unfilled,
     * so the caller must substitute the name itself.
     */
    public static final String EXC_OVERWRITE_CALCULATION     = "BIB-15019";
    /**
     * The message contains {0} for the name that cannot be used when saving because it is already
     * in use within the calculation; the caller fills the placeholder.
     */
    public static final String EXC_CIRCULAR_REFERENCE        = "BIB-15020"; 
    /**
     * The message ends in {0}, where the caller puts the list of characters a calculation name may
     * not contain. Code 15022 on the next constant covers an empty name separately.
     */
    public static final String EXC_INVALID_NAME              = "BIB-15021";  
    public static final String EXC_INVALID_NAME_NULL         = "BIB-15022"; 
    /**
     * The message has no placeholder; it tells the user that a calculation cannot be created or
     * edited because the query has no numeric measure, and asks them to change the query.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE       = "BIB-15023";
    /**
     * Codes 15024 and 15026 take {0} (the calculation's name and ID), while 15025 takes no
     * argument, so a caller picks the code by what identifier it has available.
     */
    public static final String EXC_LOAD_CALC_NAME    = "BIB-15024";
    public static final String EXC_LOAD_CALC         = "BIB-15025";
    public static final String EXC_LOAD_CALC_ID      = "BIB-15026";    
    /**
     * Codes 15027 and 15028 both take {0}, the measure or member that was found invalid.
     */
    public static final String EXC_INVALID_MEASURE   = "BIB-15027";
    public static final String EXC_INVALID_MEMBER    = "BIB-15028";    
    /**
     * Codes 15029 through 15033 concern dimension-based calculated members, and none of their
     * messages contain a placeholder.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED    = "BIB-15029";    
    public static final String EXC_CALCMEMBER_NOT_EVALUATED  = "BIB-15030";  
    public static final String EXC_CALCMEMBER_INVALID_STEP   = "BIB-15031";
    public static final String EXC_CALCMEMBER_NOT_SAVED    = "BIB-15032";
    public static final String EXC_CALCMEMBER_STEPEVALUATOR  = "BIB-15033";             
    /**
     * Format settings come in type/string key pairs: the TYPE key maps to one of the format-kind
     * tags above, and the STRING key maps to the format pattern read under that kind. Unlike the
     * error rows, the table refers to these keys through the constants, so changing a constant's
     * value moves its table key with it.
     */
    public static final String PERCENT_NUMBER_FORMAT_TYPE        = "PercentNumFmtType";    
    public static final String PERCENT_NUMBER_FORMAT_STRING      = "PercentNumFmtStr"; 
    /**
     * Default pair used for values that are not percentages or currency; its type maps to the same
     * tag as the other two pairs.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE        = "DefaultNumFmtType";    
    public static final String DEFAULT_NUMBER_FORMAT_STRING      = "DefaultNumFmtStr";      
    /**
     * Currency pair; its pattern string differs from the default pattern only by an extra leading
     * symbol code.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE       = "CurrencyNumFmtType";
    public static final String CURRENCY_NUMBER_FORMAT_STRING     = "CurrencyNumFmtStr";
        	
	
	
	
    /**
     * Each row is a two-element key/value pair, as ListResourceBundle requires. All keys and
     * values are Strings, and a null in either position makes loading fail with
     * NullPointerException. Some values contain {0} or {1}, which callers must fill. Some contain
     * "(&X)"-style ampersand markers or "\n\n" line breaks; these are returned exactly as written.
     * A few keys contain spaces or slashes, such as "Prior/Future Comparison", and must be looked
     * up by that exact text. The "Addition", "Division", "Multiplication" and "Subtraction" keys
     * map to operator symbols rather than translated words.
     */
    static final Object[][] m_resources = new Object[][] {
	{ "BIB-15000", "未设置 MetadataManager 属性。"},
	{ "BIB-15001", "未指定 MetadataManager 的永久性连接。" },
	{ "BIB-15002", "无法从指定的 MetadataManager 对象中检索计算步骤。" },		
	{ "BIB-15003", "未设置 QueryContext。" },	
	{ "BIB-15004", "无法检索与计算相关联的 ObjectNode。" },	
	{ "BIB-15005", "无法从计算 ObjectNode 中检索 XML。" }, 	
	{ "BIB-15006", "XML 字符串为空值或者长度为零。"},		
	{ "BIB-15007", "无法检索与指定计算 XML 相关联的 ObjectNode。" }, 		
	{ "BIB-15008", "无法应用指定的界面外观。"},		
	{ "BIB-15009", "无法在指定文件夹中保存定制度量。"},		
	{ "BIB-15010", "无法为指定计算步骤创建定制度量。"},
	{ "BIB-15011", "无法从计算步骤检索此文件夹。"},		
	{ "BIB-15012", "无法编辑尚未定义的计算。"},	
	{ "BIB-15013", "出现意外错误。"},		
	{ "BIB-15014", "无法更新度量运算符。"},	
	{ "BIB-15015", "找不到有效的时间维。"},
	{ "BIB-15016", "无法初始化带有数据的计算面板。"},			
	{ "BIB-15017", "指定的运算符无效或找不到。"},
	
	{ "BIB-15018", "不能被 0 除。"},	
	{ "BIB-15019", "{0} 已存在。是否要替换?"},
	{ "BIB-15020", "不能用名称 {0} 保存计算, 因为此名称当前正在计算中使用。"},
	{ "BIB-15021", "计算的名称不能包含下列字符: {0}" },
	{ "BIB-15022", "计算的名称不能为空。"},
	{ "BIB-15023", "由于此查询不包含任何数字度量, 因此无法创建或编辑计算。请修改此查询, 使其包含数字度量。"},      
	{ "BIB-15024", "无法正确加载名为 {0} 的计算。"},
	{ "BIB-15025", "无法正确加载计算。"},		
	{ "BIB-15026", "无法正确加载 ID 为 {0} 的计算。"},		
	{ "BIB-15027", "指定的度量 {0} 无效。"},  
	{ "BIB-15028", "指定的成员 {0} 无效。"},
	{ "BIB-15029", "无法为指定的计算步骤创建基于维的计算成员。"},  
	{ "BIB-15030", "无法为指定的计算步骤评估基于维的计算成员"},
	{ "BIB-15031", "计算成员的一个或多个步骤无效。"},
	{ "BIB-15032", "无法为指定的计算步骤保存基于维的计算成员。"},	
	{ "BIB-15033", "无法为计算成员实例化求值器对象。"},		

	{ PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
      { PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%" },
      { DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
      { DEFAULT_NUMBER_FORMAT_STRING, "999G990D99" },
      { CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
      { CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99" },	
	
	{ "defaultWizardTitle", "计算向导" },
	{ "defaultCalcMemberWizardTitle", "计算成员向导" },
	{ "btnOK", "确定" },
	{ "btnApply", "应用" },
	{ "btnCancel", "取消" },
	{ "btnHelp", "帮助" },
	{ "btnClose", "关闭" },
	{ "btnYes", "是" },
	{ "btnNo", "否" },
	{ "btnMultiMeas", "多度量..."},
	{ "btnOptions", "选项(&I)..." },
	{ "btnBrowse", "浏览(&R)..." },
	{ "btnNext", "下一步" },
	{ "btnBack", "上一步" },
	{ "btnFinish", "完成" },

	{ "tblHdrLblDimension", "维" },
	{ "tblHdrLblDescription", "说明" },	
	{ "titleChooseDim", "选择维" },
	{ "descriptionChooseDim", "选择要添加计算的维。" },
	{ "tblHdrLblHierarchy", "层次" },
	{ "tblHdrLblHierarchyDesc", "说明" },	
	{ "titleChooseHierarchy", "选择层次" },
	{ "descriptionChooseHierarchy", "选择计算所基于的层次。" },
	{ "tblHdrLblLevel", "级别" },
	{ "tblHdrLblLevelDesc", "说明" },
	{ "titleChooseLevel", "选择级别" },
	{ "descriptionChooseLevel", "选择计算所基于的级别。" },
	{ "tblHdrLblFunction", "函数" },
	{ "titleChooseFunction", "选择函数" },
	{ "descriptionChooseFunction", "选择要添加到定制表达式的函数。" },
	
	{ "CALCBUILDER_WELCOMETITLE", "欢迎使用计算向导" },
	{ "CALCBUILDER_WELCOMEINFO", "此构建器将帮助您创建计算。创建计算后, 可以像其它任何项目一样使用计算, 包括在表, 交叉表或图形中显示计算。" },
	{ "CALCBUILDER_WELCOMESTEP1", "步骤 1 - 给计算命名并选择计算类型。" },
	{ "CALCBUILDER_WELCOMESTEP2", "步骤 2 - 选择项并输入值以定义计算。" },
	{ "CALCBUILDER_WELCOMESTEP3", "步骤 3 - 选择保存计算的位置。" },
	{ "CALCBUILDER_WELCOMESTEP4", "步骤 4 - 将计算添加到各层次。"},

	{ "CALCMEMBERBUILDER_WELCOMETITLE", "欢迎使用计算成员向导" },
	{ "CALCMEMBERBUILDER_WELCOMEINFO", "此构建器将帮助您创建计算成员。创建计算成员后, 可以像其他任何维成员一样使用计算成员, 包括在表, 交叉表或图形中显示计算成员。" },
	{ "CALCMEMBERBUILDER_WELCOMESTEP1", "步骤 1 - 选择将定义计算成员的维成员。" },
	{ "CALCMEMBERBUILDER_WELCOMESTEP2", "步骤 2 - 指定计算成员值的计算方式。" },
	{ "CALCMEMBERBUILDER_WELCOMESTEP3", "步骤 3 - 选择计算成员的保存位置。" },

	{ "CALCMEMBERBUILDER_CHOICEPANELTITLE", "指定计算方法" },
	{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "聚集所选成员"},
	{ "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "创建定制表达式"},
	{ "CALCMEMBERBUILDER_DIMLISTTITLE", "选择成员" },	
	{ "CALCMEMBERBUILDER_DIMLISTNOTE", "指定计算成员中要包含哪个 {0}, 方法如下: 从“可用”列表选择“成员”,“条件”和“已保存的选择”, 然后将其移到“所选”列表中。" },
	{ "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "指定定制表达式" },
	{ "CALCMEMBERBUILDER_CALCMEMBERTITLE", "指定聚集方法" },
	{ "CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember" },
	{ "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "指定如何计算值。" },
	{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "自动聚集所选成员" },
	{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "启动时重新运行成员选择"},
	{ "CALCMEMBERBUILDER_CUSTOM_MEMBER", "加减成员" },
	{ "CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "按度量的默认值" },
	{ "CALCMEMBERBUILDER_AGGREGATE_SUM", "求和" },
	{ "CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "平均值" },
	{ "CALCMEMBERBUILDER_AGGREGATE_MIN", "最小值" },
	{ "CALCMEMBERBUILDER_AGGREGATE_MAX", "最大值" },
	{ "CALCMEMBERBUILDER_AGGREGATE_COUNT", "计数" },
	{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "聚集方法:" },
	{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "函数:" },
	{ "CALCMEMBERBUILDER_SAVECALCINFO", "输入计算成员的名称和说明。" },
	{ "CALCMEMBERBUILDER_SAVECALCWHERE", "要将此计算成员保存在何处(&W)?" },
		
	{ "CALCBUILDER_NAMETYPETITLE", "名称和类型" },		
	{ "CALCBUILDER_NAMEWHATDIM", "要将此计算添加到哪个维?" },
	{ "CALCBUILDER_NAMEDIMNAME", "将计算添加到 {0}。" },
	{ "CALCBUILDER_NAMEWHATCALC", "如何命名此计算(&W)?" },
	{ "CALCBUILDER_NAMEWHATCALCTYPE", "要创建何种类型的计算?" },
	{ "CALCBUILDER_NAMECALCTYPE", "计算类型(&C):" },
	{ "CALCBUILDER_NAMECALCDESC", "说明" },    	
	{ "CALCBUILDER_NAMECALCTYPEDEFDESC", "所选计算类型的说明。" },	
	
	{ "custAggPanelTitle", "聚集" },	
	{ "custAggPanelDesc", "要在定制聚集中使用何种项?" },
	{ "custAggQueryOptions", "是否要在每次使用该聚集时返回此查询?" },
	{ "custAggRerunQuery", "是, 每次都返回查询" },
	{ "custAggUseSameList", "否, 始终使用同一列表" },
	
	{ "CALCBUILDER_TMPLSHOWFORMULA", "显示公式" },
	{ "CALCBUILDER_CALCULATION", "计算" },		
	{ "CALCBUILDER_TMPLWANNACUSTOMIZE", "是否要定制此计算?" },
	{ "titleMultiMeasure", "多度量计算" },
	{ "infoMultiMeasure1", "选择您的计算所要基于的度量。" },
	{ "infoMultiMeasure2", "将基于所选的每个度量来创建一个新的计算。" },
	{ "fromTitleMultiMeasure", "可用度量" },
	{ "toTitleMultiMeasure", "所选度量" },
	{ "formulaDlgTitle", "显示公式" },
	
	{ "custAggTemplateDesc", "要如何在定制聚集中聚集项?" },
	{ "customCalcWizardTitle", "定制计算" },
	{ "customCalcTabbedTitle", "公式" },
	{ "customCalcWizardLabel", "通过选择项或函数, 使用计算器, 或通过在公式中键入来定制计算。" },
	{ "customCalcTabbedLabel", "定制计算公式" },	
	{ "CALCBUILDER_CUSTCALCLABEL", "计算公式:" },	
	{ "unknownToken", "不能识别以下项。" },
	{ "unknownTokenContinue", "是否继续? " },
	{ "customizeExprInfo", "如果定制计算, 那么您可能无法返回到 {0} 选项卡。" },
	{ "customizeExprWarning", "所进行的更改与 {0} 计算不兼容。如果保存更改, 那么您再也无法将其作为 {1} 进行编辑。是否保存更改?"},
	{ "customizeExprWarning2", "所进行的更改与计算模板不兼容。如果保存更改, 那么您再也无法将其作为模板进行编辑。是否保存更改?"},
	{ "CALCBUILDER_CUSTOMCALCITEMSTITLE", "项" },
	{ "CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "限定..." },	
	{ "CALCBUILDER_CUSTOMCALCITEMSMEASURES", "度量" },
	{ "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "维" },
	{ "confirmCustomCalc", "对计算所进行的所有更改都将丢失。是否继续?" },
	{ "qualifyTitle", "为以下每个维指定计算所要基于的 {0} 的值。" },
	{ "qualifyDimColTitle", "维" },
	{ "qualifyDimMemberTitle", "计算基于" },		
	{ "CALCBUILDER_CUSTOMCALCFUNCTITLE", "函数" },	
	{ "CALCBUILDER_CALCULATORTITLE", "计算器" },
	{ "CALCBUILDER_CALCTOOLTIPDISPLAY", "计算器显示" },
	{ "CALCBUILDER_CALCULATORBACK", "返回" },
	{ "CALCBUILDER_CALCTOOLTIPBACK", "Backspace" },       
	{ "CALCBUILDER_CALCULATORCE", "CE" },
	{ "CALCBUILDER_CALCTOOLTIPCE", "清空显示" },      
	{ "CALCBUILDER_CALCULATORCLEAR", "清除" },
	{ "CALCBUILDER_CALCTOOLTIPCLEAR", "清空计算器" },
	{ "CALCBUILDER_CALCTOOLTIPNUMBER", "数字" },
	{ "CALCBUILDER_CALCTOOLTIPCHSIGN", "更改符号" },
	{ "CALCBUILDER_CALCTOOLTIPDECIMAL", "小数点" },
	{ "CALCBUILDER_CALCTOOLTIPDIVIDE", "除" },
	{ "CALCBUILDER_CALCTOOLTIPMULTIPLY", "乘" },
	{ "CALCBUILDER_CALCTOOLTIPSUBTRACT", "减" },
	{ "CALCBUILDER_CALCTOOLTIPADD", "加" },
	{ "CALCBUILDER_CALCTOOLTIPPERCENTAGE", "百分比" },
	{ "CALCBUILDER_CALCTOOLTIPCALCULATE", "计算" },
	{ "CALCBUILDER_CALCTOOLTIPLPAREN", "左括号" },
	{ "CALCBUILDER_CALCTOOLTIPRPAREN", "右括号" },
	{ "CALCBUILDER_CALCULATORRESULT", "结果" },
	{ "CALCBUILDER_CALCULATOREXPRESSION", "表达式" },
	{ "CALCBUILDER_CALCULATOREVALERROR", "对表达式求值时出错。" },
	{ "CALCBUILDER_CALCULATORDIVBYZERO", "不能被 0 除。" },
	
	{ "savePanelWizardTitle", "保存" },
	{ "savePanelTabbedTitle", "一般信息" },
	{ "CALCBUILDER_SAVECALCINFO", "输入计算的名称和说明。" },
	{ "CALCBUILDER_SAVECALCNAME", "名称(&N):" },
	{ "CALCBUILDER_SAVECALCSHORTNAME", "短标签(&S):" },
	{ "CALCBUILDER_SAVECALCLONGNAME", "长标签(&L):" },
	{ "CALCBUILDER_SAVECALCMULTIMEAS", "注: 计算所基于的度量的短名称和长名称将附加到您所输入的短名称和长名称中。" },
	{ "CALCBUILDER_SAVECALCDESCRIPTION", "说明(&D):" },
	{ "CALCBUILDER_SAVECALCWHERE", "要将此计算保存在何处(&W)?" },
	{ "CALCBUILDER_SAVECALCCURQUERY", "仅保存为当前查询的一部分" },
	{ "CALCBUILDER_SAVECALCINFOLDER", "保存于:" },
	{ "defaultSavedLocation", "<根目录>/" },
	{ "rootFolder", "" },	
	
	{ "Advanced Arithmetic", "高级运算" },
	{ "Basic Arithmetic", "基本运算" },
	{ "Custom", "定制" },
	{ "Financial", "财务" },
	{ "Prior/Future Comparison", "过去/未来比较" },
	{ "Time Frame", "时间范围" },	       
	{ "MeasureLbl", "度量(&M):" },
	{ "MovingInclPreviousLbl", "算入时段(&P)" },
	{ "fiscalYearLbl", "财政年度" },
	{ "calendarYearLbl", "日历年" },
	{ "baseMeasureLbl", "基准度量:" },
	{ "targetMeasureLbl", "目标度量:" },
	{ "TimeOver", "时期(&O):" },
	{ "TimeIn", "时间(&I):" },
	{ "OverTimeIn", "时间维(&O):" },
	{ "LagTitle", "要为哪一度量计算以前的值?" },
	{ "LagTimePanel", "返回先前的值:" },
	{ "LagPeriodTitle", "时段(&R):" },
	{ "LagYearAgoLbl", "上一年(&Y)" },
	{ "LagPeriodAgoLbl", "上一时段(&P)" },
	{ "LagPercentTitle", "要为哪一度量计算百分比差值?" },
	{ "LagPercentTimePanel", "基于以下值计算百分比差值:" },
	{ "LagPercentPeriodTitle", "时段(&R):" },
	{ "LagPercentYearAgoLbl", "上一年(&Y)" },
	{ "LagPercentPeriodAgoLbl", "上一时段(&P)" },
	{ "LagDifferenceTitle", "要为哪一度量计算差值?" },
	{ "LagDifferenceTimePanel", "基于以下值计算差值:" },
	{ "LagDifferencePeriodTitle", "时段(&R):" },
	{ "LagDifferenceYearAgoLbl", "上一年(&Y)" },
	{ "LagDifferencePeriodAgoLbl", "上一时段(&P)" },
	{ "LeadTitle", "要为哪一度量计算未来值?" },
	{ "LeadTimePanel", "返回值:" },
	{ "LeadPeriodTitle", "时段(&R):" },
	{ "LeadYearAheadLbl", "下一年(&Y)" },
	{ "LeadPeriodAheadLbl", "下一时段(&P)" },
	{ "LagLevelTitle", "要为哪一度量计算以前的值?" },
	{ "LagLevelTimePanel", "返回先前的值:" },
	{ "LagLevelPeriodTitle", "后退(&G):" },
	{ "LagLevelYearAgoLbl", "上一年(&Y)" },
	{ "LagLevelPeriodAgoLbl", "上一时段(&P)" },
	{ "LagPercentLevelTitle", "要为哪一度量计算百分比差值?" },
	{ "LagPercentLevelTimePanel", "基于以下值计算百分比差值:" },
	{ "LagPercentLevelPeriodTitle", "后退(&G):" },
	{ "LagPercentLevelYearAgoLbl", "上一年(&Y)" },
	{ "LagPercentLevelPeriodAgoLbl", "上一时段(&P)" },
	{ "LagDifferenceLevelTitle", "要为哪一度量计算差值?" },
	{ "LagDifferenceLevelTimePanel", "基于以下值计算差值:" },
	{ "LagDifferenceLevelPeriodTitle", "后退(&G):" },
	{ "LagDifferenceLevelYearAgoLbl", "上一年(&Y)" },
	{ "LagDifferenceLevelPeriodAgoLbl", "上一时段(&P)" },
	{ "LeadLevelTitle", "要为哪一度量计算未来值?" },
	{ "LeadLevelTimePanel", "返回值:" },
	{ "LeadLevelPeriodTitle", "向前(&G):" },
	{ "LeadLevelYearAgoLbl", "上一年(&Y)" },
	{ "LeadLevelPeriodAheadLbl", "下一时段(&P)" },
	{ "yearToDateTitle", "要为哪一度量计算值?" },
	{ "yearToDateTimePanel", "计算年度至今的值:" },
	{ "yearToDatePeriodTitle", "要基于财政年度计算值还是基于日历年计算值?" },
	{ "yearToGoBaseMeasTitle", "要为哪一度量计算年度目标差距?" },
	{ "yearToGoTargetMeasTitle", "哪一度量包含此度量的目标值?" },
	{ "yearToGoPeriodTitle", "要基于财政年度计算值还是基于日历年计算值?" },
	{ "PeriodToDateTitle", "要为哪一度量计算值?" },
	{ "PeriodToDateTimePanel", "计算时段至今的值:" },
	{ "PeriodToDateLevel", "所在级别(&T):" },
	{ "MovingAvgTitle", "要计算哪一度量的移动平均值?" },
	{ "MovingAvgTimePanel", "基于以下值计算移动平均值:" },
	{ "MovingAvgPeriodTitle", "要在移动平均值中包括多少个时段?" },
	{ "MovingMinTitle", "要计算哪一度量的移动最小值?" },
	{ "MovingMinTimePanel", "基于以下值计算移动最小值:" },
	{ "MovingMinPeriodTitle", "要在移动最小值中包括多少个时段?" },
	{ "MovingMaxTitle", "要计算哪一度量的移动最大值?" },
	{ "MovingMaxTimePanel", "基于以下值计算移动最大值:" },
	{ "MovingMaxPeriodTitle", "要在移动最大值中包括多少个时段?" },
	{ "MovingTotalTitle", "要计算哪一度量的移动总计?" },
	{ "MovingTotalTimePanel", "基于以下值计算移动总计:" },
	{ "MovingTotalPeriodTitle", "要在移动总计中包括多少个时段?" },
	{ "cumulativeTotalTitle", "要计算哪一度量的累积总计?" },
	{ "cumTotalDimension", "时期(&O):" },
	{ "cumTotalOverTimeIn", "时间维(&O):" },
	{ "cumTotalHierarchy", "时间(&I):" },
	{ "cumTotalLevel", "在(&T):" },
	{ "cumTotalStartDimMember", "起始维(&S):" },
	{ "cumTotalWithinLevel", "级别(&V):" },
	{ "cumTotalWithin", "范围:" },
	{ "cumTotalWithinParent", "父级(&P)" },
	{ "cumTotalWithinTotal", "总计(&L)" },
	{ "cumTotalMeasure", "累计(&C):" },
            { "AdditionLeftOp", "加数 1(&D):" },	
            { "AdditionRightOp", "加数 2(&T):" },  
            { "SubtractionLeftOp", "被减数(&V):" },	
            { "SubtractionRightOp", "减数(&M):" },  	
	{ "MultiplicationLeftOp", "乘数 1(&M):" },	
	{ "MultiplicationRightOp", "乘数 2(&Y):" },  	    	
	{ "DivisionLeftOp", "被除数(&D):" },	
            { "DivisionRightOp", "除数(&Y):" },  	  
	{ "RatioLeftOp", "分子(&R):" },	
	{ "RatioRightOp", "分母(&T):" },     
            
            { "cumulativeTotalShortDesc", "累积总计" },
            { "cumulativeTotalMediumDesc", "累积总计" },
            { "cumulativeTotalLongDesc", "返回每个级别内多个时段中度量数据的累积总计。" },	
                
      { "indexMeasure", "指数(&X):" }, 
      { "indexDimension", "指数维(&O):" }, 
      { "indexHierarchy", "层次(&I):" },
         
            { "indexTimeStartAt", "起始时间为(&G):" }, 
            { "indexTimeStartAtMany", "起始维(&G):" },
            { "indexBaseDimMemberTitle", "基准维 {0} 的值为(&E):" },
            { "indexBaseDimMemberDefTitle", "基准维(&E):" },
	{ "indexBaseDimMemberFor", "值为(&R):" },   	
	{ "PercentMarkupLeftOp", "百分比增幅现值(&P):" },	
	{ "PercentMarkupRightOp", "原值(&R):" },       
	{ "PercentVarianceLeftOp", "基准度量(&E):" },	
	{ "PercentVarianceRightOp", "目标度量(&T):" },    

      { "rankDimension", "排名(&R):" },
      { "rankHierarchy", "层次(&I):" },
      { "rankLevel", "在(&T):" },
      { "rankMeasure", "基于(&E):" },
      { "rankOrder", "顺序(&O):" },
      { "rankWithin", "范围:" },
      { "rankWithinLevel", "级别(&V)" },
      { "rankWithinParent", "父级(&P)" },
      { "rankWithinTotal", "总计(&L)" },
      { "rankAscending", "最低到最高" },
      { "rankDescending", "最高到最低" },    

	{ "shareMeasName", "份额度量(&E):" },
	{ "shareDimension", "维(&O):" },
	{ "shareDimensionMember", "维成员(&O):" },
	{ "shareHierarchy", "层次(&I):" },
	{ "shareRelativeTo", "百分比计算基线:" },
	{ "shareTotal", "总计(&T)" },
	{ "shareParent", "父级(&P)" },
	{ "shareLevel", "级别(&V):" },
	{ "shareMember", "成员(&M):" },

	{ "VarianceLeftOp", "基准度量(&E):" },	
            { "VarianceRightOp", "目标度量(&T):" },      
            
	{ "allLevels", "所有级别" },	
	{ "listHierarchy", "列表" },
	
	//	Calculation Templates	
	{ "CustomShortDesc", "定制" },
	{ "CustomMediumDesc", "定制" },
	{ "CustomLongDesc", "通过选择项或函数, 或者通过键入公式来从头创建计算。" },
	{ "LagShortDesc", "先前值" },
	{ "LagMediumDesc", "先前值" },
	{ "LagLongDesc", "返回较早时段的度量值。" },
	{ "LagDifferenceShortDesc", "与前一时段的差值" },
	{ "LagDifferenceMediumDesc", "与前一时段的差值" },
	{ "LagDifferenceLongDesc", "返回某个度量当前的值与该度量在前一时段的值之间的差值。" },
	{ "LagPercentShortDesc", "与前一时段的百分比差值" },
	{ "LagPercentMediumDesc", "与前一时段的百分比差值" },
	{ "LagPercentLongDesc", "返回某个度量当前的值与该度量在前一时段的值之间的百分比差值。" },
	{ "LeadShortDesc", "未来值" },
	{ "LeadMediumDesc", "未来值" },
	{ "LeadLongDesc", "返回某项在未来时段的值。" },
	{ "LagLevelShortDesc", "先前值" },
	{ "LagLevelMediumDesc", "先前值" },
	{ "LagLevelLongDesc", "返回较早时段的度量值。" },
	{ "LagDifferenceLevelShortDesc", "与前一时段的差值" },
	{ "LagDifferenceLevelMediumDesc", "与前一时段的差值" },
	{ "LagDifferenceLevelLongDesc", "返回某个度量当前的值与该度量在前一时段的值之间的差值。" },
	{ "LagPercentLevelShortDesc", "与前一时段的百分比差值" },
	{ "LagPercentLevelMediumDesc", "与前一时段的百分比差值" },
	{ "LagPercentLevelLongDesc", "返回某个度量当前的值与该度量在前一时段的值之间的百分比差值。" },
	{ "LeadLevelShortDesc", "未来值" },
	{ "LeadLevelMediumDesc", "未来值" },
	{ "LeadLevelLongDesc", "返回某项在未来时段的值。" },	
	{ "PeriodToDateShortDesc", "时段至今" },
	{ "PeriodToDateMediumDesc", "时段至今" },
	{ "PeriodToDateLongDesc", "将多个时段内的度量数据相加以得出累积度量数据。" },	
	{ "YearToDateShortDesc", "年度至今" },
	{ "YearToDateMediumDesc", "年度至今" },
	{ "YearToDateLongDesc", "将多个时段内的度量数据相加以得出累积度量数据。" },
	{ "YearToGoShortDesc", "年度目标差距" },
	{ "YearToGoMediumDesc", "年度目标差距" },
	{ "YearToGoLongDesc", "计算年度至今的当前值与年度目标之间的差距。" },		 

            
            	
      { "MovingAverageShortDesc", "移动平均值" }, 
      { "MovingAverageMediumDesc", "移动平均值" }, 
      { "MovingAverageLongDesc", "返回某个度量在连续多个时段内的平均值。" },
      { "MovingMinimumShortDesc", "移动最小值" },
      { "MovingMinimumMediumDesc", "移动最小值" },
      { "MovingMinimumLongDesc", "返回某个度量在连续多个时段内的最小值。"  },            
      { "MovingMaximumShortDesc", "移动最大值" },
      { "MovingMaximumMediumDesc", "移动最大值" },    
      { "MovingMaximumLongDesc", "返回某个度量在连续多个时段内的最大值。"  },        
      { "MovingTotalShortDesc", "移动总计" }, 
      { "MovingTotalMediumDesc", "移动总计" },
      { "MovingTotalLongDesc", "返回某个度量在连续多个时段内的总计值。" },
             
      { "timeCalcPeriods", "时段" }, 
      { "timeCalcPeriodsAgo", "时段之前" },
      { "timeCalcPeriodsAhead", "时段之后" },
      { "timeCalcDay", "天" }, 
      { "timeCalcWeek", "周" }, 
      { "timeCalcMonth", "月" },
      { "timeCalcQuarter", "季度" }, 
      { "timeCalcYear", "年" },   	

	// Calculation Functions
	{ "Addition", "+" },
	{ "AdditionShortDesc", "加" },
	{ "AdditionMediumDesc", "加" },
	{ "AdditionLongDesc", "使两个度量相加, 或使一个度量和一个数字相加。" },
            { "Division", "/" },	
	{ "DivisionShortDesc", "除" },
	{ "DivisionMediumDesc", "除" },	
	{ "DivisionLongDesc", "使两个度量相除, 或使一个度量和一个数字相除。" },
            { "Multiplication", "*" },	
	{ "MultiplicationShortDesc", "乘" },
	{ "MultiplicationMediumDesc", "乘" },	
	{ "MultiplicationLongDesc", "使两个度量相乘, 或使一个度量和一个数字相乘。" },
            { "Subtraction", "-" },	
	{ "SubtractionShortDesc", "减" },
	{ "SubtractionMediumDesc", "减" },	
	{ "SubtractionLongDesc", "使两个度量相减, 或使一个度量和一个数字相减。" },
            	
	{ "RatioShortDesc", "比率" },
	{ "RatioMediumDesc", "比率" },
	{ "RatioLongDesc", "一个度量与另一个相除。" },
	
	{ "DifferenceShortDesc", "差值" },
	{ "DifferenceMediumDesc", "差值" },
	{ "DifferenceLongDesc", "计算两项之差。" },
	
	{ "IndexShortDesc", "指数" },
	{ "IndexMediumDesc", "指数" },
	{ "IndexLongDesc", "以度量基线值的百分比形式返回该度量值的比率。"  },
	
	{ "PercentDiffShortDesc", "百分比差值" },
	{ "PercentDiffMediumDesc", "百分比差值" },
	{ "PercentDiffLongDesc", "计算两项之间的百分比差值。" },
	
	{ "PercentMarkupShortDesc", "百分比增幅" },
	{ "PercentMarkupMediumDesc", "百分比增幅" },
	{ "PercentMarkupLongDesc", "返回两个度量之间的百分比增幅。" },
	
	{ "PercentVarianceShortDesc", "百分比差异" },
	{ "PercentVarianceMediumDesc", "百分比差异" },
	{ "PercentVarianceLongDesc", "返回两个度量之间的百分比差值。" },	

      { "RankShortDesc", "排名" },
      { "RankMediumDesc", "排名" },
      { "RankLongDesc", "基于指定度量的值返回每个维成员的排名数值。" },     
    
	{ "ShareShortDesc", "份额" },
	{ "ShareMediumDesc", "份额" },
	{ "ShareLongDesc", "返回一个度量值与其它维成员或级别的同一度量值的比率。" },
	
	{ "VarianceShortDesc", "差异" },
	{ "VarianceMediumDesc", "差异" },
	{ "VarianceLongDesc", "返回两个度量之间的差值。" },

	{ "NPVShortDesc", "净现值" },
	{ "NPVMediumDesc", "净现值" },
	{ "NPVLongDesc", "计算一系列现金流的净现值。\n\n当前不支持。" },	
	
	{ "IRRShortDesc", "内部回报率" },
	{ "IRRMediumDesc", "内部回报率" },
	{ "IRRLongDesc", "计算与一系列现金流相关的内部回报率。\n\n当前不支持。" },	
	
	{ "DeprDeclShortDesc", "递减折旧法" },
	{ "DeprDeclMediumDesc", "递减折旧法" },
	{ "DeprDeclLongDesc", "使用递减平衡方法计算系列资产的折旧费用。\n\n当前不支持。" },	

	{ "DeprStShortDesc", "直线折旧法" },
	{ "DeprStMediumDesc", "直线折旧法" },
	{ "DeprStLongDesc", "使用直线折旧法计算系列资产的折旧费用。\n\n当前不支持。" },	

	{ "DeprCombShortDesc", "组合折旧法" },
	{ "DeprCombMediumDesc", "组合折旧法" },
	{ "DeprCombLongDesc", "组合使用递减平衡方法和直线折旧法计算系列资产的折旧费用。\n\n当前不支持。" },		
	
	{ "DeprSoydShortDesc", "折旧年位数总和表示" },
	{ "DeprSoydMediumDesc", "折旧年位数总和表示" },
	{ "DeprSoydLongDesc", "使用年数总和方法计算系列资产的折旧费用。\n\n当前不支持。" },		

	{ "GrowthRateShortDesc", "增长率" },
	{ "GrowthRateMediumDesc", "增长率" },
	{ "GrowthRateLongDesc", "返回一段时间的综合增长率。\n\n当前不支持。" },

 	{ "AggregateShortDesc", "定制聚集" }, 
      { "AggregateMediumDesc", "定制聚集" }, 
      { "AggregateLongDesc", "创建定制聚集步骤。" },
            
 	{ "TotalShortDesc", "总计" }, 
      { "TotalMediumDesc", "总计" }, 
      { "TotalLongDesc", "表达式的所有值的总计。" },
      { "AverageShortDesc", "平均值" },
      { "AverageMediumDesc", "平均值" },
      { "AverageLongDesc", "表达式的所有值的平均值。"  },            
      { "MinimumShortDesc", "最小值" },
      { "MinimumMediumDesc", "最小值" },    
      { "MinimumLongDesc", "表达式的较小值。"  },     
      { "MaximumShortDesc", "最大值" }, 
      { "MaximumMediumDesc", "最大值" },
      { "MaximumLongDesc", "表达式的较大值。" },
      { "CountShortDesc", "计数" },
      { "CountMediumDesc", "计数" },
      { "CountLongDesc", "表达式的值的个数。"  },
      { "PercentOfTotalShortDesc", "总数的百分比" },
      { "PercentOfTotalMediumDesc", "总数的百分比" },
      { "PercentOfTotalLongDesc", "计算表达式中每个值占总计的百分比。" }     
	};
  
    /**
     * ListResourceBundle calls this the first time a key is looked up in the bundle and copies the
     * pairs into its own map. If a key appeared twice, only one of its values would remain in that
     * map. Lookups after loading do not call this method again.
     */
    public Object[][] getContents() 
    { 
    	// Returns the same static array on every call and every instance; nothing is built or
    	// copied per call.
    	return m_resources;
    }
}
