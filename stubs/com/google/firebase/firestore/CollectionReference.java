// Stand-in for Cloud Firestore CollectionReference: names documents inside one collection.
package com.google.firebase.firestore;

public class CollectionReference
{
	private final String path;

	CollectionReference(String path)
	{
		this.path = path;
	}

	public DocumentReference document(String documentPath)
	{
		return new DocumentReference(path + "/" + documentPath);
	}
}
