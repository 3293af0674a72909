/*
 * Builds and shows a dialog for one VtoObject, with the object's property page in the center and
 * an OK and Cancel bar at the lower right. OK calls apply and closes the dialog only if apply
 * returns; any Throwable goes to an exception alert and the dialog stays open. Cancel closes
 * without applying. An adapter set before show is added as the object's listener, so it hears the
 * events apply fires.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;

/**
 * Shows the property sheets of administration objects: a dialog with the object's page and
 * OK / Cancel; OK applies the object. The objects shown hear the manager's event adapter.
 */
public class VtoPSManager
{
  private final BufferedFrame m_frame;
  private VtoAdminObjectEventAdapter m_adapter;

  public VtoPSManager(BufferedFrame frame, ImageLoader imageLoader)
  {
    m_frame = frame;
  }

  public void setVtoAdminObjectEventAdapter(VtoAdminObjectEventAdapter adapter)
  {
    m_adapter = adapter;
  }

  public void show(final VtoObject object)
  {
    // Only an adapter set before this call is attached; with none set, no adapter listens to the
    // object.
    if (m_adapter != null)
      object.addVtoAdminObjectListener(m_adapter);
    final BufferedDialog dialog = new BufferedDialog(m_frame, object.getTitle(), true);
    LWButton ok = new LWButton("OK");
    LWButton cancel = new LWButton("Cancel");
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          object.apply();
          // dispose comes after apply so that a failing apply skips it and the page stays open
          // with the user's entries.
          dialog.dispose();
        }
        catch (Throwable t)
        {
          new ExceptionAlert(m_frame, t).runAlert();
        }
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.dispose();
      }
    });
    ButtonBar buttons = new ButtonBar();
    buttons.add(ok);
    buttons.add(cancel);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(buttons, BorderLayout.EAST);
    dialog.add(object.getPropertyPage(), BorderLayout.CENTER);
    dialog.add(south, BorderLayout.SOUTH);
    // pack sizes the dialog to the page and the button bar before it is shown.
    dialog.pack();
    dialog.show();
  }
}
