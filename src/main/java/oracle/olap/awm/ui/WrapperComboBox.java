package oracle.olap.awm.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box of objects, each shown through a Wrapper. It gives and selects the objects
 * themselves, and keeps the object (such as a workspace) its items were loaded for.
 */
public class WrapperComboBox extends JComboBox
{
  public WrapperComboBox()
  {
  }

  public void initialise(Collection items)
  {
    initialise(items, null, false);
  }

  public void initialise(Object[] items, Wrapper wrapper)
  {
    initialise(Arrays.asList(items), wrapper, false);
  }

  public void initialise(Object[] items, Wrapper wrapper, boolean sort)
  {
    initialise(Arrays.asList(items), wrapper, sort);
  }

  /**
   * Fills the box with the items, each shown through a copy of the wrapper (or as its own text
   * when the wrapper is null), in the given order or sorted by the text shown.
   */
  public void initialise(Collection items, Wrapper wrapper, boolean sort)
  {
    // Without a wrapper, a bare Wrapper is copied. It has no display string, so each item shows as
    // String.valueOf(item).
    Wrapper prototype = wrapper != null ? wrapper : new Wrapper();
    List<Wrapper> wrappers = new ArrayList<Wrapper>();
    for (Object item : items)
      wrappers.add(prototype.wrap(item));
    if (sort)
    {
      // The wrappers are sorted, not the items, so a subclass's display string sets the order.
      // Case is ignored, and Collections.sort keeps items whose texts are equal in their given
      // order.
      Collections.sort(wrappers, new Comparator<Wrapper>()
      {
        public int compare(Wrapper a, Wrapper b)
        {
          return a.getDisplayString().compareToIgnoreCase(b.getDisplayString());
        }
      });
    }
    // A new model replaces the old items and selection; DefaultComboBoxModel selects the first
    // item, if there is one.
    setModel(new DefaultComboBoxModel(wrappers.toArray()));
    m_initialised = true;
  }

  public boolean isInitialised()
  {
    return m_initialised;
  }

  /** The object of the selected item, or null when nothing is selected. */
  public Object getSelected()
  {
    Object item = getSelectedItem();
    return item instanceof Wrapper ? ((Wrapper)item).getObject() : item;
  }

  /** Selects the item of that object; an object that is not in the box leaves the selection. */
  public void select(Object object)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      Object item = getItemAt(i);
      Object value = item instanceof Wrapper ? ((Wrapper)item).getObject() : item;
      // Matched by equals, not identity, and the first match wins. A null object finds an item
      // holding null.
      if (value == null ? object == null : value.equals(object))
      {
        setSelectedIndex(i);
        return;
      }
    }
  }

  public Object getContextObject()
  {
    return m_contextObject;
  }

  public void setContextObject(Object contextObject)
  {
    m_contextObject = contextObject;
  }

  private boolean m_initialised = false;
  private Object m_contextObject = null;
}
