/*
 * Lets the user pick which measures of the owning cube become the target measures of an
 * aggregation, using a shuttle between an available list and a selected list. The constructor
 * builds the widgets once through jbInit. initialiseFieldsFast then fills both list models from
 * the UIMeasureSelectionDO, validateFields requires at least one selected entry, and
 * populateDataObject copies the selected list back into the data object in list order. Both list
 * models hold Wrapper objects whose payload is a UMeasureDO, and any shuttle move, removal or
 * reorder reports a field change to the panel.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UIMeasureSelectionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * @BeanInfo
 *           <p>UMeasureSelectionPanel is the property panel for aggregation
 *           cube measure selection</p>
 **/
public class UMeasureSelectionPanel extends PropertyPanel implements ActionListener
{

    public UMeasureSelectionPanel(PropertyViewer parentPV)
    {
        // Delegates with an empty description, so the text area above the shuttle starts out
        // holding an empty string.
        this(parentPV, "");
    }

    public UMeasureSelectionPanel(PropertyViewer parentPV, String strGeneralDesc)
    {
        super(parentPV);

        m_strGeneralDesc = strGeneralDesc;
        // jbInit runs after the description is stored because it builds the text area from
        // m_strGeneralDesc. It also creates both list models, so it must run before any initialise
        // or populate call.
        jbInit();
    }

    // ==========  Public Methods ==========

    /**
     * The initialiseFields method.
     * 
     * @param dobj oracle.olap.awm.dataobject.DataObject
     **/
    @Override
	public void initialiseFieldsFast(DataObject dobj)
    {
        super.initialiseFieldsFast(dobj);

        UIMeasureSelectionDO uiMsdo = (UIMeasureSelectionDO)dobj;
        // The owner cube supplies the measures that fill the lists in both create and edit mode.
        m_ownerCubeDO = uiMsdo.getOwnerCubeDO();

        // Both models are cleared first so that initialising the same panel again does not leave
        // duplicate entries from an earlier data object.
        m_allListModel.removeAllElements();
        m_selectedListModel.removeAllElements();

        // In create mode every measure of the owner cube starts out selected, and the available
        // list stays empty.
        if(isCreate())
        {
            UMeasureDO[] measures = m_ownerCubeDO.getMeasureDOs().toArray(new UMeasureDO[0]);
            for(UMeasureDO measure : measures)
            {
                Wrapper wrapper = new Wrapper(measure, measure.getName());
                m_selectedListModel.addElement(wrapper);
            }
        }

        // In edit mode the available list starts with every cube measure, and then each stored
        // target measure is moved into the selected list.
        if(isEdit())
        {
            // Add all the source measures
            UMeasureDO[] measures = m_ownerCubeDO.getMeasureDOs().toArray(new UMeasureDO[0]);
            for(UMeasureDO measure : measures)
            {
                Wrapper wrapper = new Wrapper(measure, measure.getName());
                m_allListModel.addElement(wrapper);
            }

            // Add target measures
            UMeasureDO[] targetMeasures = uiMsdo.getTargetMeasures().toArray(new UMeasureDO[0]);
            for(UMeasureDO measure : targetMeasures)
            {
                Wrapper wrapper = new Wrapper(measure, measure.getName());
                m_selectedListModel.addElement(wrapper);

                // Now need to remove this object from the All list.
                Wrapper foundWrapperObj = null;
                // Finds the first available entry whose UMeasureDO equals the target and drops it,
                // so a measure never shows in both lists. Example: cube measures A, B and C with
                // stored target B give available A, C and selected B. A target with no match among
                // the cube measures is still added to the selected list.
                Enumeration e = m_allListModel.elements();
                for(; e.hasMoreElements();)
                {
                    Wrapper w = (Wrapper)e.nextElement();
                    UMeasureDO obj = (UMeasureDO)w.getObject();
                    if(obj.equals(measure))
                    {
                        foundWrapperObj = w;
                        break;
                    }
                }
                if(foundWrapperObj != null)
                    m_allListModel.removeElement(foundWrapperObj);
            }
        }
    }

    /**
     * Override validate to return any errors associated with the set fields.
     * 
     * @param dobj oracle.olap.awm.dataobject.DataObject
     * @see oracle.olap.awm.dataobject.dialog.ValidationError
     **/
    @Override
	public ValidationError validateFields(DataObject dobj)
    {
        // The panel's own check runs only when the superclass reports no error, so an inherited
        // error takes precedence over the empty-selection error.
        ValidationError ve = super.validateFields(dobj);
        String errorMessageID = null;
        Shuttle errorObject = null;
        if(ve == null)
        {
            // An empty selected list is the only case rejected here, and the error names the
            // shuttle as the offending component.
            if(m_selectedListModel.size() == 0)
            {
                errorMessageID = "PROPERTY.VIEWER.AGGREGATE.SELECT.MEASURE";
                errorObject = m_shuttle;
            }

            if(errorMessageID != null)
            {
                ve = new ValidationError(errorMessageID, null, this, errorObject, null);
            }
        }
        return ve;
    }

    /**
     * populateDataObject transfers contents of the fields to the data object
     * 
     * @param dobj DataObject The data object to populate
     **/
    @Override
	public void populateDataObject(DataObject dobj)
    {
        super.populateDataObject(dobj);

        UIMeasureSelectionDO uiMsdo = (UIMeasureSelectionDO)dobj;
        // Existing targets are cleared first so that the object ends up with exactly the selected
        // list, in its displayed order, with nothing left over from an earlier apply.
        uiMsdo.removeAllTargetMeasures();

        // Now just walk the model and add each measure object to the Do.
        Enumeration e = m_selectedListModel.elements();
        while(e.hasMoreElements())
        {
            Wrapper wrapper = (Wrapper)e.nextElement();
            // The cast holds because both models are only ever filled with wrappers around
            // UMeasureDO objects, and the shuttle just moves those wrappers between them.
            uiMsdo.addTargetMeasure((UMeasureDO)wrapper.getObject());
        }
    }

    /**
     * enableFields
     **/
    @Override
	public void enableFields()
    {
        if(isCreate())
        {
        }
        else
        {
        }
    }

    /**
     * Register all field listeners
     **/
    @Override
	public void registerFieldListeners()
    {
        super.registerFieldListeners();
    }

    public void actionPerformed(ActionEvent ae)
    {
    }

    protected boolean getUIAdded()
    {
        return true;
    }

    // === protected & private ===

    protected void jbInit()
    {
        // The outer layout has a single cell: a nested GridBagLayout panel that takes all spare
        // space and holds the description above the shuttle.
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();

        String s = "";
        MultiLineTextArea tac = new MultiLineTextArea(m_strGeneralDesc);

        m_allListModel = new DefaultListModel();
        m_selectedListModel = new DefaultListModel();
        JList allList = new JList(m_allListModel);
        JList selectedList = new JList(m_selectedListModel);

        ListPicker allPicker = new ListPicker(allList);
        ListPicker selectedPicker = new ListPicker(selectedList);

        m_shuttle = new Shuttle();

        // add the leading label for the available measures list
        String resString = ResourceUtils.getString("AGGREGATE_GENERAL_AVAIL_MEASURES");
        // The resource text carries a mnemonic marker. The label shows the text with the marker
        // stripped and takes the mnemonic index and key code from the same string, so the
        // underlined letter and the shortcut match.
        JLabel moveLabel = new JLabel(StringUtils.stripMnemonic(resString));
        moveLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(resString));
        moveLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(resString));

        moveLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

        // FromHeader and ToHeader are the shuttle's slots for the titles over its left and right
        // lists.
        m_shuttle.add(moveLabel, "FromHeader");

        // add the leading label for the selected measures list
        resString = ResourceUtils.getString("AGGREGATE_GENERAL_SEL_MEASURES");
        JLabel selectedLabel = new JLabel(StringUtils.stripMnemonic(resString));
        selectedLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(resString));
        selectedLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(resString));

        selectedLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

        m_shuttle.add(selectedLabel, "ToHeader");

        // The left side is the available list and the right side is the selected list.
        // validateFields and populateDataObject read only the right side's model.
        m_shuttle.setFromPicker(allPicker);
        m_shuttle.setToPicker(selectedPicker);

        moveLabel.setLabelFor(allPicker.getList()); // accessibility
        selectedLabel.setLabelFor(selectedPicker.getList()); // accessibility
        
        JPanel shuttlePanel = new JPanel();
        shuttlePanel.setLayout(new GridBagLayout());

        // These constraints are used only for adding shuttlePanel, which fills both directions
        // with full weight.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.BOTH;
        
        add(shuttlePanel, gbc);


        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        
        // gridy goes from 0 to 1, so the description occupies row 1 and stretches only
        // horizontally, with no vertical weight.
        gbc.gridy++;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        shuttlePanel.add(tac, gbc);

        gbc.gridwidth = 1;
        gbc.weighty = 0;
        gbc.gridy++;

        gbc.gridx = 1;
        gbc.gridwidth = 2;
        gbc.gridx = 0;
        // gridy now reaches 3. The shuttle takes gridx 0, width 2 and all the vertical weight, so
        // it absorbs resizing while the description keeps its height.
        gbc.gridy++;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        shuttlePanel.add(m_shuttle, gbc);
        
        // Items moving between lists, being removed or being reordered each call
        // fieldValueChanged. Reordering counts as a change because it alters the order that
        // populateDataObject writes.
        m_shuttle.addShuttleListener(new ShuttleListener() {

            public void shuttleItemsMoved(ShuttleEvent event)
            {
                UMeasureSelectionPanel.this.fieldValueChanged();
            }

            public void shuttleItemsRemoved(ShuttleEvent event)
            {
                UMeasureSelectionPanel.this.fieldValueChanged();
            }
            
            public void shuttleItemsReordered(ShuttleEvent event)
            {
                UMeasureSelectionPanel.this.fieldValueChanged();
            }
        
        });
    }

    // === Fields ===
    
    private String m_strGeneralDesc;
    private Shuttle m_shuttle;
    /**
     * The right-hand model, whose Wrapper entries become the data object's target measures.
     */
    private DefaultListModel m_selectedListModel;
    /**
     * The left-hand model, holding measures that are not currently selected; it is empty after a
     * create-mode initialise.
     */
    private DefaultListModel m_allListModel;
    private UCubeDO m_ownerCubeDO;
}
