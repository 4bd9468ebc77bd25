// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class WTextBody
{
    private final EntityCollection<Entity> childEntities = new EntityCollection<>();
    public EntityCollection<Entity> getChildEntities()
    {
        return childEntities;
    }
    public WParagraph addParagraph()
    {
        WParagraph paragraph = new WParagraph();
        childEntities.add(paragraph);
        return paragraph;
    }
}
