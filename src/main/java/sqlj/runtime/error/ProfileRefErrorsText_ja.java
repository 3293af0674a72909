/*
 * Holds the Japanese texts for the PRF runtime error keys, which ResourceBundle.getBundle picks
 * for a Japanese locale through the _ja suffix. Each PRF code has two keys: the bare code maps to
 * a MessageFormat pattern, and the code with @sqlstate appended maps to a five-character SQLSTATE
 * string.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, so it hands back the static table
   * below.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Arguments are placed by index, so PRF-0007 puts {1} before {0} to fit Japanese word order, and
   * '{' and '}' are quoted literal braces.
   */
  static final private Object[][] contents = 
    { 
     { "PRF-0001", "文'{'{0}'}'はexecuteUpdate経由で実行される必要があります" },
     { "PRF-0001@sqlstate", "46130" },
     { "PRF-0009", "文'{'{0}'}'はexecuteQuery経由で実行される必要があります" },
     { "PRF-0009@sqlstate", "46130" },
     { "PRF-0010", "文'{'{0}'}'に{1}パラメータではなく、{2}が見つかりました" },
     { "PRF-0010@sqlstate", "46130" },
     { "PRF-0003", "文にはOUTパラメータ: '{'{0}'}'は含まれないはずです" },
     { "PRF-0003@sqlstate", "46130" },
     { "PRF-0004","パラメータ{0}でForUpdateイテレータのインスタンスではなく、クラス{1}が見つかりました" },
     { "PRF-0004@sqlstate", "46130" },
     { "PRF-0005", "RTStatementのCallableStatementを作成できません " },
     { "PRF-0005@sqlstate", "46110" },
     { "PRF-0006", "RTStatementのPreparedStatementを作成できません" },
     { "PRF-0006@sqlstate", "46110" },
     { "PRF-0007", "データベース{1}をクライアント{0}に変換できません" },
     { "PRF-0007@sqlstate", "22005" },
     { "PRF-0008", "メソッド{0}への予期しないコールです" },
     { "PRF-0008@sqlstate", "46130" },
     { "PRF-0012", "文にはOUTパラメータ: '{'{0}'}'が含まれるはずです" }, 
     { "PRF-0012@sqlstate", "46130" },
     { "PRF-0013", "イテレータの型: {0}が無効です" },
     { "PRF-0013@sqlstate", "46120" },
     { "PRF-0014", "予期しない例外がコンストラクタ{0}: {1}で発生しました" },
     { "PRF-0014@sqlstate", "46120" },
     { "PRF-0015", "SQLの操作は現在使用中です" },
     { "PRF-0015@sqlstate", "46000" },
     { "PRF-0016", "予期しない例外がメソッド{0}: {1}で発生しました" },
     { "PRF-0016@sqlstate", "46120" },
     { "PRF-0017", "PL/SQL索引付き表をNULLに設定できません" },
     { "PRF-0017@sqlstate", "46000" }
    };
}
