package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ewt.util.StringUtils;

/**
 * The edit windows of the worksheet, one for each OLAP DML object opened with EDIT: a program,
 * an aggmap, a model or a formula. Save stores the window's text as the object's new contents in
 * the attached workspace, through the connection the manager holds. The manager also keeps the
 * editors' settings (colour coding, tool tips) and the worksheet's help.
 */
public class XCAEditManager
{
  /** The object types of createEditWindow, with the OLAP DML command that sets their contents. */
  private static final String[] TYPE_NAMES = {"program", "aggmap", "model", "formula"};
  /**
   * Indexed by the same type number as TYPE_NAMES, so keep both arrays in the same order. A
   * formula's contents are set with EQ; the other types use a command of their own name.
   */
  private static final String[] CONTENTS_COMMANDS = {"program", "aggmap", "model", "eq"};

  private Connection m_connection;
  /**
   * Holds only the open edit windows, because each window removes itself in close().
   */
  private final Vector m_windows = new Vector();
  private WorksheetHelpManager m_helpManager;
  /**
   * Read once, when the manager is made. setDisplayToolTips keeps this field and the preference in
   * step.
   */
  private boolean m_displayToolTips = Preferences.getInstance().getDisplayToolTips();

  public XCAEditManager(Connection connection)
  {
    m_connection = connection;
  }

  public void setConnection(Connection connection)
  {
    m_connection = connection;
  }

  public Connection getConnection()
  {
    return m_connection;
  }

  /** Whether the edit windows colour the code; a setting kept in the worksheet's preferences. */
  public boolean getColorCoding()
  {
    return Preferences.getInstance().getUseColor();
  }

  public void setColorCoding(boolean colorCoding)
  {
    Preferences.getInstance().setUseColor(colorCoding);
  }

  /** Shows or hides the edit windows' tool tips, and keeps the choice. */
  public void setDisplayToolTips(boolean displayToolTips)
  {
    m_displayToolTips = displayToolTips;
    Preferences.getInstance().setDisplayToolTips(displayToolTips);
    // Windows that are already open update at once. New windows read m_displayToolTips when they
    // are built.
    for (int i = 0; i < m_windows.size(); i++)
      ((EditWindow)m_windows.elementAt(i)).updateToolTips();
  }

  /** The worksheet's help, loaded on first use. */
  public synchronized WorksheetHelpManager getHelpManager()
  {
    // Synchronized, so callers on different threads share one help manager.
    if (m_helpManager == null)
      m_helpManager = new WorksheetHelpManager();
    return m_helpManager;
  }

  /**
   * Opens an edit window over the definition.
   * @param type 0 program, 1 aggmap, 2 model, 3 formula
   */
  public void createEditWindow(Frame owner, String definition, String name, int type, Image icon)
  {
    EditWindow window = new EditWindow(definition, name, type, icon);
    m_windows.addElement(window);
    window.setLocationRelativeTo(owner);
    window.setVisible(true);
  }

  /** Opens the program of that name in an edit window, with its current contents. */
  public void getProgram(String name)
  {
    try
    {
      // The name is escaped, so a quote in it stays inside the literal.
      String definition = interp("show obj(program '" + escape(name) + "')");
      // An output of only NA, ignoring surrounding whitespace, opens the window with empty text.
      if (definition.trim().equals("NA"))
        definition = "";
      createEditWindow(null, definition, name, 0, null);
    }
    catch (Exception e)
    {
      Box.Info(e.getLocalizedMessage());
    }
  }

  /**
   * Closes every edit window, asking first to save those changed.
   * @return false when the user kept one open
   */
  public boolean closeAllEditWindows()
  {
    // Works on a copy, because each close removes its window from m_windows while the loop runs.
    EditWindow[] windows = new EditWindow[m_windows.size()];
    m_windows.copyInto(windows);
    for (int i = 0; i < windows.length; i++)
    {
      // Stops at the first window the user keeps open. The windows before it are already closed.
      if (!windows[i].close())
        return false;
    }
    return true;
  }

  /** Runs the OLAP DML command and returns its output. */
  private String interp(String command) throws Exception
  {
    CallableStatement call = m_connection.prepareCall("begin ? := dbms_aw.interp(?); end;");
    try
    {
      call.registerOutParameter(1, Types.CLOB);
      call.setString(2, command);
      call.execute();
      Clob clob = call.getClob(1);
      // A null CLOB gives empty output. Otherwise the text is read in chunks of 1024 characters.
      if (clob == null)
        return "";
      StringBuffer out = new StringBuffer();
      Reader in = clob.getCharacterStream();
      char[] buffer = new char[1024];
      int len;
      while ((len = in.read(buffer)) != -1)
        out.append(buffer, 0, len);
      in.close();
      return out.toString();
    }
    finally
    {
      // Closed in finally, so a failing call does not leave the statement open.
      call.close();
    }
  }

  /** Runs the OLAP DML command, which reports a failure as an SQLException. */
  private void execute(String command) throws SQLException
  {
    CallableStatement call = m_connection.prepareCall("begin dbms_aw.execute(?); end;");
    try
    {
      call.setString(1, command);
      call.execute();
    }
    finally
    {
      call.close();
    }
  }

  /** Writes the text as the body of an OLAP DML text literal (backslash escapes). */
  static String escape(String text)
  {
    StringBuffer out = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
      case '\\':
        out.append("\\\\");
        break;
      case '\'':
        out.append("\\'");
        break;
      case '\n':
        out.append("\\n");
        break;
      // Carriage returns are dropped, so "a\r\nb" is written as a\nb. A quote becomes \', so it's
      // is written as it\'s.
      case '\r':
        break;
      case '\t':
        out.append("\\t");
        break;
      default:
        out.append(c);
      }
    }
    return out.toString();
  }

  /** The OLAP DML that makes text the contents of the object: CONSIDER it, then set them. */
  static String[] saveCommands(String name, int type, String text)
  {
    // CONSIDER makes the object current, and the second command then sets its contents, so the
    // order matters. For example, type 3, name F and text a+b give "consider F" and "eq 'a+b'".
    return new String[] {"consider " + name,
                         CONTENTS_COMMANDS[type] + " '" + escape(text) + "'"};
  }

  private class EditWindow extends JFrame
  {
    private final String m_name;
    private final int m_type;
    private final JTextArea m_text;
    private boolean m_changed = false;

    EditWindow(String definition, String name, int type, Image icon)
    {
      // The title is, for example, "program MYPROG". It also serves as the tool tip.
      super(TYPE_NAMES[type] + " " + name);
      m_name = name;
      m_type = type;
      if (icon != null)
        setIconImage(icon);
      m_text = new JTextArea(definition, 25, 80);
      m_text.setFont(new Font("Monospaced", Font.PLAIN, 12));
      m_text.getDocument().addDocumentListener(new DocumentListener() {
          public void insertUpdate(DocumentEvent e) {
            // Any insert or removal marks the text changed, even one that restores the old text.
            m_changed = true;
          }
          public void removeUpdate(DocumentEvent e) {
            m_changed = true;
          }
          public void changedUpdate(DocumentEvent e) {
          }
        });
      JButton save = new JButton(StringUtils.stripMnemonic(Global.getMessage("000096")));
      save.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            save();
          }
        });
      JButton quit = new JButton(StringUtils.stripMnemonic(Global.getMessage("000098")));
      quit.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            close();
          }
        });
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      buttons.add(save);
      buttons.add(quit);
      getContentPane().add(new JScrollPane(m_text), BorderLayout.CENTER);
      getContentPane().add(buttons, BorderLayout.SOUTH);
      // Closing from the title bar goes through close(), so changed text can be saved or the
      // window kept open.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            close();
          }
        });
      updateToolTips();
      pack();
    }

    void updateToolTips()
    {
      m_text.setToolTipText(m_displayToolTips ? getTitle() : null);
    }

    /** @return true when saved */
    boolean save()
    {
      try
      {
        String[] commands = saveCommands(m_name, m_type, m_text.getText());
        // A failing command stops the loop. The window then stays marked as changed.
        for (int i = 0; i < commands.length; i++)
          execute(commands[i]);
        m_changed = false;
        return true;
      }
      catch (SQLException e)
      {
        Box.Info(e.getLocalizedMessage());
        return false;
      }
    }

    /** Closes the window, asking first to save a changed text. @return false if kept open */
    boolean close()
    {
      // An unchanged window closes without asking. When Box.Confirm returns true a save is tried,
      // and a failed save keeps the window open. When it returns false the window closes without
      // saving.
      if (m_changed
          && Box.Confirm(MessageFormat.format(Global.getMessage("000101"), new Object[] {m_name}),
                         true)
          && !save())
        return false;
      m_windows.removeElement(this);
      dispose();
      return true;
    }
  }
}
