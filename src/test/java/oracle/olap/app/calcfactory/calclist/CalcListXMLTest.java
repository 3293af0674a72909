/*
 * Checks that CalcList.toXML writes everything the binder reads back: calc names and name formats,
 * groups with their ui and params, and each calc's selected flag and expression. readBack binds
 * XML through JavaXMLBind, which hands the new list to addCalcList. Each test binds a source
 * document, writes it out and binds that output again, so the assertions test the round trip and
 * not just the first parse. Markup characters in values must survive being written, and the two
 * toXML flags choose whether calcs, groups or both are written.
 */
package oracle.olap.app.calcfactory.calclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olap.app.JavaXMLBind;

/** The calculation list as the calc factory writes it to a file and reads it back. */
public class CalcListXMLTest
{
  /**
   * Holds the last list handed over by the binder. Each readBack replaces it.
   */
  private CalcList read;

  public void addCalcList(CalcList calcList)
  {
    this.read = calcList;
  }

  /**
   * Returns whatever addCalcList last stored, so it relies on the binder calling addCalcList
   * during BindToJavaStr.
   */
  private CalcList readBack(String xml) throws Exception
  {
    JavaXMLBind.BindToJavaStr(xml, "oracle.olap.app.calcfactory.calclist", this);
    return read;
  }

  @Test
  public void writtenCalcListReadsBackWithNamesGroupsAndParams() throws Exception
  {
    CalcList list = readBack("<CalcList>"
        + "<Calc name=\"Share\"><CalcNameFormat name=\"{measure}_SHARE\" description=\"Share of {measure}\"/></Calc>"
        + "<CalcGroup name=\"Time\" ui=\"timeui\">"
        + "<Param type=\"NUMBER\" name=\"periods\" default=\"1\"/>"
        + "<Calc name=\"Lag\" type=\"LAG\" selected=\"true\" expression=\"LAG(x)\"/>"
        + "<Calc name=\"Lead\" type=\"LEAD\" expression=\"LEAD(x)\"/>"
        + "</CalcGroup></CalcList>");
    // A comment is set before writing. The list read back is not checked for it.
    list.setComment("saved");

    CalcList again = readBack(list.toXML());

    Calc share = again.getCalcs().get(0);
    assertEquals("Share", share.getName());
    assertEquals("{measure}_SHARE", share.getCalcNameFormat().getName());
    assertEquals("Share of {measure}", share.getCalcNameFormat().getDescription());
    CalcGroup time = again.getCalcGroups().get(0);
    assertEquals("Time", time.getName());
    assertEquals("timeui", time.getUi());
    assertEquals("periods", time.getParams().get(0).getName());
    assertEquals(2, time.getCalcs().size());
    assertTrue(time.getCalcs().get(0).isSelected());
    // Lead had no selected attribute in the source, and it still reads back as not selected.
    assertFalse(time.getCalcs().get(1).isSelected());
    assertEquals("LEAD(x)", time.getCalcs().get(1).getExpression());
  }

  @Test
  public void markupCharactersInValuesReadBack() throws Exception
  {
    // The values hold escaped &, <, > and double quotes. If toXML wrote them back unescaped, the
    // second readBack would fail or read different text.
    CalcList list = readBack("<CalcList><Calc name=\"P&amp;L\"><CalcNameFormat name=\"{measure} || '_PL'\""
        + " description=\"Profit &amp; loss &lt;{measure}&gt;\"/></Calc>"
        + "<CalcGroup name=\"Test\" ui=\"u\"><Calc name=\"Pos\" type=\"CASE\""
        + " expression=\"CASE WHEN x &lt; 0 AND y &gt; 1 THEN &quot;A&quot; END\"/></CalcGroup></CalcList>");

    CalcList again = readBack(list.toXML());

    assertEquals("P&L", again.getCalcs().get(0).getName());
    assertEquals("{measure} || '_PL'", again.getCalcs().get(0).getCalcNameFormat().getName());
    assertEquals("Profit & loss <{measure}>", again.getCalcs().get(0).getCalcNameFormat().getDescription());
    assertEquals("CASE WHEN x < 0 AND y > 1 THEN \"A\" END",
        again.getCalcGroups().get(0).getCalcs().get(0).getExpression());
  }

  @Test
  public void onlyCalcsOrOnlyGroupsAreWrittenWhenAsked() throws Exception
  {
    CalcList list = readBack("<CalcList><Calc name=\"Share\"/>"
        + "<CalcGroup name=\"Time\" ui=\"u\"><Calc name=\"Lag\" type=\"LAG\" expression=\"e\"/></CalcGroup></CalcList>");
    // toXML(true, false) writes only the top-level calcs, and toXML(false, true) writes only the
    // groups.
    CalcList calcsOnly = readBack(list.toXML(true, false));
    assertEquals(1, calcsOnly.getCalcs().size());
    assertEquals(0, calcsOnly.getCalcGroups().size());
    CalcList groupsOnly = readBack(list.toXML(false, true));
    assertEquals(0, groupsOnly.getCalcs().size());
    assertEquals(1, groupsOnly.getCalcGroups().size());
  }
}
