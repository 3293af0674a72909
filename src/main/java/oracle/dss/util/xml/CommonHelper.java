package oracle.dss.util.xml;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Helper class to handle some common objects.
 *
 */
public class CommonHelper
{
  /**
   * Reads a Color object from an ObjectNode.
   *
   * @param on the ObjectNode from which to restore the Color
   * @return the restored Color
   */ 
  public static Color readColor(ObjectNode on)
  {
    Color c = null;
    // A reference node carries only an idref, so the object must already be registered in the
    // scope by an earlier read; otherwise null is returned.
    if(on.isReference())
    {
      try
      {
        c = (Color)on.getReference();
        return c;
      }
      catch(NoSuchObjectException nsoe)
      {
        //
        // Nothing to do.
        return null;
      }
    }
    else
    {
      try
      {
        // The color is rebuilt from the packed RGB int that writeColor stores; Color(int) sets
        // alpha to fully opaque.
        int id = on.getPropertyValueAsInteger("rgb");
        c = new Color(id);
      }
      catch(NoSuchPropertyException nspe)
      {
        //
        // Nothing to do.
      }
      // Only a successfully built object is registered, so later idref nodes with the same key
      // resolve to this instance.
      if(c != null)
      {
        //
        // Register this object.
        on.registerObject(c);
      }
    }
    return c;
  }

  /**
   * Write a Color object to an ObjectNode.
   *
   * @param on the ObjectNode to which to save the Color
   * @param c the color to save
   */ 
  public static void writeColor(ObjectNode on, Color c)
  {
    if(c != null)
    {
      if(on == null)
      {
        on = new ObjectNode(c.getClass().getName());
      }
      on.addProperty("rgb", c.getRGB());
    }
  }

  /**
   * Reads a Font object from an ObjectNode.
   *
   * @param on the ObjectNode from which to restore the Font
   * @return the restored Font
   */ 
  public static Font readFont(ObjectNode on)
  {
    Font f = null;
    if(on.isReference())
    {
      try
      {
        f = (Font)on.getReference();
        return f;
      }
      catch(NoSuchObjectException nsoe)
      {
        //
        // Nothing to do.
        return null;
      }
    }
    else
    {
      try
      {
        // All three properties must be present; if any one is missing the font stays null and
        // nothing is registered.
        String name = on.getPropertyValueAsString("name");
        int style = on.getPropertyValueAsInteger("style");
        int size = on.getPropertyValueAsInteger("size");
        f = new Font(name, style, size);
      }
      catch(NoSuchPropertyException nspe)
      {
        //
        // Nothing to do.
      }
      if(f != null)
      {
        //
        // Register this object.
        on.registerObject(f);
      }
    }
    return f;
  }

  /**
   * Write a Font object to an ObjectNode.
   *
   * @param on the ObjectNode to which to save the Font
   * @param f the font to save
   */ 
  public static void writeFont(ObjectNode on, Font f)
  {
    if(f != null)
    {
      if(on == null)
      {
        on = new ObjectNode(f.getClass().getName());
      }
      on.addProperty("name", f.getName());
      on.addProperty("style", f.getStyle());
      on.addProperty("size", f.getSize());
    }
  }

  /**
   * Reads a Rectangle object from an ObjectNode.
   *
   * @param on the ObjectNode from which to restore the Rectangle
   * @return the restored Rectangle
   */ 
  public static Rectangle readRectangle(ObjectNode on)
  {
    Rectangle r = null;
    if(on.isReference())
    {
      try
      {
        r = (Rectangle)on.getReference();
        return r;
      }
      catch(NoSuchObjectException nsoe)
      {
        //
        // Nothing to do.
        return null;
      }
    }
    else
    {
      try
      {
        // All four properties must be present; if any is missing the rectangle stays null and is
        // not registered.
        int x = on.getPropertyValueAsInteger("x");
        int y = on.getPropertyValueAsInteger("y");
        int width = on.getPropertyValueAsInteger("width");
        int height = on.getPropertyValueAsInteger("height");
        r = new Rectangle(x, y, width, height);
      }
      catch(NoSuchPropertyException nspe)
      {
        //
        // Nothing to do.
      }
      if(r != null)
      {
        //
        // Register this object.
        on.registerObject(r);
      }
    }
    return r;
  }

  /**
   * Write a Rectangle object to an ObjectNode.
   *
   * @param on the ObjectNode to which to save the Rectangle
   * @param r the Rectangle to save
   */ 
  public static void writeRectangle(ObjectNode on, Rectangle r)
  {
    if(r != null)
    {
      if(on == null)
      {
        on = new ObjectNode(r.getClass().getName());
      }
      // Location and size are split into the same four property names that readRectangle looks up.
      on.addProperty("x", r.getLocation().x);
      on.addProperty("y", r.getLocation().y);
      on.addProperty("width", r.getSize().width);
      on.addProperty("height", r.getSize().height);
    }
  }

  /**
   * Reads a Vector object from an ObjectNode. This implementation
   * handles String objects only. For other objects see 
   * <code>XMLSerializable</code>.
   *
   * @param on the ObjectNode from which to restore the Vector
   * @return the restored Vector
   */ 
  public static Vector readStringVector(ObjectNode on)
  {
    Vector v = null;
    if(on.isReference())
    {
      try
      {
        v = (Vector)on.getReference();
        return v;
      }
      catch(NoSuchObjectException nsoe)
      {
        //
        // Nothing to do.
        return null;
      }
    }
    // Unlike the other readers, the vector is registered even when properties are missing, so a
    // partial or empty vector is returned rather than null. For example, with size 3 and element_2
    // missing, the first two strings are returned.
    v = new Vector();
    String str = null;
    try
    {
      // Elements are named element_0 through element_(size-1), e.g. size 2 reads element_0 and
      // element_1.
      int size = on.getPropertyValueAsInteger("size");
      for(int i=0;i<size;i++)
      {
        str = on.getPropertyValueAsString("element_" + i);
        v.addElement(str);
      }
    }
    catch(NoSuchPropertyException nspe)
    {
      //
      // Nothing to do.
    }

    on.registerObject(v);
    return v;
  }

  /**
   * Write a Vector object to an ObjectNode. This implementation handles
   * String objects only. For other objects see <code>XMLSerializable</code>.
   *
   * @param on the ObjectNode to which to save the Vector
   * @param v the Vector to save
   */ 
  public static void writeStringVector(ObjectNode on, Vector v)
  {
    if(v != null)
    {
      if(on == null)
      {
        on = new ObjectNode("StringVector");
      }
      // The size is written first so the reader knows how many element_N properties to read.
      on.addProperty("size", v.size());
      for(int i=0;i<v.size();i++)
      {
        // Every element is cast to String, so a non-String element throws ClassCastException.
        on.addProperty("element_" + i, (String)v.elementAt(i));
      }
    }
  }
}
