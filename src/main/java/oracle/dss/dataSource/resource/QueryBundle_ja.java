/*
 * Supplies the Japanese texts for data source query error messages as a ListResourceBundle. Java's
 * ResourceBundle lookup selects this class by its _ja suffix for a Japanese locale. Callers look
 * messages up by English text keys, and each returned text begins with a BIB code number.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so the base class supplies every lookup method, including
 * getString and the handling of keys not found here.
 */
public class QueryBundle_ja extends ListResourceBundle
{
  /**
   * Each row holds two entries: the lookup key and its Japanese text. A key must match the
   * caller's string exactly, including any trailing space or colon. For example, "submit failed: "
   * with the trailing space finds the BIB-9525 text, but "submit failed:" without it does not.
   * Texts with {0} or {1} use java.text.MessageFormat placeholder syntax. The bundle returns these
   * placeholders unfilled, so the caller must format the text with its arguments.
   */
  static final Object[][] resources =
  {
    {"Could not invoke evaluator", "BIB-9505 エバリュエータを起動できませんでした: {0}"},
    {"MetadataManager not set", "BIB-9506 MetadataManagerは設定されませんでした。"},
    {"No dimension source found for ", "BIB-9507 {0}のディメンション・ソースが見つかりませんでした。"},
    {"OLAP service could not read cursor", "BIB-9508 Oracle OLAPはカーソルを読み取れませんでした。"},
    {"OLAP service did not create cursor", "BIB-9509 Oracle OLAPはカーソルを作成できませんでした。"},
    {"OLAP source definition is not valid", "BIB-9510 OLAPソース定義は有効ではありません。"},
    {"Illegal pivot operation", "BIB-9511 ピボット操作が正しくありません。"},
    {"Illegal swap operation", "BIB-9512 入替え操作が正しくありません。"},
    {"Illegal swapEdges operation", "BIB-9513 エッジの入替え操作が正しくありません。"},
    {"Invalid dimension in findSelection", "BIB-9514 findSelectionに無効なディメンションがあります。"},
    {"No query defined", "BIB-9515 クエリーが定義されていません。"},
    {"Invalid measure specified", "BIB-9516 無効なメジャーが指定されました: {0}"},
    {"Could not undo: can't go back to null query", "BIB-9517 実行の取消ができませんでした。空のクエリーには戻れません。"},
    {"Could not set state: can't go back to null query", "BIB-9518 状態を設定できませんでした。空のクエリーには戻れません。"},
    {"Could not redo: can't go back to null query", "BIB-9519 再実行できませんでした。空のクエリーには戻れません。"},
    {"Invalid saved DataSource state", "BIB-9520 保存されたデータソースの状態が無効です。"},
    {"Could not commit OLAPI transaction", "BIB-9522 OLAPトランザクションをコミットできませんでした。"},
    {"Could not find property", "BIB-9523 プロパティを見つけることができませんでした。"},
    {"No measures found in database", "BIB-9524 データベースにメジャーがありません。"},
    {"submit failed: ", "BIB-9525 送信が失敗しました: {0}"},
    {"Invalid datatype", "BIB-9550 データ型が無効です。"},
    {"commit failed: ", "BIB-9526 コミットが失敗しました: {0}"},
    {"Could not prepare OLAPI transaction", "BIB-9527 OLAPトランザクションを準備できませんでした。"},
    {"Could not commit OLAPI transaction", "BIB-9528 OLAPトランザクションをコミットできませんでした。"},
    {"The OLAPI transaction is inactive", "BIB-9529 OLAPトランザクションはアクティブではありません。"},
    {"The OLAPI transaction was not prepared", "BIB-9530 OLAPトランザクションを準備できていません。"},
    {"Invalid hierarchy specified", "BIB-9531 無効な階層が指定されました: {0}"},
    {"Invalid dimension specified", "BIB-9532 無効なディメンションが指定されました: {0}"},
    {"Invalid level specified", "BIB-9533 無効なレベルが指定されました: {0}"},
    {"Invalid member specified", "BIB-9534 無効なメンバーが指定されました: {0}"},
    {"Invalid metadata specified", "BIB-9535 無効なメタデータが指定されました。"},
    {"Illegal layout", "BIB-9536 指定されたレイアウトが正しくありません。"},
    {"MetadataManager could not load persistable object", "BIB-9537 MetadataManagerは永続可能プロジェクトをロードできませんでした。"},
    {"OLAP service interrupted", "BIB-9538 データベースコールは中断されました。"},
    {"Illegal asymmetric selection applied", "BIB-9539 レイアウトと一貫性のない非対称の選択が適用されました。"},
	{"Cannot aggregate non-numeric measure.", "BIB-9542 数値以外のメジャーを集計できません。"},
	{"Feature not supported in this version of Oracle OLAP.", "BIB-9543 このバージョンのOracle OLAPではサポートされない機能です。"},
	{"A time dimension is missing end date attribute information.", "BIB-9544 時間ディメンションに終了日属性情報がありません。"},
	{"A time dimension is missing time span attribute information.", "BIB-9545 時間ディメンションに期間属性情報がありません。"},
	{"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 非対称の選択には、QDRにVARIESメンバー・タイプのないディメンションがない可能性があります。"},
	{"A Selection step could not be processed because it may be missing level information.", "BIB-9547 選択ステップの処理ができませんでした。レベル情報がない可能性があります: {0}, {1}"},
	{"The Query could not be loaded because it may be missing level information.", "BIB-9548 クエリーを実行できませんでした。レベル情報がない可能性があります。"},
	{"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 クエリーに欠落していたレベル情報が挿入されました。このクエリー、関連する計算および保存された選択の再保存を依頼してください: {0}"}
  };

  /**
   * ListResourceBundle calls this method to fill its key-to-text table on the first lookup. The
   * contents therefore cannot vary by call or by state.
   */
  protected Object[][] getContents()
  {
    // The shared static array itself is returned, not a copy. Any code holding the result can
    // change the rows seen by a table that has not been built yet.
    return resources;
  }
}
