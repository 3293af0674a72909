/*
 * Renders the move-down column of a format table and fills it row by row. The ColumnBean with its
 * single image button is built once and reused. setRowData puts into each row's map the image
 * source and, only when a later format exists, the submit script that the image's onClick reads.
 * The script posts the component path, source, event name, group and index of the format to move.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.CaboUtils;

public class MoveDown extends BaseFormatSection implements ColumnAccess
{
  public MoveDown()
  {
    setThinBeanName("md");
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    return getColumnBean(rc);
  }

  public ColumnBean getColumnBean(RenderingContext rc)
  {
    // The column and its image are built once and cached in m_column; later calls only refresh the
    // header.
    if (m_column == null)
    {
      m_column = new ColumnBean();

      // set cell format
      DictionaryData format = new DictionaryData("width",
                                        "5%");
      format.put("columnDataFormat",
                 "iconButtonFormat");
      m_column.setColumnFormat(format);

      // set column header format
      format = new DictionaryData("cellNoWrapFormat", Boolean.TRUE);
      m_column.setColumnHeaderFormat(format);

      // set column contents
      ImageBean image = new ImageBean();
      image.setShortDesc(getResourceString("moveDown"));
      // The image source is not fixed here but read from each row's map under SELECT_KEY, which
      // setRowData fills.
      image.setSourceBinding(MoveDown.SELECT_KEY);
      image.setWidth(MoveDown.IMAGE_SIZE);
      image.setHeight(MoveDown.IMAGE_SIZE);

      // associate action event from <image>to handling code handled by thinBeanProxy
      DataBoundValue action = new DataBoundValue(getEventKey());
      image.setAttributeValue(UIConstants.ON_CLICK_ATTR, action);

      m_column.addIndexedChild(image);
    }

    // This is set outside the cached block, so the header text is fetched from resources on every
    // call.
    m_column.setColumnHeader(new TextNode(getResourceString("moveDown")));

    return m_column;
  }

  public void setRowData(RenderingContext rc, DictionaryData row, String formName, String cPath, 
                         String source, String imagePath, List list, int index, int group)
  {
    // pick image based on whether there is a next format in the list
    boolean enabled = getGridView().getFormatModel().hasNext(list, index, true);
    String image = enabled ? MoveDown.MOVE_DOWN_IMAGE : MoveDown.MOVE_DOWN_DISABLED_IMAGE;
    // For example, an imagePath of "/img/" with a following format gives
    // "/img/bi/movedown_enabled.gif"; the path is concatenated as is, so it must already end with
    // its separator.
    row.put(MoveDown.SELECT_KEY, imagePath + image);

    UIFormat format = (UIFormat)list.get(index);

    // associate action event from <image>to handling code handled by thinBeanProxy
    if (enabled)
    {
      row.put(getEventKey(),  getJavaScript(rc, formName, cPath, source, format.getGroup(), index));
    }
  }

  private String getEventKey()
  {
    // The same string names the row key, the onClick binding and the posted event parameter, so
    // changing it here keeps all three in step.
    return "bi_moveDown";
  }

  private String getJavaScript(RenderingContext rc, String formName, String cPath, 
                               String source, int groupIndex, int formatIndex)
  {
    String [][] parameters =
                    {
                     { "bi_cPath", cPath },
                     { "source", source },
                     { "event", getEventKey() },
                     { "bi_group", Integer.toString(groupIndex) },
                     { "bi_index", Integer.toString(formatIndex) }
                    };

    return CaboUtils.getBaseSubmitFormScript(rc, false, true, true,
                                    formName, null, null, parameters, (String[][])null, 
                                    true, null);
  }

  protected ColumnBean m_column = null;
  private static final String SELECT_KEY = "fmDown";

  protected static final int IMAGE_SIZE = 24;

  private static final String MOVE_DOWN_IMAGE = "bi/movedown_enabled.gif";
  private static final String MOVE_DOWN_DISABLED_IMAGE = "bi/movedown_disabled.gif";
}
