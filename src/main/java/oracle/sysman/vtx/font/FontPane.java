package oracle.sysman.vtx.font;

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
import oracle.ewt.util.StringUtils;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * A font chooser: FontBar on top, a sample text area in the selected font in the centre, and
 * OK/Cancel at the bottom. It listens to its own font bar.
 */
public class FontPane extends LWContainer implements PropertyChangeListener
{
  /**
   * Constructs an empty FontPane.
   */
  public FontPane()
  {
    _sampleText.setRows(3);
    _sampleLabel.setLabelFor(_sampleText);
    
    LWContainer sampleContainer = new LWContainer();
    sampleContainer.setLayout(new BorderLayout());
    sampleContainer.add(BorderLayout.NORTH, _sampleLabel);
    sampleContainer.add(BorderLayout.CENTER, _sampleText);

    _okButton = new PushButton();
    _okButton.setDefault(true);
    _cancelButton = new PushButton();
    
    ButtonBar buttons = new ButtonBar();
    buttons.setAlignment(2);
    buttons.add(_okButton);
    buttons.add(_cancelButton);
    
    setLayout(new BorderLayout());
    add(BorderLayout.NORTH, _fontBar);
    add(BorderLayout.CENTER, sampleContainer);
    add(BorderLayout.SOUTH, buttons);

    setBorderPainter(new FixedBorderPainter(null, 5,5,5,5, true, false));
    sampleContainer.setBorderPainter(new FixedBorderPainter(null, 5,0,5,0, true, false));

    _fontBar.addPropertyChangeListener(this);
  }

  private void _loadButtonLabel(PushButton button, String labelWithMnemonic)
  {
    // getMnemonicIndex gives -1 when the label has no mnemonic marker. Only a marked label is
    // stripped, and -1 is then passed on as no mnemonic.
    int index = StringUtils.getMnemonicIndex(labelWithMnemonic);
    if (index != -1)
      labelWithMnemonic = StringUtils.stripMnemonic(labelWithMnemonic);
    
    button.setLabel(labelWithMnemonic);
    button.setMnemonicIndex(index);
  }

  private void _loadMessages(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();
    
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.ewt.font.resource.FontBundle", locale);

    // set the sample label
    String mnemonic = bundle.getString(_SAMPLE_KEY);
    // Inserts "&" after the first character, so the second character becomes the mnemonic, e.g.
    // "Sample" becomes "S&ample". An empty string throws here.
    _sampleLabel.setText(String.valueOf(mnemonic.charAt(0)) + "&" + mnemonic.substring(1));
    
    // use the client's sample text if one was set
    String temp = _clientString;
    // A sample text set through setSampleText survives locale reloads, and the bundle text is used
    // only when none was set.
    if (temp == null)
      temp = bundle.getString(_TEXT_KEY);
    
    _sampleText.setText(temp);
    
    // set the button labels
    _loadButtonLabel(_okButton, bundle.getString(_OK_KEY));
    _loadButtonLabel(_cancelButton, bundle.getString(_CANCEL_KEY));

    MnemonicUtils.processMnemonic(this);
  }

  /**
   * Returns the cancel button.
   *
   * @return the cancel button
   */
  public PushButton getCancelButton()
  {
    return _cancelButton;
  }
  
  /**
   * Returns the font bar in use.  You can add it elsewhere if you
   * only want the font bar.
   *
   * @return the font bar in use
   */
  public FontBar getFontBar()
  {
    return _fontBar;
  }

  /**
   * Returns the ok button.
   *
   * @return the ok button
   */
  public PushButton getOKButton()
  {
    return _okButton;
  }

  /**
   * Propagates special keys to the components.
   */
  public void postProcessKey(KeyEvent key)
  {
    super.postProcessKey(key);
    // Keys already handled by the superclass are left alone.
    if (key.isConsumed())
      return;
    
    if (key.isControlDown())
    {
      if ((key.getID() == KeyEvent.KEY_PRESSED) && !key.isConsumed())
      {
        if (key.getKeyCode() == KeyEvent.VK_B)
          _fontBar.getBoldCheck().setState(!_fontBar.getBoldCheck().getState());
        else if (key.getKeyCode() == KeyEvent.VK_I)
          _fontBar.getItalicCheck().setState(!_fontBar.getItalicCheck().getState());
     
        _fontBar.__updateFont();
        key.consume();
      }
    }
    
    // Escape acts on key release and pushes the cancel button as if it were clicked.
    if ((key.getID() == KeyEvent.KEY_RELEASED) &&
        (key.getKeyCode() == KeyEvent.VK_ESCAPE))
    {
      _cancelButton.simulatePush();
      key.consume();
    }
  }

  /**
   * Re-sets the text area font when a font is changed.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    if (event.getPropertyName().equals(FontBar.PROPERTY_SELECTED_FONT))
    {
      Font font = (Font)event.getNewValue();
      // A cleared (null) selection leaves the sample's current font in place.
      if (font != null)
        _sampleText.setFont(font);
    }
  }

  /**
   * Sets the String to show as an example of the selected font.
   * 
   * @param text the sample text
   */
  public void setSampleText(String text)
  {
    // Stored so that later message reloads keep this text.
    _clientString = text;
    _sampleText.setText(_clientString);
  }

  protected void updateLocale(Locale old, Locale neew)
  {
    super.updateLocale(old, neew);
    _loadMessages(old);
  }
  

  private static final String _SAMPLE_KEY = "SAMPLE";
  private static final String _TEXT_KEY   = "TEXT";
  private static final String _OK_KEY     = "OK";
  private static final String _CANCEL_KEY = "CANCEL";

  private FontBar _fontBar = new FontBar();
  private LWLabel _sampleLabel = new LWLabel();
  private LWTextArea _sampleText = new LWTextArea();
  private PushButton _okButton;
  private PushButton _cancelButton;
  private String     _clientString;
}
