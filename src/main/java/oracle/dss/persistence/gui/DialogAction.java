package oracle.dss.persistence.gui;

import javax.swing.JButton;

/**
 * interface for defining button listeners
 */
public interface DialogAction
{
  /**
   * wrapper around ActionListener interface
   */
  public boolean handleOk();

  /**
   * wrapper around ActionListener interface
   */
  public void handleCancel();

  /**
   * Retrieve help button (if any) from a GUI
   */
  public JButton findHelpButton();
}
