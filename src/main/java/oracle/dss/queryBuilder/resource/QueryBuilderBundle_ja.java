/*
 * Supplies the Japanese text for a query-building wizard as a ListResourceBundle, mapping string
 * keys to dialog titles, labels, messages and condition-summary patterns. Callers look a key up
 * through the standard ResourceBundle API, which obtains the whole table from getContents and then
 * serves single values by exact, case-sensitive key match. Some keys are sample tokens such as
 * "SALES", "10" or "=" that appear inside the "order..." summary patterns, and each maps to its
 * own field label, so one pattern string and its token keys are edited together. Many values carry
 * numbered placeholders like {0} and {1} for later substitution.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * QueryBuilderUI 日本語リソース・バンドル 文字列はここに書き込む。
 */
public class QueryBuilderBundle_ja extends ListResourceBundle {

  /**
   * このバンドル用のメッセージID。
   */
  public static final String EXC_UNEXPECTED_ERROR  = "BIB-12000";
  
  /**
   * Each row is a two-element pair: a String key and its value. ListResourceBundle reads the rows
   * in order into a lookup map, so a key used twice keeps only the later value, and a null key or
   * value fails with NullPointerException when the map is built. Values holding {0} or {1} are
   * patterns; if passed through java.text.MessageFormat, a doubled quote such as ''{0}'' prints as
   * a single quote around the argument. For example, "qdrIntroText" with argument X renders its
   * middle as 'X'. In "strLevelsAndHierarchy" the argument order is reversed, so {1} comes first
   * in the Japanese text and {0} second.
   */
  static final Object[][] resources = {
    {EXC_UNEXPECTED_ERROR,          "予期しないエラーが発生しました。"},

    {"titleQBDlg",                  "クエリー・ウィザード"},
        
    {"titleWelcome",                "クエリー・ウィザードへようこそ"},
    {"titleItems",                  "アイテム"},
    {"titleLayout",                 "レイアウト"},
    {"titleDimensions",             "ディメンション"},
    {"titleHiddenDimensions",       "非表示ディメンション"},
    {"strMore",                     "詳細..."},
    {"strNew",                      "新規..."},    
    {"lblSelectItems",              "クエリーにアイテムを追加するには、「選択可能」リストからアイテムを選択して「選択済」リストに移動します。"},
    {"lblDimensions",               "クエリー・ディメンション:"},
    {"lblMismatch",                 "選択したアイテムと互換性がないことを示します。"},
    {"chkAddDimensions",            "ディメンションを自動的に追加/消去(&U)"},
    {"availableItems",              "選択可能アイテム"},
    {"selectedItems",               "選択済アイテム"},
    {"measureFormat",               "メジャー {0}"},
    {"customMeasureFormat",         "計算されたメジャー {0}"},
    {"dimensionFormat",             "ディメンション {0}"},
    {"savedSelectionFormat",        "保存済選択{0}"},
    {"hierarchyFormat",             "階層 {0}"},
    {"folderFormat",                "フォルダ {0}"},

    {"incompatibleCalculation",     "現在のクエリーと互換性がない「{2}」ディメンションの「{1}」階層を参照しているため、「{0}」計算を追加できません。"},
    {"invalidCalculation",          "計算に内部的な問題が発生したため、「{0}」計算を追加できません。"},
	{"invalidUnknownCalculation",	"計算に内部的な問題が発生したため、選択済アイテムを追加できません。"},

    {"incompatibleHierarchy2",      "階層が現在のクエリーと互換性がないため、「{1}」ディメンションの「{0}」階層を追加できません。"},
    {"lblDim",                      "ディメンション:"},
    {"lblChoose",                   "選択(&C)"},
    {"lblChoose1",                  "選択"},
    {"lblFrom",                     "選択元(&M):"},
    {"lblChooseDim",                "ビューの各ディメンションのメンバーを選択(&C)"},

    {"lblSpecify",                  "「選択可能」リストからメンバー、条件および保存済選択を選択して「選択済」リストへ移動し、クエリーに含める{0}を指定します。"},
    {"incompatibleHierarchy3",      "階層が現在のクエリーと互換性がないため、「{0}」階層を変更できません。"},
    {"tabbedChooseDimensions",      "ディメンションの選択"},
    {"tabbedChooseHierarchy",       "階層元"},
    {"wizardChooseHierarchy",       "階層から{0}を選択"},
     
    {"strAdd",                      "追加"},
    {"strKeep",                      "保持"},
    {"strRemove",                   "削除"},

    {"strVerboseAdd",               "さらに追加"},
    {"strVerboseKeep",               "さらに保持"},
    {"strVerboseRemove",            "さらに削除"},    
    
    {"strStartWith",               "次で始まる"},
    {"strColon",                    ":  "},  
    {"titleSavedSelections",       "保存済選択"},

    {"strPickSavedSelection",      "使用する保存済選択を選択してください。"},
    {"incompatibleHierarchy",       "「{1}」階層を使用していないため、「{0}」保存済選択を追加できません。"},
    {"invalidSelection",            "保存済選択に内部的な問題が発生したため、「{0}」保存済選択を追加できません。"},
    {"invalidUnknownSelection",     "保存済選択に内部的な問題が発生したため、選択済アイテムを追加できません。"},
    {"invalidLayout",               "「{0}」保存済選択は、現在のレイアウトを使用しているクエリーには追加できません。次のディメンションの1つ以上をレイアウト内の別の位置へ移動してから、このクエリーに「{0}」保存済選択を使用してください:"},

    {"titleMembers",                "メンバー"},
    {"strShow",                     "表示:"},
    {"availableMembers",            "選択可能メンバー"},
    
    {"titleConditions",             "条件"},
    {"strCondIntro",                "次のような条件を使用: "},

    {"titleSteps",                 "ステップ"},

    {"incompatibleStep",            "クエリー内の選択の1つと互換性がないため、このステップを追加できません。"},
    {"strStep",                     "ステップ"},
    
    {"titlePreview",                "プレビュー"},
    {"previewNotAvailable",         "プレビューは使用できません。"},

    {"selectedMembers",             "選択済メンバー"},
    {"expand",                      "ツリー内のすべてのアイテムを開く"},
    {"collapse",                    "ツリー内のすべてのアイテムを閉じる"},
    {"find",                        "ツリー内のアイテムを検索"},
    {"custommeasure",               "ユーザー定義メジャーの作成"},


    
    {"strAllLevels",                "すべてのレベル"},
    {"strNoHierarchy",              "リスト"},
    {"strLevelsAndHierarchy",       "{1}の中の{0}"},

    {"strHierarchyLevelPanelCaption","条件を適用する{0}の階層およびレベルは何ですか。"},
    {"strHierarchy",                "階層"},
    {"titleLevels",                 "レベル(&L): "},    
    {"titleHierarchy",              "階層(&I): "},        

    {"strAvailable",                "選択可能"},
    {"strSelected",                 "選択済"},
    {"strAll",                      "すべて"},
    {"strNone",                     "リスト"},
    {"btnAdd",                      "選択済アイテムを追加"},
    {"btnRemove",                   "選択済アイテムを削除"},
     

    {"strSortDialogTitle",          "メンバーのソート"},
    {"sortCriteriaTitle",           "ソート基準(&S):" },
    {"strManualSortTitle",          "さらに移動(&N):"},
    {"sortHierarchyTxt",            "階層内でソート(&O)"},

	{"strSortStepAdd",              "追加(&A)..."},
    {"strSortStepRemove",           "削除(&R)"},
    {"strSortStepEdit",             "編集(&E)"},
	{"strSortStepAddManual",        "追加(&D)..."},
    {"strSortStepRemoveManual",     "削除(&M)"},
    {"strSortStepEditManual",       "編集(&T)"},
	{"strSortStepRemoveAll",        "すべて削除(&V)"},
	{"strSortStepMoveUp",           "上に移動(&U)"},
	{"strSortStepMoveDown",         "下に移動(&W)"},
	

    {"strSortMembersHierarchically","階層順にメンバーをソート(&O)"},
    {"strSortMembersBy",            "メンバーのソート(&B):"},
	{"strSortAcrossParents",        "親全体に基準を適用(&P)"},
    
	
	
    {"introHiddenDimensions",       "選択したメジャーは、クエリーに表示されていない一部のディメンションで次元化されています。クエリーのメジャーの値を計算する際に、これらの各ディメンションに対して何を使用しますか。"},
    {"hiddenDimensionsColName",     "ディメンション"},
    {"hiddenMemberColName",         "使用"},
    
    {"strXFromY",                   "{1}から{0}"},
    {"strMembers",                  "メンバー"},
    {"introMemberDlg",              "選択されたディメンション・メンバーを{0}から返します。"},
    {"EditMemberStep",              "メンバー・ステップの編集"},
    {"EmptyMemberStep",             "メンバーなし"},
    {"titleStepEditDlg",            "ステップの編集"},
    {"titleCondEditDlg",            "条件の編集"},
    
    {"titleCondition",              "適合する条件"},
    {"titleValues",                 "メンバー"},

    {"titleExceptionGroupNode",     "例外"},
    {"titleTopBotGroupNode",        "上/下"},
    {"titleRangeGroupNode",         "時間/序数"},
    {"titleHierarchyGroupNode",     "階層"},    
    {"titleMatchGroupNode",         "一致"},

    {"enableStep",                  "ステップの有効化"},

    {"ACTION",                      "アクション(&A): "},
    {"LEVEL",                       "レベル/階層(&L) "},
    {"titleQDR",                    "対象(&F): "},
    {"cmpTitleQDR",                 "対象(&R): "},
    {"hierLevelCaption",            "レベル(&L)"},

    {"strQualify",                  "制限の付与(&Q)..."},
    {"strTwoMeasQualify",           "制限の付与(&U)..."},
    {"strQualify1",                 "制限の付与..."},
    {"formatQualify",               "{0}に制限を付与"},
    {"strSyncQDR",                  "メジャー1と同じ制限を付与(&S)"},

    {"qdrIntroText",                "クエリーの各ディメンションに対して、条件の基になる''{0}''の値を指定します。"},
    {"qdrDlgTitle",                 "メジャーへの制限の付与 - {0}"},
    {"qdrColDimension",             "ディメンション"},
    {"qdrColVariable",              "可変"},
    {"qdrColFixed",                 "固定"},
    {"qdrColSpecific",              "{0}を含める"},
    {"txtQDREach",                  "それぞれの{0}"},
    {"txtQDRSelPage",               "選択済ページ"},
    {"titleOptions",                "オプション"},
    {"txtExcludeNA",                "不明な値の排除(&E)"},
    {"txtExcludeZero",              "0(ゼロ)の排除(&X)"},
    {"strPercent",                  "%"},
    
    {"sampleStartText",             "abc"},
    {"sampleEndText",               "xyz"},
    {"strSeparator",                ":"},

    {"medCondOrder1",               "{LEVEL}{:} {STEP}"},
    {"medCondOrder2",               "{STEP} ({LEVEL})"},
    {"longCondOrder1",              "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
    {"longCondOrder2",              "{ACTION}{:} {STEP} ({HIERARCHY}の{LEVEL})"},
    {"medCondNoLevelOrder",         "{STEP}"},
    {"longCondNoLevelOrder",        "{ACTION}{:} {STEP} ({HIERARCHY})"},

    {"strAbstractMeasure",          "メジャー"},
    {"strAbstractMeasure1",         "メジャー1"},
    {"strAbstractMeasure2",         "メジャー2"},
    {"strAbstractAttribute",        "属性"},
    {"strAbstractAttrValue",        "属性値"},
    {"strAbstractFamilyValue",      "メンバー"},
    {"strAbstractRangeFromVal",     "メンバー1"},
    {"strAbstractRangeToVal",       "メンバー2"},

/** 
 * 条件の例文内に導入されている使用されるエラー・メッセージ。
 */
    {"NO_VALUE",                    "{0}に値がありません。"},
    {"INVALID_VALUE",               "{0}は無効な値です。"},
    {"ENTER_VALUE",                 "値を入力してください。"},
    {"ENTER_NUMBER",                "数値を入力してください。"},
    {"ENTER_TEXT",                  "タイトルを入力してください。"},
    {"ENTER_OFFSET",                "オフセットを入力してください。"},

/** 
 * orderTopBot - 「上位/下位」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderTopBot",                 "{SALES}に基づく{TOP}{10}"},
    {"topBotType0",                 "上位"},
    {"topBotType1",                 "下位"},
    {"topBotType2",                 "上位または下位"},
    {"topBotPercent",               "%"},
    {"introTopBottomDlg",           "メジャー内のランキングを基に、指定した数のディメンション・メンバーを返します。"},
    {"SALES",                       "メジャー(&M): "},
    {"TOP",                         "演算子(&O): "},
    {"10",                          "ランク(&R): "},


/** 
 * orderTopBotSum - 「上位/下位集合」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderTopBotSum",              "{SALES}の{TOP}{12}%を構成するもの"},
    {"topBotSumType0",              "上位"},
    {"topBotSumType1",              "下位"},
    {"introTopBottomSumDlg",        "値の合計がメジャーの一定のパーセンテージを占めるディメンション・メンバーを返します。"},
    {"12",                          "ランク%(&R): "},
    {"RANK",                        "ランク"}, 
    {"RANK_PERCENT_ENTER_VALUE",    "0から100までの数値を入力してください。"},


/** 
 * orderMeasVal - 「メジャー値」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderMeasVal",                "{SALES} {>} {10000.0}"},
    {"measValOpSymbol0",            ">"},
    {"measValOpSymbol1",            "<"},
    {"measValOpSymbol2",            ">="},
    {"measValOpSymbol3",            "<="},
    {"measValOpSymbol4",            "="},
    {"measValOpSymbol5",            "!="},
    {"measValOpSymbolAndDesc0",     "より大きい(>)"},
    {"measValOpSymbolAndDesc1",     "より小さい(<)"},
    {"measValOpSymbolAndDesc2",     "以上(>=)"},
    {"measValOpSymbolAndDesc3",     "以下(<=)"},
    {"measValOpSymbolAndDesc4",     "等しい(=)"},
    {"measValOpSymbolAndDesc5",     "等しくない(!=)"},
    {"measValOpSymbolAndDesc6",     "より後(>)"},
    {"measValOpSymbolAndDesc7",     "より前(<)"},
    {"measValOpSymbolAndDesc8",     "以後(>=)"},
    {"measValOpSymbolAndDesc9",     "以前(<=)"},
    {"measValBoolItem0",            "true"},
    {"measValBoolItem1",            "false"},
    {">",                           "演算子(&O): "},
    {"10000.0",                     "値(&V): "},
    {"introMeasValDlg",             "メジャー内のデータ値と値を比較して、ディメンション・メンバーを返します。"},

/** 
 * orderMeasValRange - 「メジャー値範囲」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderMeasValRange",           "{SALES}で{100.0}から{200.0}{BETWEEN}もの"},
    {"measValRangeOp0",             "の間にある"},
    {"measValRangeOp1",             "の間にない"},
    {"BETWEEN",                     "演算子(&O): "},
    {"100.0",                       "値1(&1): "},
    {"200.0",                       "値2(&2): "},
    {"introMeasValRangeDlg",        "メジャー内のデータ値の範囲内にあるディメンション・メンバーを返します。"},
    {"VALUE_1",                     "値1"},
    {"VALUE_2",                     "値2"},

/** 
 * orderTwoMeasNum - 「2つのメジャー値」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderTwoMeasNum",             "{SALES} {>} {COSTS} {+10%}"},
    {"twoMeasOpSymbol0",            ">"},
    {"twoMeasOpSymbol1",            "<"},
    {"twoMeasOpSymbol2",            ">="},
    {"twoMeasOpSymbol3",            "<="},
    {"twoMeasOpSymbol4",            "="},
    {"twoMeasOpSymbol5",            "!="},
    {"twoMeasOpSymbolAndDesc0",     "より大きい(>)"},
    {"twoMeasOpSymbolAndDesc1",     "より小さい(<)"},
    {"twoMeasOpSymbolAndDesc2",     "以上(>=)"},
    {"twoMeasOpSymbolAndDesc3",     "以下(<=)"},
    {"twoMeasOpSymbolAndDesc4",     "等しい(=)"},
    {"twoMeasOpSymbolAndDesc5",     "等しくない(!=)"},
    {"twoMeasOpSymbolAndDesc6",     "より後(>)"},
    {"twoMeasOpSymbolAndDesc7",     "より前(<)"},
    {"twoMeasOpSymbolAndDesc8",     "以後(>=)"},
    {"twoMeasOpSymbolAndDesc9",     "以前(<=)"},
    {"strMeasure1",                 "メジャー1(&1): "},
    {"COSTS",                       "メジャー2(&2): "},
    {"twoMeasNumOffset",            "オフセット(&T): "},
    {"introTwoMeasNumDlg",          "メジャー内のデータ値を別のメジャー内のデータ値と比較してディメンション・メンバーを返します。"},
    {"twoMeasNumOp0",               "+"},
    {"twoMeasNumOp1",               "-"},
    {"twoMeasNumOp2",               "*"},
    {"twoMeasNumOp3",               "/"},

/** 
 * orderTwoMeasNumRange - 「2つのメジャー値範囲」グループ・ステップのサマリー・ノードで使用。
 */
    {"orderTwoMeasNumRange",        "{SALES}:{COSTS}の{15}{WITHIN}もの"},
    {"twoMeasNumRangeOp0",          "以内にある"},
    {"twoMeasNumRangeOp1",          "以内にない"},
    {"twoMeasNumRangePercent",      "%"},
    {"WITHIN",                      "演算子(&O): "},
    {"15",                          "範囲(&N): "},
    {"introTwoMeasNumRangeDlg",     "メジャーのデータ値が、別のメジャーのデータ値の指定された範囲内にあるかどうかを元にしてディメンション・メンバーを返します。"},
     {"RANGE",                       "範囲"},

/** 
 * orderAll - 「すべて」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderAll",                       "{BRANDS}"},
     {"introAllDlg",                    "階層の1つ以上のレベルにあるすべてのディメンション・メンバーを返します。"},

/** 
 * orderAttribute - 「属性」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderAttribute",              "{COLOR} {=} {RED}"},
     {"attributeOpSymbol0",          "="},
     {"attributeOpSymbol1",          "!="},
     {"attributeOpSymbolAndDesc0",   "等しい(=)"},
     {"attributeOpSymbolAndDesc1",   "等しくない(!=)"},
     {"COLOR",                       "属性(&T): "},
     {"=",                           "演算子(&O): "},
     {"RED",                         "値(&V): "},
     {"attributeMembersLabel",       "「{0}」属性値(&V):"},
     {"selectValue",                 "値の選択"},
     {"selectValues",                "値の選択"},
     {"introAttributeDlg",           "色やサイズなどの固有の属性値を共有するディメンション・メンバーを返します。"},

/** 
 * orderRange - 「範囲」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderRange",                   "{JAN 99}から{APRIL 99}"},
     {"JAN 99",                       "初め(&S): "},
     {"APRIL 99",                     "終わり(&E): "},
     {"introRangeDlg",                "階層の特定のレベルにあるディメンション・メンバーの範囲を返します。"},

/** 
 * orderFirstLast - 「最初/最後」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderFirstLast",              "{LAST} {3} {BRANDS}"},
     {"firstLastType0",              "最初"},
     {"firstLastType1",              "最後"},
     {"LAST",                        "最初/最後(&F): "},
     {"3",                           "数(&N): "},
     {"BRANDS",                      "レベル/階層(&L) "},
     {"introFirstLastDlg",           "階層の1つ以上のレベルで、指定された数の最初または最後のディメンション・メンバーを返します。"},

/** 
 * orderRangeTime - 「時間範囲」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderRangeTime",              "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
     {"rangeTimeOp0",                "次から始まる"},
     {"rangeTimeOp1",                "次で終わる"},
     {"rangeTimeOp2",                "次より前"},
     {"rangeTimeOp3",                "次より後"},
     {"6",                           "数(&N): "},
     {"MONTHS",                      "期間タイプ(&T): "},
     {"STARTING WITH",               "演算子(&O): "},
     {"FEB 99",                      "期間(&P): "},
     {"introRangeTimeDlg",           "時間の範囲内にある指定された数のディメンション・メンバーを返します。"},
     
/** 
 * orderMatch - 「一致」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderMatch",                  "{ABC}{CONTAINS}名前"},
     {"matchOp0",                    "次を含む"},
     {"matchOp1",                    "で始まる"},
     {"matchOp2",                    "次で終わる"},
     {"matchOp3",                    "一致"},
     {"matchOp4",                    "一致しない"},

     {"matchText",                   "abc"},    
     {"CONTAINS",                    "演算子(&O): "},
     {"ABC",                         "テキスト(&T): "},
     {"introMatchDlg",               "指定された文字列を含む、開始点である、終了点である、または完全一致する名前のディメンション・メンバーを返します。"},

     {"strAny",                      "任意のラベル"},
     {"strValue",                    "メンバーID"},
     {"strLongLabels",               "ロング・ラベル"},
     {"strMediumLabels",             "ミディアム・ラベル"},
     {"strShortLabels",              "ショート・ラベル"},
     {"strUse",                      "テキストの一致(&M):"},
     {"strMatchCase",                "大/小文字の一致(&C)"},

/** 
 * orderFamily - 「族」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderFamily",                 "{TV}の{CHILDREN}"},
     {"familyOp0",                   "子オブジェクト"},
     {"familyOp1",                   "親"},
     {"familyOp2",                   "兄弟オブジェクト"},
     {"familyOp3",                   "上位オブジェクト"},
     {"familyOp4",                   "下位オブジェクト"},
     {"familyOp5",                   "最上位オブジェクト"},
     {"familyOp6",                   "最下位オブジェクト"},
     {"CHILDREN",                    "関係(&R): "},
     {"TV",                          "メンバー(&M): "},
     {"introFamilyDlg",              "別のディメンションと家族関係にあるディメンション・メンバーを返します。"},

/** 
 * orderFamilyLevel - 「族レベル」グループ・ステップのサマリー・ノードで使用。
 */
     {"orderFamilyLevel",            "{TV}内の{BRANDS}"},
     {"introFamilyLevelDlg",         "別のディメンション・メンバーとレベル関係にあるディメンション・メンバーを返します。"},

     {"strCurrentSelection",         "現在の選択"},
     {"strInclude",                  "{0}を含む(&I)"},

/** 
 * orderSortCondition - 「ソート条件」ステップ用サマリーで使用。
 */ 
    {"orderSortCondition",           "{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition",       "{STEP}({HIERARCHY})によるソート"},
    {"sortDirAscending",             "昇順"},
    {"sortDirDescending",            "降順"},
    {"sortDirAZ",                    "AからZ順"},
    {"sortDirZA",                    "ZからA順"},
    {"sortDirEarliestLatest",        "最初から最後順"},
    {"sortDirLatestEarliest",        "最後から最初順"},
    {"sortByNameFormat",             "{0}名"},
    {"sortByTimeSequence",           "時間順序"},
    {"sortEditDlgTitle",             "ソート基準の編集"},
    {"AMOUNT SOLD",                  "ソート基準(&S):"},
    {"ASCENDING",                    "方向(&D):"},
    {"FOR: JAN99",                   " "},
    {"introCondSortDlg",             "アルファベット順またはメジャーなどの指定されたソート基準を使用して、ディメンション・メンバーをソートします。"},
    
    
/** 
 * orderMemberSortCondition - 「メンバー・ソート条件」ステップ用サマリーで使用。
 */    
    {"orderMemberSortCondition",     "{TV}を{VCR}{BEFORE}移動"},
    {"moveType0",                    "の最初に"},
    {"moveType1",                    "の最後に"},
    {"moveType2",                    "の前に"},
    {"moveType3",                    "の後に"},
    {"memberSortEditDlgTitle",       "移動の編集"},
    {"TV",                           "メンバー(&M):"},
    {"BEFORE",                       "位置(&P):"},
    {"VCR",                          "メンバー(&E):"},
    {"Select members",               "メンバーの検索"},
    {"introMemberSortDlg",           "別のメンバーに関連する1つのメンバーの移動によって、ディメンション・メンバーをソートします。"},

    {"CONFIRM_REPLACE_HIERARCHY",       "各ディメンションには1つのみの階層が使用可能です。''{0}'' 階層を''{1}''に置き換えますか。"},
    {"CONFIRM_SWITCH_HIERARCHY",        "いくつかのクエリー・ステップが、選択された階層と一致していません。これらのステップは使用できません。それでも、階層を変更しますか。"},
    {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS","いくつかのクエリー・ステップが、選択された階層と一致していません。これらのステップは使用できないため、使用可能なステップがありません。他のステップを使用できない場合、デフォルトのステップが適用されます。それでも、階層を変更しますか。"},
    {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "''{0}''計算は、クエリーに追加できません。これは、選択された''{1}''階層と互換性がないためです。"},
    {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "''{0}''階層は、クエリーに追加できません。これは、選択された計算と互換性がないためです。"},
    {"ERROR_MULTIPLE_HIERARCHIES",      "各ディメンションには、階層を1つのみ選択できます。"},
    {"saveSelectionDlgTitle",           "選択を別名保存"},
    {"New Saved Selection",             "新規保存済選択"},
    {"Options:",                        "オプション:"},
    {"Save steps",                      "ステップの保存(&S)"},
    {"Save steps 2",                    "ステップの保存(&A)"},
    {"Save members",                    "メンバーの保存(&M)"},
    {"Edit Saved Selection",            "保存済選択の編集 - {0}"},
    {"WelcomePanelHeader",              "このウィザードでは、ステップに従ってビューの内容およびレイアウトを指定します。"},
    {"WelcomePanelFirstRow",            "1. ビューに含めるメジャーとディメンションを選択します。"},
    {"WelcomePanelSecondRow",           "2. データおよびラベルをビューで表示するレイアウトを選択します。"},
    {"WelcomePanelThirdRow",            "3. 各ディメンションで、メンバー名、メンバーの検索用条件、またはメンバーの「保存済選択」セットを指定して、ビューに含めるディメンション・メンバーを選択します。"},
    {"noRelatedDimensionsError",        "選択したアイテムからクエリーを作成できません。少なくとも1つのメジャーと、1つのメジャーを次元化するディメンションを選択してください。"},
    {"unrelatedDimensionError1",        "次のもので次元化されているメジャーが選択されたリストにはありません:"},
    {"unrelatedDimensionError2",        "現在の選択でクエリーを作成できません。リストされたディメンションは自動的に選択リストから削除されます。"},
    {"unrelatedDimensionsError2",       "現在の選択でクエリーを作成できません。リストされたディメンションは自動的に選択リストから削除されます。"},
    {"noJoinPathError",                 "クエリーで選択した{0}には互換性のないディメンショナリティが含まれています。続行する前に{0}を追加または削除してください。"},
    {"dimensionStepError1",             "次のディメンションを選択できません:"},
    {"dimensionStepError2",             "このディメンションのデフォルト選択を受け入れる場合は「OK」を選択します。"},
    {"dimensionsStepError1",            "次のディメンションを選択できません:"},
    {"dimensionsStepError2",            "これらのディメンションのデフォルト選択を受け入れる場合は、「OK」を選択します。"},
    {"DIMENSION_PANEL_INSERT_DEFAULT",  "''{0}''ディメンションを選択できません。「OK」を選択し、デフォルトのステップを選択してください。"},    
    {"hideError",                       "クエリー内に依存関係があるため''{0}''を非表示にすることはできません。"}
  };


  /**
   * リソースを返す。
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents() {
    // Returns the static table itself rather than a copy. ListResourceBundle calls this when it
    // first needs a value and caches the pairs, so a later change to the array has no effect on
    // lookups. A key absent here falls through to the parent bundle in the usual ResourceBundle
    // chain, and a key found in no bundle raises MissingResourceException. For example,
    // getString("orderTopBot") yields "{SALES}に基づく{TOP}{10}", while getString("SALES") yields the
    // label "メジャー(&M): ".
    return resources;
  }
}
