/*
 * Checks the text wrappers and MultiLineLabel with a 12 point monospaced font, in which every
 * character has the same width, so line widths can be measured with sample strings. WordWrapper
 * breaks between words and at line feeds, and splits a word longer than the line. CharacterWrapper
 * breaks at any character. A label asked for more preferred rows reports a taller, narrower size.
 */
package oracle.bali.ewt.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class WordWrapperTest
{
  /**
   * Font metrics taken from an offscreen image, so no window is needed.
   */
  private final FontMetrics _fm = new BufferedImage(1, 1,
    BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(
      new Font("Monospaced", Font.PLAIN, 12));

  @Test
  public void wrapsBetweenWordsAndAtLineFeeds()
  {
    int width = _fm.stringWidth("alpha beta");
    // "gamma" would overflow "alpha beta", and the line feed forces "delta" onto its own line.
    assertArrayEquals(new String[]{"alpha beta", "gamma", "delta"},
                      WordWrapper.getTextWrapper().wrapText(
                        "alpha beta gamma\ndelta", _fm, width));
  }

  @Test
  public void breaksAWordWiderThanTheLine()
  {
    int width = _fm.stringWidth("abcd");
    // A ten-letter word on a four-character line is split into 4, 4 and 2 letters.
    assertArrayEquals(new String[]{"abcd", "efgh", "ij"},
                      WordWrapper.getTextWrapper().wrapText("abcdefghij",
                                                            _fm, width));
    // CharacterWrapper fills "ab c" up to four characters, splitting "cd" mid-word.
    assertArrayEquals(new String[]{"ab c", "d"},
                      CharacterWrapper.getTextWrapper().wrapText("ab cd",
                                                                 _fm, width));
  }

  @Test
  public void labelPrefersItsRowCount()
  {
    MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(),
      "one two three four five six seven eight");
    label.setFont(new Font("Monospaced", Font.PLAIN, 12));
    label.setPreferredRows(2);
    Dimension two = label.getPreferredSize();
    label.setPreferredRows(4);
    Dimension four = label.getPreferredSize();
    // The same text spread over four rows needs more height and less width than over two.
    assertTrue(four.height > two.height);
    assertTrue(four.width < two.width);
  }
}
