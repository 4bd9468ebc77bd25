// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

public class WParagraph extends Entity
{
    private final EntityCollection<ParagraphItem> items = new EntityCollection<>();
    ParagraphFormat paragraphFormat = new ParagraphFormat(null, null);
    CharacterFormat breakCharacterFormat = new CharacterFormat(null, null);
    final List<Revision> revisions = new ArrayList<>();
    Element sectionProperties;
    public EntityType getEntityType()
    {
        return EntityType.Paragraph;
    }
    public EntityCollection<ParagraphItem> getItems()
    {
        return items;
    }
    public WTextRange appendText(String text)
    {
        WTextRange textRange = new WTextRange();
        textRange.setText(text);
        items.add(textRange);
        return textRange;
    }
    public ParagraphFormat getParagraphFormat()
    {
        return paragraphFormat;
    }
    // The format of the paragraph mark.
    public CharacterFormat getBreakCharacterFormat()
    {
        return breakCharacterFormat;
    }
    // The tracked insertions/deletions of the paragraph mark.
    public List<Revision> getRevisions()
    {
        return revisions;
    }
}
