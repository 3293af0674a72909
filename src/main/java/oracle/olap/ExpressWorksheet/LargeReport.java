package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.io.Reader;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.sql.CLOB;

/**
 * A window for a command output too large for the worksheet's output area. Run on its own thread,
 * it reads the output (a CLOB) into the window piece by piece. cleanUp stops the reading, frees
 * the CLOB and closes the window.
 */
public class LargeReport extends JFrame implements Runnable
{
  private final CLOB m_clob;
  private final JTextArea m_text = new JTextArea();
  private volatile boolean m_stopped = false;

  public LargeReport(CLOB clob, String title, Image icon)
  {
    super(title);
    m_clob = clob;
    if (icon != null)
      setIconImage(icon);
    m_text.setEditable(false);
    m_text.setFont(new Font("Monospaced", Font.PLAIN, 12));
    JScrollPane scroller = new JScrollPane(m_text);
    scroller.setPreferredSize(new Dimension(700, 450));
    getContentPane().add(scroller, BorderLayout.CENTER);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
  }

  public void run()
  {
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          setVisible(true);
        }
      });
    char[] buffer = new char[8192];
    try
    {
      Reader in = m_clob.getCharacterStream();
      try
      {
        int len;
        while (!m_stopped && (len = in.read(buffer)) != -1)
        {
          final String piece = new String(buffer, 0, len);
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                m_text.append(piece);
              }
            });
        }
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      final String message = "\n" + e + "\n";
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            m_text.append(message);
          }
        });
    }
  }

  /** Stops the reading, frees the output and closes the window. */
  public void cleanUp()
  {
    m_stopped = true;
    try
    {
      m_clob.freeTemporary();
    }
    catch (SQLException e)
    {
      WksDebug.println(this, "cleanUp() : " + e);
    }
    dispose();
  }
}
