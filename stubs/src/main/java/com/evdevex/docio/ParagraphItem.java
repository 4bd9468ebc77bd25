// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

import java.util.ArrayList;
import java.util.List;

public abstract class ParagraphItem extends Entity
{
    CharacterFormat characterFormat = new CharacterFormat(null, null);
    final List<Revision> revisions = new ArrayList<>();
    public CharacterFormat getCharacterFormat()
    {
        return characterFormat;
    }
    // The tracked insertions/deletions that hold the item.
    public List<Revision> getRevisions()
    {
        return revisions;
    }
}
