package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 *  UndefinedTemplate is a customization template used for a calculation
 *  whose type cannot be displayed in this client.
 */
public class UndefinedTemplate extends BaseCalcTemplate 
{

  public UndefinedTemplate()
  {
    // The resource text is found through getResourcePrefix rather than this code.
    super("ud");
  }

  /** returns the description string parameters, if any. */
  protected String[] getDescriptionParams()
  {
    // Null means the description has no parameters to fill.
    return null;
  }

  // see superclass
  public boolean validateNext(QueryParameterProvider paramsProvider)
    throws ThinException
  {
    // There is no input to check, so moving forward is never blocked.
    return true;
  }

  // see superclass
  public boolean validatePrevious(QueryParameterProvider paramsProvider)
    throws ThinException
  {
    return true;
  }

  //see superclass
  public UINode getContentUINode(RenderingContext rc)
  {
    // An empty text bean is shown because this calculation type has nothing editable.
    return new StyledTextBean();
  }


  // see superclass
  protected String getResourcePrefix()
  {
    return "Undefined";
  }
}
