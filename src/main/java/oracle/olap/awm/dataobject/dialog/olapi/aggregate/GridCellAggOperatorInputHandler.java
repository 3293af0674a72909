/*
 * Supplies one combo-box editor for the aggregation-operator cells of a
 * UDimensionModelOperatorGridPanel grid and pushes a changed operator out to that panel.
 * getCellInputHandler loads the shared combo box with the operator values of the row's lookup and
 * records the grid. itemStateChanged acts only while the grid itself lacks focus, takes the row
 * from the grid's focus cell, and handles only column 2. For a new operator it updates, in this
 * order, the panel's operator display, the tree panel's node for that row and that row's
 * aggregation level, and then tells the property panel a field changed.
 */
package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.selection.Cell;

class GridCellAggOperatorInputHandler extends ProxyInputHandler implements ItemListener {
    private UDimensionModelOperatorGridPanel m_parentPanel = null;
    private ComboBoxInputHandler m_handler;

    public GridCellAggOperatorInputHandler(UDimensionModelOperatorGridPanel propertyPanel) {
        this(NullInputHandler.getCellInputHandler());
        this.m_parentPanel = propertyPanel;
        this.m_handler = new ComboBoxInputHandler();
    }

    public GridCellAggOperatorInputHandler(CellInputHandler handler) {
        super(handler);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        try {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Selections made while the operators load are not received, and a selection that
                // matches the cell's current value is not applied.
                if (!this.initializingSelect1) {
                    this.initializingSelect1 = true;
                } else if (!this.initializingSelect2) {
                    this.initializingSelect2 = true;
                } else if (!this.m_grid.hasFocus()) {
                    Cell cell = this.m_grid.getFocusCell();
                    this.m_column = cell.column;
                    this.m_row = cell.row;
                    if (this.m_column == 2) {
                        this.gridOperator = (String) this.m_grid.getModel().getData(this.m_column, this.m_row);
                        this.selectedOperator = (String) e.getItem();
                        // A null value read from the grid model would throw here and would only be
                        // printed by the catch below.
                        if (!this.gridOperator.equals(this.selectedOperator)) {
                            this.m_parentPanel.setUIOperatorDisplay(this.m_row, this.selectedOperator);
                            this.m_parentPanel.m_treePanel.setDimensionTreeNode(this.m_row, this.selectedOperator);
                            this.m_parentPanel.setDimensionAggLevel(this.m_row);
                            this.m_parentPanel.getPropertyPanel().fieldValueChanged();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String gridOperator = null;
    private String selectedOperator = null;
    private boolean initializingSelect1 = false;
    private boolean initializingSelect2 = false;

    @Override
    public CellInputHandler getCellInputHandler(Grid grid, int column, int row) {
        JComboBox comboEdit = (JComboBox) this.m_handler.getEditControl(grid, column, row);
        // The combo box under edit keeps its items while the mouse passes other rows.
        if (grid.getEditComponent() == comboEdit)
            return this.m_handler;
        comboEdit.removeItemListener(this);
        this.initializingSelect1 = true;
        this.initializingSelect2 = true;
        this.m_column = column;
        this.m_row = row;
        this.m_grid = grid;
        // Each row has its own operator lookup, so the item list is rebuilt for every row the
        // handler is fetched for.
        String[] operatorStrings = this.m_parentPanel.getOperatorLookup(row).getValues();
        this.m_handler.setItems(operatorStrings);
        comboEdit.addItemListener(this);
        return this.m_handler;
    }

    private Grid m_grid;
    private int m_row;
    private int m_column;
}
