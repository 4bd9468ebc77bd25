package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.EventArgsSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
    * MetafileImageParsedEventArgs provides information about a metafile image that has been parsed.
*/
public class MetafileImageParsedEventArgs extends EventArgsSupport {
    /**
     * 
     * Gets or sets the image stream.
     * 
     * 
     */
    private StreamSupport m_imageStream;
    public StreamSupport getImageStream() throws Exception { 
        return m_imageStream;
    }

    /**
     * Returns the value just stored.
     */
    public StreamSupport setImageStream(StreamSupport value) throws Exception { 
        return m_imageStream = value;
    }

    /**
     * 
     * Gets the metafile stream.
     * 
     */
    private StreamSupport m_metafileStream;
    public StreamSupport getMetafileStream() throws Exception { 
        return m_metafileStream;
    }

    /**
     * 
     * Determines whether the image is EMF or WMF.
     * 
     */
    private boolean m_isMetafile;
    public boolean getIsMetafile() throws Exception { 
        return m_isMetafile;
    }

    /**
     * 
     * Initializes a new instance of the MetafileImageParsedEventArgs class.
     * 
     * @param metafileStream The metafile stream.
     * 
     * 
     * @param imageStream The image stream.
     * 
     * 
     * @param isMetafile  is metafile image.
     * 
     * 
     */
    MetafileImageParsedEventArgs (StreamSupport metafileStream, StreamSupport imageStream, boolean isMetafile ) throws Exception {
        super();
        this.m_imageStream = null;
        this.m_metafileStream = null;
        this.m_isMetafile = false;
        // Both streams are kept as passed in, and dispose closes them.
        m_metafileStream = metafileStream;
        m_imageStream = imageStream;
        m_isMetafile = isMetafile;
    }

    /**
     * 
     * Releases the unmanaged resources used by the MetafileImageParsedEventArgs.
     * 
     */
    public void dispose () throws Exception {
        // Each stream is closed and then set to null, so a second dispose does nothing and the
        // getters return null afterwards. If closing the metafile stream throws, the image stream
        // stays open.
        if (m_metafileStream != null)
        {
            m_metafileStream.close();
            m_metafileStream = null;
        }

        if (m_imageStream != null)
        {
            m_imageStream.close();
            m_imageStream = null;
        }

    }

}
