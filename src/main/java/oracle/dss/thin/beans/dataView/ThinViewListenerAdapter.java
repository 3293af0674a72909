package oracle.dss.thin.beans.dataView;

/**
 * The ThinViewListenerAdapter class is an adapter class for receiving ThinViewListener events.
 *
 */
public class ThinViewListenerAdapter implements ThinViewListener
{

    /**
     * Invoked when the Thin view is about to be exported.
     */
    public void viewExporting( ExportEvent e )
    {
    }


    /**
     * Invoked when the Thin view  has been exported.
     */
    public void viewExported( ExportEvent e )
    {
    }

    /**
     * Invoked when a save has been requested, allowing the listener to
     * determine whether the save should occur.
     *
     */
  public void saveConfirmationRequested( SaveEvent e )
  {
  }

    /**
     * Invoked when a save has been completed.
     */
  public void saved( SaveEvent e )
  {
  }

    /**
     * Invoked when a save is about to start.
     */
  public void saving( SaveEvent e )
  {
  }
  
}
