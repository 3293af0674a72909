/*
 * Supplies one combo-box editor for the aggregation-level cells of a
 * UDimensionModelOperatorGridPanel grid and writes the user's choice back to that panel. The grid
 * asks getCellInputHandler for an editor per cell. That call reloads the shared combo box with the
 * levels the panel offers for that row and remembers the grid, row and column. itemStateChanged
 * later reads that remembered cell, and when the chosen level differs from the grid's current
 * value it passes the level to setAggLevel and then reports a field change to the property panel.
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

class GridCellAggLevelInputHandler extends ProxyInputHandler implements ItemListener {
    private UDimensionModelOperatorGridPanel m_parentPanel = null;
    private ComboBoxInputHandler m_handler;

    public GridCellAggLevelInputHandler(UDimensionModelOperatorGridPanel propertyPanel) {
        // Chains to the proxy constructor with the null handler; the combo-box handler this class
        // actually returns is created just below.
        this(NullInputHandler.getCellInputHandler());
        this.m_parentPanel = propertyPanel;
        this.m_handler = new ComboBoxInputHandler();
    }

    public GridCellAggLevelInputHandler(CellInputHandler handler) {
        super(handler);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        try {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Selections made while a row's levels load are not received, and a selection that
                // matches the cell's current value is not applied.
                if (!this.initializingSelect1) {
                    this.initializingSelect1 = true;
                } else if (!this.initializingSelect2) {
                    this.initializingSelect2 = true;
                } else {
                    // Uses the row and column stored by the last getCellInputHandler call, so the
                    // edit lands on the cell whose levels were loaded.
                    this.gridOperator = (String) this.m_grid.getModel().getData(this.m_column, this.m_row);
                    this.selectedAggLevel = (String) e.getItem();
                    if (!this.selectedAggLevel.equals(this.gridOperator)) {
                        this.m_parentPanel.setAggLevel(this.m_row, this.selectedAggLevel);
                        this.m_parentPanel.getPropertyPanel().fieldValueChanged();
                    }
                }
            }
        } catch (Exception ex) {
            // Failures are printed, not rethrown, so one bad selection does not break event
            // dispatch for the combo box.
            ex.printStackTrace();
        }
    }

    private String gridOperator = null;
    private String selectedAggLevel = null;
    /**
     * While false, each flag makes itemStateChanged absorb one SELECTED event and set itself;
     * getCellInputHandler sets both to true before it attaches the listener.
     */
    private boolean initializingSelect1 = false;
    private boolean initializingSelect2 = false;

    @Override
    public CellInputHandler getCellInputHandler(Grid grid, int column, int row) {
        JComboBox comboEdit = (JComboBox) this.m_handler.getEditControl(grid, column, row);
        // The combo box under edit keeps its row's levels while the mouse passes other rows.
        if (grid.getEditComponent() == comboEdit)
            return this.m_handler;
        comboEdit.removeItemListener(this);
        this.initializingSelect1 = true;
        this.initializingSelect2 = true;
        this.m_column = column;
        this.m_row = row;
        this.m_grid = grid;
        String[] aggLevels = this.m_parentPanel.getAggLevels(row);
        this.m_handler.setItems(aggLevels);
        comboEdit.addItemListener(this);
        return this.m_handler;
    }

    private Grid m_grid;
    private int m_row;
    private int m_column;
}
