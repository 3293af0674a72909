/*
 * Builds, for each edge of a data cursor, a table of its pivotable layers with each layer's
 * dimension name, display label and, optionally, the label of a chosen member. The single static
 * method asks a DataDirector which metadata types are supported. It then reads layer and member
 * metadata from a DataAccess, and prefers labels from a view when one is given. The result is
 * indexed as [edge][layer][NAME_INDEX, LABEL_INDEX or FIRSTMEMBER_INDEX]. Range errors from the
 * cursor are rethrown as ThinRuntimeException, with a message from the container's resources.
 */
package oracle.dss.thin.beans.dataView;

import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class ThinDataviewUtils
{
  /**
   * Edge 0 takes its member label from member2 and edge 1 from member1. The container is used only
   * to build the error message.
   */
  public static String[][][] getDimNamesAndLabels( ThinBeanUI container, ThinDataviewCommon view, DataAccess dataAccess,
                                                   DataDirector dataDirector, boolean pivotSupport, boolean pageSupport, boolean extraDim, boolean withMemLabels, int member1, int member2 )
  {
    // With no cursor there is nothing to describe, so callers get null rather than an empty array.
    if ( dataAccess == null )
      return ( String[][][] ) null;
    boolean dimLongNameSupport = true;
    // A null director leaves every support flag true. A type the director reports as -1 counts as
    // unsupported, and that switches off the matching metadata lookup below.
    if ( dataDirector != null && dataDirector.getSupportedLayerMetadataMap().containsType( "dimLongName" ) == -1 )
      dimLongNameSupport = false;
    boolean longNameSupport = true;
    if ( dataDirector != null && dataDirector.getSupportedMetadataMap().containsType( "longName" ) == -1 )
      longNameSupport = false;
    boolean canPivotSupport = true;
    if ( dataDirector != null && dataDirector.getSupportedLayerMetadataMap().containsType( "dimCanPivot" ) == -1 )
      canPivotSupport = false;
    // Three slots cover edges 0 to 2, and extraDim adds a fourth. An edge the cursor lacks keeps
    // layers at 0, so it gets an empty array.
    int totalDims = 3;
    if ( extraDim )
      totalDims += 1;
    String[][][] allNames = new String[ totalDims ][][];
    try
    {
      int dims = dataAccess.getEdgeCount();
      for ( int d = 0; d < totalDims; d++ )
      {
        // Edges skipped here keep a null entry in the result, not an empty array.
        if ( pivotSupport && d == 1 )
          continue;
        if ( !pageSupport && d == 2 )
          continue;
        int layers = 0;
        if ( d < dims )
          layers = dataAccess.getLayerCount( d );
        int numPivotLayers = 0;
        // Only layers whose dimCanPivot value is the Integer 1 are counted, so layers flagged 1,
        // 0, 1 give two rows. Without director support every layer counts.
        if ( canPivotSupport == true )
        {
          // count # of layers that are canPivot
          for ( int i = 0; i < layers; i++ )
          {
            Object obj = dataAccess.getLayerMetadata( d, i, "dimCanPivot" );
            if ( obj != null && obj instanceof Integer )
            {
              int pvt = ( ( Integer ) ( obj ) ).intValue();
              if ( pvt == 1 )
                numPivotLayers++;
            }
          }
        }
        else
          // ignore canPivot metadata
          numPivotLayers = layers;
        // create array for this edge's layers
        String[][] curLayers = new String[ numPivotLayers ][];
        allNames[ d ] = curLayers;
        if ( layers > 0 )
        {
          Object cpos = null;
          if ( d == 2 )
          {
            // get current page layout position
            int[] page = dataAccess.getEdgeCurrentHPos( d );
          }
          // Each row has three slots, matching METADATA_COUNT. The first-member slot stays null
          // unless a label is found below.
          for ( int i = 0; i < numPivotLayers; i++ )
          {
            String[] curNames = new String[ 3 ];
            curLayers[ i ] = curNames;
          }
          // now set names of canPivot layers
          int acnt = 0;
          for ( int i = 0; i < layers; i++ )
          {
            if ( canPivotSupport == true )
            {
              Object canPivotMD = dataAccess.getLayerMetadata( d, i, "dimCanPivot" );
              if ( canPivotMD == null || !( canPivotMD instanceof Integer ) )
                // skip non-canPivot layers
                continue;
              else
              {
                int pivot = ( ( Integer ) ( canPivotMD ) ).intValue();
                if ( pivot != 1 )
                  // if bit not set, skip this layer
                  continue;
              }
            }
            Object dimNameO = dataAccess.getLayerMetadata( d, i, "dimName" );
            String dimName = "";
            if ( dimNameO != null )
              dimName = dimNameO.toString();
            curLayers[ acnt ][ NAME_INDEX ] = dimName;
            // get layer labels
            String dimLabel = dimName;
            // A non-null label from the view wins. Otherwise, only when there is no view and
            // dimLongName is supported, the long name is used. In every other case the label stays
            // dimName.
            if ( view != null )
            {
              String s = view.getLayerLabel( dataAccess, d, i );
              if ( s != null )
                dimLabel = s.toString();
            }
            else if ( dimLongNameSupport )
            // only get if no view
            {
              Object dimLabelO = dataAccess.getLayerMetadata( d, i, "dimLongName" );
              if ( dimLabelO != null )
                dimLabel = dimLabelO.toString();
            }
            curLayers[ acnt ][ LABEL_INDEX ] = dimLabel;
            // get current member labels if required
            if ( withMemLabels && !pivotSupport )
            {
              Object dimFirstMemberO = null;
              int pos;
              switch ( d )
              {
                case 0:// Y
                  pos = dataAccess.getMemberStartLayer( d, i, member2 );
                  // The label is fetched only for the layer that getMemberStartLayer returns for
                  // that member. Other layers keep a null first-member slot.
                  if ( pos == i )
                  {
                    if ( view != null )
                    {
                      dimFirstMemberO = view.getMemberLabel( dataAccess, d, i, member2 );
                    }
                    else if ( longNameSupport )
                    // only get if no view
                      dimFirstMemberO = dataAccess.getMemberMetadata( d, i, member2, "longName" );
                  }
                  break;
                case 1:// X
                  pos = dataAccess.getMemberStartLayer( d, i, member1 );
                  if ( pos == i )
                  {
                    if ( view != null )
                    {
                      dimFirstMemberO = view.getMemberLabel( dataAccess, d, i, member1 );
                    }
                    else if ( longNameSupport )
                    // only get if no view
                      dimFirstMemberO = dataAccess.getMemberMetadata( d, i, member1, "longName" );
                  }
                  break;
                case 2:// Z (Page)
              }// switch
              // A null label, as on edges 2 and above, leaves the slot null.
              if ( dimFirstMemberO != null )
                curLayers[ acnt ][ FIRSTMEMBER_INDEX ] = dimFirstMemberO.toString();
            }
            acnt++;
          }
        }
      }// d from Y to PAGE
    }
    catch ( LayerOutOfRangeException e )
    {
      // All three range exceptions are wrapped alike, keeping the original as the cause.
      String msg = container.getResourceString( "19275" );
      throw new ThinRuntimeException( msg, e );
      // Invalid layer
    }
    catch ( EdgeOutOfRangeException e )
    {
      String msg = container.getResourceString( "19275" );
      throw new ThinRuntimeException( msg, e );
      // Invalid edge
    }
    catch ( SliceOutOfRangeException e )
    {
      String msg = container.getResourceString( "19275" );
      throw new ThinRuntimeException( msg, e );
      // Invalid slice
    }
    return allNames;
  }

  /**
   * Positions within each layer's row of the array built above. METADATA_COUNT is the row length.
   */
  public static final int NAME_INDEX = 0;
  public static final int LABEL_INDEX = 1;
  public static final int FIRSTMEMBER_INDEX = 2;
  public static final int METADATA_COUNT = 3;
}
