package oracle.olap.cube.partition;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.app.Resources;

/**
 * Builds Swing controls whose label text and mnemonic both come from one resource string.
 */
public class PanelComponentUIHelper
{

  /**
   * Constructor requires resources for retrieving resource keys.
   */

  public PanelComponentUIHelper(Resources resources)
  {
    super();
    this.resources = resources;
  }

  /**
   * Return a new JLabel with the correct label and mnemonic from a string
   * retrieved from the Resources instance.
   */

  public JLabel newJLabel(String jLabelResKey)
  {
    // The resource text carries a mnemonic marker. It is stripped for display, and its key becomes
    // the label's displayed mnemonic.
    String jLabelText = resources.getString(jLabelResKey);
    JLabel aLabel = new JLabel(StringUtils.stripMnemonic(jLabelText));
    aLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(jLabelText));
    return aLabel;
  }

  /**
   * Return a new JButton with the correct label and mnemonic from a string
   * retrieved from the Resources instance.
   */

  public JButton newJButton(String jbuttonResKey)
  {
    JButton aButton;
    String buttonText = resources.getString(jbuttonResKey);
    // A button gets a real keyboard mnemonic rather than only a displayed one.
    aButton = new JButton(StringUtils.stripMnemonic(buttonText));
    aButton.setMnemonic(StringUtils.getMnemonicKeyCode(buttonText));
    return aButton;
  }

  /**
   * Return a new JCheckBox with the correct label and mnemonic from a string
   * retrieved from the Resources instance.
   */

  public JCheckBox newJCheckBox(String jcbResKey)
  {
    JCheckBox aCheckBox;
    String resText = resources.getString(jcbResKey);
    aCheckBox = new JCheckBox(StringUtils.stripMnemonic(resText));
    aCheckBox.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(resText));
    aCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(resText));
    return aCheckBox;
  }

  // save resource bundle for nls operations
  private Resources resources;
}
