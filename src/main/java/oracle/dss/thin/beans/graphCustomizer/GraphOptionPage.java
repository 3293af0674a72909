/*
 * Customizer page that puts together the graph option sections and handles its Cancel and Apply
 * buttons. Apply validates the input, applies the GraphCustomizerContext, which copies the working
 * graph into the original, and fires a dialog event with id 0. Cancel fires id 1 without applying
 * anything. The size and axis sections are kept in fields so they can add their message data.
 * Titles and the description fall back to resource strings when the superclass returns null.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class GraphOptionPage
    extends BaseGraphPage
{

    public GraphOptionPage()
    {
        setThinBeanName("go");
        addChild(new TitlesSection());

        addChild(new GeneralSection());

        m_size = new SizeSection();
        addChild(m_size);

        addChild(new SeriesSection());

        m_XAxis = new XAxisLabelsSection();
        addChild(m_XAxis);
        
        // The flag is false for the Y1 scale section and true for the Y2 section.
        m_Y1Axis = new YAxisScaleSection(false);
        addChild(m_Y1Axis);

        m_Y2Axis = new YAxisScaleSection(true);
        addChild(m_Y2Axis);
    }

    public String getTrainTitle() {
      if(super.getTrainTitle() == null)
      {
        return getResourceString("graphOptionTitle");
      }
      else
      {
        return super.getTrainTitle();
      }
    }

    public String getTitle() {
      if(super.getTitle() == null)
      {
        return getResourceString("graphOptionTitle");
      }
      else
      {
        return super.getTitle();
      }
    }

    public String getDescription() {
      if(super.getDescription() == null)
      {
        return getResourceString("graphOptionDescription");
      }
      else
      {
        return super.getDescription();
      }
    }

    public UINode getContentUINode(RenderingContext context)
    {
        return new GraphOptionPageBean(this);
    }

    /**
     * These event names must match the strings tested in handleComponentEvent and
     * getPageButtonEventLabel.
     */
    public String[] getPageButtonEvents()
    {
        String[] events = new String[2];
        events[0] = "bi_cancel";
        events[1] = "bi_applyDlg";
        return events;
    }

    /**
     * Returns null for a null name or any other event.
     */
    public String getPageButtonEventLabel(String eventLabel)
    {
        if (eventLabel != null && eventLabel.equals("bi_cancel"))
            return getResourceString("cancel");
        else if (eventLabel != null && eventLabel.equals("bi_applyDlg"))
            return getResourceString("apply");

        return null;
    }

    protected String getComponentPageTitle(RenderingContext context)
    {
       return getTitle();
    }

    protected String getPageStatusText()
    {
      return getDescription();
    }

    /**
     * Reads the "event" query parameter. The two button events are handled here, and every other
     * event goes to the superclass.
     */
    public int handleComponentEvent(QueryParameterProvider queryProvider)
        throws ThinException
    {
        int nextState;
        String event = queryProvider.getQueryParameter("event");
        if (event.equals("bi_applyDlg"))
        {
            nextState = handleApplyPanelEvent(queryProvider);
        }
        else if(event.equals("bi_cancel"))
        {
            nextState = handleCancelEvent(queryProvider);
        }
        else
        {
            nextState = super.handleComponentEvent(queryProvider);
        }

        return nextState;
    }

    // returns 0 when the dialog is done, 1 when validation fails
    protected int handleApplyPanelEvent(QueryParameterProvider queryProvider)
        throws ThinException
    {
        // Apply happens only after validation passes, so invalid input never reaches the original
        // graph.
        if (validateNext(queryProvider))
        {
            getGraphCustomizerContext().apply();
            fireDialogEvent(new DialogEvent(this,
                                            0,
                                            queryProvider));
            return 0;
        }
        return 1;
    }

    /**
     * Does not call apply, so edits to the working graph are not copied into the original.
     */
    protected int handleCancelEvent(QueryParameterProvider queryProvider)
    {
        fireDialogEvent(new DialogEvent(this,
                                        1,
                                        queryProvider));
        return 0;
    }

    /**
     * Moving back uses the same validation as moving forward.
     */
    public boolean validatePrevious(QueryParameterProvider queryProvider)
        throws ThinException
    {
        return validateNext(queryProvider);
    }

    /**
     * Only the sections kept in fields add message data. The titles, general and series sections
     * are not asked.
     */
    protected void populateComponentMessageData(
      RenderingContext context,
      BIMessageData messageData)
    {
      if(m_size != null)
      {
        m_size.populateComponentMessageData(context, messageData);
      }
      if(m_XAxis != null)
      {
          m_XAxis.populateComponentMessageData(context, messageData);
      }
      if(m_Y1Axis != null)
      {
          m_Y1Axis.populateComponentMessageData(context, messageData);
      }
      if(m_Y2Axis != null)
      {
          m_Y2Axis.populateComponentMessageData(context, messageData);
      }
    }

    protected SizeSection m_size = null;
    protected XAxisLabelsSection m_XAxis = null;
    protected YAxisScaleSection m_Y1Axis = null;
    protected YAxisScaleSection m_Y2Axis = null;

}
