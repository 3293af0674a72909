/*
 * Supplies Japanese message text for exception keys through the standard ResourceBundle locale
 * lookup. The static initializer fills one table of key and message pairs. getContents hands that
 * table to ListResourceBundle, which turns it into a key map the first time a message is asked
 * for. The class holds no other state, and every instance shares the same table. Many values are
 * patterns with numbered placeholders such as {0}, so they read as finished text only once
 * arguments are put in their places.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class from the base name plus the _ja suffix when a Japanese
 * locale is requested, and creates it through the implicit public no-argument constructor. A key
 * not listed here falls through to the parent bundle in the chain. A key missing from every bundle
 * in the chain makes getString throw MissingResourceException.
 */
public final class ExceptionBundle_ja extends ListResourceBundle
{
    /**
     * Each row holds two Strings, the key first and the message second. The field is assigned once
     * in the static initializer, so it is already set before any instance can be built or asked
     * for its contents.
     */
    static private final Object[][] _contents;

    /**
     * ListResourceBundle calls this when a bundle instance first needs its lookup map, that is, on
     * the first getObject, getString or getKeys. It is not called on every lookup: the rows are
     * copied into a hash map at that point, and later lookups on the same instance read only that
     * map.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every bundle instance and
        // any direct caller of this public method see the same rows. A bundle that has already
        // built its map keeps answering from that map, whatever later happens to this array.
        return _contents;
    }

    /**
     * Runs once when the class is initialized, which the JVM completes before the first instance
     * exists, so getContents never returns null. The arguments for a pattern fill its placeholders
     * by index. For example, ErrorDescription given P, Q, R and S reads "P: Q、R(S)".
     */
    static
    {
        // Keys match exactly, spaces included, as in "11g method". Placeholder indexes follow
        // argument position, not text order: given X, a and b, BranchAWAttached shows {0}, then
        // {2}, then {1}, so b appears before a. A key ending in _1 or _2 carries that many
        // placeholders, as LevelNotFound_2 uses {0} and {1}. InvalidLoadObject appears twice; when
        // the map is built the later pair replaces the earlier, so that key returns the message
        // with {0}. Short codes such as ENG map to themselves.
        _contents = new Object[][] {
            { "11g method", "このメソッドは、11gの互換モードでのみコールできます" }, 
            { "10g method", "このメソッドは、10gの互換モードでのみコールできます" }, 
            { "UnsupportedFeature", "リクエストされた機能はサポートされていません" }, 
            { "UnsupportedFeature2", "リクエストされた機能はサポートされていません: \"{0}\"" }, 
            { "UnsupportedOperation", "リクエストされた操作はサポートされていません" }, 
            { "UnsupportedOperation2", "リクエストされた操作はサポートされていません: \"{0}\"" }, 
            { "UnmatchedInputs", "ソース・インスタンスには、不一致の入力があります" }, 
            { "DataProviderMismatch", "別のDataProvidersのソース・インスタンスを結合できません" }, 
            { "NonNullStringValueExpected", "NULL以外の文字列値が必要です" }, 
            { "CursorManagerSpecificationExpired", "CursorManagerSpecificationは無効です" }, 
            { "TemplateLocked", "テンプレート・オブジェクトは別のトランザクションによってロックされています" }, 
            { "PrepareLock", "同じ親を持つ別のサブトランザクションが準備されています。サブトランザクションの準備に失敗するか、コミットまたはロールバックされるまで、同じ親のサブトランザクションを準備することはできません。" }, 
            { "ObjectLock", "このオブジェクトは別のトランザクションによってロックされています" }, 
            { "NotCommittable", "このトランザクションはコミットできません: \"{0}\"" }, 
            { "ServerPrepareError", "サーバーは、クエリーが無効であると判断し、トランザクションの準備ステップを拒否しました" }, 
            { "InvalidIncrementalChanges", "データが最後にサーバーに送信された時間以降に行われた増分変更は無効です。" }, 
            { "WriteLock", "現在のオブジェクトに対するロックは取得できません" }, 
            { "NotPrepared", "トランザクションは準備されていないため、コミットできません" }, 
            { "TransactionInactive", "トランザクションが非アクティブのため、操作に失敗しました" }, 
            { "TransactionalObjectInvalid", "現在のトランザクションではオブジェクトは無効です" }, 
            { "MustCommitIncrementalTransaction", "アクティブな増分トランザクションがあるため、操作に失敗しました" }, 
            { "ActiveSubtransactions", "アクティブなサブトランザクションがあるため、操作に失敗しました" }, 
            { "CommitWarnings", "トランザクションは正常にコミットされましたが、警告があります: \"{0}\"" }, 
            { "BuildWarnings", "ビルドに警告があります: \"{0}\"" }, 
            { "BranchActive", "UserSessionにブランチがすでに存在しているためブランチを作成できません" }, 
            { "BranchAWAttached", "AW \"{0}\"はすでにブランチでアタッチされており、attachType \"{2}\"と競合しているため、attachType \"{1}\"を持つブランチではアタッチできません" }, 
            { "UnexpectedError", "予期しないエラーが発生しました: \"{0}\"" }, 
            { "TaskInterrupted", "現在のタスクは中断されました: \"{0}\"" }, 
            { "ObjectClosed", "オブジェクトは閉じられました" }, 
            { "ObjectClosedWithMessage", "オブジェクトは閉じられました: \"{0}\"" }, 
            { "ServerError", "サーバーでエラーが発生しました" }, 
            { "ServerErrorWithMessage", "サーバーでエラーが発生しました: \"{0}\"" }, 
            { "ErrorDescription", "{0}: {1}、{2}({3})" }, 
            { "ErrorStack", "クラス{0}にエラーがあります\nサーバー・エラーの説明:\n{1}" }, 
            { "Olapi", "OLAPI" }, 
            { "CorbaSystem", "CORBAシステム" }, 
            { "UnknownError", "不明のエラー" }, 
            { "ExpressFailure", "OLAP Servicesが失敗しました" }, 
            { "ExpressFatal", "OLAP Servicesの致命的エラー" }, 
            { "ExpressTerminate", "OLAP Servicesの終了" }, 
            { "ENG", "ENG" }, 
            { "MDP", "MDP" }, 
            { "OES", "OES" }, 
            { "ECM", "ECM" }, 
            { "DPR", "DPR" }, 
            { "TRN", "TRN" }, 
            { "DEF", "DEF" }, 
            { "CUR", "CUR" }, 
            { "SPL", "SPL" }, 
            { "CTL", "CTL" }, 
            { "INI", "INI" }, 
            { "SCO", "SCO" }, 
            { "INT", "INT" }, 
            { "SEL", "SEL" }, 
            { "EXP", "EXP" }, 
            { "Generic", "一般" }, 
            { "NullStatus", "NULLステータス" }, 
            { "MetadataErrorHeader", "メタデータ・オブジェクトが無効です:\n" }, 
            { "MetadataError_2", "オブジェクト\"{0}\"は無効です: \"{1}\"\n" }, 
            { "MetadataHasMoreErrors", "複数のエラーが発生しましたが、レポートできませんでした。" }, 
            { "AggregationDimensionNotInCube_2", "集計ステップを追加できません: ディメンション\"{0}\"はベース・キューブ\"{1}\"のディメンションではありません。" }, 
            { "AggregationSpecificationNotFound_1", "ベース・キューブ\"{0}\"で集計仕様が見つかりませんでした。" }, 
            { "EndDateBadDatatype", "END DATE式のデータ型はDATEである必要があります。" }, 
            { "TimeSpanBadDatatype", "TIME SPAN式のデータ型はNUMBERである必要があります。" }, 
            { "HierarchyNotUnsolvedForAddLevel_1", "階層\"{0}\"は解決済の階層であるため、この階層にはレベルを追加できません。\nレベルは未解決の階層にのみ追加できます。" }, 
            { "HierarchyNotUnsolvedForCopy_1", "階層\"{0}\"は解決済の階層であるため、この階層はコピーできません。\nコピーできるのは、未解決の階層のみです。" }, 
            { "HierarchyNotSolvedForValueHierarchy_1", "階層\"{0}\"は未解決の階層であるため、この階層に対してMdmValueHierarchyは作成できません。\nMdmValueHierarchyを作成できるのは、解決済の階層に対してのみです。" }, 
            { "HierarchyNotSkipLevel_1", "NULL値可能なカスタム・レベルを追加する前に、階層\"{0}\"のMtmHierarchyMapをスキップ・レベルとして宣言する必要があります。" }, 
            { "LevelNotFound_2", "指定されたレベル\"{0}\"は階層\"{1}\"のコンポーネントではありません。" }, 
            { "HierarchyNotFound_2", "指定された階層\"{0}\"は1次ディメンション\"{1}\"のコンポーネントではありません。" }, 
            { "CustMembNoLocal", "カスタム・メンバーおよびカスタム・メジャーはローカル値モードではサポートされていません" }, 
            { "InvalidAttributeValue", "値\"{0}\"は属性\"{1}\"の許容値のいずれでもありません" }, 
            { "UnmodifiableAttribute", "作成後に、属性\"{0}\"は\"{1}\"で変更できません" }, 
            { "UpdateNotSupported", "メタデータ更新はサーバーによってサポートされていません" }, 
            { "DimensionAlreadyDeployed", "ディメンション\"{0}\"にはすでにPrimaryDimensionOrganizationがあります" }, 
            { "CubeAlreadyDeployed", "キューブ\"{0}\"にはすでにCubeOrganizationがあります" }, 
            { "DuplicateMetadataID", "\"{0}\"はすでに存在します" }, 
            { "ObjectAlreadyInList", "\"{2}\"に対する\"{1}\"リストに\"{0}\"がすでに組み込まれています" }, 
            { "MetadataRenameNotSupported", "OLAPクライアントが接続しているOracleデータベースのバージョンのメタデータ・オブジェクト名を変更できません。" }, 
            { "ObjectTypeMismatch", "オブジェクト\"{0}\"に対して無効なオブジェクト・タイプです。必要なタイプは{1}ですが、検出されたのは{2}です" }, 
            { "InvalidPartitionLevel", "SubPartitionLevel \"{0}\"は、AWCubeOrganization  \"{1}\"に追加できません" }, 
            { "InvalidIdentifier", "識別子\"{0}\"は無効です" }, 
            { "InvalidValue", "引数値\"{0}\"は次の値のいずれかである必要があります: ({1})。" }, 
            { "ValueExpected", "NULL値は使用できません。" }, 
            { "MinimumLengthArrayExpected", "配列に必要な最小長に達しませんでした。" }, 
            { "TwoElementsExpected", "配列には少なくとも2つの要素が必要です。" }, 
            { "InvalidArguments", "無効な引数 :  \"{0}\"" }, 
            { "UnknownRowFunction", "不明な行関数: \"{0}\"" }, 
            { "UnknownOLAPFunction", "不明なOLAP関数: \"{0}\"" }, 
            { "UnknownConditionFunction", "不明な条件関数:\"{0}\"" }, 
            { "UnknownQueryFunction", "不明なクエリー関数: \"{0}\"" }, 
            { "InvalidLoadObject", "無効なロード・オブジェクト" }, 
            { "SyntaxError", "行{1}、列{2}で構文エラー\"{0}\"が発生しました" }, 
            { "GenericSyntaxError", "構文エラー" }, 
            { "AmbiguousColumnName", "曖昧な列名\"{0}\"" }, 
            { "UnexpectedSyntaxError", "解析中のエラー: \"{0}\"" }, 
            { "ParsingError1", "行{1}、列{2}で\"{0}\"が発生しました。\n予期していた値:\n {3}" }, 
            { "ParsingError2", "行{1}、列{2}で\"{0}\"が発生しました。\n次のいずれかを予期していました:\n {3}" }, 
            { "InvalidViewObject", "オブジェクトのビューを作成できません: \"{0}\"" }, 
            { "InvalidLoadObject", "オブジェクトのデータをロードできません: \"{0}\"" }, 
            { "DatatypeMismatch", "データ型が一致しません: {0}が予想されましたが{1}です" }, 
            { "BadDatatype", "無効なデータ型\"{0}\"" }, 
            { "UnknownDataType", "不明なデータ型\"{0}\"" }, 
            { "BadDateFormat", "日付リテラルの書式はYYYY-MM-DDである必要があります: \"{0}\"" }, 
            { "BadTimestampFormat", "タイムスタンプ・リテラルの書式はYYYY-MM-DD HH:MM:SS (+|-) HHMMである必要があります: \"{0}\"" }, 
            { "BadIntegerValue", "整数値{0}は{1}と{2}の間の整数である必要があります" }, 
            { "DateOrTimestampExpected", "データ型はDATEまたはTIMESPANである必要があります" }, 
            { "WrongDataProvider", "式およびクエリーは単一のDataProviderでのみ使用できます" }, 
            { "AlreadyInBuildProcess", "1つのBuildSubProcessesは1つのBuildProcessにのみ属することができます" }, 
            { "ArraySizeMismatch", "ディメンションと条件配列のサイズが対応しません" }, 
            { "DuplicateDimension", "ディメンション\"{0}\"が条件内で2回以上参照されました" }, 
            { "SyntaxTypeMismatch", "構文タイプが一致していません: 必要なタイプは{0}ですが、{1}が検出されました" }, 
            { "SyntaxTypeMismatch2", "構文タイプが一致していません: 必要なタイプは{0}または{1}ですが、{2}が検出されました" }, 
            { "BadBinaryOperator", "式のバイナリ演算子\"{0}\"が無効です" }, 
            { "InvalidXML", "XML解析中にエラーが発生しました" }, 
            { "XMLLineColumn", "<行{0}、列{1}>: " }, 
            { "XMLObjectID", ", オブジェクト\"{0}\"" }, 
            { "InvalidXMLTopElement", "予期しないXML最上位レベル要素\"{0}\"" }, 
            { "InvalidXMLSubElement", "タグ\"{1}\"の予期しないXMLサブ要素\"{0}\"" }, 
            { "MissingXMLAttr", "タグ\"{1}\"のXML要素\"{0}\"がないか、空です" }, 
            { "MissingXMLAttrPair", "キー\"{1}\"とタグ\"{2}\"のXML属性\"{0}\"がないか、空です" }, 
            { "InvalidXMLAttr", "タグ\"{2}\"の予期しないXML属性\"{0}\" = \"{1}\"" }, 
            { "InvalidXMLObjectID", "要素タグ\"{0}\"のオブジェクトには有効な識別子がありません" }, 
            { "InvalidXMLObjectRef", "タグ\"{1}\"で見つかったオブジェクト参照\"{0}\"を解決できません" }, 
            { "MissingRequiredProp", "オブジェクト\"{1}\"の必須プロパティ\"{0}\"がありません " }, 
            { "UnsupportedProperty", "オブジェクト\"{2}\"のメタデータ・プロパティ\"{0}\" = \"{1}\"はこのコンテキストではサポートされていません" }, 
            { "XMLParseVersionBelowMin", "リーダー・バージョンが最小バージョン11.0.0.0.0を下回るためXMLを解析できません。" }, 
            { "XMLWriteVersionBelowMin", "互換性バージョンまたはターゲット・バージョンが設定下限の11.0.0.0.0を下回るため、XMLを書き込めません。" }, 
            { "InvalidSchema", "オブジェクト\"{1}\"の名前\"{0}\"のスキーマが存在しません" }, 
            { "UnsupportedTypeConversion", "オブジェクト\"{1}\"に対してオブジェクト・タイプ\"{0}\"のアップグレードはサポートされていません" }, 
            { "UnsupportedPropConversion", "オブジェクト\"{2}\"に対してプロパティ\"{0}\" = \"{1}\"のアップグレードはサポートされていません" }, 
            { "UnsupportedSourceMapConversion", "オブジェクト\"{0}\"に対して、1つ以上のソース・マッピングを持つオブジェクトのアップグレードはサポートされていません" }, 
            { "UnsupportedSourceColumnsConversion", "オブジェクト\"{0}\"に対して、複数の表にソース列をマップできません" }, 
            { "UnsupportedCubeDimMapConversion", "オブジェクト\"{0}\"に対して、マップされた無効なディメンションまたはレベルのCubeDimensionSourceExpressionを変換できません" }, 
            { "UpgradeException", "アップグレードに失敗しました。" }, 
            { "UpgradeNotSupportedException", "LegacyXMLConverterからのアップグレードはサポートされていません。" }, 
            { "ServerVersionMismatch", "サーバーのバージョンはクライアントのバージョンと互換性があります: \"{0}\"" }, 
            { "IDLVersionMismatch", "サーバーのIDLバージョンとクライアントのIDLバージョンに互換性がありません。" }, 
            { "InvalidRemoteStub", "リモート・スタブはOLAP Servicesに対して有効なスタブではありません。" }, 
            { "LocalHostAddress", "ローカル・ホストのアドレスを定義できません。" }, 
            { "UNSUPPORTED_SERVER", "92070より前のサーバー・バージョンはサポートされていません" }, 
            { "NOT_SUPPORTED", "サーバー・バージョン{0}によってサポートされていません" }, 
            { "NOT_VARRAY", "VARRAYのrpcstyleはサーバー・バージョン{0}によってサポートされていません" }, 
            { "BAD_HANDSHAKE", "OLAPIハンドシェイク障害です" }, 
            { "NULL_CONN", "JDBC接続がNULLであるため、データ・プロバイダの初期化に失敗しました" }, 
            { "BAD_CONN", "JDBC接続がオープンではないため、データ・プロバイダの初期化に失敗しました" }, 
            { "BOOT_FAIL", "OLAPIブートストラップ障害です" }, 
            { "UNKNOWN", "不明な例外" }, 
        };

    }
}
