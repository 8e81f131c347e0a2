// Stand-in for Cloud Firestore FirebaseFirestore (firebase-firestore is not on Maven Central): documents are
// kept for real in one file in the app's files dir (FILE_NAME), so they outlive the process.
package com.google.firebase.firestore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class FirebaseFirestore
{
	public static final String FILE_NAME = "firestore_documents.ser";
	private static final FirebaseFirestore instance = new FirebaseFirestore();

	private FirebaseFirestore()
	{
	}

	public static FirebaseFirestore getInstance()
	{
		return instance;
	}

	public CollectionReference collection(String collectionPath)
	{
		return new CollectionReference(collectionPath);
	}

	// Runs the operation later on the main looper and completes the Task with its result or its exception.
	static <T> Task<T> later(Callable<T> operation)
	{
		TaskCompletionSource<T> source = new TaskCompletionSource<>();
		new Handler(Looper.getMainLooper()).post(() ->
		{
			try
			{
				source.setResult(operation.call());
			}
			catch (Exception e)
			{
				source.setException(e);
			}
		});
		return source.getTask();
	}

	private static File file() throws Exception
	{
		Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		return new File(app.getFilesDir(), FILE_NAME);
	}

	@SuppressWarnings("unchecked")
	static synchronized HashMap<String, HashMap<String, Object>> load() throws Exception
	{
		File f = file();
		if (!f.exists())
		{
			return new HashMap<>();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f)))
		{
			return (HashMap<String, HashMap<String, Object>>) in.readObject();
		}
	}

	// Replaces (data != null) or deletes (data == null) the document at path.
	static synchronized void store(String path, HashMap<String, Object> data) throws Exception
	{
		HashMap<String, HashMap<String, Object>> all = load();
		if (data == null)
		{
			all.remove(path);
		}
		else
		{
			all.put(path, data);
		}
		File f = file();
		File tmp = new File(f.getPath() + ".tmp");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp)))
		{
			out.writeObject(all);
		}
		if (!tmp.renameTo(f))
		{
			throw new IOException("cannot write " + f);
		}
	}
}
