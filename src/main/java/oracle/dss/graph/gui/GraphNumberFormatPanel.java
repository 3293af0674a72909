/*
 * Adapts the shared number-format panel to graph values by dropping the first three format types,
 * putting an Automatic entry at the front of the scale choices and adding an Automatic check box
 * for decimal digits. Format types and scale factors are shifted by fixed offsets between list
 * indices and stored values. graphInit loads an existing ViewFormat into these controls at the end
 * of initialize, and createViewFormat, setScaleFactor and setDecimalDigit write the Automatic
 * choices back by marking the scale factor or decimal digit as unused.
 */
package oracle.dss.graph.gui;

import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.event.ListSelectionEvent;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.gui.NumberFormatPanel;
import oracle.dss.dataView.managers.ViewFormat;

public class GraphNumberFormatPanel extends NumberFormatPanel
{
    public GraphNumberFormatPanel(ViewFormat vf)
    {
        super(vf);
    }

    /**
     * Maps stored format types 2 to 5 onto list indices 0 to 3, since the first three entries were
     * removed in initialize; any other type, such as 7, selects index 0 as if it were type 2.
     */
    public void setFormatType(int type)
    {
        switch (type)
        {
        case 2:
            m_typeList.setSelectedIndex(0);
            break;
        case 3:
            m_typeList.setSelectedIndex(1);
            break;
        case 4:
            m_typeList.setSelectedIndex(2);
            break;
        case 5:
            m_typeList.setSelectedIndex(3);
            break;
        default:
            m_typeList.setSelectedIndex(0);
        }
    }

    /**
     * Initializes the panel, adding the automatic decimal and scale options
     * used by the graph and dropping the first three format types.
     */
    protected void initialize(ViewFormat vf)
    {
        // The superclass setup has to run first so the decimal panel, type list and scale vector
        // exist; rGraphBundle must already be loaded through updateResourceBundle or the label
        // lookup fails.
        super.initialize(vf);
        m_decimalCheckBox = new JCheckBox(rGraphBundle.getString("Automatic"));
        m_decimalPanel.add(m_decimalCheckBox);

        // Removing index 0 three times drops the first three original entries, as each removal
        // shifts the rest up by one.
        typeList.remove(0);
        typeList.remove(0);
        typeList.remove(0);

        m_scaleVector.insertElementAt(rGraphBundle.getString("Automatic"), 0);

        m_decimalCheckBox.addActionListener(this);
        graphInit(vf);
    }

    /**
     * Reverses setFormatType: index 2 gives type 4, while no selection (index -1) or any index
     * above 3 falls back to type 2.
     */
    public int getFormatType()
    {
        switch (m_typeList.getSelectedIndex())
        {

        case 0:
            return 2;
        case 1:
            return 3;
        case 2:
            return 4;
        case 3:
            return 5;
        default:
            return 2;
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getSource() == m_typeList)
        {
            // The lead index is offset by 3 for the three removed entries, so the first visible
            // type, index 0, is processed as category 3.
            processCategory(m_typeList.getSelectionModel().getLeadSelectionIndex() + 3);
        }
        else
            super.valueChanged(e);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_decimalCheckBox)
        {
            m_decimalSpinBox.setEnabled(!m_decimalCheckBox.isSelected());
            m_decimalLabel.setEnabled(!m_decimalCheckBox.isSelected());
        }
        else if (e.getSource() == m_scaleComboBox)
        {
            String scaleMarkString = getScaleMarkString(m_scaleComboBox.getSelectedIndex());
            m_defaultScaleMarkCheckBox.setText(StringUtils.stripMnemonic(scaleMarkString));
            m_defaultScaleMarkCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(scaleMarkString));
            if (m_scaleComboBox.getSelectedIndex() == 0)
            {
                m_defaultScaleMarkCheckBox.setEnabled(false);
            }
            else
            {
                m_defaultScaleMarkCheckBox.setEnabled(true);
            }
            // The old value is always -1, so any real selection, which is 0 or more, differs from
            // it and the event is delivered.
            if (m_sentPropertyChangeEvent)
                firePropertyChange("ScaleFactor", -1, m_scaleComboBox.getSelectedIndex());
        }
        else
            super.actionPerformed(e);
    }

    /**
     * Overrides the superclass's method
     * 
     * @param index
     *            Get scale mark string based on index
     * @return String Scale Mark string
     */
    protected String getScaleMarkString(int index)
    {
        if (index == 0)
            return "Scale automatically";
        else
            return super.getScaleMarkString(index);
    }

    protected void updateResourceBundle(Locale loc)
    {
        super.updateResourceBundle(loc);
        if (loc != null)
        {
            rGraphBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",
                    loc);
        }
        else
            rGraphBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }
    
    protected ViewFormat createViewFormat()
    {
        ViewFormat vf = super.createViewFormat();

        // After the superclass builds the format, the Automatic choices override it by marking the
        // scale factor or decimal digit as unused.
        if (m_scaleComboBox.getSelectedIndex() == 0)
        {
            vf.setScaleFactorUsed(false);
        }

        if (m_decimalCheckBox.isSelected())
            vf.setDecimalDigitUsed(false);

        return vf;
    }

    public void setScaleFactor(int scaleFactor)
    {

        // A factor of 0 is raised to 1 so it never selects the Automatic entry at index 0; a
        // factor of 3 selects index 3.
        if (scaleFactor == 0)
        {
            scaleFactor = 1;
        }
 
        m_scaleComboBox.setSelectedIndex(scaleFactor);
    }



    // overrides the superclass
    protected void setScaleFactor(ViewFormat vf, int scaleFactor)
    {
        // The decrement undoes the Automatic offset before anything else: 1 becomes 0 and marks
        // the scale factor unused, while 4 becomes 3 and is passed to the superclass.
        scaleFactor--;
         
        if (vf == null)
            return;

        if (scaleFactor == 0)
        {
            vf.setScaleFactorUsed(false);                    
        }
        else
        {
            super.setScaleFactor(vf, scaleFactor);
        }

    }

    protected void setDecimalDigit(ViewFormat vf)
    {
        if (vf == null)
            return;

        if (m_decimalCheckBox.isSelected())
            vf.setDecimalDigitUsed(false);
        else if (vf.getDecimalDigit() != m_decimalSpinBox.getIntValue())
            vf.setDecimalDigit(m_decimalSpinBox.getIntValue());
    }


    // define the uiview format used by graph.
    protected void graphInit(ViewFormat vf)
    {

        // initialize scale factor user interface
        if (!vf.isScaleFactorUsed())
        {
            m_scaleCheckBox.setSelected(true);
            m_scaleComboBox.setSelectedIndex(0);
            m_scaleComboBox.setEnabled(true);
            m_defaultScaleMarkCheckBox.setSelected(true);
            m_defaultScaleMarkCheckBox.setEnabled(false);
        }
        else
        {
        	// Factors 6 and 0 leave the combo box at its current selection; any other factor
        	// selects the index with the same number.
        	if (vf.getScaleFactor() == 6
        		|| vf.getScaleFactor() == 0)
        	{
         // do nothing, since need to revert back to automatic style
        	}
       	else
       	{
                m_scaleComboBox.setSelectedIndex(vf.getScaleFactor());
       	}
        }

        // initialize decimal digit user interface
        if (!vf.isDecimalDigitUsed())
        {
            m_decimalCheckBox.setSelected(true);
            m_decimalSpinBox.setEnabled(false);
            m_decimalLabel.setEnabled(false);
        }
    }

    protected JCheckBox m_decimalCheckBox;
    protected ResourceBundle rGraphBundle = null;   
}
