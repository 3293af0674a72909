package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.graphCustomizer.GeneralSection;
import oracle.dss.thin.beans.graphCustomizer.GeneralSectionBean;

/**
 * The General Section renderer renders the legend, data label and grid line
 * check boxes of the graph customizer.
 */
public class GeneralSectionRenderer implements Renderer
{
  /**
   * Render the contents of the section.
   *
   * @param context the RenderingContext in which the section should be rendered
   * @param node  the UINode being rendered
   */
  public void render(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    // If the bean attribute is missing, a default section is built and message 19051 is logged
    // with both class names. Rendering then continues with that default.
    GeneralSection section = (GeneralSection)node.getAttributeValue(context, 
                                  GeneralSectionBean.GENERAL_SECTION_ATTR);
    if (section == null)
    {
      section = new GeneralSection();
      section.setLocale(context.getLocaleContext().getLocale());

      context.getErrorLog().logMessage(
        MessageFormat.format(section.getResourceString(_UNABLE_TO_PROCESS_BEAN_PROPERTY), 
                             new String[] { "GeneralSection", 
                                            "GeneralSectionBean" }));
    }

    // Based on whether we need to keep the section visible or not, will
    // determine what tasks we will perform...
    section.determineVisibility(section.getGraph(context));
    // Visibility depends on the current graph. An invisible section renders nothing at all, not
    // even its hidden fields.
    if (section.isVisible())
    {
      // Ensure that any content hidden fields are rendered before anything else
      section.getProcessInputField().render(context);

      String form = CaboUtils.getParentFormName(context, node);

      HeaderBean sectionHeader =
        new HeaderBean(section.getTitle());
        // Children must be added before the header renders, because render writes them out.
        addGeneral(context, sectionHeader, section, form);
      sectionHeader.render(context);      
    }
  }

  private void addGeneral(
    RenderingContext  context,
    BaseWebBean       container,
    GeneralSection    section,
    String            form
    )
  {
    CaboUtils.getURLEncoder(context);

    TableLayoutBean table = new TableLayoutBean();
    table.setCellSpacing(3);
    table.setCellPadding(3);


    ThinGraph graph = section.getGraph();
    int type = graph.getGraphType();

    // One spacer instance is added to several rows.
    SpacerBean spacer = new SpacerBean(10, 1);
    RowLayoutBean rowLayout = new RowLayoutBean();
    // The first row is added only when the legend or data labels produced a checkbox, so no empty
    // row is rendered.
    boolean hasUI = false;

    // Look at legend processing - if it is enabled in general section or not
    if (section.isLegendVisible())
    {
      CheckBoxBean legend = 
        (CheckBoxBean)section.getLegendObj().getContentUINode(context);
      legend.setShortDesc(legend.getText());
      hasUI = true;
      rowLayout.addIndexedChild(spacer);
      rowLayout.addIndexedChild(legend);
    }

    // Look at data labels - if it is enabled or not
    if (section.isDataLabelsVisible())
    {
      // The graph-type noun fills the placeholder in the "gc_ShowDataLabels" text. The same text
      // becomes the tooltip.
      String dataLabelsStr = 
        MessageFormat.format(section.getResourceString("gc_ShowDataLabels"), 
                             new String[] { getDataLabelString(section, type,
                                                               graph) }); 
      // Create a CheckBox bean with default text property
      CheckBoxBean dataLabels =
               (CheckBoxBean) section.getDataLabelsObj().getContentUINode(context);
      dataLabels.setText(dataLabelsStr);
      dataLabels.setShortDesc(dataLabelsStr);

      hasUI = true;
      rowLayout.addIndexedChild(spacer);
      rowLayout.addIndexedChild(dataLabels);
    }

    if (hasUI)
      table.addIndexedChild(rowLayout);

    // Look at grid lines - both horizontal and vertical - if they are enabled or not
    if (section.isGridLineVisible())
    {
      // Both grid checkboxes always share this second row.
      RowLayoutBean rowLayout2 = new RowLayoutBean();

      CheckBoxBean horizonGrid =
         (CheckBoxBean) section.getHGridObj().getContentUINode(context);
      horizonGrid.setShortDesc(horizonGrid.getText());
      rowLayout2.addIndexedChild(spacer);
      rowLayout2.addIndexedChild(horizonGrid);

      CheckBoxBean verticalGrid = 
        (CheckBoxBean) section.getVGridObj().getContentUINode(context);
      verticalGrid.setShortDesc(verticalGrid.getText());
      rowLayout2.addIndexedChild(spacer);
      rowLayout2.addIndexedChild(verticalGrid);

      table.addIndexedChild(rowLayout2);
    }
    container.addIndexedChild(table);
  }
  
  /**
   * Maps graph type codes to the resource key for their data markers. A type not listed yields an
   * empty string, and the label placeholder is filled with "".
   */
  private String getDataLabelString(GeneralSection section, int graphType, ThinGraph graph)
  {
    String graphStr = "";

    // Name of the data markers for the given graph type
    switch (graphType)
    {
      case 0: 
      case 17: 
      case 18: 
      case 19: 
      case 20: 
      case 21: 
      case 22: 
      case 23: 
      case 24: 
      case 25: 
      case 26: 
      case 27: 
      case 28: 
      case 29: 
      case 30:
      case 102:
        graphStr += section.getResourceString("bars"); 
        break;
      case 6:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
        graphStr += section.getResourceString("areas"); 
        break;
      case 4:
        graphStr += section.getResourceString("cubes"); 
        break;
      case 55:
      case 57:
      case 93:
        graphStr += section.getResourceString("pie slices"); 
        break;
      case 56:
      case 58:
      case 94:
        graphStr += section.getResourceString("ring slices");  
        break;
      case 7:
        graphStr += section.getResourceString("ribbons");  
        break;
      case 12:
        graphStr += section.getResourceString("surface");  
        break;
      case 61:
      case 62:
      case 65:
      case 67:
         graphStr += section.getResourceString("points");
        break;
      case 89:
      case 91:
         graphStr += section.getResourceString("bubbles");
        break;
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
        // These types label markers as "lines" only while the data line is displayed, and as
        // "points" otherwise.
        if (graph.isLineDataLineDisplayed())    
          graphStr += section.getResourceString("lines");  
      else
          graphStr += section.getResourceString("points"); 
        break;
      case 70:
      case 71:
      case 72:
      case 76:
      case 79:
      case 83:
      case 84:
      case 88:
        graphStr += section.getResourceString("stock markers");   
        break;
     }
     return graphStr;
   }

   /**
    * Resource key of the bean-property error message. It takes two arguments: the class name and
    * the bean name.
    */
   private static final String _UNABLE_TO_PROCESS_BEAN_PROPERTY = "19051";
}
