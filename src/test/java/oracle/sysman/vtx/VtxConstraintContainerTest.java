/*
 * Drives the constraint editor as a user would, by firing its button actions and choosing columns
 * in its combo boxes, then checks the SQL it reads back and the property events it fires. Helpers
 * build stub columns, press a button by its position in the editor's second child, and gather
 * condition components from the component tree. A second test checks that a builder handed to the
 * editor becomes its centre component.
 */
package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComboBox;

import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.MultiDescriptorComponent;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class VtxConstraintContainerTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  /**
   * Stub column with the given name and a String data type.
   */
  private static DataDescriptor column(final String name)
  {
    return new DataDescriptor()
    {
      public String getName() { return name; }
      public Class getDataType() { return String.class; }
    };
  }

  /**
   * Treats child 1 of the editor as the button row and hands the editor an action event whose
   * source is the button at that index, so no real click or visible window is needed.
   */
  private static void press(VtxConstraintContainer editor, int button)
  {
    Container buttons = (Container)editor.getComponent(1);
    editor.actionPerformed(new ActionEvent(buttons.getComponent(button), 0, ""));
  }

  /**
   * Depth-first walk in child order. A MultiDescriptorComponent is collected and not searched
   * further, so the list keeps the order the conditions have in the tree.
   */
  private static void conditions(Container c, Vector out)
  {
    for (int i = 0; i < c.getComponentCount(); i++)
    {
      Component k = c.getComponent(i);
      if (k instanceof MultiDescriptorComponent)
        out.addElement(k);
      else if (k instanceof Container)
        conditions((Container)k, out);
    }
  }

  /** A condition built with the New, Not and Remove buttons is read back as a SQL condition. */
  @Test
  public void buttonsBuildTheCondition()
  {
    final DataDescriptor[] columns = { column("NAME"), column("KIND") };
    DataDescriptorProvider table = new DataDescriptorProvider()
    {
      public int getDescriptorCount() { return columns.length; }
      public DataDescriptor getDescriptor(int index) { return columns[index]; }
      public void addPropertyChangeListener(PropertyChangeListener l) {}
      public void removePropertyChangeListener(PropertyChangeListener l) {}
    };
    VtxConstraintContainer editor =
      new VtxConstraintContainer(table, ConstraintCompFactory.getConstraintCompFactory());
    final Vector heard = new Vector();
    editor.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(java.beans.PropertyChangeEvent e) { heard.addElement(e.getPropertyName()); }
    });
    // A fresh editor with no conditions reads back as the empty string.
    assertEquals("", editor.getConstraintBuilderSQL());

    press(editor, 0);
    press(editor, 0);
    Vector added = new Vector();
    conditions(editor, added);
    assertEquals(2, added.size());
    // item 0 of each column list is the empty column
    ((JComboBox)((Container)added.elementAt(0)).getComponent(0)).setSelectedIndex(1);
    ((JComboBox)((Container)added.elementAt(1)).getComponent(0)).setSelectedIndex(2);
    // Index 1 picks NAME and index 2 picks KIND. With no value entered, each compares to '' and
    // the two are joined with AND.
    assertEquals("( ( NAME = '' ) AND ( KIND = '' ) )", editor.getConstraintBuilderSQL());
    // Choosing columns fires at least one dataConstraint change to listeners.
    assertTrue(heard.contains("dataConstraint"));

    press(editor, 3); // Not: on the selected, last added condition
    // Only the second condition turns from = to <>, so Not acts on one condition, not the whole
    // group.
    assertEquals("( ( NAME = '' ) AND ( KIND <> '' ) )", editor.getConstraintBuilderSQL());
    press(editor, 4); // Remove
    // With one condition left, the outer parentheses of the AND group are gone.
    assertEquals("( NAME = '' )", editor.getConstraintBuilderSQL());
    press(editor, 4); // nothing selected: nothing removed
    assertEquals("( NAME = '' )", editor.getConstraintBuilderSQL());
  }

  /** A builder set on the editor is the one shown. */
  @Test
  public void newBuilderIsShown()
  {
    // A null provider is accepted when only the builder swap is tested.
    VtxConstraintContainer editor =
      new VtxConstraintContainer(null, ConstraintCompFactory.getConstraintCompFactory());
    ConstraintBuilder builder = new ConstraintBuilder();
    editor.setConstraintBuilder(builder);
    // assertSame checks identity, so the editor must place the given builder itself rather than
    // some other instance.
    assertSame(builder, ((BorderLayout)editor.getLayout()).getLayoutComponent(BorderLayout.CENTER));
  }
}
