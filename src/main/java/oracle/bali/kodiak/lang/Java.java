/*
 * Supplies Java syntax to the shared Language contract by building comment tokens, two quote
 * styles and one keyword set once as static arrays. Each getter returns the same array, and
 * getLanguage returns one instance created during class initialization. Case sensitivity and
 * keyword-boundary tests are inherited from Language unchanged, so matching is case-sensitive and
 * word boundaries follow Character.isJavaIdentifierPart. The static fields must keep their
 * declared order, because the keyword-set array reads the keyword set declared above it.
 */
package oracle.bali.kodiak.lang;

import oracle.bali.kodiak.KeywordSet;
import oracle.bali.kodiak.TextStyleMap;

/**
 * Java language syntax information. Includes multiline and single line comments, 
 * two quoting styles (single quote and double quotes), escape characters, and
 * a set of keywords. All keywords are case-sensitive.
 */
public class Java extends Language
{
  /**
   * Returns the stored one-element array itself, not a copy. Any change a caller makes to its
   * elements is therefore seen by every later caller.
   */
  public KeywordSet[] getKeywordSets()
  {
    return _sKeywordSets;
  }

  /**
   * Returns the instance built during class initialization, and every call yields that same
   * object. The class has an implicit public constructor, so other instances can be made, but all
   * of them read the same static arrays.
   */
  public static Language getLanguage()
  {
    return _sInstance;
  }

  public String[][] getMultiLineComments()
  {
    return _sMultiLineComments;
  }

  public String[][] getQuotes()
  {
    return _sQuotes;
  }

  public String[] getSingleLineComments()
  {
    return _sSingleLineComments;
  }

  /**
   * One style only: a comment starts at "//" and, under the Language contract, runs to the end of
   * the line.
   */
  private static final String[] _sSingleLineComments = new String[]{"//"};
  private static final String[][] _sMultiLineComments = new String[][]{
    Language.parseToArray("/*\n" +
                          "*/\n")};
  /**
   * Each inner array follows the Language quote layout: opening delimiter, closing delimiter, then
   * escape sequences. In source, "\\\\" is two backslash characters and "\\\"" is a backslash
   * followed by a double quote. The double-quote style therefore parses to {", ", \\, \"}, and the
   * single-quote style to {', ', \\, \'}.
   */
  private static final String[][] _sQuotes = new String[][]{
    Language.parseToArray("\"\n" +
                          "\"\n" +
                          "\\\\\n" +
                          "\\\"\n"),
    Language.parseToArray("'\n" +
                          "'\n" +
                          "\\\\\n" +
                          "\\'\n")};

  /**
   * The newline-separated list becomes one String array through parseToArray, and every word
   * shares TextStyleMap.KEYWORD_STYLEKEY. Matching is case-sensitive, so each entry must be
   * written in the exact case of the source text. "String" is the one capitalized entry, and the
   * literal words true, false and null sit alongside the keywords.
   */
  private static final KeywordSet _JAVA_KEYWORDS = new KeywordSet(Language.parseToArray("abstract\n" +
                                                                                        "const\n" +
                                                                                        "native\n" +
                                                                                        "public\n" +
                                                                                        "private\n" +
                                                                                        "protected\n" +
                                                                                        "transient\n" +
                                                                                        "static\n" +
                                                                                        "volatile\n" +
                                                                                        "package\n" +
                                                                                        "final\n" +
                                                                                        "int\n" +
                                                                                        "byte\n" +
                                                                                        "char\n" +
                                                                                        "float\n" +
                                                                                        "double\n" +
                                                                                        "String\n" +
                                                                                        "boolean\n" +
                                                                                        "class\n" +
                                                                                        "long\n" +
                                                                                        "void\n" +
                                                                                        "short\n" +
                                                                                        "break\n" +
                                                                                        "case\n" +
                                                                                        "catch\n" +
                                                                                        "continue\n" +
                                                                                        "do\n" +
                                                                                        "else\n" +
                                                                                        "extends\n" +
                                                                                        "super\n" +
                                                                                        "finally\n" +
                                                                                        "for\n" +
                                                                                        "default\n" +
                                                                                        "implements\n" +
                                                                                        "import\n" +
                                                                                        "instanceof\n" +
                                                                                        "interface\n" +
                                                                                        "new\n" +
                                                                                        "goto\n" +
                                                                                        "if\n" +
                                                                                        "this\n" +
                                                                                        "return\n" +
                                                                                        "while\n" +
                                                                                        "throw\n" +
                                                                                        "throws\n" +
                                                                                        "try\n" +
                                                                                        "true\n" +
                                                                                        "false\n" +
                                                                                        "null\n"),
                                                               TextStyleMap.KEYWORD_STYLEKEY);

  /**
   * Static initializers run in textual order, so this array must stay below _JAVA_KEYWORDS. Placed
   * above it, the array would capture null as its only element.
   */
  private static final KeywordSet[] _sKeywordSets = new KeywordSet[]{
    _JAVA_KEYWORDS
  };

  /**
   * Created after all the arrays. The constructor reads none of them and the getters read the
   * static fields only when called, so the instance always sees them fully built.
   */
  private static Language _sInstance = new Java();
}
