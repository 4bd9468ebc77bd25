/*
 * Converts the text of a DocIO WordDocument into a WordProcessorHelper model and keeps only
 * paragraphs and their text ranges. Each source section becomes a WSection, and each paragraph in
 * its body becomes a WParagraph. Each text range is split at spaces into WSpan objects, and a
 * piece longer than 90 characters is split again into 90-character spans. Block owners are set
 * only after a section's body is parsed, and the source document is closed when all sections are
 * done.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.Entity;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.StringSupport;

import java.util.List;

class TextImporting {
     /**
     * Converts the plain text of the Word document to the word processor model.
     */
    static WordProcessorHelper convertToDocumentAdv(WordDocument wordDocument) throws Exception
    {
        //Initializes the document.
        WordProcessorHelper document = new WordProcessorHelper();
        // A null input skips conversion and returns an empty document with no sections.
        if (wordDocument != null)
        {
            for (int s = 0; s < wordDocument.getSections().getCount(); s++)
            {
                IWSection section = wordDocument.getSections().get(s);
                //Initializes section
                WSection sectionAdv = new WSection(document);
                // The index matches the section's position in the source, so the sections list
                // stays in the same order.
                sectionAdv.setIndexInOwner(s);
                //Adds section to document
                document.getSections().add(sectionAdv);
                //Document protection 
                document.setProtectionType(ProtectionType.NoProtection);
                //Parses the textbody to block collection.
                parseTextBody(section.getBody(), sectionAdv.getBlocks());
                // parseTextBody creates paragraphs with a null owner, so this loop links each
                // block to its section after parsing.
                for (WBlock block : sectionAdv.getBlocks())
                    block.setOwner(sectionAdv);
            }
            // Closes the caller's document, so the caller must not use it after this method
            // returns.
            wordDocument.close();
           
        }
        return document;
    }
    private static void parseTextBody(WTextBody textBody, List<WBlock> blockAdvCollection) throws Exception
    {
        // Only paragraph entities are converted; other child entity types are skipped and leave no
        // block.
        for (int i = 0; i < textBody.getChildEntities().getCount(); i++)
        {
        	Entity item = textBody.getChildEntities().get(i);
            if (item.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
            {
            	com.evdevex.docio.WParagraph wParagraph = (com.evdevex.docio.WParagraph)item;
                // Made before its items are read, so a paragraph without text ranges is still
                // added as an empty block.
                WParagraph paragraph = new WParagraph(null);
                for (int j = 0; j < wParagraph.getItems().getCount(); j++)
                {
                	ParagraphItem paragraphItem = wParagraph.getItems().get(j);
                    if (paragraphItem.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue())
                    {
                    	WTextRange textRange = (WTextRange)paragraphItem;
                        if (!StringSupport.isNullOrEmpty(textRange.getText()))
                        {
                            // words is taken from the original text before the loop, so the
                            // setText calls below do not change which pieces are visited.
                            String[] words = StringSupport.split(textRange.getText(), new char[] {' ' });
                            for (int m = 0; m < words.length; m++)
                            {
                                // Every piece except the last gets its separating space back; for
                                // example, "a b" becomes spans "a " and "b". setText writes into
                                // the source text range, changing the source document.
                                if (m == words.length - 1)
                                    textRange.setText(words[m]);
                                else
                                    textRange.setText(words[m] + ' ');
                                int singleLineLength = 90;
                                //Words longer than a single line are split into several spans.
                                if (textRange.getText().length() > singleLineLength)
                                {
                                    int start = 0;
                                    int increment = singleLineLength;
                                    // For a 200-character piece, lineCount is 200 / 90 + 1 = 3, so
                                    // spans start at 0, 90 and 180.
                                    int lineCount = textRange.getText().length() / singleLineLength + 1;

                                    // The start check ends the loop for exact multiples of 90: at
                                    // 180 characters lineCount is 3, but the third pass would
                                    // start at 180 and is skipped.
                                    for (int count = 0; count < lineCount && start < textRange.getText().length(); count++)
                                    {
                                        //Calculates the start and length of the line.
                                        String split = null;
                                        if (lineCount - 1 != count)
                                            split = StringSupport.subString(textRange.getText(), start, increment);
                                        else
                                        {
                                            // The last span uses the remainder as its length; for
                                            // 200 characters that is 200 % 90 = 20.
                                            increment = textRange.getText().length() % singleLineLength;
                                            split = StringSupport.subString(textRange.getText(), start, increment);
                                        }
                                        WSpan span = new WSpan();
                                        span.setText(split);
                                        paragraph.getInlines().add(span);
                                        // Each span is linked back to its paragraph as it is
                                        // added, unlike blocks, whose owner is set later by the
                                        // caller.
                                        span.setParagraph(paragraph);
                                        start += singleLineLength;
                                    }
                                }
                                else
                                {
                                    WSpan span = new WSpan();
                                    span.setText(textRange.getText());
                                    paragraph.getInlines().add(span);
                                    span.setParagraph(paragraph);
                                }
                            }
                        }
                    }
                }
                if (paragraph != null)
                     blockAdvCollection.add(paragraph);
            }
        }
    }
}
