/*
 * Loads an app drawable by resource name in the background and then sets it on the image view;
 * only the first name passed in is used, and it is looked up among this package's drawables.
 */
package com.telvitec.pc.task;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

public class IconLoaderTask extends AsyncTask<String, Void, Drawable> {
	private final ImageView view;

	public IconLoaderTask(ImageView view) {
		this.view = view;
	}

	@Override protected Drawable doInBackground(String... aliases) {
		return view.getContext().getDrawable(view.getResources().getIdentifier(aliases[0], "drawable", view.getContext().getPackageName()));
	}

	@Override protected void onPostExecute(Drawable drawable) {
		view.setImageDrawable(drawable);
	}
}
