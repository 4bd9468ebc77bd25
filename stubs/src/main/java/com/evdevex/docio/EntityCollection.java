// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

import java.util.ArrayList;

public class EntityCollection<T> extends ArrayList<T>
{
    public int getCount()
    {
        return size();
    }
}
