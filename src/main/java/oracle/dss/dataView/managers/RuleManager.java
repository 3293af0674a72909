package oracle.dss.dataView.managers;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.MergeableXML;
import oracle.dss.rules.Rule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.DiscriminatorXML;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The base of the views' rule-based managers: it holds the application's rule bundles and the
 * bundle of rules that the user set through the view (the UI bundle), and saves and restores
 * them as XML.
 * <p>
 * In the XML each rule is a "DiscRule" element: its bundle's index (-1 for the UI bundle), the
 * classes of its discriminator and mergeable, and their own XML as child elements.
 */
public class RuleManager implements Manager, UIBundle
{
  protected Vector m_bundles = null;
  protected RuleBundle m_uiBundle = null;
  /** The persistence context that the rules are saved and restored with. */
  protected Hashtable m_context = null;

  public void setBundles(DataviewCommon view, Vector bundles)
  {
    m_bundles = bundles;
  }

  public Vector getBundles()
  {
    return m_bundles;
  }

  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle)
  {
    m_uiBundle = uiBundle;
  }

  public RuleBundle getUIBundle()
  {
    return m_uiBundle;
  }

  public void setContext(Hashtable context)
  {
    m_context = context;
  }

  /**
   * The rules under an element of the given name, or null when there are none. Rules that cannot
   * be written (not a DiscriminatorRule with XML-capable parts) are left out.
   */
  public ObjectNode getXML(boolean all, String name, DataviewCommon view)
  {
    ObjectNode node = new ObjectNode(name);
    boolean written = false;
    if (m_bundles != null)
    {
      for (int b = 0; b < m_bundles.size(); b++)
        written |= _addRules(node, (RuleBundle)m_bundles.elementAt(b), b, all, view);
    }
    // The UI bundle goes last, under index -1, which setXML reads back into the UI bundle.
    written |= _addRules(node, m_uiBundle, -1, all, view);
    // Null rather than an empty element when no rule at all was written.
    return written ? node : null;
  }

  /**
   * Restores the rules that getXML wrote; the bundles are then set as by setBundles and
   * setUIBundle.
   */
  public boolean setXML(ContainerNode node, DataviewCommon view, String version, int context)
  {
    Vector bundles = new Vector();
    RuleBundle uiBundle = null;
    boolean ok = true;
    for (Enumeration e = node.getContainedObject(); e.hasMoreElements(); )
    {
      ObjectNode rn = (ObjectNode)e.nextElement();
      // Elements other than rules are passed over.
      if (!RULE_TAG.equals(rn.getName()))
        continue;
      try
      {
        int b = rn.getPropertyValueAsInteger(BUNDLE_ATTR);
        Discriminator disc = (Discriminator)Class.forName(rn.getPropertyValueAsString(DISC_ATTR)).newInstance();
        ((DiscriminatorXML)disc).setXML(rn.getPropertyValueAsObjectNode(rn.getPropertyValueAsString(DISC_TAG_ATTR), true),
                                        null, version, context);
        Mergeable mergeable = (Mergeable)Class.forName(rn.getPropertyValueAsString(MERGE_ATTR)).newInstance();
        ((MergeableXML)mergeable).setXML(rn.getPropertyValueAsObjectNode(rn.getPropertyValueAsString(MERGE_TAG_ATTR), true),
                                         version, context);
        DiscriminatorRule rule = new DiscriminatorRule(disc, mergeable);
        if (b < 0)
        {
          if (uiBundle == null)
            uiBundle = new RuleBundle();
          uiBundle.addRule(rule);
        }
        else
        {
          // Bundles are padded with empty ones up to the saved index, so each rule returns to the
          // position it was saved at; rules saved only for bundle 2 give empty bundles 0 and 1.
          while (bundles.size() <= b)
            bundles.addElement(new RuleBundle());
          ((RuleBundle)bundles.elementAt(b)).addRule(rule);
        }
      }
      catch (Exception ex)
      {
        // A rule that fails to load is skipped and reported; the others still load, and false
        // tells the caller something was lost.
        ok = false;
        if (view != null)
          view.getErrorHandler().error(ex, getClass().getName(), "setXML");
      }
    }
    // When no application rule was read this gives null, as when none were set; the old bundles
    // are replaced in every case.
    setBundles(view, bundles.isEmpty() ? null : bundles);
    setUIBundle(view, uiBundle);
    return ok;
  }

  private boolean _addRules(ObjectNode node, RuleBundle bundle, int index, boolean all, DataviewCommon view)
  {
    if (bundle == null)
      return false;
    boolean written = false;
    for (int i = 0; i < bundle.getCount(); i++)
    {
      Rule rule = bundle.getRule(i);
      if (rule instanceof DiscriminatorRule
          && ((DiscriminatorRule)rule).getDiscriminator() instanceof DiscriminatorXML
          && rule.getFixedMergeable() instanceof MergeableXML)
      {
        DiscriminatorRule dr = (DiscriminatorRule)rule;
        // The persistence context is handed to the rule before its parts write their XML.
        if (m_context != null)
          dr.setContext(m_context);
        ObjectNode discNode = ((DiscriminatorXML)dr.getDiscriminator()).getXML(all, null, true);
        ObjectNode mergeNode = ((MergeableXML)dr.getFixedMergeable()).getXML(true);
        if (discNode != null && mergeNode != null)
        {
          ObjectNode rn = new ObjectNode(RULE_TAG);
          rn.addProperty(BUNDLE_ATTR, index, true);
          rn.addProperty(DISC_ATTR, dr.getDiscriminator().getClass().getName(), true);
          // The names of the parts' elements are stored so setXML can find each child by name.
          rn.addProperty(DISC_TAG_ATTR, discNode.getName(), true);
          rn.addProperty(MERGE_ATTR, dr.getFixedMergeable().getClass().getName(), true);
          rn.addProperty(MERGE_TAG_ATTR, mergeNode.getName(), true);
          rn.addProperty(discNode);
          rn.addProperty(mergeNode);
          node.addProperty(rn);
          written = true;
          continue;
        }
      }
      // Reached by every rule not written: one of another kind, or one whose parts gave no XML.
      if (view != null)
        view.getErrorHandler().log("rule not saved", getClass().getName(), "getXML");
    }
    return written;
  }

  private static final String RULE_TAG = "DiscRule";
  private static final String BUNDLE_ATTR = "bundle";
  private static final String DISC_ATTR = "disc";
  private static final String DISC_TAG_ATTR = "discTag";
  private static final String MERGE_ATTR = "merge";
  private static final String MERGE_TAG_ATTR = "mergeTag";
}
