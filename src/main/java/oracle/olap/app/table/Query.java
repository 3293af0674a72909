package oracle.olap.app.table;

/**
 * One named SQL (or OLAP DML) text of a query file, read in by JavaXMLBind: the name is an
 * attribute of the Query element and the text is its content.
 */
public class Query
{
    /**
     * The name, from the Query element's attribute; null until set.
     */
    private String name;
    /**
     * The query text, stored as given; null until set.
     */
    private String text;

    public Query()
    {
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
