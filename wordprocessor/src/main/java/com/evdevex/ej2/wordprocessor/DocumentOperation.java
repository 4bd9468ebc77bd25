package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

public class DocumentOperation {
	
	@SerializedName("action")
	private String action;
	
	@SerializedName("offset")
	private int offset;
	
	@SerializedName("text")
	private String text;
	
	@SerializedName("type")
	private String type;
	
	@SerializedName("length")
	private int length;
	
	/**
	 * Read from the markerData key; a separate markerInfo key fills the next field, which has the
	 * same type.
	 */
	@SerializedName("markerData")
	private MarkerInfo markerData;
	
	@SerializedName("markerInfo")
	private MarkerInfo markerInfo;
	
	@SerializedName("skipOperation")
	private boolean skipOperation;
	
	/**
	 * Gson may fill this from the end key, but getEnd below does not read it.
	 */
	@SerializedName("end")
	private int end;
	
	/**
	 * Computed from offset plus length, for example offset 10 and length 3 give 13; int addition
	 * wraps if the sum exceeds Integer.MAX_VALUE.
	 */
	public int getEnd() {
		return offset + length;
	}
	
	/**
	 * imageData and protectionData are nested objects that Gson builds from their own JSON
	 * objects.
	 */
	@SerializedName("imageData")
	private ImageInfo imageData;
	
	@SerializedName("protectionData")
	private ProtectionInfo protectionData;
	
	@SerializedName("enableTrackChanges")
	private boolean enableTrackChanges;
	
	@SerializedName("pasteContent")
	private String pasteContent;
	
	@SerializedName("sectionFormat")
	private String sectionFormat;
	
	@SerializedName("styleData")
	private String styleData;
	
	@SerializedName("listData")
	private String listData;
	
	@SerializedName("format")
	private String format;
	
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public int getLength() {
		return length;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	public MarkerInfo getMarkerData() {
		return markerData;
	}
	
	public void setMarkerData(MarkerInfo markerData) {
		this.markerData = markerData;
	}
	
	public boolean isSkipOperation() {
		return skipOperation;
	}
	
	public void setSkipOperation(boolean skipOperation) {
		this.skipOperation = skipOperation;
	}
	
	public boolean isEnableTrackChanges() {
		return enableTrackChanges;
	}
	
	public void setEnableTrackChanges(boolean enableTrackChanges) {
		this.enableTrackChanges = enableTrackChanges;
	}
	
	public String getPasteContent() {
		return pasteContent;
	}
	
	public void setPasteContent(String pasteContent) {
		this.pasteContent = pasteContent;
	}
	
	public String getSectionFormat() {
		return sectionFormat;
	}
	
	public void setSectionFormat(String sectionFormat) {
		this.sectionFormat = sectionFormat;
	}
	
	public String getStyleData() {
		return styleData;
	}
	
	public void setStyleData(String styleData) {
		this.styleData = styleData;
	}
	
	public String getListData() {
		return listData;
	}
	
	public void setListData(String listData) {
		this.listData = listData;
	}
	
	public String getFormat() {
		return format;
	}
	
	public void setFormat(String format) {
		this.format = format;
	}
	
	public ProtectionInfo getProtectionData() {
		return protectionData;
	}
	
	public void setProtectionData(ProtectionInfo protectionData) {
		this.protectionData = protectionData;
	}
	
	public ImageInfo getImageData() {
		return imageData;
	}
	
	public void setImageData(ImageInfo imageData) {
		this.imageData = imageData;
	}
}
