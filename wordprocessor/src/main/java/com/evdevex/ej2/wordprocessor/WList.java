/*
 * A list instance: its own id, the id of the abstract list it uses, and a mutable list of level
 * overrides created empty.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WList
{
    private int listId;
    private int abstractListId;
    private List<WLevelOverride> levelOverrides = new ArrayList<WLevelOverride>();

    int getListId() throws Exception
    {
        return listId;
    }

    int setListId(int value) throws Exception
    {
        listId = value;
        return value;
    }
    int getAbstractListId() throws Exception
    {
        return abstractListId;
    }

    int setAbstractListId(int value) throws Exception
    {
        abstractListId = value;
        return value;
    }
    /**
     * There is no setter, so overrides are added by changing the returned list.
     */
    List<WLevelOverride> getLevelOverrides() throws Exception
    {
        return levelOverrides;
    }

    WList() throws Exception
    {
    }
}
