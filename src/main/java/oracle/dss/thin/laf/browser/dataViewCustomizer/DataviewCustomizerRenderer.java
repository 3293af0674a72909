package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizer;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizerBean;
import oracle.dss.thin.laf.browser.wizard.WizardRenderer;

/**
 * The rendering implementation of the DataViewCustomizer.
 */
public class DataviewCustomizerRenderer extends WizardRenderer
   implements Renderer
{
   /**
    * Renders the base component which is the DataView Customizer.
    * @param context render context
    * @param node uinode to render. May not be the actual node that the
    *        renderer is registered for, but a child node.
    */
   public void render(RenderingContext context, UINode node) throws IOException
   {
     DataviewCustomizer dataviewCustomizer = null;
     Object uiAttr = 
       node.getAttributeValue(context, 
                              DataviewCustomizerBean.DATAVIEW_CUSTOMIZER_ATTR);
   
     // The instanceof test also covers a null attribute, so a missing or foreign value gets the
     // logged default below instead of a ClassCastException.
     if (uiAttr instanceof DataviewCustomizer)
     {
       dataviewCustomizer = (DataviewCustomizer)uiAttr;
     }

     // if dataviewCustomizer is null then make it a default one and
     // display an error message in the message log.
     if (dataviewCustomizer == null)
     {
       dataviewCustomizer = new DataviewCustomizer();
       dataviewCustomizer.setLocale(context.getLocaleContext().getLocale());
       context.getErrorLog()
              .logMessage(MessageFormat.format(dataviewCustomizer.getResourceString("19051"),
                                               new String[]{"DataviewCustomizer", "DataviewCustomizerBean"}));
     }

     // Rendering goes to the inherited renderWizard with the resolved customizer, whether it came
     // from the attribute or is the default.
     renderWizard(context, node, dataviewCustomizer);
   }

}
