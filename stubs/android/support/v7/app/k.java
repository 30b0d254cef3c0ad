// Support-library replacement: an alert dialog and its builder, over android.app.AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class k {
    private final AlertDialog dialog;

    k(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        // message
        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        // cancelable
        public a_2 a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        // positive button
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        // negative button
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        // create
        public k a() {
            return new k(builder.create());
        }
    }
}
