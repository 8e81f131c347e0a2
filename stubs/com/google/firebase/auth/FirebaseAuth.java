// Stand-in for Firebase Auth FirebaseAuth: signInWithCredential signs in (in memory) a user whose uid is a
// stable hash of the Play Games server auth code; the Task completes later on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth
{
	private static final FirebaseAuth instance = new FirebaseAuth();
	private volatile FirebaseUser currentUser;

	private FirebaseAuth()
	{
	}

	public static FirebaseAuth getInstance()
	{
		return instance;
	}

	public FirebaseUser getCurrentUser()
	{
		return currentUser;
	}

	public Task<AuthResult> signInWithCredential(AuthCredential credential)
	{
		TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
		String uid = UUID.nameUUIDFromBytes(credential.serverAuthCode.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		FirebaseUser user = new FirebaseUser(uid);
		new Handler(Looper.getMainLooper()).post(() ->
		{
			currentUser = user;
			source.setResult(() -> user);
		});
		return source.getTask();
	}
}
