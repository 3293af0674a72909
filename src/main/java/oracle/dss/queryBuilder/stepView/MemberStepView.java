package oracle.dss.queryBuilder.stepView;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.QueryBuilderMultiSourceDimensionModel;
import oracle.dss.selection.step.MemberStep;

/**
 * View for a MemberStep (MemberStep's view class). Its rows in the selected items tree are the
 * step's members, drawn with the member icon and the expanded or collapsed drill icon.
 */
public class MemberStepView extends StepView
{
  private static final String MEMBER_DELIMITER = ", ";

  private QueryBuilderMultiSourceDimensionModel m_model;
  private Icon m_collapsedIcon;
  private Icon m_expandedIcon;
  private ImageIcon m_memberIcon;

  public MemberStepView(QueryBuilder queryBuilder)
  {
    super(queryBuilder);
  }

  /**
   * The model of the tree that shows this step.
   */
  public void setModel(QueryBuilderMultiSourceDimensionModel model)
  {
    m_model = model;
  }

  public QueryBuilderMultiSourceDimensionModel getModel()
  {
    return m_model;
  }

  public void setCollapsedIcon(Icon icon)
  {
    m_collapsedIcon = icon;
  }

  public Icon getCollapsedIcon()
  {
    return m_collapsedIcon;
  }

  public void setExpandedIcon(Icon icon)
  {
    m_expandedIcon = icon;
  }

  public Icon getExpandedIcon()
  {
    return m_expandedIcon;
  }

  public void setMemberIcon(ImageIcon icon)
  {
    m_memberIcon = icon;
  }

  public ImageIcon getMemberIcon()
  {
    return m_memberIcon;
  }

  /**
   * The members of the step as a comma delimited list, each in the query builder's member label
   * type where the query has a label for it, else as its value.
   */
  public static String getMembersAsString(QueryBuilder queryBuilder, MemberStep step)
  {
    // A null step gives the same empty string as a step without members.
    if (step == null)
      return "";
    Vector members = step.getMembers();
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; members != null && i < members.size(); i++)
    {
      Object member = members.elementAt(i);
      // A null member shows as empty text but still takes a delimiter.
      String label = (member == null) ? "" : member.toString();
      if (queryBuilder != null && member != null)
      {
        DimensionMember dimMember = null;
        try
        {
          // The member's text is looked up as a "value" label and converted to the display member
          // label type.
          dimMember = DataUtils.getDimensionMemberLabel(queryBuilder.getQuery(), "value",
              queryBuilder.getDisplayMemberLabelType(), step.getDimension(), step.getHierarchy(), label);
        }
        catch (Exception e)
        {
          // Any failure of the lookup keeps the plain value.
          dimMember = null;
        }
        if (dimMember != null && dimMember.getDisplayLabel() != null)
          label = dimMember.getDisplayLabel();
      }
      // The delimiter goes only between entries: A, B and C give "A, B, C".
      if (i > 0)
        buffer.append(MEMBER_DELIMITER);
      buffer.append(label);
    }
    return buffer.toString();
  }
}
