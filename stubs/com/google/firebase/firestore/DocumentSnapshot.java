// Stand-in for Cloud Firestore DocumentSnapshot: a document as read; each getter gives null for a missing field or document.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot
{
	private final Map<String, Object> data;

	DocumentSnapshot(Map<String, Object> data)
	{
		this.data = data;
	}

	public boolean exists()
	{
		return data != null;
	}

	private Object field(String field)
	{
		return data == null ? null : data.get(field);
	}

	public Long getLong(String field)
	{
		Number n = (Number) field(field);
		return n == null ? null : n.longValue();
	}

	public Double getDouble(String field)
	{
		Number n = (Number) field(field);
		return n == null ? null : n.doubleValue();
	}

	public Boolean getBoolean(String field)
	{
		return (Boolean) field(field);
	}

	public String getString(String field)
	{
		return (String) field(field);
	}
}
