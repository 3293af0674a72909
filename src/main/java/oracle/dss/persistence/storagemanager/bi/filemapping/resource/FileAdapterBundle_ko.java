/*
 * Provides the Korean messages for the file adapter's error codes as a ListResourceBundle. String
 * constants name each code, and the same strings key the rows of the message table that
 * getContents returns. Callers pass a constant to ResourceBundle.getString and receive the
 * localized text. The codes and keys are identical to those of the other locale bundles in this
 * package, so a constant from any of them finds the matching Korean message here.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for a Korean locale because of the _ko suffix; a key not
 * found here is looked up in the parent bundle, if the lookup chain provides one.
 */
public class FileAdapterBundle_ko
  extends ListResourceBundle {

  /**
   * Each constant's value doubles as the lookup key, so changing a value without changing its
   * table row breaks that message lookup.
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
   * The base class calls this to build its internal map on first use, then serves getString and
   * getKeys from that map.
   */
  @Override
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Rows pair a key constant with its Korean message; order among rows does not matter for lookup.
   * Every row must hold a non-null key and value, because ListResourceBundle rejects nulls with
   * NullPointerException when it loads the table. If two rows shared a key, the second would
   * silently replace the first.
   */
  private static final Object[][] sMessageStrings = {

    {
      EXC_OP_NOT_SUPPORTED,
      "이 작업은 현재 지원되지 않습니다."},
    {
      EXC_BIND_ERR,
      "바인드하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_DIR_EXISTS_IN_REBIND,
      "디렉토리로 이미 바인드된 이름을 가진 파일을 바인드할 수 없습니다."},
    {
      EXC_LOOKUP_ERR,
      "조회하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_UNBIND_DIR,
      "<code>unbind</code> 메소드를 사용하여 디렉토리를 삭제할 수 없습니다."},
    {
      EXC_DELETE_FAILED,
      "파일 시스템에서 지정된 파일 삭제를 실패했습니다."},
    {
      EXC_RENAME_FAILED,
      "파일 시스템에서 지정된 파일의 이름 바꾸기를 실패했습니다."},
    {
      EXC_CREATE_DIR_FAILED,
      "파일 시스템에서 지정된 디렉토리 생성을 실패했습니다."},
    {
      EXC_DELETE_DIR_FAILED,
      "파일 시스템에서 지정된 디렉토리 삭제를 실패했습니다."},
    {
      EXC_GETOBJ_ERR,
      "getObject를 수행하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_GET_ATTRS_ERR,
      "getAttribute을 수행하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_MOD_ATTRS_ERR,
      "modifyAttribute을 수행하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_COPY_TO_SUBDIR,
      "해당 하위 항목으로 디렉토리를 복사하거나 이동할 수 없습니다."},
    {
      EXC_COPY_MOVE_ERR,
      "복사하거나 이동하는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_CLOSE,
      "활성 파일을 닫을 수 없습니다."},
    {
      EXC_ANONYMOUS_SHARED_BY_NAMED,
      "익명 객체는 이름이 지정된 객체와 익명 객체에 의해 공유될 수 없습니다."},
    {
      EXC_NAMED_REF_NOT_EXISTS,
      "이름이 지정된 합계 객체가 제거되었습니다."},
    {
      EXC_NO_ROOT_PATH,
      "루트 경로가 지정되지 않았습니다."},
    {
      EXC_NO_ZIP_FILE,
      "zip 또는 jar 파일이 지정되지 않았습니다."},
    {
      EXC_ZIP_IO_ERR,
      "zip 또는 jar 파일을 읽는 중 입/출력 오류가 발생했습니다."},
    {
      EXC_ROOT_PATH_NOT_EXISTS,
      "루트 경로가 존재하지 않습니다."},
    {
      EXC_ROOT_PATH_NOT_DIRECTORY,
      "지정된 루트 경로가 디렉토리가 아님"},
    {
      EXC_XML_PARSE,
      "XML 파일의 구문을 분석하는 중 오류 발생"},
    {
      EXC_SEARCH_ERR,
      "검색하는 중 입/출력 오류 발생"},
    {
      EXC_INVALID_FOLDER,
      "폴더 경로가 부적합합니다."},
    {
      EXC_CIRCULAR_REFERENCE,
      "객체 계층에 순환 참조가 감지되었습니다."}
  };
}
