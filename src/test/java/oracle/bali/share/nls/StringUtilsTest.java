/*
 * Checks mnemonic parsing of labels. An ampersand marks the following character, a doubled
 * ampersand stands for a literal one, and a trailing or missing mark means no mnemonic, with
 * stripping passing null through.
 */
package oracle.bali.share.nls;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The mnemonic rules that every translated label of the dialogs rests on.
 */
public class StringUtilsTest
{
  @Test
  public void oneBundleStringGivesTheLabelItsMnemonicIndexAndKey()
  {
    String caption = "Pomo&c";
    assertEquals("Pomoc", StringUtils.stripMnemonic(caption));
    // The mark precedes index 4, and stripping removes it, so index 4 points at c in "Pomoc".
    assertEquals(4, StringUtils.getMnemonicIndex(caption));
    assertEquals(KeyEvent.VK_C, StringUtils.getMnemonicKeyCode(caption));
  }

  @Test
  public void doubledMarkIsAPlainAmpersandAndNoMarkMeansNoMnemonic()
  {
    assertEquals("Save & Close", StringUtils.stripMnemonic("Save && &Close"));
    // Index 7 counts in the stripped "Save & Close", where the doubled mark has become one
    // character, which puts C at 7.
    assertEquals(7, StringUtils.getMnemonicIndex("Save && &Close"));
    assertEquals(-1, StringUtils.getMnemonicIndex("Plain"));
    assertEquals(-1, StringUtils.getMnemonicIndex("Ends with&"));
    assertEquals(KeyEvent.VK_UNDEFINED, StringUtils.getMnemonicKeyCode("Plain"));
    assertEquals(null, StringUtils.stripMnemonic(null));
  }
}
