// Stand-in for the outside Word library com.evdevex.docio: a list (w:num) that uses an abstract list, with level overrides.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class ListInstance
{
    private final int id;
    final Element list;
    private final WordDocument document;
    private final int abstractListId;
    private final List<LevelOverride> overrides = new ArrayList<>();
    ListInstance(Element list, WordDocument document)
    {
        this.list = list;
        this.document = document;
        id = integer(attr(list, "numId"));
        abstractListId = integer(val(list, "abstractNumId"));
        for (Element override : children(list, "lvlOverride"))
            overrides.add(new LevelOverride(override, document));
    }
    public int getId()
    {
        return id;
    }
    public int getAbstractListId()
    {
        return abstractListId;
    }
    public List<LevelOverride> getOverrides()
    {
        return overrides;
    }
    public LevelOverride addOverride(int levelNumber)
    {
        Element override = (Element)list.appendChild(element(list, "lvlOverride"));
        attribute(override, "ilvl", levelNumber);
        overrides.add(new LevelOverride(override, document));
        return overrides.get(overrides.size() - 1);
    }
}
