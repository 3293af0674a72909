package oracle.dss.rules.discriminator;

import java.util.List;

import oracle.dss.util.xml.ObjectNode;

/**
 * A Discriminator that is saved in the state of a thin view, with the members it refers to
 * given by index into contextFacts.
 */
public interface DiscriminatorState
{
  /**
   * Members are written as indexes into contextFacts, so setStateAsObjectNode needs a list in the
   * same order to find them again.
   */
  public ObjectNode getStateAsObjectNode(List contextFacts, DiscriminatorState base);

  public void setStateAsObjectNode(List contextFacts, ObjectNode node, DiscriminatorState base);
}
