package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.HierarchyRefStep;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.HierarchyRefModel;

/**
 * Template for a hierarchy reference step: operand dimension, hierarchy, level, member type and
 * dimension member.
 */
public class HierarchyRefTemplate extends BaseCalcTemplate
{
  public HierarchyRefTemplate()
  {
    super("hr");
    m_calcModel = new HierarchyRefModel();
  }

  public HierarchyRefModel getHierarchyRefModel()
  {
    return (HierarchyRefModel)getCalcModel();
  }

  // Process a postback.
  public void processComponentInput(QueryParameterProvider pp)
    throws ThinException
  {
    // A postback is ignored unless the current step is a HierarchyRefStep.
    if (getCalcCustomizerContext().getCalcStep() instanceof HierarchyRefStep)
    {
      String origin = getEventOrigin();
      String processInput = pp.getQueryParameter("bi_pi" + origin);
      // Be optimistic.  If there's nothing posted back, ignore it.
      if (processInput == null)
      {
        return;
      }
      HierarchyRefStep hrs = (HierarchyRefStep)getCalcCustomizerContext().getCalcStep();
      applyOperand0(pp, origin, hrs);

      // Keep track of the original top level dimension.
      String oldDim = getCalcModel().getStepDimension(hrs, false);
      try
      {
        applyDimHierLevel(pp, origin, hrs, false);
      }
      catch (MetadataManagerException e)
      {
        getErrorHandler().error(e, getClass().getName(), "processInput()");
        throw new ThinException(e.getMessage(), e);
      }
      applyMemberType(pp, origin, hrs);

      // Get the top level dimension again, since dimension, hierarchy or level may have changed.
      String dim = getCalcModel().getStepDimension(hrs, false);
      // The posted member is applied only while the dimension is unchanged. Otherwise the member
      // is cleared, since it belongs to the old dimension.
      if (dim.equals(oldDim))
      {
        try
        {
          applyDimensionMember(pp, origin, hrs, dim);
        }
        catch (MetadataManagerException e)
        {
          getErrorHandler().error(e, getClass().getName(), "processInput()");
          throw new ThinException(e.getMessage(), e);
        }
      }
      else
      {
        // If the dimension has changed, we have to clear the dimension member.
        hrs.setOperandDimMember((CalcValue)null);
      }
      // Format is applied whether or not the dimension changed.
      applyFormat(pp, origin, hrs);
    } // if
  } // processComponentInput()

  // Get content UI node.
  public UINode getContentUINode(RenderingContext context)
  {
    return new HierarchyRefTemplateBean(this);
  } // getContentUINode()

  // Override createLOV to handle member LOV request.
  public ChildThinBeanUI createLOV(QueryParameterProvider pp)
    throws ThinException
  {
    // Get the LOV ID.
    String lovID = pp.getQueryParameter("bi_lovID");
    // See if this is a member LOV request.  If so, delegate to the member method.
    CalcStep cs = getCalcCustomizerContext().getCalcStep();
    // The operand dimension must be set; the hierarchy is optional and passed as null when unset.
    String dimension = cs.getOperandDimension().getValueString();
    String hier = (cs.getOperandHierarchy() != null ? cs.getOperandHierarchy().getValueString() : null);
    DimensionMember operandDimMember = CalcUtils.getDimMemberFromCalcValue(dimension, cs.getOperandDimMember());

    // LOV ID "2" is the member list; any other ID goes to the base class.
    if (lovID.equals("2"))
    {
      return createMemberLOV(dimension, hier, operandDimMember);
    }
    else
    {
      return super.createLOV(pp);
    }
  } // createLOV()

} // HierarchyRefTemplate.java
