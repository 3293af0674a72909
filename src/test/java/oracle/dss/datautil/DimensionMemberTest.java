package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DimensionMemberTest
{
  // The web builders carry a member as the XML value of a choice and read it back from the request.
  @Test
  public void memberSurvivesItsXML() throws Exception
  {
    // The text holds <, a quote, /> and &, and has to come back unchanged.
    DimensionMember member = new DimensionMember("CITY::Paris", "Paris <\"/> & co", "H1", "CITY");
    DimensionMember read = DimensionMember.getDimensionMember(DimensionMember.getXML(member));
    assertEquals("CITY::Paris", read.getDimMemberID());
    assertEquals("Paris <\"/> & co", read.toString());
    assertEquals("H1", read.getHierarchyID());
    assertEquals("CITY", read.getLevelID());
    // No level name was given, so none comes back.
    assertNull(read.getLevelName());
  }

  // A run of members is split at each "/>", so a member's own text may not hold one.
  @Test
  public void xmlOfAMemberEndsAtItsOnlyElementClose() throws Exception
  {
    String xml = DimensionMember.getXML(new DimensionMember("a/>b", "x/>y"));
    // The only "/>" left is the closing one, so those in the id and text are written in escaped
    // form.
    assertEquals(xml.length() - 2, xml.indexOf("/>"));
  }
}
