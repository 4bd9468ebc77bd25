/*
 * One level of a list definition: the number pattern and format string, start value, restart
 * level, the character after the number, and the character and paragraph formats applied at that
 * level. The pattern defaults to None, the follow character to Tab and the two ints to 0. Both
 * formats are created up front and have no setters, so they are edited in place.
 * WListLevelSerializer writes the ints every time and the formats only when they have values.
 */
package com.evdevex.ej2.wordprocessor;

class WListLevel
{
    private ListLevelPattern listLevelPattern = ListLevelPattern.None;
    private String numberFormat;
    private int startAt;
    private int restartLevel;
    private FollowCharacterType followCharacter = FollowCharacterType.Tab;
    private WCharacterFormat characterFormat = new WCharacterFormat();
    private WParagraphFormat paragraphFormat = new WParagraphFormat();

    ListLevelPattern getListLevelPattern() throws Exception
    {
        return listLevelPattern;
    }

    ListLevelPattern setListLevelPattern(ListLevelPattern value) throws Exception
    {
        listLevelPattern = value;
        return value;
    }
    String getNumberFormat() throws Exception
    {
        return numberFormat;
    }

    String setNumberFormat(String value) throws Exception
    {
        numberFormat = value;
        return value;
    }
    int getStartAt() throws Exception
    {
        return startAt;
    }

    int setStartAt(int value) throws Exception
    {
        startAt = value;
        return value;
    }
    int getRestartLevel() throws Exception
    {
        return restartLevel;
    }

    int setRestartLevel(int value) throws Exception
    {
        restartLevel = value;
        return value;
    }
    FollowCharacterType getFollowCharacter() throws Exception
    {
        return followCharacter;
    }

    FollowCharacterType setFollowCharacter(FollowCharacterType value) throws Exception
    {
        followCharacter = value;
        return value;
    }
    WCharacterFormat getCharacterFormat() throws Exception
    {
        return characterFormat;
    }

    WParagraphFormat getParagraphFormat() throws Exception
    {
        return paragraphFormat;
    }

    WListLevel() throws Exception
    {
    }
}
