/*
 * Holds the block list of one header or footer together with the section it belongs to, and
 * releases both on dispose.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WHeaderFooter {
    private List<WBlock> blocks;
    private WSection section;

    WHeaderFooter(WSection section) throws Exception {
        setBlocks(new ArrayList<WBlock>());
        this.section = section;
    }

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }

    List<WBlock> setBlocks(List<WBlock> value) throws Exception {
        blocks = value;
        return value;
    }

    WSection getSection() {
        return section;
    }

    void setSection(WSection value) {
        section = value;
    }

    /**
     * Disposes each block before dropping the list, then clears the section link. A second call
     * does nothing more, since both fields are already null.
     */
    void dispose() throws Exception {
        if (blocks != null) {
            for (WBlock block : blocks)
                block.dispose();
            blocks = null;
        }
        section = null;
    }
}
