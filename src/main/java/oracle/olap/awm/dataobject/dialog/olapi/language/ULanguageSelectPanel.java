package oracle.olap.awm.dataobject.dialog.olapi.language;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.olapi.ULanguageDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General page for a ULanguageDO, as LanguageSelectPanel is for a LanguageDO. A shuttle moves languages from the available list to the selected
 * list, and the combo box picks the default from the selected ones. Both lists and the combo hold
 * display names (lookup values); keys are recovered with getKey only when populating.
 */
public class ULanguageSelectPanel extends PropertyPanel
{
    /**
     * Constructor, parent is the owning PropertyViewer.
     *
     * @param parent the owning PropertyViewer.
     */
    public ULanguageSelectPanel(ULanguagePropertyViewer parent)
    {
        super(parent);
        // Kept with its own type because populateDataObject hands it the languages to add and the
        // languages to remove.
        m_languageViewer = parent;
        jbInitAdd();
    }

    /**
     Register this panel with all standard components
     to handle field changes.
     */
    public void registerFieldListeners()
    {
        // The panel's own shuttle and combo listeners are added in jbInitAdd.
        super.registerFieldListeners();
    }

    /**
     * Initialise the fields on the panel using the data from the passed DataObject
     * @param dob the DataObject for the Language.
     */
    public void initialiseFieldsFast(DataObject dob)
    {
        super.initialiseFieldsFast(dob);

        // the viewer fills the panel before its own initialisation too: filling changes nothing
        m_filling = true;
        // The flag is cleared in finally so that an exception from fill cannot leave later combo
        // changes unreported.
        try
        {
            fill((ULanguageDO)dob);
        }
        finally
        {
            m_filling = false;
        }
    }

    /**
     * Refills the available list, the selected list in edit mode and the default combo, and
     * records the starting languages.
     */
    private void fill(ULanguageDO ldo)
    {
        // Both lists are cleared first so calling this again does not duplicate entries.
        m_allObjectListModel.removeAllElements();
        m_selectedObjectListModel.removeAllElements();

        m_shuttle.setToPicker(m_toListPicker);

        List<String> languages = ldo.getLanguages();
        Lookup allLanguagesLookup = ldo.getWorkspaceDO().getAllLanguagesLookup();
        // Copied so that the baseline for the added and removed lists does not follow later
        // changes to the data object's list.
        m_originalLanguages = new ArrayList<String>(languages);

        // The combo is emptied here because it is rebuilt from the selected list below.
        m_defaultComboBoxModel.removeAllElements();

        // Every known language starts on the available side. In edit mode the workspace's current
        // languages are then moved to the selected side.
        String allObjects[] = allLanguagesLookup.getValues();
        for (int i=0; i<allLanguagesLookup.getValues().length; i++) {
            m_allObjectListModel.addElement(allObjects[i]);
        }

        if (isEdit())
        {
            // The workspace returns language keys; getValue turns each into the display name the
            // list models hold.
            for (String s : languages)
            {
                m_selectedObjectListModel.addElement(allLanguagesLookup.getValue(s));
                // removeElement takes out only the first equal entry.
                m_allObjectListModel.removeElement(allLanguagesLookup.getValue(s));
            }
        }

        // The combo offers only selected languages. In create mode nothing is selected yet, so the
        // combo is empty.
        Enumeration e = m_selectedObjectListModel.elements();
        while (e.hasMoreElements())
        {
            String selLanguage = (String)e.nextElement();
            m_defaultComboBoxModel.addElement(selLanguage);
        }

        // After the elements are added, DefaultComboBoxModel has already selected the first one
        // added. So with no stored default, the first selected language becomes the default.
        String defaultLanguage = ldo.getDefaultLanguage();
        if (defaultLanguage != null)
        {
            m_defaultComboBoxModel.setSelectedItem(allLanguagesLookup.getValue(defaultLanguage));
        }
    }

    /**
     * Validate the entries on this form.
     *
     * For a Language type DataObject, at least one language should be selected.
     *
     * @param dob the DataObject for the Language.
     * @return a ValidationError detailing the fields that are invalid.
     */
    public ValidationError validateFields(DataObject dob)
    {
        String errMsg = null;
        Component badField = null;

        // Errors from the base panel are returned first and stop the checks here.
        ValidationError verror = super.validateFields(dob);

        if (verror != null)
        {
            return verror;
        }

        // An empty selection is rejected. No single field is flagged, because badField stays null.
        if (m_selectedObjectListModel.size() == 0)
        {
            errMsg = "PROPERTY_VIEWER.LANGUAGE.EMPTY.LANGUAGE.NOT.ALLOWED";
            badField = null;
        }
        if (errMsg != null)
        {
            return new ValidationError(errMsg, null, this, badField, null);
        }
        else
        {
            return null;
        }
    }

    /**
     * Populate the passed DataObject with the properties entered on this PropertyPanel.
     *
     * @param dob DataObject to populate
     */
    public void populateDataObject(DataObject dob)
    {
        super.populateDataObject(dob);

        ULanguageDO ldo = (ULanguageDO)dob;
        Lookup allLanguagesLookup = ldo.getWorkspaceDO().getAllLanguagesLookup();

        // Display names are mapped back to lookup keys, in selected-list order. The viewer keeps
        // the languages to add and those to take away.
        List<String> chosen = new ArrayList<String>();
        Enumeration e = m_selectedObjectListModel.elements();
        while (e.hasMoreElements())
            chosen.add(allLanguagesLookup.getKey((String)e.nextElement()));
        // For example, original keys [A, B] and chosen [B, C] give added [C] and removed [A].
        // Languages that stay are in neither list.
        List<String> added = new ArrayList<String>(chosen);
        added.removeAll(m_originalLanguages);
        List<String> removed = new ArrayList<String>(m_originalLanguages);
        // The differences are built on copies, and m_originalLanguages is replaced only in fill,
        // so populating twice gives the same two lists.
        removed.removeAll(chosen);
        m_languageViewer.setNewLanguageList(added);
        m_languageViewer.setRemoveLanguageList(removed);
        // The data object gets the full chosen list, not just the differences.
        ldo.setLanguages(chosen);

        // The default is also stored as a key, converted from the combo's display name.
        ldo.setDefaultLanguage(allLanguagesLookup.getKey((String)m_defaultComboBoxModel.getSelectedItem()));
    }

    public void enableFields()
    {
        boolean isCreateMode = isCreate();
    }

    public boolean getUIAdded()
    {
        return true;
    }

    private TitledPane  m_datatypeTitlePane      = new TitledPane();

    private final ULanguagePropertyViewer m_languageViewer;

    /** Set while the fields are filled from the data object. */
    private boolean m_filling;

    /** The languages the workspace had when the panel was filled. */
    private List<String> m_originalLanguages = new ArrayList<String>();

    private Shuttle m_shuttle;

    private JList   m_selectedObjectList;
    private JList   m_allObjectList;

    /**
     * Kept as a field so that fill can set it as the to picker again.
     */
    private ListPicker m_toListPicker;
    private ListPicker m_fromListPicker;

    private DefaultListModel  m_selectedObjectListModel;
    private DefaultListModel  m_allObjectListModel;

    private DefaultComboBoxModel m_defaultComboBoxModel;

    /**
     * Rebuilds the combo after the selected set changes, keeping the previous default choice.
     */
    private void updateSelectedLanguages()
    {
        // Read before removeAllElements, which clears the selection.
        String savedSelected = (String) m_defaultComboBoxModel.getSelectedItem();
        m_defaultComboBoxModel.removeAllElements();
        // The combo lists the selected languages in the same order as the selected list.
        Enumeration e = m_selectedObjectListModel.elements();
        while (e.hasMoreElements())
        {
            String selLanguage = (String)e.nextElement();
            m_defaultComboBoxModel.addElement(selLanguage);
        }

        // Overrides the first-item selection that addElement makes on an empty model, but only when
        // the saved default is still among the selected languages.
        if (m_defaultComboBoxModel.getIndexOf(savedSelected) >= 0)
            m_defaultComboBoxModel.setSelectedItem(savedSelected);
    }



    private static final String ICON_FILENAME = "dimensionLarge.gif";

    /**
     * Builds the shuttle, the default combo and their listeners, and is called from the
     * constructor.
     */
    private void jbInitAdd()
    {
        m_allObjectListModel = new DefaultListModel();
        m_allObjectList = new JList(m_allObjectListModel);
        m_selectedObjectListModel = new DefaultListModel();
        m_selectedObjectList = new JList(m_selectedObjectListModel);

        m_shuttle= new Shuttle();
        m_shuttle.setButtonsShown(15);
        m_toListPicker = new ListPicker(m_selectedObjectList);
        m_shuttle.setToPicker(m_toListPicker);
        m_fromListPicker = new ListPicker(m_allObjectList);
        m_shuttle.setFromPicker(m_fromListPicker);
        String s = ResourceUtils.getString("MODELER.LANGUAGE.TYPE.SHUTTLE.LHS.LABEL");
        // The mnemonic marker is stripped from the display text, and its index and key are applied
        // separately.
        JLabel fromLabel = new JLabel(StringUtils.stripMnemonic(s));
        fromLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
        fromLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_shuttle.add(fromLabel, "FromHeader");
        s = ResourceUtils.getString("MODELER.LANGUAGE.TYPE.SHUTTLE.RHS.LABEL");
        JLabel toLabel = new JLabel(StringUtils.stripMnemonic(s));
        toLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
        toLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_shuttle.add(toLabel, "ToHeader");
        m_shuttle.setMinimumSize(new Dimension(250,350));

        JPanel datatypePanel = new JPanel();
        datatypePanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        this.setLayout(new GridBagLayout());

        // One cell that fills the whole panel and holds the inner GridBag panel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = GeneralPanel.getPanelInsets();

        this.add(datatypePanel, gridBagConstraints);

        s = ResourceUtils.getString("MODELER.LANGUAGE.DEFAULT");
        JLabel defaultLabel  = new JLabel(StringUtils.stripMnemonic(s));
        defaultLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
        defaultLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));

        MultiLineTextArea memberTypeLabel = new MultiLineTextArea( ResourceUtils.getString("MODELER.LANGUAGE.TYPE.SHUTTLE.TOP.LABEL") );
        m_defaultComboBoxModel = new DefaultComboBoxModel();
        final JComboBox defaultCombo = new JComboBox(m_defaultComboBoxModel);
        // The label's mnemonic moves focus to the combo.
        defaultLabel.setLabelFor(defaultCombo);

        GridBagConstraints labelGB = new GridBagConstraints();

        // Inner layout: row 0 is the description across two columns, row 1 the default label and
        // combo, and row 2 the shuttle, which takes the remaining height.
        labelGB.gridy = 0;
        labelGB.gridx = GridBagConstraints.RELATIVE;
        labelGB.weightx = 1.0;
        labelGB.weighty = 0.0;
        labelGB.gridheight = 1;
        labelGB.gridwidth = 2;
        labelGB.insets.top = 15;
        labelGB.insets.bottom = 0;
        labelGB.insets  = (Insets) GeneralPanel.getLabelInsets().clone();
        labelGB.anchor = GridBagConstraints.WEST;
        labelGB.fill = GridBagConstraints.BOTH;
        datatypePanel.add(memberTypeLabel, labelGB);
        labelGB.fill = GridBagConstraints.HORIZONTAL;
        labelGB.anchor = GridBagConstraints.WEST;
        labelGB.gridy++;
        labelGB.gridx = GridBagConstraints.RELATIVE;

        labelGB.gridwidth = 1;
        labelGB.weightx = GeneralPanel.getLabelWeightX();
        // From here insets is the object that getLabelInsets returned, so it must be replaced and
        // never changed in place. The shuttle row uses a clone.
        labelGB.insets = GeneralPanel.getLabelInsets();
        datatypePanel.add(defaultLabel, labelGB);
        labelGB.weightx = GeneralPanel.getTextFieldWeightX();
        labelGB.insets = GeneralPanel.getTextFieldInsets();
        datatypePanel.add(defaultCombo, labelGB);

        labelGB.gridy++;
        labelGB.gridwidth = 2;
        labelGB.gridheight = 1;
        labelGB.fill = GridBagConstraints.BOTH;
        labelGB.anchor = GridBagConstraints.NORTH;
        // Cloned so that changing top and bottom leaves the Insets returned by getLabelInsets
        // untouched.
        Insets topInsets = (Insets) GeneralPanel.getLabelInsets().clone();
        topInsets.top = 15;
        topInsets.bottom = 10;
        labelGB.insets  = topInsets;
        labelGB.weightx     = 1.0;
        labelGB.weighty     = 1.0;
        datatypePanel.add(m_shuttle, labelGB);

        // Moves and removals change the selected set, so the combo is rebuilt before the change is
        // reported. A reorder only marks the form changed.
        m_shuttle.addShuttleListener
        (new ShuttleListener()
        {
            /**
             * Acts upon items that have been added to a picker.
             */
            public void shuttleItemsMoved(ShuttleEvent shuttleEvent)
            {
                updateSelectedLanguages();
                fieldValueChanged();
            }

            /**
             * Acts upon items that have been removed from a picker.
             */
            public void shuttleItemsRemoved(ShuttleEvent shuttleEvent)
            {
                updateSelectedLanguages();
                fieldValueChanged();
            }

            /**
             * Acts upon items that have been reordered within a picker.
             */
            public void shuttleItemsReordered(ShuttleEvent shuttleEvent)
            {
                fieldValueChanged();
            }
        });

        // Picking a different default marks the form changed.
        defaultCombo.addItemListener
        (
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    // Filling the combo fires item events, and they are ignored so that opening
                    // the panel does not mark it changed.
                    if (!m_filling)
                        fieldValueChanged();
                }
            }
        );

    }



}
