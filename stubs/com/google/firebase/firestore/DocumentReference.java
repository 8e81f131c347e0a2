// Stand-in for Cloud Firestore DocumentReference: get, set (replaces the whole document) and delete on the
// file store in FirebaseFirestore; numbers are kept as Firestore keeps them (integer types as Long, float types as Double).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference
{
	private final String path;

	DocumentReference(String path)
	{
		this.path = path;
	}

	public Task<DocumentSnapshot> get()
	{
		return FirebaseFirestore.later(() -> new DocumentSnapshot(FirebaseFirestore.load().get(path)));
	}

	public Task<Void> set(Object data)
	{
		HashMap<String, Object> fields = new HashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet())
		{
			Object v = e.getValue();
			if (v instanceof Integer || v instanceof Short || v instanceof Byte)
			{
				v = ((Number) v).longValue();
			}
			else if (v instanceof Float)
			{
				v = ((Float) v).doubleValue();
			}
			fields.put((String) e.getKey(), v);
		}
		return FirebaseFirestore.later(() ->
		{
			FirebaseFirestore.store(path, fields);
			return null;
		});
	}

	public Task<Void> delete()
	{
		return FirebaseFirestore.later(() ->
		{
			FirebaseFirestore.store(path, null);
			return null;
		});
	}
}
