package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * A dialog that asks for a logon: an image, the logon panel, and OK, Cancel and Help. OK and
 * Cancel are told to the action listeners with the dialog as source and the commands "OK" and
 * "CANCEL"; the listeners decide when the dialog closes.
 */
public class LogonDialog extends BufferedDialog
{
  private LogonPanel m_panel;
  private ActionListener m_listener;

  public LogonDialog(BufferedFrame frame, String title, boolean modal, Image image,
                     String helpBook, String helpTopic)
  {
    super(frame, title, modal);
    setLayout(new BorderLayout(10, 10));
    if (image != null)
      add(new ImageCanvas(image), BorderLayout.WEST);

    VtxButtonPanel buttons = new VtxButtonPanel();
    PushButton ok = buttons.add("&OK");
    PushButton cancel = buttons.add("&Cancel");
    HelpButton help = new HelpButton();
    help.setHelpBook(helpBook);
    help.setHelpTopic(helpTopic);
    buttons.add(help);
    ok.setDefault(true);
    // Listeners never see the buttons. Each push is sent on with the dialog as source, so only the
    // command text tells OK from Cancel.
    ok.addActionListener(command("OK"));
    cancel.addActionListener(command("CANCEL"));
    add(buttons, BorderLayout.SOUTH);
    // Packed before any logon panel exists; addLogonPanel packs again to fit it.
    pack();
  }

  /** Shows panel as the logon the dialog asks for; name is its title, or null for none. */
  public void addLogonPanel(String name, LogonPanel panel)
  {
    // A new panel replaces the old one, so the dialog holds at most one.
    if (m_panel != null)
      remove(m_panel);
    m_panel = panel;
    add(panel, BorderLayout.CENTER);
    // Runs after the panel is added, so its '&' markers become mnemonics before the dialog is
    // packed and shown.
    MnemonicUtils.processMnemonic(panel);
    pack();
  }

  /** What was entered in the logon panel, or null without one. */
  public Object getLogonInfo()
  {
    return (m_panel != null) ? m_panel.getLogonInfo() : null;
  }

  public synchronized void addActionListener(ActionListener l)
  {
    // AWTEventMulticaster chains all listeners into one field; adding null leaves the chain as it
    // was.
    m_listener = AWTEventMulticaster.add(m_listener, l);
  }

  public synchronized void removeActionListener(ActionListener l)
  {
    m_listener = AWTEventMulticaster.remove(m_listener, l);
  }

  private ActionListener command(final String command)
  {
    return new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Read once into a local, so a concurrent removal cannot change it between the null check
        // and the call.
        ActionListener l = m_listener;
        if (l != null)
          l.actionPerformed(new ActionEvent(LogonDialog.this, ActionEvent.ACTION_PERFORMED,
                                            command));
      }
    };
  }
}
