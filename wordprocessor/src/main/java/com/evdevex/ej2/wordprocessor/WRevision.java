package com.evdevex.ej2.wordprocessor;

import java.time.LocalDateTime;

class WRevision
{
    /// <summary>
    /// Represents the date and time when the <see cref="WRevision" /> entity gets created.
    /// </summary>
	private LocalDateTime creationDate = LocalDateTime.of(1, 1, 1, 0, 0);
	/// <summary>
	/// Represents the revision type of the <see cref="WRevision" /> item.
	/// </summary>
	private RevisionType revisionType = RevisionType.valueOf(0);
	/// <summary>
	/// Represents the author of the revisions.
	/// </summary>
	private String _author;
	/**
	 * Null until setRevisionID is called, as the author is until setAuthor.
	 */
	private String _revisionID;

	Object getRevisionOwner() {
		return revisionOwner;
	}

	void setRevisionOwner(Object revisionOwner) {
		this.revisionOwner = revisionOwner;
	}

	/**
	 * Untyped; callers must cast back to whatever owner type they stored.
	 */
	private Object revisionOwner;

    String getAuthor() throws Exception
    {
    	return _author;
    }

    /**
     * Like the other setters, this returns the stored value, so an assignment can be used as an
     * expression.
     */
    String setAuthor(String value) throws Exception
    {
        _author = value;
        return value;
    }

    /// Gets the <see cref="WRevision" /> created date and time of a <see cref="WRevision" /> entity.
    LocalDateTime getDate() throws Exception
    {
    	return creationDate;
    }

    LocalDateTime setDate(LocalDateTime value) throws Exception
    {
        creationDate = value;
        return value;
    }

    /// Gets the type of revision made by the <see cref="WRevision" /> attribute.
    RevisionType getRevisionType() throws Exception
    {
    	return revisionType;
    }

    RevisionType setRevisionType(RevisionType value) throws Exception
    {
        revisionType = value;
        return value;
    }

    String getRevisionID() throws Exception {
    	return _revisionID;
    }

    String setRevisionID(String value) throws Exception {
    	_revisionID = value;
    	return value;
    }
}
