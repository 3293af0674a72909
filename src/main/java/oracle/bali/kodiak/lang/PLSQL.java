package oracle.bali.kodiak.lang;

import oracle.bali.kodiak.KeywordSet;
import oracle.bali.kodiak.TextStyleMap;

/**
 * PLSQL language syntax information. Includes multiline and single line 
 * comments, three quoting styles (double quote, single quote and backquote), 
 * and two sets of keywords. The two sets of keywords include all normal PLSQL
 * keywords, as well as all of the SQL keywords. Keywords are 
 * case-insensitive.
 */
public class PLSQL extends SQL
{
  /**
   * Overrides SQL's version, so this instance reports two keyword sets instead of one, even when
   * held through an SQL or Language reference. The stored array is returned directly, not copied.
   */
  public KeywordSet[] getKeywordSets()
  {
    return _sKeywordSets;
  }

  /**
   * Static, so it hides SQL.getLanguage rather than overriding it. PLSQL.getLanguage() yields the
   * PLSQL instance while SQL.getLanguage() still yields the SQL one; which one you get depends on
   * the class named in the call.
   */
  public static Language getLanguage()
  {
    return _sInstance;
  }

  /**
   * Private, so the instance made for getLanguage is the only PLSQL. super() can reach SQL's
   * package-private constructor because both classes are in the same package.
   */
  private PLSQL()
  {
    super();
  }

  /**
   * Parsed like the other lists, one word per newline, and matched without regard to case through
   * the inherited isCaseSensitive. Some entries hold characters the inherited isKeywordCharacter
   * rejects. "lock table", "read only", "read write" and "set transaction" contain a space.
   * "%found", "%isopen", "%notfound", "%rowcount", "%rowtype" and "%type" begin with '%', which is
   * neither '#' nor a Java identifier part. "rowtype" and "%rowtype" appear as separate entries.
   */
  private static final KeywordSet _PLSQL_KEYWORDS = new KeywordSet(Language.parseToArray("arraylen\n" +
                                                                                          "binary_integer\n" +
                                                                                          "boolean\n" +
                                                                                          "natural\n" +
                                                                                          "naturaln\n" +
                                                                                          "pls_integer\n" +
                                                                                          "positiven\n" +
                                                                                          "rowtype\n" +
                                                                                          "abort\n" +
                                                                                          "accept\n" +
                                                                                          "assert\n" +
                                                                                          "assign\n" +
                                                                                          "base_table\n" +
                                                                                          "char_base\n" +
                                                                                          "clusters\n" +
                                                                                          "colauth\n" +
                                                                                          "constant\n" +
                                                                                          "crash\n" +
                                                                                          "currval\n" +
                                                                                          "data_base\n" +
                                                                                          "debugoff\n" +
                                                                                          "debugon\n" +
                                                                                          "definition\n" +
                                                                                          "delay\n" +
                                                                                          "delta\n" +
                                                                                          "digits\n" +
                                                                                          "dispose\n" +
                                                                                          "do\n" +
                                                                                          "exception_init\n" +
                                                                                          "exit\n" +
                                                                                          "%found\n" +
                                                                                          "form\n" +
                                                                                          "generic\n" +
                                                                                          "interface\n" +
                                                                                          "%isopen\n" +
                                                                                          "limited\n" +
                                                                                          "lock table\n" +
                                                                                          "mod\n" +
                                                                                          "nchar2\n" +
                                                                                          "nextval\n" +
                                                                                          "%notfound\n" +
                                                                                          "number_base\n" +
                                                                                          "others\n" +
                                                                                          "out\n" +
                                                                                          "positive\n" +
                                                                                          "pragma\n" +
                                                                                          "raise\n" +
                                                                                          "read only\n" +
                                                                                          "read write\n" +
                                                                                          "record\n" +
                                                                                          "release\n" +
                                                                                          "remr\n" +
                                                                                          "restrict_references\n" +
                                                                                          "%rowcount\n" +
                                                                                          "rowlabel\n" +
                                                                                          "%rowtype\n" +
                                                                                          "run\n" +
                                                                                          "separate\n" +
                                                                                          "set transaction\n" +
                                                                                          "space\n" +
                                                                                          "sql\n" +
                                                                                          "sqlcode\n" +
                                                                                          "sqlerrm\n" +
                                                                                          "statement\n" +
                                                                                          "stddev\n" +
                                                                                          "string\n" +
                                                                                          "subtype\n" +
                                                                                          "sum\n" +
                                                                                          "tabauth\n" +
                                                                                          "task\n" +
                                                                                          "terminate\n" +
                                                                                          "%type\n" +
                                                                                          "variance\n" +
                                                                                          "views\n" +
                                                                                          "while\n" +
                                                                                          "xor\n" +
                                                                                          "loop\n" +
                                                                                          "elsif\n"),
                                                                  TextStyleMap.KEYWORD_STYLEKEY);

  /**
   * SQL's set comes first, then the PL/SQL additions, and the very KeywordSet object SQL wraps is
   * referenced here rather than copied. Reading SQL._SQL_KEYWORDS is sound only because superclass
   * initialization completes before this initializer runs; otherwise the first element would be
   * null.
   */
  private static final KeywordSet[] _sKeywordSets = new KeywordSet[]
    { SQL._SQL_KEYWORDS,
      _PLSQL_KEYWORDS
    };

  /**
   * Built after both arrays above. The constructor does not read them, and the getters read them
   * only when called.
   */
  private static Language _sInstance = new PLSQL();
}
