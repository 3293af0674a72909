/*
 * A modal, non-resizable dialog showing one content component above a bar of OK, Cancel and Help
 * buttons, whose labels and mnemonics come from the color resource bundle. runDialog packs the
 * dialog, centres it over getCenterOver (or else the parent) and shows it. OK, Cancel, Escape and
 * closing the window all go through dismissDialog, which records whether the dialog was cancelled
 * and hides it. The _cancelled flag is the state shared between the showing call and those
 * handlers, and runDialog returns its inverse. Help, F1 and the Help key call showHelp.
 */
package oracle.ewt.color;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.UIManager;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.WindowUtils;

class OLAFDialog extends BufferedDialog
{
  public OLAFDialog()
  {
    // The cast makes the call pick the superclass constructor that takes a Frame.
    super((Frame)null);
    _dialogInit();
  }

  public OLAFDialog(Frame parent)
  {
    super(parent);
    _dialogInit();
  }

  public OLAFDialog(Frame parent, String title)
  {
    super(parent, title);
    _dialogInit();
  }

  public Component getCenterOver()
  {
    return _centerOver;
  }

  public void setCenterOver(Component centerOver)
  {
    _centerOver = centerOver;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  // delegates to the centerWindow utility method
  public boolean runDialog()
  {
    // Packing first gives centerWindow the final size to centre.
    pack();

    Component c = getCenterOver();
    if (c == null)
    {
      c = getParent();
    }

    WindowUtils.centerWindow(this, c);

    // The reset must come before setVisible, since on this modal dialog setVisible(true) returns
    // only after dismissDialog has set the flag and hidden it.
    _cancelled = false;

    setVisible(true);

    // when hiding, check the cancelled status
    return (!_cancelled);
  }

  public Component getContent()
  {
    // setContent empties the container before adding, so it holds at most one component and child
    // 0 is the content.
    if (_contentContainer.getComponentCount() == 0)
      return null;
    else
      return _contentContainer.getComponent(0);
  }

  public void setContent(Component comp)
  {
    // Passing null just leaves the area empty.
    _contentContainer.removeAll();
    if (comp != null)
      _contentContainer.add("Center", comp);
  }

  //
  // public constants
  //

  // dialog button ids
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;

  //
  // private methods
  //

  private void _dialogInit()
  {
    setResizable(false);
    setModal(true);

    // Button labels follow the locale LocaleUtils derives for this dialog, mapped to a translation
    // locale.
    Locale inheritedLocale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle rBundle = ResourceBundle.getBundle(_RESOURCE,
                                                 LocaleUtils.getTranslationLocale(inheritedLocale));

    _listener = new UIListener();

    // create the main content container
    _contentContainer = new LWContainer(new BorderLayout());
    _contentContainer.setBorderPainter(_sBorder);

    LWContainer topPanel = new LWContainer(new BorderLayout());
    topPanel.add("Center", _contentContainer);

    // create the default buttons (and help)
    // add OK button first
    String okStr = rBundle.getString(_KEY_OK);
    // Each label string carries a mnemonic marker, which is stripped from the shown text and
    // becomes the mnemonic index.
    LWButton okButton = new LWButton(StringUtils.stripMnemonic(okStr));
    okButton.setMnemonicIndex(StringUtils.getMnemonicIndex(okStr));
    // UIListener matches these commands as literal strings, so renaming one means changing both
    // places.
    okButton.setActionCommand("OK");
    okButton.addActionListener(_listener);
    okButton.setDefault(true);

    // cancel button
    String cancelStr = rBundle.getString(_KEY_CANCEL);
    LWButton cancelButton = new LWButton(StringUtils.stripMnemonic(cancelStr));
    cancelButton.setMnemonicIndex(StringUtils.getMnemonicIndex(cancelStr));
    cancelButton.setActionCommand("CANCEL");
    cancelButton.addActionListener(_listener);

    // add help
    String helpStr = rBundle.getString(_KEY_HELP);
    LWButton helpButton = new LWButton(StringUtils.stripMnemonic(helpStr));
    helpButton.setMnemonicIndex(StringUtils.getMnemonicIndex(helpStr));
    helpButton.setActionCommand("HELP");
    helpButton.addActionListener(_listener);

    // set up the button bar
    ButtonBar bar = new ButtonBar();
    bar.add(okButton);
    bar.add(cancelButton);
    bar.add(helpButton);

    // add to content container
    LWContainer temp = new LWContainer(new BorderLayout(0, OLAFDialog._BORDER_INSET));
    temp.setBorderPainter(_sBorder);
    temp.add("Center", topPanel);
    temp.add("South", bar);

    setLayout(new BorderLayout());
    add("Center", temp);

    // set the background color just in case
    Color bgColor = UIManager.getColor("EWTDialog.background");

    if (bgColor != null)
    {
      setBackground(bgColor);
    }

    // Without this mask, processWindowEvent would not see WINDOW_CLOSING unless a window listener
    // were added.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  }

  protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);

    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // Closing the window counts as Cancel.
      dismissDialog(true);
    }
  }

  public void postProcessKey(KeyEvent e)
  {
    super.postProcessKey(e);

    // Keys already consumed, or arriving while the dialog is disabled, are left alone.
    if (e.isConsumed() || !isEnabled())
    {
      return;
    }

    // Only the press acts, so one keystroke dismisses the dialog or asks for help just once.
    if (e.getID() != KeyEvent.KEY_PRESSED)
    {
      return;
    }

    switch (e.getKeyCode())
    {
    case KeyEvent.VK_ESCAPE:
      dismissDialog(true);
      e.consume();
      break;

    case KeyEvent.VK_F1:
    case KeyEvent.VK_HELP:
      fireHelpEvent();
      e.consume();
      break;
    }
  }

  /**
   * The flag is set whether or not the dialog is visible; hiding it is what lets runDialog return.
   */
  void dismissDialog(boolean cancelled)
  {
    // set the cancelled state based on the argument
    _cancelled = cancelled;

    // hide if visible
    if (isVisible())
    {
      setVisible(false);
    }
  }

  void fireHelpEvent()
  {
    // call base implementation
    showHelp();
  }

  //
  // private vars
  //

  private static final int _BORDER_INSET = 6;
  /**
   * One painter instance is shared by every dialog and by both bordered containers in each.
   */
  private static final BorderPainter _sBorder =
    new FixedBorderPainter(_BORDER_INSET, _BORDER_INSET,
                           _BORDER_INSET, _BORDER_INSET);

  private static final String _RESOURCE = "oracle.ewt.color.resource.ColorBundle";

  private static final String _KEY_OK     = "OK";
  private static final String _KEY_CANCEL = "CANCEL";
  private static final String _KEY_HELP   = "HELP";

  private LWContainer        _contentContainer;
  private boolean     _cancelled;
  private ActionListener _listener;
  private Component _centerOver;

  //
  // Button listener class -- serves as action listener on the buttons
  //  added by default in the dialog.
  //
  private class UIListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      String cmd = ae.getActionCommand();

      // Commands come from the three buttons built in _dialogInit; any other command is ignored.
      if ("OK".equals(cmd))
      {
        dismissDialog(false);
      }
      else if ("CANCEL".equals(cmd))
      {
        dismissDialog(true);
      }
      else if ("HELP".equals(cmd))
      {
        fireHelpEvent();
      }
    }
  }
}
