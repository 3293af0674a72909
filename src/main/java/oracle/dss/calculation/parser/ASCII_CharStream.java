/*
 * Buffers the characters of an expression for the lexer in a circular array, with the line and
 * column of each character kept in parallel arrays. BeginToken marks where a token starts and
 * readChar moves forward. When the buffer runs out, FillBuff refills it from the reader, either
 * wrapping to the front or growing the arrays by 2048, and never overwrites the current token.
 * backup steps back so that characters can be read again, and GetImage and the position getters
 * describe the current token.
 */
package oracle.dss.calculation.parser;

/**
 * The character stream the static calculation lexer reads: ASCII characters from a reader or
 * an input stream, kept in a buffer so that the lexer can back up, with the line and column of
 * every character. Like the lexer, it is static: one expression is read at a time, and a new one
 * is given with ReInit.
 */
public final class ASCII_CharStream
{
  public static final boolean staticFlag = true;
  static int bufsize;
  /**
   * Limit that FillBuff may fill up to; it drops below bufsize after a wrap, when filling must
   * stop at tokenBegin.
   */
  static int available;
  /**
   * First index of the current token; it is -1 while BeginToken reads, which tells FillBuff that
   * no token needs keeping.
   */
  static int tokenBegin;
  /**
   * Index of the last character read, or -1 before the first.
   */
  static public int bufpos = -1;
  static private int bufline[];
  static private int bufcolumn[];

  static private int column = 0;
  static private int line = 1;

  static private boolean prevCharIsCR = false;
  static private boolean prevCharIsLF = false;

  static private java.io.Reader inputStream;

  static private char[] buffer;
  /**
   * One past the last character filled from the reader.
   */
  static private int maxNextCharInd = 0;
  /**
   * Count of backed-up characters still to be read again.
   */
  static private int inBuf = 0;

  static private final void ExpandBuff(boolean wrapAround)
  {
    char[] newbuffer = new char[bufsize + 2048];
    int newbufline[] = new int[bufsize + 2048];
    int newbufcolumn[] = new int[bufsize + 2048];

    if (wrapAround)
    {
      // The token runs from tokenBegin to the array end and continues from 0 to bufpos, so both
      // parts are copied to the front in order.
      System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
      System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
      buffer = newbuffer;

      System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
      System.arraycopy(bufline, 0, newbufline, bufsize - tokenBegin, bufpos);
      bufline = newbufline;

      System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
      System.arraycopy(bufcolumn, 0, newbufcolumn, bufsize - tokenBegin, bufpos);
      bufcolumn = newbufcolumn;

      maxNextCharInd = (bufpos += (bufsize - tokenBegin));
    }
    else
    {
      System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
      buffer = newbuffer;

      System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
      bufline = newbufline;

      System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
      bufcolumn = newbufcolumn;

      maxNextCharInd = (bufpos -= tokenBegin);
    }

    bufsize += 2048;
    available = bufsize;
    tokenBegin = 0;
  }

  static private final void FillBuff() throws java.io.IOException
  {
    if (maxNextCharInd == available)
    {
      if (available == bufsize)
      {
        // When the whole buffer is in use and more than 2048 characters lie free before the token,
        // filling restarts at index 0 and stops at the token start, so the arrays do not grow.
        if (tokenBegin > 2048)
        {
          bufpos = maxNextCharInd = 0;
          available = tokenBegin;
        }
        else if (tokenBegin < 0)
          bufpos = maxNextCharInd = 0;
        else
          ExpandBuff(false);
      }
      else if (available > tokenBegin)
        available = bufsize;
      else if ((tokenBegin - available) < 2048)
        ExpandBuff(true);
      else
        available = tokenBegin;
    }

    int i;
    try
    {
      if ((i = inputStream.read(buffer, maxNextCharInd, available - maxNextCharInd)) == -1)
      {
        inputStream.close();
        throw new java.io.IOException();
      }
      else
        maxNextCharInd += i;
    }
    catch (java.io.IOException e)
    {
      // On end of input or a read failure, bufpos returns to the last character read so that the
      // positions stay valid. backup(0) wraps it if it went below 0, and a token begun in
      // BeginToken is placed there.
      --bufpos;
      backup(0);
      if (tokenBegin == -1)
        tokenBegin = bufpos;
      throw e;
    }
  }

  static public final char BeginToken() throws java.io.IOException
  {
    tokenBegin = -1;
    char c = readChar();
    tokenBegin = bufpos;
    return c;
  }

  static private final void UpdateLineColumn(char c)
  {
    // Column is raised before it is recorded, which is why the constructors store startcolumn - 1.
    column++;

    // A line break takes effect on the character after it, and a CR followed by an LF counts as
    // one break.
    if (prevCharIsLF)
    {
      prevCharIsLF = false;
      line += (column = 1);
    }
    else if (prevCharIsCR)
    {
      prevCharIsCR = false;
      if (c == '\n')
      {
        prevCharIsLF = true;
      }
      else
        line += (column = 1);
    }

    switch (c)
    {
      case '\r' :
        prevCharIsCR = true;
        break;
      case '\n' :
        prevCharIsLF = true;
        break;
      case '\t' :
        column--;
        // A tab ends on the next multiple of 8. From a previous column of 3, column becomes 4,
        // then 3, then 3 + 5 = 8.
        column += (8 - (column & 07));
        break;
      default :
        break;
    }

    bufline[bufpos] = line;
    bufcolumn[bufpos] = column;
  }

  static public final char readChar() throws java.io.IOException
  {
    // Backed-up characters already have their line and column recorded, so they are re-read
    // without UpdateLineColumn, and the index wraps from the last slot to 0.
    if (inBuf > 0)
    {
      --inBuf;
      return (char)((char)0xff & buffer[(bufpos == bufsize - 1) ? (bufpos = 0) : ++bufpos]);
    }

    if (++bufpos >= maxNextCharInd)
      FillBuff();

    char c = (char)((char)0xff & buffer[bufpos]);

    UpdateLineColumn(c);
    return (c);
  }

  static public final int getEndColumn()
  {
    return bufcolumn[bufpos];
  }

  static public final int getEndLine()
  {
    return bufline[bufpos];
  }

  static public final int getBeginColumn()
  {
    return bufcolumn[tokenBegin];
  }

  static public final int getBeginLine()
  {
    return bufline[tokenBegin];
  }

  static public final void backup(int amount)
  {
    inBuf += amount;
    if ((bufpos -= amount) < 0)
      bufpos += bufsize;
  }

  public ASCII_CharStream(java.io.Reader dstream, int startline, int startcolumn, int buffersize)
  {
    if (inputStream != null)
      throw new Error("\n   ERROR: Second call to the constructor of a static ASCII_CharStream.  You must\n" +
                      "       either use ReInit() or set the JavaCC option STATIC to false\n" +
                      "       during the generation of this class.");
    inputStream = dstream;
    line = startline;
    column = startcolumn - 1;

    available = bufsize = buffersize;
    buffer = new char[buffersize];
    bufline = new int[buffersize];
    bufcolumn = new int[buffersize];
  }

  public ASCII_CharStream(java.io.Reader dstream, int startline, int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  static public void ReInit(java.io.Reader dstream, int startline, int startcolumn, int buffersize)
  {
    inputStream = dstream;
    line = startline;
    column = startcolumn - 1;

    // The arrays are kept when the size matches, so a reused stream only resets its indexes and
    // line-break flags.
    if (buffer == null || buffersize != buffer.length)
    {
      available = bufsize = buffersize;
      buffer = new char[buffersize];
      bufline = new int[buffersize];
      bufcolumn = new int[buffersize];
    }
    prevCharIsLF = prevCharIsCR = false;
    tokenBegin = inBuf = maxNextCharInd = 0;
    bufpos = -1;
  }

  static public void ReInit(java.io.Reader dstream, int startline, int startcolumn)
  {
    ReInit(dstream, startline, startcolumn, 4096);
  }

  public ASCII_CharStream(java.io.InputStream dstream, int startline, int startcolumn, int buffersize)
  {
    this(new java.io.InputStreamReader(dstream), startline, startcolumn, buffersize);
  }

  public ASCII_CharStream(java.io.InputStream dstream, int startline, int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  static public void ReInit(java.io.InputStream dstream, int startline, int startcolumn, int buffersize)
  {
    ReInit(new java.io.InputStreamReader(dstream), startline, startcolumn, buffersize);
  }

  static public void ReInit(java.io.InputStream dstream, int startline, int startcolumn)
  {
    ReInit(dstream, startline, startcolumn, 4096);
  }

  static public final String GetImage()
  {
    // When bufpos lies below tokenBegin, the token wraps past the array end and is joined from its
    // two parts.
    if (bufpos >= tokenBegin)
      return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
    else
      return new String(buffer, tokenBegin, bufsize - tokenBegin) +
             new String(buffer, 0, bufpos + 1);
  }
}
