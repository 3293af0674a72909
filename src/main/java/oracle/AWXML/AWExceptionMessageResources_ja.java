/*
 * Supplies the Japanese message text for the AWXML error codes as a java.util.ListResourceBundle.
 * Each entry pairs a key of the form AWXML-ERR-NUM- plus six digits with a message pattern whose
 * {0} and {1} slots are filled by the code that formats it. The standard ResourceBundle lookup
 * matches the _ja suffix of the class name for a Japanese locale. That lookup creates the bundle
 * through the public no-argument constructor and then calls getContents to read the table. After
 * that, each key lookup goes through the map ListResourceBundle builds from the table.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * The class and its constructor must stay public, and the class must be concrete.
 * ResourceBundle.getBundle creates locale bundles reflectively, so a non-public class or
 * constructor would make the Japanese text silently unavailable. The lookup would then fall back
 * to a less specific bundle, if one exists. When a key is absent here, lookup moves to the parent
 * bundle that getBundle attached, if any. If no bundle in the chain has the key, getString throws
 * MissingResourceException, so new codes must be added to every bundle that is expected to carry
 * them.
 */
public class AWExceptionMessageResources_ja extends ListResourceBundle
{

   /**
    * Left empty because all state is the static contents table. The constructor exists only so
    * that reflective instantiation by the bundle loader succeeds.
    */
   public AWExceptionMessageResources_ja()	{}

   /**
    * Returns the shared static array itself rather than a copy, so every instance hands back the
    * same rows. ListResourceBundle calls this once, on the first key lookup, and copies the pairs
    * into its own map. Edits made to the array after that first lookup therefore do not change
    * what that bundle instance returns.
    */
   public Object[][] getContents()
   {
      // Each row must hold exactly a String key followed by its message. ListResourceBundle throws
      // NullPointerException while building its map if either element of a row is null. That
      // failure surfaces on the first lookup of any key, not on the faulty key alone.
      return contents;
   }

   static final Object[][] contents =
   {
              {"AWXML-ERR-NUM-000000",
                  "アナリティック・ワークスペース{0}の作成中にエラーが発生しました"},
              {"AWXML-ERR-NUM-000001",
                  "アナリティック・ワークスペース{0}のアタッチ中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-100000",
                  "キューブ{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-100001",
                  "キューブ{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-100002",
                  "スパース・タイプが無効です。「標準」または「圧縮」にする必要があります"},
              {"AWXML-ERR-NUM-100003",
                  "キューブにはディメンションがありません"},
              {"AWXML-ERR-NUM-100004",
                  "キューブにはデフォルトの集計定義が必要です"},
              {"AWXML-ERR-NUM-100005",
                  "CubeDimRefにはディメンション参照{0}がありません"},
              {"AWXML-ERR-NUM-100006",
                  "ディメンションはすでにキューブ{0}の一部です: {1}"},
              {"AWXML-ERR-NUM-100007",
                  "キューブ{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-110000",
                  "集計定義{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110001",
                  "集計定義{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110002",
                  "親集計定義{0}でディメンション参照が重複しています: {1}"},
              {"AWXML-ERR-NUM-110003",
                  "集計階層指定{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110004",
                  "集計階層指定{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110005",
                  "集計モデル参照{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110006",
                  "集計モデル参照{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-110007",
                  "集計演算子{0}が無効です"},
              {"AWXML-ERR-NUM-110008",
                  "集計階層指定: {0}はディメンションまたは階層のリストを指定する必要があります"},

              {"AWXML-ERR-NUM-120000",
                  "割当て定義{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-120001",
                  "割当て定義{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-120002",
                  "割当て階層指定{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-120003",
                  "割当て階層指定{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-120004",
                  "親割当て定義{0}でディメンション参照が重複しています: {1}"},
              {"AWXML-ERR-NUM-120005",
                  "割当て演算子{0}が無効です"},

              {"AWXML-ERR-NUM-130000",
                  "予測定義{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-130001",
                  "予測定義{0}の削除中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-140000",
                  "メジャー{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-140001",
                  "メジャー{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-140002",
                  "メジャー{0}の自動解決値が無効です。有効な値は「AUTO_SOLVE」、「NO_AUTO_SOLVE」または「DEFAULT」です"},
              {"AWXML-ERR-NUM-140003",
                  "メジャーで参照されたディメンションは、キューブ{0}の一部ではありません"},
              {"AWXML-ERR-NUM-140004",
                  "メジャー{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-150000",
                  "OLAPメジャー{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-150001",
                  "OLAPメジャー{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-150002",
                  "OLAPメジャー定義{0}のパラメータが指定されていません"},
              
              {"AWXML-ERR-NUM-160000",
                  "導出メジャー{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-160001",
                  "導出メジャー{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-160002",
                  "導出メジャー{0}の変更中にエラーが発生しました: {1}"},
              
              {"AWXML-ERR-NUM-200000",
                  "ディメンション{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200001",
                  "ディメンション{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200002",
                  "時間ディメンション{0}のEndDate属性がありません"},
              {"AWXML-ERR-NUM-200003",
                  "時間ディメンション{0}の期間属性がありません"},
              {"AWXML-ERR-NUM-200004",
                  "計算済メンバー{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200005",
                  "計算済メンバー{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200006",
                  "計算済メンバー{0}の変更中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200007",
                  "計算済メンバー参照{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200008",
                  "計算済メンバー参照{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-200009",
                  "ディメンション{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-210000",
                  "属性{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-210001",
                  "属性{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-210002",
                  "属性分類{0}の設定中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-210003",
                  "属性データ型{0}の設定中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-210004",
                  "属性{0}の作成中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-215000",
                  "属性の計画{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-215001",
                  "属性の投影{0}の削除中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-220000",
                  "レベル{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-220001",
                  "レベル{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-220002",
                  "レベル{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-230000",
                  "階層{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-230001",
                  "階層{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-230002",
                  "階層{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-235000",
                  "HierarchyLevel {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-235001",
                  "HierarchyLevel {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-235002",
                  "HierarchyLevel {0}にレベルがありません"},

              {"AWXML-ERR-NUM-300000",
                  "SolveGroup {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-300001",
                  "SolveGroup {0}の削除中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-310000",
                  "集計解決{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-310001",
                  "集計解決{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-320000",
                  "割当て解決{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-320001",
                  "割当て解決{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-320002",
                  "割当て解決{0}のコンポーネントがありません: {1}"},
              {"AWXML-ERR-NUM-330000",
                  "予測解決{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-330001",
                  "予測解決{0}の削除中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-400000",
                  "DimensionMapGroup {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400001",
                  "DimensionMapGroup {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400002",
                  "DimensionKeyMap {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400003",
                  "DimensionKeyMap {0}の変更中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400004",
                  "DimensionKeyMap {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400005",
                  "DimensionParentMap {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400006",
                  "DimensionParentMap {0}に階層が設定されていません"},
              {"AWXML-ERR-NUM-400007",
                  "DimensionParentMap {0}の変更中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400008",
                  "DimensionParentMap {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400009",
                  "AttributeSourceExpression {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400010",
                  "AttributeSourceExpression {0}の変更中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400011",
                  "AttributeSourceExpression {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-400012",
                  "マップには属性{0}への参照が必要です"},

              {"AWXML-ERR-NUM-500000",
                  "CubeMapGroup {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500001",
                  "CubeMapGroup {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500002",
                  "MeasureMap {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500003",
                  "MeasureMap {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500004",
                  "MeasureMap {0}のターゲット・メジャーが指定されていません"},
              {"AWXML-ERR-NUM-500005",
                  "MeasureMap {0}の変更中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500006",
                  "キューブ・ディメンション・マップ{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500007",
                  "キューブ・ディメンション・マップ{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-500008",
                  "キューブ・ディメンション・マップ{0}の変更中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-600000",
                  "モデル{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-600001",
                  "モデル{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-600002",
                  "モデルにはディメンション参照{0}がありません"},
              {"AWXML-ERR-NUM-600003",
                  "モデル・ディメンション参照{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-600004",
                  "モデル・ディメンション参照{0}の削除中にエラーが発生しました: {1}"},

              {"AWXML-ERR-NUM-700000",
                  "処理{0}はオブジェクト{1}で失敗しました"},
              {"AWXML-ERR-NUM-700001",
                  "{0}は有効な処理ではありません"},

              {"AWXML-ERR-NUM-800000",
                  "MeasureFolder {0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-800001",
                  "MeasureFolder {0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-800002",
                  "メジャー・フォルダは別のメジャー・フォルダでのみ所有できます。"},

              {"AWXML-ERR-NUM-900000",
                  "参照オブジェクト{0}はコレクション{1}にありません"},
              {"AWXML-ERR-NUM-900001",
                  "参照オブジェクト{0}はタイプ{1}ではありません"},
              {"AWXML-ERR-NUM-900002",
                  "{0}および{1}の親オブジェクトが不一致です"},
              {"AWXML-ERR-NUM-900003",
                  "有効な値は、「はい」または「いいえ」です"},
              {"AWXML-ERR-NUM-900004",
                  "アナリティック・ワークスペース・モードが無効です"},
              {"AWXML-ERR-NUM-900005",
                  "キー・ワード{0}が無効です"},
              {"AWXML-ERR-NUM-900006",
                  "名前{0}はすでに存在しています"},
              {"AWXML-ERR-NUM-900007",
                  "属性オブジェクトは{0}で許可されていません"},
              {"AWXML-ERR-NUM-900008",
                  "アナリティック・ワークスペース・コマンドの結果の取得中にエラーが発生しました"},
              {"AWXML-ERR-NUM-900009",
                  "ツール拡張のプロパティ{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900010",
                  "ツール拡張のプロパティ{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900011",
                  "言語: {0}は現在のAWではサポートされていません"},
              {"AWXML-ERR-NUM-900012",
                  "デフォルトの言語{0}の設定中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900013",
                  "言語{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900014",
                  "言語{0}の削除中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900015",
                  "索引{0}の作成中にエラーが発生しました: {1}"},
              {"AWXML-ERR-NUM-900016",
                  "索引{0}の削除中にエラーが発生しました: {1}"},
                
              {"AWXML-ERR-NUM-990000",
                  "内部エラー: {0}"},

              {"AWXML-ERR-NUM-999999",
                  "一般エラー"}
   };

}
