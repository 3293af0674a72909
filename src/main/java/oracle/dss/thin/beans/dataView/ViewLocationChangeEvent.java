/*
 * A ViewChangeEvent subtype with the same Presentation source, so listeners can tell it apart by
 * type.
 */
package oracle.dss.thin.beans.dataView;

public class ViewLocationChangeEvent extends ViewChangeEvent
{
  public ViewLocationChangeEvent( Presentation pres )
  {
    super( pres );
  }
}
