/*
 * Supplies Japanese text for the gridView GUI as a ResourceBundle. Each entry pairs an English
 * lookup key with a Japanese value. ResourceBundle loading picks this class for Japanese locales
 * from its "_ja" suffix. The first lookup calls getContents, which hands back the single static
 * resources table. ListResourceBundle then builds its own key-to-value map from that table and
 * answers every later getString or getObject call from it. Most values are label or message text.
 * Some, such as "NumberFormatPanelWidth" with "331", are numbers kept as strings, and entries like
 * "Completed x out of y pages." carry {0}/{1} placeholders for substitution.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the gridView GUI.
 */
public class GridviewGUIBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to fill its lookup map. The result must be an array of
   * two-element rows, each holding a String key first and its value second. A null key or value
   * makes the load fail. Keys not found in the map go to the parent bundle, if the bundle family
   * sets one. If no bundle in the chain has the key, getString throws MissingResourceException.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, so callers see the same rows rather than a copy. The
    // key "Delete" appears twice, first as "削除(&L)" and later as "フォーマットの削除(&L)". The map is
    // filled in array order, so the later row wins and lookups of "Delete" give the
    // format-deletion label. The last row's "{0,number,integer}" is java.text.MessageFormat
    // syntax, so a caller formatting red=255, green=0, blue=128 gets "R255、G0、B128".
    return resources;
  }

  /**
   * Resource strings for the bundle
   */
  static final Object[][] resources = {
    // number format panel
    { "NumberCategories", "カテゴリ(&C):" },
    { "NotSpecified", "指定なし" },
    { "None", "なし" },
    { "Default", "デフォルト" },
    { "Number", "数値" },
    { "Currency", "通貨" },
    { "Percent", "パーセンテージ" },
    { "Scientific", "関数" },
    { "Custom", "カスタム" },
    { "Decimal Places:", "小数点(&D):" },
    { "Separator", "桁区切りを使用(&U)" },
    { "use1", "使用(&S)" },
    { "use2", "使用(&E)" },
    { "Negative", "負の数値(&G)" },

    // for edit.
    { "NumberNotSpecifiedDesc", "指定したクロス集計のセルの数値フォーマットは変更されません。" },
    { "NumberNotSpecifiedDesc_noCrosstab", "数値フォーマットは変更されません。" },
    { "NumberNotSpecifiedDescTable", "指定したテーブルのセルの数値フォーマットは変更されません。" },
    { "NumberNoneDescription", "フォーマットはロケールに基づいて番号付けします。" },
    { "DateNotSpecifiedDesc", "指定したクロス集計のセルの日付フォーマットは変更されません。" },
    { "DateNotSpecifiedDescTable", "指定したテーブルのセルの日付フォーマットは変更されません。" },
    { "DateNoneDescription", "フォーマットはロケールに基づいて日付設定します。" },
    // for view.
    { "Number Nono description", "「なし」フォーマットはロケールに基づいて番号付けします。" },
    { "Number Default description", "「デフォルト」フォーマットは管理者の設定に基づいて番号付けし、次のフォーマットを使用します:" },

    { "NumberFormatError", "数値フォーマット文字列が無効です。有効な数値フォーマットを入力してください。" },

    { "Scale","位取りの対象(&S)"},
    { "Quadrillions", "1000兆" },
    { "Show 'Q' for quadrillions", "1000兆で{0}を表示(&W)" },
    { "Trillions", "1兆" },
    { "Show 'T' for trillions", "1兆で{0}を表示(&W)" },
    { "Billions", "10億" },
    { "Show 'B' for billions", "10億で{0}を表示(&W)" },
    { "Millions", "100万" },
    { "Show 'M' for millions", "100万で{0}を表示(&W)" },
    { "Thousands", "1000" },
    { "Show 'K' for thousands", "1000で{0}を表示(&W)" },
    { "Use currency symbol", "通貨記号を使用(&U):" },

    { "NumberType", "タイプ(&T):" },
    { "Delete", "削除(&L)" },
    { "Edit Type", "タイプの編集(&E):" },
    { "Insert", "挿入(&I)" },
    { "Add", "追加(&D)"},

    { "comma", ",                                                    (カンマ)" },
    { ".", ".                                                      (ピリオド)" },
    { "$", "$                                             (ドル記号)" },
    { "0", "0            (先行/後続のゼロを含む)" },
    { "9", "9       (先行/後続のゼロを抑制)" },
    { "D", "D                              (小数点)" },
    { "S", "S                                      (先行マイナス)" },
    { "G", "G                                  (グループ区切り文字)" },
    { "C", "C                                        (ISO通貨)" },
    { "L", "L                                      (地域通貨)" },
    { "U", "U                                       (二重通貨)" },

    { "NumberFormatPanelWidth", "331" },
    { "NumberFormatPanelHeight", "267" },

    // now chooseDatePanel
    { "Categories", "カテゴリ(&C):" },
    { "Date", "日付" },
    { "Time", "時間" },
    { "DateTime", "日時" },
    { "None Description", "「なし」フォーマットはロケールに基づいて日付設定します。" },
    { "Default Description", "「デフォルト」フォーマットは管理者の設定に基づいて日付設定します。" },
    { "Type", "タイプ(&T):" },
    { "DateFormatError", "日付フォーマット文字列が無効です。有効な日付フォーマットを入力してください。" },
    { "DateFormatting","日付フォーマット"},

    { "a.d.",       "a.d.       B.C./A.D.インジケータ" },
    { "a.m.",       "a.m.       A.M./P.M.インジケータ" },
    { "ad",         "ad         BC/ADインジケータ" },
    { "am",         "am         AM/PMインジケータ" },
    { "b.c.",       "b.c.       B.C./A.D.インジケータ" },
    { "bc",         "bc         BC/ADインジケータ" },
    { "cc",         "cc         世紀" },
    { "d",          "d          日/週" },
    { "day",        "day        日付(フルネーム)" },
    { "dd",         "dd         日/月" },
    { "ddd",        "ddd        日/年" },
    { "dy",         "dy         日付(略称)" },
    { "E",          "E          紀元(略称)" },
    { "EE",         "EE         紀元(フルネーム)" },
    { "FM",         "FM         日付リテラルの空白埋めを抑制" },
    { "hh",         "hh         12時間形式の時間表示" },
    { "hh12",       "hh12       12時間形式の時間表示" },
    { "hh24",       "hh24       24時間形式の時間表示" },
    { "I",          "I          ISO年の最終桁" },
    { "iw",         "iw         ISO週/年" },
    { "iy",         "iy         ISO年の最終2桁" },
    { "IYY",        "IYY       ISO年の最終3桁" },
    { "iyyy",       "iyyy       ISO週に関連した年" },
    { "j",          "j          ユリウス日" },
    { "mi",         "mi         分" },
    { "mm",         "mm         2桁の月表示" },
    { "mon",        "mon        月(略称)" },
    { "month",      "month      月(フルネーム)" },
    { "p.m.",       "p.m.       A.M./P.M.インジケータ" },
    { "pm",         "pm         AM/PMインジケータ" },
    { "q",          "q 四半期" },
    { "RM",         "RM         ローマ数字による月(I-XII)" },
    { "RR",         "RR         2桁のラウンド年" },
    { "RRRR",       "RRRR       ラウンド年" },
    { "scc",        "scc        符号付き世紀(BCの日付には先頭に '-' あり)" },
    { "ss",         "ss         2桁の秒表示" },
    { "sssss",      "sssss      午前0時過ぎの秒数" },
    { "sy, yyy",    "sy,yyy     符号付き年(BCの日付には先頭に '-' あり)" },
    { "syear",      "syear      (フルネームの)符号付き年(BCの日付には '-' あり)" },
    { "syYYY",      "syYYY      符号付き年(BCの日付には '-' あり)" },
    { "W",          "W          週/月" },
    { "WW",         "WW         週/年" },
    { "Y",          "Y          年の最終桁" },
    { "Y, YYY",      "Y,YYY      カンマ付きの年" },
    { "YEAR",       "YEAR       年数(フルネーム)" },
    { "YY",         "YY         年の最終2桁" },
    { "YYY",        "YYY        年の最終3桁" },
    { "YYYY",       "YYYY       年" },

    { "DatePanelWidth", "331" },
    { "DatePanelHeight", "267" },

    // exportPanel
    { "FileFormat", "ファイル・フォーマット(&I):" },
    { "ExportSheets", "シート(&T):" },
    { "SinglePageToSingleSheet", "各組合せに対してシートを区別" },
    { "AllPagesToSameSheet", "すべての組合せを含む1つのシート" },
    { "Export Format Text", "タブ区切り(*.txt)" },
    { "Export Format CSV", "カンマ区切り(*.csv)" },
    { "Export Format Excel", "Microsoft Excel HTML(*.htm)" },
    { "ExportLocation", "位置(&O):" },
    { "ExportName", "名前(&M):" },
    { "ExportPanelWidth", "404" },
    { "ValidPath", "エクスポート・ファイルの場所を入力してください。" },
    { "ValidFileNameTable", "エクスポートしたテーブルのファイル名を入力してください。" },
    { "ValidFileNameCrosstab", "エクスポートしたクロス集計のファイル名を入力してください。" },
    { "Export", "エクスポート" },
    { "PrintwriterNotSpecified", "PrintWriterオブジェクトが指定されていません。" },
    { "AlreadyExists", "このファイルはすでに存在します。上書きしますか。" },
    { "CreatePath", "このディレクトリは存在しません。作成しますか。" },
    { "CannotCreatePath", "指定したパスを作成できません。" },
    { "IncludeFormatting", "数値フォーマットを含める(&U)" },
    {"DirectoryFilter","ディレクトリ・フィルタ"},
    {"BrowseForFolder","フォルダの参照"},
    {"Exporting to Excel","Excelにエクスポート中"},
    {"Completed x out of y pages.","{1}ページ中{0}が完了しました。"},

    // Datastyle
    { "Format name", "フォーマット名(&F):" },
    { "Background", "  背景  " },
    { "Color", "色(&O):  " },
    { "Show data bars", "データ棒の表示(&S)" },
    { "Data bar color", "データ棒の色(&D):" },
    { "Borders", "  境界線  " },
    { "Outline", "アウトライン(&U):" },
    { "Left", "左(&L):" },
    { "Right", "右(&R):" },
    { "Top", "上(&P):" },
    { "Bottom","下(&B):"},
    { "My Format", "セル・フォーマット" },
    { "My Header Format", "ヘッダー・フォーマット" },
    { "Format headers for", "フォーマット指定するヘッダー(&M):" },

    // Stroke borders
    { "NoLine", "線なし" },
    { "LineWidth1", "ピクセル1" },
    { "LineWidth2", "ピクセル2" },
    { "LineWidth3", "ピクセル3" },
    { "LineWidth4", "ピクセル4" },
    { "LineWidthDottedLine", "点線" },
    { "FormatGeneralPanelWidth", "358" },
    { "FormatGeneralPanelHeight", "267" },

    // FormatsPanel
    { "CrosstabDescription", "クロス集計のデータ用の条件付フォーマットを作成、編集、削除してください。ツールバーによって適用されるフォーマットは、さらにクロス集計の外観に影響します。" },
    { "TableDescription", "テーブルのデータ用の条件付フォーマットを作成、編集、削除してください。ツールバーによって適用されるフォーマットは、テーブルの外観に影響します。" },
    { "FormatsColumn", "名前" },
    { "AttributesColumn", "属性" },
    { "View formats for:", "表示(&V):" },
    { "Header Formats", "ヘッダー・フォーマット" },
    { "Cell Formats", "セル・フォーマット" },
    { "Conditional Formats", "条件付フォーマット(&F):" },
    
    //Enumerated format names of resource manager
    { "CellFormat", "セル・フォーマット{0}" },
    { "HeaderFormat", "ヘッダー・フォーマット{0}" },
    { "StoplightFormat", "ストップライト・フォーマット{0}" },
    { "SelectionFormat", "選択フォーマット{0}" },
    {"Headers","ヘッダー"},
    {"DataCell","データ・セル"},

    // format names
    { "Default column header", "デフォルトの列ヘッダー" },
    { "Default row header", "デフォルトの行ヘッダー" },
    { "Default page control", "デフォルトのページ制御" },
    { "Default data cell", "デフォルトのデータ・セル" },

    // Button labels chooseFormatPanel
    { "New", "新規(&N)..." },
    { "Edit", "フォーマットの編集(&E)..." },
    { "Formats Add", "保存済フォーマットの追加(&D)..." },
    { "Formats Save As", "フォーマットを別名保存(&S)..." },
    { "Delete", "フォーマットの削除(&L)" },
    { "Up", "フォーマットを上に移動" },
    { "Down", "フォーマットを下に移動" },

    { "Up Disabled", "フォーマットの上への移動は不可" },
    { "Down Disabled", "フォーマットの下への移動は不可" },
    { "Sample", "サンプル:" },
    { "Help", "ヘルプ(&H)" },
    { "OK","OK" },
    { "Cancel", "取消" },

    // labels/button names
    { "Header Sample String", "ヘッダー" },
    { "Header New", "新規ヘッダー・フォーマット(&O)..." },
    { "Data New", "新規セル・フォーマット(&W)..." },
    { "Stoplight New", "新規ストップライト・フォーマット(&T)..." },
    { "Stoplight Edit", "ストップライトの色を編集(&C)..." },
    { "Hide Stoplight", "ストップライト・フォーマットのデータ値の非表示(&I)" },
    { "All checked format apply", "チェックされたすべてのフォーマットが適用されます。優先順位を上げるにはフォーマットを上に、下げるにはフォーマットを下に移動してください。" },
    { "NoConditionalCellFormat", "セル・フォーマットなし" },
    { "NoConditionalHeaderFormat", "ヘッダー・フォーマットなし" },

    { "Format Data", "新規条件付セル・フォーマット" },
    { "Format Header", "新規条件付ヘッダー・フォーマット" },

    { "Format Selection Data", "セル・フォーマット" },
    { "Format Selection Header", "ヘッダー・フォーマット" },

    { "Edit Data", "条件付セル・フォーマットの編集" },
    { "Edit Header", "条件付ヘッダー・フォーマットの編集" },

    { "Bold", "太字" },
    { "Italic", "イタリック" },
    { "Underline", "下線" },
    { "pt", "ポイント" },
    { "Number:","数値: {0}"},
    {"Date:","日付: {0}"},
    {"FontColor","フォント色"},
    { "FormatsPanelWidth", "539" },
    { "FormatsPanelHeight", "363" },

    { "WrapWords", "セル内でテキストの折返し(&W)" },


    //------------------------------------------
    // chooseSelectionPanel's string, number and date panels
    //------------------------------------------
    { "ErrorFormat", "{0}はフォーマットではありません。フォーマットを選択してください。" },
    { "FormatLabel", "データ条件を設定するか、ディメンション・メンバーを編集するか、またはその両方を実行してフォーマットするセルを指定してください。" },
    { "SpecifyCells", "セルの指定" },
    { "SpecifyCellsLabel", "各ディメンションに対する選択を編集し、フォーマットするセルを指定してください。" },
    { "ConditionLabel", "ディメンション・メンバー(&D):" },
    { "EqualsAny", "任意の値に等しい" },
    { "Equals", "等しい(=)" },
    { "Greater than", "より大きい(>)" },
    { "Greater than or equal", "以上(>=)" },
    { "Less than or equal", "以下(<=)" },
    { "Less than", "より小さい(<)" },
    { "Between", "の間にある" },
    { "between", "{0}と{1}の間" },
    { "Measure", "メジャー(&M):" },
    { "Operator", "演算子(&E):" },
    { "Value", "値(&V):" },
    { "And", "および(&A):" },
    { "Edit Condition", "条件の編集" },
    { "EditDimension", "編集(&E)"},
    { "Mixed", "{0}に比例して変化" },
    { "VariesByDimension", "{0}により変化" },
    { "AnyDimension", "任意の{0}" },
    { "Any", "任意" },
    { "Where", "場所(&W)" },
    { "DefaultValue", "値" },
    { "RulesPanelWidth", "436" },
    { "RulesPanelHeight", "280" },
    { "DefaultTableValue", "値" },

    // memberShuttle
    { "Select Members", "メンバーの選択" },

    // For stop light format
    { "ApplyFormat","フォーマットの適用先(&A):" },

    //For Table
    { "ApplyFormatToDimensions", "選択済ディメンションへのフォーマットの適用(&A):" },
    { "SelectedCells", "選択済セル(&C)" },
    { "EntireRow", "行全体(&E)" },

    // OPTIONS
    { "Select options", "クロス集計のオプションを選択します。" },
    { "Select options table", "テーブルのオプションを選択します。" },

    { "Show Hg lines", "水平グリッド線の表示(&Z):" },
    { "Show Vg lines", "垂直グリッド線の表示(&V):" },
    { "Color I", "色(&C):" },
    { "Color II", "色(&L):" },
    { "3D Gridlines", "3Dグリッド線(&3)" },
    { "Show background", "背景ピクチャの表示(&S):" },
    { "Browse", "参照(&W)..." },
    { "Show column", "列ヘッダーの表示(&O)" },
    { "Show row", "行ヘッダーの表示(&R)" },
    { "Show row numbers", "列数の表示(&R)" },
    { "Row header style", "行ヘッダー・スタイル:" },
    { "inline", "インライン(&E)" },
    { "outline", "アウトライン(&U)" },
    { "Samples", "サンプル:" },
    { "Error message","背景ピクチャ名が無効です。"},
    { "EditDefault", "デフォルト・フォーマット(&D):" },
    { "EditDefaultHeader", "デフォルト・ヘッダー・フォーマットの編集" },
    { "EditDefaultCellFormat", "デフォルト・セル・フォーマットの編集" },
    { "OptionsPanelWidth", "435" },
    { "OptionsPanelHeight", "272" },

    // logicalStylePanel
    { "style", "スタイル(&S):" },
    { "styleSample","サンプル:"},
    { "base title","クロス集計のスタイルを選択します。"},
    { "base title table","テーブルのスタイルを選択します。"},
    { "save style as", "スタイルの保存(&V)..." },
    { "sample title", "タイトル" },
    { "sample subtitle", "サブタイトル" },
    { "sample footnote", "脚注" },
    { "Sales", "売上" },
    { "Quota", "ノルマ" },
    { "Row1", "行1" },
    { "Row2", "行2" },
    { "Row3", "行3" },
    { "Row4", "行4" },
    { "Simple", "シンプル" },
    { "Business", "ビジネス" },
    { "Finance", "会計" },
    { "Black&White", "白黒" },
    { "Printer Friendly", "プリンタ優先" },
    { "OLAF", "OLAF" },
    { "StyleCustom", "カスタム" },
    { "Page", "ページ" },
    { "Page Items", "ページ・アイテム" },
    { "StylePanelWidth", "424" },
    { "StylePanelHeight", "345" },
    {"LineWidthNone","なし"},

    // productShuttlePanel
    { "ApplyFormatTo","フォーマットの適用先:"},
    { "AnyProduct","任意の{0}(&N)"},
    { "SelectedProducts","選択済{0}(&T)"},
    { "Available:", "選択可能:"},
    { "Selected:", "選択済:"},
    { "DimensionShuttlePanelWidth", "450" },
    { "DimensionShuttlePanelHeight", "300" },

    // memberShuttlePanel
    { "FormatHeaderLabel", "ディメンションを指定してから、ヘッダー・セルのメンバーを選択してください。" },
    { "Dimension", "ディメンション(&D):" },

    //the message when user does not select any member for a dimension
    { "discardmessage", "{0}が選択されていません。\nフォーマットには有効な選択が必要です。\n\n{0}をいくつか指定するか、「任意」を選択してください。" },
    { "confirmdiscard", "未指定の選択" },
    { "MemberPanelWidth", "340" },
    { "MemberPanelHeight", "290" },

    // TabbedPropertySheet
    { "TabGeneral", "一般" },
    { "TabFont", "フォント" },
    { "TabNumber", "数値" },
    { "TabDate", "日付" },
    { "TabRules", "条件" },
    { "TabMembers", "メンバー" },

    // sampleBox
    { "Header", "ヘッダー {0}" },
    { "SampleTitle", "サンプル:" },
    { "SamplePanelWidth", "150" },
    { "SamplePanelHeight", "171" },

    // stoplight format
    { "STOPLIGHT.TITLE", "新規ストップライト・フォーマット" },
    { "STOPLIGHT.EDITTITLE", "ストップライト・フォーマットの編集" },
    { "STOPLIGHT.SPECIFYOPTIONS","新規ストップライト・フォーマットのオプションを指定してください。"},

    { "STOPLIGHT.FORMATNAME", "フォーマット名(&F):" },

    { "STOPLIGHT.SPECIFYCELLS", "フォーマットするセルを指定してください。" },
    { "STOPLIGHT.APPLYFORMAT", "フォーマットの適用先(&P):" },
    { "STOPLIGHT.MEASURE","メジャー(&M):"},
    { "STOPLIGHT.ALLDATA", "すべてのデータ・セル" },
    { "STOPLIGHT.SELECTED", "選択済セル" },
    { "STOPLIGHT.SPECIFY", "セル(&C)..." },

    { "STOPLIGHT.SPECIFYTHRESHOLDS", "非許容のしきい値と望ましい値のデータ範囲を指定してください。" },
    { "STOPLIGHT.UNACCEPTABLE","非許容(&U):"},
    { "STOPLIGHT.CELLCOLOR1","セルの色(&C):"},
    { "STOPLIGHT.ACCEPTABLE","許容(&A):"},
    { "STOPLIGHT.CELLCOLOR2","セルの色(&O):"},
    { "STOPLIGHT.DESIRABLE","望ましい値(&D):"},
    { "STOPLIGHT.CELLCOLOR3","セルの色(&R):"},
    { "STOPLIGHT.BETWEEN","{0}と{1}の間"},
    { "STOPLIGHT.BETWEENINIT","非許容と望ましい値の間"},
    { "STOPLIGHT.HIDECELL","セル値の非表示(&V)"},

    { "STOPLIGHT.DESCRIPTION", "説明:" },
    { "STOPLIGHT.ACCEPT", "許容" },
    { "STOPLIGHT.UNACCEPT", "非許容" },
    { "STOPLIGHT.DESIRE", "望ましい値" },
    { "STOPLIGHT.ACCEPTCOLOR", "許容の色: " },
    { "STOPLIGHT.UNACCEPTCOLOR", "非許容の色: " },
    { "STOPLIGHT.DESIRECOLOR", "望ましい値の色: " },

    { "STOPLIGHT.GENERATENAME","名前の自動生成(&G)"},
    { "STOPLIGHT.EDITCOLOR","色の編集(&E)..."},


    { "STOPLIGHT.SPECIFYCELLSTITLE", "セルの指定" },
    { "STOPLIGHT.MISSINGTITLE", "不明な値" },
    { "STOPLIGHT.MISSINGVALUE", "ストップライトをフォーマットするには、2つのしきい値が必要です。" },
    { "STOPLIGHT.MISSINGVALUEU", "非許容の値を入力してください。" },
    { "STOPLIGHT.MISSINGVALUED", "望ましい値を入力してください。" },

    { "STOPLIGHTBAR.FORMAT", "フォーマット" },
    { "STOPLIGHTBAR.SELECTEDCELLS", "選択済セル" },
    { "STOPLIGHTBAR.ALLDATACELLS", "すべてのデータ・セル" },
    { "STOPLIGHTBAR.UNACCEPTABLE", "非許容" },
    { "STOPLIGHTBAR.ACCEPTABLE", "許容" },
    { "STOPLIGHTBAR.DESIRABLE", "望ましい値" },
    { "STOPLIGHTBAR.GO", "実行" },

    { "STOPLIGHTCOLOR.TITLE", "ストップライトの色" },
    { "STOPLIGHTCOLOR.INSTRUCTION", "ストップライト・フォーマットの背景色を指定してください。色はワークシートのストップライト・フォーマットすべてに適用されます。" },

    { "STOPLIGHTTHRESHOLD.TITLE", "しきい値の確認" },
    { "STOPLIGHTTHRESHOLD.INSTRUCTION", "現在、同じ値が「非許容」と「望ましい値」のしきい値に指定されています。" },
    { "STOPLIGHTTHRESHOLD.INSTRUCTION2", "{0}より大きい値と小さい値のどちらが望ましいかを指定してください。" },
    { "STOPLIGHTTHRESHOLD.DESIRABLE", "望ましい値:" },
    { "STOPLIGHTTHRESHOLD.GREATER", "{0}以上(>)(&G)  " },
    { "STOPLIGHTTHRESHOLD.LESS", "{0}以下(<)(&L)" },

    // tooltip showing the RGB components of a palette color
    { "STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}、G{1,number,integer}、B{2,number,integer}" },
  };

}
