package oracle.dss.selection.step;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The FavoriteStep class is a step that contains a saved selection.
 * The step uses the saved selection for any evaluation done on the step.  
 * The step saves an identifier for the referenced selection.  The saved selection can be 
 * stored in one of three ways:
 *    - as a reference to the selection in the Data Panel for the CubeFile Server (DPS)
 *    - as a reference to a selection maintained by the client application
 *    - as a copy of the selection
 *    
 * <pre>
 * FavoriteStep step = new FavoriteStep();
 * step.setName(inputData);
 * step.setSelection(selection);
 * </pre>
 * 
 */
public class FavoriteStep extends Step implements Cloneable, Serializable
{
    /**
     * The view and evaluator classes are referenced by name so that they are
     * only loaded when they are needed.
     */
    private static String  VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.FavoriteStepView";
    private static String  EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.FavoriteStepEvaluator";

    private static final String XML_NAME                = "FavoriteStep";
    private static final String SELECTION_NAME_PROPERTY = "SelectionName";

    private String        m_strSelectionID;
    private Selection     m_selection;

    public final static String STEP_STATE = "F";
    private static final String SELECTION_ID_STATE = "S"; 

    /**
     * Create an empty step.
     */
    public FavoriteStep()
    {
        super();
    }

    /**
     * Create a step with the specified name.
     * 
     * @param name name of the step
     * 
     * @see #setName
     */
    public FavoriteStep(String name)
    {
        super(name);
    }

    /**
     * Create a step with the specified name and specified selection.
     * Save the selection with the step.
     * 
     * @param name name of the step
     * @param selection saved selection for the step
     * 
     * @see #setName
     * @see #setSelection
     */
    public FavoriteStep(String name, Selection selection)
    {
        super(name);
        setSelection(selection);
    }

    /**
     * Create a step with the specified name and specified selection ID.
     * The actual selection is provided by the application and is obtained
     * when the step is evaluated.  
     * 
     * @param name Name of the step
     * @param strSelectionID ID of the saved selection for the step.  Saved selection
     *                       can be contained in the DPS or any other datasource
     * 
     * @see #setName
     * @see #setSelectionID
     */
    public FavoriteStep(String name, String strSelectionID)
    {
        super(name);
        setSelectionID(strSelectionID);
    }

    /**
     * @see Object#equals
     */
    public boolean equals(Object obj)
    {
        // Any object that is not a FavoriteStep, including a subclass-unrelated step, is never
        // equal to this one.
        if (obj == null || (obj instanceof FavoriteStep) == false)
            return false;

        FavoriteStep step = (FavoriteStep)obj;
       
        // Two steps are equal only if the base step settings, the selection ID and the saved
        // selection all match.
        return super.equals(obj)
            && Utility.compareObj(m_strSelectionID, step.m_strSelectionID)
            && Utility.compareObj(m_selection, step.m_selection);
    }

    /**
     * @see Object#clone
     */
    public Object clone() throws CloneNotSupportedException
    {
        // turn off property change notifications until we are completed cloning
        m_propSupport.setNoNotification(true);
       
        // The clone's selection fields are set again below, so the clone never relies on what the
        // base clone copied for them.
        FavoriteStep step = (FavoriteStep)super.clone();

        // turn off property change notifications until we are completed cloning
        m_propSupport.setNoNotification(true);
        // The clone's own notifications are muted too, so the setters called on it below fire no
        // property change events.
        step.m_propSupport.setNoNotification(true);

        // The ID is set before the selection so that setSelection only derives an ID from the
        // selection's name when the source had no ID.
        step.setSelectionID(m_strSelectionID);

         // If we are storing the referenced selection with the step, make a copy
        if (m_selection != null)
        {
            // The saved selection is cloned rather than passed along, so the new step does not
            // hold the original step's Selection object.
            Selection selection = (Selection)m_selection.clone();
            step.setSelection(selection);
        }

        // resume property change notifications
        m_propSupport.setNoNotification(false);
        // Notifications resume on both steps only after every field of the clone has been set.
        step.m_propSupport.setNoNotification(false);

        return step;
    }

    /**
     * Copy and clone the step to create a new FavoriteStep with the same settings.
     * 
     * @param origStep step to copy from
     */
    public void copyFrom(Step origStep)
    {
        // Base settings are copied even when origStep turns out not to be a FavoriteStep.
        super.copyFrom(origStep);
       
        FavoriteStep step = null;
       
        try
        {
            step = (FavoriteStep)origStep;
        }
        catch (ClassCastException ccEx)
        {
            // A non-FavoriteStep source only prints the trace, leaves step null and skips the
            // fields below; no exception reaches the caller.
            ccEx.printStackTrace();
        }

        if (step != null)
        {
            // The ID must come first: setSelection fills in an ID from the selection name only
            // while the ID is null.
            setSelectionID(step.getSelectionID());
            // Unlike clone, this shares the source's Selection object rather than copying it.
            setSelection(step.getSelection());
        }
    }

    /**
     * Get a string representation of this step. Returns a string
     * containing all the persistent properties for the step.
     * 
     * @return string representation of the object
     */
    public String toString()
    {
        String strVal = super.toString();
        strVal += "\nSelection ID: " + m_strSelectionID;
        if (m_selection == null)
        {
            strVal += "\nSaved selection: null";
        }
        else
        {
            strVal += "\nSaved selection: " + m_selection.toString();
        }

        return strVal;
    }

    /**
     * Get the dependent attribute IDs for the step's selection.
     *
     * @param dimName ID of dimension for which to return dependent IDs
     *
     * @return Vector of dependent IDs
     */
    public Vector getDependentIDs(String dimName)
    {
        // A step that holds only a selection ID has no dependent IDs to report.
        if (m_selection == null)
            return null;
        else
            return m_selection.getDependentIDs(dimName);
    }

    /**
    * Find and set the dependent attribute IDs for the IDs specified for the
    * dimension and this step.
    *
    * @param dimName Name of dimension in which to find and set dependent IDs
    * @param idsVect Vector of unique IDs to find and set the dependent attributes for
    *
    * @return Vector of the dependent IDs
    */
    public Vector setDependentIDs(String dimName, Vector idsVect)
    {
        // Only delegates when a selection is saved and dimName is this step's dimension; otherwise
        // the input Vector comes back unchanged.
        if (m_selection != null && getDimension().equals(dimName))
            return m_selection.setDependentIDs(dimName, idsVect);
        else
            return idsVect;
    }

    /**
    * Checks whether the member-level properties specified in the given Vector have been set,
    * using the step's saved selection.
    *
    * @param metaInfo MetadataInfo used to get dimension information from the datasource
    * @param dimName Name of dimension in which to find member-level properties to check/set
    * @param levelID ID of level from which member properties are chosen
    * @param propertyIDsVect Vector of unique IDs for member-level properties to check/set
    *
    * @return the result of the saved selection's check, or the given Vector
    *         if there is no saved selection
    *
    * @see oracle.dss.selection.MemberLevelProperties
    */
    public Vector areMemberLevelPropertiesSet(MetadataInfo metaInfo, String dimName, String levelID, Vector propertyIDsVect) throws SelectionException
    {
        // Without a saved selection, the input Vector is returned as given.
        if (m_selection != null)
            return m_selection.areMemberLevelPropertiesSet(metaInfo, dimName, levelID, propertyIDsVect);
        else
            return propertyIDsVect;
    }

    /**
     * Set the Member Level properties of all the levels that are used 
     * in a step's selection.
     *
     * @param levelStruct MemberLevelStruct to store any set member-level
     *        properties into so that they can be accessed lated
     *
     * @see Selection#setMemberLevels
     */
    public void setMemberLevels(MemberLevelStruct.Structure levelStruct)
    {
        // The structure is not passed on to the saved selection: the orginal
        // MemberLevelStruct returned by the GUI may have the *dependent* attributes
        // chosen.  If the MemberLevelStruct with these dependent attributes gets into
        // the layers which don't understand them, then resource leaks may occur.
    }

    /**
     * Set the ID for the selection this step saves--this can either
     * be the ID of an actual saved selection or an ID used as a token
     * for some function using the selection. 
     * 
     * @param strSelectionID selection ID
     */
    public void setSelectionID(String strSelectionID)
    {
        String  strOldID    = m_strSelectionID;

        m_strSelectionID = strSelectionID;

        // The event uses the same key, SelectionName, that getXML writes.
        m_propSupport.firePropertyChange(SELECTION_NAME_PROPERTY, strOldID, m_strSelectionID);
    }

    /**
     * Get the ID for the selection this step saves.
     * 
     * @return selection ID
     */
    public String getSelectionID()
    {
        return m_strSelectionID;
    }

    /**
     * Set selection to save with this step.
     * 
     * @param selection selection to save with this step
     */
    public void setSelection(Selection selection)
    {
        Selection oldSelection = m_selection;

        // Assigned first so the derived-ID lookup below reads the new selection.
        m_selection = selection;

        // If the selection ID has not been set (probably because step was created at runtime 
        // and it is not stored in DPS, use selection name
        if (getSelectionID() == null && m_selection != null)
        {
            // An existing ID is never overwritten here; when one is derived, its SelectionName
            // event fires before the Selection event below.
            PersistableAttributes attrs = m_selection.getPersistableAttributes(null);
            if (attrs != null)
            {
                // Use object name
                String selectionName = attrs.getObjectName();
                if (selectionName != null)
                {
                    setSelectionID(selectionName);
                }
            }
        }

        // Fired even when the new selection is null.
        m_propSupport.firePropertyChange("Selection", oldSelection, m_selection);
    }

    /**
     * Get selection saved in the step.  There could be no selection, if the step only saves the 
     * selection ID.
     * 
     * @return selection saved in this step
     */
    public Selection getSelection()
    {
        return m_selection;
    }

    public String getViewClassName()
    {
        return VIEW_CLASS_NAME;
    }

    public Class getEvaluatorClass() throws SelectionException
    {
        // The evaluator class is loaded by name only when asked for.
        return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

    public Object getXML(XMLContext context)
    {
        ObjectNode node = (ObjectNode)super.getXML(context);

        // Only the selection ID is written; a saved selection is not part of this XML.
        node.addProperty(SELECTION_NAME_PROPERTY, getSelectionID());

        return node;
    }

    public void setXML(XMLContext context, Object xml)
    {
        super.setXML(context, xml);

        ObjectNode node = (ObjectNode)xml;

        try
        {
            String strValue = node.getPropertyValueAsString(SELECTION_NAME_PROPERTY);
            // The raw property value is passed through Selection.getXMLStringProperty before use.
            // A missing property prints a trace and keeps the current ID.
            setSelectionID(Selection.getXMLStringProperty(strValue));
        }
        catch (NoSuchPropertyException nsException)
        {
            nsException.printStackTrace();
        }
    }

    public String getTagName()
    {
        return XML_NAME;
    }

    /**
    * Sets an object node that defines the state of this <CODE>Step</CODE> object.
    *
    * @param stateNode object node containing the state of this <CODE>Step</CODE>
    *
    * @see #getState
    */
    public void setState(ObjectNode stateNode)
    {
        super.setState(stateNode);
       
        String strName;

        try
        {
            // A missing "S" property is ignored silently and the current ID is kept.
            strName = stateNode.getPropertyValueAsString(SELECTION_ID_STATE);
            setSelectionID(Selection.getXMLStringProperty(strName));
        }
        catch (NoSuchPropertyException nsException)
        {
        }
    }

    /**
     * Gets an object node that defines the state of this <CODE>Step</CODE> object.
     *
     * @return object node containing the state of this <CODE>Step</CODE>
     *
     * @see #setState
     */
    public ObjectNode getState()
    {
        ObjectNode node = super.getState();

        // State carries only the ID, not the saved selection.
        node.addProperty(SELECTION_ID_STATE, m_strSelectionID);

        return node;
    }

    /** 
    * Get a string representing the name used in object node to define the <CODE>Step</CODE>;
    *
    * @return a string representing the name used in object node to define the <CODE>Step</CODE>
    */
    public String getStateName()
    {
        // Marks this step type in state nodes; differs from FirstLastStep's "FI".
        return STEP_STATE;
    }
}
