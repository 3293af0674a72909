/*
 * Keeps a list of condition rows, one for each layer dimension across every edge of the data
 * access plus an optional trailing value row, and converts between that list and a Discriminator.
 * setDefaultConditions and initFromDisc build the rows, the latter from an existing QDR, value or
 * composite discriminator. getDiscriminator reads the rows back into a QDR held by a
 * QDRDiscriminator, combined with the value discriminator when there is one. m_qdr, m_qdrDisc,
 * m_valueDisc, m_currentMeasure and the row indices are shared between these steps, which is why
 * setDataAccess clears them before rebuilding the defaults. Header formats add no value row and
 * take their discriminator from the member panel.
 */
package oracle.dss.crosstab.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ListDataListener;

import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIGridView;
import oracle.dss.gridView.gui.RulesPanel;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.help.HelpContext;

public class CrosstabRulesPanel extends RulesPanel
  implements ActionListener, PropertyChangeListener, ListDataListener, HelpContext
{
  protected String m_strHelpContextID;
  /**
   * Returned unchanged by isHelpEnabled.
   */
  protected boolean m_bHelpEnabled;

  /**
   * Calls the superclass default constructor and skips _init.
   */
  public CrosstabRulesPanel()
  {
  }

  public CrosstabRulesPanel(UIGridView gridView)
  {
    super(gridView);
    _init();
  }

  public CrosstabRulesPanel(UIGridView gridView, String qdrString)
  {
    // Only whether qdrString is non-null matters; it becomes the boolean flag, and its text is not
    // used.
    this(gridView, qdrString!=null);
  }

  public CrosstabRulesPanel(UIGridView gridView, boolean bCrossListMembers)
  {
    super(gridView, bCrossListMembers);
    _init();
  }

  public CrosstabRulesPanel(UIGridView gridView, Discriminator disc,  
                            String qdrString)
  {  
    // qdrString again only sets the flag, and no condition element is supplied.
    this(gridView, disc, null, qdrString!=null);
  }
                            
  public CrosstabRulesPanel(UIGridView gridView, Discriminator disc,  
                            boolean bCrossListMembers)
  {  
    this(gridView, disc, null, bCrossListMembers);
  }

  public CrosstabRulesPanel(UIGridView gridView, Discriminator disc, 
                            ConditionElement ce, boolean bCrossListMembers)
  {
    super(gridView, disc, ce, bCrossListMembers);
    _init();
  }

  public CrosstabRulesPanel(UIGridView gridView, String qdrString,  
                            boolean isHeaderFormat)
  {  
    // qdrString is not used; isHeaderFormat is passed into the bCrossListMembers slot of the
    // two-argument constructor.
    this(gridView, isHeaderFormat);
    _init();
  }
                            
  /**
   * Sets the data access object for the visualizer.  This
   * method should <b>never</b> be called by the application.
   * @param access the specified data access object
   * @internal
   */
  public void setDataAccess(DataAccess access)
  {
    super.setDataAccess(access);

    try 
    {
      // Reads the measure dimension from the value QDR at (0,0,0). An empty name counts as no
      // measure dimension, which also disables the measure box.
      QDR qdr = dataAccess.getValueQDR(0,0,0);
      if (qdr != null )
        m_measureDim = qdr.getMeasureDim();

      if (m_measureDim != null && m_measureDim.equals(""))
        m_measureDim = null;
      
      if (m_measureDim == null)
        m_measureBox.setEnabled(false);

      // Clears all state tied to the previous data access before the default rows are rebuilt from
      // the new one.
      m_valueDisc = null;
      m_conditions = null;
      m_currentMeasure = null;

      m_compDisc = null;

      m_qdr  = new QDR();
      m_qdrDisc = null;

      setDefaultConditions();

      // conditionList may not exist yet; when it does, it receives the new rows and the first one
      // is selected. An exception anywhere above stops the rest silently, leaving the fields as
      // set so far.
      if (conditionList != null)
      {
        conditionList.setListData(m_conditions);
        conditionList.setSelectedIndex(0);
      }
    }
    catch(Exception e) {}
  }

  /**
   * This method handles the editing of dimensions.
   * @param e the associated event
   */
  public void actionPerformed(ActionEvent e)
  {
    // Only the edit button is handled; events from other sources are ignored.
    if (e.getSource() == m_editButton)
    {
      int index = conditionList.getSelectedIndex();
      Vector data;
      String dim;

      // With no selected row there is nothing to edit.
      if (index==-1)
        return;

      dim = conditionList.getDimension(index);
      data = new Vector(); 
      // Normalises the row's member data for the dialog: null stays null, a Vector is passed
      // through as is, and a single member is wrapped in a one-element Vector.
      Object obj = conditionList.getMemberData(index);
      if (obj == null)
      {
        data = null;
      }
      else if (obj instanceof Vector)
      {
        data = (Vector)obj;
      }
      else
      {
        data.addElement(obj);
      }

      // Rows whose dimension is null open no dialog.
      if (dim != null)
      {
        createDimensionDialog(rBundle.getString("Select Members"), dim, data, index,
                              true, m_isTable).show();
      }
    }
  }

  /**
   * returns a Discriminator that is the discriminator for this format.
   * @return a Discriminator that is the discriminator for this format
   */
  public Discriminator getDiscriminator()
  {
    Vector addtlConditions = new Vector();
    // Without a data access no discriminator can be built.
    if(dataAccess == null) return null;

    // A new QDR is built from the current rows on every call.
    m_qdr = new QDR();
    QDRMember qm = null;
    if(!m_isHeaderFormat)
    {


      // Rows with null member data are left out of the QDR. A Vector of members is added as a
      // QDRMember of type 3, and a single value as type 0.
      for(int i = 0; i < conditionList.getListSize(); i++)
      {
        String dim = conditionList.getDimension(i);
        Object data = conditionList.getMemberData(i);
        if (data == null)
        {
          continue;
        }
        if(data instanceof Vector)
          qm = new QDRMember(3,data);
        else
          qm = new QDRMember(0,data);
        m_qdr.addDimMemberPair(dim, qm);
      }

     // The value condition is processed only when a value row exists. The QDR just built then
     // replaces the one held by m_qdrDisc, which is created when absent.
     if (m_valueIndex != -1 )
      processValueCondition();
     if (m_qdrDisc == null)
      m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
     m_qdrDisc.setQDR(m_qdr);
     // With a value discriminator, the QDR part and the value part are joined in a
     // CompositeDiscriminator with third argument 0; otherwise the QDR discriminator alone is
     // returned.
     if (m_valueDisc != null )
      return new CompositeDiscriminator(m_qdrDisc, m_valueDisc, 0);
     else
     {
	     return m_qdrDisc;
     }
          
   }
   else
   {
      // Header formats take their discriminator directly from the member panel and also keep it in
      // m_qdrDisc.
      m_qdrDisc = m_memberPanel.getDiscriminator();

      return m_qdrDisc;
   }
  }


  /**
   * Returns the help context ID.
   * @return the help context ID
   */
   public String getHelpContextID()
   {
      // The ID is the runtime class name plus a suffix: Header for header formats, otherwise
      // Databody while the value condition is shown and Stoplight while it is hidden. For example,
      // a header panel of this class yields oracle.dss.crosstab.gui.CrosstabRulesPanel_Header.
      if( m_isHeaderFormat )
        return getClass().getName()+"_"+"Header";
     else
     {
       if (hideValueCondition == false)
         return getClass().getName()+"_"+"Databody";
       else
         return getClass().getName()+"_"+"Stoplight";
     }
   }

   /**
    * This method sets the HelpContextID for the class. 
    * @param helpID a String containing the HelpContextID
    * @see oracle.dss.util.help.HelpContext
    */
   public void setHelpContextID(String helpID)
   {
       m_strHelpContextID = helpID;
   }  


   /**
    * This method sets whether help is enabled for the class.
    * @param helpEnable is a boolean which will be set.
    * @see oracle.dss.util.help.HelpContext
    */
   public void setHelpEnabled(boolean helpEnable)
   {
       m_bHelpEnabled = helpEnable;
   }


    /**
     * This method returns whether help is enabled for the class.
     * @return a boolean value
     * @see oracle.dss.util.help.HelpContext
     */
    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

  protected void setDefaultConditions()
  {
    // Rebuilds the rows from scratch, one row with no member for each layer, in edge then layer
    // order.
    m_conditions = new Vector();

    try {
      QDR qdr = dataAccess.getValueQDR(0,0,0);
      if (qdr != null )
        m_measureDim = qdr.getMeasureDim();

      if (m_measureDim != null && m_measureDim.equals(""))
        m_measureDim = null;
      
      for(int edge = 0; edge < dataAccess.getEdgeCount(); edge++)
      {
        int layers = dataAccess.getLayerCount(edge);
        String dim;
        for (int layer =0; layer < layers; layer++)
        {
         // A layer whose dimName metadata is null still gets a row, with a null dimension.
         Object obj = dataAccess.getLayerMetadata(edge, layer, "dimName");
         if (obj != null)
          dim = obj.toString();
         else
         dim = null;
         m_conditions.addElement(new ConditionElement(dim, (String)null));
         // Records the position of the measure dimension's row. For example, if edge 0 has two
         // layers and edge 1 has the measure layer, m_measureIndex becomes 2.
         if ((m_measureDim != null) && (dim.equals(m_measureDim)))
            m_measureIndex = m_conditions.size()-1;
        }
        
      }
    } catch(Exception e)
    {
    }
    // If the loop fails, the rows built so far remain, and the QDR and its discriminator are reset
    // in either case.
    m_qdr = new QDR();
    m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
    // Data-body formats with a measure dimension get a trailing value row whose index is what
    // getDiscriminator checks. With three dimension rows, for example, m_valueIndex is 3.
    if(!m_isHeaderFormat && (m_measureDim != null)) 
    {
     m_conditions.addElement(new ConditionElement(null));
     m_valueIndex = m_conditions.size()-1;
                  
    }
  }

  /* Overridden to handle any empty default dimension and member labels */
  protected String getMemberLabel(String dim, String value)
  {
    // Without a dimension there is no label.
    if( dim == null )
      return null;
    
    try
    {
     // For a DataAccess2 the label is looked up through member metadata of the current label type,
     // and the method returns here. The label is the first element of the first entry, and the raw
     // value is returned when the lookup yields nothing.
     if (dataAccess instanceof DataAccess2)
     { 
       List memberMetadata = ((DataAccess2)dataAccess).getCorrespondingMemberMetadata(dim, new String[] {value}, new String[] {getMemberLabelType()}, true);
       if (memberMetadata!= null && memberMetadata.size()>0 && memberMetadata.get(0) != null && ((Object[])memberMetadata.get(0)).length>0)
         return (String)(((Object[])memberMetadata.get(0))[0]);
       else
         return value;
     }   
    
      // Otherwise scans each layer of each edge whose dimName equals dim for a member whose value
      // equals the requested one.
      for (int edge = 0; edge < dataAccess.getEdgeCount(); edge++)
      {
        int layers = dataAccess.getLayerCount(edge);
        int size = dataAccess.getEdgeExtent(edge);
        String dimension;
        for (int layer =0; layer < layers; layer++)
        {
          Object obj = dataAccess.getLayerMetadata(edge, layer, "dimName");
          if (obj != null)
            dimension = obj.toString();
          else
            dimension = null; 
          if (dim.equals(dimension))
          {
            int member  = 0;
            String value1; 
            // Members are walked by extent. If the member at position 0 spans three slices, the
            // next one checked is at position 3, and the walk ends when member reaches the edge
            // extent.
            while (member != size)
            {
              int startlayer = dataAccess.getMemberStartLayer(edge, layer, member);
           
              // Only members that start at this layer belong to it and are compared.
              if (startlayer == layer)
              {
               Object obj1 = dataAccess.getMemberMetadata(edge, layer, member, "value");
               if (obj1 != null)
                 value1 = obj1.toString();
               else
                 value1 = null; 
               if ((value1 != null) && value1.equals(value))
               {
                // The label comes from the memberLabelType metadata; if that is null, value1 still
                // holds the matched value and that is returned.
                Object obj2 = dataAccess.getMemberMetadata(edge, layer, member, memberLabelType);
                if (obj2 != null)
                  value1 = obj2.toString();
                if (value1 == null)
                 return value;
                else 
                 return value1;
               }

              }
              int extent = dataAccess.getMemberExtent(edge, layer, member);
              member+=extent;    
            }
          }
        } 
      }
    }
    catch( EdgeOutOfRangeException exc1 )
    {
       // Out-of-range lookups fall back to the raw value.
       return value;
    }
    catch ( LayerOutOfRangeException exc2 )
    {
       return value;
    }
    catch( SliceOutOfRangeException exc3 )
    {
       return value;
    }

    // Reached when no member matches, so the raw value serves as the label.
    return value;
  }

  protected String printCondition(ConditionElement ce)
  {
    String c = null;
    String dim = ce.getDimension();
    // A type 0 row holds one member or null. It prints as the layer label and member label, for
    // example "Region: East", or as the layer label with the resource string for Any when the
    // member is null.
    if(ce.getType() == 0)
    {
      if(ce.getData() != null)
        c = getLayerLabel(dim) + ": " +
            getMemberLabel(dim,ce.getData().toString());
      else
        c = getLayerLabel(dim) +
            ": " + rBundle.getString("Any");
    }
    else if(ce.getType() == 1)
    {
      c = getLayerLabel(dim) +": ";
      Vector data = (Vector)ce.getData();
      if (data != null)
      {
        for(int i = 0; i < data.size();i++)
        {
          if(i != 0) c += ", ";

          c += getMemberLabel(dim, data.elementAt(i).toString());
        }
      }
    }
    // Rows of any other type give null.
    return c;

  }

  protected void editDimensions(Vector values, int index)
  {
    // The superclass applies the edit first, and header formats need nothing more.
    super.editDimensions(values, index);
    if (m_isHeaderFormat)
    {
      return;
    }

    String dim = conditionList.getDimension(index);
    // Only edits to the measure dimension's row affect the measure box and the value row.
    if ((m_measureDim != null) && (dim.equals(m_measureDim)))
    {
      Object valueobj =  conditionList.getMemberData(m_valueIndex);


      // No selection, or more than one measure, leaves no single current measure, so the value
      // discriminator is dropped and the box goes to its first entry.
      if ((values == null) || (values.size() > 1))
      {
       m_valueDisc = null;
       m_measureBox.setSelectedIndex(0);
       m_currentMeasure = null;
      }
      else
      {
       m_currentMeasure  = (String) values.elementAt(0);
       // Box indices are m_measureVector indices plus one, with entry 0 used when there is no
       // current measure. A measure at vector index 2 selects box index 3, and a measure not in
       // the vector gives -1 + 1, so index 0.
       m_measureBox.setSelectedIndex(m_measureVector.indexOf(m_currentMeasure)+1);

       // When the value row holds a Vector, its first element is replaced with the new measure and
       // the row is set again so the list shows the change.
       if (valueobj instanceof Vector)
       {
         ((Vector)valueobj).setElementAt(m_currentMeasure,0);
         conditionList.setElementAt(new ConditionElement((Vector)valueobj), m_valueIndex);
       }

      }                                                                            

    }
  }

  protected void initFromDisc(Discriminator disc, ConditionElement ce)
  {

    // A null discriminator gives the default rows.
    if (disc == null)
    {
      setDefaultConditions();
    }
    else
    {
      try {
      // Uses the same measure-dimension lookup as setDataAccess, ignoring any failure.
      QDR qdr1 = dataAccess.getValueQDR(0,0,0);
      if (qdr1 != null )
        m_measureDim = qdr1.getMeasureDim();

      if (m_measureDim != null && m_measureDim.equals(""))
        m_measureDim = null;
      }
      catch(Exception e) {}
      // Splits disc into a QDR part and a value part. A QDRDiscriminator has no value part, and
      // number and date value discriminators have no QDR part. A composite whose left side is a
      // QDRDiscriminator is split into left and right; any other composite is kept whole as the
      // value part.
      if (disc instanceof QDRDiscriminator)
      {
          m_qdrDisc = (QDRDiscriminator)disc;
       m_valueDisc = null;
      }
      else if (disc instanceof NumberValueDiscriminator)
      {
       m_qdrDisc = null;
       m_valueDisc = (NumberValueDiscriminator)disc;
      }
      else if (disc instanceof DateValueDiscriminator)
      {
       m_qdrDisc = null;
       m_valueDisc = ( DateValueDiscriminator  )disc;
      }
      else if (disc instanceof CompositeDiscriminator)
      {

       if (((CompositeDiscriminator)disc).getLeft() instanceof
             QDRDiscriminator )
       {
         m_qdrDisc = (QDRDiscriminator)((CompositeDiscriminator)disc).getLeft();
         m_valueDisc = ((CompositeDiscriminator)disc).getRight();
       }
       else
       {
         m_valueDisc = (CompositeDiscriminator)disc;
       }
      }

      // Without a QDR part an empty QDR is used, so every row starts with null member data.
      if (m_qdrDisc == null)
      {
        m_qdr = new QDR();
      }
      else
      {
        m_qdr = m_qdrDisc.getQDR();
      }

      m_conditions = new Vector();

      try {
        for(int edge = 0; edge < dataAccess.getEdgeCount(); edge++)
        {
          int layers = dataAccess.getLayerCount(edge);
          String dim;
          for (int layer =0; layer < layers; layer++)
          {
           Object obj = dataAccess.getLayerMetadata(edge, layer, "dimName");
           if (obj != null)
            dim = obj.toString();
           else
            dim = null;   
              // Each row takes its members from the QDR entry for its dimension, or null when the
              // QDR has no entry for it.
              QDRMember qm = m_qdr.getDimMember(dim);
              if (qm == null)
                m_conditions.addElement(new ConditionElement(dim, (Object)null));
              else
                m_conditions.addElement(new ConditionElement(dim, qm.getData()));
              if ((m_measureDim !=null) && (dim.equals(m_measureDim)))
              {
                m_measureIndex = m_conditions.size()-1;
                // The current measure is taken only from a single-member entry of type 0.
                if ((qm != null) && (qm.getType() == 0))
                {
                   m_currentMeasure = (String) qm.getData();

                }
              }
          }
        }
      }
      catch(Exception e) {}
    }
    // A supplied condition element becomes the value row. Without one, data-body formats get an
    // empty value row and header formats get none.
    if(ce != null)
    {
      m_conditions.addElement(ce);
      m_valueIndex = m_conditions.size()-1;
    }
    else
      if(!m_isHeaderFormat)
      { 
        m_conditions.addElement(new ConditionElement(null));
        m_valueIndex = m_conditions.size()-1;
      }
  }
 
  ////********************************************************************
  //// Private variables
  ////********************************************************************
  private QDR m_qdr = new QDR();
  private CompositeDiscriminator m_compDisc;
}
