/*
 * Stores one NotifyInfo as JSON under a single key in the private SharedPreferences file
 * NotifySettings. The inherited put and getString do the reads and writes, and getPrefs tells them
 * which file to use.
 */
package com.cylaria.clientapp.data.context.shareds;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cylaria.clientapp.data.model.NotifyInfo;
import com.cylaria.utils.BasePrefs;

import javax.inject.Inject;

public class NotifySettings extends BasePrefs {
	public static String EXTRA_MESSAGE_TYPE = "type";
	public static String EXTRA_NOTIFICATIOM = "notification";
	public static String EXTRA_UNSEEN_INFO = "unseen";

	private Context context;

	static class NotifyPrefKeys {
		final static String NOTIFY_INFO = "NOTIFY_INFO";
	}

	@Inject
	public NotifySettings(Context context) {
		this.context = context;
	}

	@Override
	protected SharedPreferences getPrefs() {
		// Looked up on every access instead of being cached in a field; Android hands back the
		// same SharedPreferences instance for the same name within a process.
		return context.getSharedPreferences("NotifySettings", Context.MODE_PRIVATE);
	}

	public void setNotifyData(NotifyInfo notifyInfo) {
		put(NotifyPrefKeys.NOTIFY_INFO, new Gson().toJson(notifyInfo));
	}

	public NotifyInfo getNotifyData() {
		String jsonString = getString(NotifyPrefKeys.NOTIFY_INFO);
		// Gson returns null for both a null and an empty string, so a missing key reaches the
		// fallback below; stored text that is not valid JSON makes fromJson throw instead.
		NotifyInfo notifyData = new Gson().fromJson(jsonString, NotifyInfo.class);
		// Callers never get null from here: an empty NotifyInfo is returned when nothing usable
		// was stored.
		if (notifyData == null) {
			notifyData = new NotifyInfo();
		}

		return notifyData;
	}
}
