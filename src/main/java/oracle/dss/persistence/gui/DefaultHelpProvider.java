package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Container;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dss.util.help.HelpContext;

/**
 * The class for accessing help slides.
 */
public class DefaultHelpProvider implements HelpProvider
{
  ////////////////////////////
  // Private class variables
  ////////////////////////////
  private Locale m_locale;
  
  ////////////////////////////
  // Default constructor
  ////////////////////////////
  /** create a new <code>DefaultHelpProvider</code>. */
  DefaultHelpProvider()
  {
  }

  /**
   * Package-private constructors: instances are only created inside this package.
   */
  DefaultHelpProvider(Locale locale)
  {
    m_locale = locale;
  }

  Locale getLocale()
  {
    // Null is resolved on every call, so later changes to the default locale are picked up.
    if (m_locale == null)
    {
      return java.util.Locale.getDefault();
    }
    else
    {
      return m_locale;
    }
  }

  void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  ////////////////////////////
  // Public methods
  ////////////////////////////
  /**
   * Entry point for <code>HelpButton</code>.  This method finds the
   * nearest ancestor of <code>comp</code> that implements the
   * <code>HelpContext</code> interface, and uses that value for the 
   * second form of this method.  If no ancestor implements
   * <code>HelpContext</code>, then nothing will happen.
   */
  public void showHelp(Component comp)
  {
    // The help ID is looked up once from comp and kept while walking up the parents.
    showHelp(comp, HelpUtils.getHelpID(comp));
  }

  /**
   * This is the actual help display method.
   */
  public void showHelp(Component comp, String helpID)
  {
    // Walks up the parent chain to the nearest HelpContext. If none is found, nothing is shown.
    if (comp instanceof HelpContext)
    {

      ResourceBundle resBundle = PersistenceUtilities.getUITextBundle(getLocale());
      String msg = MessageFormat.format(resBundle.getString("COMMON.NOHELP"), helpID);
      JOptionPane pane = new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE);
      pane.getAccessibleContext().setAccessibleName(msg);
      JDialog dialog = pane.createDialog(comp, resBundle.getString("COMMON.HELP"));
      // Non-modal, so the window that asked for help stays usable.
      dialog.setModal(false);
      dialog.setVisible(true);

    }
    else
    {
      // no help mapping for this component, so try its parent
      Container parent = comp.getParent();
      if (parent != null) {
        showHelp(parent, helpID);
      }
    }
  }
}
