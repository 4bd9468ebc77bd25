/*
 * Holds one abstract list: an integer id and an ordered list of WListLevel entries.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WAbstractList
{
    private int abstractListId;
    private List<WListLevel> levels = new ArrayList<WListLevel>();

    int getAbstractListId() throws Exception
    {
        return abstractListId;
    }

    int setAbstractListId(int value) throws Exception
    {
        abstractListId = value;
        return value;
    }
    List<WListLevel> getLevels() throws Exception
    {
        return levels;
    }

    List<WListLevel> setLevels(List<WListLevel> value) throws Exception
    {
        levels = value;
        return value;
    }

    WAbstractList() throws Exception
    {
    }

    WListLevel addListLevel() throws Exception
    {
        // The new level is appended and returned, so levels keep creation order and the caller
        // fills in the level it gets back; the first call gives index 0.
        WListLevel listLevel = new WListLevel();
        levels.add(listLevel);
        return listLevel;
    }
}
