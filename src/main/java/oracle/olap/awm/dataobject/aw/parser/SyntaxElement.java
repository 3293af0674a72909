package oracle.olap.awm.dataobject.aw.parser;

import java.util.Vector;

/**
 * One element of the syntax of a describe output, such as "DEFINE SALES VARIABLE DECIMAL <TIME
 * PRODUCT>". An element matches a word of its domain (any word when the domain is null, any word
 * but those of the domain when the domain is exclusive), optionally followed by a second value; or
 * a list in angle brackets; or a keyword with the text that follows it. Series and domain elements
 * group other elements: a series matches its elements in order, each of them optional, and a
 * domain matches the first of its alternatives that fits. After parsing, each element holds the
 * values it matched.
 */
public class SyntaxElement
{
  /** The terminator of a value that runs to the end of the line, or to END below the keyword. */
  public static final char TO_END = '\u0001';
  /** The terminator of a list in angle brackets. */
  public static final char LIST = '<';

  private static final int SERIES = -1;
  private static final int DOMAIN = -2;

  /**
   * An element that matches one word of the domain; a null domain matches any word.
   */
  public SyntaxElement(String[] domain)
  {
    this(domain, 1, '\0');
  }

  /**
   * With a value count of 2, the word is followed by a second value on the same line, which is
   * taken when it is there; parentheses around it are dropped.
   */
  public SyntaxElement(String[] domain, int valueCount)
  {
    this(domain, valueCount, '\0');
  }

  /**
   * With the terminator LIST, the element matches a list in angle brackets and holds the text
   * inside them. With the terminator TO_END, the word is followed by the rest of its line, or,
   * when nothing follows it on the line, by the lines below it up to a line END.
   */
  public SyntaxElement(String[] domain, int valueCount, char terminator)
  {
    m_domain = domain;
    m_valueCount = valueCount;
    m_terminator = terminator;
  }

  private SyntaxElement(int kind, SyntaxElement[] elements)
  {
    m_valueCount = kind;
    m_elements = elements;
  }

  /**
   * Makes the element match any word but the words of its domain.
   */
  public SyntaxElement setStringDomainExclusive()
  {
    m_exclusive = true;
    return this;
  }

  public static SyntaxElement fromSeriesElements(SyntaxElement... elements)
  {
    return new SyntaxElement(SERIES, elements);
  }

  public static SyntaxElement fromDomainElements(SyntaxElement... elements)
  {
    return new SyntaxElement(DOMAIN, elements);
  }

  /**
   * The values matched, none when the element did not match.
   */
  public Vector getValues()
  {
    return m_values;
  }

  /**
   * The first value, "" when there is none.
   */
  public String getValue0()
  {
    return m_values.size() > 0 ? (String)m_values.elementAt(0) : "";
  }

  /**
   * The second value, "" when there is none.
   */
  public String getValue1()
  {
    return m_values.size() > 1 ? (String)m_values.elementAt(1) : "";
  }

  /**
   * Matches the element at the cursor; the cursor moves past what matched, and stays where it was
   * when nothing did.
   */
  boolean match(Parser.Cursor cursor)
  {
    m_values = new Vector();
    if (m_valueCount == SERIES)
    {
      boolean matched = false;
      for (SyntaxElement element : m_elements)
        matched |= element.match(cursor);
      return matched;
    }
    if (m_valueCount == DOMAIN)
    {
      for (SyntaxElement element : m_elements)
      {
        if (element.match(cursor))
          return true;
      }
      return false;
    }
    if (m_terminator == LIST)
    {
      String list = cursor.nextList();
      if (list == null)
        return false;
      m_values.addElement(list);
      return true;
    }
    int start = cursor.getPosition();
    String word = cursor.nextWord();
    if (word == null || word.startsWith("<") || !inDomain(word))
    {
      cursor.setPosition(start);
      return false;
    }
    m_values.addElement(word);
    if (m_valueCount == 2)
    {
      int valueStart = cursor.getPosition();
      String value = m_terminator == TO_END ? cursor.restToEnd() : cursor.nextWordOnLine();
      if (value != null && m_terminator != TO_END && value.startsWith("<"))
      {
        cursor.setPosition(valueStart);
        value = null;
      }
      if (value != null)
        m_values.addElement(stripParentheses(value));
    }
    return true;
  }

  private boolean inDomain(String word)
  {
    if (m_domain == null)
      return true;
    boolean found = false;
    for (String candidate : m_domain)
      found |= candidate.equalsIgnoreCase(word);
    return found != m_exclusive;
  }

  private static String stripParentheses(String value)
  {
    if (value.length() > 1 && value.startsWith("(") && value.endsWith(")"))
      return value.substring(1, value.length() - 1);
    return value;
  }

  private String[] m_domain;
  private int m_valueCount;
  private char m_terminator;
  private boolean m_exclusive;
  private SyntaxElement[] m_elements;
  private Vector m_values = new Vector();
}
