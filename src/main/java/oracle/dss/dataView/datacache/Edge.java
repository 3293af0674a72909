/*
 * Read access to one edge of the data cache: its layers, its slices and the members that sit at a
 * layer and slice. Positions in the member hierarchy are passed as int arrays. Callers walk them
 * with getFirstHPos, getNextHPos, getPrevHPos and getLastHPos. Lookups throw the range exceptions
 * when a layer or slice index falls outside the edge. addEdgeToXML writes the edge into a node of
 * the given name, using the caller's Data and the member and layer metadata maps.
 */
package oracle.dss.dataView.datacache;

import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;

public interface Edge {
    public ObjectNode addEdgeToXML(String name, Data callerData, Map mdMap, Map lmdMap);
    public int[] getCurrentHPos();
    public int getCurrentSlice();
    public int getExtent();
    public int[] getFirstHPos();
    public int[] getLastHPos();
    public int getLayerCount();
    public Object getLayerMetadata(int layer, String mdType) throws LayerOutOfRangeException;
    public int getLimit();
    public int getMemberDepth(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberExtent(int layer, int slice) throws SliceOutOfRangeException, LayerOutOfRangeException;
    public int[] getMemberHPos(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public Object getMemberMetadata(int layer, int slice, String mdType) throws SliceOutOfRangeException, LayerOutOfRangeException;
    /**
     * Same lookup as the three-argument form, but it also takes a hierarchical position.
     */
    public Object getMemberMetadata(int[] hPos, int layer, int slice, String mdType) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberSiblingCount(int[] hPos, int layer) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberStartLayer(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberStartSlice(int layer, int slice) throws SliceOutOfRangeException, LayerOutOfRangeException;
    public int[] getNextHPos(int[] hPos) throws SliceOutOfRangeException, LayerOutOfRangeException;
    public int[] getPrevHPos(int[] hPos) throws SliceOutOfRangeException, LayerOutOfRangeException;
    public Object getSliceLabel(int slice) throws SliceOutOfRangeException;
    public int getSliceMemberCount(int slice) throws SliceOutOfRangeException;
    public int getSliceOutlineLayer(int slice) throws SliceOutOfRangeException;
}
