/*
 * Edits the two thresholds of a value condition as one table column of three cells: a text field
 * for the bad threshold, a read-only "between" message, and a text field for the good threshold.
 * init loads the condition's thresholds through the grid's format model. processComponentInput
 * reads the two posted fields, validates them against the measure datatypes and keeps the parsed
 * values in thresholdData, and apply writes those parsed values back to the condition. setRowData
 * fills each cell's bound data by column index, and a switcher picks which child renders. Base and
 * checkpoint snapshots let getStateAsObjectNode save only changed thresholds and
 * setStateAsObjectNode restore them.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class ThresholdValue extends BaseThinBeanUI
  implements ColumnAccess
{

  public ThresholdValue()
  {
    setThinBeanName("tval");
  }

  
  protected void setGridView(ThinGridView grid)
  {
    m_gridView = grid;
  }

  
  protected ThinGridView getGridView()
  {
    return m_gridView;
  }

  
  /**
   * Only acts when the format's group is 5; any other group leaves the component untouched,
   * including its grid view. Slot 1 is filled last because formatStoplightMessage reads slots 0
   * and 2, and clearing errors drops results from earlier input.
   */
  protected void init(ThinGridView grid, UIFormat uiFormat)
  {
    if(uiFormat.getGroup() != 5)
    {
      return;
    } else
    {
      setGridView(grid);
      ConditionElement cond    = uiFormat.getValueCondition();
      FormatModel      formatModel   = getGridView().getFormatModel();
      thresholdValues[0] = formatModel.formatData(cond.getBadThreshold());
      thresholdValues[2] = formatModel.formatData(cond.getGoodThreshold());
      thresholdValues[1] = formatStoplightMessage();
      clearErrorMessages();
      return;
    }
  }

  
  /**
   * A missing error array, or one whose entries are all null, counts as valid.
   */
  public boolean isValid()
  {
    if(m_errorMessages != null)
    {
      for(int i = 0; i < m_errorMessages.length; i++)
      {
        if(m_errorMessages[i] != null)
        {
          return false;
        }
      }

    }
    return true;
  }

  
  private void clearErrorMessages()
  {
    m_errorMessages = null;
  }

  
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messages)
  {
    if(m_errorMessages == null)
    {
      return;
    }
    for(int i = 0; i < m_errorMessages.length; i++)
    {
      if(m_errorMessages[i] == null)
      {
        continue;
      }
      BIMessage msg = new BIMessage();
      // error 0 belongs to the bad field (0), error 1 to the good field (2)
      int       index     = i > 0 ? i + 1 : i;
      // The field id is the event origin plus the thresholdValues index, the same name setRowData
      // gives the input, so the message attaches to that field; linkText is indexed by error
      // position, not by field index.
      msg.setError(getEventOrigin() + index, m_errorMessages[i], null, getResourceString(linkText[i]), null);
      messages.addMessage(msg);
    }

    // Errors are reported once; after this, isValid returns true until new input is processed.
    clearErrorMessages();
  }

  
  /**
   * Writes the parsed objects, not the display strings in thresholdValues; processComponentInput
   * resets both slots to null before validating, so they hold null unless validateValues filled
   * them.
   */
  protected void apply(UIFormat uiFormat)
  {
    ConditionElement cond = uiFormat.getValueCondition();
    cond.setBadThreshold(thresholdData[0]);
    cond.setGoodThreshold(thresholdData[1]);
  }

  
  /**
   * With both thresholds empty, the between message falls back to the fm_Bad and fm_Good texts.
   */
  public void resetComponent()
  {
    thresholdValues[0] = "";
    thresholdValues[2] = "";
    thresholdValues[1] = formatStoplightMessage();
  }

  
  protected void processComponentInput(QueryParameterProvider qpp)
    throws ThinException
  {
    String eventOrigin = getEventOrigin();
    // Posted fields are named by event origin plus the thresholdValues index, 0 for bad and 2 for
    // good.
    String badVal      = qpp.getQueryParameter(eventOrigin + 0);
    if(badVal == null || badVal.length() == 0)
    {
      badVal = "";
    }
    thresholdValues[0] = badVal;
    String goodVal = qpp.getQueryParameter(eventOrigin + 2);
    if(goodVal == null || goodVal.length() == 0)
    {
      goodVal = "";
    }
    thresholdValues[2] = goodVal;
    FormatModel      formatModel   = getGridView().getFormatModel();
    // Datatypes come from the parent's condition list, so the parent bean must be a
    // ThresholdSection or the cast fails.
    String dataTypes[]  = CrosstabFormatUtils.getMeasureDatatypes(formatModel, ((ThresholdSection) getParentThinBean()).getFormatCustomizerContext().getConditionList());
    String allValues[]  = {
      thresholdValues[0], thresholdValues[2]
    };
    // Cleared first so parse results from an earlier request cannot be applied.
    thresholdData[0] = null;
    thresholdData[1] = null;
    m_errorMessages     = formatModel.validateValues(dataTypes, allValues, thresholdData);
    // Only when there are no errors and both values parsed are the fields rewritten in the model's
    // display format; otherwise the typed text stays for the user to correct.
    if(m_errorMessages == null && thresholdData[0] != null && thresholdData[1] != null)
    {
      thresholdValues[0] = formatModel.formatData(thresholdData[0]);
      thresholdValues[2] = formatModel.formatData(thresholdData[1]);
    }
    thresholdValues[1] = formatStoplightMessage();
  }

  
  public UINode getContentUINode(RenderingContext context)
  {
    return getColumnBean(context);
  }

  
  /**
   * The column and its switcher are built once and reused; header and short description are set on
   * every call so they follow the current resource strings.
   */
  public ColumnBean getColumnBean(RenderingContext context)
  {
    if(m_column == null)
    {
      m_column = new ColumnBean();
      m_column.setColumnFormat(TableStyle.getTextFormat());
      m_column.addIndexedChild(createSwitcherBean());
    }
    m_column.setShortDesc(getResourceString("fm_ThresholdValue"));
    m_column.setColumnHeader(new TextNode(getResourceString("fm_ThresholdValue")));
    return m_column;
  }

  
  /**
   * Every input shares the same data keys, so one bean renders whichever field a row's
   * DictionaryData describes.
   */
  private MessageTextInputBean createTextBean()
  {
    MessageTextInputBean multiInput = new MessageTextInputBean();
    multiInput.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue("thValueID"));
    multiInput.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue("thValueID"));
    multiInput.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("thValueDesc"));
    multiInput.setTextBinding(new DataBoundValue("thValue"));
    multiInput.setColumns(35);
    return multiInput;
  }

  
  /**
   * Slot 0 is the switcher's default and serves column 0, which sets no child name; slot 2 is the
   * "GOOD" child and "BETWEEN" shows the message as static text, so m_uiNodes[1] stays null.
   */
  private SwitcherBean createSwitcherBean()
  {
    SwitcherBean     switcher = new SwitcherBean();
    m_uiNodes     = new MessageTextInputBean[3];
    m_uiNodes[0]  = createTextBean();
    m_uiNodes[0].setStyleClass("OraFieldNumber");
    switcher.setDefault(m_uiNodes[0]);
    // The key-up handler is bound to JS_KEY, which setRowData fills only for columns 0 and 2.
    m_uiNodes[0].setAttributeValue(UIConstants.ON_KEY_UP_ATTR, new DataBoundValue("JS_KEY"));
    m_uiNodes[2] = createTextBean();
    m_uiNodes[2].setStyleClass("OraFieldNumber");
    m_uiNodes[2].setAttributeValue(UIConstants.ON_KEY_UP_ATTR, new DataBoundValue("JS_KEY"));
    switcher.setNamedChild("GOOD", m_uiNodes[2]);
    StyledTextBean betweenBean = new StyledTextBean("OraInstructionText");
    betweenBean.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue("thValueID"));
    betweenBean.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue("thValueID"));
    betweenBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("thValueDesc"));
    betweenBean.setTextBinding("thValue");
    switcher.setNamedChild("BETWEEN", betweenBean);
    switcher.setChildNameBinding(new DataBoundValue("thChildName"));
    return switcher;
  }

  
  /**
   * column indexes thresholdValues (0 bad, 1 message, 2 good), and the input name is the event
   * origin plus column, which processComponentInput reads back.
   */
  public void setRowData(RenderingContext context, DictionaryData data, String tableID, String key, String headerKey, String stateKey, List selectedIDs, int column, int lastColumnIndex)
  {
    String      eventID   = getEventOrigin();
    URLEncoder  encoder   = CaboUtils.getURLEncoder(context);
    data.put("thValue", thresholdValues[column]);
    data.put("thValueID", encoder.encodeParameter(eventID + column));
    data.put("thValueDesc", getResourceString("fm_ThresholdValue"));
    // Built once and cached, so it keeps the event origin and resource strings from the first
    // call; it passes the ids of all three cells, the between pattern and the bad and good labels
    // to the script function.
    if(jsTxt == null)
    {
      jsTxt = new StringBuffer("changeAcceptableLabel(this,'");
      jsTxt.append(eventID).append(0).append("','").append(eventID).append(1).append("','").append(eventID).append(2).append("','").append(getResourceString("fm_StoplightBetween")).append("','").append(getResourceString("fm_Bad")).append("','").append(getResourceString("fm_Good")).append("')");
    }
    // Column 0 puts no child name, so the switcher renders its default, the bad field.
    switch(column)
    {
    default:
      break;

    case 0:
      data.put("JS_KEY", jsTxt.toString());
      break;

    case 1:
      data.put("thChildName", "BETWEEN");
      break;

    case 2:
      data.put("thChildName", "GOOD");
      data.put("JS_KEY", jsTxt.toString());
      break;
    }
  }

  
  /**
   * The bad value is argument 0 and the good value argument 1; an empty or null threshold is
   * replaced by the fm_Bad or fm_Good text. Example: bad "10" and good "" fill the pattern with
   * "10" and the Good label.
   */
  private String formatStoplightMessage()
  {
    String pattern = getResourceString("fm_StoplightBetween");
    Object params[] = new Object[2];
    MessageFormat messageFormat = new MessageFormat(pattern);
    messageFormat.setLocale(getLocale());
    params[0] = thresholdValues[0] != null && thresholdValues[0].length() > 0 ? thresholdValues[0] : getResourceString("fm_Bad");
    params[1] = thresholdValues[2] != null && thresholdValues[2].length() > 0 ? thresholdValues[2] : getResourceString("fm_Good");
    return messageFormat.format(params);
  }

  
  /**
   * Nulls become "" so that isSameValue later treats a null field and an empty snapshot as equal.
   */
  public void establishBaseState()
    throws ThinException
  {
    if(thresholdValues == null)
    {
      _baseBadThreshold   = "";
      _baseGoodThreshold = "";
    } else
    {
      if(thresholdValues[0] == null)
      {
        _baseBadThreshold = "";
      } else
      {
        _baseBadThreshold = thresholdValues[0];
      }
      if(thresholdValues[2] == null)
      {
        _baseGoodThreshold = "";
      } else
      {
        _baseGoodThreshold = thresholdValues[2];
      }
    }
  }

  
  /**
   * Same snapshot as establishBaseState, kept separately for checkpoint saves.
   */
  public void establishCheckpointState()
    throws ThinException
  {
    if(thresholdValues == null)
    {
      _checkpointBadThreshold   = "";
      _checkpointGoodThreshold = "";
    } else
    {
      if(thresholdValues[0] == null)
      {
        _checkpointBadThreshold = "";
      } else
      {
        _checkpointBadThreshold = thresholdValues[0];
      }
      if(thresholdValues[2] == null)
      {
        _checkpointGoodThreshold = "";
      } else
      {
        _checkpointGoodThreshold = thresholdValues[2];
      }
    }
  }

  
  public void setStateAsObjectNode(ObjectNode node, boolean checkpoint)
    throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);
    String badState  = checkpoint ? _checkpointBadThreshold   : _baseBadThreshold;
    String goodState = checkpoint ? _checkpointGoodThreshold : _baseGoodThreshold;
    // No "tv" property means neither threshold differed from the chosen snapshot, so both come
    // from it.
    PropertyNode threshNode = node != null ? node.getProperty("tv") : null;
    if(threshNode == null)
    {
      thresholdValues[0] = badState;
      thresholdValues[2] = goodState;
    } else
    {
      // stored as "bad" or "bad;good"
      String state      = threshNode.getValueAsString();
      int    separator = state.indexOf(";");
      // A value without ";" means only the bad threshold changed.
      if(separator == -1)
      {
        thresholdValues[0] = state;
        thresholdValues[2] = goodState;
      } else
      {
        // A leading ";" means only the good threshold changed. Example: ";50" restores bad from
        // the snapshot and sets good to "50", while "10;50" sets both.
        thresholdValues[0] = separator == 0 ? badState : state.substring(0, separator);
        thresholdValues[2] = state.substring(separator + 1);
      }
    }
    // Recomputed because the message embeds both thresholds.
    thresholdValues[1] = formatStoplightMessage();
  }

  
  /**
   * A null array or null slot matches only an empty value; otherwise plain string equality
   * decides.
   */
  private boolean isSameValue(String allValues[], int index, String value)
  {
    if(allValues == null || allValues[index] == null)
    {
      return value.length() == 0;
    }
    if(value.equals(allValues[index]))
    {
      return true;
    } else
    {
      return false;
    }
  }

  
  /**
   * Encodes changes against the chosen snapshot in the format setStateAsObjectNode parses: the bad
   * value if it changed, then ";" and the good value if that changed. Example: only good changed
   * to "50" gives ";50".
   */
  public ObjectNode getStateAsObjectNode(String key, boolean checkpoint)
    throws ThinException
  {
    ObjectNode node      = super.getStateAsObjectNode(key, checkpoint);
    String badState  = checkpoint ? _checkpointBadThreshold   : _baseBadThreshold;
    String goodState = checkpoint ? _checkpointGoodThreshold : _baseGoodThreshold;
    boolean    hasChanged = false;
    StringBuffer buffer  = new StringBuffer();
    if(!isSameValue(thresholdValues, 0, badState))
    {
      buffer.append(thresholdValues[0]);
      hasChanged = true;
    }
    if(!isSameValue(thresholdValues, 2, goodState))
    {
      buffer.append(";");
      buffer.append(thresholdValues[2]);
      hasChanged = true;
    }
    // With nothing changed no property is added, and the node from the superclass, possibly null,
    // is returned as is.
    if(hasChanged)
    {
      if(node == null)
      {
        node = new ObjectNode(key);
      }
      node.addProperty("tv", buffer.toString());
    }
    return node;
  }

  /**
   * Snapshots taken by establishBaseState and establishCheckpointState, compared when saving and
   * used when restoring state.
   */
  private String _baseBadThreshold = "";
  private String _baseGoodThreshold = "";
  private String _checkpointBadThreshold = "";
  private String _checkpointGoodThreshold = "";
  private static final String THRESHOLD_ID = "tv";
  private static final String SEPARATOR_S = ";";
  protected ColumnBean m_column;
  protected ThinGridView m_gridView ;
  private static final String SELECT_KEY = "thValue";
  private static final String ID_KEY = "thValueID";
  private static final String DESC_KEY = "thValueDesc";
  private static final String CHILD_NAME_KEY = "thChildName";
  private static final String BETWEEN_CHILD_NAME = "BETWEEN";
  private static final String GOOD_CHILD_NAME = "GOOD";
  private static final String JS_KEY = "JS_KEY";
  private StringBuffer jsTxt ;
  /**
   * Parsed thresholds from validation: 0 is bad and 1 is good, unlike the three-slot indexing of
   * thresholdValues.
   */
  private Object thresholdData[] = new Object[2];
  // 0: bad threshold, 1: stoplight message, 2: good threshold
  private String thresholdValues[] = new String[3];
  /**
   * One entry per validated value, 0 for bad and 1 for good; a null entry means that value had no
   * error.
   */
  private String m_errorMessages[] ;
  /**
   * Resource keys indexed like m_errorMessages.
   */
  private String linkText[] = {
    "fm_badThresholdLinkText", "fm_goodThresholdLinkText"
  };
  private MessageTextInputBean m_uiNodes[] ;

}
