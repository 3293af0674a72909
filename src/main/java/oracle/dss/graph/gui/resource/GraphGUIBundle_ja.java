/*
 * Supplies the Japanese text and layout numbers for the graph editing dialogs as a
 * java.util.ListResourceBundle. The only method, getContents, hands the standard ResourceBundle
 * machinery the static table of key and value pairs. That machinery copies the pairs into its own
 * lookup map on first use and then answers getString or getObject calls from that map. Most values
 * are display strings, some of them MessageFormat patterns with numbered placeholders. Others are
 * decimal digit strings, such as panel widths and heights or numbers keyed by layout name and x or
 * y, which callers must parse themselves.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Japanese locale because its name is the bundle
 * family name plus the _ja suffix. A key that is not in this table is looked up in the parent
 * bundle of the locale chain. If no bundle in the chain has the key, getString or getObject throws
 * MissingResourceException rather than returning null.
 */
public class GraphGUIBundle_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it builds its lookup map, and it does that at most once
     * per bundle instance. It returns the shared static array itself, so changes to that array's
     * rows made after the map is built are not seen by that bundle. Each row must hold exactly a
     * non-null String key at index 0 and a non-null value at index 1; a null in either slot makes
     * loading fail with NullPointerException.
     */
    public Object[][] getContents()
    {
        // The same array reference is returned on every call, with no copy and no locale-specific
        // filtering.
        return resources;  
    }

    /**
     * The rows are stored in order, so when a key appears twice the later row replaces the earlier
     * one in the lookup map. "SeriesForPopup" is listed twice with the same text, so either row
     * gives the same result. Keys are matched exactly and are case-sensitive, so "Groups" returns
     * the translated word while "GROUPS" returns the unchanged Latin text, and "Graph" and "graph"
     * are separate entries. Placeholder values follow java.text.MessageFormat syntax. For example,
     * "pixels" formatted with the argument 3 yields 3 followed by the Japanese word for pixels.
     * "Color Rendered" formats its three arguments as integers, so 255, 0 and 128 appear as whole
     * numbers. Numeric entries such as "AxisPanelWidth" are Strings, not Integers, so getString
     * works on them but a cast of getObject to Integer throws ClassCastException.
     */
    static final Object[][] resources = {
        // Graph Title and Base Str
        {"Graph",                                   "グラフ"},

        // General
        {"Single pixel",                            "単一ピクセル"},
        {"pixels",                                  "{0}ピクセル"},

        // Axis titles and lines
        {"X-Title Font",                            "X軸タイトル・フォント(&X)"},
        {"Y1-Title Font",                           "Y1軸タイトル・フォント(&Y)"},
        {"Y2-Title Font",                           "Y2軸タイトル・フォント(&Y)"},
        {"X-Title Font For FontButton",             "X軸タイトル・フォント"},
        {"Y1-Title Font For FontButton",            "Y1軸タイトル・フォント"},
        {"Y2-Title Font For FontButton",            "Y2軸タイトル・フォント"},
        {"Z-Title Font",                            "Z軸タイトル・フォント(&Z)"},
        {"X-Axis labels",                           "X軸に表示されるラベルのオプションを選択します。"},
        {"Z-Axis labels",                           "Z軸に表示されるラベルのオプションを選択します。"},
        {"Line thickness",                          "線の太さ(&K):"},
        {"Line color",                              "線の色(&C):"},
        {"Show X-Axis Title",                       "X軸タイトルの表示(&W)"},
        {"Show Z-Axis Title",                       "Z軸タイトルの表示(&W)"},

        // AxisLabelsPanel
        {"Auto axis labels",                        "自動的にラベルをスキップして合わせる(&U)"},
        {"Show axis labels",                        "軸上のすべてのティック・マークにラベルを表示(&S)"},
        {"Axis Show labels",                        "軸上の一部のティック・マークにラベルを表示(&O)"},
        {"Ticks to skip",                           "ラベル間でスキップするティック・マーク(&M):"},
        {"Starting with",                           "開始するティック・マーク(&T):"},
        {"X-Axis Label",                            "X軸ラベル・フォント(&L)"},
        {"Y1-Axis Label Font",                      "Y1軸ラベル・フォント(&L)"},
        {"Y2-Axis Label Font",                      "Y2軸ラベル・フォント(&L)"},
        {"X-Axis Label For FontButton",             "X軸ラベル・フォント"},
        {"Y1-Axis Label Font For FontButton",       "Y1軸ラベル・フォント"},
        {"Y2-Axis Label Font For FontButton",       "Y2軸ラベル・フォント"},
        {"ReferenceLines"                   ,       "参照線(&E)..."},
        {"Z-Axis Label",                            "Z軸ラベルフォント(&L)"},

        // Axis options
        {"X-Axis options",                          "グラフのX軸オプションを選択してください。"},
        {"Y1-Axis options",                         "グラフのY1軸オプションを選択してください。"},
        {"Y2-Axis options",                         "グラフのY2軸オプションを選択してください。"},
        {"Z-Axis options",                          "グラフのZ軸オプションを選択してください。"},
        {"X-Axis line options",                     "グラフのX軸上のライン・オプションを選択してください。"},
        {"Y1-Axis line options",                    "グラフのY1軸上のライン・オプションを選択してください。"},
        {"Y2-Axis line options",                    "グラフのY2軸上のライン・オプションを選択してください。"},

        // AxisPanel
        {"Show Y1-Axis Title",                      "Y1軸タイトルの表示(&W)"},
        {"Show Y2-Axis Title",                      "Y2軸タイトルの表示(&W)"},
        
        // AxisScalePanel
        {"axis scale",                              "この軸で使用するスケールを設定します。"},
        {"Format Axis Labels",                      "軸ラベルのフォーマット(&L)..."},
        {"Format X1Axis Labels",                    "X1軸ラベルのフォーマット"},
        {"Format Y1Axis Labels",                    "Y1軸ラベルのフォーマット"},
        {"Format Y2Axis Labels",                    "Y2軸ラベルのフォーマット"},
        {"Format Labels",                           "データ・ラベルのフォーマット..."},
        {"Format Data Labels",                      "データ・ラベルのフォーマット"},
        {"Minimum",                                 "最小(&M):"},
        {"Maximum",                                 "最大(&X):"},
        {"Increment",                               "増分(&R):"},
        {"Automatic 1",                             "自動設定(&T)"},
        {"Automatic 2",                             "自動設定(&O)"},
        {"Automatic 3",                             "自動設定(&U)"},
        {"Baseline value",                          "ベースライン値(&V):"},

        // ADA variants of the scale labels
        {"Minimum ADA",                             "最小軸値"},
        {"Maximum ADA",                             "最大軸値"},
        {"Increment ADA",                           "増分"},
        {"Automatic 1 ADA",                         "最小軸値を自動設定"},
        {"Automatic 2 ADA",                         "最大軸値を自動設定"},
        {"Automatic 3 ADA",                         "増分を自動設定"},
        {"Baseline ADA",                            "ベースライン値"},

        // LogScalePanel
        {"Logarithmic scale",                       "対数スケール(&G)"},
        {"Base",                                    "基準(&S):"},
        {"2",                                       "2"},
        {"NaturalLog",                              "e"},
        {"10",                                      "10"},

        // AxisLabelsPropertyPanel
        {"Auto rotate labels",                      "自動的にラベルを回転して合わせる。"},

        // Max and Min Errors
        {"Max must be greater than min",            "最大値には最小値より大きい値を指定する必要があります。"},
        {"Min must be less than max",               "最小値には最大値より小さい値を指定する必要があります。"},
        {"Min greater than maxDataValue",           "この軸({0})に指定された最小値は、データ({1})の最大値以上の値です。このデータはグラフには表示されません。"},
        {"Min greater than minDataValue",           "この軸({0})に指定された最小値は、データ({1})の最小値より大きい値です。いくつかのデータは表示されません。続行しますか。"},
        {"Min must be greater than zero for log",   "対数スケールの最小値には、0(ゼロ)より大きい値を指定する必要があります。" },
        {"Max is much greater than maxDataValue",   "この軸({0})に指定された最大値は、データ({1})の最大値より大きい値です。データ間の差異は非常に小さく見えます。続行しますか。" },
        {"Min is much smaller than minDataValue",   "この軸({0})に指定された最小値は、データ({1})の最小値よりもかなり小さい値です。データ間の差異は非情に小さく見えます。続行しますか。" },
        {"Max is less than maxDataValue",           "この軸({0})に指定された最大値は、データ({1})の最大値より小さい値です。いくつかのデータは表示されません。続行しますか。" },
        {"Increment value must be greater than zero.", "増分値は0(ゼロ)より大きい値である必要があります。" },
        {"Max value can't be empty",                "最大値は空にできません。"},
        {"Min value can't be empty",                "最小値は空にできません。"},
        {"Increment value can't be empty",          "増分値は空にできません。" },
        {"Baseline value can't be empty",           "ベースライン値は空にできません。" },
        {"Incr must not be greater than max-min",   "増分値には、最大値と最小値の差分より下の値を指定する必要があります。" },
        {"Too large increment",                     "増分が大きすぎます。現在のデータの場合は、増分は{0}以下である必要があります。"},
        {"Too small increment",                     "増分が小さすぎます。現在のデータの場合は、増分は{0}以上である必要があります。"},
        {"Large starting tick mark",                "スキップするティック・マークの数は{0}なので、開始ティック・マークは{1}より大きくできません。"},
        {"Base line greater than max",              "グラフでは、軸の最大値より大きな値のベースラインは表示しません。続行しますか。" },
        {"Base line less than min",                 "グラフでは、軸の最小値より小さな値のベースラインは表示しません。続行しますか。" },
        {"Base line log warning",                   "対数スケールを使用する軸の場合、グラフは負の値のベースラインは表示しません。続行しますか。" },

        // Panel dimensions
        {"AxisPanelWidth",                          "429"},
        {"AxisPanelHeight",                         "425"},
        {"GroupAxisPanelHeight",                    "342"},
        {"TimeAxisPanelHeight",                     "186"},

        // Data Selection
        {"change Layout items",                     "グラフ・アイテムのレイアウトを変更するには、アイテムをクリックして移動先までドラッグします。"},

        {"Points:",                                 "点(&O):"},
        {"Groups:",                                 "グループ(&G):"},
        {"Slices:",                                 "区分(&C):"},
        {"Series:",                                 "系列(&R):"},
        {"Measures:",                               "メジャー:"},
        {"Bars:",                                   "棒(&R):"},
        {"Angle:",                                  "角度(&A):"},
        {"Distance:",                               "距離(&D):"},
        {"X-Axis:",                                 "X軸(&X):"},
        {"Y-Axis:",                                 "Y軸(&Y):"},
        {"Size:",                                   "サイズ(&Z):"},
        {"Open:",                                   "始(&O):"},
        {"High:",                                   "高(&I):"},
        {"Low:",                                    "低(&L):"},
        {"Close:",                                  "終(&C):"},
        {"Volume:",                                 "出来高(&V):"},
        {"Lines:",                                  "折れ線(&L):"},
        {"Bubbles:",                                "バブル(&B):"},
        {"Cubes:",                                  "キューブ(&C):"},
        {"Areas:",                                  "面(&A):"},
        {"Ribbons:",                                "リボン(&R):"},
        {"Surfaces:",                               "等高線(&S):"},
        {"Pies:",                                   "円(&I):"},
        {"Rings:",                                  "ドーナツ(&R)"},
        {"Labels:",                                 "ラベル(&L):"},
        {"Pyramids:",                               "角すい(&R):"},

        {"Octagons:",                               "八角形(&O):"},
        {"Diamonds:",                               "ひし形(&D):"},


        // LegendPopups for Data Selection
        {"PointsForPopup",                          "点"},
        {"GroupsForPopup",                          "グループ"},
        {"LinesForPopup",                           "折れ線"},
        {"SlicesForPopup",                          "区分"},
        {"SeriesForPopup",                          "系列"},
        {"MeasuresForPopup",                        "メジャー"},
        {"BarsForPopup",                            "棒"},
        {"AreasForPopup",                           "面"},
        {"PiesForPopup",                            "円"},
        {"RingsForPopup",                           "ドーナツ"},
        {"BubblesForPopup",                         "バブル"},
        {"OctagonsForPopup",                        "八角形"},
        {"CubesForPopup",                           "キューブ"},
        {"DiamondsForPopup",                        "ひし形"},
        {"RibbonsForPopup",                         "リボン"},
        {"PyramidsForPopup",                        "角すい"},
        {"SeriesForPopup",                          "系列"},

        // Messages for Data Selection
        {"Selection should be Unique",              " 各メジャー選択コンボ・ボックスで一意のメジャーを選択してください。"},
        {"Insufficient measures",                   "選択された種類のグラフには、{0}メジャーが必要です。現在のデータには{1}と{2}しかありません。"},

        // GraphLayoutType Names
        {"measure",                                 "メジャー"},
        {"measures",                                "メジャー"},
        {"Area 1",                                  "面 1"},
        {"Area 2",                                  "面 2"},
        {"Area 3",                                  "面 3"},
        {"Bars",                                    "棒"},
        {"Bar 1",                                   "棒 1"},
        {"Bar 2",                                   "棒 2"},
        {"Bar 3",                                   "棒 3"},
        {"GROUPS",                                  "GROUPS"},
        {"Groups",                                  "グループ"},
        {"Group A",                                 "グループ A"},
        {"Group B",                                 "グループ B"},
        {"Group C",                                 "グループ C"},
        {"Cube 1",                                  "キューブ 1"},
        {"Cube 2",                                  "キューブ 2"},
        {"Cube 3",                                  "キューブ 3"},
        {"Line 1",                                  "折れ線 1"},
        {"Line 2",                                  "折れ線 2"},
        {"Line 3",                                  "折れ線 3"},
        {"Ribbon 1",                                "リボン 1"},
        {"Ribbon 2",                                "リボン 2"},
        {"Ribbon 3",                                "リボン 3"},
        {"Slice 1",                                 "区分 1"},
        {"Slice 2",                                 "区分 2"},
        {"Slice 3",                                 "区分 3"},
        {"Pie A"      ,                             "円 A"},
        {"Pie B"      ,                             "円 B"},
        {"Ring A"      ,                            "ドーナツ A"},
        {"Ring B"      ,                            "ドーナツ B"},

        // 01_area
        {"01 area Area 1 x",                        "124"},
        {"01 area Area 1 y",                        "81"},
        {"01 area Area 2 y",                        "103"},
        {"01 area Area 3 y",                        "136"},
        {"01 area Groups y",                        "172"},

        // 03_percent
        {"03 percent Area 1 x",                     "124"},
        {"03 percent Area 1 y",                     "56"},
        {"03 percent Area 2 y",                     "88"},
        {"03 percent Area 3 y",                     "124"},
        {"03 percent Groups y",                     "172"},

        // 06_bar
        {"06 bar Bars 1 x",                         "69"},
        {"06 bar Bars 1 y",                         "43"},
        {"06 bar Bars 2 x",                         "123"},
        {"06 bar Bars 2 y",                         "63"},
        {"06 bar Bars 3 x",                         "166"},
        {"06 bar Bars 3 y",                         "51"},
        {"06 bar Groups x",                         "121"},
        {"06 bar Groups y",                         "174"},

        // 08_split_dual-y_bar
        {"08 split dual-y bar Bars 1 x",            "73"},
        {"08 split dual-y bar Bars 1 y",            "38"},
        {"08 split dual-y bar Bars 2 x",            "124"},
        {"08 split dual-y bar Bars 2 y",            "58"},
        {"08 split dual-y bar Bars 3 x",            "169"},
        {"08 split dual-y bar Bars 3 y",            "49"},
        {"08 split dual-y bar Groups x",            "119"},
        {"08 split dual-y bar Groups y",            "173"},

        // 08b_split_dual-y_stack_bar
        {"08b split dual-y stack bar Bars 1 x",     "75"},
        {"08b split dual-y stack bar Bars 1 y",     "39"},
        {"08b split dual-y stack bar Bars 2 x",     "121"},
        {"08b split dual-y stack bar Bars 2 y",     "50"},
        {"08b split dual-y stack bar Bars 3 x",     "171"},
        {"08b split dual-y stack bar Bars 3 y",     "40"},
        {"08b split dual-y stack bar Groups x",     "119"},
        {"08b split dual-y stack bar Groups y",     "173"},

        // 09_percent_bar
        {"09 percent bar Bars 1 x",                 "75"},
        {"09 percent bar Bars 1 y",                 "30"},
        {"09 percent bar Bars 2 x",                 "121"},
        {"09 percent bar Bars 2 y",                 "30"},
        {"09 percent bar Bars 3 x",                 "174"},
        {"09 percent bar Bars 3 y",                 "30"},
        {"09 percent bar Groups x",                 "119"},
        {"09 percent bar Groups y",                 "173"},

        // 10_stacked_bar
        {"10 stacked bar Bars 1 x",                 "74"},
        {"10 stacked bar Bars 1 y",                 "62"},
        {"10 stacked bar Bars 2 x",                 "122"},
        {"10 stacked bar Bars 2 y",                 "89"},
        {"10 stacked bar Bars 3 x",                 "170"},
        {"10 stacked bar Bars 3 y",                 "50"},
        {"10 stacked bar Groups x",                 "119"},
        {"10 stacked bar Groups y",                 "173"},

        // 12_horiz_bar
        {"12 horiz bar Bars 1 x",                   "101"},
        {"12 horiz bar Bars 1 y",                   "58"},
        {"12 horiz bar Bars 2 x",                   "119"},
        {"12 horiz bar Bars 2 y",                   "98"},
        {"12 horiz bar Bars 3 x",                   "152"},
        {"12 horiz bar Bars 3 y",                   "136"},
        {"12 horiz bar Groups x",                   "16"},
        {"12 horiz bar Groups y",                   "99"},

        //14_split_dual-y_horiz_bar
        {"14 split dual-y horiz bar Bars 1 x",      "135"},
        {"14 split dual-y horiz bar Bars 1 y",      "52"},
        {"14 split dual-y horiz bar Bars 2 x",      "148"},
        {"14 split dual-y horiz bar Bars 2 y",      "90"},
        {"14 split dual-y horiz bar Bars 3 x",      "147"},
        {"14 split dual-y horiz bar Bars 3 y",      "127"},
        {"14 split dual-y horiz bar Groups x",      "16"},
        {"14 split dual-y horiz bar Groups y",      "93"},

        //15_percent_horiz_bar
        {"15 percent horiz bar Bars 1 x",           "158"},
        {"15 percent horiz bar Bars 1 y",           "56"},
        {"15 percent horiz bar Bars 2 x",           "158"},
        {"15 percent horiz bar Bars 2 y",           "92"},
        {"15 percent horiz bar Bars 3 x",           "158"},
        {"15 percent horiz bar Bars 3 y",           "129"},
        {"15 percent horiz bar Groups x",           "16"},
        {"15 percent horiz bar Groups y",           "94"},

        //16_stacked_horiz_bar
        {"16 stacked horiz bar Bars 1 x",           "123"},
        {"16 stacked horiz bar Bars 1 y",           "59"},
        {"16 stacked horiz bar Bars 2 x",           "139"},
        {"16 stacked horiz bar Bars 2 y",           "94"},
        {"16 stacked horiz bar Bars 3 x",           "152"},
        {"16 stacked horiz bar Bars 3 y",           "128"},
        {"16 stacked horiz bar Groups x",           "17"},
        {"16 stacked horiz bar Groups y",           "94"},

        //18_split_dual-y_stacked_horiz_bar
        {"18 split dual-y stacked horiz bar Bars 1 x", "154"},
        {"18 split dual-y stacked horiz bar Bars 1 y", "56"},
        {"18 split dual-y stacked horiz bar Bars 2 x", "145"},
        {"18 split dual-y stacked horiz bar Bars 2 y", "90"},
        {"18 split dual-y stacked horiz bar Bars 3 x", "152"},
        {"18 split dual-y stacked horiz bar Bars 3 y", "126"},
        {"18 split dual-y stacked horiz bar Groups x", "17"},
        {"18 split dual-y stacked horiz bar Groups y", "94"},

        // 19 line
        {"19 line Line 1 x",                        "148"},
        {"19 line Line 1 y",                        "44"},
        {"19 line Line 2 x",                        "148"},
        {"19 line Line 2 y",                        "78"},
        {"19 line Line 3 x",                        "148"},
        {"19 line Line 3 y",                        "117"},
        {"19 line Groups x",                        "119"},
        {"19 line Groups y",                        "173"},

        // 21_split_dual-y_line
        {"21 split dual-y line Line 1 x",           "143"},
        {"21 split dual-y line Line 1 y",           "40"},
        {"21 split dual-y line Line 2 x",           "143"},
        {"21 split dual-y line Line 2 y",           "66"},
        {"21 split dual-y line Line 3 x",           "148"},
        {"21 split dual-y line Line 3 y",           "121"},
        {"21 split dual-y line Groups x",           "119"},
        {"21 split dual-y line Groups y",           "173"},

        // 22_percent_line
        {"22 percent line Line 1 x",                "151"},
        {"22 percent line Line 1 y",                "25"},
        {"22 percent line Line 2 x",                "151"},
        {"22 percent line Line 2 y",                "70"},
        {"22 percent line Line 3 x",                "151"},
        {"22 percent line Line 3 y",                "119"},
        {"22 percent line Groups x",                "124"},
        {"22 percent line Groups y",                "173"},

        // 26_pie
        {"26 pie Slice 1 x",                        "86"},
        {"26 pie Slice 1 y",                        "76"},
        {"26 pie Slice 2 x",                        "156"},
        {"26 pie Slice 2 y",                        "88"},
        {"26 pie Slice 3 x",                        "119"},
        {"26 pie Slice 3 y",                        "129"},
        {"26 pie Group A x",                        "121"},
        {"26 pie Group A y",                        "169"},

        // 27_multiplepie 
        {"27 multiple pie Slice 1 A x",             "47"},
        {"27 multiple pie Slice 1 A y",             "77"},
        {"27 multiple pie Slice 2 A x",             "88"},
        {"27 multiple pie Slice 2 A y",             "90"},
        {"27 multiple pie Slice 3 A x",             "73"},
        {"27 multiple pie Slice 3 A y",             "117"},
        {"27 multiple pie Slice 1 B x",             "153"},
        {"27 multiple pie Slice 1 B y",             "73"},
        {"27 multiple pie Slice 2 B x",             "200"},
        {"27 multiple pie Slice 2 B y",             "84"},
        {"27 multiple pie Slice 3 B x",             "174"},
        {"27 multiple pie Slice 3 B y",             "115"},
        {"27 multiple pie Group A x",               "69"},
        {"27 multiple pie Group A y",               "149"},
        {"27 multiple pie Group B x",               "175"},
        {"27 multiple pie Group B y",               "149"},

        // 30_multiple_ring
        {"30 multiple ring Slice 1 A x",            "34"},
        {"30 multiple ring Slice 1 A y",            "66"},
        {"30 multiple ring Slice 2 A x",            "79"},
        {"30 multiple ring Slice 2 A y",            "78"},
        {"30 multiple ring Slice 3 A x",            "51"},
        {"30 multiple ring Slice 3 A y",            "122"},
        {"30 multiple ring Slice 1 B x",            "149"},
        {"30 multiple ring Slice 1 B y",            "66"},
        {"30 multiple ring Slice 2 B x",            "196"},
        {"30 multiple ring Slice 2 B y",            "84"},
        {"30 multiple ring Slice 3 B x",            "163"},
        {"30 multiple ring Slice 3 B y",            "122"},
        {"30 multiple ring Group A x",              "49"},
        {"30 multiple ring Group A y",              "149"},
        {"30 multiple ring Group B x",              "164"},
        {"30 multiple ring Group B y",              "149"},

        // 29_ring
        {"29 ring Slice 1 x",                       "80"},
        {"29 ring Slice 1 y",                       "65"},
        {"29 ring Slice 2 x",                       "171"},
        {"29 ring Slice 2 y",                       "86"},
        {"29 ring Slice 3 x",                       "122"},
        {"29 ring Slice 3 y",                       "136"},
        {"29 ring Group A x",                       "122"},
        {"29 ring Group A y",                       "169"},

        // 29_Pie_bar
        {"29 Pie-bar Slice 1 x",                    "86"},
        {"29 Pie-bar Slice 1 y",                    "59"},
        {"29 Pie-bar Slice 2 x",                    "131"},
        {"29 Pie-bar Slice 2 y",                    "91"},
        {"29 Pie-bar Slice 3 x",                    "84"},
        {"29 Pie-bar Slice 3 y",                    "118"},
        {"29 Pie-bar Bars x",                       "188"},
        {"29 Pie-bar Bars y",                       "22"},
        {"29 Pie-bar Group A x",                    "97"},
        {"29 Pie-bar Group A y",                    "158"},

        // 29_ring-bar
        {"29 ring-bar Slice 1 x",                   "78"},
        {"29 ring-bar Slice 1 y",                   "56"},
        {"29 ring-bar Slice 2 x",                   "134"},
        {"29 ring-bar Slice 2 y",                   "91"},
        {"29 ring-bar Slice 3 x",                   "95"},
        {"29 ring-bar Slice 3 y",                   "125"},
        {"29 ring-bar Bars x",                      "189"},
        {"29 ring-bar Bars y",                      "21"},
        {"29 ring-bar Group A x",                   "97"},
        {"29 ring-bar Group A y",                   "158"},

        // 33_radar
        {"33 radar Groups x",                       "49"},
        {"33 radar Groups y",                       "24"},

        // 38_stock
        {"38 stock Groups x",                       "121"},
        {"38 stock Groups y",                       "171"},


        // 45_combination
        {"45 combination Line 1 x",                 "152"},
        {"45 combination Line 1 y",                 "65"},
        {"45 combination Bars x",                   "152"},
        {"45 combination Bars y",                   "87"},
        {"45 combination Area 3 x",                 "152"},
        {"45 combination Area 3 y",                 "129"},
        {"45 combination Groups x",                 "110"},
        {"45 combination Groups y",                 "171"},

        // 46_3-D
        {"46 3-D Series 1 x",                       "63"},
        {"46 3-D Series 1 y",                       "142"},
        {"46 3-D Series 2 x",                       "92"},
        {"46 3-D Series 2 y",                       "152"},
        {"46 3-D Series 3 x",                       "117"},
        {"46 3-D Series 3 y",                       "163"},
        {"46 3-D Group A x",                        "141"},
        {"46 3-D Group A y",                        "161"},
        {"46 3-D Group B x",                        "169"},
        {"46 3-D Group B y",                        "150"},
        {"46 3-D Group C x",                        "188"},
        {"46 3-D Group C y",                        "138"},

        // Panel Dimensions
        {"GraphLayoutPanelWidth",                   "420"},

        {"PanelHeightHidePagingControl",            "340"},
        {"PanelHeightWithPagingControl",            "406"},
        {"MeasurePanelWidth",                       "140"},
        {"MeasurePanelHeight",                      "180"},

        // Font and display options
        {"FontSize",                                "9"},
        {"FontUnderLine",                           "下線"}, 
        {"FontColor",                               "フォント色"}, 
        {"FillColor",                               "背景色"},
        {"GraphType",                               "グラフのタイプ"},
        {"ShowGridLine",                            "グリッド線"}, 
        {"ShowLegend",                              "凡例"},
        {"ShowThreeD",                              "3D効果"}, 
        {"ShowGradient",                            "グラデーション効果"},

        //Graph Types
        {"BarGraph",                                "棒グラフ"},
        {"HorizontalBarGraph",                      "横棒グラフ"},
        {"LineGraph",                               "折れ線グラフ"},
        {"AreaGraph",                               "面グラフ"},
        {"CombinationGraph",                        "組合せグラフ"},
        {"ParetoGraph",                             "パレート・グラフ"},
        {"PieGraph",                                "円グラフ"},
        {"ScatterBubbleGraph",                      "散布図" },
        {"StockGraph",                              "株式グラフ"},
        {"CircularGraph",                           "循環グラフ"},
        {"ThreeDGraph",                             "3Dグラフ"},

        // Graph Type wizard items
        {"graph",                                   "グラフ"},
        {"create graph type",                       "希望するグラフのタイプを選択してください。"},
        {"Graph type",                              "グラフのタイプ(&G):"},
        {"Graph sub type",                          "グラフのサブタイプ(&S):"},
        {"3D Effect",                               "3D効果(&D)"},
        {"Description",                             "説明"},
        {"GraphTypeBar",                            "縦棒"},
        {"Horizontal Bar",                          "横棒"},
        {"GraphTypeLine",                           "折れ線"},
        {"Point",                                   "点"},
        {"GraphTypeArea",                           "面"},
        {"Combination",                             "組合せ"},
        {"Pareto",                                  "パレート"},
        {"Pie",                                     "円"},
        {"ScatterBubble",                           "散布図/バブル"},
        {"ThinScatterBubble",                       "散布図/バブル(散布図)"},
        {"Stock Market" ,                           "株価"},
        {"Circular",                                "循環" },
        {"ThinCircular",                            "循環(極)" },
        {"ThreeD",                                  "3D"},

        // Graph Subtypes
        {"AREA_VERT_ABS_name",                      "面"},
        {"AREA_VERT_ABS_SPLIT2Y_name",              "分割二重-Y面"},
        {"AREA_VERT_PERCENT_name",                  "パーセンテージ面"},
        {"AREA_VERT_STACK_name",                    "積上げ面"},
        {"AREA_VERT_STACK_SPLIT2Y_name",            "二重-Y積上げ面の分割"},
        {"BAR_VERT_CLUST_name",                     "棒"},
        {"BAR_VERT_CLUST2Y_name",                   "二重-Y棒"},
        {"BAR_VERT_CLUST_SPLIT2Y_name",             "分割二重-Y棒"},
        {"BAR_VERT_PERCENT_name",                   "パーセンテージ"},
        {"BAR_VERT_STACK_name",                     "積上げ棒"},
        {"BAR_VERT_STACK2Y_name",                   "二重-Y積上げ棒"},
        {"BAR_VERT_STACK_SPLIT2Y_name",             "二重-Y積上げ棒の分割"},
        {"LINE_VERT_ABS_name",                      "折れ線"},
        {"LINE_VERT_ABS_2Y_name",                   "二重-Y折れ線"},
        {"LINE_VERT_ABS_SPLIT2Y_name",              "二重-Y折れ線の分割"},
        {"LINE_VERT_PERCENT_name",                  "パーセンテージ折れ線"},
        {"LINE_VERT_STACK_name",                    "積上げ折れ線"},
        {"LINE_VERT_STACK_2Y_name",                 "二重-Y積上げ折れ線"},
        {"LINE_VERT_STACK_SPLIT2Y_name",            "二重-Y積上げ折れ線の分割"},
        {"POINT_VERT_ABS_name",                     "点"},
        {"POINT_VERT_ABS_2Y_name",                  "二重-Y点"},  
        {"POINT_VERT_ABS_SPLIT2Y_name",             "分割二重-Y点"},
        {"COMBO_GRAPH_name",                        "組合せ"},
        {"COMBO_GRAPH_2Y_name",                     "二重-Y組合せ"},
        {"PARETO_GRAPH_name",                       "パレート"},
        {"PIE_name",                                "円"},
        {"PIE_MULTI_name",                          "複数円"},
        {"PIE_BAR_name",                            "円-棒"},
        {"RING_name",                               "ドーナツ"},
        {"RING_MULTI_name",                         "複数ドーナツ"},
        {"RING_BAR_name",                           "ドーナツ-棒"},
        {"POLAR_name",                              "極"},
        {"RADAR_LINE_name",                         "レーダー"},
        {"SCATTER_name",                            "散布図" },
        {"SCATTER_2Y_name",                         "二重-Y散布図" },
        {"BUBBLE_name",                             "バブル"},
        {"BUBBLE_2Y_name",                          "二重-Yバブル"},
        {"STOCK_HILO_CLOSE_name",                   "高値 - 安値 - 終値"},
        {"STOCK_HILO_CLOSE_VOLUME_name",            "出来高と高値 - 安値 - 終値"},
        {"STOCK_OHLC_CANDLE_name",                  "始値 - 高値 - 安値 - 終値のローソク足"},
        {"STOCK_OHLC_CANDLE_VOLUME_name",           "出来高と始値 - 高値 - 安値 - 終値のローソク足"},
        {"STOCK_CANDLE_name",                       "始値 - 終値のローソク足"},
        {"STOCK_CANDLE_VOLUME_name",                "出来高と始値 - 終値のローソク足"},
        {"STOCK_OPEN_HILO_CLOSE_name",              "始値 - 高値 - 安値 - 終値"},
        {"STOCK_VOLUME_name",                       "出来高と始値 - 高値 - 安値 - 終値"},
        {"THREED_BAR_name",                         "3D棒"},
        {"THREED_CUBE_name",                        "3Dキューブ"},
        {"THREED_AREA_SERIES_name",                 "3D面"},
        {"THREED_RIBBON_SERIES_name",               "3Dリボン"},
        {"THREED_SURFACE_name",                     "3D等高線"},

        // Graph Subtype descriptions
        {"AREA_VERT_ABS_desc",                      "重なっている面は値を示しています。データのスパイクを表示する際に使用します。"},
        {"AREA_VERT_ABS_SPLIT2Y_desc",              "重なっている面は異なるスケールでの値を示しています。"},
        {"AREA_VERT_PERCENT_desc",                  "面は合計のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。"},
        {"AREA_VERT_STACK_desc",                    "面は上に積み上げられて、それぞれのグループの累計を示しています。"},
        {"AREA_VERT_STACK_SPLIT2Y_desc",            "積上げ面は異なるスケールでの累積値を示しています。"},

        {"BAR_VERT_CLUST_desc",                     "それぞれの棒は値を示しています。\n傾向を表示するため、または値を比較するために使用します。"},
        {"BAR_VERT_CLUST2Y_desc",                   "棒のグループは異なるスケールでの値を示しています。"},
        {"BAR_VERT_CLUST_SPLIT2Y_desc",             "棒のグループは異なるスケールでの値を示しています。"},
        {"BAR_VERT_PERCENT_desc",                   "棒は累積のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。"},
        {"BAR_VERT_STACK_desc",                     "積上げ棒は、累計を示しています。同一時点における傾向と相互関係を表示するために使用します。"},
        {"BAR_VERT_STACK2Y_desc",                   "積上げ棒は、異なるスケールでの累計を示しています。"},
        {"BAR_VERT_STACK_SPLIT2Y_desc",             "積上げ棒は、異なるスケールでの累計を示しています。"},

        {"LINE_VERT_ABS_desc",                      "線は値を示しています。傾向を表示するため、または値を比較するために使用します。"},
        {"LINE_VERT_ABS_2Y_desc",                   "線は異なるスケールでの値を示しています。"},
        {"LINE_VERT_ABS_SPLIT2Y_desc",              "線は異なるスケールでの値を示しています。"},
        {"LINE_VERT_PERCENT_desc",                  "線は累積のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。"},
        {"LINE_VERT_STACK_desc",                    "線は累計を示しています。同一時点における傾向と相互関係を表示するために使用します。"},
        {"LINE_VERT_STACK_2Y_desc",                 "線は異なるスケールでの累計を示しています。"},
        {"LINE_VERT_STACK_SPLIT2Y_desc",            "線は異なるスケールでの累計を示しています。"},

        {"POINT_VERT_ABS_desc",                     "点は値を示しています。傾向を表示するため、または値を比較するために使用します。"},
        {"POINT_VERT_ABS_2Y_desc",                  "点は異なるスケールでの値を示しています。"}, 
        {"POINT_VERT_ABS_SPLIT2Y_desc",             "点は異なるスケールでの値を示しています。"},

        {"COMBO_GRAPG_desc",                        "棒と線、棒と面、線と面、または3つすべてを組み合せます。"},
        {"COMBO_GRAPG_2Y_desc",                     "棒と線、棒と面、線と面、または3つすべてを組み合せて、異なるスケールで値を表示します。"},

        {"PARETO_GRAPH_desc",                       "棒は全体を構成する値を表示します。線は、棒がそれまで構成している全体の累積率を表示します。弱点の原因を特定するのに使用してください。"},
        {"PIE_desc",                                "合計に対するパーセンテージを示すために使用します。"},
        {"PIE_MULTI_desc",                          "複数の合計に対するパーセンテージを示すために使用します。"},
        {"PIE_BAR_desc",                            "1区分について特別に詳細を表示した円グラフ。詳細はその区分に付随した、積上げ棒グラフで表されます。"},
        {"RING_desc",                               "合計に対するパーセンテージを示すために使用します。円グラフの値の合計は、中央の円の中に表示されます。"},
        {"RING_MULTI_desc",                         "複数の合計に対するパーセンテージを示すために使用します。"},
        {"RING_BAR_desc",                           "1区分について特別に詳細を表示したドーナツグラフ。詳細はその区分に付随した、積上げ棒グラフで表されます。"},
        {"POLAR_desc",                              "循環散布図。方向性を持つデータを示すために使用します。" },
        {"RADAR_LINE_desc",                         "循環折れ線グラフ。過去3年間の月別売上のように循環するパターンを示すために使用します。" },
        {"SCATTER_desc",                            "それぞれのデータの点の位置は2つの値を示しています。データが複数の値を持つ2つのメジャーを比較するために使用します。" },
        {"SCATTER_2Y_desc",                         "それぞれのデータの点の位置は2つの値を示しています。データが複数の値を持つ2つのメジャーを比較するために使用します。それぞれのメジャーには異なるスケールを使用します。" },
        {"BUBBLE_desc",                             "それぞれの「バブルの位置」と「バブルの大きさ」で3つのメジャーの値を示しています。多数のデータ値を比較するために使用します。" },
        {"BUBBLE_2Y_desc",                          "それぞれの「バブルの位置」と「バブルの大きさ」で3つのメジャーの値を示しています。多数のデータ値を比較するために使用します。メジャーのうちの2つには異なるスケールを使用します。" },
        {"STOCK_HILO_CLOSE_desc",                   "高値、安値および終値を示す株価チャート。" },
        {"STOCK_HILO_CLOSE_VOLUME_desc",            "出来高とともに高値、安値および終値を示す株価チャート。" },
        {"STOCK_OPEN_HILO_CLOSE_desc",              "始値、高値、安値および終値を示す株価チャート。" },
        {"STOCK_VOLUME_desc",                       "出来高とともに始値、高値、安値および終値を示す株価チャート。"},
        {"STOCK_CANDLE_desc",                       "始値および終値を示すローソク足の株価チャート。"},
        {"STOCK_CANDLE_VOLUME_desc",                "出来高とともに始値および終値を示すローソク足の株価チャート。"},
        {"STOCK_OHLC_CANDLE_desc",                  "始値、高値、安値および終値を示すローソク足の株価チャート。"},
        {"STOCK_OHLC_CANDLE_VOLUME_desc",           "出来高とともに始値、高値、安値および終値を示すローソク足の株価チャート。"},
        {"THREED_BAR_desc",                         "3D棒グラフ。傾向を表示するため、または値を比較するために使用します。"},
        {"THREED_CUBE_desc",                        "浮かんだキューブが値を表す3Dグラフ。3D棒グラフではデータが不明瞭になる場合に使用します。"},
        {"THREED_AREA_SERIES_desc",                 "3D面グラフ。傾向を表示するため、または値を比較するために使用します。"},
        {"THREED_RIBBON_SERIES_desc",               "3-Dリボン・グラフ。傾向を表示するため、または値を比較するために使用します。"},
        {"THREED_SURFACE_desc",                     "連続した曲線で2次元にわたる値の傾向を表示する3Dグラフ。"},

        // Graph Type Panel Dimension
        {"GraphTypePanelWidth",                     "505"},
        {"GraphTypePanelHeight",                    "445"},

        // Graph Styles
        {"style",                                   "スタイル(&S):"},
        {"styleSample",                             "サンプル:"},
        {"save style as",                           "スタイルの保存(&V)..."},
        {"Simple",                                  "単純"},
        {"Business",                                "ビジネス"},
        {"Finance",                                 "会計"},
        {"Black&White",                             "白黒"},
        {"Printer Friendly",                        "プリンタ優先"},
        {"StyleCustom",                             "カスタム"},

        //graph style strings
        {"base title",                              "グラフのスタイルを選択します。"},
        {"No Sample",                               "使用できるサンプルはありません。"},
        {"Gradient Effect",                         "グラデーション効果(&G)"},
        {"DefaultStyle",                            "デフォルト"},
        {"CorporateStyle",                          "エグゼキュティブ"},
        {"ExecutiveStyle",                          "エグゼキュティブ"},
        {"FinancialStyle",                          "会計"},
        {"ProjectionStyle",                         "予測"},
        {"RegattaStyle",                            "レガッタ"},
        {"AutumnStyle",                             "オータム"},
        {"EarthStyle",                              "アース"},
        {"BlackWhiteStyle",                         "モノクロ"},
        {"AprilStyle",                              "4月"},
        {"CometStyle",                              "彗星"},
        {"ConfettiStyle",                           "紙吹雪"},
        {"SouthwestStyle",                          "南西部"},
        {"NauticalStyle",                           "航海"},
        {"GlassStyle",                              "ガラス"},
        {"CustomStyle",                             "カスタム"},

        {"sampleTitle",                             "グラフ・タイトル"},
        {"sampleSubtitle",                          "グラフ・サブタイトル"},
        {"sampleFootnote",                          "グラフ脚注"},
        {"sampleO1AxisTitle",                       "O1軸タイトル"},     
        {"sampleX1AxisTitle",                       "X1軸タイトル"},
        {"sampleY1AxisTitle",                       "Y1軸タイトル"},
        {"sampleY2AxisTitle",                       "Y2軸タイトル"},

        // Graph Style Panel Dimensions
        {"GraphStylePanelWidth",                    "424"},
        {"GraphStylePanelHeight",                   "430"},

        // LegendPanel
        {"legend options",                          "グラフの凡例に対するオプションを選択します。"},
        {"Sample",                                  "サンプル"},
        {"Show legend",                             "凡例の表示(&S)"},
        {"Location",                                "位置(&L):"},
        {"Border color",                            "枠線の色(&C):"},
        {"Legend Bg color",                         "背景色(&O):"},
        {"Legend Font",                             "凡例のフォント(&E)"},
        {"Legend Font For FontButton",              "凡例のフォント"},
        {"Top",                                     "上"},
        {"Bottom",                                  "下"},
        {"Right",                                   "右"},
        {"Left",                                    "左"},

        // Legend sample and panel dimensions
        {"Automatic",                               "自動"},
        {"Jan",                                     "1月"},
        {"Feb",                                     "2月"},
        {"Mar",                                     "3月"},
        {"Apr",                                     "4月"},
        {"LegendPanelWidth",                        "419"},
        {"LegendPanelHeight",                       "264"},

        // LegendLinePanel
        {"Line width",                       "線の太さ"},

        // PlotAreaPanel
        {"plot area options",                       "グラフの描画エリア域のオプションを選択します。"},
        {"PlotArea Bg color",                       "背景色(&K):"},
        {"PlotArea Br color",                       "枠線の色(&R):"},
        {"Color I",                                 "色(&C):"},
        {"Color II",                                "色(&L):"},
        {"Show Hg lines",                           "水平グリッド線の表示(&Z):"},
        {"Show Vg lines",                           "垂直グリッド線の表示(&V):"},
        {"Show Cg lines",                           "環状グリッド線(&I):"},
        {"Show Rg lines",                           "放射グリッド線(&D):"},

        // PlotAreaLabelPanel
        {"PlotArea Show labels",                    "{0}のデータ・ラベルを表示(&S)"},
        {"Color Rendered",                          "赤: {0, number,integer}、緑: {1,number,integer}、青: {2,number,integer}"},
        {"PlotArea Show uneditable labels",         "{0}上にデータ・ラベルを表示(&S)"},
        {"Show tips",                               "マウスが{0}の上にあるときデータ・ヒントを表示(&W)"},

        // Data label and data tip options
        {"Options I",                               "オプション(&O)..."},
        {"Options II",                              "オプション(&P)..."},
        {"items options",                           "グラフに表示されている系列のオプションを選択(&U)"},
        {"Display data values",                     "{0}のデータ値を表示"},
        {"data labels infomation",                  "{0}のデータ・ラベルに含める情報を指定します。"},
        {"Show",                                    "表示:"},
        {"Value",                                   "値(&V)"},
        {"Percent",                                 "パーセンテージ(&P)"},
        {"Group Label",                             "グループ・ラベル(&G)"},
        {"Per_Value",                               "パーセント値(&A)"},
        {"Item Label",                              "系列ラベル(&E)"},
        {"Item Label and % Value",                  "系列ラベルおよび%値(&R)"},
        {"Data Label Font",                         "データ・ラベルのフォント(&F)"},
        {"Label Font",                              "ラベルのフォント(&F)"},
        {"Data Label Font For FontButton",          "データ・ラベルのフォント"},
        {"labels location",                         "ラベルの位置(&L):"},
        {"displayed information",                   "マウスが{0}の上にあるとき表示する情報を指定します。"},
        {"Data Tip Font",                           "データ情報のフォント"},
        {"OK",                                      "OK"},
        {"Cancel",                                  "取消"},
        {"Help",                                    "ヘルプ(&H)"},

        //Used for the data label popup choice
        {"Outside with line",                       "円グラフの区分の外側(線あり)"},
        {"Outside Pie Slice",                       "円グラフの区分の外側"},
        {"Inside Pie Slice",                        "円グラフの区分の内側"},
        {"Above the bar",                           "棒の上"},
        {"Centered on the bar",                     "棒の中央"},
        {"bars",                                    "棒"},
        {"lines",                                   "線"},
        {"areas",                                   "面"}, 
        {"markers",                                 "マーカー"},
        {"pie slices",                              "円グラフの区分"},
        {"ring slices",                             "ドーナツグラフの区分"},
        {"points",                                  "点"},
        {"bubbles",                                 "バブル"},
        {"stock markers",                           "株価マーカー"},
        {"cubes",                                   "キューブ"},
        {"ribbons",                                 "リボン"},
        {"surface",                                 "等高線"},
        {"combination",                             "棒、折れ線および面"},

        //Labels and tips options
        {"Data Label Options",                      "データ・ラベルのオプション"},
        {"Data Tip Options",                        "データ情報のオプション"},
        {"Above",                                   "{0}の上"},
        {"Centered",                                "{0}の中央"},
        {"Show data marker",                        "データ・マーカーを線上に表示(&M)"},
 
        // Panel Dimensions
        {"PlotAreaPanelWidth",                      "429"},
        {"PlotAreaPanelHeight",                     "390"},
        {"DataLabelPanelWidth",                     "280"},
        {"DataLabelPanelHeight",                    "124"},
        {"DataLabelPanelHeightForPie",              "254"},
        {"DataTipPanelWidth",                       "290"},
        {"DataTipPanelHeight",                      "165"},

        {"None",                                     "なし"},
        {"Item",                                     "系列"},
        {"Color",                                    "色"},
        {"SeriesLine",                               "線"},
        {"Marker",                                   "マーカー"},
        {"Graph As",                                 "グラフ"},// to indicate series as 'Bar' or 'Line' etc.
        {"Y-Axis",                                   "Y軸"},
        {"Y1",                                       "Y1"},
        {"Y2",                                       "Y2"},
        {"Default",                                  "デフォルト"},
        {"SeriesBar",                                "棒"},
        {"SeriesArea",                               "面"},

        // trendline
        {"Linear",                                   "線形"},
        {"Logarithmic",                              "対数"},
        {"Exponential",                              "指数"},
        {"Fitline",                                  "フィットライン"},
 
        // MarkerShape 
        {"Square",                                   "四角"},
        {"Circle",                                   "円"},
        {"Diamond",                                  "ひし形"},
        {"Plus",                                     "正符号"},
        {"Triangle Up",                              "上向き三角形"},
        {"Triangle Down",                            "下向き三角形"},
        {"Bar",                                      "棒"},
        {"Line",                                     "折れ線"},

        {"Auto",                                     "自動"},
        {"All Series",                               "すべての系列"},

        // Titles strings 
        {"titles text",                              "グラフのタイトルを入力してください。"},
        {"Title Font",                               "タイトル・フォント(&L)"},
        {"Subtitle Font",                            "サブタイトル・フォント(&O)"},
        {"Footnote Font",                            "脚注フォント(&E)"},

        {"Title Font For FontButton",                "タイトル・フォント"},
        {"Subtitle Font For FontButton",             "サブタイトル・フォント"},
        {"Footnote Font For FontButton",             "脚注フォント"},

        {"Show Title",                               "タイトルの表示(&T)"},
        {"Show Subtitle",                            "サブタイトルの表示(&U)"},
        {"Show Footnote",                            "脚注の表示(&W)"},

        {"Title TextField",                          "タイトル"},
        {"Subtitle TextField",                       "サブタイトル"},
        {"Footnote TextField",                       "脚注"},


        {"TitlePanelWidth",                          "429"},
        {"TitlePanelHeight",                         "275"},

        // ReferenceLinePanel
        {"Reference Lines",                          "参照線"},
        {"ReferenceLinePanelLabel",                  "最高で3つの参照線のオプションを選択します(&S)"},
        {"Reference Line",                           "参照線{0}"},
        {"ShowRefrenceLine",                         "表示"},
        {"Thickness",                                "太さ"},
        {"ReferenceLineLabel",                       "ラベル"},
        {"ReferenceLineCrossAt",                     "クロスする箇所"},
        {"WrongCrossAtValue",                        "「{0}」は数値ではありません。\n\n「クロスする箇所」フィールドの数値を入力してください。"},

        // TimeAxisPanel
        {"TimeAxisButton",                           "時間軸ラベル(&E)"},
        {"TimeAxisTitle",                            "時間軸ラベル"},
        {"TimeAxisLabel",                            "ラベルを付ける時間単位のフォーマットを選択するか、「なし」を選択して、指定したレベルのラベルを非表示にします。"},
        {"TimeAxisYear",                             "年(&Y):"},
        {"TimeAxisMonth",                            "月(&M):"},
        {"TimeAxisDay",                              "日(&D):"},
        {"TimeAxisHour",                             "時間(&O):"},
        {"TimeAxisNone",                             "なし"},
        {"TimeAxisAutomatic",                        "自動"},
        {"YearLong",                                 "4桁形式の年(2002)"},
        {"YearLongComma",                            "4桁形式カンマ付きの年(2,002)"},
        {"YearShort",                                "2桁形式の年(02)"},
        {"YearShortApostrophe",                      "2桁形式アポストロフィ付きの年('02)"},
        {"MonthLong",                                "月(April)"},
        {"MonthShort",                               "省略形式の月(Apr)"},
        {"MonthNumber",                              "数字形式の月(04)"},
        {"MonthSingleLetter",                        "1文字形式の月(A)"},
        {"DayWeekNumber",                            "序数形式の曜日(Mondayは2)"},
        {"DayWeek",                                  "曜日(Monday)"},
        {"DayMonth",                                 "日(01 - 31)"},
        {"DayWeekAbbr",                              "省略形式の曜日(Mon)"},
        {"DaySingleLetter",                          "1文字形式の曜日(M)"},
        {"Hour",                                     "12時間制の時(02 PM)"},
        {"Hour24",                                   "24時間制の時(14)"},
        {"HourMinute",                               "12時間制の時:分(02:00 PM)"},
        {"Hour24Minute",                             "24時間制の時:分(14:00)"},
        {"HourMinuteSec",                            "12時間制の時:分:秒(02:00:00 PM)"},
        {"Hour24MinuteSec",                          "24時間制の時:分:秒(14:00:00)"},

        {"TabFont",                                  "フォント"},
        {"TabNumber",                                "数値"},
        {"TabY1Number",                              "Y1数値"},
        {"TabY2Number",                              "Y2数値"}

};
      

}
