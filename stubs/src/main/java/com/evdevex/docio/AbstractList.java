// Stand-in for the outside Word library com.evdevex.docio: an abstract list (w:abstractNum).
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class AbstractList
{
    private final int id;
    final Element list;
    private final WordDocument document;
    private final List<ListLevel> levels = new ArrayList<>();
    AbstractList(Element list, WordDocument document)
    {
        this.list = list;
        this.document = document;
        id = integer(attr(list, "abstractNumId"));
        for (Element level : children(list, "lvl"))
            levels.add(new ListLevel(level, document));
    }
    public int getId()
    {
        return id;
    }
    public List<ListLevel> getLevels()
    {
        return levels;
    }
    // Adds the next level.
    public ListLevel addLevel()
    {
        Element level = (Element)list.appendChild(element(list, "lvl"));
        attribute(level, "ilvl", levels.size());
        levels.add(new ListLevel(level, document));
        return levels.get(levels.size() - 1);
    }
}
