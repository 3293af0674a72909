package oracle.dss.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.QDR;

import org.junit.Test;

public class ResolutionServiceTest
{
  // A value that records the order in which rules are merged into it.
  static class Trace implements Mergeable
  {
    String text;
    Trace(String text) { this.text = text; }
    /**
     * Appends the merged text, so the result spells the order of the merges.
     */
    public void merge(Mergeable m) { text = text + ((Trace)m).text; }
    /**
     * A new instance, so merging into the clone leaves the start value as it was.
     */
    public Object clone() { return new Trace(text); }
    public boolean isAnythingOverridden() { return true; }
  }

  private static RuleContext at(String member)
  {
    RuleContext context = new RuleContext();
    context.put("QDR", new QDR("Geog", "Geog", member));
    return context;
  }

  private static Rule rule(String member, String text)
  {
    return new DiscriminatorRule(new QDRDiscriminator(new QDR("Geog", "Geog", member), 4), new Trace(text));
  }

  // The rules that apply are merged into a copy of the start, bundle by bundle, in order.
  @Test
  public void applyingRulesMergeInOrderIntoACopy()
  {
    RuleBundle first = new RuleBundle();
    first.addRule(rule("Paris", "a"));
    first.addRule(rule("Rome", "x"));
    RuleBundle second = new RuleBundle();
    second.addRule(rule("Paris", "b"));
    Vector bundles = new Vector();
    bundles.add(first);
    bundles.add(second);
    Trace start = new Trace("-");
    // The Rome rule does not apply; Paris rules merge from the first bundle, then the second: "-"
    // + "a" + "b".
    assertEquals("-ab", ((Trace)ResolutionService.resolveRules(at("Paris"), start, bundles)).text);
    // The start itself is never merged into.
    assertEquals("-", start.text);
  }

  // A rule that cannot be tested gives no result rather than a partial one.
  @Test
  public void ruleThatFailsGivesNoResult()
  {
    RuleBundle bundle = new RuleBundle();
    bundle.addRule(new Rule() {
      // A RuleException from applies makes resolveRules return null, even though the rule has a
      // value to merge.
      public boolean applies(RuleContext c) throws RuleException { throw new RuleException("broken"); }
      public Mergeable getFixedMergeable() { return new Trace("z"); }
    });
    assertNull(ResolutionService.resolveRules(at("Paris"), new Trace("-"), bundle));
  }

  // Setting a size for a member first removes the rules that already apply to it.
  @Test
  public void removeRulesThatApplyKeepsTheOthers() throws Exception
  {
    RuleBundle bundle = new RuleBundle();
    Rule rome = rule("Rome", "x");
    bundle.addRule(rule("Paris", "a"));
    bundle.addRule(rome);
    bundle.removeRulesThatApply(at("Paris"), null);
    assertEquals(1, bundle.getCount());
    // The remaining rule is the same instance, not a copy.
    assertSame(rome, bundle.getRule(0));
  }
}
