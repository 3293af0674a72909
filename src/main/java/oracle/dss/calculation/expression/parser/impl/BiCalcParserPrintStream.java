package oracle.dss.calculation.expression.parser.impl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.dss.util.ErrorHandler;

/**
 * Stands in for System.out while the parser traces a parse: each line written is traced to the
 * error handler, or printed on the stream it replaced when there is no handler.
 */
public class BiCalcParserPrintStream extends PrintStream
{
  private final PrintStream m_out;
  private final ErrorHandler m_errorHandler;
  private final ByteArrayOutputStream m_line;

  public BiCalcParserPrintStream(PrintStream out, ErrorHandler errorHandler)
  {
    this(out, errorHandler, new ByteArrayOutputStream());
  }

  private BiCalcParserPrintStream(PrintStream out, ErrorHandler errorHandler, ByteArrayOutputStream line)
  {
    // Autoflush is on. Everything printed collects in the line buffer until the next println.
    super(line, true);
    m_out = out;
    m_errorHandler = errorHandler;
    m_line = line;
  }

  @Override
  public synchronized void println(String text)
  {
    print(text);
    // Takes all that print and write put in the buffer since the last println, so partial prints
    // join the traced line.
    String line = m_line.toString();
    m_line.reset();
    if (m_errorHandler != null)
      m_errorHandler.trace(line, BiCalcParserImpl.class.getName(), "parse");
    else
      m_out.println(line);
  }

  @Override
  public void println(Object text)
  {
    // Both other println forms come through here, so every line goes to the handler or stream the
    // same way.
    println(String.valueOf(text));
  }

  @Override
  public void println()
  {
    println("");
  }
}
