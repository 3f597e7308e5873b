/*
 * Opens the media picker limited to images when the bound view is clicked, by passing a new
 * request to the launcher given at construction.
 */
package flower.identify.pwc.activty;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.quexin.pickmedialib.PickMediaRequest;

final class PickMediaClickListener implements View.OnClickListener {
    final ActivityResultLauncher launcher;

    PickMediaClickListener(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        PickMediaRequest request = new PickMediaRequest();
        request.imagesOnly();
        this.launcher.launch(request);
    }
}
