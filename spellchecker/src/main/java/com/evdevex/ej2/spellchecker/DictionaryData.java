/*
 * Holds the settings for one dictionary: an integer language ID plus three file paths for the
 * dictionary, the affix file and a personal dictionary. Each setter stores its argument and
 * returns it, so an assignment can be used as an expression. The constructors just call those
 * setters in order.
 */
package com.evdevex.ej2.spellchecker;

public class DictionaryData
{
    private int _languadeID;
    public int getLanguadeID() throws Exception
    {
        return  this._languadeID;
    }
    public int setLanguadeID( int value)throws Exception
    {
         this._languadeID = value;
        return value;
    }
    private String _dictionaryPath;

    public String getDictionaryPath()throws Exception {        return  _dictionaryPath;}
    public String setDictionaryPath( String value)throws Exception {         _dictionaryPath = value;        return value;}
    private String _affixPath;
    public String getAffixPath()throws Exception {        return  _affixPath;}
    public String setAffixPath( String value)throws Exception {         _affixPath = value;        return value;}
    private String _personalDictPath;
    public String getPersonalDictPath()throws Exception {        return  _personalDictPath;}
    public String setPersonalDictPath( String value)throws Exception {         _personalDictPath = value;        return value;}
    public DictionaryData(int langID, String dictPath, String affPath, String customPath)throws Exception
    {
        setLanguadeID( langID);setDictionaryPath( dictPath);setAffixPath( affPath);setPersonalDictPath( customPath);
    }
    /**
     * The personal dictionary path is not set here, so it stays null.
     */
    public DictionaryData(int langID, String dictPath, String affPath)throws Exception
    {
        setLanguadeID( langID);setDictionaryPath( dictPath);setAffixPath( affPath);
    }
    /**
     * Every field keeps its Java default: the language ID is 0 and all three paths are null until
     * their setters are called.
     */
    public DictionaryData()throws Exception
    {
    }
}
