package oracle.dss.thin.beans.graphCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;

/**
* <p>This class implements the Titles Section of the Graph Customizer Wizard. This section 
* allows you to specify several different titles for the graph data view and also provides 
* support for token substitution within these titles. This Titles Section retrieves and 
* stores information in the ThinGraph object.</p>
*/
public class TitlesSection extends BaseGraphPage 
{
    /**
     * Constructor.
     */
    public TitlesSection()
    {
        setThinBeanName("ts");
        _titleList = new TitleList(this);
    }

    /**
     * Gets the title for this sheet which is displayed on the tab. 
     * @return the title
     */
    public String getTitle()
    {
	// An explicitly set title wins over the localized default.
	if (super.getTitle() == null)
        {
	    return getResourceString("TitlesSectionTitle");
        }
        else
        {
	    return super.getTitle();
        }
    }

    /**
     * Gets the UINode to be rendered inside of the wizard sheet. 
     * @param context The tag's rendering context.
     * @return The UINode to be rendered
     */
    public UINode getContentUINode(RenderingContext context)
    {
        return new TitlesSectionBean(this);
    }

    /**
     * Validate client input and store it. 
     * @return true if this page contains valid input, false otherwise.
     */
    public boolean validateNext(QueryParameterProvider provider)
    {
        // A page that was not rendered has sent no input, so there is nothing to store.
        if (notRendered(provider))
        {
          return true;
        }
        // Applies the edited titles to the graph. The page never rejects input, so it always
        // returns true.
        _titleList.apply();
        return true;
    }

    /**
     * Validate client input and store it. 
     * @return true if this page contains valid input, false otherwise.
     */
    public boolean validatePrevious(QueryParameterProvider provider)
    {
        // Moving back stores the edits too, so they are kept whichever direction the user leaves
        // the page.
        return validateNext(provider);
    }

    /**
     * Sets the dataView bean used internally by the Wizard.
     */
    public void setDataviewPageContext(DataviewPageContext pageContext)
    {
        super.setDataviewPageContext(pageContext);
        // The title list is filled only when the context holds a view. Each such call registers
        // one more listener on the context.
        if (pageContext != null && pageContext.getView() != null)
        {
            _titleList.init(getGraph());

            // register listener to listen for graph changes
            ((GraphCustomizerContext)pageContext).addPropertyChangeListener(new PropertyChangeListener() 
            {
                public void propertyChange(PropertyChangeEvent evt) 
                {
                    // Ignores events from any context other than the one currently set on this
                    // page.
                    if(evt.getSource() == getDataviewPageContext())
                    {
                        if(evt.getPropertyName().equals("GraphType"))
                        {
                            // Rebuilds the title list from the graph whenever the graph type
                            // changes.
                            _titleList.init(getGraph());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the locale.
     * @param locale the locale.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // Drops the cached insert list so the next getInsertList rebuilds it under the new locale.
        insertList = (String[][])null;
    }

    /**
     * Gets the Titles section list. 
     * @return the titleList The implementation of the TitleList.
     */
    public TitleList getTitleList()
    {
        return _titleList;
    }

    /**
     * Gets the Insert list. 
     * @return an array of String arrays containing the insert strings and their tokens.
     */
    public String[][] getInsertList()
    {
        // Built lazily and cached. When there is no graph it stays null and is retried on the next
        // call.
        if (insertList == null)
        {
            ThinGraph graph = getGraph();
            if(graph != null)
            {
                TokenSubstitution tokenSub = graph.getTokenSubstitution();
                String[] tmpListItems = tokenSub.getListItems();
                // Each row is {list item, token for that item}, in the order given by
                // getListItems.
                insertList = new String[tmpListItems.length][2];
                for (int i = 0; i < insertList.length; ++i)
                {
                    insertList[i][0] = tmpListItems[i];
                    insertList[i][1] = tokenSub.getToken(tmpListItems[i]);
                }
            }
        }
        return insertList;
    }

    /*
     * The Insert list for titles
     */
    private String insertList[][] = (String[][])null;
    
    /*
     * The Titles section list
     */
    private TitleList        _titleList;
}
