package oracle.dss.thin.beans.queryBuilder;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.persistence.ExplorerNode;

/**
* Interface for the Persistable Explorer for Saved Selections.
* Extended from ExplorerDetail to filter out items based on target dimension.
*/
public class SavedSelectionExplorerDetail extends ExplorerDetail
{

  /**
  * Constructs a new SavedSelectionExplorerDetail instance.
  */
  public SavedSelectionExplorerDetail()
  {
    super();
    setObjectLinksEnabled(false);
    setIncludeShortcutTarget(true);
    setSelectionShortcutTargetNameUsed(true);
    String[] objectTypes = {"Selection"};
    setObjectTypes(objectTypes);
    setDefaultSearchScope(100);
  }


  public void setDimension(String dimension)
  {
    // The dimension becomes the comp_subtype1 search filter, so only selections for that dimension
    // are listed. The model is refreshed at once. A naming failure goes to the error handler
    // instead of being thrown.
    getSearchFilters().put("comp_subtype1",dimension);
    try
    {
      refreshModel();
    }
    catch (NamingException e)
    {
      getErrorHandler().error(e,getClass().getName(),"setDimension");
    }
  }

  public String[][] getIDLabelPairs(RenderingContext context) throws NamingException
  {
    DataSet ds = getModel();

    if (ds != null)
    {
      // Determine how many items to display on each page
      int numItems = Math.min(ds.getLength() -  getStartRow() + 1, getRowBlockSize());

      String[][] results = new String[numItems][];

      // Iterate through and format the items for display
      for (int i=0; i<numItems;i++)
      {
        // Fetch node
        ExplorerNode node = (ExplorerNode)ds.getItem(getStartRow() + i -1);

        results[i] = new String[2];
        // Get ID (and label)
        results[i][0] = node.getFullPathName();
        results[i][1] = (String)node.selectValue(context, "text");
        
      }

      return results;
    }

    // With no model, an empty array is returned, not null.
    return new String[0][];
  }
}
