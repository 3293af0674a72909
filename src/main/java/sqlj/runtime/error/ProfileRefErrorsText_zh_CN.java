/*
 * Holds Simplified Chinese message texts for the PRF error keys and, under each key plus
 * "@sqlstate", the SQLSTATE reported with that error. The table is built once when the class
 * loads, and getContents hands it to ListResourceBundle, which answers lookups from a map built
 * from these rows.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * getBundle tries this class first for language zh with country CN. It then falls back to less
 * specific candidates, such as a zh bundle and the base bundle, for keys absent here.
 */
public class ProfileRefErrorsText_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, so every call yields the same object.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * PRF-0007 places {1} before {0}. Arguments still bind by index, so the arguments a and b print
   * b first. The SQLSTATE rows group the errors: seven keys share 46130, three share 46120, and
   * PRF-0005 and PRF-0006 share 46110.
   */
  private static final Object[][] contents =
  {
    {"PRF-0001", "\u8bed\u53e5 '{'{0}'}' \u5e94\u901a\u8fc7 executeUpdate \u6765\u6267\u884c"},
    {"PRF-0001@sqlstate", "46130"},
    {"PRF-0009", "\u8bed\u53e5 '{'{0}'}' \u5e94\u901a\u8fc7 executeQuery \u6765\u6267\u884c"},
    {"PRF-0009@sqlstate", "46130"},
    {"PRF-0010", "\u8bed\u53e5 '{'{0}'}' \u5e94\u4f7f\u7528 {1} \u4e2a\u53c2\u6570, \u627e\u5230 {2} \u4e2a"},
    {"PRF-0010@sqlstate", "46130"},
    {"PRF-0003", "\u8bed\u53e5\u5e94\u4e0d\u5e26\u6709 OUT \u53c2\u6570: '{'{0}'}'"},
    {"PRF-0003@sqlstate", "46130"},
    {"PRF-0004", "ForUpdate \u8fed\u4ee3\u7a0b\u5e8f\u5b9e\u4f8b\u5e94\u5728 {0} \u53c2\u6570\u4e2d, \u5374\u51fa\u73b0\u5728\u7c7b {1}"},
    {"PRF-0004@sqlstate", "46130"},
    {"PRF-0005", "\u65e0\u6cd5\u4e3a RTStatement \u521b\u5efa CallableStatement"},
    {"PRF-0005@sqlstate", "46110"},
    {"PRF-0006", "\u65e0\u6cd5\u4e3a RTStatement \u521b\u5efa PreparedStatement "},
    {"PRF-0006@sqlstate", "46110"},
    {"PRF-0007", "\u65e0\u6cd5\u5c06\u6570\u636e\u5e93 {1} \u8f6c\u6362\u4e3a\u5ba2\u6237\u673a {0}"},
    {"PRF-0007@sqlstate", "22005"},
    {"PRF-0008", "\u610f\u5916\u8c03\u7528\u4e86\u65b9\u6cd5 {0}"},
    {"PRF-0008@sqlstate", "46130"},
    {"PRF-0012", "\u8bed\u53e5\u5e94\u5e26\u6709 OUT \u53c2\u6570: '{'{0}'}'"},
    {"PRF-0012@sqlstate", "46130"},
    {"PRF-0013", "\u8fed\u4ee3\u7a0b\u5e8f\u7c7b\u578b\u65e0\u6548: {0}"},
    {"PRF-0013@sqlstate", "46120"},
    {"PRF-0014", "\u6784\u9020\u5668 {0} \u5f15\u53d1\u4e86\u610f\u5916\u7684\u5f02\u5e38\u9519\u8bef: {1}"},
    {"PRF-0014@sqlstate", "46120"},
    {"PRF-0015", "\u5f53\u524d\u6b63\u5728\u4f7f\u7528 SQL \u64cd\u4f5c"},
    {"PRF-0015@sqlstate", "46000"},
    {"PRF-0016", "\u65b9\u6cd5 {0} \u5f15\u53d1\u4e86\u610f\u5916\u7684\u5f02\u5e38\u9519\u8bef: {1}"},
    {"PRF-0016@sqlstate", "46120"},
    {"PRF-0017", "\u65e0\u6cd5\u5c06 PL/SQL \u6309\u8868\u7d22\u5f15\u8bbe\u7f6e\u4e3a\u7a7a"},
    {"PRF-0017@sqlstate", "46000"},
  };
}
