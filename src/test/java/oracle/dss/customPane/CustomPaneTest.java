package oracle.dss.customPane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.dss.datautil.gui.InfoPaneParser;

import org.junit.Test;

public class CustomPaneTest
{
  @Test
  public void paneShowsTheParsedTextWithItsTopicMarked() throws Exception
  {
    // The "<t1>...<>" markup is stripped, and the text it wraps carries token id t1.
    CustomPane pane = new CustomPane(new InfoPaneParser().parse("Use <t1>Filter<> now"));

    CustomDocument doc = pane.getCustomDocument();
    assertEquals("Use Filter now", doc.getText(0, doc.getLength()));
    // Offset 5 falls in "Filter", 1 in "Use", and 12 in "now".
    assertEquals("t1", doc.getCharacterElement(5).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
    assertNull(doc.getCharacterElement(1).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
    assertNull(doc.getCharacterElement(12).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
  }
}
