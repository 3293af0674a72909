/*
 * Builds the tree described in the class comment from a list of ACL document paths, and builds it
 * again on request. Each path's entries are read from the database through a new ACLDocument.
 * setupTree makes the first build: it registers this panel as expansion listener, sets the layout
 * and adds the tree to the panel. refreshTree clears the tree and builds the same structure on a
 * new root. Both get the connection and the current schema from the parent panel's dimension. Both
 * expand every node when there are five or fewer paths, and otherwise open only the top node.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.xml.namespace.QName;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.MiscUtils;

/**
 * Tree with a top node, one child per ACL document path, under each its entries labelled with
 * principal and grant state. The entries read carry no privileges, so no privilege nodes are shown.
 */
public class ACLTreeViewerPanel extends JPanel implements DTreeExpansionListener
{
  DTree m_tree;
  DTreeSimpleRoot m_root;
  UInstanceSetGeneralPanel m_parentPanel;

  /**
   * These hold the node most recently created at each level during a build; only m_aclTopTreeNode
   * is used after the loops, to decide the expansion.
   */
  DTreeSimpleParent m_aclTopTreeNode;
  DTreeSimpleParent m_aclTreeNode;
  DTreeSimpleParent m_aclACENode;
  DTreeSimpleParent m_aclQNameNode;

  /**
   * Replaced by the vector given to setupTree or refreshTree; the panel keeps that reference and
   * does not copy it.
   */
  Vector m_aclDocPathList = new Vector();

  public ACLTreeViewerPanel(UInstanceSetGeneralPanel parentPanel)
  {
    this.m_parentPanel = parentPanel;
    // The tree is created here, but only setupTree adds it to the panel, so setupTree must run
    // once before anything is shown.
    m_tree = new AwmDTree();
  }

  /**
   * Creates the ACL Tree Display for a selected dimension object
   */
  void setupTree(Vector aclDocPathList)
  {
    m_aclDocPathList = aclDocPathList;
    // root
    m_root = new DTreeSimpleRoot();
    m_tree.setRoot(m_root);
    // refreshTree adds no listener, so rebuilding through it keeps one registration, while each
    // extra setupTree call adds another.
    m_tree.addExpansionListener(this);

    //dimension
    UDimensionDO dimObjDO = m_parentPanel.getDimensionDO();
    // The schema's toString value becomes the current user passed to every ACLDocument in this
    // build.
    Connection conn = dimObjDO.getDatabaseDO().getConnection();

    String currentUser = new String();
    currentUser = dimObjDO.getDatabaseDO().getSchema().toString();
    UInstanceSetDO isDO = m_parentPanel.getInstanceSetDO();

    // The top node label is fixed English text; its icon comes from the data security object of
    // the instance set.
    m_aclTopTreeNode = new DTreeSimpleParent("Data Security Groups", DataObjectUtils.getIcon(isDO.getDataSecurityDO())); //NLS-IGNORE
    m_root.addItem(m_aclTopTreeNode);

    Iterator aclDocPathIterator;
    int listCount = 0;
    for (aclDocPathIterator = m_aclDocPathList.iterator(); aclDocPathIterator.hasNext();)
    {
      // ACL:
      String aclDocPath = (String)aclDocPathIterator.next();
      // Each folder is labelled with the raw document path.
      m_aclTreeNode = new DTreeSimpleParent(aclDocPath, MiscUtils.getIcon("schemaFolder.gif")); //NLS-IGNORE
      m_aclTopTreeNode.addItem(m_aclTreeNode);
      // Counts the document paths; the count decides below how far the tree is expanded.
      listCount++;

      ACLDocument aclDocument = new ACLDocument(currentUser, aclDocPath, "Description 125", conn);
      // Reads this path's entries from the database; after a SQL error ACLDocument has already
      // reported it, and the folder stays empty.
      aclDocument.readACLDocument(aclDocPath);

      for (Iterator iterator = aclDocument.getACEDOs().iterator(); iterator.hasNext();)
      {
        UACEDO ace = (UACEDO)iterator.next();

        String userName = ace.getPrincipal();
        String acePrivs = "";

        boolean isGranted = true;
        if(isGranted)
          acePrivs = " - [Granted]"; //NLS-IGNORE
        else
          acePrivs = " - [Denied]"; //NLS-IGNORE

        // ACE: user name with grant state
        m_aclACENode = new DTreeSimpleParent(userName + acePrivs, MiscUtils.getIcon("schema.gif")); //NLS-IGNORE
        // Each entry node is labelled with its principal followed by the suffix chosen above.
        m_aclTreeNode.addItem(m_aclACENode);

        List aceQNamePrivs = new Vector();
        for (Iterator i = aceQNamePrivs.iterator(); i.hasNext();)
        {
          QName privilege = (QName)i.next();
          String sPriv = privilege.getLocalPart();

          m_aclQNameNode = new DTreeSimpleParent(sPriv, DataObjectUtils.getIcon(isDO.getDataSecurityDO()));
          m_aclACENode.addItem(m_aclQNameNode);
        }
      }

    }
    // The layout is set and the tree added only here; refreshTree swaps the root, so the component
    // already in the panel is reused.
    setLayout(new BorderLayout());
    add(m_tree);

    // Example: with 6 paths only the top node opens and lists the 6 folders collapsed; with 5 or
    // fewer, expandAllChildren opens every folder and every entry.
    if (listCount > 5)
    {
      m_aclTopTreeNode.setExpanded(true);
    }
    else
    {
      // Expand the Tree by default
      expandAllChildren(m_root);
    }

  }


  /**
   * Refresh the ACl Tree with a new list of ACL documents
   * @param aclDocPathList Vector containing the updated listing of current ACL document names
   *
   */
  public void refreshTree(Vector aclDocPathList)
  {
    // Clears the old items before a new root is installed, so no node from the last build is
    // reused.
    m_tree.removeAll();
    m_aclDocPathList = aclDocPathList;
    // A local root is used here, so m_root still refers to the root built by setupTree.
    DTreeSimpleRoot treeRoot = new DTreeSimpleRoot();
    m_tree.setRoot(treeRoot);

    //dimension
    UDimensionDO dimObjDO = m_parentPanel.getDimensionDO();
    // The parent panel's dimension is looked up again, so a change made in the parent since
    // setupTree is picked up.
    Connection conn = dimObjDO.getDatabaseDO().getConnection();
    int listCount = 0;

    String currentUser = new String();
    currentUser = dimObjDO.getDatabaseDO().getSchema().toString();

    UInstanceSetDO isDO = m_parentPanel.getInstanceSetDO();
    m_aclTopTreeNode = new DTreeSimpleParent("Data Security Groups", DataObjectUtils.getIcon(isDO.getDataSecurityDO())); //NLS-IGNORE
    treeRoot.addItem(m_aclTopTreeNode);

    Iterator aclDocPathIterator;
    for (aclDocPathIterator = m_aclDocPathList.iterator(); aclDocPathIterator.hasNext();)
    {
      // ACL:
      String aclDocPath = (String)aclDocPathIterator.next();
      m_aclTreeNode = new DTreeSimpleParent(aclDocPath, MiscUtils.getIcon("schemaFolder.gif")); //NLS-IGNORE
      m_aclTopTreeNode.addItem(m_aclTreeNode);
      listCount++;

      // A new ACLDocument is made for each path on each rebuild, so the entries are read from the
      // database again.
      ACLDocument aclDocument = new ACLDocument(currentUser, aclDocPath, "Description 208", conn);
      aclDocument.readACLDocument(aclDocPath);

      for (Iterator iterator = aclDocument.getACEDOs().iterator(); iterator.hasNext();)
      {
        UACEDO ace = (UACEDO)iterator.next();

        String userName = ace.getPrincipal();
        String acePrivs = "";

        boolean isGranted = true;

        if(isGranted)
          acePrivs = " - [Granted]"; //NLS-IGNORE
        else
          acePrivs = " - [Denied]"; //NLS-IGNORE

        // ACE: user name with grant state
        m_aclACENode = new DTreeSimpleParent(userName + acePrivs, MiscUtils.getIcon("schema.gif")); //NLS-IGNORE
        m_aclTreeNode.addItem(m_aclACENode);

        List aceQNamePrivs = new Vector();
        for (Iterator i = aceQNamePrivs.iterator(); i.hasNext();)
        {
          QName privilege = (QName)i.next();
          String sPriv = privilege.getLocalPart();

          m_aclQNameNode = new DTreeSimpleParent(sPriv, DataObjectUtils.getIcon(isDO.getDataSecurityDO()));
          m_aclACENode.addItem(m_aclQNameNode);
        }
      }

    }
    // Same rule as in setupTree: with more than five paths the folders stay collapsed under the
    // open top node.
    if (listCount > 5)
    {
      m_aclTopTreeNode.setExpanded(true);
    }
    else
    {
      // Expand the Tree by default
      expandAllChildren(treeRoot);
    }
  }

  // recursive method with call to child nodes
  private void expandAllChildren(DTreeSimpleParent tn)
  {
    // Depth first: each child is expanded before its own children are visited. An item that is not
    // a DTreeSimpleParent is expanded but not entered, and every node these builds create is one,
    // so the whole tree opens.
    int numItems = tn.getItemCount();
    for (int item = 0; item < numItems; item++)
    {
      DTreeItem dti = tn.getItem(item);
      dti.setExpanded(true);
      if (dti instanceof DTreeSimpleParent)
      {
        expandAllChildren((DTreeSimpleParent)dti);
      }
    }
  }

  /**
   * @see DTreeExpansionListener#dTreeItemCollapsed(DTreeItemEvent)
   */
  public void dTreeItemCollapsed(DTreeItemEvent event)
  {
  }

  /**
   * Implements DTreeExpansionListener
   */
  public void dTreeItemCollapsing(DTreeItemEvent event)
  {
  }

  /**
   * Implements DTreeExpansionListener
   */
  public void dTreeItemExpanded(DTreeItemEvent event)
  {
  }

  /**
   * Implements DTreeExpansionListener
   */
  public void dTreeItemExpanding(DTreeItemEvent event)
  {
  }
}
