/*
 * Keeps a multicast list of metafile-parse handlers, each stored with a name at the same index in
 * a parallel list. invoke calls every registered handler in the order they were added, passing the
 * same sender and args. remove finds an entry by name alone and drops the item at that index from
 * both lists, which keeps them aligned.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public class MetafileImageParsedEventHandlerCollection
{
    ListSupport<MetafileImageParsedEventHandler> _list;
    ListSupport<String> methodNameList;
    
    public MetafileImageParsedEventHandlerCollection()
    {
        _list = new ListSupport<MetafileImageParsedEventHandler>(MetafileImageParsedEventHandler.class);
        methodNameList = new ListSupport<String>(String.class);
    }
    
    public void invoke(Object sender, MetafileImageParsedEventArgs args) throws Exception
    {
        // An exception from one handler stops the loop, so later handlers are not called.
        if (_list.getCount() > 0)
        {
            Iterator<MetafileImageParsedEventHandler> iterator = _list.iterator();
            while (iterator.hasNext())
            {
                MetafileImageParsedEventHandler handler = iterator.next();
                handler.invoke(sender, args);
            }
        }
    }
    
    public void add(String methodName, MetafileImageParsedEventHandler handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }
    
    public void remove(String methodName, MetafileImageParsedEventHandler handler) throws Exception
    {
        int i = 0;
        Iterator<String> iterator = methodNameList.iterator();
        while (iterator.hasNext())
        {
            String currentName = iterator.next();
            // The handler argument is not compared: the first entry with an equal name is removed,
            // and a null name throws here once any entry exists.
            if(methodName.equals(currentName))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                break;
            }
            i++;
        }
    }
    
    /**
     * True when no handler is registered.
     */
    boolean isNull() throws Exception
    {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
}
