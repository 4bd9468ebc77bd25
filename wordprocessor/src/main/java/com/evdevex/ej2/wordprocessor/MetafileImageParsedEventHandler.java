/*
 * Callback contract for metafile-parse events: invoke takes the sender and the event args, while
 * dynamicInvoke, add and remove allow untyped calls and handler chaining.
 */
package com.evdevex.ej2.wordprocessor;

/**
    * Delegate used in MetafileImageParsedEvent
    * 
*/
public interface MetafileImageParsedEventHandler
{
    public void invoke(Object sender, MetafileImageParsedEventArgs args) throws Exception;
                        public void dynamicInvoke(java.lang.Object ...args) throws Exception;
    
    public void add(MetafileImageParsedEventHandler handler) throws Exception;
                    
    public void remove(MetafileImageParsedEventHandler handler) throws Exception;
    }
