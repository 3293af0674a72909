package oracle.help.java.util;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/**
 * Labels and buttons whose translated text marks its mnemonic with '&', as in "&Display".
 */
public class MnemonicUtils
{
  private MnemonicUtils()
  {
  }

  /**
   * A label for the component; its mnemonic moves the focus there.
   */
  public static JLabel createLabel(String text, Component labelFor)
  {
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    int index = StringUtils.getMnemonicIndex(text);
    if (index >= 0)
    {
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
      // Underlines the marked letter rather than the first occurrence of that key in the text.
      label.setDisplayedMnemonicIndex(index);
    }
    // The focus target is set even when the text marks no mnemonic.
    label.setLabelFor(labelFor);
    return label;
  }

  public static JButton createButton(String text)
  {
    // Handled as in createLabel, except that a button's mnemonic presses it instead of moving the
    // focus.
    JButton button = new JButton(StringUtils.stripMnemonic(text));
    int index = StringUtils.getMnemonicIndex(text);
    if (index >= 0)
    {
      button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      button.setDisplayedMnemonicIndex(index);
    }
    return button;
  }
}
