/*
 * Renders the panel shown when selected dimensions are unrelated: an intro message built with the
 * measure dimension's name, one line per unrelated dimension, a closing message chosen by
 * dimension count, and a script with submit functions for the remove and cancel events. The bean
 * comes from the node attribute; without it a default bean is created with the context locale and
 * message 19051 is logged. All parts go into one stack that is rendered at the end.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.UnrelatedDimensionsError;

public class UnrelatedDimensionsErrorRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    UnrelatedDimensionsError bizbean = (UnrelatedDimensionsError)node.getAttributeValue(context,
                                         BIConstants.UNRELATED_DIMENSIONS_ERROR_ATTR);

    // A missing attribute gives null and triggers the default bean and log message below.
    if (bizbean == null)
    {
      bizbean = new UnrelatedDimensionsError();
      bizbean.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(
       bizbean.getResourceString("19051"),
       new String[]{ "UnrelatedDimensionsError", "UnrelatedDimensionsErrorBean" }));
    }

    String formName = CaboUtils.getParentFormName(context, node);
    if (CaboUtils.renderParentFormNull(context, node, formName, bizbean))
      return;

    FileUtils.getImageBaseURI(context);

    StackLayoutBean oStack = new StackLayoutBean();

    HTMLWebBean lineBreak = new HTMLWebBean("br");
    oStack.addIndexedChild(lineBreak);
    String errorText;
    String dataMeasureName = null;
    StyledTextBean errorTextBean;

    QueryCustomizerContext qcc = bizbean.getQueryCustomizerContext();
    MetadataManager mgr = null;
    // Without a query customizer context no metadata is looked up, so the measure name stays null
    // when formatted and dimension names fall back to plain toString.
    if(qcc!=null) {
      mgr = qcc.getMetadataManager();
      try {
        dataMeasureName = mgr.getMeasureDimension(null).toString(qcc.getDisplayLabelType());
      } catch(MetadataManagerException me) {
        // The measure name stays null if it cannot be retrieved.
        bizbean.getErrorHandler().error(me,this.getClass().getName(),"render");
      }
    }
    // The measure name is the single format argument of the first message.
    errorText = MessageFormat.format(bizbean.getResourceString("unrelatedDimensionError1"),
      new String[]{dataMeasureName});
    errorTextBean = new StyledTextBean(errorText, "OraInstructionText");
    oStack.addIndexedChild(errorTextBean);
    lineBreak = new HTMLWebBean("br");
    oStack.addIndexedChild(lineBreak);

    // Display the dimensions related to this error
    MDDimension[] unrelatedDimensions = bizbean.getDimensions();
    // A null array is treated as empty, so no dimension lines appear and the plural closing
    // message is used.
    if (unrelatedDimensions == null)
      unrelatedDimensions = new MDDimension[0];
    for (int i = 0; i < unrelatedDimensions.length; i++)
    {
      StyledTextBean errorTextB1=new StyledTextBean(qcc != null ? unrelatedDimensions[i].
        toString(qcc.getDisplayLabelType()) : unrelatedDimensions[i].toString(), "OraInstructionText");
      oStack.addIndexedChild(errorTextB1);
    }

    // The error string
    final String UNRELATED_DIMENSION_ERROR_2 = "unrelatedDimensionError2";
    final String UNRELATED_DIMENSIONS_ERROR_2 = "unrelatedDimensionsError2";
    // Exactly one dimension picks the singular key; zero or several pick the plural one, e.g. 3
    // dimensions give unrelatedDimensionsError2.
    String errorKey = unrelatedDimensions.length == 1 ? UNRELATED_DIMENSION_ERROR_2 : UNRELATED_DIMENSIONS_ERROR_2;
    lineBreak = new HTMLWebBean("br");
    oStack.addIndexedChild(lineBreak);
    errorText = bizbean.getResourceString(errorKey);
    errorTextBean = new StyledTextBean(errorText, "OraInstructionText");
    oStack.addIndexedChild(errorTextBean);

    // Scripts that submit the form for the remove and cancel events.
    ScriptBean s = new ScriptBean();
    // Both functions submit formName with the bean's event source and origin, each to the target
    // the bean returns for its event, bi_removeUnrelatedDimensions or bi_cancel.
    s.setText(CaboUtils.
              getViewToolSubmitFormScript(context, formName,
                                          bizbean.getEventSource(),
                                          bizbean.getEventOrigin(), null,
                                          "bi_removeUnrelatedDimensions",
                                          (String[][])null,
                                          bizbean.getEventTarget("bi_removeUnrelatedDimensions")) +
              CaboUtils.
              getViewToolSubmitFormScript(context, formName,
                                          bizbean.getEventSource(),
                                          bizbean.getEventOrigin(), null,
                                          "bi_cancel", (String[][])null,
                                          bizbean.getEventTarget("bi_cancel")));
    oStack.addIndexedChild(s);
    oStack.render(context);

  }
}
