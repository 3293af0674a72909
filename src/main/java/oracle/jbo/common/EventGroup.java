package oracle.jbo.common;

import java.awt.Color;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 ***************************************************************************
 * An enumeration "sort of" class for identifying particular events,
 * grouped in families, each with a name, id and color.
 **************************************************************************
 */

public class EventGroup
{
    /**
     * Begin numbering at this index.
     **/
    private final static int IDBASE = 1000;

    /**
     * the next integer ID to hand out to an EventGroup.
     **/
    private static int s_GroupID = IDBASE;

    /**
     * table holding names
     **/
    private static Vector s_NameTable = new Vector();

    /**
     * The id number of this event group.
     **/
    private int     m_id;

    /**
     * fetch the name.
     **/
    private String m_name;

    /**
     * what family are we in?
     **/
    private int m_family;

    /**
     * color that will be associated with this event group
     **/
    private Color m_color;

    /**
     * whether this event group should be shown
     **/
    private boolean m_show;

    /**
     * make this list double linked
     **/
    private EventGroup m_prev = null, m_next = null;

    /**
     * head and tail of the list
     **/
    private static EventGroup s_first = null, s_last = null;

    /**
     * families - in order
     **/
    private static final int FAMILY_DEFAULT = 0;
    /**
     * Each family constant is a row index into FAMILY_DATA, so the two must stay in step.
     */
    private static final int FAMILY_JDBC = 1;
    private static final int FAMILY_METADATA = 2;
    private static final int FAMILY_BUSOBJ_ACTION = 3;
    private static final int FAMILY_REMOTE_CALLS = 4;

    /**
     * Each row holds the family name and the default color for groups in that family.
     */
    private static final Object[][] FAMILY_DATA =
    {
        {"default", Color.lightGray},
        {"JDBC Actions", Color.yellow},
        {"Metadata Creation", Color.blue},
        {"Business Object Actions", Color.magenta},
        {"Remote Calls", Color.orange}
    };

    /**
     * the bare required constructor
     **/
    private EventGroup(String name)         { this(name, 0); }

    // ------------------------------------------------------ util ctr --
    /**
     * constructor with a family; the group is shown.
     **/
    private EventGroup(String name, int family)
    { this(name, family, true); }

    // ------------------------------------------------------ util ctr --
    /**
     * for ask for which ones to show, too...
     **/
    private EventGroup(String name, int family, boolean show)
    { this(name, family, show, (Color) FAMILY_DATA[family][1]); }

    // ---------------------------------------------------- full ctr --
    /**
     * Here is the *real* class ctr.
     **/
    private EventGroup(String name, int family, boolean show, Color color)
    {
        // assign the id
        m_id = s_GroupID++;
        // The IDs and the name table stay in step. The nth group created gets ID 1000+n-1 and its
        // name at index n-1, which is how getName finds it.
        m_name = name;
        m_family = family;
        m_color = color;
        m_show = show;

        // track the name at *this* id
        s_NameTable.addElement(name);

        // The first group becomes the head, and every later one is appended at the tail. List
        // order is therefore creation order.
        if (s_first == null)
        {
            s_first = this;
        }

        if (s_last != null)
        {
            m_prev = s_last;
            s_last.m_next = this;
        }

        s_last = this;
    }

    // ------------------------------------------------------ getName --
    /**
     * Now give a method to return the name
     **/
    public static String getName(int i)
    { return (String) s_NameTable.elementAt(i - IDBASE); }

    /**
     * Get the ID associated with this guy.
     **/
    public int getID()
    { return m_id; }

    // -------------------------------------------------------- toString --
    /**
     * Get a String represetation of the action
     **/
    public String toString()
    { return m_name; }

    /**
     * Get the Initial Family of the action this belongs to.
     **/
    public String getFamily()
    { return (String)FAMILY_DATA[m_family][0]; }

    /**
     * Get the color indicated for this group to paint itself in.
     **/
    public Color getColor()
    { return m_color; }

    /**
     * Get the "should I show this item if it is the only one
     * here?"
     **/
    public boolean getShow()
    { return m_show; }

    // -------------------------------------------------------- accessor --
    /**
     * return the prev item in the list
     **/
    public EventGroup prev()
    { return m_prev; }

    // -------------------------------------------------------- accessor --
    /**
     * return the next item in the list
     **/
    public EventGroup next()
    { return m_next; }

    /**
     * This is null until a group exists. Class initialization creates all the groups below.
     */
    public static EventGroup first()
    { return s_first; }

    /**
     * Every group returns the same global tail, not anything specific to itself.
     */
    public EventGroup last()
    { return s_last; }

    /**
     * Enumerates all event groups in creation order.
     **/
    public static Enumeration elements()
    {
        return new Enumeration(){
            // The walk starts at the head as it is when elements() is called. nextElement past the
            // end throws a NullPointerException, so call it only while hasMoreElements is true.
            private EventGroup curr = first();
            public boolean hasMoreElements() { return curr != null; }
            public Object nextElement()
            { EventGroup target = curr; curr = curr.next(); return target; }
        };
    }

    /**
     * Writes one line per group in creation order: ID, family, name, color and the show flag.
     */
    public static void dumpEventDetails(PrintStream out)
    {
        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            EventGroup eg = (EventGroup) e.nextElement();
            out.println
            (
                eg.getID() + " " +
                eg.getFamily() + " " +
                eg.toString() + " " +
                eg.getColor() + "  (" +
                eg.getShow() + ")"
            );
        }
    }
    // --------------------------------------------- class definitions --
    /**
     * basic common group for miscellaneous events
     **/
    public static EventGroup JBO_MISCELLANEOUS = new EventGroup("JBO_MISC");

    /**
     * Static fields are initialized in textual order, so the statics above must stay declared
     * before these groups. Otherwise s_first, s_last and s_GroupID would be reset after the groups
     * are built. Inserting a group here shifts the IDs of every later group.
     */
    public static EventGroup JDBC_SELECT =
      new EventGroup("JDBC_SELECT", FAMILY_JDBC);
    public static EventGroup JDBC_CREATE_STATEMENT =
      new EventGroup("JDBC_CREATE_STATEMENT", FAMILY_JDBC);
    public static EventGroup JDBC_CONNECT =
      new EventGroup("JDBC_CONNECT", FAMILY_JDBC);
    public static EventGroup JDBC_CREATE_PREPARED_STATEMENT =
      new EventGroup("JDBC_CREATE_PREPARED_STATEMENT", FAMILY_JDBC);
    public static EventGroup JDBC_EXECUTE =
      new EventGroup("JDBC_EXECUTE", FAMILY_JDBC);
    public static EventGroup METAOBJECT_LOAD =
      new EventGroup("METAOBJECT_LOAD", FAMILY_METADATA);
    public static EventGroup EXECUTE_QUERY =
      new EventGroup("EXECUTE_QUERY", FAMILY_BUSOBJ_ACTION);
    /**
     * A false show flag marks a group that is not shown when it is the only item.
     */
    public static EventGroup BC4J_CREATE_COMPOBJ =
      new EventGroup("BC4J_CREATE_COMPOBJ", FAMILY_METADATA, false);
    public static EventGroup BC4J_CREATE_ROOTAM =
      new EventGroup("BC4J_CREATE_ROOTAM", FAMILY_METADATA, true);
    public static EventGroup BC4J_CREATE_VIEWOBJECT =
      new EventGroup("BC4J_CREATE_VIEWOBJECT", FAMILY_METADATA, false);
    public static EventGroup BC4J_CREATE_AM =
      new EventGroup("BC4J_CREATE_AM", FAMILY_METADATA, false);
    public static EventGroup BC4J_CREATE_VIEWLINK =
      new EventGroup("BC4J_CREATE_VIEWLINK", FAMILY_METADATA, false);
    public static EventGroup SQLB_DOENTITYDML =
      new EventGroup("SQLB_DOENTITYDML", FAMILY_BUSOBJ_ACTION);
    public static EventGroup SQLB_DOENTITYSELECT =
      new EventGroup("SQLB_DOENTITYSELECT", FAMILY_BUSOBJ_ACTION);
    public static EventGroup VIEWOBJECT_GETSTATEMENT =
      new EventGroup("VIEWOBJECT_GETSTATEMENT", FAMILY_BUSOBJ_ACTION);
    public static EventGroup REMOTE_METHOD_CALL =
      new EventGroup("REMOTE_METHOD_CALL", FAMILY_REMOTE_CALLS);
}
