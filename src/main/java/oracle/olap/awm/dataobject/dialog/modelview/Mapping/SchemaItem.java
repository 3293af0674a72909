/*
 * A tree node for one schema whose folder children are built on first request. It holds table and
 * view folders followed by a synonym folder, or only the synonym folder for a public-synonym
 * schema. A BaseSchemaModel serves as both its model and its item factory, and collapsing the node
 * first collapses any open folder below it.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;

import oracle.bali.dbUI.db.Schema;
import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.util.MiscUtils;

public class SchemaItem extends DTreeDeferredParent
{
    public SchemaItem( Schema schema ) {
        super( new BaseSchemaModel() );     // tells which model to use
        _schema = schema;
        // our model needs a ptr to the owning DTreeNode
        BaseSchemaModel tspm = (BaseSchemaModel) getModel();
        // Gives the model a back pointer to this node; this has to come after super, because the
        // model exists only once the parent is constructed.
        tspm.setNode(this);
    }

    public DTreeItemFactory getItemFactory() {
        return (BaseSchemaModel) getModel();
    }


    public boolean isExpandable() {
        return true;
    }

    public void setExpandedAndWait( boolean doIt )
    {
        // Calls the parent directly, skipping the cascade that setExpanded applies when
        // collapsing.
        super.setExpanded( doIt );
    }

    public Vector getChildren() {
        // Children are built only once; later calls return the same vector.
        if( m_children.size() == 0 )
        {
        	boolean publicSynonym = false;
        	if( _schema instanceof AWMMappingSchema )
        	{
        		publicSynonym = ((AWMMappingSchema )_schema).isPublicSynonym();
        	}

        	if( ! publicSynonym )
        	{
        		m_children.add(new TableFolderItem( _schema ));
                m_children.add(new ViewFolderItem( _schema ));
        	}
            m_children.add( new SynonymFolderItem( _schema ) );
        }

        return m_children;
    }

    public Icon getIcon() {
        if( _sIcon == null ) {
            // The icon is loaded once per item and then reused.
            _sIcon = MiscUtils.getIcon( "schema.gif" );
        }

        return _sIcon;
    }

    public void setExpanded( boolean isExpanded )
    {
        if( ! isExpanded )
        {
            // Iterates m_children, so nothing is collapsed if getChildren has not run yet; each
            // child is cast to DTreeDeferredParent.
            Enumeration children = m_children.elements();
            DTreeDeferredParent child;
            while( children.hasMoreElements() )
            {
                child = (DTreeDeferredParent)children.nextElement();
                if( child.isExpanded() )
                {
                    child.setExpanded( false );
                }
            }
        }
        super.setExpanded( isExpanded );
    }

    public int getChildCount() {
        return 3;
    }

    public String getLabel() {
        return _schema.getName();
    }

    public Object getData(int childindex) {
        // Requires getChildren to have filled m_children first; otherwise elementAt throws
        // ArrayIndexOutOfBoundsException.
        return m_children.elementAt(childindex);
    }


    public int getItemCount() {
        // This is zero until getChildren runs, and afterwards 1 or 3, depending on the
        // public-synonym check.
        return m_children.size();
    }


    // members
    private Schema _schema;
    private Vector m_children = new Vector();
    private Icon _sIcon = null;
}
