/*
 * Builds a vertical, centred stack of an image, title, subtitle and retry button, and its setters
 * write straight to those child views.
 */
package tr.xip.errorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ErrorView library, which no registry here serves: an image, a title, a subtitle
 * and a retry button, stacked and centred.
 */
public class ErrorView extends LinearLayout {
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public Button retry;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        title = new TextView(context);
        subtitle = new TextView(context);
        retry = new Button(context);
        retry.setText("Retry");
        addView(image);
        addView(title);
        addView(subtitle);
        addView(retry);
    }

    public void setImage(int imageRes) {
        image.setImageResource(imageRes);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void showTitle(boolean showTitle) {
        title.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void showRetryButton(boolean showRetry) {
        retry.setVisibility(showRetry ? VISIBLE : GONE);
    }
}
