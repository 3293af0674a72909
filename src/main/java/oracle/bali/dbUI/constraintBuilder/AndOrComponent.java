package oracle.bali.dbUI.constraintBuilder;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DataConstraint;

/**
 * A group of the constraint builder: its members joined by AND or by OR,
 * maybe negated by NOT.  The operator is shown in the group's column, with
 * a sprout to each member; the members are stacked to its right.
 */
public class AndOrComponent extends ParentComponent
{
  public AndOrComponent(boolean isAnd)
  {
    _and = isAnd;
  }

  public boolean isAnd()
  {
    return _and;
  }

  public void setAnd(boolean isAnd)
  {
    if (_and != isAnd)
    {
      _and = isAnd;
      repaint();
    }
  }

  public boolean isNot()
  {
    return _not;
  }

  public void setNot(boolean not)
  {
    if (_not != not)
    {
      _not = not;
      repaint();
    }
  }

  /** Negates the group, or takes its negation away. */
  public void performNot()
  {
    setNot(!_not);
  }

  /**
   * The members' constraints joined by the operator: null with no members,
   * the member's constraint for one member; negated when NOT is set.
   */
  public DataConstraint getDataConstraint()
  {
    // Members whose constraint is null are dropped, so one real member among empty ones yields
    // that member's constraint alone.
    Vector constraints = new Vector();
    for (int i = 0; i < getChildCount(); i++)
    {
      DataConstraint dc = getChild(i).getDataConstraint();
      if (dc != null)
        constraints.addElement(dc);
    }

    DataConstraint result;
    // An empty group gives null even with NOT set, since there is nothing to negate.
    if (constraints.isEmpty())
      return null;
    else if (constraints.size() == 1)
      result = (DataConstraint) constraints.elementAt(0);
    else
    {
      DataConstraint[] array = new DataConstraint[constraints.size()];
      constraints.copyInto(array);
      result = new DCBooleanExpression(array,
                 _and ? DCBooleanExpression.AND_EXPRESSION
                      : DCBooleanExpression.OR_EXPRESSION);
    }

    // NOT wraps the whole result, so with one member it negates that member directly, with no AND
    // or OR node.
    return _not ? new DCUnaryExpression(result,
                                        DCUnaryExpression.NOT_EXPRESSION)
                : result;
  }

  /**
   * Takes the constraint apart into members, built by the constraint
   * builder: the operands of an AND or OR, or the constraint itself.
   */
  public void setDataConstraint(DataConstraint dc)
  {
    // Old members and NOT are cleared first. The AND/OR choice keeps its old value unless dc is a
    // boolean expression.
    removeAll();
    _not = false;

    // Only a NOT at the top becomes the group's flag; a NOT further down goes to the builder's
    // parse.
    if (dc instanceof DCUnaryExpression &&
        ((DCUnaryExpression) dc).getOperand() ==
          DCUnaryExpression.NOT_EXPRESSION)
    {
      _not = true;
      dc = ((DCUnaryExpression) dc).getConstraint(0);
    }

    // The builder must be present whenever dc is not null, since parseConstraint is called on it.
    ConstraintBuilder builder = getConstraintBuilder();
    if (dc instanceof DCBooleanExpression)
    {
      DCBooleanExpression e = (DCBooleanExpression) dc;
      _and = (e.getOperand() == DCBooleanExpression.AND_EXPRESSION);
      // Only one level is taken apart here; each operand, nested boolean expressions included, is
      // handed whole to parseConstraint.
      for (int i = 0; i < e.getConstraintCount(); i++)
        addChild(builder.parseConstraint(e.getConstraint(i)));
    }
    else if (dc != null)
    {
      addChild(builder.parseConstraint(dc));
    }
    revalidate();
    repaint();
  }

  /**
   * Lays out the members, and theirs: stacked at the right of the group's
   * column.
   */
  public void layoutChildren()
  {
    int x = getGroupWidth();
    int y = 0;
    // Leaves stretch from the group column to leafLocation + leafWidth, so their right edges line
    // up. Groups keep their preferred width. With group width 40, leaf location 80 and leaf width
    // 200, a leaf spans x 40 to 280.
    int leafArea = getLeafWidth() + getLeafLocation() - getGroupWidth();
    for (int i = 0; i < getChildCount(); i++)
    {
      ConstraintBuilderComp child = getChild(i);
      // Hidden members take no room and get no sprout.
      if (!child.isVisible())
        continue;
      Dimension d = child.getPreferredSize();
      int width = (child instanceof ParentComponent) ? d.width : leafArea;
      child.setBounds(x, y, width, d.height);
      // Nested groups are laid out in the same pass.
      if (child instanceof AndOrComponent)
        ((AndOrComponent) child).layoutChildren();
      y += d.height + _VINSET;
    }
    layoutSprouts();
  }

  public void doLayout()
  {
    layoutChildren();
  }

  /** A sprout from the operator down to the middle of each member. */
  protected void layoutSprouts()
  {
    // Sprouts are rebuilt on each layout, so they follow members that moved or were hidden.
    removeAllSprouts();
    int x1 = _SPROUT_X;
    int y1 = _getLabelHeight();
    for (int i = 0; i < getChildCount(); i++)
    {
      ConstraintBuilderComp child = getChild(i);
      if (child.isVisible())
        addSprout(new Sprout(x1, y1, child.getX(),
                             child.getY() + Math.min(child.getHeight(),
                                                     _getLabelHeight()) / 2));
    }
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    // The label sits at the top left with its baseline at the ascent; the sprouts start at its
    // foot, one font height down.
    String label = (_not ? "NOT " : "") + (_and ? "AND" : "OR");
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    g.drawString(label, 0, fm.getAscent());
  }

  private int _getLabelHeight()
  {
    return getFontMetrics(getFont()).getHeight();
  }

  private boolean _and;
  private boolean _not;

  private static final int _SPROUT_X = 4;
}
