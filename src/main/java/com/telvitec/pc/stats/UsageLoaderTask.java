/*
 * Computes the Java heap this process uses (total minus free) off the UI thread, then shows it as
 * a formatted byte size in the page's usage text view.
 */
package com.telvitec.pc.stats;

import android.os.AsyncTask;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.telvitec.pc.R;

public class UsageLoaderTask extends AsyncTask<Void, Void, Long> {
	private final View page;

	public UsageLoaderTask(View page) {
		this.page = page;
	}

	@Override protected Long doInBackground(Void... params) {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	@Override protected void onPostExecute(Long used) {
		((TextView) page.findViewById(R.id.usage)).setText(Formatter.formatFileSize(page.getContext(), used));
	}
}
