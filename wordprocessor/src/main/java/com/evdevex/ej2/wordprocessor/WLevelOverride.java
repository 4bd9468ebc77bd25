/*
 * Per-level override within a list: a level number, an optional start value kept in a
 * NullableSupport, and an override list level created with defaults. WLevelOverrideSerializer
 * writes startAt only when it holds a value.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WLevelOverride
{
    private int levelNumber;
    protected NullableSupport<Integer> startAt = NullableSupport.<Integer>valueOf(Integer.class, null);
    private WListLevel overrideListLevel = new WListLevel();

    int getLevelNumber() throws Exception
    {
        return levelNumber;
    }

    int setLevelNumber(int value) throws Exception
    {
        levelNumber = value;
        return value;
    }
    int getStartAt() throws Exception
    {
        return (int)this.startAt.getValue();
    }

    int setStartAt(int value) throws Exception
    {
        // Stores a boxed value, so from here on the startAt field reports having a value.
        this.startAt.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
        return value;
    }
    WListLevel getOverrideListLevel() throws Exception
    {
        return overrideListLevel;
    }

    WLevelOverride() throws Exception
    {
    }
}
