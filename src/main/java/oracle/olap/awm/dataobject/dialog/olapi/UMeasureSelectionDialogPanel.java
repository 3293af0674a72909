/*
 * Builds a dialog panel where the user picks a measure from a given list, shown as a tree of
 * cubes, each holding a measures folder and a calculated-measures folder. The constructor stores
 * the list and the optional default measure and installs an empty tree root. jbInit then lays out
 * a title, a filter field with an apply button and the scrolled tree, and fills the tree from the
 * full list. Applying a filter keeps the measures whose names contain the upper-cased text,
 * installs a fresh root and rebuilds the tree through the same initializeDTree path. Node labels
 * follow the object-display preference, and a default measure, when given, is selected and its
 * cube expanded.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeRange;
import oracle.bali.ewt.dTree.DTreeSelection;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.SimpleTreeNode;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmMeasure;

/**
 * The tree, its scroll pane, the filter field and the unfiltered measure list are shared by every
 * method; all tree building goes through initializeDTree, which fills whatever root m_tree holds
 * at the time it runs.
 */
public class UMeasureSelectionDialogPanel extends ThreadedDialogPanel {
    /**
     * defaultSelection may be null, in which case nothing is preselected and every cube node is
     * expanded; the measure list must be set before jbInit runs, because jbInit builds the first
     * tree from it.
     */
    public UMeasureSelectionDialogPanel(UMeasureSelectionDialog selectionDialog, String s, 
                        List<MdmMeasure> mdmMeasures, 
                        MdmMeasure defaultSelection) {
        super(selectionDialog, s);
        m_selectionDialog = selectionDialog;
        m_mdmMeasures = mdmMeasures;
        m_defaultMeasureSelection = defaultSelection;

        m_tree = new AwmDTree();

        // The root must exist before jbInit, since initializeDTree casts m_tree.getRoot() to
        // DTreeSimpleRoot and adds the cubes folder to it.
        DTreeSimpleRoot dTreeSimpleRoot = new DTreeSimpleRoot();
        m_tree.setRoot(dTreeSimpleRoot);
        jbInit();

    }
    public UMeasureSelectionDialog getSelectionDialog() {
        return m_selectionDialog;
    }

    /**
     * Upper-cases the raw text without trimming it, whereas applyFilter trims before upper-casing,
     * so the two can differ by surrounding spaces.
     */
    public String getFilter() {
        return m_filterTextField.getText().toUpperCase();
    }

    public DTree getDTree() {
        return m_tree;
    }

    /**
     * Builds a three-column grid: row 0 holds the title, row 1 the filter label, field and button,
     * and row 2 the scrolled tree; the listeners are attached last and the tree is filled from the
     * full list at the end.
     */
    private void jbInit() {
        setLayout(new GridBagLayout());
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        //  setup the default constraint
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 2;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(10, 10, 10, 10);

        //  now add the title
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        // The title spans all three columns so it sits above the label, the field and the button.
        constraints.gridwidth = 3;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(10, 5, 5, 12);

        add(new JLabel(ResourceUtils.getString("MEASURE_SELECTION_DIALOG_TITLE")),
            constraints);

        constraints.gridy++;

        //  Label the filter text field
        constraints.gridx = 0;

        JLabel   filterPromptLabel = MiscUtils.NewJLabel("MODELER.DS.USDP.FILTER.LABEL");

        constraints.insets = new Insets(5, 5, 10, 12);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;

        //  make sure the label doesn't get resized.  Only the text field should expand
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;

        add(filterPromptLabel, constraints);

        m_filterTextField = new JTextField();
        m_filterTextField.setEnabled(true);

        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.insets = new Insets(5, 0, 10, 1);
        // Only the text field gets horizontal weight, so it takes all extra width while the label
        // and button keep their preferred sizes.
        constraints.weightx = 1;

        add(m_filterTextField, constraints);
        filterPromptLabel.setLabelFor(m_filterTextField);


        JButton   renderFilterButton = 
            MiscUtils.NewJButton("MODELER.DS.USDP.APPLY_FILTER.BUTTON.LABEL");

        constraints.gridx = 2;
        constraints.weightx = 0;
        constraints.insets = new Insets(3, 1, 5, 6);
        constraints.gridwidth = 1;
        // With fill NONE the apply button keeps its natural size instead of stretching to the row
        // height or column width.
        constraints.fill = GridBagConstraints.NONE;
        add(renderFilterButton, constraints);

        constraints.gridy++;

        m_scrollPane = new JScrollPane();
        m_scrollPane.setViewportView(m_tree);
        m_scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        constraints.insets = new Insets(5, 5, 5, 5);
        // The tree row is the only row with vertical weight, so it absorbs all extra height when
        // the dialog is resized.
        constraints.weighty = 1;
        constraints.gridwidth = 3;
        constraints.gridx = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;
        add(m_scrollPane, constraints);

        // Clicking the button filters by the field's current text at the moment of the click.
        renderFilterButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String   filterText = m_filterTextField.getText();

                    applyFilter(filterText);
                }
            });

        // Enter in the filter field filters the tree as the button does, and the event is consumed
        // so it is not passed on to other listeners.
        m_filterTextField.addKeyListener(new KeyListener() {
                public void keyTyped(KeyEvent e) {

                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        String   filterText = m_filterTextField.getText();

                        applyFilter(filterText);
                        e.consume();
                    }
                }

                public void keyPressed(KeyEvent e) {

                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        String   filterText = m_filterTextField.getText();

                        applyFilter(filterText);
                        e.consume();
                    }
                }

                public void keyReleased(KeyEvent e) {

                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        String   filterText = m_filterTextField.getText();

                        applyFilter(filterText);
                        e.consume();
                    }
                }
            });
            
        // initialize the tree with all the entries in the lists
        initializeDTree(m_mdmMeasures);    
    }

    /**
     * Rebuilds the tree from the subset of the full list matching s; an empty or blank filter
     * matches every measure, because every name contains the empty string.
     */
    private void applyFilter(String s) {
        List<MdmMeasure> multiMeasureList = new ArrayList<MdmMeasure>();
        
        Iterator<MdmMeasure> iterator = m_mdmMeasures.iterator();
        
        while (iterator.hasNext()) {
            MdmMeasure measure = iterator.next();
            // The filter is trimmed and upper-cased but the name is not, so the match is
            // case-sensitive on the name side; for example a filter of " sales " becomes "SALES"
            // and matches "UNIT_SALES" but not "unit_sales".
            if (measure.getName().contains(s.trim().toUpperCase())) { 
                multiMeasureList.add(measure);
            }
        }
        
        // A fresh root replaces the old one so the previous cubes folder and its nodes are dropped
        // before initializeDTree adds new ones; updateUI then refreshes the display.
        DTreeSimpleRoot dTreeSimpleRoot = new DTreeSimpleRoot();
        m_tree.setRoot(dTreeSimpleRoot);
        initializeDTree(multiMeasureList);
        m_tree.updateUI();
    }

    /**
     * Works in two passes: first it groups the given measures by cube ID into plain and derived
     * lists, keeping cubes in first-seen order, then it adds a cubes folder to the current root
     * and, for each cube, a cube node with its two measure folders and their leaves.
     */
    private void initializeDTree(List<MdmMeasure> mdmMeasureList) {
        DTreeSimpleRoot dTreeSimpleRoot = (DTreeSimpleRoot)m_tree.getRoot();
        MdmMeasure mdmMeasure = null;

        UMeasureDO uMeasureDO = null;
        List<UMeasureDO> lstOfUMeasureDOs = null;

        UDerivedMeasureDO uDerivedMeasureDO =  null;
        List<UDerivedMeasureDO> lstOfUDerivedMeasureDOs = null;
        
        // The ID list fixes the order in which cubes appear in the tree, while the maps are keyed
        // by cube ID for lookup in the second pass.
        List<String> lstOfUCubeDOsIDs = new ArrayList<String>();
        Map<String, List<UMeasureDO>> measuresMap = new HashMap<String, List<UMeasureDO>>();
        Map<String, List<UDerivedMeasureDO>> derivedmeasuresMap = new HashMap<String, List<UDerivedMeasureDO>>();
        Map<String, UCubeDO> uCubeDOsMap = new HashMap<String, UCubeDO>();
        UCubeDO uCubeDO = null;
        String cubeID;
        
        Iterator<MdmMeasure> iterator = mdmMeasureList.iterator();
        
        while (iterator.hasNext()) {
            
            mdmMeasure = iterator.next();
            
            MdmCube mdmCube = mdmMeasure.getCube();
            cubeID = mdmCube.getID();
            // A new cube object is made for each measure and handed to that measure's wrapper, but
            // only the first one made for each cube ID is kept in uCubeDOsMap for the cube node.
            uCubeDO = new UCubeDO();
            uCubeDO.setName(mdmCube.getName());
            uCubeDO.setShortName(mdmCube.getShortDescription());
            uCubeDO.setPluralName(mdmCube.getDescription());
            uCubeDO.setLongName(mdmCube.getDescription(MdmDescriptionType.getLongDescriptionDescriptionType()));
           
            if (lstOfUCubeDOsIDs.size() == 0 || !lstOfUCubeDOsIDs.contains(cubeID)) {
                lstOfUCubeDOsIDs.add(cubeID);
                uCubeDOsMap.put(cubeID, uCubeDO);
            }
            // Derived measures are checked first so they go to the calculated-measures list; every
            // other measure goes to the plain measures list.
            if (mdmMeasure instanceof MdmDerivedMeasure) {
                uDerivedMeasureDO = 
                        new UDerivedMeasureDO(null, uCubeDO, (MdmDerivedMeasure)mdmMeasure);
                lstOfUDerivedMeasureDOs = new ArrayList<UDerivedMeasureDO>();
                // Either the cube's existing list is reused or a new one is started, and the list
                // is put back under the cube ID either way.
                if (derivedmeasuresMap.containsKey(cubeID)) {
                    lstOfUDerivedMeasureDOs = derivedmeasuresMap.get(cubeID);
                }
                lstOfUDerivedMeasureDOs.add(uDerivedMeasureDO);
                derivedmeasuresMap.put(cubeID, lstOfUDerivedMeasureDOs);
                
            } else {
               
                uMeasureDO =
                    new UMeasureDO(null, uCubeDO, mdmMeasure);
                lstOfUMeasureDOs = new ArrayList<UMeasureDO>();
                if (measuresMap.containsKey(cubeID)) {
                    lstOfUMeasureDOs = measuresMap.get(cubeID);
                }
                lstOfUMeasureDOs.add(uMeasureDO);
                measuresMap.put(cubeID, lstOfUMeasureDOs);
             
            }
        }
        /* Initialize the tree now */
        String rootNodeLabel = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER");
        
        // The cubes folder holds no data object; only cube and measure nodes carry one.
        SimpleTreeNode cubesFolderNode =
            new SimpleTreeNode(null, rootNodeLabel, folderIcon); 

        // folderPlace ends up as 1, and the cubes folder is the only item this method adds to the
        // root.
        int folderPlace = 0;
        folderPlace++;
        dTreeSimpleRoot.addItem(cubesFolderNode, folderPlace);
      
        UCubeDO cube = null;
        UMeasureDO measureDO = null;
        List<UMeasureDO> lstMeasures = null;
        
        // Walks cubes in the order their first measure appeared in the input list.
        for (String curCubeID :lstOfUCubeDOsIDs) {
            cube = uCubeDOsMap.get(curCubeID);
            String cubeLabel = getDisplayName(cube);
            
            SimpleTreeNode cubeNode =
                new SimpleTreeNode(cube, cubeLabel, cubeIcon);
            
            // Cube nodes are skipped when a sibling already has the same label, compared
            // case-insensitively.
            if (!isAlreadyPresentInTree(cubesFolderNode, cubeLabel)) {
                // The helper gives -1 on an empty folder or the index of the last cube child, and
                // the increment turns this into the slot after it; for example with cubes at
                // indexes 0 and 1 it returns 1, so the new cube goes in at 2.
                int place = getPlaceToInsertNewCube(cubesFolderNode);
                place++;
                cubesFolderNode.addItem(cubeNode, place);
            }
         
            String measuresFolderNodeLabel =
                ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_FOLDER"); 
            
            SimpleTreeNode measuresFolderNode = null;
            int place = 0;
           
            // The cube node was just created, so its measures folder is built here and added as
            // its first child.
            if (!isAlreadyPresentInTree(cubeNode, measuresFolderNodeLabel)) {
                measuresFolderNode =
                    new SimpleTreeNode(null, measuresFolderNodeLabel, folderIcon);
                cubeNode.addItem(measuresFolderNode);

            }
            else {
                measuresFolderNode = getNodeItem(cubeNode, measuresFolderNodeLabel);    
                cubeNode.addItem(measuresFolderNode);
            }
            
            SimpleTreeNode measureNode = null;
            
            // A cube with only derived measures has no entry here, and its measures folder is left
            // empty.
            lstMeasures = measuresMap.get(curCubeID);
            if (lstMeasures != null) {
                
                Iterator<UMeasureDO> measuresIterator = lstMeasures.iterator();
                while (measuresIterator.hasNext()) {
                    measureDO = measuresIterator.next();
                    String measureLabel = getDisplayName(measureDO);
                    // Leaves whose display label already appears in the folder, ignoring case, are
                    // skipped, so two measures with the same label show only the first.
                    if (!isAlreadyPresentInTree(measuresFolderNode, measureLabel)) {
                        place = getPlaceToInsertNewMeasure(measuresFolderNode);
                        place++;
                        measuresFolderNode.addItem(new SimpleTreeNode(measureDO, measureLabel,
                                measureIcon), place);
                        // The default is matched by ID, ignoring case, and the selection covers
                        // exactly one item, the leaf just inserted at place.
                        if ((m_defaultMeasureSelection != null) && (measureDO.getID().equalsIgnoreCase(m_defaultMeasureSelection.getID()))) {
                            // select the default measure
                            DTreeRange range = new DTreeRange(measuresFolderNode, place, 1);
                            DTreeSelection selection = new DTreeSelection();
                            selection.addRange(range);
                            // A failed selection is logged and shown to the user, and tree
                            // building goes on with the remaining measures.
                            try {
                                m_tree.setSelection(selection);  // this selection occurs only if a default measure is set
                            } catch (Exception ex) {
                                Logger.logError("UMeasureSelectionDialogPanel.initializeDTree", ex);
                                MiscUtils.showError(ex);
                            }

                        }
                    }
                }
            }
            
            SimpleTreeNode dmeasuresFolderNode = null;
            String dmeasuresFolderNodeLabel =
                ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_MEASURES");
           
            // Same steps as for the measures folder, but for the calculated-measures folder and
            // the derived measures of this cube.
            if (!isAlreadyPresentInTree(cubeNode, dmeasuresFolderNodeLabel)) {
                dmeasuresFolderNode =
                    new SimpleTreeNode(null, dmeasuresFolderNodeLabel, folderIcon);
                cubeNode.addItem(dmeasuresFolderNode);

            }
            else {
                dmeasuresFolderNode = getNodeItem(cubeNode, measuresFolderNodeLabel);    
                cubeNode.addItem(dmeasuresFolderNode);
            }
        
            lstOfUDerivedMeasureDOs = derivedmeasuresMap.get(curCubeID);
            List<UDerivedMeasureDO> lstDerivedMeasures = null;
            UDerivedMeasureDO derivedMeasureDO = null;
            if(lstOfUDerivedMeasureDOs != null) {
                
                Iterator<UDerivedMeasureDO> measureIterator = lstOfUDerivedMeasureDOs.iterator();
                while (measureIterator.hasNext()) {
                    derivedMeasureDO = measureIterator.next();
                    String measureLabel = getDisplayName(derivedMeasureDO);
                    // Derived leaves use their own icon and the same label check and slot rule as
                    // plain measures.
                    if (!isAlreadyPresentInTree(dmeasuresFolderNode, measureLabel)) {
                        place = getPlaceToInsertNewMeasure(dmeasuresFolderNode);
                        place++;
                        dmeasuresFolderNode.addItem(new SimpleTreeNode(derivedMeasureDO, measureLabel,
                                calcmeasureIcon), place);
                        if ((m_defaultMeasureSelection != null) && (derivedMeasureDO.getID().equalsIgnoreCase(m_defaultMeasureSelection.getID()))) {
                            // select the default measure
                            DTreeRange range = new DTreeRange(dmeasuresFolderNode, place, 1);
                            DTreeSelection selection = new DTreeSelection();
                            selection.addRange(range);
                            try {
                                m_tree.setSelection(selection);  // this selection occurs only if a default measure is set
                            } catch (Exception ex) {
                                Logger.logError("UMeasureSelectionDialogPanel.initializeDTree", ex);
                                MiscUtils.showError(ex);
                            }
                        }
                    }
                }
            }
            
            // With a default, both folders are opened but only the cube whose ID matches the
            // default's cube ID, ignoring case, is expanded; without one, every cube is opened.
            if(m_defaultMeasureSelection != null) {
                dmeasuresFolderNode.setExpanded(true);
                measuresFolderNode.setExpanded(true);
                if( curCubeID.equalsIgnoreCase(m_defaultMeasureSelection.getCube().getID())) {
                   cubeNode.setExpanded(true); 
                }
                else {
                    cubeNode.setExpanded(false);
                }
            }
            else {
                dmeasuresFolderNode.setExpanded(true);
                measuresFolderNode.setExpanded(true);
                cubeNode.setExpanded(true);
            }
            // Checked after each cube, so the cubes folder is expanded once the first cube is
            // placed; with an empty list the loop never runs and it stays as created.
            if(cubesFolderNode.getItemCount() == 1) {
                cubesFolderNode.setExpanded(true);
            }
            if(dTreeSimpleRoot.getItemCount() > 0) {
                dTreeSimpleRoot.setExpanded(true);   
            }
        }    
        //Scroll pane vertical bar to top.
        m_scrollPane.getVerticalScrollBar().setValue(0);
        
    }

    /**
     * @param root
     * @param label
     * @return boolean value to indicate if an item whose label is passed
     * as the second argument is already present under the given parent or not.
     */
    private boolean isAlreadyPresentInTree(DTreeSimpleParent root, String label) {
        boolean res = false;
        if (root == null) {
            return res;
        }
        if (label != null) {
            DTreeSimpleParent node = root;
            int itemsCount = root.getItemCount();
            for (int count = 0; count < itemsCount; count++) {
                DTreeItem item = node.getItem(count);
                // Only direct children are checked, with a case-insensitive label match; a null
                // parent or null label yields false.
                if (item.getLabel().equalsIgnoreCase(label)) {
                    res = true;
                    break;
                }

            }
        }
        return res;
    }
    /**
     * Returns -1 for an empty parent, otherwise the index of the last child holding a cube object,
     * or 0 when no child holds one, in which case the caller inserts at slot 1.
     */
    private int getPlaceToInsertNewCube(SimpleTreeNode root) {
        int place = 0;
        int itemsCount = root.getItemCount();
        if (itemsCount == 0) {
            place = -1;
        } else {

            SimpleTreeNode node = root;
            for (int count = 0; count < itemsCount; count++) {

                SimpleTreeNode item = (SimpleTreeNode)node.getItem(count);
                if (item.getObject() instanceof UCubeDO) {
                    place = count;
                }
            }
        }
        return place;
    }
    
    /**
     * Same rule as getPlaceToInsertNewCube, but counting children that hold plain or derived
     * measure objects, so new leaves go after the last existing measure leaf.
     */
    private int getPlaceToInsertNewMeasure(SimpleTreeNode root) {
        int place = 0;
        int itemsCount = root.getItemCount();
        if (itemsCount == 0) {
            place = -1;
        } else {
            SimpleTreeNode node = root;
            for (int count = 0; count < itemsCount; count++) {
                SimpleTreeNode item = (SimpleTreeNode)node.getItem(count);
                /**
                 * if the object stored in this node is of type UMeasureDO or UDerivedMeasureDO,
                 * set the place of the new measure to be added.
                 */
                if (item.getObject() instanceof UMeasureDO || item.getObject() instanceof UDerivedMeasureDO) {
                    place = count;
                }
            }
        }
        
        return place;
 
    }

    /**
     * Gives -1 for an empty root, else the index of the last child whose label is the same String
     * reference as folderLabel, since == compares references, or 0 if none is.
     */
    private int getPlaceOfFolderNode(DTreeSimpleRoot root, String folderLabel) {
        int place = 0;
        int itemsCount = root.getItemCount();
        if (itemsCount == 0) {
            place = -1;
        } else {
            DTreeSimpleRoot node = root;
            for (int count = 0; count < itemsCount; count++) {
                SimpleTreeNode item = (SimpleTreeNode)node.getItem(count);
                if (item.getLabel() == folderLabel) {
                    place = count;
                }
            }
        }
        
        return place;
    }

    /**
     * Returns the first direct child whose label matches nodeName ignoring case, or null for a
     * null parent, a null name or no match; a matching child must be a SimpleTreeNode or the cast
     * throws.
     */
    private SimpleTreeNode getNodeItem(SimpleTreeNode root, String nodeName) {
        SimpleTreeNode nodeItem = null;
        if (root == null) {
            return nodeItem;
        }
        if (nodeName != null) {
            SimpleTreeNode node = root;
            int itemsCount = root.getItemCount();
            for (int count = 0; count < itemsCount; count++) {
                DTreeItem item = node.getItem(count);
                if (item.getLabel().equalsIgnoreCase(nodeName)) {
                    nodeItem = (SimpleTreeNode)item;
                    break;
                }

            }
        }
        return nodeItem;
    }
    
   /**
    * Same lookup as the other getNodeItem, but over the children of a tree root rather than a
    * node.
    */
   private SimpleTreeNode getNodeItem(DTreeSimpleRoot root, String nodeName) {
        SimpleTreeNode nodeItem = null;
        if (root == null) {
            return nodeItem;
        }
        if (nodeName != null) {
            DTreeSimpleRoot node = root;
            int itemsCount = root.getItemCount();
            for (int count = 0; count < itemsCount; count++) {
                DTreeItem item = node.getItem(count);
                if (item.getLabel().equalsIgnoreCase(nodeName)) {
                    nodeItem = (SimpleTreeNode)item;
                    break;
                }

            }
        }
        return nodeItem;
    } 

    /**
     * Picks the label from the awm.object.display preference: longdesc gives the long name,
     * shortdesc the short name, description the plural name, and any other value the plain name.
     */
    private String getDisplayName(UModelDO modelObject) {
        String displayName = "";
        String preferencesObjectDisplay =
            PreferencesManager.getInstance().getPreference("awm.object.display");
        displayName = modelObject.getName();
        if (preferencesObjectDisplay.equalsIgnoreCase("longdesc")) {
            displayName = modelObject.getLongName();
        }
        if (preferencesObjectDisplay.equalsIgnoreCase("shortdesc")) {
            displayName = modelObject.getShortName();
        }
        if (preferencesObjectDisplay.equalsIgnoreCase("description")) {
            displayName = modelObject.getPluralName();
        }
        // A missing or blank description falls back to the plain name, so a cube with no long
        // description still gets a label under longdesc.
        if ((displayName == null) || (displayName.trim().length() == 0)) {
            displayName = modelObject.getName();
        }
        return displayName;
    }

    /**
     * File names of icons loaded through MiscUtils.getIcon; they are file names, not user-visible
     * text.
     */
    private static final String CUBE_ICON_FILENAME =
        "cube.gif"; //NOTRANS
    private static final String MEASURE_ICON_FILENAME =
        "measure.gif"; //NOTRANS
    private static final String DERIVED_MEASURE_ICON_FILENAME =
        "derivedMeasure.gif"; //NOTRANS    
    private static final String MEASURE_FOLDER_ICON_FILENAME =
        "measureFolder.gif"; //NOTRANS
    private static final String FOLDER_ICON_FILENAME =
        "folder.gif"; //NOTRANS
    
    
    /**
     * Instance initializers, so the icons are loaded after the superclass constructor and before
     * the constructor body runs jbInit, which uses them.
     */
    private ImageIcon cubeIcon =
        MiscUtils.getIcon(CUBE_ICON_FILENAME);

    private ImageIcon measureIcon =
        MiscUtils.getIcon(MEASURE_ICON_FILENAME);
    
    private ImageIcon calcmeasureIcon =
        MiscUtils.getIcon(DERIVED_MEASURE_ICON_FILENAME);

    private ImageIcon measureFolderIcon =
        MiscUtils.getIcon(MEASURE_FOLDER_ICON_FILENAME);
    
    private ImageIcon folderIcon =
        MiscUtils.getIcon(FOLDER_ICON_FILENAME);
    
    /**
     * Owning dialog, returned by getSelectionDialog.
     */
    private UMeasureSelectionDialog m_selectionDialog;
    private JTextField                 m_filterTextField;
    /**
     * Its root is replaced on each filter, so callers reading nodes should fetch them from the
     * tree afresh after a filter.
     */
    private DTree m_tree = null;
    /**
     * Holds the full, unfiltered measures passed to the constructor; the filter always starts from
     * this list, never from the tree.
     */
    private List<MdmMeasure> m_mdmMeasures = new ArrayList<MdmMeasure>();
    /**
     * May be null; when set, its ID and its cube's ID drive the preselection and the cube
     * expansion.
     */
    private MdmMeasure m_defaultMeasureSelection = null;
    /**
     * Its vertical bar is reset to the top after each tree rebuild.
     */
    private JScrollPane m_scrollPane;

}
