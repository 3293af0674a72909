/*
 * Wraps a font pane in a modal dialog with OK and Cancel buttons and reports how it was closed.
 * The constructor builds the layout and takes its texts from a resource bundle chosen by the
 * pane's locale. runDialog packs, centers and shows the dialog; because the dialog is modal,
 * setVisible(true) returns only after a button or the window's close box hides it. The shared _ok
 * flag carries the outcome: the button listener sets it from the action command, and the closing
 * handler clears it.
 */
package oracle.ewt.font;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.WindowUtils;

/**
 * The modal dialog that FontPane.showDialog shows a font pane in, with OK
 * and Cancel buttons.
 */
class FontDialog extends BufferedDialog
{
  public FontDialog(FontPane pane, String title, Component source)
  {
    super(WindowUtils.parentFrame(source));
    _source = source;
    setModal(true);

    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.ewt.font.resource.FontBundle",
      LocaleUtils.getTranslationLocale(LocaleUtils.getDefaultableLocale(pane)));
    setTitle((title != null) ? title : bundle.getString("TITLE"));

    ActionListener listener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Both buttons share this listener, so the command string, not the event source, tells OK
        // from Cancel; any command other than "OK" counts as a cancel.
        _ok = "OK".equals(e.getActionCommand());
        setVisible(false);
      }
    };

    ButtonBar bar = new ButtonBar();
    bar.add(_createButton(bundle.getString("OK"), "OK", listener));
    bar.add(_createButton(bundle.getString("CANCEL"), "CANCEL", listener));

    LWContainer content = new LWContainer(new BorderLayout(0, _INSET));
    content.setBorderPainter(new FixedBorderPainter(_INSET, _INSET, _INSET, _INSET));
    content.add("Center", pane);
    content.add("South", bar);

    setLayout(new BorderLayout());
    add("Center", content);
    // Without this mask processWindowEvent would not receive WINDOW_CLOSING, and the close box
    // would not hide the dialog.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  }

  /**
   * Shows the dialog until it is closed.
   * @return whether it was closed with OK.
   */
  public boolean runDialog()
  {
    pack();
    WindowUtils.centerWindow(this, (_source != null) ? _source : getParent());
    // The flag is cleared before showing so a reused dialog does not report the outcome of an
    // earlier run.
    _ok = false;
    setVisible(true);
    return _ok;
  }

  protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      _ok = false;
      setVisible(false);
    }
  }

  private static LWButton _createButton(String text, String command,
                                        ActionListener listener)
  {
    LWButton button = new LWButton(StringUtils.stripMnemonic(text));
    button.setMnemonicIndex(StringUtils.getMnemonicIndex(text));
    button.setActionCommand(command);
    button.addActionListener(listener);
    if ("OK".equals(command))
      button.setDefault(true);
    return button;
  }

  private final Component _source;
  private boolean _ok;

  private static final int _INSET = 5;
}
