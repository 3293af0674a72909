package oracle.ewt.font;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.sysman.vtx.font.FontBar;

// Internal pane with a font bar, sample text and OK/Cancel buttons.
// User should not use this class directly.

class InternalFontPane extends LWContainer implements PropertyChangeListener
{

  // GUI Objects
  private FontBar _fontBar = new FontBar();
  private LWLabel _sampleLabel = new LWLabel();
  /**
   * The label is tied to this area through setLabelFor.
   */
  private LWTextArea _sampleText = new LWTextArea();
  private PushButton _okButton;
  private PushButton _cancelButton;

  // Resource bundle keys
  private static final String _SAMPLE_KEY = "SAMPLE";
  private static final String _TEXT_KEY   = "TEXT";
  private static final String _OK_KEY     = "OK";
  private static final String _CANCEL_KEY = "CANCEL";

  // Methods
  public InternalFontPane()
  {
    // Initialize the label
    _sampleLabel.setLabelFor(_sampleText);

    // Initialize the text
    _sampleText.setRows(3);

    // Initialize the sample panel
    LWContainer text = new LWContainer();
    text.setLayout(new BorderLayout ());
    text.add(BorderLayout.NORTH, _sampleLabel);
    text.add(BorderLayout.CENTER, _sampleText);

    // Initialize the OK button
    _okButton = new PushButton();
    _okButton.setDefault(true);

    // Initialize the CANCEL button
    _cancelButton = new PushButton();

    // Initialize the button bar
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.setAlignment(2);

    buttonBar.add(_okButton);
    buttonBar.add(_cancelButton);

    // Initialize this class
    setLayout(new BorderLayout ());
    add(BorderLayout.NORTH, _fontBar);
    add(BorderLayout.CENTER, text);
    add(BorderLayout.SOUTH, buttonBar);

    // Set up the padding for the font panes
    setBorderPainter(new FixedBorderPainter
                     (null, 5, 5, 5, 5, true, false));
    text.setBorderPainter(new FixedBorderPainter
                          (null, 5, 0, 5, 0, true, false));

    // Start listening to state changes
    _fontBar.addPropertyChangeListener(this);
  }

  public PushButton getCancelButton()
  {
    return _cancelButton;
  }

  public FontBar getFontBar ()
  {
    return _fontBar;
  }

  public PushButton getOKButton()
  {
    return _okButton;
  }

  // LWComponent implementation
  @Override
  public void postProcessKey(
    KeyEvent event)
  {
    // The superclass handles the key first. If it consumes the event, Escape is not handled again.
    super.postProcessKey(event);
    if (event.isConsumed())
    {
      return;
    }

    // Cancel the dialog ?
    if (event.getID() == KeyEvent.KEY_PRESSED &&
        event.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      // Pushing the Cancel button runs the same listeners as a click, and consuming the event
      // stops further handling.
      _cancelButton.simulatePush();
      event.consume();
    }
  }

  // PropertyChangeListener implementation

  public void propertyChange(
    PropertyChangeEvent event)
  {
    // The selected font might have changed, so update the view
    if (event.getPropertyName().equals("_selectedFont"))
    {
      // The new value must be a Font, or the cast throws ClassCastException. A null value leaves
      // the sample font unchanged.
      Font newFont = (Font) event.getNewValue();

      // Update the text
      if (newFont != null)
      {
        _sampleText.setFont(newFont);
      }
    }
  }

  // LWComponent implementation

  /**
   * Called if the locale changes.
   */
  @Override
  protected void updateLocale(
    Locale locale,
    Locale prevLocale)
  {
    super.updateLocale (locale, prevLocale);

    // The label, sample text and button labels are only set here, so they stay empty until a
    // locale update arrives.
    _loadMessages (locale);
  }

  /**
   * Loads the messages.
   * @param locale the locale to localize the messages
   */
  private void _loadMessages(Locale locale)
  {
    if (locale == null)
    {
      // A null locale falls back to the JVM default locale.
      locale = Locale.getDefault ();
    }

    // Load the resource bundle
    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.ewt.font.resource.FontBundle", LocaleUtils.getTranslationLocale(locale));

    // Load the message for the label
    _sampleLabel.setText(bundle.getString(_SAMPLE_KEY));

    // Load the message for the text
    _sampleText.setText(bundle.getString(_TEXT_KEY));

    // Load the button labels
    _loadButtonLabel(_okButton,  bundle.getString(_OK_KEY));
    // A missing key makes getString throw MissingResourceException, and any buttons not yet
    // labeled keep their old text.
    _loadButtonLabel(_cancelButton, bundle.getString(_CANCEL_KEY));
  }

  // Loads a button label & maybe, a mnemonic
  private void _loadButtonLabel(PushButton button,
                                String     label)
  {
    // The label may have a mnemonic too
    int mnemonicIndex = StringUtils.getMnemonicIndex(label);
    // An index of -1 means no mnemonic, so the label is kept as is. The -1 is still passed to
    // setMnemonicIndex.
    if (mnemonicIndex != -1)
    {
      label = StringUtils.stripMnemonic(label);
    }
    button.setLabel(label);
    button.setMnemonicIndex(mnemonicIndex);
  }
}
