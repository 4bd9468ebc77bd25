/*
 * Carries the details of one collaborative editing event: an action name, lock selection info, a
 * version number, a data string, an author and a room name. Each setter stores its argument and
 * returns it, so a call can sit inside an assignment.
 */
package com.evdevex.ej2.wordprocessor;

public class CollaborativeEditingEventArgs {
    private String action;
    private LockSelectionInfo selectionInfo;
    /**
     * Defaults to 0 until set.
     */
    private int version;
    private String data;
    private String author;
    private String roomName;

    /**
     * Every accessor declares throws Exception though it only reads or writes a field, so callers
     * must catch or declare Exception.
     */
    public String getAction() throws Exception {
        return action;
    }

    public String setAction(String action) throws Exception {
        this.action = action;
        return action;
    }

    public LockSelectionInfo getSelectionInfo() throws Exception {
        return selectionInfo;
    }

    public LockSelectionInfo setSelectionInfo(LockSelectionInfo selectionInfo) throws Exception {
        this.selectionInfo = selectionInfo;
        return selectionInfo;
    }

    public int getVersion() throws Exception {
        return version;
    }

    public int setVersion(int version) throws Exception {
        this.version = version;
        return version;
    }

    public String getData() throws Exception {
        return data;
    }

    public String setData(String data) throws Exception {
        this.data = data;
        return data;
    }

    public String getAuthor() throws Exception {
        return author;
    }

    public String setAuthor(String author) throws Exception {
        this.author = author;
        return author;
    }

    public String getRoomName() throws Exception {
        return roomName;
    }

    public String setRoomName(String roomName) throws Exception {
        this.roomName = roomName;
        return roomName;
    }
}
