/*
 * Supplies Japanese message text for the file adapter's error codes through the standard
 * ListResourceBundle mechanism. Each public constant holds a numeric code string that also serves
 * as the lookup key. getContents hands the key and message table to the ResourceBundle base class,
 * and callers fetch a message by passing one of the constants to getString. The base class reads
 * the table lazily on the first lookup.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class through its _ja name suffix when the requested locale
 * resolves to Japanese.
 */
public class FileAdapterBundle_ja
  extends ListResourceBundle {

  /**
   * Codes run contiguously from 14800 to 14825, 26 keys in all, and each appears in exactly one
   * row of sMessageStrings; a key with no row makes getString throw MissingResourceException
   * unless a parent bundle supplies it.
   */
  public static final String EXC_OP_NOT_SUPPORTED
    = "14800";
  public static final String EXC_BIND_ERR
    = "14801";
  public static final String EXC_DIR_EXISTS_IN_REBIND
    = "14802";
  public static final String EXC_LOOKUP_ERR
    = "14803";
  public static final String EXC_UNBIND_DIR
    = "14804";
  public static final String EXC_DELETE_FAILED
    = "14805";
  public static final String EXC_RENAME_FAILED
    = "14806";
  public static final String EXC_CREATE_DIR_FAILED
    = "14807";
  public static final String EXC_DELETE_DIR_FAILED
    = "14808";
  public static final String EXC_GETOBJ_ERR
    = "14809";
  public static final String EXC_GET_ATTRS_ERR
    = "14810";
  public static final String EXC_MOD_ATTRS_ERR
    = "14811";
  public static final String EXC_COPY_TO_SUBDIR
    = "14812";
  public static final String EXC_COPY_MOVE_ERR
    = "14813";
  public static final String EXC_CLOSE
    = "14814";
  public static final String EXC_ANONYMOUS_SHARED_BY_NAMED
    = "14815";
  public static final String EXC_NAMED_REF_NOT_EXISTS
    = "14816";
  public static final String EXC_NO_ROOT_PATH
    = "14817";
  public static final String EXC_NO_ZIP_FILE
    = "14818";
  public static final String EXC_ZIP_IO_ERR
    = "14819";
  public static final String EXC_ROOT_PATH_NOT_EXISTS
    = "14820";
  public static final String EXC_ROOT_PATH_NOT_DIRECTORY
    = "14821";
  public static final String EXC_XML_PARSE
    = "14822";
  public static final String EXC_SEARCH_ERR
    = "14823";
  public static final String EXC_INVALID_FOLDER
    = "14824";
  public static final String EXC_CIRCULAR_REFERENCE
    = "14825";

  /**
   * Returns the static table itself; ListResourceBundle copies the pairs into its own lookup map
   * the first time a key is requested, so this is effectively read once per bundle instance.
   */
  @Override
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Each row is a {key, message} pair with the key first. The constants it uses are compile-time
   * constants, so declaring this array after getContents causes no initialization-order problem. A
   * null key or message makes the first lookup fail with NullPointerException, and a repeated key
   * keeps only the later row.
   */
  private static final Object[][] sMessageStrings = {

    {
      EXC_OP_NOT_SUPPORTED,
      "この操作は現在サポートされていません。"},
    {
      EXC_BIND_ERR,
      "バインド中に入出力エラーが発生しました。"},
    {
      EXC_DIR_EXISTS_IN_REBIND,
      "ディレクトリとしてバインド済の名前にファイルをバインドできません。"},
    {
      EXC_LOOKUP_ERR,
      "参照中に入出力エラーが発生しました"},
    {
      EXC_UNBIND_DIR,
      "<code>unbind</code>メソッドを使用してディレクトリを削除できません。"},
    {
      EXC_DELETE_FAILED,
      "ファイルシステムから指定されたファイルを削除しようとしましたが失敗しました。"},
    {
      EXC_RENAME_FAILED,
      "ファイルシステム上で指定されたファイルを名前変更しようとしましたが失敗しました。"},
    {
      EXC_CREATE_DIR_FAILED,
      "ファイルシステム上に指定されたファイルを作成しようとしましたが失敗しました。"},
    {
      EXC_DELETE_DIR_FAILED,
      "ファイルシステムから指定されたディレクトリを削除しようとしましたが失敗しました。"},
    {
      EXC_GETOBJ_ERR,
      "getObject中に入出力エラーが発生しました。"},
    {
      EXC_GET_ATTRS_ERR,
      "getAttribute中に入出力エラーが発生しました。"},
    {
      EXC_MOD_ATTRS_ERR,
      "modifyAttribute中に入出力エラーが発生しました。"},
    {
      EXC_COPY_TO_SUBDIR,
      "ディレクトリを子ディレクトリにコピーもしくは移動できません。"},
    {
      EXC_COPY_MOVE_ERR,
      "コピーもしくは移動中に入出力エラーが発生しました。"},
    {
      EXC_CLOSE,
      "アクティブなファイルをクローズできません。"},
    {
      EXC_ANONYMOUS_SHARED_BY_NAMED,
      "無名オブジェクトは名前付きオブジェクトと無名オブジェクトによって共有できません。"},
    {
      EXC_NAMED_REF_NOT_EXISTS,
      "名前付きの集計オブジェクトは削除されました。"},
    {
      EXC_NO_ROOT_PATH,
      "ルート・パスは指定されませんでした。"},
    {
      EXC_NO_ZIP_FILE,
      "ZIPもしくはJARファイルが指定されませんでした。"},
    {
      EXC_ZIP_IO_ERR,
      "ZIPもしくはJARファイルの読取り中に入出力エラーが発生しました。"},
    {
      EXC_ROOT_PATH_NOT_EXISTS,
      "ルート・パスが存在しません。"},
    {
      EXC_ROOT_PATH_NOT_DIRECTORY,
      "指定されたルート・パスはディレクトリではありません。"},
    {
      EXC_XML_PARSE,
      "XMLファイルの解析中にエラーが発生しました"},
    {
      EXC_SEARCH_ERR,
      "search中に入出力エラーが発生しました。"},
    {
      EXC_INVALID_FOLDER,
      "無効なフォルダ・パスです。"},
    {
      EXC_CIRCULAR_REFERENCE,
      "オブジェクト階層に循環参照が検出されました。"}
  };
}
