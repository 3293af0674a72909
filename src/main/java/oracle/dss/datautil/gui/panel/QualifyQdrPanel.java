package oracle.dss.datautil.gui.panel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultGuiContext;
import oracle.dss.datautil.gui.GuiContext;
import oracle.dss.datautil.gui.StandardTable;
import oracle.dss.datautil.gui.StandardTableCellRenderer;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;

public class QualifyQdrPanel extends ListPanel
{
	/**
	* Get the QualifyQdrPanel components.
	* @return The user selected QDR.
	*/
	public OlapQDR getQDR()
	{
		// This writes the selections into the stored copy and returns that same object, so
		// repeated calls keep updating one QDR.
		return updateQDR(m_qdr);
	}

	/**
	* Get the dimension at the specified row.
	* @param row The specified row number.
	* @return The dimension at the specified row.
	*/
	public String getDimensionAtRow(int row)
	{
		String strDimension = null;
		if (m_listDimensions != null)
		{
			// A null list or an out-of-range row yields null instead of an exception.
			if (row >= 0 && row < m_listDimensions.size())
			{
				strDimension = (String)m_listDimensions.elementAt(row);
			}
		}

		return strDimension;
	}

	/**
	* Change the column name of the table heading.
	* @param column The column number.
	* @param name The new column name.
	*/
	public void setColumnName(int column, String name)
	{
		Object obj;
		ColumnInfo ci;

		obj = null;

		if (m_listColumnInfo == null || m_listColumnInfo.size() == 0)
			return;

		if (name == null || name.length() == 0)
			return;

		// The index counts ColumnInfo entries. An out-of-range index is ignored.
		if (column < 0 || column >= m_listColumnInfo.size())
			return;

		// Obtain the specified column object.
		obj = m_listColumnInfo.elementAt(column);

		if (obj != null && obj instanceof ColumnInfo)
		{
			ci = (ColumnInfo)obj;
			ci.setHeaderTitle(name);
		}
	}

	/**
	* Set the parent container.
	* @param container The parent container.
	*/
	public void setContainer(Component container)
	{
		m_container = container;
	}

	/**
	* Set the metadata manager and the query context.
	* @param mdm The metadata manager.
	* @param qc The query context.
	*/
	public void setContext(MetadataManager mdm, QueryContext qc)
	{
		m_metadataManager = mdm;
		m_queryContext = qc;
	}

	/**
	* Set the BuilderContext
	* @param builderContext The builder context.
	*/
	public void setBuilderContext(BuilderContext builderContext)
	{
		m_builderContext = builderContext;
	}

	/**
	* Set the display label type.
	* @param type The label type.
	*/
	public void setDisplayLabelType(String type)
	{
		m_displayLabelType = type;
	}

	/**
	* Set the number of dimension members to be shown for each dimension.
	* @param count The number of display items
	*/
	public void setEditorItemCount(int count)
	{
		m_nEditorItemCount = count;
	}

	/**
	* Set the list of the dimensions to be filtered out of the user selection.
	* listFilterDimensions A vector containing dimension names which should
	* not be displayed to the user.
	*/
	public void setFilterDimensions(Vector listFilterDimensions)
	{
		m_listFilterDimensions = listFilterDimensions;
	}

	/**
	* Set the QDR.
	* @param qdr The QDR.
	*/
	public void setQDR(OlapQDR qdr)
	{
		// A null argument keeps the current QDR. The clone keeps edits made here out of the
		// caller's object.
		if (qdr != null)
		{
			m_qdr = (OlapQDR)qdr.clone();
		}
	}


	/**
	* Update the grid with the latest data.
	* @return True(if the update is successful); False(otherwise).
	*/
	public boolean updateData()
	{
		StandardTable table;
		QDRTableModel model;
		TableColumnModel tcm;
		MemberEditor memberEditor;
		StandardTableCellRenderer renderer;
		BuilderCombo combo;
		TableColumn column;
		boolean bResult;
		Dimension size;

		table = null;
		model = null;
		memberEditor = null;
		column = null;
		combo = null;
		renderer = null;
		tcm = null;
		bResult = true;

		// Both are needed to read labels and member lists, and a missing one returns false before
		// the table is touched.
		if (m_metadataManager == null || m_queryContext == null)
			return false;

		if (m_strCaption != null)
			m_lblCaption.setText(m_strCaption);

		// Get the table UI component to display the data object.
		table = getTable();
		size = new Dimension(500, 70);
		table.setPreferredScrollableViewportSize(size);

		// Check if there is a table UI component.
		if (table == null)
			return false;

		// Remove the editor component from the specified
		// grid cell.
		table.removeEditor();

		// Obtain a QDRTableModel delegate upon construction.
		model = new QDRTableModel();

		// set the data object (QDR) in the model.
		try
			{
				// The model builds its rows from m_qdr. false means there is no measure dimension
				// or no dimension left to show, and the table keeps its previous model. If an
				// exception is thrown, bResult stays true, so the new model is installed with
				// whatever rows were filled before the failure.
				bResult = model.updateData();
			}
			catch (MetadataManagerException e)
			{
				// the model is still installed
			}

			if (bResult == false)
			{
				return false;

			}
			else
			{
				// Add the model to the table grid.
				table.setModel(model);
			}

			// If the table width is not fully occupied,
			// enlarge the width of each column to fit.
			table.sizeColumnsToFit(table.AUTO_RESIZE_ALL_COLUMNS);

			// Get the column object of the specified table grid.
			tcm = table.getColumnModel();

			// Create the combo used by the cell editor and renderers.
			combo = new BuilderCombo();
			// A missing builder context gives a null locale.
			combo.setLocale(m_builderContext==null?null:m_builderContext.getLocale());

			// Create a cell editor.
			column = tcm.getColumn(MEMBER_COLUMN);

			// One editor serves every row. MemberEditor hands out the per-dimension combo at edit
			// time, so this combo is only the base component of DefaultCellEditor.
			memberEditor = new MemberEditor(combo);


			// Set the cell editor to the member column.
			column.setCellEditor(memberEditor);

			// setup the custom renderer.
			renderer = new StandardTableCellRenderer(combo);

			// Set the column cell renderer for the member column.
			column.setCellRenderer(renderer);


			// Use a renderer of the same kind for the first column which
			// shows dimension captions.
			tcm.getColumn(DIMENSION_COLUMN).setCellRenderer(new StandardTableCellRenderer(combo));

			// Start editing the member cell of the first row right away.
			table.setRowHeight(combo.getPreferredSize().height);
			// Size rows to the combo so the editor fits. A model that reported success has at
			// least one row, so row 0 exists.
			table.editCellAt(0, MEMBER_COLUMN);
			Component comp = null;
			comp = table.getEditorComponent();

			// set focus on to the comp
			if (comp != null)
				comp.requestFocus();

			// Return successfully.
			return true;
	}

	/**
	* Copy the members selected in the table into the QDR.
	* @param qdr The QDR to update.
	* @return The updated QDR.
	*/
	protected OlapQDR updateQDR(OlapQDR qdr)
	{
		StandardTable table;
		TableModel model;
		String strDim;
		Object value;

		table = getTable();

		if (table == null)
			return qdr;

		model = table.getModel();

		if (model == null)
			return qdr;

		// Row i maps to m_listDimensions by index, so the model rows must stay in that list's
		// order.
		for (int i = 0; i < model.getRowCount(); i++)
		{
			strDim = getDimensionAtRow(i);
			// Null when the row was never filled, for example because its label lookup failed. The
			// row is then skipped and the QDR is left unchanged for that dimension.
			value = model.getValueAt(i, MEMBER_COLUMN);

			if (value != null)
			{
				String strMemberID = ((DimensionMember)value).getDimMemberID();
				String strHier = ((DimensionMember)value).getHierarchyID();
				String strLevel = ((DimensionMember)value).getLevelID();

				// type 1 stands for each member of the dimension.
				if (strMemberID.equals(DIMMEMBER_EACH))
					qdr.addDimMemberPair(strDim, new OlapQDRMember(1));
				else
					qdr.addDimMemberPair(strDim, strMemberID, strHier, strLevel);
			}
		}

		return qdr;
	}

	/**
	* Whether the user can select "Each Dimension Member" qualifier.
	* @return True(if the user is allowed to select each member); False(no).
	*/
	public boolean isQDRvaries()
	{
		return m_bQDRvaries;
	}

	/**
	* Set whether the user can select "Each Dimension Member" qualifier.
	* @param bQDRvaries This flag which decides whether the user can select "Each Dimension Member" qualifier.
	*/
	public void setQDRvaries(boolean bQDRvaries)
	{
		m_bQDRvaries = bQDRvaries;
	}

	/**
	* Create a dimension member editor(the member column dropdown component).
	* @param dimMember The dimension and its corresponding dimension member caption.
	* @param persistDimMember The member to put into the editor, or null.
	* @return True(if the creation is successful); False(otherwise).
	*/
	protected boolean createDimensionMemberEditor(DimensionMember dimMember, DimensionMember persistDimMember)
	{
		boolean bNewCreate, bResult, bInsert;
		BuilderCombo cboEditor;
		String strEachDimMember, strHier;
		Vector listDimMembers;
		Locale currentLocale;
		int nLevelCount, nItemCount, nValidateCount;

		bNewCreate = true;
		bResult = false;
		currentLocale = null;
		cboEditor = null;
		strEachDimMember = strHier = null;
		nItemCount =  nValidateCount = -1;
		nLevelCount = 0;
		bInsert = false;

		// Check if the dimension member is not available.
		if (dimMember == null)
			return false;

		// Check if a dimension member editor exists for "dimMember".
		cboEditor = getDimensionMemberEditor(dimMember.getDimMemberID(), m_listDimMemberEditors);

		// At most one combo exists per dimension name, matched case-insensitively.
		// QDRTableModel.updateData clears the list first, so every rebuild creates fresh combos.
		if (cboEditor == null)
		{
			// no dimension member editor exists.  Create a new one.
			cboEditor = new BuilderCombo();

			// set current active locale.
			cboEditor.setLocale(m_builderContext==null?null:m_builderContext.getLocale());

			// set the number of non-sticky items.
			cboEditor.setNonStickyItemCount(m_nEditorItemCount);

			bNewCreate = true;

			// add a new entry to the list of dimension member editors.
			m_listDimMemberEditors.addElement(new DimMemberEditorMapEntry(dimMember.getDimMemberID(), cboEditor));
		}

		// Check if a new dimension member editor is created.
		if (bNewCreate)
		{

			// register the listener to the dimension member editor.
			cboEditor.addUserListener(m_dimMemberEditorListener);

			currentLocale = (m_builderContext==null?null:m_builderContext.getLocale());

			// The "qdrEachMember" pattern gets the dimension label as argument {0}.
			MessageFormat formatEachMember = new MessageFormat(Utils.getIntlString("qdrEachMember", currentLocale));

			// Format the "Each Dimension Member" caption with the current dimension member.
			strEachDimMember = formatEachMember.format(new String[]{dimMember.toString()});

			// insert "Each Dimension Member" to the first entry of the dimension member list.
			if (isQDRvaries())
				cboEditor.addItem(new DimensionMember(DIMMEMBER_EACH, strEachDimMember), 1, 1, m_dimMemberEditorListener);

			// Create a dimension member list which will show up in the dropdown list.
			listDimMembers = new Vector();

			try
			{
				strHier = DataUtils.getDefaultHierarchy(m_metadataManager, dimMember.getDimMemberID());
				Vector levels = (new Utils()).getAdjustedLevels(m_metadataManager, strHier);
				// This is the number of adjusted levels, compared with the hierarchy's full level
				// count below.
				nValidateCount = (levels != null)?levels.size():0;
				// retrieve the dimension members associated with "dimMember".
				bResult = DataUtils.getDimensionMembers(m_queryContext, dimMember.getDimMemberID(), strHier,levels, m_displayLabelType, listDimMembers);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// Check if there are any problems.
			if (bResult == false || listDimMembers.size() == 0)
				return false;

			// Show at most the non-sticky count. With a count of 2, five members add two items and
			// one member adds one.
			nItemCount = cboEditor.getNonStickyItemCount();

			// at most, show the non-sticky item count of dimension members.
			if (nItemCount > listDimMembers.size())
				nItemCount = listDimMembers.size();

			// put the dimension members into the dropdown list.
			for (int i = 0; i < nItemCount; i++)
			{
				cboEditor.addItem(listDimMembers.elementAt(i), 2, m_dimMemberEditorListener);
			}

			nLevelCount = (new Utils()).getLevelCount(m_metadataManager, strHier);

			// A "more" entry is needed when the adjusted levels are fewer than the hierarchy's
			// levels, or when there are no levels at all. For example, 3 adjusted of 4 levels sets
			// bInsert; 4 of 4 leaves "more" to canAddItemToCombo.
			if ((nValidateCount >= nLevelCount) && (nLevelCount != 0))
				bInsert = false;
			else
				bInsert = true;

			// The literal "more" is matched case-insensitively in processDimMemberEditorEvent to
			// open the member dialog, so both places must use the same text.
			if (cboEditor.canAddItemToCombo(listDimMembers, "more") || bInsert)
				cboEditor.addItem("more", 1, 2, m_dimMemberEditorListener);

			// initialize the drop down list for consistency
			cboEditor.initializeContents();
		}

		// A null member, as for the each-member type, leaves the combo's items as built. Otherwise
		// the QDR's current member takes the non-sticky slot.
		if (persistDimMember != null)
	cboEditor.replaceNonStickyItem(persistDimMember, null);

		// Return successfully.
		return true;
	}

	/**
	* Find the dimension member editor of a dimension.
	* @param strDimension The dimension name.
	* @param listEditors The list of dimension member editor entries.
	* @return The dimension member editor, or null if none is found.
	*/
	protected BuilderCombo getDimensionMemberEditor(String strDimension, Vector listEditors)
	{
		DimMemberEditorMapEntry entry;
		String strName;

		if (strDimension == null || listEditors == null)
			return null;

		for (int i = 0; i < listEditors.size(); i++)
		{
			entry = (DimMemberEditorMapEntry)listEditors.elementAt(i);

			if (entry != null)
			{
				strName = entry.getDimensionName();

				// Dimension names match case-insensitively.
				if (strName != null && strDimension.equalsIgnoreCase(strName))
					return entry.getDimensionMemberEditor();
			}
		}

		return null;
	}

	/**
	* Show the UI table.
	* @return True(if the display was successful); False(otherwise).
	*/
	protected boolean initUITable()
	{
		StandardTable table;

		table = null;

		// create a grid.
		if (super.initUITable() == false)
			return false;

		// create a UI component.
		table = new StandardTable();

		// Check if a UI component is created.
		if (table == null)
			return false;

		// set table grid properties.
		table.getTableHeader().setReorderingAllowed(false);

		// register a key listener for the table grid.
		QdrTableKeyEditAction action = new QdrTableKeyEditAction();

		// register the keyboard to turn on a editor cell.
		table.registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// Space and F2 start editing. WHEN_ANCESTOR_OF_FOCUSED_COMPONENT keeps them active while
		// focus is anywhere inside the table.
		table.registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Add the table headers.
		Locale currentLocale = (m_builderContext==null?null:m_builderContext.getLocale());
		// This order must match DIMENSION_COLUMN = 0 and MEMBER_COLUMN = 1.
		addColumn(Utils.getIntlString("qdrDimensionColumn", currentLocale), null);
		addColumn(Utils.getIntlString("qdrMemberColumn", currentLocale), null);

		// Return successfully.
		return true;
	}


	/**
	* Handle a selection in the current dimension member editor; selecting
	* "more" shows a member list dialog.
	* @param ev The action event which started the requested action.
	*/
	protected void processDimMemberEditorEvent(ActionEvent ev)
	{
		BuilderCombo cboEditor;
		String strSelectedItem;
		GuiContext gc;
		String defaultHier;
		DimensionMember selectedMember;

		strSelectedItem = null;
		gc = null;
		defaultHier = null;
		cboEditor = null;
		selectedMember = null;

		// m_strCurDimension is set only by MemberEditor, so events before the first edit are
		// ignored.
		if (m_strCurDimension == null)
			return;

		// Get a dimension member editor.
		cboEditor = getDimensionMemberEditor(m_strCurDimension, m_listDimMemberEditors);
		if (cboEditor == null)
			return;

		// Check the contents in the current combo.
		strSelectedItem = cboEditor.isValidDefaultItem(cboEditor.getSelectedItem());

		// If the current selected item is the "more", show a member selection window.
		if (strSelectedItem != null && strSelectedItem.equalsIgnoreCase("more"))
		{
			// Without a builder context, a DefaultGuiContext is built from the panel's own
			// metadata manager and query context.
			if (m_builderContext == null)
			{
				// Create a default GuiContext implementation.
				gc = new DefaultGuiContext();

				// Set the metadata manager and query context to the DefaultGuiContext object.
				gc.setMetadataManager(m_metadataManager);
				gc.setQueryContext(m_queryContext);

			}
			else
			{
				gc = m_builderContext;
			}

			// Any exception leaves selectedMember null, which resets the combo to index 0 below.
			try
			{
				defaultHier = DataUtils.getDefaultHierarchy(gc.getMetadataManager(), m_strCurDimension);
				Vector levels = (new Utils()).getAdjustedLevels(m_metadataManager, defaultHier);

				if (m_builderContext==null)
				{
					selectedMember = Utils.showMemberListDialog(gc, m_strCurDimension, defaultHier,levels, null, m_displayLabelType,null,null,m_container,null,null, true);
				}
				else
				{
					// The dialog owner follows the container's type. Other containers use the
					// overload without an owner.
					if (m_builderContext.getContainer() instanceof Dialog)
					{
						selectedMember = Utils.showMemberListDialog((Dialog)m_builderContext.getContainer(), gc, m_strCurDimension, defaultHier ,levels, null, m_displayLabelType,null,null,m_container,null,null, true);
					}
					else if (m_builderContext.getContainer() instanceof Frame)
					{
						selectedMember = Utils.showMemberListDialog((Frame)m_builderContext.getContainer(), gc, m_strCurDimension, defaultHier , levels,null, m_displayLabelType,null,null,m_container,null,null, true);
					}
					else
					{
						selectedMember = Utils.showMemberListDialog(gc, m_strCurDimension, defaultHier,levels,null, m_displayLabelType,null,null,m_container,null,null, true);
					}
				}
			}
			catch (Exception e)
			{
			}

			// Check if a member is selected from the member list dialog.
			if (selectedMember != null)
			{
				// replace "more" with the selected dimension member caption.
				cboEditor.replaceNonStickyItem(selectedMember, m_dimMemberEditorListener);
	      // Set up the selected member to the combo.
	      cboEditor.setSelectedItem(selectedMember);

			}
			else
			{
	      // Restore to the default index "0";
	      cboEditor.setSelectedIndex(0);
			}
			return;
		}
	}

	/**
	* MemberEditor Class.
	*/
	private class MemberEditor extends DefaultCellEditor
	{
		public MemberEditor(JComboBox combo)
		{
			super(combo);
		}

		/**
		 * Return the dimension member editor of the dimension at the given row.
		 * @param row The row being edited.
		 * @return The dimension member editor, or null if there is none.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
		{
			// Obtain the dimension name associated with the specified row.
			String strDimension = getDimensionAtRow(row);
			if (strDimension == null)
				return null;

			// Obtain the dimension member editor(combo ui component).
			BuilderCombo cboEditor = getDimensionMemberEditor(strDimension, m_listDimMemberEditors);
			if (cboEditor == null)
				return null;

			// Remove the previously registered action listener.
			cboEditor.removeActionListener(delegate);
			// delegate is the inherited DefaultCellEditor field. Replacing it makes
			// getCellEditorValue and setValue act on this row's combo rather than the combo given
			// to the constructor.
			delegate = new EditorDelegate()
			{
				// Called when the combo fires an action.
				public void actionPerformed(ActionEvent e)
				{
					// The panel handles the event first, so a "more" choice is swapped for the
					// dialog's member before super.actionPerformed stops editing and reads the
					// combo's value.
					processDimMemberEditorEvent(e);
					super.actionPerformed(e);
				}

				// Return the "selected" caption.
				public Object getCellEditorValue()
				{
					Object obj;

					obj = null;

					obj = cboEditor.getSelectedItem();
					return obj;
				}

				// Set the value to the combo field.
				public void setValue(Object value)
				{
					// put the new data into the combo.
					cboEditor.setSelectedItem(value);
				}
				};

				// add a new listener to the combo.
				cboEditor.addActionListener(delegate);

				// set a current selected member of the combo.
				if (value != null)
					cboEditor.setSelectedItem(value);

				cboEditor.requestFocus();

				// set current dimension caption.
				m_strCurDimension = strDimension;

				// Record the dimension being edited so processDimMemberEditorEvent can find this
				// same combo when it fires.
				return cboEditor;
		}
	}

	/**
	* DimMemberEditorListener Class.
	*/
	private class DimMemberEditorListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
		}
	}

	/**
	* DimMemberEditorMapEntry Class.
	*/
	private class DimMemberEditorMapEntry
	{
		public DimMemberEditorMapEntry(String strDimensionName, BuilderCombo combo)
		{
			m_dimensionName = strDimensionName;
			m_cboDimensionMember = combo;
		}

		/**
		* Get the dimension name associated with this entry.
		* @return The dimension name.
		*/
		public String getDimensionName()
		{
			return m_dimensionName;
		}

		/**
		* Get the dimension member editor.
		* @return The dimension member editor.
		*/
		public BuilderCombo getDimensionMemberEditor()
		{
			return m_cboDimensionMember;
		}

		// Private data members.
		private BuilderCombo m_cboDimensionMember = null;
		private String m_dimensionName = null;
	}

	/**
	* QdrTableKeyEditAction Class.
	*/
	private class QdrTableKeyEditAction implements ActionListener
	{
		/**
		* Turn on an editor cell when the user hits the key.
		* @param event The user defined event
		*/
		public void actionPerformed(ActionEvent event)
		{
			StandardTable table;
			int anchorRow, anchorCol;
			Component editorComp;

			table = null;
			editorComp = null;
			anchorRow = anchorCol = -1;

			// Obtain the UI table.
			table = getTable();

			if (table == null)
				return;

			// Obtain the selected row and column.
			anchorRow = table.getSelectionModel().getAnchorSelectionIndex();
			// Either anchor may be -1 when nothing is selected. editCellAt then refuses the edit,
			// and focus goes back to the table.
			anchorCol = table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();

			// Start editing the anchor cell.
			table.editCellAt(anchorRow, anchorCol);

			// Set the current focus entry.
			editorComp = table.getEditorComponent();

			if (editorComp != null)
			{
				editorComp.requestFocus();
			}
			else
			{
				table.requestFocus();
			}
		}
	}

	/**
	* QDRTableModel Class.
	*/
	private class QDRTableModel extends AbstractTableModel
	{
		private Object[][] m_qdrTableData = null;

		/**
		* Create a data model.
		*/
		public QDRTableModel()
		{
			m_qdrTableData = null;
		}

	  /**
	   * Build the table data from the QDR.
	   * @return True(if the item retrieval was successful); False(otherwise).
	   */
	  public boolean updateData() throws MetadataManagerException
	  {
			int i;
			String strDim, strHier, strLevel, strMeasureDim;
			DimensionMember dimMember, dimMemberEntire;
			OlapQDRMember qdrMember;

			i = -1;
			strDim = strHier = strLevel = strMeasureDim = null;
			dimMember = dimMemberEntire = null;
			qdrMember = null;

			// Obtain a QDR from the data object.
			if (m_qdr == null)
			return false;

			// get the measure dimension name.
			strMeasureDim = m_qdr.getMeasureDim();

			// The measure dimension is required, because it is the one dimension never shown as a
			// row.
			if (strMeasureDim == null || strMeasureDim.length() == 0)
				return false;

			// pre-process the QDR.  This will replace the dimension member in case the QDR
			// has only one dimension member for the "MeasuresDim".
			if (preProcessQdr(m_qdr) == false)
				return false;

			// Create the list of dimensions excluding "MeasureDim".
			if (m_listDimensions == null)
				m_listDimensions = new Vector();

			// Remove all elements of the list first.
			if (m_listDimensions.size() > 0)
				m_listDimensions.removeAllElements();

			// Remove all elements from m_listDimMemberEditors.
			if (m_listDimMemberEditors.size() > 0)
				m_listDimMemberEditors.removeAllElements();

			// Get dimenions of the QDR.
			Enumeration enumDims = m_qdr.getDimensions();
			while(enumDims.hasMoreElements())
			{
				strDim = (String)enumDims.nextElement();

				// The measure dimension is dropped case-insensitively, but the filter list is
				// checked with Vector.contains, which compares names exactly.
				if (strDim != null && strDim.length() != 0 && strDim.equalsIgnoreCase(strMeasureDim) == false)
				{
					// If any filter dimensions exist, remove those from the dimension list.
					if (m_listFilterDimensions == null || m_listFilterDimensions.size() <= 0 || m_listFilterDimensions.contains(strDim) == false)
						m_listDimensions.addElement(strDim);
				}
			}

			// Check if there are any dimensions to display within the dialog box.
			if (m_listDimensions.size() == 0)
			{
				// A null list makes getRowCount return 0 and getDimensionAtRow return null.
				m_listDimensions = null;
				return false;
			}

			// Initialize the QDR data which will shown in the table UI component.
			m_qdrTableData = new Object[m_listDimensions.size()][m_listColumnInfo.size()];

			// A row whose label, QDR member or editor cannot be obtained stays null in
			// m_qdrTableData. getValueAt then yields null for it, and updateQDR skips it.
			for (i = 0; i < m_listDimensions.size(); i++)
			{
				// Obtain a dimension.
				strDim = (String)m_listDimensions.elementAt(i);

				// Get the dimension label from the metadata manager.
				dimMember = DataUtils.getDimensionLabel(m_metadataManager, "dimName", m_displayLabelType, strDim);

				if (dimMember == null)
					continue;

				// Obtain a dimension member list associated with the dimension.
				qdrMember = (OlapQDRMember)m_qdr.getDimMember(strDim);

				if (qdrMember == null)
					continue;

				// Type 0 holds one member, whose data as a string is passed as strLevel to look up
				// its label. Type 1 means each member and puts nothing extra into the combo.
				if (qdrMember.getType() == 0)
				{
					// get the default hierarchy associated with the dimension.
					strHier = DataUtils.getDefaultHierarchy(m_metadataManager, strDim);

					// Now, get a dimension member.
					strLevel = null;
					Object oData = qdrMember.getData();
					if (oData != null)
					strLevel = oData.toString();

					// dimMember which will be set up in the dimension member combo.
					dimMemberEntire = DataUtils.getDimensionMemberLabel(m_queryContext, "dimName", m_displayLabelType, strDim, strHier, strLevel);
				}
				else if (qdrMember.getType() == 1)
				{
					// use "Each Dimension Member" as the dimMember.
					dimMemberEntire = null;
				}

				if (createDimensionMemberEditor(dimMember, dimMemberEntire) == false)
					continue;

				// Get the selected dimension member already set up in the combo.
				DimensionMember newDimMember = getSelectedDimensionMember(strDim);

				// the selected dimension member will be set to the dimension member column.
				if (newDimMember != null)
				{
					m_qdrTableData[i][0] = dimMember.toString();
					m_qdrTableData[i][1] = newDimMember;
				}
			}

			// Return successfully.
			return true;
	  }

	  /**
	   * Return the class of the value in the first row of the column.
	   * @return The class of the value in the first row of the column.
	   */
	  public Class getColumnClass(int i)
	  {
			Class oClass = null;
			Object value = null;

			// The class is taken from row 0, so this returns null when that cell is empty.
			value = getValueAt(0, i);

			if (value != null)
			{
				oClass = value.getClass();
			}

			return oClass;
	  }

	  /**
	   * Return the number of the columns which this table is showing.
	   * @return The number of table grid columns.
	   */
	  public int getColumnCount()
	  {
			return m_listColumnInfo.size();
	  }

	  /**
	   * Return the name of the column heading.
	   * @return The name of the column heading.
	   */
	  public String getColumnName(int i)
	  {
			ColumnInfo ci = null;

			// Obtain the nth ColumnInfo object.
			ci = getColumnInfoAt(i);

			if (ci == null)
				return null;

			// Return the associate column caption.
			return ci.getHeaderTitle();
	  }

	  /**
	   * Return the number of the row which this table is showing.
	   * @return The number of table grid rows.
	   */
	  public int getRowCount()
	  {
			if (m_listDimensions != null)
				return m_listDimensions.size();
			else
				return 0;
	  }

	  /**
	   * Return the caption at row rowIndex and in column columnIndex.
	   * @return The caption at row rowIndex and in column columnIndex.
	   */
	  public Object getValueAt(int rowIndex, int columnIndex)
	  {
			if (m_qdrTableData != null)
				return m_qdrTableData[rowIndex][columnIndex];
			else
				return null;
	  }

	  /**
	   * Return true if the cell(rowIndex, columnIndex) is editable.
	   * @return True(if the cell(rowIndex, columnIndex) is editable); False(otherwise).
	   */
	  public boolean isCellEditable(int rowIndex, int columnIndex)
	  {
			if (m_listDimensions != null && rowIndex < m_listDimensions.size() && columnIndex == MEMBER_COLUMN)
				return true;
			else
				return false;
	  }

	  /**
	   * Set the value at row rowIndex and in column columnIndex.
	   * @param value The data to be set up.
	   * @param rowIndex The specified row number in the table grid.
	   * @param columnIndex The specified column number in the table grid.
	   */
	  public void setValueAt(Object value, int rowIndex, int columnIndex)
	  {
			String dim;

			dim = null;

			// A non-DimensionMember value, such as the "more" string, is ignored, so the cell
			// keeps its previous member.
			if (value == null || value instanceof DimensionMember == false)
				return;

			if (m_listDimensions != null)
			{
				if (rowIndex < m_listDimensions.size() && columnIndex == MEMBER_COLUMN)
				{
					// Get the associated dimension at rowIndex.
					dim = (String)m_listDimensions.elementAt(rowIndex);

					// Put the new data into the UI table.
					m_qdrTableData[rowIndex][1] = value;
				}
			}
	  }

		/**
		* Returns a dimension member associated with a specified dimension name.
		* @param strDim The specified dimension name.
		* @return The associated dimension member.
		*/
		protected DimensionMember getSelectedDimensionMember(String strDim)
		{
			BuilderCombo cboEditor;
			DimensionMember selectedMember;
			Object obj;

			cboEditor = null;
			selectedMember = null;
			obj = null;

			cboEditor = getDimensionMemberEditor(strDim, m_listDimMemberEditors);

			if (cboEditor == null)
				return null;

			// Get the selected member.
			obj = cboEditor.getSelectedItem();

			if (obj != null && obj instanceof DimensionMember)
				selectedMember = (DimensionMember)obj;
			else
				selectedMember = null;

			return selectedMember;
		}

		/**
		* Pre-Process the QDR.  This will replace the dimension member in case the QDR
		* has only one dimension member for the "MeasuresDim".
		* @param qdr The associated QDR.
		* @return True(if the successful: Also, qdr can be updated.); false(otherwise).
		*/
		protected boolean preProcessQdr(OlapQDR qdr)
		{
			String strMeasureDim, strMeasure;
			OlapQDRMember measureDimMember;
			OlapQDR qdrRecommended;
			QueryAccess qa;
			String elem;

			strMeasureDim = strMeasure = null;
			measureDimMember = null;
			qdrRecommended = null;
			qa = null;
			elem = null;

			if (qdr == null)
				return false;

			// Get the "Measure Dimension" name.
	  	strMeasureDim = qdr.getMeasureDim();

	 		if (strMeasureDim == null)
				return false;

			// get the member associated with "Measure Dimension"
	  	measureDimMember = (OlapQDRMember)qdr.getDimMember(strMeasureDim);

			// Check if "Measure Dimension" only contains one member
			if (qdr.size() == 1 && measureDimMember != null)
			{
				// This runs only when the measure dimension is the QDR's sole dimension. The
				// measure's own QDR from QueryAccess then replaces it, so the user gets rows for
				// that measure's dimensions instead of an empty table.
				strMeasure = measureDimMember.toString();

				qa = m_queryContext.createQueryAccess();
				if (qa != null)
				{
					// Get a measure's associated QDR.
					qdrRecommended = qa.getQDR(strMeasure, null, "dimName");

					// Release the QueryAccess as soon as the QDR has been fetched, whether or not
					// one came back.
					qa.release();
				}

				// Check if an associated QDR exists for the measure.
				if (qdrRecommended == null)
					return false;

				// get the measure dimension name.
	      strMeasureDim = qdrRecommended.getMeasureDim();

				// Get dimenions of the recommended QDR.
				Enumeration enumDims = qdrRecommended.getDimensions();
				while (enumDims.hasMoreElements())
				{
					elem = (String)enumDims.nextElement();
	      	if (elem != null)
	      	{
	        	if (strMeasureDim == null || elem.equalsIgnoreCase(strMeasureDim) == false)
	        	{
	            		// Each non-measure dimension of the recommended QDR is set to type 1,
	            		// meaning each member. The setQDR call below clones the result into m_qdr.
	            		// updateData reads m_qdr again after this returns, so it sees the
	            		// replacement, not the QDR passed in here.
	            		qdrRecommended.addDimMemberPair(elem, new OlapQDRMember(1));
	        	}
	      	}
				}

				// Now, update "qdr".  (This will update the QDRTableModel.qdr)
				setQDR(qdrRecommended);
			}

			// Return successfully.
			return true;
	  }
	}

	// Public data members.
	public static final int DIMENSION_COLUMN = 0;
	public static final int MEMBER_COLUMN	= 1;

	// Private data members.
	protected Component m_container = null;
	protected MetadataManager m_metadataManager = null;

	private DimMemberEditorListener m_dimMemberEditorListener = new DimMemberEditorListener();

	/**
	 * By default the combo shows two members before "more".
	 */
	protected int m_nEditorItemCount = DEFAULT_EDITOR_COUNT;
	protected OlapQDR m_qdr = null;
	protected QueryContext m_queryContext = null;
	protected String m_strCurDimension = null;
	/**
	 * This is the label type used for captions until setDisplayLabelType changes it.
	 */
	protected String m_displayLabelType = "dimMediumName";
	protected Vector m_listDimensions = null;
	protected Vector m_listFilterDimensions = null;
	private Vector m_listDimMemberEditors = new Vector();
	private boolean m_bQDRvaries = true;
	private BuilderContext m_builderContext = null;

	// Static data members.
	protected static final int DEFAULT_EDITOR_COUNT = 2;
	/**
	 * This sentinel member ID stands for each dimension member.
	 */
	protected static final String DIMMEMBER_EACH = "EachDimensionMember";
}
