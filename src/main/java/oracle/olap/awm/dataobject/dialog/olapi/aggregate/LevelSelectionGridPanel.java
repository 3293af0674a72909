/*
 * Shows the levels of one dimension as a checklist for presummarization and keeps each level's
 * selected flag in step with its check box. Each table row holds a Boolean check in column 0, the
 * displayed name in column 1 and the level object itself in hidden column 2. setLevelsInPanel
 * rebuilds the rows for a dimension and disables rows that isLevelSelectable rules out; check-box
 * edits, the two buttons and populateDataObject copy check states into the row objects. Any table
 * model change is reported to the owning UPresummarizationOptionsPanel through fieldValueChanged.
 * addUI must run before setEnabledUI or setLevelsInPanel, which use its buttons.
 */
package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditAdapter;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UCubeState;
import oracle.olap.awm.dataobject.olapi.UAggregateDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.SpreadTable2;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

class LevelSelectionGridPanel extends JPanel implements TwoDModelListener {
    private EWTScrollPane m_scrollPaneTable;
    private static final int COL_LEVEL_SELECTED = 0;
    private static final int COL_LEVEL_NAME = 1;
    private static final int COL_LEVEL_OBJECT = 2;
    private SpreadTable2 m_table;
    private ArrayTwoDModel m_tableModel;
    private UPresummarizationOptionsPanel m_parentPanel;
    private JButton m_selectAllButton;
    private JButton m_deSelectAllButton;

    public LevelSelectionGridPanel(UPresummarizationOptionsPanel propertyPanel) {
        this.m_parentPanel = propertyPanel;
        jbInit();
    }

    private void jbInit() {
        String[] columns = {"", ResourceUtils.getString("MODELER.DIMENSION.PRESUM.LEVELS"), "hidden"};
        ArrayOneDModel model = new ArrayOneDModel(columns);
        // Three columns and no rows; rows are added only by setLevelsInPanel.
        this.m_tableModel = new ArrayTwoDModel(columns.length, 0);
        this.m_table = new SpreadTable2(this.m_tableModel, model, null);
        this.m_table.setColumnWidth(0, 50);
        this.m_table.setColumnWidth(1, 225);
        this.m_table.setColumnVisible(2, false);
        Grid grid = this.m_table.getGrid();
        grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 1, 0));
        Header columnHeader = this.m_table.getColumnHeader();
        columnHeader.setCanMoveItems(true);
        columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
        MiscUtils.setNextFocusableComponent(columnHeader, grid);
        this.m_scrollPaneTable = new EWTScrollPane();
        this.m_scrollPaneTable.getViewport().add(this.m_table);
        this.m_scrollPaneTable.setHorizontalScrollBarPolicy(EWTScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.m_scrollPaneTable.setVerticalScrollBarPolicy(EWTScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The casts in cellEdited and populateDataObject rely on column 0 holding Boolean values,
        // which every setData on column 0 in this class supplies.
        this.m_table.getGrid().setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
        this.m_table.getGrid().setColumnPainter(0, CheckPainter.getPainter());
        this.m_table.getGrid().addEditListener(new GridEditAdapter() {
            public void cellEdited(GridEvent ge) {
                // Only check-box edits are copied, straight into the level object in hidden column
                // 2, so that object follows the box without waiting for populateDataObject.
                if (ge.getColumn() == 0) {
                    ((UModelDO) LevelSelectionGridPanel.this.m_tableModel.getData(2, ge.getRow())).setSelected(((Boolean) LevelSelectionGridPanel.this.m_tableModel.getData(0, ge.getRow())).booleanValue());
                }
            }

            public void cellEditing(GridEvent ge) {
            }
        });
        // Attached after the columns are set up; from here on every model change reaches the
        // parent panel as a field change.
        this.m_tableModel.addModelListener(this);
    }

    public SpreadTable2 getSpreadTable() {
        return this.m_table;
    }

    public void setEnabledUI(boolean mode) {
        // Unlike disableLevelSelections, this also switches both buttons, which exist only once
        // addUI has run.
        this.m_table.setEnabled(mode);
        this.m_selectAllButton.setEnabled(mode);
        this.m_deSelectAllButton.setEnabled(mode);
    }

    public void addUI() {
        String allLabel = ResourceUtils.getString("MODELER.DIMENSION.PRESUM.BUTTON.SELECT_ALL");
        this.m_selectAllButton = new JButton(StringUtils.stripMnemonic(allLabel));
        // The resource label carries its mnemonic marker; the button text is stripped of it, and
        // the marker's position and key code are applied separately.
        int mnemonicNumber = StringUtils.getMnemonicIndex(allLabel);
        this.m_selectAllButton.setDisplayedMnemonicIndex(mnemonicNumber);
        this.m_selectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(allLabel));
        String deselectLabel = ResourceUtils.getString("MODELER.DIMENSION.PRESUM.BUTTON.DE_SELECT_ALL");
        this.m_deSelectAllButton = new JButton(StringUtils.stripMnemonic(deselectLabel));
        int deselectNumber = StringUtils.getMnemonicIndex(deselectLabel);
        this.m_deSelectAllButton.setDisplayedMnemonicIndex(deselectNumber);
        this.m_deSelectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(deselectLabel));
        ButtonBar bb = new ButtonBar();
        bb.setOrientation(ButtonBar.VERTICAL);
        bb.setAlignment(ButtonBar.ALIGN_START);
        bb.add(this.m_selectAllButton);
        bb.add(this.m_deSelectAllButton);
        EWTScrollPane listScrollPane = new EWTScrollPane();
        // Adding the table to this viewport takes it out of the scroll pane built in jbInit, since
        // an AWT component has only one parent; this new pane is what the layout shows.
        listScrollPane.getViewport().add(this.m_table);
        setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridheight = 1;
        gc.gridwidth = 1;
        gc.weightx = 1.0d;
        gc.weighty = 1.0d;
        gc.fill = GridBagConstraints.BOTH;
        add(listScrollPane, gc);
        // Next column, same row: the button bar gets no extra vertical space, while the table cell
        // takes all spare space in both directions.
        gc.gridx++;
        gc.weighty = 0.0d;
        gc.fill = GridBagConstraints.HORIZONTAL;
        add(bb, gc);
        this.m_selectAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LevelSelectionGridPanel.this.setAllSelectLevels(true);
            }
        });
        this.m_deSelectAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LevelSelectionGridPanel.this.setAllSelectLevels(false);
            }
        });
    }

    public void setLevelsInPanel(UDimensionPreSummarizationDO dimDO) {
        // Detached while rows are rebuilt so that loading a dimension is not reported as a user
        // change; it is reattached at the end.
        this.m_tableModel.removeModelListener(this);
        DataObject parent = this.m_parentPanel.getDataObject();
        UAggregateDO aggregate = null;
        // The aggregate comes from the data object itself or from a cube's aggregate; for any
        // other parent it stays null, and isLevelSelectable reads that aggregate's owner cube for
        // every level row.
        if (parent instanceof UAggregateDO) {
            aggregate = (UAggregateDO) parent;
        }
        if (parent instanceof UCubeDO) {
            aggregate = ((UCubeDO) parent).getAggregateDO();
        }
        List levels = dimDO.getSortedLevelDOs();
        // The table is enabled only when the dimension list is; otherwise it keeps its previous
        // state, and a no-aggregation operator disables it regardless.
        if (this.m_parentPanel.getListDimension().isEnabled()) {
            this.m_table.setEnabled(true);
        }
        // Row enablement left from the previous dimension is cleared first, so only rows disabled
        // in the loop below stay disabled.
        this.m_table.getGrid2().setEnabledAllRows();
        if (dimDO.isUIOperatorNoAgg()) {
            this.m_table.setEnabled(false);
        }
        this.m_selectAllButton.setEnabled(this.m_table.isEnabled());
        this.m_deSelectAllButton.setEnabled(this.m_table.isEnabled());
        int i = 0;
        if (this.m_tableModel.getRowCount() != 0) {
            this.m_tableModel.removeRows(0, this.m_tableModel.getRowCount());
        }
        for (ULevelDO lvlDO : (List<ULevelDO>) levels) {
            this.m_tableModel.addRows(i, 1);
            this.m_tableModel.setData(1, i, lvlDO.getName());
            this.m_tableModel.setData(2, i, lvlDO);
            boolean enabled = isLevelSelectable(aggregate, dimDO, lvlDO);
            if (!enabled) {
                this.m_table.getGrid2().setEnabledRow(i, enabled);
            }
            // The check box starts from the level's stored selection, also on disabled rows.
            this.m_tableModel.setData(0, i, new Boolean(lvlDO.isSelected()));
            i++;
        }
        // Value-based dimensions get one extra row after the levels, holding the value hierarchy's
        // presummarization object; the loop's row-disabling step is not applied to it.
        if (dimDO.isValueBased()) {
            this.m_tableModel.addRows(i, 1);
            this.m_tableModel.setData(1, i, ResourceUtils.getString("MODELER.AGGREGATE.VALUE.HIER"));
            this.m_tableModel.setData(2, i, dimDO.getValuePreSumDO());
            this.m_tableModel.setData(0, i, new Boolean(dimDO.getValuePreSumDO().isSelected()));
        }
        this.m_tableModel.addModelListener(this);
    }

    public void disableLevelSelections() {
        this.m_table.setEnabled(false);
    }

    public void populateDataObject() {
        // Copies every row, enabled or not, including the value-hierarchy row, since column 2
        // holds a UModelDO in each case.
        for (int i = 0; i < this.m_tableModel.getRowCount(); i++) {
            UModelDO levelDO = (UModelDO) this.m_tableModel.getData(2, i);
            levelDO.setSelected(((Boolean) this.m_tableModel.getData(0, i)).booleanValue());
        }
    }

    /**
     * Each of these model callbacks does the same thing: it tells the parent panel a field
     * changed, whatever rows or cells were affected.
     */
    @Override
    public void columnsAdded(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void columnsRemoved(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void invalidateCells(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void invalidateColumns(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void invalidateRows(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void rowsAdded(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    @Override
    public void rowsRemoved(TwoDModelEvent tde) {
        this.m_parentPanel.fieldValueChanged();
    }

    /**
     * Decides whether a level's row may be edited. Without an active partition, whether the cube
     * has none or the cube viewer reports it unpartitioned, a selected dimension allows every
     * level. For the partitioning dimension a level must be the partition level, a later level of
     * the partition hierarchy, or a level after the partition level in the dimension's level list
     * that sits in another selected hierarchy. In every other case, and after passing that
     * partition test, a level is allowed only if some selected hierarchy of the dimension contains
     * it.
     */
    private boolean isLevelSelectable(UAggregateDO aggregateDO, UDimensionDO dimension, ULevelDO levelDO) {
        boolean returnValue = false;
        UCubeDO cubeDO = aggregateDO.getOwnerCubeDO();
        UDimensionDO partDimDO = cubeDO.getPartitionDimension();
        UHierarchyDO partHierDO = cubeDO.getPartitionHierarchy();
        UHierarchyLevelDO partLevelDO = cubeDO.getPartitionLevel();
        UCubeState state = null;
        if (this.m_parentPanel.getParentPanel().getViewer() instanceof UCubeState) {
            state = (UCubeState) this.m_parentPanel.getParentPanel().getViewer();
        }
        // An unpartitioned cube state overrides the partition dimension the cube reports, so the
        // partition rules below are skipped.
        if (state != null && !state.isPartitioned()) {
            partDimDO = null;
        }
        if (dimension.isSelected() && partDimDO == null) {
            return true;
        }
        List selectableList = new ArrayList();
        if (partDimDO != null && partDimDO.equals(dimension)) {
            Iterator iter = dimension.getHierarchyDOs().iterator();
            while (iter.hasNext()) {
                UHierarchyDO hierarchyDO = (UHierarchyDO) iter.next();
                if (hierarchyDO.equals(partHierDO)) {
                    Iterator iter2 = hierarchyDO.getHierarchyLevelDOs().iterator();
                    while (iter2.hasNext()) {
                        UHierarchyLevelDO hierarchyLevelDO = (UHierarchyLevelDO) iter2.next();
                        if (hierarchyLevelDO.equals(partLevelDO)) {
                            selectableList.add(hierarchyLevelDO.getLevelDO());
                            // Once the partition level is found, this loop drains the same
                            // iterator, so every later level of that hierarchy is added; with
                            // hierarchy levels A, B, C, D and partition level B, the list becomes
                            // B, C, D.
                            while (iter2.hasNext()) {
                                UHierarchyLevelDO hierarchyLevelDO2 = (UHierarchyLevelDO) iter2.next();
                                selectableList.add(hierarchyLevelDO2.getLevelDO());
                            }
                        }
                    }
                }
            }
            List dimLevelList = new Vector();
            List levels = dimension.getLevelDOs();
            Vector lowerLevels = new Vector();
            boolean foundLevel = false;
            // lowerLevels takes the levels listed after the partition level's level in the
            // dimension's own level order; with levels A, B, C, D and partition level B, that is C
            // and D.
            if (partLevelDO != null) {
                Iterator iter3 = levels.iterator();
                while (iter3.hasNext()) {
                    ULevelDO level = (ULevelDO) iter3.next();
                    if (!foundLevel) {
                        if (level.equals(partLevelDO.getLevelDO())) {
                            foundLevel = true;
                        }
                    } else {
                        lowerLevels.add(level);
                    }
                }
                Iterator iter4 = dimension.getHierarchyDOs().iterator();
                while (iter4.hasNext()) {
                    UHierarchyDO hierarchyDO2 = (UHierarchyDO) iter4.next();
                    // Other selected hierarchies add only levels that are also in lowerLevels,
                    // each once; a level before the partition level in dimension order stays out
                    // even if such a hierarchy holds it.
                    if (!hierarchyDO2.equals(partHierDO)) {
                        if (hierarchyDO2.isSelected()) {
                            Iterator hierLevelIter = hierarchyDO2.getHierarchyLevelDOs().iterator();
                            while (hierLevelIter.hasNext()) {
                                UHierarchyLevelDO hierarchyLevelDO3 = (UHierarchyLevelDO) hierLevelIter.next();
                                ULevelDO hierLevelDO = hierarchyLevelDO3.getLevelDO();
                                if (lowerLevels.contains(hierLevelDO) && !selectableList.contains(hierLevelDO)) {
                                    selectableList.add(hierLevelDO);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A partitioning-dimension level outside the list is refused here, before the hierarchy
        // check.
        if (partDimDO != null && partDimDO.equals(dimension) && !selectableList.contains(levelDO)) {
            return false;
        }
        // Membership is tested with equals against the levels of each selected hierarchy,
        // returning true at the first match; a level in no selected hierarchy is refused.
        Iterator iter5 = dimension.getHierarchyDOs().iterator();
        while (iter5.hasNext()) {
            UHierarchyDO hierarchyDO3 = (UHierarchyDO) iter5.next();
            if (hierarchyDO3.isSelected()) {
                Iterator hierLevelIter2 = hierarchyDO3.getHierarchyLevelDOs().iterator();
                while (hierLevelIter2.hasNext()) {
                    ULevelDO availableLevel = ((UHierarchyLevelDO) hierLevelIter2.next()).getLevelDO();
                    if (availableLevel.equals(levelDO)) {
                        returnValue = true;
                        return returnValue;
                    }
                }
            }
        }
        return returnValue;
    }

    private void setAllSelectLevels(boolean selectionState) {
        Boolean select = new Boolean(selectionState);
        for (int i = 0; i < this.m_tableModel.getRowCount(); i++) {
            UModelDO levelDO = (UModelDO) this.m_tableModel.getData(2, i);
            // Rows disabled by setLevelsInPanel are skipped, so select-all and deselect-all leave
            // unselectable levels with their stored state; on enabled rows both the check box and
            // the level object are set.
            if (this.m_table.getGrid2().isEnabledRow(i)) {
                this.m_tableModel.setData(0, i, select);
                levelDO.setSelected(selectionState);
            }
        }
    }
}
