/*
 * Shows the naming formats of a list of calcs in an editable tree table and writes the edits back.
 * setCalcList or setSelectedCalcs rebuilds the table: the chosen calcs are turned into XML and
 * loaded through TreeLoaderXML with an added preview column. Each row's preview in column 2 is
 * computed from its format string in column 1 by the parent dialog, and is recomputed whenever
 * column 1 is edited. Rows map back to their Calc through the loader's node path, resolved against
 * calcList. save() binds the table's XML and copies the name formats into calcList, and
 * save(String) then also writes the result to a UTF-8 XML file.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcList;
import oracle.olap.app.calcfactory.calclist.CalcNameFormat;
import oracle.olap.app.calcfactory.stringexpr.NameSyntaxParseException;
import oracle.olap.app.tree.loader.TreeLoaderXML;
import oracle.olap.app.tree.model.DefaultNode;
import oracle.olap.app.tree.model.NodeXMLData;
import oracle.olap.app.tree.model.TreeTable;
import oracle.olap.app.tree.view.JTreeTable;
import oracle.olap.app.tree.view.JTreeTableToolTipManager;
import oracle.olap.app.tree.view.TreeTableModelAdapter;

/**
 * The naming panel class.
 */

public class NamingPanel extends JPanel implements JTreeTableToolTipManager
{
	/**
	 * Kept so useDefaultNameTemplate can return to it after another list has replaced calcList.
	 */
	private CalcList        defaultCalcList;
	/**
	 * The list currently shown; rows are resolved against it, and save() writes name formats into
	 * it.
	 */
	private CalcList        calcList;
	/**
	 * Read after each XML bind during saving; apart from the restore in save(String), addCalcList
	 * is the only member that assigns it.
	 */
	private CalcList        nameCalcList;
	/**
	 * Rebuilt on every table setup; supplies the node paths for rows and regenerates the XML on
	 * save.
	 */
	private TreeLoaderXML   treeLoaderXML;
	private JTreeTable      namingTreeTable;
	private CalcFactoryDialog calcFactoryDialog;
	private List<String>    selectedCalcs; // null to include all
	
	/**
	 * Package name passed to the XML bind in save().
	 */
	private final static String cpackage = "oracle.olap.app.calcfactory.calclist";

	/**
	 * Naming panel constructor.
	 *
	 * @param calcFactoryDialog The parent calcfactory dialog.
	 *
	 * @throws java.lang.Exception on error
	 */
	public NamingPanel(CalcFactoryDialog calcFactoryDialog) throws Exception
	{
		setName("NamingPanel");
		this.calcFactoryDialog = calcFactoryDialog;
		namingTreeTable = new JTreeTable();
		// Tooltips come from getCellToolTipValue in this class.
		namingTreeTable.setToolTipManager(this);
		addUI();
	}

	/**
	 * Use a default template.
	 */
	public void useDefaultNameTemplate()
	{
		try {
			// A null default list fails inside setupNamingTreeTable; the exception is only printed
			// here.
			setCalcList(defaultCalcList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set the calc list to use as the default 
	 * if one isn't set by loading a naming file.
	 *
	 * @param defaultCalcList The default calc list.
	 * @throws java.lang.Exception on error
	 */
	public void setDefaultCalcList(CalcList defaultCalcList) throws Exception {
		this.defaultCalcList = defaultCalcList;
		setCalcList(defaultCalcList);
	}

	/**
	 * Set the list of calcs to display in the panel.
	 *
	 * @param selectedCalcs A list of the calc names to display, or an empty list to display all calcs.
	 * @throws java.lang.Exception on error
	 */
	public void setSelectedCalcs(List<String> selectedCalcs) throws Exception {
		// A null argument throws here rather than meaning all calcs; an empty list maps to null,
		// the marker for no filtering. calcList must already be set, or the rebuild throws.
		if (selectedCalcs.size() != 0)
			this.selectedCalcs = selectedCalcs;
		else
			this.selectedCalcs = null;
		setupNamingTreeTable();
	}
	
	/**
	 * Set a calc list to display.
	 *
	 * @param calcList The calc list.
	 * @throws java.lang.Exception on error
	 */
	public void setCalcList(CalcList calcList) throws Exception {
		this.calcList = calcList;
		setupNamingTreeTable();
	}

	private void setupNamingTreeTable() throws Exception {
		// Builds a filtered copy in calcList order, matching names without regard to case; a name
		// listed twice in selectedCalcs adds its calc twice.
		CalcList calcList2 = new CalcList();
		for (Calc calc : calcList.getCalcs()) {
			if (selectedCalcs != null) {
				for (String selectedCalcName : selectedCalcs) {
					if (calc.getName().equalsIgnoreCase(selectedCalcName)) {
						calcList2.addCalc(calc);
					}
				}
			} else {
				calcList2.addCalc(calc);
			}
		}

		String xml = calcList2.toXML(true, false);
		// The tree's shape comes from the calcnameedit.xml resource loaded next to this class.
		treeLoaderXML = new TreeLoaderXML(xml, NamingPanel.class, "calcnameedit.xml");
		String colName = calcFactoryDialog.getResourceString("CALCFACTORY.NAMING.COL.PREVIEW");
		// The added column becomes index 2, the preview column that setGeneratedName fills.
		treeLoaderXML.addColumn(colName);
		TreeTable treeTable = (TreeTable) treeLoaderXML.getTree();
		namingTreeTable.setModel(treeTable);
		// Expanding first turns every node into a row, so the loop below computes a preview for
		// each one.
		namingTreeTable.expandAll(true);
		int rc = namingTreeTable.getRowCount();
		for (int i = 0; i < rc; i++) {
			setGeneratedName(i);
}
		namingTreeTable.getColumnModel().getColumn(0).setPreferredWidth(250);
		namingTreeTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		namingTreeTable.getColumnModel().getColumn(2).setPreferredWidth(125);
		// Only updates to column 1 recompute the preview; the update that setGeneratedName fires
		// for column 2 doesn't match, so it can't trigger itself.
		namingTreeTable.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				if (e.getColumn() == 1 && e.getType() == TableModelEvent.UPDATE) {
					int r = e.getFirstRow();
					setGeneratedName(r);
				}
			}
		});
	}

	/**
	 * Stores the preview at index 2 of the node's data and fires a cell update so the view
	 * repaints; if the model isn't a TreeTableModelAdapter or the node holds no NodeXMLData,
	 * nothing changes.
	 */
	private void setGeneratedName(int r) {
		String newName = getGeneratedName(r);
		if (namingTreeTable.getModel() instanceof TreeTableModelAdapter) {
			TreeTableModelAdapter adapter =
				(TreeTableModelAdapter) namingTreeTable.getModel();
			Object obj = adapter.nodeForRow(r);
			if (obj instanceof DefaultNode) {
				DefaultNode node = (DefaultNode) obj;
				Object o = node.getUserObject();
				if (o instanceof NodeXMLData) {
					((NodeXMLData) o).setData(2, newName);
					adapter.fireTableCellUpdated(r, 2);
					}
				}
			}
		}
	
	/**
	 * Turns the first element of the row's node path into an object within calcList. Returns null
	 * when column 1 is empty, when the path doesn't resolve to a Calc, or when resolving throws.
	 */
	Calc getCalc(int r) {
		Object o = namingTreeTable.getModel().getValueAt(r, 1);
		if (o == null)
			return null;
		o.toString();
		if (namingTreeTable.getModel() instanceof TreeTableModelAdapter) {
			TreeTableModelAdapter adapter =
				(TreeTableModelAdapter) namingTreeTable.getModel();
			Object obj = adapter.nodeForRow(r);
			if (obj instanceof DefaultNode) {
				DefaultNode node = (DefaultNode) obj;
				List path = treeLoaderXML.getNodePath(node);
				try {
					Object calcObj = null;
					String s = (String) path.get(0);
					calcObj = JavaXMLBind.PathToObject(calcList, s);
					if (calcObj instanceof Calc) {
						return (Calc) calcObj;
					}
				} catch (Exception el) {
					el.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Column 0 text wins when present. Otherwise the rule name is the last slash-separated part
	 * before "=" in the second path element, so "a/b/c=x" gives "c".
	 */
	String getCalcRuleName(int r) {
		Object o;
		o = namingTreeTable.getModel().getValueAt(r, 1);
		String ruleName = (String) namingTreeTable.getModel().getValueAt(r, 0);
		if (ruleName != null)
			return ruleName;
		if (o == null)
			return null;
		o.toString();
		if (namingTreeTable.getModel() instanceof TreeTableModelAdapter) {
			TreeTableModelAdapter adapter =
				(TreeTableModelAdapter) namingTreeTable.getModel();
			Object obj = adapter.nodeForRow(r);
			if (obj instanceof DefaultNode) {
				DefaultNode node = (DefaultNode) obj;
				List path = treeLoaderXML.getNodePath(node);
				try {
					Object calcObj = null;
					String s = (String) path.get(0);
					calcObj = JavaXMLBind.PathToObject(calcList, s);
					if (calcObj instanceof Calc) {
						Calc calc = (Calc) calcObj;
						String [] nodeComps = ((String) path.get(1)).split("=")[0].split("/");
						String comp = "";
						if (nodeComps.length > 0)
							comp = nodeComps[nodeComps.length - 1];
						else
							return null;
						return comp;
					}
				} catch (Exception el) {
					el.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Computes the preview: the format text in column 1 is registered with the dialog as the
	 * naming rule for the row's calc and component, and the dialog then produces the name. An
	 * empty cell gives "".
	 */
	private String getGeneratedName(int r) {
		Object o = namingTreeTable.getModel().getValueAt(r, 1);
		if (o == null)
			return "";
		String s = o.toString();
		if (namingTreeTable.getModel() instanceof TreeTableModelAdapter) {
			TreeTableModelAdapter adapter = (TreeTableModelAdapter)namingTreeTable.getModel();
			Object obj = adapter.nodeForRow(r);
            if (obj instanceof DefaultNode) {
                DefaultNode node = (DefaultNode)obj;
                List path = treeLoaderXML.getNodePath(node);
                try {
                	Object oNC = null;
                	Calc calc = null;
                	String s1 = (String)path.get(0);
                	oNC = JavaXMLBind.PathToObject(calcList, s1);
                	// If the path doesn't resolve to a Calc, calc stays null and is still passed
                	// to the dialog.
                	if (oNC instanceof Calc)
                		calc = (Calc)oNC;
                	String [] nodeComps = ((String)path.get(1)).split("=")[0].split("/");
                	String comp = "";
                	if (nodeComps.length > 0)
                		comp = nodeComps [nodeComps.length - 1];
                	// A row whose path yields no component name gets an empty preview.
                	if (comp.length() <= 0)
                		return "";
                	// Registering the rule before asking for the name makes the preview reflect
                	// the text just entered.
                	calcFactoryDialog.setNamingRule(calc, comp, s);
                	return calcFactoryDialog.getGeneratedName(calc, comp);
                } catch (NameSyntaxParseException pe) {
                	return calcFactoryDialog.getResourceString("CALCFACTORY.INVALID.SYNTAX");
                } catch (Exception e1) {
                }
		    }
        }
		return "";
	}
	
	/**
	 * Define the CalcList to use when saving if none had been loaded when the naming become visible.
	 * @param calcList the calc list to use when saving
	 */
	public void addCalcList(CalcList calcList) {
		nameCalcList = calcList;
	}

	/**
	 * Save the naming elements.
	 *
	 * @context This function saves the naming elements.
	 *
     * @input @name fileName @desc A pointer to the filename that is written. 
     * @input @type String
	 *
	 * @return <code>true</code> if successful; <code>false</code> otherwise.
	 */
	public boolean save(String fileName)
	{
		// The in-memory save runs first so calcList holds the edited formats; if it fails, nothing
		// is written.
		if (!save())
			return false;
		StringBuffer xml = new StringBuffer(treeLoaderXML.generateXML());
		try {
			// HACK: modify name space records to use the old space
			CalcList oldList = nameCalcList;
			// The result of this second bind is read back from nameCalcList, given comments and
			// serialized as the file content. The earlier nameCalcList is then restored so state
			// stays as save() left it. If the bind itself throws, the raw table XML is written
			// instead.
			JavaXMLBind.BindToJavaStr(xml.toString(), CalcFactoryDialog.NAME_PACKAGE_NAME, this);
			CalcList newList = nameCalcList;
			calcFactoryDialog.setComments(newList);
			xml.setLength(0);
			xml.append(newList.toXML());
			nameCalcList = oldList;
		} catch (Exception epkg) {
			epkg.printStackTrace();
		}
		// With a null file name nothing is written, and true is returned after the in-memory save.
		if (fileName != null) {
		 try {
			// Example: "names" becomes "names.XML" at the first test; the second test then finds
			// ".xml" in lower case and adds nothing. "a.xml" is left unchanged.
			if (fileName.toUpperCase().equals(fileName.toUpperCase()) && !fileName.toUpperCase().endsWith(".XML"))
				fileName += ".XML";
			if (fileName.toLowerCase().equals(fileName.toLowerCase()) && !fileName.toLowerCase().endsWith(".xml"))
				fileName += ".xml";
			FileOutputStream fileOutputStream = new FileOutputStream(fileName);
			OutputStreamWriter streamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
			BufferedWriter outfile = new BufferedWriter(streamWriter);
            // The declaration names UTF-8, matching the writer's encoding.
            outfile.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
			outfile.write(xml.toString());
			outfile.close();
			streamWriter.close();
			fileOutputStream.close();
		 } catch (IOException e) {
			 e.printStackTrace();
			 // On a write error the user sees the file name and the error message, and false is
			 // returned.
			 JOptionPane.showMessageDialog(this,
				 calcFactoryDialog.getResourceString("CALCFACTORY.NAMING.UNABLE.TO.SAVE.FILE.MSG", 
						 fileName, e.getMessage()),
						 calcFactoryDialog.getResourceString("CALCFACTORY.TEMPLATE.FILEDLG.TITLE"), 
						 JOptionPane.ERROR_MESSAGE);
			 return false;
		 }
		}
		return true;	
	}
	/**
	 * Save the naming elements.
	 *
	 * @operation This function saves the naming elements.
	 *
	 * @return <code>true</code> if successful; <code>false</code> otherwise.
	 */
	public boolean save()
	{
		// Commits any edit still open in a cell so that the generated XML includes it.
		TableCellEditor editor = namingTreeTable.getCellEditor();
		if (editor != null)
			editor.stopCellEditing();
		String s = treeLoaderXML.generateXML();
		try {
			// The loop below reads nameCalcList, so that field must be set by this bind or by an
			// earlier addCalcList call, or the loop throws; a bind failure returns false before
			// calcList changes.
			JavaXMLBind.BindToJavaStr(s, cpackage, this);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// Walk thru the calclist and save the name format to the in memory calclist.
		for (Calc newCalc : nameCalcList.getCalcs()) {
			String calcName = newCalc.getName();
			CalcNameFormat calcNameFormat = newCalc.getCalcNameFormat();
			String generator = calcNameFormat.getName();
			String description = calcNameFormat.getDescription();
			String longest = calcNameFormat.getLongDescription();
			String shortDesc = calcNameFormat.getShortDescription();
			for (Calc c : calcList.getCalcs()) {
				if (c.getName().equals(calcName)) {
					CalcNameFormat fmt = c.getCalcNameFormat();
					fmt.setName(generator);
					fmt.setLongDescription(longest);
					fmt.setDescription(description);
					fmt.setShortDescription(shortDesc);
				}
			}
		}
		return true;
	}
		/**
	 * Add the UI to the panel.
	 */
	private void addUI()
	{
		//
		// Build GUI
		// Using GridBagLayout
		//
		setLayout(new GridBagLayout()); 
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The settings in effect are fill BOTH in row 1 with full weights, so the scroller takes
		// all the panel's space.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.gridy++;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridwidth = 3;

        JScrollPane scroller = new JScrollPane();
		scroller.getViewport().add(namingTreeTable, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED,
								 ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.add(scroller, gridBagConstraints);
		// Column 1 cells are drawn bold on rows whose column 0 text ends with "calc/name",
		// ignoring case.
		namingTreeTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
											   boolean hasFocus, int row, int column) {
				Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
																  row, column);
				if (column == 1) {
					Object o1 = table.getModel().getValueAt(row, 0);
					if (o1 instanceof String) {
						String ostr = (String) o1;
						if (ostr.toLowerCase().endsWith("calc/name")) {
							Font f = c.getFont();
							Font f1 = f.deriveFont(Font.BOLD);
							c.setFont(f1);
						}
					}
				}
				return c;
			}
		});
		namingTreeTable.setDefaultEditor(Object.class, new MyTableCellEditor(calcFactoryDialog));

	}

	/**
	 * Column 0 never gets a tooltip; other cells show their value as text, or no tooltip when the
	 * value is null.
	 */
	public String getCellToolTipValue(JTreeTable table, int column, int row) {
		String tip = null;
		if (column > 0) {
			Object o = table.getValueAt(row, column);
			if (o != null)
				tip = o.toString();
		}
		return tip;
	}


	/**
	 * Edits cells with a text field and a "..." button; getCellEditorValue hands the field text to
	 * the table when editing stops.
	 */
	class MyTableCellEditor extends AbstractCellEditor implements TableCellEditor {
		private MyTableCellEditorComponent component;
	
		public MyTableCellEditor(CalcFactoryDialog calcFactoryDialog) {
			component = new MyTableCellEditorComponent(calcFactoryDialog);
		}
	
		public Component getTableCellEditorComponent(JTable table, Object o, boolean isSelected, int row, int column) {
			// Cell values are cast to String, so a value of another type throws here.
			String s = (String) o;
			component.setText(s);
			component.setRow(row);
	
			return component;
		}
	
		public Object getCellEditorValue() {
			return component.getText();
		}
	
		public boolean isCellEditable(EventObject eo) {
			if (eo instanceof MouseEvent) {
				// A mouse event needs a double click to start editing; other events, such as key
				// presses, start it at once.
				return ((MouseEvent) eo).getClickCount() >= 2;
			}
			return true;
		}
	}
	
	/**
	 * Remembers the row and the value that editing started with, so the button can open the rule
	 * editor for that row.
	 */
	class MyTableCellEditorComponent extends JPanel {
		private int row;
		private JTextField textField;
		private JButton editorButton;
		private String origValue;
		private CalcFactoryDialog parentDialog;
	
		public MyTableCellEditorComponent(CalcFactoryDialog parentDialog) {
			this.parentDialog = parentDialog;
			textField = new JTextField();
			editorButton = new JButton("...");
			jbInit();
		}
	
		public void setRow(int r) {
			row = r;
		}
	
		public String getText() {
			return textField.getText();
		}
	
		public void setText(String s) {
			origValue = s;
			textField.setText(s);
		}
	
		private void jbInit() {
			setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
	
			gbc.gridheight = 1;
			gbc.gridy = 0;
			gbc.gridx = GridBagConstraints.RELATIVE;
			gbc.weighty = 1.0;
			gbc.gridwidth = 3;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.weightx = 1.0;
	
			add(textField, gbc);
	
			gbc.gridwidth = 1;
			gbc.weightx = 0.0;
	
			// The text field takes the spare width because its weight is 1, while the button keeps
			// its natural size at the end.
			add(editorButton, gbc);
	
			editorButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean showCheckSyntax = true;
					// The calc and rule name come from the row recorded when editing started.
					Calc calc = getCalc(row);
					String ruleName = getCalcRuleName(row);
					// The rule editor receives the value from when editing started, not text typed
					// into the field since then.
					String formatString = origValue;
					String title = calcFactoryDialog.getResourceString("CALC_FACTORY.DLG.NAMING.EDIT.TITLE");
	
					NamingRuleEditorDialog namingRuleEditorDialog = 
						new NamingRuleEditorDialog(parentDialog, calc, ruleName, title, showCheckSyntax, formatString);
					namingRuleEditorDialog.setVisible(true);
					// Only a confirmed dialog replaces the field text; the table receives it when
					// editing stops.
					if (!namingRuleEditorDialog.isCancel()) {
						String s = namingRuleEditorDialog.getText();
						textField.setText(s);
					}
				}
            });
		}
	}

}
