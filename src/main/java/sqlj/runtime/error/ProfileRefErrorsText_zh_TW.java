/*
 * Provides Traditional Chinese message texts for the PRF error keys, with a companion "@sqlstate"
 * row for every key. No logic runs beyond returning the constant table, so callers get both the
 * message and its SQLSTATE by looking up two keys: the code, then the code with "@sqlstate"
 * appended.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * getBundle reaches this class for language zh with country TW. Keys missing here resolve through
 * the less specific bundles in the candidate chain.
 */
public class ProfileRefErrorsText_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array when it first needs a key and keeps its own map
   * afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * PRF-0010 takes three arguments, for example a statement text, 2 and 3. These fill {0}, {1} and
   * {2} by position. PRF-0015 and PRF-0017 take no arguments and share SQLSTATE 46000.
   */
  private static final Object[][] contents =
  {
    {"PRF-0001", "\u9810\u671f\u6558\u8ff0\u53e5 '{'{0}'}' \u900f\u904e executeUpdate \u57f7\u884c"},
    {"PRF-0001@sqlstate", "46130"},
    {"PRF-0009", "\u9810\u671f\u6558\u8ff0\u53e5 '{'{0}'}' \u900f\u904e executeQuery \u57f7\u884c"},
    {"PRF-0009@sqlstate", "46130"},
    {"PRF-0010", "\u9810\u671f\u6558\u8ff0\u53e5 '{'{0}'}' \u4f7f\u7528 {1} \u53c3\u6578, \u4f46\u627e\u5230 {2}"},
    {"PRF-0010@sqlstate", "46130"},
    {"PRF-0003", "\u9810\u671f\u6558\u8ff0\u53e5\u6c92\u6709 OUT \u53c3\u6578: '{'{0}'}'"},
    {"PRF-0003@sqlstate", "46130"},
    {"PRF-0004", "\u9810\u671f\u70ba\u53c3\u6578 {0} \u7684 ForUpdate iterator \u57f7\u884c\u8655\u7406, \u4f46\u70ba\u985e\u5225 {1}"},
    {"PRF-0004@sqlstate", "46130"},
    {"PRF-0005", "\u7121\u6cd5\u70ba RTStatement \u5efa\u7acb CallableStatement"},
    {"PRF-0005@sqlstate", "46110"},
    {"PRF-0006", "\u7121\u6cd5\u70ba RTStatement \u5efa\u7acb PreparedStatement"},
    {"PRF-0006@sqlstate", "46110"},
    {"PRF-0007", "\u7121\u6cd5\u5c07\u8cc7\u6599\u5eab {1} \u8f49\u63db\u6210\u5f9e\u5c6c\u7aef {0}"},
    {"PRF-0007@sqlstate", "22005"},
    {"PRF-0008", "\u975e\u9810\u671f\u547c\u53eb\u65b9\u6cd5 {0}"},
    {"PRF-0008@sqlstate", "46130"},
    {"PRF-0012", "\u9810\u671f\u6558\u8ff0\u53e5\u6709 OUT \u53c3\u6578: '{'{0}'}'"},
    {"PRF-0012@sqlstate", "46130"},
    {"PRF-0013", "iterator \u985e\u578b\u7121\u6548: {0}"},
    {"PRF-0013@sqlstate", "46120"},
    {"PRF-0014", "\u5efa\u69cb\u5b50 {0} \u767c\u751f\u672a\u9810\u671f\u7684\u7570\u5e38\u72c0\u6cc1: {1}"},
    {"PRF-0014@sqlstate", "46120"},
    {"PRF-0015", "\u76ee\u524d\u4f7f\u7528\u4e2d\u7684 SQL \u4f5c\u696d"},
    {"PRF-0015@sqlstate", "46000"},
    {"PRF-0016", "\u65b9\u6cd5 {0} \u767c\u751f\u672a\u9810\u671f\u7684\u7570\u5e38\u72c0\u6cc1: {1}"},
    {"PRF-0016@sqlstate", "46120"},
    {"PRF-0017", "\u7121\u6cd5\u5c07\u4f9d\u8868\u683c\u7d22\u5f15\u5316\u7684 PL/SQL \u8a2d\u6210 NULL"},
    {"PRF-0017@sqlstate", "46000"},
  };
}
