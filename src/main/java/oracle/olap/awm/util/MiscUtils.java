package oracle.olap.awm.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.bali.share.nls.StringUtils;

/**
 * Small helpers the workspace manager's dialogs share: message boxes, controls labelled from the
 * resources (an '&' in the text marks the mnemonic), icons, cursors, file choosers and the event thread.
 */
public class MiscUtils
{
  /** Where the icons and images of the workspace manager are, on the class path. */
  private static final String IMAGE_PATH = "/oracle/olap/awm/images/";

  /**
   * Icons by file name, kept for the program's life. Guarded by the class lock, which getIcon
   * takes.
   */
  private static final Map<String, ImageIcon> s_icons = new HashMap<String, ImageIcon>();

  private MiscUtils()
  {
  }

  /**
   * Shows the error's message to the user, over the active window.
   */
  public static void showError(Throwable e)
  {
    Component parent = activeWindow();
    // An error without a message shows its toString instead.
    String message = e.getMessage() != null ? e.getMessage() : e.toString();
    // The title is the error's simple class name, such as SQLException.
    JOptionPane.showMessageDialog(parent, message, e.getClass().getSimpleName(),
        JOptionPane.ERROR_MESSAGE);
  }

  /** Shows the error's message over the given window. */
  public static void showError(Throwable e, Component parent)
  {
    String message = e.getMessage() != null ? e.getMessage() : e.toString();
    showErrorMessage(message, e.getClass().getSimpleName(), parent);
  }

  /**
   * Shows the message followed by the error's own message (such as the database's), or the
   * error's message alone when there is none, over the active window.
   */
  public static void showError(String message, Throwable e)
  {
    // With no message, the error's own is shown alone; with no error either, nothing is shown.
    if (message == null || message.length() == 0)
    {
      if (e == null)
        return;
      showError(e);
      return;
    }
    // The error's message is added only when the text does not already hold it, so it never shows
    // twice.
    if (e != null && e.getMessage() != null && !message.contains(e.getMessage()))
      message += "\n\n" + e.getMessage();
    // With no error the box has no title.
    showErrorMessage(message, e != null ? e.getClass().getSimpleName() : null, activeWindow());
  }

  public static void showError(String message, String title, Component parent)
  {
    showErrorMessage(message, title, parent);
  }

  public static void showErrorMessage(String message, String title, Component parent)
  {
    // The message goes in a wrapping text area rather than as a string, so long texts wrap instead
    // of making a wide box.
    JOptionPane.showMessageDialog(parent, getMessagePanel(message), title, JOptionPane.ERROR_MESSAGE);
  }

  public static void showMessage(String message, String title)
  {
    showMessage(message, title, activeWindow());
  }

  public static void showMessage(String message, String title, Component parent)
  {
    JOptionPane.showMessageDialog(parent, getMessagePanel(message), title,
        JOptionPane.INFORMATION_MESSAGE);
  }

  /** Asks a yes/no question; gives JOptionPane's answer (YES_OPTION, NO_OPTION, CLOSED_OPTION). */
  public static int showConfirmMessage(String message, String title)
  {
    return showConfirmMessage(message, title, activeWindow());
  }

  public static int showConfirmMessage(String message, String title, Component parent)
  {
    return JOptionPane.showConfirmDialog(parent, getMessagePanel(message), title,
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
  }

  /** Asks a question with the given JOptionPane option type. */
  public static int showConfirmMessage(String message, String title, int optionType)
  {
    return JOptionPane.showConfirmDialog(activeWindow(), getMessagePanel(message), title,
        optionType, JOptionPane.QUESTION_MESSAGE);
  }

  /** A panel showing the text, wrapped at words, for a message box. */
  public static JPanel getMessagePanel(String message)
  {
    JPanel panel = new JPanel(new java.awt.BorderLayout());
    panel.add(messageArea(message, 50));
    return panel;
  }

  /** A panel showing the text in a scrolling area, for messages that may be long. */
  public static JPanel getMessagePanelScrollable(String message)
  {
    JPanel panel = new JPanel(new java.awt.BorderLayout());
    JScrollPane scroller = new JScrollPane(messageArea(message, 60));
    // A fixed 500 by 200 view; longer texts scroll.
    scroller.setPreferredSize(new Dimension(500, 200));
    panel.add(scroller);
    return panel;
  }

  private static JTextArea messageArea(String message, int columns)
  {
    // A null message shows an empty area.
    String text = message != null ? message : "";
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    // Drawn like a label: no background, no border, no editing, in the label font.
    area.setOpaque(false);
    area.setBorder(null);
    area.setFont(UIManager.getFont("Label.font"));
    // Short texts keep their natural width, and longer ones are capped so wrapping has a width to
    // work to. E.g. at 50 columns, a 30-character message is one line and a 120-character one
    // wraps to about three.
    if (text.length() > columns)
      area.setColumns(columns);
    return area;
  }

  /** The text of the error as the database gave it, in the user's language. */
  public static String getGlobalisedErrorMessageFromException(SQLException e)
  {
    String message = e.getLocalizedMessage();
    // Trimmed; a null message gives the exception's toString instead.
    return message != null ? message.trim() : e.toString();
  }

  /**
   * The stack trace of the error. With chain set, the errors chained to an SQLException by
   * getNextException follow it.
   */
  public static String getStackTrace(Throwable e, boolean chain)
  {
    StringWriter text = new StringWriter();
    PrintWriter out = new PrintWriter(text);
    e.printStackTrace(out);
    // printStackTrace follows getCause but not getNextException, so that chain is walked here.
    if (chain && e instanceof SQLException)
    {
      for (SQLException next = ((SQLException)e).getNextException(); next != null;
           next = next.getNextException())
        next.printStackTrace(out);
    }
    out.flush();
    return text.toString();
  }

  /** The icon of that file name; a blank one where the image is not there. */
  public static synchronized ImageIcon getIcon(String fileName)
  {
    // Cached by name, including misses, so a missing image is looked up once.
    ImageIcon icon = s_icons.get(fileName);
    if (icon == null)
    {
      // Names are relative to the images folder on the class path; a null name gets the blank
      // icon.
      URL url = fileName != null ? MiscUtils.class.getResource(IMAGE_PATH + fileName) : null;
      icon = url != null ? new ImageIcon(url)
                         : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      s_icons.put(fileName, icon);
    }
    return icon;
  }

  public static Image getImage(String fileName)
  {
    return getIcon(fileName).getImage();
  }

  public static String StripMnemonic(String text)
  {
    return StringUtils.stripMnemonic(text);
  }

  public static JLabel NewJLabel(String key)
  {
    return NewJLabelNoResource(ResourceUtils.getString(key));
  }

  /** A label of the text itself, not of a resource key. */
  public static JLabel NewJLabelNoResource(String text)
  {
    // The text shown has the mnemonic mark taken out. A mnemonic is set only where the text has
    // one.
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    int index = StringUtils.getMnemonicIndex(text);
    if (index >= 0)
    {
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
      label.setDisplayedMnemonicIndex(index);
    }
    return label;
  }

  public static JButton NewJButton(String key)
  {
    return label(new JButton(), key);
  }

  public static JCheckBox NewJCheckBox(String key)
  {
    return label(new JCheckBox(), key);
  }

  public static JRadioButton NewJRadioButton(String key)
  {
    return label(new JRadioButton(), key);
  }

  public static JMenu NewJMenu(String key)
  {
    return label(new JMenu(), key);
  }

  public static JMenuItem NewJMenuItem(String key)
  {
    return label(new JMenuItem(), key);
  }

  private static <T extends AbstractButton> T label(T button, String key)
  {
    // The key is looked up in the resources. The text it gives is handled as NewJLabelNoResource
    // handles its text.
    String text = ResourceUtils.getString(key);
    button.setText(StringUtils.stripMnemonic(text));
    int index = StringUtils.getMnemonicIndex(text);
    if (index >= 0)
    {
      button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      button.setDisplayedMnemonicIndex(index);
    }
    return button;
  }

  /** Makes focus move from one component to the other on Tab. */
  @SuppressWarnings("deprecation")
  public static void setNextFocusableComponent(JComponent from, Component to)
  {
    // The call is deprecated in Swing, hence the suppression.
    from.setNextFocusableComponent(to);
  }

  public static void setBusyCursor(Component component)
  {
    component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  public static void setDefaultCursor(Component component)
  {
    component.setCursor(Cursor.getDefaultCursor());
  }

  /** Runs the job on the event thread, later. */
  public static void invokeInEventThreadLater(Runnable job)
  {
    SwingUtilities.invokeLater(job);
  }

  /** Runs the job on the event thread and waits for it; on the event thread it just runs. */
  public static void invokeInEventThreadAndWait(Runnable job)
  {
    // invokeAndWait throws an Error on the event thread, so there the job runs directly.
    if (SwingUtilities.isEventDispatchThread())
    {
      job.run();
      return;
    }
    try
    {
      SwingUtilities.invokeAndWait(job);
    }
    catch (InterruptedException e)
    {
      // The interrupt flag is set again for the caller; the job may not have finished.
      Thread.currentThread().interrupt();
      Logger.logError("MiscUtils.invokeInEventThreadAndWait", e);
    }
    catch (InvocationTargetException e)
    {
      // The job's own exception is logged, not the wrapper around it.
      Logger.logError("MiscUtils.invokeInEventThreadAndWait", e.getCause());
    }
  }

  /**
   * Lets the user pick files of the extension to open; gives their paths, or null when the
   * chooser is cancelled.
   */
  public static String[] getOpenFilesUsingFileChooser(Component parent, String title,
      String buttonText, String description, String extension, boolean multiple)
  {
    return getOpenFilesUsingFileChooser(parent, title, buttonText, description, extension,
                                        multiple, null, null);
  }

  /** The same, with a second filter offered where its description and extension are given. */
  public static String[] getOpenFilesUsingFileChooser(Component parent, String title,
      String buttonText, String description, String extension, boolean multiple,
      String description2, String extension2)
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(title);
    chooser.setMultiSelectionEnabled(multiple);
    // The first filter is the one selected at the start.
    chooser.setFileFilter(new FileNameExtensionFilter(description, extension));
    // The second filter is offered only when both its description and its extension are given.
    if (description2 != null && extension2 != null)
      chooser.addChoosableFileFilter(new FileNameExtensionFilter(description2, extension2));
    // Cancelling, closing the chooser or an error all give null.
    if (chooser.showDialog(parent, buttonText) != JFileChooser.APPROVE_OPTION)
      return null;
    // A single choice is turned into a one-element array, so a chosen result is always an array.
    File[] files = multiple ? chooser.getSelectedFiles() : new File[] { chooser.getSelectedFile() };
    String[] names = new String[files.length];
    for (int i = 0; i < files.length; i++)
      names[i] = files[i].getAbsolutePath();
    return names;
  }

  /**
   * Lets the user pick the file to save to, starting at the default name; gives its path, or
   * null when the chooser is cancelled.
   */
  public static String getSaveFileUsingFileChooser(Component parent, String title,
      String defaultFileName, String description, String extension)
  {
    return getSaveFileUsingFileChooser(parent, title, defaultFileName, description, extension,
                                       null, null);
  }

  /** The same, with a second filter offered where its description and extension are given. */
  public static String getSaveFileUsingFileChooser(Component parent, String title,
      String defaultFileName, String description, String extension, String description2,
      String extension2)
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(title);
    chooser.setFileFilter(new FileNameExtensionFilter(description, extension));
    if (description2 != null && extension2 != null)
      chooser.addChoosableFileFilter(new FileNameExtensionFilter(description2, extension2));
    if (defaultFileName != null)
      chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), defaultFileName));
    if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
      return null;
    // The path is the user's choice as made; no extension is added.
    return chooser.getSelectedFile().getAbsolutePath();
  }

  /**
   * The active window; while focus has not yet moved on from a window that has been closed (a
   * dialog just disposed), the window showing that owned it, else none.
   */
  private static Component activeWindow()
  {
    java.awt.Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    // Climbs the owners past windows no longer shown. When none is left, null is the parent, and
    // JOptionPane places its box on its own.
    while (window != null && !window.isShowing())
      window = window.getOwner();
    return window;
  }
}
