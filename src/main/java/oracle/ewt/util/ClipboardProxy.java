package oracle.ewt.util;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

/**
 * The clipboard the EWT components cut, copy and paste through: the
 * system's, or where that can not be had (a headless run, or a security
 * manager that forbids it) one clipboard shared within the program.
 */
public final class ClipboardProxy
{
  private ClipboardProxy()
  {
  }

  public static synchronized Clipboard getSystemClipboard()
  {
    // With no display the toolkit is not asked at all.
    if (!GraphicsEnvironment.isHeadless())
    {
      try
      {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
      }
      catch (HeadlessException e)
      {
        // fall through to the local clipboard
      }
      catch (SecurityException e)
      {
        // fall through to the local clipboard
      }
    }
    // The local clipboard is made once and kept, so cut and paste within the program still meet.
    // The lock keeps it to one instance.
    if (_sLocal == null)
      _sLocal = new Clipboard("EWT");
    return _sLocal;
  }

  private static Clipboard _sLocal;
}
