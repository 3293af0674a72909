/*
 * Supplies the Traditional Chinese (Taiwan) text for the calculation client as one key-to-value
 * table. The table holds error messages, wizard and dialog labels, calculator tooltips,
 * calculation-type descriptions and the default number-format settings. Public constants define
 * the keys for the exception messages and format settings, while every other entry is looked up by
 * a literal string key. ResourceBundle lookups reach the table through getContents, which hands
 * back the single static array. Values come back exactly as stored: placeholders such as {0} and
 * "&" markers inside labels are left for the caller to handle.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Because this is a ListResourceBundle subclass whose name ends in _zh_TW,
 * ResourceBundle.getBundle picks it for the base name without that suffix when the locale is
 * zh_TW. Lookups are answered from the table returned by getContents. A key missing here is
 * searched in whatever parent bundles getBundle linked. If none of them has it, getString throws
 * MissingResourceException. Every value in the table is a String, so getString never meets a
 * ClassCastException for these keys.
 */
public class CalculationClientBundle_zh_TW extends ListResourceBundle
{
    /**
     * These are values, not keys: they name number-format types and appear as the values of the
     * format-type entries in the table. Only NUMBER_FORMAT_TYPE_BIBEANS is used there, so looking
     * up PERCENT_NUMBER_FORMAT_TYPE, DEFAULT_NUMBER_FORMAT_TYPE or CURRENCY_NUMBER_FORMAT_TYPE
     * returns "BIBeans"; the other two constants do not appear in the table. As static final
     * Strings set from literals they are constant expressions, so code that refers to them carries
     * the value itself, and a change here needs that code rebuilt too.
     */
    public static final String
        NUMBER_FORMAT_TYPE_OEO = "OEO",
        NUMBER_FORMAT_TYPE_ORACLE = "Oracle",
        NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";


    /**
     * This is the prefix for every exception-message key; the next declaration joins it to a
     * five-digit number. For example, EXC_DIVIDE_BY_ZERO is "BIB-" + "15018", giving "BIB-15018",
     * and getString("BIB-15018") returns the divide-by-zero text. The codes run without gaps from
     * 15000 to 15033, which is thirty-four keys, and each has one row at the start of the table. A
     * new message needs both a constant and a matching row. Codes 15019 to 15021, 15024 and 15026
     * to 15028 contain {0}, which the caller must fill, e.g. with the measure name for 15027.
     */
    public static final String
        BIB_EXCEPTION = "BIB-";

    // Exception messages
    public static final String
        EXC_METADATAMANAGER_NOT_SET = BIB_EXCEPTION + "15000",
        EXC_PERSISTENCE_NOT_SET = BIB_EXCEPTION + "15001",
        EXC_CALCSTEP_NOT_FOUND = BIB_EXCEPTION + "15002",
        EXC_QUERYCONTEXT_NOT_SET = BIB_EXCEPTION + "15003",
        EXC_OBJECTNODE_NOT_CREATED = BIB_EXCEPTION + "15004",
        EXC_XML_NOT_LOADED = BIB_EXCEPTION + "15005",
        EXC_XML_INVALID = BIB_EXCEPTION + "15006",
        EXC_OBJECTNODE_XML_INVALID = BIB_EXCEPTION + "15007",
        EXC_LOOKANDFEEL_NOT_APPLIED = BIB_EXCEPTION + "15008",
        EXC_CUSTOMMEASURE_NOT_SAVED = BIB_EXCEPTION + "15009",
        EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION + "15010",
        EXC_FOLDER_NOT_FOUND = BIB_EXCEPTION + "15011",
        EXC_CALCSTEP_NOT_SET = BIB_EXCEPTION + "15012",
        EXC_UNEXPECTED_ERROR = BIB_EXCEPTION + "15013",
        EXC_BAD_MEASURE_OPERAND = BIB_EXCEPTION + "15014",
        EXC_BAD_TIME_DIMENSION = BIB_EXCEPTION + "15015",
        EXC_INITIALIZE_STEPVIEW_DATA = BIB_EXCEPTION + "15016",
        EXC_BAD_OPERAND = BIB_EXCEPTION + "15017",
        EXC_DIVIDE_BY_ZERO = BIB_EXCEPTION + "15018",
        EXC_OVERWRITE_CALCULATION = BIB_EXCEPTION + "15019",
        EXC_CIRCULAR_REFERENCE = BIB_EXCEPTION + "15020",
        EXC_INVALID_NAME = BIB_EXCEPTION + "15021",
        EXC_INVALID_NAME_NULL = BIB_EXCEPTION + "15022",
        EXC_NO_MEASURES_AVAILABLE = BIB_EXCEPTION + "15023",
        EXC_LOAD_CALC_NAME = BIB_EXCEPTION + "15024",
        EXC_LOAD_CALC = BIB_EXCEPTION + "15025",
        EXC_LOAD_CALC_ID = BIB_EXCEPTION + "15026",
        EXC_INVALID_MEASURE = BIB_EXCEPTION + "15027",
        EXC_INVALID_MEMBER = BIB_EXCEPTION + "15028",
        EXC_CALCMEMBER_NOT_CREATED = BIB_EXCEPTION + "15029",
        EXC_CALCMEMBER_NOT_EVALUATED = BIB_EXCEPTION + "15030",
        EXC_CALCMEMBER_INVALID_STEP = BIB_EXCEPTION + "15031",
        EXC_CALCMEMBER_NOT_SAVED = BIB_EXCEPTION + "15032",
        EXC_CALCMEMBER_STEPEVALUATOR = BIB_EXCEPTION + "15033";


    /**
     * These keys hold the default number formats in three pairs (percent, default and currency).
     * Each pair has a TYPE key, whose value names the format type, and a STRING key, whose value
     * is the pattern. For example, getString(DEFAULT_NUMBER_FORMAT_STRING), that is
     * getString("DefaultNumFmtStr"), returns "999G990D99", paired with type "BIBeans". The bundle
     * never parses a pattern or checks it against its type. The two entries of a pair therefore
     * have to be kept in step by hand when either one is changed.
     */
    public static final String
            PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType",
            PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr",
            DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType",
            DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr",
            CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType",
            CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";


    // localized message strings
    static final Object[][] m_resources =
    {
        {EXC_METADATAMANAGER_NOT_SET, "未設定 MetadataManager 特性。"},
        {EXC_PERSISTENCE_NOT_SET, "未指定 MetadataManager 的持續連線。"},
        {EXC_CALCSTEP_NOT_FOUND, "無法從指定的 MetadataManager 物件擷取運算步驟。"},
        {EXC_QUERYCONTEXT_NOT_SET, "未設定 QueryContext。"},
        {EXC_OBJECTNODE_NOT_CREATED, "無法擷取與運算相關的 ObjectNode。"},
        {EXC_XML_NOT_LOADED, "無法從運算 ObjectNode 擷取 XML。"},
        {EXC_XML_INVALID, "XML 字串是空值或長度為零。"},
        {EXC_OBJECTNODE_XML_INVALID, "無法擷取與指定之運算 XML 相關的 ObjectNode。"},
        {EXC_LOOKANDFEEL_NOT_APPLIED, "無法套用指定的外觀與感覺。"},
        {EXC_CUSTOMMEASURE_NOT_SAVED, "無法將自訂計量儲存到指定的資料夾。"},
        {EXC_CUSTOMMEASURE_NOT_CREATED, "無法為指定的運算步驟建立自訂計量。"},
        {EXC_FOLDER_NOT_FOUND, "無法從運算步驟擷取資料夾。"},
        {EXC_CALCSTEP_NOT_SET, "無法編輯尚未定義的運算式。"},
        {EXC_UNEXPECTED_ERROR, "發生非預期的錯誤。"},
        {EXC_BAD_MEASURE_OPERAND, "無法更新計量運算元。"},
        {EXC_BAD_TIME_DIMENSION, "找不到有效的時間維度。"},
        {EXC_INITIALIZE_STEPVIEW_DATA, "無法起始運算式窗格與資料。"},
        {EXC_BAD_OPERAND, "指定的運算元無效或找不到。"},
        {EXC_DIVIDE_BY_ZERO, "不能除以 0。"},
        {EXC_OVERWRITE_CALCULATION, "已經有 {0}。要將它取代？"},
        {EXC_CIRCULAR_REFERENCE, "無法使用 {0} 名稱來儲存運算式，因為運算式本身已經使用此名稱。"},
        {EXC_INVALID_NAME, "運算式的名稱不能包含下列任一字元：{0}"},
        {EXC_INVALID_NAME_NULL, "運算式名稱不能為空值。"},
        {EXC_NO_MEASURES_AVAILABLE, "無法建立或編輯運算式，因為查詢未含數字計量。請修改查詢，使其包含數字計量。"},
        {EXC_LOAD_CALC_NAME, "無法正確載入名稱為 {0} 的運算式。"},
        {EXC_LOAD_CALC, "無法正確載入運算式。"},
        {EXC_LOAD_CALC_ID, "無法正確載入 ID 為 {0} 的運算式。"},
        {EXC_INVALID_MEASURE, "指定的計量無效：{0}。"},
        {EXC_INVALID_MEMBER, "指定的成員無效：{0}。"},
        {EXC_CALCMEMBER_NOT_CREATED, "無法為指定的運算步驟建立以維度為基礎的計算成員。"},
        {EXC_CALCMEMBER_NOT_EVALUATED, "無法評估指定之運算步驟的以維度為基礎的計算成員。"},
        {EXC_CALCMEMBER_INVALID_STEP, "計算之成員的一或多個步驟無效。"},
        {EXC_CALCMEMBER_NOT_SAVED, "無法儲存指定之運算步驟的以維度為基礎的計算成員。"},
        {EXC_CALCMEMBER_STEPEVALUATOR, "無法為計算的成員建立「評估工具」物件。"},
        {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
        {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
        {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
        {"defaultWizardTitle", "運算式精靈"},
        {"defaultCalcMemberWizardTitle", "計算的成員精靈"},
        {"btnOK", "確定"},
        {"btnApply", "套用"},
        {"btnCancel", "取消"},
        {"btnHelp", "說明"},
        {"btnClose", "關閉"},
        {"btnYes", "是"},
        {"btnNo", "否"},
        {"btnMultiMeas", "多重計量..."},
        {"btnOptions", "選項(&I)..."},
        {"btnBrowse", "瀏覽(&R)..."},
        {"btnNext", "下一步"},
        {"btnBack", "上一步"},
        {"btnFinish", "完成"},
        {"tblHdrLblDimension", "維度"},
        {"tblHdrLblDescription", "說明"},
        {"titleChooseDim", "選擇維度"},
        {"descriptionChooseDim", "選擇要加入運算式的維度。"},
        {"tblHdrLblHierarchy", "階層"},
        {"tblHdrLblHierarchyDesc", "說明"},
        {"titleChooseHierarchy", "選擇階層"},
        {"descriptionChooseHierarchy", "選擇要作為運算式根據的階層。"},
        {"tblHdrLblLevel", "層次"},
        {"tblHdrLblLevelDesc", "說明"},
        {"titleChooseLevel", "選擇層次"},
        {"descriptionChooseLevel", "選擇要作為運算式根據的層次。"},
        // Function panel
        {"tblHdrLblFunction", "函數"},
        {"titleChooseFunction", "選擇函數"},
        {"descriptionChooseFunction", "選擇要加入自訂運算式的函數。"},

        //***********************************************************************
        // Calculation building wizard strings

        // Welcome panel
        {"CALCBUILDER_WELCOMETITLE", "歡迎使用「運算式精靈」"},
        {"CALCBUILDER_WELCOMEINFO", "此製作器將可協助您建立運算式。完成建立運算式後，您就可以將其顯示在表格、交叉參考列表或圖表中，就像您使用其他項目一樣。"},
        {"CALCBUILDER_WELCOMESTEP1", "步驟 1 - 命名運算式並選擇運算類型。"},
        {"CALCBUILDER_WELCOMESTEP2", "步驟 2 - 選取項目，然後輸入定義運算式的值。"},
        {"CALCBUILDER_WELCOMESTEP3", "步驟 3 - 選擇儲存運算式的位置。"},
        {"CALCBUILDER_WELCOMESTEP4", "步驟 4 - 將運算式加到階層。"},

        // Calculated member building wizard strings
        {"CALCMEMBERBUILDER_WELCOMETITLE", "歡迎使用「計算的成員精靈」"},
        {"CALCMEMBERBUILDER_WELCOMEINFO",
         "此製作器將會協助您建立計算的成員。建立計算的成員之後，您就可以像使用其他維度成員一樣來使用它，包括將它顯示在表格、交叉參考列表或圖表中。"},
        {"CALCMEMBERBUILDER_WELCOMESTEP1",
         "步驟 1 - 選取將定義計算的成員的維度成員。"},
        {"CALCMEMBERBUILDER_WELCOMESTEP2",
         "步驟 2 - 指定如何計算計算的成員值。"},
        {"CALCMEMBERBUILDER_WELCOMESTEP3",
         "步驟 3 - 選擇儲存計算的成員的位置。"},

        {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "指定運算方法"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "聚總選取的成員"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "建立自訂表示式"},

        {"CALCMEMBERBUILDER_DIMLISTTITLE", "選取成員"},
        {"CALCMEMBERBUILDER_DIMLISTNOTE",
         "從「可用」清單中選取「成員」、「條件」和「儲存的選擇項目」，然後將它們移至「已選取」清單，以指定要將哪一個 {0} 包括在計算的成員中。"},
        {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "指定自訂表示式"},
        {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "指定聚總方法"},
        {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"},

        {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "指定如何計算值。"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "自動聚總選取的成員"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "啟動時重新執行成員選擇"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "加減成員"},
        {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "計量預設"},
        {"CALCMEMBERBUILDER_AGGREGATE_SUM", "加總"},
        {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "平均"},
        {"CALCMEMBERBUILDER_AGGREGATE_MIN", "最小值"},
        {"CALCMEMBERBUILDER_AGGREGATE_MAX", "最大值"},
        {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "計數"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "聚總方法："},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "函數："},

        {"CALCMEMBERBUILDER_SAVECALCINFO", "輸入計算之成員的名稱和說明。"},
        {"CALCMEMBERBUILDER_SAVECALCWHERE", "要將此計算的成員儲存在哪裡(&W)？"},


        {"CALCBUILDER_NAMETYPETITLE", "名稱和類型"},
        {"CALCBUILDER_NAMEWHATDIM","您要將運算式加到哪一個維度？"},
        {"CALCBUILDER_NAMEDIMNAME", "將運算式加到 {0}。"},
        {"CALCBUILDER_NAMEWHATCALC", "此運算式的名稱為何(&W)？"},
        {"CALCBUILDER_NAMEWHATCALCTYPE", "您要建立哪一類的運算式？"},
        {"CALCBUILDER_NAMECALCTYPE", "運算式類型(&C)："},
        {"CALCBUILDER_NAMECALCDESC", "說明"},
        {"CALCBUILDER_NAMECALCTYPEDEFDESC", "所選運算式類型的說明。"},

        {"custAggPanelTitle", "聚總"},
        {"custAggPanelDesc", "自訂聚總要使用哪些項目？"},
        {"custAggQueryOptions", "每次使用此聚總時是否要重新執行此查詢？"},
        {"custAggRerunQuery", "是，每一次都重新執行查詢"},
        {"custAggUseSameList", "否，永遠都使用相同的清單"},

        {"CALCBUILDER_TMPLSHOWFORMULA", "顯示公式"},
        {"CALCBUILDER_CALCULATION", "運算式"},
        {"CALCBUILDER_TMPLWANNACUSTOMIZE", "要自訂此運算式？"},

        {"titleMultiMeasure", "多重計量運算式"},
        {"infoMultiMeasure1", "請選取要作為運算式根據的計量。"},
        {"infoMultiMeasure2", "將根據所選的每一個計量建立新的運算式。"},
        {"fromTitleMultiMeasure", "可用的計量"},
        {"toTitleMultiMeasure", "選取的計量"},

        {"formulaDlgTitle", "顯示公式"},

        //***********************************************************************
        // Custom formula dialog strings

        {"custAggTemplateDesc", "您要如何聚總自訂聚總中的項目？"},

        {"customCalcWizardTitle", "自訂運算式"},
        {"customCalcTabbedTitle", "公式"},
        {"customCalcWizardLabel",
            "請使用運算器來選取項目或函數或直接輸入公式來自訂運算式。"},
        {"customCalcTabbedLabel", "自訂運算公式"},
        {"CALCBUILDER_CUSTCALCLABEL", "運算公式："},
        {"unknownToken", "下列項目無法識別。"},
        {"unknownTokenContinue", "您要繼續嗎?"},
        {"customizeExprInfo", "如果您自訂運算式，可能就無法返回 {0} 頁籤。"},
        {"customizeExprWarning", "您所作的變更與 {0} 運算式不相容。如果將變更保留，就無法再作為 {1} 編輯。是否要保留變更？"},
        {"customizeExprWarning2", "您所作的變更與運算式樣板不相容。如果將變更保留，就無法再作為樣板編輯。是否要保留變更？"},

        {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "項目"},
        {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "限定..."},
        {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "計量"},
        {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "維度"},
        {"confirmCustomCalc", "將不會保留對運算式所做的變更。是否要繼續？"},
        {"qualifyTitle", "指定要作為下方每一個維度運算之根據的 {0} 值。"},
        {"qualifyDimColTitle", "維度"},
        {"qualifyDimMemberTitle", "運算式根據"},
        {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "函數"},

        {"CALCBUILDER_CALCULATORTITLE", "計算機"},
        {"CALCBUILDER_CALCTOOLTIPDISPLAY", "計算器顯示"},
        {"CALCBUILDER_CALCULATORBACK", "上一步"},
        {"CALCBUILDER_CALCTOOLTIPBACK", "倒退鍵"},
        {"CALCBUILDER_CALCULATORCE", "CE"},
        {"CALCBUILDER_CALCTOOLTIPCE", "清除顯示"},
        {"CALCBUILDER_CALCULATORCLEAR", "清除"},
        {"CALCBUILDER_CALCTOOLTIPCLEAR", "清除計算器"},
        {"CALCBUILDER_CALCTOOLTIPNUMBER", "數字"},
        {"CALCBUILDER_CALCTOOLTIPCHSIGN", "變更符號"},
        {"CALCBUILDER_CALCTOOLTIPDECIMAL", "小數點"},
        {"CALCBUILDER_CALCTOOLTIPDIVIDE", "除"},
        {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "乘"},
        {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "減"},
        {"CALCBUILDER_CALCTOOLTIPADD", "加"},
        {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "百分比"},
        {"CALCBUILDER_CALCTOOLTIPCALCULATE", "計算"},
        {"CALCBUILDER_CALCTOOLTIPLPAREN", "左括號"},
        {"CALCBUILDER_CALCTOOLTIPRPAREN", "右括號"},
        {"CALCBUILDER_CALCULATORRESULT", "結果"},
        {"CALCBUILDER_CALCULATOREXPRESSION", "表示式"},
        {"CALCBUILDER_CALCULATOREVALERROR", "評定運算式發生錯誤。"},
        {"CALCBUILDER_CALCULATORDIVBYZERO", "不能以 0 當除數。"},

        {"savePanelWizardTitle", "儲存"},
        {"savePanelTabbedTitle", "一般"},

        {"CALCBUILDER_SAVECALCINFO", "輸入運算式的名稱和說明。"},
        {"CALCBUILDER_SAVECALCNAME", "名稱(&N)："},
        {"CALCBUILDER_SAVECALCSHORTNAME", "捷徑標籤(&S)："},
        {"CALCBUILDER_SAVECALCLONGNAME", "長標籤(&L)："},
        {"CALCBUILDER_SAVECALCMULTIMEAS", "注意：作為您運算式之根據的計量的短名和長名將會附加到您輸入的短名和長名。"},
        {"CALCBUILDER_SAVECALCDESCRIPTION", "說明(&D):"},
        {"CALCBUILDER_SAVECALCWHERE", "要將此運算式儲存在哪裡(&W)？"},
        {"CALCBUILDER_SAVECALCCURQUERY", "僅儲存為目前查詢的一部份"},
        {"CALCBUILDER_SAVECALCINFOLDER", "儲存於："},

        // Default folder location when saving calculations

        {"defaultSavedLocation", "<根目錄>/"},

        // top level calc folder
        {"rootFolder", ""},

        // Categories
        {"Advanced Arithmetic", "進階算術"},
        {"Basic Arithmetic", "基本算術"},
        {"Custom", "自訂"},
        {"Financial", "財務樣式"},
        {"Prior/Future Comparison", "先前/未來比較"},
        {"Time Frame", "時間範圍"},

        // General strings
        {"MeasureLbl", "計量(&M)："},
        {"MovingInclPreviousLbl", "包括上一個(&P)"},
        {"fiscalYearLbl", "會計年度"},
        {"calendarYearLbl", "工作曆年度"},
        {"baseMeasureLbl", "基礎計量："},
        {"targetMeasureLbl", "目標計量："},
        {"TimeOver", "期間(&O)："},
        {"TimeIn", "於(&I)："},
        {"OverTimeIn", "期間於(&O)："},

        // Lag
        {"LagTitle", "您要計算哪一個計量的先前值？"},
        {"LagTimePanel", "傳回先前值："},
        {"LagPeriodTitle", "從(&R)："},
        {"LagYearAgoLbl", "年度以前(&Y)"},
        {"LagPeriodAgoLbl", "時段以前(&P)"},

        // Lag percent
        {"LagPercentTitle", "您要計算哪一個計量的百分比差異？"},
        {"LagPercentTimePanel", "根據以下的值計算百分比差異："},
        {"LagPercentPeriodTitle", "從(&R)："},
        {"LagPercentYearAgoLbl", "年度以前(&Y)"},
        {"LagPercentPeriodAgoLbl", "時段以前(&P)"},

        // Lag difference
        {"LagDifferenceTitle", "您要計算哪一個計量的差異？"},
        {"LagDifferenceTimePanel", "根據下列值計算差異："},
        {"LagDifferencePeriodTitle", "從(&R)："},
        {"LagDifferenceYearAgoLbl", "年度以前(&Y)"},
        {"LagDifferencePeriodAgoLbl", "時段以前(&P)"},

        // Lead
        {"LeadTitle", "您要計算哪一個計量的未來值？"},
        {"LeadTimePanel", "傳回值："},
        {"LeadPeriodTitle", "從(&R)："},
        {"LeadYearAheadLbl", "下一個年度(&Y)"},
        {"LeadPeriodAheadLbl", "下一個時段(&P)"},

        // Lag multi-level
        {"LagLevelTitle", "您要計算哪一個計量的先前值？"},
        {"LagLevelTimePanel", "傳回先前值："},
        {"LagLevelPeriodTitle", "往回時段數(&G)："},
        {"LagLevelYearAgoLbl", "年度以前(&Y)"},
        {"LagLevelPeriodAgoLbl", "時段以前(&P)"},

        // Lag percent multi-level
        {"LagPercentLevelTitle", "您要計算哪一個計量的百分比差異？"},
        {"LagPercentLevelTimePanel", "根據以下的值計算百分比差異："},
        {"LagPercentLevelPeriodTitle", "往回時段數(&G)："},
        {"LagPercentLevelYearAgoLbl", "年度以前(&Y)"},
        {"LagPercentLevelPeriodAgoLbl", "時段以前(&P)"},

        // Lag difference multi-level
        {"LagDifferenceLevelTitle", "您要計算哪一個計量的差異？"},
        {"LagDifferenceLevelTimePanel", "根據下列值計算差異："},
        {"LagDifferenceLevelPeriodTitle", "往回時段數(&G)："},
        {"LagDifferenceLevelYearAgoLbl", "年度以前(&Y)"},
        {"LagDifferenceLevelPeriodAgoLbl", "時段以前(&P)"},

        // Lead multi-level
        {"LeadLevelTitle", "您要計算哪一個計量的未來值？"},
        {"LeadLevelTimePanel", "傳回值："},
        {"LeadLevelPeriodTitle", "往前時段數(&G)："},
        {"LeadLevelYearAgoLbl", "年度以前(&Y)"},
        {"LeadLevelPeriodAheadLbl", "下一個時段(&P)"},

        // Year to date
        {"yearToDateTitle", "您要計算哪一個計量的值？"},
        {"yearToDateTimePanel", "計算年度至今值："},
        {"yearToDatePeriodTitle", "您是要根據會計年度或工作曆年度來計算值？"},

        // Year to go
        {"yearToGoBaseMeasTitle", "您要計算哪一個計量的「剩餘年度」？"},
        {"yearToGoTargetMeasTitle", "哪一個計量包含此計量的目標值？"},
        {"yearToGoPeriodTitle", "您是要根據會計年度或工作曆年度來計算值？"},

        // Period to date
        {"PeriodToDateTitle", "您要計算哪一個計量的值？"},
        {"PeriodToDateTimePanel", "計算時段至今值："},
        {"PeriodToDateLevel", "層次(&T)："},

        // Moving average
        {"MovingAvgTitle", "您要計算哪一個計量的「移動平均」？"},
        {"MovingAvgTimePanel", "根據下列的值計算「移動平均」："},
        {"MovingAvgPeriodTitle", "「移動平均」計算中要包括幾個時間時段？"},

        // Moving minimum
        {"MovingMinTitle", "您要計算哪一個計量的「移動最小值」？"},
        {"MovingMinTimePanel", "根據下列的值計算「移動最小值」："},
        {"MovingMinPeriodTitle", "「移動最小值」計算中要包括幾個時間時段？"},

        // Moving maximum
        {"MovingMaxTitle", "您要計算哪一個計量的「移動最大值」？"},
        {"MovingMaxTimePanel", "根據下列的值計算「移動最大值」："},
        {"MovingMaxPeriodTitle", "「移動最大值」計算中要包括幾個時間時段？"},

        // Moving total
        {"MovingTotalTitle", "您要計算哪一個計量的「移動總計」？"},
        {"MovingTotalTimePanel", "根據下列的值計算「移動總計」："},
        {"MovingTotalPeriodTitle", "「移動總計」計算中要包括幾個時間時段？"},

        // Cumulative total
        {"cumulativeTotalTitle", "您要計算哪一個計量的「累計總計」？"},
        {"cumTotalDimension", "期間(&O)："},
        {"cumTotalOverTimeIn", "期間於(&O)："},
        {"cumTotalHierarchy", "於(&I)："},
        {"cumTotalLevel", "在(&T)："},
        {"cumTotalStartDimMember", "開始於(&S)："},
        {"cumTotalWithinLevel", "層次(&V)："},
        {"cumTotalWithin", "之內："},
        {"cumTotalWithinParent", "父項(&P)"},
        {"cumTotalWithinTotal", "總計(&L)"},
        {"cumTotalMeasure", "累積(&C)："},

        {"AdditionLeftOp", "新增(&D)："},
        {"AdditionRightOp", "至(&T)："},
        {"SubtractionLeftOp", "值(&V):"},
        {"SubtractionRightOp", "減(&M)："},
        {"MultiplicationLeftOp", "乘(&M)："},
        {"MultiplicationRightOp", "乘以(&Y)："},
        {"DivisionLeftOp", "除(&D)："},
        {"DivisionRightOp", "除以(&Y)："},
        {"RatioLeftOp", "比率(&R)："},
        {"RatioRightOp", "至(&T)："},

        {"cumulativeTotalShortDesc", "累計總計"},
        {"cumulativeTotalMediumDesc", "累計總計"},
        {"cumulativeTotalLongDesc", "傳回每個層次內之幾個「時間時段」的計量資料累計。"},

        // Index
        {"indexMeasure", "索引(&X)："},
        {"indexDimension", "之(&O)："},
        {"indexHierarchy", "於(&I)："},
	{"indexTimeStartAt", "開始時間(&G)："},
	{"indexTimeStartAtMany", "開始於(&G)："},
        {"indexBaseDimMemberTitle", "根據 {0}(&E)："},
        {"indexBaseDimMemberDefTitle", "根據(&E)："},
        {"indexBaseDimMemberFor", "項目(&R)： "},

        // Percent markup
        {"PercentMarkupLeftOp", "百分比標示(&P)："},
        {"PercentMarkupRightOp", "從(&R)："},

        // Percent variance
        {"PercentVarianceLeftOp", "基礎計量(&E)："},
        {"PercentVarianceRightOp", "目標計量(&T)："},

        // Rank
        {"rankDimension", "等級(&R)："},
        {"rankHierarchy", "於(&I)："},
        {"rankLevel", "位置(&T)："},
        {"rankMeasure", "根據(&E)："},
        {"rankOrder", "順序(&O)："},
        {"rankWithin", "之內："},
        {"rankWithinLevel", "層次(&V)"},
        {"rankWithinParent", "父項(&P)"},
        {"rankWithinTotal", "總計(&L)"},
        {"rankAscending", "最低到最高"},
        {"rankDescending", "最高到最低"},

        // Share
        {"shareMeasName", "共用(&E)："},
        {"shareDimension", "為(&O)："},
        {"shareDimensionMember", "為(&O)："},
        {"shareHierarchy", "於(&I)："},
        {"shareRelativeTo", "百分比："},
        {"shareTotal", "總計(&T)"},
        {"shareParent", "父項(&P)"},
        {"shareLevel", "層次(&V)："},
        {"shareMember", "成員(&M)："},

        // Variance
        {"VarianceLeftOp", "基礎計量(&E)："},
        {"VarianceRightOp", "目標計量(&T)："},

        // Misc
        {"allLevels", "所有層次"},
        {"listHierarchy", "清單"},

        // Custom
        {"CustomShortDesc", "自訂"},
        {"CustomMediumDesc", "自訂"},
        {"CustomLongDesc", "選取項目或函數或輸入公式來建立運算式。"},

        // Lag
        {"LagShortDesc", "先前值"},
        {"LagMediumDesc", "先前值"},
        {"LagLongDesc", "傳回先前時間時段的計量值。"},

        // Lag difference
        {"LagDifferenceShortDesc", "先前時段的差異"},
        {"LagDifferenceMediumDesc", "先前時段的差異"},
        {"LagDifferenceLongDesc", "傳回計量之目前值和先前時段之該計量值的差異。"},

        // Lag percent
        {"LagPercentShortDesc", "先前時段的百分比差異"},
        {"LagPercentMediumDesc", "先前時段的百分比差異"},
        {"LagPercentLongDesc", "傳回計量之目前值和先前時段之該計量值的差異百分比。"},

        // Lead
        {"LeadShortDesc", "未來值"},
        {"LeadMediumDesc", "未來值"},
        {"LeadLongDesc", "傳回未來時間時段之某一項目的值。"},

        // Lag multi-level
        {"LagLevelShortDesc", "先前值"},
        {"LagLevelMediumDesc", "先前值"},
        {"LagLevelLongDesc", "傳回先前時間時段的計量值。"},

        // Lag difference multi-level
        {"LagDifferenceLevelShortDesc", "先前時段的差異"},
        {"LagDifferenceLevelMediumDesc", "先前時段的差異"},
        {"LagDifferenceLevelLongDesc", "傳回計量之目前值和先前時段之該計量值的差異。"},

        // Lag percent multi-level
        {"LagPercentLevelShortDesc", "先前時段的百分比差異"},
        {"LagPercentLevelMediumDesc", "先前時段的百分比差異"},
        {"LagPercentLevelLongDesc", "傳回計量之目前值和先前時段之該計量值的差異百分比。"},

        // Lead multi-level
        {"LeadLevelShortDesc", "未來值"},
        {"LeadLevelMediumDesc", "未來值"},
        {"LeadLevelLongDesc", "傳回未來時間時段之某一項目的值。"},

        // Period to date
        {"PeriodToDateShortDesc", "時段至今"},
        {"PeriodToDateMediumDesc", "時段至今"},
        {"PeriodToDateLongDesc", "加總幾個時間時段的計量來建立累計計量資料。"},

        // Year to date
        {"YearToDateShortDesc", "年度至今"},
        {"YearToDateMediumDesc", "年度至今"},
        {"YearToDateLongDesc", "加總幾個時間時段的計量來建立累計計量資料。"},

        // Year to go
        {"YearToGoShortDesc", "剩餘年度"},
        {"YearToGoMediumDesc", "剩餘年度"},
        {"YearToGoLongDesc", "計算目前的年度至今值和年度目標的差異。"},

        // Moving average
        {"MovingAverageShortDesc", "移動平均"},
        {"MovingAverageMediumDesc", "移動平均"},
        {"MovingAverageLongDesc", "傳回一段時間之某個計量的平均值。"},

        // Moving minimum
        {"MovingMinimumShortDesc", "移動最小值"},
        {"MovingMinimumMediumDesc", "移動最小值"},
        {"MovingMinimumLongDesc", "傳回一段時間之某個計量的最小值。"},

        // Moving maximum
        {"MovingMaximumShortDesc", "移動最大值"},
        {"MovingMaximumMediumDesc", "移動最大值"},
        {"MovingMaximumLongDesc", "傳回一段時間之某個計量的最大值。"},

        // Moving total
        {"MovingTotalShortDesc", "移動總計"},
        {"MovingTotalMediumDesc", "移動總計"},
        {"MovingTotalLongDesc", "傳回一段時間之某個計量的總計。"},

        {"timeCalcPeriods", "時段"},

        {"timeCalcPeriodsAgo", "時段以前"},

        {"timeCalcPeriodsAhead", "時段提前"},

        {"timeCalcDay", "天"},
        {"timeCalcWeek", "週"},
        {"timeCalcMonth", "月"},
        {"timeCalcQuarter", "季"},
        {"timeCalcYear", "年"},

        // Common calculation types
        {"Addition", "+"},
        {"AdditionShortDesc", "加"},
        {"AdditionMediumDesc", "加"},
        {"AdditionLongDesc", "新增兩個計量或一個計量和一個數字。"},

        {"Division", "/"},
        {"DivisionShortDesc", "除"},
        {"DivisionMediumDesc", "除"},
        {"DivisionLongDesc", "除以兩個計量或一個計量和一個數字。"},

        {"Multiplication", "*"},
        {"MultiplicationShortDesc", "乘"},
        {"MultiplicationMediumDesc", "乘"},
        {"MultiplicationLongDesc", "乘以兩個計量或一個計量和一個數字。"},

        {"Subtraction", "-"},
        {"SubtractionShortDesc", "減"},
        {"SubtractionMediumDesc", "減"},
        {"SubtractionLongDesc", "減去兩個計量或一個計量和一個數字。"},

        {"RatioShortDesc", "比率"},
        {"RatioMediumDesc", "比率"},
        {"RatioLongDesc", "將一個計量除以另一個計量。"},

        {"DifferenceShortDesc", "差異"},
        {"DifferenceMediumDesc", "差異"},
        {"DifferenceLongDesc", "計算兩個項目間的差異。"},

        {"IndexShortDesc", "索引"},
        {"IndexMediumDesc", "索引"},
        {"IndexLongDesc", "以計量的基準線值百分比方式傳回計量值的比率。"},

        {"PercentDiffShortDesc", "百分比差異"},
        {"PercentDiffMediumDesc", "百分比差異"},
        {"PercentDiffLongDesc", "計算兩個項目間的百分比差異。"},

        {"PercentMarkupShortDesc", "百分比標示"},
        {"PercentMarkupMediumDesc", "百分比標示"},
        {"PercentMarkupLongDesc", "傳回兩個計量之間的百分比標示。"},

        {"PercentVarianceShortDesc", "百分比變異"},
        {"PercentVarianceMediumDesc", "百分比變異"},
        {"PercentVarianceLongDesc", "傳回兩個計量之間的差異百分比。"},

        {"RankShortDesc", "等級"},
        {"RankMediumDesc", "等級"},
        {"RankLongDesc", "根據指定之計量的值傳回每個維度成員的數字等級值。"},

        {"ShareShortDesc", "共用"},
        {"ShareMediumDesc", "共用"},
        {"ShareLongDesc", "將某個計量值的比率傳回其他維度成員或層次的相同計量值。"},

        {"VarianceShortDesc", "變異數"},
        {"VarianceMediumDesc", "變異數"},
        {"VarianceLongDesc", "傳回兩個計量之間的差異。"},

        // "Financial" functions
        {"NPVShortDesc", "淨現值"},
        {"NPVMediumDesc", "淨現值"},
        {"NPVLongDesc", "計算一系列現金流量值的淨現值。\n\n目前不 支援。"},

        {"IRRShortDesc", "內部盈利率"},
        {"IRRMediumDesc", "內部盈利率"},
        {"IRRLongDesc", "計算與一系列現金流量值相關的內部盈利率。\n\n目前不支援。"},

        {"DeprDeclShortDesc", "遞減折舊法"},
        {"DeprDeclMediumDesc", "遞減折舊法"},
        {"DeprDeclLongDesc", "使用「餘額遞減」法計算一系列資產的折舊費用。\n\n目前不支援。"},

        {"DeprStShortDesc", "平均折舊法"},
        {"DeprStMediumDesc", "平均折舊法"},
        {"DeprStLongDesc", "使用「平均」法計算一系列資產的折舊費用。\n\n目前不支援。"},

        {"DeprCombShortDesc", "組合折舊法"},
        {"DeprCombMediumDesc", "組合折舊法"},
        {"DeprCombLongDesc", "使用「餘額遞減」和「平均」折舊法的組合計算一系列資產的折舊費用。\n\n目前不支援。"},

        {"DeprSoydShortDesc", "年份數字總和折舊法"},
        {"DeprSoydMediumDesc", "年份數字總和折舊法"},
        {"DeprSoydLongDesc", "使用「年份數字總和」法計算一系列資產的折舊費用。\n\n目前不支援。"},

        {"GrowthRateShortDesc", "成長率"},
        {"GrowthRateMediumDesc", "成長率"},
        {"GrowthRateLongDesc", "傳回一段時間的複合成長率。\n\n目前不支援。"},

        {"AggregateShortDesc", "自訂聚總"},
        {"AggregateMediumDesc", "自訂聚總"},
        {"AggregateLongDesc", "建立自訂聚總步驟。"},

        {"TotalShortDesc", "總計"},
        {"TotalMediumDesc", "總計"},
        {"TotalLongDesc", "運算式的所有值總計。"},

        {"AverageShortDesc", "平均"},
        {"AverageMediumDesc", "平均"},
        {"AverageLongDesc", "運算式的所有值平均。"},

        {"MinimumShortDesc", "最小值"},
        {"MinimumMediumDesc", "最小值"},
        {"MinimumLongDesc", "運算式的較小值。"},

        {"MaximumShortDesc", "最大值"},
        {"MaximumMediumDesc", "最大值"},
        {"MaximumLongDesc", "運算式的較大值。"},

        {"CountShortDesc", "計數"},
        {"CountMediumDesc", "計數"},
        {"CountLongDesc", "運算式的數值數目。"},

        {"PercentOfTotalShortDesc", "總計百分比"},
        {"PercentOfTotalMediumDesc", "總計百分比"},
        {"PercentOfTotalLongDesc", "計算運算式中每一個值的總計百分比。"}
    };

    /**
     * ResourceBundle.getBundle creates the bundle reflectively through a public no-argument
     * constructor, so this one must stay public and parameterless. It does no work of its own
     * because all of the content lives in the static table.
     */
    public CalculationClientBundle_zh_TW()
    {}

    /**
     * ListResourceBundle calls this when it first needs a value and builds its lookup map from the
     * returned rows, each a two-element {key, value} pair. A null key or null value in any row
     * would make that step throw NullPointerException. The rows come in a fixed order: the
     * exception codes first, then the six format entries, then literal keys for the wizard,
     * calculator, save-panel, time-calculation and calculation-type strings. The comments inside
     * the table mark these groups.
     */
    @Override
    public Object[][] getContents()
    {
        // This returns the shared static array itself, so every instance hands out the same rows.
        // Keys must be unique across the table, because ListResourceBundle keeps one value per key
        // and a repeated key silently hides one of its rows. Literal keys such as "btnOK" or
        // "LagShortDesc" have no constants, so a spelling mismatch with the caller shows up only
        // as a MissingResourceException at lookup time. Labels such as "名稱(&N)：" keep their "&"
        // marker in the returned text.
        return m_resources;
    }
}
