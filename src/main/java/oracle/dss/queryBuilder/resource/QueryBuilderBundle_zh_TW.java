/*
 * Supplies the Traditional Chinese (Taiwan) text for the query builder's dialogs, wizard panels,
 * condition editors and error messages as one static table of key/value pairs. The class extends
 * ListResourceBundle, so it holds no lookup logic of its own. ResourceBundle loading finds it by
 * the _zh_TW suffix and reads the table through getContents. It then answers getString/getObject
 * calls from that table. A key not in the table is looked up in the parent bundle that getBundle
 * attaches. If no bundle in the chain has it, getString throws MissingResourceException.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Keys here are plain strings matched exactly and case-sensitively, so a caller's key must match
 * the spelling and spacing used in the table. Many keys carry spaces or symbols, such as "JAN 99",
 * "STARTING WITH", ">" or "10000.0". Only the values are localized text; changing a key breaks
 * every lookup that uses the old spelling.
 */
public class QueryBuilderBundle_zh_TW extends ListResourceBundle
{
    /**
     * The message key for the unexpected-error text is a public constant, so callers can look that
     * entry up through this field rather than repeating the literal. The constant's value is also
     * the first key in the table below, which means both must change together. Note that the value
     * is an error-code-style string rather than a descriptive name like the other keys.
     */
    public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";
    
    static final Object[][] resources = 
    {
        { EXC_UNEXPECTED_ERROR, "發生非預期的錯誤。" },
        { "titleQBDlg", "查詢精靈" },
        { "titleWelcome", "歡迎使用查詢精靈" },
        { "titleItems", "項目" },
        { "titleLayout", "版面配置" },
        { "titleDimensions", "維度" },
        { "titleHiddenDimensions", "隱藏的維度" },
        { "strMore", "其他..." }, 
        { "strNew", "新建..." },
        { "lblSelectItems", "如欲將項目新增到查詢，請由「可用」清單選取項目，然後將項目移至「已選取」清單。" },
        { "lblDimensions", "查詢維度：" },
        { "lblMismatch", "表示與選取的項目不相容。" },
        { "chkAddDimensions", "自動新增/移除維度(&U)" },
        { "availableItems", "可用項目" },
        { "selectedItems", "選取的項目" },
	    { "measureFormat", "計量 {0}" },
	    { "customMeasureFormat", "計算的計量 {0}" },
	    { "dimensionFormat", "維度 {0}" },
	    { "savedSelectionFormat", "儲存的選擇項目 {0}" },
	    { "hierarchyFormat", "階層 {0}" },
	    { "folderFormat", "資料夾 {0}" },
	    { "incompatibleCalculation", "您無法新增 ''{0}'' 運算式，因為它參照 ''{2}'' 維度的 ''{1}'' 階層，這與目前的查詢不相容。" },
	    { "invalidCalculation", "您無法新增 ''{0}'' 運算式，因為運算式發生內部問題。" },
	    { "invalidUnknownCalculation", "您無法新增選取的項目，因為運算式發生內部問題。" },
	    { "incompatibleHierarchy2", "您無法新增 ''{1}'' 維度的 ''{0}'' 階層，因為該階層與目前的查詢不相容。" },

        { "lblDim", "維度:" },
        { "lblChoose", "選擇(&C)" },
        { "lblChoose1", "選擇" },
        { "lblFrom", "來源(&M)：" },
        { "lblChooseDim", "選擇視覺表中每一維度的成員(&C)。" },
        { "lblSpecify", "從「可用」清單中選取「成員」、「條件」和「儲存的選擇項目」，然後將它們移至「已選取」清單，以指定要將哪一個 {0} 包括在您的查詢中。" },
        { "incompatibleHierarchy3", "您無法變更成 ''{0}'' 階層，因為該階層與目前的查詢不相容。" },
        { "tabbedChooseDimensions", "選擇維度" },
        { "tabbedChooseHierarchy", "來源階層" },
        { "wizardChooseHierarchy", "從階層選擇 {0}" },
    
        { "strAdd", "新增" },
        { "strKeep", "保留" },
        { "strRemove", "移除" },
        { "strVerboseAdd", "然後新增" },
        { "strVerboseKeep", "然後保留" },
        { "strVerboseRemove", "然後移除" },
        { "strStartWith", "開頭為" },
        { "strColon", ":  "},
        
        { "titleSavedSelections", "儲存的選擇項目" },
        { "strPickSavedSelection", "選擇要使用之儲存的選擇項目。" },
        { "incompatibleHierarchy", "您無法新增 ''{0}'' 儲存的選擇項目，因為它沒有使用 ''{1}'' 階層。" },
	    { "invalidSelection", "您無法新增 ''{0}'' 儲存的選擇項目，因為儲存的選擇項目發生內部問題。" },
	    { "invalidUnknownSelection", "您無法新增選取的項目，因為儲存的選擇項目發生內部問題。" },
	    { "invalidLayout", "無法將 ''{0}'' 儲存的選擇項目新增至目前版面配置的查詢。請先將以下的一或多個維度移至版面配置中的其他位置，才在此查詢中使用 ''{0}'' 儲存的選擇項目：" },

        { "titleMembers", "成員" },
        { "strShow", "顯示:" },
        { "availableMembers", "可用的成員" },
        
        { "titleConditions", "條件" },
        { "strCondIntro", "使用條件： " },
        
        { "titleSteps", "步驟" },
        { "incompatibleStep", "您無法新增此步驟，因為它與您查詢中的其中一個選擇項目不相容。" },
        { "strStep", "步驟" },
        
        { "titlePreview", "預覽" },
        { "previewNotAvailable", "無法預覽。" },
        { "selectedMembers", "已選取的成員" },
        
        /* Tree toolbar */
        { "expand", "展開樹狀結構中的所有項目" },
        { "collapse", "隱藏樹狀結構中的所有項目" },
        { "find", "搜尋樹狀結構中的項目" },
        { "custommeasure", "建立自訂計量" },
        
        /* Hierarchy & levels combo selection dialog */
        { "strAllLevels", "所有層次" },
        { "strNoHierarchy", "清單" }, 
        { "strLevelsAndHierarchy", "{0} 於 {1}" },
            { "strHierarchyLevelPanelCaption", "您要將條件套用至 {0} 的哪一個階層和哪些層次？" },
            { "strHierarchy", "階層" },
           { "titleLevels", "層次(&L)： " },
            { "titleHierarchy", "階層(&I)： " },
            //list headers
            { "strAvailable", "可用" },
            { "strSelected", "已選取" },
            { "strAll", "全部" },
            { "strNone", "清單" },
            //Buttons
            { "btnAdd", "新增已選取項目" },
            { "btnRemove", "移除已選取項目" },
        
        /* Sortoptions MemberPanel */
        { "strSortDialogTitle", "排序成員" },
        { "sortCriteriaTitle", "排序條件(&S)：" }, 
        { "strManualSortTitle", "然後移動(&N)：" },
        { "sortHierarchyTxt", "在階層內排序(&O)" },
	    { "strSortStepAdd", "新增(&A)..." },
	    { "strSortStepRemove", "移除(&R)" },
	    { "strSortStepEdit", "編輯(&E)" },
	    { "strSortStepAddManual", "新增(&D)..." },
	    { "strSortStepRemoveManual", "移除(&M)" },
	    { "strSortStepEditManual", "編輯(&T)" },
	    { "strSortStepRemoveAll", "全部移除(&V)" },
	    { "strSortStepMoveUp", "上移(&U)" },
	    { "strSortStepMoveDown", "下移(&W)" },
	    { "strSortMembersHierarchically", "依階層排序成員(&O)" },
	    { "strSortMembersBy", "排序成員方式(&B)：" },
	    { "strSortAcrossParents", "在所有父項套用條件(&P)" },
	    
	    
	    /* Hidden dimensions panel*/
	    	{"introHiddenDimensions", "所選計量是查詢中部份未顯示之維度，所形成維度的。計算查詢的計量值時，每一個維度的用途是什麼？" },
	    	{"hiddenDimensionsColName", "維度" },
	    	{"hiddenMemberColName", "使用" },

        

        
        { "strXFromY", "{1} 的 {0}" },

        { "strMembers", "成員" },
            
            { "introMemberDlg", "傳回 {0} 的選取的維度成員。" },
        
        { "EditMemberStep", "編輯成員步驟" },
        
        { "EmptyMemberStep", "沒有成員" },
        { "titleStepEditDlg", "編輯步驟" },
        { "titleCondEditDlg", "編輯條件" },
        
        { "titleCondition", "符合條件" },
        
              
        { "titleValues", "成員" },
        
        { "titleExceptionGroupNode", "異常狀況" },
        { "titleTopBotGroupNode", "上/下" },
        { "titleRangeGroupNode", "時間/序數" },
        { "titleHierarchyGroupNode", "階層" },
        { "titleMatchGroupNode", "相符" },
        
        /* For condition panel */
        { "enableStep", "啟用步驟" },
        { "ACTION", "動作(&A)： " },
        { "LEVEL", "層次/階層(&L)： " },
        { "titleQDR", "項目(&F)： " },
        { "cmpTitleQDR", "項目(&R)： " },
        { "hierLevelCaption", "層次(&L)" },
        
        
        { "strQualify", "限定(&Q)..." },
        { "strTwoMeasQualify", "限定(&U)..." },
        { "strQualify1", "限定..." },
        { "formatQualify", "限定 {0}" },
        
        { "strSyncQDR", "限定與計量 1 相同(&S)" },
        
        { "qdrIntroText", "請為您查詢中的每個維度指定要當成條件基礎的 ''{0}'' 值。" },
        { "qdrDlgTitle", "限定計量 - {0}" },
        { "qdrColDimension", "維度" },
        { "qdrColVariable", "變動的" },
        { "qdrColFixed", "固定" },
        { "qdrColSpecific", "將 {0} 包含於" },
        
        { "txtQDREach", "每一個 {0}" },
        { "txtQDRSelPage", "已選取的頁面" },
        { "titleOptions", "選項" },
        { "txtExcludeNA", "排除遺漏值(&E)" },
        { "txtExcludeZero", "排除零值(&X)" },
        
        { "strPercent", "%" },
        { "sampleStartText", "abc" },
        { "sampleEndText", "xyz" },
        { "strSeparator", ":" },
        //Condition orders
        { "medCondOrder1", "{LEVEL}{:} {STEP}" },
        { "medCondOrder2",  "{STEP} ({LEVEL})" },
        { "longCondOrder1","{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
        { "longCondOrder2","{ACTION}{:} {STEP} ({HIERARCHY} 內的 {LEVEL})" },
        { "medCondNoLevelOrder", "{STEP}" },
        { "longCondNoLevelOrder","{ACTION}{:} {STEP} ({HIERARCHY})" },


        
        { "strAbstractMeasure", "計量" },
        { "strAbstractMeasure1", "計量1" },
        { "strAbstractMeasure2", "計量2" },
        { "strAbstractAttribute", "屬性" },
        { "strAbstractAttrValue", "屬性值" },
        { "strAbstractFamilyValue", "成員" },
        { "strAbstractRangeFromVal", "成員1" },
        { "strAbstractRangeToVal", "成員2" },
        
        
        { "NO_VALUE", "沒有 {0} 的值。" },
        { "INVALID_VALUE", "{0} 的值無效。" },
        { "ENTER_VALUE", "輸入一個值。" },
        { "ENTER_NUMBER", "輸入數字。" },
        { "ENTER_TEXT", "輸入文字。" },
	    { "ENTER_OFFSET", "輸入偏移量。" },

        
        
        /* Top Bot Level condition dialog strings*/
        { "orderTopBot", "根據 {SALES} 的 {TOP} {10} " },
        
        { "topBotType0", "最前面" },
        { "topBotType1", "最後面" },
        { "topBotType2", "最前面或最後面" },
        { "topBotPercent", "%" },
        { "introTopBottomDlg", "根據計量中的等級傳回指定數目的維度成員。" },
        
        { "SALES", "計量(&M)： " },
        { "TOP", "運算子(&O)： " },
        { "10", "等級(&R)： " },
        
        //Percent version
        { "orderTopBotSum", "構成 {TOP} {12} % 的 {SALES}" },
        { "topBotSumType0", "最前面" },
        { "topBotSumType1", "最後面" },
        { "introTopBottomSumDlg", "傳回其值是經過結合的維度，以決定是否構成計量的特定百分比。" },
        
        { "12", "等級百分比(&R)： " },
        
        { "RANK", "等級" },
        { "RANK_PERCENT_ENTER_VALUE", "輸入 0 到 100 間的數字。" },
        
        
        
        
        /* Compare to Measure Value condition */
        {"orderMeasVal", "{SALES} {>} {10000.0}" },
        //operator symbols
        {"measValOpSymbol0", ">"},
        {"measValOpSymbol1", "<"},
        {"measValOpSymbol2", ">="},
        {"measValOpSymbol3", "<="},
        {"measValOpSymbol4", "="},
        {"measValOpSymbol5", "!="},
        //operator descriptions
        {"measValOpSymbolAndDesc0", "大於 (>)"},
        {"measValOpSymbolAndDesc1", "小於 (<)"},
        {"measValOpSymbolAndDesc2", "大於或等於 (>=)"},
        {"measValOpSymbolAndDesc3", "小於或等於 (<=)"},
        {"measValOpSymbolAndDesc4", "等於 (=)"},
        {"measValOpSymbolAndDesc5", "不等於 (!=)"},
        {"measValOpSymbolAndDesc6", "大於 (>)"},
        {"measValOpSymbolAndDesc7", "小於 (<)"},
        {"measValOpSymbolAndDesc8", "大於或等於 (>=)"},
        {"measValOpSymbolAndDesc9", "小於或等於 (<=)"},
        {"measValBoolItem0", "true"},
        {"measValBoolItem1", "false"},

        
        {">", "運算子(&O)： " },
        {"10000.0", "值(&V)： " },
        
        { "introMeasValDlg", "依照比較計量之資料值與某一數值傳回維度成員。" },
        
        
        /* Compare to Measure Value Range condition */
        {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} 和 {200.0}" },
        //range operators
        {"measValRangeOp0", "介於"},
        {"measValRangeOp1", "不介於"},
        
        {"BETWEEN", "運算子(&O)： " },
        {"100.0", "值 1(&1)： " },
        {"200.0", "值 2(&2)： " },
        { "introMeasValRangeDlg", "傳回在計量資料值範圍內的維度成員。" },
        { "VALUE_1", "值 1" },
        { "VALUE_2", "值 2" },        
        
        //Two measure numeric calculation conditions
        {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" },
        //operator symbols
        {"twoMeasOpSymbol0", ">"},
        {"twoMeasOpSymbol1", "<"},
        {"twoMeasOpSymbol2", ">="},
        {"twoMeasOpSymbol3", "<="},
        {"twoMeasOpSymbol4", "="},
        {"twoMeasOpSymbol5", "!="},
        //operator descriptions
        {"twoMeasOpSymbolAndDesc0", "大於 (>)"},
        {"twoMeasOpSymbolAndDesc1", "小於 (<)"},
        {"twoMeasOpSymbolAndDesc2", "大於或等於 (>=)"},
        {"twoMeasOpSymbolAndDesc3", "小於或等於 (<=)"},
        {"twoMeasOpSymbolAndDesc4", "等於 (=)"},
        {"twoMeasOpSymbolAndDesc5", "不等於 (!=)"},
        {"twoMeasOpSymbolAndDesc6", "大於 (>)"},
        {"twoMeasOpSymbolAndDesc7", "小於 (<)"},
        {"twoMeasOpSymbolAndDesc8", "大於或等於 (>=)"},
        {"twoMeasOpSymbolAndDesc9", "小於或等於 (<=)"},

        {"strMeasure1", "計量 1(&1)： " },
        {"COSTS", "計量 2(&2)： " },
        
        {"twoMeasNumOffset", "偏移量(&T)： " },
        
        { "introTwoMeasNumDlg", "依照比較兩個計量的資料值傳回維度成員。" }, 
        
        {"twoMeasNumOp0", "+"},
        {"twoMeasNumOp1", "-"},
        {"twoMeasNumOp2", "*"},
        {"twoMeasNumOp3", "/"},
        
        
        /* Compare Measure to Another Measure MulilevelRange condition */
        {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} 的 {COSTS}" },
        //range operators
        {"twoMeasNumRangeOp0", "之內"},
        {"twoMeasNumRangeOp1", "之外"},
        {"twoMeasNumRangePercent", "%"},
        
        {"WITHIN", "運算子(&O)： " },
        {"15", "範圍(&N)： " },
        
        { "introTwoMeasNumRangeDlg", "根據一個計量的資料值是否在另一個計量之資料值的指定範圍內傳回維度成員。" },
        
        { "RANGE", "等級" },

        
        
        
        /* All */
        { "orderAll", "{BRANDS}" },
        { "introAllDlg", "傳回階層之一或多個層次上的所有維度成員。" },
        
        
        /* Attribute Value condition */
        {"orderAttribute", "{COLOR} {=} {RED}" },
        //operator symbols
        {"attributeOpSymbol0", "="},
        {"attributeOpSymbol1", "!="},
        //operator descriptions
        {"attributeOpSymbolAndDesc0", "等於 (=)"},
        {"attributeOpSymbolAndDesc1", "不等於 (!=)"},


        {"COLOR", "屬性(&T)： " },
        {"=", "運算子(&O)： " },
        {"RED", "值(&V)： " },
        
        {"attributeMembersLabel", "''{0}'' 屬性值(&V)：" },
        { "selectValue", "選取單一值" },
        { "selectValues", "選取多個值" },
        { "introAttributeDlg", "傳回共用特定屬性值 (例如顏色或大小) 的維度成員。" },
        
        
        
        /* Range condition */
        { "orderRange", "從 {JAN 99} 到 {APRIL 99}" },



        { "JAN 99", "開始(&S)： " },
        { "APRIL 99", "結束(&E)： " },
        { "introRangeDlg", "傳回階層之特定層次上之某個範圍的維度成員。" },
        
        /* First / Last condition */
        { "orderFirstLast", "{LAST} {3} {BRANDS}" },
        
        { "firstLastType0", "最先" },
        { "firstLastType1", "最後" },
        { "LAST", "最先/最後(&F)： " },
        { "3", "數字(&N)： " },
        { "BRANDS", "層次/階層(&L)： " },
        { "introFirstLastDlg", "傳回階層之一或多個層次上的前幾個指定數目或最後幾個指定數目的維度成員。" },
        
        /* Range of time condition */
        { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" },
        
        
        { "rangeTimeOp0", "開頭為" },
        { "rangeTimeOp1", "結束為" },
        { "rangeTimeOp2", "之前" },
        { "rangeTimeOp3", "之後" },
        { "6", "數字(&N)： " },
        { "MONTHS", "時間時段類型(&T)： " },
        { "STARTING WITH", "運算子(&O)： " },
        { "FEB 99", "時間週期(&P)： " },
        { "introRangeTimeDlg", "傳回一段時間範圍內之指定數目的維度成員。" },
        
        /* Match Portion conditions */
        { "orderMatch", "名稱 {CONTAINS} {ABC}" },
        
        
        { "matchOp0", "包含" },
        { "matchOp1", "開頭為" },
        { "matchOp2", "結尾為" },
        { "matchOp3", "相符" },
        { "matchOp4", "不相符" },
        { "matchText", "abc" },
        { "CONTAINS", "運算子(&O)： " },
        { "ABC", "文字(&T)： " },
        { "introMatchDlg", "傳回名稱含有、開始為、結束為或完全符合指定字串字元的維度成員。" },
        
        
        { "strAny", "任一標籤" },
        { "strUse", "文字符合(&M)：" },
        { "strValue", "成員 ID" },
        { "strLongLabels", "長標籤" },
        { "strMediumLabels", "中標籤" },
        { "strShortLabels", "短標籤" },
        { "strMatchCase", "大小寫相符(&C)" },
        
        /* Other Family conditions */
        { "orderFamily", "{TV} 的 {CHILDREN}" },
        
        
        { "familyOp0", "子項" },
        { "familyOp1", "父項" },
        { "familyOp2", "同級" },
        { "familyOp3", "前代" },
        { "familyOp4", "後代" },
        { "familyOp5", "第一個前代" },
        { "familyOp6", "最後的後代" },
        { "CHILDREN", "關係(&R)： " },
        { "TV", "成員(&M)： " },
        { "introFamilyDlg", "傳回與其他維度成員有家族關係的維度成員。" },
        
        
        /* Other Level conditions */
        { "orderFamilyLevel", "{TV} 的 {BRANDS}" },
        { "introFamilyLevelDlg", "傳回與其他維度成員有層次關係的維度成員。" },
        
        { "strCurrentSelection", "目前的選擇項目" },
        { "strInclude", "包括 {0}(&I)" },
        
        /* Sort condition */
        { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },
        { "longOrderSortCondition", "依 {STEP} 排序 ({HIERARCHY})" },
        { "sortDirAscending", "遞增" },
        { "sortDirDescending", "遞減" },
        { "sortDirAZ", "A 到 Z" },
        { "sortDirZA", "Z 到 A" },
        { "sortDirEarliestLatest", "最早到最晚" },
        { "sortDirLatestEarliest", "最晚到最早" },
        { "sortByNameFormat", "{0} 名稱" },
        { "sortByTimeSequence", "時間序列" },
        { "sortEditDlgTitle", "編輯排序準則" },
        { "AMOUNT SOLD", "排序依據(&S)：" },
        { "ASCENDING", "方向(&D):" },
        { "FOR: JAN99", " " },
        { "introCondSortDlg", "依字母順序或使用指定的排序準則 (例如計量) 排序維度成員。" },
        
        
        
        /* Member sort */
        { "orderMemberSortCondition", "移動 {TV} {BEFORE} {VCR}" },
        { "moveType0", "最先" },
        { "moveType1", "最後" },
        { "moveType2", "之前" },
        { "moveType3", "之後" },
        { "memberSortEditDlgTitle", "編輯移動" },
        { "TV", "成員(&M)：" },
        { "BEFORE", "位置(&P)：" },
        { "VCR", "成員(&E)：" },
        { "Select members", "選取成員" },
        { "introMemberSortDlg", "執行成員之間的移動來排序維度成員。" },
        
        { "CONFIRM_REPLACE_HIERARCHY", "每個維度只能有一個階層。要將 ''{0}'' 階層取代為 ''{1}'' 階層？" },
        { "CONFIRM_SWITCH_HIERARCHY", "部分的查詢步驟與所選的階層不相容。這些步驟將會停用。是否仍要變更階層？" },
        { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "部分的查詢步驟與所選的階層不相容。這些步驟將會停用，使得沒有任何步驟會啟用。若您不啟用其它步驟，則會套用預設的步驟。仍要變更階層嗎？" },
        { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "無法將 ''{0}'' 運算式新增至您的查詢，因為它與選取的 ''{1}'' 階層不相容。" },
        { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "無法將 ''{0}'' 階層新增至您的查詢，因為它與選取的運算式不相容。" },
        { "ERROR_MULTIPLE_HIERARCHIES", "每一個維度只能有一個階層。" },
        
        { "saveSelectionDlgTitle", "另存選擇項目" },
        { "New Saved Selection", "新儲存的選擇項目" },
        { "Options:", "選項:" },
        { "Save steps", "儲存步驟(&S)" },
        { "Save steps 2", "儲存步驟(&A)" },
        { "Save members", "儲存成員(&M)" },
        { "Edit Saved Selection", "編輯儲存的選擇項目 - {0}" },
        
        /* Welcome Panel */      
        { "WelcomePanelHeader", "您可以使用此精靈來指定視覺表的內容和版面配置，其步驟如下。" },
        { "WelcomePanelFirstRow", "1. 選取要包括在視覺表中的計量和維度。" },
        { "WelcomePanelSecondRow", "2. 選取視覺表中資料和標籤的版面配置。" },
        { "WelcomePanelThirdRow", "3. 對於每一個維度，請指定成員名稱、尋找成員的條件或成員的「儲存的選擇項目」集，來選取要包括在視覺表中的維度成員。" },
        
        /* Dimension errors dialog */
        { "noRelatedDimensionsError", "您無法從選取的項目建立查詢。請選取至少一個計量和至少一個該計量形成維度的維度。" },
        { "unrelatedDimensionError1", "「已選取」清單中沒有形成下列維度的計量：" },
        { "unrelatedDimensionError2", "您無法使用目前的選擇項目來建立查詢。列出的維度將自動從「已選取」清單中移除。" },
        { "unrelatedDimensionsError2", "您無法使用目前的選擇項目來建立查詢。列出的維度將自動從「已選取」清單中移除。" },
        { "noJoinPathError", "您查詢中所選取的 {0} 有不相容的維度。請先新增或移除 {0}，再繼續接下來的步驟。" },
        { "dimensionStepError1", "您尚未替以下維度選取任何項目：" },
        { "dimensionStepError2", "選擇「確定」可接受此維度的預設選擇項目。" },
        { "dimensionsStepError1", "您尚未替以下維度選取任何項目：" },
        { "dimensionsStepError2", "選擇「確定」可接受這些維度的預設選擇項目。" },

        { "DIMENSION_PANEL_INSERT_DEFAULT", "您還沒有替 ''{0}'' 維度選擇任何項目。選擇「確定」可接受預設步驟。" },

        { "hideError", "查詢內有相依性，所以無法隱藏 ''{0}''。" }
    };
    
    /**
     * Returns the static table itself rather than a copy, so every call yields the same array
     * instance. ListResourceBundle reads it once, on the first lookup, into its internal key map.
     * After that, getString and handleGetObject answer from that map, not by scanning the array.
     * Overriding this method is the only hook the parent class needs to serve every key above.
     */
    public Object[][] getContents(){
        return resources;
    }
}
