package oracle.dss.gridView;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.dss.util.DataAccess;

/**
 * The cell editing of a grid view's databody: the grid view hands it to its grid as the input
 * handler and edit listener while cell editing is allowed. A double click or a typed key starts
 * an edit in a text field over the cell; the value typed is written to the view's data (as a
 * number where it reads as one), and the edit is refused when the data does not take it.
 */
public class GridViewEdit extends CellInputHandler implements GridEditListener, TableEditListener
{
    protected GridView m_gridView;
    private JTextField m_editor;
    private Object m_value;

    public GridViewEdit(GridView gridView)
    {
        m_gridView = gridView;
    }

    public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
    {
        if (event.getClickCount() == 2 && !grid.isEditing())
            grid.editCell(column, row);
    }

    public void keyTyped(KeyEvent event, Grid grid, int column, int row)
    {
        char c = event.getKeyChar();
        // Control characters and Ctrl or Alt combinations never start an edit, so Enter, Tab,
        // Backspace and shortcuts keep their usual meaning.
        if (grid.isEditing() || Character.isISOControl(c) || event.isControlDown() || event.isAltDown())
            return;
        if (grid.editCell(column, row))
        {
            // setText replaces the whole field, so the first key typed starts a new value rather
            // than adding to the old text.
            m_editor.setText(String.valueOf(c));
            // Consumed so the character is not handled a second time once the edit has started.
            event.consume();
        }
    }

    public void keyPressed(KeyEvent event, Grid grid, int column, int row)
    {
        if (event.getKeyCode() == KeyEvent.VK_F2 && !grid.isEditing())
        {
            grid.editCell(column, row);
            event.consume();
        }
    }

    public void startEdit(Grid grid, int column, int row, Object data)
    {
        // A final copy lets the anonymous listeners below reach the grid.
        final Grid editGrid = grid;
        // A cell without data opens with an empty field.
        m_editor = new JTextField((data == null) ? "" : data.toString());
        m_editor.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Enter in a text field fires its action, so Enter commits the edit.
                editGrid.commitCellEdit();
            }
        });
        m_editor.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                    editGrid.cancelCellEdit();
            }
        });
        // The shown value is selected, so typing replaces it.
        m_editor.selectAll();
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        return m_editor;
    }

    /**
     * The typed value: a number where the text reads as one, else the text.
     */
    public Object commitEdit(Grid grid, int column, int row)
    {
        // With no field open, the committed value is null.
        m_value = toValue(m_editor == null ? null : m_editor.getText());
        // The field is dropped after each edit, so every edit builds a field of its own.
        m_editor = null;
        return m_value;
    }

    public void cancelEdit(Grid grid, int column, int row)
    {
        m_editor = null;
        m_value = null;
    }

    /**
     * Writes the edited value to the data; the edit is consumed (the cell keeps its value) when
     * the data refuses it.
     */
    public void cellEditing(GridEvent event)
    {
        // setValue writes m_value, which only commitEdit and cancelEdit set.
        if (!setValue(event.getColumn(), event.getRow()))
            event.consume();
    }

    public void cellEdited(GridEvent event)
    {
        dataEdited();
    }

    public void cellEditing(TableEvent event)
    {
        if (!setValue(event.getColumn(), event.getRow()))
            event.consume();
    }

    public void cellEdited(TableEvent event)
    {
        dataEdited();
    }

    protected boolean setValue(int column, int row)
    {
        if (!m_gridView.isCellEditingAllowed() || m_gridView.getModel() == null)
            return false;
        DataAccess da = m_gridView.getModel().getDataAccess();
        try
        {
            // The raw value is written, not a formatted one; any exception counts as a refusal.
            return da != null && da.setValue(m_value, row, column, "dataUnformatted");
        }
        catch (Exception e)
        {
            return false;
        }
    }

    protected void dataEdited()
    {
        // The cache is cleared so that the repaint reads the new value from the data.
        if (m_gridView.getDatabody() != null)
            m_gridView.getDatabody().clearCache();
        m_gridView.repaint();
    }

    private static Object toValue(String text)
    {
        if (text == null || text.trim().length() == 0)
            return null;
        try
        {
            // Trimmed text that parses is stored as a Double (" 12.5 " gives 12.5); other text,
            // such as "12a", is returned as typed, untrimmed.
            return Double.valueOf(text.trim());
        }
        catch (NumberFormatException e)
        {
            return text;
        }
    }
}
