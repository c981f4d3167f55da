/*
 * Wraps an EditText's input connection so that deletes made by character count and by code point
 * both pass through the same guard before the wrapped connection sees them. At construction it
 * also lets TextCompat's processor update the editor info, but only when TextCompat is set up.
 */
package rock.paper.scissors;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Wraps an input connection so surrounding-text deletes are offered to
 * EmojiDeleteHelper.guardedDelete first; the wrapped connection handles a delete only when that call
 * returns false.
 */
public final class DeleteGuardInputConnection extends InputConnectionWrapper {
   public final TextView textView;
   public final EmojiDeleteHelper helper;

   public DeleteGuardInputConnection(final EditText editText, InputConnection connection, EditorInfo attributes) {
      // Passing false makes the wrapper non-mutable, so the wrapped connection cannot be swapped
      // later through setTarget.
      super(connection, false);
      this.textView = editText;
      this.helper = new EmojiDeleteHelper(11, null);
      // The instance field is checked before get(), so without a set-up TextCompat the editor info
      // is left untouched.
      if (TextCompat.instance != null) {
         final TextCompat compat = TextCompat.get();
         // the editor extras are filled in only in load state 1
         if (compat.getLoadState() == 1 && attributes != null) {
            // Ensures the processor gets editor info with a non-null extras bundle; existing
            // extras are kept as they are.
            if (attributes.extras == null) {
               attributes.extras = new Bundle();
            }

            compat.processor.updateEditorInfo(attributes);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.textView.getEditableText();
      // The final false tells the helper the lengths count characters; super runs only when the
      // helper declines the delete.
      return EmojiDeleteHelper.guardedDelete(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.textView.getEditableText();
      // Same path as the character version, but true marks the lengths as code points.
      return EmojiDeleteHelper.guardedDelete(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
