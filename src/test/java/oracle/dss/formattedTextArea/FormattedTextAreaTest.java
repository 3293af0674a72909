/*
 * Checks round trips of HTML through FormattedTextArea, and FTAUtil.encodeURLString, which
 * percent-encodes the addresses in href attributes.
 */
package oracle.dss.formattedTextArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormattedTextAreaTest
{
  @Test
  public void textFromThePanelKeepsItsLinkWithTheAddressEncoded()
  {
    FormattedTextArea area = new FormattedTextArea();

    area.setHTMLTextFromPanel("<html><body>See <a href=\"my page\u00e9.html\">this</a></body></html>");

    String html = area.getHTMLTextForPanel();
    // The space and the é in the href come back as %20 and as the UTF-8 bytes %C3%A9.
    assertTrue(html, html.contains("href=\"my%20page%C3%A9.html\""));
    assertTrue(area.getUnformattedText(), area.getUnformattedText().contains("See this"));
  }

  @Test
  public void textWithoutParagraphsKeepsItsContent()
  {
    FormattedTextArea area = new FormattedTextArea();

    area.setHTMLText("<b>Sales</b>");

    String html = area.getHTMLText();
    // Content without paragraphs is placed in a table row and cell.
    assertTrue(html, html.contains("<tr><td><b>Sales</b></td></tr>"));
  }

  @Test
  public void urlEncodingLeavesWhatIsEncodedAlready()
  {
    String once = FTAUtil.encodeURLString("<a href=\"a b?x=1&amp;y=%20\">t</a>", "UTF-8");

    // Only the space is encoded, while %20 and &amp; stay as they are, so encoding twice gives the
    // same string.
    assertEquals("<a href=\"a%20b?x=1&amp;y=%20\">t</a>", once);
    assertEquals(once, FTAUtil.encodeURLString(once, "UTF-8"));
  }

  @Test
  public void unknownEncodingLeavesTheTextAsItIs()
  {
    String html = "<a href=\"a b\">t</a>";

    assertEquals(html, FTAUtil.encodeURLString(html, "no-such-charset"));
  }
}
