package oracle.olap.awm.preferences;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The configuration dialog: the window that owns the settings grid. The grid's input handler opens
 * its directory chooser on it.
 */
public class ConfigDialog extends JDialog
{
  public ConfigDialog(Frame parent, String title)
  {
    // Modal, so showing it blocks until it closes.
    super(parent, title, true);
  }
}
