/*
 * Text field cell editor for integer settings whose field is a RestrictedTextField in filter mode
 * 2. getCellInputHandler returns a new instance on each call.
 */
package oracle.olap.awm.preferences;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.olap.awm.ui.RestrictedTextField;

class MyNumberInputHandler
  extends TextFieldInputHandler
{
  public MyNumberInputHandler()
  {
  }

  public static CellInputHandler getCellInputHandler()
  {
    return new MyNumberInputHandler();
  }

  protected RestrictedTextField createTextField()
  {
    RestrictedTextField r = new RestrictedTextField();
    r.setFilterMode(2);
    return r;
  }
}
