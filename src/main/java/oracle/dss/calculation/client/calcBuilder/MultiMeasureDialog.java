package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;

/**
 * Dialog for use to select MultiMeasure types.
 */
public class MultiMeasureDialog extends JDialog {

    // UI

    /**
     * The shuttle for selecting MultiMeasure types.
     */
    protected Shuttle m_multiMeasShuttle = null;  

    /**
     * Whether the dialog has been initialized.
     */
    private boolean m_bInitialized = false;

    /**
     * Whether the Cancel button has been pressed.
     */
    private boolean   m_bCancelled = false;

    /**
     * The metadata to populate this dialog.
     */
    private MetadataManager  m_metadataManager = null;

    /**
     * Holds -1 until getInfoPanel measures the two info labels. getDialogPanel builds the info
     * panel before the shuttle, so the shuttle can take this width.
     */
    private int m_nDlgWidth = -1;

    /**
     * Used both to load the available measures and to label the preselected ones, so set it before
     * calling selectMultiMeasure.
     */
    private String m_displayLabelType = "dimShortName";

    // The selected MultiMeasures.  This array should only hold dimmember IDs of
    // the measures.
    private Vector     m_selectedMeasures   = null;
    
    //UI
    private static final int BUTTON_BORDER_INSET_TOP = 6;
    private static final int BUTTON_BORDER_INSET_LEFT = 10;
    private static final int BUTTON_BORDER_INSET_BOTTOM = 8;
    private static final int BUTTON_BORDER_INSET_RIGHT = 10;
    /**
     * Insets 6 top, 10 left, 8 bottom and 10 right around the OK, Cancel and Help bar.
     */
    private final Border borderButtonPanel = new EmptyBorder(BUTTON_BORDER_INSET_TOP, BUTTON_BORDER_INSET_LEFT, BUTTON_BORDER_INSET_BOTTOM, BUTTON_BORDER_INSET_RIGHT);
        
    //-----------------------------------------------------------------
    //                    Public Methods
    //-----------------------------------------------------------------
    /**
     * Default constructor.
     *
     * @param parent the owner <code>Dialog</code>
     */
    public MultiMeasureDialog(Dialog parent)  {
        // Modal, so setVisible(true) in selectMultiMeasure blocks until the dialog is hidden.
        super(parent, true);
        setTitle(CalcBuilder.getIntlString("titleMultiMeasure"));
    }

    /**
     * Default constructor.
     *
     * @param parent the owner <code>Frame</code>
     */
    public MultiMeasureDialog(Frame parent)  {
        super(parent, true);
        setTitle(CalcBuilder.getIntlString("titleMultiMeasure"));
    }

    /**
     * Returns true if the dialog was cancelled via the Cancel button.
     *
     * @return  true if the dialog was cancelled via the Cancel button.
     */
    public boolean isCancelled()  {
        return m_bCancelled;
    }

    /**
     * Returns the selected MultiMeasures from the dialog.
     *
     * @return the selected MultiMeasures from the dialog.
     */
    public Vector getSelectedMeasures()  {
        // Holds the dimmember ID strings from the To list after OK. It is null before OK is first
        // pressed, and also when OK is pressed with no measures selected.
        return m_selectedMeasures;
    }

    /**
     * Shows this dialog for selecting multiple measures.
     * Returns false if the dialog could not be initialized, true once
     * the dialog has been shown.
     *
     * @param  ownerComponent the component that owns this dialog
     * @param  currMultiMeasures the list of existing MultiMeasures to add to
     * @return true if the dialog has been shown
     */
    public boolean selectMultiMeasure(Component ownerComponent, Vector currMultiMeasures)  {
        // The metadata manager must be set first. Without it nothing is built or shown.
        if (null == m_metadataManager) {
            return false;
        }

        // The UI is built only once. Later calls reuse it and only reload the data.
        if (!m_bInitialized) {
            if (!initUIContents()) {
                // flush the dialog contents.
                removeAll();
                // m_bInitialized stays false, so the next call tries to build the UI again.
                return false;
            } else {
                m_bInitialized = true;
            }
        } 

        // Initialize the dialog contents with the correct data
        if (!initDataContents(currMultiMeasures)) {
            return false;
        }

        // Pack before centering, so the centering uses the real size.
        pack();

        if (null != ownerComponent) {
            Utils.centerComponent(this, Utils.findParentDialog(ownerComponent));
        }

        // Because the dialog is modal, this returns only after OK or Cancel has hidden it.
        // isCancelled and getSelectedMeasures are valid from then on.
        setVisible(true);
        return true;
    }

    /**
     * Sets the metadata manager.
     *
     * @param  metadataManager the metadata manager to use.
     */
    public void setMetadataManager(MetadataManager metadataManager)  {
        m_metadataManager = metadataManager;
    }

    /**
     * Sets the display label type for dimension member objects.
     *
     * @param whatLabel the property to use for the display label.
     */
    public void setDisplayLabelType(String whatLabel)  {
        m_displayLabelType = whatLabel;
    }

    //-----------------------------------------------------------------
    //                    Protected Methods
    //-----------------------------------------------------------------
    /**
     * Performs OK button processing.
     */
    protected void doOkProcessing()  {
        JList       toList          = null;
        Enumeration enum1         = null;

        // extract the selected items from the To list
        toList = ((ListPicker)m_multiMeasShuttle.getToPicker()).getList();

        // Each OK replaces the previous result rather than adding to it.
        m_selectedMeasures = new Vector();
        enum1 = ((DefaultListModel)toList.getModel()).elements(); 

        if (null == enum1)  {
            return;
        }

        // return DimMember IDs
        while (enum1.hasMoreElements())  {
            Object obj = enum1.nextElement();
            // Only DimensionMember entries contribute an ID. Anything else in the To list is
            // skipped.
            if (!(obj instanceof DimensionMember)) {
                continue;
            }
            m_selectedMeasures.addElement(new String(((DimensionMember)obj).getDimMemberID()));            
        }

        // An empty selection is reported as null, not as an empty Vector. Callers should test for
        // null.
        if (0 == m_selectedMeasures.size())  {
            m_selectedMeasures = null;
        }
    }

    /**
     * Initializes the dialog with data.
     *
     * @param selectedMultiMeasures existing multi-measures to include in dialog
     * @return true if success
     */
    protected boolean initDataContents(Vector selectedMultiMeasures)  {
        Vector availableMeasures = null;
        Vector selectedMeasuresLabel = null;

        // Null means the metadata has no measures.
        availableMeasures = getAvailableMeasures();

        if (null == availableMeasures)  {
            return false;
        }

        // The caller passes IDs. These are turned into DimensionMember label objects, which the
        // shuttle lists and filterAvailableList require.
        if ((selectedMultiMeasures != null) && (selectedMultiMeasures.size() > 0))  {
            selectedMeasuresLabel = new Vector();
            if (!DataUtils.getMeasuresLabel(m_metadataManager, "dimName", m_displayLabelType,
                                            selectedMultiMeasures, 
                                            selectedMeasuresLabel)) {
                return false;
            }
        }

        // refresh the shuttles with the data
        filterAvailableList(availableMeasures, selectedMeasuresLabel);

        ((DefaultListModel)((ListPicker)m_multiMeasShuttle.getFromPicker()).getList().getModel()).removeAllElements();
        ((DefaultListModel)((ListPicker)m_multiMeasShuttle.getToPicker()).getList().getModel()).removeAllElements();

        // add to 'from' shuttle.
        addToList( ((ListPicker)m_multiMeasShuttle.getFromPicker()).getList(), availableMeasures);

        // add to 'to' shuttle.
        if (null != selectedMeasuresLabel) {
            // addToList appends to the existing models and never clears them.
            addToList( ((ListPicker)m_multiMeasShuttle.getToPicker()).getList(), 
                selectedMeasuresLabel);
        }

        return true;
    }

    /**
     * Initializes the contents of the dialog.
     *
     * @return true if success
     */
    protected boolean initUIContents()  {
        JButton      btnOK     = null;
        JButton      btnCancel = null;
        JButton      btnHelp   = null;
        DialogButtonBar buttonBar = null;
        JPanel       dlgPanel  = null;
        JComponent   contentPane  = null;

        contentPane = (JComponent)getContentPane();
        contentPane.setLayout(new BorderLayout());
        // add the background color to the bottom of the dialog above the buttons
        contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

        // main dialog panel -- will be placed inside another panel to add spacing
        dlgPanel  = getDialogPanel();

        if (null == dlgPanel)  {
            return false;
        } 

        // add background to dialogPanel
        GrayPane dlgGrayingPanel = new GrayPane(dlgPanel);

        // buttons
        buttonBar = new DialogButtonBar();
        buttonBar.setBorder(borderButtonPanel);
        
        btnOK     = new JButton(CalcBuilder.getIntlString("btnOK"));
        // doOkProcessing must run before the dialog is hidden and disposed, because it reads the
        // To list's model.
        btnOK.addActionListener(new ActionListener()  {
          public void actionPerformed(ActionEvent actionEvent) {
                  doOkProcessing();
                  m_bCancelled = false;
                  MultiMeasureDialog.this.setVisible(false);
                  MultiMeasureDialog.this.dispose();
                  MultiMeasureDialog.this.getParent().repaint();
          }
        });
        buttonBar.add(btnOK, DialogButtonBar.CONSTRAINT_YES);
        
        btnCancel = new JButton(CalcBuilder.getIntlString("btnCancel"));
        btnCancel.addActionListener(new ActionListener()  {
          public void actionPerformed(ActionEvent actionEvent) {
                  m_bCancelled = true;
                  MultiMeasureDialog.this.setVisible(false);
                  MultiMeasureDialog.this.dispose();
                  MultiMeasureDialog.this.getParent().repaint();
          }
        });
        buttonBar.add(btnCancel, DialogButtonBar.CONSTRAINT_CANCEL);
        
        btnHelp   = new JButton(CalcBuilder.getIntlString("btnHelp"));
        btnHelp.addActionListener(new ActionListener()  {
          public void actionPerformed(ActionEvent actionEvent) {
          }
        });
        buttonBar.add(btnHelp, DialogButtonBar.CONSTRAINT_HELP);        

        // add the components
        contentPane.add(Box.createRigidArea(new Dimension(0, 8)), BorderLayout.NORTH);
        contentPane.add(Box.createRigidArea(new Dimension(5, 0)), BorderLayout.WEST);
        contentPane.add(dlgGrayingPanel, BorderLayout.CENTER);
        contentPane.add(Box.createRigidArea(new Dimension(5, 0)), BorderLayout.EAST);
        contentPane.add(buttonBar, BorderLayout.SOUTH);

        return true;
    }

    //-----------------------------------------------------------------
    //                    Private Methods
    //-----------------------------------------------------------------
    /**
     * Adds the inputted list to the current JList passed.
     *
     * @param listBox the JList to add to.
     * @param inputList the items to add.
     */
    private void addToList(JList listBox, Vector inputList)  {
        DefaultListModel model  = null;

        if ((null == listBox) || (null == inputList))  {
            return;
        }

        model = (DefaultListModel)listBox.getModel();

        // Items keep the order of the Vector. The pickers sort their display because
        // setItemsSorted is on.
        for (int i = 0; i < inputList.size(); i++)  {
            model.addElement(inputList.elementAt(i));
        }
    }

    /**
     * Removes from available list all selected items.
     */
    private void filterAvailableList(Vector availableList, Vector selectedList) {
        Vector listToFilter = null;
        DimensionMember    itemToFilter = null,
                           savedItem    = null;

        if ((null == availableList) || (null == selectedList)) {
            return;
        }

        // Matches are collected first and removed afterwards, so availableList is not shrunk while
        // it is being indexed.
        listToFilter = new Vector();

        // the list to filter will hold the items in the available list to be filtered (removed).
        for (int i = 0; i < availableList.size(); i++) {
            itemToFilter = (DimensionMember)availableList.elementAt(i);

            if (null == itemToFilter) {
                continue;
            }

            for (int j = 0; j < selectedList.size(); j++)  {
                savedItem = (DimensionMember)selectedList.elementAt(j);
                if (null == savedItem) {
                    continue;
                }

                // if the item is selected, add to the "to filter" list to be removed below.
                if(itemToFilter.getDimMemberID().equalsIgnoreCase(savedItem.getDimMemberID()))
                {
                    listToFilter.addElement(itemToFilter);
                }
            }
        }

        // now remove the filter items from the available list.
        for (int i = 0; i < listToFilter.size(); i++)  {
            // remove from available list
            removeFromList(availableList, (DimensionMember)listToFilter.elementAt(i));           
        }
    }

    /**
     * Gets all measures from the metadata manager, or null if there are none.
     */
    private Vector getAvailableMeasures() {
        // DataUtils.getMeasures fills this Vector. An empty result is turned into null so
        // initDataContents can fail fast.
        Vector measures = new Vector();

        DataUtils.getMeasures(m_metadataManager, m_displayLabelType, measures);

        if (0 == measures.size()) {
            return null;
        }

        return measures;
    }

    /**
     * Creates the main dialog panel with gui elements.
     *
     * @return the main JPanel
     */
    private JPanel getDialogPanel()  {
        JPanel  infoPanel = null;
        JPanel  dlgPanel = null;
        JPanel  mainPanel = null;

        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // Margin of 5 top, 10 left, 5 bottom and 10 right around the info text and the shuttle.
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

        // create main panel and add components
        infoPanel = getInfoPanel();
        mainPanel.add(infoPanel, BorderLayout.NORTH);

        dlgPanel = getMultiMeasPanel();
        mainPanel.add(dlgPanel, BorderLayout.CENTER);

        return mainPanel;
    }

    /**
     * Returns a JPanel with the informative text.
     *
     * @return JPanel with the informative text
     */
    private JPanel getInfoPanel()  {
        int dlgWidth1 = -1,
            dlgWidth2 = -1;
        String strInfo = null;
        JPanel infoPanel = null;
        JLabel infoLabel = null;

        infoPanel = new JPanel();

        // lay out the informative labels vertically
        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
        strInfo = CalcBuilder.getIntlString("infoMultiMeasure1");
        infoLabel = new JLabel(strInfo, JLabel.LEFT);
        infoLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        infoPanel.add(infoLabel);
        // Measured in the label's own font, so the dialog width follows the localized text length.
        dlgWidth1 = getToolkit().getFontMetrics(infoLabel.getFont()).stringWidth(infoLabel.getText());

        strInfo = CalcBuilder.getIntlString("infoMultiMeasure2");
        infoLabel = new JLabel(strInfo, JLabel.LEFT);
        infoLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        infoPanel.add(infoLabel);
        dlgWidth2 = getToolkit().getFontMetrics(infoLabel.getFont()).stringWidth(infoLabel.getText());

        m_nDlgWidth = dlgWidth1;

        if (dlgWidth2 > m_nDlgWidth) {
            m_nDlgWidth = dlgWidth2;
        }

        // Width is the wider label plus 15 pixels. For example, labels of 300 and 340 pixels give
        // 355.
        m_nDlgWidth += 15;
        
        // The separator uses the same computed width and is 2 pixels tall.
        LWComponent separator2 = CalcBuilderUtils.createSeparator(new Dimension(m_nDlgWidth, 2));
        separator2.setAlignmentX(Component.LEFT_ALIGNMENT);
        infoPanel.add(separator2);
        
        return infoPanel;
    }

    /**
     * Creates the MultiMeasure selection objects for 2 ListPickers.
     *
     * @return the JPanel holding the shuttles.
     */
    private JPanel getMultiMeasPanel()  {
        JPanel panel = null;
        ListPicker picker = null;
        String strLabel;
        Dimension dimSize = null;

        // the multi-measure selection shuttle
        m_multiMeasShuttle = new Shuttle();
        m_multiMeasShuttle.setMode(0);
        m_multiMeasShuttle.setButtonsShown(15);
        m_multiMeasShuttle.setButtonDisplayMode(1);
    
        strLabel = CalcBuilder.getIntlString("fromTitleMultiMeasure");
        JLabel label = new JLabel(strLabel, JLabel.LEFT);
        m_multiMeasShuttle.add(label, "FromHeader");

        picker = new ListPicker(new JList());
        // Both sides sort their items, so the insertion order from addToList is not what the user
        // sees.
        picker.setItemsSorted(true);
        m_multiMeasShuttle.setFromPicker(picker);

        strLabel = CalcBuilder.getIntlString("toTitleMultiMeasure");
        label = new JLabel(strLabel, JLabel.LEFT);
        m_multiMeasShuttle.add(label, "ToHeader");

        picker = new ListPicker(new JList());
        picker.setItemsSorted(true);
        m_multiMeasShuttle.setToPicker(picker);

        // Only the preferred width is overridden. The shuttle keeps its own preferred height. This
        // is skipped if the info panel has not measured a width.
        if (m_nDlgWidth > 0) {
            dimSize = new Dimension(m_nDlgWidth, m_multiMeasShuttle.getPreferredSize().height);
            m_multiMeasShuttle.setPreferredSize(dimSize);
        }

        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(m_multiMeasShuttle, BorderLayout.CENTER);

        return panel;
    }

    /**
     * Removes from the vector the given item based on the metamember's id field.
     *
     * @param inputList the list to remove from.
     * @param itemToRemove the item to remove.
     */
    private void removeFromList(Vector inputList, DimensionMember itemToRemove)  { 
       DimensionMember dimmbr = null;
        int       nRemoveIndex = -1;

        if ((null == inputList) || (null == itemToRemove)) {
            return;
        }

        // Removes only the first entry whose ID matches, ignoring case. Each element must be a
        // DimensionMember.
        for (int i = 0; i < inputList.size(); i++) {
            dimmbr = (DimensionMember)inputList.elementAt(i);

            // the identifier is unique for each metamember 
            if(dimmbr.getDimMemberID().equalsIgnoreCase(itemToRemove.getDimMemberID()))
            {
                nRemoveIndex = i;
                break;
            }
        }

        if (nRemoveIndex >= 0) {
            inputList.removeElementAt(nRemoveIndex);
        }
    }

}
