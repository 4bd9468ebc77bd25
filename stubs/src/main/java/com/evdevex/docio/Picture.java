// Stand-in for the outside Word library com.evdevex.docio: a picture (w:drawing with a:blip).
package com.evdevex.docio;

public class Picture extends ParagraphItem
{
    private final byte[] imageBytes;
    private final String contentType;
    private final double width;
    private final double height;
    private final String name;
    private final String alternativeText;
    private final String title;
    private final boolean inline;
    public Picture(byte[] imageBytes, String contentType, double width, double height, String name, String alternativeText, String title, boolean inline)
    {
        this.imageBytes = imageBytes;
        this.contentType = contentType;
        this.width = width;
        this.height = height;
        this.name = name;
        this.alternativeText = alternativeText;
        this.title = title;
        this.inline = inline;
    }
    public EntityType getEntityType()
    {
        return EntityType.Picture;
    }
    public byte[] getImageBytes()
    {
        return imageBytes;
    }
    // The MIME type, e.g. image/png or image/x-emf.
    public String getContentType()
    {
        return contentType;
    }
    public boolean isMetafile()
    {
        return contentType.endsWith("emf") || contentType.endsWith("wmf");
    }
    public double getWidth()
    {
        return width;
    }
    public double getHeight()
    {
        return height;
    }
    public String getName()
    {
        return name;
    }
    public String getAlternativeText()
    {
        return alternativeText;
    }
    public String getTitle()
    {
        return title;
    }
    // False for a floating (anchored) picture.
    public boolean isInline()
    {
        return inline;
    }
}
