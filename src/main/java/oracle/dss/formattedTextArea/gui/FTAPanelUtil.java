package oracle.dss.formattedTextArea.gui;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.graphics.ImageUtils;

/**
  * This class provides various utility methods that are common to all
  * of the FTA custom component property sheet panels.
 */
class FTAPanelUtil 
{
  /**
   * Image paths are resolved relative to the class of the component passed in, through
   * ImageUtils.getImageResource.
   */
  private static final String stopImageFileName = "images/stop.gif";
  private static final String warnImageFileName = "images/warn.gif";

  // Disable the default constructor for this static utility class.

  private FTAPanelUtil()
  {
  }

  /** 
   * Display a dialog box with an error message.
   *
   * @param message The message to be displayed in the dialog box.
   * @param component The parent component that invokes the error dialog box.
   * @param title The title of the dialog box.
   */

  public static void displayErrorMessage(String message, Component component,
    String title) 
  {
    ImageIcon icon = null;

    // If the image cannot be loaded, icon stays null and JOptionPane falls back to the
    // look-and-feel icon for the message type.
    try
    {
      java.awt.Image imageURL = ImageUtils.getImageResource(component.getClass(),
        stopImageFileName);
      icon = new ImageIcon(imageURL);
    }
    catch(Exception e)
    {
    }

    JOptionPane optionPane = new JOptionPane(message, JOptionPane.ERROR_MESSAGE,
      JOptionPane.DEFAULT_OPTION, icon);

    // createDialog returns a modal dialog, so show() blocks until the user dismisses it.
    JDialog dialog = optionPane.createDialog(component, title);
    dialog.show();
  }

  /** 
   * Display a dialog box with a warning message.
   *
   * @param message The message to be displayed in the dialog box.
   * @param component The parent component that invokes the warning dialog box.
   * @param title The title of the dialog box.
   */

  public static boolean displayWarningMessage(String message, Component component,
    String title) 
  {
    boolean bOK = false;
    ImageIcon icon = null;

    try
    {
      java.awt.Image imageURL = ImageUtils.getImageResource(component.getClass(), 
        warnImageFileName);

      icon = new ImageIcon(imageURL);
    }
    catch(Exception e)
    {
    }

    // Returns true only for Yes. No, or closing the dialog, gives false.
    if(JOptionPane.showConfirmDialog(component, message, 
      title, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, icon) ==
      JOptionPane.YES_OPTION)
      bOK = true;

    return bOK;
  }

  /**
   * Set the component that should receive focus when the dialog is opened.
   *
   * @param focusComponent The component that should receive focus.
   */

  public static void setInitialFocusComponent(final JComponent focusComponent)
  {
    if(focusComponent != null)
    {
      // Deferred to the event thread so the component hierarchy is in place before its window is
      // looked up.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if(!focusComponent.isShowing())
          {
            final Runnable self = this;
            focusComponent.addHierarchyListener(new HierarchyListener()
            {
              public void hierarchyChanged(HierarchyEvent e)
              {
                if(((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) &&
                  focusComponent.isShowing())
                {
                  focusComponent.removeHierarchyListener(this);
                  SwingUtilities.invokeLater(self);
                }
              }
            });
            return;
          }

          boolean bDone = false;

          while(!bDone)
          {
            if(focusComponent.isShowing())
            {
              bDone = true;

              Component component = focusComponent;

              // Get the window

              while(!(component instanceof Window))
              {
                component = component.getParent();
              }

              if((component != null) && (component instanceof Window))
              {
                final Window window = (Window)component;

                // Listen for the window opened event and set the focus
                // to the specified focus component when the event occurs.

                window.addWindowListener(new WindowAdapter()
                {
                  // The listener removes itself, so focus is requested only on the first open of
                  // the window.
                  public void windowOpened(WindowEvent e)
                  {
                    focusComponent.requestFocus();
                    window.removeWindowListener(this);
                  }
                });
              }
            }
          }
         }
       });
     }
   }
}
