/*
 * Renders the crosstab wizard by reading the wizard object from the component's wizard attribute
 * and handing it to the superclass wizard rendering. When the attribute holds no wizard, a default
 * wizard is built for the request locale and a resource message is logged, so rendering continues
 * instead of failing.
 */
package oracle.dss.thin.laf.browser.crosstabCustomizer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabWizard;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabWizardBean;
import oracle.dss.thin.laf.browser.wizard.WizardRenderer;

public class CrosstabWizardRenderer extends WizardRenderer implements Renderer
{
/**
 * Default constructor.
 */
public CrosstabWizardRenderer()
{
  super();
}

/* (non-Javadoc)
 * @see oracle.cabo.ui.Renderer#render(oracle.cabo.ui.RenderingContext, oracle.cabo.ui.UINode)
 */
public void render (RenderingContext cabo, UINode component) throws IOException
{
  Object objWizard = component.getAttributeValue(cabo, CrosstabWizardBean.CROSSTAB_WIZARD_ATTR);
  CrosstabWizard wizard = null;
  if(objWizard instanceof CrosstabWizard)
  {
    wizard = (CrosstabWizard)objWizard;
  }
  
  // A null or wrongly typed attribute both end up here. The locale is set before the resource
  // string is read so that the logged message is localized. The message is formatted with the
  // wizard and bean class names.
  if(null==wizard)
  {
    wizard = new CrosstabWizard();
    Locale l = cabo.getLocaleContext().getLocale();    
    wizard.setLocale(l);
    cabo.getErrorLog().logMessage(MessageFormat.format(wizard.getResourceString("19051") , new String[] {"CrosstabWizard", "CrosstabWizardBean"}));
  }

  renderWizard(cabo, component, wizard);
}
}
