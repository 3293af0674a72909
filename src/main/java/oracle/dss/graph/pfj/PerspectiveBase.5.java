package oracle.dss.graph.pfj;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

public class PerspectiveBase extends JPanel
{
  
  /**
   * The 100 is initial capacity, not size. Size starts at 0, so every group label reads as null
   * until one is set.
   */
  protected Vector	m_groupLabels = new Vector(100);

  /**
   * Set the angle of this point's data label.
   * @param o1Point	ChartView point index
   * @param o2Point		ChartView point index
   * @param angle		new angle
   */
  public void setDataTextAngle(int o1Point, int o2Point, int angle)
  {
    // Builds the point key in the same (-3, o1Point, o2Point) shape as the other point setters, so
    // getters with that shape find the value.
    setDataTextAngle(new IdentObj(-3, o1Point, o2Point),
		     angle);
  }


  /* METHODS TO GET/SET CHART LOOK VALUES
   * Naming conventions are getXxx(), getXxx(IdentObj), setXxx(), and setXxx(IdentObj).
   * Get methods take a particular value using getFromLook and switch on the IdentObj object ID if necessary 
   * to pick the Attr. Set methods do the reverse using putToLookAndRepaint.
   */
  /**
   * Return the global data text radius.
   * @return	radius
   */
  public int getDataTextRadius()
  {    
    // The trailing 3 must match the one passed by setDataTextRadius(int). Otherwise the global
    // value is written to one place and read from another.
    return ((Integer)getFromLook(Attr.DataTextRadius, 3)).intValue();
  }
  
  /**
   * Return the data text radius.
   * @param id IdentObj for object
   * @return	radius
   */
  public int getDataTextRadius(IdentObj id)
  {    
    // If the lookup yields null, the unboxing throws NullPointerException. A stored value of
    // another type throws ClassCastException.
    return ((Integer)getFromLook(id, Attr.DataTextRadius)).intValue();
  }
  
  /**
   * Return the O1 data text radius. Defaults to getDataTextRadiusDefault().
   * @param o1Point	O1 ChartView point index
   * @return	radius
   */
  public int getDataTextRadius(int o1Point)
  {    
    int value;
    // The lookup with false may yield null, which is taken as "no O1 entry" and answered with the
    // default. The key must match the one built by setDataTextRadius(int, int): both use
    // IdentObj(-3, o1Point, -3).
    Integer dataTextRadiusInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, -3),
							 Attr.DataTextRadius, false);
    if (dataTextRadiusInteger != null)
      value = dataTextRadiusInteger.intValue();
    else
      value = getDataTextRadiusDefault();
    
    return value;
  }
  
  /**
   * Return the given data text radius. Defaults to the O1 data text value.
   * @param o1Point	O1 ChartView point index
   * @param o2Point		O2 ChartView point index
   * @return	radius
   */
  public int getDataTextRadius(int o1Point,
			       int o2Point)
  {
    int value;
    // Lookup order is the point's own entry, then the O1 entry through getDataTextRadius(o1Point),
    // then getDataTextRadiusDefault(). Example: with only O1 index 2 set to 5, point (2, 7)
    // returns 5.
    Integer dataTextRadiusInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, o2Point),
				Attr.DataTextRadius, false);
    if (dataTextRadiusInteger != null)
      value = dataTextRadiusInteger.intValue();
    else
      value = getDataTextRadius(o1Point);
    
    return value;
  }

 /**
  * Set the global text radius.
  * @param value	radius
  */
  public void setDataTextRadius(int value)
  {
    // Same 3 as getDataTextRadius() so the getter reads what this writes.
    putToLookAndRepaint(Attr.DataTextRadius, new Integer(value),
			3);
  }


  /**
   * Set the text radius.
   * @param id	IdentObj for object
   * @param value	radius
   */
  public void setDataTextRadius(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.DataTextRadius, new Integer(value));
  }


  /**
   * Set the O1 text radius.
   * @param o1Point	O1 ChartView point index
   * @param value	radius
   */
  public void setDataTextRadius(int o1Point, int value)
  {
    // The O1-only key passes -3 as the O2 index. Getters for a single O1 index must build the same
    // key to find this value.
    setDataTextRadius(new IdentObj(-3, o1Point, -3), value);
  }


  /**
   * Set the text radius.
   * @param o1Point	O1 ChartView point index
   * @param o2Point		O2 ChartView point index
   * @param value	radius
   */
  public void setDataTextRadius(int o1Point, int o2Point, int value)
  {
    setDataTextRadius(new IdentObj(-3, o1Point, o2Point), value);
  }


  /**
   * Is this object displayed?
   * @return	display flag
   */
  public boolean getDisplay()
  {
    // Throws NullPointerException if the lookup yields null, since the Boolean is unboxed without
    // a check.
    return ((Boolean)getFromLook(Attr.Display)).booleanValue();
  }


 /**
  * Is this object displayed?
  * @param id   IdentObj for object
  * @return	display flag
  */
  public boolean getDisplay(IdentObj id)
  {
    // This table must stay identical to the one in setDisplay(IdentObj, boolean). If they differ,
    // a flag written under one attribute is read back from another.
    Attr attr = Attr.Display;
    // these objects keep their display flag under a different attribute
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 40:
    case 42:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 230:
    case 231:
    case 232:
    case 233:
    case 235:
    case 260:
    case 271:
    case 272:
    case 276:
    case 282:
    case 286:
    case 290:
    case 291:
    case 292:
    case 293:
    case 304:
    case 305:
    case 309:
    case 329:
    case 518:
    case 519:
    case 520:
    case 525:
    case 526:
    case 527:
    case 528:
    case 529:
    case 530:
      // Only IDs listed above read Attr.NoDisplay. Any ID without a case keeps Attr.Display.
      attr = Attr.NoDisplay;
      break;
    case 306:
      attr = Attr.StockCloseSplitDisplay;
      break;
    }
    // The Boolean stored under NoDisplay is returned as stored, not inverted. setDisplay stores
    // the value unchanged as well, so a set followed by a get gives back the same flag for every
    // ID.
    return ((Boolean)getFromLook(id, attr)).booleanValue();
  }


  /**
   * Is this object displayed?
   * @param type	type of object
   * @return	display flag
   */
  public boolean getDisplay(int type)
  {
    // Wrapping the type in IdentObj(type) sends it through the same ID switch as the IdentObj
    // form.
    return getDisplay(new IdentObj(type));
  }


  /**
   * Show if this object is displayed?
   * @param value	new display flag
   */
  public void setDisplay(boolean value)
  {
    putToLookAndRepaint(Attr.Display, new Boolean(value));
  }


  /**
   * Show if this object is displayed?
   * @param id	IdentObj for object
   * @param value	new display flag
   */
  public void setDisplay(IdentObj id, boolean value)
  {
    // Must match the table in getDisplay(IdentObj) case for case, so the getter reads the
    // attribute written here.
    Attr attr = Attr.Display;
    // these objects keep their display flag under a different attribute
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 40:
    case 42:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 230:
    case 231:
    case 232:
    case 233:
    case 235:
    case 260:
    case 271:
    case 272:
    case 276:
    case 282:
    case 286:
    case 290:
    case 291:
    case 292:
    case 293:
    case 304:
    case 305:
    case 309:
    case 329:
    case 518:
    case 519:
    case 520:
    case 525:
    case 526:
    case 527:
    case 528:
    case 529:
    case 530:
      attr = Attr.NoDisplay;
      break;
    case 306:
      // 306 is the only ID that uses StockCloseSplitDisplay, in both the getter and the setter.
      attr = Attr.StockCloseSplitDisplay;
      break;
    }
    putToLookAndRepaint(id, attr, new Boolean(value));
  }

  /**
   * Show if this object is displayed?
   * @param type	type of object
   * @param value	new display flag
   */
  public void setDisplay(int type, boolean value)
  {
    // Goes through setDisplay(IdentObj, boolean), so the ID table there also decides the attribute
    // for a bare type.
    setDisplay(new IdentObj(type), value);
  }


  /**
   * Display series/group labels above or to the right of the plottable area?
   * @return	true or false
   */
  public boolean getDisplayOffScale()
  {
    return ((Boolean)getFromLook(Attr.DisplayOffScale)).booleanValue();
  }


  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getDisplayOffScale(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.DisplayOffScale)).booleanValue();
  }


  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param type	Type of object
   * @return	true or false
   */
  public boolean getDisplayOffScale(int type)
  {
    return getDisplayOffScale(new IdentObj(type));
  }


  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param value	  true or false
   */
  public void setDisplayOffScale(boolean value)
  {
    putToLookAndRepaint(Attr.DisplayOffScale, new Boolean(value));
  }


  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param id    IdentObj for object
   * @param value   true or false
   */
  public void setDisplayOffScale(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.DisplayOffScale, new Boolean(value));
  }

 /**
  * Display series/group labels above or to the right of the plottable area?
  * @param type Type of object
  * @param value   true or false
  */
  public void setDisplayOffScale(int type, boolean value)
  {
    setDisplayOffScale(new IdentObj(type), value);
  }


  /**
   * Exclude the label for the maximum value?
   * @return	true or false
   */
  public boolean getExcludeMaxLabel()
  {
    return ((Boolean)getFromLook(Attr.ExcludeMaxLabel)).booleanValue();
  }


  /**
   * Exclude the label for the maximum value?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getExcludeMaxLabel(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.ExcludeMaxLabel)).booleanValue();
  }


  /**
   * Exclude the label for the maximum value?
   * @param type   Type of object
   * @return	true or false
   */
  public boolean getExcludeMaxLabel(int type)
  {
    return getExcludeMaxLabel(new IdentObj(type));
  }


  /**
   * Exclude the label for the maximum value?
   * @param value   True or false
   */
  public void setExcludeMaxLabel(boolean value)
  {
    putToLookAndRepaint(Attr.ExcludeMaxLabel, new Boolean(value));
  }


  /**
   * Exclude the label for the maximum value?
   * @param id    IdentObj for object
   * @param value   True or false
   */
  public void setExcludeMaxLabel(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.ExcludeMaxLabel, new Boolean(value));
  }


  /**
   * Exclude the label for the maximum value?
   * @param type    Type of object
   * @param value     True or false
   */
  public void setExcludeMaxLabel(int type, boolean value)
  {
    setExcludeMaxLabel(new IdentObj(type), value);
  }


  /**
   * Exclude the label for the minimum value?
   * @return	true or false
   */
  public boolean getExcludeMinLabel()
  {
    return ((Boolean)getFromLook(Attr.ExcludeMinLabel)).booleanValue();
  }


  /**
   * Exclude the label for the minimum value?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getExcludeMinLabel(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.ExcludeMinLabel)).booleanValue();
  }


  /**
   * Exclude the label for the minimum value?
   * @param type   Type of object
   * @return	true or false
   */
  public boolean getExcludeMinLabel(int type)
  {
    return getExcludeMinLabel(new IdentObj(type));
  }


  /**
   * Exclude the label for the minimum value?
   * @param value   True or false
   */
  public void setExcludeMinLabel(boolean value)
  {
    putToLookAndRepaint(Attr.ExcludeMinLabel, new Boolean(value));
  }


  /**
   * Exclude the label for the minimum value?
   * @param id    IdentObj for object
   * @param value   True or false
   */
  public void setExcludeMinLabel(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.ExcludeMinLabel, new Boolean(value));
  }


  /**
   * Exclude the label for the minimum value?
   * @param type    Type of object
   * @param value     True or false
   */
  public void setExcludeMinLabel(int type, boolean value)
  {
    setExcludeMinLabel(new IdentObj(type), value);
  }


  /**
   * Return the font name.
   * @return	Font name
   */
  public String getFontName()
  {
    // Returned as is without unboxing, so a null from the lookup reaches the caller as null.
    return (String) getFromLook(Attr.FontName);
  }


  /**
   * Return the font name.
   * @param id   IdentObj for object
   * @return	Font name
   */
  public String getFontName(IdentObj id)
  {
    return (String) getFromLook(id, Attr.FontName);
  }


  /**
   * Return the font name.
   * @param type Type of object
   * @return	Font name
   */
  public String getFontName(int type)
  {
    return getFontName(new IdentObj(type));
  }


  /**
   * Set the font name.
   * @param value FontName
   */
  public void setFontName(String value)
  {
    putToLookAndRepaint(Attr.FontName, value);
  }


  /**
   * Set the font name.
   * @param id    IdentObj for object
   * @param value   FontName
   */
  public void setFontName(IdentObj id, String value)
  {
    putToLookAndRepaint(id, Attr.FontName, value);
  }


  /**
   * Set the font name.
   * @param type    Type of object
   * @param value     FontName
   */
  public void setFontName(int type, String value)
  {
    setFontName(new IdentObj(type), value);
  }


  /**
   * Return the size of the font.
   * @return	point size
   */
  public int getFontSizeVC()
  {
    return ((Integer)getFromLook(Attr.FontSizeVC)).intValue();
  }


  /**
   * Return the size of the font.
   * @param id   IdentObj for object
   * @return	point size
   */
  public int getFontSizeVC(IdentObj id)
  {
    // Keep this table in step with setFontSizeVC(IdentObj, int). Each property has its own table.
    // For example, ID 4 maps to LabelFontSizeVC here, TitleFontStyle in getFontStyle, SubtitleRect
    // in getRect and NoDisplay in getDisplay. An ID's group in one table says nothing about its
    // group in another.
    Attr attr = Attr.FontSizeVC;
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 14:
    case 235:
    case 270:
    case 274:
    case 280:
    case 284:
    case 288:
    case 295:
    case 296:
    case 441:
    case 446:
    case 451:
      attr = Attr.LabelFontSizeVC;
      break;
    case 5:
    case 297:
      attr = Attr.TitleFontSizeVC;
      break;
    }
    return ((Integer)getFromLook(id, attr)).intValue();
  }


  /**
   * Return the size of the font.
   * @param type Type of object
   * @return	point size
   */
  public int getFontSizeVC(int type)
  {
    // Uses the IdentObj form so the label and title size tables also apply to a bare type.
    return getFontSizeVC(new IdentObj(type));
  }


  /**
   * Set the size of the font.
   * @param value point size
   */
  public void setFontSizeVC(int value)
  {
    putToLookAndRepaint(Attr.FontSizeVC, new Integer(value));
  }


  /**
   * Set the size of the font.
   * @param id    IdentObj for object
   * @param value point size
   */
  public void setFontSizeVC(IdentObj id, int value)
  {
    // Must match getFontSizeVC(IdentObj). Unlisted IDs fall back to plain FontSizeVC.
    Attr attr = Attr.FontSizeVC;
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 14:
    case 235:
    case 270:
    case 274:
    case 280:
    case 284:
    case 288:
    case 295:
    case 296:
    case 441:
    case 446:
    case 451:
      attr = Attr.LabelFontSizeVC;
      break;
    case 5:
    case 297:
      attr = Attr.TitleFontSizeVC;
      break;
    }
    putToLookAndRepaint(id, attr, new Integer(value));
  }


  /**
   * Set the size of the font.
   * @param type    Type of object
   * @param value   point size
   */
  public void setFontSizeVC(int type, int value)
  {
    setFontSizeVC(new IdentObj(type), value);
  }


  /**
   * Return the font style.
   * @return font style
   * @see #setFontStyle
   */
  public int getFontStyle()
  {
    return ((Integer)getFromLook(Attr.FontStyle)).intValue();
  }


  /**
   * Return the font style.
   * @param id   IdentObj for object
   * @return style
   * @see #setFontStyle
   */
  public int getFontStyle(IdentObj id)
  {
    // Keep in step with setFontStyle(IdentObj, int). ID 235 maps to DrillLabelFontStyle here but
    // to LabelFontSizeVC for size.
    Attr attr = Attr.FontStyle;
    switch (id.getObjectID())
    {
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 260:
      attr = Attr.TitleFontStyle;
      break;
    case 232:
    case 233:
    case 235:
      attr = Attr.DrillLabelFontStyle;
      break;
    }
    return ((Integer)getFromLook(id, attr)).intValue();
  }


  /**
   * Return the font style.
   * @param type Type of object
   * @return	style
   * @see #setFontStyle
   */
  public int getFontStyle(int type)
  {
    return getFontStyle(new IdentObj(type));
  }


  /**
   * Set the font style of the look for all objects.
   * @param style The new font style.
   * @see #getFontStyle
   */
  public void setFontStyle(int style)
  {
    putToLookAndRepaint(Attr.FontStyle, new Integer(style));
  }


  /**
   * Set the font style of the look for this object.
   * @param id IdentObj for object
   * @param style The new font style.
   * @see #setFontStyle
   */
  public void setFontStyle(IdentObj id, int style)
  {
    // Must match getFontStyle(IdentObj) case for case. Unlisted IDs use plain FontStyle.
    Attr attr = Attr.FontStyle;
    switch (id.getObjectID())
    {
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 260:
      attr = Attr.TitleFontStyle;
      break;
    case 232:
    case 233:
    case 235:
      attr = Attr.DrillLabelFontStyle;
      break;
    }
    putToLookAndRepaint(id, attr, new Integer(style));
  }


  /**
   * Set the font style of the look for this object type.
   * @param type Type of object
   * @param style The new font style.
   * @see #setFontStyle
   */
  public void setFontStyle(int type, int style)
  {
    setFontStyle(new IdentObj(type), style);
  }


  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep()
  {
    return ((Double)getFromLook(Attr.MinAutoGridStep)).doubleValue();
  }
  
  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @param id  IdentObj for object
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep(IdentObj id)
  {
    return ((Double)getFromLook(id, Attr.MinAutoGridStep)).doubleValue();
  }
  
  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @param type Type of object
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep(int type)
  {
    return getMinAutoGridStep(new IdentObj(type));
  }
  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(double value)
  {
    putToLookAndRepaint(Attr.MinAutoGridStep, new Double(value));
  }
  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param id  IdentObj for object
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(IdentObj id, double value)
  {
    putToLookAndRepaint(id, Attr.MinAutoGridStep, new Double(value));
  }
  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param type Type of object
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(int type, double value)
  {
    setMinAutoGridStep(new IdentObj(type), value);
  }

  /**
   * Return the grid step.
   * @return 	grid step
   */
  public double getGridStep()
  {
    return ((Double)getFromLook(Attr.GridStep)).doubleValue();
  }
  
  /**
   * Return the grid step.
   * @param id  IdentObj for object
   * @return 	grid step
   */
  public double getGridStep(IdentObj id)
  {
    return ((Double)getFromLook(id, Attr.GridStep)).doubleValue();
  }
  
  /**
   * Return the grid step.
   * @param type Type of object
   * @return 	grid step
   */
  public double getGridStep(int type)
  {
    return getGridStep(new IdentObj(type));
  }
  
  /**
   * Set the grid step.
   * @param value	grid step
   */
  public void setGridStep(double value)
  {
    putToLookAndRepaint(Attr.GridStep, new Double(value));
  }
  
  /**
   * Set the grid step.
   * @param id  IdentObj for object
   * @param value	grid step
   */
  public void setGridStep(IdentObj id, double value)
  {
    putToLookAndRepaint(id, Attr.GridStep, new Double(value));
  }
  
  /**
   * Set the grid step.
   * @param type Type of object
   * @param value	grid step
   */
  public void setGridStep(int type, double value)
  {
    setGridStep(new IdentObj(type), value);
  }

  /**
   * Return the autochange grid step flag. 
   * @return 	boolean
   */
  public boolean getGridStepAuto()
  {
    return ((Boolean)getFromLook(Attr.GridStepAuto)).booleanValue();
  }
  
  /**
   * Return the autochange grid step flag. 
   * @param id  IdentObj for object
   * @return 	boolean
   */
  public boolean getGridStepAuto(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.GridStepAuto)).booleanValue();
  }
  
  /**
   * Return the autochange grid step flag. 
   * @param type Type of object
   * @return 	boolean
   */
  public boolean getGridStepAuto(int type)
  {
    return getGridStepAuto(new IdentObj(type));
  }
  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param value	boolean
   */
  public void setGridStepAuto(boolean value)
  {
    putToLookAndRepaint(Attr.GridStepAuto, new Boolean(value));
  }
  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param id  IdentObj for object
   * @param value	boolean
   */
  public void setGridStepAuto(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.GridStepAuto, new Boolean(value));
  }
  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param type Type of object
   * @param value	boolean
   */
  public void setGridStepAuto(int type, boolean value)
  {
    setGridStepAuto(new IdentObj(type), value);
  }

  /**
   * Return the axis grid style.
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle()
  {
    return ((Integer)getFromLook(Attr.GridStyle)).intValue();
  }
  
  /**
   * Return the axis grid style.
   * @param id  IdentObj for object
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle(IdentObj id)
  {
    return ((Integer)getFromLook(id, Attr.GridStyle)).intValue();
  }
  
  /**
   * Return the axis grid style.
   * @param type Type of object
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle(int type)
  {
    return getGridStyle(new IdentObj(type));
  }
  
  /**
   * Set the axis grid style.
   * @param 	 value
   * @see #getGridStyle
   */
  public void setGridStyle(int value)
  {
    putToLookAndRepaint(Attr.GridStyle, new Integer(value));
  }
  
  /**
   * Set the axis grid style.
   * @param id  IdentObj for object
   * @param 	value
   * @see #getGridStyle
   */
  public void setGridStyle(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.GridStyle, new Integer(value));
  }
  
  /**
   * Set the axis grid style.
   * @param type Type of object
   * @param 	value
   * @see #getGridStyle
   */
  public void setGridStyle(int type, int value)
  {
    setGridStyle(new IdentObj(type), value);
  }

  /**
   * Return the specified group label or <code>null</code> if none exists. With nested
   * labels the label is taken from the O1 label callback, otherwise from the stored group labels.
   * @param category	group index
   * @return	String
   */
  public String getGroupLabel(int category)
  {
    String s = null;
    // With nested labels, m_groupLabels is ignored and labels stored by setGroupLabel are never
    // read; they are only used in the else branch.
    if (getNestedLabels() == true)
    {
      // Only level 0 of the O1 label callback supplies group labels.
      Vector labels = getO1LabelCallBack().getAllLabels(0);
      // Only the upper bound is checked. An index at or past the end gives null, while a negative
      // category makes elementAt throw ArrayIndexOutOfBoundsException.
      if (labels.size() > category)
        s = (String)labels.elementAt(category);
    }
    else if (m_groupLabels.size() > category)
      s = (String)m_groupLabels.elementAt(category);
    // Null also comes back for a slot that setGroupLabel padded with null but never filled.
    return s;
  }
  
  /**
   * Set a group label (not used if nested labels are used) 
   * @param category group index
   * @param label the label
   */
  public void setGroupLabel(int category,
                            Object label)
  {
    // If category is past the end, the vector is first grown to category + 1 with null slots; if
    // category equals the size, the label is simply appended. Example: with size 2 and category 5,
    // slots 2 to 5 become null, then the insert puts the label at 5 and moves that null to 6,
    // giving size 7.
    if (m_groupLabels.size() < category)
      m_groupLabels.setSize(category + 1);
    // insertElementAt moves any label already at category or later up one place instead of
    // overwriting it, so setting the same index twice keeps both entries in the vector. A negative
    // category throws ArrayIndexOutOfBoundsException.
    m_groupLabels.insertElementAt(label, category);
  }
  
  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @return	true/false flag
   */
  public boolean getLabelStagger()
  {
    return ((Boolean)getFromLook(Attr.LabelStagger)).booleanValue();
  }
  
  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getLabelStagger(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.LabelStagger)).booleanValue();
  }
  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @param type Type of object
   * @return	true/false flag
   */
  public boolean getLabelStagger(int type)
  {
    return getLabelStagger(new IdentObj(type));
  }
  
  /**
   * Enable stagger labels.
   * @param value	true/false flag
   */
  public void setLabelStagger(boolean value)
  {
    putToLookAndRepaint(Attr.LabelStagger, new Boolean(value));
  }
  
  /**
   * Enable stagger labels.
   * @param id IdentObj for object
   * @param value	true/false flag
   */
  public void setLabelStagger(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.LabelStagger, new Boolean(value));
  }
  /**
   * Enable stagger labels.
   * @param type Type of object
   * @param value	true/false flag
   */
  public void setLabelStagger(int type, boolean value)
  {
    setLabelStagger(new IdentObj(type), value);
  }
  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @return	true/false flag
   */
  public boolean getLogScale()
  {
    return ((Boolean)getFromLook(Attr.LogScale)).booleanValue();
  }
  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getLogScale(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.LogScale)).booleanValue();
  }
  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @param type Type of object
   * @return	true/false flag
   */
  public boolean getLogScale(int type)
  {
    return getLogScale(new IdentObj(type));
  }
  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param value	true/false flag
   */
  public void setLogScale(boolean value)
  {
    putToLookAndRepaint(Attr.LogScale, new Boolean(value));
  }
  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param id 	IdentObj for object
   * @param value	true/false flag
   */
  public void setLogScale(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.LogScale, new Boolean(value));
  }
  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param type Type of object
   * @param 	value	true/false flag
   */
  public void setLogScale(int type, boolean value)
  {
    setLogScale(new IdentObj(type), value);
  }
  
  /**
   * Get the size of a marker.
   * @return	marker size
   */
  public int getMarkerSize()
  {    
    // The 3 must stay the same as in setMarkerSize(int).
    return ((Integer)getFromLook(Attr.MarkerSize, 3)).intValue();
  }

  /**
   * Get the size of a marker.
   * @param id IdentObj for object
   * @return	marker size
   */
  public int getMarkerSize(IdentObj id)
  {    
    return ((Integer)getFromLook(id, Attr.MarkerSize)).intValue();
  }

  /**
   * Get the size of the O1 marker. Defaults to getMarkerSizeDefault().
   * @param o1Point		O1 data point index
   * @return	marker size
   */
  public int getMarkerSize(int o1Point)
  {    
    int value;
    // A null result means no O1 entry. The key matches setMarkerSize(int, int), which builds
    // IdentObj(-3, o1Point, -3).
    Integer markerSizeInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, -3),
							    Attr.MarkerSize, false);
    if (markerSizeInteger != null)
      value = markerSizeInteger.intValue();
    else
      value = getMarkerSizeDefault();

    return value;
  }


  /**
   * Get the size of a marker. Defaults to the O1 marker size.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @return	marker size
   */
  public int getMarkerSize(int o1Point,
		      int o2Point)
  {    
    int value;
    // Same fallback order as getDataTextRadius(int, int): the point entry, then the O1 entry
    // through getMarkerSize(o1Point), then getMarkerSizeDefault(). Example: with only O1 index 0
    // set to 8, point (0, 3) returns 8.
    Integer markerSizeInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, o2Point),
							    Attr.MarkerSize, false);
    if (markerSizeInteger != null)
      value = markerSizeInteger.intValue();
    else
      value = getMarkerSize(o1Point);

    return value;
  }


  /**
   * Set the global marker size.
   * @param size	marker size
   */
  public void setMarkerSize(int size)
  {
    // Same 3 as getMarkerSize().
    putToLookAndRepaint(Attr.MarkerSize, new Integer(size),
			3);
  }


 /**
  * Set the size of a marker.
  * @param id	IdentObj for marker
  * @param size	marker size
  */
  public void setMarkerSize(IdentObj id, int size)
  {
    putToLookAndRepaint(id, Attr.MarkerSize, new Integer(size));
  }


  /**
   * Set the size of an O1 marker.
   * @param o1Point		O1 data point index
   * @param size	marker size
   */
  public void setMarkerSize(int o1Point,
			int size)
  {
    setMarkerSize(new IdentObj(-3, o1Point, -3), size);
  }


 /**
  * Set the size of a marker.
  * @param o1Point	o1 point index
  * @param o2Point		o2 point index
  * @param size	marker size
  */
  public void setMarkerSize(int o1Point, int o2Point, int size)
  {
    setMarkerSize(new IdentObj(-3, o1Point, o2Point), size);
  }
  
  /**
   * Should pie slices be deleted?
   * @return	true/false flag
   */
  public boolean getPieSliceDelete()
  {
    // The 3 must stay the same as in setPieSliceDelete(boolean).
    return ((Boolean)getFromLook(Attr.PieSliceDelete, 3)).booleanValue();
  }


  /**
   * Should pie slices be deleted?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.PieSliceDelete)).booleanValue();
  }


  /**
   * Should pie slices be deleted?
   * @param o1Point		O1 data point index
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(int o1Point)
  {
    // Unlike getDataTextRadius(int) and getMarkerSize(int), there is no null fallback here. An
    // unset entry goes straight to the unboxing in getPieSliceDelete(IdentObj).
    return getPieSliceDelete(new IdentObj(-3, o1Point, -3));
  }


  /**
   * Should pie slices be deleted?
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(int o1Point, int o2Point)
  {
    return getPieSliceDelete(new IdentObj(-3, o1Point, o2Point));
  }


  /**
   * Set the pie slice delete flag.
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(boolean value)
  {
    // Same 3 as getPieSliceDelete().
    putToLookAndRepaint(Attr.PieSliceDelete, new Boolean(value), 3);
  }


  /**
   * Set the pie slice delete flag.
   * @param id IdentObj for object
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.PieSliceDelete, new Boolean(value));
  }


  /**
   * Set the pie slice delete flag.
   * @param o1Point		O1 data point index
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(int o1Point, boolean value)
  {
    setPieSliceDelete(new IdentObj(-3, o1Point, -3), value);
  }


  /**
   * Set the pie slice delete flag.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(int o1Point, int o2Point, boolean value)
  {
    setPieSliceDelete(new IdentObj(-3, o1Point, o2Point), value);
  }
  
 /**
  * Return how far the pie slice is detached from the center.
  */
  public int getPieSliceDetach()
  {
    // The 3 must stay the same as in setPieSliceDetach(int).
    return ((Integer)getFromLook(Attr.PieSliceDetach, 3)).intValue();
  }


  /**
   * Return how far the pie slice is detached from the center.
   * @param id IdentObj for object
   */
  public int getPieSliceDetach(IdentObj id)
  {
    return ((Integer)getFromLook(id, Attr.PieSliceDetach)).intValue();
  }


  /**
   * Return how far the pie slice is detached from the center.
   * @param o1Point		O1 data point index
   */
  public int getPieSliceDetach(int o1Point)
  {
    // No fallback to a default. An unset point reaches the Integer unboxing in
    // getPieSliceDetach(IdentObj) directly.
    return getPieSliceDetach(new IdentObj(-3, o1Point, -3));
  }


  /**
   * Return how far the pie slice is detached from the center.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   */
  public int getPieSliceDetach(int o1Point, int o2Point)
  {
    return getPieSliceDetach(new IdentObj(-3, o1Point, o2Point));
  }


  /**
   * detach the slices pie from the center
   * @param value 	detach amount
   */
  public void setPieSliceDetach(int value)
  {
    // Same 3 as getPieSliceDetach().
    putToLookAndRepaint(Attr.PieSliceDetach, new Integer(value), 3);
  }


  /**
   * detach the slices pie from the center
   * @param id IdentObj for object
   * @param value	detach amount
   */
  public void setPieSliceDetach(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.PieSliceDetach, new Integer(value));
  }


  /**
   * detach the slices pie from the center
   * @param o1Point		O1 data point index
   * @param value	detach amount
   */
  public void setPieSliceDetach(int o1Point, int value)
  {
    setPieSliceDetach(new IdentObj(-3, o1Point, -3), value);
  }


  /**
   * detach the slices pie from the center
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @param value	detach amount
   */
  public void setPieSliceDetach(int o1Point, int o2Point, int value)
  {
    setPieSliceDetach(new IdentObj(-3, o1Point, o2Point), value);
  }
  
  /**
   * Return the rect for this object.
   * @return	Rectangle
   */
  public Rectangle getRect()
  {
    return (Rectangle) getFromLook(Attr.Rect);
  }


  /**
   * Return the rect for this object.
   * @param id   IdentObj for object
   * @return	Rectangle
   */
  public Rectangle getRect(IdentObj id)
  {
    // Keep in step with setRect(IdentObj, Rectangle). IDs without a case, 6 among them, read plain
    // Attr.Rect.
    Attr attr = Attr.Rect;
    switch (id.getObjectID())
    {
    case 1:
      attr = Attr.ChartBackgroundRect;
      break;
    case 2:
      attr = Attr.FrameRect;
      break;
    case 3:
      attr = Attr.FootnoteRect;
      break;
    case 4:
      attr = Attr.SubtitleRect;
      break;
    case 5:
      attr = Attr.TitleRect;
      break;
    case 7:
      attr = Attr.Y2TitleRect;
      break;
    case 12:
      attr = Attr.LegendAreaRect;
      break;
    case 42:
      attr = Attr.CurveFitEquationTextRect;
      break;
    case 302:
      attr = Attr.PieFrameRect;
      break;
    }
    // A cast does not dereference, so if the lookup yields null, null is returned rather than an
    // exception being thrown.
    return (Rectangle) getFromLook(id, attr);
  }


  /**
   * Return the rect for this object.
   * @param type Type of object
   * @return	Rectangle
   */
  public Rectangle getRect(int type)
  {
    return getRect(new IdentObj(type));
  }


  /**
   * Set the rect value to the value of the new rect.
   * @param r Bounding r Rectangle
   */
  public void setRect(Rectangle r)
  {
    // Stored under plain Attr.Rect; the per-ID mapping applies only to the IdentObj form.
    putToLookAndRepaint(Attr.Rect, r);
  }


  /**
   * Set the rect value to the value of the new rect.
   * @param id    IdentObj for object
   * @param r Bounding r Rectangle
   */
  public void setRect(IdentObj id, Rectangle r)
  {
    // Must match getRect(IdentObj) case for case, or the rectangle is stored where the getter does
    // not look.
    Attr attr = Attr.Rect;
    switch (id.getObjectID())
    {
    case 1:
      attr = Attr.ChartBackgroundRect;
      break;
    case 2:
      attr = Attr.FrameRect;
      break;
    case 3:
      attr = Attr.FootnoteRect;
      break;
    case 4:
      attr = Attr.SubtitleRect;
      break;
    case 5:
      attr = Attr.TitleRect;
      break;
    case 7:
      attr = Attr.Y2TitleRect;
      break;
    case 12:
      attr = Attr.LegendAreaRect;
      break;
    case 42:
      attr = Attr.CurveFitEquationTextRect;
      break;
    case 302:
      attr = Attr.PieFrameRect;
      break;
    }
    
    putToLookAndRepaint(id, attr, r);
  }

}
