package oracle.olap.awm.ui;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;

import oracle.olap.app.ErrorDisplay;

/**
 * Shows errors as message boxes: the title names the error (or is the one given), and the text
 * is the given message followed by the error's own.
 */
public class ErrorDisplayImpl implements ErrorDisplay
{
  public void show(Throwable error)
  {
    show(error, null, null, null);
  }

  public void show(Throwable error, Component parent)
  {
    show(error, null, null, parent);
  }

  public void show(Throwable error, String title, Component parent)
  {
    show(error, title, null, parent);
  }

  public void show(Throwable error, String title, String message, Component parent)
  {
    // The localized message, or toString when it is null. A null error gives empty detail.
    String detail = error == null ? "" : (error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString());
    String text = message == null ? detail : message + "\n" + detail;
    if (title == null)
      title = error == null ? "" : error.getClass().getSimpleName();
    if (parent == null)
      parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    JOptionPane.showMessageDialog(parent, text, title, JOptionPane.ERROR_MESSAGE);
  }
}
