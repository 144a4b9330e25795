package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the maker's confirm dialog: the content text, cancel, and a right button that runs the listener. */
public class GeneralEvtDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context).setNegativeButton(android.R.string.cancel, null);
        }

        public Builder content(String content) {
            builder.setMessage(content);
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which)));
            return this;
        }

        public AlertDialog build() {
            return builder.create();
        }
    }
}
