/*
 * Offers a View Hierarchy ET menu entry on primary dimension nodes and, when chosen, opens the
 * hierarchy viewer over the dimension's ET view. handle wraps the given connection in a Database,
 * collects the default hierarchy's level names and ET view name, or the dimension's own ET view
 * when there is no default hierarchy, builds a HierarchyET and shows the dialog modally. Once the
 * dialog returns it calls cleanup, and any exception on the way is shown to the user instead of
 * being rethrown.
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.Frame;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import oracle.AWXML.AW;
import oracle.olap.app.Resources;
import oracle.olap.app.db.Database;
import oracle.olap.awm.app.App;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.jdbc.DatabaseImpl;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class HierarchyViewerPlugin implements AWMPlugin
{
    /**
     * Resources are fetched once, when the plugin is constructed.
     */
    private Resources resources = App.getInstance().getResources();

    public HierarchyViewerPlugin()
    {
    }

    /**
     * {@inheritDoc}
     */
    public String getMenu(Connection con, String nodeType, Object obj, AW aw, Map variables)
    {
    	return "View Hierarchy ET...";
    }


	/**
	 * {@inheritDoc}
	 */
    public void handle(Frame frame, Connection con, String nodeType, Object obj, AW aw, Map variables)
    {
        // Any other object is ignored; isSupported offers the menu only for primary dimensions.
        if (obj instanceof MdmPrimaryDimension )
        {
	        MdmPrimaryDimension currentDimension = (MdmPrimaryDimension) obj ;

        try
        {
	        Database db = new DatabaseImpl();
	        db.setConnection(con);

			// even a dimension without a hierarchy can show its ET contents
			MdmHierarchy m = currentDimension.getDefaultHierarchy();

			List levels = null;
			// load information on the hierarchy
    	    levels = new ArrayList();

            // Only level hierarchies contribute level names; for any other hierarchy, or none, an
            // empty list goes to HierarchyET.
            if ( m instanceof MdmLevelHierarchy )
    	    {
         	    for(MdmHierarchyLevel mlevel : ((MdmLevelHierarchy)m).getHierarchyLevels() )
        	    {
    		    levels.add( mlevel.getDimensionLevel().getName() );
    	        }
    	    }

			String hierarchyName = null;
            String hierarchyTable = null;
            // With no default hierarchy the name stays null and the dimension's own ET view is
            // read instead.
            if(m != null)
            {
                hierarchyName = m.getName();
                hierarchyTable = m.getETViewName();
            }
            else
            {
                hierarchyTable = currentDimension.getETViewName();
            }
			HierarchyET et = new HierarchyET( db, currentDimension.getOwner().getName(), currentDimension.getName(), hierarchyName, hierarchyTable, levels );
			HierarchyViewerDialog dialog = new HierarchyViewerDialog(frame, db, "Data Viewer", et.getTreeLoader(), et.getLevelNames(), resources );
			dialog.setModal(true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setSize(400, 400);
			dialog.setLocation(200, 200);
			dialog.setVisible(true);
			// The modal setVisible returns only after the dialog closes; cleanup checks the loader
			// for null, so calling it after windowClosed already ran only clears fields again.
			dialog.cleanup();

        }
        catch( Exception e )
        {
            MiscUtils.showError(e);
        }

     }



    }


	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean refreshTree(Connection con, String nodeType, Object obj, AW aw, Map variables)
	{
		return false;
	}

    /**
     * {@inheritDoc}
     */
    public boolean isSupported(Connection con, String nodeType, Object obj, AW aw, Map variables)
    {
        // Requires both a primary dimension object and the exact, case-sensitive node type
        // DIMENSION.
        if((obj instanceof MdmPrimaryDimension && nodeType.equals("DIMENSION") ))
       {
    	    return true;
       }
        else return false;
    }

}
