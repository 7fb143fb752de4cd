/*
 * Shows a full-screen dialog for adding a word and its meaning to the database. getDialogAddNew
 * caches one dialog in a static field and returns it on later calls, while initDialog always
 * builds a new one. The new dialog's save, cancel and close buttons check the input, store it and
 * close the dialog.
 */
package calvorio.hcmute.toeicexams2020.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;

public class DialogVocabulary {
    public static Dialog dialog;
    /**
     * Once a dialog is cached, the context and database passed here are ignored; the cached dialog
     * keeps using those of the call that built it.
     */
    public static Dialog getDialogAddNew(Context context, Database database){
        if (dialog == null){
            return initDialog(context, database);
        } else {
            return dialog;
        }
    }

    /**
     * Replaces the cached dialog, so getDialogAddNew returns this new one afterwards.
     */
    public static Dialog initDialog(Context context, Database database) {
        dialog = new Dialog(context);
        dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vocabulary);
        dialog.setCanceledOnTouchOutside(false);
        ImageButton imageButton = dialog.findViewById(R.id.imageButton);
        EditText txtTu = dialog.findViewById(R.id.txttu);
        EditText txtNghia = dialog.findViewById(R.id.txtnghia);
        ImageButton button_Save = dialog.findViewById(R.id.button_Save);
        ImageButton button_huy = dialog.findViewById(R.id.button_huy);
        // Fields start empty when the dialog is built; a reused dialog keeps whatever was typed
        // and not saved.
        txtTu.setText("");
        txtNghia.setText("");
        // listeners keep the dialog built here, even if the static field is replaced later
        Dialog currentDialog = dialog;
        button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each saved word gets loaitu 1 and star 0. Both fields must be non-empty, and
                // since the text is not trimmed, a value of only spaces passes.
                ModelChatVocabulary wordModel = new ModelChatVocabulary();
                wordModel.setLoaitu(1);
                wordModel.setTu(txtTu.getText().toString());
                wordModel.setNghia(txtNghia.getText().toString());
                if ((wordModel.getTu().isEmpty()) || (wordModel.getNghia().isEmpty())){
                    Toast.makeText(context,context.getResources().getString(R.string.vocabulary_validate), Toast.LENGTH_SHORT).show();
                } else {
                    wordModel.setStar(0);
                    database.addVocabulary(wordModel);
                    // The saved word is cleared, so the next show of the cached dialog starts
                    // empty.
                    txtTu.setText("");
                    txtNghia.setText("");
                    currentDialog.cancel();
                    Toast.makeText(context,context.getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }

            }
        });
        button_huy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels without clearing, so the typed text is still there when the cached
                // dialog is shown again.
                currentDialog.cancel();
            }
        });
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the cancel button, the close button clears both fields before closing.
                txtTu.setText("");
                txtNghia.setText("");
                currentDialog.cancel();
            }
        });
        return dialog;
    }
}
