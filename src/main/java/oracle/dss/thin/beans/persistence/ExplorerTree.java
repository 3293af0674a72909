/*
 * Drives a folder tree over a naming context. The model is a single root node, selected and
 * expanded when built, and nodes are then looked up by full path in a table. Request events
 * expand, collapse or select nodes, and selecting a path first expands each ancestor folder. An
 * attached detail view is kept pointing at the selected folder, or at the selected object's
 * parent. When a save-as is attached, selection also copies its name, description and keywords
 * from the request.
 */
package oracle.dss.thin.beans.persistence;

import java.text.MessageFormat;

import javax.naming.NamingException;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class ExplorerTree extends Explorer
{
	//
	// Public methods
	//
	public ExplorerTree()
	{
		// Field initializers run before this body, so the name set here is "et".
		setThinBeanName(m_defaultName);
		setObjectTypes(new String[] { "Folder", "Crosstab", "Table",
							"Graph" });
		try
		{
			setObjectType("Folder");
		}
		catch(NamingException ne)
		{
			// A naming failure is only reported, so the tree is still constructed with folder as
			// its intended type.
			getErrorHandler().error(ne, getClass().getName(), "ExplorerTree()");
		}
		setSearchVisible(true);
	}

	public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
	{
		String event = provider.getQueryParameter("event");
		if (event.equals("bi_expand"))
			return handleExpandFolderEvent(provider);
		else if (event.equals("bi_collapse"))
			return handleCollapseFolderEvent(provider);
		else
			return super.handleComponentEvent(provider);
	}

	public void setExplorerDetail(ExplorerDetail explorerDetail) throws NamingException
	{
		m_explorerDetail = explorerDetail;
		// Passing null just detaches the view; a new view gets this tree's context and is synced
		// to the current selection.
		if (m_explorerDetail != null)
		{
			m_explorerDetail.setBIContext(getBIContext());
			updateExplorerDetail();
		}
	}

	public String getTitle()
	{
		// The "chooseFolder" resource becomes the default title only when a save-as is attached
		// and no title was set.
		if ((m_title == null) && (m_saveAs != null))
			return getResourceString("chooseFolder");
		return m_title;
	}

	public void setTitle(String title)
	{
		m_title = title;
	}

	public void setSelectedPath(String selectedPath) throws NamingException
	{
		// first expand the path where new selected object is located.
		expandPath(getParentFolderPath(selectedPath));

		// now actually "select" it
		super.setSelectedPath(selectedPath);
		updateExplorerDetail();
		updateSaveAs();
	}

	public boolean expandPath(String folder) throws NamingException
	{
		// The result is discarded; the call is made before the node table is read.
		getModel();

		ExplorerNode node = null;
		// When a folder is not yet in the table, its parent is expanded recursively and the lookup
		// retried. A path two levels below the deepest loaded folder therefore recurses twice and
		// expands outward-in. Recursion stops at a null or empty path, which returns false.
		if ((folder != null) && !folder.equals("") && (m_nodesTable != null))
		{
			node = (ExplorerNode) m_nodesTable.get(folder);
			if (node == null)
			{
				if (expandPath(getParentFolderPath(folder)))
					node = (ExplorerNode) m_nodesTable.get(folder);
			}

			if (node != null)
				return node.expandFolder();
		}
		return false;
	}

	public boolean isFoldersSelectable()
	{
		return m_bFoldersSelectable;
	}

	public void setFoldersSelectable(boolean bSelectable)
	{
		m_bFoldersSelectable = bSelectable;
	}

	//
	// Protected methods
	//
	protected void updateExplorerDetail() throws NamingException
	{
		if ((m_explorerDetail != null) && (m_selectedNode != null))
		{
			// A selected folder becomes the detail's current folder; for any other object its
			// parent folder is used.
			if (m_selectedNode.isFolder())
				m_explorerDetail.setCurrentFolder(m_selectedNode.getFullPathName());
			else
				m_explorerDetail.setCurrentFolder(m_selectedNode.getParentFolder());
		}
	}

	protected int handleSelectEvent(QueryParameterProvider provider) throws ThinException
	{
		if (m_saveAs != null)
		{
			String saveAsOrigin = m_saveAs.getEventOrigin();
			// Request fields are named with the origin appended, for example origin "X" gives
			// "bi_sNameX". A null origin gives the bare names.
			if (saveAsOrigin == null)
				saveAsOrigin = "";
			m_saveAs.setName(provider.getQueryParameter("bi_sName" + saveAsOrigin));
			m_saveAs.setDescription(provider.getQueryParameter("bi_desc" + saveAsOrigin));
			m_saveAs.setKeywords(provider.getQueryParameter("bi_keys" + saveAsOrigin));
		}
		return super.handleSelectEvent(provider);
	}

	protected int handleExpandFolderEvent(QueryParameterProvider provider) throws ThinException
	{
		// Expand the folder named in the request, if it is known.
		String folder = provider.getQueryParameter("bi_fpName");
		// An absent parameter or unknown folder leaves the tree unchanged and still returns 0.
		if (folder != null)
		{
			ExplorerNode node = (ExplorerNode) m_nodesTable.get(folder);
			if (node != null)
			{
				try
				{
					node.expandFolder();
				}
				catch (NamingException ne)
				{
					getErrorHandler().error(ne, getClass().getName(), "handleExpandFolderEvent()");
					// The failure is reported, then rethrown with the folder name formatted into
					// the "19304" message.
					throw new ThinException("19304", MessageFormat.format(getResourceString("19304"),
								new String[] { folder }), ne);
				}
			}
		}
		return 0;
	}

	protected int handleCollapseFolderEvent(QueryParameterProvider provider)
	{
		String folder = provider.getQueryParameter("bi_fpName");
		ExplorerNode node = (ExplorerNode) m_nodesTable.get(folder);
		if (node != null)
			node.collapseFolder();
		return 0;
	}

	//
	// Methods overridden from Explorer
	//
	protected DataSet createModel() throws NamingException
	{
		// Without a context there is no model.
		if (m_BIContext == null)
			return null;

		// create root folder and make it selected
		// Construct root node
		ExplorerNode root = new ExplorerNode(m_BIContext, this, "", "", "Folder");
		root.setSelected(true);
		m_selectedNode = root;

		// Expand root folder & create DataSet
		root.expandFolder();
		ExplorerNode[] nodes = { root };
		return new ArrayDataSet(nodes);
	}

	public void updateModel() throws NamingException
	{
		// The model is rebuilt only when flagged. The path is saved first because createModel
		// resets the selection to the root. Reselecting it re-expands its ancestors, and the flag
		// is cleared last.
		if (isRefreshModel())
		{
			String selectedPath = getSelectedPath();
			m_selectedNode = null;
			m_model = createModel();
			setSelectedPath(selectedPath);
			setRefreshModel(false);
		}
	}

	//
	// Protected data members
	//
	protected ExplorerDetail m_explorerDetail = null;
	/**
	 * Defaults to true; this class only stores it.
	 */
	protected boolean m_bFoldersSelectable = true;
	protected String m_title = null;
	protected String m_defaultName = "et";
}
