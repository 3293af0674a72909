/*
 * Moves relational dimension layers between edges of a query. reorder and pivot first run pivotOK,
 * then look up dimension names through the data access held by m_cc, and call swap, swapEdges or
 * pivot on m_query depending on control. pivotOK checks edge and layer indexes against the counts
 * reported by that data access: some bad indexes throw, while other rejected moves return false.
 * Failures inside pivot are rethrown as DataDirectorException.
 */
package oracle.dss.dataSource.common;

import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.SliceOutOfRangeException;

public class RelationalQueryDataDirector extends QueryDataDirector implements RelationalDataDirector
{
  public RelationalQueryDataDirector(Query query)
  {
    super(query);
  }

  public RelationalQueryDataDirector(QueryDataDirector qdd)
  {
    this(qdd.m_query);
  }

  /**
   * Passes the same edge as source and destination, so pivotOK's checks and the same-position
   * rejection apply here too.
   */
  public boolean reorder(int edge,
                         int srcLayer, int dstLayer,
                         int control) throws EdgeOutOfRangeException,
                                             LayerOutOfRangeException,
                                             DataDirectorException
  {
    return(pivot(edge /*src hedge*/, edge /*dst hedge*/,
                 srcLayer, dstLayer,
                 control));
  }

  public boolean pivot(int srcEdge, int dstEdge,
                       int srcLayer, int dstLayer,
                       int control) throws EdgeOutOfRangeException,
                                           LayerOutOfRangeException,
                                           DataDirectorException
  {
    // A false result leaves m_query untouched.
    if(!pivotOK(srcEdge, dstEdge, srcLayer, dstLayer, control))
    {
      return(false);
    }

    // no sense pivoting a layer to itself
    if ((dstEdge == srcEdge) && (dstLayer == srcLayer))
      return false;

    RelationalQueryDataAccess rqda = (RelationalQueryDataAccess)
    m_cc.getDataAccess();

    try
    {
      String srcDim = null;
      String dstDim = null;

      // Control 1 exchanges the dimensions found at the two edge and layer positions.
      if (control == 1)
      {
        srcDim = rqda.getRelDimName(srcEdge, srcLayer);
        dstDim = rqda.getRelDimName(dstEdge, dstLayer);

        m_query.swap(srcDim, dstDim);

        return true;
      }
      else if (control == 0)
      {
        m_query.swapEdges(srcEdge, dstEdge);

        return true;
      }
      else
      {
        srcDim = rqda.getRelDimName(srcEdge, srcLayer);
        dstDim = rqda.getRelDimName(dstEdge, dstLayer);

        switch (control)
        {
          case 2:
          {
            // For control 2, a missing or measure destination is replaced by the first dimension
            // that findFirstDimension returns, searching with control 0 and then 1. Whichever
            // control value found it is the one passed on to m_query.pivot.
            control = 0;

            if (dstDim == null || isMeasureDim(dstDim))
            {
              dstDim = rqda.findFirstDimension(dstEdge, dstLayer, control);
              if (dstDim == null)
              {
                control = 1;
                dstDim = rqda.findFirstDimension(dstEdge, dstLayer, control);
              }
              // Finding the source dimension itself would move it onto its own position, so the
              // call returns false.
              if (dstDim != null && dstDim.equals(srcDim))
                return false;
            }
          }
          break;

          case 3:
          {
            // Cases 3 and 4 map to controls 1 and 0 for m_query.pivot.
            control = 1;
          }
          break;

          case 4:
          {
            control = 0;
          }
          break;
        }

        if (dstDim == null)
        {
          // With no destination name, the edge number stands in as text, so edge 2 becomes "2".
          dstDim = Integer.toString(dstEdge);
        }
        m_query.pivot(srcDim, dstDim, control);

        return true;
      }
    }
    catch (Exception e)
    {
      // This also catches the unchecked QueryRuntimeException that isMeasureDim can throw.
      throw new DataDirectorException(e.getMessage(), e);
    }
  }

  public boolean pivotOK(int srcEdge, int dstEdge,
                         int srcLayer, int dstLayer,
                         int control) throws EdgeOutOfRangeException,
                                             LayerOutOfRangeException,
                                             DataDirectorException
  {
    // edge 1 can't take part in a pivot
    if (srcEdge == 1 || dstEdge == 1)
      return false;

    // control 0 is not allowed here
    if (control == 0)
      return false;

    if (m_cc == null)
    {
      return(false);
    }

    RelationalQueryDataAccess rda = (RelationalQueryDataAccess)
    m_cc.getDataAccess();
    if (rda == null)
    {
      return(false);
    }

    // The source edge is bounded by the edge count, but the destination edge is bounded by the
    // fixed range 0 to 3.
    int numEdges = rda.getEdgeCount();
    if ((srcEdge < 0) || (srcEdge >= numEdges))
    {
      throw new EdgeOutOfRangeException(srcEdge, numEdges);
    }

    if ((dstEdge < 0) || (dstEdge > 3))
    {
      throw new EdgeOutOfRangeException(dstEdge, numEdges);
    }

    int srcLayers = -1;
    int dstLayers = -1;

    try
    {
      srcLayers = rda.getRelDimCount(srcEdge);
      dstLayers = rda.getRelDimCount(dstEdge);
    }
    catch (SliceOutOfRangeException e)
    {
      throw new DataDirectorException(e.getMessage(), e);
    }

    if (srcLayer < 0)
    {
      throw new LayerOutOfRangeException(srcLayer, srcLayers);
    }

    // A negative layer throws, but a layer index at or beyond the count only returns false.
    if(srcLayer >= srcLayers)
    {
      return(false);
    }

    // verify the destination layer index is in range
    switch(control)
    {
      case 1 :
      case 3 :
      {
        if (dstLayer < 0)
        {
          throw new LayerOutOfRangeException(dstLayer, dstLayers);
        }

        // The upper bound applies only when the destination edge has layers. With a count of 0,
        // any non-negative dstLayer passes.
        if (dstLayers > 0 && (dstLayer >= dstLayers))
        {
          return(false);
        }
      }
      break;
      case 2:
      {
        if (dstLayer < 0)
        {
          throw new LayerOutOfRangeException(dstLayer, dstLayers);
        }

        // Control 2 also accepts the index one past the last layer: with 3 layers, dstLayer 3
        // passes and 4 is rejected.
        if(dstLayer > dstLayers)
        {
          return(false);
        }
      }
      break;
      case 4:
      {
        // Control 4 skips the destination layer checks entirely.
        return(true);
      }
      default :
      {
        return(false);
      }
    }

    return(true);
  }

  protected boolean totalsAllowed()
  {
    return(false);
  }

  /**
   * pivot calls this only with a non-null name, because its null test comes first.
   */
  protected boolean isMeasureDim(String dimension)
  {
    try
    {
      return(dimension.equals(m_cc.getMeasureDim()));
    }
    catch (InvalidMetadataException e)
    {
      throw new QueryRuntimeException(e.getMessage(), e);
    }
  }

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    // Builds a new map on each call, listing the five layer metadata names this director supports.
    String columns[] =
      {
      "dimName", "dimDisplayName", "dimShortName", "dimLongName",
      "dimCanPivot"};
    return(new LayerMetadataMap(columns));
  }
}
