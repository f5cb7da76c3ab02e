package org.wellevel.games.qihoo.common;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET, fetched off the UI thread. The listener hears back on the UI thread: onResponse
 * with the body, or with null when the request fails, or onCancelled once cancel has stopped it.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

	private SdkHttpListener mListener;

	/**
	 * The request needs nothing from the caller's context.
	 */
	public SdkHttpTask(Context context) {
	}

	public void doGet(SdkHttpListener listener, String url) {
		mListener = listener;
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			InputStream in = connection.getInputStream();
			return new String(in.readAllBytes(), "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		mListener.onResponse(result);
	}

	@Override
	protected void onCancelled() {
		mListener.onCancelled();
	}
}
