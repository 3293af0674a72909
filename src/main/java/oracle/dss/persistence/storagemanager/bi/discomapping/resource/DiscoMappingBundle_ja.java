/*
 * Japanese (suffix ja) message texts for the Discoverer storage mapping errors, given to
 * ListResourceBundle as key and text pairs by getContents and found through getString by the
 * numeric keys.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_ja extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  /**
   * The key strings are what getString receives; a key outside 14850 to 14857 is not in this
   * table, so it is looked up in the parent bundle, and the lookup fails with
   * MissingResourceException if no bundle has it.
   */
  public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";
  public static final String EXC_AUTHENTICATION_DRIVER = "14852";
  public static final String EXC_PLUGGABLE_DRIVER = "14853";
  public static final String EXC_OBJ_NOT_FOUND = "14854";
  public static final String EXC_OP_NOT_SUPPORTED = "14855";
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // Returns the static array itself.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "ワークシートをロードできません。"}, {EXC_CANNOT_LOAD_WORKBOOK, "ワークブックをロードできません。"}, {EXC_AUTHENTICATION_DRIVER, "プラッガブル認証ドライバが例外をスローしました。"}, {EXC_PLUGGABLE_DRIVER, "プラッガブル接続ドライバが例外をスローしました。"}, {EXC_OBJ_NOT_FOUND, "オブジェクトが見つかりません。"}, {EXC_OP_NOT_SUPPORTED, "この操作は現在サポートされていません。"}, {EXC_CANNOT_INIT_SM, "Discovererベースのストレージ・マネージャを初期化できません。理由: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "Discovererベースのストレージ・マネージャでワークブックを保存できません。"}};

  /**
   * Fixed English text with no key in the table.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
