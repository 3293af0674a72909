package oracle.dss.graph;

import java.awt.Color;
import java.awt.Image;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The SFX class contains member variables and methods valid for
 * fill (SFX) objects: fillType, gradientDirection, gradientNumPins, textureDisplayMode
 * and getters / setters for each.
 **/

public class SFX extends BaseGraphXML
{
   /////////////////////////Fields/////////////////////////
   // type (property) style override flags
   protected static final int ATTR_FILLTYPE                                = 0;
   protected static final int ATTR_GRADIENTDIRECTION                       = 1;
   protected static final int ATTR_TEXTUREDISPLAYMODE                      = 2;
   protected static final int ATTR_TEXTUREURL                              = 3;
   protected static final int ATTR_GRADIENTNUMSTOPS                        = 4;
   protected static final int ATTR_GRADIENTREVERSED                        = 5;
   /**
    * Count of the style attributes above. getStylePropertyCount reports it, so a new attribute
    * must take the next index and this must still follow the last one.
    */
   protected static final int ATTR_STYLE_MAXID                             = ATTR_GRADIENTREVERSED + 1;
   
   // type (property) style override flags for gradient stops
   protected static final int ATTR_GRADIENTSTOPCOLOR                       = 0;
   protected static final int ATTR_GRADIENTSTOPPOSITION                    = 1;
   /**
    * Number of flags in each per-stop BitSet built by createStopPropertyOverrideFlags.
    */
   protected static final int ATTR_GRADIENTSTOP_MAXID                      = ATTR_GRADIENTSTOPPOSITION + 1;
   
    // BitSet array to store user (property) overrides for gradient stops
   protected BitSet[] _stopUserOverrideFlags     = new BitSet[ 100 ];
    // BitSet array to store style (property) overrides for gradient stops
   protected BitSet[] _stopStyleOverrideFlags    = new BitSet[ 100 ];
    
  // the following variables represent default values
  // if not found in attributes
   /** Default value of the fill type property (solid color) */
   protected static final int    fillType       = 1;
   /** Default value of the gradient direction property (linear, to the right) */
   protected static final int    gradientDirection       = 1;
   /** Default value of the gradient number of pins property */
   protected static final int    gradientNumPins         = 2;      
   /** Default value of the texture display mode property (tiled) */
   protected static final int    textureDisplayMode      = 0;   
   /** Default value of the position of the pin property */
   protected static final double position                = 0.5;   
   /** Default value of the pin left color property */
   protected static final String gradientPinLeftColor    = "#ffffff";
   /** Default value of the pin right color property */
   protected static final String gradientPinRightColor   = "#ffffff";      
  
   // atributes names
   protected static final String a_fillType              = "fillType";
   protected static final String a_gradientDirection     = "gradientDirection";
   protected static final String a_gradientNumPins       = "gradientNumPins";
   protected static final String a_textureDisplayMode    = "textureDisplayMode";
   protected static final String a_pinIndex              = "pinIndex";
   protected static final String a_position              = "position";
   protected static final String a_gradientPinLeftColor  = "gradientPinLeftColor";
   protected static final String a_gradientPinRightColor = "gradientPinRightColor";
   protected static final String a_textureURL            = "textureURL";
   
   protected static final String GRADIENTPINSTYLE_NAME   = "GradientPinStyle";
   
   protected static final String a_gradientStopColor     = "gradientStopColor";
   protected static final String a_gradientStopPosition  = "gradientStopPosition";
   protected static final String a_gradientNumStops       = "gradientNumStops";
   protected static final String a_gradientReversed       = "gradientReversed";
   
   protected static final String GRADIENTSTOPSTYLE_NAME   = "GradientStopStyle";
           
  
   
   protected Graph m_graph;
   protected PFJ m_pfj;
   protected IdentObj   m_identObj;
   protected IdentObj   m_identObj2;
   /**
    * The frame side and bottom are filled in only when this object is the plot frame.
    * updateFrameWalls uses them only in that case.
    */
   protected IdentObj   m_frameSide = null;
   protected IdentObj   m_frameBottom = null;
   protected boolean    m_isSeries;
   protected boolean    m_isPlotArea;
   /**
    * True only while the current texture came from setTextureURL. getTextureURL and getXML depend
    * on it.
    */
   private boolean              m_url = false;
   private boolean              m_reversed = false;
   private int                  m_series;
   /**
    * One flag per pin or stop index, true while that index still has its seeded default colour. It
    * grows to cover the largest index ever set and never shrinks, so flags for indexes beyond a
    * lowered count are kept.
    */
   private Vector               m_isDefaultColor;
   private Vector               m_isDefaultPosition;
   /**
    * Set while setGradientNumStops seeds default colours, so setGradientStopColor does not mark
    * those colours as chosen by the caller.
    */
   private boolean              m_isCalledFromNumStops = false;
   /**
    * Set while setFillType reseeds stops, so that reseeding is not recorded as a user change of
    * the stop count.
    */
   private boolean              m_isCalledFromFillType = false;
   /**
    * True for directions 2, 4, 6, 8, 12 and 13. These are not flagged as overrides, and getXML
    * writes them only in its applyToAll branch.
    */
   private boolean              m_depDirection = false;
   /////////////////////////Constructors/////////////////////////
    
    /** Creates a new SFX object and sets up the PFJ it works on.
     @param graph The Graph object representing the Graph in which the 
     appearance is modified by using SFX
     @param identObj the well-defined constant identifying an object
     */
   public SFX(Graph graph, IdentObj identObj)   
   {
      this( graph, identObj, null );
   }
    /** Initialize an instance of SFX with given SeriesID, identifying a dataset.
     @param graph The Graph object representing the Graph in which the 
     appearance is modified by using SFX
     @param identObj First the well-defined constant identifying an object
     @param identObj2 constant identifying the series datatype object

     */
   public SFX(Graph graph, IdentObj identObj, IdentObj identObj2)   
   {
      super( graph );
      m_graph = graph;
      // m_pfj and m_identObj must be set before the loop below, because getGradientNumPins reads
      // both.
      m_pfj = m_graph.getPFJ();
      m_identObj = identObj;
      m_identObj2 = identObj2;
      if (m_identObj2 == null)
         m_isSeries = false;
      else{
         m_isSeries = true;
         // The series ID is taken from the first ident, not from identObj2.
         m_series = m_identObj.getSeriesID();
      }

      m_isDefaultColor = new Vector();
      m_isDefaultPosition = new Vector();
      
      // Seeds one "still default" flag per pin that already exists, so later index lookups have an
      // element to read.
      for( int pin = 0; pin < getGradientNumPins(); pin++ ) {
         m_isDefaultColor.addElement( new Boolean( true ) );
         m_isDefaultPosition.addElement( new Boolean( true ) );
      }
      
      // Only the plot frame drives the frame walls. For any other object updateFrameWalls returns
      // at once.
      if (m_identObj.equals(m_pfj.getFrame()) )  {
         m_frameSide = m_pfj.getFrameSide();
         m_frameBottom = m_pfj.getFrameBottom();
         m_isPlotArea = true;
      } else
         m_isPlotArea = false;
      
      // Must run before any stop setter or XML method, since those index the per-stop flag arrays
      // directly.
      createStopPropertyOverrideFlags();
   }    
   
   /////////////////////////Public Methods/////////////////////////
     
   /** Gets the fill type for the object.
     @return the fill type, such as FILL_TEXTURE 
     @see #setFillType
     */
   public int getFillType() 
   { return m_pfj.getFillType(m_identObj);    }

    /** Sets the fill type for the object.
     <ul>
     <li>FILL_COLOR is to fill the object with a solid color</li>
     <li>FILL_GRADIENT is to fill the object with a smooth transition between colors</li>
     <li>FILL_TEXTURE is to fill the object with a specified texture, either tiled or scaled</li>
     </ul>
     @see #getFillType
     */
   public void setFillType(int type) 
   {  // 1 = color, 2 = gradient, 3 = texture
      // Only 1 to 3 are accepted. Any other value is logged and nothing is changed.
      if ( type >= 1 && type <= 3) {
         m_pfj.setFillType(m_identObj, type);
         if (m_isSeries)
            m_pfj.setFillType(m_identObj2, type);
         setPropertyOverrideFlags(ATTR_FILLTYPE);
         // Switching to a gradient reapplies the current stop count, so stops not set explicitly
         // get default positions and colours. The flag stops this from counting as a user change
         // of the stop count.
         if(type == 2) {
            m_isCalledFromFillType = true;
            setGradientNumStops( getGradientNumStops());
         }
      }   
      else
         m_graph.getErrorHandler().log("invalid fill type", getClass().getName(), "setFillType(int type)");
      
   }
   /** Gets the direction of the gradient.
     @return the gradient direction, such as GD_DOWN 
     @see #setGradientDirection
     */
   public int getGradientDirection() 
   { int gradientDirection = m_pfj.getGradientDirection(m_identObj);
      // While reversed, the stored direction is the flipped one, so flipping it again returns the
      // direction the caller set.
      if ( !isGradientReversed() )
         return gradientDirection;
      return _calcReversedGradientDirection( gradientDirection );
   }
    /** Sets the direction of the gradient.
     <ul>
     <li>GD_RIGHT</li>
     <li>GD_LEFT</li>
     <li>GD_UP</li>
     <li>GD_DOWN</li>
     <li>GD_DIAGONAL_135 - draw a diagonal line from upper left corner to bottom right corner.</li>
     <li>GD_DIAGONAL_45 - draw a diagonal line from bottom left corner to upper right corner.</li>
     <li>GD_RADIAL - a radial gradient, originating from the center of a rectangle the size of the object's bounding box</li>
     </ul>
     @see #getGradientDirection
     */
   public void setGradientDirection(int direction) 
   {
      // Accepted directions are 1 to 13. Out-of-range values are logged and change nothing.
      if  (direction < 1  || direction > 13)  {
         m_graph.getErrorHandler().log("invalid gradient direction", getClass().getName(), "setGradientDirection(int dir)"); 
         return;
      }
      
      // left, up, up-left, up-right, radial bottom-left and radial bottom-right
      switch ( direction ) {
         // These directions get no override flag. getXML's first direction block has no names for
         // them, so they are written only when applyToAll is set.
         case 2:
         case 4:
         case 6:
         case 8:
         case 12:
         case 13:
           m_depDirection = true;
           break;
         default:
           m_depDirection = false;
           break;
      }
      
      int dir = direction;  
      // The stored direction is pre-flipped while reversed; getGradientDirection undoes this.
      if (isGradientReversed())
         dir = _calcReversedGradientDirection(direction);
          
      m_pfj.setGradientDirection( m_identObj, dir );
      if ( m_isSeries )
         m_pfj.setGradientDirection( m_identObj2, dir );
      // Walls are recomputed before the override flag is set, so they follow every accepted
      // direction.
      updateFrameWalls();      
      if( !m_depDirection )
        setPropertyOverrideFlags( ATTR_GRADIENTDIRECTION );

   }
    /** Gets the number of colors used when creating the gradient.


     @return the number of pins associated with the gradient
     @see #setGradientNumPins

     */
   public int getGradientNumPins() 
   {  return m_pfj.getGradientNumPins(m_identObj); }
    /** Sets the number of colors used when creating the gradient.


     @see #getGradientNumPins

     */
   public void setGradientNumPins(int numPins) 
   {  if (numPins< 0){
      m_graph.getErrorHandler().log("invalid number of pins", getClass().getName(), "setGradientNumPins(int numPins)");
      return; }
      
      // The default-flag vectors only grow. Lowering the count leaves the flags for higher indexes
      // in place.
      int size = m_isDefaultColor.size();
      if (size < numPins){
         for ( int k = 0; k < numPins-size; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }
           
      // Zero pins is accepted here, while setGradientNumStops rejects fewer than two.
      m_pfj.setGradientNumPins(m_identObj, numPins);
      if (m_isSeries)
         m_pfj.setGradientNumPins(m_identObj2, numPins);
      
   }

    /** Gets the position along the gradient
      of a pin (value between 0 and 1).

     @see #setGradientPinPosition
     */
   public double getGradientPinPosition(int pinIndex) 
   {  return m_pfj.getGradientPinPosition(m_identObj, pinIndex); }
    /** Sets the position of the colors along the gradient.

     @see #getGradientPinPosition
     */
   public  void setGradientPinPosition( double newPos, int pinIndex ){
      if(pinIndex < 0){
         m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinPosition(double newPos, int pinIndex)");
      return; }
      
      // Pin positions are fractions from 0 to 1; stop positions are percentages.
      if( newPos < 0 || newPos > 1){
        m_graph.getErrorHandler().log("invalid Pin Position", getClass().getName(), "setGradientPinPosition(double newPos, int pinIndex)");
      return;      
      }
      //check to see if the current vector is large enough
      int size = m_isDefaultColor.size();
      if (size <= pinIndex){
         for ( int k = 0; k < pinIndex-size+1; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }   
      // Marks the position as explicit, so setGradientNumStops no longer spreads it evenly. No
      // stop override flag is set, so getGradientStopStyleXML does not emit it.
      m_isDefaultPosition.set(pinIndex, new Boolean(false));    
      m_pfj.setGradientPinPosition( m_identObj, newPos, pinIndex );
      if( m_isSeries )
      m_pfj.setGradientPinPosition( m_identObj2, newPos, pinIndex );
      
   }
    /** Gets the left pin color of the gradient.
     @return the left pin color 
     @see #setGradientPinLeftColor
     */
   public  Color getGradientPinLeftColor(int pinIndex) 
   { return m_pfj.getGradientPinLeftColor(m_identObj, pinIndex); }
   
    /** Sets the left pin color of the gradient.
     @see #getGradientPinLeftColor
     */
   public void setGradientPinLeftColor(Color color, int pinIndex) 
   {  if (color == null){
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(),"setGradientPinLeftColor( Color newColor, int pinIndex )");
         return; 
      }
      if (pinIndex < 0){
         m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinLeftColor(Color newColor, int pinIndex)");
         return; 
      }
      //check to see if vector is large enough
      int size = m_isDefaultColor.size();
      if (size <= pinIndex){
         for ( int k = 0; k < pinIndex-size+1; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }  
      // Left and right colours share one default flag per index.
      m_isDefaultColor.set(pinIndex, new Boolean(false));   
      m_pfj.setGradientPinLeftColor(m_identObj, color, pinIndex);
      if (m_isSeries)
         m_pfj.setGradientPinLeftColor(m_identObj2, color, pinIndex);

   }
   
       /** Gets the right pin color of the gradient.
     @return the right pin color
     @see #setGradientPinRightColor
     */
   public  Color getGradientPinRightColor(int pinIndex) 
   {  return m_pfj.getGradientPinRightColor(m_identObj, pinIndex); }
    /** Sets the right pin color of the gradient.
     @see #getGradientPinRightColor
     */
   public void setGradientPinRightColor(Color color, int pinIndex) 
   {  if (color == null){
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setGradientPinRightColor( Color newColor, int pinIndex )");
         return; }
      
      if (pinIndex < 0){
         m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinRightColor(Color newColor, int pinIndex)");
         return; }
      
      //check to see if vector is large enough
      int size = m_isDefaultColor.size();
      if (size <= pinIndex){
         for ( int k = 0; k < pinIndex-size+1; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }
      m_isDefaultColor.set(pinIndex, new Boolean(false));
      m_pfj.setGradientPinRightColor(m_identObj, color, pinIndex);
      if(m_isSeries)
         m_pfj.setGradientPinRightColor(m_identObj2, color, pinIndex);
      
   }
    /** Gets the color associated with each stop
     @see #setGradientStopColor

     */
   public Color getGradientStopColor( int index ){
     // A stop's colour is read from the pin's right colour. setGradientStopColor writes the same
     // colour to both sides.
     return m_pfj.getGradientPinRightColor(m_identObj, index);
   }
    /** Sets the color of the specified stop
     @see #getGradientStopColor

     */
   public void setGradientStopColor( Color color, int index ){
      if (color == null){
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(),"setGradientStopColor( Color newColor, int index )");
         return;
      }
      
      if (index < 0){
         m_graph.getErrorHandler().log("invalid stop index", getClass().getName(), "setGradientStopColor( Color newColor, int index )");
         return; 
      }
      
      int size = m_isDefaultColor.size();
      if (size <= index){
         for ( int k = 0; k < index-size+1; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }
      // Giving both sides the same colour makes the stop a single colour rather than a step
      // between two.
      m_pfj.setGradientPinRightColor(m_identObj, color, index);
      m_pfj.setGradientPinLeftColor(m_identObj, color, index);
      if ( m_isSeries){
         m_pfj.setGradientPinRightColor(m_identObj2, color, index);
         m_pfj.setGradientPinLeftColor(m_identObj2, color, index);
      }
      
      // Colours seeded by setGradientNumStops stay marked as default, so a later change of stop
      // count may recolour them.
      if( !m_isCalledFromNumStops ) {
         m_isDefaultColor.set(index, new Boolean(false));
        setStopPropertyOverrideFlags( ATTR_GRADIENTSTOPCOLOR, index );
      }
      updateFrameWalls();
   }
    /** Gets the position along the gradient
      of a stop, specified as a percentage value between 0 and 100.
     @see #setGradientStopPosition
     */
   public double getGradientStopPosition( int index ){ 
     // Stored as a fraction, returned as a percentage: 0.25 gives 25.0.
     return( 100.0 * m_pfj.getGradientPinPosition( m_identObj, index ) );
   }
    /** Sets the position of the colors along the gradient,
      specified as a percentage value between 0 and 100.
     @see #getGradientStopPosition

     */
   public void setGradientStopPosition( double newPos, int index ){
 
   if(index < 0){
         m_graph.getErrorHandler().log("invalid stop index", getClass().getName(), "setGradientStopPosition(double newPos, int index)");
      return; }
      
      if( newPos < 0 || newPos > 100){
        m_graph.getErrorHandler().log("invalid stop Position", getClass().getName(), "setGradientStopPosition(double newPos, int index)");
      return;      
      }
      //check to see if the current vector is large enough
      int size = m_isDefaultColor.size();
      if (size <= index){
         for ( int k = 0; k < index-size+1; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      } 
      // Percentage to fraction: 25 gives 0.25.
      double fraction = newPos/100;

      m_pfj.setGradientPinPosition( m_identObj, fraction, index );
      if( m_isSeries )
         m_pfj.setGradientPinPosition( m_identObj2, fraction, index );
      m_isDefaultPosition.set(index, new Boolean(false));
      setStopPropertyOverrideFlags( ATTR_GRADIENTSTOPPOSITION, index );
    }
    /** Gets the number of stops for this gradient.
     @return the number of pins associated with this gradient 
     @see #setGradientNumStops
     */
   public int getGradientNumStops() 
   {  return m_pfj.getGradientNumPins(m_identObj); }
   
    /** Sets the number of stops for this gradient.
     @see #getGradientNumStops
     */
   public void setGradientNumStops( int numStops ) 
   {  
      // The vectors are grown before the count is validated, so even a rejected count enlarges
      // them.
      int size = m_isDefaultColor.size();
      if (size < numStops){
         for ( int k = 0; k < numStops-size; k++){
            m_isDefaultColor.addElement(new Boolean(true));
            m_isDefaultPosition.addElement(new Boolean(true));
         }
      }
      if (numStops < 2){
         m_graph.getErrorHandler().log("invalid number of stops", getClass().getName(),"setGradientNumStops(int numStops)");   
         return;
      }

   
      m_pfj.setGradientNumPins( m_identObj, numStops );
      if ( m_isSeries )
         m_pfj.setGradientNumPins( m_identObj2, numStops );
      //color all the non-set pins
      for ( int k = 0; k < numStops; k++){
         // Default positions are spread evenly. With 3 stops they are 0, 0.5 and 1.0. Dividing by
         // numStops-1 is safe because numStops is at least 2 here.
         if( ((Boolean)m_isDefaultPosition.elementAt(k)).booleanValue() ){
            double fraction = ((double)(k))/((double)(numStops-1));
            m_pfj.setGradientPinPosition( m_identObj, fraction, k );
            if ( m_isSeries )
               m_pfj.setGradientPinPosition( m_identObj2, fraction, k );
         }
         if( ((Boolean)m_isDefaultColor.elementAt(k)).booleanValue() ){
           // The flag is set before the call and cleared only after the loop, so no seeded colour
           // is marked as user-set.
           m_isCalledFromNumStops = true;
           // Even indexes get the series fill colour, or a fixed colour for non-series objects.
           // Odd indexes get white, so 3 stops give series, white, series.
           if (k % 2 == 0){
             //use series color
             if( m_isSeries )
               setGradientStopColor(m_pfj.getFillColor(m_pfj.getSeries(m_series)),k);
             else 
               setGradientStopColor(new Color(-2302756), k);           
            }
           else{
           setGradientStopColor(Color.white, k);
           }
         }
        }
      updateFrameWalls();     
      m_isCalledFromNumStops = false;
      // Reseeding from setFillType does not set the stop-count override. The flag is cleared so
      // the next direct call does.
      if ( !m_isCalledFromFillType )
         setPropertyOverrideFlags( ATTR_GRADIENTNUMSTOPS );
      m_isCalledFromFillType = false;
   }
   public void setGradientReversed(boolean m_reversed){
      // Must be read before m_reversed changes. The getter undoes the current reversal, so this is
      // the logical direction whatever the old state. Storing it or its reverse keeps later getter
      // results consistent.
      int gradientDirection = getGradientDirection();
      int reversedDirection = _calcReversedGradientDirection( gradientDirection);
      int dir = gradientDirection;
      if (m_reversed )
         dir = reversedDirection;
      m_pfj.setGradientDirection( m_identObj, dir );
      if ( m_isSeries )
         m_pfj.setGradientDirection( m_identObj2, dir );
      // The parameter shadows the field, so "this." is needed to update the state.
      this.m_reversed = m_reversed;
      updateFrameWalls();  
      setPropertyOverrideFlags( ATTR_GRADIENTREVERSED );
   }

   // maps a linear direction to its opposite; radial and other directions stay as they are
   private int _calcReversedGradientDirection( int direction ){

      switch (direction){
         case 1: return 2;   // right -> left
         case 2: return 1;   // left -> right
         case 3: return 4;   // down -> up
         case 4: return 3;   // up -> down
         case 5: return 8;   // down-left -> up-right
         case 6: return 7;   // up-left -> down-right
         case 7: return 6;   // down-right -> up-left
         case 8: return 5;   // up-right -> down-left
         // Radial maps to itself. Values 10 to 13 fall through and are returned unchanged.
         case 9: return 9;   // radial
      }
     return direction;       
   }   
   public boolean isGradientReversed(){
      return m_reversed;
   }   
         
   /** Gets the  texture display mode used for this object.
     <ul>
     <li>TDM_STRETCHED</li>
     <li>TDM_TILED</li>
     </ul>
     @see #setTextureDisplayMode
     */
   public int getTextureDisplayMode() 
   {  return m_pfj.getTextureDisplayMode(m_identObj); }
   /** Sets the texture display mode used for this object.
     <ul>
     <li>TDM_STRETCHED</li>
     <li>TDM_TILED</li>
     </ul>
     @see #getTextureDisplayMode

     */
   public void setTextureDisplayMode(int mode) 
   {  // 0 = tiled, 1 = stretched
      if ( mode == 0 || mode == 1 ){
         m_pfj.setTextureDisplayMode(m_identObj, mode);
         if ( m_isSeries )
         m_pfj.setTextureDisplayMode(m_identObj2, mode);
         setPropertyOverrideFlags( ATTR_TEXTUREDISPLAYMODE );
      }
      else
         m_graph.getErrorHandler().log("invalid texture mode", getClass().getName(), "setTextureDisplayMode(int mode)"); 
   }
    

   /** Gets the texture that was specified,
     either through <code>setTextureURL</code> or
     through <code>setTextureImage</code>.
     @see #setTextureURL
     @see #setTextureImage
     */
    public String getTexture()   
   {
      return m_pfj.getTexture(m_identObj); 
   }
    /** Gets the texture that was specified through <code>setTextureURL</code>.
     @see #setTextureURL
     @see #setTextureImage
     */
    public String getTextureURL()   
   {
      // Empty when no texture has been set, or when the texture came from setTextureImage.
      String url = "";
      if (m_url)
      url = m_pfj.getTexture(m_identObj);
       
      return url; 
   }
    /** Sets the texture to use for the  object. The texture is represented as an absolute URL.
     @see #getTexture
     @see #setTextureImage
     */
    public void setTextureURL(String url)   
   {  
      if (url == null){
         m_graph.getErrorHandler().log("invalid URL", getClass().getName(), "setTextureURL"); 
         return;
      }
         
      m_pfj.setTextureURL(m_identObj, url);
      if (m_isSeries)
         m_pfj.setTextureURL(m_identObj2, url);
        // Once this is true, getXML writes textureURL even without force.
        m_url = true;
   }
    /** Sets the texture to use for this object. The texture
                   is represented as an Image object.
     @see #setTextureURL
     */
    public void setTextureImage(String url, Image image)   
   {  
      m_pfj.setTextureURL(m_identObj, url, image);
      if (m_isSeries)
         m_pfj.setTextureURL(m_identObj2, url, image);
       // Image textures are not written to XML as a URL.
       m_url = false;
   }
    
   //Private methods
   
   //Checks to see if the object is the background and whether or not it is using a gradient to fill
   //updates the walls accordingly
   //If called by a non-background object, this function returns w/out modifying wall fills
   private void updateFrameWalls(){
      //if the changed object is the background, change the walls as well
      if (!m_isPlotArea)
         return;
      // Walls follow only a gradient-filled background. With any other fill they keep their
      // current fills.
      if (getFillType() !=  2)
         return;
      // Both walls are reset to solid first. Only the horizontal and vertical cases turn one of
      // them back into a gradient.
      m_pfj.setFillType(m_frameSide, 1);
      m_pfj.setFillType(m_frameBottom, 1);
      int gradientDirection =  getGradientDirection();
      int numWallStops = getGradientNumStops();
      // A count of zero is treated as two, so indexes 0 and 1 are still read.
      int numStops = numWallStops == 0 ? 2 : numWallStops;
      
      Color rightWallBottomColor = getGradientStopColor( 0 );
      Color leftWallBottomColor = getGradientStopColor( numStops -1 );
      // paint the frame walls 
      int pin;
      Color col;
      switch (gradientDirection)  {
         // horizontal: the bottom wall gets a brighter copy of the gradient
         case 1:
         // Horizontal: the side wall becomes solid, a darker copy of stop 0.
         case 2:
            m_pfj.setFillColor(m_frameSide, _getDarker(rightWallBottomColor));
            m_pfj.setFillType( m_frameBottom, 2 );
           m_pfj.setGradientDirection(m_frameBottom, gradientDirection);
           for ( pin = 0; pin < numStops; pin++ ) {
              
              m_pfj.setGradientNumPins(m_frameBottom, numStops);
              // Stop positions come back as percentages and are turned into fractions again.
              m_pfj.setGradientPinPosition( m_frameBottom, getGradientStopPosition( pin)/100.0, 
                    pin );
              col = _getBrighter( getGradientStopColor( pin ) );
             m_pfj.setGradientPinRightColor(m_frameBottom, col, pin );
             m_pfj.setGradientPinLeftColor( m_frameBottom, col, pin );
           }
           break;
         // vertical: the side wall gets a darker copy of the gradient
         case 3:
         case 4:
           // Vertical: the side wall copies the gradient darker, and the bottom becomes solid, a
           // brighter copy of the last stop.
           m_pfj.setFillType(m_frameSide, 2);
           m_pfj.setGradientDirection(m_frameSide, gradientDirection);
              for ( pin = 0; pin < numStops; pin++) {
                m_pfj.setGradientNumPins(m_frameSide, numStops);
                 m_pfj.setGradientPinPosition( m_frameSide, getGradientStopPosition( pin )/100.0, pin );
                 col = _getDarker( getGradientStopColor( pin ) );
                 m_pfj.setGradientPinRightColor(m_frameSide, col, pin );
                 m_pfj.setGradientPinLeftColor( m_frameSide, col, pin );
              }
            m_pfj.setFillColor(m_frameBottom, this._getBrighter(leftWallBottomColor));
           break;
         // The bottom gets a brighter last stop, and the side gets a darker stop at index
         // numStops/2 + numStops%2. That index is 2 for 4 stops and 3 for 5 stops.
         case 5:
         case 8:
         case 11:
         case 12:
            m_pfj.setFillColor(m_frameBottom, this._getBrighter(leftWallBottomColor));

            col = getGradientStopColor(numStops/2+numStops%2);
            col = this._getDarker(col);
            m_pfj.setFillColor(m_frameSide, col);
           break;
         // The side gets a darker stop 0, and the bottom gets a brighter last stop.
         case 6:
         case 7:
         case 10:
         case 13:
            col = this._getDarker(rightWallBottomColor);
            m_pfj.setFillColor(m_frameSide, col);
            m_pfj.setFillColor(m_frameBottom, this._getBrighter(leftWallBottomColor));    
              break;          
        // radial
        case 9:
                     // Both walls take the last stop: darker on the side, brighter on the bottom.
                     col = this._getDarker(leftWallBottomColor);
           m_pfj.setFillColor(m_frameSide, col);
           m_pfj.setFillColor(m_frameBottom, this._getBrighter(leftWallBottomColor));    
           break;
           
      };
   }
    /**
     * Applies one GradientPinStyle node to pinIndex. Properties that are absent leave the pin
     * unchanged.
     */
    protected void setGradientPinStyleXML(ObjectNode currentProperty, int pinIndex)
   {
      PropertyNode prop = currentProperty.getProperty(a_position);
      if (prop != null)
                    setGradientPinPosition(prop.getValueAsDouble(), pinIndex);
           
      prop = currentProperty.getProperty(a_gradientPinLeftColor);
      if (prop != null)
         setGradientPinLeftColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())), pinIndex);
      
      prop = currentProperty.getProperty(a_gradientPinRightColor);
      if (prop != null)
         setGradientPinRightColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())), pinIndex);            
   }
      
   /**
    * pinIndex must be below the size of the default-flag vectors, since elementAt is read
    * directly. Returns null when nothing beyond pinIndex would be written.
    */
   protected ObjectNode getGradientStyleXML(boolean force, int pinIndex)
   {
      //get the appropriate subcontainer stuff
      ObjectNode gradientStyle = new ObjectNode(GRADIENTPINSTYLE_NAME);
      boolean something = false;
      gradientStyle.addProperty(a_pinIndex, pinIndex);
            
      // Without force, the position is written only if it is not user-overridden, has been set
      // explicitly, and differs from the 0.5 default. A style override suppresses it even when
      // forced.
      if ((force || (!isStopUserOverrideFlag(ATTR_GRADIENTSTOPPOSITION, pinIndex) && !(((Boolean)m_isDefaultPosition.elementAt(pinIndex)).booleanValue()) && (position != getGradientPinPosition(pinIndex)))) && !isStopStyleOverrideFlag(ATTR_GRADIENTSTOPPOSITION, pinIndex))
      {
            double pos = getGradientPinPosition(pinIndex);
            gradientStyle.addProperty(a_position, pos);
            something = true;
      }
      
      // Colours are compared to the "#ffffff" default as hex strings, so a pin that is still white
      // is not written unless forced.
      if ((force || (!isStopUserOverrideFlag(ATTR_GRADIENTSTOPCOLOR, pinIndex) && !(((Boolean)m_isDefaultColor.elementAt(pinIndex)).booleanValue()) && (!(gradientPinLeftColor.equals(BaseGraphComponent.toHexString(getGradientPinLeftColor(pinIndex).getRGB()))))))
         && !isStopStyleOverrideFlag(ATTR_GRADIENTSTOPCOLOR, pinIndex))
      {
            gradientStyle.addProperty(a_gradientPinLeftColor, BaseGraphComponent.toHexString(getGradientPinLeftColor(pinIndex).getRGB()));
            something = true;
      }
      if ((force || (!isStopUserOverrideFlag(ATTR_GRADIENTSTOPCOLOR, pinIndex) && !(((Boolean)m_isDefaultColor.elementAt(pinIndex)).booleanValue()) && (!(gradientPinRightColor.equals(BaseGraphComponent.toHexString(getGradientPinRightColor(pinIndex).getRGB()))))
          ))
          && !isStopStyleOverrideFlag(ATTR_GRADIENTSTOPCOLOR, pinIndex))
      {
            gradientStyle.addProperty(a_gradientPinRightColor, BaseGraphComponent.toHexString(getGradientPinRightColor(pinIndex).getRGB()));
            something = true;
      }
      if (something)
         return gradientStyle;
      else
         return null; 
   }
   
   @Override
   protected String getComponentName()
     {
            return "SFX";
      }
     
  @Override
  protected int getStylePropertyCount()
     {
            return ATTR_STYLE_MAXID;
     }
   /**
    * Unlike pin styles, stop values are written only when user-overridden or forced. Returns null
    * when neither applies.
    */
   protected ObjectNode getGradientStopStyleXML(boolean force, int index)
   {
      //get the appropriate subcontainer stuff
      ObjectNode gradientStopStyle = new ObjectNode(GRADIENTSTOPSTYLE_NAME);
      boolean something = false;
      gradientStopStyle.addProperty("stopIndex", index);
       
      if (force || isStopUserOverrideFlag(ATTR_GRADIENTSTOPPOSITION, index))
      {
            double pos = getGradientStopPosition(index);
            gradientStopStyle.addProperty(a_gradientStopPosition, pos);
            something = true;
      }
      
      if (force || isStopUserOverrideFlag(ATTR_GRADIENTSTOPCOLOR, index))
      {
            gradientStopStyle.addProperty(a_gradientStopColor, BaseGraphComponent.toHexString(getGradientStopColor(index).getRGB()));
            something = true;

      }
      if (something)
         return gradientStopStyle;
      else
         return null; 
   }
   
   /**
    * Returns null when no property or contained object was added.
    */
   protected ContainerNode getXML(boolean force, boolean applyToAll)
   {
      //get the appropriate subcontainer stuff
      ContainerNode SFX = new ContainerNode(getComponentName());
      boolean something = false;
      
      if (force || isUserOverrideFlag(ATTR_FILLTYPE))
      {
            int fillType = getFillType();
            if (fillType == 1)
               SFX.addProperty(a_fillType, "FT_COLOR");
            else if (fillType == 2)
               SFX.addProperty(a_fillType, "FT_GRADIENT");
            else if (fillType == 3)
               SFX.addProperty(a_fillType, "FT_TEXTURE");
            something = true;
      }
      // Not gated by force. A texture from setTextureImage is not written here.
      if ((m_url))
      {
            SFX.addProperty(a_textureURL, getTexture());
            something = true;
      }
      if (force || isUserOverrideFlag(ATTR_GRADIENTDIRECTION))
      {
            int direction = getGradientDirection();
            // Only directions 1, 3, 5, 7, 9, 10 and 11 get a name here. The rest are handled by
            // the next block.
            if  (direction == 1)  SFX.addProperty(a_gradientDirection, "GD_RIGHT");
            else if (direction == 3)  SFX.addProperty(a_gradientDirection, "GD_DOWN");
            else if  (direction == 5)  SFX.addProperty(a_gradientDirection, "GD_DIAGONAL_45");
            else if  (direction == 9)  SFX.addProperty(a_gradientDirection, "GD_RADIAL");
            else if  (direction == 7)  SFX.addProperty(a_gradientDirection, "GD_DIAGONAL_135");   
            else if  (direction == 11)  SFX.addProperty(a_gradientDirection, "GD_RADIAL_TOP_RIGHT");
            else if  (direction == 10)  SFX.addProperty(a_gradientDirection, "GD_RADIAL_TOP_LEFT");
            
            something = true;
          }
      
      if (m_depDirection && applyToAll){
         boolean typeWritten = true;   
         int direction = getGradientDirection();
         if (direction == 2)  SFX.addProperty(a_gradientDirection, "GD_LEFT");
         else if (direction == 4)  SFX.addProperty(a_gradientDirection, "GD_UP");
         else if (direction == 6)  SFX.addProperty(a_gradientDirection, "GD_UP_LEFT");
         else if (direction == 8)  SFX.addProperty(a_gradientDirection, "GD_UP_RIGHT");
         else if (direction == 13)  SFX.addProperty(a_gradientDirection, "GD_RADIAL_BOTTOM_RIGHT");
         else if (direction == 12)  SFX.addProperty(a_gradientDirection, "GD_RADIAL_BOTTOM_LEFT");
         else typeWritten = false;   
            
         if (typeWritten)
            something = true;
         }        
   
            
      // The pin count is written only with applyToAll and a gradient fill, and never under a style
      // override. Without force, it is also required that the count is not user-overridden and
      // differs from 2.
      if ((applyToAll) && (force || (!isUserOverrideFlag(ATTR_GRADIENTNUMSTOPS) && ( 2 != getGradientNumPins() ) )) 
           && !isStyleOverrideFlag(ATTR_GRADIENTNUMSTOPS) && getFillType() == 2  )
      {
            SFX.addProperty(a_gradientNumPins, getGradientNumPins());
            
            something = true;
      }      
      
      if (force || isUserOverrideFlag(ATTR_TEXTUREDISPLAYMODE))
      {
            int mode = getTextureDisplayMode();
            if (mode == 1)
               SFX.addProperty(a_textureDisplayMode, "TDM_STRETCHED");
            else if (mode == 0)
               SFX.addProperty(a_textureDisplayMode, "TDM_TILED");
            something = true;
      }       
      
      if (force || isUserOverrideFlag(ATTR_GRADIENTNUMSTOPS))
      {
         int num = getGradientNumStops();
         SFX.addProperty(a_gradientNumStops, num);
         something = true;
      }
      
      if (force || isUserOverrideFlag(ATTR_GRADIENTREVERSED))
      {
         SFX.addProperty(a_gradientReversed, isGradientReversed() );
         something = true;
      }
      if (applyToAll)
      {
         // Pin styles are written only with applyToAll. Stop styles below are written in either
         // case.
         for (int i = 0; i < getGradientNumPins(); i++)
         {
                   ObjectNode gradientPinStyle = getGradientStyleXML(force, i);
                   if (gradientPinStyle != null)
                   {
                              SFX.addContainedObject(gradientPinStyle);
                              something = true;
                   }
         }
      }

      for (int i = 0; i < getGradientNumStops(); i++)
      {
         ObjectNode gradientStopStyle = getGradientStopStyleXML(force, i);
         if (gradientStopStyle != null)
         {
            SFX.addContainedObject(gradientStopStyle);
            something = true;
         }
      }
      
      if (something)
         return SFX;
      else
         return null; 
   }
   
   protected void setXML(ContainerNode styleSettings, boolean applyToAll)
   {
      //type
      PropertyNode prop = styleSettings.getProperty(a_fillType);
      if (prop != null)
      {
             String type = prop.getValueAsString();
             if( type.equals("FT_COLOR") )
               setFillType(1);
            else if( type.equals("FT_GRADIENT") )
               setFillType(2);
            else if( type.equals("FT_TEXTURE") )
               setFillType(3); 
      } 
      
      prop = styleSettings.getProperty(a_textureURL);
      if (prop != null)
                  setTextureURL(prop.getValueAsString());
      
      prop = styleSettings.getProperty(a_gradientDirection);
         if (prop != null)
            {
                        String gradientDirection = prop.getValueAsString();
                       // Unknown names are ignored. GD_DOWN_LEFT and GD_DIAGONAL_45 both give 5,
                       // and GD_DOWN_RIGHT and GD_DIAGONAL_135 both give 7, so getXML may write
                       // back a different name from the one loaded.
                       if  (gradientDirection.equals("GD_RIGHT"))  this.setGradientDirection(1);
                 else if (gradientDirection.equals("GD_LEFT"))  this.setGradientDirection(2);
                 else if (gradientDirection.equals("GD_DOWN"))  this.setGradientDirection(3);
                 else if (gradientDirection.equals("GD_UP"))  this.setGradientDirection(4);
                 else if (gradientDirection.equals("GD_DOWN_LEFT"))  this.setGradientDirection(5);
                 else if (gradientDirection.equals("GD_DOWN_RIGHT"))  this.setGradientDirection(7);
                 else if (gradientDirection.equals("GD_UP_RIGHT"))  this.setGradientDirection(8);                                           
                 else if (gradientDirection.equals("GD_RADIAL_TOP_LEFT"))  this.setGradientDirection(10);
                 else if (gradientDirection.equals("GD_RADIAL_BOTTOM_LEFT"))  this.setGradientDirection(12);
                 else if (gradientDirection.equals("GD_RADIAL_BOTTOM_RIGHT"))  this.setGradientDirection(13);
                 else if (gradientDirection.equals("GD_RADIAL_TOP_RIGHT"))  this.setGradientDirection(11);
                 else if (gradientDirection.equals("GD_RADIAL"))   this.setGradientDirection(9);
                 else if (gradientDirection.equals("GD_UP_LEFT"))    this.setGradientDirection(6);
                 else if (gradientDirection.equals("GD_DIAGONAL_45"))       this.setGradientDirection(5);
                 else if (gradientDirection.equals("GD_DIAGONAL_135"))    this.setGradientDirection(7);  

            }
         
      if (applyToAll)
         {
                 prop = styleSettings.getProperty(a_gradientNumPins);
                 if (prop != null)
                 {
                    int numPins = prop.getValueAsInteger();
                    this.setGradientNumPins(numPins);
                 }
         } 
     
      prop = styleSettings.getProperty(a_textureDisplayMode);
         if (prop != null)
            {
               String textureDisplayMode = prop.getValueAsString();
               if (textureDisplayMode.equals("TDM_STRETCHED"))     this.setTextureDisplayMode(1);
               else if (textureDisplayMode.equals("TDM_TILED"))       this.setTextureDisplayMode(0);
          }
      
      if (applyToAll)
      {
         Enumeration e = styleSettings.getContainedObject();
              while (e.hasMoreElements()) 
              {
                   // Nodes without pinIndex are skipped here. The same contained objects are
                   // scanned again below for stopIndex.
                   ObjectNode currentStyle = (ObjectNode)e.nextElement();
                   prop = currentStyle.getProperty(a_pinIndex);
                   if (prop != null)
                   {
                        int pinIndex = prop.getValueAsInteger();
                        prop = currentStyle.getProperty(a_position);
                        if (prop != null)
                           setGradientPinPosition(prop.getValueAsDouble(), pinIndex);

                        prop = currentStyle.getProperty(a_gradientPinLeftColor);
                        if (prop != null)
                           setGradientPinLeftColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())), pinIndex);

                        prop = currentStyle.getProperty(a_gradientPinRightColor);
                        if (prop != null)
                           setGradientPinRightColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())), pinIndex);
                   }
         }
      }
      
      // The stop count is applied after the pin styles, so explicitly set pins keep their values
      // and only default ones are respaced and recoloured.
      prop = styleSettings.getProperty(a_gradientNumStops);
      if (prop != null)
                  setGradientNumStops(prop.getValueAsInteger());
      prop = styleSettings.getProperty(a_gradientReversed);
      if (prop != null)
         setGradientReversed(prop.getValueAsBoolean());

      // Stop styles are applied whether or not applyToAll is set.
      Enumeration e = styleSettings.getContainedObject();
           while (e.hasMoreElements()) 
           {
                ObjectNode currentStyle = (ObjectNode)e.nextElement();
                prop = currentStyle.getProperty("stopIndex");
                if (prop != null)
                {
                     int stopIndex = prop.getValueAsInteger();
                     prop = currentStyle.getProperty(a_gradientStopPosition);
                     if (prop != null)
                        setGradientStopPosition(prop.getValueAsDouble(), stopIndex);
           
                     prop = currentStyle.getProperty(a_gradientStopColor);
                     if (prop != null)
                        setGradientStopColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())), stopIndex);
           
                }
         }
   }
    protected void createStopPropertyOverrideFlags(){
         // Exactly 100 slots exist, so stop indexes passed to the flag methods must be between 0
         // and 99.
         for( int idx = 0; idx < 100; idx++ ) {
            _stopUserOverrideFlags[idx] = m_graph.createPropertyOverrideFlags( ATTR_GRADIENTSTOP_MAXID );
            _stopStyleOverrideFlags[idx] = m_graph.createPropertyOverrideFlags( ATTR_GRADIENTSTOP_MAXID );
         }    
      }
      protected void setStopPropertyOverrideFlags( int flag, int index )
      {
         m_graph.setPropertyOverrideFlags( flag, _stopUserOverrideFlags[index],
                                           _stopStyleOverrideFlags[index] );
      }
      
      protected boolean isStopUserOverrideFlag( int flag, int index )
      {
         return( m_graph.isPropertyOverrideFlag( flag, _stopUserOverrideFlags[index] ) );
      }
      
      protected boolean isStopStyleOverrideFlag( int flag, int index )
      {
         return( m_graph.isPropertyOverrideFlag( flag, _stopStyleOverrideFlags[index] ) );
      }
   //return a brighter version of the specified color
      private Color _getBrighter(Color color){
         
         // Each channel is scaled by 1.25, so (100, 160, 40) becomes (125, 200, 50).
         double factor = 1.25;
         int r = color.getRed();
         int g = color.getGreen();
         int b = color.getBlue();
         
         /* 
         * Black has no component that scaling could raise,
         * so it is replaced by a fixed minimum gray.
         */   
         int min = ((int)(.25/factor));
         if ( r == 0 && g == 0 && b == 0 )
            return new Color( min, min, min );

         /*  
         * Raise small non-zero components to the minimum
         * before scaling.
         */
         if(r >0 && r < min)
            r = min;
         if(g >0 && g < min)
            g = min;
         if(b >0 && b < min)
            b = min;
         r = (int) (r * factor);
         g = (int) (g * factor);
         b = (int) (b * factor);

         // If every channel would reach 255, the original colour is returned unchanged: (210, 220,
         // 230) scales to (262, 275, 287) and comes back as it was.
         if (r >= 255 && g>= 255 && b >=255)
            return color;
         // Otherwise channels are clamped, so (240, 100, 0) becomes (255, 125, 0).
         return new Color( Math.min(r, 255), Math.min(g, 255), Math.min(b, 255) );                  
      }
   //return a darker version of the specified color
      private Color _getDarker( Color c ) 
      { 
         // Each channel is scaled by 0.9 and truncated, so (200, 100, 5) becomes (180, 90, 4).
         double factor = 0.9;
         int r = c.getRed();
         int g = c.getGreen();
         int b = c.getBlue();

         return new Color( Math.max( (int) (r * factor), 0),           
                                    Math.max( (int) (g * factor), 0),
                                    Math.max( (int) (b * factor), 0) );
      }  
}
