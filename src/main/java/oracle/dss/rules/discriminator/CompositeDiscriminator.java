/*
 * Combines two discriminators into one test and saves that combination in two forms. applies tests
 * the sides through _applies, where a missing side counts as not applying. getXML and setXML write
 * and read a full description, and setXML rebuilds each side from its tag through _fromXML. The
 * state methods write only what differs from a base discriminator and rebuild from such a delta,
 * so unchanged sides are inherited from the base. createDiscriminator is the shared entry that
 * picks the kind of a state node, and both sides recurse into it.
 */
package oracle.dss.rules.discriminator;

import java.util.Hashtable;
import java.util.List;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Joins two discriminators: with operator 0 it applies where both apply, with 1 where either
 * does, and with 2 where the left one does not (the right one is then unused).
 * <p>
 * In XML the operator is the "op" attribute and the two sides are the first children of the
 * "Left" and "Right" elements; the tag of each side names its kind.
 */
public class CompositeDiscriminator implements DiscriminatorXML, DiscriminatorState
{
    public final static int AND = 0;
    public final static int OR = 1;
    public final static int NOT = 2;

    /**
     * Tag of the full XML form; S_NAME_COMPOS_DISC is the tag of the compact state form, which
     * createDiscriminator looks for.
     */
    public final static String NAME_COMPOS_DISC = "ComposDisc";
    protected final static String S_NAME_COMPOS_DISC = "CD";

    private Discriminator m_left;
    private Discriminator m_right;
    /**
     * One made by the no-argument constructor is AND with no sides, so it never applies; it is
     * also the default base of the state methods.
     */
    private int m_condOperator = AND;

    public CompositeDiscriminator() {
    }

    public CompositeDiscriminator(Discriminator left, Discriminator right, int condOperator) {
        m_left = left;
        m_right = right;
        m_condOperator = condOperator;
    }

    public Discriminator getLeft() {
        return m_left;
    }

    public Discriminator getRight() {
        return m_right;
    }

    public int getCondOperator() {
        return m_condOperator;
    }

    public boolean applies(RuleContext context) {
        // Any operator code other than OR and NOT falls to the default branch and is tested as
        // AND. Evaluation short-circuits: with OR the right side is skipped when the left applies,
        // and with AND when it does not. Example: a left side that applies and a null right side
        // give true for OR and false for AND.
        switch (m_condOperator) {
        case OR:
            return _applies(m_left, context) || _applies(m_right, context);
        case NOT:
            return !_applies(m_left, context);
        default:
            return _applies(m_left, context) && _applies(m_right, context);
        }
    }

    /**
     * A null side never applies, so NOT with no left side applies everywhere.
     */
    private static boolean _applies(Discriminator disc, RuleContext context) {
        return (disc != null) && disc.applies(context);
    }

    /**
     * Hands the persistence context to the sides that save QDRs.
     */
    public void setContext(Hashtable context) {
        _setContext(m_left, context);
        _setContext(m_right, context);
    }

    /**
     * Recursing into nested composites lets QDR discriminators at any depth receive the context.
     */
    private static void _setContext(Discriminator disc, Hashtable context) {
        if (disc instanceof QDRDiscriminator)
            ((QDRDiscriminator)disc).setContext(context);
        else if (disc instanceof CompositeDiscriminator)
            ((CompositeDiscriminator)disc).setContext(context);
    }

    public Object clone() {
        // Each side is cloned through its own clone rather than shared with the copy.
        return new CompositeDiscriminator((m_left == null) ? null : (Discriminator)m_left.clone(),
                                          (m_right == null) ? null : (Discriminator)m_right.clone(),
                                          m_condOperator);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof CompositeDiscriminator))
            return false;
        CompositeDiscriminator c = (CompositeDiscriminator)obj;
        // Side order counts even for AND and OR: AND(a, b) is not equal to AND(b, a).
        return m_condOperator == c.m_condOperator && _equals(m_left, c.m_left) && _equals(m_right, c.m_right);
    }

    private static boolean _equals(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public int hashCode() {
        // The right side's hash is weighted by 31, so swapping the sides usually gives a different
        // hash; equal discriminators have equal fields and so equal sums.
        return m_condOperator + ((m_left == null) ? 0 : m_left.hashCode()) + ((m_right == null) ? 0 : 31 * m_right.hashCode());
    }

    public ObjectNode getXML(boolean version, ComponentTypeConverter typeConverter, boolean includeState) {
        ObjectNode node = new ObjectNode(NAME_COMPOS_DISC);
        node.addProperty("op", m_condOperator, true);
        _addSide(node, "Left", m_left, version, typeConverter, includeState);
        _addSide(node, "Right", m_right, version, typeConverter, includeState);
        return node;
    }

    private static void _addSide(ObjectNode node, String name, Discriminator disc, boolean version,
                                 ComponentTypeConverter converter, boolean includeState) {
        // A null side, or one that cannot write XML, is left out; setXML then reads that side back
        // as null.
        if (disc instanceof DiscriminatorXML) {
            ObjectNode side = new ObjectNode(name);
            side.addProperty(((DiscriminatorXML)disc).getXML(version, converter, includeState));
            node.addProperty(side);
        }
    }

    /**
     * Reads what getXML wrote; a side of an unknown kind makes it fail.
     */
    public boolean setXML(ObjectNode xmlNode, ComponentTypeConverter typeConverter, String version, int locale) {
        PropertyNode p = xmlNode.getProperty("op");
        // Without "op" the current operator is kept, which is AND on a new instance.
        if (p != null)
            m_condOperator = p.getValueAsInteger();
        boolean ok = true;
        ObjectNode side = xmlNode.getPropertyValueAsObjectNode("Left");
        m_left = (side == null) ? null : _fromXML(side, typeConverter, version, locale);
        // A missing side element is not an error and leaves that side null; ok becomes false only
        // when the element exists but its discriminator could not be built. The right side is
        // still read after the left one fails.
        ok &= (side == null) || (m_left != null);
        side = xmlNode.getPropertyValueAsObjectNode("Right");
        m_right = (side == null) ? null : _fromXML(side, typeConverter, version, locale);
        ok &= (side == null) || (m_right != null);
        return ok;
    }

    private DiscriminatorXML _fromXML(ObjectNode node, ComponentTypeConverter converter, String version, int locale) {
        String name = node.getName();
        DiscriminatorXML disc = null;
        // Only the seven tags tested here are known.
        if (NAME_COMPOS_DISC.equals(name))
            disc = new CompositeDiscriminator();
        else if (QDRDiscriminator.NAME_QDR_DISC.equals(name))
            disc = new QDRDiscriminator();
        else if (NumberValueDiscriminator.NAME_NUM_VAL_DISC.equals(name))
            disc = new NumberValueDiscriminator();
        else if (DateValueDiscriminator.NAME_DATE_VAL_DISC.equals(name))
            disc = new DateValueDiscriminator();
        else if (StringValueDiscriminator.NAME_STR_VAL_DISC.equals(name))
            disc = new StringValueDiscriminator();
        else if (TotalsDiscriminator.NAME_TOTALS_DISC.equals(name))
            disc = new TotalsDiscriminator();
        else if (PositionDiscriminator.NAME_POS_DISC.equals(name))
            disc = new PositionDiscriminator();
        // An unknown tag yields null, and so does a known kind whose own setXML reports failure.
        if (disc == null)
            return null;
        return disc.setXML(node, converter, version, locale) ? disc : null;
    }

    // ------------------------------------------------------------------ state

    /**
     * The discriminator whose state node is a child of node (the first of the kinds that keep a
     * state), set from that state over base when base is of the same kind; null when node holds
     * none.
     */
    public static Discriminator createDiscriminator(List contextFacts, ObjectNode node, DiscriminatorState base) {
        // The tags are tried in this order and the first child found wins, so a node holding both
        // a composite and a date state is read as the composite. The index into this array picks
        // the class in the switch below, so the two must stay in step.
        String[] names = {S_NAME_COMPOS_DISC, QDRDiscriminator.S_NAME_QDR_DISC, NumberValueDiscriminator.S_NAME_NUM_VAL_DISC,
                          DateValueDiscriminator.S_NAME_DATE_VAL_DISC, TotalsDiscriminator.S_NAME_TOTALS_DISC};
        for (int i = 0; i < names.length; i++) {
            ObjectNode child = node.getPropertyValueAsObjectNode(names[i], true);
            if (child == null)
                continue;
            DiscriminatorState disc;
            switch (i) {
            case 0: disc = new CompositeDiscriminator(); break;
            case 1: disc = new QDRDiscriminator(); break;
            case 2: disc = new NumberValueDiscriminator(); break;
            case 3: disc = new DateValueDiscriminator(); break;
            default: disc = new TotalsDiscriminator(); break;
            }
            // The base is passed only when it is of exactly the same class; otherwise the new
            // discriminator starts from its defaults.
            disc.setStateAsObjectNode(contextFacts, child, (base != null && base.getClass() == disc.getClass()) ? base : null);
            return (Discriminator)disc;
        }
        return null;
    }

    public void setStateAsObjectNode(List contextFacts, ObjectNode xmlNode, DiscriminatorState ds) {
        // Without a composite base, the defaults (AND, no sides) serve as the base.
        CompositeDiscriminator base = (ds instanceof CompositeDiscriminator) ? (CompositeDiscriminator)ds : new CompositeDiscriminator();
        PropertyNode pn = xmlNode.getProperty("o");
        m_condOperator = (pn != null) ? pn.getValueAsInteger() : base.m_condOperator;
        m_left = _sideState(contextFacts, xmlNode, "L", base.m_left);
        m_right = _sideState(contextFacts, xmlNode, "R", base.m_right);
    }

    private static Discriminator _sideState(List contextFacts, ObjectNode node, String name, Discriminator base) {
        ObjectNode side = node.getPropertyValueAsObjectNode(name, true);
        // A side without a stored state becomes a clone of the base side, which is how unchanged
        // sides are inherited.
        if (side == null)
            return (base == null) ? null : (Discriminator)base.clone();
        // Example: over a base AND(A, B), a state with "o" set to 1 and an "R" wrapper holding C's
        // state gives OR(a copy of A, C read over B when B is of C's class).
        return createDiscriminator(contextFacts, side, (base instanceof DiscriminatorState) ? (DiscriminatorState)base : null);
    }

    /**
     * The operator and the sides that differ from the base, or null when nothing does.
     */
    public ObjectNode getStateAsObjectNode(List contextFacts, DiscriminatorState ds) {
        // Without a composite base, differences are measured against AND with no sides.
        CompositeDiscriminator base = (ds instanceof CompositeDiscriminator) ? (CompositeDiscriminator)ds : new CompositeDiscriminator();
        ObjectNode node = new ObjectNode(S_NAME_COMPOS_DISC);
        boolean diff = false;
        if (base.m_condOperator != m_condOperator) {
            node.addProperty("o", m_condOperator);
            diff = true;
        }
        // The compound |= does not short-circuit, so the right side is written even when the left
        // has already marked a difference.
        diff |= _addSideState(contextFacts, node, "L", m_left, base.m_left);
        diff |= _addSideState(contextFacts, node, "R", m_right, base.m_right);
        return diff ? node : null;
    }

    private static boolean _addSideState(List contextFacts, ObjectNode node, String name, Discriminator side, Discriminator base) {
        // Equal sides, and sides that cannot save a state, are not written; when read back, such a
        // side is taken from the base.
        if (_equals(side, base) || !(side instanceof DiscriminatorState))
            return false;
        ObjectNode state = ((DiscriminatorState)side).getStateAsObjectNode(contextFacts,
            (base instanceof DiscriminatorState && base.getClass() == side.getClass()) ? (DiscriminatorState)base : null);
        // A side that is unequal but whose own state reports no difference is not written either.
        if (state == null)
            return false;
        // The "L" and "R" wrappers are the names _sideState looks up when reading.
        ObjectNode wrapper = new ObjectNode(name);
        wrapper.addProperty(state);
        node.addProperty(wrapper);
        return true;
    }
}
