package oracle.dss.calculation.expression.parser.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The characters of an expression for the lexer, with the line and column of each. The whole
 * text is read when the stream is set (expressions are short); readChar hands on one character
 * at a time, backup steps back, and BeginToken marks where the next token starts.
 */
public class SimpleCharStream
{
  private String m_text = "";
  private int[] m_lines = new int[0];
  private int[] m_columns = new int[0];
  private int m_tokenBegin = 0;
  private int m_pos = 0;

  public SimpleCharStream(Reader stream, int startLine, int startColumn)
  {
    ReInit(stream, startLine, startColumn);
  }

  public SimpleCharStream(InputStream stream, int startLine, int startColumn)
  {
    ReInit(stream, startLine, startColumn);
  }

  public void ReInit(InputStream stream, int startLine, int startColumn)
  {
    ReInit(new InputStreamReader(stream), startLine, startColumn);
  }

  public void ReInit(Reader stream, int startLine, int startColumn)
  {
    StringBuffer text = new StringBuffer();
    char[] buffer = new char[1024];
    try
    {
      // The loop stops at -1, the end of the reader, and also on a read of 0.
      for (int n; (n = stream.read(buffer)) > 0; )
        text.append(buffer, 0, n);
    }
    catch (IOException e)
    {
      // A read failure becomes an Error, because an IOException from readChar means only the end
      // of the text.
      throw new TokenMgrError("Cannot read the expression: " + e.getMessage(), TokenMgrError.LEXICAL_ERROR);
    }
    m_text = text.toString();
    // The line and column of every character are worked out once, so backup never has to recount
    // them.
    m_lines = new int[m_text.length()];
    m_columns = new int[m_text.length()];
    int line = startLine;
    int column = startColumn;
    for (int i = 0; i < m_text.length(); i++)
    {
      m_lines[i] = line;
      m_columns[i] = column;
      char c = m_text.charAt(i);
      // A line ends at "\n", or at "\r" not followed by "\n". Reading "a\r\nb" from 1,1 gives a
      // 1:1, \r 1:2, \n 1:3 and b 2:1.
      if (c == '\n' || (c == '\r' && (i + 1 >= m_text.length() || m_text.charAt(i + 1) != '\n')))
      {
        line++;
        column = 1;
      }
      else
        column++;
    }
    m_tokenBegin = 0;
    m_pos = 0;
  }

  /** Marks the start of a token and reads its first character. */
  public char BeginToken() throws IOException
  {
    m_tokenBegin = m_pos;
    return readChar();
  }

  /** The next character; an IOException at the end of the text. */
  public char readChar() throws IOException
  {
    // m_pos does not move past the end, so no backup is needed after this exception.
    if (m_pos >= m_text.length())
      throw new IOException("end of expression");
    return m_text.charAt(m_pos++);
  }

  public void backup(int amount)
  {
    // Callers may back up only over characters read since the stream was set.
    m_pos -= amount;
  }

  /** The text from the start of the token to the last character read. */
  public String GetImage()
  {
    return m_text.substring(m_tokenBegin, m_pos);
  }

  public int getBeginLine()
  {
    return position(m_lines, m_tokenBegin);
  }

  public int getBeginColumn()
  {
    return position(m_columns, m_tokenBegin);
  }

  public int getEndLine()
  {
    // The end is the last character read, at m_pos - 1.
    return position(m_lines, m_pos - 1);
  }

  public int getEndColumn()
  {
    return position(m_columns, m_pos - 1);
  }

  /** The line or column of a character; past the end, that of the last character, one further. */
  private int position(int[] positions, int index)
  {
    if (positions.length == 0)
      return 1;
    // Before any character is read the index is -1, and the first position is used.
    if (index < 0)
      return positions[0];
    if (index >= positions.length)
      return positions[positions.length - 1] + ((positions == m_columns) ? 1 : 0);
    return positions[index];
  }
}
