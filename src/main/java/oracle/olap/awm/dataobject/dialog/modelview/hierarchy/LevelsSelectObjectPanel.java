/*
 * Edits which dimension levels make up a hierarchy, whether the hierarchy is level or value based,
 * and whether it is the default. initialiseFieldsFast loads the hierarchy's ordered levels into
 * the reorderable "to" list of a shuttle and the dimension's remaining levels into its "from"
 * list. updateHierarchyUI then enables those lists, or clears and disables them, according to the
 * hierarchy type. validateFields checks that a level hierarchy has levels, and feeds the level
 * orders of the dimension's other hierarchies plus the current selection into a TopologyGraph to
 * reject cycles. populateDataObject writes the checkbox, radio choice and selected levels back
 * into the HierarchyDO.
 */
package oracle.olap.awm.dataobject.dialog.modelview.hierarchy;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.MetadataGridPicker;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.HierarchyLevelDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A GeneralPanel whose state lives in two DefaultListModels: the selected levels in hierarchy
 * order, and the dimension levels not yet selected. The radio buttons decide whether the selection
 * can be edited.
 */
public class LevelsSelectObjectPanel extends GeneralPanel {

        /**
         * Name of the image file for the dialog
         */
        private static final String       ICON_FILENAME = "dimensionLarge.gif";

    /**
     * Create this panel for editing the attributes for the DataObject.
     * @param propertyViewer the property viewer to which this panel will
     * belong
     */
     public LevelsSelectObjectPanel(PropertyViewer propertyViewer) {
          super(propertyViewer);

         // Builds all controls and the layout before any data is loaded; initialiseFieldsFast
         // relies on the list models and buttons created there.
         jbInitAdd();
     }

   /**
    * Register any listeners necessary for the fields that are listed in this
    * panel.
    */
    public void registerFieldListeners() {
        super.registerFieldListeners();
    }

    /// fill in fields (the ones for the hierarchy details tree only)
    public void initialiseFieldsFast(DataObject dataObject) {
       super.initialiseFieldsFast(dataObject);
       HierarchyDO hierarchyDO = (HierarchyDO)dataObject;
       Hierarchy hierarchy = hierarchyDO.getModelObject();
       // Both models are emptied first, so loading again does not append to an earlier load.
       m_allObjectListModel.removeAllElements();
       m_selectedObjectListModel.removeAllElements();
       // Reattaches the reorderable picker as the shuttle target, the same picker set in
       // jbInitAdd.
       m_shuttle.setToPicker(m_toListPicker);

       Dimension dimension = hierarchyDO.getOwnerDimension();
        //set this hierarchy to be default if this is the first hierarchy
       if (isCreate() && dimension.getHierarchies().size() == 0) {
                        hierarchyDO.setIsDefault(true);
       }

       boolean isDefault =  hierarchyDO.getIsDefault();
       m_hiearchyDefaultCheckBox.setSelected(isDefault);

       // Selected levels are loaded in the order of the hierarchy's level DOs, and
       // populateDataObject writes that list order back. The all list is filled only after this
       // loop, because fillAllListModel skips levels that are already selected.
       for (HierarchyLevelDO hierarchyLevelDO : (Vector<HierarchyLevelDO>) hierarchyDO.getHierarchyLevelDOVector()) {
          Level level = hierarchyLevelDO.getLevel();
          Wrapper wrapper = new Wrapper(level, level.getName());
          m_selectedObjectListModel.addElement(wrapper);
       }
       // now the all model
       fillAllListModel(dimension.getLevels());

       // Value-based is offered only when the dimension's native key is unique; the level button
       // stays enabled either way.
       if (dimension.isNativeKeyUnique()) {
         m_hiearchyValueRadioButton.setEnabled(true);
       } else {
         m_hiearchyValueRadioButton.setEnabled(false);
       }
       
       // A dimension with no levels cannot form a level hierarchy, so the type is forced to VALUE
       // before the radio buttons are set.
       if (dimension.getLevels().size() == 0)
         hierarchy.setType("VALUE");

       // Any type other than LEVEL selects the value button. The buttons must be set before
       // updateHierarchyUI runs, because it reads the level button's state.
       if (hierarchy.getType().equals("LEVEL"))
         m_hiearchyLevelRadioButton.getModel().setSelected(true);
       else
         m_hiearchyValueRadioButton.getModel().setSelected(true);

       // In value mode this clears the selected list just loaded and moves every dimension level
       // to the all list.
       updateHierarchyUI();
       setFocus();
    }


    /**
     * Ask whether the dialog may be cancelled when the owner dimension
     * has source mappings.
     * @param dataObject an object in which the attributes for the data object
     * are maintained
     * @return true if the owner dimension has mappings and the user confirmed
     */
    public boolean cancel( DataObject dataObject ) {
       // Returns true only when the owner dimension has at least one source map group entry and
       // the confirmation call returns 1. With no mappings, no question is shown and the result is
       // false.
       HierarchyDO hierarchyDO = (HierarchyDO)dataObject;
       Dimension dimension = hierarchyDO.getOwnerDimension();
       if(dimension.getSourceMapGroup().size() > 0 &&
          MiscUtils.showConfirmMessage(ResourceUtils.getString("MODELER.HIERARCHY.DELETE.MAPPINGS.QUESTION"), ResourceUtils.getString("MODELER.HIERARCHY.DELETE.MAPPINGS.TITLE")) == 1){
          return true;
       }
       return false;
    }

    /**
     * Allow the validation on the panel fields to be carried out in
     * an form appropriate to the panel.
     * @param dataObject an object in which the attributes for the data object
     * are maintained
     * @return a ValidationError object decribing the specific validation error
     * encountered, or null if no errors occurred.
     */
    public ValidationError validateFields(DataObject dataObject) {
               // errorObject stays null, so any returned error points at this panel rather than at
               // a specific control.
               String errorMessageKey = null;
               Component errorObject = null;
               // Base-class errors take precedence; the level and cycle checks run only when the
               // base validation passes.
               ValidationError baseError = super.validateFields(dataObject);
               if (baseError != null)
                       return baseError;
               Hierarchy hierarchy = ((HierarchyDO) dataObject).getModelObject();
               Dimension dim = (Dimension)hierarchy.getOwner();
               // The type is read from the model object, not from the radio buttons.
               String sType = hierarchy.getType();

               if (sType.compareTo("LEVEL") == 0) 
               {
                  // Only a level hierarchy needs at least one selected level; a value hierarchy
                  // with an empty list passes this check.
                  if (m_selectedObjectListModel.getSize() == 0) {
                   // throw error that this dimension must have at least one level
                   errorMessageKey = "PROPERTY_VIEWER.HIERARCY.MUST.HAVE.LEVEL";
                  }
               }

               if (  errorMessageKey == null )
               {
                // Working on a clone lets the edited hierarchy be dropped from the check without
                // touching the dimension's own list.
                Vector allHierarchies = (Vector)dim.getHierarchies().clone();
                // When editing, the hierarchy being edited is removed so its stored level order is
                // not compared against its own new order.
                if (isEdit()) {
                   Iterator iter = allHierarchies.iterator();
                   while (iter.hasNext()) {
                      Hierarchy h = (Hierarchy)iter.next();
                      if (h.equals(hierarchy)) {
                        iter.remove();
                      }
                    }
                }
                int  iSize = allHierarchies.size();

                // With no other hierarchies there is nothing to conflict with, so the cycle check
                // is skipped and validation succeeds.
                if ( iSize == 0 ) return null;

                //start the graph from the first hierarchy's levels
                Hierarchy first = (Hierarchy)allHierarchies.get(0);

                String[] firstLevs = getLevelsAsStringArray(first);

                // Each hierarchy contributes its level names in order to one graph: the first
                // hierarchy seeds it and the rest are added in turn.
                TopologyGraph graph = new TopologyGraph(firstLevs);

                for ( int i=1; i < iSize; i++ )
                {
                    Hierarchy toAdd = (Hierarchy)allHierarchies.get(i);
                    graph.addToGraph(getLevelsAsStringArray(toAdd));
                }

                //Now add from level model
                String[] levels = new String[m_selectedObjectListModel.getSize()];
                // The candidate order comes from the selected list as shown in the panel, not from
                // the data object, so reordering that has not been saved is checked. Only Level
                // entries are copied.
                int cnt = 0;
                for ( Enumeration e = m_selectedObjectListModel.elements(); e.hasMoreElements(); )
                {
                Wrapper w = (Wrapper)e.nextElement();
                BaseObject o = (BaseObject)w.getObject();

                if ( o instanceof Level )
                {
                    levels[cnt++] = ((Level)o).getName();
                }
                }
                // Example: an existing hierarchy ordered YEAR, MONTH and a selection ordered
                // MONTH, YEAR put both orderings of the same pair into the graph, which is then
                // asked whether a cycle is present.
                graph.addToGraph(levels);
                // The adjacency list is built after every order has been added and before the
                // cycle test.
                graph.prepareAdjacencyList();
                boolean bResult = graph.isCyclePresent();
                if ( bResult )
                  errorMessageKey = "PROPERTY_VIEWER.HIERARCY.CYCLE.NOT.ALLOWED";
               }

               // Construct an error to return if necessary.

               if ( errorMessageKey != null )
                       return new ValidationError(errorMessageKey,
                                                  null, this, errorObject, null);

               return null;  // no errors
       }


       private String[] getLevelsAsStringArray(Hierarchy hier)
       {
          // Maps a hierarchy's level associations to level names, keeping their order, so stored
          // hierarchies and the panel's selection are compared by name in the graph.
          Vector dimLevels = hier.getHierarchyLevels();

          int iSize = dimLevels.size();
          String[] result = new String[iSize];
          for ( int i = 0; i < iSize; i ++ )
          {
            HierarchyLevelAssociation hla =  (HierarchyLevelAssociation)dimLevels.get(i);
            Level level = hla.getLevel();
            result[i] = level.getName();
          }

          return result;
       }


    /**
     * Using the data from the panel fields update a DataObject.
     * @param dataObject an object in which the attributes for the data object
     * are to be maintained.
     */
    public void populateDataObject( DataObject dataObject ) {
               // The base class writes its own fields first; the panel state is written into the
               // HierarchyDO after that.
               super.populateDataObject(dataObject);

               HierarchyDO hierarchyDO = (HierarchyDO)dataObject;
               Hierarchy hierarchy = hierarchyDO.getModelObject();

               if (isEdit()) {
                 // Only edits set the deferred-alter flag; creates leave it unchanged.
                 hierarchyDO.setDeferredAlter(true);
               }

               if(m_hiearchyDefaultCheckBox.getModel().isSelected()) {
                   hierarchyDO.setIsDefault(true);
               } else {
               hierarchyDO.setIsDefault(false);
               }

               // The type becomes LEVEL when the level button is selected and VALUE otherwise.
               if(m_hiearchyLevelRadioButton.getModel().isSelected()) {
                   hierarchy.setType("LEVEL");
               } else {
                   hierarchy.setType("VALUE");
               }

               // If it is value based refill in all the levels
               if ( !m_hiearchyLevelRadioButton.getModel().isSelected() ) {
                 // For a value hierarchy the selected list is emptied and every dimension level
                 // returns to the all list, so the level DO vector rebuilt below ends up empty.
                 Dimension dimension = ((HierarchyDO)getViewer().getDataObject()).getOwnerDimension();
                 m_selectedObjectListModel.clear();
                 fillAllListModel(dimension.getLevels());
               }

               // The vector is reset and rebuilt from the selected list in display order, so
               // reordering in the shuttle becomes the stored level order. Every entry is cast to
               // Level.
               hierarchyDO.initialiseHierarchyLevelDOVector();
               for ( Enumeration enu = m_selectedObjectListModel.elements(); enu.hasMoreElements(); ) {
                  Wrapper w = (Wrapper)enu.nextElement();
                  Level level = (Level)w.getObject();
                  HierarchyLevelDO hierarchyLevelDO = new HierarchyLevelDO();
                  hierarchyLevelDO.setLevel(level);
                  hierarchyDO.addHierarchyLevelDO(hierarchyLevelDO);
               }

    }

    /**
    * Enable the various fields in this property dialog according
    * to the limitations associated with the dialog's operational mode.
    */
    public void enableFields() {
      isCreate();
    }

        /**
        * Return a flag indicating whether all the elements for this panel
     * have already been added to potentially shared 'group' panel.
     * @return the current state of the UI added flag or true to indicate
     * this panel has no special construction requirements and can be 
     * shared directly within a group panel.
        */
        public boolean getUIAdded() {
                // Always true, so the panel is used as it is inside a group panel.
                return true;
        }

        private TitledPane m_datatypeTitlePane = new TitledPane();

        /**
         * Moves levels between the all list (from) and the selected list (to); its listener marks
         * the panel as changed.
         */
        private Shuttle m_shuttle;

        private JList m_selectedObjectList;

        private JList m_allObjectList;

        /**
         * Target picker; it is reorderable so the user can set the hierarchy's level order.
         */
        private ReorderableListPicker m_toListPicker;

        private ListPicker m_fromListPicker;

        /**
         * Levels in the hierarchy, in order; this is the source for both validation and
         * populateDataObject.
         */
        private DefaultListModel m_selectedObjectListModel;

        /**
         * Dimension levels that are not in the selected list, rebuilt by fillAllListModel.
         */
        private DefaultListModel m_allObjectListModel;

        private EWTScrollPane m_scrollPaneTable;
        private SpreadTable m_table;
        private ArrayTwoDModel m_tableModel;

            /** The dialog's grid picker. */
        private MetadataGridPicker m_gridPicker;

        /**
         * Default-hierarchy flag, copied to the HierarchyDO in populateDataObject.
         */
        private JCheckBox m_hiearchyDefaultCheckBox;
        /**
         * Disabled unless the dimension's native key is unique.
         */
        private JRadioButton m_hiearchyValueRadioButton;
        private JRadioButton m_hiearchyLevelRadioButton;

        private String m_title;

        /**
         * Rebuilds the all list from the given levels, skipping any level whose name equals the
         * toString of an entry in the selected list. Example: levels YEAR, QUARTER, MONTH with
         * MONTH selected leave YEAR and QUARTER in the all list; with nothing selected, all three
         * are listed.
         */
        private void fillAllListModel(Vector levels) {
          m_allObjectListModel.clear();

          Iterator elements = levels.iterator();
          while(elements.hasNext()) {
             BaseObject baseObject = (BaseObject)elements.next();
             Wrapper wrapper = new Wrapper(baseObject, baseObject.getName());
             boolean alreadyThere = false;
             for ( Enumeration enu = m_selectedObjectListModel.elements(); enu.hasMoreElements(); ) {
                Wrapper w = (Wrapper)enu.nextElement();
                if (w.toString().equals(baseObject.getName())) {
                   alreadyThere = true;
                   // One match is enough, so the rest of the selected list is not scanned.
                   break;
                }
            }
            if (!alreadyThere) {
               m_allObjectListModel.addElement(wrapper);
            }
          }

       }

       /**
        * Level mode enables the shuttle, both pickers and their lists. Value mode first discards
        * the selected levels and lists every dimension level as available, then disables the same
        * controls, so a value hierarchy cannot carry a selection. The data object is read through
        * the viewer, so the viewer must already hold a HierarchyDO.
        */
       private void updateHierarchyUI() {
          Dimension dimension = ((HierarchyDO)getViewer().getDataObject()).getOwnerDimension();
          if(m_hiearchyLevelRadioButton.getModel().isSelected()) {
             m_shuttle.setEnabled(true);
             m_fromListPicker.getComponent().setEnabled(true);
             m_toListPicker.getComponent().setEnabled(true);
             m_toListPicker.getList().setEnabled(true);
             m_fromListPicker.getList().setEnabled(true);
          } else {
             m_selectedObjectListModel.clear();
             fillAllListModel(dimension.getLevels());
             m_shuttle.setEnabled(false);
             m_fromListPicker.getComponent().setEnabled(false);
             m_toListPicker.getComponent().setEnabled(false);
             m_toListPicker.getList().setEnabled(false);
             m_fromListPicker.getList().setEnabled(false);
          }
    }

    /**
     * Creates the controls, a spread table wrapped in a grid picker and the layout, and wires the
     * listeners; it runs once from the constructor.
     */
    private void jbInitAdd()
    {
    String sHierarchyDefault = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.CHECK_BOX.DEFAULT");
    // Each label has its mnemonic marker stripped for display, and the marker's position and key
    // code become the displayed mnemonic.
    m_hiearchyDefaultCheckBox = new JCheckBox(StringUtils.stripMnemonic(sHierarchyDefault));
    int mni1 = StringUtils.getMnemonicIndex(sHierarchyDefault);
    m_hiearchyDefaultCheckBox.setDisplayedMnemonicIndex(mni1);
    m_hiearchyDefaultCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(sHierarchyDefault));


    String sHiearchyLevel = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.LEVEL.BASED");
    m_hiearchyLevelRadioButton = new JRadioButton(StringUtils.stripMnemonic(sHiearchyLevel));
    int mni2 = StringUtils.getMnemonicIndex(sHiearchyLevel);
    m_hiearchyLevelRadioButton.setDisplayedMnemonicIndex(mni2);
    m_hiearchyLevelRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(sHiearchyLevel));

    String sHiearchyValue = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.VALUE.BASED");
    m_hiearchyValueRadioButton = new JRadioButton(StringUtils.stripMnemonic(sHiearchyValue));
    int mni3 = StringUtils.getMnemonicIndex(sHiearchyValue);
    m_hiearchyValueRadioButton.setDisplayedMnemonicIndex(mni3);
    m_hiearchyValueRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(sHiearchyValue));


    // Add both radiobuttons to button group
    ButtonGroup group = new ButtonGroup();
    // The button group makes the level and value buttons mutually exclusive.
    group.add(m_hiearchyLevelRadioButton);
    group.add(m_hiearchyValueRadioButton);

    m_allObjectListModel = new DefaultListModel();
    m_allObjectList = new JList(m_allObjectListModel);
    m_selectedObjectListModel = new DefaultListModel();
    m_selectedObjectList = new JList(m_selectedObjectListModel);

    m_shuttle = new Shuttle();
    int bShow;
    bShow = 15;
    m_shuttle.setButtonsShown(bShow);

    // The selected list is the reorderable target and the all list is the plain source.
    m_toListPicker = new ReorderableListPicker(m_selectedObjectList);
    m_shuttle.setToPicker(m_toListPicker);
    m_fromListPicker = new ListPicker(m_allObjectList);
    m_shuttle.setFromPicker(m_fromListPicker);

    String st = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.LHS.LABEL");
    JLabel t = new JLabel(StringUtils.stripMnemonic(st));
    t.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
    m_shuttle.add(t,"FromHeader");
    t.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(st));
    t.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(st));
    // setLabelFor lets the header's mnemonic move focus to the from list; the to header below does
    // the same for the to list.
    t.setLabelFor(m_fromListPicker.getList());

    st = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.RHS.LABEL");
    t = new JLabel(StringUtils.stripMnemonic(st));
    t.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
    m_shuttle.add(t,"ToHeader");
    t.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(st));
    t.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(st));
    t.setLabelFor(m_toListPicker.getList());

    m_shuttle.setMinimumSize(new java.awt.Dimension(250,350));


    String[] header = { "hidden", "Dimension", "Solve Order", "Solve Defn" };
    ArrayOneDModel headerModel = new ArrayOneDModel(header);
    // The table starts with zero rows and one column per header entry.
    m_tableModel = new ArrayTwoDModel(header.length, 0);

    m_table = new SpreadTable(m_tableModel, headerModel, null);
        // No row headers
    m_table.setRowHeaderVisible(false);
        // Set the column width
    m_table.setDefaultColumnWidth(125);
    m_table.setColumnVisible(0, false);
        // Set Grid Selection Manager
    m_table.getGrid().setGridSelectionManager(new GeneralGridSelectionManager(0, 1, 0));
        // Set Header Selection Manager (Also set can move items)
    Header columnHeader = m_table.getColumnHeader();
    columnHeader.setCanMoveItems(true);
    columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
        // Make the table on a scroll panel
    m_scrollPaneTable = new EWTScrollPane();
    m_scrollPaneTable.getViewport().add(m_table);

    // Make the table picker for the selection list
    m_gridPicker = new MetadataGridPicker(m_table, m_scrollPaneTable);

    JPanel panel = new JPanel();
    panel.setLayout( new GridBagLayout() );

        // The inner panel fills this whole panel, taking all spare width and height.
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.BOTH;
        c.insets = getPanelInsets();
        add(panel,c);

        // Inner grid: row 0 holds the default checkbox across two columns, row 1 the level and
        // value buttons side by side, row 2 the explanatory text and row 3 the shuttle.
        c.gridy = 0; c.gridx = 0;
        int xcount2 = 2, xcount1 = 1;
        c.gridwidth = xcount2;
        c.weightx = 1.0;
        c.weighty = 0.0;
        // The insets are cloned, so changing the bottom here alters only this copy.
        c.insets = (Insets)getLabelInsets().clone();
        c.insets.bottom = 0;
        panel.add(m_hiearchyDefaultCheckBox, c);
        c.gridy++;
        c.gridwidth = xcount1;
    c.weightx = 0.0;
    c.insets = (Insets)getLabelInsets().clone();
    panel.add(m_hiearchyLevelRadioButton, c);
    c.gridx++;
    c.insets = (Insets)getLabelInsets().clone();
    panel.add(m_hiearchyValueRadioButton, c);

    String strLabel1 = ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.TOP.LABEL");
    new JLabel(strLabel1);

    MultiLineTextArea label = new MultiLineTextArea(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.TOP.LABEL"));

    c.gridy++;
    c.gridx = 0;
    c.weightx = 1.0;
    c.gridwidth = xcount2;
    c.insets.top = 15;
    c.insets.bottom = 0;
    panel.add(label, c);

    c.gridx = 0;
    c.gridy++;
        c.gridwidth = xcount2;
    c.gridheight = 1;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.NORTH;

    Insets ins = (Insets)getLabelInsets().clone();
    ins.top = 15;
    ins.bottom = 10;
    c.insets = ins;
    c.weightx = 1.0;
    c.weighty = 1.0;
    // The shuttle is the only cell in the inner panel with weighty 1, so it takes any extra
    // height.
    panel.add(m_shuttle, c);

        // Moving, removing or reordering levels marks the panel as changed.
        m_shuttle.addShuttleListener(new ShuttleListener(){
         public void shuttleItemsMoved(ShuttleEvent shuttleEvent) {  fieldValueChanged(); }
         public void shuttleItemsRemoved(ShuttleEvent shuttleEvent)  { fieldValueChanged(); }
       public void shuttleItemsReordered(ShuttleEvent shuttleEvent) { fieldValueChanged(); }} );

    m_hiearchyDefaultCheckBox.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent event) { fieldValueChanged(); }
    });

    // Switching type marks the panel as changed and applies updateHierarchyUI at once, so choosing
    // value-based discards the current selection immediately.
    m_hiearchyLevelRadioButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent event) {
         fieldValueChanged();
         updateHierarchyUI();

    }
   });

   m_hiearchyValueRadioButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent event) {
         fieldValueChanged();
         updateHierarchyUI();
    }
   });



   }


}
