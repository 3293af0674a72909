package oracle.olap.awm.dataobject.aw.parser;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.Property;

/**
 * Reads the output of the DML describe of a workspace object: matches it against a tree of
 * syntax elements, and reads its PROPERTY lines.
 */
public class Parser
{
  private static final Parser s_instance = new Parser();

  private Parser()
  {
  }

  public static Parser getInstance()
  {
    return s_instance;
  }

  /**
   * Matches the document against the syntax tree from its start; the elements of the tree then
   * hold the values they matched. What follows the matched part is ignored.
   */
  public void parseDocument(String document, SyntaxElement syntaxTree)
  {
    syntaxTree.match(new Cursor(document == null ? "" : document));
  }

  /**
   * The properties of the lines PROPERTY 'name' 'value', in their order. A name or value may be
   * quoted with ' (a quote inside doubled) or be a plain word.
   */
  public Vector parseProperties(String document)
  {
    Vector properties = new Vector();
    if (document == null)
      return properties;
    for (String line : document.split("\r?\n"))
    {
      Cursor cursor = new Cursor(line.trim());
      String keyword = cursor.nextWord();
      if (!"PROPERTY".equalsIgnoreCase(keyword))
        continue;
      String name = cursor.nextQuotable();
      String value = cursor.nextQuotable();
      if (name != null)
        properties.addElement(new Property(name, value == null ? "" : value));
    }
    return properties;
  }

  /**
   * A position in a document, and the reading of words, lists and lines from it.
   */
  static class Cursor
  {
    Cursor(String text)
    {
      m_text = text;
    }

    int getPosition()
    {
      return m_pos;
    }

    void setPosition(int pos)
    {
      m_pos = pos;
    }

    private void skipSpace(boolean acrossLines)
    {
      while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)) &&
             (acrossLines || m_text.charAt(m_pos) != '\n'))
        m_pos++;
    }

    private String readWord()
    {
      int start = m_pos;
      while (m_pos < m_text.length() && !Character.isWhitespace(m_text.charAt(m_pos)))
        m_pos++;
      return m_pos > start ? m_text.substring(start, m_pos) : null;
    }

    /** The next word, on this line or a later one; null at the end. */
    String nextWord()
    {
      skipSpace(true);
      return readWord();
    }

    /** The next word when it is on the current line; else null, and the cursor does not move. */
    String nextWordOnLine()
    {
      int start = m_pos;
      skipSpace(false);
      String word = readWord();
      if (word == null)
        m_pos = start;
      return word;
    }

    /**
     * The text inside the angle brackets that come next, nested brackets included; null, and
     * the cursor does not move, when no list comes next or it is not closed.
     */
    String nextList()
    {
      int start = m_pos;
      skipSpace(true);
      if (m_pos >= m_text.length() || m_text.charAt(m_pos) != '<')
      {
        m_pos = start;
        return null;
      }
      int depth = 0;
      for (int i = m_pos; i < m_text.length(); i++)
      {
        char c = m_text.charAt(i);
        if (c == '<')
          depth++;
        else if (c == '>' && --depth == 0)
        {
          String list = m_text.substring(m_pos + 1, i).trim();
          m_pos = i + 1;
          return list;
        }
      }
      m_pos = start;
      return null;
    }

    /**
     * The rest of the current line; when it is empty, the lines below up to a line END, which is
     * passed over. Null, and the cursor does not move, when there is neither. A value that
     * AwUtils.fragmentDescribeOutput has put between \u0001 and \u0002 is the text between them.
     */
    String restToEnd()
    {
      int start = m_pos;
      skipSpace(false);
      if (m_pos < m_text.length() && m_text.charAt(m_pos) == SyntaxElement.TO_END)
      {
        int close = m_text.indexOf('\u0002', m_pos);
        // without the line end that ends the description when the value is its last part
        String value = m_text.substring(m_pos + 1, close < 0 ? m_text.length() : close).replaceFirst("\r?\n$", "");
        m_pos = close < 0 ? m_text.length() : close + 1;
        return value;
      }
      m_pos = start;
      int lineEnd = m_text.indexOf('\n', m_pos);
      if (lineEnd < 0)
        lineEnd = m_text.length();
      String rest = m_text.substring(m_pos, lineEnd).trim();
      if (rest.length() > 0)
      {
        m_pos = lineEnd;
        return rest;
      }
      int bodyStart = Math.min(lineEnd + 1, m_text.length());
      int lineStart = bodyStart;
      while (lineStart < m_text.length())
      {
        int next = m_text.indexOf('\n', lineStart);
        if (next < 0)
          next = m_text.length();
        if (m_text.substring(lineStart, next).trim().equalsIgnoreCase("END"))
        {
          String body = m_text.substring(bodyStart, Math.max(bodyStart, lineStart - 1));
          m_pos = next;
          return body;
        }
        lineStart = next + 1;
      }
      return null;
    }

    /** The next word, or the next text in single quotes without them. */
    String nextQuotable()
    {
      skipSpace(true);
      if (m_pos >= m_text.length() || m_text.charAt(m_pos) != '\'')
        return readWord();
      StringBuffer value = new StringBuffer();
      m_pos++;
      while (m_pos < m_text.length())
      {
        char c = m_text.charAt(m_pos++);
        if (c != '\'')
          value.append(c);
        else if (m_pos < m_text.length() && m_text.charAt(m_pos) == '\'')
        {
          value.append('\'');
          m_pos++;
        }
        else
          break;
      }
      return value.toString();
    }

    private final String m_text;
    private int m_pos;
  }
}
