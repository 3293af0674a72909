package oracle.dss.graph.pfj;

public interface DrillCallback {
}
