/*
 * Directory tree model that can be sorted. sort lazily creates a TreeSorter, sorts the given node
 * and fires a structure change, and getChild maps each child position through the node's own index
 * array.
 */
package oracle.dss.persistence.gui;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import oracle.dss.bicontext.gui.DefaultDirTreeModel;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.DirTreeNode;
import oracle.dss.bicontext.gui.SortableModel;

public class SortableTreeModel extends DefaultDirTreeModel 
    implements SortableModel
{

    /**
     * Created on the first sort and reused after that.
     */
    TreeSorter m_sorter;

    public SortableTreeModel(DirContext root,
			     Attributes interestingAttributes,
			     String dnAttribute,
			     String objNameAttribute) {
	super(root, interestingAttributes, dnAttribute, objNameAttribute);
    }

    public SortableTreeModel(Object root, DirContext ctx,
			     Attributes interestingAttributes,
                             String dname, String oname)
    {
        super(root, ctx, interestingAttributes, dname, oname);
    }

    public boolean orderInsert() { 
	return true;
    }



    //
    // SortableModel
    //

    public void sort(Object obj, boolean descending)
    {
        if (m_sorter == null)
        {
            m_sorter = new TreeSorter(this);
        }
        m_sorter.sort(obj, descending);
        // The key object is the node whose subtree is redrawn.
        fireTreeStructureChanged((DirTreeNode)obj);
    }

    public Object getChild(Object obj, int index)
    {
        DefaultDirTreeNode ddtn = (DefaultDirTreeNode)obj;
        int reg = index;
        int[] indexes = ddtn.getIndexes();
        // Positions inside the mapping are translated; any others pass through unchanged.
        if ((indexes != null) && (reg < indexes.length))
        {
            reg = indexes[index];
        }
        return super.getChild(obj, reg);
    }

    public int[] getIndexes(Object obj)
    {
        return ((DefaultDirTreeNode)obj).getIndexes();
    }



}
