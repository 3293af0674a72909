package oracle.bali.kodiak.lang;

import oracle.bali.kodiak.KeywordSet;

/**
 * Language describes the syntax of a programming language. This base class 
 * defines all of the syntactic elements that are needed to apply color coding 
 * and word and line matching to a programming language. These syntactic 
 * elements include case-sensitivity, single-line and multi-line comments, 
 * quoting styles and escaping characters, keywords and their styles, and which 
 * characters are considered part of keywords. Classes derived from Language
 * customize these elements to describe specific programming languages.
 */
public abstract class Language
{
  /**
   * Protected, so instances come only from subclasses. This class holds no state of its own.
   */
  protected Language()
  {
    super();
  }

  /**
   * Returns the valid keyword sets for the language. The keywords are set as 
   * described by {@link oracle.bali.kodiak.KeywordSet}.
   *
   * @see oracle.bali.kodiak.KeywordSet
   */
  public abstract KeywordSet[] getKeywordSets();

  /**
   * Returns an array of arrays describing how comments with multiple lines are 
   * parsed. If a language does not allow multiple line comments then null 
   * should be returned. Each comment is formatted as an array consisting of 
   * the start and stop tokens for that multi-line comment.
   *
   * @return used to define comments that span multiple lines and are not
   * inside quotes.
   */
  public abstract String[][] getMultiLineComments();

  /**
   * Returns an array of arrays describing how quotes are parsed. The array is
   * formatted as a list of quote characteristics that describes all known
   * quoting styles for the language. Each quote style starts with the opening
   * delimiter and the closing delimiter, optionally followed by escaped
   * sequences such as an escaped backslash and the escaped version of the
   * closing delimiter.
   *
   * @return used to define strings inside quotes
   */
  public abstract String[][] getQuotes();

  /**
   * Returns an array describing how single line comments are parsed.
   * If a language does not allow single line comments then null should be
   * returned. The array is formatted as a list of single line comments that
   * describe all known comment styles for the language. Each comment is simply 
   * a single element string describing the opening token for that type of 
   * comment.
   *
   * For example, the standard Java comments would be returned as:
   * <p><code><pre>
   * String[] comment = new String[1];
   * comment[0] = "//";
   * return comment;
   * </pre></code></p>
   *
   * @return used to define comments that appear to EOL
   */
  public abstract String[] getSingleLineComments();

  /**
   * Returns whether the language is case sensitive. If true abc, Abc, aBc, 
   * abC, ABc, AbC, aBC, and ABC are all treated as distinct symbols. If false 
   * then the language is case insensitive.
   *
   * @return whether keywords are case sensitive
   */
  public boolean isCaseSensitive()
  {
    return true;
  }

  /**
   * Returns whether the specified character is capable of being part of a 
   * language keyword. This method is used to find boundaries when searching 
   * for keywords. Any character that is considered a keyword character should
   * be able to return true on this method but it is not necessary to do the
   * reverse.
   * 
   * @param c the character to test
   * @return true if element is part of a keyword
   */
  public boolean isKeywordCharacter(char c)
  {
    // Accepts letters, digits, '_' and '$', among others. SQL widens this with '#'.
    return Character.isJavaIdentifierPart(c);
  }

  /**
   * Splits the string into its lines at each newline. A trailing newline
   * does not add an empty element.
   */
  public static String[] parseToArray(String string)
  {
    // A null string throws NullPointerException here. An empty string yields an empty array.
    int length = string.length();
    int start = 0;
    int stop = 0;
    int count = 0;
    while (start < length)
    {
      stop = string.indexOf('\n', start);
      // Turns a missing newline (-1) into 0, which the test below treats as the last piece.
      stop++;

      ++count;

      // A found newline always gives stop of at least 1, so 0 means none is left. Without the
      // break, start would reset to 0 and the loop would never end.
      if (stop == 0)
        break;

      start = stop;
    }

    start = 0;
    stop = 0;
    String[] array = new String[count];
    count = 0;

    // The second pass fills the array in the same order. An empty line between two newlines
    // becomes an empty string, so "a\n\nb" yields {"a", "", "b"}.
    while (start < length)
    {
      stop = string.indexOf('\n', start);

      if (stop >= 0)
      {
        array[count++] = string.substring(start, stop);
        start = stop + 1;
      }
      else
      {
        array[count++] = string.substring(start);
        // This sets start to 0, so only the break below ends the loop.
        start = stop + 1;
        break;
      }
    }

    return array;
  }
}
