package oracle.olap.app.table;

/**
 * One named column of a View.
 */
public class Column
{
    /**
     * The column's name; null until setName is called.
     */
    private String name;

    public Column()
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
}
