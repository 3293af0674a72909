package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Query builder resource bundle for Chinese ("zh") locale - China ("CN").
 */
public class QueryBuilderBundle_zh_CN extends ListResourceBundle {

  /**
   * Public static final String constants are compile-time constants, so classes that reference
   * this field copy the literal into their own bytecode. If the value changes, those classes keep
   * the old key until they are recompiled. The value is used as the first key in the table below,
   * so both must stay equal to the key used in the other locale bundles of this family.
   */
  public static final String EXC_UNEXPECTED_ERROR             = "BIB-12000";
  
  static final Object[][] resources = {
      {EXC_UNEXPECTED_ERROR,  "出现意外错误。"}

      , {"titleQBDlg", "查询向导"}

      , {"titleWelcome", "欢迎使用查询向导"}
      , {"titleItems", "项"}
      , {"titleLayout", "布局"}
      
      , {"titleDimensions", "维"}
      , {"titleHiddenDimensions", "隐藏维"}
      
      , {"strMore", "更多..."}
      , {"strNew", "新建..."}
      
      , {"lblSelectItems", "要将项添加到查询, 请从“可用”列表对其进行选择, 然后将其移动到“所选”列表。"}

      // Selected items panel
      , {"lblDimensions", "查询维:"}
      , {"lblMismatch", "指示与所选项不兼容。"}
      , {"chkAddDimensions", "自动添加/删除维(&U)"}

      , {"availableItems", "可用项"}
      , {"selectedItems", "所选项"}

      , {"measureFormat", "度量 {0}"}
      , {"customMeasureFormat", "已计算度量 {0}"}
      , {"dimensionFormat", "维 {0}"}
      , {"savedSelectionFormat", "已保存的选择 {0}"}
      , {"hierarchyFormat", "层次 {0}"}
      , {"folderFormat", "文件夹 {0}"}

      // error messages

      // {0} = calculation name
      // {1} = hierarchy in the calc
      // {2} = dimension of the calc

      , {"incompatibleCalculation", "不能添加 ''{0}'' 计算, 因为它引用 ''{2}'' 维的 ''{1}'' 层次, 而该层次与当前查询不兼容。"}

      // {0} = calculation name

      , {"invalidCalculation", "由于 ''{0}'' 计算存在内部问题, 不能进行添加。"}

      , {"invalidUnknownCalculation", "由于计算存在内部问题, 不能添加所选项。"}

      // hierarchy error message
      // {0} = hierarchy to be added
      // {1} = dimension of hierarchy

      , {"incompatibleHierarchy2", "不能添加 ''{1}'' 维的 ''{0}'' 层次, 因为该层次与当前查询不兼容。"}

      // choose members step

      , {"lblDim", "维:"}
      , {"lblChoose", "选择(&C)"}
      , {"lblChoose1", "选择"}
      , {"lblFrom", "从(&M):"}
      , {"lblChooseDim", "为视图中每个维选择成员(&C)。"}
      , {"lblSpecify", "指定查询中要包含哪个 {0}, 方法如下: 从“可用”列表选择“成员”,“条件”和“已保存的选择”, 然后将其移到“所选”列表中。"}
      , {"incompatibleHierarchy3", "不能更改为 ''{0}'' 层次, 因为该层次与当前查询不兼容。"}
      , {"tabbedChooseDimensions", "选择维"}
      , {"tabbedChooseHierarchy", "从层次"}
      , {"wizardChooseHierarchy", "从层次选择 {0}"}
      , {"strAdd", "添加"}
      , {"strKeep", "保留"}
      , {"strRemove", "删除"}
      , {"strVerboseAdd", "然后添加"}
      , {"strVerboseKeep", "然后保留"}
      , {"strVerboseRemove", "然后删除"}
      , {"strStartWith", "开头为"}
      , {"strColon", ":  "}

      , {"titleSavedSelections", "已保存的选择"}
      , {"strPickSavedSelection", "选择希望使用的已保存选择。"}

      //error messages: {0} - saved selection name/ID; {1} - hierarchy name
      , {"incompatibleHierarchy", "无法添加 ''{0}'' 已保存的选择, 因为它不使用 ''{1}'' 层次。"}

      // {0} = selection name
      , {"invalidSelection", "由于已保存的选择 ''{0}'' 存在内部问题, 不能进行添加。"}

      , {"invalidUnknownSelection", "由于已保存的选择存在内部问题, 不能添加所选项。"}
      , {"invalidLayout", "不能将已保存的选择 ''{0}'' 添加到具有当前布局的查询。在此查询中使用已保存的选择 ''{0}'' 之前, 请先将下列一个或多个维移到布局中的不同位置:" }

      // select member steps
      , {"titleMembers", "成员"}
      , {"strShow", "显示:"}
      , {"availableMembers", "可用成员"}

      // select conditional steps
      , {"titleConditions", "条件"}
      , {"strCondIntro", "使用的条件类似: "}

      // select global steps
      , {"titleSteps", "步骤"}

      //error message
      , { "incompatibleStep", "不能添加此步骤, 因为它与查询中的一个选择不兼容。" }

      , {"strStep", "步骤"}
      , {"titlePreview", "预览"}
      , {"previewNotAvailable", "无法预览"}
      , {"selectedMembers", "所选成员"}

      // tree ToolTips
      , {"expand", "展开树中的所有项"}
      , {"collapse", "隐藏树中的所有项"}
      , {"find", "在树中搜索项"}

      , {"custommeasure", "创建定制度量"}

      // Member dialog

      // - participates in combo box, so must be unique
      , {"strAllLevels", "所有级别"}
      // - participates in combo box, so must be unique
      , {"strNoHierarchy", "列表"}
      , {"strLevelsAndHierarchy", "{0}, 位于 {1}"}
      , {"strHierarchyLevelPanelCaption", "要将该条件应用于 {0} 的哪个层次和级别?"}
      , {"strHierarchy", "层次"}
      , {"titleLevels", "级别(&L): "}
      , {"titleHierarchy", "层次(&I): "}
      , {"strAvailable", "可用"}
      , {"strSelected", "所选"}

      , {"strAll", "全部"}
      // when no hierarchy need to be selected.
      , {"strNone", "列表"}
      , {"btnAdd", "添加所选项"}
      , {"btnRemove", "删除所选项"}

      , { "strSortDialogTitle", "对成员排序"}
      , { "sortCriteriaTitle", "排序标准(&S):"}
      , { "strManualSortTitle", "然后移动(&N):"}
      , { "sortHierarchyTxt", "在层次中排序(&O)"}

      , { "strSortStepAdd", "添加(&A)..."}
      , { "strSortStepRemove", "删除(&R)"}
      , { "strSortStepEdit", "编辑(&E)"}
      , { "strSortStepAddManual", "添加(&D)..."}
      , { "strSortStepRemoveManual", "删除(&M)"}
      , { "strSortStepEditManual", "编辑(&T)"}

      , { "strSortStepRemoveAll", "全部移去(&V)"}
      , { "strSortStepMoveUp", "上移(&U)"}
      , { "strSortStepMoveDown", "下移(&W)"}

      , {"strSortMembersHierarchically", "分级对成员排序(&O)"}
      , {"strSortMembersBy", "成员排序依据(&B):"}

      , {"strSortAcrossParents", "在父级间应用标准(&P)"}

      , { "introHiddenDimensions", "所选度量由某些未显示在查询中的维来划分。计算查询中的度量值时, 希望对这些维中的每个执行什么操作?"}

      //column names
      , {"hiddenDimensionsColName", "维"}
      , {"hiddenMemberColName", "使用"}

      , { "strXFromY", "{0} 来自 {1}"}
      , { "strMembers", "成员"}
      , { "introMemberDlg", "从 {0} 中返回所选维成员。" }

      // Dialog/wizard headings

      , {"EditMemberStep", "编辑成员步骤"}
      , {"EmptyMemberStep", "没有成员"}
      , {"titleStepEditDlg", "编辑步骤"}

      // Dialog/wizard headings (plain)
      , {"titleCondEditDlg", "编辑条件"}
      , {"titleCondition", "符合条件"}

      // Condition selection
      , {"titleValues", "成员"}

      , {"titleExceptionGroupNode", "例外"}
      , {"titleTopBotGroupNode", "前/后"}
      , {"titleRangeGroupNode", "时间/序数"}
      , {"titleHierarchyGroupNode", "层次"}
      , {"titleMatchGroupNode", "匹配"}

      // Filter Step dialog
      , {"enableStep", "启用步骤"}
      , {"ACTION", "操作(&A): "}

      , {"LEVEL", "级别/层次(&L): "}

      // Related to qualified conditions
      , {"titleQDR", "用于(&F): "}
      , {"cmpTitleQDR", "用于(&R): "}
      , { "hierLevelCaption", "级别(&L)"}
      , { "strQualify", "限定(&Q)..."}
      , { "strTwoMeasQualify", "限定(&U)..."}
      , { "strQualify1", "限定..."}
      // {0} = measure
      , { "formatQualify", "限定 {0}"}
      , { "strSyncQDR", "限定相同度量 1(&S)"}

      // Qualified Filter Dialog;
      // {0} = the condition
      ,   {"qdrIntroText", "为查询中的每个维指定条件所基于的 ''{0}'' 值。"}

      // {0} = the condition
      ,   {"qdrDlgTitle", "限定度量 - {0}"}

      ,   {"qdrColDimension", "维"}
      ,   {"qdrColVariable", "变量"}
      ,   {"qdrColFixed", "固定"}
      //{0} - level name, when used as column header.
      ,   {"qdrColSpecific", "{0} 包括在"}

      //{0} - level name
      ,   { "txtQDREach", "每个 {0}"}

      , { "txtQDRSelPage", "所选页"}
      , { "titleOptions", "选项"}
      , { "txtExcludeNA", "排除错误值(&E)"}
      , { "txtExcludeZero", "排除 0(&X)"}

      //sign '%'
      , { "strPercent", "%"}
      //strings used as sample parameters.
      , { "sampleStartText", "abc"}
      , { "sampleEndText", "xyz"}
      //strings used as separators
      , { "strSeparator", ":"}

      //How conditions are displayed:

      , { "medCondOrder1", "{LEVEL}{:} {STEP}" }
      , { "medCondOrder2", "{STEP} ({LEVEL})" }
      , { "longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" }
      , { "longCondOrder2", "{ACTION}{:} {STEP} ({HIERARCHY} 中的 {LEVEL})" }
      , { "medCondNoLevelOrder", "{STEP}" }
      , { "longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})" }
      , {"strAbstractMeasure", "度量"}

      , {"strAbstractMeasure1", "度量1"}
      , {"strAbstractMeasure2", "度量2"}
      , {"strAbstractAttribute", "属性"}
      , {"strAbstractAttrValue", "属性值"}
      , {"strAbstractFamilyValue", "成员"}
      , {"strAbstractRangeFromVal", "成员1"}
      , {"strAbstractRangeToVal", "成员2"}

      // Shared validation messages
      // {0} = name of the component without a value
      , {"NO_VALUE", "{0} 没有赋值。"}
      // {0} = invalid component
      , {"INVALID_VALUE", "{0} 的值无效。"}
      , {"ENTER_VALUE", "请输入值。"}

      , {"ENTER_NUMBER", "请输入数字。"}

      , {"ENTER_TEXT", "请输入文本。"}
      , {"ENTER_OFFSET", "请输入偏移量。"}

      // Top/Bottom Condition
      , { "orderTopBot", "{TOP} {10} 基于 {SALES}" }
      , { "topBotType0", "前" }
      , { "topBotType1", "后" }
      , { "topBotType2", "前或后" }

      , { "topBotPercent", "%" }

      , { "introTopBottomDlg", "基于度量内的排名返回指定数目的维成员。" }

      , { "SALES", "度量(&M): " }
      , { "TOP", "运算符(&O): " }
      , { "10", "排名(&R): " }

      // Top/Bottom Percent of Total Condition
      , { "orderTopBotSum", "组成 {SALES} 的 {TOP} {12} %  " }
      , { "topBotSumType0", "前" }
      , { "topBotSumType1", "后" }

      , { "introTopBottomSumDlg", "返回维成员, 将其值进行组合以确定它们是否占度量的一定百分比。" }
      , { "12", "排名百分比(&R): " }

      //messages displayed for such components as TopBot
      , { "RANK", "排名" }
      , { "RANK_PERCENT_ENTER_VALUE", "请输入 0 到 100 之间的数字。" }

      // Measure Value Condition
      // keys must be unique
      , { "orderMeasVal", "{SALES} {>} {10000.0}" }

      //operators in value boxes.
      , { "measValOpSymbol0", ">" }
      , { "measValOpSymbol1", "<" }
      , { "measValOpSymbol2", ">=" }
      , { "measValOpSymbol3", "<=" }
      , { "measValOpSymbol4", "=" }
      , { "measValOpSymbol5", "!=" }
      , { "measValOpSymbolAndDesc0", "大于 (>)" }
      , { "measValOpSymbolAndDesc1", "小于 (<)" }
      , { "measValOpSymbolAndDesc2", "大于等于 (>=)" }
      , { "measValOpSymbolAndDesc3", "小于等于 (<=)" }
      , { "measValOpSymbolAndDesc4", "等于 (=)" }
      , { "measValOpSymbolAndDesc5", "不等于 (!=)" }
      , { "measValOpSymbolAndDesc6", "晚于 (>)" }
      , { "measValOpSymbolAndDesc7", "早于 (<)" }
      , { "measValOpSymbolAndDesc8", "不早于 (>=)" }
      , { "measValOpSymbolAndDesc9", "不晚于 (<=)" }

      , { "measValBoolItem0", "真" }
      , { "measValBoolItem1", "假" }

      // operator label
      , { ">", "运算符(&O): " }
      // value label
      , { "10000.0", "值(&V): " }
      // measure value introduction text
      , { "introMeasValDlg", "将度量中的数据值与某个值进行比较, 返回维成员。" }

      // Measure value range condition

      // keys must be unique
      , { "orderMeasValRange", "{SALES} {BETWEEN} {100.0} 和 {200.0}" }

      //operators for a measure value range
      , { "measValRangeOp0", "介于" }
      , { "measValRangeOp1", "非介于" }

      // operator label
      , { "BETWEEN", "运算符(&O): " }
      // 1st value label
      , { "100.0", "值 1(&1): " }
      // 2nd value label
      , { "200.0", "值 2(&2): " }
      // measure value range introduction text
      , { "introMeasValRangeDlg", "返回度量中某一数据值范围内的维成员。" }

      // Labels for Value 1 and Value 2
      , { "VALUE_1", "值 1" }
      , { "VALUE_2", "值 2" }

      // Two Measure Value Condition

      , { "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" }

      //operators in value boxes.
      , { "twoMeasOpSymbol0", ">" }
      , { "twoMeasOpSymbol1", "<" }
      , { "twoMeasOpSymbol2", ">=" }
      , { "twoMeasOpSymbol3", "<=" }
      , { "twoMeasOpSymbol4", "=" }
      , { "twoMeasOpSymbol5", "!=" }
      , { "twoMeasOpSymbolAndDesc0", "大于 (>)" }
      , { "twoMeasOpSymbolAndDesc1", "小于 (<)" }
      , { "twoMeasOpSymbolAndDesc2", "大于等于 (>=)" }
      , { "twoMeasOpSymbolAndDesc3", "小于等于 (<=)" }
      , { "twoMeasOpSymbolAndDesc4", "等于 (=)" }
      , { "twoMeasOpSymbolAndDesc5", "不等于 (!=)" }
      , { "twoMeasOpSymbolAndDesc6", "晚于 (>)" }
      , { "twoMeasOpSymbolAndDesc7", "早于 (<)" }
      , { "twoMeasOpSymbolAndDesc8", "不早于 (>=)" }
      , { "twoMeasOpSymbolAndDesc9", "不晚于 (<=)" }

      , { "strMeasure1", "度量 1(&1): " }
      , { "COSTS", "度量 2(&2):" }
      , { "twoMeasNumOffset", "偏移量(&T): " }
      , { "introTwoMeasNumDlg", "将一个度量中的数据值与另一个度量中的数据值相比较, 返回维成员。" }

      , { "twoMeasNumOp0", "+" }
      , { "twoMeasNumOp1", "-" }
      , { "twoMeasNumOp2", "*" }
      , { "twoMeasNumOp3", "/" }

      // Two Measure Value Range Condition

      , { "orderTwoMeasNumRange", "{COSTS} 的 {SALES} {WITHIN} {15}" }

      //operators for range values.
      , { "twoMeasNumRangeOp0", "之间 (包含边界)" }
      , { "twoMeasNumRangeOp1", "之外 (不包含边界)" }

      , { "twoMeasNumRangePercent", "%" }
      , { "WITHIN", "运算符(&O): " }
      , { "15", "范围(&N): " }
      , { "introTwoMeasNumRangeDlg", "根据一个度量的数据值是否在另一个度量的指定数据值范围内, 返回维成员。" }

      // Range prefix
      , { "RANGE", "范围" }

      // All on level

      , { "orderAll", "{BRANDS}" }

      // introduction text
      , { "introAllDlg", "返回层次的一个或多个级别的所有维成员。" }

      // Attribute Value Condition

      , { "orderAttribute", "{COLOR} {=} {RED}" }

      //operators in combo boxes.

      , { "attributeOpSymbol0", "=" }
      , { "attributeOpSymbol1", "!=" }
      , { "attributeOpSymbolAndDesc0", "等于 (=)" }
      , { "attributeOpSymbolAndDesc1", "不等于 (!=)" }

      // Property label
      , { "COLOR", "属性(&T): " }
      // operator combo label
      , { "=", "运算符(&O): " }
      // value combo label
      , { "RED", "值(&V): " }

      , { "attributeMembersLabel", "''{0}'' 属性值(&V):" }
      // Member selection button
      , { "selectValue", "选择一个值" }
      , { "selectValues", "选择多个值" }

      // Introduction text for the dialog
      , { "introAttributeDlg", "返回共享特定属性值 (如颜色或大小) 的维成员。" }

      // Range Condition

      , { "orderRange", "从 {JAN 99} 到 {APRIL 99}" }

      // Start time label
      , { "JAN 99", "开始(&S): " }
      // End time label
      , { "APRIL 99", "结束(&E): " }

      // Range introduction text
      , { "introRangeDlg", "返回层次的某一特定级别上一定范围的维成员。" }

      // First Last Condition

      , { "orderFirstLast", "{LAST} {3} {BRANDS}" }

      , { "firstLastType0", "第一个" }
      , { "firstLastType1", "最后一个" }

      // types combo label
      , { "LAST", "第一个/最后一个(&F): " }
      // number spinner label
      , { "3", "数目(&N): " }
      // levels combo label
      , { "BRANDS", "级别/层次(&L): " }

      // First/Last introduction text
      , { "introFirstLastDlg", "返回层次的一个或多个级别上指定数目的第一个或最后一个维成员。" }

      // Hierarchical Range Condition

      , { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" }
      , { "rangeTimeOp0", "起始于" }
      , { "rangeTimeOp1", "结束于" }
      , { "rangeTimeOp2", "前于" }
      , { "rangeTimeOp3", "晚于" }

      // number spinner label
      , { "6", "数目(&N): " }
      // time combo label
      , { "MONTHS", "时段类型(&T): " }
      // operator combo label
      , { "STARTING WITH", "运算符(&O): " }
      // time combo label
      , { "FEB 99", "时段(&P): " }

      // Range introduction text
      , { "introRangeTimeDlg", "返回某一时间范围内指定数目的维成员。" }

      // Match Condition

      , { "orderMatch", "名称 {CONTAINS} {ABC}" }

      // operators
      , { "matchOp0", "包含" }
      , { "matchOp1", "开头为" }
      , { "matchOp2", "结尾为" }
      , { "matchOp3", "匹配" }
      , { "matchOp4", "不匹配" }

      // sample match text
      , { "matchText", "abc" }
      // operator combo label
      , { "CONTAINS", "运算符(&O): " }
      // text label
      , { "ABC", "文本(&T): " }

      // Match introduction text
      , { "introMatchDlg", "返回名称中包含 (或完全匹配) 指定字符串, 或以指定字符串开始, 结束的维成员。" }

      //radio buttons
      , {"strAny", "任何标签"}
      , {"strValue", "成员 ID"}
      , {"strLongLabels", "长标签"}
      , {"strMediumLabels", "中标签"}
      , {"strShortLabels", "短标签"}

      // Match text field label
      , {"strUse", "匹配文本(&M):"}
      , {"strMatchCase", "大小写匹配(&C)"}

      // Family Condition

      , { "orderFamily", "{TV} 的 {CHILDREN}" }

      // operators
      , { "familyOp0", "子级" }
      , { "familyOp1", "父级" }
      , { "familyOp2", "同级" }
      , { "familyOp3", "原级" }
      , { "familyOp4", "子项" }
      , { "familyOp5", "最先一级原级" }
      , { "familyOp6", "最后一级子项" }

      // relationship combo label
      , { "CHILDREN", "关系(&R): " }
      // member combo label
      , { "TV", "成员(&M): " }

      // Family introduction text
      , { "introFamilyDlg", "返回与另一维成员具有家族关系的维成员。" }

      // Family Level Condition

      , { "orderFamilyLevel", "{TV} 中的 {BRANDS}" }

      // Family Level introduction text
      , { "introFamilyLevelDlg", "返回与另一维成员具有级别关系的维成员。" }

      , { "strCurrentSelection", "当前选择" }
      // {0}=level in selected hierarchy
      , { "strInclude", "包含 {0}(&I)" }

      // Description for Sort By Condition

      , { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" }

      , { "longOrderSortCondition", "按 {STEP} ({HIERARCHY}) 排序" }

      // Label for ascending direction
      , { "sortDirAscending", "升序" }

      // Label for descending direction
      , { "sortDirDescending", "降序" }

      // Label for alphabetical ascending direction
      , { "sortDirAZ", "A 到 Z" }

      // Label for alphabetical descending direction
      , { "sortDirZA", "Z 到 A" }

      // Label for ascending direction for time
      , { "sortDirEarliestLatest", "最早到最晚" }

      // Label for descending direction for time
      , { "sortDirLatestEarliest", "最晚到最早" }

      // Label for sorting by filter name
      // {0}: filter name
      , { "sortByNameFormat", "{0} 名称" }

      // Label for time sequence
      , { "sortByTimeSequence", "时间序列" }

      // Sort Condition introduction text
      , { "introCondSortDlg", "按字母顺序对维成员进行排序 (或使用指定的排序标准, 如度量)。" }

      // Dialog title
      , { "sortEditDlgTitle", "编辑排序标准" }

      // Label for sort property combo

      , { "AMOUNT SOLD", "排序依据(&S):"}

      // Label for sort direction combo

      , { "ASCENDING", "方向(&D):"}

      , { "FOR: JAN99", " " }


      // Description for move member sort condition.

      , { "orderMemberSortCondition", "移动 {TV} {BEFORE} {VCR}" }
      , { "moveType0", "第一个" }
      , { "moveType1", "最后一个" }
      , { "moveType2", "之前" }
      , { "moveType3", "之后" }

      // dialog title
      , { "memberSortEditDlgTitle", "编辑移动" }

      // Member label
      , { "TV", "成员(&M):" }
      // move position label
      , { "BEFORE", "位置(&P):"}
      // list destination label
      , { "VCR", "成员(E):" }

      // Tree Title for move member sort condition.

      , { "Select members", "选择成员" }

      // Member Sort Condition introduction text
      , { "introMemberSortDlg", "通过相对其他成员移动一个成员, 对维成员进行排序。" }


      , { "CONFIRM_REPLACE_HIERARCHY", "每个维只允许使用一个层次。是否要将 ''{0}'' 层次替换为 ''{1}'' 层次?"}
      , { "CONFIRM_SWITCH_HIERARCHY", "一些查询步骤与所选层次不兼容, 这些步骤将被禁用。您是否还希望更改该层次?"}
      , { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "一些查询步骤与所选层次不兼容。这些步骤将被禁用, 导致没有步骤可用。如果您没有启用其他步骤, 则将应用默认的步骤。您是否还希望更改该层次?"}
      , { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "不能将 ''{0}'' 计算添加到查询, 因为它与所选的 ''{1}'' 层次不兼容。"}
      , { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "不能将 ''{0}'' 层次添加到查询, 因为它与所选的计算不兼容。"}
      , { "ERROR_MULTIPLE_HIERARCHIES", "每个维只能选择一个层次。"}

      , { "saveSelectionDlgTitle", "将选择另存为" }
      , { "New Saved Selection", "新建已保存的选择" }
      , { "Options:", "选项:" }
      , { "Save steps", "保存步骤(&S)" }
      , { "Save steps 2", "保存步骤(&A)" }

      , { "Save members", "保存成员(&M)" }

      // {0} = selection name
      , { "Edit Saved Selection", "编辑已保存的选择 - {0}" }


      , {"WelcomePanelHeader", "通过完成这些步骤, 此向导允许您指定视图的内容和布局。"}
      , {"WelcomePanelFirstRow","1. 选择视图中包括的度量和维。"}
      , {"WelcomePanelSecondRow", "2. 选择用以在视图中组织数据和标签的布局。" }
      , {"WelcomePanelThirdRow", "3. 对于每个维, 通过指定成员名, 查找成员的条件或一组 \"已保存的选择\" 成员来选择要包含在视图中的维成员。" }

      //errors about dimensions unrelated to the selected measures
      , {"noRelatedDimensionsError","无法根据所选项创建查询。请至少选择一个度量, 并至少选择一个划分该度量的维。"}

      , {"unrelatedDimensionError1","在“所选”列表中, 按照以下维来划分的度量不存在:"}
      , {"unrelatedDimensionError2","无法根据当前的选择来创建查询。所列的维将自动从“所选”列表中删除。"}
      , {"unrelatedDimensionsError2","无法根据当前的选择来创建查询。所列的维将自动从“所选”列表中删除。"}

      // {0}=selection
      , {"noJoinPathError","查询中的所选 {0} 有不兼容的维度。在继续进行之前, 应先添加或删除 {0}。"}

      , {"dimensionStepError1","没有针对以下维进行任何选择:"}
      , {"dimensionStepError2","选择“确定”使此维接受默认的选择。"}

      , {"dimensionsStepError1","没有针对以下维进行任何选择:"}
      , {"dimensionsStepError2","选择“确定”使这些维接受默认的选择。"}

      , { "DIMENSION_PANEL_INSERT_DEFAULT" , "没有针对 ''{0}'' 维进行任何选择。选择“确定”以接受默认的步骤。" }

      //{0} = item that cannot be hidden
      , {"hideError","由于查询中存在相关性, 无法隐藏 ''{0}''。" }
      };

  /**
   * ListResourceBundle calls this method when it first needs a value, builds its lookup map from
   * the pairs it returns, and reuses that map afterwards. Any change to the array made after that
   * first load is therefore not seen by this instance.
   */
  @Override
  public Object[][] getContents() {
    // The same static array is returned on every call, not a copy, and the field is
    // package-visible and its rows are mutable. A change made through either path reaches every
    // bundle instance of this class that loads its contents afterwards.
    return resources;
  }
}
