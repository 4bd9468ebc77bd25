// Stand-in for the outside Word library com.evdevex.docio: reads a .docx package through Apache POI (openxml4j) into the document model.
package com.evdevex.docio;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationshipCollection;
import org.apache.poi.openxml4j.opc.PackageRelationshipTypes;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.evdevex.docio.Xml.*;

final class DocxReader
{
    private final WordDocument document;
    private final Map<String, Element> footnotes = new HashMap<>();
    private final Map<String, Element> endnotes = new HashMap<>();
    private final Map<String, Comment> comments = new HashMap<>();
    private final Map<String, String> bookmarks = new HashMap<>();
    // Bookmark and comment marks met between paragraphs; the next paragraph takes them, or the body's last.
    private final WParagraph marks = new WParagraph();
    private PackagePart footnotesPart;
    private PackagePart endnotesPart;
    private DocxReader(WordDocument document)
    {
        this.document = document;
    }
    static void read(WordDocument document, InputStream stream) throws Exception
    {
        OPCPackage opcPackage;
        try
        {
            opcPackage = OPCPackage.open(stream);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("The stream is not a .docx (Office Open XML) Word document.", e);
        }
        try
        {
            PackageRelationshipCollection main = opcPackage.getRelationshipsByType(PackageRelationshipTypes.CORE_DOCUMENT);
            PackagePart part = main.size() == 0 ? null : opcPackage.getPart(main.getRelationship(0));
            Element root = parse(part);
            if (root == null || !"document".equals(root.getLocalName()) || !W.equals(root.getNamespaceURI()))
                throw new IllegalArgumentException("The package is not a Word document.");
            new DocxReader(document).readDocument(part, child(root, "body"));
        }
        finally
        {
            opcPackage.revert();
        }
    }
    private void readDocument(PackagePart main, Element body) throws Exception
    {
        Element styles = parse(related(main, RELATIONSHIPS + "styles"));
        for (Element element : children(styles, "style"))
        {
            set(element, "name", "val", builtInName(val(element, "name")));
            Style style = new Style(element, document);
            document.styleNames.put(style.getStyleId(), style.getName());
            if ("paragraph".equals(attr(element, "type")) || "character".equals(attr(element, "type")))
                document.getStyles().add(style);
        }
        Element defaults = child(styles, "docDefaults");
        document.defaultCharacterFormat = new CharacterFormat(child(child(defaults, "rPrDefault"), "rPr"), document);
        document.defaultParagraphFormat = new ParagraphFormat(child(child(defaults, "pPrDefault"), "pPr"), document);
        Element numbering = parse(related(main, RELATIONSHIPS + "numbering"));
        for (Element list : children(numbering, "abstractNum"))
            document.getAbstractLists().add(new AbstractList(list, document));
        for (Element list : children(numbering, "num"))
            document.getLists().add(new ListInstance(list, document));
        document.settings = parse(related(main, RELATIONSHIPS + "settings"));
        footnotesPart = related(main, RELATIONSHIPS + "footnotes");
        endnotesPart = related(main, RELATIONSHIPS + "endnotes");
        for (Element note : children(parse(footnotesPart), "footnote"))
            footnotes.put(attr(note, "id"), note);
        for (Element note : children(parse(endnotesPart), "endnote"))
            endnotes.put(attr(note, "id"), note);
        readComments(main);
        WSection section = new WSection();
        for (Entity entity : parseBody(body, main).getChildEntities())
        {
            section.getBody().getChildEntities().add(entity);
            if (entity instanceof WParagraph && ((WParagraph)entity).sectionProperties != null)
            {
                addSection(section, ((WParagraph)entity).sectionProperties, main);
                section = new WSection();
            }
        }
        if (section.getBody().getChildEntities().size() > 0 || document.getSections().isEmpty())
            addSection(section, child(body, "sectPr"), main);
    }
    // Word keeps some built-in names in lowercase; they are read in its display form ("heading 1" is "Heading 1", "toc 1" is "TOC 1").
    private static String builtInName(String name)
    {
        if (name == null || !name.matches("(heading|toc) [1-9]|header|footer|caption|(footnote|endnote) (text|reference)"))
            return name;
        return name.startsWith("toc") ? name.toUpperCase() : Pattern.compile("\\b[a-z]").matcher(name).replaceAll(match -> match.group().toUpperCase());
    }
    private void readComments(PackagePart main) throws Exception
    {
        PackagePart part = related(main, RELATIONSHIPS + "comments");
        Map<String, Comment> byParagraphId = new HashMap<>();
        for (Element element : children(parse(part), "comment"))
        {
            Comment comment = new Comment(attr(element, "author"), attr(element, "initials"), date(attr(element, "date")), parseBody(element, part));
            comments.put(attr(element, "id"), comment);
            document.getComments().add(comment);
            List<Element> paragraphs = children(element, "p");
            if (!paragraphs.isEmpty())
                byParagraphId.put(attr(paragraphs.get(paragraphs.size() - 1), W14, "paraId"), comment);
        }
        for (Element extended : children(parse(related(main, "http://schemas.microsoft.com/office/2011/relationships/commentsExtended")), "commentEx"))
        {
            Comment comment = byParagraphId.get(attr(extended, W15, "paraId"));
            if (comment != null)
            {
                comment.done = Boolean.TRUE.equals(onOff(attr(extended, W15, "done")));
                comment.parent = byParagraphId.get(attr(extended, W15, "paraIdParent"));
            }
        }
    }
    private void addSection(WSection section, Element properties, PackagePart main) throws Exception
    {
        section.properties = properties;
        section.document = document;
        if (!document.getSections().isEmpty())
        {
            WSection previous = document.getSections().get(document.getSections().size() - 1);
            section.headers.putAll(previous.headers);
            section.footers.putAll(previous.footers);
        }
        for (Element reference : children(properties, null))
        {
            boolean header = reference.getLocalName().equals("headerReference");
            if (header || reference.getLocalName().equals("footerReference"))
            {
                PackagePart part = main.getRelatedPart(main.getRelationship(attr(reference, R, "id")));
                String kind = attr(reference, "type");
                (header ? section.headers : section.footers).put(kind == null ? "default" : kind, parseBody(parse(part), part));
            }
        }
        document.getSections().add(section);
    }
    private WTextBody parseBody(Element container, PackagePart part) throws Exception
    {
        WTextBody body = new WTextBody();
        addBlocks(container, part, body);
        List<Entity> blocks = body.getChildEntities();
        if (!marks.getItems().isEmpty())
            takeMarks(!blocks.isEmpty() && blocks.get(blocks.size() - 1) instanceof WParagraph ? (WParagraph)blocks.get(blocks.size() - 1) : body.addParagraph());
        return body;
    }
    private void addBlocks(Element container, PackagePart part, WTextBody body) throws Exception
    {
        for (Element element : children(container, null))
            switch (element.getLocalName())
            {
                case "p":
                    body.getChildEntities().add(parseParagraph(element, part));
                    break;
                case "tbl":
                    body.getChildEntities().add(parseTable(element, part));
                    break;
                case "sdt":
                    addBlocks(child(element, "sdtContent"), part, body);
                    break;
                case "customXml":
                    addBlocks(element, part, body);
                    break;
                case "bookmarkStart":
                case "bookmarkEnd":
                case "commentRangeStart":
                case "commentRangeEnd":
                    addItems(List.of(element), part, marks, new ArrayList<>());
                    break;
            }
    }
    private Table parseTable(Element element, PackagePart part) throws Exception
    {
        Table table = new Table(element, document);
        for (Element row : rowParts(element, "tr", part))
        {
            TableRow tableRow = new TableRow(row);
            for (Element revision : children(tableRow.properties, null))
                if (revision.getLocalName().equals("ins") || revision.getLocalName().equals("del"))
                    tableRow.getRevisions().add(revision((Element)tableRow.properties.removeChild(revision)));
            for (Element cell : rowParts(row, "tc", part))
                tableRow.getCells().add(new TableCell(cell, parseBody(cell, part)));
            table.getRows().add(tableRow);
        }
        return table;
    }
    // The rows of a table or cells of a row (name), through content controls and custom XML; range marks among them go to the next paragraph.
    private List<Element> rowParts(Element container, String name, PackagePart part) throws Exception
    {
        List<Element> found = new ArrayList<>();
        for (Element element : children(container, null))
            if (element.getLocalName().equals(name))
                found.add(element);
            else if (element.getLocalName().equals("sdt") || element.getLocalName().equals("customXml"))
                found.addAll(rowParts(element.getLocalName().equals("sdt") ? child(element, "sdtContent") : element, name, part));
            else if (element.getLocalName().matches("bookmarkStart|bookmarkEnd|commentRangeStart|commentRangeEnd"))
                addItems(List.of(element), part, marks, new ArrayList<>());
        return found;
    }
    private WParagraph parseParagraph(Element element, PackagePart part) throws Exception
    {
        WParagraph paragraph = new WParagraph();
        Element properties = child(element, "pPr");
        paragraph.paragraphFormat = new ParagraphFormat(properties, document);
        paragraph.breakCharacterFormat = new CharacterFormat(child(properties, "rPr"), document);
        for (Element revision : children(child(properties, "rPr"), null))
            if (revision.getLocalName().equals("ins") || revision.getLocalName().equals("del"))
                paragraph.getRevisions().add(revision(revision));
        paragraph.sectionProperties = child(properties, "sectPr");
        addItems(element, part, takeMarks(paragraph), new ArrayList<>());
        return paragraph;
    }
    private WParagraph takeMarks(WParagraph paragraph)
    {
        paragraph.getItems().addAll(marks.getItems());
        marks.getItems().clear();
        return paragraph;
    }
    private static Revision revision(Element element)
    {
        String name = element.getLocalName();
        return new Revision(name.equals("ins") || name.equals("moveTo"), attr(element, "author"), date(attr(element, "date")));
    }
    private void addItems(Element container, PackagePart part, WParagraph paragraph, List<Revision> revisions) throws Exception
    {
        addItems(children(container, null), part, paragraph, revisions);
    }
    private void addItems(List<Element> elements, PackagePart part, WParagraph paragraph, List<Revision> revisions) throws Exception
    {
        for (Element element : elements)
        {
            String name = element.getLocalName();
            String id = attr(element, "id");
            switch (name)
            {
                case "r":
                    addRun(element, part, paragraph, revisions);
                    break;
                case "ins":
                case "del":
                case "moveTo":
                case "moveFrom":
                    List<Revision> inner = new ArrayList<>(revisions);
                    inner.add(revision(element));
                    addItems(element, part, paragraph, inner);
                    break;
                case "hyperlink":
                    String target = attr(element, R, "id");
                    addField(target != null ? "HYPERLINK \"" + part.getRelationship(target).getTargetURI() + "\""
                        : "HYPERLINK \\l \"" + attr(element, "anchor") + "\"", element, part, paragraph, revisions);
                    break;
                case "fldSimple":
                    addField(attr(element, "instr").trim(), element, part, paragraph, revisions);
                    break;
                case "sdt":
                    addItems(child(element, "sdtContent"), part, paragraph, revisions);
                    break;
                case "smartTag":
                case "customXml":
                case "dir":
                case "bdo":
                    addItems(element, part, paragraph, revisions);
                    break;
                case "bookmarkStart":
                    bookmarks.put(id, attr(element, "name"));
                    add(paragraph, new Bookmark(attr(element, "name"), true), null, new ArrayList<>());
                    break;
                case "bookmarkEnd":
                    if (bookmarks.containsKey(id))
                        add(paragraph, new Bookmark(bookmarks.get(id), false), null, new ArrayList<>());
                    break;
                case "commentRangeStart":
                case "commentRangeEnd":
                    if (comments.containsKey(id))
                        add(paragraph, new CommentMark(name.endsWith("Start") ? CommentMarkType.CommentStart : CommentMarkType.CommentEnd, comments.get(id)), null, new ArrayList<>());
                    break;
            }
        }
    }
    private void addField(String code, Element content, PackagePart part, WParagraph paragraph, List<Revision> revisions) throws Exception
    {
        add(paragraph, new FieldMark(FieldCharType.Begin, null), null, revisions);
        WTextRange text = new WTextRange();
        text.setText(code);
        add(paragraph, text, null, revisions);
        add(paragraph, new FieldMark(FieldCharType.Seperate, null), null, revisions);
        addItems(content, part, paragraph, revisions);
        add(paragraph, new FieldMark(FieldCharType.End, null), null, revisions);
    }
    private void addRun(Element run, PackagePart part, WParagraph paragraph, List<Revision> revisions) throws Exception
    {
        Element properties = child(run, "rPr");
        StringBuilder text = new StringBuilder();
        for (Element element : children(run, null))
        {
            ParagraphItem item = null;
            switch (element.getLocalName())
            {
                case "t":
                case "delText":
                case "instrText":
                case "delInstrText":
                    text.append(element.getTextContent());
                    break;
                case "tab":
                case "ptab":
                    text.append('\t');
                    break;
                case "noBreakHyphen":
                    text.append('\u2011');
                    break;
                case "softHyphen":
                    text.append('\u00AD');
                    break;
                case "sym":
                    text.append((char)Integer.parseInt(attr(element, "char"), 16));
                    break;
                case "cr":
                    item = new Break("textWrapping", null);
                    break;
                case "br":
                    String type = attr(element, "type");
                    String clear = attr(element, "clear");
                    item = new Break(type == null ? "textWrapping" : type, clear == null ? null
                        : clear.equals("all") ? BreakClearType.All : clear.equals("left") ? BreakClearType.Left : clear.equals("right") ? BreakClearType.Right : BreakClearType.None);
                    break;
                case "fldChar":
                    String charType = attr(element, "fldCharType");
                    Element data = child(element, "ffData");
                    item = new FieldMark("begin".equals(charType) ? FieldCharType.Begin : "separate".equals(charType) ? FieldCharType.Seperate : FieldCharType.End,
                        data == null ? null : new FormFieldInfo(data));
                    break;
                case "drawing":
                    item = picture(element, part);
                    break;
                case "footnoteReference":
                    item = new FootnoteReference(false, parseBody(footnotes.get(attr(element, "id")), footnotesPart));
                    break;
                case "endnoteReference":
                    item = new FootnoteReference(true, parseBody(endnotes.get(attr(element, "id")), endnotesPart));
                    break;
            }
            if (item != null)
            {
                flush(text, paragraph, properties, revisions);
                add(paragraph, item, properties, revisions);
            }
        }
        flush(text, paragraph, properties, revisions);
    }
    private void flush(StringBuilder text, WParagraph paragraph, Element properties, List<Revision> revisions)
    {
        if (text.length() == 0)
            return;
        WTextRange textRange = new WTextRange();
        textRange.setText(text.toString());
        add(paragraph, textRange, properties, revisions);
        text.setLength(0);
    }
    private void add(WParagraph paragraph, ParagraphItem item, Element properties, List<Revision> revisions)
    {
        item.characterFormat = new CharacterFormat(properties, document);
        item.revisions.addAll(revisions);
        paragraph.getItems().add(item);
    }
    private static Picture picture(Element drawing, PackagePart part) throws Exception
    {
        String id = attr(descendant(drawing, "blip"), R, "embed");
        if (id == null)
            return null;
        PackagePart image = part.getRelatedPart(part.getRelationship(id));
        Element extent = descendant(drawing, "extent");
        Element properties = descendant(drawing, "docPr");
        try (InputStream stream = image.getInputStream())
        {
            return new Picture(stream.readAllBytes(), image.getContentType(), number(attr(extent, null, "cx"), 12700), number(attr(extent, null, "cy"), 12700),
                attr(properties, null, "name"), attr(properties, null, "descr"), attr(properties, null, "title"), "inline".equals(children(drawing, null).get(0).getLocalName()));
        }
    }
    private static PackagePart related(PackagePart part, String type) throws Exception
    {
        PackageRelationshipCollection found = part.getRelationshipsByType(type);
        return found.size() == 0 ? null : part.getRelatedPart(found.getRelationship(0));
    }
    private static Element parse(PackagePart part) throws Exception
    {
        if (part == null)
            return null;
        try (InputStream stream = part.getInputStream())
        {
            return builder().parse(stream).getDocumentElement();
        }
    }
}
