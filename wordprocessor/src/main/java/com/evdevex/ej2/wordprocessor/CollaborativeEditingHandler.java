/*
 * Applies collaborative editing actions from clients to a server-side document model, and first
 * adjusts a client's operations against remote actions that were applied after the client's
 * version. A handler builds one selection and one editor over the same document in its
 * constructor. updateAction places the selection at each operation's offset, then dispatches on
 * the action ("Insert", "Delete", "Format", "Update" or null) to editor routines, list and style
 * merging, text splicing, section breaks and comment updates. The static transformOperation path
 * trims overlapping deletes and shifts offsets or lengths in place, and it can mark whole actions
 * as skipped so that updateAction passes over them. After each action, updateAction clears the
 * editor's comment starts and the static editableRanges collection.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evdevex.docio.StyleType;
import com.evdevex.javahelper.system.RefSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Couples a document with the selection and editor that act on it, so the instance methods below
 * reach the model only through these three fields.
 */
public class CollaborativeEditingHandler {
    /**
     * Created over the same document in the constructor and passed to the editor there;
     * updateAction moves it to each operation's offset before the operation is applied.
     */
    private SelectionAdv selection;
    private EditorAdv editor;
    private WordProcessorHelper document;

    public WordProcessorHelper getDocument() {
        return document;
    }

    EditorAdv getEditor() {
        return editor;
    }
    void setEditor(EditorAdv value) {
        editor = value;
    }

    SelectionAdv getSelection() {
        return selection;
    }
    void setSelection(SelectionAdv value) {
        selection = value;
    }

    /**
     * The selection is created first because the editor's constructor takes it as an argument.
     */
    public CollaborativeEditingHandler(WordProcessorHelper document) {
        this.document = document;
        this.selection = new SelectionAdv(document);
        this.editor = new EditorAdv(selection, document);
    }

    /**
     * Mutates the operations of currentAction in place and returns nothing. For every operation,
     * each remote action counts only if its version is newer than the version the client last saw
     * and it sits before currentAction in the list. If currentAction is not in the list, indexOf
     * gives -1 and nothing changes. indexOf is evaluated on every inner iteration.
     */
    public static void transformOperation(ActionInfo currentAction, ArrayList<ActionInfo> remoteActions)  {
        for (int z = 0; z < currentAction.getOperations().size(); z++) {
            DocumentOperation operation = currentAction.getOperations().get(z);
            if (!remoteActions.isEmpty()) {
                for (int i = 0; i < remoteActions.size(); i++) {
                    ActionInfo remoteAction = remoteActions.get(i);
                    // Example: client version 3, a remote action with version 5 at index 0 and
                    // currentAction at index 2 gives a transform; the same remote action at index
                    // 3 is ignored because it comes after currentAction.
                    if ((remoteAction.getVersion() > currentAction.getClientVersion()) && (i < remoteActions.indexOf(currentAction))) {
                        for (int j = 0; j < remoteAction.getOperations().size(); j++) {
                            // Order matters: overlapping delete ranges are trimmed first, then the
                            // overload shifts the trimmed operation by the remote operation's
                            // length. The overload's return value is discarded; only its in-place
                            // changes count.
                            transformSelectionOperation(remoteAction.getOperations().get(j), operation);
                            transformOperation(remoteAction.getOperations().get(j), operation, currentAction);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only a Delete against a Delete. It reshapes the conflicting (local) delete so it no
     * longer covers characters the remote delete already removed; every other pair returns
     * unchanged.
     */
    protected static void transformSelectionOperation(DocumentOperation operation, DocumentOperation conflictingOperation) {
        // Saved before any change so the front-trim branch can work out how far the offset moved.
        int previousStart = conflictingOperation.getOffset();
        // Same object as conflictingOperation; writes through either name change the same
        // operation.
        DocumentOperation conflictingSelection = conflictingOperation;
        if ("Delete".equals(operation.getAction()) && "Delete".equals(conflictingOperation.getAction())) {
            // Disjoint ranges need no trim. Example: remote [2,5) and local [5,8) touch but do not
            // overlap, so the local delete is left alone.
            if ((operation.getEnd()) <= (conflictingSelection.getOffset()) || (operation.getOffset()) >= (conflictingSelection.getEnd())) {
                return;
            } else if ((operation.getOffset()) >= (conflictingSelection.getOffset()) && (operation.getEnd()) <= (conflictingSelection.getEnd())) {
                conflictingOperation.setLength(conflictingOperation.getLength() - operation.getLength());
                if (conflictingOperation.getLength() <= 0) {
                    conflictingOperation.setSkipOperation(true);
                }
                return;
            } else if ((operation.getOffset()) < (conflictingSelection.getOffset()) && (operation.getEnd()) < (conflictingSelection.getEnd())) {
                conflictingOperation.setOffset(operation.getOffset() + operation.getLength());
                conflictingOperation.setLength(conflictingOperation.getLength() - (conflictingOperation.getOffset() - previousStart));
                return;
            } else if ((operation.getOffset()) > (conflictingSelection.getOffset()) && (operation.getEnd()) > (conflictingSelection.getEnd())) {
                conflictingOperation.setLength(operation.getOffset() - conflictingOperation.getOffset());
                return;
            } else if ((operation.getOffset()) <= (conflictingSelection.getOffset()) && (operation.getEnd()) >= (conflictingSelection.getEnd())) {
                conflictingSelection.setOffset(operation.getOffset());
                conflictingSelection.setLength(0);
                conflictingSelection.setSkipOperation(true);
                return;
            }
        }
    }

    /**
     * Shifts operation2 (local) to account for operation1 (remote) and returns both. "Format" on
     * the local side follows the same rules as the paired action, and ties on offset place the
     * local operation after the remote one.
     */
    private static DocumentOperation[] transformOperation(DocumentOperation operation1, DocumentOperation operation2, ActionInfo action) {
        if ("Insert".equals(operation1.getAction()) && ("Insert".equals(operation2.getAction()) || "Format".equals(operation2.getAction()))) {
            // Example: a remote insert of length 2 at offset 4 moves a local insert or format at
            // offset 4 to offset 6.
            if ((operation1.getOffset()) <= (operation2.getOffset())) {
                operation2.setOffset(operation2.getOffset() + operation1.getLength());
                return new DocumentOperation[] {operation1, operation2};
            }
        } else if ("Delete".equals(operation1.getAction()) && ("Delete".equals(operation2.getAction()) || "Format".equals(operation2.getAction()))) {
            // The shift happens only when the remote delete starts strictly before; overlap
            // between two deletes has already been trimmed by transformSelectionOperation.
            // Example: remote delete at 2 with length 3 moves a local operation at 10 to 7.
            if ((operation1.getOffset()) < (operation2.getOffset())) {
                operation2.setOffset(operation2.getOffset() - operation1.getLength());
                return new DocumentOperation[] {operation1, operation2};
            }
        } else if ("Insert".equals(operation1.getAction()) && ("Delete".equals(operation2.getAction()) || "Format".equals(operation2.getAction()))) {
            // An insert at or before the local range start moves the whole range right by the
            // inserted length.
            if ((operation1.getOffset()) <= (operation2.getOffset())) {
                operation2.setOffset(operation2.getOffset() + operation1.getLength());
                return new DocumentOperation[]{operation1, operation2};
            } else if ((operation1.getOffset()) > (operation2.getOffset()) && (operation1.getOffset()) < (operation2.getEnd())) {
                // An insert strictly inside the range widens it so the new text is covered.
                // Example: format offset 5 length 4 with an insert of length 2 at offset 7 becomes
                // length 6.
                operation2.setLength(operation2.getLength() + operation1.getLength());
            }
        }
        else if ("Delete".equals(operation1.getAction()) && ("Insert".equals(operation2.getAction()) || "Format".equals(operation2.getAction()))) {
            // The remote delete ends at or before the local position, so the local operation
            // slides left by the deleted length. Example: deleting [2,5) moves an insert at 6 to
            // 3.
            if ((operation1.getOffset()) <= (operation2.getOffset()) && (operation1.getEnd()) <= (operation2.getOffset())) {                                   
                operation2.setOffset(operation2.getOffset() - operation1.getLength());
                return new DocumentOperation[]{ operation1,  operation2 };
            }
            else if ((operation1.getOffset()) < (operation2.getOffset()) && (operation1.getEnd()) >= (operation2.getEnd())) {               
                // Applies when the remote delete swallows the local operation's range and the
                // local operation is a start or end marker of a non-Field marker type.
                if (operation2.getMarkerData() != null && operation2.getMarkerData().getType() != null && !"Field".equals(operation2.getMarkerData().getType()) && (ControlCharacters.getMarkerStart().equals(operation2.getText())||ControlCharacters.getMarkerEnd().equals(operation2.getText())))
                {
                    // A comment's end marker caught inside a remote delete makes the whole local
                    // action void.
                    if (operation2.getMarkerData().getCommentId() != null && ControlCharacters.getMarkerEnd().equals(operation2.getText())) {
                        skipAction(action);
                        return new DocumentOperation[] { operation1, operation2 };
                    }
                    // Distance from the delete start to the marker. For an end marker it is
                    // reduced by one and the marker moves back by that amount. Example: delete at
                    // 3 and end marker at 7 give 4, then 3, so the marker moves to offset 4.
                    int conflictLength = operation2.getOffset() - operation1.getOffset();
                    if (ControlCharacters.getMarkerEnd().equals(operation2.getText())) {
                        conflictLength--;
                        operation2.setOffset(operation2.getOffset() - conflictLength);
                    } else
                    {
                        // A start marker inside deleted text is dropped by giving it zero length
                        // and flagging it skipped.
                        operation2.setLength(0);
                        operation2.setSkipOperation(true);
                        if (operation2.getMarkerData() != null && operation2.getMarkerData().getType() != null && "Field".equals(operation2.getMarkerData().getType()) && (ControlCharacters.getMarkerStart().equals(operation2.getText())||ControlCharacters.getMarkerStart().equals(operation2.getText()))) {
                            skipAction(action);
                        }
                    }
                }
                else if ((operation1.getOffset()) <= (operation2.getOffset()) && operation2.getAction().equals("Insert"))
                {
                    // An insert whose position falls inside or at the end of the remote delete
                    // makes the whole local action skipped.
                    if(operation1.getEnd() >= operation2.getOffset())
                        skipAction(action);
                }
            }
        }
        else if ( "Update".equals(operation1.getAction()) && (ControlCharacters.getMarkerStart() + ControlCharacters.getMarkerEnd()).equals(operation1.getText()) && "Update".equals(operation2.getAction()) && (ControlCharacters.getMarkerStart() + ControlCharacters.getMarkerEnd()).equals(operation2.getText())) {
            // Two comment marker updates with the same comment index: the local one's index is
            // raised by one so the two no longer collide.
            if (operation2.getMarkerData().getCommentIndex() != null && operation2.getMarkerData().getCommentIndex().equals(operation1.getMarkerData().getCommentIndex())) {
                operation2.getMarkerData().setCommentIndex(operation2.getMarkerData().getCommentIndex() + 1);
            }
        }
        // Every other pairing passes through unchanged.
        return new DocumentOperation[]{ operation1, operation2 };
    }
    // Marks every operation of the action as skipped.
    private static void skipAction(ActionInfo action) { for (int i = 0; i < action.getOperations().size(); i++) {
        // The length is zeroed along with the flag; updateAction checks only the flag and passes
        // over these operations.
        DocumentOperation documentOperation = action.getOperations().get(i);
        documentOperation.setLength(0);
        documentOperation.setSkipOperation(true);
    }
    }
    /**
     * Applies every non-skipped operation of one action in list order. Table, row and cell
     * operations can advance operationIndex so that builders consume the rest of the list at once.
     * Exceptions from the editor or from parsing propagate and leave the remaining operations
     * unapplied.
     */
    public void updateAction(ActionInfo action) throws Exception {
        DocumentOperation operation;
        for (int operationIndex = 0; operationIndex < action.getOperations().size(); operationIndex++) {
            operation = action.getOperations().get(operationIndex);
            if (!operation.isSkipOperation()) {
                if ("Update".equals(operation.getAction())) {
                    // An update whose text is a start marker followed by an end marker denotes a
                    // comment change.
                    if ((ControlCharacters.getMarkerStart() + ControlCharacters.getMarkerEnd()).equals(operation.getText())) {

                                        updateComment(operation.getMarkerData());
                    }
                    else if (operation.getStyleData() != null) {
                        // Style updates carry SFDT style data. keyIndex is a static index into the
                        // KeyWords name arrays, so it also affects later parsing elsewhere.
                        String styleData = operation.getStyleData();
                        JsonObject styles = new Gson().fromJson(styleData, JsonObject.class);
                        // The value is read through its JSON text, so a literal true gives 1, and
                        // a missing key or any other value gives 0.
                        WordProcessorHelper.keyIndex = (styles.has("optimizeSfdt")
                                ? Boolean.parseBoolean(styles.get("optimizeSfdt").toString())
                                : false) ? 1 : 0;
                        WordProcessorHelper.isPasteSfdt = true;
                        // The style data is saved and reloaded into a temporary document, wrapped
                        // in DocxExporting.keepingState, only so its parsed style objects can be
                        // read.
                        WordProcessorHelper tempDocument = DocxExporting.keepingState(() -> WordProcessorHelper.loadDocument(WordProcessorHelper.save(styleData)));
                        WordProcessorHelper.isPasteSfdt = false;
                        List<WStyle> styleCollection = tempDocument.getStyles();
                        // The first two styles of the temporary document are dropped before
                        // merging, but only when it has more than two; with two or fewer, all of
                        // them are merged.
                        if (styleCollection.size() > 2) {
                            styleCollection.subList(0, 2).clear();
                        }

                        // Styles are matched by name: unknown names add the parsed style object
                        // itself to the document, and known names are updated in place so existing
                        // references to them remain valid.
                        for (WStyle style : styleCollection) {
                            WStyle styleInCollection = getEditor().findByName(style.getName(), null);
                            if (styleInCollection == null) {
                                getDocument().getStyles().add(style);
                            } else if (styleInCollection != null) {
                                styleInCollection.setType(style.getType());
                                styleInCollection.setBasedOn(style.getBasedOn());
                                if (style.getType() == StyleType.ParagraphStyle) {
                                    // The next-style link is taken from the raw style data, not
                                    // from the parsed style.
                                    styleInCollection.setNext(SfdtExport.serializeNextStyle(styleData));
                                    ((WParagraphStyle) styleInCollection).getCharacterFormat().copyCharacterFormat(((WParagraphStyle) style).getCharacterFormat());
                                    // The list the existing style pointed to is captured before
                                    // its paragraph format is overwritten, so updateList can
                                    // remove that list; -1 means no list is removed.
                                    int oldListId = -1;
                                    if (((WParagraphStyle) styleInCollection).getParagraphFormat().getListFormat().listId.getHasValue() && ((WParagraphStyle) styleInCollection).getParagraphFormat().getListFormat().getListId() > -1) {
                                        oldListId = ((WParagraphStyle) styleInCollection).getParagraphFormat().getListFormat().getListId();
                                    }
                                    ((WParagraphStyle) styleInCollection).getParagraphFormat().copyParagraphFormat(((WParagraphStyle) style).getParagraphFormat());
                                    // With a null list format, updateList removes the old list, if
                                    // any, and appends the lists found in the style data.
                                    updateList(operation.getStyleData(), null, oldListId);
                                    styleInCollection.setLink(style.getLink());
                                } else if (style.getType() == StyleType.CharacterStyle) {
                                    ((WCharacterStyle) styleInCollection).getCharacterFormat().copyCharacterFormat(((WCharacterStyle) style).getCharacterFormat());
                                }
                                // Runs after all the other setters, so it can also change the
                                // letter case of the name that was matched.
                                styleInCollection.setName(style.getName());
                            }
                        }
                    }
                }
                else {
                    // Inserts need a collapsed selection at the offset; deletes and formats select
                    // operation length characters from it.
                    getSelection().setPosition(operation.getOffset(), "Insert".equals(operation.getAction()) ? 0 : operation.getLength());            
                    WParagraph paragraph = getSelection().getStart().getParagraph();
                    int offset = 0;
                    RefSupport<Integer> offsetRef = new RefSupport<Integer>(offset);
                    // Returns the inline at the selection start and writes the offset inside that
                    // inline into offsetRef; offset is the offset inside the span, not in the
                    // paragraph.
                    WInline span = paragraph.getSpan(getSelection().getStart().getOffset(), offsetRef);
                    offset = offsetRef.getValue();
                    if ("Insert".equals(operation.getAction())) {
                        // Pasted content arrives as a serialized block; its sections are pasted at
                        // the current selection.
                        if ("Paste".equals(operation.getType()) || "PasteToc".equals(operation.getType())) {
                            WordProcessorHelper tempDocument = getEditor().getBlocks(operation.getPasteContent()); 
                            getEditor().pasteCopiedData(tempDocument.getSections(), null);
                        }
                        else if ("\n".equals(operation.getText())) {
                            getEditor().splitParagraphInternal(paragraph, getSelection().getStart().getOffset(), offset, operation);
                        }
                        else if ( String.valueOf(ControlCharacters.getImage()).equals(operation.getText())) {
                            getEditor().insertImageInternal(paragraph, offset, span, operation);
                        }
                        else if (operation.getMarkerData() != null && ( ControlCharacters.getMarkerStart().equals(operation.getText()) || ControlCharacters.getMarkerEnd().equals(operation.getText()) || String.valueOf(ControlCharacters.getFieldSeparator()).equals(operation.getText())))
                        {
                            // Encodes the marker kind for the editor: 0 for a start marker, 1 for
                            // an end marker and 2 for a field separator.
                            int type = ControlCharacters.getMarkerStart().equals(operation.getText()) ? 0 : ControlCharacters.getMarkerEnd().equals(operation.getText()) ? 1 : 2;
                            if (operation.getMarkerData().getType() != null) {
                                String markerType = operation.getMarkerData().getType();
                                if ("Bookmark".equals(markerType)) {
                                    getEditor().insertBookmark(operation.getMarkerData().getBookmarkName(), type, operation);
                                }
                                else if ("EditRange".equals(markerType)) {
                                    getEditor().insertEditRangeElement(operation, type);
                                }
                                else if ("Field".equals(markerType)) {
                                    // A checkbox value means an existing checkbox field is
                                    // toggled; no new field element is inserted.
                                    if ((operation.getMarkerData().getCheckBoxValue() != null)) {
                                        EditorAdv.toggleCheckBoxFormField(span, operation.getMarkerData().getCheckBoxValue());
                                    }
                                    else {
                                        getEditor().insertFieldElement(type, operation.getType(), operation.getFormat(), operation.getMarkerData());
                                    }
                                }
                                else if ("Comment".equals(markerType) && operation.getMarkerData().getCommentId() != null) {
                                    insertComment(operation, paragraph, span, offset);
                                }
                                else if ("Footnote".equals(markerType) || "Endnote".equals(markerType)) {
                                    getEditor().insertFootnoteEndNote(paragraph, span, offset, markerType, operation.getMarkerData());
                                }
                            }
                        }
                        else if (operation.getMarkerData() != null && (operation.getMarkerData().getDropDownIndex() != null) && operation.getType() != null && "DropDown".equals(operation.getType())) {
                            EditorAdv.updateDropDownFormField(span, operation.getMarkerData().getDropDownIndex());
                        }
                        else if ( String.valueOf(ControlCharacters.getSectionBreak()).equals(operation.getText()))
                        {     insertSectionBreakInternal(operation, paragraph, span, offset);
                        }
                        // Table, row and cell builders consume all remaining operations of the action.
                        else if ( String.valueOf(ControlCharacters.getTable()).equals(operation.getText())) {
                            // Setting the index to the list size ends the for loop after this
                            // iteration; the revision cleanup at the end of the iteration still
                            // runs once, for this operation.
                            operationIndex = action.getOperations().size(); 
                            getEditor().buildTable(action.getOperations());

                        }
                        else if ( String.valueOf(ControlCharacters.getRow()).equals(operation.getText())) {
                            operationIndex = action.getOperations().size(); 
                            // Without a format the row operations are reversed in place, which
                            // changes the order of the action's own list before buildRow reads it.
                            if (operation.getFormat() == null) {
                                Collections.reverse(action.getOperations());
                            }
                            getEditor().buildRow(action.getOperations());
                        }
                        else if (String.valueOf(ControlCharacters.getCell()).equals(operation.getText())) {
                            operationIndex = action.getOperations().size();
                            getEditor().buildCell(action.getOperations());
                        }
                        else {
                            // All other inserted characters are treated as plain text.
                            insertText(operation, paragraph, span, offset);
                        }
                    }
                    else if ("Delete".equals(operation.getAction())) {
                        // A start or end marker carrying a bookmark name deletes that bookmark.
                        if ((operation.getMarkerData() != null) && operation.getMarkerData().getBookmarkName() != null && (ControlCharacters.getMarkerStart().equals(operation.getText()) || ControlCharacters.getMarkerEnd().equals(operation.getText()))) {
                            getEditor().deleteBookmark(operation.getMarkerData().getBookmarkName(), paragraph, span);
                        }
                      
                        else if ((operation.getMarkerData() != null) && (operation.getMarkerData().getUser() != null) && (ControlCharacters.getMarkerStart().equals(operation.getText())  || ControlCharacters.getMarkerEnd().equals(operation.getText()))) {
                            // A marker carrying a user is treated as an edit range element and
                            // removed by its id.
                            getEditor().deleteEditRangeElement(operation.getMarkerData().getEditRangeId(), paragraph, span);
                        }
                        else if (String.valueOf(ControlCharacters.getTable()).equals(operation.getText())) {
                            getEditor().deleteTable();
                        }
                        else if (String.valueOf(ControlCharacters.getRow()).equals(operation.getText())) {
                            getEditor().deleteRow();
                        }
                        else if (String.valueOf(ControlCharacters.getCell()).equals(operation.getText())) {
                            // Counts every other Delete-cell operation from index 1 and moves
                            // operationIndex past them, because deleteColumn receives the whole
                            // list. Example: three cell deletes starting at index 0 move the index
                            // to 2, then the loop's increment ends it at 3.
                            for (int i = 1; i < action.getOperations().size(); i++) {
                                if ("Delete".equals(action.getOperations().get(i).getAction()) && String.valueOf(ControlCharacters.getCell()).equals(action.getOperations().get(i).getText())) {
                                    operationIndex++; 
                                }
                            }
                            getEditor().deleteColumn(action.getOperations());
                        }
                        else { 
                            // A positive length deletes the selected range; zero length deletes a
                            // single character at the caret.
                            if ( operation.getLength() > 0) {
                                getEditor().deleteSelectedContents(getSelection(), true, operation.getMarkerData());
                            }
                            else {
                                getEditor().onSingleBackspaceOrDelete(paragraph, offset, getSelection().getStart().getOffset(), getSelection().getEnd().getOffset(), operation.getMarkerData());}
                        }
                    }
                    else if (operation.getAction() == null) {
                        if ("enableTrackChanges".equals(operation.getText())) {
                            getDocument().setTrackChanges(operation.isEnableTrackChanges());
                        }
                        else if ("protection".equals(operation.getText())) {
                            getEditor().protection(operation.getProtectionData());
                        }
                    } 
                    else if ("Format".equals(operation.getAction())) {
                        // Accepting or rejecting a revision needs a non-empty revision id and a
                        // non-empty accept or reject value; the revision id is then stripped from
                        // the affected content.
                        if (operation.getMarkerData() != null && (operation.getMarkerData().getRevisionId() != null) && !"".equals(operation.getMarkerData().getRevisionId()) && (operation.getMarkerData().getIsAcceptOrReject() != null) && !"".equals(operation.getMarkerData().getIsAcceptOrReject())) {
                            if (!String.valueOf(ControlCharacters.getRow()).equals(operation.getText())) {
                                String id = operation.getMarkerData().getRevisionId();
                                // The callback receives a paragraph, the selected inlines in it
                                // and whether its paragraph mark is selected; the mark's revision
                                // ids are cleaned only in that case.
                                getEditor().forEachSelectedRange((p, inlines, isMark) -> {
                                    for (WInline inline : inlines)
                                        inline.getRevisionIds().remove(id);
                                    if (isMark)
                                        p.getCharacterFormat().getRevisionIds().remove(id);
                                });
                            }
                            else {
                                getSelection().getStart().getParagraph().getSection();
                                // Resolves the absolute offset to a position inside a table row;
                                // the cast requires the offset to fall in a table.
                                BlockPosition blockPosition = ((BlockPosition)getSelection().getRelativePositionFromAbsolutePosition(operation.getOffset(), false, true, false));
                                WRow row = blockPosition.getRow();
                                EditorAdv.clearRevisionsInRow(row, operation.getMarkerData().getRevisionId());
                            } 
                        }
                        else if ((operation.getMarkerData() != null) && (operation.getMarkerData().getRevisionId() != null) && !"".equals(operation.getMarkerData().getRevisionId())) {
                            // Applies a tracked-change revision described by the marker data to a
                            // table, a row or the selected range.
                            MarkerInfo markerData = operation.getMarkerData();
                            if (String.valueOf(ControlCharacters.getTable()).equals(operation.getText())) {
                                getSelection().getStart().getParagraph().getSection();
                                BlockPosition blockPosition = ((BlockPosition)getSelection().getRelativePositionFromAbsolutePosition(operation.getOffset(), false, true, false));
                                WTable table = blockPosition.getRow().getOwner();
                                getEditor().applyRevisionForTable(table, markerData);
                            } 
                            else if (String.valueOf(ControlCharacters.getRow()).equals(operation.getText())) {
                                getSelection().getStart().getParagraph().getSection();
                                BlockPosition blockPosition = ((BlockPosition)getSelection().getRelativePositionFromAbsolutePosition(operation.getOffset(), false, true, false));
                                WRow row = blockPosition.getRow();
                                getEditor().applyRevisionForRow(row, markerData);
                            } 
                            else {                        
                                // When the start lies at the end of a non-text inline, the walk
                                // begins at the next element; text spans at the start and end are
                                // then split so the revision boundaries fall on span edges.
                                if (span instanceof WInline) {
                                    if ((!(span instanceof WSpan)) && (span.getLength() == offset)) {
                                        if (span.getNextValidElementForTracking() instanceof WInline)
                                            span = (WInline)span.getNextValidElementForTracking();
                                    }
                                    if (span instanceof WSpan) {
                                        EditorAdv.splitSpan((WSpan)span, offset);
                                        int endOffset = 0;
                                        RefSupport<Integer> endOffsetRef = new RefSupport<Integer>(endOffset);
                                        WInline endSpan = getSelection().getEnd().getParagraph().getSpan(getSelection().getEnd().getOffset(), endOffsetRef);
                                        endOffset = endOffsetRef.getValue();
                                        if (endSpan instanceof WSpan) {
                                            EditorAdv.splitSpan((WSpan)endSpan, endOffset);
                                        }
                                    }
                                }
                                // The start span is looked up again because splitting changed the
                                // inline list. A non-zero offset means the start lies inside a
                                // span, so marking begins at the element after it.
                                int startOffset = 0;
                                RefSupport<Integer> startOffsetRef = new RefSupport<Integer>(startOffset);
                                WInline startSpan = getSelection().getStart().getParagraph().getSpan(getSelection().getStart().getOffset(), startOffsetRef);
                                startOffset = startOffsetRef.getValue();
                                Object startWidget = startSpan;
                                if (startOffset != 0) {
                                    startWidget = startSpan.getNextValidElementForTracking();
                                }
                                int end = 0;
                                RefSupport<Integer> endRef = new RefSupport<Integer>(end);
                                WInline endWidget = getSelection().getEnd().getParagraph().getSpan(getSelection().getEnd().getOffset(), endRef);
                                end = endRef.getValue();
                                while ((startWidget != null)) {
                                    // Revision ids listed for removal are stripped from each
                                    // visited element before the new revision is added.
                                    if (markerData.getRemovedIds() != null && markerData.getRemovedIds().size() > 0) {

                                        for (String id : markerData.getRemovedIds()) {
                                            if (startWidget instanceof WInline) {
                                                if (((WInline)startWidget).getRevisionIds().size() > 0 && ((WInline)startWidget).getRevisionIds().contains(id))
                                                    ((WInline)startWidget).getRevisionIds().remove(id);
                                            }
                                            else if (startWidget instanceof WParagraph && ((WParagraph)startWidget).getCharacterFormat().getRevisionIds().size() > 0 && ((WParagraph)startWidget).getCharacterFormat().getRevisionIds().contains(id))
                                                ((WParagraph)startWidget).getCharacterFormat().getRevisionIds().remove(id);
                                        }
                                    }
                                    // For a paragraph the revision goes on its paragraph mark,
                                    // through its character format.
                                    if (startWidget instanceof WParagraph) {
                                        getEditor().insertRevision(((WParagraph)startWidget).getCharacterFormat(), markerData.getRevisionId(), "Insertion".equals(markerData.getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
                                        if (offset != ((WParagraph)startWidget).getLength()) {
                                            startWidget = ((WParagraph)startWidget).getNextValidElementForTracking();
                                            continue;
                                        }
                                        else
                                        {
                                            startWidget = ((WParagraph)startWidget).getNextValidElementForTracking();
                                            break;
                                        }
                                    } 
                                    else {
                                        // Inlines receive the revision directly, and the walk
                                        // stops once the end inline has been marked.
                                        getEditor().insertRevision(startWidget, markerData.getRevisionId(), "Insertion".equals(markerData.getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
                                        if (startWidget != endWidget) {
                                            startWidget = ((WInline)startWidget).getNextValidElementForTracking();
                                            continue;
                                        } else 
                                        {
                                            startWidget = endWidget;
                                            break;
                                        }
                                    }
                                }                        
                                // An end offset past the paragraph length means the paragraph mark
                                // is selected, so it also gets the revision.
                                if (getSelection().getEnd().getOffset() > getSelection().getEnd().getParagraph().getLength())
                                    getEditor().insertRevision(getSelection().getEnd().getParagraph().getCharacterFormat(), markerData.getRevisionId(), EditorAdv.toRevisionType(markerData.getRevisionType()), markerData.getAuthor(), markerData.getDate());
                                // After marking, the following element is checked: if it holds
                                // revisions of the same author and type, the two are combined so
                                // adjacent matching changes read as one revision.
                                Object nextElement = null;
                                if (startWidget instanceof WInline)
                                    nextElement = ((WInline)startWidget).getNextValidElementForTracking();
                                else if (startWidget instanceof WParagraph)
                                    nextElement = ((WParagraph)startWidget).getNextValidElementForTracking();

                                if (nextElement != null) {
                                    RevisionType parsedRevisionType = EditorAdv.toRevisionType(markerData.getRevisionType());
                                    // A null revision type is matched as RevisionType.None.
                                    List<WRevision> matchedRevisions = getEditor().getMatchedRevisionsToCombine(EditorAdv.getRevisionIds(nextElement), (markerData.getRevisionType() != null ? parsedRevisionType : RevisionType.None), markerData.getAuthor());
                                    if (matchedRevisions.size() > 0) {
                                        getEditor().combineElementRevision(EditorAdv.getRevisionIds(startWidget), EditorAdv.getRevisionIds(nextElement), getEditor().getMatchedInlinesForRevision(nextElement, getEditor().getRevision(markerData.getRevisionId())));
                                    }
                                }

                            }
                        }
                        else if (String.valueOf(ControlCharacters.getRow()).equals(operation.getText())) {
                            // Row and cell formats carried on table control characters are applied
                            // directly from the operation.
                            getEditor().applyRowFormat(operation);
                        }
                        else if (String.valueOf(ControlCharacters.getCell()).equals(operation.getText())) {
                            getEditor().applyCellFormat(operation);
                        }
                        else if (String.valueOf(ControlCharacters.getImage()).equals(operation.getText())) {
                            // Only a size change is applied; image data that carries an image
                            // string is ignored here.
                            if (operation.getImageData() != null && operation.getImageData().getImageString() == null) {
                                // At offset 0 the image is the span itself; otherwise it is the
                                // widget after the span.
                                EditorAdv.resizeInternal(offset == 0 ? span : span.getNextWidget(), operation.getImageData());
                            }
                        }
                        else if ("ListFormat".equals(operation.getType())) {
                            // The list format is parsed into a scratch paragraph format, so that
                            // any list definition it needs is merged before the format is applied.
                            WParagraphFormat format = new WParagraphFormat();
                            SfdtExport.serializeParagraphFormat(operation.getFormat(), format, 0);
                            updateList(operation.getListData(), format.getListFormat(), -1);
                            getEditor().onApplyListFormat(format);
                        }
                        else if ("RestartNumbering".equals(operation.getType())) {
                            // The list id returned from the merged list data becomes the restarted
                            // numbering id for the paragraph.
                            int listId = updateList(operation.getListData(), null, -1);
                            getEditor().changeRestartNumbering(paragraph, (paragraph.getParagraphFormat().getListFormat()).getListId(), listId);
                        }
                        else if ("ContinueNumbering".equals(operation.getType())) {
                            WParagraphFormat format = new WParagraphFormat(); 
                            SfdtExport.serializeParagraphFormat(operation.getFormat(), format, 0);
                            getEditor().applyContinueNumbering(paragraph, format);
                        }
                        else if ("CharacterFormat".equals(operation.getType())) {
                            getEditor().onApplyCharacterFormat(operation.getFormat(), operation.getType());
                        }
                        else if ("ParagraphFormat".equals(operation.getType())) {
                            getEditor().onApplyParagraphFormat(operation.getFormat(), false, null);
                        }
                        else if ("TableFormat".equals(operation.getType())) {
                            getEditor().onApplyTableFormat(operation.getFormat(), operation.getText(), operation.getOffset());
                        }
                        else if ("RowFormat".equals(operation.getType())) {
                            getEditor().onApplyRowFormat(operation.getFormat());
                        }
                        else if ("CellFormat".equals(operation.getType())) {
                            getEditor().onApplyCellFormat(operation.getFormat());
                        }
                        else if ("SectionFormat".equals(operation.getType())) {
                            getEditor().onApplySectionFormat(operation.getFormat());
                        }
                    }
                    // Once a revision is accepted or rejected, its object is removed from the
                    // document's revision collection.
                    if ((operation.getMarkerData() != null) && (operation.getMarkerData().getRevisionId() != null) && (operation.getMarkerData().getIsAcceptOrReject() != null) && !"".equals(operation.getMarkerData().getIsAcceptOrReject())) {
                        getDocument().getRevisions().remove(getEditor().getRevision(operation.getMarkerData().getRevisionId()));
                    }
                }
            }
        }
        // Per-action state in the editor is reset so it does not leak into the next action.
        getEditor().commentStarts.clear();
        if (EditorAdv.editableRanges != null)
            EditorAdv.editableRanges.clear();
    }

    /**
     * Removes listIdToRemove when it is at least 0, then merges the first list and abstract list
     * from the JSON. The result stays -1 unless the list is added with no list format and the JSON
     * holds a list id.
     */
    private int updateList(String listInfo, WListFormat listFormat, int listIdToRemove) throws Exception {
        if (listIdToRemove > -1) {
            WList listToRemove = EditorAdv.getListByID(getDocument().getLists(), listIdToRemove);
            if ((listToRemove) != null) {
                getDocument().getLists().remove(listToRemove); 
            }
        }
        int listId = -1;
        if (listInfo != null) {
            List<WList> lists = new ArrayList<WList>();
            List<WAbstractList> abstractLists = new ArrayList<WAbstractList>();
            JsonObject listData = new Gson().fromJson(listInfo, JsonObject.class);

            // Unlike the style path, keyIndex changes only when the flag is present; otherwise the
            // previous static value is kept.
            if (listData.has("optimizeSfdt")){
                boolean optimizeSfdt = Boolean.parseBoolean(listData.get("optimizeSfdt").toString());
                WordProcessorHelper.keyIndex = optimizeSfdt ? 1 : 0;
            }
            if (listData.has(KeyWords.abstractListsProperty[WordProcessorHelper.keyIndex])) {
                SfdtExport.serializeAbstractList(listData, abstractLists);
            }
            if (listData.has(KeyWords.listsProperty[WordProcessorHelper.keyIndex])) {
                SfdtExport.serializeList(listData, lists);
            }
            // Only the first list and the first abstract list are used. If the data holds a list
            // but no abstract list, get(0) throws IndexOutOfBoundsException.
            if (!lists.isEmpty()) {
                WList newList = lists.get(0);
                WAbstractList newAbstractList = abstractLists.get(0);
                if ((listFormat) != null) {
                    // Searches by list id; an exception from a getter is printed and counted as no
                    // match.
                    WList list = getDocument().getLists().stream().filter(x-> {
                            try {
                                return x.getListId() == newList.getListId();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }).findFirst().orElse(null);
                    if (list == null) {
                        getDocument().getLists().add(newList);
                        getDocument().getAbstractLists().add(newAbstractList);
                    }
                    else {
                        WAbstractList abstractList = getDocument().getAbstractLists().stream().filter(x-> {
                            try {
                                return x.getAbstractListId() == list.getAbstractListId();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }).findFirst().orElse(null);
                        // The existing levels are replaced only when the list lacks the requested
                        // level. Example: 3 levels and level number 3 gives 3 <= 3, so the levels
                        // are replaced by a new list holding the incoming level objects.
                        if (abstractList != null && abstractList.getLevels().size() <= (listFormat).getListLevelNumber()) {
                            abstractList.setLevels(new ArrayList<>(newAbstractList.getLevels()));
                        }
                    }
                }
                else {
                    getDocument().getLists().add(newList);
                    getDocument().getAbstractLists().add(newAbstractList);
                    if ((listData.has(KeyWords.listIdProperty[WordProcessorHelper.keyIndex]))) {
                        // The id is parsed from the JSON text, so it must be a plain JSON number.
                        listId = Integer.parseInt(listData.get(KeyWords.listIdProperty[WordProcessorHelper.keyIndex]).toString());
                    }
                }
            }
        }

        return listId;
    }

    /**
     * Inserts text at offset inside inline. It creates a span when there is no inline, places a
     * span beside a one-character non-text inline, splits for revisions or a differing format, and
     * otherwise splices the text into the existing span.
     */
    private void insertText(DocumentOperation operation, WParagraph paragraph, WInline inline, int offset) throws Exception {
        WSpan newSpan = null;
        WSpan spanElement = (inline instanceof WSpan ? (WSpan)inline : null);
        // With no inline, the new span takes the operation's format, or the paragraph mark's
        // format, and is placed at list index offset.
        if (inline == null) {
            newSpan = new WSpan();
            newSpan.setText(operation.getText());
            if (operation.getFormat() != null) {
                WCharacterFormat format = new WCharacterFormat(); 
                SfdtExport.serializeCharacterFormat(operation.getFormat(), format, 0);
                newSpan.getCharacterFormat().copyCharacterFormat(format);
            }
            else {
                newSpan.getCharacterFormat().copyCharacterFormat(paragraph.getCharacterFormat());
            }
            paragraph.getInlines().add(offset, newSpan);
            newSpan.setParagraph(paragraph);
        }
        else if ((inline != null) && (inline.getLength() == 1) && (spanElement == null)) {
            // Offset 0 places the new span before the inline and offset 1 after it; this span only
            // gets a format when the operation carries one.
            int index = paragraph.getInlines().indexOf(inline);
            newSpan = new WSpan();
            newSpan.setText(operation.getText());
            paragraph.getInlines().add(index + offset, newSpan);
            newSpan.setParagraph(paragraph);
            if (operation.getFormat() != null) {
                WCharacterFormat format = new WCharacterFormat();
                SfdtExport.serializeCharacterFormat(operation.getFormat(), format, 0);
                newSpan.getCharacterFormat().copyCharacterFormat(format);
            }
        }
        else if ((operation.getMarkerData() != null) && operation.getMarkerData().getRevisionId() != null) {
            // Tracked insertions are always split out, so the revision can attach to a span of
            // their own.
            newSpan = splitAndInsertText(paragraph, inline, offset, operation, null);
        }
        else if ("CharacterFormat".equals(operation.getType())) {
            // Text whose format differs from the span gets its own span; text with the same format
            // is spliced into the span.
            WCharacterFormat format = new WCharacterFormat(); 
            SfdtExport.serializeCharacterFormat(operation.getFormat(), format, 0);
            if (!inline.getCharacterFormat().isSameFormat(format)) {
                newSpan = splitAndInsertText(paragraph, inline, offset, operation, format);
            }
            else {
                spanElement.setText(spanElement.getText().substring(0, offset) + operation.getText() + spanElement.getText().substring(offset));
            }
        }
        else {
            // Example: span "Hello", offset 2 and text "XY" give "HeXYllo".
            spanElement.setText(spanElement.getText().substring(0, offset) + operation.getText() + spanElement.getText().substring(offset));
        }
        // Marks the span created above as an insertion or a deletion made by the given author at
        // the given date.
        if (operation.getMarkerData() != null && operation.getMarkerData().getRevisionId() != null) {
            MarkerInfo markerData = operation.getMarkerData();
            getEditor().insertRevision(newSpan, markerData.getRevisionId(), "Insertion".equals(markerData.getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
        }
    }

    /**
     * Splits inline at offset into a head and a tail, then puts the new text between them, either
     * as a new span or prepended to a following span with a matching revision. Returns the new
     * span, or null when the text was merged into that span.
     */
    private WSpan splitAndInsertText(WParagraph paragraph, WInline inline, int offset, DocumentOperation operation, WCharacterFormat characterFormat) throws Exception {
        WSpan newSpan = null;
        WSpan inlineSpan = (inline instanceof WSpan ? (WSpan)inline : null);
        // The tail copies the format and revision ids of the original. Example: "abc" at offset 1
        // yields head "a" and tail "bc".
        Object splittedSpan = new WSpan();
        ((WSpan)splittedSpan).setParagraph(paragraph);
        ((WSpan)splittedSpan).getCharacterFormat().copyCharacterFormat(inline.getCharacterFormat());
        ((WSpan)splittedSpan).getRevisionIds().addAll(inline.getRevisionIds());
        ((WSpan)splittedSpan).setText(inlineSpan.getText().substring(offset));
        // An empty tail (offset at the end) is not inserted; the variable then points to the
        // existing next widget, so the revision scan starts there.
        if ((((WSpan)splittedSpan).getText() != null) && !((WSpan)splittedSpan).getText().isEmpty()) {
            paragraph.getInlines().add(paragraph.getInlines().indexOf(inline) + 1, ((WInline)splittedSpan));
        }
        else {
            splittedSpan = inline.getNextWidget();
        }
        inlineSpan.setText(inlineSpan.getText().substring(0, offset));
        // Walks forward from the tail across elements whose revisions do not match this author and
        // type, updating them with the split revisions; it stops at the first element without
        // revisions or with a matching revision.
        if ((operation.getMarkerData() != null) && (operation.getMarkerData().getSplittedRevisions() != null) && operation.getMarkerData().getSplittedRevisions().size() > 0) {
            for (; splittedSpan != null; splittedSpan = ((WInline)splittedSpan).getNextValidElementForTracking()) {
                if (EditorAdv.getRevisionIds(splittedSpan).size() > 0 && !getEditor().isRevisionMatched(splittedSpan, operation.getMarkerData().getAuthor(), "Insertion".equals(operation.getMarkerData().getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion)) {
                    getEditor().updateRevisionForSplittedTextElement(inlineSpan, ((WInline)splittedSpan), operation.getMarkerData().getSplittedRevisions());
                } else { 
                    break;
                }
            }
        }
        // If the element after the head already carries a revision of the same author and type,
        // the text is prepended to it, which assumes that element is a text span.
        if (inline.getNextWidget() != null && (operation.getMarkerData() != null) && getEditor().isRevisionMatched(inline.getNextWidget(), operation.getMarkerData().getAuthor(), "Insertion".equals(operation.getMarkerData().getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion)) {
            ((WSpan)inline.getNextWidget()).setText(operation.getText().concat(((WSpan)inline.getNextWidget()).getText()));
        }
        else { 
            newSpan = new WSpan();
            newSpan.setParagraph(paragraph);
            // Only CharacterFormat operations use the format from the operation; others inherit
            // the format of the split span.
            if ("CharacterFormat".equals(operation.getType())) {
                if (characterFormat == null) {
                    characterFormat = new WCharacterFormat();
                }
                SfdtExport.serializeCharacterFormat(operation.getFormat(), characterFormat, 0);
                newSpan.getCharacterFormat().copyCharacterFormat(characterFormat);
            }
            else {
                newSpan.getCharacterFormat().copyCharacterFormat(inline.getCharacterFormat());
            }
            newSpan.setText(operation.getText());
            // Inserting right after the head puts the new span before the tail.
            paragraph.getInlines().add(paragraph.getInlines().indexOf(inline) + 1, newSpan);
        }
        // Offset 0 leaves an empty head, which is removed from the paragraph.
        if (inlineSpan.getText().isEmpty()) {
            paragraph.getInlines().remove(inline);
        }
        return newSpan;
    }

    /**
     * Inserts a new section after the current one with a copy of its section format. Inside a
     * table the table's contents move to it; otherwise the paragraph is split first and the
     * content after the split moves.
     */
    void insertSectionBreakInternal(DocumentOperation operation, WParagraph paragraph, WInline span, int offset) throws Exception {
        if (paragraph.isInsideTable()) {
            WTable table = SelectionAdv.getContainerCell(paragraph.getAssociatedCell()).getOwnerTable();
            WSection oldSection = (WSection)table.getOwner();
            WSection newSection = new WSection(getDocument());
            newSection.getSectionFormat().copySectionFormat(oldSection.getSectionFormat());
            // "Continuous" maps to "NoBreak"; every other type maps to "NewPage".
            newSection.getSectionFormat().setBreakCode("Continuous".equals(operation.getType()) ? "NoBreak" : "NewPage");
            int currentIndex = oldSection.getIndexInOwner();
            getDocument().getSections().add(currentIndex + 1, newSection);
            getEditor().moveTableContentsToSection(newSection, oldSection, paragraph, table);
        }
        else {
            getEditor().splitParagraphInternal(paragraph, getSelection().getStart().getOffset(), offset, operation);            
            WSection newSection = new WSection(getDocument());
            newSection.getSectionFormat().copySectionFormat(((WSection)paragraph.getOwner()).getSectionFormat());
            newSection.getSectionFormat().setBreakCode("Continuous".equals(operation.getType()) ? "NoBreak" : "NewPage");
            WSection oldSection = (WSection)paragraph.getOwner();
            int currentIndex = oldSection.getIndexInOwner();
            getDocument().getSections().add(currentIndex + 1, newSection);
            getEditor().moveContentsToSection(newSection, oldSection, paragraph);
        }
    }

    void insertComment(DocumentOperation operation, WParagraph paragraph, WInline span, int offset) throws Exception {
        // The only caller in this class is the Insert branch, so the action passed on is "Insert"
        // there.
        getEditor().insertCommentInternal(paragraph, offset, span, operation, operation.getAction());
    }

    /**
     * Edits, resolves, deletes or adds a comment based on whether it already exists and on the
     * marker fields. Replies are looked up in the owner comment's reply list, not in the top-level
     * list.
     */
    void updateComment(MarkerInfo markerData) throws Exception {
        WComment ownerComment = null;
        WComment commentToDelete = EditorAdv.getCommentById(getDocument().getComment(), markerData.getCommentId());
        boolean isDeleteComment = (commentToDelete) != null;
        // For a reply, the lookup is repeated in the owner's replies, and existence is judged from
        // that lookup alone.
        if (markerData.getOwnerCommentId() != null && markerData.getIsReply()) {
            ownerComment = EditorAdv.getCommentById(getDocument().getComment(), markerData.getOwnerCommentId());
            if ((ownerComment) != null) {
                commentToDelete = EditorAdv.getCommentById(ownerComment.getReplyComments(), markerData.getCommentId());
            }
            isDeleteComment = (commentToDelete) != null;
        }
        // The text is edited when the comment exists, has either no done flag or a date, and its
        // first span differs; the comment is then cut down to one paragraph with one span.
        if ((commentToDelete) != null && ((markerData.getDone() == null) || markerData.getDate() != null
        ) && markerData.getText() != null && !markerData.getText().equals(((WSpan)((WParagraph)commentToDelete.getBlocks().get(0)).getInlines().get(0)).getText())) {
            ((WSpan)((WParagraph)commentToDelete.getBlocks().get(0)).getInlines().get(0)).setText(markerData.getText());
            ((WParagraph)commentToDelete.getBlocks().get(0)).getInlines().subList(1, ((WParagraph)commentToDelete.getBlocks().get(0)).getInlines().size()).clear();
            commentToDelete.getBlocks().subList(1, commentToDelete.getBlocks().size()).clear();
        }
        else if (isDeleteComment || "remove".equals(markerData.getCommentAction())) {
            // A done flag without a date means resolve or reopen, not delete.
            if (markerData.getDone() != null && markerData.getDate() == null) {
                getEditor().resolveOrReopenComment(markerData.getCommentId(), markerData.getDone());
            }
            else {
                // Deleting a reply also removes any top-level copy with the same id. If the owner
                // still has more than one reply, a placeholder with the last reply's id and done
                // flag, and one empty paragraph, takes that slot.
                if ((ownerComment) != null) {
                    ownerComment.getReplyComments().remove(EditorAdv.getCommentById(ownerComment.getReplyComments(), markerData.getCommentId()));
                    WComment commentEx = EditorAdv.getCommentById(getDocument().getComment(), markerData.getCommentId());
                    if ((commentEx) != null) {
                        int index = getDocument().getComment().indexOf(commentEx);
                        getDocument().getComment().remove(commentEx);
                        if ((ownerComment.getReplyComments().size() > 1)) {
                            WComment newCommentEx = new WComment();
                            newCommentEx.setCommentId(ownerComment.getReplyComments().get(ownerComment.getReplyComments().size() - 1).getCommentId());
                            newCommentEx.setDone(ownerComment.getReplyComments().get(ownerComment.getReplyComments().size() - 1).getDone());
                            newCommentEx.getBlocks().add(new WParagraph(null));
                            getDocument().getComment().add(index, newCommentEx);
                        }
                    }
                }
                else {
                    // A top-level comment is removed directly; a null commentToDelete reaches here
                    // when the removal was requested by the "remove" action.
                    getDocument().getComment().remove(commentToDelete);
                }
            }
        }
        else  {
            // No existing comment and no remove request means the marker describes a new comment.
            getEditor().addCommentElement(markerData);
        }
    }
}
