// Small replacement for the TalkingData analytics SDK (not served): records each event with its values and logs it.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkingDataGA {
	public static final List<String> events = new ArrayList<>();

	public static void onEvent(String eventId, Map<String, Object> values) {
		String event = eventId + " " + values;
		// The event is only kept in memory and logged. Nothing is sent.
		events.add(event);
		Log.i("TalkingDataGA", event);
	}
}
