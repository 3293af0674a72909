package oracle.bali.dbUI.graph;
