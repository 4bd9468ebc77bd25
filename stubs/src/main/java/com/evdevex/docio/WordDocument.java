// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evdevex.docio.Xml.*;

public class WordDocument
{
    private static final String ONLY_DOCX_AND_TEXT = "The docio stand-in reads and writes only .docx and plain text.";
    private final EntityCollection<WSection> sections = new EntityCollection<>();
    private final List<Style> styles = new ArrayList<>();
    private final List<AbstractList> abstractLists = new ArrayList<>();
    private final List<ListInstance> lists = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    final Map<String, String> styleNames = new HashMap<>();
    CharacterFormat defaultCharacterFormat = new CharacterFormat(null, this);
    ParagraphFormat defaultParagraphFormat = new ParagraphFormat(null, this);
    Element settings;
    private FormatType formatType;
    // A new, empty Word document with one section.
    public WordDocument()
    {
        formatType = FormatType.Docx;
        addSection();
    }
    public WordDocument(InputStream stream) throws Exception
    {
        byte[] data = stream.readAllBytes();
        boolean zip = data.length > 3 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4;
        if (data.length > 3 && data[0] == '{' && data[1] == '\\' && data[2] == 'r')
            throw new UnsupportedOperationException(ONLY_DOCX_AND_TEXT);
        open(new ByteArrayInputStream(data), zip ? FormatType.Docx : FormatType.Txt);
    }
    public WordDocument(InputStream stream, FormatType formatType) throws Exception
    {
        open(stream, formatType);
    }
    private void open(InputStream stream, FormatType formatType) throws Exception
    {
        this.formatType = formatType;
        if (formatType == FormatType.Docx)
        {
            DocxReader.read(this, stream);
            return;
        }
        if (formatType != FormatType.Txt)
            throw new UnsupportedOperationException(ONLY_DOCX_AND_TEXT);
        byte[] data = stream.readAllBytes();
        for (byte b : data)
            if (b == 0)
                throw new IllegalArgumentException("The stream is neither a .docx Word document nor plain text.");
        String text = new String(data, StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF"))
            text = text.substring(1);
        WTextBody body = addSection().getBody();
        for (String line : text.split("\r\n|\r|\n", -1))
        {
            WParagraph paragraph = body.addParagraph();
            if (!line.isEmpty())
                paragraph.appendText(line);
        }
    }
    // The format the document was read from; Docx for a new document.
    public FormatType getFormatType()
    {
        return formatType;
    }
    public EntityCollection<WSection> getSections()
    {
        return sections;
    }
    public WSection addSection()
    {
        WSection section = new WSection();
        section.document = this;
        sections.add(section);
        return section;
    }
    // A new paragraph or character style; the id is the name until the document is saved.
    public Style addStyle(StyleType type, String name)
    {
        Element style = element(null, "style");
        attribute(style, "type", type == StyleType.CharacterStyle ? "character" : "paragraph");
        attribute(style, "default", name.equals("Normal") || name.equals("Default Paragraph Font") ? "1" : null);
        attribute(style, "styleId", name);
        set(style, "name", "val", name);
        styles.add(new Style(style, this));
        styleNames.put(name, styles.get(styles.size() - 1).getName());
        return styles.get(styles.size() - 1);
    }
    public AbstractList addAbstractList(int id)
    {
        Element list = element(null, "abstractNum");
        attribute(list, "abstractNumId", id);
        abstractLists.add(new AbstractList(list, this));
        return abstractLists.get(abstractLists.size() - 1);
    }
    // id: 1 or more.
    public ListInstance addList(int id, int abstractListId)
    {
        Element list = element(null, "num");
        attribute(list, "numId", id);
        set(list, "abstractNumId", "val", abstractListId);
        lists.add(new ListInstance(list, this));
        return lists.get(lists.size() - 1);
    }
    // Paragraph and character styles, in file order.
    public List<Style> getStyles()
    {
        return styles;
    }
    String getStyleName(String styleId)
    {
        return styleId == null ? null : styleNames.getOrDefault(styleId, styleId);
    }
    public CharacterFormat getDefaultCharacterFormat()
    {
        return defaultCharacterFormat;
    }
    public ParagraphFormat getDefaultParagraphFormat()
    {
        return defaultParagraphFormat;
    }
    public List<AbstractList> getAbstractLists()
    {
        return abstractLists;
    }
    public List<ListInstance> getLists()
    {
        return lists;
    }
    public List<Comment> getComments()
    {
        return comments;
    }
    public double getDefaultTabWidth()
    {
        Double width = twips(settings, "defaultTabStop", "val");
        return width == null ? 36 : width;
    }
    public boolean getTrackChanges()
    {
        return Boolean.TRUE.equals(onOff(settings, "trackRevisions"));
    }
    boolean getEvenAndOddHeaders()
    {
        return Boolean.TRUE.equals(onOff(settings, "evenAndOddHeaders"));
    }
    // none, readOnly, comments, trackedChanges or forms; null without protection.
    public String getProtectionType()
    {
        return protection("edit");
    }
    public boolean getEnforcement()
    {
        return Boolean.TRUE.equals(onOff(protection("enforcement")));
    }
    public boolean getFormattingRestricted()
    {
        return Boolean.TRUE.equals(onOff(protection("formatting")));
    }
    public String getProtectionHash()
    {
        return protection("hash") != null ? protection("hash") : protection("hashValue");
    }
    public String getProtectionSalt()
    {
        return protection("salt") != null ? protection("salt") : protection("saltValue");
    }
    public String getCryptProviderType()
    {
        return protection("cryptProviderType");
    }
    public String getCryptAlgorithmClass()
    {
        return protection("cryptAlgorithmClass");
    }
    public String getCryptAlgorithmType()
    {
        return protection("cryptAlgorithmType");
    }
    // The hash algorithm id (4 SHA-1, 12 SHA-256, 13 SHA-384, 14 SHA-512).
    public String getCryptAlgorithmSid()
    {
        if (protection("cryptAlgorithmSid") != null || protection("algorithmName") == null)
            return protection("cryptAlgorithmSid");
        switch (protection("algorithmName"))
        {
            case "SHA-1":
                return "4";
            case "SHA-256":
                return "12";
            case "SHA-384":
                return "13";
            default:
                return "14";
        }
    }
    public String getCryptSpinCount()
    {
        return protection("cryptSpinCount") != null ? protection("cryptSpinCount") : protection("spinCount");
    }
    private String protection(String name)
    {
        return attr(child(settings, "documentProtection"), name);
    }
    private Element settings()
    {
        if (settings == null)
            settings = element(null, "settings");
        return settings;
    }
    public void setDefaultTabWidth(double value)
    {
        set(settings(), "defaultTabStop", "val", scaled(value, 20));
    }
    public void setTrackChanges(boolean value)
    {
        setOnOff(settings(), "trackRevisions", value);
    }
    public void setEvenAndOddHeaders(boolean value)
    {
        setOnOff(settings(), "evenAndOddHeaders", value);
    }
    // The settings of w:documentProtection: type none, readOnly, comments, trackedChanges or forms; the hash and crypt values as the file keeps them.
    public void setProtection(String type, boolean enforcement, boolean formatting, String hash, String salt, String providerType,
        String algorithmClass, String algorithmType, String algorithmSid, String spinCount)
    {
        String[] names = { "edit", "formatting", "enforcement", "cryptProviderType", "cryptAlgorithmClass", "cryptAlgorithmType", "cryptAlgorithmSid", "cryptSpinCount", "hash", "salt" };
        String[] values = { type, toOnOff(formatting), toOnOff(enforcement), providerType, algorithmClass, algorithmType, algorithmSid, spinCount, hash, salt };
        for (int i = 0; i < names.length; i++)
            set(settings(), "documentProtection", names[i], values[i]);
    }
    public void setCompatibilityMode(CompatibilityMode value)
    {
        Element setting = element(settings(), "compatSetting");
        attribute(setting, "name", "compatibilityMode");
        attribute(setting, "uri", "http://schemas.microsoft.com/office/word");
        attribute(setting, "val", value == CompatibilityMode.Word2003 ? 11 : value == CompatibilityMode.Word2007 ? 12 : value == CompatibilityMode.Word2010 ? 14 : 15);
        make(settings(), "compat").appendChild(setting);
    }
    public CompatibilityMode getCompatibilityMode()
    {
        for (Element setting : children(child(settings, "compat"), "compatSetting"))
            if ("compatibilityMode".equals(attr(setting, "name")))
                switch (String.valueOf(attr(setting, "val")))
                {
                    case "11":
                        return CompatibilityMode.Word2003;
                    case "12":
                        return CompatibilityMode.Word2007;
                    case "14":
                        return CompatibilityMode.Word2010;
                }
        return CompatibilityMode.Word2013;
    }
    public void save(OutputStream stream, FormatType formatType) throws Exception
    {
        if (formatType == FormatType.Docx)
        {
            DocxWriter.write(this, stream);
            return;
        }
        if (formatType != FormatType.Txt)
            throw new UnsupportedOperationException(ONLY_DOCX_AND_TEXT);
        List<String> lines = new ArrayList<>();
        for (IWSection section : sections)
            addLines(section.getBody(), lines);
        stream.write(String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8));
        stream.flush();
    }
    // A line for each paragraph, those of table cells too, split at breaks; field codes are left out.
    private static void addLines(WTextBody body, List<String> lines)
    {
        for (Entity entity : body.getChildEntities())
            if (entity.getEntityType() == EntityType.Table)
            {
                for (TableRow row : ((Table)entity).getRows())
                    for (TableCell cell : row.getCells())
                        addLines(cell.getBody(), lines);
            }
            else if (entity.getEntityType() == EntityType.Paragraph)
            {
                StringBuilder line = new StringBuilder();
                Deque<Boolean> fields = new ArrayDeque<>();
                for (ParagraphItem item : ((WParagraph)entity).getItems())
                    if (item.getEntityType() == EntityType.FieldMark)
                        ((FieldMark)item).track(fields);
                    else if (item.getEntityType() == EntityType.TextRange && !fields.contains(true))
                        line.append(((WTextRange)item).getText());
                    else if (item.getEntityType() == EntityType.Break && !fields.contains(true))
                        line.append("\r\n");
                lines.add(line.toString());
            }
    }
    public void close()
    {
        sections.clear();
    }
}
