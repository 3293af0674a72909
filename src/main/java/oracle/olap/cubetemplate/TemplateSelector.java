package oracle.olap.cubetemplate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

/**
 * The template selector is the dialog component that shows the template objects that are
 * available for selection.
 */
public class TemplateSelector extends JPanel implements MouseListener {
	private final JTable table;
	private final SelectorModel model;
	private final JDialog parent;
	private final Resources resources;
	private final ErrorDisplay errorDisplay;
	private static Icon sortDesc;
	private static Icon sortAsc;

	/**
	 * Creates a new TemplateSelector and initializes the JTable.
	 * 
	 * @param connection the connection to the database.
	 * @param objectType the type of object for this particular selector.
	 * @param multiSelect the dialog mode; in import mode multiple rows may be selected.
	 * @param parent a reference to the dialog in which this selector is placed.
	 * @param resources the resources object.
	 * @param errorDisplay a reference to the error display from the parent dialog.
	 */
	public TemplateSelector(Connection connection, ObjectType objectType, CubeCatalogDialog.Mode multiSelect, JDialog parent,
			Resources resources, ErrorDisplay errorDisplay) {
		this.parent = parent;
		this.resources = resources;
		this.errorDisplay = errorDisplay;
		setLayout(new BorderLayout());

		model = new SelectorModel(connection);
		model.setObjectType(objectType);

		table = new JTable();

		DefaultTableCellRenderer dctrFor4 = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				// The tooltip repeats the cell text, so values cut off by the fixed column widths
				// can still be read.
				if (component instanceof JComponent) {
					((JComponent) component).setToolTipText((String) value);
				}
				return component;
			}
		};
		table.setDefaultRenderer(Object.class, dctrFor4);

		// Columns keep the fixed widths set below, and the table scrolls sideways instead of
		// squeezing them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Turned off before setModel so that no column is created per model column; only the
		// TableColumns added below are shown, in that order.
		table.setAutoCreateColumnsFromModel(false);

		table.setModel(model);

		if (multiSelect == CubeCatalogDialog.Mode.IMPORT) {
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		else {
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		table.setCellSelectionEnabled(false);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);

		// The view shows model columns 2, 5, 6, 0, 3, 4, in that order, with preferred widths in
		// pixels. View and model column indexes therefore differ, and lookups must convert between
		// them.
		TableColumn column = new TableColumn(2, 100);
		table.addColumn(column);

		column = new TableColumn(5, 145);
		table.addColumn(column);

		column = new TableColumn(6, 85);
		table.addColumn(column);

		column = new TableColumn(0, 79);
		table.addColumn(column);

		column = new TableColumn(3, 54);
		table.addColumn(column);

		column = new TableColumn(4, 85);
		table.addColumn(column);

		// JTable.addColumn took each header from the model's column name, so one model column must
		// be named "MODIFIED". Otherwise this lookup throws IllegalArgumentException.
		table.getColumn("MODIFIED").setCellRenderer(new DefaultTableCellRenderer() {
			private DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			String loading = TemplateSelector.this.resources.getString("EXPORT_TO_TABLE.DIALOG.GRID.LOADING");

			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				// Timestamps show as short date and time. A null cell shows the loading text
				// rather than being blank.
				if (value instanceof Timestamp) {
					value = df.format(new Date(((Timestamp) value).getTime()));
				}
				else if (value == null) {
					value = loading;
				}

				Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (component instanceof JComponent) {
					((JComponent) component).setToolTipText((String) value);
				}
				return component;
			}
		});

		table.addMouseListener(this);
		table.getTableHeader().addMouseListener(this);
		table.getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				DefaultTableCellRenderer label = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table, value,
						isSelected, hasFocus, row, column);
				// The view index is converted because the model tracks sorting by model column.
				// Only the sorted column gets bold text and a direction icon.
				if (model.isSortedBy(table.convertColumnIndexToModel(column))) {
					Font font = getFont();
					label.setFont(font.deriveFont(Font.BOLD));
					// The icons stay null until setUpIcons is called, and then no arrow is drawn.
					if (model.isDesc()) {
						label.setIcon(sortDesc);
					}
					else {
						label.setIcon(sortAsc);
					}
				}
				else {
					label.setIcon(null);
				}
				// Replacing the header renderer drops the look-and-feel header styling, so colors,
				// border and alignment are copied back here.
				label.setForeground(table.getTableHeader().getForeground());
				label.setBackground(table.getTableHeader().getBackground());
				label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				label.setHorizontalAlignment(JLabel.CENTER);
				return label;
			}
		});

		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(getPreferredSize());
		add(scrollPane, BorderLayout.CENTER);
	}

	/** sets up the sort icons used in the grid */
	public static void setUpIcons(FetchIcon fetchIcon) {
		sortDesc = fetchIcon.getIcon("sort.png");
		sortAsc = fetchIcon.getIcon("sort2.png");
	}

	/**
	 * Sets the actual filter to apply to the list of results.
	 * 
	 * @param filter the filter string itself.
	 */
	public void setFilter(String filter) {
		model.setFilter(filter);
	}

	/** Refreshes the results from the database and clears the current selection. */
	public void refresh() {
		refresh(null);
	}

	/**
	 * Loads the results from the selector model.
	 * 
	 * @param sProfile the schema to load from, or null to keep the current one.
	 */
	public void refresh(String sProfile) {
		try {
			// The selection is cleared before reloading so that old row indexes don't point at
			// different rows.
			table.clearSelection();
			if (sProfile != null)
				model.setSchema(sProfile);
			model.loadData(null);
		}
		catch (SQLException ex) {
			// ORA-00942 (table or view does not exist) is silently ignored and leaves the table as
			// it was. All other SQL errors are shown to the user.
			if (ex.getErrorCode() != 942) // ORA-00942
				errorDisplay.show(ex, parent);
		}
	}

	/**
	 * Updates the type of object that the selector will handle.
	 * 
	 * @param type the type of object.
	 */
	public void setObjectType(ObjectType type) {
		model.setObjectType(type);
	}

	/** Adds a listener to the selection model to respond to row clicks. */
	public void addSelectionListener(ListSelectionListener selectionListener) {
		table.getSelectionModel().addListSelectionListener(selectionListener);
	}

	/** Adds a mouse listener to the table. */
	@Override
	public void addMouseListener(MouseListener mouseListener) {
		table.addMouseListener(mouseListener);
	}

	/**
	 * Gets the String value of the selected row for the given column.
	 * 
	 * @param column the column of the desired field.
	 * @return the value, null if no row is selected, and the empty string if it's null.
	 */
	public String getString(int column) {
		// null means no row is selected, while "" means a selected row holds a null value.
		if (!isRowSelected())
			return null;

		// Sorting is done in the model, so the view row is used as the model row. column is a
		// model index.
		Object value = model.getValueAt(table.getSelectedRow(), column);

		if (value == null)
			return "";
		else
			return String.valueOf(value);
	}

	/**
	 * Gets the value (of type Object) of the selected row for the given column.
	 * 
	 * @param column the column of the desired field.
	 * @return the value.
	 */
	public Object getValue(int column) {
		if (!isRowSelected())
			return null;
		else
			return model.getValueAt(table.getSelectedRow(), column);
	}

	/**
	 * Gets the values (of type Object) of all selected rows for the given column.
	 * 
	 * @param column the column of the desired fields.
	 * @return the values.
	 */
	public Object[] getValues(int column) {
		// With no selection this returns an empty array, never null.
		if (!isRowSelected())
			return new Object[0];
		else {
			int[] rows = table.getSelectedRows();
			Object[] values = new Object[rows.length];
			for (int i = 0; i < rows.length; i++) {
				values[i] = model.getValueAt(rows[i], column);
			}
			return values;
		}
	}

	/**
	 * Determines whether a row is currently selected.
	 * 
	 * @return true if a row is currently selected.
	 */
	public boolean isRowSelected() {
		// The row count is checked because a reload can shrink the model while leaving a stale
		// selected index.
		return table.getSelectedRow() < 0 || table.getSelectedRow() >= table.getRowCount() ? false : true;
	}

	@Override
	public void mouseClicked(MouseEvent mouseEvent) {
		if (SwingUtilities.isLeftMouseButton(mouseEvent)) {
			if (mouseEvent.getSource() == table.getTableHeader()) {
				// A single left click on a header changes the model's sort column and reloads the
				// data.
				if (mouseEvent.getClickCount() == 1) {
					int viewCol = table.columnAtPoint(mouseEvent.getPoint());
					// columnAtPoint returns -1 for a click past the last column.
					if (viewCol != -1) {
						int modelCol = table.convertColumnIndexToModel(viewCol);
						model.setSortColumn(modelCol);
						refresh();
					}
				}
			}
		}
		if (SwingUtilities.isRightMouseButton(mouseEvent)) {
			// A right click replaces any multi-row selection with the row under the pointer.
			if (mouseEvent.getSource() == table) {
				int row = table.rowAtPoint(mouseEvent.getPoint());
				table.setRowSelectionInterval(row, row);
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/** Automatically selects the first row in the table. */
	public void selectFirst() {
		// An existing selection is kept. On an empty table, index 0 is selected anyway, but
		// isRowSelected still reports false.
		if (table.getSelectedRowCount() == 0)
			table.getSelectionModel().setSelectionInterval(0, 0);
	}

}
