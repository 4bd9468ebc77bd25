package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * All three separator lists start empty after construction. They are null only if a setter is
 * given null.
 */
class Footnote extends WBlock {
    /**
     * Gets or sets an array of blocks for footnote separator.
     */
    private List<WBlock> _separator;
    List<WBlock> getSeparator() throws Exception {
        return _separator;
    }
    List<WBlock> setSeparator(List<WBlock> value) throws Exception {
        this._separator = value;
        return value;
    }
    /**
     * Gets or sets an array of blocks for footnote continuation separator.
     */
    private List<WBlock> _continuationSeparator;
    List<WBlock> getContinuationSeparator() throws Exception {
        return _continuationSeparator;
    }
    List<WBlock> setContinuationSeparator(List<WBlock> value) throws Exception {
        this._continuationSeparator = value;
        return value;
    }
    /**
     * Gets or sets an array of blocks for footnote continuation notice.
     */
    private List<WBlock> _continuationNotice;
    List<WBlock> getContinuationNotice() throws Exception {
        return _continuationNotice;
    }
    List<WBlock> setContinuationNotice(List<WBlock> value) throws Exception {
        this._continuationNotice = value;
        return value;
    }
    /**
     * Initializes a new instance of the Footnote class.
     */
    Footnote() throws Exception {
        // The lists are created here so callers can add blocks straight away without a null check.
        setSeparator(new ArrayList<WBlock>());
        setContinuationSeparator(new ArrayList<WBlock>());
        setContinuationNotice(new ArrayList<WBlock>());
    }
}
