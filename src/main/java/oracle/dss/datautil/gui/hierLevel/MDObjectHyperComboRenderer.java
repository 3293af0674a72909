package oracle.dss.datautil.gui.hierLevel;

import java.awt.Component;

import javax.swing.JList;

import oracle.dss.datautil.gui.ComponentContext;
import oracle.dss.metadataManager.common.MDObject;

/**
 * Draws metadata objects (measures, dimensions, attributes ...) in a HyperLinkCombo by their
 * labels of the builder's display label type. The combo's own field can show a text of its own
 * instead of the chosen object (such as "X" for a measure still to be chosen).
 */
public class MDObjectHyperComboRenderer extends HyperComboRenderer
{
    private ComponentContext m_context;
    private String m_fieldText = null;

    public MDObjectHyperComboRenderer(HyperLinkCombo combo, ComponentContext context)
    {
        super(combo);
        m_context = context;
    }

    /**
     * The text the combo's field shows in place of the chosen object; null shows the object.
     */
    public void setFieldText(String text)
    {
        m_fieldText = text;
    }

    public String getFieldText()
    {
        return m_fieldText;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus)
    {
        // The base renderer prepares the cell first, so the text set below replaces only its text.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Swing renders the combo's closed field with index -1, so the field text replaces the
        // object only there; the list entries always show their objects.
        if (index == -1 && m_fieldText != null)
            setText(m_fieldText);
        else if (value instanceof MDObject)
            setText(((MDObject)value).toString((m_context == null) ? null : m_context.getDisplayLabelType()));
        return this;
    }
}
