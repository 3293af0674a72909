package oracle.jbo.common;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/**
 * Applies '&'-marked text to Swing labels and buttons. The marker is removed from the shown text,
 * and the character after it becomes the mnemonic.
 */
public final class ResourceUtils {
  
  private static final char _MNEMONIC_INDICATOR = '&';
  
  private ResourceUtils(){
  }
  
  public static void resLabel(JLabel label, Component forComponent, String text) {
    label.setText(stripMnemonic(text));
    // The key code must come from the unstripped text, because stripping removes the marker it is
    // found by.
    label.setDisplayedMnemonic(getMnemonicKeyCode(text));
    label.setLabelFor(forComponent);
  }

  public static void resButton(AbstractButton button, String text) {
    button.setText(stripMnemonic(text));
    button.setMnemonic(getMnemonicKeyCode(text));
  }

  public static int getMnemonicKeyCode(String text){
    return _getMnemonicKeyCode(text);
  }

  public static String stripMnemonic(String text){
    return StringUtils.stripMnemonic(text);
  }

  //-----------------------------------------------------------
  // Along with a resource string, you can specify the desired
  // mnemonic by preceding the character with the mnemonic 
  // indicator character (see _MNEMONIC_INDICATOR).  Thus, 
  // "File (&close)" would specify the "c" as the mneomnic character.
  // A literal ampersand is written as a double ampersand.
  //-----------------------------------------------------------
  private static int _getMnemonicKeyCode(String text) {
    if (text == null)
      return 0;
    int len = text.length();
    int idx = 0;
    int start = 0;
    char c;
    // A marker needs a following character, so the scan stops before the last one. "Save && &Exit"
    // skips the "&&" pair and returns 'E'. "A&" gives 0.
    while(start < len - 1) {
      idx = text.indexOf(_MNEMONIC_INDICATOR, start);
      if (idx == -1 || idx >= len - 1)
        // not found or indicator is last character
        break;
      else {
        c = text.charAt(idx + 1);
        // Uppercased because the Swing key codes for letters equal the uppercase characters, e.g.
        // 'e' gives 'E' (69).
        if (c != _MNEMONIC_INDICATOR) {
          // return the specified mnemonic character
          return Character.toUpperCase(c);
        } else {
          // This is really a literal "&" sign. Skip & the second
          // occurance of 
          //  & prefaced character
          start = idx + 2;
        }
      }
    }
    // No mnemonic character specified
    return 0;
  }

}
