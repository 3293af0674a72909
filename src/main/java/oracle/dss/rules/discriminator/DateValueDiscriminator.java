/*
 * Tests the DATE_VALUE fact of a rule context against a fixed date with one of six relational
 * operators. It saves the test either as full XML, with the operator as text through the
 * ValueDiscriminator conversions, or as a compact state that keeps only what differs from a base
 * discriminator.
 */
package oracle.dss.rules.discriminator;

import java.util.Date;
import java.util.List;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A DateValueDiscriminator checks for a Date value: it applies when the context's DATE_VALUE
 * stands in its relation (==, <, <=, >, >=, != as codes 0 to 5) to the discriminator's date.
 * Dates are compared, stored and restored as milliseconds.
 */
public class DateValueDiscriminator extends ValueDiscriminator implements DiscriminatorState
{
    /**
     * Null until set; while null the discriminator never applies and no date is written.
     */
    private Date m_date;

    protected final static String S_NAME_DATE_VAL_DISC = "DD";
    protected final static String s_date = "d";
    public final static String NAME_DATE_VAL_DISC = "DateValDisc";
    protected final static String a_date = "date";

    public DateValueDiscriminator() {
        super();
    }

    public DateValueDiscriminator(Date date, int relOperator) {
        super(relOperator);
        m_date = date;
    }

    public Object clone() {
        // The copy shares the same Date object with this one.
        return new DateValueDiscriminator(m_date, m_relOperator);
    }

    public void setDate(Date date) {
        m_date = date;
    }

    public Date getDate() {
        return m_date;
    }

    /**
     * A rule whose context has no date, or a discriminator without a date, never applies.
     */
    public boolean applies(RuleContext ruleContext) {
        Object value = ruleContext.get("DATE_VALUE");
        if (!(value instanceof Date) || m_date == null)
            return false;
        // Long.compare gives a negative, zero or positive result for earlier, equal or later.
        // Example: a context date of 1000 ms against a discriminator date of 2000 ms gives a
        // negative result, so code 1 applies and code 3 does not.
        long cmp = Long.compare(((Date)value).getTime(), m_date.getTime());
        switch (m_relOperator) {
        case 1: return cmp < 0;
        case 2: return cmp <= 0;
        case 3: return cmp > 0;
        case 4: return cmp >= 0;
        case 5: return cmp != 0;
        // Code 0, and any code outside 1 to 5, is tested as equality.
        default: return cmp == 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DateValueDiscriminator))
            return false;
        DateValueDiscriminator disc = (DateValueDiscriminator)obj;
        // Date.equals compares millisecond times, so two dates for the same instant are equal.
        return ((m_date == null) ? disc.m_date == null : m_date.equals(disc.m_date))
            && getRelOperator() == disc.getRelOperator();
    }

    public int hashCode() {
        // Equal discriminators have equal dates and operators, and so equal sums.
        return ((m_date == null) ? 0 : m_date.hashCode()) + getRelOperator();
    }

    public boolean setXML(ObjectNode xmlNode, ComponentTypeConverter typeConverter, String version, int locale) {
        PropertyNode p = xmlNode.getProperty("relOp");
        // A missing attribute keeps the current operator; likewise, a missing date keeps the
        // current date rather than clearing it.
        if (p != null)
            setRelOperator(convertRelOperatorToInt(p.getValueAsString()));
        p = xmlNode.getProperty(a_date);
        if (p != null)
            setDate(new Date(p.getValueAsLong()));
        // Reading never reports failure.
        return true;
    }

    public ObjectNode getXML(boolean version, ComponentTypeConverter typeConverter, boolean includeState) {
        ObjectNode obj = new ObjectNode(NAME_DATE_VAL_DISC);
        obj.addProperty("relOp", convertRelOperatorToString(getRelOperator()));
        if (m_date != null)
            obj.addProperty(a_date, m_date.getTime());
        return obj;
    }

    /**
     * Each field is the stored value, else the base state's, else the default (0, no date).
     */
    public void setStateAsObjectNode(List contextFacts, ObjectNode xmlNode, DiscriminatorState ds) {
        DateValueDiscriminator base = (ds instanceof DateValueDiscriminator) ? (DateValueDiscriminator)ds
                                                                            : new DateValueDiscriminator();
        PropertyNode pn = xmlNode.getProperty("r");
        // Example: a state with only "r" set to 3, over a base whose date is 5000 ms, gives
        // operator 3 and the base's date of 5000 ms.
        setRelOperator((pn != null) ? pn.getValueAsInteger() : base.getRelOperator());
        pn = xmlNode.getProperty(s_date);
        setDate((pn != null) ? new Date(pn.getValueAsLong()) : base.getDate());
    }

    /**
     * The fields that differ from the base state, or null when none does.
     */
    public ObjectNode getStateAsObjectNode(List contextFacts, DiscriminatorState ds) {
        ObjectNode node = new ObjectNode(S_NAME_DATE_VAL_DISC);
        boolean diff = false;
        DateValueDiscriminator base = (ds instanceof DateValueDiscriminator) ? (DateValueDiscriminator)ds
                                                                            : new DateValueDiscriminator();
        if (base.getRelOperator() != getRelOperator()) {
            node.addProperty("r", getRelOperator());
            diff = true;
        }
        // A null date is never recorded, so a discriminator without a date over a base with one is
        // restored with the base's date.
        if (m_date != null && !m_date.equals(base.getDate())) {
            node.addProperty(s_date, m_date.getTime());
            diff = true;
        }
        return diff ? node : null;
    }
}
