package oracle.jbo.common;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A writer that hands each line written to it on to Diagnostic, so that the JDBC driver's log
 * goes where the diagnostic output goes.
 */
public class DiagnosticStream extends PrintWriter
{
  public DiagnosticStream()
  {
    // Auto-flush is on, but the line writer flushes nothing. Text reaches Diagnostic only at each
    // newline, or at close.
    super(new LineWriter(), true);
  }

  private static class LineWriter extends Writer
  {
    private final StringBuffer mLine = new StringBuffer();

    public void write(char[] buf, int off, int len)
    {
      for (int i = off; i < off + len; i++)
      {
        char c = buf[i];
        if (c == '\n')
        {
          flushLine();
        }
        else if (c != '\r')
        {
          mLine.append(c);
        }
      }
    }

    private void flushLine()
    {
      Diagnostic.println(mLine.toString());
      mLine.setLength(0);
    }

    public void flush()
    {
    }

    public void close()
    {
      // Text after the last newline is emitted only here; flush leaves it buffered.
      if (mLine.length() > 0)
      {
        flushLine();
      }
    }
  }
}
