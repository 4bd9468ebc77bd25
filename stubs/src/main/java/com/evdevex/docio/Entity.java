// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public abstract class Entity
{
    public abstract EntityType getEntityType();
}
