/*
 * Plain holder for a start and end integer, which Gson maps to the JSON keys "start" and "end";
 * getters and setters expose both.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

public class LockSelectionInfo {
    @SerializedName("start")
    private int start;
    @SerializedName("end")
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
