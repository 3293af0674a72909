/*
 * Renders the X-axis section of the graph customizer, or nothing when the section decides it is
 * not visible. A missing section attribute is replaced by a default section and logged. If the
 * graph supports its O1 axis, the body is two radio buttons choosing whether X-axis tick labels
 * may be skipped. Otherwise it is titled as an X-axis scale section, and the scale controls and
 * scripts inherited from YAxisScaleSectionRenderer are applied to the graph's X1 axis.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.graphCustomizer.XAxisLabelsSection;
import oracle.dss.thin.beans.graphCustomizer.XAxisLabelsSectionBean;

public class XAxisLabelsSectionRenderer extends YAxisScaleSectionRenderer
  implements Renderer
{
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    XAxisLabelsSection section = (XAxisLabelsSection)node.getAttributeValue(context, XAxisLabelsSectionBean.XAXISLABELS_SECTION_ATTR);
    if (section == null)
    {
      section = new XAxisLabelsSection();
      section.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(section.getResourceString("19051"), new String[] { "XAxisLabelsSection", "XAxisLabelsSectionBean" }));
    }
    ThinGraph graph = section.getGraph(context);
    // Visibility is computed after the graph is resolved and before it is tested, so a stale value
    // is never used.
    section.determineVisibility();
    if (section.isVisible())
    {
      URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);
      String formName = CaboUtils.getParentFormName(context, node);
      SpacerBean spacer = new SpacerBean(10, 1);
      RowLayoutBean row = new RowLayoutBean();
      row.addIndexedChild(spacer);
      HeaderBean headerBean;
      if (graph.isO1AxisSupported())
      {
        // The title is reset on every render, so it always matches the branch taken for the
        // current graph.
        section.setTitle(section.getResourceString("XAxisLabelsSectionTitle"));
        headerBean = new HeaderBean(section.getTitle());
        row.addIndexedChild(createXAxisLabels(section, urlEncoder, graph));
        headerBean.addIndexedChild(row);
      }
      else
      {
        // no ordinal axis: show the numeric scale settings for the X axis instead
        section.setTitle(section.getResourceString("XAxisScaleSectionTitle"));
        headerBean = new HeaderBean(section.getTitle());
        // The inherited scripts are attached to the header before the scale controls that rely on
        // them.
        addJavaScripts(context, headerBean, section);
        row.addIndexedChild(createAxisScale(context, section.getEventOrigin(), formName, section, graph.getX1Axis()));
        headerBean.addIndexedChild(row);
      }
      // The process input field goes inside the header after the body row, so it is rendered along
      // with it.
      headerBean.addIndexedChild(section.getProcessInputField());
      headerBean.render(context);
    }
  }

  private TableLayoutBean createXAxisLabels(XAxisLabelsSection section, URLEncoder urlEncoder, ThinGraph graph)
  {
    TableLayoutBean tableLayout = new TableLayoutBean();
    tableLayout.setCellPadding(3);
    // Skip mode 0 checks the first radio button; any other mode checks the second.
    boolean neverSkip = section.getTickLabelSkipMode() == 0;
    String parameterName = section.getParameterName();
    RowLayoutBean row = new RowLayoutBean();
    // Both buttons share one encoded parameter name, so they form a single group and the submitted
    // value is "1" or "0".
    RadioButtonBean radioButton = new RadioButtonBean(urlEncoder.encodeParameter(parameterName), section.getResourceString("gc_NeverSkipLabels"), neverSkip);
    radioButton.setShortDesc(radioButton.getText());
    radioButton.setValue("1");
    row.addIndexedChild(radioButton);
    tableLayout.addIndexedChild(row);
    row = new RowLayoutBean();
    radioButton = new RadioButtonBean(urlEncoder.encodeParameter(parameterName), section.getResourceString("gc_SkipLabels"), !neverSkip);
    radioButton.setShortDesc(radioButton.getText());
    radioButton.setValue("0");
    row.addIndexedChild(radioButton);
    tableLayout.addIndexedChild(row);
    return tableLayout;
  }
}
