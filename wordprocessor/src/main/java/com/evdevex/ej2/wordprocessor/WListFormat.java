/*
 * List membership: which list and which level, both nullable. An unset format therefore reports
 * hasValue false, and dispose can return it to that state.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WListFormat
{
    protected NullableSupport<Integer> listId = NullableSupport.<Integer>valueOf(Integer.class, null);
    protected NullableSupport<Integer> listLevelNumber = NullableSupport.<Integer>valueOf(Integer.class, null);

    int getListId() throws Exception
    {
        // An unset list id reads as -1, unlike the level number, which has no fallback.
        return this.listId.getHasValue() ? (int)this.listId.getValue() : -1;
    }

    int setListId(int value) throws Exception
    {
        this.listId.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
        return value;
    }
    int getListLevelNumber() throws Exception
    {
        return (int)this.listLevelNumber.getValue();
    }

    int setListLevelNumber(int value) throws Exception
    {
        this.listLevelNumber.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
        return value;
    }

    WListFormat() throws Exception
    {
    }

    boolean hasValue() throws Exception
    {
        return this.listId.getHasValue() || this.listLevelNumber.getHasValue();
    }

    void dispose() throws Exception
    {
        // Resets both fields to unset rather than nulling them, so the object stays usable and
        // hasValue becomes false.
        this.listId.setValue(NullableSupport.<Integer>valueOf(Integer.class, null));
        this.listLevelNumber.setValue(NullableSupport.<Integer>valueOf(Integer.class, null));
    }
}
