/*
 * UIFormat holds one grid format rule. A rule has a name, a time-based id, a group number, a
 * mergeable-type bit mask, a format type, number or date settings, an optional ViewStyle and
 * ViewFormat, a Discriminator that picks the cells it applies to, and an optional
 * ConditionElement. It is serialized in two ways. getObjectNode and setXML read and write a full
 * XML tree for persistence. getStateAsObjectNode and setStateAsObjectNode read and write a compact
 * state node that holds only the properties that differ from an older state or from the group's
 * shared default. getFormatListState diffs two format lists by id and emits edit, delete, insert
 * and move nodes with position strings, and setFormatListState replays those nodes in order
 * against a list. The cached dimension list (createDimensionMemberList) and setUIDiscriminator
 * turn QDR selections into ConditionElement rows and back into a discriminator.
 */
package oracle.dss.gridView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.DiscriminatorState;
import oracle.dss.rules.discriminator.DiscriminatorXML;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.StringValueDiscriminator;
import oracle.dss.rules.discriminator.TotalsDiscriminator;
import oracle.dss.rules.discriminator.ValueDiscriminator;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * Two notions of sameness live side by side: list diffing matches formats by id only, through
 * IDequals and search, while equals compares every setting that the group and mergeable type make
 * relevant. A clone therefore keeps its source's id and is treated as the same format in list
 * diffs.
 */
public class UIFormat implements Persistable, Cloneable {

    private String               m_name;
    private int                  m_group;
    private int                  m_formatType;
    private boolean              m_negativeRed;
    private Discriminator        m_discriminator;
    private ViewStyle            m_viewStyle;
    private ViewFormat           m_viewFormat;
    private int                  m_numberOrDate;
    private String               m_numberFormatString;

    /**
     * Set by _createID at construction and copied unchanged by clone, setXML and the state
     * methods; the list diff relies on two formats with equal ids being the same format.
     */
    private long                 m_ID;
    /**
     * Read as a bit mask: hasViewFormat tests the value 2 bit, and hasViewStyle accepts 0 or the
     * value 1 bit; for example 3 keeps both parts and 1 keeps only the style.
     */
    private int                  m_mergeableType;

    /**
     * Written to XML under "valueCond" and compared in equals only for stoplight and databody
     * groups.
     */
    private ConditionElement     m_valueCondition;
    private boolean              m_automaticName = true;
    private boolean              m_bSelected = true;
    /**
     * Last id handed out; it is shared by all instances and only read or written inside the
     * synchronized _createID.
     */
    private static long          m_lastID = 0;

    public static final int     HEADER_VIEWSTYLE = 0;
    public static final int     DATABODY_VIEWSTYLE = 1;
    public static final int     DATABODY_VIEWFORMAT = 2;

    /**
     * Leaves the id at 0 and the group at 0; the factory methods and setXML fill these in, and
     * setGroup(String) only takes effect while the group is still 0.
     */
    public UIFormat()
    {
    }

    public UIFormat(String _name, int _mergeableType, int _formatType, int _group, Discriminator _discriminator, ViewStyle _viewStyle, ViewFormat _viewFormat, Vector _conditions, boolean _negativeRed, int _numberOrDate, String _numberFormatString)
    {
        this(_name, _mergeableType, _formatType, _group, _discriminator, _viewStyle, _viewFormat, _negativeRed, _numberOrDate, _numberFormatString);
    }

    /**
     * Every field comes from the arguments except the id, which is a fresh value from _createID,
     * and the value condition, which stays null.
     */
    public UIFormat(String _name, int _mergeableType, int _formatType, int _group, Discriminator _discriminator, ViewStyle _viewStyle, ViewFormat _viewFormat, boolean _negativeRed, int _numberOrDate, String _numberFormatString)
    {
        m_name = _name;
        m_ID = _createID();
        m_mergeableType = _mergeableType;
        m_group = _group;
        m_discriminator = _discriminator;
        m_viewStyle = _viewStyle;
        m_viewFormat = _viewFormat;
        m_formatType = _formatType;
        m_negativeRed = _negativeRed;
        m_numberOrDate = _numberOrDate;
        m_numberFormatString = _numberFormatString;
    }

    //create a stoplight format
    public UIFormat(String _name, int _formatType, Discriminator _discriminator, boolean _negativeRed, int _numberOrDate, String _numberFormatString, ConditionElement _valueCondition)
    {
        // Mergeable type 1 and the stoplight group are fixed here; hasViewStyle returns false for
        // the stoplight group, so the style and format both start as null and stay out of state
        // and equals.
        m_name = _name;
        m_ID = _createID();
        m_mergeableType = 1;
        m_group = DATABODY_STOPLIGHT;
        m_discriminator = _discriminator;
        m_viewStyle = null;
        m_viewFormat = null;
        m_formatType = _formatType;
        m_negativeRed = _negativeRed;
        m_numberOrDate = _numberOrDate;
        m_numberFormatString = _numberFormatString;
        m_valueCondition = _valueCondition;
    }


    public void setName(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Used by setXML, clone and setStateAsObjectNode to carry an existing id over, so that list
     * diffs still match the format after a round trip.
     */
    public void setID(long id)
    {
        m_ID = id;
    }

    public long getID()
    {
        return m_ID;
    }

    public void setMergeableType(int mergeableType)
    {
        m_mergeableType = mergeableType;
    }

    public int getMergeableType()
    {
        return m_mergeableType;
    }

    /**
     * Values for m_formatType; every factory method shown here uses FT_END_USER_DEFINED.
     */
    public static final int     FT_DEFAULT = 1;
    public static final int     FT_APP_DEFINED = 2;
    public static final int     FT_END_USER_DEFINED = 3;

    public void setFormatType(int formatType)
    {
        m_formatType = formatType;
    }

    public int getFormatType()
    {
        return m_formatType;
    }

    public void setGroup(int group)
    {
        m_group = group;
    }

    public int getGroup()
    {
        return m_group;
    }

    public void setNegativeRed(boolean negativeRed)
    {
        m_negativeRed = negativeRed;
    }

    public boolean isNegativeRed()
    {
        return m_negativeRed;
    }

    /**
     * Used by the default factories to mark a format that has no number or date category.
     */
    public static final int NO_NUMBER_DATE = -1;

    /**
     * Number and date categories share the values 0 to 6 in the single m_numberOrDate field, so
     * the field alone does not say which set a value belongs to.
     */
    public static final int NUMBER_NONE = 0;
    public static final int NUMBER_DEFAULT = 1;
    public static final int NUMBER_GENERAL = 2;
    public static final int NUMBER_CURRENCY = 3;
    public static final int NUMBER_PERCENT = 4;
    public static final int NUMBER_CUSTOM = 5;
    public static final int NUMBER_NOT_SPECIFIED = 6;

    public static final int DATE_NONE = 0;
    public static final int DATE_DEFAULT = 1;
    public static final int DATE_GENERAL = 2;
    public static final int DATE_TIME = 3;
    public static final int DATE_DATETIME = 4;
    public static final int DATE_CUSTOM = 5;
    public static final int DATE_NOT_SPECIFIED = 6;

    public void setNumberOrDateCategory(int numberOrDate)
    {
        m_numberOrDate = numberOrDate;
    }

    public int getNumberOrDateCategory()
    {
        return m_numberOrDate;
    }


    public void setNumberOrDateFormatString(String numberFormatString)
    {
        m_numberFormatString = numberFormatString;
    }

    public String getNumberOrDateFormatString()
    {
        return m_numberFormatString;
    }


    public void setViewStyle(ViewStyle viewStyle)
    {
        m_viewStyle = viewStyle;
    }

    public ViewStyle getViewStyle()
    {
        return m_viewStyle;
    }

    public void setViewFormat(ViewFormat viewFormat)
    {
        m_viewFormat = viewFormat;
    }

    public ViewFormat getViewFormat()
    {
        return m_viewFormat;
    }


    public void setDiscriminator(Discriminator discriminator)
    {
        m_discriminator = discriminator;
    }

    public Discriminator getDiscriminator()
    {
        return m_discriminator;
    }

    public void setConditions(Vector conditions)
    {
    }

    public Vector getConditions()
    {
        return null;
    }

    /**
     * Allows the specification of a value condition for a given UIFormat object. This information
     * is feed into the discriminator at a late stage.
     *
     * @param   _valueCondition the condition to place on the value formatting.
     * @see     #getValueCondition
     */
    public void setValueCondition(ConditionElement _valueCondition)
    {
        m_valueCondition = _valueCondition;
    }

    /**
     * Returns the current condition element on the UIFormat.
     *
     * @return  the current value-based condition element.
     * @see     #setValueCondition
     */
    public ConditionElement getValueCondition()
    {
        return m_valueCondition;
    }

    public void setSelected(boolean selected)
    {
        m_bSelected = selected;
    }

    public boolean isSelected()
    {
        return m_bSelected;
    }

    public void setAutomaticName(boolean automaticName)
    {
        m_automaticName = automaticName;
    }

    public boolean isAutomaticName()
    {
        return m_automaticName;
    }

    /**
     * Set the initializing hashtable for the persistable object.
     *
     * If the hashtable holds both the "migration" key and the full path to GUID
     * converter, an XML context scoped with that converter is stored in the
     * saving/loading context.
     *
     * @param   init    the initializing hashtable for the peristable object
     */
    public void initialize(Hashtable init)
    {
        // The context table is created only when it is missing, so entries already placed with
        // setContext are kept and the "xml_context" entry is added beside them; getObjectNode and
        // setXML later hand m_context to QDR and composite discriminators.
        if (init != null &&
            init.containsKey("migration") &&
            init.containsKey("full_path_to_guid_converter"))
        {
            ObjectScope objectScope = new ObjectScope();
            Object object = init.get("full_path_to_guid_converter");
            objectScope.addObject("full_path_to_guid_converter", object);
            XMLContext xmlContext = new XMLContext();
            xmlContext.setScope(objectScope);
            if (m_context == null)
                m_context = new Hashtable();
            m_context.put("xml_context", xmlContext);
        }
    }

    public AggregateInfo [] getPersistableComponents()
    {
        return null;
    }

    public void setPersistableComponents(AggregateInfo[] infos)
    {
    }


    /**
     * Transient, so it is not part of Java serialization; getPersistableAttributes copies it
     * rather than returning it.
     */
    protected transient PersistableAttributes m_attrs = null;

    /**
     * Returns the attributes for this persistable object.
     *
     * @return  a copy of the attributes merged with the given ones
     */

    public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs)
    {
        // Starts from a clone of the stored attributes, or a fresh object when none are stored, so
        // the caller never receives m_attrs itself.
        PersistableAttributes ret = null;
        if (m_attrs == null)
            ret = new PersistableAttributes();
        else
            ret = (PersistableAttributes)m_attrs.clone();
        // The caller's attributes are merged into the copy, and the object type is then set to
        // "Format" after the merge.
        if (attrs != null)
            ret.merge(attrs);
        ret.setObjectType(UIFormat.TYPE);
        return ret;
    }

    /**
     * Sets the persistable attributes on this object.
     * @param attrs
     */
    public void setPersistableAttributes(PersistableAttributes attrs)
    {
        m_attrs = attrs;
    }

    /**
     * Sets the hashtable that contains saving/loading context, such a
     * local client scope of objects.
     *
     * @param context   the context
     */
    public void setContext(Hashtable context)
    {
        m_context = context;
    }

    /**
     * Saving and loading context shared with discriminators; null unless setContext or initialize
     * has set it.
     */
    protected Hashtable m_context = null;

    /**
     * This method is used to return a serialized XML version of current
     * UIFormat object.
     *
     * @return String the XML string, or null if writing fails.
     * @throws BIPersistenceException
     */
    public String getXMLAsString() throws BIPersistenceException
    {
        // Indent mode 1 is set before writing, and the full detailed node is written; a
        // BIIOException turns into a null return rather than an exception.
        XMLObjectWriter writer = new XMLObjectWriter();
        try
        {
            writer.setIndentMode(1);
            writer.writeObjectNode(getObjectNode());
            return writer.toString();
        } catch (BIIOException e)
        {
            return null;
        }
    }

    /**
     * This method returns the ObjectNode which is defined as a logical
     * node tree version of the property sheet.
     *
     * @return ObjectNode hold the node tree of this object.
     */
    public ObjectNode getObjectNode()
    {
        return getObjectNode(true);
    }

    /**
     * This method returns the ObjectNode that is only partial.  In
     * other words, the node will not contain ALL the logical
     * properties.
     *
     * @param includeDetails true if the node should contain all children
     *                       details; false otherwise.
     * @return ObjectNode hold the node tree of this object.
     */
    public ObjectNode getObjectNode(boolean includeDetails)
    {
        // Name, id, mergeable type, group, format type, negative-red, number or date settings and
        // the selected flag are always written, whatever includeDetails is.
        ObjectNode node = new ObjectNode(UI_FORMAT);
        node.addProperty(a_name, getName());

        // The automatic-name flag is written only for stoplight formats, although setXML reads it
        // back for any group.
        if( isStoplightFormat() )
            node.addProperty(a_automaticName, isAutomaticName());

        node.addProperty(a_id, getID());
        node.addProperty(a_mergeableType, getMergeableType());
        node.addProperty(a_group, getGroup());
        node.addProperty(a_formatType, getFormatType());
        node.addProperty(a_negativeRed, isNegativeRed());
        node.addProperty(a_numberOrDate,getNumberOrDateCategory());
        node.addProperty(a_numberFormatString, getNumberOrDateFormatString());

        node.addProperty(a_selected, isSelected());

        // The condition's own node is stored as the value of the "valueCond" property, and setXML
        // unwraps it again.
        if( getValueCondition() != null )
        {
            ObjectNode on = getValueCondition().getXML();
            if( on != null )
                node.addProperty(a_condition, on);
        }

        //style, format and discriminator are only written if the format is deselected or all the details are wanted
        if (isSelected() && !includeDetails)
            return node;

        if (getViewStyle() != null)
        {
            ObjectNode vsNode = getViewStyle().getXML(includeDetails);
            if (vsNode != null)
                node.addProperty(a_viewStyle, vsNode);
        }
        if (getViewFormat() != null)
        {
            ObjectNode vfNode = getViewFormat().getXML(includeDetails);
            if (vfNode != null)
                node.addProperty(a_viewFormat, vfNode);
        }

        // Only discriminators that implement DiscriminatorXML can be written; any other
        // discriminator is left out of the node without an error.
        if (getDiscriminator() != null && getDiscriminator() instanceof DiscriminatorXML)
        {
            // QDR and composite discriminators get the context before getXML is called, so the
            // same context is available to them on writing as on reading in setXML.
            if (m_context != null)
            {
                if (getDiscriminator() instanceof QDRDiscriminator)
                    ((QDRDiscriminator)getDiscriminator()).setContext(m_context);
                else if (getDiscriminator() instanceof CompositeDiscriminator)
                            ((CompositeDiscriminator)getDiscriminator()).setContext(m_context);
            }
            ObjectNode discNode = ((DiscriminatorXML)getDiscriminator()).getXML(true, null, false);
            if (discNode != null)
                node.addProperty(a_discriminator, discNode);
        }
        return node;
    }

    /**
     * This method is used to set the serialized XML version of the
     * UIFormat object.
     *
     * @param xml the XML string.
     * @return boolean false if the XML could not be read
     * @throws BIPersistenceException
     */
    public boolean setXMLAsString(String xml) throws BIPersistenceException
    {
        XMLObjectReader reader = null;
        ObjectNode objectNode = null;

        // Reading errors of any kind end in false; setXML is only reached with a node that was
        // parsed.
        reader = new XMLObjectReader(xml);

        try
        {
            objectNode = reader.readObjectNode();
        } catch (Exception e)
        {
            return false;
        }

        return setXML(objectNode);
    }

    /**
     * This method is used to set the UIFormat elements from the
     * given object node.
     *
     * @param node the property sheet object node.
     * @return boolean true if the XML was parsed successfully
     *                 false otherwise
     */
    public boolean setXML(ObjectNode node)
    {
        //is it our object node?
        if( ! node.getName().equals(UI_FORMAT) )
            return false;

        ObjectNode child = null;

        // Each property is optional: a missing one leaves the current value, so reading into a new
        // no-arg instance keeps its defaults, such as selected true and automatic name true.
        PropertyNode propertyNode = node.getProperty(a_name);
        if (propertyNode != null)
            setName(propertyNode.getValueAsString());

        propertyNode = node.getProperty(a_automaticName);
        if (propertyNode != null)
            setAutomaticName(propertyNode.getValueAsBoolean());

        propertyNode = node.getProperty(a_id);
        if (propertyNode != null)
            setID(propertyNode.getValueAsLong());

        //get the mergeType
        propertyNode = node.getProperty(a_mergeableType);
        if (propertyNode != null)
            setMergeableType(propertyNode.getValueAsInteger());

        //get the group
        propertyNode = node.getProperty(a_group);
        if (propertyNode != null)
            setGroup(propertyNode.getValueAsInteger());

        //get the formatType
        propertyNode = node.getProperty(a_formatType);
        if (propertyNode != null)
            setFormatType(propertyNode.getValueAsInteger());

        propertyNode = node.getProperty(a_negativeRed);
        if (propertyNode != null)
            setNegativeRed(propertyNode.getValueAsBoolean());

        propertyNode = node.getProperty(a_numberOrDate);
        if (propertyNode != null)
            setNumberOrDateCategory(propertyNode.getValueAsInteger());

        //format str
        propertyNode = node.getProperty(a_numberFormatString);
        if (propertyNode != null)
            setNumberOrDateFormatString(propertyNode.getValueAsString());

        //selection
        propertyNode = node.getProperty(a_selected);
        if( propertyNode != null )
            setSelected(propertyNode.getValueAsBoolean());

        // get the value condition
        child = node.getPropertyValueAsObjectNode(a_condition , true );
        // The property holds a wrapper node; the inner node is passed to a new ConditionElement,
        // which then replaces any earlier value condition.
        if (child != null)
        {
            ConditionElement condElement = new ConditionElement();
            condElement.setXML(child.getPropertyValueAsObjectNode());
            setValueCondition(condElement);
        }

        // get the discriminator and any QDR's present within the discriminator.
        child = node.getPropertyValueAsObjectNode(a_discriminator, true );
        if (child != null)
        {
            // The discriminator property also wraps its real node, and that node's element name
            // chooses the class: for example "QDRDisc" builds a QDRDiscriminator, which gets
            // m_context before its setXML, as a composite does.
            child = child.getPropertyValueAsObjectNode();
            if (child.getName().equals("ComposDisc"))
            {
                CompositeDiscriminator disc = new CompositeDiscriminator();
                if (m_context != null)
                    disc.setContext(m_context);
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else if (child.getName().equals("NumValDisc"))
            {
                NumberValueDiscriminator disc = new NumberValueDiscriminator();
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else if (child.getName().equals("DateValDisc"))
            {
                DateValueDiscriminator disc = new DateValueDiscriminator();
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else if (child.getName().equals("QDRDisc"))
            {
                QDRDiscriminator disc = new QDRDiscriminator();
                if (m_context != null)
                    disc.setContext(m_context);
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else if (child.getName().equals("StrValDisc"))
            {
                StringValueDiscriminator disc = new StringValueDiscriminator();
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else if (child.getName().equals("TotDisc"))
            {
                TotalsDiscriminator disc = new TotalsDiscriminator();
                disc.setXML(child, null, null, 2);
                setDiscriminator(disc);
            }
            else  // look for unknown discriminator
            {
                // An unrecognized element must carry a "type" property with a class name; without
                // it the method returns true at once and skips reading the view style and view
                // format below.
                PropertyNode classTypeNode = child.getProperty(a_type);
                if (classTypeNode == null)
                {
                    // did not find customized discriminator
                    // should not throw the exception out here since
                    // it would cause the whole property set fail
                    // if application could install the corresponding
                    // customized discriminator later.
                    // We should just ignore this failure
                    return true;
                }
                // Loading uses this class's class loader without initializing the class, and an
                // instance is made only when the class implements DiscriminatorXML; any other
                // class, or any exception, leaves the current discriminator in place and reading
                // goes on.
                String className = classTypeNode.getValueAsString();
                try
                {
                    // only instantiate classes that are discriminators
                    Class discClass = Class.forName(className, false, UIFormat.class.getClassLoader());
                    if (DiscriminatorXML.class.isAssignableFrom(discClass))
                    {
                        DiscriminatorXML disc = (DiscriminatorXML)discClass.newInstance();
                        disc.setXML(child, null, null, 2);
                        setDiscriminator(disc);
                    }
                }
                catch (Exception e)
                {
                    // did not find customized discriminator
                    // should not throw the exception out here since
                    // it would cause the whole property set fail
                    // if application can not install the corresponding
                    // customized discriminator later.
                    // We should just ignore this failure
                }
            }
        }

        // get the view style
        child = node.getPropertyValueAsObjectNode(a_viewStyle );
        if (child != null)
        {
            // A new ViewStyle replaces the current one only when the node has a view style; the
            // same holds for the view format below.
            ViewStyle vs = new ViewStyle();
            vs.setXML(child, "", 2);
            setViewStyle(vs);
        }

        // get the viewFormat
        child = node.getPropertyValueAsObjectNode(a_viewFormat);
        if (child != null)
        {
            ViewFormat vf = new ViewFormat();
            vf.setXML(child, "", 2);
            setViewFormat(vf);
        }
        return true;
    }

    // returns a time based id that differs from the last one handed out
    private static synchronized long _createID()
    {
        // Waits in 1 ms sleeps until the clock moves past the last id handed out, so two calls in
        // the same millisecond still get different ids; for example a second call at time 1000
        // returns 1001 or later. An interrupted sleep is ignored and the loop checks again.
        long currentID = System.currentTimeMillis();

        while (currentID == m_lastID)
        {
            try
            {
                Thread.sleep(1);
            } catch (InterruptedException ex)
            {
            }
            currentID = System.currentTimeMillis();
        }

        m_lastID = currentID;
        return currentID;
    }


    public Object clone()
    {
        // Built through the setters on a new instance; the id is copied, so the clone matches the
        // original in IDequals, search and equals.
        UIFormat copyFormat = new UIFormat();

        copyFormat.setName(getName());
        copyFormat.setAutomaticName(isAutomaticName());
        copyFormat.setID(getID());
        copyFormat.setMergeableType(getMergeableType());
        copyFormat.setGroup(getGroup());

        copyFormat.setFormatType(getFormatType());

        // The discriminator is cloned, so editing the clone's discriminator leaves the original
        // alone.
        if (getDiscriminator() != null)
            copyFormat.setDiscriminator( (Discriminator) getDiscriminator().clone());

        // When the mergeable type has no view-format bit, the clone gets an empty ViewFormat
        // instead of a copy; the view style is treated the same way with hasViewStyle.
        if (hasViewFormat() && getViewFormat() != null)
            copyFormat.setViewFormat( (ViewFormat) getViewFormat().clone());
        else
            copyFormat.setViewFormat(new ViewFormat());

        if (hasViewStyle() && getViewStyle() != null)
            copyFormat.setViewStyle( (ViewStyle) getViewStyle().clone());
        else
            copyFormat.setViewStyle(new ViewStyle());

        copyFormat.setNegativeRed(isNegativeRed());
        copyFormat.setNumberOrDateCategory(getNumberOrDateCategory());
        copyFormat.setNumberOrDateFormatString(getNumberOrDateFormatString());

        // Context, persistable attributes, cached dimensions, the editable flag, the position, the
        // dirty flag and the threshold flag are not copied, so the clone has their defaults.
        copyFormat.setSelected(isSelected());

        if( getValueCondition() != null )
            copyFormat.setValueCondition((ConditionElement)getValueCondition().clone());

        return copyFormat;
    }

    public void setStateAsObjectNode(ResourceBundle rb, List dimensionList, ObjectNode node, UIFormat oldState)
    {
        // Applies a compact state node made by getStateAsObjectNode. Only the names of groups 2 to
        // 5 ("T2", "H3", "C4", "S5") are accepted; any other node, including "H1", is ignored.
        if (node == null)
            return;

        String name = node.getName();

        if (!name.equals(stateNames[DATABODY_STOPLIGHT]) &&
            !name.equals(stateNames[DATABODY_EXCEPTION]) &&
            !name.equals(stateNames[HEADER_EXCEPTION]) &&
            !name.equals(stateNames[DATABODY]))
            return;

        // The digits after the first character give the group, for example "C4" gives 4, but only
        // while the group is still 0, as in a new no-arg instance.
        setGroup(name);
        PropertyNode node1 = null;

        // The "l" property stores only the suffix after the localized prefix for the group; for
        // example, with group 4 the key "ConditionalFormatPrefix" is looked up, and if it yields
        // "Conditional " a suffix "2" gives the name "Conditional 2".
        if ( (node1 = node.getProperty(s_defaultName)) != null)
        {
            //get the name from the resource bundle and append it with the suffix
            String defaultName = rb.getString(defaultFormatNames[getGroup()]);
            setName(defaultName+node1.getValueAsString());
        }
        else if ((node1 = node.getProperty(s_name)) != null)
        {
            setName(node1.getValueAsString());
        }
        else if (oldState != null)
        {
            // Use existing value for name if no new value specified
            setName(oldState.getName());
        }

        // The id has no fallback to oldState; a missing id keeps this object's current id, which
        // for a clone is already the old one.
        node1 = node.getProperty(s_id);
        if( node1 != null )
            setID(node1.getValueAsLong());

        node1 = node.getProperty(s_mergeableType);
        if( node1 != null )
            setMergeableType(node1.getValueAsInteger());
        else if (oldState != null)
        {
            // Use existing value for mergeableType if no new value specified
            setMergeableType(oldState.getMergeableType());
        }

        // An explicit group property replaces the group taken from the node name.
        node1 = node.getProperty(s_group);
        if( node1 != null )
            setGroup(node1.getValueAsInteger());
        else if (oldState != null)
        {
            // Use existing value for group if no new value specified
            setGroup(oldState.getGroup());
        }

        node1 = node.getProperty(s_formatType);
        if( node1 != null )
            setFormatType(node1.getValueAsInteger());
        else if (oldState != null)
        {
            // Use existing value for formatType if no new value specified
            setFormatType(oldState.getFormatType());
        }

        node1 = node.getProperty(s_negativeRed);
        // Booleans arrive in the character form written by Utility.getBooleanAsChar and are read
        // back with Utility.getValueAsBoolean.
        if( node1 != null )
            setNegativeRed(Utility.getValueAsBoolean(node1));
        else if (oldState != null)
        {
            // Use existing value for negativeRed if no new value specified
            setNegativeRed(oldState.isNegativeRed());
        }

        node1 = node.getProperty(s_selected);
        if( node1 != null )
            setSelected(Utility.getValueAsBoolean(node1));
        else if (oldState != null)
        {
            // Use existing value for selected if no new value specified
            setSelected(oldState.isSelected());
        }

        //
        // we should congirtuer the valueCondition in the node first, then set the
        // value condition state
        //
        node1 = node.getProperty(s_noCondition);
        // The "h" flag means the condition was removed: a stoplight keeps an empty
        // ConditionElement, while any other group drops it to null.
        if( node1 != null )
        {
            if(getGroup() == DATABODY_STOPLIGHT)
                setValueCondition(new ConditionElement());
            else
                setValueCondition(null);
        }
        else
        {
            //
            // before we call addConditionProperty method of condition element,
            // we should follow the default format first.
            //
            ConditionElement newState = this.getValueCondition();
            // The condition is updated in place on this format's own condition when there is one,
            // otherwise on a clone of the old condition, otherwise on a new empty one.
            if( newState == null ) {
              if( oldState != null &&
                  oldState.getValueCondition() != null ) {
                newState = (ConditionElement)oldState.getValueCondition().clone();
              } else {
                newState = new ConditionElement();
              }
            }

            ConditionElement oldValueCondition = (oldState == null) ? null : oldState.getValueCondition();
            // A stoplight always stores the updated condition; a databody format stores it only
            // when the condition's setStateAsObjectNode returns true, and other groups leave their
            // condition alone.
            if (isStoplightFormat())
            {
                newState.setStateAsObjectNode(node, oldValueCondition, true);
                setValueCondition(newState);
            }
            else if (isDatabodyFormat())
            {
                if (newState.setStateAsObjectNode( node, oldValueCondition, false) )
                {
                    // true in compare means one, so add the newState
                    setValueCondition( newState );
                }
            }
        }

        // Only the first element of the list is checked. When it is DimensionMetadata, the "dl"
        // property restores the selections into the cached dimension list, which getDimensionList
        // builds if needed, and the discriminator is not touched on this path.
        if (dimensionList != null && dimensionList.size() > 0 && dimensionList.get(0) instanceof DimensionMetadata)
        {
            // discriminator
            node1 = node.getProperty(s_dimensions);
            if (node1 != null && dimensionList != null)
                ConditionElement.setDimensionListState(getDimensionList(dimensionList), node1.getValueAsString());
        }
        else
        {
            // discriminator
            Discriminator oldDiscriminator = (oldState == null) ? null : oldState.getDiscriminator();
            // Otherwise the discriminator is rebuilt from the node; when nothing new can be built,
            // a clone of the old discriminator is used, or null when there was none.
            Discriminator discriminator = CompositeDiscriminator.createDiscriminator(dimensionList, node, oldDiscriminator instanceof DiscriminatorState ? (DiscriminatorState)oldDiscriminator : null);
            if (discriminator != null)
                setDiscriminator(discriminator);
            else if (oldDiscriminator == null)
            {
                // Discriminator can be null
                setDiscriminator(null);
            }
            else
            {
                // Use existing value for discriminator if no new value specified
                setDiscriminator((Discriminator)oldDiscriminator.clone());
            }
        }

        // Number settings and the view format are read only when the mergeable type has the
        // view-format bit; databody formats without it get an empty ViewFormat, and all others get
        // null.
        if (hasViewFormat())
        {
            //
            // view format specific properties
            //
            node1 = node.getProperty(s_numberOrDate);
            if( node1 != null )
                setNumberOrDateCategory(node1.getValueAsInteger());
            else if (oldState != null)
            {
                // Use existing value for numberOrDate if no new value specified
                setNumberOrDateCategory(oldState.getNumberOrDateCategory());
            }

            node1 = node.getProperty(s_numberFormatString);
            if( node1 != null )
                setNumberOrDateFormatString(node1.getValueAsString());
            else if (oldState != null)
            {
                // Use existing value for numberFormatString if no new value specified
                setNumberOrDateFormatString(oldState.getNumberOrDateFormatString());
            }

            ObjectNode vfNode = node.getPropertyValueAsObjectNode(s_viewFormat, true);
            if (vfNode != null)
            {
                // A view format is created on demand, so a state node can add one to a format that
                // had none.
                if (getViewFormat() == null)
                    setViewFormat(new ViewFormat());
                getViewFormat().setStateAsObjectNode(vfNode, oldState == null ? null : oldState.getViewFormat());
            }
        }
        else if (isDatabodyFormat())
        {
            setViewFormat(new ViewFormat());
        }
        else
        {
            setViewFormat(null);
        }
        // Stoplight formats never keep a style. Other formats without the style bit get an empty
        // ViewStyle rather than null.
        if (hasViewStyle())
        {
            ObjectNode vsNode = node.getPropertyValueAsObjectNode(s_viewStyle, true);
            if (vsNode != null)
            {
                if (getViewStyle() == null)
                    setViewStyle(new ViewStyle());
                getViewStyle().setStateAsObjectNode(vsNode, oldState == null ? null : oldState.getViewStyle());
            }
        }
        else if (isStoplightFormat())
        {
            setViewStyle(null);
        }
        else
        {
            setViewStyle(new ViewStyle());
        }
        // Clears the runtime position so this format can take part in the next list diff.
        setPosition(null);
    }

    public ObjectNode getStateAsObjectNode(ResourceBundle rb, List dimensionList, UIFormat oldState, int option, boolean bChanged)
    {
        // A format whose selection refers to members without labels (m_editable false) produces no
        // state at all.
        if (!m_editable)
            return null;

        boolean changed = bChanged;

        ObjectNode node = new ObjectNode(getStateName());
        // With the OUTPUT_DIMENSION_LIST flag the position is a bare ":", which setFormatState
        // reads as a new format to append; otherwise the position set by addDeltaState is written.
        if ( (option & OUTPUT_DIMENSION_LIST) != 0)
            node.addProperty(s_positions, FIELD_SEPARATOR);
        else
            node.addProperty(s_positions, getPosition());

        // Exact equality: POSITION_ONLY, as used for deletes, stops after the position, but
        // POSITION_ONLY combined with other bits does not.
        if (option == POSITION_ONLY)
            return node;

        // With no old state, the baseline is the shared default for the group, so a new format
        // records only how it differs from that default.
        if (oldState == null)
            oldState = getDefaultFormat(getGroup());

        //default name
        if( !Utility.compareObj(oldState.getName(),getName()) )
        {
            // For example, with a prefix of "Conditional " the name "Conditional 3" is written as
            // "l" = "3", while the name "Sales" is written in full as "n".
            String defaultName = rb.getString(defaultFormatNames[getGroup()]);
            //if the name starts with default string then append it with the suffix
            if (getName().startsWith(defaultName))
                node.addProperty(s_defaultName, getName().substring(defaultName.length()));
            else
                node.addProperty(s_name, getName());
            changed = true;
        }

        //format id
        if (oldState.getID() != getID())
        {
            // Default formats get their own id from _createID, so a format compared with a default
            // usually records its id here.
            node.addProperty(s_id, getID());
            changed = true;
        }
        //mergeable type
        if (oldState.getMergeableType() != getMergeableType())
        {
            node.addProperty(s_mergeableType, getMergeableType());
            changed = true;
        }
        //group
        if (oldState.getGroup() != getGroup())
        {
            node.addProperty(s_group, getGroup());
            changed = true;
        }
        //format type
        if (oldState.getFormatType() != getFormatType())
        {
            node.addProperty(s_formatType, getFormatType());
            changed = true;
        }
        //negative red
        if (oldState.isNegativeRed() != isNegativeRed())
        {
            // Booleans are written as characters, matching Utility.getValueAsBoolean in
            // setStateAsObjectNode.
            node.addProperty(s_negativeRed, Utility.getBooleanAsChar(isNegativeRed()));
            changed = true;
        }
        //format selection
        if (oldState.isSelected() != isSelected())
        {
            node.addProperty(s_selected, Utility.getBooleanAsChar(isSelected()));
            changed = true;
        }
        // With the flag, a cached dimension list and an editable selection, the dimension-list
        // string ("dl") is written instead of a discriminator state; otherwise the discriminator
        // state is written when it differs and supports DiscriminatorState.
        if ( (option & OUTPUT_DIMENSION_LIST) != 0 &&
            m_dimensions != null &&
            isSelectionEditable())
        {
            String dimensionListState = ConditionElement.getDimensionListState(m_dimensions);
            if (dimensionListState != null && dimensionListState.length() >= 0)
            {
                node.addProperty(s_dimensions, ConditionElement.getDimensionListState(m_dimensions));
                changed = true;
            }
        }
        else if (!Utility.compareObj(oldState.getDiscriminator(), getDiscriminator()) && getDiscriminator() instanceof DiscriminatorState)
        {
            // The old discriminator is passed only when it also supports DiscriminatorState, so
            // the new one can write just its differences; the resulting node is added under its
            // own name.
            ObjectNode discNode = ((DiscriminatorState)getDiscriminator()).
                    getStateAsObjectNode(dimensionList, oldState.getDiscriminator() instanceof DiscriminatorState ? (DiscriminatorState)oldState.getDiscriminator() : null);
            if (discNode != null)
            {
                node.addProperty(discNode);
                changed = true;
            }
        }
        if (hasViewFormat())
        {
            //
            // view format specific properties
            //
            if (oldState.getNumberOrDateCategory() != getNumberOrDateCategory())
            {
                node.addProperty(s_numberOrDate, getNumberOrDateCategory());
                changed = true;
            }

            //format string
            if( !Utility.compareObj(oldState.getNumberOrDateFormatString(),getNumberOrDateFormatString() ))
            {
                node.addProperty(s_numberFormatString, getNumberOrDateFormatString());
                changed = true;
            }

            // When this format has no view format, an empty one produces the state node and is
            // then kept on this object, so this method can change the format it describes.
            if( !Utility.compareObj(oldState.getViewFormat(),getViewFormat() ))
            {
                ViewFormat viewFormat = getViewFormat() == null ? new ViewFormat() : getViewFormat();
                ObjectNode viewFormatNode = viewFormat.getStateAsObjectNode(s_viewFormat, oldState.getViewFormat());

                if (viewFormatNode != null)
                {
                    node.addProperty(viewFormatNode);
                    setViewFormat(viewFormat);
                    changed = true;
                }
            }
        }

        if (hasViewStyle() && !Utility.compareObj(oldState.getViewStyle(),getViewStyle()))
        {
            // The view style follows the same rule as the view format: an empty style stands in
            // for a missing one and is kept on this object when it yields a node.
            ViewStyle viewStyle = getViewStyle() == null ? new ViewStyle() : getViewStyle();
            ObjectNode viewStyleNode = viewStyle.getStateAsObjectNode(s_viewStyle, oldState.getViewStyle());

            if (viewStyleNode != null)
            {
                node.addProperty(viewStyleNode);
                setViewStyle(viewStyle);
                changed = true;
            }
        }
        //
        // don't call addConditionProperty method of condition element before we check the value condition
        // of the "newState" of property sheet state. This is because the oldValueCondition of oldState may
        // be a customized condition.
        //
        if ( getValueCondition() == null && oldState.getValueCondition() != null )
        {
          // A removed condition is sent as the "h" flag; otherwise, for stoplight and databody
          // formats, the condition adds its own properties and reports whether it added any.
          node.addProperty(s_noCondition, Utility.getBooleanAsChar(true));
          changed = true;
        }
        else if ( getValueCondition() != null &&
                (isStoplightFormat() || isDatabodyFormat()) &&
                getValueCondition().addConditionProperty( node, oldState.getValueCondition())
                )
        {
          changed = true;
        }
        // Returns null when no property changed and bChanged was false; addDeltaState passes true
        // for deletes, inserts and moves, so those always yield a node, while edits yield one only
        // when something differs.
        return changed ? node : null;
    }


    /**
     * Shared defaults are created on first request and reused; setFormatState clones them before
     * applying state, and getStateAsObjectNode only reads them as a baseline.
     */
    private static UIFormat m_defaultHeaderFormat = null;
    private static UIFormat m_defaultDataFormat  = null;
    private static UIFormat m_defaultDataSelection = null;
    private static UIFormat m_defaultStoplight = null;

    public static UIFormat getDefaultHeaderFormat()
    {
        if (m_defaultHeaderFormat == null)
            m_defaultHeaderFormat = createDefaultHeaderFormat();
        return m_defaultHeaderFormat;
    }

    public static UIFormat getDefaultConditionalFormat()
    {
        if (m_defaultDataFormat == null)
            m_defaultDataFormat = createDefaultConditionalFormat();
        return m_defaultDataFormat;
    }

    public static UIFormat getDefaultStoplight()
    {
        if( m_defaultStoplight == null )
            m_defaultStoplight = createDefaultStoplight();
        return m_defaultStoplight;
    }

    public static UIFormat getDefaultDataSelection()
    {
        if (m_defaultDataSelection == null)
            m_defaultDataSelection = createDefaultDataSelection();
        return m_defaultDataSelection;
    }


    /**
     * Mergeable type 0 with the header-exception group: hasViewStyle is true and hasViewFormat is
     * false, so only the style counts.
     */
    public static UIFormat createDefaultHeaderFormat()
    {
        UIFormat format = new UIFormat();

        format.setMergeableType(0);
        format.setGroup(HEADER_EXCEPTION);
        format.setFormatType(FT_END_USER_DEFINED);
        format.setNumberOrDateCategory(NO_NUMBER_DATE);
        format.setViewStyle(new ViewStyle());
        format.setNegativeRed(false);
        format.setSelected(true);
        format.setID(_createID());

        return format;
    }

    /**
     * Mergeable type 1 keeps only the style bit, so the ViewFormat set here is not compared or
     * written as state by the diffing methods.
     */
    public static UIFormat createDefaultDataSelection()
    {
        UIFormat format = new UIFormat();

        format.setMergeableType(1);
        format.setGroup(DATABODY);
        format.setFormatType(FT_END_USER_DEFINED);
        format.setViewStyle(new ViewStyle());
        format.setViewFormat(new ViewFormat());
        format.setNegativeRed(false);
        format.setNumberOrDateCategory(NO_NUMBER_DATE);
        format.setSelected(true);
        format.setID(_createID());

        return format;
    }

    /**
     * The HEADER group has no case in getDefaultFormat, so this factory is reached only by direct
     * calls.
     */
    public static UIFormat createDefaultHeaderSelection()
    {
        UIFormat format = new UIFormat();

        format.setMergeableType(0);
        format.setGroup(HEADER);
        format.setFormatType(FT_END_USER_DEFINED);
        format.setViewStyle(new ViewStyle());
        format.setSelected(true);
        format.setID(_createID());

        return format;
    }

    /**
     * Starts from a data selection and sets mergeable type 3, so both the style and the format
     * count, under the databody-exception group.
     */
    public static UIFormat createDefaultConditionalFormat()
    {
        UIFormat format = createDefaultDataSelection();

        format.setMergeableType(3);
        format.setGroup(DATABODY_EXCEPTION);

        return format;
    }

    /**
     * Sets no style or format; hasViewStyle is false for the stoplight group in any case.
     */
    public static UIFormat createDefaultToolbarStoplight()
    {
        UIFormat format = new UIFormat();
        format.setMergeableType(1);
        format.setGroup(DATABODY_STOPLIGHT);
        format.setFormatType(FT_END_USER_DEFINED);
        format.setNegativeRed(false);
        format.setNumberOrDateCategory(NO_NUMBER_DATE);
        format.setSelected(true);
        format.setID(_createID());

        return format;
    }

    public static UIFormat createDefaultStoplight()
    {
        return createDefaultToolbarStoplight();
    }

    public static UIFormat createToolbarStoplightFormat(String name)
    {
        UIFormat format = createDefaultToolbarStoplight();
        // The condition is built with two null values and the given name; createStoplightFormat
        // passes a null name.
        format.setValueCondition(new ConditionElement((Object)null, (Object)null, name));
        return format;
    }

    public static UIFormat createStoplightFormat()
    {
        UIFormat format = createToolbarStoplightFormat(null);
        format.setFormatType(FT_END_USER_DEFINED);
        return format;
    }

    private static boolean compareMergeable(Mergeable object1, Mergeable object2)
    {
        // A null part counts as equal to a part that overrides nothing; for example, a null view
        // style equals a new ViewStyle whose isAnythingOverridden returns false.
        if ((object1 == null) && (object2 == null))
            return true;
        else if (object1 != null && object2 == null)
            return !object1.isAnythingOverridden();
        else if (object1 == null && object2 != null)
            return !object2.isAnythingOverridden();
        else
            return object1.equals(object2);
    }


    public boolean equals(UIFormat format)
    {
        // Cheap checks come first: identity, then id, then the scalar fields, then the
        // discriminator and the nested parts.
        if (this == format)
            return true;

        if (format.getID() != getID())
            return false;

        if (!Utility.compareObj(format.getName(), getName()))
            return false;

        if (format.getMergeableType() != getMergeableType())
            return false;

        if (format.getGroup() != getGroup())
            return false;

        if (format.getFormatType() != getFormatType())
            return false;

        if (format.isNegativeRed() != isNegativeRed())
            return false;

        if (format.isSelected() != isSelected())
            return false;

        if (!Utility.compareObj(format.getDiscriminator(), getDiscriminator()))
            return false;

        // The mergeable types already matched at this point, so both sides agree on whether the
        // view format and view style take part.
        if (hasViewFormat())
        {
            if (format.getNumberOrDateCategory() != getNumberOrDateCategory())
                return false;

            if (!Utility.compareObj(format.getNumberOrDateFormatString(), getNumberOrDateFormatString()))
                return false;

            if (!compareMergeable(format.getViewFormat(), getViewFormat()))
                return false;
        }

        if (hasViewStyle() && !compareMergeable(format.getViewStyle(), getViewStyle()))
            return false;

        //
        // compare conditional format tree view
        //
        if (isStoplightFormat() || isDatabodyFormat())
        {
            if (!Utility.compareObj(format.getValueCondition(), getValueCondition()))
                return false;
        }

        return true;
    }

    public boolean equals(Object object)
    {
        // Any object that is not a UIFormat is unequal; a UIFormat goes to the typed comparison
        // above.
        if (object instanceof UIFormat)
            return equals((UIFormat) object);
        else
            return false;
    }

    protected boolean IDequals(UIFormat format)
    {
        // Used by search, getFormat and the list diff to treat formats as the same rule, whatever
        // their other settings.
        return format.getID() == getID();
    }

    // this is a runtime state, so it's not persisted
    protected void setPosition(String position)
    {
        // Holds the position string for the current diff, such as "2" for an edit, "2:" for a
        // delete, ":2" for an insert or "0:2" for a move.
        m_position = position;
    }

    protected String getPosition()
    {
        return m_position;
    }

    protected String getStateName()
    {
        // The group indexes stateNames, so group 4 gives "C4" and group 0 gives an empty name.
        return stateNames[getGroup()];
    }

    protected void setGroup(String stateName)
    {
        // Reads everything after the first character as a number, so "S5" gives 5.
        if (getGroup() == 0)
            setGroup(Integer.valueOf(stateName.substring(1)).intValue());
    }

    public boolean isStoplightFormat()
    {
        return getGroup() == DATABODY_STOPLIGHT;
    }

    public boolean isDatabodyFormat()
    {
        return getGroup() == DATABODY_EXCEPTION || getGroup() == DATABODY;
    }

    protected boolean hasViewFormat()
    {
        // For example, mergeable type 3 has the bit and returns true, while 1 returns false.
        return (getMergeableType() & 2) != 0;
    }

    protected boolean hasViewStyle()
    {
        // The stoplight group is checked first, so a stoplight never has a style, even with
        // mergeable type 0 or 1.
        if (isStoplightFormat())
            return false;
        if (getMergeableType() == 0)
            return true;
        else if ((getMergeableType() & 1) != 0)
            return true;
        return false;
    }

    public static UIFormat getDefaultFormat(int group)
    {
        UIFormat strategy = null;

        // HEADER, the databody-exception group and any other value all fall to the default
        // conditional format.
        switch (group)
        {

            case DATABODY:
                strategy = getDefaultDataSelection();
                break;

            case HEADER_EXCEPTION:
                strategy = getDefaultHeaderFormat();
                break;

            case DATABODY_STOPLIGHT:
                strategy = getDefaultStoplight();
                break;

            default:
                strategy = getDefaultConditionalFormat();
                break;
        }
        return strategy;
    }

    /**
     * The "p" property gives the operation: "i" edits index i, "s:" deletes index s, ":d" inserts
     * at d, ":" appends, and "s:d" moves from s to d. newList is not used.
     */
    public static void setFormatState(ResourceBundle rb, List dimensionList, ObjectNode format, List currentList, List newList)
    {
        int destPosition = NOT_FOUND;
        int sourcePosition = NOT_FOUND;

        //get the position string
        PropertyNode node = format.getProperty(s_positions);
        if (node == null)
            return;

        //snappshot the position of the format
        String position = node.getValueAsString();
        int colonIndex = position.indexOf(":");

        //if there's no colon in the position, then we simply do editing
        if ( colonIndex == NOT_FOUND )
        {
            // The edited format is a clone with the state applied, and it replaces the old object
            // in the list, so the old object itself is not changed.
            int index = Integer.valueOf(position);
            UIFormat oldState = (UIFormat)currentList.get(index);
            UIFormat newState = (UIFormat)oldState.clone();
            newState.setStateAsObjectNode(rb, dimensionList, format, oldState);
            currentList.set(index, newState);
            return;
        }
        else    // otherwise, do the proper delete or insertion
        {
            String sourceString = position.substring(0, colonIndex);
            String destinationString = position.substring(colonIndex+1);

            boolean sourceHasPosition = sourceString != null && sourceString.length() > 0;
            boolean destinyHasPosition = destinationString != null && destinationString.length() > 0;


            if( sourceHasPosition && !destinyHasPosition )
            {
                //remove a format since it's got a position but no destination
                currentList.remove(Integer.valueOf(sourceString).intValue());
            }
            else if( !sourceHasPosition )
            {
                //this is a new format
                UIFormat newState = (UIFormat)getDefaultFormat(Integer.valueOf(format.getName().substring(1)).intValue()).clone();
                // A new format starts from a clone of the default for the group named by the node,
                // for example "C4" gives group 4; a null oldState means missing properties keep
                // the default's values.
                newState.setStateAsObjectNode(rb, dimensionList, format, null);
                if (destinyHasPosition)
                    currentList.add(Integer.valueOf(destinationString).intValue(), newState);
                else
                    currentList.add(newState);
            }
            else
            {
                // destPosition takes the index before the colon and sourcePosition the one after;
                // for example "0:2" removes item 0 and puts it, with its state applied, at index 2
                // of the shortened list.
                destPosition = Integer.valueOf(sourceString);
                sourcePosition = Integer.valueOf(destinationString);

                UIFormat oldState = (UIFormat)currentList.get(destPosition);
                UIFormat newState = (UIFormat)oldState.clone();
                newState.setStateAsObjectNode(rb, dimensionList, format, oldState);

                //
                //we are now removing at the old position and adding to the new position
                //
                currentList.remove(destPosition);
                currentList.add(sourcePosition, newState);

            }
        }
    }

    public static void setFormatListState(ResourceBundle rb, List dimensionList, ContainerNode list, List currentList, List newList)
    {
        if (DEBUG)
            dumpList("Source list", currentList);

        // Nodes are applied in order, and each position refers to the list as changed by the nodes
        // before it, which matches how getFormatListState changes its working list while it emits.
        Enumeration enum1 = list.getContainedObject();
        while (enum1.hasMoreElements())
        {
            ObjectNode node = (ObjectNode)enum1.nextElement();
            String name = node.getName();
            if (!name.equals(stateNames[HEADER_EXCEPTION]) &&
                    !name.equals(stateNames[DATABODY]) &&
                    !name.equals(stateNames[DATABODY_EXCEPTION]) &&
                    !name.equals(stateNames[DATABODY_STOPLIGHT]))
                    continue;

            //apply the format state found in this formatState
            setFormatState(rb, dimensionList, node, currentList, newList);
        }

        if (DEBUG)
            dumpList("Destination list", currentList);
    }

    protected ObjectNode addDeltaState(ResourceBundle rb, List dimensionList, ContainerNode allNodes, UIFormat oldState, int source, int destination)
    {
        boolean changed = true;
        // A format that already has a position has already emitted its node in this diff pass, so
        // it emits nothing more; getFormatListState clears positions before it starts.
        if (getPosition() != null)
            return null;
        StringBuffer position = new StringBuffer();
        int option = DEFAULT_OPTION;

        // The operation codes are negative, so they cannot collide with a real destination index;
        // for source 2, DELETE gives "2:", EDIT "2", INSERT ":2", INSERT_LAST ":" and a
        // destination of 5 gives "2:5".
        switch (destination)
        {

            case DELETE:
            {
                position.append(source + FIELD_SEPARATOR);
                option = POSITION_ONLY;
                break;
            }

            case EDIT:
            {
                position.append(source);
                // Edits start unchanged, so an edit with no differing property returns null and
                // adds nothing to the target.
                changed = false;
                break;
            }

            case INSERT:
            {
                position.append(FIELD_SEPARATOR + source);
                break;
            }

            case INSERT_LAST:
            {
                position.append(FIELD_SEPARATOR);
                break;
            }

            default:
            {
                position.append(source + FIELD_SEPARATOR + destination);
                break;
            }
        }

        setPosition(position.toString());
        ObjectNode result = getStateAsObjectNode(rb, dimensionList, oldState, option, changed);
        if (result != null)
            allNodes.addContainedObject(result);

        return result;
    }

    public static boolean getFormatListState(ResourceBundle rb, List dimensionList, ContainerNode target, List currentList, List newList)
    {
        // Positions from an earlier pass are cleared, otherwise addDeltaState would skip those
        // formats.
        if (currentList != null)
            for (int i = 0; i < currentList.size(); i++)
            {
                ( (UIFormat) currentList.get(i)).setPosition(null);
            }

        if (newList != null && newList.size() > 0)
            for (int i = 0; i < newList.size(); i++)
            {
                ( (UIFormat) newList.get(i)).setPosition(null);
            }

        boolean changed = false;
        int currentListIndex = 0;
        int newListIndex = 0;

        if (DEBUG)
            dumpList("Source list:", currentList);
        if (DEBUG)
            dumpList("Destination list:", newList);

        // The walk changes currentList in place until its order matches newList, emitting one node
        // per step into target, so currentList must be a working list that the caller lets this
        // method change.
        while ( (newList != null) && (currentList != null) && (newListIndex < newList.size()) && (currentListIndex < currentList.size()))
        {
            UIFormat current = (UIFormat) currentList.get(currentListIndex);
            UIFormat newFormat = (UIFormat) newList.get(newListIndex);

            if (current.IDequals(newFormat))
            {
                // Same id at the same place: only an edit node is emitted, diffed against the
                // current format, and both indexes move on.
                if (newFormat.addDeltaState(rb, dimensionList, target, current, currentListIndex, EDIT) != null)
                    changed = true;

                newListIndex++;
                currentListIndex++;
                continue;
            }

            // The search starts after newListIndex, whose element is already known to differ from
            // the current one.
            int newListPosition = search(newList, current, newListIndex + 1);
            int currentListPosition = NOT_FOUND;
            if (newListPosition == NOT_FOUND)
            {
                //this can be deleted
                current.addDeltaState(rb, dimensionList, target, null, currentListIndex, DELETE);
                // After the remove, the next item moves into currentListIndex, so the index is not
                // advanced.
                currentList.remove(currentListIndex);
                changed = true;
                continue;
            }

            currentListPosition = search(currentList, newFormat, currentListIndex + 1);
            if (currentListPosition == NOT_FOUND)
            {
                // this can be inserted
                changed = true;
                // The inserted format is diffed against a null old state, so its state is relative
                // to the group default.
                newFormat.addDeltaState(rb, dimensionList, target, null, currentListIndex, INSERT);
                //
                // a clone is inserted so that both lists don't share the same format object
                //
                currentList.add(currentListIndex, newFormat.clone());
                currentListIndex++;
                newListIndex++;
                continue;
            }

            // The current format is moved forward when its successor is the wanted format and the
            // items after that line up. For example, with current [A,B,C,D] and new [B,C,A,D], A
            // is found at 2 in new and B at 1 in current; lookAhead returns 2, so A moves from 0
            // to 2, giving [B,C,A,D] and the node "0:2".
            if ( (currentListIndex + 1 == currentListPosition) &&
                    (lookAhead(currentList, newList, currentListIndex + 2, newListIndex + 1, newListPosition) == newListPosition))
            {
                //
                // The lookAhead test says that we will be back where we should be
                // if we move this guy
                //
                int newDestination = newListPosition;
                UIFormat format = (UIFormat) newList.get(newListPosition);

                //this can be moved forward
                format.addDeltaState(rb, dimensionList, target, current, currentListIndex, newDestination);
                // The indexes stay in place, so the next pass compares the item that moved into
                // currentListIndex.
                currentList.add(newDestination, currentList.remove(currentListIndex));
                changed = true;
            }
            else
            {
                // Otherwise the wanted format is pulled back from later in the list. For example,
                // with current [A,B,C] and new [C,A,B], C moves from 2 to 0 with the node "2:0",
                // diffed against its old self so edits travel with the move.
                UIFormat myFormat = (UIFormat) currentList.get(currentListPosition);
                newFormat.addDeltaState(rb, dimensionList, target, myFormat, currentListPosition, currentListIndex);
                currentList.add(currentListIndex, currentList.remove(currentListPosition));
                changed = true;
                currentListIndex++;
                newListIndex++;
            }
        }

        //delete the formats left over at the end of the current list
        while (currentList != null && currentListIndex < currentList.size())
        {
            // Each leftover is deleted at the same index, since the next one shifts into it; for
            // example two leftovers at index 3 both emit "3:".
            changed = true;
            ( (UIFormat) currentList.get(currentListIndex)).addDeltaState(rb, dimensionList, target, null, currentListIndex, DELETE);
            currentList.remove(currentListIndex);

        }

        //detect if there's new format added
        while (newList != null && newListIndex < newList.size())
        {
            // Leftover new formats are emitted as inserts at their own index in newList, for
            // example ":4"; currentList is not extended here.
            changed = true;
            ( (UIFormat) newList.get(newListIndex)).addDeltaState(rb, dimensionList, target, null, newListIndex, INSERT);
            newListIndex++;
        }
        return changed;
    }

    private static void dumpList(String title, List list)
    {
        // Runs only when DEBUG is true; it prints each format's index, id and state name.
        System.out.println(title);
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++)
        {
            UIFormat format = (UIFormat) list.get(i);
            System.out.println("i = " + i + ": " + format.getID() + "; state: " + stateNames[format.getGroup()]);
        }
    }

    // returns the format with the same id from the given start index on, or a clone of the given format
    protected static UIFormat getFormat(List list, UIFormat format, int start)
    {
        for (int i = start; i < list.size(); i++)
        {
            if (((UIFormat) list.get(i)).IDequals(format))
                return (UIFormat) list.get(i);
        }
        return (UIFormat) format.clone();
    }

    /**
     * Returns NOT_FOUND (-1) when no element from start onward has the same id.
     */
    protected static int search(List list, UIFormat format, int start)
    {
        int position = NOT_FOUND;
        for (int i = start; i < list.size(); i++)
        {
            if (((UIFormat) list.get(i)).IDequals(format))
            {
                position = i;
                break;
            }
        }
        return position;
    }

    // returns the first index in currentList whose format differs from newList, or the last compared index
    protected static int lookAhead(List currentList, List newList, int currentIndex, int newIndex, int newLimit)
    {
        int i = currentIndex;
        int j = newIndex;
        // Compares the two lists pair by pair until newLimit; for example, with a start of 2 and 1
        // and a limit of 2, one matching pair ends the loop and 2 is returned, which the caller
        // checks against newLimit.
        for (; i < currentList.size() && j < newLimit; i++, j++)
        {
            if (!((UIFormat) currentList.get(i)).IDequals((UIFormat) newList.get(j)))
                return i;
        }
        return i - 1;
    }

    public static boolean compareList(List list1, List list2)
    {
        if (list1 == null && list2 == null)
            return true;
        if ((list1 != null && list2 == null) || (list1 == null && list2 != null))
            return false;
        if (list1.size() != list2.size())
            return false;
        // After the null and size checks, List.equals compares element by element in order, using
        // UIFormat.equals.
        return list1.equals(list2);
    }

    public static List deepCloneFormats(List formats)
    {
        if (formats == null)
            return null;
        List copy = new ArrayList(formats.size());
        for (int i = 0; i < formats.size(); i++)
        {
            // Elements that are not UIFormat are dropped, so a list of three with one other object
            // gives a copy of two.
            Object format = formats.get(i);
            if (format instanceof UIFormat)
                copy.add(((UIFormat) format).clone());
        }
        return copy;
    }

    public static List shallowCloneFormats(List formats)
    {
        if (formats == null)
            return null;
        // The cast requires an ArrayList, and any other List type throws ClassCastException; the
        // elements themselves are shared with the original.
        return (List) ((ArrayList) formats).clone();
    }

    /**
     * Runtime only: it is not written by getObjectNode and not copied by clone.
     */
    private String               m_position = null;

    private static final int     NOT_FOUND = -1;   // Just to make easier to call the methods below

    private static final int     DELETE = -1;      // Operations about formats in a list (gridview)
    private static final int     EDIT = -2;        // Operations about formats in a list (gridview)
    private static final int     INSERT = -3;      // Operations for position the formats in a list (propertyset)
    private static final int     INSERT_LAST = -4; // Operations for position the formats in a list (propertyset)
    private static final String  FIELD_SEPARATOR = ":";

    /**
     * Bit flags for getStateAsObjectNode: OUTPUT_DIMENSION_LIST is tested with a mask, and
     * POSITION_ONLY with equality.
     */
    public static final int     DEFAULT_OPTION = 0;
    public static final int     POSITION_ONLY = 1;
    public static final int     OUTPUT_DIMENSION_LIST = 2;

    private static boolean DEBUG = false;
    /**
     * Group numbers also index stateNames and defaultFormatNames, so a new group needs entries in
     * both arrays at the same index.
     */
    public static final int HEADER = 1;
    public static final int DATABODY = 2;
    public static final int HEADER_EXCEPTION = 3;
    public static final int DATABODY_EXCEPTION = 4;
    public static final int DATABODY_STOPLIGHT = 5;

    public static final String TYPE = "Format";
    /**
     * Each state name is one letter followed by the group number, which setGroup(String) and
     * setFormatState read back with substring(1).
     */
    public static final String S_HEADER_TOOLBAR_FORMAT = "H1";
    public static final String S_TOOLBAR_FORMAT = "T2";
    public static final String S_HEADER_FORMAT = "H3";
    public static final String S_CONDITIONAL_FORMAT = "C4";
    public static final String S_STOPLIGHT_FORMAT = "S5";


    //
    //THESE MAP TO THE ABOVE CONSTANTS
    //
    private static final String[] stateNames =
      {
      "", S_HEADER_TOOLBAR_FORMAT, S_TOOLBAR_FORMAT, S_HEADER_FORMAT, S_CONDITIONAL_FORMAT, S_STOPLIGHT_FORMAT
    };

    /**
     * Resource bundle keys for the localized name prefix of each group, used to write and read the
     * short "l" name form.
     */
    private static final String[] defaultFormatNames =
      {
      "",
      "SelectionFormatPrefix" ,
      "SelectionFormatPrefix" ,
      "HeaderFormatPrefix" ,
      "ConditionalFormatPrefix" ,
      "StoplightFormatPrefix"
    };

    /**
     * Short keys for the compact state nodes; the longer a_ names below are used only by the full
     * XML form.
     */
    private static final String s_discriminator = "d";
    private static final String s_group = "u";
    private static final String s_id = "i";
    private static final String s_formatType = "t";
    private static final String s_mergeableType = "m";
    private static final String s_negativeRed = "r";
    private static final String s_numberFormatString = "f";
    private static final String s_numberOrDate = "e";
    private static final String s_positions = "p";
    private static final String s_selected = "s";
    private static final String s_viewFormat = "vf";
    private static final String s_viewStyle = "vs";
    private static final String s_dimensions = "dl";
    private static final String s_name = "n";
    private static final String s_defaultName = "l";
    private static final String s_noCondition = "h";

    //
    // save the dimension list in the format.
    //
    private List                m_dimensions = null;
    /**
     * Cleared by createDimensionMemberList when a selected member has no label, and no method here
     * sets it back to true; while it is false, getStateAsObjectNode returns null and
     * isSelectionEditable returns false.
     */
    private boolean             m_editable = true;
    //
    // XML constants/tags
    //

    private static final String UI_FORMAT = "UIFormat";
    /**
     * XML property names for getObjectNode and setXML; changing one breaks reading of stored
     * formats.
     */
    private static final String a_name = "name";
    private static final String a_automaticName = "autoName";
    private static final String a_id = "id";
    private static final String a_mergeableType = "mergeType";
    private static final String a_group = "group";
    private static final String a_formatType = "fmtType";
    private static final String a_negativeRed = "negRed";
    private static final String a_numberOrDate = "numOrDate";
    private static final String a_numberFormatString = "fmtStr";
    private static final String a_discriminator = "disc";
    private static final String a_viewStyle = "viewStyle";
    private static final String a_viewFormat = "viewFormat";
    private static final String a_condition = "valueCond";
    private static final String a_type = "type";
    private static final String a_selected = "selected";

    /**
     * Sets whether values greater than the threshold are the desirable ones.
     */
    public void setDesirableGreaterThanThreshold( boolean greaterThan )
    {
        m_desirableGreaterThanThreshold = greaterThan;
    }

    public boolean isDesirableGreaterThanThreshold()
    {
        return m_desirableGreaterThanThreshold;
    }
    private boolean m_desirableGreaterThanThreshold = true;

    // Add a dirty bit to the uiformat
    private boolean m_isDirty = false;
    /**
     * Set the dirty bit of the uiformat.
     * @param isDirty indicates if the uiformat is dirty or not
     */
    public void setDirty(boolean isDirty)
    {
        m_isDirty = isDirty;
    }
    /**
     * Checks if the uiformat is dirty or not.
     */
    public boolean isDirty()
    {
        return m_isDirty;
    }

    /**
     * cache the dimension list
     */
    public void setDimensionList(List qdrList)
    {
        // Replaces the cache outright; getDimensionList then returns this list without rebuilding
        // it.
        m_dimensions = qdrList;
    }

    public List getDimensionList(List qdrList)
    {
        // Built only once: later calls return the cached list whatever list is passed, until
        // clearCache or setDimensionList; with no cache and a null argument the result is null.
        if (qdrList != null && m_dimensions == null)
            m_dimensions = createDimensionMemberList(qdrList);
        return m_dimensions;
    }

    private List createDimensionMemberList(List qdrList)
    {
        // Makes one ConditionElement per DimensionMetadata entry, in list order, and skips any
        // other entries.
        List dimensionList = new ArrayList();
        QDR qdr = null;
        String measureDim = null;
        // The QDR comes from the discriminator, even when it sits inside a composite with a totals
        // discriminator.
        QDRDiscriminator disc = getQDRDiscriminator();
        if (disc != null)
            qdr = disc.getQDR();
        // Without a QDR, every element has null data and is unselected, and it may be used in a
        // stoplight only when its dimension is a measure.
        if (qdr == null)
        {
            for (int i=0; i < qdrList.size();i++)
            {
                if (qdrList.get(i) instanceof DimensionMetadata)     // fill all measures
                {
                    DimensionMetadata member = (DimensionMetadata) qdrList.get(i);
                    ConditionElement element = new ConditionElement(member.getDimID(), (String)null);
                    element.setMetadata(member);
                    element.setStoplightOK(member.isMeasure());
                    element.setSelected(false);
                    dimensionList.add(element);
                }
            }
        }
        else
        {
            // Populate with default values (no selected items).
            for (int i=0; i < qdrList.size();i++)
            {
                if (qdrList.get(i) instanceof DimensionMetadata)     // fill all measures
                {
                    DimensionMetadata member = (DimensionMetadata) qdrList.get(i);
                    String dimID = member.getDimID();
                    QDRMember qdrMember = qdr.getDimMember(dimID);
                    ConditionElement element = null;
                    // No member means null data, which stands for all members; a Vector of members
                    // is copied, so the element does not share the QDR's vector.
                    if (qdrMember == null)
                    {
                        element = new ConditionElement(dimID, (Object)null);
                    }
                    else if (qdrMember.getData() instanceof Vector)
                    {
                        Vector v = (Vector) qdrMember.getData();
                        element = new ConditionElement(dimID, new Vector(v));
                        // selections can only be edited if every member has a label
                        Enumeration dims = v.elements();
                        // The first member without a label turns off editing for this format, and
                        // the loop then stops.
                        while(dims.hasMoreElements() && m_editable)
                        {
                            if (member.getMemberLabel((String)dims.nextElement()) == null)
                                m_editable = false;
                        }
                    }
                    else
                    {
                        element = new ConditionElement(dimID, qdrMember.getData());
                        if (member.getMemberLabel((String)qdrMember.getData()) == null)
                            m_editable = false;
                    }
                    element.setMetadata(member);
                    element.setSelected(false);
                    element.setStoplightOK(member.isMeasure());
                    dimensionList.add(element);
                }
            }
            // The measure dimension's members are dimension ids in this list, and each one marks
            // the element with the same id as selected; for example a Vector of two ids selects
            // two elements.
            measureDim = qdr.getMeasureDim();
            QDRMember qdrMember = null;
            Object measureMember = null;
            Vector measureData = null;
            if (measureDim != null)
            {
                qdrMember = qdr.getDimMember(measureDim);
                if (qdrMember != null)
                    measureMember = qdrMember.getData();
            }
            if (measureMember instanceof Vector)
            {
                measureData = (Vector)measureMember;
                for (int i=0; i < measureData.size();i++)
                    _setConditionSelected(dimensionList, (String)measureData.elementAt(i));
            }
            else if (measureMember != null)
            {
                _setConditionSelected(dimensionList, (String)measureMember);
            }
        }
        //
        // If this format object is a header format then initialize its
        // selections (selection state) per the target.
        //
        if (isHeaderFormat())
        {
            // For header formats, the QDR target selects elements: a type 0 target names one
            // dimension and a type 3 target a Vector of them. Without a QDR the target stays null
            // and nothing is selected.
            List target = null;
            if (qdr != null)
            {
                target = new ArrayList();
                QDRMember qdrTarget = qdr.getTarget();
                if (qdrTarget != null && qdrTarget.getData() != null)
                {
                    Object data = qdrTarget.getData();
                    if (qdrTarget.getType() == 0)
                        target.add(qdrTarget.getData());
                    else if (qdrTarget.getType() == 3)
                        target.addAll((Vector)qdrTarget.getData());
                }
            }

            for (int i=0; i < dimensionList.size(); i++)
            {
                ConditionElement element = (ConditionElement)dimensionList.get(i);
                if (target != null && target.contains(element.getDimension()))
                    element.setSelected(true);
            }
        }

        return dimensionList;
    }

    private void _setConditionSelected(List list, String dimID)
    {
         // Only the first element with a matching dimension is selected, and null elements are
         // skipped.
         for (int i=0; i<list.size(); i++)
         {
             ConditionElement element = (ConditionElement)list.get(i);
             if (element != null && element.getDimension().equals(dimID))
             {
                 element.setSelected(true);
                 break;
             }
         }
    }

    public void setUIDiscriminator()
    {
        // Rebuilds the discriminator from the cached dimension rows; it does nothing when the
        // selection is not editable.
        if( !isSelectionEditable() )
            return ;

        // First get value discriminator from value conditions
        ValueDiscriminator valueDisc = null;
        // A value condition is turned into a discriminator only for the two databody groups.
        if (getValueCondition() != null && (getGroup() == DATABODY || getGroup() == DATABODY_EXCEPTION))
        {
            valueDisc = getValueCondition().toValueDiscriminator();
        }

        // Get QDR discriminator from selectable dimensions
        QDR qdr = new QDR();
        List dimList = m_dimensions;
        Vector target = null;
        if (dimList != null)
        {
            if (isHeaderFormat())
                target = new Vector();
            for (int i=0; i<dimList.size(); i++)
            {
                ConditionElement element = (ConditionElement)dimList.get(i);
                String dimension = element.getDimension();
                Object data = element.getData();
                // Null indicates ALL MEMBERS
                QDRMember qdrMember = null;
                // Rows with data become QDR members, type 3 for a Vector and type 0 otherwise;
                // null data means all members and adds no pair.
                if (data != null)
                {
                    if (data instanceof Vector)
                    {
                        qdrMember = new QDRMember(3, data);
                    }
                    else
                    {
                        qdrMember = new QDRMember(0, data);
                    }
                    qdr.addDimMemberPair(dimension, qdrMember);
                    if (target != null)
                        target.add(dimension);
                }
                else
                {   // must store target for no selection header formats
                    // A header dimension with no data still counts as a target when its row is
                    // selected, so "all members" selections are kept.
                    if(target != null)
                    {   // This dimension has all members selected !
                        if( element.isSelected() )
                            target.add(dimension);
                    }
                }
            }

            if (target != null) // must store target for header formats, even if no selection has been made!
            {
                // An empty target clears it, one dimension gives a type 0 member, and more than
                // one gives a type 3 member holding the Vector.
                if (target.size() == 0 )
                    qdr.setTarget(null);
                else if (target.size() == 1)
                    qdr.setTarget(new QDRMember(0, target.elementAt(0)));
                else
                    qdr.setTarget(new QDRMember(3, target));
            }
        }

        // Now, replace existing composite QDR discriminator with current discriminator.
        QDRDiscriminator qdrDisc = getQDRDiscriminator();
        // An existing QDR discriminator is reused and only its QDR is replaced, so its other
        // settings are kept.
        if (qdrDisc == null)
            qdrDisc = new QDRDiscriminator(qdr, 4);
        else
            qdrDisc.setQDR(qdr);
        // With a value condition, the result is a composite of a totals discriminator with a
        // composite of the QDR and value discriminators; otherwise it is the QDR discriminator
        // alone.
        if (valueDisc == null)
            setDiscriminator(qdrDisc);
        else
        {
            CompositeDiscriminator compositDisc = new CompositeDiscriminator(qdrDisc, valueDisc, 0);
            setDiscriminator(new CompositeDiscriminator(new TotalsDiscriminator(), compositDisc, 0));
        }
    }

    public void setUIDiscriminator(String id)
    {
        if (!isSelectionEditable())
            return;

        // First get value discriminator from value conditions
        ValueDiscriminator valueDisc = null;
        if (getValueCondition() != null && (getGroup() == DATABODY || getGroup() == DATABODY_EXCEPTION))
        {
            valueDisc = getValueCondition().toValueDiscriminator();
        }

        // Get QDR discriminator from selectable dimensions
        QDR qdr = null;
        List dimList = m_dimensions;
        // This form builds the target only from selected rows and ignores their data; the id is
        // passed as the first two QDR arguments.
        Vector target = new Vector();
        if (dimList != null)
        {
            for (int i=0; i<dimList.size(); i++)
            {
                ConditionElement element = (ConditionElement)dimList.get(i);
                if (element.isSelected())
                    target.add(element.getDimension());
            }
            // No selection gives an empty QDR, one gives the dimension id as a string, and more
            // give a type 3 member. When no dimension list is cached, qdr is still null when it
            // reaches the discriminator.
            switch (target.size()) {
                case 0:
                    qdr = new QDR();
                    break;
                case 1:
                    qdr = new QDR(id, id, (String)target.get(0));
                    break;
                default:
                    qdr = new QDR(id, id, new QDRMember(3, target));
            }
        }
        // Now, replace existing composite QDR discriminator with current discriminator.
        QDRDiscriminator qdrDisc = getQDRDiscriminator();
        if (qdrDisc == null)
            qdrDisc = new QDRDiscriminator(qdr, 4);
        else
            qdrDisc.setQDR(qdr);
        if (valueDisc == null)
            setDiscriminator(qdrDisc);
        else
        {
            CompositeDiscriminator compositDisc = new CompositeDiscriminator(qdrDisc, valueDisc, 0);
            setDiscriminator(new CompositeDiscriminator(new TotalsDiscriminator(), compositDisc, 0));
        }
    }

    private QDRDiscriminator getQDRDiscriminatorSkipTotals(Discriminator disc)
    {
        // Searches depth first: when one side of a composite is a totals discriminator, the other
        // side is searched first, then the left and the right. For example, Composite(Totals,
        // Composite(QDR, Value)) yields the QDR.
        if (disc instanceof QDRDiscriminator)
        {
            return (QDRDiscriminator)disc;
        }
        else if (disc instanceof CompositeDiscriminator)
        {
            Discriminator left = ((CompositeDiscriminator)disc).getLeft();
            if (left instanceof TotalsDiscriminator)
            {
                QDRDiscriminator qdrDisc = getQDRDiscriminatorSkipTotals(((CompositeDiscriminator)disc).getRight());
                if (qdrDisc != null)
                    return qdrDisc;
            }
            else if (((CompositeDiscriminator)disc).getRight() instanceof TotalsDiscriminator)
            {
                QDRDiscriminator qdrDisc = getQDRDiscriminatorSkipTotals(((CompositeDiscriminator)disc).getLeft());
                if (qdrDisc != null)
                    return qdrDisc;
            }
            QDRDiscriminator qdrDisc = getQDRDiscriminatorSkipTotals(((CompositeDiscriminator)disc).getLeft());
            if (qdrDisc != null)
                return qdrDisc;
            qdrDisc = getQDRDiscriminatorSkipTotals(((CompositeDiscriminator)disc).getRight());
            if (qdrDisc != null)
                return qdrDisc;
        }
        return null;
    }

    private QDRDiscriminator getQDRDiscriminator()  // ignores a value discriminator in a composite
    {
        return getQDRDiscriminatorSkipTotals(getDiscriminator());
    }

    public static Discriminator getDiscriminatorStripTotals(Discriminator disc)
    {
        // Removes totals wrappers and drops a value side. For example, Composite(Totals,
        // Composite(QDR, Value)) yields the QDR, a composite of two QDRs is returned as it is, and
        // null is returned as null.
        if (disc instanceof QDRDiscriminator ||
            disc instanceof ValueDiscriminator)
        {
            return disc;
        }
        else if (disc instanceof CompositeDiscriminator)
        {
            Discriminator left = ((CompositeDiscriminator)disc).getLeft();
            Discriminator right = ((CompositeDiscriminator)disc).getRight();
            if (left instanceof TotalsDiscriminator)
                return getDiscriminatorStripTotals(right);
            else if (right instanceof TotalsDiscriminator)
                return getDiscriminatorStripTotals(left);
            else if (right instanceof ValueDiscriminator )
                return left;
           else if (left instanceof ValueDiscriminator)
                return right;
           return disc;
        }
        return disc;
    }


    public boolean isSelectionEditable()
    {
        if( !m_editable )
            return false;

        Discriminator disc = getDiscriminator();

        // Editable when there is no discriminator or only a QDR discriminator. The conditional and
        // stoplight groups are also editable when stripping leaves a single discriminator, such as
        // QDR plus Value, and all other cases are not.
        if (disc == null || disc instanceof QDRDiscriminator)
            return true;
        else if (getGroup() == DATABODY_EXCEPTION || getGroup() == DATABODY_STOPLIGHT)   // Stoplights should be editable, if on QDR and/or Value
        {
            return !(getDiscriminatorStripTotals(disc) instanceof CompositeDiscriminator);
        }
        return false;
    }

    public void clearCache()
    {
        // The next getDimensionList call rebuilds the rows from the list it is given.
        m_dimensions = null;
    }

     public boolean isHeaderFormat()
     {
         // Both header groups count, including the HEADER group, which setStateAsObjectNode does
         // not accept.
         return getGroup() == HEADER || getGroup() == HEADER_EXCEPTION;   //  support for HEADER_TOOLBAR
     }

}
