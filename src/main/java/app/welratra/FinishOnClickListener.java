/*
 * Closes the feedback activity, reached through the response listener that built the dialog, when
 * the dialog button is pressed, whichever button it is.
 */
package app.welratra;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final FeedbackResponseListener parent;
    public FinishOnClickListener(FeedbackResponseListener feedbackResponseListener) {
        parent = feedbackResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
