/*
 * Collects written characters in a buffer and hands them to the text area in one append on each
 * flush; close only flushes.
 */
package oracle.sysman.vxx;

import java.io.Writer;

import oracle.ewt.lwAWT.lwText.LWTextArea;

/**
 * A Writer whose text is appended to a text area as it is flushed.
 */
public class VxxTextAreaWriter extends Writer
{
  private final LWTextArea m_textArea;
  private final StringBuffer m_buffer = new StringBuffer();

  public VxxTextAreaWriter(LWTextArea textArea)
  {
    m_textArea = textArea;
    // Writer's lock becomes the text area, so buffering and appending synchronize on the same
    // monitor as any code that locks the area.
    lock = textArea;
  }

  public LWTextArea getTextArea()
  {
    return m_textArea;
  }

  public void write(char[] cbuf, int off, int len)
  {
    synchronized (lock)
    {
      m_buffer.append(cbuf, off, len);
    }
  }

  public void flush()
  {
    synchronized (lock)
    {
      if (m_buffer.length() > 0)
      {
        m_textArea.append(m_buffer.toString());
        m_buffer.setLength(0);
      }
    }
  }

  public void close()
  {
    flush();
  }
}
