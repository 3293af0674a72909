/*
 * Checks that titles of a crosstab view return to their starting state. A subtitle's font size
 * comes back after its own reset or a custom reset of the whole view. A title's text comes back
 * with its tokens unparsed after its base state is restored.
 */
package oracle.dss.dataView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.BaseTitle;
import oracle.dss.thin.beans.dataView.Title;

import org.junit.Test;

public class BaseTitleXMLTest
{
  @Test
  public void resettingASubtitleBringsBackItsStartingFontSize()
  {
    BaseTitle subtitle = (BaseTitle)new ThinCrosstab().getDataviewSubtitle();
    int size = subtitle.getFont().getSize();
    subtitle.setFontSize(size + 8);
    subtitle.resetToDefault(0);
    assertEquals(size, subtitle.getFont().getSize());
  }

  // The custom reset of a whole view (Dataview.RESET_EVERYTHING_CUSTOM) resets its titles too.
  @Test
  public void customResetOfTheViewBringsBackTheSubtitlesFontSize()
  {
    ThinCrosstab view = new ThinCrosstab();
    BaseTitle subtitle = (BaseTitle)view.getDataviewSubtitle();
    int size = subtitle.getFont().getSize();
    subtitle.setFontSize(size + 8);
    view.resetToDefault(Dataview.RESET_EVERYTHING_CUSTOM);
    assertEquals(size, subtitle.getFont().getSize());
  }

  // The state of a title keeps its tokens, not the values put in their place.
  @Test
  public void titleStateKeepsTheTokensOfItsText()
  {
    ThinCrosstab view = new ThinCrosstab();
    // The proxy stands in for token substitution: getParsedString replaces &D with May, and every
    // other method returns null.
    view.setTokenSubstitution((TokenSubstitution)Proxy.newProxyInstance(
      TokenSubstitution.class.getClassLoader(), new Class[] {TokenSubstitution.class},
      (p, m, a) -> m.getName().equals("getParsedString") ? ((String)a[0]).replace("&D", "May") : null));
    Title title = new Title("Sales &D", view);
    // No base state has been established yet, so there is no state node.
    assertNull(title.getStateAsObjectNode("t", false));

    title.establishBaseState();
    title.setText("Costs");
    // Restoring with a null node returns to the base state taken before setText, so the text is
    // the unparsed Sales &D, not Costs or Sales May.
    title.setStateAsObjectNode(null, false);
    assertEquals("Sales &D", title.getUnParseText());
  }
}
