/*
 * Checks how CompositeDiscriminator combines a QDR discriminator and a date value discriminator
 * against RuleContexts built by cell. It also checks that a composite, and a QDRDiscriminator
 * without a QDR, survive a save through XMLObjectWriter and a read back through XMLObjectReader.
 */
package oracle.dss.rules.discriminator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import oracle.dss.rules.RuleContext;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class CompositeDiscriminatorTest
{
  private static RuleContext cell(String member, Date date)
  {
    RuleContext context = new RuleContext();
    context.put("QDR", new QDR("Geog", "Geog", member));
    // The date is added only when it is non-null, so the single-sided case below sees a context
    // with no DATE_VALUE entry.
    if (date != null)
      context.put("DATE_VALUE", date);
    return context;
  }

  // A conditional format on dates in one member: both sides must hold; NOT turns a side round.
  @Test
  public void andOrNotCombineTheSides()
  {
    Discriminator paris = new QDRDiscriminator(new QDR("Geog", "Geog", "Paris"), 4);
    Discriminator after = new DateValueDiscriminator(new Date(1000), 3);
    CompositeDiscriminator and = new CompositeDiscriminator(paris, after, 0);
    // With operator 0, Paris on 2000 holds but Paris on 1000 fails, so the date side must hold as
    // well, and the date 1000 itself does not pass.
    assertTrue(and.applies(cell("Paris", new Date(2000))));
    assertFalse(and.applies(cell("Paris", new Date(1000))));
    // With operator 1, Rome on 2000 holds even though the member side fails. With operator 2 and
    // no right side, Paris gives false, turning the matching side round.
    assertTrue(new CompositeDiscriminator(paris, after, 1).applies(cell("Rome", new Date(2000))));
    assertFalse(new CompositeDiscriminator(paris, null, 2).applies(cell("Paris", null)));
  }

  // A saved composite reads back with its operator and both sides.
  @Test
  public void savedCompositeReadsBack() throws Exception
  {
    CompositeDiscriminator saved = new CompositeDiscriminator(
      new QDRDiscriminator(new QDR("Geog", "Geog", "Paris"), 4), new DateValueDiscriminator(new Date(1000), 3), 0);
    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(saved.getXML(false, null, true));
    ObjectNode node = new XMLObjectReader(writer.toString()).readObjectNode();
    CompositeDiscriminator read = new CompositeDiscriminator();
    // setXML must report success, and equals then covers the operator and both sides read back.
    assertTrue(read.setXML(node, null, null, 0));
    assertEquals(saved, read);
  }

  // A discriminator without a QDR compares unequal and keeps no QDR through a saved state.
  @Test
  public void qdrDiscriminatorWithoutQDR() throws Exception
  {
    // A QDRDiscriminator made without a QDR is unequal to one that has a QDR. Its saved state
    // reads back with a null QDR, whether the third argument is null or another empty
    // discriminator.
    QDRDiscriminator none = new QDRDiscriminator();
    assertFalse(new QDRDiscriminator(new QDR("Geog", "Geog", "Paris"), 3).equals(none));
    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(none.getStateAsObjectNode(null, null));
    ObjectNode state = new XMLObjectReader(writer.toString()).readObjectNode();
    QDRDiscriminator read = new QDRDiscriminator();
    read.setStateAsObjectNode(null, state, null);
    assertNull(read.getQDR());
    read.setStateAsObjectNode(null, state, new QDRDiscriminator());
    assertNull(read.getQDR());
  }
}
