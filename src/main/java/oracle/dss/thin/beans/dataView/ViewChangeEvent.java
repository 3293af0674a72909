package oracle.dss.thin.beans.dataView;

import java.util.EventObject;

/**
 * The event source is the Presentation that changed.
 */
public class ViewChangeEvent extends EventObject
{

  /**
   * Constructs a ViewChangeEvent object with a specified <B>Presentation</B> object.
   *
   * @param r a Presentation object.
   */
  public ViewChangeEvent( Presentation r )
  {
    super( r );
  }
}
