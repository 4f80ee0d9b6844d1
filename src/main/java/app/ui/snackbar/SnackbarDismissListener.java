/*
 * Click listener that dismisses the Snackbar it was built with, whatever view was clicked, for
 * example its action button.
 */
package app.ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
	public final Snackbar snackbar;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		this.snackbar.dismiss();
	}

	public SnackbarDismissListener(Snackbar snackbar) {
		this.snackbar = snackbar;
	}
}
