package oracle.dss.datautil.gui.panel;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.StandardTable;

/**
 * A panel that shows a caption over a table of columns (ColumnInfo): each column has a heading
 * and the objects of its rows, and the user picks a row. initializeContents lays the panel out,
 * and updateData fills the table.
 */
public class ListPanel extends JPanel
{
    protected Vector m_listColumnInfo = new Vector();
    protected String m_strCaption = null;
    protected JLabel m_lblCaption = new JLabel();

    private StandardTable m_table = new StandardTable();

    public ListPanel()
    {
        // The 5-pixel vertical gap separates the caption from the table.
        super(new BorderLayout(0, 5));
    }

    /**
     * The caption over the table; it may mark its mnemonic (as "&Functions:").
     */
    public void setCaption(String caption)
    {
        m_strCaption = caption;
    }

    public String getCaption()
    {
        return m_strCaption;
    }

    /**
     * Adds a column with the heading and the objects of its rows.
     */
    public void addColumn(String headerTitle, Vector values)
    {
        m_listColumnInfo.addElement(new ColumnInfo(headerTitle, values));
    }

    /**
     * The column at the index, or null.
     */
    public ColumnInfo getColumnInfoAt(int index)
    {
        if (index < 0 || index >= m_listColumnInfo.size())
            return null;
        return (ColumnInfo)m_listColumnInfo.elementAt(index);
    }

    public StandardTable getTable()
    {
        return m_table;
    }

    /**
     * Lays out the caption and the table.
     *
     * @return whether the table is ready (initUITable's answer)
     */
    public boolean initializeContents()
    {
        // Removing everything first lets the panel be laid out again without adding the caption
        // and table twice.
        removeAll();
        // Subclasses set up the table in initUITable before it is added.
        boolean ready = initUITable();
        if (m_strCaption != null)
        {
            DataUtils.setLabelText(m_lblCaption, m_strCaption);
            // The caption's mnemonic moves the focus to the table.
            m_lblCaption.setLabelFor(m_table);
            add(m_lblCaption, BorderLayout.NORTH);
        }
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        return ready;
    }

    /**
     * Sets the table up to pick one row.
     *
     * @return whether the table is ready
     */
    protected boolean initUITable()
    {
        m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return true;
    }

    /**
     * Fills the table with the columns' objects, and selects the first row.
     *
     * @return whether the table was filled
     */
    public boolean updateData()
    {
        m_table.setModel(new AbstractTableModel()
        {
            public int getRowCount()
            {
                // The row count is the longest column's length. With columns of 3 and 5 objects
                // the table has 5 rows, and rows 3 and 4 of the first column are empty (null).
                int rows = 0;
                for (int i = 0; i < m_listColumnInfo.size(); i++)
                {
                    Vector values = getColumnInfoAt(i).getValues();
                    if (values != null)
                        rows = Math.max(rows, values.size());
                }
                return rows;
            }

            public int getColumnCount()
            {
                return m_listColumnInfo.size();
            }

            public String getColumnName(int column)
            {
                return getColumnInfoAt(column).getHeaderTitle();
            }

            public Object getValueAt(int row, int column)
            {
                return getUserObjectAt(row, column);
            }
        });
        // The first row is selected only when there is one, because selecting row 0 in an empty
        // table fails.
        if (m_table.getRowCount() > 0)
            m_table.setRowSelectionInterval(0, 0);
        return true;
    }

    /**
     * The object of the row in the column, or null.
     */
    public Object getUserObjectAt(int row, int column)
    {
        ColumnInfo info = getColumnInfoAt(column);
        Vector values = (info == null) ? null : info.getValues();
        // Rows past a short column, null columns and out-of-range indices give null instead of an
        // exception.
        if (values == null || row < 0 || row >= values.size())
            return null;
        return values.elementAt(row);
    }
}
