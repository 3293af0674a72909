/*
 * Renders the dependency output for a BILovOpenWindowAction. A choice bean whose ID is the
 * action's LOV source is passed to writeDependencies. Then a script containing the action's LOV
 * init function is rendered.
 */
package oracle.dss.thin.beans.util;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.collection.AttributeMap;

public class LovActionDependenciesBean extends BaseWebBean
{
  public LovActionDependenciesBean(BILovOpenWindowAction action)
  {
    super(null, null, null);
    m_action = action;
  }
  
  public AttributeMap _getAttributeMap()
  {
    return getAttributeMap();
  }

	public void render(RenderingContext context, UINode node)
    throws IOException
	{
    // The choice bean is not rendered here; it serves only as the argument to writeDependencies.
    ChoiceBean cb = new ChoiceBean();
    cb.setID( m_action.getLovSource() );
    ScriptBean scriptBean = new ScriptBean();    
    String lovCall = m_action.bi_getLovInitFunction();
    scriptBean.setText( lovCall );
    // Dependencies are written before the init script is rendered.
    m_action.writeDependencies(context, cb);
    scriptBean.render( context );
	}

  private BILovOpenWindowAction m_action;
}
