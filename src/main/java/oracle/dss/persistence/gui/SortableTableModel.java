/*
 * Table and list model that shows the entries of a directory context: a name column holding a
 * DirListNode, then one column per attribute in m_attrsToReturn. refresh clears the rows, runs a
 * BIContext search with the current matching attributes and search controls, and builds one row
 * per result before firing table and list events. Property-change and combo-box events switch the
 * context, depth or filter and then reload through refresh; sortByColumn installs a comparator
 * that lasts for one refresh only, because refresh clears it in its finally block. Displayed rows
 * go through the indexes array. Editing column 0 while the table is editing renames the object in
 * the context and records the old and new names, which callers read and then clear with
 * resetRenamed.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.swing.AbstractListModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BISearchResultsComparator;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.gui.DirTreeNode;
import oracle.dss.bicontext.gui.SortableModel;
import oracle.dss.util.gui.BIExceptionDialog;
import oracle.dss.util.gui.BIJOptionPane;

public class SortableTableModel extends DefaultTableModel
    implements SortableModel, ListModel, PropertyChangeListener,
               ActionListener
{
    //
    // Sorting
    //

    // Maps displayed rows to rows of the underlying data vector
    private int[] indexes;


    //
    // Refresh variables
    //

    private DirContext m_con;
    /**
     * Depth of the listed context; each row's node gets m_depth + 1.
     */
    private int m_depth;
    /**
     * Receives the ListModel listeners and fires list events in step with the table's row changes.
     */
    private ListModelDelegate m_listModelDelegate;
    /**
     * Matching attributes passed to the search; null passes none.
     */
    private Attributes m_attrs;
    /**
     * Attribute IDs for columns 1..n, so column c shows m_attrsToReturn[c - 1].
     */
    private String[] m_attrsToReturn;
    /**
     * Read in setValueAt to tell a user edit, which renames the object, from a plain store.
     */
    private JTable m_table;
    /**
     * Reset after each refresh run with fCompact true.
     */
    private SortHeaderListener m_sortListener;
    private BISearchControls m_controls;
    private String m_oldName;
    private String m_newName;
    /**
     * Set only when a folder is renamed, while m_oldName and m_newName are set for any renamed
     * object.
     */
    private boolean m_isRenamed=false;
    /**
     * True while refresh runs; cleared in its finally block and exposed by isRefreshing.
     */
    private boolean m_isRefresh=false;
    private Locale m_locale;
    private Component m_container;
    private HelpProvider m_provider;
    /**
     * Makes refresh install the lazily created m_scFilter on the search controls.
     */
    private boolean m_nosc=false;
    private oracle.dss.bicontext.BIFilter m_scFilter;


    public SortableTableModel(DirContext con)
    {
        m_con = con;
        m_depth = 0;
        m_attrs = null;
        m_controls = new BISearchControls();

        // Default columns after the name: object type, modification time and modifier, shown as
        // columns 1 to 3.
        m_attrsToReturn = new String[]
            {"object_type",
             "time_date_modified",
             "modified_by"
            };
        m_listModelDelegate = new ListModelDelegate();
    }

    // When set, shortcuts are filtered out of the search results.
    void setNoShortcut(boolean b) {
	m_nosc = b;
    }

    void setDirContext(DirContext ctx)
    {
        m_con = ctx;
        m_depth = 0;
	
        // A null context clears the rows without a search; otherwise refresh reloads with the
        // compacting variant, which also resets the sort header listener.
        if (m_con == null)
        {
            dataVector.removeAllElements();
            m_listModelDelegate.fireIntervalRemoved(this, 0, getSize());
        }
        else
        {
            refresh();
        }
    }

    void setContainer(Component container) {
	m_container = container;
    }

    void setHelpProvider(HelpProvider provider)
    {
        m_provider = provider;
    }

    void setTable(JTable t)
    {
        m_table = t;
    }

    void setSortHeaderListener(SortHeaderListener l)
    {
        m_sortListener = l;
    }

    public boolean isRefreshing() {
	return m_isRefresh;
    }

    boolean isRenamed() { return m_isRenamed; }
    String getOldName() { return m_oldName; }
    String getNewName() { return m_newName; }
    void resetRenamed() { m_isRenamed = false; m_oldName=null; m_newName=null; }

    void setLocale(Locale l)
    {
        m_locale = l;
    }

    Locale getLocale()
    {
        // Falls back to the JVM default locale on first use and keeps it for message bundles and
        // date formats.
        if (m_locale == null)
        {
            m_locale = Locale.getDefault();
        }

        return m_locale;
    }


    //
    // DefaultTableModel
    //

    public boolean isCellEditable(int row, int column)
    {
        // Only the name column is editable, and setValueAt turns that edit into a rename.
        if (column == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public Object getValueAt(int row, int column) {
	int registeredRow = row;
	// getIndexes() also rebuilds the row mapping when the row count has changed, so indexes is
	// current before it is read.
	if ( (getIndexes() != null) && (registeredRow <= indexes.length)) {
	    registeredRow = indexes[row];
	}
	return super.getValueAt(registeredRow, column);
    }


    public void setValueAt(Object oVal, int row, int col)
    {
        // Without an active edit the value is stored at the mapped data row.
        if (!m_table.isEditing()) {
	    int registeredRow = row;
	    if (indexes != null)  {
		registeredRow = indexes[row];
	    }
	    super.setValueAt(oVal, registeredRow, col);
        } else {
            // Editing the name cell renames the object
            String strVal = oVal != null ? oVal.toString() : null;
            DirListNode node = (DirListNode)this.getElementAt(row);
            String oldName = node.getName();
            try
            {
                // A null entry becomes the empty string so it can be compared with the old name.
                if (strVal == null) {
                    strVal = "";
		}
                // An unchanged name skips the rename, but a fresh node is still built and stored
                // below.
                if (!(strVal.equals(oldName)))
                {
                    m_con.rename(oldName, strVal);
                    if (node.isFolder())
                    {
                        m_isRenamed = true;
                    }

                    m_oldName = oldName;
                    m_newName = strVal;
                }
            }
            catch (BINoPermissionException e)
            {
                // A permission failure shows a message and returns, so the cell keeps its old
                // node.
                ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(getLocale());
                BIJOptionPane.showMessageDialog(m_container, 
				      bundle.getString("COMMON.RENAMENOPERM"),
				      bundle.getString("COMMON.RENAME2"),
				      JOptionPane.ERROR_MESSAGE);
                return;
            }
            catch (NamingException ne)
            {
                ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(getLocale());
                BIExceptionDialog d = null;
                // The exception dialog is parented to the container if it is a Frame or Dialog,
                // and has no parent otherwise.
                if (m_container instanceof Frame)
                {
                    d = new BIExceptionDialog((Frame)m_container, ne,
                           bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
                           getLocale());
                }
                else if (m_container instanceof Dialog)
                {
                    d = new BIExceptionDialog((Dialog)m_container, ne,
                           bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
                           getLocale());
                }
                else
                {
                    d = new BIExceptionDialog((Frame)null, ne,
                           bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
                           getLocale());
                }
                d.setHelpProvider(m_provider);
                d.runDialog();
                return;
            }

            // The row gets a new node carrying the new name. An existing search result is renamed
            // in place and reused; otherwise the node is rebuilt from the old node's context,
            // depth, index and icon.
            DirListNode newNode = null;
            SearchResult searchResult = node.getSearchResult();
            if (searchResult != null)
            {
                searchResult.setName(strVal);
                newNode = new DirListNode(searchResult, node.getDepth(), node.getIndex());
            }
            else
            {
                newNode = new DirListNode(node.getDirContext(),
                                          strVal,
                                          node.getDepth(),
                                          node.getIndex(),
                                          node.getIcon());
            }
	    int registeredRow = row;
	    if (indexes != null) {
	        registeredRow = indexes[row];
	    }
            super.setValueAt(newNode, registeredRow, col);
        }
    }


    //
    // SortableModel
    //


    public void sort(Object obj, boolean descending)
    {
        // Only Integer keys are taken as column numbers; any other key is ignored.
        if (obj instanceof Integer)
        {
            sortByColumn(((Integer)obj).intValue(), descending);
        }
    }


    public void sortByColumn(int col, boolean desc)
    {
        if (m_con != null)
        {
            String[] attrIDs = null;
            // Column 0 sorts by object_name. Column c from 1 to the attribute count sorts by
            // m_attrsToReturn[c - 1] with object_name as the tie-breaker, so column 2 with the
            // defaults gives {time_date_modified, object_name}. Higher columns do nothing.
            if (col == 0)
            {
                attrIDs = new String[] { "object_name" };
            }
            else if (col <= m_attrsToReturn.length)
            {
                attrIDs = new String[] { m_attrsToReturn[col - 1],
                                         "object_name" };
            }

            if (attrIDs != null)
            {
                BISearchResultsComparator c = new BISearchResultsComparator(attrIDs, desc, true);
                m_controls.setSortingComparator(c);
                // fCompact is false, so the sort header listener keeps its state; refresh then
                // clears the comparator, so only this reload is sorted.
                refresh(m_con, m_depth, false);
            }
        }
    }


    public int[] getIndexes(Object tree) {
	return getIndexes();
    }

    /**
     * Keeps the mapping when its length matches the row count. If exactly one row was added, it
     * extends the mapping with an identity entry, so [2,0,1] with 4 rows becomes [2,0,1,3]. Any
     * other size gets a fresh identity mapping.
     */
    public int[] getIndexes() {
	int rows = getRowCount();
	if (indexes != null) {
	    if (indexes.length == rows) {
		return indexes;
	    } else if (indexes.length == (rows-1)) {
		// One row was appended: keep the existing mapping and
		// map the new row to itself.
		int[] temp = indexes;
		indexes = new int[rows];
		for (int i=0; i < rows-1; i++) {
		    indexes[i] = temp[i];
		}
		indexes[rows-1]=rows-1;
		return indexes;
	    }
	}
	indexes = new int[rows];
	for (int i=0; i < rows; i++) {
	    indexes[i] = i;
	}
	return indexes;
    }
    



    public void actionPerformed(ActionEvent e)
    {
        // The event source is cast to JComboBox. Only a PersistenceObjectFilter selection changes
        // the matching attributes and controls and reloads.
        JComboBox comboBox = (JComboBox)e.getSource();
        Object filterObj = comboBox.getSelectedItem();

        if (filterObj instanceof PersistenceObjectFilter)
        {
            PersistenceObjectFilter filter = (PersistenceObjectFilter)filterObj;
            setMatchingAttributes(filter.getMatchingAttributes());
            setSearchControls(filter.getSearchControls());
            refresh(m_con, m_depth);
        }
    }


    //
    // PropertyChangeListener methods
    //

    public void propertyChange(PropertyChangeEvent e)
    {
        String property = e.getPropertyName();
        // Directory events carry either a DirListNode, whose own depth is used, or a DirTreeNode,
        // whose tree level is the depth; other values are ignored.
        if (property.equals("DIRECTORY CHANGE") || property.equals("DIRECTORY COMBO CHANGE"))
        {
            Object newValObj = e.getNewValue();
            DirContext dirCtx = null;

            if (newValObj instanceof DirListNode)
            {
                DirListNode newVal = (DirListNode)newValObj;
                dirCtx = newVal.getDirContext();
                m_con = dirCtx;
                m_depth = newVal.getDepth();
                refresh(dirCtx, newVal.getDepth());
            }
            else if (newValObj instanceof DirTreeNode)
            {
                DirTreeNode treeNode = (DirTreeNode)newValObj;
                dirCtx = treeNode.getDirContext();
                m_con = dirCtx;
                m_depth = ((DefaultMutableTreeNode)treeNode).getLevel();
                refresh(dirCtx, ((DefaultMutableTreeNode)treeNode).getLevel());
            }
        }
        else if (property.equals("FILTER CHANGE"))
        {
            // The new value is cast to PersistenceObjectFilter, and its attributes and controls
            // apply from the next refresh.
            PersistenceObjectFilter opf = (PersistenceObjectFilter)e.getNewValue();
            setMatchingAttributes(opf.getMatchingAttributes());
            setSearchControls(opf.getSearchControls());
            refresh(m_con, m_depth);
        }
        else if (property.equals("FULLREFRESH"))
        {
            refresh(m_con, m_depth);
        }
        else if (property.equals("DELETE") || property.equals("REFRESH"))
        {
            refresh(m_con, m_depth);
        }
    }


    public void setMatchingAttributes(Attributes attrs)
    {
        m_attrs = attrs;
    }


    public void setSearchControls(SearchControls controls)
    {
        // Null restores default controls; any other value is cast to BISearchControls.
        if (controls == null)
        {
            m_controls = new BISearchControls();
        }
        else
        {
            m_controls = (BISearchControls)controls;
        }
    }


    public void setReturningAttributes(String[] attrs)
    {
        // Changes both the columns filled by the next refresh and the column-to-attribute mapping
        // in sortByColumn.
        m_attrsToReturn = attrs;
    }


    public void fireTableStructureChanged()
    {
        super.fireTableStructureChanged();
    }


    public void addRow(Vector v)
    {
        super.addRow(v);

        // List listeners are notified after the row is stored, using the new size as both bounds.
        m_listModelDelegate.fireIntervalAdded(this, getSize(), getSize());
    }

    public void removeRow(int row)
    {
        super.removeRow(row);
        m_listModelDelegate.fireIntervalRemoved(this, row, row);

    }

    void refresh() {
	// Compacting reload of the current context and depth.
	refresh(m_con, m_depth, true);
    }

    public void refresh(DirContext con, int depth)
    {
		refresh(con, depth, true);
	}

    void refresh(DirContext con, int depth, boolean fCompact)
    {
        // Set before anything else so isRefreshing reports true during the listener callbacks
        // fired below.
        m_isRefresh = true;
        m_con = con;
        m_depth = depth;
        dataVector.removeAllElements();

        m_listModelDelegate.fireIntervalRemoved(this, 0, getSize());
        try
        {
	    // The shortcut filter is created once and reused on every refresh while m_nosc is set.
	    if (m_nosc) {
		if (m_scFilter == null) {
		    m_scFilter = new NoShortcutFilter();
		}
		m_controls.setResultFilter(m_scFilter);
	    }

	    // A search scope of 100 or 101 is kept; any other value is replaced with 101.
	    if ((m_controls.getSearchScope() == 101) ||
		(m_controls.getSearchScope() == 100)) {
	    } else {
		m_controls.setSearchScope(101);
	    }

	    // The search always returns object_name and comp_subtype1 first, then the column
	    // attributes, so the three defaults give five IDs.
	    if (m_attrsToReturn.length == 0) {
		String [] attrsToBePassed = new String[2];
		attrsToBePassed[0] = "object_name";
		attrsToBePassed[1] = "comp_subtype1";
		m_controls.setReturningAttributes(attrsToBePassed);
	    } else {
		String [] attrsToBePassed = new String[m_attrsToReturn.length+2];
		attrsToBePassed[0] = "object_name";
		attrsToBePassed[1] = "comp_subtype1";
		System.arraycopy(m_attrsToReturn, 0, attrsToBePassed, 2, m_attrsToReturn.length);
		m_controls.setReturningAttributes(attrsToBePassed);
	    }

            m_controls.setSortingOn(true);

            // m_con must be a BIContext, and the search is relative to the context itself.
            NamingEnumeration results = ((BIContext) m_con).search("",
                                                              m_attrs,
                                                              m_controls);
            // index starts at 1 and goes up after each folder row, so a node gets one plus the
            // number of folders before it; folder, report, folder gives 1, 2, 2.
            int index = 1; 
            while (results.hasMoreElements())
            {
                    try
                    {
                    SearchResult sr = (SearchResult)results.next();
                    // The row is the node followed by one cell per column attribute.
                    Vector v = new Vector(4);
                    DirListNode node = new DirListNode(sr, m_depth + 1, index);
                    v.addElement(node);

		    Attributes attrs = sr.getAttributes();
		                    for (int i = 0; i < m_attrsToReturn.length; i++)
                    {
                        Attribute attr = attrs.get(m_attrsToReturn[i]);
                        if (attr != null)
                        {
                            Object value = attr.get();
                            // Dates are formatted with the locale's short date and time styles.
                            if (value instanceof Date)
                            {
                                java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, getLocale());
                                if ((getLocale().getLanguage().compareTo("th") == 0)
                                       && (getLocale().getCountry().compareTo("TH") == 0))

                                {
                                    //th TH doesn't show the correct year.
                                    df.setCalendar(new GregorianCalendar());
                                }

                                v.addElement(df.format((Date)value));
                            }
                            else if ("object_type".equals(m_attrsToReturn[i]))
                            {
                                String str = (String)value;
                                try
                                {
                                    ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(getLocale());
                                    str = bundle.getString(str);
                                }
                                catch (MissingResourceException me){}
                                v.addElement(str);
                            }
                            else if ("comp_subtype1".equals(m_attrsToReturn[i]) && i == 1)
                            {
                                // not displayed
                            }
                            else
                            {
                                v.addElement(value);
                            }
                        }
                        else
                        {
                            // A missing attribute becomes an empty cell so later values stay in
                            // their columns.
                            v.addElement("");
                        }
                    }
                    addRow(v);
                    if (node.isFolder())
                        index++;
                }
                catch (NamingException neee2)
                {
                    // A failure on one result is logged and that result is skipped; the loop goes
                    // on with the rest.
                    PersistenceUtilities.getErrorHandler(getLocale()).log(neee2.getMessage(), getClass().getName(), "refresh");
                }
            }
            fireTableStructureChanged();
            m_listModelDelegate.fireIntervalAdded(this, 0, getSize());
	    return;
	} catch (NamingException ne) {
            ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(getLocale());
	    if (ne instanceof BINoPermissionException) {
                BIJOptionPane.showMessageDialog(m_container, 
				      bundle.getString("COMMON.NAVIGATORNOPERM"),
				      bundle.getString("ERROR.TITLE"),
				      JOptionPane.ERROR_MESSAGE);
	    } else if (ne instanceof BINameNotFoundException) {
		BIJOptionPane.showMessageDialog(m_container, 
				      bundle.getString("COMMON.NAVIGATORNOTEXISTS"),
				      bundle.getString("ERROR.TITLE"),
				      JOptionPane.ERROR_MESSAGE);
	    } else {
		BIExceptionDialog d = null;
		if (m_container instanceof Frame)
		{
                    d = new BIExceptionDialog((Frame)m_container, ne,
					      bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
					      getLocale());
		}
		else if (m_container instanceof Dialog)
		{
                    d = new BIExceptionDialog((Dialog)m_container, ne,
					      bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
					      getLocale());
		}
		else
		{
                    d = new BIExceptionDialog((Frame)null, ne,
					      bundle.getString("ERROR.TITLE"), ne.getLocalizedMessage(),
					      getLocale());
		}
		d.setHelpProvider(m_provider);
		d.runDialog();
	    }
	    return;
	}
	finally
        {
            // Runs on success and failure alike. The comparator is cleared so later reloads are
            // unsorted unless sortByColumn sets it again.
            if (fCompact)
            {
                m_sortListener.reset();
            }
            m_controls.setSortingComparator(null);
            m_isRefresh = false;
        }
    }

    public SearchResult newFolder(String newFolderName) throws NamingException
    {
        // The last displayed row is removed before the folder is created.
        removeRow(getSize() - 1);
        m_con.createSubcontext(newFolderName);

        
        SearchResult sr = null;

	// Searches for entries whose object_name matches and takes the first whose name is exactly
	// newFolderName. index counts the folders returned ahead of it, as in refresh.
	NamingEnumeration results = m_con.search("",
					  new BasicAttributes("object_name", newFolderName),
					  m_attrsToReturn);
        boolean found = false;
        int index = 1;
        while (results.hasMoreElements())
        {
            sr = (SearchResult)results.nextElement();
            if (sr.getName().equals(newFolderName))
            {
                found = true;
                break;
            }
            if (isFolder(sr))
                index++;
        }
        if (found)
        {
            // Builds the row the same way as refresh, except that no comp_subtype1 cell is
            // skipped.
            Vector v = new Vector(4);
            DirListNode node = new DirListNode(sr, m_depth + 1, index);
            v.addElement(node);
            Attributes attrs = sr.getAttributes();
            for (int i = 0; i < m_attrsToReturn.length; i++)
            {
                Attribute attr = attrs.get(m_attrsToReturn[i]);
                if (attr != null)
                {
                    Object value = attr.get();
                    if (value instanceof Date)
                    {
                        java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, getLocale());
                        if ((getLocale().getLanguage().compareTo("th") == 0)
                                && (getLocale().getCountry().compareTo("TH") == 0))
                        {
                            //th TH doesn't show the correct year.
                            df.setCalendar(new GregorianCalendar());
                        }
                        v.addElement(df.format((Date)value));
                    }
                    else if ("object_type".equals(m_attrsToReturn[i]))
                    {
                        String str = (String)value;
                        try
                        {
                            ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(getLocale());
                            str = bundle.getString(str);
                        }
                        catch (MissingResourceException me){}
                        v.addElement(str);
                    }
                    else
                    {
                        v.addElement(attr.get());
                    }
                }
                else
                {
                    v.addElement("");
                }
            }
            addRow(v);
        }
        // Returns null when no exact match comes back, even though the subcontext was created.
        return found ? sr : null;
    }

    public boolean isFolder(SearchResult item) 
    {
	boolean fRetVal = false;
	// Only a BISearchResult can count as a folder, decided by BIUtilities.isContainer.
	if (item instanceof oracle.dss.bicontext.BISearchResult) {
	    oracle.dss.bicontext.BISearchResult tmp = 
		(oracle.dss.bicontext.BISearchResult)item;
	    fRetVal = BIUtilities.isContainer(tmp);  
	} 
	return fRetVal;
    }
	

    //
    // ListModel
    //

    public void addListDataListener(ListDataListener l)
    {
        m_listModelDelegate.addListDataListener(l);
    }


    public void removeListDataListener(ListDataListener l)
    {
        m_listModelDelegate.removeListDataListener(l);
    }


    public Object getElementAt(int index)
    {
        // A list element is the column-0 node, read through the row mapping.
        return getValueAt(index, 0);
    }


    public int getSize()
    {
        return getRowCount();
    }


    //
    // Inner Classes
    //

    class NoShortcutFilter implements oracle.dss.bicontext.BIFilter {

	public boolean evaluate(oracle.dss.bicontext.BISearchResult sr){
	    // Rejects results whose object type is exactly "Shortcut" and keeps everything else.
	    if (sr.getObjectType().equals("Shortcut")) {
		return false;
	    }
	    else return true;
	}

    }
    

    /**
     * Holds the list listeners and makes AbstractListModel's protected fire methods public for the
     * outer model. The outer model answers getElementAt and getSize itself.
     */
    class ListModelDelegate extends AbstractListModel implements ListModel
    {
        public ListModelDelegate() {}

        public void fireContentsChanged(Object source, int index0, int index1)
        {
            super.fireContentsChanged(source, index0, index1);
        }


        public void fireIntervalAdded(Object source, int index0, int index1)
        {
            super.fireIntervalAdded(source, index0, index1);
        }


        public void fireIntervalRemoved(Object source, int index0, int index1)
        {
            super.fireIntervalRemoved(source, index0, index1);
        }


        public Object getElementAt(int index)
        {
            return null;
        }


        public int getSize()
        {
            return -1;
        }
    }



}
