/*
 * Chooses the cell editor for each row of the forecast argument grid and reports edits back to the
 * owning panel. For each cell edit the grid asks getCellInputHandler, which records the cell's
 * position. Rows 0, 4, 8, 18, 21, 22 and 26 then get a fresh combo box with fixed choices, and
 * every other row gets a text field. The handler listens to its own combo boxes, so each selection
 * tells the parent panel's property panel that a field changed. commitEdit keeps the text of the
 * last committed value.
 */
package oracle.olap.awm.dataobject.dialog.olapi.forecast;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Cell input handler for the forecast argument grid. Rows with a fixed set of
 * choices are edited with a combo box, all other rows with a text field.
 *
 */
 class GridCellArgumentInputHandler extends ProxyInputHandler implements ItemListener
  {

      public GridCellArgumentInputHandler(UForecastArgumentGridPanel parentPanel)
        {
        // The null handler serves as the proxy's default delegate. The editor actually used is
        // picked per cell in getCellInputHandler.
        this(NullInputHandler.getCellInputHandler());
         // itemStateChanged and commitEdit both use this panel. Only instances built through this
         // constructor have it set.
         m_parentPanel = parentPanel;
        }

        /**
         * Creates the handler around the given cell input handler
         */
        public GridCellArgumentInputHandler(CellInputHandler cellInputHandler)
        {
            super(cellInputHandler);
          }


        /**
         * This is the combobox's ItemListener. Notifies parent FieldListener
         * when an item has been selected.
         */
        public void itemStateChanged(ItemEvent e)
        {
          String selectedItem = (String)e.getItem();
          // The selected item is not passed on. The property panel is only told that some field
          // value changed.
          m_parentPanel.getPropertyPanel().fieldValueChanged();
        }

        public Object commitEdit(Grid grid, int column, int row)
        {
          // The delegate's committed value is cast to String, kept in m_textEntered and returned
          // unchanged.
          m_textEntered = (String)super.commitEdit(grid,column,row);
          m_parentPanel.getForecastDO();
          m_parentPanel.getForecastArgList();
          return m_textEntered;
        }

        public void updateUI()
        {
            // Either handler stays null until getCellInputHandler has created one, so each is
            // updated only if it exists.
            if (m_textFieldInputHandler != null)
            {
                m_textFieldInputHandler.updateUI();
            }
            if (m_comboBoxInputHandler != null)
            {
                m_comboBoxInputHandler.updateUI();
            }
        }

        public CellInputHandler getCellInputHandler(Grid grid, int column, int row) 
        {
          m_column = column;
          m_row = row;
          m_grid = grid;
          // The choices are: No/Yes for rows 0, 8 and 21; Automatic/Manual for row 4; three
          // resource strings for row 22; 1 to 3 for row 18; and 1 to 13 for row 26.
          switch (row)
          {
          // Rows edited with a combo box
          case 0 :
          case 4 :
          case 8 :
          case 18 :
          case 21 :
          case 22 :
          case 26 :
              // A new combo handler is built on every call, replacing the one kept from the
              // previous cell.
              m_comboBoxInputHandler = new ComboBoxInputHandler();
              if (row == 0)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES")});
                      }
                      else if (row == 4)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.AUTOMATIC"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.MANUAL")});
                      }
                      else if (row == 8)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES")});
                      }
                      else if (row == 18)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {"1", "2", "3"});
                      }
                      else if (row == 21)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES")});
                      }
                      else if (row == 22)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRNOSEA"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRSEA"),
                                      ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRMPT")});
                      }
                      else if (row == 26)
                    {
                      m_comboBoxInputHandler.setItems(
                        new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"});
                      }

                     // Removing before adding keeps this handler registered only once, even if the
                     // edit control is reused. Otherwise one selection would call
                     // fieldValueChanged twice.
                     JComboBox tempCombo = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, column, row);
                     tempCombo.removeItemListener(this);
                     tempCombo.addItemListener(this);
            return m_comboBoxInputHandler;

            default :
                 // For example, row 1 or row 5 is edited as free text.
                 m_textFieldInputHandler = (TextFieldInputHandler)TextFieldInputHandler.getCellInputHandler();

            return m_textFieldInputHandler;
          }
        }

        //Data members
        protected TextFieldInputHandler m_textFieldInputHandler;
        protected ComboBoxInputHandler m_comboBoxInputHandler;
        String m_textEntered = null;
        /**
         * These hold the cell from the most recent getCellInputHandler call.
         */
        private int m_row;
        private int m_column;
        private Grid m_grid;
        private UForecastArgumentGridPanel m_parentPanel;
  }
