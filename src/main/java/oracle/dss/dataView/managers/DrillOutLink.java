package oracle.dss.dataView.managers;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A link out of a view that a style attaches to its cells: its type, an id that tells the links of
 * a style apart, the text shown for it and its value (such as a URL).
 */
public class DrillOutLink {
    protected static final String NODE_NAME = "DrillOutLink";

    protected int m_type;
    protected String m_id;
    protected String m_label;
    protected String m_value;

    public DrillOutLink(int type, String id, String label, String value) {
        m_type = type;
        m_id = id;
        m_label = label;
        m_value = value;
    }

    public int getType() {
        return m_type;
    }

    public String getID() {
        return m_id;
    }

    public String getLabel() {
        return m_label;
    }

    public String getValue() {
        return m_value;
    }

    /**
     * Returns the link as an XML node; the properties that are null are left out.
     */
    public ObjectNode getXML(boolean allProperties) {
        ObjectNode node = new ObjectNode(NODE_NAME);
        // The type is always written, even when it is zero; the other properties are written only
        // when set.
        node.addProperty("type", m_type);
        if (m_id != null)
            node.addProperty("id", m_id);
        if (m_label != null)
            node.addProperty("label", m_label);
        if (m_value != null)
            node.addProperty("value", m_value);
        return node;
    }

    /**
     * Reads the link from a node written by getXML; a property the node lacks keeps its value.
     */
    public void setXML(ObjectNode node) {
        // Properties the node lacks keep the values this link had, so reading into a used link can
        // mix old and new values.
        PropertyNode pn = node.getProperty("type");
        if (pn != null)
            m_type = pn.getValueAsInteger();
        pn = node.getProperty("id");
        if (pn != null)
            m_id = pn.getValueAsString();
        pn = node.getProperty("label");
        if (pn != null)
            m_label = pn.getValueAsString();
        pn = node.getProperty("value");
        if (pn != null)
            m_value = pn.getValueAsString();
    }

    /**
     * The state of the link, as getXML writes it.
     */
    public ObjectNode getStateAsObjectNode() {
        // Saved state and XML are the same node, so setStateAsObjectNode reads back exactly what
        // this writes.
        return getXML(true);
    }

    public void setStateAsObjectNode(ObjectNode state) {
        setXML(state);
    }
}
