/*
 * Extends Discriminator so that a rule's discriminator can be written to and restored from an
 * ObjectNode XML tree, with a ComponentTypeConverter passed both ways.
 */
package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.util.xml.ObjectNode;

/**
 * A Discriminator that is saved as XML.
 */
public interface DiscriminatorXML extends Discriminator
{
  public ObjectNode getXML(boolean detached, ComponentTypeConverter converter, boolean includeState);

  public boolean setXML(ObjectNode node, ComponentTypeConverter converter, String version, int locale);
}
