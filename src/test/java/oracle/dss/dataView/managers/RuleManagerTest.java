/*
 * Checks that a RuleManager's style rule bundles survive saving to XML and reading back, by
 * resolving a cell context against the restored bundles. It also checks that a ViewStyle built
 * from its string form still calls its callback when a property changes.
 */
package oracle.dss.dataView.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.util.Vector;

import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class RuleManagerTest
{
  // A view's style rules are saved with it and read back: the restored rules style the same cells.
  @Test
  public void savedRulesComeBackAndStyleTheSameCells() throws Exception
  {
    ViewStyle red = new ViewStyle();
    red.setBackground(Color.red);
    RuleBundle bundle = new RuleBundle();
    // The rule ties the QDR naming Paris on Geog to the red style.
    bundle.addRule(new DiscriminatorRule(new QDRDiscriminator(new QDR("Geog", "Geog", "Paris"), 4), red));
    Vector bundles = new Vector();
    bundles.add(bundle);
    RuleManager saved = new RuleManager();
    saved.setBundles(null, bundles);

    ObjectNode root = new ObjectNode("View");
    // The manager's XML is added under the root as a property named DatabodyStyleManager.
    root.addProperty(saved.getXML(false, "DatabodyStyleManager", null));
    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(root);
    // The XML goes out as text and is parsed again, so the restore sees only what the text holds.
    ObjectNode read = new XMLObjectReader(writer.toString()).readObjectNode();

    RuleManager restored = new RuleManager();
    // The manager is read from a container of the name given to getXML, so the two names must
    // match.
    restored.setXML(read.getContainer("DatabodyStyleManager"), null, null, 0);
    RuleContext paris = new RuleContext();
    paris.put("QDR", new QDR("Geog", "Geog", "Paris"));
    // A context carrying the same Paris QDR resolves over a plain ViewStyle to the rule's red
    // background.
    ViewStyle style = (ViewStyle)ResolutionService.resolveRules(paris, new ViewStyle(), restored.getBundles());
    assertEquals(Color.red, style.getBackground());
    // No UI bundle comes back from the restore.
    assertNull(restored.getUIBundle());
  }

  // A style made from its string form still tells its view when one of its properties changes.
  @Test
  public void styleMadeFromStringReportsChanges()
  {
    ViewStyle style = new ViewStyle("fs12");
    final Vector changed = new Vector();
    style.setViewStyleCallback(new ViewStyleCallback()
    {
      public void styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)
      {
        changed.add(attributeName);
      }
    });
    style.setBackground(Color.red);
    // Only the background change is reported, once, under the name Background.
    assertEquals("[Background]", changed.toString());
  }
}
