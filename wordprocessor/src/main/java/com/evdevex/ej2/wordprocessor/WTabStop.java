/*
 * Plain data for one tab stop: position and delete position as doubles, and leader and
 * justification as docio enums. No field records whether it was set. Positions read 0.0 and the
 * enums read null until setters run. WTabStopSerializer reads the protected fields directly.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;

class WTabStop
{
    protected double _deletePosition;
    protected TabLeader _tabLeader;
    protected double _position;
    protected TabJustification _tabJustification;
    double getDeletePosition() throws Exception
    {
        return _deletePosition;
    }
    double setDeletePosition( double value) throws Exception
    {
        _deletePosition = value;
        return value;
    }
    TabLeader getTabLeader() throws Exception
    {
        return _tabLeader;
    }
    TabLeader setTabLeader(TabLeader value) throws Exception
    {
        _tabLeader = value;
        return value;
    }
    double getPosition() throws Exception
    {
        return _position;
    }
    double setPosition(double value) throws Exception
    {
        _position = value;
        return value;
    }
    TabJustification getTabJustification() throws Exception
    {
        return _tabJustification;
    }
    TabJustification setTabJustification(TabJustification value) throws Exception
    {
        _tabJustification = value;
        return value;
    }


}
