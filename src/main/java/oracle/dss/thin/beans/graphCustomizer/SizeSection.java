package oracle.dss.thin.beans.graphCustomizer;

import java.awt.Dimension;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * The <code>SizeSection</code> class.
 */
public class SizeSection extends BaseGraphPage
{
  /**
   * Constructs an empty instance of <code>SizeSection</code>.
   */
  public SizeSection()
  {
    setThinBeanName("sh");

    // Each child adds itself to this section in its constructor. The handles are kept whether or
    // not the children are displayed.
    m_sizeObj = new GSize(this);
    m_widthObj = new GWidth(this);
    m_heightObj = new GHeight(this);
  }

  /**
   * Returns the string to be used in the title area of the customizer.
   */
  public String getTitle()
  {
    if(super.getTitle() == null)
      return getResourceString("SizeSectionTitle");
    else
      return super.getTitle();
  }

  /**
   * Sets the DataviewPageContext for this page.
   * The method calls the base class implementation and initializes the size properties.
   * @param dataviewPageContext the Page Context set on this page.
   */
  public void setDataviewPageContext(DataviewPageContext dataviewPageContext)
  {
    super.setDataviewPageContext(dataviewPageContext);
    // The fields are reseeded from the graph's current image size whenever a context with a view
    // is set.
    if(dataviewPageContext != null && dataviewPageContext.getView() != null)
    {
      ThinGraph thinGraph = getGraph();
      Dimension size = thinGraph.getImageSize();
      // initialize the image size structures
      m_sizeObj.init(size);
      m_widthObj.init(size);
      m_heightObj.init(size);
    }
  }

  /**
   * populate message data
   *
   * @param rc the render context
   * @param data data chunk to add messages to
   */
  protected void populateComponentMessageData(RenderingContext rc, BIMessageData data)
  {
    // A hidden page reports nothing. Only width and height are checked, not the size choice.
    if(!isVisible())
      return;
    m_widthObj.populateComponentMessageData(rc, data);
    m_heightObj.populateComponentMessageData(rc, data);
  }

  /** 
   * Validates the size input and applies it to the graph.
   * @param embeddedInput the embedded parameter provider used to
   * access parameters from the client.
   * @return false if the custom size entered is invalid.
   */
  public boolean validateNext(QueryParameterProvider embeddedInput) 
  {
    // When the page was not rendered or there is no graph, the input is accepted without change.
    if (notRendered(embeddedInput))
    {
      return true;
    }
    ThinGraph thinGraph = getGraph();
    if(thinGraph == null)
      return true;

    Dimension size = thinGraph.getImageSize();

    int width = 0;
    int height = 0;
    if(m_sizeObj.isCustomSize())
    {
      // Custom sizes must lie between 1 and 999 on both axes, so 1000 is rejected. Text that is
      // empty or unparsable reads as -1 and is rejected too. The client-side message check only
      // requires a value above 0.
      width = getInputValue(m_widthObj);
      height = getInputValue(m_heightObj);
      if(width <= 0 || width >= 1000 || height <= 0 || height >= 1000)
      {
        // User entered invalid image size
        return false;
      }
    }
    else
    {
      // not custom
      Dimension newSize = m_sizeObj.getDimension();
      // A preset's size comes from its "width,height" key.
      width = newSize.width;
      height = newSize.height;
    }
    // The image size is set only when it actually changes.
    if(size.width != width || size.height != height)
      thinGraph.setImageSize(new Dimension(width,height));
    return true;
  }
  private int getInputValue(ThinTextInput obj)
  {
    // Returns -1 for null, empty or unparsable text, so the caller treats it as invalid.
    String str = obj.getText();
    int value = -1;
    if(str != null && str.length() != 0)
    {
      try
      {
        value = Integer.parseInt(str);
      }
      catch(Exception e)
      {
      }
    }
    return value;
  }

  /**
   * Returns the content node associated with this page.
   * @param rc the current rendering context.
   * @return the content node of this page.
   */
  public UINode getContentUINode(RenderingContext rc)
  {
    return new SizeSectionBean(this);
  }

  /**
   * Gets the index of the Custom option in the Size selectsOneChoice list.
   *
   * @return the index of the Custom option in the Size selectsOneChoice list.
   */
  public int getCustomIndex()
  {
    return m_sizeObj.getCustomIndex();
  }
  /**
   * Accessor to get handle to the size property.
   *
   * @return the GSize object.
   */
  public ThinChoice getSizeObj()
  {
    return m_sizeObj;
  }

  // data structure for the size property init, rendering and submitting.
  private static class GSize extends ThinChoice
  {
    GSize(SizeSection parent)
    {
            super("size", new NoMacChoiceBean(), parent);
            for(int i = 0; i < sizeList.length; i++)
               addOption(sizeList[i][0], sizeList[i][1]);
            parent.addChild(this);
    }

    void init(Dimension size)
    {
      super.init();
      setModified(false);

      // Defaults to Custom. A 295x250 image matches the "295,250" key and selects index 1, while a
      // size with no preset stays Custom.
      int selIndex = getCustomIndex();
      if(size != null)
      {
        for(int i = 0; i < sizeList.length; i++)
        {
          // generate the keyString
          StringBuffer keyS = new StringBuffer();
          keyS.append(size.width);
          keyS.append(",");
          keyS.append(size.height);
          String key = keyS.toString();
          if(key.equals(sizeList[i][1]))
          {
            selIndex = i;
            break;
          }
        }
      }
      setSelectedIndex(selIndex);
    }

    /**
     * Looks up the index in the size selectsOneChoice list.
     *
     * @return true if current selection in size list is Custom.
     */
    boolean isCustomSize()
    {
      int index = getSelectedIndex();
      return index == getCustomIndex();
    }
    /**
     * Gets the index of the Custom option in the Size selectsOneChoice list.
     *
     * @return the index of the Custom option in the Size selectsOneChoice list.
     */
    int getCustomIndex()
    {
      // Custom is always the last entry, so new presets must be inserted before it.
      return sizeList.length - 1;
    }
    /**
     * return the size (Dimension) of selected image size.
     * find the width and height from parsing the current
     * selected string
     *
     * @return Dimension for selected size.
     */
    Dimension getDimension()
    {
      String sel = getSelectedValue();
      // Splits at the first comma, so "375,295" gives 375 x 295. Custom would give 0 x 0.
      int comma = sel.indexOf(",");
      int width = Integer.parseInt(sel.substring(0, comma));
      int height = Integer.parseInt(sel.substring(comma+1));
      return new Dimension(width, height);
    }
    // the sizeList is a list of label resource ids and "width,height" key strings
    // for each size in the list; the last one (Custom) has no real size.
    protected String[][] sizeList =
    {
            {"gc_VerySmall", "200,125"},
            {"gc_Small", "295,250"},
            {"gc_Medium", "375,295"},
            {"gc_Large", "450,325"},
            {"gc_Custom", "0,0"}
    };
  } // end of GSize

  /**
   * Accessor to get handle to the Height property.
   *
   * @return the GHeight object.
   */
  public ThinTextInput getHeightObj()
  {
    return m_heightObj;
  }
  // data structure for the Height property init, rendering and submitting.
  private static class GHeight extends ThinTextInput
  {
    GHeight(SizeSection parent)
    {
            super("height");
            parent.addChild(this);
    }

    void init(Dimension size)
   {
      super.init();
      setModified(false);

      // Unlike GSize.init, this dereferences size, so it must not be null.
      setText((new Integer(size.height)).toString());
    }
    protected void populateComponentMessageData(RenderingContext rc, BIMessageData data)
    {
      // A disabled field is not checked. Empty, unparsable, zero or negative text adds an error
      // tied to this field's event origin.
      if(isDisabled())
        return;
      // the height must be a positive number
      boolean valid = false;
      String value = getText();
      if(value != null && value.length() > 0)
      {
        try
        {
          int val = Integer.parseInt(value);
          if(val > 0)
            valid = true;
        }
        catch(Exception e)
        {
        }
      }
      if(!valid)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), getResourceString("gc_invalidHeight"), null, 
                         getResourceString("gc_heightLinkText"), null);
        data.addMessage(message);
      }
      return;
    }

  } // end of GHeight

  /**
   * Accessor to get handle to the Width property.
   *
   * @return the GWidth object.
   */
  public ThinTextInput getWidthObj()
  {
    return m_widthObj;
  }
  // data structure for the width property init, rendering and submitting.
  private static class GWidth extends ThinTextInput
  {
    GWidth(SizeSection parent)
    {
            super("width");
            parent.addChild(this);
    }

    void init(Dimension size)
    {
      super.init();
      setModified(false);

      // The size must not be null here.
      setText((new Integer(size.width)).toString());
    }
    protected void populateComponentMessageData(RenderingContext rc, BIMessageData data)
    {
      // A disabled field is not checked. Any value that is not a positive integer adds an error
      // for this field.
      if(isDisabled())
        return;
      // the width must be a positive number
      boolean valid = false;
      String value = getText();
      if(value != null && value.length() > 0)
      {
        try
        {
          int val = Integer.valueOf(value).intValue();
          if(val > 0)
            valid = true;
        }
        catch(NumberFormatException e)
        {
        }
      }
      if(!valid)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), getResourceString("gc_invalidWidth"), null, 
                         getResourceString("gc_widthLinkText"), null);
        data.addMessage(message);
      }
      return;
    }
  } // end of GWidth

  // store handles to the properties regardless of whether they are displayed or not.
  protected GSize m_sizeObj = null;
  protected GWidth m_widthObj = null;
  protected GHeight m_heightObj = null;
} // end of SizeSection
