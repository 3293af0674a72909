/*
 * Supplies Japanese display strings for a data view's print preview, page setup, page-item
 * selection, title, font and number-format dialogs, keyed by the English text or short identifiers
 * that the GUI code asks for. The table in resources is the only data, and getContents hands it to
 * java.util.ListResourceBundle, which does all key lookup. Some values are MessageFormat-style
 * patterns whose {0} and {1} slots the caller must fill before display. Other values are digit
 * strings under keys ending in Width or Height, which a caller has to parse into numbers itself.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle is asked for this bundle's base name with a Japanese locale, the
 * _ja suffix picks this class. A lookup for a key that is not in the table goes on to the parent
 * bundle that getBundle links in. If no bundle in that chain has the key, getString throws
 * MissingResourceException. The one method, getContents, returns the static array itself on every
 * call, so the class keeps no per-instance state. It needs only the implicit no-argument
 * constructor that reflective loading through getBundle requires.
 */
public class DataviewGUIBundle_ja extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair, and every key and every value is a String, so
     * getString works for every entry. Keys are matched exactly, including case, spaces and
     * punctuation: "Print Preview", "pnt" and "Show 'Q' for quadrillions" are separate keys, and
     * the apostrophes in that last key are plain characters. Values are returned as written, with
     * no trimming, so the long runs of spaces inside the "comma", "0", "9" and letter-code entries
     * come back as stored. For WhatToExport2, MessageFormat.format with arguments X and Y fills
     * both slots and gives "XおよびYについて、エクスポートするページ・アイテムの組合せを選択します。". For sizes, Integer.parseInt on
     * the PrintPanelWidth value gives 406. The field has package access and no modifier beyond
     * static final, so other classes in the same package can read the same array directly without
     * going through the bundle.
     */
    static final Object[][] resources = { 

    // Print Preview Bundle

    {"Print Preview"                        , "印刷プレビュー"},
    {"Zoom:"                                , "ズーム(&Z):" },
    {"FitToPage"                            , "ページ合せ"},
    {"100%"                                 , "100%" },
    {"pnt"                                  , "印刷(&P)"},
    {"pageNumber"                           , "ページ {0}"},
    {"Close"                                , "閉じる(&C)"},
    {"First Page"                           , "最初のページ"},
    {"Last Page"                            , "最後のページ"},
    {"Next Page"                            , "次のページ"},
    {"Previous Page"                        , "前のページ"},

    // ZOE Bundle

    {"WhatToExport2"                        , "{0}および{1}について、エクスポートするページ・アイテムの組合せを選択します。"},

    {"WhatToExport"                         , "{0}について、エクスポートするページ・アイテムの組合せを選択します。"},

    {"WhatToPrint2"                         , "{0}および{1}について、印刷するページ・アイテムの組合せを選択します。"},
    
    {"WhatToPrint"                          , "{0}について、印刷するページ・アイテムの組合せを選択します。"},
    
    {"ExportSelection"                      , "エクスポート:"},

    {"PrintSelection"                       , "印刷:"},  
    
    {"CurrentSelections"                    , "ページ・アイテムの現在の選択(&C)"},
  
    {"PageDimPanelWidth"                    , "355"},

    {"All28"                                , "ページ・アイテムの{0}すべての組合せ(&A)"},

    {"SelectedCombinations"                 , "指定したページ・アイテムの組合せ(&S)"},

    {"PageDimension"                        , "ページ・アイテム(&P): "},

    {"SelectAll"                            , "すべて選択(&E)"},

    {"DeselectAll"                          , "すべて選択解除(&D)"},

    {"DimListWarning"                       , "{0}に対して1つ以上のメンバーを選択してください。"},

    // Page Setup Bundle

    {"title"                                , "印刷オプション"},

    {"pagesetup"                            , "ページ設定(&T)..."},

    {"PrintPanelWidth"                      , "406"},

    {"PrintPanelHeight"                     , "264"},

    {"pgsetup"                              , "ページ設定" },
       
    {"Header Font..."                       , "フォント(&F)"},

    {"Footer Font..."                       , "フォント(&O)"},

    {"Header Font Stripped"                 , "ヘッダー・フォント"},

    {"Footer Font Stripped"                 , "フッター・フォント"},

    {"HLeft"                                , "左(&L):"},
    {"HCenter"                              , "中央(&C):"},
    {"HRight"                               , "右(&R):"},
    {"FLeft"                                , "左(&E):"},
    {"FCenter"                              , "中央(&T):"},
    {"FRight"                               , "右(&G):"},

    {"HeaderLabel"                          , "ヘッダー:"},
    {"FooterLabel"                          , "フッター:"},

    {"BorderBelow"                          , "下枠線(&W):"},
    {"BorderAbove"                          , "上枠線(&D):"},

    {"NoLine"                               , "線なし"},
    {"LineWidth1"                           , "ピクセル1"},
    {"LineWidth2"                           , "ピクセル2"},
    {"LineWidth3"                           , "ピクセル3"},
    {"LineWidth4"                           , "ピクセル4"},
  
    {"HeaderFooterPanelWidth"               , "360"},

    {"HeaderFooterPanelHeight"              , "275"},
  
    {"HLADA"                                , "ヘッダー 左:"},
    {"HCADA"                                , "ヘッダー 中央:"},
    {"HRADA"                                , "ヘッダー 右:"},
    {"FLADA"                                , "フッター 左:"},
    {"FCADA"                                , "フッター 中央:"},
    {"FRADA"                                , "フッター 右:"},
    {"UnitsADA"                             , "単位:"},
    {"PortraitADA"                          , "向き 縦"},
    {"LandscapeADA"                         , "向き 横"},
    {"AdjustToADA"                          , "スケーリング 倍率"},
    {"FitToPagesWideADA"                    , "スケーリング ページ幅合せ"},
    {"ByPagesTallADA"                       , "スケーリング ページ高さ合せ"},
    {"ActualSizeADA"                        , "スケーリング 実寸大(100%)"},
    {"FitToPageADA"                         , "スケーリング ページ合せ"},
    {"PreserveTheRatioADA"                  , "スケーリング 縦横の比率を維持"},
    {"PreserveTheActualADA"                 , "スケーリング フォントの実サイズを維持"},
    {"DownThenAcrossADA"                    , "スケーリング 縦から横"},
    {"AcrossThenDownADA"                    , "スケーリング 横から縦"},

    {"PageSetupDialogWidth"                 , "400"},

    {"PageSetupDialogHeight"                , "380"},

    {"Page"                                 , "ページ" },

    {"Header/Footer"                        , "ヘッダー/フッター" },

    {"Sheet"                                , "シート" },

    {"Worksheet"                            , "ワークシート" },

    {"Print Prev"                           , "プレビュー(&V)"},

    {"Orientation"                          , "向き:"},

    {"Portrait"                             , "縦(&P)"},

    {"Landscape"                            , "横(&L)"},

    {"Title:"                               , "タイトル:"},

    {"Text:"                                , "テキスト・エリア:"},

    {"TitleEveryPage"                       , "各ページに印刷(&E)"},
        
    {"TitleFirstPage"                       , "最初のページにのみ印刷(&I)"},
        
    {"TextEveryPage"                        , "各ページに印刷(&R)"},
       
    {"TextLastPage"                         , "最後のページにのみ印刷(&S)"},

    {"Page Items:"                          , "ページ・アイテム:"},

    {"PageItemsCurrent"                     , "現在選択されているページ・アイテムを印刷(&C)"},
        
    {"PageItemsAll"                         , "すべてのページ・アイテムの組合せを印刷(&T)"},
    
    {"Scaling"                              , "スケーリング"},   

    {"Graph Scaling"                        , "グラフ"},

    {"Actual size(100%)"                    , "実寸大(100%)(&S)"},

    {"Fit to page"                          , "ページ合せ(&P)"},

    {"Preserve the ratio of height and width",  "縦横の比率を維持(&R)"},

    {"Preserve the actual font size"        ,   "実際のフォントサイズを維持(&C)"},

    {"Crosstab Scaling"                     ,   "クロス集計スケーリング:"},

    {"Table Scaling"                        ,   "テーブル・スケーリング:"},

    {"Adjust to"                            ,   "倍率(&J):"},

    {"% normal size"                        ,   "% 標準サイズ(&N)"},

    {"Fit to"                               ,   "合せる(&I):"},

    {"Pages Wide"                           ,   "ページ幅(&W):"},

    {"Pages Tall"                           ,   "ページ高さ(&T):"},

    {"tall"                                 ,   " 高さ(&T)"},

    {"Paper Size"                           ,   "用紙サイズ:"},

    {"Unknown"                              ,   "不明"},

    {"A5"                                   ,   "A5"},

    {"A4"                                   ,   "A4"},

    {"A3"                                   ,   "A3"},

    {"Letter"                               ,   "Letter"},

    {"Margins"                              ,   "マージン"},

    {"Measurement Units:"                   ,   "測定単位(&S):"},

    {"Units"                                ,   "単位(&U):"},

    {"Inches"                               ,   "インチ"},
    
    {"Pixels"                               ,   "ピクセル"},
    
    {"cm"                                   ,   "センチ"},

    {"Top"                                  ,   "上(&T):"},
    
    {"Left"                                 ,   "左(&L):"},

    {"Bottom"                               ,   "下(&M):"},
    
    {"Right"                                ,   "右(&R):"},
    
    {"Header"                               ,   "ヘッダー(&D):"},
    
    {"Footer"                               ,   "フッター(&F):"},
    
    {"Center on Page"                       ,   "ページ中央"},

    {"Horizontally"                         , "水平方向(&Z)"},

    {"Vertically"                           , "垂直方向(&E)"},
   
    {"PageSetupMarginsPanelWidth"           , "360"},

    {"PageSetupMarginsPanelHeight"          , "275"},

    {"Print"                                , "印刷"},

    {"Page headers"                         , "ページ・ヘッダー(&H)"}, 

    {"Row headers"                          , "行ヘッダー(&R)"},

    {"Column headers"                       , "列ヘッダー(&U)"},

    {"Repeat headers on every page"         , "行、列、ページ・アイテムのヘッダーを各ページで繰返し(&R)"},

    {"Repeat crosstab title on every page"  , "クロス集計タイトル、サブタイトルおよび脚注を全ページに適用(&P)"},

    {"Repeat table title on every page"     , "テーブル・タイトル、サブタイトルおよび脚注を全ページに適用(&P)"},

    {"Crosstab Page Order"                  , "クロス集計のページ順:"},

    {"Table Page Order"                     , "テーブルのページ順:"},

    {"Down, then Across"                    , "縦から横(&D)"},

    {"Across, then Down"                    , "横から縦(&C)"},

    {"Crosstab"                             , "クロス集計"},

    {"Table"                                , "テーブル"},

    {"Graph"                                , "グラフ"},
      
    {"crosstab titles text"                 , "クロス集計のタイトルを入力してください。"},  

    {"table titles text"                    , "テーブルのタイトルを入力してください。"},

    {"graph titles text"                    , "グラフのタイトルを入力してください。"}, 

    {"TitlePanelWidth"                      , "429"},

    {"TitlePanelHeight"                     , "275"},

    {"Show Title"                           , "タイトルの表示(&T)"},

    {"Show Subtitle"                        , "サブタイトルの表示(&U)"},

    {"Show Footnote"                        , "脚注の表示(&W)"},

    {"Title Font"                           , "タイトル・フォント(&L)"},

    {"Subtitle Font"                        , "サブタイトル・フォント(&O)"},

    {"Footnote Font"                        , "脚注フォント(&E)"}, 

    {"Title Font For FontButton"            , "タイトル・フォント"},

    {"Subtitle Font For FontButton"         , "サブタイトル・フォント"},

    {"Footnote Font For FontButton"         , "脚注フォント"},     

    {"Title TextField"                      , "タイトル"}, 

    {"Subtitle TextField"                   , "サブタイトル"}, 

    {"Footnote TextField"                   , "脚注"},
    
    {"preview"                              , "プレビュー(&V)"},

    {"OK"                                   , "OK"},

    {"cancel"                               , "取消"},

    {"help"                                 , "ヘルプ(&H)"},

    {"FontName"                             , "フォント名"},

    {"FontSize"                             , "フォント・サイズ"},

    {"BoldFont"                             , "太字"},

    {"FontUnderLine"                        , "下線"},

    {"FontColor"                            , "フォント色"},

    {"FillColor"                            , "塗りつぶし色"},

    {"FontColorButton"                      , "フォント"},

    {"FillColorButton"                      , "塗りつぶし"},

    {"ItalicFont"                           , "イタリック"},

    {"AL_Left"                              , "左"},

    {"AL_Center"                            , "中央"},

    {"AL_Right"                             , "右"},

    {"AL_Start"                             , "開始"},    

    {"Currency"                             , "通貨に設定"},

    {"Number"                               , "数値に設定"},

    {"Percent"                              , "パーセンテージに設定"},

    {"AddDecimal"                           , "小数の追加"},

    {"DelDecimal"                           , "小数の削除"},

    {"Wrap"                                 , "テキストの折返し"},

    {"DataBar"                              , "DataBarのオン/オフ切替え"},

    {"NumberCategories"                     , "カテゴリ(&C):"},

    {"NotSpecified"                         , "指定なし"},

    {"None"                                 , "なし"},
    
    {"Default"                              , "デフォルト"},

    {"Number"                               , "数値"},

    {"Currency"                             , "通貨"},     

    {"Percent"                              , "パーセンテージ"},     
    
    {"Scientific"                           , "関数"},        

    {"Custom"                               , "カスタム"},    
    
    {"Decimal Places:"                      , "小数点(&D):"},           

    {"Separator"                            , "桁区切りを使用(&U)"},           
    
    {"use1"                                 , "使用(&S)"},      

    {"use2"                                 , "使用(&E)"},          

    {"Negative"                             , "負の数値(&G)"},              

    {"Print Preview"                        , "印刷プレビュー"},
    {"Zoom:"                                , "ズーム(&Z):" },
    {"FitToPage"                            , "ページ合せ"},
    {"100%"                                 , "100%" },
    {"pnt"                                  , "印刷(&P)"},
    {"pageNumber"                           , "ページ {0}"},
    {"Close"                                , "閉じる(&C)"},
    {"First Page"                           , "最初のページ"},
    {"Last Page"                            , "最後のページ"},
    {"Next Page"                            , "次のページ"},
    {"Previous Page"                        , "前のページ"},

    // ZOE Bundle

    {"WhatToExport2"                        , "{0}および{1}について、エクスポートするページ・アイテムの組合せを選択します。"},

    {"WhatToExport"                         , "{0}について、エクスポートするページ・アイテムの組合せを選択します。"},

    {"WhatToPrint2"                         , "{0}および{1}について、印刷するページ・アイテムの組合せを選択します。"},
    
    {"WhatToPrint"                          , "{0}について、印刷するページ・アイテムの組合せを選択します。"},
    
    {"ExportSelection"                      , "エクスポート:"},

    {"PrintSelection"                       , "印刷:"},  
    
    {"CurrentSelections"                    , "ページ・アイテムの現在の選択(&C)"},
  
    {"PageDimPanelWidth"                    , "355"},

    {"All28"                                , "ページ・アイテムの{0}すべての組合せ(&A)"},

    {"SelectedCombinations"                 , "指定したページ・アイテムの組合せ(&S)"},

    {"PageDimension"                        , "ページ・アイテム(&P): "},

    {"SelectAll"                            , "すべて選択(&E)"},

    {"DeselectAll"                          , "すべて選択解除(&D)"},

    {"DimListWarning"                       , "{0}に対して1つ以上のメンバーを選択してください。"},

    // Page Setup Bundle

    {"title"                                , "印刷オプション"},

    {"pagesetup"                            , "ページ設定(&T)..."},

    {"PrintPanelWidth"                      , "406"},

    {"PrintPanelHeight"                     , "264"},

    {"pgsetup"                              , "ページ設定" },
       
    {"Header Font..."                       , "フォント(&F)"},

    {"Footer Font..."                       , "フォント(&O)"},

    {"Header Font Stripped"                 , "ヘッダー・フォント"},

    {"Footer Font Stripped"                 , "フッター・フォント"},

    {"HLeft"                                , "左(&L):"},
    {"HCenter"                              , "中央(&C):"},
    {"HRight"                               , "右(&R):"},
    {"FLeft"                                , "左(&E):"},
    {"FCenter"                              , "中央(&T):"},
    {"FRight"                               , "右(&G):"},

    {"HeaderLabel"                          , "ヘッダー:"},
    {"FooterLabel"                          , "フッター:"},

    {"BorderBelow"                          , "下枠線(&W):"},
    {"BorderAbove"                          , "上枠線(&D):"},

    {"NoLine"                               , "線なし"},
    {"LineWidth1"                           , "ピクセル1"},
    {"LineWidth2"                           , "ピクセル2"},
    {"LineWidth3"                           , "ピクセル3"},
    {"LineWidth4"                           , "ピクセル4"},
  
    {"HeaderFooterPanelWidth"               , "360"},

    {"HeaderFooterPanelHeight"              , "275"},
  
    {"HLADA"                                , "ヘッダー 左:"},
    {"HCADA"                                , "ヘッダー 中央:"},
    {"HRADA"                                , "ヘッダー 右:"},
    {"FLADA"                                , "フッター 左:"},
    {"FCADA"                                , "フッター 中央:"},
    {"FRADA"                                , "フッター 右:"},
    {"UnitsADA"                             , "単位:"},
    {"PortraitADA"                          , "向き 縦"},
    {"LandscapeADA"                         , "向き 横"},
    {"AdjustToADA"                          , "スケーリング 倍率"},
    {"FitToPagesWideADA"                    , "スケーリング ページ幅合せ"},
    {"ByPagesTallADA"                       , "スケーリング ページ高さ合せ"},
    {"ActualSizeADA"                        , "スケーリング 実寸大(100%)"},
    {"FitToPageADA"                         , "スケーリング ページ合せ"},
    {"PreserveTheRatioADA"                  , "スケーリング 縦横の比率を維持"},
    {"PreserveTheActualADA"                 , "スケーリング フォントの実サイズを維持"},
    {"DownThenAcrossADA"                    , "スケーリング 縦から横"},
    {"AcrossThenDownADA"                    , "スケーリング 横から縦"},

    {"PageSetupDialogWidth"                 , "400"},

    {"PageSetupDialogHeight"                , "380"},

    {"Page"                                 , "ページ" },

    {"Header/Footer"                        , "ヘッダー/フッター" },

    {"Sheet"                                , "シート" },

    {"Worksheet"                            , "ワークシート" },

    {"Print Prev"                           , "プレビュー(&V)"},

    {"Orientation"                          , "向き:"},

    {"Portrait"                             , "縦(&P)"},

    {"Landscape"                            , "横(&L)"},

    {"Title:"                               , "タイトル:"},

    {"Text:"                                , "テキスト・エリア:"},

    {"TitleEveryPage"                       , "各ページに印刷(&E)"},
        
    {"TitleFirstPage"                       , "最初のページにのみ印刷(&I)"},
        
    {"TextEveryPage"                        , "各ページに印刷(&R)"},
       
    {"TextLastPage"                         , "最後のページにのみ印刷(&S)"},

    {"Page Items:"                          , "ページ・アイテム:"},

    {"PageItemsCurrent"                     , "現在選択されているページ・アイテムを印刷(&C)"},
        
    {"PageItemsAll"                         , "すべてのページ・アイテムの組合せを印刷(&T)"},
    
    {"Scaling"                              , "スケーリング"},   

    {"Graph Scaling"                        , "グラフ"},

    {"Actual size(100%)"                    , "実寸大(100%)(&S)"},

    {"Fit to page"                          , "ページ合せ(&P)"},

    {"Preserve the ratio of height and width",  "縦横の比率を維持(&R)"},

    {"Preserve the actual font size"        ,   "実際のフォントサイズを維持(&C)"},

    {"Crosstab Scaling"                     ,   "クロス集計スケーリング:"},

    {"Table Scaling"                        ,   "テーブル・スケーリング:"},

    {"Adjust to"                            ,   "倍率(&J):"},

    {"% normal size"                        ,   "% 標準サイズ(&N)"},

    {"Fit to"                               ,   "合せる(&I):"},

    {"Pages Wide"                           ,   "ページ幅(&W):"},

    {"Pages Tall"                           ,   "ページ高さ(&T):"},

    {"tall"                                 ,   " 高さ(&T)"},

    {"Paper Size"                           ,   "用紙サイズ:"},

    {"Unknown"                              ,   "不明"},

    {"A5"                                   ,   "A5"},

    {"A4"                                   ,   "A4"},

    {"A3"                                   ,   "A3"},

    {"Letter"                               ,   "Letter"},

    {"Margins"                              ,   "マージン"},

    {"Measurement Units:"                   ,   "測定単位(&S):"},

    {"Units"                                ,   "単位(&U):"},

    {"Inches"                               ,   "インチ"},
    
    {"Pixels"                               ,   "ピクセル"},
    
    {"cm"                                   ,   "センチ"},

    {"Top"                                  ,   "上(&T):"},
    
    {"Left"                                 ,   "左(&L):"},

    {"Bottom"                               ,   "下(&M):"},
    
    {"Right"                                ,   "右(&R):"},
    
    {"Header"                               ,   "ヘッダー(&D):"},
    
    {"Footer"                               ,   "フッター(&F):"},
    
    {"Center on Page"                       ,   "ページ中央"},

    {"Horizontally"                         , "水平方向(&Z)"},

    {"Vertically"                           , "垂直方向(&E)"},
   
    {"PageSetupMarginsPanelWidth"           , "360"},

    {"PageSetupMarginsPanelHeight"          , "275"},

    {"Print"                                , "印刷"},

    {"Page headers"                         , "ページ・ヘッダー(&H)"}, 

    {"Row headers"                          , "行ヘッダー(&R)"},

    {"Column headers"                       , "列ヘッダー(&U)"},

    {"Repeat headers on every page"         , "行、列、ページ・アイテムのヘッダーを各ページで繰返し(&R)"},

    {"Repeat crosstab title on every page"  , "クロス集計タイトル、サブタイトルおよび脚注を全ページに適用(&P)"},

    {"Repeat table title on every page"     , "テーブル・タイトル、サブタイトルおよび脚注を全ページに適用(&P)"},

    {"Crosstab Page Order"                  , "クロス集計のページ順:"},

    {"Table Page Order"                     , "テーブルのページ順:"},

    {"Down, then Across"                    , "縦から横(&D)"},

    {"Across, then Down"                    , "横から縦(&C)"},

    {"Crosstab"                             , "クロス集計"},

    {"Table"                                , "テーブル"},

    {"Graph"                                , "グラフ"},
      
    {"crosstab titles text"                 , "クロス集計のタイトルを入力してください。"},  

    {"table titles text"                    , "テーブルのタイトルを入力してください。"},

    {"graph titles text"                    , "グラフのタイトルを入力してください。"}, 

    {"TitlePanelWidth"                      , "429"},

    {"TitlePanelHeight"                     , "275"},

    {"Show Title"                           , "タイトルの表示(&T)"},

    {"Show Subtitle"                        , "サブタイトルの表示(&U)"},

    {"Show Footnote"                        , "脚注の表示(&W)"},

    {"Title Font"                           , "タイトル・フォント(&L)"},

    {"Subtitle Font"                        , "サブタイトル・フォント(&O)"},

    {"Footnote Font"                        , "脚注フォント(&E)"}, 

    {"Title Font For FontButton"            , "タイトル・フォント"},

    {"Subtitle Font For FontButton"         , "サブタイトル・フォント"},

    {"Footnote Font For FontButton"         , "脚注フォント"},     

    {"Title TextField"                      , "タイトル"}, 

    {"Subtitle TextField"                   , "サブタイトル"}, 

    {"Footnote TextField"                   , "脚注"},
    
    {"preview"                              , "プレビュー(&V)"},

    {"OK"                                   , "OK"},

    {"cancel"                               , "取消"},

    {"help"                                 , "ヘルプ(&H)"},

    {"FontName"                             , "フォント名"},

    {"FontSize"                             , "フォント・サイズ"},

    {"BoldFont"                             , "太字"},

    {"FontUnderLine"                        , "下線"},

    {"FontColor"                            , "フォント色"},

    {"FillColor"                            , "塗りつぶし色"},

    {"FontColorButton"                      , "フォント"},

    {"FillColorButton"                      , "塗りつぶし"},

    {"ItalicFont"                           , "イタリック"},

    {"AL_Left"                              , "左"},

    {"AL_Center"                            , "中央"},

    {"AL_Right"                             , "右"},

    {"AL_Start"                             , "開始"},    

    {"Currency"                             , "通貨に設定"},

    {"Number"                               , "数値に設定"},

    {"Percent"                              , "パーセンテージに設定"},

    {"AddDecimal"                           , "小数の追加"},

    {"DelDecimal"                           , "小数の削除"},

    {"Wrap"                                 , "テキストの折返し"},

    {"DataBar"                              , "DataBarのオン/オフ切替え"},

    {"NumberCategories"                     , "カテゴリ(&C):"},

    {"NotSpecified"                         , "指定なし"},

    {"None"                                 , "なし"},
    
    {"Default"                              , "デフォルト"},

    {"Number"                               , "数値"},

    {"Currency"                             , "通貨"},     

    {"Percent"                              , "パーセンテージ"},     
    
    {"Scientific"                           , "関数"},        

    {"Custom"                               , "カスタム"},    
    
    {"Decimal Places:"                      , "小数点(&D):"},           

    {"Separator"                            , "桁区切りを使用(&U)"},           
    
    {"use1"                                 , "使用(&S)"},      

    {"use2"                                 , "使用(&E)"},          

    {"Negative"                             , "負の数値(&G)"},  

    {"NumberNotSpecifiedDesc", "指定したクロス集計のセルの数値フォーマットは変更されません。"},     

    {"NumberNotSpecifiedDesc_noCrosstab", "数値フォーマットは変更されません。"},     

    {"NumberNotSpecifiedDescTable", "指定したテーブルのセルの数値フォーマットは変更されません。"},    

    {"NumberNoneDescription", "フォーマットはロケールに基づいて番号付けします。"},  
        
    {"DateNotSpecifiedDesc", "指定したクロス集計のセルの日付フォーマットは変更されません。"},     

    {"DateNotSpecifiedDescTable", "指定したテーブルのセルの日付フォーマットは変更されません。"},    

    {"DateNoneDescription", "フォーマットはロケールに基づいて日付設定します。"},

    {"Number Nono description", "「なし」フォーマットはロケールに基づいて番号付けします。"},   

    {"Number Default description", "「デフォルト」フォーマットは管理者の設定に基づいて番号付けし、次のフォーマットを使用します:"},      

    {"NumberFormatError", "数値フォーマット文字列が無効です。有効な数値フォーマットを入力してください。"},

    {"Scale"                                , "位取りの対象(&S)"},

    {"Quadrillions"                         , "1000兆"},

    {"Show 'Q' for quadrillions"            , "1000兆で{0}を表示(&W)"},

    {"Trillions"                            , "1兆"},

    {"Show 'T' for trillions"               , "1兆で{0}を表示(&W)"},

    {"Billions"                             , "10億"},

    {"Show 'B' for billions"                , "10億で{0}を表示(&W)"},

    {"Millions"                             , "100万"},

    {"Show 'M' for millions"                , "100万で{0}を表示(&W)"},

    {"Thousands"                            , "1000"},

    {"Show 'K' for thousands"               , "1000で{0}を表示(&W)"},

    {"Use currency symbol"                  , "通貨記号を使用(&U):"},

    {"NumberType"                           , "タイプ(&T):"},

    {"Delete"                               , "削除(&L)"},
    
    {"Edit Type"                            , "タイプの編集(&E):"},

    {"Insert"                               , "挿入(&I)"},

    {"Add"                                  , "追加(&D)"},

    {"comma"                                , ",                                                    (カンマ)     "},
 
    {"."                                    , ".                                                      (ピリオド)"},
  
    {"$"                                    , "$                                             (ドル記号)"},
 
    {"0"                                    , "0            (先行/後続のゼロを含む)"},
 
    {"9"                                    , "9       (先行/後続のゼロを抑制)"},
 
    {"D"                                    , "D                              (小数点)"},
 
    {"S"                                    , "S                                      (先行マイナス)"},
 
    {"G"                                    , "G                                  (グループ区切り文字)"},
 
    {"C"                                    , "C                                        (ISO通貨)"},
 
    {"L"                                    , "L                                      (地域通貨)"},
 
    {"U"                                    , "U                                       (二重通貨)"},
 
    {"NumberFormatPanelWidth"               , "331"},
  
    {"NumberFormatPanelHeight"              , "267"},
  
    {"FormatPreviewPanelHeight"             ,  "40"} 

}; 

/**
 * Returns the Object[][] containing all the key, value
 * pairs for this resource bundle.
 *
 * @return Object[][] - an array of an array of key, value Objects
 */
@Override
protected Object[][] getContents() { return resources; }
}
