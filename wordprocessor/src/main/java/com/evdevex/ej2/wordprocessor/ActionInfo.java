/*
 * Holds one batch of collaborative edits as Gson maps it from JSON: each @SerializedName gives the
 * exact JSON key for its field, and the list of DocumentOperation objects carries the individual
 * edits. Fields missing from the JSON keep Java defaults: null, 0 or false.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionInfo {
	
	@SerializedName("roomName")
	private String roomName;
	
	public String getRoomName() {
		return roomName;
	}
	
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	
	@SerializedName("connectionId")
	private String connectionId;
	
	public String getConnectionId() {
		return connectionId;
	}
	
	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}
	
	@SerializedName("version")
	private int version;
	
	public int getVersion() {
		return version;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
	
	@SerializedName("currentUser")
	private String currentUser;
	
	public String getCurrentUser() {
		return currentUser;
	}
	
	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}
	
	@SerializedName("operations")
	private List<DocumentOperation> operations;
	
	public List<DocumentOperation> getOperations() {
		return operations;
	}
	
	public void setOperations(List<DocumentOperation> operations) {
		this.operations = operations;
	}
	
	/**
	 * The JSON key keeps the is prefix, while the accessors drop it and are named isTransformed
	 * and setTransformed.
	 */
	@SerializedName("isTransformed")
	private boolean isTransformed;
	
	public boolean isTransformed() {
		return isTransformed;
	}
	
	public void setTransformed(boolean transformed) {
		isTransformed = transformed;
	}
	
	/**
	 * Kept apart from version; no method here copies one into the other.
	 */
	@SerializedName("clientVersion")
	private int clientVersion;
	
	public int getClientVersion() {
		return clientVersion;
	}
	
	public void setClientVersion(int clientVersion) {
		this.clientVersion = clientVersion;
	}

}
