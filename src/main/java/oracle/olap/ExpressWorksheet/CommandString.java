package oracle.olap.ExpressWorksheet;

import java.util.Vector;

/**
 * One command line of the worksheet, split into its command word and arguments. The text is kept
 * as typed: toString returns it whole.
 */
public class CommandString
{
  private final String m_text;
  private final String m_command;
  private final String[] m_args;

  private CommandString(String text, String command, String[] args)
  {
    m_text = text;
    m_command = command;
    m_args = args;
  }

  /**
   * Splits the line at blanks. With quoted set, text between single quotes stays one word, blanks
   * included (the quotes are kept), so "show 'a b'" has the one argument 'a b'.
   */
  public static CommandString parseLine(String line, boolean quoted)
  {
    Vector words = new Vector();
    StringBuffer word = new StringBuffer();
    boolean inQuote = false;
    for (int i = 0; i < line.length(); i++)
    {
      char c = line.charAt(i);
      if (quoted && c == '\'')
        inQuote = !inQuote;
      if (!inQuote && Character.isWhitespace(c))
      {
        if (word.length() > 0)
        {
          words.addElement(word.toString());
          word.setLength(0);
        }
      }
      else
        word.append(c);
    }
    if (word.length() > 0)
      words.addElement(word.toString());

    String command = words.isEmpty() ? "" : (String)words.elementAt(0);
    String[] args = new String[Math.max(0, words.size() - 1)];
    for (int i = 0; i < args.length; i++)
      args[i] = (String)words.elementAt(i + 1);
    return new CommandString(line, command, args);
  }

  /** The first word, as typed; "" for a blank line. */
  public String getCommand()
  {
    return m_command;
  }

  /** The number of words after the command. */
  public int getArgCount()
  {
    return m_args.length;
  }

  /** The index-th word after the command, counted from 1; null past the last. */
  public String getArg(int index)
  {
    if (index < 1 || index > m_args.length)
      return null;
    return m_args[index - 1];
  }

  public String toString()
  {
    return m_text;
  }
}
