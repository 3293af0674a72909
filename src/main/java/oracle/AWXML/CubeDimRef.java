/*
 * Refers from a cube to one dimension and records whether that dimension is sparse. Setting the
 * dimension also keeps the owning cube's default aggregation definition in step with it. The XML
 * writers emit the Sparse attribute and a Dimension IDREF only when those values are non-null.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class CubeDimRef extends BaseObject
{
  protected CubeDimRef ()
  {
    super ();
  }
  
  public CubeDimRef (BaseObject owner)
  {
    super (owner);
  }

  public void setDimension (Dimension dim)
  {
    m_dimension = dim;

    // automatically add a AggregationHierarchySpecification in the owning cube
    if (m_owner != null && m_owner instanceof Cube)
    {
      // The automatic calculation specification is added only while the owning cube is not
      // persisted; for a persisted cube only the field changes.
      if (!((Cube)m_owner).isPersisted())
      {
        // Get the default AggregationDefinition for the Cube
        // if there is no default, create one
        AggregationDefinition adef = ((Cube) m_owner).getDefaultAggregationDefinition();
        // With no default definition, one is created and made the default, so the loop below scans
        // an empty list and a specification is always added.
        if (adef == null)
        {
          adef = ((Cube) m_owner).createAggregationDefinition();
          ((Cube) m_owner).setDefaultAggregationDefinition(adef);
        }

        // check to see if there is already a calcspec for the target dimension
        boolean add = true;
        BaseObject tcs;
        // Two kinds of entry count as already covering the dimension: an
        // AggregationHierarchySpecification for it, or a ModelRef whose model is on it; both
        // comparisons are by identity. Setting the same dimension twice therefore adds one
        // specification, not two.
        Vector cspecs = adef.getCalculationSpecification();
        Iterator it = cspecs.iterator();
        while (it.hasNext())
        {
          tcs = (BaseObject) it.next();
          
          if ((tcs instanceof AggregationHierarchySpecification) &&
              ((AggregationHierarchySpecification) tcs).getDimension() == m_dimension)
          {
            add = false;
            break;
          }
          
          if ((tcs instanceof ModelRef) &&
              ((ModelRef) tcs).getModel().getDimension() == m_dimension)
          {
            add = false;
            break;
          }
        }

        if (add)
        {
          // Create the calculation specification and set the dimension
          adef.createAggregationHierarchySpecification().setDimension(m_dimension);
        }
      }
    }
  }

  public Dimension getDimension ()
  {
    return m_dimension;
  }

  public Boolean isSparse()
  {
    return m_Sparse;
  }
  
  public void setSparse(Boolean is_sparse)
  {
    m_Sparse = is_sparse;
  }

  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("CubeDimRef");
    s +=       WriteAttributesToXML();
    
    ++s_Indent;
    String t = WriteContentsToXML();
    --s_Indent;
    
    if (t == null)
    {
      s += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      s += s_EndTag + s_NEWLINE;
      s += t;
      s += TAB() + WriteElementEndTag("CubeDimRef") + s_NEWLINE;
    }
    
    return s;
  }

  public String WriteAttributesToXML ()
  {
    String s = super.WriteAttributesToXML();

    // Sparse starts as false and so is written by default; setting it to null omits the attribute.
    if(m_Sparse != null)
    {
      if(s == null)
      {
        s = WriteAsAttribute("Sparse", m_Sparse.toString());
      }
      else
      {
        s += WriteAsAttribute("Sparse", m_Sparse.toString());
      }
        
    }
    
    return s;
  }

  public String WriteContentsToXML ()
  {
    String s = super.WriteContentsToXML();
    
    // Assume IDREF
    if (m_dimension != null)
    {
      if (s == null)
      {
        s = WriteAsIDRef("Dimension",m_dimension);
      }
      else
      {
        s += WriteAsIDRef("Dimension",m_dimension);
      }
    }
    return s;
  }

  private Boolean m_Sparse = new Boolean(false);
  private  Dimension       m_dimension;
}
