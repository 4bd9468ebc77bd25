/*
 * Holds one document section: its format, its list of blocks and its headers and footers, plus a
 * link to the owning WordProcessorHelper and the section's position within it. getNextWidget and
 * getPreviousWidget find neighbours by reading owner.getSections() at indexInOwner plus or minus
 * one, so indexInOwner has to match the section's real position in that list.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WSection {
    private WSectionFormat sectionFormat;
    private List<WBlock> blocks;
    private WHeadersFooters headersFooters;
    private WordProcessorHelper owner;
    private int indexInOwner;

    List<WSection> getSections() {
        return sections;
    }

    void setSections(List<WSection> sections) {
        this.sections = sections;
    }

    private List<WSection> sections;

    WordProcessorHelper getOwner() {
        return owner;
    }

    void setOwner(WordProcessorHelper owner) {
        this.owner = owner;
    }

    int getIndexInOwner() {
        return this.indexInOwner;
    }

    void setIndexInOwner(int indexInOwner) {
        this.indexInOwner = indexInOwner;
    }

    WSectionFormat getSectionFormat() throws Exception {
        return this.sectionFormat;
    }

    WSectionFormat setSectionFormat(WSectionFormat value) throws Exception {

        this.sectionFormat = value;
        return value;

    }

    WHeadersFooters getHeaderFooters() throws Exception {
        return this.headersFooters;

    }

    WHeadersFooters setHeaderFooters(WHeadersFooters value) throws Exception {
        this.headersFooters = value;
        return value;
    }

    List<WBlock> getBlocks() throws Exception {

        return this.blocks;

    }

    List<WBlock> setBlocks(List<WBlock> value) throws Exception {
        this.blocks = value;
        return value;

    }


    WSection(WordProcessorHelper document) throws Exception {
        this.owner = document;
        this.setBlocks(new ArrayList<WBlock>());
        // Headers and footers are built with this section before setSectionFormat runs, so during
        // their construction the section format is still null.
        this.setHeaderFooters(new WHeadersFooters(this));
        this.setSectionFormat(new WSectionFormat());
    }

    /**
     * With no owner set, both neighbour lookups return null until setOwner is called.
     */
    WSection() throws Exception {
        this.setBlocks(new ArrayList<WBlock>());
        this.setHeaderFooters(new WHeadersFooters(this));
        this.setSectionFormat(new WSectionFormat());
    }

    WSection getNextWidget() throws Exception {
        if (this.owner != null) {


            // The last section has no next one. With three sections, index 2 fails the check 2 < 2
            // and gives null, while index 1 returns the section at index 2.
            return indexInOwner < owner.getSections().size() - 1 ? owner.getSections().get(indexInOwner + 1) : null;

        }
        return null;
    }

    WSection getPreviousWidget() throws Exception {
        if (owner != null) {
            return indexInOwner > 0 ? owner.getSections().get(indexInOwner - 1) : null;

        }
        return null;
    }

    public void dispose() {


    }
}
