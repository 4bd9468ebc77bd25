/*
 * Carries one marker record read from or written to JSON by Gson, and each @SerializedName fixes
 * the JSON key whatever the Java field is called. Its fields cover several kinds of marker:
 * comments, bookmarks, form fields, edit ranges and tracked revisions. Nothing here ties which
 * group is filled to the value of type. Revisions nest: a marker can hold a list of further
 * MarkerInfo entries and one MarkerInfo for footnote or endnote content, and both use the same key
 * mappings.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MarkerInfo {
    /**
     * Boxed Integer, so a missing or JSON-null key leaves it null rather than 0, and callers that
     * unbox it must check first.
     */
    @SerializedName("commentIndex")
    private Integer commentIndex;

    public Integer getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(Integer commentIndex) {
        this.commentIndex = commentIndex;
    }

    /**
     * Free-form string, and no check here limits it to known marker kinds.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("bookmarkName")
    private String bookmarkName;
    /**
     * Boxed like the other optional values, so null means the key was absent, which is not the
     * same as false.
     */
    @SerializedName("checkBoxValue")
    private Boolean checkBoxValue;
    @SerializedName("dropDownIndex")
    private Integer dropDownIndex;
    @SerializedName("editRangeId")
    private Integer editRangeId;
    @SerializedName("user")
    private String user;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("author")
    private String author;
    @SerializedName("date")
    private String date;
    /**
     * Held as a mutable ArrayList, and the getter hands out this same list, so edits through it
     * change this marker.
     */
    @SerializedName("removedIds")
    private ArrayList<String> removedIds;


    /**
     * Plain string, not the RevisionType class; no conversion to RevisionType happens in this
     * class.
     */
    @SerializedName("revisionType")
    private String revisionType;

    /**
     * Each element is a full MarkerInfo deserialized recursively with the same key mappings, and
     * the field is null, not an empty list, when the key is absent.
     */
    @SerializedName("splittedRevisions")
    private ArrayList<MarkerInfo> splittedRevisions;

    /**
     * Returns a String despite the is prefix, because the JSON value is kept as text.
     */
    public String getIsAcceptOrReject() {
        return isAcceptOrReject;
    }

    @SerializedName("isAcceptOrReject")
    private String isAcceptOrReject;

    public void setIsAcceptOrReject(String isAcceptOrReject) {
        this.isAcceptOrReject = isAcceptOrReject;
    }

    /**
     * commentId is a string while commentIndex is an Integer; they are separate values and neither
     * is derived from the other here.
     */
    @SerializedName("commentId")
    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    @SerializedName("done")
    private Boolean done;

    /**
     * Holds the string id of another comment, read alongside isReply below.
     */
    @SerializedName("ownerCommentId")
    private String ownerCommentId;

    public String getOwnerCommentId() {
        return ownerCommentId;
    }

    public void setOwnerCommentId(String ownerCommentId) {
        this.ownerCommentId = ownerCommentId;
    }

    public String getCommentAction() {
        return commentAction;
    }

    public void setCommentAction(String commentAction) {
        this.commentAction = commentAction;
    }

    @SerializedName("commentAction")
    private String commentAction;

    public Boolean getIsReply() {
        return isReply;
    }

    public void setIsReply(Boolean isReply) {
        this.isReply = isReply;
    }

    @SerializedName("isReply")
    private Boolean isReply;

    /**
     * Kept as strings, not numbers, exactly as they appear in the JSON.
     */
    @SerializedName("columnFirst")
    private String columnFirst;
    @SerializedName("columnLast")
    private String columnLast;
    /**
     * These four mark flags are primitive booleans, so an absent key leaves them false and absent
     * cannot be told apart from false.
     */
    @SerializedName("isAfterParagraphMark")
    private boolean isAfterParagraphMark;
    @SerializedName("isAfterTableMark")
    private boolean isAfterTableMark;
    @SerializedName("isAfterRowMark")
    private boolean isAfterRowMark;
    @SerializedName("isAfterCellMark")
    private boolean isAfterCellMark;

    @SerializedName("revisionId")
    private String revisionId;

    @SerializedName("initial")
    private String initial;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
     * that follow the JSON shape, not a typed class.
     */
    @SerializedName("formFieldData")
    private Object formFieldData;

    /**
     * Primitive like the mark flags; this field and skipOperation have no getters or setters in
     * this class.
     */
    @SerializedName("isSkipTracking")
    private boolean isSkipTracking;
    /**
     * A nested marker of the same type, followed as deep as the JSON nests it.
     */
    @SerializedName("revisionForFootnoteEndnoteContent")
    private MarkerInfo revisionForFootnoteEndnoteContent;
    @SerializedName("skipOperation")
    private boolean skipOperation;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public Boolean getCheckBoxValue() {
        return checkBoxValue;
    }

    public void setCheckBoxValue(Boolean checkBoxValue) {
        this.checkBoxValue = checkBoxValue;
    }

    public Integer getDropDownIndex() {
        return dropDownIndex;
    }

    public void setDropDownIndex(Integer dropDownIndex) {
        this.dropDownIndex = dropDownIndex;
    }

    public Integer getEditRangeId() {
        return editRangeId;
    }

    public void setEditRangeId(Integer editRangeId) {
        this.editRangeId = editRangeId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public ArrayList<String> getRemovedIds() {
        return removedIds;
    }

    public void setRemovedIds(ArrayList<String> removedIds) {
        this.removedIds = removedIds;
    }

    public String getRevisionType() {
        return revisionType;
    }

    public void setRevisionType(String revisionType) {
        this.revisionType = revisionType;
    }

    public ArrayList<MarkerInfo> getSplittedRevisions() {
        return splittedRevisions;
    }

    /**
     * Stores the caller's list by reference rather than a copy.
     */
    public void setSplittedRevisions(ArrayList<MarkerInfo> splittedRevisions) {
        this.splittedRevisions = splittedRevisions;
    }


    public String getColumnFirst() {
        return columnFirst;
    }

    public void setColumnFirst(String columnFirst) {
        this.columnFirst = columnFirst;
    }

    public String getColumnLast() {
        return columnLast;
    }

    public void setColumnLast(String columnLast) {
        this.columnLast = columnLast;
    }

    /**
     * The accessor names drop the field's is prefix, but the JSON key stays isAfterParagraphMark
     * because of the annotation.
     */
    public boolean isAfterParagraphMark() {
        return isAfterParagraphMark;
    }

    public void setAfterParagraphMark(boolean afterParagraphMark) {
        isAfterParagraphMark = afterParagraphMark;
    }

    public boolean isAfterTableMark() {
        return isAfterTableMark;
    }

    public void setAfterTableMark(boolean afterTableMark) {
        isAfterTableMark = afterTableMark;
    }

    public boolean isAfterRowMark() {
        return isAfterRowMark;
    }

    public void setAfterRowMark(boolean afterRowMark) {
        isAfterRowMark = afterRowMark;
    }

    public boolean isAfterCellMark() {
        return isAfterCellMark;
    }

    public void setAfterCellMark(boolean afterCellMark) {
        isAfterCellMark = afterCellMark;
    }

    /**
     * Returns whatever Gson built for the field, so callers must check its runtime type before
     * casting.
     */
    public Object getFormFieldData() {
        return formFieldData;
    }

    public void setFormFieldData(Object formFieldData) {
        this.formFieldData = formFieldData;
    }

    public MarkerInfo getRevisionForFootnoteEndnoteContent() {
        return revisionForFootnoteEndnoteContent;
    }

    public void setRevisionForFootnoteEndnoteContent(MarkerInfo revisionForFootnoteEndnoteContent) {
        this.revisionForFootnoteEndnoteContent = revisionForFootnoteEndnoteContent;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
